/*
 * Converts a HistoryProofVote, whose vote holds either a proof or a congruentNodeId, to and from
 * JSON. parse keeps one OneOf that each recognized key replaces, so if both keys appear, the one
 * later in the object wins. toJSON writes only the key that matches the set kind, or empty braces
 * when the vote is unset.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.HistoryProof;
import com.evnovia.hapi.node.state.history.HistoryProofVote;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/** HistoryProofVote JSON Codec */
public final class HistoryProofVoteJsonCodec implements JsonCodec<HistoryProofVote> {
    /**
     * This shared value is parse's starting vote and stays in place when no recognized key is
     * found.
     */
    public static final OneOf<HistoryProofVote.VoteOneOfType> VOTE_UNSET = new OneOf<>(HistoryProofVote.VoteOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public HistoryProofVote parse(
            @Nullable final JSONParser.ObjContext json,
            final boolean strict,
            final int maxDepth,
            final int maxSize) throws ParseException {
        // Nested parses pass maxDepth - 1, so too deep a nesting ends here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            OneOf<HistoryProofVote.VoteOneOfType> vote = VOTE_UNSET;
            for (JSONParser.PairContext field : json.pair()) {
                switch (JsonTools.toJsonFieldName(field.STRING().getText())) {
                    // The nested proof is parsed with strict set to false and one less depth.
                    case "proof" -> vote = new OneOf<>(HistoryProofVote.VoteOneOfType.PROOF, HistoryProof.JSON.parse(
                            (JSONParser.ObjContext) field.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    // The number is read through JsonTools.parseLong and wrapped with the
                    // CONGRUENT_NODE_ID kind.
                    case "congruentNodeId" -> vote = new OneOf<>(HistoryProofVote.VoteOneOfType.CONGRUENT_NODE_ID, JsonTools.parseLong(field.value()));
                    // Unrecognized keys are skipped unless strict is set.
                    default -> {
                        if (strict) throw new UnknownFieldException(field.STRING().getText());
                    }
                }
            }

            return new HistoryProofVote(vote);
        } catch (Exception ex) {
            // Any failure is wrapped in a new ParseException, including one thrown by the nested
            // proof parse.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final HistoryProofVote data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();

        // When inline, the opening brace gets no indent, while the closing brace always does.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String fieldIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        // The vote has a single kind, so at most one of these two lines adds a field.
        if (data.vote().kind() == HistoryProofVote.VoteOneOfType.PROOF) fieldLines.add(JsonTools.field(fieldIndent, "proof", HistoryProof.JSON, data.proof()));
        if (data.vote().kind() == HistoryProofVote.VoteOneOfType.CONGRUENT_NODE_ID) fieldLines.add(JsonTools.field("congruentNodeId", data.congruentNodeId()));

        // An unset vote adds no field line and prints only the braces.
        if (!fieldLines.isEmpty()) {
            sb.append(fieldIndent);
            sb.append(String.join(",\n" + fieldIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");

        return sb.toString();
    }
}
