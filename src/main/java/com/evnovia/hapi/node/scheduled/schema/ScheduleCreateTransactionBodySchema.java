/*
 * Maps ScheduleCreateTransactionBody field numbers to their constants. Numbers 1 to 5 cover the
 * scheduled body, memo, admin key, payer and expiration time, and wait_for_expiry sits apart at
 * number 13. valid depends on getField to accept only these exact objects.
 */
package com.evnovia.hapi.node.scheduled.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the ScheduleCreateTransactionBody message.
 */
public final class ScheduleCreateTransactionBodySchema implements Schema {
    /**
     * Field "scheduledTransactionBody" (number 1).
     */
    public static final FieldDefinition SCHEDULED_TRANSACTION_BODY = new FieldDefinition("scheduledTransactionBody", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "memo" (number 2).
     */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 2);

    /**
     * Field "adminKey" (number 3).
     */
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("adminKey", FieldType.MESSAGE, false, false, false, 3);

    /**
     * Field "payerAccountID" (number 4).
     */
    public static final FieldDefinition PAYER_ACCOUNT_ID = new FieldDefinition("payerAccountID", FieldType.MESSAGE, false, false, false, 4);

    /**
     * Field "expiration_time" (number 5).
     */
    public static final FieldDefinition EXPIRATION_TIME = new FieldDefinition("expiration_time", FieldType.MESSAGE, false, false, false, 5);

    /**
     * Field "wait_for_expiry" (number 13).
     */
    public static final FieldDefinition WAIT_FOR_EXPIRY = new FieldDefinition("wait_for_expiry", FieldType.BOOL, false, false, false, 13);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 6 through 12 are not part of this schema. Like zero, negatives and anything
        // above 13, they reach the default and return null.
        return switch (fieldNumber) {
            case 1 -> SCHEDULED_TRANSACTION_BODY;
            case 2 -> MEMO;
            case 3 -> ADMIN_KEY;
            case 4 -> PAYER_ACCOUNT_ID;
            case 5 -> EXPIRATION_TIME;
            // 13 is handled separately from the contiguous 1 to 5 range. Removing this case would
            // make WAIT_FOR_EXPIRY fail valid, because getField(13) would return null.
            case 13 -> WAIT_FOR_EXPIRY;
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
        // As an example, MEMO passes because getField(2) returns MEMO. ScheduleInfoSchema.MEMO is
        // number 6, and getField(6) returns null, so it fails.
        return field != null && getField(field.number()) == field;
    }
}
