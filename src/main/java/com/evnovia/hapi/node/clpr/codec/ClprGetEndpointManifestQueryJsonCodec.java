/*
 * Converts ClprGetEndpointManifestQuery to and from JSON, and header is its only known field.
 * Parsing walks the pairs of an already parsed JSON object and hands the header object to the
 * QueryHeader JSON codec. Writing builds the object text by hand and leaves out a null header.
 */
package com.evnovia.hapi.node.clpr.codec;

import com.evnovia.hapi.node.clpr.ClprGetEndpointManifestQuery;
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
 * Json codec for objects of type `ClprGetEndpointManifestQuery`.
 */
public final class ClprGetEndpointManifestQueryJsonCodec extends JsonCodec<ClprGetEndpointManifestQuery> {
    @NonNull
    @Override
    protected final ClprGetEndpointManifestQuery parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested parses pass maxDepth - 1, so a negative value means the nesting budget is used
        // up.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            com.evnovia.hapi.node.base.QueryHeader temp_header = null;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "header" -> {
                        // Strict mode is passed as false to the nested header whatever the caller
                        // chose. A repeated header key replaces the earlier value.
                        temp_header = com.evnovia.hapi.node.base.QueryHeader.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                                maxDepth - 1, maxSize);
                    }
                    // Unknown keys are ignored unless strictMode is set.
                    default -> {
                        if (strictMode)
                            throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }

            return new ClprGetEndpointManifestQuery(temp_header);
        } catch (Exception ex) {
            // Every exception, a ParseException included, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(
            @NonNull final ClprGetEndpointManifestQuery data, final String indent, final boolean inline) {
        final var sb = new StringBuilder();
        // When inline is set, the opening brace follows the caller's text with no indent. The
        // closing brace always gets the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.header() != null) {
            fieldLines.add(
                    JsonTools.field(childIndent, "header", com.evnovia.hapi.node.base.QueryHeader.JSON, data.header()));
        }
        // With no fields to print, the result is just the two braces on separate lines.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
