/*
 * Declares the 22 field definitions of the AccountInfo message as shared constants and maps field
 * numbers back to them. The numbers run from 1 to 23 with 5 left out, so the set is not
 * contiguous. getField resolves a number to its constant or null. valid relies on that lookup to
 * confirm that a definition is the very instance declared here. Both methods are static and
 * stateless, so they need no set-up or call order.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the AccountInfo message.
 */
public final class AccountInfoSchema implements Schema {
    /*==================================================================================================================
    == Fields                                                                                                         ==
    ==================================================================================================================*/
    /** Field 1 - accountID */
    public static final FieldDefinition ACCOUNT_ID = new FieldDefinition(
            "accountID",
            FieldType.MESSAGE,
            false,
            false,
            false,
            1);
    /** Field 2 - contractAccountID */
    public static final FieldDefinition CONTRACT_ACCOUNT_ID = new FieldDefinition(
            "contractAccountID",
            FieldType.STRING,
            false,
            false,
            false,
            2);
    /** Field 3 - deleted */
    public static final FieldDefinition DELETED = new FieldDefinition(
            "deleted",
            FieldType.BOOL,
            false,
            false,
            false,
            3);
    /** Field 4 - proxyAccountID */
    public static final FieldDefinition PROXY_ACCOUNT_ID = new FieldDefinition(
            "proxyAccountID",
            FieldType.MESSAGE,
            false,
            false,
            false,
            4);
    /** Field 6 - proxyReceived */
    public static final FieldDefinition PROXY_RECEIVED = new FieldDefinition(
            "proxyReceived",
            FieldType.INT64,
            false,
            false,
            false,
            6);
    /** Field 7 - key */
    public static final FieldDefinition KEY = new FieldDefinition(
            "key",
            FieldType.MESSAGE,
            false,
            false,
            false,
            7);
    /** Field 8 - balance */
    public static final FieldDefinition BALANCE = new FieldDefinition(
            "balance",
            FieldType.UINT64,
            false,
            false,
            false,
            8);
    /** Field 9 - generateSendRecordThreshold */
    public static final FieldDefinition GENERATE_SEND_RECORD_THRESHOLD = new FieldDefinition(
            "generateSendRecordThreshold",
            FieldType.UINT64,
            false,
            false,
            false,
            9);
    /** Field 10 - generateReceiveRecordThreshold */
    public static final FieldDefinition GENERATE_RECEIVE_RECORD_THRESHOLD = new FieldDefinition(
            "generateReceiveRecordThreshold",
            FieldType.UINT64,
            false,
            false,
            false,
            10);
    /** Field 11 - receiverSigRequired */
    public static final FieldDefinition RECEIVER_SIG_REQUIRED = new FieldDefinition(
            "receiverSigRequired",
            FieldType.BOOL,
            false,
            false,
            false,
            11);
    /** Field 12 - expirationTime */
    public static final FieldDefinition EXPIRATION_TIME = new FieldDefinition(
            "expirationTime",
            FieldType.MESSAGE,
            false,
            false,
            false,
            12);
    /** Field 13 - autoRenewPeriod */
    public static final FieldDefinition AUTO_RENEW_PERIOD = new FieldDefinition(
            "autoRenewPeriod",
            FieldType.MESSAGE,
            false,
            false,
            false,
            13);
    /** Field 14 - liveHashes */
    public static final FieldDefinition LIVE_HASHES = new FieldDefinition(
            "liveHashes",
            FieldType.MESSAGE,
            true,
            false,
            false,
            14);
    /** Field 15 - tokenRelationships */
    public static final FieldDefinition TOKEN_RELATIONSHIPS = new FieldDefinition(
            "tokenRelationships",
            FieldType.MESSAGE,
            true,
            false,
            false,
            15);
    /** Field 16 - memo */
    public static final FieldDefinition MEMO = new FieldDefinition(
            "memo",
            FieldType.STRING,
            false,
            false,
            false,
            16);
    /** Field 17 - ownedNfts */
    public static final FieldDefinition OWNED_NFTS = new FieldDefinition(
            "ownedNfts",
            FieldType.INT64,
            false,
            false,
            false,
            17);
    /** Field 18 - max_automatic_token_associations */
    public static final FieldDefinition MAX_AUTOMATIC_TOKEN_ASSOCIATIONS = new FieldDefinition(
            "max_automatic_token_associations",
            FieldType.INT32,
            false,
            false,
            false,
            18);
    /** Field 19 - alias */
    public static final FieldDefinition ALIAS = new FieldDefinition(
            "alias",
            FieldType.BYTES,
            false,
            false,
            false,
            19);
    /** Field 20 - ledger_id */
    public static final FieldDefinition LEDGER_ID = new FieldDefinition(
            "ledger_id",
            FieldType.BYTES,
            false,
            false,
            false,
            20);
    /** Field 21 - ethereum_nonce */
    public static final FieldDefinition ETHEREUM_NONCE = new FieldDefinition(
            "ethereum_nonce",
            FieldType.INT64,
            false,
            false,
            false,
            21);
    /** Field 22 - staking_info */
    public static final FieldDefinition STAKING_INFO = new FieldDefinition(
            "staking_info",
            FieldType.MESSAGE,
            false,
            false,
            false,
            22);
    /** Field 23 - delegation_address */
    public static final FieldDefinition DELEGATION_ADDRESS = new FieldDefinition(
            "delegation_address",
            FieldType.BYTES,
            false,
            false,
            false,
            23);

    /*==================================================================================================================
    == Methods                                                                                                        ==
    ==================================================================================================================*/

    /**
     * Checks whether the given field is one of this schema's fields.
     */
    public static boolean valid(final FieldDefinition field) {
        // Passes only when the argument is the same object that getField returns for its number,
        // so a definition with an equal name and number created elsewhere fails. Example:
        // AccountDetailsSchema.MEMO has number 12, but getField(12) here returns EXPIRATION_TIME,
        // so valid returns false. A definition numbered 5 also fails, because getField(5) is null
        // and a non-null field is never identical to null. A null argument stops at the first test
        // and returns false.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Looks up a field by its number, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Covers 1 to 4 and 6 to 23, and each case returns a constant whose own number matches the
        // case label, so every declared constant passes valid. A new field needs both a constant
        // and a case with the same number.
        return switch(fieldNumber){
            case 1 -> ACCOUNT_ID;
            case 2 -> CONTRACT_ACCOUNT_ID;
            case 3 -> DELETED;
            case 4 -> PROXY_ACCOUNT_ID;
            // Number 5 has no case because the switch jumps from 4 to 6, so getField(5) reaches
            // the default branch and returns null even though 5 lies inside the covered range.
            case 6 -> PROXY_RECEIVED;
            case 7 -> KEY;
            case 8 -> BALANCE;
            case 9 -> GENERATE_SEND_RECORD_THRESHOLD;
            case 10 -> GENERATE_RECEIVE_RECORD_THRESHOLD;
            case 11 -> RECEIVER_SIG_REQUIRED;
            case 12 -> EXPIRATION_TIME;
            case 13 -> AUTO_RENEW_PERIOD;
            // LIVE_HASHES and TOKEN_RELATIONSHIPS, at 14 and 15, are the only definitions in this
            // schema built with the first boolean flag set to true; all others pass false for
            // every flag.
            case 14 -> LIVE_HASHES;
            case 15 -> TOKEN_RELATIONSHIPS;
            case 16 -> MEMO;
            case 17 -> OWNED_NFTS;
            // The names passed to the definitions switch style at this point: the multi-word names
            // at numbers 1 to 17 are camelCase, such as ownedNfts, while those from 18 to 23 are
            // snake_case, such as max_automatic_token_associations.
            case 18 -> MAX_AUTOMATIC_TOKEN_ASSOCIATIONS;
            case 19 -> ALIAS;
            case 20 -> LEDGER_ID;
            case 21 -> ETHEREUM_NONCE;
            case 22 -> STAKING_INFO;
            case 23 -> DELEGATION_ADDRESS;
            // Zero, negative numbers, 5 and anything above 23 reach this branch and yield null, so
            // callers must check the result before using it.
            default -> null;
        };
    }
}
