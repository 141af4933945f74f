/*
 * Defines the Setting message as a string name (1), a string value (2) and a bytes data field (3),
 * and maps field numbers to these constants. valid reuses getField, so both methods agree on the
 * same three numbers.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the Setting message, a named setting with a value and data.
 */
public final class SettingSchema implements Schema {
    /**
     * Field "name" (number 1), the setting name.
     */
    public static final FieldDefinition NAME = new FieldDefinition("name", FieldType.STRING, false, false, false, 1);

    /**
     * Field "value" (number 2), the setting value.
     */
    public static final FieldDefinition VALUE = new FieldDefinition("value", FieldType.STRING, false, false, false, 2);

    /**
     * Field "data" (number 3), the setting data bytes.
     */
    public static final FieldDefinition DATA = new FieldDefinition("data", FieldType.BYTES, false, false, false, 3);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Example: getField(3) returns DATA, while getField(4) returns null, which callers must
        // handle.
        return switch (fieldNumber) {
            case 1 -> NAME;
            case 2 -> VALUE;
            case 3 -> DATA;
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
        // The short-circuit && keeps a null argument from reaching field.number(). A non-null
        // definition passes only if it is one of the three constants above.
        return field != null && getField(field.number()) == field;
    }
}
