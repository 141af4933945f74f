/*
 * Converts a TssRoster to and from JSON. parseImpl walks the pairs of an already-parsed JSON
 * object, keeps only the rosterEntries array and hands each element to RosterEntry.JSON with a
 * depth budget one lower. toJSONImpl writes that array back under the same key. An empty roster
 * writes no field and reads back as an empty list, so a round trip keeps the value.
 */
package org.selvenix.block.api.codec;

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

import org.selvenix.block.api.RosterEntry;
import org.selvenix.block.api.TssRoster;

/**
 * JSON codec for TssRoster.
 */
public final class TssRosterJsonCodec extends JsonCodec<TssRoster> {

    /** {@inheritDoc} */
    @NonNull
    @Override
    protected final TssRoster parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // The depth budget drops by one for each nested message, so a negative value means the
        // input nests deeper than the caller allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starts empty so that a document without rosterEntries yields a roster with no
            // entries.
            List<RosterEntry> temp_roster_entries = Collections.emptyList();
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys are normalized by JsonTools.toJsonFieldName before matching, which is why
                // the case label is the camel-case name rather than roster_entries.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // checkSize bounds the array length by maxSize before any element is parsed;
                    // if the key appears twice, the later list replaces the earlier one.
                    case "rosterEntries" -> temp_roster_entries = JsonTools.parseObjArray(JsonTools.checkSize("roster_entries", kvPair.value().arr().value(), maxSize), RosterEntry.JSON, maxDepth - 1, maxSize);
                    default -> {
                        // Outside strict mode, unrecognized keys are passed over.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new TssRoster(temp_roster_entries);
        } catch (Exception ex) {
            // Every failure, including a value that is not an array, reaches the caller as a
            // ParseException that wraps the cause.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected String toJSONImpl(@NonNull final TssRoster data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // An empty list adds no field line, so the output is only the braces, e.g. "{\n}" when
        // indent is empty.
        if (!data.rosterEntries().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "rosterEntries", RosterEntry.JSON, data.rosterEntries()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining with a comma, a newline and the child indent puts each field on its own
            // line; with one field this is just that line.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
