package com.evnovia.hapi.node.base;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * Operation requested in a transaction. This enumeration includes, for
 * example, values like CryptoTransfer, TokenMint, or FileCreate, identifying
 * the operation sought to be performed.
 */
public enum EvnoviaFunctionality implements EnumWithProtoMetadata {
    /**
     * A functionality for internal use only.
     */
    NONE(0, "NONE"),
    /**
     * A transaction that transfers hbars or tokens between two or more accounts.
     */
    CRYPTO_TRANSFER(1, "CryptoTransfer"),
    /**
     * A transaction that updates an existing account.
     */
    CRYPTO_UPDATE(2, "CryptoUpdate"),
    /**
     * A transaction that deletes an existing account.
     */
    CRYPTO_DELETE(3, "CryptoDelete"),
    /**
     * A transaction that adds a hash to a list of hashes associated with an account.
     *
     * @deprecated
     */
    @Deprecated
    CRYPTO_ADD_LIVE_HASH(4, "CryptoAddLiveHash"),
    /**
     * A transaction that deletes a hash from a list of hashes associated with an account.
     *
     * @deprecated
     */
    @Deprecated
    CRYPTO_DELETE_LIVE_HASH(5, "CryptoDeleteLiveHash"),
    /**
     * A transaction that executes a smart contract.
     */
    CONTRACT_CALL(6, "ContractCall"),
    /**
     * A transaction that creates a smart contract instance.
     */
    CONTRACT_CREATE(7, "ContractCreate"),
    /**
     * A transaction that updates a smart contract instance.
     */
    CONTRACT_UPDATE(8, "ContractUpdate"),
    /**
     * A transaction that creates a file in the distributed file service.
     */
    FILE_CREATE(9, "FileCreate"),
    /**
     * A transaction that attempts to append content to a file.
     */
    FILE_APPEND(10, "FileAppend"),
    /**
     * A transaction that attempts to update a file.
     */
    FILE_UPDATE(11, "FileUpdate"),
    /**
     * A transaction that attempts to delete a file.
     */
    FILE_DELETE(12, "FileDelete"),
    /**
     * A query to get the balance of a Evnovia account.
     */
    CRYPTO_GET_ACCOUNT_BALANCE(13, "CryptoGetAccountBalance"),
    /**
     * A query that retrieves the records for an account.
     */
    CRYPTO_GET_ACCOUNT_RECORDS(14, "CryptoGetAccountRecords"),
    /**
     * A query to get information about an account.
     */
    CRYPTO_GET_INFO(15, "CryptoGetInfo"),
    /**
     * A local call to a smart contract.
     */
    CONTRACT_CALL_LOCAL(16, "ContractCallLocal"),
    /**
     * A query to get information about a smart contract instance.
     */
    CONTRACT_GET_INFO(17, "ContractGetInfo"),
    /**
     * A query to get bytecode for a smart contract instance.
     */
    CONTRACT_GET_BYTECODE(18, "ContractGetBytecode"),
    /**
     * A query to get an entity by its Solidity ID.
     */
    GET_BY_SOLIDITY_ID(19, "GetBySolidityID"),
    /**
     * a query to get entities associated with a particular key
     */
    GET_BY_KEY(20, "GetByKey"),
    /**
     * A query to get a single livehash.
     *
     * @deprecated
     */
    @Deprecated
    CRYPTO_GET_LIVE_HASH(21, "CryptoGetLiveHash"),
    /**
     * A query to get all stakers (proxy or direct) for a single given account for the current staking period.
     * @deprecated
     */
    @Deprecated
    CRYPTO_GET_STAKERS(22, "CryptoGetStakers"),
    /**
     * A query to get the content of a file.
     */
    FILE_GET_CONTENTS(23, "FileGetContents"),
    /**
     * A query that returns metadata for a single file.
     */
    FILE_GET_INFO(24, "FileGetInfo"),
    /**
     * A query to get the values in a TransactionRecord.
     */
    TRANSACTION_GET_RECORD(25, "TransactionGetRecord"),
    /**
     * A query to get the records created for a smart contract.
     * @deprecated
     */
    @Deprecated
    CONTRACT_GET_RECORDS(26, "ContractGetRecords"),
    /**
     * A transaction that will create a new account.
     */
    CRYPTO_CREATE(27, "CryptoCreate"),
    /**
     * A system transaction that will delete a file.
     */
    SYSTEM_DELETE(28, "SystemDelete"),
    /**
     * A system transaction that will undelete a file.
     */
    SYSTEM_UNDELETE(29, "SystemUndelete"),
    /**
     * A transaction that will delete a smart contract.
     */
    CONTRACT_DELETE(30, "ContractDelete"),
    /**
     * A transaction to freeze the network.
     */
    FREEZE(31, "Freeze"),
    /**
     * A transaction to create a transaction record.
     */
    CREATE_TRANSACTION_RECORD(32, "CreateTransactionRecord"),
    /**
     * A transaction to auto renew an account.
     */
    CRYPTO_ACCOUNT_AUTO_RENEW(33, "CryptoAccountAutoRenew"),
    /**
     * A transaction to auto renew a contract.
     */
    CONTRACT_AUTO_RENEW(34, "ContractAutoRenew"),
    /**
     * A query to get the version information.
     */
    GET_VERSION_INFO(35, "GetVersionInfo"),
    /**
     * A query to get the receipt of a transaction.
     */
    TRANSACTION_GET_RECEIPT(36, "TransactionGetReceipt"),
    /**
     * A transaction that creates a consensus topic.
     */
    CONSENSUS_CREATE_TOPIC(50, "ConsensusCreateTopic"),
    /**
     * A transaction that updates an existing consensus topic.
     */
    CONSENSUS_UPDATE_TOPIC(51, "ConsensusUpdateTopic"),
    /**
     * A transaction that deletes an existing consensus topic.
     */
    CONSENSUS_DELETE_TOPIC(52, "ConsensusDeleteTopic"),
    /**
     * A query that gets information about a consensus topic.
     */
    CONSENSUS_GET_TOPIC_INFO(53, "ConsensusGetTopicInfo"),
    /**
     * A transaction that submits a message to a topic instance.
     */
    CONSENSUS_SUBMIT_MESSAGE(54, "ConsensusSubmitMessage"),
    /**
     * A submit function that bypasses some prechecks
     */
    UNCHECKED_SUBMIT(55, "UncheckedSubmit"),
    /**
     * A transaction that creates a new token.
     */
    TOKEN_CREATE(56, "TokenCreate"),
    /**
     * A query that gets information about a token.
     */
    TOKEN_GET_INFO(58, "TokenGetInfo"),
    /**
     * A transaction that freezes an account for a token.
     */
    TOKEN_FREEZE_ACCOUNT(59, "TokenFreezeAccount"),
    /**
     * A transaction that unfreezes an account for a token.
     */
    TOKEN_UNFREEZE_ACCOUNT(60, "TokenUnfreezeAccount"),
    /**
     * A transaction to grant KYC for an account for a token.
     */
    TOKEN_GRANT_KYC_TO_ACCOUNT(61, "TokenGrantKycToAccount"),
    /**
     * A transaction to revoke a KYC agreement for an account and a token.
     */
    TOKEN_REVOKE_KYC_FROM_ACCOUNT(62, "TokenRevokeKycFromAccount"),
    /**
     * A transaction to delete a token.
     */
    TOKEN_DELETE(63, "TokenDelete"),
    /**
     * A transaction to update the properties for a token.
     */
    TOKEN_UPDATE(64, "TokenUpdate"),
    /**
     * A transaction to mint new tokens for a token.
     */
    TOKEN_MINT(65, "TokenMint"),
    /**
     * A transaction to burn tokens for a token.
     */
    TOKEN_BURN(66, "TokenBurn"),
    /**
     * A transaction to wipe the balance of tokens in an account.
     */
    TOKEN_ACCOUNT_WIPE(67, "TokenAccountWipe"),
    /**
     * A transaction to associate a token with an account.
     */
    TOKEN_ASSOCIATE_TO_ACCOUNT(68, "TokenAssociateToAccount"),
    /**
     * A transaction to dissociate a token from an account.
     */
    TOKEN_DISSOCIATE_FROM_ACCOUNT(69, "TokenDissociateFromAccount"),
    /**
     * A transaction to create a new scheduled transaction.
     */
    SCHEDULE_CREATE(70, "ScheduleCreate"),
    /**
     * A transaction to delete a scheduled transaction.
     */
    SCHEDULE_DELETE(71, "ScheduleDelete"),
    /**
     * A transaction to sign a scheduled transaction.
     */
    SCHEDULE_SIGN(72, "ScheduleSign"),
    /**
     * A query to get information about a scheduled transaction.
     */
    SCHEDULE_GET_INFO(73, "ScheduleGetInfo"),
    /**
     * A query to get a the information for for a list of NFTs.
     *
     * @deprecated
     */
    @Deprecated
    TOKEN_GET_ACCOUNT_NFT_INFOS(74, "TokenGetAccountNftInfos"),
    /**
     * A query to get a the information for a single NFT.
     * @deprecated
     */
    @Deprecated
    TOKEN_GET_NFT_INFO(75, "TokenGetNftInfo"),
    /**
     * A query to get a the information for for a list of NFTs.
     */
    TOKEN_GET_NFT_INFOS(76, "TokenGetNftInfos"),
    /**
     * A transaction to update the custom fee schedule for a token.
     */
    TOKEN_FEE_SCHEDULE_UPDATE(77, "TokenFeeScheduleUpdate"),
    /**
     * DEPRECATED. A transaction to retrieve the execution time of transactions for a duration.
     *
     * @deprecated
     */
    @Deprecated
    NETWORK_GET_EXECUTION_TIME(78, "NetworkGetExecutionTime"),
    /**
     * A transaction to pause the token.
     */
    TOKEN_PAUSE(79, "TokenPause"),
    /**
     * A transaction to unpause the token.
     */
    TOKEN_UNPAUSE(80, "TokenUnpause"),
    /**
     * A transaction to approve allowances on an account and a token.
     */
    CRYPTO_APPROVE_ALLOWANCE(81, "CryptoApproveAllowance"),
    /**
     * A transaction to delete an allowance.
     */
    CRYPTO_DELETE_ALLOWANCE(82, "CryptoDeleteAllowance"),
    /**
     * A query to get account details of an account and associated entities.
     */
    GET_ACCOUNT_DETAILS(83, "GetAccountDetails"),
    /**
     * A transaction to perform an Ethereum-style transaction.
     */
    ETHEREUM_TRANSACTION(84, "EthereumTransaction"),
    /**
     * A transaction to update the stake of a node.
     */
    NODE_STAKE_UPDATE(85, "NodeStakeUpdate"),
    /**
     * A transaction to generate a pseudorandom number.
     */
    UTIL_PRNG(86, "UtilPrng"),
    /**
     * DEPRECATED - A query to get the record of a transaction quickly.
     *
     * @deprecated
     */
    @Deprecated
    TRANSACTION_GET_FAST_RECORD(87, "TransactionGetFastRecord"),
    /**
     * A transaction to update the the metadata of NFT.
     */
    TOKEN_UPDATE_NFTS(88, "TokenUpdateNfts"),
    /**
     * A transaction to create a new node
     */
    NODE_CREATE(89, "NodeCreate"),
    /**
     * A transaction to update an existing node
     */
    NODE_UPDATE(90, "NodeUpdate"),
    /**
     * A transaction to delete an existing node
     */
    NODE_DELETE(91, "NodeDelete"),
    /**
     * A transaction to reject tokens that are sent to an account
     */
    TOKEN_REJECT(92, "TokenReject"),
    /**
     * A transaction to airdrop tokens
     */
    TOKEN_AIRDROP(93, "TokenAirdrop"),
    /**
     * A transaction that cancels pending airdrops
     */
    TOKEN_CANCEL_AIRDROP(94, "TokenCancelAirdrop"),
    /**
     * A transaction that claims pending airdrops
     */
    TOKEN_CLAIM_AIRDROP(95, "TokenClaimAirdrop"),
    /**
     * Not a user-initiated transaction; a node's signature on a state
     */
    STATE_SIGNATURE_TRANSACTION(100, "StateSignatureTransaction"),
    /**
     * A transaction to publish the hinTS keys for a new active roster
     */
    HINTS_KEY_PUBLICATION(101, "HintsKeyPublication"),
    /**
     * A transaction to vote in favor of a specific preprocessed hinTS keys
     */
    HINTS_PREPROCESSING_VOTE(102, "HintsPreprocessingVote"),
    /**
     * A transaction to contribute a partial hinTS signature
     */
    HINTS_PARTIAL_SIGNATURE(103, "HintsPartialSignature"),
    /**
     * A transaction to contribute a signature for assembling a history proof
     */
    HISTORY_ASSEMBLY_SIGNATURE(104, "HistoryAssemblySignature"),
    /**
     * A transaction to publish the keys used to build history proofs
     */
    HISTORY_PROOF_KEY_PUBLICATION(105, "HistoryProofKeyPublication"),
    /**
     * A transaction to vote in favor of a specific history proof
     */
    HISTORY_PROOF_VOTE(106, "HistoryProofVote"),
    /**
     * A transaction to publish the CRS to bootstrap the hinTS system
     */
    CRS_PUBLICATION(107, "CrsPublication"),
    /**
     * A batch of transactions
     */
    ATOMIC_BATCH(108, "AtomicBatch"),
    /**
     * A transaction to store content in a hook's key/value storage slot
     */
    LAMBDA_S_STORE(109, "LambdaSStore"),
    /**
     * A transaction to dispatch a hook's execution
     */
    HOOK_DISPATCH(110, "HookDispatch"),
    /**
     * A transaction to store content in a hook's key/value storage slots
     */
    HOOK_STORE(111, "HookStore"),
    /**
     * A transaction to publish a ledger's id
     */
    LEDGER_ID_PUBLICATION(112, "LedgerIdPublication"),
    /**
     * A transaction to create a registered node
     */
    REGISTERED_NODE_CREATE(113, "RegisteredNodeCreate"),
    /**
     * A transaction to update a registered node
     */
    REGISTERED_NODE_UPDATE(114, "RegisteredNodeUpdate"),
    /**
     * A transaction to delete a registered node
     */
    REGISTERED_NODE_DELETE(115, "RegisteredNodeDelete"),
    /**
     * A transaction to vote in favor of a specific migration root hash
     */
    MIGRATION_ROOT_HASH_VOTE(116, "MigrationRootHashVote"),
    /**
     * The value of this enumeration if it has an undefined value in this release.
     */
    UNRECOGNIZED(-1, "UNRECOGNIZED");

    /**
     * This is the wire number and is independent of Enum.ordinal(). CONSENSUS_CREATE_TOPIC is the
     * 38th constant, so its ordinal() is 37, but its protoOrdinal is 50. ordinal() also shifts
     * whenever a constant is inserted above, while this value is fixed per constant.
     */
    private final int protoOrdinal;
    /**
     * Proto name in CamelCase, such as "CryptoTransfer", which fromString accepts beside the
     * constant name. NONE and UNRECOGNIZED reuse their constant names here.
     */
    private final String protoName;

    /**
     * Each constant passes its proto number and proto name. The number must not repeat another
     * constant's, since fromProtobufOrdinal maps each number to one constant.
     */
    EvnoviaFunctionality(final int protoOrdinal, final String protoName) {
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }

    @Override
    public int protoOrdinal() {
        // Returns the proto number given in the constant's declaration, not Enum.ordinal().
        return protoOrdinal;
    }

    @Override
    public String protoName() {
        // Returns the CamelCase proto name, not the result of name().
        return protoName;
    }

    /**
     * Gets enum value for given proto field ordinal
     * @param protoOrdinal given proto ordinal
     * @return enum representation, UNRECOGNIZED for an unknown ordinal
     */
    public static EvnoviaFunctionality fromProtobufOrdinal(int protoOrdinal) {
        // Proto numbers are not contiguous. 37 to 49, 57 and 96 to 99 have no constant and, like
        // negative numbers and anything above 116, fall to UNRECOGNIZED. Every constant with a
        // proto number needs its own case here, or decoding that number yields UNRECOGNIZED with
        // no error.
        return switch(protoOrdinal) {
            case 0 -> EvnoviaFunctionality.NONE;
            case 1 -> EvnoviaFunctionality.CRYPTO_TRANSFER;
            case 2 -> EvnoviaFunctionality.CRYPTO_UPDATE;
            case 3 -> EvnoviaFunctionality.CRYPTO_DELETE;
            case 4 -> EvnoviaFunctionality.CRYPTO_ADD_LIVE_HASH;
            case 5 -> EvnoviaFunctionality.CRYPTO_DELETE_LIVE_HASH;
            case 6 -> EvnoviaFunctionality.CONTRACT_CALL;
            case 7 -> EvnoviaFunctionality.CONTRACT_CREATE;
            case 8 -> EvnoviaFunctionality.CONTRACT_UPDATE;
            case 9 -> EvnoviaFunctionality.FILE_CREATE;
            case 10 -> EvnoviaFunctionality.FILE_APPEND;
            case 11 -> EvnoviaFunctionality.FILE_UPDATE;
            case 12 -> EvnoviaFunctionality.FILE_DELETE;
            case 13 -> EvnoviaFunctionality.CRYPTO_GET_ACCOUNT_BALANCE;
            case 14 -> EvnoviaFunctionality.CRYPTO_GET_ACCOUNT_RECORDS;
            case 15 -> EvnoviaFunctionality.CRYPTO_GET_INFO;
            case 16 -> EvnoviaFunctionality.CONTRACT_CALL_LOCAL;
            case 17 -> EvnoviaFunctionality.CONTRACT_GET_INFO;
            case 18 -> EvnoviaFunctionality.CONTRACT_GET_BYTECODE;
            case 19 -> EvnoviaFunctionality.GET_BY_SOLIDITY_ID;
            case 20 -> EvnoviaFunctionality.GET_BY_KEY;
            case 21 -> EvnoviaFunctionality.CRYPTO_GET_LIVE_HASH;
            case 22 -> EvnoviaFunctionality.CRYPTO_GET_STAKERS;
            case 23 -> EvnoviaFunctionality.FILE_GET_CONTENTS;
            case 24 -> EvnoviaFunctionality.FILE_GET_INFO;
            case 25 -> EvnoviaFunctionality.TRANSACTION_GET_RECORD;
            case 26 -> EvnoviaFunctionality.CONTRACT_GET_RECORDS;
            case 27 -> EvnoviaFunctionality.CRYPTO_CREATE;
            case 28 -> EvnoviaFunctionality.SYSTEM_DELETE;
            case 29 -> EvnoviaFunctionality.SYSTEM_UNDELETE;
            case 30 -> EvnoviaFunctionality.CONTRACT_DELETE;
            case 31 -> EvnoviaFunctionality.FREEZE;
            case 32 -> EvnoviaFunctionality.CREATE_TRANSACTION_RECORD;
            case 33 -> EvnoviaFunctionality.CRYPTO_ACCOUNT_AUTO_RENEW;
            case 34 -> EvnoviaFunctionality.CONTRACT_AUTO_RENEW;
            case 35 -> EvnoviaFunctionality.GET_VERSION_INFO;
            case 36 -> EvnoviaFunctionality.TRANSACTION_GET_RECEIPT;
            case 50 -> EvnoviaFunctionality.CONSENSUS_CREATE_TOPIC;
            case 51 -> EvnoviaFunctionality.CONSENSUS_UPDATE_TOPIC;
            case 52 -> EvnoviaFunctionality.CONSENSUS_DELETE_TOPIC;
            case 53 -> EvnoviaFunctionality.CONSENSUS_GET_TOPIC_INFO;
            case 54 -> EvnoviaFunctionality.CONSENSUS_SUBMIT_MESSAGE;
            case 55 -> EvnoviaFunctionality.UNCHECKED_SUBMIT;
            case 56 -> EvnoviaFunctionality.TOKEN_CREATE;
            case 58 -> EvnoviaFunctionality.TOKEN_GET_INFO;
            case 59 -> EvnoviaFunctionality.TOKEN_FREEZE_ACCOUNT;
            case 60 -> EvnoviaFunctionality.TOKEN_UNFREEZE_ACCOUNT;
            case 61 -> EvnoviaFunctionality.TOKEN_GRANT_KYC_TO_ACCOUNT;
            case 62 -> EvnoviaFunctionality.TOKEN_REVOKE_KYC_FROM_ACCOUNT;
            case 63 -> EvnoviaFunctionality.TOKEN_DELETE;
            case 64 -> EvnoviaFunctionality.TOKEN_UPDATE;
            case 65 -> EvnoviaFunctionality.TOKEN_MINT;
            case 66 -> EvnoviaFunctionality.TOKEN_BURN;
            case 67 -> EvnoviaFunctionality.TOKEN_ACCOUNT_WIPE;
            case 68 -> EvnoviaFunctionality.TOKEN_ASSOCIATE_TO_ACCOUNT;
            case 69 -> EvnoviaFunctionality.TOKEN_DISSOCIATE_FROM_ACCOUNT;
            case 70 -> EvnoviaFunctionality.SCHEDULE_CREATE;
            case 71 -> EvnoviaFunctionality.SCHEDULE_DELETE;
            case 72 -> EvnoviaFunctionality.SCHEDULE_SIGN;
            case 73 -> EvnoviaFunctionality.SCHEDULE_GET_INFO;
            case 74 -> EvnoviaFunctionality.TOKEN_GET_ACCOUNT_NFT_INFOS;
            case 75 -> EvnoviaFunctionality.TOKEN_GET_NFT_INFO;
            case 76 -> EvnoviaFunctionality.TOKEN_GET_NFT_INFOS;
            case 77 -> EvnoviaFunctionality.TOKEN_FEE_SCHEDULE_UPDATE;
            case 78 -> EvnoviaFunctionality.NETWORK_GET_EXECUTION_TIME;
            case 79 -> EvnoviaFunctionality.TOKEN_PAUSE;
            case 80 -> EvnoviaFunctionality.TOKEN_UNPAUSE;
            case 81 -> EvnoviaFunctionality.CRYPTO_APPROVE_ALLOWANCE;
            case 82 -> EvnoviaFunctionality.CRYPTO_DELETE_ALLOWANCE;
            case 83 -> EvnoviaFunctionality.GET_ACCOUNT_DETAILS;
            case 84 -> EvnoviaFunctionality.ETHEREUM_TRANSACTION;
            case 85 -> EvnoviaFunctionality.NODE_STAKE_UPDATE;
            case 86 -> EvnoviaFunctionality.UTIL_PRNG;
            case 87 -> EvnoviaFunctionality.TRANSACTION_GET_FAST_RECORD;
            case 88 -> EvnoviaFunctionality.TOKEN_UPDATE_NFTS;
            case 89 -> EvnoviaFunctionality.NODE_CREATE;
            case 90 -> EvnoviaFunctionality.NODE_UPDATE;
            case 91 -> EvnoviaFunctionality.NODE_DELETE;
            case 92 -> EvnoviaFunctionality.TOKEN_REJECT;
            case 93 -> EvnoviaFunctionality.TOKEN_AIRDROP;
            case 94 -> EvnoviaFunctionality.TOKEN_CANCEL_AIRDROP;
            case 95 -> EvnoviaFunctionality.TOKEN_CLAIM_AIRDROP;
            case 100 -> EvnoviaFunctionality.STATE_SIGNATURE_TRANSACTION;
            case 101 -> EvnoviaFunctionality.HINTS_KEY_PUBLICATION;
            case 102 -> EvnoviaFunctionality.HINTS_PREPROCESSING_VOTE;
            case 103 -> EvnoviaFunctionality.HINTS_PARTIAL_SIGNATURE;
            case 104 -> EvnoviaFunctionality.HISTORY_ASSEMBLY_SIGNATURE;
            case 105 -> EvnoviaFunctionality.HISTORY_PROOF_KEY_PUBLICATION;
            case 106 -> EvnoviaFunctionality.HISTORY_PROOF_VOTE;
            case 107 -> EvnoviaFunctionality.CRS_PUBLICATION;
            case 108 -> EvnoviaFunctionality.ATOMIC_BATCH;
            case 109 -> EvnoviaFunctionality.LAMBDA_S_STORE;
            case 110 -> EvnoviaFunctionality.HOOK_DISPATCH;
            case 111 -> EvnoviaFunctionality.HOOK_STORE;
            case 112 -> EvnoviaFunctionality.LEDGER_ID_PUBLICATION;
            case 113 -> EvnoviaFunctionality.REGISTERED_NODE_CREATE;
            case 114 -> EvnoviaFunctionality.REGISTERED_NODE_UPDATE;
            case 115 -> EvnoviaFunctionality.REGISTERED_NODE_DELETE;
            case 116 -> EvnoviaFunctionality.MIGRATION_ROOT_HASH_VOTE;
            // -1 also lands here, so fromProtobufOrdinal(UNRECOGNIZED.protoOrdinal()) gives
            // UNRECOGNIZED back. This method never throws.
            default -> EvnoviaFunctionality.UNRECOGNIZED;
        };
    }

    /**
     * Gets enum value for given string name
     * @param name given string name
     * @return enum representation
     * @throws IllegalArgumentException for invalid name
     */
    public static EvnoviaFunctionality fromString(String name) {
        // Accepts both the proto name and the constant name, matched case-sensitively. "TokenMint"
        // and "TOKEN_MINT" both give TOKEN_MINT, but "tokenMint" throws. "NONE" is the single
        // spelling for NONE. A null name makes the switch itself throw NullPointerException. Any
        // constant added to the enum needs a case here as well as in fromProtobufOrdinal.
        return switch(name) {
            case "NONE" -> EvnoviaFunctionality.NONE;
            case "CryptoTransfer", "CRYPTO_TRANSFER" -> EvnoviaFunctionality.CRYPTO_TRANSFER;
            case "CryptoUpdate", "CRYPTO_UPDATE" -> EvnoviaFunctionality.CRYPTO_UPDATE;
            case "CryptoDelete", "CRYPTO_DELETE" -> EvnoviaFunctionality.CRYPTO_DELETE;
            case "CryptoAddLiveHash", "CRYPTO_ADD_LIVE_HASH" -> EvnoviaFunctionality.CRYPTO_ADD_LIVE_HASH;
            case "CryptoDeleteLiveHash", "CRYPTO_DELETE_LIVE_HASH" -> EvnoviaFunctionality.CRYPTO_DELETE_LIVE_HASH;
            case "ContractCall", "CONTRACT_CALL" -> EvnoviaFunctionality.CONTRACT_CALL;
            case "ContractCreate", "CONTRACT_CREATE" -> EvnoviaFunctionality.CONTRACT_CREATE;
            case "ContractUpdate", "CONTRACT_UPDATE" -> EvnoviaFunctionality.CONTRACT_UPDATE;
            case "FileCreate", "FILE_CREATE" -> EvnoviaFunctionality.FILE_CREATE;
            case "FileAppend", "FILE_APPEND" -> EvnoviaFunctionality.FILE_APPEND;
            case "FileUpdate", "FILE_UPDATE" -> EvnoviaFunctionality.FILE_UPDATE;
            case "FileDelete", "FILE_DELETE" -> EvnoviaFunctionality.FILE_DELETE;
            case "CryptoGetAccountBalance", "CRYPTO_GET_ACCOUNT_BALANCE" -> EvnoviaFunctionality.CRYPTO_GET_ACCOUNT_BALANCE;
            case "CryptoGetAccountRecords", "CRYPTO_GET_ACCOUNT_RECORDS" -> EvnoviaFunctionality.CRYPTO_GET_ACCOUNT_RECORDS;
            case "CryptoGetInfo", "CRYPTO_GET_INFO" -> EvnoviaFunctionality.CRYPTO_GET_INFO;
            case "ContractCallLocal", "CONTRACT_CALL_LOCAL" -> EvnoviaFunctionality.CONTRACT_CALL_LOCAL;
            case "ContractGetInfo", "CONTRACT_GET_INFO" -> EvnoviaFunctionality.CONTRACT_GET_INFO;
            case "ContractGetBytecode", "CONTRACT_GET_BYTECODE" -> EvnoviaFunctionality.CONTRACT_GET_BYTECODE;
            // This proto name ends in "ID", not "Id", so "GetBySolidityId" is rejected.
            case "GetBySolidityID", "GET_BY_SOLIDITY_ID" -> EvnoviaFunctionality.GET_BY_SOLIDITY_ID;
            case "GetByKey", "GET_BY_KEY" -> EvnoviaFunctionality.GET_BY_KEY;
            case "CryptoGetLiveHash", "CRYPTO_GET_LIVE_HASH" -> EvnoviaFunctionality.CRYPTO_GET_LIVE_HASH;
            case "CryptoGetStakers", "CRYPTO_GET_STAKERS" -> EvnoviaFunctionality.CRYPTO_GET_STAKERS;
            case "FileGetContents", "FILE_GET_CONTENTS" -> EvnoviaFunctionality.FILE_GET_CONTENTS;
            case "FileGetInfo", "FILE_GET_INFO" -> EvnoviaFunctionality.FILE_GET_INFO;
            case "TransactionGetRecord", "TRANSACTION_GET_RECORD" -> EvnoviaFunctionality.TRANSACTION_GET_RECORD;
            case "ContractGetRecords", "CONTRACT_GET_RECORDS" -> EvnoviaFunctionality.CONTRACT_GET_RECORDS;
            case "CryptoCreate", "CRYPTO_CREATE" -> EvnoviaFunctionality.CRYPTO_CREATE;
            case "SystemDelete", "SYSTEM_DELETE" -> EvnoviaFunctionality.SYSTEM_DELETE;
            case "SystemUndelete", "SYSTEM_UNDELETE" -> EvnoviaFunctionality.SYSTEM_UNDELETE;
            case "ContractDelete", "CONTRACT_DELETE" -> EvnoviaFunctionality.CONTRACT_DELETE;
            case "Freeze", "FREEZE" -> EvnoviaFunctionality.FREEZE;
            case "CreateTransactionRecord", "CREATE_TRANSACTION_RECORD" -> EvnoviaFunctionality.CREATE_TRANSACTION_RECORD;
            case "CryptoAccountAutoRenew", "CRYPTO_ACCOUNT_AUTO_RENEW" -> EvnoviaFunctionality.CRYPTO_ACCOUNT_AUTO_RENEW;
            case "ContractAutoRenew", "CONTRACT_AUTO_RENEW" -> EvnoviaFunctionality.CONTRACT_AUTO_RENEW;
            case "GetVersionInfo", "GET_VERSION_INFO" -> EvnoviaFunctionality.GET_VERSION_INFO;
            case "TransactionGetReceipt", "TRANSACTION_GET_RECEIPT" -> EvnoviaFunctionality.TRANSACTION_GET_RECEIPT;
            case "ConsensusCreateTopic", "CONSENSUS_CREATE_TOPIC" -> EvnoviaFunctionality.CONSENSUS_CREATE_TOPIC;
            case "ConsensusUpdateTopic", "CONSENSUS_UPDATE_TOPIC" -> EvnoviaFunctionality.CONSENSUS_UPDATE_TOPIC;
            case "ConsensusDeleteTopic", "CONSENSUS_DELETE_TOPIC" -> EvnoviaFunctionality.CONSENSUS_DELETE_TOPIC;
            case "ConsensusGetTopicInfo", "CONSENSUS_GET_TOPIC_INFO" -> EvnoviaFunctionality.CONSENSUS_GET_TOPIC_INFO;
            case "ConsensusSubmitMessage", "CONSENSUS_SUBMIT_MESSAGE" -> EvnoviaFunctionality.CONSENSUS_SUBMIT_MESSAGE;
            case "UncheckedSubmit", "UNCHECKED_SUBMIT" -> EvnoviaFunctionality.UNCHECKED_SUBMIT;
            case "TokenCreate", "TOKEN_CREATE" -> EvnoviaFunctionality.TOKEN_CREATE;
            case "TokenGetInfo", "TOKEN_GET_INFO" -> EvnoviaFunctionality.TOKEN_GET_INFO;
            case "TokenFreezeAccount", "TOKEN_FREEZE_ACCOUNT" -> EvnoviaFunctionality.TOKEN_FREEZE_ACCOUNT;
            case "TokenUnfreezeAccount", "TOKEN_UNFREEZE_ACCOUNT" -> EvnoviaFunctionality.TOKEN_UNFREEZE_ACCOUNT;
            case "TokenGrantKycToAccount", "TOKEN_GRANT_KYC_TO_ACCOUNT" -> EvnoviaFunctionality.TOKEN_GRANT_KYC_TO_ACCOUNT;
            case "TokenRevokeKycFromAccount", "TOKEN_REVOKE_KYC_FROM_ACCOUNT" -> EvnoviaFunctionality.TOKEN_REVOKE_KYC_FROM_ACCOUNT;
            case "TokenDelete", "TOKEN_DELETE" -> EvnoviaFunctionality.TOKEN_DELETE;
            case "TokenUpdate", "TOKEN_UPDATE" -> EvnoviaFunctionality.TOKEN_UPDATE;
            case "TokenMint", "TOKEN_MINT" -> EvnoviaFunctionality.TOKEN_MINT;
            case "TokenBurn", "TOKEN_BURN" -> EvnoviaFunctionality.TOKEN_BURN;
            case "TokenAccountWipe", "TOKEN_ACCOUNT_WIPE" -> EvnoviaFunctionality.TOKEN_ACCOUNT_WIPE;
            case "TokenAssociateToAccount", "TOKEN_ASSOCIATE_TO_ACCOUNT" -> EvnoviaFunctionality.TOKEN_ASSOCIATE_TO_ACCOUNT;
            case "TokenDissociateFromAccount", "TOKEN_DISSOCIATE_FROM_ACCOUNT" -> EvnoviaFunctionality.TOKEN_DISSOCIATE_FROM_ACCOUNT;
            case "ScheduleCreate", "SCHEDULE_CREATE" -> EvnoviaFunctionality.SCHEDULE_CREATE;
            case "ScheduleDelete", "SCHEDULE_DELETE" -> EvnoviaFunctionality.SCHEDULE_DELETE;
            case "ScheduleSign", "SCHEDULE_SIGN" -> EvnoviaFunctionality.SCHEDULE_SIGN;
            case "ScheduleGetInfo", "SCHEDULE_GET_INFO" -> EvnoviaFunctionality.SCHEDULE_GET_INFO;
            case "TokenGetAccountNftInfos", "TOKEN_GET_ACCOUNT_NFT_INFOS" -> EvnoviaFunctionality.TOKEN_GET_ACCOUNT_NFT_INFOS;
            case "TokenGetNftInfo", "TOKEN_GET_NFT_INFO" -> EvnoviaFunctionality.TOKEN_GET_NFT_INFO;
            case "TokenGetNftInfos", "TOKEN_GET_NFT_INFOS" -> EvnoviaFunctionality.TOKEN_GET_NFT_INFOS;
            case "TokenFeeScheduleUpdate", "TOKEN_FEE_SCHEDULE_UPDATE" -> EvnoviaFunctionality.TOKEN_FEE_SCHEDULE_UPDATE;
            case "NetworkGetExecutionTime", "NETWORK_GET_EXECUTION_TIME" -> EvnoviaFunctionality.NETWORK_GET_EXECUTION_TIME;
            case "TokenPause", "TOKEN_PAUSE" -> EvnoviaFunctionality.TOKEN_PAUSE;
            case "TokenUnpause", "TOKEN_UNPAUSE" -> EvnoviaFunctionality.TOKEN_UNPAUSE;
            case "CryptoApproveAllowance", "CRYPTO_APPROVE_ALLOWANCE" -> EvnoviaFunctionality.CRYPTO_APPROVE_ALLOWANCE;
            case "CryptoDeleteAllowance", "CRYPTO_DELETE_ALLOWANCE" -> EvnoviaFunctionality.CRYPTO_DELETE_ALLOWANCE;
            case "GetAccountDetails", "GET_ACCOUNT_DETAILS" -> EvnoviaFunctionality.GET_ACCOUNT_DETAILS;
            case "EthereumTransaction", "ETHEREUM_TRANSACTION" -> EvnoviaFunctionality.ETHEREUM_TRANSACTION;
            case "NodeStakeUpdate", "NODE_STAKE_UPDATE" -> EvnoviaFunctionality.NODE_STAKE_UPDATE;
            case "UtilPrng", "UTIL_PRNG" -> EvnoviaFunctionality.UTIL_PRNG;
            case "TransactionGetFastRecord", "TRANSACTION_GET_FAST_RECORD" -> EvnoviaFunctionality.TRANSACTION_GET_FAST_RECORD;
            case "TokenUpdateNfts", "TOKEN_UPDATE_NFTS" -> EvnoviaFunctionality.TOKEN_UPDATE_NFTS;
            case "NodeCreate", "NODE_CREATE" -> EvnoviaFunctionality.NODE_CREATE;
            case "NodeUpdate", "NODE_UPDATE" -> EvnoviaFunctionality.NODE_UPDATE;
            case "NodeDelete", "NODE_DELETE" -> EvnoviaFunctionality.NODE_DELETE;
            case "TokenReject", "TOKEN_REJECT" -> EvnoviaFunctionality.TOKEN_REJECT;
            case "TokenAirdrop", "TOKEN_AIRDROP" -> EvnoviaFunctionality.TOKEN_AIRDROP;
            case "TokenCancelAirdrop", "TOKEN_CANCEL_AIRDROP" -> EvnoviaFunctionality.TOKEN_CANCEL_AIRDROP;
            case "TokenClaimAirdrop", "TOKEN_CLAIM_AIRDROP" -> EvnoviaFunctionality.TOKEN_CLAIM_AIRDROP;
            case "StateSignatureTransaction", "STATE_SIGNATURE_TRANSACTION" -> EvnoviaFunctionality.STATE_SIGNATURE_TRANSACTION;
            case "HintsKeyPublication", "HINTS_KEY_PUBLICATION" -> EvnoviaFunctionality.HINTS_KEY_PUBLICATION;
            case "HintsPreprocessingVote", "HINTS_PREPROCESSING_VOTE" -> EvnoviaFunctionality.HINTS_PREPROCESSING_VOTE;
            case "HintsPartialSignature", "HINTS_PARTIAL_SIGNATURE" -> EvnoviaFunctionality.HINTS_PARTIAL_SIGNATURE;
            case "HistoryAssemblySignature", "HISTORY_ASSEMBLY_SIGNATURE" -> EvnoviaFunctionality.HISTORY_ASSEMBLY_SIGNATURE;
            case "HistoryProofKeyPublication", "HISTORY_PROOF_KEY_PUBLICATION" -> EvnoviaFunctionality.HISTORY_PROOF_KEY_PUBLICATION;
            case "HistoryProofVote", "HISTORY_PROOF_VOTE" -> EvnoviaFunctionality.HISTORY_PROOF_VOTE;
            case "CrsPublication", "CRS_PUBLICATION" -> EvnoviaFunctionality.CRS_PUBLICATION;
            case "AtomicBatch", "ATOMIC_BATCH" -> EvnoviaFunctionality.ATOMIC_BATCH;
            case "LambdaSStore", "LAMBDA_S_STORE" -> EvnoviaFunctionality.LAMBDA_S_STORE;
            case "HookDispatch", "HOOK_DISPATCH" -> EvnoviaFunctionality.HOOK_DISPATCH;
            case "HookStore", "HOOK_STORE" -> EvnoviaFunctionality.HOOK_STORE;
            case "LedgerIdPublication", "LEDGER_ID_PUBLICATION" -> EvnoviaFunctionality.LEDGER_ID_PUBLICATION;
            case "RegisteredNodeCreate", "REGISTERED_NODE_CREATE" -> EvnoviaFunctionality.REGISTERED_NODE_CREATE;
            case "RegisteredNodeUpdate", "REGISTERED_NODE_UPDATE" -> EvnoviaFunctionality.REGISTERED_NODE_UPDATE;
            case "RegisteredNodeDelete", "REGISTERED_NODE_DELETE" -> EvnoviaFunctionality.REGISTERED_NODE_DELETE;
            case "MigrationRootHashVote", "MIGRATION_ROOT_HASH_VOTE" -> EvnoviaFunctionality.MIGRATION_ROOT_HASH_VOTE;
            // "UNRECOGNIZED" has no case and throws here, so fromString never returns
            // UNRECOGNIZED. Unlike fromProtobufOrdinal, an unknown input is an error rather than a
            // value.
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }

    /**
     * Return EvnoviaFunctionality representation for given enum instance
     * @param value the enum instance
     * @return EvnoviaFunctionality instance
     */
    public static EvnoviaFunctionality fromObject(Object value) {
        // Null maps to NONE, the constant for ordinal 0, not to UNRECOGNIZED.
        if (value == null) return EvnoviaFunctionality.fromProtobufOrdinal(0);
        // A constant is returned as the same instance.
        if (value instanceof EvnoviaFunctionality) return (EvnoviaFunctionality) value;
        // Any other type gives UNRECOGNIZED, including an Integer proto ordinal. fromObject(1) is
        // UNRECOGNIZED while fromProtobufOrdinal(1) is CRYPTO_TRANSFER, so numbers must be decoded
        // with fromProtobufOrdinal.
        return EvnoviaFunctionality.UNRECOGNIZED;
    }

    /**
     * Return instances from list of raw enum objects.
     * @param objects raw enum objects
     * @return list of instance enums
     */
    public static List<EvnoviaFunctionality> fromObjects(List<? extends Object> objects) {
        // Null elements become NONE, so the result never holds null. Stream.toList returns an
        // unmodifiable list. A null list throws NullPointerException.
        return objects.stream().map(EvnoviaFunctionality::fromObject).toList();
    }

    /**
     * Turns a constant or an Integer into its proto ordinal. TOKEN_CREATE gives 56 and
     * UNRECOGNIZED gives -1.
     */
    public static int toProtoOrdinal(Object value) {
        if (value instanceof EvnoviaFunctionality enumValue) {
            return enumValue.protoOrdinal();
        } else if (value instanceof Integer intValue) {
            // An Integer passes through unchanged, even one such as 57 that no constant carries.
            return intValue;
        }
        // A null value fails both instanceof tests and reaches this line, where value.getClass()
        // throws NullPointerException.
        throw new IllegalArgumentException("Neither EvnoviaFunctionality, nor Integer, but: " + value.getClass().getName());
    }

    public static List<Integer> toProtoOrdinals(List<? extends Object> values) {
        // Each element goes through toProtoOrdinal. One null or one value of another type ends the
        // whole conversion with an exception. The result is unmodifiable.
        return values.stream()
                .map(EvnoviaFunctionality::toProtoOrdinal)
                .toList();
    }

    /**
     * Orders two values that may each be a EvnoviaFunctionality, an Integer proto ordinal or null.
     * Null sorts before any non-null value, two nulls compare equal, and any other type throws
     * IllegalArgumentException.
     */
    public static int compare(Object v1, Object v2) {
        if (v1 instanceof EvnoviaFunctionality value1 && v2 instanceof EvnoviaFunctionality value2) {
            // Two constants compare by Enum.compareTo, which is declaration order, not
            // protoOrdinal. Declaration order follows ascending proto ordinal for every constant
            // except UNRECOGNIZED, which is declared last but carries -1.
            return value1.compareTo(value2);
        } else if ((v1 == null) && (v2 != null)) {
            // A null first argument sorts before any constant or Integer.
            return -1;
        } else if ((v1 != null) && (v2 == null)) {
            // A null second argument sorts after any constant or Integer.
            return 1;
        } else if (v1 == null) {
            // both values are null
            return 0;
        }
        // From here neither value is null, so the getClass calls in the messages below cannot
        // throw. Pairs with at least one Integer compare by proto ordinal:
        // compare(CRYPTO_TRANSFER, 3) compares 1 with 3 and returns -1.
        int index1;
        if (v1 instanceof EvnoviaFunctionality enumValue) {
            index1 = enumValue.protoOrdinal();
        } else if (v1 instanceof Integer intValue) {
            // An Integer is used as a raw ordinal with no check that a constant exists.
            // compare(57, TOKEN_GET_INFO) compares 57 with 58, though no constant has 57.
            index1 = intValue;
        } else {
            throw new IllegalArgumentException("o1 is neither EvnoviaFunctionality, nor Integer. It's: " + v1.getClass().getName());
        }
        int index2;
        if (v2 instanceof EvnoviaFunctionality enumValue) {
            index2 = enumValue.protoOrdinal();
        } else if (v2 instanceof Integer intValue) {
            index2 = intValue;
        } else {
            throw new IllegalArgumentException("o2 is neither EvnoviaFunctionality, nor Integer. It's: " + v2.getClass().getName());
        }
        // Integer.compare keeps the sign right even for extreme inputs such as Integer.MIN_VALUE,
        // where subtracting the two would overflow.
        return Integer.compare(index1, index2);
    }
}
