package com.evnovia.hapi.block.stream.output;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * This enum is used to identify SingletonType and StateType objects in Merkle final state.
 */
public enum StateIdentifier implements EnumWithProtoMetadata {
	/**
	 * UNKNOWN holds ordinal 0, so it is what fromObject returns for null and what
	 * fromProtobufOrdinal returns for 0.
	 */
	UNKNOWN(0, "UNKNOWN"),
	
	STATE_ID_ENTITY_ID(1, "STATE_ID_ENTITY_ID"),
	
	// Account designators
	STATE_ID_ACCOUNTS(2, "STATE_ID_ACCOUNTS"),
	STATE_ID_ALIASES(3, "STATE_ID_ALIASES"),
	
	// smart contract storage
	STATE_ID_STORAGE(4, "STATE_ID_STORAGE"),
	STATE_ID_BYTECODE(5, "STATE_ID_BYTECODE"),
	
	// HFS entities
	STATE_ID_FILES(6, "STATE_ID_FILES"),
	
	// Token service state
	STATE_ID_TOKENS(7, "STATE_ID_TOKENS"),
	STATE_ID_NFTS(8, "STATE_ID_NFTS"),
	STATE_ID_TOKEN_RELS(9, "STATE_ID_TOKEN_RELS"),
	STATE_ID_STAKING_INFOS(10, "STATE_ID_STAKING_INFOS"),
	
	// Staking state
	STATE_ID_STAKING_NETWORK_REWARDS(11, "STATE_ID_STAKING_NETWORK_REWARDS"),
	
	// Congestion throttling state
	STATE_ID_THROTTLE_USAGE_SNAPSHOTS(12, "STATE_ID_THROTTLE_USAGE_SNAPSHOTS"),
	STATE_ID_CONGESTION_LEVEL_STARTS(13, "STATE_ID_CONGESTION_LEVEL_STARTS"),
	
	// Scheduling service state
	STATE_ID_SCHEDULES_BY_ID(14, "STATE_ID_SCHEDULES_BY_ID"),
	STATE_ID_SCHEDULES_BY_EXPIRY_SEC(15, "STATE_ID_SCHEDULES_BY_EXPIRY_SEC"),
	STATE_ID_SCHEDULES_BY_EQUALITY(16, "STATE_ID_SCHEDULES_BY_EQUALITY"),
	
	STATE_ID_MIDNIGHT_RATES(17, "STATE_ID_MIDNIGHT_RATES"),
	STATE_ID_RUNNING_HASHES(18, "STATE_ID_RUNNING_HASHES"),
	
	STATE_ID_BLOCKS(19, "STATE_ID_BLOCKS"),
	
	// Address book state
	STATE_ID_NODES(20, "STATE_ID_NODES"),
	
	STATE_ID_TOPICS(21, "STATE_ID_TOPICS"),
	
	// Freeze service state
	STATE_ID_UPGRADE_FILE_HASH(22, "STATE_ID_UPGRADE_FILE_HASH"),
	STATE_ID_FREEZE_TIME(23, "STATE_ID_FREEZE_TIME"),
	
	// Block stream info
	STATE_ID_BLOCK_STREAM_INFO(24, "STATE_ID_BLOCK_STREAM_INFO"),
	
	// Token airdrops
	STATE_ID_PENDING_AIRDROPS(25, "STATE_ID_PENDING_AIRDROPS"),
	
	// Platform
	STATE_ID_PLATFORM_STATE(26, "STATE_ID_PLATFORM_STATE"),
	
	// Roster service
	STATE_ID_ROSTER_STATE(27, "STATE_ID_ROSTER_STATE"),
	STATE_ID_ROSTERS(28, "STATE_ID_ROSTERS"),
	
	STATE_ID_SCHEDULED_COUNTS(29, "STATE_ID_SCHEDULED_COUNTS"),
	STATE_ID_SCHEDULE_ID_BY_EQUALITY(30, "STATE_ID_SCHEDULE_ID_BY_EQUALITY"),
	
	// TSS services state
	STATE_ID_TSS_MESSAGES(31, "STATE_ID_TSS_MESSAGES"),
	STATE_ID_TSS_VOTES(32, "STATE_ID_TSS_VOTES"),
	
	STATE_ID_SCHEDULED_ORDERS(33, "STATE_ID_SCHEDULED_ORDERS"),
	STATE_ID_SCHEDULED_USAGES(34, "STATE_ID_SCHEDULED_USAGES"),
	
	// Tss services state
	STATE_ID_TSS_ENCRYPTION_KEYS(35, "STATE_ID_TSS_ENCRYPTION_KEYS"),
	STATE_ID_TSS_STATUS(36, "STATE_ID_TSS_STATUS"),
	
	// Hints service state
	STATE_ID_HINTS_KEY_SETS(37, "STATE_ID_HINTS_KEY_SETS"),
	STATE_ID_ACTIVE_HINTS_CONSTRUCTION(38, "STATE_ID_ACTIVE_HINTS_CONSTRUCTION"),
	STATE_ID_NEXT_HINTS_CONSTRUCTION(39, "STATE_ID_NEXT_HINTS_CONSTRUCTION"),
	STATE_ID_PREPROCESSING_VOTES(40, "STATE_ID_PREPROCESSING_VOTES"),
	
	STATE_ID_ENTITY_COUNTS(41, "STATE_ID_ENTITY_COUNTS"),
	
	STATE_ID_LEDGER_ID(42, "STATE_ID_LEDGER_ID"),
	
	STATE_ID_PROOF_KEY_SETS(43, "STATE_ID_PROOF_KEY_SETS"),
	
	STATE_ID_ACTIVE_PROOF_CONSTRUCTION(44, "STATE_ID_ACTIVE_PROOF_CONSTRUCTION"),
	STATE_ID_NEXT_PROOF_CONSTRUCTION(45, "STATE_ID_NEXT_PROOF_CONSTRUCTION"),
	STATE_ID_HISTORY_SIGNATURES(46, "STATE_ID_HISTORY_SIGNATURES"),
	
	STATE_ID_PROOF_VOTES(47, "STATE_ID_PROOF_VOTES"),
	
	STATE_ID_CRS_STATE(48, "STATE_ID_CRS_STATE"),
	STATE_ID_CRS_PUBLICATIONS(49, "STATE_ID_CRS_PUBLICATIONS"),
	STATE_ID_NODE_REWARDS(50, "STATE_ID_NODE_REWARDS"),
	
	// Hook storage
	STATE_ID_EVM_HOOK_STATES(51, "STATE_ID_EVM_HOOK_STATES"),
	STATE_ID_EVM_HOOK_STORAGE(52, "STATE_ID_EVM_HOOK_STORAGE"),
	STATE_ID_ACCOUNT_NODE_REL(53, "STATE_ID_ACCOUNT_NODE_REL"),
	
	STATE_ID_WRAPS_MESSAGE_HISTORIES(54, "STATE_ID_WRAPS_MESSAGE_HISTORIES"),
	STATE_ID_NODE_PAYMENTS(55, "STATE_ID_NODE_PAYMENTS"),
	STATE_ID_REGISTERED_NODES(56, "STATE_ID_REGISTERED_NODES"),
	
	STATE_ID_HIGHEST_NODE_ID(57, "STATE_ID_HIGHEST_NODE_ID"),
	STATE_ID_WRAPS_PROVING_KEY_HASH(58, "STATE_ID_WRAPS_PROVING_KEY_HASH"),
	STATE_ID_CLPR_LEDGER_CONFIGURATION(59, "STATE_ID_CLPR_LEDGER_CONFIGURATION"),
	STATE_ID_CLPR_CHANNELS(60, "STATE_ID_CLPR_CHANNELS"),
	STATE_ID_CLPR_PENDING_COMMITMENTS(61, "STATE_ID_CLPR_PENDING_COMMITMENTS"),
	STATE_ID_CLPR_MESSAGE_QUEUE(62, "STATE_ID_CLPR_MESSAGE_QUEUE"),
	STATE_ID_CLPR_CONNECTORS(63, "STATE_ID_CLPR_CONNECTORS"),
	
	STATE_ID_CLPR_PENDING_CONNECTOR_COMMITMENTS(64, "STATE_ID_CLPR_PENDING_CONNECTOR_COMMITMENTS"),
	
	/**
	 * No constant has ordinal 65, so fromProtobufOrdinal(65) yields UNRECOGNIZED.
	 */
	STATE_ID_CLPR_ENDPOINT_MANIFEST(66, "STATE_ID_CLPR_ENDPOINT_MANIFEST"),
	STATE_ID_CLPR_ENDPOINT_MANIFEST_CONSTRUCTION(67, "STATE_ID_CLPR_ENDPOINT_MANIFEST_CONSTRUCTION"),
	STATE_ID_NEXT_CRS_STATE(68, "STATE_ID_NEXT_CRS_STATE"),
	
	STATE_ID_TRANSACTION_RECEIPTS(126, "STATE_ID_TRANSACTION_RECEIPTS"),
	
	/**
	 * The ordinals in this block start at 10001, and the numeric suffix of each name is not its
	 * ordinal: STATE_ID_UPGRADE_DATA_150 is 10001.
	 */
	STATE_ID_UPGRADE_DATA_150(10001, "STATE_ID_UPGRADE_DATA_150"),
	STATE_ID_UPGRADE_DATA_151(10002, "STATE_ID_UPGRADE_DATA_151"),
	STATE_ID_UPGRADE_DATA_152(10003, "STATE_ID_UPGRADE_DATA_152"),
	STATE_ID_UPGRADE_DATA_153(10004, "STATE_ID_UPGRADE_DATA_153"),
	STATE_ID_UPGRADE_DATA_154(10005, "STATE_ID_UPGRADE_DATA_154"),
	STATE_ID_UPGRADE_DATA_155(10006, "STATE_ID_UPGRADE_DATA_155"),
	STATE_ID_UPGRADE_DATA_156(10007, "STATE_ID_UPGRADE_DATA_156"),
	STATE_ID_UPGRADE_DATA_157(10008, "STATE_ID_UPGRADE_DATA_157"),
	STATE_ID_UPGRADE_DATA_158(10009, "STATE_ID_UPGRADE_DATA_158"),
	STATE_ID_UPGRADE_DATA_159(10010, "STATE_ID_UPGRADE_DATA_159"),
	
	/** Unrecognized, but exposed to preserve forwards compatibility */
	UNRECOGNIZED(-1, "UNRECOGNIZED");
	
	/** The constant value */
	private final int protoOrdinal;
	/** The raw string from the .proto file */
	private final String protoName;
	
	/**
	 * Constructor with all arguments
	 *
	 * @param protoOrdinal Constant ordinal defined in .proto
	 * @param protoName Name of the enum as defined in proto
	 */
	private StateIdentifier(final int protoOrdinal, String protoName) {
		this.protoOrdinal = protoOrdinal;
		this.protoName = protoName;
	}
	
	/** {@inheritDoc} */
	public int protoOrdinal() {
		return protoOrdinal;
	}
	
	/** {@inheritDoc} */
	public String protoName() {
		return protoName;
	}
	
	/**
	 * Return enum instance from protobuf ordinal
	 *
	 * @param ordinal ordinal of enum instance to return
	 * @return enum instance with {@literal protoOrdinal == ordinal}
	 */
	public static StateIdentifier fromProtobufOrdinal(int ordinal) {
		// Each constant except UNRECOGNIZED must have a case here. Any other ordinal, including -1
		// and other negatives, falls to UNRECOGNIZED instead of throwing, so a constant added
		// without a case decodes as UNRECOGNIZED.
		return switch (ordinal) {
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
									case 59 -> STATE_ID_CLPR_LEDGER_CONFIGURATION;
									case 60 -> STATE_ID_CLPR_CHANNELS;
									case 61 -> STATE_ID_CLPR_PENDING_COMMITMENTS;
									case 62 -> STATE_ID_CLPR_MESSAGE_QUEUE;
									case 63 -> STATE_ID_CLPR_CONNECTORS;
									case 64 -> STATE_ID_CLPR_PENDING_CONNECTOR_COMMITMENTS;
									case 66 -> STATE_ID_CLPR_ENDPOINT_MANIFEST;
									case 67 -> STATE_ID_CLPR_ENDPOINT_MANIFEST_CONSTRUCTION;
									case 68 -> STATE_ID_NEXT_CRS_STATE;
									case 126 -> STATE_ID_TRANSACTION_RECEIPTS;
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
			default -> UNRECOGNIZED;
		};
	}
	
	/**
	 * Return enum instance from name contained in proto file
	 *
	 * @param name name of enum instance to return
	 * @return enum instance with {@literal protoName == name}
	 * @throws IllegalArgumentException if unknown name
	 */
	public static StateIdentifier fromString(String name) {
		// Matching is exact and case-sensitive, and the order of cases has no effect.
		// "UNRECOGNIZED" has no case, so it throws like any unknown name. A null name throws
		// NullPointerException, because a switch without a case null rejects null before reaching
		// default.
		return switch (name) {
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
			case "STATE_ID_CLPR_LEDGER_CONFIGURATION" -> STATE_ID_CLPR_LEDGER_CONFIGURATION;
			case "STATE_ID_CLPR_CHANNELS" -> STATE_ID_CLPR_CHANNELS;
			case "STATE_ID_CLPR_PENDING_COMMITMENTS" -> STATE_ID_CLPR_PENDING_COMMITMENTS;
			case "STATE_ID_CLPR_MESSAGE_QUEUE" -> STATE_ID_CLPR_MESSAGE_QUEUE;
			case "STATE_ID_CLPR_CONNECTORS" -> STATE_ID_CLPR_CONNECTORS;
			case "STATE_ID_CLPR_PENDING_CONNECTOR_COMMITMENTS" -> STATE_ID_CLPR_PENDING_CONNECTOR_COMMITMENTS;
			case "STATE_ID_CLPR_ENDPOINT_MANIFEST" -> STATE_ID_CLPR_ENDPOINT_MANIFEST;
			case "STATE_ID_CLPR_ENDPOINT_MANIFEST_CONSTRUCTION" -> STATE_ID_CLPR_ENDPOINT_MANIFEST_CONSTRUCTION;
			case "STATE_ID_NEXT_CRS_STATE" -> STATE_ID_NEXT_CRS_STATE;
			case "STATE_ID_TRANSACTION_RECEIPTS" -> STATE_ID_TRANSACTION_RECEIPTS;
			default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
		};
	}
	
	/**
	 * Return enum instance from any object. If it is a {@link StateIdentifier} instance return it, if it is null
	 * return the instance with {@literal protoOrdinal == 0}, otherwise return {@link #UNRECOGNIZED}.
	 *
	 * @param obj object to convert
	 * @return matching enum instance
	 */
	public static StateIdentifier fromObject(Object obj) {
		// Only StateIdentifier instances are passed through. An Integer is not decoded:
		// fromObject(5) gives UNRECOGNIZED, not STATE_ID_BYTECODE, so use fromProtobufOrdinal for
		// numbers.
		return switch (obj) {
			// Null goes through ordinal 0, so it becomes UNKNOWN and never UNRECOGNIZED.
			case null -> fromProtobufOrdinal(0);
			case StateIdentifier ev -> ev;
			default -> UNRECOGNIZED;
		};
	}
	
	/**
	 * Return list of enum instances from any list of objects, converting each one as {@link #fromObject(Object)} does.
	 *
	 * @param list list of objects to convert to enum instances
	 * @return list of enum instances
	 */
	public static List<StateIdentifier> fromObjects(List<?> list) {
		// A null list throws NullPointerException, and null elements become UNKNOWN. The returned
		// list comes from Stream.toList, so it is unmodifiable.
		return list.stream().map(StateIdentifier::fromObject).toList();
	}
	
	/**
	 * Return proto ordinal from any object that is either a {@link StateIdentifier} or an integer.  If it is an enum
	 * instance return the {@code protoOrdinal}. If it is an integer, assume this is the ordinal and return it.
	 *
	 * @param obj Instance of {@link StateIdentifier} or an integer value
	 * @return the proto ordinal
	 * @throws IllegalArgumentException if the object is neither
	 */
	public static int toProtoOrdinal(Object obj) {
		// Null has no case here, so it throws NullPointerException rather than the
		// IllegalArgumentException below. Integers are returned unchecked: 65 or 999 passes
		// through even though no constant has that ordinal.
		return switch (obj) {
			case StateIdentifier ev -> ev.protoOrdinal();
			case Integer i -> i;
			default -> throw new IllegalArgumentException("Neither StateIdentifier, nor Integer, but: " + obj.getClass().getName());
		};
	}
	
	/**
	 * Return proto ordinals from any list of objects that are either a {@link StateIdentifier} or an integer,
	 * converting each one as {@link #toProtoOrdinal(Object)} does.
	 *
	 * @param list list of objects to convert to enum ordinals
	 * @return list of proto ordinals
	 */
	public static List<Integer> toProtoOrdinals(List<?> list) {
		// One null element makes the whole call throw NullPointerException. The result is
		// unmodifiable.
		return list.stream().map(StateIdentifier::toProtoOrdinal).toList();
	}
	
	/**
	 * Compare two objects that are either a {@link StateIdentifier} or an integer.  If they are both enum instances
	 * then compare them. If they are both integers then compare them. If one is an enum instance and the other is an
	 * integer then compare the integer with the protoOrdinal of the enum instance. Null sorts before non-null.
	 *
	 * @param o1 first object to compare
	 * @param o2 second object to compare
	 * @return comparison result
	 */
	@SuppressWarnings("rawtypes")
	public static int compare(Object o1, Object o2) {
		// Two enum instances are ordered by compareTo, which uses declaration order rather than
		// protoOrdinal. The two orders agree only while constants are declared in ascending
		// ordinal order. UNRECOGNIZED is declared last, so here it sorts after every other
		// constant, while in a mixed comparison it counts as -1. For example,
		// compare(UNRECOGNIZED, UNKNOWN) is positive but compare(UNRECOGNIZED, 0) is negative.
		if ((o1 instanceof StateIdentifier s1) && (o2 instanceof StateIdentifier s2)) {
			return s1.compareTo(s2);
		} else if (o1 == null && o2 == null) {
			return 0;
		} else if (o1 == null && o2 != null) {
			return -1;
		} else if (o1 != null && o2 == null) {
			return 1;
		}
		
		// Both operands are non-null from here on, so the default branch only ever sees a type
		// other than StateIdentifier or Integer.
		Integer i1 = switch (o1) {
			case StateIdentifier ev -> ev.protoOrdinal();
			case Integer i -> i;
			default -> throw new IllegalArgumentException("o1 is neither StateIdentifier, nor Integer. It's: " + o1.getClass().getName());
		};
		Integer i2 = switch(o2) {
			case StateIdentifier ev -> ev.protoOrdinal();
			case Integer i -> i;
			default -> throw new IllegalArgumentException("o2 is neither StateIdentifier, nor Integer. It's: " + o2.getClass().getName());
		};
		
		// Mixed operands are compared by ordinal. For example, compare(STATE_ID_FILES, 7) compares
		// 6 with 7 and is negative, and compare(7, STATE_ID_TOKENS) is 0.
		return  Integer.compare(i1, i2);
	}
}
