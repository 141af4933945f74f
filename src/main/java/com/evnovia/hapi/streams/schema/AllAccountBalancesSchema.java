/*
 * Maps field numbers 1 and 2 of the AllAccountBalances message to FieldDefinition constants. valid
 * checks definitions through getField.
 */
package com.evnovia.hapi.streams.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the AllAccountBalances message: its fields and their numbers.
 */
public final class AllAccountBalancesSchema implements Schema {

    private AllAccountBalancesSchema() {}

    public static final FieldDefinition CONSENSUS_TIMESTAMP =
            new FieldDefinition("consensus_timestamp", FieldType.MESSAGE, false, false, false, 1);
    /**
     * ALL_ACCOUNTS is the only field in this schema whose first boolean flag is true.
     */
    public static final FieldDefinition ALL_ACCOUNTS =
            new FieldDefinition("all_accounts", FieldType.MESSAGE, true, false, false, 2);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only 1 and 2 resolve; every other number returns null.
        return switch (fieldNumber) {
            case 1 -> CONSENSUS_TIMESTAMP;
            case 2 -> ALL_ACCOUNTS;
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
        // Passes only for this class's two constants. An equal-looking definition from another
        // schema with number 1 or 2 fails, because the comparison is by identity.
        return field != null && getField(field.number()) == field;
    }
}
