/*
 * Defines two MESSAGE fields, numbers 1 and 2; unlike the fields of the other schemas here, both
 * pass true as their first flag. getField maps a number to its definition, and valid confirms that
 * a definition is the same instance this schema holds.
 */
package com.evnovia.hapi.node.state.congestion.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the CongestionLevelStarts message.
 */
public final class CongestionLevelStartsSchema implements Schema {
    /**
     * Field "generic_level_starts" (number 1).
     */
    public static final FieldDefinition GENERIC_LEVEL_STARTS = new FieldDefinition("generic_level_starts", FieldType.MESSAGE, true, false, false, 1);

    /**
     * Field "gas_level_starts" (number 2).
     */
    public static final FieldDefinition GAS_LEVEL_STARTS = new FieldDefinition("gas_level_starts", FieldType.MESSAGE, true, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Any number outside 1 and 2 yields null, which valid then treats as not belonging.
        return switch (fieldNumber) {
            case 1 -> GENERIC_LEVEL_STARTS;
            case 2 -> GAS_LEVEL_STARTS;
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
        // Identity check: SlotKeySchema.KEY has number 2, but getField(2) returns
        // GAS_LEVEL_STARTS, which is a different instance, so the result is false; null input
        // returns false before number() is called.
        return field != null && getField(field.number()) == field;
    }
}
