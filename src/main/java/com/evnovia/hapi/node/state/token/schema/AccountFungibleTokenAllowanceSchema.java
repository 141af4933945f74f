/*
 * Defines the three fields of a fungible token allowance record: message-typed token_id and
 * spender_id numbered 1 and 2, and an INT64 amount numbered 3. getField maps a field number to its
 * definition. valid accepts only these exact constants.
 */
package com.evnovia.hapi.node.state.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the AccountFungibleTokenAllowance message.
 */
public final class AccountFungibleTokenAllowanceSchema implements Schema {
    /**
     * Field "token_id" (number 1).
     */
    public static final FieldDefinition TOKEN_ID = new FieldDefinition("token_id", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "spender_id" (number 2).
     */
    public static final FieldDefinition SPENDER_ID = new FieldDefinition("spender_id", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field "amount" (number 3).
     */
    public static final FieldDefinition AMOUNT = new FieldDefinition("amount", FieldType.INT64, false, false, false, 3);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 to 3 map to their constants; 0, 4 and any other number return null.
        return switch (fieldNumber) {
            case 1 -> TOKEN_ID;
            case 2 -> SPENDER_ID;
            case 3 -> AMOUNT;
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
        // The check uses identity rather than the number alone: a definition carrying number 3
        // from another schema returns false here, and null returns false without a lookup.
        return field != null && getField(field.number()) == field;
    }
}
