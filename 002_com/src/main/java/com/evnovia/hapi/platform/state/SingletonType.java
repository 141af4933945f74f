/*
 * Maps each singleton state type to and from its protobuf field number (protoOrdinal) and its
 * protobuf name (protoName). Numbers are decoded by a switch that falls back to UNRECOGNIZED, and
 * names by a switch that throws on anything unmatched. The Object-based helpers accept either enum
 * constants or raw Integer field numbers, so a list can mix both, be turned into plain numbers, or
 * be sorted by number. The constant list, the ordinal switch and the name switch are three
 * separate tables, so a new type has to be added to all three to round-trip.
 */
package com.evnovia.hapi.platform.state;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * Each constant's Java name is its protoName in upper case, which is why fromString can accept
 * both spellings of every type.
 */
public enum SingletonType implements EnumWithProtoMetadata {
/**
 * Field numbers are sparse and not contiguous, so a constant's Enum.ordinal() and its protoOrdinal
 * differ; only protoOrdinal() should be used as the wire value.
 */
UNKNOWN(0, "UNKNOWN"),
ENTITYIDSERVICE_I_ENTITY_ID(1, "EntityIdService_I_ENTITY_ID"),
TOKENSERVICE_I_STAKING_NETWORK_REWARDS(11, "TokenService_I_STAKING_NETWORK_REWARDS"),
CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS(12, "CongestionThrottleService_I_THROTTLE_USAGE_SNAPSHOTS"),
CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS(13, "CongestionThrottleService_I_CONGESTION_LEVEL_STARTS"),
FEESERVICE_I_MIDNIGHT_RATES(17, "FeeService_I_MIDNIGHT_RATES"),
BLOCKRECORDSERVICE_I_RUNNING_HASHES(18, "BlockRecordService_I_RUNNING_HASHES"),
BLOCKRECORDSERVICE_I_BLOCKS(19, "BlockRecordService_I_BLOCKS"),
FREEZESERVICE_I_UPGRADE_FILE_HASH(22, "FreezeService_I_UPGRADE_FILE_HASH"),
FREEZESERVICE_I_FREEZE_TIME(23, "FreezeService_I_FREEZE_TIME"),
BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO(24, "BlockStreamService_I_BLOCK_STREAM_INFO"),
PLATFORMSTATESERVICE_I_PLATFORM_STATE(26, "PlatformStateService_I_PLATFORM_STATE"),
ROSTERSERVICE_I_ROSTER_STATE(27, "RosterService_I_ROSTER_STATE"),
HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION(38, "HintsService_I_ACTIVE_HINTS_CONSTRUCTION"),
HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION(39, "HintsService_I_NEXT_HINTS_CONSTRUCTION"),
ENTITYIDSERVICE_I_ENTITY_COUNTS(41, "EntityIdService_I_ENTITY_COUNTS"),
HISTORYSERVICE_I_LEDGER_ID(42, "HistoryService_I_LEDGER_ID"),
HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION(44, "HistoryService_I_ACTIVE_PROOF_CONSTRUCTION"),
HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION(45, "HistoryService_I_NEXT_PROOF_CONSTRUCTION"),
HINTSSERVICE_I_CRS_STATE(48, "HintsService_I_CRS_STATE"),
TOKENSERVICE_I_NODE_REWARDS(50, "TokenService_I_NODE_REWARDS"),
TOKENSERVICE_I_NODE_PAYMENTS(55, "TokenService_I_NODE_PAYMENTS"),
ADDRESSBOOKSERVICE_I_REGISTERED_NODES(56, "AddressBookService_I_REGISTERED_NODES"),
ENTITYIDSERVICE_I_HIGHEST_NODE_ID(57, "EntityIdService_I_HIGHEST_NODE_ID"),
HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH(58, "HistoryService_I_WRAPS_PROVING_KEY_HASH"),
RECORDCACHE_I_TRANSACTION_RECEIPTS(126, "RecordCache_I_TRANSACTION_RECEIPTS"),
/**
 * The upgrade-data entries use a separate 10001–10010 block in which the number is 10001 plus the
 * suffix minus 150. For example, suffix 155 gives 10001 + 5 = 10006.
 */
FILESERVICE_I_UPGRADE_DATA_150(10001, "FileService_I_UPGRADE_DATA_150"),
FILESERVICE_I_UPGRADE_DATA_151(10002, "FileService_I_UPGRADE_DATA_151"),
FILESERVICE_I_UPGRADE_DATA_152(10003, "FileService_I_UPGRADE_DATA_152"),
FILESERVICE_I_UPGRADE_DATA_153(10004, "FileService_I_UPGRADE_DATA_153"),
FILESERVICE_I_UPGRADE_DATA_154(10005, "FileService_I_UPGRADE_DATA_154"),
FILESERVICE_I_UPGRADE_DATA_155(10006, "FileService_I_UPGRADE_DATA_155"),
FILESERVICE_I_UPGRADE_DATA_156(10007, "FileService_I_UPGRADE_DATA_156"),
FILESERVICE_I_UPGRADE_DATA_157(10008, "FileService_I_UPGRADE_DATA_157"),
FILESERVICE_I_UPGRADE_DATA_158(10009, "FileService_I_UPGRADE_DATA_158"),
FILESERVICE_I_UPGRADE_DATA_159(10010, "FileService_I_UPGRADE_DATA_159"),
/**
 * This is only for protobuf parsers 
 */
UNRECOGNIZED(-1, "UNRECOGNIZED");

  /** The protobuf ordinal */
  private final int protoOrdinal;

  /** The name, may be different than Enum.name() */
  private final String protoName;

  /**
   * Constructor for Enum
   *
   * @param protoOrdinal The ordinal value for spec'd enum field numbers
   * @param protoName The name used in protobufs
   */
  private SingletonType(final int protoOrdinal, String protoName) {
    this.protoOrdinal = protoOrdinal;
    this.protoName = protoName;
  }

  /**
   * {@inheritDoc}
   */
  public int protoOrdinal() {
      // Returns the field number passed to the constructor, for example 19 for
      // BLOCKRECORDSERVICE_I_BLOCKS and -1 for UNRECOGNIZED.
      return protoOrdinal;
  }

  /**
   * {@inheritDoc}
   */
  public String protoName() {
      // Returns the mixed-case protobuf spelling, which differs from name() for every constant
      // except UNKNOWN and UNRECOGNIZED.
      return protoName;
  }

  /**
   * Decodes a field number by exact match against the listed values. Because the numbers have
   * gaps, a value such as 2 or 100 matches no case and yields UNRECOGNIZED instead of failing.
   */
  public static SingletonType fromProtobufOrdinal(final int ordinal) {
    return switch(ordinal) {
      case 0 -> UNKNOWN;
      case 1 -> ENTITYIDSERVICE_I_ENTITY_ID;
      case 11 -> TOKENSERVICE_I_STAKING_NETWORK_REWARDS;
      case 12 -> CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS;
      case 13 -> CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS;
      case 17 -> FEESERVICE_I_MIDNIGHT_RATES;
      case 18 -> BLOCKRECORDSERVICE_I_RUNNING_HASHES;
      case 19 -> BLOCKRECORDSERVICE_I_BLOCKS;
      case 22 -> FREEZESERVICE_I_UPGRADE_FILE_HASH;
      case 23 -> FREEZESERVICE_I_FREEZE_TIME;
      case 24 -> BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO;
      case 26 -> PLATFORMSTATESERVICE_I_PLATFORM_STATE;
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
      case 126 -> RECORDCACHE_I_TRANSACTION_RECEIPTS;
      case 10001 -> FILESERVICE_I_UPGRADE_DATA_150;
      case 10002 -> FILESERVICE_I_UPGRADE_DATA_151;
      case 10003 -> FILESERVICE_I_UPGRADE_DATA_152;
      case 10004 -> FILESERVICE_I_UPGRADE_DATA_153;
      case 10005 -> FILESERVICE_I_UPGRADE_DATA_154;
      case 10006 -> FILESERVICE_I_UPGRADE_DATA_155;
      case 10007 -> FILESERVICE_I_UPGRADE_DATA_156;
      case 10008 -> FILESERVICE_I_UPGRADE_DATA_157;
      case 10009 -> FILESERVICE_I_UPGRADE_DATA_158;
      case 10010 -> FILESERVICE_I_UPGRADE_DATA_159;
      // Any unlisted number lands here, including -1, so UNRECOGNIZED's own protoOrdinal decodes
      // back to UNRECOGNIZED without needing a case of its own.
      default -> UNRECOGNIZED;
    };
  }

    /**
     * Matches either the protobuf spelling or the upper-case Java name, and both are
     * case-sensitive. "UNRECOGNIZED" is not listed, so unlike fromProtobufOrdinal this lookup has
     * no fallback constant. A null name makes the String switch throw NullPointerException.
     */
    public static SingletonType fromString(final String name) {
        return switch (name) {
            case "UNKNOWN" -> UNKNOWN;
            case "EntityIdService_I_ENTITY_ID", "ENTITYIDSERVICE_I_ENTITY_ID" -> ENTITYIDSERVICE_I_ENTITY_ID;
            case "TokenService_I_STAKING_NETWORK_REWARDS", "TOKENSERVICE_I_STAKING_NETWORK_REWARDS" -> TOKENSERVICE_I_STAKING_NETWORK_REWARDS;
            case "CongestionThrottleService_I_THROTTLE_USAGE_SNAPSHOTS", "CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS" -> CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS;
            case "CongestionThrottleService_I_CONGESTION_LEVEL_STARTS", "CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS" -> CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS;
            case "FeeService_I_MIDNIGHT_RATES", "FEESERVICE_I_MIDNIGHT_RATES" -> FEESERVICE_I_MIDNIGHT_RATES;
            case "FileService_I_UPGRADE_DATA_150", "FILESERVICE_I_UPGRADE_DATA_150" -> FILESERVICE_I_UPGRADE_DATA_150;
            case "BlockRecordService_I_RUNNING_HASHES", "BLOCKRECORDSERVICE_I_RUNNING_HASHES" -> BLOCKRECORDSERVICE_I_RUNNING_HASHES;
            case "FileService_I_UPGRADE_DATA_151", "FILESERVICE_I_UPGRADE_DATA_151" -> FILESERVICE_I_UPGRADE_DATA_151;
            case "BlockRecordService_I_BLOCKS", "BLOCKRECORDSERVICE_I_BLOCKS" -> BLOCKRECORDSERVICE_I_BLOCKS;
            case "FileService_I_UPGRADE_DATA_152", "FILESERVICE_I_UPGRADE_DATA_152" -> FILESERVICE_I_UPGRADE_DATA_152;
            case "FileService_I_UPGRADE_DATA_153", "FILESERVICE_I_UPGRADE_DATA_153" -> FILESERVICE_I_UPGRADE_DATA_153;
            case "FileService_I_UPGRADE_DATA_154", "FILESERVICE_I_UPGRADE_DATA_154" -> FILESERVICE_I_UPGRADE_DATA_154;
            case "FreezeService_I_UPGRADE_FILE_HASH", "FREEZESERVICE_I_UPGRADE_FILE_HASH" -> FREEZESERVICE_I_UPGRADE_FILE_HASH;
            case "FileService_I_UPGRADE_DATA_155", "FILESERVICE_I_UPGRADE_DATA_155" -> FILESERVICE_I_UPGRADE_DATA_155;
            case "FreezeService_I_FREEZE_TIME", "FREEZESERVICE_I_FREEZE_TIME" -> FREEZESERVICE_I_FREEZE_TIME;
            case "FileService_I_UPGRADE_DATA_156", "FILESERVICE_I_UPGRADE_DATA_156" -> FILESERVICE_I_UPGRADE_DATA_156;
            case "BlockStreamService_I_BLOCK_STREAM_INFO", "BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO" -> BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO;
            case "FileService_I_UPGRADE_DATA_157", "FILESERVICE_I_UPGRADE_DATA_157" -> FILESERVICE_I_UPGRADE_DATA_157;
            case "FileService_I_UPGRADE_DATA_158", "FILESERVICE_I_UPGRADE_DATA_158" -> FILESERVICE_I_UPGRADE_DATA_158;
            case "PlatformStateService_I_PLATFORM_STATE", "PLATFORMSTATESERVICE_I_PLATFORM_STATE" -> PLATFORMSTATESERVICE_I_PLATFORM_STATE;
            case "FileService_I_UPGRADE_DATA_159", "FILESERVICE_I_UPGRADE_DATA_159" -> FILESERVICE_I_UPGRADE_DATA_159;
            case "RosterService_I_ROSTER_STATE", "ROSTERSERVICE_I_ROSTER_STATE" -> ROSTERSERVICE_I_ROSTER_STATE;
            case "HintsService_I_ACTIVE_HINTS_CONSTRUCTION", "HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION" -> HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION;
            case "HintsService_I_NEXT_HINTS_CONSTRUCTION", "HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION" -> HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION;
            case "EntityIdService_I_ENTITY_COUNTS", "ENTITYIDSERVICE_I_ENTITY_COUNTS" -> ENTITYIDSERVICE_I_ENTITY_COUNTS;
            case "HistoryService_I_LEDGER_ID", "HISTORYSERVICE_I_LEDGER_ID" -> HISTORYSERVICE_I_LEDGER_ID;
            case "HistoryService_I_ACTIVE_PROOF_CONSTRUCTION", "HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION" -> HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION;
            case "HistoryService_I_NEXT_PROOF_CONSTRUCTION", "HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION" -> HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION;
            case "HintsService_I_CRS_STATE", "HINTSSERVICE_I_CRS_STATE" -> HINTSSERVICE_I_CRS_STATE;
            case "TokenService_I_NODE_REWARDS", "TOKENSERVICE_I_NODE_REWARDS" -> TOKENSERVICE_I_NODE_REWARDS;
            case "TokenService_I_NODE_PAYMENTS", "TOKENSERVICE_I_NODE_PAYMENTS" -> TOKENSERVICE_I_NODE_PAYMENTS;
            case "AddressBookService_I_REGISTERED_NODES", "ADDRESSBOOKSERVICE_I_REGISTERED_NODES" -> ADDRESSBOOKSERVICE_I_REGISTERED_NODES;
            case "EntityIdService_I_HIGHEST_NODE_ID", "ENTITYIDSERVICE_I_HIGHEST_NODE_ID" -> ENTITYIDSERVICE_I_HIGHEST_NODE_ID;
            case "HistoryService_I_WRAPS_PROVING_KEY_HASH", "HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH" -> HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH;
            case "RecordCache_I_TRANSACTION_RECEIPTS", "RECORDCACHE_I_TRANSACTION_RECEIPTS" -> RECORDCACHE_I_TRANSACTION_RECEIPTS;
            // Every string not listed above ends here, including a lower-case spelling such as
            // "blockrecordservice_i_blocks", and causes an IllegalArgumentException that carries
            // the input.
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }

  /**
   * Normalises an arbitrary value to a constant without throwing. Null maps to UNKNOWN, an
   * existing constant is returned as is, and anything else maps to UNRECOGNIZED.
   */
  public static SingletonType fromObject(Object object) {
        if (object == null) {
            // Decoding ordinal 0 always gives UNKNOWN, so a missing value reads as UNKNOWN rather
            // than UNRECOGNIZED.
            return fromProtobufOrdinal(0);
        }

        if (object instanceof SingletonType) {
             return (SingletonType) object;
        }

        // Integers are not decoded here, so Integer 19 gives UNRECOGNIZED rather than
        // BLOCKRECORDSERVICE_I_BLOCKS. Raw numbers must go through fromProtobufOrdinal.
        return UNRECOGNIZED;
  }

  /**
   * Converts element by element and keeps both order and size, with null elements becoming
   * UNKNOWN. Stream.toList returns an unmodifiable list, and a null list throws
   * NullPointerException.
   */
  public static List<SingletonType> fromObjects(List<?> objects) {
        return objects.stream()
                .map(SingletonType::fromObject)
                .toList();
  }

  /**
   * Works alongside compare for mixed lists: a constant yields its protoOrdinal and an Integer is
   * taken as an already-encoded field number.
   */
  public static int toProtoOrdinal(Object object) {
      if (object instanceof SingletonType) {
        return ((SingletonType) object).protoOrdinal();
      }

      if (object instanceof Integer) {
        // The Integer passes through without being checked against the constants, so 2 is returned
        // as 2 even though no type uses that number.
        return (Integer) object;
      }

      // Any other type throws here. A null argument also reaches this line, and the getClass()
      // call then throws NullPointerException.
      throw new IllegalArgumentException("Neither SingletonType, nor Integer, but: " + object.getClass().getName());
  }

  /**
   * Yields one number per element in the same order. The first element that toProtoOrdinal rejects
   * aborts the whole conversion.
   */
  public static List<Integer> toProtoOrdinals(List<?> objects) {
      return objects.stream()
              .map(SingletonType::toProtoOrdinal)
              .toList();
  }

  /**
   * Orders values that may be constants, Integer field numbers or null, so that a mixed list can
   * be sorted. Nulls come first, and constants are compared against integers by protoOrdinal.
   */
  public static int compare(Object obj1, Object obj2) {
        if (obj1 instanceof SingletonType && obj2 instanceof SingletonType) {
            // Enum.compareTo follows declaration order. For every constant except UNRECOGNIZED
            // this matches ascending protoOrdinal, since the constants are declared in rising
            // number order. UNRECOGNIZED is declared last, so it sorts after all other constants
            // here despite its -1.
            return ((SingletonType) obj1).compareTo((SingletonType) obj2);
        }

        // A null first argument sorts before any non-null second argument, whether that argument
        // is a constant or an Integer.
        if (obj1 == null && obj2 != null) {
            return -1;
        }

        if (obj1 != null && obj2 == null) {
            return 1;
        }

        // From here on, at least one side is an Integer or of another type, so both sides are
        // reduced to plain field numbers.
        final int obj1Int;
        if (obj1 instanceof SingletonType) {
            obj1Int = ((SingletonType) obj1).protoOrdinal();
        }
        else if (obj1 instanceof Integer) {
            obj1Int = (Integer) obj1;
        }
        else {
            // Reached when obj1 is neither a constant nor an Integer, for example a String or Long
            // value.
            throw new IllegalArgumentException("o1 is neither SingletonType, nor Integer. It's: " + obj1.getClass().getName());
        }

        final int obj2Int;
        if (obj2 instanceof SingletonType) {
            obj2Int = ((SingletonType) obj2).protoOrdinal();
        }
        else if (obj2 instanceof Integer) {
            obj2Int = (Integer) obj2;
        }
        else {
            // Reached when obj2 is neither a constant nor an Integer, mirroring the check on obj1.
            throw new IllegalArgumentException("o2 is neither SingletonType, nor Integer. It's: " + obj2.getClass().getName());
        }

        // For example, FEESERVICE_I_MIDNIGHT_RATES compared with Integer 18 compares 17 with 18
        // and returns a negative value, while Integer 10006 compared with
        // FILESERVICE_I_UPGRADE_DATA_155 returns 0.
        return Integer.compare(obj1Int, obj2Int);
  }
}
