/*
 * Describes a message with one message-typed field, number 1. Callers can look that field up by
 * its number, or check whether a given definition belongs to this schema. valid is built on
 * getField, so a new field must be added to the switch before valid will accept it.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the CallContractOutput message: the output of a contract call.
 */
public final class CallContractOutputSchema implements Schema {
    /**
     * Field "evm_transaction_result" (number 1), the result of the EVM transaction.
     */
    public static final FieldDefinition EVM_TRANSACTION_RESULT = new FieldDefinition("evm_transaction_result", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            // Number 1 is the only number recognised. Any other number, such as 0 or 2, falls
            // through to null.
            case 1 -> EVM_TRANSACTION_RESULT;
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
        // The match is by reference, not by content.
        // CallContractOutputSchema.EVM_TRANSACTION_RESULT and
        // CreateContractOutputSchema.EVM_TRANSACTION_RESULT have the same name and number, but
        // each fails in the other's schema because it is a separate object.
        return field != null && getField(field.number()) == field;
    }
}
