package com.evnovia.hapi.node.consensus;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.consensus.codec.ConsensusCreateTopicTransactionBodyJsonCodec;
import com.evnovia.hapi.node.consensus.codec.ConsensusCreateTopicTransactionBodyProtoCodec;
import com.evnovia.hapi.node.consensus.schema.ConsensusCreateTopicTransactionBodySchema;
import com.evnovia.hapi.node.transaction.FixedCustomFee;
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
 * Create a new Evnovia™ Consensus Service "topic".
 * <p>
 * This message defines the parameters needed to create a new _topic_.
 *
 * @param memo
 *     Short publicly visible memo about the topic.
 * @param adminKey
 *     Access control for update/delete of the topic.
 * @param submitKey
 *     Access control for {@link ConsensusSubmitMessageTransactionBody} transactions.
 * @param autoRenewPeriod
 *     The initial lifetime of the topic and the amount of time to
 *     extend the topic's lifetime on auto renewal.
 * @param autoRenewAccount
 *     An account to charge for auto-renewal of this topic.
 */
public record ConsensusCreateTopicTransactionBody(
        String memo,

        @Nullable
        Key adminKey,

        @Nullable
        Key submitKey,

        @Nullable
        Duration autoRenewPeriod,

        @Nullable
        AccountID autoRenewAccount,
        Key feeScheduleKey,
        List<Key> feeExemptKeyList,
        List<FixedCustomFee> customFees,
        @Nullable List<UnknownField> $unknownFields) {
    /**
     * Protocol Buffers codec for parsing and writing the protobuf binary format.
     */
    public static final Codec<ConsensusCreateTopicTransactionBody> PROTOBUF = new ConsensusCreateTopicTransactionBodyProtoCodec();

    /**
     * JSON codec for parsing and writing to the proto3 JSON format.
     */
    public static final JsonCodec<ConsensusCreateTopicTransactionBody> JSON = new ConsensusCreateTopicTransactionBodyJsonCodec();

    /**
     * A constant representing a default instance of the object.
     */
    public static final ConsensusCreateTopicTransactionBody DEFAULT = ConsensusCreateTopicTransactionBody.newBuilder().build();

    /**
     * Same as the canonical constructor, with no unknown fields.
     */
    public ConsensusCreateTopicTransactionBody(String memo, Key adminKey, Key submitKey, Duration autoRenewPeriod, AccountID autoRenewAccount, Key feeScheduleKey, List<Key> feeExemptKeyList, List<FixedCustomFee> customFees) {
        this(memo, adminKey, submitKey, autoRenewPeriod, autoRenewAccount, feeScheduleKey, feeExemptKeyList, customFees, null);
    }

    /**
     * Gets the unknown fields from parsing this {@code ConsensusCreateTopicTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this {@code ConsensusCreateTopicTransactionBody} in protobuf format.
     */
    public int protobufSize() {
        int _size = 0;
        _size += ProtoWriterTools.sizeOfString(ConsensusCreateTopicTransactionBodySchema.MEMO, memo, true);
        _size += ProtoWriterTools.sizeOfMessage(ConsensusCreateTopicTransactionBodySchema.ADMIN_KEY, adminKey, Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ConsensusCreateTopicTransactionBodySchema.SUBMIT_KEY, submitKey, Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ConsensusCreateTopicTransactionBodySchema.AUTO_RENEW_PERIOD, autoRenewPeriod,
                Duration.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ConsensusCreateTopicTransactionBodySchema.AUTO_RENEW_ACCOUNT, autoRenewAccount,
                AccountID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ConsensusCreateTopicTransactionBodySchema.FEE_SCHEDULE_KEY, feeScheduleKey,
                Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessageList(ConsensusCreateTopicTransactionBodySchema.FEE_EXEMPT_KEY_LIST, feeExemptKeyList,
                Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessageList(ConsensusCreateTopicTransactionBodySchema.CUSTOM_FEES, customFees, FixedCustomFee.PROTOBUF);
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
     * Helper to determine if the field `adminKey` is set.
     *
     * @return true if the field `adminKey` is set, false otherwise.
     */
    public boolean hasAdminKey() {
        // A field is present exactly when its reference is non-null, with no separate flag.
        // Setting the field to null through the builder makes it read as unset.
        return adminKey != null;
    }

    /**
     * If field `adminKey` is set, return the value.
     * Otherwise, return the provided {@code defaultValue}.
     * <p>
     * Access control for update/delete of the topic.
     *
     * @param defaultValue A value to return if field `adminKey` is not set.
     * @return `adminKey` if field `adminKey` is set, otherwise the provided {@code defaultValue}.
     */
    public Key adminKeyOrElse(@NonNull final Key defaultValue) {
        // When the field is unset, the given default is returned unchanged, even if it is null.
        return hasAdminKey() ? adminKey : defaultValue;
    }

    /**
     * If field `adminKey` is set, return the value.
     * Otherwise, throw an exception.
     *
     * @return `adminKey`.
     * @throws NullPointerException if field `adminKey` is unset.
     */
    @NonNull
    public Key adminKeyOrThrow() {
        // Unlike adminKey(), which returns null, this fails at once with a message that names the
        // field.
        return Objects.requireNonNull(adminKey, "Field adminKey is null");
    }

    /**
     * If field `adminKey` is set, run the provided {@code ifPresent} function.
     * Otherwise, return.
     * <p>
     * Access control for update/delete of the topic.
     *
     * @param ifPresent A consumer function that runs if field `adminKey` is set. The field is given as input. Must not be null.
     * @throws NullPointerException if field `adminKey` is set and the function specified is null.
     */
    public void ifAdminKey(@NonNull final Consumer<Key> ifPresent) {
        // The consumer is only dereferenced when the key is set, so a null consumer goes unnoticed
        // while the field is unset.
        if (hasAdminKey()) {
            ifPresent.accept(adminKey);
        }
    }

    /**
     * Helper to determine if the field `submitKey` is set.
     *
     * @return true if the field `submitKey` is set, false otherwise.
     */
    public boolean hasSubmitKey() {
        // The same null-means-unset rule applies here as to the admin key.
        return submitKey != null;
    }

    /**
     * If field `submitKey` is set, return the value.
     * Otherwise, return the provided {@code defaultValue}.
     * <p>
     * Access control for submitting messages to the topic.
     *
     * @param defaultValue A value to return if field `submitKey` is not set.
     * @return `submitKey` if field `submitKey` is set, otherwise the provided {@code defaultValue}.
     */
    public Key submitKeyOrElse(@NonNull final Key defaultValue) {
        // When the field is unset, the default is handed back as given.
        return hasSubmitKey() ? submitKey : defaultValue;
    }

    /**
     * If field `submitKey` is set, return the value.
     * Otherwise, throw an exception.
     *
     * @return `submitKey`.
     * @throws NullPointerException if field `submitKey` is unset.
     */
    @NonNull
    public Key submitKeyOrThrow() {
        // The NullPointerException message names submitKey, so failures can be told apart from the
        // other OrThrow helpers.
        return Objects.requireNonNull(submitKey, "Field submitKey is null");
    }

    /**
     * If field `submitKey` is set, run the provided {@code ifPresent} function.
     * Otherwise, return.
     * <p>
     * Access control for submitting messages to the topic.
     *
     * @param ifPresent A consumer function that runs if field `submitKey` is set. The field is given as input. Must not be null.
     * @throws NullPointerException if field `submitKey` is set and the function specified is null.
     */
    public void ifSubmitKey(@NonNull final Consumer<Key> ifPresent) {
        // The consumer is skipped entirely when the field is unset.
        if (hasSubmitKey()) {
            ifPresent.accept(submitKey);
        }
    }

    /**
     * Helper to determine if the field `autoRenewPeriod` is set.
     *
     * @return true if the field `autoRenewPeriod` is set, false otherwise.
     */
    public boolean hasAutoRenewPeriod() {
        // Null is the only unset state; no zero-length duration counts as unset.
        return autoRenewPeriod != null;
    }

    /**
     * If field `autoRenewPeriod` is set, return the value.
     * Otherwise, return the provided {@code defaultValue}.
     * <p>
     * The initial lifetime of the topic and its auto-renewal period.
     *
     * @param defaultValue A value to return if field `autoRenewPeriod` is not set.
     * @return `autoRenewPeriod` if field `autoRenewPeriod` is set, otherwise the provided {@code defaultValue}.
     */
    public Duration autoRenewPeriodOrElse(@NonNull final Duration defaultValue) {
        // When the field is unset, the caller's default is returned as given, with no copy made.
        return hasAutoRenewPeriod() ? autoRenewPeriod : defaultValue;
    }

    /**
     * If field `autoRenewPeriod` is set, return the value.
     * Otherwise, throw an exception.
     *
     * @return `autoRenewPeriod`.
     * @throws NullPointerException if field `autoRenewPeriod` is unset.
     */
    @NonNull
    public Duration autoRenewPeriodOrThrow() {
        return Objects.requireNonNull(autoRenewPeriod, "Field autoRenewPeriod is null");
    }

    /**
     * If field `autoRenewPeriod` is set, run the provided {@code ifPresent} function.
     * Otherwise, return.
     * <p>
     * The initial lifetime of the topic and its auto-renewal period.
     *
     * @param ifPresent A consumer function that runs if field `autoRenewPeriod` is set. The field is given as input. Must not be null.
     * @throws NullPointerException if field `autoRenewPeriod` is set and the function specified is null.
     */
    public void ifAutoRenewPeriod(@NonNull final Consumer<Duration> ifPresent) {
        // The consumer runs at most once, and only with a non-null value.
        if (hasAutoRenewPeriod()) {
            ifPresent.accept(autoRenewPeriod);
        }
    }

    /**
     * Helper to determine if the field `autoRenewAccount` is set.
     *
     * @return true if the field `autoRenewAccount` is set, false otherwise.
     */
    public boolean hasAutoRenewAccount() {
        // Unset means null, so an AccountID with every number zero still counts as set.
        return autoRenewAccount != null;
    }

    /**
     * If field `autoRenewAccount` is set, return the value.
     * Otherwise, return the provided {@code defaultValue}.
     * <p>
     * An account to charge for auto-renewal of this topic.
     *
     * @param defaultValue A value to return if field `autoRenewAccount` is not set.
     * @return `autoRenewAccount` if field `autoRenewAccount` is set, otherwise the provided {@code defaultValue}.
     */
    public AccountID autoRenewAccountOrElse(@NonNull final AccountID defaultValue) {
        // When the field is unset, the default is returned as given.
        return hasAutoRenewAccount() ? autoRenewAccount : defaultValue;
    }

    /**
     * If field `autoRenewAccount` is set, return the value.
     * Otherwise, throw an exception.
     *
     * @return `autoRenewAccount`.
     * @throws NullPointerException if field `autoRenewAccount` is unset.
     */
    @NonNull
    public AccountID autoRenewAccountOrThrow() {
        return Objects.requireNonNull(autoRenewAccount, "Field autoRenewAccount is null");
    }

    /**
     * If field `autoRenewAccount` is set, run the provided {@code ifPresent} function.
     * Otherwise, return.
     * <p>
     * An account to charge for auto-renewal of this topic.
     *
     * @param ifPresent A consumer function that runs if field `autoRenewAccount` is set. The field is given as input. Must not be null.
     * @throws NullPointerException if field `autoRenewAccount` is set and the function specified is null.
     */
    public void ifAutoRenewAccount(@NonNull final Consumer<AccountID> ifPresent) {
        // The consumer is not called when no account is set.
        if (hasAutoRenewAccount()) {
            ifPresent.accept(autoRenewAccount);
        }
    }

    /**
     * Utility method to easily create a new builder with the same contents as this object.
     *
     * @return a new {@link Builder} instance.
     */
    public Builder copyBuilder() {
        // This passes the current references, not copies, so the builder starts out sharing the
        // same Key, Duration and AccountID objects as this record. Changing the builder's fields
        // later does not alter this record.
        return new Builder(memo, adminKey, submitKey, autoRenewPeriod, autoRenewAccount, feeScheduleKey, feeExemptKeyList, customFees);
    }

    /**
     * Convenience static method to create a new {@link Builder}.
     *
     * @return a new Builder instance.
     */
    public static Builder newBuilder() {
        // The new builder starts from its field initializers: memo is the empty string and every
        // other field is null. That is the state DEFAULT is built from.
        return new Builder();
    }

    /**
     * @return the `adminKey` field, or null if unset.
     */
    @Nullable
    public Key adminKey() {
        // Explicit accessor so the nullability is annotated. It returns null when the field is
        // unset, never a default instance.
        return adminKey;
    }

    /**
     * @return the `submitKey` field, or null if unset.
     */
    @Nullable
    public Key submitKey() {
        return submitKey;
    }

    /**
     * @return the `autoRenewPeriod` field, or null if unset.
     */
    @Nullable
    public Duration autoRenewPeriod() {
        return autoRenewPeriod;
    }

    /**
     * @return the `autoRenewAccount` field, or null if unset.
     */
    @Nullable
    public AccountID autoRenewAccount() {
        return autoRenewAccount;
    }

    /**
     * Builder for {@link ConsensusCreateTopicTransactionBody} instances.
     */
    public static final class Builder {

        /**
         * private field for memo value
         */
        private String memo = "";


        /**
         * private field for adminKey value
         */
        private Key adminKey = null;


        /**
         * private field for submitKey value
         */
        private Key submitKey = null;


        /**
         * private field for autoRenewPeriod value
         */
        private Duration autoRenewPeriod = null;


        /**
         * private field for autoRenewAccount value
         */
        private AccountID autoRenewAccount = null;
        private Key feeScheduleKey = null;
        private List<Key> feeExemptKeyList = Collections.emptyList();
        private List<FixedCustomFee> customFees = Collections.emptyList();






        /**
         * Empty constructor. All values will be defaulted.
         */
        public Builder() {
            // The defaults come from the field initializers, not from this constructor.
            super();
        }

        /**
         * Constructor with a value for every field.
         *
         * @param memo Constructor reference value
         *
         * @param adminKey Constructor reference value
         *
         * @param submitKey Constructor reference value
         *
         * @param autoRenewPeriod Constructor reference value
         *
         * @param autoRenewAccount Constructor reference value
         *
         */
        public Builder(final String memo, final Key adminKey, final Key submitKey, final Duration autoRenewPeriod, final AccountID autoRenewAccount, final Key feeScheduleKey, final List<Key> feeExemptKeyList, final List<FixedCustomFee> customFees) {
            // Values are stored exactly as given with no defaulting. Passing null for memo leaves
            // it null, instead of the empty string the no-arg constructor uses.
            super();
            this.memo = memo;
            this.adminKey = adminKey;
            this.submitKey = submitKey;
            this.autoRenewPeriod = autoRenewPeriod;
            this.autoRenewAccount = autoRenewAccount;
            this.feeScheduleKey = feeScheduleKey;
            this.feeExemptKeyList = feeExemptKeyList;
            this.customFees = customFees;
        }

// Chained build methods

        /**
         * Build a new {@link ConsensusCreateTopicTransactionBody} instance.
         *
         * @return A new {@link ConsensusCreateTopicTransactionBody}.
         */
        public ConsensusCreateTopicTransactionBody build() {
            // No field is validated or defaulted here; the record receives the builder's current
            // values. The builder stays usable, so later setter calls affect only later builds.
            return new ConsensusCreateTopicTransactionBody(memo, adminKey, submitKey, autoRenewPeriod, autoRenewAccount, feeScheduleKey, feeExemptKeyList, customFees);
        }

        /**
         * Sets the value to be used for the memo field.
         * <p>
         * Short publicly visible memo about the topic.
         *
         * @param value The new value to use for the memo field.
         * @return A reference to this builder. Useful for "chained" field calls.
         */
        public Builder memo(final String value) {
            // The value is stored as given, and null is not replaced by the empty string.
            this.memo = value;
            return this;
        }

        /**
         * Sets the value to be used for the adminKey field.
         * <p>
         * Access control for update/delete of the topic.
         *
         * @param value The new value to use for the adminKey field.
         * @return A reference to this builder. Useful for "chained" field calls.
         */
        public Builder adminKey(final Key value) {
            // Passing null clears the field, so hasAdminKey() then returns false.
            this.adminKey = value;
            return this;
        }

        /**
         * Sets the adminKey field to the value built by the given builder.
         * <p>
         * Access control for update/delete of the topic.
         *
         * @param builder The builder whose built value is used for the adminKey field.
         * @return A reference to this builder. Useful for "chained" field calls.
         */
        public Builder adminKey(final Key.Builder builder) {
            // The nested builder is built during this call, so the stored value is whatever it
            // holds now. A null builder throws NullPointerException here.
            adminKey = builder.build();
            return this;
        }


        /**
         * Sets the value to be used for the submitKey field.
         * <p>
         * Access control for submitting messages to the topic.
         *
         * @param value The new value to use for the submitKey field.
         * @return A reference to this builder. Useful for "chained" field calls.
         */
        public Builder submitKey(final Key value) {
            // Passing null clears the field, so hasSubmitKey() then returns false.
            this.submitKey = value;
            return this;
        }

        /**
         * Sets the submitKey field to the value built by the given builder.
         * <p>
         * Access control for submitting messages to the topic.
         *
         * @param builder The builder whose built value is used for the submitKey field.
         * @return A reference to this builder. Useful for "chained" field calls.
         */
        public Builder submitKey(final Key.Builder builder) {
            // The nested builder is built immediately, and a null builder throws
            // NullPointerException.
            submitKey = builder.build();
            return this;
        }


        /**
         * Sets the value to be used for the autoRenewPeriod field.
         * <p>
         * The initial lifetime of the topic and its auto-renewal period.
         *
         * @param value The new value to use for the autoRenewPeriod field.
         * @return A reference to this builder. Useful for "chained" field calls.
         */
        public Builder autoRenewPeriod(final Duration value) {
            // Null clears the period, so the built record reports it as unset.
            this.autoRenewPeriod = value;
            return this;
        }

        /**
         * Sets the autoRenewPeriod field to the value built by the given builder.
         * <p>
         * The initial lifetime of the topic and its auto-renewal period.
         *
         * @param builder The builder whose built value is used for the autoRenewPeriod field.
         * @return A reference to this builder. Useful for "chained" field calls.
         */
        public Builder autoRenewPeriod(final Duration.Builder builder) {
            // The nested builder is built during this call, and a null builder throws
            // NullPointerException.
            autoRenewPeriod = builder.build();
            return this;
        }


        /**
         * Sets the value to be used for the autoRenewAccount field.
         * <p>
         * An account to charge for auto-renewal of this topic.
         *
         * @param value The new value to use for the autoRenewAccount field.
         * @return A reference to this builder. Useful for "chained" field calls.
         */
        public Builder autoRenewAccount(final AccountID value) {
            // Null clears the account, so the built record reports it as unset.
            this.autoRenewAccount = value;
            return this;
        }

        /**
         * Sets the autoRenewAccount field to the value built by the given builder.
         * <p>
         * An account to charge for auto-renewal of this topic.
         *
         * @param builder The builder whose built value is used for the autoRenewAccount field.
         * @return A reference to this builder. Useful for "chained" field calls.
         */
        public Builder autoRenewAccount(final AccountID.Builder builder) {
            // The nested builder is built immediately, and a null builder throws
            // NullPointerException.
            autoRenewAccount = builder.build();
            return this;
        }

        /**
         * Set the feeScheduleKey field.
         *
         * @param feeScheduleKey the value to set
         * @return builder to continue using.
         */
        public Builder feeScheduleKey(Key feeScheduleKey) {
            this.feeScheduleKey = feeScheduleKey;
            return this;
        }

        /**
         * Set the feeExemptKeyList field.
         *
         * @param feeExemptKeyList the value to set
         * @return builder to continue using.
         */
        public Builder feeExemptKeyList(List<Key> feeExemptKeyList) {
            this.feeExemptKeyList = feeExemptKeyList;
            return this;
        }

        /**
         * Set the customFees field.
         *
         * @param customFees the value to set
         * @return builder to continue using.
         */
        public Builder customFees(List<FixedCustomFee> customFees) {
            this.customFees = customFees;
            return this;
        }
    }
}
