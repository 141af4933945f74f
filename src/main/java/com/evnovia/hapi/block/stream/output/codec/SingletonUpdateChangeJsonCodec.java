/*
 * Converts SingletonUpdateChange messages to and from JSON text; the message's content is one
 * one-of, newValue, which holds one tagged payload or is unset. Parsing walks the key/value pairs
 * of an already tokenized JSON object, maps each known key to a OneOf tag, and hands nested
 * message values to the payload type's own JSON codec with a depth budget lowered by one. Writing
 * reads the one-of kind, emits at most one field line through JsonTools, and wraps it in braces
 * indented from the caller's indent string. Both directions use the same camelCase key spellings,
 * and neither keeps state between calls.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.SingletonUpdateChange;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.blockrecords.BlockInfo;
import com.evnovia.hapi.node.state.blockrecords.RunningHashes;
import com.evnovia.hapi.node.state.blockstream.BlockStreamInfo;
import com.evnovia.hapi.node.state.clpr.ClprEndpointManifest;
import com.evnovia.hapi.node.state.clpr.ClprEndpointManifestConstruction;
import com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration;
import com.evnovia.hapi.node.state.congestion.CongestionLevelStarts;
import com.evnovia.hapi.node.state.entity.EntityCounts;
import com.evnovia.hapi.node.state.hints.CRSState;
import com.evnovia.hapi.node.state.hints.HintsConstruction;
import com.evnovia.hapi.node.state.history.HistoryProofConstruction;
import com.evnovia.hapi.node.state.roster.RosterState;
import com.evnovia.hapi.node.state.throttles.ThrottleUsageSnapshots;
import com.evnovia.hapi.node.state.token.NetworkStakingRewards;
import com.evnovia.hapi.node.state.token.NodePayments;
import com.evnovia.hapi.node.state.token.NodeRewards;
import com.evnovia.hapi.node.transaction.ExchangeRateSet;
import com.evnovia.hapi.platform.state.NodeId;
import com.evnovia.hapi.platform.state.PlatformState;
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
 * JSON Codec for SingletonUpdateChange
 */
public final class SingletonUpdateChangeJsonCodec extends JsonCodec<SingletonUpdateChange> {
    /**
     * Shared, immutable starting value for the one-of. A JSON object with none of the known keys,
     * such as {} or one holding only unknown keys in lenient mode, parses to a message carrying
     * this UNSET instance.
     */
    public static final OneOf<SingletonUpdateChange.NewValueOneOfType> NEW_VALUE_UNSET =
            new OneOf<>(SingletonUpdateChange.NewValueOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final SingletonUpdateChange parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // The depth budget falls by one for each nested message, because each delegated parse
        // below receives maxDepth - 1. For example, a top-level call with maxDepth 0 still reads
        // this object, but a nested blockInfoValue is parsed with -1 and is rejected here. Scalar
        // payloads (entityNumberValue, bytesValue, stringValue) never recurse, so they use no
        // depth.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Any exception thrown inside this block is rethrown by the catch below, wrapped in a new
        // ParseException. That includes UnknownFieldException and ParseExceptions from nested
        // codecs.
        try {
            // Holds the latest one-of seen so far. Since every recognized key overwrites it, an
            // object that repeats a key or lists two different payload keys keeps only the one
            // that comes last in the text.
            OneOf<SingletonUpdateChange.NewValueOneOfType> tempNewValue = NEW_VALUE_UNSET;

            // Pairs are handled in document order, with no check for duplicates. The order matters
            // only because of the last-one-wins overwrite noted above.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // The raw key text from the token goes through JsonTools.toJsonFieldName before it
                // is matched against the camelCase case labels. The unknown-field error further
                // down reports the raw text instead.
                final String jsonFieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (jsonFieldName) {
                    // Every nested-message case follows one pattern: take the first object child
                    // of the value, parse it with the payload codec in non-strict mode, pass depth
                    // minus one and the same maxSize, and tag the result. Non-strict here means
                    // unknown keys inside nested messages are not rejected, even when this call
                    // runs in strict mode.
                    case "blockInfoValue":
                        tempNewValue =
                                new OneOf<>(
                                        SingletonUpdateChange.NewValueOneOfType.BLOCK_INFO_VALUE,
                                        BlockInfo.JSON.parse(
                                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                                false,
                                                maxDepth - 1,
                                                maxSize));
                        break;
                    case "congestionLevelStartsValue":
                        tempNewValue =
                                new OneOf<>(
                                        SingletonUpdateChange.NewValueOneOfType.CONGESTION_LEVEL_STARTS_VALUE,
                                        CongestionLevelStarts.JSON.parse(
                                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                                false,
                                                maxDepth - 1,
                                                maxSize));
                        break;
                    // The numeric payload is read straight from the value node by
                    // JsonTools.parseLong, with no object unwrapping and no depth change.
                    case "entityNumberValue":
                        tempNewValue =
                                new OneOf<>(
                                        SingletonUpdateChange.NewValueOneOfType.ENTITY_NUMBER_VALUE,
                                        JsonTools.parseLong(kvPair.value()));
                        break;
                    case "exchangeRateSetValue":
                        tempNewValue =
                                new OneOf<>(
                                        SingletonUpdateChange.NewValueOneOfType.EXCHANGE_RATE_SET_VALUE,
                                        ExchangeRateSet.JSON.parse(
                                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                                false,
                                                maxDepth - 1,
                                                maxSize));
                        break;
                    case "networkStakingRewardsValue":
                        tempNewValue =
                                new OneOf<>(
                                        SingletonUpdateChange.NewValueOneOfType.NETWORK_STAKING_REWARDS_VALUE,
                                        NetworkStakingRewards.JSON.parse(
                                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                                false,
                                                maxDepth - 1,
                                                maxSize));
                        break;
                    // The JSON text carries the bytes as base64, which is decoded into Bytes only
                    // after its string length has been checked against a limit.
                    case "bytesValue":
                        tempNewValue =
                                new OneOf<>(
                                        SingletonUpdateChange.NewValueOneOfType.BYTES_VALUE,
                                        Bytes.fromBase64(
                                                JsonTools.checkSize(
                                                        "bytes_value",
                                                        kvPair.value().STRING().getText(),
                                                        maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE)));
                        break;
                    // Unlike bytesValue, this case checks whether the value is a string token. If
                    // it is not, for example a JSON null, null rather than token text is passed
                    // into checkSize and then unescape. The limit here is maxSize itself, not
                    // doubled.
                    case "stringValue":
                        tempNewValue =
                                new OneOf<>(
                                        SingletonUpdateChange.NewValueOneOfType.STRING_VALUE,
                                        JsonTools.unescape(
                                                JsonTools.checkSize(
                                                        "string_value",
                                                        kvPair.value().STRING() == null ?
                                                                null : kvPair.value().STRING().getText(),
                                                        maxSize)));
                        break;
                    case "runningHashesValue":
                        tempNewValue =
                                new OneOf<>(
                                        SingletonUpdateChange.NewValueOneOfType.RUNNING_HASHES_VALUE,
                                        RunningHashes.JSON.parse(
                                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                                false,
                                                maxDepth - 1,
                                                maxSize));
                        break;
                    case "throttleUsageSnapshotsValue":
                        tempNewValue =
                                new OneOf<>(
                                        SingletonUpdateChange.NewValueOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE,
                                        ThrottleUsageSnapshots.JSON.parse(
                                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                                false,
                                                maxDepth - 1,
                                                maxSize));
                        break;
                    case "timestampValue":
                        tempNewValue =
                                new OneOf<>(
                                        SingletonUpdateChange.NewValueOneOfType.TIMESTAMP_VALUE,
                                        Timestamp.JSON.parse(
                                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                                false,
                                                maxDepth - 1,
                                                maxSize));
                        break;
                    case "blockStreamInfoValue":
                        tempNewValue =
                                new OneOf<>(
                                        SingletonUpdateChange.NewValueOneOfType.BLOCK_STREAM_INFO_VALUE,
                                        BlockStreamInfo.JSON.parse(
                                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                                false,
                                                maxDepth - 1,
                                                maxSize));
                        break;
                    case "platformStateValue":
                        tempNewValue =
                                new OneOf<>(
                                        SingletonUpdateChange.NewValueOneOfType.PLATFORM_STATE_VALUE,
                                        PlatformState.JSON.parse(
                                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                                false,
                                                maxDepth - 1,
                                                maxSize));
                        break;
                    case "rosterStateValue":
                        tempNewValue =
                                new OneOf<>(
                                        SingletonUpdateChange.NewValueOneOfType.ROSTER_STATE_VALUE,
                                        RosterState.JSON.parse(
                                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                                false,
                                                maxDepth - 1,
                                                maxSize));
                        break;
                    case "hintsConstructionValue":
                        tempNewValue =
                                new OneOf<>(
                                        SingletonUpdateChange.NewValueOneOfType.HINTS_CONSTRUCTION_VALUE,
                                        HintsConstruction.JSON.parse(
                                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                                false,
                                                maxDepth - 1,
                                                maxSize));
                        break;
                    case "entityCountsValue":
                        tempNewValue =
                                new OneOf<>(
                                        SingletonUpdateChange.NewValueOneOfType.ENTITY_COUNTS_VALUE,
                                        EntityCounts.JSON.parse(
                                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                                false,
                                                maxDepth - 1,
                                                maxSize));
                        break;
                    case "historyProofConstructionValue":
                        tempNewValue =
                                new OneOf<>(
                                        SingletonUpdateChange.NewValueOneOfType.HISTORY_PROOF_CONSTRUCTION_VALUE,
                                        HistoryProofConstruction.JSON.parse(
                                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                                false,
                                                maxDepth - 1,
                                                maxSize));
                        break;
                    case "crsStateValue":
                        tempNewValue =
                                new OneOf<>(
                                        SingletonUpdateChange.NewValueOneOfType.CRS_STATE_VALUE,
                                        CRSState.JSON.parse(
                                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                                false,
                                                maxDepth - 1,
                                                maxSize));
                        break;
                    case "nodeRewardsValue":
                        tempNewValue =
                                new OneOf<>(
                                        SingletonUpdateChange.NewValueOneOfType.NODE_REWARDS_VALUE,
                                        NodeRewards.JSON.parse(
                                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                                false,
                                                maxDepth - 1,
                                                maxSize));
                        break;
                    case "nodePaymentsValue":
                        tempNewValue =
                                new OneOf<>(
                                        SingletonUpdateChange.NewValueOneOfType.NODE_PAYMENTS_VALUE,
                                        NodePayments.JSON.parse(
                                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                                false,
                                                maxDepth - 1,
                                                maxSize));
                        break;
                    case "nodeIdValue":
                        tempNewValue =
                                new OneOf<>(
                                        SingletonUpdateChange.NewValueOneOfType.NODE_ID_VALUE,
                                        NodeId.JSON.parse(
                                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                                false,
                                                maxDepth - 1,
                                                maxSize));
                        break;
                    case "clprLedgerConfigurationValue":
                        tempNewValue =
                                new OneOf<>(
                                        SingletonUpdateChange.NewValueOneOfType.CLPR_LEDGER_CONFIGURATION_VALUE,
                                        ClprLedgerConfiguration.JSON.parse(
                                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                                false,
                                                maxDepth - 1,
                                                maxSize));
                        break;
                    case "clprEndpointManifestValue":
                        tempNewValue =
                                new OneOf<>(
                                        SingletonUpdateChange.NewValueOneOfType.CLPR_ENDPOINT_MANIFEST_VALUE,
                                        ClprEndpointManifest.JSON.parse(
                                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                                false,
                                                maxDepth - 1,
                                                maxSize));
                        break;
                    case "clprEndpointManifestConstructionValue":
                        tempNewValue =
                                new OneOf<>(
                                        SingletonUpdateChange.NewValueOneOfType.CLPR_ENDPOINT_MANIFEST_CONSTRUCTION_VALUE,
                                        ClprEndpointManifestConstruction.JSON.parse(
                                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                                false,
                                                maxDepth - 1,
                                                maxSize));
                        break;
                    // Keys that match no case fall through here. In strict mode the first such key
                    // aborts the parse. Otherwise it is skipped and its value is never read, so a
                    // malformed value under an unknown key does not cause an error.
                    default:
                        if (strictMode){
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            // The message is built from whatever one-of survived the loop, which is
            // NEW_VALUE_UNSET if no known key was seen.
            return new SingletonUpdateChange(tempNewValue);
        } catch (Exception ex) {
            // Wrapping every failure gives callers a single checked exception type, but it also
            // nests any ParseException already thrown by a nested codec one level deeper in the
            // cause chain.
            throw new ParseException(ex);
        }
    }

    ;

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final SingletonUpdateChange data, String indent, boolean inline) {
        // Output is built by hand as a JSON object: an opening brace, indented field lines joined
        // by commas, and a closing brace at the caller's indent.
        final StringBuilder sb = new StringBuilder();
        // When inline is true the caller has already written text, such as a key, on the current
        // line, so the opening brace gets no leading indent. Otherwise the brace starts at the
        // caller's indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Field lines sit two spaces deeper than the braces. The closing brace later strips these
        // same two characters to return to the caller's level.
        indent += "  ";
        // Each check below compares the single kind value against a different constant, so at most
        // one entry is ever added and an UNSET message yields an empty list.
        final List<String> fieldLines = new ArrayList<>();
        // Nested payloads are written by JsonTools.field with the payload's own JSON codec and the
        // deeper indent, so the nested object lines up under this one.
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.BLOCK_INFO_VALUE) {
            fieldLines.add(JsonTools.field(indent, "blockInfoValue", BlockInfo.JSON, data.blockInfoValue()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.CONGESTION_LEVEL_STARTS_VALUE) {
            fieldLines.add(JsonTools.field(indent, "congestionLevelStartsValue", CongestionLevelStarts.JSON, data.congestionLevelStartsValue()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.ENTITY_NUMBER_VALUE) {
            // Scalar payloads use JsonTools.field overloads that take no indent or codec, because
            // their value fits on the one field line.
            fieldLines.add(JsonTools.field("entityNumberValue", data.entityNumberValue(), true));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.EXCHANGE_RATE_SET_VALUE) {
            fieldLines.add(JsonTools.field(indent, "exchangeRateSetValue", ExchangeRateSet.JSON, data.exchangeRateSetValue()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.NETWORK_STAKING_REWARDS_VALUE) {
            fieldLines.add(JsonTools.field(indent, "networkStakingRewardsValue", NetworkStakingRewards.JSON, data.networkStakingRewardsValue()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.BYTES_VALUE) {
            // Bytes go through a dedicated overload, so their JSON text form is whatever JsonTools
            // produces for Bytes, which parseImpl reads back as base64.
            fieldLines.add(JsonTools.field("bytesValue", data.bytesValue()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.STRING_VALUE) {
            fieldLines.add(JsonTools.field("stringValue", data.stringValue()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.RUNNING_HASHES_VALUE) {
            fieldLines.add(JsonTools.field(indent, "runningHashesValue", RunningHashes.JSON, data.runningHashesValue()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.THROTTLE_USAGE_SNAPSHOTS_VALUE) {
            fieldLines.add(JsonTools.field(indent, "throttleUsageSnapshotsValue", ThrottleUsageSnapshots.JSON, data.throttleUsageSnapshotsValue()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.TIMESTAMP_VALUE) {
            fieldLines.add(JsonTools.field(indent, "timestampValue", Timestamp.JSON, data.timestampValue()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.BLOCK_STREAM_INFO_VALUE) {
            fieldLines.add(JsonTools.field(indent, "blockStreamInfoValue", BlockStreamInfo.JSON, data.blockStreamInfoValue()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.PLATFORM_STATE_VALUE) {
            fieldLines.add(JsonTools.field(indent, "platformStateValue", PlatformState.JSON, data.platformStateValue()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.ROSTER_STATE_VALUE) {
            fieldLines.add(JsonTools.field(indent, "rosterStateValue", RosterState.JSON, data.rosterStateValue()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.HINTS_CONSTRUCTION_VALUE) {
            fieldLines.add(JsonTools.field(indent, "hintsConstructionValue", HintsConstruction.JSON, data.hintsConstructionValue()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.ENTITY_COUNTS_VALUE) {
            fieldLines.add(JsonTools.field(indent, "entityCountsValue", EntityCounts.JSON, data.entityCountsValue()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.HISTORY_PROOF_CONSTRUCTION_VALUE) {
            fieldLines.add(JsonTools.field(indent, "historyProofConstructionValue", HistoryProofConstruction.JSON, data.historyProofConstructionValue()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.CRS_STATE_VALUE) {
            fieldLines.add(JsonTools.field(indent, "crsStateValue", CRSState.JSON, data.crsStateValue()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.NODE_REWARDS_VALUE) {
            fieldLines.add(JsonTools.field(indent, "nodeRewardsValue", NodeRewards.JSON, data.nodeRewardsValue()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.NODE_PAYMENTS_VALUE) {
            fieldLines.add(JsonTools.field(indent, "nodePaymentsValue", NodePayments.JSON, data.nodePaymentsValue()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.NODE_ID_VALUE) {
            fieldLines.add(JsonTools.field(indent, "nodeIdValue", NodeId.JSON, data.nodeIdValue()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.CLPR_LEDGER_CONFIGURATION_VALUE) {
            fieldLines.add(JsonTools.field(indent, "clprLedgerConfigurationValue", ClprLedgerConfiguration.JSON, data.clprLedgerConfigurationValue()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.CLPR_ENDPOINT_MANIFEST_VALUE) {
            fieldLines.add(JsonTools.field(indent, "clprEndpointManifestValue", ClprEndpointManifest.JSON, data.clprEndpointManifestValue()));
        }
        if (data.newValue().kind() == SingletonUpdateChange.NewValueOneOfType.CLPR_ENDPOINT_MANIFEST_CONSTRUCTION_VALUE) {
            fieldLines.add(JsonTools.field(indent, "clprEndpointManifestConstructionValue", ClprEndpointManifestConstruction.JSON, data.clprEndpointManifestConstructionValue()));
        }
        // For an unset one-of this block is skipped, so the result holds only the two braces. With
        // an empty caller indent and inline false, that is "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(indent);
            // Entries are joined with a comma, a newline and the field indent, so each entry after
            // the first starts on its own indented line. With the single entry possible here, no
            // separator is ever written.
            sb.append(String.join(",\n" + indent, fieldLines));
            sb.append("\n");
        }
        // The closing brace goes back to the caller's indent by dropping the two spaces added
        // earlier. For example, a caller indent of two spaces puts fields at four spaces and the
        // brace at two.
        sb.append(indent.substring(0, indent.length() - 2) + "}");
        return sb.toString();
    }

    ;
}
