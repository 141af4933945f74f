/*
 * Declares the two uint64 fields of PreprocessingVoteId. getField maps numbers to them, and valid
 * tests whether a given definition is one of them.
 */
package com.evnovia.hapi.node.state.hints.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the PreprocessingVoteId message.
 */
public final class PreprocessingVoteIdSchema implements Schema {
    /**
     * Field "construction_id" (number 1).
     */
    public static final FieldDefinition CONSTRUCTION_ID = new FieldDefinition("construction_id", FieldType.UINT64, false, false, false, 1);

    /**
     * Field "node_id" (number 2).
     */
    public static final FieldDefinition NODE_ID = new FieldDefinition("node_id", FieldType.UINT64, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Every number other than 1 or 2 returns null, so callers must handle a missing
        // definition.
        return switch (fieldNumber) {
            case 1 -> CONSTRUCTION_ID;
            case 2 -> NODE_ID;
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
        // The == compares object identity. HintsKeySetSchema.NODE_ID has number 1, and getField(1)
        // here gives CONSTRUCTION_ID, so that definition is rejected even though both are uint64.
        return field != null && getField(field.number()) == field;
    }
}
