/*
 * Declares the two message fields of AccountTokenAssociation, the account at number 1 and the
 * token at number 2, and maps numbers back to them.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the AccountTokenAssociation message, an association between an account and a token.
 */
public final class AccountTokenAssociationSchema implements Schema {
    /**
     * Field "account_id" (number 1), the associated account.
     */
    public static final FieldDefinition ACCOUNT_ID = new FieldDefinition("account_id", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "token_id" (number 2), the associated token.
     */
    public static final FieldDefinition TOKEN_ID = new FieldDefinition("token_id", FieldType.MESSAGE, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only 1 and 2 are known; every other number returns null.
        return switch (fieldNumber) {
            case 1 -> ACCOUNT_ID;
            case 2 -> TOKEN_ID;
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
        // A null field returns false before number() is called, and a definition from another
        // schema with number 1 or 2 fails the identity check.
        return field != null && getField(field.number()) == field;
    }
}
