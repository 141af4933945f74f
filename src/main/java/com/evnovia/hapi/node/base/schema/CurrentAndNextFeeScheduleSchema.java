/*
 * Lists the two message fields of CurrentAndNextFeeSchedule as static constants and resolves field
 * numbers to them. valid passes a definition's number to getField and accepts it only when the
 * same constant comes back, and no other state is kept.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the CurrentAndNextFeeSchedule message, the fee schedule in effect and the one that follows it.
 */
public final class CurrentAndNextFeeScheduleSchema implements Schema {
    /**
     * Field "currentFeeSchedule" (number 1), the fee schedule currently in effect.
     */
    public static final FieldDefinition CURRENT_FEE_SCHEDULE = new FieldDefinition("currentFeeSchedule", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "nextFeeSchedule" (number 2), the fee schedule that takes effect next.
     */
    public static final FieldDefinition NEXT_FEE_SCHEDULE = new FieldDefinition("nextFeeSchedule", FieldType.MESSAGE, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Both fields have MESSAGE type, so the lookup tells them apart only by number. Any number
        // other than 1 or 2, such as 3, returns null.
        return switch (fieldNumber) {
            case 1 -> CURRENT_FEE_SCHEDULE;
            case 2 -> NEXT_FEE_SCHEDULE;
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
        // Because == is used, a definition with number 2 that was built outside this class fails
        // even if its name is nextFeeSchedule. A null field returns false without being
        // dereferenced.
        return field != null && getField(field.number()) == field;
    }
}
