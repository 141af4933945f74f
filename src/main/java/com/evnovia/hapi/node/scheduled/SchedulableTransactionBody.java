package com.evnovia.hapi.node.scheduled;

import com.evnovia.hapi.node.addressbook.NodeCreateTransactionBody;
import com.evnovia.hapi.node.addressbook.NodeDeleteTransactionBody;
import com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody;
import com.evnovia.hapi.node.addressbook.RegisteredNodeCreateTransactionBody;
import com.evnovia.hapi.node.addressbook.RegisteredNodeDeleteTransactionBody;
import com.evnovia.hapi.node.addressbook.RegisteredNodeUpdateTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusCreateTopicTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusDeleteTopicTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusSubmitMessageTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusUpdateTopicTransactionBody;
import com.evnovia.hapi.node.contract.ContractCallTransactionBody;
import com.evnovia.hapi.node.contract.ContractCreateTransactionBody;
import com.evnovia.hapi.node.contract.ContractDeleteTransactionBody;
import com.evnovia.hapi.node.contract.ContractUpdateTransactionBody;
import com.evnovia.hapi.node.file.FileAppendTransactionBody;
import com.evnovia.hapi.node.file.FileCreateTransactionBody;
import com.evnovia.hapi.node.file.FileDeleteTransactionBody;
import com.evnovia.hapi.node.file.FileUpdateTransactionBody;
import com.evnovia.hapi.node.file.SystemDeleteTransactionBody;
import com.evnovia.hapi.node.file.SystemUndeleteTransactionBody;
import com.evnovia.hapi.node.freeze.FreezeTransactionBody;
import com.evnovia.hapi.node.scheduled.codec.SchedulableTransactionBodyJsonCodec;
import com.evnovia.hapi.node.scheduled.codec.SchedulableTransactionBodyProtoCodec;
import com.evnovia.hapi.node.scheduled.schema.SchedulableTransactionBodySchema;
import com.evnovia.hapi.node.token.CryptoApproveAllowanceTransactionBody;
import com.evnovia.hapi.node.token.CryptoCreateTransactionBody;
import com.evnovia.hapi.node.token.CryptoDeleteAllowanceTransactionBody;
import com.evnovia.hapi.node.token.CryptoDeleteTransactionBody;
import com.evnovia.hapi.node.token.CryptoTransferTransactionBody;
import com.evnovia.hapi.node.token.CryptoUpdateTransactionBody;
import com.evnovia.hapi.node.token.TokenAirdropTransactionBody;
import com.evnovia.hapi.node.token.TokenAssociateTransactionBody;
import com.evnovia.hapi.node.token.TokenBurnTransactionBody;
import com.evnovia.hapi.node.token.TokenCancelAirdropTransactionBody;
import com.evnovia.hapi.node.token.TokenClaimAirdropTransactionBody;
import com.evnovia.hapi.node.token.TokenCreateTransactionBody;
import com.evnovia.hapi.node.token.TokenDeleteTransactionBody;
import com.evnovia.hapi.node.token.TokenDissociateTransactionBody;
import com.evnovia.hapi.node.token.TokenFeeScheduleUpdateTransactionBody;
import com.evnovia.hapi.node.token.TokenFreezeAccountTransactionBody;
import com.evnovia.hapi.node.token.TokenGrantKycTransactionBody;
import com.evnovia.hapi.node.token.TokenMintTransactionBody;
import com.evnovia.hapi.node.token.TokenPauseTransactionBody;
import com.evnovia.hapi.node.token.TokenRejectTransactionBody;
import com.evnovia.hapi.node.token.TokenRevokeKycTransactionBody;
import com.evnovia.hapi.node.token.TokenUnfreezeAccountTransactionBody;
import com.evnovia.hapi.node.token.TokenUnpauseTransactionBody;
import com.evnovia.hapi.node.token.TokenUpdateNftsTransactionBody;
import com.evnovia.hapi.node.token.TokenUpdateTransactionBody;
import com.evnovia.hapi.node.token.TokenWipeAccountTransactionBody;
import com.evnovia.hapi.node.transaction.CustomFeeLimit;
import com.evnovia.hapi.node.util.UtilPrngTransactionBody;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A transaction body that can be scheduled, holding one of the supported transaction kinds.
 */
public final class SchedulableTransactionBody {
    /** Use for fast equality checks */
    public static final SchedulableTransactionBody DEFAULT = newBuilder().build();


    /**
     * The transaction fee.
     */
    private final long transactionFee;

    /**
     * A memo for the scheduled transaction.
     */
    @NonNull
    private final String memo;

    /** One of data */
    private final OneOf<DataOneOfType> data;

    /** Repeated field for custom fees limits */
    @NonNull
    private final List<CustomFeeLimit> maxCustomFees;



    /** Public constructor */
    public SchedulableTransactionBody(
        final long transactionFee,
        final String memo,
        final OneOf<DataOneOfType> data,
        final List<CustomFeeLimit> maxCustomFees) {
        // This constructor records no unknown fields; getUnknownFields then returns an empty list.
        this.$unknownFields = null;
        this.transactionFee = transactionFee;
        // A null memo becomes the empty string, so memo is never null on a built instance.
        this.memo = memo != null ? memo : "";
        // Data must be present; a null throws NullPointerException with this message. An empty
        // body uses the shared DATA_UNSET marker rather than null.
        this.data = Objects.requireNonNull(data, "Parameter 'data' must be supplied and can not be null");
        // A null list becomes an empty list. A non-null list is kept by reference without copying,
        // so changes made to it later are not reflected in a size or hash that is already cached.
        this.maxCustomFees = maxCustomFees == null ? Collections.emptyList() : maxCustomFees;
    }

    /** Constructor with unknown fields */
    public SchedulableTransactionBody(
        final long transactionFee,
        final String memo,
        final OneOf<DataOneOfType> data,
        final List<CustomFeeLimit> maxCustomFees,
        final List<UnknownField> unknownFields) {
        // The unmodifiable wrapper stops this object from changing the list. The caller's list
        // still backs it.
        this.$unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        this.transactionFee = transactionFee;
        this.memo = memo != null ? memo : "";
        this.data = Objects.requireNonNull(data, "Parameter 'data' must be supplied and can not be null");
        this.maxCustomFees = maxCustomFees == null ? Collections.emptyList() : maxCustomFees;
    }

    /**
     * The transaction fee.
     */
    public long transactionFee() {
        return transactionFee;
    }


    /**
     * A memo for the scheduled transaction.
     */
    public String memo() {
        return memo;
    }

    /** Get data */
    public OneOf<DataOneOfType> data() {
        return data;
    }

    /**
     * Enum for data oneof.
     */
    public enum DataOneOfType implements EnumWithProtoMetadata {
        // The enum constants provide mapping from ordinals to field names
        UNSET(-1, "UNSET"),
        CONTRACT_CALL(3, "contractCall"), /* Execute a smart contract in the ledger. */
        CONTRACT_CREATE_INSTANCE(4, "contractCreateInstance"), /* Create a smart contract instance in the ledger. */
        CONTRACT_UPDATE_INSTANCE(5, "contractUpdateInstance"), /* Modify a smart contract */
        CONTRACT_DELETE_INSTANCE(6, "contractDeleteInstance"), /* Delete a smart contract */
        CRYPTO_CREATE_ACCOUNT(7, "cryptoCreateAccount"), /* Create a new Evnovia account */
        CRYPTO_DELETE(8, "cryptoDelete"), /* Delete a Evnovia account */
        CRYPTO_TRANSFER(9, "cryptoTransfer"), /* Transfer amount between accounts */
        CRYPTO_UPDATE_ACCOUNT(10, "cryptoUpdateAccount"), /* Modify a Evnovia account */
        FILE_APPEND(11, "fileAppend"), /* Append to, and extend the expiration time of,
                                    a file residing in the distributed ledger. */
        FILE_CREATE(12, "fileCreate"), /* Create a file in the distributed ledger. */
        FILE_DELETE(13, "fileDelete"), /* Remove a file from the distributed ledger,
                                    deleting its contents and setting its expiration to a
                                    negative number. */
        FILE_UPDATE(14, "fileUpdate"), /* Modify a file, or any subset of its key,
                                    contents, or expiration time on the distributed ledger. */
        SYSTEM_DELETE(15, "systemDelete"), /* Special transaction to be used only by the system or
                                    certain privileged accounts to remove a file or
                                    smart contract. */
        SYSTEM_UNDELETE(16, "systemUndelete"), /* Special transaction to be used only by the system or
                                    certain privileged accounts to undelete a smart
                                    contract or file. */
        FREEZE(17, "freeze"), /* Freeze the ledger from processing subsequent transactions.
                                    Used for scheduled maintenance of the ledger. */
        CONSENSUS_CREATE_TOPIC(18, "consensusCreateTopic"), /* Create an instance of a Topic Id
                                    in the distributed ledger. */
        CONSENSUS_UPDATE_TOPIC(19, "consensusUpdateTopic"), /* Modify a topic */
        CONSENSUS_DELETE_TOPIC(20, "consensusDeleteTopic"), /* Delete a topic */
        CONSENSUS_SUBMIT_MESSAGE(21, "consensusSubmitMessage"), /* Submit a message for consensus on a topic */
        TOKEN_CREATION(22, "tokenCreation"), /* Create a new token */
        TOKEN_FREEZE(23, "tokenFreeze"), /* Freeze a token */
        TOKEN_UNFREEZE(24, "tokenUnfreeze"), /* Unfreeze a token */
        TOKEN_GRANT_KYC(25, "tokenGrantKyc"), /* Grant KYC to a token */
        TOKEN_REVOKE_KYC(26, "tokenRevokeKyc"), /* Revoke KYC from a token */
        TOKEN_DELETION(27, "tokenDeletion"), /* Delete a token */
        TOKEN_UPDATE(28, "tokenUpdate"), /* Update a token */
        TOKEN_MINT(29, "tokenMint"), /* Mint tokens to a token type */
        TOKEN_BURN(30, "tokenBurn"), /* Burn tokens from a token type */
        TOKEN_WIPE(31, "tokenWipe"), /* Wipe tokens from a token type */
        TOKEN_ASSOCIATE(32, "tokenAssociate"), /* Associate tokens to an account */
        TOKEN_DISSOCIATE(33, "tokenDissociate"), /* Dissociate tokens from an account */
        SCHEDULE_DELETE(34, "scheduleDelete"), /* Delete a schedule transaction */
        /**
         * Some protoNames are snake_case. fromString must list exactly these spellings, or the
         * JSON names will not resolve.
         */
        TOKEN_PAUSE(35, "token_pause"), /* Pauses the token from being involved in any operation */
        TOKEN_UNPAUSE(36, "token_unpause"), /* Unpauses the token */
        CRYPTO_APPROVE_ALLOWANCE(37, "cryptoApproveAllowance"), /* Allows a spender to transfer hbar or hts token amounts. */
        CRYPTO_DELETE_ALLOWANCE(38, "cryptoDeleteAllowance"), /* Deletes allowances on hbars and htss of a single nft from a single owner. */
        TOKEN_FEE_SCHEDULE_UPDATE(39, "token_fee_schedule_update"), /* Updates the fee schedule for a give token. */
        UTIL_PRNG(40, "util_prng"), /* Special transaction to generate a pseudo random number. */
        TOKEN_UPDATE_NFTS(41, "token_update_nfts"), /* Updates the metadata or other updatable fields of an NFT. */
        NODE_CREATE(42, "nodeCreate"), /* Create a new node */
        NODE_UPDATE(43, "nodeUpdate"), /* Update an existing node */
        NODE_DELETE(44, "nodeDelete"), /* Delete an existing node */
        TOKEN_REJECT(45, "tokenReject"), /* The token reject operation. */
        TOKEN_CANCEL_AIRDROP(46, "tokenCancelAirdrop"), /* The token cancel airdrop transaction operation */
        TOKEN_CLAIM_AIRDROP(47, "tokenClaimAirdrop"), /* The token claim airdrop transaction operation */
        TOKEN_AIRDROP(48, "tokenAirdrop"), /* The token airdrop transaction operation. */
        REGISTERED_NODE_CREATE(49, "registeredNodeCreate"), /* Create a new registered node. */
        REGISTERED_NODE_UPDATE(50, "registeredNodeUpdate"), /* Update an existing registered node. */
        REGISTERED_NODE_DELETE(51, "registeredNodeDelete"); /* Delete an existing registered node. */

        /** The protobuf ordinal */
        private final int protoOrdinal;
        /** The protobuf name */
        private final String protoName;

        /** Private constructor with ordinal */
        DataOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * The protobuf ordinal of this enum
         */
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * The protobuf name of this enum
         */
        public String protoName() {
            return protoName;
        }

        /**
         * Return enum value for given protobuf ordinal.
         *
         * @param ordinal to get DataOneOfType for
         * @return DataOneOfType enum value, UNSET if the ordinal is unknown
         */
        public static DataOneOfType fromProtobufOrdinal(final int ordinal) {
            // Any ordinal not listed here, including 0, yields UNSET instead of an exception.
            return switch (ordinal) {
                case -1 -> UNSET;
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
                case 34 -> SCHEDULE_DELETE;
                case 35 -> TOKEN_PAUSE;
                case 36 -> TOKEN_UNPAUSE;
                case 37 -> CRYPTO_APPROVE_ALLOWANCE;
                case 38 -> CRYPTO_DELETE_ALLOWANCE;
                case 39 -> TOKEN_FEE_SCHEDULE_UPDATE;
                case 40 -> UTIL_PRNG;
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
                default -> UNSET;
            };
        }

        /**
         * Return enum value for given name.
         *
         * @param name to get DataOneOfType for
         * @return DataOneOfType enum value
         * @throws IllegalArgumentException if name is unknown
         */
        public static DataOneOfType fromString(final String name) {
            // Both the protoName and the constant name are accepted, case-sensitively. "UNSET" is
            // not accepted and throws, and a null name throws NullPointerException when the switch
            // runs.
            return switch (name) {
                case "contractCall", "CONTRACT_CALL" -> CONTRACT_CALL;
                case "contractCreateInstance", "CONTRACT_CREATE_INSTANCE" -> CONTRACT_CREATE_INSTANCE;
                case "contractUpdateInstance", "CONTRACT_UPDATE_INSTANCE" -> CONTRACT_UPDATE_INSTANCE;
                case "contractDeleteInstance", "CONTRACT_DELETE_INSTANCE" -> CONTRACT_DELETE_INSTANCE;
                case "cryptoCreateAccount", "CRYPTO_CREATE_ACCOUNT" -> CRYPTO_CREATE_ACCOUNT;
                case "cryptoDelete", "CRYPTO_DELETE" -> CRYPTO_DELETE;
                case "cryptoTransfer", "CRYPTO_TRANSFER" -> CRYPTO_TRANSFER;
                case "cryptoUpdateAccount", "CRYPTO_UPDATE_ACCOUNT" -> CRYPTO_UPDATE_ACCOUNT;
                case "fileAppend", "FILE_APPEND" -> FILE_APPEND;
                case "fileCreate", "FILE_CREATE" -> FILE_CREATE;
                case "fileDelete", "FILE_DELETE" -> FILE_DELETE;
                case "fileUpdate", "FILE_UPDATE" -> FILE_UPDATE;
                case "systemDelete", "SYSTEM_DELETE" -> SYSTEM_DELETE;
                case "systemUndelete", "SYSTEM_UNDELETE" -> SYSTEM_UNDELETE;
                case "freeze", "FREEZE" -> FREEZE;
                case "consensusCreateTopic", "CONSENSUS_CREATE_TOPIC" -> CONSENSUS_CREATE_TOPIC;
                case "consensusUpdateTopic", "CONSENSUS_UPDATE_TOPIC" -> CONSENSUS_UPDATE_TOPIC;
                case "consensusDeleteTopic", "CONSENSUS_DELETE_TOPIC" -> CONSENSUS_DELETE_TOPIC;
                case "consensusSubmitMessage", "CONSENSUS_SUBMIT_MESSAGE" -> CONSENSUS_SUBMIT_MESSAGE;
                case "tokenCreation", "TOKEN_CREATION" -> TOKEN_CREATION;
                case "tokenFreeze", "TOKEN_FREEZE" -> TOKEN_FREEZE;
                case "tokenUnfreeze", "TOKEN_UNFREEZE" -> TOKEN_UNFREEZE;
                case "tokenGrantKyc", "TOKEN_GRANT_KYC" -> TOKEN_GRANT_KYC;
                case "tokenRevokeKyc", "TOKEN_REVOKE_KYC" -> TOKEN_REVOKE_KYC;
                case "tokenDeletion", "TOKEN_DELETION" -> TOKEN_DELETION;
                case "tokenUpdate", "TOKEN_UPDATE" -> TOKEN_UPDATE;
                case "tokenMint", "TOKEN_MINT" -> TOKEN_MINT;
                case "tokenBurn", "TOKEN_BURN" -> TOKEN_BURN;
                case "tokenWipe", "TOKEN_WIPE" -> TOKEN_WIPE;
                case "tokenAssociate", "TOKEN_ASSOCIATE" -> TOKEN_ASSOCIATE;
                case "tokenDissociate", "TOKEN_DISSOCIATE" -> TOKEN_DISSOCIATE;
                case "scheduleDelete", "SCHEDULE_DELETE" -> SCHEDULE_DELETE;
                case "token_pause", "TOKEN_PAUSE" -> TOKEN_PAUSE;
                case "token_unpause", "TOKEN_UNPAUSE" -> TOKEN_UNPAUSE;
                case "cryptoApproveAllowance", "CRYPTO_APPROVE_ALLOWANCE" -> CRYPTO_APPROVE_ALLOWANCE;
                case "cryptoDeleteAllowance", "CRYPTO_DELETE_ALLOWANCE" -> CRYPTO_DELETE_ALLOWANCE;
                case "token_fee_schedule_update", "TOKEN_FEE_SCHEDULE_UPDATE" -> TOKEN_FEE_SCHEDULE_UPDATE;
                case "util_prng", "UTIL_PRNG" -> UTIL_PRNG;
                case "token_update_nfts", "TOKEN_UPDATE_NFTS" -> TOKEN_UPDATE_NFTS;
                case "nodeCreate", "NODE_CREATE" -> NODE_CREATE;
                case "nodeUpdate", "NODE_UPDATE" -> NODE_UPDATE;
                case "nodeDelete", "NODE_DELETE" -> NODE_DELETE;
                case "tokenReject", "TOKEN_REJECT" -> TOKEN_REJECT;
                case "tokenCancelAirdrop", "TOKEN_CANCEL_AIRDROP" -> TOKEN_CANCEL_AIRDROP;
                case "tokenClaimAirdrop", "TOKEN_CLAIM_AIRDROP" -> TOKEN_CLAIM_AIRDROP;
                case "tokenAirdrop", "TOKEN_AIRDROP" -> TOKEN_AIRDROP;
                case "registeredNodeCreate", "REGISTERED_NODE_CREATE" -> REGISTERED_NODE_CREATE;
                case "registeredNodeUpdate", "REGISTERED_NODE_UPDATE" -> REGISTERED_NODE_UPDATE;
                case "registeredNodeDelete", "REGISTERED_NODE_DELETE" -> REGISTERED_NODE_DELETE;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * Return enum for given object instance.
         *
         * @param obj to get enum for
         * @return enum for given object instance
         */
        public static DataOneOfType fromObject(final Object obj) {
            // A null goes through ordinal 0, which gives UNSET. Any other non-enum object, an
            // Integer included, also gives UNSET, even though toProtoOrdinal accepts Integers.
            return switch (obj) {
              case null -> fromProtobufOrdinal(0);
              case DataOneOfType pbjEnum -> pbjEnum;
              default -> UNSET;
            };
        }

        /**
         * Return a list of enums from list of objects.
         *
         * @param list of objects
         * @return list of enums
         */
        public static List<DataOneOfType> fromObjects(final List<?> list) {
            // Each element goes through fromObject, so null elements become UNSET. Stream.toList
            // returns an unmodifiable list.
            return list.stream().map(DataOneOfType::fromObject).toList();
        }

        /**
         * Return protobuf ordinal for given object if DataOneOfType or Integer type.
         * Otherwise, throw IllegalArgumentException.
         *
         * @param obj to get protobuf ordinal for
         * @return protobuf ordinal for given object
         * @throws IllegalArgumentException if object is not DataOneOfType or Integer
         */
        public static int toProtoOrdinal(final Object obj) {
            // Integers pass through unchecked, so any int is returned, even one that matches no
            // constant.
            if (obj instanceof final DataOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            } else if (obj instanceof final Integer i) {
                // Auto-unboxing of the Integer happens here.
                return i;
            } else {
                throw new IllegalArgumentException(
                    "Neither DataOneOfType, nor Integer, but: " + obj.getClass().getName());
            }
        }

        /**
         * Return a list of protobuf ordinals from list of objects.
         * Object must be either DataOneOfType or Integer.
         * Otherwise, throw IllegalArgumentException.
         *
         * @param list of objects
         * @return list of protobuf ordinals
         */
        public static List<Integer> toProtoOrdinals(final List<?> list) {
            // Elements are converted in order. The first element that is neither type stops the
            // whole conversion with IllegalArgumentException.
            return list.stream().map(DataOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Custom comparator for DataOneOfType for o1 and o2 that can be either DataOneOfType or Integer.
         * @param o1  the first object to be compared.
         * @param o2  the object to be compared.
         * @return  a negative integer, zero, or a positive integer as this object
         *          is less than, equal to, or greater than the specified object.
         */
        public static int compare(final Object o1, final Object o2) {
            // Two enum constants compare by declaration order, which matches protoOrdinal order
            // only while the constants stay declared in ascending ordinal.
            if (o1 instanceof final DataOneOfType o1Pbj
                && o2 instanceof final DataOneOfType o2Pbj) {
                return o1Pbj.compareTo(o2Pbj);
            }
            // A null value sorts before a non-null one
            if (o1 == null && o2 == null) return 0;
            if (o1 == null && o2 != null) return -1;
            if (o1 != null && o2 == null) return 1;

            // A mix of enum and Integer compares by protobuf ordinal. For example,
            // compare(TOKEN_MINT, 30) compares 29 with 30 and returns a negative value.
            final int o1Ordinal;
            if (o1 instanceof final DataOneOfType pbjO1) {
                o1Ordinal = pbjO1.protoOrdinal();
            } else if (o1 instanceof final Integer o1Integer) {
                o1Ordinal = o1Integer;
            } else {
                throw new IllegalArgumentException("o1 is neither DataOneOfType, nor Integer. It's: "
                    + o1.getClass().getName());
            }

            final int o2Ordinal;
            if (o2 instanceof final DataOneOfType pbjO2) {
                o2Ordinal = pbjO2.protoOrdinal();
            } else if (o2 instanceof final Integer o2Integer) {
                o2Ordinal = o2Integer;
            } else {
                throw new IllegalArgumentException("o2 is neither DataOneOfType, nor Integer. It's: "
                    + o2.getClass().getName());
            }

            // Integer.compare avoids the overflow that subtracting two ordinals could cause.
            return Integer.compare(o1Ordinal, o2Ordinal);
        }
    }


    /**
     * Call a contract.
     */
    @Nullable
    public ContractCallTransactionBody contractCall() {
        // The cast relies on the value stored with this kind being of this type; a OneOf built
        // with a mismatched value fails with ClassCastException. The getter returns null both when
        // another kind is set and when this kind is set with a null value.
        return data.kind() == DataOneOfType.CONTRACT_CALL ? (ContractCallTransactionBody) data.value() : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#CONTRACT_CALL}, false if not.
     */
    public boolean hasContractCall() {
        // The check looks only at the kind, so it is true even if the stored value is null.
        return data.kind() == DataOneOfType.CONTRACT_CALL;
    }

    /**
     * Call a contract.
     */
    public ContractCallTransactionBody contractCallOrElse(@NonNull final ContractCallTransactionBody defaultValue) {
        // The default is used only when another kind is set. If this kind is set with a null
        // value, null is returned, not defaultValue.
        return hasContractCall() ? contractCall() : defaultValue;
    }

    /**
     * Call a contract.
     */
    @NonNull
    public ContractCallTransactionBody contractCallOrThrow() {
        // Throws NullPointerException with this message both when another kind is set and when
        // this kind holds a null value.
        return Objects.requireNonNull(contractCall(), "Field contractCall is null");
    }

    /**
     * Create a smart contract.
     */
    @Nullable
    public ContractCreateTransactionBody contractCreateInstance() {
        return data.kind() == DataOneOfType.CONTRACT_CREATE_INSTANCE
                ? (ContractCreateTransactionBody) data.value()
                : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#CONTRACT_CREATE_INSTANCE}, false if not.
     */
    public boolean hasContractCreateInstance() {
        return data.kind() == DataOneOfType.CONTRACT_CREATE_INSTANCE;
    }

    /**
     * Create a smart contract.
     */
    public ContractCreateTransactionBody contractCreateInstanceOrElse(
            @NonNull final ContractCreateTransactionBody defaultValue) {
        return hasContractCreateInstance() ? contractCreateInstance() : defaultValue;
    }

    /**
     * Create a smart contract.
     */
    @NonNull
    public ContractCreateTransactionBody contractCreateInstanceOrThrow() {
        return Objects.requireNonNull(contractCreateInstance(), "Field contractCreateInstance is null");
    }

    /**
     * Update a smart contract.
     */
    @Nullable
    public ContractUpdateTransactionBody contractUpdateInstance() {
        return data.kind() == DataOneOfType.CONTRACT_UPDATE_INSTANCE
                ? (ContractUpdateTransactionBody) data.value()
                : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#CONTRACT_UPDATE_INSTANCE}, false if not.
     */
    public boolean hasContractUpdateInstance() {
        return data.kind() == DataOneOfType.CONTRACT_UPDATE_INSTANCE;
    }

    /**
     * Update a smart contract.
     */
    public ContractUpdateTransactionBody contractUpdateInstanceOrElse(
            @NonNull final ContractUpdateTransactionBody defaultValue) {
        return hasContractUpdateInstance() ? contractUpdateInstance() : defaultValue;
    }

    /**
     * Update a smart contract.
     */
    @NonNull
    public ContractUpdateTransactionBody contractUpdateInstanceOrThrow() {
        return Objects.requireNonNull(contractUpdateInstance(), "Field contractUpdateInstance is null");
    }

    /**
     * Delete a smart contract.
     */
    @Nullable
    public ContractDeleteTransactionBody contractDeleteInstance() {
        return data.kind() == DataOneOfType.CONTRACT_DELETE_INSTANCE
                ? (ContractDeleteTransactionBody) data.value()
                : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#CONTRACT_DELETE_INSTANCE}, false if not.
     */
    public boolean hasContractDeleteInstance() {
        return data.kind() == DataOneOfType.CONTRACT_DELETE_INSTANCE;
    }

    /**
     * Delete a smart contract.
     */
    public ContractDeleteTransactionBody contractDeleteInstanceOrElse(
            @NonNull final ContractDeleteTransactionBody defaultValue) {
        return hasContractDeleteInstance() ? contractDeleteInstance() : defaultValue;
    }

    /**
     * Delete a smart contract.
     */
    @NonNull
    public ContractDeleteTransactionBody contractDeleteInstanceOrThrow() {
        return Objects.requireNonNull(contractDeleteInstance(), "Field contractDeleteInstance is null");
    }

    /**
     * Create a Evnovia account.
     */
    @Nullable
    public CryptoCreateTransactionBody cryptoCreateAccount() {
        return data.kind() == DataOneOfType.CRYPTO_CREATE_ACCOUNT
                ? (CryptoCreateTransactionBody) data.value()
                : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#CRYPTO_CREATE_ACCOUNT}, false if not.
     */
    public boolean hasCryptoCreateAccount() {
        return data.kind() == DataOneOfType.CRYPTO_CREATE_ACCOUNT;
    }

    /**
     * Create a Evnovia account.
     */
    public CryptoCreateTransactionBody cryptoCreateAccountOrElse(
            @NonNull final CryptoCreateTransactionBody defaultValue) {
        return hasCryptoCreateAccount() ? cryptoCreateAccount() : defaultValue;
    }

    /**
     * Create a Evnovia account.
     */
    @NonNull
    public CryptoCreateTransactionBody cryptoCreateAccountOrThrow() {
        return Objects.requireNonNull(cryptoCreateAccount(), "Field cryptoCreateAccount is null");
    }

    /**
     * Delete a Evnovia account.
     */
    @Nullable
    public CryptoDeleteTransactionBody cryptoDelete() {
        return data.kind() == DataOneOfType.CRYPTO_DELETE ? (CryptoDeleteTransactionBody) data.value() : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#CRYPTO_DELETE}, false if not.
     */
    public boolean hasCryptoDelete() {
        return data.kind() == DataOneOfType.CRYPTO_DELETE;
    }

    /**
     * Delete a Evnovia account.
     */
    public CryptoDeleteTransactionBody cryptoDeleteOrElse(@NonNull final CryptoDeleteTransactionBody defaultValue) {
        return hasCryptoDelete() ? cryptoDelete() : defaultValue;
    }

    /**
     * Delete a Evnovia account.
     */
    @NonNull
    public CryptoDeleteTransactionBody cryptoDeleteOrThrow() {
        return Objects.requireNonNull(cryptoDelete(), "Field cryptoDelete is null");
    }

    /**
     * Transfer funds via a crypto currency transfer.
     */
    @Nullable
    public CryptoTransferTransactionBody cryptoTransfer() {
        return data.kind() == DataOneOfType.CRYPTO_TRANSFER ? (CryptoTransferTransactionBody) data.value() : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#CRYPTO_TRANSFER}, false if not.
     */
    public boolean hasCryptoTransfer() {
        return data.kind() == DataOneOfType.CRYPTO_TRANSFER;
    }

    /**
     * Transfer funds via a crypto currency transfer.
     */
    public CryptoTransferTransactionBody cryptoTransferOrElse(@NonNull final CryptoTransferTransactionBody defaultValue) {
        return hasCryptoTransfer() ? cryptoTransfer() : defaultValue;
    }

    /**
     * Transfer funds via a crypto currency transfer.
     */
    @NonNull
    public CryptoTransferTransactionBody cryptoTransferOrThrow() {
        return Objects.requireNonNull(cryptoTransfer(), "Field cryptoTransfer is null");
    }

    /**
     * Modify a Evnovia account.
     */
    @Nullable
    public CryptoUpdateTransactionBody cryptoUpdateAccount() {
        return data.kind() == DataOneOfType.CRYPTO_UPDATE_ACCOUNT
                ? (CryptoUpdateTransactionBody) data.value()
                : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#CRYPTO_UPDATE_ACCOUNT}, false if not.
     */
    public boolean hasCryptoUpdateAccount() {
        return data.kind() == DataOneOfType.CRYPTO_UPDATE_ACCOUNT;
    }

    /**
     * Modify a Evnovia account.
     */
    public CryptoUpdateTransactionBody cryptoUpdateAccountOrElse(
            @NonNull final CryptoUpdateTransactionBody defaultValue) {
        return hasCryptoUpdateAccount() ? cryptoUpdateAccount() : defaultValue;
    }

    /**
     * Modify a Evnovia account.
     */
    @NonNull
    public CryptoUpdateTransactionBody cryptoUpdateAccountOrThrow() {
        return Objects.requireNonNull(cryptoUpdateAccount(), "Field cryptoUpdateAccount is null");
    }

    /**
     * Append to, and extend the expiration time of, a file residing in the distributed ledger.
     */
    @Nullable
    public FileAppendTransactionBody fileAppend() {
        return data.kind() == DataOneOfType.FILE_APPEND ? (FileAppendTransactionBody) data.value() : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#FILE_APPEND}, false if not.
     */
    public boolean hasFileAppend() {
        return data.kind() == DataOneOfType.FILE_APPEND;
    }

    /**
     * Append to, and extend the expiration time of, a file residing in the distributed ledger.
     */
    public FileAppendTransactionBody fileAppendOrElse(@NonNull final FileAppendTransactionBody defaultValue) {
        return hasFileAppend() ? fileAppend() : defaultValue;
    }

    /**
     * Append to, and extend the expiration time of, a file residing in the distributed ledger.
     */
    @NonNull
    public FileAppendTransactionBody fileAppendOrThrow() {
        return Objects.requireNonNull(fileAppend(), "Field fileAppend is null");
    }

    /**
     * Create a file in the distributed ledger.
     */
    @Nullable
    public FileCreateTransactionBody fileCreate() {
        return data.kind() == DataOneOfType.FILE_CREATE ? (FileCreateTransactionBody) data.value() : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#FILE_CREATE}, false if not.
     */
    public boolean hasFileCreate() {
        return data.kind() == DataOneOfType.FILE_CREATE;
    }

    /**
     * Create a file in the distributed ledger.
     */
    public FileCreateTransactionBody fileCreateOrElse(@NonNull final FileCreateTransactionBody defaultValue) {
        return hasFileCreate() ? fileCreate() : defaultValue;
    }

    /**
     * Create a file in the distributed ledger.
     */
    @NonNull
    public FileCreateTransactionBody fileCreateOrThrow() {
        return Objects.requireNonNull(fileCreate(), "Field fileCreate is null");
    }

    /**
     * Remove a file from the ledger, deleting its contents and setting the expiration to
     * a negative value.
     */
    @Nullable
    public FileDeleteTransactionBody fileDelete() {
        return data.kind() == DataOneOfType.FILE_DELETE ? (FileDeleteTransactionBody) data.value() : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#FILE_DELETE}, false if not.
     */
    public boolean hasFileDelete() {
        return data.kind() == DataOneOfType.FILE_DELETE;
    }

    /**
     * Remove a file from the ledger, deleting its contents and setting the expiration to
     * a negative value.
     */
    public FileDeleteTransactionBody fileDeleteOrElse(@NonNull final FileDeleteTransactionBody defaultValue) {
        return hasFileDelete() ? fileDelete() : defaultValue;
    }

    /**
     * Remove a file from the ledger, deleting its contents and setting the expiration to
     * a negative value.
     */
    @NonNull
    public FileDeleteTransactionBody fileDeleteOrThrow() {
        return Objects.requireNonNull(fileDelete(), "Field fileDelete is null");
    }

    /**
     * Modify a file.
     */
    @Nullable
    public FileUpdateTransactionBody fileUpdate() {
        return data.kind() == DataOneOfType.FILE_UPDATE ? (FileUpdateTransactionBody) data.value() : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#FILE_UPDATE}, false if not.
     */
    public boolean hasFileUpdate() {
        return data.kind() == DataOneOfType.FILE_UPDATE;
    }

    /**
     * Modify a file.
     */
    public FileUpdateTransactionBody fileUpdateOrElse(@NonNull final FileUpdateTransactionBody defaultValue) {
        return hasFileUpdate() ? fileUpdate() : defaultValue;
    }

    /**
     * Modify a file.
     */
    @NonNull
    public FileUpdateTransactionBody fileUpdateOrThrow() {
        return Objects.requireNonNull(fileUpdate(), "Field fileUpdate is null");
    }

    /**
     * Deletes and expires a file or smart contract.
     */
    @Nullable
    public SystemDeleteTransactionBody systemDelete() {
        return data.kind() == DataOneOfType.SYSTEM_DELETE ? (SystemDeleteTransactionBody) data.value() : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#SYSTEM_DELETE}, false if not.
     */
    public boolean hasSystemDelete() {
        return data.kind() == DataOneOfType.SYSTEM_DELETE;
    }

    /**
     * Deletes and expires a file or smart contract.
     */
    public SystemDeleteTransactionBody systemDeleteOrElse(@NonNull final SystemDeleteTransactionBody defaultValue) {
        return hasSystemDelete() ? systemDelete() : defaultValue;
    }

    /**
     * Deletes and expires a file or smart contract.
     */
    @NonNull
    public SystemDeleteTransactionBody systemDeleteOrThrow() {
        return Objects.requireNonNull(systemDelete(), "Field systemDelete is null");
    }

    /**
     * Undelete a file or smart contract.
     */
    @Nullable
    public SystemUndeleteTransactionBody systemUndelete() {
        return data.kind() == DataOneOfType.SYSTEM_UNDELETE
                ? (SystemUndeleteTransactionBody) data.value()
                : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#SYSTEM_UNDELETE}, false if not.
     */
    public boolean hasSystemUndelete() {
        return data.kind() == DataOneOfType.SYSTEM_UNDELETE;
    }

    /**
     * Undelete a file or smart contract.
     */
    public SystemUndeleteTransactionBody systemUndeleteOrElse(
            @NonNull final SystemUndeleteTransactionBody defaultValue) {
        return hasSystemUndelete() ? systemUndelete() : defaultValue;
    }

    /**
     * Undelete a file or smart contract.
     */
    @NonNull
    public SystemUndeleteTransactionBody systemUndeleteOrThrow() {
        return Objects.requireNonNull(systemUndelete(), "Field systemUndelete is null");
    }

    /**
     * Freeze the ledger for maintenance from processing subsequent transactions.
     */
    @Nullable
    public FreezeTransactionBody freeze() {
        return data.kind() == DataOneOfType.FREEZE ? (FreezeTransactionBody) data.value() : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#FREEZE}, false if not.
     */
    public boolean hasFreeze() {
        return data.kind() == DataOneOfType.FREEZE;
    }

    /**
     * Freeze the ledger for maintenance from processing subsequent transactions.
     */
    public FreezeTransactionBody freezeOrElse(@NonNull final FreezeTransactionBody defaultValue) {
        return hasFreeze() ? freeze() : defaultValue;
    }

    /**
     * Freeze the ledger for maintenance from processing subsequent transactions.
     */
    @NonNull
    public FreezeTransactionBody freezeOrThrow() {
        return Objects.requireNonNull(freeze(), "Field freeze is null");
    }

    /**
     * Create a topic.
     */
    @Nullable
    public ConsensusCreateTopicTransactionBody consensusCreateTopic() {
        return data.kind() == DataOneOfType.CONSENSUS_CREATE_TOPIC
                ? (ConsensusCreateTopicTransactionBody) data.value()
                : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#CONSENSUS_CREATE_TOPIC}, false if not.
     */
    public boolean hasConsensusCreateTopic() {
        return data.kind() == DataOneOfType.CONSENSUS_CREATE_TOPIC;
    }

    /**
     * Create a topic.
     */
    public ConsensusCreateTopicTransactionBody consensusCreateTopicOrElse(
            @NonNull final ConsensusCreateTopicTransactionBody defaultValue) {
        return hasConsensusCreateTopic() ? consensusCreateTopic() : defaultValue;
    }

    /**
     * Create a topic.
     */
    @NonNull
    public ConsensusCreateTopicTransactionBody consensusCreateTopicOrThrow() {
        return Objects.requireNonNull(consensusCreateTopic(), "Field consensusCreateTopic is null");
    }

    /**
     * Modify a topic.
     */
    @Nullable
    public ConsensusUpdateTopicTransactionBody consensusUpdateTopic() {
        return data.kind() == DataOneOfType.CONSENSUS_UPDATE_TOPIC
                ? (ConsensusUpdateTopicTransactionBody) data.value()
                : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#CONSENSUS_UPDATE_TOPIC}, false if not.
     */
    public boolean hasConsensusUpdateTopic() {
        return data.kind() == DataOneOfType.CONSENSUS_UPDATE_TOPIC;
    }

    /**
     * Modify a topic.
     */
    public ConsensusUpdateTopicTransactionBody consensusUpdateTopicOrElse(
            @NonNull final ConsensusUpdateTopicTransactionBody defaultValue) {
        return hasConsensusUpdateTopic() ? consensusUpdateTopic() : defaultValue;
    }

    /**
     * Modify a topic.
     */
    @NonNull
    public ConsensusUpdateTopicTransactionBody consensusUpdateTopicOrThrow() {
        return Objects.requireNonNull(consensusUpdateTopic(), "Field consensusUpdateTopic is null");
    }

    /**
     * Delete a topic.
     */
    @Nullable
    public ConsensusDeleteTopicTransactionBody consensusDeleteTopic() {
        return data.kind() == DataOneOfType.CONSENSUS_DELETE_TOPIC
                ? (ConsensusDeleteTopicTransactionBody) data.value()
                : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#CONSENSUS_DELETE_TOPIC}, false if not.
     */
    public boolean hasConsensusDeleteTopic() {
        return data.kind() == DataOneOfType.CONSENSUS_DELETE_TOPIC;
    }

    /**
     * Delete a topic.
     */
    public ConsensusDeleteTopicTransactionBody consensusDeleteTopicOrElse(
            @NonNull final ConsensusDeleteTopicTransactionBody defaultValue) {
        return hasConsensusDeleteTopic() ? consensusDeleteTopic() : defaultValue;
    }

    /**
     * Delete a topic.
     */
    @NonNull
    public ConsensusDeleteTopicTransactionBody consensusDeleteTopicOrThrow() {
        return Objects.requireNonNull(consensusDeleteTopic(), "Field consensusDeleteTopic is null");
    }

    /**
     * Publish a message to a topic.
     */
    @Nullable
    public ConsensusSubmitMessageTransactionBody consensusSubmitMessage() {
        return data.kind() == DataOneOfType.CONSENSUS_SUBMIT_MESSAGE
                ? (ConsensusSubmitMessageTransactionBody) data.value()
                : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#CONSENSUS_SUBMIT_MESSAGE}, false if not.
     */
    public boolean hasConsensusSubmitMessage() {
        return data.kind() == DataOneOfType.CONSENSUS_SUBMIT_MESSAGE;
    }

    /**
     * Publish a message to a topic.
     */
    public ConsensusSubmitMessageTransactionBody consensusSubmitMessageOrElse(
            @NonNull final ConsensusSubmitMessageTransactionBody defaultValue) {
        return hasConsensusSubmitMessage() ? consensusSubmitMessage() : defaultValue;
    }

    /**
     * Publish a message to a topic.
     */
    @NonNull
    public ConsensusSubmitMessageTransactionBody consensusSubmitMessageOrThrow() {
        return Objects.requireNonNull(consensusSubmitMessage(), "Field consensusSubmitMessage is null");
    }

    /**
     * Create a Evnovia Token Service token.
     */
    @Nullable
    public TokenCreateTransactionBody tokenCreation() {
        return data.kind() == DataOneOfType.TOKEN_CREATION ? (TokenCreateTransactionBody) data.value() : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#TOKEN_CREATION}, false if not.
     */
    public boolean hasTokenCreation() {
        return data.kind() == DataOneOfType.TOKEN_CREATION;
    }

    /**
     * Create a Evnovia Token Service token.
     */
    public TokenCreateTransactionBody tokenCreationOrElse(@NonNull final TokenCreateTransactionBody defaultValue) {
        return hasTokenCreation() ? tokenCreation() : defaultValue;
    }

    /**
     * Create a Evnovia Token Service token.
     */
    @NonNull
    public TokenCreateTransactionBody tokenCreationOrThrow() {
        return Objects.requireNonNull(tokenCreation(), "Field tokenCreation is null");
    }

    /**
     * Freeze a Evnovia Token Service token for a given account.
     */
    @Nullable
    public TokenFreezeAccountTransactionBody tokenFreeze() {
        return data.kind() == DataOneOfType.TOKEN_FREEZE
                ? (TokenFreezeAccountTransactionBody) data.value()
                : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#TOKEN_FREEZE}, false if not.
     */
    public boolean hasTokenFreeze() {
        return data.kind() == DataOneOfType.TOKEN_FREEZE;
    }

    /**
     * Freeze a Evnovia Token Service token for a given account.
     */
    public TokenFreezeAccountTransactionBody tokenFreezeOrElse(
            @NonNull final TokenFreezeAccountTransactionBody defaultValue) {
        return hasTokenFreeze() ? tokenFreeze() : defaultValue;
    }

    /**
     * Freeze a Evnovia Token Service token for a given account.
     */
    @NonNull
    public TokenFreezeAccountTransactionBody tokenFreezeOrThrow() {
        return Objects.requireNonNull(tokenFreeze(), "Field tokenFreeze is null");
    }

    /**
     * Unfreeze a Evnovia Token Service token for an account.
     */
    @Nullable
    public TokenUnfreezeAccountTransactionBody tokenUnfreeze() {
        return data.kind() == DataOneOfType.TOKEN_UNFREEZE
                ? (TokenUnfreezeAccountTransactionBody) data.value()
                : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#TOKEN_UNFREEZE}, false if not.
     */
    public boolean hasTokenUnfreeze() {
        return data.kind() == DataOneOfType.TOKEN_UNFREEZE;
    }

    /**
     * Unfreeze a Evnovia Token Service token for an account.
     */
    public TokenUnfreezeAccountTransactionBody tokenUnfreezeOrElse(
            @NonNull final TokenUnfreezeAccountTransactionBody defaultValue) {
        return hasTokenUnfreeze() ? tokenUnfreeze() : defaultValue;
    }

    /**
     * Unfreeze a Evnovia Token Service token for an account.
     */
    @NonNull
    public TokenUnfreezeAccountTransactionBody tokenUnfreezeOrThrow() {
        return Objects.requireNonNull(tokenUnfreeze(), "Field tokenUnfreeze is null");
    }

    /**
     * Grant KYC for a Evnovia Token Service token for an account.
     */
    @Nullable
    public TokenGrantKycTransactionBody tokenGrantKyc() {
        return data.kind() == DataOneOfType.TOKEN_GRANT_KYC
                ? (TokenGrantKycTransactionBody) data.value()
                : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#TOKEN_GRANT_KYC}, false if not.
     */
    public boolean hasTokenGrantKyc() {
        return data.kind() == DataOneOfType.TOKEN_GRANT_KYC;
    }

    /**
     * Grant KYC for a Evnovia Token Service token for an account.
     */
    public TokenGrantKycTransactionBody tokenGrantKycOrElse(
            @NonNull final TokenGrantKycTransactionBody defaultValue) {
        return hasTokenGrantKyc() ? tokenGrantKyc() : defaultValue;
    }

    /**
     * Grant KYC for a Evnovia Token Service token for an account.
     */
    @NonNull
    public TokenGrantKycTransactionBody tokenGrantKycOrThrow() {
        return Objects.requireNonNull(tokenGrantKyc(), "Field tokenGrantKyc is null");
    }

    /**
     * Revoke KYC for a Evnovia Token Service token for an account.
     */
    @Nullable
    public TokenRevokeKycTransactionBody tokenRevokeKyc() {
        return data.kind() == DataOneOfType.TOKEN_REVOKE_KYC
                ? (TokenRevokeKycTransactionBody) data.value()
                : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#TOKEN_REVOKE_KYC}, false if not.
     */
    public boolean hasTokenRevokeKyc() {
        return data.kind() == DataOneOfType.TOKEN_REVOKE_KYC;
    }

    /**
     * Revoke KYC for a Evnovia Token Service token for an account.
     */
    public TokenRevokeKycTransactionBody tokenRevokeKycOrElse(
            @NonNull final TokenRevokeKycTransactionBody defaultValue) {
        return hasTokenRevokeKyc() ? tokenRevokeKyc() : defaultValue;
    }

    /**
     * Revoke KYC for a Evnovia Token Service token for an account.
     */
    @NonNull
    public TokenRevokeKycTransactionBody tokenRevokeKycOrThrow() {
        return Objects.requireNonNull(tokenRevokeKyc(), "Field tokenRevokeKyc is null");
    }

    /**
     * Delete a Evnovia Token Service token.
     */
    @Nullable
    public TokenDeleteTransactionBody tokenDeletion() {
        return data.kind() == DataOneOfType.TOKEN_DELETION ? (TokenDeleteTransactionBody) data.value() : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#TOKEN_DELETION}, false if not.
     */
    public boolean hasTokenDeletion() {
        return data.kind() == DataOneOfType.TOKEN_DELETION;
    }

    /**
     * Delete a Evnovia Token Service token.
     */
    public TokenDeleteTransactionBody tokenDeletionOrElse(@NonNull final TokenDeleteTransactionBody defaultValue) {
        return hasTokenDeletion() ? tokenDeletion() : defaultValue;
    }

    /**
     * Delete a Evnovia Token Service token.
     */
    @NonNull
    public TokenDeleteTransactionBody tokenDeletionOrThrow() {
        return Objects.requireNonNull(tokenDeletion(), "Field tokenDeletion is null");
    }

    /**
     * Update a Evnovia Token Service token.
     */
    @Nullable
    public TokenUpdateTransactionBody tokenUpdate() {
        return data.kind() == DataOneOfType.TOKEN_UPDATE ? (TokenUpdateTransactionBody) data.value() : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#TOKEN_UPDATE}, false if not.
     */
    public boolean hasTokenUpdate() {
        return data.kind() == DataOneOfType.TOKEN_UPDATE;
    }

    /**
     * Update a Evnovia Token Service token.
     */
    public TokenUpdateTransactionBody tokenUpdateOrElse(@NonNull final TokenUpdateTransactionBody defaultValue) {
        return hasTokenUpdate() ? tokenUpdate() : defaultValue;
    }

    /**
     * Update a Evnovia Token Service token.
     */
    @NonNull
    public TokenUpdateTransactionBody tokenUpdateOrThrow() {
        return Objects.requireNonNull(tokenUpdate(), "Field tokenUpdate is null");
    }

    /**
     * Mint new tokens to a Evnovia Token Service token.
     */
    @Nullable
    public TokenMintTransactionBody tokenMint() {
        return data.kind() == DataOneOfType.TOKEN_MINT ? (TokenMintTransactionBody) data.value() : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#TOKEN_MINT}, false if not.
     */
    public boolean hasTokenMint() {
        return data.kind() == DataOneOfType.TOKEN_MINT;
    }

    /**
     * Mint new tokens to a Evnovia Token Service token.
     */
    public TokenMintTransactionBody tokenMintOrElse(@NonNull final TokenMintTransactionBody defaultValue) {
        return hasTokenMint() ? tokenMint() : defaultValue;
    }

    /**
     * Mint new tokens to a Evnovia Token Service token.
     */
    @NonNull
    public TokenMintTransactionBody tokenMintOrThrow() {
        return Objects.requireNonNull(tokenMint(), "Field tokenMint is null");
    }

    /**
     * Burn tokens from a Evnovia Token Service token.
     */
    @Nullable
    public TokenBurnTransactionBody tokenBurn() {
        return data.kind() == DataOneOfType.TOKEN_BURN ? (TokenBurnTransactionBody) data.value() : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#TOKEN_BURN}, false if not.
     */
    public boolean hasTokenBurn() {
        return data.kind() == DataOneOfType.TOKEN_BURN;
    }

    /**
     * Burn tokens from a Evnovia Token Service token.
     */
    public TokenBurnTransactionBody tokenBurnOrElse(@NonNull final TokenBurnTransactionBody defaultValue) {
        return hasTokenBurn() ? tokenBurn() : defaultValue;
    }

    /**
     * Burn tokens from a Evnovia Token Service type.
     */
    @NonNull
    public TokenBurnTransactionBody tokenBurnOrThrow() {
        return Objects.requireNonNull(tokenBurn(), "Field tokenBurn is null");
    }

    /**
     * Wipe tokens from a Evnovia Token Service token.
     */
    @Nullable
    public TokenWipeAccountTransactionBody tokenWipe() {
        return data.kind() == DataOneOfType.TOKEN_WIPE ? (TokenWipeAccountTransactionBody) data.value() : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#TOKEN_WIPE}, false if not.
     */
    public boolean hasTokenWipe() {
        return data.kind() == DataOneOfType.TOKEN_WIPE;
    }

    /**
     * Wipe tokens from a Evnovia Token Service token.
     */
    public TokenWipeAccountTransactionBody tokenWipeOrElse(@NonNull final TokenWipeAccountTransactionBody defaultValue) {
        return hasTokenWipe() ? tokenWipe() : defaultValue;
    }

    /**
     * Wipe tokens from a Evnovia Token Service token.
     */
    @NonNull
    public TokenWipeAccountTransactionBody tokenWipeOrThrow() {
        return Objects.requireNonNull(tokenWipe(), "Field tokenWipe is null");
    }

    /**
     * Associate one or more tokens with an account.
     */
    @Nullable
    public TokenAssociateTransactionBody tokenAssociate() {
        return data.kind() == DataOneOfType.TOKEN_ASSOCIATE ? (TokenAssociateTransactionBody) data.value() : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#TOKEN_ASSOCIATE}, false if not.
     */
    public boolean hasTokenAssociate() {
        return data.kind() == DataOneOfType.TOKEN_ASSOCIATE;
    }

    /**
     * Associate one or more tokens with an account.
     */
    public TokenAssociateTransactionBody tokenAssociateOrElse(
            @NonNull final TokenAssociateTransactionBody defaultValue) {
        return hasTokenAssociate() ? tokenAssociate() : defaultValue;
    }

    /**
     * Associate one or more tokens with an account.
     */
    @NonNull
    public TokenAssociateTransactionBody tokenAssociateOrThrow() {
        return Objects.requireNonNull(tokenAssociate(), "Field tokenAssociate is null");
    }

    /**
     * Dissociate one or more tokens from an account.
     */
    @Nullable
    public TokenDissociateTransactionBody tokenDissociate() {
        return data.kind() == DataOneOfType.TOKEN_DISSOCIATE ? (TokenDissociateTransactionBody) data.value() : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#TOKEN_DISSOCIATE}, false if not.
     */
    public boolean hasTokenDissociate() {
        return data.kind() == DataOneOfType.TOKEN_DISSOCIATE;
    }

    /**
     * Dissociate one or more tokens from an account.
     */
    public TokenDissociateTransactionBody tokenDissociateOrElse(
            @NonNull final TokenDissociateTransactionBody defaultValue) {
        return hasTokenDissociate() ? tokenDissociate() : defaultValue;
    }

    /**
     * Dissociate one or more tokens from an account.
     */
    @NonNull
    public TokenDissociateTransactionBody tokenDissociateOrThrow() {
        return Objects.requireNonNull(tokenDissociate(), "Field tokenDissociate is null");
    }

    /**
     * Delete a schedule in the network's action queue.
     */
    @Nullable
    public ScheduleDeleteTransactionBody scheduleDelete() {
        return data.kind() == DataOneOfType.SCHEDULE_DELETE ? (ScheduleDeleteTransactionBody) data.value() : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#SCHEDULE_DELETE}, false if not.
     */
    public boolean hasScheduleDelete() {
        return data.kind() == DataOneOfType.SCHEDULE_DELETE;
    }

    /**
     * Delete a schedule in the network's action queue.
     */
    public ScheduleDeleteTransactionBody scheduleDeleteOrElse(@NonNull final ScheduleDeleteTransactionBody defaultValue) {
        return hasScheduleDelete() ? scheduleDelete() : defaultValue;
    }

    /**
     * Delete a schedule in the network's action queue.
     */
    @NonNull
    public ScheduleDeleteTransactionBody scheduleDeleteOrThrow() {
        return Objects.requireNonNull(scheduleDelete(), "Field scheduleDelete is null");
    }

    /**
     * Pauses/freezes a Evnovia Token Service token.
     */
    @Nullable
    public TokenPauseTransactionBody tokenPause() {
        return data.kind() == DataOneOfType.TOKEN_PAUSE ? (TokenPauseTransactionBody) data.value() : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#TOKEN_PAUSE}, false if not.
     */
    public boolean hasTokenPause() {
        return data.kind() == DataOneOfType.TOKEN_PAUSE;
    }

    /**
     * Pauses/freezes a Evnovia Token Service token.
     */
    public TokenPauseTransactionBody tokenPauseOrElse(@NonNull final TokenPauseTransactionBody defaultValue) {
        return hasTokenPause() ? tokenPause() : defaultValue;
    }

    /**
     * Pauses/freezes a Evnovia Token Service token.
     */
    @NonNull
    public TokenPauseTransactionBody tokenPauseOrThrow() {
        return Objects.requireNonNull(tokenPause(), "Field tokenPause is null");
    }

    /**
     * Unpauses/unfreezes a Evnovia Token Service token.
     */
    @Nullable
    public TokenUnpauseTransactionBody tokenUnpause() {
        return data.kind() == DataOneOfType.TOKEN_UNPAUSE ? (TokenUnpauseTransactionBody) data.value() : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#TOKEN_UNPAUSE}, false if not.
     */
    public boolean hasTokenUnpause() {
        return data.kind() == DataOneOfType.TOKEN_UNPAUSE;
    }

    /**
     * Unpauses/unfreezes a Evnovia Token Service token.
     */
    public TokenUnpauseTransactionBody tokenUnpauseOrElse(@NonNull final TokenUnpauseTransactionBody defaultValue) {
        return hasTokenUnpause() ? tokenUnpause() : defaultValue;
    }

    /**
     * Unpauses/unfreezes a Evnovia Token Service token.
     */
    @NonNull
    public TokenUnpauseTransactionBody tokenUnpauseOrThrow() {
        return Objects.requireNonNull(tokenUnpause(), "Field tokenUnpause is null");
    }

    /**
     * Approve a set of allowances.
     */
    @Nullable
    public CryptoApproveAllowanceTransactionBody cryptoApproveAllowance() {
        return data.kind() == DataOneOfType.CRYPTO_APPROVE_ALLOWANCE
                ? (CryptoApproveAllowanceTransactionBody) data.value()
                : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#CRYPTO_APPROVE_ALLOWANCE}, false if not.
     */
    public boolean hasCryptoApproveAllowance() {
        return data.kind() == DataOneOfType.CRYPTO_APPROVE_ALLOWANCE;
    }

    /**
     * Approve a set of allowances.
     */
    public CryptoApproveAllowanceTransactionBody cryptoApproveAllowanceOrElse(
            @NonNull final CryptoApproveAllowanceTransactionBody defaultValue) {
        return hasCryptoApproveAllowance() ? cryptoApproveAllowance() : defaultValue;
    }

    /**
     * Approve a set of allowances.
     */
    @NonNull
    public CryptoApproveAllowanceTransactionBody cryptoApproveAllowanceOrThrow() {
        return Objects.requireNonNull(cryptoApproveAllowance(), "Field cryptoApproveAllowance is null");
    }

    /**
     * Delete the given allowances.
     */
    @Nullable
    public CryptoDeleteAllowanceTransactionBody cryptoDeleteAllowance() {
        return data.kind() == DataOneOfType.CRYPTO_DELETE_ALLOWANCE
                ? (CryptoDeleteAllowanceTransactionBody) data.value()
                : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#CRYPTO_DELETE_ALLOWANCE}, false if not.
     */
    public boolean hasCryptoDeleteAllowance() {
        return data.kind() == DataOneOfType.CRYPTO_DELETE_ALLOWANCE;
    }

    /**
     * Delete the given allowances.
     */
    public CryptoDeleteAllowanceTransactionBody cryptoDeleteAllowanceOrElse(
            @NonNull final CryptoDeleteAllowanceTransactionBody defaultValue) {
        return hasCryptoDeleteAllowance() ? cryptoDeleteAllowance() : defaultValue;
    }

    /**
     * Delete the given allowances.
     */
    @NonNull
    public CryptoDeleteAllowanceTransactionBody cryptoDeleteAllowanceOrThrow() {
        return Objects.requireNonNull(cryptoDeleteAllowance(), "Field cryptoDeleteAllowance is null");
    }

    /**
     * Update the custom fee schedule for an existing token.
     */
    @Nullable
    public TokenFeeScheduleUpdateTransactionBody tokenFeeScheduleUpdate() {
        return data.kind() == DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE
                ? (TokenFeeScheduleUpdateTransactionBody) data.value()
                : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#TOKEN_FEE_SCHEDULE_UPDATE}, false if not.
     */
    public boolean hasTokenFeeScheduleUpdate() {
        return data.kind() == DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE;
    }

    /**
     * Update the custom fee schedule for an existing token.
     */
    public TokenFeeScheduleUpdateTransactionBody tokenFeeScheduleUpdateOrElse(
            @NonNull final TokenFeeScheduleUpdateTransactionBody defaultValue) {
        return hasTokenFeeScheduleUpdate() ? tokenFeeScheduleUpdate() : defaultValue;
    }

    /**
     * Update the custom fee schedule for an existing token.
     */
    @NonNull
    public TokenFeeScheduleUpdateTransactionBody tokenFeeScheduleUpdateOrThrow() {
        return Objects.requireNonNull(tokenFeeScheduleUpdate(), "Field tokenFeeScheduleUpdate is null");
    }

    /**
     * Generate a pseudorandom number.
     */
    @Nullable
    public UtilPrngTransactionBody utilPrng() {
        return data.kind() == DataOneOfType.UTIL_PRNG ? (UtilPrngTransactionBody) data.value() : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#UTIL_PRNG}, false if not.
     */
    public boolean hasUtilPrng() {
        return data.kind() == DataOneOfType.UTIL_PRNG;
    }

    /**
     * Generate a pseudorandom number.
     */
    public UtilPrngTransactionBody utilPrngOrElse(@NonNull final UtilPrngTransactionBody defaultValue) {
        return hasUtilPrng() ? utilPrng() : defaultValue;
    }

    /**
     * Generate a pseudorandom number.
     */
    @NonNull
    public UtilPrngTransactionBody utilPrngOrThrow() {
        return Objects.requireNonNull(utilPrng(), "Field utilPrng is null");
    }

    /**
     * Updates/replaces the metadata or other updatable fields of one or more NFTs,
     * by serial number.
     */
    @Nullable
    public TokenUpdateNftsTransactionBody tokenUpdateNfts() {
        return data.kind() == DataOneOfType.TOKEN_UPDATE_NFTS
                ? (TokenUpdateNftsTransactionBody) data.value()
                : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#TOKEN_UPDATE_NFTS}, false if not.
     */
    public boolean hasTokenUpdateNfts() {
        return data.kind() == DataOneOfType.TOKEN_UPDATE_NFTS;
    }

    /**
     * Updates/replaces the metadata or other updatable fields of one or more NFTs,
     * by serial number.
     */
    public TokenUpdateNftsTransactionBody tokenUpdateNftsOrElse(
            @NonNull final TokenUpdateNftsTransactionBody defaultValue) {
        return hasTokenUpdateNfts() ? tokenUpdateNfts() : defaultValue;
    }

    /**
     * Updates/replaces the metadata or other updatable fields of one or more NFTs,
     * by serial number.
     */
    @NonNull
    public TokenUpdateNftsTransactionBody tokenUpdateNftsOrThrow() {
        return Objects.requireNonNull(tokenUpdateNfts(), "Field tokenUpdateNfts is null");
    }

    /**
     * node create.
     */
    @Nullable
    public NodeCreateTransactionBody nodeCreate() {
        return data.kind() == DataOneOfType.NODE_CREATE ? (NodeCreateTransactionBody) data.value() : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#NODE_CREATE}, false if not.
     */
    public boolean hasNodeCreate() {
        return data.kind() == DataOneOfType.NODE_CREATE;
    }

    /**
     * node create.
     */
    public NodeCreateTransactionBody nodeCreateOrElse(@NonNull final NodeCreateTransactionBody defaultValue) {
        return hasNodeCreate() ? nodeCreate() : defaultValue;
    }

    /**
     * node create.
     */
    @NonNull
    public NodeCreateTransactionBody nodeCreateOrThrow() {
        return Objects.requireNonNull(nodeCreate(), "Field nodeCreate is null");
    }

    /**
     * node update.
     */
    @Nullable
    public NodeUpdateTransactionBody nodeUpdate() {
        return data.kind() == DataOneOfType.NODE_UPDATE ? (NodeUpdateTransactionBody) data.value() : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#NODE_UPDATE}, false if not.
     */
    public boolean hasNodeUpdate() {
        return data.kind() == DataOneOfType.NODE_UPDATE;
    }

    /**
     * node update.
     */
    public NodeUpdateTransactionBody nodeUpdateOrElse(@NonNull final NodeUpdateTransactionBody defaultValue) {
        return hasNodeUpdate() ? nodeUpdate() : defaultValue;
    }

    /**
     * node update.
     */
    @NonNull
    public NodeUpdateTransactionBody nodeUpdateOrThrow() {
        return Objects.requireNonNull(nodeUpdate(), "Field nodeUpdate is null");
    }

    /**
     * node delete.
     */
    @Nullable
    public NodeDeleteTransactionBody nodeDelete() {
        return data.kind() == DataOneOfType.NODE_DELETE ? (NodeDeleteTransactionBody) data.value() : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#NODE_DELETE}, false if not.
     */
    public boolean hasNodeDelete() {
        return data.kind() == DataOneOfType.NODE_DELETE;
    }

    /**
     * node delete.
     */
    public NodeDeleteTransactionBody nodeDeleteOrElse(@NonNull final NodeDeleteTransactionBody defaultValue) {
        return hasNodeDelete() ? nodeDelete() : defaultValue;
    }

    /**
     * node delete.
     */
    @NonNull
    public NodeDeleteTransactionBody nodeDeleteOrThrow() {
        return Objects.requireNonNull(nodeDelete(), "Field nodeDelete is null");
    }

    /**
     * The token reject operation.
     */
    @Nullable
    public TokenRejectTransactionBody tokenReject() {
        return data.kind() == DataOneOfType.TOKEN_REJECT ? (TokenRejectTransactionBody) data.value() : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#TOKEN_REJECT}, false if not.
     */
    public boolean hasTokenReject() {
        return data.kind() == DataOneOfType.TOKEN_REJECT;
    }

    /**
     * The token reject operation.
     */
    public TokenRejectTransactionBody tokenRejectOrElse(@NonNull final TokenRejectTransactionBody defaultValue) {
        return hasTokenReject() ? tokenReject() : defaultValue;
    }

    /**
     * The token reject operation.
     */
    @NonNull
    public TokenRejectTransactionBody tokenRejectOrThrow() {
        return Objects.requireNonNull(tokenReject(), "Field tokenReject is null");
    }

    /**
     * The token cancel airdrop transaction operation
     */
    @Nullable
    public TokenCancelAirdropTransactionBody tokenCancelAirdrop() {
        return data.kind() == DataOneOfType.TOKEN_CANCEL_AIRDROP
                ? (TokenCancelAirdropTransactionBody) data.value()
                : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#TOKEN_CANCEL_AIRDROP}, false if not.
     */
    public boolean hasTokenCancelAirdrop() {
        return data.kind() == DataOneOfType.TOKEN_CANCEL_AIRDROP;
    }

    /**
     * The token cancel airdrop transaction operation
     */
    public TokenCancelAirdropTransactionBody tokenCancelAirdropOrElse(
            @NonNull final TokenCancelAirdropTransactionBody defaultValue) {
        return hasTokenCancelAirdrop() ? tokenCancelAirdrop() : defaultValue;
    }

    /**
     * The token cancel airdrop transaction operation
     */
    @NonNull
    public TokenCancelAirdropTransactionBody tokenCancelAirdropOrThrow() {
        return Objects.requireNonNull(tokenCancelAirdrop(), "Field tokenCancelAirdrop is null");
    }

    /**
     * The token claim airdrop transaction operation
     */
    @Nullable
    public TokenClaimAirdropTransactionBody tokenClaimAirdrop() {
        return data.kind() == DataOneOfType.TOKEN_CLAIM_AIRDROP
                ? (TokenClaimAirdropTransactionBody) data.value()
                : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#TOKEN_CLAIM_AIRDROP}, false if not.
     */
    public boolean hasTokenClaimAirdrop() {
        return data.kind() == DataOneOfType.TOKEN_CLAIM_AIRDROP;
    }

    /**
     * The token claim airdrop transaction operation
     */
    public TokenClaimAirdropTransactionBody tokenClaimAirdropOrElse(
            @NonNull final TokenClaimAirdropTransactionBody defaultValue) {
        return hasTokenClaimAirdrop() ? tokenClaimAirdrop() : defaultValue;
    }

    /**
     * The token claim airdrop transaction operation
     */
    @NonNull
    public TokenClaimAirdropTransactionBody tokenClaimAirdropOrThrow() {
        return Objects.requireNonNull(tokenClaimAirdrop(), "Field tokenClaimAirdrop is null");
    }

    /**
     * The token airdrop transaction operation
     */
    @Nullable
    public TokenAirdropTransactionBody tokenAirdrop() {
        return data.kind() == DataOneOfType.TOKEN_AIRDROP ? (TokenAirdropTransactionBody) data.value() : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#TOKEN_AIRDROP}, false if not.
     */
    public boolean hasTokenAirdrop() {
        return data.kind() == DataOneOfType.TOKEN_AIRDROP;
    }

    /**
     * The token airdrop transaction operation
     */
    public TokenAirdropTransactionBody tokenAirdropOrElse(@NonNull final TokenAirdropTransactionBody defaultValue) {
        return hasTokenAirdrop() ? tokenAirdrop() : defaultValue;
    }

    /**
     * The token airdrop transaction operation
     */
    @NonNull
    public TokenAirdropTransactionBody tokenAirdropOrThrow() {
        return Objects.requireNonNull(tokenAirdrop(), "Field tokenAirdrop is null");
    }

    /**
     * Create a new registered node.
     */
    @Nullable
    public RegisteredNodeCreateTransactionBody registeredNodeCreate() {
        return data.kind() == DataOneOfType.REGISTERED_NODE_CREATE
                ? (RegisteredNodeCreateTransactionBody) data.value()
                : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#REGISTERED_NODE_CREATE}, false if not.
     */
    public boolean hasRegisteredNodeCreate() {
        return data.kind() == DataOneOfType.REGISTERED_NODE_CREATE;
    }

    /**
     * Create a new registered node.
     */
    public RegisteredNodeCreateTransactionBody registeredNodeCreateOrElse(
            @NonNull final RegisteredNodeCreateTransactionBody defaultValue) {
        return hasRegisteredNodeCreate() ? registeredNodeCreate() : defaultValue;
    }

    /**
     * Create a new registered node.
     */
    @NonNull
    public RegisteredNodeCreateTransactionBody registeredNodeCreateOrThrow() {
        return Objects.requireNonNull(registeredNodeCreate(), "Field registeredNodeCreate is null");
    }

    /**
     * Update an existing registered node.
     */
    @Nullable
    public RegisteredNodeUpdateTransactionBody registeredNodeUpdate() {
        return data.kind() == DataOneOfType.REGISTERED_NODE_UPDATE
                ? (RegisteredNodeUpdateTransactionBody) data.value()
                : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#REGISTERED_NODE_UPDATE}, false if not.
     */
    public boolean hasRegisteredNodeUpdate() {
        return data.kind() == DataOneOfType.REGISTERED_NODE_UPDATE;
    }

    /**
     * Update an existing registered node.
     */
    public RegisteredNodeUpdateTransactionBody registeredNodeUpdateOrElse(
            @NonNull final RegisteredNodeUpdateTransactionBody defaultValue) {
        return hasRegisteredNodeUpdate() ? registeredNodeUpdate() : defaultValue;
    }

    /**
     * Update an existing registered node.
     */
    @NonNull
    public RegisteredNodeUpdateTransactionBody registeredNodeUpdateOrThrow() {
        return Objects.requireNonNull(registeredNodeUpdate(), "Field registeredNodeUpdate is null");
    }

    /**
     * Delete an existing registered node.
     */
    @Nullable
    public RegisteredNodeDeleteTransactionBody registeredNodeDelete() {
        return data.kind() == DataOneOfType.REGISTERED_NODE_DELETE
                ? (RegisteredNodeDeleteTransactionBody) data.value()
                : null;
    }

    /**
     * Return true if this oneof {@code data} kind is
     * {@link DataOneOfType#REGISTERED_NODE_DELETE}, false if not.
     */
    public boolean hasRegisteredNodeDelete() {
        return data.kind() == DataOneOfType.REGISTERED_NODE_DELETE;
    }

    /**
     * Delete an existing registered node.
     */
    public RegisteredNodeDeleteTransactionBody registeredNodeDeleteOrElse(
            @NonNull final RegisteredNodeDeleteTransactionBody defaultValue) {
        return hasRegisteredNodeDelete() ? registeredNodeDelete() : defaultValue;
    }

    /**
     * Delete an existing registered node.
     */
    @NonNull
    public RegisteredNodeDeleteTransactionBody registeredNodeDeleteOrThrow() {
        return Objects.requireNonNull(registeredNodeDelete(), "Field registeredNodeDelete is null");
    }


    /** Repeated field for custom fees limits */
    @NonNull
    public List<CustomFeeLimit> maxCustomFees() {
        return maxCustomFees;
    }


    /** The unknown fields of this object for forward compatibility. Accessible ONLY via PBJ. */
    private final List<UnknownField> $unknownFields;

    /**
     * Gets the list of unknown fields for forward compatibility.
     * This method is for PBJ internal use, and not part of the public API.
     * @return the list of unknown fields
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // A missing list is reported as an empty list, so callers never get null.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /** Cached protobuf encoded size, -1 until computed */
    private int $protobufEncodedSize = -1;

    /**
     * Computes size in bytes for fields on this object
     * @return computed size, in bytes, of the serialized object
     */
    public int protobufSize() {
        // The size is computed once and cached, with -1 meaning not yet computed. The fields are
        // final, so the cached value stays correct only while the lists passed in are not changed
        // afterwards.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(SchedulableTransactionBodySchema.TRANSACTION_FEE, transactionFee, true);
            _size += ProtoWriterTools.sizeOfString(SchedulableTransactionBodySchema.MEMO, memo, true);
            // At most one of these branches can match, because data holds a single kind. UNSET
            // matches none of them and adds no bytes for the oneof.
            if (data.kind() == DataOneOfType.CONTRACT_CALL) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.CONTRACT_CALL, (ContractCallTransactionBody) data.as(), ContractCallTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.CONTRACT_CREATE_INSTANCE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.CONTRACT_CREATE_INSTANCE, (ContractCreateTransactionBody) data.as(), ContractCreateTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.CONTRACT_UPDATE_INSTANCE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.CONTRACT_UPDATE_INSTANCE, (ContractUpdateTransactionBody) data.as(), ContractUpdateTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.CONTRACT_DELETE_INSTANCE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.CONTRACT_DELETE_INSTANCE, (ContractDeleteTransactionBody) data.as(), ContractDeleteTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.CRYPTO_CREATE_ACCOUNT) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.CRYPTO_CREATE_ACCOUNT, (CryptoCreateTransactionBody) data.as(), CryptoCreateTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.CRYPTO_DELETE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.CRYPTO_DELETE, (CryptoDeleteTransactionBody) data.as(), CryptoDeleteTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.CRYPTO_TRANSFER) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.CRYPTO_TRANSFER, (CryptoTransferTransactionBody) data.as(), CryptoTransferTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.CRYPTO_UPDATE_ACCOUNT) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.CRYPTO_UPDATE_ACCOUNT, (CryptoUpdateTransactionBody) data.as(), CryptoUpdateTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.FILE_APPEND) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.FILE_APPEND, (FileAppendTransactionBody) data.as(), FileAppendTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.FILE_CREATE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.FILE_CREATE, (FileCreateTransactionBody) data.as(), FileCreateTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.FILE_DELETE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.FILE_DELETE, (FileDeleteTransactionBody) data.as(), FileDeleteTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.FILE_UPDATE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.FILE_UPDATE, (FileUpdateTransactionBody) data.as(), FileUpdateTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.SYSTEM_DELETE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.SYSTEM_DELETE, (SystemDeleteTransactionBody) data.as(), SystemDeleteTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.SYSTEM_UNDELETE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.SYSTEM_UNDELETE, (SystemUndeleteTransactionBody) data.as(), SystemUndeleteTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.FREEZE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.FREEZE, (FreezeTransactionBody) data.as(), FreezeTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.CONSENSUS_CREATE_TOPIC) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.CONSENSUS_CREATE_TOPIC, (ConsensusCreateTopicTransactionBody) data.as(), ConsensusCreateTopicTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.CONSENSUS_UPDATE_TOPIC) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.CONSENSUS_UPDATE_TOPIC, (ConsensusUpdateTopicTransactionBody) data.as(), ConsensusUpdateTopicTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.CONSENSUS_DELETE_TOPIC) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.CONSENSUS_DELETE_TOPIC, (ConsensusDeleteTopicTransactionBody) data.as(), ConsensusDeleteTopicTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.CONSENSUS_SUBMIT_MESSAGE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.CONSENSUS_SUBMIT_MESSAGE, (ConsensusSubmitMessageTransactionBody) data.as(), ConsensusSubmitMessageTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.TOKEN_CREATION) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.TOKEN_CREATION, (TokenCreateTransactionBody) data.as(), TokenCreateTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.TOKEN_FREEZE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.TOKEN_FREEZE, (TokenFreezeAccountTransactionBody) data.as(), TokenFreezeAccountTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.TOKEN_UNFREEZE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.TOKEN_UNFREEZE, (TokenUnfreezeAccountTransactionBody) data.as(), TokenUnfreezeAccountTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.TOKEN_GRANT_KYC) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.TOKEN_GRANT_KYC, (TokenGrantKycTransactionBody) data.as(), TokenGrantKycTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.TOKEN_REVOKE_KYC) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.TOKEN_REVOKE_KYC, (TokenRevokeKycTransactionBody) data.as(), TokenRevokeKycTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.TOKEN_DELETION) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.TOKEN_DELETION, (TokenDeleteTransactionBody) data.as(), TokenDeleteTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.TOKEN_UPDATE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.TOKEN_UPDATE, (TokenUpdateTransactionBody) data.as(), TokenUpdateTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.TOKEN_MINT) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.TOKEN_MINT, (TokenMintTransactionBody) data.as(), TokenMintTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.TOKEN_BURN) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.TOKEN_BURN, (TokenBurnTransactionBody) data.as(), TokenBurnTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.TOKEN_WIPE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.TOKEN_WIPE, (TokenWipeAccountTransactionBody) data.as(), TokenWipeAccountTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.TOKEN_ASSOCIATE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.TOKEN_ASSOCIATE, (TokenAssociateTransactionBody) data.as(), TokenAssociateTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.TOKEN_DISSOCIATE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.TOKEN_DISSOCIATE, (TokenDissociateTransactionBody) data.as(), TokenDissociateTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.SCHEDULE_DELETE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.SCHEDULE_DELETE, (ScheduleDeleteTransactionBody) data.as(), ScheduleDeleteTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.TOKEN_PAUSE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.TOKEN_PAUSE, (TokenPauseTransactionBody) data.as(), TokenPauseTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.TOKEN_UNPAUSE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.TOKEN_UNPAUSE, (TokenUnpauseTransactionBody) data.as(), TokenUnpauseTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.CRYPTO_APPROVE_ALLOWANCE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.CRYPTO_APPROVE_ALLOWANCE, (CryptoApproveAllowanceTransactionBody) data.as(), CryptoApproveAllowanceTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.CRYPTO_DELETE_ALLOWANCE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.CRYPTO_DELETE_ALLOWANCE, (CryptoDeleteAllowanceTransactionBody) data.as(), CryptoDeleteAllowanceTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.TOKEN_FEE_SCHEDULE_UPDATE, (TokenFeeScheduleUpdateTransactionBody) data.as(), TokenFeeScheduleUpdateTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.UTIL_PRNG) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.UTIL_PRNG, (UtilPrngTransactionBody) data.as(), UtilPrngTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.TOKEN_UPDATE_NFTS) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.TOKEN_UPDATE_NFTS, (TokenUpdateNftsTransactionBody) data.as(), TokenUpdateNftsTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.NODE_CREATE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.NODE_CREATE, (NodeCreateTransactionBody) data.as(), NodeCreateTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.NODE_UPDATE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.NODE_UPDATE, (NodeUpdateTransactionBody) data.as(), NodeUpdateTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.NODE_DELETE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.NODE_DELETE, (NodeDeleteTransactionBody) data.as(), NodeDeleteTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.TOKEN_REJECT) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.TOKEN_REJECT, (TokenRejectTransactionBody) data.as(), TokenRejectTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.TOKEN_CANCEL_AIRDROP) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.TOKEN_CANCEL_AIRDROP, (TokenCancelAirdropTransactionBody) data.as(), TokenCancelAirdropTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.TOKEN_CLAIM_AIRDROP) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.TOKEN_CLAIM_AIRDROP, (TokenClaimAirdropTransactionBody) data.as(), TokenClaimAirdropTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.TOKEN_AIRDROP) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.TOKEN_AIRDROP, (TokenAirdropTransactionBody) data.as(), TokenAirdropTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.REGISTERED_NODE_CREATE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.REGISTERED_NODE_CREATE, (RegisteredNodeCreateTransactionBody) data.as(), RegisteredNodeCreateTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.REGISTERED_NODE_UPDATE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.REGISTERED_NODE_UPDATE, (RegisteredNodeUpdateTransactionBody) data.as(), RegisteredNodeUpdateTransactionBody.PROTOBUF);
            }
            if (data.kind() == DataOneOfType.REGISTERED_NODE_DELETE) {
                _size += ProtoWriterTools.sizeOfMessage(SchedulableTransactionBodySchema.REGISTERED_NODE_DELETE, (RegisteredNodeDeleteTransactionBody) data.as(), RegisteredNodeDeleteTransactionBody.PROTOBUF);
            }
            // All custom fee limits are sized together, after the oneof, using each element's
            // protobuf codec.
            _size += ProtoWriterTools.sizeOfMessageList(SchedulableTransactionBodySchema.MAX_CUSTOM_FEES, maxCustomFees, CustomFeeLimit.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field's tag is its field number shifted left three bits, with
                    // the wire type ordinal in the low three bits, sized as a varint. For example,
                    // field 100 with ordinal 2 gives 802, which needs two varint bytes.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // The stored bytes are counted as they are. Math.toIntExact throws
                    // ArithmeticException, rather than wrapping to a wrong size, if a length does
                    // not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // The size is stored once so later calls skip the walk over every field.
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Overridden to implement a fast path for DEFAULT comparisons.
     * @return a hash code value for this object
     */
    @Override
    public int hashCode() {
        // -1 means not yet computed. A real hash that comes out as -1 is recomputed on every call,
        // giving the same value each time.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to DEFAULT's are skipped, so a fee of 0, an empty memo and unset data
            // add nothing. DEFAULT itself therefore hashes from the seed 1 alone, run through the
            // mixing steps below.
            if (transactionFee != DEFAULT.transactionFee) result = 31 * result + Long.hashCode(transactionFee);
            if (memo != null && !memo.equals(DEFAULT.memo)) result = 31 * result + memo.hashCode();
            // The constructors reject null data, so only the comparison with DEFAULT's data
            // decides whether data is folded in.
            if (data != null && !data.equals(DEFAULT.data)) result = 31 * result + data.hashCode();
            // After construction this list is never null. Elements are folded in order, and a null
            // element still multiplies by 31, so where it sits changes the result.
            if (maxCustomFees != null) {
                for (final var element : maxCustomFees) {
                    if (element != null) {
                        result = 31 * result + element.hashCode();
                    } else {
                        result = (31 * result);
                    }
                }
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The shifts and xors spread the 31-based result across all the bits, so inputs that
            // differ slightly land far apart.
            long hash = result;
            hash += (hash << 30);
            hash ^= (hash >>> 27);
            hash += (hash << 16);
            hash ^= (hash >>> 20);
            hash += (hash << 5);
            hash ^= (hash >>> 18);
            hash += (hash << 10);
            hash ^= (hash >>> 24);
            hash += (hash << 30);
            // Only the low 32 bits of the mixed long are kept.
            $hashCode = (int) hash;
        }
        return $hashCode;
    }

    /** Cached hash code, -1 until computed */
    private int $hashCode = -1;

    /**
     * Overridden for performance reasons.
     * @param that the object to be compared to this object
     * @return true if and only if the specified object is equal to this object
     */
    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final SchedulableTransactionBody thatObj = (SchedulableTransactionBody) that;
        // Cached hashes are compared only when both sides have already computed one. Different
        // hashes prove the objects are unequal without touching the fields; equal hashes prove
        // nothing, so the field checks continue.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (this.transactionFee != thatObj.transactionFee) {
            return false;
        }
        if (this.memo == null && thatObj.memo != null) {
            return false;
        } else if (this.memo != null && !this.memo.equals(thatObj.memo)) {
            return false;
        }
        if (this.data == null && thatObj.data != null) {
            return false;
        } else if (this.data != null && !this.data.equals(thatObj.data)) {
            return false;
        }
        // List equality is positional, so the same limits in a different order make two bodies
        // unequal.
        if (this.maxCustomFees == null && thatObj.maxCustomFees != null) {
            return false;
        } else if (this.maxCustomFees != null && !this.maxCustomFees.equals(thatObj.maxCustomFees)) {
            return false;
        }
        // A null list and an empty unknown-field list count as equal here. This matches hashCode,
        // which adds nothing for either.
        if (this.$unknownFields != null && (!this.$unknownFields.isEmpty())) {
            // The cheap size check runs before the element-by-element list comparison.
            if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            } else if (!this.$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && (!thatObj.$unknownFields.isEmpty())){
            return false;
        }
        return true;
    }

    /**
     * Returns a string representation of this object.
     *
     * @return The string representing this object.
     */
    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && (!$unknownFields.isEmpty())) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // Unknown fields are appended after maxCustomFees, and only when at least one is present.
        return "SchedulableTransactionBody[" +
                "transactionFee=" + transactionFee + ", " +
                "memo=" + memo + ", " +
                "data=" + data + ", " +
                "maxCustomFees=" + maxCustomFees +
        ($ufstr == null ? "" : (", " + $ufstr)) +
            "]";
    }

    /**
     * The default PbjCodec for parsing and writing protobuf streams for this object.
     */
    public static final Codec<SchedulableTransactionBody> PROTOBUF = new SchedulableTransactionBodyProtoCodec();

    /**
     * The default PbjJsonCodec for parsing and writing JSON streams for this object.
     */
    public static final JsonCodec<SchedulableTransactionBody> JSON = new SchedulableTransactionBodyJsonCodec();

    /**
     * @return A new Builder for constructing immutable instances of this object type.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Returns an instance'd Builder for constructing immutable instances of this object type.
     * @return A Builder initialized with the data of this object instance, including unknown
     *     fields, ready to begin additional changes and then build.
     */
    public Builder copyBuilder() {
        // The builder receives the same list references, including the unknown fields, so this
        // instance and the builder share them.
        return new Builder(
            transactionFee,
            memo,
            data,
            maxCustomFees,
            $unknownFields
        );
    }


    /**
     * SchedulableTransactionBody Builder class for building immutable instances
     */
    public static final class Builder {
        /**
         * The transaction fee.
         */
        private long transactionFee;

        /**
         * A memo for the scheduled transaction.
         */
        @NonNull
        private String memo;

        /** One of data */
        private OneOf<DataOneOfType> data;

        /** Repeated field for custom fees limits */
        @NonNull
        private List<CustomFeeLimit> maxCustomFees;


        /** The unknown fields of this object for forward compatibility. Accessible ONLY via PBJ. */
        private final List<UnknownField> $unknownFields;


        /**
         * Create an empty builder
         */
        public Builder() {
            // Data starts as DATA_UNSET rather than null, so build() on an untouched builder
            // passes the constructor's null check.
            this.data = SchedulableTransactionBodyProtoCodec.DATA_UNSET;
            this.maxCustomFees = Collections.emptyList();
            this.transactionFee = 0L;
            this.memo = "";
            this.$unknownFields = null;
        }

        /**
         * Create a builder with initial settings to start from
         */
        public Builder(
            final long transactionFee,
            final String memo,
            final OneOf<DataOneOfType> data,
            final List<CustomFeeLimit> maxCustomFees) {
            this.$unknownFields = null;
            this.transactionFee = transactionFee;
            this.memo = memo != null ? memo : "";
            // Data is kept exactly as given and may be null. build() then fails with
            // NullPointerException in the constructor.
            this.data = data;
            this.maxCustomFees = maxCustomFees == null ? Collections.emptyList() : maxCustomFees;
        }


        /**
         * Create a builder with initial settings and unknown fields to start from
         * @param transactionFee the transaction fee
         * @param memo the memo
         * @param data the data oneof
         * @param maxCustomFees the custom fee limits
         * @param unknownFields the unknown fields
         */
        public Builder(
            final long transactionFee,
            final String memo,
            final OneOf<DataOneOfType> data,
            final List<CustomFeeLimit> maxCustomFees,
            final List<UnknownField> unknownFields) {
            // Unknown fields are wrapped in an unmodifiable view; the caller's list still backs
            // it.
            this.$unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.transactionFee = transactionFee;
            this.memo = memo != null ? memo : "";
            this.data = data;
            this.maxCustomFees = maxCustomFees == null ? Collections.emptyList() : maxCustomFees;
        }

        /**
         * Build a SchedulableTransactionBody
         * @return new instance of SchedulableTransactionBody
         */
        public SchedulableTransactionBody build() {
            // The constructor applies the null rules again: memo and maxCustomFees get defaults
            // and data must be non-null.
            return new SchedulableTransactionBody(
                transactionFee,
                memo,
                data,
                maxCustomFees,
                $unknownFields);
        }

        /**
         * The transaction fee.
         * @param transactionFee value to set
         * @return builder to continue using
         */
        public Builder transactionFee(final long transactionFee) {
            this.transactionFee = transactionFee;
            return this;
        }


        /**
         * A memo for the scheduled transaction.
         * @param memo value to set
         * @return builder to continue using
         */
        public Builder memo(@NonNull final String memo) {
            // Despite the annotation, a null memo becomes the empty string.
            this.memo = memo != null ? memo :"";
            return this;
        }


        /** clear one_of data */
        public void clearData() {
            // Returns void, so it cannot be chained. It resets to the same DATA_UNSET marker the
            // empty builder starts with.
            data = SchedulableTransactionBodyProtoCodec.DATA_UNSET;
        }

        /** Call a contract. */
        public Builder contractCall(@Nullable final ContractCallTransactionBody contractCall) {
            // Setting any kind replaces whatever kind was set before. A null argument still sets
            // the kind, so hasContractCall() becomes true while contractCall() returns null.
            data = new OneOf<>(DataOneOfType.CONTRACT_CALL, contractCall);
            return this;
        }

        /** Call a contract. */
        public Builder contractCall(final ContractCallTransactionBody.Builder builder) {
            // The nested builder is built immediately, so later changes to that builder do not
            // reach this one.
            data = new OneOf<>(DataOneOfType.CONTRACT_CALL, builder.build());
            return this;
        }

        /** Create a smart contract. */
        public Builder contractCreateInstance(@Nullable final ContractCreateTransactionBody contractCreateInstance) {
            data = new OneOf<>(DataOneOfType.CONTRACT_CREATE_INSTANCE, contractCreateInstance);
            return this;
        }

        /** Create a smart contract. */
        public Builder contractCreateInstance(final ContractCreateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CONTRACT_CREATE_INSTANCE, builder.build());
            return this;
        }

        /** Update a smart contract. */
        public Builder contractUpdateInstance(@Nullable final ContractUpdateTransactionBody contractUpdateInstance) {
            data = new OneOf<>(DataOneOfType.CONTRACT_UPDATE_INSTANCE, contractUpdateInstance);
            return this;
        }

        /** Update a smart contract. */
        public Builder contractUpdateInstance(final ContractUpdateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CONTRACT_UPDATE_INSTANCE, builder.build());
            return this;
        }

        /** Delete a smart contract. */
        public Builder contractDeleteInstance(@Nullable final ContractDeleteTransactionBody contractDeleteInstance) {
            data = new OneOf<>(DataOneOfType.CONTRACT_DELETE_INSTANCE, contractDeleteInstance);
            return this;
        }

        /** Delete a smart contract. */
        public Builder contractDeleteInstance(final ContractDeleteTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CONTRACT_DELETE_INSTANCE, builder.build());
            return this;
        }

        /** Create a Evnovia account. */
        public Builder cryptoCreateAccount(@Nullable final CryptoCreateTransactionBody cryptoCreateAccount) {
            data = new OneOf<>(DataOneOfType.CRYPTO_CREATE_ACCOUNT, cryptoCreateAccount);
            return this;
        }

        /** Create a Evnovia account. */
        public Builder cryptoCreateAccount(final CryptoCreateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CRYPTO_CREATE_ACCOUNT, builder.build());
            return this;
        }

        /** Delete a Evnovia account. */
        public Builder cryptoDelete(@Nullable final CryptoDeleteTransactionBody cryptoDelete) {
            data = new OneOf<>(DataOneOfType.CRYPTO_DELETE, cryptoDelete);
            return this;
        }

        /** Delete a Evnovia account. */
        public Builder cryptoDelete(final CryptoDeleteTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CRYPTO_DELETE, builder.build());
            return this;
        }

        /** Transfer funds via a crypto currency transfer. */
        public Builder cryptoTransfer(@Nullable final CryptoTransferTransactionBody cryptoTransfer) {
            data = new OneOf<>(DataOneOfType.CRYPTO_TRANSFER, cryptoTransfer);
            return this;
        }

        /** Transfer funds via a crypto currency transfer. */
        public Builder cryptoTransfer(final CryptoTransferTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CRYPTO_TRANSFER, builder.build());
            return this;
        }

        /** Modify a Evnovia account. */
        public Builder cryptoUpdateAccount(@Nullable final CryptoUpdateTransactionBody cryptoUpdateAccount) {
            data = new OneOf<>(DataOneOfType.CRYPTO_UPDATE_ACCOUNT, cryptoUpdateAccount);
            return this;
        }

        /** Modify a Evnovia account. */
        public Builder cryptoUpdateAccount(final CryptoUpdateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CRYPTO_UPDATE_ACCOUNT, builder.build());
            return this;
        }

        /** Append to, and extend the expiration time of, a file residing in the distributed ledger. */
        public Builder fileAppend(@Nullable final FileAppendTransactionBody fileAppend) {
            data = new OneOf<>(DataOneOfType.FILE_APPEND, fileAppend);
            return this;
        }

        /** Append to, and extend the expiration time of, a file residing in the distributed ledger. */
        public Builder fileAppend(final FileAppendTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.FILE_APPEND, builder.build());
            return this;
        }

        /** Create a file in the distributed ledger. */
        public Builder fileCreate(@Nullable final FileCreateTransactionBody fileCreate) {
            data = new OneOf<>(DataOneOfType.FILE_CREATE, fileCreate);
            return this;
        }

        /** Create a file in the distributed ledger. */
        public Builder fileCreate(final FileCreateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.FILE_CREATE, builder.build());
            return this;
        }

        /** Remove a file from the distributed ledger, deleting its contents and setting its
        expiration to a negative number. */
        public Builder fileDelete(@Nullable final FileDeleteTransactionBody fileDelete) {
            data = new OneOf<>(DataOneOfType.FILE_DELETE, fileDelete);
            return this;
        }

        /** Remove a file from the distributed ledger, deleting its contents and setting its
        expiration to a negative number. */
        public Builder fileDelete(final FileDeleteTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.FILE_DELETE, builder.build());
            return this;
        }

        /** Modify a file, or any subset of its key, contents, or expiration time on
        the distributed ledger. */
        public Builder fileUpdate(@Nullable final FileUpdateTransactionBody fileUpdate) {
            data = new OneOf<>(DataOneOfType.FILE_UPDATE, fileUpdate);
            return this;
        }

        /** Modify a file, or any subset of its key, contents, or expiration time on
        the distributed ledger. */
        public Builder fileUpdate(final FileUpdateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.FILE_UPDATE, builder.build());
            return this;
        }

        /** Special transaction to be used only by the system or certain privileged
        accounts to remove a file or smart contract. */
        public Builder systemDelete(@Nullable final SystemDeleteTransactionBody systemDelete) {
            data = new OneOf<>(DataOneOfType.SYSTEM_DELETE, systemDelete);
            return this;
        }

        /** Special transaction to be used only by the system or certain privileged
        accounts to remove a file or smart contract. */
        public Builder systemDelete(final SystemDeleteTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.SYSTEM_DELETE, builder.build());
            return this;
        }

        /** Special transaction to be used only by the system or certain privileged
        accounts to undelete a smart contract or file. */
        public Builder systemUndelete(@Nullable final SystemUndeleteTransactionBody systemUndelete) {
            data = new OneOf<>(DataOneOfType.SYSTEM_UNDELETE, systemUndelete);
            return this;
        }

        /** Special transaction to be used only by the system or certain privileged
        accounts to undelete a smart contract or file. */
        public Builder systemUndelete(final SystemUndeleteTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.SYSTEM_UNDELETE, builder.build());
            return this;
        }

        /** Freeze the ledger from processing subsequent transactions. Used for
        scheduled maintenance of the ledger. */
        public Builder freeze(@Nullable final FreezeTransactionBody freeze) {
            data = new OneOf<>(DataOneOfType.FREEZE, freeze);
            return this;
        }

        /** Freeze the ledger from processing subsequent transactions. Used for
        scheduled maintenance of the ledger. */
        public Builder freeze(final FreezeTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.FREEZE, builder.build());
            return this;
        }

        /** Create an instance of a Topic Id in the distributed ledger. */
        public Builder consensusCreateTopic(@Nullable final ConsensusCreateTopicTransactionBody consensusCreateTopic) {
            data = new OneOf<>(DataOneOfType.CONSENSUS_CREATE_TOPIC, consensusCreateTopic);
            return this;
        }

        /** Create an instance of a Topic Id in the distributed ledger. */
        public Builder consensusCreateTopic(final ConsensusCreateTopicTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CONSENSUS_CREATE_TOPIC, builder.build());
            return this;
        }

        /** Modify a topic. */
        public Builder consensusUpdateTopic(@Nullable final ConsensusUpdateTopicTransactionBody consensusUpdateTopic) {
            data = new OneOf<>(DataOneOfType.CONSENSUS_UPDATE_TOPIC, consensusUpdateTopic);
            return this;
        }

        /** Modify a topic. */
        public Builder consensusUpdateTopic(final ConsensusUpdateTopicTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CONSENSUS_UPDATE_TOPIC, builder.build());
            return this;
        }

        /** Delete a topic. */
        public Builder consensusDeleteTopic(@Nullable final ConsensusDeleteTopicTransactionBody consensusDeleteTopic) {
            data = new OneOf<>(DataOneOfType.CONSENSUS_DELETE_TOPIC, consensusDeleteTopic);
            return this;
        }

        /** Delete a topic. */
        public Builder consensusDeleteTopic(final ConsensusDeleteTopicTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CONSENSUS_DELETE_TOPIC, builder.build());
            return this;
        }

        /** Publish a message to a topic. */
        public Builder consensusSubmitMessage(@Nullable final ConsensusSubmitMessageTransactionBody consensusSubmitMessage) {
            data = new OneOf<>(DataOneOfType.CONSENSUS_SUBMIT_MESSAGE, consensusSubmitMessage);
            return this;
        }

        /** Publish a message to a topic. */
        public Builder consensusSubmitMessage(final ConsensusSubmitMessageTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CONSENSUS_SUBMIT_MESSAGE, builder.build());
            return this;
        }

        /** Create a Evnovia Token Service token. */
        public Builder tokenCreation(@Nullable final TokenCreateTransactionBody tokenCreation) {
            data = new OneOf<>(DataOneOfType.TOKEN_CREATION, tokenCreation);
            return this;
        }

        /** Create a Evnovia Token Service token. */
        public Builder tokenCreation(final TokenCreateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_CREATION, builder.build());
            return this;
        }

        /** Freeze a Evnovia Token Service token for a given account. */
        public Builder tokenFreeze(@Nullable final TokenFreezeAccountTransactionBody tokenFreeze) {
            data = new OneOf<>(DataOneOfType.TOKEN_FREEZE, tokenFreeze);
            return this;
        }

        /** Freeze a Evnovia Token Service token for a given account. */
        public Builder tokenFreeze(final TokenFreezeAccountTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_FREEZE, builder.build());
            return this;
        }

        /** Unfreeze a Evnovia Token Service token for an account. */
        public Builder tokenUnfreeze(@Nullable final TokenUnfreezeAccountTransactionBody tokenUnfreeze) {
            data = new OneOf<>(DataOneOfType.TOKEN_UNFREEZE, tokenUnfreeze);
            return this;
        }

        /** Unfreeze a Evnovia Token Service token for an account. */
        public Builder tokenUnfreeze(final TokenUnfreezeAccountTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_UNFREEZE, builder.build());
            return this;
        }

        /** Grant KYC for a Evnovia Token Service token for an account. */
        public Builder tokenGrantKyc(@Nullable final TokenGrantKycTransactionBody tokenGrantKyc) {
            data = new OneOf<>(DataOneOfType.TOKEN_GRANT_KYC, tokenGrantKyc);
            return this;
        }

        /** Grant KYC for a Evnovia Token Service token for an account. */
        public Builder tokenGrantKyc(final TokenGrantKycTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_GRANT_KYC, builder.build());
            return this;
        }

        /** Revoke KYC for a Evnovia Token Service token for an account. */
        public Builder tokenRevokeKyc(@Nullable final TokenRevokeKycTransactionBody tokenRevokeKyc) {
            data = new OneOf<>(DataOneOfType.TOKEN_REVOKE_KYC, tokenRevokeKyc);
            return this;
        }

        /** Revoke KYC for a Evnovia Token Service token for an account. */
        public Builder tokenRevokeKyc(final TokenRevokeKycTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_REVOKE_KYC, builder.build());
            return this;
        }

        /** Delete a Evnovia Token Service token. */
        public Builder tokenDeletion(@Nullable final TokenDeleteTransactionBody tokenDeletion) {
            data = new OneOf<>(DataOneOfType.TOKEN_DELETION, tokenDeletion);
            return this;
        }

        /** Delete a Evnovia Token Service token. */
        public Builder tokenDeletion(final TokenDeleteTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_DELETION, builder.build());
            return this;
        }

        /** Update a Evnovia Token Service token. */
        public Builder tokenUpdate(@Nullable final TokenUpdateTransactionBody tokenUpdate) {
            data = new OneOf<>(DataOneOfType.TOKEN_UPDATE, tokenUpdate);
            return this;
        }

        /** Update a Evnovia Token Service token. */
        public Builder tokenUpdate(final TokenUpdateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_UPDATE, builder.build());
            return this;
        }

        /** Mint new tokens to a Evnovia Token Service token. */
        public Builder tokenMint(@Nullable final TokenMintTransactionBody tokenMint) {
            data = new OneOf<>(DataOneOfType.TOKEN_MINT, tokenMint);
            return this;
        }

        /** Mint new tokens to a Evnovia Token Service token. */
        public Builder tokenMint(final TokenMintTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_MINT, builder.build());
            return this;
        }

        /** Burn tokens from a Evnovia Token Service token. */
        public Builder tokenBurn(@Nullable final TokenBurnTransactionBody tokenBurn) {
            data = new OneOf<>(DataOneOfType.TOKEN_BURN, tokenBurn);
            return this;
        }

        /** Burn tokens from a Evnovia Token Service token. */
        public Builder tokenBurn(final TokenBurnTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_BURN, builder.build());
            return this;
        }

        /** Wipe tokens from a Evnovia Token Service token. */
        public Builder tokenWipe(@Nullable final TokenWipeAccountTransactionBody tokenWipe) {
            data = new OneOf<>(DataOneOfType.TOKEN_WIPE, tokenWipe);
            return this;
        }

        /** Wipe tokens from a Evnovia Token Service token. */
        public Builder tokenWipe(final TokenWipeAccountTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_WIPE, builder.build());
            return this;
        }

        /** Associate one or more tokens with an account. */
        public Builder tokenAssociate(@Nullable final TokenAssociateTransactionBody tokenAssociate) {
            data = new OneOf<>(DataOneOfType.TOKEN_ASSOCIATE, tokenAssociate);
            return this;
        }

        /** Associate one or more tokens with an account. */
        public Builder tokenAssociate(final TokenAssociateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_ASSOCIATE, builder.build());
            return this;
        }

        /** Dissociate one or more tokens from an account. */
        public Builder tokenDissociate(@Nullable final TokenDissociateTransactionBody tokenDissociate) {
            data = new OneOf<>(DataOneOfType.TOKEN_DISSOCIATE, tokenDissociate);
            return this;
        }

        /** Dissociate one or more tokens from an account. */
        public Builder tokenDissociate(final TokenDissociateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_DISSOCIATE, builder.build());
            return this;
        }

        /** Delete a schedule in the network's action queue. */
        public Builder scheduleDelete(@Nullable final ScheduleDeleteTransactionBody scheduleDelete) {
            data = new OneOf<>(DataOneOfType.SCHEDULE_DELETE, scheduleDelete);
            return this;
        }

        /** Delete a schedule in the network's action queue. */
        public Builder scheduleDelete(final ScheduleDeleteTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.SCHEDULE_DELETE, builder.build());
            return this;
        }

        /** Pauses/freezes a Evnovia Token Service token. */
        public Builder tokenPause(@Nullable final TokenPauseTransactionBody tokenPause) {
            data = new OneOf<>(DataOneOfType.TOKEN_PAUSE, tokenPause);
            return this;
        }

        /** Pauses/freezes a Evnovia Token Service token. */
        public Builder tokenPause(final TokenPauseTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_PAUSE, builder.build());
            return this;
        }

        /** Unpauses/unfreezes a Evnovia Token Service token. */
        public Builder tokenUnpause(@Nullable final TokenUnpauseTransactionBody tokenUnpause) {
            data = new OneOf<>(DataOneOfType.TOKEN_UNPAUSE, tokenUnpause);
            return this;
        }

        /** Unpauses/unfreezes a Evnovia Token Service token. */
        public Builder tokenUnpause(final TokenUnpauseTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_UNPAUSE, builder.build());
            return this;
        }

        /** Approve a set of allowances. */
        public Builder cryptoApproveAllowance(@Nullable final CryptoApproveAllowanceTransactionBody cryptoApproveAllowance) {
            data = new OneOf<>(DataOneOfType.CRYPTO_APPROVE_ALLOWANCE, cryptoApproveAllowance);
            return this;
        }

        /** Approve a set of allowances. */
        public Builder cryptoApproveAllowance(final CryptoApproveAllowanceTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CRYPTO_APPROVE_ALLOWANCE, builder.build());
            return this;
        }

        /** Delete the given allowances. */
        public Builder cryptoDeleteAllowance(@Nullable final CryptoDeleteAllowanceTransactionBody cryptoDeleteAllowance) {
            data = new OneOf<>(DataOneOfType.CRYPTO_DELETE_ALLOWANCE, cryptoDeleteAllowance);
            return this;
        }

        /** Delete the given allowances. */
        public Builder cryptoDeleteAllowance(final CryptoDeleteAllowanceTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CRYPTO_DELETE_ALLOWANCE, builder.build());
            return this;
        }

        /** Update the custom fee schedule for an existing token. */
        public Builder tokenFeeScheduleUpdate(@Nullable final TokenFeeScheduleUpdateTransactionBody tokenFeeScheduleUpdate) {
            data = new OneOf<>(DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE, tokenFeeScheduleUpdate);
            return this;
        }

        /** Update the custom fee schedule for an existing token. */
        public Builder tokenFeeScheduleUpdate(final TokenFeeScheduleUpdateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE, builder.build());
            return this;
        }

        /** Generate a pseudorandom number. */
        public Builder utilPrng(@Nullable final UtilPrngTransactionBody utilPrng) {
            data = new OneOf<>(DataOneOfType.UTIL_PRNG, utilPrng);
            return this;
        }

        /** Generate a pseudorandom number. */
        public Builder utilPrng(final UtilPrngTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.UTIL_PRNG, builder.build());
            return this;
        }

        /** Updates/replaces the metadata or other updatable fields of one or more NFTs,
        by serial number. */
        public Builder tokenUpdateNfts(@Nullable final TokenUpdateNftsTransactionBody tokenUpdateNfts) {
            data = new OneOf<>(DataOneOfType.TOKEN_UPDATE_NFTS, tokenUpdateNfts);
            return this;
        }

        /** Updates/replaces the metadata or other updatable fields of one or more NFTs,
        by serial number. */
        public Builder tokenUpdateNfts(final TokenUpdateNftsTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_UPDATE_NFTS, builder.build());
            return this;
        }

        /** node create. */
        public Builder nodeCreate(@Nullable final NodeCreateTransactionBody nodeCreate) {
            data = new OneOf<>(DataOneOfType.NODE_CREATE, nodeCreate);
            return this;
        }

        /** node create. */
        public Builder nodeCreate(final NodeCreateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.NODE_CREATE, builder.build());
            return this;
        }

        /** node update. */
        public Builder nodeUpdate(@Nullable final NodeUpdateTransactionBody nodeUpdate) {
            data = new OneOf<>(DataOneOfType.NODE_UPDATE, nodeUpdate);
            return this;
        }

        /** node update. */
        public Builder nodeUpdate(final NodeUpdateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.NODE_UPDATE, builder.build());
            return this;
        }

        /** node delete. */
        public Builder nodeDelete(@Nullable final NodeDeleteTransactionBody nodeDelete) {
            data = new OneOf<>(DataOneOfType.NODE_DELETE, nodeDelete);
            return this;
        }

        /** node delete. */
        public Builder nodeDelete(final NodeDeleteTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.NODE_DELETE, builder.build());
            return this;
        }

        /** The token reject operation. */
        public Builder tokenReject(@Nullable final TokenRejectTransactionBody tokenReject) {
            data = new OneOf<>(DataOneOfType.TOKEN_REJECT, tokenReject);
            return this;
        }

        /** The token reject operation. */
        public Builder tokenReject(final TokenRejectTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_REJECT, builder.build());
            return this;
        }

        /** The token cancel airdrop transaction operation */
        public Builder tokenCancelAirdrop(@Nullable final TokenCancelAirdropTransactionBody tokenCancelAirdrop) {
            data = new OneOf<>(DataOneOfType.TOKEN_CANCEL_AIRDROP, tokenCancelAirdrop);
            return this;
        }

        /** The token cancel airdrop transaction operation */
        public Builder tokenCancelAirdrop(final TokenCancelAirdropTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_CANCEL_AIRDROP, builder.build());
            return this;
        }

        /** The token claim airdrop transaction operation */
        public Builder tokenClaimAirdrop(@Nullable final TokenClaimAirdropTransactionBody tokenClaimAirdrop) {
            data = new OneOf<>(DataOneOfType.TOKEN_CLAIM_AIRDROP, tokenClaimAirdrop);
            return this;
        }

        /** The token claim airdrop transaction operation */
        public Builder tokenClaimAirdrop(final TokenClaimAirdropTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_CLAIM_AIRDROP, builder.build());
            return this;
        }

        /** The token airdrop transaction operation */
        public Builder tokenAirdrop(@Nullable final TokenAirdropTransactionBody tokenAirdrop) {
            data = new OneOf<>(DataOneOfType.TOKEN_AIRDROP, tokenAirdrop);
            return this;
        }

        /** The token airdrop transaction operation */
        public Builder tokenAirdrop(final TokenAirdropTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_AIRDROP, builder.build());
            return this;
        }

        /** Create a new registered node. */
        public Builder registeredNodeCreate(@Nullable final RegisteredNodeCreateTransactionBody registeredNodeCreate) {
            data = new OneOf<>(DataOneOfType.REGISTERED_NODE_CREATE, registeredNodeCreate);
            return this;
        }

        /** Create a new registered node. */
        public Builder registeredNodeCreate(final RegisteredNodeCreateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.REGISTERED_NODE_CREATE, builder.build());
            return this;
        }

        /** Update an existing registered node. */
        public Builder registeredNodeUpdate(@Nullable final RegisteredNodeUpdateTransactionBody registeredNodeUpdate) {
            data = new OneOf<>(DataOneOfType.REGISTERED_NODE_UPDATE, registeredNodeUpdate);
            return this;
        }

        /** Update an existing registered node. */
        public Builder registeredNodeUpdate(final RegisteredNodeUpdateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.REGISTERED_NODE_UPDATE, builder.build());
            return this;
        }

        /** Delete an existing registered node. */
        public Builder registeredNodeDelete(@Nullable final RegisteredNodeDeleteTransactionBody registeredNodeDelete) {
            data = new OneOf<>(DataOneOfType.REGISTERED_NODE_DELETE, registeredNodeDelete);
            return this;
        }

        /** Delete an existing registered node. */
        public Builder registeredNodeDelete(final RegisteredNodeDeleteTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.REGISTERED_NODE_DELETE, builder.build());
            return this;
        }


        /**
         * Repeated field for custom fees limits
         * @param maxCustomFees value to set
         * @return builder to continue using
         */
        public Builder maxCustomFees(@NonNull final List<CustomFeeLimit> maxCustomFees) {
            // A null list becomes an empty list; otherwise the list is kept by reference, not
            // copied.
            this.maxCustomFees = maxCustomFees != null ? maxCustomFees : Collections.emptyList();
            return this;
        }

        /**
         * Repeated field for custom fees limits
         * @param maxCustomFees values to set
         * @return builder to continue using
         */
        public Builder maxCustomFees(final CustomFeeLimit... maxCustomFees) {
            // List.of copies the array into an immutable list and throws NullPointerException if
            // any element is null.
            this.maxCustomFees = maxCustomFees == null ? Collections.emptyList() : List.of(maxCustomFees);
            return this;
        }



        /**
         * The transaction fee.
         */
        public long transactionFee() {
            return transactionFee;
        }


        /**
         * A memo for the scheduled transaction.
         */
        public String memo() {
            return memo;
        }


        /** Get data */
        public OneOf<DataOneOfType> data() {
            // Returns null if the builder was created with null data.
            return data;
        }


        /**
         * Repeated field for custom fees limits
         */
        public List<CustomFeeLimit> maxCustomFees() {
            // Returns the stored reference, which may be the caller's own list.
            return maxCustomFees;
        }

    }
}
