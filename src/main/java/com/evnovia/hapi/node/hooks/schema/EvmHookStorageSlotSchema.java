/*
 * Defines the fields of EvmHookStorageSlot, the bytes fields key (1) and value (2), and maps field
 * numbers back to these shared definitions. valid accepts a definition only if it is the same
 * object returned for its number.
 */
package com.evnovia.hapi.node.hooks.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the EvmHookStorageSlot message.
 */
public final class EvmHookStorageSlotSchema implements Schema {
    /**
     * Field "key" (number 1).
     */
    public static final FieldDefinition KEY = new FieldDefinition("key", FieldType.BYTES, false, false, false, 1);

    /**
     * Field "value" (number 2).
     */
    public static final FieldDefinition VALUE = new FieldDefinition("value", FieldType.BYTES, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Returns null for any number other than 1 or 2, meaning the field is not part of this
        // message.
        return switch (fieldNumber) {
            case 1 -> KEY;
            case 2 -> VALUE;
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
        // A definition from another schema with the same number fails;
        // EvmHookMappingEntrySchema.VALUE has number 3, getField(3) gives null, and null is not
        // VALUE, so this returns false.
        return field != null && getField(field.number()) == field;
    }
}
