/*
 * Resolves the single repeated field of the TokenBalances message by number and validates
 * definitions by object identity.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the TokenBalances message, a list of token balances.
 */
public final class TokenBalancesSchema implements Schema {
    /**
     * Field "tokenBalances" (number 1), the repeated token balances.
     */
    public static final FieldDefinition TOKEN_BALANCES = new FieldDefinition("tokenBalances", FieldType.MESSAGE, true, false, false, 1);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only number 1 is known, so a caller asking for any other field number gets null, not an
        // error.
        return switch (fieldNumber) {
            case 1 -> TOKEN_BALANCES;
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
        // TransferListSchema.ACCOUNT_AMOUNTS is also number 1 yet is a different object, so it is
        // rejected; null is rejected before number() is called.
        return field != null && getField(field.number()) == field;
    }
}
