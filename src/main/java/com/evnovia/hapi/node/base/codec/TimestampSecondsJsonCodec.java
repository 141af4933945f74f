/*
 * Converts a TimestampSeconds to and from JSON text, reading its single seconds field from a
 * parsed JSON object's pairs. On output the field is written only when it is non-zero, so a zero
 * value prints as an empty object.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.TimestampSeconds;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class TimestampSecondsJsonCodec extends JsonCodec<TimestampSeconds> {
    @Override
    @NonNull
    protected final TimestampSeconds parseImpl(
            @Nullable final JSONParser.ObjContext objContext, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        // A negative depth budget means the nesting limit is exhausted, so parsing stops here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Create some local variables to hold the fields as we parse them.
                    long seconds = 0;
            // If "seconds" repeats, the last value wins. If it is absent, the result holds 0.
            for (JSONParser.PairContext kvPair : objContext.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "seconds" -> {
                        seconds = JsonTools.parseLong(kvPair.value());
                    }
                    default -> {
                        // Unknown keys are skipped unless strict mode is on; then the raw key text
                        // is reported.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new TimestampSeconds(seconds);
        } catch (final Exception ex) {
            // Any failure, including UnknownFieldException or a bad number, is rethrown wrapped in
            // a ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final TimestampSeconds data, final String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // An inline object starts on the caller's line without the indent, but the closing brace
        // still uses it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // A seconds value of 0 is omitted, leaving fieldLines empty and producing just the braces.
        if (data.seconds() != 0) {
            fieldLines.add(JsonTools.field("seconds", data.seconds()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
