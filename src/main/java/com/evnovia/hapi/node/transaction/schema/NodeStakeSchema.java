/*
 * Lays out a per-node stake message as seven INT64 fields numbered 1 to 7, none repeated or in a
 * oneof. getField converts a wire number into one of these constants. valid asks getField for the
 * definition's own number and accepts it only if the very same object comes back. All members are
 * static and immutable, so there is no shared mutable state or required call order.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the NodeStake message.
 */
public final class NodeStakeSchema implements Schema {
    /**
     * Field "max_stake" (number 1).
     */
    public static final FieldDefinition MAX_STAKE = new FieldDefinition("max_stake", FieldType.INT64, false, false, false, 1);

    /**
     * Field "min_stake" (number 2).
     */
    public static final FieldDefinition MIN_STAKE = new FieldDefinition("min_stake", FieldType.INT64, false, false, false, 2);

    /**
     * Field "node_id" (number 3).
     */
    public static final FieldDefinition NODE_ID = new FieldDefinition("node_id", FieldType.INT64, false, false, false, 3);

    /**
     * Field "reward_rate" (number 4).
     */
    public static final FieldDefinition REWARD_RATE = new FieldDefinition("reward_rate", FieldType.INT64, false, false, false, 4);

    /**
     * Field "stake" (number 5).
     */
    public static final FieldDefinition STAKE = new FieldDefinition("stake", FieldType.INT64, false, false, false, 5);

    /**
     * Field "stake_not_rewarded" (number 6).
     */
    public static final FieldDefinition STAKE_NOT_REWARDED = new FieldDefinition("stake_not_rewarded", FieldType.INT64, false, false, false, 6);

    /**
     * Field "stake_rewarded" (number 7).
     */
    public static final FieldDefinition STAKE_REWARDED = new FieldDefinition("stake_rewarded", FieldType.INT64, false, false, false, 7);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // The switch covers every number from 1 to 7, so any number outside that range, such as 8,
        // 0 or -1, returns null.
        return switch (fieldNumber) {
            case 1 -> MAX_STAKE;
            case 2 -> MIN_STAKE;
            case 3 -> NODE_ID;
            case 4 -> REWARD_RATE;
            case 5 -> STAKE;
            case 6 -> STAKE_NOT_REWARDED;
            // 7 is the highest number here. Adding a field means adding both a constant and a
            // case, or getField keeps returning null for it.
            case 7 -> STAKE_REWARDED;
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
        // A definition with number 3 passes only if it is NODE_ID itself;
        // NodeStakeUpdateTransactionBodySchema.MAX_STAKING_REWARD_RATE_PER_HBAR, also number 3,
        // gets false.
        return field != null && getField(field.number()) == field;
    }
}
