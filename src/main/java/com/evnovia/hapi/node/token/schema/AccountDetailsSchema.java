/*
 * Declares the nineteen field definitions of the AccountDetails message, numbered 1 through 19, as
 * shared constants, and maps field numbers back to them. getField turns a number into the matching
 * constant or null. valid uses that lookup to check that a given definition is the very instance
 * declared here. Both methods are static and the class keeps no state beyond the constants, so
 * they need no set-up and can be called in any order.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the AccountDetails message.
 */
public final class AccountDetailsSchema implements Schema {
    /*==================================================================================================================
    == Fields                                                                                                         ==
    ==================================================================================================================*/
    /** Field 1 - account_id */
    public static final FieldDefinition ACCOUNT_ID = new FieldDefinition(
            "account_id",
            FieldType.MESSAGE,
            false,
            false,
            false,
            1);
    /** Field 2 - contract_account_id */
    public static final FieldDefinition CONTRACT_ACCOUNT_ID = new FieldDefinition(
            "contract_account_id",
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
    /** Field 4 - proxy_account_id */
    public static final FieldDefinition PROXY_ACCOUNT_ID = new FieldDefinition(
            "proxy_account_id",
            FieldType.MESSAGE,
            false,
            false,
            false,
            4);
    /** Field 5 - proxy_received */
    public static final FieldDefinition PROXY_RECEIVED = new FieldDefinition(
            "proxy_received",
            FieldType.INT64,
            false,
            false,
            false,
            5);
    /** Field 6 - key */
    public static final FieldDefinition KEY = new FieldDefinition(
            "key",
            FieldType.MESSAGE,
            false,
            false,
            false,
            6);
    /** Field 7 - balance */
    public static final FieldDefinition BALANCE = new FieldDefinition(
            "balance",
            FieldType.UINT64,
            false,
            false,
            false,
            7);
    /** Field 8 - receiver_sig_required */
    public static final FieldDefinition RECEIVER_SIG_REQUIRED = new FieldDefinition(
            "receiver_sig_required",
            FieldType.BOOL,
            false,
            false,
            false,
            8);
    /** Field 9 - expiration_time */
    public static final FieldDefinition EXPIRATION_TIME = new FieldDefinition(
            "expiration_time",
            FieldType.MESSAGE,
            false,
            false,
            false,
            9);
    /** Field 10 - auto_renew_period */
    public static final FieldDefinition AUTO_RENEW_PERIOD = new FieldDefinition(
            "auto_renew_period",
            FieldType.MESSAGE,
            false,
            false,
            false,
            10);
    /** Field 11 - token_relationships */
    public static final FieldDefinition TOKEN_RELATIONSHIPS = new FieldDefinition(
            "token_relationships",
            FieldType.MESSAGE,
            true,
            false,
            false,
            11);
    /** Field 12 - memo */
    public static final FieldDefinition MEMO = new FieldDefinition(
            "memo",
            FieldType.STRING,
            false,
            false,
            false,
            12);
    /** Field 13 - owned_nfts */
    public static final FieldDefinition OWNED_NFTS = new FieldDefinition(
            "owned_nfts",
            FieldType.INT64,
            false,
            false,
            false,
            13);
    /** Field 14 - max_automatic_token_associations */
    public static final FieldDefinition MAX_AUTOMATIC_TOKEN_ASSOCIATIONS = new FieldDefinition(
            "max_automatic_token_associations",
            FieldType.INT32,
            false,
            false,
            false,
            14);
    /** Field 15 - alias */
    public static final FieldDefinition ALIAS = new FieldDefinition(
            "alias",
            FieldType.BYTES,
            false,
            false,
            false,
            15);
    /** Field 16 - ledger_id */
    public static final FieldDefinition LEDGER_ID = new FieldDefinition(
            "ledger_id",
            FieldType.BYTES,
            false,
            false,
            false,
            16);
    /** Field 17 - granted_crypto_allowances */
    public static final FieldDefinition GRANTED_CRYPTO_ALLOWANCES = new FieldDefinition(
            "granted_crypto_allowances",
            FieldType.MESSAGE,
            true,
            false,
            false,
            17);
    /** Field 18 - granted_nft_allowances */
    public static final FieldDefinition GRANTED_NFT_ALLOWANCES = new FieldDefinition(
            "granted_nft_allowances",
            FieldType.MESSAGE,
            true,
            false,
            false,
            18);
    /** Field 19 - granted_token_allowances */
    public static final FieldDefinition GRANTED_TOKEN_ALLOWANCES = new FieldDefinition(
            "granted_token_allowances",
            FieldType.MESSAGE,
            true,
            false,
            false,
            19);

    /*==================================================================================================================
    == Methods                                                                                                        ==
    ==================================================================================================================*/

    /**
     * Checks whether the given field is one of this schema's fields.
     */
    public static boolean valid(final FieldDefinition field) {
        // Compares by identity, not by name or number, so the definition must be the exact
        // constant that getField returns for its number. Example: AccountInfoSchema.KEY carries
        // number 7, but getField(7) here returns BALANCE, so the check is false. A null argument
        // returns false before number() is called. A definition whose number has no case also
        // fails, because getField yields null.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Looks up a field by its number, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Maps each number from 1 through 19 to its constant, and each case label matches the
        // number that constant was built with, which valid relies on. Adding a field needs both a
        // new constant and a new case with the same number; otherwise the lookup returns null and
        // valid rejects the new constant.
        return switch(fieldNumber){
            case 1 -> ACCOUNT_ID;
            case 2 -> CONTRACT_ACCOUNT_ID;
            case 3 -> DELETED;
            case 4 -> PROXY_ACCOUNT_ID;
            case 5 -> PROXY_RECEIVED;
            case 6 -> KEY;
            // Number 7 is BALANCE here but KEY in AccountInfoSchema, so a field number only
            // identifies a field together with the schema it is looked up in.
            case 7 -> BALANCE;
            case 8 -> RECEIVER_SIG_REQUIRED;
            case 9 -> EXPIRATION_TIME;
            case 10 -> AUTO_RENEW_PERIOD;
            // TOKEN_RELATIONSHIPS and the three GRANTED_* fields at 17 to 19 are the only
            // definitions in this schema built with the first boolean flag set to true; every
            // other field passes false for all three flags.
            case 11 -> TOKEN_RELATIONSHIPS;
            case 12 -> MEMO;
            case 13 -> OWNED_NFTS;
            case 14 -> MAX_AUTOMATIC_TOKEN_ASSOCIATIONS;
            case 15 -> ALIAS;
            case 16 -> LEDGER_ID;
            case 17 -> GRANTED_CRYPTO_ALLOWANCES;
            case 18 -> GRANTED_NFT_ALLOWANCES;
            case 19 -> GRANTED_TOKEN_ALLOWANCES;
            // Zero, negative numbers and anything above 19 fall through to null, so callers must
            // check the result before using it; valid turns that null into false.
            default -> null;
        };
    }
}
