/*
 * Holds one FieldDefinition constant per field of the Account message, numbered 1 to 39 with no
 * gaps. Each constant is built from a field name, a FieldType, three boolean flags and the field
 * number. getField turns a field number back into its constant through a switch, and valid calls
 * getField to confirm that a given definition is the exact constant stored for that number. Both
 * methods are static and keep no state beyond the constants, which are created once when the class
 * loads. valid relies on that single creation, because it compares by reference.
 */
package com.evnovia.hapi.node.state.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the Account message.
 */
public final class AccountSchema implements Schema {
    /**
     * Field "account_id" (number 1).
     */
    public static final FieldDefinition ACCOUNT_ID = new FieldDefinition("account_id", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "alias" (number 2).
     */
    public static final FieldDefinition ALIAS = new FieldDefinition("alias", FieldType.BYTES, false, false, false, 2);

    /**
     * Field "key" (number 3).
     */
    public static final FieldDefinition KEY = new FieldDefinition("key", FieldType.MESSAGE, false, false, false, 3);

    /**
     * Field "expiration_second" (number 4).
     */
    public static final FieldDefinition EXPIRATION_SECOND = new FieldDefinition("expiration_second", FieldType.INT64, false, false, false, 4);

    /**
     * Field "tinybar_balance" (number 5).
     */
    public static final FieldDefinition TINYBAR_BALANCE = new FieldDefinition("tinybar_balance", FieldType.INT64, false, false, false, 5);

    /**
     * Field "memo" (number 6).
     */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 6);

    /**
     * Field "deleted" (number 7).
     */
    public static final FieldDefinition DELETED = new FieldDefinition("deleted", FieldType.BOOL, false, false, false, 7);

    /**
     * Field "staked_to_me" (number 8).
     */
    public static final FieldDefinition STAKED_TO_ME = new FieldDefinition("staked_to_me", FieldType.INT64, false, false, false, 8);

    /**
     * Field "stake_period_start" (number 9).
     */
    public static final FieldDefinition STAKE_PERIOD_START = new FieldDefinition("stake_period_start", FieldType.INT64, false, false, false, 9);

    /**
     * Field "staked_account_id" (number 10).
     */
    public static final FieldDefinition STAKED_ACCOUNT_ID = new FieldDefinition("staked_account_id", FieldType.MESSAGE, false, false, true, 10);

    /**
     * Field "staked_node_id" (number 11).
     */
    public static final FieldDefinition STAKED_NODE_ID = new FieldDefinition("staked_node_id", FieldType.INT64, false, false, true, 11);

    /**
     * Field "decline_reward" (number 12).
     */
    public static final FieldDefinition DECLINE_REWARD = new FieldDefinition("decline_reward", FieldType.BOOL, false, false, false, 12);

    /**
     * Field "receiver_sig_required" (number 13).
     */
    public static final FieldDefinition RECEIVER_SIG_REQUIRED = new FieldDefinition("receiver_sig_required", FieldType.BOOL, false, false, false, 13);

    /**
     * Field "head_token_id" (number 14).
     */
    public static final FieldDefinition HEAD_TOKEN_ID = new FieldDefinition("head_token_id", FieldType.MESSAGE, false, false, false, 14);

    /**
     * Field "head_nft_id" (number 15).
     */
    public static final FieldDefinition HEAD_NFT_ID = new FieldDefinition("head_nft_id", FieldType.MESSAGE, false, false, false, 15);

    /**
     * Field "head_nft_serial_number" (number 16).
     */
    public static final FieldDefinition HEAD_NFT_SERIAL_NUMBER = new FieldDefinition("head_nft_serial_number", FieldType.INT64, false, false, false, 16);

    /**
     * Field "number_owned_nfts" (number 17).
     */
    public static final FieldDefinition NUMBER_OWNED_NFTS = new FieldDefinition("number_owned_nfts", FieldType.INT64, false, false, false, 17);

    /**
     * Field "max_auto_associations" (number 18).
     */
    public static final FieldDefinition MAX_AUTO_ASSOCIATIONS = new FieldDefinition("max_auto_associations", FieldType.INT32, false, false, false, 18);

    /**
     * Field "used_auto_associations" (number 19).
     */
    public static final FieldDefinition USED_AUTO_ASSOCIATIONS = new FieldDefinition("used_auto_associations", FieldType.INT32, false, false, false, 19);

    /**
     * Field "number_associations" (number 20).
     */
    public static final FieldDefinition NUMBER_ASSOCIATIONS = new FieldDefinition("number_associations", FieldType.INT32, false, false, false, 20);

    /**
     * Field "smart_contract" (number 21).
     */
    public static final FieldDefinition SMART_CONTRACT = new FieldDefinition("smart_contract", FieldType.BOOL, false, false, false, 21);

    /**
     * Field "number_positive_balances" (number 22).
     */
    public static final FieldDefinition NUMBER_POSITIVE_BALANCES = new FieldDefinition("number_positive_balances", FieldType.INT32, false, false, false, 22);

    /**
     * Field "ethereum_nonce" (number 23).
     */
    public static final FieldDefinition ETHEREUM_NONCE = new FieldDefinition("ethereum_nonce", FieldType.INT64, false, false, false, 23);

    /**
     * Field "stake_at_start_of_last_rewarded_period" (number 24).
     */
    public static final FieldDefinition STAKE_AT_START_OF_LAST_REWARDED_PERIOD = new FieldDefinition("stake_at_start_of_last_rewarded_period", FieldType.INT64, false, false, false, 24);

    /**
     * Field "auto_renew_account_id" (number 25).
     */
    public static final FieldDefinition AUTO_RENEW_ACCOUNT_ID = new FieldDefinition("auto_renew_account_id", FieldType.MESSAGE, false, false, false, 25);

    /**
     * Field "auto_renew_seconds" (number 26).
     */
    public static final FieldDefinition AUTO_RENEW_SECONDS = new FieldDefinition("auto_renew_seconds", FieldType.INT64, false, false, false, 26);

    /**
     * Field "contract_kv_pairs_number" (number 27).
     */
    public static final FieldDefinition CONTRACT_KV_PAIRS_NUMBER = new FieldDefinition("contract_kv_pairs_number", FieldType.INT32, false, false, false, 27);

    /**
     * Field "crypto_allowances" (number 28).
     */
    public static final FieldDefinition CRYPTO_ALLOWANCES = new FieldDefinition("crypto_allowances", FieldType.MESSAGE, true, false, false, 28);

    /**
     * Field "approve_for_all_nft_allowances" (number 29).
     */
    public static final FieldDefinition APPROVE_FOR_ALL_NFT_ALLOWANCES = new FieldDefinition("approve_for_all_nft_allowances", FieldType.MESSAGE, true, false, false, 29);

    /**
     * Field "token_allowances" (number 30).
     */
    public static final FieldDefinition TOKEN_ALLOWANCES = new FieldDefinition("token_allowances", FieldType.MESSAGE, true, false, false, 30);

    /**
     * Field "number_treasury_titles" (number 31).
     */
    public static final FieldDefinition NUMBER_TREASURY_TITLES = new FieldDefinition("number_treasury_titles", FieldType.UINT32, false, false, false, 31);

    /**
     * Field "expired_and_pending_removal" (number 32).
     */
    public static final FieldDefinition EXPIRED_AND_PENDING_REMOVAL = new FieldDefinition("expired_and_pending_removal", FieldType.BOOL, false, false, false, 32);

    /**
     * Field "first_contract_storage_key" (number 33).
     */
    public static final FieldDefinition FIRST_CONTRACT_STORAGE_KEY = new FieldDefinition("first_contract_storage_key", FieldType.BYTES, false, false, false, 33);

    /**
     * Field "head_pending_airdrop_id" (number 34).
     */
    public static final FieldDefinition HEAD_PENDING_AIRDROP_ID = new FieldDefinition("head_pending_airdrop_id", FieldType.MESSAGE, false, false, false, 34);

    /**
     * Field "number_pending_airdrops" (number 35).
     */
    public static final FieldDefinition NUMBER_PENDING_AIRDROPS = new FieldDefinition("number_pending_airdrops", FieldType.UINT64, false, false, false, 35);

    /**
     * Field "number_hooks_in_use" (number 36).
     */
    public static final FieldDefinition NUMBER_HOOKS_IN_USE = new FieldDefinition("number_hooks_in_use", FieldType.UINT64, false, false, false, 36);

    /**
     * Field "first_hook_id" (number 37).
     */
    public static final FieldDefinition FIRST_HOOK_ID = new FieldDefinition("first_hook_id", FieldType.INT64, false, false, false, 37);

    /**
     * Field "number_evm_hook_storage_slots" (number 38).
     */
    public static final FieldDefinition NUMBER_EVM_HOOK_STORAGE_SLOTS = new FieldDefinition("number_evm_hook_storage_slots", FieldType.UINT64, false, false, false, 38);

    /**
     * Field "delegation_address" (number 39).
     */
    public static final FieldDefinition DELEGATION_ADDRESS = new FieldDefinition("delegation_address", FieldType.BYTES, false, false, false, 39);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Each case returns a static final constant, so repeated calls with the same number always
        // yield the same instance, and valid compares against that identity. The case numbers
        // match the last constructor argument of each constant: getField(5) returns
        // TINYBAR_BALANCE, which was built with number 5. A new field needs both a constant and a
        // case here; without the case, getField returns null for it and valid reports it as
        // invalid.
        return switch (fieldNumber) {
            // Field 1 is MESSAGE typed. TokenRelationSchema also declares an ACCOUNT_ID constant,
            // but with number 2, so the two are never interchangeable in either schema's valid.
            case 1 -> ACCOUNT_ID;
            // ALIAS is one of three BYTES fields in this schema, along with
            // FIRST_CONTRACT_STORAGE_KEY (33) and DELEGATION_ADDRESS (39).
            case 2 -> ALIAS;
            case 3 -> KEY;
            case 4 -> EXPIRATION_SECOND;
            // TINYBAR_BALANCE is INT64, a signed 64-bit type, while the counters at 35, 36 and 38
            // use UINT64 instead.
            case 5 -> TINYBAR_BALANCE;
            case 6 -> MEMO;
            // DELETED is number 7 here, while StakingNodeInfoSchema's DELETED is number 12 and a
            // separate instance. valid(StakingNodeInfoSchema.DELETED) therefore looks up 12, gets
            // DECLINE_REWARD back, and returns false.
            case 7 -> DELETED;
            case 8 -> STAKED_TO_ME;
            case 9 -> STAKE_PERIOD_START;
            // Fields 10 and 11 are the only ones in this schema whose fifth constructor argument,
            // the last flag before the number, is true; every other field passes false there.
            case 10 -> STAKED_ACCOUNT_ID;
            // STAKED_NODE_ID is INT64 and carries the same true last flag as field 10, unlike the
            // otherwise similar INT64 fields 8 and 9.
            case 11 -> STAKED_NODE_ID;
            case 12 -> DECLINE_REWARD;
            case 13 -> RECEIVER_SIG_REQUIRED;
            case 14 -> HEAD_TOKEN_ID;
            case 15 -> HEAD_NFT_ID;
            case 16 -> HEAD_NFT_SERIAL_NUMBER;
            case 17 -> NUMBER_OWNED_NFTS;
            // Fields 18, 19, 20, 22 and 27 are the only INT32 fields in the schema.
            case 18 -> MAX_AUTO_ASSOCIATIONS;
            case 19 -> USED_AUTO_ASSOCIATIONS;
            case 20 -> NUMBER_ASSOCIATIONS;
            case 21 -> SMART_CONTRACT;
            case 22 -> NUMBER_POSITIVE_BALANCES;
            case 23 -> ETHEREUM_NONCE;
            case 24 -> STAKE_AT_START_OF_LAST_REWARDED_PERIOD;
            case 25 -> AUTO_RENEW_ACCOUNT_ID;
            case 26 -> AUTO_RENEW_SECONDS;
            case 27 -> CONTRACT_KV_PAIRS_NUMBER;
            // Fields 28, 29 and 30 are the only definitions whose third constructor argument, the
            // first flag, is true. getField treats them no differently from the rest.
            case 28 -> CRYPTO_ALLOWANCES;
            case 29 -> APPROVE_FOR_ALL_NFT_ALLOWANCES;
            case 30 -> TOKEN_ALLOWANCES;
            // NUMBER_TREASURY_TITLES is the only UINT32 field in the schema.
            case 31 -> NUMBER_TREASURY_TITLES;
            case 32 -> EXPIRED_AND_PENDING_REMOVAL;
            case 33 -> FIRST_CONTRACT_STORAGE_KEY;
            case 34 -> HEAD_PENDING_AIRDROP_ID;
            // Fields 35, 36 and 38 are UINT64, while FIRST_HOOK_ID at 37, between them, is INT64.
            case 35 -> NUMBER_PENDING_AIRDROPS;
            case 36 -> NUMBER_HOOKS_IN_USE;
            case 37 -> FIRST_HOOK_ID;
            case 38 -> NUMBER_EVM_HOOK_STORAGE_SLOTS;
            // 39 is the highest number mapped, so any larger value falls through to the default.
            case 39 -> DELEGATION_ADDRESS;
            // Zero, negative numbers and anything above 39 return null rather than throwing, so
            // callers must check the result. For example, getField(0) and getField(40) both yield
            // null.
            default -> null;
        };
    }

    /**
     * Determine if the given field definition is valid in this schema.
     *
     * @param field The field to check
     * @return True if the field is valid, false otherwise.
     */
    public static boolean valid(final FieldDefinition field) {
        // The null check comes first, so valid(null) returns false instead of throwing when
        // field.number() is read. The == test compares references, not contents. A new
        // FieldDefinition built with exactly the same arguments as ALIAS gets ALIAS back from
        // getField(2), which is a different object, so the check fails. Likewise,
        // TokenRelationSchema.ACCOUNT_ID has number 2, getField(2) returns ALIAS, and the result
        // is false. Only the constants declared in this class pass.
        return field != null && getField(field.number()) == field;
    }
}
