package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.FreezeTokenAccountOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.FreezeTokenAccountOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Message representing the output result from the freezeAccounts() operation.
 * <p>
 * This message has no fields.
 */
public final class FreezeTokenAccountOutput {
    /**
     * {@link Codec} for parsing and writing protobuf format.
     */
    public static final Codec<FreezeTokenAccountOutput> PROTOBUF = new FreezeTokenAccountOutputProtoCodec();

    /**
     * {@link com.evnovia.pbj.runtime.JsonCodec} for parsing and writing JSON format.
     */
    public static final JsonCodec<FreezeTokenAccountOutput> JSON = new FreezeTokenAccountOutputJsonCodec();

    /**
     * The default instance, built from an empty builder.
     */
    public static final FreezeTokenAccountOutput DEFAULT = newBuilder().build();

    /**
     * Builder for {@link FreezeTokenAccountOutput} instances.
     */
    public static final class Builder {

        /**
         * Call this method to build a new instance of the message.
         * <p>
         * You may reuse the builder after calling this method.
         */
        public FreezeTokenAccountOutput build() {
            return new  FreezeTokenAccountOutput();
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
    public FreezeTokenAccountOutput() {
        this(null);
    }

    /**
     * Create an instance that keeps the unknown fields read by the parser. A null list means none;
     * a non-null list is wrapped in a read-only view, not copied.
     */
    public FreezeTokenAccountOutput(@Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Gets the unknown fields from parsing this {@code FreezeTokenAccountOutput}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Protobuf encoded size in bytes, always 0 because nothing is written for this message.
     */
    public int protobufSize() {
        // -1 means the cache is empty. Sizes cannot be negative, so the value is computed once and
        // then reused.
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
        // The hash reads no fields, so all instances return the same value. Racing threads only
        // recompute that constant.
        if ($hashCode == -1) {
            // With no fields to fold in, the constant seed 1 is passed straight to the mixing
            // steps.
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
        // Two instances of this exact class are always equal, because there are no fields. Null
        // and other classes compare unequal.
        if (that == null || this.getClass() != that.getClass()) return false;
        final FreezeTokenAccountOutput thatObj = (FreezeTokenAccountOutput) that;
        return true;
    }

    /**
     * Converts this POJO to a string representation. The string representation is meant to be human-readable
     * and may not contain all fields.
     */
    @Override
    public String toString() {
        final StringBuilder result = new StringBuilder();
        result.append("FreezeTokenAccountOutput[]");
        return result.toString();
    }

    /**
     * Get a builder for building on this message.
     */
    public Builder copyBuilder() {
        // The builder carries no state, so this is interchangeable with newBuilder().
        return new Builder();
    }

    /**
     * Get a completely new builder to build a message from scratch.
     */
    public static Builder newBuilder() {
        return new Builder();
    }
}
