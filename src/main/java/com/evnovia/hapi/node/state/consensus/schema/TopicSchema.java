package com.evnovia.hapi.node.state.consensus.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions for Topic.
 */
public final class TopicSchema implements Schema {
    /** Field 1: topic_id */
    public static final FieldDefinition TOPIC_ID = new FieldDefinition(
        "topic_id",
        FieldType.MESSAGE,
        false,
        false,
        false,
        1);

    /** Field 2: sequence_number */
    public static final FieldDefinition SEQUENCE_NUMBER = new FieldDefinition(
        "sequence_number",
        FieldType.INT64,
        false,
        false,
        false,
        2);

    /** Field 3: expiration_second */
    public static final FieldDefinition EXPIRATION_SECOND = new FieldDefinition(
        "expiration_second",
        FieldType.INT64,
        false,
        false,
        false,
        3);

    /** Field 4: auto_renew_period */
    public static final FieldDefinition AUTO_RENEW_PERIOD = new FieldDefinition(
        "auto_renew_period",
        FieldType.INT64,
        false,
        false,
        false,
        4);

    /** Field 5: auto_renew_account_id */
    public static final FieldDefinition AUTO_RENEW_ACCOUNT_ID = new FieldDefinition(
        "auto_renew_account_id",
        FieldType.MESSAGE,
        false,
        false,
        false,
        5);

    /** Field 6: deleted */
    public static final FieldDefinition DELETED = new FieldDefinition(
        "deleted",
        FieldType.BOOL,
        false,
        false,
        false,
        6);

    /** Field 7: running_hash */
    public static final FieldDefinition RUNNING_HASH = new FieldDefinition(
        "running_hash",
        FieldType.BYTES,
        false,
        false,
        false,
        7);

    /** Field 8: memo */
    public static final FieldDefinition MEMO = new FieldDefinition(
        "memo",
        FieldType.STRING,
        false,
        false,
        false,
        8);

    /** Field 9: admin_key */
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition(
        "admin_key",
        FieldType.MESSAGE,
        false,
        false,
        false,
        9);

    /** Field 10: submit_key */
    public static final FieldDefinition SUBMIT_KEY = new FieldDefinition(
        "submit_key",
        FieldType.MESSAGE,
        false,
        false,
        false,
        10);

    /** Field 11: fee_schedule_key */
    public static final FieldDefinition FEE_SCHEDULE_KEY = new FieldDefinition(
        "fee_schedule_key",
        FieldType.MESSAGE,
        false,
        false,
        false,
        11);

    /** Field 12: fee_exempt_key_list */
    public static final FieldDefinition FEE_EXEMPT_KEY_LIST = new FieldDefinition(
        "fee_exempt_key_list",
        FieldType.MESSAGE,
        true,
        false,
        false,
        12);

    /** Field 13: custom_fees */
    public static final FieldDefinition CUSTOM_FEES = new FieldDefinition(
        "custom_fees",
        FieldType.MESSAGE,
        true,
        false,
        false,
        13);

    /**
     * Checks if a field is a valid field in this schema
     *
     * @param field The field definition to check
     * @return true if the field is a valid field in this schema
     */
    public static boolean valid(FieldDefinition field) {
        // Uses identity, not equals. Only the constants of this schema pass. A definition from
        // another schema with the same number returns false, and so does null.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the field definition for the given field number
     *
     * @param number The field number
     * @return The field definition or null if not found
     */
    public static FieldDefinition getField(int number) {
        // Maps field numbers to definitions. The codec treats null as an unknown field, which is
        // skipped in lenient parsing and raises UnknownFieldException in strict parsing. A new
        // field must be added here and to the codec's tag switch.
        return switch (number) {
            case 1 -> TOPIC_ID;
            case 2 -> SEQUENCE_NUMBER;
            case 3 -> EXPIRATION_SECOND;
            case 4 -> AUTO_RENEW_PERIOD;
            case 5 -> AUTO_RENEW_ACCOUNT_ID;
            case 6 -> DELETED;
            case 7 -> RUNNING_HASH;
            case 8 -> MEMO;
            case 9 -> ADMIN_KEY;
            case 10 -> SUBMIT_KEY;
            case 11 -> FEE_SCHEDULE_KEY;
            case 12 -> FEE_EXEMPT_KEY_LIST;
            case 13 -> CUSTOM_FEES;
            // Covers 0, negative and numbers above 13.
            default -> null; // Unknown field
        };
    }
}
