package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.EthereumOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.EthereumOutputProtoCodec;
import com.evnovia.hapi.block.stream.output.schema.EthereumOutputSchema;
import com.evnovia.hapi.node.contract.EvmTransactionResult;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Contains the result of an ethereum transaction, either a call or a create.
 */
public final class EthereumOutput {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<EthereumOutput> PROTOBUF = new EthereumOutputProtoCodec();

    /**
     * JSON codec for reading and writing in protobuf JSON format.
     */
    public static final JsonCodec<EthereumOutput> JSON = new EthereumOutputJsonCodec();

    /**
     * Default instance for the record.
     */
    public static final EthereumOutput DEFAULT = newBuilder().build();

    /**
     * Create a new Builder for building an instance of this record
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Ethereum transaction result type
     */
    public enum TransactionResultOneOfType implements EnumWithProtoMetadata {
        /**
         * Indicates that this oneof is not set
         */
        UNSET(-1, "UNSET"),

        /**
         * Result of a contract call
         */
        EVM_CALL_TRANSACTION_RESULT(1, "evm_call_transaction_result"),

        /**
         * Result of a contract create
         */
        EVM_CREATE_TRANSACTION_RESULT(2, "evm_create_transaction_result");
        private final int protoOrdinal;
        private final String protoName;

        TransactionResultOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Return the Protobuf ordinal for this enum value.
         *
         * @return The Protobuf ordinal for this enum
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Return the Protobuf name for this enum value.
         *
         * @return The Protobuf name for this enum
         */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Get corresponding {@link TransactionResultOneOfType} from Protobuf field number.
         *
         * @param index A Protobuf field number
         * @return The enum value for the field number
         */
        public static TransactionResultOneOfType fromProtobufOrdinal(int index) {
            // Any number other than 1 or 2, including 0 and negatives, maps to UNSET instead of
            // throwing.
            return switch (index) {
                case 1 -> EVM_CALL_TRANSACTION_RESULT;
                case 2 -> EVM_CREATE_TRANSACTION_RESULT;
                default -> UNSET;
            };
        }

        /**
         * Get an enum value from Protobuf JSON name.
         *
         * @param name A Protobuf JSON name string
         * @return A corresponding enum value, if there is one.
         * @throws IllegalArgumentException when the provided name is not valid in Protobuf
         */
        public static TransactionResultOneOfType fromString(String name) {
            // Accepts both the proto field name and the constant name. Any other string throws,
            // and a null name throws NullPointerException from the string switch.
            return switch (name) {
                case "evm_call_transaction_result", "EVM_CALL_TRANSACTION_RESULT" -> EVM_CALL_TRANSACTION_RESULT;
                case "evm_create_transaction_result", "EVM_CREATE_TRANSACTION_RESULT" -> EVM_CREATE_TRANSACTION_RESULT;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * Get corresponding enum value from generic object value, using the fact
         * that we should already have a fully typed object for codegen path.
         *
         * @param value the object representing the PBJ enum or a corresponding Protobuf field number
         * @return the enum value for the given object
         */
        @SuppressWarnings("DuplicatedCode")
        public static TransactionResultOneOfType fromObject(final Object value) {
            if (value == null) {
                // 0 is not a field number of this oneof, so a null value resolves to UNSET.
                return fromProtobufOrdinal(0);
            } else if (value instanceof TransactionResultOneOfType e) {
                return e;
            } else if (value instanceof Integer i) {
                return fromProtobufOrdinal(i);
            } else {
                return UNSET;
            }
        }

        /**
         * Get corresponding enum value from generic object values, using the fact
         * that we should already have a list of fully typed objects for codegen path.
         *
         * @param objects list of objects representing an array of PBJ enums, or a
         *                corresponding array of Protobuf field numbers
         * @return the enum values for the given object values
         */
        @SuppressWarnings("DuplicatedCode")
        public static List<TransactionResultOneOfType> fromObjects(final List<?> objects) {
            // Stream.toList returns an unmodifiable list. Integers resolve by field number; other
            // elements that are neither null nor this enum become UNSET.
            return objects.stream()
                .map(TransactionResultOneOfType::fromObject)
                .toList();
        }

        /**
         * Returns the ordinal that corresponds to the given object, as an enum or an Integer.
         *
         *
         * @param object The object to convert
         * @return The ordinal value of the object
         */
        @SuppressWarnings("DuplicatedCode")
        public static int toProtoOrdinal(final Object object) {
            if(object instanceof TransactionResultOneOfType e) {
                return e.protoOrdinal();
            } else if (object instanceof Integer i){
                return i;
            }
            // Integers pass through unchecked, so a number with no matching constant is returned
            // unchanged.
            throw new IllegalArgumentException("Neither TransactionResultOneOfType, nor Integer, but: " + object.getClass().getName());
        }

        /**
         * Returns the ordinals that corresponds to the given objects, as an enum or an Integer.
         *
         * @param objects The objects to convert
         * @return The ordinal value for the objects
         */
        public static List<Integer> toProtoOrdinals(final List<?> objects) {
            return objects.stream().map(TransactionResultOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Returns the compared ordinal that corresponds to the given objects, as an enum or an Integer.
         *
         * @param left The first object to compare
         * @param right The second object to compare
         * @return The compared ordinal for the objects
         */
        @SuppressWarnings("DuplicatedCode")
        public static int compare(Object left, Object right) {
            // Two enum values compare by declaration order, which here matches proto ordinal order
            // (UNSET -1, then 1, then 2), so this path and the Integer path below agree.
            if (left instanceof TransactionResultOneOfType le && right instanceof TransactionResultOneOfType re) {
                return le.compareTo(re);
            }

            // A null sorts before any non-null value.
            if (left == null && right == null) return 0;
            if (left == null && right != null) return -1;
            if (left != null && right == null) return 1;

            int lo;
            if (left instanceof TransactionResultOneOfType le) {
                lo = le.protoOrdinal();
            } else if (left instanceof Integer lhs) {
                lo = lhs;
            } else {
                throw new IllegalArgumentException("o1 is neither TransactionResultOneOfType, nor Integer. It's: " + left.getClass().getName());
            }

            int ro;
            if (right instanceof TransactionResultOneOfType re) {
                ro = re.protoOrdinal();
            } else if (right instanceof Integer rhs) {
                ro = rhs;
            } else {
                throw new IllegalArgumentException("o2 is neither TransactionResultOneOfType, nor Integer. It's: " + right.getClass().getName());
            }

            return Integer.compare(lo, ro);
        }
    }
    /**
     * List of unknown fields, to be serialized with the object.
     */
    private final @Nullable List<UnknownField> $unknownFields;

    /**
     * Cached hash code for this object.
     */
    private int $hashCode = -1;

    /**
     * Cached size of this object in protobuf form.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Create a new instance of this record.
     *
     * @param transactionResult One of the ethereum object result types
     */
    public EthereumOutput(
        @NonNull final OneOf<TransactionResultOneOfType> transactionResult) {
        this.$unknownFields = null;
        // Every instance holds a oneof: an absent result is an UNSET OneOf, never null.
        if (transactionResult == null) {
            throw new NullPointerException("Parameter 'transactionResult' must be supplied and can not be null");
        }
        this.transactionResult = transactionResult;
    }

    /**
     * Create a new instance of this record.
     *
     * @param transactionResult One of the ethereum object result types
     * @param $unknownFields Extra fields that were present in the byte array or JSON that
     * 	    this object was parsed from
     */
    public EthereumOutput(
        @NonNull final OneOf<TransactionResultOneOfType> transactionResult,
        @Nullable final List<UnknownField> $unknownFields) {
        // Wraps the caller's list in a read-only view. The view still reflects later changes the
        // caller makes to the original list.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        if (transactionResult == null) {
            throw new NullPointerException("Parameter 'transactionResult' must be supplied and can not be null");
        }
        this.transactionResult = transactionResult;
    }

    /**
     * One of the ethereum object result types
     */
    private final @NonNull OneOf<TransactionResultOneOfType> transactionResult;

    /**
     * Indicates which type of ethereum transaction result occurred.
     *
     * @return the value for this oneof, or an UNSET OneOf if not set
     */
    public @NonNull OneOf<TransactionResultOneOfType> transactionResult() {
        return transactionResult;
    }

    /**
     * Gets the "unknown fields" from parsing. These are fields that were in the serialized
     * bytes but not defined in the schema for this object. These fields are preserved
     * so that if an old version of this object is parsed, and then serialized, the
     * unmapped fields won't be lost.
     *
     * @return The list of unknown fields, or an empty list if none were present
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null, so callers need not tell an absent list from an empty one.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Create a builder based on this record for creating a modified copy
     *
     * @return A new builder base on this record
     */
    public Builder copyBuilder() {
        // The builder receives the same oneof and unknown-field list objects. Its setters replace
        // the oneof rather than change it, so this record is unaffected by later builder calls.
        return new Builder(
            transactionResult,
            $unknownFields);
    }

    /**
     * Override toString for pretty printing
     */
    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // Unknown fields are appended only when present, after a comma, in list order.
        return "EthereumOutput[" +
            "transactionResult=" + transactionResult +
            ($ufstr == null ? "" : ", " + $ufstr) +
            ']';
    }

    /**
     * Computes the size of this object in protobuf encoded form, caching the result.
     *
     * @return The size in bytes of the protobuf encoding of this object
     */
    public int protobufSize() {
        // Computed once and cached, with -1 meaning not yet computed. At most one of the two kind
        // checks can match, and an UNSET oneof adds nothing to the size.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            if (this.transactionResult.kind() == TransactionResultOneOfType.EVM_CALL_TRANSACTION_RESULT) {
                _size += ProtoWriterTools.sizeOfMessage(EthereumOutputSchema.EVM_CALL_TRANSACTION_RESULT, (EvmTransactionResult)this.transactionResult.as(), EvmTransactionResult.PROTOBUF);
            }
            if (this.transactionResult.kind() == TransactionResultOneOfType.EVM_CREATE_TRANSACTION_RESULT) {
                _size += ProtoWriterTools.sizeOfMessage(EthereumOutputSchema.EVM_CREATE_TRANSACTION_RESULT, (EvmTransactionResult)this.transactionResult.as(), EvmTransactionResult.PROTOBUF);
            }
            if ($unknownFields != null) {
                for (int i = 0;i<$unknownFields.size();i++) {
                    final var uf = $unknownFields.get(i);
                    // Each unknown field costs its tag varint plus the length of its stored bytes;
                    // for example field 5 with wire type ordinal 2 gives tag 5 << 3 | 2 = 42,
                    // which fits in one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException instead of wrapping if a stored
                    // byte length does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            this.$protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override equals for this object.
     *
     * @param that The other object to test against.
     * @return true if and only if the other object is of the same type and has all the same field values.
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        final EthereumOutput thatObj = (EthereumOutput) that;
        // If we have both cached hash codes, and they do not match, then the objects are not equal
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) return false;
        if (this.transactionResult == null && thatObj.transactionResult != null) return false;
        if (this.transactionResult != null && !this.transactionResult.equals(thatObj.transactionResult)) return false;
        // A null and an empty unknown-field list count as equal in both directions; otherwise the
        // lists must match element by element, in order.
        if (this.$unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) return false;
            if (!this.$unknownFields.equals(thatObj.$unknownFields)) return false;
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) return false;
        return true;
    }

    /**
     * Create and returns the hash code for this object.
     *
     * @return The hash code of this object.
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // An unset oneof equals the default instance's value and is left out of the hash, so
            // an instance with no result and no unknown fields hashes from the seed 1 alone.
            if (this.transactionResult != null && !this.transactionResult.equals(DEFAULT.transactionResult)) result = 31 * result + this.transactionResult.hashCode();
            if ($unknownFields != null) {
                for (int i = 0;i<$unknownFields.size();i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Mixing is done in long arithmetic so the shifts spread the 31-based sum across all
            // bits; overflow wraps silently and the int cast keeps the low 32 bits.
            long hash = result;
            hash += (hash << 30);
            hash ^= (hash >>> 27);
            hash += (hash << 16);
            hash ^= (hash >>> 20);
            hash += (hash << 5);
            hash ^= (hash >>> 18);
            hash += (hash << 10);
            hash ^= (hash >>> 24);
            hash += (hash << 30);
            // -1 doubles as the "not yet computed" marker, so an object whose mixed hash happens
            // to be -1 recomputes it on every call. Caching holds only because every field is
            // final.
            this.$hashCode = (int)hash;
        }
        return $hashCode;
    }

    /**
     * If the transactionResult oneof is the EVM_CALL_TRANSACTION_RESULT kind,
     * this getter will return the evmCallTransactionResult value. Otherwise,
     * this will return null.
     *
     * @return the value of evmCallTransactionResult or null
     */
    @Nullable
    public EvmTransactionResult evmCallTransactionResult() {
        // A matching kind that holds a null value also yields null, so hasEvmCallTransactionResult
        // can be true while this returns null.
        return transactionResult.kind() == TransactionResultOneOfType.EVM_CALL_TRANSACTION_RESULT ? (EvmTransactionResult)transactionResult.value() : null;
    }

    /**
     * Convenience method returning true if the oneof transactionResult is the evmCallTransactionResult kind.
     *
     * @return true if evmCallTransactionResult is the transactionResult kind and false otherwise.
     */
    public boolean hasEvmCallTransactionResult() {
        return transactionResult.kind() == TransactionResultOneOfType.EVM_CALL_TRANSACTION_RESULT;
    }

    /**
     * If the transactionResult oneof is the evmCallTransactionResult kind,
     * this getter will return the evmCallTransactionResult value. Otherwise,
     * this will return the default value passed as the defaultValue parameter.
     *
     * @return the value of evmCallTransactionResult or the default value passed
     */
    public EvmTransactionResult evmCallTransactionResultOrElse(@NonNull final EvmTransactionResult defaultValue) {
        // When the kind matches but the stored value is null, this returns null, not defaultValue.
        return hasEvmCallTransactionResult() ? evmCallTransactionResult() : defaultValue;
    }

    /**
     * If the transactionResult oneof is the evmCallTransactionResult kind,
     * this getter will return the evmCallTransactionResult value. Otherwise,
     * this will fail with a null pointer exception.
     *
     * @return the value of evmCallTransactionResult
     */
    @NonNull
    public EvmTransactionResult evmCallTransactionResultOrThrow() {
        // Throws NullPointerException both when another kind is set and when this kind holds a
        // null value.
        return Objects.requireNonNull(evmCallTransactionResult(), "Field evmCallTransactionResult is null");
    }

    /**
     * If the transactionResult oneof is the EVM_CREATE_TRANSACTION_RESULT kind,
     * this getter will return the evmCreateTransactionResult value. Otherwise,
     * this will return null.
     *
     * @return the value of evmCreateTransactionResult or null
     */
    @Nullable
    public EvmTransactionResult evmCreateTransactionResult() {
        // A matching kind that holds a null value also yields null, so
        // hasEvmCreateTransactionResult can be true while this returns null.
        return transactionResult.kind() == TransactionResultOneOfType.EVM_CREATE_TRANSACTION_RESULT ? (EvmTransactionResult)transactionResult.value() : null;
    }

    /**
     * Convenience method returning true if the oneof transactionResult is the evmCreateTransactionResult kind.
     *
     * @return true if evmCreateTransactionResult is the transactionResult kind and false otherwise.
     */
    public boolean hasEvmCreateTransactionResult() {
        return transactionResult.kind() == TransactionResultOneOfType.EVM_CREATE_TRANSACTION_RESULT;
    }

    /**
     * If the transactionResult oneof is the evmCreateTransactionResult kind,
     * this getter will return the evmCreateTransactionResult value. Otherwise,
     * this will return the default value passed as the defaultValue parameter.
     *
     * @return the value of evmCreateTransactionResult or the default value passed
     */
    public EvmTransactionResult evmCreateTransactionResultOrElse(@NonNull final EvmTransactionResult defaultValue) {
        // When the kind matches but the stored value is null, this returns null, not defaultValue.
        return hasEvmCreateTransactionResult() ? evmCreateTransactionResult() : defaultValue;
    }

    /**
     * If the transactionResult oneof is the evmCreateTransactionResult kind,
     * this getter will return the evmCreateTransactionResult value. Otherwise,
     * this will fail with a null pointer exception.
     *
     * @return the value of evmCreateTransactionResult
     */
    @NonNull
    public EvmTransactionResult evmCreateTransactionResultOrThrow() {
        // Throws NullPointerException both when another kind is set and when this kind holds a
        // null value.
        return Objects.requireNonNull(evmCreateTransactionResult(), "Field evmCreateTransactionResult is null");
    }

    /**
     * Builder class for a EthereumOutput
     */
    public static final class Builder {
        private @NonNull OneOf<TransactionResultOneOfType> transactionResult;

        /**
         * List of unknown fields, for forward compatibility
         */
        private final @Nullable List<UnknownField> $unknownFields;

        /**
         * Create a new instance of Builder for building a EthereumOutput
         */
        public Builder() {
            // Starts UNSET, so building an untouched builder gives the same oneof as DEFAULT.
            this.transactionResult = EthereumOutputProtoCodec.TRANSACTION_RESULT_UNSET;
            this.$unknownFields = null;
        }

        /**
         * Construct a builder that has the same values as the provided record.
         *
         * @param transactionResult One of the ethereum object result types
         */
        public Builder(
            @NonNull final OneOf<TransactionResultOneOfType> transactionResult) {
            this.$unknownFields = null;
            // No null check here; a null oneof is rejected only when build() calls the record
            // constructor.
            this.transactionResult = transactionResult;
        }

        /**
         * Construct a builder that has the same values as the provided record.
         *
         * @param transactionResult One of the ethereum object result types
         * @param $unknownFields Extra fields that were present in the byte array or JSON that
         * 	    this object was parsed from
         */
        public Builder(
            @NonNull final OneOf<TransactionResultOneOfType> transactionResult,
            @Nullable final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.transactionResult = transactionResult;
        }

        /**
         * Build a EthereumOutput from the fields set in this builder
         *
         * @return the new EthereumOutput from the fields set in this builder
         */
        public EthereumOutput build() {
            // Throws NullPointerException if the builder was constructed with a null oneof.
            return new EthereumOutput(
                transactionResult, $unknownFields);
        }

        /**
         * Resets the transactionResult oneof to the unset state.
         */
        public void clearTransactionResult(){
            // After this, build() yields an instance whose oneof equals DEFAULT's.
            this.transactionResult = EthereumOutputProtoCodec.TRANSACTION_RESULT_UNSET;
        }

        /**
         * Ethereum transaction result type
         *
         * @param evmCallTransactionResult the value to set in the field evmCallTransactionResult
         * @return the builder
         */
        public Builder evmCallTransactionResult(@Nullable final EvmTransactionResult evmCallTransactionResult) {
            // Setting either kind replaces whatever kind was held before; a null value is stored
            // as is.
            transactionResult = new OneOf<>(TransactionResultOneOfType.EVM_CALL_TRANSACTION_RESULT, evmCallTransactionResult);
            return this;
        }

        /**
         * Ethereum transaction result type
         *
         * @param builder the builder for EvmCallTransactionResult to set in the field evmCallTransactionResult
         * @return the builder
         */
        public Builder evmCallTransactionResult(@NonNull final EvmTransactionResult.Builder builder) {
            // The nested builder is built now, so later changes to it do not reach this oneof.
            this.transactionResult = new OneOf<>(TransactionResultOneOfType.EVM_CALL_TRANSACTION_RESULT, builder.build());
            return this;
        }
        /**
         * Ethereum transaction result type
         *
         * @param evmCreateTransactionResult the value to set in the field evmCreateTransactionResult
         * @return the builder
         */
        public Builder evmCreateTransactionResult(@Nullable final EvmTransactionResult evmCreateTransactionResult) {
            // Setting either kind replaces whatever kind was held before; a null value is stored
            // as is.
            transactionResult = new OneOf<>(TransactionResultOneOfType.EVM_CREATE_TRANSACTION_RESULT, evmCreateTransactionResult);
            return this;
        }

        /**
         * Ethereum transaction result type
         *
         * @param builder the builder for EvmCreateTransactionResult to set in the field evmCreateTransactionResult
         * @return the builder
         */
        public Builder evmCreateTransactionResult(@NonNull final EvmTransactionResult.Builder builder) {
            // The nested builder is built now, so later changes to it do not reach this oneof.
            this.transactionResult = new OneOf<>(TransactionResultOneOfType.EVM_CREATE_TRANSACTION_RESULT, builder.build());
            return this;
        }

        /**
         * Gets the transactionResult.
         *
         * @return the current value of transactionResult
         */
        public @NonNull OneOf<TransactionResultOneOfType> transactionResult(){
            return transactionResult;
        }
    }
}
