/*
 * Describes a message whose two message-typed fields, numbers 1 and 2, are documented as
 * alternatives of one oneof. Lookup is by number alone. The switch does not enforce that only one
 * alternative is set, and neither does the validity check built on it.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the EthereumOutput message: the output of an Ethereum transaction, a contract call or create.
 */
public final class EthereumOutputSchema implements Schema {
    /**
     * Field "evm_call_transaction_result" (number 1), oneof transaction_result: the result of a contract call.
     */
    public static final FieldDefinition EVM_CALL_TRANSACTION_RESULT = new FieldDefinition("evm_call_transaction_result", FieldType.MESSAGE, false, false, true, 1);

    /**
     * Field "evm_create_transaction_result" (number 2), oneof transaction_result: the result of a contract create.
     */
    public static final FieldDefinition EVM_CREATE_TRANSACTION_RESULT = new FieldDefinition("evm_create_transaction_result", FieldType.MESSAGE, false, false, true, 2);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Both oneof alternatives are listed here side by side, each under its own number.
        return switch (fieldNumber) {
            // Number 1 maps to EVM_CALL_TRANSACTION_RESULT.
            case 1 -> EVM_CALL_TRANSACTION_RESULT;
            // Number 2 maps to EVM_CREATE_TRANSACTION_RESULT. Any other number yields null.
            case 2 -> EVM_CREATE_TRANSACTION_RESULT;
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
        // TransactionOutputSchema.CONTRACT_CALL has number 2. Here getField(2) returns
        // EVM_CREATE_TRANSACTION_RESULT, a different object, so the check gives false. Only the
        // two instances declared in this class pass.
        return field != null && getField(field.number()) == field;
    }
}
