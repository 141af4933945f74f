/*
 * Describes the three fields of EthereumTransactionBody: raw bytes at 1, a message at 2 and an
 * INT64 at 3. getField resolves a field number to its constant. valid reuses getField to confirm,
 * by identity, that a definition is one of these three.
 */
package com.evnovia.hapi.node.contract.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the EthereumTransactionBody message.
 */
public final class EthereumTransactionBodySchema implements Schema {
    /**
     * Field "ethereumData" (number 1).
     */
    public static final FieldDefinition ETHEREUM_DATA = new FieldDefinition("ethereumData", FieldType.BYTES, false, false, false, 1);

    /**
     * Field "callData" (number 2).
     */
    public static final FieldDefinition CALL_DATA = new FieldDefinition("callData", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field "maxGasAllowance" (number 3).
     */
    public static final FieldDefinition MAX_GAS_ALLOWANCE = new FieldDefinition("maxGasAllowance", FieldType.INT64, false, false, false, 3);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // For example, getField(3) yields MAX_GAS_ALLOWANCE and getField(4) yields null, which
        // valid treats as not belonging.
        return switch (fieldNumber) {
            case 1 -> ETHEREUM_DATA;
            case 2 -> CALL_DATA;
            case 3 -> MAX_GAS_ALLOWANCE;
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
        // ContractCallTransactionBodySchema.CONTRACT_ID has number 1 but is not the ETHEREUM_DATA
        // instance, so it fails here.
        return field != null && getField(field.number()) == field;
    }
}
