package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.StateSnapshotRequestJsonCodec;
import com.evnovia.hapi.block.codec.StateSnapshotRequestProtoCodec;
import com.evnovia.hapi.block.schema.StateSnapshotRequestSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * A snapshot request message.
 * <p>
 * This message contains required information and parameters to
 * process a request for the state proof of a given end @{link
 * Block}.
 */
public final class StateSnapshotRequest {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<StateSnapshotRequest> PROTOBUF = new StateSnapshotRequestProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<StateSnapshotRequest> JSON = new StateSnapshotRequestJsonCodec();

    /**
     * Default instance with all fields set to their default values
     */
    public static final StateSnapshotRequest DEFAULT = newBuilder().build();

    /**
     * A block number.
     * <p>
     * The desired snapshot `lastBlockNumber`. Where this value is
     * zero (0) the `retrieve_latest` value will be considered. Where
     * both this value and the `retrieve_latest` are default the
     * <em>INVALID_REQUEST</em> response SHALL be returned.
     */
    private final long lastBlockNumber;

    /**
     * A flag for in context processing.
     * <p>
     * If `true` the latest state snapshot SHALL be retrieved.
     * Where both this value and the `lastBlockNumber` are default
     * the <em>INVALID_REQUEST</em> response SHALL be returned.
     */
    private final boolean retrieveLatest;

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
     * Nothing is validated here. Both fields at their defaults, which is what DEFAULT itself
     * holds, or a negative block number are stored as given.
     */
    public StateSnapshotRequest(
            final long lastBlockNumber,
            final boolean retrieveLatest) {
        this.lastBlockNumber = lastBlockNumber;
        this.retrieveLatest = retrieveLatest;
    }

    /**
     * A block number.
     * <p>
     * The desired snapshot `lastBlockNumber`. Where this value is
     * zero (0) the `retrieve_latest` value will be considered. Where
     * both this value and the `retrieve_latest` are default the
     * <em>INVALID_REQUEST</em> response SHALL be returned.
     *
     * @return value for lastBlockNumber
     */
    public long lastBlockNumber() {
        return lastBlockNumber;
    }

    /**
     * A flag for in context processing.
     * <p>
     * If `true` the latest state snapshot SHALL be retrieved.
     * Where both this value and the `lastBlockNumber` are default
     * the <em>INVALID_REQUEST</em> response SHALL be returned.
     *
     * @return value for retrieveLatest
     */
    public boolean retrieveLatest() {
        return retrieveLatest;
    }

    /**
     * Get the protobuf encoded size of this object. This method can be used to know if this object is within the max
     * limit given for HAPI calls. The common use case is to use the result of this method to avoid needing to call
     * PROTOBUF.toBytes(toProtobuf()) as that will lead to a duplicate memory allocation of the byte array.
     *
     * @return The size of this object when encoded
     */
    public int protobufSize() {
        // The size is computed once and cached, with -1 meaning "not yet computed". Both fields
        // are final primitives, so the cached size stays valid.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(StateSnapshotRequestSchema.LAST_BLOCK_NUMBER, lastBlockNumber, true);
            _size += ProtoWriterTools.sizeOfBoolean(StateSnapshotRequestSchema.RETRIEVE_LATEST, retrieveLatest, true);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // Fields equal to DEFAULT are skipped. Example: lastBlockNumber 5 alone gives 31 * 1 + 5 =
        // 36, and adding retrieveLatest true gives 31 * 36 + 1231 = 2347. Skipped fields do not
        // shift the multiplier, so (1231, false) and (0, true) both reach 1262 before mixing.
        // equals still tells them apart.
        if ($hashCode == -1) {
            int result = 1;
            if (lastBlockNumber != DEFAULT.lastBlockNumber) {
                result = 31 * result + Long.hashCode(lastBlockNumber);
            }
            if (retrieveLatest != DEFAULT.retrieveLatest) {
                result = 31 * result + Boolean.hashCode(retrieveLatest);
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
        // Only exact StateSnapshotRequest instances compare equal, and both primitive fields must
        // match.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final StateSnapshotRequest thatObj = (StateSnapshotRequest) that;
        if (this.lastBlockNumber != thatObj.lastBlockNumber) {
            return false;
        }
        if (this.retrieveLatest != thatObj.retrieveLatest) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "StateSnapshotRequest[" + "lastBlockNumber=" + lastBlockNumber + ", " +
            "retrieveLatest=" + retrieveLatest + ']';
    }

    /**
     * Return a builder that is initialized with all the values from this instance.
     * This makes it easy to create a copy and modify just a few fields.
     * @return a new builder instance, with all fields set from this instance
     */
    @NonNull
    public Builder copyBuilder() {
        // Both values are copied, so build() on the result gives an instance equal to this one.
        return new StateSnapshotRequest.Builder(lastBlockNumber, retrieveLatest);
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
     * Builder class for {@link StateSnapshotRequest} object.
     */
    public static final class Builder {
        /**
         * These are the same defaults DEFAULT holds: 0 and false.
         */
        private long lastBlockNumber = 0L;
        private boolean retrieveLatest = false;

        public Builder() {
        }

        public Builder(
                final long lastBlockNumber,
                final boolean retrieveLatest) {
            this.lastBlockNumber = lastBlockNumber;
            this.retrieveLatest = retrieveLatest;
        }

        /**
         * Build the StateSnapshotRequest object.
         * @return a new instance of StateSnapshotRequest, never null
         */
        public StateSnapshotRequest build() {
            return new StateSnapshotRequest(lastBlockNumber, retrieveLatest);
        }

        /**
         * A block number.
         * <p>
         * The desired snapshot `lastBlockNumber`. Where this value is
         * zero (0) the `retrieve_latest` value will be considered. Where
         * both this value and the `retrieve_latest` are default the
         * <em>INVALID_REQUEST</em> response SHALL be returned.
         * @param lastBlockNumber value to set
         * @return builder
         */
        public Builder lastBlockNumber(final long lastBlockNumber) {
            this.lastBlockNumber = lastBlockNumber;
            return this;
        }

        /**
         * A flag for in context processing.
         * <p>
         * If `true` the latest state snapshot SHALL be retrieved.
         * Where both this value and the `lastBlockNumber` are default
         * the <em>INVALID_REQUEST</em> response SHALL be returned.
         * @param retrieveLatest value to set
         * @return builder
         */
        public Builder retrieveLatest(final boolean retrieveLatest) {
            this.retrieveLatest = retrieveLatest;
            return this;
        }
    }
}
