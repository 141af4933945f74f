/*
 * Declares the three fields of the SlotRead message and resolves a field number to its definition;
 * INDEX and KEY pass true as the last FieldDefinition flag while READ_VALUE does not.
 */
package com.evnovia.hapi.block.stream.trace.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the SlotRead message: one storage slot a contract read.
 */
public final class SlotReadSchema implements Schema {
    /**
     * Field "index" (number 1), the index of the slot among the written slots.
     */
    public static final FieldDefinition INDEX = new FieldDefinition("index", FieldType.INT32, false, false, true, 1);

    /**
     * Field "key" (number 2), the key of the slot.
     */
    public static final FieldDefinition KEY = new FieldDefinition("key", FieldType.BYTES, false, false, true, 2);

    /**
     * Field "read_value" (number 3), the value read.
     */
    public static final FieldDefinition READ_VALUE = new FieldDefinition("read_value", FieldType.BYTES, false, false, false, 3);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1, 2 and 3 map to INDEX, KEY and READ_VALUE; anything else yields null.
        return switch (fieldNumber) {
            case 1 -> INDEX;
            case 2 -> KEY;
            case 3 -> READ_VALUE;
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
        // Null is rejected first; otherwise the field must be the identical constant stored at its
        // number, not merely one with the same number.
        return field != null && getField(field.number()) == field;
    }
}
