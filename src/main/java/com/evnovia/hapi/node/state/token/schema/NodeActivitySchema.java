/*
 * Defines the two UINT64 fields of the NodeActivity message, numbered 1 and 2, with a static
 * lookup from number to constant and an identity-based membership check.
 */
package com.evnovia.hapi.node.state.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the NodeActivity message.
 */
public final class NodeActivitySchema implements Schema {
    /**
     * Field "node_id" (number 1).
     */
    public static final FieldDefinition NODE_ID = new FieldDefinition("node_id", FieldType.UINT64, false, false, false, 1);

    /**
     * Field "num_missed_judge_rounds" (number 2).
     */
    public static final FieldDefinition NUM_MISSED_JUDGE_ROUNDS = new FieldDefinition("num_missed_judge_rounds", FieldType.UINT64, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only 1 and 2 resolve; every other int, including 0 and negatives, reaches the default
        // and returns null.
        return switch (fieldNumber) {
            case 1 -> NODE_ID;
            case 2 -> NUM_MISSED_JUDGE_ROUNDS;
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
        // TssVoteMapKeySchema also has a NODE_ID constant, but it is numbered 2 and is a distinct
        // object. Passing it here resolves to NUM_MISSED_JUDGE_ROUNDS, so the result is false.
        return field != null && getField(field.number()) == field;
    }
}
