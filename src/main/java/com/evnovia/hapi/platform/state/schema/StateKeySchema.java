/*
 * Maps each numeric field tag of one message schema to a single shared FieldDefinition constant,
 * and checks definitions against that map. Each constant fixes a name, a field type, three flags
 * and a number. getField turns a number into its constant through a switch, and valid accepts a
 * definition only when looking up its own number yields that very same object. The constants and
 * the switch must therefore stay in step: a new field needs both a constant and a matching case,
 * or valid will reject it and getField will return null for its number.
 */
package com.evnovia.hapi.platform.state.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition record with helper methods.
 */
public final class StateKeySchema implements Schema {
    /**
     * Blocks instantiation. Every member is static, so callers reach this class only through its
     * constants and the two lookup methods.
     */
    private StateKeySchema() {}

    /**
     * The only ENUM-typed field here; all other fields are MESSAGE or UINT64. Every definition in
     * this class passes the same three flags, false, false, true, ahead of its number.
     */
    public static final FieldDefinition SINGLETON =
            new FieldDefinition("singleton", FieldType.ENUM, false, false, true, 1);
    /**
     * The last argument must equal the case label under which getField returns this constant. If
     * SINGLETON were built with 2 instead of 1, getField(2) would still return
     * TOKENSERVICE_I_ACCOUNTS, so valid(SINGLETON) would become false.
     */
    public static final FieldDefinition TOKENSERVICE_I_ACCOUNTS =
            new FieldDefinition("TokenService_I_ACCOUNTS", FieldType.MESSAGE, false, false, true, 2);
    public static final FieldDefinition TOKENSERVICE_I_ALIASES =
            new FieldDefinition("TokenService_I_ALIASES", FieldType.MESSAGE, false, false, true, 3);
    public static final FieldDefinition CONTRACTSERVICE_I_STORAGE =
            new FieldDefinition("ContractService_I_STORAGE", FieldType.MESSAGE, false, false, true, 4);
    public static final FieldDefinition CONTRACTSERVICE_I_BYTECODE =
            new FieldDefinition("ContractService_I_BYTECODE", FieldType.MESSAGE, false, false, true, 5);
    public static final FieldDefinition FILESERVICE_I_FILES =
            new FieldDefinition("FileService_I_FILES", FieldType.MESSAGE, false, false, true, 6);
    public static final FieldDefinition TOKENSERVICE_I_TOKENS =
            new FieldDefinition("TokenService_I_TOKENS", FieldType.MESSAGE, false, false, true, 7);
    public static final FieldDefinition TOKENSERVICE_I_NFTS =
            new FieldDefinition("TokenService_I_NFTS", FieldType.MESSAGE, false, false, true, 8);
    public static final FieldDefinition TOKENSERVICE_I_TOKEN_RELS =
            new FieldDefinition("TokenService_I_TOKEN_RELS", FieldType.MESSAGE, false, false, true, 9);
    public static final FieldDefinition TOKENSERVICE_I_STAKING_INFOS =
            new FieldDefinition("TokenService_I_STAKING_INFOS", FieldType.MESSAGE, false, false, true, 10);
    /**
     * Numbering jumps from 10 to 14, so no field exists for 11, 12 or 13.
     */
    public static final FieldDefinition SCHEDULESERVICE_I_SCHEDULES_BY_ID =
            new FieldDefinition("ScheduleService_I_SCHEDULES_BY_ID", FieldType.MESSAGE, false, false, true, 14);
    public static final FieldDefinition SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC =
            new FieldDefinition("ScheduleService_I_SCHEDULES_BY_EXPIRY_SEC", FieldType.MESSAGE, false, false, true, 15);
    public static final FieldDefinition SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY =
            new FieldDefinition("ScheduleService_I_SCHEDULES_BY_EQUALITY", FieldType.MESSAGE, false, false, true, 16);
    /**
     * Numbers 17 to 19 are skipped before this field.
     */
    public static final FieldDefinition ADDRESSBOOKSERVICE_I_NODES =
            new FieldDefinition("AddressBookService_I_NODES", FieldType.MESSAGE, false, false, true, 20);
    public static final FieldDefinition CONSENSUSSERVICE_I_TOPICS =
            new FieldDefinition("ConsensusService_I_TOPICS", FieldType.MESSAGE, false, false, true, 21);
    public static final FieldDefinition TOKENSERVICE_I_PENDING_AIRDROPS =
            new FieldDefinition("TokenService_I_PENDING_AIRDROPS", FieldType.MESSAGE, false, false, true, 25);
    public static final FieldDefinition ROSTERSERVICE_I_ROSTERS =
            new FieldDefinition("RosterService_I_ROSTERS", FieldType.MESSAGE, false, false, true, 28);
    public static final FieldDefinition SCHEDULESERVICE_I_SCHEDULED_COUNTS =
            new FieldDefinition("ScheduleService_I_SCHEDULED_COUNTS", FieldType.MESSAGE, false, false, true, 29);
    /**
     * Built the same way as its neighbours, only wrapped onto two lines; its number 30 must still
     * match case 30 in getField.
     */
    public static final FieldDefinition SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY = new FieldDefinition(
            "ScheduleService_I_SCHEDULE_ID_BY_EQUALITY", FieldType.MESSAGE, false, false, true, 30);
    public static final FieldDefinition TSSBASESERVICE_I_TSS_MESSAGES =
            new FieldDefinition("TssBaseService_I_TSS_MESSAGES", FieldType.MESSAGE, false, false, true, 31);
    public static final FieldDefinition TSSBASESERVICE_I_TSS_VOTES =
            new FieldDefinition("TssBaseService_I_TSS_VOTES", FieldType.MESSAGE, false, false, true, 32);
    public static final FieldDefinition SCHEDULESERVICE_I_SCHEDULED_ORDERS =
            new FieldDefinition("ScheduleService_I_SCHEDULED_ORDERS", FieldType.MESSAGE, false, false, true, 33);
    public static final FieldDefinition SCHEDULESERVICE_I_SCHEDULED_USAGES =
            new FieldDefinition("ScheduleService_I_SCHEDULED_USAGES", FieldType.MESSAGE, false, false, true, 34);
    public static final FieldDefinition TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS =
            new FieldDefinition("TssBaseService_I_TSS_ENCRYPTION_KEYS", FieldType.MESSAGE, false, false, true, 35);
    public static final FieldDefinition HINTSSERVICE_I_HINTS_KEY_SETS =
            new FieldDefinition("HintsService_I_HINTS_KEY_SETS", FieldType.MESSAGE, false, false, true, 37);
    public static final FieldDefinition HINTSSERVICE_I_PREPROCESSING_VOTES =
            new FieldDefinition("HintsService_I_PREPROCESSING_VOTES", FieldType.MESSAGE, false, false, true, 40);
    public static final FieldDefinition HISTORYSERVICE_I_PROOF_KEY_SETS =
            new FieldDefinition("HistoryService_I_PROOF_KEY_SETS", FieldType.MESSAGE, false, false, true, 43);
    public static final FieldDefinition HISTORYSERVICE_I_HISTORY_SIGNATURES =
            new FieldDefinition("HistoryService_I_HISTORY_SIGNATURES", FieldType.MESSAGE, false, false, true, 46);
    public static final FieldDefinition HISTORYSERVICE_I_PROOF_VOTES =
            new FieldDefinition("HistoryService_I_PROOF_VOTES", FieldType.MESSAGE, false, false, true, 47);
    public static final FieldDefinition HINTSSERVICE_I_CRS_PUBLICATIONS =
            new FieldDefinition("HintsService_I_CRS_PUBLICATIONS", FieldType.MESSAGE, false, false, true, 49);
    public static final FieldDefinition CONTRACTSERVICE_I_EVM_HOOK_STATES =
            new FieldDefinition("ContractService_I_EVM_HOOK_STATES", FieldType.MESSAGE, false, false, true, 51);
    public static final FieldDefinition CONTRACTSERVICE_I_EVM_HOOK_STORAGE =
            new FieldDefinition("ContractService_I_EVM_HOOK_STORAGE", FieldType.MESSAGE, false, false, true, 52);
    public static final FieldDefinition ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL =
            new FieldDefinition("AddressBookService_I_ACCOUNT_NODE_REL", FieldType.MESSAGE, false, false, true, 53);
    public static final FieldDefinition HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES =
            new FieldDefinition("HistoryService_I_WRAPS_MESSAGE_HISTORIES", FieldType.MESSAGE, false, false, true, 54);
    public static final FieldDefinition ADDRESSBOOKSERVICE_I_REGISTERED_NODES =
            new FieldDefinition("AddressBookService_I_REGISTERED_NODES", FieldType.MESSAGE, false, false, true, 56);
    /**
     * After 56 the numbering resumes at 60, leaving 57 to 59 without a field.
     */
    public static final FieldDefinition CLPRSERVICE_I_CHANNELS =
            new FieldDefinition("ClprService_I_CHANNELS", FieldType.MESSAGE, false, false, true, 60);
    public static final FieldDefinition CLPRSERVICE_I_PENDING_COMMITMENTS =
            new FieldDefinition("ClprService_I_PENDING_COMMITMENTS", FieldType.MESSAGE, false, false, true, 61);
    public static final FieldDefinition CLPRSERVICE_I_MESSAGE_QUEUE =
            new FieldDefinition("ClprService_I_MESSAGE_QUEUE", FieldType.MESSAGE, false, false, true, 62);
    public static final FieldDefinition CLPRSERVICE_I_CONNECTORS =
            new FieldDefinition("ClprService_I_CONNECTORS", FieldType.MESSAGE, false, false, true, 63);
    public static final FieldDefinition CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS = new FieldDefinition(
            "ClprService_I_PENDING_CONNECTOR_COMMITMENTS", FieldType.MESSAGE, false, false, true, 64);
    /**
     * One of the UINT64 fields, numbered 126. The fields typed MESSAGE stop at 64, so every number
     * from 65 through 125 has no definition.
     */
    public static final FieldDefinition RECORDCACHE_I_TRANSACTION_RECEIPTS =
            new FieldDefinition("RecordCache_I_TRANSACTION_RECEIPTS", FieldType.UINT64, false, false, true, 126);
    /**
     * Ten UINT64 fields follow, numbered 10001 to 10010 with name suffixes 150 to 159, each number
     * rising by one with its suffix. Nothing is defined between 127 and 10000.
     */
    public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_150 =
            new FieldDefinition("FileService_I_UPGRADE_DATA_150", FieldType.UINT64, false, false, true, 10001);
    public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_151 =
            new FieldDefinition("FileService_I_UPGRADE_DATA_151", FieldType.UINT64, false, false, true, 10002);
    public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_152 =
            new FieldDefinition("FileService_I_UPGRADE_DATA_152", FieldType.UINT64, false, false, true, 10003);
    public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_153 =
            new FieldDefinition("FileService_I_UPGRADE_DATA_153", FieldType.UINT64, false, false, true, 10004);
    public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_154 =
            new FieldDefinition("FileService_I_UPGRADE_DATA_154", FieldType.UINT64, false, false, true, 10005);
    public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_155 =
            new FieldDefinition("FileService_I_UPGRADE_DATA_155", FieldType.UINT64, false, false, true, 10006);
    public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_156 =
            new FieldDefinition("FileService_I_UPGRADE_DATA_156", FieldType.UINT64, false, false, true, 10007);
    public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_157 =
            new FieldDefinition("FileService_I_UPGRADE_DATA_157", FieldType.UINT64, false, false, true, 10008);
    public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_158 =
            new FieldDefinition("FileService_I_UPGRADE_DATA_158", FieldType.UINT64, false, false, true, 10009);
    /**
     * Highest number in the schema; getField returns null for anything above 10010.
     */
    public static final FieldDefinition FILESERVICE_I_UPGRADE_DATA_159 =
            new FieldDefinition("FileService_I_UPGRADE_DATA_159", FieldType.UINT64, false, false, true, 10010);

    /**
     * Validates that a given field definition is part of this schema.
     *
     * @param f The field definition to validate
     * @return True if the field is part of this schema
     */
    public static boolean valid(FieldDefinition f) {
        // The null check runs first and short-circuits, so f.number() is never called on null. The
        // comparison uses ==, which tests reference identity: a separately built FieldDefinition
        // with the same name, type, flags and number 1 is still rejected, because getField(1)
        // returns the SINGLETON constant, a different object. An unknown number makes getField
        // return null, and null == f is false for any non-null f.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Gets the field definition for a given field number.
     *
     * @param fieldNumber The field number to get
     * @return The field definition for the given number or
     *         null if the number is not part of this schema
     */
    public static FieldDefinition getField(int fieldNumber) {
        // A switch on the raw number: each case label may appear only once, so a number maps to at
        // most one constant. For example, getField(14) returns SCHEDULESERVICE_I_SCHEDULES_BY_ID,
        // while getField(13) matches no case and reaches default.
        return switch (fieldNumber) {
            // 1 is the smallest number in use, so zero and negative numbers always fall through to
            // default.
            case 1 -> SINGLETON;
            case 2 -> TOKENSERVICE_I_ACCOUNTS;
            case 3 -> TOKENSERVICE_I_ALIASES;
            case 4 -> CONTRACTSERVICE_I_STORAGE;
            case 5 -> CONTRACTSERVICE_I_BYTECODE;
            case 6 -> FILESERVICE_I_FILES;
            case 7 -> TOKENSERVICE_I_TOKENS;
            case 8 -> TOKENSERVICE_I_NFTS;
            case 9 -> TOKENSERVICE_I_TOKEN_RELS;
            case 10 -> TOKENSERVICE_I_STAKING_INFOS;
            // 14 follows 10 directly; 11 to 13 have no case.
            case 14 -> SCHEDULESERVICE_I_SCHEDULES_BY_ID;
            case 15 -> SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC;
            case 16 -> SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY;
            case 20 -> ADDRESSBOOKSERVICE_I_NODES;
            case 21 -> CONSENSUSSERVICE_I_TOPICS;
            // Further gaps start here: 22 to 24 are unused before 25, and 26 and 27 before 28.
            case 25 -> TOKENSERVICE_I_PENDING_AIRDROPS;
            case 28 -> ROSTERSERVICE_I_ROSTERS;
            case 29 -> SCHEDULESERVICE_I_SCHEDULED_COUNTS;
            case 30 -> SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY;
            case 31 -> TSSBASESERVICE_I_TSS_MESSAGES;
            case 32 -> TSSBASESERVICE_I_TSS_VOTES;
            case 33 -> SCHEDULESERVICE_I_SCHEDULED_ORDERS;
            case 34 -> SCHEDULESERVICE_I_SCHEDULED_USAGES;
            case 35 -> TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS;
            // From here the numbers thin out: 36, 38, 39, 41, 42, 44, 45, 48, 50 and 55 all lack a
            // case and return null.
            case 37 -> HINTSSERVICE_I_HINTS_KEY_SETS;
            case 40 -> HINTSSERVICE_I_PREPROCESSING_VOTES;
            case 43 -> HISTORYSERVICE_I_PROOF_KEY_SETS;
            case 46 -> HISTORYSERVICE_I_HISTORY_SIGNATURES;
            case 47 -> HISTORYSERVICE_I_PROOF_VOTES;
            case 49 -> HINTSSERVICE_I_CRS_PUBLICATIONS;
            case 51 -> CONTRACTSERVICE_I_EVM_HOOK_STATES;
            case 52 -> CONTRACTSERVICE_I_EVM_HOOK_STORAGE;
            case 53 -> ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL;
            case 54 -> HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES;
            case 56 -> ADDRESSBOOKSERVICE_I_REGISTERED_NODES;
            case 60 -> CLPRSERVICE_I_CHANNELS;
            case 61 -> CLPRSERVICE_I_PENDING_COMMITMENTS;
            case 62 -> CLPRSERVICE_I_MESSAGE_QUEUE;
            case 63 -> CLPRSERVICE_I_CONNECTORS;
            case 64 -> CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS;
            // 126 is the only number between 65 and 10000 with a case.
            case 126 -> RECORDCACHE_I_TRANSACTION_RECEIPTS;
            // These ten consecutive cases mirror the constants numbered 10001 to 10010; adding an
            // eleventh needs both a new constant and a new line here.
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
            // Any number without a case, whether a gap or out of range, yields null rather than an
            // exception, so callers must check the result before using it.
            default -> null;
        };
    }
}
