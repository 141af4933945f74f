package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.ApproveAllowanceOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.ApproveAllowanceOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * No fields are declared, so all instances are interchangeable: equal, same hash code, zero
 * encoded bytes.
 */
public final class ApproveAllowanceOutput {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<ApproveAllowanceOutput> PROTOBUF = new ApproveAllowanceOutputProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<ApproveAllowanceOutput> JSON = new ApproveAllowanceOutputJsonCodec();

    /**
     * A ApproveAllowanceOutput default instance.
     */
    public static final ApproveAllowanceOutput DEFAULT = newBuilder().build();

    /**
     * Cached value for hash code, -1 until first computed. This is safe because we are immutable.
     */
    private int $hashCode = -1;
    /**
     * Cached value for protobuf encoded size, -1 until first computed. This is safe because we are immutable.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new instance
     */
    public ApproveAllowanceOutput(
    ) {
        this(null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public ApproveAllowanceOutput(@Nullable final List<UnknownField> $unknownFields) {
        super();
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Gets the unknown fields from parsing this {@code ApproveAllowanceOutput}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Getter for protobuf size, only calculated first time called then cached.
     *
     * @return size in bytes this will take up when protobuf encoded
     */
    public int protobufSize() {
        // calculate size of object because it is not cached yet
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Nothing is encoded for a fieldless message, so the cached size is always zero.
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

    /**
     * Override of hashCode() method consistent with contents of this object
     * @return the hash code value for this object
     */
    @Override
    public int hashCode() {
        // calculate hash code because it is not cached yet
        if ($hashCode == -1) {
            int result = 1;
            // mix the bits to spread the hash
            long hashCode = result;
            // Starting from a constant 1, this mix yields one fixed hash for the whole type. The
            // arithmetic is done in a long and truncated to int afterwards.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            // The cast keeps only the low 32 bits. A result of exactly -1 would look uncached and
            // be recomputed each time, with the same outcome.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Override of equals() method consistent with contents of this object
     * @return true if this object is equal to the given object
     */
    @Override
    public boolean equals(Object that) {
        // Null or any other class is unequal. There are no fields after this, so the cast below is
        // only for shape.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        // IMPORTANT: Cast to this type. Do not implement this method by just comparing bytes!
        final ApproveAllowanceOutput thatObj = (ApproveAllowanceOutput) that;
        // Every instance of this type is equal to every other.
        return true;
    }

    /**
     * Override of toString()
     * @return string form of this object
     */
    @Override
    public String toString() {
        return "ApproveAllowanceOutput[]";
    }

    /**
     * Build a new builder populated with data from this ApproveAllowanceOutput
     */
    public Builder copyBuilder() {
        // There are no fields to copy, so the new builder matches one from newBuilder().
        return new Builder();
    }

    /**
     * Creates a new builder.
     *
     * @return new ApproveAllowanceOutput builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * ApproveAllowanceOutput Builder class for easy creation
     * NOTE: Not thread safe.
     */
    public static final class Builder {
        /**
         * Build a ApproveAllowanceOutput object from values set in this Builder
         */
        public ApproveAllowanceOutput build() {
            return new ApproveAllowanceOutput();
        }
    }
}
