/*
 * Declares one static FieldDefinition per MapChangeKey field and lets callers go from a field
 * number back to that constant. getField is a plain switch from number to constant, and valid
 * builds on it by looking up a definition's own number and checking that the same instance comes
 * back. No state is kept beyond the constants and nothing is instantiated, so the two methods can
 * be called in any order. The switch covers numbers 1 and 3 through 25, twenty-four in all, one
 * for each constant.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Full PBJ Schema for protobuf message: MapChangeKey
 */
public final class MapChangeKeySchema implements Schema {
    /**
     * Private so the class cannot be instantiated; every member is static and is reached through
     * the class name.
     */
    private MapChangeKeySchema() {}

    /**
     * Field 1: AccountID map key
     */
    public static final FieldDefinition ACCOUNT_ID_KEY =
        new FieldDefinition("account_id_key", FieldType.MESSAGE, false, false, true, 1);
    /**
     * Field 3: Entity Number map key
     */
    public static final FieldDefinition ENTITY_NUMBER_KEY =
        new FieldDefinition("entity_number_key", FieldType.UINT64, false, true, true, 3);
    /**
     * Field 4: FileID map key
     */
    public static final FieldDefinition FILE_ID_KEY =
        new FieldDefinition("file_id_key", FieldType.MESSAGE, false, false, true, 4);
    /**
     * Field 5: NftID map key
     */
    public static final FieldDefinition NFT_ID_KEY =
        new FieldDefinition("nft_id_key", FieldType.MESSAGE, false, false, true, 5);
    /**
     * Field 6: Bytes map key
     */
    public static final FieldDefinition PROTO_BYTES_KEY =
        new FieldDefinition("proto_bytes_key", FieldType.BYTES, false, true, true, 6);
    /**
     * Field 7: Long map key
     */
    public static final FieldDefinition PROTO_LONG_KEY =
        new FieldDefinition("proto_long_key", FieldType.INT64, false, true, true, 7);
    /**
     * Field 8: String key
     */
    public static final FieldDefinition PROTO_STRING_KEY =
        new FieldDefinition("proto_string_key", FieldType.STRING, false, true, true, 8);
    /**
     * Field 9: ScheduleID key
     */
    public static final FieldDefinition SCHEDULE_ID_KEY =
        new FieldDefinition("schedule_id_key", FieldType.MESSAGE, false, false, true, 9);
    /**
     * Field 10: Slot key
     */
    public static final FieldDefinition SLOT_KEY_KEY =
        new FieldDefinition("slot_key_key", FieldType.MESSAGE, false, false, true, 10);
    /**
     * Field 11: TokenID map key
     */
    public static final FieldDefinition TOKEN_ID_KEY =
        new FieldDefinition("token_id_key", FieldType.MESSAGE, false, false, true, 11);
    /**
     * Field 12: Topic ID map key
     */
    public static final FieldDefinition TOPIC_ID_KEY =
        new FieldDefinition("topic_id_key", FieldType.MESSAGE, false, false, true, 12);
    /**
     * Field 13: ContractID map key
     */
    public static final FieldDefinition CONTRACT_ID_KEY =
        new FieldDefinition("contract_id_key", FieldType.MESSAGE, false, false, true, 13);
    /**
     * Field 14: Pending Airdrops
     */
    public static final FieldDefinition PENDING_AIRDROP_ID_KEY =
        new FieldDefinition("pending_airdrop_id_key", FieldType.MESSAGE, false, false, true, 14);
    /**
     * Field 15: TimestampSeconds key
     */
    public static final FieldDefinition TIMESTAMP_SECONDS_KEY =
        new FieldDefinition("timestamp_seconds_key", FieldType.MESSAGE, false, false, true, 15);
    /**
     * Field 16: ScheduledOrder key
     */
    public static final FieldDefinition SCHEDULED_ORDER_KEY =
        new FieldDefinition("scheduled_order_key", FieldType.MESSAGE, false, false, true, 16);
    /**
     * Field 17: TssMessageMapKey
     */
    public static final FieldDefinition TSS_MESSAGE_MAP_KEY =
        new FieldDefinition("tss_message_map_key", FieldType.MESSAGE, false, false, true, 17);
    /**
     * Field 18: TssVoteMapKey
     */
    public static final FieldDefinition TSS_VOTE_MAP_KEY =
        new FieldDefinition("tss_vote_map_key", FieldType.MESSAGE, false, false, true, 18);
    /**
     * Field 19: HintsPartyId
     */
    public static final FieldDefinition HINTS_PARTY_ID_KEY =
        new FieldDefinition("hints_party_id_key", FieldType.MESSAGE, false, false, true, 19);
    /**
     * Field 20: PreprocessingVoteId
     */
    public static final FieldDefinition PREPROCESSING_VOTE_ID_KEY =
        new FieldDefinition("preprocessing_vote_id_key", FieldType.MESSAGE, false, false, true, 20);
    /**
     * Field 21: NodeId
     */
    public static final FieldDefinition NODE_ID_KEY =
        new FieldDefinition("node_id_key", FieldType.MESSAGE, false, false, true, 21);
    /**
     * Field 22: Construction Node Id
     */
    public static final FieldDefinition CONSTRUCTION_NODE_ID_KEY =
        new FieldDefinition("construction_node_id_key", FieldType.MESSAGE, false, false, true, 22);
    /**
     * Field 23: HookId
     */
    public static final FieldDefinition HOOK_ID_KEY =
        new FieldDefinition("hook_id_key", FieldType.MESSAGE, false, false, true, 23);
    /**
     * Field 24: EVM hook slot key
     */
    public static final FieldDefinition EVM_HOOK_SLOT_KEY =
        new FieldDefinition("evm_hook_slot_key", FieldType.MESSAGE, false, false, true, 24);
    /**
     * Field 25: TokenRelationshipKey
     */
    public static final FieldDefinition TOKEN_RELATIONSHIP_KEY =
        new FieldDefinition("token_relationship_key", FieldType.MESSAGE, false, false, true, 25);

    // Boolean method to identify valid field definitions
    public static boolean valid(FieldDefinition f) {
        // Checks identity, not equality: a definition built elsewhere with the same name and
        // number fails, because getField returns this class's own constant and == compares
        // references. For example valid(TOKEN_ID_KEY) looks up 11, gets TOKEN_ID_KEY back and
        // returns true, while SingletonUpdateChangeSchema.ENTITY_NUMBER_VALUE is declared with
        // number 3 but getField(3) returns ENTITY_NUMBER_KEY, so the result is false. The null
        // test comes first so a null argument yields false instead of a NullPointerException from
        // f.number().
        return f != null && getField(f.number()) == f;
    }

    // Return field definition given a field number
    public static FieldDefinition getField(int fieldNumber) {
        // Returns the constant for a field number, or null for any number not listed, including 0,
        // negatives, 2 and anything above 25, so callers must handle null. Java rejects duplicate
        // case labels at compile time, so each number maps to at most one constant. When a field
        // is added, its constant needs a case here too, with the label equal to its declared
        // number, or getField returns null for it and valid reports it as invalid.
        return switch (fieldNumber) {
                case 1 -> ACCOUNT_ID_KEY;
                // No case for 2: getField(2) falls to the default and returns null, and any
                // definition numbered 2 fails valid.
                case 3 -> ENTITY_NUMBER_KEY;
                case 4 -> FILE_ID_KEY;
                case 5 -> NFT_ID_KEY;
                // Cases 6, 7 and 8 return definitions declared as BYTES, INT64 and STRING, and
                // case 3 one declared UINT64, while the rest are MESSAGE; the lookup itself does
                // not depend on the type.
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
                // Covers every int not matched above, so the switch expression is exhaustive and
                // yields null instead of throwing.
                default -> null;
        };
    }
}
