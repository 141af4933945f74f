package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.StateSnapshotResponseJsonCodec;
import com.evnovia.hapi.block.codec.StateSnapshotResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * A response to a message to generate a state snapshot.<br/>
 */
public record StateSnapshotResponse(
    /**
     * A description of this result.<br/>
     */
    StateSnapshotResponseCode status,
    /**
     * The last block processed.<br/>
     * This SHALL indicate the last block processed in the snapshot, even
     * if an error condition interrupted snapshot processing.<br/>
     * If no blocks were processed, this SHALL be set to zero (0).<br/>
     * When zero, at least no blocks were sealed before processing failed.<br/>
     * A client SHOULD use this value to determine if the requested snapshot
     * is equal to or later than the value last provided in this response.<br/>
     */
    long lastBlockNumber,
    /**
     * A snapshot reference URI.<br/>
     * This SHALL provide a reference to a snapshot that can be used as
     * a basis for the requested state snapshot.<br/>
     * <p>
     * > note
     *   A server SHOULD make this field available for inspection
     *   out-of-band from any request, allowing a client to obtain a
     *   snapshot URI without submitting a request.
     */
    @NonNull String snapshotReference
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<StateSnapshotResponse> PROTOBUF = new StateSnapshotResponseProtoCodec();
    /** Json codec for reading and writing in json format */
    public static final JsonCodec<StateSnapshotResponse> JSON = new StateSnapshotResponseJsonCodec();
    /** Default instance with all fields set to their default values */
    public static final StateSnapshotResponse DEFAULT = newBuilder().build();

    /**
     * Record Compact Constructor, replaces a null snapshotReference with the empty string.
     */
    public StateSnapshotResponse {
        // Normalizing here means every instance, however constructed, holds a non-null
        // snapshotReference, as the @NonNull accessor promises. A null passed in yields a record
        // equal to one given "".
        if (snapshotReference == null) {
            snapshotReference = "";
        }
    }
    /**
     * Override hashCode() to calculate the hash code from the fields that differ from their
     * default values, then spread the bits of the result.
     */
    @Override
    public int hashCode() {
        int result = 1;
        // protoOrdinal keeps the hash stable across JVM runs. A null status and
        // STATE_SNAPSHOT_UNKNOWN both add nothing.
        if(status != null && !status.equals(DEFAULT.status)) result = 31 * result + Integer.hashCode(status.protoOrdinal());
        if (lastBlockNumber != DEFAULT.lastBlockNumber) result = 31 * result + Long.hashCode(lastBlockNumber);
        // After the compact constructor this null check is never true. An empty reference matches
        // DEFAULT's and adds nothing.
        if(snapshotReference != null && !snapshotReference.equals(DEFAULT.snapshotReference)) result = 31 * result + snapshotReference.hashCode();
        // spreadhash the result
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
        return (int)hashCode;
    }
    /**
     * Override equals() to check equality of all fields.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        final StateSnapshotResponse thatObj = (StateSnapshotResponse)that;
        // Nulls are handled because the builder lets status be set to null.
        if(status == null && thatObj.status != null) return false;
        else if(status != null && !status.equals(thatObj.status)) return false;
        if (lastBlockNumber != thatObj.lastBlockNumber) return false;
        // snapshotReference is never null here, so String.equals always decides.
        if(snapshotReference == null && thatObj.snapshotReference != null) return false;
        else if(snapshotReference != null && !snapshotReference.equals(thatObj.snapshotReference)) return false;
        return true;
    }

    // Builder

    /**
     * Returns a builder with all fields set to the values of this record.
     */
    public Builder copyBuilder() {
        // Passes the current values straight through; the builder normalizes the reference again.
        return new Builder(status,lastBlockNumber,snapshotReference);
    }
    /**
     *  Create a new instance of the Builder with all fields set to their default values.
     */
    public static Builder newBuilder() {
        return new Builder();
    }
    @NonNull
    public String snapshotReference() {
        // Never returns null, because the compact constructor replaced any null.
        return snapshotReference;
    }

    /**
     * Builder class for building and instance of {@link StateSnapshotResponse}
     */
    public static final class Builder {
        /**
         * Ordinal 0 maps to STATE_SNAPSHOT_UNKNOWN, so a fresh builder and DEFAULT carry that
         * status.
         */
        private StateSnapshotResponseCode status = StateSnapshotResponseCode.fromProtobufOrdinal(0);
        private long lastBlockNumber = 0L;
        private @NonNull String snapshotReference = "";
        /** Create an empty builder */
        public Builder () {
        }
        /** Create a builder, copying the values from the given record. */
        public Builder (
            final StateSnapshotResponseCode status,
            final long lastBlockNumber,
            final String snapshotReference) {
            this.status = status;
            this.lastBlockNumber = lastBlockNumber;
            // Null is normalized here as well, so the builder's field matches its @NonNull
            // declaration.
            this.snapshotReference = snapshotReference != null ? snapshotReference : "";
        }
        /**
         * Build a instance of the {@link StateSnapshotResponse} record using the fields set on this builder.
         */
        public StateSnapshotResponse build() {
            return new StateSnapshotResponse(status, lastBlockNumber, snapshotReference);
        }
        /**
         * A description of this result.<br/>
         *
         * @param status new value for the status field. 
         */
        public Builder status(final StateSnapshotResponseCode status) {
            this.status = status;
            return this;
        }
        /**
         * The last block processed.<br/>
         * This SHALL indicate the last block processed in the snapshot, even
         * if an error condition interrupted snapshot processing.<br/>
         * If no blocks were processed, this SHALL be set to zero (0).<br/>
         * When zero, at least no blocks were sealed before processing failed.<br/>
         * A client SHOULD use this value to determine if the requested snapshot
         * is equal to or later than the value last provided in this response.<br/>
         *
         * @param lastBlockNumber new value for the lastBlockNumber field. 
         */
        public Builder lastBlockNumber(final long lastBlockNumber) {
            this.lastBlockNumber = lastBlockNumber;
            return this;
        }
        /**
         * A snapshot reference URI.<br/>
         * This SHALL provide a reference to a snapshot that can be used as
         * a basis for the requested state snapshot.<br/>
         * <p>
         * > note
         *   A server SHOULD make this field available for inspection
         *   out-of-band from any request, allowing a client to obtain a
         *   snapshot URI without submitting a request.
         *
         * @param snapshotReference new value for the snapshotReference field. 
         */
        public Builder snapshotReference(@NonNull final String snapshotReference) {
            // @NonNull is only a static-analysis hint. A null still reaches this line and is
            // stored as "".
            this.snapshotReference = snapshotReference != null ? snapshotReference : "";
            return this;
        }
    }
}
