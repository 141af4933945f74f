/*
 * Converts a StateValue, a one-of container that holds a single state payload picked by its kind,
 * to and from JSON. parseImpl walks the key/value pairs of an already parsed JSON object. It maps
 * each recognised key to a one-of kind and hands that key's object value to the matching payload
 * type's own JSON codec, with one less level of allowed depth. toJSONImpl goes the other way: it
 * finds the branch for the stored kind, writes that kind's key, and lets the payload codec render
 * the body. The two methods stay in step only while the key string a parser case accepts is the
 * same string the writer emits for that kind. An empty object, or in lax mode one holding only
 * unknown keys, parses to an unset StateValue, and an unset StateValue writes back out as empty
 * braces.
 */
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
import com.evnovia.hapi.services.auxiliary.hints.CrsPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.tss.TssMessageTransactionBody;
import com.evnovia.hapi.services.auxiliary.tss.TssVoteTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Json codec for type com.evnovia.hapi.platform.state.StateValue
 */
public final class StateValueJsonCodec extends JsonCodec<StateValue> {
    /**
     * Starting value of the parse loop: kind UNSET with a null payload. parseImpl never changes
     * this shared constant. It only points its local tempValue somewhere else when a known key
     * appears. So a parse that matches no key passes this very instance to the StateValue
     * constructor, and the result reports the UNSET kind.
     */
    public static final OneOf<StateValue.ValueOneOfType> VALUE_UNSET
            = new OneOf<>(StateValue.ValueOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final StateValue parseImpl(@Nullable final JSONParser.ObjContext toParse, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // The depth check runs before the try block, so this exception reaches the caller
        // unwrapped. Each payload is parsed with maxDepth - 1. A call with maxDepth 0 therefore
        // still accepts an empty object, but any payload key passes -1 on to the payload codec. An
        // error raised there is thrown inside the try and arrives wrapped in a further
        // ParseException.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Everything from here on is caught below and rethrown as a ParseException whose cause is
        // the original exception. That includes failures from the payload codecs and the
        // strict-mode unknown-key error.
        try {
            // Holds the one-of result while the pairs are scanned. Each recognised key replaces
            // it, so when keys compete the last one in document order wins. For example,
            // TokenServiceIACCOUNTS followed by TokenServiceITOKENS yields the
            // TOKENSERVICE_I_TOKENS kind. The account payload is parsed first and then dropped.
            OneOf<StateValue.ValueOneOfType> tempValue = VALUE_UNSET;
            // The pair count is read once. An empty object gives zero iterations and leaves
            // tempValue at VALUE_UNSET.
            final int recordObjCount = toParse.pair().size();
            for (int recordObjIndex = 0; recordObjIndex < recordObjCount; recordObjIndex++) {
                // Pairs are visited in the order they appear in the JSON text, and that order is
                // what lets the last matching key decide the result.
                final JSONParser.PairContext kvPair = toParse.pair(recordObjIndex);
                // The raw key token goes through JsonTools.toJsonFieldName before matching, so the
                // case labels are compared with that converted form rather than the token text
                // itself. A Java string switch compares with equals, so labels must match exactly,
                // including letter case.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Every case has the same shape. It takes the first object child of the pair's
                    // value, parses it with the payload type's codec in lax mode with the depth
                    // lowered by one and maxSize unchanged, and wraps the result with this key's
                    // kind. The value must therefore be a JSON object. For a string, number or
                    // null, getChild finds no ObjContext child and returns null, and that null is
                    // what the payload codec receives.
                    case "EntityIdServiceIENTITYID":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.ENTITYIDSERVICE_I_ENTITY_ID,
                                EntityNumber.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        // Every case ends in a break. Without it, control would fall into the next
                        // case, which would parse the same value again as a different type and
                        // replace the kind just set.
                        break;
                    // Strict mode is not passed on. Every payload codec call here passes false, so
                    // unknown keys inside an Account object are skipped even when this codec was
                    // asked to be strict. Only keys at the StateValue level are checked against
                    // strictMode.
                    case "TokenServiceIACCOUNTS":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.TOKENSERVICE_I_ACCOUNTS,
                                Account.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // This kind's payload is an AccountID message, not an Account. Nothing in the
                    // JSON body is examined to choose the kind or the codec: the key alone selects
                    // both. The key and the body's shape must therefore agree.
                    case "TokenServiceIALIASES":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.TOKENSERVICE_I_ALIASES,
                                AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // SlotValue also backs the ContractServiceIEVMHOOKSTORAGE key further down.
                    // The two kinds share a payload type and differ only by key, so editing one
                    // case changes nothing for the other.
                    case "ContractServiceISTORAGE":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.CONTRACTSERVICE_I_STORAGE,
                                SlotValue.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // As with every key here, the Bytecode payload must be given as a JSON object,
                    // because the case reads only an ObjContext child of the value.
                    case "ContractServiceIBYTECODE":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.CONTRACTSERVICE_I_BYTECODE,
                                Bytecode.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // File is the imported state message type from the file package, not
                    // java.io.File. Its JSON field is the generated codec called here, and
                    // importing java.io.File into this class would clash with it.
                    case "FileServiceIFILES":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.FILESERVICE_I_FILES,
                                File.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "TokenServiceITOKENS":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.TOKENSERVICE_I_TOKENS,
                                Token.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // Each payload parse consumes one level of the depth budget, however deep the
                    // Nft message itself goes. Its own nested fields are limited by the depth that
                    // Nft.JSON receives here, not by the value passed to this method.
                    case "TokenServiceINFTS":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.TOKENSERVICE_I_NFTS,
                                Nft.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // The kind constant spells the field as TOKEN_RELS while the key has no
                    // separator, TOKENRELS. The switch matches the key string, and the enum name
                    // plays no part in matching.
                    case "TokenServiceITOKENRELS":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.TOKENSERVICE_I_TOKEN_RELS,
                                TokenRelation.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // The two staking keys lead to different message types, StakingNodeInfo and
                    // NetworkStakingRewards. Only the key suffix chooses between them, so a body
                    // written for one parses under the other's codec if the keys are swapped.
                    case "TokenServiceISTAKINGINFOS":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.TOKENSERVICE_I_STAKING_INFOS,
                                StakingNodeInfo.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "TokenServiceISTAKINGNETWORKREWARDS":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.TOKENSERVICE_I_STAKING_NETWORK_REWARDS,
                                NetworkStakingRewards.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // ThrottleUsageSnapshots is also the payload of
                    // ScheduleServiceISCHEDULEDUSAGES. After parsing, the two are told apart only
                    // by the kind stored in the OneOf, and toJSONImpl depends on that kind to
                    // choose the key to write.
                    case "CongestionThrottleServiceITHROTTLEUSAGESNAPSHOTS":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS,
                                ThrottleUsageSnapshots.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // CongestionLevelStarts is parsed with the same lax, depth-minus-one call as
                    // every other payload, so the maxSize limit reaches it unchanged.
                    case "CongestionThrottleServiceICONGESTIONLEVELSTARTS":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS,
                                CongestionLevelStarts.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // This key carries a single Schedule, while the next two schedule keys carry a
                    // ScheduleList. Mixing them up changes the codec that reads the body.
                    case "ScheduleServiceISCHEDULESBYID":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_ID,
                                Schedule.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // ScheduleList serves both this key and ScheduleServiceISCHEDULESBYEQUALITY.
                    // The resulting kinds differ, but their payload objects have the same type.
                    case "ScheduleServiceISCHEDULESBYEXPIRYSEC":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC,
                                ScheduleList.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "ScheduleServiceISCHEDULESBYEQUALITY":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY,
                                ScheduleList.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // ExchangeRateSet is imported from the transaction package rather than a state
                    // package. The case needs only its JSON codec, so the package has no effect on
                    // parsing.
                    case "FeeServiceIMIDNIGHTRATES":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.FEESERVICE_I_MIDNIGHT_RATES,
                                ExchangeRateSet.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // Running hashes and block info use separate message types, RunningHashes and
                    // BlockInfo. Each key has its own codec call, and neither case depends on the
                    // other.
                    case "BlockRecordServiceIRUNNINGHASHES":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.BLOCKRECORDSERVICE_I_RUNNING_HASHES,
                                RunningHashes.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "BlockRecordServiceIBLOCKS":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.BLOCKRECORDSERVICE_I_BLOCKS,
                                BlockInfo.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "AddressBookServiceINODES":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.ADDRESSBOOKSERVICE_I_NODES,
                                Node.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "ConsensusServiceITOPICS":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.CONSENSUSSERVICE_I_TOPICS,
                                Topic.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // This is the first of several keys whose payload is ProtoBytes. Others
                    // include the ledger id, the proving-key hash, both commitment keys and the
                    // ten upgrade-data keys. Only the key separates them, so the kind stored in
                    // the OneOf is the sole record of which one was parsed.
                    case "FreezeServiceIUPGRADEFILEHASH":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.FREEZESERVICE_I_UPGRADE_FILE_HASH,
                                ProtoBytes.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // A Timestamp payload must still be written as a JSON object. A bare number or
                    // string is not an ObjContext and is not read as one here.
                    case "FreezeServiceIFREEZETIME":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.FREEZESERVICE_I_FREEZE_TIME,
                                Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "BlockStreamServiceIBLOCKSTREAMINFO":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO,
                                BlockStreamInfo.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "TokenServiceIPENDINGAIRDROPS":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.TOKENSERVICE_I_PENDING_AIRDROPS,
                                AccountPendingAirdrop.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // PlatformState comes from the same package as StateValue. It is parsed
                    // through its own codec with the same depth budget and lax mode as every other
                    // payload.
                    case "PlatformStateServiceIPLATFORMSTATE":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.PLATFORMSTATESERVICE_I_PLATFORM_STATE,
                                PlatformState.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // RosterState and Roster are distinct payload types for the two roster keys.
                    // The key suffix, ROSTERSTATE or ROSTERS, decides which codec runs.
                    case "RosterServiceIROSTERSTATE":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.ROSTERSERVICE_I_ROSTER_STATE,
                                RosterState.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "RosterServiceIROSTERS":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.ROSTERSERVICE_I_ROSTERS,
                                Roster.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // ScheduledCounts is parsed like any other payload. As with every case, a
                    // later key in the same object would replace the result.
                    case "ScheduleServiceISCHEDULEDCOUNTS":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_COUNTS,
                                ScheduledCounts.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // ScheduleID is the payload for both this key and
                    // ScheduleServiceISCHEDULEDORDERS. The two parsed values have the same type
                    // and differ only in their kind.
                    case "ScheduleServiceISCHEDULEIDBYEQUALITY":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY,
                                ScheduleID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // Both TSS keys store transaction-body message types as state values,
                    // TssMessageTransactionBody and TssVoteTransactionBody. They are parsed with
                    // their own codecs just like the state message types.
                    case "TssBaseServiceITSSMESSAGES":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.TSSBASESERVICE_I_TSS_MESSAGES,
                                TssMessageTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "TssBaseServiceITSSVOTES":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.TSSBASESERVICE_I_TSS_VOTES,
                                TssVoteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // This is the second key that parses a ScheduleID. The kind
                    // SCHEDULESERVICE_I_SCHEDULED_ORDERS, not the payload, is what lets the writer
                    // emit this key again.
                    case "ScheduleServiceISCHEDULEDORDERS":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_ORDERS,
                                ScheduleID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // This is the second use of ThrottleUsageSnapshots, after the congestion
                    // throttle key. The same type and codec are used, but the kind differs.
                    case "ScheduleServiceISCHEDULEDUSAGES":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_USAGES,
                                ThrottleUsageSnapshots.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "TssBaseServiceITSSENCRYPTIONKEYS":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS,
                                TssEncryptionKeys.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "HintsServiceIHINTSKEYSETS":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.HINTSSERVICE_I_HINTS_KEY_SETS,
                                HintsKeySet.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // HintsConstruction backs both the active and the next hints construction
                    // keys. The pair is kept apart only by their kinds.
                    case "HintsServiceIACTIVEHINTSCONSTRUCTION":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION,
                                HintsConstruction.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "HintsServiceINEXTHINTSCONSTRUCTION":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION,
                                HintsConstruction.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "HintsServiceIPREPROCESSINGVOTES":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.HINTSSERVICE_I_PREPROCESSING_VOTES,
                                PreprocessingVote.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // Entity counts and the entity id key from the top of the switch share the
                    // EntityIdService prefix but parse different types, EntityCounts and
                    // EntityNumber.
                    case "EntityIdServiceIENTITYCOUNTS":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.ENTITYIDSERVICE_I_ENTITY_COUNTS,
                                EntityCounts.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // The ledger id is another ProtoBytes payload. Its body must be an object that
                    // ProtoBytes.JSON can read, not a bare JSON string.
                    case "HistoryServiceILEDGERID":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.HISTORYSERVICE_I_LEDGER_ID,
                                ProtoBytes.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "HistoryServiceIPROOFKEYSETS":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.HISTORYSERVICE_I_PROOF_KEY_SETS,
                                ProofKeySet.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // HistoryProofConstruction is shared by the active and the next proof
                    // construction keys, which mirrors the two hints construction keys above.
                    case "HistoryServiceIACTIVEPROOFCONSTRUCTION":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION,
                                HistoryProofConstruction.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "HistoryServiceINEXTPROOFCONSTRUCTION":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION,
                                HistoryProofConstruction.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "HistoryServiceIHISTORYSIGNATURES":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.HISTORYSERVICE_I_HISTORY_SIGNATURES,
                                RecordedHistorySignature.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "HistoryServiceIPROOFVOTES":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.HISTORYSERVICE_I_PROOF_VOTES,
                                HistoryProofVote.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // CRSState is the payload of both this key and HintsServiceINEXTCRSSTATE. In
                    // the parser the two cases sit next to each other, while the writer tests the
                    // next-CRS kind much later. Because at most one writer branch matches, that
                    // order has no effect on the output.
                    case "HintsServiceICRSSTATE":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.HINTSSERVICE_I_CRS_STATE,
                                CRSState.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "HintsServiceINEXTCRSSTATE":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.HINTSSERVICE_I_NEXT_CRS_STATE,
                                CRSState.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // CRS publications store a transaction-body type,
                    // CrsPublicationTransactionBody, parsed with its own codec like the TSS bodies
                    // above.
                    case "HintsServiceICRSPUBLICATIONS":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.HINTSSERVICE_I_CRS_PUBLICATIONS,
                                CrsPublicationTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // Node rewards and node payments, further down, are separate keys with
                    // separate types, NodeRewards and NodePayments.
                    case "TokenServiceINODEREWARDS":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.TOKENSERVICE_I_NODE_REWARDS,
                                NodeRewards.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "ContractServiceIEVMHOOKSTATES":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STATES,
                                EvmHookState.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // SlotValue is reused here, the second key after ContractServiceISTORAGE to
                    // parse it. Only the kind tells the stored value apart from plain contract
                    // storage.
                    case "ContractServiceIEVMHOOKSTORAGE":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STORAGE,
                                SlotValue.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // NodeId is the payload for both this key and EntityIdServiceIHIGHESTNODEID
                    // below, and only the kind distinguishes them.
                    case "AddressBookServiceIACCOUNTNODEREL":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL,
                                NodeId.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "HistoryServiceIWRAPSMESSAGEHISTORIES":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES,
                                WrapsMessageHistory.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "TokenServiceINODEPAYMENTS":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.TOKENSERVICE_I_NODE_PAYMENTS,
                                NodePayments.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "AddressBookServiceIREGISTEREDNODES":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.ADDRESSBOOKSERVICE_I_REGISTERED_NODES,
                                RegisteredNode.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "EntityIdServiceIHIGHESTNODEID":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.ENTITYIDSERVICE_I_HIGHEST_NODE_ID,
                                NodeId.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // The proving-key hash is one more ProtoBytes payload, so its body goes
                    // through the same bytes codec as the ledger id and the upgrade file hash.
                    case "HistoryServiceIWRAPSPROVINGKEYHASH":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH,
                                ProtoBytes.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // Each CLPR key maps to its own message type except the two commitment keys.
                    // Both of those parse ProtoBytes.
                    case "ClprServiceILEDGERCONFIGURATION":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.CLPRSERVICE_I_LEDGER_CONFIGURATION,
                                ClprLedgerConfiguration.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "ClprServiceICHANNELS":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.CLPRSERVICE_I_CHANNELS,
                                ClprChannel.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // Pending commitments and pending connector commitments both parse ProtoBytes.
                    // The key is the only thing that decides which kind the bytes are recorded
                    // under.
                    case "ClprServiceIPENDINGCOMMITMENTS":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.CLPRSERVICE_I_PENDING_COMMITMENTS,
                                ProtoBytes.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "ClprServiceIMESSAGEQUEUE":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.CLPRSERVICE_I_MESSAGE_QUEUE,
                                ClprMessageValue.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "ClprServiceICONNECTORS":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.CLPRSERVICE_I_CONNECTORS,
                                ClprConnector.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "ClprServiceIPENDINGCONNECTORCOMMITMENTS":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS,
                                ProtoBytes.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "ClprServiceIENDPOINTMANIFEST":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.CLPRSERVICE_I_ENDPOINT_MANIFEST,
                                ClprEndpointManifest.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "ClprServiceIENDPOINTMANIFESTCONSTRUCTION":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.CLPRSERVICE_I_ENDPOINT_MANIFEST_CONSTRUCTION,
                                ClprEndpointManifestConstruction.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // This key begins with RecordCache rather than a name ending in Service, so it
                    // does not follow the prefix pattern of its neighbours. Matching is on the
                    // exact string.
                    case "RecordCacheITRANSACTIONRECEIPTS":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.RECORDCACHE_I_TRANSACTION_RECEIPTS,
                                TransactionReceiptEntries.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // queueState is written in camel case, unlike the other keys. The writer emits
                    // the same literal, so changing the spelling on only one side would stop
                    // values of this kind from round-tripping.
                    case "queueState":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.QUEUE_STATE,
                                QueueState.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // Ten keys, FileServiceIUPGRADEDATA150 through FileServiceIUPGRADEDATA159, all
                    // parse ProtoBytes and differ only in their numeric suffix and kind. Adding
                    // another such key needs a new case here and a matching branch in toJSONImpl.
                    case "FileServiceIUPGRADEDATA150":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_150,
                                ProtoBytes.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "FileServiceIUPGRADEDATA151":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_151,
                                ProtoBytes.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "FileServiceIUPGRADEDATA152":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_152,
                                ProtoBytes.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "FileServiceIUPGRADEDATA153":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_153,
                                ProtoBytes.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "FileServiceIUPGRADEDATA154":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_154,
                                ProtoBytes.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "FileServiceIUPGRADEDATA155":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_155,
                                ProtoBytes.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "FileServiceIUPGRADEDATA156":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_156,
                                ProtoBytes.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "FileServiceIUPGRADEDATA157":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_157,
                                ProtoBytes.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    case "FileServiceIUPGRADEDATA158":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_158,
                                ProtoBytes.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // This is the last known key. Any key that reaches no case falls to the
                    // default below.
                    case "FileServiceIUPGRADEDATA159":
                        // Now parse field into OneOf field tempValue
                        tempValue = new OneOf<>(
                                StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_159,
                                ProtoBytes.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                        break;
                    // An unrecognised key in lax mode is skipped without touching tempValue. An
                    // object such as one with only an unknown key and nothing else then parses to
                    // the unset kind.
                    default:
                        // In strict mode, the first unknown key stops the parse. The exception
                        // carries the raw key text as it appeared in the JSON, not the converted
                        // name used for matching. Because it is thrown inside the try, callers
                        // receive it as the cause of a ParseException.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                }
            }

            // The StateValue is built once, after the loop, from whatever one-of survived: the
            // last recognised key, or VALUE_UNSET if none matched.
            StateValue parsedItem = new StateValue(tempValue);

            return parsedItem;

        } catch (Exception ex) {
            // Any failure in the try, whether a payload codec error, a nested depth error or the
            // strict unknown-key error, is rethrown as a ParseException with the original kept as
            // its cause.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final StateValue data, final String indent, final boolean inline) {
        // The output is built in one buffer: the opening brace, then the optional field block,
        // then the closing brace.
        final StringBuilder sb = new StringBuilder();
        // When inline is true, the opening brace gets no indent, while the closing brace below
        // still does. For example, indent "    " with inline true gives "{\n" at the start and "
        // }" at the end.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Fields sit one step deeper than the braces. Indent "" gives child lines two spaces in;
        // indent "  " gives four.
        final String childIndent = indent + "  ";
        // Field lines are collected first and joined afterwards, so commas are placed only between
        // entries. With zero or one entry, no comma is written.
        final List<String> fieldLines = new ArrayList<>();
        // Each branch compares the stored kind with a different constant, so at most one adds a
        // line. Each accessor is called only under its own kind. The key written in each branch
        // must equal the key the parser's case accepts for that kind, or the output will not parse
        // back.
        if (data.value().kind() == StateValue.ValueOneOfType.ENTITYIDSERVICE_I_ENTITY_ID) {
            fieldLines.add(JsonTools.field(childIndent, "EntityIdServiceIENTITYID", EntityNumber.JSON, data.entityIdServiceIEntityId()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_ACCOUNTS) {
            fieldLines.add(JsonTools.field(childIndent, "TokenServiceIACCOUNTS", Account.JSON, data.tokenServiceIAccounts()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_ALIASES) {
            // AccountID.JSON renders this payload, mirroring the parser's choice for the same key.
            // Writing with Account.JSON here would break the round trip.
            fieldLines.add(JsonTools.field(childIndent, "TokenServiceIALIASES", AccountID.JSON, data.tokenServiceIAliases()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CONTRACTSERVICE_I_STORAGE) {
            fieldLines.add(JsonTools.field(childIndent, "ContractServiceISTORAGE", SlotValue.JSON, data.contractServiceIStorage()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CONTRACTSERVICE_I_BYTECODE) {
            fieldLines.add(JsonTools.field(childIndent, "ContractServiceIBYTECODE", Bytecode.JSON, data.contractServiceIBytecode()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_FILES) {
            fieldLines.add(JsonTools.field(childIndent, "FileServiceIFILES", File.JSON, data.fileServiceIFiles()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_TOKENS) {
            fieldLines.add(JsonTools.field(childIndent, "TokenServiceITOKENS", Token.JSON, data.tokenServiceITokens()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_NFTS) {
            fieldLines.add(JsonTools.field(childIndent, "TokenServiceINFTS", Nft.JSON, data.tokenServiceINfts()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_TOKEN_RELS) {
            fieldLines.add(JsonTools.field(childIndent, "TokenServiceITOKENRELS", TokenRelation.JSON, data.tokenServiceITokenRels()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_STAKING_INFOS) {
            fieldLines.add(JsonTools.field(childIndent, "TokenServiceISTAKINGINFOS", StakingNodeInfo.JSON, data.tokenServiceIStakingInfos()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_STAKING_NETWORK_REWARDS) {
            fieldLines.add(JsonTools.field(childIndent, "TokenServiceISTAKINGNETWORKREWARDS", NetworkStakingRewards.JSON, data.tokenServiceIStakingNetworkRewards()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS) {
            fieldLines.add(JsonTools.field(childIndent, "CongestionThrottleServiceITHROTTLEUSAGESNAPSHOTS", ThrottleUsageSnapshots.JSON, data.congestionThrottleServiceIThrottleUsageSnapshots()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS) {
            fieldLines.add(JsonTools.field(childIndent, "CongestionThrottleServiceICONGESTIONLEVELSTARTS", CongestionLevelStarts.JSON, data.congestionThrottleServiceICongestionLevelStarts()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_ID) {
            fieldLines.add(JsonTools.field(childIndent, "ScheduleServiceISCHEDULESBYID", Schedule.JSON, data.scheduleServiceISchedulesById()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC) {
            // The two ScheduleList kinds are written by the same codec under different keys. The
            // kind check alone chooses which key appears.
            fieldLines.add(JsonTools.field(childIndent, "ScheduleServiceISCHEDULESBYEXPIRYSEC", ScheduleList.JSON, data.scheduleServiceISchedulesByExpirySec()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY) {
            fieldLines.add(JsonTools.field(childIndent, "ScheduleServiceISCHEDULESBYEQUALITY", ScheduleList.JSON, data.scheduleServiceISchedulesByEquality()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FEESERVICE_I_MIDNIGHT_RATES) {
            fieldLines.add(JsonTools.field(childIndent, "FeeServiceIMIDNIGHTRATES", ExchangeRateSet.JSON, data.feeServiceIMidnightRates()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.BLOCKRECORDSERVICE_I_RUNNING_HASHES) {
            fieldLines.add(JsonTools.field(childIndent, "BlockRecordServiceIRUNNINGHASHES", RunningHashes.JSON, data.blockRecordServiceIRunningHashes()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.BLOCKRECORDSERVICE_I_BLOCKS) {
            fieldLines.add(JsonTools.field(childIndent, "BlockRecordServiceIBLOCKS", BlockInfo.JSON, data.blockRecordServiceIBlocks()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.ADDRESSBOOKSERVICE_I_NODES) {
            fieldLines.add(JsonTools.field(childIndent, "AddressBookServiceINODES", Node.JSON, data.addressBookServiceINodes()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CONSENSUSSERVICE_I_TOPICS) {
            fieldLines.add(JsonTools.field(childIndent, "ConsensusServiceITOPICS", Topic.JSON, data.consensusServiceITopics()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FREEZESERVICE_I_UPGRADE_FILE_HASH) {
            // ProtoBytes kinds are written with ProtoBytes.JSON under their own keys. This kind
            // uses FreezeServiceIUPGRADEFILEHASH, the key the parser maps back to
            // FREEZESERVICE_I_UPGRADE_FILE_HASH.
            fieldLines.add(JsonTools.field(childIndent, "FreezeServiceIUPGRADEFILEHASH", ProtoBytes.JSON, data.freezeServiceIUpgradeFileHash()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FREEZESERVICE_I_FREEZE_TIME) {
            fieldLines.add(JsonTools.field(childIndent, "FreezeServiceIFREEZETIME", Timestamp.JSON, data.freezeServiceIFreezeTime()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO) {
            fieldLines.add(JsonTools.field(childIndent, "BlockStreamServiceIBLOCKSTREAMINFO", BlockStreamInfo.JSON, data.blockStreamServiceIBlockStreamInfo()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_PENDING_AIRDROPS) {
            fieldLines.add(JsonTools.field(childIndent, "TokenServiceIPENDINGAIRDROPS", AccountPendingAirdrop.JSON, data.tokenServiceIPendingAirdrops()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.PLATFORMSTATESERVICE_I_PLATFORM_STATE) {
            fieldLines.add(JsonTools.field(childIndent, "PlatformStateServiceIPLATFORMSTATE", PlatformState.JSON, data.platformStateServiceIPlatformState()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.ROSTERSERVICE_I_ROSTER_STATE) {
            fieldLines.add(JsonTools.field(childIndent, "RosterServiceIROSTERSTATE", RosterState.JSON, data.rosterServiceIRosterState()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.ROSTERSERVICE_I_ROSTERS) {
            fieldLines.add(JsonTools.field(childIndent, "RosterServiceIROSTERS", Roster.JSON, data.rosterServiceIRosters()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_COUNTS) {
            fieldLines.add(JsonTools.field(childIndent, "ScheduleServiceISCHEDULEDCOUNTS", ScheduledCounts.JSON, data.scheduleServiceIScheduledCounts()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY) {
            // This and the scheduled-orders branch both write ScheduleID, so the key chosen here
            // is the only trace of which kind it was.
            fieldLines.add(JsonTools.field(childIndent, "ScheduleServiceISCHEDULEIDBYEQUALITY", ScheduleID.JSON, data.scheduleServiceIScheduleIdByEquality()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TSSBASESERVICE_I_TSS_MESSAGES) {
            fieldLines.add(JsonTools.field(childIndent, "TssBaseServiceITSSMESSAGES", TssMessageTransactionBody.JSON, data.tssBaseServiceITssMessages()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TSSBASESERVICE_I_TSS_VOTES) {
            fieldLines.add(JsonTools.field(childIndent, "TssBaseServiceITSSVOTES", TssVoteTransactionBody.JSON, data.tssBaseServiceITssVotes()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_ORDERS) {
            fieldLines.add(JsonTools.field(childIndent, "ScheduleServiceISCHEDULEDORDERS", ScheduleID.JSON, data.scheduleServiceIScheduledOrders()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_USAGES) {
            // The scheduled-usages branch writes ThrottleUsageSnapshots under its own key,
            // distinct from the congestion throttle key that uses the same type.
            fieldLines.add(JsonTools.field(childIndent, "ScheduleServiceISCHEDULEDUSAGES", ThrottleUsageSnapshots.JSON, data.scheduleServiceIScheduledUsages()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS) {
            fieldLines.add(JsonTools.field(childIndent, "TssBaseServiceITSSENCRYPTIONKEYS", TssEncryptionKeys.JSON, data.tssBaseServiceITssEncryptionKeys()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HINTSSERVICE_I_HINTS_KEY_SETS) {
            fieldLines.add(JsonTools.field(childIndent, "HintsServiceIHINTSKEYSETS", HintsKeySet.JSON, data.hintsServiceIHintsKeySets()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION) {
            fieldLines.add(JsonTools.field(childIndent, "HintsServiceIACTIVEHINTSCONSTRUCTION", HintsConstruction.JSON, data.hintsServiceIActiveHintsConstruction()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION) {
            fieldLines.add(JsonTools.field(childIndent, "HintsServiceINEXTHINTSCONSTRUCTION", HintsConstruction.JSON, data.hintsServiceINextHintsConstruction()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HINTSSERVICE_I_PREPROCESSING_VOTES) {
            fieldLines.add(JsonTools.field(childIndent, "HintsServiceIPREPROCESSINGVOTES", PreprocessingVote.JSON, data.hintsServiceIPreprocessingVotes()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.ENTITYIDSERVICE_I_ENTITY_COUNTS) {
            fieldLines.add(JsonTools.field(childIndent, "EntityIdServiceIENTITYCOUNTS", EntityCounts.JSON, data.entityIdServiceIEntityCounts()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_LEDGER_ID) {
            // The ledger id is written through ProtoBytes.JSON, so its body has whatever object
            // form that codec produces, which is the form the parser reads back.
            fieldLines.add(JsonTools.field(childIndent, "HistoryServiceILEDGERID", ProtoBytes.JSON, data.historyServiceILedgerId()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_PROOF_KEY_SETS) {
            fieldLines.add(JsonTools.field(childIndent, "HistoryServiceIPROOFKEYSETS", ProofKeySet.JSON, data.historyServiceIProofKeySets()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION) {
            fieldLines.add(JsonTools.field(childIndent, "HistoryServiceIACTIVEPROOFCONSTRUCTION", HistoryProofConstruction.JSON, data.historyServiceIActiveProofConstruction()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION) {
            fieldLines.add(JsonTools.field(childIndent, "HistoryServiceINEXTPROOFCONSTRUCTION", HistoryProofConstruction.JSON, data.historyServiceINextProofConstruction()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_HISTORY_SIGNATURES) {
            fieldLines.add(JsonTools.field(childIndent, "HistoryServiceIHISTORYSIGNATURES", RecordedHistorySignature.JSON, data.historyServiceIHistorySignatures()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_PROOF_VOTES) {
            fieldLines.add(JsonTools.field(childIndent, "HistoryServiceIPROOFVOTES", HistoryProofVote.JSON, data.historyServiceIProofVotes()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HINTSSERVICE_I_CRS_STATE) {
            // This branch tests the current CRS state. The next-CRS-state branch appears near the
            // end of the method, and since only one kind can match, that position does not change
            // the output.
            fieldLines.add(JsonTools.field(childIndent, "HintsServiceICRSSTATE", CRSState.JSON, data.hintsServiceICrsState()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HINTSSERVICE_I_CRS_PUBLICATIONS) {
            fieldLines.add(JsonTools.field(childIndent, "HintsServiceICRSPUBLICATIONS", CrsPublicationTransactionBody.JSON, data.hintsServiceICrsPublications()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_NODE_REWARDS) {
            fieldLines.add(JsonTools.field(childIndent, "TokenServiceINODEREWARDS", NodeRewards.JSON, data.tokenServiceINodeRewards()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STATES) {
            fieldLines.add(JsonTools.field(childIndent, "ContractServiceIEVMHOOKSTATES", EvmHookState.JSON, data.contractServiceIEvmHookStates()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STORAGE) {
            // The EVM hook storage branch writes SlotValue under its own key, separate from
            // ContractServiceISTORAGE, which uses the same codec.
            fieldLines.add(JsonTools.field(childIndent, "ContractServiceIEVMHOOKSTORAGE", SlotValue.JSON, data.contractServiceIEvmHookStorage()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL) {
            fieldLines.add(JsonTools.field(childIndent, "AddressBookServiceIACCOUNTNODEREL", NodeId.JSON, data.addressBookServiceIAccountNodeRel()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES) {
            fieldLines.add(JsonTools.field(childIndent, "HistoryServiceIWRAPSMESSAGEHISTORIES", WrapsMessageHistory.JSON, data.historyServiceIWrapsMessageHistories()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.TOKENSERVICE_I_NODE_PAYMENTS) {
            fieldLines.add(JsonTools.field(childIndent, "TokenServiceINODEPAYMENTS", NodePayments.JSON, data.tokenServiceINodePayments()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.ADDRESSBOOKSERVICE_I_REGISTERED_NODES) {
            fieldLines.add(JsonTools.field(childIndent, "AddressBookServiceIREGISTEREDNODES", RegisteredNode.JSON, data.addressBookServiceIRegisteredNodes()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.ENTITYIDSERVICE_I_HIGHEST_NODE_ID) {
            // This is the second branch writing NodeId. Its key, EntityIdServiceIHIGHESTNODEID, is
            // what tells it apart from the account-node relation.
            fieldLines.add(JsonTools.field(childIndent, "EntityIdServiceIHIGHESTNODEID", NodeId.JSON, data.entityIdServiceIHighestNodeId()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH) {
            fieldLines.add(JsonTools.field(childIndent, "HistoryServiceIWRAPSPROVINGKEYHASH", ProtoBytes.JSON, data.historyServiceIWrapsProvingKeyHash()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_LEDGER_CONFIGURATION) {
            fieldLines.add(JsonTools.field(childIndent, "ClprServiceILEDGERCONFIGURATION", ClprLedgerConfiguration.JSON, data.clprServiceILedgerConfiguration()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_CHANNELS) {
            fieldLines.add(JsonTools.field(childIndent, "ClprServiceICHANNELS", ClprChannel.JSON, data.clprServiceIChannels()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_PENDING_COMMITMENTS) {
            fieldLines.add(JsonTools.field(childIndent, "ClprServiceIPENDINGCOMMITMENTS", ProtoBytes.JSON, data.clprServiceIPendingCommitments()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_MESSAGE_QUEUE) {
            fieldLines.add(JsonTools.field(childIndent, "ClprServiceIMESSAGEQUEUE", ClprMessageValue.JSON, data.clprServiceIMessageQueue()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_CONNECTORS) {
            fieldLines.add(JsonTools.field(childIndent, "ClprServiceICONNECTORS", ClprConnector.JSON, data.clprServiceIConnectors()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_PENDING_CONNECTOR_COMMITMENTS) {
            // The two commitment kinds are both written with ProtoBytes.JSON under different keys,
            // mirroring the two parser cases.
            fieldLines.add(JsonTools.field(childIndent, "ClprServiceIPENDINGCONNECTORCOMMITMENTS", ProtoBytes.JSON, data.clprServiceIPendingConnectorCommitments()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_ENDPOINT_MANIFEST) {
            fieldLines.add(JsonTools.field(childIndent, "ClprServiceIENDPOINTMANIFEST", ClprEndpointManifest.JSON, data.clprServiceIEndpointManifest()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.CLPRSERVICE_I_ENDPOINT_MANIFEST_CONSTRUCTION) {
            fieldLines.add(JsonTools.field(childIndent, "ClprServiceIENDPOINTMANIFESTCONSTRUCTION", ClprEndpointManifestConstruction.JSON, data.clprServiceIEndpointManifestConstruction()));
        }
        // The next CRS state is tested here rather than beside the current CRS state. Only one
        // kind matches per call, so the order of branches has no effect on what is written.
        if (data.value().kind() == StateValue.ValueOneOfType.HINTSSERVICE_I_NEXT_CRS_STATE) {
            fieldLines.add(JsonTools.field(childIndent, "HintsServiceINEXTCRSSTATE", CRSState.JSON, data.hintsServiceINextCrsState()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.RECORDCACHE_I_TRANSACTION_RECEIPTS) {
            // The key starts with RecordCache and keeps exactly the spelling the parser accepts.
            fieldLines.add(JsonTools.field(childIndent, "RecordCacheITRANSACTIONRECEIPTS", TransactionReceiptEntries.JSON, data.recordCacheITransactionReceipts()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.QUEUE_STATE) {
            // The camel-case key queueState is written exactly as the parser expects, so a
            // QUEUE_STATE value survives a write and read.
            fieldLines.add(JsonTools.field(childIndent, "queueState", QueueState.JSON, data.queueState()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_150) {
            // The ten upgrade-data branches differ only by suffix. Each writes its own key so that
            // the parser restores the same kind rather than another ProtoBytes kind.
            fieldLines.add(JsonTools.field(childIndent, "FileServiceIUPGRADEDATA150", ProtoBytes.JSON, data.fileServiceIUpgradeData150()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_151) {
            fieldLines.add(JsonTools.field(childIndent, "FileServiceIUPGRADEDATA151", ProtoBytes.JSON, data.fileServiceIUpgradeData151()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_152) {
            fieldLines.add(JsonTools.field(childIndent, "FileServiceIUPGRADEDATA152", ProtoBytes.JSON, data.fileServiceIUpgradeData152()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_153) {
            fieldLines.add(JsonTools.field(childIndent, "FileServiceIUPGRADEDATA153", ProtoBytes.JSON, data.fileServiceIUpgradeData153()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_154) {
            fieldLines.add(JsonTools.field(childIndent, "FileServiceIUPGRADEDATA154", ProtoBytes.JSON, data.fileServiceIUpgradeData154()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_155) {
            fieldLines.add(JsonTools.field(childIndent, "FileServiceIUPGRADEDATA155", ProtoBytes.JSON, data.fileServiceIUpgradeData155()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_156) {
            fieldLines.add(JsonTools.field(childIndent, "FileServiceIUPGRADEDATA156", ProtoBytes.JSON, data.fileServiceIUpgradeData156()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_157) {
            fieldLines.add(JsonTools.field(childIndent, "FileServiceIUPGRADEDATA157", ProtoBytes.JSON, data.fileServiceIUpgradeData157()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_158) {
            fieldLines.add(JsonTools.field(childIndent, "FileServiceIUPGRADEDATA158", ProtoBytes.JSON, data.fileServiceIUpgradeData158()));
        }
        if (data.value().kind() == StateValue.ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_159) {
            // This is the last branch. An UNSET kind, or any kind with no branch above, leaves
            // fieldLines empty.
            fieldLines.add(JsonTools.field(childIndent, "FileServiceIUPGRADEDATA159", ProtoBytes.JSON, data.fileServiceIUpgradeData159()));
        }
        // The field block is written only when a branch matched. An unset value, with indent ""
        // and inline false, produces just "{\n}", which parses back to UNSET.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Entries are joined with a comma, newline and child indent, and a child indent is
            // also placed before the first entry. With at most one entry, as here, the block is
            // that single line followed by a newline.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // The closing brace always carries the caller's indent and no trailing newline, so the
        // caller decides what follows it.
        sb.append(indent + "}");
        return sb.toString();
    }
}
