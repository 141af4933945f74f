/*
 * Describes a staking-update message of fourteen fields numbered 1 to 14 without gaps: MESSAGE
 * values at 1, 4 and 7, a repeated MESSAGE list at 2, and INT64 values at every other number, none
 * in a oneof. getField resolves a number to its constant. valid calls getField with a definition's
 * own number and accepts it only when the identical object returns. Because valid depends on
 * getField, each constant declared above needs a matching case below, or valid will reject it.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the NodeStakeUpdateTransactionBody message.
 */
public final class NodeStakeUpdateTransactionBodySchema implements Schema {
    /**
     * Field "end_of_staking_period" (number 1).
     */
    public static final FieldDefinition END_OF_STAKING_PERIOD = new FieldDefinition("end_of_staking_period", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "node_stake" (number 2), repeated.
     */
    public static final FieldDefinition NODE_STAKE = new FieldDefinition("node_stake", FieldType.MESSAGE, true, false, false, 2);

    /**
     * Field "max_staking_reward_rate_per_hbar" (number 3).
     */
    public static final FieldDefinition MAX_STAKING_REWARD_RATE_PER_HBAR = new FieldDefinition("max_staking_reward_rate_per_hbar", FieldType.INT64, false, false, false, 3);

    /**
     * Field "node_reward_fee_fraction" (number 4).
     */
    public static final FieldDefinition NODE_REWARD_FEE_FRACTION = new FieldDefinition("node_reward_fee_fraction", FieldType.MESSAGE, false, false, false, 4);

    /**
     * Field "staking_periods_stored" (number 5).
     */
    public static final FieldDefinition STAKING_PERIODS_STORED = new FieldDefinition("staking_periods_stored", FieldType.INT64, false, false, false, 5);

    /**
     * Field "staking_period" (number 6).
     */
    public static final FieldDefinition STAKING_PERIOD = new FieldDefinition("staking_period", FieldType.INT64, false, false, false, 6);

    /**
     * Field "staking_reward_fee_fraction" (number 7).
     */
    public static final FieldDefinition STAKING_REWARD_FEE_FRACTION = new FieldDefinition("staking_reward_fee_fraction", FieldType.MESSAGE, false, false, false, 7);

    /**
     * Field "staking_start_threshold" (number 8).
     */
    public static final FieldDefinition STAKING_START_THRESHOLD = new FieldDefinition("staking_start_threshold", FieldType.INT64, false, false, false, 8);

    /**
     * Field "staking_reward_rate" (number 9).
     */
    public static final FieldDefinition STAKING_REWARD_RATE = new FieldDefinition("staking_reward_rate", FieldType.INT64, false, false, false, 9);

    /**
     * Field "reserved_staking_rewards" (number 10).
     */
    public static final FieldDefinition RESERVED_STAKING_REWARDS = new FieldDefinition("reserved_staking_rewards", FieldType.INT64, false, false, false, 10);

    /**
     * Field "unreserved_staking_reward_balance" (number 11).
     */
    public static final FieldDefinition UNRESERVED_STAKING_REWARD_BALANCE = new FieldDefinition("unreserved_staking_reward_balance", FieldType.INT64, false, false, false, 11);

    /**
     * Field "reward_balance_threshold" (number 12).
     */
    public static final FieldDefinition REWARD_BALANCE_THRESHOLD = new FieldDefinition("reward_balance_threshold", FieldType.INT64, false, false, false, 12);

    /**
     * Field "max_stake_rewarded" (number 13).
     */
    public static final FieldDefinition MAX_STAKE_REWARDED = new FieldDefinition("max_stake_rewarded", FieldType.INT64, false, false, false, 13);

    /**
     * Field "max_total_reward" (number 14).
     */
    public static final FieldDefinition MAX_TOTAL_REWARD = new FieldDefinition("max_total_reward", FieldType.INT64, false, false, false, 14);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // The cases run 1 through 14 in declaration order, one constant per number, with no
        // duplicates.
        return switch (fieldNumber) {
            case 1 -> END_OF_STAKING_PERIOD;
            // Number 2 is the only repeated field here, so a decoder may see it many times in one
            // message.
            case 2 -> NODE_STAKE;
            case 3 -> MAX_STAKING_REWARD_RATE_PER_HBAR;
            // Numbers 4 and 7 are MESSAGE-typed, unlike the INT64 fields around them, so their
            // payloads are nested messages rather than integers.
            case 4 -> NODE_REWARD_FEE_FRACTION;
            case 5 -> STAKING_PERIODS_STORED;
            case 6 -> STAKING_PERIOD;
            case 7 -> STAKING_REWARD_FEE_FRACTION;
            case 8 -> STAKING_START_THRESHOLD;
            case 9 -> STAKING_REWARD_RATE;
            case 10 -> RESERVED_STAKING_REWARDS;
            case 11 -> UNRESERVED_STAKING_REWARD_BALANCE;
            case 12 -> REWARD_BALANCE_THRESHOLD;
            case 13 -> MAX_STAKE_REWARDED;
            // 14 is the highest number; every number from 15 upward reaches the default.
            case 14 -> MAX_TOTAL_REWARD;
            // Returns null rather than throwing, so callers must check the result before using it.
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
        // Without the null check, valid(null) would throw from field.number(); with it, null
        // simply yields false. A copy of STAKING_PERIOD built with identical arguments also yields
        // false, since only reference identity counts.
        return field != null && getField(field.number()) == field;
    }
}
