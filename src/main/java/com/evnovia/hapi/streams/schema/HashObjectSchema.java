/*
 * Maps field numbers 1 to 3 of the HashObject message to FieldDefinition constants. getField
 * resolves a number, and valid uses it to accept only these constants.
 */
package com.evnovia.hapi.streams.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the HashObject message: its fields and their numbers.
 */
public final class HashObjectSchema implements Schema {

    private HashObjectSchema() {}

    /**
     * ALGORITHM is an enum, LENGTH a signed 32-bit value and HASH bytes.
     */
    public static final FieldDefinition ALGORITHM =
            new FieldDefinition("algorithm", FieldType.ENUM, false, false, false, 1);
    public static final FieldDefinition LENGTH =
            new FieldDefinition("length", FieldType.INT32, false, false, false, 2);
    public static final FieldDefinition HASH =
            new FieldDefinition("hash", FieldType.BYTES, false, false, false, 3);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only 1, 2 and 3 resolve; 0, negative numbers and anything above 3 give null.
        return switch (fieldNumber) {
            case 1 -> ALGORITHM;
            case 2 -> LENGTH;
            case 3 -> HASH;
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
        // Identity check. ContractBytecodeSchema.RUNTIME_BYTECODE has number 3, but getField(3) is
        // HASH, so the result is false.
        return field != null && getField(field.number()) == field;
    }
}
