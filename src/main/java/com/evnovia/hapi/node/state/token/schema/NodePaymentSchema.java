/*
 * Defines the two fields of the NodePayment message: a MESSAGE field numbered 1 and a UINT64 field
 * numbered 2. getField maps those numbers to the constants, and valid uses it to confirm that a
 * definition is one of them.
 */
package com.evnovia.hapi.node.state.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the NodePayment message.
 */
public final class NodePaymentSchema implements Schema {
    /**
     * Field "node_account_id" (number 1).
     */
    public static final FieldDefinition NODE_ACCOUNT_ID = new FieldDefinition("node_account_id", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "fees" (number 2).
     */
    public static final FieldDefinition FEES = new FieldDefinition("fees", FieldType.UINT64, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers other than 1 and 2 return null.
        return switch (fieldNumber) {
            case 1 -> NODE_ACCOUNT_ID;
            case 2 -> FEES;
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
        // A copy built with identical arguments, such as a new FEES definition, fails the == test;
        // only the declared constants pass.
        return field != null && getField(field.number()) == field;
    }
}
