package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.contract.codec.ContractNonceInfoJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractNonceInfoProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A data-class describing a specific smart contract or contract and the nonce associated with it.
 */
public record ContractNonceInfo(
    @Nullable ContractID contractId,

    long nonce
) {
        
    /**
     * Protobuf codec for reading and writing a {@link ContractNonceInfo} object.
     */
    public static final Codec<ContractNonceInfo> PROTOBUF = new ContractNonceInfoProtoCodec();
    public static final JsonCodec<ContractNonceInfo> JSON = new ContractNonceInfoJsonCodec();

    /**
     * A {@link ContractNonceInfo} representing a default value, such as for the case of a missing field when parsing.
     * @return A {@link ContractNonceInfo} representing a default value
     */
    public static final ContractNonceInfo DEFAULT = ContractNonceInfo.newBuilder().build();
    /**
     * Presence means non-null. A record built without setting contractId reports false here.
     */
    public boolean hasContractId() {
        return contractId != null;
    }
    public ContractID contractIdOrElse(@NonNull final ContractID defaultValue) {
        return hasContractId() ? contractId : defaultValue;
    }
    /**
     * Throws NullPointerException, naming the field in the message, when contractId is absent.
     */
    @NonNull
    public ContractID contractIdOrThrow() {
        return Objects.requireNonNull(contractId, "Field contractId is null");
    }
    public void ifContractId(@NonNull final Consumer<ContractID> ifPresent) {
        if (hasContractId()) {
            ifPresent.accept(contractId);
        }
    }

    /**
     * Loads both current values into a new builder, so one field can be changed while the other is
     * kept.
     */
    public Builder copyBuilder() {
        return new Builder(
            contractId,
            nonce);
    }
    public static Builder newBuilder() {
        return new Builder();
    }
    
    /**
     * Builder class for a ContractNonceInfo record
     */
    public static final class Builder {
        private ContractID contractId = null;
        /**
         * A builder with no nonce set, and DEFAULT, both carry nonce 0.
         */
        private long nonce = 0L;

        /**
         * create an empty builder.
         */
        public Builder() {
        }

        /**
         * create a builder pre-loaded with values from the provided record
         */
        public Builder(
            ContractID contractId,
            long nonce) {
            this.contractId = contractId;
            this.nonce = nonce;
        }
        
        public ContractNonceInfo build() {
            return new ContractNonceInfo(
                contractId,
                nonce);
        }
        public Builder contractId(ContractID contractId) {
            this.contractId = contractId;
            return this;
        }

        /**
         * The nested builder is built at call time, so later changes to it are not seen here.
         */
        public Builder contractId(ContractID.Builder builder) {
            this.contractId = builder.build();
            return this;
        }
        public Builder nonce(long nonce) {
            this.nonce = nonce;
            return this;
        }
    }
    
}
