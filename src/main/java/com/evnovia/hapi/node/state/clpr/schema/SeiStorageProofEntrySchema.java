package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for SeiStorageProofEntry.
 *
 * Storage proof entry for a key/value pair.
 */
public final class SeiStorageProofEntrySchema implements Schema {
    /**
     * Holds only static field definitions, so no instance is ever created.
     */
    private SeiStorageProofEntrySchema() {}
    /**
     * Field definition for field named key.
     */
    public static final FieldDefinition KEY =
            new FieldDefinition("key", FieldType.BYTES, false, false, false, 1);

    /**
     * Field definition for field named value.
     */
    public static final FieldDefinition VALUE =
            new FieldDefinition("value", FieldType.BYTES, false, false, false, 2);

    /**
     * Field definition for field named iavl_proof.
     */
    public static final FieldDefinition IAVL_PROOF =
            new FieldDefinition("iavl_proof", FieldType.BYTES, false, false, false, 3);

    /**
     * @param field A field definition
     * @return true if the provided field definition is valid for this schema
     */
    public static boolean valid(final FieldDefinition field) {
        // StorageProofEntrySchema uses the same numbers and names for key and value, but its
        // instances give false here because the check is by identity.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the field definition for a field given its field number
     *
     * @param fieldNumber A field number
     * @return A field definition or null if the field was not found for the given number
     */
    public static FieldDefinition getField(int fieldNumber) {
        // Numbers outside 1 to 3 return null.
        return switch (fieldNumber) {
            case 1 -> KEY;
            case 2 -> VALUE;
            case 3 -> IAVL_PROOF;
            default -> null;
        };
    }
}
