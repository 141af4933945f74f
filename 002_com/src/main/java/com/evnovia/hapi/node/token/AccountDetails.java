package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenRelationship;
import com.evnovia.hapi.node.token.codec.AccountDetailsJsonCodec;
import com.evnovia.hapi.node.token.codec.AccountDetailsProtoCodec;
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
 * Details of an account, including its balance, keys, token relationships and granted allowances.
 */
public record AccountDetails(
        /**
         * a valid, unique, account identifier
         */
        @Nullable AccountID accountId,
        /**
         * contract account id represented natively
         */
        @NonNull String contractAccountId,
        /**
         * indicates whether the account has been marked as deleted
         */
        boolean deleted,
        /**
         * the account id, if any, for which this account proxy stakes
         */
        @Nullable AccountID proxyAccountId,
        /**
         * the total tinybar balance being proxy staked to this account
         */
        long proxyReceived,
        /**
         * the key required to sign transactions transferring out of this account
         */
        @Nullable Key key,
        /**
         * the balance the referenced account holds (in coin base units of HBAR)
         */
        long balance,
        /**
         * whether this account's key must sign any transaction depositing into it
         */
        boolean receiverSigRequired,
        /**
         * the instant at which this account is set to expire
         */
        @Nullable Timestamp expirationTime,
        /**
         * the period of time where this account will extend its expiry date automatically, or delete itself at
         * the consensus time if there is not sufficient hbar balance to do so
         */
        @Nullable Duration autoRenewPeriod,
        /**
         * the tokens and token allowances associated with this account
         */
        @NonNull List<TokenRelationship> tokenRelationships,
        /**
         * user-defined memo associated with the account
         */
        @NonNull String memo,
        /**
         * number of NFTs owned by this account
         */
        long ownedNfts,
        /**
         * and max number of tokens that can be auto-associated with account
         */
        int maxAutomaticTokenAssociations,
        /**
         * The alias of this account
         * Used in the `transferList` of a `CryptoTransfer` to specify the account
         */
        @NonNull Bytes alias,
        /**
         * The ledger ID the response was returned from; please see
         * HIP-198
         * for the network-specific IDs
         */
        @NonNull Bytes ledgerId,
        /**
         * All hbar (crypto) allowances that have been granted to spender accounts by this account
         */
        @NonNull List<GrantedCryptoAllowance> grantedCryptoAllowances,
        /**
         * All non-fungible token (a.ka. NFT) allowances that have been granted to spender accounts by this account.
         */
        @NonNull List<GrantedNftAllowance> grantedNftAllowances,
        /**
         * All fungible token allowances that have been granted to spender accounts by this account.
         */
        @NonNull List<GrantedTokenAllowance> grantedTokenAllowances) {
    /**
     * The {@link Codec} for parsing {@link AccountDetails} objects from bytes
     * or writing them to bytes.
     */
    public static final Codec<AccountDetails> PROTOBUF = new AccountDetailsProtoCodec();
    /**
     * The {@link Codec} for parsing {@link AccountDetails} objects from JSON
     * or writing them to JSON.
     */
    public static final JsonCodec<AccountDetails> JSON = new AccountDetailsJsonCodec();
    /**
     * The {@link AccountDetails} return filled with default values.
     */
    public static final AccountDetails DEFAULT = newBuilder().build();

    /**
     * Custom constructor
     *
     * @param accountId a valid, unique, account identifier
     * @param contractAccountId contract account id represented natively
     * @param deleted indicates whether the account has been marked as deleted
     * @param proxyAccountId the account id, if any, for which this account proxy stakes
     * @param proxyReceived the total tinybar balance being proxy staked to this account
     * @param key the key required to sign transactions transferring out of this account
     * @param balance the balance the referenced account holds (in coin base units of HBAR)
     * @param receiverSigRequired whether this account's key must sign any transaction depositing into it
     * @param expirationTime the instant at which this account is set to expire
     * @param autoRenewPeriod the period of time where this account will extend its expiry date automatically, or delete itself at the
     * consensus time if there is not sufficient hbar balance to do so
     * @param tokenRelationships the tokens and token allowances associated with this account
     * @param memo user-defined memo associated with the account
     * @param ownedNfts number of NFTs owned by this account
     * @param maxAutomaticTokenAssociations and max number of tokens that can be auto-associated with account
     * @param alias The alias of this account Used in the `transferList` of a `CryptoTransfer` to specify the
     * account
     * @param ledgerId The ledger ID the response was returned from; please see HIP-198 for the network-specific IDs
     * @param grantedCryptoAllowances All hbar (crypto) allowances that have been granted to spender accounts by this account
     * @param grantedNftAllowances All non-fungible token (a.ka. NFT) allowances that have been granted to spender accounts by
     * this account.
     * @param grantedTokenAllowances All fungible token allowances that have been granted to spender accounts by this account.
     */
    public AccountDetails(
            final AccountID accountId,
            final String contractAccountId,
            final boolean deleted,
            final AccountID proxyAccountId,
            final long proxyReceived,
            final Key key,
            final long balance,
            final boolean receiverSigRequired,
            final Timestamp expirationTime,
            final Duration autoRenewPeriod,
            final List<TokenRelationship> tokenRelationships,
            final String memo,
            final long ownedNfts,
            final int maxAutomaticTokenAssociations,
            final Bytes alias,
            final Bytes ledgerId,
            final List<GrantedCryptoAllowance> grantedCryptoAllowances,
            final List<GrantedNftAllowance> grantedNftAllowances,
            final List<GrantedTokenAllowance> grantedTokenAllowances) {
        // Nullable message fields (accountId, proxyAccountId, key, expirationTime,
        // autoRenewPeriod) are stored as passed, and null stays null to mean "not set". The
        // has/OrElse/OrThrow/if accessors read exactly that.
        this.accountId = accountId;
        // A null string becomes "". After construction contractAccountId and memo are never null,
        // whatever the caller passed, despite the missing @NonNull check.
        this.contractAccountId = contractAccountId == null ? "" : contractAccountId;
        this.deleted = deleted;
        this.proxyAccountId = proxyAccountId;
        this.proxyReceived = proxyReceived;
        this.key = key;
        this.balance = balance;
        this.receiverSigRequired = receiverSigRequired;
        this.expirationTime = expirationTime;
        this.autoRenewPeriod = autoRenewPeriod;
        // A null list becomes an empty list. Any other list is stored as the same reference that
        // was passed, so the record holds whatever list object the caller or builder supplied.
        this.tokenRelationships = tokenRelationships == null ? Collections.emptyList() : tokenRelationships;
        this.memo = memo == null ? "" : memo;
        this.ownedNfts = ownedNfts;
        this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
        // A null Bytes becomes Bytes.EMPTY, which is also the builder default. Passing null
        // therefore yields an object equal to one built without setting the field.
        this.alias = alias == null ? Bytes.EMPTY : alias;
        this.ledgerId = ledgerId == null ? Bytes.EMPTY : ledgerId;
        // The three allowance lists follow the same rule as tokenRelationships: null becomes an
        // empty list, and anything else is kept by reference.
        this.grantedCryptoAllowances = grantedCryptoAllowances == null ? Collections.emptyList() : grantedCryptoAllowances;
        this.grantedNftAllowances = grantedNftAllowances == null ? Collections.emptyList() : grantedNftAllowances;
        this.grantedTokenAllowances = grantedTokenAllowances == null ? Collections.emptyList() : grantedTokenAllowances;
    }

    /**
     * Hash code over the fields that differ from their defaults, with list elements mixed in and the result scrambled.
     *
     * @return hash code value for this object
     */
    @Override
    public int hashCode() {
        // Hashing starts from 1 and folds in only the fields that differ from DEFAULT, each as 31
        // * result + fieldHash. A fully default instance therefore reaches the mixing steps with
        // result 1. Equal objects hold equal field values, so they skip the same fields and still
        // agree with equals.
        int result = 1;
        // DEFAULT.accountId is null, and by the Object.equals contract x.equals(null) is false, so
        // any non-null accountId is hashed. The same holds for proxyAccountId, key, expirationTime
        // and autoRenewPeriod.
        if (accountId != null && !accountId.equals(DEFAULT.accountId)) {
            // Fields are folded in declaration order. Reordering these blocks changes every hash
            // value even though equality is unaffected. Example: if only accountId is set, result
            // becomes 31 * 1 + accountId.hashCode().
            result = 31 * result + accountId.hashCode();
        }
        // The null check is kept, although after construction this field is never null: the
        // constructor turns null into "". An empty string equals the default, so it adds nothing.
        if (contractAccountId != null && !contractAccountId.equals(DEFAULT.contractAccountId)) {
            result = 31 * result + contractAccountId.hashCode();
        }
        // Primitive fields are compared against the default value rather than null. A false flag,
        // a zero count or a zero balance therefore leaves the hash unchanged.
        if (deleted != DEFAULT.deleted) {
            result = 31 * result + Boolean.hashCode(deleted);
        }
        if (proxyAccountId != null && !proxyAccountId.equals(DEFAULT.proxyAccountId)) {
            result = 31 * result + proxyAccountId.hashCode();
        }
        if (proxyReceived != DEFAULT.proxyReceived) {
            result = 31 * result + Long.hashCode(proxyReceived);
        }
        if (key != null && !key.equals(DEFAULT.key)) {
            result = 31 * result + key.hashCode();
        }
        if (balance != DEFAULT.balance) {
            result = 31 * result + Long.hashCode(balance);
        }
        if (receiverSigRequired != DEFAULT.receiverSigRequired) {
            result = 31 * result + Boolean.hashCode(receiverSigRequired);
        }
        if (expirationTime != null && !expirationTime.equals(DEFAULT.expirationTime)) {
            result = 31 * result + expirationTime.hashCode();
        }
        if (autoRenewPeriod != null && !autoRenewPeriod.equals(DEFAULT.autoRenewPeriod)) {
            result = 31 * result + autoRenewPeriod.hashCode();
        }
        // Lists are not compared with DEFAULT. Every element is folded in directly, so an empty
        // list adds nothing, matching an unset list. Element order matters: the lists [a, b] and
        // [b, a] usually hash differently.
        if (tokenRelationships != null) {
            for (var value: tokenRelationships) {
                if (value != null) {
                    result = 31 * result + value.hashCode();
                } else {
                    // A null element still shifts the running value by one multiplication. This
                    // keeps the list [null, x] apart from [x].
                    result = 31 * result;
                }
            }
        }
        if (memo != null && !memo.equals(DEFAULT.memo)) {
            result = 31 * result + memo.hashCode();
        }
        if (ownedNfts != DEFAULT.ownedNfts) {
            result = 31 * result + Long.hashCode(ownedNfts);
        }
        if (maxAutomaticTokenAssociations != DEFAULT.maxAutomaticTokenAssociations) {
            result = 31 * result + Integer.hashCode(maxAutomaticTokenAssociations);
        }
        // Bytes fields hash only when they differ from Bytes.EMPTY, the value the constructor
        // substitutes for null.
        if (alias != null && !alias.equals(DEFAULT.alias)) {
            result = 31 * result + alias.hashCode();
        }
        if (ledgerId != null && !ledgerId.equals(DEFAULT.ledgerId)) {
            result = 31 * result + ledgerId.hashCode();
        }
        // Each allowance list is folded in after the scalar fields and in a fixed order: crypto,
        // then NFT, then token. Moving a block changes the hash.
        if (grantedCryptoAllowances != null) {
            for (var value: grantedCryptoAllowances) {
                if (value != null) {
                    result = 31 * result + value.hashCode();
                } else {
                    result = 31 * result;
                }
            }
        }
        if (grantedNftAllowances != null) {
            for (var value: grantedNftAllowances) {
                if (value != null) {
                    result = 31 * result + value.hashCode();
                } else {
                    result = 31 * result;
                }
            }
        }
        if (grantedTokenAllowances != null) {
            for (var value: grantedTokenAllowances) {
                if (value != null) {
                    result = 31 * result + value.hashCode();
                } else {
                    result = 31 * result;
                }
            }
        }
        // The int accumulator is widened to long so that the shift-and-add steps keep high bits
        // before the final cast. This spreads the 31-based sum across all 32 bits of the result.
        long hashCode = result;
        // Worked example for a default instance: 1 + (1 << 30) = 1073741825. The next step gives
        // 1073741825 ^ (1073741825 >>> 27) = 1073741825 ^ 8 = 1073741833.
        hashCode += hashCode << 30;
        hashCode ^= hashCode >>> 27;
        hashCode += hashCode << 16;
        hashCode ^= hashCode >>> 20;
        hashCode += hashCode << 5;
        hashCode ^= hashCode >>> 18;
        hashCode += hashCode << 10;
        hashCode ^= hashCode >>> 24;
        hashCode += hashCode << 30;
        // The cast keeps only the low 32 bits of the mixed long. Any bits carried above bit 31 by
        // the additions are dropped.
        return (int) hashCode;
    }

    /**
     * Field by field equality check
     *
     * @param that that object to test for equality
     * @return true if that object is equal
     */
    @SuppressWarnings("PatternVariableCanBeUsed")
    @Override
    public boolean equals(Object that) {
        // The exact-class test rejects null and any other type before the cast below. Records are
        // final, so this behaves like an instanceof check.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        AccountDetails thatObj = (AccountDetails) that;
        // Each nullable field needs two checks: null on one side only means unequal, and a
        // non-null value must equal the other side's value. Two nulls fall through as equal.
        if (this.accountId == null && thatObj.accountId != null) {
            return false;
        }
        if (this.accountId != null && !this.accountId.equals(thatObj.accountId)) {
            return false;
        }
        if (this.contractAccountId == null && thatObj.contractAccountId != null) {
            return false;
        }
        if (this.contractAccountId != null && !this.contractAccountId.equals(thatObj.contractAccountId)) {
            return false;
        }
        // Primitive fields compare by value. Balances and counts must match exactly.
        if (this.deleted != thatObj.deleted) {
            return false;
        }
        if (this.proxyAccountId == null && thatObj.proxyAccountId != null) {
            return false;
        }
        if (this.proxyAccountId != null && !this.proxyAccountId.equals(thatObj.proxyAccountId)) {
            return false;
        }
        if (this.proxyReceived != thatObj.proxyReceived) {
            return false;
        }
        if (this.key == null && thatObj.key != null) {
            return false;
        }
        if (this.key != null && !this.key.equals(thatObj.key)) {
            return false;
        }
        if (this.balance != thatObj.balance) {
            return false;
        }
        if (this.receiverSigRequired != thatObj.receiverSigRequired) {
            return false;
        }
        if (this.expirationTime == null && thatObj.expirationTime != null) {
            return false;
        }
        if (this.expirationTime != null && !this.expirationTime.equals(thatObj.expirationTime)) {
            return false;
        }
        if (this.autoRenewPeriod == null && thatObj.autoRenewPeriod != null) {
            return false;
        }
        if (this.autoRenewPeriod != null && !this.autoRenewPeriod.equals(thatObj.autoRenewPeriod)) {
            return false;
        }
        // List.equals compares element by element and in order. Two accounts with the same token
        // relationships listed in a different order are unequal, which matches the order-sensitive
        // hash.
        if (this.tokenRelationships == null && thatObj.tokenRelationships != null) {
            return false;
        }
        if (this.tokenRelationships != null
                && !this.tokenRelationships.equals(thatObj.tokenRelationships)) {
            return false;
        }
        if (this.memo == null && thatObj.memo != null) {
            return false;
        }
        if (this.memo != null && !this.memo.equals(thatObj.memo)) {
            return false;
        }
        if (this.ownedNfts != thatObj.ownedNfts) {
            return false;
        }
        if (this.maxAutomaticTokenAssociations != thatObj.maxAutomaticTokenAssociations) {
            return false;
        }
        if (this.alias == null && thatObj.alias != null) {
            return false;
        }
        if (this.alias != null && !this.alias.equals(thatObj.alias)) {
            return false;
        }
        if (this.ledgerId == null && thatObj.ledgerId != null) {
            return false;
        }
        if (this.ledgerId != null && !this.ledgerId.equals(thatObj.ledgerId)) {
            return false;
        }
        if (this.grantedCryptoAllowances == null && thatObj.grantedCryptoAllowances != null) {
            return false;
        }
        if (this.grantedCryptoAllowances != null
                && !this.grantedCryptoAllowances.equals(thatObj.grantedCryptoAllowances)) {
            return false;
        }
        if (this.grantedNftAllowances == null && thatObj.grantedNftAllowances != null) {
            return false;
        }
        if (this.grantedNftAllowances != null
                && !this.grantedNftAllowances.equals(thatObj.grantedNftAllowances)) {
            return false;
        }
        if (this.grantedTokenAllowances == null && thatObj.grantedTokenAllowances != null) {
            return false;
        }
        // The last field's two checks are merged into the return value. When this list is null,
        // the earlier line has already ensured the other list is null too.
        return this.grantedTokenAllowances == null
                || this.grantedTokenAllowances.equals(thatObj.grantedTokenAllowances);
    }

    /**
     * * @return True if the value for this field is set, else false
     */
    public boolean hasAccountId() {
        // This is "set" only in the sense of non-null. It says nothing about whether the contained
        // value has default content.
        return accountId != null;
    }

    /**
     * @param defaultValue value to return if the field is not set
     * @return The value of the field or the default value passed in if not set
     */

    public AccountID accountIdOrElse(@NonNull final AccountID defaultValue) {
        // The fallback is returned as given when the field is null, with no null check on it. A
        // null argument therefore yields null.
        return hasAccountId() ? accountId : defaultValue;
    }

    /**
     * @return The value of the field or throws a NullPointerException if not set
     * @throws NullPointerException if the field is not set
     */

    public @NonNull AccountID accountIdOrThrow() {
        // Use this where the field must be present. The exception message names the field so a
        // failing caller can see which one was missing.
        return Objects.requireNonNull(accountId, "Field accountId is null");
    }

    /**
     * Execute the provided consumer if, and only if, the accountId field has a non-default value
     *
     * @param ifPresent a consumer the accepts the value
     */

    public void ifAccountId(@NonNull final Consumer<AccountID> ifPresent) {
        // The consumer runs at most once and is never given null.
        if (hasAccountId()) {
            ifPresent.accept(accountId);
        }
    }

    /**
     * * @return True if the value for this field is set, else false
     */
    public boolean hasProxyAccountId() {
        return proxyAccountId != null;
    }

    /**
     * @param defaultValue value to return if the field is not set
     * @return The value of the field or the default value passed in if not set
     */

    public AccountID proxyAccountIdOrElse(@NonNull final AccountID defaultValue) {
        return hasProxyAccountId() ? proxyAccountId : defaultValue;
    }

    /**
     * @return The value of the field or throws a NullPointerException if not set
     * @throws NullPointerException if the field is not set
     */

    public @NonNull AccountID proxyAccountIdOrThrow() {
        return Objects.requireNonNull(proxyAccountId, "Field proxyAccountId is null");
    }

    /**
     * Execute the provided consumer if, and only if, the proxyAccountId field has a non-default value
     *
     * @param ifPresent a consumer the accepts the value
     */

    public void ifProxyAccountId(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasProxyAccountId()) {
            ifPresent.accept(proxyAccountId);
        }
    }

    /**
     * * @return True if the value for this field is set, else false
     */
    public boolean hasKey() {
        return key != null;
    }

    /**
     * @param defaultValue value to return if the field is not set
     * @return The value of the field or the default value passed in if not set
     */

    public Key keyOrElse(@NonNull final Key defaultValue) {
        return hasKey() ? key : defaultValue;
    }

    /**
     * @return The value of the field or throws a NullPointerException if not set
     * @throws NullPointerException if the field is not set
     */

    public @NonNull Key keyOrThrow() {
        return Objects.requireNonNull(key, "Field key is null");
    }

    /**
     * Execute the provided consumer if, and only if, the key field has a non-default value
     *
     * @param ifPresent a consumer the accepts the value
     */

    public void ifKey(@NonNull final Consumer<Key> ifPresent) {
        if (hasKey()) {
            ifPresent.accept(key);
        }
    }

    /**
     * * @return True if the value for this field is set, else false
     */
    public boolean hasExpirationTime() {
        return expirationTime != null;
    }

    /**
     * @param defaultValue value to return if the field is not set
     * @return The value of the field or the default value passed in if not set
     */

    public Timestamp expirationTimeOrElse(@NonNull final Timestamp defaultValue) {
        return hasExpirationTime() ? expirationTime : defaultValue;
    }

    /**
     * @return The value of the field or throws a NullPointerException if not set
     * @throws NullPointerException if the field is not set
     */

    public @NonNull Timestamp expirationTimeOrThrow() {
        return Objects.requireNonNull(expirationTime, "Field expirationTime is null");
    }

    /**
     * Execute the provided consumer if, and only if, the expirationTime field has a non-default value
     *
     * @param ifPresent a consumer the accepts the value
     */

    public void ifExpirationTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasExpirationTime()) {
            ifPresent.accept(expirationTime);
        }
    }

    /**
     * * @return True if the value for this field is set, else false
     */
    public boolean hasAutoRenewPeriod() {
        return autoRenewPeriod != null;
    }

    /**
     * @param defaultValue value to return if the field is not set
     * @return The value of the field or the default value passed in if not set
     */

    public Duration autoRenewPeriodOrElse(@NonNull final Duration defaultValue) {
        return hasAutoRenewPeriod() ? autoRenewPeriod : defaultValue;
    }

    /**
     * @return The value of the field or throws a NullPointerException if not set
     * @throws NullPointerException if the field is not set
     */

    public @NonNull Duration autoRenewPeriodOrThrow() {
        return Objects.requireNonNull(autoRenewPeriod, "Field autoRenewPeriod is null");
    }

    /**
     * Execute the provided consumer if, and only if, the autoRenewPeriod field has a non-default value
     *
     * @param ifPresent a consumer the accepts the value
     */

    public void ifAutoRenewPeriod(@NonNull final Consumer<Duration> ifPresent) {
        if (hasAutoRenewPeriod()) {
            ifPresent.accept(autoRenewPeriod);
        }
    }

    /**
     * The builder starts from this object's current values, with lists and Bytes passed on by
     * reference. Building without changes gives an object equal to this one.
     */
    public Builder copyBuilder() {
        return new Builder(
                accountId,
                contractAccountId,
                deleted,
                proxyAccountId,
                proxyReceived,
                key,
                balance,
                receiverSigRequired,
                expirationTime,
                autoRenewPeriod,
                tokenRelationships,
                memo,
                ownedNfts,
                maxAutomaticTokenAssociations,
                alias,
                ledgerId,
                grantedCryptoAllowances,
                grantedNftAllowances,
                grantedTokenAllowances);
    }

    /**
     * The builder starts from the same defaults the constructor would produce from nulls. An
     * unmodified build equals DEFAULT.
     */
    public static Builder newBuilder() {
        return new Builder();
    }
    /**
     * A valid, unique, account identifier
     */

    public @Nullable AccountID accountId() {
        return accountId;
    }

    /**
     * Represents the contract account id in its natural form
     */

    public @NonNull String contractAccountId() {
        return contractAccountId;
    }

    /**
     * The Account Id for which this account proxy stakes
     */

    public @Nullable AccountID proxyAccountId() {
        return proxyAccountId;
    }

    /**
     * The key required to sign transactions transferring out of this account
     */

    public @Nullable Key key() {
        return key;
    }

    /**
     * The instant at which this account is set to expire
     */

    public @Nullable Timestamp expirationTime() {
        return expirationTime;
    }

    /**
     * The period of time where is account will extend its expiry date automatically
     */

    public @Nullable Duration autoRenewPeriod() {
        return autoRenewPeriod;
    }
    /**
     * Tokens and allowances associated with this account
     */

    public @NonNull List<TokenRelationship> tokenRelationships() {
        return tokenRelationships;
    }

    /**
     * User-defined memo associated with the account
     */

    public @NonNull String memo() {
        return memo;
    }
    /**
     * The alias of this account
     * <p>
     * Used in the `transferList` of a `CryptoTransfer` to specify the account
     */

    public @NonNull Bytes alias() {
        return alias;
    }

    /**
     * The ledger ID the response was returned from; please see
     * HIP-198
     * for the network-specific IDs
     */

    public @NonNull Bytes ledgerId() {
        return ledgerId;
    }
    /**
     * All hbar (crypto) allowances that have been granted to spender accounts by this account
     */

    public @NonNull List<GrantedCryptoAllowance> grantedCryptoAllowances() {
        return grantedCryptoAllowances;
    }
    /**
     * All non-fungible token (a.ka. NFT) allowances that have been granted to spender accounts by this account.
     */

    public @NonNull List<GrantedNftAllowance> grantedNftAllowances() {
        return grantedNftAllowances;
    }

    /**
     * All fungible token allowances that have been granted to spender accounts by this account.
     */

    public @NonNull List<GrantedTokenAllowance> grantedTokenAllowances() {
        return grantedTokenAllowances;
    }

    /**
     * Builder class for easy creation.
     */
    public static final class Builder {
        /**
         * These defaults must stay in step with the constructor's null substitutions: null for
         * message fields, "" for strings, Bytes.EMPTY for bytes, empty lists, and zero or false
         * for primitives. DEFAULT and the hash's skip-default rule rely on that match.
         */
        private @Nullable AccountID accountId = null;
        private @NonNull String contractAccountId = "";
        private boolean deleted = false;
        private @Nullable AccountID proxyAccountId = null;
        private long proxyReceived = 0L;
        private @Nullable Key key = null;
        private long balance = 0L;
        private boolean receiverSigRequired = false;
        private @Nullable Timestamp expirationTime = null;
        private @Nullable Duration autoRenewPeriod = null;
        private @NonNull List<TokenRelationship> tokenRelationships = Collections.emptyList();
        private @NonNull String memo = "";
        private long ownedNfts = 0L;
        private int maxAutomaticTokenAssociations = 0;
        private @NonNull Bytes alias = Bytes.EMPTY;
        private @NonNull Bytes ledgerId = Bytes.EMPTY;
        private @NonNull List<GrantedCryptoAllowance> grantedCryptoAllowances = Collections.emptyList();
        private @NonNull List<GrantedNftAllowance> grantedNftAllowances = Collections.emptyList();
        private @NonNull List<GrantedTokenAllowance> grantedTokenAllowances = Collections.emptyList();

        public Builder() {
        }

        /**
         * Custom constructor taking a value for every field; null strings, bytes and lists become empty.
         */
        public Builder(
                final AccountID accountId,
                final String contractAccountId,
                final boolean deleted,
                final AccountID proxyAccountId,
                final long proxyReceived,
                final Key key,
                final long balance,
                final boolean receiverSigRequired,
                final Timestamp expirationTime,
                final Duration autoRenewPeriod,
                final List<TokenRelationship> tokenRelationships,
                final String memo,
                final long ownedNfts,
                final int maxAutomaticTokenAssociations,
                final Bytes alias,
                final Bytes ledgerId,
                final List<GrantedCryptoAllowance> grantedCryptoAllowances,
                final List<GrantedNftAllowance> grantedNftAllowances,
                final List<GrantedTokenAllowance> grantedTokenAllowances) {
            // This applies the same null substitutions as the record constructor, so a builder
            // seeded with nulls builds the same object as one seeded with the empty values.
            this.accountId = accountId;
            this.contractAccountId = contractAccountId == null ? "" : contractAccountId;
            this.deleted = deleted;
            this.proxyAccountId = proxyAccountId;
            this.proxyReceived = proxyReceived;
            this.key = key;
            this.balance = balance;
            this.receiverSigRequired = receiverSigRequired;
            this.expirationTime = expirationTime;
            this.autoRenewPeriod = autoRenewPeriod;
            this.tokenRelationships = tokenRelationships == null ? Collections.emptyList() : tokenRelationships;
            this.memo = memo == null ? "" : memo;
            this.ownedNfts = ownedNfts;
            this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
            this.alias = alias == null ? Bytes.EMPTY : alias;
            this.ledgerId = ledgerId == null ? Bytes.EMPTY : ledgerId;
            this.grantedCryptoAllowances =
            grantedCryptoAllowances == null ? Collections.emptyList() : grantedCryptoAllowances;
            this.grantedNftAllowances = grantedNftAllowances == null ? Collections.emptyList() : grantedNftAllowances;
            this.grantedTokenAllowances = grantedTokenAllowances == null ? Collections.emptyList() : grantedTokenAllowances;
        }

        /**
         * Build an immutable AccountDetails object
         *
         * @return a new AccountDetails object with the values from this builder
         */
        public AccountDetails build() {
            // Every build call makes a new record from the current builder state. The builder can
            // be reused and changed afterwards without altering records already built, except
            // through shared list references.
            return new AccountDetails(accountId, contractAccountId, deleted, proxyAccountId, proxyReceived, key, balance, receiverSigRequired, expirationTime, autoRenewPeriod, tokenRelationships, memo, ownedNfts, maxAutomaticTokenAssociations, alias, ledgerId, grantedCryptoAllowances, grantedNftAllowances, grantedTokenAllowances);
        }

        /**
         * Override the accountId.
         *
         * @param accountId - A valid, unique, account identifier
         * @return This builder
         */
        public Builder accountId(@Nullable final AccountID accountId) {
            // Passing null clears the field back to "not set".
            this.accountId = accountId;
            return this;
        }

        /**
         * Override the accountId with a {@link AccountID.Builder} value.
         *
         * @param builder The value a builder that is to be called
         *                to produce a new value for this field
         * @return This builder
         */
        public Builder accountId(AccountID.Builder builder) {
            // The nested builder is built once, here. Later changes to that builder do not reach
            // this field. A null builder fails on the call to build.
            this.accountId = builder.build();
            return this;
        }
        /**
         * Override the contractAccountId.
         *
         * @param contractAccountId - Represents the contract account id in its natural form
         * @return This builder
         */
        public Builder contractAccountId(@NonNull final String contractAccountId) {
            // Null is accepted despite the annotation and turns into "", the default, so the built
            // record never holds a null string.
            this.contractAccountId = contractAccountId == null ? "" : contractAccountId;
            return this;
        }

        /**
         * Override the deleted.
         *
         * @param deleted - Indicates whether the account has been marked as deleted
         * @return This builder
         */
        public Builder deleted(final boolean deleted) {
            this.deleted = deleted;
            return this;
        }
        /**
         * Override the proxyAccountId.
         *
         * @param proxyAccountId - The Account Id for which this account proxy stakes
         * @return This builder
         */
        public Builder proxyAccountId(@Nullable final AccountID proxyAccountId) {
            this.proxyAccountId = proxyAccountId;
            return this;
        }

        /**
         * Override the proxyAccountId with a {@link AccountID.Builder} value.
         *
         * @param builder The value a builder that is to be called
         *                to produce a new value for this field
         * @return This builder
         */
        public Builder proxyAccountId(AccountID.Builder builder) {
            this.proxyAccountId = builder.build();
            return this;
        }
        /**
         * Override the proxyReceived.
         *
         * @param proxyReceived - The total Hbars proxy staked to this account
         * @return This builder
         */
        public Builder proxyReceived(final long proxyReceived) {
            this.proxyReceived = proxyReceived;
            return this;
        }
        /**
         * Override the key.
         *
         * @param key - The key required to sign transactions transferring out of this account
         * @return This builder
         */
        public Builder key(@Nullable final Key key) {
            this.key = key;
            return this;
        }

        /**
         * Override the key with a {@link Key.Builder} value.
         *
         * @param builder The value a builder that is to be called
         *                to produce a new value for this field
         * @return This builder
         */
        public Builder key(Key.Builder builder) {
            this.key = builder.build();
            return this;
        }
        /**
         * Override the balance.
         *
         * @param balance - The balance the account holds
         * @return This builder
         */
        public Builder balance(final long balance) {
            this.balance = balance;
            return this;
        }
        /**
         * Override the receiverSigRequired.
         *
         * @param receiverSigRequired - Indicates whether this account's key must sign any transaction depositing into it
         * @return This builder
         */
        public Builder receiverSigRequired(final boolean receiverSigRequired) {
            this.receiverSigRequired = receiverSigRequired;
            return this;
        }
        /**
         * Override the expirationTime.
         *
         * @param expirationTime - The instant at which this account is set to expire
         * @return This builder
         */
        public Builder expirationTime(@Nullable final Timestamp expirationTime) {
            this.expirationTime = expirationTime;
            return this;
        }

        /**
         * Override the expirationTime with a {@link Timestamp.Builder} value.
         *
         * @param builder The value a builder that is to be called
         *                to produce a new value for this field
         * @return This builder
         */
        public Builder expirationTime(Timestamp.Builder builder) {
            this.expirationTime = builder.build();
            return this;
        }
        /**
         * Override the autoRenewPeriod.
         *
         * @param autoRenewPeriod - The period of time where is account will extend its expiry date automatically
         * @return This builder
         */
        public Builder autoRenewPeriod(@Nullable final Duration autoRenewPeriod) {
            this.autoRenewPeriod = autoRenewPeriod;
            return this;
        }

        /**
         * Override the autoRenewPeriod with a {@link Duration.Builder} value.
         *
         * @param builder The value a builder that is to be called
         *                to produce a new value for this field
         * @return This builder
         */
        public Builder autoRenewPeriod(Duration.Builder builder) {
            this.autoRenewPeriod = builder.build();
            return this;
        }
        /**
         * Override the tokenRelationships.
         *
         * @param tokenRelationships - Tokens and allowances associated with this account
         * @return This builder
         */
        public Builder tokenRelationships(@NonNull final List<TokenRelationship> tokenRelationships) {
            // The list is kept by reference. A null list resets the field to empty.
            this.tokenRelationships = tokenRelationships == null ? Collections.emptyList() : tokenRelationships;
            return this;
        }

        /**
         * Set all the elements of the tokenRelationships.
         *
         * @param values Elements to be added to `tokenRelationships`
         * @return This builder
         */
        public Builder tokenRelationships(TokenRelationship... values) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // for any null element. A null array resets the field to empty. Calling with no
            // arguments also gives an empty list.
            this.tokenRelationships = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Override the memo.
         *
         * @param memo - The memo field set on the account
         * @return This builder
         */
        public Builder memo(@NonNull final String memo) {
            this.memo = memo == null ? "" : memo;
            return this;
        }
        /**
         * Override the ownedNfts.
         *
         * @param ownedNfts - The number of non-fungible tokens owned by an account
         * @return This builder
         */
        public Builder ownedNfts(final long ownedNfts) {
            this.ownedNfts = ownedNfts;
            return this;
        }

        /**
         * Override the maxAutomaticTokenAssociations.
         *
         * @param maxAutomaticTokenAssociations - Max auto token associations
         * @return This builder
         */
        public Builder maxAutomaticTokenAssociations(final int maxAutomaticTokenAssociations) {
            // No range check is made here; any int, including negative values, is passed through
            // to the record unchanged.
            this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
            return this;
        }
        /**
         * Override the alias.
         *
         * @param alias - The alias of this account
         * @return This builder
         */
        public Builder alias(@NonNull final Bytes alias) {
            // A null alias becomes Bytes.EMPTY, so the field is always non-null in the built
            // record and counts as unset in the hash.
            this.alias = alias == null ? Bytes.EMPTY : alias;
            return this;
        }
        /**
         * Override the ledger_id.
         *
         * @param ledgerId - The ledger ID the response was returned from; please see HIP-198 for the network-specific IDs
         * @return This builder
         */
        public Builder ledgerId(@NonNull final Bytes ledgerId) {
            this.ledgerId = ledgerId == null ? Bytes.EMPTY : ledgerId;
            return this;
        }

        /**
         * Override the grantedCryptoAllowances.
         *
         * @param grantedCryptoAllowances All hbar (crypto) allowances that have been granted to spender accounts by this account
         * @return This builder
         */
        public Builder grantedCryptoAllowances(@NonNull final List<GrantedCryptoAllowance> grantedCryptoAllowances) {
            // The list is kept by reference, and null resets the field to empty, as with
            // tokenRelationships.
            this.grantedCryptoAllowances = grantedCryptoAllowances == null ? Collections.emptyList() : grantedCryptoAllowances;
            return this;
        }

        /**
         * Set all the elements of the grantedCryptoAllowances.
         *
         * @param values Elements to be added to `grantedCryptoAllowances`
         * @return This builder
         */
        public Builder grantedCryptoAllowances(GrantedCryptoAllowance... values) {
            // As with tokenRelationships, the varargs form copies into an unmodifiable List.of
            // list and rejects null elements.
            this.grantedCryptoAllowances = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
        /**
         * Override the grantedNftAllowances.
         *
         * @param grantedNftAllowances All non-fungible token (a.ka. NFT) allowances that have been granted to spender accounts by this account.
         * @return This builder
         */
        public Builder grantedNftAllowances(@NonNull final List<GrantedNftAllowance> grantedNftAllowances) {
            this.grantedNftAllowances = grantedNftAllowances == null ? Collections.emptyList() : grantedNftAllowances;
            return this;
        }

        /**
         * Set all the elements of the grantedNftAllowances.
         *
         * @param values Elements to be added to `grantedNftAllowances`
         * @return This builder
         */
        public Builder grantedNftAllowances(GrantedNftAllowance... values) {
            // This uses the same List.of rules as the other varargs setters: a null array gives an
            // empty list, and a null element throws.
            this.grantedNftAllowances = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
        /**
         * Override the grantedTokenAllowances.
         *
         * @param grantedTokenAllowances All fungible token allowances that have been granted to spender accounts by this account.
         * @return This builder
         */
        public Builder grantedTokenAllowances(@NonNull final List<GrantedTokenAllowance> grantedTokenAllowances) {
            this.grantedTokenAllowances = grantedTokenAllowances == null ? Collections.emptyList() : grantedTokenAllowances;
            return this;
        }

        /**
         * Set all the elements of the grantedTokenAllowances.
         *
         * @param values Elements to be added to `grantedTokenAllowances`
         * @return This builder
         */
        public Builder grantedTokenAllowances(GrantedTokenAllowance... values) {
            // This uses the same List.of rules as the other varargs setters. The resulting list
            // cannot be changed through later calls on the returned list.
            this.grantedTokenAllowances = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
