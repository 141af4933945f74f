package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.MapChangeValueJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.MapChangeValueProtoCodec;
import com.evnovia.hapi.block.stream.output.schema.MapChangeValueSchema;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.state.addressbook.Node;
import com.evnovia.hapi.node.state.addressbook.RegisteredNode;
import com.evnovia.hapi.node.state.clpr.ClprChannel;
import com.evnovia.hapi.node.state.clpr.ClprConnector;
import com.evnovia.hapi.node.state.clpr.ClprMessageValue;
import com.evnovia.hapi.node.state.consensus.Topic;
import com.evnovia.hapi.node.state.contract.Bytecode;
import com.evnovia.hapi.node.state.contract.SlotValue;
import com.evnovia.hapi.node.state.file.File;
import com.evnovia.hapi.node.state.hints.HintsKeySet;
import com.evnovia.hapi.node.state.hints.PreprocessingVote;
import com.evnovia.hapi.node.state.history.HistoryProofVote;
import com.evnovia.hapi.node.state.history.ProofKeySet;
import com.evnovia.hapi.node.state.history.RecordedHistorySignature;
import com.evnovia.hapi.node.state.history.WrapsMessageHistory;
import com.evnovia.hapi.node.state.hooks.EvmHookState;
import com.evnovia.hapi.node.state.roster.Roster;
import com.evnovia.hapi.node.state.schedule.Schedule;
import com.evnovia.hapi.node.state.schedule.ScheduleList;
import com.evnovia.hapi.node.state.schedule.ScheduledCounts;
import com.evnovia.hapi.node.state.throttles.ThrottleUsageSnapshots;
import com.evnovia.hapi.node.state.token.Account;
import com.evnovia.hapi.node.state.token.AccountPendingAirdrop;
import com.evnovia.hapi.node.state.token.Nft;
import com.evnovia.hapi.node.state.token.StakingNodeInfo;
import com.evnovia.hapi.node.state.token.Token;
import com.evnovia.hapi.node.state.token.TokenRelation;
import com.evnovia.hapi.node.state.tss.TssEncryptionKeys;
import com.evnovia.hapi.platform.state.NodeId;
import com.evnovia.hapi.services.auxiliary.hints.CrsPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.tss.TssMessageTransactionBody;
import com.evnovia.hapi.services.auxiliary.tss.TssVoteTransactionBody;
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

/**
 * MapChangeValue
 * <p>
 * The value written to a map state that has changed in the block.
 */
public final class MapChangeValue {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<MapChangeValue> PROTOBUF = new MapChangeValueProtoCodec();
    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<MapChangeValue> JSON = new MapChangeValueJsonCodec();
    /**
     * Default instance of this Protoc type.
     */
    public static final MapChangeValue DEFAULT = newBuilder().build();

    // Object Fields
    private final OneOf<ValueChoiceOneOfType> valueChoice;

    // cached hash code and encoded size values
    private int $hashCode = -1;
    /**
     * Both caches use -1 as "not computed yet" and are filled lazily by protobufSize and hashCode.
     */
    private int $protobufEncodedSize = -1;
    /**
     * This is null when there are no unknown fields. Readers go through getUnknownFields, which
     * turns null into an empty list.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor
     * <p>
     * Normally protoc generated code should use the builder, this is for PBJ and advanced use only.
     *
     * @param valueChoice The oneof field for the specific value written to the map.
     */
    public MapChangeValue(OneOf<ValueChoiceOneOfType> valueChoice) {
        // Objects made through this constructor have no unknown fields, so they size, hash and
        // compare as having none.
        this.$unknownFields = null;
        // Null is rejected rather than treated as unset. An empty value has to be passed as a
        // OneOf whose kind is UNSET.
        if (valueChoice == null)
            throw new NullPointerException("Parameter 'valueChoice' must be supplied and can not be null");
        // A string kind holding null is turned into UNSET, so afterwards a string kind always
        // carries a non-null string. A message kind holding null is not normalized and keeps its
        // null value.
        if (valueChoice.kind() == ValueChoiceOneOfType.PROTO_STRING_VALUE && valueChoice.value() == null) {
            valueChoice = new OneOf<>(ValueChoiceOneOfType.UNSET, null);
        }
        this.valueChoice = valueChoice;
    }

    /**
     * Constructor
     * <p>
     * Normally protoc generated code should use the builder, this is for PBJ and advanced use only.
     *
     * @param valueChoice The oneof field for the specific value written to the map.
     * @param $unknownFields Fields that were not recognized during parsing.
     */
    public MapChangeValue(OneOf<ValueChoiceOneOfType> valueChoice, List<UnknownField> $unknownFields) {
        // Collections.unmodifiableList wraps the caller's list as a view and does not copy it.
        // Later changes to that list show through here, but not in a size or hash that was already
        // cached.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        if (valueChoice == null)
            throw new NullPointerException("Parameter 'valueChoice' must be supplied and can not be null");
        // This is the same normalization as the one-argument constructor, so a null string gives
        // the same object whichever constructor built it.
        if (valueChoice.kind() == ValueChoiceOneOfType.PROTO_STRING_VALUE && valueChoice.value() == null) {
            valueChoice = new OneOf<>(ValueChoiceOneOfType.UNSET, null);
        }
        this.valueChoice = valueChoice;
    }

    /**
     * The oneof field for the specific value written to the map.
     */
    public OneOf<ValueChoiceOneOfType> valueChoice() {
        // This is never null, because both constructors reject null. An absent value appears as
        // kind UNSET.
        return valueChoice;
    }

    /**
     * Get the list of any unknown fields discovered on parsing.
     * <p>
     * This is intended to support forward compatibility for protocol buffer parsing.
     *
     * @return  The list of discovered unknown fields, or an empty list if no unknown fields were discovered.
     */
    public @NonNull List<UnknownField> getUnknownFields() {
        // Callers always get a list, never null. The empty list here is immutable, like the
        // wrapped view.
        if ($unknownFields == null) return Collections.emptyList();
        return $unknownFields;
    }

    // Standard overrides
    /**
     * Return the protobuf serialized size in bytes
     *
     * @return the protobuf serialized size in bytes
     */
    public int protobufSize() {
        // -1 marks "not computed". A real size is never negative, so every result is cached,
        // including 0 for a message with no value and no unknown fields.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // At most one branch adds anything because the oneof holds exactly one kind, and UNSET
            // matches none. Each cast expects the stored value to have the type of its kind; a
            // mismatched OneOf passed to the public constructor fails here with
            // ClassCastException.
            if (valueChoice.kind() == ValueChoiceOneOfType.ACCOUNT_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.ACCOUNT_VALUE, (Account)valueChoice.as(),
                            Account.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.ACCOUNT_ID_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.ACCOUNT_ID_VALUE, (AccountID)valueChoice.as(),
                            AccountID.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.BYTECODE_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.BYTECODE_VALUE, (Bytecode)valueChoice.as(),
                            Bytecode.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.FILE_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.FILE_VALUE, (File)valueChoice.as(),
                            File.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.NFT_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.NFT_VALUE, (Nft)valueChoice.as(), Nft.PROTOBUF);
            // After construction a string kind never holds null, because the constructor turned
            // that case into UNSET.
            if (valueChoice.kind() == ValueChoiceOneOfType.PROTO_STRING_VALUE) _size +=
                    ProtoWriterTools.sizeOfOptionalString(MapChangeValueSchema.PROTO_STRING_VALUE,
                            (String)valueChoice.as());
            if (valueChoice.kind() == ValueChoiceOneOfType.SCHEDULE_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.SCHEDULE_VALUE, (Schedule)valueChoice.as(),
                            Schedule.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.SCHEDULE_LIST_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.SCHEDULE_LIST_VALUE,
                            (ScheduleList)valueChoice.as(), ScheduleList.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.SLOT_VALUE_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.SLOT_VALUE_VALUE, (SlotValue)valueChoice.as(),
                            SlotValue.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.STAKING_NODE_INFO_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.STAKING_NODE_INFO_VALUE,
                            (StakingNodeInfo)valueChoice.as(), StakingNodeInfo.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.TOKEN_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.TOKEN_VALUE, (Token)valueChoice.as(),
                            Token.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.TOKEN_RELATION_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.TOKEN_RELATION_VALUE,
                            (TokenRelation)valueChoice.as(), TokenRelation.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.TOPIC_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.TOPIC_VALUE, (Topic)valueChoice.as(),
                            Topic.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.NODE_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.NODE_VALUE, (Node)valueChoice.as(),
                            Node.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.ACCOUNT_PENDING_AIRDROP_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.ACCOUNT_PENDING_AIRDROP_VALUE,
                            (AccountPendingAirdrop)valueChoice.as(), AccountPendingAirdrop.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.ROSTER_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.ROSTER_VALUE, (Roster)valueChoice.as(),
                            Roster.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.SCHEDULED_COUNTS_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.SCHEDULED_COUNTS_VALUE,
                            (ScheduledCounts)valueChoice.as(), ScheduledCounts.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.SCHEDULE_ID_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.SCHEDULE_ID_VALUE, (ScheduleID)valueChoice.as(),
                            ScheduleID.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.THROTTLE_USAGE_SNAPSHOTS_VALUE,
                            (ThrottleUsageSnapshots)valueChoice.as(), ThrottleUsageSnapshots.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.TSS_ENCRYPTION_KEYS_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.TSS_ENCRYPTION_KEYS_VALUE,
                            (TssEncryptionKeys)valueChoice.as(), TssEncryptionKeys.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.TSS_MESSAGE_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.TSS_MESSAGE_VALUE,
                            (TssMessageTransactionBody)valueChoice.as(), TssMessageTransactionBody.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.TSS_VOTE_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.TSS_VOTE_VALUE,
                            (TssVoteTransactionBody)valueChoice.as(), TssVoteTransactionBody.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.HINTS_KEY_SET_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.HINTS_KEY_SET_VALUE,
                            (HintsKeySet)valueChoice.as(), HintsKeySet.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.PREPROCESSING_VOTE_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.PREPROCESSING_VOTE_VALUE,
                            (PreprocessingVote)valueChoice.as(), PreprocessingVote.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.CRS_PUBLICATION_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.CRS_PUBLICATION_VALUE,
                            (CrsPublicationTransactionBody)valueChoice.as(), CrsPublicationTransactionBody.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.HISTORY_SIGNATURE_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.HISTORY_SIGNATURE_VALUE,
                            (RecordedHistorySignature)valueChoice.as(), RecordedHistorySignature.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.HISTORY_PROOF_VOTE_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.HISTORY_PROOF_VOTE_VALUE,
                            (HistoryProofVote)valueChoice.as(), HistoryProofVote.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.PROOF_KEY_SET_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.PROOF_KEY_SET_VALUE,
                            (ProofKeySet)valueChoice.as(), ProofKeySet.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.EVM_HOOK_STATE_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.EVM_HOOK_STATE_VALUE,
                            (EvmHookState)valueChoice.as(), EvmHookState.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.NODE_ID_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.NODE_ID_VALUE, (NodeId)valueChoice.as(),
                            NodeId.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.WRAPS_MESSAGE_HISTORY_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.WRAPS_MESSAGE_HISTORY_VALUE,
                            (WrapsMessageHistory)valueChoice.as(), WrapsMessageHistory.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.REGISTERED_NODE_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.REGISTERED_NODE_VALUE,
                            (RegisteredNode)valueChoice.as(), RegisteredNode.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.CLPR_CHANNEL_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.CLPR_CHANNEL_VALUE,
                            (ClprChannel)valueChoice.as(), ClprChannel.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.PROTO_BYTES_VALUE) _size +=
                    ProtoWriterTools.sizeOfOptionalBytes(MapChangeValueSchema.PROTO_BYTES_VALUE, (Bytes)valueChoice.as());
            if (valueChoice.kind() == ValueChoiceOneOfType.CLPR_MESSAGE_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.CLPR_MESSAGE_VALUE,
                            (ClprMessageValue)valueChoice.as(), ClprMessageValue.PROTOBUF);
            if (valueChoice.kind() == ValueChoiceOneOfType.CLPR_CONNECTOR_VALUE) _size +=
                    ProtoWriterTools.sizeOfMessage(MapChangeValueSchema.CLPR_CONNECTOR_VALUE,
                            (ClprConnector)valueChoice.as(), ClprConnector.PROTOBUF);
            // Unknown fields are written back as they were read, so each one adds its tag varint
            // plus its stored bytes to the size.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag packs the field number above three bits of wire type, using the enum
                    // ordinal as the wire type. For example, field 40 with ordinal 2 gives (40 <<
                    // 3) | 2 = 322, which takes two varint bytes because it is above 127.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) |
                            uf.wireType().ordinal());
                    // The stored bytes are counted at their full length with no extra length
                    // prefix added. Math.toIntExact throws ArithmeticException if that length does
                    // not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // The cache assumes the fields never change. This holds for valueChoice, which is
            // final, but a caller who changes the list behind $unknownFields afterwards will leave
            // it stale.
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override hashCode for this object.
     *
     * @return Calculated hash for this object
     */
    @Override
    public int hashCode() {
        // -1 marks "not computed". A mixed result that happens to be -1 is never cached and is
        // recomputed on every call, with the same answer each time.
        if ($hashCode == -1) {
            int result = 1;
            // An oneof equal to DEFAULT's, which is UNSET, adds nothing, so a message with no
            // value and no unknown fields hashes from the starting value 1 alone.
            if (valueChoice != null && !valueChoice.equals(MapChangeValue.DEFAULT.valueChoice))
                result = 31 * result + valueChoice.hashCode();
            // Unknown fields are folded in list order, keeping the hash in step with equals, which
            // also compares them in order.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The mixing runs on a long, so the left shifts do not wrap at 32 bits. Only the low
            // 32 bits are kept at the end.
            long hashCode = result;
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            // The narrowing cast keeps the low 32 bits of the mixed long.
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    /**
     * Override equals for this object.
     *
     * @param that Some object to check against to establish equality
     * @return True if that is logically equal to this object, otherwise false
     */
    @Override
    public boolean equals(final Object that) {
        // The classes must match exactly, so a subclass or any other type is never equal.
        if (that == null || this.getClass() != that.getClass()) return false;
        final MapChangeValue thatObj = (MapChangeValue) that;
        // Cached hashes are only used to reject. Both sides must already have computed theirs,
        // because -1 means "not yet computed". Equal hashes still fall through to the full
        // comparison.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) return false;
        if (this.valueChoice == null && thatObj.valueChoice != null) {
            return false;
        } else if (this.valueChoice != null && !this.valueChoice.equals(thatObj.valueChoice)) {
            return false;

        } else if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            // A null unknown-field list and an empty one count as the same, so a parsed message
            // with an empty list equals a built one. The list comparison follows order, so the
            // same fields in a different order are unequal.
            if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) return false;
            if (!this.$unknownFields.equals(thatObj.$unknownFields)) return false;
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            // This object has no unknown fields, so any non-empty list on the other side makes
            // them differ.
            return false;
        }
        return true;
    }

    /**
     * Override toString for this object.
     *
     * @return This object converted to a String
     */
    @Override
    public String toString() {
        // Unknown fields are printed only when there is at least one, so an object without them
        // prints just its oneof.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
             for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                 $unknownFields.get(i).printToString(sb);
             }
            $ufstr = sb.toString();
        }
        // The output lists the oneof first, then the unknown fields after a comma.
        return "MapChangeValue[" +
                "valueChoice=" + valueChoice +
                (($ufstr == null ? "" : ", " + $ufstr)) +
        "]";
    }

    /**
     * The value written to the map. Used only if the value is a `Account` message.
     */
    public @Nullable Account accountValue() {
        // This returns null for every other kind. The cast throws ClassCastException if a OneOf
        // from the public constructor holds a value of another type under this kind.
        return valueChoice.kind() == ValueChoiceOneOfType.ACCOUNT_VALUE ? (Account)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#ACCOUNT_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#ACCOUNT_VALUE}, false otherwise
     */
    public boolean hasAccountValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.ACCOUNT_VALUE;
    }

    /**
     * The default is used only when the kind differs. If the kind matches but its value is null,
     * null is returned, not the default.
     */
    public Account accountValueOrElse(@NonNull final Account defaultValue) {
        return hasAccountValue() ? accountValue() : defaultValue;
    }

    /**
     * This throws NullPointerException when the kind differs or the stored value is null.
     */
    public @NonNull Account accountValueOrThrow() {
        return Objects.requireNonNull(accountValue(),"Field accountValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `AccountID` message.
     */
    public @Nullable AccountID accountIdValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.ACCOUNT_ID_VALUE ? (AccountID)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#ACCOUNT_ID_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#ACCOUNT_ID_VALUE}, false otherwise
     */
    public boolean hasAccountIdValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.ACCOUNT_ID_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public AccountID accountIdValueOrElse(@NonNull final AccountID defaultValue) {
        return hasAccountIdValue() ? accountIdValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull AccountID accountIdValueOrThrow() {
        return Objects.requireNonNull(accountIdValue(),"Field accountIdValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `Bytecode` message.
     */
    public @Nullable Bytecode bytecodeValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.BYTECODE_VALUE ? (Bytecode)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#BYTECODE_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#BYTECODE_VALUE}, false otherwise
     */
    public boolean hasBytecodeValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.BYTECODE_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public Bytecode bytecodeValueOrElse(@NonNull final Bytecode defaultValue) {
        return hasBytecodeValue() ? bytecodeValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull Bytecode bytecodeValueOrThrow() {
        return Objects.requireNonNull(bytecodeValue(),"Field bytecodeValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `File` message.
     */
    public @Nullable File fileValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.FILE_VALUE ? (File)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#FILE_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#FILE_VALUE}, false otherwise
     */
    public boolean hasFileValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.FILE_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public File fileValueOrElse(@NonNull final File defaultValue) {
        return hasFileValue() ? fileValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull File fileValueOrThrow() {
        return Objects.requireNonNull(fileValue(),"Field fileValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `Nft` message.
     */
    public @Nullable Nft nftValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.NFT_VALUE ? (Nft)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#NFT_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#NFT_VALUE}, false otherwise
     */
    public boolean hasNftValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.NFT_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public Nft nftValueOrElse(@NonNull final Nft defaultValue) {
        return hasNftValue() ? nftValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull Nft nftValueOrThrow() {
        return Objects.requireNonNull(nftValue(),"Field nftValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a string.
     */
    public @Nullable String protoStringValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.PROTO_STRING_VALUE ? (String)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#PROTO_STRING_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#PROTO_STRING_VALUE}, false otherwise
     */
    public boolean hasProtoStringValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.PROTO_STRING_VALUE;
    }

    /**
     * A string kind never holds null after construction, so this returns null only when the given
     * default is null.
     */
    public String protoStringValueOrElse(@NonNull final String defaultValue) {
        return hasProtoStringValue() ? protoStringValue() : defaultValue;
    }

    /**
     * This throws only when the kind is not the string kind, because the constructor never stores
     * a null string under it.
     */
    public @NonNull String protoStringValueOrThrow() {
        return Objects.requireNonNull(protoStringValue(),"Field protoStringValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `Schedule` message.
     */
    public @Nullable Schedule scheduleValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.SCHEDULE_VALUE ? (Schedule)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#SCHEDULE_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#SCHEDULE_VALUE}, false otherwise
     */
    public boolean hasScheduleValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.SCHEDULE_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public Schedule scheduleValueOrElse(@NonNull final Schedule defaultValue) {
        return hasScheduleValue() ? scheduleValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull Schedule scheduleValueOrThrow() {
        return Objects.requireNonNull(scheduleValue(),"Field scheduleValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `ScheduleList` message.
     */
    public @Nullable ScheduleList scheduleListValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.SCHEDULE_LIST_VALUE ? (ScheduleList)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#SCHEDULE_LIST_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#SCHEDULE_LIST_VALUE}, false otherwise
     */
    public boolean hasScheduleListValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.SCHEDULE_LIST_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public ScheduleList scheduleListValueOrElse(@NonNull final ScheduleList defaultValue) {
        return hasScheduleListValue() ? scheduleListValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull ScheduleList scheduleListValueOrThrow() {
        return Objects.requireNonNull(scheduleListValue(),"Field scheduleListValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `SlotValue` message.
     */
    public @Nullable SlotValue slotValueValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.SLOT_VALUE_VALUE ? (SlotValue)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#SLOT_VALUE_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#SLOT_VALUE_VALUE}, false otherwise
     */
    public boolean hasSlotValueValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.SLOT_VALUE_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public SlotValue slotValueValueOrElse(@NonNull final SlotValue defaultValue) {
        return hasSlotValueValue() ? slotValueValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull SlotValue slotValueValueOrThrow() {
        return Objects.requireNonNull(slotValueValue(),"Field slotValueValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `StakingNodeInfo` message.
     */
    public @Nullable StakingNodeInfo stakingNodeInfoValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.STAKING_NODE_INFO_VALUE ? (StakingNodeInfo)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#STAKING_NODE_INFO_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#STAKING_NODE_INFO_VALUE}, false otherwise
     */
    public boolean hasStakingNodeInfoValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.STAKING_NODE_INFO_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public StakingNodeInfo stakingNodeInfoValueOrElse(@NonNull final StakingNodeInfo defaultValue) {
        return hasStakingNodeInfoValue() ? stakingNodeInfoValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull StakingNodeInfo stakingNodeInfoValueOrThrow() {
        return Objects.requireNonNull(stakingNodeInfoValue(),"Field stakingNodeInfoValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `Token` message.
     */
    public @Nullable Token tokenValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.TOKEN_VALUE ? (Token)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#TOKEN_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#TOKEN_VALUE}, false otherwise
     */
    public boolean hasTokenValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.TOKEN_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public Token tokenValueOrElse(@NonNull final Token defaultValue) {
        return hasTokenValue() ? tokenValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull Token tokenValueOrThrow() {
        return Objects.requireNonNull(tokenValue(),"Field tokenValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `TokenRelation` message.
     */
    public @Nullable TokenRelation tokenRelationValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.TOKEN_RELATION_VALUE ? (TokenRelation)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#TOKEN_RELATION_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#TOKEN_RELATION_VALUE}, false otherwise
     */
    public boolean hasTokenRelationValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.TOKEN_RELATION_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public TokenRelation tokenRelationValueOrElse(@NonNull final TokenRelation defaultValue) {
        return hasTokenRelationValue() ? tokenRelationValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull TokenRelation tokenRelationValueOrThrow() {
        return Objects.requireNonNull(tokenRelationValue(),"Field tokenRelationValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `Topic` message.
     */
    public @Nullable Topic topicValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.TOPIC_VALUE ? (Topic)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#TOPIC_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#TOPIC_VALUE}, false otherwise
     */
    public boolean hasTopicValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.TOPIC_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public Topic topicValueOrElse(@NonNull final Topic defaultValue) {
        return hasTopicValue() ? topicValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull Topic topicValueOrThrow() {
        return Objects.requireNonNull(topicValue(),"Field topicValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `Node` message.
     */
    public @Nullable Node nodeValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.NODE_VALUE ? (Node)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#NODE_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#NODE_VALUE}, false otherwise
     */
    public boolean hasNodeValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.NODE_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public Node nodeValueOrElse(@NonNull final Node defaultValue) {
        return hasNodeValue() ? nodeValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull Node nodeValueOrThrow() {
        return Objects.requireNonNull(nodeValue(),"Field nodeValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `AccountPendingAirdrop` message.
     */
    public @Nullable AccountPendingAirdrop accountPendingAirdropValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.ACCOUNT_PENDING_AIRDROP_VALUE ? (AccountPendingAirdrop)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#ACCOUNT_PENDING_AIRDROP_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#ACCOUNT_PENDING_AIRDROP_VALUE}, false otherwise
     */
    public boolean hasAccountPendingAirdropValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.ACCOUNT_PENDING_AIRDROP_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public AccountPendingAirdrop accountPendingAirdropValueOrElse(@NonNull final AccountPendingAirdrop defaultValue) {
        return hasAccountPendingAirdropValue() ? accountPendingAirdropValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull AccountPendingAirdrop accountPendingAirdropValueOrThrow() {
        return Objects.requireNonNull(accountPendingAirdropValue(),"Field accountPendingAirdropValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `Roster` message.
     */
    public @Nullable Roster rosterValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.ROSTER_VALUE ? (Roster)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#ROSTER_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#ROSTER_VALUE}, false otherwise
     */
    public boolean hasRosterValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.ROSTER_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public Roster rosterValueOrElse(@NonNull final Roster defaultValue) {
        return hasRosterValue() ? rosterValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull Roster rosterValueOrThrow() {
        return Objects.requireNonNull(rosterValue(),"Field rosterValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `ScheduledCounts` message.
     */
    public @Nullable ScheduledCounts scheduledCountsValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.SCHEDULED_COUNTS_VALUE ? (ScheduledCounts)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#SCHEDULED_COUNTS_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#SCHEDULED_COUNTS_VALUE}, false otherwise
     */
    public boolean hasScheduledCountsValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.SCHEDULED_COUNTS_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public ScheduledCounts scheduledCountsValueOrElse(@NonNull final ScheduledCounts defaultValue) {
        return hasScheduledCountsValue() ? scheduledCountsValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull ScheduledCounts scheduledCountsValueOrThrow() {
        return Objects.requireNonNull(scheduledCountsValue(),"Field scheduledCountsValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `ScheduleID` message.
     */
    public @Nullable ScheduleID scheduleIdValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.SCHEDULE_ID_VALUE ? (ScheduleID)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#SCHEDULE_ID_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#SCHEDULE_ID_VALUE}, false otherwise
     */
    public boolean hasScheduleIdValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.SCHEDULE_ID_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public ScheduleID scheduleIdValueOrElse(@NonNull final ScheduleID defaultValue) {
        return hasScheduleIdValue() ? scheduleIdValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull ScheduleID scheduleIdValueOrThrow() {
        return Objects.requireNonNull(scheduleIdValue(),"Field scheduleIdValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `ThrottleUsageSnapshots` message.
     */
    public @Nullable ThrottleUsageSnapshots throttleUsageSnapshotsValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE ? (ThrottleUsageSnapshots)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#THROTTLE_USAGE_SNAPSHOTS_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#THROTTLE_USAGE_SNAPSHOTS_VALUE}, false otherwise
     */
    public boolean hasThrottleUsageSnapshotsValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public ThrottleUsageSnapshots throttleUsageSnapshotsValueOrElse(@NonNull final ThrottleUsageSnapshots defaultValue) {
        return hasThrottleUsageSnapshotsValue() ? throttleUsageSnapshotsValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull ThrottleUsageSnapshots throttleUsageSnapshotsValueOrThrow() {
        return Objects.requireNonNull(throttleUsageSnapshotsValue(),"Field throttleUsageSnapshotsValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `TssEncryptionKeys` message.
     */
    public @Nullable TssEncryptionKeys tssEncryptionKeysValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.TSS_ENCRYPTION_KEYS_VALUE ? (TssEncryptionKeys)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#TSS_ENCRYPTION_KEYS_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#TSS_ENCRYPTION_KEYS_VALUE}, false otherwise
     */
    public boolean hasTssEncryptionKeysValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.TSS_ENCRYPTION_KEYS_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public TssEncryptionKeys tssEncryptionKeysValueOrElse(@NonNull final TssEncryptionKeys defaultValue) {
        return hasTssEncryptionKeysValue() ? tssEncryptionKeysValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull TssEncryptionKeys tssEncryptionKeysValueOrThrow() {
        return Objects.requireNonNull(tssEncryptionKeysValue(),"Field tssEncryptionKeysValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `TssMessageTransactionBody` message.
     */
    public @Nullable TssMessageTransactionBody tssMessageValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.TSS_MESSAGE_VALUE ? (TssMessageTransactionBody)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#TSS_MESSAGE_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#TSS_MESSAGE_VALUE}, false otherwise
     */
    public boolean hasTssMessageValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.TSS_MESSAGE_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public TssMessageTransactionBody tssMessageValueOrElse(@NonNull final TssMessageTransactionBody defaultValue) {
        return hasTssMessageValue() ? tssMessageValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull TssMessageTransactionBody tssMessageValueOrThrow() {
        return Objects.requireNonNull(tssMessageValue(),"Field tssMessageValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `TssVoteTransactionBody` message.
     */
    public @Nullable TssVoteTransactionBody tssVoteValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.TSS_VOTE_VALUE ? (TssVoteTransactionBody)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#TSS_VOTE_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#TSS_VOTE_VALUE}, false otherwise
     */
    public boolean hasTssVoteValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.TSS_VOTE_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public TssVoteTransactionBody tssVoteValueOrElse(@NonNull final TssVoteTransactionBody defaultValue) {
        return hasTssVoteValue() ? tssVoteValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull TssVoteTransactionBody tssVoteValueOrThrow() {
        return Objects.requireNonNull(tssVoteValue(),"Field tssVoteValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `HintsKeySet` message.
     */
    public @Nullable HintsKeySet hintsKeySetValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.HINTS_KEY_SET_VALUE ? (HintsKeySet)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#HINTS_KEY_SET_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#HINTS_KEY_SET_VALUE}, false otherwise
     */
    public boolean hasHintsKeySetValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.HINTS_KEY_SET_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public HintsKeySet hintsKeySetValueOrElse(@NonNull final HintsKeySet defaultValue) {
        return hasHintsKeySetValue() ? hintsKeySetValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull HintsKeySet hintsKeySetValueOrThrow() {
        return Objects.requireNonNull(hintsKeySetValue(),"Field hintsKeySetValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `PreprocessingVote` message.
     */
    public @Nullable PreprocessingVote preprocessingVoteValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.PREPROCESSING_VOTE_VALUE ? (PreprocessingVote)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#PREPROCESSING_VOTE_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#PREPROCESSING_VOTE_VALUE}, false otherwise
     */
    public boolean hasPreprocessingVoteValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.PREPROCESSING_VOTE_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public PreprocessingVote preprocessingVoteValueOrElse(@NonNull final PreprocessingVote defaultValue) {
        return hasPreprocessingVoteValue() ? preprocessingVoteValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull PreprocessingVote preprocessingVoteValueOrThrow() {
        return Objects.requireNonNull(preprocessingVoteValue(),"Field preprocessingVoteValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `CrsPublicationTransactionBody` message.
     */
    public @Nullable CrsPublicationTransactionBody crsPublicationValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.CRS_PUBLICATION_VALUE ? (CrsPublicationTransactionBody)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#CRS_PUBLICATION_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#CRS_PUBLICATION_VALUE}, false otherwise
     */
    public boolean hasCrsPublicationValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.CRS_PUBLICATION_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public CrsPublicationTransactionBody crsPublicationValueOrElse(@NonNull final CrsPublicationTransactionBody defaultValue) {
        return hasCrsPublicationValue() ? crsPublicationValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull CrsPublicationTransactionBody crsPublicationValueOrThrow() {
        return Objects.requireNonNull(crsPublicationValue(),"Field crsPublicationValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `RecordedHistorySignature` message.
     */
    public @Nullable RecordedHistorySignature historySignatureValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.HISTORY_SIGNATURE_VALUE ? (RecordedHistorySignature)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#HISTORY_SIGNATURE_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#HISTORY_SIGNATURE_VALUE}, false otherwise
     */
    public boolean hasHistorySignatureValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.HISTORY_SIGNATURE_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public RecordedHistorySignature historySignatureValueOrElse(@NonNull final RecordedHistorySignature defaultValue) {
        return hasHistorySignatureValue() ? historySignatureValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull RecordedHistorySignature historySignatureValueOrThrow() {
        return Objects.requireNonNull(historySignatureValue(),"Field historySignatureValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `HistoryProofVote` message.
     */
    public @Nullable HistoryProofVote historyProofVoteValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.HISTORY_PROOF_VOTE_VALUE ? (HistoryProofVote)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#HISTORY_PROOF_VOTE_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#HISTORY_PROOF_VOTE_VALUE}, false otherwise
     */
    public boolean hasHistoryProofVoteValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.HISTORY_PROOF_VOTE_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public HistoryProofVote historyProofVoteValueOrElse(@NonNull final HistoryProofVote defaultValue) {
        return hasHistoryProofVoteValue() ? historyProofVoteValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull HistoryProofVote historyProofVoteValueOrThrow() {
        return Objects.requireNonNull(historyProofVoteValue(),"Field historyProofVoteValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `ProofKeySet` message.
     */
    public @Nullable ProofKeySet proofKeySetValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.PROOF_KEY_SET_VALUE ? (ProofKeySet)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#PROOF_KEY_SET_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#PROOF_KEY_SET_VALUE}, false otherwise
     */
    public boolean hasProofKeySetValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.PROOF_KEY_SET_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public ProofKeySet proofKeySetValueOrElse(@NonNull final ProofKeySet defaultValue) {
        return hasProofKeySetValue() ? proofKeySetValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull ProofKeySet proofKeySetValueOrThrow() {
        return Objects.requireNonNull(proofKeySetValue(),"Field proofKeySetValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `EvmHookState` message.
     */
    public @Nullable EvmHookState evmHookStateValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.EVM_HOOK_STATE_VALUE ? (EvmHookState)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#EVM_HOOK_STATE_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#EVM_HOOK_STATE_VALUE}, false otherwise
     */
    public boolean hasEvmHookStateValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.EVM_HOOK_STATE_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public EvmHookState evmHookStateValueOrElse(@NonNull final EvmHookState defaultValue) {
        return hasEvmHookStateValue() ? evmHookStateValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull EvmHookState evmHookStateValueOrThrow() {
        return Objects.requireNonNull(evmHookStateValue(),"Field evmHookStateValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `NodeId` message.
     */
    public @Nullable NodeId nodeIdValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.NODE_ID_VALUE ? (NodeId)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#NODE_ID_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#NODE_ID_VALUE}, false otherwise
     */
    public boolean hasNodeIdValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.NODE_ID_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public NodeId nodeIdValueOrElse(@NonNull final NodeId defaultValue) {
        return hasNodeIdValue() ? nodeIdValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull NodeId nodeIdValueOrThrow() {
        return Objects.requireNonNull(nodeIdValue(),"Field nodeIdValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `WrapsMessageHistory` message.
     */
    public @Nullable WrapsMessageHistory wrapsMessageHistoryValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.WRAPS_MESSAGE_HISTORY_VALUE ? (WrapsMessageHistory)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#WRAPS_MESSAGE_HISTORY_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#WRAPS_MESSAGE_HISTORY_VALUE}, false otherwise
     */
    public boolean hasWrapsMessageHistoryValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.WRAPS_MESSAGE_HISTORY_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public WrapsMessageHistory wrapsMessageHistoryValueOrElse(@NonNull final WrapsMessageHistory defaultValue) {
        return hasWrapsMessageHistoryValue() ? wrapsMessageHistoryValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull WrapsMessageHistory wrapsMessageHistoryValueOrThrow() {
        return Objects.requireNonNull(wrapsMessageHistoryValue(),"Field wrapsMessageHistoryValue is null");
    }

    /**
     * The value written to the map. Used only if the value is a `RegisteredNode` message.
     */
    public @Nullable RegisteredNode registeredNodeValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.REGISTERED_NODE_VALUE ? (RegisteredNode)valueChoice.value() : null;
    }

    /**
     * The value written to the map. Used only if the value is a `ClprChannel` message.
     */
    public @Nullable ClprChannel clprChannelValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.CLPR_CHANNEL_VALUE ? (ClprChannel)valueChoice.value() : null;
    }

    /**
     * The value written to the map. Used only if the value is a byte array.
     */
    public @Nullable Bytes protoBytesValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.PROTO_BYTES_VALUE ? (Bytes)valueChoice.value() : null;
    }

    /**
     * The value written to the map. Used only if the value is a `ClprMessageValue` message.
     */
    public @Nullable ClprMessageValue clprMessageValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.CLPR_MESSAGE_VALUE ? (ClprMessageValue)valueChoice.value() : null;
    }

    /**
     * The value written to the map. Used only if the value is a `ClprConnector` message.
     */
    public @Nullable ClprConnector clprConnectorValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.CLPR_CONNECTOR_VALUE ? (ClprConnector)valueChoice.value() : null;
    }

    /**
     * A convenience method to check if the {@code valueChoice} OneOf kind is {@link ValueChoiceOneOfType#REGISTERED_NODE_VALUE}.
     *
     * @return true if {@code .kind()} for the {@code valueChoice} OneOf is {@link ValueChoiceOneOfType#REGISTERED_NODE_VALUE}, false otherwise
     */
    public boolean hasRegisteredNodeValue() {
        return valueChoice.kind() == ValueChoiceOneOfType.REGISTERED_NODE_VALUE;
    }

    /**
     * The default applies only to other kinds. A matching kind with a null value returns null.
     */
    public RegisteredNode registeredNodeValueOrElse(@NonNull final RegisteredNode defaultValue) {
        return hasRegisteredNodeValue() ? registeredNodeValue() : defaultValue;
    }

    /**
     * This throws NullPointerException for another kind or a null value.
     */
    public @NonNull RegisteredNode registeredNodeValueOrThrow() {
        return Objects.requireNonNull(registeredNodeValue(),"Field registeredNodeValue is null");
    }

    /**
     * Create a new Builder pre-populated with all the data of this immutable object.
     *
     * @return A new Builder object that is equivalent to this immutable object
     */
    public Builder copyBuilder() {
        return new Builder(valueChoice, $unknownFields);
    }

    /**
     * @return new builder to use as a starting point
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for a "MapChangeValue" object.
     */
    public static final class Builder {
        /**
         * A new builder starts with no choice, so building it right away yields a value equal to
         * DEFAULT.
         */
        private OneOf<ValueChoiceOneOfType> valueChoice = MapChangeValueProtoCodec.VALUE_CHOICE_UNSET;
        private final List<UnknownField> $unknownFields;

        /**
         * Create a new builder with no outstanding data. All fields are set to their default value.
         */
        public Builder() {
            this.$unknownFields = null;
        }

        /**
         * Create a new Builder pre-populated with a fully populated or partially populated OneOf
         *
         * @param valueChoice OneOf object that may be fully or partially populated
         */
        public Builder(OneOf<ValueChoiceOneOfType> valueChoice) {
            this.$unknownFields = null;
            // The OneOf is stored as given, even null. In that case build() throws
            // NullPointerException from the MapChangeValue constructor.
            this.valueChoice = valueChoice;
        }

        /**
         * Create a new Builder pre-populated with all the data of an immutable object.
         *
         * @param valueChoice OneOf object that may be fully or partially populated
         * @param $unknownFields A list of un-parsed fields encountered during parsing, or empty list if none
         */
        public Builder(OneOf<ValueChoiceOneOfType> valueChoice, List<UnknownField> $unknownFields) {
            // This wraps the caller's list as a view and does not copy it, so later changes to
            // that list show through.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.valueChoice = valueChoice;
        }

        /**
         * A Builder method to build immutable data object from this Builder. After calling this
         * method do not use this Builder any more, if you want to, discard this Builder and create
         * another new Builder.
         *
         * @return A new immutable data object built from this Builder object data
         */
        public MapChangeValue build() {
            // The constructor turns a null string choice into UNSET and rejects a null oneof.
            return new MapChangeValue(valueChoice, $unknownFields);
        }

        /**
         * Clears the value of the {@code valueChoice} OneOf.
         */
        public void clearValueChoice() {
            // This resets the choice to the same unset OneOf a new builder starts with.
            this.valueChoice = MapChangeValueProtoCodec.VALUE_CHOICE_UNSET;
        }

        /**
         * The value written to the map. Used only if the value is a `Account` message.
         *
         * @param accountValue to set
         */
        public Builder accountValue(@Nullable Account accountValue) {
            // Each setter replaces the whole oneof, so the last setter called wins. A null message
            // is kept under this kind rather than becoming UNSET.
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.ACCOUNT_VALUE, accountValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `Account` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code accountValue} kind
         *
         * @param builder {@link Account.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder accountValue(Account.Builder builder) {
            // The sub-builder is built right away, so later changes to it do not reach this
            // builder.
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.ACCOUNT_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `AccountID` message.
         *
         * @param accountIdValue to set
         */
        public Builder accountIdValue(@Nullable AccountID accountIdValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.ACCOUNT_ID_VALUE, accountIdValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `AccountID` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code accountIdValue} kind
         *
         * @param builder {@link AccountID.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder accountIdValue(AccountID.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.ACCOUNT_ID_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `Bytecode` message.
         *
         * @param bytecodeValue to set
         */
        public Builder bytecodeValue(@Nullable Bytecode bytecodeValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.BYTECODE_VALUE, bytecodeValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `Bytecode` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code bytecodeValue} kind
         *
         * @param builder {@link Bytecode.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder bytecodeValue(Bytecode.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.BYTECODE_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `File` message.
         *
         * @param fileValue to set
         */
        public Builder fileValue(@Nullable File fileValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.FILE_VALUE, fileValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `File` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code fileValue} kind
         *
         * @param builder {@link File.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder fileValue(File.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.FILE_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `Nft` message.
         *
         * @param nftValue to set
         */
        public Builder nftValue(@Nullable Nft nftValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.NFT_VALUE, nftValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `Nft` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code nftValue} kind
         *
         * @param builder {@link Nft.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder nftValue(Nft.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.NFT_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a string.
         *
         * @param protoStringValue to set
         */
        public Builder protoStringValue(@Nullable String protoStringValue) {
            // A null string is allowed here. build() turns it into UNSET, so hasProtoStringValue
            // is false on the result.
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.PROTO_STRING_VALUE, protoStringValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `Schedule` message.
         *
         * @param scheduleValue to set
         */
        public Builder scheduleValue(@Nullable Schedule scheduleValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.SCHEDULE_VALUE, scheduleValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `Schedule` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code scheduleValue} kind
         *
         * @param builder {@link Schedule.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder scheduleValue(Schedule.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.SCHEDULE_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `ScheduleList` message.
         *
         * @param scheduleListValue to set
         */
        public Builder scheduleListValue(@Nullable ScheduleList scheduleListValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.SCHEDULE_LIST_VALUE, scheduleListValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `ScheduleList` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code scheduleListValue} kind
         *
         * @param builder {@link ScheduleList.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder scheduleListValue(ScheduleList.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.SCHEDULE_LIST_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `SlotValue` message.
         *
         * @param slotValueValue to set
         */
        public Builder slotValueValue(@Nullable SlotValue slotValueValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.SLOT_VALUE_VALUE, slotValueValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `SlotValue` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code slotValueValue} kind
         *
         * @param builder {@link SlotValue.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder slotValueValue(SlotValue.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.SLOT_VALUE_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `StakingNodeInfo` message.
         *
         * @param stakingNodeInfoValue to set
         */
        public Builder stakingNodeInfoValue(@Nullable StakingNodeInfo stakingNodeInfoValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.STAKING_NODE_INFO_VALUE, stakingNodeInfoValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `StakingNodeInfo` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code stakingNodeInfoValue} kind
         *
         * @param builder {@link StakingNodeInfo.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder stakingNodeInfoValue(StakingNodeInfo.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.STAKING_NODE_INFO_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `Token` message.
         *
         * @param tokenValue to set
         */
        public Builder tokenValue(@Nullable Token tokenValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.TOKEN_VALUE, tokenValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `Token` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code tokenValue} kind
         *
         * @param builder {@link Token.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder tokenValue(Token.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.TOKEN_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `TokenRelation` message.
         *
         * @param tokenRelationValue to set
         */
        public Builder tokenRelationValue(@Nullable TokenRelation tokenRelationValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.TOKEN_RELATION_VALUE, tokenRelationValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `TokenRelation` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code tokenRelationValue} kind
         *
         * @param builder {@link TokenRelation.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder tokenRelationValue(TokenRelation.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.TOKEN_RELATION_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `Topic` message.
         *
         * @param topicValue to set
         */
        public Builder topicValue(@Nullable Topic topicValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.TOPIC_VALUE, topicValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `Topic` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code topicValue} kind
         *
         * @param builder {@link Topic.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder topicValue(Topic.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.TOPIC_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `Node` message.
         *
         * @param nodeValue to set
         */
        public Builder nodeValue(@Nullable Node nodeValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.NODE_VALUE, nodeValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `Node` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code nodeValue} kind
         *
         * @param builder {@link Node.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder nodeValue(Node.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.NODE_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `AccountPendingAirdrop` message.
         *
         * @param accountPendingAirdropValue to set
         */
        public Builder accountPendingAirdropValue(@Nullable AccountPendingAirdrop accountPendingAirdropValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.ACCOUNT_PENDING_AIRDROP_VALUE, accountPendingAirdropValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `AccountPendingAirdrop` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code accountPendingAirdropValue} kind
         *
         * @param builder {@link AccountPendingAirdrop.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder accountPendingAirdropValue(AccountPendingAirdrop.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.ACCOUNT_PENDING_AIRDROP_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `Roster` message.
         *
         * @param rosterValue to set
         */
        public Builder rosterValue(@Nullable Roster rosterValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.ROSTER_VALUE, rosterValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `Roster` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code rosterValue} kind
         *
         * @param builder {@link Roster.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder rosterValue(Roster.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.ROSTER_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `ScheduledCounts` message.
         *
         * @param scheduledCountsValue to set
         */
        public Builder scheduledCountsValue(@Nullable ScheduledCounts scheduledCountsValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.SCHEDULED_COUNTS_VALUE, scheduledCountsValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `ScheduledCounts` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code scheduledCountsValue} kind
         *
         * @param builder {@link ScheduledCounts.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder scheduledCountsValue(ScheduledCounts.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.SCHEDULED_COUNTS_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `ScheduleID` message.
         *
         * @param scheduleIdValue to set
         */
        public Builder scheduleIdValue(@Nullable ScheduleID scheduleIdValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.SCHEDULE_ID_VALUE, scheduleIdValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `ScheduleID` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code scheduleIdValue} kind
         *
         * @param builder {@link ScheduleID.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder scheduleIdValue(ScheduleID.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.SCHEDULE_ID_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `ThrottleUsageSnapshots` message.
         *
         * @param throttleUsageSnapshotsValue to set
         */
        public Builder throttleUsageSnapshotsValue(@Nullable ThrottleUsageSnapshots throttleUsageSnapshotsValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE, throttleUsageSnapshotsValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `ThrottleUsageSnapshots` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code throttleUsageSnapshotsValue} kind
         *
         * @param builder {@link ThrottleUsageSnapshots.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder throttleUsageSnapshotsValue(ThrottleUsageSnapshots.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `TssEncryptionKeys` message.
         *
         * @param tssEncryptionKeysValue to set
         */
        public Builder tssEncryptionKeysValue(@Nullable TssEncryptionKeys tssEncryptionKeysValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.TSS_ENCRYPTION_KEYS_VALUE, tssEncryptionKeysValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `TssEncryptionKeys` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code tssEncryptionKeysValue} kind
         *
         * @param builder {@link TssEncryptionKeys.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder tssEncryptionKeysValue(TssEncryptionKeys.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.TSS_ENCRYPTION_KEYS_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `TssMessageTransactionBody` message.
         *
         * @param tssMessageValue to set
         */
        public Builder tssMessageValue(@Nullable TssMessageTransactionBody tssMessageValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.TSS_MESSAGE_VALUE, tssMessageValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `TssMessageTransactionBody` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code tssMessageValue} kind
         *
         * @param builder {@link TssMessageTransactionBody.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder tssMessageValue(TssMessageTransactionBody.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.TSS_MESSAGE_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `TssVoteTransactionBody` message.
         *
         * @param tssVoteValue to set
         */
        public Builder tssVoteValue(@Nullable TssVoteTransactionBody tssVoteValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.TSS_VOTE_VALUE, tssVoteValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `TssVoteTransactionBody` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code tssVoteValue} kind
         *
         * @param builder {@link TssVoteTransactionBody.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder tssVoteValue(TssVoteTransactionBody.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.TSS_VOTE_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `HintsKeySet` message.
         *
         * @param hintsKeySetValue to set
         */
        public Builder hintsKeySetValue(@Nullable HintsKeySet hintsKeySetValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.HINTS_KEY_SET_VALUE, hintsKeySetValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `HintsKeySet` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code hintsKeySetValue} kind
         *
         * @param builder {@link HintsKeySet.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder hintsKeySetValue(HintsKeySet.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.HINTS_KEY_SET_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `PreprocessingVote` message.
         *
         * @param preprocessingVoteValue to set
         */
        public Builder preprocessingVoteValue(@Nullable PreprocessingVote preprocessingVoteValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.PREPROCESSING_VOTE_VALUE, preprocessingVoteValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `PreprocessingVote` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code preprocessingVoteValue} kind
         *
         * @param builder {@link PreprocessingVote.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder preprocessingVoteValue(PreprocessingVote.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.PREPROCESSING_VOTE_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `CrsPublicationTransactionBody` message.
         *
         * @param crsPublicationValue to set
         */
        public Builder crsPublicationValue(@Nullable CrsPublicationTransactionBody crsPublicationValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.CRS_PUBLICATION_VALUE, crsPublicationValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `CrsPublicationTransactionBody` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code crsPublicationValue} kind
         *
         * @param builder {@link CrsPublicationTransactionBody.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder crsPublicationValue(CrsPublicationTransactionBody.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.CRS_PUBLICATION_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `RecordedHistorySignature` message.
         *
         * @param historySignatureValue to set
         */
        public Builder historySignatureValue(@Nullable RecordedHistorySignature historySignatureValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.HISTORY_SIGNATURE_VALUE, historySignatureValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `RecordedHistorySignature` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code historySignatureValue} kind
         *
         * @param builder {@link RecordedHistorySignature.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder historySignatureValue(RecordedHistorySignature.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.HISTORY_SIGNATURE_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `HistoryProofVote` message.
         *
         * @param historyProofVoteValue to set
         */
        public Builder historyProofVoteValue(@Nullable HistoryProofVote historyProofVoteValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.HISTORY_PROOF_VOTE_VALUE, historyProofVoteValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `HistoryProofVote` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code historyProofVoteValue} kind
         *
         * @param builder {@link HistoryProofVote.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder historyProofVoteValue(HistoryProofVote.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.HISTORY_PROOF_VOTE_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `ProofKeySet` message.
         *
         * @param proofKeySetValue to set
         */
        public Builder proofKeySetValue(@Nullable ProofKeySet proofKeySetValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.PROOF_KEY_SET_VALUE, proofKeySetValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `ProofKeySet` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code proofKeySetValue} kind
         *
         * @param builder {@link ProofKeySet.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder proofKeySetValue(ProofKeySet.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.PROOF_KEY_SET_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `EvmHookState` message.
         *
         * @param evmHookStateValue to set
         */
        public Builder evmHookStateValue(@Nullable EvmHookState evmHookStateValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.EVM_HOOK_STATE_VALUE, evmHookStateValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `EvmHookState` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code evmHookStateValue} kind
         *
         * @param builder {@link EvmHookState.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder evmHookStateValue(EvmHookState.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.EVM_HOOK_STATE_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `NodeId` message.
         *
         * @param nodeIdValue to set
         */
        public Builder nodeIdValue(@Nullable NodeId nodeIdValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.NODE_ID_VALUE, nodeIdValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `NodeId` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code nodeIdValue} kind
         *
         * @param builder {@link NodeId.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder nodeIdValue(NodeId.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.NODE_ID_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `WrapsMessageHistory` message.
         *
         * @param wrapsMessageHistoryValue to set
         */
        public Builder wrapsMessageHistoryValue(@Nullable WrapsMessageHistory wrapsMessageHistoryValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.WRAPS_MESSAGE_HISTORY_VALUE, wrapsMessageHistoryValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `WrapsMessageHistory` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code wrapsMessageHistoryValue} kind
         *
         * @param builder {@link WrapsMessageHistory.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder wrapsMessageHistoryValue(WrapsMessageHistory.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.WRAPS_MESSAGE_HISTORY_VALUE, builder.build());
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `RegisteredNode` message.
         *
         * @param registeredNodeValue to set
         */
        public Builder registeredNodeValue(@Nullable RegisteredNode registeredNodeValue) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.REGISTERED_NODE_VALUE, registeredNodeValue);
            return this;
        }

        /**
         * The value written to the map. Used only if the value is a `RegisteredNode` message.
         *
         * <p>This method returns a {@code Builder} which will be used to set the {@code OneOf}
         * to be of the {@code registeredNodeValue} kind
         *
         * @param builder {@link RegisteredNode.Builder} to set the oneof field
         * @return the {@link Builder} instance
         */
        public Builder registeredNodeValue(RegisteredNode.Builder builder) {
            this.valueChoice = new OneOf<>(ValueChoiceOneOfType.REGISTERED_NODE_VALUE, builder.build());
            return this;
        }

        /**
         * The oneof field for the specific value written to the map.
         *
         * @return current value of valueChoice
         */
        public OneOf<ValueChoiceOneOfType> valueChoice() {
            // This returns the current choice, which may be null if the OneOf constructor was
            // given null.
            return this.valueChoice;
        }

    }

    /**
     * An enum defining all possible values for the 'valueChoice' oneof field.
     */
    public enum ValueChoiceOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET uses -1, which is never a field number, so it cannot clash with a real field.
         */
        UNSET(-1, "UNSET"),
        /**
         * Each number is the protobuf field number of that choice and must match
         * fromProtobufOrdinal and the schema. The constants are declared in ascending number
         * order, so enum compareTo and protoOrdinal sort the same way.
         */
        ACCOUNT_VALUE(1, "account_value"),
        ACCOUNT_ID_VALUE(2, "account_id_value"),
        BYTECODE_VALUE(3, "bytecode_value"),
        FILE_VALUE(4, "file_value"),
        NFT_VALUE(5, "nft_value"),
        PROTO_STRING_VALUE(6, "proto_string_value"),
        SCHEDULE_VALUE(7, "schedule_value"),
        SCHEDULE_LIST_VALUE(8, "schedule_list_value"),
        SLOT_VALUE_VALUE(9, "slot_value_value"),
        STAKING_NODE_INFO_VALUE(10, "staking_node_info_value"),
        TOKEN_VALUE(11, "token_value"),
        TOKEN_RELATION_VALUE(12, "token_relation_value"),
        TOPIC_VALUE(13, "topic_value"),
        NODE_VALUE(14, "node_value"),
        ACCOUNT_PENDING_AIRDROP_VALUE(15, "account_pending_airdrop_value"),
        ROSTER_VALUE(16, "roster_value"),
        SCHEDULED_COUNTS_VALUE(17, "scheduled_counts_value"),
        SCHEDULE_ID_VALUE(18, "schedule_id_value"),
        THROTTLE_USAGE_SNAPSHOTS_VALUE(19, "throttle_usage_snapshots_value"),
        TSS_ENCRYPTION_KEYS_VALUE(20, "tss_encryption_keys_value"),
        TSS_MESSAGE_VALUE(21, "tss_message_value"),
        TSS_VOTE_VALUE(22, "tss_vote_value"),
        HINTS_KEY_SET_VALUE(23, "hints_key_set_value"),
        PREPROCESSING_VOTE_VALUE(24, "preprocessing_vote_value"),
        CRS_PUBLICATION_VALUE(25, "crs_publication_value"),
        HISTORY_SIGNATURE_VALUE(26, "history_signature_value"),
        HISTORY_PROOF_VOTE_VALUE(27, "history_proof_vote_value"),
        PROOF_KEY_SET_VALUE(28, "proof_key_set_value"),
        EVM_HOOK_STATE_VALUE(29, "evm_hook_state_value"),
        NODE_ID_VALUE(30, "node_id_value"),
        WRAPS_MESSAGE_HISTORY_VALUE(31, "wraps_message_history_value"),
        REGISTERED_NODE_VALUE(32, "registered_node_value"),
        CLPR_CHANNEL_VALUE(33, "clpr_channel_value"),
        PROTO_BYTES_VALUE(34, "proto_bytes_value"),
        CLPR_MESSAGE_VALUE(35, "clpr_message_value"),
        CLPR_CONNECTOR_VALUE(36, "clpr_connector_value");

        /** The protobuf oneof field id for this value. */
        private final int protoOrdinal;
        private final String protoName;

        /**
         * Constructor of the enum
         *
         * @param protoOrdinal the protobuf ordinal value
         */
        ValueChoiceOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Returns {@link ValueChoiceOneOfType} parsed from its protobuf ordinal (`field number`).
         *
         * @param ordinal protobuf ordinal (field num) for an enum value to parse
         * @return enum value for the ordinal
         */
        public static ValueChoiceOneOfType fromProtobufOrdinal(int ordinal) {
            // Any number without a case, including 0, negatives and numbers above 32, maps to
            // UNSET instead of throwing.
            return switch (ordinal) {
                case 1 -> ACCOUNT_VALUE;
                case 2 -> ACCOUNT_ID_VALUE;
                case 3 -> BYTECODE_VALUE;
                case 4 -> FILE_VALUE;
                case 5 -> NFT_VALUE;
                case 6 -> PROTO_STRING_VALUE;
                case 7 -> SCHEDULE_VALUE;
                case 8 -> SCHEDULE_LIST_VALUE;
                case 9 -> SLOT_VALUE_VALUE;
                case 10 -> STAKING_NODE_INFO_VALUE;
                case 11 -> TOKEN_VALUE;
                case 12 -> TOKEN_RELATION_VALUE;
                case 13 -> TOPIC_VALUE;
                case 14 -> NODE_VALUE;
                case 15 -> ACCOUNT_PENDING_AIRDROP_VALUE;
                case 16 -> ROSTER_VALUE;
                case 17 -> SCHEDULED_COUNTS_VALUE;
                case 18 -> SCHEDULE_ID_VALUE;
                case 19 -> THROTTLE_USAGE_SNAPSHOTS_VALUE;
                case 20 -> TSS_ENCRYPTION_KEYS_VALUE;
                case 21 -> TSS_MESSAGE_VALUE;
                case 22 -> TSS_VOTE_VALUE;
                case 23 -> HINTS_KEY_SET_VALUE;
                case 24 -> PREPROCESSING_VOTE_VALUE;
                case 25 -> CRS_PUBLICATION_VALUE;
                case 26 -> HISTORY_SIGNATURE_VALUE;
                case 27 -> HISTORY_PROOF_VOTE_VALUE;
                case 28 -> PROOF_KEY_SET_VALUE;
                case 29 -> EVM_HOOK_STATE_VALUE;
                case 30 -> NODE_ID_VALUE;
                case 31 -> WRAPS_MESSAGE_HISTORY_VALUE;
                case 32 -> REGISTERED_NODE_VALUE;
                case 33 -> CLPR_CHANNEL_VALUE;
                case 34 -> PROTO_BYTES_VALUE;
                case 35 -> CLPR_MESSAGE_VALUE;
                case 36 -> CLPR_CONNECTOR_VALUE;
                default -> UNSET;
            };
        }

        /**
         * Returns {@link ValueChoiceOneOfType} parsed from its json representation.
         *
         * @param name json representation of the enum value
         * @return enum value for the name
         */
        public static ValueChoiceOneOfType fromString(String name) {
            // Both the lowercase proto name and the uppercase constant name are accepted. "UNSET"
            // has no case and throws IllegalArgumentException, and switching on a null string
            // throws NullPointerException.
            return switch (name) {
                case "account_value", "ACCOUNT_VALUE" -> ACCOUNT_VALUE;
                case "account_id_value", "ACCOUNT_ID_VALUE" -> ACCOUNT_ID_VALUE;
                case "bytecode_value", "BYTECODE_VALUE" -> BYTECODE_VALUE;
                case "file_value", "FILE_VALUE" -> FILE_VALUE;
                case "nft_value", "NFT_VALUE" -> NFT_VALUE;
                case "proto_string_value", "PROTO_STRING_VALUE" -> PROTO_STRING_VALUE;
                case "schedule_value", "SCHEDULE_VALUE" -> SCHEDULE_VALUE;
                case "schedule_list_value", "SCHEDULE_LIST_VALUE" -> SCHEDULE_LIST_VALUE;
                case "slot_value_value", "SLOT_VALUE_VALUE" -> SLOT_VALUE_VALUE;
                case "staking_node_info_value", "STAKING_NODE_INFO_VALUE" -> STAKING_NODE_INFO_VALUE;
                case "token_value", "TOKEN_VALUE" -> TOKEN_VALUE;
                case "token_relation_value", "TOKEN_RELATION_VALUE" -> TOKEN_RELATION_VALUE;
                case "topic_value", "TOPIC_VALUE" -> TOPIC_VALUE;
                case "node_value", "NODE_VALUE" -> NODE_VALUE;
                case "account_pending_airdrop_value", "ACCOUNT_PENDING_AIRDROP_VALUE" -> ACCOUNT_PENDING_AIRDROP_VALUE;
                case "roster_value", "ROSTER_VALUE" -> ROSTER_VALUE;
                case "scheduled_counts_value", "SCHEDULED_COUNTS_VALUE" -> SCHEDULED_COUNTS_VALUE;
                case "schedule_id_value", "SCHEDULE_ID_VALUE" -> SCHEDULE_ID_VALUE;
                case "throttle_usage_snapshots_value", "THROTTLE_USAGE_SNAPSHOTS_VALUE" -> THROTTLE_USAGE_SNAPSHOTS_VALUE;
                case "tss_encryption_keys_value", "TSS_ENCRYPTION_KEYS_VALUE" -> TSS_ENCRYPTION_KEYS_VALUE;
                case "tss_message_value", "TSS_MESSAGE_VALUE" -> TSS_MESSAGE_VALUE;
                case "tss_vote_value", "TSS_VOTE_VALUE" -> TSS_VOTE_VALUE;
                case "hints_key_set_value", "HINTS_KEY_SET_VALUE" -> HINTS_KEY_SET_VALUE;
                case "preprocessing_vote_value", "PREPROCESSING_VOTE_VALUE" -> PREPROCESSING_VOTE_VALUE;
                case "crs_publication_value", "CRS_PUBLICATION_VALUE" -> CRS_PUBLICATION_VALUE;
                case "history_signature_value", "HISTORY_SIGNATURE_VALUE" -> HISTORY_SIGNATURE_VALUE;
                case "history_proof_vote_value", "HISTORY_PROOF_VOTE_VALUE" -> HISTORY_PROOF_VOTE_VALUE;
                case "proof_key_set_value", "PROOF_KEY_SET_VALUE" -> PROOF_KEY_SET_VALUE;
                case "evm_hook_state_value", "EVM_HOOK_STATE_VALUE" -> EVM_HOOK_STATE_VALUE;
                case "node_id_value", "NODE_ID_VALUE" -> NODE_ID_VALUE;
                case "wraps_message_history_value", "WRAPS_MESSAGE_HISTORY_VALUE" -> WRAPS_MESSAGE_HISTORY_VALUE;
                case "registered_node_value", "REGISTERED_NODE_VALUE" -> REGISTERED_NODE_VALUE;
                case "clpr_channel_value", "CLPR_CHANNEL_VALUE" -> CLPR_CHANNEL_VALUE;
                case "proto_bytes_value", "PROTO_BYTES_VALUE" -> PROTO_BYTES_VALUE;
                case "clpr_message_value", "CLPR_MESSAGE_VALUE" -> CLPR_MESSAGE_VALUE;
                case "clpr_connector_value", "CLPR_CONNECTOR_VALUE" -> CLPR_CONNECTOR_VALUE;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * Returns the given object if it is a {@link ValueChoiceOneOfType}.
         *
         * @param obj the object to convert
         * @return enum value for the object or {@link #UNSET} if it is not a {@link ValueChoiceOneOfType}
         */
        public static ValueChoiceOneOfType fromObject(Object obj) {
            // Null maps to UNSET, because ordinal 0 has no case in fromProtobufOrdinal.
            if (obj == null) return fromProtobufOrdinal(0);
            if (obj instanceof ValueChoiceOneOfType pbjEnum) {
                return pbjEnum;
            }
            // Objects of any other type, including Integer, map to UNSET rather than being parsed
            // as ordinals.
            return UNSET;
        }

        /**
         * Returns the list of enum values converted with {@link #fromObject(Object)}.
         *
         * @param list the objects to convert
         * @return list of enum values for the objects
         */
        public static List<ValueChoiceOneOfType> fromObjects(List<?> list) {
            // Stream.toList returns an unmodifiable list. Null and foreign entries come out as
            // UNSET.
            return list.stream()
                .map(ValueChoiceOneOfType::fromObject)
                .toList();
        }

        /**
         * Returns protobuf ordinal from either a {@link ValueChoiceOneOfType} or an integer.
         *
         * @param obj enum value or protobuf ordinal (field num) for an enum value to parse
         * @return ordinal for the object
         */
        public static int toProtoOrdinal(Object obj) {
            // An Integer is returned unchecked, even if no constant has that number. Any other
            // non-null type throws IllegalArgumentException.
            if (obj instanceof ValueChoiceOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            } else if (obj instanceof Integer i) {
                return i;
            }
            throw new IllegalArgumentException(
                "Neither ValueChoiceOneOfType, nor Integer, but: " + obj.getClass().getName());
        }

        /**
         * Returns the list of corresponding protobuf ordinals from either a list of {@link ValueChoiceOneOfType} or simple integers (they stay untouched in this case)
         *
         * @param list enum values or protobuf ordinals
         * @return list of protobuf ordinals
         */
        public static List<Integer> toProtoOrdinals(List<?> list) {
            // The result is an unmodifiable list, in the same order as the input.
            return list.stream()
                .map(ValueChoiceOneOfType::toProtoOrdinal)
                .toList();
        }

        /**
         * Universal compare method based on ordinal
         *
         * @param o1 first key to compare (either integer or an instance of ValueChoiceOneOfType)
         * @param o2 second key to compare (either integer or an instance of ValueChoiceOneOfType)
         * @return negative if (o1 < o2); 0 if (o1==o2); positive if (o1 > o2)
         */
        public static int compare(Object o1, Object o2) {
            // Two constants compare by declaration order, which follows protoOrdinal because of
            // the ascending declaration.
            if (o1 instanceof ValueChoiceOneOfType e1 && o2 instanceof ValueChoiceOneOfType e2) {
                return e1.compareTo(e2);
            }
            // Null sorts before any non-null value.
            if (o1 == null && o2 == null) {
                return 0;
            }
            if (o1 == null && o2 != null) {
                return -1;
            }
            if (o1 != null && o2 == null) {
                return 1;
            }
            // Mixed enum and Integer inputs compare by field number. For example, ACCOUNT_VALUE
            // against Integer 2 compares 1 with 2 and gives a negative result.
            int i1, i2;
            if (o1 instanceof ValueChoiceOneOfType e1) {
                i1 = e1.protoOrdinal();
            } else if (o1 instanceof Integer ii1) {
                i1 = ii1;
            } else {
                throw new IllegalArgumentException(
                    "o1 is neither ValueChoiceOneOfType, nor Integer. It's: " + o1.getClass().getName());
            }
            if (o2 instanceof ValueChoiceOneOfType e2) {
                i2 = e2.protoOrdinal();
            } else if (o2 instanceof Integer ii2) {
                i2 = ii2;
            } else {
                throw new IllegalArgumentException(
                    "o2 is neither ValueChoiceOneOfType, nor Integer. It's: " + o2.getClass().getName());
            }
            // Integer.compare avoids the overflow that subtracting two ordinals could cause.
            return Integer.compare(i1, i2);
        }
    }
}
