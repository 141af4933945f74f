package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.SingleBlockRequestJsonCodec;
import com.evnovia.hapi.block.codec.SingleBlockRequestProtoCodec;
import com.evnovia.hapi.block.schema.SingleBlockRequestSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

/**
 * A request for a single block.
 */
public final class SingleBlockRequest {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<SingleBlockRequest> PROTOBUF = new SingleBlockRequestProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<SingleBlockRequest> JSON = new SingleBlockRequestJsonCodec();

    /**
     * Default instance with all fields set to their default values.
     */
    public static final SingleBlockRequest DEFAULT = newBuilder().build();

    /**
     * The block number to retrieve.<br/>
     */
    private final long blockNumber;

    /**
     * Indicates if the block may be returned without cryptographic proof of completeness.
     */
    private final boolean allowUnverified;

    /**
     * Indicates that the server should return only the latest state.
     */
    private final boolean retrieveLatest;

    /**
     * Create a new instance.
     *
     * @param blockNumber The block number to retrieve.<br/>
     * @param allowUnverified Indicates if the block may be returned without cryptographic proof of completeness.
     * @param retrieveLatest Indicates that the server should return only the latest state.
     */
    public SingleBlockRequest(
            long blockNumber,
            boolean allowUnverified,
            boolean retrieveLatest) {
        // There is no validation. Any long is accepted, including negative values that stand for
        // uint64 block numbers of 2^63 and above.
        this.blockNumber = blockNumber;
        this.allowUnverified = allowUnverified;
        this.retrieveLatest = retrieveLatest;
    }

    /**
     * These are caches where -1 means not yet computed. They stay valid because every field is
     * final.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;

    /**
     * The block number to retrieve.<br/>
     *
     * @return uint64 field value
     */
    public long blockNumber() {
        // This is a uint64 held in a signed long. Numbers of 2^63 and above read as negative, so
        // ordering them needs Long.compareUnsigned.
        return blockNumber;
    }

    /**
     * Indicates if the block may be returned without cryptographic proof of completeness.
     *
     * @return bool field value
     */
    public boolean allowUnverified() {
        return allowUnverified;
    }

    /**
     * Indicates that the server should return only the latest state.
     *
     * @return bool field value
     */
    public boolean retrieveLatest() {
        return retrieveLatest;
    }

    /**
     * Returns the serialized size of the object, computing it if it is not already known. Updates
     * the memoized computed value.
     *
     * @return The pbj encodings serialized size of this message
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The per-field encoded sizes are summed once and then cached.
            _size += ProtoWriterTools.sizeOfLong(SingleBlockRequestSchema.BLOCK_NUMBER, blockNumber, true);
            _size += ProtoWriterTools.sizeOfBoolean(SingleBlockRequestSchema.ALLOW_UNVERIFIED, allowUnverified, true);
            _size += ProtoWriterTools.sizeOfBoolean(SingleBlockRequestSchema.RETRIEVE_LATEST, retrieveLatest, true);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Computes a hash code from the non-default field values, memoized after the first call.
     *
     * @return The hash code
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Fields at 0 or false are skipped. For example, blockNumber 5 with allowUnverified
            // true gives result = 31*(31*1+5)+1231 = 2347 before mixing. Skipped fields leave no
            // gap, so allowUnverified alone and retrieveLatest alone both give 31*1+1231 = 1262.
            // Those requests differ under equals but share a hash.
            if (blockNumber != 0) {
                result = 31 * result + Long.hashCode(blockNumber);
            }
            if (allowUnverified != false) {
                result = 31 * result + Boolean.hashCode(allowUnverified);
            }
            if (retrieveLatest != false) {
                result = 31 * result + Boolean.hashCode(retrieveLatest);
            }
            // Mix the bits of the combined result
            long hashCode = result;
            // The mixing runs in a long so that high bits from the left shifts come back through
            // the right shifts. Only the final cast truncates to 32 bits.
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

    /**
     * Override equals to provide a comparison of this object to another for equality
     *
     * @param that Another object
     * @return true if and only if the other is the same class, and all field values are equal, otherwise false
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            SingleBlockRequest thatObj = (SingleBlockRequest) that;
            // All three fields are compared, the same fields hashCode uses, so equal requests
            // always get equal hashes.
            if (this.blockNumber != thatObj.blockNumber) return false;
            if (this.allowUnverified != thatObj.allowUnverified) return false;
            if (this.retrieveLatest != thatObj.retrieveLatest) return false;
            return true;
        }
    }

    /**
     * Override toString to provide a user friendly String representation of this object
     *
     * @return A nice readable string
     */
    @Override
    public String toString() {
        return "SingleBlockRequest["
                + "blockNumber=" + blockNumber + ", "
                + "allowUnverified=" + allowUnverified + ", "
                + "retrieveLatest=" + retrieveLatest + ']';
    }

    /**
     * Return a builder initialized with all of the data from this instance
     *
     * @return A builder containing the data from this object
     */
    public Builder copyBuilder() {
        return new Builder(
                blockNumber,
                allowUnverified,
                retrieveLatest);
    }

    /**
     * Default builder factory method. Use of {@link SingleBlockRequest#copyBuilder()} is strongly
     * preferred to avoid unsetting optional fields that should be set!
     *
     * @return A new builder
     */
    public static Builder newBuilder() {
        // A new builder starts at blockNumber 0 with both flags false, which are the same values
        // as DEFAULT.
        return new Builder();
    }

    /**
     * Builder class for a SingleBlockRequest
     */
    public static final class Builder {
        /**
         * The block number to retrieve.<br/>
         */
        private long blockNumber = 0L;

        /**
         * Indicates if the block may be returned without cryptographic proof of completeness.
         */
        private boolean allowUnverified = false;

        /**
         * Indicates that the server should return only the latest state.
         */
        private boolean retrieveLatest = false;

        /**
         * Create an empty builder
         */
        public Builder(){}

        /**
         * Create a builder with all values initialized
         */
        public Builder(
                long blockNumber,
                boolean allowUnverified,
                boolean retrieveLatest) {
            this.blockNumber = blockNumber;
            this.allowUnverified = allowUnverified;
            this.retrieveLatest = retrieveLatest;
        }

        /**
         * return a read to use SingleBlockRequest object
         *
         * @return object built from builder data
         */
        public SingleBlockRequest build() {
            // Nothing here rejects any combination of flags or block number.
            return new SingleBlockRequest(
                    this.blockNumber,
                    this.allowUnverified,
                    this.retrieveLatest);
        }

        /**
         * Set the value for field blockNumber
         *
         * @param value value to use
         * @return A builder for chaining
         */
        public Builder blockNumber(long value) {
            this.blockNumber = value;
            return this;
        }

        /**
         * Set the value for field allowUnverified
         *
         * @param value value to use
         * @return A builder for chaining
         */
        public Builder allowUnverified(boolean value) {
            this.allowUnverified = value;
            return this;
        }

        /**
         * Set the value for field retrieveLatest
         *
         * @param value value to use
         * @return A builder for chaining
         */
        public Builder retrieveLatest(boolean value) {
            this.retrieveLatest = value;
            return this;
        }
    }
}
