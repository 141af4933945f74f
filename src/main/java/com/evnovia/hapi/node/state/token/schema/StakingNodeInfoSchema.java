/*
 * Defines the twelve fields of the StakingNodeInfo message as FieldDefinition constants numbered 1
 * to 12. Every field except DELETED is numeric: all are INT64 apart from WEIGHT, which is INT32,
 * and DELETED is BOOL. getField resolves a field number through a switch to the matching constant.
 * valid calls getField and compares by reference, so only these exact instances count as members.
 */
package com.evnovia.hapi.node.state.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the StakingNodeInfo message.
 */
public final class StakingNodeInfoSchema implements Schema {
    /**
     * Field "node_number" (number 1).
     */
    public static final FieldDefinition NODE_NUMBER = new FieldDefinition("node_number", FieldType.INT64, false, false, false, 1);

    /**
     * Field "min_stake" (number 2).
     */
    public static final FieldDefinition MIN_STAKE = new FieldDefinition("min_stake", FieldType.INT64, false, false, false, 2);

    /**
     * Field "max_stake" (number 3).
     */
    public static final FieldDefinition MAX_STAKE = new FieldDefinition("max_stake", FieldType.INT64, false, false, false, 3);

    /**
     * Field "stake_to_reward" (number 4).
     */
    public static final FieldDefinition STAKE_TO_REWARD = new FieldDefinition("stake_to_reward", FieldType.INT64, false, false, false, 4);

    /**
     * Field "stake_to_not_reward" (number 5).
     */
    public static final FieldDefinition STAKE_TO_NOT_REWARD = new FieldDefinition("stake_to_not_reward", FieldType.INT64, false, false, false, 5);

    /**
     * Field "stake_reward_start" (number 6).
     */
    public static final FieldDefinition STAKE_REWARD_START = new FieldDefinition("stake_reward_start", FieldType.INT64, false, false, false, 6);

    /**
     * Field "unclaimed_stake_reward_start" (number 7).
     */
    public static final FieldDefinition UNCLAIMED_STAKE_REWARD_START = new FieldDefinition("unclaimed_stake_reward_start", FieldType.INT64, false, false, false, 7);

    /**
     * Field "stake" (number 8).
     */
    public static final FieldDefinition STAKE = new FieldDefinition("stake", FieldType.INT64, false, false, false, 8);

    /**
     * Field "reward_sum_history" (number 9).
     */
    public static final FieldDefinition REWARD_SUM_HISTORY = new FieldDefinition("reward_sum_history", FieldType.INT64, true, false, false, 9);

    /**
     * Field "weight" (number 10).
     */
    public static final FieldDefinition WEIGHT = new FieldDefinition("weight", FieldType.INT32, false, false, false, 10);

    /**
     * Field "pending_rewards" (number 11).
     */
    public static final FieldDefinition PENDING_REWARDS = new FieldDefinition("pending_rewards", FieldType.INT64, false, false, false, 11);

    /**
     * Field "deleted" (number 12).
     */
    public static final FieldDefinition DELETED = new FieldDefinition("deleted", FieldType.BOOL, false, false, false, 12);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // The cases run from 1 to 12 with no gaps, each returning a static constant built with the
        // same number; for example, getField(10) returns WEIGHT. A new field needs both a constant
        // and a case; without the case, getField returns null for it and valid rejects it.
        return switch (fieldNumber) {
            case 1 -> NODE_NUMBER;
            case 2 -> MIN_STAKE;
            case 3 -> MAX_STAKE;
            case 4 -> STAKE_TO_REWARD;
            case 5 -> STAKE_TO_NOT_REWARD;
            case 6 -> STAKE_REWARD_START;
            case 7 -> UNCLAIMED_STAKE_REWARD_START;
            case 8 -> STAKE;
            // REWARD_SUM_HISTORY is the only field here with its first flag (the third constructor
            // argument) set to true. Like most of the others, it is INT64.
            case 9 -> REWARD_SUM_HISTORY;
            // WEIGHT is the only INT32 field; the other numeric fields are INT64.
            case 10 -> WEIGHT;
            // PENDING_REWARDS is number 11 here but number 4 in NetworkStakingRewardsSchema, and
            // the two constants are separate objects.
            case 11 -> PENDING_REWARDS;
            // DELETED is number 12 here and number 7 in AccountSchema, so each schema's valid
            // rejects the other's constant.
            case 12 -> DELETED;
            // Zero, negative numbers and numbers above 12 return null.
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
        // For example, valid(AccountSchema.DELETED) reads number 7, getField(7) returns
        // UNCLAIMED_STAKE_REWARD_START, and the comparison fails. valid(DELETED) succeeds because
        // getField(12) returns that same object.
        return field != null && getField(field.number()) == field;
    }
}
