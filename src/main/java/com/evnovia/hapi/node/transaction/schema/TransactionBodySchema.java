/*
 * Describes the main transaction message: six header fields at numbers 1 to 6, a large oneof of
 * MESSAGE-typed operation bodies spread over 7 to 92, and three standalone fields at 73, 1001 and
 * 1002. getField is the only way to go from a wire number to a constant. valid calls getField with
 * the definition's own number and accepts the definition only when the same object comes back. The
 * numbering has gaps, so lookups for unused numbers inside the range return null just as
 * out-of-range ones do. All members are static and final, so there is no mutable state or required
 * call order.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the TransactionBody message.
 */
public final class TransactionBodySchema implements Schema {
    /**
     * Field "transactionID" (number 1).
     */
    public static final FieldDefinition TRANSACTION_ID = new FieldDefinition("transactionID", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "nodeAccountID" (number 2).
     */
    public static final FieldDefinition NODE_ACCOUNT_ID = new FieldDefinition("nodeAccountID", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field "transactionFee" (number 3).
     */
    public static final FieldDefinition TRANSACTION_FEE = new FieldDefinition("transactionFee", FieldType.UINT64, false, false, false, 3);

    /**
     * Field "transactionValidDuration" (number 4).
     */
    public static final FieldDefinition TRANSACTION_VALID_DURATION = new FieldDefinition("transactionValidDuration", FieldType.MESSAGE, false, false, false, 4);

    /**
     * Field "generateRecord" (number 5).
     */
    public static final FieldDefinition GENERATE_RECORD = new FieldDefinition("generateRecord", FieldType.BOOL, false, false, false, 5);

    /**
     * Field "memo" (number 6).
     */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 6);

    /**
     * Field "contract_call" (number 7), a member of a oneof.
     */
    public static final FieldDefinition CONTRACT_CALL = new FieldDefinition("contract_call", FieldType.MESSAGE, false, false, true, 7);

    /**
     * Field "contract_create_instance" (number 8), a member of a oneof.
     */
    public static final FieldDefinition CONTRACT_CREATE_INSTANCE = new FieldDefinition("contract_create_instance", FieldType.MESSAGE, false, false, true, 8);

    /**
     * Field "contract_update_instance" (number 9), a member of a oneof.
     */
    public static final FieldDefinition CONTRACT_UPDATE_INSTANCE = new FieldDefinition("contract_update_instance", FieldType.MESSAGE, false, false, true, 9);

    /**
     * Field "crypto_add_live_hash" (number 10), a member of a oneof.
     */
    public static final FieldDefinition CRYPTO_ADD_LIVE_HASH = new FieldDefinition("crypto_add_live_hash", FieldType.MESSAGE, false, false, true, 10);

    /**
     * Field "crypto_create_account" (number 11), a member of a oneof.
     */
    public static final FieldDefinition CRYPTO_CREATE_ACCOUNT = new FieldDefinition("crypto_create_account", FieldType.MESSAGE, false, false, true, 11);

    /**
     * Field "crypto_delete" (number 12), a member of a oneof.
     */
    public static final FieldDefinition CRYPTO_DELETE = new FieldDefinition("crypto_delete", FieldType.MESSAGE, false, false, true, 12);

    /**
     * Field "crypto_delete_live_hash" (number 13), a member of a oneof.
     */
    public static final FieldDefinition CRYPTO_DELETE_LIVE_HASH = new FieldDefinition("crypto_delete_live_hash", FieldType.MESSAGE, false, false, true, 13);

    /**
     * Field "crypto_transfer" (number 14), a member of a oneof.
     */
    public static final FieldDefinition CRYPTO_TRANSFER = new FieldDefinition("crypto_transfer", FieldType.MESSAGE, false, false, true, 14);

    /**
     * Field "crypto_update_account" (number 15), a member of a oneof.
     */
    public static final FieldDefinition CRYPTO_UPDATE_ACCOUNT = new FieldDefinition("crypto_update_account", FieldType.MESSAGE, false, false, true, 15);

    /**
     * Field "file_append" (number 16), a member of a oneof.
     */
    public static final FieldDefinition FILE_APPEND = new FieldDefinition("file_append", FieldType.MESSAGE, false, false, true, 16);

    /**
     * Field "file_create" (number 17), a member of a oneof.
     */
    public static final FieldDefinition FILE_CREATE = new FieldDefinition("file_create", FieldType.MESSAGE, false, false, true, 17);

    /**
     * Field "file_delete" (number 18), a member of a oneof.
     */
    public static final FieldDefinition FILE_DELETE = new FieldDefinition("file_delete", FieldType.MESSAGE, false, false, true, 18);

    /**
     * Field "file_update" (number 19), a member of a oneof.
     */
    public static final FieldDefinition FILE_UPDATE = new FieldDefinition("file_update", FieldType.MESSAGE, false, false, true, 19);

    /**
     * Field "system_delete" (number 20), a member of a oneof.
     */
    public static final FieldDefinition SYSTEM_DELETE = new FieldDefinition("system_delete", FieldType.MESSAGE, false, false, true, 20);

    /**
     * Field "system_undelete" (number 21), a member of a oneof.
     */
    public static final FieldDefinition SYSTEM_UNDELETE = new FieldDefinition("system_undelete", FieldType.MESSAGE, false, false, true, 21);

    /**
     * Field "contract_delete_instance" (number 22), a member of a oneof.
     */
    public static final FieldDefinition CONTRACT_DELETE_INSTANCE = new FieldDefinition("contract_delete_instance", FieldType.MESSAGE, false, false, true, 22);

    /**
     * Field "freeze" (number 23), a member of a oneof.
     */
    public static final FieldDefinition FREEZE = new FieldDefinition("freeze", FieldType.MESSAGE, false, false, true, 23);

    /**
     * Field "consensus_create_topic" (number 24), a member of a oneof.
     */
    public static final FieldDefinition CONSENSUS_CREATE_TOPIC = new FieldDefinition("consensus_create_topic", FieldType.MESSAGE, false, false, true, 24);

    /**
     * Field "consensus_update_topic" (number 25), a member of a oneof.
     */
    public static final FieldDefinition CONSENSUS_UPDATE_TOPIC = new FieldDefinition("consensus_update_topic", FieldType.MESSAGE, false, false, true, 25);

    /**
     * Field "consensus_delete_topic" (number 26), a member of a oneof.
     */
    public static final FieldDefinition CONSENSUS_DELETE_TOPIC = new FieldDefinition("consensus_delete_topic", FieldType.MESSAGE, false, false, true, 26);

    /**
     * Field "consensus_submit_message" (number 27), a member of a oneof.
     */
    public static final FieldDefinition CONSENSUS_SUBMIT_MESSAGE = new FieldDefinition("consensus_submit_message", FieldType.MESSAGE, false, false, true, 27);

    /**
     * Field "unchecked_submit" (number 28), a member of a oneof.
     */
    public static final FieldDefinition UNCHECKED_SUBMIT = new FieldDefinition("unchecked_submit", FieldType.MESSAGE, false, false, true, 28);

    /**
     * Field "token_creation" (number 29), a member of a oneof.
     */
    public static final FieldDefinition TOKEN_CREATION = new FieldDefinition("token_creation", FieldType.MESSAGE, false, false, true, 29);

    /**
     * Field "token_freeze" (number 31), a member of a oneof.
     */
    public static final FieldDefinition TOKEN_FREEZE = new FieldDefinition("token_freeze", FieldType.MESSAGE, false, false, true, 31);

    /**
     * Field "token_unfreeze" (number 32), a member of a oneof.
     */
    public static final FieldDefinition TOKEN_UNFREEZE = new FieldDefinition("token_unfreeze", FieldType.MESSAGE, false, false, true, 32);

    /**
     * Field "token_grant_kyc" (number 33), a member of a oneof.
     */
    public static final FieldDefinition TOKEN_GRANT_KYC = new FieldDefinition("token_grant_kyc", FieldType.MESSAGE, false, false, true, 33);

    /**
     * Field "token_revoke_kyc" (number 34), a member of a oneof.
     */
    public static final FieldDefinition TOKEN_REVOKE_KYC = new FieldDefinition("token_revoke_kyc", FieldType.MESSAGE, false, false, true, 34);

    /**
     * Field "token_deletion" (number 35), a member of a oneof.
     */
    public static final FieldDefinition TOKEN_DELETION = new FieldDefinition("token_deletion", FieldType.MESSAGE, false, false, true, 35);

    /**
     * Field "token_update" (number 36), a member of a oneof.
     */
    public static final FieldDefinition TOKEN_UPDATE = new FieldDefinition("token_update", FieldType.MESSAGE, false, false, true, 36);

    /**
     * Field "token_mint" (number 37), a member of a oneof.
     */
    public static final FieldDefinition TOKEN_MINT = new FieldDefinition("token_mint", FieldType.MESSAGE, false, false, true, 37);

    /**
     * Field "token_burn" (number 38), a member of a oneof.
     */
    public static final FieldDefinition TOKEN_BURN = new FieldDefinition("token_burn", FieldType.MESSAGE, false, false, true, 38);

    /**
     * Field "token_wipe" (number 39), a member of a oneof.
     */
    public static final FieldDefinition TOKEN_WIPE = new FieldDefinition("token_wipe", FieldType.MESSAGE, false, false, true, 39);

    /**
     * Field "token_associate" (number 40), a member of a oneof.
     */
    public static final FieldDefinition TOKEN_ASSOCIATE = new FieldDefinition("token_associate", FieldType.MESSAGE, false, false, true, 40);

    /**
     * Field "token_dissociate" (number 41), a member of a oneof.
     */
    public static final FieldDefinition TOKEN_DISSOCIATE = new FieldDefinition("token_dissociate", FieldType.MESSAGE, false, false, true, 41);

    /**
     * Field "schedule_create" (number 42), a member of a oneof.
     */
    public static final FieldDefinition SCHEDULE_CREATE = new FieldDefinition("schedule_create", FieldType.MESSAGE, false, false, true, 42);

    /**
     * Field "schedule_delete" (number 43), a member of a oneof.
     */
    public static final FieldDefinition SCHEDULE_DELETE = new FieldDefinition("schedule_delete", FieldType.MESSAGE, false, false, true, 43);

    /**
     * Field "schedule_sign" (number 44), a member of a oneof.
     */
    public static final FieldDefinition SCHEDULE_SIGN = new FieldDefinition("schedule_sign", FieldType.MESSAGE, false, false, true, 44);

    /**
     * Field "token_fee_schedule_update" (number 45), a member of a oneof.
     */
    public static final FieldDefinition TOKEN_FEE_SCHEDULE_UPDATE = new FieldDefinition("token_fee_schedule_update", FieldType.MESSAGE, false, false, true, 45);

    /**
     * Field "token_pause" (number 46), a member of a oneof.
     */
    public static final FieldDefinition TOKEN_PAUSE = new FieldDefinition("token_pause", FieldType.MESSAGE, false, false, true, 46);

    /**
     * Field "token_unpause" (number 47), a member of a oneof.
     */
    public static final FieldDefinition TOKEN_UNPAUSE = new FieldDefinition("token_unpause", FieldType.MESSAGE, false, false, true, 47);

    /**
     * Field "crypto_approve_allowance" (number 48), a member of a oneof.
     */
    public static final FieldDefinition CRYPTO_APPROVE_ALLOWANCE = new FieldDefinition("crypto_approve_allowance", FieldType.MESSAGE, false, false, true, 48);

    /**
     * Field "crypto_delete_allowance" (number 49), a member of a oneof.
     */
    public static final FieldDefinition CRYPTO_DELETE_ALLOWANCE = new FieldDefinition("crypto_delete_allowance", FieldType.MESSAGE, false, false, true, 49);

    /**
     * Field "ethereum_transaction" (number 50), a member of a oneof.
     */
    public static final FieldDefinition ETHEREUM_TRANSACTION = new FieldDefinition("ethereum_transaction", FieldType.MESSAGE, false, false, true, 50);

    /**
     * Field "node_stake_update" (number 51), a member of a oneof.
     */
    public static final FieldDefinition NODE_STAKE_UPDATE = new FieldDefinition("node_stake_update", FieldType.MESSAGE, false, false, true, 51);

    /**
     * Field "util_prng" (number 52), a member of a oneof.
     */
    public static final FieldDefinition UTIL_PRNG = new FieldDefinition("util_prng", FieldType.MESSAGE, false, false, true, 52);

    /**
     * Field "token_update_nfts" (number 53), a member of a oneof.
     */
    public static final FieldDefinition TOKEN_UPDATE_NFTS = new FieldDefinition("token_update_nfts", FieldType.MESSAGE, false, false, true, 53);

    /**
     * Field "node_create" (number 54), a member of a oneof.
     */
    public static final FieldDefinition NODE_CREATE = new FieldDefinition("node_create", FieldType.MESSAGE, false, false, true, 54);

    /**
     * Field "node_update" (number 55), a member of a oneof.
     */
    public static final FieldDefinition NODE_UPDATE = new FieldDefinition("node_update", FieldType.MESSAGE, false, false, true, 55);

    /**
     * Field "node_delete" (number 56), a member of a oneof.
     */
    public static final FieldDefinition NODE_DELETE = new FieldDefinition("node_delete", FieldType.MESSAGE, false, false, true, 56);

    /**
     * Field "token_reject" (number 57), a member of a oneof.
     */
    public static final FieldDefinition TOKEN_REJECT = new FieldDefinition("token_reject", FieldType.MESSAGE, false, false, true, 57);

    /**
     * Field "token_airdrop" (number 58), a member of a oneof.
     */
    public static final FieldDefinition TOKEN_AIRDROP = new FieldDefinition("token_airdrop", FieldType.MESSAGE, false, false, true, 58);

    /**
     * Field "token_cancel_airdrop" (number 59), a member of a oneof.
     */
    public static final FieldDefinition TOKEN_CANCEL_AIRDROP = new FieldDefinition("token_cancel_airdrop", FieldType.MESSAGE, false, false, true, 59);

    /**
     * Field "token_claim_airdrop" (number 60), a member of a oneof.
     */
    public static final FieldDefinition TOKEN_CLAIM_AIRDROP = new FieldDefinition("token_claim_airdrop", FieldType.MESSAGE, false, false, true, 60);

    /**
     * Field "state_signature_transaction" (number 65), a member of a oneof.
     */
    public static final FieldDefinition STATE_SIGNATURE_TRANSACTION = new FieldDefinition("state_signature_transaction", FieldType.MESSAGE, false, false, true, 65);

    /**
     * Field "hints_preprocessing_vote" (number 66), a member of a oneof.
     */
    public static final FieldDefinition HINTS_PREPROCESSING_VOTE = new FieldDefinition("hints_preprocessing_vote", FieldType.MESSAGE, false, false, true, 66);

    /**
     * Field "hints_key_publication" (number 67), a member of a oneof.
     */
    public static final FieldDefinition HINTS_KEY_PUBLICATION = new FieldDefinition("hints_key_publication", FieldType.MESSAGE, false, false, true, 67);

    /**
     * Field "hints_partial_signature" (number 68), a member of a oneof.
     */
    public static final FieldDefinition HINTS_PARTIAL_SIGNATURE = new FieldDefinition("hints_partial_signature", FieldType.MESSAGE, false, false, true, 68);

    /**
     * Field "history_proof_signature" (number 69), a member of a oneof.
     */
    public static final FieldDefinition HISTORY_PROOF_SIGNATURE = new FieldDefinition("history_proof_signature", FieldType.MESSAGE, false, false, true, 69);

    /**
     * Field "history_proof_key_publication" (number 70), a member of a oneof.
     */
    public static final FieldDefinition HISTORY_PROOF_KEY_PUBLICATION = new FieldDefinition("history_proof_key_publication", FieldType.MESSAGE, false, false, true, 70);

    /**
     * Field "history_proof_vote" (number 71), a member of a oneof.
     */
    public static final FieldDefinition HISTORY_PROOF_VOTE = new FieldDefinition("history_proof_vote", FieldType.MESSAGE, false, false, true, 71);

    /**
     * Field "crs_publication" (number 72), a member of a oneof.
     */
    public static final FieldDefinition CRS_PUBLICATION = new FieldDefinition("crs_publication", FieldType.MESSAGE, false, false, true, 72);

    /**
     * Field "batch_key" (number 73).
     */
    public static final FieldDefinition BATCH_KEY = new FieldDefinition("batch_key", FieldType.MESSAGE, false, false, false, 73);

    /**
     * Field "atomic_batch" (number 74), a member of a oneof.
     */
    public static final FieldDefinition ATOMIC_BATCH = new FieldDefinition("atomic_batch", FieldType.MESSAGE, false, false, true, 74);

    /**
     * Field "hook_store" (number 75), a member of a oneof.
     */
    public static final FieldDefinition HOOK_STORE = new FieldDefinition("hook_store", FieldType.MESSAGE, false, false, true, 75);

    /**
     * Field "hook_dispatch" (number 76), a member of a oneof.
     */
    public static final FieldDefinition HOOK_DISPATCH = new FieldDefinition("hook_dispatch", FieldType.MESSAGE, false, false, true, 76);

    /**
     * Field "ledger_id_publication" (number 77), a member of a oneof.
     */
    public static final FieldDefinition LEDGER_ID_PUBLICATION = new FieldDefinition("ledger_id_publication", FieldType.MESSAGE, false, false, true, 77);

    /**
     * Field "registered_node_create" (number 78), a member of a oneof.
     */
    public static final FieldDefinition REGISTERED_NODE_CREATE = new FieldDefinition("registered_node_create", FieldType.MESSAGE, false, false, true, 78);

    /**
     * Field "registered_node_update" (number 79), a member of a oneof.
     */
    public static final FieldDefinition REGISTERED_NODE_UPDATE = new FieldDefinition("registered_node_update", FieldType.MESSAGE, false, false, true, 79);

    /**
     * Field "registered_node_delete" (number 80), a member of a oneof.
     */
    public static final FieldDefinition REGISTERED_NODE_DELETE = new FieldDefinition("registered_node_delete", FieldType.MESSAGE, false, false, true, 80);

    /**
     * Field "migration_root_hash_vote" (number 81), a member of a oneof.
     */
    public static final FieldDefinition MIGRATION_ROOT_HASH_VOTE = new FieldDefinition("migration_root_hash_vote", FieldType.MESSAGE, false, false, true, 81);

    /**
     * Field "clpr_update_ledger_configuration" (number 82), a member of a oneof.
     */
    public static final FieldDefinition CLPR_UPDATE_LEDGER_CONFIGURATION = new FieldDefinition("clpr_update_ledger_configuration", FieldType.MESSAGE, false, false, true, 82);

    /**
     * Field "clpr_register_channel" (number 83), a member of a oneof.
     */
    public static final FieldDefinition CLPR_REGISTER_CHANNEL = new FieldDefinition("clpr_register_channel", FieldType.MESSAGE, false, false, true, 83);

    /**
     * Field "clpr_complete_channel" (number 84), a member of a oneof.
     */
    public static final FieldDefinition CLPR_COMPLETE_CHANNEL = new FieldDefinition("clpr_complete_channel", FieldType.MESSAGE, false, false, true, 84);

    /**
     * Field "clpr_close_channel" (number 85), a member of a oneof.
     */
    public static final FieldDefinition CLPR_CLOSE_CHANNEL = new FieldDefinition("clpr_close_channel", FieldType.MESSAGE, false, false, true, 85);

    /**
     * Field "clpr_submit_bundle" (number 86), a member of a oneof.
     */
    public static final FieldDefinition CLPR_SUBMIT_BUNDLE = new FieldDefinition("clpr_submit_bundle", FieldType.MESSAGE, false, false, true, 86);

    /**
     * Field "clpr_register_connector" (number 88), a member of a oneof.
     */
    public static final FieldDefinition CLPR_REGISTER_CONNECTOR = new FieldDefinition("clpr_register_connector", FieldType.MESSAGE, false, false, true, 88);

    /**
     * Field "clpr_deregister_connector" (number 89), a member of a oneof.
     */
    public static final FieldDefinition CLPR_DEREGISTER_CONNECTOR = new FieldDefinition("clpr_deregister_connector", FieldType.MESSAGE, false, false, true, 89);

    /**
     * Field "clpr_complete_connector" (number 90), a member of a oneof.
     */
    public static final FieldDefinition CLPR_COMPLETE_CONNECTOR = new FieldDefinition("clpr_complete_connector", FieldType.MESSAGE, false, false, true, 90);

    /**
     * Field "clpr_endpoint_publication" (number 91), a member of a oneof.
     */
    public static final FieldDefinition CLPR_ENDPOINT_PUBLICATION = new FieldDefinition("clpr_endpoint_publication", FieldType.MESSAGE, false, false, true, 91);

    /**
     * Field "clpr_maintenance" (number 92), a member of a oneof.
     */
    public static final FieldDefinition CLPR_MAINTENANCE = new FieldDefinition("clpr_maintenance", FieldType.MESSAGE, false, false, true, 92);

    /**
     * Field "max_custom_fees" (number 1001), repeated.
     */
    public static final FieldDefinition MAX_CUSTOM_FEES = new FieldDefinition("max_custom_fees", FieldType.MESSAGE, true, false, false, 1001);

    /**
     * Field "high_volume" (number 1002).
     */
    public static final FieldDefinition HIGH_VOLUME = new FieldDefinition("high_volume", FieldType.BOOL, false, false, false, 1002);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // The switch has 88 cases in ascending order, each number unique: 79 oneof members plus
        // nine other fields at 1 to 6, 73, 1001 and 1002. A constant declared above without a case
        // here would never be returned, and valid would reject it.
        return switch (fieldNumber) {
            // Numbers 1 to 6 are the header fields and none carries the oneof flag, so they can
            // appear together with any one operation body.
            case 1 -> TRANSACTION_ID;
            case 2 -> NODE_ACCOUNT_ID;
            // Apart from 3 (UINT64), 5 and 1002 (BOOL) and 6 (STRING), every constant in this
            // schema is MESSAGE-typed.
            case 3 -> TRANSACTION_FEE;
            case 4 -> TRANSACTION_VALID_DURATION;
            case 5 -> GENERATE_RECORD;
            case 6 -> MEMO;
            // Number 7 opens the oneof; from here up to 92, every constant except the one at 73
            // carries the oneof flag.
            case 7 -> CONTRACT_CALL;
            case 8 -> CONTRACT_CREATE_INSTANCE;
            case 9 -> CONTRACT_UPDATE_INSTANCE;
            case 10 -> CRYPTO_ADD_LIVE_HASH;
            case 11 -> CRYPTO_CREATE_ACCOUNT;
            case 12 -> CRYPTO_DELETE;
            case 13 -> CRYPTO_DELETE_LIVE_HASH;
            case 14 -> CRYPTO_TRANSFER;
            case 15 -> CRYPTO_UPDATE_ACCOUNT;
            case 16 -> FILE_APPEND;
            case 17 -> FILE_CREATE;
            case 18 -> FILE_DELETE;
            case 19 -> FILE_UPDATE;
            case 20 -> SYSTEM_DELETE;
            case 21 -> SYSTEM_UNDELETE;
            case 22 -> CONTRACT_DELETE_INSTANCE;
            case 23 -> FREEZE;
            case 24 -> CONSENSUS_CREATE_TOPIC;
            case 25 -> CONSENSUS_UPDATE_TOPIC;
            case 26 -> CONSENSUS_DELETE_TOPIC;
            case 27 -> CONSENSUS_SUBMIT_MESSAGE;
            case 28 -> UNCHECKED_SUBMIT;
            // 29 is followed directly by 31, since number 30 has no constant; getField(30) falls
            // to the default and returns null.
            case 29 -> TOKEN_CREATION;
            // Numbers 31 to 60 run without gaps, each resolving to its own oneof member;
            // getField(31), for example, returns TOKEN_FREEZE.
            case 31 -> TOKEN_FREEZE;
            case 32 -> TOKEN_UNFREEZE;
            case 33 -> TOKEN_GRANT_KYC;
            case 34 -> TOKEN_REVOKE_KYC;
            case 35 -> TOKEN_DELETION;
            case 36 -> TOKEN_UPDATE;
            case 37 -> TOKEN_MINT;
            case 38 -> TOKEN_BURN;
            case 39 -> TOKEN_WIPE;
            case 40 -> TOKEN_ASSOCIATE;
            case 41 -> TOKEN_DISSOCIATE;
            case 42 -> SCHEDULE_CREATE;
            case 43 -> SCHEDULE_DELETE;
            case 44 -> SCHEDULE_SIGN;
            case 45 -> TOKEN_FEE_SCHEDULE_UPDATE;
            case 46 -> TOKEN_PAUSE;
            case 47 -> TOKEN_UNPAUSE;
            case 48 -> CRYPTO_APPROVE_ALLOWANCE;
            case 49 -> CRYPTO_DELETE_ALLOWANCE;
            case 50 -> ETHEREUM_TRANSACTION;
            case 51 -> NODE_STAKE_UPDATE;
            case 52 -> UTIL_PRNG;
            case 53 -> TOKEN_UPDATE_NFTS;
            case 54 -> NODE_CREATE;
            case 55 -> NODE_UPDATE;
            case 56 -> NODE_DELETE;
            case 57 -> TOKEN_REJECT;
            case 58 -> TOKEN_AIRDROP;
            case 59 -> TOKEN_CANCEL_AIRDROP;
            // 60 is the last number before a gap: 61, 62, 63 and 64 have no case and yield null.
            case 60 -> TOKEN_CLAIM_AIRDROP;
            // 65 through 72 form an unbroken run of eight oneof members.
            case 65 -> STATE_SIGNATURE_TRANSACTION;
            case 66 -> HINTS_PREPROCESSING_VOTE;
            case 67 -> HINTS_KEY_PUBLICATION;
            case 68 -> HINTS_PARTIAL_SIGNATURE;
            case 69 -> HISTORY_PROOF_SIGNATURE;
            case 70 -> HISTORY_PROOF_KEY_PUBLICATION;
            case 71 -> HISTORY_PROOF_VOTE;
            case 72 -> CRS_PUBLICATION;
            // 73 is the only number between 7 and 92 whose constant is not flagged as a oneof
            // member, so it is independent of whichever operation body the message carries.
            case 73 -> BATCH_KEY;
            // The oneof resumes at 74 and continues without gaps to 86, thirteen members in all.
            case 74 -> ATOMIC_BATCH;
            case 75 -> HOOK_STORE;
            case 76 -> HOOK_DISPATCH;
            case 77 -> LEDGER_ID_PUBLICATION;
            case 78 -> REGISTERED_NODE_CREATE;
            case 79 -> REGISTERED_NODE_UPDATE;
            case 80 -> REGISTERED_NODE_DELETE;
            case 81 -> MIGRATION_ROOT_HASH_VOTE;
            case 82 -> CLPR_UPDATE_LEDGER_CONFIGURATION;
            case 83 -> CLPR_REGISTER_CHANNEL;
            case 84 -> CLPR_COMPLETE_CHANNEL;
            case 85 -> CLPR_CLOSE_CHANNEL;
            // 86 is followed by 88; 87 has no case, so getField(87) returns null.
            case 86 -> CLPR_SUBMIT_BUNDLE;
            // 88 to 92 are the last five oneof members.
            case 88 -> CLPR_REGISTER_CONNECTOR;
            case 89 -> CLPR_DEREGISTER_CONNECTOR;
            case 90 -> CLPR_COMPLETE_CONNECTOR;
            case 91 -> CLPR_ENDPOINT_PUBLICATION;
            // 92 is the highest oneof number; 93 through 1000 have no cases and return null.
            case 92 -> CLPR_MAINTENANCE;
            // 1001 is the only repeated field in this schema: a MESSAGE list outside the oneof, so
            // several entries can appear in one message.
            case 1001 -> MAX_CUSTOM_FEES;
            // 1002 is the highest number this schema knows; anything larger returns null.
            case 1002 -> HIGH_VOLUME;
            // Covers the gaps at 30, 61 to 64, 87 and 93 to 1000, as well as 0, negatives and
            // numbers above 1002; callers decoding such numbers get null, not an exception.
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
        // There are three outcomes. Null gives false without calling number(). A definition whose
        // number has no case, such as 30 or 87, gives false because getField returns null while
        // field is non-null. A definition whose number does resolve passes only if it is the same
        // object. So FractionalFeeSchema.NET_OF_TRANSFERS, number 4, fails because getField(4)
        // returns TRANSACTION_VALID_DURATION, and a new FieldDefinition built with MEMO's exact
        // arguments also fails against number 6.
        return field != null && getField(field.number()) == field;
    }
}
