/*
 * Converts ApproveAllowanceOutput between a parsed JSON object and JSON text. The message carries
 * no fields, so parseImpl only enforces the depth limit and, in strict mode, rejects any key
 * before returning a new empty instance. toJSONImpl always prints an empty pair of braces.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.ApproveAllowanceOutput;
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
 * JSON codec for {@link ApproveAllowanceOutput}.
 */
@SuppressWarnings("UnnecessaryLocalVariable")
public final class ApproveAllowanceOutputJsonCodec extends JsonCodec<ApproveAllowanceOutput> {

    @NonNull
    @Override
    protected final ApproveAllowanceOutput parseImpl(
            @Nullable JSONParser.ObjContext root,
            boolean strictMode,
            int maxDepth,
            int maxSize
    ) throws ParseException {
        // A negative remaining depth means the caller's nesting limit is exhausted. The check runs
        // first, so even an empty object fails at that depth.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            for (final var kvPair : root.pair()) {
                String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                // Every key falls through to the default branch because the message has no fields.
                // Strict mode rejects the raw key text; otherwise the key is skipped.
                switch (fieldName) {
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }

            return new ApproveAllowanceOutput();

        } catch (Exception ex) {
            // Exceptions of every kind, including the UnknownFieldException, are rethrown as a
            // ParseException wrapping the original.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(
            @NonNull final ApproveAllowanceOutput data,
            final String indent,
            final boolean inline
    ) {
        final var sb = new StringBuilder();
        // The opening brace is indented only when not inline, because an inline object follows a
        // key on the same line. With indent "" the whole result is "{\n}".
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        // a. Create a list to store each field
        final List<String> fieldLines = new ArrayList<>();


        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }


        // e. Append  closing parentheses with proper indentation
        sb.append(indent + "}");

        return sb.toString();
    }
}
