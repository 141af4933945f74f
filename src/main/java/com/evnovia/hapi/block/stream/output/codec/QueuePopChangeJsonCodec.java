package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.QueuePopChange;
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
 * JSON codec for {@link QueuePopChange} model object.
 */
public final class QueuePopChangeJsonCodec extends JsonCodec<QueuePopChange> {
    /**
        * Parses a JSON object into an instance of {@link QueuePopChange}. Accepts the context from the PBJ JSON parser.
        *
        * @param root The root object from the context
        * @param strictMode Whether to enforce strict handling of unrecognised values.
        * @param maxDepth The maximum depth of nested messages allowed.
        * @return An instance of {@link QueuePopChange}.
        * @throws ParseException if parsing fails.
        */
    @Override
    @NonNull
    protected final QueuePopChange parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            int maxDepth,
            final int maxSize)
            throws ParseException {
        // QueuePopChange carries no fields, so any key present in the JSON counts as unknown.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // In strict mode the first key found fails the parse. Otherwise every key is dropped
            // and a field-less QueuePopChange is returned. A null root fails here and becomes a
            // ParseException.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                final String s = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (s) {
                    default -> {
                        // Unknown, ignore or fail
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new QueuePopChange();
        } catch (final Exception ex) {
            // All exceptions, including unknown-field errors, reach the caller wrapped in a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Always renders an empty object. inline only controls whether the opening brace is indented.
     */
    @Override
    protected String toJSONImpl(@NonNull final QueuePopChange data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent
                + "}"
    );
        return sb.toString();
    }

}
