/*
 * Maps field number 1 of a single-field boolean wrapper message to its one FieldDefinition
 * constant. It also checks a given definition against that mapping by identity, so only the shared
 * constant counts as valid.
 */
package com.evnovia.hapi.node.state.primitives.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the ProtoBoolean message.
 */
public final class ProtoBooleanSchema implements Schema {
    /**
     * Field "value" (number 1).
     */
    public static final FieldDefinition VALUE = new FieldDefinition("value", FieldType.BOOL, false, false, false, 1);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only number 1 resolves. 0, negative numbers and every other number fall to the default
        // and return null rather than throwing, so callers must check the result.
        return switch (fieldNumber) {
            case 1 -> VALUE;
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
        // The null test comes first so that field.number() is never called on null. The ==
        // compares references: valid(VALUE) is true through getField(1), but a separately built
        // FieldDefinition with the same name and number is rejected.
        return field != null && getField(field.number()) == field;
    }
}
