package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * The ValueSchema.
 */
public final class MapChangeValueSchema implements Schema {

    // Disallow instantiation
    private MapChangeValueSchema() {
    }

    /**
     * Field 1: (oneof value)  account_value: Account.
     */
    public static final FieldDefinition ACCOUNT_VALUE = new FieldDefinition("account_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 1);

    /**
     * Field 2: (oneof value)  account_id_value: AccountID.
     */
    public static final FieldDefinition ACCOUNT_ID_VALUE = new FieldDefinition("account_id_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 2);

    /**
     * Field 3: (oneof value)  bytecode_value: Bytecode.
     */
    public static final FieldDefinition BYTECODE_VALUE = new FieldDefinition("bytecode_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 3);

    /**
     * Field 4: (oneof value)  file_value: File.
     */
    public static final FieldDefinition FILE_VALUE = new FieldDefinition("file_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 4);

    /**
     * Field 5: (oneof value)  nft_value: Nft.
     */
    public static final FieldDefinition NFT_VALUE = new FieldDefinition("nft_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 5);

    /**
     * Field 6: proto_string_value with value of string.
     */
    public static final FieldDefinition PROTO_STRING_VALUE = new FieldDefinition("proto_string_value", FieldType.STRING, /*  repeated= */ false, /*  optional= */ true, /*  oneOf= */ true, 6);

    /**
     * Field 7: (oneof value)  schedule_value: Schedule.
     */
    public static final FieldDefinition SCHEDULE_VALUE = new FieldDefinition("schedule_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 7);

    /**
     * Field 8: (oneof value)  schedule_list_value: ScheduleList.
     */
    public static final FieldDefinition SCHEDULE_LIST_VALUE = new FieldDefinition("schedule_list_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 8);

    /**
     * Field 9: (oneof value)  slot_value_value: SlotValue.
     */
    public static final FieldDefinition SLOT_VALUE_VALUE = new FieldDefinition("slot_value_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 9);

    /**
     * Field 10: (oneof value)  staking_node_info_value: StakingNodeInfo.
     */
    public static final FieldDefinition STAKING_NODE_INFO_VALUE = new FieldDefinition("staking_node_info_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 10);

    /**
     * Field 11: (oneof value)  token_value: Token.
     */
    public static final FieldDefinition TOKEN_VALUE = new FieldDefinition("token_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 11);

    /**
     * Field 12: (oneof value)  token_relation_value: TokenRelation.
     */
    public static final FieldDefinition TOKEN_RELATION_VALUE = new FieldDefinition("token_relation_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 12);

    /**
     * Field 13: (oneof value)  topic_value: Topic.
     */
    public static final FieldDefinition TOPIC_VALUE = new FieldDefinition("topic_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 13);

    /**
     * Field 14: (oneof value)  node_value: Node.
     */
    public static final FieldDefinition NODE_VALUE = new FieldDefinition("node_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 14);

    /**
     * Field 15: (oneof value)  account_pending_airdrop_value: AccountPendingAirdrop.
     */
    public static final FieldDefinition ACCOUNT_PENDING_AIRDROP_VALUE = new FieldDefinition("account_pending_airdrop_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 15);

    /**
     * Field 16: (oneof value)  roster_value: Roster.
     */
    public static final FieldDefinition ROSTER_VALUE = new FieldDefinition("roster_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 16);

    /**
     * Field 17: (oneof value)  scheduled_counts_value: ScheduledCounts.
     */
    public static final FieldDefinition SCHEDULED_COUNTS_VALUE = new FieldDefinition("scheduled_counts_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 17);

    /**
     * Field 18: (oneof value)  schedule_id_value: ScheduleID.
     */
    public static final FieldDefinition SCHEDULE_ID_VALUE = new FieldDefinition("schedule_id_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 18);

    /**
     * Field 19: (oneof value)  throttle_usage_snapshots_value: ThrottleUsageSnapshots.
     */
    public static final FieldDefinition THROTTLE_USAGE_SNAPSHOTS_VALUE = new FieldDefinition("throttle_usage_snapshots_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 19);

    /**
     * Field 20: (oneof value)  tss_encryption_keys_value: TssEncryptionKeys.
     */
    public static final FieldDefinition TSS_ENCRYPTION_KEYS_VALUE = new FieldDefinition("tss_encryption_keys_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 20);

    /**
     * Field 21: (oneof value)  tss_message_value: TssMessageTransactionBody.
     */
    public static final FieldDefinition TSS_MESSAGE_VALUE = new FieldDefinition("tss_message_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 21);

    /**
     * Field 22: (oneof value)  tss_vote_value: TssVoteTransactionBody.
     */
    public static final FieldDefinition TSS_VOTE_VALUE = new FieldDefinition("tss_vote_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 22);

    /**
     * Field 23: (oneof value)  hints_key_set_value: HintsKeySet.
     */
    public static final FieldDefinition HINTS_KEY_SET_VALUE = new FieldDefinition("hints_key_set_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 23);

    /**
     * Field 24: (oneof value)  preprocessing_vote_value: PreprocessingVoteTransactionBody.
     */
    public static final FieldDefinition PREPROCESSING_VOTE_VALUE = new FieldDefinition("preprocessing_vote_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 24);

    /**
     * Field 25: (oneof value)  crs_publication_value: CrsPublicationTransactionBody.
     */
    public static final FieldDefinition CRS_PUBLICATION_VALUE = new FieldDefinition("crs_publication_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 25);

    /**
     * Field 26: (oneof value)  history_signature_value: HistorySignatureTransactionBody.
     */
    public static final FieldDefinition HISTORY_SIGNATURE_VALUE = new FieldDefinition("history_signature_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 26);

    /**
     * Field 27: (oneof value)  history_proof_vote_value: HistoryProofVote.
     */
    public static final FieldDefinition HISTORY_PROOF_VOTE_VALUE = new FieldDefinition("history_proof_vote_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 27);

    /**
     * Field 28: (oneof value)  proof_key_set_value: ProofKeySet.
     */
    public static final FieldDefinition PROOF_KEY_SET_VALUE = new FieldDefinition("proof_key_set_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 28);

    /**
     * Field 29: (oneof value)  evm_hook_state_value: EvmHookState.
     */
    public static final FieldDefinition EVM_HOOK_STATE_VALUE = new FieldDefinition("evm_hook_state_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 29);

    /**
     * Field 30: (oneof value)  node_id_value: NodeId.
     */
    public static final FieldDefinition NODE_ID_VALUE = new FieldDefinition("node_id_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 30);

    /**
     * Field 31: (oneof value)  wraps_message_history_value: WrapsMessageHistory.
     */
    public static final FieldDefinition WRAPS_MESSAGE_HISTORY_VALUE = new FieldDefinition("wraps_message_history_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 31);

    /**
     * Field 32: (oneof value)  registered_node_value: RegisteredNode.
     */
    public static final FieldDefinition REGISTERED_NODE_VALUE = new FieldDefinition("registered_node_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 32);

    /**
     * Field 33: (oneof value)  clpr_channel_value: ClprChannelInfo.
     */
    public static final FieldDefinition CLPR_CHANNEL_VALUE = new FieldDefinition("clpr_channel_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 33);

    /**
     * Field 34: proto_bytes_value with value of bytes.
     */
    public static final FieldDefinition PROTO_BYTES_VALUE = new FieldDefinition("proto_bytes_value", FieldType.BYTES, /*  repeated= */ false, /*  optional= */ true, /*  oneOf= */ true, 34);

    /**
     * Field 35: (oneof value)  clpr_message_value: ClprMessage.
     */
    public static final FieldDefinition CLPR_MESSAGE_VALUE = new FieldDefinition("clpr_message_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 35);

    /**
     * Field 36: (oneof value)  clpr_connector_value: ClprLedgerId.
     */
    public static final FieldDefinition CLPR_CONNECTOR_VALUE = new FieldDefinition("clpr_connector_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 36);

    /**
     * Checks whether the given field definition belongs to this schema. Returns false for a null
     * value.
     */
    public static boolean valid(final FieldDefinition fieldDef) {
        // The == check compares identity, not equality, so only the constant this class returns
        // for that number passes. NODE_ID_VALUE here has number 30, and getField(30) returns it,
        // so the result is true. SingletonUpdateChangeSchema.NODE_ID_VALUE shares the name but has
        // number 20. For it, getField(20) here returns TSS_ENCRYPTION_KEYS_VALUE, so valid returns
        // false. A null fieldDef is rejected before number() is called.
        return fieldDef != null && getField(fieldDef.number()) == fieldDef;
    }

    /**
     * Protobuf ordinal for "getField".
     * @param fieldNumber the field number to get.
     * @return the field definition for the field number or null if not found.
     */
    @SuppressWarnings({"DuplicateBranchesInSwitch", "DuplicatedCode"})
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers run from 1 to 36 with no gaps, so every int in that range maps to a definition.
        // Each case label must match the number given to that constant's constructor, or valid
        // rejects the constant. A new field needs both a constant and a case here.
        return switch (fieldNumber) {
            case 1 -> ACCOUNT_VALUE;
            case 2 -> ACCOUNT_ID_VALUE;
            case 3 -> BYTECODE_VALUE;
            case 4 -> FILE_VALUE;
            case 5 -> NFT_VALUE;
            // Field 6 is one of only two scalar entries in this schema, and it is built with
            // optional set to true. The other is field 34, bytes. Every remaining field is a
            // message.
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
            // This name also exists in SingletonUpdateChangeSchema, where its number is 9. Here it
            // is 19, so the constant must be referenced through its class. Passing the other
            // class's constant to valid here returns false.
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
            // NODE_ID_VALUE is 30 here but 20 in SingletonUpdateChangeSchema. The two constants
            // are distinct objects and are not interchangeable in either class's valid.
            case 31 -> WRAPS_MESSAGE_HISTORY_VALUE;
            case 32 -> REGISTERED_NODE_VALUE;
            case 33 -> CLPR_CHANNEL_VALUE;
            // Field 34 is bytes and is built with optional set to true. It sits among message
            // fields, so the scalar entries do not form a contiguous block.
            case 34 -> PROTO_BYTES_VALUE;
            case 35 -> CLPR_MESSAGE_VALUE;
            case 36 -> CLPR_CONNECTOR_VALUE;
            // Anything outside 1 to 36 returns null instead of throwing, including 0 and
            // negatives. Callers must check for null before using the result.
            default -> null;
        };
    }
}
