/*
 * Describes four numbered fields as constants: ledger_id bytes, an unsigned 64-bit round,
 * ledger_signature bytes and a nested roster_signatures message. getField turns a field number
 * into its constant, and valid accepts a definition only when that lookup returns the same object.
 */
package com.evnovia.hapi.node.state.roster.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the LedgerId message.
 */
public final class LedgerIdSchema implements Schema {
    /**
     * Field "ledger_id" (number 1).
     */
    public static final FieldDefinition LEDGER_ID = new FieldDefinition("ledger_id", FieldType.BYTES, false, false, false, 1);

    /**
     * Field "round" (number 2).
     */
    public static final FieldDefinition ROUND = new FieldDefinition("round", FieldType.UINT64, false, false, false, 2);

    /**
     * Field "ledger_signature" (number 3).
     */
    public static final FieldDefinition LEDGER_SIGNATURE = new FieldDefinition("ledger_signature", FieldType.BYTES, false, false, false, 3);

    /**
     * Field "roster_signatures" (number 4).
     */
    public static final FieldDefinition ROSTER_SIGNATURES = new FieldDefinition("roster_signatures", FieldType.MESSAGE, false, false, false, 4);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 to 4 each resolve to one constant. Every other number, including 0 and 5,
        // returns null instead of failing.
        return switch (fieldNumber) {
            case 1 -> LEDGER_ID;
            case 2 -> ROUND;
            case 3 -> LEDGER_SIGNATURE;
            case 4 -> ROSTER_SIGNATURES;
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
        // Guarded against null before number() is called. For example, valid(ROUND) looks up
        // getField(2), gets ROUND back and returns true, while a fresh FieldDefinition("round",
        // ...) with the same number is a different reference and returns false.
        return field != null && getField(field.number()) == field;
    }
}
