/*
 * Converts ClprPeerEndpoints to and from JSON. Its one known key, entries, is an array whose
 * elements go through ClprPeerEndpointsEntry.JSON. Parsing walks the object's key/value pairs, and
 * writing emits the key only when the list is non-empty.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprPeerEndpoints;
import com.evnovia.hapi.node.state.clpr.ClprPeerEndpointsEntry;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;

public final class ClprPeerEndpointsJsonCodec extends JsonCodec<ClprPeerEndpoints> {
    @Override
    @NonNull
    protected final ClprPeerEndpoints parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            java.util.List<ClprPeerEndpointsEntry> temp_entries = Collections.emptyList();
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys are normalized with toJsonFieldName before matching. Unmatched keys are
                // ignored unless strictMode is set.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "entries" ->
                        temp_entries = JsonTools.parseObjArray(
                                JsonTools.checkSize("entries", kvPair.value().arr().value(), maxSize),
                                ClprPeerEndpointsEntry.JSON,
                                maxDepth - 1,
                                maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ClprPeerEndpoints(temp_entries);
        } catch (Exception ex) {
            // Every exception, a ParseException included, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull ClprPeerEndpoints data, String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // In inline mode the opening brace gets no indent, for an object that follows a key on the
        // same line. The closing brace always gets the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final java.util.List<String> fieldLines = new java.util.ArrayList<>();
        if (!data.entries().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "entries", ClprPeerEndpointsEntry.JSON, data.entries()));
        }
        // With no entries only the braces are written. For example, indent "" gives "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
