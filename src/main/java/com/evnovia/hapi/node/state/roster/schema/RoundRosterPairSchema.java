/*
 * Describes two numbered fields as constants: an unsigned 64-bit round_number and
 * active_roster_hash bytes. getField resolves a number to its constant, and valid requires a
 * definition to be exactly the object that lookup returns.
 */
package com.evnovia.hapi.node.state.roster.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the RoundRosterPair message.
 */
public final class RoundRosterPairSchema implements Schema {
    /**
     * Field "round_number" (number 1).
     */
    public static final FieldDefinition ROUND_NUMBER = new FieldDefinition("round_number", FieldType.UINT64, false, false, false, 1);

    /**
     * Field "active_roster_hash" (number 2).
     */
    public static final FieldDefinition ACTIVE_ROSTER_HASH = new FieldDefinition("active_roster_hash", FieldType.BYTES, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only 1 and 2 are known. Any other number produces null, which callers must handle.
        return switch (fieldNumber) {
            case 1 -> ROUND_NUMBER;
            case 2 -> ACTIVE_ROSTER_HASH;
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
        // Rejects null first, then compares by reference. ROUND_NUMBER passes through getField(1),
        // while LedgerIdSchema.LEDGER_ID, also numbered 1, is a different object and fails.
        return field != null && getField(field.number()) == field;
    }
}
