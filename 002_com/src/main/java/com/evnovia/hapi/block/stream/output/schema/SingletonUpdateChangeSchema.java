/*
 * Declares one static FieldDefinition per SingletonUpdateChange field and maps field numbers back
 * to those constants. getField switches on a number from 1 to 20 and returns the matching
 * constant, or null for anything else, and valid passes a definition's own number through getField
 * and accepts it only if the identical instance comes back. Nothing is stored beyond the
 * constants, so the two methods can be called in any order.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Full PBJ Schema for protobuf message: SingletonUpdateChange
 */
public final class SingletonUpdateChangeSchema implements Schema {
    /**
     * Private so no instance is created; callers use the static members directly.
     */
    private SingletonUpdateChangeSchema() {}

    /**
     * Field 1: Block information singleton update
     */
    public static final FieldDefinition BLOCK_INFO_VALUE =
        new FieldDefinition("block_info_value", FieldType.MESSAGE, false, false, true, 1);
    /**
     * Field 2: Congestion level starts singleton update
     */
    public static final FieldDefinition CONGESTION_LEVEL_STARTS_VALUE =
        new FieldDefinition("congestion_level_starts_value", FieldType.MESSAGE, false, false, true, 2);
    /**
     * Field 3: Entity number singleton update
     */
    public static final FieldDefinition ENTITY_NUMBER_VALUE =
        new FieldDefinition("entity_number_value", FieldType.UINT64, false, true, true, 3);
    /**
     * Field 4: Exchange Rate Set singleton update
     */
    public static final FieldDefinition EXCHANGE_RATE_SET_VALUE =
        new FieldDefinition("exchange_rate_set_value", FieldType.MESSAGE, false, false, true, 4);
    /**
     * Field 5: Network staking rewards singleton update
     */
    public static final FieldDefinition NETWORK_STAKING_REWARDS_VALUE =
        new FieldDefinition("network_staking_rewards_value", FieldType.MESSAGE, false, false, true, 5);
    /**
     * Field 6: Bytes singleton update
     */
    public static final FieldDefinition BYTES_VALUE =
        new FieldDefinition("bytes_value", FieldType.BYTES, false, true, true, 6);
    /**
     * Field 7: String singleton update
     */
    public static final FieldDefinition STRING_VALUE =
        new FieldDefinition("string_value", FieldType.STRING, false, true, true, 7);
    /**
     * Field 8: RunningHashes singleton update
     */
    public static final FieldDefinition RUNNING_HASHES_VALUE =
        new FieldDefinition("running_hashes_value", FieldType.MESSAGE, false, false, true, 8);
    /**
     * Field 9: ThrottleUsage singleton update
     */
    public static final FieldDefinition THROTTLE_USAGE_SNAPSHOTS_VALUE =
        new FieldDefinition("throttle_usage_snapshots_value", FieldType.MESSAGE, false, false, true, 9);
    /**
     * Field 10: Timestamp
     */
    public static final FieldDefinition TIMESTAMP_VALUE =
        new FieldDefinition("timestamp_value", FieldType.MESSAGE, false, false, true, 10);
    /**
     * Field 11: Block Stream Info
     */
    public static final FieldDefinition BLOCK_STREAM_INFO_VALUE =
        new FieldDefinition("block_stream_info_value", FieldType.MESSAGE, false, false, true, 11);
    /**
     * Field 12: PlatformState
     */
    public static final FieldDefinition PLATFORM_STATE_VALUE =
        new FieldDefinition("platform_state_value", FieldType.MESSAGE, false, false, true, 12);
    /**
     * Field 13: RosterState
     */
    public static final FieldDefinition ROSTER_STATE_VALUE =
        new FieldDefinition("roster_state_value", FieldType.MESSAGE, false, false, true, 13);
    /**
     * Field 14: HintsConstruction
     */
    public static final FieldDefinition HINTS_CONSTRUCTION_VALUE =
        new FieldDefinition("hints_construction_value", FieldType.MESSAGE, false, false, true, 14);
    /**
     * Field 15: EntityCounts
     */
    public static final FieldDefinition ENTITY_COUNTS_VALUE =
        new FieldDefinition("entity_counts_value", FieldType.MESSAGE, false, false, true, 15);
    /**
     * Field 16: HistoryProofConstruction
     */
    public static final FieldDefinition HISTORY_PROOF_CONSTRUCTION_VALUE =
        new FieldDefinition("history_proof_construction_value", FieldType.MESSAGE, false, false, true, 16);
    /**
     * Field 17: CRSState
     */
    public static final FieldDefinition CRS_STATE_VALUE =
        new FieldDefinition("crs_state_value", FieldType.MESSAGE, false, false, true, 17);
    /**
     * Field 18: NodeRewards
     */
    public static final FieldDefinition NODE_REWARDS_VALUE =
        new FieldDefinition("node_rewards_value", FieldType.MESSAGE, false, false, true, 18);
    /**
     * Field 19: Node Payments
     */
    public static final FieldDefinition NODE_PAYMENTS_VALUE =
        new FieldDefinition("node_payments_value", FieldType.MESSAGE, false, false, true, 19);
    /**
     * Field 20: Node ID
     */
    public static final FieldDefinition NODE_ID_VALUE =
        new FieldDefinition("node_id_value", FieldType.MESSAGE, false, false, true, 20);

    // Boolean method to identify valid field definitions
    public static boolean valid(FieldDefinition f) {
        // Returns false for null before f.number() is reached, and otherwise compares references,
        // not contents. For example valid(ENTITY_NUMBER_VALUE) looks up 3, gets
        // ENTITY_NUMBER_VALUE and returns true, but MapChangeKeySchema.ENTITY_NUMBER_KEY, also
        // declared with number 3, gets ENTITY_NUMBER_VALUE back instead of itself and is rejected;
        // MapChangeValueSchema.NODE_ID_VALUE, numbered 30, gets null and is rejected too.
        return f != null && getField(f.number()) == f;
    }

    // Return field definition given a field number
    public static FieldDefinition getField(int fieldNumber) {
        // Unknown numbers, including 0, negatives and anything above 20, yield null, so callers
        // must test for it. A new field needs both its constant and a case here, with the case
        // label equal to its declared number, or valid will reject it.
        return switch (fieldNumber) {
                // Cases run from 1 to 20 with no gap, in the same order as the constants are
                // declared.
                case 1 -> BLOCK_INFO_VALUE;
                case 2 -> CONGESTION_LEVEL_STARTS_VALUE;
                // Field 3 is declared UINT64, 6 BYTES and 7 STRING; the remaining cases return
                // MESSAGE-typed definitions, and getField treats them all alike.
                case 3 -> ENTITY_NUMBER_VALUE;
                case 4 -> EXCHANGE_RATE_SET_VALUE;
                case 5 -> NETWORK_STAKING_REWARDS_VALUE;
                case 6 -> BYTES_VALUE;
                case 7 -> STRING_VALUE;
                case 8 -> RUNNING_HASHES_VALUE;
                case 9 -> THROTTLE_USAGE_SNAPSHOTS_VALUE;
                case 10 -> TIMESTAMP_VALUE;
                case 11 -> BLOCK_STREAM_INFO_VALUE;
                case 12 -> PLATFORM_STATE_VALUE;
                case 13 -> ROSTER_STATE_VALUE;
                case 14 -> HINTS_CONSTRUCTION_VALUE;
                case 15 -> ENTITY_COUNTS_VALUE;
                case 16 -> HISTORY_PROOF_CONSTRUCTION_VALUE;
                case 17 -> CRS_STATE_VALUE;
                case 18 -> NODE_REWARDS_VALUE;
                case 19 -> NODE_PAYMENTS_VALUE;
                // 20 is the highest number handled, so getField(21) goes to the default.
                case 20 -> NODE_ID_VALUE;
                // Covers all other ints, so the switch never throws and returns null instead.
                default -> null;
        };
    }
}
