/*
 * Handles JSON for DissociateTokenOutput, which carries no fields. Parsing looks at the object's
 * keys only to fail in strict mode and otherwise returns a new empty instance; printing writes an
 * empty object at the requested indent.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.DissociateTokenOutput;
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
 * JSON Definitions for the DissociateTokenOutput toJSON and parse methods.
 */
public final class DissociateTokenOutputJsonCodec extends JsonCodec<DissociateTokenOutput> {

    @Override
    @NonNull
    protected final DissociateTokenOutput parseImpl(@Nullable final JSONParser.ObjContext objContext, final boolean strict, final int maxDepth, final int maxSize) throws ParseException {
        // Stops descent when the depth allowance runs negative; a parent codec passes maxDepth - 1
        // for each level it nests.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            for (var pairContext: objContext.pair()) {
                final var fieldName = JsonTools.toJsonFieldName(pairContext.STRING().getText());
                // No key is recognised, so in strict mode an object with any key is rejected, and
                // in lenient mode every key is dropped.
                switch (fieldName) {
                    default -> {
                        if (strict) {
                            throw new UnknownFieldException(pairContext.STRING().getText());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Unknown-field and parser errors alike leave this method as a ParseException that
            // wraps them.
            throw new ParseException(e);
        }
        return new DissociateTokenOutput();
    }

    @Override
    protected String toJSONImpl(@NonNull final DissociateTokenOutput data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // inline true leaves the opening brace unindented. The closing brace always gets the
        // indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var nextIndent = indent + "  ";
        // No entries are ever added, so the output has no body line: an empty indent with inline
        // false gives "{", a newline and "}".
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
