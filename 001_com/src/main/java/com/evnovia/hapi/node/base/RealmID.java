package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.RealmIDJsonCodec;
import com.evnovia.hapi.node.base.codec.RealmIDProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/** A shard and realm ID used to specify a section of a node's state. */
@SuppressWarnings("DuplicatedCode")
public record RealmID(
        /** The shard that owns this realm. */
        long shardNum,
        /** The realm being referenced. */
        long realmNum) {

    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<RealmID> PROTOBUF = new RealmIDProtoCodec();

    /**
     * JSON Codec for reading and writing as JSON.
     */
    public static final JsonCodec<RealmID> JSON = new RealmIDJsonCodec();

    /**
     * Default instance, with all fields set to default values. This object is
     * immutable, so we can reuse this instance and don't need to create new
     * instances.
     */
    public static final RealmID DEFAULT = newBuilder().build();

    /**
     * A mutable builder for constructing instances of RealmID.
     */
    public static final class Builder {
        /**
         * Both numbers default to 0, so DEFAULT is shard 0, realm 0. No range check is made, so
         * negative values are stored as given.
         */
        private long shardNum = 0L;
        private long realmNum = 0L;

        /**
         * This constructor exists only for internal use by the builder.
         */
        public Builder() {}

        /**
         * This constructor exists only for internal use by the builder. We may
         * choose to change the signature of this constructor in a future version.
         */
        public Builder(final long shardNum, final long realmNum) {
            this.shardNum = shardNum;
            this.realmNum = realmNum;
        }

        /**
         * Finalize and return an immutable instance of RealmID.
         */
        public RealmID build() {
            // Record equality and hashing use both numbers, so two builds with the same shard and
            // realm are equal.
            return new RealmID(shardNum, realmNum);
        }

        /**
         * Builder setter for field {@code shardNum}.
         */
        public Builder shardNum(final long shardNum) {
            this.shardNum = shardNum;
            return this;
        }

        /**
         * Builder setter for field {@code realmNum}.
         */
        public Builder realmNum(final long realmNum) {
            this.realmNum = realmNum;
            return this;
        }
    }

    /**
     * Return an instance of the builder for constructing instances of RealmID
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Return a builder initialized with the values of this object
     */
    public Builder copyBuilder() {
        // Only primitives are copied, so changing the returned builder never affects this
        // instance.
        return new Builder(shardNum, realmNum);
    }
}
