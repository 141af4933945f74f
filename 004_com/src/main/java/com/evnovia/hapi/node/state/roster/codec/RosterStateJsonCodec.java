/*
 * Converts RosterState records to and from JSON. The candidate roster hash is a base64 string
 * under candidateRosterHash, and the round roster pairs are an array of objects under
 * roundRosterPairs. parse walks the key/value pairs of an already parsed JSON object and delegates
 * array elements to RoundRosterPair.JSON. toJSON builds indented text that leaves out empty
 * fields.
 */
package com.evnovia.hapi.node.state.roster.codec;

import com.evnovia.hapi.node.state.roster.RosterState;
import com.evnovia.hapi.node.state.roster.RoundRosterPair;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for objects of type {@link RosterState}.
 */
public final class RosterStateJsonCodec implements JsonCodec<RosterState> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public RosterState parse(@Nullable JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        // Each roundRosterPairs element is parsed with maxDepth - 1, so nesting beyond the
        // caller's limit fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            Bytes candidateRosterHash = Bytes.EMPTY;
            List<RoundRosterPair> roundRosterPairs = Collections.emptyList();

            // If a key appears more than once, the last value wins; unknown keys are ignored
            // unless strictMode is set.
            for (JSONParser.PairContext kvPairs : root.pair()) {
                switch (kvPairs.STRING().getText()) {
                    case "candidateRosterHash" -> candidateRosterHash = Bytes.fromBase64(kvPairs.value().STRING().getText());
                    case "roundRosterPairs" -> roundRosterPairs = JsonTools.parseObjArray(kvPairs.value().arr(),RoundRosterPair.JSON,maxDepth - 1);
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPairs.STRING().getText());
                    }
                }
            }

            // Build the final object
            return new RosterState(
                candidateRosterHash,
                roundRosterPairs);
        } catch (final Exception anyException) {
            // Every failure, including UnknownFieldException and a string that is not valid
            // base64, reaches the caller wrapped in a ParseException.
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final RosterState data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();

        // When inline, the opening brace follows text already on the line, so no indent goes
        // before it; the closing brace always gets the indent.
        sb.append(inline ? "{\n" : indent+"{\n");

        String newIndent = indent + "  ";
        List<String> fields = new ArrayList<>();

        // The hash is emitted only when it has content, so an empty hash is omitted and parse
        // restores it as Bytes.EMPTY.
        if (data.candidateRosterHash() != Bytes.EMPTY && data.candidateRosterHash() != null && data.candidateRosterHash().length() > 0) {
            fields.add(JsonTools.field("candidateRosterHash", data.candidateRosterHash()));
        }
        if (!data.roundRosterPairs().isEmpty()) {
            fields.add(JsonTools.arrayField(newIndent, "roundRosterPairs", RoundRosterPair.JSON, data.roundRosterPairs()));
        }

        // Fields are joined by a comma and newline at one deeper indent. With no fields the result
        // is just an opening brace line followed by the closing brace.
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }

        sb.append(indent+"}");
        return sb.toString();
    }
}
