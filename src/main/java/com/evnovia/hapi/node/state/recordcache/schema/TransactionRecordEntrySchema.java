/*
 * Describes the three numbered fields of a record-entry message as shared constants: a signed
 * 64-bit node_id, a nested payer_account_id message and a nested transaction_record message.
 * getField resolves a number to its constant, and valid requires a definition to be that exact
 * constant.
 */
package com.evnovia.hapi.node.state.recordcache.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the TransactionRecordEntry message.
 */
public final class TransactionRecordEntrySchema implements Schema {
    /**
     * Field "node_id" (number 1).
     */
    public static final FieldDefinition NODE_ID = new FieldDefinition("node_id", FieldType.INT64, false, false, false, 1);

    /**
     * Field "payer_account_id" (number 2).
     */
    public static final FieldDefinition PAYER_ACCOUNT_ID = new FieldDefinition("payer_account_id", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field "transaction_record" (number 3).
     */
    public static final FieldDefinition TRANSACTION_RECORD = new FieldDefinition("transaction_record", FieldType.MESSAGE, false, false, false, 3);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Maps 1 to 3 onto the constants in order, and any other number returns null. NODE_ID here
        // is typed INT64, whereas the receipt-entry schema's NODE_ID is UINT64, so the two
        // constants are separate objects and are not interchangeable.
        return switch (fieldNumber) {
            case 1 -> NODE_ID;
            case 2 -> PAYER_ACCOUNT_ID;
            case 3 -> TRANSACTION_RECORD;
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
        // Null is rejected before number() is read. Identity is then required, so
        // TRANSACTION_RECORD passes through getField(3), while the receipt-entry schema's NODE_ID
        // fails here even though it also carries number 1.
        return field != null && getField(field.number()) == field;
    }
}
