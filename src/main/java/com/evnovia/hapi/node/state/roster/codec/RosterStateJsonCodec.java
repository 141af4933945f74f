/*
 * Converts the roster-state record to and from JSON: parse walks the key-value pairs of an already
 * tokenised JSON object and builds the record, and toJSON writes the record back, omitting fields
 * that hold their default values. Keys use camelCase names, the hash travels as a Base64 string,
 * and the pair list is delegated element by element to the round-roster-pair JSON codec with one
 * less depth.
 */
package com.evnovia.hapi.node.state.roster.codec;

import com.evnovia.hapi.node.state.roster.RosterState;
import com.evnovia.hapi.node.state.roster.RoundRosterPair;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for data model object com.evnovia.hapi.node.state.roster.RosterState
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes"})
public final class RosterStateJsonCodec extends JsonCodec<RosterState> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public RosterState parse(@Nullable final JSONParser.ObjContext obj, boolean strictMode, int maxDepth)
            throws ParseException {
        // Guards nesting depth; each pair element is parsed with maxDepth - 1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These are the fields that we will parse the data into
            com.evnovia.pbj.runtime.io.buffer.Bytes candidateRosterHash = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            List<RoundRosterPair> roundRosterPairs = Collections.emptyList();
            boolean transplantInProgress = false;

            // Keys that are absent keep their defaults, and a key that appears twice takes the
            // later value.
            for (final var kvPair : obj.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "candidateRosterHash" -> {
                        candidateRosterHash =
                                com.evnovia.pbj.runtime.io.buffer.Bytes.fromBase64(kvPair.value().STRING().getText());
                    }
                    case "roundRosterPairs" -> {
                        roundRosterPairs =
                                JsonTools.parseObjArray(kvPair.value().arr(), RoundRosterPair.JSON, maxDepth - 1);
                    }
                    case "transplantInProgress" -> {
                        transplantInProgress = JsonTools.parseBoolean(kvPair.value());
                    }
                    default -> {
                        if (strictMode) {
                            // Outside strict mode unknown keys are ignored.
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new RosterState(candidateRosterHash, roundRosterPairs, transplantInProgress);
        } catch (Exception ex) {
            // Every failure, including the unknown-key exception above and a malformed Base64
            // string or value, comes out wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final RosterState data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set the opening brace gets no indent, while the closing brace still does.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // The hash is written only when it is a non-null, non-empty buffer other than the shared
        // EMPTY instance.
        if ((data.candidateRosterHash() != com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY)
                && (data.candidateRosterHash() != null)
                && (data.candidateRosterHash().length() > 0)) {
            fieldLines.add(JsonTools.field("candidateRosterHash", data.candidateRosterHash()));
        }
        // An empty pair list is left out of the output.
        if (!data.roundRosterPairs().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "roundRosterPairs", RoundRosterPair.JSON, data.roundRosterPairs()));
        }
        // False is the default and is left out.
        if (data.transplantInProgress() != false) {
            fieldLines.add(JsonTools.field("transplantInProgress", data.transplantInProgress()));
        }
        if (!fieldLines.isEmpty()) {
            // Lines are joined with a comma, newline and child indent; with indent "" and two
            // fields this gives "{", two lines each indented two spaces with a comma after the
            // first, then "}".
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
