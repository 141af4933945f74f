package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.codec.ContractGetInfoQueryJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractGetInfoQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Gets information about a smart contract instance.
 */
public record ContractGetInfoQuery(
    /**
     * A standard `QueryHeader` message.
     */
    @Nullable QueryHeader header,
    /**
     * The smart contract instance for which information is requested.
     */
    @Nullable ContractID contractID
) {
    /**
     * {@link Codec} for parsing and writing the protobuf representation of {@link ContractGetInfoQuery}.
     */
    @NonNull
    public static final Codec<ContractGetInfoQuery> PROTOBUF = new ContractGetInfoQueryProtoCodec();

    /**
     * {@link JsonCodec} for parsing and writing the JSON representation of {@link ContractGetInfoQuery}.
     */
    @NonNull
    public static final JsonCodec<ContractGetInfoQuery> JSON = new ContractGetInfoQueryJsonCodec();

    /**
     * {@link ContractGetInfoQuery} default instance.
     */
    @NonNull
    public static final ContractGetInfoQuery DEFAULT = newBuilder().build();

    /**
     * Create a new empty {@link Builder}.
     *
     * @return a new {@link Builder}.
     */
    @NonNull
    public static Builder newBuilder() {
        // Each call returns a fresh builder with both fields null, so builders are never shared
        // between callers. DEFAULT is built from one, so it has no header and no contractID.
        return new Builder();
    }

    /**
     * A boolean to indicate whether the {@link ContractGetInfoQuery} has a value for a header.
     */
    public boolean hasHeader() {
        // Presence is tested only by null. A field cleared to null through the builder reads the
        // same as one that was never set.
        return header != null;
    }

    /**
     * A standard `QueryHeader` message.
     *
     * @return the property value, or the given default value if one was not set.
     */
    @NonNull
    public QueryHeader headerOrElse(@NonNull QueryHeader defaultValue) {
        // The fallback is returned exactly as given when the header is null. A null fallback
        // therefore yields null in spite of the annotation.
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
        // This never returns null. An absent header throws NullPointerException naming the field.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * A standard `QueryHeader` message.
     *
     * @param ifPresent consumer to execute if the property has a value.
     */
    public void ifHeader(@NonNull Consumer<QueryHeader> ifPresent) {
        if (hasHeader()) {
            // The consumer runs at most once, and not at all when the header is absent.
            ifPresent.accept(header);
        }
    }

    /**
     * A boolean to indicate whether the {@link ContractGetInfoQuery} has a value for a contractID.
     */
    public boolean hasContractID() {
        return contractID != null;
    }

    /**
     * The smart contract instance for which information is requested.
     *
     * @return the property value, or the given default value if one was not set.
     */
    @NonNull
    public ContractID contractIDOrElse(@NonNull ContractID defaultValue) {
        return hasContractID() ? contractID : defaultValue;
    }

    /**
     * The smart contract instance for which information is requested.
     *
     * @return the property value, or throws if one was not set.
     * @throws NullPointerException if no value is present.
     */
    @NonNull
    public ContractID contractIDOrThrow() {
        return Objects.requireNonNull(contractID, "Field contractID is null");
    }

    /**
     * The smart contract instance for which information is requested.
     *
     * @param ifPresent consumer to execute if the property has a value.
     */
    public void ifContractID(@NonNull Consumer<ContractID> ifPresent) {
        if (hasContractID()) {
            ifPresent.accept(contractID);
        }
    }

    /**
     * Return a {@link Builder} with current values of the {@link ContractGetInfoQuery}.
     *
     * @return {@link Builder}.
     */
    @NonNull
    public Builder copyBuilder() {
        // The new builder holds the same references, so setters on it never change this record.
        return new Builder(header, contractID);
    }

    /**
     * {@link ContractGetInfoQuery} Builder class.
     */
    public static final class Builder {
        /**
         * Both fields start null, matching DEFAULT, and build may be called while either is still
         * unset.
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
         * Build method to create a new {@link ContractGetInfoQuery} instance.
         *
         * @return {@link ContractGetInfoQuery}
         */
        @NonNull
        public ContractGetInfoQuery build() {
            // Each call makes a new record from the current values. The builder can be reused
            // after build, and records built earlier keep their fields.
            return new ContractGetInfoQuery(header, contractID);
        }

        /**
         * A builder setter for method {@link ContractGetInfoQuery#headerOrElse(QueryHeader)}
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
         * A builder setter for method {@link ContractGetInfoQuery#headerOrElse(QueryHeader)}
         *
         * @param header {@link QueryHeader.Builder}
         * @return the Builder
         */
        @NonNull
        public Builder header(QueryHeader.Builder header) {
            // The given builder is built at once, so later changes to it do not reach this one. A
            // null argument throws NullPointerException. A bare null literal matches both header
            // overloads and needs a cast to compile.
            this.header = header.build();
            return this;
        }

        /**
         * A builder setter for method {@link ContractGetInfoQuery#contractIDOrElse(ContractID)}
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
         * A builder setter for method {@link ContractGetInfoQuery#contractIDOrElse(ContractID)}
         *
         * @param contractID {@link ContractID.Builder}
         * @return the Builder
         */
        @NonNull
        public Builder contractID(ContractID.Builder contractID) {
            // As with the builder form of header, the value is fixed at this call and a null
            // builder throws.
            this.contractID = contractID.build();
            return this;
        }
    }
}
