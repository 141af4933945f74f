package com.evnovia.hapi.node.scheduled;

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
import com.evnovia.hapi.node.token.CryptoApproveAllowanceTransactionBody;
import com.evnovia.hapi.node.token.CryptoCreateTransactionBody;
import com.evnovia.hapi.node.token.CryptoDeleteAllowanceTransactionBody;
import com.evnovia.hapi.node.token.CryptoDeleteTransactionBody;
import com.evnovia.hapi.node.token.CryptoTransferTransactionBody;
import com.evnovia.hapi.node.token.CryptoUpdateTransactionBody;
import com.evnovia.hapi.node.token.TokenAssociateTransactionBody;
import com.evnovia.hapi.node.token.TokenBurnTransactionBody;
import com.evnovia.hapi.node.token.TokenCreateTransactionBody;
import com.evnovia.hapi.node.token.TokenDeleteTransactionBody;
import com.evnovia.hapi.node.token.TokenDissociateTransactionBody;
import com.evnovia.hapi.node.token.TokenFeeScheduleUpdateTransactionBody;
import com.evnovia.hapi.node.token.TokenFreezeAccountTransactionBody;
import com.evnovia.hapi.node.token.TokenGrantKycTransactionBody;
import com.evnovia.hapi.node.token.TokenMintTransactionBody;
import com.evnovia.hapi.node.token.TokenPauseTransactionBody;
import com.evnovia.hapi.node.token.TokenRevokeKycTransactionBody;
import com.evnovia.hapi.node.token.TokenUnfreezeAccountTransactionBody;
import com.evnovia.hapi.node.token.TokenUnpauseTransactionBody;
import com.evnovia.hapi.node.token.TokenUpdateTransactionBody;
import com.evnovia.hapi.node.token.TokenWipeAccountTransactionBody;
import com.evnovia.hapi.node.util.UtilPrngTransactionBody;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * A Evnovia transaction body that can be scheduled.<br/>
 * The Evnovia schedule service can schedule many transaction types. This record
 * is a union of those types. It includes fees, memo, and the remaining
 * information is a union of the supported Evnovia transaction types.
 *
 * @param transactionFee A number of tinybars to pay for execution
 *   using the scheduled transaction
 * @param memo An optional memo to include with the scheduled transaction
 * @param data A data oneof type representing the type of data present
 */
public record SchedulableTransactionBody(
        long transactionFee,
        String memo,
        OneOf<DataOneOfType> data) {

    /**
     * Default Instance. Convenience for reference equality comparison against default values.
     */
    public static final SchedulableTransactionBody DEFAULT = newBuilder().build();
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<SchedulableTransactionBody> PROTOBUF = new SchedulableTransactionBodyProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<SchedulableTransactionBody> JSON = new SchedulableTransactionBodyJsonCodec();

    public SchedulableTransactionBody {
        // A null data is refused here because every has, get, OrElse and OrThrow accessor calls
        // data.kind() without a check. The refusal also covers Builder.build() after the
        // three-argument Builder constructor was given a null data. Nothing else is checked: memo
        // may be null, and transactionFee may be any long, including negative ones.
        if (data == null) {
            throw new NullPointerException("Parameter 'data' must be supplied and can not be null");
        }
    }

    /**
     * A data oneof type representing the type of data present
     */
    public enum DataOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET holds -1, which neither fromProtobufOrdinal nor fromString maps back, so it is
         * reached only by naming the constant. Java's ordinal() is a different number from
         * protoOrdinal: UNSET.ordinal() is 0 with protoOrdinal -1, and CONTRACT_CALL.ordinal() is
         * 1 with protoOrdinal 3.
         */
        UNSET(-1, "UNSET"),

        /**
         * <b> Execution of a smart contract with a value of data.</b><br/>
         */
        CONTRACT_CALL(3, "contractCall"),
        /**
         * <b> Create a smart contract.</b><br/>
         * The "create" functionality of the Evnovia smart contract service.
         */
        CONTRACT_CREATE_INSTANCE(4, "contractCreateInstance"),
        /**
         * <b> Update a smart contract</b><br/>
         * The "update" functionality of the Evnovia smart contract service.
         */
        CONTRACT_UPDATE_INSTANCE(5, "contractUpdateInstance"),
        /**
         * <b> Delete a smart contract.</b><br/>
         * The "delete" functionality of the Evnovia smart contract service.
         */
        CONTRACT_DELETE_INSTANCE(6, "contractDeleteInstance"),
        /**
         * <b> Create an account.</b>
         * The "create" functionality of the Evnovia crypto service.
         */
        CRYPTO_CREATE_ACCOUNT(7, "cryptoCreateAccount"),
        /**
         * <b> Mark an account deleted, transfer hbars out of it, and delete it
         * when it expires.</b><br/>
         * The "delete" functionality in the Evnovia crypto service.
         */
        CRYPTO_DELETE(8, "cryptoDelete"),
        /**
         * <b> Transfer hbars and/or tokens between Accounts.</b><br/>
         * The "transfer" functionality of the Evnovia crypto service.
         */
        CRYPTO_TRANSFER(9, "cryptoTransfer"),
        /**
         * <b> Update an existing account.</b><br/>
         * The "update" functionality of the Evnovia crypto service.
         */
        CRYPTO_UPDATE_ACCOUNT(10, "cryptoUpdateAccount"),
        /**
         * <b> Appends the given contents to the end of the specified
         * file.</b><br/>
         * The "append" functionality of the Evnovia file service.
         */
        FILE_APPEND(11, "fileAppend"),
        /**
         * <b> Create a new file.</b><br/>
         * The "create" functionality of the Evnovia file service.
         */
        FILE_CREATE(12, "fileCreate"),
        /**
         * <b> Delete a file.</b><br/>
         * The "delete" functionality of the Evnovia file service.
         */
        FILE_DELETE(13, "fileDelete"),
        /**
         * <b> Update a file.</b><br/>
         * The "update" functionality of the Evnovia file service.
         */
        FILE_UPDATE(14, "fileUpdate"),
        /**
         * <b> Delete a file or smart contract with super-user privileges.</b><br/>
         * The "delete" functionality for a System Administrator.
         */
        SYSTEM_DELETE(15, "systemDelete"),
        /**
         * <b> Undelete a file or smart contract if deletion was requested.</b><br/>
         * The "undelete" functionality for a System Administrator, which
         * reverses the effect of the Delete operation if it has not already
         * happened.
         */
        SYSTEM_UNDELETE(16, "systemUndelete"),
        /**
         * <b> Freeze the network.</b><br/>
         * The "freeze" functionality of the Evnovia network.
         */
        FREEZE(17, "freeze"),
        /**
         * <b> Create a topic to be used for consensus.</b><br/>
         * The "create" functionality of the Evnovia consensus service.
         */
        CONSENSUS_CREATE_TOPIC(18, "consensusCreateTopic"),
        /**
         * <b> Update the attributes of a topic.</b><br/>
         * The "update" functionality of the Evnovia consensus service.
         */
        CONSENSUS_UPDATE_TOPIC(19, "consensusUpdateTopic"),
        /**
         * <b> Delete a topic - no more submitMessage's are allowed.</b><br/>
         * The "delete" functionality of the Evnovia consensus service.
         */
        CONSENSUS_DELETE_TOPIC(20, "consensusDeleteTopic"),
        /**
         * <b> Send a message for consensus.</b><br/>
         * The "submit message" functionality of the Evnovia consensus service.
         */
        CONSENSUS_SUBMIT_MESSAGE(21, "consensusSubmitMessage"),
        /**
         * <b> Create a Evnovia token.</b><br/>
         * The "create" functionality of the Evnovia Token service.
         */
        TOKEN_CREATION(22, "tokenCreation"),
        /**
         * <b> Freeze or prevent an account from transacting with a token.</b>
         * The "freeze" functionality of the Evnovia Token service.
         */
        TOKEN_FREEZE(23, "tokenFreeze"),
        /**
         * <b> Unfreeze or allow an account to transact with a token.</b>
         * The "unfreeze" functionality of the Evnovia Token service.
         */
        TOKEN_UNFREEZE(24, "tokenUnfreeze"),
        /**
         * <b> Enable KYC (Know Your Customer) capabilities for a particular token ID and an
         * Account ID.</b>
         * The "grant KYC" functionality of the Evnovia Token Service.
         */
        TOKEN_GRANT_KYC(25, "tokenGrantKyc"),
        /**
         * <b> Disable KYC (Know Your Customer) capabilities for a particular token ID and an
         * Account ID.</b>
         * The "revoke KYC" functionality of the Evnovia Token Service.
         */
        TOKEN_REVOKE_KYC(26, "tokenRevokeKyc"),
        /**
         * <b> Delete a Evnovia token.</b><br/>
         * The "delete" functionality of the Evnovia Token service.
         */
        TOKEN_DELETION(27, "tokenDeletion"),
        /**
         * <b> Update the attributes of a Evnovia token.</b><br/>
         * The "update" functionality of the Evnovia Token service.
         */
        TOKEN_UPDATE(28, "tokenUpdate"),
        /**
         * <b> Mint tokens for transfer to the Treasury Account.</b><br/>
         * The "mint" functionality of the Evnovia Token service.
         */
        TOKEN_MINT(29, "tokenMint"),
        /**
         * <b> Burn tokens from the Treasury Account.</b><br/>
         * The "burn" functionality of the Evnovia Token service.
         */
        TOKEN_BURN(30, "tokenBurn"),
        /**
         * <b> Delete tokens from an account.</b><br/>
         * The "wipe" functionality of the Evnovia Token service.
         */
        TOKEN_WIPE(31, "tokenWipe"),
        /**
         * <b> Associate tokens with an Account.</b><br/>
         * The "associate" functionality of the Evnovia Token service.
         */
        TOKEN_ASSOCIATE(32, "tokenAssociate"),
        /**
         * <b> Dissociate tokens with an Account.</b><br/>
         * The "dissociate" functionality of the Evnovia Token service.
         */
        TOKEN_DISSOCIATE(33, "tokenDissociate"),
        /**
         * <b> Delete a schedule transaction from the state</b><br/>
         * The "delete" functionality of the Evnovia Schedule service.
         */
        SCHEDULE_DELETE(34, "scheduleDelete"),
        /**
         * <b> Pause a Evnovia token.</b><br/>
         * The pause functionality of the Evnovia Token service.
         */
        TOKEN_PAUSE(35, "token_pause"),
        /**
         * <b> Unpause a Evnovia token.</b><br/>
         * The unpause functionality of the Evnovia Token service.
         */
        TOKEN_UNPAUSE(36, "token_unpause"),
        /**
         * <b> Create or approve a crypto allowance on an account.</b>
         * The "approve allowance" functionality of the Evnovia Token service.
         */
        CRYPTO_APPROVE_ALLOWANCE(37, "cryptoApproveAllowance"),
        /**
         * <b> Delete one or more holder crypto allowances of an owner.</b>
         * The "delete allowance" functionality of the Evnovia Token service.
         */
        CRYPTO_DELETE_ALLOWANCE(38, "cryptoDeleteAllowance"),
        /**
         * <b> Replace the full updated token fee schedule.</b>
         * The "update fee schedule" functionality of the Evnovia Token service.
         */
        TOKEN_FEE_SCHEDULE_UPDATE(39, "token_fee_schedule_update"),
        /**
         * <b> Generate pseudo random data.</b>
         * Generate a pseudo random number, whether in a range or of a certain size.
         */
        UTIL_PRNG(40, "util_prng"),
        /**
         * The lone semicolon closes the list and lets every constant keep its trailing comma, so a
         * new constant goes directly above it. The constants are declared in numeric order, so for
         * now ordinal() equals protoOrdinal minus 2 for every constant after UNSET (UTIL_PRNG is
         * 38 and 40). That holds only by declaration order; inserting a constant out of sequence
         * breaks it, so field numbers must come from protoOrdinal().
         */
        ;

        /** The protobuf field ordinal. */
        private final int protoOrdinal;
        /** The protobuf field name. This is the original name, preserving case and punctuation. */
        private final String protoName;

        /**
         * Each constant stores the number and name exactly as given. Nothing checks that numbers
         * are unique or that they match the cases in fromProtobufOrdinal and fromString, so all
         * three places must change together.
         */
        DataOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Get the protobuf field ordinal.
         *
         * @return The protobuf field ordinal.
         */
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Get the protobuf field name. This is the original name, preserving case and punctuation.
         *
         * @return The protobuf field name. This is the original name, preserving case and punctuation.
         */
        public String protoName() {
            // For four constants this is snake_case (token_pause, token_unpause,
            // token_fee_schedule_update, util_prng); the rest are camelCase. fromString accepts
            // this value back for every constant except UNSET.
            return protoName;
        }
        /**
         * Lookup for the DataOneOfType given the field number in the protobuf.
         */
        public static DataOneOfType fromProtobufOrdinal(final int protoOrdinal) {
            // Covers exactly 3 to 40, with one case for each constant except UNSET. Any other int
            // throws, including UNSET's own -1 and the numbers 0, 1 and 2, so
            // fromProtobufOrdinal(UNSET.protoOrdinal()) never returns UNSET. A new constant needs
            // a case here, a case in fromString and an entry in the constant list; without all
            // three, lookups for it throw.
            return switch (protoOrdinal) {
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
                // There is no fallback to UNSET, so an unknown field number is reported as an
                // error rather than as an empty choice.
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + protoOrdinal);
            };
        }
        /**
         * Lookup for the DataOneOfType given the field name in the protobuf or the enum constant name.
         */
        public static DataOneOfType fromString(final String str) {
            // Matching is exact and case-sensitive. Each constant answers to its protoName and its
            // enum name, and to nothing else. Four protoNames are snake_case, so "token_pause" and
            // "TOKEN_PAUSE" resolve but "tokenPause" throws. "UNSET" has no case and throws. A
            // null str makes the switch throw NullPointerException before any case is tried.
            return switch (str) {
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
                // Any unmatched string ends here, including "UNSET" and the empty string. An
                // unknown name is an error and never falls back to UNSET.
                default -> throw new IllegalArgumentException("Unknown token kyc status " + str);
            };
        }

    }
    /**
     * This method will return the contract call wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CONTRACT_CALL} or null.
     */
    public @Nullable ContractCallTransactionBody contractCall() {
        // Whoever builds data must pair CONTRACT_CALL with a ContractCallTransactionBody. The
        // contractCall setter does this, but neither the record constructor nor the three-argument
        // Builder constructor checks the pairing, so a mismatch shows up here as
        // ClassCastException. Any other kind, UNSET included, returns null without a cast.
        return data.kind() == DataOneOfType.CONTRACT_CALL ? (ContractCallTransactionBody)data.value() : null;
    }

    /**
     * This method will query the contract call wrapped in a {@link OneOf} object.
     *
     * @return Whether the contract call is present.
     */
    public boolean hasContractCall() {
        // Only the kind is tested, never the value. Because data holds a single kind, at most one
        // has method is true at a time, and none is for UNSET.
        return data.kind() == DataOneOfType.CONTRACT_CALL;
    }

    /**
     * This method will return the contract call wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the contractCall is null.
     * @return The value with type {@link DataOneOfType#CONTRACT_CALL} or the default value if it is null.
     */
    public ContractCallTransactionBody contractCallOrElse(@NonNull final ContractCallTransactionBody defaultValue) {
        // defaultValue is returned only when a different kind is set. If CONTRACT_CALL is set with
        // a null value, hasContractCall() is true and this returns null, not defaultValue. The
        // @NonNull on the parameter is an analysis annotation and is not checked here, so a null
        // default is returned as given.
        return hasContractCall() ? contractCall() : defaultValue;
    }

    /**
     * This method will return the contract call wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CONTRACT_CALL} or throws an exception if it is null.
     */
    public @NonNull ContractCallTransactionBody contractCallOrThrow() {
        // Throws NullPointerException with "Field contractCall is null" in two cases: when another
        // variant is set, and when CONTRACT_CALL holds null. The message is the same for both.
        return Objects.requireNonNull(contractCall(), "Field contractCall is null");
    }
    /**
     * This method will return the contract creation wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CONTRACT_CREATE_INSTANCE} or null.
     */
    public @Nullable ContractCreateTransactionBody contractCreateInstance() {
        // Returns null unless the kind is CONTRACT_CREATE_INSTANCE (protoOrdinal 4). The value is
        // cast to ContractCreateTransactionBody, which the matching setter guarantees.
        return data.kind() == DataOneOfType.CONTRACT_CREATE_INSTANCE ? (ContractCreateTransactionBody)data.value() : null;
    }

    /**
     * This method will query the contract creation wrapped in a {@link OneOf} object.
     *
     * @return Whether the contract creation is present.
     */
    public boolean hasContractCreateInstance() {
        return data.kind() == DataOneOfType.CONTRACT_CREATE_INSTANCE;
    }

    /**
     * This method will return the contract creation wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the contractCreateInstance is null.
     * @return The value with type {@link DataOneOfType#CONTRACT_CREATE_INSTANCE} or the default value if it is null.
     */
    public ContractCreateTransactionBody contractCreateInstanceOrElse(@NonNull final ContractCreateTransactionBody defaultValue) {
        return hasContractCreateInstance() ? contractCreateInstance() : defaultValue;
    }

    /**
     * This method will return the contract creation wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CONTRACT_CREATE_INSTANCE} or throws an exception if it is null.
     */
    public @NonNull ContractCreateTransactionBody contractCreateInstanceOrThrow() {
        return Objects.requireNonNull(contractCreateInstance(), "Field contractCreateInstance is null");
    }
    /**
     * This method will return the contract update wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CONTRACT_UPDATE_INSTANCE} or null.
     */
    public @Nullable ContractUpdateTransactionBody contractUpdateInstance() {
        // Returns null unless the kind is CONTRACT_UPDATE_INSTANCE (protoOrdinal 5). The cast to
        // ContractUpdateTransactionBody relies on the pairing made by the setter.
        return data.kind() == DataOneOfType.CONTRACT_UPDATE_INSTANCE ? (ContractUpdateTransactionBody)data.value() : null;
    }

    /**
     * This method will query the contract update wrapped in a {@link OneOf} object.
     *
     * @return Whether the contract update is present.
     */
    public boolean hasContractUpdateInstance() {
        return data.kind() == DataOneOfType.CONTRACT_UPDATE_INSTANCE;
    }

    /**
     * This method will return the contract update wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the contractUpdateInstance is null.
     * @return The value with type {@link DataOneOfType#CONTRACT_UPDATE_INSTANCE} or the default value if it is null.
     */
    public ContractUpdateTransactionBody contractUpdateInstanceOrElse(@NonNull final ContractUpdateTransactionBody defaultValue) {
        return hasContractUpdateInstance() ? contractUpdateInstance() : defaultValue;
    }

    /**
     * This method will return the contract update wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CONTRACT_UPDATE_INSTANCE} or throws an exception if it is null.
     */
    public @NonNull ContractUpdateTransactionBody contractUpdateInstanceOrThrow() {
        return Objects.requireNonNull(contractUpdateInstance(), "Field contractUpdateInstance is null");
    }
    /**
     * This method will return the contract delete transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CONTRACT_DELETE_INSTANCE} or null.
     */
    public @Nullable ContractDeleteTransactionBody contractDeleteInstance() {
        // Returns null unless the kind is CONTRACT_DELETE_INSTANCE (protoOrdinal 6). A value of
        // another type under this kind would throw ClassCastException here.
        return data.kind() == DataOneOfType.CONTRACT_DELETE_INSTANCE ? (ContractDeleteTransactionBody)data.value() : null;
    }

    /**
     * This method will query the contract delete transaction wrapped in a {@link OneOf} object.
     *
     * @return Whether the contract delete transaction is present.
     */
    public boolean hasContractDeleteInstance() {
        return data.kind() == DataOneOfType.CONTRACT_DELETE_INSTANCE;
    }

    /**
     * This method will return the contract delete transaction wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the contractDeleteInstance is null.
     * @return The value with type {@link DataOneOfType#CONTRACT_DELETE_INSTANCE} or the default value if it is null.
     */
    public ContractDeleteTransactionBody contractDeleteInstanceOrElse(@NonNull final ContractDeleteTransactionBody defaultValue) {
        return hasContractDeleteInstance() ? contractDeleteInstance() : defaultValue;
    }

    /**
     * This method will return the contract delete transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CONTRACT_DELETE_INSTANCE} or throws an exception if it is null.
     */
    public @NonNull ContractDeleteTransactionBody contractDeleteInstanceOrThrow() {
        return Objects.requireNonNull(contractDeleteInstance(), "Field contractDeleteInstance is null");
    }
    /**
     * This method will return the crypto approve allowance wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CRYPTO_APPROVE_ALLOWANCE} or null.
     */
    public @Nullable CryptoApproveAllowanceTransactionBody cryptoApproveAllowance() {
        // Returns null unless the kind is CRYPTO_APPROVE_ALLOWANCE. Its protoOrdinal is 37 even
        // though it sits among the low numbers in this file.
        return data.kind() == DataOneOfType.CRYPTO_APPROVE_ALLOWANCE ? (CryptoApproveAllowanceTransactionBody)data.value() : null;
    }

    /**
     * This method will query the crypto approve allowance wrapped in a {@link OneOf} object.
     *
     * @return Whether the crypto approve allowance is present.
     */
    public boolean hasCryptoApproveAllowance() {
        return data.kind() == DataOneOfType.CRYPTO_APPROVE_ALLOWANCE;
    }

    /**
     * This method will return the crypto approve allowance wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the cryptoApproveAllowance is null.
     * @return The value with type {@link DataOneOfType#CRYPTO_APPROVE_ALLOWANCE} or the default value if it is null.
     */
    public CryptoApproveAllowanceTransactionBody cryptoApproveAllowanceOrElse(@NonNull final CryptoApproveAllowanceTransactionBody defaultValue) {
        return hasCryptoApproveAllowance() ? cryptoApproveAllowance() : defaultValue;
    }

    /**
     * This method will return the crypto approve allowance wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CRYPTO_APPROVE_ALLOWANCE} or throws an exception if it is null.
     */
    public @NonNull CryptoApproveAllowanceTransactionBody cryptoApproveAllowanceOrThrow() {
        return Objects.requireNonNull(cryptoApproveAllowance(), "Field cryptoApproveAllowance is null");
    }
    /**
     * This method will return the crypto delete allowance wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CRYPTO_DELETE_ALLOWANCE} or null.
     */
    public @Nullable CryptoDeleteAllowanceTransactionBody cryptoDeleteAllowance() {
        // Returns null unless the kind is CRYPTO_DELETE_ALLOWANCE, protoOrdinal 38. The cast
        // expects a CryptoDeleteAllowanceTransactionBody.
        return data.kind() == DataOneOfType.CRYPTO_DELETE_ALLOWANCE ? (CryptoDeleteAllowanceTransactionBody)data.value() : null;
    }

    /**
     * This method will query the crypto delete allowance wrapped in a {@link OneOf} object.
     *
     * @return Whether the crypto delete allowance is present.
     */
    public boolean hasCryptoDeleteAllowance() {
        return data.kind() == DataOneOfType.CRYPTO_DELETE_ALLOWANCE;
    }

    /**
     * This method will return the crypto delete allowance wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the cryptoDeleteAllowance is null.
     * @return The value with type {@link DataOneOfType#CRYPTO_DELETE_ALLOWANCE} or the default value if it is null.
     */
    public CryptoDeleteAllowanceTransactionBody cryptoDeleteAllowanceOrElse(@NonNull final CryptoDeleteAllowanceTransactionBody defaultValue) {
        return hasCryptoDeleteAllowance() ? cryptoDeleteAllowance() : defaultValue;
    }

    /**
     * This method will return the crypto delete allowance wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CRYPTO_DELETE_ALLOWANCE} or throws an exception if it is null.
     */
    public @NonNull CryptoDeleteAllowanceTransactionBody cryptoDeleteAllowanceOrThrow() {
        return Objects.requireNonNull(cryptoDeleteAllowance(), "Field cryptoDeleteAllowance is null");
    }
    /**
     * This method will return the crypto create transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CRYPTO_CREATE_ACCOUNT} or null.
     */
    public @Nullable CryptoCreateTransactionBody cryptoCreateAccount() {
        // Returns null unless the kind is CRYPTO_CREATE_ACCOUNT (protoOrdinal 7). The value type
        // is CryptoCreateTransactionBody, which has no Account in its name.
        return data.kind() == DataOneOfType.CRYPTO_CREATE_ACCOUNT ? (CryptoCreateTransactionBody)data.value() : null;
    }

    /**
     * This method will query the crypto create transaction wrapped in a {@link OneOf} object.
     *
     * @return Whether the crypto create transaction is present.
     */
    public boolean hasCryptoCreateAccount() {
        return data.kind() == DataOneOfType.CRYPTO_CREATE_ACCOUNT;
    }

    /**
     * This method will return the crypto create transaction wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the cryptoCreateAccount is null.
     * @return The value with type {@link DataOneOfType#CRYPTO_CREATE_ACCOUNT} or the default value if it is null.
     */
    public CryptoCreateTransactionBody cryptoCreateAccountOrElse(@NonNull final CryptoCreateTransactionBody defaultValue) {
        return hasCryptoCreateAccount() ? cryptoCreateAccount() : defaultValue;
    }

    /**
     * This method will return the crypto create transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CRYPTO_CREATE_ACCOUNT} or throws an exception if it is null.
     */
    public @NonNull CryptoCreateTransactionBody cryptoCreateAccountOrThrow() {
        return Objects.requireNonNull(cryptoCreateAccount(), "Field cryptoCreateAccount is null");
    }
    /**
     * This method will return the crypto delete transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CRYPTO_DELETE} or null.
     */
    public @Nullable CryptoDeleteTransactionBody cryptoDelete() {
        // Returns null unless the kind is CRYPTO_DELETE (protoOrdinal 8). The cast expects a
        // CryptoDeleteTransactionBody.
        return data.kind() == DataOneOfType.CRYPTO_DELETE ? (CryptoDeleteTransactionBody)data.value() : null;
    }

    /**
     * This method will query the crypto delete transaction wrapped in a {@link OneOf} object.
     *
     * @return Whether the crypto delete transaction is present.
     */
    public boolean hasCryptoDelete() {
        return data.kind() == DataOneOfType.CRYPTO_DELETE;
    }

    /**
     * This method will return the crypto delete transaction wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the cryptoDelete is null.
     * @return The value with type {@link DataOneOfType#CRYPTO_DELETE} or the default value if it is null.
     */
    public CryptoDeleteTransactionBody cryptoDeleteOrElse(@NonNull final CryptoDeleteTransactionBody defaultValue) {
        return hasCryptoDelete() ? cryptoDelete() : defaultValue;
    }

    /**
     * This method will return the crypto delete transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CRYPTO_DELETE} or throws an exception if it is null.
     */
    public @NonNull CryptoDeleteTransactionBody cryptoDeleteOrThrow() {
        return Objects.requireNonNull(cryptoDelete(), "Field cryptoDelete is null");
    }
    /**
     * This method will return the crypto transfer wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CRYPTO_TRANSFER} or null.
     */
    public @Nullable CryptoTransferTransactionBody cryptoTransfer() {
        // Returns null unless the kind is CRYPTO_TRANSFER (protoOrdinal 9). The cast expects a
        // CryptoTransferTransactionBody.
        return data.kind() == DataOneOfType.CRYPTO_TRANSFER ? (CryptoTransferTransactionBody)data.value() : null;
    }

    /**
     * This method will query the crypto transfer wrapped in a {@link OneOf} object.
     *
     * @return Whether the crypto transfer is present.
     */
    public boolean hasCryptoTransfer() {
        return data.kind() == DataOneOfType.CRYPTO_TRANSFER;
    }

    /**
     * This method will return the crypto transfer wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the cryptoTransfer is null.
     * @return The value with type {@link DataOneOfType#CRYPTO_TRANSFER} or the default value if it is null.
     */
    public CryptoTransferTransactionBody cryptoTransferOrElse(@NonNull final CryptoTransferTransactionBody defaultValue) {
        return hasCryptoTransfer() ? cryptoTransfer() : defaultValue;
    }

    /**
     * This method will return the crypto transfer wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CRYPTO_TRANSFER} or throws an exception if it is null.
     */
    public @NonNull CryptoTransferTransactionBody cryptoTransferOrThrow() {
        return Objects.requireNonNull(cryptoTransfer(), "Field cryptoTransfer is null");
    }
    /**
     * This method will return the crypto update transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CRYPTO_UPDATE_ACCOUNT} or null.
     */
    public @Nullable CryptoUpdateTransactionBody cryptoUpdateAccount() {
        // Returns null unless the kind is CRYPTO_UPDATE_ACCOUNT (protoOrdinal 10). The value type
        // is CryptoUpdateTransactionBody.
        return data.kind() == DataOneOfType.CRYPTO_UPDATE_ACCOUNT ? (CryptoUpdateTransactionBody)data.value() : null;
    }

    /**
     * This method will query the crypto update transaction wrapped in a {@link OneOf} object.
     *
     * @return Whether the crypto update transaction is present.
     */
    public boolean hasCryptoUpdateAccount() {
        return data.kind() == DataOneOfType.CRYPTO_UPDATE_ACCOUNT;
    }

    /**
     * This method will return the crypto update transaction wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the cryptoUpdateAccount is null.
     * @return The value with type {@link DataOneOfType#CRYPTO_UPDATE_ACCOUNT} or the default value if it is null.
     */
    public CryptoUpdateTransactionBody cryptoUpdateAccountOrElse(@NonNull final CryptoUpdateTransactionBody defaultValue) {
        return hasCryptoUpdateAccount() ? cryptoUpdateAccount() : defaultValue;
    }

    /**
     * This method will return the crypto update transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CRYPTO_UPDATE_ACCOUNT} or throws an exception if it is null.
     */
    public @NonNull CryptoUpdateTransactionBody cryptoUpdateAccountOrThrow() {
        return Objects.requireNonNull(cryptoUpdateAccount(), "Field cryptoUpdateAccount is null");
    }
    /**
     * This method will return the file append transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#FILE_APPEND} or null.
     */
    public @Nullable FileAppendTransactionBody fileAppend() {
        // Returns null unless the kind is FILE_APPEND (protoOrdinal 11). The cast expects a
        // FileAppendTransactionBody.
        return data.kind() == DataOneOfType.FILE_APPEND ? (FileAppendTransactionBody)data.value() : null;
    }

    /**
     * This method will query the file append transaction wrapped in a {@link OneOf} object.
     *
     * @return Whether the file append transaction is present.
     */
    public boolean hasFileAppend() {
        return data.kind() == DataOneOfType.FILE_APPEND;
    }

    /**
     * This method will return the file append transaction wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the fileAppend is null.
     * @return The value with type {@link DataOneOfType#FILE_APPEND} or the default value if it is null.
     */
    public FileAppendTransactionBody fileAppendOrElse(@NonNull final FileAppendTransactionBody defaultValue) {
        return hasFileAppend() ? fileAppend() : defaultValue;
    }

    /**
     * This method will return the file append transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#FILE_APPEND} or throws an exception if it is null.
     */
    public @NonNull FileAppendTransactionBody fileAppendOrThrow() {
        return Objects.requireNonNull(fileAppend(), "Field fileAppend is null");
    }
    /**
     * This method will return the file create transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#FILE_CREATE} or null.
     */
    public @Nullable FileCreateTransactionBody fileCreate() {
        // Returns null unless the kind is FILE_CREATE (protoOrdinal 12). The cast expects a
        // FileCreateTransactionBody.
        return data.kind() == DataOneOfType.FILE_CREATE ? (FileCreateTransactionBody)data.value() : null;
    }

    /**
     * This method will query the file create transaction wrapped in a {@link OneOf} object.
     *
     * @return Whether the file create transaction is present.
     */
    public boolean hasFileCreate() {
        return data.kind() == DataOneOfType.FILE_CREATE;
    }

    /**
     * This method will return the file create transaction wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the fileCreate is null.
     * @return The value with type {@link DataOneOfType#FILE_CREATE} or the default value if it is null.
     */
    public FileCreateTransactionBody fileCreateOrElse(@NonNull final FileCreateTransactionBody defaultValue) {
        return hasFileCreate() ? fileCreate() : defaultValue;
    }

    /**
     * This method will return the file create transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#FILE_CREATE} or throws an exception if it is null.
     */
    public @NonNull FileCreateTransactionBody fileCreateOrThrow() {
        return Objects.requireNonNull(fileCreate(), "Field fileCreate is null");
    }
    /**
     * This method will return the file delete transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#FILE_DELETE} or null.
     */
    public @Nullable FileDeleteTransactionBody fileDelete() {
        // Returns null unless the kind is FILE_DELETE (protoOrdinal 13). The cast expects a
        // FileDeleteTransactionBody.
        return data.kind() == DataOneOfType.FILE_DELETE ? (FileDeleteTransactionBody)data.value() : null;
    }

    /**
     * This method will query the file delete transaction wrapped in a {@link OneOf} object.
     *
     * @return Whether the file delete transaction is present.
     */
    public boolean hasFileDelete() {
        return data.kind() == DataOneOfType.FILE_DELETE;
    }

    /**
     * This method will return the file delete transaction wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the fileDelete is null.
     * @return The value with type {@link DataOneOfType#FILE_DELETE} or the default value if it is null.
     */
    public FileDeleteTransactionBody fileDeleteOrElse(@NonNull final FileDeleteTransactionBody defaultValue) {
        return hasFileDelete() ? fileDelete() : defaultValue;
    }

    /**
     * This method will return the file delete transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#FILE_DELETE} or throws an exception if it is null.
     */
    public @NonNull FileDeleteTransactionBody fileDeleteOrThrow() {
        return Objects.requireNonNull(fileDelete(), "Field fileDelete is null");
    }
    /**
     * This method will return the file update transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#FILE_UPDATE} or null.
     */
    public @Nullable FileUpdateTransactionBody fileUpdate() {
        // Returns null unless the kind is FILE_UPDATE (protoOrdinal 14). The cast expects a
        // FileUpdateTransactionBody.
        return data.kind() == DataOneOfType.FILE_UPDATE ? (FileUpdateTransactionBody)data.value() : null;
    }

    /**
     * This method will query the file update transaction wrapped in a {@link OneOf} object.
     *
     * @return Whether the file update transaction is present.
     */
    public boolean hasFileUpdate() {
        return data.kind() == DataOneOfType.FILE_UPDATE;
    }

    /**
     * This method will return the file update transaction wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the fileUpdate is null.
     * @return The value with type {@link DataOneOfType#FILE_UPDATE} or the default value if it is null.
     */
    public FileUpdateTransactionBody fileUpdateOrElse(@NonNull final FileUpdateTransactionBody defaultValue) {
        return hasFileUpdate() ? fileUpdate() : defaultValue;
    }

    /**
     * This method will return the file update transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#FILE_UPDATE} or throws an exception if it is null.
     */
    public @NonNull FileUpdateTransactionBody fileUpdateOrThrow() {
        return Objects.requireNonNull(fileUpdate(), "Field fileUpdate is null");
    }
    /**
     * This method will return the system delete transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#SYSTEM_DELETE} or null.
     */
    public @Nullable SystemDeleteTransactionBody systemDelete() {
        // Returns null unless the kind is SYSTEM_DELETE (protoOrdinal 15). The value type is
        // SystemDeleteTransactionBody, imported from the file package.
        return data.kind() == DataOneOfType.SYSTEM_DELETE ? (SystemDeleteTransactionBody)data.value() : null;
    }

    /**
     * This method will query the system delete transaction wrapped in a {@link OneOf} object.
     *
     * @return Whether the system delete transaction is present.
     */
    public boolean hasSystemDelete() {
        return data.kind() == DataOneOfType.SYSTEM_DELETE;
    }

    /**
     * This method will return the system delete transaction wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the systemDelete is null.
     * @return The value with type {@link DataOneOfType#SYSTEM_DELETE} or the default value if it is null.
     */
    public SystemDeleteTransactionBody systemDeleteOrElse(@NonNull final SystemDeleteTransactionBody defaultValue) {
        return hasSystemDelete() ? systemDelete() : defaultValue;
    }

    /**
     * This method will return the system delete transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#SYSTEM_DELETE} or throws an exception if it is null.
     */
    public @NonNull SystemDeleteTransactionBody systemDeleteOrThrow() {
        return Objects.requireNonNull(systemDelete(), "Field systemDelete is null");
    }
    /**
     * This method will return the system undelete transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#SYSTEM_UNDELETE} or null.
     */
    public @Nullable SystemUndeleteTransactionBody systemUndelete() {
        // Returns null unless the kind is SYSTEM_UNDELETE (protoOrdinal 16). The value type is
        // SystemUndeleteTransactionBody from the file package.
        return data.kind() == DataOneOfType.SYSTEM_UNDELETE ? (SystemUndeleteTransactionBody)data.value() : null;
    }

    /**
     * This method will query the system undelete transaction wrapped in a {@link OneOf} object.
     *
     * @return Whether the system undelete transaction is present.
     */
    public boolean hasSystemUndelete() {
        return data.kind() == DataOneOfType.SYSTEM_UNDELETE;
    }

    /**
     * This method will return the system undelete transaction wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the systemUndelete is null.
     * @return The value with type {@link DataOneOfType#SYSTEM_UNDELETE} or the default value if it is null.
     */
    public SystemUndeleteTransactionBody systemUndeleteOrElse(@NonNull final SystemUndeleteTransactionBody defaultValue) {
        return hasSystemUndelete() ? systemUndelete() : defaultValue;
    }

    /**
     * This method will return the system undelete transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#SYSTEM_UNDELETE} or throws an exception if it is null.
     */
    public @NonNull SystemUndeleteTransactionBody systemUndeleteOrThrow() {
        return Objects.requireNonNull(systemUndelete(), "Field systemUndelete is null");
    }
    /**
     * This method will return the freeze transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#FREEZE} or null.
     */
    public @Nullable FreezeTransactionBody freeze() {
        // Returns null unless the kind is FREEZE (protoOrdinal 17). The cast expects a
        // FreezeTransactionBody.
        return data.kind() == DataOneOfType.FREEZE ? (FreezeTransactionBody)data.value() : null;
    }

    /**
     * This method will query the freeze transaction wrapped in a {@link OneOf} object.
     *
     * @return Whether the freeze transaction is present.
     */
    public boolean hasFreeze() {
        return data.kind() == DataOneOfType.FREEZE;
    }

    /**
     * This method will return the freeze transaction wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the freeze is null.
     * @return The value with type {@link DataOneOfType#FREEZE} or the default value if it is null.
     */
    public FreezeTransactionBody freezeOrElse(@NonNull final FreezeTransactionBody defaultValue) {
        return hasFreeze() ? freeze() : defaultValue;
    }

    /**
     * This method will return the freeze transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#FREEZE} or throws an exception if it is null.
     */
    public @NonNull FreezeTransactionBody freezeOrThrow() {
        return Objects.requireNonNull(freeze(), "Field freeze is null");
    }
    /**
     * This method will return the consensus create topic wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CONSENSUS_CREATE_TOPIC} or null.
     */
    public @Nullable ConsensusCreateTopicTransactionBody consensusCreateTopic() {
        // Returns null unless the kind is CONSENSUS_CREATE_TOPIC (protoOrdinal 18). The cast
        // expects a ConsensusCreateTopicTransactionBody.
        return data.kind() == DataOneOfType.CONSENSUS_CREATE_TOPIC ? (ConsensusCreateTopicTransactionBody)data.value() : null;
    }

    /**
     * This method will query the consensus create topic wrapped in a {@link OneOf} object.
     *
     * @return Whether the consensus create topic is present.
     */
    public boolean hasConsensusCreateTopic() {
        return data.kind() == DataOneOfType.CONSENSUS_CREATE_TOPIC;
    }

    /**
     * This method will return the consensus create topic wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the consensusCreateTopic is null.
     * @return The value with type {@link DataOneOfType#CONSENSUS_CREATE_TOPIC} or the default value if it is null.
     */
    public ConsensusCreateTopicTransactionBody consensusCreateTopicOrElse(@NonNull final ConsensusCreateTopicTransactionBody defaultValue) {
        return hasConsensusCreateTopic() ? consensusCreateTopic() : defaultValue;
    }

    /**
     * This method will return the consensus create topic wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CONSENSUS_CREATE_TOPIC} or throws an exception if it is null.
     */
    public @NonNull ConsensusCreateTopicTransactionBody consensusCreateTopicOrThrow() {
        return Objects.requireNonNull(consensusCreateTopic(), "Field consensusCreateTopic is null");
    }
    /**
     * This method will return the consensus update topic wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CONSENSUS_UPDATE_TOPIC} or null.
     */
    public @Nullable ConsensusUpdateTopicTransactionBody consensusUpdateTopic() {
        // Returns null unless the kind is CONSENSUS_UPDATE_TOPIC (protoOrdinal 19). The cast
        // expects a ConsensusUpdateTopicTransactionBody.
        return data.kind() == DataOneOfType.CONSENSUS_UPDATE_TOPIC ? (ConsensusUpdateTopicTransactionBody)data.value() : null;
    }

    /**
     * This method will query the consensus update topic wrapped in a {@link OneOf} object.
     *
     * @return Whether the consensus update topic is present.
     */
    public boolean hasConsensusUpdateTopic() {
        return data.kind() == DataOneOfType.CONSENSUS_UPDATE_TOPIC;
    }

    /**
     * This method will return the consensus update topic wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the consensusUpdateTopic is null.
     * @return The value with type {@link DataOneOfType#CONSENSUS_UPDATE_TOPIC} or the default value if it is null.
     */
    public ConsensusUpdateTopicTransactionBody consensusUpdateTopicOrElse(@NonNull final ConsensusUpdateTopicTransactionBody defaultValue) {
        return hasConsensusUpdateTopic() ? consensusUpdateTopic() : defaultValue;
    }

    /**
     * This method will return the consensus update topic wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CONSENSUS_UPDATE_TOPIC} or throws an exception if it is null.
     */
    public @NonNull ConsensusUpdateTopicTransactionBody consensusUpdateTopicOrThrow() {
        return Objects.requireNonNull(consensusUpdateTopic(), "Field consensusUpdateTopic is null");
    }
    /**
     * This method will return the consensus delete topic wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CONSENSUS_DELETE_TOPIC} or null.
     */
    public @Nullable ConsensusDeleteTopicTransactionBody consensusDeleteTopic() {
        // Returns null unless the kind is CONSENSUS_DELETE_TOPIC (protoOrdinal 20). The cast
        // expects a ConsensusDeleteTopicTransactionBody.
        return data.kind() == DataOneOfType.CONSENSUS_DELETE_TOPIC ? (ConsensusDeleteTopicTransactionBody)data.value() : null;
    }

    /**
     * This method will query the consensus delete topic wrapped in a {@link OneOf} object.
     *
     * @return Whether the consensus delete topic is present.
     */
    public boolean hasConsensusDeleteTopic() {
        return data.kind() == DataOneOfType.CONSENSUS_DELETE_TOPIC;
    }

    /**
     * This method will return the consensus delete topic wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the consensusDeleteTopic is null.
     * @return The value with type {@link DataOneOfType#CONSENSUS_DELETE_TOPIC} or the default value if it is null.
     */
    public ConsensusDeleteTopicTransactionBody consensusDeleteTopicOrElse(@NonNull final ConsensusDeleteTopicTransactionBody defaultValue) {
        return hasConsensusDeleteTopic() ? consensusDeleteTopic() : defaultValue;
    }

    /**
     * This method will return the consensus delete topic wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CONSENSUS_DELETE_TOPIC} or throws an exception if it is null.
     */
    public @NonNull ConsensusDeleteTopicTransactionBody consensusDeleteTopicOrThrow() {
        return Objects.requireNonNull(consensusDeleteTopic(), "Field consensusDeleteTopic is null");
    }
    /**
     * This method will return the consensus submit message wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CONSENSUS_SUBMIT_MESSAGE} or null.
     */
    public @Nullable ConsensusSubmitMessageTransactionBody consensusSubmitMessage() {
        // Returns null unless the kind is CONSENSUS_SUBMIT_MESSAGE (protoOrdinal 21). The cast
        // expects a ConsensusSubmitMessageTransactionBody.
        return data.kind() == DataOneOfType.CONSENSUS_SUBMIT_MESSAGE ? (ConsensusSubmitMessageTransactionBody)data.value() : null;
    }

    /**
     * This method will query the consensus submit message wrapped in a {@link OneOf} object.
     *
     * @return Whether the consensus submit message is present.
     */
    public boolean hasConsensusSubmitMessage() {
        return data.kind() == DataOneOfType.CONSENSUS_SUBMIT_MESSAGE;
    }

    /**
     * This method will return the consensus submit message wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the consensusSubmitMessage is null.
     * @return The value with type {@link DataOneOfType#CONSENSUS_SUBMIT_MESSAGE} or the default value if it is null.
     */
    public ConsensusSubmitMessageTransactionBody consensusSubmitMessageOrElse(@NonNull final ConsensusSubmitMessageTransactionBody defaultValue) {
        return hasConsensusSubmitMessage() ? consensusSubmitMessage() : defaultValue;
    }

    /**
     * This method will return the consensus submit message wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#CONSENSUS_SUBMIT_MESSAGE} or throws an exception if it is null.
     */
    public @NonNull ConsensusSubmitMessageTransactionBody consensusSubmitMessageOrThrow() {
        return Objects.requireNonNull(consensusSubmitMessage(), "Field consensusSubmitMessage is null");
    }
    /**
     * This method will return the token create transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_CREATION} or null.
     */
    public @Nullable TokenCreateTransactionBody tokenCreation() {
        // Returns null unless the kind is TOKEN_CREATION (protoOrdinal 22). The value type is
        // TokenCreateTransactionBody, not a type named after Creation.
        return data.kind() == DataOneOfType.TOKEN_CREATION ? (TokenCreateTransactionBody)data.value() : null;
    }

    /**
     * This method will query the token create transaction wrapped in a {@link OneOf} object.
     *
     * @return Whether the token create transaction is present.
     */
    public boolean hasTokenCreation() {
        return data.kind() == DataOneOfType.TOKEN_CREATION;
    }

    /**
     * This method will return the token create transaction wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the tokenCreation is null.
     * @return The value with type {@link DataOneOfType#TOKEN_CREATION} or the default value if it is null.
     */
    public TokenCreateTransactionBody tokenCreationOrElse(@NonNull final TokenCreateTransactionBody defaultValue) {
        return hasTokenCreation() ? tokenCreation() : defaultValue;
    }

    /**
     * This method will return the token create transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_CREATION} or throws an exception if it is null.
     */
    public @NonNull TokenCreateTransactionBody tokenCreationOrThrow() {
        return Objects.requireNonNull(tokenCreation(), "Field tokenCreation is null");
    }
    /**
     * This method will return the token freeze transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_FREEZE} or null.
     */
    public @Nullable TokenFreezeAccountTransactionBody tokenFreeze() {
        // Returns null unless the kind is TOKEN_FREEZE (protoOrdinal 23). The value type is
        // TokenFreezeAccountTransactionBody.
        return data.kind() == DataOneOfType.TOKEN_FREEZE ? (TokenFreezeAccountTransactionBody)data.value() : null;
    }

    /**
     * This method will query the token freeze transaction wrapped in a {@link OneOf} object.
     *
     * @return Whether the token freeze transaction is present.
     */
    public boolean hasTokenFreeze() {
        return data.kind() == DataOneOfType.TOKEN_FREEZE;
    }

    /**
     * This method will return the token freeze transaction wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the tokenFreeze is null.
     * @return The value with type {@link DataOneOfType#TOKEN_FREEZE} or the default value if it is null.
     */
    public TokenFreezeAccountTransactionBody tokenFreezeOrElse(@NonNull final TokenFreezeAccountTransactionBody defaultValue) {
        return hasTokenFreeze() ? tokenFreeze() : defaultValue;
    }

    /**
     * This method will return the token freeze transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_FREEZE} or throws an exception if it is null.
     */
    public @NonNull TokenFreezeAccountTransactionBody tokenFreezeOrThrow() {
        return Objects.requireNonNull(tokenFreeze(), "Field tokenFreeze is null");
    }
    /**
     * This method will return the token unfreeze transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_UNFREEZE} or null.
     */
    public @Nullable TokenUnfreezeAccountTransactionBody tokenUnfreeze() {
        // Returns null unless the kind is TOKEN_UNFREEZE (protoOrdinal 24). The value type is
        // TokenUnfreezeAccountTransactionBody.
        return data.kind() == DataOneOfType.TOKEN_UNFREEZE ? (TokenUnfreezeAccountTransactionBody)data.value() : null;
    }

    /**
     * This method will query the token unfreeze transaction wrapped in a {@link OneOf} object.
     *
     * @return Whether the token unfreeze transaction is present.
     */
    public boolean hasTokenUnfreeze() {
        return data.kind() == DataOneOfType.TOKEN_UNFREEZE;
    }

    /**
     * This method will return the token unfreeze transaction wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the tokenUnfreeze is null.
     * @return The value with type {@link DataOneOfType#TOKEN_UNFREEZE} or the default value if it is null.
     */
    public TokenUnfreezeAccountTransactionBody tokenUnfreezeOrElse(@NonNull final TokenUnfreezeAccountTransactionBody defaultValue) {
        return hasTokenUnfreeze() ? tokenUnfreeze() : defaultValue;
    }

    /**
     * This method will return the token unfreeze transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_UNFREEZE} or throws an exception if it is null.
     */
    public @NonNull TokenUnfreezeAccountTransactionBody tokenUnfreezeOrThrow() {
        return Objects.requireNonNull(tokenUnfreeze(), "Field tokenUnfreeze is null");
    }
    /**
     * This method will return the token grant kyc wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_GRANT_KYC} or null.
     */
    public @Nullable TokenGrantKycTransactionBody tokenGrantKyc() {
        // Returns null unless the kind is TOKEN_GRANT_KYC (protoOrdinal 25). The cast expects a
        // TokenGrantKycTransactionBody.
        return data.kind() == DataOneOfType.TOKEN_GRANT_KYC ? (TokenGrantKycTransactionBody)data.value() : null;
    }

    /**
     * This method will query the token grant kyc wrapped in a {@link OneOf} object.
     *
     * @return Whether the token grant kyc is present.
     */
    public boolean hasTokenGrantKyc() {
        return data.kind() == DataOneOfType.TOKEN_GRANT_KYC;
    }

    /**
     * This method will return the token grant kyc wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the tokenGrantKyc is null.
     * @return The value with type {@link DataOneOfType#TOKEN_GRANT_KYC} or the default value if it is null.
     */
    public TokenGrantKycTransactionBody tokenGrantKycOrElse(@NonNull final TokenGrantKycTransactionBody defaultValue) {
        return hasTokenGrantKyc() ? tokenGrantKyc() : defaultValue;
    }

    /**
     * This method will return the token grant kyc wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_GRANT_KYC} or throws an exception if it is null.
     */
    public @NonNull TokenGrantKycTransactionBody tokenGrantKycOrThrow() {
        return Objects.requireNonNull(tokenGrantKyc(), "Field tokenGrantKyc is null");
    }
    /**
     * This method will return the token revoke kyc wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_REVOKE_KYC} or null.
     */
    public @Nullable TokenRevokeKycTransactionBody tokenRevokeKyc() {
        // Returns null unless the kind is TOKEN_REVOKE_KYC (protoOrdinal 26). The cast expects a
        // TokenRevokeKycTransactionBody.
        return data.kind() == DataOneOfType.TOKEN_REVOKE_KYC ? (TokenRevokeKycTransactionBody)data.value() : null;
    }

    /**
     * This method will query the token revoke kyc wrapped in a {@link OneOf} object.
     *
     * @return Whether the token revoke kyc is present.
     */
    public boolean hasTokenRevokeKyc() {
        return data.kind() == DataOneOfType.TOKEN_REVOKE_KYC;
    }

    /**
     * This method will return the token revoke kyc wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the tokenRevokeKyc is null.
     * @return The value with type {@link DataOneOfType#TOKEN_REVOKE_KYC} or the default value if it is null.
     */
    public TokenRevokeKycTransactionBody tokenRevokeKycOrElse(@NonNull final TokenRevokeKycTransactionBody defaultValue) {
        return hasTokenRevokeKyc() ? tokenRevokeKyc() : defaultValue;
    }

    /**
     * This method will return the token revoke kyc wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_REVOKE_KYC} or throws an exception if it is null.
     */
    public @NonNull TokenRevokeKycTransactionBody tokenRevokeKycOrThrow() {
        return Objects.requireNonNull(tokenRevokeKyc(), "Field tokenRevokeKyc is null");
    }
    /**
     * This method will return the token delete transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_DELETION} or null.
     */
    public @Nullable TokenDeleteTransactionBody tokenDeletion() {
        // Returns null unless the kind is TOKEN_DELETION (protoOrdinal 27). The value type is
        // TokenDeleteTransactionBody.
        return data.kind() == DataOneOfType.TOKEN_DELETION ? (TokenDeleteTransactionBody)data.value() : null;
    }

    /**
     * This method will query the token delete transaction wrapped in a {@link OneOf} object.
     *
     * @return Whether the token delete transaction is present.
     */
    public boolean hasTokenDeletion() {
        return data.kind() == DataOneOfType.TOKEN_DELETION;
    }

    /**
     * This method will return the token delete transaction wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the tokenDeletion is null.
     * @return The value with type {@link DataOneOfType#TOKEN_DELETION} or the default value if it is null.
     */
    public TokenDeleteTransactionBody tokenDeletionOrElse(@NonNull final TokenDeleteTransactionBody defaultValue) {
        return hasTokenDeletion() ? tokenDeletion() : defaultValue;
    }

    /**
     * This method will return the token delete transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_DELETION} or throws an exception if it is null.
     */
    public @NonNull TokenDeleteTransactionBody tokenDeletionOrThrow() {
        return Objects.requireNonNull(tokenDeletion(), "Field tokenDeletion is null");
    }
    /**
     * This method will return the token update transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_UPDATE} or null.
     */
    public @Nullable TokenUpdateTransactionBody tokenUpdate() {
        // Returns null unless the kind is TOKEN_UPDATE (protoOrdinal 28). The cast expects a
        // TokenUpdateTransactionBody.
        return data.kind() == DataOneOfType.TOKEN_UPDATE ? (TokenUpdateTransactionBody)data.value() : null;
    }

    /**
     * This method will query the token update transaction wrapped in a {@link OneOf} object.
     *
     * @return Whether the token update transaction is present.
     */
    public boolean hasTokenUpdate() {
        return data.kind() == DataOneOfType.TOKEN_UPDATE;
    }

    /**
     * This method will return the token update transaction wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the tokenUpdate is null.
     * @return The value with type {@link DataOneOfType#TOKEN_UPDATE} or the default value if it is null.
     */
    public TokenUpdateTransactionBody tokenUpdateOrElse(@NonNull final TokenUpdateTransactionBody defaultValue) {
        return hasTokenUpdate() ? tokenUpdate() : defaultValue;
    }

    /**
     * This method will return the token update transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_UPDATE} or throws an exception if it is null.
     */
    public @NonNull TokenUpdateTransactionBody tokenUpdateOrThrow() {
        return Objects.requireNonNull(tokenUpdate(), "Field tokenUpdate is null");
    }
    /**
     * This method will return the token mint transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_MINT} or null.
     */
    public @Nullable TokenMintTransactionBody tokenMint() {
        // Returns null unless the kind is TOKEN_MINT (protoOrdinal 29). The cast expects a
        // TokenMintTransactionBody.
        return data.kind() == DataOneOfType.TOKEN_MINT ? (TokenMintTransactionBody)data.value() : null;
    }

    /**
     * This method will query the token mint transaction wrapped in a {@link OneOf} object.
     *
     * @return Whether the token mint transaction is present.
     */
    public boolean hasTokenMint() {
        return data.kind() == DataOneOfType.TOKEN_MINT;
    }

    /**
     * This method will return the token mint transaction wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the tokenMint is null.
     * @return The value with type {@link DataOneOfType#TOKEN_MINT} or the default value if it is null.
     */
    public TokenMintTransactionBody tokenMintOrElse(@NonNull final TokenMintTransactionBody defaultValue) {
        return hasTokenMint() ? tokenMint() : defaultValue;
    }

    /**
     * This method will return the token mint transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_MINT} or throws an exception if it is null.
     */
    public @NonNull TokenMintTransactionBody tokenMintOrThrow() {
        return Objects.requireNonNull(tokenMint(), "Field tokenMint is null");
    }
    /**
     * This method will return the token burn transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_BURN} or null.
     */
    public @Nullable TokenBurnTransactionBody tokenBurn() {
        // Returns null unless the kind is TOKEN_BURN (protoOrdinal 30). The cast expects a
        // TokenBurnTransactionBody.
        return data.kind() == DataOneOfType.TOKEN_BURN ? (TokenBurnTransactionBody)data.value() : null;
    }

    /**
     * This method will query the token burn transaction wrapped in a {@link OneOf} object.
     *
     * @return Whether the token burn transaction is present.
     */
    public boolean hasTokenBurn() {
        return data.kind() == DataOneOfType.TOKEN_BURN;
    }

    /**
     * This method will return the token burn transaction wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the tokenBurn is null.
     * @return The value with type {@link DataOneOfType#TOKEN_BURN} or the default value if it is null.
     */
    public TokenBurnTransactionBody tokenBurnOrElse(@NonNull final TokenBurnTransactionBody defaultValue) {
        return hasTokenBurn() ? tokenBurn() : defaultValue;
    }

    /**
     * This method will return the token burn transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_BURN} or throws an exception if it is null.
     */
    public @NonNull TokenBurnTransactionBody tokenBurnOrThrow() {
        return Objects.requireNonNull(tokenBurn(), "Field tokenBurn is null");
    }
    /**
     * This method will return the token wipe transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_WIPE} or null.
     */
    public @Nullable TokenWipeAccountTransactionBody tokenWipe() {
        // Returns null unless the kind is TOKEN_WIPE (protoOrdinal 31). The value type is
        // TokenWipeAccountTransactionBody.
        return data.kind() == DataOneOfType.TOKEN_WIPE ? (TokenWipeAccountTransactionBody)data.value() : null;
    }

    /**
     * This method will query the token wipe transaction wrapped in a {@link OneOf} object.
     *
     * @return Whether the token wipe transaction is present.
     */
    public boolean hasTokenWipe() {
        return data.kind() == DataOneOfType.TOKEN_WIPE;
    }

    /**
     * This method will return the token wipe transaction wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the tokenWipe is null.
     * @return The value with type {@link DataOneOfType#TOKEN_WIPE} or the default value if it is null.
     */
    public TokenWipeAccountTransactionBody tokenWipeOrElse(@NonNull final TokenWipeAccountTransactionBody defaultValue) {
        return hasTokenWipe() ? tokenWipe() : defaultValue;
    }

    /**
     * This method will return the token wipe transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_WIPE} or throws an exception if it is null.
     */
    public @NonNull TokenWipeAccountTransactionBody tokenWipeOrThrow() {
        return Objects.requireNonNull(tokenWipe(), "Field tokenWipe is null");
    }
    /**
     * This method will return the token associate transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_ASSOCIATE} or null.
     */
    public @Nullable TokenAssociateTransactionBody tokenAssociate() {
        // Returns null unless the kind is TOKEN_ASSOCIATE (protoOrdinal 32). The cast expects a
        // TokenAssociateTransactionBody.
        return data.kind() == DataOneOfType.TOKEN_ASSOCIATE ? (TokenAssociateTransactionBody)data.value() : null;
    }

    /**
     * This method will query the token associate transaction wrapped in a {@link OneOf} object.
     *
     * @return Whether the token associate transaction is present.
     */
    public boolean hasTokenAssociate() {
        return data.kind() == DataOneOfType.TOKEN_ASSOCIATE;
    }

    /**
     * This method will return the token associate transaction wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the tokenAssociate is null.
     * @return The value with type {@link DataOneOfType#TOKEN_ASSOCIATE} or the default value if it is null.
     */
    public TokenAssociateTransactionBody tokenAssociateOrElse(@NonNull final TokenAssociateTransactionBody defaultValue) {
        return hasTokenAssociate() ? tokenAssociate() : defaultValue;
    }

    /**
     * This method will return the token associate transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_ASSOCIATE} or throws an exception if it is null.
     */
    public @NonNull TokenAssociateTransactionBody tokenAssociateOrThrow() {
        return Objects.requireNonNull(tokenAssociate(), "Field tokenAssociate is null");
    }
    /**
     * This method will return the token dissociate transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_DISSOCIATE} or null.
     */
    public @Nullable TokenDissociateTransactionBody tokenDissociate() {
        // Returns null unless the kind is TOKEN_DISSOCIATE (protoOrdinal 33). The cast expects a
        // TokenDissociateTransactionBody.
        return data.kind() == DataOneOfType.TOKEN_DISSOCIATE ? (TokenDissociateTransactionBody)data.value() : null;
    }

    /**
     * This method will query the token dissociate transaction wrapped in a {@link OneOf} object.
     *
     * @return Whether the token dissociate transaction is present.
     */
    public boolean hasTokenDissociate() {
        return data.kind() == DataOneOfType.TOKEN_DISSOCIATE;
    }

    /**
     * This method will return the token dissociate transaction wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the tokenDissociate is null.
     * @return The value with type {@link DataOneOfType#TOKEN_DISSOCIATE} or the default value if it is null.
     */
    public TokenDissociateTransactionBody tokenDissociateOrElse(@NonNull final TokenDissociateTransactionBody defaultValue) {
        return hasTokenDissociate() ? tokenDissociate() : defaultValue;
    }

    /**
     * This method will return the token dissociate transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_DISSOCIATE} or throws an exception if it is null.
     */
    public @NonNull TokenDissociateTransactionBody tokenDissociateOrThrow() {
        return Objects.requireNonNull(tokenDissociate(), "Field tokenDissociate is null");
    }
    /**
     * This method will return the token fee schedule update wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_FEE_SCHEDULE_UPDATE} or null.
     */
    public @Nullable TokenFeeScheduleUpdateTransactionBody tokenFeeScheduleUpdate() {
        // Returns null unless the kind is TOKEN_FEE_SCHEDULE_UPDATE, protoOrdinal 39. Its
        // protoName is snake_case, unlike this camelCase accessor name.
        return data.kind() == DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE ? (TokenFeeScheduleUpdateTransactionBody)data.value() : null;
    }

    /**
     * This method will query the token fee schedule update wrapped in a {@link OneOf} object.
     *
     * @return Whether the token fee schedule update is present.
     */
    public boolean hasTokenFeeScheduleUpdate() {
        return data.kind() == DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE;
    }

    /**
     * This method will return the token fee schedule update wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the tokenFeeScheduleUpdate is null.
     * @return The value with type {@link DataOneOfType#TOKEN_FEE_SCHEDULE_UPDATE} or the default value if it is null.
     */
    public TokenFeeScheduleUpdateTransactionBody tokenFeeScheduleUpdateOrElse(@NonNull final TokenFeeScheduleUpdateTransactionBody defaultValue) {
        return hasTokenFeeScheduleUpdate() ? tokenFeeScheduleUpdate() : defaultValue;
    }

    /**
     * This method will return the token fee schedule update wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_FEE_SCHEDULE_UPDATE} or throws an exception if it is null.
     */
    public @NonNull TokenFeeScheduleUpdateTransactionBody tokenFeeScheduleUpdateOrThrow() {
        return Objects.requireNonNull(tokenFeeScheduleUpdate(), "Field tokenFeeScheduleUpdate is null");
    }
    /**
     * This method will return the token pause transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_PAUSE} or null.
     */
    public @Nullable TokenPauseTransactionBody tokenPause() {
        // Returns null unless the kind is TOKEN_PAUSE (protoOrdinal 35). The protoName is
        // "token_pause", not the accessor name "tokenPause".
        return data.kind() == DataOneOfType.TOKEN_PAUSE ? (TokenPauseTransactionBody)data.value() : null;
    }

    /**
     * This method will query the token pause transaction wrapped in a {@link OneOf} object.
     *
     * @return Whether the token pause transaction is present.
     */
    public boolean hasTokenPause() {
        return data.kind() == DataOneOfType.TOKEN_PAUSE;
    }

    /**
     * This method will return the token pause transaction wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the tokenPause is null.
     * @return The value with type {@link DataOneOfType#TOKEN_PAUSE} or the default value if it is null.
     */
    public TokenPauseTransactionBody tokenPauseOrElse(@NonNull final TokenPauseTransactionBody defaultValue) {
        return hasTokenPause() ? tokenPause() : defaultValue;
    }

    /**
     * This method will return the token pause transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_PAUSE} or throws an exception if it is null.
     */
    public @NonNull TokenPauseTransactionBody tokenPauseOrThrow() {
        return Objects.requireNonNull(tokenPause(), "Field tokenPause is null");
    }
    /**
     * This method will return the token unpause transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_UNPAUSE} or null.
     */
    public @Nullable TokenUnpauseTransactionBody tokenUnpause() {
        // Returns null unless the kind is TOKEN_UNPAUSE (protoOrdinal 36). The protoName is
        // "token_unpause", not the accessor name "tokenUnpause".
        return data.kind() == DataOneOfType.TOKEN_UNPAUSE ? (TokenUnpauseTransactionBody)data.value() : null;
    }

    /**
     * This method will query the token unpause transaction wrapped in a {@link OneOf} object.
     *
     * @return Whether the token unpause transaction is present.
     */
    public boolean hasTokenUnpause() {
        return data.kind() == DataOneOfType.TOKEN_UNPAUSE;
    }

    /**
     * This method will return the token unpause transaction wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the tokenUnpause is null.
     * @return The value with type {@link DataOneOfType#TOKEN_UNPAUSE} or the default value if it is null.
     */
    public TokenUnpauseTransactionBody tokenUnpauseOrElse(@NonNull final TokenUnpauseTransactionBody defaultValue) {
        return hasTokenUnpause() ? tokenUnpause() : defaultValue;
    }

    /**
     * This method will return the token unpause transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#TOKEN_UNPAUSE} or throws an exception if it is null.
     */
    public @NonNull TokenUnpauseTransactionBody tokenUnpauseOrThrow() {
        return Objects.requireNonNull(tokenUnpause(), "Field tokenUnpause is null");
    }
    /**
     * This method will return the schedule delete transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#SCHEDULE_DELETE} or null.
     */
    public @Nullable ScheduleDeleteTransactionBody scheduleDelete() {
        // Returns null unless the kind is SCHEDULE_DELETE (protoOrdinal 34).
        // ScheduleDeleteTransactionBody needs no import because it belongs to this package.
        return data.kind() == DataOneOfType.SCHEDULE_DELETE ? (ScheduleDeleteTransactionBody)data.value() : null;
    }

    /**
     * This method will query the schedule delete transaction wrapped in a {@link OneOf} object.
     *
     * @return Whether the schedule delete transaction is present.
     */
    public boolean hasScheduleDelete() {
        return data.kind() == DataOneOfType.SCHEDULE_DELETE;
    }

    /**
     * This method will return the schedule delete transaction wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the scheduleDelete is null.
     * @return The value with type {@link DataOneOfType#SCHEDULE_DELETE} or the default value if it is null.
     */
    public ScheduleDeleteTransactionBody scheduleDeleteOrElse(@NonNull final ScheduleDeleteTransactionBody defaultValue) {
        return hasScheduleDelete() ? scheduleDelete() : defaultValue;
    }

    /**
     * This method will return the schedule delete transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#SCHEDULE_DELETE} or throws an exception if it is null.
     */
    public @NonNull ScheduleDeleteTransactionBody scheduleDeleteOrThrow() {
        return Objects.requireNonNull(scheduleDelete(), "Field scheduleDelete is null");
    }
    /**
     * This method will return the util prng transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#UTIL_PRNG} or null.
     */
    public @Nullable UtilPrngTransactionBody utilPrng() {
        // Returns null unless the kind is UTIL_PRNG, protoOrdinal 40, the highest number
        // fromProtobufOrdinal accepts. The protoName is "util_prng".
        return data.kind() == DataOneOfType.UTIL_PRNG ? (UtilPrngTransactionBody)data.value() : null;
    }

    /**
     * This method will query the util prng transaction wrapped in a {@link OneOf} object.
     *
     * @return Whether the util prng transaction is present.
     */
    public boolean hasUtilPrng() {
        return data.kind() == DataOneOfType.UTIL_PRNG;
    }

    /**
     * This method will return the util prng transaction wrapped in a {@link OneOf} object.
     *
     * @param defaultValue The default value to use if the utilPrng is null.
     * @return The value with type {@link DataOneOfType#UTIL_PRNG} or the default value if it is null.
     */
    public UtilPrngTransactionBody utilPrngOrElse(@NonNull final UtilPrngTransactionBody defaultValue) {
        return hasUtilPrng() ? utilPrng() : defaultValue;
    }

    /**
     * This method will return the util prng transaction wrapped in a {@link OneOf} object.
     *
     * @return The value with type {@link DataOneOfType#UTIL_PRNG} or throws an exception if it is null.
     */
    public @NonNull UtilPrngTransactionBody utilPrngOrThrow() {
        return Objects.requireNonNull(utilPrng(), "Field utilPrng is null");
    }

    /**
     * Convenience method that will return a builder based on this record.
     *
     * @return A {@link Builder} based on this data object.
     */
    public Builder copyBuilder() {
        // The new builder gets the same memo and data references. Record fields cannot be
        // reassigned, and the setters replace data instead of changing it, so editing the copy
        // leaves this record as it was.
        return new Builder(transactionFee, memo, data);
    }

    /**
     * Convenience method to return a builder.
     *
     * @return A new builder.
     */
    public static Builder newBuilder() {
        // DEFAULT is built through this method while the class initialises, before PROTOBUF and
        // JSON are assigned. Anything on this path that read those two fields would see null.
        return new Builder();
    }

    /**
     * Builder class for easy creation.
     */
    public static final class Builder {
        /**
         * A fresh builder yields fee 0, an empty memo and DATA_UNSET, and DEFAULT takes exactly
         * these values.
         */
        private long transactionFee = 0L;
        private String memo = "";
        /**
         * data never starts out null, so build() on a fresh builder passes the record's null
         * check. Only the three-argument constructor can bring in a null.
         */
        private OneOf<DataOneOfType> data = SchedulableTransactionBodyProtoCodec.DATA_UNSET;

        public Builder() {
        }

        /**
         * Create a builder with the given field values.
         *
         * @param transactionFee initial value
         * @param memo initial value
         * @param data initial value
         */
        public Builder(long transactionFee, String memo, OneOf<DataOneOfType> data) {
            // Nothing is checked here. A null data is accepted and fails only when build() reaches
            // the record constructor.
            this.transactionFee = transactionFee;
            this.memo = memo;
            this.data = data;
        }

        /**
         * Build a new object to the configuration specified by this builder.
         *
         * @return A built instance of {@code SchedulableTransactionBody}
         */
        public SchedulableTransactionBody build() {
            // Throws NullPointerException when data is null. A null memo passes through unchanged.
            // Every call returns a new record, so one builder can be built several times.
            return new SchedulableTransactionBody(transactionFee, memo, data);
        }

        /**
         * A number of tinybars to pay for execution using the scheduled transaction.
         *
         * @param transactionFee The new value for transactionFee
         * @return This builder.
         */
        public Builder transactionFee(final long transactionFee) {
            // Any long is stored, negative values included; the amount is not checked anywhere in
            // this file.
            this.transactionFee = transactionFee;
            return this;
        }

        /**
         * An optional memo to include with the scheduled transaction.
         * If not set this value will be the default value.
         * @param memo The new value for memo
         * @return This builder
         */
        public Builder memo(final String memo) {
            // Null is stored as given and carried into the record. Only the builder's starting
            // value is the empty string.
            this.memo = memo;
            return this;
        }

        /**
         * Execution of a smart contract with a value of data.
         * @param contractCall the builder setting to update
         * @return This builder
         */
        public Builder contractCall(final ContractCallTransactionBody contractCall) {
            // Replaces whatever variant was set before, so among chained setters only the last one
            // counts: contractCall(a).fileAppend(b) builds a FILE_APPEND body, and a is dropped.
            // The value is stored under CONTRACT_CALL, protoOrdinal 3.
            this.data = new OneOf<>(DataOneOfType.CONTRACT_CALL, contractCall);
            return this;
        }

        /**
         * This builder-taking overload exists for every variant and behaves the same way in each.
         */
        public Builder contractCall(final ContractCallTransactionBody.Builder contractCall) {
            // build() runs on the nested builder at this call, so the stored value is whatever
            // that builder produces now. A null builder throws NullPointerException here before
            // data is touched.
            return contractCall(contractCall.build());
        }
        /**
         * Create a smart contract.<br/>
         * The "create" functionality of the Evnovia smart contract service.
         * @param contractCreateInstance the builder setting to update
         * @return This builder
         */
        public Builder contractCreateInstance(final ContractCreateTransactionBody contractCreateInstance) {
            // Drops any earlier variant and stores this one under CONTRACT_CREATE_INSTANCE
            // (protoOrdinal 4).
            this.data = new OneOf<>(DataOneOfType.CONTRACT_CREATE_INSTANCE, contractCreateInstance);
            return this;
        }

        public Builder contractCreateInstance(final ContractCreateTransactionBody.Builder contractCreateInstance) {
            return contractCreateInstance(contractCreateInstance.build());
        }
        /**
         * Update a smart contract<br/>
         * The "update" functionality of the Evnovia smart contract service.
         * @param contractUpdateInstance the builder setting to update
         * @return This builder
         */
        public Builder contractUpdateInstance(final ContractUpdateTransactionBody contractUpdateInstance) {
            // Drops any earlier variant and stores this one under CONTRACT_UPDATE_INSTANCE
            // (protoOrdinal 5).
            this.data = new OneOf<>(DataOneOfType.CONTRACT_UPDATE_INSTANCE, contractUpdateInstance);
            return this;
        }

        public Builder contractUpdateInstance(final ContractUpdateTransactionBody.Builder contractUpdateInstance) {
            return contractUpdateInstance(contractUpdateInstance.build());
        }
        /**
         * Delete a smart contract.<br/>
         * The "delete" functionality of the Evnovia smart contract service.
         * @param contractDeleteInstance the builder setting to update
         * @return This builder
         */
        public Builder contractDeleteInstance(final ContractDeleteTransactionBody contractDeleteInstance) {
            // Drops any earlier variant and stores this one under CONTRACT_DELETE_INSTANCE
            // (protoOrdinal 6).
            this.data = new OneOf<>(DataOneOfType.CONTRACT_DELETE_INSTANCE, contractDeleteInstance);
            return this;
        }

        public Builder contractDeleteInstance(final ContractDeleteTransactionBody.Builder contractDeleteInstance) {
            return contractDeleteInstance(contractDeleteInstance.build());
        }
        /**
         * Create or approve a crypto allowance on an account.<br/>
         * The "approve allowance" functionality of the Evnovia Token service.
         * @param cryptoApproveAllowance the builder setting to update
         * @return This builder
         */
        public Builder cryptoApproveAllowance(final CryptoApproveAllowanceTransactionBody cryptoApproveAllowance) {
            // Drops any earlier variant and stores this one under CRYPTO_APPROVE_ALLOWANCE,
            // protoOrdinal 37.
            this.data = new OneOf<>(DataOneOfType.CRYPTO_APPROVE_ALLOWANCE, cryptoApproveAllowance);
            return this;
        }

        public Builder cryptoApproveAllowance(final CryptoApproveAllowanceTransactionBody.Builder cryptoApproveAllowance) {
            return cryptoApproveAllowance(cryptoApproveAllowance.build());
        }
        /**
         * Delete one or more holder crypto allowances of an owner.<br/>
         * The "delete allowance" functionality of the Evnovia Token service.
         * @param cryptoDeleteAllowance the builder setting to update
         * @return This builder
         */
        public Builder cryptoDeleteAllowance(final CryptoDeleteAllowanceTransactionBody cryptoDeleteAllowance) {
            // Drops any earlier variant and stores this one under CRYPTO_DELETE_ALLOWANCE,
            // protoOrdinal 38.
            this.data = new OneOf<>(DataOneOfType.CRYPTO_DELETE_ALLOWANCE, cryptoDeleteAllowance);
            return this;
        }

        public Builder cryptoDeleteAllowance(final CryptoDeleteAllowanceTransactionBody.Builder cryptoDeleteAllowance) {
            return cryptoDeleteAllowance(cryptoDeleteAllowance.build());
        }
        /**
         * Create an account.<br/>
         * The "create" functionality of the Evnovia crypto service.
         * @param cryptoCreateAccount the builder setting to update
         * @return This builder
         */
        public Builder cryptoCreateAccount(final CryptoCreateTransactionBody cryptoCreateAccount) {
            // Drops any earlier variant and stores this one under CRYPTO_CREATE_ACCOUNT
            // (protoOrdinal 7).
            this.data = new OneOf<>(DataOneOfType.CRYPTO_CREATE_ACCOUNT, cryptoCreateAccount);
            return this;
        }

        public Builder cryptoCreateAccount(final CryptoCreateTransactionBody.Builder cryptoCreateAccount) {
            return cryptoCreateAccount(cryptoCreateAccount.build());
        }
        /**
         * Mark an account deleted, transfer hbars out of it, and delete it when it expires.<br/>
         * The "delete" functionality in the Evnovia crypto service.
         * @param cryptoDelete the builder setting to update
         * @return This builder
         */
        public Builder cryptoDelete(final CryptoDeleteTransactionBody cryptoDelete) {
            // Drops any earlier variant and stores this one under CRYPTO_DELETE (protoOrdinal 8).
            this.data = new OneOf<>(DataOneOfType.CRYPTO_DELETE, cryptoDelete);
            return this;
        }

        public Builder cryptoDelete(final CryptoDeleteTransactionBody.Builder cryptoDelete) {
            return cryptoDelete(cryptoDelete.build());
        }
        /**
         * Transfer hbars and/or tokens between Accounts.<br/>
         * The "transfer" functionality of the Evnovia crypto service.
         * @param cryptoTransfer the builder setting to update
         * @return This builder
         */
        public Builder cryptoTransfer(final CryptoTransferTransactionBody cryptoTransfer) {
            // Drops any earlier variant and stores this one under CRYPTO_TRANSFER (protoOrdinal
            // 9).
            this.data = new OneOf<>(DataOneOfType.CRYPTO_TRANSFER, cryptoTransfer);
            return this;
        }

        public Builder cryptoTransfer(final CryptoTransferTransactionBody.Builder cryptoTransfer) {
            return cryptoTransfer(cryptoTransfer.build());
        }
        /**
         * Update an existing account.<br/>
         * The "update" functionality of the Evnovia crypto service.
         * @param cryptoUpdateAccount the builder setting to update
         * @return This builder
         */
        public Builder cryptoUpdateAccount(final CryptoUpdateTransactionBody cryptoUpdateAccount) {
            // Drops any earlier variant and stores this one under CRYPTO_UPDATE_ACCOUNT
            // (protoOrdinal 10).
            this.data = new OneOf<>(DataOneOfType.CRYPTO_UPDATE_ACCOUNT, cryptoUpdateAccount);
            return this;
        }

        public Builder cryptoUpdateAccount(final CryptoUpdateTransactionBody.Builder cryptoUpdateAccount) {
            return cryptoUpdateAccount(cryptoUpdateAccount.build());
        }
        /**
         * Appends the given contents to the end of the specified file.<br/>
         * The "append" functionality of the Evnovia file service.
         * @param fileAppend the builder setting to update
         * @return This builder
         */
        public Builder fileAppend(final FileAppendTransactionBody fileAppend) {
            // Drops any earlier variant and stores this one under FILE_APPEND (protoOrdinal 11).
            this.data = new OneOf<>(DataOneOfType.FILE_APPEND, fileAppend);
            return this;
        }

        public Builder fileAppend(final FileAppendTransactionBody.Builder fileAppend) {
            return fileAppend(fileAppend.build());
        }
        /**
         * Create a new file.<br/>
         * The "create" functionality of the Evnovia file service.
         * @param fileCreate the builder setting to update
         * @return This builder
         */
        public Builder fileCreate(final FileCreateTransactionBody fileCreate) {
            // Drops any earlier variant and stores this one under FILE_CREATE (protoOrdinal 12).
            this.data = new OneOf<>(DataOneOfType.FILE_CREATE, fileCreate);
            return this;
        }

        public Builder fileCreate(final FileCreateTransactionBody.Builder fileCreate) {
            return fileCreate(fileCreate.build());
        }
        /**
         * Delete a file.<br/>
         * The "delete" functionality of the Evnovia file service.
         * @param fileDelete the builder setting to update
         * @return This builder
         */
        public Builder fileDelete(final FileDeleteTransactionBody fileDelete) {
            // Drops any earlier variant and stores this one under FILE_DELETE (protoOrdinal 13).
            this.data = new OneOf<>(DataOneOfType.FILE_DELETE, fileDelete);
            return this;
        }

        public Builder fileDelete(final FileDeleteTransactionBody.Builder fileDelete) {
            return fileDelete(fileDelete.build());
        }
        /**
         * Update a file.<br/>
         * The "update" functionality of the Evnovia file service.
         * @param fileUpdate the builder setting to update
         * @return This builder
         */
        public Builder fileUpdate(final FileUpdateTransactionBody fileUpdate) {
            // Drops any earlier variant and stores this one under FILE_UPDATE (protoOrdinal 14).
            this.data = new OneOf<>(DataOneOfType.FILE_UPDATE, fileUpdate);
            return this;
        }

        public Builder fileUpdate(final FileUpdateTransactionBody.Builder fileUpdate) {
            return fileUpdate(fileUpdate.build());
        }
        /**
         * Delete a file or smart contract with super-user privileges.<br/>
         * The "delete" functionality for a System Administrator.
         * @param systemDelete the builder setting to update
         * @return This builder
         */
        public Builder systemDelete(final SystemDeleteTransactionBody systemDelete) {
            // Drops any earlier variant and stores this one under SYSTEM_DELETE (protoOrdinal 15).
            this.data = new OneOf<>(DataOneOfType.SYSTEM_DELETE, systemDelete);
            return this;
        }

        public Builder systemDelete(final SystemDeleteTransactionBody.Builder systemDelete) {
            return systemDelete(systemDelete.build());
        }
        /**
         * Undelete a file or smart contract if deletion was requested.<br/>
         * The "undelete" functionality for a System Administrator, which reverses the effect of the Delete
         * operation if it has not already happened.
         * @param systemUndelete the builder setting to update
         * @return This builder
         */
        public Builder systemUndelete(final SystemUndeleteTransactionBody systemUndelete) {
            // Drops any earlier variant and stores this one under SYSTEM_UNDELETE (protoOrdinal
            // 16).
            this.data = new OneOf<>(DataOneOfType.SYSTEM_UNDELETE, systemUndelete);
            return this;
        }

        public Builder systemUndelete(final SystemUndeleteTransactionBody.Builder systemUndelete) {
            return systemUndelete(systemUndelete.build());
        }
        /**
         * Freeze the network.
         * @param freeze the builder setting to update
         * @return This builder
         */
        public Builder freeze(final FreezeTransactionBody freeze) {
            // Drops any earlier variant and stores this one under FREEZE (protoOrdinal 17).
            this.data = new OneOf<>(DataOneOfType.FREEZE, freeze);
            return this;
        }

        public Builder freeze(final FreezeTransactionBody.Builder freeze) {
            return freeze(freeze.build());
        }
        /**
         * Create a topic to be used for consensus.<br/>
         * The "create" functionality of the Evnovia consensus service.
         * @param consensusCreateTopic the builder setting to update
         * @return This builder
         */
        public Builder consensusCreateTopic(final ConsensusCreateTopicTransactionBody consensusCreateTopic) {
            // Drops any earlier variant and stores this one under CONSENSUS_CREATE_TOPIC
            // (protoOrdinal 18).
            this.data = new OneOf<>(DataOneOfType.CONSENSUS_CREATE_TOPIC, consensusCreateTopic);
            return this;
        }

        public Builder consensusCreateTopic(final ConsensusCreateTopicTransactionBody.Builder consensusCreateTopic) {
            return consensusCreateTopic(consensusCreateTopic.build());
        }
        /**
         * Update the attributes of a topic.<br/>
         * The "update" functionality of the Evnovia consensus service.
         * @param consensusUpdateTopic the builder setting to update
         * @return This builder
         */
        public Builder consensusUpdateTopic(final ConsensusUpdateTopicTransactionBody consensusUpdateTopic) {
            // Drops any earlier variant and stores this one under CONSENSUS_UPDATE_TOPIC
            // (protoOrdinal 19).
            this.data = new OneOf<>(DataOneOfType.CONSENSUS_UPDATE_TOPIC, consensusUpdateTopic);
            return this;
        }

        public Builder consensusUpdateTopic(final ConsensusUpdateTopicTransactionBody.Builder consensusUpdateTopic) {
            return consensusUpdateTopic(consensusUpdateTopic.build());
        }
        /**
         * Delete a topic - no more submitMessage's are allowed.<br/>
         * The "delete" functionality of the Evnovia consensus service.
         * @param consensusDeleteTopic the builder setting to update
         * @return This builder
         */
        public Builder consensusDeleteTopic(final ConsensusDeleteTopicTransactionBody consensusDeleteTopic) {
            // Drops any earlier variant and stores this one under CONSENSUS_DELETE_TOPIC
            // (protoOrdinal 20).
            this.data = new OneOf<>(DataOneOfType.CONSENSUS_DELETE_TOPIC, consensusDeleteTopic);
            return this;
        }

        public Builder consensusDeleteTopic(final ConsensusDeleteTopicTransactionBody.Builder consensusDeleteTopic) {
            return consensusDeleteTopic(consensusDeleteTopic.build());
        }
        /**
         * Send a message for consensus.<br/>
         * The "submit message" functionality of the Evnovia consensus service.
         * @param consensusSubmitMessage the builder setting to update
         * @return This builder
         */
        public Builder consensusSubmitMessage(final ConsensusSubmitMessageTransactionBody consensusSubmitMessage) {
            // Drops any earlier variant and stores this one under CONSENSUS_SUBMIT_MESSAGE
            // (protoOrdinal 21).
            this.data = new OneOf<>(DataOneOfType.CONSENSUS_SUBMIT_MESSAGE, consensusSubmitMessage);
            return this;
        }

        public Builder consensusSubmitMessage(final ConsensusSubmitMessageTransactionBody.Builder consensusSubmitMessage) {
            return consensusSubmitMessage(consensusSubmitMessage.build());
        }
        /**
         * Create a Evnovia token.<br/>
         * The "create" functionality of the Evnovia Token service.
         * @param tokenCreation the builder setting to update
         * @return This builder
         */
        public Builder tokenCreation(final TokenCreateTransactionBody tokenCreation) {
            // Drops any earlier variant and stores this one under TOKEN_CREATION (protoOrdinal
            // 22).
            this.data = new OneOf<>(DataOneOfType.TOKEN_CREATION, tokenCreation);
            return this;
        }

        public Builder tokenCreation(final TokenCreateTransactionBody.Builder tokenCreation) {
            return tokenCreation(tokenCreation.build());
        }
        /**
         * Freeze or prevent an account from transacting with a token.<br/>
         * The "freeze" functionality of the Evnovia Token service.
         * @param tokenFreeze the builder setting to update
         * @return This builder
         */
        public Builder tokenFreeze(final TokenFreezeAccountTransactionBody tokenFreeze) {
            // Drops any earlier variant and stores this one under TOKEN_FREEZE (protoOrdinal 23).
            this.data = new OneOf<>(DataOneOfType.TOKEN_FREEZE, tokenFreeze);
            return this;
        }

        public Builder tokenFreeze(final TokenFreezeAccountTransactionBody.Builder tokenFreeze) {
            return tokenFreeze(tokenFreeze.build());
        }
        /**
         * Unfreeze or allow an account to transact with a token.<br/>
         * The "unfreeze" functionality of the Evnovia Token service.
         * @param tokenUnfreeze the builder setting to update
         * @return This builder
         */
        public Builder tokenUnfreeze(final TokenUnfreezeAccountTransactionBody tokenUnfreeze) {
            // Drops any earlier variant and stores this one under TOKEN_UNFREEZE (protoOrdinal
            // 24).
            this.data = new OneOf<>(DataOneOfType.TOKEN_UNFREEZE, tokenUnfreeze);
            return this;
        }

        public Builder tokenUnfreeze(final TokenUnfreezeAccountTransactionBody.Builder tokenUnfreeze) {
            return tokenUnfreeze(tokenUnfreeze.build());
        }
        /**
         * Enable KYC (Know Your Customer) capabilities for a particular token ID and an Account ID.<br/>
         * The "grant KYC" functionality of the Evnovia Token Service.
         * @param tokenGrantKyc the builder setting to update
         * @return This builder
         */
        public Builder tokenGrantKyc(final TokenGrantKycTransactionBody tokenGrantKyc) {
            // Drops any earlier variant and stores this one under TOKEN_GRANT_KYC (protoOrdinal
            // 25).
            this.data = new OneOf<>(DataOneOfType.TOKEN_GRANT_KYC, tokenGrantKyc);
            return this;
        }

        public Builder tokenGrantKyc(final TokenGrantKycTransactionBody.Builder tokenGrantKyc) {
            return tokenGrantKyc(tokenGrantKyc.build());
        }
        /**
         * Disable KYC (Know Your Customer) capabilities for a particular token ID and an Account ID.<br/>
         * The "revoke KYC" functionality of the Evnovia Token Service.
         * @param tokenRevokeKyc the builder setting to update
         * @return This builder
         */
        public Builder tokenRevokeKyc(final TokenRevokeKycTransactionBody tokenRevokeKyc) {
            // Drops any earlier variant and stores this one under TOKEN_REVOKE_KYC (protoOrdinal
            // 26).
            this.data = new OneOf<>(DataOneOfType.TOKEN_REVOKE_KYC, tokenRevokeKyc);
            return this;
        }

        public Builder tokenRevokeKyc(final TokenRevokeKycTransactionBody.Builder tokenRevokeKyc) {
            return tokenRevokeKyc(tokenRevokeKyc.build());
        }
        /**
         * Delete a Evnovia token.<br/>
         * The "delete" functionality of the Evnovia Token service.
         * @param tokenDeletion the builder setting to update
         * @return This builder
         */
        public Builder tokenDeletion(final TokenDeleteTransactionBody tokenDeletion) {
            // Drops any earlier variant and stores this one under TOKEN_DELETION (protoOrdinal
            // 27).
            this.data = new OneOf<>(DataOneOfType.TOKEN_DELETION, tokenDeletion);
            return this;
        }

        public Builder tokenDeletion(final TokenDeleteTransactionBody.Builder tokenDeletion) {
            return tokenDeletion(tokenDeletion.build());
        }
        /**
         * Update the attributes of a Evnovia token.<br/>
         * The "update" functionality of the Evnovia Token service.
         * @param tokenUpdate the builder setting to update
         * @return This builder
         */
        public Builder tokenUpdate(final TokenUpdateTransactionBody tokenUpdate) {
            // Drops any earlier variant and stores this one under TOKEN_UPDATE (protoOrdinal 28).
            this.data = new OneOf<>(DataOneOfType.TOKEN_UPDATE, tokenUpdate);
            return this;
        }

        public Builder tokenUpdate(final TokenUpdateTransactionBody.Builder tokenUpdate) {
            return tokenUpdate(tokenUpdate.build());
        }
        /**
         * Mint tokens for transfer to the Treasury Account.<br/>
         * The "mint" functionality of the Evnovia Token service.
         * @param tokenMint the builder setting to update
         * @return This builder
         */
        public Builder tokenMint(final TokenMintTransactionBody tokenMint) {
            // Drops any earlier variant and stores this one under TOKEN_MINT (protoOrdinal 29).
            this.data = new OneOf<>(DataOneOfType.TOKEN_MINT, tokenMint);
            return this;
        }

        public Builder tokenMint(final TokenMintTransactionBody.Builder tokenMint) {
            return tokenMint(tokenMint.build());
        }
        /**
         * Burn tokens from the Treasury Account.<br/>
         * The "burn" functionality of the Evnovia Token service.
         * @param tokenBurn the builder setting to update
         * @return This builder
         */
        public Builder tokenBurn(final TokenBurnTransactionBody tokenBurn) {
            // Drops any earlier variant and stores this one under TOKEN_BURN (protoOrdinal 30).
            this.data = new OneOf<>(DataOneOfType.TOKEN_BURN, tokenBurn);
            return this;
        }

        public Builder tokenBurn(final TokenBurnTransactionBody.Builder tokenBurn) {
            return tokenBurn(tokenBurn.build());
        }
        /**
         * Delete tokens from an account.<br/>
         * The "wipe" functionality of the Evnovia Token service.
         * @param tokenWipe the builder setting to update
         * @return This builder
         */
        public Builder tokenWipe(final TokenWipeAccountTransactionBody tokenWipe) {
            // Drops any earlier variant and stores this one under TOKEN_WIPE (protoOrdinal 31).
            this.data = new OneOf<>(DataOneOfType.TOKEN_WIPE, tokenWipe);
            return this;
        }

        public Builder tokenWipe(final TokenWipeAccountTransactionBody.Builder tokenWipe) {
            return tokenWipe(tokenWipe.build());
        }
        /**
         * Associate tokens with an Account.<br/>
         * The "associate" functionality of the Evnovia Token service.
         * @param tokenAssociate the builder setting to update
         * @return This builder
         */
        public Builder tokenAssociate(final TokenAssociateTransactionBody tokenAssociate) {
            // Drops any earlier variant and stores this one under TOKEN_ASSOCIATE (protoOrdinal
            // 32).
            this.data = new OneOf<>(DataOneOfType.TOKEN_ASSOCIATE, tokenAssociate);
            return this;
        }

        public Builder tokenAssociate(final TokenAssociateTransactionBody.Builder tokenAssociate) {
            return tokenAssociate(tokenAssociate.build());
        }
        /**
         * Dissociate tokens with an Account.<br/>
         * The "dissociate" functionality of the Evnovia Token service.
         * @param tokenDissociate the builder setting to update
         * @return This builder
         */
        public Builder tokenDissociate(final TokenDissociateTransactionBody tokenDissociate) {
            // Drops any earlier variant and stores this one under TOKEN_DISSOCIATE (protoOrdinal
            // 33).
            this.data = new OneOf<>(DataOneOfType.TOKEN_DISSOCIATE, tokenDissociate);
            return this;
        }

        public Builder tokenDissociate(final TokenDissociateTransactionBody.Builder tokenDissociate) {
            return tokenDissociate(tokenDissociate.build());
        }
        /**
         * Replace the full updated token fee schedule.<br/>
         * The "update fee schedule" functionality of the Evnovia Token service.
         * @param tokenFeeScheduleUpdate the builder setting to update
         * @return This builder
         */
        public Builder tokenFeeScheduleUpdate(final TokenFeeScheduleUpdateTransactionBody tokenFeeScheduleUpdate) {
            // Drops any earlier variant and stores this one under TOKEN_FEE_SCHEDULE_UPDATE,
            // protoOrdinal 39, protoName "token_fee_schedule_update".
            this.data = new OneOf<>(DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE, tokenFeeScheduleUpdate);
            return this;
        }

        public Builder tokenFeeScheduleUpdate(final TokenFeeScheduleUpdateTransactionBody.Builder tokenFeeScheduleUpdate) {
            return tokenFeeScheduleUpdate(tokenFeeScheduleUpdate.build());
        }
        /**
         * Pause a Evnovia token.<br/>
         * The pause functionality of the Evnovia Token service.
         * @param tokenPause the builder setting to update
         * @return This builder
         */
        public Builder tokenPause(final TokenPauseTransactionBody tokenPause) {
            // Drops any earlier variant and stores this one under TOKEN_PAUSE, protoOrdinal 35,
            // protoName "token_pause".
            this.data = new OneOf<>(DataOneOfType.TOKEN_PAUSE, tokenPause);
            return this;
        }

        public Builder tokenPause(final TokenPauseTransactionBody.Builder tokenPause) {
            return tokenPause(tokenPause.build());
        }
        /**
         * Unpause a Evnovia token.<br/>
         * The unpause functionality of the Evnovia Token service.
         * @param tokenUnpause the builder setting to update
         * @return This builder
         */
        public Builder tokenUnpause(final TokenUnpauseTransactionBody tokenUnpause) {
            // Drops any earlier variant and stores this one under TOKEN_UNPAUSE, protoOrdinal 36,
            // protoName "token_unpause".
            this.data = new OneOf<>(DataOneOfType.TOKEN_UNPAUSE, tokenUnpause);
            return this;
        }

        public Builder tokenUnpause(final TokenUnpauseTransactionBody.Builder tokenUnpause) {
            return tokenUnpause(tokenUnpause.build());
        }
        /**
         * Delete a schedule transaction from the state<br/>
         * The "delete" functionality of the Evnovia Schedule service.
         * @param scheduleDelete the builder setting to update
         * @return This builder
         */
        public Builder scheduleDelete(final ScheduleDeleteTransactionBody scheduleDelete) {
            // Drops any earlier variant and stores this one under SCHEDULE_DELETE (protoOrdinal
            // 34).
            this.data = new OneOf<>(DataOneOfType.SCHEDULE_DELETE, scheduleDelete);
            return this;
        }

        public Builder scheduleDelete(final ScheduleDeleteTransactionBody.Builder scheduleDelete) {
            return scheduleDelete(scheduleDelete.build());
        }
        /**
         * Generate a pseudo random number, whether in a range or of a certain size.
         * @param utilPrng the builder setting to update
         * @return This builder
         */
        public Builder utilPrng(final UtilPrngTransactionBody utilPrng) {
            // Drops any earlier variant and stores this one under UTIL_PRNG, protoOrdinal 40,
            // protoName "util_prng".
            this.data = new OneOf<>(DataOneOfType.UTIL_PRNG, utilPrng);
            return this;
        }

        public Builder utilPrng(final UtilPrngTransactionBody.Builder utilPrng) {
            return utilPrng(utilPrng.build());
        }

    }
}
