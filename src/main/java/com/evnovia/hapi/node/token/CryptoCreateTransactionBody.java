package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.RealmID;
import com.evnovia.hapi.node.base.ShardID;
import com.evnovia.hapi.node.hooks.HookCreationDetails;
import com.evnovia.hapi.node.token.codec.CryptoCreateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoCreateTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.CryptoCreateTransactionBodySchema;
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
 * The body of a transaction that creates a new account.
 */
public final class CryptoCreateTransactionBody {
    /**
     * Codec for fast, efficient serialization of this model type.
     */
    public static final Codec<CryptoCreateTransactionBody> PROTOBUF = new CryptoCreateTransactionBodyProtoCodec();
    /**
     * JSON Codec for this model type.
     */
    public static final JsonCodec<CryptoCreateTransactionBody> JSON = new CryptoCreateTransactionBodyJsonCodec();
    /**
     * A lazy default instance of the CryptoCreateTransactionBody model object.
     */
    public static final CryptoCreateTransactionBody DEFAULT = newBuilder().build();

    /**
     * A Evnovia key structure that represents a public key associated
     * to the account.
     */
    @Nullable
    private final Key key;
    /**
     * An amount in tinybar that the new account should contain.
     */
    private final long initialBalance;
    /**
     * An account identifier.
     */
    @Nullable
    private final AccountID proxyAccountID;
    /**
     * This field has no accessor beyond the plain getter. It is encoded, hashed and compared like
     * the other long fields.
     */
    private final long sendRecordThreshold;
    private final long receiveRecordThreshold;
    /**
     * A flag indicating if signing is required for transfer into this account.
     */
    private final boolean receiverSigRequired;
    /**
     * A period of time between expiration and renewal.
     */
    @Nullable
    private final Duration autoRenewPeriod;
    /**
     * The shard identifier for this account.
     */
    @Nullable
    private final ShardID shardID;
    /**
     * A realm identifier for this account.
     */
    @Nullable
    private final RealmID realmID;
    /**
     * A key to be used as the admin key of a new realm.
     */
    @Nullable
    private final Key newRealmAdminKey;
    /**
     * A short description of the account.
     */
    @NonNull
    private final String memo;
    /**
     * The maximum number of tokens that an account can be implicitly associated
     * with.
     */
    private final int maxAutomaticTokenAssociations;
    /**
     * A one-of of alternative options for specifying what account or node this
     * account is to be staked to.
     * <dl>
     *   <dt>staked_account_id</dt>
     *   <dd>An account identifier.</dd>
     *   <dt>staked_node_id</dt>
     *   <dd>A node identifier.</dd>
     * </dl>
     */
    private final OneOf<StakedIdOneOfType> stakedId;
    /**
     * A flag indicating if rewards are to be declined.
     */
    private final boolean declineReward;
    /**
     * An account alias for the new account.
     */
    @NonNull
    private final Bytes alias;
    /**
     * Never null. When nothing is supplied it is an empty list, and every element is hashed in
     * order.
     */
    @NonNull
    private final List<HookCreationDetails> hookCreationDetails;
    /**
     * The delegation address for this account.
     */
    @NonNull
    private final Bytes delegationAddress;

    /**
     * Lazily cached hash. -1 means it has not been computed yet.
     */
    private int $hashCode = -1;

    /**
     * Lazily cached encoded size in bytes. -1 means it has not been computed yet.
     */
    private int $protobufEncodedSize = -1;

    /**
     * This is null when there are no unknown fields. Every reader treats null the same as an empty
     * list.
     */
    private final List<UnknownField> $unknownFields;

    public CryptoCreateTransactionBody(Key key, long initialBalance, AccountID proxyAccountID,
            long sendRecordThreshold, long receiveRecordThreshold, boolean receiverSigRequired,
            Duration autoRenewPeriod, ShardID shardID, RealmID realmID, Key newRealmAdminKey,
            String memo, int maxAutomaticTokenAssociations, OneOf<StakedIdOneOfType> stakedId,
            boolean declineReward, Bytes alias, List<HookCreationDetails> hookCreationDetails,
            Bytes delegationAddress) {
        // This constructor keeps no unknown fields, so getUnknownFields returns an empty list and
        // no extra bytes are encoded.
        this.$unknownFields = null;
        this.key = key;
        this.initialBalance = initialBalance;
        this.proxyAccountID = proxyAccountID;
        this.sendRecordThreshold = sendRecordThreshold;
        this.receiveRecordThreshold = receiveRecordThreshold;
        this.receiverSigRequired = receiverSigRequired;
        this.autoRenewPeriod = autoRenewPeriod;
        this.shardID = shardID;
        this.realmID = realmID;
        this.newRealmAdminKey = newRealmAdminKey;
        // A null memo, alias, hook list or delegation address is stored as its empty form. After
        // construction these fields are never null, so encoding, hashing and equals all treat null
        // and empty input alike.
        this.memo = memo == null ? "" : memo;
        this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
        // stakedId is the only reference field that is rejected when null instead of being
        // normalised. An unset one-of must be passed as an UNSET OneOf, such as the builder's
        // default.
        if (stakedId == null) {
            throw new NullPointerException("Parameter 'stakedId' must be supplied and can not be null");
        }
        this.stakedId = stakedId;
        this.declineReward = declineReward;
        this.alias = alias == null ? Bytes.EMPTY : alias;
        // A non-null list is kept as the same reference and is not copied. Later changes to the
        // caller's list show through this object and its cached hash and size.
        this.hookCreationDetails = hookCreationDetails == null ? Collections.emptyList() : hookCreationDetails;
        this.delegationAddress = delegationAddress == null ? Bytes.EMPTY : delegationAddress;
    }

    /**
     * This constructor carries unknown fields alongside the regular ones. Apart from that, null
     * handling and the stakedId check are the same as in the constructor above.
     */
    public CryptoCreateTransactionBody(Key key, long initialBalance, AccountID proxyAccountID,
            long sendRecordThreshold, long receiveRecordThreshold, boolean receiverSigRequired,
            Duration autoRenewPeriod, ShardID shardID, RealmID realmID, Key newRealmAdminKey,
            String memo, int maxAutomaticTokenAssociations, OneOf<StakedIdOneOfType> stakedId,
            boolean declineReward, Bytes alias, List<HookCreationDetails> hookCreationDetails,
            Bytes delegationAddress, List<UnknownField> $unknownFields) {
        // The unknown fields are wrapped in an unmodifiable view rather than copied. Changes made
        // through the caller's original list are still visible here.
        this.$unknownFields = $unknownFields == null ? null :
            Collections.unmodifiableList($unknownFields);
        this.key = key;
        this.initialBalance = initialBalance;
        this.proxyAccountID = proxyAccountID;
        this.sendRecordThreshold = sendRecordThreshold;
        this.receiveRecordThreshold = receiveRecordThreshold;
        this.receiverSigRequired = receiverSigRequired;
        this.autoRenewPeriod = autoRenewPeriod;
        this.shardID = shardID;
        this.realmID = realmID;
        this.newRealmAdminKey = newRealmAdminKey;
        this.memo = memo == null ? "" : memo;
        this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
        if (stakedId == null) {
            throw new NullPointerException("Parameter 'stakedId' must be supplied and can not be null");
        }
        this.stakedId = stakedId;
        this.declineReward = declineReward;
        this.alias = alias == null ? Bytes.EMPTY : alias;
        this.hookCreationDetails = hookCreationDetails == null ? Collections.emptyList() : hookCreationDetails;
        this.delegationAddress = delegationAddress == null ? Bytes.EMPTY : delegationAddress;
    }

    /**
     * A Evnovia key structure that represents a public key associated
     * to the account.
     */
    public Key key() {
        return key;
    }

    /**
     * An amount in tinybar that the new account should contain.
     */
    public long initialBalance() {
        return initialBalance;
    }

    /**
     * An account identifier.
     */
    public AccountID proxyAccountID() {
        return proxyAccountID;
    }

    public long sendRecordThreshold() {
        return sendRecordThreshold;
    }

    public long receiveRecordThreshold() {
        return receiveRecordThreshold;
    }

    /**
     * A flag indicating if signing is required for transfer into this account.
     */
    public boolean receiverSigRequired() {
        return receiverSigRequired;
    }

    /**
     * A period of time between expiration and renewal.
     */
    public Duration autoRenewPeriod() {
        return autoRenewPeriod;
    }

    /**
     * The shard identifier for this account.
     */
    public ShardID shardID() {
        return shardID;
    }

    /**
     * A realm identifier for this account.
     */
    public RealmID realmID() {
        return realmID;
    }

    /**
     * A key to be used as the admin key of a new realm.
     */
    public Key newRealmAdminKey() {
        return newRealmAdminKey;
    }

    /**
     * A short description of the account.
     */
    public String memo() {
        return memo;
    }

    /**
     * The maximum number of tokens that an account can be implicitly associated
     * with.
     */
    public int maxAutomaticTokenAssociations() {
        return maxAutomaticTokenAssociations;
    }

    /**
     * A one-of of alternative options for specifying what account or node this
     * account is to be staked to.
     * <dl>
     *   <dt>staked_account_id</dt>
     *   <dd>An account identifier.</dd>
     *   <dt>staked_node_id</dt>
     *   <dd>A node identifier.</dd>
     * </dl>
     */
    public OneOf<StakedIdOneOfType> stakedId() {
        return stakedId;
    }

    /**
     * A flag indicating if rewards are to be declined.
     */
    public boolean declineReward() {
        return declineReward;
    }

    /**
     * An account alias for the new account.
     */
    public Bytes alias() {
        return alias;
    }

    public List<HookCreationDetails> hookCreationDetails() {
        return hookCreationDetails;
    }

    /**
     * The delegation address for this account.
     */
    public Bytes delegationAddress() {
        return delegationAddress;
    }

    /**
     * Gets the unknown fields that were detected during parsing. Unknown
     * fields can occur here if this protobuf message was received from a version of the
     * protobuf with more fields than this code generation knows about.
     *
     * @return unknown fields or empty list if none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Callers always receive a list, never null. With no unknown fields they get the shared
        // immutable empty list.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Protobuf binary format size in bytes.
     *
     * @return size in bytes, always zero or greater
     */
    public int protobufSize() {
        // -1 marks the size as not yet computed. The size is computed once and cached, which is
        // valid only while the fields, including the lists passed in, stay unchanged.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(CryptoCreateTransactionBodySchema.KEY, key, Key.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(CryptoCreateTransactionBodySchema.INITIAL_BALANCE, initialBalance, true);
            _size += ProtoWriterTools.sizeOfMessage(CryptoCreateTransactionBodySchema.PROXY_ACCOUNT_ID, proxyAccountID, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(CryptoCreateTransactionBodySchema.SEND_RECORD_THRESHOLD, sendRecordThreshold, true);
            _size += ProtoWriterTools.sizeOfLong(CryptoCreateTransactionBodySchema.RECEIVE_RECORD_THRESHOLD, receiveRecordThreshold, true);
            _size += ProtoWriterTools.sizeOfBoolean(CryptoCreateTransactionBodySchema.RECEIVER_SIG_REQUIRED, receiverSigRequired, true);
            _size += ProtoWriterTools.sizeOfMessage(CryptoCreateTransactionBodySchema.AUTO_RENEW_PERIOD, autoRenewPeriod, Duration.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(CryptoCreateTransactionBodySchema.SHARD_ID, shardID, ShardID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(CryptoCreateTransactionBodySchema.REALM_ID, realmID, RealmID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(CryptoCreateTransactionBodySchema.NEW_REALM_ADMIN_KEY, newRealmAdminKey, Key.PROTOBUF);
            _size += ProtoWriterTools.sizeOfString(CryptoCreateTransactionBodySchema.MEMO, memo, true);
            _size += ProtoWriterTools.sizeOfInteger(CryptoCreateTransactionBodySchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, maxAutomaticTokenAssociations, true);
            // Only the branch that matches the one-of kind is counted. An UNSET staked_id adds no
            // bytes. A STAKED_NODE_ID value is read back as a long via as().
            if (stakedId.kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID) {
                _size += ProtoWriterTools.sizeOfMessage(CryptoCreateTransactionBodySchema.STAKED_ACCOUNT_ID, stakedId.as(), AccountID.PROTOBUF);
            }
            if (stakedId.kind() == StakedIdOneOfType.STAKED_NODE_ID) {
                _size += ProtoWriterTools.sizeOfLong(CryptoCreateTransactionBodySchema.STAKED_NODE_ID, stakedId.as(), true);
            }
            _size += ProtoWriterTools.sizeOfBoolean(CryptoCreateTransactionBodySchema.DECLINE_REWARD, declineReward, true);
            _size += ProtoWriterTools.sizeOfBytes(CryptoCreateTransactionBodySchema.ALIAS, alias, true);
            _size += ProtoWriterTools.sizeOfMessageList(CryptoCreateTransactionBodySchema.HOOK_CREATION_DETAILS, hookCreationDetails, HookCreationDetails.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(CryptoCreateTransactionBodySchema.DELEGATION_ADDRESS, delegationAddress, true);
            if($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // Each unknown field is sized as its tag varint followed by its raw bytes. The
                    // tag is the field number shifted left by 3 and OR-ed with the wire type's
                    // ordinal. For example, field 30 with ordinal 2 gives 240 | 2 = 242, which
                    // needs a 2-byte varint because it exceeds 127.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException if a single unknown field's byte
                    // length does not fit in an int, rather than letting the total wrap around.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // The cached size is at least zero, so it can never collide with the -1 marker.
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * <p>Overridden to generate the hash code from the object's fields.</p>
     */
    @Override
    public int hashCode() {
        // -1 is the "not yet computed" marker. A hash that happens to come out as -1 is therefore
        // recomputed on every call. Caching relies on the fields being final. A list passed in for
        // hookCreationDetails is stored as given, though, so changing it afterwards leaves a stale
        // cached hash.
        if ($hashCode == -1) {
            int result = 1;

            // Each field adds to the hash only when it differs from the same field of DEFAULT. An
            // instance whose fields all equal DEFAULT's keeps result = 1 before mixing, so it
            // hashes the same as DEFAULT. Unset and default-valued fields contribute nothing,
            // which keeps the hash consistent with equals once null has been normalised to the
            // empty value.
            if(key != null && !key.equals(DEFAULT.key)) {
                result = 31 * result + key.hashCode();
            }
            // ==== Primitive Field ============================
            if(initialBalance != DEFAULT.initialBalance) {
                result = 31 * result + Long.hashCode(initialBalance);
            }
            if(proxyAccountID != null && !proxyAccountID.equals(DEFAULT.proxyAccountID)) {
                result = 31 * result + proxyAccountID.hashCode();
            }
            // ==== Primitive Field ============================
            if(sendRecordThreshold != DEFAULT.sendRecordThreshold) {
                result = 31 * result + Long.hashCode(sendRecordThreshold);
            }
            // ==== Primitive Field ============================
            if(receiveRecordThreshold != DEFAULT.receiveRecordThreshold) {
                result = 31 * result + Long.hashCode(receiveRecordThreshold);
            }
            // ==== Primitive Field ============================
            if(receiverSigRequired != DEFAULT.receiverSigRequired) {
                result = 31 * result + Boolean.hashCode(receiverSigRequired);
            }
            if(autoRenewPeriod != null && !autoRenewPeriod.equals(DEFAULT.autoRenewPeriod)) {
                result = 31 * result + autoRenewPeriod.hashCode();
            }
            if(shardID != null && !shardID.equals(DEFAULT.shardID)) {
                result = 31 * result + shardID.hashCode();
            }
            if(realmID != null && !realmID.equals(DEFAULT.realmID)) {
                result = 31 * result + realmID.hashCode();
            }
            if(newRealmAdminKey != null && !newRealmAdminKey.equals(DEFAULT.newRealmAdminKey)) {
                result = 31 * result + newRealmAdminKey.hashCode();
            }
            if(memo != null && !memo.equals(DEFAULT.memo)) {
                result = 31 * result + memo.hashCode();
            }
            // ==== Primitive Field ============================
            if(maxAutomaticTokenAssociations != DEFAULT.maxAutomaticTokenAssociations) {
                result = 31 * result + Integer.hashCode(maxAutomaticTokenAssociations);
            }
            if(stakedId != null && !stakedId.equals(DEFAULT.stakedId)) {
                result = 31 * result + stakedId.hashCode();
            }
            // ==== Primitive Field ============================
            if(declineReward != DEFAULT.declineReward) {
                result = 31 * result + Boolean.hashCode(declineReward);
            }
            if(alias != null && !alias.equals(DEFAULT.alias)) {
                result = 31 * result + alias.hashCode();
            }
            // ==== Element Type =================================
            if(hookCreationDetails != null) {
                // Every element is folded in, with no comparison to DEFAULT. An empty list adds
                // nothing, and a null element still shifts the result by one factor of 31, so
                // element order and position matter.
                for (Object field : hookCreationDetails) {
                    result = field != null ? 31 * result + field.hashCode() : 31 * result;
                }
            }
            if(delegationAddress != null && !delegationAddress.equals(DEFAULT.delegationAddress)) {
                result = 31 * result + delegationAddress.hashCode();
            }
            // Unknown fields are hashed in order. A null list and an empty list both add nothing,
            // which matches equals treating them as the same.
            if($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // This mixing step is applied to the 31-based result so that nearby field values
            // spread across the full int range. With only initialBalance = 5 set, the result
            // entering this step is 31 * 1 + 5 = 36. It is widened to long, and the final cast
            // keeps only the low 32 bits.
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
     * <p>Overridden to compare the object's fields for equality.</p>
     *
     * @param that The reference object with which to compare.
     *
     * @return {@code true} if this object is the same as the obj
     * argument; {@code false} otherwise.
     */
    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(final Object that) {
        // Requiring the exact class means a subclass instance is never equal to this one. The
        // class is final, so that cannot happen anyway.
        if (that == null || this.getClass() != that.getClass()) {
            return false; //optimization
        }

        final CryptoCreateTransactionBody thatObj = (CryptoCreateTransactionBody)that;
        // This is a shortcut that applies only when both objects have already cached their hashes.
        // Equal objects always produce equal hashes, so differing cached values prove inequality
        // without comparing any fields.
        if($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode){
            return false;
        }

        if(key == null && thatObj.key != null){
            return false;
        }
        if(key != null && !key.equals(thatObj.key)) {
            return false;
        }
        if(initialBalance != thatObj.initialBalance) {
            return false;
        }
        if(proxyAccountID == null && thatObj.proxyAccountID != null){
            return false;
        }
        if(proxyAccountID != null && !proxyAccountID.equals(thatObj.proxyAccountID)) {
            return false;
        }
        if(sendRecordThreshold != thatObj.sendRecordThreshold) {
            return false;
        }
        if(receiveRecordThreshold != thatObj.receiveRecordThreshold) {
            return false;
        }
        if(receiverSigRequired != thatObj.receiverSigRequired) {
            return false;
        }
        if(autoRenewPeriod == null && thatObj.autoRenewPeriod != null){
            return false;
        }
        if(autoRenewPeriod != null && !autoRenewPeriod.equals(thatObj.autoRenewPeriod)) {
            return false;
        }
        if(shardID == null && thatObj.shardID != null){
            return false;
        }
        if(shardID != null && !shardID.equals(thatObj.shardID)) {
            return false;
        }
        if(realmID == null && thatObj.realmID != null){
            return false;
        }
        if(realmID != null && !realmID.equals(thatObj.realmID)) {
            return false;
        }
        if(newRealmAdminKey == null && thatObj.newRealmAdminKey != null){
            return false;
        }
        if(newRealmAdminKey != null && !newRealmAdminKey.equals(thatObj.newRealmAdminKey)) {
            return false;
        }
        if(memo == null && thatObj.memo != null){
            return false;
        }
        if(memo != null && !memo.equals(thatObj.memo)) {
            return false;
        }
        if(maxAutomaticTokenAssociations != thatObj.maxAutomaticTokenAssociations) {
            return false;
        }
        if(stakedId == null && thatObj.stakedId != null){
            return false;
        }
        if(stakedId != null && !stakedId.equals(thatObj.stakedId)) {
            return false;
        }
        if(declineReward != thatObj.declineReward) {
            return false;
        }
        if(alias == null && thatObj.alias != null){
            return false;
        }
        if(alias != null && !alias.equals(thatObj.alias)) {
            return false;
        }
        if(hookCreationDetails == null && thatObj.hookCreationDetails != null){
            return false;
        }
        if(hookCreationDetails != null && !hookCreationDetails.equals(thatObj.hookCreationDetails)) {
            return false;
        }
        if(delegationAddress == null && thatObj.delegationAddress != null){
            return false;
        }
        if(delegationAddress != null && !delegationAddress.equals(thatObj.delegationAddress)) {
            return false;
        }
        // A null list of unknown fields and an empty one count as equal here. Any non-empty list
        // must match the other side element by element, in order.
        if($unknownFields != null && !$unknownFields.isEmpty()){
            if(thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()){
                return false;
            }
            if(!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        }else if(thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are appended after delegationAddress only when there are some. With none,
        // the text ends right after delegationAddress.
        if($unknownFields != null && !$unknownFields.isEmpty()){
            final StringBuilder sb = new StringBuilder();
            for(int i=0;i<$unknownFields.size();i++){
                if(i>0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }

        return "CryptoCreateTransactionBody[" +
            "key=" + key + ", " +
            "initialBalance=" + initialBalance + ", " +
            "proxyAccountID=" + proxyAccountID + ", " +
            "sendRecordThreshold=" + sendRecordThreshold + ", " +
            "receiveRecordThreshold=" + receiveRecordThreshold + ", " +
            "receiverSigRequired=" + receiverSigRequired + ", " +
            "autoRenewPeriod=" + autoRenewPeriod + ", " +
            "shardID=" + shardID + ", " +
            "realmID=" + realmID + ", " +
            "newRealmAdminKey=" + newRealmAdminKey + ", " +
            "memo=" + memo + ", " +
            "maxAutomaticTokenAssociations=" + maxAutomaticTokenAssociations + ", " +
            "stakedId=" + stakedId + ", " +
            "declineReward=" + declineReward + ", " +
            "alias=" + alias + ", " +
            "hookCreationDetails=" + hookCreationDetails + ", " +
            "delegationAddress=" + delegationAddress + ($ufstr == null ? "" : ", " + $ufstr) +
            ']';
    }

    /**
     * The boolean method indicating if field key
     * is present in the message data.
     *
     * @return true if field key is set;
     * false otherwise
     */
    public boolean hasKey() {
        return key != null;
    }

    /**
     * The field getter for field key. If values is not present in
     * model object, this will return value specified
     * by defaultValue
     *
     * @param defaultValue The default value for your use case,
     * to be returned if values is unset.
     *
     * @return The field value or defaultValue;
     */
    public Key keyOrElse(@NonNull final Key defaultValue) {
        // defaultValue is returned only when key is null. A present key is never replaced, even if
        // it equals the default.
        return hasKey() ? key : defaultValue;
    }

    /**
     * The field getter for field key. If this optional
     * field is unset, this method will throw a NullPointerException
     * (NPE). To avoid an NPE, test field using hasKey()
     * before calling this method, or call keyOrElse instead.
     *
     * @return The field value
     * @throws NullPointerException if value accessed and not present.
     */
    @NonNull
    public Key keyOrThrow() {
        return Objects.requireNonNull(key, "Field key is null");
    }

    /**
     * The consumer method to call (if a value is present) for field key
     *
     * @param ifPresent The consumer to be called with field value, if set.
     */
    public void ifKey(@NonNull final Consumer<Key> ifPresent) {
        if(hasKey()) {
            ifPresent.accept(key);
        }
    }

    /**
     * The boolean method indicating if field proxyAccountID
     * is present in the message data.
     *
     * @return true if field proxyAccountID is set;
     * false otherwise
     */
    public boolean hasProxyAccountID() {
        return proxyAccountID != null;
    }

    /**
     * The field getter for field proxyAccountID. If values is not present in
     * model object, this will return value specified
     * by defaultValue
     *
     * @param defaultValue The default value for your use case,
     * to be returned if values is unset.
     *
     * @return The field value or defaultValue;
     */
    public AccountID proxyAccountIDOrElse(@NonNull final AccountID defaultValue) {
        return hasProxyAccountID() ? proxyAccountID : defaultValue;
    }

    /**
     * The field getter for field proxyAccountID. If this optional
     * field is unset, this method will throw a NullPointerException
     * (NPE). To avoid an NPE, test field using hasProxyAccountID()
     * before calling this method, or call proxyAccountIDOrElse instead.
     *
     * @return The field value
     * @throws NullPointerException if value accessed and not present.
     */
    @NonNull
    public AccountID proxyAccountIDOrThrow() {
        return Objects.requireNonNull(proxyAccountID, "Field proxyAccountID is null");
    }

    /**
     * The consumer method to call (if a value is present) for field proxyAccountID
     *
     * @param ifPresent The consumer to be called with field value, if set.
     */
    public void ifProxyAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        if(hasProxyAccountID()) {
            ifPresent.accept(proxyAccountID);
        }
    }

    /**
     * The boolean method indicating if field autoRenewPeriod
     * is present in the message data.
     *
     * @return true if field autoRenewPeriod is set;
     * false otherwise
     */
    public boolean hasAutoRenewPeriod() {
        return autoRenewPeriod != null;
    }

    /**
     * The field getter for field autoRenewPeriod. If values is not present in
     * model object, this will return value specified
     * by defaultValue
     *
     * @param defaultValue The default value for your use case,
     * to be returned if values is unset.
     *
     * @return The field value or defaultValue;
     */
    public Duration autoRenewPeriodOrElse(@NonNull final Duration defaultValue) {
        return hasAutoRenewPeriod() ? autoRenewPeriod : defaultValue;
    }

    /**
     * The field getter for field autoRenewPeriod. If this optional
     * field is unset, this method will throw a NullPointerException
     * (NPE). To avoid an NPE, test field using hasAutoRenewPeriod()
     * before calling this method, or call autoRenewPeriodOrElse instead.
     *
     * @return The field value
     * @throws NullPointerException if value accessed and not present.
     */
    @NonNull
    public Duration autoRenewPeriodOrThrow() {
        return Objects.requireNonNull(autoRenewPeriod, "Field autoRenewPeriod is null");
    }

    /**
     * The consumer method to call (if a value is present) for field autoRenewPeriod
     *
     * @param ifPresent The consumer to be called with field value, if set.
     */
    public void ifAutoRenewPeriod(@NonNull final Consumer<Duration> ifPresent) {
        if(hasAutoRenewPeriod()) {
            ifPresent.accept(autoRenewPeriod);
        }
    }

    /**
     * The boolean method indicating if field shardID
     * is present in the message data.
     *
     * @return true if field shardID is set;
     * false otherwise
     */
    public boolean hasShardID() {
        return shardID != null;
    }

    /**
     * The field getter for field shardID. If values is not present in
     * model object, this will return value specified
     * by defaultValue
     *
     * @param defaultValue The default value for your use case,
     * to be returned if values is unset.
     *
     * @return The field value or defaultValue;
     */
    public ShardID shardIDOrElse(@NonNull final ShardID defaultValue) {
        return hasShardID() ? shardID : defaultValue;
    }

    /**
     * The field getter for field shardID. If this optional
     * field is unset, this method will throw a NullPointerException
     * (NPE). To avoid an NPE, test field using hasShardID()
     * before calling this method, or call shardIDOrElse instead.
     *
     * @return The field value
     * @throws NullPointerException if value accessed and not present.
     */
    @NonNull
    public ShardID shardIDOrThrow() {
        return Objects.requireNonNull(shardID, "Field shardID is null");
    }

    /**
     * The consumer method to call (if a value is present) for field shardID
     *
     * @param ifPresent The consumer to be called with field value, if set.
     */
    public void ifShardID(@NonNull final Consumer<ShardID> ifPresent) {
        if(hasShardID()) {
            ifPresent.accept(shardID);
        }
    }

    /**
     * The boolean method indicating if field realmID
     * is present in the message data.
     *
     * @return true if field realmID is set;
     * false otherwise
     */
    public boolean hasRealmID() {
        return realmID != null;
    }

    /**
     * The field getter for field realmID. If values is not present in
     * model object, this will return value specified
     * by defaultValue
     *
     * @param defaultValue The default value for your use case,
     * to be returned if values is unset.
     *
     * @return The field value or defaultValue;
     */
    public RealmID realmIDOrElse(@NonNull final RealmID defaultValue) {
        return hasRealmID() ? realmID : defaultValue;
    }

    /**
     * The field getter for field realmID. If this optional
     * field is unset, this method will throw a NullPointerException
     * (NPE). To avoid an NPE, test field using hasRealmID()
     * before calling this method, or call realmIDOrElse instead.
     *
     * @return The field value
     * @throws NullPointerException if value accessed and not present.
     */
    @NonNull
    public RealmID realmIDOrThrow() {
        return Objects.requireNonNull(realmID, "Field realmID is null");
    }

    /**
     * The consumer method to call (if a value is present) for field realmID
     *
     * @param ifPresent The consumer to be called with field value, if set.
     */
    public void ifRealmID(@NonNull final Consumer<RealmID> ifPresent) {
        if(hasRealmID()) {
            ifPresent.accept(realmID);
        }
    }

    /**
     * The boolean method indicating if field newRealmAdminKey
     * is present in the message data.
     *
     * @return true if field newRealmAdminKey is set;
     * false otherwise
     */
    public boolean hasNewRealmAdminKey() {
        return newRealmAdminKey != null;
    }

    /**
     * The field getter for field newRealmAdminKey. If values is not present in
     * model object, this will return value specified
     * by defaultValue
     *
     * @param defaultValue The default value for your use case,
     * to be returned if values is unset.
     *
     * @return The field value or defaultValue;
     */
    public Key newRealmAdminKeyOrElse(@NonNull final Key defaultValue) {
        return hasNewRealmAdminKey() ? newRealmAdminKey : defaultValue;
    }

    /**
     * The field getter for field newRealmAdminKey. If this optional
     * field is unset, this method will throw a NullPointerException
     * (NPE). To avoid an NPE, test field using hasNewRealmAdminKey()
     * before calling this method, or call newRealmAdminKeyOrElse instead.
     *
     * @return The field value
     * @throws NullPointerException if value accessed and not present.
     */
    @NonNull
    public Key newRealmAdminKeyOrThrow() {
        return Objects.requireNonNull(newRealmAdminKey, "Field newRealmAdminKey is null");
    }

    /**
     * The consumer method to call (if a value is present) for field newRealmAdminKey
     *
     * @param ifPresent The consumer to be called with field value, if set.
     */
    public void ifNewRealmAdminKey(@NonNull final Consumer<Key> ifPresent) {
        if(hasNewRealmAdminKey()) {
            ifPresent.accept(newRealmAdminKey);
        }
    }

    /**
     * Gets the AccountID value for field {@code OneOf staked_id}.
     * <p>
     * This is a convenience field getter to access the staked_id one-of
     * data type.  It should be used only if it is not null, and it is the correct
     * type. Unlike the field getter methods for simple fields, this
     * getter does not provide a default value if the oneof type data is null,
     * as there is no default able to be provided in the general case for
     * an unknown oneof type.
     * </p>
     *
     * @return the field value as an AccountID, or null
     */
    @Nullable
    public AccountID stakedAccountId(){
        // The result depends only on the kind. A one-of set to STAKED_ACCOUNT_ID with a null value
        // returns null here.
        return stakedId.kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID ? (AccountID)stakedId.value() : null;
    }

    /**
     * The boolean method indicating if the OneOf field staked_id
     * is set to the value of staked_account_id.
     *
     * @return true if {@code staked_id} is set to {@code staked_account_id};
     * false otherwise
     */
    public boolean hasStakedAccountId() {
        return stakedId.kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID;
    }

    /**
     * Gets the field value for the OneOf field staked_id;
     * or a default value.
     *
     * @param defaultValue An AccountID to be returned when the field is unset.
     *
     * @return The field value or defaultValue
     */
    public AccountID stakedAccountIdOrElse(@NonNull final AccountID defaultValue){
        // Presence is decided by the kind alone. If the kind is STAKED_ACCOUNT_ID but the stored
        // value is null, this returns null instead of defaultValue.
        return hasStakedAccountId() ? stakedAccountId() : defaultValue;
    }

    /**
     * Gets the field value and return it if present; or if the OneOf
     * field is not set or is not the correct type, throw an exception.
     *
     * @return The field value as an AccountID;
     * @throws NullPointerException if the field is not set or accessed as the
     * wrong one of type.
     */
    @NonNull
    public AccountID stakedAccountIdOrThrow(){
        // Throws NullPointerException both when staked_id holds the other kind and when it is
        // STAKED_ACCOUNT_ID with a null value.
        return Objects.requireNonNull(stakedAccountId(), "Field stakedAccountId is null");
    }

    /**
     * Gets the Long value for field {@code OneOf staked_id}.
     * <p>
     * This is a convenience field getter to access the staked_id one-of
     * data type.  It should be used only if it is not null, and it is the correct
     * type. Unlike the field getter methods for simple fields, this
     * getter does not provide a default value if the oneof type data is null,
     * as there is no default able to be provided in the general case for
     * an unknown oneof type.
     * </p>
     *
     * @return the field value as an Long, or null
     */
    @Nullable
    public Long stakedNodeId(){
        // The stored value is cast to Long, so a STAKED_NODE_ID one-of must hold a Long. The
        // builder's stakedNodeId(long) setter ensures this by autoboxing.
        return stakedId.kind() == StakedIdOneOfType.STAKED_NODE_ID ? (Long)stakedId.value() : null;
    }

    /**
     * The boolean method indicating if the OneOf field staked_id
     * is set to the value of staked_node_id.
     *
     * @return true if {@code staked_id} is set to {@code staked_node_id};
     * false otherwise
     */
    public boolean hasStakedNodeId() {
        return stakedId.kind() == StakedIdOneOfType.STAKED_NODE_ID;
    }

    /**
     * Gets the field value for the OneOf field staked_id;
     * or a default value.
     *
     * @param defaultValue A Long to be returned when the field is unset.
     *
     * @return The field value or defaultValue
     */
    public Long stakedNodeIdOrElse(@NonNull final Long defaultValue){
        // Like stakedAccountIdOrElse, the answer depends on the kind, not on the stored value.
        return hasStakedNodeId() ? stakedNodeId() : defaultValue;
    }

    /**
     * Gets the field value and return it if present; or if the OneOf
     * field is not set or is not the correct type, throw an exception.
     *
     * @return The field value as an Long;
     * @throws NullPointerException if the field is not set or accessed as the
     * wrong one of type.
     */
    @NonNull
    public Long stakedNodeIdOrThrow(){
        return Objects.requireNonNull(stakedNodeId(), "Field stakedNodeId is null");
    }

    /**
     * Return a builder containing the values of this object.
     *
     * @return A {@link Builder} with all fields set from this object.
     */
    public Builder copyBuilder() {
        // The unknown fields are handed to the builder, and build() passes them on to the rebuilt
        // object.
        return new Builder(
            key,
            initialBalance,
            proxyAccountID,
            sendRecordThreshold,
            receiveRecordThreshold,
            receiverSigRequired,
            autoRenewPeriod,
            shardID,
            realmID,
            newRealmAdminKey,
            memo,
            maxAutomaticTokenAssociations,
            stakedId,
            declineReward,
            alias,
            hookCreationDetails,
            delegationAddress,
            $unknownFields);
    }

    /**
     * Creates a new builder for this type.
     * @return a builder for this type
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A enum option indicating which data is contained within the
     * {@code oneof staked_id} attribute.
     */
    public enum StakedIdOneOfType implements EnumWithProtoMetadata {
        /**
         * The numbers are the proto field numbers of the one-of members. UNSET uses -1, which is
         * not a valid field number.
         */
        UNSET(-1, "UNSET"),
        STAKED_ACCOUNT_ID(15, "staked_account_id"),
        STAKED_NODE_ID(16, "staked_node_id");

        private final int protoOrdinal;
        private final String protoName;
        StakedIdOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }
        @Override public int protoOrdinal() {
            return protoOrdinal;
        }
        @Override public String protoName() {
            return protoName;
        }
        @NonNull
        public static StakedIdOneOfType fromProtobufOrdinal(final int ordinal) {
            // Any ordinal other than 15 or 16, including 0, maps to UNSET rather than throwing.
            return switch(ordinal) {
                case 15 -> STAKED_ACCOUNT_ID;
                case 16 -> STAKED_NODE_ID;
                case -1 -> UNSET;
                // Reading an unrecognised number as UNSET means an unexpected one-of tag is
                // treated as not set.
                default -> UNSET;
            };
        }
        public static StakedIdOneOfType fromString(String name) {
            // Both the proto field name and the enum constant name are accepted. "UNSET" and any
            // other text throw IllegalArgumentException.
            return switch(name) {
                case "staked_account_id", "STAKED_ACCOUNT_ID" -> STAKED_ACCOUNT_ID;
                case "staked_node_id", "STAKED_NODE_ID" -> STAKED_NODE_ID;
                case "UNSET" ->
                    throw new IllegalArgumentException("Unknown token kyc status " + name);
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
        @NonNull
        public static StakedIdOneOfType fromObject(Object obj) {
            // A null object resolves through ordinal 0. That matches no member, so the result is
            // UNSET.
            if (obj == null) {
                 return StakedIdOneOfType.fromProtobufOrdinal(0);
            }
            // Anything that is not already a StakedIdOneOfType becomes UNSET, including an Integer
            // ordinal.
            return obj instanceof StakedIdOneOfType pbjEnum ? pbjEnum : StakedIdOneOfType.UNSET;
        }
        public static List<StakedIdOneOfType> fromObjects(List<?> list) {
            return list.stream().map(StakedIdOneOfType::fromObject).toList();
        }
        /**
         * An Integer is passed through unchecked, so it need not be 15, 16 or -1.
         */
        public static int toProtoOrdinal(Object obj) {
            if (obj instanceof StakedIdOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            } else if (obj instanceof Integer i) {
                return i;
            } else {
                throw new IllegalArgumentException("Neither StakedIdOneOfType, nor Integer, but: " + obj.getClass().getName());
            }
        }
        public static List<Integer> toProtoOrdinals(List<?> list) {
            return list.stream().map(StakedIdOneOfType::toProtoOrdinal).toList();
        }
        /**
         * Two enum values compare by declaration order: UNSET, then STAKED_ACCOUNT_ID, then
         * STAKED_NODE_ID. This matches their proto ordinals -1, 15 and 16.
         */
        public static int compare(Object o1, Object o2) {
            if (o1 instanceof StakedIdOneOfType e1 && o2 instanceof StakedIdOneOfType e2) {
                return e1.compareTo(e2);
            }
            // A null value sorts before any non-null value.
            if (o1 == null && o2 == null) {
                return 0;
            }
            if (o1 == null && o2 != null) {
                return -1;
            }
            if (o1 != null && o2 == null) {
                return 1;
            }
            // For mixed inputs, enum values and Integers are compared by proto ordinal. For
            // example, STAKED_ACCOUNT_ID compared with Integer 16 is 15 against 16, giving a
            // negative result.
            final int i1;
            if (o1 instanceof StakedIdOneOfType e1) {
                i1 = e1.protoOrdinal();
            } else if (o1 instanceof Integer i) {
                i1 = i;
            } else {
                throw new IllegalArgumentException("o1 is neither StakedIdOneOfType, nor Integer. It's: " + o1.getClass().getName());
            }
            final int i2;
            if (o2 instanceof StakedIdOneOfType e2) {
                i2 = e2.protoOrdinal();
            } else if (o2 instanceof Integer i) {
                i2 = i;
            } else {
                throw new IllegalArgumentException("o2 is neither StakedIdOneOfType, nor Integer. It's: " + o2.getClass().getName());
            }
            return Integer.compare(i1, i2);
        }
    }

    /**
     * Builder class for easy creation. This builder is mutable
     * and not thread safe.
     */
    public static final class Builder {
        @Nullable
        private Key key = null;
        private long initialBalance = 0L;
        @Nullable
        private AccountID proxyAccountID = null;
        private long sendRecordThreshold = 0L;
        private long receiveRecordThreshold = 0L;
        private boolean receiverSigRequired = false;
        @Nullable
        private Duration autoRenewPeriod = null;
        @Nullable
        private ShardID shardID = null;
        @Nullable
        private RealmID realmID = null;
        @Nullable
        private Key newRealmAdminKey = null;
        @NonNull
        private String memo = "";
        private int maxAutomaticTokenAssociations = 0;
        /**
         * The builder starts with the shared UNSET one-of, so build() succeeds without any
         * staked_id being set.
         */
        private OneOf<StakedIdOneOfType> stakedId = CryptoCreateTransactionBodyProtoCodec.STAKED_ID_UNSET;
        private boolean declineReward = false;
        @NonNull
        private Bytes alias = Bytes.EMPTY;
        @NonNull
        private List<HookCreationDetails> hookCreationDetails = Collections.emptyList();
        @NonNull
        private Bytes delegationAddress = Bytes.EMPTY;
        /**
         * This is fixed when the builder is created, and no setter changes it.
         */
        private final List<UnknownField> $unknownFields;

        /**
         * Create an empty builder.
         */
        public Builder() {
            this.$unknownFields = null;
        }

        /**
         * Create a builder, initializing all fields from given values.
         *
         * @param key The Value for the key property.
         * @param initialBalance The Value for the initialBalance property.
         * @param proxyAccountID The Value for the proxyAccountID property.
         * @param sendRecordThreshold The Value for the sendRecordThreshold property.
         * @param receiveRecordThreshold The Value for the receiveRecordThreshold property.
         * @param receiverSigRequired The Value for the receiverSigRequired property.
         * @param autoRenewPeriod The Value for the autoRenewPeriod property.
         * @param shardID The Value for the shardID property.
         * @param realmID The Value for the realmID property.
         * @param newRealmAdminKey The Value for the newRealmAdminKey property.
         * @param memo The Value for the memo property.
         * @param maxAutomaticTokenAssociations The Value for the maxAutomaticTokenAssociations property.
         * @param stakedId The OneOf object for the stakedId property
         * @param declineReward The Value for the declineReward property.
         * @param alias The Value for the alias property.
         * @param hookCreationDetails The List for the hookCreationDetails property.
         * @param delegationAddress The Value for the delegationAddress property.
         */
        public Builder(final Key key, final long initialBalance, final AccountID proxyAccountID, final long sendRecordThreshold, final long receiveRecordThreshold, final boolean receiverSigRequired, final Duration autoRenewPeriod, final ShardID shardID, final RealmID realmID, final Key newRealmAdminKey, final String memo, final int maxAutomaticTokenAssociations, final OneOf<StakedIdOneOfType> stakedId, final boolean declineReward, final Bytes alias, final List<HookCreationDetails> hookCreationDetails, final Bytes delegationAddress) {
            this.$unknownFields = null;
            this.key = key;
            this.initialBalance = initialBalance;
            this.proxyAccountID = proxyAccountID;
            this.sendRecordThreshold = sendRecordThreshold;
            this.receiveRecordThreshold = receiveRecordThreshold;
            this.receiverSigRequired = receiverSigRequired;
            this.autoRenewPeriod = autoRenewPeriod;
            this.shardID = shardID;
            this.realmID = realmID;
            this.newRealmAdminKey = newRealmAdminKey;
            this.memo = memo == null ? "" : memo;
            this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
            // Unlike the model's constructors, no null check is made here. A null stakedId passes
            // through and only fails with NullPointerException when build() runs.
            this.stakedId = stakedId;
            this.declineReward = declineReward;
            this.alias = alias == null ? Bytes.EMPTY : alias;
            this.hookCreationDetails = hookCreationDetails == null ? Collections.emptyList() : hookCreationDetails;
            this.delegationAddress = delegationAddress == null ? Bytes.EMPTY : delegationAddress;
        }

        /**
         * Create a builder, initializing all fields from given values.
         *
         * @param key The Value for the key property.
         * @param initialBalance The Value for the initialBalance property.
         * @param proxyAccountID The Value for the proxyAccountID property.
         * @param sendRecordThreshold The Value for the sendRecordThreshold property.
         * @param receiveRecordThreshold The Value for the receiveRecordThreshold property.
         * @param receiverSigRequired The Value for the receiverSigRequired property.
         * @param autoRenewPeriod The Value for the autoRenewPeriod property.
         * @param shardID The Value for the shardID property.
         * @param realmID The Value for the realmID property.
         * @param newRealmAdminKey The Value for the newRealmAdminKey property.
         * @param memo The Value for the memo property.
         * @param maxAutomaticTokenAssociations The Value for the maxAutomaticTokenAssociations property.
         * @param stakedId The OneOf object for the stakedId property
         * @param declineReward The Value for the declineReward property.
         * @param alias The Value for the alias property.
         * @param hookCreationDetails The List for the hookCreationDetails property.
         * @param delegationAddress The Value for the delegationAddress property.
         * @param $unknownFields The List for the unknown fields property.
         */
        public Builder(final Key key, final long initialBalance, final AccountID proxyAccountID, final long sendRecordThreshold, final long receiveRecordThreshold, final boolean receiverSigRequired, final Duration autoRenewPeriod, final ShardID shardID, final RealmID realmID, final Key newRealmAdminKey, final String memo, final int maxAutomaticTokenAssociations, final OneOf<StakedIdOneOfType> stakedId, final boolean declineReward, final Bytes alias, final List<HookCreationDetails> hookCreationDetails, final Bytes delegationAddress, final List<UnknownField> $unknownFields) {
            // The unknown fields are wrapped in an unmodifiable view so they cannot be changed
            // through the builder.
            this.$unknownFields = $unknownFields == null ? null :
                Collections.unmodifiableList($unknownFields);
            this.key = key;
            this.initialBalance = initialBalance;
            this.proxyAccountID = proxyAccountID;
            this.sendRecordThreshold = sendRecordThreshold;
            this.receiveRecordThreshold = receiveRecordThreshold;
            this.receiverSigRequired = receiverSigRequired;
            this.autoRenewPeriod = autoRenewPeriod;
            this.shardID = shardID;
            this.realmID = realmID;
            this.newRealmAdminKey = newRealmAdminKey;
            this.memo = memo == null ? "" : memo;
            this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
            this.stakedId = stakedId;
            this.declineReward = declineReward;
            this.alias = alias == null ? Bytes.EMPTY : alias;
            this.hookCreationDetails = hookCreationDetails == null ? Collections.emptyList() : hookCreationDetails;
            this.delegationAddress = delegationAddress == null ? Bytes.EMPTY : delegationAddress;
        }

        /**
         * Build a "CryptoCreateTransactionBody" object using the field set in this builder.
         * @return a new {@link CryptoCreateTransactionBody }
         */
        public CryptoCreateTransactionBody build() {
            // Any unknown fields this builder holds are passed on to the result.
            return new CryptoCreateTransactionBody(
                key,
                initialBalance,
                proxyAccountID,
                sendRecordThreshold,
                receiveRecordThreshold,
                receiverSigRequired,
                autoRenewPeriod,
                shardID,
                realmID,
                newRealmAdminKey,
                memo,
                maxAutomaticTokenAssociations,
                stakedId,
                declineReward,
                alias,
                hookCreationDetails,
                delegationAddress,
                $unknownFields);
        }

        /**
         * A Evnovia key structure that represents a public key associated
         * to the account.
         */
        public Builder key(@Nullable final Key value) {
            this.key = value;
            return this;
        }

        /**
         * Sets the field value for key;
         * using a {@link com.evnovia.hapi.node.base.Key.Builder}
         * to set the field value.
         *
         * @param builder the builder of the type specified for this field.
         * @return the builder
         * @throws NullPointerException if builder is null.
         */
        public Builder key(@NonNull final Key.Builder builder) {
            // The nested builder is built immediately. Changes made to it after this call do not
            // reach this builder.
            this.key = builder.build();
            return this;
        }

        /**
         * An amount in tinybar that the new account should contain.
         */
        public Builder initialBalance(final long value) {
            this.initialBalance = value;
            return this;
        }

        /**
         * An account identifier.
         */
        public Builder proxyAccountID(@Nullable final AccountID value) {
            this.proxyAccountID = value;
            return this;
        }

        /**
         * Sets the field value for proxyAccountID;
         * using a {@link com.evnovia.hapi.node.base.AccountID.Builder}
         * to set the field value.
         *
         * @param builder the builder of the type specified for this field.
         * @return the builder
         * @throws NullPointerException if builder is null.
         */
        public Builder proxyAccountID(@NonNull final AccountID.Builder builder) {
            this.proxyAccountID = builder.build();
            return this;
        }

        public Builder sendRecordThreshold(final long value) {
            this.sendRecordThreshold = value;
            return this;
        }

        public Builder receiveRecordThreshold(final long value) {
            this.receiveRecordThreshold = value;
            return this;
        }

        /**
         * A flag indicating if signing is required for transfer into this account.
         */
        public Builder receiverSigRequired(final boolean value) {
            this.receiverSigRequired = value;
            return this;
        }

        /**
         * A period of time between expiration and renewal.
         */
        public Builder autoRenewPeriod(@Nullable final Duration value) {
            this.autoRenewPeriod = value;
            return this;
        }

        /**
         * Sets the field value for autoRenewPeriod;
         * using a {@link com.evnovia.hapi.node.base.Duration.Builder}
         * to set the field value.
         *
         * @param builder the builder of the type specified for this field.
         * @return the builder
         * @throws NullPointerException if builder is null.
         */
        public Builder autoRenewPeriod(@NonNull final Duration.Builder builder) {
            this.autoRenewPeriod = builder.build();
            return this;
        }

        /**
         * The shard identifier for this account.
         */
        public Builder shardID(@Nullable final ShardID value) {
            this.shardID = value;
            return this;
        }

        /**
         * Sets the field value for shardID;
         * using a {@link com.evnovia.hapi.node.base.ShardID.Builder}
         * to set the field value.
         *
         * @param builder the builder of the type specified for this field.
         * @return the builder
         * @throws NullPointerException if builder is null.
         */
        public Builder shardID(@NonNull final ShardID.Builder builder) {
            this.shardID = builder.build();
            return this;
        }

        /**
         * A realm identifier for this account.
         */
        public Builder realmID(@Nullable final RealmID value) {
            this.realmID = value;
            return this;
        }

        /**
         * Sets the field value for realmID;
         * using a {@link com.evnovia.hapi.node.base.RealmID.Builder}
         * to set the field value.
         *
         * @param builder the builder of the type specified for this field.
         * @return the builder
         * @throws NullPointerException if builder is null.
         */
        public Builder realmID(@NonNull final RealmID.Builder builder) {
            this.realmID = builder.build();
            return this;
        }

        /**
         * A key to be used as the admin key of a new realm.
         */
        public Builder newRealmAdminKey(@Nullable final Key value) {
            this.newRealmAdminKey = value;
            return this;
        }

        /**
         * Sets the field value for newRealmAdminKey;
         * using a {@link com.evnovia.hapi.node.base.Key.Builder}
         * to set the field value.
         *
         * @param builder the builder of the type specified for this field.
         * @return the builder
         * @throws NullPointerException if builder is null.
         */
        public Builder newRealmAdminKey(@NonNull final Key.Builder builder) {
            this.newRealmAdminKey = builder.build();
            return this;
        }

        /**
         * A short description of the account.
         */
        public Builder memo(@NonNull final String value) {
            // Despite the @NonNull annotation, null is accepted and stored as the empty string,
            // matching the model's own normalisation.
            this.memo = value == null ? "" : value;
            return this;
        }

        /**
         * The maximum number of tokens that an account can be implicitly associated
         * with.
         */
        public Builder maxAutomaticTokenAssociations(final int value) {
            this.maxAutomaticTokenAssociations = value;
            return this;
        }

        /**
         * Reset the field "stakedId" for this builder back to default, unset
         * and default value.
         */
        public void clearStakedId() {
            // Unlike the other setters, this returns void, so it cannot be chained in a fluent
            // call.
            this.stakedId = CryptoCreateTransactionBodyProtoCodec.STAKED_ID_UNSET;
        }

        /**
         * Sets the field value for field {@code oneof staked_id}.
         * <p>
         * This is a convenience field setter to access the staked_id one-of
         * data type.
         * </p>
         *
         * @param value the value to set
         * @return the {@link Builder}, for "fluent" calls.
         */
        public Builder stakedAccountId(@Nullable final AccountID value) {
            // A null account is stored with kind STAKED_ACCOUNT_ID. The built object then reports
            // hasStakedAccountId() as true while stakedAccountId() returns null.
            this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_ACCOUNT_ID, value);
            return this;
        }

        /**
         * Sets the field value for stakedAccountId;
         * using a {@link com.evnovia.hapi.node.base.AccountID.Builder}
         * to set the field value.
         *
         * @param builder the builder of the type specified for this field.
         * @return the builder
         * @throws NullPointerException if builder is null.
         */
        public Builder stakedAccountId(@NonNull final AccountID.Builder builder) {
            this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_ACCOUNT_ID, builder.build());
            return this;
        }

        /**
         * Sets the field value for field {@code oneof staked_id}.
         * <p>
         * This is a convenience field setter to access the staked_id one-of
         * data type.
         * </p>
         *
         * @param value the value to set
         * @return the {@link Builder}, for "fluent" calls.
         */
        public Builder stakedNodeId(final long value) {
            // The long is autoboxed to a Long, which is the type that stakedNodeId() casts back
            // to.
            this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_NODE_ID, value);
            return this;
        }

        /**
         * A flag indicating if rewards are to be declined.
         */
        public Builder declineReward(final boolean value) {
            this.declineReward = value;
            return this;
        }

        /**
         * An account alias for the new account.
         */
        public Builder alias(@NonNull final Bytes value) {
            this.alias = value == null ? Bytes.EMPTY : value;
            return this;
        }

        /**
         * The list is stored as given and is not copied, so later changes to it reach any object
         * built from this builder.
         */
        public Builder hookCreationDetails(@NonNull final List<HookCreationDetails> value) {
            this.hookCreationDetails = value == null ? Collections.emptyList() : value;
            return this;
        }

        public Builder hookCreationDetails(final HookCreationDetails... value) {
            // List.of makes an immutable copy of the array. It throws NullPointerException if any
            // element is null.
            this.hookCreationDetails = (value == null ? Collections.emptyList() : List.of(value));
            return this;
        }

        /**
         * The delegation address for this account.
         */
        public Builder delegationAddress(@NonNull final Bytes value) {
            this.delegationAddress = value == null ? Bytes.EMPTY : value;
            return this;
        }

        /**
         * Getter method for the key property.
         * @return the builder value for key
         */
        public Key key() {
            return key;
        }

        /**
         * Getter method for the initialBalance property.
         * @return the builder value for initialBalance
         */
        public long initialBalance() {
            return initialBalance;
        }

        /**
         * Getter method for the proxyAccountID property.
         * @return the builder value for proxyAccountID
         */
        public AccountID proxyAccountID() {
            return proxyAccountID;
        }

        /**
         * Getter method for the sendRecordThreshold property.
         * @return the builder value for sendRecordThreshold
         */
        public long sendRecordThreshold() {
            return sendRecordThreshold;
        }

        /**
         * Getter method for the receiveRecordThreshold property.
         * @return the builder value for receiveRecordThreshold
         */
        public long receiveRecordThreshold() {
            return receiveRecordThreshold;
        }

        /**
         * Getter method for the receiverSigRequired property.
         * @return the builder value for receiverSigRequired
         */
        public boolean receiverSigRequired() {
            return receiverSigRequired;
        }

        /**
         * Getter method for the autoRenewPeriod property.
         * @return the builder value for autoRenewPeriod
         */
        public Duration autoRenewPeriod() {
            return autoRenewPeriod;
        }

        /**
         * Getter method for the shardID property.
         * @return the builder value for shardID
         */
        public ShardID shardID() {
            return shardID;
        }

        /**
         * Getter method for the realmID property.
         * @return the builder value for realmID
         */
        public RealmID realmID() {
            return realmID;
        }

        /**
         * Getter method for the newRealmAdminKey property.
         * @return the builder value for newRealmAdminKey
         */
        public Key newRealmAdminKey() {
            return newRealmAdminKey;
        }

        /**
         * Getter method for the memo property.
         * @return the builder value for memo
         */
        public String memo() {
            return memo;
        }

        /**
         * Getter method for the maxAutomaticTokenAssociations property.
         * @return the builder value for maxAutomaticTokenAssociations
         */
        public int maxAutomaticTokenAssociations() {
            return maxAutomaticTokenAssociations;
        }

        /**
         * Getter method for the stakedId property.
         * @return the builder value for stakedId
         */
        public OneOf<StakedIdOneOfType> stakedId() {
            return stakedId;
        }

        /**
         * Getter method for the declineReward property.
         * @return the builder value for declineReward
         */
        public boolean declineReward() {
            return declineReward;
        }

        /**
         * Getter method for the alias property.
         * @return the builder value for alias
         */
        public Bytes alias() {
            return alias;
        }

        /**
         * Getter method for the hookCreationDetails property.
         * @return the builder value for hookCreationDetails
         */
        public List<HookCreationDetails> hookCreationDetails() {
            return hookCreationDetails;
        }

        /**
         * Getter method for the delegationAddress property.
         * @return the builder value for delegationAddress
         */
        public Bytes delegationAddress() {
            return delegationAddress;
        }
    }
}
