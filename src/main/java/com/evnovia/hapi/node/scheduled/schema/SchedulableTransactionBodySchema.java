package com.evnovia.hapi.node.scheduled.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Protocol buffer schema for the Evnovia API {@code SchedulableTransactionBody} message.
 */
public final class SchedulableTransactionBodySchema implements Schema {
    /**
     * Protocol buffer schema field definition for the field named {@code transactionFee}.
     * <p>
     * The transaction fee.
     */
    public static final FieldDefinition TRANSACTION_FEE = new FieldDefinition(
        "transactionFee",
        FieldType.UINT64,
        false,
        false,
        false,
        1);

    /**
     * Protocol buffer schema field definition for the field named {@code memo}.
     * <p>
     * A memo.
     */
    public static final FieldDefinition MEMO = new FieldDefinition(
        "memo",
        FieldType.STRING,
        false,
        false,
        false,
        2);

    /**
     * Protocol buffer schema field definition for the field named {@code contractCall}.
     * <p>
     * A smart contract call transaction
     */
    public static final FieldDefinition CONTRACT_CALL = new FieldDefinition(
        "contractCall",
        FieldType.MESSAGE,
        false,
        false,
        true,
        3);

    /**
     * Protocol buffer schema field definition for the field named {@code contractCreateInstance}.
     * <p>
     * A smart contract create transaction
     */
    public static final FieldDefinition CONTRACT_CREATE_INSTANCE = new FieldDefinition(
        "contractCreateInstance",
        FieldType.MESSAGE,
        false,
        false,
        true,
        4);

    /**
     * Protocol buffer schema field definition for the field named {@code contractUpdateInstance}.
     * <p>
     * A smart contract update transaction
     */
    public static final FieldDefinition CONTRACT_UPDATE_INSTANCE = new FieldDefinition(
        "contractUpdateInstance",
        FieldType.MESSAGE,
        false,
        false,
        true,
        5);

    /**
     * Protocol buffer schema field definition for the field named {@code contractDeleteInstance}.
     * <p>
     * A smart contract delete transaction
     */
    public static final FieldDefinition CONTRACT_DELETE_INSTANCE = new FieldDefinition(
        "contractDeleteInstance",
        FieldType.MESSAGE,
        false,
        false,
        true,
        6);

    /**
     * Protocol buffer schema field definition for the field named {@code cryptoApproveAllowance}.
     * <p>
     * Crypto Approve transaction
     */
    public static final FieldDefinition CRYPTO_APPROVE_ALLOWANCE = new FieldDefinition(
        "cryptoApproveAllowance",
        FieldType.MESSAGE,
        false,
        false,
        true,
        37);

    /**
     * Protocol buffer schema field definition for the field named {@code cryptoDeleteAllowance}.
     * <p>
     * Crypto Delete Allowance transaction
     */
    public static final FieldDefinition CRYPTO_DELETE_ALLOWANCE = new FieldDefinition(
        "cryptoDeleteAllowance",
        FieldType.MESSAGE,
        false,
        false,
        true,
        38);

    /**
     * Protocol buffer schema field definition for the field named {@code cryptoCreateAccount}.
     * <p>
     * A crypto create account transaction
     */
    public static final FieldDefinition CRYPTO_CREATE_ACCOUNT = new FieldDefinition(
        "cryptoCreateAccount",
        FieldType.MESSAGE,
        false,
        false,
        true,
        7);

    /**
     * Protocol buffer schema field definition for the field named {@code cryptoDelete}.
     * <p>
     * A crypto delete account transaction
     */
    public static final FieldDefinition CRYPTO_DELETE = new FieldDefinition(
        "cryptoDelete",
        FieldType.MESSAGE,
        false,
        false,
        true,
        8);

    /**
     * Protocol buffer schema field definition for the field named {@code cryptoTransfer}.
     * <p>
     * A crypto transfer transaction
     */
    public static final FieldDefinition CRYPTO_TRANSFER = new FieldDefinition(
        "cryptoTransfer",
        FieldType.MESSAGE,
        false,
        false,
        true,
        9);

    /**
     * Protocol buffer schema field definition for the field named {@code cryptoUpdateAccount}.
     * <p>
     * A crypto update account transaction
     */
    public static final FieldDefinition CRYPTO_UPDATE_ACCOUNT = new FieldDefinition(
        "cryptoUpdateAccount",
        FieldType.MESSAGE,
        false,
        false,
        true,
        10);

    /**
     * Protocol buffer schema field definition for the field named {@code fileAppend}.
     * <p>
     * A file append transaction
     */
    public static final FieldDefinition FILE_APPEND = new FieldDefinition(
        "fileAppend",
        FieldType.MESSAGE,
        false,
        false,
        true,
        11);

    /**
     * Protocol buffer schema field definition for the field named {@code fileCreate}.
     * <p>
     * A file create transaction
     */
    public static final FieldDefinition FILE_CREATE = new FieldDefinition(
        "fileCreate",
        FieldType.MESSAGE,
        false,
        false,
        true,
        12);

    /**
     * Protocol buffer schema field definition for the field named {@code fileDelete}.
     * <p>
     * A file delete transaction
     */
    public static final FieldDefinition FILE_DELETE = new FieldDefinition(
        "fileDelete",
        FieldType.MESSAGE,
        false,
        false,
        true,
        13);

    /**
     * Protocol buffer schema field definition for the field named {@code fileUpdate}.
     * <p>
     * A file update transaction
     */
    public static final FieldDefinition FILE_UPDATE = new FieldDefinition(
        "fileUpdate",
        FieldType.MESSAGE,
        false,
        false,
        true,
        14);

    /**
     * Protocol buffer schema field definition for the field named {@code systemDelete}.
     * <p>
     * An administrative delete transaction
     */
    public static final FieldDefinition SYSTEM_DELETE = new FieldDefinition(
        "systemDelete",
        FieldType.MESSAGE,
        false,
        false,
        true,
        15);

    /**
     * Protocol buffer schema field definition for the field named {@code systemUndelete}.
     * <p>
     * An administrative un-delete transaction
     */
    public static final FieldDefinition SYSTEM_UNDELETE = new FieldDefinition(
        "systemUndelete",
        FieldType.MESSAGE,
        false,
        false,
        true,
        16);

    /**
     * Protocol buffer schema field definition for the field named {@code freeze}.
     * <p>
     * Freeze a node or network transaction
     */
    public static final FieldDefinition FREEZE = new FieldDefinition(
        "freeze",
        FieldType.MESSAGE,
        false,
        false,
        true,
        17);

    /**
     * Protocol buffer schema field definition for the field named {@code consensusCreateTopic}.
     * <p>
     * A consensus service create topic transaction
     */
    public static final FieldDefinition CONSENSUS_CREATE_TOPIC = new FieldDefinition(
        "consensusCreateTopic",
        FieldType.MESSAGE,
        false,
        false,
        true,
        18);

    /**
     * Protocol buffer schema field definition for the field named {@code consensusUpdateTopic}.
     * <p>
     * A consensus service update topic transaction
     */
    public static final FieldDefinition CONSENSUS_UPDATE_TOPIC = new FieldDefinition(
        "consensusUpdateTopic",
        FieldType.MESSAGE,
        false,
        false,
        true,
        19);

    /**
     * Protocol buffer schema field definition for the field named {@code consensusDeleteTopic}.
     * <p>
     * A consensus service delete topic transaction
     */
    public static final FieldDefinition CONSENSUS_DELETE_TOPIC = new FieldDefinition(
        "consensusDeleteTopic",
        FieldType.MESSAGE,
        false,
        false,
        true,
        20);

    /**
     * Protocol buffer schema field definition for the field named {@code consensusSubmitMessage}.
     * <p>
     * A consensus service submit message transaction
     */
    public static final FieldDefinition CONSENSUS_SUBMIT_MESSAGE = new FieldDefinition(
        "consensusSubmitMessage",
        FieldType.MESSAGE,
        false,
        false,
        true,
        21);

    /**
     * Protocol buffer schema field definition for the field named {@code tokenCreation}.
     * <p>
     * Token create transaction
     */
    public static final FieldDefinition TOKEN_CREATION = new FieldDefinition(
        "tokenCreation",
        FieldType.MESSAGE,
        false,
        false,
        true,
        22);

    /**
     * Protocol buffer schema field definition for the field named {@code tokenFreeze}.
     * <p>
     * Freeze a token transaction
     */
    public static final FieldDefinition TOKEN_FREEZE = new FieldDefinition(
        "tokenFreeze",
        FieldType.MESSAGE,
        false,
        false,
        true,
        23);

    /**
     * Protocol buffer schema field definition for the field named {@code tokenUnfreeze}.
     * <p>
     * Unfreeze a token transaction
     */
    public static final FieldDefinition TOKEN_UNFREEZE = new FieldDefinition(
        "tokenUnfreeze",
        FieldType.MESSAGE,
        false,
        false,
        true,
        24);

    /**
     * Protocol buffer schema field definition for the field named {@code tokenGrantKyc}.
     * <p>
     * Grant KYC for an account transaction
     */
    public static final FieldDefinition TOKEN_GRANT_KYC = new FieldDefinition(
        "tokenGrantKyc",
        FieldType.MESSAGE,
        false,
        false,
        true,
        25);

    /**
     * Protocol buffer schema field definition for the field named {@code tokenRevokeKyc}.
     * <p>
     * Revoke KYC of an account transaction
     */
    public static final FieldDefinition TOKEN_REVOKE_KYC = new FieldDefinition(
        "tokenRevokeKyc",
        FieldType.MESSAGE,
        false,
        false,
        true,
        26);

    /**
     * Protocol buffer schema field definition for the field named {@code tokenDeletion}.
     * <p>
     * Delete token transaction
     */
    public static final FieldDefinition TOKEN_DELETION = new FieldDefinition(
        "tokenDeletion",
        FieldType.MESSAGE,
        false,
        false,
        true,
        27);

    /**
     * Protocol buffer schema field definition for the field named {@code tokenUpdate}.
     * <p>
     * Update token transaction
     */
    public static final FieldDefinition TOKEN_UPDATE = new FieldDefinition(
        "tokenUpdate",
        FieldType.MESSAGE,
        false,
        false,
        true,
        28);

    /**
     * Protocol buffer schema field definition for the field named {@code tokenMint}.
     * <p>
     * Mint token transaction
     */
    public static final FieldDefinition TOKEN_MINT = new FieldDefinition(
        "tokenMint",
        FieldType.MESSAGE,
        false,
        false,
        true,
        29);

    /**
     * Protocol buffer schema field definition for the field named {@code tokenBurn}.
     * <p>
     * Burn token transaction
     */
    public static final FieldDefinition TOKEN_BURN = new FieldDefinition(
        "tokenBurn",
        FieldType.MESSAGE,
        false,
        false,
        true,
        30);

    /**
     * Protocol buffer schema field definition for the field named {@code tokenWipe}.
     * <p>
     * Wipe token transaction
     */
    public static final FieldDefinition TOKEN_WIPE = new FieldDefinition(
        "tokenWipe",
        FieldType.MESSAGE,
        false,
        false,
        true,
        31);

    /**
     * Protocol buffer schema field definition for the field named {@code tokenAssociate}.
     * <p>
     * Associate a token to an account
     */
    public static final FieldDefinition TOKEN_ASSOCIATE = new FieldDefinition(
        "tokenAssociate",
        FieldType.MESSAGE,
        false,
        false,
        true,
        32);

    /**
     * Protocol buffer schema field definition for the field named {@code tokenDissociate}.
     * <p>
     * Dissociate a token from an account
     */
    public static final FieldDefinition TOKEN_DISSOCIATE = new FieldDefinition(
        "tokenDissociate",
        FieldType.MESSAGE,
        false,
        false,
        true,
        33);

    /**
     * Protocol buffer schema field definition for the field named {@code token_fee_schedule_update}.
     * <p>
     * Update a token fee schedule
     */
    public static final FieldDefinition TOKEN_FEE_SCHEDULE_UPDATE = new FieldDefinition(
        "token_fee_schedule_update",
        FieldType.MESSAGE,
        false,
        false,
        true,
        39);

    /**
     * Protocol buffer schema field definition for the field named {@code token_pause}.
     * <p>
     * Pause a token transaction
     */
    public static final FieldDefinition TOKEN_PAUSE = new FieldDefinition(
        "token_pause",
        FieldType.MESSAGE,
        false,
        false,
        true,
        35);

    /**
     * Protocol buffer schema field definition for the field named {@code token_unpause}.
     * <p>
     * Unpause a token transaction
     */
    public static final FieldDefinition TOKEN_UNPAUSE = new FieldDefinition(
        "token_unpause",
        FieldType.MESSAGE,
        false,
        false,
        true,
        36);

    /**
     * Protocol buffer schema field definition for the field named {@code scheduleDelete}.
     * <p>
     * Delete a schedule transaction
     */
    public static final FieldDefinition SCHEDULE_DELETE = new FieldDefinition(
        "scheduleDelete",
        FieldType.MESSAGE,
        false,
        false,
        true,
        34);

    /**
     * Protocol buffer schema field definition for the field named {@code util_prng}.
     * <p>
     * Generate a pseudorandom number
     */
    public static final FieldDefinition UTIL_PRNG = new FieldDefinition(
        "util_prng",
        FieldType.MESSAGE,
        false,
        false,
        true,
        40);
    public static final FieldDefinition TOKEN_UPDATE_NFTS = new FieldDefinition("token_update_nfts", FieldType.MESSAGE, false, false, true, 41);
    public static final FieldDefinition NODE_CREATE = new FieldDefinition("node_create", FieldType.MESSAGE, false, false, true, 42);
    public static final FieldDefinition NODE_UPDATE = new FieldDefinition("node_update", FieldType.MESSAGE, false, false, true, 43);
    public static final FieldDefinition NODE_DELETE = new FieldDefinition("node_delete", FieldType.MESSAGE, false, false, true, 44);
    public static final FieldDefinition TOKEN_REJECT = new FieldDefinition("token_reject", FieldType.MESSAGE, false, false, true, 45);
    public static final FieldDefinition TOKEN_CANCEL_AIRDROP = new FieldDefinition("token_cancel_airdrop", FieldType.MESSAGE, false, false, true, 46);
    public static final FieldDefinition TOKEN_CLAIM_AIRDROP = new FieldDefinition("token_claim_airdrop", FieldType.MESSAGE, false, false, true, 47);
    public static final FieldDefinition TOKEN_AIRDROP = new FieldDefinition("token_airdrop", FieldType.MESSAGE, false, false, true, 48);
    public static final FieldDefinition REGISTERED_NODE_CREATE = new FieldDefinition("registered_node_create", FieldType.MESSAGE, false, false, true, 49);
    public static final FieldDefinition REGISTERED_NODE_UPDATE = new FieldDefinition("registered_node_update", FieldType.MESSAGE, false, false, true, 50);
    public static final FieldDefinition REGISTERED_NODE_DELETE = new FieldDefinition("registered_node_delete", FieldType.MESSAGE, false, false, true, 51);
    public static final FieldDefinition MAX_CUSTOM_FEES = new FieldDefinition("maxCustomFees", FieldType.MESSAGE, true, false, false, 1001);

    /**
     * Validates if a field is a valid, non-null, field of the message
     * {@code SchedulableTransactionBody}.
     *
     * @param field Any field, may be {@code null}.
     * @return {@code true} if the given field is not {@code null} and is the
     * definition that {@code SchedulableTransactionBody} has for its field number
     */
    public static boolean valid(final FieldDefinition field) {
        // A null field has no number to look up, so it is rejected here before field.number() is
        // called.
        if (field == null) {
            return false;
        } else {
            // This is an identity test, not an equality test. A definition is valid only if it is
            // the very constant this schema returns for its number. A definition built elsewhere
            // with the same number, name and type is rejected, as is a definition from another
            // message's schema that shares the number. A number that getField does not know gives
            // null, which never equals a non-null field, so the result is false.
            return getField(field.number()) == field;
        }
    }

    /**
     * Finds and returns the field definition for field number, or {@code null}
     * if not defined by {@code SchedulableTransactionBody}.
     *
     * @param field The field number.
     * @return The field definition or {@code null}
     */
    public static FieldDefinition getField(final int field) {
        // This switch is the only lookup from field number to definition, and it is ordered by
        // number rather than by declaration. The constants are declared out of numeric order: 37
        // and 38 come before 7, 39 comes before 35, and 34 comes after 36. Each case must return
        // the constant whose own number argument equals the case label. A mismatch makes valid()
        // reject that constant and makes decoding map the wire number to the wrong field. Adding a
        // field needs both a new constant and a new case here.
        return switch (field) {
            // Numbers 1 and 2 are the scalar fields (uint64 fee and string memo). Every number
            // from 3 to 40 is a message field, and all of them share the same flag settings.
            case 1 -> TRANSACTION_FEE;
            case 2 -> MEMO;
            case 3 -> CONTRACT_CALL;
            case 4 -> CONTRACT_CREATE_INSTANCE;
            case 5 -> CONTRACT_UPDATE_INSTANCE;
            case 6 -> CONTRACT_DELETE_INSTANCE;
            case 7 -> CRYPTO_CREATE_ACCOUNT;
            case 8 -> CRYPTO_DELETE;
            case 9 -> CRYPTO_TRANSFER;
            case 10 -> CRYPTO_UPDATE_ACCOUNT;
            case 11 -> FILE_APPEND;
            case 12 -> FILE_CREATE;
            case 13 -> FILE_DELETE;
            case 14 -> FILE_UPDATE;
            case 15 -> SYSTEM_DELETE;
            case 16 -> SYSTEM_UNDELETE;
            case 17 -> FREEZE;
            case 18 -> CONSENSUS_CREATE_TOPIC;
            case 19 -> CONSENSUS_UPDATE_TOPIC;
            case 20 -> CONSENSUS_DELETE_TOPIC;
            case 21 -> CONSENSUS_SUBMIT_MESSAGE;
            case 22 -> TOKEN_CREATION;
            case 23 -> TOKEN_FREEZE;
            case 24 -> TOKEN_UNFREEZE;
            case 25 -> TOKEN_GRANT_KYC;
            case 26 -> TOKEN_REVOKE_KYC;
            case 27 -> TOKEN_DELETION;
            case 28 -> TOKEN_UPDATE;
            case 29 -> TOKEN_MINT;
            case 30 -> TOKEN_BURN;
            case 31 -> TOKEN_WIPE;
            case 32 -> TOKEN_ASSOCIATE;
            case 33 -> TOKEN_DISSOCIATE;
            // Number 34 is scheduleDelete, although its constant is declared after the token pause
            // and unpause fields.
            case 34 -> SCHEDULE_DELETE;
            case 35 -> TOKEN_PAUSE;
            case 36 -> TOKEN_UNPAUSE;
            // Numbers 37 and 38 are the allowance fields. Their constants sit next to the contract
            // fields in the declarations, but their numbers come after the token fields.
            case 37 -> CRYPTO_APPROVE_ALLOWANCE;
            case 38 -> CRYPTO_DELETE_ALLOWANCE;
            // Number 39 keeps its snake_case name exactly as declared. The name string stays as
            // written and is not converted to camelCase.
            case 39 -> TOKEN_FEE_SCHEDULE_UPDATE;
            // Number 40 is the highest number this message defines. Every number from 1 to 40
            // appears exactly once, with no gaps.
            case 40 -> UTIL_PRNG;
            // Zero, negative numbers and anything above 40 fall through to null. Callers must
            // handle null, and valid() depends on it.
            case 41 -> TOKEN_UPDATE_NFTS;
            case 42 -> NODE_CREATE;
            case 43 -> NODE_UPDATE;
            case 44 -> NODE_DELETE;
            case 45 -> TOKEN_REJECT;
            case 46 -> TOKEN_CANCEL_AIRDROP;
            case 47 -> TOKEN_CLAIM_AIRDROP;
            case 48 -> TOKEN_AIRDROP;
            case 49 -> REGISTERED_NODE_CREATE;
            case 50 -> REGISTERED_NODE_UPDATE;
            case 51 -> REGISTERED_NODE_DELETE;
            case 1001 -> MAX_CUSTOM_FEES;
            default -> null;
        };
    }
}
