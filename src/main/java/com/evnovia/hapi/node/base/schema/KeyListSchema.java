/*
 * Holds the one field of KeyList, keys, and resolves or checks it by field number.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the KeyList message, a list of keys.
 */
public final class KeyListSchema implements Schema {
    /**
     * Field "keys" (number 1), the keys in the list.
     */
    public static final FieldDefinition KEYS = new FieldDefinition("keys", FieldType.MESSAGE, true, false, false, 1);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only 1 resolves, and any other number returns null. The lookup returns the same constant
        // whether the list it describes holds no keys or many.
        return switch (fieldNumber) {
            case 1 -> KEYS;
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
        // True only for the KEYS object itself. Null, or another schema's field numbered 1, gives
        // false.
        return field != null && getField(field.number()) == field;
    }
}
