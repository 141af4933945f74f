package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.SubscribeStreamRequestJsonCodec;
import com.evnovia.hapi.block.codec.SubscribeStreamRequestProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * A message that represents a request to read a stream of blocks from the Block Node.
 *
 * @param startBlockNumber
 * The first block to be retrieved
 * @param endBlockNumber
 * The last block to be retrieved
 * @param allowUnverified
 * Whether unverified blocks may be returned
 */
public record SubscribeStreamRequest(
        long startBlockNumber,
        long endBlockNumber,
        boolean allowUnverified) {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<SubscribeStreamRequest> PROTOBUF = new SubscribeStreamRequestProtoCodec();

    /**
     * JSON codec for reading and writing in json format
     */
    public static final JsonCodec<SubscribeStreamRequest> JSON = new SubscribeStreamRequestJsonCodec();

    /** Default instance */
    public static final SubscribeStreamRequest DEFAULT = newBuilder().build();

    /**
     * Override hashCode
     * @return hash code for this object
     */
    @Override
    @SuppressWarnings("UnnecessaryLocalVariable")
    public int hashCode() {
        // Fields equal to their DEFAULT value are left out of the hash, so a request with every
        // field at its default hashes as if result stayed 1. Equal objects still get equal hashes
        // because equals compares every field.
        int result = 1;
        // Example: startBlockNumber 5 with the other fields at default gives result = 31 * 1 +
        // Long.hashCode(5) = 36 before the mixing below.
        if (!(startBlockNumber == DEFAULT.startBlockNumber)) result = 31 * result + Long.hashCode(this.startBlockNumber);
        if (!(endBlockNumber == DEFAULT.endBlockNumber)) result = 31 * result + Long.hashCode(this.endBlockNumber);
        if (!(allowUnverified == DEFAULT.allowUnverified)) result = 31 * result + Boolean.hashCode(this.allowUnverified);
        // Widen to long and scramble with shifts and xors so that small differences in result
        // spread across the low 32 bits kept by the final cast.
        long hashCode = result;
        hashCode += (hashCode << 30);
        hashCode ^= (hashCode >>> 27);
        hashCode += (hashCode << 16);
        hashCode ^= (hashCode >>> 20);
        hashCode += (hashCode << 5);
        hashCode ^= (hashCode >>> 18);
        hashCode += (hashCode << 10);
        hashCode ^= (hashCode >>> 24);
        hashCode += (hashCode << 30);
        // Only the low 32 bits survive the cast; the higher bits reach them only through the right
        // shifts above.
        return (int)hashCode;
    }

    /**
     * Override equals
     * @param that another object to compare to
     * @return true if "that" is equal to "this"
     */
    @Override
    public boolean equals(final Object that) {
        // Records are final, so an exact class match only rules out null and objects of other
        // types.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final SubscribeStreamRequest thatObj = (SubscribeStreamRequest)that;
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

    // ================================================================================================================
    // Builder Methods

    /**
     * Converts this instance of {@link SubscribeStreamRequest} to a {@link Builder}
     * allowing it to be copied and modified. This is a very fast and efficient operation.
     */
    public Builder copyBuilder() {
        return new Builder(startBlockNumber,endBlockNumber,allowUnverified);
    }

    /** Return builder for creating a SubscribeStreamRequest
     * @return new builder instance
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for a SubscribeStreamRequest
     */
    public static final class Builder {
        /**
         * These initial values define DEFAULT, and through it which fields hashCode skips;
         * changing one changes the hash of every request.
         */
        private long startBlockNumber = 0L;

        private long endBlockNumber = 0L;

        private boolean allowUnverified = false;

        /**
         * Create an empty builder
         */

        public Builder() {         }


        /**
         * Create brand new builder pre-populated from fields in existing SubscribeStreamRequest
         * @param startBlockNumber an initial value for startBlockNumber
         * @param endBlockNumber an initial value for endBlockNumber
         * @param allowUnverified an initial value for allowUnverified
         */

        public Builder(final long startBlockNumber,  final long endBlockNumber,  final boolean allowUnverified) {
            this.startBlockNumber = startBlockNumber;
            this.endBlockNumber = endBlockNumber;
            this.allowUnverified = allowUnverified;
        }
        /**
         * Return a new SubscribeStreamRequest built from fields in this builder
         * @return new SubscribeStreamRequest
         */
        public SubscribeStreamRequest build() {

            // No check that startBlockNumber and endBlockNumber form an ordered range; any two
            // longs are accepted.
            return new SubscribeStreamRequest(startBlockNumber,endBlockNumber,allowUnverified);
        }

        /**
         * Set startBlockNumber for this builder
         * @param startBlockNumber New value for startBlockNumber
         * @return An updated Builder
         */
        public Builder startBlockNumber( long startBlockNumber) {
            this.startBlockNumber = startBlockNumber;
            return this;
        }

        /**
         * Set endBlockNumber for this builder
         * @param endBlockNumber New value for endBlockNumber
         * @return An updated Builder
         */
        public Builder endBlockNumber( long endBlockNumber) {
            this.endBlockNumber = endBlockNumber;
            return this;
        }

        /**
         * Set allowUnverified for this builder
         * @param allowUnverified New value for allowUnverified
         * @return An updated Builder
         */
        public Builder allowUnverified( boolean allowUnverified) {
            this.allowUnverified = allowUnverified;
            return this;
        }
    }
}
