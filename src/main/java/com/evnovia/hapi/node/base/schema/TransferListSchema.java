/*
 * Resolves the single repeated field of the TransferList message, its account amounts, by number,
 * and validates definitions by identity.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the TransferList message, a list of account amounts.
 */
public final class TransferListSchema implements Schema {
    /**
     * Field "accountAmounts" (number 1), the repeated account amounts.
     */
    public static final FieldDefinition ACCOUNT_AMOUNTS = new FieldDefinition("accountAmounts", FieldType.MESSAGE, true, false, false, 1);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only number 1 is defined; all others return null, which callers must check before use.
        return switch (fieldNumber) {
            case 1 -> ACCOUNT_AMOUNTS;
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
        // TokenBalancesSchema.TOKEN_BALANCES is also number 1 but is a different object, so it is
        // rejected; a null field returns false.
        return field != null && getField(field.number()) == field;
    }
}
