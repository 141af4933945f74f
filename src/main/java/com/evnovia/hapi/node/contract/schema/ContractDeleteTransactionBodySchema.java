/*
 * Defines the fields of ContractDeleteTransactionBody as constants. Two of them,
 * transfer_account_id at 2 and transfer_contract_id at 3, are flagged as oneof members. getField
 * looks fields up by number, and valid confirms membership by checking that this lookup returns
 * the same instance.
 */
package com.evnovia.hapi.node.contract.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the ContractDeleteTransactionBody message.
 */
public final class ContractDeleteTransactionBodySchema implements Schema {
    /**
     * Field "contractID" (number 1).
     */
    public static final FieldDefinition CONTRACT_ID = new FieldDefinition("contractID", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "transfer_account_id" (number 2), a member of a oneof.
     */
    public static final FieldDefinition TRANSFER_ACCOUNT_ID = new FieldDefinition("transfer_account_id", FieldType.MESSAGE, false, false, true, 2);

    /**
     * Field "transfer_contract_id" (number 3), a member of a oneof.
     */
    public static final FieldDefinition TRANSFER_CONTRACT_ID = new FieldDefinition("transfer_contract_id", FieldType.MESSAGE, false, false, true, 3);

    /**
     * Field "permanent_removal" (number 4).
     */
    public static final FieldDefinition PERMANENT_REMOVAL = new FieldDefinition("permanent_removal", FieldType.BOOL, false, false, false, 4);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Oneof members are looked up like any other field, and nothing here checks that only one
        // of 2 and 3 is present. Any number outside 1 to 4 gives null.
        return switch (fieldNumber) {
            case 1 -> CONTRACT_ID;
            case 2 -> TRANSFER_ACCOUNT_ID;
            case 3 -> TRANSFER_CONTRACT_ID;
            case 4 -> PERMANENT_REMOVAL;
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
        // The null guard keeps field.number() from being called on null, so a null argument simply
        // returns false.
        return field != null && getField(field.number()) == field;
    }
}
