/*
 * Defines two MESSAGE-typed fields, numbers 1 and 2, for a pending-airdrop record, neither
 * repeated nor in a oneof. getField resolves a number to its constant, and valid reuses it to test
 * whether a definition is one of these two objects.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the PendingAirdropRecord message.
 */
public final class PendingAirdropRecordSchema implements Schema {
    /**
     * Field "pending_airdrop_id" (number 1).
     */
    public static final FieldDefinition PENDING_AIRDROP_ID = new FieldDefinition("pending_airdrop_id", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "pending_airdrop_value" (number 2).
     */
    public static final FieldDefinition PENDING_AIRDROP_VALUE = new FieldDefinition("pending_airdrop_value", FieldType.MESSAGE, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers other than 1 and 2 return null.
        return switch (fieldNumber) {
            case 1 -> PENDING_AIRDROP_ID;
            case 2 -> PENDING_AIRDROP_VALUE;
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
        // Only this class's own two constants pass. ExchangeRateSetSchema.CURRENT_RATE, with
        // number 1, fails because getField(1) returns PENDING_AIRDROP_ID.
        return field != null && getField(field.number()) == field;
    }
}
