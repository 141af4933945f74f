package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.addressbook.Node;
import com.evnovia.hapi.node.state.addressbook.RegisteredNode;
import com.evnovia.hapi.node.state.blockrecords.BlockInfo;
import com.evnovia.hapi.node.state.blockrecords.RunningHashes;
import com.evnovia.hapi.node.state.blockstream.BlockStreamInfo;
import com.evnovia.hapi.node.state.clpr.ClprChannel;
import com.evnovia.hapi.node.state.clpr.ClprConnector;
import com.evnovia.hapi.node.state.clpr.ClprEndpointManifest;
import com.evnovia.hapi.node.state.clpr.ClprEndpointManifestConstruction;
import com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration;
import com.evnovia.hapi.node.state.clpr.ClprMessageValue;
import com.evnovia.hapi.node.state.common.EntityNumber;
import com.evnovia.hapi.node.state.congestion.CongestionLevelStarts;
import com.evnovia.hapi.node.state.consensus.Topic;
import com.evnovia.hapi.node.state.contract.Bytecode;
import com.evnovia.hapi.node.state.contract.SlotValue;
import com.evnovia.hapi.node.state.entity.EntityCounts;
import com.evnovia.hapi.node.state.file.File;
import com.evnovia.hapi.node.state.hints.CRSState;
import com.evnovia.hapi.node.state.hints.HintsConstruction;
import com.evnovia.hapi.node.state.hints.HintsKeySet;
import com.evnovia.hapi.node.state.hints.PreprocessingVote;
import com.evnovia.hapi.node.state.history.HistoryProofConstruction;
import com.evnovia.hapi.node.state.history.HistoryProofVote;
import com.evnovia.hapi.node.state.history.ProofKeySet;
import com.evnovia.hapi.node.state.history.RecordedHistorySignature;
import com.evnovia.hapi.node.state.history.WrapsMessageHistory;
import com.evnovia.hapi.node.state.hooks.EvmHookState;
import com.evnovia.hapi.node.state.primitives.ProtoBytes;
import com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntries;
import com.evnovia.hapi.node.state.roster.Roster;
import com.evnovia.hapi.node.state.roster.RosterState;
import com.evnovia.hapi.node.state.schedule.Schedule;
import com.evnovia.hapi.node.state.schedule.ScheduleList;
import com.evnovia.hapi.node.state.schedule.ScheduledCounts;
import com.evnovia.hapi.node.state.throttles.ThrottleUsageSnapshots;
import com.evnovia.hapi.node.state.token.Account;
import com.evnovia.hapi.node.state.token.AccountPendingAirdrop;
import com.evnovia.hapi.node.state.token.NetworkStakingRewards;
import com.evnovia.hapi.node.state.token.Nft;
import com.evnovia.hapi.node.state.token.NodePayments;
import com.evnovia.hapi.node.state.token.NodeRewards;
import com.evnovia.hapi.node.state.token.StakingNodeInfo;
import com.evnovia.hapi.node.state.token.Token;
import com.evnovia.hapi.node.state.token.TokenRelation;
import com.evnovia.hapi.node.state.tss.TssEncryptionKeys;
import com.evnovia.hapi.node.transaction.ExchangeRateSet;
import com.evnovia.hapi.platform.state.NodeId;
import com.evnovia.hapi.platform.state.PlatformState;
import com.evnovia.hapi.platform.state.QueueState;
import com.evnovia.hapi.platform.state.StateValue;
import com.evnovia.hapi.platform.state.schema.StateValueSchema;
import com.evnovia.hapi.services.auxiliary.hints.CrsPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.tss.TssMessageTransactionBody;
import com.evnovia.hapi.services.auxiliary.tss.TssVoteTransactionBody;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * Protobuf codec for {@link StateValue}.
 */
public final class StateValueProtoCodec extends Codec<StateValue> {

    /**
     * Writes the single oneof value of data into output starting at startOffset and returns the
     * number of bytes written, not the end position. Output must have room for the whole encoding
     * from startOffset onward; writing past the end of the array throws instead of truncating. If
     * the oneof is unset, no branch matches, so only unknown fields are written, and the result is
     * 0 when there are none.
     */
    @Override
    protected final int writeImpl(@NonNull StateValue data, @NonNull byte[] output, int startOffset) {
        // The running write position. Each helper returns the bytes it wrote, so adding that count
        // places the next field right after the previous one.
        int offset = startOffset;
        // These are separate ifs rather than else-ifs, but kind() yields a single constant, so at
        // most one branch ever writes. In each branch the cast after as() must name the type that
        // belongs to that kind, or a ClassCastException is thrown at run time. The schema constant
        // supplies the field number, and the paired PROTOBUF codec encodes the message body.
        if (data.value().kind() == StateValue.ValueOneOfType.ENTITYIDSERVICE_I_ENTITY_ID) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.ENTITYIDSERVICE_I_ENTITY_ID,
                    (EntityNumber) data.value().as(),
                    EntityNumber.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_ACCOUNTS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, StateValueSchema.TOKENSERVICE_I_ACCOUNTS, (Account) data.value().as(), Account.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_ALIASES) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.TOKENSERVICE_I_ALIASES,
                    (AccountID) data.value().as(),
                    AccountID.PROTOBUF);
        }
        // SlotValue is also the value type for CONTRACTSERVICE_I_EVM_HOOK_STORAGE further down, so
        // each of those branches must keep its own schema constant.
        if (data.value().kind() == StateValue.ValueOneOfType.CONTRACTSERVICE_I_STORAGE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, StateValueSchema.CONTRACTSERVICE_I_STORAGE, (SlotValue) data.value().as(), SlotValue.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CONTRACTSERVICE_I_BYTECODE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, StateValueSchema.CONTRACTSERVICE_I_BYTECODE, (Bytecode) data.value().as(), Bytecode.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_FILES) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, StateValueSchema.FILESERVICE_I_FILES, (File) data.value().as(), File.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_TOKENS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, StateValueSchema.TOKENSERVICE_I_TOKENS, (Token) data.value().as(), Token.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_NFTS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, StateValueSchema.TOKENSERVICE_I_NFTS, (Nft) data.value().as(), Nft.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_TOKEN_RELS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.TOKENSERVICE_I_TOKEN_RELS,
                    (TokenRelation) data.value().as(),
                    TokenRelation.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_STAKING_INFOS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.TOKENSERVICE_I_STAKING_INFOS,
                    (StakingNodeInfo) data.value().as(),
                    StakingNodeInfo.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_STAKING_NETWORK_REWARDS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.TOKENSERVICE_I_STAKING_NETWORK_REWARDS,
                    (NetworkStakingRewards) data.value().as(),
                    NetworkStakingRewards.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS,
                    (ThrottleUsageSnapshots) data.value().as(),
                    ThrottleUsageSnapshots.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS,
                    (CongestionLevelStarts) data.value().as(),
                    CongestionLevelStarts.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_ID) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULES_BY_ID,
                    (Schedule) data.value().as(),
                    Schedule.PROTOBUF);
        }
        // This kind and SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY in the next branch both carry a
        // ScheduleList. A reader can tell them apart only by the field number.
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC,
                    (ScheduleList) data.value().as(),
                    ScheduleList.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY,
                    (ScheduleList) data.value().as(),
                    ScheduleList.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FEESERVICE_I_MIDNIGHT_RATES) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.FEESERVICE_I_MIDNIGHT_RATES,
                    (ExchangeRateSet) data.value().as(),
                    ExchangeRateSet.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.BLOCKRECORDSERVICE_I_RUNNING_HASHES) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.BLOCKRECORDSERVICE_I_RUNNING_HASHES,
                    (RunningHashes) data.value().as(),
                    RunningHashes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.BLOCKRECORDSERVICE_I_BLOCKS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.BLOCKRECORDSERVICE_I_BLOCKS,
                    (BlockInfo) data.value().as(),
                    BlockInfo.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.ADDRESSBOOKSERVICE_I_NODES) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.ADDRESSBOOKSERVICE_I_NODES,
                    (Node) data.value().as(),
                    Node.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CONSENSUSSERVICE_I_TOPICS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.CONSENSUSSERVICE_I_TOPICS,
                    (Topic) data.value().as(),
                    Topic.PROTOBUF);
        }
        // ProtoBytes is the value type for many kinds in this method: the upgrade file hash, the
        // ledger id, the proving key hash, both CLPR pending commitment kinds and every upgrade
        // data kind. Only the schema constant tells them apart on the wire. A branch copied for a
        // new bytes-valued kind that keeps the old constant would read back as the old kind.
        if (data.value().kind() == StateValue.ValueOneOfType.FREEZESERVICE_I_UPGRADE_FILE_HASH) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.FREEZESERVICE_I_UPGRADE_FILE_HASH,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FREEZESERVICE_I_FREEZE_TIME) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.FREEZESERVICE_I_FREEZE_TIME,
                    (Timestamp) data.value().as(),
                    Timestamp.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO,
                    (BlockStreamInfo) data.value().as(),
                    BlockStreamInfo.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_PENDING_AIRDROPS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.TOKENSERVICE_I_PENDING_AIRDROPS,
                    (AccountPendingAirdrop) data.value().as(),
                    AccountPendingAirdrop.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.PLATFORMSTATESERVICE_I_PLATFORM_STATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.PLATFORMSTATESERVICE_I_PLATFORM_STATE,
                    (PlatformState) data.value().as(),
                    PlatformState.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.ROSTERSERVICE_I_ROSTER_STATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.ROSTERSERVICE_I_ROSTER_STATE,
                    (RosterState) data.value().as(),
                    RosterState.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.ROSTERSERVICE_I_ROSTERS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, StateValueSchema.ROSTERSERVICE_I_ROSTERS, (Roster) data.value().as(), Roster.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_COUNTS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULED_COUNTS,
                    (ScheduledCounts) data.value().as(),
                    ScheduledCounts.PROTOBUF);
        }
        // SCHEDULESERVICE_I_SCHEDULED_ORDERS also carries a ScheduleID, so swapping the two schema
        // constants would make each value decode as the other kind.
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY,
                    (ScheduleID) data.value().as(),
                    ScheduleID.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TSSBASESERVICE_I_TSS_MESSAGES) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.TSSBASESERVICE_I_TSS_MESSAGES,
                    (TssMessageTransactionBody) data.value().as(),
                    TssMessageTransactionBody.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TSSBASESERVICE_I_TSS_VOTES) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.TSSBASESERVICE_I_TSS_VOTES,
                    (TssVoteTransactionBody) data.value().as(),
                    TssVoteTransactionBody.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_ORDERS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULED_ORDERS,
                    (ScheduleID) data.value().as(),
                    ScheduleID.PROTOBUF);
        }
        // This reuses ThrottleUsageSnapshots, the same type as
        // CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS, under a different field.
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_USAGES) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULED_USAGES,
                    (ThrottleUsageSnapshots) data.value().as(),
                    ThrottleUsageSnapshots.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS,
                    (TssEncryptionKeys) data.value().as(),
                    TssEncryptionKeys.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HINTSSERVICE_I_HINTS_KEY_SETS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HINTSSERVICE_I_HINTS_KEY_SETS,
                    (HintsKeySet) data.value().as(),
                    HintsKeySet.PROTOBUF);
        }
        // The active and next hints constructions share HintsConstruction and differ only in the
        // schema constant written with them.
        if (data.value().kind() == StateValue.ValueOneOfType.HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION,
                    (HintsConstruction) data.value().as(),
                    HintsConstruction.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION,
                    (HintsConstruction) data.value().as(),
                    HintsConstruction.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HINTSSERVICE_I_PREPROCESSING_VOTES) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HINTSSERVICE_I_PREPROCESSING_VOTES,
                    (PreprocessingVote) data.value().as(),
                    PreprocessingVote.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.ENTITYIDSERVICE_I_ENTITY_COUNTS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.ENTITYIDSERVICE_I_ENTITY_COUNTS,
                    (EntityCounts) data.value().as(),
                    EntityCounts.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_LEDGER_ID) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HISTORYSERVICE_I_LEDGER_ID,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_PROOF_KEY_SETS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HISTORYSERVICE_I_PROOF_KEY_SETS,
                    (ProofKeySet) data.value().as(),
                    ProofKeySet.PROTOBUF);
        }
        // The active and next proof constructions share HistoryProofConstruction and differ only
        // in the schema constant written with them.
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION,
                    (HistoryProofConstruction) data.value().as(),
                    HistoryProofConstruction.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION,
                    (HistoryProofConstruction) data.value().as(),
                    HistoryProofConstruction.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_HISTORY_SIGNATURES) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HISTORYSERVICE_I_HISTORY_SIGNATURES,
                    (RecordedHistorySignature) data.value().as(),
                    RecordedHistorySignature.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_PROOF_VOTES) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HISTORYSERVICE_I_PROOF_VOTES,
                    (HistoryProofVote) data.value().as(),
                    HistoryProofVote.PROTOBUF);
        }
        // CRSState is also the type for HINTSSERVICE_I_NEXT_CRS_STATE further down, and the field
        // number keeps the two apart.
        if (data.value().kind() == StateValue.ValueOneOfType.HINTSSERVICE_I_CRS_STATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, StateValueSchema.HINTSSERVICE_I_CRS_STATE, (CRSState) data.value().as(), CRSState.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HINTSSERVICE_I_CRS_PUBLICATIONS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HINTSSERVICE_I_CRS_PUBLICATIONS,
                    (CrsPublicationTransactionBody) data.value().as(),
                    CrsPublicationTransactionBody.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_NODE_REWARDS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.TOKENSERVICE_I_NODE_REWARDS,
                    (NodeRewards) data.value().as(),
                    NodeRewards.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STATES) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.CONTRACTSERVICE_I_EVM_HOOK_STATES,
                    (EvmHookState) data.value().as(),
                    EvmHookState.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STORAGE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.CONTRACTSERVICE_I_EVM_HOOK_STORAGE,
                    (SlotValue) data.value().as(),
                    SlotValue.PROTOBUF);
        }
        // NodeId is also the type for ENTITYIDSERVICE_I_HIGHEST_NODE_ID further down, and the
        // field number keeps the two apart.
        if (data.value().kind() == StateValue.ValueOneOfType.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL,
                    (NodeId) data.value().as(),
                    NodeId.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES,
                    (WrapsMessageHistory) data.value().as(),
                    WrapsMessageHistory.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_NODE_PAYMENTS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.TOKENSERVICE_I_NODE_PAYMENTS,
                    (NodePayments) data.value().as(),
                    NodePayments.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.ADDRESSBOOKSERVICE_I_REGISTERED_NODES) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.ADDRESSBOOKSERVICE_I_REGISTERED_NODES,
                    (RegisteredNode) data.value().as(),
                    RegisteredNode.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.ENTITYIDSERVICE_I_HIGHEST_NODE_ID) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.ENTITYIDSERVICE_I_HIGHEST_NODE_ID,
                    (NodeId) data.value().as(),
                    NodeId.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_LEDGER_CONFIGURATION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.CLPRSERVICE_I_LEDGER_CONFIGURATION,
                    (ClprLedgerConfiguration) data.value().as(),
                    ClprLedgerConfiguration.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_CHANNELS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.CLPRSERVICE_I_CHANNELS,
                    (ClprChannel) data.value().as(),
                    ClprChannel.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_PENDING_COMMITMENTS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.CLPRSERVICE_I_PENDING_COMMITMENTS,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_MESSAGE_QUEUE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.CLPRSERVICE_I_MESSAGE_QUEUE,
                    (ClprMessageValue) data.value().as(),
                    ClprMessageValue.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_CONNECTORS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.CLPRSERVICE_I_CONNECTORS,
                    (ClprConnector) data.value().as(),
                    ClprConnector.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_ENDPOINT_MANIFEST) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.CLPRSERVICE_I_ENDPOINT_MANIFEST,
                    (ClprEndpointManifest) data.value().as(),
                    ClprEndpointManifest.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_ENDPOINT_MANIFEST_CONSTRUCTION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.CLPRSERVICE_I_ENDPOINT_MANIFEST_CONSTRUCTION,
                    (ClprEndpointManifestConstruction) data.value().as(),
                    ClprEndpointManifestConstruction.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HINTSSERVICE_I_NEXT_CRS_STATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.HINTSSERVICE_I_NEXT_CRS_STATE,
                    (CRSState) data.value().as(),
                    CRSState.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.RECORDCACHE_I_TRANSACTION_RECEIPTS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.RECORDCACHE_I_TRANSACTION_RECEIPTS,
                    (TransactionReceiptEntries) data.value().as(),
                    TransactionReceiptEntries.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.QUEUE_STATE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, StateValueSchema.QUEUE_STATE, (QueueState) data.value().as(), QueueState.PROTOBUF);
        }
        // The upgrade data kinds 150 through 159 all hold ProtoBytes, but each has its own field.
        // A value held under one of them must be written with that same constant to come back as
        // the same kind.
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_150) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_150,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_151) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_151,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_152) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_152,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_153) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_153,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_154) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_154,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_155) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_155,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_156) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_156,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_157) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_157,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_158) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_158,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_159) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_159,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        // Unknown fields are written after the known oneof field, in the order getUnknownFields
        // yields them. Fields the parser kept but did not recognise are re-emitted here rather
        // than dropped. When there are none, this loop adds nothing.
        for (UnknownField uf : data.getUnknownFields()) {
            // Builds the protobuf tag by shifting the field number left three bits and OR-ing in
            // the wire type. This relies on the ordinal of the wire type enum matching its
            // protobuf wire type number. For example, field 7 with wire type 2 gives (7 << 3) | 2
            // = 58.
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            // The tag is written as a varint, so its byte length depends on its value. A tag below
            // 128 takes one byte, while field 16 with wire type 0 gives 128 and takes two bytes.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // The stored bytes go out just as they are after the tag, and offset moves by however
            // many of them were copied.
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the count written, which excludes startOffset itself. For example, starting at
        // 10 and finishing at 42 returns 32.
        return offset - startOffset;
    }

    /**
     * Reports the size from the record's own protobufSize. That size has to equal what writeImpl
     * produces, unknown fields included. Otherwise a buffer sized from it would be too short, or
     * would be left with unused trailing bytes.
     */
    @Override
    public int measureRecord(StateValue data) {
        return data.protobufSize();
    }

    /**
     * Returns the shared DEFAULT instance rather than building a new one on each call.
     */
    @Override
    public StateValue getDefaultInstance() {
        return StateValue.DEFAULT;
    }
}
