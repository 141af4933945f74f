/*
 * Describes the GossipEvent message's fields at numbers 1, 2, 4 and 5, with a lookup from number
 * to definition and a membership check. Number 3 has no field here. The class holds only static
 * members.
 */
package com.evnovia.hapi.platform.event.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the GossipEvent message: its fields and their numbers.
 */
public final class GossipEventSchema implements Schema {

    /**
     * Private so the class is never instantiated.
     */
    private GossipEventSchema() {}

    public static final FieldDefinition EVENT_CORE =
            new FieldDefinition("event_core", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition SIGNATURE =
            new FieldDefinition("signature", FieldType.BYTES, false, false, false, 2);
    /**
     * Repeated bytes at number 4, so each element is written as its own length-delimited entry.
     */
    public static final FieldDefinition TRANSACTIONS =
            new FieldDefinition("transactions", FieldType.BYTES, true, false, false, 4);
    /**
     * Repeated nested messages at number 5.
     */
    public static final FieldDefinition PARENTS =
            new FieldDefinition("parents", FieldType.MESSAGE, true, false, false, 5);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Number 3, like any other unlisted number, resolves to null.
        return switch (fieldNumber) {
            case 1 -> EVENT_CORE;
            case 2 -> SIGNATURE;
            case 4 -> TRANSACTIONS;
            case 5 -> PARENTS;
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
        // True only when the argument is one of these four constants by reference.
        return field != null && getField(field.number()) == field;
    }
}
