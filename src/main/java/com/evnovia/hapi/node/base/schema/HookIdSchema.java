/*
 * Pairs the owning-entity field and the hook_id field of HookId as static constants and converts
 * field numbers back to them. valid uses getField, so both methods depend only on those constants.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the HookId message, made of the entity that owns a hook and the hook id.
 */
public final class HookIdSchema implements Schema {
    /**
     * Field "entity_id" (number 1), the entity that owns the hook.
     */
    public static final FieldDefinition ENTITY_ID = new FieldDefinition("entity_id", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "hook_id" (number 2), the id of the hook within that entity.
     */
    public static final FieldDefinition HOOK_ID = new FieldDefinition("hook_id", FieldType.INT64, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Number 1 gives the ENTITY_ID message field and 2 gives the INT64 HOOK_ID. Here the hook
        // id is field 2, while in HookCallSchema it is field 1, so the numbers are not shared
        // between the two schemas.
        return switch (fieldNumber) {
            case 1 -> ENTITY_ID;
            case 2 -> HOOK_ID;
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
        // HookCallSchema.HOOK_ID, numbered 1, fails here because getField(1) returns ENTITY_ID.
        // Null returns false.
        return field != null && getField(field.number()) == field;
    }
}
