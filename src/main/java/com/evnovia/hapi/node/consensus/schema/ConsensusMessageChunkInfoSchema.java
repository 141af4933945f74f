/*
 * Maps the chunk-info message fields to definitions: the initial transaction ID as a nested
 * message at 1, and the total and the chunk's number as INT32 values at 2 and 3.
 */
package com.evnovia.hapi.node.consensus.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the ConsensusMessageChunkInfo message.
 */
public final class ConsensusMessageChunkInfoSchema implements Schema {
    /**
     * Field "initialTransactionID" (number 1).
     */
    public static final FieldDefinition INITIAL_TRANSACTION_ID = new FieldDefinition("initialTransactionID", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "total" (number 2).
     */
    public static final FieldDefinition TOTAL = new FieldDefinition("total", FieldType.INT32, false, false, false, 2);

    /**
     * Field "number" (number 3).
     */
    public static final FieldDefinition NUMBER = new FieldDefinition("number", FieldType.INT32, false, false, false, 3);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Case 3 returns the field named "number", which is unrelated to the fieldNumber argument
        // being switched on. Any value outside 1 to 3 returns null.
        return switch (fieldNumber) {
            case 1 -> INITIAL_TRANSACTION_ID;
            case 2 -> TOTAL;
            case 3 -> NUMBER;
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
        // Looks up the definition's number and requires the same instance back, so a definition
        // numbered 2 from any other schema is not valid here.
        return field != null && getField(field.number()) == field;
    }
}
