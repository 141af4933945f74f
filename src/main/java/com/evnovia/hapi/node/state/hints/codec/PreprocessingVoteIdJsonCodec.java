/*
 * Converts PreprocessingVoteId to and from a JSON object with two integer fields. parseImpl walks
 * the object's key-value pairs and fills the two fields, while toJSONImpl prints only the non-zero
 * fields with two-space nesting.
 */
package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.state.hints.PreprocessingVoteId;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;

/**
 * Defines the JSON serialization capability for many instances of type {@link PreprocessingVoteId}
 */
public final class PreprocessingVoteIdJsonCodec extends JsonCodec<PreprocessingVoteId> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final PreprocessingVoteId parseImpl(
            @Nullable final JSONParser.ObjContext obj,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative maxDepth stops the parse before the object is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Keys absent from the JSON leave these at zero, which matches toJSONImpl leaving zero
            // values out.
            long constructionId = 0L;
            long nodeId = 0L;

            for (final JSONParser.PairContext kvPair : obj.pair()) {
                // The key text is normalised by toJsonFieldName before matching, so the switch
                // compares against camelCase names.
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "constructionId" -> constructionId = JsonTools.parseLong(kvPair.value());
                    case "nodeId" -> nodeId = JsonTools.parseLong(kvPair.value());
                    // Unrecognised keys are ignored unless strictMode is on, in which case the raw
                    // key text is reported.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new PreprocessingVoteId(constructionId, nodeId);
        } catch (Exception e) {
            throw new ParseException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final PreprocessingVoteId value, final String indent, final boolean inline) {
        final StringBuilder json = new StringBuilder();
        // When inline, the opening brace follows the caller's text without indentation, while the
        // closing brace is always indented.
        json.append(inline ? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";
        final var elements = new ArrayList<String>();
        // Zero values are omitted, so an id of (0, 0) prints as an empty object and (7, 0) prints
        // only constructionId.
        if (value.constructionId() != 0L) {
            elements.add(JsonTools.field("constructionId", value.constructionId()));
        }
        if (value.nodeId() != 0L) {
            elements.add(JsonTools.field("nodeId", value.nodeId()));
        }
        // Elements are joined with a comma, a newline and the inner indent, so no comma follows
        // the last one.
        if (!elements.isEmpty()) {
            json.append(indent2);
            json.append(String.join(",\n" + indent2, elements));
            json.append("\n");
        }
        json.append(indent + "}");
        return json.toString();
    }
}
