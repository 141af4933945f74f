/*
 * Maps the fifteen field numbers of the ContractAction message to FieldDefinition constants.
 * getField resolves a number with a switch, and valid uses getField to check that a definition is
 * one of these exact objects. The constants are static and final, so both methods can be called in
 * any order.
 */
package com.evnovia.hapi.streams.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the ContractAction message: its fields and their numbers.
 */
public final class ContractActionSchema implements Schema {

    private ContractActionSchema() {}

    public static final FieldDefinition CALL_TYPE =
            new FieldDefinition("call_type", FieldType.ENUM, false, false, false, 1);
    /**
     * CALLING_ACCOUNT and CALLING_CONTRACT both set the last flag, as do RECIPIENT_ACCOUNT,
     * RECIPIENT_CONTRACT and TARGETED_ADDRESS, and OUTPUT, REVERT_REASON and ERROR. Only these
     * eight fields have that flag set.
     */
    public static final FieldDefinition CALLING_ACCOUNT =
            new FieldDefinition("calling_account", FieldType.MESSAGE, false, false, true, 2);
    public static final FieldDefinition CALLING_CONTRACT =
            new FieldDefinition("calling_contract", FieldType.MESSAGE, false, false, true, 3);
    /**
     * GAS, VALUE and GAS_USED are signed 64-bit, while CALL_DEPTH is signed 32-bit.
     */
    public static final FieldDefinition GAS =
            new FieldDefinition("gas", FieldType.INT64, false, false, false, 4);
    public static final FieldDefinition INPUT =
            new FieldDefinition("input", FieldType.BYTES, false, false, false, 5);
    public static final FieldDefinition RECIPIENT_ACCOUNT =
            new FieldDefinition("recipient_account", FieldType.MESSAGE, false, false, true, 6);
    public static final FieldDefinition RECIPIENT_CONTRACT =
            new FieldDefinition("recipient_contract", FieldType.MESSAGE, false, false, true, 7);
    public static final FieldDefinition TARGETED_ADDRESS =
            new FieldDefinition("targeted_address", FieldType.BYTES, false, false, true, 8);
    public static final FieldDefinition VALUE =
            new FieldDefinition("value", FieldType.INT64, false, false, false, 9);
    public static final FieldDefinition GAS_USED =
            new FieldDefinition("gas_used", FieldType.INT64, false, false, false, 10);
    public static final FieldDefinition OUTPUT =
            new FieldDefinition("output", FieldType.BYTES, false, false, true, 11);
    public static final FieldDefinition REVERT_REASON =
            new FieldDefinition("revert_reason", FieldType.BYTES, false, false, true, 12);
    public static final FieldDefinition ERROR =
            new FieldDefinition("error", FieldType.BYTES, false, false, true, 13);
    public static final FieldDefinition CALL_DEPTH =
            new FieldDefinition("call_depth", FieldType.INT32, false, false, false, 14);
    /**
     * CALL_OPERATION_TYPE takes number 15, the highest here, so getField resolves 1 to 15.
     */
    public static final FieldDefinition CALL_OPERATION_TYPE =
            new FieldDefinition("call_operation_type", FieldType.ENUM, false, false, false, 15);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // The cases are contiguous from 1 to 15. Any number outside that range, such as 0, 16 or a
        // negative value, falls to default and returns null, so callers must handle null for
        // unknown fields. A new field needs both a constant and a case here, or valid will reject
        // it.
        return switch (fieldNumber) {
            case 1 -> CALL_TYPE;
            case 2 -> CALLING_ACCOUNT;
            case 3 -> CALLING_CONTRACT;
            case 4 -> GAS;
            case 5 -> INPUT;
            case 6 -> RECIPIENT_ACCOUNT;
            case 7 -> RECIPIENT_CONTRACT;
            case 8 -> TARGETED_ADDRESS;
            case 9 -> VALUE;
            case 10 -> GAS_USED;
            case 11 -> OUTPUT;
            case 12 -> REVERT_REASON;
            case 13 -> ERROR;
            case 14 -> CALL_DEPTH;
            case 15 -> CALL_OPERATION_TYPE;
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
        // Null gives false. For any other field, getField(field.number()) must return the same
        // object: ContractBytecodeSchema.CONTRACT_ID has number 1, getField(1) returns CALL_TYPE,
        // and the result is false.
        return field != null && getField(field.number()) == field;
    }
}
