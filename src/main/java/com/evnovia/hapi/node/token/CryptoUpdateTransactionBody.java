package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.hooks.HookCreationDetails;
import com.evnovia.hapi.node.token.codec.CryptoUpdateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoUpdateTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.CryptoUpdateTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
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
 * Transaction body for updating an existing account.
 */
public final class CryptoUpdateTransactionBody {
    /** Constant {@code PROTOBUF} for parse and write the object to bytes. */
    public static final Codec<CryptoUpdateTransactionBody> PROTOBUF = new CryptoUpdateTransactionBodyProtoCodec();

    /** Constant {@code JSON}  for parse and write the object to json. */
    public static final JsonCodec<CryptoUpdateTransactionBody> JSON = new CryptoUpdateTransactionBodyJsonCodec();

    /** Constant {@code DEFAULT} object filled with default values */
    public static final CryptoUpdateTransactionBody DEFAULT = newBuilder().build();

    /** The account to update, if set. */
    @Nullable
    private final AccountID accountIDToUpdate;

    /** The new key for the account, if set. */
    @Nullable
    private final Key key;

    /** The proxy account for this account, if set. */
    @Nullable
    private final AccountID proxyAccountID;

    /** The proxy fraction. */
    private final int proxyFraction;

    /** Holds either {@code sendRecordThreshold} or {@code sendRecordThresholdWrapper}, or is unset. */
    private final OneOf<SendRecordThresholdFieldOneOfType> sendRecordThresholdField;

    /** Holds either {@code receiveRecordThreshold} or {@code receiveRecordThresholdWrapper}, or is unset. */
    private final OneOf<ReceiveRecordThresholdFieldOneOfType> receiveRecordThresholdField;

    /** The auto-renew period, if set. */
    @Nullable
    private final Duration autoRenewPeriod;

    /** The expiration time, if set. */
    @Nullable
    private final Timestamp expirationTime;

    /** Holds either {@code receiverSigRequired} or {@code receiverSigRequiredWrapper}, or is unset. */
    private final OneOf<ReceiverSigRequiredFieldOneOfType> receiverSigRequiredField;

    /** The memo for the account, if set. */
    @Nullable
    private final String memo;

    /** The maximum number of automatic token associations, if set. */
    @Nullable
    private final Integer maxAutomaticTokenAssociations;

    /** Holds either the staked account id or the staked node id, or is unset. */
    private final OneOf<StakedIdOneOfType> stakedId;

    /** Whether this account declines staking rewards, if set. */
    @Nullable
    private final Boolean declineReward;

    /** Hook ids to delete from this account; never null, may be empty. */
    @NonNull
    private final List<Long> hookIdsToDelete;

    /** Details of hooks to create for this account; never null, may be empty. */
    @NonNull
    private final List<HookCreationDetails> hookCreationDetails;

    /** The delegation address; empty bytes when not set. */
    @NonNull
    private final Bytes delegationAddress;

    /** Create a new instance. Prefer the builder. */
    public CryptoUpdateTransactionBody(
            @Nullable final AccountID accountIDToUpdate,
            @Nullable final Key key,
            @Nullable final AccountID proxyAccountID,
            final int proxyFraction,
            @NonNull final OneOf<SendRecordThresholdFieldOneOfType> sendRecordThresholdField,
            @NonNull final OneOf<ReceiveRecordThresholdFieldOneOfType> receiveRecordThresholdField,
            @Nullable final Duration autoRenewPeriod,
            @Nullable final Timestamp expirationTime,
            @NonNull final OneOf<ReceiverSigRequiredFieldOneOfType> receiverSigRequiredField,
            @Nullable final String memo,
            @Nullable final Integer maxAutomaticTokenAssociations,
            @NonNull final OneOf<StakedIdOneOfType> stakedId,
            @Nullable final Boolean declineReward,
            @NonNull final List<Long> hookIdsToDelete,
            @NonNull final List<HookCreationDetails> hookCreationDetails,
            @NonNull final Bytes delegationAddress) {
        // Unknown fields are left null here, so every object built by this constructor reports
        // none; Builder.build() uses the next one. The four OneOf parameters are required
        // and throw NullPointerException when null. The two lists and the bytes fall back to empty
        // values instead. After this constructor runs, a wrapper kind always carries a non-null
        // value, because a wrapper with no value becomes UNSET.
        this.$unknownFields = null;
        this.accountIDToUpdate = accountIDToUpdate;
        this.key = key;
        this.proxyAccountID = proxyAccountID;
        this.proxyFraction = proxyFraction;
        // a wrapper kind without a value is normalized to UNSET
        this.sendRecordThresholdField =
                (Objects.requireNonNull(sendRecordThresholdField, "Parameter 'sendRecordThresholdField' must be supplied and can not be null").kind() == SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD_WRAPPER
                                && sendRecordThresholdField.value() == null)
                        ? new OneOf<>(SendRecordThresholdFieldOneOfType.UNSET, null)
                        : sendRecordThresholdField;
        this.receiveRecordThresholdField =
                (Objects.requireNonNull(receiveRecordThresholdField, "Parameter 'receiveRecordThresholdField' must be supplied and can not be null").kind() == ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD_WRAPPER
                                && receiveRecordThresholdField.value() == null)
                        ? new OneOf<>(ReceiveRecordThresholdFieldOneOfType.UNSET, null)
                        : receiveRecordThresholdField;
        this.autoRenewPeriod = autoRenewPeriod;
        this.expirationTime = expirationTime;
        // Only the wrapper kind is normalized. The plain RECEIVER_SIG_REQUIRED kind is kept
        // exactly as passed.
        this.receiverSigRequiredField =
                (Objects.requireNonNull(receiverSigRequiredField, "Parameter 'receiverSigRequiredField' must be supplied and can not be null").kind() == ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED_WRAPPER
                                && receiverSigRequiredField.value() == null)
                        ? new OneOf<>(ReceiverSigRequiredFieldOneOfType.UNSET, null)
                        : receiverSigRequiredField;
        this.memo = memo;
        this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
        // stakedId gets no normalization. A STAKED_ACCOUNT_ID kind with a null value stays as it
        // is, so hasStakedAccountId() can be true while stakedAccountId() returns null.
        this.stakedId = Objects.requireNonNull(stakedId, "Parameter 'stakedId' must be supplied and can not be null");
        this.declineReward = declineReward;
        // The list is stored by reference, not copied. A caller must not change it after
        // construction, because protobufSize() and hashCode() cache values computed from its
        // contents, and equals() reads it live.
        this.hookIdsToDelete = hookIdsToDelete != null ? hookIdsToDelete : Collections.emptyList();
        this.hookCreationDetails = hookCreationDetails != null ? hookCreationDetails : Collections.emptyList();
        // Bytes.EMPTY is both the default and the fallback for null. An absent address and an
        // explicitly empty one therefore cannot be told apart, and both are skipped by hashCode()
        // as default.
        this.delegationAddress = delegationAddress != null ? delegationAddress : Bytes.EMPTY;
    }

    /** Create a new instance with unknown fields. Prefer the builder. */
    public CryptoUpdateTransactionBody(
            @Nullable final AccountID accountIDToUpdate,
            @Nullable final Key key,
            @Nullable final AccountID proxyAccountID,
            final int proxyFraction,
            @NonNull final OneOf<SendRecordThresholdFieldOneOfType> sendRecordThresholdField,
            @NonNull final OneOf<ReceiveRecordThresholdFieldOneOfType> receiveRecordThresholdField,
            @Nullable final Duration autoRenewPeriod,
            @Nullable final Timestamp expirationTime,
            @NonNull final OneOf<ReceiverSigRequiredFieldOneOfType> receiverSigRequiredField,
            @Nullable final String memo,
            @Nullable final Integer maxAutomaticTokenAssociations,
            @NonNull final OneOf<StakedIdOneOfType> stakedId,
            @Nullable final Boolean declineReward,
            @NonNull final List<Long> hookIdsToDelete,
            @NonNull final List<HookCreationDetails> hookCreationDetails,
            @NonNull final Bytes delegationAddress,
            final List<UnknownField> $unknownFields) {
        // Collections.unmodifiableList wraps the list without copying it. This object cannot
        // change the list, but changes made through the caller's own reference still show through.
        // They would then disagree with a size or hash code that was already cached.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.accountIDToUpdate = accountIDToUpdate;
        this.key = key;
        this.proxyAccountID = proxyAccountID;
        this.proxyFraction = proxyFraction;
        // a wrapper kind without a value is normalized to UNSET
        this.sendRecordThresholdField =
                (Objects.requireNonNull(sendRecordThresholdField, "Parameter 'sendRecordThresholdField' must be supplied and can not be null").kind() == SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD_WRAPPER
                                && sendRecordThresholdField.value() == null)
                        ? new OneOf<>(SendRecordThresholdFieldOneOfType.UNSET, null)
                        : sendRecordThresholdField;
        this.receiveRecordThresholdField =
                (Objects.requireNonNull(receiveRecordThresholdField, "Parameter 'receiveRecordThresholdField' must be supplied and can not be null").kind() == ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD_WRAPPER
                                && receiveRecordThresholdField.value() == null)
                        ? new OneOf<>(ReceiveRecordThresholdFieldOneOfType.UNSET, null)
                        : receiveRecordThresholdField;
        this.autoRenewPeriod = autoRenewPeriod;
        this.expirationTime = expirationTime;
        this.receiverSigRequiredField =
                (Objects.requireNonNull(receiverSigRequiredField, "Parameter 'receiverSigRequiredField' must be supplied and can not be null").kind() == ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED_WRAPPER
                                && receiverSigRequiredField.value() == null)
                        ? new OneOf<>(ReceiverSigRequiredFieldOneOfType.UNSET, null)
                        : receiverSigRequiredField;
        this.memo = memo;
        this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
        this.stakedId = Objects.requireNonNull(stakedId, "Parameter 'stakedId' must be supplied and can not be null");
        this.declineReward = declineReward;
        this.hookIdsToDelete = hookIdsToDelete != null ? hookIdsToDelete : Collections.emptyList();
        this.hookCreationDetails = hookCreationDetails != null ? hookCreationDetails : Collections.emptyList();
        this.delegationAddress = delegationAddress != null ? delegationAddress : Bytes.EMPTY;
    }

    /**
     * Getter for the field {@code accountIDToUpdate}
     */
    @Nullable
    public AccountID accountIDToUpdate() {
        return accountIDToUpdate;
    }

    /**
     * Getter for the field {@code key}
     */
    @Nullable
    public Key key() {
        return key;
    }

    /**
     * Getter for the field {@code proxyAccountID}
     */
    @Nullable
    public AccountID proxyAccountID() {
        return proxyAccountID;
    }

    /**
     * Getter for the field {@code proxyFraction}
     */
    public int proxyFraction() {
        return proxyFraction;
    }

    /**
     * Getter for the field {@code sendRecordThresholdField}
     */
    @NonNull
    public OneOf<SendRecordThresholdFieldOneOfType> sendRecordThresholdField() {
        return sendRecordThresholdField;
    }

    /**
     * Getter for the field {@code receiveRecordThresholdField}
     */
    @NonNull
    public OneOf<ReceiveRecordThresholdFieldOneOfType> receiveRecordThresholdField() {
        return receiveRecordThresholdField;
    }

    /**
     * Getter for the field {@code autoRenewPeriod}
     */
    @Nullable
    public Duration autoRenewPeriod() {
        return autoRenewPeriod;
    }

    /**
     * Getter for the field {@code expirationTime}
     */
    @Nullable
    public Timestamp expirationTime() {
        return expirationTime;
    }

    /**
     * Getter for the field {@code receiverSigRequiredField}
     */
    @NonNull
    public OneOf<ReceiverSigRequiredFieldOneOfType> receiverSigRequiredField() {
        return receiverSigRequiredField;
    }

    /**
     * Getter for the field {@code memo}
     */
    @Nullable
    public String memo() {
        return memo;
    }

    /**
     * Getter for the field {@code maxAutomaticTokenAssociations}
     */
    @Nullable
    public Integer maxAutomaticTokenAssociations() {
        return maxAutomaticTokenAssociations;
    }

    /**
     * Getter for the field {@code stakedId}
     */
    @NonNull
    public OneOf<StakedIdOneOfType> stakedId() {
        return stakedId;
    }

    /**
     * Getter for the field {@code declineReward}
     */
    @Nullable
    public Boolean declineReward() {
        return declineReward;
    }

    /**
     * Getter for the field {@code hookIdsToDelete}
     */
    @NonNull
    public List<Long> hookIdsToDelete() {
        return hookIdsToDelete;
    }

    /**
     * Getter for the field {@code hookCreationDetails}
     */
    @NonNull
    public List<HookCreationDetails> hookCreationDetails() {
        return hookCreationDetails;
    }

    /**
     * Getter for the field {@code delegationAddress}
     */
    @NonNull
    public Bytes delegationAddress() {
        return delegationAddress;
    }

    /** Get the unknown fields found during parsing, or an empty list if there are none */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null. A missing list is reported as an immutable empty list, so callers
        // need not tell null from empty.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /** Cached protobuf bytes size, -1 until computed */
    private int $protobufEncodedSize = -1;

    /** Compute, cache and return the protobuf bytes size */
    public int protobufSize() {
        // -1 marks "not yet computed". A real size is never negative, so the sentinel cannot
        // collide with a result. The cache assumes no field changes after construction, list
        // contents included.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(CryptoUpdateTransactionBodySchema.ACCOUNT_ID_TO_UPDATE, accountIDToUpdate, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(CryptoUpdateTransactionBodySchema.KEY, key, Key.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(CryptoUpdateTransactionBodySchema.PROXY_ACCOUNT_ID, proxyAccountID, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfInteger(CryptoUpdateTransactionBodySchema.PROXY_FRACTION, proxyFraction, true);
            // Each oneof adds bytes only for the kind it currently holds, and UNSET adds none. The
            // plain and wrapper kinds have different field numbers and encoders, so at most one of
            // the two blocks for a oneof contributes.
            if (sendRecordThresholdField.kind() == SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD) {
                _size += ProtoWriterTools.sizeOfLong(CryptoUpdateTransactionBodySchema.SEND_RECORD_THRESHOLD, (Long) sendRecordThresholdField.as(), true);
            }
            if (receiveRecordThresholdField.kind() == ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD) {
                _size += ProtoWriterTools.sizeOfLong(CryptoUpdateTransactionBodySchema.RECEIVE_RECORD_THRESHOLD, (Long) receiveRecordThresholdField.as(), true);
            }
            _size += ProtoWriterTools.sizeOfMessage(CryptoUpdateTransactionBodySchema.AUTO_RENEW_PERIOD, autoRenewPeriod, Duration.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(CryptoUpdateTransactionBodySchema.EXPIRATION_TIME, expirationTime, Timestamp.PROTOBUF);
            if (receiverSigRequiredField.kind() == ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED) {
                _size +=
                        ProtoWriterTools.sizeOfBoolean(CryptoUpdateTransactionBodySchema.RECEIVER_SIG_REQUIRED, (Boolean) receiverSigRequiredField.as(), true);
            }
            // Wrapper kinds are sized with the optional-value encoder, not the plain long encoder
            // used above. The constructor guarantees that a held wrapper kind has a non-null value
            // here.
            if (sendRecordThresholdField.kind() == SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD_WRAPPER) {
                _size += ProtoWriterTools.sizeOfOptionalLong(
                        CryptoUpdateTransactionBodySchema.SEND_RECORD_THRESHOLD_WRAPPER, (Long) sendRecordThresholdField.as());
            }
            if (receiveRecordThresholdField.kind() == ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD_WRAPPER) {
                _size += ProtoWriterTools.sizeOfOptionalLong(
                        CryptoUpdateTransactionBodySchema.RECEIVE_RECORD_THRESHOLD_WRAPPER, (Long) receiveRecordThresholdField.as());
            }
            if (receiverSigRequiredField.kind() == ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED_WRAPPER) {
                _size += ProtoWriterTools.sizeOfOptionalBoolean(
                        CryptoUpdateTransactionBodySchema.RECEIVER_SIG_REQUIRED_WRAPPER, (Boolean) receiverSigRequiredField.as());
            }
            _size += ProtoWriterTools.sizeOfOptionalString(CryptoUpdateTransactionBodySchema.MEMO, memo);
            _size += ProtoWriterTools.sizeOfOptionalInteger(CryptoUpdateTransactionBodySchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, maxAutomaticTokenAssociations);
            // The two stakedId kinds exclude each other, so at most one of these two blocks adds
            // bytes.
            if (stakedId.kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID) {
                _size += ProtoWriterTools.sizeOfMessage(CryptoUpdateTransactionBodySchema.STAKED_ACCOUNT_ID, (AccountID) stakedId.as(), AccountID.PROTOBUF);
            }
            if (stakedId.kind() == StakedIdOneOfType.STAKED_NODE_ID) {
                _size += ProtoWriterTools.sizeOfLong(CryptoUpdateTransactionBodySchema.STAKED_NODE_ID, (Long) stakedId.as(), true);
            }
            _size += ProtoWriterTools.sizeOfOptionalBoolean(CryptoUpdateTransactionBodySchema.DECLINE_REWARD, declineReward);
            _size += ProtoWriterTools.sizeOfLongList(CryptoUpdateTransactionBodySchema.HOOK_IDS_TO_DELETE, hookIdsToDelete);
            _size += ProtoWriterTools.sizeOfMessageList(CryptoUpdateTransactionBodySchema.HOOK_CREATION_DETAILS, hookCreationDetails, HookCreationDetails.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(CryptoUpdateTransactionBodySchema.DELEGATION_ADDRESS, delegationAddress, true);
            if(this.$unknownFields != null) {
                for (int i = 0; i < this.$unknownFields.size(); i++) {
                    // Each unknown field counts as its tag varint plus its stored bytes. For
                    // example, field 20 with wire type ordinal 2 has tag 20 << 3 | 2 = 162. That
                    // needs two varint bytes because it is above 127.
                    UnknownField uf = this.$unknownFields.get(i);
                    // tag is the field number shifted left by 3 bits, combined with the wire type
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException for stored bytes longer than
                    // Integer.MAX_VALUE, instead of letting the total wrap.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            };
            // The cache is written only after the whole sum succeeds. An exception above leaves -1
            // in place, and the next call computes again.
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /** Cached hash code, -1 until computed */
    private int $hashCode = -1;

    /** List of unknown fields found during parsing of message */
    private final List<UnknownField> $unknownFields;

    /**
     * Override for the {@link Object#hashCode()} method.<br/>
     * Fields equal to their default value do not contribute to the hash.
     *
     * @return a hash code value for this object.
     */
    @Override
    public int hashCode() {
        // -1 marks "not yet computed". If the mixed result itself happens to be -1, it is
        // recomputed on each call, and each call gives the same value.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to their DEFAULT value are skipped. An object with every field at its
            // default keeps result at 1 until mixing, and hashes the same as DEFAULT. This agrees
            // with equals(), because equal objects skip exactly the same fields.
            if (accountIDToUpdate != null && !accountIDToUpdate.equals(DEFAULT.accountIDToUpdate)) {
                result = 31 * result + accountIDToUpdate.hashCode();
            }
            if (key != null && !key.equals(DEFAULT.key)) {
                result = 31 * result + key.hashCode();
            }
            if (proxyAccountID != null && !proxyAccountID.equals(DEFAULT.proxyAccountID)) {
                result = 31 * result + proxyAccountID.hashCode();
            }
            if (proxyFraction != DEFAULT.proxyFraction) {
                result = 31 * result + Integer.hashCode(proxyFraction);
            }
            if (sendRecordThresholdField != null && !sendRecordThresholdField.equals(DEFAULT.sendRecordThresholdField)) {
                result = 31 * result + sendRecordThresholdField.hashCode();
            }
            if (receiveRecordThresholdField != null && !receiveRecordThresholdField.equals(DEFAULT.receiveRecordThresholdField)) {
                result = 31 * result + receiveRecordThresholdField.hashCode();
            }
            if (autoRenewPeriod != null && !autoRenewPeriod.equals(DEFAULT.autoRenewPeriod)) {
                result = 31 * result + autoRenewPeriod.hashCode();
            }
            if (expirationTime != null && !expirationTime.equals(DEFAULT.expirationTime)) {
                result = 31 * result + expirationTime.hashCode();
            }
            if (receiverSigRequiredField != null && !receiverSigRequiredField.equals(DEFAULT.receiverSigRequiredField)) {
                result = 31 * result + receiverSigRequiredField.hashCode();
            }
            if (memo != null && !memo.equals(DEFAULT.memo)) {
                result = 31 * result + memo.hashCode();
            }
            if (maxAutomaticTokenAssociations != null && !maxAutomaticTokenAssociations.equals(DEFAULT.maxAutomaticTokenAssociations)) {
                result = 31 * result + Integer.hashCode(maxAutomaticTokenAssociations);
            }
            if (stakedId != null && !stakedId.equals(DEFAULT.stakedId)) {
                result = 31 * result + stakedId.hashCode();
            }
            if (declineReward != null && !declineReward.equals(DEFAULT.declineReward)) {
                result = 31 * result + Boolean.hashCode(declineReward);
            }
            {
                // List elements are always folded in, with no DEFAULT check. An empty list adds
                // nothing, so it hashes like the default empty list. A null element counts as 0,
                // and element order changes the result.
                List<Long> list = hookIdsToDelete;
                if (list != null) {
                    for (Long element : list) {
                        result = 31 * result + (element == null ? 0 : element.hashCode());
                    }
                }
            }
            {
                List<HookCreationDetails> list = hookCreationDetails;
                if (list != null) {
                    for (HookCreationDetails element : list) {
                        result = 31 * result + (element == null ? 0 : element.hashCode());
                    }
                }
            }
            if (delegationAddress != null && !delegationAddress.equals(DEFAULT.delegationAddress)) {
                result = 31 * result + delegationAddress.hashCode();
            }
            // Unknown fields take part in the hash as they do in equals(). A null list and an
            // empty list both add nothing, which matches equals() treating them as equal.
            if(this.$unknownFields != null) {
                for (int i = 0; i < this.$unknownFields.size(); i++) {
                    result = 31 * result + this.$unknownFields.get(i).hashCode();
                }
            }
            // mix the bits of the result to spread the hash
            long avalance = result;
            // These shift-add and shift-xor rounds run on a long so that differences in low bits
            // spread across the whole word. Only the low 32 bits survive the cast below. A
            // negative result is sign-extended when widened, so its upper bits start set.
            avalance += (avalance << 30);
            avalance ^= (avalance >>> 27);
            avalance += (avalance << 16);
            avalance ^= (avalance >>> 20);
            avalance += (avalance << 5);
            avalance ^= (avalance >>> 18);
            avalance += (avalance << 10);
            avalance ^= (avalance >>> 24);
            avalance += (avalance << 30);
            $hashCode = (int) avalance;
        }
        return $hashCode;
    }

    /**
     * Override for the {@link Object#equals(Object)} method.<br/>
     * Two objects are equal when all fields and the unknown fields are equal.
     *
     * @param that an object with which to compare this object.
     * @return {@code true} if the given object is *equal to* this object; {@code false} otherwise.
     */
    @Override
    public boolean equals(final Object that) {
        // This is an exact class match rather than instanceof. Because the class is final, both
        // tests accept the same objects.
        if (that == null || that.getClass() != this.getClass()) {
            return false;
        }
        final CryptoUpdateTransactionBody thatObj = (CryptoUpdateTransactionBody) that;
        // The shortcut applies only when both hash codes are already cached. Different hashes
        // prove the objects differ. Equal hashes still need every field check below.
        if($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) return false;
        if (accountIDToUpdate == null && thatObj.accountIDToUpdate != null) {
            return false;
        }
        if (accountIDToUpdate != null && !accountIDToUpdate.equals(thatObj.accountIDToUpdate)) {
            return false;
        }

        if (key == null && thatObj.key != null) {
            return false;
        }
        if (key != null && !key.equals(thatObj.key)) {
            return false;
        }

        if (proxyAccountID == null && thatObj.proxyAccountID != null) {
            return false;
        }
        if (proxyAccountID != null && !proxyAccountID.equals(thatObj.proxyAccountID)) {
            return false;
        }

        if (proxyFraction != thatObj.proxyFraction) {
            return false;
        }

        if (sendRecordThresholdField == null
                && thatObj.sendRecordThresholdField != null) {
            return false;
        }
        if (sendRecordThresholdField != null && !sendRecordThresholdField.equals(thatObj.sendRecordThresholdField)) {
            return false;
        }

        if (receiveRecordThresholdField == null
                && thatObj.receiveRecordThresholdField != null) {
            return false;
        }
        if (receiveRecordThresholdField != null && !receiveRecordThresholdField.equals(thatObj.receiveRecordThresholdField)) {
            return false;
        }

        if (autoRenewPeriod == null && thatObj.autoRenewPeriod != null) {
            return false;
        }
        if (autoRenewPeriod != null && !autoRenewPeriod.equals(thatObj.autoRenewPeriod)) {
            return false;
        }

        if (expirationTime == null && thatObj.expirationTime != null) {
            return false;
        }
        if (expirationTime != null && !expirationTime.equals(thatObj.expirationTime)) {
            return false;
        }

        if (receiverSigRequiredField == null
                && thatObj.receiverSigRequiredField != null) {
            return false;
        }
        if (receiverSigRequiredField != null && !receiverSigRequiredField.equals(thatObj.receiverSigRequiredField)) {
            return false;
        }

        if (memo == null && thatObj.memo != null) {
            return false;
        }
        if (memo != null && !memo.equals(thatObj.memo)) {
            return false;
        }

        if (maxAutomaticTokenAssociations == null
                && thatObj.maxAutomaticTokenAssociations != null) {
            return false;
        }
        if (maxAutomaticTokenAssociations != null && !maxAutomaticTokenAssociations.equals(thatObj.maxAutomaticTokenAssociations)) {
            return false;
        }

        if (stakedId == null && thatObj.stakedId != null) {
            return false;
        }
        if (stakedId != null && !stakedId.equals(thatObj.stakedId)) {
            return false;
        }

        if (declineReward == null && thatObj.declineReward != null) {
            return false;
        }
        if (declineReward != null && !declineReward.equals(thatObj.declineReward)) {
            return false;
        }

        if (hookIdsToDelete == null
                && thatObj.hookIdsToDelete != null) {
            return false;
        }
        // List.equals compares element by element and in order. The same hook ids in a different
        // order make two objects unequal, and they also hash differently.
        if (hookIdsToDelete != null && !hookIdsToDelete.equals(thatObj.hookIdsToDelete)) {
            return false;
        }

        if (hookCreationDetails == null
                && thatObj.hookCreationDetails != null) {
            return false;
        }
        if (hookCreationDetails != null && !hookCreationDetails.equals(thatObj.hookCreationDetails)) {
            return false;
        }

        if (delegationAddress == null && thatObj.delegationAddress != null) {
            return false;
        }
        if (delegationAddress != null && !delegationAddress.equals(thatObj.delegationAddress)) {
            return false;
        }
        // A null unknown-field list and an empty one count as equal. The size check is a quick
        // reject before the full element comparison.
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
     * Override for the {@link Object#toString()} method.<br/>
     * Lists all fields and any unknown fields.
     *
     * @return a {@link String} representation of this object.
     */
    @Override
    public String toString() {
        String unknownFieldsStr = null;
        // Unknown fields are printed only when present, so an object without them prints exactly
        // the declared fields.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if(i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            unknownFieldsStr = sb.toString();
        }
        return "CryptoUpdateTransactionBody[" +
                "accountIDToUpdate=" + accountIDToUpdate +
                ", key=" + key +
                ", proxyAccountID=" + proxyAccountID +
                ", proxyFraction=" + proxyFraction +
                ", sendRecordThresholdField=" + sendRecordThresholdField +
                ", receiveRecordThresholdField=" + receiveRecordThresholdField +
                ", autoRenewPeriod=" + autoRenewPeriod +
                ", expirationTime=" + expirationTime +
                ", receiverSigRequiredField=" + receiverSigRequiredField +
                ", memo=" + memo +
                ", maxAutomaticTokenAssociations=" + maxAutomaticTokenAssociations +
                ", stakedId=" + stakedId +
                ", declineReward=" + declineReward +
                ", hookIdsToDelete=" + hookIdsToDelete +
                ", hookCreationDetails=" + hookCreationDetails +
                ", delegationAddress=" + delegationAddress +
                (unknownFieldsStr == null ? "" : ", " + unknownFieldsStr) +
                ']';
    }

    /** Check if the field accountIDToUpdate is set */
    public boolean hasAccountIDToUpdate() {
        return accountIDToUpdate != null;
    }

    /** Get accountIDToUpdate, or the given default if it is not set */
    public AccountID accountIDToUpdateOrElse(@NonNull final AccountID defaultValue) {
        return hasAccountIDToUpdate() ? accountIDToUpdate : defaultValue;
    }

    /** Get accountIDToUpdate, throwing NullPointerException if it is not set */
    @NonNull
    public AccountID accountIDToUpdateOrThrow() {
        return Objects.requireNonNull(accountIDToUpdate, "Field accountIDToUpdate is null");
    }

    /** Call the consumer with accountIDToUpdate if it is set */
    public void ifAccountIDToUpdate(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAccountIDToUpdate()) {
            ifPresent.accept(accountIDToUpdate);
        }
    }

    /** Check if the field key is set */
    public boolean hasKey() {
        return key != null;
    }

    /** Get key, or the given default if it is not set */
    public Key keyOrElse(@NonNull final Key defaultValue) {
        return hasKey() ? key : defaultValue;
    }

    /** Get key, throwing NullPointerException if it is not set */
    @NonNull
    public Key keyOrThrow() {
        return Objects.requireNonNull(key, "Field key is null");
    }

    /** Call the consumer with key if it is set */
    public void ifKey(@NonNull final Consumer<Key> ifPresent) {
        if (hasKey()) {
            ifPresent.accept(key);
        }
    }

    /** Check if the field proxyAccountID is set */
    public boolean hasProxyAccountID() {
        return proxyAccountID != null;
    }

    /** Get proxyAccountID, or the given default if it is not set */
    public AccountID proxyAccountIDOrElse(@NonNull final AccountID defaultValue) {
        return hasProxyAccountID() ? proxyAccountID : defaultValue;
    }

    /** Get proxyAccountID, throwing NullPointerException if it is not set */
    @NonNull
    public AccountID proxyAccountIDOrThrow() {
        return Objects.requireNonNull(proxyAccountID, "Field proxyAccountID is null");
    }

    /** Call the consumer with proxyAccountID if it is set */
    public void ifProxyAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasProxyAccountID()) {
            ifPresent.accept(proxyAccountID);
        }
    }

    /** Check if the field autoRenewPeriod is set */
    public boolean hasAutoRenewPeriod() {
        return autoRenewPeriod != null;
    }

    /** Get autoRenewPeriod, or the given default if it is not set */
    public Duration autoRenewPeriodOrElse(@NonNull final Duration defaultValue) {
        return hasAutoRenewPeriod() ? autoRenewPeriod : defaultValue;
    }

    /** Get autoRenewPeriod, throwing NullPointerException if it is not set */
    @NonNull
    public Duration autoRenewPeriodOrThrow() {
        return Objects.requireNonNull(autoRenewPeriod, "Field autoRenewPeriod is null");
    }

    /** Call the consumer with autoRenewPeriod if it is set */
    public void ifAutoRenewPeriod(@NonNull final Consumer<Duration> ifPresent) {
        if (hasAutoRenewPeriod()) {
            ifPresent.accept(autoRenewPeriod);
        }
    }

    /** Check if the field expirationTime is set */
    public boolean hasExpirationTime() {
        return expirationTime != null;
    }

    /** Get expirationTime, or the given default if it is not set */
    public Timestamp expirationTimeOrElse(@NonNull final Timestamp defaultValue) {
        return hasExpirationTime() ? expirationTime : defaultValue;
    }

    /** Get expirationTime, throwing NullPointerException if it is not set */
    @NonNull
    public Timestamp expirationTimeOrThrow() {
        return Objects.requireNonNull(expirationTime, "Field expirationTime is null");
    }

    /** Call the consumer with expirationTime if it is set */
    public void ifExpirationTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasExpirationTime()) {
            ifPresent.accept(expirationTime);
        }
    }

    /** Check if the field memo is set */
    public boolean hasMemo() {
        return memo != null;
    }

    /** Get memo, or the given default if it is not set */
    public String memoOrElse(@NonNull final String defaultValue) {
        return hasMemo() ? memo : defaultValue;
    }

    /** Get memo, throwing NullPointerException if it is not set */
    @NonNull
    public String memoOrThrow() {
        return Objects.requireNonNull(memo, "Field memo is null");
    }

    /** Call the consumer with memo if it is set */
    public void ifMemo(@NonNull final Consumer<String> ifPresent) {
        if (hasMemo()) {
            ifPresent.accept(memo);
        }
    }

    /** Check if the field maxAutomaticTokenAssociations is set */
    public boolean hasMaxAutomaticTokenAssociations() {
        return maxAutomaticTokenAssociations != null;
    }

    /** Get maxAutomaticTokenAssociations, or the given default if it is not set */
    public Integer maxAutomaticTokenAssociationsOrElse(@NonNull final Integer defaultValue) {
        return hasMaxAutomaticTokenAssociations() ? maxAutomaticTokenAssociations : defaultValue;
    }

    /** Get maxAutomaticTokenAssociations, throwing NullPointerException if it is not set */
    @NonNull
    public Integer maxAutomaticTokenAssociationsOrThrow() {
        return Objects.requireNonNull(maxAutomaticTokenAssociations, "Field maxAutomaticTokenAssociations is null");
    }

    /** Call the consumer with maxAutomaticTokenAssociations if it is set */
    public void ifMaxAutomaticTokenAssociations(@NonNull final Consumer<Integer> ifPresent) {
        if (hasMaxAutomaticTokenAssociations()) {
            ifPresent.accept(maxAutomaticTokenAssociations);
        }
    }

    /** Check if the field declineReward is set */
    public boolean hasDeclineReward() {
        return declineReward != null;
    }

    /** Get declineReward, or the given default if it is not set */
    public Boolean declineRewardOrElse(@NonNull final Boolean defaultValue) {
        return hasDeclineReward() ? declineReward : defaultValue;
    }

    /** Get declineReward, throwing NullPointerException if it is not set */
    @NonNull
    public Boolean declineRewardOrThrow() {
        return Objects.requireNonNull(declineReward, "Field declineReward is null");
    }

    /** Call the consumer with declineReward if it is set */
    public void ifDeclineReward(@NonNull final Consumer<Boolean> ifPresent) {
        if (hasDeclineReward()) {
            ifPresent.accept(declineReward);
        }
    }

    /** Get sendRecordThreshold if that is the set kind of sendRecordThresholdField, otherwise null */
    @Nullable
    public Long sendRecordThreshold() {
        // The value is returned only when the plain kind is held. A wrapper value is never
        // returned here, even though both kinds hold a Long.
        return sendRecordThresholdField.kind() == SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD
                ? (Long) sendRecordThresholdField.value() : null;
    }

    /** Check if sendRecordThresholdField holds sendRecordThreshold */
    public boolean hasSendRecordThreshold() {
        return sendRecordThresholdField.kind() == SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD;
    }

    /** Get sendRecordThreshold, or the given default if it is not set */
    public Long sendRecordThresholdOrElse(@NonNull final Long defaultValue) {
        // The fallback is used only when the oneof holds the wrapper kind or UNSET. A held plain
        // kind returns its own value, even if that value differs from defaultValue.
        return hasSendRecordThreshold() ? sendRecordThreshold() : defaultValue;
    }

    /** Get sendRecordThreshold, throwing NullPointerException if it is not set */
    @NonNull
    public Long sendRecordThresholdOrThrow() {
        return Objects.requireNonNull(sendRecordThreshold(), "Field sendRecordThreshold is null");
    }

    /** Get sendRecordThresholdWrapper if that is the set kind of sendRecordThresholdField, otherwise null */
    @Nullable
    public Long sendRecordThresholdWrapper() {
        return sendRecordThresholdField.kind() == SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD_WRAPPER
                ? (Long) sendRecordThresholdField.value() : null;
    }

    /** Check if sendRecordThresholdField holds sendRecordThresholdWrapper */
    public boolean hasSendRecordThresholdWrapper() {
        return sendRecordThresholdField.kind() == SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD_WRAPPER;
    }

    /** Get sendRecordThresholdWrapper, or the given default if it is not set */
    public Long sendRecordThresholdWrapperOrElse(@NonNull final Long defaultValue) {
        // A held wrapper always has a value after construction, so the first branch never yields
        // null for an object built by the constructor.
        return hasSendRecordThresholdWrapper() ? sendRecordThresholdWrapper() : defaultValue;
    }

    /** Get sendRecordThresholdWrapper, throwing NullPointerException if it is not set */
    @NonNull
    public Long sendRecordThresholdWrapperOrThrow() {
        // Throws NullPointerException when the oneof holds the plain kind or UNSET. A held wrapper
        // never has a null value.
        return Objects.requireNonNull(sendRecordThresholdWrapper(), "Field sendRecordThresholdWrapper is null");
    }

    /** Get receiveRecordThreshold if that is the set kind of receiveRecordThresholdField, otherwise null */
    @Nullable
    public Long receiveRecordThreshold() {
        return receiveRecordThresholdField.kind() == ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD
                ? (Long) receiveRecordThresholdField.value() : null;
    }

    /** Check if receiveRecordThresholdField holds receiveRecordThreshold */
    public boolean hasReceiveRecordThreshold() {
        return receiveRecordThresholdField.kind() == ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD;
    }

    /** Get receiveRecordThreshold, or the given default if it is not set */
    public Long receiveRecordThresholdOrElse(@NonNull final Long defaultValue) {
        return hasReceiveRecordThreshold() ? receiveRecordThreshold() : defaultValue;
    }

    /** Get receiveRecordThreshold, throwing NullPointerException if it is not set */
    @NonNull
    public Long receiveRecordThresholdOrThrow() {
        // Throws NullPointerException whenever receiveRecordThresholdField holds anything but the
        // plain kind.
        return Objects.requireNonNull(receiveRecordThreshold(), "Field receiveRecordThreshold is null");
    }

    /** Get receiveRecordThresholdWrapper if that is the set kind of receiveRecordThresholdField, otherwise null */
    @Nullable
    public Long receiveRecordThresholdWrapper() {
        return receiveRecordThresholdField.kind() == ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD_WRAPPER
                ? (Long) receiveRecordThresholdField.value() : null;
    }

    /** Check if receiveRecordThresholdField holds receiveRecordThresholdWrapper */
    public boolean hasReceiveRecordThresholdWrapper() {
        return receiveRecordThresholdField.kind() == ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD_WRAPPER;
    }

    /** Get receiveRecordThresholdWrapper, or the given default if it is not set */
    public Long receiveRecordThresholdWrapperOrElse(@NonNull final Long defaultValue) {
        return hasReceiveRecordThresholdWrapper() ? receiveRecordThresholdWrapper() : defaultValue;
    }

    /** Get receiveRecordThresholdWrapper, throwing NullPointerException if it is not set */
    @NonNull
    public Long receiveRecordThresholdWrapperOrThrow() {
        // Throws NullPointerException when the plain kind or UNSET is held. The constructor rules
        // out a held wrapper with a null value.
        return Objects.requireNonNull(receiveRecordThresholdWrapper(), "Field receiveRecordThresholdWrapper is null");
    }

    /** Get receiverSigRequired if that is the set kind of receiverSigRequiredField, otherwise null */
    @Nullable
    public Boolean receiverSigRequired() {
        return receiverSigRequiredField.kind() == ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED
                ? (Boolean) receiverSigRequiredField.value() : null;
    }

    /** Check if receiverSigRequiredField holds receiverSigRequired */
    public boolean hasReceiverSigRequired() {
        return receiverSigRequiredField.kind() == ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED;
    }

    /** Get receiverSigRequired, or the given default if it is not set */
    public Boolean receiverSigRequiredOrElse(@NonNull final Boolean defaultValue) {
        return hasReceiverSigRequired() ? receiverSigRequired() : defaultValue;
    }

    /** Get receiverSigRequired, throwing NullPointerException if it is not set */
    @NonNull
    public Boolean receiverSigRequiredOrThrow() {
        // Throws NullPointerException unless the plain RECEIVER_SIG_REQUIRED kind is held with a
        // value.
        return Objects.requireNonNull(receiverSigRequired(), "Field receiverSigRequired is null");
    }

    /** Get receiverSigRequiredWrapper if that is the set kind of receiverSigRequiredField, otherwise null */
    @Nullable
    public Boolean receiverSigRequiredWrapper() {
        return receiverSigRequiredField.kind() == ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED_WRAPPER
                ? (Boolean) receiverSigRequiredField.value() : null;
    }

    /** Check if receiverSigRequiredField holds receiverSigRequiredWrapper */
    public boolean hasReceiverSigRequiredWrapper() {
        return receiverSigRequiredField.kind() == ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED_WRAPPER;
    }

    /** Get receiverSigRequiredWrapper, or the given default if it is not set */
    public Boolean receiverSigRequiredWrapperOrElse(@NonNull final Boolean defaultValue) {
        return hasReceiverSigRequiredWrapper() ? receiverSigRequiredWrapper() : defaultValue;
    }

    /** Get receiverSigRequiredWrapper, throwing NullPointerException if it is not set */
    @NonNull
    public Boolean receiverSigRequiredWrapperOrThrow() {
        // Throws NullPointerException when the plain kind or UNSET is held. A held wrapper always
        // has a value after construction.
        return Objects.requireNonNull(receiverSigRequiredWrapper(), "Field receiverSigRequiredWrapper is null");
    }

    /** Get the staked account id if that is the set kind of stakedId, otherwise null */
    @Nullable
    public AccountID stakedAccountId() {
        // stakedId is not normalized. If the account kind was set with a null account,
        // hasStakedAccountId() is true while this returns null.
        return stakedId.kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID ? (AccountID) stakedId.value() : null;
    }

    /** Check if stakedId holds a staked account id */
    public boolean hasStakedAccountId() {
        return stakedId.kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID;
    }

    /** Get the staked account id, or the given default if it is not set */
    public AccountID stakedAccountIdOrElse(@NonNull final AccountID defaultValue) {
        // When the account kind is held with a null account, this returns null, not defaultValue,
        // because only the kind is checked.
        return hasStakedAccountId() ? stakedAccountId() : defaultValue;
    }

    /** Get the staked account id, throwing NullPointerException if it is not set */
    @NonNull
    public AccountID stakedAccountIdOrThrow() {
        // Throws NullPointerException when stakedId is UNSET, holds a node id, or holds the
        // account kind with a null account.
        return Objects.requireNonNull(stakedAccountId(), "Field stakedAccountId is null");
    }

    /** Get the staked node id if that is the set kind of stakedId, otherwise null */
    @Nullable
    public Long stakedNodeId() {
        return stakedId.kind() == StakedIdOneOfType.STAKED_NODE_ID ? (Long) stakedId.value() : null;
    }

    /** Check if stakedId holds a staked node id */
    public boolean hasStakedNodeId() {
        return stakedId.kind() == StakedIdOneOfType.STAKED_NODE_ID;
    }

    /** Get the staked node id, or the given default if it is not set */
    public Long stakedNodeIdOrElse(@NonNull final Long defaultValue) {
        // A held node id always comes from a primitive long when set through the builder, so
        // defaultValue is used only for the other kinds or UNSET.
        return hasStakedNodeId() ? stakedNodeId() : defaultValue;
    }

    /** Get the staked node id, throwing NullPointerException if it is not set */
    @NonNull
    public Long stakedNodeIdOrThrow() {
        return Objects.requireNonNull(stakedNodeId(), "Field stakedNodeId is null");
    }

    /** Create a builder pre-filled with the fields of this object */
    public Builder copyBuilder() {
        // The lists, bytes and unknown fields are handed to the builder by reference. The
        // builder's setters replace these references rather than editing them, so setting fields
        // on the builder leaves this object unchanged.
        return new Builder(accountIDToUpdate,key,proxyAccountID,proxyFraction,sendRecordThresholdField,receiveRecordThresholdField,autoRenewPeriod,expirationTime,receiverSigRequiredField,memo,maxAutomaticTokenAssociations,stakedId,declineReward,hookIdsToDelete,hookCreationDetails,delegationAddress,$unknownFields);
    }

    /**
     * Create a new Builder for building instances of CryptoUpdateTransactionBody
     */
    public static Builder newBuilder() {
        return new Builder();
    }
    /**
     * Builder class for building instances of CryptoUpdateTransactionBody
     */
    public static final class Builder {
        @Nullable
        private AccountID accountIDToUpdate = null;

        @Nullable
        private Key key = null;

        @Nullable
        private AccountID proxyAccountID = null;

        private int proxyFraction = 0;

        /**
         * Oneofs start at the codec's UNSET constants, and the clear methods put back these same
         * instances.
         */
        private OneOf<SendRecordThresholdFieldOneOfType> sendRecordThresholdField = CryptoUpdateTransactionBodyProtoCodec.SEND_RECORD_THRESHOLD_FIELD_UNSET;

        private OneOf<ReceiveRecordThresholdFieldOneOfType> receiveRecordThresholdField = CryptoUpdateTransactionBodyProtoCodec.RECEIVE_RECORD_THRESHOLD_FIELD_UNSET;

        @Nullable
        private Duration autoRenewPeriod = null;

        @Nullable
        private Timestamp expirationTime = null;

        private OneOf<ReceiverSigRequiredFieldOneOfType> receiverSigRequiredField = CryptoUpdateTransactionBodyProtoCodec.RECEIVER_SIG_REQUIRED_FIELD_UNSET;

        @Nullable
        private String memo = null;

        @Nullable
        private Integer maxAutomaticTokenAssociations = null;

        private OneOf<StakedIdOneOfType> stakedId = CryptoUpdateTransactionBodyProtoCodec.STAKED_ID_UNSET;

        @Nullable
        private Boolean declineReward = null;

        /**
         * Lists start as immutable empty lists. A builder that never sets them builds an object
         * with empty lists, not null ones.
         */
        @NonNull
        private List<Long> hookIdsToDelete = Collections.emptyList();

        @NonNull
        private List<HookCreationDetails> hookCreationDetails = Collections.emptyList();

        @NonNull
        private Bytes delegationAddress = Bytes.EMPTY;

        /** Unknown fields carried over from the source object */
        private final List<UnknownField> $unknownFields;

        /** Create a new instance of the builder*/
        public Builder() {
            // A fresh builder carries no unknown fields.
            this.$unknownFields = null;
        }

        /** Create a new instance of the builder given the fields of the parent object*/
        public Builder(
                @Nullable AccountID accountIDToUpdate,
                @Nullable Key key,
                @Nullable AccountID proxyAccountID,
                int proxyFraction,
                OneOf<SendRecordThresholdFieldOneOfType> sendRecordThresholdField,
                OneOf<ReceiveRecordThresholdFieldOneOfType> receiveRecordThresholdField,
                @Nullable Duration autoRenewPeriod,
                @Nullable Timestamp expirationTime,
                OneOf<ReceiverSigRequiredFieldOneOfType> receiverSigRequiredField,
                @Nullable String memo,
                @Nullable Integer maxAutomaticTokenAssociations,
                OneOf<StakedIdOneOfType> stakedId,
                @Nullable Boolean declineReward,
                @NonNull List<Long> hookIdsToDelete,
                @NonNull List<HookCreationDetails> hookCreationDetails,
                @NonNull Bytes delegationAddress) {
            // The builder constructors do not check the OneOf arguments. A null one is stored and
            // only fails at build(), where the object's constructor throws NullPointerException.
            this.$unknownFields = null;
            this.accountIDToUpdate = accountIDToUpdate;
            this.key = key;
            this.proxyAccountID = proxyAccountID;
            this.proxyFraction = proxyFraction;
            this.sendRecordThresholdField = sendRecordThresholdField;
            this.receiveRecordThresholdField = receiveRecordThresholdField;
            this.autoRenewPeriod = autoRenewPeriod;
            this.expirationTime = expirationTime;
            this.receiverSigRequiredField = receiverSigRequiredField;
            this.memo = memo;
            this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
            this.stakedId = stakedId;
            this.declineReward = declineReward;
            this.hookIdsToDelete = hookIdsToDelete != null ? hookIdsToDelete : Collections.emptyList();
            this.hookCreationDetails = hookCreationDetails != null ? hookCreationDetails : Collections.emptyList();
            this.delegationAddress = delegationAddress != null ? delegationAddress : Bytes.EMPTY;
        }

        /** Create a new instance of the builder given the fields of the parent object and unknown fields*/
        public Builder(
                @Nullable AccountID accountIDToUpdate,
                @Nullable Key key,
                @Nullable AccountID proxyAccountID,
                int proxyFraction,
                OneOf<SendRecordThresholdFieldOneOfType> sendRecordThresholdField,
                OneOf<ReceiveRecordThresholdFieldOneOfType> receiveRecordThresholdField,
                @Nullable Duration autoRenewPeriod,
                @Nullable Timestamp expirationTime,
                OneOf<ReceiverSigRequiredFieldOneOfType> receiverSigRequiredField,
                @Nullable String memo,
                @Nullable Integer maxAutomaticTokenAssociations,
                OneOf<StakedIdOneOfType> stakedId,
                @Nullable Boolean declineReward,
                @NonNull List<Long> hookIdsToDelete,
                @NonNull List<HookCreationDetails> hookCreationDetails,
                @NonNull Bytes delegationAddress,
                List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.accountIDToUpdate = accountIDToUpdate;
            this.key = key;
            this.proxyAccountID = proxyAccountID;
            this.proxyFraction = proxyFraction;
            this.sendRecordThresholdField = sendRecordThresholdField;
            this.receiveRecordThresholdField = receiveRecordThresholdField;
            this.autoRenewPeriod = autoRenewPeriod;
            this.expirationTime = expirationTime;
            this.receiverSigRequiredField = receiverSigRequiredField;
            this.memo = memo;
            this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
            this.stakedId = stakedId;
            this.declineReward = declineReward;
            this.hookIdsToDelete = hookIdsToDelete != null ? hookIdsToDelete : Collections.emptyList();
            this.hookCreationDetails = hookCreationDetails != null ? hookCreationDetails : Collections.emptyList();
            this.delegationAddress = delegationAddress != null ? delegationAddress : Bytes.EMPTY;
        }

        /** Build the object getting called at the end of the builder flow */
        @NonNull
        public CryptoUpdateTransactionBody build() {
            // Every call creates a new object from the builder's current state. The builder stays
            // usable and can build again after further changes.
            return new CryptoUpdateTransactionBody(
                    accountIDToUpdate,
                    key,
                    proxyAccountID,
                    proxyFraction,
                    sendRecordThresholdField,
                    receiveRecordThresholdField,
                    autoRenewPeriod,
                    expirationTime,
                    receiverSigRequiredField,
                    memo,
                    maxAutomaticTokenAssociations,
                    stakedId,
                    declineReward,
                    hookIdsToDelete,
                    hookCreationDetails,
                    delegationAddress,
                    $unknownFields);
        }

        /** Modification setter of builder field */
        @NonNull
        public Builder accountIDToUpdate(@Nullable final AccountID value) {
            this.accountIDToUpdate = value;
            return this;
        }


        /** Set the field accountIDToUpdate with a builder */
        @NonNull
        public Builder accountIDToUpdate(@NonNull AccountID.Builder builder) {
            this.accountIDToUpdate = builder.build();
            return this;
        }

        /** Modification setter of builder field */
        @NonNull
        public Builder key(@Nullable final Key value) {
            this.key = value;
            return this;
        }


        /** Set the field key with a builder */
        @NonNull
        public Builder key(@NonNull Key.Builder builder) {
            this.key = builder.build();
            return this;
        }

        /** Modification setter of builder field */
        @NonNull
        public Builder proxyAccountID(@Nullable final AccountID value) {
            this.proxyAccountID = value;
            return this;
        }


        /** Set the field proxyAccountID with a builder */
        @NonNull
        public Builder proxyAccountID(@NonNull AccountID.Builder builder) {
            this.proxyAccountID = builder.build();
            return this;
        }

        /** Modification setter of builder field */
        @NonNull
        public Builder proxyFraction(final int value) {
            this.proxyFraction = value;
            return this;
        }


        /**
         * Clear for builder field sendRecordThresholdField
         */
        public void clearSendRecordThresholdField() {
            // Returns void, unlike the setters, so it cannot be chained. It restores the same
            // UNSET instance the builder starts with.
            this.sendRecordThresholdField = CryptoUpdateTransactionBodyProtoCodec.SEND_RECORD_THRESHOLD_FIELD_UNSET;
        }

        /** Modification setter of builder field */
        @NonNull
        public Builder sendRecordThreshold(final long value) {
            // The plain and wrapper setters and the clear method all replace the whole oneof, so
            // the last of these calls wins.
            this.sendRecordThresholdField = new OneOf<>(SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD, value);
            return this;
        }

        /** Modification setter of builder field */
        @NonNull
        public Builder sendRecordThresholdWrapper(@Nullable final Long value) {
            // A null value is accepted and kept with the wrapper kind until build(). At that point
            // the constructor turns it into UNSET. Until then, the builder's
            // sendRecordThresholdField() still reports the wrapper kind.
            this.sendRecordThresholdField = new OneOf<>(SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD_WRAPPER, value);
            return this;
        }


        /**
         * Clear for builder field receiveRecordThresholdField
         */
        public void clearReceiveRecordThresholdField() {
            this.receiveRecordThresholdField = CryptoUpdateTransactionBodyProtoCodec.RECEIVE_RECORD_THRESHOLD_FIELD_UNSET;
        }

        /** Modification setter of builder field */
        @NonNull
        public Builder receiveRecordThreshold(final long value) {
            this.receiveRecordThresholdField = new OneOf<>(ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD, value);
            return this;
        }

        /** Modification setter of builder field */
        @NonNull
        public Builder receiveRecordThresholdWrapper(@Nullable final Long value) {
            // As with the send threshold, a null value stays a wrapper kind on the builder and
            // becomes UNSET only in the built object.
            this.receiveRecordThresholdField = new OneOf<>(ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD_WRAPPER, value);
            return this;
        }


        /** Modification setter of builder field */
        @NonNull
        public Builder autoRenewPeriod(@Nullable final Duration value) {
            this.autoRenewPeriod = value;
            return this;
        }


        /** Set the field autoRenewPeriod with a builder */
        @NonNull
        public Builder autoRenewPeriod(@NonNull Duration.Builder builder) {
            this.autoRenewPeriod = builder.build();
            return this;
        }

        /** Modification setter of builder field */
        @NonNull
        public Builder expirationTime(@Nullable final Timestamp value) {
            this.expirationTime = value;
            return this;
        }


        /** Set the field expirationTime with a builder */
        @NonNull
        public Builder expirationTime(@NonNull Timestamp.Builder builder) {
            this.expirationTime = builder.build();
            return this;
        }


        /**
         * Clear for builder field receiverSigRequiredField
         */
        public void clearReceiverSigRequiredField() {
            this.receiverSigRequiredField = CryptoUpdateTransactionBodyProtoCodec.RECEIVER_SIG_REQUIRED_FIELD_UNSET;
        }

        /** Modification setter of builder field */
        @NonNull
        public Builder receiverSigRequired(final boolean value) {
            this.receiverSigRequiredField = new OneOf<>(ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED, value);
            return this;
        }

        /** Modification setter of builder field */
        @NonNull
        public Builder receiverSigRequiredWrapper(@Nullable final Boolean value) {
            // A null value becomes UNSET in the built object. Setting this replaces any plain
            // receiverSigRequired value, because both share one oneof.
            this.receiverSigRequiredField = new OneOf<>(ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED_WRAPPER, value);
            return this;
        }


        /** Modification setter of builder field */
        @NonNull
        public Builder memo(@Nullable final String value) {
            this.memo = value;
            return this;
        }


        /** Modification setter of builder field */
        @NonNull
        public Builder maxAutomaticTokenAssociations(@Nullable final Integer value) {
            this.maxAutomaticTokenAssociations = value;
            return this;
        }


        /**
         * Clear for builder field stakedId
         */
        public void clearStakedId() {
            this.stakedId = CryptoUpdateTransactionBodyProtoCodec.STAKED_ID_UNSET;
        }

        /** Modification setter of builder field */
        @NonNull
        public Builder stakedAccountId(@Nullable final AccountID value) {
            // A null value is kept with kind STAKED_ACCOUNT_ID. Unlike the wrapper kinds, build()
            // does not turn it into UNSET.
            this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_ACCOUNT_ID, value);
            return this;
        }

        /** Set the field stakedAccountId with a builder */
        @NonNull
        public Builder stakedAccountId(@NonNull AccountID.Builder builder) {
            this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_ACCOUNT_ID,builder.build());
            return this;
        }

        /** Modification setter of builder field */
        @NonNull
        public Builder stakedNodeId(final long value) {
            // Replaces any staked account id, because both kinds share the stakedId oneof.
            this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_NODE_ID, value);
            return this;
        }


        /** Modification setter of builder field */
        @NonNull
        public Builder declineReward(@Nullable final Boolean value) {
            this.declineReward = value;
            return this;
        }


        /** Modification setter of builder field */
        @NonNull
        public Builder hookIdsToDelete(@NonNull final List<Long> value) {
            // The list is kept by reference, not copied, and a null argument becomes an empty
            // list. Changes made later through the caller's reference reach the built object.
            this.hookIdsToDelete = value != null ? value : Collections.emptyList();
            return this;
        }

        /** Varargs setter for builder field */
        @NonNull
        public Builder hookIdsToDelete(@NonNull final Long... value) {
            // List.of copies the array into an immutable list and throws NullPointerException on a
            // null element. A null array gives an empty list.
            this.hookIdsToDelete = value == null ? Collections.emptyList() : List.of(value);
            return this;
        }

        /** Modification setter of builder field */
        @NonNull
        public Builder hookCreationDetails(@NonNull final List<HookCreationDetails> value) {
            // Kept by reference like hookIdsToDelete. A null argument becomes an empty list.
            this.hookCreationDetails = value != null ? value : Collections.emptyList();
            return this;
        }

        /** Varargs setter for builder field */
        @NonNull
        public Builder hookCreationDetails(@NonNull final HookCreationDetails... value) {
            // List.of copies the array and rejects null elements with NullPointerException. A null
            // array gives an empty list.
            this.hookCreationDetails = value == null ? Collections.emptyList() : List.of(value);
            return this;
        }

        /** Modification setter of builder field */
        @NonNull
        public Builder delegationAddress(@NonNull final Bytes value) {
            // A null argument becomes Bytes.EMPTY, the same value as an unset address.
            this.delegationAddress = value != null ? value : Bytes.EMPTY;
            return this;
        }

        /**
         * Builder getters return the stored references. A list set by reference can still be
         * changed through them, and that change reaches what build() produces.
         */
        public AccountID accountIDToUpdate() {
            return accountIDToUpdate;
        }
        public Key key() {
            return key;
        }
        public AccountID proxyAccountID() {
            return proxyAccountID;
        }
        public int proxyFraction() {
            return proxyFraction;
        }
        public OneOf<SendRecordThresholdFieldOneOfType> sendRecordThresholdField() {
            return sendRecordThresholdField;
        }
        public OneOf<ReceiveRecordThresholdFieldOneOfType> receiveRecordThresholdField() {
            return receiveRecordThresholdField;
        }
        public Duration autoRenewPeriod() {
            return autoRenewPeriod;
        }
        public Timestamp expirationTime() {
            return expirationTime;
        }
        public OneOf<ReceiverSigRequiredFieldOneOfType> receiverSigRequiredField() {
            return receiverSigRequiredField;
        }
        public String memo() {
            return memo;
        }
        public Integer maxAutomaticTokenAssociations() {
            return maxAutomaticTokenAssociations;
        }
        public OneOf<StakedIdOneOfType> stakedId() {
            return stakedId;
        }
        public Boolean declineReward() {
            return declineReward;
        }
        public List<Long> hookIdsToDelete() {
            return hookIdsToDelete;
        }
        public List<HookCreationDetails> hookCreationDetails() {
            return hookCreationDetails;
        }
        public Bytes delegationAddress() {
            return delegationAddress;
        }
    }
    /**
     * Oneof type for possible value of sendRecordThresholdField in CryptoUpdateTransactionBody
     */
    public enum SendRecordThresholdFieldOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET uses -1, which is no protobuf field number, so it cannot clash with 6 or 11. The
         * declaration order UNSET, SEND_RECORD_THRESHOLD, SEND_RECORD_THRESHOLD_WRAPPER is also
         * ascending field-number order. compareTo and comparison by field number therefore agree,
         * and reordering the constants would break that.
         */
        UNSET(-1, "UNSET"), 
        /**
         * <b>6</b>
         * The send record threshold.
         *
         * @deprecated this field is deprecated
         */
        @SuppressWarnings("DeprecatedIsStillUsed")
        @Deprecated
        SEND_RECORD_THRESHOLD(6, "sendRecordThreshold"),  
        /**
         * <b>11</b>
         * The wrapped send record threshold.
         *
         * @deprecated this field is deprecated
         */
        @SuppressWarnings("DeprecatedIsStillUsed")
        @Deprecated
        SEND_RECORD_THRESHOLD_WRAPPER(11, "sendRecordThresholdWrapper")
        ;

        /** The protobuf field number for this kind. */
        private final int protoOrdinal;

        /** The proto name for this ordinal. */
        private final String protoName;

        SendRecordThresholdFieldOneOfType(final int ordinal, final String name) {
            this.protoOrdinal = ordinal;
            this.protoName = name;
        }

        /**{@inheritDoc}*/
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**{@inheritDoc}*/
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Get the SendRecordThresholdFieldOneOfType for given ordinal number,
         * or {@code UNSET} if the ordinal does not
         * represent an SendRecordThresholdFieldOneOfType value.
         *
         * @param ordinal The ordinal that of the element to return.
         * @return The SendRecordThresholdFieldOneOfType value for the ordinal or {@code UNSET}
         */
        public static SendRecordThresholdFieldOneOfType fromProtobufOrdinal(final int ordinal) {
            final SendRecordThresholdFieldOneOfType type;

            // Any number other than 6 or 11, including 0 and -1, maps to UNSET instead of
            // throwing.
            switch(ordinal) {
                case 11 -> type = SEND_RECORD_THRESHOLD_WRAPPER;
                case 6 -> type = SEND_RECORD_THRESHOLD;
                default -> type = UNSET;
            };

            return type;
        }
        /**
         * Get the SendRecordThresholdFieldOneOfType for a given protobuf or enum name string.
         *
         * @param name The name of the SendRecordThresholdFieldOneOfType enum value
         * @return The SendRecordThresholdFieldOneOfType enum value for the given name
         * @throws IllegalArgumentException if no value matches the name
         */
        public static SendRecordThresholdFieldOneOfType fromString(final String name) {
            final SendRecordThresholdFieldOneOfType type;

            // Accepts either the constant name or the proto name, and nothing else. "UNSET" throws
            // IllegalArgumentException, and a null name throws NullPointerException from the
            // string switch.
            switch(name) {
                case "SEND_RECORD_THRESHOLD_WRAPPER", "sendRecordThresholdWrapper" -> type = SEND_RECORD_THRESHOLD_WRAPPER;
                case "SEND_RECORD_THRESHOLD", "sendRecordThreshold" -> type = SEND_RECORD_THRESHOLD;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);    
            }

            return type;
        }

        /**
        * Get the SendRecordThresholdFieldOneOfType for an object; any object that is not
        * a SendRecordThresholdFieldOneOfType gives {@code UNSET}.
        *
        * @param value object that represents SendRecordThresholdFieldOneOfType value
        * @return The SendRecordThresholdFieldOneOfType value for the object
        */
        public static SendRecordThresholdFieldOneOfType fromObject(final Object value) {
            // A null object goes through ordinal 0, which matches no case, and so yields UNSET. An
            // Integer is not looked up by field number and also yields UNSET.
            if (value == null) return fromProtobufOrdinal(0);
            if (value instanceof SendRecordThresholdFieldOneOfType pbjEnum) return pbjEnum;

            return UNSET;
        }
         /**
        * Get the list of SendRecordThresholdFieldOneOfType for a list of objects, using {@link #fromObject(Object)}.
        *
        * @param list list of objects
        * @return The list of SendRecordThresholdFieldOneOfType value for the input list
        */
        public static List<SendRecordThresholdFieldOneOfType> fromObjects(final List<?> list) {
            // Stream.toList gives an unmodifiable result. A null list throws NullPointerException.
            return list.stream().map(SendRecordThresholdFieldOneOfType::fromObject).toList();
        }

        /**
        * Get the protobuf ordinal for SendRecordThresholdFieldOneOfType, or Integer.
        *
        * @param value object of SendRecordThresholdFieldOneOfType or Integer object
        * @return The protobuf ordinal for SendRecordThresholdFieldOneOfType object, or Integer
        */
        public static int toProtoOrdinal(final Object value) {
            // An Integer is returned as is, without checking that it names a kind. A null value
            // throws NullPointerException from getClass(), and any other type throws
            // IllegalArgumentException.
            if (value instanceof SendRecordThresholdFieldOneOfType pbjEnum) return pbjEnum.protoOrdinal();
            if (value instanceof Integer pbjInt) return pbjInt;

            throw new IllegalArgumentException("Neither SendRecordThresholdFieldOneOfType, nor Integer, but: " + value.getClass().getName());
        }

        /**
        * Get the list of  protobuf ordinal for list of objects of SendRecordThresholdFieldOneOfType, Integer.
        *
        * @param list of objects of SendRecordThresholdFieldOneOfType or Integer
        * @return The list of  protobuf ordinal for list of objects of SendRecordThresholdFieldOneOfType, Integer
        */
        public static List<Integer> toProtoOrdinals(final List<?> list) {
            return list.stream().map(SendRecordThresholdFieldOneOfType::toProtoOrdinal).toList();
        }

        /**
        * Compare two objects, with possible pair of objects of:
        * SendRecordThresholdFieldOneOfType, Integer
        *
        * @param o1 First object of SendRecordThresholdFieldOneOfType or Integer
        * @param o2 Second object of SendRecordThresholdFieldOneOfType or Integer
        * @return a negative, zero or positive value as o1 is less than, equal to or greater than o2
        */
        public static int compare(final Object o1, final Object o2) {
            // Two enum values compare by declaration order, and a null sorts before any non-null
            // value. Mixed enum and Integer operands compare by field number:
            // compare(SEND_RECORD_THRESHOLD, 11) compares 6 with 11 and is negative.
            if ((o1 instanceof SendRecordThresholdFieldOneOfType e1) && (o2 instanceof SendRecordThresholdFieldOneOfType e2)) {
                return e1.compareTo(e2);
            } else if ((o1 == null) && (o2 == null)) {
                return 0;
            } else if ((o1 == null) && (o2 != null)) {
                return -1;
            } else if ((o1 != null) && (o2 == null)) {
                return 1;
            }

            final int ord1;
            if (o1 instanceof SendRecordThresholdFieldOneOfType e1) ord1 = e1.protoOrdinal();
            else if (o1 instanceof Integer o1Int) ord1 = o1Int;
            else throw new IllegalArgumentException("o1 is neither SendRecordThresholdFieldOneOfType, nor Integer. It's: " + o1.getClass().getName());
            
            final int ord2;
            if (o2 instanceof SendRecordThresholdFieldOneOfType e2) ord2 = e2.protoOrdinal();
            else if (o2 instanceof Integer o2Int) ord2 = o2Int;
            else throw new IllegalArgumentException("o2 is neither SendRecordThresholdFieldOneOfType, nor Integer. It's: " + o2.getClass().getName());

            return Integer.compare(ord1, ord2);
        }    
    };

    /**
     * Oneof type for possible value of receiveRecordThresholdField in CryptoUpdateTransactionBody
     */
    public enum ReceiveRecordThresholdFieldOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET's -1 cannot clash with field numbers 7 and 12. The declaration order matches
         * ascending field numbers, so compareTo and comparison by field number agree.
         */
        UNSET(-1, "UNSET"), 
        /**
         * <b>7</b>
         * The receive record threshold.
         *
         * @deprecated this field is deprecated
         */
        @SuppressWarnings("DeprecatedIsStillUsed")
        @Deprecated
        RECEIVE_RECORD_THRESHOLD(7, "receiveRecordThreshold"),  
        /**
         * <b>12</b>
         * The wrapped receive record threshold.
         *
         * @deprecated this field is deprecated
         */
        @SuppressWarnings("DeprecatedIsStillUsed")
        @Deprecated
        RECEIVE_RECORD_THRESHOLD_WRAPPER(12, "receiveRecordThresholdWrapper")
        ;

        /** The protobuf field number for this kind. */
        private final int protoOrdinal;

        /** The proto name for this ordinal. */
        private final String protoName;

        ReceiveRecordThresholdFieldOneOfType(final int ordinal, final String name) {
            this.protoOrdinal = ordinal;
            this.protoName = name;
        }

        /**{@inheritDoc}*/
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**{@inheritDoc}*/
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Get the ReceiveRecordThresholdFieldOneOfType for given ordinal number,
         * or {@code UNSET} if the ordinal does not
         * represent an ReceiveRecordThresholdFieldOneOfType value.
         *
         * @param ordinal The ordinal that of the element to return.
         * @return The ReceiveRecordThresholdFieldOneOfType value for the ordinal or {@code UNSET}
         */
        public static ReceiveRecordThresholdFieldOneOfType fromProtobufOrdinal(final int ordinal) {
            final ReceiveRecordThresholdFieldOneOfType type;

            // Only 7 and 12 map to a kind. Every other number gives UNSET.
            switch(ordinal) {
                case 12 -> type = RECEIVE_RECORD_THRESHOLD_WRAPPER;
                case 7 -> type = RECEIVE_RECORD_THRESHOLD;
                default -> type = UNSET;
            };

            return type;
        }
        /**
         * Get the ReceiveRecordThresholdFieldOneOfType for a given protobuf or enum name string.
         *
         * @param name The name of the ReceiveRecordThresholdFieldOneOfType enum value
         * @return The ReceiveRecordThresholdFieldOneOfType enum value for the given name
         * @throws IllegalArgumentException if no value matches the name
         */
        public static ReceiveRecordThresholdFieldOneOfType fromString(final String name) {
            final ReceiveRecordThresholdFieldOneOfType type;

            // Constant names and proto names are both accepted. Anything else, including "UNSET",
            // throws IllegalArgumentException, and null throws NullPointerException.
            switch(name) {
                case "RECEIVE_RECORD_THRESHOLD_WRAPPER", "receiveRecordThresholdWrapper" -> type = RECEIVE_RECORD_THRESHOLD_WRAPPER;
                case "RECEIVE_RECORD_THRESHOLD", "receiveRecordThreshold" -> type = RECEIVE_RECORD_THRESHOLD;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);    
            }

            return type;
        }

        /**
        * Get the ReceiveRecordThresholdFieldOneOfType for an object; any object that is not
        * a ReceiveRecordThresholdFieldOneOfType gives {@code UNSET}.
        *
        * @param value object that represents ReceiveRecordThresholdFieldOneOfType value
        * @return The ReceiveRecordThresholdFieldOneOfType value for the object
        */
        public static ReceiveRecordThresholdFieldOneOfType fromObject(final Object value) {
            // Null resolves through ordinal 0 to UNSET, and an Integer also gives UNSET rather
            // than a looked-up kind.
            if (value == null) return fromProtobufOrdinal(0);
            if (value instanceof ReceiveRecordThresholdFieldOneOfType pbjEnum) return pbjEnum;

            return UNSET;
        }
         /**
        * Get the list of ReceiveRecordThresholdFieldOneOfType for a list of objects, using {@link #fromObject(Object)}.
        *
        * @param list list of objects
        * @return The list of ReceiveRecordThresholdFieldOneOfType value for the input list
        */
        public static List<ReceiveRecordThresholdFieldOneOfType> fromObjects(final List<?> list) {
            return list.stream().map(ReceiveRecordThresholdFieldOneOfType::fromObject).toList();
        }

        /**
        * Get the protobuf ordinal for ReceiveRecordThresholdFieldOneOfType, or Integer.
        *
        * @param value object of ReceiveRecordThresholdFieldOneOfType or Integer object
        * @return The protobuf ordinal for ReceiveRecordThresholdFieldOneOfType object, or Integer
        */
        public static int toProtoOrdinal(final Object value) {
            // An Integer passes through unchecked. A null value throws NullPointerException from
            // getClass().
            if (value instanceof ReceiveRecordThresholdFieldOneOfType pbjEnum) return pbjEnum.protoOrdinal();
            if (value instanceof Integer pbjInt) return pbjInt;

            throw new IllegalArgumentException("Neither ReceiveRecordThresholdFieldOneOfType, nor Integer, but: " + value.getClass().getName());
        }

        /**
        * Get the list of  protobuf ordinal for list of objects of ReceiveRecordThresholdFieldOneOfType, Integer.
        *
        * @param list of objects of ReceiveRecordThresholdFieldOneOfType or Integer
        * @return The list of  protobuf ordinal for list of objects of ReceiveRecordThresholdFieldOneOfType, Integer
        */
        public static List<Integer> toProtoOrdinals(final List<?> list) {
            return list.stream().map(ReceiveRecordThresholdFieldOneOfType::toProtoOrdinal).toList();
        }

        /**
        * Compare two objects, with possible pair of objects of:
        * ReceiveRecordThresholdFieldOneOfType, Integer
        *
        * @param o1 First object of ReceiveRecordThresholdFieldOneOfType or Integer
        * @param o2 Second object of ReceiveRecordThresholdFieldOneOfType or Integer
        * @return a negative, zero or positive value as o1 is less than, equal to or greater than o2
        */
        public static int compare(final Object o1, final Object o2) {
            // For example, compare(RECEIVE_RECORD_THRESHOLD_WRAPPER, 7) compares 12 with 7 and is
            // positive.
            if ((o1 instanceof ReceiveRecordThresholdFieldOneOfType e1) && (o2 instanceof ReceiveRecordThresholdFieldOneOfType e2)) {
                return e1.compareTo(e2);
            } else if ((o1 == null) && (o2 == null)) {
                return 0;
            } else if ((o1 == null) && (o2 != null)) {
                return -1;
            } else if ((o1 != null) && (o2 == null)) {
                return 1;
            }

            final int ord1;
            if (o1 instanceof ReceiveRecordThresholdFieldOneOfType e1) ord1 = e1.protoOrdinal();
            else if (o1 instanceof Integer o1Int) ord1 = o1Int;
            else throw new IllegalArgumentException("o1 is neither ReceiveRecordThresholdFieldOneOfType, nor Integer. It's: " + o1.getClass().getName());
            
            final int ord2;
            if (o2 instanceof ReceiveRecordThresholdFieldOneOfType e2) ord2 = e2.protoOrdinal();
            else if (o2 instanceof Integer o2Int) ord2 = o2Int;
            else throw new IllegalArgumentException("o2 is neither ReceiveRecordThresholdFieldOneOfType, nor Integer. It's: " + o2.getClass().getName());

            return Integer.compare(ord1, ord2);
        }    
    };

    /**
     * Oneof type for possible value of receiverSigRequiredField in CryptoUpdateTransactionBody
     */
    public enum ReceiverSigRequiredFieldOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET's -1 cannot clash with field numbers 10 and 13. The declaration order matches
         * ascending field numbers, so compareTo agrees with comparison by field number.
         */
        UNSET(-1, "UNSET"), 
        /**
         * <b>10</b>
         * Whether a receiver signature is required.
         *
         * @deprecated this field is deprecated
         */
        @SuppressWarnings("DeprecatedIsStillUsed")
        @Deprecated
        RECEIVER_SIG_REQUIRED(10, "receiverSigRequired"),  
        /**
         * <b>13</b>
         * The wrapped flag for whether a receiver signature is required.
         */
        RECEIVER_SIG_REQUIRED_WRAPPER(13, "receiverSigRequiredWrapper")
        ;

        /** The protobuf field number for this kind. */
        private final int protoOrdinal;

        /** The proto name for this ordinal. */
        private final String protoName;

        ReceiverSigRequiredFieldOneOfType(final int ordinal, final String name) {
            this.protoOrdinal = ordinal;
            this.protoName = name;
        }

        /**{@inheritDoc}*/
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**{@inheritDoc}*/
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Get the ReceiverSigRequiredFieldOneOfType for given ordinal number,
         * or {@code UNSET} if the ordinal does not
         * represent an ReceiverSigRequiredFieldOneOfType value.
         *
         * @param ordinal The ordinal that of the element to return.
         * @return The ReceiverSigRequiredFieldOneOfType value for the ordinal or {@code UNSET}
         */
        public static ReceiverSigRequiredFieldOneOfType fromProtobufOrdinal(final int ordinal) {
            final ReceiverSigRequiredFieldOneOfType type;

            // Only 10 and 13 map to a kind. Every other number gives UNSET.
            switch(ordinal) {
                case 13 -> type = RECEIVER_SIG_REQUIRED_WRAPPER;
                case 10 -> type = RECEIVER_SIG_REQUIRED;
                default -> type = UNSET;
            };

            return type;
        }
        /**
         * Get the ReceiverSigRequiredFieldOneOfType for a given protobuf or enum name string.
         *
         * @param name The name of the ReceiverSigRequiredFieldOneOfType enum value
         * @return The ReceiverSigRequiredFieldOneOfType enum value for the given name
         * @throws IllegalArgumentException if no value matches the name
         */
        public static ReceiverSigRequiredFieldOneOfType fromString(final String name) {
            final ReceiverSigRequiredFieldOneOfType type;

            // Both spellings are accepted for each kind. "UNSET" throws IllegalArgumentException,
            // and null throws NullPointerException.
            switch(name) {
                case "RECEIVER_SIG_REQUIRED_WRAPPER", "receiverSigRequiredWrapper" -> type = RECEIVER_SIG_REQUIRED_WRAPPER;
                case "RECEIVER_SIG_REQUIRED", "receiverSigRequired" -> type = RECEIVER_SIG_REQUIRED;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);    
            }

            return type;
        }

        /**
        * Get the ReceiverSigRequiredFieldOneOfType for an object; any object that is not
        * a ReceiverSigRequiredFieldOneOfType gives {@code UNSET}.
        *
        * @param value object that represents ReceiverSigRequiredFieldOneOfType value
        * @return The ReceiverSigRequiredFieldOneOfType value for the object
        */
        public static ReceiverSigRequiredFieldOneOfType fromObject(final Object value) {
            // Null resolves through ordinal 0 to UNSET, and an Integer also gives UNSET.
            if (value == null) return fromProtobufOrdinal(0);
            if (value instanceof ReceiverSigRequiredFieldOneOfType pbjEnum) return pbjEnum;

            return UNSET;
        }
         /**
        * Get the list of ReceiverSigRequiredFieldOneOfType for a list of objects, using {@link #fromObject(Object)}.
        *
        * @param list list of objects
        * @return The list of ReceiverSigRequiredFieldOneOfType value for the input list
        */
        public static List<ReceiverSigRequiredFieldOneOfType> fromObjects(final List<?> list) {
            return list.stream().map(ReceiverSigRequiredFieldOneOfType::fromObject).toList();
        }

        /**
        * Get the protobuf ordinal for ReceiverSigRequiredFieldOneOfType, or Integer.
        *
        * @param value object of ReceiverSigRequiredFieldOneOfType or Integer object
        * @return The protobuf ordinal for ReceiverSigRequiredFieldOneOfType object, or Integer
        */
        public static int toProtoOrdinal(final Object value) {
            // An Integer is returned without range checking. A null value throws
            // NullPointerException from getClass().
            if (value instanceof ReceiverSigRequiredFieldOneOfType pbjEnum) return pbjEnum.protoOrdinal();
            if (value instanceof Integer pbjInt) return pbjInt;

            throw new IllegalArgumentException("Neither ReceiverSigRequiredFieldOneOfType, nor Integer, but: " + value.getClass().getName());
        }

        /**
        * Get the list of  protobuf ordinal for list of objects of ReceiverSigRequiredFieldOneOfType, Integer.
        *
        * @param list of objects of ReceiverSigRequiredFieldOneOfType or Integer
        * @return The list of  protobuf ordinal for list of objects of ReceiverSigRequiredFieldOneOfType, Integer
        */
        public static List<Integer> toProtoOrdinals(final List<?> list) {
            return list.stream().map(ReceiverSigRequiredFieldOneOfType::toProtoOrdinal).toList();
        }

        /**
        * Compare two objects, with possible pair of objects of:
        * ReceiverSigRequiredFieldOneOfType, Integer
        *
        * @param o1 First object of ReceiverSigRequiredFieldOneOfType or Integer
        * @param o2 Second object of ReceiverSigRequiredFieldOneOfType or Integer
        * @return a negative, zero or positive value as o1 is less than, equal to or greater than o2
        */
        public static int compare(final Object o1, final Object o2) {
            // For example, compare(UNSET, 10) compares -1 with 10 and is negative.
            if ((o1 instanceof ReceiverSigRequiredFieldOneOfType e1) && (o2 instanceof ReceiverSigRequiredFieldOneOfType e2)) {
                return e1.compareTo(e2);
            } else if ((o1 == null) && (o2 == null)) {
                return 0;
            } else if ((o1 == null) && (o2 != null)) {
                return -1;
            } else if ((o1 != null) && (o2 == null)) {
                return 1;
            }

            final int ord1;
            if (o1 instanceof ReceiverSigRequiredFieldOneOfType e1) ord1 = e1.protoOrdinal();
            else if (o1 instanceof Integer o1Int) ord1 = o1Int;
            else throw new IllegalArgumentException("o1 is neither ReceiverSigRequiredFieldOneOfType, nor Integer. It's: " + o1.getClass().getName());
            
            final int ord2;
            if (o2 instanceof ReceiverSigRequiredFieldOneOfType e2) ord2 = e2.protoOrdinal();
            else if (o2 instanceof Integer o2Int) ord2 = o2Int;
            else throw new IllegalArgumentException("o2 is neither ReceiverSigRequiredFieldOneOfType, nor Integer. It's: " + o2.getClass().getName());

            return Integer.compare(ord1, ord2);
        }    
    };

    /**
     * Oneof type for possible value of stakedId in CryptoUpdateTransactionBody
     */
    public enum StakedIdOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET's -1 cannot clash with field numbers 16 and 17. The declaration order matches
         * ascending field numbers, so compareTo agrees with comparison by field number.
         */
        UNSET(-1, "UNSET"), 
        /**
         * <b>16</b>
         * An account to stake this account to.
         */
        STAKED_ACCOUNT_ID(16, "staked_account_id"),  
        /**
         * <b>17</b>
         * A node to stake this account to.
         */
        STAKED_NODE_ID(17, "staked_node_id")
        ;

        /** The protobuf field number for this kind. */
        private final int protoOrdinal;

        /** The proto name for this ordinal. */
        private final String protoName;

        StakedIdOneOfType(final int ordinal, final String name) {
            this.protoOrdinal = ordinal;
            this.protoName = name;
        }

        /**{@inheritDoc}*/
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**{@inheritDoc}*/
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Get the StakedIdOneOfType for given ordinal number,
         * or {@code UNSET} if the ordinal does not
         * represent an StakedIdOneOfType value.
         *
         * @param ordinal The ordinal that of the element to return.
         * @return The StakedIdOneOfType value for the ordinal or {@code UNSET}
         */
        public static StakedIdOneOfType fromProtobufOrdinal(final int ordinal) {
            final StakedIdOneOfType type;

            // Only 16 and 17 map to a kind. Every other number gives UNSET.
            switch(ordinal) {
                case 17 -> type = STAKED_NODE_ID;
                case 16 -> type = STAKED_ACCOUNT_ID;
                default -> type = UNSET;
            };

            return type;
        }
        /**
         * Get the StakedIdOneOfType for a given protobuf or enum name string.
         *
         * @param name The name of the StakedIdOneOfType enum value
         * @return The StakedIdOneOfType enum value for the given name
         * @throws IllegalArgumentException if no value matches the name
         */
        public static StakedIdOneOfType fromString(final String name) {
            final StakedIdOneOfType type;

            // The proto names here are snake_case, unlike the camelCase names of the other oneofs.
            // Matching is exact, so "stakedNodeId" throws IllegalArgumentException.
            switch(name) {
                case "STAKED_NODE_ID", "staked_node_id" -> type = STAKED_NODE_ID;
                case "STAKED_ACCOUNT_ID", "staked_account_id" -> type = STAKED_ACCOUNT_ID;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);    
            }

            return type;
        }

        /**
        * Get the StakedIdOneOfType for an object; any object that is not
        * a StakedIdOneOfType gives {@code UNSET}.
        *
        * @param value object that represents StakedIdOneOfType value
        * @return The StakedIdOneOfType value for the object
        */
        public static StakedIdOneOfType fromObject(final Object value) {
            // Null resolves through ordinal 0 to UNSET, and an Integer also gives UNSET.
            if (value == null) return fromProtobufOrdinal(0);
            if (value instanceof StakedIdOneOfType pbjEnum) return pbjEnum;

            return UNSET;
        }
         /**
        * Get the list of StakedIdOneOfType for a list of objects, using {@link #fromObject(Object)}.
        *
        * @param list list of objects
        * @return The list of StakedIdOneOfType value for the input list
        */
        public static List<StakedIdOneOfType> fromObjects(final List<?> list) {
            return list.stream().map(StakedIdOneOfType::fromObject).toList();
        }

        /**
        * Get the protobuf ordinal for StakedIdOneOfType, or Integer.
        *
        * @param value object of StakedIdOneOfType or Integer object
        * @return The protobuf ordinal for StakedIdOneOfType object, or Integer
        */
        public static int toProtoOrdinal(final Object value) {
            // An Integer is returned without checking that it is 16 or 17. A null value throws
            // NullPointerException from getClass().
            if (value instanceof StakedIdOneOfType pbjEnum) return pbjEnum.protoOrdinal();
            if (value instanceof Integer pbjInt) return pbjInt;

            throw new IllegalArgumentException("Neither StakedIdOneOfType, nor Integer, but: " + value.getClass().getName());
        }

        /**
        * Get the list of  protobuf ordinal for list of objects of StakedIdOneOfType, Integer.
        *
        * @param list of objects of StakedIdOneOfType or Integer
        * @return The list of  protobuf ordinal for list of objects of StakedIdOneOfType, Integer
        */
        public static List<Integer> toProtoOrdinals(final List<?> list) {
            return list.stream().map(StakedIdOneOfType::toProtoOrdinal).toList();
        }

        /**
        * Compare two objects, with possible pair of objects of:
        * StakedIdOneOfType, Integer
        *
        * @param o1 First object of StakedIdOneOfType or Integer
        * @param o2 Second object of StakedIdOneOfType or Integer
        * @return a negative, zero or positive value as o1 is less than, equal to or greater than o2
        */
        public static int compare(final Object o1, final Object o2) {
            // For example, compare(STAKED_NODE_ID, 16) compares 17 with 16 and is positive.
            if ((o1 instanceof StakedIdOneOfType e1) && (o2 instanceof StakedIdOneOfType e2)) {
                return e1.compareTo(e2);
            } else if ((o1 == null) && (o2 == null)) {
                return 0;
            } else if ((o1 == null) && (o2 != null)) {
                return -1;
            } else if ((o1 != null) && (o2 == null)) {
                return 1;
            }

            final int ord1;
            if (o1 instanceof StakedIdOneOfType e1) ord1 = e1.protoOrdinal();
            else if (o1 instanceof Integer o1Int) ord1 = o1Int;
            else throw new IllegalArgumentException("o1 is neither StakedIdOneOfType, nor Integer. It's: " + o1.getClass().getName());
            
            final int ord2;
            if (o2 instanceof StakedIdOneOfType e2) ord2 = e2.protoOrdinal();
            else if (o2 instanceof Integer o2Int) ord2 = o2Int;
            else throw new IllegalArgumentException("o2 is neither StakedIdOneOfType, nor Integer. It's: " + o2.getClass().getName());

            return Integer.compare(ord1, ord2);
        }    
    };

}
