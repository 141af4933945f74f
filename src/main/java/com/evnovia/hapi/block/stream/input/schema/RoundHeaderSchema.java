/*
 * Holds the single field definition of the round header, round_number as field 1 of type uint64,
 * which RoundHeader uses when it sizes itself. Codecs can look it up by number and check that a
 * given definition is this one.
 */
package com.evnovia.hapi.block.stream.input.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the RoundHeader message: the header of one consensus round in the block stream.
 */
public final class RoundHeaderSchema implements Schema {
    /**
     * Field "round_number" (number 1), the number of the round.
     */
    public static final FieldDefinition ROUND_NUMBER = new FieldDefinition("round_number", FieldType.UINT64, false, false, false, 1);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only field number 1 is known; any other number gives null.
        return switch (fieldNumber) {
            case 1 -> ROUND_NUMBER;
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
        // This is reference equality, so only the ROUND_NUMBER constant itself is valid.
        return field != null && getField(field.number()) == field;
    }
}
