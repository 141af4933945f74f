package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.Duration;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Json Codec for the {@link Duration} model object. Provides
 * parsing and json generation.
 */
public final class DurationJsonCodec extends JsonCodec<Duration> {

    /**
     * Parses a {@link Duration} from JSON ObjContext.
     *
     * @param root Root JSON ObjContext
     * @param strictMode if {@code true}, parsing is done in strict mode.
     * @param maxDepth The maximum depth of nested messages permitted. This
     *      includes skipped messages and messages in repeated fields.
     * @param maxSize The maximum size of the field this object is parsed from
     *      in bytes.
     * @return The parsed {@link Duration} object.
     * @throws ParseException If parsing fails, is too deep, or is too large
     */
    @Override
    @NonNull
    protected final Duration parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Ensure we haven't exceeded max depth
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        // build object
        try {
            // If "seconds" is absent, the value stays 0.
            long temp_seconds = 0;

            // A null root throws here, and the catch below wraps it as a ParseException.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // If the key appears twice, the last value wins.
                    case "seconds" -> temp_seconds = JsonTools.parseLong(kvPair.value());
                    // Unknown keys are ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new Duration(temp_seconds);
        } catch (Exception ex) {
            // Every failure is wrapped in a new ParseException, even one that already is a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected String toJSONImpl(@NonNull final Duration data, final String indent, final boolean inline) {
        final var sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Zero is omitted, so Duration(0) prints as an empty object and parses back to 0.
        if (data.seconds() != 0L) {
            // This line carries no indent of its own. It gets one from the append and join below.
            fieldLines.add(JsonTools.field("seconds", data.seconds()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
