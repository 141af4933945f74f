/*
 * Defines the four fields of the ResponseHeader message, numbered 1 to 4: two enums, an unsigned
 * 64-bit cost and a bytes state proof. getField maps a field number to its constant and returns
 * null for anything else. valid calls getField with the definition's own number and accepts only
 * when the same object comes back, so membership is decided by identity rather than by name or
 * type.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the ResponseHeader message, included with responses from a node.
 */
public final class ResponseHeaderSchema implements Schema {
    /**
     * Field "nodeTransactionPrecheckCode" (number 1), the precheck result.
     */
    public static final FieldDefinition NODE_TRANSACTION_PRECHECK_CODE = new FieldDefinition("nodeTransactionPrecheckCode", FieldType.ENUM, false, false, false, 1);

    /**
     * Field "responseType" (number 2), the type of response.
     */
    public static final FieldDefinition RESPONSE_TYPE = new FieldDefinition("responseType", FieldType.ENUM, false, false, false, 2);

    /**
     * Field "cost" (number 3), the cost of the query or transaction.
     */
    public static final FieldDefinition COST = new FieldDefinition("cost", FieldType.UINT64, false, false, false, 3);

    /**
     * Field "stateProof" (number 4), the state proof bytes.
     */
    public static final FieldDefinition STATE_PROOF = new FieldDefinition("stateProof", FieldType.BYTES, false, false, false, 4);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // The numbers form a contiguous range from 1 to 4. For example, getField(3) yields COST,
        // while 5 or -1 fall to the default and yield null.
        return switch (fieldNumber) {
            case 1 -> NODE_TRANSACTION_PRECHECK_CODE;
            case 2 -> RESPONSE_TYPE;
            case 3 -> COST;
            case 4 -> STATE_PROOF;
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
        // Checking for null first keeps number() from being called on a missing definition. A
        // non-null field whose number is outside 1 to 4 also fails, since null never equals it.
        return field != null && getField(field.number()) == field;
    }
}
