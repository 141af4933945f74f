/*
 * Holds the fixed set of top-level field definitions for a state value message and looks them up
 * by field number. Each constant is a static final FieldDefinition of message type, built with the
 * same three boolean flags and a distinct number as its last argument. getField turns a number
 * into its constant through a switch and returns null for any number without a case. valid builds
 * on that lookup and accepts a definition only when it is the exact instance registered under its
 * own number. Nothing here is instantiated and no reference changes after class initialisation, so
 * the two methods may be called in any order.
 */
package com.evnovia.hapi.platform.state.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * <p>
 * StateValue is a wrapper for different services state single value
 * </p>
 * <p>
 * StateValueSchema defines all top-level state fields for protobuf schema {@link com.evnovia.hapi.platform.state.StateValue}.
 * </p>
 */
public final class StateValueSchema implements Schema {

    /**
     * The private constructor blocks instances from outside the class, and nothing inside creates
     * one. Every field and method is static, so callers use the class name directly, for example
     * StateValueSchema.getField(2).
     */
    private StateValueSchema() {}

    /**
     * Map of entity id.
     */
    public static final FieldDefinition ENTITYIDSERVICE_I_ENTITY_ID =
            new FieldDefinition("EntityIdService_I_ENTITY_ID", FieldType.MESSAGE, false, false, true, 1);

    /**
     * Map of account.
     */
    public static final FieldDefinition TOKENSERVICE_I_ACCOUNTS =
            new FieldDefinition("TokenService_I_ACCOUNTS", FieldType.MESSAGE, false, false, true, 2);

    /**
     * Map of key.
     */
    public static final FieldDefinition TOKENSERVICE_I_ALIASES =
            new FieldDefinition("TokenService_I_ALIASES", FieldType.MESSAGE, false, false, true, 3);

    /**
     * Map of slot key.
     */
    public static final FieldDefinition CONTRACTSERVICE_I_STORAGE =
            new FieldDefinition("ContractService_I_STORAGE", FieldType.MESSAGE, false, false, true, 4);

    /**
     * Map of bytecode.
     */
    public static final FieldDefinition CONTRACTSERVICE_I_BYTECODE =
            new FieldDefinition("ContractService_I_BYTECODE", FieldType.MESSAGE, false, false, true, 5);

    /**
     * Map of file.
     */
    public static final FieldDefinition FILESERVICE_I_FILES =
            new FieldDefinition("FileService_I_FILES", FieldType.MESSAGE, false, false, true, 6);

    /**
     * Map of tokens.
     */
    public static final FieldDefinition TOKENSERVICE_I_TOKENS =
            new FieldDefinition("TokenService_I_TOKENS", FieldType.MESSAGE, false, false, true, 7);

    /**
     * Map of non-fungible.
     */
    public static final FieldDefinition TOKENSERVICE_I_NFTS =
            new FieldDefinition("TokenService_I_NFTS", FieldType.MESSAGE, false, false, true, 8);

    /**
     * Map of token relation.
     */
    public static final FieldDefinition TOKENSERVICE_I_TOKEN_RELS =
            new FieldDefinition("TokenService_I_TOKEN_RELS", FieldType.MESSAGE, false, false, true, 9);

    /**
     * Map of node identifier.
     */
    public static final FieldDefinition TOKENSERVICE_I_STAKING_INFOS =
            new FieldDefinition(
                    "TokenService_I_STAKING_INFOS", FieldType.MESSAGE, false, false, true, 10);

    /**
     * Network staking rewards.
     */
    public static final FieldDefinition TOKENSERVICE_I_STAKING_NETWORK_REWARDS =
            new FieldDefinition(
                    "TokenService_I_STAKING_NETWORK_REWARDS", FieldType.MESSAGE, false, false, true, 11);

    /**
     * A singleton list of throttle usage snapshots for ThrottleDefinitions and throttled gas.
     */
    public static final FieldDefinition CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS =
            new FieldDefinition(
                    "CongestionThrottleService_I_THROTTLE_USAGE_SNAPSHOTS",
                    FieldType.MESSAGE,
                    false,
                    false,
                    true,
                    12);

    /**
     * Starts for congestion level markers.
     */
    public static final FieldDefinition CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS =
            new FieldDefinition(
                    "CongestionThrottleService_I_CONGESTION_LEVEL_STARTS", FieldType.MESSAGE, false, false, true, 13);

    /**
     * Map of schedule.
     */
    public static final FieldDefinition SCHEDULESERVICE_I_SCHEDULES_BY_ID =
            new FieldDefinition(
                    "ScheduleService_I_SCHEDULES_BY_ID", FieldType.MESSAGE, false, false, true, 14);

    /**
     * Map schedule identifier list.
     */
    public static final FieldDefinition SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC =
            new FieldDefinition(
                    "ScheduleService_I_SCHEDULES_BY_EXPIRY_SEC", FieldType.MESSAGE, false, false, true, 15);

    /**
     * Map of schedule identifier.
     */
    public static final FieldDefinition SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY =
            new FieldDefinition(
                    "ScheduleService_I_SCHEDULES_BY_EQUALITY", FieldType.MESSAGE, false, false, true, 16);

    /**
     * Midnight rates for token fees.
     */
    public static final FieldDefinition FEESERVICE_I_MIDNIGHT_RATES =
            new FieldDefinition("FeeService_I_MIDNIGHT_RATES", FieldType.MESSAGE, false, false, true, 17);

    /**
     * Legacy object we use for running hash.
     */
    public static final FieldDefinition BLOCKRECORDSERVICE_I_RUNNING_HASHES =
            new FieldDefinition(
                    "BlockRecordService_I_RUNNING_HASHES", FieldType.MESSAGE, false, false, true, 18);

    /**
     * Map of block identifier.
     */
    public static final FieldDefinition BLOCKRECORDSERVICE_I_BLOCKS =
            new FieldDefinition("BlockRecordService_I_BLOCKS", FieldType.MESSAGE, false, false, true, 19);

    /**
     * Map node identifier.
     */
    public static final FieldDefinition ADDRESSBOOKSERVICE_I_NODES =
            new FieldDefinition("AddressBookService_I_NODES", FieldType.MESSAGE, false, false, true, 20);

    /**
     * Map of topic.
     */
    public static final FieldDefinition CONSENSUSSERVICE_I_TOPICS =
            new FieldDefinition("ConsensusService_I_TOPICS", FieldType.MESSAGE, false, false, true, 21);

    /**
     * Hash of upgrade file.
     */
    public static final FieldDefinition FREEZESERVICE_I_UPGRADE_FILE_HASH =
            new FieldDefinition(
                    "FreezeService_I_UPGRADE_FILE_HASH", FieldType.MESSAGE, false, false, true, 22);

    /**
     * Map freeze time.
     */
    public static final FieldDefinition FREEZESERVICE_I_FREEZE_TIME =
            new FieldDefinition("FreezeService_I_FREEZE_TIME", FieldType.MESSAGE, false, false, true, 23);

    /**
     * Current state of BlockInfo.
     */
    public static final FieldDefinition BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO =
            new FieldDefinition(
                    "BlockStreamService_I_BLOCK_STREAM_INFO", FieldType.MESSAGE, false, false, true, 24);

    /**
     * Map of pending airdrop.
     */
    public static final FieldDefinition TOKENSERVICE_I_PENDING_AIRDROPS =
            new FieldDefinition(
                    "TokenService_I_PENDING_AIRDROPS", FieldType.MESSAGE, false, false, true, 25);

    /**
     * Singleton state.
     */
    public static final FieldDefinition PLATFORMSTATESERVICE_I_PLATFORM_STATE =
            new FieldDefinition(
                    "PlatformStateService_I_PLATFORM_STATE", FieldType.MESSAGE, false, false, true, 26);

    /**
     * Singleton state.
     */
    public static final FieldDefinition ROSTERSERVICE_I_ROSTER_STATE =
            new FieldDefinition(
                    "RosterService_I_ROSTER_STATE", FieldType.MESSAGE, false, false, true, 27);

    /**
     * Multiton roster state.
     */
    public static final FieldDefinition ROSTERSERVICE_I_ROSTERS =
            new FieldDefinition("RosterService_I_ROSTERS", FieldType.MESSAGE, false, false, true, 28);

    /**
     * Map scheduled count marker.
     */
    public static final FieldDefinition SCHEDULESERVICE_I_SCHEDULED_COUNTS =
            new FieldDefinition(
                    "ScheduleService_I_SCHEDULED_COUNTS", FieldType.MESSAGE, false, false, true, 29);

    /**
     * Map schedule identifier.
     */
    public static final FieldDefinition SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY =
            new FieldDefinition(
                    "ScheduleService_I_SCHEDULE_ID_BY_EQUALITY", FieldType.MESSAGE, false, false, true, 30);

    /**
     * Map of TSS messages.
     */
    public static final FieldDefinition TSSBASESERVICE_I_TSS_MESSAGES =
            new FieldDefinition("TssBaseService_I_TSS_MESSAGES", FieldType.MESSAGE, false, false, true, 31);

    /**
     * Map of TSS votes.
     */
    public static final FieldDefinition TSSBASESERVICE_I_TSS_VOTES =
            new FieldDefinition(
                    "TssBaseService_I_TSS_VOTES", FieldType.MESSAGE, false, false, true, 32);

    /**
     * Map of schedule order.
     */
    public static final FieldDefinition SCHEDULESERVICE_I_SCHEDULED_ORDERS =
            new FieldDefinition(
                    "ScheduleService_I_SCHEDULED_ORDERS", FieldType.MESSAGE, false, false, true, 33);

    /**
     * Map of scheduled order list.
     */
    public static final FieldDefinition SCHEDULESERVICE_I_SCHEDULED_USAGES =
            new FieldDefinition(
                    "ScheduleService_I_SCHEDULED_USAGES", FieldType.MESSAGE, false, false, true, 34);

    /**
     * Map of TSS encryption keys.
     */
    public static final FieldDefinition TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS =
            new FieldDefinition(
                    "TssBaseService_I_TSS_ENCRYPTION_KEYS", FieldType.MESSAGE, false, false, true, 35);

    /**
     * Map of hints keysets.
     */
    public static final FieldDefinition HINTSSERVICE_I_HINTS_KEY_SETS =
            new FieldDefinition(
                    "HintsService_I_HINTS_KEY_SETS", FieldType.MESSAGE, false, false, true, 37);

    /**
     * Singleton active hints construction.
     */
    public static final FieldDefinition HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION =
            new FieldDefinition(
                    "HintsService_I_ACTIVE_HINTS_CONSTRUCTION", FieldType.MESSAGE, false, false, true, 38);

    /**
     * Singleton hints constructions.
     */
    public static final FieldDefinition HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION =
            new FieldDefinition(
                    "HintsService_I_NEXT_HINTS_CONSTRUCTION", FieldType.MESSAGE, false, false, true, 39);

    /**
     * Hints preprocessing votes tally.
     */
    public static final FieldDefinition HINTSSERVICE_I_PREPROCESSING_VOTES =
            new FieldDefinition(
                    "HintsService_I_PREPROCESSING_VOTES", FieldType.MESSAGE, false, false, true, 40);

    /**
     * Entity ID counts.
     */
    public static final FieldDefinition ENTITYIDSERVICE_I_ENTITY_COUNTS =
            new FieldDefinition(
                    "EntityIdService_I_ENTITY_COUNTS", FieldType.MESSAGE, false, false, true, 41);

    /**
     * Constant id of the ledger. Once set, shall not change.
     */
    public static final FieldDefinition HISTORYSERVICE_I_LEDGER_ID =
            new FieldDefinition("HistoryService_I_LEDGER_ID", FieldType.MESSAGE, false, false, true, 42);

    /**
     * Map of history proof key sets.
     */
    public static final FieldDefinition HISTORYSERVICE_I_PROOF_KEY_SETS =
            new FieldDefinition(
                    "HistoryService_I_PROOF_KEY_SETS", FieldType.MESSAGE, false, false, true, 43);

    /**
     * Current active construction.
     */
    public static final FieldDefinition HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION =
            new FieldDefinition(
                    "HistoryService_I_ACTIVE_PROOF_CONSTRUCTION", FieldType.MESSAGE, false, false, true, 44);

    /**
     * Current next construction.
     */
    public static final FieldDefinition HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION =
            new FieldDefinition(
                    "HistoryService_I_NEXT_PROOF_CONSTRUCTION", FieldType.MESSAGE, false, false, true, 45);

    /**
     * Map of history signatures.
     */
    public static final FieldDefinition HISTORYSERVICE_I_HISTORY_SIGNATURES =
            new FieldDefinition(
                    "HistoryService_I_HISTORY_SIGNATURES", FieldType.MESSAGE, false, false, true, 46);

    /**
     * Map of history proof votes.
     */
    public static final FieldDefinition HISTORYSERVICE_I_PROOF_VOTES =
            new FieldDefinition(
                    "HistoryService_I_PROOF_VOTES", FieldType.MESSAGE, false, false, true, 47);

    /**
     * Current state of the Common Reference String.
     */
    public static final FieldDefinition HINTSSERVICE_I_CRS_STATE =
            new FieldDefinition(
                    "HintsService_I_CRS_STATE", FieldType.MESSAGE, false, false, true, 48);

    /**
     * Next state of the Common Reference String.
     */
    public static final FieldDefinition HINTSSERVICE_I_NEXT_CRS_STATE =
            new FieldDefinition(
                    "HintsService_I_NEXT_CRS_STATE", FieldType.MESSAGE, false, false, true, 68);

    /**
     * Map of CRS publication lists.
     */
    public static final FieldDefinition HINTSSERVICE_I_CRS_PUBLICATIONS =
            new FieldDefinition(
                    "HintsService_I_CRS_PUBLICATIONS", FieldType.MESSAGE, false, false, true, 49);

    /**
     * Node rewards.
     */
    public static final FieldDefinition TOKENSERVICE_I_NODE_REWARDS =
            new FieldDefinition(
                    "TokenService_I_NODE_REWARDS", FieldType.MESSAGE, false, false, true, 50);

    /**
     * Map of EVM hook state.
     */
    public static final FieldDefinition CONTRACTSERVICE_I_EVM_HOOK_STATES =
            new FieldDefinition(
                    "ContractService_I_EVM_HOOK_STATES", FieldType.MESSAGE, false, false, true, 51);

    /**
     * Map of storage slot key.
     */
    public static final FieldDefinition CONTRACTSERVICE_I_EVM_HOOK_STORAGE =
            new FieldDefinition(
                    "ContractService_I_EVM_HOOK_STORAGE", FieldType.MESSAGE, false, false, true, 52);

    /**
     * Map of account id to node ids.
     */
    public static final FieldDefinition ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL =
            new FieldDefinition(
                    "AddressBookService_I_ACCOUNT_NODE_REL", FieldType.MESSAGE, false, false, true, 53);

    /**
     * Map of message protocol id to history.
     */
    public static final FieldDefinition HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES =
            new FieldDefinition(
                    "HistoryService_I_WRAPS_MESSAGE_HISTORIES", FieldType.MESSAGE, false, false, true, 54);

    /**
     * Node payments.
     */
    public static final FieldDefinition TOKENSERVICE_I_NODE_PAYMENTS =
            new FieldDefinition(
                    "TokenService_I_NODE_PAYMENTS", FieldType.MESSAGE, false, false, true, 55);

    /**
     * Map of node id to node.
     */
    public static final FieldDefinition ADDRESSBOOKSERVICE_I_REGISTERED_NODES =
            new FieldDefinition(
                    "AddressBookService_I_REGISTERED_NODES", FieldType.MESSAGE, false, false, true, 56);

    /**
     * Highest used Node id in the address book.
     */
    public static final FieldDefinition ENTITYIDSERVICE_I_HIGHEST_NODE_ID =
            new FieldDefinition(
                    "EntityIdService_I_HIGHEST_NODE_ID", FieldType.MESSAGE, false, false, true, 57);

    /**
     * Hash of the WRAPS proving key.
     */
    public static final FieldDefinition HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH =
            new FieldDefinition(
                    "HistoryService_I_WRAPS_PROVING_KEY_HASH", FieldType.MESSAGE, false, false, true, 58);

    /**
     * This ledger's configuration.
     */
    public static final FieldDefinition CLPRSERVICE_I_LEDGER_CONFIGURATION =
            new FieldDefinition(
                    "ClprService_I_LEDGER_CONFIGURATION", FieldType.MESSAGE, false, false, true, 59);

    /**
     * Map of channels.
     */
    public static final FieldDefinition CLPRSERVICE_I_CHANNELS =
            new FieldDefinition(
                    "ClprService_I_CHANNELS", FieldType.MESSAGE, false, false, true, 60);

    /**
     * Map of channel id, next payload to message queue metadata hash.
     */
    public static final FieldDefinition CLPRSERVICE_I_PENDING_COMMITMENTS =
            new FieldDefinition(
                    "ClprService_I_PENDING_COMMITMENTS", FieldType.MESSAGE, false, false, true, 61);

    /**
     * Map of channel id, hash of message queue metadata hash.
     */
    public static final FieldDefinition CLPRSERVICE_I_MESSAGE_QUEUE =
            new FieldDefinition(
                    "ClprService_I_MESSAGE_QUEUE", FieldType.MESSAGE, false, false, true, 62);

    /**
     * Map of all connectors.
     */
    public static final FieldDefinition CLPRSERVICE_I_CONNECTORS =
            new FieldDefinition(
                    "ClprService_I_CONNECTORS", FieldType.MESSAGE, false, false, true, 63);

    /**
     * Map of channel id, metadata hash of next pending connector commitment.
     */
    public static final FieldDefinition CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS =
            new FieldDefinition(
                    "ClprService_I_PENDING_CONNECTOR_COMMITMENTS", FieldType.MESSAGE, false, false, true, 64);

    /**
     * This ledger's endpoint manifest.
     */
    public static final FieldDefinition CLPRSERVICE_I_ENDPOINT_MANIFEST =
            new FieldDefinition(
                    "ClprService_I_ENDPOINT_MANIFEST", FieldType.MESSAGE, false, false, true, 66);

    /**
     * This ledger's endpoint manifest-construction-oldId pair.
     */
    public static final FieldDefinition
            CLPRSERVICE_I_ENDPOINT_MANIFEST_CONSTRUCTION =
                    new FieldDefinition(
                            "ClprService_I_ENDPOINT_MANIFEST_CONSTRUCTION",
                            FieldType.MESSAGE,
                            false,
                            false,
                            true,
                            67);

    /**
     * List of transaction receipts.
     */
    public static final FieldDefinition RECORDCACHE_I_TRANSACTION_RECEIPTS =
            new FieldDefinition(
                    "RecordCache_I_TRANSACTION_RECEIPTS", FieldType.MESSAGE, false, false, true, 126);

    /**
     * This queue&#x27;s state.
     */
    public static final FieldDefinition QUEUE_STATE =
            new FieldDefinition("queue_state", FieldType.MESSAGE, false, false, true, 8001);

    /**
     * Map of {key&#x3D;VERSION_150(150), value&#x3D; File}.
     */
    public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_150 =
            new FieldDefinition(
                    "FileService_I_UPGRADE_DATA_150", FieldType.MESSAGE, false, false, true, 10001);

    /**
     * Map of {key&#x3D;VERSION_151(151), value&#x3D; File}.
     */
    public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_151 =
            new FieldDefinition(
                    "FileService_I_UPGRADE_DATA_151", FieldType.MESSAGE, false, false, true, 10002);

    /**
     * Map of {key&#x3D;VERSION_152(152), value&#x3D; File}.
     */
    public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_152 =
            new FieldDefinition(
                    "FileService_I_UPGRADE_DATA_152", FieldType.MESSAGE, false, false, true, 10003);

    /**
     * Map of {key&#x3D;VERSION_153(153), value&#x3D; File}.
     */
    public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_153 =
            new FieldDefinition(
                    "FileService_I_UPGRADE_DATA_153", FieldType.MESSAGE, false, false, true, 10004);

    /**
     * Map of {key&#x3D;VERSION_154(154), value&#x3D; File}.
     */
    public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_154 =
            new FieldDefinition(
                    "FileService_I_UPGRADE_DATA_154", FieldType.MESSAGE, false, false, true, 10005);

    /**
     * Map of {key&#x3D;VERSION_155(155), value&#x3D; File}.
     */
    public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_155 =
            new FieldDefinition(
                    "FileService_I_UPGRADE_DATA_155", FieldType.MESSAGE, false, false, true, 10006);

    /**
     * Map of {key&#x3D;VERSION_156(156), value&#x3D; File}.
     */
    public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_156 =
            new FieldDefinition(
                    "FileService_I_UPGRADE_DATA_156", FieldType.MESSAGE, false, false, true, 10007);

    /**
     * Map of {key&#x3D;VERSION_157(157), value&#x3D; File}.
     */
    public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_157 =
            new FieldDefinition(
                    "FileService_I_UPGRADE_DATA_157", FieldType.MESSAGE, false, false, true, 10008);

    /**
     * Map of {key&#x3D;VERSION_158(158), value&#x3D; File}.
     */
    public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_158 =
            new FieldDefinition(
                    "FileService_I_UPGRADE_DATA_158", FieldType.MESSAGE, false, false, true, 10009);

    /**
     * Map of {key&#x3D;VERSION_159(159), value&#x3D; File}.
     */
    public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_159 =
            new FieldDefinition(
                    "FileService_I_UPGRADE_DATA_159", FieldType.MESSAGE, false, false, true, 10010);

    /**
     * Check that the field definition is not null and that this schema knows about it.
     */
    public static boolean valid(FieldDefinition f) {
        // The null check comes first so that f.number() is never called on null: valid(null)
        // short-circuits to false. The second test compares references with ==, not equals, so
        // only the shared constants pass. A separately built FieldDefinition with the same name,
        // type, flags and number gives false, because getField hands back the constant, a
        // different object. A definition whose number has no case also gives false, since getField
        // returns null and null never equals a non-null f. Example: valid(TOKENSERVICE_I_ACCOUNTS)
        // looks up number 2, gets TOKENSERVICE_I_ACCOUNTS back and returns true.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Get the field definition for the given field number, or null if not a known number.
     */
    public static FieldDefinition getField(int fieldNumber) {
        // The switch expression is the only place that links numbers to constants. A new constant
        // must also get a case here, or getField returns null for its number and valid returns
        // false for it. Java rejects duplicate case labels at compile time, so a number can map to
        // at most one constant. Each constant declared above has exactly one case, and that case's
        // key equals the constant's last constructor argument.
        return switch (fieldNumber) {
            // Keys 1 through 35 form an unbroken run and follow the declaration order of the
            // constants above. For each of them the key equals the constant's final constructor
            // argument. For example, getField(1) returns the constant built with 1 as its last
            // argument.
            case 1 -> ENTITYIDSERVICE_I_ENTITY_ID;
            // Constants that share a name prefix do not sit in one number range. The TOKENSERVICE
            // ones use 2, 3, 7 to 11, 25, 50 and 55. Code that wants every constant with one
            // prefix has to check names, not a span of numbers.
            case 2 -> TOKENSERVICE_I_ACCOUNTS;
            case 3 -> TOKENSERVICE_I_ALIASES;
            case 4 -> CONTRACTSERVICE_I_STORAGE;
            case 5 -> CONTRACTSERVICE_I_BYTECODE;
            case 6 -> FILESERVICE_I_FILES;
            case 7 -> TOKENSERVICE_I_TOKENS;
            case 8 -> TOKENSERVICE_I_NFTS;
            case 9 -> TOKENSERVICE_I_TOKEN_RELS;
            // The constants for keys 10, 11 and 12 are written across several source lines, but
            // they take the same six arguments as the rest. Their keys still match their last
            // arguments exactly.
            case 10 -> TOKENSERVICE_I_STAKING_INFOS;
            case 11 -> TOKENSERVICE_I_STAKING_NETWORK_REWARDS;
            case 12 -> CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS;
            case 13 -> CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS;
            // SCHEDULESERVICE constants appear at 14, 15 and 16 here and again at 29, 30, 33 and
            // 34 further down. Any search over that group has to cover both places.
            case 14 -> SCHEDULESERVICE_I_SCHEDULES_BY_ID;
            case 15 -> SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC;
            case 16 -> SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY;
            case 17 -> FEESERVICE_I_MIDNIGHT_RATES;
            case 18 -> BLOCKRECORDSERVICE_I_RUNNING_HASHES;
            case 19 -> BLOCKRECORDSERVICE_I_BLOCKS;
            // ADDRESSBOOKSERVICE constants use keys 20, 53 and 56. They are spread out the same
            // way as the other prefixed groups.
            case 20 -> ADDRESSBOOKSERVICE_I_NODES;
            case 21 -> CONSENSUSSERVICE_I_TOPICS;
            case 22 -> FREEZESERVICE_I_UPGRADE_FILE_HASH;
            case 23 -> FREEZESERVICE_I_FREEZE_TIME;
            case 24 -> BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO;
            case 25 -> TOKENSERVICE_I_PENDING_AIRDROPS;
            case 26 -> PLATFORMSTATESERVICE_I_PLATFORM_STATE;
            case 27 -> ROSTERSERVICE_I_ROSTER_STATE;
            case 28 -> ROSTERSERVICE_I_ROSTERS;
            // Key 29 starts a second run of SCHEDULESERVICE entries after the platform and roster
            // entries at 26 to 28. Numbers are kept in ascending order, not grouped by prefix.
            case 29 -> SCHEDULESERVICE_I_SCHEDULED_COUNTS;
            case 30 -> SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY;
            case 31 -> TSSBASESERVICE_I_TSS_MESSAGES;
            case 32 -> TSSBASESERVICE_I_TSS_VOTES;
            case 33 -> SCHEDULESERVICE_I_SCHEDULED_ORDERS;
            case 34 -> SCHEDULESERVICE_I_SCHEDULED_USAGES;
            // Key 35 is the last entry before a gap: no case handles 36. getField(36) falls to
            // default and returns null, so valid returns false for any definition numbered 36.
            case 35 -> TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS;
            // The run picks up again at 37 and continues without a break to 64. Every key from 37
            // to 64 returns a constant.
            case 37 -> HINTSSERVICE_I_HINTS_KEY_SETS;
            case 38 -> HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION;
            case 39 -> HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION;
            case 40 -> HINTSSERVICE_I_PREPROCESSING_VOTES;
            // ENTITYIDSERVICE constants use keys 1, 41 and 57. This is one more prefix whose
            // entries are spread across the number range.
            case 41 -> ENTITYIDSERVICE_I_ENTITY_COUNTS;
            case 42 -> HISTORYSERVICE_I_LEDGER_ID;
            case 43 -> HISTORYSERVICE_I_PROOF_KEY_SETS;
            case 44 -> HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION;
            case 45 -> HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION;
            case 46 -> HISTORYSERVICE_I_HISTORY_SIGNATURES;
            case 47 -> HISTORYSERVICE_I_PROOF_VOTES;
            // The constant for 48 is declared right before the one for 68 in the field list. The
            // switch is sorted by key, though, so 68 appears near the end of the small numbers,
            // and 49 follows 48 here.
            case 48 -> HINTSSERVICE_I_CRS_STATE;
            case 49 -> HINTSSERVICE_I_CRS_PUBLICATIONS;
            case 50 -> TOKENSERVICE_I_NODE_REWARDS;
            case 51 -> CONTRACTSERVICE_I_EVM_HOOK_STATES;
            case 52 -> CONTRACTSERVICE_I_EVM_HOOK_STORAGE;
            case 53 -> ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL;
            case 54 -> HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES;
            case 55 -> TOKENSERVICE_I_NODE_PAYMENTS;
            case 56 -> ADDRESSBOOKSERVICE_I_REGISTERED_NODES;
            case 57 -> ENTITYIDSERVICE_I_HIGHEST_NODE_ID;
            case 58 -> HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH;
            // CLPRSERVICE constants hold keys 59 to 64, then 66 and 67. No case covers 65, so
            // getField(65) returns null.
            case 59 -> CLPRSERVICE_I_LEDGER_CONFIGURATION;
            case 60 -> CLPRSERVICE_I_CHANNELS;
            case 61 -> CLPRSERVICE_I_PENDING_COMMITMENTS;
            case 62 -> CLPRSERVICE_I_MESSAGE_QUEUE;
            case 63 -> CLPRSERVICE_I_CONNECTORS;
            case 64 -> CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS;
            // The keys jump from 64 to 66 at this point. This is the second gap in the low range,
            // after 36.
            case 66 -> CLPRSERVICE_I_ENDPOINT_MANIFEST;
            case 67 -> CLPRSERVICE_I_ENDPOINT_MANIFEST_CONSTRUCTION;
            // Key 68 is the highest of the small consecutive numbers. Because the next case is
            // 126, every number from 69 to 125 goes to default and returns null.
            case 68 -> HINTSSERVICE_I_NEXT_CRS_STATE;
            // Key 126 stands alone, well above the low run and below the 8001 entry.
            // getField(100), for example, returns null.
            case 126 -> RECORDCACHE_I_TRANSACTION_RECEIPTS;
            // This constant's name is lowercase, unlike every other one. Lookup uses only the
            // integer, so casing does not affect getField or valid. Every number from 127 to 8000
            // and from 8002 to 10000 returns null.
            case 8001 -> QUEUE_STATE;
            // Keys 10001 to 10010 form a run, and each maps to the constant whose name suffix is
            // the key minus 10001 plus 150. For example, 10005 minus 10001 is 4, and 4 plus 150 is
            // 154, so getField(10005) returns FILESERVICE_I_UPGRADE_DATA_154.
            case 10001 -> FILESERVICE_I_UPGRADE_DATA_150;
            case 10002 -> FILESERVICE_I_UPGRADE_DATA_151;
            case 10003 -> FILESERVICE_I_UPGRADE_DATA_152;
            case 10004 -> FILESERVICE_I_UPGRADE_DATA_153;
            // Following the same rule, 10004 gives 153 and 10006 gives 155. This keeps the
            // suffixes in step with the keys throughout the run.
            case 10005 -> FILESERVICE_I_UPGRADE_DATA_154;
            case 10006 -> FILESERVICE_I_UPGRADE_DATA_155;
            case 10007 -> FILESERVICE_I_UPGRADE_DATA_156;
            case 10008 -> FILESERVICE_I_UPGRADE_DATA_157;
            case 10009 -> FILESERVICE_I_UPGRADE_DATA_158;
            // 10010 is the largest key with a case, and it yields suffix 159. Any higher number,
            // such as 10011 or Integer.MAX_VALUE, goes to default.
            case 10010 -> FILESERVICE_I_UPGRADE_DATA_159;
            // The default arm covers zero, every negative number, the gaps at 36 and 65, and all
            // numbers between or above the listed keys. Callers of getField must check for null
            // before using the result. valid needs no separate check, because a null result simply
            // fails the reference comparison.
            default -> null;
        };
    }
}
