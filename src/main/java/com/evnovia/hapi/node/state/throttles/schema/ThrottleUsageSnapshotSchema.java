/*
 * Describes two numbered fields as constants: a signed 64-bit used value and a nested
 * last_decision_time message. getField resolves a number to its constant, and valid accepts a
 * definition only when it is the identical object returned for its number.
 */
package com.evnovia.hapi.node.state.throttles.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the ThrottleUsageSnapshot message.
 */
public final class ThrottleUsageSnapshotSchema implements Schema {
    /**
     * Field "used" (number 1).
     */
    public static final FieldDefinition USED = new FieldDefinition("used", FieldType.INT64, false, false, false, 1);

    /**
     * Field "last_decision_time" (number 2).
     */
    public static final FieldDefinition LAST_DECISION_TIME = new FieldDefinition("last_decision_time", FieldType.MESSAGE, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 and 2 resolve. Any other number, including 0, returns null without an
        // exception.
        return switch (fieldNumber) {
            case 1 -> USED;
            case 2 -> LAST_DECISION_TIME;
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
        // Guards against null, then compares references. USED passes through getField(1), while
        // ProtoLongSchema.VALUE, which also has number 1 and the same INT64 type, fails because it
        // is a different object.
        return field != null && getField(field.number()) == field;
    }
}
