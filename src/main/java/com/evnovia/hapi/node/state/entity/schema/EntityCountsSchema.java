/*
 * Defines sixteen UINT64 fields, numbered 1 to 16 with no gaps. The static getField switch turns a
 * field number from input back into its definition, and valid builds on that lookup to confirm
 * that a definition object is exactly the one declared in this class.
 */
package com.evnovia.hapi.node.state.entity.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the EntityCounts message.
 */
public final class EntityCountsSchema implements Schema {
    /**
     * Field "num_accounts" (number 1).
     */
    public static final FieldDefinition NUM_ACCOUNTS = new FieldDefinition("num_accounts", FieldType.UINT64, false, false, false, 1);

    /**
     * Field "num_aliases" (number 2).
     */
    public static final FieldDefinition NUM_ALIASES = new FieldDefinition("num_aliases", FieldType.UINT64, false, false, false, 2);

    /**
     * Field "num_tokens" (number 3).
     */
    public static final FieldDefinition NUM_TOKENS = new FieldDefinition("num_tokens", FieldType.UINT64, false, false, false, 3);

    /**
     * Field "num_token_relations" (number 4).
     */
    public static final FieldDefinition NUM_TOKEN_RELATIONS = new FieldDefinition("num_token_relations", FieldType.UINT64, false, false, false, 4);

    /**
     * Field "num_nfts" (number 5).
     */
    public static final FieldDefinition NUM_NFTS = new FieldDefinition("num_nfts", FieldType.UINT64, false, false, false, 5);

    /**
     * Field "num_airdrops" (number 6).
     */
    public static final FieldDefinition NUM_AIRDROPS = new FieldDefinition("num_airdrops", FieldType.UINT64, false, false, false, 6);

    /**
     * Field "num_staking_infos" (number 7).
     */
    public static final FieldDefinition NUM_STAKING_INFOS = new FieldDefinition("num_staking_infos", FieldType.UINT64, false, false, false, 7);

    /**
     * Field "num_topics" (number 8).
     */
    public static final FieldDefinition NUM_TOPICS = new FieldDefinition("num_topics", FieldType.UINT64, false, false, false, 8);

    /**
     * Field "num_files" (number 9).
     */
    public static final FieldDefinition NUM_FILES = new FieldDefinition("num_files", FieldType.UINT64, false, false, false, 9);

    /**
     * Field "num_nodes" (number 10).
     */
    public static final FieldDefinition NUM_NODES = new FieldDefinition("num_nodes", FieldType.UINT64, false, false, false, 10);

    /**
     * Field "num_schedules" (number 11).
     */
    public static final FieldDefinition NUM_SCHEDULES = new FieldDefinition("num_schedules", FieldType.UINT64, false, false, false, 11);

    /**
     * Field "num_contract_storage_slots" (number 12).
     */
    public static final FieldDefinition NUM_CONTRACT_STORAGE_SLOTS = new FieldDefinition("num_contract_storage_slots", FieldType.UINT64, false, false, false, 12);

    /**
     * Field "num_contract_bytecodes" (number 13).
     */
    public static final FieldDefinition NUM_CONTRACT_BYTECODES = new FieldDefinition("num_contract_bytecodes", FieldType.UINT64, false, false, false, 13);

    /**
     * Field "num_hooks" (number 14).
     */
    public static final FieldDefinition NUM_HOOKS = new FieldDefinition("num_hooks", FieldType.UINT64, false, false, false, 14);

    /**
     * Field "num_evm_hook_storage_slots" (number 15).
     */
    public static final FieldDefinition NUM_EVM_HOOK_STORAGE_SLOTS = new FieldDefinition("num_evm_hook_storage_slots", FieldType.UINT64, false, false, false, 15);

    /**
     * Field "num_registered_nodes" (number 16).
     */
    public static final FieldDefinition NUM_REGISTERED_NODES = new FieldDefinition("num_registered_nodes", FieldType.UINT64, false, false, false, 16);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 to 16 each map to their own constant; 0, 17 and negative numbers fall through
        // to default and return null.
        return switch (fieldNumber) {
            case 1 -> NUM_ACCOUNTS;
            case 2 -> NUM_ALIASES;
            case 3 -> NUM_TOKENS;
            case 4 -> NUM_TOKEN_RELATIONS;
            case 5 -> NUM_NFTS;
            case 6 -> NUM_AIRDROPS;
            case 7 -> NUM_STAKING_INFOS;
            case 8 -> NUM_TOPICS;
            case 9 -> NUM_FILES;
            case 10 -> NUM_NODES;
            case 11 -> NUM_SCHEDULES;
            case 12 -> NUM_CONTRACT_STORAGE_SLOTS;
            case 13 -> NUM_CONTRACT_BYTECODES;
            case 14 -> NUM_HOOKS;
            case 15 -> NUM_EVM_HOOK_STORAGE_SLOTS;
            case 16 -> NUM_REGISTERED_NODES;
            // A null here signals a number this schema does not define, so callers have to check
            // for null before using the result.
            default -> null;
        };
    }

    /**
     * Determine if the given field definition is valid in this schema.
     *
     * @param field The field to check
     * @return True if the field is valid, false otherwise.
     */
    public static boolean valid(final FieldDefinition field) {
        // Checks for null first, then looks the number up and compares by reference rather than by
        // name or type. EntityNumberSchema.NUMBER has number 1, but getField(1) returns
        // NUM_ACCOUNTS, a different object, so the result is false. A definition from this class
        // passes only when its number resolves back to itself, as NUM_FILES does with 9.
        return field != null && getField(field.number()) == field;
    }
}
