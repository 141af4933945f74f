/*
 * Converts ThrottleDefinitions to and from JSON, where the only field is the throttleBuckets array
 * and each element is handed to ThrottleBucket.JSON in both directions.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.transaction.ThrottleBucket;
import com.evnovia.hapi.node.transaction.ThrottleDefinitions;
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

/** JSON codec for the {@link ThrottleDefinitions} object. */
public final class ThrottleDefinitionsJsonCodec extends JsonCodec<ThrottleDefinitions> {
    // ==================================================================================================================
    // Codec Methods

    @Override
    @NonNull
    public ThrottleDefinitions parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each array element is parsed one level lower, so a negative maxDepth means the JSON is
        // nested beyond the allowed depth.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // initialize values to parse into
            List<ThrottleBucket> throttleBuckets = Collections.emptyList();
            for (final var kvPair : root.pair()) {
                // Keys match by exact text; a repeated throttleBuckets key replaces the earlier
                // list, and other keys are ignored unless strictMode is set.
                switch (kvPair.STRING().getText()) {
                    case "throttleBuckets" -> {
                        final var value = JsonTools.parseObjArray(
                                kvPair.value().arr(), ThrottleBucket.JSON, maxDepth - 1);
                        throttleBuckets = value;
                    }
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            } // end for
            return new ThrottleDefinitions(throttleBuckets);
        } catch (Exception ex) {
            // Every failure, including a nested ParseException, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final ThrottleDefinitions data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // inline leaves the opening brace unindented, for an object that follows its key on the
        // same line, while the closing brace always gets the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        final var throttleBuckets = data.throttleBuckets();
        // An empty bucket list is left out entirely, so empty data renders as just the two braces
        // on separate lines.
        if (!throttleBuckets.isEmpty()) {
            fieldLines.add(
                    JsonTools.arrayField(childIndent, "throttleBuckets", ThrottleBucket.JSON, data.throttleBuckets()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining with a comma, a newline and the child indent starts each field after the
            // first on its own indented line.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
