package com.evnovia.hapi.node.contract.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * <b>JSON Javadoc:</b> Response when the client sends the query ContractGetInfo.
 * <p>
 * The contractID of the contract, accountID field, contractAccountID
 * (corresponding to contractID), the admin keys if any, the expiration time of
 * the contract, the auto-renewal period of the contract, the number of bytes
 * used for storage, the memo used for the contract, the total HBar balance of
 * the contract in tinyBars, and the deleted flag.
 */
public final class ContractInfoSchema implements Schema {

    /**
     * Field name {@code contractID} is the ID of the contract instance
     * that this response itemizes.<br/>
     *
     * JSON Proto field: <br/>
     * <code>field contractID (1): contractID</code>: ID of the contract instance
     */
    public static final FieldDefinition CONTRACT_ID = new FieldDefinition("contractID", FieldType.MESSAGE, false, false, false, 1);
    /**
     * Field name {@code accountID} is the ID of the contract as Account ID
     * (shard, realm, number)
     * 
     * JSON Proto field: <br/>
     * <code>field accountID (2): accountID</code>:
     */
    public static final FieldDefinition ACCOUNT_ID = new FieldDefinition("accountID", FieldType.MESSAGE, false, false, false, 2);
    /**
     * Field name {@code contractAccountID} is the account identifier
     * of the smart contract, as a string.
     * 
     * JSON Proto field: <br/>
     * <code>field contractAccountID (3): string</code>:
     */
    public static final FieldDefinition CONTRACT_ACCOUNT_ID = new FieldDefinition("contractAccountID", FieldType.STRING, false, false, false, 3);
    /**
     * Field name {@code adminKey} is the administration key of this
     * smart contract.
     * 
     * JSON Proto field: <br/>
     * <code>field adminKey (4): adminKey</code>:
     */
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("adminKey", FieldType.MESSAGE, false, false, false, 4);
    /**
     * Field name {@code expirationTime} is the expiration time of this
     * smart contract.
     * 
     * JSON Proto field: <br/>
     * <code>field expirationTime (5): Timestamp</code>:
     */
    public static final FieldDefinition EXPIRATION_TIME = new FieldDefinition("expirationTime", FieldType.MESSAGE, false, false, false, 5);
    /**
     * Field name {@code autoRenewPeriod} is the interval at which this smart
     * contract should renew.
     * 
     * JSON Proto field: <br/>
     * <code>field autoRenewPeriod (6): Duration</code>:
     */
    public static final FieldDefinition AUTO_RENEW_PERIOD = new FieldDefinition("autoRenewPeriod", FieldType.MESSAGE, false, false, false, 6);
    /**
     * Field name {@code storage} describes the total number of bytes used
     * for storage
     * of this smart contract instance.
     * 
     * JSON Proto field: <br/>
     * <code>field storage (7): int64</code>:
     */
    public static final FieldDefinition STORAGE = new FieldDefinition("storage", FieldType.INT64, false, false, false, 7);
    /**
     * Field name {@code memo} is a short description of this smart
     * contract instance.
     * 
     * JSON Proto field: <br/>
     * <code>field memo (8): string</code>:
     */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 8);
    /**
     * Field name {@code balance} is the HBar balance, in tinyBars, of
     * this smart contract.
     * 
     * JSON Proto field: <br/>
     * <code>field balance (9): uint64</code>:
     */
    public static final FieldDefinition BALANCE = new FieldDefinition("balance", FieldType.UINT64, false, false, false, 9);
    /**
     * Field name {@code deleted} is whether the smart contract has
     * been deleted.
     * 
     * JSON Proto field: <br/>
     * <code>field deleted (10): bool</code>:
     */
    public static final FieldDefinition DELETED = new FieldDefinition("deleted", FieldType.BOOL, false, false, false, 10);
    /**
     * Field name {@code tokenRelationships} is the list of smart contract
     * tokens associated with the contract.
     * 
     * JSON Proto field: <br/>
     * <code>field tokenRelationships (11): repeated TokenRelationship</code>:
     */
    public static final FieldDefinition TOKEN_RELATIONSHIPS = new FieldDefinition("tokenRelationships", FieldType.MESSAGE, true, false, false, 11);
    /**
     * Field name {@code ledger_id} is Defines the default ledger for the contract instance.
     * 
     * JSON Proto field: <br/>
     * <code>field ledger_id (12): bytes</code>:
     */
    public static final FieldDefinition LEDGER_ID = new FieldDefinition("ledger_id", FieldType.BYTES, false, false, false, 12);
    /**
     * Field name {@code auto_renew_account_id} is If set, account ID to charge for auto-renewal of this
     * contract instance.
     * 
     * JSON Proto field: <br/>
     * <code>field auto_renew_account_id (13): accountID</code>:
     */
    public static final FieldDefinition AUTO_RENEW_ACCOUNT_ID = new FieldDefinition("auto_renew_account_id", FieldType.MESSAGE, false, false, false, 13);
    /**
     * Field name {@code max_automatic_token_associations} is The maximum number of tokens that can be automatically associated with
     * this contract instance.
     * 
     * JSON Proto field: <br/>
     * <code>field max_automatic_token_associations (14): int32</code>:
     */
    public static final FieldDefinition MAX_AUTOMATIC_TOKEN_ASSOCIATIONS = new FieldDefinition("max_automatic_token_associations", FieldType.INT32, false, false, false, 14);
    /**
     * Field name {@code staking_info} is The current staking data of this contract instance.
     * 
     * JSON Proto field: <br/>
     * <code>field staking_info (15): StakingInfo</code>:
     */
    public static final FieldDefinition STAKING_INFO = new FieldDefinition("staking_info", FieldType.MESSAGE, false, false, false, 15);

    /**
     * Return true if the field is valid in this schema.
     *
     * @param field A field to test for validity
     * @return <code>true</code> if the field is valid in this schema
     */
    @SuppressWarnings("DuplicatedCode")
    public static boolean valid(@Nullable final FieldDefinition field) {
        // This compares by identity, not equals, so only the exact constant instances declared
        // above pass. A separately constructed FieldDefinition with the same name and number is
        // rejected. A null field returns false before number() is read. A number with no case
        // yields null from getField, which never matches a non-null field.
        return field != null && field == getField(field.number());
    }

    /**
     * Return a FieldDefinition by its field number, if valid, or null otherwise.
     *
     * @param number An integer field number
     * @return A valid FieldDefinition, or <code>null</code>.
     */
    @Nullable
    @SuppressWarnings("DuplicatedCode")
    public static FieldDefinition getField(final int number) {
        // Each case number must equal the last constructor argument of the constant it returns,
        // because valid() checks that round trip. A constant added above without a matching case
        // here is reported invalid. The numbers run from 1 to 15 with no gaps. Zero, negative
        // numbers and anything above 15 fall through to null.
        return switch(number) {
            case 1 -> CONTRACT_ID;
            case 2 -> ACCOUNT_ID;
            case 3 -> CONTRACT_ACCOUNT_ID;
            case 4 -> ADMIN_KEY;
            case 5 -> EXPIRATION_TIME;
            case 6 -> AUTO_RENEW_PERIOD;
            case 7 -> STORAGE;
            case 8 -> MEMO;
            case 9 -> BALANCE;
            case 10 -> DELETED;
            // TOKEN_RELATIONSHIPS is the only definition here built with its third flag set, in
            // line with its repeated proto type. The lookup treats it like any other field.
            case 11 -> TOKEN_RELATIONSHIPS;
            case 12 -> LEDGER_ID;
            case 13 -> AUTO_RENEW_ACCOUNT_ID;
            case 14 -> MAX_AUTOMATIC_TOKEN_ASSOCIATIONS;
            case 15 -> STAKING_INFO;
            // Unknown numbers return null rather than throwing, so callers must handle null.
            default -> null;
        };
    }
}
