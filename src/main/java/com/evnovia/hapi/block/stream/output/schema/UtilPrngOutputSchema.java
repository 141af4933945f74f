package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the protobuf type {@code com.evnovia.hapi.block.stream.output.UtilPrngOutput}
 */
public final class UtilPrngOutputSchema implements Schema {
    /** Private constructor to prevent instances */
    private UtilPrngOutputSchema() {}

    /**
     * Field definition for {@code prng_bytes} (1).
     */
    public static final FieldDefinition PRNG_BYTES = new FieldDefinition(
            "prng_bytes", FieldType.BYTES, false, false, true, 1);

    /**
     * Field definition for {@code prng_number} (2).
     */
    public static final FieldDefinition PRNG_NUMBER = new FieldDefinition(
            "prng_number", FieldType.UINT32, false, false, true, 2);

    /**
     * Test this {@link FieldDefinition} by comparing it to a
     * known field number. This will determine if this {@link FieldDefinition}
     * <strong>is valid</strong> for <strong>this Schema</strong>.
     *
     * @param field The field. May be {@code null}.
     * @return {@code true} if the field is valid. {@code false} otherwise.
     */
    public static boolean valid(final FieldDefinition field) {
        // Identity (==), not equals: only the PRNG_BYTES or PRNG_NUMBER instances pass, and an
        // equal copy with the same number fails. Null returns false.
        return field != null && UtilPrngOutputSchema.getField(field.number()) == field;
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
        // Only 1 and 2 are known. 0, negatives and any other number give null, so valid() rejects
        // fields with those numbers too.
        return switch (fieldNumber) {
            case 1 -> PRNG_BYTES;
            case 2 -> PRNG_NUMBER;
            default -> null;
        };
    }
}
