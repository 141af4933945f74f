/*
 * Declares one static FieldDefinition per MapChangeValue field and maps field numbers back to
 * those constants. getField switches on the number and returns the matching constant, and valid
 * passes a definition's own number to getField and accepts it only when the very same instance is
 * returned. The numbers run without a gap from 1 to 32, so exactly those 32 values give a non-null
 * result. Several constant names also appear in SingletonUpdateChangeSchema, but each is a
 * separate instance, so neither schema's valid accepts the other's constants.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Full PBJ Schema for protobuf message: MapChangeValue
 */
public final class MapChangeValueSchema implements Schema {
    /**
     * Private constructor: the class holds only static constants and methods and is never
     * instantiated.
     */
    private MapChangeValueSchema() {}

    /**
     * Field 1: Account map value
     */
    public static final FieldDefinition ACCOUNT_VALUE =
        new FieldDefinition("account_value", FieldType.MESSAGE, false, false, true, 1);
    /**
     * Field 2: AccountID map value
     */
    public static final FieldDefinition ACCOUNT_ID_VALUE =
        new FieldDefinition("account_id_value", FieldType.MESSAGE, false, false, true, 2);
    /**
     * Field 3: Bytecode map value
     */
    public static final FieldDefinition BYTECODE_VALUE =
        new FieldDefinition("bytecode_value", FieldType.MESSAGE, false, false, true, 3);
    /**
     * Field 4: File map value
     */
    public static final FieldDefinition FILE_VALUE =
        new FieldDefinition("file_value", FieldType.MESSAGE, false, false, true, 4);
    /**
     * Field 5: NFT map value
     */
    public static final FieldDefinition NFT_VALUE =
        new FieldDefinition("nft_value", FieldType.MESSAGE, false, false, true, 5);
    /**
     * Field 6: String value
     */
    public static final FieldDefinition PROTO_STRING_VALUE =
        new FieldDefinition("proto_string_value", FieldType.STRING, false, true, true, 6);
    /**
     * Field 7: Scheduled transaction map value
     */
    public static final FieldDefinition SCHEDULE_VALUE =
        new FieldDefinition("schedule_value", FieldType.MESSAGE, false, false, true, 7);
    /**
     * Field 8: ScheduleList map value
     */
    public static final FieldDefinition SCHEDULE_LIST_VALUE =
        new FieldDefinition("schedule_list_value", FieldType.MESSAGE, false, false, true, 8);
    /**
     * Field 9: SlotValue map value message
     */
    public static final FieldDefinition SLOT_VALUE_VALUE =
        new FieldDefinition("slot_value_value", FieldType.MESSAGE, false, false, true, 9);
    /**
     * Field 10: StakingNodeInfo map value
     */
    public static final FieldDefinition STAKING_NODE_INFO_VALUE =
        new FieldDefinition("staking_node_info_value", FieldType.MESSAGE, false, false, true, 10);
    /**
     * Field 11: Token map value
     */
    public static final FieldDefinition TOKEN_VALUE =
        new FieldDefinition("token_value", FieldType.MESSAGE, false, false, true, 11);
    /**
     * Field 12: TokenRelationship map value
     */
    public static final FieldDefinition TOKEN_RELATION_VALUE =
        new FieldDefinition("token_relation_value", FieldType.MESSAGE, false, false, true, 12);
    /**
     * Field 13: Topic map value
     */
    public static final FieldDefinition TOPIC_VALUE =
        new FieldDefinition("topic_value", FieldType.MESSAGE, false, false, true, 13);
    /**
     * Field 14: Node map value
     */
    public static final FieldDefinition NODE_VALUE =
        new FieldDefinition("node_value", FieldType.MESSAGE, false, false, true, 14);
    /**
     * Field 15: PendingAirdrop map value
     */
    public static final FieldDefinition ACCOUNT_PENDING_AIRDROP_VALUE =
        new FieldDefinition("account_pending_airdrop_value", FieldType.MESSAGE, false, false, true, 15);
    /**
     * Field 16: Roster value
     */
    public static final FieldDefinition ROSTER_VALUE =
        new FieldDefinition("roster_value", FieldType.MESSAGE, false, false, true, 16);
    /**
     * Field 17: ScheduledCounts value
     */
    public static final FieldDefinition SCHEDULED_COUNTS_VALUE =
        new FieldDefinition("scheduled_counts_value", FieldType.MESSAGE, false, false, true, 17);
    /**
     * Field 18: ScheduleID value
     */
    public static final FieldDefinition SCHEDULE_ID_VALUE =
        new FieldDefinition("schedule_id_value", FieldType.MESSAGE, false, false, true, 18);
    /**
     * Field 19: ThrottleUsageSnapshots value
     */
    public static final FieldDefinition THROTTLE_USAGE_SNAPSHOTS_VALUE =
        new FieldDefinition("throttle_usage_snapshots_value", FieldType.MESSAGE, false, false, true, 19);
    /**
     * Field 20: TssEncryptionKeys value
     */
    public static final FieldDefinition TSS_ENCRYPTION_KEYS_VALUE =
        new FieldDefinition("tss_encryption_keys_value", FieldType.MESSAGE, false, false, true, 20);
    /**
     * Field 21: TssMessageValue message
     */
    public static final FieldDefinition TSS_MESSAGE_VALUE =
        new FieldDefinition("tss_message_value", FieldType.MESSAGE, false, false, true, 21);
    /**
     * Field 22: TssVoteValue message
     */
    public static final FieldDefinition TSS_VOTE_VALUE =
        new FieldDefinition("tss_vote_value", FieldType.MESSAGE, false, false, true, 22);
    /**
     * Field 23: A hinTS key set
     */
    public static final FieldDefinition HINTS_KEY_SET_VALUE =
        new FieldDefinition("hints_key_set_value", FieldType.MESSAGE, false, false, true, 23);
    /**
     * Field 24: A preprocessing vote
     */
    public static final FieldDefinition PREPROCESSING_VOTE_VALUE =
        new FieldDefinition("preprocessing_vote_value", FieldType.MESSAGE, false, false, true, 24);
    /**
     * Field 25: A CRS publication
     */
    public static final FieldDefinition CRS_PUBLICATION_VALUE =
        new FieldDefinition("crs_publication_value", FieldType.MESSAGE, false, false, true, 25);
    /**
     * Field 26: A history signature
     */
    public static final FieldDefinition HISTORY_SIGNATURE_VALUE =
        new FieldDefinition("history_signature_value", FieldType.MESSAGE, false, false, true, 26);
    /**
     * Field 27: A history proof vote
     */
    public static final FieldDefinition HISTORY_PROOF_VOTE_VALUE =
        new FieldDefinition("history_proof_vote_value", FieldType.MESSAGE, false, false, true, 27);
    /**
     * Field 28: A proof key set
     */
    public static final FieldDefinition PROOF_KEY_SET_VALUE =
        new FieldDefinition("proof_key_set_value", FieldType.MESSAGE, false, false, true, 28);
    /**
     * Field 29: EVM Hook State value
     */
    public static final FieldDefinition EVM_HOOK_STATE_VALUE =
        new FieldDefinition("evm_hook_state_value", FieldType.MESSAGE, false, false, true, 29);
    /**
     * Field 30: Node ID value
     */
    public static final FieldDefinition NODE_ID_VALUE =
        new FieldDefinition("node_id_value", FieldType.MESSAGE, false, false, true, 30);
    /**
     * Field 31: WrapsMessageHistory value
     */
    public static final FieldDefinition WRAPS_MESSAGE_HISTORY_VALUE =
        new FieldDefinition("wraps_message_history_value", FieldType.MESSAGE, false, false, true, 31);
    /**
     * Field 32: A registered node value
     */
    public static final FieldDefinition REGISTERED_NODE_VALUE =
        new FieldDefinition("registered_node_value", FieldType.MESSAGE, false, false, true, 32);

    // Boolean method to identify valid field definitions
    public static boolean valid(FieldDefinition f) {
        // The null check short-circuits before f.number() is called, so valid(null) returns false
        // without throwing. A definition passes only if getField hands back the same reference;
        // for example valid(ROSTER_VALUE) looks up 16, gets ROSTER_VALUE and returns true, whereas
        // SingletonUpdateChangeSchema.THROTTLE_USAGE_SNAPSHOTS_VALUE is declared with number 9 and
        // getField(9) returns SLOT_VALUE_VALUE, so it is rejected despite sharing a name with this
        // class's field 19. An equal copy built with the same arguments is also rejected, since ==
        // compares references.
        return f != null && getField(f.number()) == f;
    }

    // Return field definition given a field number
    public static FieldDefinition getField(int fieldNumber) {
        // Returns null rather than throwing for unknown numbers such as 0, negatives or 33 and
        // above, so callers must check the result. Each case label can appear only once, which the
        // compiler enforces, so a number maps to at most one constant. Adding a field means adding
        // its constant and a case together; a constant without a case makes getField return null
        // for its number and valid return false for it.
        return switch (fieldNumber) {
                // Each case must return the constant declared with that same number, since valid
                // looks a definition up by its own number; a mismatch here would make valid reject
                // that constant.
                case 1 -> ACCOUNT_VALUE;
                case 2 -> ACCOUNT_ID_VALUE;
                case 3 -> BYTECODE_VALUE;
                case 4 -> FILE_VALUE;
                case 5 -> NFT_VALUE;
                // Field 6 is the only one declared with FieldType.STRING; every other field here
                // is declared MESSAGE, and the lookup does not look at the type.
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
                // NODE_ID_VALUE here is number 30, while SingletonUpdateChangeSchema declares its
                // own NODE_ID_VALUE as number 20; the two are separate objects, so each schema's
                // valid rejects the other's.
                case 30 -> NODE_ID_VALUE;
                case 31 -> WRAPS_MESSAGE_HISTORY_VALUE;
                // 32 is the highest number handled; getField(33) and above fall through to the
                // default.
                case 32 -> REGISTERED_NODE_VALUE;
                // Catches every other int, which makes the switch expression total and gives the
                // null result.
                default -> null;
        };
    }
}
