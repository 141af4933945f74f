package com.evnovia.hapi.services.auxiliary.hints.codec;

import com.evnovia.hapi.node.state.hints.PreprocessingVote;
import com.evnovia.hapi.services.auxiliary.hints.HintsPreprocessingVoteTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;

/**
 * JSON definitions for the record "HintsPreprocessingVoteTransactionBody"
 */
public final class HintsPreprocessingVoteTransactionBodyJsonCodec extends JsonCodec<HintsPreprocessingVoteTransactionBody> {
    /**
     * Parse logic for JSON.
     *
     * @param root  Root parsed object
     * @param strictMode  If true, then strict parsing is active
     * @param maxDepth  The maximum depth allowed
     * @param maxSize  The max number of bytes allowed
     * @return Parsed value
     * @throws ParseException If parsing problems occurred
     */
    @Override
    @NonNull
    protected final HintsPreprocessingVoteTransactionBody parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            long temp_construction_id = 0;
            // An absent vote stays null. This differs from bytes fields, which default to empty.
            PreprocessingVote temp_vote = null;

            // If a key is repeated, the last value wins.
            for (final var kvPair : root.pair()) {
                final var f = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (f) {
                    case "constructionId" -> temp_construction_id = JsonTools.parseLong(kvPair.value());
                    // The nested vote is always parsed non-strictly, whatever strictMode is, with
                    // one less level of depth. Its value is expected to be a JSON object, which is
                    // taken as child 0.
                    case "vote" -> temp_vote = com.evnovia.hapi.node.state.hints.PreprocessingVote.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    default -> {if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());}
                }
            }
            return new HintsPreprocessingVoteTransactionBody(temp_construction_id, temp_vote);
        } catch (final Exception ex) {
            // Every failure, a nested ParseException included, is wrapped here.
            throw new ParseException(ex);
        }
    }

    /**
     * Write logic for JSON.
     *
     * @param data  The object to write in JSON
     * @param indent  The indent to use
     * @param inline  If true, the opening brace is not indented
     * @return The String form of the object
     */
    @Override
    protected String toJSONImpl(@NonNull final HintsPreprocessingVoteTransactionBody data, final String indent, final boolean inline) {
        final var sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        // field constructionId  - Type: uint64  -  Kind: NORMAL
        final var fieldLines = new ArrayList<String>();
        if(data.constructionId() != 0) fieldLines.add(JsonTools.field("constructionId", data.constructionId()));
        // field vote  - Type: message  -  Kind: NORMAL
        if(data.vote() != null) {
            // Passing childIndent makes the nested object indent one level deeper than this one.
            fieldLines.add(JsonTools.field(childIndent, "vote", PreprocessingVote.JSON, data.vote()));
        }


        if(!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
