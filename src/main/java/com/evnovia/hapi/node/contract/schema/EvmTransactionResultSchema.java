/*
 * Maps the protobuf field numbers 1 through 9 of the EvmTransactionResult message to their
 * FieldDefinition constants and checks whether a given definition belongs to this message.
 * getField resolves a number through a switch. valid calls getField with the definition's own
 * number and compares the result by reference, so each constant and its switch case must carry the
 * same number. Among the constants, contract_nonces is the only one with the third constructor
 * flag set, and signer_nonce is the only one with the fourth.
 */
package com.evnovia.hapi.node.contract.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the EvmTransactionResult message.
 */
public final class EvmTransactionResultSchema implements Schema {
    /**
     * Field "sender_id" (number 1).
     */
    public static final FieldDefinition SENDER_ID = new FieldDefinition("sender_id", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "contract_id" (number 2).
     */
    public static final FieldDefinition CONTRACT_ID = new FieldDefinition("contract_id", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field "result_data" (number 3).
     */
    public static final FieldDefinition RESULT_DATA = new FieldDefinition("result_data", FieldType.BYTES, false, false, false, 3);

    /**
     * Field "error_message" (number 4).
     */
    public static final FieldDefinition ERROR_MESSAGE = new FieldDefinition("error_message", FieldType.STRING, false, false, false, 4);

    /**
     * Field "gas_used" (number 5).
     */
    public static final FieldDefinition GAS_USED = new FieldDefinition("gas_used", FieldType.UINT64, false, false, false, 5);

    /**
     * Field "internal_call_context" (number 6).
     */
    public static final FieldDefinition INTERNAL_CALL_CONTEXT = new FieldDefinition("internal_call_context", FieldType.MESSAGE, false, false, false, 6);

    /**
     * Field "executed_hook_id" (number 7).
     */
    public static final FieldDefinition EXECUTED_HOOK_ID = new FieldDefinition("executed_hook_id", FieldType.MESSAGE, false, false, false, 7);

    /**
     * Field "contract_nonces" (number 8), repeated.
     */
    public static final FieldDefinition CONTRACT_NONCES = new FieldDefinition("contract_nonces", FieldType.MESSAGE, true, false, false, 8);

    /**
     * Field "signer_nonce" (number 9), a wrapper value.
     */
    public static final FieldDefinition SIGNER_NONCE = new FieldDefinition("signer_nonce", FieldType.INT64, false, true, false, 9);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers with no case, such as 0, a negative number or 10, return null, so a caller
        // reading an unrecognized field must check for null before using the result.
        return switch (fieldNumber) {
            case 1 -> SENDER_ID;
            case 2 -> CONTRACT_ID;
            case 3 -> RESULT_DATA;
            case 4 -> ERROR_MESSAGE;
            case 5 -> GAS_USED;
            case 6 -> INTERNAL_CALL_CONTEXT;
            case 7 -> EXECUTED_HOOK_ID;
            case 8 -> CONTRACT_NONCES;
            case 9 -> SIGNER_NONCE;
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
        // The null check runs first, so field.number() is never called on null. The == test then
        // rejects a definition from another schema even when its number matches:
        // GetBySolidityIDQuerySchema.SOLIDITY_ID has number 2, but getField(2) here returns
        // CONTRACT_ID.
        return field != null && getField(field.number()) == field;
    }
}
