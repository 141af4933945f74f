/*
 * Declares the field definitions of a contract function result message and resolves them by field
 * number. getField maps a number to its shared static definition, and valid checks that a given
 * definition is exactly that shared instance. Both methods are static and read only the constants,
 * so they need no setup or call order.
 */
package com.evnovia.hapi.node.contract.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition for the {@link ContractFunctionResult} message.
 */
public final class ContractFunctionResultSchema implements Schema {
    public static final FieldDefinition CONTRACT_ID = new FieldDefinition("contractID", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition CONTRACT_CALL_RESULT = new FieldDefinition("contractCallResult", FieldType.BYTES, false, false, false, 2);
    public static final FieldDefinition ERROR_MESSAGE = new FieldDefinition("errorMessage", FieldType.STRING, false, false, false, 3);
    public static final FieldDefinition BLOOM = new FieldDefinition("bloom", FieldType.BYTES, false, false, false, 4);
    public static final FieldDefinition GAS_USED = new FieldDefinition("gasUsed", FieldType.UINT64, false, false, false, 5);
    public static final FieldDefinition LOG_INFO = new FieldDefinition("logInfo", FieldType.MESSAGE, true, false, false, 6);
    public static final FieldDefinition CREATED_CONTRACT_IDS = new FieldDefinition("createdContractIDs", FieldType.MESSAGE, true, false, false, 7);
    public static final FieldDefinition EVM_ADDRESS = new FieldDefinition("evm_address", FieldType.BYTES, false, true, false, 9);
    public static final FieldDefinition GAS = new FieldDefinition("gas", FieldType.INT64, false, false, false, 10);
    public static final FieldDefinition AMOUNT = new FieldDefinition("amount", FieldType.INT64, false, false, false, 11);
    public static final FieldDefinition FUNCTION_PARAMETERS = new FieldDefinition("functionParameters", FieldType.BYTES, false, false, false, 12);
    public static final FieldDefinition SENDER_ID = new FieldDefinition("sender_id", FieldType.MESSAGE, false, false, false, 13);
    public static final FieldDefinition CONTRACT_NONCES = new FieldDefinition("contract_nonces", FieldType.MESSAGE, true, false, false, 14);
    public static final FieldDefinition SIGNER_NONCE = new FieldDefinition("signer_nonce", FieldType.INT64, false, true, false, 15);

    /**
     * The null check runs first, so f.number() is never called on null. The comparison uses ==, so
     * a different FieldDefinition object with the same number, such as field 1 from another
     * schema, yields false. For example, valid(GAS) looks up 10, gets GAS back and returns true.
     */
    public static boolean valid(final FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(final int fieldNumber) {
        // Field 8, zero, negatives and anything above 15 fall through to default and yield null.
        // valid then returns false for any such definition, since null never equals a non-null f.
        return switch (fieldNumber) {
            case 1 -> CONTRACT_ID;
            case 2 -> CONTRACT_CALL_RESULT;
            case 3 -> ERROR_MESSAGE;
            case 4 -> BLOOM;
            case 5 -> GAS_USED;
            case 6 -> LOG_INFO;
            case 7 -> CREATED_CONTRACT_IDS;
            case 9 -> EVM_ADDRESS;
            case 10 -> GAS;
            case 11 -> AMOUNT;
            case 12 -> FUNCTION_PARAMETERS;
            case 13 -> SENDER_ID;
            case 14 -> CONTRACT_NONCES;
            case 15 -> SIGNER_NONCE;
            default -> null;
        };
    }
}
