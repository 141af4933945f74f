package com.evnovia.hapi.node.state.blockrecords;

import com.evnovia.hapi.node.state.blockrecords.codec.RunningHashesJsonCodec;
import com.evnovia.hapi.node.state.blockrecords.codec.RunningHashesProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

/**
 * The latest running hashes.
 *
 * @param runningHash The latest running hash
 * @param nMinus1RunningHash `n-1` running hash
 * @param nMinus2RunningHash `n-2` running hash
 * @param nMinus3RunningHash `n-3` running hash
 */
public record RunningHashes(
        Bytes runningHash,
        Bytes nMinus1RunningHash,
        Bytes nMinus2RunningHash,
        Bytes nMinus3RunningHash) {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<RunningHashes> PROTOBUF = new RunningHashesProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<RunningHashes> JSON = new RunningHashesJsonCodec();

    /**
     * A default instance with every field set to its default value.
     */
    public static final RunningHashes DEFAULT = newBuilder().build();

    /**
     * Converts an object of type {@link RunningHashes}
     * to a {@link Builder} which can be used
     * to create a modifiable copy of this {@link RunningHashes}.
     *
     * @return A {@link Builder} in a start state created from
     *     the contents of this {@link RunningHashes}
     */
    public Builder copyBuilder() {
        // All four components have the same type, Bytes. An argument order that differs from the
        // constructor's parameter order would still compile but would silently move hashes between
        // the n, n-1, n-2 and n-3 slots.
        return new Builder(this.runningHash, this.nMinus1RunningHash, this.nMinus2RunningHash, this.nMinus3RunningHash);
    }

    /**
     * Create a new builder for building a {@link RunningHashes}.
     *
     * @return A {@link Builder} in the starting
     *     state, ready for fields to be added.
     */
    public static Builder newBuilder() {
        // Every hash in a new builder starts as Bytes.EMPTY, so DEFAULT holds four empty hashes.
        return new Builder();
    }

    /**
     * A builder for {@link RunningHashes},
     * can be used to create immutable instances of that {@code RunningHashes}
     * using the {@link #build()} method.
     *
     * You may re-use a single builder instance to build one or more
     * immutable {@link RunningHashes} instances.
     */
    public static final class Builder {

        /**
         * The currently configured field {@code runningHash} value,
         * which <b>WILL BE USED</b> in constructing a new {@code RunningHashes}.
         */
        private Bytes runningHash = Bytes.EMPTY;
        /**
         * The currently configured field {@code nMinus1RunningHash} value,
         * which <b>WILL BE USED</b> in constructing a new {@code RunningHashes}.
         */
        private Bytes nMinus1RunningHash = Bytes.EMPTY;
        /**
         * The currently configured field {@code nMinus2RunningHash} value,
         * which <b>WILL BE USED</b> in constructing a new {@code RunningHashes}.
         */
        private Bytes nMinus2RunningHash = Bytes.EMPTY;
        /**
         * The currently configured field {@code nMinus3RunningHash} value,
         * which <b>WILL BE USED</b> in constructing a new {@code RunningHashes}.
         */
        private Bytes nMinus3RunningHash = Bytes.EMPTY;

        /**
         * Create an empty {@link Builder} with no fields set.
         * If the {@link Builder} is not modified prior to a call to the
         * {@link #build()} method on it, it WILL produce the same result
         * as the {@link #DEFAULT} instance
         */
        public Builder() {}

        /**
         * Create {@link Builder} with the fields set to the given values.
         * This allows reconstruction of an equivalent {@link RunningHashes} instance
         * from this builder, via the {@link #build()} method.
         *
         * @param runningHash The initial {@code runningHash} value.
         * @param nMinus1RunningHash The initial {@code nMinus1RunningHash} value.
         * @param nMinus2RunningHash The initial {@code nMinus2RunningHash} value.
         * @param nMinus3RunningHash The initial {@code nMinus3RunningHash} value.
         */
        public Builder(
                Bytes runningHash,
                Bytes nMinus1RunningHash,
                Bytes nMinus2RunningHash,
                Bytes nMinus3RunningHash) {
            // The four parameters are positional and share one type. Callers must pass them in the
            // order current, n-1, n-2, n-3, or the slots are mixed up without any error.
            this.runningHash = runningHash;
            this.nMinus1RunningHash = nMinus1RunningHash;
            this.nMinus2RunningHash = nMinus2RunningHash;
            this.nMinus3RunningHash = nMinus3RunningHash;
        }

        /**
         * Use the current {@link Builder} configuration
         * to create a new instance of {@link RunningHashes}.
         *
         * @return A new {@link RunningHashes} object built with
         *    the configuration defined by the contents of this {@link Builder}.
         */
        public RunningHashes build() {
            // The arguments must stay in record component order. A swap here would compile and
            // mislabel the hashes in every built instance.
            return new RunningHashes(
                    this.runningHash, this.nMinus1RunningHash, this.nMinus2RunningHash, this.nMinus3RunningHash);
        }

        /**
         * Set the {@code runningHash} field in this builder to the provided value.
         *
         * @param value The value of the {@code runningHash} field in this builder.
         * @return A reference to this builder,
         *    after modification, to allow call chaining.
         */
        public Builder runningHash(final Bytes value) {
            // This setter changes only the current hash. It does not shift the previous value into
            // n-1, so any rotation of the older hashes must be done by the caller through the
            // other setters.
            this.runningHash = value;
            return this;
        }

        /**
         * Set the {@code nMinus1RunningHash} field in this builder to the provided value.
         *
         * @param value The value of the {@code nMinus1RunningHash} field in this builder.
         * @return A reference to this builder,
         *    after modification, to allow call chaining.
         */
        public Builder nMinus1RunningHash(final Bytes value) {
            // The value is stored as given. There is no null check, and a null is passed through
            // to the built record.
            this.nMinus1RunningHash = value;
            return this;
        }

        /**
         * Set the {@code nMinus2RunningHash} field in this builder to the provided value.
         *
         * @param value The value of the {@code nMinus2RunningHash} field in this builder.
         * @return A reference to this builder,
         *    after modification, to allow call chaining.
         */
        public Builder nMinus2RunningHash(final Bytes value) {
            this.nMinus2RunningHash = value;
            return this;
        }

        /**
         * Set the {@code nMinus3RunningHash} field in this builder to the provided value.
         *
         * @param value The value of the {@code nMinus3RunningHash} field in this builder.
         * @return A reference to this builder,
         *    after modification, to allow call chaining.
         */
        public Builder nMinus3RunningHash(final Bytes value) {
            this.nMinus3RunningHash = value;
            return this;
        }
    }
}
