/*
 * Holds the field definitions of the AssessedCustomFee message as shared constants and maps field
 * numbers back to them; valid depends on getField to decide whether a definition belongs to this
 * message.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the AssessedCustomFee message.
 */
public final class AssessedCustomFeeSchema implements Schema {
    /**
     * Field "amount" (number 1).
     */
    public static final FieldDefinition AMOUNT = new FieldDefinition("amount", FieldType.INT64, false, false, false, 1);

    /**
     * Field "token_id" (number 2).
     */
    public static final FieldDefinition TOKEN_ID = new FieldDefinition("token_id", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field "fee_collector_account_id" (number 3).
     */
    public static final FieldDefinition FEE_COLLECTOR_ACCOUNT_ID = new FieldDefinition("fee_collector_account_id", FieldType.MESSAGE, false, false, false, 3);

    /**
     * Field "effective_payer_account_id" (number 4), repeated.
     */
    public static final FieldDefinition EFFECTIVE_PAYER_ACCOUNT_ID = new FieldDefinition("effective_payer_account_id", FieldType.MESSAGE, true, false, false, 4);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 to 4 map to the four constants. Any other number, including zero or a negative
        // one, yields null rather than an exception, so callers must check for null, for example
        // to skip an unknown field.
        return switch (fieldNumber) {
            case 1 -> AMOUNT;
            case 2 -> TOKEN_ID;
            case 3 -> FEE_COLLECTOR_ACCOUNT_ID;
            case 4 -> EFFECTIVE_PAYER_ACCOUNT_ID;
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
        // The comparison is by identity, so a definition from another schema fails even when it
        // shares the number: CustomFeeSchema.FEE_COLLECTOR_ACCOUNT_ID has number 3, but
        // getField(3) here returns a different instance, giving false.
        return field != null && getField(field.number()) == field;
    }
}
