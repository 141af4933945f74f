package com.evnovia.hapi.node.transaction.codec;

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
import com.evnovia.hapi.node.transaction.CustomFeeLimit;
import com.evnovia.hapi.node.transaction.NodeStakeUpdateTransactionBody;
import com.evnovia.hapi.node.transaction.TransactionBody;
import com.evnovia.hapi.node.transaction.UncheckedSubmitBody;
import com.evnovia.hapi.node.transaction.schema.TransactionBodySchema;
import com.evnovia.hapi.node.tss.LedgerIdPublicationTransactionBody;
import com.evnovia.hapi.node.util.AtomicBatchTransactionBody;
import com.evnovia.hapi.node.util.UtilPrngTransactionBody;
import com.evnovia.hapi.platform.event.StateSignatureTransaction;
import com.evnovia.hapi.services.auxiliary.blockrecords.MigrationRootHashVoteTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.CrsPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.HintsKeyPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.HintsPartialSignatureTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.HintsPreprocessingVoteTransactionBody;
import com.evnovia.hapi.services.auxiliary.history.HistoryProofKeyPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.history.HistoryProofSignatureTransactionBody;
import com.evnovia.hapi.services.auxiliary.history.HistoryProofVoteTransactionBody;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.WritableSequentialData;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Writes a TransactionBody in a fixed sequence: the header fields, then the single body branch
 * chosen by the data oneof (with the batch key placed just before ATOMIC_BATCH), then the custom
 * fee limits, the high-volume flag and finally any unknown fields. Only writing is implemented in
 * this class.
 */
public final class TransactionBodyProtoCodec implements Codec<TransactionBody> {

    /**
     * Appends the encoded body to out, starting at its current position. An IOException from the
     * output may leave a partly written message behind, since nothing is buffered or rolled back
     * here.
     */
    @Override
    public void write(@NonNull final TransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage(out, TransactionBodySchema.TRANSACTION_ID, data.transactionID(), TransactionID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TransactionBodySchema.NODE_ACCOUNT_ID, data.nodeAccountID(), AccountID.PROTOBUF);
        // The trailing true is the skip-default flag. A fee of zero writes no bytes, following the
        // proto3 rule that default scalars are omitted, and a reader sees the same zero.
        ProtoWriterTools.writeLong(out, TransactionBodySchema.TRANSACTION_FEE, data.transactionFee(), true);
        ProtoWriterTools.writeMessage(out, TransactionBodySchema.TRANSACTION_VALID_DURATION, data.transactionValidDuration(), Duration.PROTOBUF);
        // Through the skip-default flag, a false generateRecord produces no bytes.
        ProtoWriterTools.writeBoolean(out, TransactionBodySchema.GENERATE_RECORD, data.generateRecord(), true);
        // Through the skip-default flag, an empty memo produces no bytes, so an empty memo and an
        // absent one encode identically.
        ProtoWriterTools.writeString(out, TransactionBodySchema.MEMO, data.memo(), true);
        // Each branch below tests the same oneof kind, so at most one of them writes anything. If
        // the oneof is unset, or its kind has no branch here, no body field is emitted at all. A
        // new transaction type needs its own branch, placed at the point in this sequence where
        // its bytes should appear.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_CALL) {
            // The cast has to name the class that matches the kind tested above. If the oneof's
            // kind and value disagree, it fails at run time with a ClassCastException rather than
            // writing the wrong message.
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONTRACT_CALL, (com.evnovia.hapi.node.contract.ContractCallTransactionBody) data.data().as(), ContractCallTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_CREATE_INSTANCE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONTRACT_CREATE_INSTANCE, (com.evnovia.hapi.node.contract.ContractCreateTransactionBody) data.data().as(), ContractCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_UPDATE_INSTANCE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONTRACT_UPDATE_INSTANCE, (com.evnovia.hapi.node.contract.ContractUpdateTransactionBody) data.data().as(), ContractUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_ADD_LIVE_HASH) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_ADD_LIVE_HASH, (com.evnovia.hapi.node.token.CryptoAddLiveHashTransactionBody) data.data().as(), CryptoAddLiveHashTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_CREATE_ACCOUNT) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_CREATE_ACCOUNT, (com.evnovia.hapi.node.token.CryptoCreateTransactionBody) data.data().as(), CryptoCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_DELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_DELETE, (com.evnovia.hapi.node.token.CryptoDeleteTransactionBody) data.data().as(), CryptoDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_DELETE_LIVE_HASH) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_DELETE_LIVE_HASH, (com.evnovia.hapi.node.token.CryptoDeleteLiveHashTransactionBody) data.data().as(), CryptoDeleteLiveHashTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_TRANSFER) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_TRANSFER, (com.evnovia.hapi.node.token.CryptoTransferTransactionBody) data.data().as(), CryptoTransferTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_UPDATE_ACCOUNT) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_UPDATE_ACCOUNT, (com.evnovia.hapi.node.token.CryptoUpdateTransactionBody) data.data().as(), CryptoUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_APPEND) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.FILE_APPEND, (com.evnovia.hapi.node.file.FileAppendTransactionBody) data.data().as(), FileAppendTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_CREATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.FILE_CREATE, (com.evnovia.hapi.node.file.FileCreateTransactionBody) data.data().as(), FileCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_DELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.FILE_DELETE, (com.evnovia.hapi.node.file.FileDeleteTransactionBody) data.data().as(), FileDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_UPDATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.FILE_UPDATE, (com.evnovia.hapi.node.file.FileUpdateTransactionBody) data.data().as(), FileUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.SYSTEM_DELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.SYSTEM_DELETE, (com.evnovia.hapi.node.file.SystemDeleteTransactionBody) data.data().as(), SystemDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.SYSTEM_UNDELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.SYSTEM_UNDELETE, (com.evnovia.hapi.node.file.SystemUndeleteTransactionBody) data.data().as(), SystemUndeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_DELETE_INSTANCE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONTRACT_DELETE_INSTANCE, (com.evnovia.hapi.node.contract.ContractDeleteTransactionBody) data.data().as(), ContractDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.FREEZE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.FREEZE, (com.evnovia.hapi.node.freeze.FreezeTransactionBody) data.data().as(), FreezeTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_CREATE_TOPIC) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONSENSUS_CREATE_TOPIC, (com.evnovia.hapi.node.consensus.ConsensusCreateTopicTransactionBody) data.data().as(), ConsensusCreateTopicTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_UPDATE_TOPIC) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONSENSUS_UPDATE_TOPIC, (com.evnovia.hapi.node.consensus.ConsensusUpdateTopicTransactionBody) data.data().as(), ConsensusUpdateTopicTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_DELETE_TOPIC) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONSENSUS_DELETE_TOPIC, (com.evnovia.hapi.node.consensus.ConsensusDeleteTopicTransactionBody) data.data().as(), ConsensusDeleteTopicTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_SUBMIT_MESSAGE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONSENSUS_SUBMIT_MESSAGE, (com.evnovia.hapi.node.consensus.ConsensusSubmitMessageTransactionBody) data.data().as(), ConsensusSubmitMessageTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.UNCHECKED_SUBMIT) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.UNCHECKED_SUBMIT, (com.evnovia.hapi.node.transaction.UncheckedSubmitBody) data.data().as(), UncheckedSubmitBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_CREATION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_CREATION, (com.evnovia.hapi.node.token.TokenCreateTransactionBody) data.data().as(), TokenCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_FREEZE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_FREEZE, (com.evnovia.hapi.node.token.TokenFreezeAccountTransactionBody) data.data().as(), TokenFreezeAccountTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UNFREEZE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_UNFREEZE, (com.evnovia.hapi.node.token.TokenUnfreezeAccountTransactionBody) data.data().as(), TokenUnfreezeAccountTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_GRANT_KYC) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_GRANT_KYC, (com.evnovia.hapi.node.token.TokenGrantKycTransactionBody) data.data().as(), TokenGrantKycTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_REVOKE_KYC) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_REVOKE_KYC, (com.evnovia.hapi.node.token.TokenRevokeKycTransactionBody) data.data().as(), TokenRevokeKycTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_DELETION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_DELETION, (com.evnovia.hapi.node.token.TokenDeleteTransactionBody) data.data().as(), TokenDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UPDATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_UPDATE, (com.evnovia.hapi.node.token.TokenUpdateTransactionBody) data.data().as(), TokenUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_MINT) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_MINT, (com.evnovia.hapi.node.token.TokenMintTransactionBody) data.data().as(), TokenMintTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_BURN) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_BURN, (com.evnovia.hapi.node.token.TokenBurnTransactionBody) data.data().as(), TokenBurnTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_WIPE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_WIPE, (com.evnovia.hapi.node.token.TokenWipeAccountTransactionBody) data.data().as(), TokenWipeAccountTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_ASSOCIATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_ASSOCIATE, (com.evnovia.hapi.node.token.TokenAssociateTransactionBody) data.data().as(), TokenAssociateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_DISSOCIATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_DISSOCIATE, (com.evnovia.hapi.node.token.TokenDissociateTransactionBody) data.data().as(), TokenDissociateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.SCHEDULE_CREATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.SCHEDULE_CREATE, (com.evnovia.hapi.node.scheduled.ScheduleCreateTransactionBody) data.data().as(), ScheduleCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.SCHEDULE_DELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.SCHEDULE_DELETE, (com.evnovia.hapi.node.scheduled.ScheduleDeleteTransactionBody) data.data().as(), ScheduleDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.SCHEDULE_SIGN) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.SCHEDULE_SIGN, (com.evnovia.hapi.node.scheduled.ScheduleSignTransactionBody) data.data().as(), ScheduleSignTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_FEE_SCHEDULE_UPDATE, (com.evnovia.hapi.node.token.TokenFeeScheduleUpdateTransactionBody) data.data().as(), TokenFeeScheduleUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_PAUSE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_PAUSE, (com.evnovia.hapi.node.token.TokenPauseTransactionBody) data.data().as(), TokenPauseTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UNPAUSE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_UNPAUSE, (com.evnovia.hapi.node.token.TokenUnpauseTransactionBody) data.data().as(), TokenUnpauseTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_APPROVE_ALLOWANCE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_APPROVE_ALLOWANCE, (com.evnovia.hapi.node.token.CryptoApproveAllowanceTransactionBody) data.data().as(), CryptoApproveAllowanceTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_DELETE_ALLOWANCE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_DELETE_ALLOWANCE, (com.evnovia.hapi.node.token.CryptoDeleteAllowanceTransactionBody) data.data().as(), CryptoDeleteAllowanceTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.ETHEREUM_TRANSACTION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.ETHEREUM_TRANSACTION, (com.evnovia.hapi.node.contract.EthereumTransactionBody) data.data().as(), EthereumTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_STAKE_UPDATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.NODE_STAKE_UPDATE, (com.evnovia.hapi.node.transaction.NodeStakeUpdateTransactionBody) data.data().as(), NodeStakeUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.UTIL_PRNG) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.UTIL_PRNG, (com.evnovia.hapi.node.util.UtilPrngTransactionBody) data.data().as(), UtilPrngTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UPDATE_NFTS) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_UPDATE_NFTS, (com.evnovia.hapi.node.token.TokenUpdateNftsTransactionBody) data.data().as(), TokenUpdateNftsTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_CREATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.NODE_CREATE, (com.evnovia.hapi.node.addressbook.NodeCreateTransactionBody) data.data().as(), NodeCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_UPDATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.NODE_UPDATE, (com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody) data.data().as(), NodeUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_DELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.NODE_DELETE, (com.evnovia.hapi.node.addressbook.NodeDeleteTransactionBody) data.data().as(), NodeDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_REJECT) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_REJECT, (com.evnovia.hapi.node.token.TokenRejectTransactionBody) data.data().as(), TokenRejectTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_AIRDROP) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_AIRDROP, (com.evnovia.hapi.node.token.TokenAirdropTransactionBody) data.data().as(), TokenAirdropTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_CANCEL_AIRDROP) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_CANCEL_AIRDROP, (com.evnovia.hapi.node.token.TokenCancelAirdropTransactionBody) data.data().as(), TokenCancelAirdropTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_CLAIM_AIRDROP) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_CLAIM_AIRDROP, (com.evnovia.hapi.node.token.TokenClaimAirdropTransactionBody) data.data().as(), TokenClaimAirdropTransactionBody.PROTOBUF);
        }
        // A StateSignatureTransaction is carried in the same oneof as the service bodies and goes
        // through the same one-branch-at-most rule.
        if (data.data().kind() == TransactionBody.DataOneOfType.STATE_SIGNATURE_TRANSACTION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.STATE_SIGNATURE_TRANSACTION, (com.evnovia.hapi.platform.event.StateSignatureTransaction) data.data().as(), StateSignatureTransaction.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.HINTS_PREPROCESSING_VOTE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HINTS_PREPROCESSING_VOTE, (com.evnovia.hapi.services.auxiliary.hints.HintsPreprocessingVoteTransactionBody) data.data().as(), HintsPreprocessingVoteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.HINTS_KEY_PUBLICATION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HINTS_KEY_PUBLICATION, (com.evnovia.hapi.services.auxiliary.hints.HintsKeyPublicationTransactionBody) data.data().as(), HintsKeyPublicationTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.HINTS_PARTIAL_SIGNATURE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HINTS_PARTIAL_SIGNATURE, (com.evnovia.hapi.services.auxiliary.hints.HintsPartialSignatureTransactionBody) data.data().as(), HintsPartialSignatureTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.HISTORY_PROOF_SIGNATURE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HISTORY_PROOF_SIGNATURE, (com.evnovia.hapi.services.auxiliary.history.HistoryProofSignatureTransactionBody) data.data().as(), HistoryProofSignatureTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.HISTORY_PROOF_KEY_PUBLICATION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HISTORY_PROOF_KEY_PUBLICATION, (com.evnovia.hapi.services.auxiliary.history.HistoryProofKeyPublicationTransactionBody) data.data().as(), HistoryProofKeyPublicationTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.HISTORY_PROOF_VOTE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HISTORY_PROOF_VOTE, (com.evnovia.hapi.services.auxiliary.history.HistoryProofVoteTransactionBody) data.data().as(), HistoryProofVoteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CRS_PUBLICATION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRS_PUBLICATION, (com.evnovia.hapi.services.auxiliary.hints.CrsPublicationTransactionBody) data.data().as(), CrsPublicationTransactionBody.PROTOBUF);
        }
        // The batch key sits between the last pre-batch branch and ATOMIC_BATCH, not with the
        // other header fields. The writes here fix the byte order of the output, so moving this
        // line changes the serialized bytes even though any protobuf parser would still accept
        // them. Keep it where it is so re-encoding stays byte-stable.
        ProtoWriterTools.writeMessage(out, TransactionBodySchema.BATCH_KEY, data.batchKey(), Key.PROTOBUF);
        // This branch comes after the batch key and ahead of the hook branches. Its place in the
        // sequence, not just its kind check, decides where its bytes land.
        if (data.data().kind() == TransactionBody.DataOneOfType.ATOMIC_BATCH) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.ATOMIC_BATCH, (com.evnovia.hapi.node.util.AtomicBatchTransactionBody) data.data().as(), AtomicBatchTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.HOOK_STORE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HOOK_STORE, (com.evnovia.hapi.node.hooks.HookStoreTransactionBody) data.data().as(), HookStoreTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.HOOK_DISPATCH) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HOOK_DISPATCH, (com.evnovia.hapi.node.hooks.HookDispatchTransactionBody) data.data().as(), HookDispatchTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.LEDGER_ID_PUBLICATION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.LEDGER_ID_PUBLICATION, (com.evnovia.hapi.node.tss.LedgerIdPublicationTransactionBody) data.data().as(), LedgerIdPublicationTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.REGISTERED_NODE_CREATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.REGISTERED_NODE_CREATE, (com.evnovia.hapi.node.addressbook.RegisteredNodeCreateTransactionBody) data.data().as(), RegisteredNodeCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.REGISTERED_NODE_UPDATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.REGISTERED_NODE_UPDATE, (com.evnovia.hapi.node.addressbook.RegisteredNodeUpdateTransactionBody) data.data().as(), RegisteredNodeUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.REGISTERED_NODE_DELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.REGISTERED_NODE_DELETE, (com.evnovia.hapi.node.addressbook.RegisteredNodeDeleteTransactionBody) data.data().as(), RegisteredNodeDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.MIGRATION_ROOT_HASH_VOTE) {
            // This is the last oneof branch written. Anything placed after it, apart from the fee
            // limits and flag below, would follow every body type in the output.
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.MIGRATION_ROOT_HASH_VOTE, (com.evnovia.hapi.services.auxiliary.blockrecords.MigrationRootHashVoteTransactionBody) data.data().as(), MigrationRootHashVoteTransactionBody.PROTOBUF);
        }
        // Each CustomFeeLimit is written as its own entry under the same field number, in list
        // order. The order of the list is therefore part of the byte output.
        ProtoWriterTools.writeMessageList(out, TransactionBodySchema.MAX_CUSTOM_FEES, data.maxCustomFees(), CustomFeeLimit.PROTOBUF);
        // Through the skip-default flag, a false highVolume produces no bytes. This line must stay
        // after the fee limits and before the unknown fields to keep the byte order unchanged.
        ProtoWriterTools.writeBoolean(out, TransactionBodySchema.HIGH_VOLUME, data.highVolume(), true);
        // Unknown fields are written last, after every known field. A message decoded and
        // re-encoded keeps fields this codec has no schema for, but if they were interleaved with
        // known fields in the source bytes, their position moves. Any comparison or hash over
        // re-encoded bytes must allow for that.
        if (!data.getUnknownFields().isEmpty()) {
            // The fields are emitted in the order the list holds them. Two entries with the same
            // field number are both written, not merged.
            data.getUnknownFields().forEach(uf -> {
                // Builds the protobuf key as (field number << 3) | wire type. This relies on the
                // wireType enum's ordinal order matching the protobuf wire-type codes, so
                // reordering that enum would corrupt every unknown field written here. For
                // example, field 2 with ordinal 2 (length-delimited) gives (2 << 3) | 2 = 18,
                // which fits in one varint byte. Field 16 with ordinal 0 gives 128, which needs
                // two bytes.
                final var tag = (uf.field() << 3) | uf.wireType().ordinal();
                // The false flag writes the key as a plain varint rather than zigzag-encoded. Keys
                // are never negative, and zigzag would double the value and break decoding.
                out.writeVarInt(tag, false);
                // The stored bytes go out verbatim after the key, with no length or framing added.
                // They must already hold the complete wire form that the key's wire type expects,
                // or the stream cannot be parsed past this point.
                uf.bytes().writeTo(out);
            });
        }
    }
}
