/*
 * Lists the three fields of the TokenBalance message and resolves them by number. valid then
 * confirms that a definition is the very instance held here, which keeps definitions from other
 * schemas with matching numbers from passing.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the TokenBalance message, the balance of one token for an account.
 */
public final class TokenBalanceSchema implements Schema {
    /**
     * Field "tokenId" (number 1), the token.
     */
    public static final FieldDefinition TOKEN_ID = new FieldDefinition("tokenId", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "balance" (number 2), the balance in the token's smallest unit.
     */
    public static final FieldDefinition BALANCE = new FieldDefinition("balance", FieldType.UINT64, false, false, false, 2);

    /**
     * Field "decimals" (number 3), the number of decimals of the token.
     */
    public static final FieldDefinition DECIMALS = new FieldDefinition("decimals", FieldType.UINT32, false, false, false, 3);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 to 3 are defined; 0, 4 and above, and negatives return null.
        return switch (fieldNumber) {
            case 1 -> TOKEN_ID;
            case 2 -> BALANCE;
            case 3 -> DECIMALS;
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
        // For example, TokenRelationshipSchema.BALANCE is number 3, so getField(3) returns
        // DECIMALS, which is a different object, and the result is false.
        return field != null && getField(field.number()) == field;
    }
}
