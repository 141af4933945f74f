/*
 * Reads a JSON object into a ClprChannel and writes one back as indented JSON. parseImpl starts
 * each of the 20 fields at its default (empty bytes, empty string, 0, enum ordinal 0, or null for
 * nested messages), then overwrites fields as matching keys appear. Nested messages are handed to
 * their own JSON codecs with one less level of depth. toJSONImpl writes only fields that differ
 * from those defaults, in a fixed order, so a default value and a missing key read back the same
 * way.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.clpr.ClprChannel;
import com.evnovia.hapi.node.state.clpr.ClprChannelStatus;
import com.evnovia.hapi.node.state.clpr.ClprEndpointManifest;
import com.evnovia.hapi.node.state.clpr.ClprThrottles;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Native JSON codec for implementing conversion of {@link ClprChannel} to
 * and from JSON.
 */
public final class ClprChannelJsonCodec extends JsonCodec<ClprChannel> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final ClprChannel parseImpl(@Nullable final JSONParser.ObjContext objc, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Nested parses receive maxDepth - 1, so each level of nesting uses up one unit. A
        // negative budget fails here before any pair is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // A key that never appears leaves its field at these starting values, which are the
            // same values toJSONImpl leaves out.
            Bytes temp_channel_id = Bytes.EMPTY;
            String temp_chain_id = "";
            Bytes temp_service_address = Bytes.EMPTY;
            // Absent nested messages stay null rather than becoming a default instance, and
            // toJSONImpl omits them only when they are null.
            Timestamp temp_peer_config_timestamp = null;
            ContractID temp_verifier_contract = null;
            Bytes temp_verifier_fingerprint = Bytes.EMPTY;
            // The status default is whatever constant has protobuf ordinal 0; toJSONImpl compares
            // against the same value.
            ClprChannelStatus temp_status = ClprChannelStatus.fromProtobufOrdinal(0);
            long temp_next_message_id = 0L;
            long temp_acked_message_id = 0L;
            Bytes temp_sent_running_hash = Bytes.EMPTY;
            long temp_received_message_id = 0L;
            Bytes temp_received_running_hash = Bytes.EMPTY;
            Timestamp temp_last_config_timestamp = null;
            Bytes temp_ownership_commitment = Bytes.EMPTY;
            ClprThrottles temp_peer_throttles = null;
            Bytes temp_trust_anchor = Bytes.EMPTY;
            Bytes temp_trust_anchor_id = Bytes.EMPTY;
            Bytes temp_channel_context = Bytes.EMPTY;
            ClprEndpointManifest temp_endpoint_manifest = null;
            long temp_endpoint_manifest_version = 0L;

            // Pairs are handled in document order. If a key repeats, the later value replaces the
            // earlier one.
            for (final JSONParser.PairContext kvPair : objc.pair()){
                // The key text goes through JsonTools.toJsonFieldName before it is matched against
                // the camelCase names below.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())){
                    case "channelId" -> {
                        // Base64 text is longer than the bytes it encodes, so the text limit is
                        // twice maxSize; for example, maxSize 1000 allows 2000 characters. When
                        // maxSize is Integer.MAX_VALUE/2 or more, the limit is Integer.MAX_VALUE,
                        // so doubling cannot overflow.
                        temp_channel_id = Bytes.fromBase64(JsonTools.checkSize("channel_id", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE/2 ? 2 * maxSize : Integer.MAX_VALUE));
                    }
                    case "chainId" -> {
                        // Strings are limited to maxSize itself, not doubled, and the check
                        // applies to the escaped text before unescaping.
                        temp_chain_id = JsonTools.unescape(JsonTools.checkSize("chain_id", kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(), maxSize));
                    }
                    case "serviceAddress" -> {
                        temp_service_address = Bytes.fromBase64(JsonTools.checkSize("service_address", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE/2 ? 2 * maxSize : Integer.MAX_VALUE));
                    }
                    case "peerConfigTimestamp" -> {
                        // Nested parses always use non-strict mode, so unknown keys inside a
                        // nested timestamp, contract, throttles or manifest are ignored even when
                        // this parse is strict.
                        temp_peer_config_timestamp = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "verifierContract" -> {
                        temp_verifier_contract = ContractID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "verifierFingerprint" -> {
                        temp_verifier_fingerprint = Bytes.fromBase64(JsonTools.checkSize("verifier_fingerprint", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE/2 ? 2 * maxSize : Integer.MAX_VALUE));
                    }
                    case "status" -> {
                        // The text must match what ClprChannelStatus.fromString accepts.
                        // toJSONImpl writes protoName(), so the two must agree for a round trip to
                        // work.
                        temp_status = ClprChannelStatus.fromString(kvPair.value().STRING().getText());
                    }
                    case "nextMessageId" -> {
                        // JsonTools.parseLong receives the whole value node, not just its string
                        // text.
                        temp_next_message_id = JsonTools.parseLong(kvPair.value());
                    }
                    case "ackedMessageId" -> {
                        temp_acked_message_id = JsonTools.parseLong(kvPair.value());
                    }
                    case "sentRunningHash" -> {
                        temp_sent_running_hash = Bytes.fromBase64(JsonTools.checkSize("sent_running_hash", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE/2 ? 2 * maxSize : Integer.MAX_VALUE));
                    }
                    case "receivedMessageId" -> {
                        temp_received_message_id = JsonTools.parseLong(kvPair.value());
                    }
                    case "receivedRunningHash" -> {
                        temp_received_running_hash = Bytes.fromBase64(JsonTools.checkSize("received_running_hash", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE/2 ? 2 * maxSize : Integer.MAX_VALUE));
                    }
                    case "lastConfigTimestamp" -> {
                        // This uses the same nested pattern as peerConfigTimestamp: the first
                        // object child of the value is parsed with one less level of depth.
                        temp_last_config_timestamp = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "ownershipCommitment" -> {
                        temp_ownership_commitment = Bytes.fromBase64(JsonTools.checkSize("ownership_commitment", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE/2 ? 2 * maxSize : Integer.MAX_VALUE));
                    }
                    case "peerThrottles" -> {
                        temp_peer_throttles = ClprThrottles.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "trustAnchor" -> {
                        temp_trust_anchor = Bytes.fromBase64(JsonTools.checkSize("trust_anchor", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE/2 ? 2 * maxSize : Integer.MAX_VALUE));
                    }
                    case "trustAnchorId" -> {
                        temp_trust_anchor_id = Bytes.fromBase64(JsonTools.checkSize("trust_anchor_id", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE/2 ? 2 * maxSize : Integer.MAX_VALUE));
                    }
                    case "channelContext" -> {
                        temp_channel_context = Bytes.fromBase64(JsonTools.checkSize("channel_context", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE/2 ? 2 * maxSize : Integer.MAX_VALUE));
                    }
                    case "endpointManifest" -> {
                        // The endpoint manifest is parsed by its own codec. Its version is a
                        // separate long field read from its own key.
                        temp_endpoint_manifest = ClprEndpointManifest.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "endpointManifestVersion" -> {
                        temp_endpoint_manifest_version = JsonTools.parseLong(kvPair.value());
                    }
                    // In non-strict mode, unrecognised keys are dropped and not kept anywhere, so
                    // they are lost when the record is written out again.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // The arguments are passed by position, so their order must match the ClprChannel
            // constructor exactly.
            return new ClprChannel(temp_channel_id, temp_chain_id, temp_service_address, temp_peer_config_timestamp, temp_verifier_contract, temp_verifier_fingerprint, temp_status, temp_next_message_id, temp_acked_message_id, temp_sent_running_hash, temp_received_message_id, temp_received_running_hash, temp_last_config_timestamp, temp_ownership_commitment, temp_peer_throttles, temp_trust_anchor, temp_trust_anchor_id, temp_channel_context, temp_endpoint_manifest, temp_endpoint_manifest_version);
        } catch (Exception ex) {
            // Every failure is wrapped here, including a ParseException from a nested codec or an
            // UnknownFieldException, so callers see one outer ParseException.
            throw new ParseException(ex);
        }
    }


    /**
     * Internal method to convert a {@link ClprChannel} data object to a
     * JSON string.
     * @param data The data to write to json.
     * @param indent The current indent level as a string, used for pretty printing
     * @param inline If true the opening brace is not indented
     */
    @SuppressWarnings({"DuplicatedCode", "PointlessBooleanExpression", "ConstantConditions"})
    @Override
    protected String toJSONImpl(@NonNull final ClprChannel data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline mode leaves the opening brace unindented, so it can follow a key on the same line
        // when this object is nested.
        sb.append(inline ? "{\n" : indent +  "{\n");
        // Fields sit two spaces deeper than the enclosing indent.
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A bytes field is written only when it is neither the shared EMPTY instance, nor null,
        // nor zero length.
        if (data.channelId() != Bytes.EMPTY && data.channelId() != null && data.channelId().length() > 0) {
            fieldLines.add(JsonTools.field("channelId", data.channelId()));
        }
        // An empty chain id is omitted, matching the "" it defaults to when parsed.
        if (data.chainId() != null && !data.chainId().isEmpty()) {
            fieldLines.add(JsonTools.field("chainId", data.chainId()));
        }
        if (data.serviceAddress() != Bytes.EMPTY && data.serviceAddress() != null && data.serviceAddress().length() > 0) {
            fieldLines.add(JsonTools.field("serviceAddress", data.serviceAddress()));
        }
        if (data.peerConfigTimestamp() != null) {
            // Nested messages are passed childIndent, so their inner fields are indented one level
            // below this object's fields.
            fieldLines.add(JsonTools.field(childIndent, "peerConfigTimestamp", Timestamp.JSON, data.peerConfigTimestamp()));
        }
        if (data.verifierContract() != null) {
            fieldLines.add(JsonTools.field(childIndent, "verifierContract", ContractID.JSON, data.verifierContract()));
        }
        if (data.verifierFingerprint() != Bytes.EMPTY && data.verifierFingerprint() != null && data.verifierFingerprint().length() > 0) {
            fieldLines.add(JsonTools.field("verifierFingerprint", data.verifierFingerprint()));
        }
        // Status is left out when it equals the ordinal-0 constant and is otherwise written by its
        // proto name.
        if (data.status() != ClprChannelStatus.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("status", data.status().protoName()));
        }
        // A long field equal to 0 is omitted, so an explicit 0 in the input is not kept as a key
        // on output.
        if (data.nextMessageId() != 0L) {
            fieldLines.add(JsonTools.field("nextMessageId", data.nextMessageId()));
        }
        if (data.ackedMessageId() != 0L) {
            fieldLines.add(JsonTools.field("ackedMessageId", data.ackedMessageId()));
        }
        if (data.sentRunningHash() != Bytes.EMPTY && data.sentRunningHash() != null && data.sentRunningHash().length() > 0) {
            fieldLines.add(JsonTools.field("sentRunningHash", data.sentRunningHash()));
        }
        if (data.receivedMessageId() != 0L) {
            fieldLines.add(JsonTools.field("receivedMessageId", data.receivedMessageId()));
        }
        if (data.receivedRunningHash() != Bytes.EMPTY && data.receivedRunningHash() != null && data.receivedRunningHash().length() > 0) {
            fieldLines.add(JsonTools.field("receivedRunningHash", data.receivedRunningHash()));
        }
        if (data.lastConfigTimestamp() != null) {
            fieldLines.add(JsonTools.field(childIndent, "lastConfigTimestamp", Timestamp.JSON, data.lastConfigTimestamp()));
        }
        if (data.ownershipCommitment() != Bytes.EMPTY && data.ownershipCommitment() != null && data.ownershipCommitment().length() > 0) {
            fieldLines.add(JsonTools.field("ownershipCommitment", data.ownershipCommitment()));
        }
        if (data.peerThrottles() != null) {
            fieldLines.add(JsonTools.field(childIndent, "peerThrottles", ClprThrottles.JSON, data.peerThrottles()));
        }
        if (data.trustAnchor() != Bytes.EMPTY && data.trustAnchor() != null && data.trustAnchor().length() > 0) {
            fieldLines.add(JsonTools.field("trustAnchor", data.trustAnchor()));
        }
        if (data.trustAnchorId() != Bytes.EMPTY && data.trustAnchorId() != null && data.trustAnchorId().length() > 0) {
            fieldLines.add(JsonTools.field("trustAnchorId", data.trustAnchorId()));
        }
        if (data.channelContext() != Bytes.EMPTY && data.channelContext() != null && data.channelContext().length() > 0) {
            fieldLines.add(JsonTools.field("channelContext", data.channelContext()));
        }
        if (data.endpointManifest() != null) {
            fieldLines.add(JsonTools.field(childIndent, "endpointManifest", ClprEndpointManifest.JSON, data.endpointManifest()));
        }
        // The manifest version is written on its own terms, even when endpointManifest is null.
        if (data.endpointManifestVersion() != 0L) {
            fieldLines.add(JsonTools.field("endpointManifestVersion", data.endpointManifestVersion()));
        }
        // When every field is at its default, no field lines are added and the result is just the
        // opening brace, a newline and the closing brace.
        if (!fieldLines.isEmpty()) {
            // add Data items.
            sb.append(childIndent);
            // Fields are joined by a comma, a newline and childIndent. For example, with indent ""
            // two fields come out as "{\n  a,\n  b\n}".
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // The closing brace is always indented to indent, even in inline mode.
        sb.append(indent + "}");
        return sb.toString();
    }
}
