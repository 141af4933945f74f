/*
 * Maps the five CrsPublicationTransactionBody field numbers, 1 through 5, to FieldDefinition
 * constants for three BYTES fields and two UINT64 fields. getField resolves a number, and valid
 * checks a definition against that lookup.
 */
package com.evnovia.hapi.services.auxiliary.hints.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the CrsPublicationTransactionBody message: its fields and their numbers.
 */
public final class CrsPublicationTransactionBodySchema implements Schema {

    /**
     * Private constructor, since the class only exposes static members.
     */
    private CrsPublicationTransactionBodySchema() {}

    public static final FieldDefinition NEW_CRS =
            new FieldDefinition("new_crs", FieldType.BYTES, false, false, false, 1);
    public static final FieldDefinition PROOF =
            new FieldDefinition("proof", FieldType.BYTES, false, false, false, 2);
    public static final FieldDefinition CEREMONY_ID =
            new FieldDefinition("ceremony_id", FieldType.UINT64, false, false, false, 3);
    public static final FieldDefinition ATTEMPT =
            new FieldDefinition("attempt", FieldType.UINT64, false, false, false, 4);
    /**
     * All three flags are false for every field in this schema.
     */
    public static final FieldDefinition PREVIOUS_CRS_HASH =
            new FieldDefinition("previous_crs_hash", FieldType.BYTES, false, false, false, 5);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers are contiguous from 1 to 5; 0, negative numbers and 6 or more return null.
        return switch (fieldNumber) {
            case 1 -> NEW_CRS;
            case 2 -> PROOF;
            case 3 -> CEREMONY_ID;
            case 4 -> ATTEMPT;
            case 5 -> PREVIOUS_CRS_HASH;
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
        // Uses ==, so only these exact constants pass. For example, a FieldDefinition from another
        // schema with number 3 gets CEREMONY_ID back and fails.
        return field != null && getField(field.number()) == field;
    }
}
