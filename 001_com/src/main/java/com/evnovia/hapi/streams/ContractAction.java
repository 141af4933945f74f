package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.streams.codec.ContractActionJsonCodec;
import com.evnovia.hapi.streams.codec.ContractActionProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * Immutable record of one contract action. The caller, recipient and resultData holders each carry
 * a kind plus one value, so at most one alternative of each group is present. The typed accessors
 * below return null when a different alternative, or none, is held.
 */
public record ContractAction(@NonNull ContractActionType callType, @NonNull OneOf<CallerOneOfType> caller, long gas,
        @NonNull Bytes input, @NonNull OneOf<RecipientOneOfType> recipient, long value, long gasUsed,
        @NonNull OneOf<ResultDataOneOfType> resultData, int callDepth, @NonNull CallOperationType callOperationType) {
    /**
     * Protobuf codec for reading and writing ContractAction.
     */
    public static final Codec<ContractAction> PROTOBUF = new ContractActionProtoCodec();

    /**
     * JSON codec for reading and writing ContractAction.
     */
    public static final JsonCodec<ContractAction> JSON = new ContractActionJsonCodec();

    /**
     * Constant of the default instance of ContractAction
     */
    public static final ContractAction DEFAULT = newBuilder().build();

    /**
     * Compact canonical public constructor. Mostly here to throw an exception when non-null
     * arguments are null
     *
     * @param callType The kind of call recorded in this action. Cannot be null.
     * @param caller Data containing either the calling account for this action or the calling contract for this
     * action, but not both
     * @param gas The gas supplied for this action
     * @param input The input data provided to this action
     * @param recipient Data containing either the recipient account for this action, the recipient contract for
     * this action, or a targeted address for this action, but not more than one of them
     * @param value The value transferred in this action
     * @param gasUsed The gas consumed by this action
     * @param resultData Data containing either the output data produced by this action, the revert reason of
     * this action, or the error message for this action, but not more than one of them
     * @param callDepth The depth of this action as a contract call within the current transaction
     * @param callOperationType The kind of call operation mediating this action recorded in this action. Cannot be
     * null.
     */
    public ContractAction {
        // Only the three oneof holders are checked here. An empty group is expressed by a holder
        // with an UNSET kind, never by null, so the accessors can call kind() without a null
        // check.
        if (caller == null) {
            throw new NullPointerException("Parameter 'caller' must be supplied and can not be null");
        }
        if (recipient == null) {
            throw new NullPointerException("Parameter 'recipient' must be supplied and can not be null");
        }
        if (resultData == null) {
            throw new NullPointerException("Parameter 'resultData' must be supplied and can not be null");
        }
    }

    /**
     * An enumeration listing the possible data types for the {@link OneOf}
     * specified for caller.
     */
    public enum CallerOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET marks a caller group with nothing set. Neither fromProtobufOrdinal nor fromString
         * ever returns it, so -1 or "UNSET" passed to them throws.
         */
        UNSET(-1, "UNSET"),
        /**
         * The calling account
         */
        CALLING_ACCOUNT(2, "calling_account"),
        /**
         * The calling contract
         */
        CALLING_CONTRACT(3, "calling_contract");

        /**
         * The ordinal of this enumerator in the matching {@code oneof}
         * message.
         */
        private final int protoOrdinal;

        /**
         * The name of the field as it appears in a protobuf schema.
         */
        private final String protoName;

        /**
         * A private constructor for this enumeration, allowing the protobuf
         * ordinal and name to be stored.
         *
         * @param ordinal The ordinal for this enumerator.
         * @param protoName The proto name of the field for this enumerator.
         */
        CallerOneOfType(final int ordinal, final String protoName) {
            this.protoOrdinal = ordinal;
            this.protoName = protoName;
        }

        /**
         * Gets the ordinal from protobuf for this enum.
         *
         * @return the protobuf ordinal value
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Gets the name specified for this enum in a protobuf schema.
         *
         * @return This enumerator's proto name.
         */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Convert a protobuf Ordinal to an enum value.
         *
         * @param ordinal the protobuf ordinal
         * @return corresponding CallerOneOfType
         * @throws IllegalArgumentException if the ordinal is unknown
         */
        @NonNull
        public static CallerOneOfType fromProtobufOrdinal(final int ordinal) {
            // These cases must stay in step with the numbers given to the constants above. Any
            // other value, including the -1 of UNSET, throws IllegalArgumentException.
            return switch (ordinal) {
                case 2 -> CALLING_ACCOUNT;
                case 3 -> CALLING_CONTRACT;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        @NonNull
        public static CallerOneOfType fromString(@NonNull final String name) {
            // Both the constant name and the proto name are accepted, e.g. "CALLING_ACCOUNT" and
            // "calling_account" both give CALLING_ACCOUNT. Matching is case-sensitive, so
            // "Calling_Account" throws. A null name throws NullPointerException from the switch.
            return switch (name) {
                case "CALLING_ACCOUNT", "calling_account" -> CALLING_ACCOUNT;
                case "CALLING_CONTRACT", "calling_contract" -> CALLING_CONTRACT;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }

    /**
     * An enumeration listing the possible data types for the {@link OneOf}
     * specified for recipient.
     */
    public enum RecipientOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET marks a recipient group with nothing set and is never produced by the two lookup
         * methods below.
         */
        UNSET(-1, "UNSET"),
        /**
         * The direct recipient account of this action
         */
        RECIPIENT_ACCOUNT(6, "recipient_account"),
        /**
         * The direct recipient contract of this action
         */
        RECIPIENT_CONTRACT(7, "recipient_contract"),
        /**
         * The targeted address of this action
         */
        TARGETED_ADDRESS(8, "targeted_address");

        /**
         * The ordinal of this enumerator in the matching {@code oneof}
         * message.
         */
        private final int protoOrdinal;

        /**
         * The name of the field as it appears in a protobuf schema.
         */
        private final String protoName;

        /**
         * A private constructor for this enumeration, allowing the protobuf
         * ordinal and name to be stored.
         *
         * @param ordinal The ordinal for this enumerator.
         * @param protoName The proto name of the field for this enumerator.
         */
        RecipientOneOfType(final int ordinal, final String protoName) {
            this.protoOrdinal = ordinal;
            this.protoName = protoName;
        }

        /**
         * Gets the ordinal from protobuf for this enum.
         *
         * @return the protobuf ordinal value
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Gets the name specified for this enum in a protobuf schema.
         *
         * @return This enumerator's proto name.
         */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Convert a protobuf Ordinal to an enum value.
         *
         * @param ordinal the protobuf ordinal
         * @return corresponding RecipientOneOfType
         * @throws IllegalArgumentException if the ordinal is unknown
         */
        @NonNull
        public static RecipientOneOfType fromProtobufOrdinal(final int ordinal) {
            // Must match the numbers 6, 7 and 8 given to the constants above. Every other value
            // throws.
            return switch (ordinal) {
                case 6 -> RECIPIENT_ACCOUNT;
                case 7 -> RECIPIENT_CONTRACT;
                case 8 -> TARGETED_ADDRESS;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        @NonNull
        public static RecipientOneOfType fromString(@NonNull final String name) {
            // Accepts the constant name or the proto name, case-sensitive. A null name throws
            // NullPointerException.
            return switch (name) {
                case "RECIPIENT_ACCOUNT", "recipient_account" -> RECIPIENT_ACCOUNT;
                case "RECIPIENT_CONTRACT", "recipient_contract" -> RECIPIENT_CONTRACT;
                case "TARGETED_ADDRESS", "targeted_address" -> TARGETED_ADDRESS;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }

    /**
     * An enumeration listing the possible data types for the {@link OneOf}
     * specified for resultData.
     */
    public enum ResultDataOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET marks a resultData group with nothing set and is never produced by the two lookup
         * methods below.
         */
        UNSET(-1, "UNSET"),
        /**
         * The output of the call in this record
         */
        OUTPUT(11, "output"),
        /**
         * The revert reason of the call in this record
         */
        REVERT_REASON(12, "revert_reason"),
        /**
         * The halt reason of the call in this record
         */
        ERROR(13, "error");

        /**
         * The ordinal of this enumerator in the matching {@code oneof}
         * message.
         */
        private final int protoOrdinal;

        /**
         * The name of the field as it appears in a protobuf schema.
         */
        private final String protoName;

        /**
         * A private constructor for this enumeration, allowing the protobuf
         * ordinal and name to be stored.
         *
         * @param ordinal The ordinal for this enumerator.
         * @param protoName The proto name of the field for this enumerator.
         */
        ResultDataOneOfType(final int ordinal, final String protoName) {
            this.protoOrdinal = ordinal;
            this.protoName = protoName;
        }

        /**
         * Gets the ordinal from protobuf for this enum.
         *
         * @return the protobuf ordinal value
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Gets the name specified for this enum in a protobuf schema.
         *
         * @return This enumerator's proto name.
         */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Convert a protobuf Ordinal to an enum value.
         *
         * @param ordinal the protobuf ordinal
         * @return corresponding ResultDataOneOfType
         * @throws IllegalArgumentException if the ordinal is unknown
         */
        @NonNull
        public static ResultDataOneOfType fromProtobufOrdinal(final int ordinal) {
            // Must match the numbers 11, 12 and 13 given to the constants above. Every other value
            // throws.
            return switch (ordinal) {
                case 11 -> OUTPUT;
                case 12 -> REVERT_REASON;
                case 13 -> ERROR;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        @NonNull
        public static ResultDataOneOfType fromString(@NonNull final String name) {
            // Accepts the constant name or the proto name, case-sensitive. A null name throws
            // NullPointerException.
            return switch (name) {
                case "OUTPUT", "output" -> OUTPUT;
                case "REVERT_REASON", "revert_reason" -> REVERT_REASON;
                case "ERROR", "error" -> ERROR;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }

    /**
     * Return the account calling this action, or null if no such account exists.
     *
     * @return The account calling this action.
     */
    @Nullable
    public AccountID callingAccount() {
        // The cast relies on the kind and value type being paired. The builder setters always pair
        // CALLING_ACCOUNT with an AccountID, but a holder built elsewhere with a mismatched value
        // would throw ClassCastException here.
        return caller.kind() == CallerOneOfType.CALLING_ACCOUNT ? (AccountID) caller.value() : null;
    }

    /**
     * Indicates whether this record contains a value for this field.
     *
     * @return true if this field is set.
     */
    public boolean hasCallingAccount() {
        return caller.kind() == CallerOneOfType.CALLING_ACCOUNT;
    }

    /**
     * Return the account calling this action, or a default if no such account exists.
     *
     * @return value of the caller, or a default.
     */
    @NonNull
    public AccountID callingAccountOrElse(@NonNull final AccountID defaultValue) {
        // The default is returned whenever the caller is a contract or unset, not only when
        // nothing is set.
        return hasCallingAccount() ? callingAccount() : defaultValue;
    }

    /**
     * Return the account calling this action, or throw an exception if no such account exists.
     *
     * @return value of the field
     */
    @NonNull
    public AccountID callingAccountOrThrow() {
        // Throws NullPointerException with the given message when the caller holds a contract or
        // is unset.
        return Objects.requireNonNull(callingAccount(), "Field callingAccount is null");
    }

    /**
     * Return the contract calling this action, or null if no such contract exists.
     *
     * @return The contract calling this action.
     */
    @Nullable
    public ContractID callingContract() {
        // The cast relies on CALLING_CONTRACT always being paired with a ContractID, as the
        // builder setters do.
        return caller.kind() == CallerOneOfType.CALLING_CONTRACT ? (ContractID) caller.value() : null;
    }

    /**
     * Indicates whether this record contains a value for this field.
     *
     * @return true if this field is set.
     */
    public boolean hasCallingContract() {
        return caller.kind() == CallerOneOfType.CALLING_CONTRACT;
    }

    /**
     * Return the contract calling this action, or a default if no such contract exists.
     *
     * @return value of the caller, or a default.
     */
    public ContractID callingContractOrElse(@NonNull final ContractID defaultValue) {
        return hasCallingContract() ? callingContract() : defaultValue;
    }

    /**
     * Return the contract calling this action, or throw an exception if no such contract exists.
     *
     * @return value of the field
     */
    @NonNull
    public ContractID callingContractOrThrow() {
        return Objects.requireNonNull(callingContract(), "Field callingContract is null");
    }

    /**
     * Return the recipient account for this action, or null if no such account exists.
     *
     * @return The recipient account for this action
     */
    @Nullable
    public AccountID recipientAccount() {
        // Returns null when the recipient is a contract, a targeted address or unset. The cast
        // relies on the builder pairing this kind with an AccountID.
        return recipient.kind() == RecipientOneOfType.RECIPIENT_ACCOUNT ? (AccountID) recipient.value() : null;
    }

    /**
     * Indicates whether this record contains a value for this field.
     *
     * @return true if this field is set.
     */
    public boolean hasRecipientAccount() {
        return recipient.kind() == RecipientOneOfType.RECIPIENT_ACCOUNT;
    }

    /**
     * Return the recipient account for this action, or a default if no such account exists.
     *
     * @return value of the recipient, or a default.
     */
    @NonNull
    public AccountID recipientAccountOrElse(@NonNull final AccountID defaultValue) {
        return hasRecipientAccount() ? recipientAccount() : defaultValue;
    }

    /**
     * Return the recipient account for this action, or throw an exception if no such account exists.
     *
     * @return value of the field
     */
    @NonNull
    public AccountID recipientAccountOrThrow() {
        return Objects.requireNonNull(recipientAccount(), "Field recipientAccount is null");
    }

    /**
     * Return the recipient contract for this action, or null if no such contract exists.
     *
     * @return The recipient contract for this action
     */
    @Nullable
    public ContractID recipientContract() {
        return recipient.kind() == RecipientOneOfType.RECIPIENT_CONTRACT ? (ContractID) recipient.value() : null;
    }

    /**
     * Indicates whether this record contains a value for this field.
     *
     * @return true if this field is set.
     */
    public boolean hasRecipientContract() {
        return recipient.kind() == RecipientOneOfType.RECIPIENT_CONTRACT;
    }

    /**
     * Return the recipient contract for this action, or a default if no such contract exists.
     *
     * @return value of the recipient, or a default.
     */
    public ContractID recipientContractOrElse(@NonNull final ContractID defaultValue) {
        return hasRecipientContract() ? recipientContract() : defaultValue;
    }

    /**
     * Return the recipient contract for this action, or throw an exception if no such contract exists.
     *
     * @return value of the field
     */
    @NonNull
    public ContractID recipientContractOrThrow() {
        return Objects.requireNonNull(recipientContract(), "Field recipientContract is null");
    }

    /**
     * Return the direct targeted bytes of this action, or null if the recipient is not a targeted address.
     *
     * @return The direct targeted bytes of this action
     */
    @Nullable
    public Bytes targetedAddress() {
        // Only the TARGETED_ADDRESS kind yields bytes. The account and contract alternatives
        // return null here even though they also identify a recipient.
        return recipient.kind() == RecipientOneOfType.TARGETED_ADDRESS ? (Bytes) recipient.value() : null;
    }

    /**
     * Indicates whether this record contains a value for this field.
     *
     * @return true if this field is set.
     */
    public boolean hasTargetedAddress() {
        return recipient.kind() == RecipientOneOfType.TARGETED_ADDRESS;
    }

    /**
     * Return the direct targeted bytes of this action, or a default if no such bytes exists.
     *
     * @return value of the recipient, or a default.
     */
    public Bytes targetedAddressOrElse(@NonNull final Bytes defaultValue) {
        return hasTargetedAddress() ? targetedAddress() : defaultValue;
    }

    /**
     * Return the direct targeted bytes of this action, or throw an exception if no such bytes exists.
     *
     * @return value of the field
     */
    @NonNull
    public Bytes targetedAddressOrThrow() {
        return Objects.requireNonNull(targetedAddress(), "Field targetedAddress is null");
    }

    /**
     * Return the output of this call, or null if no such call exists.
     *
     * @return The output of this call.
     */
    @Nullable
    public Bytes output() {
        // Output, revert reason and error are mutually exclusive. Setting one on the builder
        // discards the others, so at most one of these three accessors is non-null.
        return resultData.kind() == ResultDataOneOfType.OUTPUT ? (Bytes) resultData.value() : null;
    }

    /**
     * Indicates whether this record contains a value for this field.
     *
     * @return true if this field is set.
     */
    public boolean hasOutput() {
        return resultData.kind() == ResultDataOneOfType.OUTPUT;
    }

    /**
     * Return the output of this call, or a default if no such call exists.
     *
     * @return value of the result, or a default.
     */
    public Bytes outputOrElse(@NonNull final Bytes defaultValue) {
        return hasOutput() ? output() : defaultValue;
    }

    /**
     * Return the output of this call, or throw an exception if no such call exists.
     *
     * @return value of the result
     */
    @NonNull
    public Bytes outputOrThrow() {
        return Objects.requireNonNull(output(), "Field output is null");
    }

    /**
     * Return the revert reason of this call, or null if no such call exists or it did not revert.
     *
     * @return The revert reason of this call.
     */
    @Nullable
    public Bytes revertReason() {
        return resultData.kind() == ResultDataOneOfType.REVERT_REASON ? (Bytes) resultData.value() : null;
    }

    /**
     * Indicates whether this record contains a value for this field.
     *
     * @return true if this field is set.
     */
    public boolean hasRevertReason() {
        return resultData.kind() == ResultDataOneOfType.REVERT_REASON;
    }

    /**
     * Return the revert reason of this call, or a default if no such call exists.
     *
     * @return value of the result, or a default.
     */
    public Bytes revertReasonOrElse(@NonNull final Bytes defaultValue) {
        return hasRevertReason() ? revertReason() : defaultValue;
    }

    /**
     * Return the revert reason of this call, or throw an exception if no such call exists.
     *
     * @return value of the result
     */
    @NonNull
    public Bytes revertReasonOrThrow() {
        return Objects.requireNonNull(revertReason(), "Field revertReason is null");
    }

    /**
     * Return the error of this call, or null if no such call exists or it has no error.
     *
     * @return The error of this call.
     */
    @Nullable
    public Bytes error() {
        return resultData.kind() == ResultDataOneOfType.ERROR ? (Bytes) resultData.value() : null;
    }

    /**
     * Indicates whether this record contains a value for this field.
     *
     * @return true if this field is set.
     */
    public boolean hasError() {
        return resultData.kind() == ResultDataOneOfType.ERROR;
    }

    /**
     * Return the error of this call, or a default if no such call exists.
     *
     * @return value of the result, or a default.
     */
    public Bytes errorOrElse(@NonNull final Bytes defaultValue) {
        return hasError() ? error() : defaultValue;
    }

    /**
     * Return the error of this call, or throw an exception if no such call exists.
     *
     * @return value of the result
     */
    @NonNull
    public Bytes errorOrThrow() {
        return Objects.requireNonNull(error(), "Field error is null");
    }

    /**
     * Gets a builder with all values initialized to match this object's state.
     *
     * @return A builder pre-populated with this object's values.
     */
    public Builder copyBuilder() {
        // The builder receives the same references this record holds. Builder setters replace
        // fields rather than mutate them, so changing the builder never alters this record.
        return new Builder(callType, caller, gas, input, recipient, value, gasUsed, resultData, callDepth, callOperationType);
    }

    /**
     * Gets a new builder.
     *
     * @return A builder prepared for use in configuring a new object.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Fluent style builder for creating instances of a ContractAction. This
     * is a mutable object, and thread safety requires safe publication.
     */
    public static final class Builder {
        /**
         * values()[0] is NO_ACTION with the current declaration order. Reordering
         * ContractActionType changes this default and therefore DEFAULT.
         */
        private ContractActionType callType = ContractActionType.values()[0];
        private OneOf<CallerOneOfType> caller = ContractActionProtoCodec.CALLER_UNSET;
        private long gas = 0L;
        private Bytes input = Bytes.EMPTY;
        private OneOf<RecipientOneOfType> recipient = ContractActionProtoCodec.RECIPIENT_UNSET;
        private long value = 0L;
        private long gasUsed = 0L;
        private OneOf<ResultDataOneOfType> resultData = ContractActionProtoCodec.RESULT_DATA_UNSET;
        private int callDepth = 0;
        /**
         * Takes the first declared constant, so the builder default follows the declaration order
         * of CallOperationType.
         */
        private CallOperationType callOperationType = CallOperationType.values()[0];

        /**
         * Direct use of this constructor is not recommended, but use may be instead
         * through {@link ContractAction#newBuilder()} or
         * {@link ContractAction#copyBuilder()}.
         */
        public Builder() {}

        /**
         * Values are stored as given, without checks. A null oneof holder passed here only fails
         * when build() runs the record constructor.
         */
        public Builder(
                final ContractActionType callType,
                final OneOf<CallerOneOfType> caller,
                final long gas,
                final Bytes input,
                final OneOf<RecipientOneOfType> recipient,
                final long value,
                final long gasUsed,
                final OneOf<ResultDataOneOfType> resultData,
                final int callDepth,
                final CallOperationType callOperationType) {
            this.callType = callType;
            this.caller = caller;
            this.gas = gas;
            this.input = input;
            this.recipient = recipient;
            this.value = value;
            this.gasUsed = gasUsed;
            this.resultData = resultData;
            this.callDepth = callDepth;
            this.callOperationType = callOperationType;
        }

        /**
         * Build a ContractAction object from the current state of this builder. The
         * builder should not be changed any further once the result is built,
         * unless a copy is created and modified.
         *
         * @return a created object built with the former builder properties.
         */
        public ContractAction build() {
            // Throws NullPointerException if any of the three oneof holders is null. The other
            // fields are passed through unchecked.
            return new ContractAction(callType, caller, gas, input, recipient, value, gasUsed, resultData, callDepth, callOperationType);
        }

        /**
         * Constructs this type from the specified parameters.
         *
         * @param callType The kind of call recorded in this action. Cannot be null.
         * @return This builder instance, for chaining.
         */
        @NonNull
        public Builder callType(@Nullable final ContractActionType callType) {
            this.callType = callType;
            return this;
        }

        /**
         * Constructs this CallingAccount from the specified parameters.
         *
         * @param callingAccount The account value
         * @return This builder instance, for chaining.
         */
        @NonNull
        public Builder callingAccount(@Nullable final AccountID callingAccount) {
            // Replaces the whole caller holder, so a later callingContract call discards this
            // account and vice versa. The last setter called wins.
            this.caller = new OneOf<>(ContractAction.CallerOneOfType.CALLING_ACCOUNT, callingAccount);
            return this;
        }

        /**
         * Constructs this CallingAccount from the specified parameters.
         *
         * @param builder The builder to apply to get the Calling Account value.
         * @return This builder instance, for chaining.
         */
        @NonNull
        public Builder callingAccount(@Nullable final AccountID.Builder builder) {
            // The builder is built immediately, so later changes to that builder are not seen. A
            // null builder throws NullPointerException here.
            this.caller = new OneOf<>(ContractAction.CallerOneOfType.CALLING_ACCOUNT, builder.build());
            return this;
        }

        /**
         * Constructs this CallingContract from the specified parameters.
         *
         * @param callingContract The contract value
         * @return This builder instance, for chaining.
         */
        @NonNull
        public Builder callingContract(@Nullable final ContractID callingContract) {
            // Replaces the whole caller holder and discards any calling account set earlier.
            this.caller = new OneOf<>(ContractAction.CallerOneOfType.CALLING_CONTRACT, callingContract);
            return this;
        }

        /**
         * Constructs this CallingContract from the specified parameters.
         *
         * @param builder A container for calling contract
         * @return This builder instance, for chaining.
         */
        @NonNull
        public Builder callingContract(@Nullable final ContractID.Builder builder) {
            this.caller = new OneOf<>(ContractAction.CallerOneOfType.CALLING_CONTRACT, builder.build());
            return this;
        }

        /**
         * Constructs this type from the specified parameters.
         *
         * @param gas The gas supplied for this action
         * @return This builder instance, for chaining.
         */
        @NonNull
        public Builder gas(@Nullable final long gas) {
            this.gas = gas;
            return this;
        }

        /**
         * Constructs this type from the specified parameters.
         *
         * @param input The input data provided to this action
         * @return This builder instance, for chaining.
         */
        @NonNull
        public Builder input(@Nullable final Bytes input) {
            this.input = input;
            return this;
        }

        /**
         * Constructs this recipient account
         *
         * @param recipientAccount The account value
         * @return This builder instance, for chaining.
         */
        @NonNull
        public Builder recipientAccount(@Nullable final AccountID recipientAccount) {
            // Replaces the whole recipient holder. Of recipientAccount, recipientContract and
            // targetedAddress, only the one called last survives.
            this.recipient = new OneOf<>(ContractAction.RecipientOneOfType.RECIPIENT_ACCOUNT, recipientAccount);
            return this;
        }

        /**
         * Constructs this recipient account from the specified parameters.
         *
         * @param builder A container for the account value
         * @return This builder instance, for chaining.
         */
        @NonNull
        public Builder recipientAccount(@Nullable final AccountID.Builder builder) {
            // The account builder is built immediately, and a null builder throws
            // NullPointerException.
            this.recipient = new OneOf<>(ContractAction.RecipientOneOfType.RECIPIENT_ACCOUNT, builder.build());
            return this;
        }

        /**
         * Constructs this recipient contract
         *
         * @param recipientContract The contract value
         * @return This builder instance, for chaining.
         */
        @NonNull
        public Builder recipientContract(@Nullable final ContractID recipientContract) {
            this.recipient = new OneOf<>(ContractAction.RecipientOneOfType.RECIPIENT_CONTRACT, recipientContract);
            return this;
        }

        /**
         * Constructs this contract recipient from the specified parameters.
         *
         * @param builder A container for the contract value
         * @return This builder instance, for chaining.
         */
        @NonNull
        public Builder recipientContract(@Nullable final ContractID.Builder builder) {
            // The contract builder is built immediately, and a null builder throws
            // NullPointerException.
            this.recipient = new OneOf<>(ContractAction.RecipientOneOfType.RECIPIENT_CONTRACT, builder.build());
            return this;
        }

        /**
         * Constructs this type from the specified parameters.
         *
         * @param targetedAddress The targeted address value
         * @return This builder instance, for chaining.
         */
        @NonNull
        public Builder targetedAddress(@Nullable final Bytes targetedAddress) {
            // Also replaces the recipient holder, discarding any recipient account or contract set
            // before.
            this.recipient = new OneOf<>(ContractAction.RecipientOneOfType.TARGETED_ADDRESS, targetedAddress);
            return this;
        }

        /**
         * Constructs this type from the specified parameters.
         *
         * @param value The value transferred in this action
         * @return This builder instance, for chaining.
         */
        @NonNull
        public Builder value(@Nullable final long value) {
            this.value = value;
            return this;
        }

        /**
         * Constructs this type from the specified parameters.
         *
         * @param gasUsed The gas consumed by this action
         * @return This builder instance, for chaining.
         */
        @NonNull
        public Builder gasUsed(@Nullable final long gasUsed) {
            this.gasUsed = gasUsed;
            return this;
        }

        /**
         * Constructs this type from the specified parameters.
         *
         * @param output The output data provided to this action
         * @return This builder instance, for chaining.
         */
        @NonNull
        public Builder output(@Nullable final Bytes output) {
            // Replaces the whole resultData holder. Of output, revertReason and error, only the
            // one called last survives.
            this.resultData = new OneOf<>(ContractAction.ResultDataOneOfType.OUTPUT, output);
            return this;
        }

        /**
         * Constructs this type from the specified parameters.
         *
         * @param revertReason The revert reason provided to this action
         * @return This builder instance, for chaining.
         */
        @NonNull
        public Builder revertReason(@Nullable final Bytes revertReason) {
            this.resultData = new OneOf<>(ContractAction.ResultDataOneOfType.REVERT_REASON, revertReason);
            return this;
        }

        /**
         * Constructs this type from the specified parameters.
         *
         * @param error The error provided to this action
         * @return This builder instance, for chaining.
         */
        @NonNull
        public Builder error(@Nullable final Bytes error) {
            this.resultData = new OneOf<>(ContractAction.ResultDataOneOfType.ERROR, error);
            return this;
        }

        /**
         * Constructs this type from the specified parameters.
         *
         * @param callDepth The depth of this action as a contract call within the current transaction
         * @return This builder instance, for chaining.
         */
        @NonNull
        public Builder callDepth(@Nullable final int callDepth) {
            this.callDepth = callDepth;
            return this;
        }

        /**
         * Constructs this type from the specified parameters.
         *
         * @param callOperationType The kind of call operation mediating this action recorded in this action. Cannot be
         * null.
         * @return This builder instance, for chaining.
         */
        @NonNull
        public Builder callOperationType(@Nullable final CallOperationType callOperationType) {
            this.callOperationType = callOperationType;
            return this;
        }
    }
}
