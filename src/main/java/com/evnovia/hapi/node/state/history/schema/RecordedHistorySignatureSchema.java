/*
 * Defines RecordedHistorySignature as two nested messages, a signing time and a history signature,
 * and maps field numbers to them.
 */
package com.evnovia.hapi.node.state.history.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the RecordedHistorySignature message.
 */
public final class RecordedHistorySignatureSchema implements Schema {
    /**
     * Field "signing_time" (number 1).
     */
    public static final FieldDefinition SIGNING_TIME = new FieldDefinition("signing_time", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "history_signature" (number 2).
     */
    public static final FieldDefinition HISTORY_SIGNATURE = new FieldDefinition("history_signature", FieldType.MESSAGE, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Any number besides 1 and 2 maps to null rather than throwing, leaving the caller to
        // decide how to treat it.
        return switch (fieldNumber) {
            case 1 -> SIGNING_TIME;
            case 2 -> HISTORY_SIGNATURE;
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
        // Identity comparison: a definition named history_signature with number 2 built elsewhere
        // is not accepted, only the HISTORY_SIGNATURE constant itself.
        return field != null && getField(field.number()) == field;
    }
}
