package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.ContractStateChangesJsonCodec;
import com.evnovia.hapi.streams.codec.ContractStateChangesProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * State changes per contract during smart contract execution.
 * @param contractStateChanges the state changes, one entry per changed contract
 */
public record ContractStateChanges(@Nullable List<ContractStateChange> contractStateChanges) {
    /**
     * The protobuf codec for {@link ContractStateChanges}.
     */
    public static final Codec<ContractStateChanges> PROTOBUF = new ContractStateChangesProtoCodec();
    /**
     * The json codec for {@link ContractStateChanges}.
     */
    public static final JsonCodec<ContractStateChanges> JSON = new ContractStateChangesJsonCodec();

    /**
     * The default instance of {@link ContractStateChanges}.
     */
    public static final ContractStateChanges DEFAULT = ContractStateChanges.newBuilder().build();

    /**
     * Check if the field {@link #contractStateChanges} is set
     */
    public boolean hasContractStateChanges() {
        // Only null is unset. The builder default is an empty list, so DEFAULT reports true here.
        return this.contractStateChanges != null;
    }

    /**
     * Get the value for field {@link #contractStateChanges} or the given {@code defaultValue} if not set
     */
    public List<ContractStateChange> contractStateChangesOrElse(
            @NonNull final List<ContractStateChange> defaultValue) {
        // An empty list counts as set. defaultValue is returned only for null.
        return hasContractStateChanges() ? this.contractStateChanges : defaultValue;
    }

    /**
     * Get the value for field {@link #contractStateChanges} or throw a {@link NullPointerException} if not set
     */
    @NonNull
    public List<ContractStateChange> contractStateChangesOrThrow() {
        return Objects.requireNonNull(this.contractStateChanges, "Field contractStateChanges is null");
    }

    /**
     * Invoke {@code ifPresent} with the value of the field {@link #contractStateChanges} if it is present
     */
    public void ifContractStateChanges(
            @NonNull final Consumer<List<ContractStateChange>> ifPresent) {
        if (hasContractStateChanges()) {
            ifPresent.accept(this.contractStateChanges);
        }
    }

    /**
     * Create a new builder initialized with the values in this record.
     */
    public ContractStateChanges.Builder copyBuilder() {
        // Passes the list reference through, so the builder and this record share it.
        return new ContractStateChanges.Builder(
            this.contractStateChanges
        );
    }

    /**
     * Create a new builder.
     */
    public static ContractStateChanges.Builder newBuilder() {
        return new ContractStateChanges.Builder();
    }

    @Nullable
    public List<ContractStateChange> contractStateChanges() {
        return contractStateChanges;
    }

    /**
     * A builder for {@link ContractStateChanges}.
     */
    public static final class Builder {
        /**
         * Starts as an empty immutable list rather than null.
         */
        private List<ContractStateChange> contractStateChanges = Collections.emptyList();

        public Builder() {
        }

        public Builder(
                List<ContractStateChange> contractStateChanges) {
            // Accepts null, which keeps an unset field unset when the builder comes from
            // copyBuilder().
            this.contractStateChanges = contractStateChanges;
        }

        /**
         * Build a {@link ContractStateChanges} using the fields set on this builder.
         *
         * @return The new {@link ContractStateChanges} instance
         */
        public ContractStateChanges build() {
            // The list reference is stored unchanged in the new record.
            return new ContractStateChanges(
                this.contractStateChanges            );
        }

        /**
         * The state changes, one entry per changed contract.
         *
         * @param contractStateChanges the new value for the field
         * @return a reference to this Builder
         */
        public Builder contractStateChanges(final List<ContractStateChange> contractStateChanges) {
            // Null here makes hasContractStateChanges() false on the built record.
            this.contractStateChanges = contractStateChanges;
            return this;
        }

        /**
         * The state changes, one entry per changed contract.
         *
         * @param contractStateChanges the new value for the field
         * @return a reference to this Builder
         */
        public Builder contractStateChanges(final ContractStateChange... contractStateChanges) {
            // List.of rejects a null array or null elements with NullPointerException and returns
            // an unmodifiable list. An empty call still counts as set.
            this.contractStateChanges = List.of(contractStateChanges);
            return this;
        }
    }
}
