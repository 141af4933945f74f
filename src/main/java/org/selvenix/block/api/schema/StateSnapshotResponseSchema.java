/*
 * Maps the three field numbers of the StateSnapshotResponse message, an enum status, a last block
 * number and a string snapshot reference, to their definitions.
 */
package org.selvenix.block.api.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the StateSnapshotResponse message: the response to a state snapshot request.
 */
public final class StateSnapshotResponseSchema implements Schema {
    /**
     * Field "status" (number 1), the status of the response.
     */
    public static final FieldDefinition STATUS = new FieldDefinition("status", FieldType.ENUM, false, false, false, 1);

    /**
     * Field "last_block_number" (number 2), the number of the last block the snapshot covers.
     */
    public static final FieldDefinition LAST_BLOCK_NUMBER = new FieldDefinition("last_block_number", FieldType.UINT64, false, false, false, 2);

    /**
     * Field "snapshot_reference" (number 3), where the snapshot can be found.
     */
    public static final FieldDefinition SNAPSHOT_REFERENCE = new FieldDefinition("snapshot_reference", FieldType.STRING, false, false, false, 3);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers outside 1 to 3 give null.
        return switch (fieldNumber) {
            case 1 -> STATUS;
            case 2 -> LAST_BLOCK_NUMBER;
            case 3 -> SNAPSHOT_REFERENCE;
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
        // Compares by identity, e.g. StateSnapshotRequestSchema.LAST_BLOCK_NUMBER has number 1 and
        // is rejected because getField(1) here is STATUS; a definition from another schema never
        // matches any of these instances.
        return field != null && getField(field.number()) == field;
    }
}
