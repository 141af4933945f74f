/*
 * Defines the three fields of the NodeRewards message: two UINT64 values numbered 1 and 2, and a
 * MESSAGE field numbered 3 whose first flag is true. getField maps numbers to these constants, and
 * valid builds on getField to accept only the constants themselves.
 */
package com.evnovia.hapi.node.state.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the NodeRewards message.
 */
public final class NodeRewardsSchema implements Schema {
    /**
     * Field "num_rounds_in_staking_period" (number 1).
     */
    public static final FieldDefinition NUM_ROUNDS_IN_STAKING_PERIOD = new FieldDefinition("num_rounds_in_staking_period", FieldType.UINT64, false, false, false, 1);

    /**
     * Field "node_fees_collected" (number 2).
     */
    public static final FieldDefinition NODE_FEES_COLLECTED = new FieldDefinition("node_fees_collected", FieldType.UINT64, false, false, false, 2);

    /**
     * Field "node_activities" (number 3).
     */
    public static final FieldDefinition NODE_ACTIVITIES = new FieldDefinition("node_activities", FieldType.MESSAGE, true, false, false, 3);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> NUM_ROUNDS_IN_STAKING_PERIOD;
            case 2 -> NODE_FEES_COLLECTED;
            // NODE_ACTIVITIES is the one field with its first flag set; nothing in the lookup
            // depends on the flags.
            case 3 -> NODE_ACTIVITIES;
            // Numbers outside 1 to 3 return null.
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
        // NodeActivitySchema.NODE_ID carries number 1 but is a different object from
        // NUM_ROUNDS_IN_STAKING_PERIOD, so valid returns false for it.
        return field != null && getField(field.number()) == field;
    }
}
