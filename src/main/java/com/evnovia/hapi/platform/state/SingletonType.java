package com.evnovia.hapi.platform.state;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * The types of all singleton states in the platform.
 */
public enum SingletonType implements EnumWithProtoMetadata {
    /** Not a valid state name. Can be used to indicate "No state". */
    UNKNOWN(0, "UNKNOWN"),
    /** The state for the next entity ID to be assigned, within the EntityIdService. */
    ENTITYIDSERVICE_I_ENTITY_ID(1, "EntityIdService_I_ENTITY_ID"),
    /** The state for the staking network rewards. */
    TOKENSERVICE_I_STAKING_NETWORK_REWARDS(11, "TokenService_I_STAKING_NETWORK_REWARDS"),
    /** The state for the throttle usage snapshots. */
    CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS(12, "CongestionThrottleService_I_THROTTLE_USAGE_SNAPSHOTS"),
    /** The state for the current congestion level start times. */
    CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS(13, "CongestionThrottleService_I_CONGESTION_LEVEL_STARTS"),
    /** The state for the midnight rates for fee calculations. */
    FEESERVICE_I_MIDNIGHT_RATES(17, "FeeService_I_MIDNIGHT_RATES"),
    /** The state for the running hashes of the block record service. */
    BLOCKRECORDSERVICE_I_RUNNING_HASHES(18, "BlockRecordService_I_RUNNING_HASHES"),
    /** The state for metadata about the blocks. */
    BLOCKRECORDSERVICE_I_BLOCKS(19, "BlockRecordService_I_BLOCKS"),
    /** The state for a hash of the current upgrade file. */
    FREEZESERVICE_I_UPGRADE_FILE_HASH(22, "FreezeService_I_UPGRADE_FILE_HASH"),
    /** The state for the time of the next scheduled freeze. */
    FREEZESERVICE_I_FREEZE_TIME(23, "FreezeService_I_FREEZE_TIME"),
    /** The state for the block stream information. */
    BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO(24, "BlockStreamService_I_BLOCK_STREAM_INFO"),
    /** The state for the platform state. */
    PLATFORMSTATESERVICE_I_PLATFORM_STATE(26, "PlatformStateService_I_PLATFORM_STATE"),
    /** The state for the roster state. */
    ROSTERSERVICE_I_ROSTER_STATE(27, "RosterService_I_ROSTER_STATE"),
    /** The state for the active hinTS construction. */
    HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION(38, "HintsService_I_ACTIVE_HINTS_CONSTRUCTION"),
    /** The state for the next hinTS construction, if any. */
    HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION(39, "HintsService_I_NEXT_HINTS_CONSTRUCTION"),
    /** The state for the current counts of all entity types. */
    ENTITYIDSERVICE_I_ENTITY_COUNTS(41, "EntityIdService_I_ENTITY_COUNTS"),
    /** The state for the ledger id. */
    HISTORYSERVICE_I_LEDGER_ID(42, "HistoryService_I_LEDGER_ID"),
    /** The state for the active proof construction. */
    HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION(44, "HistoryService_I_ACTIVE_PROOF_CONSTRUCTION"),
    /** The state for the next proof construction, if any. */
    HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION(45, "HistoryService_I_NEXT_PROOF_CONSTRUCTION"),
    /** The state for the CRS. */
    HINTSSERVICE_I_CRS_STATE(48, "HintsService_I_CRS_STATE"),
    /** The state for information about node rewards. */
    TOKENSERVICE_I_NODE_REWARDS(50, "TokenService_I_NODE_REWARDS"),
    /** The state for node payments. */
    TOKENSERVICE_I_NODE_PAYMENTS(55, "TokenService_I_NODE_PAYMENTS"),
    /** The state for the registered nodes. */
    ADDRESSBOOKSERVICE_I_REGISTERED_NODES(56, "AddressBookService_I_REGISTERED_NODES"),
    /** The state for the highest node id known to the system. */
    ENTITYIDSERVICE_I_HIGHEST_NODE_ID(57, "EntityIdService_I_HIGHEST_NODE_ID"),
    /** The state for the hash of the WRAPs proving key. */
    HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH(58, "HistoryService_I_WRAPS_PROVING_KEY_HASH"),
    /** The state for ledger configuration for CLPR. */
    CLPRSERVICE_I_LEDGER_CONFIGURATION(59, "ClprService_I_LEDGER_CONFIGURATION"),
    /** The state for the CLPR endpoint manifest. */
    CLPRSERVICE_I_ENDPOINT_MANIFEST(66, "ClprService_I_ENDPOINT_MANIFEST"),
    /** The state for the CLPR endpoint manifest under construction. */
    CLPRSERVICE_I_ENDPOINT_MANIFEST_CONSTRUCTION(67, "ClprService_I_ENDPOINT_MANIFEST_CONSTRUCTION"),
    /** The state for the next CRS state. */
    HINTSSERVICE_I_NEXT_CRS_STATE(68, "HintsService_I_NEXT_CRS_STATE"),
    /** The state for the transaction receipts of the record cache. */
    RECORDCACHE_I_TRANSACTION_RECEIPTS(126, "RecordCache_I_TRANSACTION_RECEIPTS"),
    /** The state for upgrade file data. */
    FILESERVICE_I_UPGRADE_DATA_150(10001, "FileService_I_UPGRADE_DATA_150"),
    /** The state for upgrade file data. */
    FILESERVICE_I_UPGRADE_DATA_151(10002, "FileService_I_UPGRADE_DATA_151"),
    /** The state for upgrade file data. */
    FILESERVICE_I_UPGRADE_DATA_152(10003, "FileService_I_UPGRADE_DATA_152"),
    /** The state for upgrade file data. */
    FILESERVICE_I_UPGRADE_DATA_153(10004, "FileService_I_UPGRADE_DATA_153"),
    /** The state for upgrade file data. */
    FILESERVICE_I_UPGRADE_DATA_154(10005, "FileService_I_UPGRADE_DATA_154"),
    /** The state for upgrade file data. */
    FILESERVICE_I_UPGRADE_DATA_155(10006, "FileService_I_UPGRADE_DATA_155"),
    /** The state for upgrade file data. */
    FILESERVICE_I_UPGRADE_DATA_156(10007, "FileService_I_UPGRADE_DATA_156"),
    /** The state for upgrade file data. */
    FILESERVICE_I_UPGRADE_DATA_157(10008, "FileService_I_UPGRADE_DATA_157"),
    /** The state for upgrade file data. */
    FILESERVICE_I_UPGRADE_DATA_158(10009, "FileService_I_UPGRADE_DATA_158"),
    /** The state for upgrade file data. */
    FILESERVICE_I_UPGRADE_DATA_159(10010, "FileService_I_UPGRADE_DATA_159"),
    /** Constant to indicate that the `.proto` enum has added values unknown to this class. */
    UNRECOGNIZED(-1, "UNRECOGNIZED");

    /**
     * This is the proto ordinal, which may or may not be the same as the java enum ordinal.
     */
    private final int protoOrdinal;

    /**
     * This is the proto enum name to ensure proto text format is output correctly in the exact format as in the .proto file.
     */
    private final String protoName;

    /**
     * Constructor of the enum, used to set protoOrdinal and protoName.
     *
     * @param protoOrdinal This is the proto ordinal, which may or may not be the same as the java
     *     enum ordinal.
     * @param protoName This is the proto enum name to ensure proto text format is output correctly
     *     in the exact format as in the .proto file.
     */
    SingletonType(final int protoOrdinal, String protoName) {
        // The proto ordinal is independent of ordinal(). FILESERVICE_I_UPGRADE_DATA_150 is the
        // 31st constant, so ordinal() is 30, but its proto ordinal is 10001. UNRECOGNIZED has
        // ordinal() 40 and proto ordinal -1.
        this.protoOrdinal = protoOrdinal;
        // The proto name can differ in case from name(). For example, FEESERVICE_I_MIDNIGHT_RATES
        // carries "FeeService_I_MIDNIGHT_RATES". UNKNOWN and UNRECOGNIZED are the same in both
        // forms.
        this.protoName = protoName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int protoOrdinal() {
        // This is the number written to the wire. The mapping back to a constant is in
        // fromProtobufOrdinal, so each value here must have a matching case there.
        return protoOrdinal;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String protoName() {
        // Text output uses this mixed-case name. fromString accepts it as well as the constant
        // name.
        return protoName;
    }

    /**
     * Get SingletonType by protobuf Enum's ordinal
     *
     * @param ordinal proto ordinal
     * @return SingletonType
     */
    public static SingletonType fromProtobufOrdinal(int ordinal) {
        // Cases are matched by value, so their order has no effect. Any number without a case,
        // such as 2 through 10, 10011, or -1, yields UNRECOGNIZED. This means UNRECOGNIZED
        // round-trips through its own ordinal -1. A constant added to the enum without a case here
        // decodes as UNRECOGNIZED.
        return switch (ordinal) {
            case 0 -> UNKNOWN;
            case 1 -> ENTITYIDSERVICE_I_ENTITY_ID;
            case 10001 -> FILESERVICE_I_UPGRADE_DATA_150;
            case 11 -> TOKENSERVICE_I_STAKING_NETWORK_REWARDS;
            case 12 -> CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS;
            case 13 -> CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS;
            case 10002 -> FILESERVICE_I_UPGRADE_DATA_151;
            case 17 -> FEESERVICE_I_MIDNIGHT_RATES;
            case 18 -> BLOCKRECORDSERVICE_I_RUNNING_HASHES;
            case 10003 -> FILESERVICE_I_UPGRADE_DATA_152;
            case 19 -> BLOCKRECORDSERVICE_I_BLOCKS;
            case 10004 -> FILESERVICE_I_UPGRADE_DATA_153;
            case 10005 -> FILESERVICE_I_UPGRADE_DATA_154;
            case 22 -> FREEZESERVICE_I_UPGRADE_FILE_HASH;
            case 10006 -> FILESERVICE_I_UPGRADE_DATA_155;
            case 23 -> FREEZESERVICE_I_FREEZE_TIME;
            case 10007 -> FILESERVICE_I_UPGRADE_DATA_156;
            case 24 -> BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO;
            case 10008 -> FILESERVICE_I_UPGRADE_DATA_157;
            case 10009 -> FILESERVICE_I_UPGRADE_DATA_158;
            case 26 -> PLATFORMSTATESERVICE_I_PLATFORM_STATE;
            case 10010 -> FILESERVICE_I_UPGRADE_DATA_159;
            case 27 -> ROSTERSERVICE_I_ROSTER_STATE;
            case 38 -> HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION;
            case 39 -> HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION;
            case 41 -> ENTITYIDSERVICE_I_ENTITY_COUNTS;
            case 42 -> HISTORYSERVICE_I_LEDGER_ID;
            case 44 -> HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION;
            case 45 -> HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION;
            case 48 -> HINTSSERVICE_I_CRS_STATE;
            case 50 -> TOKENSERVICE_I_NODE_REWARDS;
            case 55 -> TOKENSERVICE_I_NODE_PAYMENTS;
            case 56 -> ADDRESSBOOKSERVICE_I_REGISTERED_NODES;
            case 57 -> ENTITYIDSERVICE_I_HIGHEST_NODE_ID;
            case 58 -> HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH;
            case 59 -> CLPRSERVICE_I_LEDGER_CONFIGURATION;
            case 66 -> CLPRSERVICE_I_ENDPOINT_MANIFEST;
            case 67 -> CLPRSERVICE_I_ENDPOINT_MANIFEST_CONSTRUCTION;
            case 68 -> HINTSSERVICE_I_NEXT_CRS_STATE;
            case 126 -> RECORDCACHE_I_TRANSACTION_RECEIPTS;
            default -> UNRECOGNIZED;
        };
    }

    /**
     * Get SingletonType by protobuf Enum's name
     *
     * @param name proto name
     * @return SingletonType
     */
    public static SingletonType fromString(String name) {
        // Both the proto name and the Java constant name are accepted, and matching is
        // case-sensitive. For example, "FeeService_I_MIDNIGHT_RATES" and
        // "FEESERVICE_I_MIDNIGHT_RATES" both resolve, but "feeservice_i_midnight_rates" does not.
        // A null name throws NullPointerException from the string switch.
        return switch (name) {
            case "UNKNOWN" -> UNKNOWN;
            case "EntityIdService_I_ENTITY_ID", "ENTITYIDSERVICE_I_ENTITY_ID" -> ENTITYIDSERVICE_I_ENTITY_ID;
            case "FileService_I_UPGRADE_DATA_150", "FILESERVICE_I_UPGRADE_DATA_150" ->
                FILESERVICE_I_UPGRADE_DATA_150;
            case "TokenService_I_STAKING_NETWORK_REWARDS", "TOKENSERVICE_I_STAKING_NETWORK_REWARDS" ->
                TOKENSERVICE_I_STAKING_NETWORK_REWARDS;
            case "CongestionThrottleService_I_THROTTLE_USAGE_SNAPSHOTS",
                    "CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS" ->
                CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS;
            case "CongestionThrottleService_I_CONGESTION_LEVEL_STARTS",
                    "CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS" ->
                CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS;
            case "FileService_I_UPGRADE_DATA_151", "FILESERVICE_I_UPGRADE_DATA_151" ->
                FILESERVICE_I_UPGRADE_DATA_151;
            case "FeeService_I_MIDNIGHT_RATES", "FEESERVICE_I_MIDNIGHT_RATES" -> FEESERVICE_I_MIDNIGHT_RATES;
            case "BlockRecordService_I_RUNNING_HASHES", "BLOCKRECORDSERVICE_I_RUNNING_HASHES" ->
                BLOCKRECORDSERVICE_I_RUNNING_HASHES;
            case "FileService_I_UPGRADE_DATA_152", "FILESERVICE_I_UPGRADE_DATA_152" ->
                FILESERVICE_I_UPGRADE_DATA_152;
            case "BlockRecordService_I_BLOCKS", "BLOCKRECORDSERVICE_I_BLOCKS" -> BLOCKRECORDSERVICE_I_BLOCKS;
            case "FileService_I_UPGRADE_DATA_153", "FILESERVICE_I_UPGRADE_DATA_153" ->
                FILESERVICE_I_UPGRADE_DATA_153;
            case "FileService_I_UPGRADE_DATA_154", "FILESERVICE_I_UPGRADE_DATA_154" ->
                FILESERVICE_I_UPGRADE_DATA_154;
            case "FreezeService_I_UPGRADE_FILE_HASH", "FREEZESERVICE_I_UPGRADE_FILE_HASH" ->
                FREEZESERVICE_I_UPGRADE_FILE_HASH;
            case "FileService_I_UPGRADE_DATA_155", "FILESERVICE_I_UPGRADE_DATA_155" ->
                FILESERVICE_I_UPGRADE_DATA_155;
            case "FreezeService_I_FREEZE_TIME", "FREEZESERVICE_I_FREEZE_TIME" -> FREEZESERVICE_I_FREEZE_TIME;
            case "FileService_I_UPGRADE_DATA_156", "FILESERVICE_I_UPGRADE_DATA_156" ->
                FILESERVICE_I_UPGRADE_DATA_156;
            case "BlockStreamService_I_BLOCK_STREAM_INFO", "BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO" ->
                BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO;
            case "FileService_I_UPGRADE_DATA_157", "FILESERVICE_I_UPGRADE_DATA_157" ->
                FILESERVICE_I_UPGRADE_DATA_157;
            case "FileService_I_UPGRADE_DATA_158", "FILESERVICE_I_UPGRADE_DATA_158" ->
                FILESERVICE_I_UPGRADE_DATA_158;
            case "PlatformStateService_I_PLATFORM_STATE", "PLATFORMSTATESERVICE_I_PLATFORM_STATE" ->
                PLATFORMSTATESERVICE_I_PLATFORM_STATE;
            case "FileService_I_UPGRADE_DATA_159", "FILESERVICE_I_UPGRADE_DATA_159" ->
                FILESERVICE_I_UPGRADE_DATA_159;
            case "RosterService_I_ROSTER_STATE", "ROSTERSERVICE_I_ROSTER_STATE" -> ROSTERSERVICE_I_ROSTER_STATE;
            case "HintsService_I_ACTIVE_HINTS_CONSTRUCTION", "HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION" ->
                HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION;
            case "HintsService_I_NEXT_HINTS_CONSTRUCTION", "HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION" ->
                HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION;
            case "EntityIdService_I_ENTITY_COUNTS", "ENTITYIDSERVICE_I_ENTITY_COUNTS" ->
                ENTITYIDSERVICE_I_ENTITY_COUNTS;
            case "HistoryService_I_LEDGER_ID", "HISTORYSERVICE_I_LEDGER_ID" -> HISTORYSERVICE_I_LEDGER_ID;
            case "HistoryService_I_ACTIVE_PROOF_CONSTRUCTION", "HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION" ->
                HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION;
            case "HistoryService_I_NEXT_PROOF_CONSTRUCTION", "HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION" ->
                HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION;
            case "HintsService_I_CRS_STATE", "HINTSSERVICE_I_CRS_STATE" -> HINTSSERVICE_I_CRS_STATE;
            case "TokenService_I_NODE_REWARDS", "TOKENSERVICE_I_NODE_REWARDS" -> TOKENSERVICE_I_NODE_REWARDS;
            case "TokenService_I_NODE_PAYMENTS", "TOKENSERVICE_I_NODE_PAYMENTS" -> TOKENSERVICE_I_NODE_PAYMENTS;
            case "AddressBookService_I_REGISTERED_NODES", "ADDRESSBOOKSERVICE_I_REGISTERED_NODES" ->
                ADDRESSBOOKSERVICE_I_REGISTERED_NODES;
            case "EntityIdService_I_HIGHEST_NODE_ID", "ENTITYIDSERVICE_I_HIGHEST_NODE_ID" ->
                ENTITYIDSERVICE_I_HIGHEST_NODE_ID;
            case "HistoryService_I_WRAPS_PROVING_KEY_HASH", "HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH" ->
                HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH;
            case "ClprService_I_LEDGER_CONFIGURATION", "CLPRSERVICE_I_LEDGER_CONFIGURATION" ->
                CLPRSERVICE_I_LEDGER_CONFIGURATION;
            case "ClprService_I_ENDPOINT_MANIFEST", "CLPRSERVICE_I_ENDPOINT_MANIFEST" ->
                CLPRSERVICE_I_ENDPOINT_MANIFEST;
            case "ClprService_I_ENDPOINT_MANIFEST_CONSTRUCTION",
                    "CLPRSERVICE_I_ENDPOINT_MANIFEST_CONSTRUCTION" ->
                CLPRSERVICE_I_ENDPOINT_MANIFEST_CONSTRUCTION;
            case "HintsService_I_NEXT_CRS_STATE", "HINTSSERVICE_I_NEXT_CRS_STATE" -> HINTSSERVICE_I_NEXT_CRS_STATE;
            case "RecordCache_I_TRANSACTION_RECEIPTS", "RECORDCACHE_I_TRANSACTION_RECEIPTS" ->
                RECORDCACHE_I_TRANSACTION_RECEIPTS;
            // Unlike fromProtobufOrdinal, an unmatched name throws instead of returning
            // UNRECOGNIZED. That includes the string "UNRECOGNIZED", which has no case. A constant
            // added to the enum without a case here cannot be parsed from text.
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }

    /**
     * Get SingletonType from the given object if it is a SingletonType.
     * A null value is interpreted as `UNKNOWN`; any other object results in
     * `UNRECOGNIZED` being returned.
     *
     * @param obj an object that is a SingletonType
     * @return SingletonType instance
     */
    public static SingletonType fromObject(Object obj) {
        if (obj == null) {
            // Ordinal 0 maps to UNKNOWN, so null is treated as "no state" instead of being
            // rejected.
            return fromProtobufOrdinal(0);
        } else if (obj instanceof SingletonType pbjEnum) {
            return pbjEnum;
        } else {
            // An object of any other type yields UNRECOGNIZED instead of throwing. An Integer
            // passed here is not decoded by its value: fromObject(26) gives UNRECOGNIZED, not
            // PLATFORMSTATESERVICE_I_PLATFORM_STATE.
            return UNRECOGNIZED;
        }
    }

    /**
     * Get a list of SingletonType from a list of objects.
     *
     * @param list a list of objects, each converted as by {@link #fromObject(Object)}
     * @return a list of SingletonType objects
     */
    public static List<SingletonType> fromObjects(List<?> list) {
        // Null elements become UNKNOWN, and elements of other types become UNRECOGNIZED, so this
        // never throws for element content. Stream.toList returns an unmodifiable list of the same
        // length and order.
        return list.stream().map(SingletonType::fromObject).toList();
    }

    /**
     * Get the proto ordinal of the given object, which is either a SingletonType or an integer.
     *
     * @param obj an object that is either a SingletonType or an integer
     * @return the proto ordinal of the given object
     * @throws IllegalArgumentException if the argument is of neither an integer nor a
     * SingletonType type
     */
    public static int toProtoOrdinal(Object obj) {
        // An enum constant contributes its proto ordinal, not ordinal(). For example,
        // FILESERVICE_I_UPGRADE_DATA_150 gives 10001.
        if (obj instanceof SingletonType pbjEnum) {
            return pbjEnum.protoOrdinal();
        } else if (obj instanceof Integer i) {
            // An Integer is returned as it is, with no check that a constant exists for it. For
            // example, 999 gives 999.
            return i;
        } else {
            throw new IllegalArgumentException(
                    "Neither SingletonType, nor Integer, but: " + obj.getClass().getName());
        }
    }

    /**
     * Convert a list of SingletonType objects to a list of proto ordinals.
     *
     * @param list a list of objects that are integers or SingletonType objects
     * @return a list of proto ordinals
     * @throws IllegalArgumentException if any of the objects are neither an integer nor a
     * SingletonType
     */
    public static List<Integer> toProtoOrdinals(List<?> list) {
        // Elements are converted in order, and the first element that is neither a SingletonType
        // nor an Integer throws. The result is an unmodifiable list.
        return list.stream().map(SingletonType::toProtoOrdinal).toList();
    }

    /**
     * Compare o1 with o2 ordinally. The arguments are either SingletonType objects or
     * Integer objects. Two SingletonType objects are compared by their enum order; otherwise
     * proto ordinals are compared.
     *
     * @param o1 an object that is either a SingletonType or an integer
     * @param o2 an object that is either a SingletonType or an integer
     * @return a negative integer, zero, or a positive integer as o1 is less than, equal
     * to, or greater than o2.
     * @throws IllegalArgumentException if o1 or o2 is neither a SingletonType nor an Integer
     */
    public static int compare(Object o1, Object o2) {
        // Two enum constants are ordered by declaration order, not by proto ordinal. The two agree
        // except for UNRECOGNIZED, which is declared last but has proto ordinal -1. So
        // compare(UNRECOGNIZED, UNKNOWN) is positive, while compare(UNRECOGNIZED, 0) is negative
        // because -1 is less than 0.
        if (o1 instanceof SingletonType e1 && o2 instanceof SingletonType e2) {
            return e1.compareTo(e2);
        }
        // A null argument sorts before any non-null argument, whether that argument is an enum
        // constant or an Integer.
        if (o1 == null && o2 == null) {
            return 0;
        }
        if (o1 == null && o2 != null) {
            return -1;
        }
        if (o1 != null && o2 == null) {
            return 1;
        }
        // From here on at least one side is an Integer, or a non-enum type, so both sides are
        // reduced to proto ordinals and compared as numbers.
        int i1, i2;
        if (o1 instanceof SingletonType e1) {
            i1 = e1.protoOrdinal();
        } else if (o1 instanceof Integer ii1) {
            i1 = ii1;
        } else {
            throw new IllegalArgumentException(
                    "o1 is neither SingletonType, nor Integer. It's: " + o1.getClass().getName());
        }
        if (o2 instanceof SingletonType e2) {
            i2 = e2.protoOrdinal();
        } else if (o2 instanceof Integer ii2) {
            i2 = ii2;
        } else {
            throw new IllegalArgumentException(
                    "o2 is neither SingletonType, nor Integer. It's: " + o2.getClass().getName());
        }
        // Integer.compare is used instead of subtraction because arbitrary Integer arguments could
        // overflow. For example, Integer.MIN_VALUE - 1 wraps around to a positive number.
        return Integer.compare(i1, i2);
    }
}
