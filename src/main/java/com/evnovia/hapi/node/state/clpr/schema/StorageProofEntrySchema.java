package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for StorageProofEntry.
 *
 * Storage proof entry for a key/value pair.
 */
public final class StorageProofEntrySchema implements Schema {
    /**
     * Holds only static field definitions, so no instance is ever created.
     */
    private StorageProofEntrySchema() {}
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
     * Field definition for field named proof.
     */
    public static final FieldDefinition PROOF =
            new FieldDefinition("proof", FieldType.BYTES, true, false, false, 3);

    /**
     * @param field A field definition
     * @return true if the provided field definition is valid for this schema
     */
    public static boolean valid(final FieldDefinition field) {
        // Identity check, so the key and value constants of SeiStorageProofEntrySchema give false
        // here despite the same numbers.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the field definition for a field given its field number
     *
     * @param fieldNumber A field number
     * @return A field definition or null if the field was not found for the given number
     */
    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> KEY;
            case 2 -> VALUE;
            // PROOF is BYTES built with the repeated flag set, unlike field 3 of
            // SeiStorageProofEntrySchema, which is a single IAVL_PROOF.
            case 3 -> PROOF;
            default -> null;
        };
    }
}
