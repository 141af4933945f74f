/*
 * Maps the topic-update body fields to definitions, used to resolve parsed field numbers and to
 * confirm that a definition belongs here. Numbers 3 and 5 are unassigned. memo is the one field
 * whose comment calls it a wrapper value. The fee-exempt key list and custom fees, at 11 and 12,
 * are declared with the same flags as the single message fields, while the create schema marks its
 * same-named fields repeated.
 */
package com.evnovia.hapi.node.consensus.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the ConsensusUpdateTopicTransactionBody message.
 */
public final class ConsensusUpdateTopicTransactionBodySchema implements Schema {
    /**
     * Field "topicID" (number 1).
     */
    public static final FieldDefinition TOPIC_ID = new FieldDefinition("topicID", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "memo" (number 2), a wrapper value.
     */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, true, false, 2);

    /**
     * Field "expirationTime" (number 4).
     */
    public static final FieldDefinition EXPIRATION_TIME = new FieldDefinition("expirationTime", FieldType.MESSAGE, false, false, false, 4);

    /**
     * Field "adminKey" (number 6).
     */
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("adminKey", FieldType.MESSAGE, false, false, false, 6);

    /**
     * Field "submitKey" (number 7).
     */
    public static final FieldDefinition SUBMIT_KEY = new FieldDefinition("submitKey", FieldType.MESSAGE, false, false, false, 7);

    /**
     * Field "autoRenewPeriod" (number 8).
     */
    public static final FieldDefinition AUTO_RENEW_PERIOD = new FieldDefinition("autoRenewPeriod", FieldType.MESSAGE, false, false, false, 8);

    /**
     * Field "autoRenewAccount" (number 9).
     */
    public static final FieldDefinition AUTO_RENEW_ACCOUNT = new FieldDefinition("autoRenewAccount", FieldType.MESSAGE, false, false, false, 9);

    /**
     * Field "fee_schedule_key" (number 10).
     */
    public static final FieldDefinition FEE_SCHEDULE_KEY = new FieldDefinition("fee_schedule_key", FieldType.MESSAGE, false, false, false, 10);

    /**
     * Field "fee_exempt_key_list" (number 11).
     */
    public static final FieldDefinition FEE_EXEMPT_KEY_LIST = new FieldDefinition("fee_exempt_key_list", FieldType.MESSAGE, false, false, false, 11);

    /**
     * Field "custom_fees" (number 12).
     */
    public static final FieldDefinition CUSTOM_FEES = new FieldDefinition("custom_fees", FieldType.MESSAGE, false, false, false, 12);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 3 and 5, and anything outside 1 to 12, fall to the default and return null.
        return switch (fieldNumber) {
            case 1 -> TOPIC_ID;
            // memo at 2 is a STRING like the create schema's memo at 1, but it is built with its
            // fourth flag set, which its comment calls a wrapper value.
            case 2 -> MEMO;
            case 4 -> EXPIRATION_TIME;
            case 6 -> ADMIN_KEY;
            case 7 -> SUBMIT_KEY;
            case 8 -> AUTO_RENEW_PERIOD;
            case 9 -> AUTO_RENEW_ACCOUNT;
            case 10 -> FEE_SCHEDULE_KEY;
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
        // Performs an identity check after the number lookup.
        // ConsensusCreateTopicTransactionBodySchema.FEE_EXEMPT_KEY_LIST is numbered 9, which maps
        // to AUTO_RENEW_ACCOUNT here, so it fails; even a definition numbered 11 fails unless it
        // is this class's own instance.
        return field != null && getField(field.number()) == field;
    }
}
