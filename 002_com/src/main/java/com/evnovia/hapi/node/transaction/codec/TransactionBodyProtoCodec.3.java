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
import com.evnovia.hapi.node.transaction.TransactionBody.DataOneOfType;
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
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * Protobuf codec for transaction bodies: writes a transaction body into a byte array, measures its
 * encoded size, compares an item with parsed input, and supplies the default instance.
 */
public final class TransactionBodyProtoCodec implements Codec<TransactionBody> {
    /**
     * Writes data into output starting at startOffset and returns the number of bytes written.
     * Fields go out in the order of the calls below, so reordering the calls changes the encoded
     * bytes even when the values are equal. output must have room for the whole encoding from
     * startOffset on.
     */
    @Override
    public int write(@NonNull final TransactionBody data, @NonNull final byte[] output, final int startOffset) {
        // offset always points at the next free byte. Each writer returns its own byte count,
        // which is added here.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                TransactionBodySchema.TRANSACTION_ID,
                data.transactionID(),
                TransactionID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                TransactionBodySchema.NODE_ACCOUNT_ID,
                data.nodeAccountID(),
                AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, TransactionBodySchema.TRANSACTION_FEE, data.transactionFee(), true);
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                TransactionBodySchema.TRANSACTION_VALID_DURATION,
                data.transactionValidDuration(),
                Duration.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBoolean(
                output, offset, TransactionBodySchema.GENERATE_RECORD, data.generateRecord(), true);
        offset += ProtoArrayWriterTools.writeString(output, offset, TransactionBodySchema.MEMO, data.memo(), true);
        // This is the oneof payload. kind() names exactly one case, so at most one of the
        // following blocks writes anything, and none writes for a kind that is not listed here.
        // Each cast depends on the check above it: a case whose kind and value disagree fails with
        // ClassCastException.
        if (data.data().kind() == DataOneOfType.CONTRACT_CALL) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CONTRACT_CALL,
                    (ContractCallTransactionBody) data.data().as(),
                    ContractCallTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CONTRACT_CREATE_INSTANCE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CONTRACT_CREATE_INSTANCE,
                    (ContractCreateTransactionBody) data.data().as(),
                    ContractCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CONTRACT_UPDATE_INSTANCE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CONTRACT_UPDATE_INSTANCE,
                    (ContractUpdateTransactionBody) data.data().as(),
                    ContractUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CRYPTO_ADD_LIVE_HASH) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CRYPTO_ADD_LIVE_HASH,
                    (CryptoAddLiveHashTransactionBody) data.data().as(),
                    CryptoAddLiveHashTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CRYPTO_CREATE_ACCOUNT) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CRYPTO_CREATE_ACCOUNT,
                    (CryptoCreateTransactionBody) data.data().as(),
                    CryptoCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CRYPTO_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CRYPTO_DELETE,
                    (CryptoDeleteTransactionBody) data.data().as(),
                    CryptoDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CRYPTO_DELETE_LIVE_HASH) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CRYPTO_DELETE_LIVE_HASH,
                    (CryptoDeleteLiveHashTransactionBody) data.data().as(),
                    CryptoDeleteLiveHashTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CRYPTO_TRANSFER) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CRYPTO_TRANSFER,
                    (CryptoTransferTransactionBody) data.data().as(),
                    CryptoTransferTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CRYPTO_UPDATE_ACCOUNT) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CRYPTO_UPDATE_ACCOUNT,
                    (CryptoUpdateTransactionBody) data.data().as(),
                    CryptoUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.FILE_APPEND) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.FILE_APPEND,
                    (FileAppendTransactionBody) data.data().as(),
                    FileAppendTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.FILE_CREATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.FILE_CREATE,
                    (FileCreateTransactionBody) data.data().as(),
                    FileCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.FILE_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.FILE_DELETE,
                    (FileDeleteTransactionBody) data.data().as(),
                    FileDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.FILE_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.FILE_UPDATE,
                    (FileUpdateTransactionBody) data.data().as(),
                    FileUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.SYSTEM_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.SYSTEM_DELETE,
                    (SystemDeleteTransactionBody) data.data().as(),
                    SystemDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.SYSTEM_UNDELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.SYSTEM_UNDELETE,
                    (SystemUndeleteTransactionBody) data.data().as(),
                    SystemUndeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CONTRACT_DELETE_INSTANCE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CONTRACT_DELETE_INSTANCE,
                    (ContractDeleteTransactionBody) data.data().as(),
                    ContractDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.FREEZE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.FREEZE,
                    (FreezeTransactionBody) data.data().as(),
                    FreezeTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CONSENSUS_CREATE_TOPIC) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CONSENSUS_CREATE_TOPIC,
                    (ConsensusCreateTopicTransactionBody) data.data().as(),
                    ConsensusCreateTopicTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CONSENSUS_UPDATE_TOPIC) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CONSENSUS_UPDATE_TOPIC,
                    (ConsensusUpdateTopicTransactionBody) data.data().as(),
                    ConsensusUpdateTopicTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CONSENSUS_DELETE_TOPIC) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CONSENSUS_DELETE_TOPIC,
                    (ConsensusDeleteTopicTransactionBody) data.data().as(),
                    ConsensusDeleteTopicTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CONSENSUS_SUBMIT_MESSAGE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CONSENSUS_SUBMIT_MESSAGE,
                    (ConsensusSubmitMessageTransactionBody) data.data().as(),
                    ConsensusSubmitMessageTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.UNCHECKED_SUBMIT) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.UNCHECKED_SUBMIT,
                    (UncheckedSubmitBody) data.data().as(),
                    UncheckedSubmitBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_CREATION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_CREATION,
                    (TokenCreateTransactionBody) data.data().as(),
                    TokenCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_FREEZE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_FREEZE,
                    (TokenFreezeAccountTransactionBody) data.data().as(),
                    TokenFreezeAccountTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_UNFREEZE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_UNFREEZE,
                    (TokenUnfreezeAccountTransactionBody) data.data().as(),
                    TokenUnfreezeAccountTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_GRANT_KYC) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_GRANT_KYC,
                    (TokenGrantKycTransactionBody) data.data().as(),
                    TokenGrantKycTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_REVOKE_KYC) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_REVOKE_KYC,
                    (TokenRevokeKycTransactionBody) data.data().as(),
                    TokenRevokeKycTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_DELETION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_DELETION,
                    (TokenDeleteTransactionBody) data.data().as(),
                    TokenDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_UPDATE,
                    (TokenUpdateTransactionBody) data.data().as(),
                    TokenUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_MINT) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_MINT,
                    (TokenMintTransactionBody) data.data().as(),
                    TokenMintTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_BURN) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_BURN,
                    (TokenBurnTransactionBody) data.data().as(),
                    TokenBurnTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_WIPE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_WIPE,
                    (TokenWipeAccountTransactionBody) data.data().as(),
                    TokenWipeAccountTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_ASSOCIATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_ASSOCIATE,
                    (TokenAssociateTransactionBody) data.data().as(),
                    TokenAssociateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_DISSOCIATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_DISSOCIATE,
                    (TokenDissociateTransactionBody) data.data().as(),
                    TokenDissociateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.SCHEDULE_CREATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.SCHEDULE_CREATE,
                    (ScheduleCreateTransactionBody) data.data().as(),
                    ScheduleCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.SCHEDULE_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.SCHEDULE_DELETE,
                    (ScheduleDeleteTransactionBody) data.data().as(),
                    ScheduleDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.SCHEDULE_SIGN) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.SCHEDULE_SIGN,
                    (ScheduleSignTransactionBody) data.data().as(),
                    ScheduleSignTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_FEE_SCHEDULE_UPDATE,
                    (TokenFeeScheduleUpdateTransactionBody) data.data().as(),
                    TokenFeeScheduleUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_PAUSE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_PAUSE,
                    (TokenPauseTransactionBody) data.data().as(),
                    TokenPauseTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_UNPAUSE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_UNPAUSE,
                    (TokenUnpauseTransactionBody) data.data().as(),
                    TokenUnpauseTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CRYPTO_APPROVE_ALLOWANCE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CRYPTO_APPROVE_ALLOWANCE,
                    (CryptoApproveAllowanceTransactionBody) data.data().as(),
                    CryptoApproveAllowanceTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CRYPTO_DELETE_ALLOWANCE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CRYPTO_DELETE_ALLOWANCE,
                    (CryptoDeleteAllowanceTransactionBody) data.data().as(),
                    CryptoDeleteAllowanceTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.ETHEREUM_TRANSACTION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.ETHEREUM_TRANSACTION,
                    (EthereumTransactionBody) data.data().as(),
                    EthereumTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.NODE_STAKE_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.NODE_STAKE_UPDATE,
                    (NodeStakeUpdateTransactionBody) data.data().as(),
                    NodeStakeUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.UTIL_PRNG) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.UTIL_PRNG,
                    (UtilPrngTransactionBody) data.data().as(),
                    UtilPrngTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_UPDATE_NFTS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_UPDATE_NFTS,
                    (TokenUpdateNftsTransactionBody) data.data().as(),
                    TokenUpdateNftsTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.NODE_CREATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.NODE_CREATE,
                    (NodeCreateTransactionBody) data.data().as(),
                    NodeCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.NODE_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.NODE_UPDATE,
                    (NodeUpdateTransactionBody) data.data().as(),
                    NodeUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.NODE_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.NODE_DELETE,
                    (NodeDeleteTransactionBody) data.data().as(),
                    NodeDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_REJECT) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_REJECT,
                    (TokenRejectTransactionBody) data.data().as(),
                    TokenRejectTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_AIRDROP) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_AIRDROP,
                    (TokenAirdropTransactionBody) data.data().as(),
                    TokenAirdropTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_CANCEL_AIRDROP) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_CANCEL_AIRDROP,
                    (TokenCancelAirdropTransactionBody) data.data().as(),
                    TokenCancelAirdropTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.TOKEN_CLAIM_AIRDROP) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.TOKEN_CLAIM_AIRDROP,
                    (TokenClaimAirdropTransactionBody) data.data().as(),
                    TokenClaimAirdropTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.STATE_SIGNATURE_TRANSACTION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.STATE_SIGNATURE_TRANSACTION,
                    (StateSignatureTransaction) data.data().as(),
                    StateSignatureTransaction.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.HINTS_PREPROCESSING_VOTE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.HINTS_PREPROCESSING_VOTE,
                    (HintsPreprocessingVoteTransactionBody) data.data().as(),
                    HintsPreprocessingVoteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.HINTS_KEY_PUBLICATION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.HINTS_KEY_PUBLICATION,
                    (HintsKeyPublicationTransactionBody) data.data().as(),
                    HintsKeyPublicationTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.HINTS_PARTIAL_SIGNATURE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.HINTS_PARTIAL_SIGNATURE,
                    (HintsPartialSignatureTransactionBody) data.data().as(),
                    HintsPartialSignatureTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.HISTORY_PROOF_SIGNATURE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.HISTORY_PROOF_SIGNATURE,
                    (HistoryProofSignatureTransactionBody) data.data().as(),
                    HistoryProofSignatureTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.HISTORY_PROOF_KEY_PUBLICATION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.HISTORY_PROOF_KEY_PUBLICATION,
                    (HistoryProofKeyPublicationTransactionBody) data.data().as(),
                    HistoryProofKeyPublicationTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.HISTORY_PROOF_VOTE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.HISTORY_PROOF_VOTE,
                    (HistoryProofVoteTransactionBody) data.data().as(),
                    HistoryProofVoteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.CRS_PUBLICATION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.CRS_PUBLICATION,
                    (CrsPublicationTransactionBody) data.data().as(),
                    CrsPublicationTransactionBody.PROTOBUF);
        }
        // batchKey is not part of the oneof and is written whatever the oneof case is. It sits
        // between two oneof cases in this sequence, so moving this call changes where its bytes
        // land in the output.
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionBodySchema.BATCH_KEY, data.batchKey(),
                Key.PROTOBUF);
        if (data.data().kind() == DataOneOfType.ATOMIC_BATCH) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.ATOMIC_BATCH,
                    (AtomicBatchTransactionBody) data.data().as(),
                    AtomicBatchTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.HOOK_STORE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.HOOK_STORE,
                    (HookStoreTransactionBody) data.data().as(),
                    HookStoreTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.HOOK_DISPATCH) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.HOOK_DISPATCH,
                    (HookDispatchTransactionBody) data.data().as(),
                    HookDispatchTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.LEDGER_ID_PUBLICATION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.LEDGER_ID_PUBLICATION,
                    (LedgerIdPublicationTransactionBody) data.data().as(),
                    LedgerIdPublicationTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.REGISTERED_NODE_CREATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.REGISTERED_NODE_CREATE,
                    (RegisteredNodeCreateTransactionBody) data.data().as(),
                    RegisteredNodeCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.REGISTERED_NODE_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.REGISTERED_NODE_UPDATE,
                    (RegisteredNodeUpdateTransactionBody) data.data().as(),
                    RegisteredNodeUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.REGISTERED_NODE_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.REGISTERED_NODE_DELETE,
                    (RegisteredNodeDeleteTransactionBody) data.data().as(),
                    RegisteredNodeDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == DataOneOfType.MIGRATION_ROOT_HASH_VOTE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    TransactionBodySchema.MIGRATION_ROOT_HASH_VOTE,
                    (MigrationRootHashVoteTransactionBody) data.data().as(),
                    MigrationRootHashVoteTransactionBody.PROTOBUF);
        }
        // maxCustomFees is written as repeated entries under one field number, one CustomFeeLimit
        // message per entry, in list order.
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, TransactionBodySchema.MAX_CUSTOM_FEES, data.maxCustomFees(), CustomFeeLimit.PROTOBUF);
        // highVolume is the last known field written; any unknown fields follow it.
        offset += ProtoArrayWriterTools.writeBoolean(
                output, offset, TransactionBodySchema.HIGH_VOLUME, data.highVolume(), true);

        // Unknown fields are written back after every known field, so a body parsed with fields
        // this schema does not know keeps them when it is encoded again. Each one goes out in the
        // order getUnknownFields returns it, as a tag followed by its stored bytes.
        for (UnknownField uf : data.getUnknownFields()) {
            // protobuf tag: field number shifted past the 3 wire-type bits
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            // The tag is written as an unsigned varint, seven bits per byte, so any tag above 127
            // takes two bytes. For example, 162 is written as 0xA2 0x01.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // The value returned by writeTo is taken as the number of bytes copied, which keeps
            // offset just past this field.
            offset += uf.bytes().writeTo(output, offset);
        }

        // This returns the number of bytes written, not the end position. For example, starting at
        // 10 and ending at 42 returns 32.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The length is found by parsing the full message, so this costs as much as parse and
        // leaves input positioned after the message. Malformed data throws ParseException instead
        // of producing a size.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        // The result is the difference of the two positions. For example, starting at 100 and
        // ending at 164 gives 64.
        return (int) (end - start);
    }

    @Override
    public int measureRecord(TransactionBody value) {
        // No bytes are read or written here; the size comes from the value's own protobufSize.
        return value.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final TransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Despite the name, this parses input in full and then compares the resulting object. It
        // advances input, costs a full parse, and throws on malformed input rather than returning
        // false. Equality is whatever TransactionBody.equals defines.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TransactionBody getDefaultInstance() {
        // Returns the shared DEFAULT constant, the same instance on every call.
        return TransactionBody.DEFAULT;
    }
}
