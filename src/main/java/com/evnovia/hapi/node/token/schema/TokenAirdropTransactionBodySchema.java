/*
 * Exposes the single field of the TokenAirdropTransactionBody message, token_transfers at number
 * 1. It is a MESSAGE field with the third flag set, which its comment calls repeated. getField
 * maps the number to it, and valid confirms that a definition is that exact constant.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the TokenAirdropTransactionBody message.
 */
public final class TokenAirdropTransactionBodySchema implements Schema {
    /**
     * Field "token_transfers" (number 1), repeated.
     */
    public static final FieldDefinition TOKEN_TRANSFERS = new FieldDefinition("token_transfers", FieldType.MESSAGE, true, false, false, 1);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only 1 resolves; 0, 2 and every other number return null.
        return switch (fieldNumber) {
            case 1 -> TOKEN_TRANSFERS;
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
        // True only for TOKEN_TRANSFERS itself, since it is the one instance getField can return.
        return field != null && getField(field.number()) == field;
    }
}
