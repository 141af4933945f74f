package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.contract.codec.ContractCallLocalResponseJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractCallLocalResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Response when requesting information about the result of calling a smart contract function locally.<br/>
 * This message carries both the response header and the result of the contract call.
 */
public record ContractCallLocalResponse(
        /**
         * The response header for this response
         */
        @Nullable ResponseHeader header,
        /**
         * The result returned by the called function
         */
        @Nullable ContractFunctionResult functionResult
) {
    /** Protobuf codec for this message */
    public static final Codec<ContractCallLocalResponse> PROTOBUF = new ContractCallLocalResponseProtoCodec();

    /** JSON codec for this message */
    public static final JsonCodec<ContractCallLocalResponse> JSON = new ContractCallLocalResponseJsonCodec();

    /** Default instance for this message, equal to a freshly built empty builder */
    public static final ContractCallLocalResponse DEFAULT = newBuilder().build();

    /**
     * Convenience method for checking if the optional header field is set.
     *
     * @return true if the {@code header} field is set
     */
    public boolean hasHeader() {
        // Both fields are message types with no default object, so DEFAULT answers false here and
        // in hasFunctionResult.
        return header != null;
    }

    /**
     * Convenience method for getting the The response header for this response.
     *
     * @param defaultValue if the field is null, this will be returned.
     * @return the field if set, otherwise {@code defaultValue}
     */
    public @NonNull ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) {
        // The default value is returned as passed, unchecked, and is ignored whenever header is
        // set.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Convenience method for getting the The response header for this response.
     *
     * @return the field if set, otherwise an exception is thrown
     * @throws NullPointerException if the field was null
     */
    public @NonNull ResponseHeader headerOrThrow() {
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Convenience method for the The response header for this response. This method is a functional sibling to the
     * {@link #headerOrThrow()} that checks whether the instance
     * has the field set and if so, then invokes the supplied in-line function.
     *
     * @param ifPresent the function to invoke with the field value if it is set
     */
    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {
        // Nothing happens when header is null; otherwise the consumer runs exactly once.
        if (hasHeader()) ifPresent.accept(header);
    }

    /**
     * Convenience method for checking if the optional functionResult field is set.
     *
     * @return true if the {@code functionResult} field is set
     */
    public boolean hasFunctionResult() {
        return functionResult != null;
    }

    /**
     * Convenience method for getting the The result returned by the called function.
     *
     * @param defaultValue if the field is null, this will be returned.
     * @return the field if set, otherwise {@code defaultValue}
     */
    public @NonNull ContractFunctionResult functionResultOrElse(@NonNull final ContractFunctionResult defaultValue) {
        // As with headerOrElse, defaultValue is used only when functionResult is null.
        return hasFunctionResult() ? functionResult : defaultValue;
    }

    /**
     * Convenience method for getting the The result returned by the called function.
     *
     * @return the field if set, otherwise an exception is thrown
     * @throws NullPointerException if the field was null
     */
    public @NonNull ContractFunctionResult functionResultOrThrow() {
        // Throws for DEFAULT and for any response built without a result; the message names the
        // field.
        return Objects.requireNonNull(functionResult, "Field functionResult is null");
    }

    /**
     * Convenience method for the The result returned by the called function. This method is a functional sibling to the
     * {@link #functionResultOrThrow()} that checks whether the instance
     * has the field set and if so, then invokes the supplied in-line function.
     *
     * @param ifPresent the function to invoke with the field value if it is set
     */
    public void ifFunctionResult(@NonNull final Consumer<ContractFunctionResult> ifPresent) {
        if (hasFunctionResult()) ifPresent.accept(functionResult);
    }

    /**
     * A utility method to create a builder initialized with the values
     * of this record.
     *
     * @return builder
     */
    public Builder copyBuilder() {
        // The builder starts from this record's two values, and later builder calls do not change
        // this record.
        return new Builder(header, functionResult);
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
         * Both start as null, which is what DEFAULT holds.
         */
        private ResponseHeader header = null;
        private ContractFunctionResult functionResult = null;

        /** Create a new instance of this Builder */
        public Builder() {}

        /**
         * Create a new instance of this Builder from fields of ContractCallLocalResponse record
         */
        public Builder(final ResponseHeader header, final ContractFunctionResult functionResult) {
            this.header = header;
            this.functionResult = functionResult;
        }

        /** Build a new instance of the ContractCallLocalResponse record */
        public ContractCallLocalResponse build() {
            // Each call makes a new record from the current field values, and the builder stays
            // usable afterwards.
            return new ContractCallLocalResponse(header, functionResult);
        }

        /**
         * Setter for the The response header for this response.
         * @param header field value.
         * @return builder for chaining.
         */
        public Builder header(final ResponseHeader header) {
            // Passing null clears a header set earlier.
            this.header = header;
            return this;
        }

        /**
         * Setter for the The response header for this response.
         * @param builder builder of the field value.
         * @return builder for chaining.
         * @throws NullPointerException if {@code builder} is {@code null}
         */
        public Builder header(@NonNull final ResponseHeader.Builder builder) {
            // The nested builder is built at this call. A null builder throws before header
            // changes.
            this.header = builder.build();
            return this;
        }

        /**
         * Setter for the The result returned by the called function.
         * @param functionResult field value.
         * @return builder for chaining.
         */
        public Builder functionResult(final ContractFunctionResult functionResult) {
            this.functionResult = functionResult;
            return this;
        }

        /**
         * Setter for the result returned by the called function.
         * @param builder builder of the field value.
         * @return builder for chaining.
         * @throws NullPointerException if {@code builder} is {@code null}
         */
        public Builder functionResult(@NonNull final ContractFunctionResult.Builder builder) {
            // As in the header overload, the nested builder is built once here, and a null builder
            // leaves functionResult unchanged.
            this.functionResult = builder.build();
            return this;
        }
    }
}
