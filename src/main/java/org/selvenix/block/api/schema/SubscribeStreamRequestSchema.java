/*
 * Maps the two field numbers of the SubscribeStreamRequest message, the first and the last block
 * number of a stream, to their definitions.
 */
package org.selvenix.block.api.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the SubscribeStreamRequest message: a request to stream the blocks from a start block number to an end block number.
 */
public final class SubscribeStreamRequestSchema implements Schema {
    /**
     * Field "start_block_number" (number 1), the number of the first block to stream.
     */
    public static final FieldDefinition START_BLOCK_NUMBER = new FieldDefinition("start_block_number", FieldType.UINT64, false, false, false, 1);

    /**
     * Field "end_block_number" (number 2), the number of the last block to stream.
     */
    public static final FieldDefinition END_BLOCK_NUMBER = new FieldDefinition("end_block_number", FieldType.UINT64, false, false, false, 2);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers other than 1 and 2 give null.
        return switch (fieldNumber) {
            case 1 -> START_BLOCK_NUMBER;
            case 2 -> END_BLOCK_NUMBER;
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
        // Compares by identity, e.g. BlockRequestSchema.BLOCK_NUMBER is also a UINT64 with number
        // 1, but valid returns false for it because getField(1) here returns START_BLOCK_NUMBER.
        return field != null && getField(field.number()) == field;
    }
}
