/*
 * Maps the SidecarMetadata message's field numbers 1 to 3 to shared FieldDefinition constants.
 * getField resolves a number to its definition, and valid accepts only those same instances.
 */
package com.evnovia.hapi.streams.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the SidecarMetadata message: its fields and their numbers.
 */
public final class SidecarMetadataSchema implements Schema {

    private SidecarMetadataSchema() {}

    public static final FieldDefinition HASH =
            new FieldDefinition("hash", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition ID =
            new FieldDefinition("id", FieldType.INT32, false, false, false, 2);
    /**
     * Field 3 is the only definition here whose first boolean flag is set.
     */
    public static final FieldDefinition TYPES =
            new FieldDefinition("types", FieldType.ENUM, true, false, false, 3);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers outside 1 to 3 return null, so a caller must handle null for any field this
        // schema does not define.
        return switch (fieldNumber) {
            case 1 -> HASH;
            case 2 -> ID;
            case 3 -> TYPES;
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
        // Identity check: a definition with the right number that is not one of these constants
        // gives false, and null gives false.
        return field != null && getField(field.number()) == field;
    }
}
