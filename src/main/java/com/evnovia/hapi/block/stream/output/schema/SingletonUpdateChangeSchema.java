package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * The SingletonUpdateChangeSchema.
 */
public final class SingletonUpdateChangeSchema implements Schema {

    // Disallow instantiation
    private SingletonUpdateChangeSchema() {}

    /**
     * Field 1: (oneof new_value) block_info_value: BlockInfo.
     */
    public static final FieldDefinition BLOCK_INFO_VALUE = new FieldDefinition("block_info_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 1);

    /**
     * Field 2: (oneof new_value) congestion_level_starts_value: CongestionLevelStarts.
     */
    public static final FieldDefinition CONGESTION_LEVEL_STARTS_VALUE = new FieldDefinition("congestion_level_starts_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 2);

    /**
     * Field 3: entity_number_value with value of uint64.
     */
    public static final FieldDefinition ENTITY_NUMBER_VALUE = new FieldDefinition("entity_number_value", FieldType.UINT64, /*  repeated= */ false, /*  optional= */ true, /*  oneOf= */ true, 3);

    /**
     * Field 4: (oneof new_value) exchange_rate_set_value: ExchangeRateSet.
     */
    public static final FieldDefinition EXCHANGE_RATE_SET_VALUE = new FieldDefinition("exchange_rate_set_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 4);

    /**
     * Field 5: (oneof new_value) network_staking_rewards_value: NetworkStakingRewards.
     */
    public static final FieldDefinition NETWORK_STAKING_REWARDS_VALUE = new FieldDefinition("network_staking_rewards_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 5);

    /**
     * Field 6: bytes_value with value of bytes.
     */
    public static final FieldDefinition BYTES_VALUE = new FieldDefinition("bytes_value", FieldType.BYTES, /*  repeated= */ false, /*  optional= */ true, /*  oneOf= */ true, 6);

    /**
     * Field 7: string_value with value of string.
     */
    public static final FieldDefinition STRING_VALUE = new FieldDefinition("string_value", FieldType.STRING, /*  repeated= */ false, /*  optional= */ true, /*  oneOf= */ true, 7);

    /**
     * Field 8: (oneof new_value) running_hashes_value: RunningHashes.
     */
    public static final FieldDefinition RUNNING_HASHES_VALUE = new FieldDefinition("running_hashes_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 8);

    /**
     * Field 9: (oneof new_value) throttle_usage_snapshots_value: ThrottleUsageSnapshots.
     */
    public static final FieldDefinition THROTTLE_USAGE_SNAPSHOTS_VALUE = new FieldDefinition("throttle_usage_snapshots_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 9);

    /**
     * Field 10: (oneof new_value) timestamp_value: Timestamp.
     */
    public static final FieldDefinition TIMESTAMP_VALUE = new FieldDefinition("timestamp_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 10);

    /**
     * Field 11: (oneof new_value) block_stream_info_value: BlockStreamInfo.
     */
    public static final FieldDefinition BLOCK_STREAM_INFO_VALUE = new FieldDefinition("block_stream_info_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 11);

    /**
     * Field 12: (oneof new_value) platform_state_value: PlatformState.
     */
    public static final FieldDefinition PLATFORM_STATE_VALUE = new FieldDefinition("platform_state_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 12);

    /**
     * Field 13: (oneof new_value) roster_state_value: RosterState.
     */
    public static final FieldDefinition ROSTER_STATE_VALUE = new FieldDefinition("roster_state_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 13);

    /**
     * Field 14: (oneof new_value) hints_construction_value: HintsConstruction.
     */
    public static final FieldDefinition HINTS_CONSTRUCTION_VALUE = new FieldDefinition("hints_construction_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 14);

    /**
     * Field 15: (oneof new_value) entity_counts_value: EntityCounts.
     */
    public static final FieldDefinition ENTITY_COUNTS_VALUE = new FieldDefinition("entity_counts_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 15);

    /**
     * Field 16: (oneof new_value) history_proof_construction_value: HistoryProofConstruction.
     */
    public static final FieldDefinition HISTORY_PROOF_CONSTRUCTION_VALUE = new FieldDefinition("history_proof_construction_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 16);

    /**
     * Field 17: (oneof new_value) crs_state_value: CrsState.
     */
    public static final FieldDefinition CRS_STATE_VALUE = new FieldDefinition("crs_state_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 17);

    /**
     * Field 18: (oneof new_value) node_rewards_value: NodeRewards.
     */
    public static final FieldDefinition NODE_REWARDS_VALUE = new FieldDefinition("node_rewards_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 18);

    /**
     * Field 19: (oneof new_value) node_payments_value: NodePayments.
     */
    public static final FieldDefinition NODE_PAYMENTS_VALUE = new FieldDefinition("node_payments_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 19);

    /**
     * Field 20: (oneof new_value) node_id_value: NodeId.
     */
    public static final FieldDefinition NODE_ID_VALUE = new FieldDefinition("node_id_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 20);

    /**
     * Field 21: (oneof new_value) clpr_ledger_configuration_value: ClprLedgerConfiguration.
     */
    public static final FieldDefinition CLPR_LEDGER_CONFIGURATION_VALUE = new FieldDefinition("clpr_ledger_configuration_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 21);

    /**
     * Field 22: (oneof new_value) clpr_endpoint_manifest_value: ClprEndpointManifest.
     */
    public static final FieldDefinition CLPR_ENDPOINT_MANIFEST_VALUE = new FieldDefinition("clpr_endpoint_manifest_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 22);

    /**
     * Field 23: (oneof new_value) clpr_endpoint_manifest_construction_value: ClprEndpointManifestConstruction.
     */
    public static final FieldDefinition CLPR_ENDPOINT_MANIFEST_CONSTRUCTION_VALUE = new FieldDefinition("clpr_endpoint_manifest_construction_value", FieldType.MESSAGE, /*  repeated= */ false, /*  optional= */ false, /*  oneOf= */ true, 23);

    /**
     * Checks whether the given field definition belongs to this schema. Returns false for a null
     * value.
     */
    public static boolean valid(final FieldDefinition fieldDef) {
        // The == check compares identity, not equality. THROTTLE_USAGE_SNAPSHOTS_VALUE has number
        // 9, and getField(9) returns it, so the result is true. The MapChangeValueSchema constant
        // with the same name has number 19, and getField(19) here returns NODE_PAYMENTS_VALUE, so
        // valid returns false. A null fieldDef is rejected before number() is called.
        return fieldDef != null && getField(fieldDef.number()) == fieldDef;
    }

    /**
     * Protobuf ordinal for "getField".
     * @param fieldNumber the field number to get.
     * @return the field definition for the field number or null if not found.
     */
    @SuppressWarnings({"DuplicateBranchesInSwitch", "DuplicatedCode"})
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers run from 1 to 23 with no gaps. Each case label must match the number passed to
        // that constant's constructor, or valid rejects the constant. A new field needs both a
        // constant and a case.
        return switch (fieldNumber) {
            case 1 -> BLOCK_INFO_VALUE;
            case 2 -> CONGESTION_LEVEL_STARTS_VALUE;
            // Fields 3, 6 and 7 hold uint64, bytes and string values. They are the only entries
            // here built with optional set to true. The rest are messages.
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
            // NODE_ID_VALUE is 20 here but 30 in MapChangeValueSchema. Reference it through this
            // class when checking fields of this schema.
            case 20 -> NODE_ID_VALUE;
            case 21 -> CLPR_LEDGER_CONFIGURATION_VALUE;
            case 22 -> CLPR_ENDPOINT_MANIFEST_VALUE;
            case 23 -> CLPR_ENDPOINT_MANIFEST_CONSTRUCTION_VALUE;
            // Anything outside 1 to 23 returns null instead of throwing, including 0 and
            // negatives. Callers must check for null before using the result.
            default -> null;
        };
    }
}
