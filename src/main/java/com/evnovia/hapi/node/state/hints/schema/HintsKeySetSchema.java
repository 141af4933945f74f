/*
 * Lists the four fields of HintsKeySet as FieldDefinition constants. Callers can look a definition
 * up by field number or check that a definition belongs to this schema.
 */
package com.evnovia.hapi.node.state.hints.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the HintsKeySet message.
 */
public final class HintsKeySetSchema implements Schema {
    /**
     * Field "node_id" (number 1).
     */
    public static final FieldDefinition NODE_ID = new FieldDefinition("node_id", FieldType.UINT64, false, false, false, 1);

    /**
     * Field "adoption_time" (number 2).
     */
    public static final FieldDefinition ADOPTION_TIME = new FieldDefinition("adoption_time", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field "key" (number 3).
     */
    public static final FieldDefinition KEY = new FieldDefinition("key", FieldType.BYTES, false, false, false, 3);

    /**
     * Field "next_key" (number 4).
     */
    public static final FieldDefinition NEXT_KEY = new FieldDefinition("next_key", FieldType.BYTES, false, false, false, 4);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Maps a wire field number to its constant. Numbers such as 0 or 5 get null, which valid
        // relies on.
        return switch (fieldNumber) {
            case 1 -> NODE_ID;
            case 2 -> ADOPTION_TIME;
            case 3 -> KEY;
            case 4 -> NEXT_KEY;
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
        // This is a reference comparison, not value equality. PreprocessingVoteIdSchema.NODE_ID
        // has number 2, but getField(2) here yields ADOPTION_TIME, so that definition is rejected.
        return field != null && getField(field.number()) == field;
    }
}
