/*
 * Names the two fields of FeeSchedule, the list of transaction fee schedules and the expiry time,
 * and maps numbers to them. valid relies on getField returning the very same constant.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the FeeSchedule message, a list of transaction fee schedules and the time the schedule expires.
 */
public final class FeeScheduleSchema implements Schema {
    /**
     * Field "transactionFeeSchedule" (number 1), the fee schedules of the transaction types.
     */
    public static final FieldDefinition TRANSACTION_FEE_SCHEDULE = new FieldDefinition("transactionFeeSchedule", FieldType.MESSAGE, true, false, false, 1);

    /**
     * Field "expiryTime" (number 2), the time at which the schedule expires.
     */
    public static final FieldDefinition EXPIRY_TIME = new FieldDefinition("expiryTime", FieldType.MESSAGE, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // The lookup does not care whether a field holds a list. Number 1 always maps to
        // TRANSACTION_FEE_SCHEDULE and 2 to EXPIRY_TIME, while other numbers return null.
        return switch (fieldNumber) {
            case 1 -> TRANSACTION_FEE_SCHEDULE;
            case 2 -> EXPIRY_TIME;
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
        // Because the comparison is by reference, a definition numbered 1 from another schema,
        // such as KeyListSchema.KEYS, returns false. Null also returns false.
        return field != null && getField(field.number()) == field;
    }
}
