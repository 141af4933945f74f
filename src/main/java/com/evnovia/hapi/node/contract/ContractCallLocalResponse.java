package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.contract.codec.ContractCallLocalResponseJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractCallLocalResponseProtoCodec;
import com.evnovia.hapi.node.contract.schema.ContractCallLocalResponseSchema;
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
 * Response to a ContractCallLocalQuery.
 */
public final class ContractCallLocalResponse {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<ContractCallLocalResponse> PROTOBUF = new ContractCallLocalResponseProtoCodec();

    /**
     * JSON codec for reading and writing in protobuf JSON format.
     */
    public static final JsonCodec<ContractCallLocalResponse> JSON = new ContractCallLocalResponseJsonCodec();

    /**
     * A default instance with all fields set to their default values.
     */
    public static final ContractCallLocalResponse DEFAULT = newBuilder().build();

    /**
     * Standard response from a query.
     */
    @Nullable
    private final ResponseHeader header;
    /**
     * The result returned by a call to a smart contract function.
     */
    @Nullable
    private final ContractFunctionResult functionResult;

    // Cache of the hash code for the message
    private int $hashCode = -1;

    // Cache of the protobuf encoded size of this object, so that we don't have to compute that every time
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new ContractCallLocalResponse object.
     *
     * @param header Standard response from a query.
     * @param functionResult The result returned by a call to a smart contract function.
     */
    public ContractCallLocalResponse(final ResponseHeader header, final ContractFunctionResult functionResult) {
        this(header, functionResult, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public ContractCallLocalResponse(final ResponseHeader header, final ContractFunctionResult functionResult, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Both fields may be null. A null field counts as absent for hasHeader and
        // hasFunctionResult.
        this.header = header;
        this.functionResult = functionResult;
    }

    /**
     * Standard response from a query.
     * @return value of {@code header} property, possibly {@code null}
     */
    public ResponseHeader header() {
        return header;
    }

    /**
     * The result returned by a call to a smart contract function.
     * @return value of {@code functionResult} property, possibly {@code null}
     */
    public ContractFunctionResult functionResult() {
        return functionResult;
    }

    /**
     * Gets the unknown fields from parsing this {@code ContractCallLocalResponse}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Return the number of bytes required to write this object to the wire protobuf format. The value is
     * computed once and then cached.
     * @return size in bytes of the protobuf encoded form of this object.
     */
    public int protobufSize() {
        // If we have a valid cached value, then return it
        if ($protobufEncodedSize == -1) {
            // The cache is not synchronized, but the fields are final, so racing threads store the
            // same size. An encoded size is not negative, so -1 can only mean "not yet computed".
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(
                    ContractCallLocalResponseSchema.HEADER, header, ResponseHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(
                    ContractCallLocalResponseSchema.FUNCTION_RESULT, functionResult, ContractFunctionResult.PROTOBUF);

            // Cache the result and return it
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Compute and return the hash code.
     *
     * @return The hash code for this object.
     */
    @Override
    public int hashCode() {
        // If we have a previously computed hash code, then we must have cached hash code.
        // Return it.
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to its value in DEFAULT adds nothing, so with both fields null result
            // stays 1 and the hash matches DEFAULT's. DEFAULT is read here, so this must not run
            // before DEFAULT is assigned during class initialization.
            if (header != null && !header.equals(DEFAULT.header)) {
                result = 31 * result + header.hashCode();
            }
            if (functionResult != null && !functionResult.equals(DEFAULT.functionResult)) {
                result = 31 * result + functionResult.hashCode();
            }

            // Alternating shift-add and shift-xor rounds spread each input bit across the word
            // before the cast keeps the low 32 bits. For result 1, the first two steps give
            // 1073741825 and then 1073741833.
            long hashCode = (long) result;
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            // If the mixed value happens to be -1, it looks the same as "not computed" and is
            // recomputed on every call, with the same answer each time.
            this.$hashCode = (int) hashCode;
        }
        return this.$hashCode;
    }

    /**
     * Standard equals - compares every field, recursively, to determine if they are equal or not.
     *
     * @param that The object to compare to.
     * @return true if these objects are equal
     */
    @Override
    public boolean equals(final Object that) {
        // Comparing classes rather than using instanceof keeps equals symmetric. The class is
        // final, so no subclass can match.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }

        final ContractCallLocalResponse thatObj = (ContractCallLocalResponse) that;
        if (this.header == null) {
            if (thatObj.header != null) {
                return false;
            }
        } else {
            if (!this.header.equals(thatObj.header)) {
                return false;
            }
        }
        // The last field's comparison is returned directly instead of falling through.
        if (this.functionResult == null) {
            return thatObj.functionResult == null;
        } else {
            return this.functionResult.equals(thatObj.functionResult);
        }
    }

    /**
     * Convert this object to a String representation, suitable for display.
     *
     * @return A String representing the contents of this object.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ContractCallLocalResponse[");
        sb.append("header=").append(header).append(", ");
        sb.append("functionResult=").append(functionResult).append("]");

        return sb.toString();
    }

    /**
     * Standard response from a query.
     * @return true if the {@code header} field is set (is not null)
     */
    public boolean hasHeader() {
        return header != null;
    }

    /**
     * Standard response from a query.
     * @return value of {@code header} property or the default value if not set
     */
    public ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) {
        // When header is absent, the given default is returned as is, without a null check.
        return hasHeader() ? this.header : defaultValue;
    }

    /**
     * Standard response from a query.
     * @return value of {@code header} property, or throw if not set
     * @throws NullPointerException if {@link #hasHeader()} is false
     */
    @NonNull
    public ResponseHeader headerOrThrow() {
        // Throws NullPointerException with this message when header is absent, rather than
        // returning null.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Standard response from a query.
     * @param ifPresent a Consumer to invoke with the value of {@code header} if present
     */
    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {
        if (hasHeader()) {
            ifPresent.accept(this.header);
        }
    }

    /**
     * The result returned by a call to a smart contract function.
     * @return true if the {@code functionResult} field is set (is not null)
     */
    public boolean hasFunctionResult() {
        return functionResult != null;
    }

    /**
     * The result returned by a call to a smart contract function.
     * @return value of {@code functionResult} property or the default value if not set
     */
    public ContractFunctionResult functionResultOrElse(@NonNull final ContractFunctionResult defaultValue) {
        // When functionResult is absent, the given default is returned as is, without a null
        // check.
        return hasFunctionResult() ? this.functionResult : defaultValue;
    }

    /**
     * The result returned by a call to a smart contract function.
     * @return value of {@code functionResult} property, or throw if not set
     * @throws NullPointerException if {@link #hasFunctionResult()} is false
     */
    @NonNull
    public ContractFunctionResult functionResultOrThrow() {
        return Objects.requireNonNull(functionResult, "Field functionResult is null");
    }

    /**
     * The result returned by a call to a smart contract function.
     * @param ifPresent a Consumer to invoke with the value of {@code functionResult} if present
     */
    public void ifFunctionResult(@NonNull final Consumer<ContractFunctionResult> ifPresent) {
        // The consumer is not called at all when functionResult is absent.
        if (hasFunctionResult()) {
            ifPresent.accept(this.functionResult);
        }
    }

    /**
     * Convenience method to return a Builder with all fields copied from this object.
     * <p>
     * This can be used to "edit" a copy of this item, though because the fields are immutable,
     * you will receive a new copy when you call {@link Builder#build()}.
     *
     * @return A Builder object with all fields set to match this object.
     */
    public Builder copyBuilder() {
        // The builder starts with the same field references. This object stays unchanged whatever
        // the builder is later set to.
        return new Builder(header, functionResult);
    }

    /**
     * Convenience method to create a builder for this object.
     *
     * @return A Builder object with all fields default or null.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder class for building instances of ContractCallLocalResponse.
     */
    public static final class Builder {
        /**
         * These null initial values are exactly what DEFAULT holds, since DEFAULT is
         * newBuilder().build().
         */
        @Nullable
        private ResponseHeader header = null;
        @Nullable
        private ContractFunctionResult functionResult = null;

        /**
         * Create a new empty Builder.
         */
        public Builder() {}

        /**
         * Create a new Builder that is pre-populated with the supplied values.
         *
         * @param header Standard response from a query.
         * @param functionResult The result returned by a call to a smart contract function.
         */
        public Builder(final ResponseHeader header, final ContractFunctionResult functionResult) {
            this.header = header;
            this.functionResult = functionResult;
        }

        /**
         * Construct a new ContractCallLocalResponse from this Builder.
         *
         * @return a new ContractCallLocalResponse object.
         */
        public ContractCallLocalResponse build() {
            // Each call creates a new instance, so changing the builder afterwards leaves earlier
            // results untouched.
            return new ContractCallLocalResponse(header, functionResult);
        }

        /**
         * Standard response from a query.
         *
         * @param header the new header
         * @return this builder
         */
        public Builder header(@Nullable final ResponseHeader header) {
            this.header = header;
            return this;
        }

        /**
         * Standard response from a query.
         *
         * @param builder the builder for ResponseHeader of the new header
         * @return this builder
         */
        public Builder header(ResponseHeader.Builder builder) {
            // The nested builder is built now, so later changes to it do not reach this field. A
            // null builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }

        /**
         * The result returned by a call to a smart contract function.
         *
         * @param functionResult the new functionResult
         * @return this builder
         */
        public Builder functionResult(@Nullable final ContractFunctionResult functionResult) {
            this.functionResult = functionResult;
            return this;
        }

        /**
         * The result returned by a call to a smart contract function.
         *
         * @param builder the builder for ContractFunctionResult of the new functionResult
         * @return this builder
         */
        public Builder functionResult(ContractFunctionResult.Builder builder) {
            // The nested builder is built now, so later changes to it do not reach this field. A
            // null builder throws NullPointerException.
            this.functionResult = builder.build();
            return this;
        }
    }
}
