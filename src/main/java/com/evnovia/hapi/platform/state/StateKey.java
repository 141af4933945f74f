/*
 * Holds one key into the platform's state stores as a protobuf oneof: a OneOf pairs a KeyOneOfType
 * kind with that kind's value, and fields read while parsing that fit no kind are kept as unknown
 * fields. Builder setters each replace the whole oneof, and build() hands it to the constructor,
 * which rejects a null oneof. protobufSize() and hashCode() are computed on first call and cached
 * in fields that start at -1. equals() compares the oneof and the unknown fields, stopping early
 * when both cached hashes differ. Per-kind accessors read the value back by kind, and KeyOneOfType
 * maps protobuf field numbers and names to kinds.
 */
package com.evnovia.hapi.platform.state;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.HookId;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.TimestampSeconds;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.state.common.EntityIDPair;
import com.evnovia.hapi.node.state.common.EntityNumber;
import com.evnovia.hapi.node.state.contract.SlotKey;
import com.evnovia.hapi.node.state.hints.HintsPartyId;
import com.evnovia.hapi.node.state.hints.PreprocessingVoteId;
import com.evnovia.hapi.node.state.history.ConstructionNodeId;
import com.evnovia.hapi.node.state.hooks.EvmHookSlotKey;
import com.evnovia.hapi.node.state.primitives.ProtoBytes;
import com.evnovia.hapi.node.state.primitives.ProtoLong;
import com.evnovia.hapi.node.state.schedule.ScheduledOrder;
import com.evnovia.hapi.node.state.tss.TssMessageMapKey;
import com.evnovia.hapi.node.state.tss.TssVoteMapKey;
import com.evnovia.hapi.platform.state.codec.StateKeyJsonCodec;
import com.evnovia.hapi.platform.state.codec.StateKeyProtoCodec;
import com.evnovia.hapi.platform.state.schema.StateKeySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A key for a state store in the Platform State in order to look up
 * its value.
 */
public final class StateKey {

    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<StateKey> PROTOBUF = new StateKeyProtoCodec();
    /** JSON codec for reading and writing to and from JSON */
    public static final JsonCodec<StateKey> JSON = new StateKeyJsonCodec();
    /** Default instance, with all fields set to default values. This object is immutable. */
    public static final StateKey DEFAULT = newBuilder().build();

    /** See StateKey.KeyOneOfType for the valid values of the key */
    private final OneOf<KeyOneOfType> key;
    /** Cached hash code, -1 until computed */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 until computed */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null when none were supplied; equals, hashCode,
     * protobufSize, toString and getUnknownFields all treat null and an empty list alike, so
     * either form means no unknown fields.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Builds a key with no unknown fields and throws NullPointerException for a null oneof; to
     * express no key at all, pass an unset OneOf, which is what Builder holds by default, rather
     * than null. The value inside the oneof is not checked against its kind here, so a value of
     * the wrong type only surfaces later as a ClassCastException in the matching typed accessor.
     */
    public StateKey(OneOf<KeyOneOfType> key) {
        this.$unknownFields = null;
        if (key == null) {
            throw new NullPointerException("Parameter 'key' must be supplied and can not be null");
        }
        this.key = key;
    }

    /**
     * Used when unknown fields must be carried along, as Builder.build() does for every build; a
     * null list is stored as null and an empty list is kept as given, which the other methods
     * treat the same way.
     */
    public StateKey(OneOf<KeyOneOfType> key, List<UnknownField> $unknownFields) {
        // Collections.unmodifiableList wraps rather than copies, so nobody can change the list
        // through this object, but changes made through the caller's own reference still show
        // through; callers must leave the list alone after passing it in, since the size and hash
        // are cached on first use.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        if (key == null) {
            throw new NullPointerException("Parameter 'key' must be supplied and can not be null");
        }
        this.key = key;
    }

    /**
     * Returns the raw oneof; callers either switch on key().kind() and cast key().value()
     * themselves, or use the typed accessors below, which each do exactly that for one kind.
     */
    public OneOf<KeyOneOfType> key() {
        return key;
    }

    /**
     * Returns the unknown fields read while parsing, or an empty list if there are none.
     *
     * @return the unknown fields
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Maps the stored null to an empty list so callers never need a null check; both the empty
        // list and the stored view reject modification.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Computes the size of this object when encoded as protobuf, caching the result.
     *
     * @return the encoded size in bytes
     */
    public int protobufSize() {
        // -1 marks a size not yet computed; a real encoded size is never negative, so after the
        // first call the cached sum is returned directly. Only the key and the unknown fields feed
        // the size, and both are fixed at construction.
        if ($protobufEncodedSize == -1) {
            int size = 0;
            // The oneof holds exactly one kind, so at most one of the following branches adds to
            // size. An UNSET key matches none of them and contributes nothing, leaving only the
            // unknown fields; a key of kind TOKENSERVICE_I_TOKENS, for example, adds only the
            // TokenID branch's message size.
            if (key.kind() == KeyOneOfType.SINGLETON) {
                // The singleton kind holds a SingletonType enum value, so it is sized as an enum
                // field rather than as a nested message with its own codec.
                size += ProtoWriterTools.sizeOfEnum(StateKeySchema.SINGLETON, key.as());
            }
            if (key.kind() == KeyOneOfType.TOKENSERVICE_I_ACCOUNTS) {
                // Message kinds are each sized with the codec of their own value type. AccountID
                // is also the type of ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL further down, but each
                // branch names its own schema field, so the same AccountID is sized under
                // whichever field the kind selects.
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.TOKENSERVICE_I_ACCOUNTS, (AccountID) key.as(),
                        AccountID.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.TOKENSERVICE_I_ALIASES) {
                // ProtoBytes is the value type of seven kinds here: aliases, both schedule
                // equality keys, rosters and three CLPR kinds; the kind alone decides which schema
                // field the bytes are sized under.
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.TOKENSERVICE_I_ALIASES, (ProtoBytes) key.as(),
                        ProtoBytes.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.CONTRACTSERVICE_I_STORAGE) {
                // Adding a kind means adding a branch here as well as a typed accessor, a Builder
                // setter and entries in KeyOneOfType's constants, fromProtobufOrdinal and
                // fromString; a kind with no branch in this chain contributes zero bytes for its
                // value.
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.CONTRACTSERVICE_I_STORAGE, (SlotKey) key.as(),
                        SlotKey.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.CONTRACTSERVICE_I_BYTECODE) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.CONTRACTSERVICE_I_BYTECODE,
                        (ContractID) key.as(), ContractID.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.FILESERVICE_I_FILES) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.FILESERVICE_I_FILES, (FileID) key.as(),
                        FileID.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.TOKENSERVICE_I_TOKENS) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.TOKENSERVICE_I_TOKENS, (TokenID) key.as(),
                        TokenID.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.TOKENSERVICE_I_NFTS) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.TOKENSERVICE_I_NFTS, (NftID) key.as(),
                        NftID.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.TOKENSERVICE_I_TOKEN_RELS) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.TOKENSERVICE_I_TOKEN_RELS,
                        (EntityIDPair) key.as(), EntityIDPair.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.TOKENSERVICE_I_STAKING_INFOS) {
                // EntityNumber backs four kinds, namely staking infos, address-book nodes, TSS
                // encryption keys and registered nodes; each has its own branch, so the same
                // number is sized under that kind's schema field.
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.TOKENSERVICE_I_STAKING_INFOS,
                        (EntityNumber) key.as(), EntityNumber.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_ID) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.SCHEDULESERVICE_I_SCHEDULES_BY_ID,
                        (ScheduleID) key.as(), ScheduleID.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC) {
                // The expiry-second key wraps its long in a ProtoLong message, so it is sized as a
                // nested message; the plain long kinds near the end of this chain use sizeOfLong
                // instead.
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC,
                        (ProtoLong) key.as(), ProtoLong.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY,
                        (ProtoBytes) key.as(), ProtoBytes.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.ADDRESSBOOKSERVICE_I_NODES) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.ADDRESSBOOKSERVICE_I_NODES,
                        (EntityNumber) key.as(), EntityNumber.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.CONSENSUSSERVICE_I_TOPICS) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.CONSENSUSSERVICE_I_TOPICS, (TopicID) key.as(),
                        TopicID.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.TOKENSERVICE_I_PENDING_AIRDROPS) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.TOKENSERVICE_I_PENDING_AIRDROPS,
                        (PendingAirdropId) key.as(), PendingAirdropId.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.ROSTERSERVICE_I_ROSTERS) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.ROSTERSERVICE_I_ROSTERS, (ProtoBytes) key.as(),
                        ProtoBytes.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_COUNTS) {
                // TimestampSeconds serves both the scheduled-counts kind here and the
                // scheduled-usages kind a few branches below; the two are sized identically apart
                // from the schema field.
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.SCHEDULESERVICE_I_SCHEDULED_COUNTS,
                        (TimestampSeconds) key.as(), TimestampSeconds.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY,
                        (ProtoBytes) key.as(), ProtoBytes.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.TSSBASESERVICE_I_TSS_MESSAGES) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.TSSBASESERVICE_I_TSS_MESSAGES,
                        (TssMessageMapKey) key.as(), TssMessageMapKey.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.TSSBASESERVICE_I_TSS_VOTES) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.TSSBASESERVICE_I_TSS_VOTES,
                        (TssVoteMapKey) key.as(), TssVoteMapKey.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_ORDERS) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.SCHEDULESERVICE_I_SCHEDULED_ORDERS,
                        (ScheduledOrder) key.as(), ScheduledOrder.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_USAGES) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.SCHEDULESERVICE_I_SCHEDULED_USAGES,
                        (TimestampSeconds) key.as(), TimestampSeconds.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS,
                        (EntityNumber) key.as(), EntityNumber.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.HINTSSERVICE_I_HINTS_KEY_SETS) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.HINTSSERVICE_I_HINTS_KEY_SETS,
                        (HintsPartyId) key.as(), HintsPartyId.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.HINTSSERVICE_I_PREPROCESSING_VOTES) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.HINTSSERVICE_I_PREPROCESSING_VOTES,
                        (PreprocessingVoteId) key.as(), PreprocessingVoteId.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.HISTORYSERVICE_I_PROOF_KEY_SETS) {
                // NodeId is the value type of two kinds, proof key sets here and CRS publications
                // below, and is sized with its own codec like the other message types.
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.HISTORYSERVICE_I_PROOF_KEY_SETS,
                        (NodeId) key.as(), NodeId.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.HISTORYSERVICE_I_HISTORY_SIGNATURES) {
                // ConstructionNodeId is the value type of three kinds: history signatures, proof
                // votes and WRAPS message histories, each sized under its own schema field.
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.HISTORYSERVICE_I_HISTORY_SIGNATURES,
                        (ConstructionNodeId) key.as(), ConstructionNodeId.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.HISTORYSERVICE_I_PROOF_VOTES) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.HISTORYSERVICE_I_PROOF_VOTES,
                        (ConstructionNodeId) key.as(), ConstructionNodeId.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.HINTSSERVICE_I_CRS_PUBLICATIONS) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.HINTSSERVICE_I_CRS_PUBLICATIONS,
                        (NodeId) key.as(), NodeId.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STATES) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.CONTRACTSERVICE_I_EVM_HOOK_STATES,
                        (HookId) key.as(), HookId.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STORAGE) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.CONTRACTSERVICE_I_EVM_HOOK_STORAGE,
                        (EvmHookSlotKey) key.as(), EvmHookSlotKey.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL,
                        (AccountID) key.as(), AccountID.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES,
                        (ConstructionNodeId) key.as(), ConstructionNodeId.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.ADDRESSBOOKSERVICE_I_REGISTERED_NODES) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.ADDRESSBOOKSERVICE_I_REGISTERED_NODES,
                        (EntityNumber) key.as(), EntityNumber.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.CLPRSERVICE_I_CHANNELS) {
                // The CLPR branches spell out full package names for their value types;
                // ClprMessageKey and ClprConnectorKey are used by one kind each, while the other
                // three CLPR kinds carry ProtoBytes.
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.CLPRSERVICE_I_CHANNELS, (com.evnovia.hapi.node.state.primitives.ProtoBytes) key.as(), com.evnovia.hapi.node.state.primitives.ProtoBytes.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.CLPRSERVICE_I_PENDING_COMMITMENTS) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.CLPRSERVICE_I_PENDING_COMMITMENTS, (com.evnovia.hapi.node.state.primitives.ProtoBytes) key.as(), com.evnovia.hapi.node.state.primitives.ProtoBytes.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.CLPRSERVICE_I_MESSAGE_QUEUE) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.CLPRSERVICE_I_MESSAGE_QUEUE, (com.evnovia.hapi.node.state.clpr.ClprMessageKey) key.as(), com.evnovia.hapi.node.state.clpr.ClprMessageKey.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.CLPRSERVICE_I_CONNECTORS) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.CLPRSERVICE_I_CONNECTORS, (com.evnovia.hapi.node.state.clpr.ClprConnectorKey) key.as(), com.evnovia.hapi.node.state.clpr.ClprConnectorKey.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS) {
                size += ProtoWriterTools.sizeOfMessage(StateKeySchema.CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS, (com.evnovia.hapi.node.state.primitives.ProtoBytes) key.as(), com.evnovia.hapi.node.state.primitives.ProtoBytes.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.RECORDCACHE_I_TRANSACTION_RECEIPTS) {
                // The receipt-cache key is a raw long kept boxed in the oneof; the (Long) cast is
                // then unboxed for sizing, so this branch needs a non-null value. Builder's setter
                // takes a primitive long and therefore always supplies one.
                size += ProtoWriterTools.sizeOfLong(StateKeySchema.RECORDCACHE_I_TRANSACTION_RECEIPTS, (Long) key.as(),
                        true);
            }
            if (key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_150) {
                // The ten upgrade-data kinds, 150 through 159, are sized exactly like the
                // receipt-cache key, each under its own schema field; in KeyOneOfType they occupy
                // field numbers 10001 to 10010.
                size += ProtoWriterTools.sizeOfLong(StateKeySchema.FILESERVICE_I_UPGRADE_DATA_150, (Long) key.as(),
                        true);
            }
            if (key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_151) {
                size += ProtoWriterTools.sizeOfLong(StateKeySchema.FILESERVICE_I_UPGRADE_DATA_151, (Long) key.as(),
                        true);
            }
            if (key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_152) {
                size += ProtoWriterTools.sizeOfLong(StateKeySchema.FILESERVICE_I_UPGRADE_DATA_152, (Long) key.as(),
                        true);
            }
            if (key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_153) {
                size += ProtoWriterTools.sizeOfLong(StateKeySchema.FILESERVICE_I_UPGRADE_DATA_153, (Long) key.as(),
                        true);
            }
            if (key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_154) {
                size += ProtoWriterTools.sizeOfLong(StateKeySchema.FILESERVICE_I_UPGRADE_DATA_154, (Long) key.as(),
                        true);
            }
            if (key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_155) {
                size += ProtoWriterTools.sizeOfLong(StateKeySchema.FILESERVICE_I_UPGRADE_DATA_155, (Long) key.as(),
                        true);
            }
            if (key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_156) {
                size += ProtoWriterTools.sizeOfLong(StateKeySchema.FILESERVICE_I_UPGRADE_DATA_156, (Long) key.as(),
                        true);
            }
            if (key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_157) {
                size += ProtoWriterTools.sizeOfLong(StateKeySchema.FILESERVICE_I_UPGRADE_DATA_157, (Long) key.as(),
                        true);
            }
            if (key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_158) {
                size += ProtoWriterTools.sizeOfLong(StateKeySchema.FILESERVICE_I_UPGRADE_DATA_158, (Long) key.as(),
                        true);
            }
            if (key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_159) {
                size += ProtoWriterTools.sizeOfLong(StateKeySchema.FILESERVICE_I_UPGRADE_DATA_159, (Long) key.as(),
                        true);
            }
            // Each unknown field counts as its tag plus its stored bytes; a null list adds
            // nothing, so a key parsed with nothing unrecognised is sized from its oneof alone.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    // The tag packs the field number above three wire-type bits: for field 70 with
                    // a wire type of ordinal 2, 70 << 3 | 2 = 562, which takes a two-byte varint
                    // because it is at least 128 and below 16384.
                    final UnknownField unknownField = $unknownFields.get(i);
                    // tag (field number and wire type) followed by the raw bytes
                    size += ProtoWriterTools.sizeOfVarInt32(unknownField.field() << 3 | unknownField.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException rather than wrapping if one
                    // field's byte length does not fit in an int.
                    size += Math.toIntExact(unknownField.bytes().length());
                }
            }
            // Written only once the whole sum is complete, so any reader sees either -1 and
            // computes the size itself, or the final value, and never a partial sum.
            $protobufEncodedSize = size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // Same -1 sentinel scheme as the size cache; a mixed result that happens to equal -1 is
        // simply computed again on each call, and each call still returns that same value.
        if ($hashCode == -1) {
            int result = 1;
            // A key equal to DEFAULT's key, the unset oneof, adds nothing, so an unset key with no
            // unknown fields is mixed from result 1 alone; any set key folds in its OneOf hash
            // with the usual 31 multiplier.
            if (key != null && !key.equals(DEFAULT.key)) {
                result = 31 * result + key.hashCode();
            }
            // Each unknown field folds in with the same multiplier; null and empty lists both
            // leave result unchanged, matching equals(), which treats them as equal. With an unset
            // key and one unknown field of hash h, result becomes 31 * 1 + h = 31 + h.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // spread the bits of the result
            long hashCode = result;
            // Alternating shift-add and shift-xor rounds on a 64-bit copy spread small differences
            // in the 31-based sum into the high bits before truncation, so near-equal sums are
            // less likely to share hash-table buckets. For result 1, this first step gives 1 +
            // 2^30 = 1073741825.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            // The cast keeps the low 32 bits of the mixed long as the cached hash.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(Object that) {
        // The class is final, so this exact-class test amounts to requiring another StateKey; null
        // and any other type are unequal.
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        final StateKey thatObj = (StateKey) that;
        // Only when both hashes are already cached and differ can the objects be declared unequal
        // without comparing fields; an uncomputed hash of -1 on either side falls through to the
        // full comparison.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        if (key == null && thatObj.key != null) {
            return false;
        }
        if (key != null && !key.equals(thatObj.key)) {
            return false;
        }
        // A null list and an empty list count as the same, so a key parsed with no unknown fields
        // equals one built without any; a non-empty list requires the other side to hold a list of
        // the same size that List.equals accepts, which compares element by element in order.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            // Reached only when this side has no unknown fields but the other side has at least
            // one.
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Unknown fields are printed only when present, each through its own printToString into
        // one shared builder, separated by a comma and a space.
        String unknownFieldsString = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            unknownFieldsString = sb.toString();
        }
        // With no unknown fields the result is StateKey[key=...] using the OneOf's own text;
        // otherwise the joined unknown fields follow after a comma inside the brackets.
        return "StateKey[key=" + key + (unknownFieldsString == null ? "" : ", " + unknownFieldsString) + "]";
    }

    /**
     * <b>singleton</b>
     * <p>
     * Known singleton.
     */
    @Nullable
    public SingletonType singleton() {
        // Each typed accessor returns the value only when the oneof's kind matches and null
        // otherwise, so null can mean either that another kind is set or that this kind was set
        // with a null value; hasSingleton() tells the two apart.
        return key.kind() == KeyOneOfType.SINGLETON ? (SingletonType) key.value() : null;
    }

    public boolean hasSingleton() {
        // Tests only the kind, never the value, so it is true even when the singleton was set to
        // null.
        return key.kind() == KeyOneOfType.SINGLETON;
    }

    public SingletonType singletonOrElse(@NonNull SingletonType defaultValue) {
        return hasSingleton() ? singleton() : defaultValue;
    }

    @NonNull
    public SingletonType singletonOrThrow() {
        // Throws NullPointerException with this message both when another kind is set and when
        // this kind holds null, since the accessor returns null in both cases.
        return Objects.requireNonNull(singleton(), "Field singleton is null");
    }

    /**
     * <b>TokenService_I_ACCOUNTS</b>
     * <p>
     * Key for a given "shard.realm.num" account for the TokenService.
     */
    @Nullable
    public AccountID tokenServiceIAccounts() {
        // Kind TOKENSERVICE_I_ACCOUNTS, protobuf field 2; the cast to AccountID relies on the
        // oneof carrying a matching value, which the typed Builder setters for this kind
        // guarantee.
        return key.kind() == KeyOneOfType.TOKENSERVICE_I_ACCOUNTS ? (AccountID) key.value() : null;
    }

    public boolean hasTokenServiceIAccounts() {
        return key.kind() == KeyOneOfType.TOKENSERVICE_I_ACCOUNTS;
    }

    public AccountID tokenServiceIAccountsOrElse(@NonNull AccountID defaultValue) {
        // Yields defaultValue for an unset key as well as for any other kind, since UNSET never
        // matches the has-check.
        return hasTokenServiceIAccounts() ? tokenServiceIAccounts() : defaultValue;
    }

    @NonNull
    public AccountID tokenServiceIAccountsOrThrow() {
        return Objects.requireNonNull(tokenServiceIAccounts(), "Field tokenServiceIAccounts is null");
    }

    /**
     * <b>TokenService_I_ALIASES</b>
     * <p>
     * Key for given account "alias"; frequently a public key or Ethereum 20-byte "address".
     */
    @Nullable
    public ProtoBytes tokenServiceIAliases() {
        // Field 3, one of the seven kinds whose value is ProtoBytes, so hasTokenServiceIAliases()
        // and not the value's type is what marks an alias key.
        return key.kind() == KeyOneOfType.TOKENSERVICE_I_ALIASES ? (ProtoBytes) key.value() : null;
    }

    public boolean hasTokenServiceIAliases() {
        return key.kind() == KeyOneOfType.TOKENSERVICE_I_ALIASES;
    }

    public ProtoBytes tokenServiceIAliasesOrElse(@NonNull ProtoBytes defaultValue) {
        return hasTokenServiceIAliases() ? tokenServiceIAliases() : defaultValue;
    }

    @NonNull
    public ProtoBytes tokenServiceIAliasesOrThrow() {
        return Objects.requireNonNull(tokenServiceIAliases(), "Field tokenServiceIAliases is null");
    }

    /**
     * <b>ContractService_I_STORAGE</b>
     * <p>
     * Key for a storage slot in the ContractService.
     */
    @Nullable
    public SlotKey contractServiceIStorage() {
        // Field 4; the SlotKey is returned as the very object stored in the oneof.
        return key.kind() == KeyOneOfType.CONTRACTSERVICE_I_STORAGE ? (SlotKey) key.value() : null;
    }

    public boolean hasContractServiceIStorage() {
        return key.kind() == KeyOneOfType.CONTRACTSERVICE_I_STORAGE;
    }

    public SlotKey contractServiceIStorageOrElse(@NonNull SlotKey defaultValue) {
        return hasContractServiceIStorage() ? contractServiceIStorage() : defaultValue;
    }

    @NonNull
    public SlotKey contractServiceIStorageOrThrow() {
        return Objects.requireNonNull(contractServiceIStorage(), "Field contractServiceIStorage is null");
    }

    /**
     * <b>ContractService_I_BYTECODE</b>
     * <p>
     * Key for given contract by "shard.realm.num".
     */
    @Nullable
    public ContractID contractServiceIBytecode() {
        // Field 5; unlike CONTRACTSERVICE_I_STORAGE, which holds a SlotKey, this kind holds a bare
        // ContractID.
        return key.kind() == KeyOneOfType.CONTRACTSERVICE_I_BYTECODE ? (ContractID) key.value() : null;
    }

    public boolean hasContractServiceIBytecode() {
        return key.kind() == KeyOneOfType.CONTRACTSERVICE_I_BYTECODE;
    }

    public ContractID contractServiceIBytecodeOrElse(@NonNull ContractID defaultValue) {
        return hasContractServiceIBytecode() ? contractServiceIBytecode() : defaultValue;
    }

    @NonNull
    public ContractID contractServiceIBytecodeOrThrow() {
        return Objects.requireNonNull(contractServiceIBytecode(), "Field contractServiceIBytecode is null");
    }

    /**
     * <b>FileService_I_FILES</b>
     * <p>
     * Key for the file-contents of a given "shard.realm.num" file.
     */
    @Nullable
    public FileID fileServiceIFiles() {
        // Field 6; returns null for every other kind, including the upgrade-data kinds, which hold
        // longs rather than FileIDs.
        return key.kind() == KeyOneOfType.FILESERVICE_I_FILES ? (FileID) key.value() : null;
    }

    public boolean hasFileServiceIFiles() {
        return key.kind() == KeyOneOfType.FILESERVICE_I_FILES;
    }

    public FileID fileServiceIFilesOrElse(@NonNull FileID defaultValue) {
        return hasFileServiceIFiles() ? fileServiceIFiles() : defaultValue;
    }

    @NonNull
    public FileID fileServiceIFilesOrThrow() {
        return Objects.requireNonNull(fileServiceIFiles(), "Field fileServiceIFiles is null");
    }

    /**
     * <b>TokenService_I_TOKENS</b>
     * <p>
     * Key for a given "shard.realm.num" token .
     */
    @Nullable
    public TokenID tokenServiceITokens() {
        // Field 7; the has-method checks only the kind, so it is the reliable test when a null
        // value may have been stored through the Builder's @Nullable setter.
        return key.kind() == KeyOneOfType.TOKENSERVICE_I_TOKENS ? (TokenID) key.value() : null;
    }

    public boolean hasTokenServiceITokens() {
        return key.kind() == KeyOneOfType.TOKENSERVICE_I_TOKENS;
    }

    public TokenID tokenServiceITokensOrElse(@NonNull TokenID defaultValue) {
        return hasTokenServiceITokens() ? tokenServiceITokens() : defaultValue;
    }

    @NonNull
    public TokenID tokenServiceITokensOrThrow() {
        return Objects.requireNonNull(tokenServiceITokens(), "Field tokenServiceITokens is null");
    }

    /**
     * <b>TokenService_I_NFTS</b>
     * <p>
     * Key for a given NFT; aka the "shard.realm.num" token, plus the NFT's unique serial number.
     */
    @Nullable
    public NftID tokenServiceINfts() {
        // Field 8; the value is an NftID, not the TokenID that the tokens kind carries, so a token
        // key and an NFT key for the same token are read through different accessors.
        return key.kind() == KeyOneOfType.TOKENSERVICE_I_NFTS ? (NftID) key.value() : null;
    }

    public boolean hasTokenServiceINfts() {
        return key.kind() == KeyOneOfType.TOKENSERVICE_I_NFTS;
    }

    public NftID tokenServiceINftsOrElse(@NonNull NftID defaultValue) {
        return hasTokenServiceINfts() ? tokenServiceINfts() : defaultValue;
    }

    @NonNull
    public NftID tokenServiceINftsOrThrow() {
        return Objects.requireNonNull(tokenServiceINfts(), "Field tokenServiceINfts is null");
    }

    /**
     * <b>TokenService_I_TOKEN_RELS</b>
     * <p>
     * Key for an account's relationship to a token.
     */
    @Nullable
    public EntityIDPair tokenServiceITokenRels() {
        // Field 9; the relationship is keyed by one EntityIDPair value rather than by two separate
        // fields of this oneof.
        return key.kind() == KeyOneOfType.TOKENSERVICE_I_TOKEN_RELS ? (EntityIDPair) key.value() : null;
    }

    public boolean hasTokenServiceITokenRels() {
        return key.kind() == KeyOneOfType.TOKENSERVICE_I_TOKEN_RELS;
    }

    public EntityIDPair tokenServiceITokenRelsOrElse(@NonNull EntityIDPair defaultValue) {
        return hasTokenServiceITokenRels() ? tokenServiceITokenRels() : defaultValue;
    }

    @NonNull
    public EntityIDPair tokenServiceITokenRelsOrThrow() {
        return Objects.requireNonNull(tokenServiceITokenRels(), "Field tokenServiceITokenRels is null");
    }

    /**
     * <b>TokenService_I_STAKING_INFOS</b>
     * <p>
     * Key for a given stakingInfo by account entity number.
     */
    @Nullable
    public EntityNumber tokenServiceIStakingInfos() {
        // Field 10; EntityNumber is shared with three other kinds, so only this kind check
        // separates a staking-info key from, say, an address-book node key with the same number.
        return key.kind() == KeyOneOfType.TOKENSERVICE_I_STAKING_INFOS ? (EntityNumber) key.value() : null;
    }

    public boolean hasTokenServiceIStakingInfos() {
        return key.kind() == KeyOneOfType.TOKENSERVICE_I_STAKING_INFOS;
    }

    public EntityNumber tokenServiceIStakingInfosOrElse(@NonNull EntityNumber defaultValue) {
        return hasTokenServiceIStakingInfos() ? tokenServiceIStakingInfos() : defaultValue;
    }

    @NonNull
    public EntityNumber tokenServiceIStakingInfosOrThrow() {
        // Throws for any kind other than staking infos even when that other kind also holds an
        // EntityNumber.
        return Objects.requireNonNull(tokenServiceIStakingInfos(), "Field tokenServiceIStakingInfos is null");
    }

    /**
     * <b>ScheduleService_I_SCHEDULES_BY_ID</b>
     * <p>
     * Key for a given schedule entity's ID.
     */
    @Nullable
    public ScheduleID scheduleServiceISchedulesById() {
        // Field 14; field numbers in this oneof are not contiguous (10 is followed by 14), so
        // mapping numbers to kinds must go through KeyOneOfType.fromProtobufOrdinal rather than
        // arithmetic.
        return key.kind() == KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_ID ? (ScheduleID) key.value() : null;
    }

    public boolean hasScheduleServiceISchedulesById() {
        return key.kind() == KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_ID;
    }

    public ScheduleID scheduleServiceISchedulesByIdOrElse(@NonNull ScheduleID defaultValue) {
        return hasScheduleServiceISchedulesById() ? scheduleServiceISchedulesById() : defaultValue;
    }

    @NonNull
    public ScheduleID scheduleServiceISchedulesByIdOrThrow() {
        return Objects.requireNonNull(scheduleServiceISchedulesById(), "Field scheduleServiceISchedulesById is null");
    }

    /**
     * <b>ScheduleService_I_SCHEDULES_BY_EXPIRY_SEC</b>
     * <p>
     * Key for a second-aligned consensus expiry time.
     */
    @Nullable
    public ProtoLong scheduleServiceISchedulesByExpirySec() {
        // Field 15; returns the ProtoLong wrapper, not a long, so callers unwrap the number
        // themselves.
        return key.kind() == KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC ? (ProtoLong) key.value() : null;
    }

    public boolean hasScheduleServiceISchedulesByExpirySec() {
        return key.kind() == KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC;
    }

    public ProtoLong scheduleServiceISchedulesByExpirySecOrElse(@NonNull ProtoLong defaultValue) {
        return hasScheduleServiceISchedulesByExpirySec() ? scheduleServiceISchedulesByExpirySec() : defaultValue;
    }

    @NonNull
    public ProtoLong scheduleServiceISchedulesByExpirySecOrThrow() {
        return Objects.requireNonNull(scheduleServiceISchedulesByExpirySec(),
                "Field scheduleServiceISchedulesByExpirySec is null");
    }

    /**
     * <b>ScheduleService_I_SCHEDULES_BY_EQUALITY</b>
     * <p>
     * Key for a protobuf-serialized key modeling an equality check for two semantically
     * identical scheduled transactions ignoring their payer and expiration.
     */
    @Nullable
    public ProtoBytes scheduleServiceISchedulesByEquality() {
        // Field 16; the stored bytes come back as the same ProtoBytes object that was set, with no
        // decoding done here.
        return key.kind() == KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY ? (ProtoBytes) key.value() : null;
    }

    public boolean hasScheduleServiceISchedulesByEquality() {
        return key.kind() == KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY;
    }

    public ProtoBytes scheduleServiceISchedulesByEqualityOrElse(@NonNull ProtoBytes defaultValue) {
        return hasScheduleServiceISchedulesByEquality() ? scheduleServiceISchedulesByEquality() : defaultValue;
    }

    @NonNull
    public ProtoBytes scheduleServiceISchedulesByEqualityOrThrow() {
        return Objects.requireNonNull(scheduleServiceISchedulesByEquality(),
                "Field scheduleServiceISchedulesByEquality is null");
    }

    /**
     * <b>AddressBookService_I_NODES</b>
     * <p>
     * Key for a {@code Node} by number.
     */
    @Nullable
    public EntityNumber addressBookServiceINodes() {
        // Field 20, another EntityNumber kind; a null result may mean one of the three sibling
        // EntityNumber kinds is set instead.
        return key.kind() == KeyOneOfType.ADDRESSBOOKSERVICE_I_NODES ? (EntityNumber) key.value() : null;
    }

    public boolean hasAddressBookServiceINodes() {
        return key.kind() == KeyOneOfType.ADDRESSBOOKSERVICE_I_NODES;
    }

    public EntityNumber addressBookServiceINodesOrElse(@NonNull EntityNumber defaultValue) {
        return hasAddressBookServiceINodes() ? addressBookServiceINodes() : defaultValue;
    }

    @NonNull
    public EntityNumber addressBookServiceINodesOrThrow() {
        return Objects.requireNonNull(addressBookServiceINodes(), "Field addressBookServiceINodes is null");
    }

    /**
     * <b>ConsensusService_I_TOPICS</b>
     * <p>
     * Key for a given "shard.realm.num" topic .
     */
    @Nullable
    public TopicID consensusServiceITopics() {
        // Field 21; returns the TopicID only for the topics kind.
        return key.kind() == KeyOneOfType.CONSENSUSSERVICE_I_TOPICS ? (TopicID) key.value() : null;
    }

    public boolean hasConsensusServiceITopics() {
        return key.kind() == KeyOneOfType.CONSENSUSSERVICE_I_TOPICS;
    }

    public TopicID consensusServiceITopicsOrElse(@NonNull TopicID defaultValue) {
        return hasConsensusServiceITopics() ? consensusServiceITopics() : defaultValue;
    }

    @NonNull
    public TopicID consensusServiceITopicsOrThrow() {
        return Objects.requireNonNull(consensusServiceITopics(), "Field consensusServiceITopics is null");
    }

    /**
     * <b>TokenService_I_PENDING_AIRDROPS</b>
     * <p>
     * Key for a given pending airdrop.
     */
    @Nullable
    public PendingAirdropId tokenServiceIPendingAirdrops() {
        // Field 25; the whole pending-airdrop identity is one PendingAirdropId value in the oneof.
        return key.kind() == KeyOneOfType.TOKENSERVICE_I_PENDING_AIRDROPS ? (PendingAirdropId) key.value() : null;
    }

    public boolean hasTokenServiceIPendingAirdrops() {
        return key.kind() == KeyOneOfType.TOKENSERVICE_I_PENDING_AIRDROPS;
    }

    public PendingAirdropId tokenServiceIPendingAirdropsOrElse(@NonNull PendingAirdropId defaultValue) {
        return hasTokenServiceIPendingAirdrops() ? tokenServiceIPendingAirdrops() : defaultValue;
    }

    @NonNull
    public PendingAirdropId tokenServiceIPendingAirdropsOrThrow() {
        return Objects.requireNonNull(tokenServiceIPendingAirdrops(), "Field tokenServiceIPendingAirdrops is null");
    }

    /**
     * <b>RosterService_I_ROSTERS</b>
     * <p>
     * Key for a {@code Roster} hash.
     */
    @Nullable
    public ProtoBytes rosterServiceIRosters() {
        // Field 28; the ProtoBytes value is returned as set, and only the kind marks it as a
        // roster key rather than an alias or equality key.
        return key.kind() == KeyOneOfType.ROSTERSERVICE_I_ROSTERS ? (ProtoBytes) key.value() : null;
    }

    public boolean hasRosterServiceIRosters() {
        return key.kind() == KeyOneOfType.ROSTERSERVICE_I_ROSTERS;
    }

    public ProtoBytes rosterServiceIRostersOrElse(@NonNull ProtoBytes defaultValue) {
        return hasRosterServiceIRosters() ? rosterServiceIRosters() : defaultValue;
    }

    @NonNull
    public ProtoBytes rosterServiceIRostersOrThrow() {
        return Objects.requireNonNull(rosterServiceIRosters(), "Field rosterServiceIRosters is null");
    }

    /**
     * <b>ScheduleService_I_SCHEDULED_COUNTS</b>
     * <p>
     * Key for the count of schedules at a given consensus second.
     */
    @Nullable
    public TimestampSeconds scheduleServiceIScheduledCounts() {
        // Field 29; TimestampSeconds is shared with SCHEDULESERVICE_I_SCHEDULED_USAGES (field 34),
        // so a counts key and a usages key for the same second differ only in kind.
        return key.kind() == KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_COUNTS ? (TimestampSeconds) key.value() : null;
    }

    public boolean hasScheduleServiceIScheduledCounts() {
        return key.kind() == KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_COUNTS;
    }

    public TimestampSeconds scheduleServiceIScheduledCountsOrElse(@NonNull TimestampSeconds defaultValue) {
        return hasScheduleServiceIScheduledCounts() ? scheduleServiceIScheduledCounts() : defaultValue;
    }

    @NonNull
    public TimestampSeconds scheduleServiceIScheduledCountsOrThrow() {
        return Objects.requireNonNull(scheduleServiceIScheduledCounts(),
                "Field scheduleServiceIScheduledCounts is null");
    }

    /**
     * <b>ScheduleService_I_SCHEDULE_ID_BY_EQUALITY</b>
     * <p>
     * Key for a schedule id by equality.
     */
    @Nullable
    public ProtoBytes scheduleServiceIScheduleIdByEquality() {
        // Field 30; shares ProtoBytes with field 16, the other equality kind, and is told apart
        // from it only by kind.
        return key.kind() == KeyOneOfType.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY ? (ProtoBytes) key.value() : null;
    }

    public boolean hasScheduleServiceIScheduleIdByEquality() {
        return key.kind() == KeyOneOfType.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY;
    }

    public ProtoBytes scheduleServiceIScheduleIdByEqualityOrElse(@NonNull ProtoBytes defaultValue) {
        return hasScheduleServiceIScheduleIdByEquality() ? scheduleServiceIScheduleIdByEquality() : defaultValue;
    }

    @NonNull
    public ProtoBytes scheduleServiceIScheduleIdByEqualityOrThrow() {
        return Objects.requireNonNull(scheduleServiceIScheduleIdByEquality(),
                "Field scheduleServiceIScheduleIdByEquality is null");
    }

    /**
     * <b>TssBaseService_I_TSS_MESSAGES</b>
     * <p>
     * Key for a TSS message.
     */
    @Nullable
    public TssMessageMapKey tssBaseServiceITssMessages() {
        // Field 31; returns the TssMessageMapKey only when this kind is set.
        return key.kind() == KeyOneOfType.TSSBASESERVICE_I_TSS_MESSAGES ? (TssMessageMapKey) key.value() : null;
    }

    public boolean hasTssBaseServiceITssMessages() {
        return key.kind() == KeyOneOfType.TSSBASESERVICE_I_TSS_MESSAGES;
    }

    public TssMessageMapKey tssBaseServiceITssMessagesOrElse(@NonNull TssMessageMapKey defaultValue) {
        return hasTssBaseServiceITssMessages() ? tssBaseServiceITssMessages() : defaultValue;
    }

    @NonNull
    public TssMessageMapKey tssBaseServiceITssMessagesOrThrow() {
        return Objects.requireNonNull(tssBaseServiceITssMessages(), "Field tssBaseServiceITssMessages is null");
    }

    /**
     * <b>TssBaseService_I_TSS_VOTES</b>
     * <p>
     * Key for a TSS vote.
     */
    @Nullable
    public TssVoteMapKey tssBaseServiceITssVotes() {
        // Field 32; returns the TssVoteMapKey only when this kind is set.
        return key.kind() == KeyOneOfType.TSSBASESERVICE_I_TSS_VOTES ? (TssVoteMapKey) key.value() : null;
    }

    public boolean hasTssBaseServiceITssVotes() {
        return key.kind() == KeyOneOfType.TSSBASESERVICE_I_TSS_VOTES;
    }

    public TssVoteMapKey tssBaseServiceITssVotesOrElse(@NonNull TssVoteMapKey defaultValue) {
        return hasTssBaseServiceITssVotes() ? tssBaseServiceITssVotes() : defaultValue;
    }

    @NonNull
    public TssVoteMapKey tssBaseServiceITssVotesOrThrow() {
        return Objects.requireNonNull(tssBaseServiceITssVotes(), "Field tssBaseServiceITssVotes is null");
    }

    /**
     * <b>ScheduleService_I_SCHEDULED_ORDERS</b>
     * <p>
     * Key for a scheduled order.
     */
    @Nullable
    public ScheduledOrder scheduleServiceIScheduledOrders() {
        // Field 33; returns the ScheduledOrder only when this kind is set.
        return key.kind() == KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_ORDERS ? (ScheduledOrder) key.value() : null;
    }

    public boolean hasScheduleServiceIScheduledOrders() {
        return key.kind() == KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_ORDERS;
    }

    public ScheduledOrder scheduleServiceIScheduledOrdersOrElse(@NonNull ScheduledOrder defaultValue) {
        return hasScheduleServiceIScheduledOrders() ? scheduleServiceIScheduledOrders() : defaultValue;
    }

    @NonNull
    public ScheduledOrder scheduleServiceIScheduledOrdersOrThrow() {
        return Objects.requireNonNull(scheduleServiceIScheduledOrders(),
                "Field scheduleServiceIScheduledOrders is null");
    }

    /**
     * <b>ScheduleService_I_SCHEDULED_USAGES</b>
     * <p>
     * Key for the scheduled usages at a given consensus second.
     */
    @Nullable
    public TimestampSeconds scheduleServiceIScheduledUsages() {
        // Field 34; the second of the two TimestampSeconds kinds, read back only when this kind is
        // set.
        return key.kind() == KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_USAGES ? (TimestampSeconds) key.value() : null;
    }

    public boolean hasScheduleServiceIScheduledUsages() {
        return key.kind() == KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_USAGES;
    }

    public TimestampSeconds scheduleServiceIScheduledUsagesOrElse(@NonNull TimestampSeconds defaultValue) {
        return hasScheduleServiceIScheduledUsages() ? scheduleServiceIScheduledUsages() : defaultValue;
    }

    @NonNull
    public TimestampSeconds scheduleServiceIScheduledUsagesOrThrow() {
        return Objects.requireNonNull(scheduleServiceIScheduledUsages(),
                "Field scheduleServiceIScheduledUsages is null");
    }

    /**
     * <b>TssBaseService_I_TSS_ENCRYPTION_KEYS</b>
     * <p>
     * Key for a TSS encryption key by number.
     */
    @Nullable
    public EntityNumber tssBaseServiceITssEncryptionKeys() {
        // Field 35; the third EntityNumber kind, after staking infos and address-book nodes.
        return key.kind() == KeyOneOfType.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS ? (EntityNumber) key.value() : null;
    }

    public boolean hasTssBaseServiceITssEncryptionKeys() {
        return key.kind() == KeyOneOfType.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS;
    }

    public EntityNumber tssBaseServiceITssEncryptionKeysOrElse(@NonNull EntityNumber defaultValue) {
        return hasTssBaseServiceITssEncryptionKeys() ? tssBaseServiceITssEncryptionKeys() : defaultValue;
    }

    @NonNull
    public EntityNumber tssBaseServiceITssEncryptionKeysOrThrow() {
        return Objects.requireNonNull(tssBaseServiceITssEncryptionKeys(),
                "Field tssBaseServiceITssEncryptionKeys is null");
    }

    /**
     * <b>HintsService_I_HINTS_KEY_SETS</b>
     * <p>
     * Key for a hinTS key set by party id.
     */
    @Nullable
    public HintsPartyId hintsServiceIHintsKeySets() {
        // Field 37; returns the HintsPartyId only when this kind is set.
        return key.kind() == KeyOneOfType.HINTSSERVICE_I_HINTS_KEY_SETS ? (HintsPartyId) key.value() : null;
    }

    public boolean hasHintsServiceIHintsKeySets() {
        return key.kind() == KeyOneOfType.HINTSSERVICE_I_HINTS_KEY_SETS;
    }

    public HintsPartyId hintsServiceIHintsKeySetsOrElse(@NonNull HintsPartyId defaultValue) {
        return hasHintsServiceIHintsKeySets() ? hintsServiceIHintsKeySets() : defaultValue;
    }

    @NonNull
    public HintsPartyId hintsServiceIHintsKeySetsOrThrow() {
        return Objects.requireNonNull(hintsServiceIHintsKeySets(), "Field hintsServiceIHintsKeySets is null");
    }

    /**
     * <b>HintsService_I_PREPROCESSING_VOTES</b>
     * <p>
     * Key for a preprocessing vote by construction and voter node id.
     */
    @Nullable
    public PreprocessingVoteId hintsServiceIPreprocessingVotes() {
        // Field 40; returns the PreprocessingVoteId only when this kind is set.
        return key.kind() == KeyOneOfType.HINTSSERVICE_I_PREPROCESSING_VOTES ? (PreprocessingVoteId) key.value() : null;
    }

    public boolean hasHintsServiceIPreprocessingVotes() {
        return key.kind() == KeyOneOfType.HINTSSERVICE_I_PREPROCESSING_VOTES;
    }

    public PreprocessingVoteId hintsServiceIPreprocessingVotesOrElse(@NonNull PreprocessingVoteId defaultValue) {
        return hasHintsServiceIPreprocessingVotes() ? hintsServiceIPreprocessingVotes() : defaultValue;
    }

    @NonNull
    public PreprocessingVoteId hintsServiceIPreprocessingVotesOrThrow() {
        return Objects.requireNonNull(hintsServiceIPreprocessingVotes(),
                "Field hintsServiceIPreprocessingVotes is null");
    }

    /**
     * <b>HistoryService_I_PROOF_KEY_SETS</b>
     * <p>
     * Key for a proof key set by node id.
     */
    @Nullable
    public NodeId historyServiceIProofKeySets() {
        // Field 43; NodeId is shared with HINTSSERVICE_I_CRS_PUBLICATIONS (field 49), so the kind
        // check is what keeps the two apart.
        return key.kind() == KeyOneOfType.HISTORYSERVICE_I_PROOF_KEY_SETS ? (NodeId) key.value() : null;
    }

    public boolean hasHistoryServiceIProofKeySets() {
        return key.kind() == KeyOneOfType.HISTORYSERVICE_I_PROOF_KEY_SETS;
    }

    public NodeId historyServiceIProofKeySetsOrElse(@NonNull NodeId defaultValue) {
        return hasHistoryServiceIProofKeySets() ? historyServiceIProofKeySets() : defaultValue;
    }

    @NonNull
    public NodeId historyServiceIProofKeySetsOrThrow() {
        return Objects.requireNonNull(historyServiceIProofKeySets(), "Field historyServiceIProofKeySets is null");
    }

    /**
     * <b>HistoryService_I_HISTORY_SIGNATURES</b>
     * <p>
     * Key for a history signature by construction and node id.
     */
    @Nullable
    public ConstructionNodeId historyServiceIHistorySignatures() {
        // Field 46; the first of three ConstructionNodeId kinds, alongside proof votes and WRAPS
        // message histories.
        return key.kind() == KeyOneOfType.HISTORYSERVICE_I_HISTORY_SIGNATURES ? (ConstructionNodeId) key.value() : null;
    }

    public boolean hasHistoryServiceIHistorySignatures() {
        return key.kind() == KeyOneOfType.HISTORYSERVICE_I_HISTORY_SIGNATURES;
    }

    public ConstructionNodeId historyServiceIHistorySignaturesOrElse(@NonNull ConstructionNodeId defaultValue) {
        return hasHistoryServiceIHistorySignatures() ? historyServiceIHistorySignatures() : defaultValue;
    }

    @NonNull
    public ConstructionNodeId historyServiceIHistorySignaturesOrThrow() {
        return Objects.requireNonNull(historyServiceIHistorySignatures(),
                "Field historyServiceIHistorySignatures is null");
    }

    /**
     * <b>HistoryService_I_PROOF_VOTES</b>
     * <p>
     * Key for a proof vote by construction and voter node id.
     */
    @Nullable
    public ConstructionNodeId historyServiceIProofVotes() {
        // Field 47; same value type as field 46, so passing a history-signature key here yields
        // null.
        return key.kind() == KeyOneOfType.HISTORYSERVICE_I_PROOF_VOTES ? (ConstructionNodeId) key.value() : null;
    }

    public boolean hasHistoryServiceIProofVotes() {
        return key.kind() == KeyOneOfType.HISTORYSERVICE_I_PROOF_VOTES;
    }

    public ConstructionNodeId historyServiceIProofVotesOrElse(@NonNull ConstructionNodeId defaultValue) {
        return hasHistoryServiceIProofVotes() ? historyServiceIProofVotes() : defaultValue;
    }

    @NonNull
    public ConstructionNodeId historyServiceIProofVotesOrThrow() {
        return Objects.requireNonNull(historyServiceIProofVotes(), "Field historyServiceIProofVotes is null");
    }

    /**
     * <b>HintsService_I_CRS_PUBLICATIONS</b>
     * <p>
     * Key for a CRS publication by node id.
     */
    @Nullable
    public NodeId hintsServiceICrsPublications() {
        // Field 49; the second NodeId kind, after proof key sets.
        return key.kind() == KeyOneOfType.HINTSSERVICE_I_CRS_PUBLICATIONS ? (NodeId) key.value() : null;
    }

    public boolean hasHintsServiceICrsPublications() {
        return key.kind() == KeyOneOfType.HINTSSERVICE_I_CRS_PUBLICATIONS;
    }

    public NodeId hintsServiceICrsPublicationsOrElse(@NonNull NodeId defaultValue) {
        return hasHintsServiceICrsPublications() ? hintsServiceICrsPublications() : defaultValue;
    }

    @NonNull
    public NodeId hintsServiceICrsPublicationsOrThrow() {
        return Objects.requireNonNull(hintsServiceICrsPublications(), "Field hintsServiceICrsPublications is null");
    }

    /**
     * <b>ContractService_I_EVM_HOOK_STATES</b>
     * <p>
     * An EVM hook id
     */
    @Nullable
    public HookId contractServiceIEvmHookStates() {
        // Field 51; returns the HookId only when this kind is set.
        return key.kind() == KeyOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STATES ? (HookId) key.value() : null;
    }

    public boolean hasContractServiceIEvmHookStates() {
        return key.kind() == KeyOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STATES;
    }

    public HookId contractServiceIEvmHookStatesOrElse(@NonNull HookId defaultValue) {
        return hasContractServiceIEvmHookStates() ? contractServiceIEvmHookStates() : defaultValue;
    }

    @NonNull
    public HookId contractServiceIEvmHookStatesOrThrow() {
        return Objects.requireNonNull(contractServiceIEvmHookStates(), "Field contractServiceIEvmHookStates is null");
    }

    /**
     * <b>ContractService_I_EVM_HOOK_STORAGE</b>
     * <p>
     * An EVM hook storage slot key
     */
    @Nullable
    public EvmHookSlotKey contractServiceIEvmHookStorage() {
        // Field 52; returns the EvmHookSlotKey only when this kind is set.
        return key.kind() == KeyOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STORAGE ? (EvmHookSlotKey) key.value() : null;
    }

    public boolean hasContractServiceIEvmHookStorage() {
        return key.kind() == KeyOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STORAGE;
    }

    public EvmHookSlotKey contractServiceIEvmHookStorageOrElse(@NonNull EvmHookSlotKey defaultValue) {
        return hasContractServiceIEvmHookStorage() ? contractServiceIEvmHookStorage() : defaultValue;
    }

    @NonNull
    public EvmHookSlotKey contractServiceIEvmHookStorageOrThrow() {
        return Objects.requireNonNull(contractServiceIEvmHookStorage(), "Field contractServiceIEvmHookStorage is null");
    }

    /**
     * <b>AddressBookService_I_ACCOUNT_NODE_REL</b>
     * <p>
     * Key for an account's relationship to a node.
     */
    @Nullable
    public AccountID addressBookServiceIAccountNodeRel() {
        // Field 53; holds an AccountID like TOKENSERVICE_I_ACCOUNTS, and yields null for an
        // account key of that kind.
        return key.kind() == KeyOneOfType.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL ? (AccountID) key.value() : null;
    }

    public boolean hasAddressBookServiceIAccountNodeRel() {
        return key.kind() == KeyOneOfType.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL;
    }

    public AccountID addressBookServiceIAccountNodeRelOrElse(@NonNull AccountID defaultValue) {
        return hasAddressBookServiceIAccountNodeRel() ? addressBookServiceIAccountNodeRel() : defaultValue;
    }

    @NonNull
    public AccountID addressBookServiceIAccountNodeRelOrThrow() {
        return Objects.requireNonNull(addressBookServiceIAccountNodeRel(),
                "Field addressBookServiceIAccountNodeRel is null");
    }

    /**
     * <b>HistoryService_I_WRAPS_MESSAGE_HISTORIES</b>
     * <p>
     * Key for a given WRAPS execution's ordered message history
     */
    @Nullable
    public ConstructionNodeId historyServiceIWrapsMessageHistories() {
        // Field 54; the third ConstructionNodeId kind.
        return key.kind() == KeyOneOfType.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES ? (ConstructionNodeId) key.value()
                : null;
    }

    public boolean hasHistoryServiceIWrapsMessageHistories() {
        return key.kind() == KeyOneOfType.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES;
    }

    public ConstructionNodeId historyServiceIWrapsMessageHistoriesOrElse(@NonNull ConstructionNodeId defaultValue) {
        return hasHistoryServiceIWrapsMessageHistories() ? historyServiceIWrapsMessageHistories() : defaultValue;
    }

    @NonNull
    public ConstructionNodeId historyServiceIWrapsMessageHistoriesOrThrow() {
        return Objects.requireNonNull(historyServiceIWrapsMessageHistories(),
                "Field historyServiceIWrapsMessageHistories is null");
    }

    /**
     * <b>AddressBookService_I_REGISTERED_NODES</b>
     * <p>
     * Key for a {@code RegisteredNode} by number.
     */
    @Nullable
    public EntityNumber addressBookServiceIRegisteredNodes() {
        // Field 56; the fourth EntityNumber kind.
        return key.kind() == KeyOneOfType.ADDRESSBOOKSERVICE_I_REGISTERED_NODES ? (EntityNumber) key.value() : null;
    }

    public boolean hasAddressBookServiceIRegisteredNodes() {
        return key.kind() == KeyOneOfType.ADDRESSBOOKSERVICE_I_REGISTERED_NODES;
    }

    public EntityNumber addressBookServiceIRegisteredNodesOrElse(@NonNull EntityNumber defaultValue) {
        return hasAddressBookServiceIRegisteredNodes() ? addressBookServiceIRegisteredNodes() : defaultValue;
    }

    @NonNull
    public EntityNumber addressBookServiceIRegisteredNodesOrThrow() {
        return Objects.requireNonNull(addressBookServiceIRegisteredNodes(),
                "Field addressBookServiceIRegisteredNodes is null");
    }

    /**
     * <b>RecordCache_I_TRANSACTION_RECEIPTS</b>
     * <p>
     * Key for the record cache's transaction receipts.
     */
    @Nullable
    public Long recordCacheITransactionReceipts() {
        // Field 126; the value is a boxed Long that is null whenever another kind is set, so
        // unboxing this result straight into a long throws NullPointerException for any other
        // kind.
        return key.kind() == KeyOneOfType.RECORDCACHE_I_TRANSACTION_RECEIPTS ? (Long) key.value() : null;
    }

    public boolean hasRecordCacheITransactionReceipts() {
        return key.kind() == KeyOneOfType.RECORDCACHE_I_TRANSACTION_RECEIPTS;
    }

    public Long recordCacheITransactionReceiptsOrElse(@NonNull Long defaultValue) {
        // Returns defaultValue boxed as given; since Builder stores only non-null longs for this
        // kind, the result is non-null whenever a Builder produced the key.
        return hasRecordCacheITransactionReceipts() ? recordCacheITransactionReceipts() : defaultValue;
    }

    @NonNull
    public Long recordCacheITransactionReceiptsOrThrow() {
        return Objects.requireNonNull(recordCacheITransactionReceipts(),
                "Field recordCacheITransactionReceipts is null");
    }

    /**
     * <b>FileService_I_UPGRADE_DATA_150</b>
     * <p>
     * Key for upgrade data 150.
     */
    @Nullable
    public Long fileServiceIUpgradeData150() {
        // Field 10001; like the other nine upgrade-data accessors, this returns a boxed Long or
        // null and never the value of a neighbouring upgrade-data kind.
        return key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_150 ? (Long) key.value() : null;
    }

    public boolean hasFileServiceIUpgradeData150() {
        return key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_150;
    }

    public Long fileServiceIUpgradeData150OrElse(@NonNull Long defaultValue) {
        return hasFileServiceIUpgradeData150() ? fileServiceIUpgradeData150() : defaultValue;
    }

    @NonNull
    public Long fileServiceIUpgradeData150OrThrow() {
        return Objects.requireNonNull(fileServiceIUpgradeData150(), "Field fileServiceIUpgradeData150 is null");
    }

    /**
     * <b>FileService_I_UPGRADE_DATA_151</b>
     * <p>
     * Key for upgrade data 151.
     */
    @Nullable
    public Long fileServiceIUpgradeData151() {
        // Field 10002; read back only when the 151 kind is set.
        return key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_151 ? (Long) key.value() : null;
    }

    public boolean hasFileServiceIUpgradeData151() {
        return key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_151;
    }

    public Long fileServiceIUpgradeData151OrElse(@NonNull Long defaultValue) {
        return hasFileServiceIUpgradeData151() ? fileServiceIUpgradeData151() : defaultValue;
    }

    @NonNull
    public Long fileServiceIUpgradeData151OrThrow() {
        return Objects.requireNonNull(fileServiceIUpgradeData151(), "Field fileServiceIUpgradeData151 is null");
    }

    /**
     * <b>FileService_I_UPGRADE_DATA_152</b>
     * <p>
     * Key for upgrade data 152.
     */
    @Nullable
    public Long fileServiceIUpgradeData152() {
        // Field 10003; read back only when the 152 kind is set.
        return key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_152 ? (Long) key.value() : null;
    }

    public boolean hasFileServiceIUpgradeData152() {
        return key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_152;
    }

    public Long fileServiceIUpgradeData152OrElse(@NonNull Long defaultValue) {
        return hasFileServiceIUpgradeData152() ? fileServiceIUpgradeData152() : defaultValue;
    }

    @NonNull
    public Long fileServiceIUpgradeData152OrThrow() {
        return Objects.requireNonNull(fileServiceIUpgradeData152(), "Field fileServiceIUpgradeData152 is null");
    }

    /**
     * <b>FileService_I_UPGRADE_DATA_153</b>
     * <p>
     * Key for upgrade data 153.
     */
    @Nullable
    public Long fileServiceIUpgradeData153() {
        // Field 10004; read back only when the 153 kind is set.
        return key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_153 ? (Long) key.value() : null;
    }

    public boolean hasFileServiceIUpgradeData153() {
        return key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_153;
    }

    public Long fileServiceIUpgradeData153OrElse(@NonNull Long defaultValue) {
        return hasFileServiceIUpgradeData153() ? fileServiceIUpgradeData153() : defaultValue;
    }

    @NonNull
    public Long fileServiceIUpgradeData153OrThrow() {
        return Objects.requireNonNull(fileServiceIUpgradeData153(), "Field fileServiceIUpgradeData153 is null");
    }

    /**
     * <b>FileService_I_UPGRADE_DATA_154</b>
     * <p>
     * Key for upgrade data 154.
     */
    @Nullable
    public Long fileServiceIUpgradeData154() {
        // Field 10005; read back only when the 154 kind is set.
        return key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_154 ? (Long) key.value() : null;
    }

    public boolean hasFileServiceIUpgradeData154() {
        return key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_154;
    }

    public Long fileServiceIUpgradeData154OrElse(@NonNull Long defaultValue) {
        return hasFileServiceIUpgradeData154() ? fileServiceIUpgradeData154() : defaultValue;
    }

    @NonNull
    public Long fileServiceIUpgradeData154OrThrow() {
        return Objects.requireNonNull(fileServiceIUpgradeData154(), "Field fileServiceIUpgradeData154 is null");
    }

    /**
     * <b>FileService_I_UPGRADE_DATA_155</b>
     * <p>
     * Key for upgrade data 155.
     */
    @Nullable
    public Long fileServiceIUpgradeData155() {
        // Field 10006; read back only when the 155 kind is set.
        return key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_155 ? (Long) key.value() : null;
    }

    public boolean hasFileServiceIUpgradeData155() {
        return key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_155;
    }

    public Long fileServiceIUpgradeData155OrElse(@NonNull Long defaultValue) {
        return hasFileServiceIUpgradeData155() ? fileServiceIUpgradeData155() : defaultValue;
    }

    @NonNull
    public Long fileServiceIUpgradeData155OrThrow() {
        return Objects.requireNonNull(fileServiceIUpgradeData155(), "Field fileServiceIUpgradeData155 is null");
    }

    /**
     * <b>FileService_I_UPGRADE_DATA_156</b>
     * <p>
     * Key for upgrade data 156.
     */
    @Nullable
    public Long fileServiceIUpgradeData156() {
        // Field 10007; read back only when the 156 kind is set.
        return key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_156 ? (Long) key.value() : null;
    }

    public boolean hasFileServiceIUpgradeData156() {
        return key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_156;
    }

    public Long fileServiceIUpgradeData156OrElse(@NonNull Long defaultValue) {
        return hasFileServiceIUpgradeData156() ? fileServiceIUpgradeData156() : defaultValue;
    }

    @NonNull
    public Long fileServiceIUpgradeData156OrThrow() {
        return Objects.requireNonNull(fileServiceIUpgradeData156(), "Field fileServiceIUpgradeData156 is null");
    }

    /**
     * <b>FileService_I_UPGRADE_DATA_157</b>
     * <p>
     * Key for upgrade data 157.
     */
    @Nullable
    public Long fileServiceIUpgradeData157() {
        // Field 10008; read back only when the 157 kind is set.
        return key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_157 ? (Long) key.value() : null;
    }

    public boolean hasFileServiceIUpgradeData157() {
        return key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_157;
    }

    public Long fileServiceIUpgradeData157OrElse(@NonNull Long defaultValue) {
        return hasFileServiceIUpgradeData157() ? fileServiceIUpgradeData157() : defaultValue;
    }

    @NonNull
    public Long fileServiceIUpgradeData157OrThrow() {
        return Objects.requireNonNull(fileServiceIUpgradeData157(), "Field fileServiceIUpgradeData157 is null");
    }

    /**
     * <b>FileService_I_UPGRADE_DATA_158</b>
     * <p>
     * Key for upgrade data 158.
     */
    @Nullable
    public Long fileServiceIUpgradeData158() {
        // Field 10009; read back only when the 158 kind is set.
        return key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_158 ? (Long) key.value() : null;
    }

    public boolean hasFileServiceIUpgradeData158() {
        return key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_158;
    }

    public Long fileServiceIUpgradeData158OrElse(@NonNull Long defaultValue) {
        return hasFileServiceIUpgradeData158() ? fileServiceIUpgradeData158() : defaultValue;
    }

    @NonNull
    public Long fileServiceIUpgradeData158OrThrow() {
        return Objects.requireNonNull(fileServiceIUpgradeData158(), "Field fileServiceIUpgradeData158 is null");
    }

    /**
     * <b>FileService_I_UPGRADE_DATA_159</b>
     * <p>
     * Key for upgrade data 159.
     */
    @Nullable
    public Long fileServiceIUpgradeData159() {
        // Field 10010, the last upgrade-data kind and the highest field number in the oneof.
        return key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_159 ? (Long) key.value() : null;
    }

    public boolean hasFileServiceIUpgradeData159() {
        return key.kind() == KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_159;
    }

    public Long fileServiceIUpgradeData159OrElse(@NonNull Long defaultValue) {
        return hasFileServiceIUpgradeData159() ? fileServiceIUpgradeData159() : defaultValue;
    }

    @NonNull
    public Long fileServiceIUpgradeData159OrThrow() {
        return Objects.requireNonNull(fileServiceIUpgradeData159(), "Field fileServiceIUpgradeData159 is null");
    }

    /**
     * Returns a builder initialized with this object's key and unknown fields.
     *
     * @return a new builder
     */
    public Builder copyBuilder() {
        // Carries over the same oneof and unknown-field list, so build() on an unchanged copy
        // yields a key equal to this one; setters on the copy replace only the copy's oneof
        // reference and never touch this object.
        return new Builder(key, $unknownFields);
    }

    /**
     * Returns a new empty builder.
     *
     * @return a new builder
     */
    public static Builder newBuilder() {
        // The new builder holds the unset oneof and no unknown fields, which is also how DEFAULT
        // is made.
        return new Builder();
    }

    /**
     * Builder for StateKey.
     */
    public static final class Builder {
        /**
         * Starts unset, so build() with no setter called produces a key equal to DEFAULT.
         */
        private com.evnovia.pbj.runtime.OneOf<KeyOneOfType> key = StateKeyProtoCodec.KEY_UNSET;
        /**
         * Final and set only in a constructor: setters change only the oneof, so unknown fields
         * passed in survive every setter call and clearKey().
         */
        private final java.util.List<com.evnovia.pbj.runtime.UnknownField> $unknownFields;
        public Builder() {
            this.$unknownFields = null;
        }
        /**
         * Accepts the oneof as given, including null; a null is rejected only later, when build()
         * reaches the StateKey constructor.
         */
        public Builder(com.evnovia.pbj.runtime.OneOf<KeyOneOfType> key) {
            this.$unknownFields = null;
            this.key = key;
        }
        public Builder(com.evnovia.pbj.runtime.OneOf<KeyOneOfType> key, java.util.List<com.evnovia.pbj.runtime.UnknownField> $unknownFields) {
            // copyBuilder passes a list that is already an unmodifiable view, and it is wrapped
            // once more here; reads go through both views to the same elements.
            this.$unknownFields = $unknownFields == null ? null : java.util.Collections.unmodifiableList($unknownFields);
            this.key = key;
        }
        @NonNull
        public StateKey build() {
            // Each call creates a new StateKey from the builder's current oneof, so one builder
            // can produce several keys, and changing it afterwards leaves earlier keys untouched.
            return new StateKey(this.key, this.$unknownFields);
        }

        /**
         * Clears the oneof field key.
         *
         */
        public void clearKey() {
          // Resets to the unset oneof while keeping unknown fields, so the next build() gives a
          // key with no kind set.
          this.key = StateKeyProtoCodec.KEY_UNSET;
        }

        /**
         * <b>singleton</b>
         * <p>
         * Known singleton.
         *
         */
        public Builder singleton(com.evnovia.hapi.platform.state.SingletonType singleton) {
            // Each setter replaces the whole oneof, so setting a second kind discards the first:
            // singleton(x) followed by tokenServiceIAccounts(a) leaves only the account kind.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.SINGLETON, singleton);
            return this;
        }
        /**
         * <b>TokenService_I_ACCOUNTS</b>
         * <p>
         * Key for a given "shard.realm.num" account for the TokenService.
         *
         */
        public Builder tokenServiceIAccounts(@Nullable com.evnovia.hapi.node.base.AccountID tokenServiceIAccounts) {
            // @Nullable: a null is stored as the value under this kind, after which
            // hasTokenServiceIAccounts() is true while tokenServiceIAccounts() returns null.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.TOKENSERVICE_I_ACCOUNTS, tokenServiceIAccounts);
            return this;
        }
        /**
         * <b>TokenService_I_ACCOUNTS</b>
         * <p>
         * Key for a given "shard.realm.num" account for the TokenService.
         *
         */
        public Builder tokenServiceIAccounts(com.evnovia.hapi.node.base.AccountID.Builder builder) {
            // This overload calls build() at once and stores the result, so later changes to that
            // AccountID.Builder do not reach this key.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.TOKENSERVICE_I_ACCOUNTS, builder.build());
            return this;
        }
        /**
         * <b>TokenService_I_ALIASES</b>
         * <p>
         * Key for given account "alias"; frequently a public key or Ethereum 20-byte "address".
         *
         */
        public Builder tokenServiceIAliases(@Nullable com.evnovia.hapi.node.state.primitives.ProtoBytes tokenServiceIAliases) {
            // Sets field 3; the same ProtoBytes stored through rosterServiceIRosters would form a
            // different kind of key.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.TOKENSERVICE_I_ALIASES, tokenServiceIAliases);
            return this;
        }
        /**
         * <b>TokenService_I_ALIASES</b>
         * <p>
         * Key for given account "alias"; frequently a public key or Ethereum 20-byte "address".
         *
         */
        public Builder tokenServiceIAliases(com.evnovia.hapi.node.state.primitives.ProtoBytes.Builder builder) {
            // Builds the ProtoBytes immediately; a builder that fails to build makes this setter
            // fail and leaves the previous oneof in place.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.TOKENSERVICE_I_ALIASES, builder.build());
            return this;
        }
        /**
         * <b>ContractService_I_STORAGE</b>
         * <p>
         * Key for a storage slot in the ContractService.
         *
         */
        public Builder contractServiceIStorage(@Nullable com.evnovia.hapi.node.state.contract.SlotKey contractServiceIStorage) {
            // Sets field 4 with the SlotKey as given; no copy is made here.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.CONTRACTSERVICE_I_STORAGE, contractServiceIStorage);
            return this;
        }
        /**
         * <b>ContractService_I_STORAGE</b>
         * <p>
         * Key for a storage slot in the ContractService.
         *
         */
        public Builder contractServiceIStorage(com.evnovia.hapi.node.state.contract.SlotKey.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.CONTRACTSERVICE_I_STORAGE, builder.build());
            return this;
        }
        /**
         * <b>ContractService_I_BYTECODE</b>
         * <p>
         * Key for given contract by "shard.realm.num".
         *
         */
        public Builder contractServiceIBytecode(@Nullable com.evnovia.hapi.node.base.ContractID contractServiceIBytecode) {
            // Sets field 5; the ContractID kind and the SlotKey kind are separate oneof cases even
            // though both belong to the contract service.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.CONTRACTSERVICE_I_BYTECODE, contractServiceIBytecode);
            return this;
        }
        /**
         * <b>ContractService_I_BYTECODE</b>
         * <p>
         * Key for given contract by "shard.realm.num".
         *
         */
        public Builder contractServiceIBytecode(com.evnovia.hapi.node.base.ContractID.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.CONTRACTSERVICE_I_BYTECODE, builder.build());
            return this;
        }
        /**
         * <b>FileService_I_FILES</b>
         * <p>
         * Key for the file-contents of a given "shard.realm.num" file.
         *
         */
        public Builder fileServiceIFiles(@Nullable com.evnovia.hapi.node.base.FileID fileServiceIFiles) {
            // Sets field 6; read back through fileServiceIFiles().
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.FILESERVICE_I_FILES, fileServiceIFiles);
            return this;
        }
        /**
         * <b>FileService_I_FILES</b>
         * <p>
         * Key for the file-contents of a given "shard.realm.num" file.
         *
         */
        public Builder fileServiceIFiles(com.evnovia.hapi.node.base.FileID.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.FILESERVICE_I_FILES, builder.build());
            return this;
        }
        /**
         * <b>TokenService_I_TOKENS</b>
         * <p>
         * Key for a given "shard.realm.num" token .
         *
         */
        public Builder tokenServiceITokens(@Nullable com.evnovia.hapi.node.base.TokenID tokenServiceITokens) {
            // Sets field 7; read back through tokenServiceITokens().
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.TOKENSERVICE_I_TOKENS, tokenServiceITokens);
            return this;
        }
        /**
         * <b>TokenService_I_TOKENS</b>
         * <p>
         * Key for a given "shard.realm.num" token .
         *
         */
        public Builder tokenServiceITokens(com.evnovia.hapi.node.base.TokenID.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.TOKENSERVICE_I_TOKENS, builder.build());
            return this;
        }
        /**
         * <b>TokenService_I_NFTS</b>
         * <p>
         * Key for a given NFT; aka the "shard.realm.num" token, plus the NFT's unique serial number.
         *
         */
        public Builder tokenServiceINfts(@Nullable com.evnovia.hapi.node.base.NftID tokenServiceINfts) {
            // Sets field 8; an NftID replaces any token or account kind previously set on this
            // builder.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.TOKENSERVICE_I_NFTS, tokenServiceINfts);
            return this;
        }
        /**
         * <b>TokenService_I_NFTS</b>
         * <p>
         * Key for a given NFT; aka the "shard.realm.num" token, plus the NFT's unique serial number.
         *
         */
        public Builder tokenServiceINfts(com.evnovia.hapi.node.base.NftID.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.TOKENSERVICE_I_NFTS, builder.build());
            return this;
        }
        /**
         * <b>TokenService_I_TOKEN_RELS</b>
         * <p>
         * Key for an account's relationship to a token.
         *
         */
        public Builder tokenServiceITokenRels(@Nullable com.evnovia.hapi.node.state.common.EntityIDPair tokenServiceITokenRels) {
            // Sets field 9 with one EntityIDPair for the whole relationship.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.TOKENSERVICE_I_TOKEN_RELS, tokenServiceITokenRels);
            return this;
        }
        /**
         * <b>TokenService_I_TOKEN_RELS</b>
         * <p>
         * Key for an account's relationship to a token.
         *
         */
        public Builder tokenServiceITokenRels(com.evnovia.hapi.node.state.common.EntityIDPair.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.TOKENSERVICE_I_TOKEN_RELS, builder.build());
            return this;
        }
        /**
         * <b>TokenService_I_STAKING_INFOS</b>
         * <p>
         * Key for a given stakingInfo by account entity number.
         *
         */
        public Builder tokenServiceIStakingInfos(@Nullable com.evnovia.hapi.node.state.common.EntityNumber tokenServiceIStakingInfos) {
            // Sets field 10; the other three EntityNumber setters take the same argument type, so
            // picking the right method is what picks the kind.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.TOKENSERVICE_I_STAKING_INFOS, tokenServiceIStakingInfos);
            return this;
        }
        /**
         * <b>TokenService_I_STAKING_INFOS</b>
         * <p>
         * Key for a given stakingInfo by account entity number.
         *
         */
        public Builder tokenServiceIStakingInfos(com.evnovia.hapi.node.state.common.EntityNumber.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.TOKENSERVICE_I_STAKING_INFOS, builder.build());
            return this;
        }
        /**
         * <b>ScheduleService_I_SCHEDULES_BY_ID</b>
         * <p>
         * Key for a given schedule entity's ID.
         *
         */
        public Builder scheduleServiceISchedulesById(@Nullable com.evnovia.hapi.node.base.ScheduleID scheduleServiceISchedulesById) {
            // Sets field 14 with a ScheduleID.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_ID, scheduleServiceISchedulesById);
            return this;
        }
        /**
         * <b>ScheduleService_I_SCHEDULES_BY_ID</b>
         * <p>
         * Key for a given schedule entity's ID.
         *
         */
        public Builder scheduleServiceISchedulesById(com.evnovia.hapi.node.base.ScheduleID.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_ID, builder.build());
            return this;
        }
        /**
         * <b>ScheduleService_I_SCHEDULES_BY_EXPIRY_SEC</b>
         * <p>
         * Key for a second-aligned consensus expiry time.
         *
         */
        public Builder scheduleServiceISchedulesByExpirySec(@Nullable com.evnovia.hapi.node.state.primitives.ProtoLong scheduleServiceISchedulesByExpirySec) {
            // Sets field 15 with a ProtoLong wrapper rather than a primitive long, so a null can
            // be stored here, unlike the long-valued setters further down.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC, scheduleServiceISchedulesByExpirySec);
            return this;
        }
        /**
         * <b>ScheduleService_I_SCHEDULES_BY_EXPIRY_SEC</b>
         * <p>
         * Key for a second-aligned consensus expiry time.
         *
         */
        public Builder scheduleServiceISchedulesByExpirySec(com.evnovia.hapi.node.state.primitives.ProtoLong.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC, builder.build());
            return this;
        }
        /**
         * <b>ScheduleService_I_SCHEDULES_BY_EQUALITY</b>
         * <p>
         * Key for a protobuf-serialized key modeling an equality check for two semantically
         * identical scheduled transactions ignoring their payer and expiration.
         *
         */
        public Builder scheduleServiceISchedulesByEquality(@Nullable com.evnovia.hapi.node.state.primitives.ProtoBytes scheduleServiceISchedulesByEquality) {
            // Sets field 16; the equality bytes are stored as given, with no serialisation done
            // here.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY, scheduleServiceISchedulesByEquality);
            return this;
        }
        /**
         * <b>ScheduleService_I_SCHEDULES_BY_EQUALITY</b>
         * <p>
         * Key for a protobuf-serialized key modeling an equality check for two semantically
         * identical scheduled transactions ignoring their payer and expiration.
         *
         */
        public Builder scheduleServiceISchedulesByEquality(com.evnovia.hapi.node.state.primitives.ProtoBytes.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY, builder.build());
            return this;
        }
        /**
         * <b>AddressBookService_I_NODES</b>
         * <p>
         * Key for a {@code Node} by number.
         *
         */
        public Builder addressBookServiceINodes(@Nullable com.evnovia.hapi.node.state.common.EntityNumber addressBookServiceINodes) {
            // Sets field 20 with an EntityNumber.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.ADDRESSBOOKSERVICE_I_NODES, addressBookServiceINodes);
            return this;
        }
        /**
         * <b>AddressBookService_I_NODES</b>
         * <p>
         * Key for a {@code Node} by number.
         *
         */
        public Builder addressBookServiceINodes(com.evnovia.hapi.node.state.common.EntityNumber.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.ADDRESSBOOKSERVICE_I_NODES, builder.build());
            return this;
        }
        /**
         * <b>ConsensusService_I_TOPICS</b>
         * <p>
         * Key for a given "shard.realm.num" topic .
         *
         */
        public Builder consensusServiceITopics(@Nullable com.evnovia.hapi.node.base.TopicID consensusServiceITopics) {
            // Sets field 21 with a TopicID.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.CONSENSUSSERVICE_I_TOPICS, consensusServiceITopics);
            return this;
        }
        /**
         * <b>ConsensusService_I_TOPICS</b>
         * <p>
         * Key for a given "shard.realm.num" topic .
         *
         */
        public Builder consensusServiceITopics(com.evnovia.hapi.node.base.TopicID.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.CONSENSUSSERVICE_I_TOPICS, builder.build());
            return this;
        }
        /**
         * <b>TokenService_I_PENDING_AIRDROPS</b>
         * <p>
         * Key for a given pending airdrop.
         *
         */
        public Builder tokenServiceIPendingAirdrops(@Nullable com.evnovia.hapi.node.base.PendingAirdropId tokenServiceIPendingAirdrops) {
            // Sets field 25 with a PendingAirdropId.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.TOKENSERVICE_I_PENDING_AIRDROPS, tokenServiceIPendingAirdrops);
            return this;
        }
        /**
         * <b>TokenService_I_PENDING_AIRDROPS</b>
         * <p>
         * Key for a given pending airdrop.
         *
         */
        public Builder tokenServiceIPendingAirdrops(com.evnovia.hapi.node.base.PendingAirdropId.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.TOKENSERVICE_I_PENDING_AIRDROPS, builder.build());
            return this;
        }
        /**
         * <b>RosterService_I_ROSTERS</b>
         * <p>
         * Key for a {@code Roster} hash.
         *
         */
        public Builder rosterServiceIRosters(@Nullable com.evnovia.hapi.node.state.primitives.ProtoBytes rosterServiceIRosters) {
            // Sets field 28; the ProtoBytes is read back through rosterServiceIRosters().
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.ROSTERSERVICE_I_ROSTERS, rosterServiceIRosters);
            return this;
        }
        /**
         * <b>RosterService_I_ROSTERS</b>
         * <p>
         * Key for a {@code Roster} hash.
         *
         */
        public Builder rosterServiceIRosters(com.evnovia.hapi.node.state.primitives.ProtoBytes.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.ROSTERSERVICE_I_ROSTERS, builder.build());
            return this;
        }
        /**
         * <b>ScheduleService_I_SCHEDULED_COUNTS</b>
         * <p>
         * Key for the count of schedules at a given consensus second.
         *
         */
        public Builder scheduleServiceIScheduledCounts(@Nullable com.evnovia.hapi.node.base.TimestampSeconds scheduleServiceIScheduledCounts) {
            // Sets field 29; the same TimestampSeconds passed to scheduleServiceIScheduledUsages
            // sets field 34 instead.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_COUNTS, scheduleServiceIScheduledCounts);
            return this;
        }
        /**
         * <b>ScheduleService_I_SCHEDULED_COUNTS</b>
         * <p>
         * Key for the count of schedules at a given consensus second.
         *
         */
        public Builder scheduleServiceIScheduledCounts(com.evnovia.hapi.node.base.TimestampSeconds.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_COUNTS, builder.build());
            return this;
        }
        /**
         * <b>ScheduleService_I_SCHEDULE_ID_BY_EQUALITY</b>
         * <p>
         * Key for a schedule id by equality.
         *
         */
        public Builder scheduleServiceIScheduleIdByEquality(@Nullable com.evnovia.hapi.node.state.primitives.ProtoBytes scheduleServiceIScheduleIdByEquality) {
            // Sets field 30; distinct from field 16 although both take ProtoBytes.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY, scheduleServiceIScheduleIdByEquality);
            return this;
        }
        /**
         * <b>ScheduleService_I_SCHEDULE_ID_BY_EQUALITY</b>
         * <p>
         * Key for a schedule id by equality.
         *
         */
        public Builder scheduleServiceIScheduleIdByEquality(com.evnovia.hapi.node.state.primitives.ProtoBytes.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY, builder.build());
            return this;
        }
        /**
         * <b>TssBaseService_I_TSS_MESSAGES</b>
         * <p>
         * Key for a TSS message.
         *
         */
        public Builder tssBaseServiceITssMessages(@Nullable com.evnovia.hapi.node.state.tss.TssMessageMapKey tssBaseServiceITssMessages) {
            // Sets field 31 with a TssMessageMapKey.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.TSSBASESERVICE_I_TSS_MESSAGES, tssBaseServiceITssMessages);
            return this;
        }
        /**
         * <b>TssBaseService_I_TSS_MESSAGES</b>
         * <p>
         * Key for a TSS message.
         *
         */
        public Builder tssBaseServiceITssMessages(com.evnovia.hapi.node.state.tss.TssMessageMapKey.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.TSSBASESERVICE_I_TSS_MESSAGES, builder.build());
            return this;
        }
        /**
         * <b>TssBaseService_I_TSS_VOTES</b>
         * <p>
         * Key for a TSS vote.
         *
         */
        public Builder tssBaseServiceITssVotes(@Nullable com.evnovia.hapi.node.state.tss.TssVoteMapKey tssBaseServiceITssVotes) {
            // Sets field 32 with a TssVoteMapKey.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.TSSBASESERVICE_I_TSS_VOTES, tssBaseServiceITssVotes);
            return this;
        }
        /**
         * <b>TssBaseService_I_TSS_VOTES</b>
         * <p>
         * Key for a TSS vote.
         *
         */
        public Builder tssBaseServiceITssVotes(com.evnovia.hapi.node.state.tss.TssVoteMapKey.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.TSSBASESERVICE_I_TSS_VOTES, builder.build());
            return this;
        }
        /**
         * <b>ScheduleService_I_SCHEDULED_ORDERS</b>
         * <p>
         * Key for a scheduled order.
         *
         */
        public Builder scheduleServiceIScheduledOrders(@Nullable com.evnovia.hapi.node.state.schedule.ScheduledOrder scheduleServiceIScheduledOrders) {
            // Sets field 33 with a ScheduledOrder.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_ORDERS, scheduleServiceIScheduledOrders);
            return this;
        }
        /**
         * <b>ScheduleService_I_SCHEDULED_ORDERS</b>
         * <p>
         * Key for a scheduled order.
         *
         */
        public Builder scheduleServiceIScheduledOrders(com.evnovia.hapi.node.state.schedule.ScheduledOrder.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_ORDERS, builder.build());
            return this;
        }
        /**
         * <b>ScheduleService_I_SCHEDULED_USAGES</b>
         * <p>
         * Key for the scheduled usages at a given consensus second.
         *
         */
        public Builder scheduleServiceIScheduledUsages(@Nullable com.evnovia.hapi.node.base.TimestampSeconds scheduleServiceIScheduledUsages) {
            // Sets field 34, the usages counterpart of field 29.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_USAGES, scheduleServiceIScheduledUsages);
            return this;
        }
        /**
         * <b>ScheduleService_I_SCHEDULED_USAGES</b>
         * <p>
         * Key for the scheduled usages at a given consensus second.
         *
         */
        public Builder scheduleServiceIScheduledUsages(com.evnovia.hapi.node.base.TimestampSeconds.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.SCHEDULESERVICE_I_SCHEDULED_USAGES, builder.build());
            return this;
        }
        /**
         * <b>TssBaseService_I_TSS_ENCRYPTION_KEYS</b>
         * <p>
         * Key for a TSS encryption key by number.
         *
         */
        public Builder tssBaseServiceITssEncryptionKeys(@Nullable com.evnovia.hapi.node.state.common.EntityNumber tssBaseServiceITssEncryptionKeys) {
            // Sets field 35 with an EntityNumber.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS, tssBaseServiceITssEncryptionKeys);
            return this;
        }
        /**
         * <b>TssBaseService_I_TSS_ENCRYPTION_KEYS</b>
         * <p>
         * Key for a TSS encryption key by number.
         *
         */
        public Builder tssBaseServiceITssEncryptionKeys(com.evnovia.hapi.node.state.common.EntityNumber.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS, builder.build());
            return this;
        }
        /**
         * <b>HintsService_I_HINTS_KEY_SETS</b>
         * <p>
         * Key for a hinTS key set by party id.
         *
         */
        public Builder hintsServiceIHintsKeySets(@Nullable com.evnovia.hapi.node.state.hints.HintsPartyId hintsServiceIHintsKeySets) {
            // Sets field 37 with a HintsPartyId.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.HINTSSERVICE_I_HINTS_KEY_SETS, hintsServiceIHintsKeySets);
            return this;
        }
        /**
         * <b>HintsService_I_HINTS_KEY_SETS</b>
         * <p>
         * Key for a hinTS key set by party id.
         *
         */
        public Builder hintsServiceIHintsKeySets(com.evnovia.hapi.node.state.hints.HintsPartyId.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.HINTSSERVICE_I_HINTS_KEY_SETS, builder.build());
            return this;
        }
        /**
         * <b>HintsService_I_PREPROCESSING_VOTES</b>
         * <p>
         * Key for a preprocessing vote by construction and voter node id.
         *
         */
        public Builder hintsServiceIPreprocessingVotes(@Nullable com.evnovia.hapi.node.state.hints.PreprocessingVoteId hintsServiceIPreprocessingVotes) {
            // Sets field 40 with a PreprocessingVoteId.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.HINTSSERVICE_I_PREPROCESSING_VOTES, hintsServiceIPreprocessingVotes);
            return this;
        }
        /**
         * <b>HintsService_I_PREPROCESSING_VOTES</b>
         * <p>
         * Key for a preprocessing vote by construction and voter node id.
         *
         */
        public Builder hintsServiceIPreprocessingVotes(com.evnovia.hapi.node.state.hints.PreprocessingVoteId.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.HINTSSERVICE_I_PREPROCESSING_VOTES, builder.build());
            return this;
        }
        /**
         * <b>HistoryService_I_PROOF_KEY_SETS</b>
         * <p>
         * Key for a proof key set by node id.
         *
         */
        public Builder historyServiceIProofKeySets(@Nullable NodeId historyServiceIProofKeySets) {
            // Sets field 43; takes the same NodeId type as hintsServiceICrsPublications, which
            // sets field 49.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.HISTORYSERVICE_I_PROOF_KEY_SETS, historyServiceIProofKeySets);
            return this;
        }
        /**
         * <b>HistoryService_I_PROOF_KEY_SETS</b>
         * <p>
         * Key for a proof key set by node id.
         *
         */
        public Builder historyServiceIProofKeySets(NodeId.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.HISTORYSERVICE_I_PROOF_KEY_SETS, builder.build());
            return this;
        }
        /**
         * <b>HistoryService_I_HISTORY_SIGNATURES</b>
         * <p>
         * Key for a history signature by construction and node id.
         *
         */
        public Builder historyServiceIHistorySignatures(@Nullable com.evnovia.hapi.node.state.history.ConstructionNodeId historyServiceIHistorySignatures) {
            // Sets field 46, one of three setters that take a ConstructionNodeId.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.HISTORYSERVICE_I_HISTORY_SIGNATURES, historyServiceIHistorySignatures);
            return this;
        }
        /**
         * <b>HistoryService_I_HISTORY_SIGNATURES</b>
         * <p>
         * Key for a history signature by construction and node id.
         *
         */
        public Builder historyServiceIHistorySignatures(com.evnovia.hapi.node.state.history.ConstructionNodeId.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.HISTORYSERVICE_I_HISTORY_SIGNATURES, builder.build());
            return this;
        }
        /**
         * <b>HistoryService_I_PROOF_VOTES</b>
         * <p>
         * Key for a proof vote by construction and voter node id.
         *
         */
        public Builder historyServiceIProofVotes(@Nullable com.evnovia.hapi.node.state.history.ConstructionNodeId historyServiceIProofVotes) {
            // Sets field 47 with a ConstructionNodeId.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.HISTORYSERVICE_I_PROOF_VOTES, historyServiceIProofVotes);
            return this;
        }
        /**
         * <b>HistoryService_I_PROOF_VOTES</b>
         * <p>
         * Key for a proof vote by construction and voter node id.
         *
         */
        public Builder historyServiceIProofVotes(com.evnovia.hapi.node.state.history.ConstructionNodeId.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.HISTORYSERVICE_I_PROOF_VOTES, builder.build());
            return this;
        }
        /**
         * <b>HintsService_I_CRS_PUBLICATIONS</b>
         * <p>
         * Key for a CRS publication by node id.
         *
         */
        public Builder hintsServiceICrsPublications(@Nullable NodeId hintsServiceICrsPublications) {
            // Sets field 49 with a NodeId.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.HINTSSERVICE_I_CRS_PUBLICATIONS, hintsServiceICrsPublications);
            return this;
        }
        /**
         * <b>HintsService_I_CRS_PUBLICATIONS</b>
         * <p>
         * Key for a CRS publication by node id.
         *
         */
        public Builder hintsServiceICrsPublications(NodeId.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.HINTSSERVICE_I_CRS_PUBLICATIONS, builder.build());
            return this;
        }
        /**
         * <b>ContractService_I_EVM_HOOK_STATES</b>
         * <p>
         * An EVM hook id
         *
         */
        public Builder contractServiceIEvmHookStates(@Nullable com.evnovia.hapi.node.base.HookId contractServiceIEvmHookStates) {
            // Sets field 51 with a HookId.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STATES, contractServiceIEvmHookStates);
            return this;
        }
        /**
         * <b>ContractService_I_EVM_HOOK_STATES</b>
         * <p>
         * An EVM hook id
         *
         */
        public Builder contractServiceIEvmHookStates(com.evnovia.hapi.node.base.HookId.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STATES, builder.build());
            return this;
        }
        /**
         * <b>ContractService_I_EVM_HOOK_STORAGE</b>
         * <p>
         * An EVM hook storage slot key
         *
         */
        public Builder contractServiceIEvmHookStorage(@Nullable com.evnovia.hapi.node.state.hooks.EvmHookSlotKey contractServiceIEvmHookStorage) {
            // Sets field 52 with an EvmHookSlotKey.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STORAGE, contractServiceIEvmHookStorage);
            return this;
        }
        /**
         * <b>ContractService_I_EVM_HOOK_STORAGE</b>
         * <p>
         * An EVM hook storage slot key
         *
         */
        public Builder contractServiceIEvmHookStorage(com.evnovia.hapi.node.state.hooks.EvmHookSlotKey.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STORAGE, builder.build());
            return this;
        }
        /**
         * <b>AddressBookService_I_ACCOUNT_NODE_REL</b>
         * <p>
         * Key for an account's relationship to a node.
         *
         */
        public Builder addressBookServiceIAccountNodeRel(@Nullable com.evnovia.hapi.node.base.AccountID addressBookServiceIAccountNodeRel) {
            // Sets field 53; takes an AccountID like tokenServiceIAccounts, which sets field 2.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL, addressBookServiceIAccountNodeRel);
            return this;
        }
        /**
         * <b>AddressBookService_I_ACCOUNT_NODE_REL</b>
         * <p>
         * Key for an account's relationship to a node.
         *
         */
        public Builder addressBookServiceIAccountNodeRel(com.evnovia.hapi.node.base.AccountID.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL, builder.build());
            return this;
        }
        /**
         * <b>HistoryService_I_WRAPS_MESSAGE_HISTORIES</b>
         * <p>
         * Key for a given WRAPS execution's ordered message history
         *
         */
        public Builder historyServiceIWrapsMessageHistories(@Nullable com.evnovia.hapi.node.state.history.ConstructionNodeId historyServiceIWrapsMessageHistories) {
            // Sets field 54 with a ConstructionNodeId.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES, historyServiceIWrapsMessageHistories);
            return this;
        }
        /**
         * <b>HistoryService_I_WRAPS_MESSAGE_HISTORIES</b>
         * <p>
         * Key for a given WRAPS execution's ordered message history
         *
         */
        public Builder historyServiceIWrapsMessageHistories(com.evnovia.hapi.node.state.history.ConstructionNodeId.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES, builder.build());
            return this;
        }
        /**
         * <b>AddressBookService_I_REGISTERED_NODES</b>
         * <p>
         * Key for a {@code RegisteredNode} by number.
         *
         */
        public Builder addressBookServiceIRegisteredNodes(@Nullable com.evnovia.hapi.node.state.common.EntityNumber addressBookServiceIRegisteredNodes) {
            // Sets field 56 with an EntityNumber.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.ADDRESSBOOKSERVICE_I_REGISTERED_NODES, addressBookServiceIRegisteredNodes);
            return this;
        }
        /**
         * <b>AddressBookService_I_REGISTERED_NODES</b>
         * <p>
         * Key for a {@code RegisteredNode} by number.
         *
         */
        public Builder addressBookServiceIRegisteredNodes(com.evnovia.hapi.node.state.common.EntityNumber.Builder builder) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.ADDRESSBOOKSERVICE_I_REGISTERED_NODES, builder.build());
            return this;
        }
        /**
         * <b>RecordCache_I_TRANSACTION_RECEIPTS</b>
         * <p>
         * Key for the record cache's transaction receipts.
         *
         */
        public Builder recordCacheITransactionReceipts(long recordCacheITransactionReceipts) {
            // Takes a primitive long that is boxed into a Long for the oneof, so unlike the
            // message setters this one can never store a null value, and there is no Builder
            // overload for it.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.RECORDCACHE_I_TRANSACTION_RECEIPTS, recordCacheITransactionReceipts);
            return this;
        }
        /**
         * <b>FileService_I_UPGRADE_DATA_150</b>
         * <p>
         * Key for upgrade data 150.
         *
         */
        public Builder fileServiceIUpgradeData150(long fileServiceIUpgradeData150) {
            // Same boxing as the receipt-cache setter; the ten upgrade-data setters differ only in
            // the kind they set, 150 through 159.
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_150, fileServiceIUpgradeData150);
            return this;
        }
        /**
         * <b>FileService_I_UPGRADE_DATA_151</b>
         * <p>
         * Key for upgrade data 151.
         *
         */
        public Builder fileServiceIUpgradeData151(long fileServiceIUpgradeData151) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_151, fileServiceIUpgradeData151);
            return this;
        }
        /**
         * <b>FileService_I_UPGRADE_DATA_152</b>
         * <p>
         * Key for upgrade data 152.
         *
         */
        public Builder fileServiceIUpgradeData152(long fileServiceIUpgradeData152) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_152, fileServiceIUpgradeData152);
            return this;
        }
        /**
         * <b>FileService_I_UPGRADE_DATA_153</b>
         * <p>
         * Key for upgrade data 153.
         *
         */
        public Builder fileServiceIUpgradeData153(long fileServiceIUpgradeData153) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_153, fileServiceIUpgradeData153);
            return this;
        }
        /**
         * <b>FileService_I_UPGRADE_DATA_154</b>
         * <p>
         * Key for upgrade data 154.
         *
         */
        public Builder fileServiceIUpgradeData154(long fileServiceIUpgradeData154) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_154, fileServiceIUpgradeData154);
            return this;
        }
        /**
         * <b>FileService_I_UPGRADE_DATA_155</b>
         * <p>
         * Key for upgrade data 155.
         *
         */
        public Builder fileServiceIUpgradeData155(long fileServiceIUpgradeData155) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_155, fileServiceIUpgradeData155);
            return this;
        }
        /**
         * <b>FileService_I_UPGRADE_DATA_156</b>
         * <p>
         * Key for upgrade data 156.
         *
         */
        public Builder fileServiceIUpgradeData156(long fileServiceIUpgradeData156) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_156, fileServiceIUpgradeData156);
            return this;
        }
        /**
         * <b>FileService_I_UPGRADE_DATA_157</b>
         * <p>
         * Key for upgrade data 157.
         *
         */
        public Builder fileServiceIUpgradeData157(long fileServiceIUpgradeData157) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_157, fileServiceIUpgradeData157);
            return this;
        }
        /**
         * <b>FileService_I_UPGRADE_DATA_158</b>
         * <p>
         * Key for upgrade data 158.
         *
         */
        public Builder fileServiceIUpgradeData158(long fileServiceIUpgradeData158) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_158, fileServiceIUpgradeData158);
            return this;
        }
        /**
         * <b>FileService_I_UPGRADE_DATA_159</b>
         * <p>
         * Key for upgrade data 159.
         *
         */
        public Builder fileServiceIUpgradeData159(long fileServiceIUpgradeData159) {
            this.key = new com.evnovia.pbj.runtime.OneOf<>(KeyOneOfType.FILESERVICE_I_UPGRADE_DATA_159, fileServiceIUpgradeData159);
            return this;
        }

        /**
         * Getter for oneOf/switch field 'key'. If the current field 'key' is unset, it returns
         * the instance with kind "UNSET" and a null value.
         *
         * @return The oneOf/switch field 'key'
         */
        public com.evnovia.pbj.runtime.OneOf<KeyOneOfType> key() {
            // Setters assign a new OneOf rather than changing the current one, so a reference
            // taken from here earlier keeps the kind and value it had at that time.
            return key;
        }
    }
      /**
       * This enum provides type safe options for setting the StateKey.key
       * oneof field. When the value is {@code UNSET}, no option is set.
       */
      public static enum KeyOneOfType implements EnumWithProtoMetadata
      {
          /** Enum constant indicating that the oneof field key is UNSET. */
          UNSET(-1,"UNSET"),
          /**
           * <b>singleton</b>
           * <p>
           * Known singleton.
           */
          SINGLETON( 1,"singleton"),
          /**
           * <b>TokenService_I_ACCOUNTS</b>
           * <p>
           * Key for a given "shard.realm.num" account for the TokenService.
           *
           */
          TOKENSERVICE_I_ACCOUNTS( 2,"TokenService_I_ACCOUNTS"),
          /**
           * <b>TokenService_I_ALIASES</b>
           * <p>
           * Key for given account "alias"; frequently a public key or Ethereum 20-byte "address".
           *
           */
          TOKENSERVICE_I_ALIASES( 3,"TokenService_I_ALIASES"),
          /**
           * <b>ContractService_I_STORAGE</b>
           * <p>
           * Key for a storage slot in the ContractService.
           *
           */
          CONTRACTSERVICE_I_STORAGE( 4,"ContractService_I_STORAGE"),
          /**
           * <b>ContractService_I_BYTECODE</b>
           * <p>
           * Key for given contract by "shard.realm.num".
           *
           */
          CONTRACTSERVICE_I_BYTECODE( 5,"ContractService_I_BYTECODE"),
          /**
           * <b>FileService_I_FILES</b>
           * <p>
           * Key for the file-contents of a given "shard.realm.num" file.
           *
           */
          FILESERVICE_I_FILES( 6,"FileService_I_FILES"),
          /**
           * <b>TokenService_I_TOKENS</b>
           * <p>
           * Key for a given "shard.realm.num" token .
           *
           */
          TOKENSERVICE_I_TOKENS( 7,"TokenService_I_TOKENS"),
          /**
           * <b>TokenService_I_NFTS</b>
           * <p>
           * Key for a given NFT; aka the "shard.realm.num" token, plus the NFT's unique serial number.
           *
           */
          TOKENSERVICE_I_NFTS( 8,"TokenService_I_NFTS"),
          /**
           * <b>TokenService_I_TOKEN_RELS</b>
           * <p>
           * Key for an account's relationship to a token.
           *
           */
          TOKENSERVICE_I_TOKEN_RELS( 9,"TokenService_I_TOKEN_RELS"),
          /**
           * <b>TokenService_I_STAKING_INFOS</b>
           * <p>
           * Key for a given stakingInfo by account entity number.
           *
           */
          TOKENSERVICE_I_STAKING_INFOS( 10,"TokenService_I_STAKING_INFOS"),
          /**
           * <b>ScheduleService_I_SCHEDULES_BY_ID</b>
           * <p>
           * Key for a given schedule entity's ID.
           */
          SCHEDULESERVICE_I_SCHEDULES_BY_ID( 14,"ScheduleService_I_SCHEDULES_BY_ID"),
          /**
           * <b>ScheduleService_I_SCHEDULES_BY_EXPIRY_SEC</b>
           * <p>
           * Key for a second-aligned consensus expiry time.
           */
          SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC( 15,"ScheduleService_I_SCHEDULES_BY_EXPIRY_SEC"),
          /**
           * <b>ScheduleService_I_SCHEDULES_BY_EQUALITY</b>
           * <p>
           * Key for a protobuf-serialized key modeling an equality check for two semantically
           * identical scheduled transactions ignoring their payer and expiration.
           */
          SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY( 16,"ScheduleService_I_SCHEDULES_BY_EQUALITY"),
          /**
           * <b>AddressBookService_I_NODES</b>
           * <p>
           * Key for a {@code Node} by number.
           *
           */
          ADDRESSBOOKSERVICE_I_NODES( 20,"AddressBookService_I_NODES"),
          /**
           * <b>ConsensusService_I_TOPICS</b>
           * <p>
           * Key for a given "shard.realm.num" topic .
           *
           */
          CONSENSUSSERVICE_I_TOPICS( 21,"ConsensusService_I_TOPICS"),
          /**
           * <b>TokenService_I_PENDING_AIRDROPS</b>
           * <p>
           * Key for a given pending airdrop.
           *
           */
          TOKENSERVICE_I_PENDING_AIRDROPS( 25,"TokenService_I_PENDING_AIRDROPS"),
          /**
           * <b>RosterService_I_ROSTERS</b>
           * <p>
           * Key for a {@code Roster} hash.
           */
          ROSTERSERVICE_I_ROSTERS( 28,"RosterService_I_ROSTERS"),
          /**
           * <b>ScheduleService_I_SCHEDULED_COUNTS</b>
           * <p>
           * Key for the count of schedules at a given consensus second.
           */
          SCHEDULESERVICE_I_SCHEDULED_COUNTS( 29,"ScheduleService_I_SCHEDULED_COUNTS"),
          /**
           * <b>ScheduleService_I_SCHEDULE_ID_BY_EQUALITY</b>
           * <p>
           * Key for a schedule id by equality.
           */
          SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY( 30,"ScheduleService_I_SCHEDULE_ID_BY_EQUALITY"),
          /**
           * <b>TssBaseService_I_TSS_MESSAGES</b>
           * <p>
           * Key for a TSS message.
           */
          TSSBASESERVICE_I_TSS_MESSAGES( 31,"TssBaseService_I_TSS_MESSAGES"),
          /**
           * <b>TssBaseService_I_TSS_VOTES</b>
           * <p>
           * Key for a TSS vote.
           */
          TSSBASESERVICE_I_TSS_VOTES( 32,"TssBaseService_I_TSS_VOTES"),
          /**
           * <b>ScheduleService_I_SCHEDULED_ORDERS</b>
           * <p>
           * Key for a scheduled order.
           */
          SCHEDULESERVICE_I_SCHEDULED_ORDERS( 33,"ScheduleService_I_SCHEDULED_ORDERS"),
          /**
           * <b>ScheduleService_I_SCHEDULED_USAGES</b>
           * <p>
           * Key for the scheduled usages at a given consensus second.
           */
          SCHEDULESERVICE_I_SCHEDULED_USAGES( 34,"ScheduleService_I_SCHEDULED_USAGES"),
          /**
           * <b>TssBaseService_I_TSS_ENCRYPTION_KEYS</b>
           * <p>
           * Key for a TSS encryption key by number.
           */
          TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS( 35,"TssBaseService_I_TSS_ENCRYPTION_KEYS"),
          /**
           * <b>HintsService_I_HINTS_KEY_SETS</b>
           * <p>
           * Key for a hinTS key set by party id.
           */
          HINTSSERVICE_I_HINTS_KEY_SETS( 37,"HintsService_I_HINTS_KEY_SETS"),
          /**
           * <b>HintsService_I_PREPROCESSING_VOTES</b>
           * <p>
           * Key for a preprocessing vote by construction and voter node id.
           */
          HINTSSERVICE_I_PREPROCESSING_VOTES( 40,"HintsService_I_PREPROCESSING_VOTES"),
          /**
           * <b>HistoryService_I_PROOF_KEY_SETS</b>
           * <p>
           * Key for a proof key set by node id.
           */
          HISTORYSERVICE_I_PROOF_KEY_SETS( 43,"HistoryService_I_PROOF_KEY_SETS"),
          /**
           * <b>HistoryService_I_HISTORY_SIGNATURES</b>
           * <p>
           * Key for a history signature by construction and node id.
           */
          HISTORYSERVICE_I_HISTORY_SIGNATURES( 46,"HistoryService_I_HISTORY_SIGNATURES"),
          /**
           * <b>HistoryService_I_PROOF_VOTES</b>
           * <p>
           * Key for a proof vote by construction and voter node id.
           */
          HISTORYSERVICE_I_PROOF_VOTES( 47,"HistoryService_I_PROOF_VOTES"),
          /**
           * <b>HintsService_I_CRS_PUBLICATIONS</b>
           * <p>
           * Key for a CRS publication by node id.
           */
          HINTSSERVICE_I_CRS_PUBLICATIONS( 49,"HintsService_I_CRS_PUBLICATIONS"),
          /**
           * <b>ContractService_I_EVM_HOOK_STATES</b>
           * <p>
           * An EVM hook id
           */
          CONTRACTSERVICE_I_EVM_HOOK_STATES( 51,"ContractService_I_EVM_HOOK_STATES"),
          /**
           * <b>ContractService_I_EVM_HOOK_STORAGE</b>
           * <p>
           * An EVM hook storage slot key
           */
          CONTRACTSERVICE_I_EVM_HOOK_STORAGE( 52,"ContractService_I_EVM_HOOK_STORAGE"),
          /**
           * <b>AddressBookService_I_ACCOUNT_NODE_REL</b>
           * <p>
           * Key for an account's relationship to a node.
           */
          ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL( 53,"AddressBookService_I_ACCOUNT_NODE_REL"),
          /**
           * <b>HistoryService_I_WRAPS_MESSAGE_HISTORIES</b>
           * <p>
           * Key for a given WRAPS execution's ordered message history
           */
          HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES( 54,"HistoryService_I_WRAPS_MESSAGE_HISTORIES"),
          /**
           * <b>AddressBookService_I_REGISTERED_NODES</b>
           * <p>
           * Key for a {@code RegisteredNode} by number.
           *
           */
          ADDRESSBOOKSERVICE_I_REGISTERED_NODES( 56,"AddressBookService_I_REGISTERED_NODES"),
          /**
           * The five CLPR kinds, fields 60 to 64, are matched by fromProtobufOrdinal, fromString
           * and protobufSize like the other kinds.
           */
          CLPRSERVICE_I_CHANNELS( 60,"ClprService_I_CHANNELS"),
          CLPRSERVICE_I_PENDING_COMMITMENTS( 61,"ClprService_I_PENDING_COMMITMENTS"),
          CLPRSERVICE_I_MESSAGE_QUEUE( 62,"ClprService_I_MESSAGE_QUEUE"),
          CLPRSERVICE_I_CONNECTORS( 63,"ClprService_I_CONNECTORS"),
          CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS( 64,"ClprService_I_PENDING_CONNECTOR_COMMITMENTS"),
          /**
           * <b>RecordCache_I_TRANSACTION_RECEIPTS</b>
           * <p>
           * Key for the record cache's transaction receipts.
           */
          RECORDCACHE_I_TRANSACTION_RECEIPTS( 126,"RecordCache_I_TRANSACTION_RECEIPTS"),
          /**
           * <b>FileService_I_UPGRADE_DATA_150</b>
           * <p>
           * Key for upgrade data 150.
           */
          FILESERVICE_I_UPGRADE_DATA_150( 10001,"FileService_I_UPGRADE_DATA_150"),
          /**
           * <b>FileService_I_UPGRADE_DATA_151</b>
           * <p>
           * Key for upgrade data 151.
           */
          FILESERVICE_I_UPGRADE_DATA_151( 10002,"FileService_I_UPGRADE_DATA_151"),
          /**
           * <b>FileService_I_UPGRADE_DATA_152</b>
           * <p>
           * Key for upgrade data 152.
           */
          FILESERVICE_I_UPGRADE_DATA_152( 10003,"FileService_I_UPGRADE_DATA_152"),
          /**
           * <b>FileService_I_UPGRADE_DATA_153</b>
           * <p>
           * Key for upgrade data 153.
           */
          FILESERVICE_I_UPGRADE_DATA_153( 10004,"FileService_I_UPGRADE_DATA_153"),
          /**
           * <b>FileService_I_UPGRADE_DATA_154</b>
           * <p>
           * Key for upgrade data 154.
           */
          FILESERVICE_I_UPGRADE_DATA_154( 10005,"FileService_I_UPGRADE_DATA_154"),
          /**
           * <b>FileService_I_UPGRADE_DATA_155</b>
           * <p>
           * Key for upgrade data 155.
           */
          FILESERVICE_I_UPGRADE_DATA_155( 10006,"FileService_I_UPGRADE_DATA_155"),
          /**
           * <b>FileService_I_UPGRADE_DATA_156</b>
           * <p>
           * Key for upgrade data 156.
           */
          FILESERVICE_I_UPGRADE_DATA_156( 10007,"FileService_I_UPGRADE_DATA_156"),
          /**
           * <b>FileService_I_UPGRADE_DATA_157</b>
           * <p>
           * Key for upgrade data 157.
           */
          FILESERVICE_I_UPGRADE_DATA_157( 10008,"FileService_I_UPGRADE_DATA_157"),
          /**
           * <b>FileService_I_UPGRADE_DATA_158</b>
           * <p>
           * Key for upgrade data 158.
           */
          FILESERVICE_I_UPGRADE_DATA_158( 10009,"FileService_I_UPGRADE_DATA_158"),
          /**
           * <b>FileService_I_UPGRADE_DATA_159</b>
           * <p>
           * Key for upgrade data 159.
           */
          FILESERVICE_I_UPGRADE_DATA_159( 10010,"FileService_I_UPGRADE_DATA_159");
          /**
           * Protobuf field number of this kind; UNSET uses -1, which no field can have, and the
           * constants are declared in ascending order of this number.
           */
          private final int protoOrdinal;
          /**
           * Name as written in the schema, which fromString accepts alongside the Java constant
           * name.
           */
          private final String protoName;
          KeyOneOfType(final int protoOrdinal,final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
          }
          /**
           * The number that fromProtobufOrdinal maps back to this constant, so protoOrdinal and
           * fromProtobufOrdinal round-trip for every kind.
           */
          public int protoOrdinal() {
            return protoOrdinal;
          }
          @Override
          public String protoName() {
            return protoName;
          }
          /**
           * Static utility method to convert a protobuf ordinal value to enum. Note that
           * if the value is an unknown value not defined in this enum, then the
           * expected result is that this method will return UNSET.
           *
           * @param ordinal Protobuf ordinal to be converted to enum
           * @return The enum version of "ordinal".
           */
          public static KeyOneOfType fromProtobufOrdinal(int ordinal) {
              // Maps a field number back to its kind; every number not listed, such as 11, 12, 13
              // or 0, yields UNSET rather than an exception.
              switch(ordinal) {
                  // -1 maps back to UNSET, so UNSET also round-trips through protoOrdinal().
                  case  -1 -> {return UNSET;}
                  case  1 -> {return SINGLETON;}
                  case  2 -> {return TOKENSERVICE_I_ACCOUNTS;}
                  case  3 -> {return TOKENSERVICE_I_ALIASES;}
                  case  4 -> {return CONTRACTSERVICE_I_STORAGE;}
                  case  5 -> {return CONTRACTSERVICE_I_BYTECODE;}
                  case  6 -> {return FILESERVICE_I_FILES;}
                  case  7 -> {return TOKENSERVICE_I_TOKENS;}
                  case  8 -> {return TOKENSERVICE_I_NFTS;}
                  case  9 -> {return TOKENSERVICE_I_TOKEN_RELS;}
                  case  10 -> {return TOKENSERVICE_I_STAKING_INFOS;}
                  case  14 -> {return SCHEDULESERVICE_I_SCHEDULES_BY_ID;}
                  case  15 -> {return SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC;}
                  case  16 -> {return SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY;}
                  case  20 -> {return ADDRESSBOOKSERVICE_I_NODES;}
                  case  21 -> {return CONSENSUSSERVICE_I_TOPICS;}
                  case  25 -> {return TOKENSERVICE_I_PENDING_AIRDROPS;}
                  case  28 -> {return ROSTERSERVICE_I_ROSTERS;}
                  case  29 -> {return SCHEDULESERVICE_I_SCHEDULED_COUNTS;}
                  case  30 -> {return SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY;}
                  case  31 -> {return TSSBASESERVICE_I_TSS_MESSAGES;}
                  case  32 -> {return TSSBASESERVICE_I_TSS_VOTES;}
                  case  33 -> {return SCHEDULESERVICE_I_SCHEDULED_ORDERS;}
                  case  34 -> {return SCHEDULESERVICE_I_SCHEDULED_USAGES;}
                  case  35 -> {return TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS;}
                  case  37 -> {return HINTSSERVICE_I_HINTS_KEY_SETS;}
                  case  40 -> {return HINTSSERVICE_I_PREPROCESSING_VOTES;}
                  case  43 -> {return HISTORYSERVICE_I_PROOF_KEY_SETS;}
                  case  46 -> {return HISTORYSERVICE_I_HISTORY_SIGNATURES;}
                  case  47 -> {return HISTORYSERVICE_I_PROOF_VOTES;}
                  case  49 -> {return HINTSSERVICE_I_CRS_PUBLICATIONS;}
                  case  51 -> {return CONTRACTSERVICE_I_EVM_HOOK_STATES;}
                  case  52 -> {return CONTRACTSERVICE_I_EVM_HOOK_STORAGE;}
                  case  53 -> {return ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL;}
                  case  54 -> {return HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES;}
                  // 56 is followed by 60; the numbers in between have no kind and fall to the
                  // default.
                  case  56 -> {return ADDRESSBOOKSERVICE_I_REGISTERED_NODES;}
                  case  60 -> {return CLPRSERVICE_I_CHANNELS;}
                  case  61 -> {return CLPRSERVICE_I_PENDING_COMMITMENTS;}
                  case  62 -> {return CLPRSERVICE_I_MESSAGE_QUEUE;}
                  case  63 -> {return CLPRSERVICE_I_CONNECTORS;}
                  case  64 -> {return CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS;}
                  // 126 sits between the CLPR block and the upgrade-data block.
                  case  126 -> {return RECORDCACHE_I_TRANSACTION_RECEIPTS;}
                  // 10001 to 10010 map in order to upgrade data 150 to 159; for example 10004
                  // gives FILESERVICE_I_UPGRADE_DATA_153.
                  case  10001 -> {return FILESERVICE_I_UPGRADE_DATA_150;}
                  case  10002 -> {return FILESERVICE_I_UPGRADE_DATA_151;}
                  case  10003 -> {return FILESERVICE_I_UPGRADE_DATA_152;}
                  case  10004 -> {return FILESERVICE_I_UPGRADE_DATA_153;}
                  case  10005 -> {return FILESERVICE_I_UPGRADE_DATA_154;}
                  case  10006 -> {return FILESERVICE_I_UPGRADE_DATA_155;}
                  case  10007 -> {return FILESERVICE_I_UPGRADE_DATA_156;}
                  case  10008 -> {return FILESERVICE_I_UPGRADE_DATA_157;}
                  case  10009 -> {return FILESERVICE_I_UPGRADE_DATA_158;}
                  case  10010 -> {return FILESERVICE_I_UPGRADE_DATA_159;}
                  // Unrecognised numbers, negative ones other than -1 included, all become UNSET.
                  default -> { return UNSET; }
              }
          }
          public static KeyOneOfType fromString(final String name) {
              // Accepts either the schema name or the Java constant name for every kind except
              // UNSET; the order of cases does not matter in a string switch, and a null name
              // throws NullPointerException at the switch itself.
              switch(name) {
                  // Matching is exact and case-sensitive: singleton and SINGLETON both match, but
                  // a mixed-case spelling such as Singleton does not.
                  case "singleton","SINGLETON" -> {return SINGLETON;}
                  case "TokenService_I_ACCOUNTS","TOKENSERVICE_I_ACCOUNTS" -> {return TOKENSERVICE_I_ACCOUNTS;}
                  case "TokenService_I_ALIASES","TOKENSERVICE_I_ALIASES" -> {return TOKENSERVICE_I_ALIASES;}
                  case "ContractService_I_STORAGE","CONTRACTSERVICE_I_STORAGE" -> {return CONTRACTSERVICE_I_STORAGE;}
                  case "ContractService_I_BYTECODE","CONTRACTSERVICE_I_BYTECODE" -> {return CONTRACTSERVICE_I_BYTECODE;}
                  case "FileService_I_FILES","FILESERVICE_I_FILES" -> {return FILESERVICE_I_FILES;}
                  case "TokenService_I_TOKENS","TOKENSERVICE_I_TOKENS" -> {return TOKENSERVICE_I_TOKENS;}
                  case "TokenService_I_NFTS","TOKENSERVICE_I_NFTS" -> {return TOKENSERVICE_I_NFTS;}
                  case "TokenService_I_TOKEN_RELS","TOKENSERVICE_I_TOKEN_RELS" -> {return TOKENSERVICE_I_TOKEN_RELS;}
                  case "TokenService_I_STAKING_INFOS","TOKENSERVICE_I_STAKING_INFOS" -> {return TOKENSERVICE_I_STAKING_INFOS;}
                  case "ScheduleService_I_SCHEDULES_BY_ID","SCHEDULESERVICE_I_SCHEDULES_BY_ID" -> {return SCHEDULESERVICE_I_SCHEDULES_BY_ID;}
                  case "ScheduleService_I_SCHEDULES_BY_EXPIRY_SEC","SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC" -> {return SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC;}
                  case "ScheduleService_I_SCHEDULES_BY_EQUALITY","SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY" -> {return SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY;}
                  // The upgrade-data cases are interleaved with other kinds here; only the string
                  // decides the match, so the order is immaterial.
                  case "FileService_I_UPGRADE_DATA_150","FILESERVICE_I_UPGRADE_DATA_150" -> {return FILESERVICE_I_UPGRADE_DATA_150;}
                  case "FileService_I_UPGRADE_DATA_151","FILESERVICE_I_UPGRADE_DATA_151" -> {return FILESERVICE_I_UPGRADE_DATA_151;}
                  case "FileService_I_UPGRADE_DATA_152","FILESERVICE_I_UPGRADE_DATA_152" -> {return FILESERVICE_I_UPGRADE_DATA_152;}
                  case "AddressBookService_I_NODES","ADDRESSBOOKSERVICE_I_NODES" -> {return ADDRESSBOOKSERVICE_I_NODES;}
                  case "FileService_I_UPGRADE_DATA_153","FILESERVICE_I_UPGRADE_DATA_153" -> {return FILESERVICE_I_UPGRADE_DATA_153;}
                  case "ConsensusService_I_TOPICS","CONSENSUSSERVICE_I_TOPICS" -> {return CONSENSUSSERVICE_I_TOPICS;}
                  case "FileService_I_UPGRADE_DATA_154","FILESERVICE_I_UPGRADE_DATA_154" -> {return FILESERVICE_I_UPGRADE_DATA_154;}
                  case "FileService_I_UPGRADE_DATA_155","FILESERVICE_I_UPGRADE_DATA_155" -> {return FILESERVICE_I_UPGRADE_DATA_155;}
                  case "FileService_I_UPGRADE_DATA_156","FILESERVICE_I_UPGRADE_DATA_156" -> {return FILESERVICE_I_UPGRADE_DATA_156;}
                  case "FileService_I_UPGRADE_DATA_157","FILESERVICE_I_UPGRADE_DATA_157" -> {return FILESERVICE_I_UPGRADE_DATA_157;}
                  case "TokenService_I_PENDING_AIRDROPS","TOKENSERVICE_I_PENDING_AIRDROPS" -> {return TOKENSERVICE_I_PENDING_AIRDROPS;}
                  case "FileService_I_UPGRADE_DATA_158","FILESERVICE_I_UPGRADE_DATA_158" -> {return FILESERVICE_I_UPGRADE_DATA_158;}
                  case "FileService_I_UPGRADE_DATA_159","FILESERVICE_I_UPGRADE_DATA_159" -> {return FILESERVICE_I_UPGRADE_DATA_159;}
                  case "RosterService_I_ROSTERS","ROSTERSERVICE_I_ROSTERS" -> {return ROSTERSERVICE_I_ROSTERS;}
                  case "ScheduleService_I_SCHEDULED_COUNTS","SCHEDULESERVICE_I_SCHEDULED_COUNTS" -> {return SCHEDULESERVICE_I_SCHEDULED_COUNTS;}
                  case "ScheduleService_I_SCHEDULE_ID_BY_EQUALITY","SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY" -> {return SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY;}
                  case "TssBaseService_I_TSS_MESSAGES","TSSBASESERVICE_I_TSS_MESSAGES" -> {return TSSBASESERVICE_I_TSS_MESSAGES;}
                  case "TssBaseService_I_TSS_VOTES","TSSBASESERVICE_I_TSS_VOTES" -> {return TSSBASESERVICE_I_TSS_VOTES;}
                  case "ScheduleService_I_SCHEDULED_ORDERS","SCHEDULESERVICE_I_SCHEDULED_ORDERS" -> {return SCHEDULESERVICE_I_SCHEDULED_ORDERS;}
                  case "ScheduleService_I_SCHEDULED_USAGES","SCHEDULESERVICE_I_SCHEDULED_USAGES" -> {return SCHEDULESERVICE_I_SCHEDULED_USAGES;}
                  case "TssBaseService_I_TSS_ENCRYPTION_KEYS","TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS" -> {return TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS;}
                  case "HintsService_I_HINTS_KEY_SETS","HINTSSERVICE_I_HINTS_KEY_SETS" -> {return HINTSSERVICE_I_HINTS_KEY_SETS;}
                  case "HintsService_I_PREPROCESSING_VOTES","HINTSSERVICE_I_PREPROCESSING_VOTES" -> {return HINTSSERVICE_I_PREPROCESSING_VOTES;}
                  case "HistoryService_I_PROOF_KEY_SETS","HISTORYSERVICE_I_PROOF_KEY_SETS" -> {return HISTORYSERVICE_I_PROOF_KEY_SETS;}
                  case "HistoryService_I_HISTORY_SIGNATURES","HISTORYSERVICE_I_HISTORY_SIGNATURES" -> {return HISTORYSERVICE_I_HISTORY_SIGNATURES;}
                  case "HistoryService_I_PROOF_VOTES","HISTORYSERVICE_I_PROOF_VOTES" -> {return HISTORYSERVICE_I_PROOF_VOTES;}
                  case "HintsService_I_CRS_PUBLICATIONS","HINTSSERVICE_I_CRS_PUBLICATIONS" -> {return HINTSSERVICE_I_CRS_PUBLICATIONS;}
                  case "ContractService_I_EVM_HOOK_STATES","CONTRACTSERVICE_I_EVM_HOOK_STATES" -> {return CONTRACTSERVICE_I_EVM_HOOK_STATES;}
                  case "ContractService_I_EVM_HOOK_STORAGE","CONTRACTSERVICE_I_EVM_HOOK_STORAGE" -> {return CONTRACTSERVICE_I_EVM_HOOK_STORAGE;}
                  case "AddressBookService_I_ACCOUNT_NODE_REL","ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL" -> {return ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL;}
                  case "HistoryService_I_WRAPS_MESSAGE_HISTORIES","HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES" -> {return HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES;}
                  case "AddressBookService_I_REGISTERED_NODES","ADDRESSBOOKSERVICE_I_REGISTERED_NODES" -> {return ADDRESSBOOKSERVICE_I_REGISTERED_NODES;}
                  case "ClprService_I_CHANNELS","CLPRSERVICE_I_CHANNELS" -> {return CLPRSERVICE_I_CHANNELS;}
                  case "ClprService_I_PENDING_COMMITMENTS","CLPRSERVICE_I_PENDING_COMMITMENTS" -> {return CLPRSERVICE_I_PENDING_COMMITMENTS;}
                  case "ClprService_I_MESSAGE_QUEUE","CLPRSERVICE_I_MESSAGE_QUEUE" -> {return CLPRSERVICE_I_MESSAGE_QUEUE;}
                  case "ClprService_I_CONNECTORS","CLPRSERVICE_I_CONNECTORS" -> {return CLPRSERVICE_I_CONNECTORS;}
                  case "ClprService_I_PENDING_CONNECTOR_COMMITMENTS","CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS" -> {return CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS;}
                  case "RecordCache_I_TRANSACTION_RECEIPTS","RECORDCACHE_I_TRANSACTION_RECEIPTS" -> {return RECORDCACHE_I_TRANSACTION_RECEIPTS;}}
    
              // Any name matched by no case, including UNSET, ends here with
              // IllegalArgumentException carrying the name given.
              throw new IllegalArgumentException("Unknown token kyc status " + name);
          }
          /**
           * Static utility method to convert an object to enum. If the object is not
           * an instance of this enum, then this method will return UNSET.
           *
           * @param obj value to be converted to enum form. If null,
           * then it will also return UNSET.
           * @return The enum version of "obj".
           */
          public static KeyOneOfType fromObject(final Object obj) {
              // Null goes through fromProtobufOrdinal(0); no kind has field number 0, so the
              // result is UNSET.
              if (obj == null) { return fromProtobufOrdinal(0); }
              if (obj instanceof KeyOneOfType pbjEnum) { return pbjEnum; }
              // Anything else, an Integer included, yields UNSET; numbers must go through
              // fromProtobufOrdinal instead.
              return UNSET;
          }
    
          /**
           * Static conversion from objects to Java ENUM constants.
           *
           * @param objects Proto ENUM objects representation
           * @return The enum versions of the objects.
           */
          public static List<KeyOneOfType> fromObjects(final List<?> objects) {
              // Maps element by element through fromObject, so null or foreign elements become
              // UNSET; Stream.toList gives an unmodifiable list, and a null list itself throws
              // NullPointerException.
              return objects.stream().map(KeyOneOfType::fromObject).toList();
          }
    
          /**
           * Static utility method to convert an enum or Integer value to its protobuf ordinal.
           *
           * @param obj KeyOneOfType or Integer value to be converted
           * @return The protobuf ordinal of "obj".
           */
          public static int toProtoOrdinal(final Object obj) {
              if (obj instanceof KeyOneOfType pbjEnum) { return pbjEnum.protoOrdinal(); }
              // An Integer passes through unchecked, so a number with no matching kind comes back
              // unchanged.
              if (obj instanceof Integer ii) { return ii; }
    
              // A null argument matches neither test, so obj.getClass() here throws
              // NullPointerException instead.
              throw new IllegalArgumentException("Neither KeyOneOfType, nor Integer, but: " + obj.getClass().getName());
          }
    
          /**
           * Static utility method to convert a list of enum or Integer values to protobuf ordinals.
           *
           * @param objects KeyOneOfType or Integer values to be converted
           * @return The protobuf ordinals of "objects".
           */
          public static List<Integer> toProtoOrdinals(final List<?> objects) {
              // Converts each element through toProtoOrdinal, so the first element that is neither
              // a kind nor an Integer stops the whole conversion with its exception.
              return objects.stream().map(KeyOneOfType::toProtoOrdinal).toList();
          }
    
          public static int compare(final Object o1, final Object o2) {
              // Handle cases where both objects are KeyOneOfType instances
              if (o1 instanceof KeyOneOfType e1 && o2 instanceof KeyOneOfType e2) {
                  // Enum compareTo uses declaration order, which here follows ascending
                  // protoOrdinal, so comparing two kinds agrees with comparing their field
                  // numbers; TOKENSERVICE_I_ACCOUNTS sorts before FILESERVICE_I_FILES.
                  return e1.compareTo(e2);
              }
    
              // Handle cases where one of the objects is null
              if (o1 == null && o2 == null) {
                  // Two nulls compare as equal.
                  return 0;
              }
              if (o1 == null && o2 != null) {
                  // Null sorts before any non-null value, enum or Integer.
                  return -1;
              } else if (o1 != null && o2 == null) {
                  return 1;
              }
    
              // Get the integer values
              final int i1;
              if (o1 instanceof KeyOneOfType e1) {
                  // Mixed inputs are compared by field number, so a kind and an Integer line up on
                  // the same scale as two kinds.
                  i1 = e1.protoOrdinal();
              } else if (o1 instanceof Integer ii1) {
                  i1 = ii1;
              } else {
                  // Any other type is rejected, naming the class that was passed.
                  throw new IllegalArgumentException("o1 is neither KeyOneOfType, nor Integer. It's: " + o1.getClass().getName());
              }
    
              final int i2;
              if (o2 instanceof KeyOneOfType e2) {
                  i2 = e2.protoOrdinal();
              } else if (o2 instanceof Integer ii2) {
                  i2 = ii2;
              } else {
                  throw new IllegalArgumentException("o2 is neither KeyOneOfType, nor Integer. It's: " + o2.getClass().getName());
              }
    
              // TOKENSERVICE_I_ACCOUNTS (2) against Integer 5 gives Integer.compare(2, 5) = -1,
              // and UNSET (-1) sorts below every real kind.
              return Integer.compare(i1, i2);
          }
    
      }
}
