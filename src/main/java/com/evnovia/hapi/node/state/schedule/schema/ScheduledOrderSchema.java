/*
 * Describes two numbered fields as constants: an unsigned 64-bit expiry_second and an unsigned
 * 32-bit order_number. getField maps a number to its constant, and valid requires a definition to
 * be that exact constant.
 */
package com.evnovia.hapi.node.state.schedule.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the ScheduledOrder message.
 */
public final class ScheduledOrderSchema implements Schema {
    /**
     * Field "expiry_second" (number 1).
     */
    public static final FieldDefinition EXPIRY_SECOND = new FieldDefinition("expiry_second", FieldType.UINT64, false, false, false, 1);

    /**
     * Field "order_number" (number 2).
     */
    public static final FieldDefinition ORDER_NUMBER = new FieldDefinition("order_number", FieldType.UINT32, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only 1 and 2 are recognized. All other numbers fall to the default and return null.
        return switch (fieldNumber) {
            case 1 -> EXPIRY_SECOND;
            case 2 -> ORDER_NUMBER;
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
        // Rejects null before calling number(). ORDER_NUMBER passes through getField(2), but
        // ScheduledCountsSchema.NUMBER_PROCESSED, also numbered 2, fails because it is a different
        // object.
        return field != null && getField(field.number()) == field;
    }
}
