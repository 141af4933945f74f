/*
 * Converts a MapChangeValue, which wraps a single OneOf choice, to and from JSON. parse walks the
 * key/value pairs of a parsed JSON object and maps each recognised key to one choice kind. For
 * most kinds it hands the value's object node to that type's own JSON codec with the depth budget
 * reduced by one; two kinds are read from a JSON string instead. toJSON goes the other way: it
 * tests the kind that is set and emits one field under the same key name with the same codec. Both
 * methods therefore have to list the same keys for a value to survive a write-then-read cycle. The
 * only shared state is the UNSET constant, which is only ever read.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.MapChangeValue;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.state.addressbook.Node;
import com.evnovia.hapi.node.state.addressbook.RegisteredNode;
import com.evnovia.hapi.node.state.clpr.ClprChannel;
import com.evnovia.hapi.node.state.clpr.ClprConnector;
import com.evnovia.hapi.node.state.clpr.ClprMessageValue;
import com.evnovia.hapi.node.state.consensus.Topic;
import com.evnovia.hapi.node.state.contract.Bytecode;
import com.evnovia.hapi.node.state.contract.SlotValue;
import com.evnovia.hapi.node.state.file.File;
import com.evnovia.hapi.node.state.hints.HintsKeySet;
import com.evnovia.hapi.node.state.hints.PreprocessingVote;
import com.evnovia.hapi.node.state.history.HistoryProofVote;
import com.evnovia.hapi.node.state.history.ProofKeySet;
import com.evnovia.hapi.node.state.history.RecordedHistorySignature;
import com.evnovia.hapi.node.state.history.WrapsMessageHistory;
import com.evnovia.hapi.node.state.hooks.EvmHookState;
import com.evnovia.hapi.node.state.roster.Roster;
import com.evnovia.hapi.node.state.schedule.Schedule;
import com.evnovia.hapi.node.state.schedule.ScheduleList;
import com.evnovia.hapi.node.state.schedule.ScheduledCounts;
import com.evnovia.hapi.node.state.throttles.ThrottleUsageSnapshots;
import com.evnovia.hapi.node.state.token.Account;
import com.evnovia.hapi.node.state.token.AccountPendingAirdrop;
import com.evnovia.hapi.node.state.token.Nft;
import com.evnovia.hapi.node.state.token.StakingNodeInfo;
import com.evnovia.hapi.node.state.token.Token;
import com.evnovia.hapi.node.state.token.TokenRelation;
import com.evnovia.hapi.node.state.tss.TssEncryptionKeys;
import com.evnovia.hapi.platform.state.NodeId;
import com.evnovia.hapi.services.auxiliary.hints.CrsPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.tss.TssMessageTransactionBody;
import com.evnovia.hapi.services.auxiliary.tss.TssVoteTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for MapChangeValue, a wrapper around a single choice. Parsing maps each known JSON
 * key to one choice kind, and toJSON writes back only the key of the kind that is set.
 */
public final class MapChangeValueJsonCodec extends JsonCodec<MapChangeValue> {
    /**
     * Starting choice for every parse, with kind UNSET and a null value. Because it is a single
     * static instance, every MapChangeValue parsed from an object with no recognised key carries
     * this same OneOf object. The code here reads it but never replaces it.
     */
    public static final OneOf<MapChangeValue.ValueChoiceOneOfType> VALUE_CHOICE_UNSET = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.UNSET, null);

    /**
     * Builds a MapChangeValue from a parsed JSON object node. root supplies the candidate choice
     * keys, and strictMode decides whether an unrecognised key fails the call. maxDepth is the
     * remaining nesting budget; it is passed down, reduced by one, to whichever nested codec the
     * key selects. The method either returns a new MapChangeValue or throws, and never returns a
     * partly built value.
     */
    @Override
    @NonNull
    public MapChangeValue parse(@Nullable JSONParser.ObjContext root, boolean strictMode, final int maxDepth) throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so this check bounds recursion. With
        // maxDepth 1, a nested Account parses at depth 0, and any message inside it is called with
        // -1 and fails here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // Every failure in the body leaves as a ParseException wrapping the cause. That includes
        // the UnknownFieldException from strict mode and runtime errors from a missing or
        // malformed child.
        try {
            // Starts UNSET, so an object with no recognised key, such as {}, yields a
            // MapChangeValue whose choice is UNSET rather than failing.
            OneOf<MapChangeValue.ValueChoiceOneOfType> temp_value_choice = VALUE_CHOICE_UNSET;
            // Keys are visited in document order and each match overwrites the choice, so when
            // several choice keys appear only the last one is kept. A null root throws as soon as
            // pair() is called and is reported through the ParseException wrapper.
            for (JSONParser.PairContext kvPair: root.pair()){
                // Matching uses exact, case-sensitive Java string equality on the key text. A key
                // such as "AccountValue" or "account_value" is therefore not a choice key and
                // falls to the default branch.
                switch(kvPair.STRING().getText()) {
                    // Nested values are always parsed with strictMode false. Strict mode therefore
                    // rejects unknown keys only at this level, and unknown keys inside the chosen
                    // message are ignored.
                    case "accountValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.ACCOUNT_VALUE,
                            Account.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    // Index 0 picks the first object-typed child of the value node, so the value
                    // must be a JSON object for the nested codec to receive something to parse. A
                    // number, array or null in that position gives the nested codec no object, and
                    // its failure ends up in the catch below.
                    case "accountIdValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.ACCOUNT_ID_VALUE,
                            AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    // The order of these case labels has no effect on matching, because the switch
                    // selects by equality. They follow the same order as the checks in toJSON,
                    // which makes it easier to see that both sides cover the same kinds.
                    case "bytecodeValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.BYTECODE_VALUE,
                            Bytecode.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "fileValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.FILE_VALUE,
                            File.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "nftValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.NFT_VALUE,
                            Nft.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    // This is the only choice carried as a JSON string rather than a nested
                    // object; its text is unescaped before it is stored.
                    case "protoStringValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.PROTO_STRING_VALUE,
                            JsonTools.unescape(kvPair.value().STRING().getText()));
                    case "scheduleValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.SCHEDULE_VALUE,
                            Schedule.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "scheduleListValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.SCHEDULE_LIST_VALUE,
                            ScheduleList.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    // The key must be spelled exactly as toJSON writes it, including the doubled
                    // "ValueValue" ending. A key that differs by one letter is treated as unknown:
                    // strict mode rejects it, and non-strict mode skips it silently.
                    case "slotValueValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.SLOT_VALUE_VALUE,
                            SlotValue.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "stakingNodeInfoValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.STAKING_NODE_INFO_VALUE,
                            StakingNodeInfo.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "tokenValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.TOKEN_VALUE,
                            Token.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "tokenRelationValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.TOKEN_RELATION_VALUE,
                            TokenRelation.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "topicValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.TOPIC_VALUE,
                            Topic.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    // Only the object under this key reaches Node.JSON. Any sibling keys in the
                    // outer object are matched separately by this switch and never reach the
                    // nested codec.
                    case "nodeValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.NODE_VALUE,
                            Node.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "accountPendingAirdropValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.ACCOUNT_PENDING_AIRDROP_VALUE,
                            AccountPendingAirdrop.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "rosterValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.ROSTER_VALUE,
                            Roster.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "scheduledCountsValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.SCHEDULED_COUNTS_VALUE,
                            ScheduledCounts.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "scheduleIdValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.SCHEDULE_ID_VALUE,
                            ScheduleID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "throttleUsageSnapshotsValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE,
                            ThrottleUsageSnapshots.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "tssEncryptionKeysValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.TSS_ENCRYPTION_KEYS_VALUE,
                            TssEncryptionKeys.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    // The key, not the shape of the value, decides which codec runs. The same JSON
                    // object placed under tssVoteValue instead of tssMessageValue is handed to a
                    // different codec and may parse differently or fail.
                    case "tssMessageValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.TSS_MESSAGE_VALUE,
                            TssMessageTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "tssVoteValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.TSS_VOTE_VALUE,
                            TssVoteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "hintsKeySetValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.HINTS_KEY_SET_VALUE,
                            HintsKeySet.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "preprocessingVoteValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.PREPROCESSING_VOTE_VALUE,
                            PreprocessingVote.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "crsPublicationValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.CRS_PUBLICATION_VALUE,
                            CrsPublicationTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "historySignatureValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.HISTORY_SIGNATURE_VALUE,
                            RecordedHistorySignature.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "historyProofVoteValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.HISTORY_PROOF_VOTE_VALUE,
                            HistoryProofVote.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "proofKeySetValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.PROOF_KEY_SET_VALUE,
                            ProofKeySet.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "evmHookStateValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.EVM_HOOK_STATE_VALUE,
                            EvmHookState.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    // Keys that share a prefix, such as nodeValue and nodeIdValue or scheduleValue
                    // and scheduleIdValue, are separate labels. Because the whole key is compared,
                    // neither one shadows the other.
                    case "nodeIdValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.NODE_ID_VALUE,
                            NodeId.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "wrapsMessageHistoryValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.WRAPS_MESSAGE_HISTORY_VALUE,
                            WrapsMessageHistory.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "registeredNodeValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.REGISTERED_NODE_VALUE,
                            RegisteredNode.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "clprChannelValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.CLPR_CHANNEL_VALUE,
                            ClprChannel.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "clprMessageValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.CLPR_MESSAGE_VALUE,
                            ClprMessageValue.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    case "clprConnectorValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.CLPR_CONNECTOR_VALUE,
                            ClprConnector.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    // This value is read from the value node's string token and decoded with
                    // Bytes.fromBase64 rather than unescaped. Like protoStringValue, this branch
                    // calls no nested codec, so both string-read choices parse even when maxDepth
                    // is 0. Any exception from reading or decoding the text is reported through
                    // the catch below.
                    case "protoBytesValue" -> temp_value_choice = new OneOf<>(MapChangeValue.ValueChoiceOneOfType.PROTO_BYTES_VALUE,
                            Bytes.fromBase64(kvPair.value().STRING().getText()));

                    // In non-strict mode an unrecognised key is skipped and leaves the current
                    // choice unchanged.
                    default -> {
                        // Strict mode fails on the first unknown key in document order, even if a
                        // valid choice key has already been seen. The UnknownFieldException
                        // carries the key text and reaches the caller wrapped in a ParseException.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // Every matched key is fully parsed before a later key overwrites it. For example,
            // {"nftValue":{...},"tokenValue":{...}} parses both nested objects and returns a
            // TOKEN_VALUE choice. If the nft object fails to parse, the whole call fails, even
            // though that value would have been discarded.
            return new MapChangeValue(temp_value_choice);
        } catch (Exception ex) {
            // The depth check sits before the try, so at this level it throws without a wrapper.
            // ParseExceptions thrown by nested codecs are caught here and wrapped again, so the
            // original cause may lie under more than one ParseException layer. Callers looking for
            // the root cause may need to walk getCause.
            throw new ParseException(ex);
        }
    }

    /**
     * Writes at most one field, because the choice has exactly one kind. An UNSET choice writes an
     * empty object, for example "{\n}" when indent is "" and inline is false.
     */
    @Override
    public String toJSON(@NonNull final MapChangeValue data, String indent, boolean inline) {
        // The output is built in this single builder in three parts: the opening brace, an
        // optional block holding the field line, then the closing brace.
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace follows text already on the caller's line, so no indent
        // is prepended. The closing brace always gets the indent.
        sb.append(inline?  "{\n" : indent + "{\n");

        // Fields sit two spaces deeper than the braces: indent "  " gives child lines starting at
        // "    ".
        final String childIndent = indent + "  ";
        // The field lines are collected in a list so that the join at the end handles zero, one or
        // many entries the same way. At most one line is ever added, so in practice no comma
        // appears in any output of this method.
        final List<String> fieldLines = new ArrayList<>();
        // These checks are independent ifs, but kind() holds a single value, so at most one of
        // them adds a line.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.ACCOUNT_VALUE) {
            // The nested message is written by its own codec, which JsonTools.field receives
            // together with childIndent. The accessor accountValue() is only called after kind()
            // has been confirmed as ACCOUNT_VALUE, so it is read only for the kind that is
            // actually set.
            fieldLines.add(JsonTools.field(childIndent, "accountValue", Account.JSON, data.accountValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.ACCOUNT_ID_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "accountIdValue", AccountID.JSON, data.accountIdValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.BYTECODE_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "bytecodeValue", Bytecode.JSON, data.bytecodeValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.FILE_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "fileValue", File.JSON, data.fileValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.NFT_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "nftValue", Nft.JSON, data.nftValue()));
        }
        if (data.valueChoice().kind() ==MapChangeValue.ValueChoiceOneOfType.PROTO_STRING_VALUE) {
            // The string overload takes no indent; the line's leading indent comes from the prefix
            // and join below.
            fieldLines.add(JsonTools.field("protoStringValue", data.protoStringValue()));
        }
        // Each branch pairs a kind with the same key string and codec that parse uses for it.
        // Renaming a key here without renaming the matching case in parse would make this method's
        // output unreadable for that kind.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.SCHEDULE_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "scheduleValue", Schedule.JSON, data.scheduleValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.SCHEDULE_LIST_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "scheduleListValue", ScheduleList.JSON, data.scheduleListValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.SLOT_VALUE_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "slotValueValue", SlotValue.JSON, data.slotValueValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.STAKING_NODE_INFO_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "stakingNodeInfoValue", StakingNodeInfo.JSON, data.stakingNodeInfoValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.TOKEN_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "tokenValue", Token.JSON, data.tokenValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.TOKEN_RELATION_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "tokenRelationValue", TokenRelation.JSON, data.tokenRelationValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.TOPIC_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "topicValue", Topic.JSON, data.topicValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.NODE_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "nodeValue", Node.JSON, data.nodeValue()));
        }
        // Any kind matched by none of these ifs, UNSET included, is written as an empty object and
        // loses its value. At present the ifs and parse's cases cover the same thirty-six kinds,
        // so adding a new kind means adding both a case in parse and an if here.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.ACCOUNT_PENDING_AIRDROP_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "accountPendingAirdropValue", AccountPendingAirdrop.JSON, data.accountPendingAirdropValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.ROSTER_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "rosterValue", Roster.JSON, data.rosterValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.SCHEDULED_COUNTS_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "scheduledCountsValue", ScheduledCounts.JSON, data.scheduledCountsValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.SCHEDULE_ID_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "scheduleIdValue", ScheduleID.JSON, data.scheduleIdValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "throttleUsageSnapshotsValue", ThrottleUsageSnapshots.JSON, data.throttleUsageSnapshotsValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.TSS_ENCRYPTION_KEYS_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "tssEncryptionKeysValue", TssEncryptionKeys.JSON, data.tssEncryptionKeysValue()));
        }
        // Kinds whose value type is a transaction body are written in exactly the same way as the
        // state types. Only the codec reference and the accessor differ from the neighbouring
        // branches.
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.TSS_MESSAGE_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "tssMessageValue", TssMessageTransactionBody.JSON, data.tssMessageValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.TSS_VOTE_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "tssVoteValue", TssVoteTransactionBody.JSON, data.tssVoteValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.HINTS_KEY_SET_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "hintsKeySetValue", HintsKeySet.JSON, data.hintsKeySetValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.PREPROCESSING_VOTE_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "preprocessingVoteValue", PreprocessingVote.JSON, data.preprocessingVoteValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.CRS_PUBLICATION_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "crsPublicationValue", CrsPublicationTransactionBody.JSON, data.crsPublicationValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.HISTORY_SIGNATURE_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "historySignatureValue", RecordedHistorySignature.JSON, data.historySignatureValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.HISTORY_PROOF_VOTE_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "historyProofVoteValue", HistoryProofVote.JSON, data.historyProofVoteValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.PROOF_KEY_SET_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "proofKeySetValue", ProofKeySet.JSON, data.proofKeySetValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.EVM_HOOK_STATE_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "evmHookStateValue", EvmHookState.JSON, data.evmHookStateValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.NODE_ID_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "nodeIdValue", NodeId.JSON, data.nodeIdValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.WRAPS_MESSAGE_HISTORY_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "wrapsMessageHistoryValue", WrapsMessageHistory.JSON, data.wrapsMessageHistoryValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.REGISTERED_NODE_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "registeredNodeValue", RegisteredNode.JSON, data.registeredNodeValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.CLPR_CHANNEL_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "clprChannelValue", ClprChannel.JSON, data.clprChannelValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.CLPR_MESSAGE_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "clprMessageValue", ClprMessageValue.JSON, data.clprMessageValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.CLPR_CONNECTOR_VALUE) {
            fieldLines.add(JsonTools.field(childIndent, "clprConnectorValue", ClprConnector.JSON, data.clprConnectorValue()));
        }
        if (data.valueChoice().kind() == MapChangeValue.ValueChoiceOneOfType.PROTO_BYTES_VALUE) {
            // Like protoStringValue, this uses the overload that takes no indent argument. On the
            // reading side, parse expects this key's value as a JSON string and decodes it with
            // Bytes.fromBase64.
            fieldLines.add(JsonTools.field("protoBytesValue", data.protoBytesValue()));
        }

        // With no field, nothing is written between the braces, so an UNSET value produces no
        // blank indented line.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // The join places ",\n" plus childIndent between entries only. The first entry relies
            // on the indent appended just above, and the last entry gets no trailing comma.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            // This newline ends the field line so that the closing brace starts on a line of its
            // own. For example, with indent "" and a single field line L, the result is "{"
            // newline, two spaces, L, newline, "}".
            sb.append("\n");
        }

        // The string ends at this brace with no trailing newline or comma. The same shape is
        // produced whether or not a field was written, so output for an UNSET value and for a set
        // value differ only in the middle block.
        sb.append(indent + "}");
        return sb.toString();
    }
}
