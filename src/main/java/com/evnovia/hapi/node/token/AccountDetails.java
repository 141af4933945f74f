package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenRelationship;
import com.evnovia.hapi.node.token.codec.GetAccountDetailsResponseJsonCodec.AccountDetailsJsonCodec;
import com.evnovia.hapi.node.token.codec.GetAccountDetailsResponseProtoCodec.AccountDetailsProtoCodec;
import com.evnovia.hapi.node.token.schema.AccountDetailsSchema;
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
 * <p>
 * Detailed information about an account.
 * </p>
 */
public record AccountDetails(

        /**
         * The consensus id for this account in its most canonical form.
         * <p>
         * This is a nullable singular message field.
         */
        @Nullable AccountID accountId,

        /**
         * The corresponding Solidity id for this account.
         * <p>
         * This is a singular string field.
         */
        String contractAccountId,

        /**
         * Whether this account has been deleted.
         * <p>
         * This is a singular bool field.
         */
        boolean deleted,

        /**
         * The account-id proxy for this account.
         * <p>
         * This is a nullable singular message field.
         */
        @Nullable AccountID proxyAccountId,

        /**
         * The amount received through proxy by this account.
         * <p>
         * This is a singular int64 field.
         */
        long proxyReceived,

        /**
         * This is a singular message field.
         */
        @Nullable Key key,

        /**
         * This is a singular int64 field.
         */
        long balance,

        /**
         * Whether this account has enabled the receiver signature credential required.
         * <p>
         * This is a singular bool field.
         */
        boolean receiverSigRequired,

        /**
         * This is a singular message field.
         */
        @Nullable Timestamp expirationTime,

        /**
         * This is a singular message field.
         */
        @Nullable Duration autoRenewPeriod,

        /**
         * Each token relationship that exists between this account and a token.
         * <p>
         * This is a repeated message field.
         */
        @Nullable List<TokenRelationship> tokenRelationships,

        /**
         * A short message set by the account holder on their account.
         * <p>
         * This is a singular string field.
         */
        String memo,

        /**
         * Number of NFTs currently owned by this account.
         * <p>
         * This is a singular int64 field.
         */
        long ownedNfts,

        /**
         * Highest number of automatic token associations.
         * <p>
         * This is a singular int32 field.
         */
        int maxAutomaticTokenAssociations,

        /**
         * The alias of this account.
         * <p>
         * This is a singular bytes field.
         */
        Bytes alias,

        /**
         * The ledger id.
         * <p>
         * This is a singular bytes field.
         */
        Bytes ledgerId,

        /**
         * The hbar allowances granted to spenders for this account.
         * <p>
         * This is a repeated message field.
         */
        @Nullable List<GrantedCryptoAllowance> grantedCryptoAllowances,

        /**
         * The Nft allowances granted to spenders for this account.
         * <p>
         * This is a repeated message field.
         */
        @Nullable List<GrantedNftAllowance> grantedNftAllowances,

        /**
         * The token allowances granted to spenders for this account.
         * <p>
         * This is a repeated message field.
         */
        @Nullable List<GrantedTokenAllowance> grantedTokenAllowances,
        @Nullable List<UnknownField> $unknownFields
) {
    /**
     * Protobuf codec for reading and writing in proto format;
     */
    public static final Codec<AccountDetails> PROTOBUF = new AccountDetailsProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format;
     */
    public static final JsonCodec<AccountDetails> JSON = new AccountDetailsJsonCodec();

    /**
     * The default instance of this class, useful for comparing to
     * default to see if an object of this type has been modified.
     */
    public static final AccountDetails DEFAULT = newBuilder().build();

    /**
     * Same as the canonical constructor, with no unknown fields.
     */
    public AccountDetails(AccountID accountId, String contractAccountId, boolean deleted, AccountID proxyAccountId, long proxyReceived, Key key, long balance, boolean receiverSigRequired, Timestamp expirationTime, Duration autoRenewPeriod, List<TokenRelationship> tokenRelationships, String memo, long ownedNfts, int maxAutomaticTokenAssociations, Bytes alias, Bytes ledgerId, List<GrantedCryptoAllowance> grantedCryptoAllowances, List<GrantedNftAllowance> grantedNftAllowances, List<GrantedTokenAllowance> grantedTokenAllowances) {
        this(accountId, contractAccountId, deleted, proxyAccountId, proxyReceived, key, balance, receiverSigRequired, expirationTime, autoRenewPeriod, tokenRelationships, memo, ownedNfts, maxAutomaticTokenAssociations, alias, ledgerId, grantedCryptoAllowances, grantedNftAllowances, grantedTokenAllowances, null);
    }

    /**
     * Gets the unknown fields from parsing this {@code AccountDetails}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this {@code AccountDetails} in protobuf format.
     */
    public int protobufSize() {
        int _size = 0;
        _size += ProtoWriterTools.sizeOfMessage(AccountDetailsSchema.ACCOUNT_ID, accountId, AccountID.PROTOBUF);
         _size += ProtoWriterTools.sizeOfString(AccountDetailsSchema.CONTRACT_ACCOUNT_ID, contractAccountId, true);
         _size += ProtoWriterTools.sizeOfBoolean(AccountDetailsSchema.DELETED, deleted, true);
         _size += ProtoWriterTools.sizeOfMessage(AccountDetailsSchema.PROXY_ACCOUNT_ID, proxyAccountId, AccountID.PROTOBUF);
         _size += ProtoWriterTools.sizeOfLong(AccountDetailsSchema.PROXY_RECEIVED, proxyReceived, true);
         _size += ProtoWriterTools.sizeOfMessage(AccountDetailsSchema.KEY, key, Key.PROTOBUF);
         _size += ProtoWriterTools.sizeOfLong(AccountDetailsSchema.BALANCE, balance, true);
         _size += ProtoWriterTools.sizeOfBoolean(AccountDetailsSchema.RECEIVER_SIG_REQUIRED, receiverSigRequired, true);
         _size += ProtoWriterTools.sizeOfMessage(AccountDetailsSchema.EXPIRATION_TIME, expirationTime, Timestamp.PROTOBUF);
         _size += ProtoWriterTools.sizeOfMessage(AccountDetailsSchema.AUTO_RENEW_PERIOD, autoRenewPeriod, Duration.PROTOBUF);
         _size += ProtoWriterTools.sizeOfMessageList(AccountDetailsSchema.TOKEN_RELATIONSHIPS, tokenRelationships, TokenRelationship.PROTOBUF);
         _size += ProtoWriterTools.sizeOfString(AccountDetailsSchema.MEMO, memo, true);
         _size += ProtoWriterTools.sizeOfLong(AccountDetailsSchema.OWNED_NFTS, ownedNfts, true);
         _size += ProtoWriterTools.sizeOfInteger(AccountDetailsSchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, maxAutomaticTokenAssociations, true);
         _size += ProtoWriterTools.sizeOfBytes(AccountDetailsSchema.ALIAS, alias, true);
         _size += ProtoWriterTools.sizeOfBytes(AccountDetailsSchema.LEDGER_ID, ledgerId, true);
         _size += ProtoWriterTools.sizeOfMessageList(AccountDetailsSchema.GRANTED_CRYPTO_ALLOWANCES, grantedCryptoAllowances, GrantedCryptoAllowance.PROTOBUF);
         _size += ProtoWriterTools.sizeOfMessageList(AccountDetailsSchema.GRANTED_NFT_ALLOWANCES, grantedNftAllowances, GrantedNftAllowance.PROTOBUF);
         _size += ProtoWriterTools.sizeOfMessageList(AccountDetailsSchema.GRANTED_TOKEN_ALLOWANCES, grantedTokenAllowances, GrantedTokenAllowance.PROTOBUF);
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
     * Convenience method to determine if the account_id
     * field is present.
     * <p>
     * The account-id for this account in its canonical form.
     * @return true if the account_id field has been set to a non-default value
     */
    public boolean hasAccountId() {
        // Presence means non-null only. There is no comparison with a default AccountID, so an id
        // that was explicitly set, even to an empty one, counts as present.
        return accountId != null;
    }

    /**
     * A convenience method to get the account_id because of nullable.
     * <p>
     * The account-id for this account in its canonical form.
     * @param defaultValue if the account_id field is not set
     * @return the value of the account_id field, if set.
     * Otherwise, the value specified as the {@code defaultValue} parameter.
     */
    public AccountID accountIdOrElse(@NonNull final AccountID defaultValue) {
        // The default is returned as given, without any null check. If null is passed and the
        // field is absent, the result is null.
        return hasAccountId() ? accountId : defaultValue;
    }
    /**
     * A convenience method to get the account_id because of nullable.
     * <p>
     * The account-id for this account in its canonical form.
     * @return the present value of the account_id field
     * @throws NullPointerException if the field is not present
     */
    @NonNull
    public AccountID accountIdOrThrow() {
        // When the field is absent, this throws NullPointerException with a message naming the
        // field. It suits callers that have already checked presence or that treat absence as an
        // error.
        return Objects.requireNonNull(accountId, "Field accountId is null");
    }

    /**
     * A convenience method to process the field conditionally.
     * <p>
     * The account-id for this account in its canonical form.
     * @param ifPresent The {@link Consumer} of the field's value, will be
     * called only if the field is present
     */
    public void ifAccountId(@NonNull final Consumer<AccountID> ifPresent) {
        // ifPresent is dereferenced only when the field is set. A null consumer therefore goes
        // unnoticed while the field is absent.
        if (hasAccountId()) {
            ifPresent.accept(accountId);
        }
    }

    /**
     * Convenience method to determine if the proxy_account_id
     * field is present.
     * <p>
     * The account-id proxy for this account.
     * @return true if the proxy_account_id field has been set to a non-default value
     */
    public boolean hasProxyAccountId() {
        return proxyAccountId != null;
    }

    /**
     * A convenience method to get the proxy_account_id because of nullable.
     * <p>
     * The account-id proxy for this account.
     * @param defaultValue if the proxy_account_id field is not set
     * @return the value of the proxy_account_id field, if set.
     * Otherwise, the value specified as the {@code defaultValue} parameter.
     */
    public AccountID proxyAccountIdOrElse(@NonNull final AccountID defaultValue) {
        return hasProxyAccountId() ? proxyAccountId : defaultValue;
    }
    /**
     * A convenience method to get the proxy_account_id because of nullable.
     * <p>
     * The account-id proxy for this account.
     * @return the present value of the proxy_account_id field
     * @throws NullPointerException if the field is not present
     */
    @NonNull
    public AccountID proxyAccountIdOrThrow() {
        return Objects.requireNonNull(proxyAccountId, "Field proxyAccountId is null");
    }

    /**
     * A convenience method to process the field conditionally.
     * <p>
     * The account-id proxy for this account.
     * @param ifPresent The {@link Consumer} of the field's value, will be
     * called only if the field is present
     */
    public void ifProxyAccountId(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasProxyAccountId()) {
            ifPresent.accept(proxyAccountId);
        }
    }

    /**
     * Convenience method to determine if the key
     * field is present.
     * <p>
     * The key for this account.
     * @return true if the key field has been set to a non-default value
     */
    public boolean hasKey() {
        return key != null;
    }

    /**
     * A convenience method to get the key because of nullable.
     * <p>
     * The key for this account.
     * @param defaultValue if the key field is not set
     * @return the value of the key field, if set.
     * Otherwise, the value specified as the {@code defaultValue} parameter.
     */
    public Key keyOrElse(@NonNull final Key defaultValue) {
        return hasKey() ? key : defaultValue;
    }
    /**
     * A convenience method to get the key because of nullable.
     * <p>
     * The key for this account.
     * @return the present value of the key field
     * @throws NullPointerException if the field is not present
     */
    @NonNull
    public Key keyOrThrow() {
        return Objects.requireNonNull(key, "Field key is null");
    }

    /**
     * A convenience method to process the field conditionally.
     * <p>
     * The key for this account.
     * @param ifPresent The {@link Consumer} of the field's value, will be
     * called only if the field is present
     */
    public void ifKey(@NonNull final Consumer<Key> ifPresent) {
        if (hasKey()) {
            ifPresent.accept(key);
        }
    }

    /**
     * Convenience method to determine if the expiration_time
     * field is present.
     * <p>
     * The expiration time of this account.
     * @return true if the expiration_time field has been set to a non-default value
     */
    public boolean hasExpirationTime() {
        return expirationTime != null;
    }

    /**
     * A convenience method to get the expiration_time because of nullable.
     * <p>
     * The expiration time of this account.
     * @param defaultValue if the expiration_time field is not set
     * @return the value of the expiration_time field, if set.
     * Otherwise, the value specified as the {@code defaultValue} parameter.
     */
    public Timestamp expirationTimeOrElse(@NonNull final Timestamp defaultValue) {
        return hasExpirationTime() ? expirationTime : defaultValue;
    }
    /**
     * A convenience method to get the expiration_time because of nullable.
     * <p>
     * The expiration time of this account.
     * @return the present value of the expiration_time field
     * @throws NullPointerException if the field is not present
     */
    @NonNull
    public Timestamp expirationTimeOrThrow() {
        return Objects.requireNonNull(expirationTime, "Field expirationTime is null");
    }

    /**
     * A convenience method to process the field conditionally.
     * <p>
     * The expiration time of this account.
     * @param ifPresent The {@link Consumer} of the field's value, will be
     * called only if the field is present
     */
    public void ifExpirationTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasExpirationTime()) {
            ifPresent.accept(expirationTime);
        }
    }

    /**
     * Convenience method to determine if the auto_renew_period
     * field is present.
     * <p>
     * The auto-renew period of this account.
     * @return true if the auto_renew_period field has been set to a non-default value
     */
    public boolean hasAutoRenewPeriod() {
        return autoRenewPeriod != null;
    }

    /**
     * A convenience method to get the auto_renew_period because of nullable.
     * <p>
     * The auto-renew period of this account.
     * @param defaultValue if the auto_renew_period field is not set
     * @return the value of the auto_renew_period field, if set.
     * Otherwise, the value specified as the {@code defaultValue} parameter.
     */
    public Duration autoRenewPeriodOrElse(@NonNull final Duration defaultValue) {
        return hasAutoRenewPeriod() ? autoRenewPeriod : defaultValue;
    }
    /**
     * A convenience method to get the auto_renew_period because of nullable.
     * <p>
     * The auto-renew period of this account.
     * @return the present value of the auto_renew_period field
     * @throws NullPointerException if the field is not present
     */
    @NonNull
    public Duration autoRenewPeriodOrThrow() {
        return Objects.requireNonNull(autoRenewPeriod, "Field autoRenewPeriod is null");
    }

    /**
     * A convenience method to process the field conditionally.
     * <p>
     * The auto-renew period of this account.
     * @param ifPresent The {@link Consumer} of the field's value, will be
     * called only if the field is present
     */
    public void ifAutoRenewPeriod(@NonNull final Consumer<Duration> ifPresent) {
        if (hasAutoRenewPeriod()) {
            ifPresent.accept(autoRenewPeriod);
        }
    }

    /**
     * Convenience method to determine if the token_relationships
     * field is present.
     * <p>
     * Each token relationship owned by this account.
     * @return true if the token_relationships field has been set to a non-default value
     */
    public boolean hasTokenRelationships() {
        // Only null counts as absent; an empty list still returns true. The builder starts this
        // field as an empty list, so a record that never had relationships set, DEFAULT included,
        // reports true here.
        return tokenRelationships != null;
    }

    /**
     * A convenience method to get the token_relationships because of nullable.
     * <p>
     * Each token relationship owned by this account.
     * @param defaultValue if the token_relationships field is not set
     * @return the value of the token_relationships field, if set.
     * Otherwise, the value specified as the {@code defaultValue} parameter.
     */
    public List<TokenRelationship> tokenRelationshipsOrElse(@NonNull final List<TokenRelationship> defaultValue) {
        return hasTokenRelationships() ? tokenRelationships : defaultValue;
    }
    /**
     * A convenience method to get the token_relationships because of nullable.
     * <p>
     * Each token relationship owned by this account.
     * @return the present value of the token_relationships field
     * @throws NullPointerException if the field is not present
     */
    @NonNull
    public List<TokenRelationship> tokenRelationshipsOrThrow() {
        return Objects.requireNonNull(tokenRelationships, "Field tokenRelationships is null");
    }

    /**
     * A convenience method to process the field conditionally.
     * <p>
     * Each token relationship owned by this account.
     * @param ifPresent The {@link Consumer} of the field's value, will be
     * called only if the field is present
     */
    public void ifTokenRelationships(@NonNull final Consumer<List<TokenRelationship>> ifPresent) {
        if (hasTokenRelationships()) {
            ifPresent.accept(tokenRelationships);
        }
    }

    /**
     * Convenience method to determine if the granted_crypto_allowances
     * field is present.
     * <p>
     * The hbar allowances granted to spenders by this account.
     * @return true if the granted_crypto_allowances field has been set to a non-default value
     */
    public boolean hasGrantedCryptoAllowances() {
        // Same rule as for token relationships: an empty list returns true, and only null returns
        // false.
        return grantedCryptoAllowances != null;
    }

    /**
     * A convenience method to get the granted_crypto_allowances because of nullable.
     * <p>
     * The hbar allowances granted to spenders by this account.
     * @param defaultValue if the granted_crypto_allowances field is not set
     * @return the value of the granted_crypto_allowances field, if set.
     * Otherwise, the value specified as the {@code defaultValue} parameter.
     */
    public List<GrantedCryptoAllowance> grantedCryptoAllowancesOrElse(@NonNull final List<GrantedCryptoAllowance> defaultValue) {
        return hasGrantedCryptoAllowances() ? grantedCryptoAllowances : defaultValue;
    }
    /**
     * A convenience method to get the granted_crypto_allowances because of nullable.
     * <p>
     * The hbar allowances granted to spenders by this account.
     * @return the present value of the granted_crypto_allowances field
     * @throws NullPointerException if the field is not present
     */
    @NonNull
    public List<GrantedCryptoAllowance> grantedCryptoAllowancesOrThrow() {
        return Objects.requireNonNull(grantedCryptoAllowances, "Field grantedCryptoAllowances is null");
    }

    /**
     * A convenience method to process the field conditionally.
     * <p>
     * The hbar allowances granted to spenders by this account.
     * @param ifPresent The {@link Consumer} of the field's value, will be
     * called only if the field is present
     */
    public void ifGrantedCryptoAllowances(@NonNull final Consumer<List<GrantedCryptoAllowance>> ifPresent) {
        if (hasGrantedCryptoAllowances()) {
            ifPresent.accept(grantedCryptoAllowances);
        }
    }

    /**
     * Convenience method to determine if the granted_nft_allowances
     * field is present.
     * <p>
     * The Nft allowances granted to spenders for this account.
     * @return true if the granted_nft_allowances field has been set to a non-default value
     */
    public boolean hasGrantedNftAllowances() {
        // Same rule as for token relationships: an empty list returns true, and only null returns
        // false.
        return grantedNftAllowances != null;
    }

    /**
     * A convenience method to get the granted_nft_allowances because of nullable.
     * <p>
     * The Nft allowances granted to spenders for this account.
     * @param defaultValue if the granted_nft_allowances field is not set
     * @return the value of the granted_nft_allowances field, if set.
     * Otherwise, the value specified as the {@code defaultValue} parameter.
     */
    public List<GrantedNftAllowance> grantedNftAllowancesOrElse(@NonNull final List<GrantedNftAllowance> defaultValue) {
        return hasGrantedNftAllowances() ? grantedNftAllowances : defaultValue;
    }
    /**
     * A convenience method to get the granted_nft_allowances because of nullable.
     * <p>
     * The Nft allowances granted to spenders for this account.
     * @return the present value of the granted_nft_allowances field
     * @throws NullPointerException if the field is not present
     */
    @NonNull
    public List<GrantedNftAllowance> grantedNftAllowancesOrThrow() {
        return Objects.requireNonNull(grantedNftAllowances, "Field grantedNftAllowances is null");
    }

    /**
     * A convenience method to process the field conditionally.
     * <p>
     * The Nft allowances granted to spenders for this account.
     * @param ifPresent The {@link Consumer} of the field's value, will be
     * called only if the field is present
     */
    public void ifGrantedNftAllowances(@NonNull final Consumer<List<GrantedNftAllowance>> ifPresent) {
        if (hasGrantedNftAllowances()) {
            ifPresent.accept(grantedNftAllowances);
        }
    }

    /**
     * Convenience method to determine if the granted_token_allowances
     * field is present.
     * <p>
     * The token allowances granted to spenders for this account.
     * @return true if the granted_token_allowances field has been set to a non-default value
     */
    public boolean hasGrantedTokenAllowances() {
        // Same rule as for token relationships: an empty list returns true, and only null returns
        // false.
        return grantedTokenAllowances != null;
    }

    /**
     * A convenience method to get the granted_token_allowances because of nullable.
     * <p>
     * The token allowances granted to spenders for this account.
     * @param defaultValue if the granted_token_allowances field is not set
     * @return the value of the granted_token_allowances field, if set.
     * Otherwise, the value specified as the {@code defaultValue} parameter.
     */
    public List<GrantedTokenAllowance> grantedTokenAllowancesOrElse(@NonNull final List<GrantedTokenAllowance> defaultValue) {
        return hasGrantedTokenAllowances() ? grantedTokenAllowances : defaultValue;
    }
    /**
     * A convenience method to get the granted_token_allowances because of nullable.
     * <p>
     * The token allowances granted to spenders for this account.
     * @return the present value of the granted_token_allowances field
     * @throws NullPointerException if the field is not present
     */
    @NonNull
    public List<GrantedTokenAllowance> grantedTokenAllowancesOrThrow() {
        return Objects.requireNonNull(grantedTokenAllowances, "Field grantedTokenAllowances is null");
    }

    /**
     * A convenience method to process the field conditionally.
     * <p>
     * The token allowances granted to spenders for this account.
     * @param ifPresent The {@link Consumer} of the field's value, will be
     * called only if the field is present
     */
    public void ifGrantedTokenAllowances(@NonNull final Consumer<List<GrantedTokenAllowance>> ifPresent) {
        if (hasGrantedTokenAllowances()) {
            ifPresent.accept(grantedTokenAllowances);
        }
    }

    /**
     * Create a {@link Builder} initialized with the values in this record.
     * <p>
     * This is intended for "modifying" the current record. Since the class is
     * immutable, a new record must be created, but this makes it possible to
     * do so using the convenience of the Builder pattern. {@link Builder}
     * has a convenience method {@link Builder#build()} to create an
     * {@link AccountDetails}.
     * @return A Builder initialized with the current record
     */
    public Builder copyBuilder() {
        // Hands the current component references to a new builder. Setters on that builder replace
        // references and never alter this record. The list, Bytes and message objects themselves
        // stay shared with it.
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
     * Create a new {@link Builder} initialized to the default values. Same as
     * invoking {@code new AccountDetails.Builder()}.
     * @return A Builder initialized to the default values
     */
    public static Builder newBuilder() {
        // Each call returns a fresh builder holding the defaults listed in Builder. Builders are
        // mutable and not thread safe, so each caller should use its own.
        return new Builder();
    }
    /**
     * The consensus id for this account in its most canonical form.
     * <p>
     * This is a nullable singular message field.
     *
     * @return the value of the accountId field, which may be
     * null.
     */
    @Nullable
    public AccountID accountId() {
        // Declared explicitly only so the accessor carries the nullable marking. It returns the
        // stored component as is, so callers must handle null.
        return accountId;
    }
    /**
     * The account-id proxy for this account.
     * <p>
     * This is a nullable singular message field.
     *
     * @return the value of the proxyAccountId field, which may be
     * null.
     */
    @Nullable
    public AccountID proxyAccountId() {
        return proxyAccountId;
    }
    /**
     * This is a singular message field.
     *
     * @return the value of the key field, which may be
     * null.
     */
    @Nullable
    public Key key() {
        return key;
    }
    /**
     * This is a singular message field.
     *
     * @return the value of the expirationTime field, which may be
     * null.
     */
    @Nullable
    public Timestamp expirationTime() {
        return expirationTime;
    }
    /**
     * This is a singular message field.
     *
     * @return the value of the autoRenewPeriod field, which may be
     * null.
     */
    @Nullable
    public Duration autoRenewPeriod() {
        return autoRenewPeriod;
    }
    /**
     * Each token relationship that exists between this account and a token.
     * <p>
     * This is a repeated message field.
     *
     * @return the value of the tokenRelationships field, which may be
     * null.
     */
    @Nullable
    public List<TokenRelationship> tokenRelationships() {
        // Null here means the list was explicitly cleared. A record built without touching this
        // field holds an empty list instead.
        return tokenRelationships;
    }
    /**
     * The hbar allowances granted to spenders for this account.
     * <p>
     * This is a repeated message field.
     *
     * @return the value of the grantedCryptoAllowances field, which may be
     * null.
     */
    @Nullable
    public List<GrantedCryptoAllowance> grantedCryptoAllowances() {
        return grantedCryptoAllowances;
    }
    /**
     * The Nft allowances granted to spenders for this account.
     * <p>
     * This is a repeated message field.
     *
     * @return the value of the grantedNftAllowances field, which may be
     * null.
     */
    @Nullable
    public List<GrantedNftAllowance> grantedNftAllowances() {
        return grantedNftAllowances;
    }
    /**
     * The token allowances granted to spenders for this account.
     * <p>
     * This is a repeated message field.
     *
     * @return the value of the grantedTokenAllowances field, which may be
     * null.
     */
    @Nullable
    public List<GrantedTokenAllowance> grantedTokenAllowances() {
        return grantedTokenAllowances;
    }

    /**
     * Builder class for an immutable {@link AccountDetails}.
     * <p>
     * This class simplifies building a new instance, populating values one-by-one
     * (as compared to having to populate all fields via constructor or single
     * record builder). This class is mutable. Instances of this class should
     * be discarded once the {@link AccountDetails} is built. Since the
     * {@link AccountDetails} is immutable, it may be used many times after it
     * is built.
     * <p>
     * This class is not thread safe.
     */
    public static final class Builder {
        /**
         * These starting values define DEFAULT. Absent messages are null, strings are empty,
         * numbers are zero, bytes are empty and lists are empty. Changing any of them changes
         * DEFAULT and every comparison made against it.
         */
        private AccountID accountId = null;
        private String contractAccountId = "";
        private boolean deleted = false;
        private AccountID proxyAccountId = null;
        private long proxyReceived = 0L;
        private Key key = null;
        private long balance = 0L;
        private boolean receiverSigRequired = false;
        private Timestamp expirationTime = null;
        private Duration autoRenewPeriod = null;
        /**
         * Starts as an empty list rather than null, so a freshly built record reports the field as
         * present. The three allowance lists below start the same way.
         */
        private List<TokenRelationship> tokenRelationships = Collections.emptyList();
        private String memo = "";
        private long ownedNfts = 0L;
        private int maxAutomaticTokenAssociations = 0;
        /**
         * Bytes.EMPTY rather than null. Alias and ledgerId have no presence helpers, so an unset
         * value reads as empty bytes.
         */
        private Bytes alias = Bytes.EMPTY;
        private Bytes ledgerId = Bytes.EMPTY;
        private List<GrantedCryptoAllowance> grantedCryptoAllowances = Collections.emptyList();
        private List<GrantedNftAllowance> grantedNftAllowances = Collections.emptyList();
        private List<GrantedTokenAllowance> grantedTokenAllowances = Collections.emptyList();

        public Builder() {
        }

        /**
         * Create a Builder initialized with the given values. The values are
         * shared, not copied.
         */
        @SuppressWarnings("DuplicatedCode")
        public Builder(
                AccountID accountId,
                String contractAccountId,
                boolean deleted,
                AccountID proxyAccountId,
                long proxyReceived,
                Key key,
                long balance,
                boolean receiverSigRequired,
                Timestamp expirationTime,
                Duration autoRenewPeriod,
                List<TokenRelationship> tokenRelationships,
                String memo,
                long ownedNfts,
                int maxAutomaticTokenAssociations,
                Bytes alias,
                Bytes ledgerId,
                List<GrantedCryptoAllowance> grantedCryptoAllowances,
                List<GrantedNftAllowance> grantedNftAllowances,
                List<GrantedTokenAllowance> grantedTokenAllowances) {
            // Values are stored as given, with no copying and no null checks. copyBuilder() relies
            // on this to start from exactly the references the record holds.
            this.accountId = accountId;
            this.contractAccountId = contractAccountId;
            this.deleted = deleted;
            this.proxyAccountId = proxyAccountId;
            this.proxyReceived = proxyReceived;
            this.key = key;
            this.balance = balance;
            this.receiverSigRequired = receiverSigRequired;
            this.expirationTime = expirationTime;
            this.autoRenewPeriod = autoRenewPeriod;
            this.tokenRelationships = tokenRelationships;
            this.memo = memo;
            this.ownedNfts = ownedNfts;
            this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
            this.alias = alias;
            this.ledgerId = ledgerId;
            this.grantedCryptoAllowances = grantedCryptoAllowances;
            this.grantedNftAllowances = grantedNftAllowances;
            this.grantedTokenAllowances = grantedTokenAllowances;
        }

        /**
         * Build a new instance of {@link AccountDetails} using the data provided
         * to this builder. This builder may be reused after calling this method
         * to build additional instances.
         * @return An immutable {@link AccountDetails} built using the data
         * previously provided to this Builder
         */
        public AccountDetails build() {
            // Passes the current values by reference. Lists, Bytes and message objects are shared
            // by this builder, the new record and any record built earlier from the same builder.
            // If a caller passes a list to a List setter and changes it afterwards, every record
            // holding that list changes too. Nothing is validated here. A null given to any setter
            // reaches the record unchanged, including for memo, alias, ledgerId or the list
            // fields.
            return new AccountDetails(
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
         * The consensus id for this account in its most canonical form.
         * <p>
         * This is a nullable singular message field.
         *
         * @param accountId the {@link AccountDetails#accountId()} to set
         * @return a reference to this Builder
         */
        public Builder accountId(AccountID accountId) {
            // Null is accepted and marks the field as absent in the built record.
            this.accountId = accountId;
            return this;
        }

        /**
         * The consensus id for this account in its most canonical form.
         * <p>
         * This is a nullable singular message field.
         *
         * <p>
         * Note: This method is provided for convenience. The
         * {@link AccountID} is built using the value of
         * {@link AccountID.Builder#build()} and set to this field.
         *
         * @param builder A {@link AccountID.Builder} representing
         * the value to be set
         * @return a reference to this Builder
         */
        public Builder accountId(AccountID.Builder builder) {
            // The nested builder is built at once, so later changes to it do not reach this field.
            // A null builder throws NullPointerException.
            this.accountId = builder.build();
            return this;
        }

        /**
         * The corresponding Solidity id for this account.
         * <p>
         * This is a singular string field.
         *
         * @param contractAccountId the {@link AccountDetails#contractAccountId()} to set
         * @return a reference to this Builder
         */
        public Builder contractAccountId(String contractAccountId) {
            this.contractAccountId = contractAccountId;
            return this;
        }

        /**
         * Whether this account has been deleted.
         * <p>
         * This is a singular bool field.
         *
         * @param deleted the {@link AccountDetails#deleted()} to set
         * @return a reference to this Builder
         */
        public Builder deleted(boolean deleted) {
            this.deleted = deleted;
            return this;
        }

        /**
         * The account-id proxy for this account.
         * <p>
         * This is a nullable singular message field.
         *
         * @param proxyAccountId the {@link AccountDetails#proxyAccountId()} to set
         * @return a reference to this Builder
         */
        public Builder proxyAccountId(AccountID proxyAccountId) {
            this.proxyAccountId = proxyAccountId;
            return this;
        }

        /**
         * The account-id proxy for this account.
         * <p>
         * This is a nullable singular message field.
         *
         * <p>
         * Note: This method is provided for convenience. The
         * {@link AccountID} is built using the value of
         * {@link AccountID.Builder#build()} and set to this field.
         *
         * @param builder A {@link AccountID.Builder} representing
         * the value to be set
         * @return a reference to this Builder
         */
        public Builder proxyAccountId(AccountID.Builder builder) {
            // The nested builder is built at once, so later changes to it do not reach this field.
            // A null builder throws NullPointerException.
            this.proxyAccountId = builder.build();
            return this;
        }

        /**
         * The amount received through proxy by this account.
         * <p>
         * This is a singular int64 field.
         *
         * @param proxyReceived the {@link AccountDetails#proxyReceived()} to set
         * @return a reference to this Builder
         */
        public Builder proxyReceived(long proxyReceived) {
            this.proxyReceived = proxyReceived;
            return this;
        }

        /**
         * The key for this account.
         * <p>
         * This is a nullable singular message field.
         *
         * @param key the {@link AccountDetails#key()} to set
         * @return a reference to this Builder
         */
        public Builder key(Key key) {
            this.key = key;
            return this;
        }

        /**
         * The key for this account.
         * <p>
         * This is a nullable singular message field.
         *
         * <p>
         * Note: This method is provided for convenience. The
         * {@link Key} is built using the value of
         * {@link Key.Builder#build()} and set to this field.
         *
         * @param builder A {@link Key.Builder} representing
         * the value to be set
         * @return a reference to this Builder
         */
        public Builder key(Key.Builder builder) {
            // The nested builder is built at once, so later changes to it do not reach this field.
            // A null builder throws NullPointerException.
            this.key = builder.build();
            return this;
        }

        /**
         * The balance of this account.
         * <p>
         * This is a singular int64 field.
         *
         * @param balance the {@link AccountDetails#balance()} to set
         * @return a reference to this Builder
         */
        public Builder balance(long balance) {
            this.balance = balance;
            return this;
        }

        /**
         * Whether this account has enabled the receiver signature credential required.
         * <p>
         * This is a singular bool field.
         *
         * @param receiverSigRequired the {@link AccountDetails#receiverSigRequired()} to set
         * @return a reference to this Builder
         */
        public Builder receiverSigRequired(boolean receiverSigRequired) {
            this.receiverSigRequired = receiverSigRequired;
            return this;
        }

        /**
         * The expiration time of this account.
         * <p>
         * This is a singular message field.
         *
         * @param expirationTime the {@link AccountDetails#expirationTime()} to set
         * @return a reference to this Builder
         */
        public Builder expirationTime(Timestamp expirationTime) {
            this.expirationTime = expirationTime;
            return this;
        }

        /**
         * The expiration time of this account.
         * <p>
         * This is a singular message field.
         *
         * <p>
         * Note: This method is provided for convenience. The
         * {@link Timestamp} is built using the value of
         * {@link Timestamp.Builder#build()} and set to this field.
         *
         * @param builder A {@link Timestamp.Builder} representing
         * the value to be set
         * @return a reference to this Builder
         */
        public Builder expirationTime(Timestamp.Builder builder) {
            // The nested builder is built at once, so later changes to it do not reach this field.
            // A null builder throws NullPointerException.
            this.expirationTime = builder.build();
            return this;
        }

        /**
         * The auto-renew period of this account.
         * <p>
         * This is a singular message field.
         *
         * @param autoRenewPeriod the {@link AccountDetails#autoRenewPeriod()} to set
         * @return a reference to this Builder
         */
        public Builder autoRenewPeriod(Duration autoRenewPeriod) {
            this.autoRenewPeriod = autoRenewPeriod;
            return this;
        }

        /**
         * The auto-renew period of this account.
         * <p>
         * This is a singular message field.
         *
         * <p>
         * Note: This method is provided for convenience. The
         * {@link Duration} is built using the value of
         * {@link Duration.Builder#build()} and set to this field.
         *
         * @param builder A {@link Duration.Builder} representing
         * the value to be set
         * @return a reference to this Builder
         */
        public Builder autoRenewPeriod(Duration.Builder builder) {
            // The nested builder is built at once, so later changes to it do not reach this field.
            // A null builder throws NullPointerException.
            this.autoRenewPeriod = builder.build();
            return this;
        }

        /**
         * Each token relationship owned by this account.
         * <p>
         * <b>THIS IS A FULL SET OPERATION.</b><br/>
         * For repeating fields, you must pass the entire set of values.
         * There is no "append" operation.
         * This is a repeated message field.
         *
         * @param tokenRelationships the {@link AccountDetails#tokenRelationships()} to set
         * @return a reference to this Builder
         */
        public Builder tokenRelationships(List<TokenRelationship> tokenRelationships) {
            // Stores the caller's list itself, so later changes to that list show up in every
            // record built from this builder. Passing null makes hasTokenRelationships() return
            // false on the built record.
            this.tokenRelationships = tokenRelationships;
            return this;
        }

        /**
         * Each token relationship owned by this account.
         * <p>
         * <b>THIS IS A FULL SET OPERATION.</b><br/>
         * For repeating fields, you must pass the entire set of values.
         * There is no "append" operation.
         * This is a repeated message field.
         *
         * <p>
         * Note that this method <b>completely overwrites</b> any previously set values
         * to this field. This is not an "append" operation. Use
         * {@link AccountDetails#copyBuilder()} if you wish to create a new object that is
         * "based on" a different instance but with some small update to a field.
         *
         * @param values the values to be set
         * @return a reference to this Builder
         */
        public Builder tokenRelationships(TokenRelationship... values) {
            // List.of gives an unmodifiable list. It throws NullPointerException for a null
            // element or a null array. Calling with no arguments sets an empty list, which still
            // counts as present.
            this.tokenRelationships = List.of(values);
            return this;
        }

        /**
         * A short message set by the account holder on their account.
         * <p>
         * This is a singular string field.
         *
         * @param memo the {@link AccountDetails#memo()} to set
         * @return a reference to this Builder
         */
        public Builder memo(String memo) {
            // Null is stored as given. No presence helper exists for memo, so readers of the
            // record see null rather than an empty string.
            this.memo = memo;
            return this;
        }

        /**
         * Number of NFTs currently owned by this account.
         * <p>
         * This is a singular int64 field.
         *
         * @param ownedNfts the {@link AccountDetails#ownedNfts()} to set
         * @return a reference to this Builder
         */
        public Builder ownedNfts(long ownedNfts) {
            this.ownedNfts = ownedNfts;
            return this;
        }

        /**
         * Highest number of automatic token associations.
         * <p>
         * This is a singular int32 field.
         *
         * @param maxAutomaticTokenAssociations the {@link AccountDetails#maxAutomaticTokenAssociations()} to set
         * @return a reference to this Builder
         */
        public Builder maxAutomaticTokenAssociations(int maxAutomaticTokenAssociations) {
            // Stored unchecked, so a negative or any other int value is kept as given.
            this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
            return this;
        }

        /**
         * The alias of this account.
         * <p>
         * This is a singular bytes field.
         *
         * @param alias the {@link AccountDetails#alias()} to set
         * @return a reference to this Builder
         */
        public Builder alias(Bytes alias) {
            this.alias = alias;
            return this;
        }

        /**
         * The ledger id.
         * <p>
         * This is a singular bytes field.
         *
         * @param ledgerId the {@link AccountDetails#ledgerId()} to set
         * @return a reference to this Builder
         */
        public Builder ledgerId(Bytes ledgerId) {
            this.ledgerId = ledgerId;
            return this;
        }

        /**
         * The hbar allowances granted to spenders for this account.
         * <p>
         * <b>THIS IS A FULL SET OPERATION.</b><br/>
         * For repeating fields, you must pass the entire set of values.
         * There is no "append" operation.
         * This is a repeated message field.
         *
         * @param grantedCryptoAllowances the {@link AccountDetails#grantedCryptoAllowances()} to set
         * @return a reference to this Builder
         */
        public Builder grantedCryptoAllowances(List<GrantedCryptoAllowance> grantedCryptoAllowances) {
            // Stores the caller's list itself, so it stays shared with the built records. Passing
            // null makes hasGrantedCryptoAllowances() return false.
            this.grantedCryptoAllowances = grantedCryptoAllowances;
            return this;
        }

        /**
         * The hbar allowances granted to spenders for this account.
         * <p>
         * <b>THIS IS A FULL SET OPERATION.</b><br/>
         * For repeating fields, you must pass the entire set of values.
         * There is no "append" operation.
         * This is a repeated message field.
         *
         * <p>
         * Note that this method <b>completely overwrites</b> any previously set values
         * to this field. This is not an "append" operation. Use
         * {@link AccountDetails#copyBuilder()} if you wish to create a new object that is
         * "based on" a different instance but with some small update to a field.
         *
         * @param values the values to be set
         * @return a reference to this Builder
         */
        public Builder grantedCryptoAllowances(GrantedCryptoAllowance... values) {
            // List.of gives an unmodifiable list and rejects null elements. With no arguments it
            // sets an empty list, which still counts as present.
            this.grantedCryptoAllowances = List.of(values);
            return this;
        }

        /**
         * The Nft allowances granted to spenders for this account.
         * <p>
         * <b>THIS IS A FULL SET OPERATION.</b><br/>
         * For repeating fields, you must pass the entire set of values.
         * There is no "append" operation.
         * This is a repeated message field.
         *
         * @param grantedNftAllowances the {@link AccountDetails#grantedNftAllowances()} to set
         * @return a reference to this Builder
         */
        public Builder grantedNftAllowances(List<GrantedNftAllowance> grantedNftAllowances) {
            // Stores the caller's list itself, so it stays shared with the built records. Passing
            // null makes hasGrantedNftAllowances() return false.
            this.grantedNftAllowances = grantedNftAllowances;
            return this;
        }

        /**
         * The Nft allowances granted to spenders for this account.
         * <p>
         * <b>THIS IS A FULL SET OPERATION.</b><br/>
         * For repeating fields, you must pass the entire set of values.
         * There is no "append" operation.
         * This is a repeated message field.
         *
         * <p>
         * Note that this method <b>completely overwrites</b> any previously set values
         * to this field. This is not an "append" operation. Use
         * {@link AccountDetails#copyBuilder()} if you wish to create a new object that is
         * "based on" a different instance but with some small update to a field.
         *
         * @param values the values to be set
         * @return a reference to this Builder
         */
        public Builder grantedNftAllowances(GrantedNftAllowance... values) {
            // List.of gives an unmodifiable list and rejects null elements. With no arguments it
            // sets an empty list, which still counts as present.
            this.grantedNftAllowances = List.of(values);
            return this;
        }

        /**
         * The token allowances granted to spenders for this account.
         * <p>
         * <b>THIS IS A FULL SET OPERATION.</b><br/>
         * For repeating fields, you must pass the entire set of values.
         * There is no "append" operation.
         * This is a repeated message field.
         *
         * @param grantedTokenAllowances the {@link AccountDetails#grantedTokenAllowances()} to set
         * @return a reference to this Builder
         */
        public Builder grantedTokenAllowances(List<GrantedTokenAllowance> grantedTokenAllowances) {
            // Stores the caller's list itself, so it stays shared with the built records. Passing
            // null makes hasGrantedTokenAllowances() return false.
            this.grantedTokenAllowances = grantedTokenAllowances;
            return this;
        }

        /**
         * The token allowances granted to spenders for this account.
         * <p>
         * <b>THIS IS A FULL SET OPERATION.</b><br/>
         * For repeating fields, you must pass the entire set of values.
         * There is no "append" operation.
         * This is a repeated message field.
         *
         * <p>
         * Note that this method <b>completely overwrites</b> any previously set values
         * to this field. This is not an "append" operation. Use
         * {@link AccountDetails#copyBuilder()} if you wish to create a new object that is
         * "based on" a different instance but with some small update to a field.
         *
         * @param values the values to be set
         * @return a reference to this Builder
         */
        public Builder grantedTokenAllowances(GrantedTokenAllowance... values) {
            // List.of gives an unmodifiable list and rejects null elements. With no arguments it
            // sets an empty list, which still counts as present.
            this.grantedTokenAllowances = List.of(values);
            return this;
        }
    }
}
