package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.SubscribeStreamRequestJsonCodec;
import com.evnovia.hapi.block.codec.SubscribeStreamRequestProtoCodec;
import com.evnovia.hapi.block.schema.SubscribeStreamRequestSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * A streaming request detailing the block range desired.
 */
public final class SubscribeStreamRequest {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<SubscribeStreamRequest> PROTOBUF = new SubscribeStreamRequestProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<SubscribeStreamRequest> JSON = new SubscribeStreamRequestJsonCodec();

    /**
     * Default instance with all fields set to their default values
     */
    public static final SubscribeStreamRequest DEFAULT = newBuilder().build();

    /**
     * A block number.
     */
    private final long startBlockNumber;

    /**
     * A block number.
     */
    private final long endBlockNumber;

    /**
     * Should unverified blocks in the stream be supported.
     * <p>
     * Where any request is made for such a block, but this
     * *must* be considered a temporary request period only, with
     * each block being replaced with a block that is fully
     * verified when available.
     */
    private final boolean allowUnverified;

    /**
     * Cached hash code. We might run into quite a few hash operations on this object, especially if it is used in caches, so
     * caching it once it's been used seems reasonable.
     */
    private int $hashCode = -1; // -1 means not computed, valid values are 32bit integers

    /**
     * Cached protobuf encoded size. We assume that is cheaper to do this once than to do it traverse for each get.
     */
    private int $protobufEncodedSize = -1; // -1 means not computed

    /**
     * Nothing is checked here. startBlockNumber may exceed endBlockNumber, and negative numbers
     * are stored as given.
     */
    public SubscribeStreamRequest(
            final long startBlockNumber,
            final long endBlockNumber,
            final boolean allowUnverified) {
        this.startBlockNumber = startBlockNumber;
        this.endBlockNumber = endBlockNumber;
        this.allowUnverified = allowUnverified;
    }

    /**
     * A block number.
     *
     * @return value for startBlockNumber
     */
    public long startBlockNumber() {
        return startBlockNumber;
    }

    /**
     * A block number.
     *
     * @return value for endBlockNumber
     */
    public long endBlockNumber() {
        return endBlockNumber;
    }

    /**
     * Should unverified blocks in the stream be supported.
     * <p>
     * Where any request is made for such a block, but this
     * *must* be considered a temporary request period only, with
     * each block being replaced with a block that is fully
     * verified when available.
     *
     * @return value for allowUnverified
     */
    public boolean allowUnverified() {
        return allowUnverified;
    }

    /**
     * Get the protobuf encoded size of this object. This method can be used to know if this object is within the max
     * limit given for HAPI calls. The common use case is to use the result of this method to avoid needing to call
     * PROTOBUF.toBytes(toProtobuf()) as that will lead to a duplicate memory allocation of the byte array.
     *
     * @return The size of this object when encoded
     */
    public int protobufSize() {
        // The size is computed once and cached, with -1 meaning "not yet computed". All three
        // fields are final primitives, so the cached size stays valid.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(SubscribeStreamRequestSchema.START_BLOCK_NUMBER, startBlockNumber, true);
            _size += ProtoWriterTools.sizeOfLong(SubscribeStreamRequestSchema.END_BLOCK_NUMBER, endBlockNumber, true);
            _size += ProtoWriterTools.sizeOfBoolean(SubscribeStreamRequestSchema.ALLOW_UNVERIFIED, allowUnverified, true);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // Fields equal to DEFAULT are skipped and field order matters. Example: start 10 and end
        // 20 give 31 + 10 = 41, then 31 * 41 + 20 = 1291, while start 20 and end 10 give 51, then
        // 1591. Skipped zeros do not shift the multiplier, so (0, 5) and (5, 0) both reach 36
        // before mixing. equals still tells them apart.
        if ($hashCode == -1) {
            int result = 1;
            if (startBlockNumber != DEFAULT.startBlockNumber) {
                result = 31 * result + Long.hashCode(startBlockNumber);
            }
            if (endBlockNumber != DEFAULT.endBlockNumber) {
                result = 31 * result + Long.hashCode(endBlockNumber);
            }
            if (allowUnverified != DEFAULT.allowUnverified) {
                result = 31 * result + Boolean.hashCode(allowUnverified);
            }
            // Mix the bits to spread the hash more evenly.
            long hashCode = result;
            // The mixing runs on a long, so overflow wraps, and the final cast keeps the low 32
            // bits. A mixed value of -1 is recomputed on every call, with the same result.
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

    @Override
    public boolean equals(final Object that) {
        // Only exact SubscribeStreamRequest instances compare equal, and all three primitive
        // fields must match.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final SubscribeStreamRequest thatObj = (SubscribeStreamRequest) that;
        if (this.startBlockNumber != thatObj.startBlockNumber) {
            return false;
        }
        if (this.endBlockNumber != thatObj.endBlockNumber) {
            return false;
        }
        if (this.allowUnverified != thatObj.allowUnverified) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "SubscribeStreamRequest[" + "startBlockNumber=" + startBlockNumber + ", " +
            "endBlockNumber=" + endBlockNumber + ", " +
            "allowUnverified=" + allowUnverified + ']';
    }

    /**
     * Return a builder that is initialized with all the values from this instance.
     * This makes it easy to create a copy and modify just a few fields.
     * @return a new builder instance, with all fields set from this instance
     */
    @NonNull
    public Builder copyBuilder() {
        // All three values are copied, so build() on the result gives an instance equal to this
        // one.
        return new SubscribeStreamRequest.Builder(startBlockNumber, endBlockNumber, allowUnverified);
    }

    /**
     * Return a new builder instance.
     * @return a new builder instance.
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for {@link SubscribeStreamRequest} object.
     */
    public static final class Builder {
        /**
         * These are the same defaults DEFAULT holds: 0, 0 and false.
         */
        private long startBlockNumber = 0L;
        private long endBlockNumber = 0L;
        private boolean allowUnverified = false;

        public Builder() {
        }

        public Builder(
                final long startBlockNumber,
                final long endBlockNumber,
                final boolean allowUnverified) {
            this.startBlockNumber = startBlockNumber;
            this.endBlockNumber = endBlockNumber;
            this.allowUnverified = allowUnverified;
        }

        /**
         * Build the SubscribeStreamRequest object.
         * @return a new instance of SubscribeStreamRequest, never null
         */
        public SubscribeStreamRequest build() {
            return new SubscribeStreamRequest(startBlockNumber, endBlockNumber, allowUnverified);
        }

        /**
         * A block number.
         * @param startBlockNumber value to set
         * @return builder
         */
        public Builder startBlockNumber(final long startBlockNumber) {
            this.startBlockNumber = startBlockNumber;
            return this;
        }

        /**
         * A block number.
         * @param endBlockNumber value to set
         * @return builder
         */
        public Builder endBlockNumber(final long endBlockNumber) {
            this.endBlockNumber = endBlockNumber;
            return this;
        }

        /**
         * Should unverified blocks in the stream be supported.
         * <p>
         * Where any request is made for such a block, but this
         * *must* be considered a temporary request period only, with
         * each block being replaced with a block that is fully
         * verified when available.
         * @param allowUnverified value to set
         * @return builder
         */
        public Builder allowUnverified(final boolean allowUnverified) {
            this.allowUnverified = allowUnverified;
            return this;
        }
    }
}
