/*
 * Maps the twelve field numbers of the topic-info message to their definitions, covering the memo,
 * running hash, sequence number, expiry, keys, auto-renew settings, ledger ID and fee settings.
 * getField resolves a number to the shared constant, and valid confirms a definition is one of
 * these exact instances. Unlike the create and update bodies, the numbering has no gaps, so fields
 * with the same name carry different numbers: adminKey is 5 here, 2 in the create body and 6 in
 * the update body.
 */
package com.evnovia.hapi.node.consensus.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the ConsensusTopicInfo message.
 */
public final class ConsensusTopicInfoSchema implements Schema {
    /**
     * Field "memo" (number 1).
     */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 1);

    /**
     * Field "runningHash" (number 2).
     */
    public static final FieldDefinition RUNNING_HASH = new FieldDefinition("runningHash", FieldType.BYTES, false, false, false, 2);

    /**
     * Field "sequenceNumber" (number 3).
     */
    public static final FieldDefinition SEQUENCE_NUMBER = new FieldDefinition("sequenceNumber", FieldType.UINT64, false, false, false, 3);

    /**
     * Field "expirationTime" (number 4).
     */
    public static final FieldDefinition EXPIRATION_TIME = new FieldDefinition("expirationTime", FieldType.MESSAGE, false, false, false, 4);

    /**
     * Field "adminKey" (number 5).
     */
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("adminKey", FieldType.MESSAGE, false, false, false, 5);

    /**
     * Field "submitKey" (number 6).
     */
    public static final FieldDefinition SUBMIT_KEY = new FieldDefinition("submitKey", FieldType.MESSAGE, false, false, false, 6);

    /**
     * Field "autoRenewPeriod" (number 7).
     */
    public static final FieldDefinition AUTO_RENEW_PERIOD = new FieldDefinition("autoRenewPeriod", FieldType.MESSAGE, false, false, false, 7);

    /**
     * Field "autoRenewAccount" (number 8).
     */
    public static final FieldDefinition AUTO_RENEW_ACCOUNT = new FieldDefinition("autoRenewAccount", FieldType.MESSAGE, false, false, false, 8);

    /**
     * Field "ledgerId" (number 9).
     */
    public static final FieldDefinition LEDGER_ID = new FieldDefinition("ledgerId", FieldType.BYTES, false, false, false, 9);

    /**
     * Field "feeScheduleKey" (number 10).
     */
    public static final FieldDefinition FEE_SCHEDULE_KEY = new FieldDefinition("feeScheduleKey", FieldType.MESSAGE, false, false, false, 10);

    /**
     * Field "feeExemptKeyList" (number 11), repeated.
     */
    public static final FieldDefinition FEE_EXEMPT_KEY_LIST = new FieldDefinition("feeExemptKeyList", FieldType.MESSAGE, true, false, false, 11);

    /**
     * Field "customFees" (number 12), repeated.
     */
    public static final FieldDefinition CUSTOM_FEES = new FieldDefinition("customFees", FieldType.MESSAGE, true, false, false, 12);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers run 1 through 12 without gaps; 0, negatives and anything above 12 return null.
        return switch (fieldNumber) {
            case 1 -> MEMO;
            case 2 -> RUNNING_HASH;
            // The sequence number is typed UINT64, unlike the INT32 counters in the chunk-info
            // schema.
            case 3 -> SEQUENCE_NUMBER;
            case 4 -> EXPIRATION_TIME;
            case 5 -> ADMIN_KEY;
            case 6 -> SUBMIT_KEY;
            case 7 -> AUTO_RENEW_PERIOD;
            case 8 -> AUTO_RENEW_ACCOUNT;
            // ledgerId is a BYTES field, like the running hash at 2.
            case 9 -> LEDGER_ID;
            case 10 -> FEE_SCHEDULE_KEY;
            // Numbers 11 and 12 are the two fields whose comments mark them repeated.
            case 11 -> FEE_EXEMPT_KEY_LIST;
            case 12 -> CUSTOM_FEES;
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
        // Same-named fields carry different numbers across schemas, so only identity is reliable.
        // ConsensusCreateTopicTransactionBodySchema.ADMIN_KEY is numbered 2, which maps to
        // RUNNING_HASH here, so it is rejected.
        return field != null && getField(field.number()) == field;
    }
}
