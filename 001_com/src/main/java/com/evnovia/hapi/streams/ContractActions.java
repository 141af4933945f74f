package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.ContractActionsJsonCodec;
import com.evnovia.hapi.streams.codec.ContractActionsProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A sidecar record holding a list of contract actions.
 *
 * @param contractActions A list of all contract actions performed during the execution of a
 * <ContractCall> or <ContractCreate> transaction, and any child
 * <ContractCall>s, <ContractCreate>s, and HTS precompile calls.
 */
public record ContractActions(@Nullable List<ContractAction> contractActions) {
    /**
     * Protobuf codec for reading and writing ContractActions.
     */
    public static final Codec<ContractActions> PROTOBUF = new ContractActionsProtoCodec();

    /**
     * JSON codec for reading and writing ContractActions.
     */
    public static final JsonCodec<ContractActions> JSON = new ContractActionsJsonCodec();

    /**
     * Constant of the default instance of ContractActions
     */
    public static final ContractActions DEFAULT = newBuilder().build();

    /**
     * Return true if the field value is set (has been assigned a value) and is not null
     *
     * @return true if this field is set.
     */
    public boolean hasContractActions() {
        // Only an explicit null gives false. The builder starts from an empty list, so
        // DEFAULT.hasContractActions() returns true with zero actions.
        return contractActions != null;
    }

    /**
     * Return the contractActions list if it is set; otherwise return the defaultValue
     *
     * @return value of the field or the defaultValue
     */
    public List<ContractAction> contractActionsOrElse(@NonNull final List<ContractAction> defaultValue) {
        // Returns the held list itself, not a copy. An empty list counts as set, so the default is
        // returned only when the field is null.
        return hasContractActions() ? contractActions : defaultValue;
    }

    /**
     * Return the contractActions list.
     * The value must be set or an exception will be thrown
     *
     * @return value of the field
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public List<ContractAction> contractActionsOrThrow() {
        return Objects.requireNonNull(contractActions, "Field contractActions is null");
    }

    /**
     * Perform an action if a value is present.
     *
     * @param ifPresent Consumer to be executed, if the value is present
     */
    public void ifContractActions(@NonNull Consumer<List<ContractAction>> ifPresent) {
        // Runs the consumer for an empty list as well; it is skipped only when the field is null.
        if (hasContractActions()) {
            ifPresent.accept(contractActions());
        }
    }

    /**
     * Gets a builder with all values initialized to match this object's state.
     *
     * @return A builder pre-populated with this object's values.
     */
    public Builder copyBuilder() {
        // The list reference is shared, not copied. If it is a mutable list, changes made through
        // either side are visible in both.
        return new Builder(contractActions);
    }

    /**
     * Gets a new builder.
     *
     * @return A builder prepared for use in configuring a new object.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The list of contract actions.
     *
     * @return the contract_actions
     */
    @Nullable
    public List<ContractAction> contractActions() {
        return contractActions;
    }

    /**
     * Fluent style builder for creating instances of a ContractActions. This
     * is a mutable object, and thread safety requires safe publication.
     */
    public static final class Builder {
        /**
         * Starting from an empty list rather than null means a freshly built instance reports the
         * field as set.
         */
        private List<ContractAction> contractActions = Collections.emptyList();

        /**
         * Direct use of this constructor is not recommended, but use may be instead
         * through {@link ContractActions#newBuilder()} or
         * {@link ContractActions#copyBuilder()}.
         */
        public Builder() {}

        /**
         * Stores the list as given with no copy or null check. Passing null yields an instance
         * whose hasContractActions() is false.
         */
        public Builder(final List<ContractAction> contractActions) {
            this.contractActions = contractActions;
        }

        /**
         * Build a ContractActions object from the current state of this builder. The
         * builder should not be changed any further once the result is built,
         * unless a copy is created and modified.
         *
         * @return a created object built with the former builder properties.
         */
        public ContractActions build() {
            return new ContractActions(contractActions);
        }

        /**
         * Constructs this type from the specified parameters.
         *
         * @param contractActions A list of contract action records
         * @return This builder instance, for chaining.
         */
        @NonNull
        public Builder contractActions(@Nullable final List<ContractAction> contractActions) {
            this.contractActions = contractActions;
            return this;
        }

        /**
         * Constructs this list of contract actions from the specified values.
         *
         * @param contractActions A list of contract action records
         * @return This builder instance, for chaining.
         */
        @NonNull
        public Builder contractActions(@Nullable final ContractAction... contractActions) {
            // List.of gives an unmodifiable list. A null array or any null element throws
            // NullPointerException, and calling with no arguments gives an empty list.
            this.contractActions = List.of(contractActions);
            return this;
        }
    }
}
