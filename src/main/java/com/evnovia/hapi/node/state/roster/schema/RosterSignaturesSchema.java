/*
 * Describes two numbered fields as constants: roster_hash bytes, and node_signatures, a nested
 * message built with its third flag set to true. getField resolves a number to a constant, and
 * valid accepts a definition only when it is the same object.
 */
package com.evnovia.hapi.node.state.roster.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the RosterSignatures message.
 */
public final class RosterSignaturesSchema implements Schema {
    /**
     * Field "roster_hash" (number 1).
     */
    public static final FieldDefinition ROSTER_HASH = new FieldDefinition("roster_hash", FieldType.BYTES, false, false, false, 1);

    /**
     * Field "node_signatures" (number 2).
     */
    public static final FieldDefinition NODE_SIGNATURES = new FieldDefinition("node_signatures", FieldType.MESSAGE, true, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 and 2 resolve. Every other number returns null without throwing.
        return switch (fieldNumber) {
            case 1 -> ROSTER_HASH;
            case 2 -> NODE_SIGNATURES;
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
        // Null is refused before number() is called. NODE_SIGNATURES passes through getField(2),
        // while NodeSignatureSchema.NODE_SIGNATURE, also numbered 2, fails because it is a
        // different object.
        return field != null && getField(field.number()) == field;
    }
}
