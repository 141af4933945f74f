/*
 * Maps the two field numbers of the Timestamp message to their shared definitions and tells
 * whether a definition is one of those exact objects. Callers look a field up by number, and valid
 * checks a definition they already hold.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the Timestamp message, made of seconds and nanoseconds since the epoch.
 */
public final class TimestampSchema implements Schema {
    /**
     * Field "seconds" (number 1), the whole seconds since the epoch.
     */
    public static final FieldDefinition SECONDS = new FieldDefinition("seconds", FieldType.INT64, false, false, false, 1);

    /**
     * Field "nanos" (number 2), the nanoseconds within the second.
     */
    public static final FieldDefinition NANOS = new FieldDefinition("nanos", FieldType.INT32, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 and 2 are the only known fields; any other number, including 0, yields null
        // rather than an exception.
        return switch (fieldNumber) {
            case 1 -> SECONDS;
            case 2 -> NANOS;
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
        // This is an identity check: TimestampSecondsSchema.SECONDS also has number 1, but
        // getField(1) returns this class's SECONDS, a different object, so it is rejected.
        return field != null && getField(field.number()) == field;
    }
}
