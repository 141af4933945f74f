/*
 * Converts CongestionLevelStarts to and from JSON. parse walks the object's key/value pairs and
 * fills two Timestamp lists by key, handing each array element to Timestamp.JSON with one less
 * level of depth, then builds the record. toJSON writes the lists that are not empty, one line per
 * field, indented two spaces deeper than the enclosing braces.
 */
package com.evnovia.hapi.node.state.congestion.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.congestion.CongestionLevelStarts;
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
 * JSON codec for {@link CongestionLevelStarts}.
 */
public final class CongestionLevelStartsJsonCodec extends JsonCodec<CongestionLevelStarts> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public CongestionLevelStarts parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Every nested level is parsed with maxDepth - 1, so input nested deeper than the caller
        // allowed is rejected here before anything is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Both lists start empty, so a key missing from the JSON gives an empty list rather
            // than null; if a key repeats, the later array replaces the earlier one.
            List<Timestamp> temp_generic_level_starts = Collections.emptyList();
            List<Timestamp> temp_gas_level_starts = Collections.emptyList();
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "genericLevelStarts" -> temp_generic_level_starts =
                            JsonTools.parseObjArray(kvPair.value().arr(), Timestamp.JSON, maxDepth - 1);
                    case "gasLevelStarts" -> temp_gas_level_starts =
                            JsonTools.parseObjArray(kvPair.value().arr(), Timestamp.JSON, maxDepth - 1);
                    // An unrecognised key is skipped silently unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new CongestionLevelStarts(temp_generic_level_starts, temp_gas_level_starts);
        } catch (Exception ex) {
            // Every exception raised inside the try is wrapped in a new ParseException, including
            // a ParseException from a nested parse.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final CongestionLevelStarts data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (!data.genericLevelStarts().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "genericLevelStarts", Timestamp.JSON, data.genericLevelStarts()));
        }
        if (!data.gasLevelStarts().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "gasLevelStarts", Timestamp.JSON, data.gasLevelStarts()));
        }
        // Fields are joined with ",\n" plus childIndent, so no trailing comma is written; when
        // both lists are empty the output is just "{\n" followed by indent and "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
