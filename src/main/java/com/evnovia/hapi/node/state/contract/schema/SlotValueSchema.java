/*
 * Defines three BYTES fields, numbered 1 to 3. getField turns a field number into its definition,
 * and valid uses that lookup to accept only the exact instances declared here.
 */
package com.evnovia.hapi.node.state.contract.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the SlotValue message.
 */
public final class SlotValueSchema implements Schema {
    /**
     * Field "value" (number 1).
     */
    public static final FieldDefinition VALUE = new FieldDefinition("value", FieldType.BYTES, false, false, false, 1);

    /**
     * Field "previous_key" (number 2).
     */
    public static final FieldDefinition PREVIOUS_KEY = new FieldDefinition("previous_key", FieldType.BYTES, false, false, false, 2);

    /**
     * Field "next_key" (number 3).
     */
    public static final FieldDefinition NEXT_KEY = new FieldDefinition("next_key", FieldType.BYTES, false, false, false, 3);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Covers 1 through 3 with no gaps; 0, 4 and any other number return null.
        return switch (fieldNumber) {
            case 1 -> VALUE;
            case 2 -> PREVIOUS_KEY;
            case 3 -> NEXT_KEY;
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
        // Reference equality decides the result: SlotKeySchema.KEY has number 2, but getField(2)
        // here returns PREVIOUS_KEY, so the result is false. A null argument returns false without
        // being dereferenced.
        return field != null && getField(field.number()) == field;
    }
}
