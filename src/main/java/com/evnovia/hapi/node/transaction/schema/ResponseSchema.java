/*
 * Keeps a fixed table of named, message-typed field definitions for responses and maps integer
 * field numbers back to them, in the same shape as QuerySchema but with its own upper numbers and
 * two names of its own. Each constant carries a name, the MESSAGE type, the flags (false, false,
 * true) and a number. getField resolves a number through a switch, and valid checks that a
 * definition is the exact instance registered for its number. No state changes after class
 * loading, so the methods may be called in any order.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class ResponseSchema implements Schema {
    /**
     * The private constructor blocks instantiation; every member is static and is reached through
     * the class name.
     */
    private ResponseSchema() {}

    /**
     * Numbers 1 to 16 match those of the same-named entries in QuerySchema, while the later block
     * uses 150 to 160 where QuerySchema uses 50 to 60. Nothing in this class links the two tables,
     * so a change in one is not carried into the other.
     */
    public static final FieldDefinition GET_BY_KEY = new FieldDefinition("getByKey", FieldType.MESSAGE, false, false, true, 1);

    public static final FieldDefinition GET_BY_SOLIDITY_ID = new FieldDefinition("getBySolidityID", FieldType.MESSAGE, false, false, true, 2);

    public static final FieldDefinition CONTRACT_CALL_LOCAL = new FieldDefinition("contractCallLocal", FieldType.MESSAGE, false, false, true, 3);

    /**
     * This constant is declared before CONTRACT_GET_INFO although its number is 5 and that one's
     * is 4. Declaration order has no effect because getField selects by number. Its name ends in
     * Response, unlike the name of field 5 in QuerySchema.
     */
    public static final FieldDefinition CONTRACT_GET_BYTECODE_RESPONSE = new FieldDefinition("contractGetBytecodeResponse", FieldType.MESSAGE, false, false, true, 5);

    public static final FieldDefinition CONTRACT_GET_INFO = new FieldDefinition("contractGetInfo", FieldType.MESSAGE, false, false, true, 4);

    /**
     * As with field 5, this name differs from the name of field 6 in QuerySchema, so matching the
     * two tables by name fails for these entries, while matching by number still works.
     */
    public static final FieldDefinition CONTRACT_GET_RECORDS_RESPONSE = new FieldDefinition("contractGetRecordsResponse", FieldType.MESSAGE, false, false, true, 6);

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
     * Numbering jumps from 16 to 150 here. Each constant below is numbered 100 above the
     * QuerySchema field of the same name, for example consensusGetTopicInfo is 50 there and 150
     * here.
     */
    public static final FieldDefinition CONSENSUS_GET_TOPIC_INFO = new FieldDefinition("consensusGetTopicInfo", FieldType.MESSAGE, false, false, true, 150);

    public static final FieldDefinition NETWORK_GET_VERSION_INFO = new FieldDefinition("networkGetVersionInfo", FieldType.MESSAGE, false, false, true, 151);

    public static final FieldDefinition TOKEN_GET_INFO = new FieldDefinition("tokenGetInfo", FieldType.MESSAGE, false, false, true, 152);

    public static final FieldDefinition SCHEDULE_GET_INFO = new FieldDefinition("scheduleGetInfo", FieldType.MESSAGE, false, false, true, 153);

    public static final FieldDefinition TOKEN_GET_ACCOUNT_NFT_INFOS = new FieldDefinition("tokenGetAccountNftInfos", FieldType.MESSAGE, false, false, true, 154);

    public static final FieldDefinition TOKEN_GET_NFT_INFO = new FieldDefinition("tokenGetNftInfo", FieldType.MESSAGE, false, false, true, 155);

    public static final FieldDefinition TOKEN_GET_NFT_INFOS = new FieldDefinition("tokenGetNftInfos", FieldType.MESSAGE, false, false, true, 156);

    public static final FieldDefinition NETWORK_GET_EXECUTION_TIME = new FieldDefinition("networkGetExecutionTime", FieldType.MESSAGE, false, false, true, 157);

    public static final FieldDefinition ACCOUNT_DETAILS = new FieldDefinition("accountDetails", FieldType.MESSAGE, false, false, true, 158);

    public static final FieldDefinition CLPR_GET_LEDGER_CONFIGURATION = new FieldDefinition("clprGetLedgerConfiguration", FieldType.MESSAGE, false, false, true, 159);

    public static final FieldDefinition CLPR_GET_ENDPOINT_MANIFEST = new FieldDefinition("clprGetEndpointManifest", FieldType.MESSAGE, false, false, true, 160);

    /**
     * Checks whether the given definition is the one this schema holds for its field number.
     */
    public static boolean valid(final FieldDefinition f) {
        // The comparison is by reference, so only the constant held in this class passes; an
        // equal-looking definition built elsewhere yields false. Example:
        // QuerySchema.TOKEN_GET_INFO has number 52, and getField(52) returns null here, so valid
        // returns false even though the name matches. The null check keeps f.number() from running
        // on null.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Returns the field definition for the given field number, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Any number without a case yields null, including zero, negatives, 17 to 149 and above
        // 160. That range takes in 50 to 60, which do resolve in QuerySchema. Example: 152 returns
        // TOKEN_GET_INFO, while 52 returns null.
        return switch (fieldNumber) {
            case 1 -> GET_BY_KEY;
            case 2 -> GET_BY_SOLIDITY_ID;
            case 3 -> CONTRACT_CALL_LOCAL;
            case 4 -> CONTRACT_GET_INFO;
            case 5 -> CONTRACT_GET_BYTECODE_RESPONSE;
            case 6 -> CONTRACT_GET_RECORDS_RESPONSE;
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
            case 150 -> CONSENSUS_GET_TOPIC_INFO;
            case 151 -> NETWORK_GET_VERSION_INFO;
            case 152 -> TOKEN_GET_INFO;
            case 153 -> SCHEDULE_GET_INFO;
            case 154 -> TOKEN_GET_ACCOUNT_NFT_INFOS;
            case 155 -> TOKEN_GET_NFT_INFO;
            case 156 -> TOKEN_GET_NFT_INFOS;
            case 157 -> NETWORK_GET_EXECUTION_TIME;
            case 158 -> ACCOUNT_DETAILS;
            case 159 -> CLPR_GET_LEDGER_CONFIGURATION;
            case 160 -> CLPR_GET_ENDPOINT_MANIFEST;
            // Returning null rather than throwing lets valid report an unknown number as a plain
            // mismatch.
            default -> null;
        };
    }
}
