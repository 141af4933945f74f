package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.MapChangeKeyJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.MapChangeKeyProtoCodec;
import com.evnovia.hapi.block.stream.output.schema.MapChangeKeySchema;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.AccountTokenAssociation;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.HookId;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.TimestampSeconds;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.state.clpr.ClprConnectorKey;
import com.evnovia.hapi.node.state.clpr.ClprMessageKey;
import com.evnovia.hapi.node.state.contract.SlotKey;
import com.evnovia.hapi.node.state.hints.HintsPartyId;
import com.evnovia.hapi.node.state.hints.PreprocessingVoteId;
import com.evnovia.hapi.node.state.history.ConstructionNodeId;
import com.evnovia.hapi.node.state.hooks.EvmHookSlotKey;
import com.evnovia.hapi.node.state.schedule.ScheduledOrder;
import com.evnovia.hapi.node.state.tss.TssMessageMapKey;
import com.evnovia.hapi.node.state.tss.TssVoteMapKey;
import com.evnovia.hapi.platform.state.NodeId;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Map change key.
 * <p>
 * This information identifies the key of a changed map entry.
 */
public final class MapChangeKey {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<MapChangeKey> PROTOBUF = new MapChangeKeyProtoCodec();

    /**
     * Json codec for reading and writing in JSON format.
     */
    public static final JsonCodec<MapChangeKey> JSON = new MapChangeKeyJsonCodec();

    /**
    * Use this for pre-allocation where possible
    */
    public static final MapChangeKey DEFAULT = newBuilder().build();
    /**
     * The keyChoice is a OneOf enum that holds all the possible 'choices' for the field.
     */
    private final OneOf<KeyChoiceOneOfType> keyChoice;

    // Cache of the hash code for the data in this object
    private int $hashCode = -1;

    // Inline cached size value
    private int $protobufEncodedSize = -1;

    // Unknown fields that were parsed but are not in the schema
    private final @Nullable List<UnknownField> $unknownFields;
        
    /**
     * Constructs a new MapChangeKey, with unknown fields
     *
     * @param keyChoice the value to assign this field
     * @param $unknownFields the unknown fields that were parsed (but not recognized)
     */
    public MapChangeKey(@Nullable final OneOf<KeyChoiceOneOfType> keyChoice, List<UnknownField> $unknownFields)
    { 
    	// Keep an unmodifiable view of the unknown fields
    	this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // A null OneOf is rejected with NullPointerException, so an empty key must be passed as a
        // OneOf of kind UNSET. After the unknown fields are stored, only the four scalar kinds are
        // normalised. A message kind such as ACCOUNT_ID_KEY that carries a null value keeps its
        // kind, so its has-method returns true while its getter returns null.
        if (keyChoice == null) throw new NullPointerException("Parameter 'keyChoice' must be supplied and can not be null");
        // A null value for these kinds is treated as an unset choice
        if (keyChoice.kind() == KeyChoiceOneOfType.ENTITY_NUMBER_KEY && keyChoice.value() == null) this.keyChoice = new OneOf<>(KeyChoiceOneOfType.UNSET, null);
        else if (keyChoice.kind() == KeyChoiceOneOfType.PROTO_BYTES_KEY && keyChoice.value() == null) this.keyChoice = new OneOf<>(KeyChoiceOneOfType.UNSET, null);
        else if (keyChoice.kind() == KeyChoiceOneOfType.PROTO_LONG_KEY && keyChoice.value() == null) this.keyChoice = new OneOf<>(KeyChoiceOneOfType.UNSET, null);
        else if (keyChoice.kind() == KeyChoiceOneOfType.PROTO_STRING_KEY && keyChoice.value() == null) this.keyChoice = new OneOf<>(KeyChoiceOneOfType.UNSET, null);
        else this.keyChoice = keyChoice;        
    }
        
    /**
     * Constructs a new MapChangeKey.
     *
     * @param keyChoice the ONE OF field value to associate with this object
     */
    public MapChangeKey(@Nullable final OneOf<KeyChoiceOneOfType> keyChoice) {
		// This constructor keeps no unknown fields. getUnknownFields therefore returns an empty
		// list, and size, hash and equals count nothing for them.
		this.$unknownFields = null;
        // The same null check and scalar normalisation as the constructor above apply, so the same
        // OneOf yields equal objects from either constructor.
        if (keyChoice == null) throw new NullPointerException("Parameter 'keyChoice' must be supplied and can not be null");
        // A null value for these kinds is treated as an unset choice
        if (keyChoice.kind() == KeyChoiceOneOfType.ENTITY_NUMBER_KEY && keyChoice.value() == null) this.keyChoice = new OneOf<>(KeyChoiceOneOfType.UNSET, null);
        else if (keyChoice.kind() == KeyChoiceOneOfType.PROTO_BYTES_KEY && keyChoice.value() == null) this.keyChoice = new OneOf<>(KeyChoiceOneOfType.UNSET, null);
        else if (keyChoice.kind() == KeyChoiceOneOfType.PROTO_LONG_KEY && keyChoice.value() == null) this.keyChoice = new OneOf<>(KeyChoiceOneOfType.UNSET, null);
        else if (keyChoice.kind() == KeyChoiceOneOfType.PROTO_STRING_KEY && keyChoice.value() == null) this.keyChoice = new OneOf<>(KeyChoiceOneOfType.UNSET, null);
        else this.keyChoice = keyChoice;
	}
	
    /**
     * Return the OneOf Choice for the field keyChoice.
     * <p>
     * This is the field indicated below:
     * <ul>
     *     <li><b>account_id_key(1)</b> - The id key for account change events.</li>
     *     <li><b>entity_number_key(3)</b> - An entity number key.</li>
     *     <li><b>file_id_key(4)</b> - The id key for FileID change events.</li>
     *     <li><b>nft_id_key(5)</b> - The nft id key.</li>
     *     <li><b>proto_bytes_key(6)</b> - A bytes key.</li>
     *     <li><b>proto_long_key(7)</b> - A signed 64bit key.</li>
     *     <li><b>proto_string_key(8)</b> - A string key.</li>
     *     <li><b>schedule_id_key(9)</b> - The key for a scheduled entity.</li>
     *     <li><b>slot_key_key(10)</b> - The key for a contract storage item.</li>
     *     <li><b>token_id_key(11)</b> - The key for a Token entity.</li>
     *     <li><b>topic_id_key(12)</b> - The key for a topic.</li>
     *     <li><b>contract_id_key(13)</b> - The key for a contract id.</li>
     *     <li><b>pending_airdrop_id_key(14)</b> - The key for PendingAirdropId.</li>
     *     <li><b>timestamp_seconds_key(15)</b> - A timestamp in seconds key.</li>
     *     <li><b>scheduled_order_key(16)</b> - The key for ScheduledOrder.</li>
     *     <li><b>tss_message_map_key(17)</b> - The key for the TSS message map.</li>
     *     <li><b>tss_vote_map_key(18)</b> - The key for the TSS vote map.</li>
     *     <li><b>hints_party_id_key(19)</b> - The key for a hinTS party ID key.</li>
     *     <li><b>preprocessing_vote_id_key(20)</b> - The key for a preprocessing vote ID.</li>
     *     <li><b>node_id_key(21)</b> - The key for a node ID.</li>
     *     <li><b>construction_node_id_key(22)</b> - The key for a construction node ID.</li>
     *     <li><b>hook_id_key(23)</b> - State key for the HookId.</li>
     *     <li><b>evm_hook_slot_key(24)</b> - State key for an EVM hook storage slot.</li>
     *     <li><b>token_relationship_key(25)</b> - State key for a token relationship.</li>
     * </ul>
     * <p>
     * The kind is UNSET if no value was set.
     *
     * @return the value of the ONE OF field keyChoice
     */
    public OneOf<KeyChoiceOneOfType> keyChoice(){ return keyChoice; }

    /**
     * Getter for the <code>unknownFields</code> metadata.
     *
     * @return The collection of unknown fields that were encountered while parsing the data but not understood by
     * the current schema. Forward compatibility requires these fields to be included when re-serializing data.
     * Note: The returned list (if not empty) must be immutable.
     */
    @NonNull
    public List<UnknownField> getUnknownFields(){
        // A null field means no unknown fields were given, so callers always get a list and never
        // null. A non-null list is the unmodifiable view taken in the constructor, so add or
        // remove on it throws UnsupportedOperationException.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Computes the size in bytes of the protobuf encoding of this object, cached after the first call.
     *
     * @return the encoded size in bytes
     */
    public int protobufSize() { 
        // -1 marks a size not yet computed. A real encoded size is never negative, so the sentinel
        // cannot clash with a result. The cache assumes the unknown-field list is not changed
        // after construction, because the stored view reflects changes to the list the caller
        // passed in.
        if ($protobufEncodedSize == -1) {
            // Only one of the branches below can match, because the OneOf holds a single kind. An
            // UNSET choice matches none of them, so DEFAULT with no unknown fields has size 0.
            int _size = 0; 
			// Each cast must agree with the kind. The typed builder setters keep that true, but a
			// OneOf passed to the public constructor with a value of another type throws
			// ClassCastException here.
			if (keyChoice.kind() == KeyChoiceOneOfType.ACCOUNT_ID_KEY ) _size += ProtoWriterTools.sizeOfMessage(MapChangeKeySchema.ACCOUNT_ID_KEY, (AccountID) keyChoice.as(), AccountID.PROTOBUF);
			if (keyChoice.kind() == KeyChoiceOneOfType.ENTITY_NUMBER_KEY ) _size += ProtoWriterTools.sizeOfOptionalLong(MapChangeKeySchema.ENTITY_NUMBER_KEY, (Long) keyChoice.as());
			if (keyChoice.kind() == KeyChoiceOneOfType.FILE_ID_KEY ) _size += ProtoWriterTools.sizeOfMessage(MapChangeKeySchema.FILE_ID_KEY, (FileID) keyChoice.as(), FileID.PROTOBUF);
			if (keyChoice.kind() == KeyChoiceOneOfType.NFT_ID_KEY ) _size += ProtoWriterTools.sizeOfMessage(MapChangeKeySchema.NFT_ID_KEY, (NftID) keyChoice.as(), NftID.PROTOBUF);
			// The bytes value is read through the RandomAccessData type for sizing, while the
			// protoBytesKey getter casts the same value to Bytes. A value stored under this kind
			// must therefore be a Bytes for both paths to work.
			if (keyChoice.kind() == KeyChoiceOneOfType.PROTO_BYTES_KEY ) _size += ProtoWriterTools.sizeOfOptionalBytes(MapChangeKeySchema.PROTO_BYTES_KEY, (RandomAccessData) keyChoice.as());
			if (keyChoice.kind() == KeyChoiceOneOfType.PROTO_LONG_KEY ) _size += ProtoWriterTools.sizeOfOptionalLong(MapChangeKeySchema.PROTO_LONG_KEY, (Long) keyChoice.as());
			if (keyChoice.kind() == KeyChoiceOneOfType.PROTO_STRING_KEY ) _size += ProtoWriterTools.sizeOfOptionalString(MapChangeKeySchema.PROTO_STRING_KEY, (String) keyChoice.as());
			if (keyChoice.kind() == KeyChoiceOneOfType.SCHEDULE_ID_KEY ) _size += ProtoWriterTools.sizeOfMessage(MapChangeKeySchema.SCHEDULE_ID_KEY, (ScheduleID) keyChoice.as(), ScheduleID.PROTOBUF);
			if (keyChoice.kind() == KeyChoiceOneOfType.SLOT_KEY_KEY ) _size += ProtoWriterTools.sizeOfMessage(MapChangeKeySchema.SLOT_KEY_KEY, (SlotKey) keyChoice.as(), SlotKey.PROTOBUF);
			if (keyChoice.kind() == KeyChoiceOneOfType.TOKEN_ID_KEY ) _size += ProtoWriterTools.sizeOfMessage(MapChangeKeySchema.TOKEN_ID_KEY, (TokenID) keyChoice.as(), TokenID.PROTOBUF);
			if (keyChoice.kind() == KeyChoiceOneOfType.TOPIC_ID_KEY ) _size += ProtoWriterTools.sizeOfMessage(MapChangeKeySchema.TOPIC_ID_KEY, (TopicID) keyChoice.as(), TopicID.PROTOBUF);
			if (keyChoice.kind() == KeyChoiceOneOfType.CONTRACT_ID_KEY ) _size += ProtoWriterTools.sizeOfMessage(MapChangeKeySchema.CONTRACT_ID_KEY, (ContractID) keyChoice.as(), ContractID.PROTOBUF);
			if (keyChoice.kind() == KeyChoiceOneOfType.PENDING_AIRDROP_ID_KEY ) _size += ProtoWriterTools.sizeOfMessage(MapChangeKeySchema.PENDING_AIRDROP_ID_KEY, (PendingAirdropId) keyChoice.as(), PendingAirdropId.PROTOBUF);
			if (keyChoice.kind() == KeyChoiceOneOfType.TIMESTAMP_SECONDS_KEY ) _size += ProtoWriterTools.sizeOfMessage(MapChangeKeySchema.TIMESTAMP_SECONDS_KEY, (TimestampSeconds) keyChoice.as(), TimestampSeconds.PROTOBUF);
			if (keyChoice.kind() == KeyChoiceOneOfType.SCHEDULED_ORDER_KEY ) _size += ProtoWriterTools.sizeOfMessage(MapChangeKeySchema.SCHEDULED_ORDER_KEY, (ScheduledOrder) keyChoice.as(), ScheduledOrder.PROTOBUF);
			if (keyChoice.kind() == KeyChoiceOneOfType.TSS_MESSAGE_MAP_KEY ) _size += ProtoWriterTools.sizeOfMessage(MapChangeKeySchema.TSS_MESSAGE_MAP_KEY, (TssMessageMapKey) keyChoice.as(), TssMessageMapKey.PROTOBUF);
			if (keyChoice.kind() == KeyChoiceOneOfType.TSS_VOTE_MAP_KEY ) _size += ProtoWriterTools.sizeOfMessage(MapChangeKeySchema.TSS_VOTE_MAP_KEY, (TssVoteMapKey) keyChoice.as(), TssVoteMapKey.PROTOBUF);
			if (keyChoice.kind() == KeyChoiceOneOfType.HINTS_PARTY_ID_KEY ) _size += ProtoWriterTools.sizeOfMessage(MapChangeKeySchema.HINTS_PARTY_ID_KEY, (HintsPartyId) keyChoice.as(), HintsPartyId.PROTOBUF);
			if (keyChoice.kind() == KeyChoiceOneOfType.PREPROCESSING_VOTE_ID_KEY ) _size += ProtoWriterTools.sizeOfMessage(MapChangeKeySchema.PREPROCESSING_VOTE_ID_KEY, (PreprocessingVoteId) keyChoice.as(), PreprocessingVoteId.PROTOBUF);
			if (keyChoice.kind() == KeyChoiceOneOfType.NODE_ID_KEY ) _size += ProtoWriterTools.sizeOfMessage(MapChangeKeySchema.NODE_ID_KEY, (NodeId) keyChoice.as(), NodeId.PROTOBUF);
			if (keyChoice.kind() == KeyChoiceOneOfType.CONSTRUCTION_NODE_ID_KEY ) _size += ProtoWriterTools.sizeOfMessage(MapChangeKeySchema.CONSTRUCTION_NODE_ID_KEY, (ConstructionNodeId) keyChoice.as(), ConstructionNodeId.PROTOBUF);
			if (keyChoice.kind() == KeyChoiceOneOfType.HOOK_ID_KEY ) _size += ProtoWriterTools.sizeOfMessage(MapChangeKeySchema.HOOK_ID_KEY, (HookId) keyChoice.as(), HookId.PROTOBUF);
			if (keyChoice.kind() == KeyChoiceOneOfType.EVM_HOOK_SLOT_KEY ) _size += ProtoWriterTools.sizeOfMessage(MapChangeKeySchema.EVM_HOOK_SLOT_KEY, (EvmHookSlotKey) keyChoice.as(), EvmHookSlotKey.PROTOBUF);
			if (keyChoice.kind() == KeyChoiceOneOfType.TOKEN_RELATIONSHIP_KEY ) _size += ProtoWriterTools.sizeOfMessage(MapChangeKeySchema.TOKEN_RELATIONSHIP_KEY, (AccountTokenAssociation) keyChoice.as(), AccountTokenAssociation.PROTOBUF);
			if (keyChoice.kind() == KeyChoiceOneOfType.CLPR_MESSAGE_KEY ) _size += ProtoWriterTools.sizeOfMessage(MapChangeKeySchema.CLPR_MESSAGE_KEY, (ClprMessageKey) keyChoice.as(), ClprMessageKey.PROTOBUF);
			if (keyChoice.kind() == KeyChoiceOneOfType.CLPR_CONNECTOR_KEY ) _size += ProtoWriterTools.sizeOfMessage(MapChangeKeySchema.CLPR_CONNECTOR_KEY, (ClprConnectorKey) keyChoice.as(), ClprConnectorKey.PROTOBUF);
			// Unknown fields count toward the size so that re-encoding keeps them. Each one adds a
			// tag varint followed by its stored raw bytes.
			if ($unknownFields != null) {
			    for (int i = 0; i < $unknownFields.size(); i++) {
			        UnknownField uf = $unknownFields.get(i);
					// The tag packs the field number above the three low bits that hold the wire
					// type ordinal. For example, field 30 with ordinal 2 gives (30 << 3) | 2 =
					// 242, which needs 2 varint bytes because it is at least 128.
					_size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
					// Math.toIntExact throws ArithmeticException if a stored length does not fit
					// in an int, rather than wrapping to a negative size.
					_size += Math.toIntExact(uf.bytes().length());
			                    }
			}
			// The write is unsynchronised. Threads that race here compute the same value from the
			// same final fields, so whichever write lands leaves the same cached size.
			$protobufEncodedSize = _size;
        }
		return $protobufEncodedSize;
    }

    /**
     * Override for hashCode, cached after the first call.
     *
     * @return the hash code of this object
     */
    @Override
    public int hashCode() {
        // -1 marks a hash not yet computed. If the mixed result happens to be -1, it is never
        // cached and is recomputed on every call, but the returned value stays the same.
        if ($hashCode == -1) {
            // With an UNSET key and no unknown fields, the result stays 1 before mixing. DEFAULT
            // and every other empty key therefore share one hash.
            int result = 1;
            // Comparing against DEFAULT.keyChoice means an UNSET choice adds nothing. Equal
            // objects still hash alike, because equals compares the same choice.
            if (keyChoice != null && !keyChoice.equals(DEFAULT.keyChoice)) {
                result = 31 * result + keyChoice.hashCode();
            }
            // A null list and an empty list both add nothing here. This matches equals, which
            // treats the two as the same.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Spread the bits of the result
            long hashCode = result;
            // These shifts, adds and xors on a long spread differences in the 31-based sum across
            // all bits before the value is cut back to an int.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            // The cast keeps only the low 32 bits of the mixed long.
            $hashCode = (int) hashCode;
        }
        // The cache is filled without synchronisation. A racing thread sees either -1, which makes
        // it recompute, or the same final value.
        return $hashCode;
    }
    
    /**
     * Override for equals.
     *
     * @return true if this object is equal to the given object, otherwise false.
     */
    @Override
    public boolean equals(final Object that) {
        // The class is final, so the exact-class test differs from instanceof only by rejecting
        // null.
        if (that == null || that.getClass() != this.getClass()) {
            return false;
        }
        final MapChangeKey thatObj = (MapChangeKey) that;
        // This shortcut applies only when both hashes are already cached. Differing hashes prove
        // the objects unequal, while equal hashes still fall through to the full comparison.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) return false;
        if (this.keyChoice == null && thatObj.keyChoice != null) return false;
        // OneOf.equals decides whether the kinds and values match. Two message-kind choices with
        // the same kind and both values null compare equal here.
        if (this.keyChoice != null && !this.keyChoice.equals(thatObj.keyChoice)) return false;
    	// A null list and an empty list are treated as the same. An object built with null unknown
    	// fields equals one built with an empty list.
    	if ($unknownFields != null && !$unknownFields.isEmpty()){
    	    // The size test is a cheap early exit. List.equals then compares element by element in
    	    // order, so the same unknown fields in a different order make the objects unequal.
    	    if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) return false;
    	    if (!$unknownFields.equals(thatObj.$unknownFields)) return false;
    	} else {
            if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) return false;
        }
        return true;
    }
        
    /**
     * Override for toString.
     *
     * @return a String representation of this object.
     */
    @Override
    public String toString() {
    	// Unknown fields are printed only when present. They are appended after the key, separated
    	// by ", ", each through printToString.
    	String $ufstr = null;
    	if ($unknownFields != null && !$unknownFields.isEmpty()) {
        	StringBuilder sb = new StringBuilder();
    	    for (int i = 0; i < $unknownFields.size(); i++){
    	        if (i > 0) sb.append(", ");
    	        $unknownFields.get(i).printToString(sb);
    	    }
        	$ufstr = sb.toString();
    	}
        // 192 is only the starting capacity, and the builder grows as needed for long keys or many
        // unknown fields. An empty key prints as MapChangeKey[keyChoice=...] with whatever
        // OneOf.toString gives.
        final StringBuilder buf = new StringBuilder(192);
        buf.append("MapChangeKey[");
        buf
            .append("keyChoice")
            .append('=')
            .append(this.keyChoice)
            .append(($ufstr == null ? "" : ", " + $ufstr)); 
        buf.append(']');
        return buf.toString();
    }
    
    /**
     * Getter for the 'accountIdKey' field in the keyChoice ONEOF.
     * @return The <em>Nullable</em> value of the 'accountIdKey' field, or <b>null</b> if not set in the ONEOF.
     */
    @Nullable
    public AccountID accountIdKey() {
    	// The kind is checked before the cast, so asking for a kind that is not selected returns
    	// null instead of throwing.
    	return keyChoice.kind() == KeyChoiceOneOfType.ACCOUNT_ID_KEY ? (AccountID) keyChoice.value() : null;
    }
    
    /**
     * Test to see if ONEOF field 'keyChoice' is the "accountIdKey" field.
     * @return <b>true</b> if the ONEOF is set to the field 'accountIdKey'), <b>false</b> otherwise
     */ 
    public boolean hasAccountIdKey() {
    	// This returns true whenever the kind is ACCOUNT_ID_KEY, even when the builder was given a
    	// null AccountID.
    	return keyChoice.kind() == KeyChoiceOneOfType.ACCOUNT_ID_KEY;
    }
    
    /**
     * Getter, with default, for the 'accountIdKey' field in the keyChoice ONEOF.
     * @return If <b>accountIdKey</b> is set in the keyChoice ONEOF, return its value, otherwise return the <b>defaultValue</b>
     */
    public AccountID accountIdKeyOrElse(@NonNull AccountID defaultValue) {
    	// When ACCOUNT_ID_KEY is selected with a null value, this returns null, not defaultValue.
    	// defaultValue is not checked for null.
    	return hasAccountIdKey() ? accountIdKey() : defaultValue;
    }

    /**
     * Getter, with default, for the 'accountIdKey' field in the keyChoice ONEOF.
     * @return If <b>accountIdKey</b> is set in the keyChoice ONEOF, return its value, or throw.
     * @throws NullPointerException if 'accountIdKey' is not
     * the currently selected ONEOF field.
     */
    @NonNull
    public AccountID accountIdKeyOrThrow() {
    	// This throws NullPointerException both when another kind is selected and when
    	// ACCOUNT_ID_KEY holds null.
    	return Objects.requireNonNull(accountIdKey(), "Field accountIdKey is null");
    }

    /**
     * Getter for the 'entityNumberKey' field in the keyChoice ONEOF.
     * @return The <em>Nullable</em> value of the 'entityNumberKey' field, or <b>null</b> if not set in the ONEOF.
     */
    @Nullable
    public Long entityNumberKey() {
    	// The constructor turns a null entity number into UNSET. Whenever this kind is selected,
    	// the value is therefore non-null.
    	return keyChoice.kind() == KeyChoiceOneOfType.ENTITY_NUMBER_KEY ? (Long) keyChoice.value() : null;
    }
    
    /**
     * Test to see if ONEOF field 'keyChoice' is the "entityNumberKey" field.
     * @return <b>true</b> if the ONEOF is set to the field 'entityNumberKey'), <b>false</b> otherwise
     */ 
    public boolean hasEntityNumberKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.ENTITY_NUMBER_KEY;
    }
    
    /**
     * Getter, with default, for the 'entityNumberKey' field in the keyChoice ONEOF.
     * @return If <b>entityNumberKey</b> is set in the keyChoice ONEOF, return its value, otherwise return the <b>defaultValue</b>
     */
    public Long entityNumberKeyOrElse(@NonNull Long defaultValue) {
    	// Because the value is never null when the kind is set, this returns null only if
    	// defaultValue itself is null.
    	return hasEntityNumberKey() ? entityNumberKey() : defaultValue;
    }

    /**
     * Getter, with default, for the 'entityNumberKey' field in the keyChoice ONEOF.
     * @return If <b>entityNumberKey</b> is set in the keyChoice ONEOF, return its value, or throw.
     * @throws NullPointerException if 'entityNumberKey' is not
     * the currently selected ONEOF field.
     */
    @NonNull
    public Long entityNumberKeyOrThrow() {
    	// This throws only when another kind is selected, because a selected entity number is
    	// never null.
    	return Objects.requireNonNull(entityNumberKey(), "Field entityNumberKey is null");
    }

    /**
     * Getter for the 'fileIdKey' field in the keyChoice ONEOF.
     * @return The <em>Nullable</em> value of the 'fileIdKey' field, or <b>null</b> if not set in the ONEOF.
     */
    @Nullable
    public FileID fileIdKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.FILE_ID_KEY ? (FileID) keyChoice.value() : null;
    }
    
    /**
     * Test to see if ONEOF field 'keyChoice' is the "fileIdKey" field.
     * @return <b>true</b> if the ONEOF is set to the field 'fileIdKey'), <b>false</b> otherwise
     */ 
    public boolean hasFileIdKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.FILE_ID_KEY;
    }
    
    /**
     * Getter, with default, for the 'fileIdKey' field in the keyChoice ONEOF.
     * @return If <b>fileIdKey</b> is set in the keyChoice ONEOF, return its value, otherwise return the <b>defaultValue</b>
     */
    public FileID fileIdKeyOrElse(@NonNull FileID defaultValue) {
    	// When FILE_ID_KEY is selected with a null value, this returns null rather than
    	// defaultValue.
    	return hasFileIdKey() ? fileIdKey() : defaultValue;
    }

    /**
     * Getter, with default, for the 'fileIdKey' field in the keyChoice ONEOF.
     * @return If <b>fileIdKey</b> is set in the keyChoice ONEOF, return its value, or throw.
     * @throws NullPointerException if 'fileIdKey' is not
     * the currently selected ONEOF field.
     */
    @NonNull
    public FileID fileIdKeyOrThrow() {
    	return Objects.requireNonNull(fileIdKey(), "Field fileIdKey is null");
    }

    /**
     * Getter for the 'nftIdKey' field in the keyChoice ONEOF.
     * @return The <em>Nullable</em> value of the 'nftIdKey' field, or <b>null</b> if not set in the ONEOF.
     */
    @Nullable
    public NftID nftIdKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.NFT_ID_KEY ? (NftID) keyChoice.value() : null;
    }
    
    /**
     * Test to see if ONEOF field 'keyChoice' is the "nftIdKey" field.
     * @return <b>true</b> if the ONEOF is set to the field 'nftIdKey'), <b>false</b> otherwise
     */ 
    public boolean hasNftIdKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.NFT_ID_KEY;
    }
    
    /**
     * Getter, with default, for the 'nftIdKey' field in the keyChoice ONEOF.
     * @return If <b>nftIdKey</b> is set in the keyChoice ONEOF, return its value, otherwise return the <b>defaultValue</b>
     */
    public NftID nftIdKeyOrElse(@NonNull NftID defaultValue) {
    	// When NFT_ID_KEY is selected with a null value, this returns null rather than
    	// defaultValue.
    	return hasNftIdKey() ? nftIdKey() : defaultValue;
    }

    /**
     * Getter, with default, for the 'nftIdKey' field in the keyChoice ONEOF.
     * @return If <b>nftIdKey</b> is set in the keyChoice ONEOF, return its value, or throw.
     * @throws NullPointerException if 'nftIdKey' is not
     * the currently selected ONEOF field.
     */
    @NonNull
    public NftID nftIdKeyOrThrow() {
    	return Objects.requireNonNull(nftIdKey(), "Field nftIdKey is null");
    }

    /**
     * Getter for the 'protoBytesKey' field in the keyChoice ONEOF.
     * @return The <em>Nullable</em> value of the 'protoBytesKey' field, or <b>null</b> if not set in the ONEOF.
     */
    @Nullable
    public Bytes protoBytesKey() {
    	// A null bytes value is normalised to UNSET at construction, so a selected PROTO_BYTES_KEY
    	// always holds a value.
    	return keyChoice.kind() == KeyChoiceOneOfType.PROTO_BYTES_KEY ? (Bytes) keyChoice.value() : null;
    }
    
    /**
     * Test to see if ONEOF field 'keyChoice' is the "protoBytesKey" field.
     * @return <b>true</b> if the ONEOF is set to the field 'protoBytesKey'), <b>false</b> otherwise
     */ 
    public boolean hasProtoBytesKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.PROTO_BYTES_KEY;
    }
    
    /**
     * Getter, with default, for the 'protoBytesKey' field in the keyChoice ONEOF.
     * @return If <b>protoBytesKey</b> is set in the keyChoice ONEOF, return its value, otherwise return the <b>defaultValue</b>
     */
    public Bytes protoBytesKeyOrElse(@NonNull Bytes defaultValue) {
    	return hasProtoBytesKey() ? protoBytesKey() : defaultValue;
    }

    /**
     * Getter, with default, for the 'protoBytesKey' field in the keyChoice ONEOF.
     * @return If <b>protoBytesKey</b> is set in the keyChoice ONEOF, return its value, or throw.
     * @throws NullPointerException if 'protoBytesKey' is not
     * the currently selected ONEOF field.
     */
    @NonNull
    public Bytes protoBytesKeyOrThrow() {
    	return Objects.requireNonNull(protoBytesKey(), "Field protoBytesKey is null");
    }

    /**
     * Getter for the 'protoLongKey' field in the keyChoice ONEOF.
     * @return The <em>Nullable</em> value of the 'protoLongKey' field, or <b>null</b> if not set in the ONEOF.
     */
    @Nullable
    public Long protoLongKey() {
    	// A null long is normalised to UNSET, so a selected PROTO_LONG_KEY always unboxes without
    	// error.
    	return keyChoice.kind() == KeyChoiceOneOfType.PROTO_LONG_KEY ? (Long) keyChoice.value() : null;
    }
    
    /**
     * Test to see if ONEOF field 'keyChoice' is the "protoLongKey" field.
     * @return <b>true</b> if the ONEOF is set to the field 'protoLongKey'), <b>false</b> otherwise
     */ 
    public boolean hasProtoLongKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.PROTO_LONG_KEY;
    }
    
    /**
     * Getter, with default, for the 'protoLongKey' field in the keyChoice ONEOF.
     * @return If <b>protoLongKey</b> is set in the keyChoice ONEOF, return its value, otherwise return the <b>defaultValue</b>
     */
    public Long protoLongKeyOrElse(@NonNull Long defaultValue) {
    	return hasProtoLongKey() ? protoLongKey() : defaultValue;
    }

    /**
     * Getter, with default, for the 'protoLongKey' field in the keyChoice ONEOF.
     * @return If <b>protoLongKey</b> is set in the keyChoice ONEOF, return its value, or throw.
     * @throws NullPointerException if 'protoLongKey' is not
     * the currently selected ONEOF field.
     */
    @NonNull
    public Long protoLongKeyOrThrow() {
    	return Objects.requireNonNull(protoLongKey(), "Field protoLongKey is null");
    }

    /**
     * Getter for the 'protoStringKey' field in the keyChoice ONEOF.
     * @return The <em>Nullable</em> value of the 'protoStringKey' field, or <b>null</b> if not set in the ONEOF.
     */
    @Nullable
    public String protoStringKey() {
    	// A null string is normalised to UNSET. An empty string is a real value and stays
    	// selected.
    	return keyChoice.kind() == KeyChoiceOneOfType.PROTO_STRING_KEY ? (String) keyChoice.value() : null;
    }
    
    /**
     * Test to see if ONEOF field 'keyChoice' is the "protoStringKey" field.
     * @return <b>true</b> if the ONEOF is set to the field 'protoStringKey'), <b>false</b> otherwise
     */ 
    public boolean hasProtoStringKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.PROTO_STRING_KEY;
    }
    
    /**
     * Getter, with default, for the 'protoStringKey' field in the keyChoice ONEOF.
     * @return If <b>protoStringKey</b> is set in the keyChoice ONEOF, return its value, otherwise return the <b>defaultValue</b>
     */
    public String protoStringKeyOrElse(@NonNull String defaultValue) {
    	return hasProtoStringKey() ? protoStringKey() : defaultValue;
    }

    /**
     * Getter, with default, for the 'protoStringKey' field in the keyChoice ONEOF.
     * @return If <b>protoStringKey</b> is set in the keyChoice ONEOF, return its value, or throw.
     * @throws NullPointerException if 'protoStringKey' is not
     * the currently selected ONEOF field.
     */
    @NonNull
    public String protoStringKeyOrThrow() {
    	return Objects.requireNonNull(protoStringKey(), "Field protoStringKey is null");
    }

    /**
     * Getter for the 'scheduleIdKey' field in the keyChoice ONEOF.
     * @return The <em>Nullable</em> value of the 'scheduleIdKey' field, or <b>null</b> if not set in the ONEOF.
     */
    @Nullable
    public ScheduleID scheduleIdKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.SCHEDULE_ID_KEY ? (ScheduleID) keyChoice.value() : null;
    }
    
    /**
     * Test to see if ONEOF field 'keyChoice' is the "scheduleIdKey" field.
     * @return <b>true</b> if the ONEOF is set to the field 'scheduleIdKey'), <b>false</b> otherwise
     */ 
    public boolean hasScheduleIdKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.SCHEDULE_ID_KEY;
    }
    
    /**
     * Getter, with default, for the 'scheduleIdKey' field in the keyChoice ONEOF.
     * @return If <b>scheduleIdKey</b> is set in the keyChoice ONEOF, return its value, otherwise return the <b>defaultValue</b>
     */
    public ScheduleID scheduleIdKeyOrElse(@NonNull ScheduleID defaultValue) {
    	// When SCHEDULE_ID_KEY is selected with a null value, this returns null rather than
    	// defaultValue.
    	return hasScheduleIdKey() ? scheduleIdKey() : defaultValue;
    }

    /**
     * Getter, with default, for the 'scheduleIdKey' field in the keyChoice ONEOF.
     * @return If <b>scheduleIdKey</b> is set in the keyChoice ONEOF, return its value, or throw.
     * @throws NullPointerException if 'scheduleIdKey' is not
     * the currently selected ONEOF field.
     */
    @NonNull
    public ScheduleID scheduleIdKeyOrThrow() {
    	return Objects.requireNonNull(scheduleIdKey(), "Field scheduleIdKey is null");
    }

    /**
     * Getter for the 'slotKeyKey' field in the keyChoice ONEOF.
     * @return The <em>Nullable</em> value of the 'slotKeyKey' field, or <b>null</b> if not set in the ONEOF.
     */
    @Nullable
    public SlotKey slotKeyKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.SLOT_KEY_KEY ? (SlotKey) keyChoice.value() : null;
    }
    
    /**
     * Test to see if ONEOF field 'keyChoice' is the "slotKeyKey" field.
     * @return <b>true</b> if the ONEOF is set to the field 'slotKeyKey'), <b>false</b> otherwise
     */ 
    public boolean hasSlotKeyKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.SLOT_KEY_KEY;
    }
    
    /**
     * Getter, with default, for the 'slotKeyKey' field in the keyChoice ONEOF.
     * @return If <b>slotKeyKey</b> is set in the keyChoice ONEOF, return its value, otherwise return the <b>defaultValue</b>
     */
    public SlotKey slotKeyKeyOrElse(@NonNull SlotKey defaultValue) {
    	// When SLOT_KEY_KEY is selected with a null value, this returns null rather than
    	// defaultValue.
    	return hasSlotKeyKey() ? slotKeyKey() : defaultValue;
    }

    /**
     * Getter, with default, for the 'slotKeyKey' field in the keyChoice ONEOF.
     * @return If <b>slotKeyKey</b> is set in the keyChoice ONEOF, return its value, or throw.
     * @throws NullPointerException if 'slotKeyKey' is not
     * the currently selected ONEOF field.
     */
    @NonNull
    public SlotKey slotKeyKeyOrThrow() {
    	return Objects.requireNonNull(slotKeyKey(), "Field slotKeyKey is null");
    }

    /**
     * Getter for the 'tokenIdKey' field in the keyChoice ONEOF.
     * @return The <em>Nullable</em> value of the 'tokenIdKey' field, or <b>null</b> if not set in the ONEOF.
     */
    @Nullable
    public TokenID tokenIdKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.TOKEN_ID_KEY ? (TokenID) keyChoice.value() : null;
    }
    
    /**
     * Test to see if ONEOF field 'keyChoice' is the "tokenIdKey" field.
     * @return <b>true</b> if the ONEOF is set to the field 'tokenIdKey'), <b>false</b> otherwise
     */ 
    public boolean hasTokenIdKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.TOKEN_ID_KEY;
    }
    
    /**
     * Getter, with default, for the 'tokenIdKey' field in the keyChoice ONEOF.
     * @return If <b>tokenIdKey</b> is set in the keyChoice ONEOF, return its value, otherwise return the <b>defaultValue</b>
     */
    public TokenID tokenIdKeyOrElse(@NonNull TokenID defaultValue) {
    	// When TOKEN_ID_KEY is selected with a null value, this returns null rather than
    	// defaultValue.
    	return hasTokenIdKey() ? tokenIdKey() : defaultValue;
    }

    /**
     * Getter, with default, for the 'tokenIdKey' field in the keyChoice ONEOF.
     * @return If <b>tokenIdKey</b> is set in the keyChoice ONEOF, return its value, or throw.
     * @throws NullPointerException if 'tokenIdKey' is not
     * the currently selected ONEOF field.
     */
    @NonNull
    public TokenID tokenIdKeyOrThrow() {
    	return Objects.requireNonNull(tokenIdKey(), "Field tokenIdKey is null");
    }

    /**
     * Getter for the 'topicIdKey' field in the keyChoice ONEOF.
     * @return The <em>Nullable</em> value of the 'topicIdKey' field, or <b>null</b> if not set in the ONEOF.
     */
    @Nullable
    public TopicID topicIdKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.TOPIC_ID_KEY ? (TopicID) keyChoice.value() : null;
    }
    
    /**
     * Test to see if ONEOF field 'keyChoice' is the "topicIdKey" field.
     * @return <b>true</b> if the ONEOF is set to the field 'topicIdKey'), <b>false</b> otherwise
     */ 
    public boolean hasTopicIdKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.TOPIC_ID_KEY;
    }
    
    /**
     * Getter, with default, for the 'topicIdKey' field in the keyChoice ONEOF.
     * @return If <b>topicIdKey</b> is set in the keyChoice ONEOF, return its value, otherwise return the <b>defaultValue</b>
     */
    public TopicID topicIdKeyOrElse(@NonNull TopicID defaultValue) {
    	// When TOPIC_ID_KEY is selected with a null value, this returns null rather than
    	// defaultValue.
    	return hasTopicIdKey() ? topicIdKey() : defaultValue;
    }

    /**
     * Getter, with default, for the 'topicIdKey' field in the keyChoice ONEOF.
     * @return If <b>topicIdKey</b> is set in the keyChoice ONEOF, return its value, or throw.
     * @throws NullPointerException if 'topicIdKey' is not
     * the currently selected ONEOF field.
     */
    @NonNull
    public TopicID topicIdKeyOrThrow() {
    	return Objects.requireNonNull(topicIdKey(), "Field topicIdKey is null");
    }

    /**
     * Getter for the 'contractIdKey' field in the keyChoice ONEOF.
     * @return The <em>Nullable</em> value of the 'contractIdKey' field, or <b>null</b> if not set in the ONEOF.
     */
    @Nullable
    public ContractID contractIdKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.CONTRACT_ID_KEY ? (ContractID) keyChoice.value() : null;
    }
    
    /**
     * Test to see if ONEOF field 'keyChoice' is the "contractIdKey" field.
     * @return <b>true</b> if the ONEOF is set to the field 'contractIdKey'), <b>false</b> otherwise
     */ 
    public boolean hasContractIdKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.CONTRACT_ID_KEY;
    }
    
    /**
     * Getter, with default, for the 'contractIdKey' field in the keyChoice ONEOF.
     * @return If <b>contractIdKey</b> is set in the keyChoice ONEOF, return its value, otherwise return the <b>defaultValue</b>
     */
    public ContractID contractIdKeyOrElse(@NonNull ContractID defaultValue) {
    	// When CONTRACT_ID_KEY is selected with a null value, this returns null rather than
    	// defaultValue.
    	return hasContractIdKey() ? contractIdKey() : defaultValue;
    }

    /**
     * Getter, with default, for the 'contractIdKey' field in the keyChoice ONEOF.
     * @return If <b>contractIdKey</b> is set in the keyChoice ONEOF, return its value, or throw.
     * @throws NullPointerException if 'contractIdKey' is not
     * the currently selected ONEOF field.
     */
    @NonNull
    public ContractID contractIdKeyOrThrow() {
    	return Objects.requireNonNull(contractIdKey(), "Field contractIdKey is null");
    }

    /**
     * Getter for the 'pendingAirdropIdKey' field in the keyChoice ONEOF.
     * @return The <em>Nullable</em> value of the 'pendingAirdropIdKey' field, or <b>null</b> if not set in the ONEOF.
     */
    @Nullable
    public PendingAirdropId pendingAirdropIdKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.PENDING_AIRDROP_ID_KEY ? (PendingAirdropId) keyChoice.value() : null;
    }
    
    /**
     * Test to see if ONEOF field 'keyChoice' is the "pendingAirdropIdKey" field.
     * @return <b>true</b> if the ONEOF is set to the field 'pendingAirdropIdKey'), <b>false</b> otherwise
     */ 
    public boolean hasPendingAirdropIdKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.PENDING_AIRDROP_ID_KEY;
    }
    
    /**
     * Getter, with default, for the 'pendingAirdropIdKey' field in the keyChoice ONEOF.
     * @return If <b>pendingAirdropIdKey</b> is set in the keyChoice ONEOF, return its value, otherwise return the <b>defaultValue</b>
     */
    public PendingAirdropId pendingAirdropIdKeyOrElse(@NonNull PendingAirdropId defaultValue) {
    	// When PENDING_AIRDROP_ID_KEY is selected with a null value, this returns null rather than
    	// defaultValue.
    	return hasPendingAirdropIdKey() ? pendingAirdropIdKey() : defaultValue;
    }

    /**
     * Getter, with default, for the 'pendingAirdropIdKey' field in the keyChoice ONEOF.
     * @return If <b>pendingAirdropIdKey</b> is set in the keyChoice ONEOF, return its value, or throw.
     * @throws NullPointerException if 'pendingAirdropIdKey' is not
     * the currently selected ONEOF field.
     */
    @NonNull
    public PendingAirdropId pendingAirdropIdKeyOrThrow() {
    	return Objects.requireNonNull(pendingAirdropIdKey(), "Field pendingAirdropIdKey is null");
    }

    /**
     * Getter for the 'timestampSecondsKey' field in the keyChoice ONEOF.
     * @return The <em>Nullable</em> value of the 'timestampSecondsKey' field, or <b>null</b> if not set in the ONEOF.
     */
    @Nullable
    public TimestampSeconds timestampSecondsKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.TIMESTAMP_SECONDS_KEY ? (TimestampSeconds) keyChoice.value() : null;
    }
    
    /**
     * Test to see if ONEOF field 'keyChoice' is the "timestampSecondsKey" field.
     * @return <b>true</b> if the ONEOF is set to the field 'timestampSecondsKey'), <b>false</b> otherwise
     */ 
    public boolean hasTimestampSecondsKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.TIMESTAMP_SECONDS_KEY;
    }
    
    /**
     * Getter, with default, for the 'timestampSecondsKey' field in the keyChoice ONEOF.
     * @return If <b>timestampSecondsKey</b> is set in the keyChoice ONEOF, return its value, otherwise return the <b>defaultValue</b>
     */
    public TimestampSeconds timestampSecondsKeyOrElse(@NonNull TimestampSeconds defaultValue) {
    	// When TIMESTAMP_SECONDS_KEY is selected with a null value, this returns null rather than
    	// defaultValue.
    	return hasTimestampSecondsKey() ? timestampSecondsKey() : defaultValue;
    }

    /**
     * Getter, with default, for the 'timestampSecondsKey' field in the keyChoice ONEOF.
     * @return If <b>timestampSecondsKey</b> is set in the keyChoice ONEOF, return its value, or throw.
     * @throws NullPointerException if 'timestampSecondsKey' is not
     * the currently selected ONEOF field.
     */
    @NonNull
    public TimestampSeconds timestampSecondsKeyOrThrow() {
    	return Objects.requireNonNull(timestampSecondsKey(), "Field timestampSecondsKey is null");
    }

    /**
     * Getter for the 'scheduledOrderKey' field in the keyChoice ONEOF.
     * @return The <em>Nullable</em> value of the 'scheduledOrderKey' field, or <b>null</b> if not set in the ONEOF.
     */
    @Nullable
    public ScheduledOrder scheduledOrderKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.SCHEDULED_ORDER_KEY ? (ScheduledOrder) keyChoice.value() : null;
    }
    
    /**
     * Test to see if ONEOF field 'keyChoice' is the "scheduledOrderKey" field.
     * @return <b>true</b> if the ONEOF is set to the field 'scheduledOrderKey'), <b>false</b> otherwise
     */ 
    public boolean hasScheduledOrderKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.SCHEDULED_ORDER_KEY;
    }
    
    /**
     * Getter, with default, for the 'scheduledOrderKey' field in the keyChoice ONEOF.
     * @return If <b>scheduledOrderKey</b> is set in the keyChoice ONEOF, return its value, otherwise return the <b>defaultValue</b>
     */
    public ScheduledOrder scheduledOrderKeyOrElse(@NonNull ScheduledOrder defaultValue) {
    	// When SCHEDULED_ORDER_KEY is selected with a null value, this returns null rather than
    	// defaultValue.
    	return hasScheduledOrderKey() ? scheduledOrderKey() : defaultValue;
    }

    /**
     * Getter, with default, for the 'scheduledOrderKey' field in the keyChoice ONEOF.
     * @return If <b>scheduledOrderKey</b> is set in the keyChoice ONEOF, return its value, or throw.
     * @throws NullPointerException if 'scheduledOrderKey' is not
     * the currently selected ONEOF field.
     */
    @NonNull
    public ScheduledOrder scheduledOrderKeyOrThrow() {
    	return Objects.requireNonNull(scheduledOrderKey(), "Field scheduledOrderKey is null");
    }

    /**
     * Getter for the 'tssMessageMapKey' field in the keyChoice ONEOF.
     * @return The <em>Nullable</em> value of the 'tssMessageMapKey' field, or <b>null</b> if not set in the ONEOF.
     */
    @Nullable
    public TssMessageMapKey tssMessageMapKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.TSS_MESSAGE_MAP_KEY ? (TssMessageMapKey) keyChoice.value() : null;
    }
    
    /**
     * Test to see if ONEOF field 'keyChoice' is the "tssMessageMapKey" field.
     * @return <b>true</b> if the ONEOF is set to the field 'tssMessageMapKey'), <b>false</b> otherwise
     */ 
    public boolean hasTssMessageMapKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.TSS_MESSAGE_MAP_KEY;
    }
    
    /**
     * Getter, with default, for the 'tssMessageMapKey' field in the keyChoice ONEOF.
     * @return If <b>tssMessageMapKey</b> is set in the keyChoice ONEOF, return its value, otherwise return the <b>defaultValue</b>
     */
    public TssMessageMapKey tssMessageMapKeyOrElse(@NonNull TssMessageMapKey defaultValue) {
    	// When TSS_MESSAGE_MAP_KEY is selected with a null value, this returns null rather than
    	// defaultValue.
    	return hasTssMessageMapKey() ? tssMessageMapKey() : defaultValue;
    }

    /**
     * Getter, with default, for the 'tssMessageMapKey' field in the keyChoice ONEOF.
     * @return If <b>tssMessageMapKey</b> is set in the keyChoice ONEOF, return its value, or throw.
     * @throws NullPointerException if 'tssMessageMapKey' is not
     * the currently selected ONEOF field.
     */
    @NonNull
    public TssMessageMapKey tssMessageMapKeyOrThrow() {
    	return Objects.requireNonNull(tssMessageMapKey(), "Field tssMessageMapKey is null");
    }

    /**
     * Getter for the 'tssVoteMapKey' field in the keyChoice ONEOF.
     * @return The <em>Nullable</em> value of the 'tssVoteMapKey' field, or <b>null</b> if not set in the ONEOF.
     */
    @Nullable
    public TssVoteMapKey tssVoteMapKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.TSS_VOTE_MAP_KEY ? (TssVoteMapKey) keyChoice.value() : null;
    }
    
    /**
     * Test to see if ONEOF field 'keyChoice' is the "tssVoteMapKey" field.
     * @return <b>true</b> if the ONEOF is set to the field 'tssVoteMapKey'), <b>false</b> otherwise
     */ 
    public boolean hasTssVoteMapKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.TSS_VOTE_MAP_KEY;
    }
    
    /**
     * Getter, with default, for the 'tssVoteMapKey' field in the keyChoice ONEOF.
     * @return If <b>tssVoteMapKey</b> is set in the keyChoice ONEOF, return its value, otherwise return the <b>defaultValue</b>
     */
    public TssVoteMapKey tssVoteMapKeyOrElse(@NonNull TssVoteMapKey defaultValue) {
    	// When TSS_VOTE_MAP_KEY is selected with a null value, this returns null rather than
    	// defaultValue.
    	return hasTssVoteMapKey() ? tssVoteMapKey() : defaultValue;
    }

    /**
     * Getter, with default, for the 'tssVoteMapKey' field in the keyChoice ONEOF.
     * @return If <b>tssVoteMapKey</b> is set in the keyChoice ONEOF, return its value, or throw.
     * @throws NullPointerException if 'tssVoteMapKey' is not
     * the currently selected ONEOF field.
     */
    @NonNull
    public TssVoteMapKey tssVoteMapKeyOrThrow() {
    	return Objects.requireNonNull(tssVoteMapKey(), "Field tssVoteMapKey is null");
    }

    /**
     * Getter for the 'hintsPartyIdKey' field in the keyChoice ONEOF.
     * @return The <em>Nullable</em> value of the 'hintsPartyIdKey' field, or <b>null</b> if not set in the ONEOF.
     */
    @Nullable
    public HintsPartyId hintsPartyIdKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.HINTS_PARTY_ID_KEY ? (HintsPartyId) keyChoice.value() : null;
    }
    
    /**
     * Test to see if ONEOF field 'keyChoice' is the "hintsPartyIdKey" field.
     * @return <b>true</b> if the ONEOF is set to the field 'hintsPartyIdKey'), <b>false</b> otherwise
     */ 
    public boolean hasHintsPartyIdKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.HINTS_PARTY_ID_KEY;
    }
    
    /**
     * Getter, with default, for the 'hintsPartyIdKey' field in the keyChoice ONEOF.
     * @return If <b>hintsPartyIdKey</b> is set in the keyChoice ONEOF, return its value, otherwise return the <b>defaultValue</b>
     */
    public HintsPartyId hintsPartyIdKeyOrElse(@NonNull HintsPartyId defaultValue) {
    	// When HINTS_PARTY_ID_KEY is selected with a null value, this returns null rather than
    	// defaultValue.
    	return hasHintsPartyIdKey() ? hintsPartyIdKey() : defaultValue;
    }

    /**
     * Getter, with default, for the 'hintsPartyIdKey' field in the keyChoice ONEOF.
     * @return If <b>hintsPartyIdKey</b> is set in the keyChoice ONEOF, return its value, or throw.
     * @throws NullPointerException if 'hintsPartyIdKey' is not
     * the currently selected ONEOF field.
     */
    @NonNull
    public HintsPartyId hintsPartyIdKeyOrThrow() {
    	return Objects.requireNonNull(hintsPartyIdKey(), "Field hintsPartyIdKey is null");
    }

    /**
     * Getter for the 'preprocessingVoteIdKey' field in the keyChoice ONEOF.
     * @return The <em>Nullable</em> value of the 'preprocessingVoteIdKey' field, or <b>null</b> if not set in the ONEOF.
     */
    @Nullable
    public PreprocessingVoteId preprocessingVoteIdKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.PREPROCESSING_VOTE_ID_KEY ? (PreprocessingVoteId) keyChoice.value() : null;
    }
    
    /**
     * Test to see if ONEOF field 'keyChoice' is the "preprocessingVoteIdKey" field.
     * @return <b>true</b> if the ONEOF is set to the field 'preprocessingVoteIdKey'), <b>false</b> otherwise
     */ 
    public boolean hasPreprocessingVoteIdKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.PREPROCESSING_VOTE_ID_KEY;
    }
    
    /**
     * Getter, with default, for the 'preprocessingVoteIdKey' field in the keyChoice ONEOF.
     * @return If <b>preprocessingVoteIdKey</b> is set in the keyChoice ONEOF, return its value, otherwise return the <b>defaultValue</b>
     */
    public PreprocessingVoteId preprocessingVoteIdKeyOrElse(@NonNull PreprocessingVoteId defaultValue) {
    	// When PREPROCESSING_VOTE_ID_KEY is selected with a null value, this returns null rather
    	// than defaultValue.
    	return hasPreprocessingVoteIdKey() ? preprocessingVoteIdKey() : defaultValue;
    }

    /**
     * Getter, with default, for the 'preprocessingVoteIdKey' field in the keyChoice ONEOF.
     * @return If <b>preprocessingVoteIdKey</b> is set in the keyChoice ONEOF, return its value, or throw.
     * @throws NullPointerException if 'preprocessingVoteIdKey' is not
     * the currently selected ONEOF field.
     */
    @NonNull
    public PreprocessingVoteId preprocessingVoteIdKeyOrThrow() {
    	return Objects.requireNonNull(preprocessingVoteIdKey(), "Field preprocessingVoteIdKey is null");
    }

    /**
     * Getter for the 'nodeIdKey' field in the keyChoice ONEOF.
     * @return The <em>Nullable</em> value of the 'nodeIdKey' field, or <b>null</b> if not set in the ONEOF.
     */
    @Nullable
    public NodeId nodeIdKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.NODE_ID_KEY ? (NodeId) keyChoice.value() : null;
    }
    
    /**
     * Test to see if ONEOF field 'keyChoice' is the "nodeIdKey" field.
     * @return <b>true</b> if the ONEOF is set to the field 'nodeIdKey'), <b>false</b> otherwise
     */ 
    public boolean hasNodeIdKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.NODE_ID_KEY;
    }
    
    /**
     * Getter, with default, for the 'nodeIdKey' field in the keyChoice ONEOF.
     * @return If <b>nodeIdKey</b> is set in the keyChoice ONEOF, return its value, otherwise return the <b>defaultValue</b>
     */
    public NodeId nodeIdKeyOrElse(@NonNull NodeId defaultValue) {
    	// When NODE_ID_KEY is selected with a null value, this returns null rather than
    	// defaultValue.
    	return hasNodeIdKey() ? nodeIdKey() : defaultValue;
    }

    /**
     * Getter, with default, for the 'nodeIdKey' field in the keyChoice ONEOF.
     * @return If <b>nodeIdKey</b> is set in the keyChoice ONEOF, return its value, or throw.
     * @throws NullPointerException if 'nodeIdKey' is not
     * the currently selected ONEOF field.
     */
    @NonNull
    public NodeId nodeIdKeyOrThrow() {
    	return Objects.requireNonNull(nodeIdKey(), "Field nodeIdKey is null");
    }

    /**
     * Getter for the 'constructionNodeIdKey' field in the keyChoice ONEOF.
     * @return The <em>Nullable</em> value of the 'constructionNodeIdKey' field, or <b>null</b> if not set in the ONEOF.
     */
    @Nullable
    public ConstructionNodeId constructionNodeIdKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.CONSTRUCTION_NODE_ID_KEY ? (ConstructionNodeId) keyChoice.value() : null;
    }
    
    /**
     * Test to see if ONEOF field 'keyChoice' is the "constructionNodeIdKey" field.
     * @return <b>true</b> if the ONEOF is set to the field 'constructionNodeIdKey'), <b>false</b> otherwise
     */ 
    public boolean hasConstructionNodeIdKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.CONSTRUCTION_NODE_ID_KEY;
    }
    
    /**
     * Getter, with default, for the 'constructionNodeIdKey' field in the keyChoice ONEOF.
     * @return If <b>constructionNodeIdKey</b> is set in the keyChoice ONEOF, return its value, otherwise return the <b>defaultValue</b>
     */
    public ConstructionNodeId constructionNodeIdKeyOrElse(@NonNull ConstructionNodeId defaultValue) {
    	// When CONSTRUCTION_NODE_ID_KEY is selected with a null value, this returns null rather
    	// than defaultValue.
    	return hasConstructionNodeIdKey() ? constructionNodeIdKey() : defaultValue;
    }

    /**
     * Getter, with default, for the 'constructionNodeIdKey' field in the keyChoice ONEOF.
     * @return If <b>constructionNodeIdKey</b> is set in the keyChoice ONEOF, return its value, or throw.
     * @throws NullPointerException if 'constructionNodeIdKey' is not
     * the currently selected ONEOF field.
     */
    @NonNull
    public ConstructionNodeId constructionNodeIdKeyOrThrow() {
    	return Objects.requireNonNull(constructionNodeIdKey(), "Field constructionNodeIdKey is null");
    }

    /**
     * Getter for the 'hookIdKey' field in the keyChoice ONEOF.
     * @return The <em>Nullable</em> value of the 'hookIdKey' field, or <b>null</b> if not set in the ONEOF.
     */
    @Nullable
    public HookId hookIdKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.HOOK_ID_KEY ? (HookId) keyChoice.value() : null;
    }
    
    /**
     * Test to see if ONEOF field 'keyChoice' is the "hookIdKey" field.
     * @return <b>true</b> if the ONEOF is set to the field 'hookIdKey'), <b>false</b> otherwise
     */ 
    public boolean hasHookIdKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.HOOK_ID_KEY;
    }
    
    /**
     * Getter, with default, for the 'hookIdKey' field in the keyChoice ONEOF.
     * @return If <b>hookIdKey</b> is set in the keyChoice ONEOF, return its value, otherwise return the <b>defaultValue</b>
     */
    public HookId hookIdKeyOrElse(@NonNull HookId defaultValue) {
    	// When HOOK_ID_KEY is selected with a null value, this returns null rather than
    	// defaultValue.
    	return hasHookIdKey() ? hookIdKey() : defaultValue;
    }

    /**
     * Getter, with default, for the 'hookIdKey' field in the keyChoice ONEOF.
     * @return If <b>hookIdKey</b> is set in the keyChoice ONEOF, return its value, or throw.
     * @throws NullPointerException if 'hookIdKey' is not
     * the currently selected ONEOF field.
     */
    @NonNull
    public HookId hookIdKeyOrThrow() {
    	return Objects.requireNonNull(hookIdKey(), "Field hookIdKey is null");
    }

    /**
     * Getter for the 'evmHookSlotKey' field in the keyChoice ONEOF.
     * @return The <em>Nullable</em> value of the 'evmHookSlotKey' field, or <b>null</b> if not set in the ONEOF.
     */
    @Nullable
    public EvmHookSlotKey evmHookSlotKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.EVM_HOOK_SLOT_KEY ? (EvmHookSlotKey) keyChoice.value() : null;
    }
    
    /**
     * Test to see if ONEOF field 'keyChoice' is the "evmHookSlotKey" field.
     * @return <b>true</b> if the ONEOF is set to the field 'evmHookSlotKey'), <b>false</b> otherwise
     */ 
    public boolean hasEvmHookSlotKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.EVM_HOOK_SLOT_KEY;
    }
    
    /**
     * Getter, with default, for the 'evmHookSlotKey' field in the keyChoice ONEOF.
     * @return If <b>evmHookSlotKey</b> is set in the keyChoice ONEOF, return its value, otherwise return the <b>defaultValue</b>
     */
    public EvmHookSlotKey evmHookSlotKeyOrElse(@NonNull EvmHookSlotKey defaultValue) {
    	// When EVM_HOOK_SLOT_KEY is selected with a null value, this returns null rather than
    	// defaultValue.
    	return hasEvmHookSlotKey() ? evmHookSlotKey() : defaultValue;
    }

    /**
     * Getter, with default, for the 'evmHookSlotKey' field in the keyChoice ONEOF.
     * @return If <b>evmHookSlotKey</b> is set in the keyChoice ONEOF, return its value, or throw.
     * @throws NullPointerException if 'evmHookSlotKey' is not
     * the currently selected ONEOF field.
     */
    @NonNull
    public EvmHookSlotKey evmHookSlotKeyOrThrow() {
    	return Objects.requireNonNull(evmHookSlotKey(), "Field evmHookSlotKey is null");
    }

    /**
     * Getter for the 'tokenRelationshipKey' field in the keyChoice ONEOF.
     * @return The <em>Nullable</em> value of the 'tokenRelationshipKey' field, or <b>null</b> if not set in the ONEOF.
     */
    @Nullable
    public AccountTokenAssociation tokenRelationshipKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.TOKEN_RELATIONSHIP_KEY ? (AccountTokenAssociation) keyChoice.value() : null;
    }
    
    /**
     * Test to see if ONEOF field 'keyChoice' is the "tokenRelationshipKey" field.
     * @return <b>true</b> if the ONEOF is set to the field 'tokenRelationshipKey'), <b>false</b> otherwise
     */ 
    public boolean hasTokenRelationshipKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.TOKEN_RELATIONSHIP_KEY;
    }
    
    /**
     * Getter, with default, for the 'tokenRelationshipKey' field in the keyChoice ONEOF.
     * @return If <b>tokenRelationshipKey</b> is set in the keyChoice ONEOF, return its value, otherwise return the <b>defaultValue</b>
     */
    public AccountTokenAssociation tokenRelationshipKeyOrElse(@NonNull AccountTokenAssociation defaultValue) {
    	// When TOKEN_RELATIONSHIP_KEY is selected with a null value, this returns null rather than
    	// defaultValue.
    	return hasTokenRelationshipKey() ? tokenRelationshipKey() : defaultValue;
    }

    /**
     * Getter, with default, for the 'tokenRelationshipKey' field in the keyChoice ONEOF.
     * @return If <b>tokenRelationshipKey</b> is set in the keyChoice ONEOF, return its value, or throw.
     * @throws NullPointerException if 'tokenRelationshipKey' is not
     * the currently selected ONEOF field.
     */
    @NonNull
    public AccountTokenAssociation tokenRelationshipKeyOrThrow() {
    	return Objects.requireNonNull(tokenRelationshipKey(), "Field tokenRelationshipKey is null");
    }

    /**
     * Getter for the 'clprMessageKey' field in the keyChoice ONEOF.
     * @return The <em>Nullable</em> value of the 'clprMessageKey' field, or <b>null</b> if not set in the ONEOF.
     */
    @Nullable
    public ClprMessageKey clprMessageKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.CLPR_MESSAGE_KEY ? (ClprMessageKey) keyChoice.value() : null;
    }

    /**
     * Getter for the 'clprConnectorKey' field in the keyChoice ONEOF.
     * @return The <em>Nullable</em> value of the 'clprConnectorKey' field, or <b>null</b> if not set in the ONEOF.
     */
    @Nullable
    public ClprConnectorKey clprConnectorKey() {
    	return keyChoice.kind() == KeyChoiceOneOfType.CLPR_CONNECTOR_KEY ? (ClprConnectorKey) keyChoice.value() : null;
    }

    /**
     * Return the builder with the values initialized from this object
     *
     * @return the new builder
     */
    public Builder copyBuilder(){
        // The builder starts from this object's current choice and unknown-field list. The
        // builder's constructor wraps the list in another unmodifiable view.
        return new Builder(
        keyChoice,
		$unknownFields
        );
    }

    /**
     * Shortcut factory for a brand-new-builder. 
     * Equivalent to but shorter than {@code new Builder()}
     *
     * @return the new builder
     */
    public static Builder newBuilder(){
        return new Builder();
    }

    /**
     * Builder class for easy creation, suitable for use by 3rd party developers.
     */
    public static final class Builder { 
        /**
         * A fresh builder starts from the codec's KEY_CHOICE_UNSET constant. DEFAULT is built from
         * exactly this starting state.
         */
        private OneOf<KeyChoiceOneOfType> keyChoice = MapChangeKeyProtoCodec.KEY_CHOICE_UNSET;
		private final List<UnknownField> $unknownFields;
        /**
         * Empty constructor, with the ONEOF field unset.
         */
        public Builder() {
		  // Builders made this way carry no unknown fields.
		  this.$unknownFields = null;
        }

        /**
         * Constructor from a ONEOF value, to do copy-style building.
         *
         * @param keyChoice the value to associate with this object
         */
        public Builder(final OneOf<KeyChoiceOneOfType> keyChoice) {
		  this.$unknownFields = null;
		  // A null keyChoice is accepted here. The NullPointerException comes later, from build().
		  this.keyChoice = keyChoice;
        }

        /**
         * Constructor from unknown fields, for PBJ internal use only, do not use externally!
         *
         * @param keyChoice the ONE OF field value to associate with this object
         * @param $unknownFields the unknown fields that were parsed (but not recognized)
         */
        public Builder(final OneOf<KeyChoiceOneOfType> keyChoice, List<UnknownField> $unknownFields) {
            // Keep an unmodifiable view of the unknown fields
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            // keyChoice is not checked here either, so a null value only fails when build() is
            // called.
            this.keyChoice = keyChoice;
        }

        /**
         * Builds the record instance.
         * @return the constructed record instance
         */
        public MapChangeKey build(){
            // Each call makes a new instance from the current choice. Setters replace the OneOf
            // rather than change it, so later builder changes do not affect objects already built.
            // Scalar nulls become UNSET only at this point.
            return new MapChangeKey(
            keyChoice,
			$unknownFields
			);
        }

        /**
         * Clears the ONEOF field 'keyChoice').
         */
        public void clearKeyChoice(){
            // After clearing, build() gives a key equal to DEFAULT, provided no unknown fields are
            // involved.
            this.keyChoice = MapChangeKeyProtoCodec.KEY_CHOICE_UNSET;
        }

        /**
         * Sets the field 'keyChoice' to 'accountIdKey'.
         * @param accountIdKey The new value to use for 'accountIdKey'
         * @return A reference to this Builder 
         */
        public Builder accountIdKey(@Nullable final AccountID accountIdKey){
            // Every setter replaces whatever choice was set before, so the last setter called
            // wins. A null AccountID keeps the ACCOUNT_ID_KEY kind with a null value.
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.ACCOUNT_ID_KEY, accountIdKey);
			return this;
        }

        /**
         * Sets the field 'keyChoice' to 'accountIdKey'.
         * @param builder A builder for the new value to use for 'accountIdKey'
         * @return A reference to this Builder 
         */
        public Builder accountIdKey(final @NonNull AccountID.Builder builder){
            // The nested builder is built immediately. Changes made to it afterwards are not seen,
            // and a null builder throws NullPointerException.
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.ACCOUNT_ID_KEY, builder.build());
	        return this;
        }

        /**
         * Sets the field 'keyChoice' to 'entityNumberKey'.
         * @param entityNumberKey The new value to use for 'entityNumberKey'
         * @return A reference to this Builder 
         */
        public Builder entityNumberKey(@Nullable final Long entityNumberKey){
            // A null here is stored as is. The built object turns it into UNSET, so
            // hasEntityNumberKey then returns false.
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.ENTITY_NUMBER_KEY, entityNumberKey);
			return this;
        }

        /**
         * Sets the field 'keyChoice' to 'fileIdKey'.
         * @param fileIdKey The new value to use for 'fileIdKey'
         * @return A reference to this Builder 
         */
        public Builder fileIdKey(@Nullable final FileID fileIdKey){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.FILE_ID_KEY, fileIdKey);
			return this;
        }

        /**
         * Sets the field 'keyChoice' to 'fileIdKey'.
         * @param builder A builder for the new value to use for 'fileIdKey'
         * @return A reference to this Builder 
         */
        public Builder fileIdKey(final @NonNull FileID.Builder builder){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.FILE_ID_KEY, builder.build());
	        return this;
        }

        /**
         * Sets the field 'keyChoice' to 'nftIdKey'.
         * @param nftIdKey The new value to use for 'nftIdKey'
         * @return A reference to this Builder 
         */
        public Builder nftIdKey(@Nullable final NftID nftIdKey){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.NFT_ID_KEY, nftIdKey);
			return this;
        }

        /**
         * Sets the field 'keyChoice' to 'nftIdKey'.
         * @param builder A builder for the new value to use for 'nftIdKey'
         * @return A reference to this Builder 
         */
        public Builder nftIdKey(final @NonNull NftID.Builder builder){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.NFT_ID_KEY, builder.build());
	        return this;
        }

        /**
         * Sets the field 'keyChoice' to 'protoBytesKey'.
         * @param protoBytesKey The new value to use for 'protoBytesKey'
         * @return A reference to this Builder 
         */
        public Builder protoBytesKey(@Nullable final Bytes protoBytesKey){
            // A null bytes value becomes UNSET when built, and so does a null passed to
            // protoLongKey or protoStringKey.
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.PROTO_BYTES_KEY, protoBytesKey);
			return this;
        }

        /**
         * Sets the field 'keyChoice' to 'protoLongKey'.
         * @param protoLongKey The new value to use for 'protoLongKey'
         * @return A reference to this Builder 
         */
        public Builder protoLongKey(@Nullable final Long protoLongKey){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.PROTO_LONG_KEY, protoLongKey);
			return this;
        }

        /**
         * Sets the field 'keyChoice' to 'protoStringKey'.
         * @param protoStringKey The new value to use for 'protoStringKey'
         * @return A reference to this Builder 
         */
        public Builder protoStringKey(@Nullable final String protoStringKey){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.PROTO_STRING_KEY, protoStringKey);
			return this;
        }

        /**
         * Sets the field 'keyChoice' to 'scheduleIdKey'.
         * @param scheduleIdKey The new value to use for 'scheduleIdKey'
         * @return A reference to this Builder 
         */
        public Builder scheduleIdKey(@Nullable final ScheduleID scheduleIdKey){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.SCHEDULE_ID_KEY, scheduleIdKey);
			return this;
        }

        /**
         * Sets the field 'keyChoice' to 'scheduleIdKey'.
         * @param builder A builder for the new value to use for 'scheduleIdKey'
         * @return A reference to this Builder 
         */
        public Builder scheduleIdKey(final @NonNull ScheduleID.Builder builder){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.SCHEDULE_ID_KEY, builder.build());
	        return this;
        }

        /**
         * Sets the field 'keyChoice' to 'slotKeyKey'.
         * @param slotKeyKey The new value to use for 'slotKeyKey'
         * @return A reference to this Builder 
         */
        public Builder slotKeyKey(@Nullable final SlotKey slotKeyKey){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.SLOT_KEY_KEY, slotKeyKey);
			return this;
        }

        /**
         * Sets the field 'keyChoice' to 'slotKeyKey'.
         * @param builder A builder for the new value to use for 'slotKeyKey'
         * @return A reference to this Builder 
         */
        public Builder slotKeyKey(final @NonNull SlotKey.Builder builder){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.SLOT_KEY_KEY, builder.build());
	        return this;
        }

        /**
         * Sets the field 'keyChoice' to 'tokenIdKey'.
         * @param tokenIdKey The new value to use for 'tokenIdKey'
         * @return A reference to this Builder 
         */
        public Builder tokenIdKey(@Nullable final TokenID tokenIdKey){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.TOKEN_ID_KEY, tokenIdKey);
			return this;
        }

        /**
         * Sets the field 'keyChoice' to 'tokenIdKey'.
         * @param builder A builder for the new value to use for 'tokenIdKey'
         * @return A reference to this Builder 
         */
        public Builder tokenIdKey(final @NonNull TokenID.Builder builder){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.TOKEN_ID_KEY, builder.build());
	        return this;
        }

        /**
         * Sets the field 'keyChoice' to 'topicIdKey'.
         * @param topicIdKey The new value to use for 'topicIdKey'
         * @return A reference to this Builder 
         */
        public Builder topicIdKey(@Nullable final TopicID topicIdKey){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.TOPIC_ID_KEY, topicIdKey);
			return this;
        }

        /**
         * Sets the field 'keyChoice' to 'topicIdKey'.
         * @param builder A builder for the new value to use for 'topicIdKey'
         * @return A reference to this Builder 
         */
        public Builder topicIdKey(final @NonNull TopicID.Builder builder){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.TOPIC_ID_KEY, builder.build());
	        return this;
        }

        /**
         * Sets the field 'keyChoice' to 'contractIdKey'.
         * @param contractIdKey The new value to use for 'contractIdKey'
         * @return A reference to this Builder 
         */
        public Builder contractIdKey(@Nullable final ContractID contractIdKey){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.CONTRACT_ID_KEY, contractIdKey);
			return this;
        }

        /**
         * Sets the field 'keyChoice' to 'contractIdKey'.
         * @param builder A builder for the new value to use for 'contractIdKey'
         * @return A reference to this Builder 
         */
        public Builder contractIdKey(final @NonNull ContractID.Builder builder){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.CONTRACT_ID_KEY, builder.build());
	        return this;
        }

        /**
         * Sets the field 'keyChoice' to 'pendingAirdropIdKey'.
         * @param pendingAirdropIdKey The new value to use for 'pendingAirdropIdKey'
         * @return A reference to this Builder 
         */
        public Builder pendingAirdropIdKey(@Nullable final PendingAirdropId pendingAirdropIdKey){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.PENDING_AIRDROP_ID_KEY, pendingAirdropIdKey);
			return this;
        }

        /**
         * Sets the field 'keyChoice' to 'pendingAirdropIdKey'.
         * @param builder A builder for the new value to use for 'pendingAirdropIdKey'
         * @return A reference to this Builder 
         */
        public Builder pendingAirdropIdKey(final @NonNull PendingAirdropId.Builder builder){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.PENDING_AIRDROP_ID_KEY, builder.build());
	        return this;
        }

        /**
         * Sets the field 'keyChoice' to 'timestampSecondsKey'.
         * @param timestampSecondsKey The new value to use for 'timestampSecondsKey'
         * @return A reference to this Builder 
         */
        public Builder timestampSecondsKey(@Nullable final TimestampSeconds timestampSecondsKey){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.TIMESTAMP_SECONDS_KEY, timestampSecondsKey);
			return this;
        }

        /**
         * Sets the field 'keyChoice' to 'timestampSecondsKey'.
         * @param builder A builder for the new value to use for 'timestampSecondsKey'
         * @return A reference to this Builder 
         */
        public Builder timestampSecondsKey(final @NonNull TimestampSeconds.Builder builder){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.TIMESTAMP_SECONDS_KEY, builder.build());
	        return this;
        }

        /**
         * Sets the field 'keyChoice' to 'scheduledOrderKey'.
         * @param scheduledOrderKey The new value to use for 'scheduledOrderKey'
         * @return A reference to this Builder 
         */
        public Builder scheduledOrderKey(@Nullable final ScheduledOrder scheduledOrderKey){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.SCHEDULED_ORDER_KEY, scheduledOrderKey);
			return this;
        }

        /**
         * Sets the field 'keyChoice' to 'scheduledOrderKey'.
         * @param builder A builder for the new value to use for 'scheduledOrderKey'
         * @return A reference to this Builder 
         */
        public Builder scheduledOrderKey(final @NonNull ScheduledOrder.Builder builder){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.SCHEDULED_ORDER_KEY, builder.build());
	        return this;
        }

        /**
         * Sets the field 'keyChoice' to 'tssMessageMapKey'.
         * @param tssMessageMapKey The new value to use for 'tssMessageMapKey'
         * @return A reference to this Builder 
         */
        public Builder tssMessageMapKey(@Nullable final TssMessageMapKey tssMessageMapKey){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.TSS_MESSAGE_MAP_KEY, tssMessageMapKey);
			return this;
        }

        /**
         * Sets the field 'keyChoice' to 'tssMessageMapKey'.
         * @param builder A builder for the new value to use for 'tssMessageMapKey'
         * @return A reference to this Builder 
         */
        public Builder tssMessageMapKey(final @NonNull TssMessageMapKey.Builder builder){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.TSS_MESSAGE_MAP_KEY, builder.build());
	        return this;
        }

        /**
         * Sets the field 'keyChoice' to 'tssVoteMapKey'.
         * @param tssVoteMapKey The new value to use for 'tssVoteMapKey'
         * @return A reference to this Builder 
         */
        public Builder tssVoteMapKey(@Nullable final TssVoteMapKey tssVoteMapKey){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.TSS_VOTE_MAP_KEY, tssVoteMapKey);
			return this;
        }

        /**
         * Sets the field 'keyChoice' to 'tssVoteMapKey'.
         * @param builder A builder for the new value to use for 'tssVoteMapKey'
         * @return A reference to this Builder 
         */
        public Builder tssVoteMapKey(final @NonNull TssVoteMapKey.Builder builder){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.TSS_VOTE_MAP_KEY, builder.build());
	        return this;
        }

        /**
         * Sets the field 'keyChoice' to 'hintsPartyIdKey'.
         * @param hintsPartyIdKey The new value to use for 'hintsPartyIdKey'
         * @return A reference to this Builder 
         */
        public Builder hintsPartyIdKey(@Nullable final HintsPartyId hintsPartyIdKey){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.HINTS_PARTY_ID_KEY, hintsPartyIdKey);
			return this;
        }

        /**
         * Sets the field 'keyChoice' to 'hintsPartyIdKey'.
         * @param builder A builder for the new value to use for 'hintsPartyIdKey'
         * @return A reference to this Builder 
         */
        public Builder hintsPartyIdKey(final @NonNull HintsPartyId.Builder builder){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.HINTS_PARTY_ID_KEY, builder.build());
	        return this;
        }

        /**
         * Sets the field 'keyChoice' to 'preprocessingVoteIdKey'.
         * @param preprocessingVoteIdKey The new value to use for 'preprocessingVoteIdKey'
         * @return A reference to this Builder 
         */
        public Builder preprocessingVoteIdKey(@Nullable final PreprocessingVoteId preprocessingVoteIdKey){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.PREPROCESSING_VOTE_ID_KEY, preprocessingVoteIdKey);
			return this;
        }

        /**
         * Sets the field 'keyChoice' to 'preprocessingVoteIdKey'.
         * @param builder A builder for the new value to use for 'preprocessingVoteIdKey'
         * @return A reference to this Builder 
         */
        public Builder preprocessingVoteIdKey(final @NonNull PreprocessingVoteId.Builder builder){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.PREPROCESSING_VOTE_ID_KEY, builder.build());
	        return this;
        }

        /**
         * Sets the field 'keyChoice' to 'nodeIdKey'.
         * @param nodeIdKey The new value to use for 'nodeIdKey'
         * @return A reference to this Builder 
         */
        public Builder nodeIdKey(@Nullable final NodeId nodeIdKey){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.NODE_ID_KEY, nodeIdKey);
			return this;
        }

        /**
         * Sets the field 'keyChoice' to 'nodeIdKey'.
         * @param builder A builder for the new value to use for 'nodeIdKey'
         * @return A reference to this Builder 
         */
        public Builder nodeIdKey(final @NonNull NodeId.Builder builder){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.NODE_ID_KEY, builder.build());
	        return this;
        }

        /**
         * Sets the field 'keyChoice' to 'constructionNodeIdKey'.
         * @param constructionNodeIdKey The new value to use for 'constructionNodeIdKey'
         * @return A reference to this Builder 
         */
        public Builder constructionNodeIdKey(@Nullable final ConstructionNodeId constructionNodeIdKey){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.CONSTRUCTION_NODE_ID_KEY, constructionNodeIdKey);
			return this;
        }

        /**
         * Sets the field 'keyChoice' to 'constructionNodeIdKey'.
         * @param builder A builder for the new value to use for 'constructionNodeIdKey'
         * @return A reference to this Builder 
         */
        public Builder constructionNodeIdKey(final @NonNull ConstructionNodeId.Builder builder){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.CONSTRUCTION_NODE_ID_KEY, builder.build());
	        return this;
        }

        /**
         * Sets the field 'keyChoice' to 'hookIdKey'.
         * @param hookIdKey The new value to use for 'hookIdKey'
         * @return A reference to this Builder 
         */
        public Builder hookIdKey(@Nullable final HookId hookIdKey){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.HOOK_ID_KEY, hookIdKey);
			return this;
        }

        /**
         * Sets the field 'keyChoice' to 'hookIdKey'.
         * @param builder A builder for the new value to use for 'hookIdKey'
         * @return A reference to this Builder 
         */
        public Builder hookIdKey(final @NonNull HookId.Builder builder){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.HOOK_ID_KEY, builder.build());
	        return this;
        }

        /**
         * Sets the field 'keyChoice' to 'evmHookSlotKey'.
         * @param evmHookSlotKey The new value to use for 'evmHookSlotKey'
         * @return A reference to this Builder 
         */
        public Builder evmHookSlotKey(@Nullable final EvmHookSlotKey evmHookSlotKey){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.EVM_HOOK_SLOT_KEY, evmHookSlotKey);
			return this;
        }

        /**
         * Sets the field 'keyChoice' to 'evmHookSlotKey'.
         * @param builder A builder for the new value to use for 'evmHookSlotKey'
         * @return A reference to this Builder 
         */
        public Builder evmHookSlotKey(final @NonNull EvmHookSlotKey.Builder builder){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.EVM_HOOK_SLOT_KEY, builder.build());
	        return this;
        }

        /**
         * Sets the field 'keyChoice' to 'tokenRelationshipKey'.
         * @param tokenRelationshipKey The new value to use for 'tokenRelationshipKey'
         * @return A reference to this Builder 
         */
        public Builder tokenRelationshipKey(@Nullable final AccountTokenAssociation tokenRelationshipKey){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.TOKEN_RELATIONSHIP_KEY, tokenRelationshipKey);
			return this;
        }

        /**
         * Sets the field 'keyChoice' to 'tokenRelationshipKey'.
         * @param builder A builder for the new value to use for 'tokenRelationshipKey'
         * @return A reference to this Builder 
         */
        public Builder tokenRelationshipKey(final @NonNull AccountTokenAssociation.Builder builder){
            this.keyChoice = new OneOf<>(KeyChoiceOneOfType.TOKEN_RELATIONSHIP_KEY, builder.build());
	        return this;
        }

		/**
		 * Gets the value of the ONEOF field 'keyChoice'; its kind is UNSET if not set.
         *
         * @return the value set to the ONEOF field {@code keyChoice}
		 */
		public OneOf<KeyChoiceOneOfType> keyChoice() {
			// This returns the choice as it stands before build(). A scalar kind can still show a
			// null value here, because it has not yet been normalised to UNSET.
			return keyChoice;
		}
    }

    /**
     * Enumeration containing all possible 'kinds' for the OneOf field 'keyChoice'
     */
    public enum KeyChoiceOneOfType implements EnumWithProtoMetadata {
        /**
         * -1 is not a valid protobuf field number, so it cannot collide with a real field. UNSET
         * stands for no choice.
         */
        UNSET(-1, "UNSET"),
        /**
         * Each number is the field's protobuf number and must stay in step with MapChangeKeySchema
         * and the codecs. The constants are declared in ascending number order, which compare
         * relies on so that enum-to-enum results agree with number order.
         */
        ACCOUNT_ID_KEY(1, "account_id_key"),
        /**
         * No constant has field number 2, so fromProtobufOrdinal(2) falls to the default and
         * returns UNSET.
         */
        ENTITY_NUMBER_KEY(3, "entity_number_key"),
        FILE_ID_KEY(4, "file_id_key"),
        NFT_ID_KEY(5, "nft_id_key"),
        PROTO_BYTES_KEY(6, "proto_bytes_key"),
        PROTO_LONG_KEY(7, "proto_long_key"),
        PROTO_STRING_KEY(8, "proto_string_key"),
        SCHEDULE_ID_KEY(9, "schedule_id_key"),
        SLOT_KEY_KEY(10, "slot_key_key"),
        TOKEN_ID_KEY(11, "token_id_key"),
        TOPIC_ID_KEY(12, "topic_id_key"),
        CONTRACT_ID_KEY(13, "contract_id_key"),
        PENDING_AIRDROP_ID_KEY(14, "pending_airdrop_id_key"),
        TIMESTAMP_SECONDS_KEY(15, "timestamp_seconds_key"),
        SCHEDULED_ORDER_KEY(16, "scheduled_order_key"),
        TSS_MESSAGE_MAP_KEY(17, "tss_message_map_key"),
        TSS_VOTE_MAP_KEY(18, "tss_vote_map_key"),
        HINTS_PARTY_ID_KEY(19, "hints_party_id_key"),
        PREPROCESSING_VOTE_ID_KEY(20, "preprocessing_vote_id_key"),
        NODE_ID_KEY(21, "node_id_key"),
        CONSTRUCTION_NODE_ID_KEY(22, "construction_node_id_key"),
        HOOK_ID_KEY(23, "hook_id_key"),
        EVM_HOOK_SLOT_KEY(24, "evm_hook_slot_key"),
        TOKEN_RELATIONSHIP_KEY(25, "token_relationship_key"),
        CLPR_MESSAGE_KEY(26, "clpr_message_key"),
        CLPR_CONNECTOR_KEY(27, "clpr_connector_key");
    
        /** The protobuf ordinal id for this instance */
        private final int protoOrdinal;
        /**
         * This holds the snake_case field name, or "UNSET". fromString accepts the same spelling
         * as the constant name.
         */
        private final String protoName;
    
        KeyChoiceOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }
    
        /**
         * Get the protobuf defined field number for this enumerated type.
         * @return the protobuf field number
         */
        public int protoOrdinal() { return protoOrdinal; }
    
        /**
         * Get the name of this instance as per the protobuf definition.
         * @return the name of this instance
         */
        public String protoName() { return protoName; }
    
        /**
         * Resolve the enum type from its protobuf ordinal value.
         * @param ordinal The ordinal field number for the protobuf field definition
         * @return the matching Enum type, or UNSET if the ordinal doesn't match
         */
        public static KeyChoiceOneOfType fromProtobufOrdinal(final int ordinal){
            // Any number without a case, such as 0, 2 or 28, returns UNSET instead of throwing. A
            // caller cannot tell an unknown number from UNSET.
            return switch(ordinal){
                case -1 -> UNSET;
                case 1 -> ACCOUNT_ID_KEY;
                case 3 -> ENTITY_NUMBER_KEY;
                case 4 -> FILE_ID_KEY;
                case 5 -> NFT_ID_KEY;
                case 6 -> PROTO_BYTES_KEY;
                case 7 -> PROTO_LONG_KEY;
                case 8 -> PROTO_STRING_KEY;
                case 9 -> SCHEDULE_ID_KEY;
                case 10 -> SLOT_KEY_KEY;
                case 11 -> TOKEN_ID_KEY;
                case 12 -> TOPIC_ID_KEY;
                case 13 -> CONTRACT_ID_KEY;
                case 14 -> PENDING_AIRDROP_ID_KEY;
                case 15 -> TIMESTAMP_SECONDS_KEY;
                case 16 -> SCHEDULED_ORDER_KEY;
                case 17 -> TSS_MESSAGE_MAP_KEY;
                case 18 -> TSS_VOTE_MAP_KEY;
                case 19 -> HINTS_PARTY_ID_KEY;
                case 20 -> PREPROCESSING_VOTE_ID_KEY;
                case 21 -> NODE_ID_KEY;
                case 22 -> CONSTRUCTION_NODE_ID_KEY;
                case 23 -> HOOK_ID_KEY;
                case 24 -> EVM_HOOK_SLOT_KEY;
                case 25 -> TOKEN_RELATIONSHIP_KEY;
                case 26 -> CLPR_MESSAGE_KEY;
                case 27 -> CLPR_CONNECTOR_KEY;
                default -> KeyChoiceOneOfType.UNSET;
            };
        }
    
        /**
         * Resolve the enum type from its pbj string name value.
         * @param name The string name defined as pbj type
         * @return the matching Enum type
         * @throws IllegalArgumentException if the name doesn't match
         */
        public static KeyChoiceOneOfType fromString(final String name){
            // Matching is case-sensitive and accepts only the constant name or the snake_case
            // field name. "UNSET" and "Account_Id_Key" both throw, and a null name throws
            // NullPointerException from the string switch.
            return switch(name){
                case "ACCOUNT_ID_KEY", "account_id_key" -> ACCOUNT_ID_KEY;
                case "ENTITY_NUMBER_KEY", "entity_number_key" -> ENTITY_NUMBER_KEY;
                case "FILE_ID_KEY", "file_id_key" -> FILE_ID_KEY;
                case "NFT_ID_KEY", "nft_id_key" -> NFT_ID_KEY;
                case "PROTO_BYTES_KEY", "proto_bytes_key" -> PROTO_BYTES_KEY;
                case "PROTO_LONG_KEY", "proto_long_key" -> PROTO_LONG_KEY;
                case "PROTO_STRING_KEY", "proto_string_key" -> PROTO_STRING_KEY;
                case "SCHEDULE_ID_KEY", "schedule_id_key" -> SCHEDULE_ID_KEY;
                case "SLOT_KEY_KEY", "slot_key_key" -> SLOT_KEY_KEY;
                case "TOKEN_ID_KEY", "token_id_key" -> TOKEN_ID_KEY;
                case "TOPIC_ID_KEY", "topic_id_key" -> TOPIC_ID_KEY;
                case "CONTRACT_ID_KEY", "contract_id_key" -> CONTRACT_ID_KEY;
                case "PENDING_AIRDROP_ID_KEY", "pending_airdrop_id_key" -> PENDING_AIRDROP_ID_KEY;
                case "TIMESTAMP_SECONDS_KEY", "timestamp_seconds_key" -> TIMESTAMP_SECONDS_KEY;
                case "SCHEDULED_ORDER_KEY", "scheduled_order_key" -> SCHEDULED_ORDER_KEY;
                case "TSS_MESSAGE_MAP_KEY", "tss_message_map_key" -> TSS_MESSAGE_MAP_KEY;
                case "TSS_VOTE_MAP_KEY", "tss_vote_map_key" -> TSS_VOTE_MAP_KEY;
                case "HINTS_PARTY_ID_KEY", "hints_party_id_key" -> HINTS_PARTY_ID_KEY;
                case "PREPROCESSING_VOTE_ID_KEY", "preprocessing_vote_id_key" -> PREPROCESSING_VOTE_ID_KEY;
                case "NODE_ID_KEY", "node_id_key" -> NODE_ID_KEY;
                case "CONSTRUCTION_NODE_ID_KEY", "construction_node_id_key" -> CONSTRUCTION_NODE_ID_KEY;
                case "HOOK_ID_KEY", "hook_id_key" -> HOOK_ID_KEY;
                case "EVM_HOOK_SLOT_KEY", "evm_hook_slot_key" -> EVM_HOOK_SLOT_KEY;
                case "TOKEN_RELATIONSHIP_KEY", "token_relationship_key" -> TOKEN_RELATIONSHIP_KEY;
                case "CLPR_MESSAGE_KEY", "clpr_message_key" -> CLPR_MESSAGE_KEY;
                case "CLPR_CONNECTOR_KEY", "clpr_connector_key" -> CLPR_CONNECTOR_KEY;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    
        /**
         * Resolve a KeyChoiceOneOfType from an object.
         * @param obj Either a KeyChoiceOneOfType, or any other object, or {@code null}
         * @return the KeyChoiceOneOfType itself, or UNSET for {@code null} or any other object
         */
        public static KeyChoiceOneOfType fromObject(final Object obj){
            // 0 has no case in fromProtobufOrdinal, so a null object resolves to UNSET through the
            // default branch.
            if (obj == null){ return KeyChoiceOneOfType.fromProtobufOrdinal(0); }
            if (obj instanceof KeyChoiceOneOfType pbjEnum) return pbjEnum;
            // Any object that is not this enum returns UNSET, including an Integer. For example,
            // fromObject(5) gives UNSET, not NFT_ID_KEY.
            return KeyChoiceOneOfType.UNSET;
        }
    
        /**
         * Resolve each element of a list with {@link #fromObject(Object)}.
         * @param list the objects to resolve
         * @return a list of KeyChoiceOneOfType values
         */
        public static List<KeyChoiceOneOfType> fromObjects(final List<?>list){
            // Null elements resolve to UNSET. The result of Stream.toList cannot be modified, and
            // a null list throws NullPointerException.
            return list.stream().map(KeyChoiceOneOfType::fromObject).toList();
        }
    
        /**
         * Provide the protobuf ordinal number of a KeyChoiceOneOfType or Integer.
         * @param obj Either a KeyChoiceOneOfType, or an Integer
         * @return the protobuf ordinal number
         * @throws IllegalArgumentException if the object is neither
         */
        public static int toProtoOrdinal(final Object obj){
            // An Integer is returned unchanged with no range check, so 99 gives 99 even though no
            // constant has that number.
            if (obj instanceof KeyChoiceOneOfType pbjEnum) return pbjEnum.protoOrdinal();
            if (obj instanceof Integer i) return i;
            // A null argument reaches obj.getClass() and throws NullPointerException, not
            // IllegalArgumentException.
            throw new IllegalArgumentException("Neither KeyChoiceOneOfType, nor Integer, but: " +  obj.getClass().getName());
        }
    
        /**
         * Provide the protobuf ordinal numbers of a list of KeyChoiceOneOfType or Integer values.
         * @param list a list of KeyChoiceOneOfType or Integer values
         * @return a list of protobuf ordinal numbers
         */
        public static List<Integer> toProtoOrdinals(final List<?> list){
            // Each element follows toProtoOrdinal, so one element that is neither type makes the
            // whole call throw.
            return list.stream().map(KeyChoiceOneOfType::toProtoOrdinal).toList();
        }
    
        /**
         * Consistently match against the provided objects supporting KeyChoiceOneOfType or Integer, and throw
         * IllegalArgumentException if they are neither.
         * @param o1 An object of type KeyChoiceOneOfType or Integer
         * @param o2 other object of type KeyChoiceOneOfType or Integer
         * @return a negative integer, zero, or a positive integer as this object is less than, equal to, or greater
         * than the specified object.
         */
        public static int compare(final Object o1, final Object o2){
            // Two enum values compare by declaration order. Since that order ascends with
            // protoOrdinal, the sign matches comparing field numbers: FILE_ID_KEY against
            // NFT_ID_KEY is negative.
            if (o1 instanceof KeyChoiceOneOfType e1 && o2 instanceof KeyChoiceOneOfType e2){ 
                return e1.compareTo(e2);
            }
            // Null sorts before any non-null value, whether the other value is an enum or an
            // Integer.
            if (o1 == null && o2 == null) return 0;
            if (o1 == null && o2 != null) return -1;
            if (o1 != null && o2 == null) return 1;
            // Mixed arguments compare by field number. FILE_ID_KEY against Integer 5 compares 4
            // with 5 and is negative, while Integer 4 against FILE_ID_KEY gives 0.
            final int i1;
            if (o1 instanceof KeyChoiceOneOfType e1){
                i1 = e1.protoOrdinal();
            } else if (o1 instanceof Integer ii1){
                i1 = ii1;
            } else {
                throw new IllegalArgumentException("o1 is neither KeyChoiceOneOfType, nor Integer. It's: " +  o1.getClass().getName());
            }
            final int i2;
            if (o2 instanceof KeyChoiceOneOfType e2){
                i2 = e2.protoOrdinal();
            } else if (o2 instanceof Integer ii2){
                i2 = ii2;
            } else {
                throw new IllegalArgumentException("o2 is neither KeyChoiceOneOfType, nor Integer. It's: " +  o2.getClass().getName());
            }
            // Integer.compare avoids the overflow that subtraction would hit. For example, -1
            // against Integer.MAX_VALUE is negative.
            return Integer.compare(i1, i2);
        }
    }
}
