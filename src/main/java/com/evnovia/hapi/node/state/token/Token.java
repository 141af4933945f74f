/*
 * Immutable protobuf record for a token's stored state: ids, name and symbol, decimals and
 * supplies, seven management keys plus a metadata key, status flags, two enum fields, renewal
 * settings, custom fees and metadata bytes. Records come from the builder or the constructors and
 * are serialized through the static PROTOBUF and JSON codecs; DEFAULT, built from the builder's
 * starting values, is the reference hashCode compares each field against. The token_type and
 * supply_type fields are held as Object so a number the enum does not know can be kept. Hash code
 * and encoded size are cached lazily and rely on nothing changing after construction.
 */
package com.evnovia.hapi.node.state.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TokenSupplyType;
import com.evnovia.hapi.node.base.TokenType;
import com.evnovia.hapi.node.state.token.codec.TokenJsonCodec;
import com.evnovia.hapi.node.state.token.codec.TokenProtoCodec;
import com.evnovia.hapi.node.state.token.schema.TokenSchema;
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

/**
 * A token as stored in state: its ids, names, supply, keys, flags, type, renewal, custom fees and metadata.
 */
public final class Token {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<Token> PROTOBUF = new TokenProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<Token> JSON = new TokenJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * Token objects that are just the default value.
     */
    public static final Token DEFAULT = newBuilder().build();
    /**
     * Field {@code token_id}.
     */
    @Nullable
    private final TokenID tokenId;
    /**
     * Field {@code name}.
     */
    private final String name;
    /**
     * Field {@code symbol}.
     */
    private final String symbol;
    /**
     * Field {@code decimals}.
     */
    private final int decimals;
    /**
     * Field {@code total_supply}.
     */
    private final long totalSupply;
    /**
     * Field {@code treasury_account_id}.
     */
    @Nullable
    private final AccountID treasuryAccountId;
    /**
     * Field {@code admin_key}.
     */
    @Nullable
    private final Key adminKey;
    /**
     * Field {@code kyc_key}.
     */
    @Nullable
    private final Key kycKey;
    /**
     * Field {@code freeze_key}.
     */
    @Nullable
    private final Key freezeKey;
    /**
     * Field {@code wipe_key}.
     */
    @Nullable
    private final Key wipeKey;
    /**
     * Field {@code supply_key}.
     */
    @Nullable
    private final Key supplyKey;
    /**
     * Field {@code fee_schedule_key}.
     */
    @Nullable
    private final Key feeScheduleKey;
    /**
     * Field {@code pause_key}.
     */
    @Nullable
    private final Key pauseKey;
    /**
     * Field {@code last_used_serial_number}.
     */
    private final long lastUsedSerialNumber;
    /**
     * Field {@code deleted}.
     */
    private final boolean deleted;
    /**
     * Field {@code token_type}: the enum value, or its number when the enum does not know it.
     */
    private final Object tokenType;
    /**
     * Field {@code supply_type}: the enum value, or its number when the enum does not know it.
     */
    private final Object supplyType;
    /**
     * Field {@code auto_renew_account_id}.
     */
    @Nullable
    private final AccountID autoRenewAccountId;
    /**
     * Field {@code auto_renew_seconds}.
     */
    private final long autoRenewSeconds;
    /**
     * Field {@code expiration_second}.
     */
    private final long expirationSecond;
    /**
     * Field {@code memo}.
     */
    private final String memo;
    /**
     * Field {@code max_supply}.
     */
    private final long maxSupply;
    /**
     * Field {@code paused}.
     */
    private final boolean paused;
    /**
     * Field {@code accounts_frozen_by_default}.
     */
    private final boolean accountsFrozenByDefault;
    /**
     * Field {@code accounts_kyc_granted_by_default}.
     */
    private final boolean accountsKycGrantedByDefault;
    /**
     * Field {@code custom_fees}.
     */
    private final List<CustomFee> customFees;
    /**
     * Field {@code metadata}.
     */
    private final Bytes metadata;
    /**
     * Field {@code metadata_key}.
     */
    @Nullable
    private final Key metadataKey;

    /**
     * Cache of the hash code; -1 means not yet computed.
     */
    private int $hashCode = -1;

    /**
     * Cache of the protobuf encoded size; -1 means not yet computed.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Unknown fields found while parsing, written back out when re-serialized.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor without unknown fields.
     *
     * @param tokenId field {@code token_id}
     * @param name field {@code name}
     * @param symbol field {@code symbol}
     * @param decimals field {@code decimals}
     * @param totalSupply field {@code total_supply}
     * @param treasuryAccountId field {@code treasury_account_id}
     * @param adminKey field {@code admin_key}
     * @param kycKey field {@code kyc_key}
     * @param freezeKey field {@code freeze_key}
     * @param wipeKey field {@code wipe_key}
     * @param supplyKey field {@code supply_key}
     * @param feeScheduleKey field {@code fee_schedule_key}
     * @param pauseKey field {@code pause_key}
     * @param lastUsedSerialNumber field {@code last_used_serial_number}
     * @param deleted field {@code deleted}
     * @param tokenType field {@code token_type}
     * @param supplyType field {@code supply_type}
     * @param autoRenewAccountId field {@code auto_renew_account_id}
     * @param autoRenewSeconds field {@code auto_renew_seconds}
     * @param expirationSecond field {@code expiration_second}
     * @param memo field {@code memo}
     * @param maxSupply field {@code max_supply}
     * @param paused field {@code paused}
     * @param accountsFrozenByDefault field {@code accounts_frozen_by_default}
     * @param accountsKycGrantedByDefault field {@code accounts_kyc_granted_by_default}
     * @param customFees field {@code custom_fees}
     * @param metadata field {@code metadata}
     * @param metadataKey field {@code metadata_key}
     */
    public Token(
        final TokenID tokenId,
        final String name,
        final String symbol,
        final int decimals,
        final long totalSupply,
        final AccountID treasuryAccountId,
        final Key adminKey,
        final Key kycKey,
        final Key freezeKey,
        final Key wipeKey,
        final Key supplyKey,
        final Key feeScheduleKey,
        final Key pauseKey,
        final long lastUsedSerialNumber,
        final boolean deleted,
        final Object tokenType,
        final Object supplyType,
        final AccountID autoRenewAccountId,
        final long autoRenewSeconds,
        final long expirationSecond,
        final String memo,
        final long maxSupply,
        final boolean paused,
        final boolean accountsFrozenByDefault,
        final boolean accountsKycGrantedByDefault,
        final List<CustomFee> customFees,
        final Bytes metadata,
        final Key metadataKey) {
        // Delegates with null unknown fields, which size, hash, equals and toString all treat as
        // no unknown fields; every value, including a null String or list, is stored unchanged
        // with no validation or defaulting here.
        this(
                tokenId,
                name,
                symbol,
                decimals,
                totalSupply,
                treasuryAccountId,
                adminKey,
                kycKey,
                freezeKey,
                wipeKey,
                supplyKey,
                feeScheduleKey,
                pauseKey,
                lastUsedSerialNumber,
                deleted,
                tokenType,
                supplyType,
                autoRenewAccountId,
                autoRenewSeconds,
                expirationSecond,
                memo,
                maxSupply,
                paused,
                accountsFrozenByDefault,
                accountsKycGrantedByDefault,
                customFees,
                metadata,
                metadataKey,
                null);
    }

    /**
     * Full constructor for this record.
     *
     * @param tokenId field {@code token_id}
     * @param name field {@code name}
     * @param symbol field {@code symbol}
     * @param decimals field {@code decimals}
     * @param totalSupply field {@code total_supply}
     * @param treasuryAccountId field {@code treasury_account_id}
     * @param adminKey field {@code admin_key}
     * @param kycKey field {@code kyc_key}
     * @param freezeKey field {@code freeze_key}
     * @param wipeKey field {@code wipe_key}
     * @param supplyKey field {@code supply_key}
     * @param feeScheduleKey field {@code fee_schedule_key}
     * @param pauseKey field {@code pause_key}
     * @param lastUsedSerialNumber field {@code last_used_serial_number}
     * @param deleted field {@code deleted}
     * @param tokenType field {@code token_type}
     * @param supplyType field {@code supply_type}
     * @param autoRenewAccountId field {@code auto_renew_account_id}
     * @param autoRenewSeconds field {@code auto_renew_seconds}
     * @param expirationSecond field {@code expiration_second}
     * @param memo field {@code memo}
     * @param maxSupply field {@code max_supply}
     * @param paused field {@code paused}
     * @param accountsFrozenByDefault field {@code accounts_frozen_by_default}
     * @param accountsKycGrantedByDefault field {@code accounts_kyc_granted_by_default}
     * @param customFees field {@code custom_fees}
     * @param metadata field {@code metadata}
     * @param metadataKey field {@code metadata_key}
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public Token(
        final TokenID tokenId,
        final String name,
        final String symbol,
        final int decimals,
        final long totalSupply,
        final AccountID treasuryAccountId,
        final Key adminKey,
        final Key kycKey,
        final Key freezeKey,
        final Key wipeKey,
        final Key supplyKey,
        final Key feeScheduleKey,
        final Key pauseKey,
        final long lastUsedSerialNumber,
        final boolean deleted,
        final Object tokenType,
        final Object supplyType,
        final AccountID autoRenewAccountId,
        final long autoRenewSeconds,
        final long expirationSecond,
        final String memo,
        final long maxSupply,
        final boolean paused,
        final boolean accountsFrozenByDefault,
        final boolean accountsKycGrantedByDefault,
        final List<CustomFee> customFees,
        final Bytes metadata,
        final Key metadataKey,
        final List<UnknownField> $unknownFields) {
        // Collections.unmodifiableList makes a read-only view over the caller's list rather than a
        // copy, so that list must not be changed afterwards or the cached size and hash would go
        // stale; the other reference fields, customFees among them, are stored as passed with no
        // wrapping at all.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.tokenId = tokenId;
        this.name = name;
        this.symbol = symbol;
        this.decimals = decimals;
        this.totalSupply = totalSupply;
        this.treasuryAccountId = treasuryAccountId;
        this.adminKey = adminKey;
        this.kycKey = kycKey;
        this.freezeKey = freezeKey;
        this.wipeKey = wipeKey;
        this.supplyKey = supplyKey;
        this.feeScheduleKey = feeScheduleKey;
        this.pauseKey = pauseKey;
        this.lastUsedSerialNumber = lastUsedSerialNumber;
        this.deleted = deleted;
        // tokenType and supplyType are assigned as plain Objects, either the enum constant or a
        // raw number, and nothing here tells which; the accessors and the size, hash and equals
        // code all accept both forms.
        this.tokenType = tokenType;
        this.supplyType = supplyType;
        this.autoRenewAccountId = autoRenewAccountId;
        this.autoRenewSeconds = autoRenewSeconds;
        this.expirationSecond = expirationSecond;
        this.memo = memo;
        this.maxSupply = maxSupply;
        this.paused = paused;
        this.accountsFrozenByDefault = accountsFrozenByDefault;
        this.accountsKycGrantedByDefault = accountsKycGrantedByDefault;
        this.customFees = customFees;
        this.metadata = metadata;
        this.metadataKey = metadataKey;
    }

    /**
     * @return field {@code token_id}
     */
    public TokenID tokenId() {
        // May be null; the builder starts it at null, and equals and hashCode treat null as a
        // value of its own.
        return tokenId;
    }

    /**
     * @return field {@code name}
     */
    public String name() {
        // The builder default is the empty string, but a null passed to a constructor or the
        // setter is stored as is; equals and hashCode both handle null.
        return name;
    }

    /**
     * @return field {@code symbol}
     */
    public String symbol() {
        return symbol;
    }

    /**
     * @return field {@code decimals}
     */
    public int decimals() {
        // Returned exactly as stored; nothing in this class bounds it.
        return decimals;
    }

    /**
     * @return field {@code total_supply}
     */
    public long totalSupply() {
        return totalSupply;
    }

    /**
     * @return field {@code treasury_account_id}
     */
    public AccountID treasuryAccountId() {
        // Null when no treasury account was set, which is also the DEFAULT value.
        return treasuryAccountId;
    }

    /**
     * @return field {@code admin_key}
     */
    public Key adminKey() {
        // Null when unset; the same holds for every other key accessor, and DEFAULT has all eight
        // keys null.
        return adminKey;
    }

    /**
     * @return field {@code kyc_key}
     */
    public Key kycKey() {
        return kycKey;
    }

    /**
     * @return field {@code freeze_key}
     */
    public Key freezeKey() {
        return freezeKey;
    }

    /**
     * @return field {@code wipe_key}
     */
    public Key wipeKey() {
        return wipeKey;
    }

    /**
     * @return field {@code supply_key}
     */
    public Key supplyKey() {
        return supplyKey;
    }

    /**
     * @return field {@code fee_schedule_key}
     */
    public Key feeScheduleKey() {
        return feeScheduleKey;
    }

    /**
     * @return field {@code pause_key}
     */
    public Key pauseKey() {
        return pauseKey;
    }

    /**
     * @return field {@code last_used_serial_number}
     */
    public long lastUsedSerialNumber() {
        // Plain stored value, 0 by default; no range check is made anywhere in the class.
        return lastUsedSerialNumber;
    }

    /**
     * @return field {@code deleted}
     */
    public boolean deleted() {
        return deleted;
    }

    /**
     * @return field {@code token_type}
     */
    public TokenType tokenType() {
        // Converts the stored Object back to a TokenType through TokenType.fromObject on every
        // call; how a raw number the enum lacks is mapped depends on fromObject.
        return TokenType.fromObject(tokenType);
    }

    /**
     * @return the protobuf number of field {@code token_type}, also for a number the enum does not know
     */
    public int tokenTypeProtoOrdinal() {
        // Unlike tokenType(), this reports the protobuf number for either stored form, so a number
        // TokenType has no constant for is still given back as that number.
        return EnumWithProtoMetadata.protoOrdinal(tokenType);
    }

    /**
     * @return field {@code supply_type}
     */
    public TokenSupplyType supplyType() {
        // Same conversion as tokenType(), through TokenSupplyType.fromObject on every call.
        return TokenSupplyType.fromObject(supplyType);
    }

    /**
     * @return the protobuf number of field {@code supply_type}, also for a number the enum does not know
     */
    public int supplyTypeProtoOrdinal() {
        // Gives the protobuf number of supply_type whether an enum constant or a raw number is
        // stored.
        return EnumWithProtoMetadata.protoOrdinal(supplyType);
    }

    /**
     * @return field {@code auto_renew_account_id}
     */
    public AccountID autoRenewAccountId() {
        return autoRenewAccountId;
    }

    /**
     * @return field {@code auto_renew_seconds}
     */
    public long autoRenewSeconds() {
        return autoRenewSeconds;
    }

    /**
     * @return field {@code expiration_second}
     */
    public long expirationSecond() {
        return expirationSecond;
    }

    /**
     * @return field {@code memo}
     */
    public String memo() {
        // The builder default is the empty string; a null stored through a constructor is returned
        // as null.
        return memo;
    }

    /**
     * @return field {@code max_supply}
     */
    public long maxSupply() {
        return maxSupply;
    }

    /**
     * @return field {@code paused}
     */
    public boolean paused() {
        return paused;
    }

    /**
     * @return field {@code accounts_frozen_by_default}
     */
    public boolean accountsFrozenByDefault() {
        return accountsFrozenByDefault;
    }

    /**
     * @return field {@code accounts_kyc_granted_by_default}
     */
    public boolean accountsKycGrantedByDefault() {
        return accountsKycGrantedByDefault;
    }

    /**
     * @return field {@code custom_fees}
     */
    public List<CustomFee> customFees() {
        // Returns the stored list itself, not a copy or a new view; the builder default is
        // Collections.emptyList(), which rejects changes, while a caller's list stays as mutable
        // as it was, and changing it would leave the cached size and hash out of date.
        return customFees;
    }

    /**
     * @return field {@code metadata}
     */
    public Bytes metadata() {
        // Stored Bytes reference, Bytes.EMPTY by default.
        return metadata;
    }

    /**
     * @return field {@code metadata_key}
     */
    public Key metadataKey() {
        return metadataKey;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Null is mapped to an immutable empty list, so callers never need a null check and cannot
        // add fields through the result.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // -1 marks the cache as empty; since every field is final, the first total is reused for
        // the life of the object, and concurrent first calls each compute and store the same
        // number.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each message field is sized through its own codec constant, TokenID.PROTOBUF,
            // AccountID.PROTOBUF or Key.PROTOBUF, with the schema constant giving the field
            // number.
            _size += ProtoWriterTools.sizeOfMessage(TokenSchema.TOKEN_ID, tokenId, TokenID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfString(TokenSchema.NAME, name, true);
            _size += ProtoWriterTools.sizeOfString(TokenSchema.SYMBOL, symbol, true);
            _size += ProtoWriterTools.sizeOfInteger(TokenSchema.DECIMALS, decimals, true);
            _size += ProtoWriterTools.sizeOfLong(TokenSchema.TOTAL_SUPPLY, totalSupply, true);
            _size += ProtoWriterTools.sizeOfMessage(TokenSchema.TREASURY_ACCOUNT_ID, treasuryAccountId, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TokenSchema.ADMIN_KEY, adminKey, Key.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TokenSchema.KYC_KEY, kycKey, Key.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TokenSchema.FREEZE_KEY, freezeKey, Key.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TokenSchema.WIPE_KEY, wipeKey, Key.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TokenSchema.SUPPLY_KEY, supplyKey, Key.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TokenSchema.FEE_SCHEDULE_KEY, feeScheduleKey, Key.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TokenSchema.PAUSE_KEY, pauseKey, Key.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(TokenSchema.LAST_USED_SERIAL_NUMBER, lastUsedSerialNumber, true);
            _size += ProtoWriterTools.sizeOfBoolean(TokenSchema.DELETED, deleted, true);
            // sizeOfEnum receives the raw Object field rather than the converted enum, so
            // whichever form is stored, constant or number, is passed through unchanged.
            _size += ProtoWriterTools.sizeOfEnum(TokenSchema.TOKEN_TYPE, tokenType);
            _size += ProtoWriterTools.sizeOfEnum(TokenSchema.SUPPLY_TYPE, supplyType);
            _size += ProtoWriterTools.sizeOfMessage(TokenSchema.AUTO_RENEW_ACCOUNT_ID, autoRenewAccountId, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(TokenSchema.AUTO_RENEW_SECONDS, autoRenewSeconds, true);
            _size += ProtoWriterTools.sizeOfLong(TokenSchema.EXPIRATION_SECOND, expirationSecond, true);
            _size += ProtoWriterTools.sizeOfString(TokenSchema.MEMO, memo, true);
            _size += ProtoWriterTools.sizeOfLong(TokenSchema.MAX_SUPPLY, maxSupply, true);
            _size += ProtoWriterTools.sizeOfBoolean(TokenSchema.PAUSED, paused, true);
            _size += ProtoWriterTools.sizeOfBoolean(TokenSchema.ACCOUNTS_FROZEN_BY_DEFAULT, accountsFrozenByDefault, true);
            _size += ProtoWriterTools.sizeOfBoolean(TokenSchema.ACCOUNTS_KYC_GRANTED_BY_DEFAULT, accountsKycGrantedByDefault, true);
            // The custom fees are sized as a repeated message field, each element through
            // CustomFee.PROTOBUF.
            _size += ProtoWriterTools.sizeOfMessageList(TokenSchema.CUSTOM_FEES, customFees, CustomFee.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(TokenSchema.METADATA, metadata, true);
            _size += ProtoWriterTools.sizeOfMessage(TokenSchema.METADATA_KEY, metadataKey, Key.PROTOBUF);
            // Each unknown field adds a tag varint plus its stored bytes; the tag packs the field
            // number above a three-bit wire type taken from the enum ordinal, so field 40 with
            // ordinal 0 gives 40 << 3 | 0 = 320, which needs two varint bytes because it exceeds
            // 127.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException instead of wrapping if a stored
                    // byte length is beyond the int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // Stored only after every field is counted, so a throw partway through leaves the
            // cache at -1 for the next call.
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override of the default hashCode implementation for this record, as specified by the equals.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public int hashCode() {
        // Same -1 sentinel as the size cache; a hash that comes out as exactly -1 is simply
        // recomputed on each call, and concurrent first calls store the same value.
        if ($hashCode == -1) {
            int result = 1;
            // Every field equal to its DEFAULT value is skipped and leaves result untouched; a
            // token with only decimals set to 2 gives 31 * 1 + Integer.hashCode(2) = 33 before the
            // mixing rounds.
            if (tokenId != null && !tokenId.equals(DEFAULT.tokenId)) {
                result = 31 * result + tokenId.hashCode();
            }
            // A null name is skipped just like a default one, so both hash alike, while equals
            // still tells null and the default apart; unequal objects may share a hash.
            if (name != null && !name.equals(DEFAULT.name)) {
                result = 31 * result + name.hashCode();
            }
            if (symbol != null && !symbol.equals(DEFAULT.symbol)) {
                result = 31 * result + symbol.hashCode();
            }
            // Primitives are compared with != against DEFAULT and folded through the boxed types'
            // static hashCode, so decimals 0, zero amounts and false flags add nothing.
            if (decimals != DEFAULT.decimals) {
                result = 31 * result + Integer.hashCode(decimals);
            }
            if (totalSupply != DEFAULT.totalSupply) {
                result = 31 * result + Long.hashCode(totalSupply);
            }
            if (treasuryAccountId != null && !treasuryAccountId.equals(DEFAULT.treasuryAccountId)) {
                result = 31 * result + treasuryAccountId.hashCode();
            }
            if (adminKey != null && !adminKey.equals(DEFAULT.adminKey)) {
                result = 31 * result + adminKey.hashCode();
            }
            if (kycKey != null && !kycKey.equals(DEFAULT.kycKey)) {
                result = 31 * result + kycKey.hashCode();
            }
            if (freezeKey != null && !freezeKey.equals(DEFAULT.freezeKey)) {
                result = 31 * result + freezeKey.hashCode();
            }
            if (wipeKey != null && !wipeKey.equals(DEFAULT.wipeKey)) {
                result = 31 * result + wipeKey.hashCode();
            }
            if (supplyKey != null && !supplyKey.equals(DEFAULT.supplyKey)) {
                result = 31 * result + supplyKey.hashCode();
            }
            if (feeScheduleKey != null && !feeScheduleKey.equals(DEFAULT.feeScheduleKey)) {
                result = 31 * result + feeScheduleKey.hashCode();
            }
            if (pauseKey != null && !pauseKey.equals(DEFAULT.pauseKey)) {
                result = 31 * result + pauseKey.hashCode();
            }
            if (lastUsedSerialNumber != DEFAULT.lastUsedSerialNumber) {
                result = 31 * result + Long.hashCode(lastUsedSerialNumber);
            }
            // Boolean.hashCode gives 1231 for true and 1237 for false; since false is the default,
            // only 1231 is ever folded in here.
            if (deleted != DEFAULT.deleted) {
                result = 31 * result + Boolean.hashCode(deleted);
            }
            // Enum fields are hashed by protobuf number rather than Object.hashCode, so the
            // contribution does not depend on an enum constant's identity hash, which Java can
            // vary between runs.
            if (tokenType != null && !tokenType.equals(DEFAULT.tokenType)) {
                result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(tokenType));
            }
            if (supplyType != null && !supplyType.equals(DEFAULT.supplyType)) {
                result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(supplyType));
            }
            if (autoRenewAccountId != null && !autoRenewAccountId.equals(DEFAULT.autoRenewAccountId)) {
                result = 31 * result + autoRenewAccountId.hashCode();
            }
            if (autoRenewSeconds != DEFAULT.autoRenewSeconds) {
                result = 31 * result + Long.hashCode(autoRenewSeconds);
            }
            if (expirationSecond != DEFAULT.expirationSecond) {
                result = 31 * result + Long.hashCode(expirationSecond);
            }
            if (memo != null && !memo.equals(DEFAULT.memo)) {
                result = 31 * result + memo.hashCode();
            }
            if (maxSupply != DEFAULT.maxSupply) {
                result = 31 * result + Long.hashCode(maxSupply);
            }
            if (paused != DEFAULT.paused) {
                result = 31 * result + Boolean.hashCode(paused);
            }
            if (accountsFrozenByDefault != DEFAULT.accountsFrozenByDefault) {
                result = 31 * result + Boolean.hashCode(accountsFrozenByDefault);
            }
            if (accountsKycGrantedByDefault != DEFAULT.accountsKycGrantedByDefault) {
                result = 31 * result + Boolean.hashCode(accountsKycGrantedByDefault);
            }
            // An empty custom fee list equals DEFAULT's empty list under List.equals and is
            // skipped; otherwise List.hashCode folds each CustomFee in order.
            if (customFees != null && !customFees.equals(DEFAULT.customFees)) {
                result = 31 * result + customFees.hashCode();
            }
            // Metadata equal to DEFAULT's Bytes.EMPTY is skipped; any other value adds its own
            // hashCode.
            if (metadata != null && !metadata.equals(DEFAULT.metadata)) {
                result = 31 * result + metadata.hashCode();
            }
            if (metadataKey != null && !metadataKey.equals(DEFAULT.metadataKey)) {
                result = 31 * result + metadataKey.hashCode();
            }
            // Unknown fields are folded one by one in list order, so reordering them changes the
            // hash, consistent with the ordered List.equals used in equals.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The widened value goes through alternating shift-add and shift-xor rounds to spread
            // its bits, and the low 32 bits become the cached hash.
            long hashCode = result;
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Override of the default equals implementation for this record, as specified by the hashcode.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public boolean equals(final Object that) {
        // Null or any other class is unequal; the class is final, so no subclass can reach the
        // cast below.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final Token thatObj = (Token) that;
        // Two cached hashes that differ prove inequality and skip the field walk; a cache still at
        // -1 on either side never triggers this shortcut, and nothing here fills it.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // Reference fields follow one pattern: both null is equal, this side null and the other
        // not is unequal, otherwise this side's equals decides, including when only the other side
        // is null.
        if (tokenId == null && (thatObj.tokenId != null)) {
            return false;
        } else if (tokenId != null && !tokenId.equals(thatObj.tokenId)) {
            return false;
        }
        if (name == null && (thatObj.name != null)) {
            return false;
        } else if (name != null && !name.equals(thatObj.name)) {
            return false;
        }
        if (symbol == null && (thatObj.symbol != null)) {
            return false;
        } else if (symbol != null && !symbol.equals(thatObj.symbol)) {
            return false;
        }
        // Primitive fields compare with !=; fields are checked in declaration order and the first
        // mismatch returns at once.
        if (decimals != thatObj.decimals) {
            return false;
        }
        if (totalSupply != thatObj.totalSupply) {
            return false;
        }
        if (treasuryAccountId == null && (thatObj.treasuryAccountId != null)) {
            return false;
        } else if (treasuryAccountId != null && !treasuryAccountId.equals(thatObj.treasuryAccountId)) {
            return false;
        }
        if (adminKey == null && (thatObj.adminKey != null)) {
            return false;
        } else if (adminKey != null && !adminKey.equals(thatObj.adminKey)) {
            return false;
        }
        if (kycKey == null && (thatObj.kycKey != null)) {
            return false;
        } else if (kycKey != null && !kycKey.equals(thatObj.kycKey)) {
            return false;
        }
        if (freezeKey == null && (thatObj.freezeKey != null)) {
            return false;
        } else if (freezeKey != null && !freezeKey.equals(thatObj.freezeKey)) {
            return false;
        }
        if (wipeKey == null && (thatObj.wipeKey != null)) {
            return false;
        } else if (wipeKey != null && !wipeKey.equals(thatObj.wipeKey)) {
            return false;
        }
        if (supplyKey == null && (thatObj.supplyKey != null)) {
            return false;
        } else if (supplyKey != null && !supplyKey.equals(thatObj.supplyKey)) {
            return false;
        }
        if (feeScheduleKey == null && (thatObj.feeScheduleKey != null)) {
            return false;
        } else if (feeScheduleKey != null && !feeScheduleKey.equals(thatObj.feeScheduleKey)) {
            return false;
        }
        if (pauseKey == null && (thatObj.pauseKey != null)) {
            return false;
        } else if (pauseKey != null && !pauseKey.equals(thatObj.pauseKey)) {
            return false;
        }
        if (lastUsedSerialNumber != thatObj.lastUsedSerialNumber) {
            return false;
        }
        if (deleted != thatObj.deleted) {
            return false;
        }
        // The enum fields compare the stored Objects with equals, as stored, with no conversion
        // between the enum and number forms.
        if (tokenType == null && (thatObj.tokenType != null)) {
            return false;
        } else if (tokenType != null && !tokenType.equals(thatObj.tokenType)) {
            return false;
        }
        if (supplyType == null && (thatObj.supplyType != null)) {
            return false;
        } else if (supplyType != null && !supplyType.equals(thatObj.supplyType)) {
            return false;
        }
        if (autoRenewAccountId == null && (thatObj.autoRenewAccountId != null)) {
            return false;
        } else if (autoRenewAccountId != null && !autoRenewAccountId.equals(thatObj.autoRenewAccountId)) {
            return false;
        }
        if (autoRenewSeconds != thatObj.autoRenewSeconds) {
            return false;
        }
        if (expirationSecond != thatObj.expirationSecond) {
            return false;
        }
        if (memo == null && (thatObj.memo != null)) {
            return false;
        } else if (memo != null && !memo.equals(thatObj.memo)) {
            return false;
        }
        if (maxSupply != thatObj.maxSupply) {
            return false;
        }
        if (paused != thatObj.paused) {
            return false;
        }
        if (accountsFrozenByDefault != thatObj.accountsFrozenByDefault) {
            return false;
        }
        if (accountsKycGrantedByDefault != thatObj.accountsKycGrantedByDefault) {
            return false;
        }
        // List.equals compares the custom fees element by element in order, and two empty lists of
        // any implementation are equal.
        if (customFees == null && (thatObj.customFees != null)) {
            return false;
        } else if (customFees != null && !customFees.equals(thatObj.customFees)) {
            return false;
        }
        if (metadata == null && (thatObj.metadata != null)) {
            return false;
        } else if (metadata != null && !metadata.equals(thatObj.metadata)) {
            return false;
        }
        if (metadataKey == null && (thatObj.metadataKey != null)) {
            return false;
        } else if (metadataKey != null && !metadataKey.equals(thatObj.metadataKey)) {
            return false;
        }
        // Null and empty unknown-field lists count as the same; when this side has entries the
        // size check runs first and List.equals then compares them in order.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Override of the default toString() implementation for this record.
     *
     * @see java.lang.Object#toString
     */
    @Override
    public String toString() {
        // Unknown fields are written only when present, each through printToString into one shared
        // StringBuilder with ", " between entries, and appended after the declared fields.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // The enum fields print the stored Object's own toString, and null references print as
        // "null" through string concatenation, so a default token starts "Token[tokenId=null".
        return "Token[" + "tokenId=" + tokenId
            + ", " + "name=" + name
            + ", " + "symbol=" + symbol
            + ", " + "decimals=" + decimals
            + ", " + "totalSupply=" + totalSupply
            + ", " + "treasuryAccountId=" + treasuryAccountId
            + ", " + "adminKey=" + adminKey
            + ", " + "kycKey=" + kycKey
            + ", " + "freezeKey=" + freezeKey
            + ", " + "wipeKey=" + wipeKey
            + ", " + "supplyKey=" + supplyKey
            + ", " + "feeScheduleKey=" + feeScheduleKey
            + ", " + "pauseKey=" + pauseKey
            + ", " + "lastUsedSerialNumber=" + lastUsedSerialNumber
            + ", " + "deleted=" + deleted
            + ", " + "tokenType=" + tokenType
            + ", " + "supplyType=" + supplyType
            + ", " + "autoRenewAccountId=" + autoRenewAccountId
            + ", " + "autoRenewSeconds=" + autoRenewSeconds
            + ", " + "expirationSecond=" + expirationSecond
            + ", " + "memo=" + memo
            + ", " + "maxSupply=" + maxSupply
            + ", " + "paused=" + paused
            + ", " + "accountsFrozenByDefault=" + accountsFrozenByDefault
            + ", " + "accountsKycGrantedByDefault=" + accountsKycGrantedByDefault
            + ", " + "customFees=" + customFees
            + ", " + "metadata=" + metadata
            + ", " + "metadataKey=" + metadataKey
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Copies all 28 declared fields, passing the enum fields as their stored Objects so raw
        // numbers are kept; unknown fields are not copied, so copyBuilder().build() drops them and
        // is then not equal to a record that had some.
        return new Builder(
                tokenId,
                name,
                symbol,
                decimals,
                totalSupply,
                treasuryAccountId,
                adminKey,
                kycKey,
                freezeKey,
                wipeKey,
                supplyKey,
                feeScheduleKey,
                pauseKey,
                lastUsedSerialNumber,
                deleted,
                tokenType,
                supplyType,
                autoRenewAccountId,
                autoRenewSeconds,
                expirationSecond,
                memo,
                maxSupply,
                paused,
                accountsFrozenByDefault,
                accountsKycGrantedByDefault,
                customFees,
                metadata,
                metadataKey);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        // A new builder starts from empty strings, zeros, false flags, null ids and keys, the enum
        // values for protobuf number 0, an empty custom fee list and Bytes.EMPTY, which are
        // exactly the values DEFAULT holds.
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see Token#copyBuilder()
     * @see Token#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: tokenId
         */
        private @Nullable TokenID tokenId = null;
        /**
         * Returns the builder data for field: name
         */
        private String name = "";
        /**
         * Returns the builder data for field: symbol
         */
        private String symbol = "";
        /**
         * Returns the builder data for field: decimals
         */
        private int decimals = 0;
        /**
         * Returns the builder data for field: totalSupply
         */
        private long totalSupply = 0L;
        /**
         * Returns the builder data for field: treasuryAccountId
         */
        private @Nullable AccountID treasuryAccountId = null;
        /**
         * Returns the builder data for field: adminKey
         */
        private @Nullable Key adminKey = null;
        /**
         * Returns the builder data for field: kycKey
         */
        private @Nullable Key kycKey = null;
        /**
         * Returns the builder data for field: freezeKey
         */
        private @Nullable Key freezeKey = null;
        /**
         * Returns the builder data for field: wipeKey
         */
        private @Nullable Key wipeKey = null;
        /**
         * Returns the builder data for field: supplyKey
         */
        private @Nullable Key supplyKey = null;
        /**
         * Returns the builder data for field: feeScheduleKey
         */
        private @Nullable Key feeScheduleKey = null;
        /**
         * Returns the builder data for field: pauseKey
         */
        private @Nullable Key pauseKey = null;
        /**
         * Returns the builder data for field: lastUsedSerialNumber
         */
        private long lastUsedSerialNumber = 0L;
        /**
         * Returns the builder data for field: deleted
         */
        private boolean deleted = false;
        /**
         * Returns the builder data for field: tokenType
         */
        private Object tokenType = TokenType.fromProtobufOrdinal(0);
        /**
         * Returns the builder data for field: supplyType
         */
        private Object supplyType = TokenSupplyType.fromProtobufOrdinal(0);
        /**
         * Returns the builder data for field: autoRenewAccountId
         */
        private @Nullable AccountID autoRenewAccountId = null;
        /**
         * Returns the builder data for field: autoRenewSeconds
         */
        private long autoRenewSeconds = 0L;
        /**
         * Returns the builder data for field: expirationSecond
         */
        private long expirationSecond = 0L;
        /**
         * Returns the builder data for field: memo
         */
        private String memo = "";
        /**
         * Returns the builder data for field: maxSupply
         */
        private long maxSupply = 0L;
        /**
         * Returns the builder data for field: paused
         */
        private boolean paused = false;
        /**
         * Returns the builder data for field: accountsFrozenByDefault
         */
        private boolean accountsFrozenByDefault = false;
        /**
         * Returns the builder data for field: accountsKycGrantedByDefault
         */
        private boolean accountsKycGrantedByDefault = false;
        /**
         * Returns the builder data for field: customFees
         */
        private List<CustomFee> customFees = Collections.emptyList();
        /**
         * Returns the builder data for field: metadata
         */
        private Bytes metadata = Bytes.EMPTY;
        /**
         * Returns the builder data for field: metadataKey
         */
        private @Nullable Key metadataKey = null;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final TokenID tokenId,
            final String name,
            final String symbol,
            final int decimals,
            final long totalSupply,
            final AccountID treasuryAccountId,
            final Key adminKey,
            final Key kycKey,
            final Key freezeKey,
            final Key wipeKey,
            final Key supplyKey,
            final Key feeScheduleKey,
            final Key pauseKey,
            final long lastUsedSerialNumber,
            final boolean deleted,
            final Object tokenType,
            final Object supplyType,
            final AccountID autoRenewAccountId,
            final long autoRenewSeconds,
            final long expirationSecond,
            final String memo,
            final long maxSupply,
            final boolean paused,
            final boolean accountsFrozenByDefault,
            final boolean accountsKycGrantedByDefault,
            final List<CustomFee> customFees,
            final Bytes metadata,
            final Key metadataKey) {
            // Takes the enum fields as Object, so this is the only builder path that can hold a
            // raw number; the typed setters accept only enum constants, and every value, null
            // included, is stored as passed.
            this.tokenId = tokenId;
            this.name = name;
            this.symbol = symbol;
            this.decimals = decimals;
            this.totalSupply = totalSupply;
            this.treasuryAccountId = treasuryAccountId;
            this.adminKey = adminKey;
            this.kycKey = kycKey;
            this.freezeKey = freezeKey;
            this.wipeKey = wipeKey;
            this.supplyKey = supplyKey;
            this.feeScheduleKey = feeScheduleKey;
            this.pauseKey = pauseKey;
            this.lastUsedSerialNumber = lastUsedSerialNumber;
            this.deleted = deleted;
            this.tokenType = tokenType;
            this.supplyType = supplyType;
            this.autoRenewAccountId = autoRenewAccountId;
            this.autoRenewSeconds = autoRenewSeconds;
            this.expirationSecond = expirationSecond;
            this.memo = memo;
            this.maxSupply = maxSupply;
            this.paused = paused;
            this.accountsFrozenByDefault = accountsFrozenByDefault;
            this.accountsKycGrantedByDefault = accountsKycGrantedByDefault;
            this.customFees = customFees;
            this.metadata = metadata;
            this.metadataKey = metadataKey;
        }

        /**
         * Build a new Token using the fields set in this builder.
         *
         * @return A new Token built from the fields set in this builder.
         */
        public Token build() {
            // Goes through the constructor without unknown fields, so a built Token never carries
            // any; reassigning builder fields afterwards does not change records already built.
            return new Token(
                    tokenId,
                    name,
                    symbol,
                    decimals,
                    totalSupply,
                    treasuryAccountId,
                    adminKey,
                    kycKey,
                    freezeKey,
                    wipeKey,
                    supplyKey,
                    feeScheduleKey,
                    pauseKey,
                    lastUsedSerialNumber,
                    deleted,
                    tokenType,
                    supplyType,
                    autoRenewAccountId,
                    autoRenewSeconds,
                    expirationSecond,
                    memo,
                    maxSupply,
                    paused,
                    accountsFrozenByDefault,
                    accountsKycGrantedByDefault,
                    customFees,
                    metadata,
                    metadataKey);
        }

        /**
         * Set field {@code token_id}.
         *
         * @param tokenId the value to set for field tokenId
         * @return builder to continue using.
         */
        public Builder tokenId(@Nullable final TokenID tokenId) {
            // Setters return this builder so calls can be chained; each replaces the held value
            // and does no validation.
            this.tokenId = tokenId;
            return this;
        }

        /**
         * Set field {@code name}.
         *
         * @param name the value to set for field name
         * @return builder to continue using.
         */
        public Builder name(final String name) {
            // A null name is accepted and stored; only the builder's starting value is the empty
            // string.
            this.name = name;
            return this;
        }

        /**
         * Set field {@code symbol}.
         *
         * @param symbol the value to set for field symbol
         * @return builder to continue using.
         */
        public Builder symbol(final String symbol) {
            this.symbol = symbol;
            return this;
        }

        /**
         * Set field {@code decimals}.
         *
         * @param decimals the value to set for field decimals
         * @return builder to continue using.
         */
        public Builder decimals(final int decimals) {
            // Any int is accepted, negatives included.
            this.decimals = decimals;
            return this;
        }

        /**
         * Set field {@code total_supply}.
         *
         * @param totalSupply the value to set for field totalSupply
         * @return builder to continue using.
         */
        public Builder totalSupply(final long totalSupply) {
            this.totalSupply = totalSupply;
            return this;
        }

        /**
         * Set field {@code treasury_account_id}.
         *
         * @param treasuryAccountId the value to set for field treasuryAccountId
         * @return builder to continue using.
         */
        public Builder treasuryAccountId(@Nullable final AccountID treasuryAccountId) {
            // Null restores the unset state that DEFAULT has.
            this.treasuryAccountId = treasuryAccountId;
            return this;
        }

        /**
         * Set field {@code admin_key}.
         *
         * @param adminKey the value to set for field adminKey
         * @return builder to continue using.
         */
        public Builder adminKey(@Nullable final Key adminKey) {
            // Null clears a previously set admin key, matching DEFAULT.
            this.adminKey = adminKey;
            return this;
        }

        /**
         * Set field {@code kyc_key}.
         *
         * @param kycKey the value to set for field kycKey
         * @return builder to continue using.
         */
        public Builder kycKey(@Nullable final Key kycKey) {
            this.kycKey = kycKey;
            return this;
        }

        /**
         * Set field {@code freeze_key}.
         *
         * @param freezeKey the value to set for field freezeKey
         * @return builder to continue using.
         */
        public Builder freezeKey(@Nullable final Key freezeKey) {
            this.freezeKey = freezeKey;
            return this;
        }

        /**
         * Set field {@code wipe_key}.
         *
         * @param wipeKey the value to set for field wipeKey
         * @return builder to continue using.
         */
        public Builder wipeKey(@Nullable final Key wipeKey) {
            this.wipeKey = wipeKey;
            return this;
        }

        /**
         * Set field {@code supply_key}.
         *
         * @param supplyKey the value to set for field supplyKey
         * @return builder to continue using.
         */
        public Builder supplyKey(@Nullable final Key supplyKey) {
            this.supplyKey = supplyKey;
            return this;
        }

        /**
         * Set field {@code fee_schedule_key}.
         *
         * @param feeScheduleKey the value to set for field feeScheduleKey
         * @return builder to continue using.
         */
        public Builder feeScheduleKey(@Nullable final Key feeScheduleKey) {
            this.feeScheduleKey = feeScheduleKey;
            return this;
        }

        /**
         * Set field {@code pause_key}.
         *
         * @param pauseKey the value to set for field pauseKey
         * @return builder to continue using.
         */
        public Builder pauseKey(@Nullable final Key pauseKey) {
            this.pauseKey = pauseKey;
            return this;
        }

        /**
         * Set field {@code last_used_serial_number}.
         *
         * @param lastUsedSerialNumber the value to set for field lastUsedSerialNumber
         * @return builder to continue using.
         */
        public Builder lastUsedSerialNumber(final long lastUsedSerialNumber) {
            // No relation to totalSupply or maxSupply is checked here.
            this.lastUsedSerialNumber = lastUsedSerialNumber;
            return this;
        }

        /**
         * Set field {@code deleted}.
         *
         * @param deleted the value to set for field deleted
         * @return builder to continue using.
         */
        public Builder deleted(final boolean deleted) {
            this.deleted = deleted;
            return this;
        }

        /**
         * Set field {@code token_type}.
         *
         * @param tokenType the value to set for field tokenType
         * @return builder to continue using.
         */
        public Builder tokenType(final TokenType tokenType) {
            // Typed as TokenType, so only an enum constant can be set here; it replaces any raw
            // number copied in by copyBuilder.
            this.tokenType = tokenType;
            return this;
        }

        /**
         * Set field {@code supply_type}.
         *
         * @param supplyType the value to set for field supplyType
         * @return builder to continue using.
         */
        public Builder supplyType(final TokenSupplyType supplyType) {
            // Typed as TokenSupplyType, so only an enum constant can be set; it replaces any raw
            // number copied in by copyBuilder.
            this.supplyType = supplyType;
            return this;
        }

        /**
         * Set field {@code auto_renew_account_id}.
         *
         * @param autoRenewAccountId the value to set for field autoRenewAccountId
         * @return builder to continue using.
         */
        public Builder autoRenewAccountId(@Nullable final AccountID autoRenewAccountId) {
            this.autoRenewAccountId = autoRenewAccountId;
            return this;
        }

        /**
         * Set field {@code auto_renew_seconds}.
         *
         * @param autoRenewSeconds the value to set for field autoRenewSeconds
         * @return builder to continue using.
         */
        public Builder autoRenewSeconds(final long autoRenewSeconds) {
            this.autoRenewSeconds = autoRenewSeconds;
            return this;
        }

        /**
         * Set field {@code expiration_second}.
         *
         * @param expirationSecond the value to set for field expirationSecond
         * @return builder to continue using.
         */
        public Builder expirationSecond(final long expirationSecond) {
            this.expirationSecond = expirationSecond;
            return this;
        }

        /**
         * Set field {@code memo}.
         *
         * @param memo the value to set for field memo
         * @return builder to continue using.
         */
        public Builder memo(final String memo) {
            // A null memo is accepted and stored; only the starting value is the empty string.
            this.memo = memo;
            return this;
        }

        /**
         * Set field {@code max_supply}.
         *
         * @param maxSupply the value to set for field maxSupply
         * @return builder to continue using.
         */
        public Builder maxSupply(final long maxSupply) {
            // Stored without comparing against totalSupply or supplyType.
            this.maxSupply = maxSupply;
            return this;
        }

        /**
         * Set field {@code paused}.
         *
         * @param paused the value to set for field paused
         * @return builder to continue using.
         */
        public Builder paused(final boolean paused) {
            this.paused = paused;
            return this;
        }

        /**
         * Set field {@code accounts_frozen_by_default}.
         *
         * @param accountsFrozenByDefault the value to set for field accountsFrozenByDefault
         * @return builder to continue using.
         */
        public Builder accountsFrozenByDefault(final boolean accountsFrozenByDefault) {
            this.accountsFrozenByDefault = accountsFrozenByDefault;
            return this;
        }

        /**
         * Set field {@code accounts_kyc_granted_by_default}.
         *
         * @param accountsKycGrantedByDefault the value to set for field accountsKycGrantedByDefault
         * @return builder to continue using.
         */
        public Builder accountsKycGrantedByDefault(final boolean accountsKycGrantedByDefault) {
            this.accountsKycGrantedByDefault = accountsKycGrantedByDefault;
            return this;
        }

        /**
         * Set field {@code custom_fees}.
         *
         * @param customFees the value to set for field customFees
         * @return builder to continue using.
         */
        public Builder customFees(final List<CustomFee> customFees) {
            // The list is kept by reference, not copied, so later changes to it show up in every
            // Token built from this builder.
            this.customFees = customFees;
            return this;
        }

        /**
         * Set field {@code metadata}.
         *
         * @param metadata the value to set for field metadata
         * @return builder to continue using.
         */
        public Builder metadata(final Bytes metadata) {
            // Stored by reference; Bytes.EMPTY is the starting value.
            this.metadata = metadata;
            return this;
        }

        /**
         * Set field {@code metadata_key}.
         *
         * @param metadataKey the value to set for field metadataKey
         * @return builder to continue using.
         */
        public Builder metadataKey(@Nullable final Key metadataKey) {
            // Null clears the metadata key, matching DEFAULT.
            this.metadataKey = metadataKey;
            return this;
        }
    }
}
