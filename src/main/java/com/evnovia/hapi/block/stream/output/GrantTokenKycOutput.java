package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.GrantTokenKycOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.GrantTokenKycOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Message representing the output result from the grantKyc() operation.
 * <p>
 * This message has no fields.
 */
public final class GrantTokenKycOutput {
    /**
     * {@link Codec} for parsing and writing protobuf format.
     */
    public static final Codec<GrantTokenKycOutput> PROTOBUF = new GrantTokenKycOutputProtoCodec();

    /**
     * {@link com.evnovia.pbj.runtime.JsonCodec} for parsing and writing JSON format.
     */
    public static final JsonCodec<GrantTokenKycOutput> JSON = new GrantTokenKycOutputJsonCodec();

    /**
     * The default instance, built from an empty builder.
     */
    public static final GrantTokenKycOutput DEFAULT = newBuilder().build();

    /**
     * Builder for {@link GrantTokenKycOutput} instances.
     */
    public static final class Builder {

        /**
         * Call this method to build a new instance of the message.
         * <p>
         * You may reuse the builder after calling this method.
         */
        public GrantTokenKycOutput build() {
            return new  GrantTokenKycOutput();
        }
    }

    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create an instance without unknown fields.
     */
    public GrantTokenKycOutput() {
        this(null);
    }

    /**
     * Create an instance that keeps the unknown fields read by the parser. A null list means none;
     * a non-null list is wrapped in a read-only view, not copied.
     */
    public GrantTokenKycOutput(@Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Gets the unknown fields from parsing this {@code GrantTokenKycOutput}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Encoded size in bytes. It is always 0, since the message has no fields and encodes to
     * nothing.
     */
    public int protobufSize() {
        // -1 is the uncomputed marker. A non-negative size replaces it on the first call, and
        // later calls return the cache.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }
    private int $protobufEncodedSize = -1;


    /**
     * Override the hashCode() method to ensure that the hashCode is calculated only once and then cached
     */
    @Override
    public int hashCode() {
        // No field feeds the hash, so all instances share one value. A race only rewrites the same
        // number.
        if ($hashCode == -1) {
            // The seed 1 is never modified before mixing, because there is no field to add.
            int result = 1;
            long hashCode = result;
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }
    private int $hashCode = -1;


    /**
     * Override equals() and use an efficient short circuit algorithm on the fields to compare
     */
    @Override
    public boolean equals(Object that) {
        // All instances of this exact class are equal, as there are no fields to differ. Null and
        // other classes are not.
        if (that == null || this.getClass() != that.getClass()) return false;
        final GrantTokenKycOutput thatObj = (GrantTokenKycOutput) that;
        return true;
    }

    /**
     * Converts this POJO to a string representation. The string representation is meant to be human-readable
     * and may not contain all fields.
     */
    @Override
    public String toString() {
        final StringBuilder result = new StringBuilder();
        result.append("GrantTokenKycOutput[]");
        return result.toString();
    }

    /**
     * Get a builder for building on this message.
     */
    public Builder copyBuilder() {
        // There is nothing to copy, so this gives the same builder as newBuilder().
        return new Builder();
    }

    /**
     * Get a completely new builder to build a message from scratch.
     */
    public static Builder newBuilder() {
        return new Builder();
    }
}
