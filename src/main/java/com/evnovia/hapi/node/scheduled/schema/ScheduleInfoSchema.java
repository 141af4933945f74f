/*
 * Maps all thirteen ScheduleInfo field numbers, which run contiguously from 1 to 13, to their
 * constants. deletion_time and execution_time are marked as members of one oneof, so under
 * protobuf rules a message carries at most one of them. getField does the number-to-constant
 * lookup, and valid confirms by identity that a definition came from this class.
 */
package com.evnovia.hapi.node.scheduled.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the ScheduleInfo message.
 */
public final class ScheduleInfoSchema implements Schema {
    /**
     * Field "scheduleID" (number 1).
     */
    public static final FieldDefinition SCHEDULE_ID = new FieldDefinition("scheduleID", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "deletion_time" (number 2), a member of a oneof.
     */
    public static final FieldDefinition DELETION_TIME = new FieldDefinition("deletion_time", FieldType.MESSAGE, false, false, true, 2);

    /**
     * Field "execution_time" (number 3), a member of a oneof.
     */
    public static final FieldDefinition EXECUTION_TIME = new FieldDefinition("execution_time", FieldType.MESSAGE, false, false, true, 3);

    /**
     * Field "expirationTime" (number 4).
     */
    public static final FieldDefinition EXPIRATION_TIME = new FieldDefinition("expirationTime", FieldType.MESSAGE, false, false, false, 4);

    /**
     * Field "scheduledTransactionBody" (number 5).
     */
    public static final FieldDefinition SCHEDULED_TRANSACTION_BODY = new FieldDefinition("scheduledTransactionBody", FieldType.MESSAGE, false, false, false, 5);

    /**
     * Field "memo" (number 6).
     */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 6);

    /**
     * Field "adminKey" (number 7).
     */
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("adminKey", FieldType.MESSAGE, false, false, false, 7);

    /**
     * Field "signers" (number 8).
     */
    public static final FieldDefinition SIGNERS = new FieldDefinition("signers", FieldType.MESSAGE, false, false, false, 8);

    /**
     * Field "creatorAccountID" (number 9).
     */
    public static final FieldDefinition CREATOR_ACCOUNT_ID = new FieldDefinition("creatorAccountID", FieldType.MESSAGE, false, false, false, 9);

    /**
     * Field "payerAccountID" (number 10).
     */
    public static final FieldDefinition PAYER_ACCOUNT_ID = new FieldDefinition("payerAccountID", FieldType.MESSAGE, false, false, false, 10);

    /**
     * Field "scheduledTransactionID" (number 11).
     */
    public static final FieldDefinition SCHEDULED_TRANSACTION_ID = new FieldDefinition("scheduledTransactionID", FieldType.MESSAGE, false, false, false, 11);

    /**
     * Field "ledgerId" (number 12).
     */
    public static final FieldDefinition LEDGER_ID = new FieldDefinition("ledgerId", FieldType.BYTES, false, false, false, 12);

    /**
     * Field "waitForExpiry" (number 13).
     */
    public static final FieldDefinition WAIT_FOR_EXPIRY = new FieldDefinition("waitForExpiry", FieldType.BOOL, false, false, false, 13);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Every number from 1 to 13 has a case. Zero, negatives and anything above 13 return null.
        return switch (fieldNumber) {
            case 1 -> SCHEDULE_ID;
            // Cases 2 and 3 are the two oneof members. Both still resolve here, because the lookup
            // is by number only and does not enforce that just one is set.
            case 2 -> DELETION_TIME;
            case 3 -> EXECUTION_TIME;
            case 4 -> EXPIRATION_TIME;
            // Number 5 here is SCHEDULED_TRANSACTION_BODY, whereas
            // ScheduleCreateTransactionBodySchema uses number 1 for the same name. Lookups must
            // therefore always go through the schema of the message being read.
            case 5 -> SCHEDULED_TRANSACTION_BODY;
            case 6 -> MEMO;
            case 7 -> ADMIN_KEY;
            case 8 -> SIGNERS;
            case 9 -> CREATOR_ACCOUNT_ID;
            case 10 -> PAYER_ACCOUNT_ID;
            case 11 -> SCHEDULED_TRANSACTION_ID;
            case 12 -> LEDGER_ID;
            // Number 13 matches the number used by ScheduleCreateTransactionBodySchema, but the
            // constants are different objects, so each passes valid only in its own class.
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
        // As an example, SIGNERS passes because getField(8) returns it.
        // ScheduleCreateTransactionBodySchema.MEMO is number 2, getField(2) returns DELETION_TIME,
        // and so it fails.
        return field != null && getField(field.number()) == field;
    }
}
