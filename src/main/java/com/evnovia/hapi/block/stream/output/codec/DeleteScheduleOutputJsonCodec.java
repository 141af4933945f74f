/*
 * Converts the DeleteScheduleOutput message, which has no fields, between JSON and objects for the
 * JsonCodec base. Parsing only inspects the keys to enforce strict mode and returns a fresh empty
 * instance, and writing emits an empty object.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.DeleteScheduleOutput;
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
 * JSON Definitions for the DeleteScheduleOutput toJSON and parse methods.
 */
public final class DeleteScheduleOutputJsonCodec extends JsonCodec<DeleteScheduleOutput> {

    @Override
    @NonNull
    protected final DeleteScheduleOutput parseImpl(@Nullable final JSONParser.ObjContext objContext, final boolean strict, final int maxDepth, final int maxSize) throws ParseException {
        // A depth below zero means nesting went past the limit; nested parses, such as those in
        // EthereumOutputJsonCodec, hand down maxDepth - 1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            for (var pairContext: objContext.pair()) {
                final var fieldName = JsonTools.toJsonFieldName(pairContext.STRING().getText());
                // There are no named cases, so every key reaches default: strict parsing fails on
                // the first key and lenient parsing ignores them all.
                switch (fieldName) {
                    default -> {
                        if (strict) {
                            throw new UnknownFieldException(pairContext.STRING().getText());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any error from the loop, including the unknown-field one, reaches the caller wrapped
            // in a ParseException.
            throw new ParseException(e);
        }
        return new DeleteScheduleOutput();
    }

    @Override
    protected String toJSONImpl(@NonNull final DeleteScheduleOutput data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true the opening brace gets no indent, but the closing brace always
        // does.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var nextIndent = indent + "  ";
        // Nothing is ever added, so the join block is skipped and only the braces are written: a
        // two-space indent with inline false gives the indent, "{", a newline, the indent again
        // and "}".
        List<String> fields = new ArrayList<>();
        if (!fields.isEmpty()) {
            sb.append(nextIndent);
            sb.append(String.join(",\n" + nextIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }


}
