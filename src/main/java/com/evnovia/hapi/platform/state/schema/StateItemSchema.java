/*
 * Maps StateItem field numbers to the KEY and VALUE FieldDefinition constants, both MESSAGE-typed.
 * getField resolves a number, and valid confirms that a definition is the registered one.
 */
package com.evnovia.hapi.platform.state.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the StateItem message: its fields and their numbers.
 */
public final class StateItemSchema implements Schema {

    private StateItemSchema() {}

    /**
     * Numbering starts at 2; number 1 is not assigned in this schema.
     */
    public static final FieldDefinition KEY =
            new FieldDefinition("key", FieldType.MESSAGE, false, false, false, 2);
    public static final FieldDefinition VALUE =
            new FieldDefinition("value", FieldType.MESSAGE, false, false, false, 3);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // getField(1) falls to default and returns null, as do all numbers above 3.
        return switch (fieldNumber) {
            case 2 -> KEY;
            case 3 -> VALUE;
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
        // A field whose number is unknown here gets null from getField, which never equals a
        // non-null field, so the field is rejected.
        return field != null && getField(field.number()) == field;
    }
}
