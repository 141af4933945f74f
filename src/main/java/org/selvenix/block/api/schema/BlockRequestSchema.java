/*
 * Maps the two field numbers of the BlockRequest message, a block number and a retrieve-latest
 * flag, to their definitions.
 */
package org.selvenix.block.api.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the BlockRequest message: a request for one block.
 */
public final class BlockRequestSchema implements Schema {
    /**
     * Field "block_number" (number 1), the number of the block.
     */
    public static final FieldDefinition BLOCK_NUMBER = new FieldDefinition("block_number", FieldType.UINT64, false, false, true, 1);

    /**
     * Field "retrieve_latest" (number 2), whether to get the latest block instead.
     */
    public static final FieldDefinition RETRIEVE_LATEST = new FieldDefinition("retrieve_latest", FieldType.BOOL, false, false, true, 2);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers other than 1 and 2 give null.
        return switch (fieldNumber) {
            case 1 -> BLOCK_NUMBER;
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
        // Compares by identity, e.g. StateSnapshotRequestSchema.RETRIEVE_LATEST also has number 2,
        // but valid returns false for it because getField(2) here returns this schema's own
        // instance.
        return field != null && getField(field.number()) == field;
    }
}
