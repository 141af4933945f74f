/*
 * Converts NodeMetadata to and from JSON. parse walks the key/value pairs of an already-parsed
 * JSON object and hands the rosterEntry and node values to their own JSON codecs one level deeper.
 * toJSON writes the non-null fields back out as an indented object, and fields absent from the
 * input stay null in the record.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.hapi.node.state.addressbook.Node;
import com.evnovia.hapi.node.state.roster.RosterEntry;
import com.evnovia.node.internal.network.NodeMetadata;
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
 * JSON codec for the {@link NodeMetadata} data record.
 */
public final class NodeMetadataJsonCodec implements JsonCodec<NodeMetadata> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public NodeMetadata parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            @SuppressWarnings("unused") final int maxDepth,
            @SuppressWarnings("unused") final int maxSize)
            throws ParseException {
        // Each nested parse receives maxDepth - 1, so this bounds how deeply objects can nest.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            RosterEntry rosterEntry = null;
            Node node = null;
            for (JSONParser.PairContext kvPair: root.pair()) {
                // Keys are normalized by JsonTools.toJsonFieldName before matching, so the case
                // labels are compared with the normalized form.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "rosterEntry": {
                        // The nested object is parsed with strict mode off, so unknown keys inside
                        // it are ignored even when this call is strict. A repeated key replaces
                        // the earlier value.
                        rosterEntry = RosterEntry.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    }
                    case "node": {
                        node = Node.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    }
                    default:
                        // An unmatched key is an error only in strict mode; otherwise it is
                        // ignored.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            return new NodeMetadata(
                    rosterEntry,
                    node);
        } catch (Exception ex) {
            // Every failure, including a ParseException from a nested codec, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final NodeMetadata item, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace gets no indent, while the closing brace below always
        // does.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (item.rosterEntry() != null) {
            fieldLines.add(JsonTools.field(childIndent, "rosterEntry",
                    RosterEntry.JSON, item.rosterEntry()));
        }
        if (item.node() != null) {
            fieldLines.add(JsonTools.field(childIndent, "node",
                    Node.JSON, item.node()));
        }
        // Field lines are joined by a comma, a newline and the child indent. When both fields are
        // null only the braces are written, for example "{\n}" with an empty indent.
        if(!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
