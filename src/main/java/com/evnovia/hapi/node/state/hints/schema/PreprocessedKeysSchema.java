/*
 * Declares the two bytes fields of PreprocessedKeys and provides lookup by number and a membership
 * check over them.
 */
package com.evnovia.hapi.node.state.hints.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the PreprocessedKeys message.
 */
public final class PreprocessedKeysSchema implements Schema {
    /**
     * Field "aggregation_key" (number 1).
     */
    public static final FieldDefinition AGGREGATION_KEY = new FieldDefinition("aggregation_key", FieldType.BYTES, false, false, false, 1);

    /**
     * Field "verification_key" (number 2).
     */
    public static final FieldDefinition VERIFICATION_KEY = new FieldDefinition("verification_key", FieldType.BYTES, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 and 2 resolve to the aggregation and verification key definitions; any other
        // number gives null.
        return switch (fieldNumber) {
            case 1 -> AGGREGATION_KEY;
            case 2 -> VERIFICATION_KEY;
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
        // Membership means being the same object as this schema's constant.
        // PreprocessingVoteIdSchema.CONSTRUCTION_ID also has number 1 but is a different object,
        // so it is not valid here, and null is never valid.
        return field != null && getField(field.number()) == field;
    }
}
