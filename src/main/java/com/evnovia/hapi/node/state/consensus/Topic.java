package com.evnovia.hapi.node.state.consensus;

import com.evnovia.hapi.node.state.consensus.codec.TopicJsonCodec;
import com.evnovia.hapi.node.state.consensus.codec.TopicProtoCodec;
import com.evnovia.hapi.node.state.consensus.schema.TopicSchema;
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

/**
 * POJO representation of consensus topic.
 *
 */
public record Topic(
        /*
         * ID of the topic.
         */
        @Nullable com.evnovia.hapi.node.base.TopicID id,
        /*
         * sequence number of messages on the topic
         */
        long sequenceNumber,
        /*
         * Expiry of the topic
         */
        long expiry,
        /*
         * Auto-renew period of the topic
         */
        long autoRenewPeriod,
        /*
         * The auto-renew account of the topic
         */
        @Nullable com.evnovia.hapi.node.base.AccountID autoRenewAccountId,
        /*
         * Whether the topic is deleted
         */
        boolean deleted,
        /*
         * Running hash of the topic
         */
        Bytes runningHash,
        /*
         * Memo of the topic
         */
        String memo,
        /*
         * Admin key of the topic
         */
        @Nullable com.evnovia.hapi.node.base.Key adminKey,
        /*
         * Submit key of the topic
         */
        @Nullable com.evnovia.hapi.node.base.Key submitKey,
        /*
         * Key that may change the custom fees of the topic
         */
        @Nullable com.evnovia.hapi.node.base.Key feeScheduleKey,
        /*
         * Keys whose signers pay no custom fee for submitting to the topic
         */
        List<com.evnovia.hapi.node.base.Key> feeExemptKeyList,
        /*
         * Custom fees charged for each message submitted to the topic
         */
        List<FixedCustomFee> customFees,
        @Nullable List<UnknownField> $unknownFields) {
    /** Codec for fast, efficient serialization of this record type */
    public static final Codec<Topic> PROTOBUF = new TopicProtoCodec();

    /**
     * A {@link JsonCodec} for parsing and writing Protobuf JSON values.
     */
    public static final JsonCodec<Topic> JSON = new TopicJsonCodec();

    /** Default instance, with every field set to the default value. */
    public static final Topic DEFAULT = newBuilder().build();

    /**
     * Check if this record field is set.
     */
    public boolean hasId() {
        // A null id means the field is unset. No other sentinel is used.
        return id != null;
    }
    /**
     * Get ID of this record field, or the input default value if it is not set.
     * @param defaultValue to be returned if field is not set.
     */
    public com.evnovia.hapi.node.base.TopicID idOrElse(@NonNull final com.evnovia.hapi.node.base.TopicID defaultValue) {
        // The default is returned only when id is null. The default itself is not checked.
        return hasId() ? id : defaultValue;
    }

    /**
     * Get ID of this record field, or throw NullPointerException if it is not set.
     */
    public @NonNull com.evnovia.hapi.node.base.TopicID idOrThrow() {
        // Throws NullPointerException with this message when id is unset.
        return Objects.requireNonNull(id, "Field id is null");
    }

    /**
     * Run the consumer method with id of this record field, if it is set.
     */
    public void ifId(@NonNull final Consumer<com.evnovia.hapi.node.base.TopicID> ifPresent) {
        // The consumer is not called when id is null.
        if (hasId()) ifPresent.accept(id);
    }

    /**
     * Check if this record field is set.
     */
    public boolean hasAdminKey() {
        // A null adminKey means the field is unset.
        return adminKey != null;
    }
    /**
     * Get Admin Key of this record field, or the input default value if it is not set.
     * @param defaultValue to be returned if field is not set.
     */
    public com.evnovia.hapi.node.base.Key adminKeyOrElse(@NonNull final com.evnovia.hapi.node.base.Key defaultValue) {
        // The default is returned only when adminKey is null.
        return hasAdminKey() ? adminKey : defaultValue;
    }

    /**
     * Get Admin Key of this record field, or throw NullPointerException if it is not set.
     */
    public @NonNull com.evnovia.hapi.node.base.Key adminKeyOrThrow() {
        // Throws NullPointerException with this message when adminKey is unset.
        return Objects.requireNonNull(adminKey, "Field adminKey is null");
    }

    /**
     * Run the consumer method with admin key of this record field, if it is set.
     */
    public void ifAdminKey(@NonNull final Consumer<com.evnovia.hapi.node.base.Key> ifPresent) {
        // The consumer is not called when adminKey is null.
        if (hasAdminKey()) ifPresent.accept(adminKey);
    }
    /**
     * Check if this record field is set.
     */
    public boolean hasSubmitKey() {
        // A null submitKey means the field is unset.
        return submitKey != null;
    }
    /**
     * Get Submit Key of this record field, or the input default value if it is not set.
     * @param defaultValue to be returned if field is not set.
     */
    public com.evnovia.hapi.node.base.Key submitKeyOrElse(@NonNull final com.evnovia.hapi.node.base.Key defaultValue) {
        // The default is returned only when submitKey is null.
        return hasSubmitKey() ? submitKey : defaultValue;
    }

    /**
     * Get Submit Key of this record field, or throw NullPointerException if it is not set.
     */
    public @NonNull com.evnovia.hapi.node.base.Key submitKeyOrThrow() {
        // Throws NullPointerException with this message when submitKey is unset.
        return Objects.requireNonNull(submitKey, "Field submitKey is null");
    }

    /**
     * Run the consumer method with submit key of this record field, if it is set.
     */
    public void ifSubmitKey(@NonNull final Consumer<com.evnovia.hapi.node.base.Key> ifPresent) {
        // The consumer is not called when submitKey is null.
        if (hasSubmitKey()) ifPresent.accept(submitKey);
    }

    /**
     * Same as the canonical constructor, with no unknown fields.
     */
    public Topic(com.evnovia.hapi.node.base.TopicID id, long sequenceNumber, long expiry, long autoRenewPeriod,
            com.evnovia.hapi.node.base.AccountID autoRenewAccountId, boolean deleted, Bytes runningHash, String memo,
            com.evnovia.hapi.node.base.Key adminKey, com.evnovia.hapi.node.base.Key submitKey,
            com.evnovia.hapi.node.base.Key feeScheduleKey, List<com.evnovia.hapi.node.base.Key> feeExemptKeyList,
            List<FixedCustomFee> customFees) {
        this(id, sequenceNumber, expiry, autoRenewPeriod, autoRenewAccountId, deleted, runningHash, memo, adminKey,
                submitKey, feeScheduleKey, feeExemptKeyList, customFees, null);
    }

    /**
     * Gets the unknown fields from parsing this {@code Topic}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this {@code Topic} in protobuf format.
     */
    public int protobufSize() {
        int _size = 0;
        _size += ProtoWriterTools.sizeOfMessage(TopicSchema.TOPIC_ID, id, com.evnovia.hapi.node.base.TopicID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfLong(TopicSchema.SEQUENCE_NUMBER, sequenceNumber, true);
        _size += ProtoWriterTools.sizeOfLong(TopicSchema.EXPIRATION_SECOND, expiry, true);
        _size += ProtoWriterTools.sizeOfLong(TopicSchema.AUTO_RENEW_PERIOD, autoRenewPeriod, true);
        _size += ProtoWriterTools.sizeOfMessage(TopicSchema.AUTO_RENEW_ACCOUNT_ID, autoRenewAccountId, com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfBoolean(TopicSchema.DELETED, deleted, true);
        _size += ProtoWriterTools.sizeOfBytes(TopicSchema.RUNNING_HASH, runningHash, true);
        _size += ProtoWriterTools.sizeOfString(TopicSchema.MEMO, memo, true);
        _size += ProtoWriterTools.sizeOfMessage(TopicSchema.ADMIN_KEY, adminKey, com.evnovia.hapi.node.base.Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TopicSchema.SUBMIT_KEY, submitKey, com.evnovia.hapi.node.base.Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TopicSchema.FEE_SCHEDULE_KEY, feeScheduleKey, com.evnovia.hapi.node.base.Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessageList(TopicSchema.FEE_EXEMPT_KEY_LIST, feeExemptKeyList, com.evnovia.hapi.node.base.Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessageList(TopicSchema.CUSTOM_FEES, customFees, FixedCustomFee.PROTOBUF);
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

    /** The id, under the name of its field {@code topic_id}, which the codecs read. */
    public com.evnovia.hapi.node.base.TopicID topicId() {
        return id;
    }

    /** The expiry, under the name of its field {@code expiration_second}, which the codecs read. */
    public long expirationSecond() {
        return expiry;
    }

    /**
     * Gets a new {@link Builder} instance, initialized with the values from this
     * Topic.
     * @return a {@link Builder} instance containing the same values as this
     */
    public Builder copyBuilder() {
        // Passes the same field references to the builder. Nested objects such as keys, id and
        // runningHash are shared with this record, not deep-copied.
        return new Builder(
                id,
                sequenceNumber,
                expiry,
                autoRenewPeriod,
                autoRenewAccountId,
                deleted,
                runningHash,
                memo,
                adminKey,
                submitKey,
                feeScheduleKey,
                feeExemptKeyList,
                customFees);
    }

    /**
     * Creates a new builder with default field values.
     * @return A new {@link Builder} with default values.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Returns ID of this record.
     */
    public @Nullable com.evnovia.hapi.node.base.TopicID id() {
        return id;
    }

    /**
     * Returns Admin Key of this record.
     */
    public @Nullable com.evnovia.hapi.node.base.Key adminKey() {
        return adminKey;
    }

    /**
     * Returns Submit Key of this record.
     */
    public @Nullable com.evnovia.hapi.node.base.Key submitKey() {
        return submitKey;
    }

    /**
     * A builder class for Topic record class construction.
     */
    public static final class Builder {
        /**
         * These defaults match the ones in TopicJsonCodec.parse. A JSON object with no keys
         * therefore parses to the same values as newBuilder().build().
         */
        private @Nullable com.evnovia.hapi.node.base.TopicID id = null;
        private long sequenceNumber = 0L;
        private long expiry = 0L;
        private long autoRenewPeriod = 0L;
        private @Nullable com.evnovia.hapi.node.base.AccountID autoRenewAccountId = null;
        private boolean deleted = false;
        /**
         * runningHash defaults to Bytes.EMPTY, not null. TopicJsonCodec.toJSON checks for this
         * instance by identity.
         */
        private Bytes runningHash = Bytes.EMPTY;
        private String memo = "";
        private @Nullable com.evnovia.hapi.node.base.Key adminKey = null;
        private @Nullable com.evnovia.hapi.node.base.Key submitKey = null;
        private @Nullable com.evnovia.hapi.node.base.Key feeScheduleKey = null;
        private List<com.evnovia.hapi.node.base.Key> feeExemptKeyList = Collections.emptyList();
        private List<FixedCustomFee> customFees = Collections.emptyList();

        /**
         * Create an empty builder.
         */
        public Builder() {}

        /**
         * Create a builder based on an existing Topic information.
         */
        public Builder(
                @Nullable com.evnovia.hapi.node.base.TopicID id,
                long sequenceNumber,
                long expiry,
                long autoRenewPeriod,
                @Nullable com.evnovia.hapi.node.base.AccountID autoRenewAccountId,
                boolean deleted,
                Bytes runningHash,
                String memo,
                @Nullable com.evnovia.hapi.node.base.Key adminKey,
                @Nullable com.evnovia.hapi.node.base.Key submitKey,
                @Nullable com.evnovia.hapi.node.base.Key feeScheduleKey,
                List<com.evnovia.hapi.node.base.Key> feeExemptKeyList,
                List<FixedCustomFee> customFees) {
            // Field initializers run after super() and before the assignments below. Every one of
            // them is then overwritten, so in this constructor the defaults have no effect.
            super();
            // No null checks are done here, so runningHash and memo can end up null through this
            // constructor.
            this.id = id;
            this.sequenceNumber = sequenceNumber;
            this.expiry = expiry;
            this.autoRenewPeriod = autoRenewPeriod;
            this.autoRenewAccountId = autoRenewAccountId;
            this.deleted = deleted;
            this.runningHash = runningHash;
            this.memo = memo;
            this.adminKey = adminKey;
            this.submitKey = submitKey;
            this.feeScheduleKey = feeScheduleKey;
            this.feeExemptKeyList = feeExemptKeyList;
            this.customFees = customFees;
        }

        /**
         * Build a record instance.
         * @return A {@link Topic} built to the configuration of this {@link Builder}.
         */
        public Topic build() {
            // Each call creates a new Topic from the current values. The builder can keep being
            // changed and reused afterwards.
            return new Topic(
                    id,
                    sequenceNumber,
                    expiry,
                    autoRenewPeriod,
                    autoRenewAccountId,
                    deleted,
                    runningHash,
                    memo,
                    adminKey,
                    submitKey,
                    feeScheduleKey,
                    feeExemptKeyList,
                    customFees);
        }

        /**
         * @param id Sets ID of this record.
         * @return reference to this Builder.
         */
        public Builder id(com.evnovia.hapi.node.base.TopicID id) {
            // Passing null clears the id.
            this.id = id;
            return this;
        }

        /**
         * @param builder for {@link com.evnovia.hapi.node.base.TopicID} to build and set ID.
         * @return reference to this builder.
         */
        public Builder id(com.evnovia.hapi.node.base.TopicID.Builder builder) {
            // The nested builder is built at call time. Later changes to it do not affect this
            // builder.
            this.id = builder.build();
            return this;
        }

        /**
         * @param sequenceNumber Sets Sequence Number of this record.
         * @return reference to this Builder.
         */
        public Builder sequenceNumber(long sequenceNumber) {
            this.sequenceNumber = sequenceNumber;
            return this;
        }

        /**
         * @param expiry Sets Expiry of this record.
         * @return reference to this Builder.
         */
        public Builder expiry(long expiry) {
            this.expiry = expiry;
            return this;
        }

        /**
         * @param autoRenewPeriod Sets Auto Renew Period of this record.
         * @return reference to this Builder.
         */
        public Builder autoRenewPeriod(long autoRenewPeriod) {
            this.autoRenewPeriod = autoRenewPeriod;
            return this;
        }

        /**
         * @param autoRenewAccountId Sets the auto-renew account of this record.
         * @return reference to this Builder.
         */
        public Builder autoRenewAccountId(com.evnovia.hapi.node.base.AccountID autoRenewAccountId) {
            this.autoRenewAccountId = autoRenewAccountId;
            return this;
        }

        /**
         * @param deleted Sets Deleted of this record.
         * @return reference to this Builder.
         */
        public Builder deleted(boolean deleted) {
            this.deleted = deleted;
            return this;
        }

        /**
         * @param runningHash Sets Running Hash of this record.
         * @return reference to this Builder.
         */
        public Builder runningHash(Bytes runningHash) {
            this.runningHash = runningHash;
            return this;
        }

        /**
         * @param memo Sets Memo of this record.
         * @return reference to this Builder.
         */
        public Builder memo(String memo) {
            this.memo = memo;
            return this;
        }

        /**
         * @param adminKey Sets Admin Key of this record.
         * @return reference to this Builder.
         */
        public Builder adminKey(com.evnovia.hapi.node.base.Key adminKey) {
            // Passing null clears the admin key.
            this.adminKey = adminKey;
            return this;
        }

        /**
         * @param builder for {@link com.evnovia.hapi.node.base.Key} to build and set Admin Key.
         * @return reference to this builder.
         */
        public Builder adminKey(com.evnovia.hapi.node.base.Key.Builder builder) {
            // Built at call time. Later changes to the nested builder are not seen.
            this.adminKey = builder.build();
            return this;
        }

        /**
         * @param submitKey Sets Submit Key of this record.
         * @return reference to this Builder.
         */
        public Builder submitKey(com.evnovia.hapi.node.base.Key submitKey) {
            // Passing null clears the submit key.
            this.submitKey = submitKey;
            return this;
        }

        /**
         * @param builder for {@link com.evnovia.hapi.node.base.Key} to build and set Submit Key.
         * @return reference to this builder.
         */
        public Builder submitKey(com.evnovia.hapi.node.base.Key.Builder builder) {
            // Built at call time. Later changes to the nested builder are not seen.
            this.submitKey = builder.build();
            return this;
        }

        /**
         * @param feeScheduleKey Sets the fee schedule key of this record.
         * @return reference to this Builder.
         */
        public Builder feeScheduleKey(com.evnovia.hapi.node.base.Key feeScheduleKey) {
            this.feeScheduleKey = feeScheduleKey;
            return this;
        }

        /**
         * @param feeExemptKeyList Sets the fee-exempt keys of this record.
         * @return reference to this Builder.
         */
        public Builder feeExemptKeyList(List<com.evnovia.hapi.node.base.Key> feeExemptKeyList) {
            this.feeExemptKeyList = feeExemptKeyList;
            return this;
        }

        /**
         * @param customFees Sets the custom fees of this record.
         * @return reference to this Builder.
         */
        public Builder customFees(List<FixedCustomFee> customFees) {
            this.customFees = customFees;
            return this;
        }
    }
}
