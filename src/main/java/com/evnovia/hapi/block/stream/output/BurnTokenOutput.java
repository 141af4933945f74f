package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.BurnTokenOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.BurnTokenOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * A fieldless message: all instances compare equal, hash the same and encode to zero bytes.
 */
public final class BurnTokenOutput {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<BurnTokenOutput> PROTOBUF = new BurnTokenOutputProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<BurnTokenOutput> JSON = new BurnTokenOutputJsonCodec();

    /**
     * A BurnTokenOutput default instance.
     */
    public static final BurnTokenOutput DEFAULT = newBuilder().build();

    /**
     * Cached value for hash code, -1 until first computed. This is safe because we are immutable.
     */
    private int $hashCode = -1;
    /**
     * Cached value for protobuf encoded size, -1 until first computed. This is safe because we are immutable.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Create a new instance
     */
    public BurnTokenOutput(
    ) {
        super();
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
            // Nothing to encode, so the cached size is always zero.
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
            // The input is always 1, so this produces one hash shared by every instance.
            // Arithmetic is in a long until the cast keeps the low 32 bits.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            // If the truncated value were -1 the cache would look empty and the same value would
            // be recomputed on each call.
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
        // Only an object of exactly this class can be equal, and with no fields any such object
        // is.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        // IMPORTANT: Cast to this type. Do not implement this method by just comparing bytes!
        final BurnTokenOutput thatObj = (BurnTokenOutput) that;
        return true;
    }

    /**
     * Override of toString()
     * @return string form of this object
     */
    @Override
    public String toString() {
        return "BurnTokenOutput[]";
    }

    /**
     * Build a new builder populated with data from this BurnTokenOutput
     */
    public Builder copyBuilder() {
        // No state exists to copy, so this matches newBuilder().
        return new Builder();
    }

    /**
     * Creates a new builder.
     *
     * @return new BurnTokenOutput builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * BurnTokenOutput Builder class for easy creation
     * NOTE: Not thread safe.
     */
    public static final class Builder {
        /**
         * Build a BurnTokenOutput object from values set in this Builder
         */
        public BurnTokenOutput build() {
            return new BurnTokenOutput();
        }
    }
}
