package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.contract.codec.ContractGetRecordsResponseJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractGetRecordsResponseProtoCodec;
import com.evnovia.hapi.node.transaction.TransactionRecord;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Deprecated.
 * Contains the records for a smart contract instance.
 */
@Deprecated
public record ContractGetRecordsResponse(
    /**
     * The standard `ResponseHeader` for the response.
     */
    @Nullable ResponseHeader header,
    /**
     * The smart contract to which these records apply.
     */
    @Nullable ContractID contractID,
    /**
     * The transaction records for the smart contract.
     */
    @Nullable List<TransactionRecord> records
) {
    /**
     * {@link Codec} for parsing and writing the protobuf representation of {@link ContractGetRecordsResponse}.
     */
    @NonNull
    public static final Codec<ContractGetRecordsResponse> PROTOBUF = new ContractGetRecordsResponseProtoCodec();

    /**
     * {@link JsonCodec} for parsing and writing the JSON representation of {@link ContractGetRecordsResponse}.
     */
    @NonNull
    public static final JsonCodec<ContractGetRecordsResponse> JSON = new ContractGetRecordsResponseJsonCodec();

    /**
     * {@link ContractGetRecordsResponse} default instance.
     */
    @NonNull
    public static final ContractGetRecordsResponse DEFAULT = newBuilder().build();

    /**
     * Create a new empty {@link Builder}.
     *
     * @return a new {@link Builder}.
     */
    @NonNull
    public static Builder newBuilder() {
        // Returns a new builder whose header and contractID are null but whose records list starts
        // empty, not null.
        return new Builder();
    }

    /**
     * A boolean to indicate whether the {@link ContractGetRecordsResponse} has a value for a header.
     */
    public boolean hasHeader() {
        // Null alone signals absence; there is no separate presence flag.
        return header != null;
    }

    /**
     * The standard `ResponseHeader` for the response.
     *
     * @return the property value, or the given default value if one was not set.
     */
    @NonNull
    public ResponseHeader headerOrElse(@NonNull ResponseHeader defaultValue) {
        // A null header returns the fallback unchanged, even if that fallback is itself null.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * The standard `ResponseHeader` for the response.
     *
     * @return the property value, or throws if one was not set.
     * @throws NullPointerException if no value is present.
     */
    @NonNull
    public ResponseHeader headerOrThrow() {
        // Throws NullPointerException naming the field rather than returning null.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * The standard `ResponseHeader` for the response.
     *
     * @param ifPresent consumer to execute if the property has a value.
     */
    public void ifHeader(@NonNull Consumer<ResponseHeader> ifPresent) {
        if (hasHeader()) {
            // The consumer is called only when a header is set.
            ifPresent.accept(header);
        }
    }

    /**
     * A boolean to indicate whether the {@link ContractGetRecordsResponse} has a value for a contractID.
     */
    public boolean hasContractID() {
        return contractID != null;
    }

    /**
     * The smart contract to which these records apply.
     *
     * @return the property value, or the given default value if one was not set.
     */
    @NonNull
    public ContractID contractIDOrElse(@NonNull ContractID defaultValue) {
        // The default is chosen only for a null contractID.
        return hasContractID() ? contractID : defaultValue;
    }

    /**
     * The smart contract to which these records apply.
     *
     * @return the property value, or throws if one was not set.
     * @throws NullPointerException if no value is present.
     */
    @NonNull
    public ContractID contractIDOrThrow() {
        // An absent contractID throws NullPointerException with the field name.
        return Objects.requireNonNull(contractID, "Field contractID is null");
    }

    /**
     * The smart contract to which these records apply.
     *
     * @param ifPresent consumer to execute if the property has a value.
     */
    public void ifContractID(@NonNull Consumer<ContractID> ifPresent) {
        if (hasContractID()) {
            // Not called at all when contractID is null.
            ifPresent.accept(contractID);
        }
    }

    /**
     * A boolean to indicate whether the {@link ContractGetRecordsResponse} has a value for a records.
     */
    public boolean hasRecords() {
        // Absent means null, while an empty list counts as present. Because the builder default is
        // an empty list, DEFAULT and a fresh build both report true here.
        return records != null;
    }

    /**
     * The transaction records for the smart contract.
     *
     * @return the property value, or the given default value if one was not set.
     */
    @NonNull
    public List<TransactionRecord> recordsOrElse(@NonNull List<TransactionRecord> defaultValue) {
        // The stored list is returned as is, without copying. The fallback is used only for null,
        // never for an empty list.
        return hasRecords() ? records : defaultValue;
    }

    /**
     * The transaction records for the smart contract.
     *
     * @return the property value, or throws if one was not set.
     * @throws NullPointerException if no value is present.
     */
    @NonNull
    public List<TransactionRecord> recordsOrThrow() {
        // Throws only for null; an empty list is returned normally.
        return Objects.requireNonNull(records, "Field records is null");
    }

    /**
     * The transaction records for the smart contract.
     *
     * @param ifPresent consumer to execute if the property has a value.
     */
    public void ifRecords(@NonNull Consumer<List<TransactionRecord>> ifPresent) {
        if (hasRecords()) {
            // An empty list still counts as present, so the consumer runs with it.
            ifPresent.accept(records);
        }
    }

    /**
     * Return a {@link Builder} with current values of the {@link ContractGetRecordsResponse}.
     *
     * @return {@link Builder}.
     */
    @NonNull
    public Builder copyBuilder() {
        // Records are passed through unchanged, including null. A copy therefore keeps an absent
        // list absent instead of falling back to the builder's empty default.
        return new Builder(header, contractID, records);
    }

    /**
     * {@link ContractGetRecordsResponse} Builder class.
     */
    public static final class Builder {
        /**
         * Header and contractID start null, but records does not.
         */
        @Nullable private ResponseHeader header = null;
        @Nullable private ContractID contractID = null;
        /**
         * This empty default makes newBuilder().build() and DEFAULT carry a present, zero-length
         * list. Only an explicit null makes records absent.
         */
        @Nullable private List<TransactionRecord> records = Collections.emptyList();

        /**
         * Create an empty builder.
         */
        public Builder() {}

        /**
         * Create a filled-in builder.
         */
        public Builder(
            @Nullable ResponseHeader header,
            @Nullable ContractID contractID,
            @Nullable List<TransactionRecord> records
        ) {
            this.header = header;
            this.contractID = contractID;
            // A null argument overrides the empty-list default, so the built record reports no
            // records.
            this.records = records;
        }

        /**
         * Build method to create a new {@link ContractGetRecordsResponse} instance.
         *
         * @return {@link ContractGetRecordsResponse}
         */
        @NonNull
        public ContractGetRecordsResponse build() {
            // The same list reference goes into every record built from this builder until records
            // is set again.
            return new ContractGetRecordsResponse(header, contractID, records);
        }

        /**
         * A builder setter for method {@link ContractGetRecordsResponse#headerOrElse(ResponseHeader)}
         *
         * @param header {@link ResponseHeader}
         * @return the Builder
         */
        @NonNull
        public Builder header(@Nullable ResponseHeader header) {
            this.header = header;
            return this;
        }

        /**
         * A builder setter for method {@link ContractGetRecordsResponse#headerOrElse(ResponseHeader)}
         *
         * @param header {@link ResponseHeader.Builder}
         * @return the Builder
         */
        @NonNull
        public Builder header(ResponseHeader.Builder header) {
            // The given builder is built at once, and its later changes are not picked up. A null
            // builder throws NullPointerException. A bare null literal is ambiguous between the
            // header overloads without a cast.
            this.header = header.build();
            return this;
        }

        /**
         * A builder setter for method {@link ContractGetRecordsResponse#contractIDOrElse(ContractID)}
         *
         * @param contractID {@link ContractID}
         * @return the Builder
         */
        @NonNull
        public Builder contractID(@Nullable ContractID contractID) {
            this.contractID = contractID;
            return this;
        }

        /**
         * A builder setter for method {@link ContractGetRecordsResponse#contractIDOrElse(ContractID)}
         *
         * @param contractID {@link ContractID.Builder}
         * @return the Builder
         */
        @NonNull
        public Builder contractID(ContractID.Builder contractID) {
            // The contractID is captured now, and a null builder throws NullPointerException.
            this.contractID = contractID.build();
            return this;
        }

        /**
         * A builder setter for method {@link ContractGetRecordsResponse#recordsOrElse(List)}
         *
         * @param records {@link List} of {@link TransactionRecord}
         * @return the Builder
         */
        @NonNull
        public Builder records(@Nullable List<TransactionRecord> records) {
            // The caller's list is stored by reference, so later changes to it show in records
            // built afterwards. Passing null marks records absent.
            this.records = records;
            return this;
        }

        /**
         * A builder setter for method {@link ContractGetRecordsResponse#recordsOrElse(List)}
         *
         * @param value List of {@link TransactionRecord}
         * @return the Builder
         */
        @NonNull
        public Builder records(TransactionRecord... value) {
            // List.of makes an unmodifiable list and throws NullPointerException for a null array
            // or any null element. With no arguments it yields an empty list, which still counts
            // as present.
            this.records = List.of(value);
            return this;
        }
    }
}
