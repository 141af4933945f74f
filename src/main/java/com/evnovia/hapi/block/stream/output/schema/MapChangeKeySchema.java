package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * The Key schema.
 */
public final class MapChangeKeySchema implements Schema {

    // Disallow instantiation
    private MapChangeKeySchema() {}

    /**
     * Field 1: (oneof point_type) account_id_key: AccountID.
     */
    public static final FieldDefinition ACCOUNT_ID_KEY = new FieldDefinition(
            "account_id_key",
            FieldType.MESSAGE,
            /* repeated = */ false, /* optional = */
            false,
            /* oneOf = */ true,
            1);

    /**
     * Field 3: entity_number_key with value of uint64.
     */
    public static final FieldDefinition ENTITY_NUMBER_KEY = new FieldDefinition(
            "entity_number_key",
            FieldType.UINT64,
            /* repeated = */ false, /* optional = */
            true,
            /* oneOf = */ true,
            3);

    /**
     * Field 4: (oneof point_type) file_id_key: FileID.
     */
    public static final FieldDefinition FILE_ID_KEY = new FieldDefinition(
            "file_id_key",
            FieldType.MESSAGE,
            /* repeated = */ false, /* optional = */
            false,
            /* oneOf = */ true,
            4);

    /**
     * Field 5: (oneof point_type) nft_id_key: NftID.
     */
    public static final FieldDefinition NFT_ID_KEY = new FieldDefinition(
            "nft_id_key",
            FieldType.MESSAGE,
            /* repeated = */ false, /* optional = */
            false,
            /* oneOf = */ true,
            5);

    /**
     * Field 6: proto_bytes_key with value of bytes.
     */
    public static final FieldDefinition PROTO_BYTES_KEY = new FieldDefinition(
            "proto_bytes_key",
            FieldType.BYTES,
            /* repeated = */ false, /* optional = */
            true,
            /* oneOf = */ true,
            6);

    /**
     * Field 7: proto_long_key with value of int64.
     */
    public static final FieldDefinition PROTO_LONG_KEY = new FieldDefinition(
            "proto_long_key",
            FieldType.INT64,
            /* repeated = */ false, /* optional = */
            true,
            /* oneOf = */ true,
            7);

    /**
     * Field 8: proto_string_key with value of string.
     */
    public static final FieldDefinition PROTO_STRING_KEY = new FieldDefinition(
            "proto_string_key",
            FieldType.STRING,
            /* repeated = */ false, /* optional = */
            true,
            /* oneOf = */ true,
            8);

    /**
     * Field 9: (oneof point_type) schedule_id_key: ScheduleID.
     */
    public static final FieldDefinition SCHEDULE_ID_KEY = new FieldDefinition(
            "schedule_id_key",
            FieldType.MESSAGE,
            /* repeated = */ false, /* optional = */
            false,
            /* oneOf = */ true,
            9);

    /**
     * Field 10: (oneof point_type) slot_key_key: SlotKey.
     */
    public static final FieldDefinition SLOT_KEY_KEY = new FieldDefinition(
            "slot_key_key",
            FieldType.MESSAGE,
            /*  repeated= */ false, /*  optional= */
            false,
            /*  oneOf= */ true,
            10);

    /**
     * Field 11: (oneof point_type) token_id_key: TokenID.
     */
    public static final FieldDefinition TOKEN_ID_KEY = new FieldDefinition(
            "token_id_key",
            FieldType.MESSAGE,
            /*  repeated= */ false, /*  optional= */
            false,
            /*  oneOf= */ true,
            11);

    /**
     * Field 12: (oneof point_type) topic_id_key: TopicID.
     */
    public static final FieldDefinition TOPIC_ID_KEY = new FieldDefinition(
            "topic_id_key",
            FieldType.MESSAGE,
            /*  repeated= */ false, /*  optional= */
            false,
            /*  oneOf= */ true,
            12);

    /**
     * Field 13: (oneof point_type) contract_id_key: ContractID.
     */
    public static final FieldDefinition CONTRACT_ID_KEY = new FieldDefinition(
            "contract_id_key",
            FieldType.MESSAGE,
            /*  repeated= */ false, /*  optional= */
            false,
            /*  oneOf= */ true,
            13);

    /**
     * Field 14: (oneof point_type) pending_airdrop_id_key: PendingAirdropId.
     */
    public static final FieldDefinition PENDING_AIRDROP_ID_KEY = new FieldDefinition(
            "pending_airdrop_id_key",
            FieldType.MESSAGE,
            /*  repeated= */ false, /*  optional= */
            false,
            /*  oneOf= */ true,
            14);

    /**
     * Field 15: (oneof point_type) timestamp_seconds_key: Timestamp.
     */
    public static final FieldDefinition TIMESTAMP_SECONDS_KEY = new FieldDefinition(
            "timestamp_seconds_key", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 15);

    /**
     * Field 16: (oneof point_type) scheduled_order_key: ScheduledOrder.
     */
    public static final FieldDefinition SCHEDULED_ORDER_KEY = new FieldDefinition(
            "scheduled_order_key",
            FieldType.MESSAGE,
            /*  repeated= */ false, /*  optional= */
            false,
            /*  oneOf= */ true,
            16);

    /**
     * Field 17: (oneof point_type) tss_message_map_key: TssMessageMapKey.
     */
    public static final FieldDefinition TSS_MESSAGE_MAP_KEY = new FieldDefinition(
            "tss_message_map_key", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 17);

    /**
     * Field 18: (oneof point_type) tss_vote_map_key: TssVoteMapKey.
     */
    public static final FieldDefinition TSS_VOTE_MAP_KEY = new FieldDefinition(
            "tss_vote_map_key", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 18);

    /**
     * Field 19: (oneof point_type) hints_party_id_key: HintsPartyId.
     */
    public static final FieldDefinition HINTS_PARTY_ID_KEY = new FieldDefinition(
            "hints_party_id_key", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 19);

    /**
     * Field 20: (oneof point_type) preprocessing_vote_id_key: PreprocessingVoteId.
     */
    public static final FieldDefinition PREPROCESSING_VOTE_ID_KEY = new FieldDefinition(
            "preprocessing_vote_id_key", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 20);

    /**
     * Field 21: (oneof point_type) node_id_key: NodeId.
     */
    public static final FieldDefinition NODE_ID_KEY = new FieldDefinition(
            "node_id_key", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 21);

    /**
     * Field 22: (oneof point_type) construction_node_id_key: ConstructionNodeId.
     */
    public static final FieldDefinition CONSTRUCTION_NODE_ID_KEY = new FieldDefinition(
            "construction_node_id_key", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 22);

    /**
     * Field 23: (oneof point_type) hook_id_key: HookId.
     */
    public static final FieldDefinition HOOK_ID_KEY = new FieldDefinition(
            "hook_id_key", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 23);

    /**
     * Field 24: (oneof point_type) evm_hook_slot_key: EvmHookSlotKey.
     */
    public static final FieldDefinition EVM_HOOK_SLOT_KEY = new FieldDefinition(
            "evm_hook_slot_key", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 24);

    /**
     * Field 25: (oneof point_type) token_relationship_key: TokenRelationshipKey.
     */
    public static final FieldDefinition TOKEN_RELATIONSHIP_KEY = new FieldDefinition(
            "token_relationship_key", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 25);

    /**
     * Field 26: (oneof point_type) clpr_message_key: ClprMessageOrderKey.
     */
    public static final FieldDefinition CLPR_MESSAGE_KEY = new FieldDefinition(
            "clpr_message_key", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 26);

    /**
     * Field 27: (oneof point_type) clpr_connector_key: ClprLedgerId.
     */
    public static final FieldDefinition CLPR_CONNECTOR_KEY = new FieldDefinition(
            "clpr_connector_key", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 27);

    /**
     * Checks whether the given field definition belongs to this schema. Returns false for a null
     * value.
     */
    public static boolean valid(final FieldDefinition fieldDef) {
        // The == check compares identity, not equality, so only the exact constant this class
        // returns for that number passes. For FILE_ID_KEY, number() is 4 and getField(4) returns
        // FILE_ID_KEY, so the result is true. A definition from another schema that reuses a
        // number fails. MapChangeValueSchema.ACCOUNT_VALUE has number 1, but getField(1) here
        // returns ACCOUNT_ID_KEY, so the result is false. A number with no case gives null, which
        // never matches a non-null fieldDef.
        return fieldDef != null && getField(fieldDef.number()) == fieldDef;
    }

    /**
     * Protobuf ordinal for "getField".
     * @param fieldNumber the field number to get.
     * @return the field definition for the field number or null if not found.
     */
    @SuppressWarnings({"DuplicateBranchesInSwitch", "DuplicatedCode"})
    public static FieldDefinition getField(final int fieldNumber) {
        // Each case label must equal the number passed to that constant's constructor. If the two
        // drift apart, valid returns false for the constant, and a lookup by number finds a
        // different definition or none. A new field needs both a constant and a matching case
        // here.
        return switch(fieldNumber) {
            case 1 -> ACCOUNT_ID_KEY;
            // Field number 2 has no case, so getField(2) falls through to null like any other
            // unknown number. Field 3 is a scalar uint64 rather than a message.
            case 3 -> ENTITY_NUMBER_KEY;
            case 4 -> FILE_ID_KEY;
            case 5 -> NFT_ID_KEY;
            // Fields 6, 7 and 8 hold bytes, int64 and string values. Together with field 3, they
            // are the only entries in this schema built with optional set to true. Every other
            // entry is a message.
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
            // Unknown numbers return null instead of throwing. This includes 0, negatives, 2 and
            // anything above 27. Callers must check for null before using the result.
            default -> null;
        };
    }
}
