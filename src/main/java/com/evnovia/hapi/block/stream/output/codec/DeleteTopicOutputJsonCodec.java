/*
 * Serves as the JSON codec for DeleteTopicOutput, a message with no fields. Reading accepts an
 * object only if strict mode finds no keys in it and then yields a new empty instance, while
 * writing produces an empty pair of braces placed at the caller's indent.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.DeleteTopicOutput;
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
 * JSON Definitions for the DeleteTopicOutput toJSON and parse methods.
 */
public final class DeleteTopicOutputJsonCodec extends JsonCodec<DeleteTopicOutput> {

    @Override
    @NonNull
    protected final DeleteTopicOutput parseImpl(@Nullable final JSONParser.ObjContext objContext, final boolean strict, final int maxDepth, final int maxSize) throws ParseException {
        // Rejects parsing once the depth budget is used up; each nested message level is given
        // maxDepth - 1 by its parent codec.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            for (var pairContext: objContext.pair()) {
                final var fieldName = JsonTools.toJsonFieldName(pairContext.STRING().getText());
                // Every key falls to default because there is nothing to match, so a strict parse
                // succeeds only for an object without keys.
                switch (fieldName) {
                    default -> {
                        if (strict) {
                            throw new UnknownFieldException(pairContext.STRING().getText());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Whatever fails inside the try is rethrown as a ParseException carrying the original
            // exception.
            throw new ParseException(e);
        }
        return new DeleteTopicOutput();
    }

    @Override
    protected String toJSONImpl(@NonNull final DeleteTopicOutput data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // inline true drops the indent on the opening brace only. The closing brace always takes
        // it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var nextIndent = indent + "  ";
        // Stays empty, so the if below never runs and the result is just the opening brace, a
        // newline, the indent and the closing brace.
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
