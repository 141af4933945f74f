package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.streams.codec.ContractBytecodeJsonCodec;
import com.evnovia.hapi.streams.codec.ContractBytecodeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A sidecar record holding the bytecode of a contract.
 *
 * @param contractId The contract id of the exported record
 * @param initcode The bytecode at initialization time, if known
 * @param runtimeBytecode The bytecode at runtime
 */
public record ContractBytecode(@Nullable ContractID contractId, @NonNull Bytes initcode, @NonNull Bytes runtimeBytecode) {
    /**
     * Protobuf codec for reading and writing ContractBytecode.
     */
    public static final Codec<ContractBytecode> PROTOBUF = new ContractBytecodeProtoCodec();

    /**
     * JSON codec for reading and writing ContractBytecode.
     */
    public static final JsonCodec<ContractBytecode> JSON = new ContractBytecodeJsonCodec();

    /**
     * default instance of ContractBytecode
     */
    public static final ContractBytecode DEFAULT = newBuilder().build();

    /**
     * Return true if the field value is set (has been assigned a value) and is not null
     *
     * @return true if this field is set.
     */
    public boolean hasContractId() {
        // Only contractId can be unset. The two byte fields start as Bytes.EMPTY in the builder,
        // so DEFAULT has no contract id but empty bytecode.
        return contractId != null;
    }

    /**
     * Return the contractId of this record if that value is set or a default value.
     *
     * @return ContractID containing the value of this field or the default value if unset.
     */
    public ContractID contractIdOrElse(@NonNull final ContractID defaultValue) {
        // The default is returned only when contractId is null.
        return hasContractId() ? contractId : defaultValue;
    }

    /**
     * Return the contractId of this record if the field is set
     * The value must be set or an exception will be thrown
     *
     * @return the ContractID containing the value of this field
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public ContractID contractIdOrThrow() {
        return Objects.requireNonNull(contractId, "Field contractId is null");
    }

    /**
     * Perform an action if a value is present.
     *
     * @param ifPresent Consumer to be executed, if the value is present
     */
    public void ifContractId(@NonNull Consumer<ContractID> ifPresent) {
        if (hasContractId()) {
            ifPresent.accept(contractId());
        }
    }

    /**
     * Gets a builder with all values initialized to match this object's state.
     *
     * @return A builder pre-populated with this object's values.
     */
    public Builder copyBuilder() {
        // The builder receives the same references, and its setters replace fields, so changing
        // the builder does not alter this record.
        return new Builder(contractId, initcode, runtimeBytecode);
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
     * The contract ID.
     *
     * @return the contract_id
     */
    @Nullable
    public ContractID contractId() {
        return contractId;
    }

    /**
     * Fluent style builder for creating instances of a ContractBytecode. This
     * is a mutable object, and thread safety requires safe publication.
     */
    public static final class Builder {
        /**
         * Null here means unset, and it makes DEFAULT.hasContractId() return false. The byte
         * fields instead default to empty rather than null.
         */
        private ContractID contractId = null;
        private Bytes initcode = Bytes.EMPTY;
        private Bytes runtimeBytecode = Bytes.EMPTY;

        /**
         * Direct use of this constructor is not recommended, but use may be instead
         * through {@link ContractBytecode#newBuilder()} or
         * {@link ContractBytecode#copyBuilder()}.
         */
        public Builder() {}

        /**
         * Values are stored as given, without checks.
         */
        public Builder(final ContractID contractId, final Bytes initcode, final Bytes runtimeBytecode) {
            this.contractId = contractId;
            this.initcode = initcode;
            this.runtimeBytecode = runtimeBytecode;
        }

        /**
         * Build a ContractBytecode object from the current state of this builder. The
         * builder should not be changed any further once the result is built,
         * unless a copy is created and modified.
         *
         * @return a created object built with the former builder properties.
         */
        public ContractBytecode build() {
            return new ContractBytecode(contractId, initcode, runtimeBytecode);
        }

        /**
         * Constructs this type from the specified parameters.
         *
         * @param contractId The contract id of the exported record.
         * @return This builder instance, for chaining.
         */
        @NonNull
        public Builder contractId(@Nullable final ContractID contractId) {
            this.contractId = contractId;
            return this;
        }

        /**
         * Constructs this type from the specified parameters.
         *
         * @param builder A container for the contract id of the exported record.
         * @return This builder instance, for chaining.
         */
        @NonNull
        public Builder contractId(@Nullable final ContractID.Builder builder) {
            // The builder is built immediately, so later changes to it are not seen. A null
            // builder throws NullPointerException here.
            this.contractId = builder.build();
            return this;
        }

        /**
         * Constructs this type from the specified parameters.
         *
         * @param initcode The bytecode at initialization time, if known.
         * @return This builder instance, for chaining.
         */
        @NonNull
        public Builder initcode(@Nullable final Bytes initcode) {
            // Stored as given. Passing null replaces the Bytes.EMPTY default with null.
            this.initcode = initcode;
            return this;
        }

        /**
         * Constructs this type from the specified parameters.
         *
         * @param runtimeBytecode The bytecode at runtime.
         * @return This builder instance, for chaining.
         */
        @NonNull
        public Builder runtimeBytecode(@Nullable final Bytes runtimeBytecode) {
            this.runtimeBytecode = runtimeBytecode;
            return this;
        }
    }
}
