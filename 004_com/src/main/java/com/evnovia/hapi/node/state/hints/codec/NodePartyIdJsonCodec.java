/*
 * Converts a node-party-id record to and from JSON using the keys nodeId and partyId, with the
 * shared JSON tools handling the individual values.
 */
package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.state.hints.NodePartyId;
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
 * JSON codec for {@link NodePartyId}.
 */
public final class NodePartyIdJsonCodec implements JsonCodec<NodePartyId> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public NodePartyId parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // This is checked once at entry, since neither key holds a nested object.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Keys absent from the object leave their field at zero, and a repeated key keeps its
            // last value.
            long temp_node_id = 0;
            int temp_party_id = 0;
            for (var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "nodeId" -> temp_node_id = JsonTools.parseLong(kvPair.value());
                    case "partyId" -> temp_party_id = JsonTools.parseInteger(kvPair.value());
                    // Unknown keys are ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new NodePartyId(temp_node_id, temp_party_id);
        } catch (Exception ex) {
            // Every failure, including the unknown-key exception, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final NodePartyId data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // Inline mode drops the indent before the opening brace, but the closing brace always gets
        // the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // Zero-valued fields are left out, so a record with both fields zero and an empty indent
        // prints "{\n}".
        if (data.nodeId() != 0L) {
            fieldLines.add(JsonTools.field("nodeId", data.nodeId()));
        }
        if (data.partyId() != 0) {
            fieldLines.add(JsonTools.field("partyId", data.partyId()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Fields are separated by a comma and a newline, and each line sits two spaces deeper
            // than indent.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
