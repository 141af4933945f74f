/*
 * Describes the state changes made at one consensus time. It has a timestamp message field, number
 * 1, and a field of change messages, number 2. getField maps each number to its static definition,
 * and valid accepts only those exact instances.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the StateChanges message: the changes to state made at one consensus time.
 */
public final class StateChangesSchema implements Schema {
    /**
     * Field "consensus_timestamp" (number 1), the consensus time of the changes.
     */
    public static final FieldDefinition CONSENSUS_TIMESTAMP = new FieldDefinition("consensus_timestamp", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "state_changes" (number 2), the changes, in order.
     */
    public static final FieldDefinition STATE_CHANGES = new FieldDefinition("state_changes", FieldType.MESSAGE, true, false, false, 2);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            // Number 1 maps to CONSENSUS_TIMESTAMP.
            case 1 -> CONSENSUS_TIMESTAMP;
            // Number 2 maps to STATE_CHANGES. Any other number falls to null.
            case 2 -> STATE_CHANGES;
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
        // StateChangeSchema.STATE_ADD has number 2. getField(2) here returns this class's
        // STATE_CHANGES, a different object, so the check fails. Only the two instances declared
        // in this class pass.
        return field != null && getField(field.number()) == field;
    }
}
