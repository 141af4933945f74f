/*
 * Converts a Timestamp to and from JSON text. Parsing walks the key/value pairs of an
 * already-parsed JSON object and matches each key after JsonTools.toJsonFieldName normalization.
 * Writing emits only the non-zero fields, so a zero timestamp prints as an empty object.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class TimestampJsonCodec extends JsonCodec<Timestamp> {
    @Override
    @NonNull
    protected final Timestamp parseImpl(
            @Nullable final JSONParser.ObjContext objContext, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        // A negative depth budget means the caller's nesting limit has already been used up, so
        // parsing stops before reading any pair.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Create some local variables to hold the fields as we parse them.
                    long seconds = 0;
            int nanos = 0;
            // If a key repeats, the later value overwrites the earlier one. A key that never
            // appears keeps its zero default.
            for (JSONParser.PairContext kvPair : objContext.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "seconds" -> {
                        seconds = JsonTools.parseLong(kvPair.value());
                    }
                    case "nanos" -> {
                        nanos = JsonTools.parseInteger(kvPair.value());
                    }
                    default -> {
                        // An unrecognized key is silently ignored in lenient mode. In strict mode
                        // it is rejected with the raw key text, not the normalized name.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new Timestamp(seconds, nanos);
        } catch (final Exception ex) {
            // Every failure in the try block is wrapped in a new ParseException, including
            // UnknownFieldException and number errors from JsonTools.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final Timestamp data, final String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // When inline, the brace continues the caller's current line, so no indent goes before it.
        // The closing brace always gets the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // Zero-valued fields are left out: seconds 5 with nanos 0 yields only the seconds line.
        if (data.seconds() != 0) {
            fieldLines.add(JsonTools.field("seconds", data.seconds()));
        }
        if (data.nanos() != 0) {
            fieldLines.add(JsonTools.field("nanos", data.nanos()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(newIndent);
            // Joining with a comma, newline and the deeper indent puts no trailing comma after the
            // last field.
            sb.append(String.join(",\n" + newIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
