/*
 * Declares the sequence number and running hash fields of the SubmitMessageTraceData message and
 * resolves a field number to its definition.
 */
package com.evnovia.hapi.block.stream.trace.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the SubmitMessageTraceData message: the trace of a topic message submission.
 */
public final class SubmitMessageTraceDataSchema implements Schema {
    /**
     * Field "sequence_number" (number 1), the sequence number of the message on its topic.
     */
    public static final FieldDefinition SEQUENCE_NUMBER = new FieldDefinition("sequence_number", FieldType.INT64, false, false, false, 1);

    /**
     * Field "running_hash" (number 2), the running hash of the topic after the message.
     */
    public static final FieldDefinition RUNNING_HASH = new FieldDefinition("running_hash", FieldType.BYTES, false, false, false, 2);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Number 1 gives SEQUENCE_NUMBER and 2 gives RUNNING_HASH; every other number gives null.
        return switch (fieldNumber) {
            case 1 -> SEQUENCE_NUMBER;
            case 2 -> RUNNING_HASH;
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
        // Succeeds only for these two constants, since the lookup result is compared by reference;
        // null returns false without a lookup.
        return field != null && getField(field.number()) == field;
    }
}
