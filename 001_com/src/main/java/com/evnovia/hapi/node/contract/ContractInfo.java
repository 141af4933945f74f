package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.StakingInfo;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenRelationship;
import com.evnovia.hapi.node.contract.codec.ContractInfoJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractInfoProtoCodec;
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
 * A data-class representing information about a smart contract.
 * <p>
 * This class is defined to support queries of the Evnovia network for information
 * about smart contracts, or related data-structures like tokenRelationship.  The
 * information provided is a subset of the information maintained in the Evnovia
 * network ledger as of the consensus time of the query.
 */
public record ContractInfo(
    /**
     * A contract identifier<br/>
     * This is the "entity id" for this contract.
     */
    @Nullable ContractID contractID,

    /**
     * An account identifier<br/>
     * This is the only representation for this contract outside the smart
     * contract domain in a contract query.
     */
    @Nullable AccountID accountID,

    /**
     * An account address<br/>
     * A last-20-bytes of keccak-hash of alias in hex form with 0x prefix.<br/>
     * This is the `accountId` member of this record, in solidity address standard format.
     */
    String contractAccountID,

    /**
     * An administrative key<br/>
     * A key for changing admin = change key, delete contract.
     */
    @Nullable Key adminKey,

    /**
     * The time-stamp after which this contract is deleted.<br/>
     * The account will automatically renew as needed prior to this time.
     */
    @Nullable Timestamp expirationTime,

    /**
     * An auto-renew period<br/>
     * This is the amount of time between auto-renew operations.
     */
    @Nullable Duration autoRenewPeriod,

    /**
     * A saved state size.<br/>
     * This is size of persisted state held by this contract.<br/>
     * Zero for a contract with no storage used.
     */
    long storage,

    /**
     * An short description.<br/>
     * This field contains a short description that can be shown to
     * users in interfaces that interact with this account
     * entity.
     */
    String memo,

    /**
     * A balance<br/>
     * The current balance of this contract, in tinybar (10<sup>-8</sup> \* HBAR).
     */
    long balance,

    /**
     * A deleted marker.<br/>
     * `true` if this account has been marked for deletion, and the expiration time has been reached.<br/>
     * This should _never_ be `true` in a response, but is provided to allow callers to detect a rare
     * transient condition.
     */
    boolean deleted,

    /**
     * A list of token relationships.<br/>
     * This is the representation of this contract within the token service
     * capabilities of this network.
     */
    @Nullable List<TokenRelationship> tokenRelationships,

    /**
     * A ledger identifier<br/>
     * This is the ledger as defined in the host blockchain for this contract.
     */
    Bytes ledgerId,

    /**
     * An automatic renewal account identifier.<br/>
     * This is the id of the account that will be used to pay the auto-renewal fee for this contract.
     */
    @Nullable AccountID autoRenewAccountId,

    /**
     * A max automatic token associations<br/>
     * This amount determines the number of tokens <b>beyond</b> the defaults that this account will
     * automatically associate.<br/>
     * A value of `0` indicates that only the default number of token associations are allowed.
     */
    int maxAutomaticTokenAssociations,

    /**
     * A set of metadata describing staking for this contract.<br/>
     * This contains information about the amount of tinybar staked by this contract to the HBAR network.
     */
    @Nullable StakingInfo stakingInfo
) {
        
    /**
     * Protobuf codec for reading and writing a {@link ContractInfo} object.
     */
    public static final Codec<ContractInfo> PROTOBUF = new ContractInfoProtoCodec();
    /**
     * JSON codec for reading and writing a ContractInfo object, paired with PROTOBUF above.
     */
    public static final JsonCodec<ContractInfo> JSON = new ContractInfoJsonCodec();

    /**
     * A {@link ContractInfo} representing a default value, such as for the case of a missing field when parsing.
     * @return A {@link ContractInfo} representing a default value
     */
    public static final ContractInfo DEFAULT = ContractInfo.newBuilder().build();
    /**
     * Presence means non-null only, with no separate set flag. A field explicitly set to null
     * reads as absent, the same as one never set.
     */
    public boolean hasContractID() {
        return contractID != null;
    }
    /**
     * Returns defaultValue only when contractID is null. The default itself is not checked here,
     * so a null default comes back as null.
     */
    public ContractID contractIDOrElse(@NonNull final ContractID defaultValue) {
        return hasContractID() ? contractID : defaultValue;
    }
    /**
     * Throws NullPointerException, naming the field in the message, when contractID is absent.
     */
    @NonNull
    public ContractID contractIDOrThrow() {
        return Objects.requireNonNull(contractID, "Field contractID is null");
    }
    /**
     * The consumer runs at most once, and never when contractID is null.
     */
    public void ifContractID(@NonNull final Consumer<ContractID> ifPresent) {
        if (hasContractID()) {
            ifPresent.accept(contractID);
        }
    }

    /**
     * The accountID, adminKey, expirationTime, autoRenewPeriod, autoRenewAccountId and stakingInfo
     * groups below follow the same null-means-absent rules as contractID.
     */
    public boolean hasAccountID() {
        return accountID != null;
    }
    public AccountID accountIDOrElse(@NonNull final AccountID defaultValue) {
        return hasAccountID() ? accountID : defaultValue;
    }
    @NonNull
    public AccountID accountIDOrThrow() {
        return Objects.requireNonNull(accountID, "Field accountID is null");
    }
    public void ifAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAccountID()) {
            ifPresent.accept(accountID);
        }
    }

    public boolean hasAdminKey() {
        return adminKey != null;
    }
    public Key adminKeyOrElse(@NonNull final Key defaultValue) {
        return hasAdminKey() ? adminKey : defaultValue;
    }
    @NonNull
    public Key adminKeyOrThrow() {
        return Objects.requireNonNull(adminKey, "Field adminKey is null");
    }
    public void ifAdminKey(@NonNull final Consumer<Key> ifPresent) {
        if (hasAdminKey()) {
            ifPresent.accept(adminKey);
        }
    }

    public boolean hasExpirationTime() {
        return expirationTime != null;
    }
    public Timestamp expirationTimeOrElse(@NonNull final Timestamp defaultValue) {
        return hasExpirationTime() ? expirationTime : defaultValue;
    }
    @NonNull
    public Timestamp expirationTimeOrThrow() {
        return Objects.requireNonNull(expirationTime, "Field expirationTime is null");
    }
    public void ifExpirationTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasExpirationTime()) {
            ifPresent.accept(expirationTime);
        }
    }

    public boolean hasAutoRenewPeriod() {
        return autoRenewPeriod != null;
    }
    public Duration autoRenewPeriodOrElse(@NonNull final Duration defaultValue) {
        return hasAutoRenewPeriod() ? autoRenewPeriod : defaultValue;
    }
    @NonNull
    public Duration autoRenewPeriodOrThrow() {
        return Objects.requireNonNull(autoRenewPeriod, "Field autoRenewPeriod is null");
    }
    public void ifAutoRenewPeriod(@NonNull final Consumer<Duration> ifPresent) {
        if (hasAutoRenewPeriod()) {
            ifPresent.accept(autoRenewPeriod);
        }
    }

    /**
     * The builder defaults this list to empty, not null, so a record from newBuilder().build()
     * reports true here. Only an explicit null makes it false.
     */
    public boolean hasTokenRelationships() {
        return tokenRelationships != null;
    }
    /**
     * An empty list counts as present, so it is returned instead of defaultValue. The record's own
     * list reference is what comes back.
     */
    public List<TokenRelationship> tokenRelationshipsOrElse(@NonNull final List<TokenRelationship> defaultValue) {
        return hasTokenRelationships() ? tokenRelationships : defaultValue;
    }
    @NonNull
    public List<TokenRelationship> tokenRelationshipsOrThrow() {
        return Objects.requireNonNull(tokenRelationships, "Field tokenRelationships is null");
    }
    public void ifTokenRelationships(@NonNull final Consumer<List<TokenRelationship>> ifPresent) {
        if (hasTokenRelationships()) {
            ifPresent.accept(tokenRelationships);
        }
    }

    public boolean hasAutoRenewAccountId() {
        return autoRenewAccountId != null;
    }
    public AccountID autoRenewAccountIdOrElse(@NonNull final AccountID defaultValue) {
        return hasAutoRenewAccountId() ? autoRenewAccountId : defaultValue;
    }
    @NonNull
    public AccountID autoRenewAccountIdOrThrow() {
        return Objects.requireNonNull(autoRenewAccountId, "Field autoRenewAccountId is null");
    }
    public void ifAutoRenewAccountId(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAutoRenewAccountId()) {
            ifPresent.accept(autoRenewAccountId);
        }
    }

    public boolean hasStakingInfo() {
        return stakingInfo != null;
    }
    public StakingInfo stakingInfoOrElse(@NonNull final StakingInfo defaultValue) {
        return hasStakingInfo() ? stakingInfo : defaultValue;
    }
    @NonNull
    public StakingInfo stakingInfoOrThrow() {
        return Objects.requireNonNull(stakingInfo, "Field stakingInfo is null");
    }
    public void ifStakingInfo(@NonNull final Consumer<StakingInfo> ifPresent) {
        if (hasStakingInfo()) {
            ifPresent.accept(stakingInfo);
        }
    }

    /**
     * The new builder receives the same references this record holds, including the
     * tokenRelationships list. Nothing is deep-copied.
     */
    public Builder copyBuilder() {
        return new Builder(
            contractID,
            accountID,
            contractAccountID,
            adminKey,
            expirationTime,
            autoRenewPeriod,
            storage,
            memo,
            balance,
            deleted,
            tokenRelationships,
            ledgerId,
            autoRenewAccountId,
            maxAutomaticTokenAssociations,
            stakingInfo);
    }
    /**
     * Starts from the field defaults in Builder. DEFAULT is exactly newBuilder().build().
     */
    public static Builder newBuilder() {
        return new Builder();
    }
    
    /**
     * Builder class for a ContractInfo record
     */
    public static final class Builder {
        /**
         * Message-typed fields start null, meaning absent. Strings start empty, numbers at zero,
         * the list empty and ledgerId as Bytes.EMPTY, so DEFAULT holds no null in those fields.
         */
        private ContractID contractID = null;
        private AccountID accountID = null;
        private String contractAccountID = "";
        private Key adminKey = null;
        private Timestamp expirationTime = null;
        private Duration autoRenewPeriod = null;
        private long storage = 0L;
        private String memo = "";
        private long balance = 0L;
        private boolean deleted = false;
        private List<TokenRelationship> tokenRelationships = Collections.emptyList();
        private Bytes ledgerId = Bytes.EMPTY;
        private AccountID autoRenewAccountId = null;
        private int maxAutomaticTokenAssociations = 0;
        private StakingInfo stakingInfo = null;

        /**
         * create an empty builder.
         */
        public Builder() {
        }

        /**
         * create a builder pre-loaded with values from the provided record
         */
        public Builder(
            ContractID contractID,
            AccountID accountID,
            String contractAccountID,
            Key adminKey,
            Timestamp expirationTime,
            Duration autoRenewPeriod,
            long storage,
            String memo,
            long balance,
            boolean deleted,
            List<TokenRelationship> tokenRelationships,
            Bytes ledgerId,
            AccountID autoRenewAccountId,
            int maxAutomaticTokenAssociations,
            StakingInfo stakingInfo) {
            // Values are stored as given, with no null or range checks. A null memo, list or
            // ledgerId passes straight into the record.
            this.contractID = contractID;
            this.accountID = accountID;
            this.contractAccountID = contractAccountID;
            this.adminKey = adminKey;
            this.expirationTime = expirationTime;
            this.autoRenewPeriod = autoRenewPeriod;
            this.storage = storage;
            this.memo = memo;
            this.balance = balance;
            this.deleted = deleted;
            this.tokenRelationships = tokenRelationships;
            this.ledgerId = ledgerId;
            this.autoRenewAccountId = autoRenewAccountId;
            this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
            this.stakingInfo = stakingInfo;
        }
        
        /**
         * Each call makes a new record from the current values, and the builder stays usable.
         * Later setter calls do not alter records already built, though both still share object
         * references such as the list.
         */
        public ContractInfo build() {
            return new ContractInfo(
                contractID,
                accountID,
                contractAccountID,
                adminKey,
                expirationTime,
                autoRenewPeriod,
                storage,
                memo,
                balance,
                deleted,
                tokenRelationships,
                ledgerId,
                autoRenewAccountId,
                maxAutomaticTokenAssociations,
                stakingInfo);
        }
        public Builder contractID(ContractID contractID) {
            this.contractID = contractID;
            return this;
        }

        /**
         * The nested builder is built at call time, so later changes to that builder do not reach
         * this one.
         */
        public Builder contractID(ContractID.Builder builder) {
            this.contractID = builder.build();
            return this;
        }
        public Builder accountID(AccountID accountID) {
            this.accountID = accountID;
            return this;
        }

        public Builder accountID(AccountID.Builder builder) {
            this.accountID = builder.build();
            return this;
        }
        public Builder contractAccountID(String contractAccountID) {
            this.contractAccountID = contractAccountID;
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
        public Builder expirationTime(Timestamp expirationTime) {
            this.expirationTime = expirationTime;
            return this;
        }

        public Builder expirationTime(Timestamp.Builder builder) {
            this.expirationTime = builder.build();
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
        /**
         * Persisted state size; zero means the contract uses no storage.
         */
        public Builder storage(long storage) {
            this.storage = storage;
            return this;
        }
        public Builder memo(String memo) {
            this.memo = memo;
            return this;
        }
        /**
         * The balance is in tinybar, where 1 HBAR is 100_000_000 tinybar. For example, 250_000_000
         * is 2.5 HBAR.
         */
        public Builder balance(long balance) {
            this.balance = balance;
            return this;
        }
        public Builder deleted(boolean deleted) {
            this.deleted = deleted;
            return this;
        }
        /**
         * The list is kept by reference, so changes the caller makes to it later show through in
         * any record built from it.
         */
        public Builder tokenRelationships(List<TokenRelationship> tokenRelationships) {
            this.tokenRelationships = tokenRelationships;
            return this;
        }

        /**
         * List.of gives an unmodifiable list. It throws NullPointerException on a null element or
         * a null array, and calling with no arguments yields an empty list.
         */
        public Builder tokenRelationships(TokenRelationship... values) {
            this.tokenRelationships = List.of(values);
            return this;
        }
        public Builder ledgerId(Bytes ledgerId) {
            this.ledgerId = ledgerId;
            return this;
        }
        public Builder autoRenewAccountId(AccountID autoRenewAccountId) {
            this.autoRenewAccountId = autoRenewAccountId;
            return this;
        }

        public Builder autoRenewAccountId(AccountID.Builder builder) {
            this.autoRenewAccountId = builder.build();
            return this;
        }
        /**
         * Zero allows only the default associations. A value of 5 allows five automatic
         * associations beyond the defaults.
         */
        public Builder maxAutomaticTokenAssociations(int maxAutomaticTokenAssociations) {
            this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
            return this;
        }
        public Builder stakingInfo(StakingInfo stakingInfo) {
            this.stakingInfo = stakingInfo;
            return this;
        }

        public Builder stakingInfo(StakingInfo.Builder builder) {
            this.stakingInfo = builder.build();
            return this;
        }
    }
    
}
