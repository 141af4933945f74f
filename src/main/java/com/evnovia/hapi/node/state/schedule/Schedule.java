package com.evnovia.hapi.node.state.schedule;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.scheduled.SchedulableTransactionBody;
import com.evnovia.hapi.node.state.schedule.codec.ScheduleJsonCodec;
import com.evnovia.hapi.node.state.schedule.codec.ScheduleProtoCodec;
import com.evnovia.hapi.node.state.schedule.schema.ScheduleSchema;
import com.evnovia.hapi.node.transaction.TransactionBody;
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
 * A scheduled transaction.
 *
 * @param deleted Has this schedule been deleted?
 * @param executed Has this scheduled transaction been executed?
 * @param waitForExpiry Is the transaction executed at expiry rather than when it is fully signed?
 * @param memo A publicly visible memo about the schedule.
 * @param id A schedule identifier.
 * @param schedulerAccount The entity that created the scheduled transaction.
 * @param payerAccount An account for paying the transaction fees once executed.
 * @param adminKey Designates an entity allowed to delete the schedule.
 * @param scheduleValidStart When the schedule becomes valid.
 * @param providedExpirationSecond The expiration time, in seconds, supplied when this schedule
 *     was created.<br/>
 *     This is NOT guaranteed to be the expiration time for the schedule.
 * @param calculatedExpirationSecond When this schedule expires, in seconds.
 * @param resolutionTime When the scheduled transaction was executed.
 * @param scheduledTransaction The transaction this schedule is to execute.
 * @param originalCreateTransaction The original transaction that created this schedule.
 * @param signatories The public keys that have signed the scheduled transaction so far.
 * @param $unknownFields The fields of the message that its schema does not know, as read by the parser.
 */
public record Schedule(
        @Nullable ScheduleID id,
        boolean deleted,
        boolean executed,
        boolean waitForExpiry,
        @NonNull String memo,
        @Nullable AccountID schedulerAccount,
        @Nullable AccountID payerAccount,
        @Nullable Key adminKey,
        @Nullable Timestamp scheduleValidStart,
        long providedExpirationSecond,
        long calculatedExpirationSecond,
        @Nullable Timestamp resolutionTime,
        @Nullable SchedulableTransactionBody scheduledTransaction,
        @Nullable TransactionBody originalCreateTransaction,
        @Nullable List<Key> signatories,
        @Nullable List<UnknownField> $unknownFields) {
    /** A reusable instance of the PROTOBUF codec. */
    public static final Codec<Schedule> PROTOBUF = new ScheduleProtoCodec();

    /** A reusable instance of the JSON codec. */
    public static final JsonCodec<Schedule> JSON = new ScheduleJsonCodec();

    /** A reusable instance of the default (empty) Schedule. */
    public static final Schedule DEFAULT = newBuilder().build();

    /**
     * Does this instance have id set?
     */
    public boolean hasId() {
        // Nothing else marks the field as unset. A record built with a null id reports false here,
        // and with any non-null id reports true.
        return this.id != null;
    }

    /**
     * Getter for id, with a default value to return if field is unset.
     */
    public ScheduleID idOrElse(@NonNull final ScheduleID defaultValue) {
        // The default is returned exactly as passed, without a null check. A null default makes
        // this return null for an unset field.
        return hasId() ? id : defaultValue;
    }

    /**
     * Getter for id, throwing if field is unset.
     */
    public @NonNull ScheduleID idOrThrow() {
        // This throws NullPointerException with the message "Field id is null" when the field is
        // unset. It never substitutes a default.
        return Objects.requireNonNull(id, "Field id is null");
    }

    /**
     * Convenience method for executing a consumer method with only set fields.
     */
    public void ifId(@NonNull final Consumer<ScheduleID> ifPresent) {
        if (hasId()) {
            // The consumer is dereferenced only when the field is set. A null consumer therefore
            // fails only when there is an id to pass.
            ifPresent.accept(id);
        }
    }

    /**
     * Does this instance have schedulerAccount set?
     */
    public boolean hasSchedulerAccount() {
        return this.schedulerAccount != null;
    }

    /**
     * Getter for schedulerAccount, with a default value to return if field is unset.
     */
    public AccountID schedulerAccountOrElse(@NonNull final AccountID defaultValue) {
        return hasSchedulerAccount() ? schedulerAccount : defaultValue;
    }

    /**
     * Getter for schedulerAccount, throwing if field is unset.
     */
    public @NonNull AccountID schedulerAccountOrThrow() {
        return Objects.requireNonNull(schedulerAccount, "Field schedulerAccount is null");
    }

    /**
     * Convenience method for executing a consumer method with only set fields.
     */
    public void ifSchedulerAccount(@NonNull final Consumer<AccountID> ifPresent) {
        // The consumer runs only when the scheduler account is set, so a null consumer fails only
        // in that case.
        if (hasSchedulerAccount()) {
            ifPresent.accept(schedulerAccount);
        }
    }

    /**
     * Does this instance have payerAccount set?
     */
    public boolean hasPayerAccount() {
        return this.payerAccount != null;
    }

    /**
     * Getter for payerAccount, with a default value to return if field is unset.
     */
    public AccountID payerAccountOrElse(@NonNull final AccountID defaultValue) {
        return hasPayerAccount() ? payerAccount : defaultValue;
    }

    /**
     * Getter for payerAccount, throwing if field is unset.
     */
    public @NonNull AccountID payerAccountOrThrow() {
        return Objects.requireNonNull(payerAccount, "Field payerAccount is null");
    }

    /**
     * Convenience method for executing a consumer method with only set fields.
     */
    public void ifPayerAccount(@NonNull final Consumer<AccountID> ifPresent) {
        // The consumer runs only when the payer account is set, so a null consumer fails only in
        // that case.
        if (hasPayerAccount()) {
            ifPresent.accept(payerAccount);
        }
    }

    /**
     * Does this instance have adminKey set?
     */
    public boolean hasAdminKey() {
        return this.adminKey != null;
    }

    /**
     * Getter for adminKey, with a default value to return if field is unset.
     */
    public Key adminKeyOrElse(@NonNull final Key defaultValue) {
        return hasAdminKey() ? adminKey : defaultValue;
    }

    /**
     * Getter for adminKey, throwing if field is unset.
     */
    public @NonNull Key adminKeyOrThrow() {
        return Objects.requireNonNull(adminKey, "Field adminKey is null");
    }

    /**
     * Convenience method for executing a consumer method with only set fields.
     */
    public void ifAdminKey(@NonNull final Consumer<Key> ifPresent) {
        // The consumer runs only when the admin key is set, so a null consumer fails only in that
        // case.
        if (hasAdminKey()) {
            ifPresent.accept(adminKey);
        }
    }

    /**
     * Does this instance have scheduleValidStart set?
     */
    public boolean hasScheduleValidStart() {
        return this.scheduleValidStart != null;
    }

    /**
     * Getter for scheduleValidStart, with a default value to return if field is unset.
     */
    public Timestamp scheduleValidStartOrElse(@NonNull final Timestamp defaultValue) {
        return hasScheduleValidStart() ? scheduleValidStart : defaultValue;
    }

    /**
     * Getter for scheduleValidStart, throwing if field is unset.
     */
    public @NonNull Timestamp scheduleValidStartOrThrow() {
        return Objects.requireNonNull(scheduleValidStart, "Field scheduleValidStart is null");
    }

    /**
     * Convenience method for executing a consumer method with only set fields.
     */
    public void ifScheduleValidStart(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasScheduleValidStart()) {
            ifPresent.accept(scheduleValidStart);
        }
    }

    /**
     * Does this instance have resolutionTime set?
     */
    public boolean hasResolutionTime() {
        return this.resolutionTime != null;
    }

    /**
     * Getter for resolutionTime, with a default value to return if field is unset.
     */
    public Timestamp resolutionTimeOrElse(@NonNull final Timestamp defaultValue) {
        return hasResolutionTime() ? resolutionTime : defaultValue;
    }

    /**
     * Getter for resolutionTime, throwing if field is unset.
     */
    public @NonNull Timestamp resolutionTimeOrThrow() {
        return Objects.requireNonNull(resolutionTime, "Field resolutionTime is null");
    }

    /**
     * Convenience method for executing a consumer method with only set fields.
     */
    public void ifResolutionTime(@NonNull final Consumer<Timestamp> ifPresent) {
        // The consumer runs only when the resolution time is set.
        if (hasResolutionTime()) {
            ifPresent.accept(resolutionTime);
        }
    }

    /**
     * Does this instance have scheduledTransaction set?
     */
    public boolean hasScheduledTransaction() {
        return this.scheduledTransaction != null;
    }

    /**
     * Getter for scheduledTransaction, with a default value to return if field is unset.
     */
    public SchedulableTransactionBody scheduledTransactionOrElse(@NonNull final SchedulableTransactionBody defaultValue) {
        return hasScheduledTransaction() ? scheduledTransaction : defaultValue;
    }

    /**
     * Getter for scheduledTransaction, throwing if field is unset.
     */
    public @NonNull SchedulableTransactionBody scheduledTransactionOrThrow() {
        return Objects.requireNonNull(scheduledTransaction, "Field scheduledTransaction is null");
    }

    /**
     * Convenience method for executing a consumer method with only set fields.
     */
    public void ifScheduledTransaction(@NonNull final Consumer<SchedulableTransactionBody> ifPresent) {
        if (hasScheduledTransaction()) {
            // The consumer runs only when the scheduled transaction is set, so a null consumer
            // fails only in that case.
            ifPresent.accept(scheduledTransaction);
        }
    }

    /**
     * Does this instance have originalCreateTransaction set?
     */
    public boolean hasOriginalCreateTransaction() {
        return this.originalCreateTransaction != null;
    }

    /**
     * Getter for originalCreateTransaction, with a default value to return if field is unset.
     */
    public TransactionBody originalCreateTransactionOrElse(@NonNull final TransactionBody defaultValue) {
        return hasOriginalCreateTransaction() ? originalCreateTransaction : defaultValue;
    }

    /**
     * Getter for originalCreateTransaction, throwing if field is unset.
     */
    public @NonNull TransactionBody originalCreateTransactionOrThrow() {
        return Objects.requireNonNull(originalCreateTransaction, "Field originalCreateTransaction is null");
    }

    /**
     * Convenience method for executing a consumer method with only set fields.
     */
    public void ifOriginalCreateTransaction(@NonNull final Consumer<TransactionBody> ifPresent) {
        if (hasOriginalCreateTransaction()) {
            // The consumer runs only when the original create transaction is set.
            ifPresent.accept(originalCreateTransaction);
        }
    }

    /**
     * Does this instance have signatories set?
     */
    public boolean hasSignatories() {
        // Only null counts as unset here, so an empty list reports true. Every instance built from
        // a fresh Builder, DEFAULT included, carries an empty list and so reports true. False
        // comes only from passing null through the all-argument Builder constructor, through
        // copyBuilder of such an instance, or through the record constructor directly.
        return this.signatories != null;
    }

    /**
     * Getter for signatories, with a default value to return if field is unset.
     */
    public List<Key> signatoriesOrElse(@NonNull final List<Key> defaultValue) {
        // The stored list is returned even when it is empty. The default replaces only a null
        // list.
        return hasSignatories() ? signatories : defaultValue;
    }

    /**
     * Getter for signatories, throwing if field is unset.
     */
    public @NonNull List<Key> signatoriesOrThrow() {
        // This throws only for a null list. An empty list is returned normally.
        return Objects.requireNonNull(signatories, "Field signatories is null");
    }

    /**
     * Convenience method for executing a consumer method with only set fields.
     */
    public void ifSignatories(@NonNull final Consumer<List<Key>> ifPresent) {
        // The consumer also runs for an empty list, since only null counts as unset.
        if (hasSignatories()) {
            ifPresent.accept(signatories);
        }
    }

    /**
     * Same as the canonical constructor, with no unknown fields.
     */
    public Schedule(ScheduleID id, boolean deleted, boolean executed, boolean waitForExpiry, String memo,
            AccountID schedulerAccount, AccountID payerAccount, Key adminKey, Timestamp scheduleValidStart,
            long providedExpirationSecond, long calculatedExpirationSecond, Timestamp resolutionTime,
            SchedulableTransactionBody scheduledTransaction, TransactionBody originalCreateTransaction,
            List<Key> signatories) {
        this(id, deleted, executed, waitForExpiry, memo, schedulerAccount, payerAccount, adminKey, scheduleValidStart,
                providedExpirationSecond, calculatedExpirationSecond, resolutionTime, scheduledTransaction,
                originalCreateTransaction, signatories, null);
    }

    /**
     * Gets the unknown fields from parsing this {@code Schedule}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this {@code Schedule} in protobuf format.
     */
    public int protobufSize() {
        int _size = 0;
        _size += ProtoWriterTools.sizeOfMessage(ScheduleSchema.SCHEDULE_ID, id, ScheduleID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfBoolean(ScheduleSchema.DELETED, deleted, true);
        _size += ProtoWriterTools.sizeOfBoolean(ScheduleSchema.EXECUTED, executed, true);
        _size += ProtoWriterTools.sizeOfBoolean(ScheduleSchema.WAIT_FOR_EXPIRY, waitForExpiry, true);
        _size += ProtoWriterTools.sizeOfString(ScheduleSchema.MEMO, memo, true);
        _size += ProtoWriterTools.sizeOfMessage(ScheduleSchema.SCHEDULER_ACCOUNT_ID, schedulerAccount, AccountID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ScheduleSchema.PAYER_ACCOUNT_ID, payerAccount, AccountID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ScheduleSchema.ADMIN_KEY, adminKey, Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ScheduleSchema.SCHEDULE_VALID_START, scheduleValidStart, Timestamp.PROTOBUF);
        _size += ProtoWriterTools.sizeOfLong(ScheduleSchema.PROVIDED_EXPIRATION_SECOND, providedExpirationSecond, true);
        _size += ProtoWriterTools.sizeOfLong(ScheduleSchema.CALCULATED_EXPIRATION_SECOND, calculatedExpirationSecond, true);
        _size += ProtoWriterTools.sizeOfMessage(ScheduleSchema.RESOLUTION_TIME, resolutionTime, Timestamp.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ScheduleSchema.SCHEDULED_TRANSACTION, scheduledTransaction, SchedulableTransactionBody.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ScheduleSchema.ORIGINAL_CREATE_TRANSACTION, originalCreateTransaction, TransactionBody.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessageList(ScheduleSchema.SIGNATORIES, signatories, Key.PROTOBUF);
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

    /** The id, under the name of its field {@code schedule_id}, which the codecs read. */
    public ScheduleID scheduleId() {
        return id;
    }

    /** The scheduler account, under the name of its field {@code scheduler_account_id}, which the codecs read. */
    public AccountID schedulerAccountId() {
        return schedulerAccount;
    }

    /** The payer account, under the name of its field {@code payer_account_id}, which the codecs read. */
    public AccountID payerAccountId() {
        return payerAccount;
    }

    /**
     * Create a {@link Builder} to build a new instance using this instance as a
     * model.
     *
     * @return a new {@link Builder} pre-filled with values from this instance
     */
    @NonNull
    public Builder copyBuilder() {
        // Every field is handed over as is, including a null signatories list, so build() on an
        // untouched copy yields a record equal to this one. The builder shares the nested objects
        // and the list with this record. Setters on the builder cannot change this record, because
        // record fields are final.
        return new Builder(deleted,
                executed,
                waitForExpiry,
                memo,
                id,
                schedulerAccount,
                payerAccount,
                adminKey,
                scheduleValidStart,
                providedExpirationSecond,
                calculatedExpirationSecond,
                resolutionTime,
                scheduledTransaction,
                originalCreateTransaction,
                signatories);
    }

    /**
     * Create a builder to create a new instance of this class.
     *
     * @return a new {@link Builder} to build a new instance of this class
     */
    @NonNull
    public static Builder newBuilder() {
        // Each call returns a separate builder. DEFAULT is built from one of these with every
        // field left at its default.
        return new Builder();
    }

    /** Getter for id */
    @Nullable
    public ScheduleID id() {
        // This accessor is declared explicitly only to carry @Nullable and returns the field
        // directly. Callers must null-check it, or use idOrElse or idOrThrow instead.
        return id;
    }

    /** Getter for schedulerAccount */
    @Nullable
    public AccountID schedulerAccount() {
        return schedulerAccount;
    }

    /** Getter for payerAccount */
    @Nullable
    public AccountID payerAccount() {
        return payerAccount;
    }

    /** Getter for adminKey */
    @Nullable
    public Key adminKey() {
        return adminKey;
    }

    /** Getter for scheduleValidStart */
    @Nullable
    public Timestamp scheduleValidStart() {
        return scheduleValidStart;
    }

    /** Getter for resolutionTime */
    @Nullable
    public Timestamp resolutionTime() {
        return resolutionTime;
    }

    /** Getter for scheduledTransaction */
    @Nullable
    public SchedulableTransactionBody scheduledTransaction() {
        return scheduledTransaction;
    }

    /** Getter for originalCreateTransaction */
    @Nullable
    public TransactionBody originalCreateTransaction() {
        return originalCreateTransaction;
    }

    /** Getter for signatories */
    @Nullable
    public List<Key> signatories() {
        // This may return null only for instances built with a null list. Builder-made instances
        // return an empty list when nothing was set.
        return signatories;
    }

    /**
     * Builder class for easily creating instances of {@link Schedule}.
     */
    public static final class Builder {

        /** Field deleted. */
        private boolean deleted = false;

        /** Field executed. */
        private boolean executed = false;

        /** Field waitForExpiry. */
        private boolean waitForExpiry = false;

        /** Field memo. */
        @NonNull
        private String memo = "";

        /** Field id. */
        @Nullable
        private ScheduleID id = null;

        /** Field schedulerAccount. */
        @Nullable
        private AccountID schedulerAccount = null;

        /** Field payerAccount. */
        @Nullable
        private AccountID payerAccount = null;

        /** Field adminKey. */
        @Nullable
        private Key adminKey = null;

        /** Field scheduleValidStart. */
        @Nullable
        private Timestamp scheduleValidStart = null;

        /** Field providedExpirationSecond. */
        private long providedExpirationSecond = 0L;

        /** Field calculatedExpirationSecond. */
        private long calculatedExpirationSecond = 0L;

        /** Field resolutionTime. */
        @Nullable
        private Timestamp resolutionTime = null;

        /** Field scheduledTransaction. */
        @Nullable
        private SchedulableTransactionBody scheduledTransaction = null;

        /** Field originalCreateTransaction. */
        @Nullable
        private TransactionBody originalCreateTransaction = null;

        /** Field signatories. */
        @NonNull
        private List<Key> signatories = Collections.emptyList();

        /**
         * Create a {@link Builder} preloaded with default values.
         */
        public Builder() {
        }

        /**
         * Create a {@link Builder} preloaded with values.
         */
        public Builder(
                boolean deleted,
                boolean executed,
                boolean waitForExpiry,
                @NonNull String memo,
                @Nullable ScheduleID id,
                @Nullable AccountID schedulerAccount,
                @Nullable AccountID payerAccount,
                @Nullable Key adminKey,
                @Nullable Timestamp scheduleValidStart,
                long providedExpirationSecond,
                long calculatedExpirationSecond,
                @Nullable Timestamp resolutionTime,
                @Nullable SchedulableTransactionBody scheduledTransaction,
                @Nullable TransactionBody originalCreateTransaction,
                @Nullable List<Key> signatories) {
            // Each argument is stored exactly as given. Nothing here checks the nullness
            // annotations, so the record gets whatever values were passed.
            this.deleted = deleted;
            this.executed = executed;
            this.waitForExpiry = waitForExpiry;
            this.memo = memo;
            this.id = id;
            this.schedulerAccount = schedulerAccount;
            this.payerAccount = payerAccount;
            this.adminKey = adminKey;
            this.scheduleValidStart = scheduleValidStart;
            this.providedExpirationSecond = providedExpirationSecond;
            this.calculatedExpirationSecond = calculatedExpirationSecond;
            this.resolutionTime = resolutionTime;
            this.scheduledTransaction = scheduledTransaction;
            this.originalCreateTransaction = originalCreateTransaction;
            // This assigns even a null list, replacing the empty-list default. A copyBuilder of an
            // instance whose signatories are null therefore keeps them null.
            this.signatories = signatories;
        }

        /**
         * Create a new instance from current field values.
         *
         * @return a {@link Schedule} created from fields in this {@link Builder}
         */
        @NonNull
        public Schedule build() {
            // Arguments go in record component order. Several neighbouring components share a type
            // (three booleans, two AccountIDs, two longs, two Timestamps), so swapping two of them
            // would still compile and silently mix up fields. Keep this list, copyBuilder and the
            // Builder constructor in step with the record header. DEFAULT is this call on untouched
            // defaults: nulls, false, "", 0 and an empty signatories list, with no unknown fields.
            return new Schedule(
                    id,
                    deleted,
                    executed,
                    waitForExpiry,
                    memo,
                    schedulerAccount,
                    payerAccount,
                    adminKey,
                    scheduleValidStart,
                    providedExpirationSecond,
                    calculatedExpirationSecond,
                    resolutionTime,
                    scheduledTransaction,
                    originalCreateTransaction,
                    signatories);
        }

        /**
         * Set a value for field deleted, using the declared setter for this field.
         *
         * @param deleted The boolean value of field deleted
         * @return A reference to the updated {@link Builder}.
         */
        @NonNull
        public Builder deleted(final boolean deleted) {
            // The two boolean components are primitives that always hold a value, so they have no
            // has, OrElse or OrThrow methods. Both default to false in the builder.
            this.deleted = deleted;
            return this;
        }

        /**
         * Set a value for field executed, using the declared setter for this field.
         *
         * @param executed The boolean value of field executed
         * @return A reference to the updated {@link Builder}.
         */
        @NonNull
        public Builder executed(final boolean executed) {
            this.executed = executed;
            return this;
        }

        /**
         * Set a value for field waitForExpiry.
         *
         * @param waitForExpiry The boolean value of field waitForExpiry
         * @return A reference to the updated {@link Builder}.
         */
        @NonNull
        public Builder waitForExpiry(final boolean waitForExpiry) {
            this.waitForExpiry = waitForExpiry;
            return this;
        }

        /**
         * Set a value for field memo, using the declared setter for this field.
         *
         * @param memo The String value of field memo
         * @return A reference to the updated {@link Builder}.
         */
        @NonNull
        public Builder memo(@NonNull final String memo) {
            // The builder starts memo as the empty string, so an untouched builder never passes a
            // null memo to the record.
            this.memo = memo;
            return this;
        }

        /**
         * Set a value for field id, using the declared setter for this field.
         *
         * @param id The ScheduleID value of field id
         * @return A reference to the updated {@link Builder}.
         */
        @NonNull
        public Builder id(@Nullable final ScheduleID id) {
            // Passing a bare null literal here does not compile, because both id overloads take a
            // reference type and the call is ambiguous. Cast it, for example (ScheduleID) null, to
            // clear the field. The same holds for every field that has a Builder overload.
            this.id = id;
            return this;
        }

        /**
         * Set a value for field id, using the declared setter for this field.
         *
         * @param builder A ScheduleID.Builder value of field id
         * @return A reference to the updated {@link Builder}.
         */
        @NonNull
        public Builder id(@NonNull final ScheduleID.Builder builder) {
            // The nested builder is built once, when this setter runs, and is never read again.
            // Settings applied to it afterwards do not reach this field. A null builder throws
            // NullPointerException here.
            this.id = builder.build();
            return this;
        }

        /**
         * Set a value for field schedulerAccount, using the declared setter for this field.
         *
         * @param schedulerAccount The AccountID value of field schedulerAccount
         * @return A reference to the updated {@link Builder}.
         */
        @NonNull
        public Builder schedulerAccount(@Nullable final AccountID schedulerAccount) {
            this.schedulerAccount = schedulerAccount;
            return this;
        }

        /**
         * Set a value for field schedulerAccount, using the declared setter for this field.
         *
         * @param builder A AccountID.Builder value of field schedulerAccount
         * @return A reference to the updated {@link Builder}.
         */
        @NonNull
        public Builder schedulerAccount(@NonNull final AccountID.Builder builder) {
            // The nested builder is read only now, so later changes to it are ignored. A null
            // builder throws NullPointerException.
            this.schedulerAccount = builder.build();
            return this;
        }

        /**
         * Set a value for field payerAccount, using the declared setter for this field.
         *
         * @param payerAccount The AccountID value of field payerAccount
         * @return A reference to the updated {@link Builder}.
         */
        @NonNull
        public Builder payerAccount(@Nullable final AccountID payerAccount) {
            this.payerAccount = payerAccount;
            return this;
        }

        /**
         * Set a value for field payerAccount, using the declared setter for this field.
         *
         * @param builder A AccountID.Builder value of field payerAccount
         * @return A reference to the updated {@link Builder}.
         */
        @NonNull
        public Builder payerAccount(@NonNull final AccountID.Builder builder) {
            // The nested builder is read only now, so later changes to it are ignored. A null
            // builder throws NullPointerException.
            this.payerAccount = builder.build();
            return this;
        }

        /**
         * Set a value for field adminKey, using the declared setter for this field.
         *
         * @param adminKey The Key value of field adminKey
         * @return A reference to the updated {@link Builder}.
         */
        @NonNull
        public Builder adminKey(@Nullable final Key adminKey) {
            this.adminKey = adminKey;
            return this;
        }

        /**
         * Set a value for field adminKey, using the declared setter for this field.
         *
         * @param builder A Key.Builder value of field adminKey
         * @return A reference to the updated {@link Builder}.
         */
        @NonNull
        public Builder adminKey(@NonNull final Key.Builder builder) {
            // The nested builder is read only now, so later changes to it are ignored. A null
            // builder throws NullPointerException.
            this.adminKey = builder.build();
            return this;
        }

        /**
         * Set a value for field scheduleValidStart, using the declared setter for this field.
         *
         * @param scheduleValidStart The Timestamp value of field scheduleValidStart
         * @return A reference to the updated {@link Builder}.
         */
        @NonNull
        public Builder scheduleValidStart(@Nullable final Timestamp scheduleValidStart) {
            this.scheduleValidStart = scheduleValidStart;
            return this;
        }

        /**
         * Set a value for field scheduleValidStart, using the declared setter for this field.
         *
         * @param builder A Timestamp.Builder value of field scheduleValidStart
         * @return A reference to the updated {@link Builder}.
         */
        @NonNull
        public Builder scheduleValidStart(@NonNull final Timestamp.Builder builder) {
            // The nested builder is read only now, so later changes to it are ignored. A null
            // builder throws NullPointerException.
            this.scheduleValidStart = builder.build();
            return this;
        }

        /**
         * Set a value for field providedExpirationSecond.
         *
         * @param providedExpirationSecond The long value of field providedExpirationSecond
         * @return A reference to the updated {@link Builder}.
         */
        @NonNull
        public Builder providedExpirationSecond(final long providedExpirationSecond) {
            this.providedExpirationSecond = providedExpirationSecond;
            return this;
        }

        /**
         * Set a value for field calculatedExpirationSecond.
         *
         * @param calculatedExpirationSecond The long value of field calculatedExpirationSecond
         * @return A reference to the updated {@link Builder}.
         */
        @NonNull
        public Builder calculatedExpirationSecond(final long calculatedExpirationSecond) {
            this.calculatedExpirationSecond = calculatedExpirationSecond;
            return this;
        }

        /**
         * Set a value for field resolutionTime, using the declared setter for this field.
         *
         * @param resolutionTime The Timestamp value of field resolutionTime
         * @return A reference to the updated {@link Builder}.
         */
        @NonNull
        public Builder resolutionTime(@Nullable final Timestamp resolutionTime) {
            this.resolutionTime = resolutionTime;
            return this;
        }

        /**
         * Set a value for field resolutionTime, using the declared setter for this field.
         *
         * @param builder A Timestamp.Builder value of field resolutionTime
         * @return A reference to the updated {@link Builder}.
         */
        @NonNull
        public Builder resolutionTime(@NonNull final Timestamp.Builder builder) {
            this.resolutionTime = builder.build();
            return this;
        }

        /**
         * Set a value for field scheduledTransaction, using the declared setter for this field.
         *
         * @param scheduledTransaction The SchedulableTransactionBody value of field scheduledTransaction
         * @return A reference to the updated {@link Builder}.
         */
        @NonNull
        public Builder scheduledTransaction(@Nullable final SchedulableTransactionBody scheduledTransaction) {
            this.scheduledTransaction = scheduledTransaction;
            return this;
        }

        /**
         * Set a value for field scheduledTransaction, using the declared setter for this field.
         *
         * @param builder A SchedulableTransactionBody.Builder value of field scheduledTransaction
         * @return A reference to the updated {@link Builder}.
         */
        @NonNull
        public Builder scheduledTransaction(@NonNull final SchedulableTransactionBody.Builder builder) {
            // The nested builder is read only now, so later changes to it are ignored. A null
            // builder throws NullPointerException.
            this.scheduledTransaction = builder.build();
            return this;
        }

        /**
         * Set a value for field originalCreateTransaction, using the declared setter for this field.
         *
         * @param originalCreateTransaction The TransactionBody value of field originalCreateTransaction
         * @return A reference to the updated {@link Builder}.
         */
        @NonNull
        public Builder originalCreateTransaction(@Nullable final TransactionBody originalCreateTransaction) {
            this.originalCreateTransaction = originalCreateTransaction;
            return this;
        }

        /**
         * Set a value for field originalCreateTransaction, using the declared setter for this field.
         *
         * @param builder A TransactionBody.Builder value of field originalCreateTransaction
         * @return A reference to the updated {@link Builder}.
         */
        @NonNull
        public Builder originalCreateTransaction(@NonNull final TransactionBody.Builder builder) {
            // The nested builder is read only now, so later changes to it are ignored. A null
            // builder throws NullPointerException.
            this.originalCreateTransaction = builder.build();
            return this;
        }

        /**
         * Set a value for field signatories, using the declared setter for this field.
         *
         * @param signatories The List&lt;Key&gt; value of field signatories
         * @return A reference to the updated {@link Builder}.
         */
        @NonNull
        public Builder signatories(@NonNull final List<Key> signatories) {
            // The list is stored by reference with no copy, here or in build() or the record. If a
            // caller keeps mutating a mutable list after this call, those changes show up in the
            // built record.
            this.signatories = signatories;
            return this;
        }

        /**
         * Set a value for field signatories using the values supplied as arguments.
         *
         * @param values An array of Key values to set this field to
         * @return A reference to the updated {@link Builder}.
         */
        @NonNull
        public Builder signatories(@NonNull final Key... values) {
            // List.of throws NullPointerException for a null array or any null element, and
            // returns an unmodifiable list holding its own copy of the values, so later writes to
            // the array are not seen. For example, signatories(k1, k2) stores a two-element list,
            // while signatories() with no arguments stores an empty list, which hasSignatories()
            // still reports as set.
            this.signatories = List.of(values);
            return this;
        }
    }
}
