/*
 * Describes a merkle sibling message with a bool field numbered 1 and a bytes field numbered 2. It
 * offers lookup by number and a membership check built on that lookup.
 */
package com.evnovia.hapi.block.stream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the MerkleSiblingHash message: one sibling hash of a merkle proof.
 */
public final class MerkleSiblingHashSchema implements Schema {
    /**
     * Field "is_first" (number 1), whether the sibling comes first.
     */
    public static final FieldDefinition IS_FIRST = new FieldDefinition("is_first", FieldType.BOOL, false, false, false, 1);

    /**
     * Field "sibling_hash" (number 2), the sibling hash.
     */
    public static final FieldDefinition SIBLING_HASH = new FieldDefinition("sibling_hash", FieldType.BYTES, false, false, false, 2);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only 1 and 2 resolve; any other number, including 0 or a negative value, returns null.
        return switch (fieldNumber) {
            case 1 -> IS_FIRST;
            case 2 -> SIBLING_HASH;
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
        // A null definition returns false before getField runs; otherwise the result is true only
        // when the lookup yields this exact constant instance.
        return field != null && getField(field.number()) == field;
    }
}
