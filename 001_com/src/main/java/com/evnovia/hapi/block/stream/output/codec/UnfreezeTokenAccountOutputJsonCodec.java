/*
 * Reads and writes the JSON form of UnfreezeTokenAccountOutput, a message with no fields. Parsing
 * only checks the depth budget and rejects any key in strict mode, and writing always produces an
 * empty object.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.UnfreezeTokenAccountOutput;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/** JSON codec for {@link UnfreezeTokenAccountOutput}, a message without fields. */
public final class UnfreezeTokenAccountOutputJsonCodec extends JsonCodec<com.evnovia.hapi.block.stream.output.UnfreezeTokenAccountOutput> {

    /**
     * Walks every key and then builds a fresh empty instance. In non-strict mode every key is
     * ignored, so an object with keys parses to the same result as an empty one.
     */
    @NonNull
    @Override
    protected final com.evnovia.hapi.block.stream.output.UnfreezeTokenAccountOutput parseImpl(
            @Nullable final JSONParser.ObjContext singleton,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth budget is rejected before any key is examined, so even an empty object
        // fails at that depth.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            for (final JSONParser.PairContext kvPair : singleton.pair()) {
                final String field = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (field) {
                    default:
                        // The switch has only a default branch, so every key counts as unknown.
                        // Strict mode rejects the first one, and otherwise it is skipped.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            final UnfreezeTokenAccountOutput result = new UnfreezeTokenAccountOutput();
            return result;
        } catch (Exception ex) {
            // Every failure, including the UnknownFieldException from strict mode, leaves as a
            // ParseException wrapping it.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(
            @NonNull UnfreezeTokenAccountOutput data, String indentation, boolean inline) {
        final StringBuilder builder = new StringBuilder();
        // Inline output leaves out the leading indentation on the opening brace, but the closing
        // brace still gets it. With two spaces of indentation and inline false, the result is two
        // spaces, "{", a newline, two spaces, then "}".
        builder.append(inline ? "{\n" : indentation + "{\n");
        final String newIndentation = indentation + "  ";

        List<String> fields = new ArrayList<>();
        // The list is created empty and never filled, so this branch never runs and only the
        // braces are written.
        if (!fields.isEmpty()) {
            builder.append(newIndentation);
            builder.append(String.join(",\n" + newIndentation, fields));
            builder.append("\n");
        }
        builder.append(indentation + "}");
        return builder.toString();
    }
}
