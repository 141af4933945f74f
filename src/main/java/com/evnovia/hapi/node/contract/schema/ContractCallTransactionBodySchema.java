/*
 * Lists the four fields of ContractCallTransactionBody as static constants, from contractID at 1
 * to functionParameters at 4. getField maps a number to its constant, and valid checks a
 * definition by feeding its number back through getField. Nothing is mutable, so both methods may
 * be called from anywhere in any order.
 */
package com.evnovia.hapi.node.contract.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the ContractCallTransactionBody message.
 */
public final class ContractCallTransactionBodySchema implements Schema {
    /**
     * Field "contractID" (number 1).
     */
    public static final FieldDefinition CONTRACT_ID = new FieldDefinition("contractID", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "gas" (number 2).
     */
    public static final FieldDefinition GAS = new FieldDefinition("gas", FieldType.INT64, false, false, false, 2);

    /**
     * Field "amount" (number 3).
     */
    public static final FieldDefinition AMOUNT = new FieldDefinition("amount", FieldType.INT64, false, false, false, 3);

    /**
     * Field "functionParameters" (number 4).
     */
    public static final FieldDefinition FUNCTION_PARAMETERS = new FieldDefinition("functionParameters", FieldType.BYTES, false, false, false, 4);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Here gas is 2, while in ContractCallLocalQuerySchema gas is 3, so a number only means
        // something together with its schema. Anything outside 1 to 4 gives null.
        return switch (fieldNumber) {
            case 1 -> CONTRACT_ID;
            case 2 -> GAS;
            case 3 -> AMOUNT;
            case 4 -> FUNCTION_PARAMETERS;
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
        // A definition passes only if it is the very instance that getField returns for its
        // number. ContractCallLocalQuerySchema.GAS carries number 3, gets AMOUNT back here and
        // fails.
        return field != null && getField(field.number()) == field;
    }
}
