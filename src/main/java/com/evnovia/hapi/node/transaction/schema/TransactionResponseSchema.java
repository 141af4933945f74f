/*
 * Maps the field numbers of the TransactionResponse message to its two FieldDefinition constants,
 * an enum at 1 and an unsigned 64-bit value at 2, and checks that a given definition belongs to
 * this message.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the TransactionResponse message.
 */
public final class TransactionResponseSchema implements Schema {
    /**
     * Field "nodeTransactionPrecheckCode" (number 1).
     */
    public static final FieldDefinition NODE_TRANSACTION_PRECHECK_CODE = new FieldDefinition("nodeTransactionPrecheckCode", FieldType.ENUM, false, false, false, 1);

    /**
     * Field "cost" (number 2).
     */
    public static final FieldDefinition COST = new FieldDefinition("cost", FieldType.UINT64, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers other than 1 and 2 yield null rather than an exception.
        return switch (fieldNumber) {
            case 1 -> NODE_TRANSACTION_PRECHECK_CODE;
            case 2 -> COST;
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
        // A null argument returns false before any lookup; otherwise the definition must be the
        // very constant found under its own number.
        return field != null && getField(field.number()) == field;
    }
}
