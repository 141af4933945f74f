/*
 * Describes a message with two message-typed fields, numbered 1 and 2. getField maps each number
 * to its static definition, and valid accepts a definition only when that lookup returns the same
 * object for the definition's number.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the CreateScheduleOutput message: the output of a schedule create.
 */
public final class CreateScheduleOutputSchema implements Schema {
    /**
     * Field "schedule_id" (number 1), the schedule created.
     */
    public static final FieldDefinition SCHEDULE_ID = new FieldDefinition("schedule_id", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "scheduled_transaction_id" (number 2), the id of the scheduled transaction.
     */
    public static final FieldDefinition SCHEDULED_TRANSACTION_ID = new FieldDefinition("scheduled_transaction_id", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            // Number 1 maps to SCHEDULE_ID.
            case 1 -> SCHEDULE_ID;
            // Number 2 maps to SCHEDULED_TRANSACTION_ID. Numbers 0, 3 and above, and negatives
            // fall to null.
            case 2 -> SCHEDULED_TRANSACTION_ID;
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
        // Worked case: SignScheduleOutputSchema.SCHEDULED_TRANSACTION_ID has number 1. getField(1)
        // gives SCHEDULE_ID, so it is rejected, even though this class has a field with the same
        // name. This class's own SCHEDULED_TRANSACTION_ID has number 2, and getField(2) returns
        // that same instance, so it passes.
        return field != null && getField(field.number()) == field;
    }
}
