/*
 * Maps the SingleAccountBalances message's field numbers 1 to 3 to shared FieldDefinition
 * constants. getField resolves a number, and valid accepts only these exact instances.
 */
package com.evnovia.hapi.streams.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the SingleAccountBalances message: its fields and their numbers.
 */
public final class SingleAccountBalancesSchema implements Schema {

    private SingleAccountBalancesSchema() {}

    public static final FieldDefinition ACCOUNT_ID =
            new FieldDefinition("account_id", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition HBAR_BALANCE =
            new FieldDefinition("hbar_balance", FieldType.UINT64, false, false, false, 2);
    /**
     * Field 3 is the only definition here with its first boolean flag set; fields 1 and 2 leave
     * all flags false.
     */
    public static final FieldDefinition TOKEN_UNIT_BALANCES =
            new FieldDefinition("token_unit_balances", FieldType.MESSAGE, true, false, false, 3);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Unlisted numbers give null rather than an exception.
        return switch (fieldNumber) {
            case 1 -> ACCOUNT_ID;
            case 2 -> HBAR_BALANCE;
            case 3 -> TOKEN_UNIT_BALANCES;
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
        // Null, or any definition that is not the identical constant for its number, gives false.
        return field != null && getField(field.number()) == field;
    }
}
