/*
 * Converts AppendFileOutput between a parsed JSON object tree and JSON text. The message has no
 * fields, so parsing only checks the depth budget and the keys, then returns a fresh instance.
 * Printing always emits an empty object with the requested indentation.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.AppendFileOutput;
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
 * JSON codec for {@link AppendFileOutput}.
 */
@SuppressWarnings("UnnecessaryLocalVariable")
public final class AppendFileOutputJsonCodec extends JsonCodec<AppendFileOutput> {

    @NonNull
    @Override
    protected final AppendFileOutput parseImpl(
            @Nullable JSONParser.ObjContext root,
            boolean strictMode,
            int maxDepth,
            int maxSize
    ) throws ParseException {
        // A negative maxDepth means the caller's nesting budget is used up. It is checked before
        // the tree is read, so over-deep input fails even when the object is empty.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            for (final var kvPair : root.pair()) {
                String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                // No key is known here, so every key reaches the default branch: in strict mode
                // the first key aborts the parse, otherwise all keys are ignored.
                switch (fieldName) {
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }

            return new AppendFileOutput();

        } catch (Exception ex) {
            // Any failure, the UnknownFieldException above included, leaves as a ParseException
            // that wraps the cause.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(
            @NonNull final AppendFileOutput data,
            final String indent,
            final boolean inline
    ) {

        final var sb = new StringBuilder();
        // When inline is true, the caller has already placed the key and indentation, so only the
        // bare brace is written. With indent "  " and inline false, the output is "  {\n  }".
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
