/*
 * Declares the fields of the StateKey message as static constants, one per tag number, and maps a
 * tag number back to its constant. getField is the lookup; valid calls it to confirm that a
 * definition is the very instance this class holds for that number. Tag numbers are sparse: 1 to
 * 56 with gaps, then 126, then 10001 to 10010. Number 1 is the only ENUM field, 126 and the 10001
 * to 10010 block are UINT64, and the rest are MESSAGE.
 */
package com.evnovia.hapi.platform.state.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the StateKey message.
 */
public final class StateKeySchema implements Schema {

  /**
   * Private and empty so the class is never instantiated; every member is static and is reached
   * through the class name.
   */
  private StateKeySchema() { }

  /**
   * Tag value for singleton
   */
  public static final FieldDefinition SINGLETON = new FieldDefinition("singleton", FieldType.ENUM, false, false, true, 1);

  /**
   * Tag value for TokenService.I_ACCOUNTS
   */
  public static final FieldDefinition TOKENSERVICE_I_ACCOUNTS = new FieldDefinition("TokenService_I_ACCOUNTS", FieldType.MESSAGE, false, false, true, 2);

  /**
   * Tag value for TokenService.I_ALIASES
   */
  public static final FieldDefinition TOKENSERVICE_I_ALIASES = new FieldDefinition("TokenService_I_ALIASES", FieldType.MESSAGE, false, false, true, 3);

  /**
   * Tag value for ContractService.I_STORAGE
   */
  public static final FieldDefinition CONTRACTSERVICE_I_STORAGE = new FieldDefinition("ContractService_I_STORAGE", FieldType.MESSAGE, false, false, true, 4);

  /**
   * Tag value for ContractService.I_BYTECODE
   */
  public static final FieldDefinition CONTRACTSERVICE_I_BYTECODE = new FieldDefinition("ContractService_I_BYTECODE", FieldType.MESSAGE, false, false, true, 5);

  /**
   * Tag value for FileService.I_FILES
   */
  public static final FieldDefinition FILESERVICE_I_FILES = new FieldDefinition("FileService_I_FILES", FieldType.MESSAGE, false, false, true, 6);

  /**
   * Tag value for TokenService.I_TOKENS
   */
  public static final FieldDefinition TOKENSERVICE_I_TOKENS = new FieldDefinition("TokenService_I_TOKENS", FieldType.MESSAGE, false, false, true, 7);

  /**
   * Tag value for TokenService.I_NFTS
   */
  public static final FieldDefinition TOKENSERVICE_I_NFTS = new FieldDefinition("TokenService_I_NFTS", FieldType.MESSAGE, false, false, true, 8);

  /**
   * Tag value for TokenService.I_TOKEN_RELS
   */
  public static final FieldDefinition TOKENSERVICE_I_TOKEN_RELS = new FieldDefinition("TokenService_I_TOKEN_RELS", FieldType.MESSAGE, false, false, true, 9);

  /**
   * Tag value for TokenService.I_STAKING_INFOS
   */
  public static final FieldDefinition TOKENSERVICE_I_STAKING_INFOS = new FieldDefinition("TokenService_I_STAKING_INFOS", FieldType.MESSAGE, false, false, true, 10);

  /**
   * Tag value for ScheduleService.I_SCHEDULES_BY_ID
   */
  public static final FieldDefinition SCHEDULESERVICE_I_SCHEDULES_BY_ID = new FieldDefinition("ScheduleService_I_SCHEDULES_BY_ID", FieldType.MESSAGE, false, false, true, 14);

  /**
   * Tag value for ScheduleService.I_SCHEDULES_BY_EXPIRY_SEC
   */
  public static final FieldDefinition SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC = new FieldDefinition("ScheduleService_I_SCHEDULES_BY_EXPIRY_SEC", FieldType.MESSAGE, false, false, true, 15);

  /**
   * Tag value for ScheduleService.I_SCHEDULES_BY_EQUALITY
   */
  public static final FieldDefinition SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY = new FieldDefinition("ScheduleService_I_SCHEDULES_BY_EQUALITY", FieldType.MESSAGE, false, false, true, 16);

  /**
   * Tag value for AddressBookService.I_NODES
   */
  public static final FieldDefinition ADDRESSBOOKSERVICE_I_NODES = new FieldDefinition("AddressBookService_I_NODES", FieldType.MESSAGE, false, false, true, 20);

  /**
   * Tag value for ConsensusService.I_TOPICS
   */
  public static final FieldDefinition CONSENSUSSERVICE_I_TOPICS = new FieldDefinition("ConsensusService_I_TOPICS", FieldType.MESSAGE, false, false, true, 21);

  /**
   * Tag value for TokenService.I_PENDING_AIRDROPS
   */
  public static final FieldDefinition TOKENSERVICE_I_PENDING_AIRDROPS = new FieldDefinition("TokenService_I_PENDING_AIRDROPS", FieldType.MESSAGE, false, false, true, 25);

  /**
   * Tag value for RosterService.I_ROSTERS
   */
  public static final FieldDefinition ROSTERSERVICE_I_ROSTERS = new FieldDefinition("RosterService_I_ROSTERS", FieldType.MESSAGE, false, false, true, 28);

  /**
   * Tag value for ScheduleService.I_SCHEDULED_COUNTS
   */
  public static final FieldDefinition SCHEDULESERVICE_I_SCHEDULED_COUNTS = new FieldDefinition("ScheduleService_I_SCHEDULED_COUNTS", FieldType.MESSAGE, false, false, true, 29);

  /**
   * Tag value for ScheduleService.I_SCHEDULE_ID_BY_EQUALITY
   */
  public static final FieldDefinition SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY = new FieldDefinition("ScheduleService_I_SCHEDULE_ID_BY_EQUALITY", FieldType.MESSAGE, false, false, true, 30);

  /**
   * Tag value for TssBaseService.I_TSS_MESSAGES
   */
  public static final FieldDefinition TSSBASESERVICE_I_TSS_MESSAGES = new FieldDefinition("TssBaseService_I_TSS_MESSAGES", FieldType.MESSAGE, false, false, true, 31);

  /**
   * Tag value for TssBaseService.I_TSS_VOTES
   */
  public static final FieldDefinition TSSBASESERVICE_I_TSS_VOTES = new FieldDefinition("TssBaseService_I_TSS_VOTES", FieldType.MESSAGE, false, false, true, 32);

  /**
   * Tag value for ScheduleService.I_SCHEDULED_ORDERS
   */
  public static final FieldDefinition SCHEDULESERVICE_I_SCHEDULED_ORDERS = new FieldDefinition("ScheduleService_I_SCHEDULED_ORDERS", FieldType.MESSAGE, false, false, true, 33);

  /**
   * Tag value for ScheduleService.I_SCHEDULED_USAGES
   */
  public static final FieldDefinition SCHEDULESERVICE_I_SCHEDULED_USAGES = new FieldDefinition("ScheduleService_I_SCHEDULED_USAGES", FieldType.MESSAGE, false, false, true, 34);

  /**
   * Tag value for TssBaseService.I_TSS_ENCRYPTION_KEYS
   */
  public static final FieldDefinition TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS = new FieldDefinition("TssBaseService_I_TSS_ENCRYPTION_KEYS", FieldType.MESSAGE, false, false, true, 35);

  /**
   * Tag value for HintsService.I_HINTS_KEY_SETS
   */
  public static final FieldDefinition HINTSSERVICE_I_HINTS_KEY_SETS = new FieldDefinition("HintsService_I_HINTS_KEY_SETS", FieldType.MESSAGE, false, false, true, 37);

  /**
   * Tag value for HintsService.I_PREPROCESSING_VOTES
   */
  public static final FieldDefinition HINTSSERVICE_I_PREPROCESSING_VOTES = new FieldDefinition("HintsService_I_PREPROCESSING_VOTES", FieldType.MESSAGE, false, false, true, 40);

  /**
   * Tag value for HistoryService.I_PROOF_KEY_SETS
   */
  public static final FieldDefinition HISTORYSERVICE_I_PROOF_KEY_SETS = new FieldDefinition("HistoryService_I_PROOF_KEY_SETS", FieldType.MESSAGE, false, false, true, 43);

  /**
   * Tag value for HistoryService.I_HISTORY_SIGNATURES
   */
  public static final FieldDefinition HISTORYSERVICE_I_HISTORY_SIGNATURES = new FieldDefinition("HistoryService_I_HISTORY_SIGNATURES", FieldType.MESSAGE, false, false, true, 46);

  /**
   * Tag value for HistoryService.I_PROOF_VOTES
   */
  public static final FieldDefinition HISTORYSERVICE_I_PROOF_VOTES = new FieldDefinition("HistoryService_I_PROOF_VOTES", FieldType.MESSAGE, false, false, true, 47);

  /**
   * Tag value for HintsService.I_CRS_PUBLICATIONS
   */
  public static final FieldDefinition HINTSSERVICE_I_CRS_PUBLICATIONS = new FieldDefinition("HintsService_I_CRS_PUBLICATIONS", FieldType.MESSAGE, false, false, true, 49);

  /**
   * Tag value for ContractService.I_EVM_HOOK_STATES
   */
  public static final FieldDefinition CONTRACTSERVICE_I_EVM_HOOK_STATES = new FieldDefinition("ContractService_I_EVM_HOOK_STATES", FieldType.MESSAGE, false, false, true, 51);

  /**
   * Tag value for ContractService.I_EVM_HOOK_STORAGE
   */
  public static final FieldDefinition CONTRACTSERVICE_I_EVM_HOOK_STORAGE = new FieldDefinition("ContractService_I_EVM_HOOK_STORAGE", FieldType.MESSAGE, false, false, true, 52);

  /**
   * Tag value for AddressBookService.I_ACCOUNT_NODE_REL
   */
  public static final FieldDefinition ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL = new FieldDefinition("AddressBookService_I_ACCOUNT_NODE_REL", FieldType.MESSAGE, false, false, true, 53);

  /**
   * Tag value for HistoryService.I_WRAPS_MESSAGE_HISTORIES
   */
  public static final FieldDefinition HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES = new FieldDefinition("HistoryService_I_WRAPS_MESSAGE_HISTORIES", FieldType.MESSAGE, false, false, true, 54);

  /**
   * Tag value for AddressBookService.I_REGISTERED_NODES
   */
  public static final FieldDefinition ADDRESSBOOKSERVICE_I_REGISTERED_NODES = new FieldDefinition("AddressBookService_I_REGISTERED_NODES", FieldType.MESSAGE, false, false, true, 56);

  /**
   * Tag value for RecordCache.I_TRANSACTION_RECEIPTS
   */
  public static final FieldDefinition RECORDCACHE_I_TRANSACTION_RECEIPTS = new FieldDefinition("RecordCache_I_TRANSACTION_RECEIPTS", FieldType.UINT64, false, false, true, 126);

  /**
   * Tag value for FileService.I_UPGRADE_DATA_150
   */
  public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_150 = new FieldDefinition("FileService_I_UPGRADE_DATA_150", FieldType.UINT64, false, false, true, 10001);

  /**
   * Tag value for FileService.I_UPGRADE_DATA_151
   */
  public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_151 = new FieldDefinition("FileService_I_UPGRADE_DATA_151", FieldType.UINT64, false, false, true, 10002);

  /**
   * Tag value for FileService.I_UPGRADE_DATA_152
   */
  public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_152 = new FieldDefinition("FileService_I_UPGRADE_DATA_152", FieldType.UINT64, false, false, true, 10003);

  /**
   * Tag value for FileService.I_UPGRADE_DATA_153
   */
  public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_153 = new FieldDefinition("FileService_I_UPGRADE_DATA_153", FieldType.UINT64, false, false, true, 10004);

  /**
   * Tag value for FileService.I_UPGRADE_DATA_154
   */
  public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_154 = new FieldDefinition("FileService_I_UPGRADE_DATA_154", FieldType.UINT64, false, false, true, 10005);

  /**
   * Tag value for FileService.I_UPGRADE_DATA_155
   */
  public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_155 = new FieldDefinition("FileService_I_UPGRADE_DATA_155", FieldType.UINT64, false, false, true, 10006);

  /**
   * Tag value for FileService.I_UPGRADE_DATA_156
   */
  public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_156 = new FieldDefinition("FileService_I_UPGRADE_DATA_156", FieldType.UINT64, false, false, true, 10007);

  /**
   * Tag value for FileService.I_UPGRADE_DATA_157
   */
  public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_157 = new FieldDefinition("FileService_I_UPGRADE_DATA_157", FieldType.UINT64, false, false, true, 10008);

  /**
   * Tag value for FileService.I_UPGRADE_DATA_158
   */
  public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_158 = new FieldDefinition("FileService_I_UPGRADE_DATA_158", FieldType.UINT64, false, false, true, 10009);

  /**
   * Tag value for FileService.I_UPGRADE_DATA_159
   */
  public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_159 = new FieldDefinition("FileService_I_UPGRADE_DATA_159", FieldType.UINT64, false, false, true, 10010);

  /**
   * Accepts a definition only if it is the very instance this class holds for its number, compared
   * by reference. Example: NodeIdSignaturePairSchema.SIGNATURE_TYPE carries number 2, but
   * getField(2) returns TOKENSERVICE_I_ACCOUNTS, a different object, so the result is false. A
   * separately built definition with the same name, type and number 2 is also false.
   */
  public static boolean valid(FieldDefinition f) {
    // The null check comes first so f.number() is never called on null; a null argument returns
    // false.
    return f != null && getField(f.number()) == f;
  }

  /**
   * Maps a tag number to its constant, or to null when the number has no case, which covers zero,
   * negatives and every gap in the numbering; callers must check for null before using the result.
   */
  public static FieldDefinition getField(int fieldNumber) {
    // Each case must return the constant whose declared number equals the case label, because
    // valid looks definitions up through this switch. A constant added above without a matching
    // case here, or listed under the wrong label, is rejected by valid.
    switch (fieldNumber) {
      // Tag 1 is the only entry declared with FieldType.ENUM; every case from 2 through 56 returns
      // a MESSAGE-typed definition.
      case 1: return SINGLETON;
      case 2: return TOKENSERVICE_I_ACCOUNTS;
      case 3: return TOKENSERVICE_I_ALIASES;
      case 4: return CONTRACTSERVICE_I_STORAGE;
      case 5: return CONTRACTSERVICE_I_BYTECODE;
      case 6: return FILESERVICE_I_FILES;
      case 7: return TOKENSERVICE_I_TOKENS;
      case 8: return TOKENSERVICE_I_NFTS;
      case 9: return TOKENSERVICE_I_TOKEN_RELS;
      case 10: return TOKENSERVICE_I_STAKING_INFOS;
      // Numbers 11, 12 and 13 have no case, so for example getField(12) falls to the default and
      // returns null.
      case 14: return SCHEDULESERVICE_I_SCHEDULES_BY_ID;
      case 15: return SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC;
      case 16: return SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY;
      // Numbers 17, 18 and 19 have no case, so the table jumps from 16 to 20.
      case 20: return ADDRESSBOOKSERVICE_I_NODES;
      case 21: return CONSENSUSSERVICE_I_TOPICS;
      // Numbers 22, 23 and 24 have no case and return null.
      case 25: return TOKENSERVICE_I_PENDING_AIRDROPS;
      // Numbers 26 and 27 have no case and return null.
      case 28: return ROSTERSERVICE_I_ROSTERS;
      case 29: return SCHEDULESERVICE_I_SCHEDULED_COUNTS;
      case 30: return SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY;
      case 31: return TSSBASESERVICE_I_TSS_MESSAGES;
      case 32: return TSSBASESERVICE_I_TSS_VOTES;
      case 33: return SCHEDULESERVICE_I_SCHEDULED_ORDERS;
      case 34: return SCHEDULESERVICE_I_SCHEDULED_USAGES;
      case 35: return TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS;
      // Number 36 has no case and returns null.
      case 37: return HINTSSERVICE_I_HINTS_KEY_SETS;
      // Numbers 38 and 39 have no case and return null.
      case 40: return HINTSSERVICE_I_PREPROCESSING_VOTES;
      // Numbers 41 and 42 have no case and return null.
      case 43: return HISTORYSERVICE_I_PROOF_KEY_SETS;
      // Numbers 44 and 45 have no case and return null.
      case 46: return HISTORYSERVICE_I_HISTORY_SIGNATURES;
      case 47: return HISTORYSERVICE_I_PROOF_VOTES;
      // Number 48 has no case and returns null.
      case 49: return HINTSSERVICE_I_CRS_PUBLICATIONS;
      // Number 50 has no case and returns null.
      case 51: return CONTRACTSERVICE_I_EVM_HOOK_STATES;
      case 52: return CONTRACTSERVICE_I_EVM_HOOK_STORAGE;
      case 53: return ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL;
      case 54: return HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES;
      // Number 55 has no case and returns null.
      case 56: return ADDRESSBOOKSERVICE_I_REGISTERED_NODES;
      // After 56 the next number is 126, and unlike the message cases before it this one returns a
      // UINT64-typed definition; 57 through 125 return null.
      case 126: return RECORDCACHE_I_TRANSACTION_RECEIPTS;
      // Numbers 127 through 10000 have no case. From here the ten UINT64 entries take consecutive
      // numbers 10001 to 10010 while their name suffix runs 150 to 159, so number equals 10001
      // plus the suffix minus 150. For example, suffix 155 gives 10006.
      case 10001: return FILESERVICE_I_UPGRADE_DATA_150;
      case 10002: return FILESERVICE_I_UPGRADE_DATA_151;
      case 10003: return FILESERVICE_I_UPGRADE_DATA_152;
      case 10004: return FILESERVICE_I_UPGRADE_DATA_153;
      case 10005: return FILESERVICE_I_UPGRADE_DATA_154;
      case 10006: return FILESERVICE_I_UPGRADE_DATA_155;
      case 10007: return FILESERVICE_I_UPGRADE_DATA_156;
      case 10008: return FILESERVICE_I_UPGRADE_DATA_157;
      case 10009: return FILESERVICE_I_UPGRADE_DATA_158;
      case 10010: return FILESERVICE_I_UPGRADE_DATA_159;
      // Reached by any number not listed, such as 0, 11, 57 or 10011, and by every negative
      // number. Returning null here is what makes valid return false for any definition this class
      // does not hold.
      default: return null;
    }
  }
}
