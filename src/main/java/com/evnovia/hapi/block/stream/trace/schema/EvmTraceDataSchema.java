/*
 * Declares the five fields of the EvmTraceData message, numbered 1 to 5 without gaps, and resolves
 * a field number to its definition. Four of the fields are messages and error_details is a string.
 */
package com.evnovia.hapi.block.stream.trace.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the EvmTraceData message: the trace of one EVM transaction.
 */
public final class EvmTraceDataSchema implements Schema {
    /**
     * Field "contract_actions" (number 1), the contract actions of the transaction.
     */
    public static final FieldDefinition CONTRACT_ACTIONS = new FieldDefinition("contract_actions", FieldType.MESSAGE, true, false, false, 1);

    /**
     * Field "contract_slot_usages" (number 2), the storage slots each contract used.
     */
    public static final FieldDefinition CONTRACT_SLOT_USAGES = new FieldDefinition("contract_slot_usages", FieldType.MESSAGE, true, false, false, 2);

    /**
     * Field "error_details" (number 3), the details of an error, if any.
     */
    public static final FieldDefinition ERROR_DETAILS = new FieldDefinition("error_details", FieldType.STRING, false, false, false, 3);

    /**
     * Field "executed_initcode" (number 4), the initcode a contract creation executed.
     */
    public static final FieldDefinition EXECUTED_INITCODE = new FieldDefinition("executed_initcode", FieldType.MESSAGE, false, false, false, 4);

    /**
     * Field "logs" (number 5), the logs the transaction emitted.
     */
    public static final FieldDefinition LOGS = new FieldDefinition("logs", FieldType.MESSAGE, true, false, false, 5);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Maps numbers 1 through 5, in declaration order, to their constants; anything else,
        // including zero and negatives, falls through to null.
        return switch (fieldNumber) {
            case 1 -> CONTRACT_ACTIONS;
            case 2 -> CONTRACT_SLOT_USAGES;
            case 3 -> ERROR_DETAILS;
            case 4 -> EXECUTED_INITCODE;
            case 5 -> LOGS;
            // Null tells callers such as valid that the number is not defined here.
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
        // Passes only the very constant held at that number; null is rejected before the lookup,
        // and a separately created definition with the same name and number still fails the
        // reference check.
        return field != null && getField(field.number()) == field;
    }
}
