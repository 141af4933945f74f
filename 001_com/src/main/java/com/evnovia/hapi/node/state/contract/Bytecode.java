package com.evnovia.hapi.node.state.contract;

import com.evnovia.hapi.node.state.contract.codec.BytecodeJsonCodec;
import com.evnovia.hapi.node.state.contract.codec.BytecodeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

/**
 * An application state value representing the full contract bytecode associated
 * with a contract.
 * @param code A contract bytecode.
 */
public record Bytecode(Bytes code) {
    /** Default instance */
    public static final Bytecode DEFAULT = newBuilder().build();

    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<Bytecode> PROTOBUF = new BytecodeProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<Bytecode> JSON = new BytecodeJsonCodec();

    /**
     * Create a copy builder.
     * @return New builder.
     */
    public Builder copyBuilder() {
        // Carries the current code, so building without changes gives an equal record.
        return new Builder(code);
    }

    /**
     * Create a new builder.
     * @return New builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder for Bytecode. */
    public static final class Builder {
        /**
         * Defaults to empty bytes, so DEFAULT.code() is Bytes.EMPTY rather than null.
         */
        private Bytes code = Bytes.EMPTY;

        public Builder() {}

        public Builder(Bytes code) {
            // No null check; a null passed here reaches the record unchanged.
            this.code = code;
        }

        public Bytecode build() {
            return new Bytecode(code);
        }

        /**
         * Set code.
         * @param code Bytes.
         * @return Builder.
         */
        public Builder code(Bytes code) {
            // Overwrites any earlier value; returns this for chaining.
            this.code = code;
            return this;
        }
    }
}
