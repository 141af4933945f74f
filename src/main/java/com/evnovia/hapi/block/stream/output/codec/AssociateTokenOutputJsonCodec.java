/*
 * Converts AssociateTokenOutput between a parsed JSON object and JSON text. There are no fields to
 * read or write, so parseImpl only checks the depth budget and the keys before building a new
 * empty message. toJSONImpl emits braces indented as the caller requests.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.AssociateTokenOutput;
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
 * JSON codec for {@link AssociateTokenOutput}.
 */
@SuppressWarnings("UnnecessaryLocalVariable")
public final class AssociateTokenOutputJsonCodec extends JsonCodec<AssociateTokenOutput> {

    @NonNull
    @Override
    protected final AssociateTokenOutput parseImpl(
            @Nullable JSONParser.ObjContext root,
            boolean strictMode,
            int maxDepth,
            int maxSize
    ) throws ParseException {
        // Once maxDepth has dropped below zero, the nesting limit is exceeded. The check precedes
        // any reading of the pairs, so it applies to an empty object too.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            for (final var kvPair : root.pair()) {
                String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                // With no known keys, each pair reaches the default branch. Strict mode throws on
                // the first one, and lenient mode ignores them all.
                switch (fieldName) {
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }

            return new AssociateTokenOutput();

        } catch (Exception ex) {
            // Every exception raised while reading, the unknown-field one included, is wrapped in
            // a ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(
            @NonNull final AssociateTokenOutput data,
            final String indent,
            final boolean inline
    ) {
        final var sb = new StringBuilder();
        // Inline output omits the leading indent because the caller has already written the key.
        // For indent "    " and inline false, the text is "    {\n    }".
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
