/*
 * Defines the HistoryProofVote fields, a nested proof message and an unsigned 64-bit node id, and
 * resolves field numbers to these constants.
 */
package com.evnovia.hapi.node.state.history.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the HistoryProofVote message.
 */
public final class HistoryProofVoteSchema implements Schema {
    /**
     * Field "proof" (number 1).
     */
    public static final FieldDefinition PROOF = new FieldDefinition("proof", FieldType.MESSAGE, false, false, true, 1);

    /**
     * Field "congruent_node_id" (number 2).
     */
    public static final FieldDefinition CONGRUENT_NODE_ID = new FieldDefinition("congruent_node_id", FieldType.UINT64, false, false, true, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Both definitions set the fifth constructor flag to true, unlike every other schema here;
        // a lookup by number still returns the same constant either way.
        return switch (fieldNumber) {
            case 1 -> PROOF;
            case 2 -> CONGRUENT_NODE_ID;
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
        // Rejects null and any definition that is not the very instance getField returns, so an
        // equal but separately constructed definition fails.
        return field != null && getField(field.number()) == field;
    }
}
