package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.streams.codec.ContractStateChangeJsonCodec;
import com.evnovia.hapi.streams.codec.ContractStateChangeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Represents a contract with state changes during a transaction
 * @param contractId ID of the contract associated with the changes
 * @param storageChanges a list of changes to account storage made during the transaction
 */
public record ContractStateChange(@Nullable ContractID contractId, @Nullable List<StorageChange> storageChanges) {
    /**
     * The protobuf codec for {@link ContractStateChange}.
     */
    public static final Codec<ContractStateChange> PROTOBUF = new ContractStateChangeProtoCodec();
    /**
     * The json codec for {@link ContractStateChange}.
     */
    public static final JsonCodec<ContractStateChange> JSON = new ContractStateChangeJsonCodec();

    /**
     * The default instance of {@link ContractStateChange}.
     */
    public static final ContractStateChange DEFAULT = ContractStateChange.newBuilder().build();

    /**
     * Check if the field {@link #contractId} is set
     */
    public boolean hasContractId() {
        // A null contractId means unset. The builder leaves it null by default, so DEFAULT reports
        // false here.
        return this.contractId != null;
    }

    /**
     * Get the value for field {@link #contractId} or the given {@code defaultValue} if not set
     */
    public ContractID contractIdOrElse(@NonNull final ContractID defaultValue) {
        // The fallback is returned only when contractId is null. Nothing here checks that
        // defaultValue itself is non-null.
        return hasContractId() ? this.contractId : defaultValue;
    }

    /**
     * Get the value for field {@link #contractId} or throw a {@link NullPointerException} if not set
     */
    @NonNull
    public ContractID contractIdOrThrow() {
        // Use this only where a missing contractId is an error. It throws NullPointerException
        // with this message when the field is null.
        return Objects.requireNonNull(this.contractId, "Field contractId is null");
    }

    /**
     * Invoke {@code ifPresent} with the value of the field {@link #contractId} if it is present
     */
    public void ifContractId(@NonNull final Consumer<ContractID> ifPresent) {
        if (hasContractId()) {
            ifPresent.accept(this.contractId);
        }
    }

    /**
     * Check if the field {@link #storageChanges} is set
     */
    public boolean hasStorageChanges() {
        // Only null counts as unset. Builders start with an empty list, so DEFAULT and any
        // builder-made instance report true unless null was set explicitly.
        return this.storageChanges != null;
    }

    /**
     * Get the value for field {@link #storageChanges} or the given {@code defaultValue} if not set
     */
    public List<StorageChange> storageChangesOrElse(
            @NonNull final List<StorageChange> defaultValue) {
        // An empty list counts as set and is returned as is. defaultValue is used only when the
        // field is null.
        return hasStorageChanges() ? this.storageChanges : defaultValue;
    }

    /**
     * Get the value for field {@link #storageChanges} or throw a {@link NullPointerException} if not set
     */
    @NonNull
    public List<StorageChange> storageChangesOrThrow() {
        return Objects.requireNonNull(this.storageChanges, "Field storageChanges is null");
    }

    /**
     * Invoke {@code ifPresent} with the value of the field {@link #storageChanges} if it is present
     */
    public void ifStorageChanges(
            @NonNull final Consumer<List<StorageChange>> ifPresent) {
        if (hasStorageChanges()) {
            ifPresent.accept(this.storageChanges);
        }
    }

    /**
     * Create a new builder initialized with the values in this record.
     */
    public ContractStateChange.Builder copyBuilder() {
        // The builder gets the same references, not copies of them. A mutable list therefore stays
        // shared between this record and the builder.
        return new ContractStateChange.Builder(
            this.contractId,
            this.storageChanges
        );
    }

    /**
     * Create a new builder.
     */
    public static ContractStateChange.Builder newBuilder() {
        return new ContractStateChange.Builder();
    }

    @Nullable
    public ContractID contractId() {
        return contractId;
    }

    @Nullable
    public List<StorageChange> storageChanges() {
        return storageChanges;
    }

    /**
     * A builder for {@link ContractStateChange}.
     */
    public static final class Builder {
        /**
         * Starts unset, so hasContractId() is false for a fresh build.
         */
        private ContractID contractId = null;
        /**
         * Starts as an empty immutable list, not null, so hasStorageChanges() is true by default.
         */
        private List<StorageChange> storageChanges = Collections.emptyList();

        public Builder() {
        }

        /**
         * Takes both values as given, null included, so copyBuilder() keeps an unset field unset
         * instead of replacing it with the empty default.
         */
        public Builder(
                ContractID contractId, List<StorageChange> storageChanges) {
            this.contractId = contractId;
            this.storageChanges = storageChanges;
        }

        /**
         * Build a {@link ContractStateChange} using the fields set on this builder.
         *
         * @return The new {@link ContractStateChange} instance
         */
        public ContractStateChange build() {
            // Fields pass straight into the record. A mutable list given to the builder stays
            // shared with the built record.
            return new ContractStateChange(
                this.contractId,
                this.storageChanges            );
        }

        /**
         * The ID of the contract that was changed.
         *
         * @param contractId the new value for the field
         * @return a reference to this Builder
         */
        public Builder contractId(final ContractID contractId) {
            this.contractId = contractId;
            return this;
        }

        /**
         * The ID of the contract that was changed.
         *
         * @param builder a builder for the new value of the field
         * @return a reference to this Builder
         */
        public Builder contractId(final ContractID.Builder builder) {
            // The nested builder is built at once. Later changes to that builder do not reach this
            // field.
            this.contractId = builder.build();
            return this;
        }

        /**
         * The storage changes made to the contract.
         *
         * @param storageChanges the new value for the field
         * @return a reference to this Builder
         */
        public Builder storageChanges(final List<StorageChange> storageChanges) {
            // Passing null marks the field unset. That is the only way to get hasStorageChanges()
            // false from a builder.
            this.storageChanges = storageChanges;
            return this;
        }

        /**
         * The storage changes made to the contract.
         *
         * @param storageChanges the new value for the field
         * @return a reference to this Builder
         */
        public Builder storageChanges(final StorageChange... storageChanges) {
            // List.of yields an unmodifiable list and throws NullPointerException for a null array
            // or any null element. No arguments gives an empty list, which still counts as set.
            this.storageChanges = List.of(storageChanges);
            return this;
        }
    }
}
