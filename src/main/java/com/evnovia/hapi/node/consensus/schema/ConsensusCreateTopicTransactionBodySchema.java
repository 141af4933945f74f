/*
 * Maps the protobuf field numbers of the topic-creation body to shared FieldDefinition constants.
 * These are used to find a field from a parsed number and to check that a definition belongs to
 * this schema. Numbers 4 and 5 are not defined. The fee-exempt key list and custom fees are the
 * two fields whose comments mark them repeated; their third constructor flag is set.
 */
package com.evnovia.hapi.node.consensus.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the ConsensusCreateTopicTransactionBody message.
 */
public final class ConsensusCreateTopicTransactionBodySchema implements Schema {
    /**
     * Field "memo" (number 1).
     */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 1);

    /**
     * Field "adminKey" (number 2).
     */
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("adminKey", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field "submitKey" (number 3).
     */
    public static final FieldDefinition SUBMIT_KEY = new FieldDefinition("submitKey", FieldType.MESSAGE, false, false, false, 3);

    /**
     * Field "autoRenewPeriod" (number 6).
     */
    public static final FieldDefinition AUTO_RENEW_PERIOD = new FieldDefinition("autoRenewPeriod", FieldType.MESSAGE, false, false, false, 6);

    /**
     * Field "autoRenewAccount" (number 7).
     */
    public static final FieldDefinition AUTO_RENEW_ACCOUNT = new FieldDefinition("autoRenewAccount", FieldType.MESSAGE, false, false, false, 7);

    /**
     * Field "fee_schedule_key" (number 8).
     */
    public static final FieldDefinition FEE_SCHEDULE_KEY = new FieldDefinition("fee_schedule_key", FieldType.MESSAGE, false, false, false, 8);

    /**
     * Field "fee_exempt_key_list" (number 9), repeated.
     */
    public static final FieldDefinition FEE_EXEMPT_KEY_LIST = new FieldDefinition("fee_exempt_key_list", FieldType.MESSAGE, true, false, false, 9);

    /**
     * Field "custom_fees" (number 10), repeated.
     */
    public static final FieldDefinition CUSTOM_FEES = new FieldDefinition("custom_fees", FieldType.MESSAGE, true, false, false, 10);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Returns the constant instance itself, not a copy, so callers can compare with ==. Any
        // number without a field, such as 4, 5, 0 or a negative value, yields null.
        return switch (fieldNumber) {
            case 1 -> MEMO;
            case 2 -> ADMIN_KEY;
            case 3 -> SUBMIT_KEY;
            case 6 -> AUTO_RENEW_PERIOD;
            case 7 -> AUTO_RENEW_ACCOUNT;
            case 8 -> FEE_SCHEDULE_KEY;
            case 9 -> FEE_EXEMPT_KEY_LIST;
            case 10 -> CUSTOM_FEES;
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
        // Both the null check and identity matter. A definition is valid only if it is the very
        // instance this schema holds for its number, so a look-alike from another schema with the
        // same number, such as ConsensusDeleteTopicTransactionBodySchema.TOPIC_ID at 1, fails.
        return field != null && getField(field.number()) == field;
    }
}
