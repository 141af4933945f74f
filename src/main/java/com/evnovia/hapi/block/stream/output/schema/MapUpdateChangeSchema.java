/*
 * Describes a message with three fields: two message-typed fields, numbers 1 and 2, and a boolean,
 * number 3. getField maps each number to its static definition. valid accepts a definition only
 * when that lookup returns the identical object, so it depends on the two methods staying in step.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the MapUpdateChange message: the update of a key-value pair in a map in state.
 */
public final class MapUpdateChangeSchema implements Schema {
    /**
     * Field "key" (number 1), the key of the pair updated.
     */
    public static final FieldDefinition KEY = new FieldDefinition("key", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "value" (number 2), the new value of the pair.
     */
    public static final FieldDefinition VALUE = new FieldDefinition("value", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field "identical" (number 3), whether the new value is identical to the one it replaces.
     */
    public static final FieldDefinition IDENTICAL = new FieldDefinition("identical", FieldType.BOOL, false, false, false, 3);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // The mapped numbers are 1 to 3 without gaps. Anything outside that range falls to null.
        return switch (fieldNumber) {
            // Number 1 maps to KEY.
            case 1 -> KEY;
            // Number 2 maps to VALUE.
            case 2 -> VALUE;
            // Number 3 maps to IDENTICAL, the only non-message field in this schema.
            case 3 -> IDENTICAL;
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
        // MapDeleteChangeSchema.KEY has number 1, and getField(1) here returns this class's KEY, a
        // different instance, so the result is false. A definition numbered 4 gets null from
        // getField and also fails.
        return field != null && getField(field.number()) == field;
    }
}
