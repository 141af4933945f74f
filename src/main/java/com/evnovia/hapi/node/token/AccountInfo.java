package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.StakingInfo;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenRelationship;
import com.evnovia.hapi.node.token.codec.CryptoGetInfoResponseJsonCodec.AccountInfoJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoGetInfoResponseProtoCodec.AccountInfoProtoCodec;
import com.evnovia.hapi.node.token.schema.AccountInfoSchema;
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
 * Information about an account.
 *
 * @param accountID {The account ID}
 * @param contractAccountID {The contract account ID}
 * @param deleted {If true, then this account has been deleted}
 * @param proxyAccountID {The proxy account ID}
 * @param proxyReceived {The amount received by proxy}
 * @param key {The key for the account}
 * @param balance {The current balance of the account.}
 * @param generateSendRecordThreshold {The send record threshold}
 * @param generateReceiveRecordThreshold {The receive record threshold}
 * @param receiverSigRequired {Whether the receiver's signature is required}
 * @param expirationTime {The TimeStamp time on which this account is set to expire}
 * @param autoRenewPeriod {The auto-renew period of this account}
 * @param liveHashes {Any livehashes attached to this account.}
 * @param tokenRelationships {The tokens and their relationship with this account}
 * @param memo {Memo assigned to the account}
 * @param ownedNfts {The number of NFTs owned by this account}
 * @param maxAutomaticTokenAssociations {The maximum number of tokens that an Account can be implicitly associated with}
 * @param alias {Alias assigned to this account}
 * @param ledgerId {The ledger ID}
 * @param ethereumNonce {This account's nonce, encoded as a 64-bit integer.}
 * @param stakingInfo {The staking information of this account}
 */
public record AccountInfo(
        @Nullable AccountID accountID,
        @NonNull String contractAccountID,
        boolean deleted,
        @Nullable AccountID proxyAccountID,
        long proxyReceived,
        @Nullable Key key,
        long balance,
        long generateSendRecordThreshold,
        long generateReceiveRecordThreshold,
        boolean receiverSigRequired,
        @Nullable Timestamp expirationTime,
        @Nullable Duration autoRenewPeriod,
        @NonNull List<LiveHash> liveHashes,
        @NonNull List<TokenRelationship> tokenRelationships,
        @NonNull String memo,
        long ownedNfts,
        int maxAutomaticTokenAssociations,
        @NonNull Bytes alias,
        @NonNull Bytes ledgerId,
        long ethereumNonce,
        @Nullable StakingInfo stakingInfo,
        Bytes delegationAddress,
        @Nullable List<UnknownField> $unknownFields) {
    /**
     * Protobuf Codec for reading and writing in protobuf format;
     */
    public static final Codec<AccountInfo> PROTOBUF = new AccountInfoProtoCodec();

    /**
     * JSON Codec for reading and writing in JSON format.
     */
    public static final JsonCodec<AccountInfo> JSON = new AccountInfoJsonCodec();

    /**
     * Default instance with all fields set to their default values.
     */
    public static final AccountInfo DEFAULT = newBuilder().build();

    /**
     * Same as the canonical constructor, with no unknown fields.
     */
    public AccountInfo(AccountID accountID, String contractAccountID, boolean deleted, AccountID proxyAccountID, long proxyReceived, Key key, long balance, long generateSendRecordThreshold, long generateReceiveRecordThreshold, boolean receiverSigRequired, Timestamp expirationTime, Duration autoRenewPeriod, List<LiveHash> liveHashes, List<TokenRelationship> tokenRelationships, String memo, long ownedNfts, int maxAutomaticTokenAssociations, Bytes alias, Bytes ledgerId, long ethereumNonce, StakingInfo stakingInfo, Bytes delegationAddress) {
        this(accountID, contractAccountID, deleted, proxyAccountID, proxyReceived, key, balance, generateSendRecordThreshold, generateReceiveRecordThreshold, receiverSigRequired, expirationTime, autoRenewPeriod, liveHashes, tokenRelationships, memo, ownedNfts, maxAutomaticTokenAssociations, alias, ledgerId, ethereumNonce, stakingInfo, delegationAddress, null);
    }

    /**
     * Gets the unknown fields from parsing this {@code AccountInfo}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this {@code AccountInfo} in protobuf format.
     */
    public int protobufSize() {
        int _size = 0;
        _size += ProtoWriterTools.sizeOfMessage(AccountInfoSchema.ACCOUNT_ID,
                accountID, AccountID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfString(AccountInfoSchema.CONTRACT_ACCOUNT_ID,
                contractAccountID, true);
        _size += ProtoWriterTools.sizeOfBoolean(AccountInfoSchema.DELETED, deleted,
                true);
        _size += ProtoWriterTools.sizeOfMessage(AccountInfoSchema.PROXY_ACCOUNT_ID,
                proxyAccountID, AccountID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfLong(AccountInfoSchema.PROXY_RECEIVED,
                proxyReceived, true);
        _size += ProtoWriterTools.sizeOfMessage(AccountInfoSchema.KEY, key,
                Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfLong(AccountInfoSchema.BALANCE, balance, true);
        _size += ProtoWriterTools.sizeOfLong(AccountInfoSchema.GENERATE_SEND_RECORD_THRESHOLD,
                generateSendRecordThreshold, true);
        _size += ProtoWriterTools.sizeOfLong(AccountInfoSchema.GENERATE_RECEIVE_RECORD_THRESHOLD,
                generateReceiveRecordThreshold, true);
        _size += ProtoWriterTools.sizeOfBoolean(AccountInfoSchema.RECEIVER_SIG_REQUIRED,
                receiverSigRequired, true);
        _size += ProtoWriterTools.sizeOfMessage(AccountInfoSchema.EXPIRATION_TIME,
                expirationTime, Timestamp.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(AccountInfoSchema.AUTO_RENEW_PERIOD,
                autoRenewPeriod, Duration.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessageList(AccountInfoSchema.LIVE_HASHES,
                liveHashes, LiveHash.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessageList(AccountInfoSchema.TOKEN_RELATIONSHIPS,
                tokenRelationships, TokenRelationship.PROTOBUF);
        _size += ProtoWriterTools.sizeOfString(AccountInfoSchema.MEMO, memo, true);
        _size += ProtoWriterTools.sizeOfLong(AccountInfoSchema.OWNED_NFTS, ownedNfts,
                true);
        _size += ProtoWriterTools.sizeOfInteger(AccountInfoSchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS,
                maxAutomaticTokenAssociations, true);
        _size += ProtoWriterTools.sizeOfBytes(AccountInfoSchema.ALIAS, alias, true);
        _size += ProtoWriterTools.sizeOfBytes(AccountInfoSchema.LEDGER_ID, ledgerId,
                true);
        _size += ProtoWriterTools.sizeOfLong(AccountInfoSchema.ETHEREUM_NONCE,
                ethereumNonce, true);
        _size += ProtoWriterTools.sizeOfMessage(AccountInfoSchema.STAKING_INFO,
                stakingInfo, StakingInfo.PROTOBUF);
        _size += ProtoWriterTools.sizeOfBytes(AccountInfoSchema.DELEGATION_ADDRESS,
                delegationAddress, true);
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
     * AccountInfo Constructor.
     */
    public AccountInfo(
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
            final StakingInfo stakingInfo,
            final Bytes delegationAddress,
            final List<UnknownField> $unknownFields) {
        // Strings cannot be null.  A null value is silently converted to the default value.
        this.accountID = accountID;
        // Unlike strings, lists and bytes, message-typed fields keep null, which means "not set";
        // the has methods report that state. An unset message field and one set to any non-null
        // value are never equal.
        this.contractAccountID = contractAccountID != null ? contractAccountID : "";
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
        // Strings/Collections cannot be null.  A null value is silently converted to the default value.
        this.liveHashes = liveHashes == null ? Collections.emptyList() : liveHashes;
        // Both lists are stored by reference, not copied. If the caller later changes a mutable
        // list it passed in, the accessors, equals and hashCode all see the change.
        this.tokenRelationships = tokenRelationships == null ? Collections.emptyList() : tokenRelationships;
        // Strings/Collections cannot be null.  A null value is silently converted to the default value.
        this.memo = memo != null ? memo : "";
        this.ownedNfts = ownedNfts;
        this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
        // Strings/Collections cannot be null.  A null value is silently converted to the default value.
        this.alias = alias != null ? alias : Bytes.EMPTY;
        // Strings/Collections cannot be null.  A null value is silently converted to the default value.
        this.ledgerId = ledgerId != null ? ledgerId : Bytes.EMPTY;
        this.ethereumNonce = ethereumNonce;
        // A null stakingInfo means unset, and hasStakingInfo() returns false for it.
        this.stakingInfo = stakingInfo;
        this.delegationAddress = delegationAddress != null ? delegationAddress : Bytes.EMPTY;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    // ================================================================================================================
    // Object Overrides

    /**
     * Computes a hash code for this object.  Fields holding their default values are skipped, list elements are
     * always included, and the combined result is bit-mixed before it is returned.
     *
     * @return the hashcode for this record
     */
    @Override
    public int hashCode() {
        // The hash starts at 1 and folds in each field that differs from DEFAULT as 31 * result +
        // fieldHash, in declaration order; int overflow wraps silently. An instance with every
        // field at its default keeps 1 until the mixing step. The field's identity is not part of
        // the hash. With everything else default, balance = 5 gives 31 * 1 + 5 = 36 before mixing,
        // and so does ownedNfts = 5.
        int result = 1;
        // Multiplier used to combine the field hashes
        @SuppressWarnings("UnnecessaryLocalVariable")
        final int primeMultiplier = 31;
        // This reads DEFAULT, so it needs DEFAULT to have been assigned during class
        // initialisation. DEFAULT.accountID is null, so for message-typed fields the test reduces
        // to "is set". Skipping defaults stays consistent with equals, because two equal instances
        // skip exactly the same fields.
        if (accountID != null && !accountID.equals(DEFAULT.accountID)) {
            result = primeMultiplier * result + accountID.hashCode();
        }
        // The constructor turns a null into "", so an empty string is skipped here. An instance
        // built with null and one built with "" hash alike, as equals also treats them alike.
        if (contractAccountID != null && !contractAccountID.equals(DEFAULT.contractAccountID)) {
            result = primeMultiplier * result + contractAccountID.hashCode();
        }
        // Booleans contribute only when true, because false is the default, and
        // Boolean.hashCode(true) is 1231.
        if (deleted != DEFAULT.deleted) {
            result = primeMultiplier * result + Boolean.hashCode(deleted);
        }
        if (proxyAccountID != null && !proxyAccountID.equals(DEFAULT.proxyAccountID)) {
            result = primeMultiplier * result + proxyAccountID.hashCode();
        }
        // Long.hashCode xors the upper and lower 32 bits. For example, -1 hashes to 0:
        // proxyReceived = -1 still multiplies the result by 31 but adds nothing, so 1 becomes 31.
        if (proxyReceived != DEFAULT.proxyReceived) {
            result = primeMultiplier * result + Long.hashCode(proxyReceived);
        }
        if (key != null && !key.equals(DEFAULT.key)) {
            result = primeMultiplier * result + key.hashCode();
        }
        if (balance != DEFAULT.balance) {
            result = primeMultiplier * result + Long.hashCode(balance);
        }
        if (generateSendRecordThreshold != DEFAULT.generateSendRecordThreshold) {
            result = primeMultiplier * result + Long.hashCode(generateSendRecordThreshold);
        }
        if (generateReceiveRecordThreshold != DEFAULT.generateReceiveRecordThreshold) {
            result = primeMultiplier * result + Long.hashCode(generateReceiveRecordThreshold);
        }
        if (receiverSigRequired != DEFAULT.receiverSigRequired) {
            result = primeMultiplier * result + Boolean.hashCode(receiverSigRequired);
        }
        if (expirationTime != null && !expirationTime.equals(DEFAULT.expirationTime)) {
            result = primeMultiplier * result + expirationTime.hashCode();
        }
        if (autoRenewPeriod != null && !autoRenewPeriod.equals(DEFAULT.autoRenewPeriod)) {
            result = primeMultiplier * result + autoRenewPeriod.hashCode();
        }
        // Lists are always folded in, element by element and in order, matching List.equals, which
        // is order-sensitive. An empty list leaves the result unchanged. A null element multiplies
        // by 31 and adds 0, so a list holding one null gives 31 while an empty list leaves 1.
        if (liveHashes != null) {
            for (var value : liveHashes) {
                if (value != null) {
                    result = primeMultiplier * result + value.hashCode();
                } else {
                    result = primeMultiplier * result;
                }
            }
        }
        // This list is folded after liveHashes, so moving an element from one list to the other
        // changes the hash even when the element hashes are the same.
        if (tokenRelationships != null) {
            for (var value : tokenRelationships) {
                if (value != null) {
                    result = primeMultiplier * result + value.hashCode();
                } else {
                    result = primeMultiplier * result;
                }
            }
        }
        if (memo != null && !memo.equals(DEFAULT.memo)) {
            result = primeMultiplier * result + memo.hashCode();
        }
        if (ownedNfts != DEFAULT.ownedNfts) {
            result = primeMultiplier * result + Long.hashCode(ownedNfts);
        }
        // Integer.hashCode returns the value itself, so for a value of 3 with all else default the
        // fold gives 31 + 3 = 34.
        if (maxAutomaticTokenAssociations != DEFAULT.maxAutomaticTokenAssociations) {
            result = primeMultiplier * result + Integer.hashCode(maxAutomaticTokenAssociations);
        }
        if (alias != null && !alias.equals(DEFAULT.alias)) {
            result = primeMultiplier * result + alias.hashCode();
        }
        if (ledgerId != null && !ledgerId.equals(DEFAULT.ledgerId)) {
            result = primeMultiplier * result + ledgerId.hashCode();
        }
        if (ethereumNonce != DEFAULT.ethereumNonce) {
            result = primeMultiplier * result + Long.hashCode(ethereumNonce);
        }
        if (stakingInfo != null && !stakingInfo.equals(DEFAULT.stakingInfo)) {
            result = primeMultiplier * result + stakingInfo.hashCode();
        }
        if (delegationAddress != null && !delegationAddress.equals(DEFAULT.delegationAddress)) {
            result = primeMultiplier * result + delegationAddress.hashCode();
        }
        // Mix the bits of the combined result in a long before truncating it to an int.
        final long longHash = result;
        // The combined int is widened to a long with sign extension, so a negative result fills
        // the upper 32 bits. The right shifts in the following steps pull those high bits down
        // into the 32 bits the final cast keeps. For a result of 1, this first step gives
        // 0x40000001, and the xor with the 27-bit right shift then gives 0x40000009. Changing any
        // shift amount or the order of steps changes the hash of every instance.
        final long hash = longHash + (longHash << 30);
        final long xorWithShiftRight27 = hash ^ (hash >>> 27);
        final long moreShifting = xorWithShiftRight27 + (xorWithShiftRight27 << 16);
        final long evenMoreShifts = moreShifting ^ (moreShifting >>> 20);
        final long finalShifts = evenMoreShifts + (evenMoreShifts << 5);
        final long lastChanceHash = finalShifts ^ (finalShifts >>> 18);
        final long lastChanceHash2 = lastChanceHash + (lastChanceHash << 10);
        final long lastChanceHash3 = lastChanceHash2 ^ (lastChanceHash2 >>> 24);
        final long lastChanceHash4 = lastChanceHash3 + (lastChanceHash3 << 30);
        // Only the low 32 bits of the mixed long survive the cast.
        return (int) lastChanceHash4;
    }

    /**
     * Compares this object against the specified object.  The result is {@code true} if and only if the argument is
     * not {@code null} and is an {@code Object} that contains the same values for all fields as this object.
     *
     * @param that the object to compare this object against
     * @return {@code true} if the given object represents a {@link AccountInfo} that is equal to this object,
     * otherwise {@code false}
     */
    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(final Object that) {
        // A null argument and any other class both give false. There is no identity shortcut, so
        // comparing an instance with itself still walks every field.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final AccountInfo thatObj = (AccountInfo) that;
        // Each nullable field is checked as a pair: null equals only null, and a non-null value
        // defers to its own equals with the other side's value, which may be null.
        if (this.accountID == null && thatObj.accountID != null) {
            return false;
        }
        if (this.accountID != null && !this.accountID.equals(thatObj.accountID)) {
            return false;
        }
        if (this.contractAccountID == null && thatObj.contractAccountID != null) {
            return false;
        }
        if (this.contractAccountID != null && !this.contractAccountID.equals(thatObj.contractAccountID)) {
            return false;
        }
        if (this.deleted != thatObj.deleted) {
            return false;
        }
        if (this.proxyAccountID == null && thatObj.proxyAccountID != null) {
            return false;
        }
        if (this.proxyAccountID != null && !this.proxyAccountID.equals(thatObj.proxyAccountID)) {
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
        if (this.generateSendRecordThreshold != thatObj.generateSendRecordThreshold) {
            return false;
        }
        if (this.generateReceiveRecordThreshold != thatObj.generateReceiveRecordThreshold) {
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
        // List.equals compares contents in order and ignores the list implementation, so an
        // emptyList() and an empty List.of() are equal.
        if (this.liveHashes == null && thatObj.liveHashes != null) {
            return false;
        }
        if (this.liveHashes != null && !this.liveHashes.equals(thatObj.liveHashes)) {
            return false;
        }
        if (this.tokenRelationships == null && thatObj.tokenRelationships != null) {
            return false;
        }
        if (this.tokenRelationships != null && !this.tokenRelationships.equals(thatObj.tokenRelationships)) {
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
        if (this.ethereumNonce != thatObj.ethereumNonce) {
            return false;
        }
        if (this.stakingInfo == null && thatObj.stakingInfo != null) {
            return false;
        }
        if (this.stakingInfo != null && !this.stakingInfo.equals(thatObj.stakingInfo)) {
            return false;
        }
        return this.delegationAddress.equals(thatObj.delegationAddress);
    }

    // ================================================================================================================
    // Getters

    /**
     * Gets the value of the {@code accountID} field.
     * @return the possibly null value of the field
     */
    @Nullable
    public AccountID accountID() {
        return accountID;
    }

    /**
     * Gets whether this field {@code accountID} is set.
     * @return true if this field is set
     */
    public boolean hasAccountID() {
        return accountID != null;
    }

    /**
     * Gets the value of the {@code accountID} field, if present.
     * @return the value of the field, or the {@code defaultValue} if the field is not set
     */
    public AccountID accountIDOrElse(@NonNull final AccountID defaultValue) {
        // The argument is returned as given whenever the field is unset. A field that is set is
        // returned even if it equals that argument.
        return hasAccountID() ? accountID : defaultValue;
    }

    /**
     * Gets the value of the {@code accountID} field or throw an exception.
     * @return the non-null value of the field
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public AccountID accountIDOrThrow() {
        // The message names the field, which helps tell apart failures from the several OrThrow
        // accessors.
        return Objects.requireNonNull(accountID, "Field accountID is null");
    }

    /**
     * Calls a {@link Consumer} if this field is present or does nothing.
     * @param ifPresent the {@link Consumer} to call with the value of the field if present
     */
    public void ifAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAccountID()) {
            // The consumer is used only when the field is set, so a null consumer fails only in
            // that case.
            ifPresent.accept(accountID);
        }
    }

    /**
     * Gets the value of the {@code contractAccountID} field.
     * @return the value of the field
     */
    @NonNull
    public String contractAccountID() {
        return contractAccountID;
    }

    /**
     * Gets the value of the {@code deleted} field.
     * @return the value of the field
     */
    public boolean deleted() {
        return deleted;
    }

    /**
     * Gets the value of the {@code proxyAccountID} field.
     * @return the possibly null value of the field
     */
    @Nullable
    public AccountID proxyAccountID() {
        return proxyAccountID;
    }

    /**
     * Gets whether this field {@code proxyAccountID} is set.
     * @return true if this field is set
     */
    public boolean hasProxyAccountID() {
        return proxyAccountID != null;
    }

    /**
     * Gets the value of the {@code proxyAccountID} field, if present.
     * @return the value of the field, or the {@code defaultValue} if the field is not set
     */
    public AccountID proxyAccountIDOrElse(@NonNull final AccountID defaultValue) {
        return hasProxyAccountID() ? proxyAccountID : defaultValue;
    }

    /**
     * Gets the value of the {@code proxyAccountID} field or throw an exception.
     * @return the non-null value of the field
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public AccountID proxyAccountIDOrThrow() {
        return Objects.requireNonNull(proxyAccountID, "Field proxyAccountID is null");
    }

    /**
     * Calls a {@link Consumer} if this field is present or does nothing.
     * @param ifPresent the {@link Consumer} to call with the value of the field if present
     */
    public void ifProxyAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasProxyAccountID()) {
            ifPresent.accept(proxyAccountID);
        }
    }

    /**
     * Gets the value of the {@code proxyReceived} field.
     * @return the value of the field
     */
    public long proxyReceived() {
        return proxyReceived;
    }

    /**
     * Gets the value of the {@code key} field.
     * @return the possibly null value of the field
     */
    @Nullable
    public Key key() {
        return key;
    }

    /**
     * Gets whether this field {@code key} is set.
     * @return true if this field is set
     */
    public boolean hasKey() {
        return key != null;
    }

    /**
     * Gets the value of the {@code key} field, if present.
     * @return the value of the field, or the {@code defaultValue} if the field is not set
     */
    public Key keyOrElse(@NonNull final Key defaultValue) {
        return hasKey() ? key : defaultValue;
    }

    /**
     * Gets the value of the {@code key} field or throw an exception.
     * @return the non-null value of the field
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public Key keyOrThrow() {
        return Objects.requireNonNull(key, "Field key is null");
    }

    /**
     * Calls a {@link Consumer} if this field is present or does nothing.
     * @param ifPresent the {@link Consumer} to call with the value of the field if present
     */
    public void ifKey(@NonNull final Consumer<Key> ifPresent) {
        if (hasKey()) {
            ifPresent.accept(key);
        }
    }

    /**
     * Gets the value of the {@code balance} field.
     * @return the value of the field
     */
    public long balance() {
        return balance;
    }

    /**
     * Gets the value of the {@code generateSendRecordThreshold} field.
     * @return the value of the field
     */
    public long generateSendRecordThreshold() {
        return generateSendRecordThreshold;
    }

    /**
     * Gets the value of the {@code generateReceiveRecordThreshold} field.
     * @return the value of the field
     */
    public long generateReceiveRecordThreshold() {
        return generateReceiveRecordThreshold;
    }

    /**
     * Gets the value of the {@code receiverSigRequired} field.
     * @return the value of the field
     */
    public boolean receiverSigRequired() {
        return receiverSigRequired;
    }

    /**
     * Gets the value of the {@code expirationTime} field.
     * @return the possibly null value of the field
     */
    @Nullable
    public Timestamp expirationTime() {
        return expirationTime;
    }

    /**
     * Gets whether this field {@code expirationTime} is set.
     * @return true if this field is set
     */
    public boolean hasExpirationTime() {
        return expirationTime != null;
    }

    /**
     * Gets the value of the {@code expirationTime} field, if present.
     * @return the value of the field, or the {@code defaultValue} if the field is not set
     */
    public Timestamp expirationTimeOrElse(@NonNull final Timestamp defaultValue) {
        return hasExpirationTime() ? expirationTime : defaultValue;
    }

    /**
     * Gets the value of the {@code expirationTime} field or throw an exception.
     * @return the non-null value of the field
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public Timestamp expirationTimeOrThrow() {
        return Objects.requireNonNull(expirationTime, "Field expirationTime is null");
    }

    /**
     * Calls a {@link Consumer} if this field is present or does nothing.
     * @param ifPresent the {@link Consumer} to call with the value of the field if present
     */
    public void ifExpirationTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasExpirationTime()) {
            ifPresent.accept(expirationTime);
        }
    }

    /**
     * Gets the value of the {@code autoRenewPeriod} field.
     * @return the possibly null value of the field
     */
    @Nullable
    public Duration autoRenewPeriod() {
        return autoRenewPeriod;
    }

    /**
     * Gets whether this field {@code autoRenewPeriod} is set.
     * @return true if this field is set
     */
    public boolean hasAutoRenewPeriod() {
        return autoRenewPeriod != null;
    }

    /**
     * Gets the value of the {@code autoRenewPeriod} field, if present.
     * @return the value of the field, or the {@code defaultValue} if the field is not set
     */
    public Duration autoRenewPeriodOrElse(@NonNull final Duration defaultValue) {
        return hasAutoRenewPeriod() ? autoRenewPeriod : defaultValue;
    }

    /**
     * Gets the value of the {@code autoRenewPeriod} field or throw an exception.
     * @return the non-null value of the field
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public Duration autoRenewPeriodOrThrow() {
        return Objects.requireNonNull(autoRenewPeriod, "Field autoRenewPeriod is null");
    }

    /**
     * Calls a {@link Consumer} if this field is present or does nothing.
     * @param ifPresent the {@link Consumer} to call with the value of the field if present
     */
    public void ifAutoRenewPeriod(@NonNull final Consumer<Duration> ifPresent) {
        if (hasAutoRenewPeriod()) {
            ifPresent.accept(autoRenewPeriod);
        }
    }

    /**
     * Gets the value of the {@code liveHashes} field.
     * @return the value of the field
     */
    @NonNull
    public List<LiveHash> liveHashes() {
        // Returns the stored list itself. It is unmodifiable only when it came from the empty
        // default or the varargs setter; otherwise it is whatever list the caller supplied.
        return liveHashes;
    }

    /**
     * Gets the value of the {@code tokenRelationships} field.
     * @return the value of the field
     */
    @NonNull
    public List<TokenRelationship> tokenRelationships() {
        return tokenRelationships;
    }

    /**
     * Gets the value of the {@code memo} field.
     * @return the value of the field
     */
    @NonNull
    public String memo() {
        return memo;
    }

    /**
     * Gets the value of the {@code ownedNfts} field.
     * @return the value of the field
     */
    public long ownedNfts() {
        return ownedNfts;
    }

    /**
     * Gets the value of the {@code maxAutomaticTokenAssociations} field.
     * @return the value of the field
     */
    public int maxAutomaticTokenAssociations() {
        return maxAutomaticTokenAssociations;
    }

    /**
     * Gets the value of the {@code alias} field.
     * @return the value of the field
     */
    @NonNull
    public Bytes alias() {
        // Never null, and there is no hasAlias(), so an empty value is what an unset alias looks
        // like.
        return alias;
    }

    /**
     * Gets the value of the {@code ledgerId} field.
     * @return the value of the field
     */
    @NonNull
    public Bytes ledgerId() {
        return ledgerId;
    }

    /**
     * Gets the value of the {@code ethereumNonce} field.
     * @return the value of the field
     */
    public long ethereumNonce() {
        return ethereumNonce;
    }

    /**
     * Gets the value of the {@code stakingInfo} field.
     * @return the possibly null value of the field
     */
    @Nullable
    public StakingInfo stakingInfo() {
        return stakingInfo;
    }

    /**
     * Gets whether this field {@code stakingInfo} is set.
     * @return true if this field is set
     */
    public boolean hasStakingInfo() {
        return stakingInfo != null;
    }

    /**
     * Gets the value of the {@code stakingInfo} field, if present.
     * @return the value of the field, or the {@code defaultValue} if the field is not set
     */
    public StakingInfo stakingInfoOrElse(@NonNull final StakingInfo defaultValue) {
        return hasStakingInfo() ? stakingInfo : defaultValue;
    }

    /**
     * Gets the value of the {@code stakingInfo} field or throw an exception.
     * @return the non-null value of the field
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public StakingInfo stakingInfoOrThrow() {
        return Objects.requireNonNull(stakingInfo, "Field stakingInfo is null");
    }

    /**
     * Calls a {@link Consumer} if this field is present or does nothing.
     * @param ifPresent the {@link Consumer} to call with the value of the field if present
     */
    public void ifStakingInfo(@NonNull final Consumer<StakingInfo> ifPresent) {
        if (hasStakingInfo()) {
            ifPresent.accept(stakingInfo);
        }
    }

    // ================================================================================================================
    // Builder Methods

    /**
     * Creates a new {@link Builder} initialized with all the fields from this instance. This allows for creation of
     * a new instance as a copy of this instance with selected modifications.
     *
     * @return a new instance with all field values copied from this instance
     */
    public Builder copyBuilder() {
        // The builder gets this instance's list references, not copies, and keeps sharing them
        // until a list setter replaces them.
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
                stakingInfo,
                delegationAddress);
    }
    /**
     * A new {@link Builder} for creating new instances of this object.
     *
     * @return a new builder for {@link AccountInfo} objects
     */
    public static Builder newBuilder() {
        // A new builder starts from the same values as DEFAULT.
        return new Builder();
    }

    /**
     * A {@link Builder} for creating new immutable {@link AccountInfo} instances.
     * <p>
     * This builder can be used to build new {@link AccountInfo} objects. An existing object can be
     * modified by starting from its {@code copyBuilder()} method.
     */
    public static final class Builder {
        // Mutable fields holding the values for the next build.
        @Nullable
        private AccountID accountID = null;
        /**
         * These initial values are exactly what DEFAULT holds, because DEFAULT is built from a
         * fresh builder. hashCode skips any field equal to DEFAULT, so changing an initial value
         * here changes which values the hash skips.
         */
        @NonNull
        private String contractAccountID = "";
        private boolean deleted = false;
        @Nullable
        private AccountID proxyAccountID = null;
        private long proxyReceived = 0l;
        @Nullable
        private Key key = null;
        private long balance = 0l;
        private long generateSendRecordThreshold = 0l;
        private long generateReceiveRecordThreshold = 0l;
        private boolean receiverSigRequired = false;
        @Nullable
        private Timestamp expirationTime = null;
        @Nullable
        private Duration autoRenewPeriod = null;
        @NonNull
        private List<LiveHash> liveHashes = Collections.emptyList();
        @NonNull
        private List<TokenRelationship> tokenRelationships = Collections.emptyList();
        @NonNull
        private String memo = "";
        private long ownedNfts = 0l;
        private int maxAutomaticTokenAssociations = 0;
        @NonNull
        private Bytes alias = Bytes.EMPTY;
        @NonNull
        private Bytes ledgerId = Bytes.EMPTY;
        private long ethereumNonce = 0l;
        @Nullable
        private StakingInfo stakingInfo = null;
        private Bytes delegationAddress = Bytes.EMPTY;

        /**
         * Create a builder with default values
         */
        public Builder() {}

        /**
         * Create a builder initialized with the given field values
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
                final StakingInfo stakingInfo,
                final Bytes delegationAddress) {
            // This repeats the record constructor's null fallbacks, so strings, lists and bytes
            // held by a builder are never null. Message-typed fields stay null to mean unset.
            this.accountID = accountID;
            this.contractAccountID = contractAccountID != null ? contractAccountID : "";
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
            this.liveHashes = liveHashes == null ? Collections.emptyList() : liveHashes;
            this.tokenRelationships = tokenRelationships == null ? Collections.emptyList() : tokenRelationships;
            this.memo = memo != null ? memo : "";
            this.ownedNfts = ownedNfts;
            this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
            this.alias = alias != null ? alias : Bytes.EMPTY;
            this.ledgerId = ledgerId != null ? ledgerId : Bytes.EMPTY;
            this.ethereumNonce = ethereumNonce;
            this.stakingInfo = stakingInfo;
            this.delegationAddress = delegationAddress;
        }

        /**
         * Build a {@link AccountInfo} object.
         *
         * @return a constructed {@link AccountInfo} object from this builder
         */
        public AccountInfo build() {
            // build() may be called repeatedly. Each call makes a new record from the current
            // values, and records built before a list setter is called share the same list
            // instance.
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
                    stakingInfo,
                    delegationAddress);
        }

        /**
         * Set the value of the {@code accountID} field.
         * @param value the new value for the field or {@code null} to set the default
         * @return this builder
         */
        public Builder accountID(@Nullable final AccountID value) {
            this.accountID = value;
            return this;
        }
        /**
         * Set the value of the {@code accountID} field from a builder.
         * @param value the builder whose built value is used for the field
         * @return this builder
         */
        public Builder accountID(final AccountID.Builder value) {
            // A null builder argument throws NullPointerException here. To clear the field, pass a
            // null AccountID to the other overload instead.
            this.accountID = value.build();
            return this;
        }
        /**
         * Set the value of the {@code contractAccountID} field.
         * @param value the new value for the field or {@code null} to set the default
         * @return this builder
         */
        public Builder contractAccountID(@NonNull final String value) {
            // Despite the annotation, a null argument is accepted and falls back to "", the same
            // value DEFAULT holds.
            this.contractAccountID = value != null ? value : "";
            return this;
        }
        /**
         * Set the value of the {@code deleted} field.
         * @param value the new value for the field
         * @return this builder
         */
        public Builder deleted(final boolean value) {
            this.deleted = value;
            return this;
        }
        /**
         * Set the value of the {@code proxyAccountID} field.
         * @param value the new value for the field or {@code null} to set the default
         * @return this builder
         */
        public Builder proxyAccountID(@Nullable final AccountID value) {
            this.proxyAccountID = value;
            return this;
        }
        /**
         * Set the value of the {@code proxyAccountID} field from a builder.
         * @param value the builder whose built value is used for the field
         * @return this builder
         */
        public Builder proxyAccountID(final AccountID.Builder value) {
            // A null builder argument throws NullPointerException; a null AccountID passed to the
            // other overload clears the field.
            this.proxyAccountID = value.build();
            return this;
        }
        /**
         * Set the value of the {@code proxyReceived} field.
         * @param value the new value for the field
         * @return this builder
         */
        public Builder proxyReceived(final long value) {
            this.proxyReceived = value;
            return this;
        }
        /**
         * Set the value of the {@code key} field.
         * @param value the new value for the field or {@code null} to set the default
         * @return this builder
         */
        public Builder key(@Nullable final Key value) {
            this.key = value;
            return this;
        }
        /**
         * Set the value of the {@code key} field from a builder.
         * @param value the builder whose built value is used for the field
         * @return this builder
         */
        public Builder key(final Key.Builder value) {
            // A null builder argument throws NullPointerException; a null Key passed to the other
            // overload clears the field.
            this.key = value.build();
            return this;
        }
        /**
         * Set the value of the {@code balance} field.
         * @param value the new value for the field
         * @return this builder
         */
        public Builder balance(final long value) {
            this.balance = value;
            return this;
        }
        /**
         * Set the value of the {@code generateSendRecordThreshold} field.
         * @param value the new value for the field
         * @return this builder
         */
        public Builder generateSendRecordThreshold(final long value) {
            this.generateSendRecordThreshold = value;
            return this;
        }
        /**
         * Set the value of the {@code generateReceiveRecordThreshold} field.
         * @param value the new value for the field
         * @return this builder
         */
        public Builder generateReceiveRecordThreshold(final long value) {
            this.generateReceiveRecordThreshold = value;
            return this;
        }
        /**
         * Set the value of the {@code receiverSigRequired} field.
         * @param value the new value for the field
         * @return this builder
         */
        public Builder receiverSigRequired(final boolean value) {
            this.receiverSigRequired = value;
            return this;
        }
        /**
         * Set the value of the {@code expirationTime} field.
         * @param value the new value for the field or {@code null} to set the default
         * @return this builder
         */
        public Builder expirationTime(@Nullable final Timestamp value) {
            this.expirationTime = value;
            return this;
        }
        /**
         * Set the value of the {@code expirationTime} field from a builder.
         * @param value the builder whose built value is used for the field
         * @return this builder
         */
        public Builder expirationTime(final Timestamp.Builder value) {
            this.expirationTime = value.build();
            return this;
        }
        /**
         * Set the value of the {@code autoRenewPeriod} field.
         * @param value the new value for the field or {@code null} to set the default
         * @return this builder
         */
        public Builder autoRenewPeriod(@Nullable final Duration value) {
            this.autoRenewPeriod = value;
            return this;
        }
        /**
         * Set the value of the {@code autoRenewPeriod} field from a builder.
         * @param value the builder whose built value is used for the field
         * @return this builder
         */
        public Builder autoRenewPeriod(final Duration.Builder value) {
            this.autoRenewPeriod = value.build();
            return this;
        }
        /**
         * Set the value of the {@code liveHashes} field.
         * @param value the new value for the field or {@code null} to set the default
         * @return this builder
         */
        public Builder liveHashes(@NonNull final List<LiveHash> value) {
            // The list is kept by reference, so the built record sees later changes the caller
            // makes to a mutable list.
            this.liveHashes = value != null ? value : Collections.emptyList();
            return this;
        }
        /**
         * Set the value of the {@code liveHashes} field.
         * @param values the new values for the field or {@code null} to set the default
         * @return this builder
         */
        public Builder liveHashes(final LiveHash... values) {
            // List.of copies the array, so later writes to the array are not seen. The result is
            // unmodifiable, and a null element throws NullPointerException. Calling with no
            // arguments gives an empty list, and a null array gives the empty default.
            this.liveHashes = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
        /**
         * Set the value of the {@code tokenRelationships} field.
         * @param value the new value for the field or {@code null} to set the default
         * @return this builder
         */
        public Builder tokenRelationships(@NonNull final List<TokenRelationship> value) {
            // Kept by reference, like the liveHashes list setter.
            this.tokenRelationships = value != null ? value : Collections.emptyList();
            return this;
        }
        /**
         * Set the value of the {@code tokenRelationships} field.
         * @param values the new values for the field or {@code null} to set the default
         * @return this builder
         */
        public Builder tokenRelationships(final TokenRelationship... values) {
            // Same rules as the liveHashes varargs setter: copied, unmodifiable, no null elements,
            // and a null array gives an empty list.
            this.tokenRelationships = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
        /**
         * Set the value of the {@code memo} field.
         * @param value the new value for the field or {@code null} to set the default
         * @return this builder
         */
        public Builder memo(@NonNull final String value) {
            this.memo = value != null ? value : "";
            return this;
        }
        /**
         * Set the value of the {@code ownedNfts} field.
         * @param value the new value for the field
         * @return this builder
         */
        public Builder ownedNfts(final long value) {
            this.ownedNfts = value;
            return this;
        }
        /**
         * Set the value of the {@code maxAutomaticTokenAssociations} field.
         * @param value the new value for the field
         * @return this builder
         */
        public Builder maxAutomaticTokenAssociations(final int value) {
            this.maxAutomaticTokenAssociations = value;
            return this;
        }
        /**
         * Set the value of the {@code alias} field.
         * @param value the new value for the field or {@code null} to set the default
         * @return this builder
         */
        public Builder alias(@NonNull final Bytes value) {
            // A null argument falls back to Bytes.EMPTY. alias has no separate unset state, so an
            // empty value and an unset one look the same.
            this.alias = value != null ? value : Bytes.EMPTY;
            return this;
        }
        /**
         * Set the value of the {@code ledgerId} field.
         * @param value the new value for the field or {@code null} to set the default
         * @return this builder
         */
        public Builder ledgerId(@NonNull final Bytes value) {
            // Like alias, a null argument becomes Bytes.EMPTY, which is indistinguishable from
            // unset.
            this.ledgerId = value != null ? value : Bytes.EMPTY;
            return this;
        }
        /**
         * Set the value of the {@code ethereumNonce} field.
         * @param value the new value for the field
         * @return this builder
         */
        public Builder ethereumNonce(final long value) {
            this.ethereumNonce = value;
            return this;
        }
        /**
         * Set the value of the {@code stakingInfo} field.
         * @param value the new value for the field or {@code null} to set the default
         * @return this builder
         */
        public Builder stakingInfo(@Nullable final StakingInfo value) {
            this.stakingInfo = value;
            return this;
        }
        /**
         * Set the value of the {@code stakingInfo} field from a builder.
         * @param value the builder whose built value is used for the field
         * @return this builder
         */
        public Builder stakingInfo(final StakingInfo.Builder value) {
            // A null builder argument throws NullPointerException; a null StakingInfo passed to
            // the other overload clears the field.
            this.stakingInfo = value.build();
            return this;
        }

        /**
         * Set the delegationAddress field.
         *
         * @param delegationAddress the value to set
         * @return builder to continue using.
         */
        public Builder delegationAddress(Bytes delegationAddress) {
            this.delegationAddress = delegationAddress;
            return this;
        }
    }
}
