/*
 * Maps the three field numbers of the GossipSyncData message to shared FieldDefinition constants,
 * and checks whether a given definition is one of those exact constants, with valid built on the
 * getField lookup.
 */
package com.evnovia.hapi.platform.message.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the GossipSyncData message: its fields and their numbers.
 */
public final class GossipSyncDataSchema implements Schema {

    private GossipSyncDataSchema() {}

    /**
     * Each constant is one shared instance, and both getField and valid rely on returning and
     * comparing these exact objects rather than equal copies.
     */
    public static final FieldDefinition WINDOW =
            new FieldDefinition("window", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition TIPS =
            new FieldDefinition("tips", FieldType.BYTES, true, false, false, 2);
    public static final FieldDefinition SKIP_SENDING_EVENTS =
            new FieldDefinition("skip_sending_events", FieldType.BOOL, false, false, false, 3);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers must match exactly; 0, negative numbers and anything above 3 fall to the default
        // and give null, so callers must handle null.
        return switch (fieldNumber) {
            case 1 -> WINDOW;
            case 2 -> TIPS;
            case 3 -> SKIP_SENDING_EVENTS;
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
        // The check compares by reference: valid(TIPS) is true, but a separately built definition
        // with the same name and number 2 is false. A null field is rejected before number() is
        // called on it.
        return field != null && getField(field.number()) == field;
    }
}
