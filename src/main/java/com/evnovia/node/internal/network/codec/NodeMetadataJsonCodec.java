/*
 * Reads a NodeMetadata from a parsed JSON object and writes one back as indented JSON text.
 * parseImpl walks the object's key/value pairs, hands the rosterEntry and node values to the
 * nested JSON codecs, and builds the record from whatever it found. toJSONImpl emits only the
 * fields that are non-null.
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

public final class NodeMetadataJsonCodec extends JsonCodec<NodeMetadata> {

    @Override
    @NonNull
    protected final NodeMetadata parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // maxDepth falls by one for each nested object, so a negative value means the JSON nests
        // deeper than allowed.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Both fields stay null when their keys are absent.
            RosterEntry temp_roster_entry = null;
            Node temp_node = null;
            // A null root fails here and, like every other failure, leaves through the catch below
            // as a ParseException.
            for (JSONParser.PairContext kvPair : root.pair()) {
                // Keys are normalised with toJsonFieldName before matching, and a key that appears
                // again overwrites the earlier value.
                final String field_key = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (field_key) {
                    case "rosterEntry":
                        // The nested object is the first ObjContext child of the value, and it is
                        // parsed with strict mode off whatever strictMode is here.
                        temp_roster_entry = RosterEntry.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    case "node":
                        temp_node = Node.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    default:
                        // Unknown keys are ignored unless strict mode is on.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                }
            }
            return new NodeMetadata(temp_roster_entry, temp_node);
        } catch (Exception ex) {
            // Every exception is wrapped in a new ParseException, including UnknownFieldException
            // and ParseExceptions from nested parses.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final NodeMetadata data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace follows the caller's text directly; otherwise it starts
        // at indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.rosterEntry() != null)
            fieldLines.add(JsonTools.field(childIndent, "rosterEntry", RosterEntry.JSON, data.rosterEntry()));
        if (data.node() != null)
            fieldLines.add(JsonTools.field(childIndent, "node", Node.JSON, data.node()));
        // With both fields and an empty indent the text is {, then each field on its own line
        // indented two spaces and separated by commas, then }; with no fields only the two braces
        // are written.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
