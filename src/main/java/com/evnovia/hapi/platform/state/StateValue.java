/*
 * Holds a single state value as a tagged oneof, an enum kind naming which service slot is set plus
 * the object stored for it, along with any unknown fields kept from parsing. Readers ask for a
 * slot through its typed accessor, which compares the kind and casts, giving null for any other
 * kind; writers go through the Builder, whose setters each replace the whole oneof, so at most one
 * slot is ever set. protobufSize, hashCode and equals all dispatch on that same kind, and size and
 * hash are computed once and cached with -1 as the marker. Numbers come from ValueOneOfType's
 * protoOrdinal, not from declaration order.
 */
package com.evnovia.hapi.platform.state;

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
import com.evnovia.hapi.platform.state.codec.StateValueJsonCodec;
import com.evnovia.hapi.platform.state.codec.StateValueProtoCodec;
import com.evnovia.hapi.platform.state.schema.StateValueSchema;
import com.evnovia.hapi.services.auxiliary.hints.CrsPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.tss.TssMessageTransactionBody;
import com.evnovia.hapi.services.auxiliary.tss.TssVoteTransactionBody;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A value in state: one of the kinds of value each service keeps, chosen by the oneof.
 */
public final class StateValue {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<StateValue> PROTOBUF = new StateValueProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<StateValue> JSON = new StateValueJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * StateValue objects that are just the default value.
     */
    public static final StateValue DEFAULT = newBuilder().build();
    /**
     * Never null, since both constructors throw NullPointerException on null; the unset state is a
     * oneof whose kind is UNSET, not a null field. The kind alone decides which typed accessor
     * returns non-null.
     */
    @NonNull private final OneOf<ValueOneOfType> value;

    /**
     * Cache of the hash code; -1 means not yet computed.
     */
    private int $hashCode = -1;

    /**
     * Cache of the protobuf encoded size; -1 means not yet computed.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Unknown fields found while parsing, written back out when re-serialized.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor without unknown fields.
     */
    public StateValue(
        final OneOf<ValueOneOfType> value) {
        // Leaves unknown fields absent; every method here reads a null list the same as an empty
        // one.
        $unknownFields = null;
        if (value == null) {
            // Rejecting null means every constructed StateValue has a kind to dispatch on;
            // Builder.build() reaches this check when the builder's oneof was set to null through
            // the Builder(OneOf) constructor.
            throw new NullPointerException("Parameter 'value' must be supplied and can not be null");
        }
        this.value = value;
    }

    /**
     * Full constructor, with the unknown fields found while parsing.
     */
    public StateValue(
        final OneOf<ValueOneOfType> value,
        final List<UnknownField> $unknownFields) {
        // Wrapping makes the list read-only through this object but does not copy it, so the
        // caller must leave its own list alone, or a size or hash already cached would no longer
        // describe it.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        if (value == null) {
            throw new NullPointerException("Parameter 'value' must be supplied and can not be null");
        }
        this.value = value;
    }

    public OneOf<ValueOneOfType> value() {
        // Returns the raw oneof, which lets a caller switch on value().kind() once instead of
        // trying each typed accessor in turn.
        return value;
    }

    /**
     * Every typed accessor follows this pattern: compare the kind, cast value.as() on a match,
     * otherwise return null. With 78 kinds, calling the wrong accessor is not an error, just a
     * null; e.g. entityIdServiceIEntityId() on a value built by queueState(q) returns null, and
     * only queueState() returns q.
     */
    public EntityNumber entityIdServiceIEntityId() {
        return value.kind() == ValueOneOfType.ENTITYIDSERVICE_I_ENTITY_ID ? (EntityNumber) value.as() : null;
    }

    public Account tokenServiceIAccounts() {
        // The cast trusts that the stored object fits the kind; the Builder setters keep the two
        // paired, but a OneOf passed straight to a constructor with a mismatched object makes this
        // line throw ClassCastException.
        return value.kind() == ValueOneOfType.TOKENSERVICE_I_ACCOUNTS ? (Account) value.as() : null;
    }

    /**
     * Kind number 3; AccountID is stored under this kind only, so a non-null result always means
     * the aliases slot is the one set.
     */
    public AccountID tokenServiceIAliases() {
        return value.kind() == ValueOneOfType.TOKENSERVICE_I_ALIASES ? (AccountID) value.as() : null;
    }

    /**
     * Kind number 4; SlotValue is shared with CONTRACTSERVICE_I_EVM_HOOK_STORAGE, number 52, so a
     * SlotValue set through contractServiceIEvmHookStorage makes this accessor return null even
     * though the type fits.
     */
    public SlotValue contractServiceIStorage() {
        return value.kind() == ValueOneOfType.CONTRACTSERVICE_I_STORAGE ? (SlotValue) value.as() : null;
    }

    /**
     * Kind number 5; Bytecode is stored under no other kind, so a Bytecode can only be read back
     * from here.
     */
    public Bytecode contractServiceIBytecode() {
        return value.kind() == ValueOneOfType.CONTRACTSERVICE_I_BYTECODE ? (Bytecode) value.as() : null;
    }

    /**
     * Kind number 6; File belongs to this kind alone, while the upgrade-data slots hold ProtoBytes
     * and are read through their own accessors.
     */
    public File fileServiceIFiles() {
        return value.kind() == ValueOneOfType.FILESERVICE_I_FILES ? (File) value.as() : null;
    }

    public Token tokenServiceITokens() {
        return value.kind() == ValueOneOfType.TOKENSERVICE_I_TOKENS ? (Token) value.as() : null;
    }

    /**
     * Kind number 8; returns null for the token, token-relation and account kinds alike, since
     * each has its own number and its own accessor.
     */
    public Nft tokenServiceINfts() {
        return value.kind() == ValueOneOfType.TOKENSERVICE_I_NFTS ? (Nft) value.as() : null;
    }

    public TokenRelation tokenServiceITokenRels() {
        return value.kind() == ValueOneOfType.TOKENSERVICE_I_TOKEN_RELS ? (TokenRelation) value.as() : null;
    }

    public StakingNodeInfo tokenServiceIStakingInfos() {
        return value.kind() == ValueOneOfType.TOKENSERVICE_I_STAKING_INFOS ? (StakingNodeInfo) value.as() : null;
    }

    public NetworkStakingRewards tokenServiceIStakingNetworkRewards() {
        return value.kind() == ValueOneOfType.TOKENSERVICE_I_STAKING_NETWORK_REWARDS ? (NetworkStakingRewards) value.as() : null;
    }

    /**
     * Kind number 12; ThrottleUsageSnapshots is also the type of
     * SCHEDULESERVICE_I_SCHEDULED_USAGES, number 34, and only the kind tells the two apart, so
     * read with the accessor that matches how the value was built.
     */
    public ThrottleUsageSnapshots congestionThrottleServiceIThrottleUsageSnapshots() {
        return value.kind() == ValueOneOfType.CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS ? (ThrottleUsageSnapshots) value.as() : null;
    }

    /**
     * Kind number 13; CongestionLevelStarts is used by no other kind.
     */
    public CongestionLevelStarts congestionThrottleServiceICongestionLevelStarts() {
        return value.kind() == ValueOneOfType.CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS ? (CongestionLevelStarts) value.as() : null;
    }

    /**
     * Kind number 14 holds a single Schedule, a different type from the ScheduleList used by
     * numbers 15 and 16.
     */
    public Schedule scheduleServiceISchedulesById() {
        return value.kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_ID ? (Schedule) value.as() : null;
    }

    /**
     * ScheduleList backs two kinds, numbers 15 and 16; this accessor answers only for the
     * expiry-second kind, its neighbour only for the equality kind.
     */
    public ScheduleList scheduleServiceISchedulesByExpirySec() {
        return value.kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC ? (ScheduleList) value.as() : null;
    }

    public ScheduleList scheduleServiceISchedulesByEquality() {
        return value.kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY ? (ScheduleList) value.as() : null;
    }

    /**
     * Kind number 17; ExchangeRateSet comes from the transaction package but is stored and read
     * here like any other message.
     */
    public ExchangeRateSet feeServiceIMidnightRates() {
        return value.kind() == ValueOneOfType.FEESERVICE_I_MIDNIGHT_RATES ? (ExchangeRateSet) value.as() : null;
    }

    public RunningHashes blockRecordServiceIRunningHashes() {
        return value.kind() == ValueOneOfType.BLOCKRECORDSERVICE_I_RUNNING_HASHES ? (RunningHashes) value.as() : null;
    }

    public BlockInfo blockRecordServiceIBlocks() {
        return value.kind() == ValueOneOfType.BLOCKRECORDSERVICE_I_BLOCKS ? (BlockInfo) value.as() : null;
    }

    /**
     * Kind number 20 holds a Node; registered nodes use a different type, RegisteredNode, at
     * number 56.
     */
    public Node addressBookServiceINodes() {
        return value.kind() == ValueOneOfType.ADDRESSBOOKSERVICE_I_NODES ? (Node) value.as() : null;
    }

    public Topic consensusServiceITopics() {
        return value.kind() == ValueOneOfType.CONSENSUSSERVICE_I_TOPICS ? (Topic) value.as() : null;
    }

    /**
     * ProtoBytes is the most shared type: the upgrade file hash, the ledger id, the wraps proving
     * key hash, the two CLPR commitment kinds and the ten upgrade-data kinds all carry it, so the
     * same bytes come back through exactly one accessor, the one whose kind was set.
     */
    public ProtoBytes freezeServiceIUpgradeFileHash() {
        return value.kind() == ValueOneOfType.FREEZESERVICE_I_UPGRADE_FILE_HASH ? (ProtoBytes) value.as() : null;
    }

    /**
     * Kind number 23; Timestamp is used by this kind alone.
     */
    public Timestamp freezeServiceIFreezeTime() {
        return value.kind() == ValueOneOfType.FREEZESERVICE_I_FREEZE_TIME ? (Timestamp) value.as() : null;
    }

    public BlockStreamInfo blockStreamServiceIBlockStreamInfo() {
        return value.kind() == ValueOneOfType.BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO ? (BlockStreamInfo) value.as() : null;
    }

    public AccountPendingAirdrop tokenServiceIPendingAirdrops() {
        return value.kind() == ValueOneOfType.TOKENSERVICE_I_PENDING_AIRDROPS ? (AccountPendingAirdrop) value.as() : null;
    }

    public PlatformState platformStateServiceIPlatformState() {
        return value.kind() == ValueOneOfType.PLATFORMSTATESERVICE_I_PLATFORM_STATE ? (PlatformState) value.as() : null;
    }

    /**
     * RosterState at number 27 and Roster at number 28 are different types, so each of these two
     * accessors casts only for its own kind.
     */
    public RosterState rosterServiceIRosterState() {
        return value.kind() == ValueOneOfType.ROSTERSERVICE_I_ROSTER_STATE ? (RosterState) value.as() : null;
    }

    public Roster rosterServiceIRosters() {
        return value.kind() == ValueOneOfType.ROSTERSERVICE_I_ROSTERS ? (Roster) value.as() : null;
    }

    public ScheduledCounts scheduleServiceIScheduledCounts() {
        return value.kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_COUNTS ? (ScheduledCounts) value.as() : null;
    }

    /**
     * Kind number 30; ScheduleID is shared with SCHEDULESERVICE_I_SCHEDULED_ORDERS, number 33, and
     * this accessor answers only for number 30.
     */
    public ScheduleID scheduleServiceIScheduleIdByEquality() {
        return value.kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY ? (ScheduleID) value.as() : null;
    }

    /**
     * Kind number 31; a transaction-body type is stored here as a state value, and the accessor
     * treats it like any other message type.
     */
    public TssMessageTransactionBody tssBaseServiceITssMessages() {
        return value.kind() == ValueOneOfType.TSSBASESERVICE_I_TSS_MESSAGES ? (TssMessageTransactionBody) value.as() : null;
    }

    /**
     * Kind number 32, next to the messages kind at 31; both hold transaction-body types, and one
     * value holds at most one of them.
     */
    public TssVoteTransactionBody tssBaseServiceITssVotes() {
        return value.kind() == ValueOneOfType.TSSBASESERVICE_I_TSS_VOTES ? (TssVoteTransactionBody) value.as() : null;
    }

    public ScheduleID scheduleServiceIScheduledOrders() {
        return value.kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_ORDERS ? (ScheduleID) value.as() : null;
    }

    /**
     * Kind number 34 reads ThrottleUsageSnapshots, the same type number 12 reads; snapshots set as
     * number 12 give null here.
     */
    public ThrottleUsageSnapshots scheduleServiceIScheduledUsages() {
        return value.kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_USAGES ? (ThrottleUsageSnapshots) value.as() : null;
    }

    public TssEncryptionKeys tssBaseServiceITssEncryptionKeys() {
        return value.kind() == ValueOneOfType.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS ? (TssEncryptionKeys) value.as() : null;
    }

    public HintsKeySet hintsServiceIHintsKeySets() {
        return value.kind() == ValueOneOfType.HINTSSERVICE_I_HINTS_KEY_SETS ? (HintsKeySet) value.as() : null;
    }

    /**
     * HintsConstruction fills both the active slot, number 38, and the next slot, number 39; since
     * only one kind can be set per StateValue, one instance never holds both.
     */
    public HintsConstruction hintsServiceIActiveHintsConstruction() {
        return value.kind() == ValueOneOfType.HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION ? (HintsConstruction) value.as() : null;
    }

    /**
     * Kind number 39; returns null when the active construction, number 38, is the one set.
     */
    public HintsConstruction hintsServiceINextHintsConstruction() {
        return value.kind() == ValueOneOfType.HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION ? (HintsConstruction) value.as() : null;
    }

    public PreprocessingVote hintsServiceIPreprocessingVotes() {
        return value.kind() == ValueOneOfType.HINTSSERVICE_I_PREPROCESSING_VOTES ? (PreprocessingVote) value.as() : null;
    }

    /**
     * Kind number 41; EntityIdService also has numbers 1 and 57, each with its own type or kind,
     * so none of the three accessors answers for another.
     */
    public EntityCounts entityIdServiceIEntityCounts() {
        return value.kind() == ValueOneOfType.ENTITYIDSERVICE_I_ENTITY_COUNTS ? (EntityCounts) value.as() : null;
    }

    /**
     * Kind number 42 carries ProtoBytes; an upgrade-data value holding the same bytes still
     * returns null here because its kind differs.
     */
    public ProtoBytes historyServiceILedgerId() {
        return value.kind() == ValueOneOfType.HISTORYSERVICE_I_LEDGER_ID ? (ProtoBytes) value.as() : null;
    }

    public ProofKeySet historyServiceIProofKeySets() {
        return value.kind() == ValueOneOfType.HISTORYSERVICE_I_PROOF_KEY_SETS ? (ProofKeySet) value.as() : null;
    }

    /**
     * As with the hints constructions, the active and next proof constructions share
     * HistoryProofConstruction and are told apart only by kind, 44 against 45.
     */
    public HistoryProofConstruction historyServiceIActiveProofConstruction() {
        return value.kind() == ValueOneOfType.HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION ? (HistoryProofConstruction) value.as() : null;
    }

    /**
     * Kind number 45; null when number 44, the active proof construction, is set instead.
     */
    public HistoryProofConstruction historyServiceINextProofConstruction() {
        return value.kind() == ValueOneOfType.HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION ? (HistoryProofConstruction) value.as() : null;
    }

    public RecordedHistorySignature historyServiceIHistorySignatures() {
        return value.kind() == ValueOneOfType.HISTORYSERVICE_I_HISTORY_SIGNATURES ? (RecordedHistorySignature) value.as() : null;
    }

    public HistoryProofVote historyServiceIProofVotes() {
        return value.kind() == ValueOneOfType.HISTORYSERVICE_I_PROOF_VOTES ? (HistoryProofVote) value.as() : null;
    }

    /**
     * CRSState serves number 48 here and number 68 in the next accessor; a value built with
     * hintsServiceINextCrsState returns null from this one.
     */
    public CRSState hintsServiceICrsState() {
        return value.kind() == ValueOneOfType.HINTSSERVICE_I_CRS_STATE ? (CRSState) value.as() : null;
    }

    /**
     * Kind number 68, numbered apart from the other hints kinds; the accessor compares kinds, so
     * the number itself plays no part here.
     */
    public CRSState hintsServiceINextCrsState() {
        return value.kind() == ValueOneOfType.HINTSSERVICE_I_NEXT_CRS_STATE ? (CRSState) value.as() : null;
    }

    public CrsPublicationTransactionBody hintsServiceICrsPublications() {
        return value.kind() == ValueOneOfType.HINTSSERVICE_I_CRS_PUBLICATIONS ? (CrsPublicationTransactionBody) value.as() : null;
    }

    public NodeRewards tokenServiceINodeRewards() {
        return value.kind() == ValueOneOfType.TOKENSERVICE_I_NODE_REWARDS ? (NodeRewards) value.as() : null;
    }

    public EvmHookState contractServiceIEvmHookStates() {
        return value.kind() == ValueOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STATES ? (EvmHookState) value.as() : null;
    }

    /**
     * Kind number 52; a SlotValue stored as contract storage, number 4, returns null here.
     */
    public SlotValue contractServiceIEvmHookStorage() {
        return value.kind() == ValueOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STORAGE ? (SlotValue) value.as() : null;
    }

    /**
     * Kind number 53; NodeId is shared with ENTITYIDSERVICE_I_HIGHEST_NODE_ID, number 57, and this
     * accessor answers only for 53.
     */
    public NodeId addressBookServiceIAccountNodeRel() {
        return value.kind() == ValueOneOfType.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL ? (NodeId) value.as() : null;
    }

    public WrapsMessageHistory historyServiceIWrapsMessageHistories() {
        return value.kind() == ValueOneOfType.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES ? (WrapsMessageHistory) value.as() : null;
    }

    public NodePayments tokenServiceINodePayments() {
        return value.kind() == ValueOneOfType.TOKENSERVICE_I_NODE_PAYMENTS ? (NodePayments) value.as() : null;
    }

    /**
     * Kind number 56 holds RegisteredNode, a different type from the Node at number 20.
     */
    public RegisteredNode addressBookServiceIRegisteredNodes() {
        return value.kind() == ValueOneOfType.ADDRESSBOOKSERVICE_I_REGISTERED_NODES ? (RegisteredNode) value.as() : null;
    }

    /**
     * Kind number 57; reads the same NodeId type as addressBookServiceIAccountNodeRel but only
     * when the highest-node-id kind is set.
     */
    public NodeId entityIdServiceIHighestNodeId() {
        return value.kind() == ValueOneOfType.ENTITYIDSERVICE_I_HIGHEST_NODE_ID ? (NodeId) value.as() : null;
    }

    /**
     * Kind number 58 carries ProtoBytes and answers only for the wraps-proving-key-hash kind.
     */
    public ProtoBytes historyServiceIWrapsProvingKeyHash() {
        return value.kind() == ValueOneOfType.HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH ? (ProtoBytes) value.as() : null;
    }

    public ClprLedgerConfiguration clprServiceILedgerConfiguration() {
        return value.kind() == ValueOneOfType.CLPRSERVICE_I_LEDGER_CONFIGURATION ? (ClprLedgerConfiguration) value.as() : null;
    }

    public ClprChannel clprServiceIChannels() {
        return value.kind() == ValueOneOfType.CLPRSERVICE_I_CHANNELS ? (ClprChannel) value.as() : null;
    }

    /**
     * One of two CLPR kinds carrying ProtoBytes, numbers 61 and 64; the connector variant is read
     * through clprServiceIPendingConnectorCommitments.
     */
    public ProtoBytes clprServiceIPendingCommitments() {
        return value.kind() == ValueOneOfType.CLPRSERVICE_I_PENDING_COMMITMENTS ? (ProtoBytes) value.as() : null;
    }

    public ClprMessageValue clprServiceIMessageQueue() {
        return value.kind() == ValueOneOfType.CLPRSERVICE_I_MESSAGE_QUEUE ? (ClprMessageValue) value.as() : null;
    }

    public ClprConnector clprServiceIConnectors() {
        return value.kind() == ValueOneOfType.CLPRSERVICE_I_CONNECTORS ? (ClprConnector) value.as() : null;
    }

    /**
     * Kind number 64; the non-connector commitments kind, number 61, returns null here.
     */
    public ProtoBytes clprServiceIPendingConnectorCommitments() {
        return value.kind() == ValueOneOfType.CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS ? (ProtoBytes) value.as() : null;
    }

    public ClprEndpointManifest clprServiceIEndpointManifest() {
        return value.kind() == ValueOneOfType.CLPRSERVICE_I_ENDPOINT_MANIFEST ? (ClprEndpointManifest) value.as() : null;
    }

    public ClprEndpointManifestConstruction clprServiceIEndpointManifestConstruction() {
        return value.kind() == ValueOneOfType.CLPRSERVICE_I_ENDPOINT_MANIFEST_CONSTRUCTION ? (ClprEndpointManifestConstruction) value.as() : null;
    }

    /**
     * Kind number 126, far past the service kinds around it in numbering, though its accessor
     * works the same way.
     */
    public TransactionReceiptEntries recordCacheITransactionReceipts() {
        return value.kind() == ValueOneOfType.RECORDCACHE_I_TRANSACTION_RECEIPTS ? (TransactionReceiptEntries) value.as() : null;
    }

    /**
     * QueueState, defined alongside this class, is the only kind whose proto name has no service
     * prefix; its number is 8001.
     */
    public QueueState queueState() {
        return value.kind() == ValueOneOfType.QUEUE_STATE ? (QueueState) value.as() : null;
    }

    /**
     * The upgrade-data accessors follow a fixed pairing of suffix to number: suffix 150 is 10001,
     * and each following suffix adds one, up to 159 at 10010.
     */
    public ProtoBytes fileServiceIUpgradeData150() {
        return value.kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_150 ? (ProtoBytes) value.as() : null;
    }

    public ProtoBytes fileServiceIUpgradeData151() {
        return value.kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_151 ? (ProtoBytes) value.as() : null;
    }

    public ProtoBytes fileServiceIUpgradeData152() {
        return value.kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_152 ? (ProtoBytes) value.as() : null;
    }

    public ProtoBytes fileServiceIUpgradeData153() {
        return value.kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_153 ? (ProtoBytes) value.as() : null;
    }

    public ProtoBytes fileServiceIUpgradeData154() {
        return value.kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_154 ? (ProtoBytes) value.as() : null;
    }

    /**
     * Suffix 155 is number 10006 under that pairing; like its neighbours it returns null for any
     * other ProtoBytes kind.
     */
    public ProtoBytes fileServiceIUpgradeData155() {
        return value.kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_155 ? (ProtoBytes) value.as() : null;
    }

    public ProtoBytes fileServiceIUpgradeData156() {
        return value.kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_156 ? (ProtoBytes) value.as() : null;
    }

    public ProtoBytes fileServiceIUpgradeData157() {
        return value.kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_157 ? (ProtoBytes) value.as() : null;
    }

    public ProtoBytes fileServiceIUpgradeData158() {
        return value.kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_158 ? (ProtoBytes) value.as() : null;
    }

    /**
     * Last of the upgrade-data accessors, number 10010; an UNSET kind returns null here like
     * everywhere else.
     */
    public ProtoBytes fileServiceIUpgradeData159() {
        return value.kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_159 ? (ProtoBytes) value.as() : null;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // A real size is a sum of non-negative byte counts, so -1 can only mean not yet computed
        // and the block runs once per instance in single-threaded use.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each kind has its own branch and value.kind() matches at most one, so one message is
            // sized, or none when the kind is UNSET and only unknown fields count. The branches
            // are independent ifs, so their order does not change the sum.
            if (value.kind() == ValueOneOfType.ENTITYIDSERVICE_I_ENTITY_ID) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.ENTITYIDSERVICE_I_ENTITY_ID, (EntityNumber) value.as(), EntityNumber.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.TOKENSERVICE_I_ACCOUNTS) {
                // Each branch pairs the schema field definition, the cast object and that type's
                // PROTOBUF codec for the same kind; a new kind needs a branch here as well as an
                // accessor, a setter and an enum constant.
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.TOKENSERVICE_I_ACCOUNTS, (Account) value.as(), Account.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.TOKENSERVICE_I_ALIASES) {
                // AccountID is sized with its own codec under TOKENSERVICE_I_ALIASES, the only
                // branch that uses it.
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.TOKENSERVICE_I_ALIASES, (AccountID) value.as(), AccountID.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.CONTRACTSERVICE_I_STORAGE) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.CONTRACTSERVICE_I_STORAGE, (SlotValue) value.as(), SlotValue.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.CONTRACTSERVICE_I_BYTECODE) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.CONTRACTSERVICE_I_BYTECODE, (Bytecode) value.as(), Bytecode.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.FILESERVICE_I_FILES) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.FILESERVICE_I_FILES, (File) value.as(), File.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.TOKENSERVICE_I_TOKENS) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.TOKENSERVICE_I_TOKENS, (Token) value.as(), Token.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.TOKENSERVICE_I_NFTS) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.TOKENSERVICE_I_NFTS, (Nft) value.as(), Nft.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.TOKENSERVICE_I_TOKEN_RELS) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.TOKENSERVICE_I_TOKEN_RELS, (TokenRelation) value.as(), TokenRelation.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.TOKENSERVICE_I_STAKING_INFOS) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.TOKENSERVICE_I_STAKING_INFOS, (StakingNodeInfo) value.as(), StakingNodeInfo.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.TOKENSERVICE_I_STAKING_NETWORK_REWARDS) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.TOKENSERVICE_I_STAKING_NETWORK_REWARDS, (NetworkStakingRewards) value.as(), NetworkStakingRewards.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS, (ThrottleUsageSnapshots) value.as(), ThrottleUsageSnapshots.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS, (CongestionLevelStarts) value.as(), CongestionLevelStarts.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_ID) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.SCHEDULESERVICE_I_SCHEDULES_BY_ID, (Schedule) value.as(), Schedule.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC) {
                // ScheduleList appears in two branches with the same object type and codec; only
                // the field definition differs, which changes the field number in the tag, 15 here
                // and 16 below.
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC, (ScheduleList) value.as(), ScheduleList.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY, (ScheduleList) value.as(), ScheduleList.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.FEESERVICE_I_MIDNIGHT_RATES) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.FEESERVICE_I_MIDNIGHT_RATES, (ExchangeRateSet) value.as(), ExchangeRateSet.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.BLOCKRECORDSERVICE_I_RUNNING_HASHES) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.BLOCKRECORDSERVICE_I_RUNNING_HASHES, (RunningHashes) value.as(), RunningHashes.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.BLOCKRECORDSERVICE_I_BLOCKS) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.BLOCKRECORDSERVICE_I_BLOCKS, (BlockInfo) value.as(), BlockInfo.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.ADDRESSBOOKSERVICE_I_NODES) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.ADDRESSBOOKSERVICE_I_NODES, (Node) value.as(), Node.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.CONSENSUSSERVICE_I_TOPICS) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.CONSENSUSSERVICE_I_TOPICS, (Topic) value.as(), Topic.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.FREEZESERVICE_I_UPGRADE_FILE_HASH) {
                // ProtoBytes is sized through its own codec as a nested message, in this branch
                // and every other ProtoBytes branch, rather than as raw bytes.
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.FREEZESERVICE_I_UPGRADE_FILE_HASH, (ProtoBytes) value.as(), ProtoBytes.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.FREEZESERVICE_I_FREEZE_TIME) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.FREEZESERVICE_I_FREEZE_TIME, (Timestamp) value.as(), Timestamp.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO, (BlockStreamInfo) value.as(), BlockStreamInfo.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.TOKENSERVICE_I_PENDING_AIRDROPS) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.TOKENSERVICE_I_PENDING_AIRDROPS, (AccountPendingAirdrop) value.as(), AccountPendingAirdrop.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.PLATFORMSTATESERVICE_I_PLATFORM_STATE) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.PLATFORMSTATESERVICE_I_PLATFORM_STATE, (PlatformState) value.as(), PlatformState.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.ROSTERSERVICE_I_ROSTER_STATE) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.ROSTERSERVICE_I_ROSTER_STATE, (RosterState) value.as(), RosterState.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.ROSTERSERVICE_I_ROSTERS) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.ROSTERSERVICE_I_ROSTERS, (Roster) value.as(), Roster.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_COUNTS) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.SCHEDULESERVICE_I_SCHEDULED_COUNTS, (ScheduledCounts) value.as(), ScheduledCounts.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY, (ScheduleID) value.as(), ScheduleID.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.TSSBASESERVICE_I_TSS_MESSAGES) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.TSSBASESERVICE_I_TSS_MESSAGES, (TssMessageTransactionBody) value.as(), TssMessageTransactionBody.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.TSSBASESERVICE_I_TSS_VOTES) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.TSSBASESERVICE_I_TSS_VOTES, (TssVoteTransactionBody) value.as(), TssVoteTransactionBody.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_ORDERS) {
                // Same ScheduleID type and codec as the branch for number 30, under the definition
                // for number 33.
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.SCHEDULESERVICE_I_SCHEDULED_ORDERS, (ScheduleID) value.as(), ScheduleID.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_USAGES) {
                // Same ThrottleUsageSnapshots codec as the congestion branch for number 12, under
                // the scheduled-usages definition instead.
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.SCHEDULESERVICE_I_SCHEDULED_USAGES, (ThrottleUsageSnapshots) value.as(), ThrottleUsageSnapshots.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS, (TssEncryptionKeys) value.as(), TssEncryptionKeys.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.HINTSSERVICE_I_HINTS_KEY_SETS) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.HINTSSERVICE_I_HINTS_KEY_SETS, (HintsKeySet) value.as(), HintsKeySet.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION, (HintsConstruction) value.as(), HintsConstruction.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION) {
                // The next hints construction is sized exactly like the active one above,
                // differing only in field definition.
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION, (HintsConstruction) value.as(), HintsConstruction.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.HINTSSERVICE_I_PREPROCESSING_VOTES) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.HINTSSERVICE_I_PREPROCESSING_VOTES, (PreprocessingVote) value.as(), PreprocessingVote.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.ENTITYIDSERVICE_I_ENTITY_COUNTS) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.ENTITYIDSERVICE_I_ENTITY_COUNTS, (EntityCounts) value.as(), EntityCounts.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.HISTORYSERVICE_I_LEDGER_ID) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.HISTORYSERVICE_I_LEDGER_ID, (ProtoBytes) value.as(), ProtoBytes.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.HISTORYSERVICE_I_PROOF_KEY_SETS) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.HISTORYSERVICE_I_PROOF_KEY_SETS, (ProofKeySet) value.as(), ProofKeySet.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION, (HistoryProofConstruction) value.as(), HistoryProofConstruction.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION, (HistoryProofConstruction) value.as(), HistoryProofConstruction.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.HISTORYSERVICE_I_HISTORY_SIGNATURES) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.HISTORYSERVICE_I_HISTORY_SIGNATURES, (RecordedHistorySignature) value.as(), RecordedHistorySignature.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.HISTORYSERVICE_I_PROOF_VOTES) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.HISTORYSERVICE_I_PROOF_VOTES, (HistoryProofVote) value.as(), HistoryProofVote.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.HINTSSERVICE_I_CRS_STATE) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.HINTSSERVICE_I_CRS_STATE, (CRSState) value.as(), CRSState.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.HINTSSERVICE_I_NEXT_CRS_STATE) {
                // Under the protobuf tag rule a length-delimited field 68 has tag 68<<3|2 = 546,
                // two varint bytes, and field 48's tag 386 is also two bytes; only fields 1 to 15
                // fit a one-byte tag.
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.HINTSSERVICE_I_NEXT_CRS_STATE, (CRSState) value.as(), CRSState.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.HINTSSERVICE_I_CRS_PUBLICATIONS) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.HINTSSERVICE_I_CRS_PUBLICATIONS, (CrsPublicationTransactionBody) value.as(), CrsPublicationTransactionBody.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.TOKENSERVICE_I_NODE_REWARDS) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.TOKENSERVICE_I_NODE_REWARDS, (NodeRewards) value.as(), NodeRewards.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STATES) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.CONTRACTSERVICE_I_EVM_HOOK_STATES, (EvmHookState) value.as(), EvmHookState.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STORAGE) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.CONTRACTSERVICE_I_EVM_HOOK_STORAGE, (SlotValue) value.as(), SlotValue.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL) {
                // NodeId is sized under the definition for number 53 here and under number 57 in
                // the highest-node-id branch.
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL, (NodeId) value.as(), NodeId.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES, (WrapsMessageHistory) value.as(), WrapsMessageHistory.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.TOKENSERVICE_I_NODE_PAYMENTS) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.TOKENSERVICE_I_NODE_PAYMENTS, (NodePayments) value.as(), NodePayments.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.ADDRESSBOOKSERVICE_I_REGISTERED_NODES) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.ADDRESSBOOKSERVICE_I_REGISTERED_NODES, (RegisteredNode) value.as(), RegisteredNode.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.ENTITYIDSERVICE_I_HIGHEST_NODE_ID) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.ENTITYIDSERVICE_I_HIGHEST_NODE_ID, (NodeId) value.as(), NodeId.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH, (ProtoBytes) value.as(), ProtoBytes.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.CLPRSERVICE_I_LEDGER_CONFIGURATION) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.CLPRSERVICE_I_LEDGER_CONFIGURATION, (ClprLedgerConfiguration) value.as(), ClprLedgerConfiguration.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.CLPRSERVICE_I_CHANNELS) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.CLPRSERVICE_I_CHANNELS, (ClprChannel) value.as(), ClprChannel.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.CLPRSERVICE_I_PENDING_COMMITMENTS) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.CLPRSERVICE_I_PENDING_COMMITMENTS, (ProtoBytes) value.as(), ProtoBytes.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.CLPRSERVICE_I_MESSAGE_QUEUE) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.CLPRSERVICE_I_MESSAGE_QUEUE, (ClprMessageValue) value.as(), ClprMessageValue.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.CLPRSERVICE_I_CONNECTORS) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.CLPRSERVICE_I_CONNECTORS, (ClprConnector) value.as(), ClprConnector.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS, (ProtoBytes) value.as(), ProtoBytes.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.CLPRSERVICE_I_ENDPOINT_MANIFEST) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.CLPRSERVICE_I_ENDPOINT_MANIFEST, (ClprEndpointManifest) value.as(), ClprEndpointManifest.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.CLPRSERVICE_I_ENDPOINT_MANIFEST_CONSTRUCTION) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.CLPRSERVICE_I_ENDPOINT_MANIFEST_CONSTRUCTION, (ClprEndpointManifestConstruction) value.as(), ClprEndpointManifestConstruction.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.RECORDCACHE_I_TRANSACTION_RECEIPTS) {
                // For field 126 the tag is 126<<3|2 = 1010, which still fits in two varint bytes
                // since it is below 16384.
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.RECORDCACHE_I_TRANSACTION_RECEIPTS, (TransactionReceiptEntries) value.as(), TransactionReceiptEntries.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.QUEUE_STATE) {
                // QueueState is nested as a message; for field 8001 the tag 8001<<3|2 = 64010 is
                // at least 16384 and so needs three varint bytes.
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.QUEUE_STATE, (QueueState) value.as(), QueueState.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_150) {
                // The upgrade-data fields start at 10001, whose tag 80010 also takes three varint
                // bytes; the nine branches after this one differ only in field definition.
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.FILESERVICE_I_UPGRADE_DATA_150, (ProtoBytes) value.as(), ProtoBytes.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_151) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.FILESERVICE_I_UPGRADE_DATA_151, (ProtoBytes) value.as(), ProtoBytes.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_152) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.FILESERVICE_I_UPGRADE_DATA_152, (ProtoBytes) value.as(), ProtoBytes.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_153) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.FILESERVICE_I_UPGRADE_DATA_153, (ProtoBytes) value.as(), ProtoBytes.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_154) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.FILESERVICE_I_UPGRADE_DATA_154, (ProtoBytes) value.as(), ProtoBytes.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_155) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.FILESERVICE_I_UPGRADE_DATA_155, (ProtoBytes) value.as(), ProtoBytes.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_156) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.FILESERVICE_I_UPGRADE_DATA_156, (ProtoBytes) value.as(), ProtoBytes.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_157) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.FILESERVICE_I_UPGRADE_DATA_157, (ProtoBytes) value.as(), ProtoBytes.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_158) {
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.FILESERVICE_I_UPGRADE_DATA_158, (ProtoBytes) value.as(), ProtoBytes.PROTOBUF);
            }
            if (value.kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_159) {
                // Last kind branch; everything after it counts only the unknown fields.
                _size += ProtoWriterTools.sizeOfMessage(StateValueSchema.FILESERVICE_I_UPGRADE_DATA_159, (ProtoBytes) value.as(), ProtoBytes.PROTOBUF);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The unknown-field tag is the field number shifted left three bits OR the
                    // wire-type ordinal, e.g. field 9000 with ordinal 0 gives 72000, three varint
                    // bytes.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Adds the stored bytes as they are; Math.toIntExact throws
                    // ArithmeticException instead of wrapping if a length exceeds the int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override of the default hashCode implementation for this record, as specified by the equals.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT.value is the builder's starting oneof, StateValueProtoCodec.VALUE_UNSET, so
            // a value that OneOf.equals finds equal to it adds nothing, and an unset StateValue
            // without unknown fields hashes the same as DEFAULT.
            if (value != null && !value.equals(DEFAULT.value)) {
                result = 31 * result + value.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    // Unknown fields are folded in list order, matching the order-sensitive
                    // List.equals used in equals.
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The shift-add and shift-xor rounds spread the low bits of the 31-based result across
            // the whole long before it is cut back to int.
            long hashCode = result;
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            // A mixed result of exactly -1 is stored but reads as not computed, so that instance
            // recomputes on each call, always with the same answer.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Override of the default equals implementation for this record, as specified by the hashcode.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final StateValue thatObj = (StateValue) that;
        // Cached hashes that differ prove inequality at once; matching or missing hashes fall
        // through to the full comparison.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (value == null && (thatObj.value != null)) {
            return false;
        } else if (value != null && !value.equals(thatObj.value)) {
            return false;
        }
        // Null and empty unknown-field lists match each other; non-empty ones must be equal
        // element by element in order.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Override of the default toString() implementation for this record.
     *
     * @see java.lang.Object#toString
     */
    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // The oneof prints through its own toString, followed by any unknown fields separated by
        // commas.
        return "StateValue[" + "value=" + value
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // The builder receives the same oneof object but no unknown fields, so
        // copyBuilder().build() drops them.
        return new Builder(value);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        // The new builder starts unset, so calling build() straight away gives a value whose oneof
        // is the unset one DEFAULT also holds.
        return new Builder();
    }

    /**
     * Enum for the type of "value" oneof value
     */
    public enum ValueOneOfType implements EnumWithProtoMetadata {
        /**
         * When none of the oneof fields is set
         */
        UNSET(-1, "UNSET"),
        /**
         * The first argument is the number returned by protoOrdinal(), the second the name
         * returned by protoName(); Java's ordinal() follows declaration order instead and matches
         * protoOrdinal() only from this constant up to TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS, both
         * 35 there.
         */
        ENTITYIDSERVICE_I_ENTITY_ID(1, "EntityIdService_I_ENTITY_ID"),
        TOKENSERVICE_I_ACCOUNTS(2, "TokenService_I_ACCOUNTS"),
        TOKENSERVICE_I_ALIASES(3, "TokenService_I_ALIASES"),
        CONTRACTSERVICE_I_STORAGE(4, "ContractService_I_STORAGE"),
        CONTRACTSERVICE_I_BYTECODE(5, "ContractService_I_BYTECODE"),
        FILESERVICE_I_FILES(6, "FileService_I_FILES"),
        TOKENSERVICE_I_TOKENS(7, "TokenService_I_TOKENS"),
        TOKENSERVICE_I_NFTS(8, "TokenService_I_NFTS"),
        TOKENSERVICE_I_TOKEN_RELS(9, "TokenService_I_TOKEN_RELS"),
        TOKENSERVICE_I_STAKING_INFOS(10, "TokenService_I_STAKING_INFOS"),
        TOKENSERVICE_I_STAKING_NETWORK_REWARDS(11, "TokenService_I_STAKING_NETWORK_REWARDS"),
        CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS(12, "CongestionThrottleService_I_THROTTLE_USAGE_SNAPSHOTS"),
        CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS(13, "CongestionThrottleService_I_CONGESTION_LEVEL_STARTS"),
        SCHEDULESERVICE_I_SCHEDULES_BY_ID(14, "ScheduleService_I_SCHEDULES_BY_ID"),
        SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC(15, "ScheduleService_I_SCHEDULES_BY_EXPIRY_SEC"),
        SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY(16, "ScheduleService_I_SCHEDULES_BY_EQUALITY"),
        FEESERVICE_I_MIDNIGHT_RATES(17, "FeeService_I_MIDNIGHT_RATES"),
        BLOCKRECORDSERVICE_I_RUNNING_HASHES(18, "BlockRecordService_I_RUNNING_HASHES"),
        BLOCKRECORDSERVICE_I_BLOCKS(19, "BlockRecordService_I_BLOCKS"),
        ADDRESSBOOKSERVICE_I_NODES(20, "AddressBookService_I_NODES"),
        CONSENSUSSERVICE_I_TOPICS(21, "ConsensusService_I_TOPICS"),
        FREEZESERVICE_I_UPGRADE_FILE_HASH(22, "FreezeService_I_UPGRADE_FILE_HASH"),
        FREEZESERVICE_I_FREEZE_TIME(23, "FreezeService_I_FREEZE_TIME"),
        BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO(24, "BlockStreamService_I_BLOCK_STREAM_INFO"),
        TOKENSERVICE_I_PENDING_AIRDROPS(25, "TokenService_I_PENDING_AIRDROPS"),
        PLATFORMSTATESERVICE_I_PLATFORM_STATE(26, "PlatformStateService_I_PLATFORM_STATE"),
        ROSTERSERVICE_I_ROSTER_STATE(27, "RosterService_I_ROSTER_STATE"),
        ROSTERSERVICE_I_ROSTERS(28, "RosterService_I_ROSTERS"),
        SCHEDULESERVICE_I_SCHEDULED_COUNTS(29, "ScheduleService_I_SCHEDULED_COUNTS"),
        SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY(30, "ScheduleService_I_SCHEDULE_ID_BY_EQUALITY"),
        TSSBASESERVICE_I_TSS_MESSAGES(31, "TssBaseService_I_TSS_MESSAGES"),
        TSSBASESERVICE_I_TSS_VOTES(32, "TssBaseService_I_TSS_VOTES"),
        SCHEDULESERVICE_I_SCHEDULED_ORDERS(33, "ScheduleService_I_SCHEDULED_ORDERS"),
        SCHEDULESERVICE_I_SCHEDULED_USAGES(34, "ScheduleService_I_SCHEDULED_USAGES"),
        TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS(35, "TssBaseService_I_TSS_ENCRYPTION_KEYS"),
        /**
         * No constant uses 36, so from here ordinal() runs behind the number: this constant has
         * ordinal() 36 but protoOrdinal() 37.
         */
        HINTSSERVICE_I_HINTS_KEY_SETS(37, "HintsService_I_HINTS_KEY_SETS"),
        HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION(38, "HintsService_I_ACTIVE_HINTS_CONSTRUCTION"),
        HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION(39, "HintsService_I_NEXT_HINTS_CONSTRUCTION"),
        HINTSSERVICE_I_PREPROCESSING_VOTES(40, "HintsService_I_PREPROCESSING_VOTES"),
        ENTITYIDSERVICE_I_ENTITY_COUNTS(41, "EntityIdService_I_ENTITY_COUNTS"),
        HISTORYSERVICE_I_LEDGER_ID(42, "HistoryService_I_LEDGER_ID"),
        HISTORYSERVICE_I_PROOF_KEY_SETS(43, "HistoryService_I_PROOF_KEY_SETS"),
        HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION(44, "HistoryService_I_ACTIVE_PROOF_CONSTRUCTION"),
        HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION(45, "HistoryService_I_NEXT_PROOF_CONSTRUCTION"),
        HISTORYSERVICE_I_HISTORY_SIGNATURES(46, "HistoryService_I_HISTORY_SIGNATURES"),
        HISTORYSERVICE_I_PROOF_VOTES(47, "HistoryService_I_PROOF_VOTES"),
        HINTSSERVICE_I_CRS_STATE(48, "HintsService_I_CRS_STATE"),
        /**
         * Declared between 48 and 49 yet numbered 68, so numbers are not in declaration order;
         * code needing them sorted must sort by protoOrdinal(), not by ordinal() or values()
         * order.
         */
        HINTSSERVICE_I_NEXT_CRS_STATE(68, "HintsService_I_NEXT_CRS_STATE"),
        HINTSSERVICE_I_CRS_PUBLICATIONS(49, "HintsService_I_CRS_PUBLICATIONS"),
        TOKENSERVICE_I_NODE_REWARDS(50, "TokenService_I_NODE_REWARDS"),
        CONTRACTSERVICE_I_EVM_HOOK_STATES(51, "ContractService_I_EVM_HOOK_STATES"),
        CONTRACTSERVICE_I_EVM_HOOK_STORAGE(52, "ContractService_I_EVM_HOOK_STORAGE"),
        ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL(53, "AddressBookService_I_ACCOUNT_NODE_REL"),
        HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES(54, "HistoryService_I_WRAPS_MESSAGE_HISTORIES"),
        TOKENSERVICE_I_NODE_PAYMENTS(55, "TokenService_I_NODE_PAYMENTS"),
        ADDRESSBOOKSERVICE_I_REGISTERED_NODES(56, "AddressBookService_I_REGISTERED_NODES"),
        ENTITYIDSERVICE_I_HIGHEST_NODE_ID(57, "EntityIdService_I_HIGHEST_NODE_ID"),
        HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH(58, "HistoryService_I_WRAPS_PROVING_KEY_HASH"),
        CLPRSERVICE_I_LEDGER_CONFIGURATION(59, "ClprService_I_LEDGER_CONFIGURATION"),
        CLPRSERVICE_I_CHANNELS(60, "ClprService_I_CHANNELS"),
        CLPRSERVICE_I_PENDING_COMMITMENTS(61, "ClprService_I_PENDING_COMMITMENTS"),
        CLPRSERVICE_I_MESSAGE_QUEUE(62, "ClprService_I_MESSAGE_QUEUE"),
        CLPRSERVICE_I_CONNECTORS(63, "ClprService_I_CONNECTORS"),
        CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS(64, "ClprService_I_PENDING_CONNECTOR_COMMITMENTS"),
        /**
         * No constant uses 65; this one is 66.
         */
        CLPRSERVICE_I_ENDPOINT_MANIFEST(66, "ClprService_I_ENDPOINT_MANIFEST"),
        CLPRSERVICE_I_ENDPOINT_MANIFEST_CONSTRUCTION(67, "ClprService_I_ENDPOINT_MANIFEST_CONSTRUCTION"),
        /**
         * Numbered 126, the first of the three ranges that lie far above the service kinds before
         * it.
         */
        RECORDCACHE_I_TRANSACTION_RECEIPTS(126, "RecordCache_I_TRANSACTION_RECEIPTS"),
        /**
         * The proto name is lower-case queue_state, unlike the Service_I_ style names above, and
         * protoName() returns it exactly as written.
         */
        QUEUE_STATE(8001, "queue_state"),
        /**
         * The ten upgrade-data kinds take consecutive numbers 10001 to 10010, so suffix 150 pairs
         * with 10001 and 159 with 10010.
         */
        FILESERVICE_I_UPGRADE_DATA_150(10001, "FileService_I_UPGRADE_DATA_150"),
        FILESERVICE_I_UPGRADE_DATA_151(10002, "FileService_I_UPGRADE_DATA_151"),
        FILESERVICE_I_UPGRADE_DATA_152(10003, "FileService_I_UPGRADE_DATA_152"),
        FILESERVICE_I_UPGRADE_DATA_153(10004, "FileService_I_UPGRADE_DATA_153"),
        FILESERVICE_I_UPGRADE_DATA_154(10005, "FileService_I_UPGRADE_DATA_154"),
        FILESERVICE_I_UPGRADE_DATA_155(10006, "FileService_I_UPGRADE_DATA_155"),
        FILESERVICE_I_UPGRADE_DATA_156(10007, "FileService_I_UPGRADE_DATA_156"),
        FILESERVICE_I_UPGRADE_DATA_157(10008, "FileService_I_UPGRADE_DATA_157"),
        FILESERVICE_I_UPGRADE_DATA_158(10009, "FileService_I_UPGRADE_DATA_158"),
        FILESERVICE_I_UPGRADE_DATA_159(10010, "FileService_I_UPGRADE_DATA_159");

        private final int protoOrdinal;
        private final String protoName;

        /**
         * Each constant keeps its number and proto name here, so neither depends on where the
         * constant is declared; reordering constants changes only ordinal().
         */
        ValueOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        @Override
        public int protoOrdinal() {
            // Returns the number given in the declaration, -1 for UNSET, which no field uses.
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            // Returns the proto name exactly as declared, mixed case included, e.g.
            // FeeService_I_MIDNIGHT_RATES.
            return protoName;
        }
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see StateValue#copyBuilder()
     * @see StateValue#newBuilder()
     */
    public static final class Builder {
        /**
         * Starts as the codec's unset oneof rather than null, so build() succeeds before any
         * setter is called.
         */
        private OneOf<ValueOneOfType> value = StateValueProtoCodec.VALUE_UNSET;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final OneOf<ValueOneOfType> value) {
            // There is no null check here: a null oneof makes build() throw NullPointerException
            // from the StateValue constructor.
            this.value = value;
        }

        /**
         * Build a new StateValue using the fields set in this builder.
         *
         * @return A new StateValue built from the fields set in this builder.
         */
        public StateValue build() {
            // Each call returns a new StateValue around the current oneof; the builder stays
            // usable, and later setter calls do not affect values already built.
            return new StateValue(value);
        }

        /**
         * Every setter replaces the whole oneof, so only the last one called counts:
         * tokenServiceIAccounts(a) followed by queueState(q) builds a value whose kind is
         * QUEUE_STATE and whose tokenServiceIAccounts() returns null.
         */
        public Builder entityIdServiceIEntityId(final EntityNumber entityIdServiceIEntityId) {
            this.value = new OneOf<>(ValueOneOfType.ENTITYIDSERVICE_I_ENTITY_ID, entityIdServiceIEntityId);
            return this;
        }

        /**
         * The setter fixes the kind together with the object, so a value built here is read back
         * only through tokenServiceIAccounts(); this pairing is what keeps the accessor casts from
         * failing.
         */
        public Builder tokenServiceIAccounts(final Account tokenServiceIAccounts) {
            this.value = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_ACCOUNTS, tokenServiceIAccounts);
            return this;
        }

        public Builder tokenServiceIAliases(final AccountID tokenServiceIAliases) {
            this.value = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_ALIASES, tokenServiceIAliases);
            return this;
        }

        /**
         * Sets number 4; passing the same SlotValue to contractServiceIEvmHookStorage sets number
         * 52 instead, and each is read only by its own accessor.
         */
        public Builder contractServiceIStorage(final SlotValue contractServiceIStorage) {
            this.value = new OneOf<>(ValueOneOfType.CONTRACTSERVICE_I_STORAGE, contractServiceIStorage);
            return this;
        }

        public Builder contractServiceIBytecode(final Bytecode contractServiceIBytecode) {
            this.value = new OneOf<>(ValueOneOfType.CONTRACTSERVICE_I_BYTECODE, contractServiceIBytecode);
            return this;
        }

        /**
         * Like every setter it discards any slot set earlier, including one carried in from
         * copyBuilder.
         */
        public Builder fileServiceIFiles(final File fileServiceIFiles) {
            this.value = new OneOf<>(ValueOneOfType.FILESERVICE_I_FILES, fileServiceIFiles);
            return this;
        }

        public Builder tokenServiceITokens(final Token tokenServiceITokens) {
            this.value = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_TOKENS, tokenServiceITokens);
            return this;
        }

        public Builder tokenServiceINfts(final Nft tokenServiceINfts) {
            this.value = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_NFTS, tokenServiceINfts);
            return this;
        }

        public Builder tokenServiceITokenRels(final TokenRelation tokenServiceITokenRels) {
            this.value = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_TOKEN_RELS, tokenServiceITokenRels);
            return this;
        }

        public Builder tokenServiceIStakingInfos(final StakingNodeInfo tokenServiceIStakingInfos) {
            this.value = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_STAKING_INFOS, tokenServiceIStakingInfos);
            return this;
        }

        public Builder tokenServiceIStakingNetworkRewards(final NetworkStakingRewards tokenServiceIStakingNetworkRewards) {
            this.value = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_STAKING_NETWORK_REWARDS, tokenServiceIStakingNetworkRewards);
            return this;
        }

        /**
         * Sets number 12; the same ThrottleUsageSnapshots passed to
         * scheduleServiceIScheduledUsages is stored as number 34.
         */
        public Builder congestionThrottleServiceIThrottleUsageSnapshots(final ThrottleUsageSnapshots congestionThrottleServiceIThrottleUsageSnapshots) {
            this.value = new OneOf<>(ValueOneOfType.CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS, congestionThrottleServiceIThrottleUsageSnapshots);
            return this;
        }

        public Builder congestionThrottleServiceICongestionLevelStarts(final CongestionLevelStarts congestionThrottleServiceICongestionLevelStarts) {
            this.value = new OneOf<>(ValueOneOfType.CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS, congestionThrottleServiceICongestionLevelStarts);
            return this;
        }

        public Builder scheduleServiceISchedulesById(final Schedule scheduleServiceISchedulesById) {
            this.value = new OneOf<>(ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_ID, scheduleServiceISchedulesById);
            return this;
        }

        /**
         * Sets number 15 for a ScheduleList; the equality setter below takes the same type for
         * number 16.
         */
        public Builder scheduleServiceISchedulesByExpirySec(final ScheduleList scheduleServiceISchedulesByExpirySec) {
            this.value = new OneOf<>(ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC, scheduleServiceISchedulesByExpirySec);
            return this;
        }

        public Builder scheduleServiceISchedulesByEquality(final ScheduleList scheduleServiceISchedulesByEquality) {
            this.value = new OneOf<>(ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY, scheduleServiceISchedulesByEquality);
            return this;
        }

        public Builder feeServiceIMidnightRates(final ExchangeRateSet feeServiceIMidnightRates) {
            this.value = new OneOf<>(ValueOneOfType.FEESERVICE_I_MIDNIGHT_RATES, feeServiceIMidnightRates);
            return this;
        }

        public Builder blockRecordServiceIRunningHashes(final RunningHashes blockRecordServiceIRunningHashes) {
            this.value = new OneOf<>(ValueOneOfType.BLOCKRECORDSERVICE_I_RUNNING_HASHES, blockRecordServiceIRunningHashes);
            return this;
        }

        public Builder blockRecordServiceIBlocks(final BlockInfo blockRecordServiceIBlocks) {
            this.value = new OneOf<>(ValueOneOfType.BLOCKRECORDSERVICE_I_BLOCKS, blockRecordServiceIBlocks);
            return this;
        }

        public Builder addressBookServiceINodes(final Node addressBookServiceINodes) {
            this.value = new OneOf<>(ValueOneOfType.ADDRESSBOOKSERVICE_I_NODES, addressBookServiceINodes);
            return this;
        }

        public Builder consensusServiceITopics(final Topic consensusServiceITopics) {
            this.value = new OneOf<>(ValueOneOfType.CONSENSUSSERVICE_I_TOPICS, consensusServiceITopics);
            return this;
        }

        /**
         * One of fifteen setters taking ProtoBytes; the method called, not the argument, decides
         * the kind, here number 22.
         */
        public Builder freezeServiceIUpgradeFileHash(final ProtoBytes freezeServiceIUpgradeFileHash) {
            this.value = new OneOf<>(ValueOneOfType.FREEZESERVICE_I_UPGRADE_FILE_HASH, freezeServiceIUpgradeFileHash);
            return this;
        }

        public Builder freezeServiceIFreezeTime(final Timestamp freezeServiceIFreezeTime) {
            this.value = new OneOf<>(ValueOneOfType.FREEZESERVICE_I_FREEZE_TIME, freezeServiceIFreezeTime);
            return this;
        }

        public Builder blockStreamServiceIBlockStreamInfo(final BlockStreamInfo blockStreamServiceIBlockStreamInfo) {
            this.value = new OneOf<>(ValueOneOfType.BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO, blockStreamServiceIBlockStreamInfo);
            return this;
        }

        public Builder tokenServiceIPendingAirdrops(final AccountPendingAirdrop tokenServiceIPendingAirdrops) {
            this.value = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_PENDING_AIRDROPS, tokenServiceIPendingAirdrops);
            return this;
        }

        /**
         * Stores the PlatformState as number 26, read back through
         * platformStateServiceIPlatformState().
         */
        public Builder platformStateServiceIPlatformState(final PlatformState platformStateServiceIPlatformState) {
            this.value = new OneOf<>(ValueOneOfType.PLATFORMSTATESERVICE_I_PLATFORM_STATE, platformStateServiceIPlatformState);
            return this;
        }

        public Builder rosterServiceIRosterState(final RosterState rosterServiceIRosterState) {
            this.value = new OneOf<>(ValueOneOfType.ROSTERSERVICE_I_ROSTER_STATE, rosterServiceIRosterState);
            return this;
        }

        public Builder rosterServiceIRosters(final Roster rosterServiceIRosters) {
            this.value = new OneOf<>(ValueOneOfType.ROSTERSERVICE_I_ROSTERS, rosterServiceIRosters);
            return this;
        }

        public Builder scheduleServiceIScheduledCounts(final ScheduledCounts scheduleServiceIScheduledCounts) {
            this.value = new OneOf<>(ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_COUNTS, scheduleServiceIScheduledCounts);
            return this;
        }

        /**
         * Sets number 30 for a ScheduleID; scheduleServiceIScheduledOrders takes the same type for
         * number 33.
         */
        public Builder scheduleServiceIScheduleIdByEquality(final ScheduleID scheduleServiceIScheduleIdByEquality) {
            this.value = new OneOf<>(ValueOneOfType.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY, scheduleServiceIScheduleIdByEquality);
            return this;
        }

        public Builder tssBaseServiceITssMessages(final TssMessageTransactionBody tssBaseServiceITssMessages) {
            this.value = new OneOf<>(ValueOneOfType.TSSBASESERVICE_I_TSS_MESSAGES, tssBaseServiceITssMessages);
            return this;
        }

        public Builder tssBaseServiceITssVotes(final TssVoteTransactionBody tssBaseServiceITssVotes) {
            this.value = new OneOf<>(ValueOneOfType.TSSBASESERVICE_I_TSS_VOTES, tssBaseServiceITssVotes);
            return this;
        }

        public Builder scheduleServiceIScheduledOrders(final ScheduleID scheduleServiceIScheduledOrders) {
            this.value = new OneOf<>(ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_ORDERS, scheduleServiceIScheduledOrders);
            return this;
        }

        public Builder scheduleServiceIScheduledUsages(final ThrottleUsageSnapshots scheduleServiceIScheduledUsages) {
            this.value = new OneOf<>(ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_USAGES, scheduleServiceIScheduledUsages);
            return this;
        }

        /**
         * Sets number 35; the next setter sets number 37, as no kind uses 36.
         */
        public Builder tssBaseServiceITssEncryptionKeys(final TssEncryptionKeys tssBaseServiceITssEncryptionKeys) {
            this.value = new OneOf<>(ValueOneOfType.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS, tssBaseServiceITssEncryptionKeys);
            return this;
        }

        public Builder hintsServiceIHintsKeySets(final HintsKeySet hintsServiceIHintsKeySets) {
            this.value = new OneOf<>(ValueOneOfType.HINTSSERVICE_I_HINTS_KEY_SETS, hintsServiceIHintsKeySets);
            return this;
        }

        /**
         * The active and next hints constructions are numbers 38 and 39 of the same type;
         * whichever of the two setters runs last wins.
         */
        public Builder hintsServiceIActiveHintsConstruction(final HintsConstruction hintsServiceIActiveHintsConstruction) {
            this.value = new OneOf<>(ValueOneOfType.HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION, hintsServiceIActiveHintsConstruction);
            return this;
        }

        public Builder hintsServiceINextHintsConstruction(final HintsConstruction hintsServiceINextHintsConstruction) {
            this.value = new OneOf<>(ValueOneOfType.HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION, hintsServiceINextHintsConstruction);
            return this;
        }

        public Builder hintsServiceIPreprocessingVotes(final PreprocessingVote hintsServiceIPreprocessingVotes) {
            this.value = new OneOf<>(ValueOneOfType.HINTSSERVICE_I_PREPROCESSING_VOTES, hintsServiceIPreprocessingVotes);
            return this;
        }

        public Builder entityIdServiceIEntityCounts(final EntityCounts entityIdServiceIEntityCounts) {
            this.value = new OneOf<>(ValueOneOfType.ENTITYIDSERVICE_I_ENTITY_COUNTS, entityIdServiceIEntityCounts);
            return this;
        }

        public Builder historyServiceILedgerId(final ProtoBytes historyServiceILedgerId) {
            this.value = new OneOf<>(ValueOneOfType.HISTORYSERVICE_I_LEDGER_ID, historyServiceILedgerId);
            return this;
        }

        public Builder historyServiceIProofKeySets(final ProofKeySet historyServiceIProofKeySets) {
            this.value = new OneOf<>(ValueOneOfType.HISTORYSERVICE_I_PROOF_KEY_SETS, historyServiceIProofKeySets);
            return this;
        }

        public Builder historyServiceIActiveProofConstruction(final HistoryProofConstruction historyServiceIActiveProofConstruction) {
            this.value = new OneOf<>(ValueOneOfType.HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION, historyServiceIActiveProofConstruction);
            return this;
        }

        public Builder historyServiceINextProofConstruction(final HistoryProofConstruction historyServiceINextProofConstruction) {
            this.value = new OneOf<>(ValueOneOfType.HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION, historyServiceINextProofConstruction);
            return this;
        }

        public Builder historyServiceIHistorySignatures(final RecordedHistorySignature historyServiceIHistorySignatures) {
            this.value = new OneOf<>(ValueOneOfType.HISTORYSERVICE_I_HISTORY_SIGNATURES, historyServiceIHistorySignatures);
            return this;
        }

        public Builder historyServiceIProofVotes(final HistoryProofVote historyServiceIProofVotes) {
            this.value = new OneOf<>(ValueOneOfType.HISTORYSERVICE_I_PROOF_VOTES, historyServiceIProofVotes);
            return this;
        }

        /**
         * Sets number 48 for a CRSState; the next-CRS setter writes the same type as number 68.
         */
        public Builder hintsServiceICrsState(final CRSState hintsServiceICrsState) {
            this.value = new OneOf<>(ValueOneOfType.HINTSSERVICE_I_CRS_STATE, hintsServiceICrsState);
            return this;
        }

        public Builder hintsServiceINextCrsState(final CRSState hintsServiceINextCrsState) {
            this.value = new OneOf<>(ValueOneOfType.HINTSSERVICE_I_NEXT_CRS_STATE, hintsServiceINextCrsState);
            return this;
        }

        public Builder hintsServiceICrsPublications(final CrsPublicationTransactionBody hintsServiceICrsPublications) {
            this.value = new OneOf<>(ValueOneOfType.HINTSSERVICE_I_CRS_PUBLICATIONS, hintsServiceICrsPublications);
            return this;
        }

        public Builder tokenServiceINodeRewards(final NodeRewards tokenServiceINodeRewards) {
            this.value = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_NODE_REWARDS, tokenServiceINodeRewards);
            return this;
        }

        public Builder contractServiceIEvmHookStates(final EvmHookState contractServiceIEvmHookStates) {
            this.value = new OneOf<>(ValueOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STATES, contractServiceIEvmHookStates);
            return this;
        }

        public Builder contractServiceIEvmHookStorage(final SlotValue contractServiceIEvmHookStorage) {
            this.value = new OneOf<>(ValueOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STORAGE, contractServiceIEvmHookStorage);
            return this;
        }

        /**
         * Sets number 53 for a NodeId; entityIdServiceIHighestNodeId writes the same type as
         * number 57.
         */
        public Builder addressBookServiceIAccountNodeRel(final NodeId addressBookServiceIAccountNodeRel) {
            this.value = new OneOf<>(ValueOneOfType.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL, addressBookServiceIAccountNodeRel);
            return this;
        }

        public Builder historyServiceIWrapsMessageHistories(final WrapsMessageHistory historyServiceIWrapsMessageHistories) {
            this.value = new OneOf<>(ValueOneOfType.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES, historyServiceIWrapsMessageHistories);
            return this;
        }

        public Builder tokenServiceINodePayments(final NodePayments tokenServiceINodePayments) {
            this.value = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_NODE_PAYMENTS, tokenServiceINodePayments);
            return this;
        }

        public Builder addressBookServiceIRegisteredNodes(final RegisteredNode addressBookServiceIRegisteredNodes) {
            this.value = new OneOf<>(ValueOneOfType.ADDRESSBOOKSERVICE_I_REGISTERED_NODES, addressBookServiceIRegisteredNodes);
            return this;
        }

        public Builder entityIdServiceIHighestNodeId(final NodeId entityIdServiceIHighestNodeId) {
            this.value = new OneOf<>(ValueOneOfType.ENTITYIDSERVICE_I_HIGHEST_NODE_ID, entityIdServiceIHighestNodeId);
            return this;
        }

        public Builder historyServiceIWrapsProvingKeyHash(final ProtoBytes historyServiceIWrapsProvingKeyHash) {
            this.value = new OneOf<>(ValueOneOfType.HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH, historyServiceIWrapsProvingKeyHash);
            return this;
        }

        public Builder clprServiceILedgerConfiguration(final ClprLedgerConfiguration clprServiceILedgerConfiguration) {
            this.value = new OneOf<>(ValueOneOfType.CLPRSERVICE_I_LEDGER_CONFIGURATION, clprServiceILedgerConfiguration);
            return this;
        }

        public Builder clprServiceIChannels(final ClprChannel clprServiceIChannels) {
            this.value = new OneOf<>(ValueOneOfType.CLPRSERVICE_I_CHANNELS, clprServiceIChannels);
            return this;
        }

        /**
         * Sets number 61 with ProtoBytes; the connector commitments setter writes the same type as
         * number 64.
         */
        public Builder clprServiceIPendingCommitments(final ProtoBytes clprServiceIPendingCommitments) {
            this.value = new OneOf<>(ValueOneOfType.CLPRSERVICE_I_PENDING_COMMITMENTS, clprServiceIPendingCommitments);
            return this;
        }

        public Builder clprServiceIMessageQueue(final ClprMessageValue clprServiceIMessageQueue) {
            this.value = new OneOf<>(ValueOneOfType.CLPRSERVICE_I_MESSAGE_QUEUE, clprServiceIMessageQueue);
            return this;
        }

        public Builder clprServiceIConnectors(final ClprConnector clprServiceIConnectors) {
            this.value = new OneOf<>(ValueOneOfType.CLPRSERVICE_I_CONNECTORS, clprServiceIConnectors);
            return this;
        }

        public Builder clprServiceIPendingConnectorCommitments(final ProtoBytes clprServiceIPendingConnectorCommitments) {
            this.value = new OneOf<>(ValueOneOfType.CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS, clprServiceIPendingConnectorCommitments);
            return this;
        }

        /**
         * Sets number 66; no setter writes 65.
         */
        public Builder clprServiceIEndpointManifest(final ClprEndpointManifest clprServiceIEndpointManifest) {
            this.value = new OneOf<>(ValueOneOfType.CLPRSERVICE_I_ENDPOINT_MANIFEST, clprServiceIEndpointManifest);
            return this;
        }

        public Builder clprServiceIEndpointManifestConstruction(final ClprEndpointManifestConstruction clprServiceIEndpointManifestConstruction) {
            this.value = new OneOf<>(ValueOneOfType.CLPRSERVICE_I_ENDPOINT_MANIFEST_CONSTRUCTION, clprServiceIEndpointManifestConstruction);
            return this;
        }

        /**
         * Sets number 126, read back by recordCacheITransactionReceipts().
         */
        public Builder recordCacheITransactionReceipts(final TransactionReceiptEntries recordCacheITransactionReceipts) {
            this.value = new OneOf<>(ValueOneOfType.RECORDCACHE_I_TRANSACTION_RECEIPTS, recordCacheITransactionReceipts);
            return this;
        }

        /**
         * Nests the QueueState object itself as number 8001, so any unknown fields it carries
         * travel with it.
         */
        public Builder queueState(final QueueState queueState) {
            this.value = new OneOf<>(ValueOneOfType.QUEUE_STATE, queueState);
            return this;
        }

        /**
         * Suffix 150 writes number 10001; each following upgrade-data setter adds one to both
         * suffix and number.
         */
        public Builder fileServiceIUpgradeData150(final ProtoBytes fileServiceIUpgradeData150) {
            this.value = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_150, fileServiceIUpgradeData150);
            return this;
        }

        public Builder fileServiceIUpgradeData151(final ProtoBytes fileServiceIUpgradeData151) {
            this.value = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_151, fileServiceIUpgradeData151);
            return this;
        }

        public Builder fileServiceIUpgradeData152(final ProtoBytes fileServiceIUpgradeData152) {
            this.value = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_152, fileServiceIUpgradeData152);
            return this;
        }

        public Builder fileServiceIUpgradeData153(final ProtoBytes fileServiceIUpgradeData153) {
            this.value = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_153, fileServiceIUpgradeData153);
            return this;
        }

        public Builder fileServiceIUpgradeData154(final ProtoBytes fileServiceIUpgradeData154) {
            this.value = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_154, fileServiceIUpgradeData154);
            return this;
        }

        /**
         * Suffix 155 writes number 10006, read back only by fileServiceIUpgradeData155().
         */
        public Builder fileServiceIUpgradeData155(final ProtoBytes fileServiceIUpgradeData155) {
            this.value = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_155, fileServiceIUpgradeData155);
            return this;
        }

        public Builder fileServiceIUpgradeData156(final ProtoBytes fileServiceIUpgradeData156) {
            this.value = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_156, fileServiceIUpgradeData156);
            return this;
        }

        public Builder fileServiceIUpgradeData157(final ProtoBytes fileServiceIUpgradeData157) {
            this.value = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_157, fileServiceIUpgradeData157);
            return this;
        }

        public Builder fileServiceIUpgradeData158(final ProtoBytes fileServiceIUpgradeData158) {
            this.value = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_158, fileServiceIUpgradeData158);
            return this;
        }

        /**
         * Suffix 159 writes number 10010, the highest number any setter here writes.
         */
        public Builder fileServiceIUpgradeData159(final ProtoBytes fileServiceIUpgradeData159) {
            this.value = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_159, fileServiceIUpgradeData159);
            return this;
        }
    }
}
