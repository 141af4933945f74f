package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.RealmID;
import com.evnovia.hapi.node.base.ShardID;
import com.evnovia.hapi.node.token.codec.CryptoCreateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoCreateTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Create a new cryptocurrency account.
 */
public record CryptoCreateTransactionBody(
    @Nullable Key key,
    long initialBalance,
    @Nullable AccountID proxyAccountID,
    long sendRecordThreshold,
    long receiveRecordThreshold,
    boolean receiverSigRequired,
    @Nullable Duration autoRenewPeriod,
    @Nullable ShardID shardID,
    @Nullable RealmID realmID,
    @Nullable Key newRealmAdminKey,
    String memo,
    int maxAutomaticTokenAssociations,
    /**
     * Either the staked account ID or the staked node ID.
     */
    OneOf<CryptoCreateTransactionBody.StakedIdOneOfType> stakedId,
    boolean declineReward,
    Bytes alias
) {
    /**
     * The set of valid values for a union variant of StakedIdOneOf.
     */
    public enum StakedIdOneOfType implements EnumWithProtoMetadata {
        /**
         * Enumeration value used if no OneOf value is set.
         */
        UNSET(-1, "UNSET"),
        /**
         * These numbers are protobuf field numbers of the oneof cases, not enum positions.
         * fromProtobufOrdinal maps back from the same numbers, so a change here must be mirrored
         * in its switch.
         */
        STAKED_ACCOUNT_ID(15, "staked_account_id"),
        STAKED_NODE_ID(16, "staked_node_id");

        /**
         * The protobuf field ordinal for this content type.
         */
        private final int protoOrdinal;
        /**
         * The protobuf field name for this content type.
         */
        private final String protoName;

        StakedIdOneOfType(final int protoFieldNumber, final String protobufName) {
            this.protoOrdinal = protoFieldNumber;
            this.protoName = protobufName;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int protoOrdinal() {
            return this.protoOrdinal;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String protoName() {
            return this.protoName;
        }

        /**
         * Get StakedIdOneOfType based on received protobuf ordinal value.
         * <p>
         * Valid values: 15, 16
         *
         * @param protoFieldNumber A protobuf ordinal value
         * @return The StakedIdOneOfType for the {@code protoFieldNumber} specified
         * @throws IllegalArgumentException for any unsupported value
         */
        public static StakedIdOneOfType fromProtobufOrdinal(final int protoFieldNumber) {
            // UNSET's -1 has no case. It throws IllegalArgumentException, like every number other
            // than 15 and 16, rather than mapping to UNSET.
            return switch (protoFieldNumber) {
                case 15 -> STAKED_ACCOUNT_ID;
                case 16 -> STAKED_NODE_ID;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + protoFieldNumber);
            };
        }

        /**
         * Get StakedIdOneOfType based on received protobuf name or enum constant name.
         * <p>
         * Valid values: "staked_account_id", "STAKED_ACCOUNT_ID", "staked_node_id", "STAKED_NODE_ID"
         *
         * @param protobufName A protobuf field name or enum constant name
         * @return The StakedIdOneOfType for the {@code protobufName} specified
         * @throws IllegalArgumentException for any unsupported value
         */
        public static StakedIdOneOfType fromString(final String protobufName) {
            // Accepts either the protobuf field name or the enum constant name. "UNSET" is not
            // listed and throws. A null name makes the String switch throw NullPointerException.
            return switch (protobufName) {
                case "staked_account_id", "STAKED_ACCOUNT_ID" -> STAKED_ACCOUNT_ID;
                case "staked_node_id", "STAKED_NODE_ID" -> STAKED_NODE_ID;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + protobufName);
            };
        }
    }
    /** Codec for reading and writing this object in protobuf format. */
    public static final Codec<CryptoCreateTransactionBody> PROTOBUF = new CryptoCreateTransactionBodyProtoCodec();
    /** Codec for reading and writing this object in JSON format. */
    public static final JsonCodec<CryptoCreateTransactionBody> JSON = new CryptoCreateTransactionBodyJsonCodec();
    /** Default instance, built from a new builder. */
    public static final CryptoCreateTransactionBody DEFAULT = newBuilder().build();

    /**
     * Compact canonical constructor that ensures that {@code stakedId} is never null.
     */
    @SuppressWarnings("ConstantConditions")
    public CryptoCreateTransactionBody {
        // stakedId is the only component checked here. Other reference components, including memo
        // and alias, may be null. An unset staking choice must still be passed as a non-null
        // OneOf, such as the builder's default STAKED_ID_UNSET.
        if (stakedId == null) {
            throw new NullPointerException("Parameter 'stakedId' must be supplied and can not be null");
        }
    }

    /**
     * Checks whether the field {@link #key} is set.
     *
     * @return true if the field is not null
     */
    public boolean hasKey() {
        // Unlike the list fields in the allowance bodies, message fields here default to null in
        // the builder. A default-built body reports them absent.
        return key != null;
    }

    /**
     * Returns the value of the field, or the given default if it is not set.
     *
     * @param defaultValue a value to use as a default when no value was provided
     * @return the value stored in this field if present, otherwise <code>defaultValue</code>
     */
    public Key keyOrElse(@NonNull final Key defaultValue) {
        // The default is used only when key is null. No default is stored into the record.
        return hasKey() ? key : defaultValue;
    }

    /**
     * Returns the value of the field, throwing if it is not set.
     *
     * @return the value of this field if present, otherwise throws <code>NullPointerException</code>
     */
    @NonNull
    public Key keyOrThrow() {
        return Objects.requireNonNull(key, "Field key is null");
    }

    /**
     * Runs the given action with the value if the field is set.
     *
     * @param ifPresent the non-null action to execute if the field is present
     */
    public void ifKey(@NonNull Consumer<Key> ifPresent) {
        if (hasKey()) {
            ifPresent.accept(key);
        }
    }

    /**
     * Checks whether the field {@link #proxyAccountID} is set.
     *
     * @return true if the field is not null
     */
    public boolean hasProxyAccountID() {
        // Absent on a default-built body, because the builder starts this field at null.
        return proxyAccountID != null;
    }

    /**
     * Returns the value of the field, or the given default if it is not set.
     *
     * @param defaultValue a value to use as a default when no value was provided
     * @return the value stored in this field if present, otherwise <code>defaultValue</code>
     */
    public AccountID proxyAccountIDOrElse(@NonNull final AccountID defaultValue) {
        return hasProxyAccountID() ? proxyAccountID : defaultValue;
    }

    /**
     * Returns the value of the field, throwing if it is not set.
     *
     * @return the value of this field if present, otherwise throws <code>NullPointerException</code>
     */
    @NonNull
    public AccountID proxyAccountIDOrThrow() {
        return Objects.requireNonNull(proxyAccountID, "Field proxyAccountID is null");
    }

    /**
     * Runs the given action with the value if the field is set.
     *
     * @param ifPresent the non-null action to execute if the field is present
     */
    public void ifProxyAccountID(@NonNull Consumer<AccountID> ifPresent) {
        if (hasProxyAccountID()) {
            ifPresent.accept(proxyAccountID);
        }
    }

    /**
     * Checks whether the field {@link #autoRenewPeriod} is set.
     *
     * @return true if the field is not null
     */
    public boolean hasAutoRenewPeriod() {
        // Absent on a default-built body, because the builder starts this field at null.
        return autoRenewPeriod != null;
    }

    /**
     * Returns the value of the field, or the given default if it is not set.
     *
     * @param defaultValue a value to use as a default when no value was provided
     * @return the value stored in this field if present, otherwise <code>defaultValue</code>
     */
    public Duration autoRenewPeriodOrElse(@NonNull final Duration defaultValue) {
        return hasAutoRenewPeriod() ? autoRenewPeriod : defaultValue;
    }

    /**
     * Returns the value of the field, throwing if it is not set.
     *
     * @return the value of this field if present, otherwise throws <code>NullPointerException</code>
     */
    @NonNull
    public Duration autoRenewPeriodOrThrow() {
        return Objects.requireNonNull(autoRenewPeriod, "Field autoRenewPeriod is null");
    }

    /**
     * Runs the given action with the value if the field is set.
     *
     * @param ifPresent the non-null action to execute if the field is present
     */
    public void ifAutoRenewPeriod(@NonNull Consumer<Duration> ifPresent) {
        if (hasAutoRenewPeriod()) {
            ifPresent.accept(autoRenewPeriod);
        }
    }

    /**
     * Checks whether the field {@link #shardID} is set.
     *
     * @return true if the field is not null
     */
    public boolean hasShardID() {
        // Absent on a default-built body, because the builder starts this field at null.
        return shardID != null;
    }

    /**
     * Returns the value of the field, or the given default if it is not set.
     *
     * @param defaultValue a value to use as a default when no value was provided
     * @return the value stored in this field if present, otherwise <code>defaultValue</code>
     */
    public ShardID shardIDOrElse(@NonNull final ShardID defaultValue) {
        return hasShardID() ? shardID : defaultValue;
    }

    /**
     * Returns the value of the field, throwing if it is not set.
     *
     * @return the value of this field if present, otherwise throws <code>NullPointerException</code>
     */
    @NonNull
    public ShardID shardIDOrThrow() {
        return Objects.requireNonNull(shardID, "Field shardID is null");
    }

    /**
     * Runs the given action with the value if the field is set.
     *
     * @param ifPresent the non-null action to execute if the field is present
     */
    public void ifShardID(@NonNull Consumer<ShardID> ifPresent) {
        if (hasShardID()) {
            ifPresent.accept(shardID);
        }
    }

    /**
     * Checks whether the field {@link #realmID} is set.
     *
     * @return true if the field is not null
     */
    public boolean hasRealmID() {
        // Absent on a default-built body, because the builder starts this field at null.
        return realmID != null;
    }

    /**
     * Returns the value of the field, or the given default if it is not set.
     *
     * @param defaultValue a value to use as a default when no value was provided
     * @return the value stored in this field if present, otherwise <code>defaultValue</code>
     */
    public RealmID realmIDOrElse(@NonNull final RealmID defaultValue) {
        return hasRealmID() ? realmID : defaultValue;
    }

    /**
     * Returns the value of the field, throwing if it is not set.
     *
     * @return the value of this field if present, otherwise throws <code>NullPointerException</code>
     */
    @NonNull
    public RealmID realmIDOrThrow() {
        return Objects.requireNonNull(realmID, "Field realmID is null");
    }

    /**
     * Runs the given action with the value if the field is set.
     *
     * @param ifPresent the non-null action to execute if the field is present
     */
    public void ifRealmID(@NonNull Consumer<RealmID> ifPresent) {
        if (hasRealmID()) {
            ifPresent.accept(realmID);
        }
    }

    /**
     * Checks whether the field {@link #newRealmAdminKey} is set.
     *
     * @return true if the field is not null
     */
    public boolean hasNewRealmAdminKey() {
        // Absent on a default-built body, because the builder starts this field at null.
        return newRealmAdminKey != null;
    }

    /**
     * Returns the value of the field, or the given default if it is not set.
     *
     * @param defaultValue a value to use as a default when no value was provided
     * @return the value stored in this field if present, otherwise <code>defaultValue</code>
     */
    public Key newRealmAdminKeyOrElse(@NonNull final Key defaultValue) {
        return hasNewRealmAdminKey() ? newRealmAdminKey : defaultValue;
    }

    /**
     * Returns the value of the field, throwing if it is not set.
     *
     * @return the value of this field if present, otherwise throws <code>NullPointerException</code>
     */
    @NonNull
    public Key newRealmAdminKeyOrThrow() {
        return Objects.requireNonNull(newRealmAdminKey, "Field newRealmAdminKey is null");
    }

    /**
     * Runs the given action with the value if the field is set.
     *
     * @param ifPresent the non-null action to execute if the field is present
     */
    public void ifNewRealmAdminKey(@NonNull Consumer<Key> ifPresent) {
        if (hasNewRealmAdminKey()) {
            ifPresent.accept(newRealmAdminKey);
        }
    }

    /**
     * Returns null when the node ID case or no case is set. The cast assumes every
     * STAKED_ACCOUNT_ID OneOf carries an AccountID, and the builder's account setters always pair
     * that kind with an AccountID.
     */
    @Nullable
    public AccountID stakedAccountId() {
        return stakedId.kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID ? (AccountID) stakedId.value() : null;
    }

    /**
     * Checks whether {@link #stakedId} holds a staked account ID.
     *
     * @return true if this object represents the 'staked_account_id' case of the {@link #stakedId} OneOf
     */
    public boolean hasStakedAccountId() {
        // Checks only the kind of the OneOf, not its value.
        return stakedId.kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID;
    }

    /**
     * Returns the staked account ID, or the given default if it is not set.
     *
     * @param defaultValue a value to use as a default when no value was provided
     * @return the value stored in this field if present, otherwise <code>defaultValue</code>
     */
    public AccountID stakedAccountIdOrElse(@NonNull final AccountID defaultValue) {
        // The default is used whenever the node ID case or no case is set.
        return hasStakedAccountId() ? (AccountID) stakedId.value() : defaultValue;
    }

    /**
     * Returns the staked account ID, throwing if it is not set.
     *
     * @return the value of this field if present, otherwise throws <code>NullPointerException</code>
     */
    @NonNull
    public AccountID stakedAccountIdOrThrow() {
        // Throws for the node ID case as well as for no case, since stakedAccountId() returns null
        // for both.
        return Objects.requireNonNull(stakedAccountId(), "Field stakedAccountId is null");
    }

    /**
     * The builder passes a long into OneOf, so the value is boxed and read back here as Long. A
     * stored 0 is a present node ID, distinct from the null returned for the account case or no
     * case.
     */
    @Nullable
    public Long stakedNodeId() {
        return stakedId.kind() == StakedIdOneOfType.STAKED_NODE_ID ? (Long) stakedId.value() : null;
    }

    /**
     * Checks whether {@link #stakedId} holds a staked node ID.
     *
     * @return true if this object represents the 'staked_node_id' case of the {@link #stakedId} OneOf
     */
    public boolean hasStakedNodeId() {
        // Checks only the kind of the OneOf, not its value.
        return stakedId.kind() == StakedIdOneOfType.STAKED_NODE_ID;
    }

    /**
     * Returns the staked node ID, or the given default if it is not set.
     *
     * @param defaultValue a value to use as a default when no value was provided
     * @return the value stored in this field if present, otherwise <code>defaultValue</code>
     */
    public Long stakedNodeIdOrElse(@NonNull final Long defaultValue) {
        // The default applies when the account case or no case is set. A stored 0 is returned, not
        // the default.
        return hasStakedNodeId() ? (Long) stakedId.value() : defaultValue;
    }

    /**
     * Returns the staked node ID, throwing if it is not set.
     *
     * @return the value of this field if present, otherwise throws <code>NullPointerException</code>
     */
    @NonNull
    public Long stakedNodeIdOrThrow() {
        // Throws for the account case as well as for no case.
        return Objects.requireNonNull(stakedNodeId(), "Field stakedNodeId is null");
    }

    /**
     * Return new Builder with all fields set identical to this object.
     *
     * @return an new Builder instance with identical field values
     */
    public Builder copyBuilder() {
        // Copies every component including stakedId, so the new builder keeps whichever staking
        // case was chosen. References are passed on, not deep-copied.
        return new Builder(
            this.key,
            this.initialBalance,
            this.proxyAccountID,
            this.sendRecordThreshold,
            this.receiveRecordThreshold,
            this.receiverSigRequired,
            this.autoRenewPeriod,
            this.shardID,
            this.realmID,
            this.newRealmAdminKey,
            this.memo,
            this.maxAutomaticTokenAssociations,
            this.stakedId,
            this.declineReward,
            this.alias);
    }

    /**
     * Return new Builder with default field values.
     *
     * @return an new Builder instance
     */
    public static Builder newBuilder() {
        // The new builder starts from the defaults listed on the builder fields, so build() on it
        // equals DEFAULT.
        return new Builder();
    }

    /**
     * Getter for the field {@link #key}.
     *
     * @return The value of the field, or null if it is not present
     */
    @Nullable
    public Key key() {
        return key;
    }

    /**
     * Getter for the field {@link #proxyAccountID}.
     *
     * @return The value of the field, or null if it is not present
     */
    @Nullable
    public AccountID proxyAccountID() {
        return proxyAccountID;
    }

    /**
     * Getter for the field {@link #autoRenewPeriod}.
     *
     * @return The value of the field, or null if it is not present
     */
    @Nullable
    public Duration autoRenewPeriod() {
        return autoRenewPeriod;
    }

    /**
     * Getter for the field {@link #shardID}.
     *
     * @return The value of the field, or null if it is not present
     */
    @Nullable
    public ShardID shardID() {
        return shardID;
    }

    /**
     * Getter for the field {@link #realmID}.
     *
     * @return The value of the field, or null if it is not present
     */
    @Nullable
    public RealmID realmID() {
        return realmID;
    }

    /**
     * Getter for the field {@link #newRealmAdminKey}.
     *
     * @return The value of the field, or null if it is not present
     */
    @Nullable
    public Key newRealmAdminKey() {
        return newRealmAdminKey;
    }

    /**
     * Builder class for a immutable value object of type <code>CryptoCreateTransactionBody</code>
     */
    public final static class Builder {
        /**
         * Primitive fields start at 0 or false. memo and alias start as empty values rather than
         * null. stakedId starts at the codec's unset OneOf, so build() passes the record's null
         * check without any staking setter being called.
         */
        private Key key = null;
        private long initialBalance = 0;
        private AccountID proxyAccountID = null;
        private long sendRecordThreshold = 0;
        private long receiveRecordThreshold = 0;
        private boolean receiverSigRequired = false;
        private Duration autoRenewPeriod = null;
        private ShardID shardID = null;
        private RealmID realmID = null;
        private Key newRealmAdminKey = null;
        private String memo = "";
        private int maxAutomaticTokenAssociations = 0;
        private OneOf<StakedIdOneOfType> stakedId = CryptoCreateTransactionBodyProtoCodec.STAKED_ID_UNSET;
        private boolean declineReward = false;
        private Bytes alias = Bytes.EMPTY;

        public Builder() {
        }

        /**
         * No defaults or checks are applied here. A null stakedId is accepted at this point and
         * only fails when build() runs the record constructor.
         */
        public Builder(Key key, long initialBalance, AccountID proxyAccountID, long sendRecordThreshold, long receiveRecordThreshold, boolean receiverSigRequired, Duration autoRenewPeriod, ShardID shardID, RealmID realmID, Key newRealmAdminKey, String memo, int maxAutomaticTokenAssociations, OneOf<StakedIdOneOfType> stakedId, boolean declineReward, Bytes alias) {
            this.key = key;
            this.initialBalance = initialBalance;
            this.proxyAccountID = proxyAccountID;
            this.sendRecordThreshold = sendRecordThreshold;
            this.receiveRecordThreshold = receiveRecordThreshold;
            this.receiverSigRequired = receiverSigRequired;
            this.autoRenewPeriod = autoRenewPeriod;
            this.shardID = shardID;
            this.realmID = realmID;
            this.newRealmAdminKey = newRealmAdminKey;
            this.memo = memo;
            this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
            this.stakedId = stakedId;
            this.declineReward = declineReward;
            this.alias = alias;
        }

        /**
         * Build a CryptoCreateTransactionBody object from this builder instance.
         *
         * @return an immutable {@link CryptoCreateTransactionBody} instance
         */
        public CryptoCreateTransactionBody build() {
            // Throws NullPointerException if stakedId is null. No other value is validated.
            return new CryptoCreateTransactionBody(
                key, initialBalance, proxyAccountID, sendRecordThreshold, receiveRecordThreshold, receiverSigRequired, autoRenewPeriod, shardID, realmID, newRealmAdminKey, memo, maxAutomaticTokenAssociations, stakedId, declineReward, alias);
        }

        /**
         * Set the value of the {@code key} field in this builder.
         *
         * @param key the value to set
         * @return this builder
         */
        public Builder key(final Key key) {
            // Stored as given, and null leaves the key absent.
            this.key = key;
            return this;
        }

        /**
         * Set the value of the {@code key} field in this builder.
         *
         * @param key the value to set
         * @return this builder
         */
        public Builder key(Key.Builder key) {
            // The nested builder is built at call time, so later changes to it do not reach this
            // field.
            this.key = key.build();
            return this;
        }
        /**
         * Set the value of the {@code initialBalance} field in this builder.
         *
         * @param initialBalance the value to set
         * @return this builder
         */
        public Builder initialBalance(final long initialBalance) {
            // Any long is accepted, including negative values. This class does no range check.
            this.initialBalance = initialBalance;
            return this;
        }
        /**
         * Set the value of the {@code proxyAccountID} field in this builder.
         *
         * @param proxyAccountID the value to set
         * @return this builder
         */
        public Builder proxyAccountID(final AccountID proxyAccountID) {
            this.proxyAccountID = proxyAccountID;
            return this;
        }

        /**
         * Set the value of the {@code proxyAccountID} field in this builder.
         *
         * @param proxyAccountID the value to set
         * @return this builder
         */
        public Builder proxyAccountID(AccountID.Builder proxyAccountID) {
            // Built at call time. Later edits to the passed builder are not seen.
            this.proxyAccountID = proxyAccountID.build();
            return this;
        }
        /**
         * Set the value of the {@code sendRecordThreshold} field in this builder.
         *
         * @param sendRecordThreshold the value to set
         * @return this builder
         */
        public Builder sendRecordThreshold(final long sendRecordThreshold) {
            this.sendRecordThreshold = sendRecordThreshold;
            return this;
        }
        /**
         * Set the value of the {@code receiveRecordThreshold} field in this builder.
         *
         * @param receiveRecordThreshold the value to set
         * @return this builder
         */
        public Builder receiveRecordThreshold(final long receiveRecordThreshold) {
            this.receiveRecordThreshold = receiveRecordThreshold;
            return this;
        }
        /**
         * Set the value of the {@code receiverSigRequired} field in this builder.
         *
         * @param receiverSigRequired the value to set
         * @return this builder
         */
        public Builder receiverSigRequired(final boolean receiverSigRequired) {
            this.receiverSigRequired = receiverSigRequired;
            return this;
        }
        /**
         * Set the value of the {@code autoRenewPeriod} field in this builder.
         *
         * @param autoRenewPeriod the value to set
         * @return this builder
         */
        public Builder autoRenewPeriod(final Duration autoRenewPeriod) {
            this.autoRenewPeriod = autoRenewPeriod;
            return this;
        }

        /**
         * Set the value of the {@code autoRenewPeriod} field in this builder.
         *
         * @param autoRenewPeriod the value to set
         * @return this builder
         */
        public Builder autoRenewPeriod(Duration.Builder autoRenewPeriod) {
            // Built at call time. Later edits to the passed builder are not seen.
            this.autoRenewPeriod = autoRenewPeriod.build();
            return this;
        }
        /**
         * Set the value of the {@code shardID} field in this builder.
         *
         * @param shardID the value to set
         * @return this builder
         */
        public Builder shardID(final ShardID shardID) {
            this.shardID = shardID;
            return this;
        }

        /**
         * Set the value of the {@code shardID} field in this builder.
         *
         * @param shardID the value to set
         * @return this builder
         */
        public Builder shardID(ShardID.Builder shardID) {
            // Built at call time. Later edits to the passed builder are not seen.
            this.shardID = shardID.build();
            return this;
        }
        /**
         * Set the value of the {@code realmID} field in this builder.
         *
         * @param realmID the value to set
         * @return this builder
         */
        public Builder realmID(final RealmID realmID) {
            this.realmID = realmID;
            return this;
        }

        /**
         * Set the value of the {@code realmID} field in this builder.
         *
         * @param realmID the value to set
         * @return this builder
         */
        public Builder realmID(RealmID.Builder realmID) {
            // Built at call time. Later edits to the passed builder are not seen.
            this.realmID = realmID.build();
            return this;
        }
        /**
         * Set the value of the {@code newRealmAdminKey} field in this builder.
         *
         * @param newRealmAdminKey the value to set
         * @return this builder
         */
        public Builder newRealmAdminKey(final Key newRealmAdminKey) {
            this.newRealmAdminKey = newRealmAdminKey;
            return this;
        }

        /**
         * Set the value of the {@code newRealmAdminKey} field in this builder.
         *
         * @param newRealmAdminKey the value to set
         * @return this builder
         */
        public Builder newRealmAdminKey(Key.Builder newRealmAdminKey) {
            // Built at call time. Later edits to the passed builder are not seen.
            this.newRealmAdminKey = newRealmAdminKey.build();
            return this;
        }
        /**
         * Set the value of the {@code memo} field in this builder.
         *
         * @param memo the value to set
         * @return this builder
         */
        public Builder memo(final String memo) {
            // null is accepted and replaces the empty-string default. Nothing in this class
            // rejects it.
            this.memo = memo;
            return this;
        }
        /**
         * Set the value of the {@code maxAutomaticTokenAssociations} field in this builder.
         *
         * @param maxAutomaticTokenAssociations the value to set
         * @return this builder
         */
        public Builder maxAutomaticTokenAssociations(final int maxAutomaticTokenAssociations) {
            // Stored without any range check. Negative values pass through to the record.
            this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
            return this;
        }

        /**
         * Account and node IDs share the single stakedId field. This replaces any node ID set
         * earlier, and the last staking setter called wins.
         */
        public Builder stakedAccountId(AccountID stakedAccountId) {
            this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_ACCOUNT_ID, stakedAccountId);
            return this;
        }

        public Builder stakedAccountId(AccountID.Builder stakedAccountId) {
            // Same replacement rule as the AccountID overload. The nested builder is built at call
            // time.
            this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_ACCOUNT_ID, (stakedAccountId.build()));
            return this;
        }

        /**
         * Replaces any account ID set earlier. The long is boxed to Long, which is the type
         * stakedNodeId() casts back to.
         */
        public Builder stakedNodeId(long stakedNodeId) {
            this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_NODE_ID, stakedNodeId);
            return this;
        }
        /**
         * Set the value of the {@code declineReward} field in this builder.
         *
         * @param declineReward the value to set
         * @return this builder
         */
        public Builder declineReward(final boolean declineReward) {
            this.declineReward = declineReward;
            return this;
        }
        /**
         * Set the value of the {@code alias} field in this builder.
         *
         * @param alias the value to set
         * @return this builder
         */
        public Builder alias(final Bytes alias) {
            // Stored as given, and null replaces the Bytes.EMPTY default.
            this.alias = alias;
            return this;
        }
    }
}
