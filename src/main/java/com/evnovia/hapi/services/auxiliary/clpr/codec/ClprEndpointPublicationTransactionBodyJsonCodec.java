/*
 * Converts a ClprEndpointPublicationTransactionBody to and from JSON, and hands its single
 * endpoint field to the ClprEndpoint JSON codec in both directions. Parsing walks the object's
 * key/value pairs and builds the body only after every pair is read. Writing emits the endpoint
 * only when it is set.
 */
package com.evnovia.hapi.services.auxiliary.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprEndpoint;
import com.evnovia.hapi.services.auxiliary.clpr.ClprEndpointPublicationTransactionBody;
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
 * JSON codec for {@link ClprEndpointPublicationTransactionBody}.
 */
public final class ClprEndpointPublicationTransactionBodyJsonCodec
        extends JsonCodec<ClprEndpointPublicationTransactionBody> {
    @NonNull
    @Override
    protected final ClprEndpointPublicationTransactionBody parseImpl(
            @Nullable final JSONParser.ObjContext ctx,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth drops by one for each nested message, so a negative value means the nesting
        // limit has been passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            ClprEndpoint endpoint = null;

            // Pairs are handled in order: a repeated endpoint key replaces the earlier value, and
            // a missing one leaves endpoint null.
            for (final var kvPair : ctx.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "endpoint" -> {
                        final var value = kvPair.value();
                        final var objContext = value.getChild(JSONParser.ObjContext.class, 0);
                        // The nested object is parsed one level deeper, with strict mode off
                        // whatever strictMode says.
                        endpoint = ClprEndpoint.JSON.parse(objContext, false, maxDepth - 1, maxSize);
                    }
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new ClprEndpointPublicationTransactionBody(endpoint);
        } catch (final Exception e) {
            // Any failure, including a strict-mode unknown-field error, is wrapped in a
            // ParseException.
            throw new ParseException(e);
        }
    }

    @Override
    protected String toJSONImpl(
            @NonNull final ClprEndpointPublicationTransactionBody value, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set, the opening brace follows the caller's text directly; otherwise it
        // gets the current indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";

        final List<String> list = new ArrayList<>();
        if (value.endpoint() != null) {
            list.add(JsonTools.field(childIndent, "endpoint", ClprEndpoint.JSON, value.endpoint()));
        }

        // With no endpoint, only the two braces are written, and the closing brace sits after the
        // bare indent.
        if (!list.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, list));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
