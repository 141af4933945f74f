/*
 * Converts FreezeOutput to and from JSON, for a message that has no fields of its own. parseImpl
 * walks the object's key/value pairs and rejects each key in strict mode, otherwise ignores it,
 * and then returns a new FreezeOutput. toJSONImpl always writes an empty object.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.FreezeOutput;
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
 * JSON Definitions for the FreezeOutput toJSON and parse methods.
 */
public final class FreezeOutputJsonCodec extends JsonCodec<FreezeOutput> {

    @Override
    @NonNull
    protected final FreezeOutput parseImpl(@Nullable final JSONParser.ObjContext objContext, final boolean strict, final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            for (var pairContext: objContext.pair()) {
                final var fieldName = JsonTools.toJsonFieldName(pairContext.STRING().getText());
                // The switch has only a default branch, so every key counts as unknown.
                switch (fieldName) {
                    default -> {
                        if (strict) {
                            throw new UnknownFieldException(pairContext.STRING().getText());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Every failure is wrapped in a ParseException, including the UnknownFieldException
            // thrown in strict mode.
            throw new ParseException(e);
        }
        return new FreezeOutput();
    }

    @Override
    protected String toJSONImpl(@NonNull final FreezeOutput data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true, the indent is left off before the opening brace.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var nextIndent = indent + "  ";
        List<String> fields = new ArrayList<>();
        // The list is never filled, so this block is skipped: with indent "" the output is "{\n}".
        if (!fields.isEmpty()) {
            sb.append(nextIndent);
            sb.append(String.join(",\n" + nextIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }


}
