package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenFreezeStatus;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TokenKycStatus;
import com.evnovia.hapi.node.base.TokenPauseStatus;
import com.evnovia.hapi.node.base.TokenSupplyType;
import com.evnovia.hapi.node.base.TokenType;
import com.evnovia.hapi.node.token.codec.TokenInfoJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenInfoProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenInfoSchema;
import com.evnovia.hapi.node.transaction.CustomFee;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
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
 * Complete list of information about a token instance.
 * <p>
 * - `tokenId` - the unique id for the token instance.
 * - `name` - the name of the token.
 * - `symbol` - the symbol of the token.
 * - `decimals` - the number of decimals for the fractional portion of the token.
 * - `total_supply` - the total supply of the tokens.
 * - `treasury` - the id of the account acting as the treasury for the token.
 * - `adminKey` - the admin key for the token that allows configuration of token properties.
 * - `kycKey` - the KYC key for the token used for control of the token KYC status for accounts.
 * - `freezeKey` - the FREEZE key for the token used to configure the freeze status for accounts.
 * - `wipeKey` - the WIPE key for the token used to allow WIPE operations.
 * - `supplyKey` - the key used to control minting and burning tokens.
 * - `default_freeze_status` - the token default freeze status for new associations.
 * - `default_kyc_status` - the token default KYC status for new associations.
 * - `deleted` - is the token deleted.
 * - `auto_renew_account` - the id of the account to be charged for the auto-renewal of the
 * token.
 * - `auto_renew_period` - the auto-renewal period for the token.
 * - `expiry` - the expiry time for the token.
 * - `memo` - a memo associated with the token.
 * - `token_type` - the type of the token.
 * - `supply_type` - the supply type of the token.
 * - `max_supply` - the maximum supply of tokens that are allowed for the token.
 * - `fee_schedule_key` - the key used to modify the custom fee schedule for the token.
 * - `custom_fees` - the custom fees associated with the token.
 * - `pause_key` - the pause key associated with the token.
 * - `pause_status` - the pause status of the token.
 * - `ledgerId` - the ID to identify the ledger to which the token exists.
 *
 * @param tokenId             ID of the token.
 * @param name                Name of the token.
 * @param symbol              Symbol of the token.
 * @param decimals            Decimals allowed for the token.
 * @param totalSupply         Total supply of the token.
 * @param treasury            Treasury account for the token.
 * @param adminKey            Admin key for the token that allows configuration of token properties.
 * @param kycKey              KYC key for the token used for control of the token KYC status for accounts.
 * @param freezeKey           Freeze key for the token used to configure the freeze status for accounts.
 * @param wipeKey             Wipe key for the token used to allow wipe operations.
 * @param supplyKey           Key used to control minting and burning tokens.
 * @param defaultFreezeStatus Default freeze status for new associations.
 * @param defaultKycStatus    Default KYC status for new associations.
 * @param deleted             Whether the token has been deleted.
 * @param autoRenewAccount    Account to be charged for the auto-renewal of the token.
 * @param autoRenewPeriod     Auto-renewal period for the token.
 * @param expiry              Expiry time for the token.
 * @param memo                Memo associated with the token.
 * @param tokenType           Token type.
 * @param supplyType          Supply type of the token.
 * @param maxSupply           Maximum supply of tokens that are allowed for the token.
 * @param feeScheduleKey      Key used to modify the custom fee schedule for the token.
 * @param customFees          Custom fees associated with the token.
 * @param pauseKey            Pause key associated with the token.
 * @param pauseStatus         Pause status of the token.
 * @param ledgerId            Ledger ID to identify the ledger to which the token exists.
 */
public record TokenInfo(
        @Nullable TokenID tokenId,
        String name,
        String symbol,
        int decimals,
        long totalSupply,
        @Nullable AccountID treasury,
        @Nullable Key adminKey,
        @Nullable Key kycKey,
        @Nullable Key freezeKey,
        @Nullable Key wipeKey,
        @Nullable Key supplyKey,
        TokenFreezeStatus defaultFreezeStatus,
        TokenKycStatus defaultKycStatus,
        boolean deleted,
        @Nullable AccountID autoRenewAccount,
        @Nullable Duration autoRenewPeriod,
        @Nullable Timestamp expiry,
        String memo,
        TokenType tokenType,
        TokenSupplyType supplyType,
        long maxSupply,
        @Nullable Key feeScheduleKey,
        @Nullable List<CustomFee> customFees,
        @Nullable Key pauseKey,
        TokenPauseStatus pauseStatus,
        Bytes ledgerId,
        com.evnovia.pbj.runtime.io.buffer.Bytes metadata,
        com.evnovia.hapi.node.base.Key metadataKey,
        @Nullable List<UnknownField> $unknownFields) {
    /** The PBJ Protobuf codec for the {@link TokenInfo} type. */
    public static final Codec<TokenInfo> PROTOBUF = new TokenInfoProtoCodec();

    /** The JSON codec for the {@link TokenInfo} type. */
    public static final JsonCodec<TokenInfo> JSON = new TokenInfoJsonCodec();

    /** A convenience constant for the default instance of the type */
    public static final TokenInfo DEFAULT = newBuilder().build();

    /**
     * The constructor the parser calls: each enum field comes as its enum value or, for a number the enum does
     * not know, as that number, which is kept as the enum's UNRECOGNIZED value.
     */
    public TokenInfo(TokenID tokenId, String name, String symbol, int decimals, long totalSupply, AccountID treasury, Key adminKey, Key kycKey, Key freezeKey, Key wipeKey, Key supplyKey, Object defaultFreezeStatus, Object defaultKycStatus, boolean deleted, AccountID autoRenewAccount, Duration autoRenewPeriod, Timestamp expiry, String memo, Object tokenType, Object supplyType, long maxSupply, Key feeScheduleKey, List<CustomFee> customFees, Key pauseKey, Object pauseStatus, Bytes ledgerId, com.evnovia.pbj.runtime.io.buffer.Bytes metadata, com.evnovia.hapi.node.base.Key metadataKey, List<UnknownField> $unknownFields) {
        this(tokenId, name, symbol, decimals, totalSupply, treasury, adminKey, kycKey, freezeKey, wipeKey, supplyKey, TokenFreezeStatus.fromObject(defaultFreezeStatus), TokenKycStatus.fromObject(defaultKycStatus), deleted, autoRenewAccount, autoRenewPeriod, expiry, memo, TokenType.fromObject(tokenType), TokenSupplyType.fromObject(supplyType), maxSupply, feeScheduleKey, customFees, pauseKey, TokenPauseStatus.fromObject(pauseStatus), ledgerId, metadata, metadataKey, $unknownFields);
    }

    /**
     * The protobuf ordinal of defaultFreezeStatus; 0 if null.
     */
    public int defaultFreezeStatusProtoOrdinal() {
        return EnumWithProtoMetadata.protoOrdinal(defaultFreezeStatus);
    }

    /**
     * The protobuf ordinal of defaultKycStatus; 0 if null.
     */
    public int defaultKycStatusProtoOrdinal() {
        return EnumWithProtoMetadata.protoOrdinal(defaultKycStatus);
    }

    /**
     * The protobuf ordinal of tokenType; 0 if null.
     */
    public int tokenTypeProtoOrdinal() {
        return EnumWithProtoMetadata.protoOrdinal(tokenType);
    }

    /**
     * The protobuf ordinal of supplyType; 0 if null.
     */
    public int supplyTypeProtoOrdinal() {
        return EnumWithProtoMetadata.protoOrdinal(supplyType);
    }

    /**
     * The protobuf ordinal of pauseStatus; 0 if null.
     */
    public int pauseStatusProtoOrdinal() {
        return EnumWithProtoMetadata.protoOrdinal(pauseStatus);
    }

    /**
     * Same as the canonical constructor, with no unknown fields.
     */
    public TokenInfo(TokenID tokenId, String name, String symbol, int decimals, long totalSupply, AccountID treasury, Key adminKey, Key kycKey, Key freezeKey, Key wipeKey, Key supplyKey, TokenFreezeStatus defaultFreezeStatus, TokenKycStatus defaultKycStatus, boolean deleted, AccountID autoRenewAccount, Duration autoRenewPeriod, Timestamp expiry, String memo, TokenType tokenType, TokenSupplyType supplyType, long maxSupply, Key feeScheduleKey, List<CustomFee> customFees, Key pauseKey, TokenPauseStatus pauseStatus, Bytes ledgerId, com.evnovia.pbj.runtime.io.buffer.Bytes metadata, com.evnovia.hapi.node.base.Key metadataKey) {
        this(tokenId, name, symbol, decimals, totalSupply, treasury, adminKey, kycKey, freezeKey, wipeKey, supplyKey, defaultFreezeStatus, defaultKycStatus, deleted, autoRenewAccount, autoRenewPeriod, expiry, memo, tokenType, supplyType, maxSupply, feeScheduleKey, customFees, pauseKey, pauseStatus, ledgerId, metadata, metadataKey, null);
    }

    /**
     * Gets the unknown fields from parsing this {@code TokenInfo}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this {@code TokenInfo} in protobuf format.
     */
    public int protobufSize() {
        int _size = 0;
        _size += ProtoWriterTools.sizeOfMessage(TokenInfoSchema.TOKEN_ID, tokenId, com.evnovia.hapi.node.base.TokenID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfString(TokenInfoSchema.NAME, name, true);
        _size += ProtoWriterTools.sizeOfString(TokenInfoSchema.SYMBOL, symbol, true);
        _size += ProtoWriterTools.sizeOfInteger(TokenInfoSchema.DECIMALS, decimals, true);
        _size += ProtoWriterTools.sizeOfLong(TokenInfoSchema.TOTAL_SUPPLY, totalSupply, true);
        _size += ProtoWriterTools.sizeOfMessage(TokenInfoSchema.TREASURY, treasury, com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TokenInfoSchema.ADMIN_KEY, adminKey, com.evnovia.hapi.node.base.Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TokenInfoSchema.KYC_KEY, kycKey, com.evnovia.hapi.node.base.Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TokenInfoSchema.FREEZE_KEY, freezeKey, com.evnovia.hapi.node.base.Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TokenInfoSchema.WIPE_KEY, wipeKey, com.evnovia.hapi.node.base.Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TokenInfoSchema.SUPPLY_KEY, supplyKey, com.evnovia.hapi.node.base.Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfEnum(TokenInfoSchema.DEFAULT_FREEZE_STATUS, defaultFreezeStatus);
        _size += ProtoWriterTools.sizeOfEnum(TokenInfoSchema.DEFAULT_KYC_STATUS, defaultKycStatus);
        _size += ProtoWriterTools.sizeOfBoolean(TokenInfoSchema.DELETED, deleted, true);
        _size += ProtoWriterTools.sizeOfMessage(TokenInfoSchema.AUTO_RENEW_ACCOUNT, autoRenewAccount, com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TokenInfoSchema.AUTO_RENEW_PERIOD, autoRenewPeriod, com.evnovia.hapi.node.base.Duration.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TokenInfoSchema.EXPIRY, expiry, com.evnovia.hapi.node.base.Timestamp.PROTOBUF);
        _size += ProtoWriterTools.sizeOfString(TokenInfoSchema.MEMO, memo, true);
        _size += ProtoWriterTools.sizeOfEnum(TokenInfoSchema.TOKEN_TYPE, tokenType);
        _size += ProtoWriterTools.sizeOfEnum(TokenInfoSchema.SUPPLY_TYPE, supplyType);
        _size += ProtoWriterTools.sizeOfLong(TokenInfoSchema.MAX_SUPPLY, maxSupply, true);
        _size += ProtoWriterTools.sizeOfMessage(TokenInfoSchema.FEE_SCHEDULE_KEY, feeScheduleKey, com.evnovia.hapi.node.base.Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessageList(TokenInfoSchema.CUSTOM_FEES, customFees, com.evnovia.hapi.node.transaction.CustomFee.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TokenInfoSchema.PAUSE_KEY, pauseKey, com.evnovia.hapi.node.base.Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfEnum(TokenInfoSchema.PAUSE_STATUS, pauseStatus);
        _size += ProtoWriterTools.sizeOfBytes(TokenInfoSchema.LEDGER_ID, ledgerId, true);
        _size += ProtoWriterTools.sizeOfBytes(TokenInfoSchema.METADATA, metadata, true);
        _size += ProtoWriterTools.sizeOfMessage(TokenInfoSchema.METADATA_KEY, metadataKey, com.evnovia.hapi.node.base.Key.PROTOBUF);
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
     * Is the <code>tokenId</code> field set?
     *
     * <p>TokenID
     * @return true if the field contains a non-default value
     */
    public boolean hasTokenId() {
        // Only null counts as unset here. Any non-null TokenID reads as set, whatever it contains,
        // so an explicitly supplied default ID cannot be told apart from a real one.
        return this.tokenId != null;
    }

    /**
     * @param defaultInstance the value to substitute if the field is not set.
     * @return either the value assigned to this field, or the supplied default value if the field is not set
     */
    public com.evnovia.hapi.node.base.TokenID tokenIdOrElse(@edu.umd.cs.findbugs.annotations.NonNull
            final com.evnovia.hapi.node.base.TokenID defaultInstance) {
        // The fallback is returned as given, with no null check. Passing null therefore yields
        // null, despite the annotation on the parameter.
        return hasTokenId() ? this.tokenId : defaultInstance;
    }

    /**
     * Extract the <code>tokenId</code> field.
     *
     * <p>TokenID
     *
     * @return The contents of the field, if set
     * @throws NullPointerException if the field is unset
     */
    @edu.umd.cs.findbugs.annotations.NonNull
    public com.evnovia.hapi.node.base.TokenID tokenIdOrThrow() {
        // When tokenId is unset, this throws NullPointerException with the message "Field tokenId
        // is null". DEFAULT has no tokenId, so use tokenIdOrElse or hasTokenId wherever an unset
        // ID is possible.
        return Objects.requireNonNull(this.tokenId, "Field tokenId is null");
    }

    /**
     * If the <code>tokenId</code> field is set, run the consumer against
     * the content of the field.
     *
     * <p>In the case that the field is unset, the consumer is not called.
     * @param ifPresent a consumer that is called with the field value if present.
     */
    public void ifTokenId(
            @edu.umd.cs.findbugs.annotations.NonNull final Consumer<com.evnovia.hapi.node.base.TokenID> ifPresent) {
        // The consumer is only dereferenced when the field is set. A null consumer goes unnoticed
        // while tokenId is null and throws NullPointerException only once tokenId is set.
        if (hasTokenId()) ifPresent.accept(this.tokenId);
    }

    /**
     * Is the <code>treasury</code> field set?
     *
     * <p>Treasury account for the token.
     * @return true if the field contains a non-default value
     */
    public boolean hasTreasury() {
        // A fresh Builder leaves treasury null. So DEFAULT, and any record whose builder never
        // called treasury, report false here.
        return this.treasury != null;
    }

    /**
     * @param defaultInstance the value to substitute if the field is not set.
     * @return either the value assigned to this field, or the supplied default value if the field is not set
     */
    public com.evnovia.hapi.node.base.AccountID treasuryOrElse(@edu.umd.cs.findbugs.annotations.NonNull
            final com.evnovia.hapi.node.base.AccountID defaultInstance) {
        // The fallback rule is the same as tokenIdOrElse: the supplied account is returned
        // unchecked when treasury is null.
        return hasTreasury() ? this.treasury : defaultInstance;
    }

    /**
     * Extract the <code>treasury</code> field.
     *
     * <p>Treasury account for the token.
     *
     * @return The contents of the field, if set
     * @throws NullPointerException if the field is unset
     */
    @edu.umd.cs.findbugs.annotations.NonNull
    public com.evnovia.hapi.node.base.AccountID treasuryOrThrow() {
        // Fails with "Field treasury is null" rather than returning a placeholder account.
        return Objects.requireNonNull(this.treasury, "Field treasury is null");
    }

    /**
     * If the <code>treasury</code> field is set, run the consumer against
     * the content of the field.
     *
     * <p>In the case that the field is unset, the consumer is not called.
     * @param ifPresent a consumer that is called with the field value if present.
     */
    public void ifTreasury(
            @edu.umd.cs.findbugs.annotations.NonNull final Consumer<com.evnovia.hapi.node.base.AccountID> ifPresent) {
        // Runs the consumer at most once, synchronously on the calling thread, and only for a
        // non-null treasury.
        if (hasTreasury()) ifPresent.accept(this.treasury);
    }

    /**
     * Is the <code>adminKey</code> field set?
     *
     * <p>Evnovia key
     * @return true if the field contains a non-default value
     */
    public boolean hasAdminKey() {
        // Every Key field (admin, KYC, freeze, wipe, supply, fee schedule, pause) follows the same
        // presence rule. Presence is nullness alone, and any non-null Key reads as set.
        return this.adminKey != null;
    }

    /**
     * @param defaultInstance the value to substitute if the field is not set.
     * @return either the value assigned to this field, or the supplied default value if the field is not set
     */
    public com.evnovia.hapi.node.base.Key adminKeyOrElse(@edu.umd.cs.findbugs.annotations.NonNull
            final com.evnovia.hapi.node.base.Key defaultInstance) {
        // When set, returns the stored key object itself; otherwise returns the caller's fallback,
        // which is not checked for null.
        return hasAdminKey() ? this.adminKey : defaultInstance;
    }

    /**
     * Extract the <code>adminKey</code> field.
     *
     * <p>Evnovia key
     *
     * @return The contents of the field, if set
     * @throws NullPointerException if the field is unset
     */
    @edu.umd.cs.findbugs.annotations.NonNull
    public com.evnovia.hapi.node.base.Key adminKeyOrThrow() {
        // Throws NullPointerException naming adminKey when no admin key was given to the builder.
        return Objects.requireNonNull(this.adminKey, "Field adminKey is null");
    }

    /**
     * If the <code>adminKey</code> field is set, run the consumer against
     * the content of the field.
     *
     * <p>In the case that the field is unset, the consumer is not called.
     * @param ifPresent a consumer that is called with the field value if present.
     */
    public void ifAdminKey(
            @edu.umd.cs.findbugs.annotations.NonNull final Consumer<com.evnovia.hapi.node.base.Key> ifPresent) {
        // The consumer receives the stored adminKey object itself, not a copy.
        if (hasAdminKey()) ifPresent.accept(this.adminKey);
    }

    /**
     * Is the <code>kycKey</code> field set?
     *
     * <p>Evnovia key
     * @return true if the field contains a non-default value
     */
    public boolean hasKycKey() {
        // The KYC key follows the same null-only presence rule as adminKey.
        return this.kycKey != null;
    }

    /**
     * @param defaultInstance the value to substitute if the field is not set.
     * @return either the value assigned to this field, or the supplied default value if the field is not set
     */
    public com.evnovia.hapi.node.base.Key kycKeyOrElse(@edu.umd.cs.findbugs.annotations.NonNull
            final com.evnovia.hapi.node.base.Key defaultInstance) {
        return hasKycKey() ? this.kycKey : defaultInstance;
    }

    /**
     * Extract the <code>kycKey</code> field.
     *
     * <p>Evnovia key
     *
     * @return The contents of the field, if set
     * @throws NullPointerException if the field is unset
     */
    @edu.umd.cs.findbugs.annotations.NonNull
    public com.evnovia.hapi.node.base.Key kycKeyOrThrow() {
        // Throws NullPointerException naming kycKey when it is unset.
        return Objects.requireNonNull(this.kycKey, "Field kycKey is null");
    }

    /**
     * If the <code>kycKey</code> field is set, run the consumer against
     * the content of the field.
     *
     * <p>In the case that the field is unset, the consumer is not called.
     * @param ifPresent a consumer that is called with the field value if present.
     */
    public void ifKycKey(
            @edu.umd.cs.findbugs.annotations.NonNull final Consumer<com.evnovia.hapi.node.base.Key> ifPresent) {
        if (hasKycKey()) ifPresent.accept(this.kycKey);
    }

    /**
     * Is the <code>freezeKey</code> field set?
     *
     * <p>Evnovia key
     * @return true if the field contains a non-default value
     */
    public boolean hasFreezeKey() {
        // The freeze key is unset only when null; a fresh Builder leaves it null.
        return this.freezeKey != null;
    }

    /**
     * @param defaultInstance the value to substitute if the field is not set.
     * @return either the value assigned to this field, or the supplied default value if the field is not set
     */
    public com.evnovia.hapi.node.base.Key freezeKeyOrElse(@edu.umd.cs.findbugs.annotations.NonNull
            final com.evnovia.hapi.node.base.Key defaultInstance) {
        return hasFreezeKey() ? this.freezeKey : defaultInstance;
    }

    /**
     * Extract the <code>freezeKey</code> field.
     *
     * <p>Evnovia key
     *
     * @return The contents of the field, if set
     * @throws NullPointerException if the field is unset
     */
    @edu.umd.cs.findbugs.annotations.NonNull
    public com.evnovia.hapi.node.base.Key freezeKeyOrThrow() {
        // Throws NullPointerException naming freezeKey when it is unset.
        return Objects.requireNonNull(this.freezeKey, "Field freezeKey is null");
    }

    /**
     * If the <code>freezeKey</code> field is set, run the consumer against
     * the content of the field.
     *
     * <p>In the case that the field is unset, the consumer is not called.
     * @param ifPresent a consumer that is called with the field value if present.
     */
    public void ifFreezeKey(
            @edu.umd.cs.findbugs.annotations.NonNull final Consumer<com.evnovia.hapi.node.base.Key> ifPresent) {
        if (hasFreezeKey()) ifPresent.accept(this.freezeKey);
    }

    /**
     * Is the <code>wipeKey</code> field set?
     *
     * <p>Evnovia key
     * @return true if the field contains a non-default value
     */
    public boolean hasWipeKey() {
        // The wipe key is unset only when null; a fresh Builder leaves it null.
        return this.wipeKey != null;
    }

    /**
     * @param defaultInstance the value to substitute if the field is not set.
     * @return either the value assigned to this field, or the supplied default value if the field is not set
     */
    public com.evnovia.hapi.node.base.Key wipeKeyOrElse(@edu.umd.cs.findbugs.annotations.NonNull
            final com.evnovia.hapi.node.base.Key defaultInstance) {
        return hasWipeKey() ? this.wipeKey : defaultInstance;
    }

    /**
     * Extract the <code>wipeKey</code> field.
     *
     * <p>Evnovia key
     *
     * @return The contents of the field, if set
     * @throws NullPointerException if the field is unset
     */
    @edu.umd.cs.findbugs.annotations.NonNull
    public com.evnovia.hapi.node.base.Key wipeKeyOrThrow() {
        // Throws NullPointerException naming wipeKey when it is unset.
        return Objects.requireNonNull(this.wipeKey, "Field wipeKey is null");
    }

    /**
     * If the <code>wipeKey</code> field is set, run the consumer against
     * the content of the field.
     *
     * <p>In the case that the field is unset, the consumer is not called.
     * @param ifPresent a consumer that is called with the field value if present.
     */
    public void ifWipeKey(
            @edu.umd.cs.findbugs.annotations.NonNull final Consumer<com.evnovia.hapi.node.base.Key> ifPresent) {
        if (hasWipeKey()) ifPresent.accept(this.wipeKey);
    }

    /**
     * Is the <code>supplyKey</code> field set?
     *
     * <p>Evnovia key
     * @return true if the field contains a non-default value
     */
    public boolean hasSupplyKey() {
        // The supply key is unset only when null; a fresh Builder leaves it null.
        return this.supplyKey != null;
    }

    /**
     * @param defaultInstance the value to substitute if the field is not set.
     * @return either the value assigned to this field, or the supplied default value if the field is not set
     */
    public com.evnovia.hapi.node.base.Key supplyKeyOrElse(@edu.umd.cs.findbugs.annotations.NonNull
            final com.evnovia.hapi.node.base.Key defaultInstance) {
        return hasSupplyKey() ? this.supplyKey : defaultInstance;
    }

    /**
     * Extract the <code>supplyKey</code> field.
     *
     * <p>Evnovia key
     *
     * @return The contents of the field, if set
     * @throws NullPointerException if the field is unset
     */
    @edu.umd.cs.findbugs.annotations.NonNull
    public com.evnovia.hapi.node.base.Key supplyKeyOrThrow() {
        // Throws NullPointerException naming supplyKey when it is unset.
        return Objects.requireNonNull(this.supplyKey, "Field supplyKey is null");
    }

    /**
     * If the <code>supplyKey</code> field is set, run the consumer against
     * the content of the field.
     *
     * <p>In the case that the field is unset, the consumer is not called.
     * @param ifPresent a consumer that is called with the field value if present.
     */
    public void ifSupplyKey(
            @edu.umd.cs.findbugs.annotations.NonNull final Consumer<com.evnovia.hapi.node.base.Key> ifPresent) {
        if (hasSupplyKey()) ifPresent.accept(this.supplyKey);
    }

    /**
     * Is the <code>autoRenewAccount</code> field set?
     *
     * <p>Account to be charged for the auto-renewal of the token.
     * @return true if the field contains a non-default value
     */
    public boolean hasAutoRenewAccount() {
        // The auto-renew account starts null in the Builder, so it reads unset until a setter
        // supplies one.
        return this.autoRenewAccount != null;
    }

    /**
     * @param defaultInstance the value to substitute if the field is not set.
     * @return either the value assigned to this field, or the supplied default value if the field is not set
     */
    public com.evnovia.hapi.node.base.AccountID autoRenewAccountOrElse(@edu.umd.cs.findbugs.annotations.NonNull
            final com.evnovia.hapi.node.base.AccountID defaultInstance) {
        return hasAutoRenewAccount() ? this.autoRenewAccount : defaultInstance;
    }

    /**
     * Extract the <code>autoRenewAccount</code> field.
     *
     * <p>Account to be charged for the auto-renewal of the token.
     *
     * @return The contents of the field, if set
     * @throws NullPointerException if the field is unset
     */
    @edu.umd.cs.findbugs.annotations.NonNull
    public com.evnovia.hapi.node.base.AccountID autoRenewAccountOrThrow() {
        // Throws NullPointerException naming autoRenewAccount when it is unset.
        return Objects.requireNonNull(this.autoRenewAccount, "Field autoRenewAccount is null");
    }

    /**
     * If the <code>autoRenewAccount</code> field is set, run the consumer against
     * the content of the field.
     *
     * <p>In the case that the field is unset, the consumer is not called.
     * @param ifPresent a consumer that is called with the field value if present.
     */
    public void ifAutoRenewAccount(
            @edu.umd.cs.findbugs.annotations.NonNull final Consumer<com.evnovia.hapi.node.base.AccountID> ifPresent) {
        if (hasAutoRenewAccount()) ifPresent.accept(this.autoRenewAccount);
    }

    /**
     * Is the <code>autoRenewPeriod</code> field set?
     *
     * <p>Auto-renewal period for the token.
     * @return true if the field contains a non-default value
     */
    public boolean hasAutoRenewPeriod() {
        // The auto-renew period starts null in the Builder; any non-null Duration reads as set,
        // whatever its value.
        return this.autoRenewPeriod != null;
    }

    /**
     * @param defaultInstance the value to substitute if the field is not set.
     * @return either the value assigned to this field, or the supplied default value if the field is not set
     */
    public com.evnovia.hapi.node.base.Duration autoRenewPeriodOrElse(@edu.umd.cs.findbugs.annotations.NonNull
            final com.evnovia.hapi.node.base.Duration defaultInstance) {
        return hasAutoRenewPeriod() ? this.autoRenewPeriod : defaultInstance;
    }

    /**
     * Extract the <code>autoRenewPeriod</code> field.
     *
     * <p>Auto-renewal period for the token.
     *
     * @return The contents of the field, if set
     * @throws NullPointerException if the field is unset
     */
    @edu.umd.cs.findbugs.annotations.NonNull
    public com.evnovia.hapi.node.base.Duration autoRenewPeriodOrThrow() {
        // Throws NullPointerException naming autoRenewPeriod when it is unset.
        return Objects.requireNonNull(this.autoRenewPeriod, "Field autoRenewPeriod is null");
    }

    /**
     * If the <code>autoRenewPeriod</code> field is set, run the consumer against
     * the content of the field.
     *
     * <p>In the case that the field is unset, the consumer is not called.
     * @param ifPresent a consumer that is called with the field value if present.
     */
    public void ifAutoRenewPeriod(
            @edu.umd.cs.findbugs.annotations.NonNull final Consumer<com.evnovia.hapi.node.base.Duration> ifPresent) {
        if (hasAutoRenewPeriod()) ifPresent.accept(this.autoRenewPeriod);
    }

    /**
     * Is the <code>expiry</code> field set?
     *
     * <p>Expiry time for the token.
     * @return true if the field contains a non-default value
     */
    public boolean hasExpiry() {
        // The expiry starts null in the Builder; any non-null Timestamp reads as set, whatever its
        // value.
        return this.expiry != null;
    }

    /**
     * @param defaultInstance the value to substitute if the field is not set.
     * @return either the value assigned to this field, or the supplied default value if the field is not set
     */
    public com.evnovia.hapi.node.base.Timestamp expiryOrElse(@edu.umd.cs.findbugs.annotations.NonNull
            final com.evnovia.hapi.node.base.Timestamp defaultInstance) {
        return hasExpiry() ? this.expiry : defaultInstance;
    }

    /**
     * Extract the <code>expiry</code> field.
     *
     * <p>Expiry time for the token.
     *
     * @return The contents of the field, if set
     * @throws NullPointerException if the field is unset
     */
    @edu.umd.cs.findbugs.annotations.NonNull
    public com.evnovia.hapi.node.base.Timestamp expiryOrThrow() {
        // Throws NullPointerException naming expiry when it is unset.
        return Objects.requireNonNull(this.expiry, "Field expiry is null");
    }

    /**
     * If the <code>expiry</code> field is set, run the consumer against
     * the content of the field.
     *
     * <p>In the case that the field is unset, the consumer is not called.
     * @param ifPresent a consumer that is called with the field value if present.
     */
    public void ifExpiry(
            @edu.umd.cs.findbugs.annotations.NonNull final Consumer<com.evnovia.hapi.node.base.Timestamp> ifPresent) {
        if (hasExpiry()) ifPresent.accept(this.expiry);
    }

    /**
     * Is the <code>feeScheduleKey</code> field set?
     *
     * <p>Key that can be used to change the token's custom fee schedule.
     * @return true if the field contains a non-default value
     */
    public boolean hasFeeScheduleKey() {
        // The fee schedule key follows the same null-only presence rule as the other keys.
        return this.feeScheduleKey != null;
    }

    /**
     * @param defaultInstance the value to substitute if the field is not set.
     * @return either the value assigned to this field, or the supplied default value if the field is not set
     */
    public com.evnovia.hapi.node.base.Key feeScheduleKeyOrElse(@edu.umd.cs.findbugs.annotations.NonNull
            final com.evnovia.hapi.node.base.Key defaultInstance) {
        return hasFeeScheduleKey() ? this.feeScheduleKey : defaultInstance;
    }

    /**
     * Extract the <code>feeScheduleKey</code> field.
     *
     * <p>Key that can be used to change the token's custom fee schedule.
     *
     * @return The contents of the field, if set
     * @throws NullPointerException if the field is unset
     */
    @edu.umd.cs.findbugs.annotations.NonNull
    public com.evnovia.hapi.node.base.Key feeScheduleKeyOrThrow() {
        // Throws NullPointerException naming feeScheduleKey when it is unset.
        return Objects.requireNonNull(this.feeScheduleKey, "Field feeScheduleKey is null");
    }

    /**
     * If the <code>feeScheduleKey</code> field is set, run the consumer against
     * the content of the field.
     *
     * <p>In the case that the field is unset, the consumer is not called.
     * @param ifPresent a consumer that is called with the field value if present.
     */
    public void ifFeeScheduleKey(
            @edu.umd.cs.findbugs.annotations.NonNull final Consumer<com.evnovia.hapi.node.base.Key> ifPresent) {
        if (hasFeeScheduleKey()) ifPresent.accept(this.feeScheduleKey);
    }

    /**
     * Is the <code>customFees</code> field set?
     *
     * <p>Custom fees associated with the token.
     * @return true if the field contains a non-default value
     */
    public boolean hasCustomFees() {
        // The Builder defaults customFees to an empty list, not null. So this is true on DEFAULT
        // and on any record whose builder never touched customFees; only an explicit
        // customFees(null) makes it false.
        return this.customFees != null;
    }

    /**
     * @param defaultInstance the value to substitute if the field is not set.
     * @return either the value assigned to this field, or the supplied default value if the field is not set
     */
    public List<com.evnovia.hapi.node.transaction.CustomFee> customFeesOrElse(@edu.umd.cs.findbugs.annotations.NonNull
            final List<com.evnovia.hapi.node.transaction.CustomFee> defaultInstance) {
        // An empty stored list counts as set and is returned in place of the fallback. Check
        // isEmpty separately if an empty list should also fall back.
        return hasCustomFees() ? this.customFees : defaultInstance;
    }

    /**
     * Extract the <code>customFees</code> field.
     *
     * <p>Custom fees associated with the token.
     *
     * @return The contents of the field, if set
     * @throws NullPointerException if the field is unset
     */
    @edu.umd.cs.findbugs.annotations.NonNull
    public List<com.evnovia.hapi.node.transaction.CustomFee> customFeesOrThrow() {
        // Returns the stored list without copying it. Whether it can be modified depends on the
        // list the builder was given.
        return Objects.requireNonNull(this.customFees, "Field customFees is null");
    }

    /**
     * If the <code>customFees</code> field is set, run the consumer against
     * the content of the field.
     *
     * <p>In the case that the field is unset, the consumer is not called.
     * @param ifPresent a consumer that is called with the field value if present.
     */
    public void ifCustomFees(
            @edu.umd.cs.findbugs.annotations.NonNull
                    final Consumer<List<com.evnovia.hapi.node.transaction.CustomFee>> ifPresent) {
        // An empty list still triggers the consumer, because only null is treated as unset.
        if (hasCustomFees()) ifPresent.accept(this.customFees);
    }

    /**
     * Is the <code>pauseKey</code> field set?
     *
     * <p>Evnovia key
     * @return true if the field contains a non-default value
     */
    public boolean hasPauseKey() {
        // The pause key follows the same null-only presence rule as the other keys.
        return this.pauseKey != null;
    }

    /**
     * @param defaultInstance the value to substitute if the field is not set.
     * @return either the value assigned to this field, or the supplied default value if the field is not set
     */
    public com.evnovia.hapi.node.base.Key pauseKeyOrElse(@edu.umd.cs.findbugs.annotations.NonNull
            final com.evnovia.hapi.node.base.Key defaultInstance) {
        return hasPauseKey() ? this.pauseKey : defaultInstance;
    }

    /**
     * Extract the <code>pauseKey</code> field.
     *
     * <p>Evnovia key
     *
     * @return The contents of the field, if set
     * @throws NullPointerException if the field is unset
     */
    @edu.umd.cs.findbugs.annotations.NonNull
    public com.evnovia.hapi.node.base.Key pauseKeyOrThrow() {
        // Throws NullPointerException naming pauseKey when it is unset.
        return Objects.requireNonNull(this.pauseKey, "Field pauseKey is null");
    }

    /**
     * If the <code>pauseKey</code> field is set, run the consumer against
     * the content of the field.
     *
     * <p>In the case that the field is unset, the consumer is not called.
     * @param ifPresent a consumer that is called with the field value if present.
     */
    public void ifPauseKey(
            @edu.umd.cs.findbugs.annotations.NonNull final Consumer<com.evnovia.hapi.node.base.Key> ifPresent) {
        if (hasPauseKey()) ifPresent.accept(this.pauseKey);
    }

    /**
     * Return a builder representing a copy of the current TokenInfo object.
     * @return a non-null {@link TokenInfo.Builder} which can be used to
     * create a modified copy of this object.
     */
    public TokenInfo.Builder copyBuilder() {
        // Arguments are positional and must follow record component order. Several neighbours
        // share a type: eight Key fields, two AccountID fields, three String fields, and
        // totalSupply/maxSupply as longs. A reorder that is not mirrored here, in the Builder
        // constructor and in build() still compiles but silently swaps values. References are
        // passed, not copied, so the builder shares customFees and every key object with this
        // record.
        return new TokenInfo.Builder(
                tokenId,
                name,
                symbol,
                decimals,
                totalSupply,
                treasury,
                adminKey,
                kycKey,
                freezeKey,
                wipeKey,
                supplyKey,
                defaultFreezeStatus,
                defaultKycStatus,
                deleted,
                autoRenewAccount,
                autoRenewPeriod,
                expiry,
                memo,
                tokenType,
                supplyType,
                maxSupply,
                feeScheduleKey,
                customFees,
                pauseKey,
                pauseStatus,
                ledgerId,
                metadata,
                metadataKey);
    }

    /**
     * Creates a new {@link TokenInfo.Builder} instance for creating a new object.
     * @return the {@link TokenInfo.Builder} instance to use to construct an object.
     */
    public static TokenInfo.Builder newBuilder() {
        // A new builder holds exactly the declared field initializers, and DEFAULT is built this
        // way. Changing an initializer therefore changes DEFAULT too.
        return new TokenInfo.Builder();
    }

    /**
     * A builder class for creating new objects of type: {@link TokenInfo}.
     */
    public static final class Builder {
        /**
         * Object fields start null, which the record's has-methods read as unset.
         */
        private TokenID tokenId = null;
        /**
         * name, symbol and memo start as "" rather than null. A fresh build returns empty strings
         * unless a setter passes null.
         */
        private String name = "";
        private String symbol = "";
        /**
         * decimals, totalSupply and maxSupply start at zero. Neither the initializers nor the
         * setters check ranges, so negative values pass straight through.
         */
        private int decimals = 0;
        private long totalSupply = 0L;
        private AccountID treasury = null;
        private Key adminKey = null;
        private Key kycKey = null;
        private Key freezeKey = null;
        private Key wipeKey = null;
        private Key supplyKey = null;
        /**
         * values()[0] is the first declared constant, so this default depends on enum declaration
         * order. Reordering TokenFreezeStatus changes what a fresh builder and DEFAULT hold.
         */
        private TokenFreezeStatus defaultFreezeStatus = TokenFreezeStatus.values()[0];
        /**
         * This default depends on the declaration order of TokenKycStatus in the same way.
         */
        private TokenKycStatus defaultKycStatus = TokenKycStatus.values()[0];
        /**
         * The field is named isDeleted here, but the record component and the setter are named
         * deleted. build() maps it across by position.
         */
        private boolean isDeleted = false;
        private AccountID autoRenewAccount = null;
        private Duration autoRenewPeriod = null;
        private Timestamp expiry = null;
        private String memo = "";
        /**
         * tokenType and supplyType also take the first declared constant of their enums, so
         * reordering either enum shifts the default.
         */
        private TokenType tokenType = TokenType.values()[0];
        private TokenSupplyType supplyType = TokenSupplyType.values()[0];
        /**
         * maxSupply is not compared with totalSupply anywhere in this builder.
         */
        private long maxSupply = 0L;
        private Key feeScheduleKey = null;
        /**
         * Collections.emptyList() is immutable and non-null. hasCustomFees() is therefore true by
         * default, and code that mutates the result of customFeesOrThrow() fails on such a record.
         */
        private List<CustomFee> customFees = Collections.emptyList();
        private Key pauseKey = null;
        /**
         * The default is the first declared TokenPauseStatus constant.
         */
        private TokenPauseStatus pauseStatus = TokenPauseStatus.values()[0];
        /**
         * ledgerId starts as Bytes.EMPTY, not null, and the record offers no has-method for it.
         */
        private Bytes ledgerId = Bytes.EMPTY;
        private com.evnovia.pbj.runtime.io.buffer.Bytes metadata = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
        private com.evnovia.hapi.node.base.Key metadataKey = null;

        /**
         * Leaves every field at the initializers above; newBuilder and DEFAULT rely on this.
         */
        public Builder() {}

        /**
         * Constructor used to initialize the builder with the value of an existing object.
         */
        public Builder(
                TokenID tokenId,
                String name,
                String symbol,
                int decimals,
                long totalSupply,
                AccountID treasury,
                Key adminKey,
                Key kycKey,
                Key freezeKey,
                Key wipeKey,
                Key supplyKey,
                TokenFreezeStatus defaultFreezeStatus,
                TokenKycStatus defaultKycStatus,
                boolean isDeleted,
                AccountID autoRenewAccount,
                Duration autoRenewPeriod,
                Timestamp expiry,
                String memo,
                TokenType tokenType,
                TokenSupplyType supplyType,
                long maxSupply,
                Key feeScheduleKey,
                List<CustomFee> customFees,
                Key pauseKey,
                TokenPauseStatus pauseStatus,
                Bytes ledgerId,
                com.evnovia.pbj.runtime.io.buffer.Bytes metadata,
                com.evnovia.hapi.node.base.Key metadataKey) {
            // Every argument is assigned as given, with no null check and no copy. A null here
            // overrides the non-null initializers above, which lets copyBuilder reproduce a record
            // that already holds nulls.
            this.tokenId = tokenId;
            this.name = name;
            this.symbol = symbol;
            this.decimals = decimals;
            this.totalSupply = totalSupply;
            this.treasury = treasury;
            this.adminKey = adminKey;
            this.kycKey = kycKey;
            this.freezeKey = freezeKey;
            this.wipeKey = wipeKey;
            this.supplyKey = supplyKey;
            this.defaultFreezeStatus = defaultFreezeStatus;
            this.defaultKycStatus = defaultKycStatus;
            // The record's deleted component arrives here as isDeleted.
            this.isDeleted = isDeleted;
            this.autoRenewAccount = autoRenewAccount;
            this.autoRenewPeriod = autoRenewPeriod;
            this.expiry = expiry;
            this.memo = memo;
            this.tokenType = tokenType;
            this.supplyType = supplyType;
            this.maxSupply = maxSupply;
            this.feeScheduleKey = feeScheduleKey;
            // The list reference is kept, so the builder and the source record or caller share one
            // list.
            this.customFees = customFees;
            this.pauseKey = pauseKey;
            this.pauseStatus = pauseStatus;
            this.ledgerId = ledgerId;
            this.metadata = metadata;
            this.metadataKey = metadataKey;
        }

        /**
         * Build a record from the values in the Builder.
         * @return a new TokenInfo record.
         */
        public TokenInfo build() {
            // No validation runs here. Any combination of values, including nulls in name, symbol,
            // memo, the enum fields or ledgerId, produces a record. Each call makes a new record,
            // and the builder stays usable for further builds.
            return new TokenInfo(
                    tokenId,
                    name,
                    symbol,
                    decimals,
                    totalSupply,
                    treasury,
                    adminKey,
                    kycKey,
                    freezeKey,
                    wipeKey,
                    supplyKey,
                    defaultFreezeStatus,
                    defaultKycStatus,
                    isDeleted,
                    autoRenewAccount,
                    autoRenewPeriod,
                    expiry,
                    memo,
                    tokenType,
                    supplyType,
                    maxSupply,
                    feeScheduleKey,
                    customFees,
                    pauseKey,
                    pauseStatus,
                    ledgerId,
                    metadata,
                    metadataKey);
        }

        /**
         * A builder setter for tokenId field of the {@link TokenInfo} object.
         * @param tokenId the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder tokenId(@Nullable final TokenID tokenId) {
            // Passing null clears the ID, so hasTokenId() is false on the built record.
            this.tokenId = tokenId;
            return this;
        }

        /**
         * A builder setter for tokenId field of the {@link TokenInfo} object.
         * @param builder the builder whose built value be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder tokenId(@edu.umd.cs.findbugs.annotations.NonNull final TokenID.Builder builder) {
            // builder.build() runs at this call, so later changes to that builder are not picked
            // up unless the setter is called again. A null builder throws NullPointerException
            // here.
            this.tokenId = builder.build();
            return this;
        }

        /**
         * A builder setter for name field of the {@link TokenInfo} object.
         * @param name the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder name(@Nullable final String name) {
            // Null replaces the "" default and reaches the record as null; nothing substitutes an
            // empty string.
            this.name = name;
            return this;
        }

        /**
         * A builder setter for symbol field of the {@link TokenInfo} object.
         * @param symbol the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder symbol(@Nullable final String symbol) {
            // Null replaces the "" default and reaches the record as null, as for name.
            this.symbol = symbol;
            return this;
        }

        /**
         * A builder setter for decimals field of the {@link TokenInfo} object.
         * @param decimals the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder decimals(int decimals) {
            // Stored as given; negative or very large values are not rejected.
            this.decimals = decimals;
            return this;
        }

        /**
         * A builder setter for totalSupply field of the {@link TokenInfo} object.
         * @param totalSupply the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder totalSupply(long totalSupply) {
            // Stored as given; not checked against maxSupply or for sign.
            this.totalSupply = totalSupply;
            return this;
        }

        /**
         * A builder setter for treasury field of the {@link TokenInfo} object.
         * @param treasury the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder treasury(@Nullable final AccountID treasury) {
            // Null leaves hasTreasury() false on the built record.
            this.treasury = treasury;
            return this;
        }

        /**
         * A builder setter for treasury field of the {@link TokenInfo} object.
         * @param builder the builder whose built value be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder treasury(@edu.umd.cs.findbugs.annotations.NonNull final AccountID.Builder builder) {
            // The account builder is built immediately; a null builder throws
            // NullPointerException.
            this.treasury = builder.build();
            return this;
        }

        /**
         * A builder setter for adminKey field of the {@link TokenInfo} object.
         * @param adminKey the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder adminKey(@Nullable final Key adminKey) {
            // Null clears the admin key, so adminKeyOrThrow() fails on the built record.
            this.adminKey = adminKey;
            return this;
        }

        /**
         * A builder setter for adminKey field of the {@link TokenInfo} object.
         * @param builder the builder whose built value be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder adminKey(@edu.umd.cs.findbugs.annotations.NonNull final Key.Builder builder) {
            // The key builder is built immediately; a null builder throws NullPointerException.
            this.adminKey = builder.build();
            return this;
        }

        /**
         * A builder setter for kycKey field of the {@link TokenInfo} object.
         * @param kycKey the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder kycKey(@Nullable final Key kycKey) {
            this.kycKey = kycKey;
            return this;
        }

        /**
         * A builder setter for kycKey field of the {@link TokenInfo} object.
         * @param builder the builder whose built value be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder kycKey(@edu.umd.cs.findbugs.annotations.NonNull final Key.Builder builder) {
            this.kycKey = builder.build();
            return this;
        }

        /**
         * A builder setter for freezeKey field of the {@link TokenInfo} object.
         * @param freezeKey the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder freezeKey(@Nullable final Key freezeKey) {
            this.freezeKey = freezeKey;
            return this;
        }

        /**
         * A builder setter for freezeKey field of the {@link TokenInfo} object.
         * @param builder the builder whose built value be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder freezeKey(@edu.umd.cs.findbugs.annotations.NonNull final Key.Builder builder) {
            this.freezeKey = builder.build();
            return this;
        }

        /**
         * A builder setter for wipeKey field of the {@link TokenInfo} object.
         * @param wipeKey the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder wipeKey(@Nullable final Key wipeKey) {
            this.wipeKey = wipeKey;
            return this;
        }

        /**
         * A builder setter for wipeKey field of the {@link TokenInfo} object.
         * @param builder the builder whose built value be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder wipeKey(@edu.umd.cs.findbugs.annotations.NonNull final Key.Builder builder) {
            this.wipeKey = builder.build();
            return this;
        }

        /**
         * A builder setter for supplyKey field of the {@link TokenInfo} object.
         * @param supplyKey the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder supplyKey(@Nullable final Key supplyKey) {
            this.supplyKey = supplyKey;
            return this;
        }

        /**
         * A builder setter for supplyKey field of the {@link TokenInfo} object.
         * @param builder the builder whose built value be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder supplyKey(@edu.umd.cs.findbugs.annotations.NonNull final Key.Builder builder) {
            this.supplyKey = builder.build();
            return this;
        }

        /**
         * A builder setter for defaultFreezeStatus field of the {@link TokenInfo} object.
         * @param defaultFreezeStatus the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder defaultFreezeStatus(@Nullable final TokenFreezeStatus defaultFreezeStatus) {
            // Null is stored as is; nothing falls back to values()[0] once a setter has run.
            this.defaultFreezeStatus = defaultFreezeStatus;
            return this;
        }

        /**
         * A builder setter for defaultKycStatus field of the {@link TokenInfo} object.
         * @param defaultKycStatus the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder defaultKycStatus(@Nullable final TokenKycStatus defaultKycStatus) {
            // Null is stored as is; nothing falls back to values()[0], as with
            // defaultFreezeStatus.
            this.defaultKycStatus = defaultKycStatus;
            return this;
        }

        /**
         * A builder setter for isDeleted field of the {@link TokenInfo} object.
         * @param isDeleted the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder deleted(boolean isDeleted) {
            // Sets isDeleted, which build() passes as the record's deleted component.
            this.isDeleted = isDeleted;
            return this;
        }

        /**
         * A builder setter for autoRenewAccount field of the {@link TokenInfo} object.
         * @param autoRenewAccount the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder autoRenewAccount(@Nullable final AccountID autoRenewAccount) {
            this.autoRenewAccount = autoRenewAccount;
            return this;
        }

        /**
         * A builder setter for autoRenewAccount field of the {@link TokenInfo} object.
         * @param builder the builder whose built value be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder autoRenewAccount(
                @edu.umd.cs.findbugs.annotations.NonNull final AccountID.Builder builder) {
            this.autoRenewAccount = builder.build();
            return this;
        }

        /**
         * A builder setter for autoRenewPeriod field of the {@link TokenInfo} object.
         * @param autoRenewPeriod the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder autoRenewPeriod(@Nullable final Duration autoRenewPeriod) {
            this.autoRenewPeriod = autoRenewPeriod;
            return this;
        }

        /**
         * A builder setter for autoRenewPeriod field of the {@link TokenInfo} object.
         * @param builder the builder whose built value be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder autoRenewPeriod(@edu.umd.cs.findbugs.annotations.NonNull final Duration.Builder builder) {
            this.autoRenewPeriod = builder.build();
            return this;
        }

        /**
         * A builder setter for expiry field of the {@link TokenInfo} object.
         * @param expiry the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder expiry(@Nullable final Timestamp expiry) {
            this.expiry = expiry;
            return this;
        }

        /**
         * A builder setter for expiry field of the {@link TokenInfo} object.
         * @param builder the builder whose built value be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder expiry(@edu.umd.cs.findbugs.annotations.NonNull final Timestamp.Builder builder) {
            this.expiry = builder.build();
            return this;
        }

        /**
         * A builder setter for memo field of the {@link TokenInfo} object.
         * @param memo the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder memo(@Nullable final String memo) {
            // Null replaces the "" default and is kept as null.
            this.memo = memo;
            return this;
        }

        /**
         * A builder setter for tokenType field of the {@link TokenInfo} object.
         * @param tokenType the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder tokenType(@Nullable final TokenType tokenType) {
            // Null is stored; the declaration-order default applies only when this setter is never
            // called.
            this.tokenType = tokenType;
            return this;
        }

        /**
         * A builder setter for supplyType field of the {@link TokenInfo} object.
         * @param supplyType the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder supplyType(@Nullable final TokenSupplyType supplyType) {
            this.supplyType = supplyType;
            return this;
        }

        /**
         * A builder setter for maxSupply field of the {@link TokenInfo} object.
         * @param maxSupply the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder maxSupply(long maxSupply) {
            // Not compared with totalSupply or supplyType; any long is accepted.
            this.maxSupply = maxSupply;
            return this;
        }

        /**
         * A builder setter for feeScheduleKey field of the {@link TokenInfo} object.
         * @param feeScheduleKey the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder feeScheduleKey(@Nullable final Key feeScheduleKey) {
            this.feeScheduleKey = feeScheduleKey;
            return this;
        }

        /**
         * A builder setter for feeScheduleKey field of the {@link TokenInfo} object.
         * @param builder the builder whose built value be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder feeScheduleKey(@edu.umd.cs.findbugs.annotations.NonNull final Key.Builder builder) {
            this.feeScheduleKey = builder.build();
            return this;
        }

        /**
         * A builder setter for customFees field of the {@link TokenInfo} object.
         * @param customFees the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder customFees(@Nullable final List<CustomFee> customFees) {
            // The reference is stored without copying, so later changes to a mutable list show in
            // records already built. Null makes hasCustomFees() false, unlike the empty-list
            // default.
            this.customFees = customFees;
            return this;
        }

        /**
         * A builder setter for customFees field of the {@link TokenInfo} object.
         * @param values the values to be used building the object; will be copied into an immutable list.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder customFees(@Nullable final CustomFee... values) {
            // List.of throws NullPointerException for a null array or any null element, and the
            // result is immutable. Calling with no arguments stores an empty list, which still
            // reads as set.
            this.customFees = List.of(values);
            return this;
        }

        /**
         * A builder setter for pauseKey field of the {@link TokenInfo} object.
         * @param pauseKey the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder pauseKey(@Nullable final Key pauseKey) {
            this.pauseKey = pauseKey;
            return this;
        }

        /**
         * A builder setter for pauseKey field of the {@link TokenInfo} object.
         * @param builder the builder whose built value be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder pauseKey(@edu.umd.cs.findbugs.annotations.NonNull final Key.Builder builder) {
            this.pauseKey = builder.build();
            return this;
        }

        /**
         * A builder setter for pauseStatus field of the {@link TokenInfo} object.
         * @param pauseStatus the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder pauseStatus(@Nullable final TokenPauseStatus pauseStatus) {
            // Null is stored; nothing falls back to the first TokenPauseStatus constant.
            this.pauseStatus = pauseStatus;
            return this;
        }

        /**
         * A builder setter for ledgerId field of the {@link TokenInfo} object.
         * @param ledgerId the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenInfo.Builder ledgerId(@Nullable final Bytes ledgerId) {
            // Null replaces Bytes.EMPTY and is kept as null.
            this.ledgerId = ledgerId;
            return this;
        }

        /**
         * Set the metadata field.
         *
         * @param metadata the value to set
         * @return builder to continue using.
         */
        public Builder metadata(com.evnovia.pbj.runtime.io.buffer.Bytes metadata) {
            this.metadata = metadata;
            return this;
        }

        /**
         * Set the metadataKey field.
         *
         * @param metadataKey the value to set
         * @return builder to continue using.
         */
        public Builder metadataKey(com.evnovia.hapi.node.base.Key metadataKey) {
            this.metadataKey = metadataKey;
            return this;
        }
    }
}
