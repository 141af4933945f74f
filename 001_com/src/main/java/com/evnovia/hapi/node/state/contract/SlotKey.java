package com.evnovia.hapi.node.state.contract;

import com.evnovia.hapi.node.state.contract.codec.SlotKeyJsonCodec;
import com.evnovia.hapi.node.state.contract.codec.SlotKeyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

/**
 * A key of a key/value pair in a contract.
 *
 * @param contractNumber  A contract number for the contract owning the storage.
 * @param key             A key within that contract's storage.
 */
public record SlotKey(
        long contractNumber,
        Bytes key) {
    /** Default instance */
    public static final SlotKey DEFAULT = newBuilder().build();

    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<SlotKey> PROTOBUF = new SlotKeyProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<SlotKey> JSON = new SlotKeyJsonCodec();

    /**
     * Create a copy builder.
     * @return New builder.
     */
    public Builder copyBuilder() {
        // Copies both fields, so a built copy equals this record until a setter is called.
        return new Builder(contractNumber, key);
    }

    /**
     * Create a new builder.
     * @return New builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder for SlotKey. */
    public static final class Builder {
        /**
         * Defaults are 0 and empty bytes; DEFAULT holds exactly these values.
         */
        private long contractNumber = 0L;
        private Bytes key = Bytes.EMPTY;

        public Builder() {}

        /**
         * Arguments are not checked; a null key passes through to the record.
         */
        public Builder(long contractNumber, Bytes key) {
            this.contractNumber = contractNumber;
            this.key = key;
        }

        public SlotKey build() {
            return new SlotKey(contractNumber, key);
        }

        /**
         * Set contract number.
         * @param contractNumber long.
         * @return Builder.
         */
        public Builder contractNumber(long contractNumber) {
            // Overwrites any earlier value; returns this for chaining.
            this.contractNumber = contractNumber;
            return this;
        }

        /**
         * Set key.
         * @param key Bytes.
         * @return Builder.
         */
        public Builder key(Bytes key) {
            // Overwrites any earlier value; returns this for chaining. No null check.
            this.key = key;
            return this;
        }
    }
}
