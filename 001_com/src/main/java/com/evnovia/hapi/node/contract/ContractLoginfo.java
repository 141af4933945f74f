package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.contract.codec.ContractLoginfoJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractLoginfoProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A data-class describing information from the execution of a smart contract in the Evnovia network.<br/>
 * Each `ContractLoginfo` provides some information about the execution of the contract code.<br/>
 * The primary use of this information is to provide information regarding events emitted by a smart contract
 * execution.
 */
public record ContractLoginfo(
    /**
     * An optional contract identifier.
     */
    @Nullable ContractID contractID,

    /**
     * Bloom filter information.
     */
    Bytes bloom,

    /**
     * A list of contract events emitted in the TransactionRecord.<br/>
     * This list of zero or more events contains information about events emitted by the contract
     * or contract in the transaction record.
     */
    List<Bytes> topic,

    /**
     * Data passed in the event being defined by the contract or contract.<br/>
     * This is an arbitrary binary blob, whose meaning is defined by the contract emitting it.
     */
    Bytes data
) {
        
    /**
     * Protobuf codec for reading and writing a {@link ContractLoginfo} object.
     */
    public static final Codec<ContractLoginfo> PROTOBUF = new ContractLoginfoProtoCodec();
    /**
     * JSON codec for reading and writing a ContractLoginfo object, paired with PROTOBUF above.
     */
    public static final JsonCodec<ContractLoginfo> JSON = new ContractLoginfoJsonCodec();

    /**
     * A {@link ContractLoginfo} representing a default value, such as for the case of a missing field when parsing.
     * @return A {@link ContractLoginfo} representing a default value
     */
    public static final ContractLoginfo DEFAULT = ContractLoginfo.newBuilder().build();
    /**
     * Only contractID can be absent. The builder defaults bloom, topic and data to empty values
     * rather than null, which is why they have no has-methods.
     */
    public boolean hasContractID() {
        return contractID != null;
    }
    public ContractID contractIDOrElse(@NonNull final ContractID defaultValue) {
        return hasContractID() ? contractID : defaultValue;
    }
    @NonNull
    public ContractID contractIDOrThrow() {
        return Objects.requireNonNull(contractID, "Field contractID is null");
    }
    public void ifContractID(@NonNull final Consumer<ContractID> ifPresent) {
        if (hasContractID()) {
            ifPresent.accept(contractID);
        }
    }

    /**
     * The new builder shares the topic list and the Bytes references held by this record.
     */
    public Builder copyBuilder() {
        return new Builder(
            contractID,
            bloom,
            topic,
            data);
    }
    public static Builder newBuilder() {
        return new Builder();
    }
    
    /**
     * Builder class for a ContractLoginfo record
     */
    public static final class Builder {
        private ContractID contractID = null;
        /**
         * DEFAULT therefore carries no bloom bytes, no topics and no data.
         */
        private Bytes bloom = Bytes.EMPTY;
        private List<Bytes> topic = Collections.emptyList();
        private Bytes data = Bytes.EMPTY;

        /**
         * create an empty builder.
         */
        public Builder() {
        }

        /**
         * create a builder pre-loaded with values from the provided record
         */
        public Builder(
            ContractID contractID,
            Bytes bloom,
            List<Bytes> topic,
            Bytes data) {
            this.contractID = contractID;
            this.bloom = bloom;
            this.topic = topic;
            this.data = data;
        }
        
        public ContractLoginfo build() {
            return new ContractLoginfo(
                contractID,
                bloom,
                topic,
                data);
        }
        public Builder contractID(ContractID contractID) {
            this.contractID = contractID;
            return this;
        }

        public Builder contractID(ContractID.Builder builder) {
            this.contractID = builder.build();
            return this;
        }
        public Builder bloom(Bytes bloom) {
            this.bloom = bloom;
            return this;
        }
        /**
         * The list is kept by reference, so later changes to it show through in the built record.
         */
        public Builder topic(List<Bytes> topic) {
            this.topic = topic;
            return this;
        }

        /**
         * List.of makes an unmodifiable list and rejects a null topic with NullPointerException.
         * Calling with no arguments leaves an empty topic list.
         */
        public Builder topic(Bytes... values) {
            this.topic = List.of(values);
            return this;
        }
        public Builder data(Bytes data) {
            this.data = data;
            return this;
        }
    }
    
}
