/*
 * Maps the SignatureObject message's five field numbers, 1 to 5, to shared FieldDefinition
 * constants. getField turns a number into its constant, and valid checks that a definition is that
 * very constant. The numbers are contiguous, and every flag is false for all five fields.
 */
package com.evnovia.hapi.streams.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the SignatureObject message: its fields and their numbers.
 */
public final class SignatureObjectSchema implements Schema {

    private SignatureObjectSchema() {}

    public static final FieldDefinition TYPE =
            new FieldDefinition("type", FieldType.ENUM, false, false, false, 1);
    public static final FieldDefinition LENGTH =
            new FieldDefinition("length", FieldType.INT32, false, false, false, 2);
    public static final FieldDefinition CHECKSUM =
            new FieldDefinition("checksum", FieldType.INT32, false, false, false, 3);
    /**
     * The only BYTES field; the others are ENUM, INT32 or MESSAGE.
     */
    public static final FieldDefinition SIGNATURE =
            new FieldDefinition("signature", FieldType.BYTES, false, false, false, 4);
    public static final FieldDefinition HASH_OBJECT =
            new FieldDefinition("hash_object", FieldType.MESSAGE, false, false, false, 5);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // The cases must stay in step with the constants above. A constant left out of the switch
        // would make valid reject it.
        return switch (fieldNumber) {
            case 1 -> TYPE;
            case 2 -> LENGTH;
            case 3 -> CHECKSUM;
            case 4 -> SIGNATURE;
            case 5 -> HASH_OBJECT;
            // Numbers outside 1 to 5, including 0 and negatives, give null.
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
        // True only for a non-null argument that is the same object getField returns for its
        // number.
        return field != null && getField(field.number()) == field;
    }
}
