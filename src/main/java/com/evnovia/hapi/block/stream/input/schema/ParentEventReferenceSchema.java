/*
 * Holds the field definitions for a message that names a parent event either by a descriptor
 * message or by a uint32 index. Codecs use it to look those definitions up by field number and to
 * check that a definition belongs to this schema.
 */
package com.evnovia.hapi.block.stream.input.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the ParentEventReference message: a reference to one parent of an event, by its descriptor or by its index.
 */
public final class ParentEventReferenceSchema implements Schema {
    /**
     * Field "event_descriptor" (number 1), the parent event, by its descriptor.
     */
    public static final FieldDefinition EVENT_DESCRIPTOR = new FieldDefinition("event_descriptor", FieldType.MESSAGE, false, false, true, 1);

    /**
     * Field "index" (number 2), the parent event, by its index.
     */
    public static final FieldDefinition INDEX = new FieldDefinition("index", FieldType.UINT32, false, false, true, 2);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Any number other than 1 or 2, such as 3, gives null, and valid turns that into false.
        return switch (fieldNumber) {
            case 1 -> EVENT_DESCRIPTOR;
            case 2 -> INDEX;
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
        // The comparison is by reference, so only these exact constant instances pass. A
        // separately created FieldDefinition with number 2 fails even if its contents match INDEX.
        return field != null && getField(field.number()) == field;
    }
}
