/*
 * Maps the SignatureFile message's field numbers 1 and 2 to shared FieldDefinition constants.
 * getField resolves a number to its definition, and valid confirms that a definition is one of
 * these exact instances.
 */
package com.evnovia.hapi.streams.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the SignatureFile message: its fields and their numbers.
 */
public final class SignatureFileSchema implements Schema {

    private SignatureFileSchema() {}

    /**
     * Field 1. It and field 2 have the same type and the same flags, so only the name and number
     * tell them apart.
     */
    public static final FieldDefinition FILE_SIGNATURE =
            new FieldDefinition("file_signature", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition METADATA_SIGNATURE =
            new FieldDefinition("metadata_signature", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Any number other than 1 or 2 yields null.
        return switch (fieldNumber) {
            case 1 -> FILE_SIGNATURE;
            case 2 -> METADATA_SIGNATURE;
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
        // Uses ==, so a FieldDefinition built elsewhere with the same number and values still
        // fails. Null fails too.
        return field != null && getField(field.number()) == field;
    }
}
