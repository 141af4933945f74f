package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.codec.ContractCallLocalQueryJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractCallLocalQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A query for calling a smart contract function without modifying state.
 */
public record ContractCallLocalQuery(
        /**
         * A standard query header. First field.
         */
        @Nullable QueryHeader header,
        /**
         * The contract ID to call
         */
        @Nullable ContractID contractID,
        /**
         * The gas to supply with the function call
         */
        long gas,
        /**
         * The function parameter data
         */
        Bytes functionParameters,
        /**
         * An upper bound on the number of bytes in the result of the function call
         */
        long maxResultSize,
        /**
         * The account sending the query
         */
        @Nullable AccountID senderId
) {
    /** Protobuf codec for this message */
    public static final Codec<ContractCallLocalQuery> PROTOBUF = new ContractCallLocalQueryProtoCodec();

    /** JSON codec for this message */
    public static final JsonCodec<ContractCallLocalQuery> JSON = new ContractCallLocalQueryJsonCodec();

    /** Default instance for this message, equal to a freshly built empty builder */
    public static final ContractCallLocalQuery DEFAULT = newBuilder().build();

    /**
     * Convenience method for checking if the optional header field is set.
     *
     * @return true if the {@code header} field is set
     */
    public boolean hasHeader() {
        // Only the message-typed fields header, contractID and senderId have has methods. The long
        // fields cannot be null, so 0 is all an unset gas or maxResultSize can hold.
        return header != null;
    }

    /**
     * Convenience method for getting the standard query header.
     *
     * @param defaultValue if the field is null, this will be returned.
     * @return the field if set, otherwise {@code defaultValue}
     */
    public @NonNull QueryHeader headerOrElse(@NonNull final QueryHeader defaultValue) {
        // The default value is returned as passed and is not checked here. It is ignored whenever
        // header is set.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Convenience method for getting the standard query header.
     *
     * @return the field if set, otherwise an exception is thrown
     * @throws NullPointerException if the field was null
     */
    public @NonNull QueryHeader headerOrThrow() {
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Convenience method for the standard query header. This method is a functional sibling to the
     * {@link #headerOrThrow()} that checks whether the instance
     * has the field set and if so, then invokes the supplied in-line function.
     *
     * @param ifPresent the function to invoke with the field value if it is set
     */
    public void ifHeader(@NonNull final Consumer<QueryHeader> ifPresent) {
        // When header is null the consumer is not called and nothing else happens.
        if (hasHeader()) ifPresent.accept(header);
    }

    /**
     * Convenience method for checking if the optional contractID field is set.
     *
     * @return true if the {@code contractID} field is set
     */
    public boolean hasContractID() {
        return contractID != null;
    }

    /**
     * Convenience method for getting the The contract ID to call
     *
     * @param defaultValue if the field is null, this will be returned.
     * @return the field if set, otherwise {@code defaultValue}
     */
    public @NonNull ContractID contractIDOrElse(@NonNull final ContractID defaultValue) {
        return hasContractID() ? contractID : defaultValue;
    }

    /**
     * Convenience method for getting the The contract ID to call
     *
     * @return the field if set, otherwise an exception is thrown
     * @throws NullPointerException if the field was null
     */
    public @NonNull ContractID contractIDOrThrow() {
        return Objects.requireNonNull(contractID, "Field contractID is null");
    }

    /**
     * Convenience method for the The contract ID to call. This method is a functional sibling to the
     * {@link #contractIDOrThrow()} that checks whether the instance
     * has the field set and if so, then invokes the supplied in-line function.
     *
     * @param ifPresent the function to invoke with the field value if it is set
     */
    public void ifContractID(@NonNull final Consumer<ContractID> ifPresent) {
        if (hasContractID()) ifPresent.accept(contractID);
    }

    /**
     * Convenience method for checking if the optional senderId field is set.
     *
     * @return true if the {@code senderId} field is set
     */
    public boolean hasSenderId() {
        return senderId != null;
    }

    /**
     * Convenience method for getting the The account sending the query
     *
     * @param defaultValue if the field is null, this will be returned.
     * @return the field if set, otherwise {@code defaultValue}
     */
    public @NonNull AccountID senderIdOrElse(@NonNull final AccountID defaultValue) {
        return hasSenderId() ? senderId : defaultValue;
    }

    /**
     * Convenience method for getting the The account sending the query
     *
     * @return the field if set, otherwise an exception is thrown
     * @throws NullPointerException if the field was null
     */
    public @NonNull AccountID senderIdOrThrow() {
        return Objects.requireNonNull(senderId, "Field senderId is null");
    }

    /**
     * Convenience method for the The account sending the query. This method is a functional sibling to the
     * {@link #senderIdOrThrow()} that checks whether the instance
     * has the field set and if so, then invokes the supplied in-line function.
     *
     * @param ifPresent the function to invoke with the field value if it is set
     */
    public void ifSenderId(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasSenderId()) ifPresent.accept(senderId);
    }

    /**
     * A utility method to create a builder initialized with the values
     * of this record.
     *
     * @return builder
     */
    public Builder copyBuilder() {
        // The builder starts from this record's current values. Building from it makes a new
        // record and leaves this one unchanged.
        return new Builder(header, contractID, gas, functionParameters, maxResultSize, senderId);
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
         * These initial values define DEFAULT: the three message fields null, both longs 0 and
         * functionParameters Bytes.EMPTY.
         */
        private QueryHeader header = null;
        private ContractID contractID = null;
        private long gas = 0L;
        /**
         * Starting from Bytes.EMPTY rather than null means a freshly built query has empty
         * parameter data instead of a null field.
         */
        private Bytes functionParameters = Bytes.EMPTY;
        private long maxResultSize = 0L;
        private AccountID senderId = null;

        /** Create a new instance of this Builder */
        public Builder() {}

        /**
         * Create a new instance of this Builder from fields of ContractCallLocalQuery record
         */
        public Builder(final QueryHeader header, final ContractID contractID, final long gas, final Bytes functionParameters, final long maxResultSize, final AccountID senderId) {
            // No argument is checked. A null here, including a null functionParameters, goes into
            // the built record as is.
            this.header = header;
            this.contractID = contractID;
            this.gas = gas;
            this.functionParameters = functionParameters;
            this.maxResultSize = maxResultSize;
            this.senderId = senderId;
        }

        /** Build a new instance of the ContractCallLocalQuery record */
        public ContractCallLocalQuery build() {
            // build may be called more than once. Each call makes a new record from the fields as
            // they stand at that moment, and the builder stays usable.
            return new ContractCallLocalQuery(header, contractID, gas, functionParameters, maxResultSize, senderId);
        }

        /**
         * Setter for the standard query header.
         * @param header field value
         * @return builder for chaining.
         */
        public Builder header(final QueryHeader header) {
            this.header = header;
            return this;
        }

        /**
         * Setter for the standard query header.
         * @param builder builder of the field value
         * @return builder for chaining.
         * @throws NullPointerException if {@code builder} is {@code null}
         */
        public Builder header(@NonNull final QueryHeader.Builder builder) {
            // The nested builder is built once, at this call. Passing null throws before header
            // changes.
            this.header = builder.build();
            return this;
        }

        /**
         * Setter for the contract ID to call.
         * @param contractID field value
         * @return builder for chaining.
         */
        public Builder contractID(final ContractID contractID) {
            // Passing null clears a contract ID set earlier, so hasContractID on the built record
            // returns false.
            this.contractID = contractID;
            return this;
        }

        /**
         * Setter for the contract ID to call.
         * @param builder builder of the field value
         * @return builder for chaining.
         * @throws NullPointerException if {@code builder} is {@code null}
         */
        public Builder contractID(@NonNull final ContractID.Builder builder) {
            this.contractID = builder.build();
            return this;
        }

        /**
         * Setter for the The gas to supply with the function call
         * @param gas field value
         * @return builder for chaining.
         */
        public Builder gas(final long gas) {
            // No range check is made, so a negative gas is stored as given.
            this.gas = gas;
            return this;
        }

        /**
         * Setter for the The function parameter data
         * @param functionParameters field value
         * @return builder for chaining.
         */
        public Builder functionParameters(final Bytes functionParameters) {
            // A null argument replaces the Bytes.EMPTY default with null.
            this.functionParameters = functionParameters;
            return this;
        }

        /**
         * Setter for the An upper bound on the number of bytes in the result of the function call
         * @param maxResultSize field value
         * @return builder for chaining.
         */
        public Builder maxResultSize(final long maxResultSize) {
            // Stored without validation; nothing here compares it with the size of any result.
            this.maxResultSize = maxResultSize;
            return this;
        }

        /**
         * Setter for the The account sending the query.
         * @param senderId field value
         * @return builder for chaining.
         */
        public Builder senderId(final AccountID senderId) {
            // Passing null clears a sender set earlier.
            this.senderId = senderId;
            return this;
        }

        /**
         * Setter for the account sending the query.
         * @param builder builder of the field value.
         * @return builder for chaining.
         * @throws NullPointerException if {@code builder} is {@code null}
         */
        public Builder senderId(@NonNull final AccountID.Builder builder) {
            this.senderId = builder.build();
            return this;
        }
    }
}
