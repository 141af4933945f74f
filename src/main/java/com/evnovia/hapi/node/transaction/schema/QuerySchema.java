/*
 * Keeps a fixed table of named, message-typed field definitions for queries and maps integer field
 * numbers back to them. Each definition is a static constant built once from a name, the MESSAGE
 * type, the same three flags (false, false, true) and a number. getField resolves a number to its
 * constant through a switch, and valid uses that lookup to check that a definition is the very
 * instance registered for its number. Nothing changes after class loading, so the methods need no
 * setup and may be called in any order.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class QuerySchema implements Schema {
    /**
     * The private constructor blocks instantiation; every member is static, so callers reach them
     * through the class name.
     */
    private QuerySchema() {}

    /**
     * The first block of constants takes numbers 1 to 16, and the second block takes 50 to 60, so
     * 17 to 49 are unused. A new constant added here is not found by number until a matching case
     * is also added to the switch in getField.
     */
    public static final FieldDefinition GET_BY_KEY = new FieldDefinition("getByKey", FieldType.MESSAGE, false, false, true, 1);

    public static final FieldDefinition GET_BY_SOLIDITY_ID = new FieldDefinition("getBySolidityID", FieldType.MESSAGE, false, false, true, 2);

    public static final FieldDefinition CONTRACT_CALL_LOCAL = new FieldDefinition("contractCallLocal", FieldType.MESSAGE, false, false, true, 3);

    public static final FieldDefinition CONTRACT_GET_INFO = new FieldDefinition("contractGetInfo", FieldType.MESSAGE, false, false, true, 4);

    public static final FieldDefinition CONTRACT_GET_BYTECODE = new FieldDefinition("contractGetBytecode", FieldType.MESSAGE, false, false, true, 5);

    public static final FieldDefinition CONTRACT_GET_RECORDS = new FieldDefinition("ContractGetRecords", FieldType.MESSAGE, false, false, true, 6);

    public static final FieldDefinition CRYPTOGET_ACCOUNT_BALANCE = new FieldDefinition("cryptogetAccountBalance", FieldType.MESSAGE, false, false, true, 7);

    public static final FieldDefinition CRYPTO_GET_ACCOUNT_RECORDS = new FieldDefinition("cryptoGetAccountRecords", FieldType.MESSAGE, false, false, true, 8);

    public static final FieldDefinition CRYPTO_GET_INFO = new FieldDefinition("cryptoGetInfo", FieldType.MESSAGE, false, false, true, 9);

    public static final FieldDefinition CRYPTO_GET_LIVE_HASH = new FieldDefinition("cryptoGetLiveHash", FieldType.MESSAGE, false, false, true, 10);

    public static final FieldDefinition CRYPTO_GET_PROXY_STAKERS = new FieldDefinition("cryptoGetProxyStakers", FieldType.MESSAGE, false, false, true, 11);

    public static final FieldDefinition FILE_GET_CONTENTS = new FieldDefinition("fileGetContents", FieldType.MESSAGE, false, false, true, 12);

    public static final FieldDefinition FILE_GET_INFO = new FieldDefinition("fileGetInfo", FieldType.MESSAGE, false, false, true, 13);

    public static final FieldDefinition TRANSACTION_GET_RECEIPT = new FieldDefinition("transactionGetReceipt", FieldType.MESSAGE, false, false, true, 14);

    public static final FieldDefinition TRANSACTION_GET_RECORD = new FieldDefinition("transactionGetRecord", FieldType.MESSAGE, false, false, true, 15);

    public static final FieldDefinition TRANSACTION_GET_FAST_RECORD = new FieldDefinition("transactionGetFastRecord", FieldType.MESSAGE, false, false, true, 16);

    /**
     * Numbering jumps from 16 to 50 here, and the constants below take 50 through 60 in order.
     */
    public static final FieldDefinition CONSENSUS_GET_TOPIC_INFO = new FieldDefinition("consensusGetTopicInfo", FieldType.MESSAGE, false, false, true, 50);

    public static final FieldDefinition NETWORK_GET_VERSION_INFO = new FieldDefinition("networkGetVersionInfo", FieldType.MESSAGE, false, false, true, 51);

    public static final FieldDefinition TOKEN_GET_INFO = new FieldDefinition("tokenGetInfo", FieldType.MESSAGE, false, false, true, 52);

    public static final FieldDefinition SCHEDULE_GET_INFO = new FieldDefinition("scheduleGetInfo", FieldType.MESSAGE, false, false, true, 53);

    public static final FieldDefinition TOKEN_GET_ACCOUNT_NFT_INFOS = new FieldDefinition("tokenGetAccountNftInfos", FieldType.MESSAGE, false, false, true, 54);

    public static final FieldDefinition TOKEN_GET_NFT_INFO = new FieldDefinition("tokenGetNftInfo", FieldType.MESSAGE, false, false, true, 55);

    public static final FieldDefinition TOKEN_GET_NFT_INFOS = new FieldDefinition("tokenGetNftInfos", FieldType.MESSAGE, false, false, true, 56);

    public static final FieldDefinition NETWORK_GET_EXECUTION_TIME = new FieldDefinition("networkGetExecutionTime", FieldType.MESSAGE, false, false, true, 57);

    public static final FieldDefinition ACCOUNT_DETAILS = new FieldDefinition("accountDetails", FieldType.MESSAGE, false, false, true, 58);

    public static final FieldDefinition CLPR_GET_LEDGER_CONFIGURATION = new FieldDefinition("clprGetLedgerConfiguration", FieldType.MESSAGE, false, false, true, 59);

    public static final FieldDefinition CLPR_GET_ENDPOINT_MANIFEST = new FieldDefinition("clprGetEndpointManifest", FieldType.MESSAGE, false, false, true, 60);

    /**
     * Checks whether the given definition is the one this schema holds for its field number.
     */
    public static boolean valid(final FieldDefinition f) {
        // The comparison is by reference, so a FieldDefinition built elsewhere with the same name
        // and number still yields false; only the constant held in this class passes. Example: a
        // definition numbered 20 makes getField return null, which can never be the same reference
        // as a non-null f, so the result is false. The null check comes first so f.number() is
        // never called on null.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Returns the field definition for the given field number, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Each number maps to at most one constant. Any number without a case falls to default and
        // yields null, including zero, negatives and the gap from 17 to 49, so callers must handle
        // a null result. Example: 52 returns TOKEN_GET_INFO, while 49 returns null.
        return switch (fieldNumber) {
            case 1 -> GET_BY_KEY;
            case 2 -> GET_BY_SOLIDITY_ID;
            case 3 -> CONTRACT_CALL_LOCAL;
            case 4 -> CONTRACT_GET_INFO;
            case 5 -> CONTRACT_GET_BYTECODE;
            case 6 -> CONTRACT_GET_RECORDS;
            case 7 -> CRYPTOGET_ACCOUNT_BALANCE;
            case 8 -> CRYPTO_GET_ACCOUNT_RECORDS;
            case 9 -> CRYPTO_GET_INFO;
            case 10 -> CRYPTO_GET_LIVE_HASH;
            case 11 -> CRYPTO_GET_PROXY_STAKERS;
            case 12 -> FILE_GET_CONTENTS;
            case 13 -> FILE_GET_INFO;
            case 14 -> TRANSACTION_GET_RECEIPT;
            case 15 -> TRANSACTION_GET_RECORD;
            case 16 -> TRANSACTION_GET_FAST_RECORD;
            case 50 -> CONSENSUS_GET_TOPIC_INFO;
            case 51 -> NETWORK_GET_VERSION_INFO;
            case 52 -> TOKEN_GET_INFO;
            case 53 -> SCHEDULE_GET_INFO;
            case 54 -> TOKEN_GET_ACCOUNT_NFT_INFOS;
            case 55 -> TOKEN_GET_NFT_INFO;
            case 56 -> TOKEN_GET_NFT_INFOS;
            case 57 -> NETWORK_GET_EXECUTION_TIME;
            case 58 -> ACCOUNT_DETAILS;
            case 59 -> CLPR_GET_LEDGER_CONFIGURATION;
            case 60 -> CLPR_GET_ENDPOINT_MANIFEST;
            // Returning null rather than throwing lets valid treat an unknown number as an
            // ordinary mismatch.
            default -> null;
        };
    }
}
