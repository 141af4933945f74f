package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.ShardIDJsonCodec;
import com.evnovia.hapi.node.base.codec.ShardIDProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/** A shard ID used to specify a part of a node's state. */
@SuppressWarnings("DuplicatedCode")
public record ShardID(
        /** The shard being referenced. */
        long shardNum) {

    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<ShardID> PROTOBUF = new ShardIDProtoCodec();

    /**
     * JSON Codec for reading and writing as JSON.
     */
    public static final JsonCodec<ShardID> JSON = new ShardIDJsonCodec();

    /**
     * Default instance, with all fields set to default values. This object is
     * immutable, so we can reuse this instance and don't need to create new
     * instances.
     */
    public static final ShardID DEFAULT = newBuilder().build();

    /**
     * Override for hashCode.
     * <p>
     * Mixes the bits of {@code shardNum} with a series of shifts, adds and xors.
     * </p>
     */
    @Override
    public int hashCode() {
        // This mixes all 64 bits so nearby shard numbers spread across hash buckets. Equality is
        // still the record default on shardNum, and equal numbers give equal hashes. For example,
        // shardNum 0 gives 0, since every step on 0 stays 0.
        long x = shardNum;
        x += x << 30;
        x ^= x >>> 27;
        x += x << 16;
        x ^= x >>> 20;
        x += x << 5;
        x ^= x >>> 18;
        x += x << 10;
        x ^= x >>> 24;
        x += x << 30;
        // The cast keeps only the low 32 bits. The right shifts above have already folded high
        // bits into them.
        return (int) x;
    }

    /**
     * A mutable builder for constructing instances of ShardID.
     */
    public static final class Builder {
        /**
         * This defaults to 0, so DEFAULT is shard 0 and its hash is 0.
         */
        private long shardNum = 0L;

        /**
         * This constructor exists only for internal use by the builder.
         */
        public Builder() {}

        /**
         * This constructor exists only for internal use by the builder. We may
         * choose to change the signature of this constructor in a future version.
         */
        public Builder(final long shardNum) {
            this.shardNum = shardNum;
        }

        /**
         * Finalize and return an immutable instance of ShardID.
         */
        public ShardID build() {
            return new ShardID(shardNum);
        }

        /**
         * Builder setter for field {@code shardNum}.
         */
        public Builder shardNum(final long shardNum) {
            this.shardNum = shardNum;
            return this;
        }
    }

    /**
     * Return an instance of the builder for constructing instances of ShardID
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Return a builder initialized with the values of this object
     */
    public Builder copyBuilder() {
        // Only a primitive is copied, so edits to the new builder never reach this instance.
        return new Builder(shardNum);
    }
}
