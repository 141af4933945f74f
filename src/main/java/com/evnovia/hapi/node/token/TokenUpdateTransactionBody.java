package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TokenKeyValidation;
import com.evnovia.hapi.node.token.codec.TokenUpdateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenUpdateTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenUpdateTransactionBodySchema;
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
 * Body of a token update transaction. Optional fields that are left null are
 * not set.
 *
 * @param token            the token to update
 * @param symbol           the new token symbol
 * @param name             the new token name
 * @param treasury         the new treasury account
 * @param adminKey         the new admin key
 * @param kycKey           the new KYC key
 * @param freezeKey        the new freeze key
 * @param wipeKey          the new wipe key
 * @param supplyKey        the new supply key
 * @param autoRenewAccount the new auto-renew account
 * @param autoRenewPeriod  the new auto-renew period
 * @param expiry           the new expiration time
 * @param memo             the new memo
 * @param feeScheduleKey   the new fee schedule key
 * @param pauseKey         the new pause key
 */
public record TokenUpdateTransactionBody(@Nullable TokenID token, String symbol, String name, @Nullable AccountID treasury, @Nullable Key adminKey, @Nullable Key kycKey, @Nullable Key freezeKey, @Nullable Key wipeKey, @Nullable Key supplyKey, @Nullable AccountID autoRenewAccount, @Nullable Duration autoRenewPeriod, @Nullable Timestamp expiry, @Nullable String memo, @Nullable Key feeScheduleKey, @Nullable Key pauseKey,
        Bytes metadata,
        Key metadataKey,
        TokenKeyValidation keyVerificationMode, @Nullable List<UnknownField> $unknownFields) {
    /**
     * Protobuf Codec for reading and writing TokenUpdateTransactionBody objects from
     * a protobuf byte array.
     */
    public static final Codec<TokenUpdateTransactionBody> PROTOBUF = new TokenUpdateTransactionBodyProtoCodec();

    /**
     * JSON Codec for reading and writing TokenUpdateTransactionBody objects from
     * a JSON object.
     */
    public static final JsonCodec<TokenUpdateTransactionBody> JSON = new TokenUpdateTransactionBodyJsonCodec();

    /**
     * Default instance constant with no values set or defaulted.
     */
    public static final TokenUpdateTransactionBody DEFAULT = newBuilder().build();

    /**
     * The constructor the parser calls: each enum field comes as its enum value or, for a number the enum does
     * not know, as that number, which is kept as the enum's UNRECOGNIZED value.
     */
    public TokenUpdateTransactionBody(TokenID token, String symbol, String name, AccountID treasury, Key adminKey, Key kycKey, Key freezeKey, Key wipeKey, Key supplyKey, AccountID autoRenewAccount, Duration autoRenewPeriod, Timestamp expiry, String memo, Key feeScheduleKey, Key pauseKey, Bytes metadata, Key metadataKey, Object keyVerificationMode, List<UnknownField> $unknownFields) {
        this(token, symbol, name, treasury, adminKey, kycKey, freezeKey, wipeKey, supplyKey, autoRenewAccount, autoRenewPeriod, expiry, memo, feeScheduleKey, pauseKey, metadata, metadataKey, TokenKeyValidation.fromObject(keyVerificationMode), $unknownFields);
    }

    /**
     * The protobuf ordinal of keyVerificationMode; 0 if null.
     */
    public int keyVerificationModeProtoOrdinal() {
        return EnumWithProtoMetadata.protoOrdinal(keyVerificationMode);
    }

    /**
     * Same as the canonical constructor, with no unknown fields.
     */
    public TokenUpdateTransactionBody(TokenID token, String symbol, String name, AccountID treasury, Key adminKey, Key kycKey, Key freezeKey, Key wipeKey, Key supplyKey, AccountID autoRenewAccount, Duration autoRenewPeriod, Timestamp expiry, String memo, Key feeScheduleKey, Key pauseKey, Bytes metadata, Key metadataKey, TokenKeyValidation keyVerificationMode) {
        this(token, symbol, name, treasury, adminKey, kycKey, freezeKey, wipeKey, supplyKey, autoRenewAccount, autoRenewPeriod, expiry, memo, feeScheduleKey, pauseKey, metadata, metadataKey, keyVerificationMode, null);
    }

    /**
     * Gets the unknown fields from parsing this {@code TokenUpdateTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this {@code TokenUpdateTransactionBody} in protobuf format.
     */
    public int protobufSize() {
        int _size = 0;
        _size += ProtoWriterTools.sizeOfMessage(TokenUpdateTransactionBodySchema.TOKEN, token, TokenID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfString(TokenUpdateTransactionBodySchema.SYMBOL, symbol, true);
        _size += ProtoWriterTools.sizeOfString(TokenUpdateTransactionBodySchema.NAME, name, true);
        _size += ProtoWriterTools.sizeOfMessage(TokenUpdateTransactionBodySchema.TREASURY, treasury, AccountID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TokenUpdateTransactionBodySchema.ADMIN_KEY, adminKey, Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TokenUpdateTransactionBodySchema.KYC_KEY, kycKey, Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TokenUpdateTransactionBodySchema.FREEZE_KEY, freezeKey, Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TokenUpdateTransactionBodySchema.WIPE_KEY, wipeKey, Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TokenUpdateTransactionBodySchema.SUPPLY_KEY, supplyKey, Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TokenUpdateTransactionBodySchema.AUTO_RENEW_ACCOUNT, autoRenewAccount, AccountID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TokenUpdateTransactionBodySchema.AUTO_RENEW_PERIOD, autoRenewPeriod, Duration.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TokenUpdateTransactionBodySchema.EXPIRY, expiry, Timestamp.PROTOBUF);
        _size += ProtoWriterTools.sizeOfOptionalString(TokenUpdateTransactionBodySchema.MEMO, memo);
        _size += ProtoWriterTools.sizeOfMessage(TokenUpdateTransactionBodySchema.FEE_SCHEDULE_KEY, feeScheduleKey, Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TokenUpdateTransactionBodySchema.PAUSE_KEY, pauseKey, Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfOptionalBytes(TokenUpdateTransactionBodySchema.METADATA, metadata);
        _size += ProtoWriterTools.sizeOfMessage(TokenUpdateTransactionBodySchema.METADATA_KEY, metadataKey, Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfEnum(TokenUpdateTransactionBodySchema.KEY_VERIFICATION_MODE, keyVerificationMode);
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
     * Returns whether the {@link #token} field is set.
     *
     * @return {@code true} if the field is not null
     */
    public boolean hasToken() {
        // Presence depends only on the reference being non-null. Any non-null TokenID counts as
        // set, whatever it holds. Every has method in this record follows the same rule for its
        // own field.
        return token != null;
    }

    /**
     * Return the value of the {@link #token} property if it is set, otherwise
     * return the {@code defaultInstance}.
     *
     * @param defaultInstance A default value to use if none is set.
     * @return the field value, or the {@code defaultInstance} if none is present.
     */
    public TokenID tokenOrElse(@NonNull final TokenID defaultInstance) {
        // The @NonNull on defaultInstance is only an annotation and nothing here checks it.
        // Passing null therefore returns null when the field is unset, and every OrElse method
        // below behaves the same way.
        return hasToken() ? token : defaultInstance;
    }

    /**
     * Return the value of the {@link #token} property if it is set,
     * or throw an exception.
     * <p>
     * This method may be called <strong>ONLY</strong> when {@link #hasToken()} would
     * return {@code true}.
     *
     * @return the field value if present; Otherwise, throws.
     * @throws NullPointerException if {@link #hasToken()} would return {@code false}
     */
    public @NonNull TokenID tokenOrThrow() {
        // Throws NullPointerException with a message naming the missing field. Callers that expect
        // the field may be absent should test hasToken() first or use tokenOrElse instead.
        return Objects.requireNonNull(token, "Field token is null");
    }

    /**
     * If this field value is set, then execute the {@code ifPresent} consumer,
     * otherwise take no action.
     * <p>
     * A field value is set if {@link #hasToken()} returns {@code true}.
     *
     * @param ifPresent A consumer to call when this field value is set
     * @throws NullPointerException if {@link #hasToken()} would return {@code true},
     *     and the {@code ifPresent} consumer is null.
     */
    public void ifToken(@NonNull final Consumer<TokenID> ifPresent) {
        if (hasToken()) {
            // The consumer runs at most once, synchronously on the caller's thread, and receives
            // the stored reference itself. When the field is unset the consumer is never touched,
            // so a null consumer goes unnoticed in that case.
            ifPresent.accept(token);
        }
    }

    /**
     * Returns whether the {@link #treasury} field is set.
     *
     * @return {@code true} if the field is not null
     */
    public boolean hasTreasury() {
        return treasury != null;
    }

    /**
     * Return the value of the {@link #treasury} property if it is set, otherwise
     * return the {@code defaultInstance}.
     *
     * @param defaultInstance A default value to use if none is set.
     * @return the field value, or the {@code defaultInstance} if none is present.
     */
    public AccountID treasuryOrElse(@NonNull final AccountID defaultInstance) {
        return hasTreasury() ? treasury : defaultInstance;
    }

    /**
     * Return the value of the {@link #treasury} property if it is set,
     * or throw an exception.
     * <p>
     * This method may be called <strong>ONLY</strong> when {@link #hasTreasury()} would
     * return {@code true}.
     *
     * @return the field value if present; Otherwise, throws.
     * @throws NullPointerException if {@link #hasTreasury()} would return {@code false}
     */
    public @NonNull AccountID treasuryOrThrow() {
        return Objects.requireNonNull(treasury, "Field treasury is null");
    }

    /**
     * If this field value is set, then execute the {@code ifPresent} consumer,
     * otherwise take no action.
     * <p>
     * A field value is set if {@link #hasTreasury()} returns {@code true}.
     *
     * @param ifPresent A consumer to call when this field value is set
     * @throws NullPointerException if {@link #hasTreasury()} would return {@code true},
     *     and the {@code ifPresent} consumer is null.
     */
    public void ifTreasury(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasTreasury()) {
            ifPresent.accept(treasury);
        }
    }

    /**
     * Returns whether the {@link #adminKey} field is set.
     *
     * @return {@code true} if the field is not null
     */
    public boolean hasAdminKey() {
        // A non-null Key counts as set whatever its contents. For every key field in this record,
        // null and unset are one and the same state, and there is no separate marker for an
        // explicitly cleared key.
        return adminKey != null;
    }

    /**
     * Return the value of the {@link #adminKey} property if it is set, otherwise
     * return the {@code defaultInstance}.
     *
     * @param defaultInstance A default value to use if none is set.
     * @return the field value, or the {@code defaultInstance} if none is present.
     */
    public Key adminKeyOrElse(@NonNull final Key defaultInstance) {
        return hasAdminKey() ? adminKey : defaultInstance;
    }

    /**
     * Return the value of the {@link #adminKey} property if it is set,
     * or throw an exception.
     * <p>
     * This method may be called <strong>ONLY</strong> when {@link #hasAdminKey()} would
     * return {@code true}.
     *
     * @return the field value if present; Otherwise, throws.
     * @throws NullPointerException if {@link #hasAdminKey()} would return {@code false}
     */
    public @NonNull Key adminKeyOrThrow() {
        return Objects.requireNonNull(adminKey, "Field adminKey is null");
    }

    /**
     * If this field value is set, then execute the {@code ifPresent} consumer,
     * otherwise take no action.
     * <p>
     * A field value is set if {@link #hasAdminKey()} returns {@code true}.
     *
     * @param ifPresent A consumer to call when this field value is set
     * @throws NullPointerException if {@link #hasAdminKey()} would return {@code true},
     *     and the {@code ifPresent} consumer is null.
     */
    public void ifAdminKey(@NonNull final Consumer<Key> ifPresent) {
        if (hasAdminKey()) {
            ifPresent.accept(adminKey);
        }
    }

    /**
     * Returns whether the {@link #kycKey} field is set.
     *
     * @return {@code true} if the field is not null
     */
    public boolean hasKycKey() {
        return kycKey != null;
    }

    /**
     * Return the value of the {@link #kycKey} property if it is set, otherwise
     * return the {@code defaultInstance}.
     *
     * @param defaultInstance A default value to use if none is set.
     * @return the field value, or the {@code defaultInstance} if none is present.
     */
    public Key kycKeyOrElse(@NonNull final Key defaultInstance) {
        return hasKycKey() ? kycKey : defaultInstance;
    }

    /**
     * Return the value of the {@link #kycKey} property if it is set,
     * or throw an exception.
     * <p>
     * This method may be called <strong>ONLY</strong> when {@link #hasKycKey()} would
     * return {@code true}.
     *
     * @return the field value if present; Otherwise, throws.
     * @throws NullPointerException if {@link #hasKycKey()} would return {@code false}
     */
    public @NonNull Key kycKeyOrThrow() {
        return Objects.requireNonNull(kycKey, "Field kycKey is null");
    }

    /**
     * If this field value is set, then execute the {@code ifPresent} consumer,
     * otherwise take no action.
     * <p>
     * A field value is set if {@link #hasKycKey()} returns {@code true}.
     *
     * @param ifPresent A consumer to call when this field value is set
     * @throws NullPointerException if {@link #hasKycKey()} would return {@code true},
     *     and the {@code ifPresent} consumer is null.
     */
    public void ifKycKey(@NonNull final Consumer<Key> ifPresent) {
        if (hasKycKey()) {
            ifPresent.accept(kycKey);
        }
    }

    /**
     * Returns whether the {@link #freezeKey} field is set.
     *
     * @return {@code true} if the field is not null
     */
    public boolean hasFreezeKey() {
        return freezeKey != null;
    }

    /**
     * Return the value of the {@link #freezeKey} property if it is set, otherwise
     * return the {@code defaultInstance}.
     *
     * @param defaultInstance A default value to use if none is set.
     * @return the field value, or the {@code defaultInstance} if none is present.
     */
    public Key freezeKeyOrElse(@NonNull final Key defaultInstance) {
        return hasFreezeKey() ? freezeKey : defaultInstance;
    }

    /**
     * Return the value of the {@link #freezeKey} property if it is set,
     * or throw an exception.
     * <p>
     * This method may be called <strong>ONLY</strong> when {@link #hasFreezeKey()} would
     * return {@code true}.
     *
     * @return the field value if present; Otherwise, throws.
     * @throws NullPointerException if {@link #hasFreezeKey()} would return {@code false}
     */
    public @NonNull Key freezeKeyOrThrow() {
        return Objects.requireNonNull(freezeKey, "Field freezeKey is null");
    }

    /**
     * If this field value is set, then execute the {@code ifPresent} consumer,
     * otherwise take no action.
     * <p>
     * A field value is set if {@link #hasFreezeKey()} returns {@code true}.
     *
     * @param ifPresent A consumer to call when this field value is set
     * @throws NullPointerException if {@link #hasFreezeKey()} would return {@code true},
     *     and the {@code ifPresent} consumer is null.
     */
    public void ifFreezeKey(@NonNull final Consumer<Key> ifPresent) {
        if (hasFreezeKey()) {
            ifPresent.accept(freezeKey);
        }
    }

    /**
     * Returns whether the {@link #wipeKey} field is set.
     *
     * @return {@code true} if the field is not null
     */
    public boolean hasWipeKey() {
        return wipeKey != null;
    }

    /**
     * Return the value of the {@link #wipeKey} property if it is set, otherwise
     * return the {@code defaultInstance}.
     *
     * @param defaultInstance A default value to use if none is set.
     * @return the field value, or the {@code defaultInstance} if none is present.
     */
    public Key wipeKeyOrElse(@NonNull final Key defaultInstance) {
        return hasWipeKey() ? wipeKey : defaultInstance;
    }

    /**
     * Return the value of the {@link #wipeKey} property if it is set,
     * or throw an exception.
     * <p>
     * This method may be called <strong>ONLY</strong> when {@link #hasWipeKey()} would
     * return {@code true}.
     *
     * @return the field value if present; Otherwise, throws.
     * @throws NullPointerException if {@link #hasWipeKey()} would return {@code false}
     */
    public @NonNull Key wipeKeyOrThrow() {
        return Objects.requireNonNull(wipeKey, "Field wipeKey is null");
    }

    /**
     * If this field value is set, then execute the {@code ifPresent} consumer,
     * otherwise take no action.
     * <p>
     * A field value is set if {@link #hasWipeKey()} returns {@code true}.
     *
     * @param ifPresent A consumer to call when this field value is set
     * @throws NullPointerException if {@link #hasWipeKey()} would return {@code true},
     *     and the {@code ifPresent} consumer is null.
     */
    public void ifWipeKey(@NonNull final Consumer<Key> ifPresent) {
        if (hasWipeKey()) {
            ifPresent.accept(wipeKey);
        }
    }

    /**
     * Returns whether the {@link #supplyKey} field is set.
     *
     * @return {@code true} if the field is not null
     */
    public boolean hasSupplyKey() {
        return supplyKey != null;
    }

    /**
     * Return the value of the {@link #supplyKey} property if it is set, otherwise
     * return the {@code defaultInstance}.
     *
     * @param defaultInstance A default value to use if none is set.
     * @return the field value, or the {@code defaultInstance} if none is present.
     */
    public Key supplyKeyOrElse(@NonNull final Key defaultInstance) {
        return hasSupplyKey() ? supplyKey : defaultInstance;
    }

    /**
     * Return the value of the {@link #supplyKey} property if it is set,
     * or throw an exception.
     * <p>
     * This method may be called <strong>ONLY</strong> when {@link #hasSupplyKey()} would
     * return {@code true}.
     *
     * @return the field value if present; Otherwise, throws.
     * @throws NullPointerException if {@link #hasSupplyKey()} would return {@code false}
     */
    public @NonNull Key supplyKeyOrThrow() {
        return Objects.requireNonNull(supplyKey, "Field supplyKey is null");
    }

    /**
     * If this field value is set, then execute the {@code ifPresent} consumer,
     * otherwise take no action.
     * <p>
     * A field value is set if {@link #hasSupplyKey()} returns {@code true}.
     *
     * @param ifPresent A consumer to call when this field value is set
     * @throws NullPointerException if {@link #hasSupplyKey()} would return {@code true},
     *     and the {@code ifPresent} consumer is null.
     */
    public void ifSupplyKey(@NonNull final Consumer<Key> ifPresent) {
        if (hasSupplyKey()) {
            ifPresent.accept(supplyKey);
        }
    }

    /**
     * Returns whether the {@link #autoRenewAccount} field is set.
     *
     * @return {@code true} if the field is not null
     */
    public boolean hasAutoRenewAccount() {
        return autoRenewAccount != null;
    }

    /**
     * Return the value of the {@link #autoRenewAccount} property if it is set, otherwise
     * return the {@code defaultInstance}.
     *
     * @param defaultInstance A default value to use if none is set.
     * @return the field value, or the {@code defaultInstance} if none is present.
     */
    public AccountID autoRenewAccountOrElse(@NonNull final AccountID defaultInstance) {
        return hasAutoRenewAccount() ? autoRenewAccount : defaultInstance;
    }

    /**
     * Return the value of the {@link #autoRenewAccount} property if it is set,
     * or throw an exception.
     * <p>
     * This method may be called <strong>ONLY</strong> when {@link #hasAutoRenewAccount()} would
     * return {@code true}.
     *
     * @return the field value if present; Otherwise, throws.
     * @throws NullPointerException if {@link #hasAutoRenewAccount()} would return {@code false}
     */
    public @NonNull AccountID autoRenewAccountOrThrow() {
        return Objects.requireNonNull(autoRenewAccount, "Field autoRenewAccount is null");
    }

    /**
     * If this field value is set, then execute the {@code ifPresent} consumer,
     * otherwise take no action.
     * <p>
     * A field value is set if {@link #hasAutoRenewAccount()} returns {@code true}.
     *
     * @param ifPresent A consumer to call when this field value is set
     * @throws NullPointerException if {@link #hasAutoRenewAccount()} would return {@code true},
     *     and the {@code ifPresent} consumer is null.
     */
    public void ifAutoRenewAccount(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAutoRenewAccount()) {
            ifPresent.accept(autoRenewAccount);
        }
    }

    /**
     * Returns whether the {@link #autoRenewPeriod} field is set.
     *
     * @return {@code true} if the field is not null
     */
    public boolean hasAutoRenewPeriod() {
        return autoRenewPeriod != null;
    }

    /**
     * Return the value of the {@link #autoRenewPeriod} property if it is set, otherwise
     * return the {@code defaultInstance}.
     *
     * @param defaultInstance A default value to use if none is set.
     * @return the field value, or the {@code defaultInstance} if none is present.
     */
    public Duration autoRenewPeriodOrElse(@NonNull final Duration defaultInstance) {
        return hasAutoRenewPeriod() ? autoRenewPeriod : defaultInstance;
    }

    /**
     * Return the value of the {@link #autoRenewPeriod} property if it is set,
     * or throw an exception.
     * <p>
     * This method may be called <strong>ONLY</strong> when {@link #hasAutoRenewPeriod()} would
     * return {@code true}.
     *
     * @return the field value if present; Otherwise, throws.
     * @throws NullPointerException if {@link #hasAutoRenewPeriod()} would return {@code false}
     */
    public @NonNull Duration autoRenewPeriodOrThrow() {
        return Objects.requireNonNull(autoRenewPeriod, "Field autoRenewPeriod is null");
    }

    /**
     * If this field value is set, then execute the {@code ifPresent} consumer,
     * otherwise take no action.
     * <p>
     * A field value is set if {@link #hasAutoRenewPeriod()} returns {@code true}.
     *
     * @param ifPresent A consumer to call when this field value is set
     * @throws NullPointerException if {@link #hasAutoRenewPeriod()} would return {@code true},
     *     and the {@code ifPresent} consumer is null.
     */
    public void ifAutoRenewPeriod(@NonNull final Consumer<Duration> ifPresent) {
        if (hasAutoRenewPeriod()) {
            ifPresent.accept(autoRenewPeriod);
        }
    }

    /**
     * Returns whether the {@link #expiry} field is set.
     *
     * @return {@code true} if the field is not null
     */
    public boolean hasExpiry() {
        // hasExpiry() only reports whether a timestamp is present. Nothing in this record compares
        // it with the current time or checks its range.
        return expiry != null;
    }

    /**
     * Return the value of the {@link #expiry} property if it is set, otherwise
     * return the {@code defaultInstance}.
     *
     * @param defaultInstance A default value to use if none is set.
     * @return the field value, or the {@code defaultInstance} if none is present.
     */
    public Timestamp expiryOrElse(@NonNull final Timestamp defaultInstance) {
        return hasExpiry() ? expiry : defaultInstance;
    }

    /**
     * Return the value of the {@link #expiry} property if it is set,
     * or throw an exception.
     * <p>
     * This method may be called <strong>ONLY</strong> when {@link #hasExpiry()} would
     * return {@code true}.
     *
     * @return the field value if present; Otherwise, throws.
     * @throws NullPointerException if {@link #hasExpiry()} would return {@code false}
     */
    public @NonNull Timestamp expiryOrThrow() {
        return Objects.requireNonNull(expiry, "Field expiry is null");
    }

    /**
     * If this field value is set, then execute the {@code ifPresent} consumer,
     * otherwise take no action.
     * <p>
     * A field value is set if {@link #hasExpiry()} returns {@code true}.
     *
     * @param ifPresent A consumer to call when this field value is set
     * @throws NullPointerException if {@link #hasExpiry()} would return {@code true},
     *     and the {@code ifPresent} consumer is null.
     */
    public void ifExpiry(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasExpiry()) {
            ifPresent.accept(expiry);
        }
    }

    /**
     * Returns whether the {@link #memo} field is set.
     *
     * @return {@code true} if the field is not null
     */
    public boolean hasMemo() {
        // Only null counts as unset here, and an empty string returns true. Symbol and name have
        // no such check.
        return memo != null;
    }

    /**
     * Return the value of the {@link #memo} property if it is set, otherwise
     * return the {@code defaultInstance}.
     *
     * @param defaultInstance A default value to use if none is set.
     * @return the field value, or the {@code defaultInstance} if none is present.
     */
    public String memoOrElse(@NonNull final String defaultInstance) {
        // An explicitly empty memo is returned as "" and does not fall back to defaultInstance.
        // Only null falls back.
        return hasMemo() ? memo : defaultInstance;
    }

    /**
     * Return the value of the {@link #memo} property if it is set,
     * or throw an exception.
     * <p>
     * This method may be called <strong>ONLY</strong> when {@link #hasMemo()} would
     * return {@code true}.
     *
     * @return the field value if present; Otherwise, throws.
     * @throws NullPointerException if {@link #hasMemo()} would return {@code false}
     */
    public @NonNull String memoOrThrow() {
        return Objects.requireNonNull(memo, "Field memo is null");
    }

    /**
     * If this field value is set, then execute the {@code ifPresent} consumer,
     * otherwise take no action.
     * <p>
     * A field value is set if {@link #hasMemo()} returns {@code true}.
     *
     * @param ifPresent A consumer to call when this field value is set
     * @throws NullPointerException if {@link #hasMemo()} would return {@code true},
     *     and the {@code ifPresent} consumer is null.
     */
    public void ifMemo(@NonNull final Consumer<String> ifPresent) {
        if (hasMemo()) {
            ifPresent.accept(memo);
        }
    }

    /**
     * Returns whether the {@link #feeScheduleKey} field is set.
     *
     * @return {@code true} if the field is not null
     */
    public boolean hasFeeScheduleKey() {
        return feeScheduleKey != null;
    }

    /**
     * Return the value of the {@link #feeScheduleKey} property if it is set, otherwise
     * return the {@code defaultInstance}.
     *
     * @param defaultInstance A default value to use if none is set.
     * @return the field value, or the {@code defaultInstance} if none is present.
     */
    public Key feeScheduleKeyOrElse(@NonNull final Key defaultInstance) {
        return hasFeeScheduleKey() ? feeScheduleKey : defaultInstance;
    }

    /**
     * Return the value of the {@link #feeScheduleKey} property if it is set,
     * or throw an exception.
     * <p>
     * This method may be called <strong>ONLY</strong> when {@link #hasFeeScheduleKey()} would
     * return {@code true}.
     *
     * @return the field value if present; Otherwise, throws.
     * @throws NullPointerException if {@link #hasFeeScheduleKey()} would return {@code false}
     */
    public @NonNull Key feeScheduleKeyOrThrow() {
        return Objects.requireNonNull(feeScheduleKey, "Field feeScheduleKey is null");
    }

    /**
     * If this field value is set, then execute the {@code ifPresent} consumer,
     * otherwise take no action.
     * <p>
     * A field value is set if {@link #hasFeeScheduleKey()} returns {@code true}.
     *
     * @param ifPresent A consumer to call when this field value is set
     * @throws NullPointerException if {@link #hasFeeScheduleKey()} would return {@code true},
     *     and the {@code ifPresent} consumer is null.
     */
    public void ifFeeScheduleKey(@NonNull final Consumer<Key> ifPresent) {
        if (hasFeeScheduleKey()) {
            ifPresent.accept(feeScheduleKey);
        }
    }

    /**
     * Returns whether the {@link #pauseKey} field is set.
     *
     * @return {@code true} if the field is not null
     */
    public boolean hasPauseKey() {
        return pauseKey != null;
    }

    /**
     * Return the value of the {@link #pauseKey} property if it is set, otherwise
     * return the {@code defaultInstance}.
     *
     * @param defaultInstance A default value to use if none is set.
     * @return the field value, or the {@code defaultInstance} if none is present.
     */
    public Key pauseKeyOrElse(@NonNull final Key defaultInstance) {
        return hasPauseKey() ? pauseKey : defaultInstance;
    }

    /**
     * Return the value of the {@link #pauseKey} property if it is set,
     * or throw an exception.
     * <p>
     * This method may be called <strong>ONLY</strong> when {@link #hasPauseKey()} would
     * return {@code true}.
     *
     * @return the field value if present; Otherwise, throws.
     * @throws NullPointerException if {@link #hasPauseKey()} would return {@code false}
     */
    public @NonNull Key pauseKeyOrThrow() {
        return Objects.requireNonNull(pauseKey, "Field pauseKey is null");
    }

    /**
     * If this field value is set, then execute the {@code ifPresent} consumer,
     * otherwise take no action.
     * <p>
     * A field value is set if {@link #hasPauseKey()} returns {@code true}.
     *
     * @param ifPresent A consumer to call when this field value is set
     * @throws NullPointerException if {@link #hasPauseKey()} would return {@code true},
     *     and the {@code ifPresent} consumer is null.
     */
    public void ifPauseKey(@NonNull final Consumer<Key> ifPresent) {
        if (hasPauseKey()) {
            ifPresent.accept(pauseKey);
        }
    }

    /**
     * Return a builder pre-filled with the values of this object.
     *
     * @return a new builder holding this object's field values
     */
    public Builder copyBuilder() {
        // The fifteen arguments follow the Builder constructor's parameter order, and several
        // share a type, so the compiler will not catch a transposition. The builder receives the
        // same object references, not copies. Its setters only reassign fields, so changes made
        // through it never reach this record.
        return new Builder(token, symbol, name, treasury, adminKey, kycKey, freezeKey, wipeKey, supplyKey, autoRenewAccount, autoRenewPeriod, expiry, memo, feeScheduleKey, pauseKey, metadata, metadataKey, keyVerificationMode);
    }

    /**
     * Return a new, empty builder for building instances of {@link TokenUpdateTransactionBody}
     */
    public static TokenUpdateTransactionBody.Builder newBuilder() {
        // Every call returns an independent builder. DEFAULT is built from one such builder, so
        // its symbol and name are "" and every other field is null.
        return new Builder();
    }

    /**
     * Convenience method to get the Token
     * @return token
     */
    public @Nullable TokenID token() {
        // Declaring this accessor replaces the record's implicit one. The language requires it to
        // stay public with the component's exact type, and it is declared here to carry the
        // @Nullable annotation. It must keep returning the field unchanged.
        return token;
    }

    /**
     * Convenience method to get the Treasury
     * @return treasury
     */
    public @Nullable AccountID treasury() {
        return treasury;
    }

    /**
     * Convenience method to get the AdminKey
     * @return adminKey
     */
    public @Nullable Key adminKey() {
        return adminKey;
    }

    /**
     * Convenience method to get the KycKey
     * @return kycKey
     */
    public @Nullable Key kycKey() {
        return kycKey;
    }

    /**
     * Convenience method to get the FreezeKey
     * @return freezeKey
     */
    public @Nullable Key freezeKey() {
        return freezeKey;
    }

    /**
     * Convenience method to get the WipeKey
     * @return wipeKey
     */
    public @Nullable Key wipeKey() {
        return wipeKey;
    }

    /**
     * Convenience method to get the SupplyKey
     * @return supplyKey
     */
    public @Nullable Key supplyKey() {
        return supplyKey;
    }

    /**
     * Convenience method to get the AutoRenewAccount
     * @return autoRenewAccount
     */
    public @Nullable AccountID autoRenewAccount() {
        return autoRenewAccount;
    }

    /**
     * Convenience method to get the AutoRenewPeriod
     * @return autoRenewPeriod
     */
    public @Nullable Duration autoRenewPeriod() {
        return autoRenewPeriod;
    }

    /**
     * Convenience method to get the Expiry
     * @return expiry
     */
    public @Nullable Timestamp expiry() {
        return expiry;
    }

    /**
     * Convenience method to get the Memo
     * @return memo
     */
    public @Nullable String memo() {
        // Returns null when the memo was never set. Use memoOrElse or hasMemo() when a non-null
        // value is needed.
        return memo;
    }

    /**
     * Convenience method to get the FeeScheduleKey
     * @return feeScheduleKey
     */
    public @Nullable Key feeScheduleKey() {
        return feeScheduleKey;
    }

    /**
     * Convenience method to get the PauseKey
     * @return pauseKey
     */
    public @Nullable Key pauseKey() {
        return pauseKey;
    }

    /**
     * A mutable builder to build instances of {@link TokenUpdateTransactionBody}
     */
    public static final class Builder {
        /**
         * These are plain mutable fields with no synchronization, so a Builder should not be
         * shared between threads without outside coordination. Every field except symbol and name
         * starts null, which is the unset state the record's has methods test for.
         */
        private @Nullable TokenID token = null;

        /**
         * Unlike every other field, symbol starts as an empty string rather than null, so DEFAULT
         * and any builder that never sets it produce "" here. There is no hasSymbol(), so a caller
         * cannot tell an explicit "" from a value that was never set.
         */
        private String symbol = "";

        /**
         * Like symbol, name starts as "" and has no presence check, so an untouched builder yields
         * "" rather than null.
         */
        private String name = "";

        private @Nullable AccountID treasury = null;

        private @Nullable Key adminKey = null;

        private @Nullable Key kycKey = null;

        private @Nullable Key freezeKey = null;

        private @Nullable Key wipeKey = null;

        private @Nullable Key supplyKey = null;

        private @Nullable AccountID autoRenewAccount = null;

        private @Nullable Duration autoRenewPeriod = null;

        private @Nullable Timestamp expiry = null;

        /**
         * Memo is also a String, but it starts as null rather than "". That difference is what
         * lets hasMemo() tell a memo that was never set apart from one explicitly set to "".
         */
        private @Nullable String memo = null;

        private @Nullable Key feeScheduleKey = null;

        private @Nullable Key pauseKey = null;
        private Bytes metadata = null;
        private Key metadataKey = null;
        private TokenKeyValidation keyVerificationMode = TokenKeyValidation.fromProtobufOrdinal(0);

        public Builder() {}

        /**
         * Values are stored as given, with no copying and no null checks. Through this constructor
         * symbol and name can therefore end up null, even though the no-argument builder starts
         * them as empty strings. Parameter order must match copyBuilder() and the record
         * components.
         */
        public Builder(@Nullable final TokenID token, final String symbol, final String name, @Nullable final AccountID treasury, @Nullable final Key adminKey, @Nullable final Key kycKey, @Nullable final Key freezeKey, @Nullable final Key wipeKey, @Nullable final Key supplyKey, @Nullable final AccountID autoRenewAccount, @Nullable final Duration autoRenewPeriod, @Nullable final Timestamp expiry, @Nullable final String memo, @Nullable final Key feeScheduleKey, @Nullable final Key pauseKey, final Bytes metadata, final Key metadataKey, final TokenKeyValidation keyVerificationMode) {
            this.token = token;
            this.symbol = symbol;
            this.name = name;
            this.treasury = treasury;
            this.adminKey = adminKey;
            this.kycKey = kycKey;
            this.freezeKey = freezeKey;
            this.wipeKey = wipeKey;
            this.supplyKey = supplyKey;
            this.autoRenewAccount = autoRenewAccount;
            this.autoRenewPeriod = autoRenewPeriod;
            this.expiry = expiry;
            this.memo = memo;
            this.feeScheduleKey = feeScheduleKey;
            this.pauseKey = pauseKey;
            this.metadata = metadata;
            this.metadataKey = metadataKey;
            this.keyVerificationMode = keyVerificationMode;
        }

        /**
        * Build a TokenUpdateTransactionBody from the set fields
        *
        * @return a TokenUpdateTransactionBody from this builder
        */
        public TokenUpdateTransactionBody build() {
            // The arguments must stay in record component order. Eight of them are Key or
            // AccountID values that share a type, so swapping two, for example kycKey and
            // freezeKey, still compiles and silently moves a key into the wrong field. build() can
            // be called more than once. Each record shares the builder's current references, and
            // later setter calls do not change records already built.
            return new TokenUpdateTransactionBody(token,symbol,name,treasury,adminKey,kycKey,freezeKey,wipeKey,supplyKey,autoRenewAccount,autoRenewPeriod,expiry,memo,feeScheduleKey,pauseKey, metadata, metadataKey, keyVerificationMode);
        }

        /**
        * Set the token field.
        *
        * @param field the new value for this field. A null value
        *        leaves the field unset.
        * @return this object for fluent chaining of Builder methods
        */
        public Builder token(@Nullable final TokenID field) {
            // Passing null clears a value set earlier, so the same builder can drop a field before
            // the next build().
            this.token = field;
            return this;
        }

        /**
        * Set the token field to the value built by the given builder.
        *
        * @param field the builder for the new value
        * @return this object for fluent chaining of Builder methods
        */
        public Builder token(TokenID.Builder field) {
            // The nested builder is built at once, so later changes to that builder are not seen
            // here. A null builder throws NullPointerException from the build() call rather than
            // clearing the field. Every Builder-taking overload below behaves the same way.
            this.token = field.build();
            return this;
        }

        /**
        * Set the symbol field.
        *
        * @param field the new value for this field
        * @return this object for fluent chaining of Builder methods
        */
        public Builder symbol(final String field) {
            // Null is accepted here, and the record then holds null for symbol rather than the ""
            // default. Nothing here checks length or content.
            this.symbol = field;
            return this;
        }

        /**
        * Set the name field.
        *
        * @param field the new value for this field
        * @return this object for fluent chaining of Builder methods
        */
        public Builder name(final String field) {
            // As with symbol, null is accepted and replaces the "" default.
            this.name = field;
            return this;
        }

        /**
        * Set the treasury field.
        *
        * @param field the new value for this field. A null value
        *        leaves the field unset.
        * @return this object for fluent chaining of Builder methods
        */
        public Builder treasury(@Nullable final AccountID field) {
            this.treasury = field;
            return this;
        }

        /**
        * Set the treasury field to the value built by the given builder.
        *
        * @param field the builder for the new value
        * @return this object for fluent chaining of Builder methods
        */
        public Builder treasury(AccountID.Builder field) {
            this.treasury = field.build();
            return this;
        }

        /**
        * Set the admin_key field.
        *
        * @param field the new value for this field. A null value
        *        leaves the field unset.
        * @return this object for fluent chaining of Builder methods
        */
        public Builder adminKey(@Nullable final Key field) {
            this.adminKey = field;
            return this;
        }

        /**
        * Set the admin_key field to the value built by the given builder.
        *
        * @param field the builder for the new value
        * @return this object for fluent chaining of Builder methods
        */
        public Builder adminKey(Key.Builder field) {
            this.adminKey = field.build();
            return this;
        }

        /**
        * Set the kyc_key field.
        *
        * @param field the new value for this field. A null value
        *        leaves the field unset.
        * @return this object for fluent chaining of Builder methods
        */
        public Builder kycKey(@Nullable final Key field) {
            this.kycKey = field;
            return this;
        }

        /**
        * Set the kyc_key field to the value built by the given builder.
        *
        * @param field the builder for the new value
        * @return this object for fluent chaining of Builder methods
        */
        public Builder kycKey(Key.Builder field) {
            this.kycKey = field.build();
            return this;
        }

        /**
        * Set the freeze_key field.
        *
        * @param field the new value for this field. A null value
        *        leaves the field unset.
        * @return this object for fluent chaining of Builder methods
        */
        public Builder freezeKey(@Nullable final Key field) {
            this.freezeKey = field;
            return this;
        }

        /**
        * Set the freeze_key field to the value built by the given builder.
        *
        * @param field the builder for the new value
        * @return this object for fluent chaining of Builder methods
        */
        public Builder freezeKey(Key.Builder field) {
            this.freezeKey = field.build();
            return this;
        }

        /**
        * Set the wipe_key field.
        *
        * @param field the new value for this field. A null value
        *        leaves the field unset.
        * @return this object for fluent chaining of Builder methods
        */
        public Builder wipeKey(@Nullable final Key field) {
            this.wipeKey = field;
            return this;
        }

        /**
        * Set the wipe_key field to the value built by the given builder.
        *
        * @param field the builder for the new value
        * @return this object for fluent chaining of Builder methods
        */
        public Builder wipeKey(Key.Builder field) {
            this.wipeKey = field.build();
            return this;
        }

        /**
        * Set the supply_key field.
        *
        * @param field the new value for this field. A null value
        *        leaves the field unset.
        * @return this object for fluent chaining of Builder methods
        */
        public Builder supplyKey(@Nullable final Key field) {
            this.supplyKey = field;
            return this;
        }

        /**
        * Set the supply_key field to the value built by the given builder.
        *
        * @param field the builder for the new value
        * @return this object for fluent chaining of Builder methods
        */
        public Builder supplyKey(Key.Builder field) {
            this.supplyKey = field.build();
            return this;
        }

        /**
        * Set the auto_renew_account field.
        *
        * @param field the new value for this field. A null value
        *        leaves the field unset.
        * @return this object for fluent chaining of Builder methods
        */
        public Builder autoRenewAccount(@Nullable final AccountID field) {
            this.autoRenewAccount = field;
            return this;
        }

        /**
        * Set the auto_renew_account field to the value built by the given builder.
        *
        * @param field the builder for the new value
        * @return this object for fluent chaining of Builder methods
        */
        public Builder autoRenewAccount(AccountID.Builder field) {
            this.autoRenewAccount = field.build();
            return this;
        }

        /**
        * Set the auto_renew_period field.
        *
        * @param field the new value for this field. A null value
        *        leaves the field unset.
        * @return this object for fluent chaining of Builder methods
        */
        public Builder autoRenewPeriod(@Nullable final Duration field) {
            this.autoRenewPeriod = field;
            return this;
        }

        /**
        * Set the auto_renew_period field to the value built by the given builder.
        *
        * @param field the builder for the new value
        * @return this object for fluent chaining of Builder methods
        */
        public Builder autoRenewPeriod(Duration.Builder field) {
            this.autoRenewPeriod = field.build();
            return this;
        }

        /**
        * Set the expiry field.
        *
        * @param field the new value for this field. A null value
        *        leaves the field unset.
        * @return this object for fluent chaining of Builder methods
        */
        public Builder expiry(@Nullable final Timestamp field) {
            this.expiry = field;
            return this;
        }

        /**
        * Set the expiry field to the value built by the given builder.
        *
        * @param field the builder for the new value
        * @return this object for fluent chaining of Builder methods
        */
        public Builder expiry(Timestamp.Builder field) {
            this.expiry = field.build();
            return this;
        }

        /**
        * Set the memo field.
        *
        * @param field the new value for this field. A null value
        *        leaves the field unset.
        * @return this object for fluent chaining of Builder methods
        */
        public Builder memo(@Nullable final String field) {
            // String has no builder, so memo has only this one setter. Null clears a memo set
            // earlier, and "" keeps it set but empty.
            this.memo = field;
            return this;
        }

        /**
        * Set the fee_schedule_key field.
        *
        * @param field the new value for this field. A null value
        *        leaves the field unset.
        * @return this object for fluent chaining of Builder methods
        */
        public Builder feeScheduleKey(@Nullable final Key field) {
            this.feeScheduleKey = field;
            return this;
        }

        /**
        * Set the fee_schedule_key field to the value built by the given builder.
        *
        * @param field the builder for the new value
        * @return this object for fluent chaining of Builder methods
        */
        public Builder feeScheduleKey(Key.Builder field) {
            this.feeScheduleKey = field.build();
            return this;
        }

        /**
        * Set the pause_key field.
        *
        * @param field the new value for this field. A null value
        *        leaves the field unset.
        * @return this object for fluent chaining of Builder methods
        */
        public Builder pauseKey(@Nullable final Key field) {
            this.pauseKey = field;
            return this;
        }

        /**
        * Set the pause_key field to the value built by the given builder.
        *
        * @param field the builder for the new value
        * @return this object for fluent chaining of Builder methods
        */
        public Builder pauseKey(Key.Builder field) {
            this.pauseKey = field.build();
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

        /**
         * Set the keyVerificationMode field.
         *
         * @param keyVerificationMode the value to set
         * @return builder to continue using.
         */
        public Builder keyVerificationMode(TokenKeyValidation keyVerificationMode) {
            this.keyVerificationMode = keyVerificationMode;
            return this;
        }
    }
}
