/*
 * Describes the fifteen numbered fields of a schedule message as shared constants, numbered 1 to
 * 15 with no gaps. They mix nested messages (ids, accounts, key, times and transactions), three
 * booleans (deleted, executed, wait_for_expiry), a string memo and two signed 64-bit expiration
 * seconds. Only signatories is built with its third flag set to true. getField maps each number
 * back to its constant, and valid accepts a definition only when that lookup returns the same
 * object, so these constants are the sole valid definitions for this message.
 */
package com.evnovia.hapi.node.state.schedule.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the Schedule message.
 */
public final class ScheduleSchema implements Schema {
    /**
     * Field "schedule_id" (number 1).
     */
    public static final FieldDefinition SCHEDULE_ID = new FieldDefinition("schedule_id", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "deleted" (number 2).
     */
    public static final FieldDefinition DELETED = new FieldDefinition("deleted", FieldType.BOOL, false, false, false, 2);

    /**
     * Field "executed" (number 3).
     */
    public static final FieldDefinition EXECUTED = new FieldDefinition("executed", FieldType.BOOL, false, false, false, 3);

    /**
     * Field "wait_for_expiry" (number 4).
     */
    public static final FieldDefinition WAIT_FOR_EXPIRY = new FieldDefinition("wait_for_expiry", FieldType.BOOL, false, false, false, 4);

    /**
     * Field "memo" (number 5).
     */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 5);

    /**
     * Field "scheduler_account_id" (number 6).
     */
    public static final FieldDefinition SCHEDULER_ACCOUNT_ID = new FieldDefinition("scheduler_account_id", FieldType.MESSAGE, false, false, false, 6);

    /**
     * Field "payer_account_id" (number 7).
     */
    public static final FieldDefinition PAYER_ACCOUNT_ID = new FieldDefinition("payer_account_id", FieldType.MESSAGE, false, false, false, 7);

    /**
     * Field "admin_key" (number 8).
     */
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("admin_key", FieldType.MESSAGE, false, false, false, 8);

    /**
     * Field "schedule_valid_start" (number 9).
     */
    public static final FieldDefinition SCHEDULE_VALID_START = new FieldDefinition("schedule_valid_start", FieldType.MESSAGE, false, false, false, 9);

    /**
     * Field "provided_expiration_second" (number 10).
     */
    public static final FieldDefinition PROVIDED_EXPIRATION_SECOND = new FieldDefinition("provided_expiration_second", FieldType.INT64, false, false, false, 10);

    /**
     * Field "calculated_expiration_second" (number 11).
     */
    public static final FieldDefinition CALCULATED_EXPIRATION_SECOND = new FieldDefinition("calculated_expiration_second", FieldType.INT64, false, false, false, 11);

    /**
     * Field "resolution_time" (number 12).
     */
    public static final FieldDefinition RESOLUTION_TIME = new FieldDefinition("resolution_time", FieldType.MESSAGE, false, false, false, 12);

    /**
     * Field "scheduled_transaction" (number 13).
     */
    public static final FieldDefinition SCHEDULED_TRANSACTION = new FieldDefinition("scheduled_transaction", FieldType.MESSAGE, false, false, false, 13);

    /**
     * Field "original_create_transaction" (number 14).
     */
    public static final FieldDefinition ORIGINAL_CREATE_TRANSACTION = new FieldDefinition("original_create_transaction", FieldType.MESSAGE, false, false, false, 14);

    /**
     * Field "signatories" (number 15).
     */
    public static final FieldDefinition SIGNATORIES = new FieldDefinition("signatories", FieldType.MESSAGE, true, false, false, 15);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Every number from 1 to 15 resolves to exactly one constant, in the order declared above.
        // Adding a field means both declaring a constant and adding a case here; otherwise
        // getField returns null for the new number, and valid rejects the new constant because the
        // lookup finds nothing.
        return switch (fieldNumber) {
            case 1 -> SCHEDULE_ID;
            // Numbers 2 to 4 are the three boolean flags. The two expiration fields, at 10 and 11,
            // are signed 64-bit values.
            case 2 -> DELETED;
            case 3 -> EXECUTED;
            case 4 -> WAIT_FOR_EXPIRY;
            case 5 -> MEMO;
            case 6 -> SCHEDULER_ACCOUNT_ID;
            case 7 -> PAYER_ACCOUNT_ID;
            case 8 -> ADMIN_KEY;
            case 9 -> SCHEDULE_VALID_START;
            case 10 -> PROVIDED_EXPIRATION_SECOND;
            case 11 -> CALCULATED_EXPIRATION_SECOND;
            case 12 -> RESOLUTION_TIME;
            case 13 -> SCHEDULED_TRANSACTION;
            case 14 -> ORIGINAL_CREATE_TRANSACTION;
            // SIGNATORIES is the only field in this schema constructed with its third flag true,
            // which sets it apart from the single-valued message fields 1, 6 to 9 and 12 to 14.
            case 15 -> SIGNATORIES;
            // Numbers 0, 16 and above, and negatives all land here and return null rather than
            // throwing.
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
        // Rejects null before number() is read, then compares by reference. For example,
        // valid(MEMO) looks up getField(5), receives MEMO and returns true, whereas
        // TransactionRecordEntrySchema.PAYER_ACCOUNT_ID fails against PAYER_ACCOUNT_ID here,
        // because getField(2) returns DELETED.
        return field != null && getField(field.number()) == field;
    }
}
