/*
 * Holds a topic update request as an immutable record: the target topic id, each topic attribute
 * that can change, and any unrecognized protobuf fields kept from parsing. Every data field can be
 * null, so leaving a field unset is a different value from setting it, even to an empty value.
 * Here memo is a nullable String sized with sizeOfOptionalString. The fee-exempt keys and custom
 * fees are single wrapper messages rather than lists, so each of them can also be null. Because
 * the Builder starts with every field null, DEFAULT has nothing set.
 */
package com.evnovia.hapi.node.consensus;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.consensus.codec.ConsensusUpdateTopicTransactionBodyJsonCodec;
import com.evnovia.hapi.node.consensus.codec.ConsensusUpdateTopicTransactionBodyProtoCodec;
import com.evnovia.hapi.node.consensus.schema.ConsensusUpdateTopicTransactionBodySchema;
import com.evnovia.hapi.node.transaction.FeeExemptKeyList;
import com.evnovia.hapi.node.transaction.FixedCustomFeeList;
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

public record ConsensusUpdateTopicTransactionBody(@Nullable TopicID topicID, @Nullable String memo, @Nullable Timestamp expirationTime, @Nullable Key adminKey, @Nullable Key submitKey, @Nullable Duration autoRenewPeriod, @Nullable AccountID autoRenewAccount,
        Key feeScheduleKey,
        FeeExemptKeyList feeExemptKeyList,
        FixedCustomFeeList customFees, @Nullable List<UnknownField> $unknownFields) {

    /**
     * Presence is a plain null test, and the OrElse, OrThrow and if forms for every optional
     * component here are built on the matching has method.
     */
    public boolean hasTopicID() {
        return topicID != null;
    }

    /**
     * When topicID is null the caller's default is returned unchanged, even if that default is
     * itself null.
     */
    public TopicID topicIDOrElse(@NonNull TopicID defaultValue) {
        return hasTopicID() ? topicID : defaultValue;
    }

    @NonNull
    public TopicID topicIDOrThrow() {
        // Throws NullPointerException with this message when no target topic is set.
        return Objects.requireNonNull(topicID, "Field topicID is null");
    }

    public void ifTopicID(@NonNull Consumer<TopicID> ifPresent) {
        if(hasTopicID()) {
            ifPresent.accept(topicID);
        }
    }

    /**
     * Only null counts as absent, so an empty memo "" makes this return true while a missing memo
     * makes it return false.
     */
    public boolean hasMemo() {
        return memo != null;
    }

    /**
     * An empty memo is returned as it is, because it counts as present; the default is used only
     * when memo is null.
     */
    public String memoOrElse(@NonNull String defaultValue) {
        return hasMemo() ? memo : defaultValue;
    }

    @NonNull
    public String memoOrThrow() {
        return Objects.requireNonNull(memo, "Field memo is null");
    }

    /**
     * The consumer is also called for an empty memo, because only null skips it.
     */
    public void ifMemo(@NonNull Consumer<String> ifPresent) {
        if(hasMemo()) {
            ifPresent.accept(memo);
        }
    }

    /**
     * expirationTime, the two keys, autoRenewPeriod and autoRenewAccount below repeat the same
     * four-method pattern, each tested against null.
     */
    public boolean hasExpirationTime() {
        return expirationTime != null;
    }

    public Timestamp expirationTimeOrElse(@NonNull Timestamp defaultValue) {
        return hasExpirationTime() ? expirationTime : defaultValue;
    }

    @NonNull
    public Timestamp expirationTimeOrThrow() {
        return Objects.requireNonNull(expirationTime, "Field expirationTime is null");
    }

    public void ifExpirationTime(@NonNull Consumer<Timestamp> ifPresent) {
        if(hasExpirationTime()) {
            ifPresent.accept(expirationTime);
        }
    }

    public boolean hasAdminKey() {
        return adminKey != null;
    }

    public Key adminKeyOrElse(@NonNull Key defaultValue) {
        return hasAdminKey() ? adminKey : defaultValue;
    }

    @NonNull
    public Key adminKeyOrThrow() {
        return Objects.requireNonNull(adminKey, "Field adminKey is null");
    }

    public void ifAdminKey(@NonNull Consumer<Key> ifPresent) {
        if(hasAdminKey()) {
            ifPresent.accept(adminKey);
        }
    }

    public boolean hasSubmitKey() {
        return submitKey != null;
    }

    public Key submitKeyOrElse(@NonNull Key defaultValue) {
        return hasSubmitKey() ? submitKey : defaultValue;
    }

    @NonNull
    public Key submitKeyOrThrow() {
        return Objects.requireNonNull(submitKey, "Field submitKey is null");
    }

    public void ifSubmitKey(@NonNull Consumer<Key> ifPresent) {
        if(hasSubmitKey()) {
            ifPresent.accept(submitKey);
        }
    }

    public boolean hasAutoRenewPeriod() {
        return autoRenewPeriod != null;
    }

    public Duration autoRenewPeriodOrElse(@NonNull Duration defaultValue) {
        return hasAutoRenewPeriod() ? autoRenewPeriod : defaultValue;
    }

    @NonNull
    public Duration autoRenewPeriodOrThrow() {
        return Objects.requireNonNull(autoRenewPeriod, "Field autoRenewPeriod is null");
    }

    public void ifAutoRenewPeriod(@NonNull Consumer<Duration> ifPresent) {
        if(hasAutoRenewPeriod()) {
            ifPresent.accept(autoRenewPeriod);
        }
    }

    public boolean hasAutoRenewAccount() {
        return autoRenewAccount != null;
    }

    public AccountID autoRenewAccountOrElse(@NonNull AccountID defaultValue) {
        return hasAutoRenewAccount() ? autoRenewAccount : defaultValue;
    }

    @NonNull
    public AccountID autoRenewAccountOrThrow() {
        return Objects.requireNonNull(autoRenewAccount, "Field autoRenewAccount is null");
    }

    public void ifAutoRenewAccount(@NonNull Consumer<AccountID> ifPresent) {
        if(hasAutoRenewAccount()) {
            ifPresent.accept(autoRenewAccount);
        }
    }

    /**
     * Declared before DEFAULT, so both codec instances already exist when the default instance is
     * built during class initialization.
     */
    public static final Codec<ConsensusUpdateTopicTransactionBody> PROTOBUF = new ConsensusUpdateTopicTransactionBodyProtoCodec();

    public static final JsonCodec<ConsensusUpdateTopicTransactionBody> JSON = new ConsensusUpdateTopicTransactionBodyJsonCodec();


    /** Default instance, with all fields set to default values. */
    public static final ConsensusUpdateTopicTransactionBody DEFAULT = ConsensusUpdateTopicTransactionBody.newBuilder().build();

    /**
     * Same as the canonical constructor, with no unknown fields.
     */
    public ConsensusUpdateTopicTransactionBody(TopicID topicID, String memo, Timestamp expirationTime, Key adminKey, Key submitKey, Duration autoRenewPeriod, AccountID autoRenewAccount, Key feeScheduleKey, FeeExemptKeyList feeExemptKeyList, FixedCustomFeeList customFees) {
        // Passes null for $unknownFields, so getUnknownFields returns an empty list and
        // protobufSize skips the unknown-field loop.
        this(topicID, memo, expirationTime, adminKey, submitKey, autoRenewPeriod, autoRenewAccount, feeScheduleKey, feeExemptKeyList, customFees, null);
    }

    /**
     * Gets the unknown fields from parsing this {@code ConsensusUpdateTopicTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // When unknown fields were kept, the record's own list is returned, not a copy.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this {@code ConsensusUpdateTopicTransactionBody} in protobuf format.
     */
    public int protobufSize() {
        // Each component adds its own encoded size in schema order, starting from zero, and the
        // unknown fields are added at the end.
        int _size = 0;
        _size += ProtoWriterTools.sizeOfMessage(ConsensusUpdateTopicTransactionBodySchema.TOPIC_ID, topicID, TopicID.PROTOBUF);
        // The optional-string helper takes memo as it is, because memo may be null here, whereas
        // the topic-info record sizes its non-null memo with sizeOfString.
        _size += ProtoWriterTools.sizeOfOptionalString(ConsensusUpdateTopicTransactionBodySchema.MEMO, memo);
        _size += ProtoWriterTools.sizeOfMessage(ConsensusUpdateTopicTransactionBodySchema.EXPIRATION_TIME, expirationTime, Timestamp.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ConsensusUpdateTopicTransactionBodySchema.ADMIN_KEY, adminKey, Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ConsensusUpdateTopicTransactionBodySchema.SUBMIT_KEY, submitKey, Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ConsensusUpdateTopicTransactionBodySchema.AUTO_RENEW_PERIOD, autoRenewPeriod, Duration.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ConsensusUpdateTopicTransactionBodySchema.AUTO_RENEW_ACCOUNT, autoRenewAccount, AccountID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ConsensusUpdateTopicTransactionBodySchema.FEE_SCHEDULE_KEY, feeScheduleKey, Key.PROTOBUF);
        // The fee-exempt keys and custom fees are each one nested wrapper message, so they are
        // sized with sizeOfMessage and the wrapper's codec rather than with sizeOfMessageList.
        _size += ProtoWriterTools.sizeOfMessage(ConsensusUpdateTopicTransactionBodySchema.FEE_EXEMPT_KEY_LIST, feeExemptKeyList, FeeExemptKeyList.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ConsensusUpdateTopicTransactionBodySchema.CUSTOM_FEES, customFees, FixedCustomFeeList.PROTOBUF);
        if ($unknownFields != null) {
            for (int i = 0; i < $unknownFields.size(); i++) {
                // The tag is field << 3 | wireType ordinal. For example, field 20 with ordinal 5
                // gives 160 | 5 = 165, which is above 127 and so takes two varint bytes, while
                // field 3 with ordinal 2 gives 26 and takes one.
                final UnknownField uf = $unknownFields.get(i);
                // each unknown field is written back as its tag varint followed by its bytes
                _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                // Math.toIntExact throws ArithmeticException instead of wrapping when a length
                // does not fit in an int.
                _size += Math.toIntExact(uf.bytes().length());
            }
        }
        return _size;
    }

    public Builder copyBuilder() {
        // $unknownFields is not passed on, so a record built from this builder loses any unknown
        // fields. The nested messages and wrappers are shared by reference.
        return new Builder(topicID, memo, expirationTime, adminKey, submitKey, autoRenewPeriod, autoRenewAccount, feeScheduleKey, feeExemptKeyList, customFees);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Every field starts at null, so a new builder describes an update that sets nothing, and that
     * is exactly what DEFAULT holds.
     */
    public static final class Builder {
        @Nullable
        private TopicID topicID = null;
        @Nullable
        private String memo = null;
        @Nullable
        private Timestamp expirationTime = null;
        @Nullable
        private Key adminKey = null;
        @Nullable
        private Key submitKey = null;
        @Nullable
        private Duration autoRenewPeriod = null;
        @Nullable
        private AccountID autoRenewAccount = null;
        private Key feeScheduleKey = null;
        private FeeExemptKeyList feeExemptKeyList = null;
        private FixedCustomFeeList customFees = null;
        public Builder() {

        }
        /**
         * Stores the ten fields by position in record order, as given, with no checks; copyBuilder
         * passes them in this same order.
         */
        public Builder(TopicID topicID, String memo, Timestamp expirationTime, Key adminKey, Key submitKey, Duration autoRenewPeriod, AccountID autoRenewAccount, Key feeScheduleKey, FeeExemptKeyList feeExemptKeyList, FixedCustomFeeList customFees) {
            this.topicID = topicID;
            this.memo = memo;
            this.expirationTime = expirationTime;
            this.adminKey = adminKey;
            this.submitKey = submitKey;
            this.autoRenewPeriod = autoRenewPeriod;
            this.autoRenewAccount = autoRenewAccount;
            this.feeScheduleKey = feeScheduleKey;
            this.feeExemptKeyList = feeExemptKeyList;
            this.customFees = customFees;
        }

        public ConsensusUpdateTopicTransactionBody build() {
            // Uses the ten-argument constructor, so a built record never carries unknown fields.
            return new ConsensusUpdateTopicTransactionBody(topicID, memo, expirationTime, adminKey, submitKey, autoRenewPeriod, autoRenewAccount, feeScheduleKey, feeExemptKeyList, customFees);
        }

        public Builder topicID(TopicID topicID) {
            this.topicID = topicID;
            return this;
        }

        /**
         * Calls build on the given TopicID.Builder at once, so later changes to that builder are
         * not seen. The other Builder-taking overloads act the same way.
         */
        public Builder topicID(TopicID.Builder builder) {
            this.topicID = builder.build();
            return this;
        }

        /**
         * Passing null returns memo to absent, while passing "" makes it present and empty, and
         * hasMemo reports these two cases differently.
         */
        public Builder memo(String memo) {
            this.memo = memo;
            return this;
        }

        public Builder expirationTime(Timestamp expirationTime) {
            this.expirationTime = expirationTime;
            return this;
        }

        public Builder expirationTime(Timestamp.Builder builder) {
            this.expirationTime = builder.build();
            return this;
        }

        public Builder adminKey(Key adminKey) {
            this.adminKey = adminKey;
            return this;
        }

        public Builder adminKey(Key.Builder builder) {
            this.adminKey = builder.build();
            return this;
        }

        public Builder submitKey(Key submitKey) {
            this.submitKey = submitKey;
            return this;
        }

        public Builder submitKey(Key.Builder builder) {
            this.submitKey = builder.build();
            return this;
        }

        public Builder autoRenewPeriod(Duration autoRenewPeriod) {
            this.autoRenewPeriod = autoRenewPeriod;
            return this;
        }

        public Builder autoRenewPeriod(Duration.Builder builder) {
            this.autoRenewPeriod = builder.build();
            return this;
        }

        public Builder autoRenewAccount(AccountID autoRenewAccount) {
            this.autoRenewAccount = autoRenewAccount;
            return this;
        }

        public Builder autoRenewAccount(AccountID.Builder builder) {
            this.autoRenewAccount = builder.build();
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
        public Builder feeExemptKeyList(FeeExemptKeyList feeExemptKeyList) {
            // Stores the wrapper reference as given, and passing null returns the field to absent.
            this.feeExemptKeyList = feeExemptKeyList;
            return this;
        }

        /**
         * Set the customFees field.
         *
         * @param customFees the value to set
         * @return builder to continue using.
         */
        public Builder customFees(FixedCustomFeeList customFees) {
            // Stores the caller's FixedCustomFeeList reference as given without copying it, and
            // null leaves the custom fees absent.
            this.customFees = customFees;
            return this;
        }
    }
}
