package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.addressbook.NodeCreateTransactionBody;
import com.evnovia.hapi.node.addressbook.NodeDeleteTransactionBody;
import com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody;
import com.evnovia.hapi.node.addressbook.RegisteredNodeCreateTransactionBody;
import com.evnovia.hapi.node.addressbook.RegisteredNodeDeleteTransactionBody;
import com.evnovia.hapi.node.addressbook.RegisteredNodeUpdateTransactionBody;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.clpr.ClprCloseChannelTransactionBody;
import com.evnovia.hapi.node.clpr.ClprCompleteChannelTransactionBody;
import com.evnovia.hapi.node.clpr.ClprCompleteConnectorTransactionBody;
import com.evnovia.hapi.node.clpr.ClprDeregisterConnectorTransactionBody;
import com.evnovia.hapi.node.clpr.ClprRegisterChannelTransactionBody;
import com.evnovia.hapi.node.clpr.ClprRegisterConnectorTransactionBody;
import com.evnovia.hapi.node.clpr.ClprSubmitBundleTransactionBody;
import com.evnovia.hapi.node.clpr.ClprUpdateLedgerConfigurationTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusCreateTopicTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusDeleteTopicTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusSubmitMessageTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusUpdateTopicTransactionBody;
import com.evnovia.hapi.node.contract.ContractCallTransactionBody;
import com.evnovia.hapi.node.contract.ContractCreateTransactionBody;
import com.evnovia.hapi.node.contract.ContractDeleteTransactionBody;
import com.evnovia.hapi.node.contract.ContractUpdateTransactionBody;
import com.evnovia.hapi.node.contract.EthereumTransactionBody;
import com.evnovia.hapi.node.file.FileAppendTransactionBody;
import com.evnovia.hapi.node.file.FileCreateTransactionBody;
import com.evnovia.hapi.node.file.FileDeleteTransactionBody;
import com.evnovia.hapi.node.file.FileUpdateTransactionBody;
import com.evnovia.hapi.node.file.SystemDeleteTransactionBody;
import com.evnovia.hapi.node.file.SystemUndeleteTransactionBody;
import com.evnovia.hapi.node.freeze.FreezeTransactionBody;
import com.evnovia.hapi.node.hooks.HookDispatchTransactionBody;
import com.evnovia.hapi.node.hooks.HookStoreTransactionBody;
import com.evnovia.hapi.node.scheduled.ScheduleCreateTransactionBody;
import com.evnovia.hapi.node.scheduled.ScheduleDeleteTransactionBody;
import com.evnovia.hapi.node.scheduled.ScheduleSignTransactionBody;
import com.evnovia.hapi.node.token.CryptoAddLiveHashTransactionBody;
import com.evnovia.hapi.node.token.CryptoApproveAllowanceTransactionBody;
import com.evnovia.hapi.node.token.CryptoCreateTransactionBody;
import com.evnovia.hapi.node.token.CryptoDeleteAllowanceTransactionBody;
import com.evnovia.hapi.node.token.CryptoDeleteLiveHashTransactionBody;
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
import com.evnovia.hapi.node.transaction.codec.TransactionBodyJsonCodec;
import com.evnovia.hapi.node.transaction.codec.TransactionBodyProtoCodec;
import com.evnovia.hapi.node.transaction.schema.TransactionBodySchema;
import com.evnovia.hapi.node.tss.LedgerIdPublicationTransactionBody;
import com.evnovia.hapi.node.util.AtomicBatchTransactionBody;
import com.evnovia.hapi.node.util.UtilPrngTransactionBody;
import com.evnovia.hapi.platform.event.StateSignatureTransaction;
import com.evnovia.hapi.services.auxiliary.blockrecords.MigrationRootHashVoteTransactionBody;
import com.evnovia.hapi.services.auxiliary.clpr.ClprEndpointPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.clpr.ClprMaintenanceTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.CrsPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.HintsKeyPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.HintsPartialSignatureTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.HintsPreprocessingVoteTransactionBody;
import com.evnovia.hapi.services.auxiliary.history.HistoryProofKeyPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.history.HistoryProofSignatureTransactionBody;
import com.evnovia.hapi.services.auxiliary.history.HistoryProofVoteTransactionBody;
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
import java.util.function.Consumer;

/**
 * A transaction body, holding the common transaction fields and exactly one kind of transaction data.
 */
public record TransactionBody(
        /**
         * A transaction identifier.
         */
        @Nullable TransactionID transactionID,

        /**
         * The account ID of the node to which this transaction is being submitted.
         */
        @Nullable AccountID nodeAccountID,

        /**
         * The <strong>maximum</strong> transaction fee the client is willing to pay.
         */
        long transactionFee,

        /**
         * How long this transaction remains valid.
         */
        @Nullable Duration transactionValidDuration,

        /**
         * A flag indicating if a transaction record is to be generated.
         */
        boolean generateRecord,

        /**
         * A short description give clients further information about this transaction.
         */
        String memo,
        Key batchKey,

        /**
         * The kind-specific transaction data; never null, but may be unset.
         */
        OneOf<DataOneOfType> data,
        List<CustomFeeLimit> maxCustomFees,
        boolean highVolume,
        @Nullable List<UnknownField> $unknownFields
) {
    /** Protobuf codec for reading and writing in PBJ protobuf format */
    public static final Codec<TransactionBody> PROTOBUF = new TransactionBodyProtoCodec();
    /** JSON codec for reading and writing json format */
    public static final JsonCodec<TransactionBody> JSON = new TransactionBodyJsonCodec();
    /** Default instance of TransactionBody */
    public static final TransactionBody DEFAULT = newBuilder().build();

    /**
     * Same as the canonical constructor, with no unknown fields.
     */
    public TransactionBody(TransactionID transactionID, AccountID nodeAccountID, long transactionFee, Duration transactionValidDuration, boolean generateRecord, String memo, Key batchKey, OneOf<DataOneOfType> data, List<CustomFeeLimit> maxCustomFees, boolean highVolume) {
        this(transactionID, nodeAccountID, transactionFee, transactionValidDuration, generateRecord, memo, batchKey, data, maxCustomFees, highVolume, null);
    }

    /**
     * Gets the unknown fields from parsing this {@code TransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this {@code TransactionBody} in protobuf format.
     */
    public int protobufSize() {
        int _size = 0;
        _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.TRANSACTION_ID, transactionID, TransactionID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.NODE_ACCOUNT_ID, nodeAccountID, AccountID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfLong(TransactionBodySchema.TRANSACTION_FEE, transactionFee, true);
        _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.TRANSACTION_VALID_DURATION, transactionValidDuration, Duration.PROTOBUF);
        _size += ProtoWriterTools.sizeOfBoolean(TransactionBodySchema.GENERATE_RECORD, generateRecord, true);
        _size += ProtoWriterTools.sizeOfString(TransactionBodySchema.MEMO, memo, true);
        if (data.kind() == TransactionBody.DataOneOfType.CONTRACT_CALL) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.CONTRACT_CALL, (ContractCallTransactionBody) data.as(), ContractCallTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.CONTRACT_CREATE_INSTANCE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.CONTRACT_CREATE_INSTANCE, (ContractCreateTransactionBody) data.as(), ContractCreateTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.CONTRACT_UPDATE_INSTANCE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.CONTRACT_UPDATE_INSTANCE, (ContractUpdateTransactionBody) data.as(), ContractUpdateTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.CRYPTO_ADD_LIVE_HASH) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.CRYPTO_ADD_LIVE_HASH, (CryptoAddLiveHashTransactionBody) data.as(), CryptoAddLiveHashTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.CRYPTO_CREATE_ACCOUNT) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.CRYPTO_CREATE_ACCOUNT, (CryptoCreateTransactionBody) data.as(), CryptoCreateTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.CRYPTO_DELETE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.CRYPTO_DELETE, (CryptoDeleteTransactionBody) data.as(), CryptoDeleteTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.CRYPTO_DELETE_LIVE_HASH) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.CRYPTO_DELETE_LIVE_HASH, (CryptoDeleteLiveHashTransactionBody) data.as(), CryptoDeleteLiveHashTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.CRYPTO_TRANSFER) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.CRYPTO_TRANSFER, (CryptoTransferTransactionBody) data.as(), CryptoTransferTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.CRYPTO_UPDATE_ACCOUNT) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.CRYPTO_UPDATE_ACCOUNT, (CryptoUpdateTransactionBody) data.as(), CryptoUpdateTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.FILE_APPEND) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.FILE_APPEND, (FileAppendTransactionBody) data.as(), FileAppendTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.FILE_CREATE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.FILE_CREATE, (FileCreateTransactionBody) data.as(), FileCreateTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.FILE_DELETE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.FILE_DELETE, (FileDeleteTransactionBody) data.as(), FileDeleteTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.FILE_UPDATE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.FILE_UPDATE, (FileUpdateTransactionBody) data.as(), FileUpdateTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.SYSTEM_DELETE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.SYSTEM_DELETE, (SystemDeleteTransactionBody) data.as(), SystemDeleteTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.SYSTEM_UNDELETE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.SYSTEM_UNDELETE, (SystemUndeleteTransactionBody) data.as(), SystemUndeleteTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.CONTRACT_DELETE_INSTANCE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.CONTRACT_DELETE_INSTANCE, (ContractDeleteTransactionBody) data.as(), ContractDeleteTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.FREEZE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.FREEZE, (FreezeTransactionBody) data.as(), FreezeTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.CONSENSUS_CREATE_TOPIC) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.CONSENSUS_CREATE_TOPIC, (ConsensusCreateTopicTransactionBody) data.as(), ConsensusCreateTopicTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.CONSENSUS_UPDATE_TOPIC) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.CONSENSUS_UPDATE_TOPIC, (ConsensusUpdateTopicTransactionBody) data.as(), ConsensusUpdateTopicTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.CONSENSUS_DELETE_TOPIC) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.CONSENSUS_DELETE_TOPIC, (ConsensusDeleteTopicTransactionBody) data.as(), ConsensusDeleteTopicTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.CONSENSUS_SUBMIT_MESSAGE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.CONSENSUS_SUBMIT_MESSAGE, (ConsensusSubmitMessageTransactionBody) data.as(), ConsensusSubmitMessageTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.UNCHECKED_SUBMIT) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.UNCHECKED_SUBMIT, (UncheckedSubmitBody) data.as(), UncheckedSubmitBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.TOKEN_CREATION) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.TOKEN_CREATION, (TokenCreateTransactionBody) data.as(), TokenCreateTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.TOKEN_FREEZE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.TOKEN_FREEZE, (TokenFreezeAccountTransactionBody) data.as(), TokenFreezeAccountTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.TOKEN_UNFREEZE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.TOKEN_UNFREEZE, (TokenUnfreezeAccountTransactionBody) data.as(), TokenUnfreezeAccountTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.TOKEN_GRANT_KYC) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.TOKEN_GRANT_KYC, (TokenGrantKycTransactionBody) data.as(), TokenGrantKycTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.TOKEN_REVOKE_KYC) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.TOKEN_REVOKE_KYC, (TokenRevokeKycTransactionBody) data.as(), TokenRevokeKycTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.TOKEN_DELETION) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.TOKEN_DELETION, (TokenDeleteTransactionBody) data.as(), TokenDeleteTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.TOKEN_UPDATE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.TOKEN_UPDATE, (TokenUpdateTransactionBody) data.as(), TokenUpdateTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.TOKEN_MINT) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.TOKEN_MINT, (TokenMintTransactionBody) data.as(), TokenMintTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.TOKEN_BURN) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.TOKEN_BURN, (TokenBurnTransactionBody) data.as(), TokenBurnTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.TOKEN_WIPE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.TOKEN_WIPE, (TokenWipeAccountTransactionBody) data.as(), TokenWipeAccountTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.TOKEN_ASSOCIATE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.TOKEN_ASSOCIATE, (TokenAssociateTransactionBody) data.as(), TokenAssociateTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.TOKEN_DISSOCIATE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.TOKEN_DISSOCIATE, (TokenDissociateTransactionBody) data.as(), TokenDissociateTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.SCHEDULE_CREATE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.SCHEDULE_CREATE, (ScheduleCreateTransactionBody) data.as(), ScheduleCreateTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.SCHEDULE_DELETE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.SCHEDULE_DELETE, (ScheduleDeleteTransactionBody) data.as(), ScheduleDeleteTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.SCHEDULE_SIGN) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.SCHEDULE_SIGN, (ScheduleSignTransactionBody) data.as(), ScheduleSignTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.TOKEN_FEE_SCHEDULE_UPDATE, (TokenFeeScheduleUpdateTransactionBody) data.as(), TokenFeeScheduleUpdateTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.TOKEN_PAUSE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.TOKEN_PAUSE, (TokenPauseTransactionBody) data.as(), TokenPauseTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.TOKEN_UNPAUSE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.TOKEN_UNPAUSE, (TokenUnpauseTransactionBody) data.as(), TokenUnpauseTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.CRYPTO_APPROVE_ALLOWANCE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.CRYPTO_APPROVE_ALLOWANCE, (CryptoApproveAllowanceTransactionBody) data.as(), CryptoApproveAllowanceTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.CRYPTO_DELETE_ALLOWANCE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.CRYPTO_DELETE_ALLOWANCE, (CryptoDeleteAllowanceTransactionBody) data.as(), CryptoDeleteAllowanceTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.ETHEREUM_TRANSACTION) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.ETHEREUM_TRANSACTION, (EthereumTransactionBody) data.as(), EthereumTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.NODE_STAKE_UPDATE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.NODE_STAKE_UPDATE, (NodeStakeUpdateTransactionBody) data.as(), NodeStakeUpdateTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.UTIL_PRNG) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.UTIL_PRNG, (UtilPrngTransactionBody) data.as(), UtilPrngTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.TOKEN_UPDATE_NFTS) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.TOKEN_UPDATE_NFTS, (TokenUpdateNftsTransactionBody) data.as(), TokenUpdateNftsTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.NODE_CREATE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.NODE_CREATE, (NodeCreateTransactionBody) data.as(), NodeCreateTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.NODE_UPDATE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.NODE_UPDATE, (NodeUpdateTransactionBody) data.as(), NodeUpdateTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.NODE_DELETE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.NODE_DELETE, (NodeDeleteTransactionBody) data.as(), NodeDeleteTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.TOKEN_REJECT) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.TOKEN_REJECT, (TokenRejectTransactionBody) data.as(), TokenRejectTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.TOKEN_AIRDROP) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.TOKEN_AIRDROP, (TokenAirdropTransactionBody) data.as(), TokenAirdropTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.TOKEN_CANCEL_AIRDROP) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.TOKEN_CANCEL_AIRDROP, (TokenCancelAirdropTransactionBody) data.as(), TokenCancelAirdropTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.TOKEN_CLAIM_AIRDROP) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.TOKEN_CLAIM_AIRDROP, (TokenClaimAirdropTransactionBody) data.as(), TokenClaimAirdropTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.STATE_SIGNATURE_TRANSACTION) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.STATE_SIGNATURE_TRANSACTION, (StateSignatureTransaction) data.as(), StateSignatureTransaction.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.HINTS_PREPROCESSING_VOTE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.HINTS_PREPROCESSING_VOTE, (HintsPreprocessingVoteTransactionBody) data.as(), HintsPreprocessingVoteTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.HINTS_KEY_PUBLICATION) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.HINTS_KEY_PUBLICATION, (HintsKeyPublicationTransactionBody) data.as(), HintsKeyPublicationTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.HINTS_PARTIAL_SIGNATURE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.HINTS_PARTIAL_SIGNATURE, (HintsPartialSignatureTransactionBody) data.as(), HintsPartialSignatureTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.HISTORY_PROOF_SIGNATURE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.HISTORY_PROOF_SIGNATURE, (HistoryProofSignatureTransactionBody) data.as(), HistoryProofSignatureTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.HISTORY_PROOF_KEY_PUBLICATION) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.HISTORY_PROOF_KEY_PUBLICATION, (HistoryProofKeyPublicationTransactionBody) data.as(), HistoryProofKeyPublicationTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.HISTORY_PROOF_VOTE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.HISTORY_PROOF_VOTE, (HistoryProofVoteTransactionBody) data.as(), HistoryProofVoteTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.CRS_PUBLICATION) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.CRS_PUBLICATION, (CrsPublicationTransactionBody) data.as(), CrsPublicationTransactionBody.PROTOBUF);
        }
        _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.BATCH_KEY, batchKey, Key.PROTOBUF);
        if (data.kind() == TransactionBody.DataOneOfType.ATOMIC_BATCH) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.ATOMIC_BATCH, (AtomicBatchTransactionBody) data.as(), AtomicBatchTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.HOOK_STORE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.HOOK_STORE, (HookStoreTransactionBody) data.as(), HookStoreTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.HOOK_DISPATCH) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.HOOK_DISPATCH, (HookDispatchTransactionBody) data.as(), HookDispatchTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.LEDGER_ID_PUBLICATION) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.LEDGER_ID_PUBLICATION, (LedgerIdPublicationTransactionBody) data.as(), LedgerIdPublicationTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.REGISTERED_NODE_CREATE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.REGISTERED_NODE_CREATE, (RegisteredNodeCreateTransactionBody) data.as(), RegisteredNodeCreateTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.REGISTERED_NODE_UPDATE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.REGISTERED_NODE_UPDATE, (RegisteredNodeUpdateTransactionBody) data.as(), RegisteredNodeUpdateTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.REGISTERED_NODE_DELETE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.REGISTERED_NODE_DELETE, (RegisteredNodeDeleteTransactionBody) data.as(), RegisteredNodeDeleteTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.MIGRATION_ROOT_HASH_VOTE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.MIGRATION_ROOT_HASH_VOTE, (MigrationRootHashVoteTransactionBody) data.as(), MigrationRootHashVoteTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.CLPR_UPDATE_LEDGER_CONFIGURATION) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.CLPR_UPDATE_LEDGER_CONFIGURATION, (ClprUpdateLedgerConfigurationTransactionBody) data.as(), ClprUpdateLedgerConfigurationTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.CLPR_REGISTER_CHANNEL) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.CLPR_REGISTER_CHANNEL, (ClprRegisterChannelTransactionBody) data.as(), ClprRegisterChannelTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.CLPR_COMPLETE_CHANNEL) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.CLPR_COMPLETE_CHANNEL, (ClprCompleteChannelTransactionBody) data.as(), ClprCompleteChannelTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.CLPR_CLOSE_CHANNEL) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.CLPR_CLOSE_CHANNEL, (ClprCloseChannelTransactionBody) data.as(), ClprCloseChannelTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.CLPR_SUBMIT_BUNDLE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.CLPR_SUBMIT_BUNDLE, (ClprSubmitBundleTransactionBody) data.as(), ClprSubmitBundleTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.CLPR_REGISTER_CONNECTOR) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.CLPR_REGISTER_CONNECTOR, (ClprRegisterConnectorTransactionBody) data.as(), ClprRegisterConnectorTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.CLPR_DEREGISTER_CONNECTOR) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.CLPR_DEREGISTER_CONNECTOR, (ClprDeregisterConnectorTransactionBody) data.as(), ClprDeregisterConnectorTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.CLPR_COMPLETE_CONNECTOR) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.CLPR_COMPLETE_CONNECTOR, (ClprCompleteConnectorTransactionBody) data.as(), ClprCompleteConnectorTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.CLPR_ENDPOINT_PUBLICATION) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.CLPR_ENDPOINT_PUBLICATION, (ClprEndpointPublicationTransactionBody) data.as(), ClprEndpointPublicationTransactionBody.PROTOBUF);
        }
        if (data.kind() == TransactionBody.DataOneOfType.CLPR_MAINTENANCE) {
            _size += ProtoWriterTools.sizeOfMessage(TransactionBodySchema.CLPR_MAINTENANCE, (ClprMaintenanceTransactionBody) data.as(), ClprMaintenanceTransactionBody.PROTOBUF);
        }
        _size += ProtoWriterTools.sizeOfMessageList(TransactionBodySchema.MAX_CUSTOM_FEES, maxCustomFees, CustomFeeLimit.PROTOBUF);
        _size += ProtoWriterTools.sizeOfBoolean(TransactionBodySchema.HIGH_VOLUME, highVolume, true);
        if ($unknownFields != null) {
            for (int i = 0; i < $unknownFields.size(); i++) {
                final UnknownField uf = $unknownFields.get(i);
                // each unknown field is written back as its tag varint followed by its bytes
                _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                _size += Math.toIntExact(uf.bytes().length());
            }
        }
        return _size;
    }

    /**
     * @return the token_update_nfts member of data if it is the one set, else null
     */
    @Nullable
    public TokenUpdateNftsTransactionBody tokenUpdateNfts() {
        return data.kind() == DataOneOfType.TOKEN_UPDATE_NFTS ? (TokenUpdateNftsTransactionBody) data.value() : null;
    }

    /**
     * @return the node_create member of data if it is the one set, else null
     */
    @Nullable
    public NodeCreateTransactionBody nodeCreate() {
        return data.kind() == DataOneOfType.NODE_CREATE ? (NodeCreateTransactionBody) data.value() : null;
    }

    /**
     * @return the node_update member of data if it is the one set, else null
     */
    @Nullable
    public NodeUpdateTransactionBody nodeUpdate() {
        return data.kind() == DataOneOfType.NODE_UPDATE ? (NodeUpdateTransactionBody) data.value() : null;
    }

    /**
     * @return the node_delete member of data if it is the one set, else null
     */
    @Nullable
    public NodeDeleteTransactionBody nodeDelete() {
        return data.kind() == DataOneOfType.NODE_DELETE ? (NodeDeleteTransactionBody) data.value() : null;
    }

    /**
     * @return the token_reject member of data if it is the one set, else null
     */
    @Nullable
    public TokenRejectTransactionBody tokenReject() {
        return data.kind() == DataOneOfType.TOKEN_REJECT ? (TokenRejectTransactionBody) data.value() : null;
    }

    /**
     * @return the token_airdrop member of data if it is the one set, else null
     */
    @Nullable
    public TokenAirdropTransactionBody tokenAirdrop() {
        return data.kind() == DataOneOfType.TOKEN_AIRDROP ? (TokenAirdropTransactionBody) data.value() : null;
    }

    /**
     * @return the token_cancel_airdrop member of data if it is the one set, else null
     */
    @Nullable
    public TokenCancelAirdropTransactionBody tokenCancelAirdrop() {
        return data.kind() == DataOneOfType.TOKEN_CANCEL_AIRDROP ? (TokenCancelAirdropTransactionBody) data.value() : null;
    }

    /**
     * @return the token_claim_airdrop member of data if it is the one set, else null
     */
    @Nullable
    public TokenClaimAirdropTransactionBody tokenClaimAirdrop() {
        return data.kind() == DataOneOfType.TOKEN_CLAIM_AIRDROP ? (TokenClaimAirdropTransactionBody) data.value() : null;
    }

    /**
     * @return the state_signature_transaction member of data if it is the one set, else null
     */
    @Nullable
    public StateSignatureTransaction stateSignatureTransaction() {
        return data.kind() == DataOneOfType.STATE_SIGNATURE_TRANSACTION ? (StateSignatureTransaction) data.value() : null;
    }

    /**
     * @return the hints_preprocessing_vote member of data if it is the one set, else null
     */
    @Nullable
    public HintsPreprocessingVoteTransactionBody hintsPreprocessingVote() {
        return data.kind() == DataOneOfType.HINTS_PREPROCESSING_VOTE ? (HintsPreprocessingVoteTransactionBody) data.value() : null;
    }

    /**
     * @return the hints_key_publication member of data if it is the one set, else null
     */
    @Nullable
    public HintsKeyPublicationTransactionBody hintsKeyPublication() {
        return data.kind() == DataOneOfType.HINTS_KEY_PUBLICATION ? (HintsKeyPublicationTransactionBody) data.value() : null;
    }

    /**
     * @return the hints_partial_signature member of data if it is the one set, else null
     */
    @Nullable
    public HintsPartialSignatureTransactionBody hintsPartialSignature() {
        return data.kind() == DataOneOfType.HINTS_PARTIAL_SIGNATURE ? (HintsPartialSignatureTransactionBody) data.value() : null;
    }

    /**
     * @return the history_proof_signature member of data if it is the one set, else null
     */
    @Nullable
    public HistoryProofSignatureTransactionBody historyProofSignature() {
        return data.kind() == DataOneOfType.HISTORY_PROOF_SIGNATURE ? (HistoryProofSignatureTransactionBody) data.value() : null;
    }

    /**
     * @return the history_proof_key_publication member of data if it is the one set, else null
     */
    @Nullable
    public HistoryProofKeyPublicationTransactionBody historyProofKeyPublication() {
        return data.kind() == DataOneOfType.HISTORY_PROOF_KEY_PUBLICATION ? (HistoryProofKeyPublicationTransactionBody) data.value() : null;
    }

    /**
     * @return the history_proof_vote member of data if it is the one set, else null
     */
    @Nullable
    public HistoryProofVoteTransactionBody historyProofVote() {
        return data.kind() == DataOneOfType.HISTORY_PROOF_VOTE ? (HistoryProofVoteTransactionBody) data.value() : null;
    }

    /**
     * @return the crs_publication member of data if it is the one set, else null
     */
    @Nullable
    public CrsPublicationTransactionBody crsPublication() {
        return data.kind() == DataOneOfType.CRS_PUBLICATION ? (CrsPublicationTransactionBody) data.value() : null;
    }

    /**
     * @return the atomic_batch member of data if it is the one set, else null
     */
    @Nullable
    public AtomicBatchTransactionBody atomicBatch() {
        return data.kind() == DataOneOfType.ATOMIC_BATCH ? (AtomicBatchTransactionBody) data.value() : null;
    }

    /**
     * @return the hook_store member of data if it is the one set, else null
     */
    @Nullable
    public HookStoreTransactionBody hookStore() {
        return data.kind() == DataOneOfType.HOOK_STORE ? (HookStoreTransactionBody) data.value() : null;
    }

    /**
     * @return the hook_dispatch member of data if it is the one set, else null
     */
    @Nullable
    public HookDispatchTransactionBody hookDispatch() {
        return data.kind() == DataOneOfType.HOOK_DISPATCH ? (HookDispatchTransactionBody) data.value() : null;
    }

    /**
     * @return the ledger_id_publication member of data if it is the one set, else null
     */
    @Nullable
    public LedgerIdPublicationTransactionBody ledgerIdPublication() {
        return data.kind() == DataOneOfType.LEDGER_ID_PUBLICATION ? (LedgerIdPublicationTransactionBody) data.value() : null;
    }

    /**
     * @return the registered_node_create member of data if it is the one set, else null
     */
    @Nullable
    public RegisteredNodeCreateTransactionBody registeredNodeCreate() {
        return data.kind() == DataOneOfType.REGISTERED_NODE_CREATE ? (RegisteredNodeCreateTransactionBody) data.value() : null;
    }

    /**
     * @return the registered_node_update member of data if it is the one set, else null
     */
    @Nullable
    public RegisteredNodeUpdateTransactionBody registeredNodeUpdate() {
        return data.kind() == DataOneOfType.REGISTERED_NODE_UPDATE ? (RegisteredNodeUpdateTransactionBody) data.value() : null;
    }

    /**
     * @return the registered_node_delete member of data if it is the one set, else null
     */
    @Nullable
    public RegisteredNodeDeleteTransactionBody registeredNodeDelete() {
        return data.kind() == DataOneOfType.REGISTERED_NODE_DELETE ? (RegisteredNodeDeleteTransactionBody) data.value() : null;
    }

    /**
     * @return the migration_root_hash_vote member of data if it is the one set, else null
     */
    @Nullable
    public MigrationRootHashVoteTransactionBody migrationRootHashVote() {
        return data.kind() == DataOneOfType.MIGRATION_ROOT_HASH_VOTE ? (MigrationRootHashVoteTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the transactionID has a value
     * @return true if the transactionID has a value
     */
    public boolean hasTransactionID() {
        // Null is the only marker for "unset" on this field; there is no separate presence flag,
        // so any non-null value counts as set.
        return transactionID != null;
    }

    /**
     * Convenience method to get the transactionID if set otherwise returns default value
     * @param defaultValue to return if transactionID is not set
     * @return the value of transactionID if set or default value
     */
    public TransactionID transactionIDOrElse(@NonNull final TransactionID defaultValue) {
        // defaultValue is not checked, so a null passed here is returned as is when transactionID
        // is unset.
        return hasTransactionID() ? transactionID : defaultValue;
    }

    /**
     * Convenience method to get the transactionID if set otherwise throws NullPointerException
     * @return the value of transactionID if set
     * @throws NullPointerException if the value of transactionID is null
     */
    @NonNull
    public TransactionID transactionIDOrThrow() {
        // Use where a missing transactionID is a programming error; the NullPointerException
        // message names the field.
        return Objects.requireNonNull(transactionID, "Field transactionID is null");
    }

    /**
     * Convenience method to execute an action on transactionID if it is set
     * @param ifPresent to run if a value is set
     */
    public void ifTransactionID(@NonNull final Consumer<TransactionID> ifPresent) {
        // The consumer is only touched when the field is set, so a null consumer fails only for
        // bodies that carry a transactionID.
        if (hasTransactionID()) {
            ifPresent.accept(transactionID);
        }
    }

    /**
     * Convenience method to check if the nodeAccountID has a value
     * @return true if the nodeAccountID has a value
     */
    public boolean hasNodeAccountID() {
        // Same rule as transactionID: null means unset, and any non-null value counts as set.
        return nodeAccountID != null;
    }

    /**
     * Convenience method to get the nodeAccountID if set otherwise returns default value
     * @param defaultValue to return if nodeAccountID is not set
     * @return the value of nodeAccountID if set or default value
     */
    public AccountID nodeAccountIDOrElse(@NonNull final AccountID defaultValue) {
        // defaultValue is not checked; a null passed here comes back as is when nodeAccountID is
        // unset.
        return hasNodeAccountID() ? nodeAccountID : defaultValue;
    }

    /**
     * Convenience method to get the nodeAccountID if set otherwise throws NullPointerException
     * @return the value of nodeAccountID if set
     * @throws NullPointerException if the value of nodeAccountID is null
     */
    @NonNull
    public AccountID nodeAccountIDOrThrow() {
        // The thrown NullPointerException carries the field name so a missing node account is easy
        // to tell apart from other nulls.
        return Objects.requireNonNull(nodeAccountID, "Field nodeAccountID is null");
    }

    /**
     * Convenience method to execute an action on nodeAccountID if it is set
     * @param ifPresent to run if a value is set
     */
    public void ifNodeAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        // A null consumer only fails when nodeAccountID is set; with the field unset it is never
        // dereferenced.
        if (hasNodeAccountID()) {
            ifPresent.accept(nodeAccountID);
        }
    }

    /**
     * Convenience method to check if the transactionValidDuration has a value
     * @return true if the transactionValidDuration has a value
     */
    public boolean hasTransactionValidDuration() {
        // Null means unset; a zero-length Duration is still a set value and makes this return
        // true.
        return transactionValidDuration != null;
    }

    /**
     * Convenience method to get the transactionValidDuration if set otherwise returns default value
     * @param defaultValue to return if transactionValidDuration is not set
     * @return the value of transactionValidDuration if set or default value
     */
    public Duration transactionValidDurationOrElse(@NonNull final Duration defaultValue) {
        // defaultValue is not checked; a null passed here is returned when
        // transactionValidDuration is unset.
        return hasTransactionValidDuration() ? transactionValidDuration : defaultValue;
    }

    /**
     * Convenience method to get the transactionValidDuration if set otherwise throws NullPointerException
     * @return the value of transactionValidDuration if set
     * @throws NullPointerException if the value of transactionValidDuration is null
     */
    @NonNull
    public Duration transactionValidDurationOrThrow() {
        // The message names the field, so callers can tell which optional header value was
        // missing.
        return Objects.requireNonNull(transactionValidDuration, "Field transactionValidDuration is null");
    }

    /**
     * Convenience method to execute an action on transactionValidDuration if it is set
     * @param ifPresent to run if a value is set
     */
    public void ifTransactionValidDuration(@NonNull final Consumer<Duration> ifPresent) {
        // A null consumer only fails when transactionValidDuration is set.
        if (hasTransactionValidDuration()) {
            ifPresent.accept(transactionValidDuration);
        }
    }

    /**
     * Convenience method to get the contractCall if set otherwise its null
     * @return the value of contractCall if set or null
     */
    @Nullable
    public ContractCallTransactionBody contractCall() {
        // Every kind getter reads the one shared data slot, and kind decides which typed view is
        // non-null, so at most one of them returns a value. The cast is checked at runtime; the
        // builder setters always pair CONTRACT_CALL with a ContractCallTransactionBody, but a
        // OneOf passed straight to the record constructor is not checked, and a mismatched pair
        // shows up here as ClassCastException.
        return data.kind() == DataOneOfType.CONTRACT_CALL ? (ContractCallTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the contractCall has a value
     * @return true if the contractCall has a value
     */
    public boolean hasContractCall() {
        // Tests only the kind, never the value, so this and the other has* kind checks answer
        // "which kind is set" rather than "is the value non-null".
        return data.kind() == DataOneOfType.CONTRACT_CALL;
    }

    /**
     * Convenience method to get the contractCall if set otherwise returns default value
     * @param defaultValue to return if contractCall is not set
     * @return the value of contractCall if set or default value
     */
    public ContractCallTransactionBody contractCallOrElse(@NonNull final ContractCallTransactionBody defaultValue) {
        // Because the has* check looks only at the kind, a matching kind always returns
        // contractCall(), never defaultValue, whatever value it holds; defaultValue itself is not
        // null-checked.
        return hasContractCall() ? contractCall() : defaultValue;
    }

    /**
     * Convenience method to get the contractCall if set otherwise throws NullPointerException
     * @return the value of contractCall if set
     * @throws NullPointerException if the value of contractCall is null
     */
    @NonNull
    public ContractCallTransactionBody contractCallOrThrow() {
        // Throws both when another kind is set and when data is unset; the message reads "is null"
        // in either case.
        return Objects.requireNonNull(contractCall(), "Field contractCall is null");
    }

    /**
     * Convenience method to get the contractCreateInstance if set otherwise its null
     * @return the value of contractCreateInstance if set or null
     */
    @Nullable
    public ContractCreateTransactionBody contractCreateInstance() {
        // Non-null only when kind is CONTRACT_CREATE_INSTANCE (protoOrdinal 8), which either
        // contractCreateInstance builder overload sets.
        return data.kind() == DataOneOfType.CONTRACT_CREATE_INSTANCE
                ? (ContractCreateTransactionBody) data.value()
                : null;
    }

    /**
     * Convenience method to check if the contractCreateInstance has a value
     * @return true if the contractCreateInstance has a value
     */
    public boolean hasContractCreateInstance() {
        return data.kind() == DataOneOfType.CONTRACT_CREATE_INSTANCE;
    }

    /**
     * Convenience method to get the contractCreateInstance if set otherwise returns default value
     * @param defaultValue to return if contractCreateInstance is not set
     * @return the value of contractCreateInstance if set or default value
     */
    public ContractCreateTransactionBody contractCreateInstanceOrElse(
            @NonNull final ContractCreateTransactionBody defaultValue) {
        return hasContractCreateInstance() ? contractCreateInstance() : defaultValue;
    }

    /**
     * Convenience method to get the contractCreateInstance if set otherwise throws NullPointerException
     * @return the value of contractCreateInstance if set
     * @throws NullPointerException if the value of contractCreateInstance is null
     */
    @NonNull
    public ContractCreateTransactionBody contractCreateInstanceOrThrow() {
        return Objects.requireNonNull(contractCreateInstance(), "Field contractCreateInstance is null");
    }

    /**
     * Convenience method to get the contractUpdateInstance if set otherwise its null
     * @return the value of contractUpdateInstance if set or null
     */
    @Nullable
    public ContractUpdateTransactionBody contractUpdateInstance() {
        // Non-null only when kind is CONTRACT_UPDATE_INSTANCE (protoOrdinal 9); the cast relies on
        // the builder's pairing of kind and value.
        return data.kind() == DataOneOfType.CONTRACT_UPDATE_INSTANCE
                ? (ContractUpdateTransactionBody) data.value()
                : null;
    }

    /**
     * Convenience method to check if the contractUpdateInstance has a value
     * @return true if the contractUpdateInstance has a value
     */
    public boolean hasContractUpdateInstance() {
        return data.kind() == DataOneOfType.CONTRACT_UPDATE_INSTANCE;
    }

    /**
     * Convenience method to get the contractUpdateInstance if set otherwise returns default value
     * @param defaultValue to return if contractUpdateInstance is not set
     * @return the value of contractUpdateInstance if set or default value
     */
    public ContractUpdateTransactionBody contractUpdateInstanceOrElse(
            @NonNull final ContractUpdateTransactionBody defaultValue) {
        return hasContractUpdateInstance() ? contractUpdateInstance() : defaultValue;
    }

    /**
     * Convenience method to get the contractUpdateInstance if set otherwise throws NullPointerException
     * @return the value of contractUpdateInstance if set
     * @throws NullPointerException if the value of contractUpdateInstance is null
     */
    @NonNull
    public ContractUpdateTransactionBody contractUpdateInstanceOrThrow() {
        return Objects.requireNonNull(contractUpdateInstance(), "Field contractUpdateInstance is null");
    }

    /**
     * Convenience method to get the contractDeleteInstance if set otherwise its null
     * @return the value of contractDeleteInstance if set or null
     */
    @Nullable
    public ContractDeleteTransactionBody contractDeleteInstance() {
        // Non-null only when kind is CONTRACT_DELETE_INSTANCE (protoOrdinal 22), which sits out of
        // numeric order among the contract kinds.
        return data.kind() == DataOneOfType.CONTRACT_DELETE_INSTANCE
                ? (ContractDeleteTransactionBody) data.value()
                : null;
    }

    /**
     * Convenience method to check if the contractDeleteInstance has a value
     * @return true if the contractDeleteInstance has a value
     */
    public boolean hasContractDeleteInstance() {
        return data.kind() == DataOneOfType.CONTRACT_DELETE_INSTANCE;
    }

    /**
     * Convenience method to get the contractDeleteInstance if set otherwise returns default value
     * @param defaultValue to return if contractDeleteInstance is not set
     * @return the value of contractDeleteInstance if set or default value
     */
    public ContractDeleteTransactionBody contractDeleteInstanceOrElse(
            @NonNull final ContractDeleteTransactionBody defaultValue) {
        return hasContractDeleteInstance() ? contractDeleteInstance() : defaultValue;
    }

    /**
     * Convenience method to get the contractDeleteInstance if set otherwise throws NullPointerException
     * @return the value of contractDeleteInstance if set
     * @throws NullPointerException if the value of contractDeleteInstance is null
     */
    @NonNull
    public ContractDeleteTransactionBody contractDeleteInstanceOrThrow() {
        return Objects.requireNonNull(contractDeleteInstance(), "Field contractDeleteInstance is null");
    }

    /**
     * Convenience method to get the ethereumTransaction if set otherwise its null
     * @return the value of ethereumTransaction if set or null
     */
    @Nullable
    public EthereumTransactionBody ethereumTransaction() {
        // Non-null only when kind is ETHEREUM_TRANSACTION (protoOrdinal 50).
        return data.kind() == DataOneOfType.ETHEREUM_TRANSACTION ? (EthereumTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the ethereumTransaction has a value
     * @return true if the ethereumTransaction has a value
     */
    public boolean hasEthereumTransaction() {
        return data.kind() == DataOneOfType.ETHEREUM_TRANSACTION;
    }

    /**
     * Convenience method to get the ethereumTransaction if set otherwise returns default value
     * @param defaultValue to return if ethereumTransaction is not set
     * @return the value of ethereumTransaction if set or default value
     */
    public EthereumTransactionBody ethereumTransactionOrElse(@NonNull final EthereumTransactionBody defaultValue) {
        return hasEthereumTransaction() ? ethereumTransaction() : defaultValue;
    }

    /**
     * Convenience method to get the ethereumTransaction if set otherwise throws NullPointerException
     * @return the value of ethereumTransaction if set
     * @throws NullPointerException if the value of ethereumTransaction is null
     */
    @NonNull
    public EthereumTransactionBody ethereumTransactionOrThrow() {
        return Objects.requireNonNull(ethereumTransaction(), "Field ethereumTransaction is null");
    }

    /**
     * Convenience method to get the cryptoAddLiveHash if set otherwise its null
     * @return the value of cryptoAddLiveHash if set or null
     */
    @Nullable
    public CryptoAddLiveHashTransactionBody cryptoAddLiveHash() {
        // Non-null only when kind is CRYPTO_ADD_LIVE_HASH (protoOrdinal 10).
        return data.kind() == DataOneOfType.CRYPTO_ADD_LIVE_HASH
                ? (CryptoAddLiveHashTransactionBody) data.value()
                : null;
    }

    /**
     * Convenience method to check if the cryptoAddLiveHash has a value
     * @return true if the cryptoAddLiveHash has a value
     */
    public boolean hasCryptoAddLiveHash() {
        return data.kind() == DataOneOfType.CRYPTO_ADD_LIVE_HASH;
    }

    /**
     * Convenience method to get the cryptoAddLiveHash if set otherwise returns default value
     * @param defaultValue to return if cryptoAddLiveHash is not set
     * @return the value of cryptoAddLiveHash if set or default value
     */
    public CryptoAddLiveHashTransactionBody cryptoAddLiveHashOrElse(
            @NonNull final CryptoAddLiveHashTransactionBody defaultValue) {
        return hasCryptoAddLiveHash() ? cryptoAddLiveHash() : defaultValue;
    }

    /**
     * Convenience method to get the cryptoAddLiveHash if set otherwise throws NullPointerException
     * @return the value of cryptoAddLiveHash if set
     * @throws NullPointerException if the value of cryptoAddLiveHash is null
     */
    @NonNull
    public CryptoAddLiveHashTransactionBody cryptoAddLiveHashOrThrow() {
        return Objects.requireNonNull(cryptoAddLiveHash(), "Field cryptoAddLiveHash is null");
    }

    /**
     * Convenience method to get the cryptoApproveAllowance if set otherwise its null
     * @return the value of cryptoApproveAllowance if set or null
     */
    @Nullable
    public CryptoApproveAllowanceTransactionBody cryptoApproveAllowance() {
        // Non-null only when kind is CRYPTO_APPROVE_ALLOWANCE (protoOrdinal 48).
        return data.kind() == DataOneOfType.CRYPTO_APPROVE_ALLOWANCE
                ? (CryptoApproveAllowanceTransactionBody) data.value()
                : null;
    }

    /**
     * Convenience method to check if the cryptoApproveAllowance has a value
     * @return true if the cryptoApproveAllowance has a value
     */
    public boolean hasCryptoApproveAllowance() {
        return data.kind() == DataOneOfType.CRYPTO_APPROVE_ALLOWANCE;
    }

    /**
     * Convenience method to get the cryptoApproveAllowance if set otherwise returns default value
     * @param defaultValue to return if cryptoApproveAllowance is not set
     * @return the value of cryptoApproveAllowance if set or default value
     */
    public CryptoApproveAllowanceTransactionBody cryptoApproveAllowanceOrElse(
            @NonNull final CryptoApproveAllowanceTransactionBody defaultValue) {
        return hasCryptoApproveAllowance() ? cryptoApproveAllowance() : defaultValue;
    }

    /**
     * Convenience method to get the cryptoApproveAllowance if set otherwise throws NullPointerException
     * @return the value of cryptoApproveAllowance if set
     * @throws NullPointerException if the value of cryptoApproveAllowance is null
     */
    @NonNull
    public CryptoApproveAllowanceTransactionBody cryptoApproveAllowanceOrThrow() {
        return Objects.requireNonNull(cryptoApproveAllowance(), "Field cryptoApproveAllowance is null");
    }

    /**
     * Convenience method to get the cryptoDeleteAllowance if set otherwise its null
     * @return the value of cryptoDeleteAllowance if set or null
     */
    @Nullable
    public CryptoDeleteAllowanceTransactionBody cryptoDeleteAllowance() {
        // Non-null only when kind is CRYPTO_DELETE_ALLOWANCE (protoOrdinal 49).
        return data.kind() == DataOneOfType.CRYPTO_DELETE_ALLOWANCE
                ? (CryptoDeleteAllowanceTransactionBody) data.value()
                : null;
    }

    /**
     * Convenience method to check if the cryptoDeleteAllowance has a value
     * @return true if the cryptoDeleteAllowance has a value
     */
    public boolean hasCryptoDeleteAllowance() {
        return data.kind() == DataOneOfType.CRYPTO_DELETE_ALLOWANCE;
    }

    /**
     * Convenience method to get the cryptoDeleteAllowance if set otherwise returns default value
     * @param defaultValue to return if cryptoDeleteAllowance is not set
     * @return the value of cryptoDeleteAllowance if set or default value
     */
    public CryptoDeleteAllowanceTransactionBody cryptoDeleteAllowanceOrElse(
            @NonNull final CryptoDeleteAllowanceTransactionBody defaultValue) {
        return hasCryptoDeleteAllowance() ? cryptoDeleteAllowance() : defaultValue;
    }

    /**
     * Convenience method to get the cryptoDeleteAllowance if set otherwise throws NullPointerException
     * @return the value of cryptoDeleteAllowance if set
     * @throws NullPointerException if the value of cryptoDeleteAllowance is null
     */
    @NonNull
    public CryptoDeleteAllowanceTransactionBody cryptoDeleteAllowanceOrThrow() {
        return Objects.requireNonNull(cryptoDeleteAllowance(), "Field cryptoDeleteAllowance is null");
    }

    /**
     * Convenience method to get the cryptoCreateAccount if set otherwise its null
     * @return the value of cryptoCreateAccount if set or null
     */
    @Nullable
    public CryptoCreateTransactionBody cryptoCreateAccount() {
        // Non-null only when kind is CRYPTO_CREATE_ACCOUNT (protoOrdinal 11); the accessor name
        // differs from the body type name, CryptoCreateTransactionBody.
        return data.kind() == DataOneOfType.CRYPTO_CREATE_ACCOUNT ? (CryptoCreateTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the cryptoCreateAccount has a value
     * @return true if the cryptoCreateAccount has a value
     */
    public boolean hasCryptoCreateAccount() {
        return data.kind() == DataOneOfType.CRYPTO_CREATE_ACCOUNT;
    }

    /**
     * Convenience method to get the cryptoCreateAccount if set otherwise returns default value
     * @param defaultValue to return if cryptoCreateAccount is not set
     * @return the value of cryptoCreateAccount if set or default value
     */
    public CryptoCreateTransactionBody cryptoCreateAccountOrElse(
            @NonNull final CryptoCreateTransactionBody defaultValue) {
        return hasCryptoCreateAccount() ? cryptoCreateAccount() : defaultValue;
    }

    /**
     * Convenience method to get the cryptoCreateAccount if set otherwise throws NullPointerException
     * @return the value of cryptoCreateAccount if set
     * @throws NullPointerException if the value of cryptoCreateAccount is null
     */
    @NonNull
    public CryptoCreateTransactionBody cryptoCreateAccountOrThrow() {
        return Objects.requireNonNull(cryptoCreateAccount(), "Field cryptoCreateAccount is null");
    }

    /**
     * Convenience method to get the cryptoDelete if set otherwise its null
     * @return the value of cryptoDelete if set or null
     */
    @Nullable
    public CryptoDeleteTransactionBody cryptoDelete() {
        // Non-null only when kind is CRYPTO_DELETE (protoOrdinal 12).
        return data.kind() == DataOneOfType.CRYPTO_DELETE ? (CryptoDeleteTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the cryptoDelete has a value
     * @return true if the cryptoDelete has a value
     */
    public boolean hasCryptoDelete() {
        return data.kind() == DataOneOfType.CRYPTO_DELETE;
    }

    /**
     * Convenience method to get the cryptoDelete if set otherwise returns default value
     * @param defaultValue to return if cryptoDelete is not set
     * @return the value of cryptoDelete if set or default value
     */
    public CryptoDeleteTransactionBody cryptoDeleteOrElse(@NonNull final CryptoDeleteTransactionBody defaultValue) {
        return hasCryptoDelete() ? cryptoDelete() : defaultValue;
    }

    /**
     * Convenience method to get the cryptoDelete if set otherwise throws NullPointerException
     * @return the value of cryptoDelete if set
     * @throws NullPointerException if the value of cryptoDelete is null
     */
    @NonNull
    public CryptoDeleteTransactionBody cryptoDeleteOrThrow() {
        return Objects.requireNonNull(cryptoDelete(), "Field cryptoDelete is null");
    }

    /**
     * Convenience method to get the cryptoDeleteLiveHash if set otherwise its null
     * @return the value of cryptoDeleteLiveHash if set or null
     */
    @Nullable
    public CryptoDeleteLiveHashTransactionBody cryptoDeleteLiveHash() {
        // Non-null only when kind is CRYPTO_DELETE_LIVE_HASH (protoOrdinal 13).
        return data.kind() == DataOneOfType.CRYPTO_DELETE_LIVE_HASH
                ? (CryptoDeleteLiveHashTransactionBody) data.value()
                : null;
    }

    /**
     * Convenience method to check if the cryptoDeleteLiveHash has a value
     * @return true if the cryptoDeleteLiveHash has a value
     */
    public boolean hasCryptoDeleteLiveHash() {
        return data.kind() == DataOneOfType.CRYPTO_DELETE_LIVE_HASH;
    }

    /**
     * Convenience method to get the cryptoDeleteLiveHash if set otherwise returns default value
     * @param defaultValue to return if cryptoDeleteLiveHash is not set
     * @return the value of cryptoDeleteLiveHash if set or default value
     */
    public CryptoDeleteLiveHashTransactionBody cryptoDeleteLiveHashOrElse(
            @NonNull final CryptoDeleteLiveHashTransactionBody defaultValue) {
        return hasCryptoDeleteLiveHash() ? cryptoDeleteLiveHash() : defaultValue;
    }

    /**
     * Convenience method to get the cryptoDeleteLiveHash if set otherwise throws NullPointerException
     * @return the value of cryptoDeleteLiveHash if set
     * @throws NullPointerException if the value of cryptoDeleteLiveHash is null
     */
    @NonNull
    public CryptoDeleteLiveHashTransactionBody cryptoDeleteLiveHashOrThrow() {
        return Objects.requireNonNull(cryptoDeleteLiveHash(), "Field cryptoDeleteLiveHash is null");
    }

    /**
     * Convenience method to get the cryptoTransfer if set otherwise its null
     * @return the value of cryptoTransfer if set or null
     */
    @Nullable
    public CryptoTransferTransactionBody cryptoTransfer() {
        // Non-null only when kind is CRYPTO_TRANSFER (protoOrdinal 14).
        return data.kind() == DataOneOfType.CRYPTO_TRANSFER ? (CryptoTransferTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the cryptoTransfer has a value
     * @return true if the cryptoTransfer has a value
     */
    public boolean hasCryptoTransfer() {
        return data.kind() == DataOneOfType.CRYPTO_TRANSFER;
    }

    /**
     * Convenience method to get the cryptoTransfer if set otherwise returns default value
     * @param defaultValue to return if cryptoTransfer is not set
     * @return the value of cryptoTransfer if set or default value
     */
    public CryptoTransferTransactionBody cryptoTransferOrElse(
            @NonNull final CryptoTransferTransactionBody defaultValue) {
        return hasCryptoTransfer() ? cryptoTransfer() : defaultValue;
    }

    /**
     * Convenience method to get the cryptoTransfer if set otherwise throws NullPointerException
     * @return the value of cryptoTransfer if set
     * @throws NullPointerException if the value of cryptoTransfer is null
     */
    @NonNull
    public CryptoTransferTransactionBody cryptoTransferOrThrow() {
        return Objects.requireNonNull(cryptoTransfer(), "Field cryptoTransfer is null");
    }

    /**
     * Convenience method to get the cryptoUpdateAccount if set otherwise its null
     * @return the value of cryptoUpdateAccount if set or null
     */
    @Nullable
    public CryptoUpdateTransactionBody cryptoUpdateAccount() {
        // Non-null only when kind is CRYPTO_UPDATE_ACCOUNT (protoOrdinal 15); the body type is
        // CryptoUpdateTransactionBody.
        return data.kind() == DataOneOfType.CRYPTO_UPDATE_ACCOUNT ? (CryptoUpdateTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the cryptoUpdateAccount has a value
     * @return true if the cryptoUpdateAccount has a value
     */
    public boolean hasCryptoUpdateAccount() {
        return data.kind() == DataOneOfType.CRYPTO_UPDATE_ACCOUNT;
    }

    /**
     * Convenience method to get the cryptoUpdateAccount if set otherwise returns default value
     * @param defaultValue to return if cryptoUpdateAccount is not set
     * @return the value of cryptoUpdateAccount if set or default value
     */
    public CryptoUpdateTransactionBody cryptoUpdateAccountOrElse(
            @NonNull final CryptoUpdateTransactionBody defaultValue) {
        return hasCryptoUpdateAccount() ? cryptoUpdateAccount() : defaultValue;
    }

    /**
     * Convenience method to get the cryptoUpdateAccount if set otherwise throws NullPointerException
     * @return the value of cryptoUpdateAccount if set
     * @throws NullPointerException if the value of cryptoUpdateAccount is null
     */
    @NonNull
    public CryptoUpdateTransactionBody cryptoUpdateAccountOrThrow() {
        return Objects.requireNonNull(cryptoUpdateAccount(), "Field cryptoUpdateAccount is null");
    }

    /**
     * Convenience method to get the fileAppend if set otherwise its null
     * @return the value of fileAppend if set or null
     */
    @Nullable
    public FileAppendTransactionBody fileAppend() {
        // Non-null only when kind is FILE_APPEND (protoOrdinal 16).
        return data.kind() == DataOneOfType.FILE_APPEND ? (FileAppendTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the fileAppend has a value
     * @return true if the fileAppend has a value
     */
    public boolean hasFileAppend() {
        return data.kind() == DataOneOfType.FILE_APPEND;
    }

    /**
     * Convenience method to get the fileAppend if set otherwise returns default value
     * @param defaultValue to return if fileAppend is not set
     * @return the value of fileAppend if set or default value
     */
    public FileAppendTransactionBody fileAppendOrElse(@NonNull final FileAppendTransactionBody defaultValue) {
        return hasFileAppend() ? fileAppend() : defaultValue;
    }

    /**
     * Convenience method to get the fileAppend if set otherwise throws NullPointerException
     * @return the value of fileAppend if set
     * @throws NullPointerException if the value of fileAppend is null
     */
    @NonNull
    public FileAppendTransactionBody fileAppendOrThrow() {
        return Objects.requireNonNull(fileAppend(), "Field fileAppend is null");
    }

    /**
     * Convenience method to get the fileCreate if set otherwise its null
     * @return the value of fileCreate if set or null
     */
    @Nullable
    public FileCreateTransactionBody fileCreate() {
        // Non-null only when kind is FILE_CREATE (protoOrdinal 17).
        return data.kind() == DataOneOfType.FILE_CREATE ? (FileCreateTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the fileCreate has a value
     * @return true if the fileCreate has a value
     */
    public boolean hasFileCreate() {
        return data.kind() == DataOneOfType.FILE_CREATE;
    }

    /**
     * Convenience method to get the fileCreate if set otherwise returns default value
     * @param defaultValue to return if fileCreate is not set
     * @return the value of fileCreate if set or default value
     */
    public FileCreateTransactionBody fileCreateOrElse(@NonNull final FileCreateTransactionBody defaultValue) {
        return hasFileCreate() ? fileCreate() : defaultValue;
    }

    /**
     * Convenience method to get the fileCreate if set otherwise throws NullPointerException
     * @return the value of fileCreate if set
     * @throws NullPointerException if the value of fileCreate is null
     */
    @NonNull
    public FileCreateTransactionBody fileCreateOrThrow() {
        return Objects.requireNonNull(fileCreate(), "Field fileCreate is null");
    }

    /**
     * Convenience method to get the fileDelete if set otherwise its null
     * @return the value of fileDelete if set or null
     */
    @Nullable
    public FileDeleteTransactionBody fileDelete() {
        // Non-null only when kind is FILE_DELETE (protoOrdinal 18).
        return data.kind() == DataOneOfType.FILE_DELETE ? (FileDeleteTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the fileDelete has a value
     * @return true if the fileDelete has a value
     */
    public boolean hasFileDelete() {
        return data.kind() == DataOneOfType.FILE_DELETE;
    }

    /**
     * Convenience method to get the fileDelete if set otherwise returns default value
     * @param defaultValue to return if fileDelete is not set
     * @return the value of fileDelete if set or default value
     */
    public FileDeleteTransactionBody fileDeleteOrElse(@NonNull final FileDeleteTransactionBody defaultValue) {
        return hasFileDelete() ? fileDelete() : defaultValue;
    }

    /**
     * Convenience method to get the fileDelete if set otherwise throws NullPointerException
     * @return the value of fileDelete if set
     * @throws NullPointerException if the value of fileDelete is null
     */
    @NonNull
    public FileDeleteTransactionBody fileDeleteOrThrow() {
        return Objects.requireNonNull(fileDelete(), "Field fileDelete is null");
    }

    /**
     * Convenience method to get the fileUpdate if set otherwise its null
     * @return the value of fileUpdate if set or null
     */
    @Nullable
    public FileUpdateTransactionBody fileUpdate() {
        // Non-null only when kind is FILE_UPDATE (protoOrdinal 19).
        return data.kind() == DataOneOfType.FILE_UPDATE ? (FileUpdateTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the fileUpdate has a value
     * @return true if the fileUpdate has a value
     */
    public boolean hasFileUpdate() {
        return data.kind() == DataOneOfType.FILE_UPDATE;
    }

    /**
     * Convenience method to get the fileUpdate if set otherwise returns default value
     * @param defaultValue to return if fileUpdate is not set
     * @return the value of fileUpdate if set or default value
     */
    public FileUpdateTransactionBody fileUpdateOrElse(@NonNull final FileUpdateTransactionBody defaultValue) {
        return hasFileUpdate() ? fileUpdate() : defaultValue;
    }

    /**
     * Convenience method to get the fileUpdate if set otherwise throws NullPointerException
     * @return the value of fileUpdate if set
     * @throws NullPointerException if the value of fileUpdate is null
     */
    @NonNull
    public FileUpdateTransactionBody fileUpdateOrThrow() {
        return Objects.requireNonNull(fileUpdate(), "Field fileUpdate is null");
    }

    /**
     * Convenience method to get the systemDelete if set otherwise its null
     * @return the value of systemDelete if set or null
     */
    @Nullable
    public SystemDeleteTransactionBody systemDelete() {
        // Non-null only when kind is SYSTEM_DELETE (protoOrdinal 20).
        return data.kind() == DataOneOfType.SYSTEM_DELETE ? (SystemDeleteTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the systemDelete has a value
     * @return true if the systemDelete has a value
     */
    public boolean hasSystemDelete() {
        return data.kind() == DataOneOfType.SYSTEM_DELETE;
    }

    /**
     * Convenience method to get the systemDelete if set otherwise returns default value
     * @param defaultValue to return if systemDelete is not set
     * @return the value of systemDelete if set or default value
     */
    public SystemDeleteTransactionBody systemDeleteOrElse(@NonNull final SystemDeleteTransactionBody defaultValue) {
        return hasSystemDelete() ? systemDelete() : defaultValue;
    }

    /**
     * Convenience method to get the systemDelete if set otherwise throws NullPointerException
     * @return the value of systemDelete if set
     * @throws NullPointerException if the value of systemDelete is null
     */
    @NonNull
    public SystemDeleteTransactionBody systemDeleteOrThrow() {
        return Objects.requireNonNull(systemDelete(), "Field systemDelete is null");
    }

    /**
     * Convenience method to get the systemUndelete if set otherwise its null
     * @return the value of systemUndelete if set or null
     */
    @Nullable
    public SystemUndeleteTransactionBody systemUndelete() {
        // Non-null only when kind is SYSTEM_UNDELETE (protoOrdinal 21).
        return data.kind() == DataOneOfType.SYSTEM_UNDELETE ? (SystemUndeleteTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the systemUndelete has a value
     * @return true if the systemUndelete has a value
     */
    public boolean hasSystemUndelete() {
        return data.kind() == DataOneOfType.SYSTEM_UNDELETE;
    }

    /**
     * Convenience method to get the systemUndelete if set otherwise returns default value
     * @param defaultValue to return if systemUndelete is not set
     * @return the value of systemUndelete if set or default value
     */
    public SystemUndeleteTransactionBody systemUndeleteOrElse(
            @NonNull final SystemUndeleteTransactionBody defaultValue) {
        return hasSystemUndelete() ? systemUndelete() : defaultValue;
    }

    /**
     * Convenience method to get the systemUndelete if set otherwise throws NullPointerException
     * @return the value of systemUndelete if set
     * @throws NullPointerException if the value of systemUndelete is null
     */
    @NonNull
    public SystemUndeleteTransactionBody systemUndeleteOrThrow() {
        return Objects.requireNonNull(systemUndelete(), "Field systemUndelete is null");
    }

    /**
     * Convenience method to get the freeze if set otherwise its null
     * @return the value of freeze if set or null
     */
    @Nullable
    public FreezeTransactionBody freeze() {
        // Non-null only when kind is FREEZE (protoOrdinal 23); this is the data kind, unrelated to
        // the tokenFreeze kind.
        return data.kind() == DataOneOfType.FREEZE ? (FreezeTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the freeze has a value
     * @return true if the freeze has a value
     */
    public boolean hasFreeze() {
        return data.kind() == DataOneOfType.FREEZE;
    }

    /**
     * Convenience method to get the freeze if set otherwise returns default value
     * @param defaultValue to return if freeze is not set
     * @return the value of freeze if set or default value
     */
    public FreezeTransactionBody freezeOrElse(@NonNull final FreezeTransactionBody defaultValue) {
        return hasFreeze() ? freeze() : defaultValue;
    }

    /**
     * Convenience method to get the freeze if set otherwise throws NullPointerException
     * @return the value of freeze if set
     * @throws NullPointerException if the value of freeze is null
     */
    @NonNull
    public FreezeTransactionBody freezeOrThrow() {
        return Objects.requireNonNull(freeze(), "Field freeze is null");
    }

    /**
     * Convenience method to get the consensusCreateTopic if set otherwise its null
     * @return the value of consensusCreateTopic if set or null
     */
    @Nullable
    public ConsensusCreateTopicTransactionBody consensusCreateTopic() {
        // Non-null only when kind is CONSENSUS_CREATE_TOPIC (protoOrdinal 24).
        return data.kind() == DataOneOfType.CONSENSUS_CREATE_TOPIC
                ? (ConsensusCreateTopicTransactionBody) data.value()
                : null;
    }

    /**
     * Convenience method to check if the consensusCreateTopic has a value
     * @return true if the consensusCreateTopic has a value
     */
    public boolean hasConsensusCreateTopic() {
        return data.kind() == DataOneOfType.CONSENSUS_CREATE_TOPIC;
    }

    /**
     * Convenience method to get the consensusCreateTopic if set otherwise returns default value
     * @param defaultValue to return if consensusCreateTopic is not set
     * @return the value of consensusCreateTopic if set or default value
     */
    public ConsensusCreateTopicTransactionBody consensusCreateTopicOrElse(
            @NonNull final ConsensusCreateTopicTransactionBody defaultValue) {
        return hasConsensusCreateTopic() ? consensusCreateTopic() : defaultValue;
    }

    /**
     * Convenience method to get the consensusCreateTopic if set otherwise throws NullPointerException
     * @return the value of consensusCreateTopic if set
     * @throws NullPointerException if the value of consensusCreateTopic is null
     */
    @NonNull
    public ConsensusCreateTopicTransactionBody consensusCreateTopicOrThrow() {
        return Objects.requireNonNull(consensusCreateTopic(), "Field consensusCreateTopic is null");
    }

    /**
     * Convenience method to get the consensusUpdateTopic if set otherwise its null
     * @return the value of consensusUpdateTopic if set or null
     */
    @Nullable
    public ConsensusUpdateTopicTransactionBody consensusUpdateTopic() {
        // Non-null only when kind is CONSENSUS_UPDATE_TOPIC (protoOrdinal 25).
        return data.kind() == DataOneOfType.CONSENSUS_UPDATE_TOPIC
                ? (ConsensusUpdateTopicTransactionBody) data.value()
                : null;
    }

    /**
     * Convenience method to check if the consensusUpdateTopic has a value
     * @return true if the consensusUpdateTopic has a value
     */
    public boolean hasConsensusUpdateTopic() {
        return data.kind() == DataOneOfType.CONSENSUS_UPDATE_TOPIC;
    }

    /**
     * Convenience method to get the consensusUpdateTopic if set otherwise returns default value
     * @param defaultValue to return if consensusUpdateTopic is not set
     * @return the value of consensusUpdateTopic if set or default value
     */
    public ConsensusUpdateTopicTransactionBody consensusUpdateTopicOrElse(
            @NonNull final ConsensusUpdateTopicTransactionBody defaultValue) {
        return hasConsensusUpdateTopic() ? consensusUpdateTopic() : defaultValue;
    }

    /**
     * Convenience method to get the consensusUpdateTopic if set otherwise throws NullPointerException
     * @return the value of consensusUpdateTopic if set
     * @throws NullPointerException if the value of consensusUpdateTopic is null
     */
    @NonNull
    public ConsensusUpdateTopicTransactionBody consensusUpdateTopicOrThrow() {
        return Objects.requireNonNull(consensusUpdateTopic(), "Field consensusUpdateTopic is null");
    }

    /**
     * Convenience method to get the consensusDeleteTopic if set otherwise its null
     * @return the value of consensusDeleteTopic if set or null
     */
    @Nullable
    public ConsensusDeleteTopicTransactionBody consensusDeleteTopic() {
        // Non-null only when kind is CONSENSUS_DELETE_TOPIC (protoOrdinal 26).
        return data.kind() == DataOneOfType.CONSENSUS_DELETE_TOPIC
                ? (ConsensusDeleteTopicTransactionBody) data.value()
                : null;
    }

    /**
     * Convenience method to check if the consensusDeleteTopic has a value
     * @return true if the consensusDeleteTopic has a value
     */
    public boolean hasConsensusDeleteTopic() {
        return data.kind() == DataOneOfType.CONSENSUS_DELETE_TOPIC;
    }

    /**
     * Convenience method to get the consensusDeleteTopic if set otherwise returns default value
     * @param defaultValue to return if consensusDeleteTopic is not set
     * @return the value of consensusDeleteTopic if set or default value
     */
    public ConsensusDeleteTopicTransactionBody consensusDeleteTopicOrElse(
            @NonNull final ConsensusDeleteTopicTransactionBody defaultValue) {
        return hasConsensusDeleteTopic() ? consensusDeleteTopic() : defaultValue;
    }

    /**
     * Convenience method to get the consensusDeleteTopic if set otherwise throws NullPointerException
     * @return the value of consensusDeleteTopic if set
     * @throws NullPointerException if the value of consensusDeleteTopic is null
     */
    @NonNull
    public ConsensusDeleteTopicTransactionBody consensusDeleteTopicOrThrow() {
        return Objects.requireNonNull(consensusDeleteTopic(), "Field consensusDeleteTopic is null");
    }

    /**
     * Convenience method to get the consensusSubmitMessage if set otherwise its null
     * @return the value of consensusSubmitMessage if set or null
     */
    @Nullable
    public ConsensusSubmitMessageTransactionBody consensusSubmitMessage() {
        // Non-null only when kind is CONSENSUS_SUBMIT_MESSAGE (protoOrdinal 27).
        return data.kind() == DataOneOfType.CONSENSUS_SUBMIT_MESSAGE
                ? (ConsensusSubmitMessageTransactionBody) data.value()
                : null;
    }

    /**
     * Convenience method to check if the consensusSubmitMessage has a value
     * @return true if the consensusSubmitMessage has a value
     */
    public boolean hasConsensusSubmitMessage() {
        return data.kind() == DataOneOfType.CONSENSUS_SUBMIT_MESSAGE;
    }

    /**
     * Convenience method to get the consensusSubmitMessage if set otherwise returns default value
     * @param defaultValue to return if consensusSubmitMessage is not set
     * @return the value of consensusSubmitMessage if set or default value
     */
    public ConsensusSubmitMessageTransactionBody consensusSubmitMessageOrElse(
            @NonNull final ConsensusSubmitMessageTransactionBody defaultValue) {
        return hasConsensusSubmitMessage() ? consensusSubmitMessage() : defaultValue;
    }

    /**
     * Convenience method to get the consensusSubmitMessage if set otherwise throws NullPointerException
     * @return the value of consensusSubmitMessage if set
     * @throws NullPointerException if the value of consensusSubmitMessage is null
     */
    @NonNull
    public ConsensusSubmitMessageTransactionBody consensusSubmitMessageOrThrow() {
        return Objects.requireNonNull(consensusSubmitMessage(), "Field consensusSubmitMessage is null");
    }

    /**
     * Convenience method to get the uncheckedSubmit if set otherwise its null
     * @return the value of uncheckedSubmit if set or null
     */
    @Nullable
    public UncheckedSubmitBody uncheckedSubmit() {
        // Non-null only when kind is UNCHECKED_SUBMIT (protoOrdinal 28); UncheckedSubmitBody has
        // no import and resolves from this package.
        return data.kind() == DataOneOfType.UNCHECKED_SUBMIT ? (UncheckedSubmitBody) data.value() : null;
    }

    /**
     * Convenience method to check if the uncheckedSubmit has a value
     * @return true if the uncheckedSubmit has a value
     */
    public boolean hasUncheckedSubmit() {
        return data.kind() == DataOneOfType.UNCHECKED_SUBMIT;
    }

    /**
     * Convenience method to get the uncheckedSubmit if set otherwise returns default value
     * @param defaultValue to return if uncheckedSubmit is not set
     * @return the value of uncheckedSubmit if set or default value
     */
    public UncheckedSubmitBody uncheckedSubmitOrElse(@NonNull final UncheckedSubmitBody defaultValue) {
        return hasUncheckedSubmit() ? uncheckedSubmit() : defaultValue;
    }

    /**
     * Convenience method to get the uncheckedSubmit if set otherwise throws NullPointerException
     * @return the value of uncheckedSubmit if set
     * @throws NullPointerException if the value of uncheckedSubmit is null
     */
    @NonNull
    public UncheckedSubmitBody uncheckedSubmitOrThrow() {
        return Objects.requireNonNull(uncheckedSubmit(), "Field uncheckedSubmit is null");
    }

    /**
     * Convenience method to get the tokenCreation if set otherwise its null
     * @return the value of tokenCreation if set or null
     */
    @Nullable
    public TokenCreateTransactionBody tokenCreation() {
        // Non-null only when kind is TOKEN_CREATION (protoOrdinal 29); the body type is
        // TokenCreateTransactionBody.
        return data.kind() == DataOneOfType.TOKEN_CREATION ? (TokenCreateTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the tokenCreation has a value
     * @return true if the tokenCreation has a value
     */
    public boolean hasTokenCreation() {
        return data.kind() == DataOneOfType.TOKEN_CREATION;
    }

    /**
     * Convenience method to get the tokenCreation if set otherwise returns default value
     * @param defaultValue to return if tokenCreation is not set
     * @return the value of tokenCreation if set or default value
     */
    public TokenCreateTransactionBody tokenCreationOrElse(@NonNull final TokenCreateTransactionBody defaultValue) {
        return hasTokenCreation() ? tokenCreation() : defaultValue;
    }

    /**
     * Convenience method to get the tokenCreation if set otherwise throws NullPointerException
     * @return the value of tokenCreation if set
     * @throws NullPointerException if the value of tokenCreation is null
     */
    @NonNull
    public TokenCreateTransactionBody tokenCreationOrThrow() {
        return Objects.requireNonNull(tokenCreation(), "Field tokenCreation is null");
    }

    /**
     * Convenience method to get the tokenFreeze if set otherwise its null
     * @return the value of tokenFreeze if set or null
     */
    @Nullable
    public TokenFreezeAccountTransactionBody tokenFreeze() {
        // Non-null only when kind is TOKEN_FREEZE (protoOrdinal 31); no kind uses 30.
        return data.kind() == DataOneOfType.TOKEN_FREEZE ? (TokenFreezeAccountTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the tokenFreeze has a value
     * @return true if the tokenFreeze has a value
     */
    public boolean hasTokenFreeze() {
        return data.kind() == DataOneOfType.TOKEN_FREEZE;
    }

    /**
     * Convenience method to get the tokenFreeze if set otherwise returns default value
     * @param defaultValue to return if tokenFreeze is not set
     * @return the value of tokenFreeze if set or default value
     */
    public TokenFreezeAccountTransactionBody tokenFreezeOrElse(
            @NonNull final TokenFreezeAccountTransactionBody defaultValue) {
        return hasTokenFreeze() ? tokenFreeze() : defaultValue;
    }

    /**
     * Convenience method to get the tokenFreeze if set otherwise throws NullPointerException
     * @return the value of tokenFreeze if set
     * @throws NullPointerException if the value of tokenFreeze is null
     */
    @NonNull
    public TokenFreezeAccountTransactionBody tokenFreezeOrThrow() {
        return Objects.requireNonNull(tokenFreeze(), "Field tokenFreeze is null");
    }

    /**
     * Convenience method to get the tokenUnfreeze if set otherwise its null
     * @return the value of tokenUnfreeze if set or null
     */
    @Nullable
    public TokenUnfreezeAccountTransactionBody tokenUnfreeze() {
        // Non-null only when kind is TOKEN_UNFREEZE (protoOrdinal 32).
        return data.kind() == DataOneOfType.TOKEN_UNFREEZE ? (TokenUnfreezeAccountTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the tokenUnfreeze has a value
     * @return true if the tokenUnfreeze has a value
     */
    public boolean hasTokenUnfreeze() {
        return data.kind() == DataOneOfType.TOKEN_UNFREEZE;
    }

    /**
     * Convenience method to get the tokenUnfreeze if set otherwise returns default value
     * @param defaultValue to return if tokenUnfreeze is not set
     * @return the value of tokenUnfreeze if set or default value
     */
    public TokenUnfreezeAccountTransactionBody tokenUnfreezeOrElse(
            @NonNull final TokenUnfreezeAccountTransactionBody defaultValue) {
        return hasTokenUnfreeze() ? tokenUnfreeze() : defaultValue;
    }

    /**
     * Convenience method to get the tokenUnfreeze if set otherwise throws NullPointerException
     * @return the value of tokenUnfreeze if set
     * @throws NullPointerException if the value of tokenUnfreeze is null
     */
    @NonNull
    public TokenUnfreezeAccountTransactionBody tokenUnfreezeOrThrow() {
        return Objects.requireNonNull(tokenUnfreeze(), "Field tokenUnfreeze is null");
    }

    /**
     * Convenience method to get the tokenGrantKyc if set otherwise its null
     * @return the value of tokenGrantKyc if set or null
     */
    @Nullable
    public TokenGrantKycTransactionBody tokenGrantKyc() {
        // Non-null only when kind is TOKEN_GRANT_KYC (protoOrdinal 33).
        return data.kind() == DataOneOfType.TOKEN_GRANT_KYC ? (TokenGrantKycTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the tokenGrantKyc has a value
     * @return true if the tokenGrantKyc has a value
     */
    public boolean hasTokenGrantKyc() {
        return data.kind() == DataOneOfType.TOKEN_GRANT_KYC;
    }

    /**
     * Convenience method to get the tokenGrantKyc if set otherwise returns default value
     * @param defaultValue to return if tokenGrantKyc is not set
     * @return the value of tokenGrantKyc if set or default value
     */
    public TokenGrantKycTransactionBody tokenGrantKycOrElse(
            @NonNull final TokenGrantKycTransactionBody defaultValue) {
        return hasTokenGrantKyc() ? tokenGrantKyc() : defaultValue;
    }

    /**
     * Convenience method to get the tokenGrantKyc if set otherwise throws NullPointerException
     * @return the value of tokenGrantKyc if set
     * @throws NullPointerException if the value of tokenGrantKyc is null
     */
    @NonNull
    public TokenGrantKycTransactionBody tokenGrantKycOrThrow() {
        return Objects.requireNonNull(tokenGrantKyc(), "Field tokenGrantKyc is null");
    }

    /**
     * Convenience method to get the tokenRevokeKyc if set otherwise its null
     * @return the value of tokenRevokeKyc if set or null
     */
    @Nullable
    public TokenRevokeKycTransactionBody tokenRevokeKyc() {
        // Non-null only when kind is TOKEN_REVOKE_KYC (protoOrdinal 34).
        return data.kind() == DataOneOfType.TOKEN_REVOKE_KYC ? (TokenRevokeKycTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the tokenRevokeKyc has a value
     * @return true if the tokenRevokeKyc has a value
     */
    public boolean hasTokenRevokeKyc() {
        return data.kind() == DataOneOfType.TOKEN_REVOKE_KYC;
    }

    /**
     * Convenience method to get the tokenRevokeKyc if set otherwise returns default value
     * @param defaultValue to return if tokenRevokeKyc is not set
     * @return the value of tokenRevokeKyc if set or default value
     */
    public TokenRevokeKycTransactionBody tokenRevokeKycOrElse(
            @NonNull final TokenRevokeKycTransactionBody defaultValue) {
        return hasTokenRevokeKyc() ? tokenRevokeKyc() : defaultValue;
    }

    /**
     * Convenience method to get the tokenRevokeKyc if set otherwise throws NullPointerException
     * @return the value of tokenRevokeKyc if set
     * @throws NullPointerException if the value of tokenRevokeKyc is null
     */
    @NonNull
    public TokenRevokeKycTransactionBody tokenRevokeKycOrThrow() {
        return Objects.requireNonNull(tokenRevokeKyc(), "Field tokenRevokeKyc is null");
    }

    /**
     * Convenience method to get the tokenDeletion if set otherwise its null
     * @return the value of tokenDeletion if set or null
     */
    @Nullable
    public TokenDeleteTransactionBody tokenDeletion() {
        // Non-null only when kind is TOKEN_DELETION (protoOrdinal 35); the body type is
        // TokenDeleteTransactionBody.
        return data.kind() == DataOneOfType.TOKEN_DELETION ? (TokenDeleteTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the tokenDeletion has a value
     * @return true if the tokenDeletion has a value
     */
    public boolean hasTokenDeletion() {
        return data.kind() == DataOneOfType.TOKEN_DELETION;
    }

    /**
     * Convenience method to get the tokenDeletion if set otherwise returns default value
     * @param defaultValue to return if tokenDeletion is not set
     * @return the value of tokenDeletion if set or default value
     */
    public TokenDeleteTransactionBody tokenDeletionOrElse(
            @NonNull final TokenDeleteTransactionBody defaultValue) {
        return hasTokenDeletion() ? tokenDeletion() : defaultValue;
    }

    /**
     * Convenience method to get the tokenDeletion if set otherwise throws NullPointerException
     * @return the value of tokenDeletion if set
     * @throws NullPointerException if the value of tokenDeletion is null
     */
    @NonNull
    public TokenDeleteTransactionBody tokenDeletionOrThrow() {
        return Objects.requireNonNull(tokenDeletion(), "Field tokenDeletion is null");
    }

    /**
     * Convenience method to get the tokenUpdate if set otherwise its null
     * @return the value of tokenUpdate if set or null
     */
    @Nullable
    public TokenUpdateTransactionBody tokenUpdate() {
        // Non-null only when kind is TOKEN_UPDATE (protoOrdinal 36).
        return data.kind() == DataOneOfType.TOKEN_UPDATE ? (TokenUpdateTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the tokenUpdate has a value
     * @return true if the tokenUpdate has a value
     */
    public boolean hasTokenUpdate() {
        return data.kind() == DataOneOfType.TOKEN_UPDATE;
    }

    /**
     * Convenience method to get the tokenUpdate if set otherwise returns default value
     * @param defaultValue to return if tokenUpdate is not set
     * @return the value of tokenUpdate if set or default value
     */
    public TokenUpdateTransactionBody tokenUpdateOrElse(@NonNull final TokenUpdateTransactionBody defaultValue) {
        return hasTokenUpdate() ? tokenUpdate() : defaultValue;
    }

    /**
     * Convenience method to get the tokenUpdate if set otherwise throws NullPointerException
     * @return the value of tokenUpdate if set
     * @throws NullPointerException if the value of tokenUpdate is null
     */
    @NonNull
    public TokenUpdateTransactionBody tokenUpdateOrThrow() {
        return Objects.requireNonNull(tokenUpdate(), "Field tokenUpdate is null");
    }

    /**
     * Convenience method to get the tokenMint if set otherwise its null
     * @return the value of tokenMint if set or null
     */
    @Nullable
    public TokenMintTransactionBody tokenMint() {
        // Non-null only when kind is TOKEN_MINT (protoOrdinal 37).
        return data.kind() == DataOneOfType.TOKEN_MINT ? (TokenMintTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the tokenMint has a value
     * @return true if the tokenMint has a value
     */
    public boolean hasTokenMint() {
        return data.kind() == DataOneOfType.TOKEN_MINT;
    }

    /**
     * Convenience method to get the tokenMint if set otherwise returns default value
     * @param defaultValue to return if tokenMint is not set
     * @return the value of tokenMint if set or default value
     */
    public TokenMintTransactionBody tokenMintOrElse(@NonNull final TokenMintTransactionBody defaultValue) {
        return hasTokenMint() ? tokenMint() : defaultValue;
    }

    /**
     * Convenience method to get the tokenMint if set otherwise throws NullPointerException
     * @return the value of tokenMint if set
     * @throws NullPointerException if the value of tokenMint is null
     */
    @NonNull
    public TokenMintTransactionBody tokenMintOrThrow() {
        return Objects.requireNonNull(tokenMint(), "Field tokenMint is null");
    }

    /**
     * Convenience method to get the tokenBurn if set otherwise its null
     * @return the value of tokenBurn if set or null
     */
    @Nullable
    public TokenBurnTransactionBody tokenBurn() {
        // Non-null only when kind is TOKEN_BURN (protoOrdinal 38).
        return data.kind() == DataOneOfType.TOKEN_BURN ? (TokenBurnTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the tokenBurn has a value
     * @return true if the tokenBurn has a value
     */
    public boolean hasTokenBurn() {
        return data.kind() == DataOneOfType.TOKEN_BURN;
    }

    /**
     * Convenience method to get the tokenBurn if set otherwise returns default value
     * @param defaultValue to return if tokenBurn is not set
     * @return the value of tokenBurn if set or default value
     */
    public TokenBurnTransactionBody tokenBurnOrElse(@NonNull final TokenBurnTransactionBody defaultValue) {
        return hasTokenBurn() ? tokenBurn() : defaultValue;
    }

    /**
     * Convenience method to get the tokenBurn if set otherwise throws NullPointerException
     * @return the value of tokenBurn if set
     * @throws NullPointerException if the value of tokenBurn is null
     */
    @NonNull
    public TokenBurnTransactionBody tokenBurnOrThrow() {
        return Objects.requireNonNull(tokenBurn(), "Field tokenBurn is null");
    }

    /**
     * Convenience method to get the tokenWipe if set otherwise its null
     * @return the value of tokenWipe if set or null
     */
    @Nullable
    public TokenWipeAccountTransactionBody tokenWipe() {
        // Non-null only when kind is TOKEN_WIPE (protoOrdinal 39); the body type is
        // TokenWipeAccountTransactionBody.
        return data.kind() == DataOneOfType.TOKEN_WIPE ? (TokenWipeAccountTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the tokenWipe has a value
     * @return true if the tokenWipe has a value
     */
    public boolean hasTokenWipe() {
        return data.kind() == DataOneOfType.TOKEN_WIPE;
    }

    /**
     * Convenience method to get the tokenWipe if set otherwise returns default value
     * @param defaultValue to return if tokenWipe is not set
     * @return the value of tokenWipe if set or default value
     */
    public TokenWipeAccountTransactionBody tokenWipeOrElse(
            @NonNull final TokenWipeAccountTransactionBody defaultValue) {
        return hasTokenWipe() ? tokenWipe() : defaultValue;
    }

    /**
     * Convenience method to get the tokenWipe if set otherwise throws NullPointerException
     * @return the value of tokenWipe if set
     * @throws NullPointerException if the value of tokenWipe is null
     */
    @NonNull
    public TokenWipeAccountTransactionBody tokenWipeOrThrow() {
        return Objects.requireNonNull(tokenWipe(), "Field tokenWipe is null");
    }

    /**
     * Convenience method to get the tokenAssociate if set otherwise its null
     * @return the value of tokenAssociate if set or null
     */
    @Nullable
    public TokenAssociateTransactionBody tokenAssociate() {
        // Non-null only when kind is TOKEN_ASSOCIATE (protoOrdinal 40).
        return data.kind() == DataOneOfType.TOKEN_ASSOCIATE ? (TokenAssociateTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the tokenAssociate has a value
     * @return true if the tokenAssociate has a value
     */
    public boolean hasTokenAssociate() {
        return data.kind() == DataOneOfType.TOKEN_ASSOCIATE;
    }

    /**
     * Convenience method to get the tokenAssociate if set otherwise returns default value
     * @param defaultValue to return if tokenAssociate is not set
     * @return the value of tokenAssociate if set or default value
     */
    public TokenAssociateTransactionBody tokenAssociateOrElse(
            @NonNull final TokenAssociateTransactionBody defaultValue) {
        return hasTokenAssociate() ? tokenAssociate() : defaultValue;
    }

    /**
     * Convenience method to get the tokenAssociate if set otherwise throws NullPointerException
     * @return the value of tokenAssociate if set
     * @throws NullPointerException if the value of tokenAssociate is null
     */
    @NonNull
    public TokenAssociateTransactionBody tokenAssociateOrThrow() {
        return Objects.requireNonNull(tokenAssociate(), "Field tokenAssociate is null");
    }

    /**
     * Convenience method to get the tokenDissociate if set otherwise its null
     * @return the value of tokenDissociate if set or null
     */
    @Nullable
    public TokenDissociateTransactionBody tokenDissociate() {
        // Non-null only when kind is TOKEN_DISSOCIATE (protoOrdinal 41).
        return data.kind() == DataOneOfType.TOKEN_DISSOCIATE ? (TokenDissociateTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the tokenDissociate has a value
     * @return true if the tokenDissociate has a value
     */
    public boolean hasTokenDissociate() {
        return data.kind() == DataOneOfType.TOKEN_DISSOCIATE;
    }

    /**
     * Convenience method to get the tokenDissociate if set otherwise returns default value
     * @param defaultValue to return if tokenDissociate is not set
     * @return the value of tokenDissociate if set or default value
     */
    public TokenDissociateTransactionBody tokenDissociateOrElse(
            @NonNull final TokenDissociateTransactionBody defaultValue) {
        return hasTokenDissociate() ? tokenDissociate() : defaultValue;
    }

    /**
     * Convenience method to get the tokenDissociate if set otherwise throws NullPointerException
     * @return the value of tokenDissociate if set
     * @throws NullPointerException if the value of tokenDissociate is null
     */
    @NonNull
    public TokenDissociateTransactionBody tokenDissociateOrThrow() {
        return Objects.requireNonNull(tokenDissociate(), "Field tokenDissociate is null");
    }

    /**
     * Convenience method to get the tokenFeeScheduleUpdate if set otherwise its null
     * @return the value of tokenFeeScheduleUpdate if set or null
     */
    @Nullable
    public TokenFeeScheduleUpdateTransactionBody tokenFeeScheduleUpdate() {
        // Non-null only when kind is TOKEN_FEE_SCHEDULE_UPDATE (protoOrdinal 45); its protoName is
        // snake_case, unlike this accessor name.
        return data.kind() == DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE
                ? (TokenFeeScheduleUpdateTransactionBody) data.value()
                : null;
    }

    /**
     * Convenience method to check if the tokenFeeScheduleUpdate has a value
     * @return true if the tokenFeeScheduleUpdate has a value
     */
    public boolean hasTokenFeeScheduleUpdate() {
        return data.kind() == DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE;
    }

    /**
     * Convenience method to get the tokenFeeScheduleUpdate if set otherwise returns default value
     * @param defaultValue to return if tokenFeeScheduleUpdate is not set
     * @return the value of tokenFeeScheduleUpdate if set or default value
     */
    public TokenFeeScheduleUpdateTransactionBody tokenFeeScheduleUpdateOrElse(
            @NonNull final TokenFeeScheduleUpdateTransactionBody defaultValue) {
        return hasTokenFeeScheduleUpdate() ? tokenFeeScheduleUpdate() : defaultValue;
    }

    /**
     * Convenience method to get the tokenFeeScheduleUpdate if set otherwise throws NullPointerException
     * @return the value of tokenFeeScheduleUpdate if set
     * @throws NullPointerException if the value of tokenFeeScheduleUpdate is null
     */
    @NonNull
    public TokenFeeScheduleUpdateTransactionBody tokenFeeScheduleUpdateOrThrow() {
        return Objects.requireNonNull(tokenFeeScheduleUpdate(), "Field tokenFeeScheduleUpdate is null");
    }

    /**
     * Convenience method to get the tokenPause if set otherwise its null
     * @return the value of tokenPause if set or null
     */
    @Nullable
    public TokenPauseTransactionBody tokenPause() {
        // Non-null only when kind is TOKEN_PAUSE (protoOrdinal 46); its protoName is
        // "token_pause".
        return data.kind() == DataOneOfType.TOKEN_PAUSE ? (TokenPauseTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the tokenPause has a value
     * @return true if the tokenPause has a value
     */
    public boolean hasTokenPause() {
        return data.kind() == DataOneOfType.TOKEN_PAUSE;
    }

    /**
     * Convenience method to get the tokenPause if set otherwise returns default value
     * @param defaultValue to return if tokenPause is not set
     * @return the value of tokenPause if set or default value
     */
    public TokenPauseTransactionBody tokenPauseOrElse(@NonNull final TokenPauseTransactionBody defaultValue) {
        return hasTokenPause() ? tokenPause() : defaultValue;
    }

    /**
     * Convenience method to get the tokenPause if set otherwise throws NullPointerException
     * @return the value of tokenPause if set
     * @throws NullPointerException if the value of tokenPause is null
     */
    @NonNull
    public TokenPauseTransactionBody tokenPauseOrThrow() {
        return Objects.requireNonNull(tokenPause(), "Field tokenPause is null");
    }

    /**
     * Convenience method to get the tokenUnpause if set otherwise its null
     * @return the value of tokenUnpause if set or null
     */
    @Nullable
    public TokenUnpauseTransactionBody tokenUnpause() {
        // Non-null only when kind is TOKEN_UNPAUSE (protoOrdinal 47); its protoName is
        // "token_unpause".
        return data.kind() == DataOneOfType.TOKEN_UNPAUSE ? (TokenUnpauseTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the tokenUnpause has a value
     * @return true if the tokenUnpause has a value
     */
    public boolean hasTokenUnpause() {
        return data.kind() == DataOneOfType.TOKEN_UNPAUSE;
    }

    /**
     * Convenience method to get the tokenUnpause if set otherwise returns default value
     * @param defaultValue to return if tokenUnpause is not set
     * @return the value of tokenUnpause if set or default value
     */
    public TokenUnpauseTransactionBody tokenUnpauseOrElse(@NonNull final TokenUnpauseTransactionBody defaultValue) {
        return hasTokenUnpause() ? tokenUnpause() : defaultValue;
    }

    /**
     * Convenience method to get the tokenUnpause if set otherwise throws NullPointerException
     * @return the value of tokenUnpause if set
     * @throws NullPointerException if the value of tokenUnpause is null
     */
    @NonNull
    public TokenUnpauseTransactionBody tokenUnpauseOrThrow() {
        return Objects.requireNonNull(tokenUnpause(), "Field tokenUnpause is null");
    }

    /**
     * Convenience method to get the scheduleCreate if set otherwise its null
     * @return the value of scheduleCreate if set or null
     */
    @Nullable
    public ScheduleCreateTransactionBody scheduleCreate() {
        // Non-null only when kind is SCHEDULE_CREATE (protoOrdinal 42).
        return data.kind() == DataOneOfType.SCHEDULE_CREATE ? (ScheduleCreateTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the scheduleCreate has a value
     * @return true if the scheduleCreate has a value
     */
    public boolean hasScheduleCreate() {
        return data.kind() == DataOneOfType.SCHEDULE_CREATE;
    }

    /**
     * Convenience method to get the scheduleCreate if set otherwise returns default value
     * @param defaultValue to return if scheduleCreate is not set
     * @return the value of scheduleCreate if set or default value
     */
    public ScheduleCreateTransactionBody scheduleCreateOrElse(
            @NonNull final ScheduleCreateTransactionBody defaultValue) {
        return hasScheduleCreate() ? scheduleCreate() : defaultValue;
    }

    /**
     * Convenience method to get the scheduleCreate if set otherwise throws NullPointerException
     * @return the value of scheduleCreate if set
     * @throws NullPointerException if the value of scheduleCreate is null
     */
    @NonNull
    public ScheduleCreateTransactionBody scheduleCreateOrThrow() {
        return Objects.requireNonNull(scheduleCreate(), "Field scheduleCreate is null");
    }

    /**
     * Convenience method to get the scheduleDelete if set otherwise its null
     * @return the value of scheduleDelete if set or null
     */
    @Nullable
    public ScheduleDeleteTransactionBody scheduleDelete() {
        // Non-null only when kind is SCHEDULE_DELETE (protoOrdinal 43).
        return data.kind() == DataOneOfType.SCHEDULE_DELETE ? (ScheduleDeleteTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the scheduleDelete has a value
     * @return true if the scheduleDelete has a value
     */
    public boolean hasScheduleDelete() {
        return data.kind() == DataOneOfType.SCHEDULE_DELETE;
    }

    /**
     * Convenience method to get the scheduleDelete if set otherwise returns default value
     * @param defaultValue to return if scheduleDelete is not set
     * @return the value of scheduleDelete if set or default value
     */
    public ScheduleDeleteTransactionBody scheduleDeleteOrElse(
            @NonNull final ScheduleDeleteTransactionBody defaultValue) {
        return hasScheduleDelete() ? scheduleDelete() : defaultValue;
    }

    /**
     * Convenience method to get the scheduleDelete if set otherwise throws NullPointerException
     * @return the value of scheduleDelete if set
     * @throws NullPointerException if the value of scheduleDelete is null
     */
    @NonNull
    public ScheduleDeleteTransactionBody scheduleDeleteOrThrow() {
        return Objects.requireNonNull(scheduleDelete(), "Field scheduleDelete is null");
    }

    /**
     * Convenience method to get the scheduleSign if set otherwise its null
     * @return the value of scheduleSign if set or null
     */
    @Nullable
    public ScheduleSignTransactionBody scheduleSign() {
        // Non-null only when kind is SCHEDULE_SIGN (protoOrdinal 44).
        return data.kind() == DataOneOfType.SCHEDULE_SIGN ? (ScheduleSignTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the scheduleSign has a value
     * @return true if the scheduleSign has a value
     */
    public boolean hasScheduleSign() {
        return data.kind() == DataOneOfType.SCHEDULE_SIGN;
    }

    /**
     * Convenience method to get the scheduleSign if set otherwise returns default value
     * @param defaultValue to return if scheduleSign is not set
     * @return the value of scheduleSign if set or default value
     */
    public ScheduleSignTransactionBody scheduleSignOrElse(@NonNull final ScheduleSignTransactionBody defaultValue) {
        return hasScheduleSign() ? scheduleSign() : defaultValue;
    }

    /**
     * Convenience method to get the scheduleSign if set otherwise throws NullPointerException
     * @return the value of scheduleSign if set
     * @throws NullPointerException if the value of scheduleSign is null
     */
    @NonNull
    public ScheduleSignTransactionBody scheduleSignOrThrow() {
        return Objects.requireNonNull(scheduleSign(), "Field scheduleSign is null");
    }

    /**
     * Convenience method to get the nodeStakeUpdate if set otherwise its null
     * @return the value of nodeStakeUpdate if set or null
     */
    @Nullable
    public NodeStakeUpdateTransactionBody nodeStakeUpdate() {
        // Non-null only when kind is NODE_STAKE_UPDATE (protoOrdinal 51);
        // NodeStakeUpdateTransactionBody has no import and resolves from this package.
        return data.kind() == DataOneOfType.NODE_STAKE_UPDATE
                ? (NodeStakeUpdateTransactionBody) data.value()
                : null;
    }

    /**
     * Convenience method to check if the nodeStakeUpdate has a value
     * @return true if the nodeStakeUpdate has a value
     */
    public boolean hasNodeStakeUpdate() {
        return data.kind() == DataOneOfType.NODE_STAKE_UPDATE;
    }

    /**
     * Convenience method to get the nodeStakeUpdate if set otherwise returns default value
     * @param defaultValue to return if nodeStakeUpdate is not set
     * @return the value of nodeStakeUpdate if set or default value
     */
    public NodeStakeUpdateTransactionBody nodeStakeUpdateOrElse(
            @NonNull final NodeStakeUpdateTransactionBody defaultValue) {
        return hasNodeStakeUpdate() ? nodeStakeUpdate() : defaultValue;
    }

    /**
     * Convenience method to get the nodeStakeUpdate if set otherwise throws NullPointerException
     * @return the value of nodeStakeUpdate if set
     * @throws NullPointerException if the value of nodeStakeUpdate is null
     */
    @NonNull
    public NodeStakeUpdateTransactionBody nodeStakeUpdateOrThrow() {
        return Objects.requireNonNull(nodeStakeUpdate(), "Field nodeStakeUpdate is null");
    }

    /**
     * Convenience method to get the utilPrng if set otherwise its null
     * @return the value of utilPrng if set or null
     */
    @Nullable
    public UtilPrngTransactionBody utilPrng() {
        // Non-null only when kind is UTIL_PRNG (protoOrdinal 52).
        return data.kind() == DataOneOfType.UTIL_PRNG ? (UtilPrngTransactionBody) data.value() : null;
    }

    /**
     * Convenience method to check if the utilPrng has a value
     * @return true if the utilPrng has a value
     */
    public boolean hasUtilPrng() {
        return data.kind() == DataOneOfType.UTIL_PRNG;
    }

    /**
     * Convenience method to get the utilPrng if set otherwise returns default value
     * @param defaultValue to return if utilPrng is not set
     * @return the value of utilPrng if set or default value
     */
    public UtilPrngTransactionBody utilPrngOrElse(@NonNull final UtilPrngTransactionBody defaultValue) {
        return hasUtilPrng() ? utilPrng() : defaultValue;
    }

    /**
     * Convenience method to get the utilPrng if set otherwise throws NullPointerException
     * @return the value of utilPrng if set
     * @throws NullPointerException if the value of utilPrng is null
     */
    @NonNull
    public UtilPrngTransactionBody utilPrngOrThrow() {
        return Objects.requireNonNull(utilPrng(), "Field utilPrng is null");
    }

    /**
     * Only data is enforced here. The three message fields may be null and are then reported unset
     * by their has* methods, memo is not checked, and transactionFee takes any long, including
     * zero and negatives. Rejecting a null data is what lets every kind getter call data.kind()
     * without a guard; a body with no kind must carry an unset OneOf, not null.
     */
    public TransactionBody {
        if (data == null) {
            throw new NullPointerException("Parameter 'data' must be supplied and can not be null");
        }
    }

    /** Enum for the type of data OneOf */
    public enum DataOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET uses -1. fromProtobufOrdinal has no case for -1 and fromString has no case for
         * "UNSET", so neither lookup ever returns it; it is reached only through a OneOf built
         * with it directly.
         */
        UNSET(-1, "UNSET"),
        /** a smart contract call transaction */
        CONTRACT_CALL(7, "contractCall"),
        /** a smart contract instance creation transaction */
        CONTRACT_CREATE_INSTANCE(8, "contractCreateInstance"),
        /** a smart contract instance update transaction */
        CONTRACT_UPDATE_INSTANCE(9, "contractUpdateInstance"),
        /** a crypto instance add live hash transaction */
        CRYPTO_ADD_LIVE_HASH(10, "cryptoAddLiveHash"),
        /** a crypto instance creation transaction */
        CRYPTO_CREATE_ACCOUNT(11, "cryptoCreateAccount"),
        /** a crypto instance deletion transaction */
        CRYPTO_DELETE(12, "cryptoDelete"),
        /** a crypto instance delete live hash transaction */
        CRYPTO_DELETE_LIVE_HASH(13, "cryptoDeleteLiveHash"),
        /** a crypto instance transfer transaction */
        CRYPTO_TRANSFER(14, "cryptoTransfer"),
        /** a crypto instance update transaction */
        CRYPTO_UPDATE_ACCOUNT(15, "cryptoUpdateAccount"),
        /** a file append transaction */
        FILE_APPEND(16, "fileAppend"),
        /** a file create transaction */
        FILE_CREATE(17, "fileCreate"),
        /** a file delete transaction */
        FILE_DELETE(18, "fileDelete"),
        /** a file update transaction */
        FILE_UPDATE(19, "fileUpdate"),
        /** a system file delete. */
        SYSTEM_DELETE(20, "systemDelete"),
        /** a system file undelete */
        SYSTEM_UNDELETE(21, "systemUndelete"),
        /** a smart contract delete. */
        CONTRACT_DELETE_INSTANCE(22, "contractDeleteInstance"),
        /** a Freeze transaction */
        FREEZE(23, "freeze"),
        /** a Create Topic transaction */
        CONSENSUS_CREATE_TOPIC(24, "consensusCreateTopic"),
        /** an Update Topic transaction */
        CONSENSUS_UPDATE_TOPIC(25, "consensusUpdateTopic"),
        /** a Delete Topic transaction */
        CONSENSUS_DELETE_TOPIC(26, "consensusDeleteTopic"),
        /** a Submit Message transaction. */
        CONSENSUS_SUBMIT_MESSAGE(27, "consensusSubmitMessage"),
        /** an Unchecked Submit transaction */
        UNCHECKED_SUBMIT(28, "uncheckedSubmit"),
        /** a Token Creation transaction */
        TOKEN_CREATION(29, "tokenCreation"),
        /** a Freeze an Account for a Token transaction */
        TOKEN_FREEZE(31, "tokenFreeze"),
        /** a Un-Freeze an Account for a Token transaction. */
        TOKEN_UNFREEZE(32, "tokenUnfreeze"),
        /** Grant KYC to an account for a Token transaction */
        TOKEN_GRANT_KYC(33, "tokenGrantKyc"),
        /** Revoke KYC from an account for a Token transaction */
        TOKEN_REVOKE_KYC(34, "tokenRevokeKyc"),
        /** Delete a Token transaction */
        TOKEN_DELETION(35, "tokenDeletion"),
        /** An Update Token transaction */
        TOKEN_UPDATE(36, "tokenUpdate"),
        /** A Mint a Token transaction */
        TOKEN_MINT(37, "tokenMint"),
        /** A Burn a Token transaction */
        TOKEN_BURN(38, "tokenBurn"),
        /** A Wipe a Token transaction */
        TOKEN_WIPE(39, "tokenWipe"),
        /** An Associate Tokens to an account transaction */
        TOKEN_ASSOCIATE(40, "tokenAssociate"),
        /** An Dissociate Token from an account. */
        TOKEN_DISSOCIATE(41, "tokenDissociate"),
        /** Create a Scheduled Transaction. */
        SCHEDULE_CREATE(42, "scheduleCreate"),
        /** Delete a Scheduled Transaction entity. */
        SCHEDULE_DELETE(43, "scheduleDelete"),
        /** Sign a Scheduled Transaction */
        SCHEDULE_SIGN(44, "scheduleSign"),
        /** A Token Fee Schedule Update transaction */
        TOKEN_FEE_SCHEDULE_UPDATE(45, "token_fee_schedule_update"),
        /** A Pause Token transaction */
        TOKEN_PAUSE(46, "token_pause"),
        /** An Unpause Token transaction */
        TOKEN_UNPAUSE(47, "token_unpause"),
        /** A grant of token spending allowances, on behalf of the requesting account. */
        CRYPTO_APPROVE_ALLOWANCE(48, "cryptoApproveAllowance"),
        /** A deletion of token spending allowances, on behalf of the requesting account. */
        CRYPTO_DELETE_ALLOWANCE(49, "cryptoDeleteAllowance"),
        /** An Ethereum transaction */
        ETHEREUM_TRANSACTION(50, "ethereumTransaction"),
        /** A Stake or Unstake a node transaction */
        NODE_STAKE_UPDATE(51, "node_stake_update"),
        /** A PRNG transaction. */
        UTIL_PRNG(52, "util_prng"),
        TOKEN_UPDATE_NFTS(53, "token_update_nfts"),
        NODE_CREATE(54, "node_create"),
        NODE_UPDATE(55, "node_update"),
        NODE_DELETE(56, "node_delete"),
        TOKEN_REJECT(57, "token_reject"),
        TOKEN_AIRDROP(58, "token_airdrop"),
        TOKEN_CANCEL_AIRDROP(59, "token_cancel_airdrop"),
        TOKEN_CLAIM_AIRDROP(60, "token_claim_airdrop"),
        STATE_SIGNATURE_TRANSACTION(65, "state_signature_transaction"),
        HINTS_PREPROCESSING_VOTE(66, "hints_preprocessing_vote"),
        HINTS_KEY_PUBLICATION(67, "hints_key_publication"),
        HINTS_PARTIAL_SIGNATURE(68, "hints_partial_signature"),
        HISTORY_PROOF_SIGNATURE(69, "history_proof_signature"),
        HISTORY_PROOF_KEY_PUBLICATION(70, "history_proof_key_publication"),
        HISTORY_PROOF_VOTE(71, "history_proof_vote"),
        CRS_PUBLICATION(72, "crs_publication"),
        ATOMIC_BATCH(74, "atomic_batch"),
        HOOK_STORE(75, "hook_store"),
        HOOK_DISPATCH(76, "hook_dispatch"),
        LEDGER_ID_PUBLICATION(77, "ledger_id_publication"),
        REGISTERED_NODE_CREATE(78, "registered_node_create"),
        REGISTERED_NODE_UPDATE(79, "registered_node_update"),
        REGISTERED_NODE_DELETE(80, "registered_node_delete"),
        MIGRATION_ROOT_HASH_VOTE(81, "migration_root_hash_vote"),
        CLPR_UPDATE_LEDGER_CONFIGURATION(82, "clpr_update_ledger_configuration"),
        CLPR_REGISTER_CHANNEL(83, "clpr_register_channel"),
        CLPR_COMPLETE_CHANNEL(84, "clpr_complete_channel"),
        CLPR_CLOSE_CHANNEL(85, "clpr_close_channel"),
        CLPR_SUBMIT_BUNDLE(86, "clpr_submit_bundle"),
        CLPR_REGISTER_CONNECTOR(88, "clpr_register_connector"),
        CLPR_DEREGISTER_CONNECTOR(89, "clpr_deregister_connector"),
        CLPR_COMPLETE_CONNECTOR(90, "clpr_complete_connector"),
        CLPR_ENDPOINT_PUBLICATION(91, "clpr_endpoint_publication"),
        CLPR_MAINTENANCE(92, "clpr_maintenance");

        /**
         * protoOrdinal is separate from the Java ordinal(). Constants are listed in protoOrdinal
         * order but begin with UNSET and skip 30, so the two never match: CONTRACT_CALL has
         * ordinal() 1 and protoOrdinal 7. Store and compare protoOrdinal, since reordering
         * constants changes only ordinal().
         */
        private final int protoOrdinal;
        private final String protoName;

        /**
         * Each pair given here must match that constant's cases in fromProtobufOrdinal and
         * fromString. Those switches are written out by hand rather than derived from these
         * fields, so a new or renumbered constant needs edits in all three places, or lookups for
         * it throw.
         */
        DataOneOfType(int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * static getter for enum for protobuf ordinal
         * @param ordinal Protobuf ordinal to look up
         * @return DataOneOfType with matching ordinal
         * @throws IllegalArgumentException if no DataOneOfType has the given ordinal
         */
        public static DataOneOfType fromProtobufOrdinal(final int ordinal) {
            // Maps a protoOrdinal back to its constant and must list every constant except UNSET.
            // Any number without a case, including -1, 0 and 30, throws IllegalArgumentException;
            // no input yields UNSET. Example: 29 gives TOKEN_CREATION, 30 throws, and 31 gives
            // TOKEN_FREEZE.
            return switch (ordinal) {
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
                case 29 -> TOKEN_CREATION;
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
                case 60 -> TOKEN_CLAIM_AIRDROP;
                case 65 -> STATE_SIGNATURE_TRANSACTION;
                case 66 -> HINTS_PREPROCESSING_VOTE;
                case 67 -> HINTS_KEY_PUBLICATION;
                case 68 -> HINTS_PARTIAL_SIGNATURE;
                case 69 -> HISTORY_PROOF_SIGNATURE;
                case 70 -> HISTORY_PROOF_KEY_PUBLICATION;
                case 71 -> HISTORY_PROOF_VOTE;
                case 72 -> CRS_PUBLICATION;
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
                case 86 -> CLPR_SUBMIT_BUNDLE;
                case 88 -> CLPR_REGISTER_CONNECTOR;
                case 89 -> CLPR_DEREGISTER_CONNECTOR;
                case 90 -> CLPR_COMPLETE_CONNECTOR;
                case 91 -> CLPR_ENDPOINT_PUBLICATION;
                case 92 -> CLPR_MAINTENANCE;
                // 30 is skipped: TOKEN_CREATION is 29 and TOKEN_FREEZE is 31, matching the
                // constant list.
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        /**
         * static getter for enum for protobuf name
         * @param name Protobuf name to look up
         * @return DataOneOfType with matching name
         * @throws IllegalArgumentException if no DataOneOfType has the given name
         */
        public static DataOneOfType fromString(final String name) {
            // Accepts two spellings per constant: the Java constant name and its protoName.
            // Matching is exact and case-sensitive, so "contractcall" or a name with surrounding
            // spaces throws. A null name throws NullPointerException from the string switch before
            // any case is tried.
            return switch (name) {
                case "CONTRACT_CALL", "contractCall" -> CONTRACT_CALL;
                case "CONTRACT_CREATE_INSTANCE", "contractCreateInstance" -> CONTRACT_CREATE_INSTANCE;
                case "CONTRACT_UPDATE_INSTANCE", "contractUpdateInstance" -> CONTRACT_UPDATE_INSTANCE;
                case "CRYPTO_ADD_LIVE_HASH", "cryptoAddLiveHash" -> CRYPTO_ADD_LIVE_HASH;
                case "CRYPTO_CREATE_ACCOUNT", "cryptoCreateAccount" -> CRYPTO_CREATE_ACCOUNT;
                case "CRYPTO_DELETE", "cryptoDelete" -> CRYPTO_DELETE;
                case "CRYPTO_DELETE_LIVE_HASH", "cryptoDeleteLiveHash" -> CRYPTO_DELETE_LIVE_HASH;
                case "CRYPTO_TRANSFER", "cryptoTransfer" -> CRYPTO_TRANSFER;
                case "CRYPTO_UPDATE_ACCOUNT", "cryptoUpdateAccount" -> CRYPTO_UPDATE_ACCOUNT;
                case "FILE_APPEND", "fileAppend" -> FILE_APPEND;
                case "FILE_CREATE", "fileCreate" -> FILE_CREATE;
                case "FILE_DELETE", "fileDelete" -> FILE_DELETE;
                case "FILE_UPDATE", "fileUpdate" -> FILE_UPDATE;
                case "SYSTEM_DELETE", "systemDelete" -> SYSTEM_DELETE;
                case "SYSTEM_UNDELETE", "systemUndelete" -> SYSTEM_UNDELETE;
                case "CONTRACT_DELETE_INSTANCE", "contractDeleteInstance" -> CONTRACT_DELETE_INSTANCE;
                case "FREEZE", "freeze" -> FREEZE;
                case "CONSENSUS_CREATE_TOPIC", "consensusCreateTopic" -> CONSENSUS_CREATE_TOPIC;
                case "CONSENSUS_UPDATE_TOPIC", "consensusUpdateTopic" -> CONSENSUS_UPDATE_TOPIC;
                case "CONSENSUS_DELETE_TOPIC", "consensusDeleteTopic" -> CONSENSUS_DELETE_TOPIC;
                case "CONSENSUS_SUBMIT_MESSAGE", "consensusSubmitMessage" -> CONSENSUS_SUBMIT_MESSAGE;
                case "UNCHECKED_SUBMIT", "uncheckedSubmit" -> UNCHECKED_SUBMIT;
                case "TOKEN_CREATION", "tokenCreation" -> TOKEN_CREATION;
                case "TOKEN_FREEZE", "tokenFreeze" -> TOKEN_FREEZE;
                case "TOKEN_UNFREEZE", "tokenUnfreeze" -> TOKEN_UNFREEZE;
                case "TOKEN_GRANT_KYC", "tokenGrantKyc" -> TOKEN_GRANT_KYC;
                case "TOKEN_REVOKE_KYC", "tokenRevokeKyc" -> TOKEN_REVOKE_KYC;
                case "TOKEN_DELETION", "tokenDeletion" -> TOKEN_DELETION;
                case "TOKEN_UPDATE", "tokenUpdate" -> TOKEN_UPDATE;
                case "TOKEN_MINT", "tokenMint" -> TOKEN_MINT;
                case "TOKEN_BURN", "tokenBurn" -> TOKEN_BURN;
                case "TOKEN_WIPE", "tokenWipe" -> TOKEN_WIPE;
                case "TOKEN_ASSOCIATE", "tokenAssociate" -> TOKEN_ASSOCIATE;
                case "TOKEN_DISSOCIATE", "tokenDissociate" -> TOKEN_DISSOCIATE;
                case "SCHEDULE_CREATE", "scheduleCreate" -> SCHEDULE_CREATE;
                case "SCHEDULE_DELETE", "scheduleDelete" -> SCHEDULE_DELETE;
                case "SCHEDULE_SIGN", "scheduleSign" -> SCHEDULE_SIGN;
                case "TOKEN_FEE_SCHEDULE_UPDATE", "token_fee_schedule_update" -> TOKEN_FEE_SCHEDULE_UPDATE;
                case "TOKEN_PAUSE", "token_pause" -> TOKEN_PAUSE;
                case "TOKEN_UNPAUSE", "token_unpause" -> TOKEN_UNPAUSE;
                case "CRYPTO_APPROVE_ALLOWANCE", "cryptoApproveAllowance" -> CRYPTO_APPROVE_ALLOWANCE;
                case "CRYPTO_DELETE_ALLOWANCE", "cryptoDeleteAllowance" -> CRYPTO_DELETE_ALLOWANCE;
                case "ETHEREUM_TRANSACTION", "ethereumTransaction" -> ETHEREUM_TRANSACTION;
                case "NODE_STAKE_UPDATE", "node_stake_update" -> NODE_STAKE_UPDATE;
                case "UTIL_PRNG", "util_prng" -> UTIL_PRNG;
                case "TOKEN_UPDATE_NFTS", "token_update_nfts" -> TOKEN_UPDATE_NFTS;
                case "NODE_CREATE", "node_create" -> NODE_CREATE;
                case "NODE_UPDATE", "node_update" -> NODE_UPDATE;
                case "NODE_DELETE", "node_delete" -> NODE_DELETE;
                case "TOKEN_REJECT", "token_reject" -> TOKEN_REJECT;
                case "TOKEN_AIRDROP", "token_airdrop" -> TOKEN_AIRDROP;
                case "TOKEN_CANCEL_AIRDROP", "token_cancel_airdrop" -> TOKEN_CANCEL_AIRDROP;
                case "TOKEN_CLAIM_AIRDROP", "token_claim_airdrop" -> TOKEN_CLAIM_AIRDROP;
                case "STATE_SIGNATURE_TRANSACTION", "state_signature_transaction" -> STATE_SIGNATURE_TRANSACTION;
                case "HINTS_PREPROCESSING_VOTE", "hints_preprocessing_vote" -> HINTS_PREPROCESSING_VOTE;
                case "HINTS_KEY_PUBLICATION", "hints_key_publication" -> HINTS_KEY_PUBLICATION;
                case "HINTS_PARTIAL_SIGNATURE", "hints_partial_signature" -> HINTS_PARTIAL_SIGNATURE;
                case "HISTORY_PROOF_SIGNATURE", "history_proof_signature" -> HISTORY_PROOF_SIGNATURE;
                case "HISTORY_PROOF_KEY_PUBLICATION", "history_proof_key_publication" -> HISTORY_PROOF_KEY_PUBLICATION;
                case "HISTORY_PROOF_VOTE", "history_proof_vote" -> HISTORY_PROOF_VOTE;
                case "CRS_PUBLICATION", "crs_publication" -> CRS_PUBLICATION;
                case "ATOMIC_BATCH", "atomic_batch" -> ATOMIC_BATCH;
                case "HOOK_STORE", "hook_store" -> HOOK_STORE;
                case "HOOK_DISPATCH", "hook_dispatch" -> HOOK_DISPATCH;
                case "LEDGER_ID_PUBLICATION", "ledger_id_publication" -> LEDGER_ID_PUBLICATION;
                case "REGISTERED_NODE_CREATE", "registered_node_create" -> REGISTERED_NODE_CREATE;
                case "REGISTERED_NODE_UPDATE", "registered_node_update" -> REGISTERED_NODE_UPDATE;
                case "REGISTERED_NODE_DELETE", "registered_node_delete" -> REGISTERED_NODE_DELETE;
                case "MIGRATION_ROOT_HASH_VOTE", "migration_root_hash_vote" -> MIGRATION_ROOT_HASH_VOTE;
                case "CLPR_UPDATE_LEDGER_CONFIGURATION", "clpr_update_ledger_configuration" -> CLPR_UPDATE_LEDGER_CONFIGURATION;
                case "CLPR_REGISTER_CHANNEL", "clpr_register_channel" -> CLPR_REGISTER_CHANNEL;
                case "CLPR_COMPLETE_CHANNEL", "clpr_complete_channel" -> CLPR_COMPLETE_CHANNEL;
                case "CLPR_CLOSE_CHANNEL", "clpr_close_channel" -> CLPR_CLOSE_CHANNEL;
                case "CLPR_SUBMIT_BUNDLE", "clpr_submit_bundle" -> CLPR_SUBMIT_BUNDLE;
                case "CLPR_REGISTER_CONNECTOR", "clpr_register_connector" -> CLPR_REGISTER_CONNECTOR;
                case "CLPR_DEREGISTER_CONNECTOR", "clpr_deregister_connector" -> CLPR_DEREGISTER_CONNECTOR;
                case "CLPR_COMPLETE_CONNECTOR", "clpr_complete_connector" -> CLPR_COMPLETE_CONNECTOR;
                case "CLPR_ENDPOINT_PUBLICATION", "clpr_endpoint_publication" -> CLPR_ENDPOINT_PUBLICATION;
                case "CLPR_MAINTENANCE", "clpr_maintenance" -> CLPR_MAINTENANCE;
                // For the five kinds whose protoName is snake_case (this one, TOKEN_PAUSE,
                // TOKEN_UNPAUSE, NODE_STAKE_UPDATE, UTIL_PRNG), the second accepted spelling is
                // the snake_case one. The camelCase form used by the accessor names is rejected:
                // "token_pause" and "TOKEN_PAUSE" both give TOKEN_PAUSE, but "tokenPause" throws.
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }

    /**
     * Converts a TransactionBody object into a Builder that can be used to further modify/extend it
     * @return builder that is a copy of this TransactionBody
     */
    public Builder copyBuilder() {
        // Passes this record's field references, including the data OneOf, into the builder;
        // nothing is deep-copied here. Setters on the returned builder rebind the builder's own
        // fields and leave this record unchanged.
        return new Builder(
                transactionID,
                nodeAccountID,
                transactionFee,
                transactionValidDuration,
                generateRecord,
                memo,
                batchKey,
                data,
                maxCustomFees,
                highVolume);
    }

    /**
     * Static factory method for creating a builder
     * @return new instance of TransactionBody builder
     */
    @NonNull
    public static Builder newBuilder() {
        // Same as new Builder(). DEFAULT is built from this, so DEFAULT holds exactly the
        // builder's initial values.
        return new Builder();
    }

    /**
    * Builder class for easy creation of TransactionBody instances.
    */
    public static final class Builder {
        /**
         * Initial values are null for the three message fields, so their has* methods return
         * false; 0 and false for the scalars; and an empty memo rather than null.
         */
        private @Nullable TransactionID transactionID = null;
        private @Nullable AccountID nodeAccountID = null;
        private long transactionFee = 0L;
        private @Nullable Duration transactionValidDuration = null;
        private boolean generateRecord = false;
        private String memo = "";
        private Key batchKey = null;
        /**
         * build() rejects a null data, so this initial value must be non-null for
         * newBuilder().build() to succeed. That includes building DEFAULT while this class
         * initializes.
         */
        private OneOf<DataOneOfType> data = TransactionBodyProtoCodec.DATA_UNSET;
        private List<CustomFeeLimit> maxCustomFees = Collections.emptyList();
        private boolean highVolume = false;

        /**
        * Empty constructor, all fields are set to their default values.
        */
        public Builder() {}

        /**
        * Constructor to use a pre-existing object as basis for builder
        */
        public Builder(
                final @Nullable TransactionID transactionID,
                final @Nullable AccountID nodeAccountID,
                final long transactionFee,
                final @Nullable Duration transactionValidDuration,
                final boolean generateRecord,
                final String memo,
                final Key batchKey,
                final OneOf<DataOneOfType> data,
                final List<CustomFeeLimit> maxCustomFees,
                final boolean highVolume) {
            // No argument is checked here. A null data is accepted and only fails when build()
            // runs.
            this.transactionID = transactionID;
            this.nodeAccountID = nodeAccountID;
            this.transactionFee = transactionFee;
            this.transactionValidDuration = transactionValidDuration;
            this.generateRecord = generateRecord;
            this.memo = memo;
            this.batchKey = batchKey;
            this.data = data;
            this.maxCustomFees = maxCustomFees;
            this.highVolume = highVolume;
        }

        /**
        * Build a TransactionBody from the values set on this builder.
        *
        * @return The built TransactionBody object
        * @throws NullPointerException if data is null
        */
        @NonNull
        public TransactionBody build() {
            // The record's compact constructor is the only validation, so a null data from the
            // seven-argument constructor throws here rather than at that earlier call. The builder
            // is not reset, and each call returns a new record from the current values.
            return new TransactionBody(
                    transactionID, nodeAccountID, transactionFee, transactionValidDuration, generateRecord, memo, batchKey, data, maxCustomFees, highVolume);
        }

        /**
        * This transaction identifier is a unique identifier for this transaction.
        *
        * @param transactionID value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder transactionID(final @Nullable TransactionID transactionID) {
            // Passing null clears the field, and the built record then reports hasTransactionID()
            // as false.
            this.transactionID = transactionID;
            return this;
        }

        /**
        * This transaction identifier is a unique identifier for this transaction.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder transactionID(final @NonNull TransactionID.Builder builder) {
            // builder.build() runs now. Changes made to that builder afterwards do not reach this
            // one.
            transactionID = builder.build();
            return this;
        }

        /**
        * This is the ID of the account that is the node who is getting this transaction.
        *
        * @param nodeAccountID value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder nodeAccountID(final @Nullable AccountID nodeAccountID) {
            // Passing null clears the field, and the built record then reports hasNodeAccountID()
            // as false.
            this.nodeAccountID = nodeAccountID;
            return this;
        }

        /**
        * This is the ID of the account that is the node who is getting this transaction.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder nodeAccountID(final @NonNull AccountID.Builder builder) {
            // The nested build() runs immediately; later edits to the passed builder are not seen.
            nodeAccountID = builder.build();
            return this;
        }

        /**
        * The maximum transaction fee the client is willing to pay.
        *
        * @param transactionFee value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder transactionFee(final long transactionFee) {
            // Stored as given, with no sign or range check, so zero or negative fees reach the
            // record unchanged.
            this.transactionFee = transactionFee;
            return this;
        }

        /**
        * How long this transaction remains valid.
        *
        * @param transactionValidDuration value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder transactionValidDuration(final @Nullable Duration transactionValidDuration) {
            // Passing null clears the field, and hasTransactionValidDuration() then returns false.
            this.transactionValidDuration = transactionValidDuration;
            return this;
        }

        /**
        * How long this transaction remains valid.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder transactionValidDuration(final @NonNull Duration.Builder builder) {
            // The nested build() runs immediately; later edits to the passed builder are not seen.
            transactionValidDuration = builder.build();
            return this;
        }

        /**
        * Whether a transaction record is to be generated for this transaction.
        *
        * @param generateRecord value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder generateRecord(final boolean generateRecord) {
            this.generateRecord = generateRecord;
            return this;
        }

        /**
        * The memo of this transaction.
        *
        * @param memo value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder memo(final String memo) {
            // No null check; a null memo is stored and reaches the record in place of the empty
            // default.
            this.memo = memo;
            return this;
        }

        /**
        * This contract call requests call a function of a smart contract.
        *
        * @param contractCall value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder contractCall(final @NonNull ContractCallTransactionBody contractCall) {
            // Every kind setter overwrites the one shared data slot, so the last kind set wins and
            // any earlier kind is dropped. Setting contractCall and then fileCreate leaves only
            // FILE_CREATE. The value is not null-checked in this method.
            data = new OneOf<>(DataOneOfType.CONTRACT_CALL, contractCall);
            return this;
        }

        /**
        * This contract call requests call a function of a smart contract.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder contractCall(final @NonNull ContractCallTransactionBody.Builder builder) {
            // builder.build() runs immediately, so later edits to the passed builder are not seen.
            // Like the value overload, this replaces whatever kind was set before.
            data = new OneOf<>(DataOneOfType.CONTRACT_CALL, builder.build());
            return this;
        }

        /**
        * This contract creation request causes a new contract instance to come into existence.
        *
        * @param contractCreateInstance value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder contractCreateInstance(final @NonNull ContractCreateTransactionBody contractCreateInstance) {
            data = new OneOf<>(DataOneOfType.CONTRACT_CREATE_INSTANCE, contractCreateInstance);
            return this;
        }

        /**
        * This contract creation request causes a new contract instance to come into existence.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder contractCreateInstance(final @NonNull ContractCreateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CONTRACT_CREATE_INSTANCE, builder.build());
            return this;
        }

        /**
        * This contract update request mutates an existing contract instance.
        *
        * @param contractUpdateInstance value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder contractUpdateInstance(final @NonNull ContractUpdateTransactionBody contractUpdateInstance) {
            data = new OneOf<>(DataOneOfType.CONTRACT_UPDATE_INSTANCE, contractUpdateInstance);
            return this;
        }

        /**
        * This contract update request mutates an existing contract instance.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder contractUpdateInstance(final @NonNull ContractUpdateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CONTRACT_UPDATE_INSTANCE, builder.build());
            return this;
        }

        /**
        * A smart contract delete.
        *
        * @param contractDeleteInstance value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder contractDeleteInstance(final @NonNull ContractDeleteTransactionBody contractDeleteInstance) {
            data = new OneOf<>(DataOneOfType.CONTRACT_DELETE_INSTANCE, contractDeleteInstance);
            return this;
        }

        /**
        * A smart contract delete.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder contractDeleteInstance(final @NonNull ContractDeleteTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CONTRACT_DELETE_INSTANCE, builder.build());
            return this;
        }

        /**
        * An Ethereum transaction.
        *
        * @param ethereumTransaction value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder ethereumTransaction(final @NonNull EthereumTransactionBody ethereumTransaction) {
            data = new OneOf<>(DataOneOfType.ETHEREUM_TRANSACTION, ethereumTransaction);
            return this;
        }

        /**
        * An Ethereum transaction.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder ethereumTransaction(final @NonNull EthereumTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.ETHEREUM_TRANSACTION, builder.build());
            return this;
        }

        /**
        * This adds a live hash to a cryptocurrency account.
        *
        * @param cryptoAddLiveHash value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder cryptoAddLiveHash(final @NonNull CryptoAddLiveHashTransactionBody cryptoAddLiveHash) {
            data = new OneOf<>(DataOneOfType.CRYPTO_ADD_LIVE_HASH, cryptoAddLiveHash);
            return this;
        }

        /**
        * This adds a live hash to a cryptocurrency account.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder cryptoAddLiveHash(final @NonNull CryptoAddLiveHashTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CRYPTO_ADD_LIVE_HASH, builder.build());
            return this;
        }

        /**
        * A grant of spending allowances.
        *
        * @param cryptoApproveAllowance value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder cryptoApproveAllowance(
                final @NonNull CryptoApproveAllowanceTransactionBody cryptoApproveAllowance) {
            data = new OneOf<>(DataOneOfType.CRYPTO_APPROVE_ALLOWANCE, cryptoApproveAllowance);
            return this;
        }

        /**
        * A grant of spending allowances.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder cryptoApproveAllowance(
                final @NonNull CryptoApproveAllowanceTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CRYPTO_APPROVE_ALLOWANCE, builder.build());
            return this;
        }

        /**
        * A deletion of spending allowances.
        *
        * @param cryptoDeleteAllowance value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder cryptoDeleteAllowance(
                final @NonNull CryptoDeleteAllowanceTransactionBody cryptoDeleteAllowance) {
            data = new OneOf<>(DataOneOfType.CRYPTO_DELETE_ALLOWANCE, cryptoDeleteAllowance);
            return this;
        }

        /**
        * A deletion of spending allowances.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder cryptoDeleteAllowance(
                final @NonNull CryptoDeleteAllowanceTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CRYPTO_DELETE_ALLOWANCE, builder.build());
            return this;
        }

        /**
        * This creates a new cryptocurrency account.
        *
        * @param cryptoCreateAccount value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder cryptoCreateAccount(final @NonNull CryptoCreateTransactionBody cryptoCreateAccount) {
            data = new OneOf<>(DataOneOfType.CRYPTO_CREATE_ACCOUNT, cryptoCreateAccount);
            return this;
        }

        /**
        * This creates a new cryptocurrency account.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder cryptoCreateAccount(final @NonNull CryptoCreateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CRYPTO_CREATE_ACCOUNT, builder.build());
            return this;
        }

        /**
        * This transaction marks an account as deleted.
        *
        * @param cryptoDelete value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder cryptoDelete(final @NonNull CryptoDeleteTransactionBody cryptoDelete) {
            data = new OneOf<>(DataOneOfType.CRYPTO_DELETE, cryptoDelete);
            return this;
        }

        /**
        * This transaction marks an account as deleted.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder cryptoDelete(final @NonNull CryptoDeleteTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CRYPTO_DELETE, builder.build());
            return this;
        }

        /**
        * This transaction removes a live hash from a cryptocurrency account.
        *
        * @param cryptoDeleteLiveHash value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder cryptoDeleteLiveHash(
                final @NonNull CryptoDeleteLiveHashTransactionBody cryptoDeleteLiveHash) {
            data = new OneOf<>(DataOneOfType.CRYPTO_DELETE_LIVE_HASH, cryptoDeleteLiveHash);
            return this;
        }

        /**
        * This transaction removes a live hash from a cryptocurrency account.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder cryptoDeleteLiveHash(
                final @NonNull CryptoDeleteLiveHashTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CRYPTO_DELETE_LIVE_HASH, builder.build());
            return this;
        }

        /**
        * This operation is for crypto currency transfers.
        *
        * @param cryptoTransfer value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder cryptoTransfer(final @NonNull CryptoTransferTransactionBody cryptoTransfer) {
            data = new OneOf<>(DataOneOfType.CRYPTO_TRANSFER, cryptoTransfer);
            return this;
        }

        /**
        * This operation is for crypto currency transfers.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder cryptoTransfer(final @NonNull CryptoTransferTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CRYPTO_TRANSFER, builder.build());
            return this;
        }

        /**
        * This modifies an existing cryptocurrency account.
        *
        * @param cryptoUpdateAccount value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder cryptoUpdateAccount(final @NonNull CryptoUpdateTransactionBody cryptoUpdateAccount) {
            data = new OneOf<>(DataOneOfType.CRYPTO_UPDATE_ACCOUNT, cryptoUpdateAccount);
            return this;
        }

        /**
        * This modifies an existing cryptocurrency account.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder cryptoUpdateAccount(final @NonNull CryptoUpdateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CRYPTO_UPDATE_ACCOUNT, builder.build());
            return this;
        }

        /**
        * This transaction appends the given contents to the end of the specified file.
        *
        * @param fileAppend value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder fileAppend(final @NonNull FileAppendTransactionBody fileAppend) {
            data = new OneOf<>(DataOneOfType.FILE_APPEND, fileAppend);
            return this;
        }

        /**
        * This transaction appends the given contents to the end of the specified file.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder fileAppend(final @NonNull FileAppendTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.FILE_APPEND, builder.build());
            return this;
        }

        /**
        * This transaction starts a new file containing the given contents.
        *
        * @param fileCreate value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder fileCreate(final @NonNull FileCreateTransactionBody fileCreate) {
            data = new OneOf<>(DataOneOfType.FILE_CREATE, fileCreate);
            return this;
        }

        /**
        * This transaction starts a new file containing the given contents.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder fileCreate(final @NonNull FileCreateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.FILE_CREATE, builder.build());
            return this;
        }

        /**
        * This transaction marks the file as deleted.
        *
        * @param fileDelete value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder fileDelete(final @NonNull FileDeleteTransactionBody fileDelete) {
            data = new OneOf<>(DataOneOfType.FILE_DELETE, fileDelete);
            return this;
        }

        /**
        * This transaction marks the file as deleted.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder fileDelete(final @NonNull FileDeleteTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.FILE_DELETE, builder.build());
            return this;
        }

        /**
        * This transaction modifies the metadata of a file and possibly replaces its contents.
        *
        * @param fileUpdate value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder fileUpdate(final @NonNull FileUpdateTransactionBody fileUpdate) {
            data = new OneOf<>(DataOneOfType.FILE_UPDATE, fileUpdate);
            return this;
        }

        /**
        * This transaction modifies the metadata of a file and possibly replaces its contents.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder fileUpdate(final @NonNull FileUpdateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.FILE_UPDATE, builder.build());
            return this;
        }

        /**
        * A system file delete.
        *
        * @param systemDelete value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder systemDelete(final @NonNull SystemDeleteTransactionBody systemDelete) {
            data = new OneOf<>(DataOneOfType.SYSTEM_DELETE, systemDelete);
            return this;
        }

        /**
        * A system file delete.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder systemDelete(final @NonNull SystemDeleteTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.SYSTEM_DELETE, builder.build());
            return this;
        }

        /**
        * A system file undelete.
        *
        * @param systemUndelete value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder systemUndelete(final @NonNull SystemUndeleteTransactionBody systemUndelete) {
            data = new OneOf<>(DataOneOfType.SYSTEM_UNDELETE, systemUndelete);
            return this;
        }

        /**
        * A system file undelete.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder systemUndelete(final @NonNull SystemUndeleteTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.SYSTEM_UNDELETE, builder.build());
            return this;
        }

        /**
        * A freeze transaction.
        *
        * @param freeze value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder freeze(final @NonNull FreezeTransactionBody freeze) {
            data = new OneOf<>(DataOneOfType.FREEZE, freeze);
            return this;
        }

        /**
        * A freeze transaction.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder freeze(final @NonNull FreezeTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.FREEZE, builder.build());
            return this;
        }

        /**
        * This create topic transaction creates a consensus topic.
        *
        * @param consensusCreateTopic value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder consensusCreateTopic(
                final @NonNull ConsensusCreateTopicTransactionBody consensusCreateTopic) {
            data = new OneOf<>(DataOneOfType.CONSENSUS_CREATE_TOPIC, consensusCreateTopic);
            return this;
        }

        /**
        * This create topic transaction creates a consensus topic.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder consensusCreateTopic(
                final @NonNull ConsensusCreateTopicTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CONSENSUS_CREATE_TOPIC, builder.build());
            return this;
        }

        /**
        * This modifies an existing consensus topic.
        *
        * @param consensusUpdateTopic value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder consensusUpdateTopic(
                final @NonNull ConsensusUpdateTopicTransactionBody consensusUpdateTopic) {
            data = new OneOf<>(DataOneOfType.CONSENSUS_UPDATE_TOPIC, consensusUpdateTopic);
            return this;
        }

        /**
        * This modifies an existing consensus topic.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder consensusUpdateTopic(
                final @NonNull ConsensusUpdateTopicTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CONSENSUS_UPDATE_TOPIC, builder.build());
            return this;
        }

        /**
        * This transaction marks a consensus topic to be deleted.
        *
        * @param consensusDeleteTopic value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder consensusDeleteTopic(
                final @NonNull ConsensusDeleteTopicTransactionBody consensusDeleteTopic) {
            data = new OneOf<>(DataOneOfType.CONSENSUS_DELETE_TOPIC, consensusDeleteTopic);
            return this;
        }

        /**
        * This transaction marks a consensus topic to be deleted.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder consensusDeleteTopic(
                final @NonNull ConsensusDeleteTopicTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CONSENSUS_DELETE_TOPIC, builder.build());
            return this;
        }

        /**
        * This transaction submits a message to a consensus topic.
        *
        * @param consensusSubmitMessage value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder consensusSubmitMessage(
                final @NonNull ConsensusSubmitMessageTransactionBody consensusSubmitMessage) {
            data = new OneOf<>(DataOneOfType.CONSENSUS_SUBMIT_MESSAGE, consensusSubmitMessage);
            return this;
        }

        /**
        * This transaction submits a message to a consensus topic.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder consensusSubmitMessage(
                final @NonNull ConsensusSubmitMessageTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.CONSENSUS_SUBMIT_MESSAGE, builder.build());
            return this;
        }

        /**
        * An unchecked submit transaction.
        *
        * @param uncheckedSubmit value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder uncheckedSubmit(final @NonNull UncheckedSubmitBody uncheckedSubmit) {
            // Pairs UNCHECKED_SUBMIT with its body and replaces any kind set earlier.
            data = new OneOf<>(DataOneOfType.UNCHECKED_SUBMIT, uncheckedSubmit);
            return this;
        }

        /**
        * An unchecked submit transaction.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder uncheckedSubmit(final @NonNull UncheckedSubmitBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.UNCHECKED_SUBMIT, builder.build());
            return this;
        }

        /**
        * This transaction creates a new Token instance in the ledger.
        *
        * @param tokenCreation value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenCreation(final @NonNull TokenCreateTransactionBody tokenCreation) {
            data = new OneOf<>(DataOneOfType.TOKEN_CREATION, tokenCreation);
            return this;
        }

        /**
        * This transaction creates a new Token instance in the ledger.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenCreation(final @NonNull TokenCreateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_CREATION, builder.build());
            return this;
        }

        /**
        * This transaction will freeze a Token for an account.
        *
        * @param tokenFreeze value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenFreeze(final @NonNull TokenFreezeAccountTransactionBody tokenFreeze) {
            data = new OneOf<>(DataOneOfType.TOKEN_FREEZE, tokenFreeze);
            return this;
        }

        /**
        * This transaction will freeze a Token for an account.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenFreeze(final @NonNull TokenFreezeAccountTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_FREEZE, builder.build());
            return this;
        }

        /**
        * This transaction will unfreeze a Token for an account.
        *
        * @param tokenUnfreeze value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenUnfreeze(final @NonNull TokenUnfreezeAccountTransactionBody tokenUnfreeze) {
            data = new OneOf<>(DataOneOfType.TOKEN_UNFREEZE, tokenUnfreeze);
            return this;
        }

        /**
        * This transaction will unfreeze a Token for an account.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenUnfreeze(final @NonNull TokenUnfreezeAccountTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_UNFREEZE, builder.build());
            return this;
        }

        /**
        * This transaction enables KYC for an account.
        *
        * @param tokenGrantKyc value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenGrantKyc(final @NonNull TokenGrantKycTransactionBody tokenGrantKyc) {
            data = new OneOf<>(DataOneOfType.TOKEN_GRANT_KYC, tokenGrantKyc);
            return this;
        }

        /**
        * This transaction enables KYC for an account.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenGrantKyc(final @NonNull TokenGrantKycTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_GRANT_KYC, builder.build());
            return this;
        }

        /**
        * This transaction disables KYC for an account.
        *
        * @param tokenRevokeKyc value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenRevokeKyc(final @NonNull TokenRevokeKycTransactionBody tokenRevokeKyc) {
            data = new OneOf<>(DataOneOfType.TOKEN_REVOKE_KYC, tokenRevokeKyc);
            return this;
        }

        /**
        * This transaction disables KYC for an account.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenRevokeKyc(final @NonNull TokenRevokeKycTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_REVOKE_KYC, builder.build());
            return this;
        }

        /**
        * This transaction may delete a Token.
        *
        * @param tokenDeletion value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenDeletion(final @NonNull TokenDeleteTransactionBody tokenDeletion) {
            data = new OneOf<>(DataOneOfType.TOKEN_DELETION, tokenDeletion);
            return this;
        }

        /**
        * This transaction may delete a Token.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenDeletion(final @NonNull TokenDeleteTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_DELETION, builder.build());
            return this;
        }

        /**
        * This transaction may update a token.
        *
        * @param tokenUpdate value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenUpdate(final @NonNull TokenUpdateTransactionBody tokenUpdate) {
            data = new OneOf<>(DataOneOfType.TOKEN_UPDATE, tokenUpdate);
            return this;
        }

        /**
        * This transaction may update a token.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenUpdate(final @NonNull TokenUpdateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_UPDATE, builder.build());
            return this;
        }

        /**
        * This transaction may increase the supply or number of NFTs minted for a given token.
        *
        * @param tokenMint value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenMint(final @NonNull TokenMintTransactionBody tokenMint) {
            data = new OneOf<>(DataOneOfType.TOKEN_MINT, tokenMint);
            return this;
        }

        /**
        * This transaction may increase the supply or number of NFTs minted for a given token.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenMint(final @NonNull TokenMintTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_MINT, builder.build());
            return this;
        }

        /**
        * This transaction may decrease the supply or number of NFTs minted for a given token.
        *
        * @param tokenBurn value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenBurn(final @NonNull TokenBurnTransactionBody tokenBurn) {
            data = new OneOf<>(DataOneOfType.TOKEN_BURN, tokenBurn);
            return this;
        }

        /**
        * This transaction may decrease the supply or number of NFTs minted for a given token.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenBurn(final @NonNull TokenBurnTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_BURN, builder.build());
            return this;
        }

        /**
        * This transaction may wipe a token from an account.
        *
        * @param tokenWipe value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenWipe(final @NonNull TokenWipeAccountTransactionBody tokenWipe) {
            data = new OneOf<>(DataOneOfType.TOKEN_WIPE, tokenWipe);
            return this;
        }

        /**
        * This transaction may wipe a token from an account.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenWipe(final @NonNull TokenWipeAccountTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_WIPE, builder.build());
            return this;
        }

        /**
        * This transaction may associate an account to a list of tokens.
        *
        * @param tokenAssociate value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenAssociate(final @NonNull TokenAssociateTransactionBody tokenAssociate) {
            data = new OneOf<>(DataOneOfType.TOKEN_ASSOCIATE, tokenAssociate);
            return this;
        }

        /**
        * This transaction may associate an account to a list of tokens.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenAssociate(final @NonNull TokenAssociateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_ASSOCIATE, builder.build());
            return this;
        }

        /**
        * This transaction may dissociate an account from a list of tokens.
        *
        * @param tokenDissociate value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenDissociate(final @NonNull TokenDissociateTransactionBody tokenDissociate) {
            data = new OneOf<>(DataOneOfType.TOKEN_DISSOCIATE, tokenDissociate);
            return this;
        }

        /**
        * This transaction may dissociate an account from a list of tokens.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenDissociate(final @NonNull TokenDissociateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_DISSOCIATE, builder.build());
            return this;
        }

        /**
        * This transaction may update the custom fee schedule list to a given token.
        *
        * @param tokenFeeScheduleUpdate value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenFeeScheduleUpdate(
                final @NonNull TokenFeeScheduleUpdateTransactionBody tokenFeeScheduleUpdate) {
            // Stores the kind whose protoName is "token_fee_schedule_update"; replaces any kind
            // set earlier.
            data = new OneOf<>(DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE, tokenFeeScheduleUpdate);
            return this;
        }

        /**
        * This transaction may update the custom fee schedule list to a given token.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenFeeScheduleUpdate(
                final @NonNull TokenFeeScheduleUpdateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE, builder.build());
            return this;
        }

        /**
        * This transaction may pause a given token.
        *
        * @param tokenPause value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenPause(final @NonNull TokenPauseTransactionBody tokenPause) {
            data = new OneOf<>(DataOneOfType.TOKEN_PAUSE, tokenPause);
            return this;
        }

        /**
        * This transaction may pause a given token.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenPause(final @NonNull TokenPauseTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_PAUSE, builder.build());
            return this;
        }

        /**
        * This transaction may unpause a given token.
        *
        * @param tokenUnpause value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenUnpause(final @NonNull TokenUnpauseTransactionBody tokenUnpause) {
            data = new OneOf<>(DataOneOfType.TOKEN_UNPAUSE, tokenUnpause);
            return this;
        }

        /**
        * This transaction may unpause a given token.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder tokenUnpause(final @NonNull TokenUnpauseTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.TOKEN_UNPAUSE, builder.build());
            return this;
        }

        /**
        * Create a Scheduled Transaction.
        *
        * @param scheduleCreate value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder scheduleCreate(final @NonNull ScheduleCreateTransactionBody scheduleCreate) {
            data = new OneOf<>(DataOneOfType.SCHEDULE_CREATE, scheduleCreate);
            return this;
        }

        /**
        * Create a Scheduled Transaction.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder scheduleCreate(final @NonNull ScheduleCreateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.SCHEDULE_CREATE, builder.build());
            return this;
        }

        /**
        * Delete a Scheduled Transaction entity.
        *
        * @param scheduleDelete value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder scheduleDelete(final @NonNull ScheduleDeleteTransactionBody scheduleDelete) {
            data = new OneOf<>(DataOneOfType.SCHEDULE_DELETE, scheduleDelete);
            return this;
        }

        /**
        * Delete a Scheduled Transaction entity.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder scheduleDelete(final @NonNull ScheduleDeleteTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.SCHEDULE_DELETE, builder.build());
            return this;
        }

        /**
        * Sign a Scheduled Transaction.
        *
        * @param scheduleSign value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder scheduleSign(final @NonNull ScheduleSignTransactionBody scheduleSign) {
            data = new OneOf<>(DataOneOfType.SCHEDULE_SIGN, scheduleSign);
            return this;
        }

        /**
        * Sign a Scheduled Transaction.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder scheduleSign(final @NonNull ScheduleSignTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.SCHEDULE_SIGN, builder.build());
            return this;
        }

        /**
        * Stakes or Unstakes a node.
        *
        * @param nodeStakeUpdate value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder nodeStakeUpdate(final @NonNull NodeStakeUpdateTransactionBody nodeStakeUpdate) {
            // Pairs NODE_STAKE_UPDATE with its body and replaces any kind set earlier.
            data = new OneOf<>(DataOneOfType.NODE_STAKE_UPDATE, nodeStakeUpdate);
            return this;
        }

        /**
        * Stakes or Unstakes a node.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder nodeStakeUpdate(final @NonNull NodeStakeUpdateTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.NODE_STAKE_UPDATE, builder.build());
            return this;
        }

        /**
        * A PRNG transaction.
        *
        * @param utilPrng value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder utilPrng(final @NonNull UtilPrngTransactionBody utilPrng) {
            // Pairs UTIL_PRNG with its body and replaces any kind set earlier.
            data = new OneOf<>(DataOneOfType.UTIL_PRNG, utilPrng);
            return this;
        }

        /**
        * A PRNG transaction.
        *
        * @param builder It's build() result is used as value to set
        * @return builder to continue building with
        */
        @NonNull
        public Builder utilPrng(final @NonNull UtilPrngTransactionBody.Builder builder) {
            data = new OneOf<>(DataOneOfType.UTIL_PRNG, builder.build());
            return this;
        }

        /**
         * Set the batchKey field.
         *
         * @param batchKey the value to set
         * @return builder to continue using.
         */
        public Builder batchKey(Key batchKey) {
            this.batchKey = batchKey;
            return this;
        }

        /**
         * Set the maxCustomFees field.
         *
         * @param maxCustomFees the value to set
         * @return builder to continue using.
         */
        public Builder maxCustomFees(List<CustomFeeLimit> maxCustomFees) {
            this.maxCustomFees = maxCustomFees;
            return this;
        }

        /**
         * Set the highVolume field.
         *
         * @param highVolume the value to set
         * @return builder to continue using.
         */
        public Builder highVolume(boolean highVolume) {
            this.highVolume = highVolume;
            return this;
        }
    }
}
