package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.StateSnapshotResponseJsonCodec;
import com.evnovia.hapi.block.codec.StateSnapshotResponseProtoCodec;
import com.evnovia.hapi.block.schema.StateSnapshotResponseSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * A snapshot response message.
 * <p>
 * This message may *ONLY* be returned when a @{link Block} whose
 * content is <strong>not</strong> mutable through a normal
 * transactional flow is requested.
 */
public final class StateSnapshotResponse {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<StateSnapshotResponse> PROTOBUF = new StateSnapshotResponseProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<StateSnapshotResponse> JSON = new StateSnapshotResponseJsonCodec();

    /**
     * Default instance with all fields set to their default values
     */
    public static final StateSnapshotResponse DEFAULT = newBuilder().build();

    /**
     * A response code from the server.
     */
    private final StateSnapshotResponseCode status;

    /**
     * A block number.
     * <p>
     * If no state tree is being extracted from any block other than
     * the specified last block then the actual source block number
     * SHALL be returned. If no state tree is being returned then
     * this value SHALL be ignored.
     */
    private final long lastBlockNumber;

    /**
     * A string.
     * <p>
     * This field SHALL <strong>ONLY</strong> be available where a
     * service is configured to return the requested @{link State}
     * by some efficient mechanism other than return (e.g.
     * streaming the @{link State} to commodity storage and
     * returning a path reference.
     */
    @NonNull
    private final String snapshotReference;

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
     * status is stored without a null check.
     */
    public StateSnapshotResponse(
            @NonNull final StateSnapshotResponseCode status,
            final long lastBlockNumber,
            @NonNull final String snapshotReference) {
        this.status = status;
        this.lastBlockNumber = lastBlockNumber;
        // snapshotReference is never null after construction because null is mapped to "". A null
        // and an empty reference therefore give equal instances with equal hash codes.
        this.snapshotReference = snapshotReference == null ? "" : snapshotReference;
    }

    /**
     * A response code from the server.
     *
     * @return value for status
     */
    @NonNull
    public StateSnapshotResponseCode status() {
        return status;
    }

    /**
     * A block number.
     * <p>
     * If no state tree is being extracted from any block other than
     * the specified last block then the actual source block number
     * SHALL be returned. If no state tree is being returned then
     * this value SHALL be ignored.
     *
     * @return value for lastBlockNumber
     */
    public long lastBlockNumber() {
        return lastBlockNumber;
    }

    /**
     * A string.
     * <p>
     * This field SHALL <strong>ONLY</strong> be available where a
     * service is configured to return the requested @{link State}
     * by some efficient mechanism other than return (e.g.
     * streaming the @{link State} to commodity storage and
     * returning a path reference.
     *
     * @return value for snapshotReference
     */
    @NonNull
    public String snapshotReference() {
        return snapshotReference;
    }

    /**
     * Get the protobuf encoded size of this object. This method can be used to know if this object is within the max
     * limit given for HAPI calls. The common use case is to use the result of this method to avoid needing to call
     * PROTOBUF.toBytes(toProtobuf()) as that will lead to a duplicate memory allocation of the byte array.
     *
     * @return The size of this object when encoded
     */
    public int protobufSize() {
        // The size is computed once and cached, with -1 meaning "not yet computed". All fields are
        // final and Strings are immutable, so the cached size stays valid.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfEnum(StateSnapshotResponseSchema.STATUS, status);
            _size += ProtoWriterTools.sizeOfLong(StateSnapshotResponseSchema.LAST_BLOCK_NUMBER, lastBlockNumber, true);
            // Protobuf encodes strings as UTF-8, so this term follows the byte length of
            // snapshotReference, not its length().
            _size += ProtoWriterTools.sizeOfString(StateSnapshotResponseSchema.SNAPSHOT_REFERENCE, snapshotReference, true);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // Fields equal to DEFAULT are skipped. Example: snapshotReference "a" alone gives 31 * 1 +
        // 97 = 128, and lastBlockNumber 97 alone also gives 128. equals still tells such instances
        // apart.
        if ($hashCode == -1) {
            int result = 1;
            if (status != null && !status.equals(DEFAULT.status)) {
                result = 31 * result + Integer.hashCode(status.protoOrdinal());
            }
            if (lastBlockNumber != DEFAULT.lastBlockNumber) {
                result = 31 * result + Long.hashCode(lastBlockNumber);
            }
            // An empty reference equals DEFAULT.snapshotReference, so it adds nothing to the hash.
            if (snapshotReference != null && !snapshotReference.equals(DEFAULT.snapshotReference)) {
                result =  31 * result + snapshotReference.hashCode();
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
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final StateSnapshotResponse thatObj = (StateSnapshotResponse) that;
        // Two null statuses compare equal, but a null and a non-null status never do.
        if (this.status == null && thatObj.status != null) {
            return false;
        }
        if (this.status != null && !this.status.equals(thatObj.status)) {
            return false;
        }
        if (this.lastBlockNumber != thatObj.lastBlockNumber) {
            return false;
        }
        if (this.snapshotReference == null && thatObj.snapshotReference != null) {
            return false;
        }
        if (this.snapshotReference != null && !this.snapshotReference.equals(thatObj.snapshotReference)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "StateSnapshotResponse[" + "status=" + status + ", " +
            "lastBlockNumber=" + lastBlockNumber + ", " +
            "snapshotReference=" + snapshotReference + ']';
    }

    /**
     * Return a builder that is initialized with all the values from this instance.
     * This makes it easy to create a copy and modify just a few fields.
     * @return a new builder instance, with all fields set from this instance
     */
    @NonNull
    public Builder copyBuilder() {
        // The same status and string references are copied, so building the result unchanged gives
        // an equal instance.
        return new StateSnapshotResponse.Builder(status, lastBlockNumber, snapshotReference);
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
     * Builder class for {@link StateSnapshotResponse} object.
     */
    public static final class Builder {
        /**
         * The code with protobuf ordinal 0, block number 0 and "" match what DEFAULT holds.
         */
        private StateSnapshotResponseCode status = StateSnapshotResponseCode.fromProtobufOrdinal(0);
        private long lastBlockNumber = 0L;
        @NonNull
        private String snapshotReference = "";

        public Builder() {
        }

        public Builder(
                @NonNull final StateSnapshotResponseCode status,
                final long lastBlockNumber,
                @NonNull final String snapshotReference) {
            this.status = status;
            this.lastBlockNumber = lastBlockNumber;
            // This uses the same null-to-"" mapping as the constructor, so a null passed through
            // the builder also ends up as "".
            this.snapshotReference = snapshotReference == null ? "" : snapshotReference;
        }

        /**
         * Build the StateSnapshotResponse object.
         * @return a new instance of StateSnapshotResponse, never null
         */
        public StateSnapshotResponse build() {
            return new StateSnapshotResponse(status, lastBlockNumber, snapshotReference);
        }

        /**
         * A response code from the server.
         * @param status value to set
         * @return builder
         */
        public Builder status(@NonNull final StateSnapshotResponseCode status) {
            this.status = status;
            return this;
        }

        /**
         * A block number.
         * <p>
         * If no state tree is being extracted from any block other than
         * the specified last block then the actual source block number
         * SHALL be returned. If no state tree is being returned then
         * this value SHALL be ignored.
         * @param lastBlockNumber value to set
         * @return builder
         */
        public Builder lastBlockNumber(final long lastBlockNumber) {
            this.lastBlockNumber = lastBlockNumber;
            return this;
        }

        /**
         * A string.
         * <p>
         * This field SHALL <strong>ONLY</strong> be available where a
         * service is configured to return the requested @{link State}
         * by some efficient mechanism other than return (e.g.
         * streaming the @{link State} to commodity storage and
         * returning a path reference.
         * @param snapshotReference value to set
         * @return builder
         */
        public Builder snapshotReference(@NonNull final String snapshotReference) {
            // Null is mapped to "" here too, so the builder never holds a null reference.
            this.snapshotReference = snapshotReference == null ? "" : snapshotReference;
            return this;
        }
    }
}
