package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.codec.ContractCallLocalQueryJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractCallLocalQueryProtoCodec;
import com.evnovia.hapi.node.contract.schema.ContractCallLocalQuerySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Query to call a function of a smart contract.
 */
public final class ContractCallLocalQuery {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<ContractCallLocalQuery> PROTOBUF = new ContractCallLocalQueryProtoCodec();

    /**
     * JSON codec for reading and writing in protobuf JSON format.
     */
    public static final JsonCodec<ContractCallLocalQuery> JSON = new ContractCallLocalQueryJsonCodec();

    /**
     * A default instance with all fields set to their default values.
     */
    public static final ContractCallLocalQuery DEFAULT = newBuilder().build();

    /**
     * Standard information sent with every query operation.
     */
    @Nullable
    private final QueryHeader header;
    /**
     * The contract ID for which to call a function.
     */
    @Nullable
    private final ContractID contractID;
    /**
     * The amount of gas to use for the call.
     */
    private final long gas;
    /**
     * The functionParameters to pass to the contract function.
     */
    @NonNull
    private final Bytes functionParameters;
    /**
     * The maximum amount, in bytes, of the result to be returned.
     */
    private final long maxResultSize;
    /**
     * The ID of the account acting as the sender for the contract call.
     */
    @Nullable
    private final AccountID senderId;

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
     * Create a new ContractCallLocalQuery object.
     *
     * @param header Standard information sent with every query operation.
     * @param contractID The contract ID for which to call a function.
     * @param gas The amount of gas to use for the call.
     * @param functionParameters The functionParameters to pass to the contract function.
     * @param maxResultSize The maximum amount, in bytes, of the result to be returned.
     * @param senderId The ID of the account acting as the sender for the contract call.
     */
    public ContractCallLocalQuery(
            final QueryHeader header,
            final ContractID contractID,
            final long gas,
            final Bytes functionParameters,
            final long maxResultSize,
            final AccountID senderId) {
        this(header, contractID, gas, functionParameters, maxResultSize, senderId, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public ContractCallLocalQuery(
            final QueryHeader header,
            final ContractID contractID,
            final long gas,
            final Bytes functionParameters,
            final long maxResultSize,
            final AccountID senderId,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Values are stored as given with no range check, so negative gas or maxResultSize pass
        // through unchanged.
        this.header = header;
        this.contractID = contractID;
        this.gas = gas;
        // A null here is replaced by Bytes.EMPTY, so functionParameters() never returns null. An
        // instance built with null equals one built with Bytes.EMPTY.
        this.functionParameters = functionParameters != null ? functionParameters : Bytes.EMPTY;
        this.maxResultSize = maxResultSize;
        this.senderId = senderId;
    }

    /**
     * Standard information sent with every query operation.
     * @return value of {@code header} property, possibly {@code null}
     */
    public QueryHeader header() {
        return header;
    }

    /**
     * The contract ID for which to call a function.
     * @return value of {@code contractID} property, possibly {@code null}
     */
    public ContractID contractID() {
        return contractID;
    }

    /**
     * The amount of gas to use for the call.
     * @return value of {@code gas} property
     */
    public long gas() {
        return gas;
    }

    /**
     * The functionParameters to pass to the contract function.
     * @return value of {@code functionParameters} property
     */
    public Bytes functionParameters() {
        return functionParameters;
    }

    /**
     * The maximum amount, in bytes, of the result to be returned.
     * @return value of {@code maxResultSize} property
     */
    public long maxResultSize() {
        return maxResultSize;
    }

    /**
     * The ID of the account acting as the sender for the contract call.
     * @return value of {@code senderId} property, possibly {@code null}
     */
    public AccountID senderId() {
        return senderId;
    }

    /**
     * Gets the unknown fields from parsing this {@code ContractCallLocalQuery}.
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
            // The cache is not synchronized, so two threads may both compute the size. The fields
            // are final, so both store the same value, and int writes are atomic. An encoded size
            // is not negative, so -1 can only mean "not yet computed".
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(ContractCallLocalQuerySchema.HEADER, header, QueryHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(
                    ContractCallLocalQuerySchema.CONTRACT_ID, contractID, ContractID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(ContractCallLocalQuerySchema.GAS, gas, true);
            _size += ProtoWriterTools.sizeOfBytes(
                    ContractCallLocalQuerySchema.FUNCTION_PARAMETERS, functionParameters, true);
            _size += ProtoWriterTools.sizeOfLong(ContractCallLocalQuerySchema.MAX_RESULT_SIZE, maxResultSize, true);
            _size += ProtoWriterTools.sizeOfMessage(
                    ContractCallLocalQuerySchema.SENDER_ID, senderId, AccountID.PROTOBUF);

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
            // A field equal to its value in DEFAULT adds nothing, so an unset field and one
            // explicitly set to its default hash the same. With every field at its default, result
            // stays 1. DEFAULT is read here, so this must not run before DEFAULT is assigned
            // during class initialization.
            if (header != null && !header.equals(DEFAULT.header)) {
                // 31 * result may overflow int. Java defines this as wrapping, so the result stays
                // deterministic.
                result = 31 * result + header.hashCode();
            }
            if (contractID != null && !contractID.equals(DEFAULT.contractID)) {
                result = 31 * result + contractID.hashCode();
            }
            // Long.hashCode folds the high 32 bits into the low ones, so gas values that differ
            // only in the high word still change the result.
            if (gas != DEFAULT.gas) {
                result = 31 * result + Long.hashCode(gas);
            }
            if (functionParameters != null && !functionParameters.equals(DEFAULT.functionParameters)) {
                result = 31 * result + functionParameters.hashCode();
            }
            if (maxResultSize != DEFAULT.maxResultSize) {
                result = 31 * result + Long.hashCode(maxResultSize);
            }
            if (senderId != null && !senderId.equals(DEFAULT.senderId)) {
                result = 31 * result + senderId.hashCode();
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
            // recomputed on every call. The answer is the same each time.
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
        // final, so no subclass can match either way.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }

        final ContractCallLocalQuery thatObj = (ContractCallLocalQuery) that;
        if (this.header == null) {
            if (thatObj.header != null) {
                return false;
            }
        } else {
            if (!this.header.equals(thatObj.header)) {
                return false;
            }
        }
        if (this.contractID == null) {
            if (thatObj.contractID != null) {
                return false;
            }
        } else {
            if (!this.contractID.equals(thatObj.contractID)) {
                return false;
            }
        }
        if (this.gas != thatObj.gas) {
            return false;
        }
        if (this.functionParameters == null) {
            if (thatObj.functionParameters != null) {
                return false;
            }
        } else {
            if (!this.functionParameters.equals(thatObj.functionParameters)) {
                return false;
            }
        }
        if (this.maxResultSize != thatObj.maxResultSize) {
            return false;
        }
        // The last field's comparison is returned directly instead of falling through to a final
        // return.
        if (this.senderId == null) {
            return thatObj.senderId == null;
        } else {
            return this.senderId.equals(thatObj.senderId);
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
        sb.append("ContractCallLocalQuery[");
        sb.append("header=").append(header).append(", ");
        sb.append("contractID=").append(contractID).append(", ");
        sb.append("gas=").append(gas).append(", ");
        sb.append("functionParameters=").append(functionParameters).append(", ");
        sb.append("maxResultSize=").append(maxResultSize).append(", ");
        sb.append("senderId=").append(senderId).append("]");

        return sb.toString();
    }

    /**
     * Standard information sent with every query operation.
     * @return true if the {@code header} field is set (is not null)
     */
    public boolean hasHeader() {
        return header != null;
    }

    /**
     * Standard information sent with every query operation.
     * @return value of {@code header} property or the default value if not set
     */
    public QueryHeader headerOrElse(@NonNull final QueryHeader defaultValue) {
        // When header is absent, the given default is returned as is, without a null check.
        return hasHeader() ? this.header : defaultValue;
    }

    /**
     * Standard information sent with every query operation.
     * @return value of {@code header} property, or throw if not set
     * @throws NullPointerException if {@link #hasHeader()} is false
     */
    @NonNull
    public QueryHeader headerOrThrow() {
        // Throws NullPointerException with this message when header is absent, rather than
        // returning null.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Standard information sent with every query operation.
     * @param ifPresent a Consumer to invoke with the value of {@code header} if present
     */
    public void ifHeader(@NonNull final Consumer<QueryHeader> ifPresent) {
        // The consumer is not called at all when header is absent.
        if (hasHeader()) {
            ifPresent.accept(this.header);
        }
    }

    /**
     * The contract ID for which to call a function.
     * @return true if the {@code contractID} field is set (is not null)
     */
    public boolean hasContractID() {
        return contractID != null;
    }

    /**
     * The contract ID for which to call a function.
     * @return value of {@code contractID} property or the default value if not set
     */
    public ContractID contractIDOrElse(@NonNull final ContractID defaultValue) {
        return hasContractID() ? this.contractID : defaultValue;
    }

    /**
     * The contract ID for which to call a function.
     * @return value of {@code contractID} property, or throw if not set
     * @throws NullPointerException if {@link #hasContractID()} is false
     */
    @NonNull
    public ContractID contractIDOrThrow() {
        return Objects.requireNonNull(contractID, "Field contractID is null");
    }

    /**
     * The contract ID for which to call a function.
     * @param ifPresent a Consumer to invoke with the value of {@code contractID} if present
     */
    public void ifContractID(@NonNull final Consumer<ContractID> ifPresent) {
        if (hasContractID()) {
            ifPresent.accept(this.contractID);
        }
    }

    /**
     * The ID of the account acting as the sender for the contract call.
     * @return true if the {@code senderId} field is set (is not null)
     */
    public boolean hasSenderId() {
        return senderId != null;
    }

    /**
     * The ID of the account acting as the sender for the contract call.
     * @return value of {@code senderId} property or the default value if not set
     */
    public AccountID senderIdOrElse(@NonNull final AccountID defaultValue) {
        return hasSenderId() ? this.senderId : defaultValue;
    }

    /**
     * The ID of the account acting as the sender for the contract call.
     * @return value of {@code senderId} property, or throw if not set
     * @throws NullPointerException if {@link #hasSenderId()} is false
     */
    @NonNull
    public AccountID senderIdOrThrow() {
        return Objects.requireNonNull(senderId, "Field senderId is null");
    }

    /**
     * The ID of the account acting as the sender for the contract call.
     * @param ifPresent a Consumer to invoke with the value of {@code senderId} if present
     */
    public void ifSenderId(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasSenderId()) {
            ifPresent.accept(this.senderId);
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
        // The builder starts with the same field references as this object. This object stays
        // unchanged whatever the builder is later set to.
        return new Builder(header, contractID, gas, functionParameters, maxResultSize, senderId);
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
     * A builder class for building instances of ContractCallLocalQuery.
     */
    public static final class Builder {
        /**
         * These initial values are exactly what DEFAULT holds, since DEFAULT is
         * newBuilder().build(). hashCode skips any field equal to them.
         */
        @Nullable
        private QueryHeader header = null;
        @Nullable
        private ContractID contractID = null;
        private long gas = 0L;
        @NonNull
        private Bytes functionParameters = Bytes.EMPTY;
        private long maxResultSize = 0L;
        @Nullable
        private AccountID senderId = null;

        /**
         * Create a new empty Builder.
         */
        public Builder() {}

        /**
         * Create a new Builder that is pre-populated with the supplied values.
         *
         * @param header Standard information sent with every query operation.
         * @param contractID The contract ID for which to call a function.
         * @param gas The amount of gas to use for the call.
         * @param functionParameters The functionParameters to pass to the contract function.
         * @param maxResultSize The maximum amount, in bytes, of the result to be returned.
         * @param senderId The ID of the account acting as the sender for the contract call.
         */
        public Builder(
                final QueryHeader header,
                final ContractID contractID,
                final long gas,
                final Bytes functionParameters,
                final long maxResultSize,
                final AccountID senderId) {
            this.header = header;
            this.contractID = contractID;
            this.gas = gas;
            this.functionParameters = functionParameters != null ? functionParameters : Bytes.EMPTY;
            this.maxResultSize = maxResultSize;
            this.senderId = senderId;
        }

        /**
         * Construct a new ContractCallLocalQuery from this Builder.
         *
         * @return a new ContractCallLocalQuery object.
         */
        public ContractCallLocalQuery build() {
            // Each call creates a new instance, so one builder can produce several objects, and
            // changing the builder afterwards leaves them untouched.
            return new ContractCallLocalQuery(header, contractID, gas, functionParameters, maxResultSize, senderId);
        }

        /**
         * Standard information sent with every query operation.
         *
         * @param header the new header
         * @return this builder
         */
        public Builder header(@Nullable final QueryHeader header) {
            this.header = header;
            return this;
        }

        /**
         * Standard information sent with every query operation.
         *
         * @param builder the builder for QueryHeader of the new header
         * @return this builder
         */
        public Builder header(QueryHeader.Builder builder) {
            // The nested builder is built now, so later changes to it do not reach this field. A
            // null builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }

        /**
         * The contract ID for which to call a function.
         *
         * @param contractID the new contractID
         * @return this builder
         */
        public Builder contractID(@Nullable final ContractID contractID) {
            this.contractID = contractID;
            return this;
        }

        /**
         * The contract ID for which to call a function.
         *
         * @param builder the builder for ContractID of the new contractID
         * @return this builder
         */
        public Builder contractID(ContractID.Builder builder) {
            this.contractID = builder.build();
            return this;
        }

        /**
         * The amount of gas to use for the call.
         *
         * @param gas the new gas
         * @return this builder
         */
        public Builder gas(final long gas) {
            this.gas = gas;
            return this;
        }

        /**
         * The functionParameters to pass to the contract function.
         *
         * @param functionParameters the new functionParameters
         * @return this builder
         */
        public Builder functionParameters(@NonNull final Bytes functionParameters) {
            // Despite the @NonNull annotation, null is accepted and stored as Bytes.EMPTY,
            // matching the constructor.
            this.functionParameters = functionParameters != null ? functionParameters : Bytes.EMPTY;
            return this;
        }

        /**
         * The maximum amount, in bytes, of the result to be returned.
         *
         * @param maxResultSize the new maxResultSize
         * @return this builder
         */
        public Builder maxResultSize(final long maxResultSize) {
            this.maxResultSize = maxResultSize;
            return this;
        }

        /**
         * The ID of the account acting as the sender for the contract call.
         *
         * @param senderId the new senderId
         * @return this builder
         */
        public Builder senderId(@Nullable final AccountID senderId) {
            this.senderId = senderId;
            return this;
        }

        /**
         * The ID of the account acting as the sender for the contract call.
         *
         * @param builder the builder for AccountID of the new senderId
         * @return this builder
         */
        public Builder senderId(AccountID.Builder builder) {
            this.senderId = builder.build();
            return this;
        }
    }
}
