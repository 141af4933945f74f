package com.evnovia.hapi.node.state.blockrecords;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.blockrecords.codec.BlockInfoJsonCodec;
import com.evnovia.hapi.node.state.blockrecords.codec.BlockInfoProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * System metadata related to current block:
 * - that last finished block number
 * - consensus timestamp associated with the first transaction of the last finished block
 * - past block hashes
 *
 * @param lastBlockNo Last completed block number. Defaults to 0.
 * @param firstConsTimeOfLastBlock First consensus timestamp associated with the first transaction, may be null.
 * @param blockHashes Hashes of past finalized blocks, a concatenation of
 *     each hash in byte form; defaults to {@link Bytes#EMPTY}.
 */
public record BlockInfo(
        long lastBlockNo,
        @Nullable Timestamp firstConsTimeOfLastBlock,
        @NonNull Bytes blockHashes) {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<BlockInfo> PROTOBUF = new BlockInfoProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<BlockInfo> JSON = new BlockInfoJsonCodec();

    /**
     * A default instance with every field set to its default value.
     */
    public static final BlockInfo DEFAULT = newBuilder().build();

    /**
     * Checks whether the {@code firstConsTimeOfLastBlock} property is set.
     *
     * @return {@code true} if {@code firstConsTimeOfLastBlock} is not {@code null}
     */
    public boolean hasFirstConsTimeOfLastBlock() {
        // Presence is purely a null test. A Timestamp whose seconds and nanos are both zero still
        // counts as set. Only null means absent.
        return this.firstConsTimeOfLastBlock != null;
    }

    /**
     * Gets the value of the {@code firstConsTimeOfLastBlock} property.
     * If not set, {@code defaultValue} is returned instead.
     *
     * @param defaultValue A value to return if {@code firstConsTimeOfLastBlock} is not set.
     * @return Either the value of the {@code Timestamp} field, or
     *     {@code defaultValue} if that value was not set.
     */
    public Timestamp firstConsTimeOfLastBlockOrElse(@NonNull final Timestamp defaultValue) {
        // The fallback is returned exactly as passed. It is used only when the field is null, and
        // the stored value is never replaced by it.
        return hasFirstConsTimeOfLastBlock() ? this.firstConsTimeOfLastBlock : defaultValue;
    }

    /**
     * Gets the value of the {@code firstConsTimeOfLastBlock} property, throwing a
     * {@code NullPointerException} if that value is not present.
     *
     * @return A non-null reference to the value of the {@code Timestamp} field.
     * @throws NullPointerException if {@code firstConsTimeOfLastBlock} is {@code null}.
     * @see #hasFirstConsTimeOfLastBlock()
     * @see #firstConsTimeOfLastBlockOrElse(Timestamp)
     */
    @NonNull
    public Timestamp firstConsTimeOfLastBlockOrThrow() {
        // This throws NullPointerException with this message when the field is absent. Use
        // hasFirstConsTimeOfLastBlock() or the OrElse variant to avoid the exception.
        return Objects.requireNonNull(this.firstConsTimeOfLastBlock, "Field firstConsTimeOfLastBlock is null");
    }

    /**
     * Perform a behavior (Consumer) action with the {@link Timestamp} value
     * of the {@code firstConsTimeOfLastBlock} property if
     * it is set (non-null). Does nothing if not set.
     *
     * @param ifPresent A consumer which will be given the {@link Timestamp} value,
     *     and be invoked, if that value is set.
     */
    public void ifFirstConsTimeOfLastBlock(@NonNull final Consumer<Timestamp> ifPresent) {
        // The presence check runs first, so the consumer never receives null and is not called at
        // all when the field is unset.
        if (hasFirstConsTimeOfLastBlock()) {
            ifPresent.accept(this.firstConsTimeOfLastBlock);
        }
    }

    /**
     * Converts an object of type {@link BlockInfo}
     * to a {@link Builder} which can be used
     * to create a modifiable copy of this {@link BlockInfo}.
     *
     * @return A {@link Builder} in a start state created from
     *     the contents of this {@link BlockInfo}
     */
    public Builder copyBuilder() {
        // The builder receives the same Timestamp and Bytes references this record holds. Changing
        // builder fields later does not alter this record, because the record's components are
        // final.
        return new Builder(this.lastBlockNo, this.firstConsTimeOfLastBlock, this.blockHashes);
    }

    /**
     * Create a new builder for building a {@link BlockInfo}.
     *
     * @return A {@link Builder} in the starting
     *     state, ready for fields to be added.
     */
    public static Builder newBuilder() {
        // A new builder starts at lastBlockNo 0, a null timestamp and Bytes.EMPTY. Building it
        // unchanged therefore equals DEFAULT.
        return new Builder();
    }

    /**
     * A builder for {@link BlockInfo},
     * can be used to create immutable instances of that {@code BlockInfo}
     * using the {@link #build()} method.
     *
     * You may re-use a single builder instance to build one or more
     * immutable {@link BlockInfo} instances.
     */
    public static final class Builder {

        /**
         * The currently configured field {@code lastBlockNo} value,
         * which <b>WILL BE USED</b> in constructing a new {@code BlockInfo}.
         */
        private long lastBlockNo = 0L;
        /**
         * The currently configured field {@code firstConsTimeOfLastBlock} value,
         * which <b>WILL BE USED</b> in constructing a new {@code BlockInfo}.
         */
        private Timestamp firstConsTimeOfLastBlock = null;
        /**
         * The currently configured field {@code blockHashes} value,
         * which <b>WILL BE USED</b> in constructing a new {@code BlockInfo}.
         */
        private Bytes blockHashes = Bytes.EMPTY;

        /**
         * Create an empty {@link Builder} with no fields set.
         * If the {@link Builder} is not modified prior to a call to the
         * {@link #build()} method on it, it WILL produce the same result
         * as the {@link #DEFAULT} instance
         */
        public Builder() {}

        /**
         * Create {@link Builder} with the fields set to the given values.
         * This allows reconstruction of an equivalent {@link BlockInfo} instance
         * from this builder, via the {@link #build()} method.
         *
         * @param lastBlockNo The initial {@code lastBlockNo} value.
         * @param firstConsTimeOfLastBlock The initial {@code firstConsTimeOfLastBlock} value.
         * @param blockHashes The initial {@code blockHashes} value.
         */
        public Builder(
                long lastBlockNo,
                @Nullable Timestamp firstConsTimeOfLastBlock,
                @NonNull Bytes blockHashes) {
            // The values are stored exactly as given. This constructor performs no null or range
            // checks, including on blockHashes.
            this.lastBlockNo = lastBlockNo;
            this.firstConsTimeOfLastBlock = firstConsTimeOfLastBlock;
            this.blockHashes = blockHashes;
        }

        /**
         * Use the current {@link Builder} configuration
         * to create a new instance of {@link BlockInfo}.
         *
         * @return A new {@link BlockInfo} object built with
         *    the configuration defined by the contents of this {@link Builder}.
         */
        public BlockInfo build() {
            // Each call creates a new record from the current builder values. Reusing the builder
            // after build() leaves earlier instances unchanged.
            return new BlockInfo(this.lastBlockNo, this.firstConsTimeOfLastBlock, this.blockHashes);
        }

        /**
         * Set the {@code lastBlockNo} field in this builder to the provided value.
         *
         * @param value The value of the {@code lastBlockNo} field in this builder.
         * @return A reference to this builder,
         *    after modification, to allow call chaining.
         */
        public Builder lastBlockNo(final long value) {
            this.lastBlockNo = value;
            return this;
        }

        /**
         * Set the {@code firstConsTimeOfLastBlock} field in this builder to the provided value .
         *
         * @param value The {@link Timestamp}
         *    for a new value for the {@code firstConsTimeOfLastBlock} field in this builder.
         *    May be {@code null}
         * @return A
         *    reference to this builder,
         *    after modification, to allow call chaining.
         */
        public Builder firstConsTimeOfLastBlock(final Timestamp value) {
            // Passing null clears the field, so built instances report
            // hasFirstConsTimeOfLastBlock() as false.
            this.firstConsTimeOfLastBlock = value;
            return this;
        }

        /**
         * Set the {@code firstConsTimeOfLastBlock} field in this builder to the value
         * built by the given {@link Timestamp.Builder}.
         *
         * <p>The {@link Timestamp} is built <b>at the time the method is called</b>;
         * later changes to the given builder do not affect this field.
         *
         * @param builder The builder used to create the value for the
         *    {@code firstConsTimeOfLastBlock} field in this builder.
         * @return A reference to this builder,
         *    after modification, to allow call chaining.
         */
        public Builder firstConsTimeOfLastBlock(final Timestamp.Builder builder) {
            // The given builder is built immediately and only its result is kept. A null builder
            // throws NullPointerException here.
            this.firstConsTimeOfLastBlock = builder.build();
            return this;
        }

        /**
         * Set the {@code blockHashes} field in this builder to the provided value.
         *
         * @param value The value of the {@code blockHashes} field in this builder.
         * @return A reference to this builder,
         *    after modification, to allow call chaining.
         */
        public Builder blockHashes(final Bytes value) {
            // The bytes are stored as one concatenated value. Nothing here checks that the length
            // is a whole number of hashes.
            this.blockHashes = value;
            return this;
        }
    }
}
