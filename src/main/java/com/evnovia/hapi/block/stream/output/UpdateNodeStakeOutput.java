package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.UpdateNodeStakeOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.UpdateNodeStakeOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/** Output of a node stake update transaction. */
public final class UpdateNodeStakeOutput
        // No Fields
{
    /**
     * Seed for the hash mix. With no fields to fold in, it is the only input, so every instance
     * hashes alike.
     */
    private static final int HASH_BASE = 1;

    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<UpdateNodeStakeOutput> PROTOBUF = new UpdateNodeStakeOutputProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<UpdateNodeStakeOutput> JSON = new UpdateNodeStakeOutputJsonCodec();

    /** Default instance */
    public static final UpdateNodeStakeOutput DEFAULT = newBuilder().build();

    /** Cached hashCode for this object */
    private int $hashCode = -1;
    /** Cached protobuf encoded size for this object */
    private int $protobufEncodedSize = -1;

    /** Create a new builder initialized from data in this UpdateNodeStakeOutput */
    public Builder copyBuilder() {
        // There are no fields to carry over, so a fresh builder is equivalent to a copy.
        return new Builder();
    }

    /** Create a new builder */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Bulider class to build a UpdateNodeStakeOutput.
     */
    public static final class Builder {

        /**
         * Consturctor.
         */
        public Builder() {}

        /**
         * Build a UpdateNodeStakeOutput from data in this builder
         *
         * @return new UpdateNodeStakeOutput build from fields in this builder
         */
        public UpdateNodeStakeOutput build() {
            return new UpdateNodeStakeOutput();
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
    public UpdateNodeStakeOutput() {
        this(null);
    }

    /**
     * Create an instance that keeps the unknown fields read by the parser. A null list means none;
     * a non-null list is wrapped in a read-only view, not copied.
     */
    public UpdateNodeStakeOutput(@Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Gets the unknown fields from parsing this {@code UpdateNodeStakeOutput}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the size of this object encoded in protobuf format, computed once and cached.
     *
     * @return the encoded size in bytes
     */
    public int protobufSize() {
        // -1 marks the size as not yet computed.
        if ($protobufEncodedSize == -1) {
            // No fields means an empty encoding, so the size is always 0.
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

    @Override
    public int hashCode() {
        // No locking is needed here: threads that race only recompute and store the same value.
        if ($hashCode == -1) {
            int result = HASH_BASE;
            // Mix the bits of the base value
            long longResult = result;
            // Shift-add and shift-xor rounds spread the seed across 64 bits; the cast then keeps
            // the low 32.
            longResult += longResult << 30;
            longResult ^= longResult >>> 27;
            longResult += longResult << 16;
            longResult ^= longResult >>> 20;
            longResult += longResult << 5;
            longResult ^= longResult >>> 18;
            longResult += longResult << 10;
            longResult ^= longResult >>> 24;
            longResult += longResult << 30;
            $hashCode = (int)longResult;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == this) return true;
        // Requires the exact class, not a subtype.
        if (that == null || this.getClass() != that.getClass()) return false;
        final UpdateNodeStakeOutput thatObj = (UpdateNodeStakeOutput)that;
        // Any two instances are equal, which matches the constant hash.
        return true;
    }

    @Override
    public String toString() {
        return new StringBuilder("UpdateNodeStakeOutput[")
            .append(']')
            .toString();
    }
}
