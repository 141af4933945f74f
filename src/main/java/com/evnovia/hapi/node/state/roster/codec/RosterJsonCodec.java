/*
 * Converts a Roster to and from JSON. parse walks the pairs of an already parsed JSON object. It
 * hands the rosterEntries array to RosterEntry.JSON through JsonTools, then builds the Roster.
 * toJSON gathers one line per non-empty field and joins them inside braces.
 */
package com.evnovia.hapi.node.state.roster.codec;

import com.evnovia.hapi.node.state.roster.Roster;
import com.evnovia.hapi.node.state.roster.RosterEntry;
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

public final class RosterJsonCodec extends JsonCodec<Roster> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public Roster parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested entries are parsed with maxDepth - 1, so a negative value here means the allowed
        // nesting was exceeded.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // initialise to defaults
            List<RosterEntry> temp_roster_entries = Collections.emptyList();
            // iterate through all pairs and parse values
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // switch on field name and parse value
                switch (kvPair.STRING().getText()) {
                    // Keys use the camelCase JSON name, and a repeated key replaces the earlier
                    // array.
                    case "rosterEntries":
                        /* field 1 of type MESSAGE -- roster_entries */
                        temp_roster_entries = JsonTools.parseObjArray(
                                kvPair.value().arr(), RosterEntry.JSON, maxDepth - 1);
                        break;
                    default:
                        // Outside strict mode, unknown keys are skipped silently.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            // build result
            return new Roster(temp_roster_entries);
        } catch (final Exception ex) {
            // Every exception is wrapped in a new ParseException here, a ParseException from a
            // nested entry included.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final Roster data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set, the brace follows text already on the line, so no indent goes before
        // it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // An empty list is left out, so a Roster with no entries, indent "" and inline false
        // prints as "{\n}".
        if (!data.rosterEntries().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "rosterEntries", RosterEntry.JSON, data.rosterEntries()));
        }
        // append the field lines to out
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // The join puts each later field on its own indented line; the first line's indent
            // comes from the append just before.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // finish up
        sb.append(indent).append("}");
        return sb.toString();
    }
}
