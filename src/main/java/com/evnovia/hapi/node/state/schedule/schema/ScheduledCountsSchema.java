/*
 * Describes two numbered fields as constants, both unsigned 32-bit counters: number_scheduled and
 * number_processed. getField resolves a number to its constant, and valid accepts a definition
 * only when that lookup returns the identical object.
 */
package com.evnovia.hapi.node.state.schedule.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the ScheduledCounts message.
 */
public final class ScheduledCountsSchema implements Schema {
    /**
     * Field "number_scheduled" (number 1).
     */
    public static final FieldDefinition NUMBER_SCHEDULED = new FieldDefinition("number_scheduled", FieldType.UINT32, false, false, false, 1);

    /**
     * Field "number_processed" (number 2).
     */
    public static final FieldDefinition NUMBER_PROCESSED = new FieldDefinition("number_processed", FieldType.UINT32, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 and 2 resolve, and any other number returns null. Callers therefore see null,
        // not an exception, for absent fields.
        return switch (fieldNumber) {
            case 1 -> NUMBER_SCHEDULED;
            case 2 -> NUMBER_PROCESSED;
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
        // Null is refused first. Identity then decides the result: NUMBER_PROCESSED passes through
        // getField(2), while a new FieldDefinition built with the same name and number is a
        // different reference and fails.
        return field != null && getField(field.number()) == field;
    }
}
