package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.StateSnapshotRequestJsonCodec;
import com.evnovia.hapi.block.codec.StateSnapshotRequestProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * A request to create and return a reference to a state snapshot.<br/>
 * The response SHALL contain one of the `STATE_SNAPSHOT` response codes and a
 * reference to the snapshot, if available.<br/>
 */
public record StateSnapshotRequest(
    /**
     * A block number.<br/>
     * This SHALL represent the last block to include in the state
     * snapshot.<br/>
     * This MUST be a valid block _number_ from the block stream.<br/>
     */
    long lastBlockNumber,
    /**
     * Retrieve the latest version of the block.<br/>
     * <p>
     * When `true` a server SHALL check any "block update"
     * intercepted for the target block number for this client, and
     * SHALL return the most recent available value for the client.<br/>
     * When `false` a server may return any version available of this block.<br/>
     */
    boolean retrieveLatest
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<StateSnapshotRequest> PROTOBUF = new StateSnapshotRequestProtoCodec();
    /** Json codec for reading and writing in json format */
    public static final JsonCodec<StateSnapshotRequest> JSON = new StateSnapshotRequestJsonCodec();
    /** Default instance with all fields set to their default values */
    public static final StateSnapshotRequest DEFAULT = newBuilder().build();
    /**
     * Override hashCode() to calculate the hash code from the fields that differ from their
     * default values, then spread the bits of the result.
     */
    @Override
    public int hashCode() {
        // lastBlockNumber 0 and retrieveLatest false are the defaults and add nothing, so DEFAULT
        // hashes from result 1.
        int result = 1;
        // Example: lastBlockNumber 100 with retrieveLatest true gives 31 * (31 + 100) + 1231 =
        // 5292 before spreading.
        if (lastBlockNumber != DEFAULT.lastBlockNumber) result = 31 * result + Long.hashCode(lastBlockNumber);
        if (retrieveLatest != DEFAULT.retrieveLatest) result = 31 * result + Boolean.hashCode(retrieveLatest);
        // spreadhash the result
        long hashCode = result;
        // Spreading depends only on result, so equal requests keep equal hashes.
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
        final StateSnapshotRequest thatObj = (StateSnapshotRequest)that;
        // Both fields are primitive, so plain comparison suffices.
        if (lastBlockNumber != thatObj.lastBlockNumber) return false;
        if (retrieveLatest != thatObj.retrieveLatest) return false;
        return true;
    }

    // Builder

    /**
     * Returns a builder with all fields set to the values of this record.
     */
    public Builder copyBuilder() {
        // Copies the two primitives into a new, independent builder.
        return new Builder(lastBlockNumber,retrieveLatest);
    }
    /**
     *  Create a new instance of the Builder with all fields set to their default values.
     */
    public static Builder newBuilder() {
        return new Builder();
    }
    /**
     * Builder class for building and instance of {@link StateSnapshotRequest}
     */
    public static final class Builder {
        /**
         * DEFAULT is built from these initial values, so they define what hashCode skips.
         */
        private long lastBlockNumber = 0L;
        private boolean retrieveLatest = false;
        /** Create an empty builder */
        public Builder () {
        }
        /** Create a builder, copying the values from the given record. */
        public Builder (
            final long lastBlockNumber,
            final boolean retrieveLatest) {
            this.lastBlockNumber = lastBlockNumber;
            this.retrieveLatest = retrieveLatest;
        }
        /**
         * Build a instance of the {@link StateSnapshotRequest} record using the fields set on this builder.
         */
        public StateSnapshotRequest build() {
            return new StateSnapshotRequest(lastBlockNumber, retrieveLatest);
        }
        /**
         * A block number.<br/>
         * This SHALL represent the last block to include in the state
         * snapshot.<br/>
         * This MUST be a valid block _number_ from the block stream.<br/>
         *
         * @param lastBlockNumber new value for the lastBlockNumber field. 
         */
        public Builder lastBlockNumber(final long lastBlockNumber) {
            // Any long is accepted, including negatives; validity against the block stream is not
            // checked here.
            this.lastBlockNumber = lastBlockNumber;
            return this;
        }
        /**
         * Retrieve the latest version of the block.<br/>
         * <p>
         * When `true` a server SHALL check any "block update"
         * intercepted for the target block number for this client, and
         * SHALL return the most recent available value for the client.<br/>
         * When `false` a server may return any version available of this block.<br/>
         *
         * @param retrieveLatest new value for the retrieveLatest field. 
         */
        public Builder retrieveLatest(final boolean retrieveLatest) {
            this.retrieveLatest = retrieveLatest;
            return this;
        }
    }
}
