package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.contract.codec.ContractCallTransactionBodyJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractCallTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Call a function of a smart contract.
 */
public record ContractCallTransactionBody(
        /**
         * The contract to call
         */
        @Nullable com.evnovia.hapi.node.base.ContractID contractID,
        /**
         * The gas for the call
         */
        long gas,
        /**
         * The amount sent with the function call
         */
        long amount,
        /**
         * The function parameter data
         */
        com.evnovia.pbj.runtime.io.buffer.Bytes functionParameters
) {
    /** Protobuf codec for this message */
    public static final Codec<ContractCallTransactionBody> PROTOBUF = new ContractCallTransactionBodyProtoCodec();

    /** JSON codec for this message */
    public static final JsonCodec<ContractCallTransactionBody> JSON = new ContractCallTransactionBodyJsonCodec();

    /**
     * Default instance for this message. The same default can also be obtained
     * by calling {@link #newBuilder()} and immediately building the result without
     * changing any field values.
     */
    public static final ContractCallTransactionBody DEFAULT = newBuilder().build();

    /**
     * Convenience method for checking if the optional contractID field is set.
     *
     * @return true if the {@code contractID} field is set
     */
    public boolean hasContractID() {
        // contractID is the only field with a has method. The two longs cannot be null, and
        // functionParameters has no presence check here.
        return contractID != null;
    }

    /**
     * Convenience method for getting the The contract to call.
     *
     * @param defaultValue if the field is null, this will be returned.
     * @return the field if set, otherwise {@code defaultValue}
     */
    public @NonNull com.evnovia.hapi.node.base.ContractID contractIDOrElse(@NonNull final com.evnovia.hapi.node.base.ContractID defaultValue) {
        // defaultValue is returned as passed and is used only when contractID is null.
        return hasContractID() ? contractID : defaultValue;
    }

    /**
     * Convenience method for getting the The contract to call.
     *
     * @return the field if set, otherwise an exception is thrown
     * @throws NullPointerException if the field was null
     */
    public @NonNull com.evnovia.hapi.node.base.ContractID contractIDOrThrow() {
        // DEFAULT has no contractID, so this throws for it.
        return Objects.requireNonNull(contractID, "Field contractID is null");
    }

    /**
     * Convenience method for the The contract to call. This method is a functional sibling to the
     * {@link #contractIDOrThrow()} that checks whether the instance
     * has the field set and if so, then invokes the supplied in-line function.
     *
     * @param ifPresent the function to invoke with the field value if it is set
     */
    public void ifContractID(@NonNull final Consumer<com.evnovia.hapi.node.base.ContractID> ifPresent) {
        if (hasContractID()) ifPresent.accept(contractID);
    }

    /**
     * A utility method to create a builder initialized with the values
     * of this record.
     *
     * @return builder
     */
    public Builder copyBuilder() {
        // The builder starts from this record's four values, and later builder calls do not change
        // this record.
        return new Builder(contractID, gas, amount, functionParameters);
    }

    /**
     * A utility method to create a builder to build new instances of this Protoc buffer message type
     *
     * @return builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A Builder to build instances of Protoc buffer message type
     */
    public final static class Builder {
        /**
         * These starting values are what DEFAULT holds: no contract, gas and amount 0, and empty
         * parameter bytes.
         */
        private com.evnovia.hapi.node.base.ContractID contractID = null;
        private long gas = 0L;
        private long amount = 0L;
        private com.evnovia.pbj.runtime.io.buffer.Bytes functionParameters = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;

        /** Create a new instance of this Builder */
        public Builder() {}

        /**
         * Create a new instance of this Builder from fields of ContractCallTransactionBody record
         */
        public Builder(final com.evnovia.hapi.node.base.ContractID contractID, final long gas, final long amount, final com.evnovia.pbj.runtime.io.buffer.Bytes functionParameters) {
            // Arguments are stored without checks, so a null functionParameters reaches the built
            // record as null.
            this.contractID = contractID;
            this.gas = gas;
            this.amount = amount;
            this.functionParameters = functionParameters;
        }

        /** Build a new instance of the ContractCallTransactionBody record */
        public ContractCallTransactionBody build() {
            // Each call makes a new record, so the builder can be changed and built again.
            return new ContractCallTransactionBody(contractID, gas, amount, functionParameters);
        }

        /**
         * Setter for the contract to call.
         * @param contractID field value
         * @return builder for chaining.
         */
        public Builder contractID(final com.evnovia.hapi.node.base.ContractID contractID) {
            this.contractID = contractID;
            return this;
        }

        /**
         * Setter for the contract to call.
         * @param builder builder of the field value
         * @return builder for chaining.
         * @throws NullPointerException if {@code builder} is {@code null}
         */
        public Builder contractID(@NonNull final com.evnovia.hapi.node.base.ContractID.Builder builder) {
            // The nested builder is built once, at this call. A null builder throws before
            // contractID changes.
            this.contractID = builder.build();
            return this;
        }

        /**
         * Setter for the gas for the call.
         * @param gas field value
         * @return builder for chaining.
         */
        public Builder gas(final long gas) {
            // No range check is made, so a negative gas is stored as given.
            this.gas = gas;
            return this;
        }

        /**
         * Setter for the amount sent with the function call.
         * @param amount field value
         * @return builder for chaining.
         */
        public Builder amount(final long amount) {
            // Like gas, the amount is stored without any sign or range check.
            this.amount = amount;
            return this;
        }

        /**
         * Setter for the The function parameter data.
         * @param functionParameters field value
         * @return builder for chaining.
         */
        public Builder functionParameters(final com.evnovia.pbj.runtime.io.buffer.Bytes functionParameters) {
            // A null argument replaces the Bytes.EMPTY default with null.
            this.functionParameters = functionParameters;
            return this;
        }
    }
}
