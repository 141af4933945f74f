/*
 * Describes a message whose only field, schedules, is a nested message built with its third flag
 * set to true. getField resolves number 1 to that constant, and valid accepts only that same
 * object.
 */
package com.evnovia.hapi.node.state.schedule.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the ScheduleList message.
 */
public final class ScheduleListSchema implements Schema {
    /**
     * Field "schedules" (number 1).
     */
    public static final FieldDefinition SCHEDULES = new FieldDefinition("schedules", FieldType.MESSAGE, true, false, false, 1);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Returns SCHEDULES for 1 and null for everything else, so absent numbers need a null
        // check by the caller.
        return switch (fieldNumber) {
            case 1 -> SCHEDULES;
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
        // Guards against null, then requires the argument to be the identical constant. SCHEDULES
        // passes, while ScheduleIdListSchema.SCHEDULE_IDS, also numbered 1, fails.
        return field != null && getField(field.number()) == field;
    }
}
