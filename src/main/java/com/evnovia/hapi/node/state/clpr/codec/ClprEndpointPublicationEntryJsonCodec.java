package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprEndpointPublication;
import com.evnovia.hapi.node.state.clpr.ClprEndpointPublicationEntry;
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
 * JSON (de)serializer for record type: ClprEndpointPublicationEntry
 */
public final class ClprEndpointPublicationEntryJsonCodec extends JsonCodec<ClprEndpointPublicationEntry> {

    /**
     * Parses an object from a {@link JSONParser.ObjContext} input.
     *
     * @param root The root object to parse from.
     * @param strictMode If strict mode is enabled, an exception will be thrown if
     * the input contains a field that is unknown or invalid for this object.
     * @param maxDepth use this to limit parsing to handle recursive structures
     * @param maxSize used to determine if a maximum size to ensure is not exceeded while parsing the input
     * stream
     * @return Fully parsed object
     * @throws ParseException If the input cannot be parsed for any reason
     */
    @Override
    @NonNull
    protected final ClprEndpointPublicationEntry parseImpl(
            @Nullable final JSONParser.ObjContext root, boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Check to ensure we don't recurse too deep
        if (maxDepth < 0) {
            // Each nested object is parsed with maxDepth - 1, so deep nesting fails here.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // These are the values kept when a key is absent: 0 for nodeId and null for publication.
        long tempNodeId = 0L;
        ClprEndpointPublication tempPublication = null;
        try {
            for (JSONParser.PairContext kvPair : root.pair()) {
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "nodeId" -> {
                        tempNodeId = JsonTools.parseLong(kvPair.value());
                    }
                    case "publication" -> {
                        // Child 0 of the value is taken as the publication object, and depth is
                        // reduced by one for it.
                        tempPublication = ClprEndpointPublication.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    default -> {
                        // Unknown keys are silently ignored unless strictMode is set.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new ClprEndpointPublicationEntry(tempNodeId, tempPublication);
        } catch (Exception ex) {
            // Every failure is wrapped in a new ParseException, including a ParseException from
            // the nested parse and any failure caused by a null root.
            throw new ParseException(ex);
        }
    }

    /**
     * Writes an object to the {@link StringBuilder} output.
     *
     * @param data Object to write
     * @param indent The indent to add to the output
     * @param inline If the field being written is encoded as a single line
     */
    @Override
    protected String toJSONImpl(@NonNull ClprEndpointPublicationEntry data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline output starts the brace on the current line, without indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indent1 = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A zero nodeId is omitted. Parsing restores 0 for a missing key, so the value
        // round-trips.
        if (data.nodeId() != 0) {
            fieldLines.add(JsonTools.field("nodeId", data.nodeId()));
        }
        if (data.publication() != null) {
            fieldLines.add(
                    JsonTools.field(indent1, "publication", ClprEndpointPublication.JSON, data.publication()));
        }
        // A record with only default values prints as an empty object: "{", a newline, indent,
        // then "}".
        if (!fieldLines.isEmpty()) {
            sb.append(indent1);
            // Lines are joined with a comma, a newline and the inner indent, so the last field has
            // no trailing comma.
            sb.append(String.join(",\n" + indent1, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
