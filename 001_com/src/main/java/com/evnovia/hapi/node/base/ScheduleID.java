package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.ScheduleIDJsonCodec;
import com.evnovia.hapi.node.base.codec.ScheduleIDProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * A unique identifier for a schedule.
 * <p>
 * This identifies a scheduled transaction uniquely.
 */
@SuppressWarnings("DuplicatedCode")
public record ScheduleID(
        /**
         * A shard number
         */
        long shardNum,
        /**
         * A realm number
         */
        long realmNum,
        /**
         * A schedule number
         */
        long scheduleNum) {

    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<ScheduleID> PROTOBUF = new ScheduleIDProtoCodec();

    /**
     * JSON Codec for reading and writing as JSON.
     */
    public static final JsonCodec<ScheduleID> JSON = new ScheduleIDJsonCodec();

    /**
     * Default instance, with all fields set to default values. This object is
     * immutable, so we can reuse this instance and don't need to create new
     * instances.
     */
    public static final ScheduleID DEFAULT = newBuilder().build();

    /**
     * A mutable builder for constructing instances of ScheduleID.
     */
    public static final class Builder {
        /**
         * All three default to 0, so DEFAULT is shard 0, realm 0, schedule 0.
         */
        private long shardNum = 0L;
        private long realmNum = 0L;
        private long scheduleNum = 0L;

        /**
         * This constructor exists only for internal use by the builder.
         */
        public Builder() {}

        /**
         * This constructor exists only for internal use by the builder. We may
         * choose to change the signature of this constructor in a future version.
         */
        public Builder(final long shardNum, final long realmNum, final long scheduleNum) {
            this.shardNum = shardNum;
            this.realmNum = realmNum;
            this.scheduleNum = scheduleNum;
        }

        /**
         * Finalize and return an immutable instance of ScheduleID.
         */
        public ScheduleID build() {
            // No range check is made. Record equality and hashing use all three numbers, so equal
            // IDs match as map keys.
            return new ScheduleID(shardNum, realmNum, scheduleNum);
        }

        /**
         * Builder setter for field {@code shardNum}.
         */
        public Builder shardNum(final long shardNum) {
            // Setters mutate and return this builder, so build() can be called repeatedly with the
            // values current at each call.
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

        /**
         * Builder setter for field {@code scheduleNum}.
         */
        public Builder scheduleNum(final long scheduleNum) {
            this.scheduleNum = scheduleNum;
            return this;
        }
    }

    /**
     * Return an instance of the builder for constructing instances of ScheduleID
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Return a builder initialized with the values of this object
     */
    public Builder copyBuilder() {
        // Only primitives are copied, so edits to the new builder never reach this instance.
        return new Builder(shardNum, realmNum, scheduleNum);
    }
}
