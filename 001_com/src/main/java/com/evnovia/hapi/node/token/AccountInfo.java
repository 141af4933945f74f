package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.StakingInfo;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenRelationship;
import com.evnovia.hapi.node.token.codec.AccountInfoJsonCodec;
import com.evnovia.hapi.node.token.codec.AccountInfoProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * The current state of an account, including its balances, and the keys allowed to modify it.
 */
public record AccountInfo(
        /** ID of this account, in the format used by transactions. */
        @Nullable
        AccountID accountID,
        /** The Contract Account ID of this account, in the format used by Solidity. */
        String contractAccountID,
        /** If true, then this account has been deleted. */
        boolean deleted,
        /** The ID for a proxy account to which this account is staking its balance. */
        @Nullable AccountID proxyAccountID,
        /** The total number of tinybars proxy staked to this account. */
        long proxyReceived,
        /** The key for the account. */
        @Nullable Key key,
        /** The current balance of the account in tinybars. */
        long balance,
        /** The threshold amount (in tinybars) for which an account record is created (and this account charged for it)
         * for any send/withdraw transaction. */
        long generateSendRecordThreshold,
        /** The threshold amount (in tinybars) for which an account record is created (and this account charged for it)
         * for any receive/deposit transaction. */
        long generateReceiveRecordThreshold,
        /** Whether the receiver's signature is required. */
        boolean receiverSigRequired,
        /** The time at which the account is set to expire. */
        @Nullable Timestamp expirationTime,
        /** How frequently the account is charged for its existence. */
        @Nullable Duration autoRenewPeriod,
        /** The live hashes associated with the account. */
        @Nullable List<LiveHash> liveHashes,
        /** Metadata for the account's relationships to tokens. */
        @Nullable
        List<TokenRelationship> tokenRelationships,
        /** The memo associated with the account. */
        String memo,
        /** The number of non-fungible tokens owned by the account. */
        long ownedNfts,
        /** The maximum number of tokens that an Account can be implicitly associated with. */
        int maxAutomaticTokenAssociations,
        /** The alias that is stored for this account, if one exists. */
        Bytes alias,
        /** The ledger identification of this ledger. */
        Bytes ledgerId,
        /** The ethereum nonce of this account. */
        long ethereumNonce,
        /** The current staking state for this account's assets. */
        @Nullable StakingInfo stakingInfo) {

    // ===== DEFAULT VALUE =====================================================================
    /** A constant type-safe default instance of this AccountInfo. */
    public static final AccountInfo DEFAULT = newBuilder().build();

    // ===== HELPER METHODS ====================================================================
    /**
     * Determine whether the {@code accountID} field is set.
     * @see #accountID()
     * @see #accountIDOrElse(AccountID)
     * @see #accountIDOrThrow()
     * @see #ifAccountID(Consumer)
     * @return {@code true} if {@code accountID} is set, {@code false} otherwise
     */
    public boolean hasAccountID() {
        // Set means non-null only. There is no separate presence flag, so a field explicitly given
        // null through the builder reads as unset.
        return accountID != null;
    }

    /**
     * Get the value of the {@code accountID} field, or a supplied default value if it is unset.
     * @see #accountID()
     * @see #hasAccountID()
     * @see #accountIDOrThrow()
     * @see #ifAccountID(Consumer)
     * @param defaultValue The default value to return if {@code accountID} is not set
     * @return The value of {@code accountID}, or the {@code defaultValue}
     * if {@code accountID} is {@code null} or not set.
     */
    public AccountID accountIDOrElse(@NonNull final AccountID defaultValue) {
        // The default is returned without a null check. If null is passed while accountID is
        // unset, null comes back; the annotation alone does not enforce it.
        return hasAccountID() ? accountID : defaultValue;
    }

    /**
     * Get the value of the {@code accountID} field, or throw an exception if it is not set.
     * @see #accountID()
     * @see #accountIDOrElse(AccountID)
     * @see #hasAccountID()
     * @see #ifAccountID(Consumer)
     * @return The non-null value of {@code accountID}.
     * @throws NullPointerException if {@code accountID} is {@code null} or not set
     */
    public @NonNull AccountID accountIDOrThrow() {
        // Throws NullPointerException with the message "Field accountID is null", so a caller that
        // needs the field fails here rather than at a later dereference.
        return Objects.requireNonNull(accountID, "Field accountID is null");
    }

    /**
     * Perform some action, if the {@code accountID} field is set.
     * @see #accountID()
     * @see #hasAccountID()
     * @see #accountIDOrElse(AccountID)
     * @see #accountIDOrThrow()
     * @param ifPresent An action to perform for the value of {@code accountID} if it is present
     */
    public void ifAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        // The consumer is only touched when the field is set. A null consumer therefore goes
        // unnoticed on an unset field and throws NullPointerException only on a set one.
        if (hasAccountID()) {
            ifPresent.accept(accountID);
        }
    }

    /**
     * Determine whether the {@code proxyAccountID} field is set.
     * @see #proxyAccountID()
     * @see #proxyAccountIDOrElse(AccountID)
     * @see #proxyAccountIDOrThrow()
     * @see #ifProxyAccountID(Consumer)
     * @return {@code true} if {@code proxyAccountID} is set, {@code false} otherwise
     */
    public boolean hasProxyAccountID() {
        // Message-typed fields such as this one start as null in the builder, unlike the two list
        // fields, so DEFAULT reports false here.
        return proxyAccountID != null;
    }

    /**
     * Get the value of the {@code proxyAccountID} field, or a supplied default value if it is unset.
     * @see #proxyAccountID()
     * @see #hasProxyAccountID()
     * @see #proxyAccountIDOrThrow()
     * @see #ifProxyAccountID(Consumer)
     * @param defaultValue The default value to return if {@code proxyAccountID} is not set
     * @return The value of {@code proxyAccountID}, or the {@code defaultValue}
     * if {@code proxyAccountID} is {@code null} or not set.
     */
    public AccountID proxyAccountIDOrElse(@NonNull final AccountID defaultValue) {
        return hasProxyAccountID() ? proxyAccountID : defaultValue;
    }

    /**
     * Get the value of the {@code proxyAccountID} field, or throw an exception if it is not set.
     * @see #proxyAccountID()
     * @see #proxyAccountIDOrElse(AccountID)
     * @see #hasProxyAccountID()
     * @see #ifProxyAccountID(Consumer)
     * @return The non-null value of {@code proxyAccountID}.
     * @throws NullPointerException if {@code proxyAccountID} is {@code null} or not set
     */
    public @NonNull AccountID proxyAccountIDOrThrow() {
        return Objects.requireNonNull(proxyAccountID, "Field proxyAccountID is null");
    }

    /**
     * Perform some action, if the {@code proxyAccountID} field is set.
     * @see #proxyAccountID()
     * @see #hasProxyAccountID()
     * @see #proxyAccountIDOrElse(AccountID)
     * @see #proxyAccountIDOrThrow()
     * @param ifPresent An action to perform for the value of {@code proxyAccountID} if it is present
     */
    public void ifProxyAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasProxyAccountID()) {
            ifPresent.accept(proxyAccountID);
        }
    }

    /**
     * Determine whether the {@code key} field is set.
     * @see #key()
     * @see #keyOrElse(Key)
     * @see #keyOrThrow()
     * @see #ifKey(Consumer)
     * @return {@code true} if {@code key} is set, {@code false} otherwise
     */
    public boolean hasKey() {
        // A record built without a key reports false; keyOrThrow is the way to insist on one being
        // present.
        return key != null;
    }

    /**
     * Get the value of the {@code key} field, or a supplied default value if it is unset.
     * @see #key()
     * @see #hasKey()
     * @see #keyOrThrow()
     * @see #ifKey(Consumer)
     * @param defaultValue The default value to return if {@code key} is not set
     * @return The value of {@code key}, or the {@code defaultValue}
     * if {@code key} is {@code null} or not set.
     */
    public Key keyOrElse(@NonNull final Key defaultValue) {
        return hasKey() ? key : defaultValue;
    }

    /**
     * Get the value of the {@code key} field, or throw an exception if it is not set.
     * @see #key()
     * @see #keyOrElse(Key)
     * @see #hasKey()
     * @see #ifKey(Consumer)
     * @return The non-null value of {@code key}.
     * @throws NullPointerException if {@code key} is {@code null} or not set
     */
    public @NonNull Key keyOrThrow() {
        return Objects.requireNonNull(key, "Field key is null");
    }

    /**
     * Perform some action, if the {@code key} field is set.
     * @see #key()
     * @see #hasKey()
     * @see #keyOrElse(Key)
     * @see #keyOrThrow()
     * @param ifPresent An action to perform for the value of {@code key} if it is present
     */
    public void ifKey(@NonNull final Consumer<Key> ifPresent) {
        if (hasKey()) {
            ifPresent.accept(key);
        }
    }

    /**
     * Determine whether the {@code expirationTime} field is set.
     * @see #expirationTime()
     * @see #expirationTimeOrElse(Timestamp)
     * @see #expirationTimeOrThrow()
     * @see #ifExpirationTime(Consumer)
     * @return {@code true} if {@code expirationTime} is set, {@code false} otherwise
     */
    public boolean hasExpirationTime() {
        // The builder gives expirationTime no default, so this stays false until a Timestamp or
        // Timestamp.Builder is supplied.
        return expirationTime != null;
    }

    /**
     * Get the value of the {@code expirationTime} field, or a supplied default value if it is unset.
     * @see #expirationTime()
     * @see #hasExpirationTime()
     * @see #expirationTimeOrThrow()
     * @see #ifExpirationTime(Consumer)
     * @param defaultValue The default value to return if {@code expirationTime} is not set
     * @return The value of {@code expirationTime}, or the {@code defaultValue}
     * if {@code expirationTime} is {@code null} or not set.
     */
    public Timestamp expirationTimeOrElse(@NonNull final Timestamp defaultValue) {
        return hasExpirationTime() ? expirationTime : defaultValue;
    }

    /**
     * Get the value of the {@code expirationTime} field, or throw an exception if it is not set.
     * @see #expirationTime()
     * @see #expirationTimeOrElse(Timestamp)
     * @see #hasExpirationTime()
     * @see #ifExpirationTime(Consumer)
     * @return The non-null value of {@code expirationTime}.
     * @throws NullPointerException if {@code expirationTime} is {@code null} or not set
     */
    public @NonNull Timestamp expirationTimeOrThrow() {
        return Objects.requireNonNull(expirationTime, "Field expirationTime is null");
    }

    /**
     * Perform some action, if the {@code expirationTime} field is set.
     * @see #expirationTime()
     * @see #hasExpirationTime()
     * @see #expirationTimeOrElse(Timestamp)
     * @see #expirationTimeOrThrow()
     * @param ifPresent An action to perform for the value of {@code expirationTime} if it is present
     */
    public void ifExpirationTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasExpirationTime()) {
            ifPresent.accept(expirationTime);
        }
    }

    /**
     * Determine whether the {@code autoRenewPeriod} field is set.
     * @see #autoRenewPeriod()
     * @see #autoRenewPeriodOrElse(Duration)
     * @see #autoRenewPeriodOrThrow()
     * @see #ifAutoRenewPeriod(Consumer)
     * @return {@code true} if {@code autoRenewPeriod} is set, {@code false} otherwise
     */
    public boolean hasAutoRenewPeriod() {
        return autoRenewPeriod != null;
    }

    /**
     * Get the value of the {@code autoRenewPeriod} field, or a supplied default value if it is unset.
     * @see #autoRenewPeriod()
     * @see #hasAutoRenewPeriod()
     * @see #autoRenewPeriodOrThrow()
     * @see #ifAutoRenewPeriod(Consumer)
     * @param defaultValue The default value to return if {@code autoRenewPeriod} is not set
     * @return The value of {@code autoRenewPeriod}, or the {@code defaultValue}
     * if {@code autoRenewPeriod} is {@code null} or not set.
     */
    public Duration autoRenewPeriodOrElse(@NonNull final Duration defaultValue) {
        return hasAutoRenewPeriod() ? autoRenewPeriod : defaultValue;
    }

    /**
     * Get the value of the {@code autoRenewPeriod} field, or throw an exception if it is not set.
     * @see #autoRenewPeriod()
     * @see #autoRenewPeriodOrElse(Duration)
     * @see #hasAutoRenewPeriod()
     * @see #ifAutoRenewPeriod(Consumer)
     * @return The non-null value of {@code autoRenewPeriod}.
     * @throws NullPointerException if {@code autoRenewPeriod} is {@code null} or not set
     */
    public @NonNull Duration autoRenewPeriodOrThrow() {
        return Objects.requireNonNull(autoRenewPeriod, "Field autoRenewPeriod is null");
    }

    /**
     * Perform some action, if the {@code autoRenewPeriod} field is set.
     * @see #autoRenewPeriod()
     * @see #hasAutoRenewPeriod()
     * @see #autoRenewPeriodOrElse(Duration)
     * @see #autoRenewPeriodOrThrow()
     * @param ifPresent An action to perform for the value of {@code autoRenewPeriod} if it is present
     */
    public void ifAutoRenewPeriod(@NonNull final Consumer<Duration> ifPresent) {
        if (hasAutoRenewPeriod()) {
            ifPresent.accept(autoRenewPeriod);
        }
    }

    /**
     * Determine whether the {@code liveHashes} field is set.
     * @see #liveHashes()
     * @see #liveHashesOrElse(List)
     * @see #liveHashesOrThrow()
     * @see #ifLiveHashes(Consumer)
     * @return {@code true} if {@code liveHashes} is set, {@code false} otherwise
     */
    public boolean hasLiveHashes() {
        // The builder starts this list empty, not null. Any builder-made instance, DEFAULT
        // included, returns true here unless null was passed explicitly. An empty list counts as
        // set, so check isEmpty() to know whether entries exist.
        return liveHashes != null;
    }

    /**
     * Get the value of the {@code liveHashes} field, or a supplied default value if it is unset.
     * @return The value of {@code liveHashes}, or the {@code defaultValue} if it is not set.
     * @see #liveHashes()
     * @see #hasLiveHashes()
     * @see #liveHashesOrThrow()
     * @see #ifLiveHashes(Consumer)
     * @param defaultValue The default value to return if {@code liveHashes} is not set
     */
    public List<LiveHash> liveHashesOrElse(@NonNull final List<LiveHash> defaultValue) {
        // The stored list is returned as held, not copied. Whether it can be modified depends on
        // the list that was given to the builder.
        return hasLiveHashes() ? liveHashes : defaultValue;
    }

    /**
     * Get the value of the {@code liveHashes} field, or throw an exception if it is not set.
     * @return The non-null value of {@code liveHashes}.
     * @throws NullPointerException if {@code liveHashes} is {@code null} or not set
     * @see #liveHashes()
     * @see #liveHashesOrElse(List)
     * @see #hasLiveHashes()
     * @see #ifLiveHashes(Consumer)
     */
    public @NonNull List<LiveHash> liveHashesOrThrow() {
        return Objects.requireNonNull(liveHashes, "Field liveHashes is null");
    }

    /**
     * Perform some action, if the {@code liveHashes} field is set.
     * @param ifPresent An action to perform for the value of {@code liveHashes} if it is present
     * @see #liveHashes()
     * @see #hasLiveHashes()
     * @see #liveHashesOrElse(List)
     * @see #liveHashesOrThrow()
     */
    public void ifLiveHashes(@NonNull final Consumer<List<LiveHash>> ifPresent) {
        if (hasLiveHashes()) {
            ifPresent.accept(liveHashes);
        }
    }

    /**
     * Determine whether the {@code tokenRelationships} field is set.
     * @see #tokenRelationships()
     * @see #tokenRelationshipsOrElse(List)
     * @see #tokenRelationshipsOrThrow()
     * @see #ifTokenRelationships(Consumer)
     * @return {@code true} if {@code tokenRelationships} is set, {@code false} otherwise
     */
    public boolean hasTokenRelationships() {
        // As with liveHashes, this is true for DEFAULT because the builder starts with an empty
        // list; only an explicit null makes it false.
        return tokenRelationships != null;
    }

    /**
     * Get the value of the {@code tokenRelationships} field, or a supplied default value if it is unset.
     * @return The value of {@code tokenRelationships}, or the {@code defaultValue} if it is not set.
     * @see #tokenRelationships()
     * @see #hasTokenRelationships()
     * @see #tokenRelationshipsOrThrow()
     * @see #ifTokenRelationships(Consumer)
     * @param defaultValue The default value to return if {@code tokenRelationships} is not set
     */
    public List<TokenRelationship> tokenRelationshipsOrElse(@NonNull final List<TokenRelationship> defaultValue) {
        return hasTokenRelationships() ? tokenRelationships : defaultValue;
    }

    /**
     * Get the value of the {@code tokenRelationships} field, or throw an exception if it is not set.
     * @return The non-null value of {@code tokenRelationships}.
     * @throws NullPointerException if {@code tokenRelationships} is {@code null} or not set
     * @see #tokenRelationships()
     * @see #tokenRelationshipsOrElse(List)
     * @see #hasTokenRelationships()
     * @see #ifTokenRelationships(Consumer)
     */
    public @NonNull List<TokenRelationship> tokenRelationshipsOrThrow() {
        return Objects.requireNonNull(tokenRelationships, "Field tokenRelationships is null");
    }

    /**
     * Perform some action, if the {@code tokenRelationships} field is set.
     * @param ifPresent An action to perform for the value of {@code tokenRelationships} if it is present
     * @see #tokenRelationships()
     * @see #hasTokenRelationships()
     * @see #tokenRelationshipsOrElse(List)
     * @see #tokenRelationshipsOrThrow()
     */
    public void ifTokenRelationships(@NonNull final Consumer<List<TokenRelationship>> ifPresent) {
        if (hasTokenRelationships()) {
            ifPresent.accept(tokenRelationships);
        }
    }

    /**
     * Determine whether the {@code stakingInfo} field is set.
     * @see #stakingInfo()
     * @see #stakingInfoOrElse(StakingInfo)
     * @see #stakingInfoOrThrow()
     * @see #ifStakingInfo(Consumer)
     * @return {@code true} if {@code stakingInfo} is set, {@code false} otherwise
     */
    public boolean hasStakingInfo() {
        // stakingInfo starts as null in the builder, so this is false for DEFAULT.
        return stakingInfo != null;
    }

    /**
     * Get the value of the {@code stakingInfo} field, or a supplied default value if it is unset.
     * @return The value of {@code stakingInfo}, or the {@code defaultValue} if it is not set.
     * @see #stakingInfo()
     * @see #hasStakingInfo()
     * @see #stakingInfoOrThrow()
     * @see #ifStakingInfo(Consumer)
     * @param defaultValue The default value to return if {@code stakingInfo} is not set
     */
    public StakingInfo stakingInfoOrElse(@NonNull final StakingInfo defaultValue) {
        return hasStakingInfo() ? stakingInfo : defaultValue;
    }

    /**
     * Get the value of the {@code stakingInfo} field, or throw an exception if it is not set.
     * @return The non-null value of {@code stakingInfo}.
     * @throws NullPointerException if {@code stakingInfo} is {@code null} or not set
     * @see #stakingInfo()
     * @see #stakingInfoOrElse(StakingInfo)
     * @see #hasStakingInfo()
     * @see #ifStakingInfo(Consumer)
     */
    public @NonNull StakingInfo stakingInfoOrThrow() {
        return Objects.requireNonNull(stakingInfo, "Field stakingInfo is null");
    }

    /**
     * Perform some action, if the {@code stakingInfo} field is set.
     * @param ifPresent An action to perform for the value of {@code stakingInfo} if it is present
     * @see #stakingInfo()
     * @see #hasStakingInfo()
     * @see #stakingInfoOrElse(StakingInfo)
     * @see #stakingInfoOrThrow()
     */
    public void ifStakingInfo(@NonNull final Consumer<StakingInfo> ifPresent) {
        if (hasStakingInfo()) {
            ifPresent.accept(stakingInfo);
        }
    }

    /**
     * Create a builder pre-populated with the values of this instance.
     */
    public Builder copyBuilder() {
        // Arguments must stay in the Builder constructor's parameter order. Several neighbouring
        // parameters share a type (long, AccountID, Bytes), so a swap still compiles and silently
        // moves values between fields. Lists are passed by reference, so the new builder and this
        // record share them.
        return new Builder(
                accountID,
                contractAccountID,
                deleted,
                proxyAccountID,
                proxyReceived,
                key,
                balance,
                generateSendRecordThreshold,
                generateReceiveRecordThreshold,
                receiverSigRequired,
                expirationTime,
                autoRenewPeriod,
                liveHashes,
                tokenRelationships,
                memo,
                ownedNfts,
                maxAutomaticTokenAssociations,
                alias,
                ledgerId,
                ethereumNonce,
                stakingInfo);
    }

    // ===== Builder ========================================================================
    /**
     * This builder can be used to create, and optionally then modify, an instance of
     * the associated record class.
     */
    public static final class Builder {
        /**
         * Message-typed fields start as null so their has-methods report them unset. Strings,
         * bytes and lists start empty and numbers start at zero, and these are the values DEFAULT
         * carries.
         */
        private AccountID accountID = null;
        private String contractAccountID = "";
        private boolean deleted = false;
        private AccountID proxyAccountID = null;
        private long proxyReceived = 0L;
        private Key key = null;
        private long balance = 0L;
        private long generateSendRecordThreshold = 0L;
        private long generateReceiveRecordThreshold = 0L;
        private boolean receiverSigRequired = false;
        private Timestamp expirationTime = null;
        private Duration autoRenewPeriod = null;
        /**
         * These lists start empty rather than null, so liveHashes and tokenRelationships read as
         * set on a fresh builder.
         */
        private List<LiveHash> liveHashes = Collections.emptyList();
        private List<TokenRelationship> tokenRelationships = Collections.emptyList();
        private String memo = "";
        private long ownedNfts = 0L;
        private int maxAutomaticTokenAssociations = 0;
        private Bytes alias = Bytes.EMPTY;
        private Bytes ledgerId = Bytes.EMPTY;
        private long ethereumNonce = 0L;
        private StakingInfo stakingInfo = null;

        /**
         * Starts from the field defaults above; newBuilder uses this constructor.
         */
        public Builder() {}

        /**
         * Each argument is assigned as given, with no null checks or copies. A null string, Bytes
         * or list is kept and reaches the built record.
         */
        public Builder(
                final AccountID accountID,
                final String contractAccountID,
                final boolean deleted,
                final AccountID proxyAccountID,
                final long proxyReceived,
                final Key key,
                final long balance,
                final long generateSendRecordThreshold,
                final long generateReceiveRecordThreshold,
                final boolean receiverSigRequired,
                final Timestamp expirationTime,
                final Duration autoRenewPeriod,
                final List<LiveHash> liveHashes,
                final List<TokenRelationship> tokenRelationships,
                final String memo,
                final long ownedNfts,
                final int maxAutomaticTokenAssociations,
                final Bytes alias,
                final Bytes ledgerId,
                final long ethereumNonce,
                final StakingInfo stakingInfo) {
            this.accountID = accountID;
            this.contractAccountID = contractAccountID;
            this.deleted = deleted;
            this.proxyAccountID = proxyAccountID;
            this.proxyReceived = proxyReceived;
            this.key = key;
            this.balance = balance;
            this.generateSendRecordThreshold = generateSendRecordThreshold;
            this.generateReceiveRecordThreshold = generateReceiveRecordThreshold;
            this.receiverSigRequired = receiverSigRequired;
            this.expirationTime = expirationTime;
            this.autoRenewPeriod = autoRenewPeriod;
            this.liveHashes = liveHashes;
            this.tokenRelationships = tokenRelationships;
            this.memo = memo;
            this.ownedNfts = ownedNfts;
            this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
            this.alias = alias;
            this.ledgerId = ledgerId;
            this.ethereumNonce = ethereumNonce;
            this.stakingInfo = stakingInfo;
        }

        /**
         * Each call makes a new record from the current values, so the builder may be reused.
         * Later setter calls do not change records already built, though any list is still shared
         * by reference.
         */
        public AccountInfo build() {
            return new AccountInfo(
                    accountID,
                    contractAccountID,
                    deleted,
                    proxyAccountID,
                    proxyReceived,
                    key,
                    balance,
                    generateSendRecordThreshold,
                    generateReceiveRecordThreshold,
                    receiverSigRequired,
                    expirationTime,
                    autoRenewPeriod,
                    liveHashes,
                    tokenRelationships,
                    memo,
                    ownedNfts,
                    maxAutomaticTokenAssociations,
                    alias,
                    ledgerId,
                    ethereumNonce,
                    stakingInfo);
        }

        public Builder accountID(AccountID val) {
            this.accountID = val;
            return this;
        }

        /**
         * The nested builder is built at this call, so changes made to config afterwards do not
         * reach this field.
         */
        public Builder accountID(AccountID.Builder config) {
            this.accountID = config.build();
            return this;
        }

        public Builder contractAccountID(String val) {
            this.contractAccountID = val;
            return this;
        }

        public Builder deleted(boolean val) {
            this.deleted = val;
            return this;
        }

        public Builder proxyAccountID(AccountID val) {
            this.proxyAccountID = val;
            return this;
        }

        public Builder proxyAccountID(AccountID.Builder config) {
            this.proxyAccountID = config.build();
            return this;
        }

        public Builder proxyReceived(long val) {
            this.proxyReceived = val;
            return this;
        }

        public Builder key(Key val) {
            this.key = val;
            return this;
        }

        public Builder key(Key.Builder config) {
            this.key = config.build();
            return this;
        }

        /**
         * Stored as given with no range check; a negative balance passes through to the record.
         */
        public Builder balance(long val) {
            this.balance = val;
            return this;
        }

        public Builder generateSendRecordThreshold(long val) {
            this.generateSendRecordThreshold = val;
            return this;
        }

        public Builder generateReceiveRecordThreshold(long val) {
            this.generateReceiveRecordThreshold = val;
            return this;
        }

        public Builder receiverSigRequired(boolean val) {
            this.receiverSigRequired = val;
            return this;
        }

        public Builder expirationTime(Timestamp val) {
            this.expirationTime = val;
            return this;
        }

        public Builder expirationTime(Timestamp.Builder config) {
            this.expirationTime = config.build();
            return this;
        }

        public Builder autoRenewPeriod(Duration val) {
            this.autoRenewPeriod = val;
            return this;
        }

        public Builder autoRenewPeriod(Duration.Builder config) {
            this.autoRenewPeriod = config.build();
            return this;
        }

        /**
         * Passing null here makes hasLiveHashes false in the built record.
         */
        public Builder liveHashes(List<LiveHash> val) {
            this.liveHashes = val;
            return this;
        }

        /**
         * List.of gives an immutable list and throws NullPointerException if the array or any
         * element is null. Calling with no arguments yields an empty list, which still counts as
         * set.
         */
        public Builder liveHashes(LiveHash... val) {
            this.liveHashes = List.of(val);
            return this;
        }

        public Builder tokenRelationships(List<TokenRelationship> val) {
            this.tokenRelationships = val;
            return this;
        }

        /**
         * Same rules as the liveHashes varargs setter: immutable result, null elements rejected,
         * and an empty call still counts as set.
         */
        public Builder tokenRelationships(TokenRelationship... val) {
            this.tokenRelationships = List.of(val);
            return this;
        }

        public Builder memo(String val) {
            this.memo = val;
            return this;
        }

        public Builder ownedNfts(long val) {
            this.ownedNfts = val;
            return this;
        }

        /**
         * The int is stored as given, with no range check.
         */
        public Builder maxAutomaticTokenAssociations(int val) {
            this.maxAutomaticTokenAssociations = val;
            return this;
        }

        /**
         * There is no fallback to Bytes.EMPTY here: passing null stores null even though the field
         * starts empty.
         */
        public Builder alias(Bytes val) {
            this.alias = val;
            return this;
        }

        public Builder ledgerId(Bytes val) {
            this.ledgerId = val;
            return this;
        }

        public Builder ethereumNonce(long val) {
            this.ethereumNonce = val;
            return this;
        }

        public Builder stakingInfo(StakingInfo val) {
            this.stakingInfo = val;
            return this;
        }

        public Builder stakingInfo(StakingInfo.Builder config) {
            this.stakingInfo = config.build();
            return this;
        }
    }
    // ===== Static Methods =================================================================
    /**
     * Create a new Builder in order to create a new AccountInfo
     * @return A new {@link Builder} instance.
     */
    public static Builder newBuilder() {
        // Returns a fresh builder on each call, so callers never share state through it.
        return new Builder();
    }

    // ===== Constants ======================================================================
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<AccountInfo> PROTOBUF = new AccountInfoProtoCodec();
    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<AccountInfo> JSON = new AccountInfoJsonCodec();
}
