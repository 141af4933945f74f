package com.evnovia.hapi.node.state.contract;

import com.evnovia.hapi.node.state.contract.codec.SlotValueJsonCodec;
import com.evnovia.hapi.node.state.contract.codec.SlotValueProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

/**
 * A single EVM storage key/value pair for a smart contract.
 *
 * @param value         A value associated with the key.
 * @param previousKey   The previous key in the contract's list of storage slots.
 * @param nextKey       The next key in the contract's list of storage slots.
 */
public record SlotValue(
        Bytes value,
        Bytes previousKey,
        Bytes nextKey) {
    /** Default instance */
    public static final SlotValue DEFAULT = newBuilder().build();

    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<SlotValue> PROTOBUF = new SlotValueProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<SlotValue> JSON = new SlotValueJsonCodec();

    /**
     * Create a copy builder.
     * @return New builder.
     */
    public Builder copyBuilder() {
        // Copies all three fields in record order.
        return new Builder(value, previousKey, nextKey);
    }

    /**
     * Create a new builder.
     * @return New builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder for SlotValue. */
    public static final class Builder {
        /**
         * All three default to empty bytes, not null; DEFAULT holds these values.
         */
        private Bytes value = Bytes.EMPTY;
        private Bytes previousKey = Bytes.EMPTY;
        private Bytes nextKey = Bytes.EMPTY;

        public Builder() {}

        /**
         * Argument order is value, previousKey, nextKey. All three are Bytes, so swapping two
         * still compiles and silently stores them in the wrong components.
         */
        public Builder(Bytes value, Bytes previousKey, Bytes nextKey) {
            this.value = value;
            this.previousKey = previousKey;
            this.nextKey = nextKey;
        }

        public SlotValue build() {
            // Arguments go in the same order as the record components.
            return new SlotValue(value, previousKey, nextKey);
        }

        /**
         * Set value.
         * @param value Bytes.
         * @return Builder.
         */
        public Builder value(Bytes value) {
            // Overwrites any earlier value; returns this for chaining.
            this.value = value;
            return this;
        }

        /**
         * Set previous key.
         * @param previousKey Bytes.
         * @return Builder.
         */
        public Builder previousKey(Bytes previousKey) {
            // Overwrites any earlier value; no null check.
            this.previousKey = previousKey;
            return this;
        }

        /**
         * Set next key.
         * @param nextKey Bytes.
         * @return Builder.
         */
        public Builder nextKey(Bytes nextKey) {
            // Overwrites any earlier value; no null check.
            this.nextKey = nextKey;
            return this;
        }
    }
}
