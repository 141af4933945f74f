/*
 * Defines the six fields of the StakingInfo message: a bool, a message-typed period start, two
 * signed 64-bit amounts, and two oneof members, staked_account_id (5, message) and staked_node_id
 * (6, signed 64-bit). Only fields 5 and 6 are built with the oneof flag. getField resolves numbers
 * 1 to 6 to these constants and returns null otherwise. valid accepts a definition only if that
 * lookup returns the same object.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the StakingInfo message, the staking information of an account or node.
 */
public final class StakingInfoSchema implements Schema {
    /**
     * Field "decline_reward" (number 1), whether the account or node declines staking rewards.
     */
    public static final FieldDefinition DECLINE_REWARD = new FieldDefinition("decline_reward", FieldType.BOOL, false, false, false, 1);

    /**
     * Field "stake_period_start" (number 2), the start of the staking period the pending reward is computed for.
     */
    public static final FieldDefinition STAKE_PERIOD_START = new FieldDefinition("stake_period_start", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field "pending_reward" (number 3), the reward pending for the staking period.
     */
    public static final FieldDefinition PENDING_REWARD = new FieldDefinition("pending_reward", FieldType.INT64, false, false, false, 3);

    /**
     * Field "staked_to_me" (number 4), the total amount staked to this account.
     */
    public static final FieldDefinition STAKED_TO_ME = new FieldDefinition("staked_to_me", FieldType.INT64, false, false, false, 4);

    /**
     * Field "staked_account_id" (number 5), the account staked to, a member of the staked_id oneof.
     */
    public static final FieldDefinition STAKED_ACCOUNT_ID = new FieldDefinition("staked_account_id", FieldType.MESSAGE, false, false, true, 5);

    /**
     * Field "staked_node_id" (number 6), the node staked to, a member of the staked_id oneof.
     */
    public static final FieldDefinition STAKED_NODE_ID = new FieldDefinition("staked_node_id", FieldType.INT64, false, false, true, 6);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> DECLINE_REWARD;
            case 2 -> STAKE_PERIOD_START;
            case 3 -> PENDING_REWARD;
            case 4 -> STAKED_TO_ME;
            // Cases 5 and 6 are the two alternatives of staked_id. They have different types, so
            // the value must be read with the matching definition to be parsed correctly.
            case 5 -> STAKED_ACCOUNT_ID;
            case 6 -> STAKED_NODE_ID;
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
        // Example: valid(STAKED_NODE_ID) looks up 6 and returns true. A copy built with the same
        // arguments is a different object and returns false.
        return field != null && getField(field.number()) == field;
    }
}
