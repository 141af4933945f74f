/*
 * Converts a record of a round number and a Bytes hash to and from JSON. parseImpl walks the
 * parsed object's key/value pairs, keeps the latest value for each known key in locals that start
 * at their defaults, and builds the record after the last pair. toJSONImpl emits only fields that
 * differ from their defaults, so a zero round with an empty hash comes out as an empty object. Any
 * failure during parsing is rethrown as ParseException.
 */
package com.evnovia.hapi.node.state.roster.codec;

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

@SuppressWarnings("DuplicatedCode")
public final class RoundRosterPairJsonCodec extends JsonCodec<RoundRosterPair> {
    @NonNull
    @Override
    protected final RoundRosterPair parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int depth, final int maxSize)
            throws ParseException {
        // A negative depth stops parsing before any pair is read.
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Keys that never appear leave these defaults in place, and a key that appears twice
            // keeps its last value.
            long temp_round_number = 0;
            Bytes temp_active_roster_hash = Bytes.EMPTY;

            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Matching uses the name returned by JsonTools.toJsonFieldName, compared against
                // the camelCase spellings below.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "roundNumber" -> temp_round_number = JsonTools.parseLong(kvPair.value());
                    // Base64 text is about a third longer than its bytes, so the text limit is
                    // twice maxSize. Doubling is only done below 1073741823 to keep the int from
                    // overflowing: maxSize 1000 allows 2000 characters, while maxSize 1073741823
                    // or more falls back to Integer.MAX_VALUE.
                    case "activeRosterHash" -> temp_active_roster_hash = Bytes.fromBase64(JsonTools.checkSize(
                            "active_roster_hash",
                            kvPair.value().STRING().getText(),
                            maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    // Unrecognised keys are dropped silently unless strictMode is set, in which
                    // case the raw key text is reported.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new RoundRosterPair(temp_round_number, temp_active_roster_hash);
        } catch (Exception ex) {
            // This also catches the UnknownFieldException and the depth-free failures thrown
            // inside the try, so callers only ever see ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final RoundRosterPair data, final String indent, final boolean inline) {
        final var sb = new StringBuilder();
        // With inline set, the opening brace gets no indent, but the closing brace always gets
        // indent.
        sb.append(inline ? "{\n" : indent + "{\n");

        final var childIndent = indent + "  ";
        final var fieldLines = new ArrayList<String>();
        // A zero round number is left out rather than written as 0.
        if (data.roundNumber() != 0) {
            fieldLines.add(JsonTools.field("roundNumber", data.roundNumber()));
        }
        // The hash is left out when it is the shared EMPTY instance, null, or zero length; the
        // null test comes before length() so it is never called on null.
        if (data.activeRosterHash() != Bytes.EMPTY
                && data.activeRosterHash() != null
                && data.activeRosterHash().length() > 0) {
            fieldLines.add(JsonTools.field("activeRosterHash", data.activeRosterHash()));
        }

        // Fields are joined with a comma, newline and child indent. With no fields the result is
        // just the opening brace line followed by indent and the closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent).append("}");
        return sb.toString();
    }
}
