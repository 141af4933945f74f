package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema metadata for evnovia.hapi.node.transaction.TransactionReceipt.
 */
public final class TransactionReceiptSchema implements Schema {

        /** private constructor to prevent instantiation */
    private TransactionReceiptSchema() {}

        /** Field 1 - status */
    public static final FieldDefinition STATUS =
        new FieldDefinition("status", FieldType.ENUM, false, false, false, 1);

        /** Field 2 - accountID */
    public static final FieldDefinition ACCOUNT_ID =
        new FieldDefinition("accountID", FieldType.MESSAGE, false, false, false, 2);

        /** Field 3 - fileID */
    public static final FieldDefinition FILE_ID =
        new FieldDefinition("fileID", FieldType.MESSAGE, false, false, false, 3);

        /** Field 4 - contractID */
    public static final FieldDefinition CONTRACT_ID =
        new FieldDefinition("contractID", FieldType.MESSAGE, false, false, false, 4);

        /** Field 5 - exchangeRate */
    public static final FieldDefinition EXCHANGE_RATE =
        new FieldDefinition("exchangeRate", FieldType.MESSAGE, false, false, false, 5);

        /** Field 6 - topicID */
    public static final FieldDefinition TOPIC_ID =
        new FieldDefinition("topicID", FieldType.MESSAGE, false, false, false, 6);

        /** Field 7 - topicSequenceNumber */
    public static final FieldDefinition TOPIC_SEQUENCE_NUMBER =
        new FieldDefinition("topicSequenceNumber", FieldType.UINT64, false, false, false, 7);

        /** Field 8 - topicRunningHash */
    public static final FieldDefinition TOPIC_RUNNING_HASH =
        new FieldDefinition("topicRunningHash", FieldType.BYTES, false, false, false, 8);

        /** Field 9 - topicRunningHashVersion */
    public static final FieldDefinition TOPIC_RUNNING_HASH_VERSION =
        new FieldDefinition("topicRunningHashVersion", FieldType.UINT64, false, false, false, 9);

        /** Field 10 - tokenID */
    public static final FieldDefinition TOKEN_ID =
        new FieldDefinition("tokenID", FieldType.MESSAGE, false, false, false, 10);

        /** Field 11 - newTotalSupply */
    public static final FieldDefinition NEW_TOTAL_SUPPLY =
        new FieldDefinition("newTotalSupply", FieldType.UINT64, false, false, false, 11);

        /** Field 12 - scheduleID */
    public static final FieldDefinition SCHEDULE_ID =
        new FieldDefinition("scheduleID", FieldType.MESSAGE, false, false, false, 12);

        /** Field 13 - scheduledTransactionID */
    public static final FieldDefinition SCHEDULED_TRANSACTION_ID =
        new FieldDefinition("scheduledTransactionID", FieldType.MESSAGE, false, false, false, 13);

        /** Field 14 - serialNumbers */
    public static final FieldDefinition SERIAL_NUMBERS =
        new FieldDefinition("serialNumbers", FieldType.INT64, true, false, false, 14);

        /** Field 15 - node_id */
    public static final FieldDefinition NODE_ID =
        new FieldDefinition("node_id", FieldType.UINT64, false, false, false, 15);

        /** Field 16 - registered_node_id */
    public static final FieldDefinition REGISTERED_NODE_ID =
        new FieldDefinition("registered_node_id", FieldType.UINT64, false, false, false, 16);

        /** Field 17 - block_number */
    public static final FieldDefinition BLOCK_NUMBER =
        new FieldDefinition("block_number", FieldType.UINT64, false, true, false, 17);

    /**
     * Validation method to verify if a FieldDefinition is correct for this Schema.
     *
     * @param field Field definition
     * @return true if valid
     */
    public static boolean valid(final FieldDefinition field) {
        // Compares by identity, not by value, so only the exact constant held by this schema
        // passes. A FieldDefinition built elsewhere with the same name and number fails. A null
        // argument returns false before number() is called.
        return field != null && field == getField(field.number());
    }

    /**
     * Getter for looking up fields by field number. Will return null if the field number was
     * not reserved or not a defined field.
     *
     * @param fieldNumber Field number for a defined field of this schema
     * @return Field definition defined on this schema for the given number
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Every constant declared above needs a case here. A field without a case is never found
        // by number and is never valid().
        return switch (fieldNumber) {
            case 1 -> STATUS;
            case 2 -> ACCOUNT_ID;
            case 3 -> FILE_ID;
            case 4 -> CONTRACT_ID;
            case 5 -> EXCHANGE_RATE;
            case 6 -> TOPIC_ID;
            case 7 -> TOPIC_SEQUENCE_NUMBER;
            case 8 -> TOPIC_RUNNING_HASH;
            case 9 -> TOPIC_RUNNING_HASH_VERSION;
            case 10 -> TOKEN_ID;
            case 11 -> NEW_TOTAL_SUPPLY;
            case 12 -> SCHEDULE_ID;
            case 13 -> SCHEDULED_TRANSACTION_ID;
            case 14 -> SERIAL_NUMBERS;
            case 15 -> NODE_ID;
            case 16 -> REGISTERED_NODE_ID;
            case 17 -> BLOCK_NUMBER;
            // Numbers with no case return null, including 0, negative numbers and anything past
            // 17, so callers must handle null.
            default -> null;
        };
    }
}
