package com.evnovia.hapi.block.stream.output;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * A uniquely identifiable state.
 * <p>
 * A state identifier is a smart enum that represents a state in a state change message.
 * Each of these enumerated values should identify a service state in the current version
 * of the protocol buffer schema.
 */
public enum StateIdentifier implements EnumWithProtoMetadata {
    /**
     * Placeholder value.
     * <p>
     * This value should never be sent or received.
     */
    UNKNOWN(0, "UNKNOWN"),

    /**
     * Identifier for the entity ID state.
     */
    STATE_ID_ENTITY_ID(1, "STATE_ID_ENTITY_ID"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.token.Account} state.
     */
    STATE_ID_ACCOUNTS(2, "STATE_ID_ACCOUNTS"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.token.Account} state by alias.
     */
    STATE_ID_ALIASES(3, "STATE_ID_ALIASES"),

    /**
     * Identifier for the contract storage state.
     */
    STATE_ID_STORAGE(4, "STATE_ID_STORAGE"),

    /**
     * Identifier for the Bytecode service state.
     */
    STATE_ID_BYTECODE(5, "STATE_ID_BYTECODE"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.file.File} state.
     */
    STATE_ID_FILES(6, "STATE_ID_FILES"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.token.Token} state.
     */
    STATE_ID_TOKENS(7, "STATE_ID_TOKENS"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.token.Nft} state.
     */
    STATE_ID_NFTS(8, "STATE_ID_NFTS"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.token.TokenRelation} state.
     */
    STATE_ID_TOKEN_RELS(9, "STATE_ID_TOKEN_RELS"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.token.StakingNodeInfo} state.
     */
    STATE_ID_STAKING_INFOS(10, "STATE_ID_STAKING_INFOS"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.token.NetworkStakingRewards} state.
     */
    STATE_ID_STAKING_NETWORK_REWARDS(11, "STATE_ID_STAKING_NETWORK_REWARDS"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.congestion.ThrottleUsageSnapshots} state.
     */
    STATE_ID_THROTTLE_USAGE_SNAPSHOTS(12, "STATE_ID_THROTTLE_USAGE_SNAPSHOTS"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.congestion.CongestionLevelStarts} state.
     */
    STATE_ID_CONGESTION_LEVEL_STARTS(13, "STATE_ID_CONGESTION_LEVEL_STARTS"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.schedule.Schedule} state.
     */
    STATE_ID_SCHEDULES_BY_ID(14, "STATE_ID_SCHEDULES_BY_ID"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.schedule.ScheduleList} state.
     */
    STATE_ID_SCHEDULES_BY_EXPIRY_SEC(15, "STATE_ID_SCHEDULES_BY_EXPIRY_SEC"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.schedule.Schedule} state.
     */
    STATE_ID_SCHEDULES_BY_EQUALITY(16, "STATE_ID_SCHEDULES_BY_EQUALITY"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.file.ExchangeRateSet} state.
     */
    STATE_ID_MIDNIGHT_RATES(17, "STATE_ID_MIDNIGHT_RATES"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.blockstream.RunningHashes} state.
     */
    STATE_ID_RUNNING_HASHES(18, "STATE_ID_RUNNING_HASHES"),

    /**
     * Identifier for the BlockRecordService state.
     */
    STATE_ID_BLOCKS(19, "STATE_ID_BLOCKS"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.addressbook.Node} state.
     */
    STATE_ID_NODES(20, "STATE_ID_NODES"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.consensus.Topic} state.
     */
    STATE_ID_TOPICS(21, "STATE_ID_TOPICS"),

    /**
     * Identifier for the {@link com.evnovia.hapi.platform.state.UpgradeFileHash} state.
     */
    STATE_ID_UPGRADE_FILE_HASH(22, "STATE_ID_UPGRADE_FILE_HASH"),

    /**
     * Identifier for the {@link com.evnovia.hapi.platform.state.FreezeTime} state.
     */
    STATE_ID_FREEZE_TIME(23, "STATE_ID_FREEZE_TIME"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.blockstream.BlockStreamInfo} state.
     */
    STATE_ID_BLOCK_STREAM_INFO(24, "STATE_ID_BLOCK_STREAM_INFO"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.token.PendingAirdropValue} state.
     */
    STATE_ID_PENDING_AIRDROPS(25, "STATE_ID_PENDING_AIRDROPS"),

    /**
     * Identifier for the {@link com.evnovia.hapi.platform.state.PlatformState} state.
     */
    STATE_ID_PLATFORM_STATE(26, "STATE_ID_PLATFORM_STATE"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.roster.RosterState} state.
     */
    STATE_ID_ROSTER_STATE(27, "STATE_ID_ROSTER_STATE"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.roster.Roster} state.
     */
    STATE_ID_ROSTERS(28, "STATE_ID_ROSTERS"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.schedule.ScheduledCounts} state.
     */
    STATE_ID_SCHEDULED_COUNTS(29, "STATE_ID_SCHEDULED_COUNTS"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.schedule.ScheduleIdList} state.
     */
    STATE_ID_SCHEDULE_ID_BY_EQUALITY(30, "STATE_ID_SCHEDULE_ID_BY_EQUALITY"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.tss.TssMessageMapKey}
     * and {@link com.evnovia.hapi.node.state.tss.TssMessageMapValue} state.
     */
    STATE_ID_TSS_MESSAGES(31, "STATE_ID_TSS_MESSAGES"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.tss.TssVoteMapKey}
     * and {@link com.evnovia.hapi.node.state.tss.TssVoteMapValue} state.
     */
    STATE_ID_TSS_VOTES(32, "STATE_ID_TSS_VOTES"),

    /**
     * Identifier for the scheduled orders state.
     */
    STATE_ID_SCHEDULED_ORDERS(33, "STATE_ID_SCHEDULED_ORDERS"),

    /**
     * Identifier for the scheduled usages state.
     */
    STATE_ID_SCHEDULED_USAGES(34, "STATE_ID_SCHEDULED_USAGES"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.tss.TssEncryptionKeys} state.
     */
    STATE_ID_TSS_ENCRYPTION_KEYS(35, "STATE_ID_TSS_ENCRYPTION_KEYS"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.tss.TssStatus} state.
     */
    STATE_ID_TSS_STATUS(36, "STATE_ID_TSS_STATUS"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.hints.HintsKeySet} state.
     */
    STATE_ID_HINTS_KEY_SETS(37, "STATE_ID_HINTS_KEY_SETS"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.hints.ActiveHintsConstruction} state.
     */
    STATE_ID_ACTIVE_HINTS_CONSTRUCTION(38, "STATE_ID_ACTIVE_HINTS_CONSTRUCTION"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.hints.NextHintsConstruction} state.
     */
    STATE_ID_NEXT_HINTS_CONSTRUCTION(39, "STATE_ID_NEXT_HINTS_CONSTRUCTION"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.hints.PreprocessingVotes} state.
     */
    STATE_ID_PREPROCESSING_VOTES(40, "STATE_ID_PREPROCESSING_VOTES"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.entity.EntityCounts} state.
     */
    STATE_ID_ENTITY_COUNTS(41, "STATE_ID_ENTITY_COUNTS"),

    /**
     * Identifier for the ledger ID state.
     */
    STATE_ID_LEDGER_ID(42, "STATE_ID_LEDGER_ID"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.history.HistoryProofKeySet} state.
     */
    STATE_ID_PROOF_KEY_SETS(43, "STATE_ID_PROOF_KEY_SETS"),

    /**
     * Identifier for the active proof construction state.
     */
    STATE_ID_ACTIVE_PROOF_CONSTRUCTION(44, "STATE_ID_ACTIVE_PROOF_CONSTRUCTION"),

    /**
     * Identifier for the next proof construction state.
     */
    STATE_ID_NEXT_PROOF_CONSTRUCTION(45, "STATE_ID_NEXT_PROOF_CONSTRUCTION"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.history.HistorySignature} state.
     */
    STATE_ID_HISTORY_SIGNATURES(46, "STATE_ID_HISTORY_SIGNATURES"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.history.HistoryProofVote} state.
     */
    STATE_ID_PROOF_VOTES(47, "STATE_ID_PROOF_VOTES"),

    /**
     * Identifier for the CRS state.
     */
    STATE_ID_CRS_STATE(48, "STATE_ID_CRS_STATE"),

    /**
     * Identifier for the CRS publications state.
     */
    STATE_ID_CRS_PUBLICATIONS(49, "STATE_ID_CRS_PUBLICATIONS"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.token.NodeRewards} state.
     */
    STATE_ID_NODE_REWARDS(50, "STATE_ID_NODE_REWARDS"),

    /**
     * Identifier for the {@link com.evnovia.hapi.node.state.hooks.EvmHookState} state.
     */
    STATE_ID_EVM_HOOK_STATES(51, "STATE_ID_EVM_HOOK_STATES"),

    /**
     * Identifier for the EVM hook storage state.
     */
    STATE_ID_EVM_HOOK_STORAGE(52, "STATE_ID_EVM_HOOK_STORAGE"),

    /**
     * Identifier for the account-node relationship state.
     */
    STATE_ID_ACCOUNT_NODE_REL(53, "STATE_ID_ACCOUNT_NODE_REL"),

    /**
     * Identifier for the WRAPS message histories state.
     */
    STATE_ID_WRAPS_MESSAGE_HISTORIES(54, "STATE_ID_WRAPS_MESSAGE_HISTORIES"),

    /**
     * Identifier for the Node State for NodePayments.
     */
    STATE_ID_NODE_PAYMENTS(55, "STATE_ID_NODE_PAYMENTS"),

    /**
     * Identifier for the Node State to store the registered node details.
     */
    STATE_ID_REGISTERED_NODES(56, "STATE_ID_REGISTERED_NODES"),

    /**
     * Identifier for the highest node ID state.
     */
    STATE_ID_HIGHEST_NODE_ID(57, "STATE_ID_HIGHEST_NODE_ID"),

    /**
     * Identifier for the WRAPS proving key hash state.
     */
    STATE_ID_WRAPS_PROVING_KEY_HASH(58, "STATE_ID_WRAPS_PROVING_KEY_HASH"),

    /**
     * Identifier for all queued {@link com.evnovia.hapi.block.stream.output.TransactionReceipt}s.
     */
    STATE_ID_TRANSACTION_RECEIPTS(126, "STATE_ID_TRANSACTION_RECEIPTS"),

    /**
     * Identifier for the upgrade data 150 state.
     */
    STATE_ID_UPGRADE_DATA_150(10001, "STATE_ID_UPGRADE_DATA_150"),

    /**
     * Identifier for the upgrade data 151 state.
     */
    STATE_ID_UPGRADE_DATA_151(10002, "STATE_ID_UPGRADE_DATA_151"),

    /**
     * Identifier for the upgrade data 152 state.
     */
    STATE_ID_UPGRADE_DATA_152(10003, "STATE_ID_UPGRADE_DATA_152"),

    /**
     * Identifier for the upgrade data 153 state.
     */
    STATE_ID_UPGRADE_DATA_153(10004, "STATE_ID_UPGRADE_DATA_153"),

    /**
     * Identifier for the upgrade data 154 state.
     */
    STATE_ID_UPGRADE_DATA_154(10005, "STATE_ID_UPGRADE_DATA_154"),

    /**
     * Identifier for the upgrade data 155 state.
     */
    STATE_ID_UPGRADE_DATA_155(10006, "STATE_ID_UPGRADE_DATA_155"),

    /**
     * Identifier for the upgrade data 156 state.
     */
    STATE_ID_UPGRADE_DATA_156(10007, "STATE_ID_UPGRADE_DATA_156"),

    /**
     * Identifier for the upgrade data 157 state.
     */
    STATE_ID_UPGRADE_DATA_157(10008, "STATE_ID_UPGRADE_DATA_157"),

    /**
     * Identifier for the upgrade data 158 state.
     */
    STATE_ID_UPGRADE_DATA_158(10009, "STATE_ID_UPGRADE_DATA_158"),

    /**
     * Identifier for the upgrade data 159 state.
     */
    STATE_ID_UPGRADE_DATA_159(10010, "STATE_ID_UPGRADE_DATA_159"),
    /**
     * This constant is used to indicate that the enum value is not recognized
     * by this version of the software.  This MAY occur if a new value is added
     * to the enumeration but the software is not updated to understand the
     * new value.
     */
    UNRECOGNIZED(-1, "UNRECOGNIZED");

    /**
     * The Protobuf API ordinal/index value for this enum.
     */
    private final int protoOrdinal;

    /**
     * The literal protobuf name for this enum value.
     */
    private final String protoName;

    /**
     * Create a StateIdentifier enum value.
     * @param ordinal the ordinal/index value of this enum instance according to the protobuf definition.
     * @param protoName the protobuf name of this enum instance.
     */
    StateIdentifier(final int ordinal, final String protoName) {
        // protoOrdinal is the wire number and is independent of the Java ordinal(). For example,
        // STATE_ID_TRANSACTION_RECEIPTS is the sixtieth constant (ordinal() 59) but has
        // protoOrdinal 126. STATE_ID_UPGRADE_DATA_150 has protoOrdinal 10001.
        this.protoOrdinal = ordinal;
        // Every protoName here equals the constant's Java name. fromString matches on these
        // literals, so renaming a constant or its protoName also needs the matching fromString
        // case changed.
        this.protoName = protoName;
    }

    /**
     * Get the ordinal/index  value of this enum instance, according to
     * the <a href="https://protobuf.dev/programming-guides/proto3/#enum">protobuf specification</a>.
     *
     * @return The ordinal/index value.
     */
    @Override
    public int protoOrdinal() {
        // This returns the wire number given to the constructor, not ordinal(). Use it when
        // encoding, because the two differ for the constants declared after
        // STATE_ID_WRAPS_PROVING_KEY_HASH.
        return protoOrdinal;
    }

    /**
     * Get the protobuf specification name of this enum instance.
     *
     * @return The protobuf specification name for this enum instance.
     */
    @Override
    public String protoName() {
        // This returns the exact literal that fromString accepts back for every constant except
        // UNRECOGNIZED.
        return protoName;
    }

    /**
     * Get the StateIdentifier enum instance for a given ordinal/index value, according to the
     * <a href="https://protobuf.dev/programming-guides/proto3/#enum">protobuf specification</a> for this enum type.
     *
     * @param ordinal the ordinal/index value
     * @return the StateIdentifier instance for that ordinal/index
     * value. If the ordinal is not  recognized by this version of the software, then {@link #UNRECOGNIZED} is returned.
     */
    public static StateIdentifier fromProtobufOrdinal(final int ordinal) {
        // Every protoOrdinal passed to the constructor needs a case here, or that value decodes as
        // UNRECOGNIZED. Adding a constant means adding it here and in fromString as well.
        return switch (ordinal) {
            // Ordinal 0 maps to UNKNOWN, which fromObject also uses for a null input.
            case 0 -> UNKNOWN;
            case 1 -> STATE_ID_ENTITY_ID;
            case 2 -> STATE_ID_ACCOUNTS;
            case 3 -> STATE_ID_ALIASES;
            case 4 -> STATE_ID_STORAGE;
            case 5 -> STATE_ID_BYTECODE;
            case 6 -> STATE_ID_FILES;
            case 7 -> STATE_ID_TOKENS;
            case 8 -> STATE_ID_NFTS;
            case 9 -> STATE_ID_TOKEN_RELS;
            case 10 -> STATE_ID_STAKING_INFOS;
            case 11 -> STATE_ID_STAKING_NETWORK_REWARDS;
            case 12 -> STATE_ID_THROTTLE_USAGE_SNAPSHOTS;
            case 13 -> STATE_ID_CONGESTION_LEVEL_STARTS;
            case 14 -> STATE_ID_SCHEDULES_BY_ID;
            case 15 -> STATE_ID_SCHEDULES_BY_EXPIRY_SEC;
            case 16 -> STATE_ID_SCHEDULES_BY_EQUALITY;
            case 17 -> STATE_ID_MIDNIGHT_RATES;
            case 18 -> STATE_ID_RUNNING_HASHES;
            case 19 -> STATE_ID_BLOCKS;
            case 20 -> STATE_ID_NODES;
            case 21 -> STATE_ID_TOPICS;
            case 22 -> STATE_ID_UPGRADE_FILE_HASH;
            case 23 -> STATE_ID_FREEZE_TIME;
            case 24 -> STATE_ID_BLOCK_STREAM_INFO;
            case 25 -> STATE_ID_PENDING_AIRDROPS;
            case 26 -> STATE_ID_PLATFORM_STATE;
            case 27 -> STATE_ID_ROSTER_STATE;
            case 28 -> STATE_ID_ROSTERS;
            case 29 -> STATE_ID_SCHEDULED_COUNTS;
            case 30 -> STATE_ID_SCHEDULE_ID_BY_EQUALITY;
            case 31 -> STATE_ID_TSS_MESSAGES;
            case 32 -> STATE_ID_TSS_VOTES;
            case 33 -> STATE_ID_SCHEDULED_ORDERS;
            case 34 -> STATE_ID_SCHEDULED_USAGES;
            case 35 -> STATE_ID_TSS_ENCRYPTION_KEYS;
            case 36 -> STATE_ID_TSS_STATUS;
            case 37 -> STATE_ID_HINTS_KEY_SETS;
            case 38 -> STATE_ID_ACTIVE_HINTS_CONSTRUCTION;
            case 39 -> STATE_ID_NEXT_HINTS_CONSTRUCTION;
            case 40 -> STATE_ID_PREPROCESSING_VOTES;
            case 41 -> STATE_ID_ENTITY_COUNTS;
            case 42 -> STATE_ID_LEDGER_ID;
            case 43 -> STATE_ID_PROOF_KEY_SETS;
            case 44 -> STATE_ID_ACTIVE_PROOF_CONSTRUCTION;
            case 45 -> STATE_ID_NEXT_PROOF_CONSTRUCTION;
            case 46 -> STATE_ID_HISTORY_SIGNATURES;
            case 47 -> STATE_ID_PROOF_VOTES;
            case 48 -> STATE_ID_CRS_STATE;
            case 49 -> STATE_ID_CRS_PUBLICATIONS;
            case 50 -> STATE_ID_NODE_REWARDS;
            case 51 -> STATE_ID_EVM_HOOK_STATES;
            case 52 -> STATE_ID_EVM_HOOK_STORAGE;
            case 53 -> STATE_ID_ACCOUNT_NODE_REL;
            case 54 -> STATE_ID_WRAPS_MESSAGE_HISTORIES;
            case 55 -> STATE_ID_NODE_PAYMENTS;
            case 56 -> STATE_ID_REGISTERED_NODES;
            case 57 -> STATE_ID_HIGHEST_NODE_ID;
            case 58 -> STATE_ID_WRAPS_PROVING_KEY_HASH;
            // The numbering is not contiguous, with a jump from 58 to 126 and then to 10001. An
            // ordinal cannot be derived from a constant's position in the list.
            case 126 -> STATE_ID_TRANSACTION_RECEIPTS;
            // The UPGRADE_DATA constants use 10001 to 10010 while their names end in 150 to 159.
            // The number in the name is not the ordinal.
            case 10001 -> STATE_ID_UPGRADE_DATA_150;
            case 10002 -> STATE_ID_UPGRADE_DATA_151;
            case 10003 -> STATE_ID_UPGRADE_DATA_152;
            case 10004 -> STATE_ID_UPGRADE_DATA_153;
            case 10005 -> STATE_ID_UPGRADE_DATA_154;
            case 10006 -> STATE_ID_UPGRADE_DATA_155;
            case 10007 -> STATE_ID_UPGRADE_DATA_156;
            case 10008 -> STATE_ID_UPGRADE_DATA_157;
            case 10009 -> STATE_ID_UPGRADE_DATA_158;
            case 10010 -> STATE_ID_UPGRADE_DATA_159;
            // Every unlisted int lands here, including the gaps 59 to 125 and 127 to 10000.
            // UNRECOGNIZED's own -1 has no case and also arrives through this default. Decoding
            // never throws.
            default -> UNRECOGNIZED;
        };
    }

    /**
     * Get the value for name strings.  This can be used during JSON parsing, or other cases where
     * the protobuf specified string value is preferred over the ordinal/int value.
     *
     * @param name the string code to convert to an enumeration instance.
     * @return the StateIdentifier enum for the corresponding string
     * @throws IllegalArgumentException if the name matches no value
     */
    public static StateIdentifier fromString(final String name) {
        // A switch on a String throws NullPointerException for a null name, so null never reaches
        // the default branch. Matching is exact and case-sensitive.
        return switch(name) {
            case "UNKNOWN" -> UNKNOWN;
            case "STATE_ID_ENTITY_ID" -> STATE_ID_ENTITY_ID;
            case "STATE_ID_ACCOUNTS" -> STATE_ID_ACCOUNTS;
            case "STATE_ID_ALIASES" -> STATE_ID_ALIASES;
            case "STATE_ID_STORAGE" -> STATE_ID_STORAGE;
            case "STATE_ID_BYTECODE" -> STATE_ID_BYTECODE;
            case "STATE_ID_FILES" -> STATE_ID_FILES;
            case "STATE_ID_TOKENS" -> STATE_ID_TOKENS;
            case "STATE_ID_NFTS" -> STATE_ID_NFTS;
            case "STATE_ID_TOKEN_RELS" -> STATE_ID_TOKEN_RELS;
            case "STATE_ID_STAKING_INFOS" -> STATE_ID_STAKING_INFOS;
            case "STATE_ID_STAKING_NETWORK_REWARDS" -> STATE_ID_STAKING_NETWORK_REWARDS;
            case "STATE_ID_THROTTLE_USAGE_SNAPSHOTS" -> STATE_ID_THROTTLE_USAGE_SNAPSHOTS;
            case "STATE_ID_CONGESTION_LEVEL_STARTS" -> STATE_ID_CONGESTION_LEVEL_STARTS;
            case "STATE_ID_SCHEDULES_BY_ID" -> STATE_ID_SCHEDULES_BY_ID;
            case "STATE_ID_SCHEDULES_BY_EXPIRY_SEC" -> STATE_ID_SCHEDULES_BY_EXPIRY_SEC;
            case "STATE_ID_SCHEDULES_BY_EQUALITY" -> STATE_ID_SCHEDULES_BY_EQUALITY;
            case "STATE_ID_MIDNIGHT_RATES" -> STATE_ID_MIDNIGHT_RATES;
            // The UPGRADE_DATA cases are interleaved with the others here. A String switch does
            // not depend on case order, so this has no effect on results.
            case "STATE_ID_UPGRADE_DATA_150" -> STATE_ID_UPGRADE_DATA_150;
            case "STATE_ID_RUNNING_HASHES" -> STATE_ID_RUNNING_HASHES;
            case "STATE_ID_UPGRADE_DATA_151" -> STATE_ID_UPGRADE_DATA_151;
            case "STATE_ID_BLOCKS" -> STATE_ID_BLOCKS;
            case "STATE_ID_UPGRADE_DATA_152" -> STATE_ID_UPGRADE_DATA_152;
            case "STATE_ID_NODES" -> STATE_ID_NODES;
            case "STATE_ID_UPGRADE_DATA_153" -> STATE_ID_UPGRADE_DATA_153;
            case "STATE_ID_TOPICS" -> STATE_ID_TOPICS;
            case "STATE_ID_UPGRADE_DATA_154" -> STATE_ID_UPGRADE_DATA_154;
            case "STATE_ID_UPGRADE_FILE_HASH" -> STATE_ID_UPGRADE_FILE_HASH;
            case "STATE_ID_UPGRADE_DATA_155" -> STATE_ID_UPGRADE_DATA_155;
            case "STATE_ID_FREEZE_TIME" -> STATE_ID_FREEZE_TIME;
            case "STATE_ID_UPGRADE_DATA_156" -> STATE_ID_UPGRADE_DATA_156;
            case "STATE_ID_BLOCK_STREAM_INFO" -> STATE_ID_BLOCK_STREAM_INFO;
            case "STATE_ID_UPGRADE_DATA_157" -> STATE_ID_UPGRADE_DATA_157;
            case "STATE_ID_PENDING_AIRDROPS" -> STATE_ID_PENDING_AIRDROPS;
            case "STATE_ID_UPGRADE_DATA_158" -> STATE_ID_UPGRADE_DATA_158;
            case "STATE_ID_PLATFORM_STATE" -> STATE_ID_PLATFORM_STATE;
            case "STATE_ID_UPGRADE_DATA_159" -> STATE_ID_UPGRADE_DATA_159;
            case "STATE_ID_ROSTER_STATE" -> STATE_ID_ROSTER_STATE;
            case "STATE_ID_ROSTERS" -> STATE_ID_ROSTERS;
            case "STATE_ID_SCHEDULED_COUNTS" -> STATE_ID_SCHEDULED_COUNTS;
            case "STATE_ID_SCHEDULE_ID_BY_EQUALITY" -> STATE_ID_SCHEDULE_ID_BY_EQUALITY;
            case "STATE_ID_TSS_MESSAGES" -> STATE_ID_TSS_MESSAGES;
            case "STATE_ID_TSS_VOTES" -> STATE_ID_TSS_VOTES;
            case "STATE_ID_SCHEDULED_ORDERS" -> STATE_ID_SCHEDULED_ORDERS;
            case "STATE_ID_SCHEDULED_USAGES" -> STATE_ID_SCHEDULED_USAGES;
            case "STATE_ID_TSS_ENCRYPTION_KEYS" -> STATE_ID_TSS_ENCRYPTION_KEYS;
            case "STATE_ID_TSS_STATUS" -> STATE_ID_TSS_STATUS;
            case "STATE_ID_HINTS_KEY_SETS" -> STATE_ID_HINTS_KEY_SETS;
            case "STATE_ID_ACTIVE_HINTS_CONSTRUCTION" -> STATE_ID_ACTIVE_HINTS_CONSTRUCTION;
            case "STATE_ID_NEXT_HINTS_CONSTRUCTION" -> STATE_ID_NEXT_HINTS_CONSTRUCTION;
            case "STATE_ID_PREPROCESSING_VOTES" -> STATE_ID_PREPROCESSING_VOTES;
            case "STATE_ID_ENTITY_COUNTS" -> STATE_ID_ENTITY_COUNTS;
            case "STATE_ID_LEDGER_ID" -> STATE_ID_LEDGER_ID;
            case "STATE_ID_PROOF_KEY_SETS" -> STATE_ID_PROOF_KEY_SETS;
            case "STATE_ID_ACTIVE_PROOF_CONSTRUCTION" -> STATE_ID_ACTIVE_PROOF_CONSTRUCTION;
            case "STATE_ID_NEXT_PROOF_CONSTRUCTION" -> STATE_ID_NEXT_PROOF_CONSTRUCTION;
            case "STATE_ID_HISTORY_SIGNATURES" -> STATE_ID_HISTORY_SIGNATURES;
            case "STATE_ID_PROOF_VOTES" -> STATE_ID_PROOF_VOTES;
            case "STATE_ID_CRS_STATE" -> STATE_ID_CRS_STATE;
            case "STATE_ID_CRS_PUBLICATIONS" -> STATE_ID_CRS_PUBLICATIONS;
            case "STATE_ID_NODE_REWARDS" -> STATE_ID_NODE_REWARDS;
            case "STATE_ID_EVM_HOOK_STATES" -> STATE_ID_EVM_HOOK_STATES;
            case "STATE_ID_EVM_HOOK_STORAGE" -> STATE_ID_EVM_HOOK_STORAGE;
            case "STATE_ID_ACCOUNT_NODE_REL" -> STATE_ID_ACCOUNT_NODE_REL;
            case "STATE_ID_WRAPS_MESSAGE_HISTORIES" -> STATE_ID_WRAPS_MESSAGE_HISTORIES;
            case "STATE_ID_NODE_PAYMENTS" -> STATE_ID_NODE_PAYMENTS;
            case "STATE_ID_REGISTERED_NODES" -> STATE_ID_REGISTERED_NODES;
            case "STATE_ID_HIGHEST_NODE_ID" -> STATE_ID_HIGHEST_NODE_ID;
            case "STATE_ID_WRAPS_PROVING_KEY_HASH" -> STATE_ID_WRAPS_PROVING_KEY_HASH;
            case "STATE_ID_TRANSACTION_RECEIPTS" -> STATE_ID_TRANSACTION_RECEIPTS;
            // Any name without a case throws, including "UNRECOGNIZED". fromString therefore has
            // no lenient fallback, unlike fromProtobufOrdinal, which never throws.
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }

    /**
     * Get a StateIdentifier for an object, if possible.
     *
     * NOTE - a null object yields the value for ordinal 0; any other non-StateIdentifier
     * object yields the constant value {@link #UNRECOGNIZED}.
     *
     * @param object the object to convert to a StateIdentifier enum instance
     * @return the StateIdentifier enum instance selected by object, or {@link #UNRECOGNIZED} if not found
     */
    @SuppressWarnings("unused")
    public static StateIdentifier fromObject(final Object object) {
        // Null maps to the ordinal-0 value UNKNOWN, not to UNRECOGNIZED. A caller cannot tell a
        // null input from a real UNKNOWN.
        if (object == null) {
            return fromProtobufOrdinal(0);
        } else if (object instanceof StateIdentifier pbjEnum) {
            // Only an actual StateIdentifier is returned as itself. An Integer such as 2 is not
            // decoded by ordinal and falls to UNRECOGNIZED below. Use fromProtobufOrdinal for
            // ints.
            return pbjEnum;
        } else {
            // Any other type, such as a String name, yields UNRECOGNIZED rather than throwing.
            return UNRECOGNIZED;
        }
    }

    /**
     * Get a list of StateIdentifier enum values for a list of objects.
     *
     * @param objects list of objects to convert
     * @return list of enum values
     * @see #fromObject(Object)
     */
    @SuppressWarnings("unused")
    public static List<StateIdentifier> fromObjects(final List<?> objects) {
        // Each element goes through fromObject, so null elements become UNKNOWN and other types
        // become UNRECOGNIZED. The output keeps input order and size. Stream.toList returns an
        // unmodifiable list. A null list itself throws NullPointerException when stream() is
        // called.
        return objects.stream()
                .<StateIdentifier>map(StateIdentifier::fromObject)
                .toList();
    }

    /**
     * Get the Protobuf ordinal value for a StateIdentifier instance, or pass through an Integer
     * ordinal value unchanged.
     *
     * @param object a StateIdentifier enum instance or ordinal value.
     * @return the protobuf ordinal of the instance.
     * @throws IllegalArgumentException if the object is neither a StateIdentifier nor an Integer
     */
    @SuppressWarnings("unused")
    public static int toProtoOrdinal(final Object object) {
        // An enum yields its protoOrdinal, not its Java ordinal(). For example,
        // STATE_ID_TRANSACTION_RECEIPTS gives 126.
        if (object instanceof StateIdentifier pbjEnum) {
            return pbjEnum.protoOrdinal();
        } else if (object instanceof Integer pbjValue) {
            // An Integer is passed through unboxed and is not checked against the declared
            // ordinals. For example, 999 is returned as 999 even though fromProtobufOrdinal(999)
            // gives UNRECOGNIZED.
            return pbjValue;
        } else {
            // Any type other than StateIdentifier or Integer is rejected, and the message names
            // its class.
            throw new IllegalArgumentException("Neither StateIdentifier, nor Integer, but: "
                    + object.getClass().getName());
        }
    }

    /**
     * Get a list of Protobuf ordinal values for a list of StateIdentifier enum instances
     * or Integer ordinal values.
     *
     * @param objects A collection of Enum objects to convert
     * @return a collection of integers representing the ordinal values.
     * @see #toProtoOrdinal(Object)
     */
    @SuppressWarnings("unused")
    public static List<Integer> toProtoOrdinals(final List<?> objects) {
        // Elements are converted one by one with toProtoOrdinal, so the first element of another
        // type stops the whole conversion with IllegalArgumentException. The result is an
        // unmodifiable list in input order.
        return objects.stream()
                .<Integer>map(StateIdentifier::toProtoOrdinal)
                .toList();
    }

    /**
     * Compare two objects of a StateIdentifier enum or its ordinal value.
     * Either object may be a StateIdentifier or the int value of its ordinal/index
     * identifier to facilitate handling both the "normal" and enum custom comparisons.
     * Objects of ANY other type will result in an IllegalArgumentException.
     *
     * @param o1 the first StateIdentifier enum or ordinal value Object
     * @param o2 the second StateIdentifier enum or ordinal value Object
     * @return a negative value if o1 comes before o2, 0 if the order is the same,
     * or a positive value if o2 comes before o1. A null value comes before a non-null one.
     */
    @SuppressWarnings("unused")
    public static int compare(final Object o1, final Object o2) {
        if ((o1 instanceof StateIdentifier e1) && (o2 instanceof StateIdentifier e2)) {
            // Two enum values are ordered by compareTo, which uses declaration order (Java
            // ordinal), not protoOrdinal. Moving a constant in the declaration list therefore
            // changes this result even when its protoOrdinal stays the same.
            return e1.compareTo(e2);
        } else {
            // The null rules apply only when at least one side is not a StateIdentifier. A null o1
            // against a non-null o2 gives -1, and the reverse gives 1, so nulls sort first.
            if ((o1 == null) && (o2 == null)) {
                return 0;
            }
            if ((o1 == null) && (o2 != null)) {
                return -1;
            } else if ((o1 != null) && (o2 == null)) {
                return 1;
            } else {
                // Each side is reduced to an int on its own, so an enum can be compared with a raw
                // Integer ordinal. Any other type is rejected with IllegalArgumentException naming
                // the side and its class.
                final int ordinal1;
                if (o1 instanceof StateIdentifier enum1)  {
                    ordinal1 = enum1.protoOrdinal();
                } else if (o1 instanceof Integer int1) {
                    ordinal1 = int1;
                } else {
                    throw new IllegalArgumentException("o1 is neither StateIdentifier, nor Integer. It's: "
                            + o1.getClass().getName());
                }
                final int ordinal2;
                if (o2 instanceof StateIdentifier enum2)  {
                    ordinal2 = enum2.protoOrdinal();
                } else if (o2 instanceof Integer int2) {
                    ordinal2 = int2;
                } else {
                    throw new IllegalArgumentException("o2 is neither StateIdentifier, nor Integer. It's: "
                            + o2.getClass().getName());
                }
                // Mixed or Integer inputs are ordered by protoOrdinal. For example,
                // STATE_ID_ACCOUNTS against Integer 126 compares 2 with 126 and gives a negative
                // value. Two enum values instead take the compareTo branch above.
                return Integer.compare(ordinal1, ordinal2);
            }
        }
    }
}
