/*
 * Converts PreprocessingVote to and from JSON; the vote holds a one-of choice between a nested
 * PreprocessedKeys message and a congruent node id. parseImpl reads the object's pairs and records
 * whichever branch appears, delegating the nested message to PreprocessedKeys.JSON with one less
 * level of depth. toJSONImpl writes only the branch the vote's one-of currently holds, so an unset
 * vote prints as an empty object.
 */
package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.state.hints.PreprocessedKeys;
import com.evnovia.hapi.node.state.hints.PreprocessingVote;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;

/**
 * Defines the JSON serialization capability for many instances of type {@link PreprocessingVote}
 */
public final class PreprocessingVoteJsonCodec extends JsonCodec<PreprocessingVote> {
    /**
     * The default value as a one-of type.
     */
    public static final OneOf<PreprocessingVote.VoteOneOfType> VOTE_UNSET =
            new OneOf<>(PreprocessingVote.VoteOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final PreprocessingVote parseImpl(
            @Nullable final JSONParser.ObjContext obj,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // This check also bounds the nested call, which receives maxDepth - 1 and fails here once
        // the limit is used up.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starting from the shared unset value means an object with neither key yields a vote
            // whose kind is UNSET and whose value is null.
            OneOf<PreprocessingVote.VoteOneOfType> vote = VOTE_UNSET;
            // Each recognised key replaces vote, so if both keys appear, the later one in the
            // object wins.
            for (final JSONParser.PairContext kvPair : obj.pair()) {
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // The nested object is taken as the first ObjContext child of the value. It is
                    // parsed with strictMode false and one less depth level, so unknown keys
                    // inside it are ignored even when this parse is strict.
                    case "preprocessedKeys" -> vote = new OneOf<>(
                            PreprocessingVote.VoteOneOfType.PREPROCESSED_KEYS,
                            PreprocessedKeys.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1,
                                    maxSize));
                    case "congruentNodeId" -> vote = new OneOf<>(
                            PreprocessingVote.VoteOneOfType.CONGRUENT_NODE_ID, JsonTools.parseLong(kvPair.value()));
                    // Other keys are skipped unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new PreprocessingVote(vote);
        } catch (Exception e) {
            throw new ParseException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(
            @NonNull final PreprocessingVote value, final String indent, final boolean inline) {
        final StringBuilder json = new StringBuilder();
        json.append(inline ? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";
        final var elements = new ArrayList<String>();
        // At most one of these two checks can pass, because the one-of holds a single kind, and an
        // UNSET vote adds no element.
        if (value.vote().kind() == PreprocessingVote.VoteOneOfType.PREPROCESSED_KEYS) {
            // The nested message is rendered by PreprocessedKeys.JSON, which is handed the inner
            // indent for its own lines.
            elements.add(JsonTools.field(indent2, "preprocessedKeys", PreprocessedKeys.JSON, value.preprocessedKeys()));
        }
        if (value.vote().kind() == PreprocessingVote.VoteOneOfType.CONGRUENT_NODE_ID) {
            // congruentNodeId is unboxed with longValue, and this is only reached when that branch
            // is set.
            elements.add(JsonTools.field("congruentNodeId", value.congruentNodeId().longValue()));
        }
        // With no element, the output is just the two braces.
        if (!elements.isEmpty()) {
            json.append(indent2);
            json.append(String.join(",\n" + indent2, elements));
            json.append("\n");
        }
        json.append(indent + "}");
        return json.toString();
    }
}
