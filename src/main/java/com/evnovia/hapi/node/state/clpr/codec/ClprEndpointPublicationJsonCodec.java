/*
 * Converts ClprEndpointPublication to and from JSON. parseImpl walks the key/value pairs of an
 * already parsed JSON object and passes the endpoint value to ClprEndpoint.JSON one depth level
 * lower. toJSONImpl renders a brace-wrapped object that holds the endpoint only when it is set.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprEndpoint;
import com.evnovia.hapi.node.state.clpr.ClprEndpointPublication;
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
 * JSON codec for {@link ClprEndpointPublication}.
 */
public final class ClprEndpointPublicationJsonCodec extends JsonCodec<ClprEndpointPublication> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final ClprEndpointPublication parseImpl(
            @Nullable final JSONParser.ObjContext objc,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            ClprEndpoint endpoint = null;

            for (JSONParser.PairContext kvPair : objc.pair()) {
                // Keys are normalized by JsonTools.toJsonFieldName before matching, so the cases
                // use the camel-case JSON names.
                String key =
                        JsonTools.toJsonFieldName(kvPair.STRING().getText());


                switch (key) {
                    case "endpoint": {
                        // The first object child of the value is parsed as the endpoint; if the
                        // key appears twice, the later value wins.
                        endpoint = ClprEndpoint.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    }
                    default:
                        // Unknown keys are silently ignored unless strictMode is set.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            
            return new ClprEndpointPublication(endpoint);
        } catch (Exception ex) {
            // Every failure, including UnknownFieldException and a ParseException from the nested
            // parser, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull ClprEndpointPublication data, String startIndent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace gets no indent because it follows a key on the same
        // line.
        sb.append(inline ? "{\n" : startIndent + "{\n");
        String indent = startIndent + "  ";
        List<String> fields = new ArrayList<>();

        // A null endpoint is omitted entirely rather than written as a JSON null.
        if (data.endpoint() != null) {
            fields.add(JsonTools.field(indent, "endpoint", ClprEndpoint.JSON, data.endpoint()));
        }

        // Only add fields/newlines if we actually have any
        if (!fields.isEmpty()) {
            // Fields go at the inner indent, two spaces deeper than startIndent, joined by a comma
            // and newline. With no fields, only the two brace lines are produced.
            sb.append(indent);
            sb.append(String.join(",\n" + indent, fields));
            sb.append("\n");
        }
        sb.append(startIndent + "}");
        return sb.toString();
    }
}
