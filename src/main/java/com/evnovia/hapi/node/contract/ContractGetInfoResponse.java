package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.contract.codec.ContractGetInfoResponseJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractGetInfoResponseProtoCodec;
import com.evnovia.hapi.node.contract.schema.ContractGetInfoResponseSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Contains information about a smart contract instance.
 */
public record ContractGetInfoResponse(
    /**
     * The standard `ResponseHeader` for the response.
     */
    @Nullable ResponseHeader header,
    /**
     * The contract information.
     */
    @Nullable ContractInfo contractInfo,
    @Nullable List<UnknownField> $unknownFields
) {
    /**
     * {@link Codec} for parsing and writing the protobuf representation of {@link ContractGetInfoResponse}.
     */
    @NonNull
    public static final Codec<ContractGetInfoResponse> PROTOBUF = new ContractGetInfoResponseProtoCodec();

    /**
     * {@link JsonCodec} for parsing and writing the JSON representation of {@link ContractGetInfoResponse}.
     */
    @NonNull
    public static final JsonCodec<ContractGetInfoResponse> JSON = new ContractGetInfoResponseJsonCodec();

    /**
     * {@link ContractGetInfoResponse} default instance.
     */
    @NonNull
    public static final ContractGetInfoResponse DEFAULT = newBuilder().build();

    /**
     * Same as the canonical constructor, with no unknown fields.
     */
    public ContractGetInfoResponse(ResponseHeader header, ContractInfo contractInfo) {
        this(header, contractInfo, null);
    }

    /**
     * Gets the unknown fields from parsing this {@code ContractGetInfoResponse}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this {@code ContractGetInfoResponse} in protobuf format.
     */
    public int protobufSize() {
        int _size = 0;
        _size += ProtoWriterTools.sizeOfMessage(ContractGetInfoResponseSchema.HEADER, header, ResponseHeader.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ContractGetInfoResponseSchema.CONTRACT_INFO, contractInfo, ContractInfo.PROTOBUF);
        if ($unknownFields != null) {
            for (int i = 0; i < $unknownFields.size(); i++) {
                final UnknownField uf = $unknownFields.get(i);
                // each unknown field is written back as its tag varint followed by its bytes
                _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                _size += Math.toIntExact(uf.bytes().length());
            }
        }
        return _size;
    }

    /**
     * Create a new empty {@link Builder}.
     *
     * @return a new {@link Builder}.
     */
    @NonNull
    public static Builder newBuilder() {
        // Every call gives a new builder with header and contractInfo both null. DEFAULT comes
        // from such a builder, so both of its fields are absent.
        return new Builder();
    }

    /**
     * A boolean to indicate whether the {@link ContractGetInfoResponse} has a value for a header.
     */
    public boolean hasHeader() {
        // Null is the only marker of absence. Setting a field to null on the builder makes it
        // indistinguishable from never setting it.
        return header != null;
    }

    /**
     * The standard `ResponseHeader` for the response.
     *
     * @return the property value, or the given default value if one was not set.
     */
    @NonNull
    public ResponseHeader headerOrElse(@NonNull ResponseHeader defaultValue) {
        // When the header is null, the caller's fallback is handed back untouched. Passing a null
        // fallback returns null despite the NonNull annotation.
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
        // Either the header or a NullPointerException whose message names the field; null is never
        // returned.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * The standard `ResponseHeader` for the response.
     *
     * @param ifPresent consumer to execute if the property has a value.
     */
    public void ifHeader(@NonNull Consumer<ResponseHeader> ifPresent) {
        if (hasHeader()) {
            // Skipped entirely when no header is present, otherwise run exactly once.
            ifPresent.accept(header);
        }
    }

    /**
     * A boolean to indicate whether the {@link ContractGetInfoResponse} has a value for a contractInfo.
     */
    public boolean hasContractInfo() {
        return contractInfo != null;
    }

    /**
     * The contract information.
     *
     * @return the property value, or the given default value if one was not set.
     */
    @NonNull
    public ContractInfo contractInfoOrElse(@NonNull ContractInfo defaultValue) {
        // The fallback applies only when contractInfo is null; otherwise the stored instance is
        // returned.
        return hasContractInfo() ? contractInfo : defaultValue;
    }

    /**
     * The contract information.
     *
     * @return the property value, or throws if one was not set.
     * @throws NullPointerException if no value is present.
     */
    @NonNull
    public ContractInfo contractInfoOrThrow() {
        // Throws NullPointerException naming contractInfo when it is absent.
        return Objects.requireNonNull(contractInfo, "Field contractInfo is null");
    }

    /**
     * The contract information.
     *
     * @param ifPresent consumer to execute if the property has a value.
     */
    public void ifContractInfo(@NonNull Consumer<ContractInfo> ifPresent) {
        if (hasContractInfo()) {
            ifPresent.accept(contractInfo);
        }
    }

    /**
     * Return a {@link Builder} with current values of the {@link ContractGetInfoResponse}.
     *
     * @return {@link Builder}.
     */
    @NonNull
    public Builder copyBuilder() {
        // The copy starts from the same references. Changing the builder leaves this record as it
        // is.
        return new Builder(header, contractInfo);
    }

    /**
     * {@link ContractGetInfoResponse} Builder class.
     */
    public static final class Builder {
        /**
         * Nothing is required before build; both fields may stay null.
         */
        @Nullable private ResponseHeader header = null;
        @Nullable private ContractInfo contractInfo = null;

        /**
         * Create an empty builder.
         */
        public Builder() {}

        /**
         * Create a filled-in builder.
         */
        public Builder(@Nullable ResponseHeader header, @Nullable ContractInfo contractInfo) {
            this.header = header;
            this.contractInfo = contractInfo;
        }

        /**
         * Build method to create a new {@link ContractGetInfoResponse} instance.
         *
         * @return {@link ContractGetInfoResponse}
         */
        @NonNull
        public ContractGetInfoResponse build() {
            // A fresh record is made on every call, so later setter calls do not alter records
            // already built.
            return new ContractGetInfoResponse(header, contractInfo);
        }

        /**
         * A builder setter for method {@link ContractGetInfoResponse#headerOrElse(ResponseHeader)}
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
         * A builder setter for method {@link ContractGetInfoResponse#headerOrElse(ResponseHeader)}
         *
         * @param header {@link ResponseHeader.Builder}
         * @return the Builder
         */
        @NonNull
        public Builder header(ResponseHeader.Builder header) {
            // The builder is built here, taking a snapshot of its state. A null builder throws
            // NullPointerException. A plain null literal is ambiguous between the two header
            // overloads without a cast.
            this.header = header.build();
            return this;
        }

        /**
         * A builder setter for method {@link ContractGetInfoResponse#contractInfoOrElse(ContractInfo)}
         *
         * @param contractInfo {@link ContractInfo}
         * @return the Builder
         */
        @NonNull
        public Builder contractInfo(@Nullable ContractInfo contractInfo) {
            this.contractInfo = contractInfo;
            return this;
        }

        /**
         * A builder setter for method {@link ContractGetInfoResponse#contractInfoOrElse(ContractInfo)}
         *
         * @param contractInfo {@link ContractInfo.Builder}
         * @return the Builder
         */
        @NonNull
        public Builder contractInfo(ContractInfo.Builder contractInfo) {
            // The value is captured when this is called, not at build time, and a null builder
            // throws.
            this.contractInfo = contractInfo.build();
            return this;
        }
    }
}
