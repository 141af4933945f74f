package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the protobuf type {@code com.evnovia.hapi.block.stream.output.WipeTokenAccountOutput}
 */
public final class WipeTokenAccountOutputSchema implements Schema {
    /** Private constructor to prevent instances */
    private WipeTokenAccountOutputSchema() {}

    /**
     * Test this {@link FieldDefinition} by comparing it to a
     * known field number. This will determine if this {@link FieldDefinition}
     * <strong>is valid</strong> for <strong>this Schema</strong>.
     *
     * @param field The field. May be {@code null}.
     * @return {@code true} if the field is valid. {@code false} otherwise.
     */
    public static boolean valid(final FieldDefinition field) {
        // getField returns null for every number, so this is false for every input, null included.
        return field != null && WipeTokenAccountOutputSchema.getField(field.number()) == field;
    }

    /**
     * Gets the field for a given field number.
     * <p>
     * If the field number does not match any known field, then {@code null} is returned.
     * </p>
     *
     * @param fieldNumber The field number to lookup.
     * @return The field found, or {@code null} if not found.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // This schema declares no field definitions, so every field number, known or not, maps to
        // null.
        return switch (fieldNumber) {
            default -> null;
        };
    }
}
