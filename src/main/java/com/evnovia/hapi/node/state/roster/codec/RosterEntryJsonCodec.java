/*
 * Converts RosterEntry to and from JSON. parse walks the key/value pairs of an already-parsed JSON
 * object, filling locals that start at protobuf defaults, then builds the entry from them. toJSON
 * writes only non-default fields, one per line, and hands the nested endpoint list to
 * ServiceEndpoint.JSON at one more indent level.
 */
package com.evnovia.hapi.node.state.roster.codec;

import com.evnovia.hapi.node.base.ServiceEndpoint;
import com.evnovia.hapi.node.state.roster.RosterEntry;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for Protobuf message {@link com.evnovia.hapi.node.state.roster.RosterEntry}.
 */
public final class RosterEntryJsonCodec extends JsonCodec<RosterEntry> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public RosterEntry parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int depth) throws ParseException {
        // depth counts down one per nesting level, and gossipEndpoint passes depth - 1 to its
        // elements, so too deep a chain of nested messages fails here.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
    // These defaults mean an absent key yields zero, empty bytes or an empty list.
    long temp_node_id = 0;
    long temp_weight = 0;
    Bytes temp_gossip_ca_certificate = Bytes.EMPTY;
    List<ServiceEndpoint> temp_gossip_endpoint = Collections.emptyList();

            for (var kvPair : root.pair()) {
                // Keys are the camelCase JSON names; if a key repeats, its last value wins.
                switch (kvPair.STRING().getText()) {
                    case "nodeId" -> {
                        final var value = JsonTools.parseLong(kvPair.value());
                    temp_node_id = value;
                    }
                    case "weight" -> {
                        final var value = JsonTools.parseLong(kvPair.value());
                    temp_weight = value;
                    }
                    case "gossipCaCertificate" -> {
                        // The JSON value is base64 text, decoded into bytes.
                        final var value = Bytes.fromBase64(kvPair.value().STRING().getText());
                    temp_gossip_ca_certificate = value;
                    }
                    case "gossipEndpoint" -> {
                        final var value = JsonTools.parseObjArray(kvPair.value().arr(), ServiceEndpoint.JSON, depth - 1);
                    temp_gossip_endpoint = value;
                    }
                    default -> {
                        // Outside strict mode, unknown keys are skipped.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new RosterEntry(temp_node_id, temp_weight, temp_gossip_ca_certificate, temp_gossip_endpoint);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final RosterEntry data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
                sb.append(inline ? "{\n" : indent + "{\n");
        // Fields sit two spaces deeper, and the closing brace trims those two again, so with
        // indent "" fields start at "  " and the brace at column 0.
        indent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.nodeId() != 0)
            fieldLines.add(JsonTools.field("nodeId", data.nodeId()));
        if (data.weight() != 0)
            fieldLines.add(JsonTools.field("weight", data.weight()));
        // The certificate is written only when present and non-empty.
        if (data.gossipCaCertificate() != Bytes.EMPTY && data.gossipCaCertificate() != null && data.gossipCaCertificate().length() > 0)
            fieldLines.add(JsonTools.field("gossipCaCertificate", data.gossipCaCertificate()));
        if (!data.gossipEndpoint().isEmpty())
            fieldLines.add(JsonTools.arrayField(indent, "gossipEndpoint", ServiceEndpoint.JSON, data.gossipEndpoint()));
        // An entry with all default values prints just "{\n}" when indent is "" and inline is
        // false.
        if (!fieldLines.isEmpty()) {
            sb.append(indent);
            sb.append(String.join(",\n" + indent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent.substring(0, indent.length() - 2));
        sb.append("}");
        return sb.toString();
    }
}
