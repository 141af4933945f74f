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
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * Protobuf codec for transaction bodies: writes each populated field and oneof variant into an
 * output array, measures the encoded size, and supplies the default instance.
 */
public final class TransactionBodyProtoCodec extends Codec<TransactionBody> {
    /**
     * This returns the one shared constant rather than a new instance, so every caller gets the
     * same object.
     */
    @Override
    @NonNull
    public TransactionBody getDefaultInstance() {
        return TransactionBody.DEFAULT;
    }
    
    /**
     * The size reported here comes from the record's own protobufSize, not from a dry run of
     * writeImpl. The two must stay in step. Any field added, removed or reordered in writeImpl
     * needs the same change in the size calculation, or the measured length and the written length
     * will disagree.
     */
    @Override
    public int measureRecord(@NonNull TransactionBody data) {
        return data.protobufSize();
    }
    
    /**
     * Writes start at startOffset and move forward without any bounds check in this method. The
     * caller must supply an output array with at least the measured size available from
     * startOffset. Otherwise Java raises ArrayIndexOutOfBoundsException partway through, leaving
     * the bytes already written in place.
     */
    @Override
    protected final int writeImpl(
            @NonNull TransactionBody data, @NonNull byte[] output, final int startOffset) {
        // Every writer returns the count of bytes it wrote, and that count is added to the offset.
        // Each field therefore begins exactly where the previous one ended.
        int offset = startOffset;
        // Nested messages are length-delimited, so the nested codec supplies a size for the
        // prefix. A prefix needs one byte for up to 127 bytes of content and two bytes from 128
        // upward. A 300-byte transaction ID therefore costs two prefix bytes plus the tag.
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, TransactionBodySchema.TRANSACTION_ID, data.transactionID(), TransactionID.PROTOBUF);
        // The node account ID follows the transaction ID. These writes run in a fixed order, and
        // the bytes come out in that same order.
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, TransactionBodySchema.NODE_ACCOUNT_ID, data.nodeAccountID(), AccountID.PROTOBUF);
        // The fee is a signed 64-bit varint, so its length grows with its magnitude. For example,
        // 100 fits in one value byte, while 100,000,000 (27 bits) takes four. A negative fee would
        // take the full ten bytes that protobuf uses for negative int64 values.
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, TransactionBodySchema.TRANSACTION_FEE, data.transactionFee(), true);
        // The valid duration is a nested message encoded by its own codec, so its size follows
        // that message's contents.
        offset += ProtoArrayWriterTools.writeMessage(
                        output, offset, TransactionBodySchema.TRANSACTION_VALID_DURATION,
                        data.transactionValidDuration(), Duration.PROTOBUF);
        // The boolean is a one-byte varint value after its tag.
        offset += ProtoArrayWriterTools.writeBoolean(
                output, offset, TransactionBodySchema.GENERATE_RECORD, data.generateRecord(), true);
        // The memo is written as a length-delimited UTF-8 string. Its length prefix counts bytes,
        // not characters, so "héllo" has 5 characters but takes 6 bytes.
        offset += ProtoArrayWriterTools.writeString(
                output, offset, TransactionBodySchema.MEMO, data.memo(), true);
        // Each oneof variant has its own independent check rather than an else-if chain. Since
        // kind() returns a single value, at most one branch matches, so at most one variant is
        // ever written. If no variant is set, none of these branches writes anything. Adding a
        // variant means adding a branch here, or that variant's data is silently dropped from the
        // output.
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_CALL) {
            // The cast is only reached after kind() has matched. If the stored value ever
            // disagreed with its kind, the cast would throw ClassCastException instead of writing
            // bytes under the wrong field.
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CONTRACT_CALL, (ContractCallTransactionBody) data.data().as(),
                    ContractCallTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_CREATE_INSTANCE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CONTRACT_CREATE_INSTANCE, (ContractCreateTransactionBody) data.data().as(),
                    ContractCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_UPDATE_INSTANCE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CONTRACT_UPDATE_INSTANCE, (ContractUpdateTransactionBody) data.data().as(),
                    ContractUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_ADD_LIVE_HASH) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CRYPTO_ADD_LIVE_HASH, (CryptoAddLiveHashTransactionBody) data.data().as(),
                    CryptoAddLiveHashTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_CREATE_ACCOUNT) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CRYPTO_CREATE_ACCOUNT, (CryptoCreateTransactionBody) data.data().as(),
                    CryptoCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CRYPTO_DELETE, (CryptoDeleteTransactionBody) data.data().as(),
                    CryptoDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_DELETE_LIVE_HASH) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CRYPTO_DELETE_LIVE_HASH, (CryptoDeleteLiveHashTransactionBody) data.data().as(),
                    CryptoDeleteLiveHashTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_TRANSFER) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CRYPTO_TRANSFER, (CryptoTransferTransactionBody) data.data().as(),
                    CryptoTransferTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_UPDATE_ACCOUNT) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CRYPTO_UPDATE_ACCOUNT, (CryptoUpdateTransactionBody) data.data().as(),
                    CryptoUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_APPEND) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.FILE_APPEND, (FileAppendTransactionBody) data.data().as(),
                    FileAppendTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_CREATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.FILE_CREATE, (FileCreateTransactionBody) data.data().as(),
                    FileCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.FILE_DELETE, (FileDeleteTransactionBody) data.data().as(),
                    FileDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.FILE_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.FILE_UPDATE, (FileUpdateTransactionBody) data.data().as(),
                    FileUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.SYSTEM_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.SYSTEM_DELETE, (SystemDeleteTransactionBody) data.data().as(),
                    SystemDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.SYSTEM_UNDELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.SYSTEM_UNDELETE, (SystemUndeleteTransactionBody) data.data().as(),
                    SystemUndeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CONTRACT_DELETE_INSTANCE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CONTRACT_DELETE_INSTANCE, (ContractDeleteTransactionBody) data.data().as(),
                    ContractDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.FREEZE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.FREEZE, (FreezeTransactionBody) data.data().as(),
                    FreezeTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_CREATE_TOPIC) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CONSENSUS_CREATE_TOPIC, (ConsensusCreateTopicTransactionBody) data.data().as(),
                    ConsensusCreateTopicTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_UPDATE_TOPIC) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CONSENSUS_UPDATE_TOPIC, (ConsensusUpdateTopicTransactionBody) data.data().as(),
                    ConsensusUpdateTopicTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_DELETE_TOPIC) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CONSENSUS_DELETE_TOPIC, (ConsensusDeleteTopicTransactionBody) data.data().as(),
                    ConsensusDeleteTopicTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CONSENSUS_SUBMIT_MESSAGE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CONSENSUS_SUBMIT_MESSAGE, (ConsensusSubmitMessageTransactionBody) data.data().as(),
                    ConsensusSubmitMessageTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.UNCHECKED_SUBMIT) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.UNCHECKED_SUBMIT, (UncheckedSubmitBody) data.data().as(),
                    UncheckedSubmitBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_CREATION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_CREATION, (TokenCreateTransactionBody) data.data().as(),
                    TokenCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_FREEZE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_FREEZE, (TokenFreezeAccountTransactionBody) data.data().as(),
                    TokenFreezeAccountTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UNFREEZE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_UNFREEZE, (TokenUnfreezeAccountTransactionBody) data.data().as(),
                    TokenUnfreezeAccountTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_GRANT_KYC) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_GRANT_KYC, (TokenGrantKycTransactionBody) data.data().as(),
                    TokenGrantKycTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_REVOKE_KYC) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_REVOKE_KYC, (TokenRevokeKycTransactionBody) data.data().as(),
                    TokenRevokeKycTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_DELETION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_DELETION, (TokenDeleteTransactionBody) data.data().as(),
                    TokenDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_UPDATE, (TokenUpdateTransactionBody) data.data().as(),
                    TokenUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_MINT) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_MINT, (TokenMintTransactionBody) data.data().as(),
                    TokenMintTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_BURN) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_BURN, (TokenBurnTransactionBody) data.data().as(),
                    TokenBurnTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_WIPE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_WIPE, (TokenWipeAccountTransactionBody) data.data().as(),
                    TokenWipeAccountTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_ASSOCIATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_ASSOCIATE, (TokenAssociateTransactionBody) data.data().as(),
                    TokenAssociateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_DISSOCIATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_DISSOCIATE, (TokenDissociateTransactionBody) data.data().as(),
                    TokenDissociateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.SCHEDULE_CREATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.SCHEDULE_CREATE, (ScheduleCreateTransactionBody) data.data().as(),
                    ScheduleCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.SCHEDULE_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.SCHEDULE_DELETE, (ScheduleDeleteTransactionBody) data.data().as(),
                    ScheduleDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.SCHEDULE_SIGN) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.SCHEDULE_SIGN, (ScheduleSignTransactionBody) data.data().as(),
                    ScheduleSignTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_FEE_SCHEDULE_UPDATE, (TokenFeeScheduleUpdateTransactionBody) data.data().as(),
                    TokenFeeScheduleUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_PAUSE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_PAUSE, (TokenPauseTransactionBody) data.data().as(),
                    TokenPauseTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UNPAUSE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_UNPAUSE, (TokenUnpauseTransactionBody) data.data().as(),
                    TokenUnpauseTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_APPROVE_ALLOWANCE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CRYPTO_APPROVE_ALLOWANCE, (CryptoApproveAllowanceTransactionBody) data.data().as(),
                    CryptoApproveAllowanceTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CRYPTO_DELETE_ALLOWANCE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CRYPTO_DELETE_ALLOWANCE, (CryptoDeleteAllowanceTransactionBody) data.data().as(),
                    CryptoDeleteAllowanceTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.ETHEREUM_TRANSACTION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.ETHEREUM_TRANSACTION, (EthereumTransactionBody) data.data().as(),
                    EthereumTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_STAKE_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.NODE_STAKE_UPDATE, (NodeStakeUpdateTransactionBody) data.data().as(),
                    NodeStakeUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.UTIL_PRNG) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.UTIL_PRNG, (UtilPrngTransactionBody) data.data().as(),
                    UtilPrngTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_UPDATE_NFTS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_UPDATE_NFTS, (TokenUpdateNftsTransactionBody) data.data().as(),
                    TokenUpdateNftsTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_CREATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.NODE_CREATE, (NodeCreateTransactionBody) data.data().as(),
                    NodeCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.NODE_UPDATE, (NodeUpdateTransactionBody) data.data().as(),
                    NodeUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.NODE_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.NODE_DELETE, (NodeDeleteTransactionBody) data.data().as(),
                    NodeDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_REJECT) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_REJECT, (TokenRejectTransactionBody) data.data().as(),
                    TokenRejectTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_AIRDROP) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_AIRDROP, (TokenAirdropTransactionBody) data.data().as(),
                    TokenAirdropTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_CANCEL_AIRDROP) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_CANCEL_AIRDROP, (TokenCancelAirdropTransactionBody) data.data().as(),
                    TokenCancelAirdropTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.TOKEN_CLAIM_AIRDROP) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.TOKEN_CLAIM_AIRDROP, (TokenClaimAirdropTransactionBody) data.data().as(),
                    TokenClaimAirdropTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.STATE_SIGNATURE_TRANSACTION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.STATE_SIGNATURE_TRANSACTION, (StateSignatureTransaction) data.data().as(),
                    StateSignatureTransaction.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.HINTS_PREPROCESSING_VOTE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.HINTS_PREPROCESSING_VOTE, (HintsPreprocessingVoteTransactionBody) data.data().as(),
                    HintsPreprocessingVoteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.HINTS_KEY_PUBLICATION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.HINTS_KEY_PUBLICATION, (HintsKeyPublicationTransactionBody) data.data().as(),
                    HintsKeyPublicationTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.HINTS_PARTIAL_SIGNATURE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.HINTS_PARTIAL_SIGNATURE, (HintsPartialSignatureTransactionBody) data.data().as(),
                    HintsPartialSignatureTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.HISTORY_PROOF_SIGNATURE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.HISTORY_PROOF_SIGNATURE, (HistoryProofSignatureTransactionBody) data.data().as(),
                    HistoryProofSignatureTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.HISTORY_PROOF_KEY_PUBLICATION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.HISTORY_PROOF_KEY_PUBLICATION, (HistoryProofKeyPublicationTransactionBody) data.data().as(),
                    HistoryProofKeyPublicationTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.HISTORY_PROOF_VOTE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.HISTORY_PROOF_VOTE, (HistoryProofVoteTransactionBody) data.data().as(),
                    HistoryProofVoteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CRS_PUBLICATION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CRS_PUBLICATION, (CrsPublicationTransactionBody) data.data().as(),
                    CrsPublicationTransactionBody.PROTOBUF);
        }
        // The batch key write sits between the oneof checks, so its place in the byte stream
        // depends on which variant is set. When the variant is ATOMIC_BATCH or any later branch,
        // the key's bytes come before the variant. For every earlier branch they come after it.
        // Moving this line changes the encoded bytes for some transactions, even though the
        // decoded values stay the same.
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, TransactionBodySchema.BATCH_KEY, data.batchKey(), Key.PROTOBUF);
        // This is the first variant written after the batch key, so an atomic batch's bytes always
        // follow the key's bytes.
        if (data.data().kind() == TransactionBody.DataOneOfType.ATOMIC_BATCH) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.ATOMIC_BATCH, (AtomicBatchTransactionBody) data.data().as(),
                    AtomicBatchTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.HOOK_STORE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.HOOK_STORE, (HookStoreTransactionBody) data.data().as(),
                    HookStoreTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.HOOK_DISPATCH) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.HOOK_DISPATCH, (HookDispatchTransactionBody) data.data().as(),
                    HookDispatchTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.LEDGER_ID_PUBLICATION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.LEDGER_ID_PUBLICATION, (LedgerIdPublicationTransactionBody) data.data().as(),
                    LedgerIdPublicationTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.REGISTERED_NODE_CREATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.REGISTERED_NODE_CREATE, (RegisteredNodeCreateTransactionBody) data.data().as(),
                    RegisteredNodeCreateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.REGISTERED_NODE_UPDATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.REGISTERED_NODE_UPDATE, (RegisteredNodeUpdateTransactionBody) data.data().as(),
                    RegisteredNodeUpdateTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.REGISTERED_NODE_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.REGISTERED_NODE_DELETE, (RegisteredNodeDeleteTransactionBody) data.data().as(),
                    RegisteredNodeDeleteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.MIGRATION_ROOT_HASH_VOTE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.MIGRATION_ROOT_HASH_VOTE, (MigrationRootHashVoteTransactionBody) data.data().as(),
                    MigrationRootHashVoteTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_UPDATE_LEDGER_CONFIGURATION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CLPR_UPDATE_LEDGER_CONFIGURATION, (ClprUpdateLedgerConfigurationTransactionBody) data.data().as(),
                    ClprUpdateLedgerConfigurationTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_REGISTER_CHANNEL) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CLPR_REGISTER_CHANNEL, (ClprRegisterChannelTransactionBody) data.data().as(),
                    ClprRegisterChannelTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_COMPLETE_CHANNEL) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CLPR_COMPLETE_CHANNEL, (ClprCompleteChannelTransactionBody) data.data().as(),
                    ClprCompleteChannelTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_CLOSE_CHANNEL) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CLPR_CLOSE_CHANNEL, (ClprCloseChannelTransactionBody) data.data().as(),
                    ClprCloseChannelTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_SUBMIT_BUNDLE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CLPR_SUBMIT_BUNDLE, (ClprSubmitBundleTransactionBody) data.data().as(),
                    ClprSubmitBundleTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_REGISTER_CONNECTOR) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CLPR_REGISTER_CONNECTOR, (ClprRegisterConnectorTransactionBody) data.data().as(),
                    ClprRegisterConnectorTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_DEREGISTER_CONNECTOR) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CLPR_DEREGISTER_CONNECTOR, (ClprDeregisterConnectorTransactionBody) data.data().as(),
                    ClprDeregisterConnectorTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_COMPLETE_CONNECTOR) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CLPR_COMPLETE_CONNECTOR, (ClprCompleteConnectorTransactionBody) data.data().as(),
                    ClprCompleteConnectorTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_ENDPOINT_PUBLICATION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CLPR_ENDPOINT_PUBLICATION, (ClprEndpointPublicationTransactionBody) data.data().as(),
                    ClprEndpointPublicationTransactionBody.PROTOBUF);
        }
        if (data.data().kind() == TransactionBody.DataOneOfType.CLPR_MAINTENANCE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, TransactionBodySchema.CLPR_MAINTENANCE, (ClprMaintenanceTransactionBody) data.data().as(),
                    ClprMaintenanceTransactionBody.PROTOBUF);
        }
        // Each element of the list becomes its own entry carrying the same field number, in list
        // order. Reordering the list therefore changes the encoded bytes.
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, TransactionBodySchema.MAX_CUSTOM_FEES, data.maxCustomFees(),
                CustomFeeLimit.PROTOBUF);
        // This is the last known field. Only unknown fields are written after it.
        offset += ProtoArrayWriterTools.writeBoolean(
                output, offset, TransactionBodySchema.HIGH_VOLUME, data.highVolume(), true);
        // Unknown fields are written back after every known field, whatever their field numbers.
        // This lets a record decoded with fields this schema does not know survive a re-encode.
        // Protobuf parsers accept fields in any order, so putting them last does not affect
        // decoding.
        for (UnknownField uf : data.getUnknownFields()) {
            // The tag packs the field number above the low three bits, which hold the wire type.
            // For example, field 5 with wire type ordinal 2 gives (5 << 3) | 2 = 42, a single
            // varint byte. This relies on the ordinals of the wire type enum matching the protobuf
            // wire type numbers, so reordering that enum would corrupt every tag written here.
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            // The tag goes out as an unsigned varint, so field numbers up to 15 fit in one byte
            // and larger ones take more.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // The stored bytes must hold only the payload that follows the tag, because the tag
            // was already written on the line above. writeTo returns the number of bytes it
            // copied, which keeps the offset correct.
            offset += uf.bytes().writeTo(output, offset);
        }
        // The return value is the number of bytes written, not the final position. For example, a
        // start of 10 and a final offset of 42 return 32.
        return offset - startOffset;
    }
}
