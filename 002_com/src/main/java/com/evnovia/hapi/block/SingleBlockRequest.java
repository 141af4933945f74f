package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.SingleBlockRequestJsonCodec;
import com.evnovia.hapi.block.codec.SingleBlockRequestProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * A request to read a single block, specified by block number
 * directly or calculated relative to some currently available
 * block.<br/>
 * The response SHALL contain one of the `READ_BLOCK` response codes and the
 * block, if found and available.<br/>
 */
public record SingleBlockRequest(
    /**
     * A block number.<br/>
     * This SHALL represent the block number of the block to read.<br/>
     * This MUST be a valid block _number_ from the block stream.<br/>
     */
    long blockNumber,
    /**
     * Allow unverified or incomplete data.<br/>
     * When `true` a server MAY return an unverified block proof
     * or a block that is still receiving data and incomplete.<br/>
     * When `true` and the server does not support unverified or
     * incomplete values, the server SHALL respond with
     * `ALLOW_UNVERIFIED_REQUIRED` as a status (if not in
     * concert with an unrecoverable condition).<br/>
     * When `false` a server SHALL return an error if the result
     * does not contain proof of authenticity.<br/>
     */
    boolean allowUnverified,
    /**
     * Retrieve the latest version of the block.<br/>
     * When `true` and the server cannot verify which version is
     * current, the server SHALL respond with
     * `VERIFIED_BLOCK_UNAVAILABLE` as a status (if not in
     * concert with an unrecoverable condition).<br/>
     * When `true` a server SHALL check any "block update"
     * intercepted for the target block number for this client, and
     * SHALL return the most recent available value for the client.<br/>
     * This MAY be combined with "allow unverified" to get a fast and
     * up-to-date view of a block, but the client should be aware
     * that many such fast response SHALL occasionally be incomplete
     * and the client SHALL ensure that sooner or later a verified variant of
     * this block is received (either after a block update end-of-block
     * signal or by sending a new request without the "allow unverified"
     * flag set)..<br/>
     * When `false` a server may return any version available of this block.<br/>
     * This block number MUST be a valid block _number_ in the
     * source block stream.<br/>
     */
    boolean retrieveLatest
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<SingleBlockRequest> PROTOBUF = new SingleBlockRequestProtoCodec();
    /** Json codec for reading and writing in json format */
    public static final JsonCodec<SingleBlockRequest> JSON = new SingleBlockRequestJsonCodec();
    /** Default instance with all fields set to their default values */
    public static final SingleBlockRequest DEFAULT = newBuilder().build();
    /**
     * Override hashCode() to calculate the hash code from the fields that differ from their
     * default values, then spread the bits of the result.
     */
    @Override
    public int hashCode() {
        // Only fields that differ from DEFAULT (0, false, false) contribute, so the all-default
        // request hashes from result 1.
        int result = 1;
        // Example: blockNumber 10 alone gives result 31 + 10 = 41. blockNumber 10 with
        // allowUnverified true gives 31 * 41 + 1231 = 2502, since Boolean.hashCode(true) is 1231.
        if (blockNumber != DEFAULT.blockNumber) result = 31 * result + Long.hashCode(blockNumber);
        // Skipping defaults lets different records share a result. allowUnverified true alone and
        // retrieveLatest true alone both give 31 + 1231 = 1262; equals, which compares every
        // field, still tells them apart.
        if (allowUnverified != DEFAULT.allowUnverified) result = 31 * result + Boolean.hashCode(allowUnverified);
        if (retrieveLatest != DEFAULT.retrieveLatest) result = 31 * result + Boolean.hashCode(retrieveLatest);
        // spreadhash the result
        long hashCode = result;
        // This is the same spreading sequence as the other records. It depends only on result, so
        // equal records keep equal hashes.
        hashCode += (hashCode << 30);
        hashCode ^= (hashCode >>> 27);
        hashCode += (hashCode << 16);
        hashCode ^= (hashCode >>> 20);
        hashCode += (hashCode << 5);
        hashCode ^= (hashCode >>> 18);
        hashCode += (hashCode << 10);
        hashCode ^= (hashCode >>> 24);
        hashCode += (hashCode << 30);
        return (int)hashCode;
    }
    /**
     * Override equals() to check equality of all fields.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        final SingleBlockRequest thatObj = (SingleBlockRequest)that;
        // Every field is primitive, so plain comparison suffices and no null handling is needed.
        if (blockNumber != thatObj.blockNumber) return false;
        if (allowUnverified != thatObj.allowUnverified) return false;
        if (retrieveLatest != thatObj.retrieveLatest) return false;
        return true;
    }

    // Builder

    /**
     * Returns a builder with all fields set to the values of this record.
     */
    public Builder copyBuilder() {
        // Copies the three primitives; the new builder shares nothing with this record.
        return new Builder(blockNumber,allowUnverified,retrieveLatest);
    }
    /**
     *  Create a new instance of the Builder with all fields set to their default values.
     */
    public static Builder newBuilder() {
        return new Builder();
    }
    /**
     * Builder class for building and instance of {@link SingleBlockRequest}
     */
    public static final class Builder {
        /**
         * DEFAULT is built from these initial values, so they define what hashCode treats as
         * default.
         */
        private long blockNumber = 0L;
        private boolean allowUnverified = false;
        private boolean retrieveLatest = false;
        /** Create an empty builder */
        public Builder () {
        }
        /** Create a builder, copying the values from the given record. */
        public Builder (
            final long blockNumber,
            final boolean allowUnverified,
            final boolean retrieveLatest) {
            this.blockNumber = blockNumber;
            this.allowUnverified = allowUnverified;
            this.retrieveLatest = retrieveLatest;
        }
        /**
         * Build a instance of the {@link SingleBlockRequest} record using the fields set on this builder.
         */
        public SingleBlockRequest build() {
            return new SingleBlockRequest(blockNumber, allowUnverified, retrieveLatest);
        }
        /**
         * A block number.<br/>
         * This SHALL represent the block number of the block to read.<br/>
         * This MUST be a valid block _number_ from the block stream.<br/>
         *
         * @param blockNumber new value for the blockNumber field. 
         */
        public Builder blockNumber(final long blockNumber) {
            // Any long is accepted, including negatives. The rule that this be a valid block
            // number is not checked here.
            this.blockNumber = blockNumber;
            return this;
        }
        /**
         * Allow unverified or incomplete data.<br/>
         * When `true` a server MAY return an unverified block proof
         * or a block that is still receiving data and incomplete.<br/>
         * When `true` and the server does not support unverified or
         * incomplete values, the server SHALL respond with
         * `ALLOW_UNVERIFIED_REQUIRED` as a status (if not in
         * concert with an unrecoverable condition).<br/>
         * When `false` a server SHALL return an error if the result
         * does not contain proof of authenticity.<br/>
         *
         * @param allowUnverified new value for the allowUnverified field. 
         */
        public Builder allowUnverified(final boolean allowUnverified) {
            this.allowUnverified = allowUnverified;
            return this;
        }
        /**
         * Retrieve the latest version of the block.<br/>
         * When `true` and the server cannot verify which version is
         * current, the server SHALL respond with
         * `VERIFIED_BLOCK_UNAVAILABLE` as a status (if not in
         * concert with an unrecoverable condition).<br/>
         * When `true` a server SHALL check any "block update"
         * intercepted for the target block number for this client, and
         * SHALL return the most recent available value for the client.<br/>
         * This MAY be combined with "allow unverified" to get a fast and
         * up-to-date view of a block, but the client should be aware
         * that many such fast response SHALL occasionally be incomplete
         * and the client SHALL ensure that sooner or later a verified variant of
         * this block is received (either after a block update end-of-block
         * signal or by sending a new request without the "allow unverified"
         * flag set)..<br/>
         * When `false` a server may return any version available of this block.<br/>
         * This block number MUST be a valid block _number_ in the
         * source block stream.<br/>
         *
         * @param retrieveLatest new value for the retrieveLatest field. 
         */
        public Builder retrieveLatest(final boolean retrieveLatest) {
            this.retrieveLatest = retrieveLatest;
            return this;
        }
    }
}
