/*
 * Describes the TokenFeeScheduleUpdateTransactionBody message: token_id as a MESSAGE field at 1
 * and custom_fees as a MESSAGE field at 2. custom_fees has the third flag set, which its comment
 * calls repeated. getField resolves numbers to these static constants. valid checks a definition
 * by looking up its number and comparing instances.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the TokenFeeScheduleUpdateTransactionBody message.
 */
public final class TokenFeeScheduleUpdateTransactionBodySchema implements Schema {
    /**
     * Field "token_id" (number 1).
     */
    public static final FieldDefinition TOKEN_ID = new FieldDefinition("token_id", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "custom_fees" (number 2), repeated.
     */
    public static final FieldDefinition CUSTOM_FEES = new FieldDefinition("custom_fees", FieldType.MESSAGE, true, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only 1 and 2 resolve; other numbers return null.
        return switch (fieldNumber) {
            case 1 -> TOKEN_ID;
            case 2 -> CUSTOM_FEES;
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
        // GrantedTokenAllowanceSchema.TOKEN_ID shares name, type and number 1, but it is another
        // object, so it fails here.
        return field != null && getField(field.number()) == field;
    }
}
