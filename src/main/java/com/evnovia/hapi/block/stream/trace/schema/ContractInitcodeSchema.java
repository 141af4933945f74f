package com.evnovia.hapi.block.stream.trace.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Describes the schema for the protobuf message type
 * {@link com.evnovia.hapi.block.stream.trace.ContractInitcode}
 */
public final class ContractInitcodeSchema implements Schema {
    /**
     * Private constructor prevents instantiation.
     */
    private ContractInitcodeSchema() {}

    /**
     * The field definition for the Contract Create initcode that failed execution.
     */
    public static final FieldDefinition FAILED_INITCODE = new FieldDefinition(
            "failed_initcode", FieldType.BYTES, false, false, true, 2);
    /**
     * The field definition for the Contract Create initcode did not fail execution.
     */
    public static final FieldDefinition EXECUTED_INITCODE = new FieldDefinition(
            "executed_initcode", FieldType.MESSAGE, false, false, true, 3);

    /**
     * Indicates if the given field definition is valid to be used with this schema.
     *
     * @param field The field definition to check
     * @return True if the field is valid, false otherwise
     */
    public static boolean valid(FieldDefinition field) {
        // Compares by identity, not equals(): only the exact constant held for that number passes,
        // so another definition with the same number is rejected. Null is rejected before number()
        // is read.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the field definition for the given field number.
     *
     * @param fieldNumber The field number
     * @return The field definition, or null if no such field exists
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only numbers 2 and 3 are mapped. Any other number, including 1, gives null, and valid()
        // then returns false.
        return switch (fieldNumber) {
            case 2 -> FAILED_INITCODE;
            case 3 -> EXECUTED_INITCODE;
            default -> null;
        };
    }
}
