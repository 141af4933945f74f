package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.HashObjectJsonCodec;
import com.evnovia.hapi.streams.codec.HashObjectProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

/**
 * Represents digest of a hashed message.
 * @param algorithm Hashing algorithm followed.
 * @param length Length of the message digest.
 * @param hash The digest of the message.
 */
public record HashObject(HashAlgorithm algorithm, int length, Bytes hash) {
    /**
     * The protobuf codec for {@link HashObject}.
     */
    public static final Codec<HashObject> PROTOBUF = new HashObjectProtoCodec();
    /**
     * The json codec for {@link HashObject}.
     */
    public static final JsonCodec<HashObject> JSON = new HashObjectJsonCodec();

    /**
     * The default instance of {@link HashObject}.
     */
    public static final HashObject DEFAULT = HashObject.newBuilder().build();

    /**
     * Create a new builder initialized with the values in this record.
     */
    public HashObject.Builder copyBuilder() {
        // The builder gets the same Bytes reference along with algorithm and length.
        return new HashObject.Builder(
            this.algorithm,
            this.length,
            this.hash
        );
    }

    /**
     * Create a new builder.
     */
    public static HashObject.Builder newBuilder() {
        return new HashObject.Builder();
    }


    /**
     * A builder for {@link HashObject}.
     */
    public static final class Builder {
        /**
         * values()[0] is the first declared constant, HASH_ALGORITHM_UNKNOWN. Reordering the enum
         * changes this default.
         */
        private HashAlgorithm algorithm = HashAlgorithm.values()[0];
        /**
         * Zero length with empty hash is the "no digest" default.
         */
        private int length = 0;
        /**
         * Bytes.EMPTY rather than null, so a default instance still has a hash object to read.
         */
        private Bytes hash = Bytes.EMPTY;

        public Builder() {
        }

        public Builder(
                HashAlgorithm algorithm, int length, Bytes hash) {
            this.algorithm = algorithm;
            this.length = length;
            this.hash = hash;
        }

        /**
         * Build a {@link HashObject} using the fields set on this builder.
         *
         * @return The new {@link HashObject} instance
         */
        public HashObject build() {
            // build does not compare length with the size of hash, and it checks no field for
            // null. The record has no has/OrElse accessors, so callers reading it rely on these
            // defaults.
            return new HashObject(
                this.algorithm,
                this.length,
                this.hash            );
        }

        /**
         * Algorithm used to hash the given message.
         *
         * @param algorithm the given value for the field
         * @return a reference to this Builder
         */
        public Builder algorithm(final HashAlgorithm algorithm) {
            this.algorithm = algorithm;
            return this;
        }

        /**
         * Length of the hash value.
         *
         * @param length the given value for the field
         * @return a reference to this Builder
         */
        public Builder length(final int length) {
            this.length = length;
            return this;
        }

        /**
         * Hash value of the message with the specified algorithm.
         *
         * @param hash the given value for the field
         * @return a reference to this Builder
         */
        public Builder hash(final Bytes hash) {
            this.hash = hash;
            return this;
        }
    }
}
