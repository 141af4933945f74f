package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.DeleteTokenOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.DeleteTokenOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Cryptocurrency contract operation stream output message for the deleteToken() contract operation.
 * <p>
 * This message has no fields.
 */
public final class DeleteTokenOutput {
    /**
     * {@link Codec} for parsing and writing protobuf format.
     */
    public static final Codec<DeleteTokenOutput> PROTOBUF = new DeleteTokenOutputProtoCodec();

    /**
     * {@link com.evnovia.pbj.runtime.JsonCodec} for parsing and writing JSON format.
     */
    public static final JsonCodec<DeleteTokenOutput> JSON = new DeleteTokenOutputJsonCodec();

    /**
     * The default instance, built from an empty builder.
     */
    public static final DeleteTokenOutput DEFAULT = newBuilder().build();

    /**
     * Builder for {@link DeleteTokenOutput} instances.
     */
    public static final class Builder {

        /**
         * Call this method to build a new instance of the message.
         * <p>
         * You may reuse the builder after calling this method.
         */
        public DeleteTokenOutput build() {
            return new  DeleteTokenOutput();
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
    public DeleteTokenOutput() {
        this(null);
    }

    /**
     * Create an instance that keeps the unknown fields read by the parser. A null list means none;
     * a non-null list is wrapped in a read-only view, not copied.
     */
    public DeleteTokenOutput(@Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Gets the unknown fields from parsing this {@code DeleteTokenOutput}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Encoded size in bytes. With no fields this is always 0, so an encoded instance is an empty
     * byte sequence.
     */
    public int protobufSize() {
        // -1 marks an empty cache. A real size is never negative, so the first call fills the
        // cache and later calls return the stored 0.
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
        // No field feeds the hash, so every instance yields the same value. A race between threads
        // can only recompute that same number.
        if ($hashCode == -1) {
            // The seed 1 is never changed by a field, so only the mixing steps below shape the
            // result.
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
        // Having no fields, any two instances of this exact class are equal. Null and objects of
        // any other class are not.
        if (that == null || this.getClass() != that.getClass()) return false;
        final DeleteTokenOutput thatObj = (DeleteTokenOutput) that;
        return true;
    }

    /**
     * Converts this POJO to a string representation. The string representation is meant to be human-readable
     * and may not contain all fields.
     */
    @Override
    public String toString() {
        final StringBuilder result = new StringBuilder();
        result.append("DeleteTokenOutput[]");
        return result.toString();
    }

    /**
     * Get a builder for building on this message.
     */
    public Builder copyBuilder() {
        // There is nothing to copy, so this behaves the same as newBuilder().
        return new Builder();
    }

    /**
     * Get a completely new builder to build a message from scratch.
     */
    public static Builder newBuilder() {
        return new Builder();
    }
}
