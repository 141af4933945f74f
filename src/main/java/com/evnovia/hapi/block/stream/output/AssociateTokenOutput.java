package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.AssociateTokenOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.AssociateTokenOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The message carries no fields, so equality, hash code and size are the same constant for every
 * instance.
 */
public final class AssociateTokenOutput {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<AssociateTokenOutput> PROTOBUF = new AssociateTokenOutputProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<AssociateTokenOutput> JSON = new AssociateTokenOutputJsonCodec();

    /**
     * A AssociateTokenOutput default instance.
     */
    public static final AssociateTokenOutput DEFAULT = newBuilder().build();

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
    public AssociateTokenOutput(
    ) {
        this(null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public AssociateTokenOutput(@Nullable final List<UnknownField> $unknownFields) {
        super();
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Gets the unknown fields from parsing this {@code AssociateTokenOutput}.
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
            // No field contributes bytes, so the size is zero for every instance and the cache
            // only avoids this branch.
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
            // Every instance mixes the same starting value of 1, so all share one hash. Shifts use
            // a long, so bits pushed past 32 are kept until the int cast.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            // Only the low 32 bits are kept. If they were -1 the value would be recomputed on
            // every call, though it never changes.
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
        // Requires the exact same class. Nothing else is compared, so any two instances are equal.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        // IMPORTANT: Cast to this type. Do not implement this method by just comparing bytes!
        final AssociateTokenOutput thatObj = (AssociateTokenOutput) that;
        return true;
    }

    /**
     * Override of toString()
     * @return string form of this object
     */
    @Override
    public String toString() {
        return "AssociateTokenOutput[]";
    }

    /**
     * Build a new builder populated with data from this AssociateTokenOutput
     */
    public Builder copyBuilder() {
        // Identical to newBuilder(), since there is no state to copy.
        return new Builder();
    }

    /**
     * Creates a new builder.
     *
     * @return new AssociateTokenOutput builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * AssociateTokenOutput Builder class for easy creation
     * NOTE: Not thread safe.
     */
    public static final class Builder {
        /**
         * Build a AssociateTokenOutput object from values set in this Builder
         */
        public AssociateTokenOutput build() {
            return new AssociateTokenOutput();
        }
    }
}
