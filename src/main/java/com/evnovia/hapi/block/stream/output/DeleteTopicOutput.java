package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.DeleteTopicOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.DeleteTopicOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Cryptocurrency contract operation stream output message for the deleteTopic() contract operation.
 * <p>
 * This message has no fields.
 */
public final class DeleteTopicOutput {
    /**
     * {@link Codec} for parsing and writing protobuf format.
     */
    public static final Codec<DeleteTopicOutput> PROTOBUF = new DeleteTopicOutputProtoCodec();

    /**
     * {@link com.evnovia.pbj.runtime.JsonCodec} for parsing and writing JSON format.
     */
    public static final JsonCodec<DeleteTopicOutput> JSON = new DeleteTopicOutputJsonCodec();

    /**
     * The default instance, built from an empty builder.
     */
    public static final DeleteTopicOutput DEFAULT = newBuilder().build();

    /**
     * Builder for {@link DeleteTopicOutput} instances.
     */
    public static final class Builder {

        /**
         * Call this method to build a new instance of the message.
         * <p>
         * You may reuse the builder after calling this method.
         */
        public DeleteTopicOutput build() {
            return new  DeleteTopicOutput();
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
    public DeleteTopicOutput() {
        this(null);
    }

    /**
     * Create an instance that keeps the unknown fields read by the parser. A null list means none;
     * a non-null list is wrapped in a read-only view, not copied.
     */
    public DeleteTopicOutput(@Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Gets the unknown fields from parsing this {@code DeleteTopicOutput}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Encoded size in bytes. It is always 0 because the message has no fields, so its encoding is
     * empty.
     */
    public int protobufSize() {
        // -1 means not yet computed. Sizes are never negative, so after the first call the cached
        // 0 is returned directly.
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
        // The hash reads no state, so all instances share one value. Concurrent first calls only
        // store the same number twice.
        if ($hashCode == -1) {
            // Nothing is folded into this seed, so the result comes purely from mixing the
            // constant 1.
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
        // Any two instances of this exact class compare equal, since there are no fields to
        // differ. Null and other classes do not.
        if (that == null || this.getClass() != that.getClass()) return false;
        final DeleteTopicOutput thatObj = (DeleteTopicOutput) that;
        return true;
    }

    /**
     * Converts this POJO to a string representation. The string representation is meant to be human-readable
     * and may not contain all fields.
     */
    @Override
    public String toString() {
        final StringBuilder result = new StringBuilder();
        result.append("DeleteTopicOutput[]");
        return result.toString();
    }

    /**
     * Get a builder for building on this message.
     */
    public Builder copyBuilder() {
        // There is no state to carry over, so this is equivalent to newBuilder().
        return new Builder();
    }

    /**
     * Get a completely new builder to build a message from scratch.
     */
    public static Builder newBuilder() {
        return new Builder();
    }
}
