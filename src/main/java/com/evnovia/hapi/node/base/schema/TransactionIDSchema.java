/*
 * Defines the four fields of the TransactionID message: the valid start time, the paying account,
 * the scheduled flag and the nonce. Each number from 1 to 4 maps to its shared definition, and
 * that lookup decides whether a definition belongs to this schema.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the TransactionID message, the identifier of a transaction.
 */
public final class TransactionIDSchema implements Schema {
    /**
     * Field "transactionValidStart" (number 1), the time from which the transaction is valid.
     */
    public static final FieldDefinition TRANSACTION_VALID_START = new FieldDefinition("transactionValidStart", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "accountID" (number 2), the account paying for the transaction.
     */
    public static final FieldDefinition ACCOUNT_ID = new FieldDefinition("accountID", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field "scheduled" (number 3), whether the transaction is scheduled.
     */
    public static final FieldDefinition SCHEDULED = new FieldDefinition("scheduled", FieldType.BOOL, false, false, false, 3);

    /**
     * Field "nonce" (number 4), the nonce of an internal transaction.
     */
    public static final FieldDefinition NONCE = new FieldDefinition("nonce", FieldType.INT32, false, false, false, 4);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Each of numbers 1 to 4 maps to the constant declared with it; any other number returns
        // null.
        return switch (fieldNumber) {
            case 1 -> TRANSACTION_VALID_START;
            case 2 -> ACCOUNT_ID;
            case 3 -> SCHEDULED;
            case 4 -> NONCE;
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
        // For example, TokenAssociationSchema.ACCOUNT_ID is number 2, and getField(2) returns this
        // class's ACCOUNT_ID, a different object, so the result is false even though both are
        // account fields; null gives false.
        return field != null && getField(field.number()) == field;
    }
}
