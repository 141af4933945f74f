package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.EthereumOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.EthereumOutputProtoCodec;
import com.evnovia.hapi.block.stream.output.schema.EthereumOutputSchema;
import com.evnovia.hapi.node.contract.ContractFunctionResult;
import com.evnovia.hapi.streams.TransactionSidecarRecord;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Ethereum Tx operation stream output message.
 * <p>
 * This defines all results for operation types that are
 * specific to the Ethereum transaction type.
 */
public final class EthereumOutput {
    /**
     * A list of sidecar records produced by the execution
     * of Ethereum Transaction.
     */
    @NonNull
    private final List<TransactionSidecarRecord> sidecars;
    /**
     * The Ethereum hash for this transaction.
     */
    @NonNull
    private final Bytes ethereumHash;
    /**
     * One of the supported operation result types,
     * either `ethereum_call_result` or `ethereum_create_result`.
     * <p>
     * One of the following:
     * <ul>
     *   <li>{@code ContractFunctionResult} (field name "ethereum_call_result", field number 3)</li>
     *   <li>{@code ContractFunctionResult} (field name "ethereum_create_result", field number 4)</li>
     * </ul>
     * <p>
     * This <b>MUST</b> have a non-null value
     */
    private final OneOf<EthResultOneOfType> ethResult;

    /**
     * {@link Codec} for parsing and writing protobuf format.
     */
    public static final Codec<EthereumOutput> PROTOBUF = new EthereumOutputProtoCodec();

    /**
     * {@link com.evnovia.pbj.runtime.JsonCodec} for parsing and writing JSON format.
     */
    public static final JsonCodec<EthereumOutput> JSON = new EthereumOutputJsonCodec();

    /**
     * The default instance, built from an empty builder.
     */
    public static final EthereumOutput DEFAULT = newBuilder().build();

    /**
     * Create a new instance. A {@code null} sidecars list becomes an empty list and a {@code null}
     * hash becomes {@code Bytes.EMPTY}.
     *
     * @throws NullPointerException if {@code ethResult} is {@code null}
     */
    public EthereumOutput(List<TransactionSidecarRecord> sidecars, Bytes ethereumHash,
            OneOf<EthResultOneOfType> ethResult) {
        // A null list becomes an empty immutable list. A non-null list is kept by reference, so
        // callers must not change it afterward; the cached hash and size would not see the change.
        this.sidecars = sidecars == null ? Collections.emptyList() : sidecars;
        // Null becomes Bytes.EMPTY, so this field is never null after construction.
        this.ethereumHash = ethereumHash != null ? ethereumHash : Bytes.EMPTY;
        // Unlike the other two fields there is no fallback here. A builder whose oneof was set to
        // null fails only when build() reaches this check.
        if (ethResult == null) {
            throw new NullPointerException("Parameter 'ethResult' must be supplied and can not be null");
        }
        this.ethResult = ethResult;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<TransactionSidecarRecord> sidecars() {
        return sidecars;
    }

    public Bytes ethereumHash() {
        return ethereumHash;
    }

    public OneOf<EthResultOneOfType> ethResult() {
        return ethResult;
    }

    /**
     * The "One Of" for an {@link EthereumOutput}<br/>
     * Each enum has:<br/>
     * <ul>
     *   <li> {@code protoOrdinal} - The protobuf field ordinal</li>
     *   <li> {@code protoName}    - The protobuf field name</li>
     * </ul>
     */
    public enum EthResultOneOfType implements EnumWithProtoMetadata {
        /**
         * This indicates the 'oneof' type in the protobuf is not set (no fields in this oneof were set)
         */
        UNSET(-1, "UNSET"),


        /**
         * Result of an Ethereum call TX with the effects of the operation.
         */
        ETHEREUM_CALL_RESULT(3,"ethereum_call_result"),

        /**
         * Result of an Ethereum contract creation TX with the effects of the operation.
         */
        ETHEREUM_CREATE_RESULT(4,"ethereum_create_result");
;
        private final int protoOrdinal;
        final private String protoName;

        EthResultOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /** {@inheritDoc} */
        public int protoOrdinal(){
            return protoOrdinal;
        }

        /** {@inheritDoc} */
        public String protoName(){
            return protoName;
        }

        /**
         * Look up the type for a protobuf field number.
         *
         * @throws IllegalArgumentException if the number is not a field of this oneof
         */
        public static EthResultOneOfType fromProtobufOrdinal(final int ordinal) {
            // Only field numbers 3 and 4 map to a kind. UNSET's -1 and any other number throw, so
            // UNSET can never come from a field number.
            return switch(ordinal) {
                case 3 -> ETHEREUM_CALL_RESULT;
                case 4 -> ETHEREUM_CREATE_RESULT;

                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }
        /**
         * Look up the type by its protobuf field name or its enum name.
         *
         * @throws IllegalArgumentException if the name is unknown
         */
        public static EthResultOneOfType fromString(final String str) {
            // Either the protobuf field name or the enum constant name is accepted. Matching is
            // case-sensitive, and "UNSET" throws.
            return switch(str) {
                case "ethereum_call_result"  -> ETHEREUM_CALL_RESULT;
                case "ETHEREUM_CALL_RESULT"  -> ETHEREUM_CALL_RESULT;
                case "ethereum_create_result"  -> ETHEREUM_CREATE_RESULT;
                case "ETHEREUM_CREATE_RESULT"  -> ETHEREUM_CREATE_RESULT;

                default -> throw new IllegalArgumentException("Unknown token kyc status " + str);
            };
        }
    }

    /**
     * Converts this message to a human-readable string listing all fields.
     */
    @Override
    public String toString() {
        final StringBuilder result = new StringBuilder();
        result.append("EthereumOutput[");
        result.append("sidecars=").append(sidecars).append(", ");
        result.append("ethereumHash=").append(ethereumHash).append(", ");
        result.append("ethResult=").append(ethResult);
        result.append(']');
        return result.toString();
    }

    /**
     * Result of an Ethereum call TX with the effects of the operation.
     * <p>
     * This is used for `one-of` {@link EthereumOutput#ethResult}
     *
     * @return value for `one-of` field `ethereumCallResult` or `null`
     */
    @Nullable
    public ContractFunctionResult ethereumCallResult() {
        // If the builder set this kind with a null value, this returns null even though
        // hasEthereumCallResult() is true.
        return ethResult.kind() == EthResultOneOfType.ETHEREUM_CALL_RESULT ? (ContractFunctionResult) ethResult.value() : null;
    }

    /**
     * Used to check if `ethereumCallResult` is set.
     *
     * @return `true` if `ethereumCallResult` is set or `false` if not.
     */
    public boolean hasEthereumCallResult() {
        return ethResult.kind() == EthResultOneOfType.ETHEREUM_CALL_RESULT;
    }
    /**
     * Result of an Ethereum call TX with the effects of the operation.
     * <p>
     * This is used for `one-of` {@link EthereumOutput#ethResult}
     *
     * @param defaultValue value to return if `ethereumCallResult` is not set
     * @return value for `one-of` field `ethereumCallResult`, or {@code defaultValue} if it is not set
     */
    public ContractFunctionResult ethereumCallResultOrElse(@NonNull final ContractFunctionResult defaultValue) {
        // This checks the kind, not the value. If the kind is set but holds null, the result is
        // null rather than defaultValue.
        return hasEthereumCallResult() ? ethereumCallResult() : defaultValue;
    }

    /**
     * Result of an Ethereum call TX with the effects of the operation.
     * <p>
     * If `ethResult.kind()` is always {@link EthResultOneOfType#ETHEREUM_CALL_RESULT},
     * then calling this method <b>MAY</b> be acceptable.
     * Otherwise, in most cases, calling {@link #ethereumCallResult()} or
     * {@link #ethereumCallResultOrElse(ContractFunctionResult)} is safer.
     *
     * @return value for `one-of` field `ethereumCallResult`
     * @throws NullPointerException if `ethereumCallResult` is not set
     */
    @NonNull
    public ContractFunctionResult ethereumCallResultOrThrow() {
        // Throws both when the create kind is set and when the call kind holds null.
        return Objects.requireNonNull(ethereumCallResult(), "Field ethereumCallResult is null");
    }

    /**
     * Result of an Ethereum contract creation TX with the effects of the operation.
     * <p>
     * This is used for `one-of` {@link EthereumOutput#ethResult}
     *
     * @return value for `one-of` field `ethereumCreateResult` or `null`
     */
    @Nullable
    public ContractFunctionResult ethereumCreateResult() {
        // Returns null for any other kind, and also when this kind was set with a null value.
        return ethResult.kind() == EthResultOneOfType.ETHEREUM_CREATE_RESULT ? (ContractFunctionResult) ethResult.value() : null;
    }

    /**
     * Used to check if `ethereumCreateResult` is set.
     *
     * @return `true` if `ethereumCreateResult` is set or `false` if not.
     */
    public boolean hasEthereumCreateResult() {
        return ethResult.kind() == EthResultOneOfType.ETHEREUM_CREATE_RESULT;
    }
    /**
     * Result of an Ethereum contract creation TX with the effects of the operation.
     * <p>
     * This is used for `one-of` {@link EthereumOutput#ethResult}
     *
     * @param defaultValue value to return if `ethereumCreateResult` is not set
     * @return value for `one-of` field `ethereumCreateResult`, or {@code defaultValue} if it is not set
     */
    public ContractFunctionResult ethereumCreateResultOrElse(@NonNull final ContractFunctionResult defaultValue) {
        // This checks the kind only, so a create kind holding null returns null rather than
        // defaultValue.
        return hasEthereumCreateResult() ? ethereumCreateResult() : defaultValue;
    }

    /**
     * Result of an Ethereum contract creation TX with the effects of the operation.
     * <p>
     * If `ethResult.kind()` is always {@link EthResultOneOfType#ETHEREUM_CREATE_RESULT},
     * then calling this method <b>MAY</b> be acceptable.
     * Otherwise, in most cases, calling {@link #ethereumCreateResult()} or
     * {@link #ethereumCreateResultOrElse(ContractFunctionResult)} is safer.
     *
     * @return value for `one-of` field `ethereumCreateResult`
     * @throws NullPointerException if `ethereumCreateResult` is not set
     */
    @NonNull
    public ContractFunctionResult ethereumCreateResultOrThrow() {
        // Throws when the call kind is set, and also when the create kind holds null.
        return Objects.requireNonNull(ethereumCreateResult(), "Field ethereumCreateResult is null");
    }

    /**
     * Builder for {@link EthereumOutput} instances.
     */
    public static final class Builder {
        @NonNull
        private List<TransactionSidecarRecord> sidecars =  Collections.emptyList();
        @NonNull
        private Bytes ethereumHash =  Bytes.EMPTY;
        /**
         * build() passes this to the constructor, which rejects null. DEFAULT is built from this
         * starting value.
         */
        private OneOf<EthResultOneOfType> ethResult =  EthereumOutputProtoCodec.ETH_RESULT_UNSET;

        /**
         * Create a builder with all fields at their defaults.
         */
        public Builder()  {
        }

        /**
         * Create a builder initialized with the given field values.
         */
        public Builder (List<TransactionSidecarRecord> sidecars, Bytes ethereumHash, OneOf<EthResultOneOfType> ethResult)  {
            this.sidecars = sidecars == null ?  Collections.emptyList() : sidecars;
            this.ethereumHash = ethereumHash != null ? ethereumHash : Bytes.EMPTY;
            // Not checked here. A null oneof is only rejected when build() calls the constructor.
            this.ethResult = ethResult;
        }

        /**
         * Call this method to build a new instance of the message.
         * <p>
         * You may reuse the builder after calling this method.
         */
        public EthereumOutput build() {
            return new EthereumOutput(sidecars, ethereumHash, ethResult);
        }

        /**
         * A list of sidecar records produced by the execution
         * of Ethereum Transaction.
         * <p>
         * This field is <b>optional</b>.
         * Replaces any prior values set for this field.
         * This method updates the <b>builder</b>.
         *
         * @param sidecars value to set for the field. If the list is empty the field
         *     will be set to an empty list. If this value is {@code null} then the field
         *     will be set to the default value of an empty list.
         * @return This builder (i.e. {@code this}) for method chaining.
         */
        public Builder sidecars(@NonNull List<TransactionSidecarRecord> sidecars) {
            this.sidecars = sidecars != null ? sidecars : Collections.emptyList();
            return this;
        }

        /**
         * A list of sidecar records produced by the execution
         * of Ethereum Transaction.
         * <p>
         * This field is <b>optional</b>.
         * <p>
         * This is a convenience method for {@link #sidecars(List)}.
         * This method updates the <b>builder</b>.
         *
         * @param values value to set for the field. If the list is empty the field
         *     will be set to an empty list. If this value is {@code null} then the field
         *     will be set to the default value of an empty list.
         * @return This builder (i.e. {@code this}) for method chaining.
         */
        public Builder sidecars(TransactionSidecarRecord... values) {
            // List.of copies the array into an immutable list and throws NullPointerException if
            // any element is null. A null array yields an empty list.
            this.sidecars = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * The Ethereum hash for this transaction.
         * <p>
         * This field is <b>optional</b>.
         * Replaces any prior values set for this field.
         * This method updates the <b>builder</b>.
         *
         * @param ethereumHash value to set for the field.
         *     If this value is {@code null} then the field
         *     will be set to the default value of {@code Bytes.EMPTY}.
         * @return This builder (i.e. {@code this}) for method chaining.
         */
        public Builder ethereumHash(@NonNull Bytes ethereumHash) {
            this.ethereumHash = ethereumHash != null ? ethereumHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Result of an Ethereum call TX with the effects of the operation.
         * <p>
         * This is used for `one-of` {@link EthereumOutput#ethResult}
         * <p>
         * This method updates the <b>builder</b>.
         *
         * @param ethereumCallResult value to use when setting `ethereumCallResult`
         *     If this value is {@code null} then the field <b>WILL</b> be set to
         *     {@code null}.
         * @return This builder (i.e. {@code this}) for method chaining.
         */
        public Builder ethereumCallResult(@Nullable ContractFunctionResult ethereumCallResult) {
            // A null argument still switches the kind to call result. Any create result is
            // replaced, since only one kind is held at a time.
            this.ethResult = new OneOf<>(EthResultOneOfType.ETHEREUM_CALL_RESULT, ethereumCallResult);
            return this;
        }

        /**
         * Result of an Ethereum call TX with the effects of the operation.
         * <p>
         * This is used for `one-of` {@link EthereumOutput#ethResult}
         * <p>
         * This method updates the <b>builder</b>.
         *
         * @param builder value to use when setting `ethereumCallResult`. {@code null} is not enabled for this
         * @return This builder (i.e. {@code this}) for method chaining.
         */
        public Builder ethereumCallResult(ContractFunctionResult.Builder builder) {
            // The builder is built at once, so later changes to it do not affect this field. A
            // null builder throws NullPointerException.
            this.ethResult = new OneOf<>(EthResultOneOfType.ETHEREUM_CALL_RESULT, builder.build());
            return this;
        }

        /**
         * Result of an Ethereum contract creation TX with the effects of the operation.
         * <p>
         * This is used for `one-of` {@link EthereumOutput#ethResult}
         * <p>
         * This method updates the <b>builder</b>.
         *
         * @param ethereumCreateResult value to use when setting `ethereumCreateResult`
         *     If this value is {@code null} then the field <b>WILL</b> be set to
         *     {@code null}.
         * @return This builder (i.e. {@code this}) for method chaining.
         */
        public Builder ethereumCreateResult(@Nullable ContractFunctionResult ethereumCreateResult) {
            // A null argument still sets the kind to create result, replacing any call result.
            this.ethResult = new OneOf<>(EthResultOneOfType.ETHEREUM_CREATE_RESULT, ethereumCreateResult);
            return this;
        }

        /**
         * Result of an Ethereum contract creation TX with the effects of the operation.
         * <p>
         * This is used for `one-of` {@link EthereumOutput#ethResult}
         * <p>
         * This method updates the <b>builder</b>.
         *
         * @param builder value to use when setting `ethereumCreateResult`.
         * @return This builder (i.e. {@code this}) for method chaining.
         */
        public Builder ethereumCreateResult(ContractFunctionResult.Builder builder) {
            // The builder is built immediately, and a null builder throws NullPointerException.
            this.ethResult = new OneOf<>(EthResultOneOfType.ETHEREUM_CREATE_RESULT, builder.build());
            return this;
        }
    }

    /**
     * Override the hashCode() method to ensure that the hashCode is calculated only once and then cached
     */
    @Override
    public int hashCode() {
        // -1 marks an empty cache. A race can only recompute the same value, because the fields
        // are final.
        if ($hashCode == -1) {
            int result = 1;
            if (sidecars != null) {
                for (final TransactionSidecarRecord sidecarsItem : sidecars) {
                    // Every element multiplies by 31, even a null one, so position matters. One
                    // sidecar with hash h gives 31 + h; two give 961 + 31·h1 + h2.
                    result *= 31;
                    if (sidecarsItem != null) result += sidecarsItem.hashCode();
                };
            };
            // Values equal to DEFAULT's are skipped. An empty message therefore keeps result 1
            // before mixing, and equal messages still hash alike.
            if (ethereumHash != null && !ethereumHash.equals(DEFAULT.ethereumHash)) {
                result *= 31;
                result += ethereumHash.hashCode();
            };
            if (ethResult != null && !ethResult.equals(DEFAULT.ethResult)) {
                result *= 31;
                result += ethResult.hashCode();
            };
            // Mixing runs in 64 bits, and the cast keeps only the low 32 bits.
            long hashCode = result;
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }
    private int $hashCode = -1;


    /**
     * Override equals() and use an efficient short circuit algorithm on the fields to compare
     */
    @Override
    public boolean equals(Object that) {
        // Exact class match, so null and objects of other classes are never equal.
        if (that == null || this.getClass() != that.getClass()) return false;
        final EthereumOutput thatObj = (EthereumOutput) that;
        if (sidecars == null && thatObj.sidecars != null) return false;
        // List.equals compares element by element in order. The same sidecars in a different order
        // are unequal, unlike a set.
        if (sidecars != null && !sidecars.equals(thatObj.sidecars)) return false;
        if (ethereumHash == null && thatObj.ethereumHash != null) return false;
        if (ethereumHash != null && !ethereumHash.equals(thatObj.ethereumHash)) return false;
        if (ethResult == null && thatObj.ethResult != null) return false;
        if (ethResult != null && !ethResult.equals(thatObj.ethResult)) return false;
        return true;
    }

    public int protobufSize() {
        // Computed once and cached. -1 marks an empty cache because no real size is negative.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessageList(EthereumOutputSchema.SIDECARS, sidecars, TransactionSidecarRecord.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(EthereumOutputSchema.ETHEREUM_HASH , ethereumHash, true);
            // At most one of these two branches adds bytes. UNSET adds nothing to the size.
            if (ethResult.kind() == EthResultOneOfType.ETHEREUM_CALL_RESULT) {
                _size += ProtoWriterTools.sizeOfMessage(EthereumOutputSchema.ETHEREUM_CALL_RESULT,(ContractFunctionResult) ethResult.as(), ContractFunctionResult.PROTOBUF);
            };
            if (ethResult.kind() == EthResultOneOfType.ETHEREUM_CREATE_RESULT) {
                _size += ProtoWriterTools.sizeOfMessage(EthereumOutputSchema.ETHEREUM_CREATE_RESULT,(ContractFunctionResult) ethResult.as(), ContractFunctionResult.PROTOBUF);
            };
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }
    private int $protobufEncodedSize = -1;


    /**
     * Get a builder initialized with the field values of this message.
     */
    public Builder copyBuilder() {
        // The new builder holds the same list and oneof objects, not copies.
        return new Builder(sidecars, ethereumHash, ethResult);
    }

    /**
     * Get a completely new builder to build a message from scratch.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

}
