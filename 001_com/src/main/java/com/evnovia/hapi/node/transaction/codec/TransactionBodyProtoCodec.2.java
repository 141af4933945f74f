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
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.WritableSequentialData;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Writes a TransactionBody in protobuf wire format: the header fields, then the one payload chosen
 * by the body's data kind, then the trailing fields, then any unknown fields the body holds.
 */
public final class TransactionBodyProtoCodec extends Codec<TransactionBody> {

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final TransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in the fixed order below, with no sorting. Protobuf readers accept
        // fields in any order, but the output bytes are not the same if the order changes, so
        // equal bodies give identical bytes only while this order is kept.
        ProtoWriterTools.writeMessage(out, TransactionBodySchema.TRANSACTION_ID, data.transactionID(), TransactionID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TransactionBodySchema.NODE_ACCOUNT_ID, data.nodeAccountID(), AccountID.PROTOBUF);
        // The trailing true lets the writer leave out a fee of 0, the proto3 default, rather than
        // write a zero-valued field.
        ProtoWriterTools.writeLong(out, TransactionBodySchema.TRANSACTION_FEE, data.transactionFee(), true);
        ProtoWriterTools.writeMessage(
                out, TransactionBodySchema.TRANSACTION_VALID_DURATION, data.transactionValidDuration(), Duration.PROTOBUF);
        // With the same default skipping, a false flag is not written at all.
        ProtoWriterTools.writeBoolean(out, TransactionBodySchema.GENERATE_RECORD, data.generateRecord(), true);
        // With default skipping, an empty memo is left out of the output.
        ProtoWriterTools.writeString(out, TransactionBodySchema.MEMO, data.memo(), true);
        // Every branch tests the same single kind, so at most one payload is written and the
        // choice stays exclusive on the wire. If the kind matches none of the branches, no payload
        // is written. The cast in each branch must agree with its kind. A value of another type
        // stored under that kind fails with ClassCastException before any of its bytes are
        // written.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_CALL) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONTRACT_CALL, (ContractCallTransactionBody) data.data().as(), ContractCallTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_CREATE_INSTANCE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONTRACT_CREATE_INSTANCE, (ContractCreateTransactionBody) data.data().as(), ContractCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_UPDATE_INSTANCE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONTRACT_UPDATE_INSTANCE, (ContractUpdateTransactionBody) data.data().as(), ContractUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_ADD_LIVE_HASH) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_ADD_LIVE_HASH, (CryptoAddLiveHashTransactionBody) data.data().as(), CryptoAddLiveHashTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_CREATE_ACCOUNT) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_CREATE_ACCOUNT, (CryptoCreateTransactionBody) data.data().as(), CryptoCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_DELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_DELETE, (CryptoDeleteTransactionBody) data.data().as(), CryptoDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_DELETE_LIVE_HASH) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_DELETE_LIVE_HASH, (CryptoDeleteLiveHashTransactionBody) data.data().as(), CryptoDeleteLiveHashTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_TRANSFER) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_TRANSFER, (CryptoTransferTransactionBody) data.data().as(), CryptoTransferTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_UPDATE_ACCOUNT) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_UPDATE_ACCOUNT, (CryptoUpdateTransactionBody) data.data().as(), CryptoUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_APPEND) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.FILE_APPEND, (FileAppendTransactionBody) data.data().as(), FileAppendTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_CREATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.FILE_CREATE, (FileCreateTransactionBody) data.data().as(), FileCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_DELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.FILE_DELETE, (FileDeleteTransactionBody) data.data().as(), FileDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_UPDATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.FILE_UPDATE, (FileUpdateTransactionBody) data.data().as(), FileUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.SYSTEM_DELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.SYSTEM_DELETE, (SystemDeleteTransactionBody) data.data().as(), SystemDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.SYSTEM_UNDELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.SYSTEM_UNDELETE, (SystemUndeleteTransactionBody) data.data().as(), SystemUndeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_DELETE_INSTANCE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONTRACT_DELETE_INSTANCE, (ContractDeleteTransactionBody) data.data().as(), ContractDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.FREEZE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.FREEZE, (FreezeTransactionBody) data.data().as(), FreezeTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_CREATE_TOPIC) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONSENSUS_CREATE_TOPIC, (ConsensusCreateTopicTransactionBody) data.data().as(), ConsensusCreateTopicTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_UPDATE_TOPIC) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONSENSUS_UPDATE_TOPIC, (ConsensusUpdateTopicTransactionBody) data.data().as(), ConsensusUpdateTopicTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_DELETE_TOPIC) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONSENSUS_DELETE_TOPIC, (ConsensusDeleteTopicTransactionBody) data.data().as(), ConsensusDeleteTopicTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_SUBMIT_MESSAGE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CONSENSUS_SUBMIT_MESSAGE, (ConsensusSubmitMessageTransactionBody) data.data().as(), ConsensusSubmitMessageTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.UNCHECKED_SUBMIT) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.UNCHECKED_SUBMIT, (UncheckedSubmitBody) data.data().as(), UncheckedSubmitBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_CREATION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_CREATION, (TokenCreateTransactionBody) data.data().as(), TokenCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_FREEZE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_FREEZE, (TokenFreezeAccountTransactionBody) data.data().as(), TokenFreezeAccountTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UNFREEZE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_UNFREEZE, (TokenUnfreezeAccountTransactionBody) data.data().as(), TokenUnfreezeAccountTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_GRANT_KYC) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_GRANT_KYC, (TokenGrantKycTransactionBody) data.data().as(), TokenGrantKycTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_REVOKE_KYC) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_REVOKE_KYC, (TokenRevokeKycTransactionBody) data.data().as(), TokenRevokeKycTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_DELETION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_DELETION, (TokenDeleteTransactionBody) data.data().as(), TokenDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UPDATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_UPDATE, (TokenUpdateTransactionBody) data.data().as(), TokenUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_MINT) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_MINT, (TokenMintTransactionBody) data.data().as(), TokenMintTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_BURN) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_BURN, (TokenBurnTransactionBody) data.data().as(), TokenBurnTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_WIPE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_WIPE, (TokenWipeAccountTransactionBody) data.data().as(), TokenWipeAccountTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_ASSOCIATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_ASSOCIATE, (TokenAssociateTransactionBody) data.data().as(), TokenAssociateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_DISSOCIATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_DISSOCIATE, (TokenDissociateTransactionBody) data.data().as(), TokenDissociateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.SCHEDULE_CREATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.SCHEDULE_CREATE, (ScheduleCreateTransactionBody) data.data().as(), ScheduleCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.SCHEDULE_DELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.SCHEDULE_DELETE, (ScheduleDeleteTransactionBody) data.data().as(), ScheduleDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.SCHEDULE_SIGN) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.SCHEDULE_SIGN, (ScheduleSignTransactionBody) data.data().as(), ScheduleSignTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_FEE_SCHEDULE_UPDATE, (TokenFeeScheduleUpdateTransactionBody) data.data().as(), TokenFeeScheduleUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_PAUSE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_PAUSE, (TokenPauseTransactionBody) data.data().as(), TokenPauseTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UNPAUSE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_UNPAUSE, (TokenUnpauseTransactionBody) data.data().as(), TokenUnpauseTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_APPROVE_ALLOWANCE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_APPROVE_ALLOWANCE, (CryptoApproveAllowanceTransactionBody) data.data().as(), CryptoApproveAllowanceTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_DELETE_ALLOWANCE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRYPTO_DELETE_ALLOWANCE, (CryptoDeleteAllowanceTransactionBody) data.data().as(), CryptoDeleteAllowanceTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.ETHEREUM_TRANSACTION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.ETHEREUM_TRANSACTION, (EthereumTransactionBody) data.data().as(), EthereumTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_STAKE_UPDATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.NODE_STAKE_UPDATE, (NodeStakeUpdateTransactionBody) data.data().as(), NodeStakeUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.UTIL_PRNG) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.UTIL_PRNG, (UtilPrngTransactionBody) data.data().as(), UtilPrngTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UPDATE_NFTS) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_UPDATE_NFTS, (TokenUpdateNftsTransactionBody) data.data().as(), TokenUpdateNftsTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_CREATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.NODE_CREATE, (NodeCreateTransactionBody) data.data().as(), NodeCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_UPDATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.NODE_UPDATE, (NodeUpdateTransactionBody) data.data().as(), NodeUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_DELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.NODE_DELETE, (NodeDeleteTransactionBody) data.data().as(), NodeDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_REJECT) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_REJECT, (TokenRejectTransactionBody) data.data().as(), TokenRejectTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_AIRDROP) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_AIRDROP, (TokenAirdropTransactionBody) data.data().as(), TokenAirdropTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_CANCEL_AIRDROP) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_CANCEL_AIRDROP, (TokenCancelAirdropTransactionBody) data.data().as(), TokenCancelAirdropTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_CLAIM_AIRDROP) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.TOKEN_CLAIM_AIRDROP, (TokenClaimAirdropTransactionBody) data.data().as(), TokenClaimAirdropTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.STATE_SIGNATURE_TRANSACTION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.STATE_SIGNATURE_TRANSACTION, (StateSignatureTransaction) data.data().as(), StateSignatureTransaction.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.HINTS_PREPROCESSING_VOTE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HINTS_PREPROCESSING_VOTE, (HintsPreprocessingVoteTransactionBody) data.data().as(), HintsPreprocessingVoteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.HINTS_KEY_PUBLICATION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HINTS_KEY_PUBLICATION, (HintsKeyPublicationTransactionBody) data.data().as(), HintsKeyPublicationTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.HINTS_PARTIAL_SIGNATURE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HINTS_PARTIAL_SIGNATURE, (HintsPartialSignatureTransactionBody) data.data().as(), HintsPartialSignatureTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.HISTORY_PROOF_SIGNATURE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HISTORY_PROOF_SIGNATURE, (HistoryProofSignatureTransactionBody) data.data().as(), HistoryProofSignatureTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.HISTORY_PROOF_KEY_PUBLICATION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HISTORY_PROOF_KEY_PUBLICATION, (HistoryProofKeyPublicationTransactionBody) data.data().as(), HistoryProofKeyPublicationTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.HISTORY_PROOF_VOTE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HISTORY_PROOF_VOTE, (HistoryProofVoteTransactionBody) data.data().as(), HistoryProofVoteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CRS_PUBLICATION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CRS_PUBLICATION, (CrsPublicationTransactionBody) data.data().as(), CrsPublicationTransactionBody.PROTOBUF);
        }
        // The batch key is not one of the payload choices and is written whatever the kind is.
        // Keep it at this point in the sequence, because moving it changes the output bytes even
        // though the decoded body stays the same.
        ProtoWriterTools.writeMessage(out, TransactionBodySchema.BATCH_KEY, data.batchKey(), Key.PROTOBUF);
        if (data.data().kind() == TransactionBody.DataOneOfType.ATOMIC_BATCH) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.ATOMIC_BATCH, (AtomicBatchTransactionBody) data.data().as(), AtomicBatchTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.HOOK_STORE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HOOK_STORE, (HookStoreTransactionBody) data.data().as(), HookStoreTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.HOOK_DISPATCH) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.HOOK_DISPATCH, (HookDispatchTransactionBody) data.data().as(), HookDispatchTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.LEDGER_ID_PUBLICATION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.LEDGER_ID_PUBLICATION, (LedgerIdPublicationTransactionBody) data.data().as(), LedgerIdPublicationTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.REGISTERED_NODE_CREATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.REGISTERED_NODE_CREATE, (RegisteredNodeCreateTransactionBody) data.data().as(), RegisteredNodeCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.REGISTERED_NODE_UPDATE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.REGISTERED_NODE_UPDATE, (RegisteredNodeUpdateTransactionBody) data.data().as(), RegisteredNodeUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.REGISTERED_NODE_DELETE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.REGISTERED_NODE_DELETE, (RegisteredNodeDeleteTransactionBody) data.data().as(), RegisteredNodeDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.MIGRATION_ROOT_HASH_VOTE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.MIGRATION_ROOT_HASH_VOTE, (MigrationRootHashVoteTransactionBody) data.data().as(), MigrationRootHashVoteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_UPDATE_LEDGER_CONFIGURATION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CLPR_UPDATE_LEDGER_CONFIGURATION, (ClprUpdateLedgerConfigurationTransactionBody) data.data().as(), ClprUpdateLedgerConfigurationTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_REGISTER_CHANNEL) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CLPR_REGISTER_CHANNEL, (ClprRegisterChannelTransactionBody) data.data().as(), ClprRegisterChannelTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_COMPLETE_CHANNEL) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CLPR_COMPLETE_CHANNEL, (ClprCompleteChannelTransactionBody) data.data().as(), ClprCompleteChannelTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_CLOSE_CHANNEL) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CLPR_CLOSE_CHANNEL, (ClprCloseChannelTransactionBody) data.data().as(), ClprCloseChannelTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_SUBMIT_BUNDLE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CLPR_SUBMIT_BUNDLE, (ClprSubmitBundleTransactionBody) data.data().as(), ClprSubmitBundleTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_REGISTER_CONNECTOR) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CLPR_REGISTER_CONNECTOR, (ClprRegisterConnectorTransactionBody) data.data().as(), ClprRegisterConnectorTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_DEREGISTER_CONNECTOR) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CLPR_DEREGISTER_CONNECTOR, (ClprDeregisterConnectorTransactionBody) data.data().as(), ClprDeregisterConnectorTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_COMPLETE_CONNECTOR) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CLPR_COMPLETE_CONNECTOR, (ClprCompleteConnectorTransactionBody) data.data().as(), ClprCompleteConnectorTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_ENDPOINT_PUBLICATION) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CLPR_ENDPOINT_PUBLICATION, (ClprEndpointPublicationTransactionBody) data.data().as(), ClprEndpointPublicationTransactionBody.PROTOBUF);
        }
        // A kind added to DataOneOfType needs a branch of its own. Without one, a body of that
        // kind is written with its header and trailing fields but no payload, and no error is
        // raised.
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_MAINTENANCE) {
            ProtoWriterTools.writeMessage(out, TransactionBodySchema.CLPR_MAINTENANCE, (ClprMaintenanceTransactionBody) data.data().as(), ClprMaintenanceTransactionBody.PROTOBUF);
        }
        // Repeated message fields cannot be packed, so each fee limit is written as its own entry
        // under the same field number, in list order.
        ProtoWriterTools.writeMessageList(out, TransactionBodySchema.MAX_CUSTOM_FEES, data.maxCustomFees(), CustomFeeLimit.PROTOBUF);
        // A false flag is skipped as a default, like the other booleans.
        ProtoWriterTools.writeBoolean(out, TransactionBodySchema.HIGH_VOLUME, data.highVolume(), true);
        // Unknown fields go last, after every known field. A body that carries fields this schema
        // does not define keeps them when it is written again. The isEmpty check only skips the
        // loop, because an empty collection would write nothing anyway.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Re-emit each unknown field with its original field number and wire type
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                // The tag puts the field number above the three low bits that hold the wire type.
                // For example, field 5 with wire type 2 gives 5 << 3 | 2 = 42. Shift binds tighter
                // than OR, so no parentheses are needed. The wire type enum's ordinal is used as
                // the wire type number, so that enum has to stay declared in protobuf wire type
                // order. The false writes the tag as a plain varint, not zigzag, because protobuf
                // tags are unsigned.
                out.writeVarInt(tag, false);
                // The stored bytes are written right after the tag with nothing added, so they
                // must already be exactly what follows a tag of that wire type on the wire,
                // including any length prefix.
                uf.bytes().writeTo(out);
            });
        }
    }
}
