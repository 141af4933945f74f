/*
 * Holds FieldDefinition constants for the five fields of the NetworkStakingRewards message,
 * numbered 1 to 5. getField resolves a number to its constant through a switch, and valid uses
 * getField to test that a definition is the exact constant held for its number.
 */
package com.evnovia.hapi.node.state.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the NetworkStakingRewards message.
 */
public final class NetworkStakingRewardsSchema implements Schema {
    /**
     * Field "staking_rewards_activated" (number 1).
     */
    public static final FieldDefinition STAKING_REWARDS_ACTIVATED = new FieldDefinition("staking_rewards_activated", FieldType.BOOL, false, false, false, 1);

    /**
     * Field "total_staked_reward_start" (number 2).
     */
    public static final FieldDefinition TOTAL_STAKED_REWARD_START = new FieldDefinition("total_staked_reward_start", FieldType.INT64, false, false, false, 2);

    /**
     * Field "total_staked_start" (number 3).
     */
    public static final FieldDefinition TOTAL_STAKED_START = new FieldDefinition("total_staked_start", FieldType.INT64, false, false, false, 3);

    /**
     * Field "pending_rewards" (number 4).
     */
    public static final FieldDefinition PENDING_REWARDS = new FieldDefinition("pending_rewards", FieldType.INT64, false, false, false, 4);

    /**
     * Field "last_node_reward_payments_time" (number 5).
     */
    public static final FieldDefinition LAST_NODE_REWARD_PAYMENTS_TIME = new FieldDefinition("last_node_reward_payments_time", FieldType.MESSAGE, false, false, false, 5);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 to 5 map to the constant built with that same number; for example, getField(4)
        // returns PENDING_REWARDS.
        return switch (fieldNumber) {
            case 1 -> STAKING_REWARDS_ACTIVATED;
            case 2 -> TOTAL_STAKED_REWARD_START;
            case 3 -> TOTAL_STAKED_START;
            // PENDING_REWARDS is number 4 here. StakingNodeInfoSchema declares its own
            // PENDING_REWARDS with number 11, a separate instance that this schema's valid
            // rejects.
            case 4 -> PENDING_REWARDS;
            // LAST_NODE_REWARD_PAYMENTS_TIME is the only MESSAGE field; fields 2 to 4 are INT64
            // and field 1 is BOOL.
            case 5 -> LAST_NODE_REWARD_PAYMENTS_TIME;
            // Any number outside 1 to 5, including 0, yields null.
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
        // valid compares by reference, so only these five constants pass, and null is rejected
        // before number() is read.
        return field != null && getField(field.number()) == field;
    }
}
