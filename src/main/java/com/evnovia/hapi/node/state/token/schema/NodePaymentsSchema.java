/*
 * Defines the two fields of the NodePayments message as FieldDefinition constants, with a number
 * lookup and a reference-based validity check that depends on it.
 */
package com.evnovia.hapi.node.state.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the NodePayments message.
 */
public final class NodePaymentsSchema implements Schema {
    /**
     * Field "last_node_fee_distribution_time" (number 1).
     */
    public static final FieldDefinition LAST_NODE_FEE_DISTRIBUTION_TIME = new FieldDefinition("last_node_fee_distribution_time", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "payments" (number 2).
     */
    public static final FieldDefinition PAYMENTS = new FieldDefinition("payments", FieldType.MESSAGE, true, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // PAYMENTS, number 2, is the only field here whose first flag (the third constructor
        // argument) is true, and the lookup returns it like any other.
        return switch (fieldNumber) {
            case 1 -> LAST_NODE_FEE_DISTRIBUTION_TIME;
            case 2 -> PAYMENTS;
            // Any number other than 1 or 2 gives null.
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
        // A null field returns false before getField is called. Otherwise the result is true only
        // for the LAST_NODE_FEE_DISTRIBUTION_TIME or PAYMENTS constants themselves.
        return field != null && getField(field.number()) == field;
    }
}
