/*
 * Converts ClprQueueMetadata records to and from JSON. parseImpl starts every field at its
 * protobuf default, then walks the object's key/value pairs, normalizing each key with
 * JsonTools.toJsonFieldName and matching it against camelCase names. toJSONImpl writes only fields
 * that differ from their defaults, one per line at a two-space deeper indent, and closes the
 * object at the given indent.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprChannelStatus;
import com.evnovia.hapi.node.state.clpr.ClprQueueMetadata;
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

public final class ClprQueueMetadataJsonCodec extends JsonCodec<ClprQueueMetadata> {
    @NonNull
    @Override
    protected final ClprQueueMetadata parseImpl(
            @Nullable JSONParser.ObjContext tree, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        // The depth is only checked, never passed on, since none of these fields is a nested
        // message.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize all fields to their default values
            long nextMessageId = 0L;
            Bytes sentRunningHash = Bytes.EMPTY;
            long receivedMessageId = 0L;
            Bytes receivedRunningHash = Bytes.EMPTY;
            ClprChannelStatus status = ClprChannelStatus.fromProtobufOrdinal(0);
            Bytes trustAnchorId = Bytes.EMPTY;
            long endpointManifestVersion = 0L;

            // If a key appears more than once, the later pair overwrites the earlier value.
            for (var kvPair : tree.pair()) {
                String fieldName = kvPair.STRING().getText();
                switch (JsonTools.toJsonFieldName(fieldName)) {
                    case "nextMessageId" -> nextMessageId = JsonTools.parseLong(kvPair.value());
                    // The base64 text may be up to twice maxSize characters, for example 2000 for
                    // maxSize 1000; when maxSize is at least Integer.MAX_VALUE / 2 the limit
                    // becomes Integer.MAX_VALUE so the doubling cannot overflow.
                    case "sentRunningHash" ->
                        sentRunningHash = Bytes.fromBase64(JsonTools.checkSize(
                                "sent_running_hash",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "receivedMessageId" -> receivedMessageId = JsonTools.parseLong(kvPair.value());
                    case "receivedRunningHash" ->
                        receivedRunningHash = Bytes.fromBase64(JsonTools.checkSize(
                                "received_running_hash",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    // The status is read from its JSON string through
                    // ClprChannelStatus.fromString.
                    case "status" -> status = ClprChannelStatus.fromString(kvPair.value().STRING().getText());
                    case "trustAnchorId" ->
                        trustAnchorId = Bytes.fromBase64(JsonTools.checkSize(
                                "trust_anchor_id",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "endpointManifestVersion" ->
                        endpointManifestVersion = JsonTools.parseLong(kvPair.value());
                    // Outside strict mode unrecognized keys are ignored.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            // Now build the record from the parsed fields
            return new ClprQueueMetadata(
                    nextMessageId,
                    sentRunningHash,
                    receivedMessageId,
                    receivedRunningHash,
                    status,
                    trustAnchorId,
                    endpointManifestVersion);
        } catch (Exception ex) {
            // Every failure, a ParseException or UnknownFieldException included, is wrapped in a
            // new ParseException here.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull ClprQueueMetadata data, String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace gets no indent, while the closing brace below still uses
        // indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        // Write each field out if it is not default
        final List<String> fields = new ArrayList<>();
        if (data.nextMessageId() != 0L) {
            fields.add(JsonTools.field("nextMessageId", data.nextMessageId()));
        }
        // A bytes field is left out when it is Bytes.EMPTY, null or zero length.
        if (data.sentRunningHash() != Bytes.EMPTY
                && data.sentRunningHash() != null
                && data.sentRunningHash().length() > 0) {
            fields.add(JsonTools.field("sentRunningHash", data.sentRunningHash()));
        }
        if (data.receivedMessageId() != 0L) {
            fields.add(JsonTools.field("receivedMessageId", data.receivedMessageId()));
        }
        if (data.receivedRunningHash() != Bytes.EMPTY
                && data.receivedRunningHash() != null
                && data.receivedRunningHash().length() > 0) {
            fields.add(JsonTools.field("receivedRunningHash", data.receivedRunningHash()));
        }
        // The status is written by its proto name and only when it differs from the ordinal-0
        // value.
        if (data.status() != ClprChannelStatus.fromProtobufOrdinal(0)) {
            fields.add(JsonTools.field("status", data.status().protoName()));
        }
        if (data.trustAnchorId() != Bytes.EMPTY
                && data.trustAnchorId() != null
                && data.trustAnchorId().length() > 0) {
            fields.add(JsonTools.field("trustAnchorId", data.trustAnchorId()));
        }
        if (data.endpointManifestVersion() != 0L) {
            fields.add(JsonTools.field("endpointManifestVersion", data.endpointManifestVersion()));
        }
        // With no fields the result is just the braces, such as "{\n}" for an empty indent that is
        // not inline.
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            // Fields are joined with a comma, newline and child indent, so two fields at indent ""
            // give "  a,\n  b".
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
