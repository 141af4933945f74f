/*
 * Maps the field numbers of the TransactionGetRecordResponse message to shared FieldDefinition
 * constants. A codec can then look up a field by the number decoded from a tag, and check that a
 * definition belongs to this message. Numbers 1, 3, 4 and 5 are defined; 2 has no entry, so it
 * resolves to no field.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the TransactionGetRecordResponse message.
 */
public final class TransactionGetRecordResponseSchema implements Schema {
    /**
     * Field "header" (number 1).
     */
    public static final FieldDefinition HEADER = new FieldDefinition("header", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "transactionRecord" (number 3).
     */
    public static final FieldDefinition TRANSACTION_RECORD = new FieldDefinition("transactionRecord", FieldType.MESSAGE, false, false, false, 3);

    /**
     * Field "duplicateTransactionRecords" (number 4), repeated.
     */
    public static final FieldDefinition DUPLICATE_TRANSACTION_RECORDS = new FieldDefinition("duplicateTransactionRecords", FieldType.MESSAGE, true, false, false, 4);

    /**
     * Field "childTransactionRecords" (number 5), repeated.
     */
    public static final FieldDefinition CHILD_TRANSACTION_RECORDS = new FieldDefinition("childTransactionRecords", FieldType.MESSAGE, true, false, false, 5);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Any number that is not listed, including 2, 0 or a negative value, yields null rather
        // than throwing.
        return switch (fieldNumber) {
            case 1 -> HEADER;
            case 3 -> TRANSACTION_RECORD;
            case 4 -> DUPLICATE_TRANSACTION_RECORDS;
            case 5 -> CHILD_TRANSACTION_RECORDS;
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
        // Compares by reference, so only the constant held here passes; a separate FieldDefinition
        // created with the same name and number 3 still returns false.
        return field != null && getField(field.number()) == field;
    }
}
