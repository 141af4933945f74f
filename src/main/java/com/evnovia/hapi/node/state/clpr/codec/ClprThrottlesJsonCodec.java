/*
 * Converts ClprThrottles records, seven integer limits, to and from JSON. parseImpl reads each
 * recognized key into an int or long and builds the record from them. toJSONImpl writes back only
 * the limits that are not zero, so a limit of zero and an absent key round-trip to the same
 * record.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprThrottles;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for ClprThrottles.
 */
public final class ClprThrottlesJsonCodec extends JsonCodec<ClprThrottles> {
    @NonNull
    @Override
    protected final ClprThrottles parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Init all fields to their default values.
            int temp_max_messages_per_bundle = 0;
            int temp_max_message_payload_bytes = 0;
            long temp_max_gas_per_message = 0L;
            int temp_max_queue_depth = 0;
            long temp_max_sync_bytes = 0L;
            int temp_max_local_endpoints = 0;
            int temp_max_peer_endpoints = 0;
            // Loop through all fields.
            for (JSONParser.PairContext kvPair : root.pair()) {
                // Keys go through JsonTools.toJsonFieldName before matching the camel-case names.
                // A repeated key overwrites the earlier value.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "maxMessagesPerBundle" -> temp_max_messages_per_bundle =
                            JsonTools.parseInteger(kvPair.value());
                    // The parser used follows the field type: the gas and sync-byte limits are
                    // read as long, and the other five as int.
                    case "maxMessagePayloadBytes" -> temp_max_message_payload_bytes = JsonTools.parseInteger(kvPair.value());
                    case "maxGasPerMessage" -> temp_max_gas_per_message = JsonTools.parseLong(kvPair.value());
                    case "maxQueueDepth" -> temp_max_queue_depth = JsonTools.parseInteger(kvPair.value());
                    case "maxSyncBytes" -> temp_max_sync_bytes = JsonTools.parseLong(kvPair.value());
                    case "maxLocalEndpoints" -> temp_max_local_endpoints = JsonTools.parseInteger(kvPair.value());
                    case "maxPeerEndpoints" -> temp_max_peer_endpoints = JsonTools.parseInteger(kvPair.value());
                    // Unrecognized keys fail only in strict mode; otherwise they are ignored and
                    // not kept.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Create object once fully parsed.
            return new ClprThrottles(
                    temp_max_messages_per_bundle,
                    temp_max_message_payload_bytes,
                    temp_max_gas_per_message,
                    temp_max_queue_depth,
                    temp_max_sync_bytes,
                    temp_max_local_endpoints,
                    temp_max_peer_endpoints);
        } catch (Exception ex) {
            // Any failure, including a ParseException, is rewrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final ClprThrottles data, String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // A standalone object is prefixed by the indent, while an inline one is not because it
        // follows its key. The closing brace always gets the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fields = new ArrayList<>();
        // Each limit is written only when it is nonzero; if all seven are zero, the output is an
        // empty object.
        if (data.maxMessagesPerBundle() != 0) {
            fields.add(JsonTools.field("maxMessagesPerBundle", data.maxMessagesPerBundle()));
        }
        if (data.maxMessagePayloadBytes() != 0) {
            fields.add(JsonTools.field("maxMessagePayloadBytes", data.maxMessagePayloadBytes()));
        }
        if (data.maxGasPerMessage() != 0L) {
            fields.add(JsonTools.field("maxGasPerMessage", data.maxGasPerMessage()));
        }
        if (data.maxQueueDepth() != 0) {
            fields.add(JsonTools.field("maxQueueDepth", data.maxQueueDepth()));
        }
        if (data.maxSyncBytes() != 0L) {
            fields.add(JsonTools.field("maxSyncBytes", data.maxSyncBytes()));
        }
        if (data.maxLocalEndpoints() != 0) {
            fields.add(JsonTools.field("maxLocalEndpoints", data.maxLocalEndpoints()));
        }
        if (data.maxPeerEndpoints() != 0) {
            fields.add(JsonTools.field("maxPeerEndpoints", data.maxPeerEndpoints()));
        }
        // Fields are joined with a comma, a newline and the child indent, so the last field has no
        // trailing comma.
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        sb.append(indent);
        sb.append("}");
        return sb.toString();
    }
}
