package com.evnovia.hapi.platform.event;

import com.evnovia.hapi.platform.event.codec.StateSignaturePayloadJsonCodec;
import com.evnovia.hapi.platform.event.codec.StateSignaturePayloadProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * Payload carrying a node's signature over a state hash for a given round.
 */
public record StateSignaturePayload(
        /**
         * round number at which the signature is created
         */
        long round,
        /**
         *  node signature for the state
         */
        @NonNull
        com.evnovia.pbj.runtime.io.buffer.Bytes signature,
        /**
         * state hash that was signed
         */
        @NonNull
        com.evnovia.pbj.runtime.io.buffer.Bytes hash) {
    /**
     * Constant for the codec responsible for serializing this object to protobuf
     */
    public static final Codec<StateSignaturePayload> PROTOBUF = new StateSignaturePayloadProtoCodec();
    /**
     * Constant for the codec responsible for serializing this object to JSON
     */
    public static final JsonCodec<StateSignaturePayload> JSON = new StateSignaturePayloadJsonCodec();
    /**
     * Constant used to access the default values of this object, as an instance
     */
    public static final StateSignaturePayload DEFAULT = newBuilder().build();

    /**
     * compact canonical constructor for cases when buffer is allocated
     * and we need to ensure that defaults are not null
     *
     * @param round set field value
     * @param signature set field value
     * @param hash set field value
     */
    public StateSignaturePayload {
        // Ensure defaults for any message field
        signature = signature != null ? signature : com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
        // A null signature or hash becomes Bytes.EMPTY, so the accessors never return null and a
        // null argument compares equal to an empty one.
        hash = hash != null ? hash : com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
    }

    /**
     * Override the default hashCode method for this record
     *
     * @return hash code of this object
     */
    @Override
    public int hashCode() {
        // Fields at their default add nothing, so an all-default instance keeps result 1. Example:
        // round 5 with empty signature and hash gives 31 * 1 + Long.hashCode(5) = 36.
        int result = 1;
        if (round != DEFAULT.round) {
            result = (31 * result) + Long.hashCode(round);
        }
        if ((signature != null) && !signature.equals(DEFAULT.signature)) {
            result = (31 * result) + signature.hashCode();
        }
        if ((hash != null) && !hash.equals(DEFAULT.hash)) {
            result = (31 * result) + hash.hashCode();
        }
        // This uses the same bit mix as EventPayload; it depends only on result, so it stays
        // consistent with equals.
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
        return (int) hashCode;
    }

    /**
     * Override equals for this record
     *
     * @param that object to compare to
     * @return true if this object is the same as that object
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || getClass() != that.getClass()) return false;
        final StateSignaturePayload thatObj = (StateSignaturePayload) that;
        // All three fields must match. signature and hash are compared through Bytes.equals.
        if (this.round != thatObj.round) return false;
        if ((signature == null) && (thatObj.signature != null)) return false;
        if ((signature != null) && !signature.equals(thatObj.signature)) return false;
        if ((hash == null) && (thatObj.hash != null)) return false;
        if ((hash != null) && !hash.equals(thatObj.hash)) return false;
        return true;
    }

    /**
     * Return a builder for building a new model object, initialized with values from this object.
     *
     * @return a new Builder with the values from this object
     */
    public Builder copyBuilder() {
        // The builder receives the current references, which are never null after construction.
        return new Builder(round, signature, hash);
    }

    /**
     * Return a new builder for building a new model object.
     *
     * @return a new Builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * node signature for the state
     *
     * @return signature property value
     */
    public @NonNull com.evnovia.pbj.runtime.io.buffer.Bytes signature() {
        // This is never null because the compact constructor replaces null with Bytes.EMPTY.
        return signature;
    }

    /**
     * state hash that was signed
     *
     * @return hash property value
     */
    public @NonNull com.evnovia.pbj.runtime.io.buffer.Bytes hash() {
        return hash;
    }

    /**
     * Builder class for a model object. This help create a new immutable object.
     */
    public static final class Builder {
        /**
         * These start values equal DEFAULT's fields: round 0 and empty signature and hash.
         */
        private long round = 0L;
        private @NonNull com.evnovia.pbj.runtime.io.buffer.Bytes signature = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
        private @NonNull com.evnovia.pbj.runtime.io.buffer.Bytes hash = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;

        /**
         * Empty constructor
         */
        public Builder() {}

        /**
         * Initializing constructor
         *
         * @param round set field value
         * @param signature set field value
         * @param hash set field value
         */
        public Builder(long round, com.evnovia.pbj.runtime.io.buffer.Bytes signature, com.evnovia.pbj.runtime.io.buffer.Bytes hash) {
            this.round = round;
            // This mirrors the record constructor: null becomes Bytes.EMPTY.
            this.signature = signature != null ? signature : com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            this.hash = hash != null ? hash : com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
        }

        /**
         * Build a new model object from this builder, including performing any cleanup required.
         *
         * @return a new model object based on this builder
         */
        public StateSignaturePayload build() {
            return new StateSignaturePayload(round, signature, hash);
        }

        /**
         * round number at which the signature is created
         *
         * @param round new value to set
         * @return Builder with round set 
         */
        public Builder round(final long round) {
            this.round = round;
            return this;
        }

        /**
         * node signature for the state
         *
         * @param signature new value to set
         * @return Builder with signature set 
         */
        public Builder signature(@NonNull final com.evnovia.pbj.runtime.io.buffer.Bytes signature) {
            // Despite @NonNull, a null argument is accepted and stored as Bytes.EMPTY.
            this.signature = signature != null ? signature : com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            return this;
        }

        /**
         * state hash that was signed
         *
         * @param hash new value to set
         * @return Builder with hash set 
         */
        public Builder hash(@NonNull final com.evnovia.pbj.runtime.io.buffer.Bytes hash) {
            this.hash = hash != null ? hash : com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            return this;
        }
    }
}
