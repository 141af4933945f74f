package com.evnovia.hapi.block.stream.output;

import static com.evnovia.hapi.block.stream.output.TransactionOutput.TransactionOneOfType.ACCOUNT_CREATE;
import static com.evnovia.hapi.block.stream.output.TransactionOutput.TransactionOneOfType.CONTRACT_CALL;
import static com.evnovia.hapi.block.stream.output.TransactionOutput.TransactionOneOfType.CONTRACT_CREATE;
import static com.evnovia.hapi.block.stream.output.TransactionOutput.TransactionOneOfType.CREATE_SCHEDULE;
import static com.evnovia.hapi.block.stream.output.TransactionOutput.TransactionOneOfType.ETHEREUM_CALL;
import static com.evnovia.hapi.block.stream.output.TransactionOutput.TransactionOneOfType.SIGN_SCHEDULE;
import static com.evnovia.hapi.block.stream.output.TransactionOutput.TransactionOneOfType.UTIL_PRNG;

import com.evnovia.hapi.block.stream.output.codec.TransactionOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.TransactionOutputProtoCodec;
import com.evnovia.hapi.block.stream.output.schema.TransactionOutputSchema;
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
 * A transaction result is a protocol buffer message describing the
 * outcome of executing a transaction.
 *
 * The structure of this message depends on the type of transaction
 * executed. Each possible transaction defines its own possible data to
 * be returned.
 *
 * Each transaction type SHOULD define a specific protobuf message to
 * hold the output of a successful transaction. Refer to that message
 * for details of what data SHOULD be returned by this message.
 */
public final class TransactionOutput {
    /**
     * Default codec for {@code TransactionOutput}.
     */
    public static final Codec<TransactionOutput> PROTOBUF = new TransactionOutputProtoCodec();

    /**
     * Default codec for {@code TransactionOutput}.
     */
    public static final JsonCodec<TransactionOutput> JSON = new TransactionOutputJsonCodec();

    /**
     * The default value for this message type.
     */
    public static final TransactionOutput DEFAULT = newBuilder().build();

    /**
     * The possible types of transaction output.
     */
    private final OneOf<TransactionOneOfType> transaction;

    /**
     * Cached value of the hash code for this object.
     */
    private int $hashCode = -1;

    /**
     * Cached value of the protobuf encoded size of this object.
     */
    private int $protobufEncodedSize = -1;

    /** The unknown fields of this object. */
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new instance from fields. This constructor is intended for use by the PBJ runtime.
     * Other developers should prefer the use of the {@link TransactionOutput.Builder}.
     *
     * @param transaction The possible types for a transaction output.
     */
    public TransactionOutput(@NonNull final OneOf<TransactionOneOfType> transaction) {
        this.$unknownFields = null;
        // An absent output is represented by a OneOf whose kind is UNSET, never by null. The other
        // methods call transaction.kind() without a null check, so this check is what keeps them
        // working.
        if (transaction == null) {
            throw new NullPointerException("Parameter 'transaction' must be supplied and can not be null");
        }
        this.transaction = transaction;
    }

    /**
     * Create a new instance from fields. This constructor is intended for use by the PBJ runtime.
     * Other developers should prefer the use of the {@link TransactionOutput.Builder}.
     *
     * @param transaction The possible types for a transaction output.
     * @param unknownFields unknown fields for preserving data fidelity when parsing
     */
    public TransactionOutput(
            @NonNull final OneOf<TransactionOneOfType> transaction,
            @Nullable final List<UnknownField> unknownFields) {
        // The stored list is an unmodifiable view. Callers cannot change it through this object,
        // but changes to the list passed in still show through the view.
        this.$unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        // An absent output is represented by a OneOf of kind UNSET, never by null. A null here is
        // rejected before the object can be used.
        if (transaction == null) {
            throw new NullPointerException("Parameter 'transaction' must be supplied and can not be null");
        }
        this.transaction = transaction;
    }

    // Oneof Getters

    /**
     * Getter for the oneOf {@code transaction}.
     *
     * @return the transaction output oneOf
     */
    public @NonNull OneOf<TransactionOneOfType> transaction() {
        return transaction;
    }

    /**
     * Returns the list of unknown fields for this object. It is very rare that this method will have any
     * data in it, and even then, only if it is created using the {@code parseStrict} PBJ method on this
     * object, which is also rare. For most uses, even uses where the object is parsed and then rendered
     * into protobuf bytes again, the unknown fields will not be included. That means this method will
     * return an empty list.
     *
     * @return an ordered list of unknown fields
     */
    public @NonNull List<UnknownField> getUnknownFields() {
        // This never returns null. A null internal list and an empty one both read as an empty
        // list.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the encoded size in bytes of this object if it was serialized
     * as protobuf.
     *
     * @return The encoded protobuf size of this object
     */
    public int protobufSize() {
        // -1 marks "not yet computed". An unset message has size 0, which is a real value and is
        // cached like any other.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The oneof holds exactly one kind, so at most one of these branches adds to the size.
            // The UNSET kind matches none and contributes 0 bytes.
            if (transaction.kind() == UTIL_PRNG) {
                _size += ProtoWriterTools.sizeOfMessage(TransactionOutputSchema.UTIL_PRNG, transaction.as(), UtilPrngOutput.PROTOBUF);
            }
            if (transaction.kind() == CONTRACT_CALL) {
                _size += ProtoWriterTools.sizeOfMessage(
                        TransactionOutputSchema.CONTRACT_CALL, transaction.as(), CallContractOutput.PROTOBUF);
            }
            if (transaction.kind() == ETHEREUM_CALL) {
                _size += ProtoWriterTools.sizeOfMessage(TransactionOutputSchema.ETHEREUM_CALL, transaction.as(), EthereumOutput.PROTOBUF);
            }
            if (transaction.kind() == CONTRACT_CREATE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        TransactionOutputSchema.CONTRACT_CREATE, transaction.as(), CreateContractOutput.PROTOBUF);
            }
            if (transaction.kind() == CREATE_SCHEDULE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        TransactionOutputSchema.CREATE_SCHEDULE, transaction.as(), CreateScheduleOutput.PROTOBUF);
            }
            if (transaction.kind() == SIGN_SCHEDULE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        TransactionOutputSchema.SIGN_SCHEDULE, transaction.as(), SignScheduleOutput.PROTOBUF);
            }
            if (transaction.kind() == ACCOUNT_CREATE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        TransactionOutputSchema.ACCOUNT_CREATE, transaction.as(), CreateAccountOutput.PROTOBUF);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // tag = field number shifted past the 3 wire-type bits
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException instead of silently wrapping when a
                    // field's byte length exceeds the int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // -1 marks "not yet computed", so the hash is worked out at most once per instance while
        // the fields stay unchanged. If the mixed value itself comes out as -1, it is recomputed
        // on every call, which gives the same answer each time.
        if ($hashCode == -1) {
            int result = 1;
            // A transaction equal to the one in DEFAULT (the unset oneof) adds nothing. An empty
            // message therefore hashes from the starting value 1 alone.
            if (transaction != null && !transaction.equals(DEFAULT.transaction)) {
                result = 31 * result + transaction.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The accumulated result is widened to long and put through alternating add-shift and
            // xor-shift rounds so that low-entropy inputs spread across all bits. The final cast
            // to int keeps only the low 32 bits. An empty message never adds to result, so it
            // mixes the starting value 1.
            long hashCode = result;
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object that) {
        // Exact class match is required, so no other type is ever equal to this one.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final TransactionOutput thatObj = (TransactionOutput) that;
        // The hash comparison is only a shortcut. It is trusted only when both sides already
        // cached a hash, because differing hashes prove inequality while equal hashes prove
        // nothing. Uncomputed hashes (-1) fall through to the field checks.
        if (this.$hashCode != -1
                && thatObj.$hashCode != -1
                && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (this.transaction == null && thatObj.transaction != null) {
            return false;
        }
        if (this.transaction != null
                && !this.transaction.equals(thatObj.transaction)) {
            return false;
        }
        // A null unknown-field list and an empty one count as equal. Only a non-empty list on
        // either side has to match element by element, in order.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || ($unknownFields.size() != thatObj.$unknownFields.size())) {
                return false;
            } else if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // $ufstr stays null when there are no unknown fields, which the return below uses to leave
        // out the trailing section.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                // Entries are separated by ", " with no separator before the first one.
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // Unknown fields are appended only when there is at least one, so a message without them
        // prints just its transaction.
        return "TransactionOutput[" + "transaction=" + transaction + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    // Oneof Getters

    /**
     * Getter for the field {@code util_prng}.  
     * @return the value for the field, or else {@code null} if unset or not of this type
     */
     public @Nullable
    UtilPrngOutput utilPrng() {
        // The cast holds because the kind was checked first. Any other kind, including UNSET,
        // yields null rather than a ClassCastException.
        return transaction.kind() == UTIL_PRNG ? (UtilPrngOutput) transaction.value() : null;
    }

    /** Convenience accessor for the {@code util_prng} field presence */
    public boolean hasUtilPrng() {
        return transaction.kind() == UTIL_PRNG;
    }

    /** 
    * Getter helper that returns the value for the {@code util_prng} field if set, else the given default
    * value. The default will be returned even if the field is set but to a different oneof type.
    * @param defaultValue the value to return if {@code util_prng} is null or not the expected oneof kind
    * @return the value for {@code util_prng} if set, else {@code defaultValue}
    */
    public @NonNull
    UtilPrngOutput utilPrngOrElse(@NonNull final UtilPrngOutput defaultValue) {
        // When the oneof holds a different kind, the default is returned as well, not only when
        // nothing is set.
        return hasUtilPrng() ?  utilPrng() : defaultValue;
    }

    /** 
    * Getter helper that returns the value for the {@code util_prng} field if set, else throws.
    * @return the value for {@code util_prng} if set
    * @throws NullPointerException if the field is unset or set to a different type
    */
    public @NonNull
    UtilPrngOutput utilPrngOrThrow() {
        // This throws NullPointerException both when nothing is set and when another kind is set.
        return Objects.requireNonNull(utilPrng(), "Field utilPrng is null");
    }

    /**
     * Getter for the field {@code contract_call}.  
     * @return the value for the field, or else {@code null} if unset or not of this type
     */
     public @Nullable
    CallContractOutput contractCall() {
        // The cast holds because the kind was checked first. Any other kind yields null.
        return transaction.kind() == CONTRACT_CALL ? (CallContractOutput) transaction.value() : null;
    }

    /** Convenience accessor for the {@code contract_call} field presence */
    public boolean hasContractCall() {
        return transaction.kind() == CONTRACT_CALL;
    }

    /** 
    * Getter helper that returns the value for the {@code contract_call} field if set, else the given default
    * value. The default will be returned even if the field is set but to a different oneof type.
    * @param defaultValue the value to return if {@code contract_call} is null or not the expected oneof kind
    * @return the value for {@code contract_call} if set, else {@code defaultValue}
    */
    public @NonNull
    CallContractOutput contractCallOrElse(@NonNull final CallContractOutput defaultValue) {
        // The default is also returned when a different kind is set.
        return hasContractCall() ?  contractCall() : defaultValue;
    }

    /** 
    * Getter helper that returns the value for the {@code contract_call} field if set, else throws.
    * @return the value for {@code contract_call} if set
    * @throws NullPointerException if the field is unset or set to a different type
    */
    public @NonNull
    CallContractOutput contractCallOrThrow() {
        return Objects.requireNonNull(contractCall(), "Field contractCall is null");
    }

    /**
     * Getter for the field {@code ethereum_call}.  
     * @return the value for the field, or else {@code null} if unset or not of this type
     */
     public @Nullable
    EthereumOutput ethereumCall() {
        // The cast holds because the kind was checked first. Any other kind yields null.
        return transaction.kind() == ETHEREUM_CALL ? (EthereumOutput) transaction.value() : null;
    }

    /** Convenience accessor for the {@code ethereum_call} field presence */
    public boolean hasEthereumCall() {
        return transaction.kind() == ETHEREUM_CALL;
    }

    /** 
    * Getter helper that returns the value for the {@code ethereum_call} field if set, else the given default
    * value. The default will be returned even if the field is set but to a different oneof type.
    * @param defaultValue the value to return if {@code ethereum_call} is null or not the expected oneof kind
    * @return the value for {@code ethereum_call} if set, else {@code defaultValue}
    */
    public @NonNull
    EthereumOutput ethereumCallOrElse(@NonNull final EthereumOutput defaultValue) {
        // The default is also returned when a different kind is set.
        return hasEthereumCall() ?  ethereumCall() : defaultValue;
    }

    /** 
    * Getter helper that returns the value for the {@code ethereum_call} field if set, else throws.
    * @return the value for {@code ethereum_call} if set
    * @throws NullPointerException if the field is unset or set to a different type
    */
    public @NonNull
    EthereumOutput ethereumCallOrThrow() {
        return Objects.requireNonNull(ethereumCall(), "Field ethereumCall is null");
    }

    /**
     * Getter for the field {@code contract_create}.  
     * @return the value for the field, or else {@code null} if unset or not of this type
     */
     public @Nullable
    CreateContractOutput contractCreate() {
        // The cast holds because the kind was checked first. Any other kind yields null.
        return transaction.kind() == CONTRACT_CREATE ? (CreateContractOutput) transaction.value() : null;
    }

    /** Convenience accessor for the {@code contract_create} field presence */
    public boolean hasContractCreate() {
        return transaction.kind() == CONTRACT_CREATE;
    }

    /** 
    * Getter helper that returns the value for the {@code contract_create} field if set, else the given default
    * value. The default will be returned even if the field is set but to a different oneof type.
    * @param defaultValue the value to return if {@code contract_create} is null or not the expected oneof kind
    * @return the value for {@code contract_create} if set, else {@code defaultValue}
    */
    public @NonNull
    CreateContractOutput contractCreateOrElse(@NonNull final CreateContractOutput defaultValue) {
        // The default is also returned when a different kind is set.
        return hasContractCreate() ?  contractCreate() : defaultValue;
    }

    /** 
    * Getter helper that returns the value for the {@code contract_create} field if set, else throws.
    * @return the value for {@code contract_create} if set
    * @throws NullPointerException if the field is unset or set to a different type
    */
    public @NonNull
    CreateContractOutput contractCreateOrThrow() {
        return Objects.requireNonNull(contractCreate(), "Field contractCreate is null");
    }

    /**
     * Getter for the field {@code create_schedule}.  
     * @return the value for the field, or else {@code null} if unset or not of this type
     */
     public @Nullable
    CreateScheduleOutput createSchedule() {
        // The cast holds because the kind was checked first. Any other kind yields null.
        return transaction.kind() == CREATE_SCHEDULE ? (CreateScheduleOutput) transaction.value() : null;
    }

    /** Convenience accessor for the {@code create_schedule} field presence */
    public boolean hasCreateSchedule() {
        return transaction.kind() == CREATE_SCHEDULE;
    }

    /** 
    * Getter helper that returns the value for the {@code create_schedule} field if set, else the given default
    * value. The default will be returned even if the field is set but to a different oneof type.
    * @param defaultValue the value to return if {@code create_schedule} is null or not the expected oneof kind
    * @return the value for {@code create_schedule} if set, else {@code defaultValue}
    */
    public @NonNull
    CreateScheduleOutput createScheduleOrElse(@NonNull final CreateScheduleOutput defaultValue) {
        // The default is also returned when a different kind is set.
        return hasCreateSchedule() ?  createSchedule() : defaultValue;
    }

    /** 
    * Getter helper that returns the value for the {@code create_schedule} field if set, else throws.
    * @return the value for {@code create_schedule} if set
    * @throws NullPointerException if the field is unset or set to a different type
    */
    public @NonNull
    CreateScheduleOutput createScheduleOrThrow() {
        return Objects.requireNonNull(createSchedule(), "Field createSchedule is null");
    }

    /**
     * Getter for the field {@code sign_schedule}.  
     * @return the value for the field, or else {@code null} if unset or not of this type
     */
     public @Nullable
    SignScheduleOutput signSchedule() {
        // The cast holds because the kind was checked first. Any other kind yields null.
        return transaction.kind() == SIGN_SCHEDULE ? (SignScheduleOutput) transaction.value() : null;
    }

    /** Convenience accessor for the {@code sign_schedule} field presence */
    public boolean hasSignSchedule() {
        return transaction.kind() == SIGN_SCHEDULE;
    }

    /** 
    * Getter helper that returns the value for the {@code sign_schedule} field if set, else the given default
    * value. The default will be returned even if the field is set but to a different oneof type.
    * @param defaultValue the value to return if {@code sign_schedule} is null or not the expected oneof kind
    * @return the value for {@code sign_schedule} if set, else {@code defaultValue}
    */
    public @NonNull
    SignScheduleOutput signScheduleOrElse(@NonNull final SignScheduleOutput defaultValue) {
        // The default is also returned when a different kind is set.
        return hasSignSchedule() ?  signSchedule() : defaultValue;
    }

    /** 
    * Getter helper that returns the value for the {@code sign_schedule} field if set, else throws.
    * @return the value for {@code sign_schedule} if set
    * @throws NullPointerException if the field is unset or set to a different type
    */
    public @NonNull
    SignScheduleOutput signScheduleOrThrow() {
        return Objects.requireNonNull(signSchedule(), "Field signSchedule is null");
    }

    /**
     * Getter for the field {@code account_create}.  
     * @return the value for the field, or else {@code null} if unset or not of this type
     */
     public @Nullable
    CreateAccountOutput accountCreate() {
        // The cast holds because the kind was checked first. Any other kind yields null.
        return transaction.kind() == ACCOUNT_CREATE ? (CreateAccountOutput) transaction.value() : null;
    }

    /** Convenience accessor for the {@code account_create} field presence */
    public boolean hasAccountCreate() {
        return transaction.kind() == ACCOUNT_CREATE;
    }

    /** 
    * Getter helper that returns the value for the {@code account_create} field if set, else the given default
    * value. The default will be returned even if the field is set but to a different oneof type.
    * @param defaultValue the value to return if {@code account_create} is null or not the expected oneof kind
    * @return the value for {@code account_create} if set, else {@code defaultValue}
    */
    public @NonNull
    CreateAccountOutput accountCreateOrElse(@NonNull final CreateAccountOutput defaultValue) {
        // The default is also returned when a different kind is set.
        return hasAccountCreate() ?  accountCreate() : defaultValue;
    }

    /** 
    * Getter helper that returns the value for the {@code account_create} field if set, else throws.
    * @return the value for {@code account_create} if set
    * @throws NullPointerException if the field is unset or set to a different type
    */
    public @NonNull
    CreateAccountOutput accountCreateOrThrow() {
        return Objects.requireNonNull(accountCreate(), "Field accountCreate is null");
    }

    /**
     * Create a builder from this instance.
     * @return a {@link TransactionOutput.Builder}  with the fields of
     *     the current instance populated.
     */
    public @NonNull Builder copyBuilder() {
        // The new builder receives this instance's current oneof and unknown-field list. Setting a
        // new output on the builder replaces only the builder's own reference.
        return new Builder(transaction, $unknownFields);
    }

    /**
     * Create a new {@link TransactionOutput.Builder}.
     * @return a new {@link TransactionOutput.Builder}.
     */
    public static  @NonNull Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder class for creating instances of {@link TransactionOutput}.
     */
    public static final class Builder {
        /** The optional transaction output */
        @NonNull private OneOf<TransactionOneOfType> transaction = TransactionOutputProtoCodec.TRANSACTION_UNSET;
        /** Unknown fields for preserving data fidelity */
        private final List<UnknownField> $unknownFields;

        /** Create an empty builder */
        public Builder() {
            $unknownFields = null;
        }

        /** Create a builder from existing data */
        public Builder(@NonNull final OneOf<TransactionOneOfType> transaction) {
            this.$unknownFields = null;
            this.transaction = transaction;
        }

        /** Create a new instance from existing data with unknown fields */
        public Builder(@NonNull final OneOf<TransactionOneOfType> transaction,
                @Nullable final List<UnknownField> $unknownFields) {
            // The unknown fields are kept as an unmodifiable view of the list passed in.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.transaction = transaction;
        }

        /**
         * Build a new {@link TransactionOutput} from the current builder state.
         * @return a new instance of {@link TransactionOutput} with the field set.
         */
        public @NonNull TransactionOutput build() {
            return new TransactionOutput(transaction, $unknownFields);
        }

        /**
         * Clear the {@code transaction} field.
         */
        public void clearTransaction() {
            // This restores the same UNSET oneof a fresh builder starts with, so the built message
            // equals DEFAULT in its transaction field.
            this.transaction = TransactionOutputProtoCodec.TRANSACTION_UNSET;
        }

        // Oneof setters

        /**
         * Setter for the field {@code util_prng}
         * <p>
         * There MUST be a transaction receipt returned with the transaction 
         * output that contains the generated pseudo-random number.
         *
         * @return {@code this} object.
         */
        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder utilPrng(@Nullable final UtilPrngOutput utilPrng) {
            // Setting any output replaces whatever kind was held before, because the builder keeps
            // a single oneof.
            this.transaction = new OneOf<TransactionOneOfType>(UTIL_PRNG, utilPrng);
            return this;
        }

        /**
         * Setter (factory helper method) for the Builder of the
         * {@link UtilPrngOutput} type assigned to the {@code utilPrng} field.
         * @see #utilPrng(UtilPrngOutput)
         * @param builder used to build the {@link UtilPrngOutput} assigned to the {@code utilPrng} field
         * @return {@code this} object.
         */
        public @NonNull Builder utilPrng(@NonNull final UtilPrngOutput.Builder builder) {
            // The nested builder is built at this moment. Later changes to that builder do not
            // reach this output.
            this.transaction = new OneOf<TransactionOneOfType>(UTIL_PRNG, builder.build());
            return this;
        }

        /**
         * Setter for the field {@code contract_call}
         * <p>
         * There MUST be a contract function call result returned with the 
         * transaction output that contains the results of execution of that
         * contract function.
         *
         * @return {@code this} object.
         */
        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder contractCall(@Nullable final CallContractOutput contractCall) {
            this.transaction = new OneOf<TransactionOneOfType>(CONTRACT_CALL, contractCall);
            return this;
        }

        /**
         * Setter (factory helper method) for the Builder of the
         * {@link CallContractOutput} type assigned to the {@code contractCall} field.
         * @see #contractCall(CallContractOutput)
         * @param builder used to build the {@link CallContractOutput} assigned to the {@code contractCall} field
         * @return {@code this} object.
         */
        public @NonNull Builder contractCall(@NonNull final CallContractOutput.Builder builder) {
            this.transaction = new OneOf<TransactionOneOfType>(CONTRACT_CALL, builder.build());
            return this;
        }

        /**
         * Setter for the field {@code ethereum_call}
         * <p>
         * There MUST be an Ethereum interaction result returned with the 
         * transaction output that contains the results of execution of that
         * contract function.
         *
         * @return {@code this} object.
         */
        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder ethereumCall(@Nullable final EthereumOutput ethereumCall) {
            this.transaction = new OneOf<TransactionOneOfType>(ETHEREUM_CALL, ethereumCall);
            return this;
        }

        /**
         * Setter (factory helper method) for the Builder of the
         * {@link EthereumOutput} type assigned to the {@code ethereumCall} field.
         * @see #ethereumCall(EthereumOutput)
         * @param builder used to build the {@link EthereumOutput} assigned to the {@code ethereumCall} field
         * @return {@code this} object.
         */
        public @NonNull Builder ethereumCall(@NonNull final EthereumOutput.Builder builder) {
            this.transaction = new OneOf<TransactionOneOfType>(ETHEREUM_CALL, builder.build());
            return this;
        }

        /**
         * Setter for the field {@code contract_create}
         * <p>
         * There MUST be a contract creation result returned with the 
         * transaction output that contains the results of creation of that
         * new contract.
         *
         * @return {@code this} object.
         */
        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder contractCreate(@Nullable final CreateContractOutput contractCreate) {
            this.transaction = new OneOf<TransactionOneOfType>(CONTRACT_CREATE, contractCreate);
            return this;
        }

        /**
         * Setter (factory helper method) for the Builder of the
         * {@link CreateContractOutput} type assigned to the {@code contractCreate} field.
         * @see #contractCreate(CreateContractOutput)
         * @param builder used to build the {@link CreateContractOutput} assigned to the {@code contractCreate} field
         * @return {@code this} object.
         */
        public @NonNull Builder contractCreate(@NonNull final CreateContractOutput.Builder builder) {
            this.transaction = new OneOf<TransactionOneOfType>(CONTRACT_CREATE, builder.build());
            return this;
        }

        /**
         * Setter for the field {@code create_schedule}
         * <p>
         * There MUST be a schedule creation result returned with the 
         * transaction output that contains the results of creation of that
         * new scheduled transaction.
         *
         * @return {@code this} object.
         */
        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder createSchedule(@Nullable final CreateScheduleOutput createSchedule) {
            this.transaction = new OneOf<TransactionOneOfType>(CREATE_SCHEDULE, createSchedule);
            return this;
        }

        /**
         * Setter (factory helper method) for the Builder of the
         * {@link CreateScheduleOutput} type assigned to the {@code createSchedule} field.
         * @see #createSchedule(CreateScheduleOutput)
         * @param builder used to build the {@link CreateScheduleOutput} assigned to the {@code createSchedule} field
         * @return {@code this} object.
         */
        public @NonNull Builder createSchedule(@NonNull final CreateScheduleOutput.Builder builder) {
            this.transaction = new OneOf<TransactionOneOfType>(CREATE_SCHEDULE, builder.build());
            return this;
        }

        /**
         * Setter for the field {@code sign_schedule}
         * <p>
         * There MUST be a schedule signing result returned with the 
         * transaction output that contains the results of signing and perhaps
         * executing that scheduled transaction.
         *
         * @return {@code this} object.
         */
        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder signSchedule(@Nullable final SignScheduleOutput signSchedule) {
            this.transaction = new OneOf<TransactionOneOfType>(SIGN_SCHEDULE, signSchedule);
            return this;
        }

        /**
         * Setter (factory helper method) for the Builder of the
         * {@link SignScheduleOutput} type assigned to the {@code signSchedule} field.
         * @see #signSchedule(SignScheduleOutput)
         * @param builder used to build the {@link SignScheduleOutput} assigned to the {@code signSchedule} field
         * @return {@code this} object.
         */
        public @NonNull Builder signSchedule(@NonNull final SignScheduleOutput.Builder builder) {
            this.transaction = new OneOf<TransactionOneOfType>(SIGN_SCHEDULE, builder.build());
            return this;
        }

        /**
         * Setter for the field {@code account_create}
         * <p>
         * This includes the new account's number.
         *
         * @return {@code this} object.
         */
        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder accountCreate(@Nullable final CreateAccountOutput accountCreate) {
            this.transaction = new OneOf<TransactionOneOfType>(ACCOUNT_CREATE, accountCreate);
            return this;
        }

        /**
         * Setter (factory helper method) for the Builder of the
         * {@link CreateAccountOutput} type assigned to the {@code accountCreate} field.
         * @see #accountCreate(CreateAccountOutput)
         * @param builder used to build the {@link CreateAccountOutput} assigned to the {@code accountCreate} field
         * @return {@code this} object.
         */
        public @NonNull Builder accountCreate(@NonNull final CreateAccountOutput.Builder builder) {
            this.transaction = new OneOf<TransactionOneOfType>(ACCOUNT_CREATE, builder.build());
            return this;
        }

        /**
         * The {@link TransactionOneOfType} for the field {@code transaction}.
         * @return the value of {@link TransactionOneOfType} that is set in the {@link OneOf}
         */
        public @NonNull OneOf<TransactionOneOfType> transaction() {
            return transaction;
        }
    }

    /**
     * Enumeration defining the possible types of output data.
     */
    public enum TransactionOneOfType implements EnumWithProtoMetadata {
        /** Used to indicate the transaction body field was not set */
        UNSET(-1, "UNSET"),
        /**
         * Each ordinal equals the value fromProtobufOrdinal maps back to this constant. UNSET uses
         * -1 so it can never clash with a protobuf field number, which starts at 1.
         */
        UTIL_PRNG(1, "util_prng"),
        CONTRACT_CALL(2, "contract_call"),
        ETHEREUM_CALL(3, "ethereum_call"),
        CONTRACT_CREATE(4, "contract_create"),
        CREATE_SCHEDULE(5, "create_schedule"),
        SIGN_SCHEDULE(6, "sign_schedule"),
        ACCOUNT_CREATE(7, "account_create");

        /** The protobuf ordinal for the enum value */
        private final int protoOrdinal;

        /** The protobuf name for the enum value */
        private final String protoName;

        /**
         * Enum Constructor.
         * @param protoOrdinal The protobuf ordinal for the value
         * @param protoName The protobuf name for the value
         */
        TransactionOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }
        /** {@inheritDoc} */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * {@inheritDoc}
         * The name of the enumerated member as used in protobuf schemas and encodings.
         */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Get the TransactionOneOfType with a specified protobuf oridnal
         * @param protoOrdinal The ordinal to find
         * @return The TransactionOneOfType, or UNSET if invalid ordinal
         */
        public static TransactionOneOfType fromProtobufOrdinal(final int protoOrdinal) {
            // Anything outside 1 to 7, including 0 and negative numbers, maps to UNSET rather than
            // throwing.
            return switch (protoOrdinal) {
                case 1 -> UTIL_PRNG;
                case 2 -> CONTRACT_CALL;
                case 3 -> ETHEREUM_CALL;
                case 4 -> CONTRACT_CREATE;
                case 5 -> CREATE_SCHEDULE;
                case 6 -> SIGN_SCHEDULE;
                case 7 -> ACCOUNT_CREATE;
                default -> UNSET;
            };
        }

        /**
         * Get the TransactionOneOfType with a specified protobuf name
         * @param protoName The name to find
         * @return The TransactionOneOfType
         * @throws IllegalArgumentException if invalid protoName
         */
        public static TransactionOneOfType fromString(String protoName) {
            // Both the protobuf field name and the constant name are accepted, for example
            // "util_prng" and "UTIL_PRNG". Any other text throws IllegalArgumentException, and a
            // null name throws NullPointerException from the string switch.
            return switch (protoName) {
                case "util_prng", "UTIL_PRNG" -> UTIL_PRNG;
                case "contract_call", "CONTRACT_CALL" -> CONTRACT_CALL;
                case "ethereum_call", "ETHEREUM_CALL" -> ETHEREUM_CALL;
                case "contract_create", "CONTRACT_CREATE" -> CONTRACT_CREATE;
                case "create_schedule", "CREATE_SCHEDULE" -> CREATE_SCHEDULE;
                case "sign_schedule", "SIGN_SCHEDULE" -> SIGN_SCHEDULE;
                case "account_create", "ACCOUNT_CREATE" -> ACCOUNT_CREATE;
                default -> throw new java.lang.IllegalArgumentException("Unknown token kyc status " + protoName);
            };
        }

        /**
         * Get the TransactionOneOfType from an Object.
         * @param object from which to get the protobuf ordinal
         * @return The TransactionOneOfType
         */
        public static TransactionOneOfType fromObject(Object object) {
            // A null object goes through ordinal 0, which maps to UNSET. The result is therefore
            // never null.
            return object == null ? fromProtobufOrdinal(0) :
                    (object instanceof TransactionOneOfType pbjEnum) ?
                            pbjEnum :
                            // Anything that is not a TransactionOneOfType maps to UNSET
                            UNSET;
        }

        /**
         * Create a list of from an Object list.
         * @param objectList of objects to convert to list of TransactionOneOfType
         * @return The a List of TransactionOneOfType from the an object list
         */
        public static java.util.List<TransactionOneOfType> fromObjects(java.util.List<?> objectList) {
            // The order and length of the result follow the input list, with each element
            // converted independently.
            return objectList.stream().map(TransactionOneOfType::fromObject).toList();
        }

        /**
         * Get the integer value of the object passed in.
         * @param object either a TransactionOneOfType or an Integer
         * @return The int that matches this enum.
         * @throws IllegalArgumentException if object is neither TransactionOneOfType nor Integer
         */
        public static int toProtoOrdinal(Object object) {
            // An Integer is passed through unchanged, even when no constant carries that ordinal.
            // A null argument matches neither type and fails with NullPointerException at
            // getClass.
            if (object instanceof TransactionOneOfType pbjEnum) return pbjEnum.protoOrdinal();
            if (object instanceof Integer ii) return (int) ii;
            throw new java.lang.IllegalArgumentException(
                    "Neither TransactionOneOfType, nor Integer, but: " + object.getClass().getName());
        }

        /**
         * Get a list of integer value of the object list passed in.
         * @param objectList either a List of TransactionOneOfType or Integer
         * @return The List of ints that matches this enum.
         */
        public static java.util.List<Integer> toProtoOrdinals(java.util.List<?> objectList) {
            // Each element must be an enum constant or an Integer, otherwise toProtoOrdinal throws
            // for that element.
            return objectList.stream().map(TransactionOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Helper method for comparing two TransactionOneOfType or Objects.
         * @param o1 either a TransactionOneOfType or an Object
         * @param o2 either a TransactionOneOfType or an Object
         * @return compareTo value
         */
        public static int compare(Object o1, Object o2) {
            // When both are enum constants, compareTo uses declaration order. Declaration order
            // follows the protobuf ordinals from UNSET (-1) up to ACCOUNT_CREATE (7), so it agrees
            // with the integer comparison below.
            if (o1 instanceof TransactionOneOfType e1 && o2 instanceof TransactionOneOfType e2) {
                return e1.compareTo(e2);
            }

            // Fall back to integer-based comparisons of the loose objects:
            if (o1 == null && o2 == null) return 0;
            if (o1 == null && o2 != null) return -1;
            // A null sorts before any non-null value, whether that value is an enum constant or an
            // Integer.
            if (o1 != null && o2 == null) return 1;

            // Mixed inputs are compared by protobuf ordinal. For example, CONTRACT_CALL (2)
            // against Integer 5 compares 2 with 5 and gives a negative result.
            int i1;
            int i2;
            if (o1 instanceof TransactionOneOfType e1) i1 = e1.protoOrdinal();
            else if (o1 instanceof Integer ii1) i1 = (int) ii1;
            else
            throw new java.lang.IllegalArgumentException(
                    "o1 is neither TransactionOneOfType, nor Integer. It's: " +
                            o1.getClass().getName());

            if (o2 instanceof TransactionOneOfType e2) i2 = e2.protoOrdinal();
            else if (o2 instanceof Integer ii2) i2 = (int) ii2;
            else
            throw new java.lang.IllegalArgumentException(
                    "o2 is neither TransactionOneOfType, nor Integer. It's: " +
                            o2.getClass().getName());

            // Integer.compare is used instead of subtraction, so extreme Integer values cannot
            // overflow the result.
            return Integer.compare(i1, i2);
        }
    }
}
