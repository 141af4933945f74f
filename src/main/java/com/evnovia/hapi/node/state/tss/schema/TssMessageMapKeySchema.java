/*
 * Defines the two fields of the TssMessageMapKey message, a BYTES field numbered 1 and a UINT64
 * field numbered 2, with a number lookup and an identity-based membership check built on it.
 */
package com.evnovia.hapi.node.state.tss.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the TssMessageMapKey message.
 */
public final class TssMessageMapKeySchema implements Schema {
    /**
     * Field "roster_hash" (number 1).
     */
    public static final FieldDefinition ROSTER_HASH = new FieldDefinition("roster_hash", FieldType.BYTES, false, false, false, 1);

    /**
     * Field "sequence_number" (number 2).
     */
    public static final FieldDefinition SEQUENCE_NUMBER = new FieldDefinition("sequence_number", FieldType.UINT64, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers other than 1 and 2 return null.
        return switch (fieldNumber) {
            case 1 -> ROSTER_HASH;
            case 2 -> SEQUENCE_NUMBER;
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
        // TssVoteMapKeySchema.ROSTER_HASH has the same name, type, flags and number as ROSTER_HASH
        // here, yet valid returns false for it because == compares object identity.
        return field != null && getField(field.number()) == field;
    }
}
