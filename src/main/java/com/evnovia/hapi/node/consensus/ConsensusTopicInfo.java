/*
 * Holds the state of a consensus topic as an immutable record, together with any protobuf fields
 * the parser did not recognize. Instances come from three places: the canonical constructor, the
 * twelve-argument constructor that leaves unknown fields null, or the nested Builder, whose field
 * defaults also define DEFAULT. The has, OrElse, OrThrow and if accessors give null-aware access
 * to the five nullable message components. protobufSize adds up each field's encoded size through
 * ProtoWriterTools and the schema's field definitions, then adds the size of each kept unknown
 * field. PROTOBUF and JSON hold one shared codec instance each for this type.
 */
package com.evnovia.hapi.node.consensus;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.consensus.codec.ConsensusTopicInfoJsonCodec;
import com.evnovia.hapi.node.consensus.codec.ConsensusTopicInfoProtoCodec;
import com.evnovia.hapi.node.consensus.schema.ConsensusTopicInfoSchema;
import com.evnovia.hapi.node.transaction.FixedCustomFee;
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

public record ConsensusTopicInfo(@NonNull String memo, @NonNull Bytes runningHash, long sequenceNumber, @Nullable Timestamp expirationTime, @Nullable Key adminKey, @Nullable Key submitKey, @Nullable Duration autoRenewPeriod, @Nullable AccountID autoRenewAccount, @NonNull Bytes ledgerId,
        Key feeScheduleKey,
        List<Key> feeExemptKeyList,
        List<FixedCustomFee> customFees, @Nullable List<UnknownField> $unknownFields) {

    /**
     * Presence is only a null test, with no separate flag, and the OrElse, OrThrow and if forms
     * below all go through it.
     */
    public boolean hasExpirationTime() {
        return expirationTime != null;
    }

    /**
     * Returns the stored value when it is present and otherwise the caller's default, which is
     * returned as given with no null check.
     */
    public Timestamp expirationTimeOrElse(@NonNull Timestamp defaultValue) {
        return hasExpirationTime() ? expirationTime : defaultValue;
    }

    @NonNull
    public Timestamp expirationTimeOrThrow() {
        // Objects.requireNonNull throws NullPointerException with this message when the field is
        // null, so call this only where absence means the caller made an error.
        return Objects.requireNonNull(expirationTime, "Field expirationTime is null");
    }

    /**
     * The consumer runs once when the field is set and is never called when it is null.
     */
    public void ifExpirationTime(@NonNull Consumer<Timestamp> ifPresent) {
        if(hasExpirationTime()) {
            ifPresent.accept(expirationTime);
        }
    }

    /**
     * adminKey uses the same null-test pattern as expirationTime, and the submitKey,
     * autoRenewPeriod and autoRenewAccount groups below follow it as well.
     */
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
     * Static finals initialize in the order they appear in the source, so both codecs exist before
     * DEFAULT is built.
     */
    public static final Codec<ConsensusTopicInfo> PROTOBUF = new ConsensusTopicInfoProtoCodec();

    public static final JsonCodec<ConsensusTopicInfo> JSON = new ConsensusTopicInfoJsonCodec();


    /** Default instance, with all fields set to default values. */
    public static final ConsensusTopicInfo DEFAULT = ConsensusTopicInfo.newBuilder().build();

    /**
     * Same as the canonical constructor, with no unknown fields.
     */
    public ConsensusTopicInfo(String memo, Bytes runningHash, long sequenceNumber, Timestamp expirationTime, Key adminKey, Key submitKey, Duration autoRenewPeriod, AccountID autoRenewAccount, Bytes ledgerId, Key feeScheduleKey, List<Key> feeExemptKeyList, List<FixedCustomFee> customFees) {
        // Passes null for $unknownFields, so an instance made here returns an empty list from
        // getUnknownFields and adds nothing for unknown fields in protobufSize.
        this(memo, runningHash, sequenceNumber, expirationTime, adminKey, submitKey, autoRenewPeriod, autoRenewAccount, ledgerId, feeScheduleKey, feeExemptKeyList, customFees, null);
    }

    /**
     * Gets the unknown fields from parsing this {@code ConsensusTopicInfo}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // When fields are present, the stored list itself is returned, not a copy.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this {@code ConsensusTopicInfo} in protobuf format.
     */
    public int protobufSize() {
        // Sizes are added field by field in schema order: the scalar helpers handle the string,
        // bytes and long fields, sizeOfMessage handles single nested messages, and
        // sizeOfMessageList handles the repeated ones.
        int _size = 0;
        _size += ProtoWriterTools.sizeOfString(ConsensusTopicInfoSchema.MEMO, memo, true);
        _size += ProtoWriterTools.sizeOfBytes(ConsensusTopicInfoSchema.RUNNING_HASH, runningHash, true);
        _size += ProtoWriterTools.sizeOfLong(ConsensusTopicInfoSchema.SEQUENCE_NUMBER, sequenceNumber, true);
        _size += ProtoWriterTools.sizeOfMessage(ConsensusTopicInfoSchema.EXPIRATION_TIME, expirationTime, Timestamp.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ConsensusTopicInfoSchema.ADMIN_KEY, adminKey, Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ConsensusTopicInfoSchema.SUBMIT_KEY, submitKey, Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ConsensusTopicInfoSchema.AUTO_RENEW_PERIOD, autoRenewPeriod, Duration.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ConsensusTopicInfoSchema.AUTO_RENEW_ACCOUNT, autoRenewAccount, AccountID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfBytes(ConsensusTopicInfoSchema.LEDGER_ID, ledgerId, true);
        _size += ProtoWriterTools.sizeOfMessage(ConsensusTopicInfoSchema.FEE_SCHEDULE_KEY, feeScheduleKey, Key.PROTOBUF);
        // Each repeated field is passed to the list helper as a whole List, together with the
        // codec for its elements.
        _size += ProtoWriterTools.sizeOfMessageList(ConsensusTopicInfoSchema.FEE_EXEMPT_KEY_LIST, feeExemptKeyList, Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessageList(ConsensusTopicInfoSchema.CUSTOM_FEES, customFees, FixedCustomFee.PROTOBUF);
        if ($unknownFields != null) {
            for (int i = 0; i < $unknownFields.size(); i++) {
                // The tag packs the field number and wire type as field << 3 | wireType ordinal.
                // For example, field 15 with ordinal 2 gives 122, which fits in one varint byte,
                // while field 16 with ordinal 0 gives 128, which needs two bytes because each
                // varint byte carries seven bits.
                final UnknownField uf = $unknownFields.get(i);
                // each unknown field is written back as its tag varint followed by its bytes
                _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                // Math.toIntExact throws ArithmeticException if a stored byte length is outside
                // the int range, rather than letting the total wrap around.
                _size += Math.toIntExact(uf.bytes().length());
            }
        }
        return _size;
    }

    public Builder copyBuilder() {
        // Copies every component except $unknownFields, so a record rebuilt from this builder has
        // no unknown fields. The lists and nested messages are passed on as the same references,
        // not copied.
        return new Builder(memo, runningHash, sequenceNumber, expirationTime, adminKey, submitKey, autoRenewPeriod, autoRenewAccount, ledgerId, feeScheduleKey, feeExemptKeyList, customFees);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Mutable accumulator in which each setter returns this so calls can be chained. build can be
     * called more than once, and each call makes a new record from the current values.
     */
    public static final class Builder {
        /**
         * The scalar defaults are an empty string, empty Bytes and zero, and DEFAULT carries
         * exactly these.
         */
        @NonNull
        private String memo = "";
        @NonNull
        private Bytes runningHash = Bytes.EMPTY;
        private long sequenceNumber = 0L;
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
        @NonNull
        private Bytes ledgerId = Bytes.EMPTY;
        private Key feeScheduleKey = null;
        /**
         * Both repeated fields start as Collections.emptyList, so DEFAULT has empty lists rather
         * than null ones, and calling add on those lists throws UnsupportedOperationException.
         */
        private List<Key> feeExemptKeyList = Collections.emptyList();
        private List<FixedCustomFee> customFees = Collections.emptyList();
        public Builder() {

        }
        /**
         * Takes every field by position in record order and stores each one as given, with no null
         * checks; copyBuilder depends on this order.
         */
        public Builder(String memo, Bytes runningHash, long sequenceNumber, Timestamp expirationTime, Key adminKey, Key submitKey, Duration autoRenewPeriod, AccountID autoRenewAccount, Bytes ledgerId, Key feeScheduleKey, List<Key> feeExemptKeyList, List<FixedCustomFee> customFees) {
            this.memo = memo;
            this.runningHash = runningHash;
            this.sequenceNumber = sequenceNumber;
            this.expirationTime = expirationTime;
            this.adminKey = adminKey;
            this.submitKey = submitKey;
            this.autoRenewPeriod = autoRenewPeriod;
            this.autoRenewAccount = autoRenewAccount;
            this.ledgerId = ledgerId;
            this.feeScheduleKey = feeScheduleKey;
            this.feeExemptKeyList = feeExemptKeyList;
            this.customFees = customFees;
        }

        public ConsensusTopicInfo build() {
            // Uses the twelve-argument constructor, so a built record never carries unknown
            // fields.
            return new ConsensusTopicInfo(memo, runningHash, sequenceNumber, expirationTime, adminKey, submitKey, autoRenewPeriod, autoRenewAccount, ledgerId, feeScheduleKey, feeExemptKeyList, customFees);
        }

        public Builder memo(String memo) {
            this.memo = memo;
            return this;
        }

        public Builder runningHash(Bytes runningHash) {
            this.runningHash = runningHash;
            return this;
        }

        public Builder sequenceNumber(long sequenceNumber) {
            this.sequenceNumber = sequenceNumber;
            return this;
        }

        public Builder expirationTime(Timestamp expirationTime) {
            this.expirationTime = expirationTime;
            return this;
        }

        /**
         * Builds the nested builder at once, so later changes to that Timestamp.Builder do not
         * reach this field. The Key, Duration and AccountID builder overloads work the same way.
         */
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

        public Builder ledgerId(Bytes ledgerId) {
            this.ledgerId = ledgerId;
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
            // Stores the caller's list reference without copying it, so later changes to that list
            // show up in every record built from this builder.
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
