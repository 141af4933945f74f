/*
 * Describes the single field of a block message, a repeated message field with number 1. Callers
 * can look a field up by number, or check that a definition belongs to this schema: valid calls
 * getField with the definition's own number and requires the very same instance back.
 */
package com.evnovia.hapi.block.stream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the Block message: a block of the block stream, its items in order.
 */
public final class BlockSchema implements Schema {
    /**
     * Field "items" (number 1), the block items, in order.
     */
    public static final FieldDefinition ITEMS = new FieldDefinition("items", FieldType.MESSAGE, true, false, false, 1);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Any number other than 1 maps to null, so getField(0) or getField(2) returns null.
        return switch (fieldNumber) {
            case 1 -> ITEMS;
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
        // A null argument returns false before any lookup happens.
        return field != null && getField(field.number()) == field;
    }
}
