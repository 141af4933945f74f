/*
 * Maps field numbers 1 to 3 of the ContractBytecode message to FieldDefinition constants. valid
 * checks a definition by resolving its number through getField.
 */
package com.evnovia.hapi.streams.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the ContractBytecode message: its fields and their numbers.
 */
public final class ContractBytecodeSchema implements Schema {

    private ContractBytecodeSchema() {}

    /**
     * CONTRACT_ID is a message field, while INITCODE and RUNTIME_BYTECODE are bytes.
     */
    public static final FieldDefinition CONTRACT_ID =
            new FieldDefinition("contract_id", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition INITCODE =
            new FieldDefinition("initcode", FieldType.BYTES, false, false, false, 2);
    public static final FieldDefinition RUNTIME_BYTECODE =
            new FieldDefinition("runtime_bytecode", FieldType.BYTES, false, false, false, 3);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only 1, 2 and 3 resolve; 0, negative numbers and anything above 3 return null.
        return switch (fieldNumber) {
            case 1 -> CONTRACT_ID;
            case 2 -> INITCODE;
            case 3 -> RUNTIME_BYTECODE;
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
        // Identity check. ContractStateChangeSchema.CONTRACT_ID is built with the same arguments
        // and number 1, yet it returns false here.
        return field != null && getField(field.number()) == field;
    }
}
