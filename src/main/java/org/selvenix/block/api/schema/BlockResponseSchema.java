/*
 * Maps the field numbers of the BlockResponse message, an enum status and a block message, to
 * their definitions.
 */
package org.selvenix.block.api.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the BlockResponse message: the answer to a request for a single block.
 */
public final class BlockResponseSchema implements Schema {
    /**
     * Field "status" (number 1), the status of the request.
     */
    public static final FieldDefinition STATUS = new FieldDefinition("status", FieldType.ENUM, false, false, false, 1);

    /**
     * Field "block" (number 2), the block requested.
     */
    public static final FieldDefinition BLOCK = new FieldDefinition("block", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers other than 1 and 2 give null.
        return switch (fieldNumber) {
            case 1 -> STATUS;
            case 2 -> BLOCK;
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
        // Compares by identity, e.g. StateSnapshotResponseSchema.STATUS also has number 1 and type
        // ENUM, but valid returns false for it because getField(1) here returns this schema's
        // STATUS.
        return field != null && getField(field.number()) == field;
    }
}
