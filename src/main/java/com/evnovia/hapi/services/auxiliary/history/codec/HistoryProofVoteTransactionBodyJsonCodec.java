/*
 * Converts a HistoryProofVoteTransactionBody to and from JSON. parseImpl walks the object's
 * key/value pairs, fills a construction id and a vote, and hands the vote's nested object to
 * HistoryProofVote's JSON codec with one less depth. toJSONImpl writes only fields that differ
 * from their defaults, so an all-default body prints as an empty object.
 */
package com.evnovia.hapi.services.auxiliary.history.codec;

import com.evnovia.hapi.node.state.history.HistoryProofVote;
import com.evnovia.hapi.services.auxiliary.history.HistoryProofVoteTransactionBody;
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
 * Json codec for HistoryProofVoteTransactionBody model object.
 */
public final class HistoryProofVoteTransactionBodyJsonCodec extends JsonCodec<HistoryProofVoteTransactionBody> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final HistoryProofVoteTransactionBody parseImpl(
            @Nullable final JSONParser.ObjContext objContext,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested level lowers maxDepth by one, so a negative value means the nesting went
        // deeper than allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // consume pairs and try to parse them JSON2Object
            long temp_construction_id = 0L;
            // Stays null when no "vote" key appears, just as the construction id stays 0 without
            // its key.
            HistoryProofVote temp_vote = null;

            for (final JSONParser.PairContext kvPair : objContext.pair()) {
                // Keys are normalized by toJsonFieldName before matching, and a repeated key
                // overwrites the earlier value.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "constructionId" -> temp_construction_id = JsonTools.parseLong(kvPair.value());
                    // Takes the first object child of the value as the vote's JSON object.
                    case "vote" ->
                        temp_vote = HistoryProofVote.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new HistoryProofVoteTransactionBody(temp_construction_id, temp_vote);
        } catch (final Exception ex) {
            // Any exception from the loop, including UnknownFieldException in strict mode, leaves
            // wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(
            @NonNull final HistoryProofVoteTransactionBody data, final String indent, final boolean inline) {
        final var sb = new StringBuilder();
        // When inline, the brace follows the caller's text directly, so the indent is left off.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // write record fields to json output
        if (data.constructionId() != 0L) {
            fieldLines.add(JsonTools.field("constructionId", data.constructionId()));
        }
        if (data.vote() != null) {
            fieldLines.add(JsonTools.field(childIndent, "vote", HistoryProofVote.JSON, data.vote()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Fields are joined by a comma, newline and childIndent; with indent "" and both
            // fields present, each field sits on its own line two spaces in.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // With no fields the result is "{", a newline, the indent and "}".
        sb.append(indent);
        sb.append("}");
        return sb.toString();
    }
}
