/*
 * Defines the eight fields of the TokenRelation message, numbered 1 to 8: four MESSAGE
 * identifiers, an INT64 BALANCE and three BOOL flags. getField maps a number to its constant, and
 * valid uses getField to accept only those exact constants.
 */
package com.evnovia.hapi.node.state.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the TokenRelation message.
 */
public final class TokenRelationSchema implements Schema {
    /**
     * Field "token_id" (number 1).
     */
    public static final FieldDefinition TOKEN_ID = new FieldDefinition("token_id", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "account_id" (number 2).
     */
    public static final FieldDefinition ACCOUNT_ID = new FieldDefinition("account_id", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field "balance" (number 3).
     */
    public static final FieldDefinition BALANCE = new FieldDefinition("balance", FieldType.INT64, false, false, false, 3);

    /**
     * Field "frozen" (number 4).
     */
    public static final FieldDefinition FROZEN = new FieldDefinition("frozen", FieldType.BOOL, false, false, false, 4);

    /**
     * Field "kyc_granted" (number 5).
     */
    public static final FieldDefinition KYC_GRANTED = new FieldDefinition("kyc_granted", FieldType.BOOL, false, false, false, 5);

    /**
     * Field "automatic_association" (number 6).
     */
    public static final FieldDefinition AUTOMATIC_ASSOCIATION = new FieldDefinition("automatic_association", FieldType.BOOL, false, false, false, 6);

    /**
     * Field "previous_token" (number 7).
     */
    public static final FieldDefinition PREVIOUS_TOKEN = new FieldDefinition("previous_token", FieldType.MESSAGE, false, false, false, 7);

    /**
     * Field "next_token" (number 8).
     */
    public static final FieldDefinition NEXT_TOKEN = new FieldDefinition("next_token", FieldType.MESSAGE, false, false, false, 8);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Each number from 1 to 8 returns the constant built with that number; for example,
        // getField(3) gives BALANCE.
        return switch (fieldNumber) {
            case 1 -> TOKEN_ID;
            // ACCOUNT_ID is number 2 here but number 1 in AccountSchema. The two constants are
            // distinct, and each schema's valid rejects the other's.
            case 2 -> ACCOUNT_ID;
            case 3 -> BALANCE;
            case 4 -> FROZEN;
            case 5 -> KYC_GRANTED;
            case 6 -> AUTOMATIC_ASSOCIATION;
            // PREVIOUS_TOKEN and NEXT_TOKEN are both MESSAGE fields. Swapping cases 7 and 8 would
            // make valid reject both, since each would be returned under the other's number.
            case 7 -> PREVIOUS_TOKEN;
            case 8 -> NEXT_TOKEN;
            // Numbers outside 1 to 8 yield null.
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
        // valid(AccountSchema.ACCOUNT_ID) looks up number 1, gets TOKEN_ID back, and returns
        // false.
        return field != null && getField(field.number()) == field;
    }
}
