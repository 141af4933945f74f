package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.codec.ContractGetRecordsQueryJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractGetRecordsQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Deprecated.
 * Gets the records for a smart contract instance.
 */
@Deprecated
public record ContractGetRecordsQuery(
    /**
     * A standard `QueryHeader` message.
     */
    @Nullable QueryHeader header,
    /**
     * The smart contract instance to retrieve records for.
     */
    @Nullable ContractID contractID
) {
    /**
     * {@link Codec} for parsing and writing the protobuf representation of {@link ContractGetRecordsQuery}.
     */
    @NonNull
    public static final Codec<ContractGetRecordsQuery> PROTOBUF = new ContractGetRecordsQueryProtoCodec();

    /**
     * {@link JsonCodec} for parsing and writing the JSON representation of {@link ContractGetRecordsQuery}.
     */
    @NonNull
    public static final JsonCodec<ContractGetRecordsQuery> JSON = new ContractGetRecordsQueryJsonCodec();

    /**
     * {@link ContractGetRecordsQuery} default instance.
     */
    @NonNull
    public static final ContractGetRecordsQuery DEFAULT = newBuilder().build();

    /**
     * Create a new empty {@link Builder}.
     *
     * @return a new {@link Builder}.
     */
    @NonNull
    public static Builder newBuilder() {
        // A new builder per call with header and contractID null. DEFAULT is built this way, so
        // neither field is present on it.
        return new Builder();
    }

    /**
     * A boolean to indicate whether the {@link ContractGetRecordsQuery} has a value for a header.
     */
    public boolean hasHeader() {
        // Absence is represented only by null; clearing a field via the builder looks the same as
        // never setting it.
        return header != null;
    }

    /**
     * A standard `QueryHeader` message.
     *
     * @return the property value, or the given default value if one was not set.
     */
    @NonNull
    public QueryHeader headerOrElse(@NonNull QueryHeader defaultValue) {
        // The default is passed back as given when the header is null. A null default therefore
        // leads to a null result.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * A standard `QueryHeader` message.
     *
     * @return the property value, or throws if one was not set.
     * @throws NullPointerException if no value is present.
     */
    @NonNull
    public QueryHeader headerOrThrow() {
        // Guarantees a non-null header or throws NullPointerException with the field name in the
        // message.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * A standard `QueryHeader` message.
     *
     * @param ifPresent consumer to execute if the property has a value.
     */
    public void ifHeader(@NonNull Consumer<QueryHeader> ifPresent) {
        if (hasHeader()) {
            // Runs the consumer once when a header exists and does nothing otherwise.
            ifPresent.accept(header);
        }
    }

    /**
     * A boolean to indicate whether the {@link ContractGetRecordsQuery} has a value for a contractID.
     */
    public boolean hasContractID() {
        return contractID != null;
    }

    /**
     * The smart contract instance to retrieve records for.
     *
     * @return the property value, or the given default value if one was not set.
     */
    @NonNull
    public ContractID contractIDOrElse(@NonNull ContractID defaultValue) {
        // Only a null contractID selects the default value.
        return hasContractID() ? contractID : defaultValue;
    }

    /**
     * The smart contract instance to retrieve records for.
     *
     * @return the property value, or throws if one was not set.
     * @throws NullPointerException if no value is present.
     */
    @NonNull
    public ContractID contractIDOrThrow() {
        // Throws NullPointerException naming contractID when it is null.
        return Objects.requireNonNull(contractID, "Field contractID is null");
    }

    /**
     * The smart contract instance to retrieve records for.
     *
     * @param ifPresent consumer to execute if the property has a value.
     */
    public void ifContractID(@NonNull Consumer<ContractID> ifPresent) {
        if (hasContractID()) {
            ifPresent.accept(contractID);
        }
    }

    /**
     * Return a {@link Builder} with current values of the {@link ContractGetRecordsQuery}.
     *
     * @return {@link Builder}.
     */
    @NonNull
    public Builder copyBuilder() {
        // The builder is seeded with this record's references. Edits to it do not change this
        // record.
        return new Builder(header, contractID);
    }

    /**
     * {@link ContractGetRecordsQuery} Builder class.
     */
    public static final class Builder {
        /**
         * Both fields begin null and may be left that way when building.
         */
        @Nullable private QueryHeader header = null;
        @Nullable private ContractID contractID = null;

        /**
         * Create an empty builder.
         */
        public Builder() {}

        /**
         * Create a filled-in builder.
         */
        public Builder(@Nullable QueryHeader header, @Nullable ContractID contractID) {
            this.header = header;
            this.contractID = contractID;
        }

        /**
         * Build method to create a new {@link ContractGetRecordsQuery} instance.
         *
         * @return {@link ContractGetRecordsQuery}
         */
        @NonNull
        public ContractGetRecordsQuery build() {
            // Returns a new record each time, so the builder stays usable and earlier results are
            // unaffected.
            return new ContractGetRecordsQuery(header, contractID);
        }

        /**
         * A builder setter for method {@link ContractGetRecordsQuery#headerOrElse(QueryHeader)}
         *
         * @param header {@link QueryHeader}
         * @return the Builder
         */
        @NonNull
        public Builder header(@Nullable QueryHeader header) {
            this.header = header;
            return this;
        }

        /**
         * A builder setter for method {@link ContractGetRecordsQuery#headerOrElse(QueryHeader)}
         *
         * @param header {@link QueryHeader.Builder}
         * @return the Builder
         */
        @NonNull
        public Builder header(QueryHeader.Builder header) {
            // Builds the given builder immediately, so later edits to it are not seen here. A null
            // builder throws NullPointerException. A bare null literal is ambiguous between the
            // header overloads and needs a cast.
            this.header = header.build();
            return this;
        }

        /**
         * A builder setter for method {@link ContractGetRecordsQuery#contractIDOrElse(ContractID)}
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
         * A builder setter for method {@link ContractGetRecordsQuery#contractIDOrElse(ContractID)}
         *
         * @param contractID {@link ContractID.Builder}
         * @return the Builder
         */
        @NonNull
        public Builder contractID(ContractID.Builder contractID) {
            // The contractID is fixed at this call. A null builder throws NullPointerException.
            this.contractID = contractID.build();
            return this;
        }
    }
}
