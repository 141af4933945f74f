/*
 * Maps the two field numbers of the StateSnapshotRequest message, a last block number and a
 * retrieve-latest flag, to their definitions.
 */
package org.selvenix.block.api.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the StateSnapshotRequest message: a request for a state snapshot.
 */
public final class StateSnapshotRequestSchema implements Schema {
    /**
     * Field "last_block_number" (number 1), the number of the last block the snapshot covers.
     */
    public static final FieldDefinition LAST_BLOCK_NUMBER = new FieldDefinition("last_block_number", FieldType.UINT64, false, false, false, 1);

    /**
     * Field "retrieve_latest" (number 2), whether to get the latest snapshot instead.
     */
    public static final FieldDefinition RETRIEVE_LATEST = new FieldDefinition("retrieve_latest", FieldType.BOOL, false, false, false, 2);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers other than 1 and 2 give null.
        return switch (fieldNumber) {
            case 1 -> LAST_BLOCK_NUMBER;
            case 2 -> RETRIEVE_LATEST;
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
        // Compares by identity, e.g. BlockRequestSchema.RETRIEVE_LATEST also has number 2, but
        // valid returns false for it because getField(2) here returns this schema's own
        // RETRIEVE_LATEST.
        return field != null && getField(field.number()) == field;
    }
}
