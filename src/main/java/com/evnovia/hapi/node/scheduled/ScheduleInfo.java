package com.evnovia.hapi.node.scheduled;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.scheduled.codec.ScheduleInfoJsonCodec;
import com.evnovia.hapi.node.scheduled.codec.ScheduleInfoProtoCodec;
import com.evnovia.hapi.node.scheduled.schema.ScheduleInfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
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
* The data that defines a schedule entity.
*/
public record ScheduleInfo (
   /**
    * The ID of the schedule.
    */
   @Nullable com.evnovia.hapi.node.base.ScheduleID scheduleID,
   /**
    * One of deletion_time, execution_time must be set
    */
   OneOf<DataOneOfType> data,
   /**
    * The time when this transaction that remains to be signed will expire and be
    * removed from state (if it hasn't been deleted or executed in the meantime).
    */
   @Nullable com.evnovia.hapi.node.base.Timestamp expirationTime,
   /**
    * The transaction body for the scheduled transaction.
    */
   @Nullable SchedulableTransactionBody scheduledTransactionBody,
   /**
    * Publicly visible information about the Schedule entity.
    */
   String memo,
   /**
    * If the schedule ID needs to be deleted, then this key is needed. Leave the
    * admin key blank to make the schedule immutable.
    */
   @Nullable com.evnovia.hapi.node.base.Key adminKey,
   /**
    * A list of all keys that have provided signatures so far for this Schedule.
    * When this becomes a sufficient list of signing keys, then the Schedule will
    * be executed automatically.
    */
   @Nullable com.evnovia.hapi.node.base.KeyList signers,
   /**
    * The Account ID that created the schedule.
    */
   @Nullable com.evnovia.hapi.node.base.AccountID creatorAccountID,
   /**
    * The Account ID that would pay for the transaction when it executes.
    */
   @Nullable com.evnovia.hapi.node.base.AccountID payerAccountID,
   /**
    * The TransactionID that will be used for the scheduled transaction when it
    * executes.
    */
   @Nullable com.evnovia.hapi.node.base.TransactionID scheduledTransactionID,
   /**
    * The ID of the ledger and/or sub-network on which the transaction will run.
    */
   Bytes ledgerId,
   /**
    * If this is true, then wait for the expiration time to execute. If false,
    * execute immediately when there are sufficient signatures.
    */
   boolean waitForExpiry,
   @Nullable List<UnknownField> $unknownFields
) {
    /**
     * Kinds of the data union. UNSET marks an empty union, and its ordinal -1 matches no protobuf
     * field. 2 and 3 are the field numbers of deletion_time and execution_time.
     */
    public enum DataOneOfType implements EnumWithProtoMetadata {
        /**
         * Neither fromProtobufOrdinal nor fromString ever returns UNSET. It only comes from a
         * union built that way in code, such as the builder default.
         */
        UNSET(-1, "UNSET"),
        /**
         * The time at which this transaction was or will be deleted.
         */
        DELETION_TIME(2, "deletion_time"),

        /**
         * The time at which this transaction was or will be executed.
         */
        EXECUTION_TIME(3, "execution_time");

        /** The ordinal used for protobuf unions */
        private final int protoOrdinal;
        /** Proto name for this enum value */
        private final String protoName;

        DataOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /** {@inheritDoc} */
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /** {@inheritDoc} */
        public String protoName() {
            return protoName;
        }

        /**
         * Only 2 and 3 map to a kind. Any other number, including UNSET's -1, throws
         * IllegalArgumentException. A new union member needs a case here as well as a constant.
         */
        public static DataOneOfType fromProtobufOrdinal(final int ordinal) {
            return switch (ordinal) {
                case 2 -> DELETION_TIME;
                case 3 -> EXECUTION_TIME;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        /**
         * Accepts either the constant name or the proto name, matched case-sensitively.
         * "DELETION_TIME" and "deletion_time" both work, but "Deletion_Time" and "UNSET" throw
         * IllegalArgumentException. A null name throws NullPointerException from the string
         * switch.
         */
        public static DataOneOfType fromString(final String name) {
            return switch (name) {
                case "DELETION_TIME", "deletion_time" -> DELETION_TIME;
                case "EXECUTION_TIME", "execution_time" -> EXECUTION_TIME;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }

    /** Constant for the protobuf codec */
    public static final Codec<ScheduleInfo> PROTOBUF = new ScheduleInfoProtoCodec();
    /** Constant for the json codec */
    public static final JsonCodec<ScheduleInfo> JSON = new ScheduleInfoJsonCodec();
    /** Constant for empty/default instance. Convenience only, the same as invoking newBuilder().build() */
    public static final ScheduleInfo DEFAULT = newBuilder().build();

    /**
     * Same as the canonical constructor, with no unknown fields.
     */
    public ScheduleInfo(com.evnovia.hapi.node.base.ScheduleID scheduleID, OneOf<DataOneOfType> data, com.evnovia.hapi.node.base.Timestamp expirationTime, SchedulableTransactionBody scheduledTransactionBody, String memo, com.evnovia.hapi.node.base.Key adminKey, com.evnovia.hapi.node.base.KeyList signers, com.evnovia.hapi.node.base.AccountID creatorAccountID, com.evnovia.hapi.node.base.AccountID payerAccountID, com.evnovia.hapi.node.base.TransactionID scheduledTransactionID, Bytes ledgerId, boolean waitForExpiry) {
        this(scheduleID, data, expirationTime, scheduledTransactionBody, memo, adminKey, signers, creatorAccountID, payerAccountID, scheduledTransactionID, ledgerId, waitForExpiry, null);
    }

    /**
     * Gets the unknown fields from parsing this {@code ScheduleInfo}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this {@code ScheduleInfo} in protobuf format.
     */
    public int protobufSize() {
        int _size = 0;
        _size += ProtoWriterTools.sizeOfMessage(ScheduleInfoSchema.SCHEDULE_ID, scheduleID, ScheduleID.PROTOBUF);
        if (data.kind() == ScheduleInfo.DataOneOfType.DELETION_TIME) {
            _size += ProtoWriterTools.sizeOfMessage(ScheduleInfoSchema.DELETION_TIME, data.as(), Timestamp.PROTOBUF);
        }
        if (data.kind() == ScheduleInfo.DataOneOfType.EXECUTION_TIME) {
            _size += ProtoWriterTools.sizeOfMessage(ScheduleInfoSchema.EXECUTION_TIME, data.as(), Timestamp.PROTOBUF);
        }
        _size += ProtoWriterTools.sizeOfMessage(ScheduleInfoSchema.EXPIRATION_TIME, expirationTime, Timestamp.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ScheduleInfoSchema.SCHEDULED_TRANSACTION_BODY, scheduledTransactionBody, SchedulableTransactionBody.PROTOBUF);
        _size += ProtoWriterTools.sizeOfString(ScheduleInfoSchema.MEMO, memo, true);
        _size += ProtoWriterTools.sizeOfMessage(ScheduleInfoSchema.ADMIN_KEY, adminKey, Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ScheduleInfoSchema.SIGNERS, signers, KeyList.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ScheduleInfoSchema.CREATOR_ACCOUNT_ID, creatorAccountID, AccountID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ScheduleInfoSchema.PAYER_ACCOUNT_ID, payerAccountID, AccountID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ScheduleInfoSchema.SCHEDULED_TRANSACTION_ID, scheduledTransactionID, TransactionID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfBytes(ScheduleInfoSchema.LEDGER_ID, ledgerId, true);
        _size += ProtoWriterTools.sizeOfBoolean(ScheduleInfoSchema.WAIT_FOR_EXPIRY, waitForExpiry, true);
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
    * Compact constructor to verify data.
    */
    public ScheduleInfo {
        // The union itself is never null; an empty union is a OneOf of kind UNSET. Without this
        // check the union getters below would fail on data.kind(). No other field is checked here,
        // so memo and ledgerId can still be null when passed directly.
        if (data == null) throw new NullPointerException("Parameter 'data' must be supplied and can not be null");
    }

    /**
     * The ID of the schedule.
     * @return true if field is set, otherwise false.
     */
    public boolean hasScheduleID() {
        // Presence is tracked only by null, so a null ID passed through the builder reads as
        // absent.
        return scheduleID != null;
    }

    /**
     * Getter for a possible value of field <b>scheduleID</b>.
     * @return field value if set, otherwise {@code defaultValue} is returned.
     */
    public com.evnovia.hapi.node.base.ScheduleID scheduleIDOrElse(@NonNull com.evnovia.hapi.node.base.ScheduleID defaultValue) {
        // The default is returned as given and is not checked, so a null default yields null.
        return hasScheduleID() ? scheduleID : defaultValue;
    }

    /**
     * Getter for field <b>scheduleID</b>.
     * @return the set value. If no value was set, a {@link NullPointerException} will be thrown.
     * @throws NullPointerException when value not set; include {@link #hasScheduleID()} check or use {@link #scheduleIDOrElse(com.evnovia.hapi.node.base.ScheduleID)} for default value.
     */
    public @NonNull com.evnovia.hapi.node.base.ScheduleID scheduleIDOrThrow() {
        // Throws NullPointerException with a message naming the field when the ID is absent.
        return Objects.requireNonNull(scheduleID, "Field scheduleID is null");
    }

    /**
     * Conditional getter for field <b>scheduleID</b>.
     * This functional-style getter is safer than other methods, because it is only applied when the field is present.
     * @param ifPresent a function block to run when the field is present
     */
    public void ifScheduleID(@NonNull Consumer<com.evnovia.hapi.node.base.ScheduleID> ifPresent) {
        // The consumer is never called when the ID is absent.
        if (hasScheduleID()) { ifPresent.accept(scheduleID); }
    }

    /**
     * The time when this transaction that remains to be signed will expire and be
     * removed from state (if it hasn't been deleted or executed in the meantime).
     * @return true if field is set, otherwise false.
     */
    public boolean hasExpirationTime() {
        // The expiration time is its own field, apart from the data union, and can be set or
        // absent whatever the union holds.
        return expirationTime != null;
    }

    /**
     * Getter for a possible value of field <b>expirationTime</b>.
     * @return field value if set, otherwise {@code defaultValue} is returned.
     */
    public com.evnovia.hapi.node.base.Timestamp expirationTimeOrElse(@NonNull com.evnovia.hapi.node.base.Timestamp defaultValue) {
        return hasExpirationTime() ? expirationTime : defaultValue;
    }

    /**
     * Getter for field <b>expirationTime</b>.
     * @return the set value. If no value was set, a {@link NullPointerException} will be thrown.
     * @throws NullPointerException when value not set; include {@link #hasExpirationTime()} check or use {@link #expirationTimeOrElse(com.evnovia.hapi.node.base.Timestamp)} for default value.
     */
    public @NonNull com.evnovia.hapi.node.base.Timestamp expirationTimeOrThrow() {
        return Objects.requireNonNull(expirationTime, "Field expirationTime is null");
    }

    /**
     * Conditional getter for field <b>expirationTime</b>.
     * This functional-style getter is safer than other methods, because it is only applied when the field is present.
     * @param ifPresent a function block to run when the field is present
     */
    public void ifExpirationTime(@NonNull Consumer<com.evnovia.hapi.node.base.Timestamp> ifPresent) {
        if (hasExpirationTime()) { ifPresent.accept(expirationTime); }
    }

    /**
     * The transaction body for the scheduled transaction.
     * @return true if field is set, otherwise false.
     */
    public boolean hasScheduledTransactionBody() {
        return scheduledTransactionBody != null;
    }

    /**
     * Getter for a possible value of field <b>scheduledTransactionBody</b>.
     * @return field value if set, otherwise {@code defaultValue} is returned.
     */
    public SchedulableTransactionBody scheduledTransactionBodyOrElse(@NonNull SchedulableTransactionBody defaultValue) {
        return hasScheduledTransactionBody() ? scheduledTransactionBody : defaultValue;
    }

    /**
     * Getter for field <b>scheduledTransactionBody</b>.
     * @return the set value. If no value was set, a {@link NullPointerException} will be thrown.
     * @throws NullPointerException when value not set; include {@link #hasScheduledTransactionBody()} check or use {@link #scheduledTransactionBodyOrElse(SchedulableTransactionBody)} for default value.
     */
    public @NonNull SchedulableTransactionBody scheduledTransactionBodyOrThrow() {
        return Objects.requireNonNull(scheduledTransactionBody, "Field scheduledTransactionBody is null");
    }

    /**
     * Conditional getter for field <b>scheduledTransactionBody</b>.
     * This functional-style getter is safer than other methods, because it is only applied when the field is present.
     * @param ifPresent a function block to run when the field is present
     */
    public void ifScheduledTransactionBody(@NonNull Consumer<SchedulableTransactionBody> ifPresent) {
        if (hasScheduledTransactionBody()) { ifPresent.accept(scheduledTransactionBody); }
    }

    /**
     * If the schedule ID needs to be deleted, then this key is needed. Leave the
     * admin key blank to make the schedule immutable.
     * @return true if field is set, otherwise false.
     */
    public boolean hasAdminKey() {
        return adminKey != null;
    }

    /**
     * Getter for a possible value of field <b>adminKey</b>.
     * @return field value if set, otherwise {@code defaultValue} is returned.
     */
    public com.evnovia.hapi.node.base.Key adminKeyOrElse(@NonNull com.evnovia.hapi.node.base.Key defaultValue) {
        return hasAdminKey() ? adminKey : defaultValue;
    }

    /**
     * Getter for field <b>adminKey</b>.
     * @return the set value. If no value was set, a {@link NullPointerException} will be thrown.
     * @throws NullPointerException when value not set; include {@link #hasAdminKey()} check or use {@link #adminKeyOrElse(com.evnovia.hapi.node.base.Key)} for default value.
     */
    public @NonNull com.evnovia.hapi.node.base.Key adminKeyOrThrow() {
        return Objects.requireNonNull(adminKey, "Field adminKey is null");
    }

    /**
     * Conditional getter for field <b>adminKey</b>.
     * This functional-style getter is safer than other methods, because it is only applied when the field is present.
     * @param ifPresent a function block to run when the field is present
     */
    public void ifAdminKey(@NonNull Consumer<com.evnovia.hapi.node.base.Key> ifPresent) {
        if (hasAdminKey()) { ifPresent.accept(adminKey); }
    }

    /**
     * A list of all keys that have provided signatures so far for this Schedule.
     * When this becomes a sufficient list of signing keys, then the Schedule will
     * be executed automatically.
     * @return true if field is set, otherwise false.
     */
    public boolean hasSigners() {
        return signers != null;
    }

    /**
     * Getter for a possible value of field <b>signers</b>.
     * @return field value if set, otherwise {@code defaultValue} is returned.
     */
    public com.evnovia.hapi.node.base.KeyList signersOrElse(@NonNull com.evnovia.hapi.node.base.KeyList defaultValue) {
        return hasSigners() ? signers : defaultValue;
    }

    /**
     * Getter for field <b>signers</b>.
     * @return the set value. If no value was set, a {@link NullPointerException} will be thrown.
     * @throws NullPointerException when value not set; include {@link #hasSigners()} check or use {@link #signersOrElse(com.evnovia.hapi.node.base.KeyList)} for default value.
     */
    public @NonNull com.evnovia.hapi.node.base.KeyList signersOrThrow() {
        return Objects.requireNonNull(signers, "Field signers is null");
    }

    /**
     * Conditional getter for field <b>signers</b>.
     * This functional-style getter is safer than other methods, because it is only applied when the field is present.
     * @param ifPresent a function block to run when the field is present
     */
    public void ifSigners(@NonNull Consumer<com.evnovia.hapi.node.base.KeyList> ifPresent) {
        if (hasSigners()) { ifPresent.accept(signers); }
    }

    /**
     * The Account ID that created the schedule.
     * @return true if field is set, otherwise false.
     */
    public boolean hasCreatorAccountID() {
        return creatorAccountID != null;
    }

    /**
     * Getter for a possible value of field <b>creatorAccountID</b>.
     * @return field value if set, otherwise {@code defaultValue} is returned.
     */
    public com.evnovia.hapi.node.base.AccountID creatorAccountIDOrElse(@NonNull com.evnovia.hapi.node.base.AccountID defaultValue) {
        return hasCreatorAccountID() ? creatorAccountID : defaultValue;
    }

    /**
     * Getter for field <b>creatorAccountID</b>.
     * @return the set value. If no value was set, a {@link NullPointerException} will be thrown.
     * @throws NullPointerException when value not set; include {@link #hasCreatorAccountID()} check or use {@link #creatorAccountIDOrElse(com.evnovia.hapi.node.base.AccountID)} for default value.
     */
    public @NonNull com.evnovia.hapi.node.base.AccountID creatorAccountIDOrThrow() {
        return Objects.requireNonNull(creatorAccountID, "Field creatorAccountID is null");
    }

    /**
     * Conditional getter for field <b>creatorAccountID</b>.
     * This functional-style getter is safer than other methods, because it is only applied when the field is present.
     * @param ifPresent a function block to run when the field is present
     */
    public void ifCreatorAccountID(@NonNull Consumer<com.evnovia.hapi.node.base.AccountID> ifPresent) {
        if (hasCreatorAccountID()) { ifPresent.accept(creatorAccountID); }
    }

    /**
     * The Account ID that would pay for the transaction when it executes.
     * @return true if field is set, otherwise false.
     */
    public boolean hasPayerAccountID() {
        return payerAccountID != null;
    }

    /**
     * Getter for a possible value of field <b>payerAccountID</b>.
     * @return field value if set, otherwise {@code defaultValue} is returned.
     */
    public com.evnovia.hapi.node.base.AccountID payerAccountIDOrElse(@NonNull com.evnovia.hapi.node.base.AccountID defaultValue) {
        return hasPayerAccountID() ? payerAccountID : defaultValue;
    }

    /**
     * Getter for field <b>payerAccountID</b>.
     * @return the set value. If no value was set, a {@link NullPointerException} will be thrown.
     * @throws NullPointerException when value not set; include {@link #hasPayerAccountID()} check or use {@link #payerAccountIDOrElse(com.evnovia.hapi.node.base.AccountID)} for default value.
     */
    public @NonNull com.evnovia.hapi.node.base.AccountID payerAccountIDOrThrow() {
        return Objects.requireNonNull(payerAccountID, "Field payerAccountID is null");
    }

    /**
     * Conditional getter for field <b>payerAccountID</b>.
     * This functional-style getter is safer than other methods, because it is only applied when the field is present.
     * @param ifPresent a function block to run when the field is present
     */
    public void ifPayerAccountID(@NonNull Consumer<com.evnovia.hapi.node.base.AccountID> ifPresent) {
        if (hasPayerAccountID()) { ifPresent.accept(payerAccountID); }
    }

    /**
     * The TransactionID that will be used for the scheduled transaction when it
     * executes.
     * @return true if field is set, otherwise false.
     */
    public boolean hasScheduledTransactionID() {
        return scheduledTransactionID != null;
    }

    /**
     * Getter for a possible value of field <b>scheduledTransactionID</b>.
     * @return field value if set, otherwise {@code defaultValue} is returned.
     */
    public com.evnovia.hapi.node.base.TransactionID scheduledTransactionIDOrElse(@NonNull com.evnovia.hapi.node.base.TransactionID defaultValue) {
        return hasScheduledTransactionID() ? scheduledTransactionID : defaultValue;
    }

    /**
     * Getter for field <b>scheduledTransactionID</b>.
     * @return the set value. If no value was set, a {@link NullPointerException} will be thrown.
     * @throws NullPointerException when value not set; include {@link #hasScheduledTransactionID()} check or use {@link #scheduledTransactionIDOrElse(com.evnovia.hapi.node.base.TransactionID)} for default value.
     */
    public @NonNull com.evnovia.hapi.node.base.TransactionID scheduledTransactionIDOrThrow() {
        return Objects.requireNonNull(scheduledTransactionID, "Field scheduledTransactionID is null");
    }

    /**
     * Conditional getter for field <b>scheduledTransactionID</b>.
     * This functional-style getter is safer than other methods, because it is only applied when the field is present.
     * @param ifPresent a function block to run when the field is present
     */
    public void ifScheduledTransactionID(@NonNull Consumer<com.evnovia.hapi.node.base.TransactionID> ifPresent) {
        if (hasScheduledTransactionID()) { ifPresent.accept(scheduledTransactionID); }
    }

    /**
     * The time at which this transaction was or will be deleted.
     * @return field value if set, otherwise null (default value is not set)
     */
    public @Nullable com.evnovia.hapi.node.base.Timestamp deletionTime() {
        // Returns null both when the union holds an execution time and when it is unset. The cast
        // expects a Timestamp for this kind. The builder setters only store Timestamps, but a
        // union of another value type passed to the constructor would fail here with
        // ClassCastException.
        return  data.kind() == DataOneOfType.DELETION_TIME ? (com.evnovia.hapi.node.base.Timestamp) data.value() : null;
    }

    /**
     * Return true if this data union field has kind DELETION_TIME.
     * @return true if this data union field has kind DELETION_TIME.
     */
    public boolean hasDeletionTime() {
        // Checks the kind only. If the builder was given a null deletion time, this is true while
        // deletionTime() returns null.
        return data.kind() == DataOneOfType.DELETION_TIME;
    }

    /**
     * Getter for a possible value of field <b>data</b> if kind is DELETION_TIME.
     * @return field value if set and kind is DELETION_TIME, otherwise {@code defaultValue} is returned.
     */
    public com.evnovia.hapi.node.base.Timestamp deletionTimeOrElse(@NonNull com.evnovia.hapi.node.base.Timestamp defaultValue) {
        // So a DELETION_TIME union holding null returns null here, not the default.
        return hasDeletionTime() ? deletionTime() : defaultValue;
    }

    /**
     * Getter for field <b>data</b> if kind is DELETION_TIME.
     * @return the set value for field <b>data</b> if the kind is DELETION_TIME. If no value was set, a {@link NullPointerException} will be thrown.
     * @throws NullPointerException when value not set; include {@link #hasDeletionTime()} check or use {@link #deletionTimeOrElse(com.evnovia.hapi.node.base.Timestamp)} for default value.
     */
    public @NonNull com.evnovia.hapi.node.base.Timestamp deletionTimeOrThrow() {
        // Throws both when the union has another kind and when it holds null.
        return Objects.requireNonNull(deletionTime(), "Field deletionTime is null");
    }

    /**
     * The time at which this transaction was or will be executed.
     * @return field value if set, otherwise null (default value is not set)
     */
    public @Nullable com.evnovia.hapi.node.base.Timestamp executionTime() {
        // Returns null unless the kind is EXECUTION_TIME, so at most one of deletionTime() and
        // executionTime() is non-null.
        return  data.kind() == DataOneOfType.EXECUTION_TIME ? (com.evnovia.hapi.node.base.Timestamp) data.value() : null;
    }

    /**
     * Return true if this data union field has kind EXECUTION_TIME.
     * @return true if this data union field has kind EXECUTION_TIME.
     */
    public boolean hasExecutionTime() {
        // Checks the kind only, as hasDeletionTime does. A null execution time given to the
        // builder still makes this true.
        return data.kind() == DataOneOfType.EXECUTION_TIME;
    }

    /**
     * Getter for a possible value of field <b>data</b> if kind is EXECUTION_TIME.
     * @return field value if set and kind is EXECUTION_TIME, otherwise {@code defaultValue} is returned.
     */
    public com.evnovia.hapi.node.base.Timestamp executionTimeOrElse(@NonNull com.evnovia.hapi.node.base.Timestamp defaultValue) {
        // An EXECUTION_TIME union holding null returns null here, not the default.
        return hasExecutionTime() ? executionTime() : defaultValue;
    }

    /**
     * Getter for field <b>data</b> if kind is EXECUTION_TIME.
     * @return the set value for field <b>data</b> if the kind is EXECUTION_TIME. If no value was set, a {@link NullPointerException} will be thrown.
     * @throws NullPointerException when value not set; include {@link #hasExecutionTime()} check or use {@link #executionTimeOrElse(com.evnovia.hapi.node.base.Timestamp)} for default value.
     */
    public @NonNull com.evnovia.hapi.node.base.Timestamp executionTimeOrThrow() {
        // Throws both when the union has another kind and when it holds null.
        return Objects.requireNonNull(executionTime(), "Field executionTime is null");
    }

    /**
     * Return a builder initialized with all the data from this ScheduleInfo.
     * @return a new builder
     */
    public Builder copyBuilder() {
        // The union is passed as one object, so its kind and value stay together. Null memo or
        // ledgerId values are carried over as they are.
        return new Builder(
            scheduleID,
            data,
            expirationTime,
            scheduledTransactionBody,
            memo,
            adminKey,
            signers,
            creatorAccountID,
            payerAccountID,
            scheduledTransactionID,
            ledgerId,
            waitForExpiry);
    }

    /**
    * Return a new builder instance for this ScheduleInfo.
    * @return a new Builder instance
    */
    public static Builder newBuilder() {
        // Every field starts at the builder default, so building at once gives a value equal to
        // DEFAULT.
        return new Builder();
    }

    /**
     * Builder for ScheduleInfo.
     */
    public static final class Builder {
        private ScheduleID scheduleID = null;
        /**
         * The default is the shared unset union, not null, so a builder with no time set still
         * passes the constructor's non-null check.
         */
        private OneOf<DataOneOfType> data = ScheduleInfoProtoCodec.DATA_UNSET;
        private Timestamp expirationTime = null;
        private SchedulableTransactionBody scheduledTransactionBody = null;
        /**
         * Memo and ledgerId have no has-methods, so they start as empty values rather than null.
         * DEFAULT therefore has an empty memo and an empty ledger ID.
         */
        private String memo = "";
        private Key adminKey = null;
        private KeyList signers = null;
        private AccountID creatorAccountID = null;
        private AccountID payerAccountID = null;
        private TransactionID scheduledTransactionID = null;
        private Bytes ledgerId = Bytes.EMPTY;
        private boolean waitForExpiry = false;

        /** Constructor for ScheduleInfo builder. */
        public Builder() {
        }

        /* Constructor for augmented builder. */
        public Builder(ScheduleID scheduleID, OneOf<DataOneOfType> data, Timestamp expirationTime, SchedulableTransactionBody scheduledTransactionBody, String memo, Key adminKey, KeyList signers, AccountID creatorAccountID, AccountID payerAccountID, TransactionID scheduledTransactionID, Bytes ledgerId, boolean waitForExpiry){
            this.scheduleID = scheduleID;
            // Nothing is checked here. A null union is only rejected when build() makes the
            // record.
            this.data = data;
            this.expirationTime = expirationTime;
            this.scheduledTransactionBody = scheduledTransactionBody;
            this.memo = memo;
            this.adminKey = adminKey;
            this.signers = signers;
            this.creatorAccountID = creatorAccountID;
            this.payerAccountID = payerAccountID;
            this.scheduledTransactionID = scheduledTransactionID;
            this.ledgerId = ledgerId;
            this.waitForExpiry = waitForExpiry;
        }

        /**
        * Build a ScheduleInfo object instance from this builder.
        * @return A new ScheduleInfo instance
        */
        public ScheduleInfo build() {
            // A null union fails here with NullPointerException from the compact constructor.
            return new ScheduleInfo(
                scheduleID,
                data,
                expirationTime,
                scheduledTransactionBody,
                memo,
                adminKey,
                signers,
                creatorAccountID,
                payerAccountID,
                scheduledTransactionID,
                ledgerId,
                waitForExpiry);
        }

        /**
         * The ID of the schedule.
         * @param scheduleID field value
         * @return builder to continue using
         */
        public Builder scheduleID(ScheduleID scheduleID) {
            this.scheduleID = scheduleID;
            return this;
        }

        /**
         * The ID of the schedule.
         * @param builder The builder to build the sub value.
         * @return builder to continue using
         */
        public Builder scheduleID(ScheduleID.Builder builder) {
            // The sub-builder is built at once, so later changes to it are not seen here.
            this.scheduleID = builder.build();
            return this;
        }

        /**
         * The time at which this transaction was or will be deleted.
         * @param deletionTime field value
         * @return builder to continue using
         */
        public Builder deletionTime(Timestamp deletionTime) {
            // Replaces the whole union, so any execution time set earlier is dropped; whichever of
            // deletionTime and executionTime is called last wins. A null argument still sets the
            // kind to DELETION_TIME.
            this.data = new OneOf<>(DataOneOfType.DELETION_TIME, deletionTime);
            return this;
        }

        /**
         * The time at which this transaction was or will be deleted.
         * @param builder The builder to build the sub value.
         * @return builder to continue using
         */
        public Builder deletionTime(Timestamp.Builder builder) {
            // The sub-builder is built now, and this also replaces any execution time set before.
            this.data = new OneOf<>(DataOneOfType.DELETION_TIME, builder.build());
            return this;
        }

        /**
         * The time at which this transaction was or will be executed.
         * @param executionTime field value
         * @return builder to continue using
         */
        public Builder executionTime(Timestamp executionTime) {
            // Replaces the whole union, so any deletion time set earlier is dropped. A null
            // argument still sets the kind to EXECUTION_TIME.
            this.data = new OneOf<>(DataOneOfType.EXECUTION_TIME, executionTime);
            return this;
        }

        /**
         * The time at which this transaction was or will be executed.
         * @param builder The builder to build the sub value.
         * @return builder to continue using
         */
        public Builder executionTime(Timestamp.Builder builder) {
            // The sub-builder is built now, and this also replaces any deletion time set before.
            this.data = new OneOf<>(DataOneOfType.EXECUTION_TIME, builder.build());
            return this;
        }

        /**
         * The time when this transaction that remains to be signed will expire and be
         * removed from state (if it hasn't been deleted or executed in the meantime).
         * @param expirationTime field value
         * @return builder to continue using
         */
        public Builder expirationTime(Timestamp expirationTime) {
            this.expirationTime = expirationTime;
            return this;
        }

        /**
         * The time when this transaction that remains to be signed will expire and be
         * removed from state (if it hasn't been deleted or executed in the meantime).
         * @param builder The builder to build the sub value.
         * @return builder to continue using
         */
        public Builder expirationTime(Timestamp.Builder builder) {
            this.expirationTime = builder.build();
            return this;
        }

        /**
         * The transaction body for the scheduled transaction.
         * @param scheduledTransactionBody field value
         * @return builder to continue using
         */
        public Builder scheduledTransactionBody(SchedulableTransactionBody scheduledTransactionBody) {
            this.scheduledTransactionBody = scheduledTransactionBody;
            return this;
        }

        /**
         * The transaction body for the scheduled transaction.
         * @param builder The builder to build the sub value.
         * @return builder to continue using
         */
        public Builder scheduledTransactionBody(SchedulableTransactionBody.Builder builder) {
            this.scheduledTransactionBody = builder.build();
            return this;
        }

        /**
         * Publicly visible information about the Schedule entity.
         * @param memo field value
         * @return builder to continue using
         */
        public Builder memo(String memo) {
            // Null is stored as given and passes the constructor. Since memo has no has-method,
            // callers of memo() get the null directly.
            this.memo = memo;
            return this;
        }

        /**
         * If the schedule ID needs to be deleted, then this key is needed. Leave the
         * admin key blank to make the schedule immutable.
         * @param adminKey field value
         * @return builder to continue using
         */
        public Builder adminKey(Key adminKey) {
            this.adminKey = adminKey;
            return this;
        }

        /**
         * If the schedule ID needs to be deleted, then this key is needed. Leave the
         * admin key blank to make the schedule immutable.
         * @param builder The builder to build the sub value.
         * @return builder to continue using
         */
        public Builder adminKey(Key.Builder builder) {
            this.adminKey = builder.build();
            return this;
        }

        /**
         * A list of all keys that have provided signatures so far for this Schedule.
         * When this becomes a sufficient list of signing keys, then the Schedule will
         * be executed automatically.
         * @param signers field value
         * @return builder to continue using
         */
        public Builder signers(KeyList signers) {
            this.signers = signers;
            return this;
        }

        /**
         * A list of all keys that have provided signatures so far for this Schedule.
         * When this becomes a sufficient list of signing keys, then the Schedule will
         * be executed automatically.
         * @param builder The builder to build the sub value.
         * @return builder to continue using
         */
        public Builder signers(KeyList.Builder builder) {
            this.signers = builder.build();
            return this;
        }

        /**
         * The Account ID that created the schedule.
         * @param creatorAccountID field value
         * @return builder to continue using
         */
        public Builder creatorAccountID(AccountID creatorAccountID) {
            this.creatorAccountID = creatorAccountID;
            return this;
        }

        /**
         * The Account ID that created the schedule.
         * @param builder The builder to build the sub value.
         * @return builder to continue using
         */
        public Builder creatorAccountID(AccountID.Builder builder) {
            this.creatorAccountID = builder.build();
            return this;
        }

        /**
         * The Account ID that would pay for the transaction when it executes.
         * @param payerAccountID field value
         * @return builder to continue using
         */
        public Builder payerAccountID(AccountID payerAccountID) {
            this.payerAccountID = payerAccountID;
            return this;
        }

        /**
         * The Account ID that would pay for the transaction when it executes.
         * @param builder The builder to build the sub value.
         * @return builder to continue using
         */
        public Builder payerAccountID(AccountID.Builder builder) {
            this.payerAccountID = builder.build();
            return this;
        }

        /**
         * The TransactionID that will be used for the scheduled transaction when it
         * executes.
         * @param scheduledTransactionID field value
         * @return builder to continue using
         */
        public Builder scheduledTransactionID(TransactionID scheduledTransactionID) {
            this.scheduledTransactionID = scheduledTransactionID;
            return this;
        }

        /**
         * The TransactionID that will be used for the scheduled transaction when it
         * executes.
         * @param builder The builder to build the sub value.
         * @return builder to continue using
         */
        public Builder scheduledTransactionID(TransactionID.Builder builder) {
            this.scheduledTransactionID = builder.build();
            return this;
        }

        /**
         * The ID of the ledger and/or sub-network on which the transaction will run.
         * @param ledgerId field value
         * @return builder to continue using
         */
        public Builder ledgerId(Bytes ledgerId) {
            // Null is stored as given and passes the constructor, replacing the empty default.
            this.ledgerId = ledgerId;
            return this;
        }

        /**
         * If this is true, then wait for the expiration time to execute. If false,
         * execute immediately when there are sufficient signatures.
         * @param waitForExpiry field value
         * @return builder to continue using
         */
        public Builder waitForExpiry(boolean waitForExpiry) {
            this.waitForExpiry = waitForExpiry;
            return this;
        }
    }
}
