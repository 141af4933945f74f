package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenSupplyType;
import com.evnovia.hapi.node.base.TokenType;
import com.evnovia.hapi.node.token.codec.TokenCreateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenCreateTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenCreateTransactionBodySchema;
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
 * A transaction body to create a new Evnovia Token Service entity (whether fungible or non-fungible).
 *
 * @param name The publicly visible name of the newly created token.
 * @param symbol The publicly visible symbol of the token.
 * @param decimals The number of decimal places a token is divisible by.
 * @param initialSupply Specifies the initial supply of tokens to be put in circulation.
 * @param treasury The ID of the account which will act as a treasury for the token.
 * @param adminKey The key which can perform update/delete operations on the token.
 * @param kycKey The key which can grant or revoke KYC of an account for the token's transactions.
 * @param freezeKey The key which can add/remove an account from the list of frozen accounts.
 * @param wipeKey The key which can wipe the token balance of an account.
 * @param supplyKey The key which can add new tokens to the token. The implication is increasing total supply of the
 *     token.
 * @param freezeDefault The default Freeze status (frozen or unfrozen) of Evnovia accounts relative to this token.
 * @param expiry The TimeStamp that specifies the moment the newly created token would expire.
 * @param autoRenewAccount An account which will be automatically charged to renew the token's expiration, at autoRenew
 *     intervals.
 * @param autoRenewPeriod The interval at which the auto-renew account is charged to renew the token's expiration.
 * @param memo A string used to identify or describe the token.
 * @param tokenType Specifies the type of token.
 * @param supplyType The supply type (infinite versus finite).
 * @param maxSupply The maximum supply for the token.
 * @param feeScheduleKey The key which can update the token custom fee schedule.
 * @param customFees Fees that have been specified for this token.
 * @param pauseKey The key which can pause and unpause the token for all operations.
 */
public record TokenCreateTransactionBody(
        @NonNull String name,
        @NonNull String symbol,
        int decimals,
        long initialSupply,
        @Nullable AccountID treasury,
        @Nullable Key adminKey,
        @Nullable Key kycKey,
        @Nullable Key freezeKey,
        @Nullable Key wipeKey,
        @Nullable Key supplyKey,
        boolean freezeDefault,
        @Nullable Timestamp expiry,
        @Nullable AccountID autoRenewAccount,
        @Nullable Duration autoRenewPeriod,
        @NonNull String memo,
        @NonNull TokenType tokenType,
        @NonNull TokenSupplyType supplyType,
        long maxSupply,
        @Nullable Key feeScheduleKey,
        @Nullable List<CustomFee> customFees,
        @Nullable Key pauseKey,
        Bytes metadata,
        Key metadataKey,
        @Nullable List<UnknownField> $unknownFields) {
    /**
     * Protobuf codec for reading and writing in PB format
     */
    public static final Codec<TokenCreateTransactionBody> PROTOBUF = new TokenCreateTransactionBodyProtoCodec();
    /**
     * JSON codec for converting to and from JSON
     */
    public static final JsonCodec<TokenCreateTransactionBody> JSON = new TokenCreateTransactionBodyJsonCodec();
    /**
     * A reusable "all defaults" instance.
     */
    public static final TokenCreateTransactionBody DEFAULT = newBuilder().build();

    /**
     * The constructor the parser calls: each enum field comes as its enum value or, for a number the enum does
     * not know, as that number, which is kept as the enum's UNRECOGNIZED value.
     */
    public TokenCreateTransactionBody(String name, String symbol, int decimals, long initialSupply, AccountID treasury, Key adminKey, Key kycKey, Key freezeKey, Key wipeKey, Key supplyKey, boolean freezeDefault, Timestamp expiry, AccountID autoRenewAccount, Duration autoRenewPeriod, String memo, Object tokenType, Object supplyType, long maxSupply, Key feeScheduleKey, List<CustomFee> customFees, Key pauseKey, Bytes metadata, Key metadataKey, List<UnknownField> $unknownFields) {
        this(name, symbol, decimals, initialSupply, treasury, adminKey, kycKey, freezeKey, wipeKey, supplyKey, freezeDefault, expiry, autoRenewAccount, autoRenewPeriod, memo, TokenType.fromObject(tokenType), TokenSupplyType.fromObject(supplyType), maxSupply, feeScheduleKey, customFees, pauseKey, metadata, metadataKey, $unknownFields);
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
     * Same as the canonical constructor, with no unknown fields.
     */
    public TokenCreateTransactionBody(String name, String symbol, int decimals, long initialSupply, AccountID treasury, Key adminKey, Key kycKey, Key freezeKey, Key wipeKey, Key supplyKey, boolean freezeDefault, Timestamp expiry, AccountID autoRenewAccount, Duration autoRenewPeriod, String memo, TokenType tokenType, TokenSupplyType supplyType, long maxSupply, Key feeScheduleKey, List<CustomFee> customFees, Key pauseKey, Bytes metadata, Key metadataKey) {
        this(name, symbol, decimals, initialSupply, treasury, adminKey, kycKey, freezeKey, wipeKey, supplyKey, freezeDefault, expiry, autoRenewAccount, autoRenewPeriod, memo, tokenType, supplyType, maxSupply, feeScheduleKey, customFees, pauseKey, metadata, metadataKey, null);
    }

    /**
     * Gets the unknown fields from parsing this {@code TokenCreateTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this {@code TokenCreateTransactionBody} in protobuf format.
     */
    public int protobufSize() {
        int _size = 0;
        _size += ProtoWriterTools.sizeOfString(TokenCreateTransactionBodySchema.NAME, name, true);
        _size += ProtoWriterTools.sizeOfString(TokenCreateTransactionBodySchema.SYMBOL, symbol, true);
        _size += ProtoWriterTools.sizeOfInteger(TokenCreateTransactionBodySchema.DECIMALS, decimals, true);
        _size += ProtoWriterTools.sizeOfLong(TokenCreateTransactionBodySchema.INITIAL_SUPPLY, initialSupply, true);
        _size += ProtoWriterTools.sizeOfMessage(TokenCreateTransactionBodySchema.TREASURY, treasury, AccountID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TokenCreateTransactionBodySchema.ADMIN_KEY, adminKey, Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TokenCreateTransactionBodySchema.KYC_KEY, kycKey, Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TokenCreateTransactionBodySchema.FREEZE_KEY, freezeKey, Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TokenCreateTransactionBodySchema.WIPE_KEY, wipeKey, Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TokenCreateTransactionBodySchema.SUPPLY_KEY, supplyKey, Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfBoolean(TokenCreateTransactionBodySchema.FREEZE_DEFAULT, freezeDefault, true);
        _size += ProtoWriterTools.sizeOfMessage(TokenCreateTransactionBodySchema.EXPIRY, expiry, Timestamp.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TokenCreateTransactionBodySchema.AUTO_RENEW_ACCOUNT, autoRenewAccount, AccountID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TokenCreateTransactionBodySchema.AUTO_RENEW_PERIOD, autoRenewPeriod, Duration.PROTOBUF);
        _size += ProtoWriterTools.sizeOfString(TokenCreateTransactionBodySchema.MEMO, memo, true);
        _size += ProtoWriterTools.sizeOfEnum(TokenCreateTransactionBodySchema.TOKEN_TYPE, tokenType);
        _size += ProtoWriterTools.sizeOfEnum(TokenCreateTransactionBodySchema.SUPPLY_TYPE, supplyType);
        _size += ProtoWriterTools.sizeOfLong(TokenCreateTransactionBodySchema.MAX_SUPPLY, maxSupply, true);
        _size += ProtoWriterTools.sizeOfMessage(TokenCreateTransactionBodySchema.FEE_SCHEDULE_KEY, feeScheduleKey, Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessageList(TokenCreateTransactionBodySchema.CUSTOM_FEES, customFees, CustomFee.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TokenCreateTransactionBodySchema.PAUSE_KEY, pauseKey, Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfBytes(TokenCreateTransactionBodySchema.METADATA, metadata, true);
        _size += ProtoWriterTools.sizeOfMessage(TokenCreateTransactionBodySchema.METADATA_KEY, metadataKey, Key.PROTOBUF);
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
     * Convenience method to check the presence of the {@link #treasury()} field.
     *
     * @see #treasury()
     */
    public boolean hasTreasury() {
        // A field counts as present only when it is non-null. There is no separate presence flag,
        // so setting it to null through the builder makes it read as absent.
        return treasury != null;
    }

    /**
     * Convenience method to access the value of the {@link #treasury()} field, or the provided default value
     * if no value is set.
     *
     * @see #treasury()
     */
    public AccountID treasuryOrElse(@NonNull AccountID defaultValue) {
        // The fallback is used only when treasury is null. It is returned exactly as passed, and
        // nothing here rejects a null fallback.
        return hasTreasury() ? treasury : defaultValue;
    }

    /**
     * Convenience method to access the value of the {@link #treasury()} field, or throw a
     * {@link NullPointerException} if no value is set.
     *
     * @see #treasury()
     */
    @NonNull
    public AccountID treasuryOrThrow() {
        // Throws NullPointerException with a message naming the field, so the failure shows which
        // optional value was missing instead of surfacing later at a dereference.
        return Objects.requireNonNull(treasury, "Field treasury is null");
    }

    /**
     * If {@link #treasury()} is set, then runs the provided action on the value.
     *
     * @see #treasury()
     */
    public void ifTreasury(@NonNull Consumer<AccountID> ifPresent) {
        // The action runs at most once and is never handed null. When the field is absent nothing
        // happens and no exception is raised.
        if (hasTreasury()) ifPresent.accept(treasury);
    }

    /**
     * Convenience method to check the presence of the {@link #adminKey()} field.
     *
     * @see #adminKey()
     */
    public boolean hasAdminKey() {
        // Same presence rule as every optional field here: non-null means set.
        return adminKey != null;
    }

    /**
     * Convenience method to access the value of the {@link #adminKey()} field, or the provided default value
     * if no value is set.
     *
     * @see #adminKey()
     */
    public Key adminKeyOrElse(@NonNull Key defaultValue) {
        // Returns the stored key whenever it is non-null, even if a caller would treat it as
        // empty; the fallback covers only null.
        return hasAdminKey() ? adminKey : defaultValue;
    }

    /**
     * Convenience method to access the value of the {@link #adminKey()} field, or throw a
     * {@link NullPointerException} if no value is set.
     *
     * @see #adminKey()
     */
    @NonNull
    public Key adminKeyOrThrow() {
        // The message names adminKey so a missing key is distinguishable from the other key
        // fields, which share the Key type.
        return Objects.requireNonNull(adminKey, "Field adminKey is null");
    }

    /**
     * If {@link #adminKey()} is set, then runs the provided action on the value.
     *
     * @see #adminKey()
     */
    public void ifAdminKey(@NonNull Consumer<Key> ifPresent) {
        if (hasAdminKey()) ifPresent.accept(adminKey);
    }

    /**
     * Convenience method to check the presence of the {@link #kycKey()} field.
     *
     * @see #kycKey()
     */
    public boolean hasKycKey() {
        return kycKey != null;
    }

    /**
     * Convenience method to access the value of the {@link #kycKey()} field, or the provided default value
     * if no value is set.
     *
     * @see #kycKey()
     */
    public Key kycKeyOrElse(@NonNull Key defaultValue) {
        return hasKycKey() ? kycKey : defaultValue;
    }

    /**
     * Convenience method to access the value of the {@link #kycKey()} field, or throw a
     * {@link NullPointerException} if no value is set.
     *
     * @see #kycKey()
     */
    @NonNull
    public Key kycKeyOrThrow() {
        return Objects.requireNonNull(kycKey, "Field kycKey is null");
    }

    /**
     * If {@link #kycKey()} is set, then runs the provided action on the value.
     *
     * @see #kycKey()
     */
    public void ifKycKey(@NonNull Consumer<Key> ifPresent) {
        if (hasKycKey()) ifPresent.accept(kycKey);
    }

    /**
     * Convenience method to check the presence of the {@link #freezeKey()} field.
     *
     * @see #freezeKey()
     */
    public boolean hasFreezeKey() {
        return freezeKey != null;
    }

    /**
     * Convenience method to access the value of the {@link #freezeKey()} field, or the provided default value
     * if no value is set.
     *
     * @see #freezeKey()
     */
    public Key freezeKeyOrElse(@NonNull Key defaultValue) {
        return hasFreezeKey() ? freezeKey : defaultValue;
    }

    /**
     * Convenience method to access the value of the {@link #freezeKey()} field, or throw a
     * {@link NullPointerException} if no value is set.
     *
     * @see #freezeKey()
     */
    @NonNull
    public Key freezeKeyOrThrow() {
        return Objects.requireNonNull(freezeKey, "Field freezeKey is null");
    }

    /**
     * If {@link #freezeKey()} is set, then runs the provided action on the value.
     *
     * @see #freezeKey()
     */
    public void ifFreezeKey(@NonNull Consumer<Key> ifPresent) {
        if (hasFreezeKey()) ifPresent.accept(freezeKey);
    }

    /**
     * Convenience method to check the presence of the {@link #wipeKey()} field.
     *
     * @see #wipeKey()
     */
    public boolean hasWipeKey() {
        return wipeKey != null;
    }

    /**
     * Convenience method to access the value of the {@link #wipeKey()} field, or the provided default value
     * if no value is set.
     *
     * @see #wipeKey()
     */
    public Key wipeKeyOrElse(@NonNull Key defaultValue) {
        return hasWipeKey() ? wipeKey : defaultValue;
    }

    /**
     * Convenience method to access the value of the {@link #wipeKey()} field, or throw a
     * {@link NullPointerException} if no value is set.
     *
     * @see #wipeKey()
     */
    @NonNull
    public Key wipeKeyOrThrow() {
        return Objects.requireNonNull(wipeKey, "Field wipeKey is null");
    }

    /**
     * If {@link #wipeKey()} is set, then runs the provided action on the value.
     *
     * @see #wipeKey()
     */
    public void ifWipeKey(@NonNull Consumer<Key> ifPresent) {
        if (hasWipeKey()) ifPresent.accept(wipeKey);
    }

    /**
     * Convenience method to check the presence of the {@link #supplyKey()} field.
     *
     * @see #supplyKey()
     */
    public boolean hasSupplyKey() {
        return supplyKey != null;
    }

    /**
     * Convenience method to access the value of the {@link #supplyKey()} field, or the provided default value
     * if no value is set.
     *
     * @see #supplyKey()
     */
    public Key supplyKeyOrElse(@NonNull Key defaultValue) {
        return hasSupplyKey() ? supplyKey : defaultValue;
    }

    /**
     * Convenience method to access the value of the {@link #supplyKey()} field, or throw a
     * {@link NullPointerException} if no value is set.
     *
     * @see #supplyKey()
     */
    @NonNull
    public Key supplyKeyOrThrow() {
        return Objects.requireNonNull(supplyKey, "Field supplyKey is null");
    }

    /**
     * If {@link #supplyKey()} is set, then runs the provided action on the value.
     *
     * @see #supplyKey()
     */
    public void ifSupplyKey(@NonNull Consumer<Key> ifPresent) {
        if (hasSupplyKey()) ifPresent.accept(supplyKey);
    }

    /**
     * Convenience method to check the presence of the {@link #expiry()} field.
     *
     * @see #expiry()
     */
    public boolean hasExpiry() {
        // Expiry starts null in the builder, so DEFAULT and a fresh builder report no expiry.
        return expiry != null;
    }

    /**
     * Convenience method to access the value of the {@link #expiry()} field, or the provided default value
     * if no value is set.
     *
     * @see #expiry()
     */
    public Timestamp expiryOrElse(@NonNull Timestamp defaultValue) {
        return hasExpiry() ? expiry : defaultValue;
    }

    /**
     * Convenience method to access the value of the {@link #expiry()} field, or throw a
     * {@link NullPointerException} if no value is set.
     *
     * @see #expiry()
     */
    @NonNull
    public Timestamp expiryOrThrow() {
        return Objects.requireNonNull(expiry, "Field expiry is null");
    }

    /**
     * If {@link #expiry()} is set, then runs the provided action on the value.
     *
     * @see #expiry()
     */
    public void ifExpiry(@NonNull Consumer<Timestamp> ifPresent) {
        if (hasExpiry()) ifPresent.accept(expiry);
    }

    /**
     * Convenience method to check the presence of the {@link #autoRenewAccount()} field.
     *
     * @see #autoRenewAccount()
     */
    public boolean hasAutoRenewAccount() {
        // The auto-renew account and period are independent fields. Either may be present without
        // the other, and nothing in this record ties them together.
        return autoRenewAccount != null;
    }

    /**
     * Convenience method to access the value of the {@link #autoRenewAccount()} field, or the provided default value
     * if no value is set.
     *
     * @see #autoRenewAccount()
     */
    public AccountID autoRenewAccountOrElse(@NonNull AccountID defaultValue) {
        return hasAutoRenewAccount() ? autoRenewAccount : defaultValue;
    }

    /**
     * Convenience method to access the value of the {@link #autoRenewAccount()} field, or throw a
     * {@link NullPointerException} if no value is set.
     *
     * @see #autoRenewAccount()
     */
    @NonNull
    public AccountID autoRenewAccountOrThrow() {
        return Objects.requireNonNull(autoRenewAccount, "Field autoRenewAccount is null");
    }

    /**
     * If {@link #autoRenewAccount()} is set, then runs the provided action on the value.
     *
     * @see #autoRenewAccount()
     */
    public void ifAutoRenewAccount(@NonNull Consumer<AccountID> ifPresent) {
        if (hasAutoRenewAccount()) ifPresent.accept(autoRenewAccount);
    }

    /**
     * Convenience method to check the presence of the {@link #autoRenewPeriod()} field.
     *
     * @see #autoRenewPeriod()
     */
    public boolean hasAutoRenewPeriod() {
        // Presence here says nothing about the length of the period; a present Duration is
        // returned as stored.
        return autoRenewPeriod != null;
    }

    /**
     * Convenience method to access the value of the {@link #autoRenewPeriod()} field, or the provided default value
     * if no value is set.
     *
     * @see #autoRenewPeriod()
     */
    public Duration autoRenewPeriodOrElse(@NonNull Duration defaultValue) {
        return hasAutoRenewPeriod() ? autoRenewPeriod : defaultValue;
    }

    /**
     * Convenience method to access the value of the {@link #autoRenewPeriod()} field, or throw a
     * {@link NullPointerException} if no value is set.
     *
     * @see #autoRenewPeriod()
     */
    @NonNull
    public Duration autoRenewPeriodOrThrow() {
        return Objects.requireNonNull(autoRenewPeriod, "Field autoRenewPeriod is null");
    }

    /**
     * If {@link #autoRenewPeriod()} is set, then runs the provided action on the value.
     *
     * @see #autoRenewPeriod()
     */
    public void ifAutoRenewPeriod(@NonNull Consumer<Duration> ifPresent) {
        if (hasAutoRenewPeriod()) ifPresent.accept(autoRenewPeriod);
    }

    /**
     * Convenience method to check the presence of the {@link #feeScheduleKey()} field.
     *
     * @see #feeScheduleKey()
     */
    public boolean hasFeeScheduleKey() {
        return feeScheduleKey != null;
    }

    /**
     * Convenience method to access the value of the {@link #feeScheduleKey()} field, or the provided default value
     * if no value is set.
     *
     * @see #feeScheduleKey()
     */
    public Key feeScheduleKeyOrElse(@NonNull Key defaultValue) {
        return hasFeeScheduleKey() ? feeScheduleKey : defaultValue;
    }

    /**
     * Convenience method to access the value of the {@link #feeScheduleKey()} field, or throw a
     * {@link NullPointerException} if no value is set.
     *
     * @see #feeScheduleKey()
     */
    @NonNull
    public Key feeScheduleKeyOrThrow() {
        return Objects.requireNonNull(feeScheduleKey, "Field feeScheduleKey is null");
    }

    /**
     * If {@link #feeScheduleKey()} is set, then runs the provided action on the value.
     *
     * @see #feeScheduleKey()
     */
    public void ifFeeScheduleKey(@NonNull Consumer<Key> ifPresent) {
        if (hasFeeScheduleKey()) ifPresent.accept(feeScheduleKey);
    }

    /**
     * Convenience method to check the presence of the {@link #customFees()} field.
     *
     * @see #customFees()
     */
    public boolean hasCustomFees() {
        // Unlike the other optional fields, customFees is not null by default. The builder starts
        // it as an empty list, so this is true for DEFAULT and for any body whose fees were never
        // set. Only an explicit null through customFees(List) makes it false.
        return customFees != null;
    }

    /**
     * Convenience method to access the value of the {@link #customFees()} field, or the provided default value
     * if no value is set.
     *
     * @see #customFees()
     */
    public List<CustomFee> customFeesOrElse(@NonNull List<CustomFee> defaultValue) {
        // An empty list counts as present, so the fallback is used only for an explicit null, not
        // for a body that simply has no fees.
        return hasCustomFees() ? customFees : defaultValue;
    }

    /**
     * Convenience method to access the value of the {@link #customFees()} field, or throw a
     * {@link NullPointerException} if no value is set.
     *
     * @see #customFees()
     */
    @NonNull
    public List<CustomFee> customFeesOrThrow() {
        // Throws only on null. An empty list passes through, so callers iterating the result must
        // still handle zero fees.
        return Objects.requireNonNull(customFees, "Field customFees is null");
    }

    /**
     * If {@link #customFees()} is set, then runs the provided action on the value.
     *
     * @see #customFees()
     */
    public void ifCustomFees(@NonNull Consumer<List<CustomFee>> ifPresent) {
        // The action also runs for an empty list, since emptiness is not absence here.
        if (hasCustomFees()) ifPresent.accept(customFees);
    }

    /**
     * Convenience method to check the presence of the {@link #pauseKey()} field.
     *
     * @see #pauseKey()
     */
    public boolean hasPauseKey() {
        return pauseKey != null;
    }

    /**
     * Convenience method to access the value of the {@link #pauseKey()} field, or the provided default value
     * if no value is set.
     *
     * @see #pauseKey()
     */
    public Key pauseKeyOrElse(@NonNull Key defaultValue) {
        return hasPauseKey() ? pauseKey : defaultValue;
    }

    /**
     * Convenience method to access the value of the {@link #pauseKey()} field, or throw a
     * {@link NullPointerException} if no value is set.
     *
     * @see #pauseKey()
     */
    @NonNull
    public Key pauseKeyOrThrow() {
        return Objects.requireNonNull(pauseKey, "Field pauseKey is null");
    }

    /**
     * If {@link #pauseKey()} is set, then runs the provided action on the value.
     *
     * @see #pauseKey()
     */
    public void ifPauseKey(@NonNull Consumer<Key> ifPresent) {
        if (hasPauseKey()) ifPresent.accept(pauseKey);
    }

    /**
     * Create a copy builder initialized with the values of this record.
     *
     * @return A new builder that is an exact copy of this record.
     */
    public Builder copyBuilder() {
        // Arguments must stay in the same order as the Builder constructor parameters. Several
        // share a type: six Key values, two AccountID, two long and three String. A swap would
        // still compile but would silently move values between fields. The list and nested objects
        // are passed by reference, so the builder and this record start out holding the same
        // customFees list.
        return new Builder(
                name,
                symbol,
                decimals,
                initialSupply,
                treasury,
                adminKey,
                kycKey,
                freezeKey,
                wipeKey,
                supplyKey,
                freezeDefault,
                expiry,
                autoRenewAccount,
                autoRenewPeriod,
                memo,
                tokenType,
                supplyType,
                maxSupply,
                feeScheduleKey,
                customFees,
                pauseKey,
                metadata,
                metadataKey);
    }

    /**
     * Create a builder. The builder will be initialized with default values for all fields.
     *
     * @return A new empty builder
     */
    public static Builder newBuilder() {
        // Every field takes the initializer value declared in Builder. Strings start empty,
        // optional messages null, and customFees an empty list.
        return new Builder();
    }

    /**
     * The ID of the account which will act as a treasury for the token.
     */
    @Nullable
    public AccountID treasury() {
        return treasury;
    }

    /**
     * The key which can perform update/delete operations on the token.
     */
    @Nullable
    public Key adminKey() {
        return adminKey;
    }

    /**
     * The key which can grant or revoke KYC of an account for the token's transactions.
     */
    @Nullable
    public Key kycKey() {
        return kycKey;
    }

    /**
     * The key which can add/remove an account from the list of frozen accounts.
     */
    @Nullable
    public Key freezeKey() {
        return freezeKey;
    }

    /**
     * The key which can wipe the token balance of an account.
     */
    @Nullable
    public Key wipeKey() {
        return wipeKey;
    }

    /**
     * The key which can add new tokens to the token. The implication is increasing total supply of the
     * token.
     */
    @Nullable
    public Key supplyKey() {
        return supplyKey;
    }

    /**
     * The TimeStamp that specifies the moment the newly created token would expire.
     */
    @Nullable
    public Timestamp expiry() {
        return expiry;
    }

    /**
     * An account which will be automatically charged to renew the token's expiration, at autoRenew
     * intervals.
     */
    @Nullable
    public AccountID autoRenewAccount() {
        return autoRenewAccount;
    }

    /**
     * The interval at which the auto-renew account is charged to renew the token's expiration.
     */
    @Nullable
    public Duration autoRenewPeriod() {
        return autoRenewPeriod;
    }

    /**
     * The key which can update the token custom fee schedule.
     */
    @Nullable
    public Key feeScheduleKey() {
        return feeScheduleKey;
    }

    /**
     * Fees that have been specified for this token.
     */
    @Nullable
    public List<CustomFee> customFees() {
        // Returns the stored list itself. When it came from the builder default or the varargs
        // setter it is unmodifiable, and changing it throws UnsupportedOperationException.
        return customFees;
    }

    /**
     * The key which can pause and unpause the token for all operations.
     */
    @Nullable
    public Key pauseKey() {
        return pauseKey;
    }

    /**
     * A Builder for building new Records. When the Builder is created,
     * all fields start with the default values.
     */
    public static final class Builder {
        private String name = "";
        private String symbol = "";
        private int decimals = 0;
        private long initialSupply = 0L;
        /**
         * Message and key fields start null, which the hasX methods read as absent.
         */
        private AccountID treasury = null;
        private Key adminKey = null;
        private Key kycKey = null;
        private Key freezeKey = null;
        private Key wipeKey = null;
        private Key supplyKey = null;
        private boolean freezeDefault = false;
        private Timestamp expiry = null;
        private AccountID autoRenewAccount = null;
        private Duration autoRenewPeriod = null;
        private String memo = "";
        /**
         * The default is the first declared constant, so reordering TokenType's constants changes
         * the default token type. The same holds for supplyType below.
         */
        private TokenType tokenType = TokenType.values()[0];
        private TokenSupplyType supplyType = TokenSupplyType.values()[0];
        private long maxSupply = 0L;
        private Key feeScheduleKey = null;
        /**
         * Collections.emptyList() is immutable. A body built without setting fees therefore has an
         * empty, non-null list that cannot be added to.
         */
        private List<CustomFee> customFees = Collections.emptyList();
        private Key pauseKey = null;
        private Bytes metadata = Bytes.EMPTY;
        private Key metadataKey = null;

        public Builder() {}

        /**
         * Each argument is stored as given. The parameter order must match the call in
         * copyBuilder, since many neighbouring parameters share a type.
         */
        public Builder(
                @NonNull final String name,
                @NonNull final String symbol,
                final int decimals,
                final long initialSupply,
                final AccountID treasury,
                final Key adminKey,
                final Key kycKey,
                final Key freezeKey,
                final Key wipeKey,
                final Key supplyKey,
                final boolean freezeDefault,
                final Timestamp expiry,
                final AccountID autoRenewAccount,
                final Duration autoRenewPeriod,
                @NonNull final String memo,
                @NonNull final TokenType tokenType,
                @NonNull final TokenSupplyType supplyType,
                final long maxSupply,
                final Key feeScheduleKey,
                final List<CustomFee> customFees,
                final Key pauseKey,
                final Bytes metadata,
                final Key metadataKey) {
            this.name = name;
            this.symbol = symbol;
            this.decimals = decimals;
            this.initialSupply = initialSupply;
            this.treasury = treasury;
            this.adminKey = adminKey;
            this.kycKey = kycKey;
            this.freezeKey = freezeKey;
            this.wipeKey = wipeKey;
            this.supplyKey = supplyKey;
            this.freezeDefault = freezeDefault;
            this.expiry = expiry;
            this.autoRenewAccount = autoRenewAccount;
            this.autoRenewPeriod = autoRenewPeriod;
            this.memo = memo;
            this.tokenType = tokenType;
            this.supplyType = supplyType;
            this.maxSupply = maxSupply;
            this.feeScheduleKey = feeScheduleKey;
            this.customFees = customFees;
            this.pauseKey = pauseKey;
            this.metadata = metadata;
            this.metadataKey = metadataKey;
        }

        @NonNull
        public TokenCreateTransactionBody build() {
            // Each call creates a new record from the current builder state, so one builder can
            // produce several bodies. Those bodies share the same list and nested object
            // references.
            return new TokenCreateTransactionBody(
                    name,
                    symbol,
                    decimals,
                    initialSupply,
                    treasury,
                    adminKey,
                    kycKey,
                    freezeKey,
                    wipeKey,
                    supplyKey,
                    freezeDefault,
                    expiry,
                    autoRenewAccount,
                    autoRenewPeriod,
                    memo,
                    tokenType,
                    supplyType,
                    maxSupply,
                    feeScheduleKey,
                    customFees,
                    pauseKey,
                    metadata,
                    metadataKey);
        }

        /** The publicly visible name of the newly created token. */
        @NonNull
        public Builder name(@NonNull String name) {
            this.name = name;
            return this;
        }

        /** The publicly visible symbol of the token. */
        @NonNull
        public Builder symbol(@NonNull String symbol) {
            this.symbol = symbol;
            return this;
        }

        /** The number of decimal places a token is divisible by. */
        @NonNull
        public Builder decimals(int decimals) {
            this.decimals = decimals;
            return this;
        }

        /** Specifies the initial supply of tokens to be put in circulation. */
        @NonNull
        public Builder initialSupply(long initialSupply) {
            // The initial supply is stored without comparison to maxSupply or decimals. This
            // builder applies no limits between fields.
            this.initialSupply = initialSupply;
            return this;
        }

        /** The ID of the account which will act as a treasury for the token. */
        @NonNull
        public Builder treasury(@Nullable AccountID treasury) {
            this.treasury = treasury;
            return this;
        }

        /**
         * Calls builder.build() right away and stores the result. A null builder fails here with
         * NullPointerException.
         */
        @NonNull
        public Builder treasury(@NonNull AccountID.Builder builder) {
            this.treasury = builder.build();
            return this;
        }

        /** The key which can perform update/delete operations on the token. */
        @NonNull
        public Builder adminKey(@Nullable Key adminKey) {
            this.adminKey = adminKey;
            return this;
        }

        @NonNull
        public Builder adminKey(@NonNull Key.Builder builder) {
            this.adminKey = builder.build();
            return this;
        }

        /** The key which can grant or revoke KYC of an account for the token's transactions. */
        @NonNull
        public Builder kycKey(@Nullable Key kycKey) {
            this.kycKey = kycKey;
            return this;
        }

        @NonNull
        public Builder kycKey(@NonNull Key.Builder builder) {
            this.kycKey = builder.build();
            return this;
        }

        /** The key which can add/remove an account from the list of frozen accounts. */
        @NonNull
        public Builder freezeKey(@Nullable Key freezeKey) {
            this.freezeKey = freezeKey;
            return this;
        }

        @NonNull
        public Builder freezeKey(@NonNull Key.Builder builder) {
            this.freezeKey = builder.build();
            return this;
        }

        /** The key which can wipe the token balance of an account. */
        @NonNull
        public Builder wipeKey(@Nullable Key wipeKey) {
            this.wipeKey = wipeKey;
            return this;
        }

        @NonNull
        public Builder wipeKey(@NonNull Key.Builder builder) {
            this.wipeKey = builder.build();
            return this;
        }

        /**
         * The key which can add new tokens to the token. The implication is increasing total supply of the
         * token.
         */
        @NonNull
        public Builder supplyKey(@Nullable Key supplyKey) {
            this.supplyKey = supplyKey;
            return this;
        }

        @NonNull
        public Builder supplyKey(@NonNull Key.Builder builder) {
            this.supplyKey = builder.build();
            return this;
        }

        /** The default Freeze status (frozen or unfrozen) of Evnovia accounts relative to this token. */
        @NonNull
        public Builder freezeDefault(boolean freezeDefault) {
            this.freezeDefault = freezeDefault;
            return this;
        }

        /** The TimeStamp that specifies the moment the newly created token would expire. */
        @NonNull
        public Builder expiry(@Nullable Timestamp expiry) {
            this.expiry = expiry;
            return this;
        }

        @NonNull
        public Builder expiry(@NonNull Timestamp.Builder builder) {
            this.expiry = builder.build();
            return this;
        }

        /**
         * An account which will be automatically charged to renew the token's expiration, at autoRenew
         * intervals.
         */
        @NonNull
        public Builder autoRenewAccount(@Nullable AccountID autoRenewAccount) {
            this.autoRenewAccount = autoRenewAccount;
            return this;
        }

        @NonNull
        public Builder autoRenewAccount(@NonNull AccountID.Builder builder) {
            this.autoRenewAccount = builder.build();
            return this;
        }

        /** The interval at which the auto-renew account is charged to renew the token's expiration. */
        @NonNull
        public Builder autoRenewPeriod(@Nullable Duration autoRenewPeriod) {
            this.autoRenewPeriod = autoRenewPeriod;
            return this;
        }

        @NonNull
        public Builder autoRenewPeriod(@NonNull Duration.Builder builder) {
            this.autoRenewPeriod = builder.build();
            return this;
        }

        /** A string used to identify or describe the token. */
        @NonNull
        public Builder memo(@NonNull String memo) {
            this.memo = memo;
            return this;
        }

        /** Specifies the type of token. */
        @NonNull
        public Builder tokenType(@NonNull TokenType tokenType) {
            this.tokenType = tokenType;
            return this;
        }

        /** The supply type (infinite versus finite). */
        @NonNull
        public Builder supplyType(@NonNull TokenSupplyType supplyType) {
            this.supplyType = supplyType;
            return this;
        }

        /** The maximum supply for the token. */
        @NonNull
        public Builder maxSupply(long maxSupply) {
            // Stored without regard to supplyType. Nothing in this class ties the maximum supply
            // to a finite or infinite supply type.
            this.maxSupply = maxSupply;
            return this;
        }

        /** The key which can update the token custom fee schedule. */
        @NonNull
        public Builder feeScheduleKey(@Nullable Key feeScheduleKey) {
            this.feeScheduleKey = feeScheduleKey;
            return this;
        }

        @NonNull
        public Builder feeScheduleKey(@NonNull Key.Builder builder) {
            this.feeScheduleKey = builder.build();
            return this;
        }

        /** Fees that have been specified for this token. */
        @NonNull
        public Builder customFees(@Nullable List<CustomFee> customFees) {
            // Passing null here makes hasCustomFees() false on the built body. Passing an empty
            // list keeps it true.
            this.customFees = customFees;
            return this;
        }

        @NonNull
        public Builder customFees(CustomFee... values) {
            // List.of gives an unmodifiable list and throws NullPointerException if any element is
            // null. Calling with no arguments sets an empty list, the same as the default.
            this.customFees = List.of(values);
            return this;
        }

        /** The key which can pause and unpause the token for all operations. */
        @NonNull
        public Builder pauseKey(@Nullable Key pauseKey) {
            this.pauseKey = pauseKey;
            return this;
        }

        @NonNull
        public Builder pauseKey(@NonNull Key.Builder builder) {
            this.pauseKey = builder.build();
            return this;
        }

        /**
         * Set the metadata field.
         *
         * @param metadata the value to set
         * @return builder to continue using.
         */
        public Builder metadata(Bytes metadata) {
            this.metadata = metadata;
            return this;
        }

        /**
         * Set the metadataKey field.
         *
         * @param metadataKey the value to set
         * @return builder to continue using.
         */
        public Builder metadataKey(Key metadataKey) {
            this.metadataKey = metadataKey;
            return this;
        }
    }
}
