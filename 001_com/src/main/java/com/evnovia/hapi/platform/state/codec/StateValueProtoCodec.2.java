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
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.WritableSequentialData;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Protobuf writer for StateValue, a oneof wrapper over every kind of state value. Each kind is
 * written under its own StateValueSchema field, and the field number alone tells a reader which
 * kind it holds, because several kinds share a payload type.
 */
public final class StateValueProtoCodec extends Codec<StateValue> {

    /**
     * Writes at most one known field, the branch whose kind matches the oneof, followed by any
     * retained unknown fields. The checks are independent ifs rather than else-ifs, but a oneof
     * holds a single kind, so only one branch can fire. A kind with no branch below, including an
     * unset value, writes no known field at all. It then produces either an empty message or only
     * its unknown fields, with no error, so every new oneof kind needs its own branch here.
     */
    @Override
    protected final void writeImpl(@NonNull final StateValue data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Each branch casts the stored value to the type that belongs to this kind. If the value
        // stored under a kind is of another type, the cast throws ClassCastException at write time
        // instead of producing wrong bytes. The schema constant, the cast and the PROTOBUF codec
        // in a branch must all name the same kind and type.
        if (data.value().kind() == StateValue.ValueOneOfType.ENTITYIDSERVICE_I_ENTITY_ID) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.ENTITYIDSERVICE_I_ENTITY_ID,
                    (EntityNumber) data.value().as(),
                    EntityNumber.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_ACCOUNTS) {
            ProtoWriterTools.writeMessage(
                    out, StateValueSchema.TOKENSERVICE_I_ACCOUNTS, (Account) data.value().as(), Account.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_ALIASES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.TOKENSERVICE_I_ALIASES,
                    (AccountID) data.value().as(),
                    AccountID.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CONTRACTSERVICE_I_STORAGE) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CONTRACTSERVICE_I_STORAGE,
                    (SlotValue) data.value().as(),
                    SlotValue.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CONTRACTSERVICE_I_BYTECODE) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CONTRACTSERVICE_I_BYTECODE,
                    (Bytecode) data.value().as(),
                    Bytecode.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_FILES) {
            ProtoWriterTools.writeMessage(out, StateValueSchema.FILESERVICE_I_FILES, (File) data.value().as(), File.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_TOKENS) {
            ProtoWriterTools.writeMessage(out, StateValueSchema.TOKENSERVICE_I_TOKENS, (Token) data.value().as(), Token.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_NFTS) {
            ProtoWriterTools.writeMessage(out, StateValueSchema.TOKENSERVICE_I_NFTS, (Nft) data.value().as(), Nft.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_TOKEN_RELS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.TOKENSERVICE_I_TOKEN_RELS,
                    (TokenRelation) data.value().as(),
                    TokenRelation.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_STAKING_INFOS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.TOKENSERVICE_I_STAKING_INFOS,
                    (StakingNodeInfo) data.value().as(),
                    StakingNodeInfo.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_STAKING_NETWORK_REWARDS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.TOKENSERVICE_I_STAKING_NETWORK_REWARDS,
                    (NetworkStakingRewards) data.value().as(),
                    NetworkStakingRewards.PROTOBUF);
        }
        if (data.value().kind()
                == StateValue.ValueOneOfType.CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS,
                    (ThrottleUsageSnapshots) data.value().as(),
                    ThrottleUsageSnapshots.PROTOBUF);
        }
        if (data.value().kind()
                == StateValue.ValueOneOfType.CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS,
                    (CongestionLevelStarts) data.value().as(),
                    CongestionLevelStarts.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_ID) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULES_BY_ID,
                    (Schedule) data.value().as(),
                    Schedule.PROTOBUF);
        }
        // ScheduleList is also the payload of the by-equality kind below. Writing one under the
        // other's schema constant would still serialize, but it would be read back as the wrong
        // kind.
        if (data.value().kind()
                == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC,
                    (ScheduleList) data.value().as(),
                    ScheduleList.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY,
                    (ScheduleList) data.value().as(),
                    ScheduleList.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FEESERVICE_I_MIDNIGHT_RATES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.FEESERVICE_I_MIDNIGHT_RATES,
                    (ExchangeRateSet) data.value().as(),
                    ExchangeRateSet.PROTOBUF);
        }
        if (data.value().kind()
                == StateValue.ValueOneOfType.BLOCKRECORDSERVICE_I_RUNNING_HASHES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.BLOCKRECORDSERVICE_I_RUNNING_HASHES,
                    (RunningHashes) data.value().as(),
                    RunningHashes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.BLOCKRECORDSERVICE_I_BLOCKS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.BLOCKRECORDSERVICE_I_BLOCKS,
                    (BlockInfo) data.value().as(),
                    BlockInfo.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.ADDRESSBOOKSERVICE_I_NODES) {
            ProtoWriterTools.writeMessage(
                    out, StateValueSchema.ADDRESSBOOKSERVICE_I_NODES, (Node) data.value().as(), Node.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CONSENSUSSERVICE_I_TOPICS) {
            ProtoWriterTools.writeMessage(out, StateValueSchema.CONSENSUSSERVICE_I_TOPICS, (Topic) data.value().as(), Topic.PROTOBUF);
        }
        // Raw bytes use the ProtoBytes wrapper so they can be written as a message like every
        // other kind. The same wrapper also serves the ledger id, the proving key hash, the
        // pending commitments and the upgrade data kinds; only the schema field keeps them apart.
        if (data.value().kind() == StateValue.ValueOneOfType.FREEZESERVICE_I_UPGRADE_FILE_HASH) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.FREEZESERVICE_I_UPGRADE_FILE_HASH,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FREEZESERVICE_I_FREEZE_TIME) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.FREEZESERVICE_I_FREEZE_TIME,
                    (Timestamp) data.value().as(),
                    Timestamp.PROTOBUF);
        }
        if (data.value().kind()
                == StateValue.ValueOneOfType.BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO,
                    (BlockStreamInfo) data.value().as(),
                    BlockStreamInfo.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_PENDING_AIRDROPS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.TOKENSERVICE_I_PENDING_AIRDROPS,
                    (AccountPendingAirdrop) data.value().as(),
                    AccountPendingAirdrop.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.PLATFORMSTATESERVICE_I_PLATFORM_STATE) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.PLATFORMSTATESERVICE_I_PLATFORM_STATE,
                    (PlatformState) data.value().as(),
                    PlatformState.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.ROSTERSERVICE_I_ROSTER_STATE) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.ROSTERSERVICE_I_ROSTER_STATE,
                    (RosterState) data.value().as(),
                    RosterState.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.ROSTERSERVICE_I_ROSTERS) {
            ProtoWriterTools.writeMessage(out, StateValueSchema.ROSTERSERVICE_I_ROSTERS, (Roster) data.value().as(), Roster.PROTOBUF);
        }
        if (data.value().kind()
                == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_COUNTS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULED_COUNTS,
                    (ScheduledCounts) data.value().as(),
                    ScheduledCounts.PROTOBUF);
        }
        // ScheduleID is shared with the scheduled-orders kind further down, so the schema constant
        // here is the only thing that marks this value as the equality mapping.
        if (data.value().kind()
                == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY,
                    (ScheduleID) data.value().as(),
                    ScheduleID.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TSSBASESERVICE_I_TSS_MESSAGES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.TSSBASESERVICE_I_TSS_MESSAGES,
                    (TssMessageTransactionBody) data.value().as(),
                    TssMessageTransactionBody.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TSSBASESERVICE_I_TSS_VOTES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.TSSBASESERVICE_I_TSS_VOTES,
                    (TssVoteTransactionBody) data.value().as(),
                    TssVoteTransactionBody.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_ORDERS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULED_ORDERS,
                    (ScheduleID) data.value().as(),
                    ScheduleID.PROTOBUF);
        }
        // ThrottleUsageSnapshots is also the payload of the congestion throttle snapshots kind
        // above. As with the other shared types, only the field number separates the two.
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_USAGES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.SCHEDULESERVICE_I_SCHEDULED_USAGES,
                    (ThrottleUsageSnapshots) data.value().as(),
                    ThrottleUsageSnapshots.PROTOBUF);
        }
        if (data.value().kind()
                == StateValue.ValueOneOfType.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS,
                    (TssEncryptionKeys) data.value().as(),
                    TssEncryptionKeys.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HINTSSERVICE_I_HINTS_KEY_SETS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.HINTSSERVICE_I_HINTS_KEY_SETS,
                    (HintsKeySet) data.value().as(),
                    HintsKeySet.PROTOBUF);
        }
        // The active and next hints constructions share HintsConstruction. Swapping their schema
        // constants would silently exchange the two values on the next read.
        if (data.value().kind()
                == StateValue.ValueOneOfType.HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION,
                    (HintsConstruction) data.value().as(),
                    HintsConstruction.PROTOBUF);
        }
        if (data.value().kind()
                == StateValue.ValueOneOfType.HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION,
                    (HintsConstruction) data.value().as(),
                    HintsConstruction.PROTOBUF);
        }
        if (data.value().kind()
                == StateValue.ValueOneOfType.HINTSSERVICE_I_PREPROCESSING_VOTES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.HINTSSERVICE_I_PREPROCESSING_VOTES,
                    (PreprocessingVote) data.value().as(),
                    PreprocessingVote.PROTOBUF);
        }
        if (data.value().kind()
                == StateValue.ValueOneOfType.ENTITYIDSERVICE_I_ENTITY_COUNTS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.ENTITYIDSERVICE_I_ENTITY_COUNTS,
                    (EntityCounts) data.value().as(),
                    EntityCounts.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_LEDGER_ID) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.HISTORYSERVICE_I_LEDGER_ID,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_PROOF_KEY_SETS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.HISTORYSERVICE_I_PROOF_KEY_SETS,
                    (ProofKeySet) data.value().as(),
                    ProofKeySet.PROTOBUF);
        }
        // The active and next proof constructions share HistoryProofConstruction, so each branch
        // must keep its own schema constant.
        if (data.value().kind()
                == StateValue.ValueOneOfType.HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION,
                    (HistoryProofConstruction) data.value().as(),
                    HistoryProofConstruction.PROTOBUF);
        }
        if (data.value().kind()
                == StateValue.ValueOneOfType.HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION,
                    (HistoryProofConstruction) data.value().as(),
                    HistoryProofConstruction.PROTOBUF);
        }
        if (data.value().kind()
                == StateValue.ValueOneOfType.HISTORYSERVICE_I_HISTORY_SIGNATURES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.HISTORYSERVICE_I_HISTORY_SIGNATURES,
                    (RecordedHistorySignature) data.value().as(),
                    RecordedHistorySignature.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_PROOF_VOTES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.HISTORYSERVICE_I_PROOF_VOTES,
                    (HistoryProofVote) data.value().as(),
                    HistoryProofVote.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HINTSSERVICE_I_CRS_STATE) {
            ProtoWriterTools.writeMessage(out, StateValueSchema.HINTSSERVICE_I_CRS_STATE, (CRSState) data.value().as(), CRSState.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HINTSSERVICE_I_CRS_PUBLICATIONS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.HINTSSERVICE_I_CRS_PUBLICATIONS,
                    (CrsPublicationTransactionBody) data.value().as(),
                    CrsPublicationTransactionBody.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_NODE_REWARDS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.TOKENSERVICE_I_NODE_REWARDS,
                    (NodeRewards) data.value().as(),
                    NodeRewards.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STATES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CONTRACTSERVICE_I_EVM_HOOK_STATES,
                    (EvmHookState) data.value().as(),
                    EvmHookState.PROTOBUF);
        }
        // SlotValue is also the payload of contract storage at the top. Hook storage is told apart
        // only by this field.
        if (data.value().kind() == StateValue.ValueOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STORAGE) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CONTRACTSERVICE_I_EVM_HOOK_STORAGE,
                    (SlotValue) data.value().as(),
                    SlotValue.PROTOBUF);
        }
        // NodeId is shared with the highest node id kind below, and the two differ only in the
        // schema field they are written under.
        if (data.value().kind()
                == StateValue.ValueOneOfType.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL,
                    (NodeId) data.value().as(),
                    NodeId.PROTOBUF);
        }
        if (data.value().kind()
                == StateValue.ValueOneOfType.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES,
                    (WrapsMessageHistory) data.value().as(),
                    WrapsMessageHistory.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_NODE_PAYMENTS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.TOKENSERVICE_I_NODE_PAYMENTS,
                    (NodePayments) data.value().as(),
                    NodePayments.PROTOBUF);
        }
        if (data.value().kind()
                == StateValue.ValueOneOfType.ADDRESSBOOKSERVICE_I_REGISTERED_NODES) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.ADDRESSBOOKSERVICE_I_REGISTERED_NODES,
                    (RegisteredNode) data.value().as(),
                    RegisteredNode.PROTOBUF);
        }
        if (data.value().kind()
                == StateValue.ValueOneOfType.ENTITYIDSERVICE_I_HIGHEST_NODE_ID) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.ENTITYIDSERVICE_I_HIGHEST_NODE_ID,
                    (NodeId) data.value().as(),
                    NodeId.PROTOBUF);
        }
        if (data.value().kind()
                == StateValue.ValueOneOfType.HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind()
                == StateValue.ValueOneOfType.CLPRSERVICE_I_LEDGER_CONFIGURATION) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CLPRSERVICE_I_LEDGER_CONFIGURATION,
                    (ClprLedgerConfiguration) data.value().as(),
                    ClprLedgerConfiguration.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_CHANNELS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CLPRSERVICE_I_CHANNELS,
                    (ClprChannel) data.value().as(),
                    ClprChannel.PROTOBUF);
        }
        if (data.value().kind()
                == StateValue.ValueOneOfType.CLPRSERVICE_I_PENDING_COMMITMENTS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CLPRSERVICE_I_PENDING_COMMITMENTS,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_MESSAGE_QUEUE) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CLPRSERVICE_I_MESSAGE_QUEUE,
                    (ClprMessageValue) data.value().as(),
                    ClprMessageValue.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_CONNECTORS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CLPRSERVICE_I_CONNECTORS,
                    (ClprConnector) data.value().as(),
                    ClprConnector.PROTOBUF);
        }
        if (data.value().kind()
                == StateValue.ValueOneOfType.CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_ENDPOINT_MANIFEST) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CLPRSERVICE_I_ENDPOINT_MANIFEST,
                    (ClprEndpointManifest) data.value().as(),
                    ClprEndpointManifest.PROTOBUF);
        }
        if (data.value().kind()
                == StateValue.ValueOneOfType.CLPRSERVICE_I_ENDPOINT_MANIFEST_CONSTRUCTION) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.CLPRSERVICE_I_ENDPOINT_MANIFEST_CONSTRUCTION,
                    (ClprEndpointManifestConstruction) data.value().as(),
                    ClprEndpointManifestConstruction.PROTOBUF);
        }
        // CRSState is shared with the current CRS state kind. The next state must keep its own
        // field, or it would overwrite the current one when read back.
        if (data.value().kind()
                == StateValue.ValueOneOfType.HINTSSERVICE_I_NEXT_CRS_STATE) {
            ProtoWriterTools.writeMessage(out, StateValueSchema.HINTSSERVICE_I_NEXT_CRS_STATE, (CRSState) data.value().as(), CRSState.PROTOBUF);
        }
        if (data.value().kind()
                == StateValue.ValueOneOfType.RECORDCACHE_I_TRANSACTION_RECEIPTS) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.RECORDCACHE_I_TRANSACTION_RECEIPTS,
                    (TransactionReceiptEntries) data.value().as(),
                    TransactionReceiptEntries.PROTOBUF);
        }
        // Queue state is not tied to a single service name like the other kinds, but it is written
        // the same way as a nested message under its own field.
        if (data.value().kind() == StateValue.ValueOneOfType.QUEUE_STATE) {
            ProtoWriterTools.writeMessage(
                    out, StateValueSchema.QUEUE_STATE, (QueueState) data.value().as(), QueueState.PROTOBUF);
        }
        // The upgrade data kinds numbered 150 through 159 all carry raw ProtoBytes and differ only
        // by schema field. Each branch must pair its kind with the schema constant of the same
        // number, or the data would be read back under a different kind.
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_150) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_150,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_151) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_151,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_152) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_152,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_153) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_153,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_154) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_154,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_155) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_155,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_156) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_156,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_157) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_157,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_158) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_158,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }
        // This is the last known kind. Anything not matched above is not written as a known field.
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_159) {
            ProtoWriterTools.writeMessage(
                    out,
                    StateValueSchema.FILESERVICE_I_UPGRADE_DATA_159,
                    (ProtoBytes) data.value().as(),
                    ProtoBytes.PROTOBUF);
        }

        // Write any unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            // Unknown fields are written only after the single known field and in the iteration
            // order of the stored collection. The same value therefore always serializes to the
            // same byte sequence, which matters wherever these bytes are compared or hashed.
            data.getUnknownFields().forEach(uf -> {
                // The tag is built the protobuf way, as the field number shifted left three bits
                // OR the wire type, and it relies on the enum's ordinal matching the protobuf
                // wire-type number. Shift binds tighter than OR, so field 5 with ordinal 2 gives
                // (5 << 3) | 2 = 40 | 2 = 42, written as the single varint byte 0x2A. Field
                // numbers above 2^28 - 1 would overflow the int before the wire type is added.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                // The tag is written as a plain varint, not zigzag-encoded, because protobuf tags
                // are unsigned.
                out.writeVarInt(tag, false);
                // The stored bytes go out verbatim right after the tag and are not re-framed here.
                // They must already hold the rest of the field, including the length prefix of a
                // delimited field; otherwise the output cannot be parsed back.
                uf.bytes().writeTo(out);
            });
        }
    }
}
