package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.AccountAmount;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenAssociation;
import com.evnovia.hapi.node.base.TokenTransferList;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.base.TransferList;
import com.evnovia.hapi.node.contract.ContractFunctionResult;
import com.evnovia.hapi.node.transaction.codec.TransactionRecordJsonCodec;
import com.evnovia.hapi.node.transaction.codec.TransactionRecordProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * <p>
 * This message encodes the complete record for a given transaction.
 *
 * @param receipt The receipt for this transaction.
 * @param transactionHash A hash of the raw bytes of the transaction.
 * @param consensusTimestamp The consensus timestamp at which the transaction was processed.
 * @param transactionID The transaction identifier.
 * @param memo A short description of the transaction, as set in the `memo` field of the transaction.
 * @param transactionFee The fee paid when the transaction was run.
 * @param body One of either a contract call result or a contract create result.
 * @param transferList The list of all account transfers that were done to complete this transaction.
 * @param tokenTransferLists A list of token transfers that occurred during this transaction.
 * @param scheduleRef A reference to the schedule that generated this transaction.
 * @param assessedCustomFees A list of custom fees that were assessed for this transaction.
 * @param automaticTokenAssociations A list of new token associations that were done to complete this transaction.
 * @param parentConsensusTimestamp The consensus timestamp of the parent transaction, if any.
 * @param alias If this transaction created an account with a `Key`, this is the public key that was provided in
 *     `Key` format.
 * @param ethereumHash The Ethereum transaction hash, if the transaction body represented an Ethereum transaction.
 * @param paidStakingRewards A list of account amount pairs for each account paid and the corresponding rewards paid to
 *     that account.
 * @param entropy One of either random bytes or a random number.
 * @param evmAddress If a contract was created in this transaction, this is the _solidity address_ of that contract.
 */
public record TransactionRecord(
        @Nullable TransactionReceipt receipt,
        @NonNull Bytes transactionHash,
        @Nullable Timestamp consensusTimestamp,
        @Nullable TransactionID transactionID,
        @NonNull String memo,
        long transactionFee,
        @NonNull OneOf<BodyOneOfType> body,
        @Nullable TransferList transferList,
        @Nullable List<TokenTransferList> tokenTransferLists,
        @Nullable ScheduleID scheduleRef,
        @Nullable List<AssessedCustomFee> assessedCustomFees,
        @Nullable List<TokenAssociation> automaticTokenAssociations,
        @Nullable Timestamp parentConsensusTimestamp,
        @NonNull Bytes alias,
        @NonNull Bytes ethereumHash,
        @Nullable List<AccountAmount> paidStakingRewards,
        @NonNull OneOf<EntropyOneOfType> entropy,
        @NonNull Bytes evmAddress) {

    /** A protobuf codec for this object. */
    public static final Codec<TransactionRecord> PROTOBUF = new TransactionRecordProtoCodec();

    /** A json codec for this object. */
    public static final JsonCodec<TransactionRecord> JSON = new TransactionRecordJsonCodec();

    /** Default instance */
    public static final TransactionRecord DEFAULT = newBuilder().build();

    /**
     * Create a new TransactionRecord; the oneof fields {@code body} and {@code entropy} must not be null.
     */
    public TransactionRecord {
        // Only the two oneof components are rejected when null. Every other component, including
        // those marked non-null, is stored exactly as passed. The builder's default for each oneof
        // is the codec's UNSET value, so DEFAULT passes this check with no case chosen.
        if (body == null) {
            throw new NullPointerException("Parameter 'body' must be supplied and can not be null");
        }
        if (entropy == null) {
            throw new NullPointerException("Parameter 'entropy' must be supplied and can not be null");
        }
    }

    /**
     * Convenience method to check the presence of the {@code receipt} field.
     *
     * @return true if value is set, false otherwise
     */
    public boolean hasReceipt() {
        // Presence is a null test only. DEFAULT has no receipt, so this returns false for it.
        return receipt != null;
    }

    /**
     * Return the value for the {@code receipt} field, or a default.
     *
     * @return Value or default
     */
    public TransactionReceipt receiptOrElse(@NonNull final TransactionReceipt defaultValue) {
        // defaultValue is returned without a null check, despite its non-null annotation.
        return hasReceipt() ? receipt : defaultValue;
    }

    /**
     * Return the value for the {@code receipt} field, or throw.
     *
     * @return Value
     */
    @NonNull
    public TransactionReceipt receiptOrThrow() {
        return Objects.requireNonNull(receipt, "Field receipt is null");
    }

    /**
     * Execute a consumer on the {@code receipt} field if present.
     *
     * @param ifPresent Block to execute if the field is present
     */
    public void ifReceipt(@NonNull final Consumer<TransactionReceipt> ifPresent) {
        if (hasReceipt()) {
            // The consumer is invoked only when the field is present. A null consumer therefore
            // goes unnoticed while the field is absent.
            ifPresent.accept(receipt);
        }
    }

    /**
     * Convenience method to check the presence of the {@code consensus_timestamp} field.
     *
     * @return true if value is set, false otherwise
     */
    public boolean hasConsensusTimestamp() {
        return consensusTimestamp != null;
    }

    /**
     * Return the value for the {@code consensus_timestamp} field, or a default.
     *
     * @return Value or default
     */
    public Timestamp consensusTimestampOrElse(@NonNull final Timestamp defaultValue) {
        return hasConsensusTimestamp() ? consensusTimestamp : defaultValue;
    }

    /**
     * Return the value for the {@code consensus_timestamp} field, or throw.
     *
     * @return Value
     */
    @NonNull
    public Timestamp consensusTimestampOrThrow() {
        return Objects.requireNonNull(consensusTimestamp, "Field consensusTimestamp is null");
    }

    /**
     * Execute a consumer on the {@code consensus_timestamp} field if present.
     *
     * @param ifPresent Block to execute if the field is present
     */
    public void ifConsensusTimestamp(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasConsensusTimestamp()) {
            ifPresent.accept(consensusTimestamp);
        }
    }

    /**
     * Convenience method to check the presence of the {@code transactionID} field.
     *
     * @return true if value is set, false otherwise
     */
    public boolean hasTransactionID() {
        return transactionID != null;
    }

    /**
     * Return the value for the {@code transactionID} field, or a default.
     *
     * @return Value or default
     */
    public TransactionID transactionIDOrElse(@NonNull final TransactionID defaultValue) {
        return hasTransactionID() ? transactionID : defaultValue;
    }

    /**
     * Return the value for the {@code transactionID} field, or throw.
     *
     * @return Value
     */
    @NonNull
    public TransactionID transactionIDOrThrow() {
        return Objects.requireNonNull(transactionID, "Field transactionID is null");
    }

    /**
     * Execute a consumer on the {@code transactionID} field if present.
     *
     * @param ifPresent Block to execute if the field is present
     */
    public void ifTransactionID(@NonNull final Consumer<TransactionID> ifPresent) {
        if (hasTransactionID()) {
            ifPresent.accept(transactionID);
        }
    }

    /**
     * Convenience method to check the presence of the {@code transferList} field.
     *
     * @return true if value is set, false otherwise
     */
    public boolean hasTransferList() {
        return transferList != null;
    }

    /**
     * Return the value for the {@code transferList} field, or a default.
     *
     * @return Value or default
     */
    public TransferList transferListOrElse(@NonNull final TransferList defaultValue) {
        return hasTransferList() ? transferList : defaultValue;
    }

    /**
     * Return the value for the {@code transferList} field, or throw.
     *
     * @return Value
     */
    @NonNull
    public TransferList transferListOrThrow() {
        return Objects.requireNonNull(transferList, "Field transferList is null");
    }

    /**
     * Execute a consumer on the {@code transferList} field if present.
     *
     * @param ifPresent Block to execute if the field is present
     */
    public void ifTransferList(@NonNull final Consumer<TransferList> ifPresent) {
        if (hasTransferList()) {
            ifPresent.accept(transferList);
        }
    }

    /**
     * Convenience method to check the presence of the {@code token_transfer_lists} field.
     *
     * @return true if value is set, false otherwise
     */
    public boolean hasTokenTransferLists() {
        // True for an empty list as well, which is what the builder supplies when the field is
        // never set.
        return tokenTransferLists != null;
    }

    /**
     * Return the value for the {@code token_transfer_lists} field, or a default.
     *
     * @return Value or default
     */
    public List<TokenTransferList> tokenTransferListsOrElse(@NonNull final List<TokenTransferList> defaultValue) {
        return hasTokenTransferLists() ? tokenTransferLists : defaultValue;
    }

    /**
     * Return the value for the {@code token_transfer_lists} field, or throw.
     *
     * @return Value
     */
    @NonNull
    public List<TokenTransferList> tokenTransferListsOrThrow() {
        return Objects.requireNonNull(tokenTransferLists, "Field tokenTransferLists is null");
    }

    /**
     * Execute a consumer on the {@code token_transfer_lists} field if present.
     *
     * @param ifPresent Block to execute if the field is present
     */
    public void ifTokenTransferLists(@NonNull final Consumer<List<TokenTransferList>> ifPresent) {
        if (hasTokenTransferLists()) {
            ifPresent.accept(tokenTransferLists);
        }
    }

    /**
     * Convenience method to check the presence of the {@code schedule_ref} field.
     *
     * @return true if value is set, false otherwise
     */
    public boolean hasScheduleRef() {
        return scheduleRef != null;
    }

    /**
     * Return the value for the {@code schedule_ref} field, or a default.
     *
     * @return Value or default
     */
    public ScheduleID scheduleRefOrElse(@NonNull final ScheduleID defaultValue) {
        return hasScheduleRef() ? scheduleRef : defaultValue;
    }

    /**
     * Return the value for the {@code schedule_ref} field, or throw.
     *
     * @return Value
     */
    @NonNull
    public ScheduleID scheduleRefOrThrow() {
        return Objects.requireNonNull(scheduleRef, "Field scheduleRef is null");
    }

    /**
     * Execute a consumer on the {@code schedule_ref} field if present.
     *
     * @param ifPresent Block to execute if the field is present
     */
    public void ifScheduleRef(@NonNull final Consumer<ScheduleID> ifPresent) {
        if (hasScheduleRef()) {
            ifPresent.accept(scheduleRef);
        }
    }

    /**
     * Convenience method to check the presence of the {@code assessed_custom_fees} field.
     *
     * @return true if value is set, false otherwise
     */
    public boolean hasAssessedCustomFees() {
        return assessedCustomFees != null;
    }

    /**
     * Return the value for the {@code assessed_custom_fees} field, or a default.
     *
     * @return Value or default
     */
    public List<AssessedCustomFee> assessedCustomFeesOrElse(@NonNull final List<AssessedCustomFee> defaultValue) {
        return hasAssessedCustomFees() ? assessedCustomFees : defaultValue;
    }

    /**
     * Return the value for the {@code assessed_custom_fees} field, or throw.
     *
     * @return Value
     */
    @NonNull
    public List<AssessedCustomFee> assessedCustomFeesOrThrow() {
        return Objects.requireNonNull(assessedCustomFees, "Field assessedCustomFees is null");
    }

    /**
     * Execute a consumer on the {@code assessed_custom_fees} field if present.
     *
     * @param ifPresent Block to execute if the field is present
     */
    public void ifAssessedCustomFees(@NonNull final Consumer<List<AssessedCustomFee>> ifPresent) {
        if (hasAssessedCustomFees()) {
            ifPresent.accept(assessedCustomFees);
        }
    }

    /**
     * Convenience method to check the presence of the {@code automatic_token_associations} field.
     *
     * @return true if value is set, false otherwise
     */
    public boolean hasAutomaticTokenAssociations() {
        return automaticTokenAssociations != null;
    }

    /**
     * Return the value for the {@code automatic_token_associations} field, or a default.
     *
     * @return Value or default
     */
    public List<TokenAssociation> automaticTokenAssociationsOrElse(@NonNull final List<TokenAssociation> defaultValue) {
        return hasAutomaticTokenAssociations() ? automaticTokenAssociations : defaultValue;
    }

    /**
     * Return the value for the {@code automatic_token_associations} field, or throw.
     *
     * @return Value
     */
    @NonNull
    public List<TokenAssociation> automaticTokenAssociationsOrThrow() {
        return Objects.requireNonNull(automaticTokenAssociations, "Field automaticTokenAssociations is null");
    }

    /**
     * Execute a consumer on the {@code automatic_token_associations} field if present.
     *
     * @param ifPresent Block to execute if the field is present
     */
    public void ifAutomaticTokenAssociations(@NonNull final Consumer<List<TokenAssociation>> ifPresent) {
        if (hasAutomaticTokenAssociations()) {
            ifPresent.accept(automaticTokenAssociations);
        }
    }

    /**
     * Convenience method to check the presence of the {@code parent_consensus_timestamp} field.
     *
     * @return true if value is set, false otherwise
     */
    public boolean hasParentConsensusTimestamp() {
        // Set only when the record was given a parent timestamp; the builder default is null.
        return parentConsensusTimestamp != null;
    }

    /**
     * Return the value for the {@code parent_consensus_timestamp} field, or a default.
     *
     * @return Value or default
     */
    public Timestamp parentConsensusTimestampOrElse(@NonNull final Timestamp defaultValue) {
        return hasParentConsensusTimestamp() ? parentConsensusTimestamp : defaultValue;
    }

    /**
     * Return the value for the {@code parent_consensus_timestamp} field, or throw.
     *
     * @return Value
     */
    @NonNull
    public Timestamp parentConsensusTimestampOrThrow() {
        return Objects.requireNonNull(parentConsensusTimestamp, "Field parentConsensusTimestamp is null");
    }

    /**
     * Execute a consumer on the {@code parent_consensus_timestamp} field if present.
     *
     * @param ifPresent Block to execute if the field is present
     */
    public void ifParentConsensusTimestamp(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasParentConsensusTimestamp()) {
            ifPresent.accept(parentConsensusTimestamp);
        }
    }

    /**
     * Convenience method to check the presence of the {@code paid_staking_rewards} field.
     *
     * @return true if value is set, false otherwise
     */
    public boolean hasPaidStakingRewards() {
        return paidStakingRewards != null;
    }

    /**
     * Return the value for the {@code paid_staking_rewards} field, or a default.
     *
     * @return Value or default
     */
    public List<AccountAmount> paidStakingRewardsOrElse(@NonNull final List<AccountAmount> defaultValue) {
        return hasPaidStakingRewards() ? paidStakingRewards : defaultValue;
    }

    /**
     * Return the value for the {@code paid_staking_rewards} field, or throw.
     *
     * @return Value
     */
    @NonNull
    public List<AccountAmount> paidStakingRewardsOrThrow() {
        return Objects.requireNonNull(paidStakingRewards, "Field paidStakingRewards is null");
    }

    /**
     * Execute a consumer on the {@code paid_staking_rewards} field if present.
     *
     * @param ifPresent Block to execute if the field is present
     */
    public void ifPaidStakingRewards(@NonNull final Consumer<List<AccountAmount>> ifPresent) {
        if (hasPaidStakingRewards()) {
            ifPresent.accept(paidStakingRewards);
        }
    }

    /**
     * Return the value for the body property, or null.
     * @return A {@link ContractFunctionResult} or null.
     */
    @Nullable
    public ContractFunctionResult contractCallResult() {
        // The unchecked cast is guarded only by the kind test. The value is returned as stored, so
        // a case set with a null value also yields null here.
        return this.body.kind() == TransactionRecord.BodyOneOfType.CONTRACT_CALL_RESULT
                ? (ContractFunctionResult) this.body.value()
                : null;
    }

    /**
     * Return if the body property is set to CONTRACT_CALL_RESULT.
     * @return {@code true} if body is set to CONTRACT_CALL_RESULT, else {@code false}.
     */
    public boolean hasContractCallResult() {
        return this.body.kind() == TransactionRecord.BodyOneOfType.CONTRACT_CALL_RESULT;
    }

    /**
     * Return the value for the body property, or a default.
     * @param defaultValue A {@link ContractFunctionResult} default
     * @return An instance of {@link ContractFunctionResult}
     */
    public ContractFunctionResult contractCallResultOrElse(@NonNull final ContractFunctionResult defaultValue) {
        // When the kind matches, the held value is returned even if it is null. defaultValue is
        // used only when the other case or UNSET is selected.
        return hasContractCallResult() ? contractCallResult() : defaultValue;
    }

    /**
     * Return the value for the body property, or throw.
     * @return An instance of {@link ContractFunctionResult}
     * @throws NullPointerException if body is not set to CONTRACT_CALL_RESULT.
     */
    @NonNull
    public ContractFunctionResult contractCallResultOrThrow() {
        // Throws NullPointerException both when body holds another case and when
        // CONTRACT_CALL_RESULT holds a null value. The message is the same for both.
        return Objects.requireNonNull(contractCallResult(), "Field contractCallResult is null");
    }

    /**
     * Return the value for the body property, or null.
     * @return A {@link ContractFunctionResult} or null.
     */
    @Nullable
    public ContractFunctionResult contractCreateResult() {
        return this.body.kind() == TransactionRecord.BodyOneOfType.CONTRACT_CREATE_RESULT
                ? (ContractFunctionResult) this.body.value()
                : null;
    }

    /**
     * Return if the body property is set to CONTRACT_CREATE_RESULT.
     * @return {@code true} if body is set to CONTRACT_CREATE_RESULT, else {@code false}.
     */
    public boolean hasContractCreateResult() {
        return this.body.kind() == TransactionRecord.BodyOneOfType.CONTRACT_CREATE_RESULT;
    }

    /**
     * Return the value for the body property, or a default.
     * @param defaultValue A {@link ContractFunctionResult} default
     * @return An instance of {@link ContractFunctionResult}
     */
    public ContractFunctionResult contractCreateResultOrElse(@NonNull final ContractFunctionResult defaultValue) {
        return hasContractCreateResult() ? contractCreateResult() : defaultValue;
    }

    /**
     * Return the value for the body property, or throw.
     * @return An instance of {@link ContractFunctionResult}
     * @throws NullPointerException if body is not set to CONTRACT_CREATE_RESULT.
     */
    @NonNull
    public ContractFunctionResult contractCreateResultOrThrow() {
        // Same rule as contractCallResultOrThrow: a call result, UNSET, or a null create value all
        // end in NullPointerException.
        return Objects.requireNonNull(contractCreateResult(), "Field contractCreateResult is null");
    }

    /**
     * Return the value for the entropy property, or null.
     * @return {@link Bytes} or null.
     */
    @Nullable
    public Bytes prngBytes() {
        return this.entropy.kind() == TransactionRecord.EntropyOneOfType.PRNG_BYTES
                ? (Bytes) this.entropy.value()
                : null;
    }

    /**
     * Return if the entropy property is set to PRNG_BYTES.
     * @return {@code true} if entropy is set to PRNG_BYTES, else {@code false}.
     */
    public boolean hasPrngBytes() {
        return this.entropy.kind() == TransactionRecord.EntropyOneOfType.PRNG_BYTES;
    }

    /**
     * Return the value for the entropy property, or a default.
     * @param defaultValue A {@link Bytes} default
     * @return An instance of {@link Bytes}
     */
    public Bytes prngBytesOrElse(@NonNull final Bytes defaultValue) {
        return hasPrngBytes() ? prngBytes() : defaultValue;
    }

    /**
     * Return the value for the entropy property, or throw.
     * @return An instance of {@link Bytes}
     * @throws NullPointerException if entropy is not set to PRNG_BYTES.
     */
    @NonNull
    public Bytes prngBytesOrThrow() {
        // Throws NullPointerException for PRNG_NUMBER, for UNSET, and for a PRNG_BYTES case
        // holding null.
        return Objects.requireNonNull(prngBytes(), "Field prngBytes is null");
    }

    /**
     * Return the value for the entropy property, or null.
     * @return {@link Integer} or null.
     */
    @Nullable
    public Integer prngNumber() {
        // The cast relies on every PRNG_NUMBER oneof carrying an Integer. The builder's
        // prngNumber(int) ensures that. A OneOf passed straight to the record constructor or to
        // the all-args Builder is not checked, and any other value type fails here with
        // ClassCastException.
        return this.entropy.kind() == TransactionRecord.EntropyOneOfType.PRNG_NUMBER
                ? (Integer) this.entropy.value()
                : null;
    }

    /**
     * Return if the entropy property is set to PRNG_NUMBER.
     * @return {@code true} if entropy is set to PRNG_NUMBER, else {@code false}.
     */
    public boolean hasPrngNumber() {
        return this.entropy.kind() == TransactionRecord.EntropyOneOfType.PRNG_NUMBER;
    }

    /**
     * Return the value for the entropy property, or a default.
     * @param defaultValue A {@link Integer} default
     * @return An instance of {@link Integer}
     */
    public Integer prngNumberOrElse(@NonNull final Integer defaultValue) {
        // When PRNG_NUMBER is selected, the held value is returned even if null. defaultValue is
        // used only for PRNG_BYTES or UNSET.
        return hasPrngNumber() ? prngNumber() : defaultValue;
    }

    /**
     * Return the value for the entropy property, or throw.
     * @return An instance of {@link Integer}
     * @throws NullPointerException if entropy is not set to PRNG_NUMBER.
     */
    @NonNull
    public Integer prngNumberOrThrow() {
        return Objects.requireNonNull(prngNumber(), "Field prngNumber is null");
    }

    /**
     * Create a {@link TransactionRecord.Builder} with the field values initialized to the values in this instance.
     *
     * @return A {@link TransactionRecord.Builder} with field values initialized to the values in this instance
     */
    public Builder copyBuilder() {
        // Every value is handed over as is, including list references and the oneof objects, so
        // the new builder starts out sharing them. Its setters replace fields rather than mutating
        // them, so building from it leaves this record unchanged.
        return new Builder(
                receipt,
                transactionHash,
                consensusTimestamp,
                transactionID,
                memo,
                transactionFee,
                body,
                transferList,
                tokenTransferLists,
                scheduleRef,
                assessedCustomFees,
                automaticTokenAssociations,
                parentConsensusTimestamp,
                alias,
                ethereumHash,
                paidStakingRewards,
                entropy,
                evmAddress);
    }
    /**
     * Create a {@link TransactionRecord.Builder}.
     *@return A {@link Builder}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * {@link BodyOneOfType} defines the known (documented) concrete
     * values for the <ul>
     *         <li>{@link #contractCallResult()}</li>
     *         <li>{@link #contractCreateResult()}</li>
     *     </ul>to which the BodyOneOf record
     * element may be set.
     */
    public enum BodyOneOfType implements EnumWithProtoMetadata {
        /** A special value used to indicate that the field is not set. */
        UNSET(-1, "UNSET"),
        /** Result of a smart contract call. */
        CONTRACT_CALL_RESULT(7, "contractCallResult"),
        /** Result of a smart contract create. */
        CONTRACT_CREATE_RESULT(8, "contractCreateResult");

        /**
         * The value written into this constant is a protobuf field number, not the Java ordinal().
         * The two differ, for example CONTRACT_CALL_RESULT has ordinal() 1 but protoOrdinal 7.
         */
        private final int protoOrdinal;
        private final String protoName;

        BodyOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Get the protobuf field "ordinal" of this element.
         *
         * @return An integer used to represent this type in protobuf.
         */
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Get the protobuf field name of this element.
         *
         * @return The protobuf field name of this type.
         */
        public String protoName() {
            return protoName;
        }

        /**
         * Translate from a protobuf ordinal to a known enum element.
         *
         * @param ordinal A protobuf ordinal
         * @return The element represented by the ordinal.
         */
        public static BodyOneOfType fromProtobufOrdinal(final int ordinal) {
            // Ordinals are the protobuf field numbers of the oneof members, 7 and 8. UNSET carries
            // -1, which no case here accepts, so UNSET can never be produced from an ordinal. Any
            // unknown number throws IllegalArgumentException.
            return switch (ordinal) {
                case 7 -> CONTRACT_CALL_RESULT;
                case 8 -> CONTRACT_CREATE_RESULT;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        /**
         * Translate from a protobuf field name to a known enum element.
         *
         * @param name A protobuf field name
         * @return The element represented by the field name.
         */
        public static BodyOneOfType fromString(final String name) {
            // Accepts either the enum constant name or the protoName, matched case-sensitively.
            // "UNSET" and any other spelling throw IllegalArgumentException. A null name throws
            // NullPointerException from the string switch.
            return switch (name) {
                case "CONTRACT_CALL_RESULT", "contractCallResult" -> CONTRACT_CALL_RESULT;
                case "CONTRACT_CREATE_RESULT", "contractCreateResult" -> CONTRACT_CREATE_RESULT;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }

    /**
     * {@link EntropyOneOfType} defines the known (documented) concrete
     * values for the <ul>
     *         <li>{@link #prngBytes()}</li>
     *         <li>{@link #prngNumber()}</li>
     *     </ul>to which the EntropyOneOf record
     * element may be set.
     */
    public enum EntropyOneOfType implements EnumWithProtoMetadata {
        /** A special value used to indicate that the field is not set. */
        UNSET(-1, "UNSET"),
        /**
         * Protobuf field 19 of the entropy oneof; the bytes case read by prngBytes().
         */
        PRNG_BYTES(19, "prng_bytes"),
        /**
         * Protobuf field 20 of the entropy oneof; the integer case read by prngNumber().
         */
        PRNG_NUMBER(20, "prng_number");

        /**
         * As with the body enum, protoOrdinal is the protobuf field number. PRNG_BYTES has
         * ordinal() 1 but protoOrdinal 19.
         */
        private final int protoOrdinal;
        private final String protoName;

        EntropyOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Get the protobuf field "ordinal" of this element.
         *
         * @return An integer used to represent this type in protobuf.
         */
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Get the protobuf field name of this element.
         *
         * @return The protobuf field name of this type.
         */
        public String protoName() {
            return protoName;
        }

        /**
         * Translate from a protobuf ordinal to a known enum element.
         *
         * @param ordinal A protobuf ordinal
         * @return The element represented by the ordinal.
         */
        public static EntropyOneOfType fromProtobufOrdinal(final int ordinal) {
            // Only field numbers 19 and 20 resolve. -1, the UNSET ordinal, throws like any other
            // unknown number.
            return switch (ordinal) {
                case 19 -> PRNG_BYTES;
                case 20 -> PRNG_NUMBER;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        /**
         * Translate from a protobuf field name to a known enum element.
         *
         * @param name A protobuf field name
         * @return The element represented by the field name.
         */
        public static EntropyOneOfType fromString(final String name) {
            // Entropy proto names are snake_case ("prng_bytes"), unlike the camelCase body names.
            // "prngBytes" is therefore not accepted here and throws.
            return switch (name) {
                case "PRNG_BYTES", "prng_bytes" -> PRNG_BYTES;
                case "PRNG_NUMBER", "prng_number" -> PRNG_NUMBER;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }

    /**
     * A builder class for {@link TransactionRecord} to enable simpler construction of immutable object.
     */
    public static final class Builder {
        private TransactionReceipt receipt = null;
        /**
         * Bytes, String and long fields have no has* method. Their absence is the default value
         * itself (Bytes.EMPTY, the empty string, 0). That default cannot be told apart from an
         * explicitly set empty or zero value.
         */
        private Bytes transactionHash = Bytes.EMPTY;
        private Timestamp consensusTimestamp = null;
        private TransactionID transactionID = null;
        private String memo = "";
        /**
         * The fee has no has* method. 0 is both the default and a possible explicit value.
         */
        private long transactionFee = 0L;
        /**
         * Both oneofs default to the codec's UNSET values, so a fresh builder builds without
         * error. Every case accessor, such as contractCallResult() or prngBytes(), returns null
         * until a case is set.
         */
        private OneOf<BodyOneOfType> body = TransactionRecordProtoCodec.BODY_UNSET;
        private TransferList transferList = null;
        /**
         * List fields start as empty lists rather than null. A built record whose list was never
         * set therefore reports hasTokenTransferLists() as true, with size 0. The has* methods
         * test for null only, never for emptiness. Record equality compares lists with
         * List.equals, so a record holding null here is not equal to one holding an empty list.
         */
        private List<TokenTransferList> tokenTransferLists = Collections.emptyList();
        private ScheduleID scheduleRef = null;
        private List<AssessedCustomFee> assessedCustomFees = Collections.emptyList();
        private List<TokenAssociation> automaticTokenAssociations = Collections.emptyList();
        private Timestamp parentConsensusTimestamp = null;
        private Bytes alias = Bytes.EMPTY;
        private Bytes ethereumHash = Bytes.EMPTY;
        private List<AccountAmount> paidStakingRewards = Collections.emptyList();
        private OneOf<EntropyOneOfType> entropy = TransactionRecordProtoCodec.ENTROPY_UNSET;
        private Bytes evmAddress = Bytes.EMPTY;

        public Builder() {}

        /**
         * Takes every component without checking. A null body or entropy is caught only when
         * build() runs the record constructor.
         */
        public Builder(
                final TransactionReceipt receipt,
                final Bytes transactionHash,
                final Timestamp consensusTimestamp,
                final TransactionID transactionID,
                final String memo,
                final long transactionFee,
                final OneOf<BodyOneOfType> body,
                final TransferList transferList,
                final List<TokenTransferList> tokenTransferLists,
                final ScheduleID scheduleRef,
                final List<AssessedCustomFee> assessedCustomFees,
                final List<TokenAssociation> automaticTokenAssociations,
                final Timestamp parentConsensusTimestamp,
                final Bytes alias,
                final Bytes ethereumHash,
                final List<AccountAmount> paidStakingRewards,
                final OneOf<EntropyOneOfType> entropy,
                final Bytes evmAddress) {
            this.receipt = receipt;
            this.transactionHash = transactionHash;
            this.consensusTimestamp = consensusTimestamp;
            this.transactionID = transactionID;
            this.memo = memo;
            this.transactionFee = transactionFee;
            this.body = body;
            this.transferList = transferList;
            this.tokenTransferLists = tokenTransferLists;
            this.scheduleRef = scheduleRef;
            this.assessedCustomFees = assessedCustomFees;
            this.automaticTokenAssociations = automaticTokenAssociations;
            this.parentConsensusTimestamp = parentConsensusTimestamp;
            this.alias = alias;
            this.ethereumHash = ethereumHash;
            this.paidStakingRewards = paidStakingRewards;
            this.entropy = entropy;
            this.evmAddress = evmAddress;
        }

        /**
         * The record constructor throws NullPointerException here if body or entropy is null. That
         * can happen only through the all-args constructor, since the per-case setters always
         * store a new OneOf.
         */
        public TransactionRecord build() {
            return new TransactionRecord(
                    receipt,
                    transactionHash,
                    consensusTimestamp,
                    transactionID,
                    memo,
                    transactionFee,
                    body,
                    transferList,
                    tokenTransferLists,
                    scheduleRef,
                    assessedCustomFees,
                    automaticTokenAssociations,
                    parentConsensusTimestamp,
                    alias,
                    ethereumHash,
                    paidStakingRewards,
                    entropy,
                    evmAddress);
        }

        public Builder receipt(TransactionReceipt receipt) {
            this.receipt = receipt;
            return this;
        }

        public Builder receipt(TransactionReceipt.Builder builder) {
            // build() is called now, so this builder keeps the result as of this call, not the
            // nested builder itself.
            this.receipt = builder.build();
            return this;
        }

        public Builder transactionHash(Bytes transactionHash) {
            this.transactionHash = transactionHash;
            return this;
        }

        public Builder consensusTimestamp(Timestamp consensusTimestamp) {
            this.consensusTimestamp = consensusTimestamp;
            return this;
        }

        public Builder consensusTimestamp(Timestamp.Builder builder) {
            this.consensusTimestamp = builder.build();
            return this;
        }

        public Builder transactionID(TransactionID transactionID) {
            this.transactionID = transactionID;
            return this;
        }

        public Builder transactionID(TransactionID.Builder builder) {
            this.transactionID = builder.build();
            return this;
        }

        public Builder memo(String memo) {
            this.memo = memo;
            return this;
        }

        public Builder transactionFee(long transactionFee) {
            this.transactionFee = transactionFee;
            return this;
        }

        public Builder contractCallResult(ContractFunctionResult contractCallResult) {
            // Setting a case replaces the whole oneof. Calling contractCallResult and then
            // contractCreateResult leaves only the create result; the two cases are never held
            // together.
            this.body = new OneOf<>(BodyOneOfType.CONTRACT_CALL_RESULT, contractCallResult);
            return this;
        }

        public Builder contractCallResult(ContractFunctionResult.Builder builder) {
            this.body = new OneOf<>(BodyOneOfType.CONTRACT_CALL_RESULT, builder.build());
            return this;
        }

        public Builder contractCreateResult(ContractFunctionResult contractCreateResult) {
            this.body = new OneOf<>(BodyOneOfType.CONTRACT_CREATE_RESULT, contractCreateResult);
            return this;
        }

        public Builder contractCreateResult(ContractFunctionResult.Builder builder) {
            this.body = new OneOf<>(BodyOneOfType.CONTRACT_CREATE_RESULT, builder.build());
            return this;
        }

        public Builder transferList(TransferList transferList) {
            this.transferList = transferList;
            return this;
        }

        public Builder transferList(TransferList.Builder builder) {
            this.transferList = builder.build();
            return this;
        }

        public Builder tokenTransferLists(List<TokenTransferList> tokenTransferLists) {
            // The caller's list is stored by reference, not copied. Later changes to it show
            // through in records built from this builder.
            this.tokenTransferLists = tokenTransferLists;
            return this;
        }

        public Builder tokenTransferLists(TokenTransferList... values) {
            // List.of makes an unmodifiable list and throws NullPointerException if the array or
            // any element is null. The List overload above stores whatever reference it is given,
            // nulls included.
            this.tokenTransferLists = List.of(values);
            return this;
        }

        public Builder scheduleRef(ScheduleID scheduleRef) {
            this.scheduleRef = scheduleRef;
            return this;
        }

        public Builder scheduleRef(ScheduleID.Builder builder) {
            this.scheduleRef = builder.build();
            return this;
        }

        public Builder assessedCustomFees(List<AssessedCustomFee> assessedCustomFees) {
            this.assessedCustomFees = assessedCustomFees;
            return this;
        }

        public Builder assessedCustomFees(AssessedCustomFee... values) {
            this.assessedCustomFees = List.of(values);
            return this;
        }

        public Builder automaticTokenAssociations(List<TokenAssociation> automaticTokenAssociations) {
            this.automaticTokenAssociations = automaticTokenAssociations;
            return this;
        }

        public Builder automaticTokenAssociations(TokenAssociation... values) {
            this.automaticTokenAssociations = List.of(values);
            return this;
        }

        public Builder parentConsensusTimestamp(Timestamp parentConsensusTimestamp) {
            this.parentConsensusTimestamp = parentConsensusTimestamp;
            return this;
        }

        public Builder parentConsensusTimestamp(Timestamp.Builder builder) {
            this.parentConsensusTimestamp = builder.build();
            return this;
        }

        public Builder alias(Bytes alias) {
            this.alias = alias;
            return this;
        }

        public Builder ethereumHash(Bytes ethereumHash) {
            this.ethereumHash = ethereumHash;
            return this;
        }

        public Builder paidStakingRewards(List<AccountAmount> paidStakingRewards) {
            this.paidStakingRewards = paidStakingRewards;
            return this;
        }

        public Builder paidStakingRewards(AccountAmount... values) {
            this.paidStakingRewards = List.of(values);
            return this;
        }

        public Builder prngBytes(Bytes prngBytes) {
            // prngBytes and prngNumber share the single entropy oneof. Whichever is called last
            // wins, and the other case is dropped.
            this.entropy = new OneOf<>(EntropyOneOfType.PRNG_BYTES, prngBytes);
            return this;
        }

        /**
         * Takes a primitive int, so no null can be set through this path, unlike prngBytes, whose
         * Bytes argument is stored as given.
         */
        public Builder prngNumber(int prngNumber) {
            // The int is boxed to Integer here, which is the type prngNumber() casts the value
            // back to.
            this.entropy = new OneOf<>(EntropyOneOfType.PRNG_NUMBER, prngNumber);
            return this;
        }

        public Builder evmAddress(Bytes evmAddress) {
            this.evmAddress = evmAddress;
            return this;
        }
    }
}
