/*
 * Defines the nine fields of the EvmHookState message, numbered 1 through 9 without gaps, and
 * resolves any field number to its shared definition constant. The fields mix nested messages, two
 * enums, storage key bytes, two signed 64-bit hook ids and an unsigned 32-bit slot count. getField
 * and valid together let parsing and checking code confirm that a definition belongs to this
 * schema.
 */
package com.evnovia.hapi.node.state.hooks.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the EvmHookState message.
 */
public final class EvmHookStateSchema implements Schema {
    /**
     * Field "hook_id" (number 1).
     */
    public static final FieldDefinition HOOK_ID = new FieldDefinition("hook_id", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "type" (number 2).
     */
    public static final FieldDefinition TYPE = new FieldDefinition("type", FieldType.ENUM, false, false, false, 2);

    /**
     * Field "extension_point" (number 3).
     */
    public static final FieldDefinition EXTENSION_POINT = new FieldDefinition("extension_point", FieldType.ENUM, false, false, false, 3);

    /**
     * Field "hook_contract_id" (number 4).
     */
    public static final FieldDefinition HOOK_CONTRACT_ID = new FieldDefinition("hook_contract_id", FieldType.MESSAGE, false, false, false, 4);

    /**
     * Field "admin_key" (number 5).
     */
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("admin_key", FieldType.MESSAGE, false, false, false, 5);

    /**
     * Field "first_contract_storage_key" (number 6).
     */
    public static final FieldDefinition FIRST_CONTRACT_STORAGE_KEY = new FieldDefinition("first_contract_storage_key", FieldType.BYTES, false, false, false, 6);

    /**
     * Field "previous_hook_id" (number 7).
     */
    public static final FieldDefinition PREVIOUS_HOOK_ID = new FieldDefinition("previous_hook_id", FieldType.INT64, false, true, false, 7);

    /**
     * Field "next_hook_id" (number 8).
     */
    public static final FieldDefinition NEXT_HOOK_ID = new FieldDefinition("next_hook_id", FieldType.INT64, false, true, false, 8);

    /**
     * Field "num_storage_slots" (number 9).
     */
    public static final FieldDefinition NUM_STORAGE_SLOTS = new FieldDefinition("num_storage_slots", FieldType.UINT32, false, false, false, 9);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Because the numbering is contiguous, any value from 1 to 9 resolves and everything else,
        // including 0 and 10, returns null.
        return switch (fieldNumber) {
            case 1 -> HOOK_ID;
            case 2 -> TYPE;
            case 3 -> EXTENSION_POINT;
            case 4 -> HOOK_CONTRACT_ID;
            case 5 -> ADMIN_KEY;
            case 6 -> FIRST_CONTRACT_STORAGE_KEY;
            // PREVIOUS_HOOK_ID and NEXT_HOOK_ID are the only definitions in this schema that set
            // the fourth constructor flag to true; the lookup treats them like the rest.
            case 7 -> PREVIOUS_HOOK_ID;
            case 8 -> NEXT_HOOK_ID;
            case 9 -> NUM_STORAGE_SLOTS;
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
        // Checks identity, so EvmHookSlotKeySchema.HOOK_ID, also named hook_id with number 1, is
        // rejected because getField(1) returns this class's HOOK_ID.
        return field != null && getField(field.number()) == field;
    }
}
