/*
 * Maps the owner and repeated rejections field numbers of a reject transaction body to their
 * definitions and checks that a definition is one of them.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the TokenRejectTransactionBody message.
 */
public final class TokenRejectTransactionBodySchema implements Schema {
    /**
     * Field "owner" (number 1).
     */
    public static final FieldDefinition OWNER = new FieldDefinition("owner", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "rejections" (number 2), repeated.
     */
    public static final FieldDefinition REJECTIONS = new FieldDefinition("rejections", FieldType.MESSAGE, true, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Returns null for every number other than 1 and 2.
        return switch (fieldNumber) {
            case 1 -> OWNER;
            case 2 -> REJECTIONS;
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
        // Accepts REJECTIONS because getField(2) returns that same object. A number-2 definition
        // from any other schema, such as TokenGrantKycTransactionBodySchema.ACCOUNT, is refused.
        return field != null && getField(field.number()) == field;
    }
}
