/*
 * Defines the ThresholdKey message as an unsigned 32-bit threshold (1) and a message-typed keys
 * field (2), and resolves numbers to these constants. valid accepts a definition only when
 * getField returns that same instance.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the ThresholdKey message, made of a threshold and a list of keys.
 */
public final class ThresholdKeySchema implements Schema {
    /**
     * Field "threshold" (number 1), the number of keys that must sign.
     */
    public static final FieldDefinition THRESHOLD = new FieldDefinition("threshold", FieldType.UINT32, false, false, false, 1);

    /**
     * Field "keys" (number 2), the list of keys.
     */
    public static final FieldDefinition KEYS = new FieldDefinition("keys", FieldType.MESSAGE, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Unknown numbers, such as 0 or 3, yield null.
        return switch (fieldNumber) {
            case 1 -> THRESHOLD;
            case 2 -> KEYS;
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
        // The null check short-circuits before field.number() is read, so valid(null) returns
        // false instead of throwing.
        return field != null && getField(field.number()) == field;
    }
}
