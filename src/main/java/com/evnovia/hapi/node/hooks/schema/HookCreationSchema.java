/*
 * Resolves HookCreation field numbers to their shared FieldDefinition constants, and valid reuses
 * that lookup to confirm that a definition is one of those exact constants.
 */
package com.evnovia.hapi.node.hooks.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the HookCreation message.
 */
public final class HookCreationSchema implements Schema {
    /**
     * Field "entity_id" (number 1).
     */
    public static final FieldDefinition ENTITY_ID = new FieldDefinition("entity_id", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "details" (number 2).
     */
    public static final FieldDefinition DETAILS = new FieldDefinition("details", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field "next_hook_id" (number 9), a wrapper value.
     */
    public static final FieldDefinition NEXT_HOOK_ID = new FieldDefinition("next_hook_id", FieldType.INT64, false, true, false, 9);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only 1, 2 and 9 are mapped. Numbers 3 through 8, zero and negatives all fall to null, so
        // callers must check the result before using it.
        return switch (fieldNumber) {
            case 1 -> ENTITY_ID;
            case 2 -> DETAILS;
            case 9 -> NEXT_HOOK_ID;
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
        // This compares references, not contents. DETAILS passes because getField(2) returns that
        // same object, while another schema's number-2 constant fails. A null argument returns
        // false before number() is ever called.
        return field != null && getField(field.number()) == field;
    }
}
