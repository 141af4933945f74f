package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.PauseTokenOutput;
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
 * JSON codec for {@link PauseTokenOutput} model object.
 */
public final class PauseTokenOutputJsonCodec extends JsonCodec<PauseTokenOutput> {
    /**
        * Parses a JSON object into an instance of {@link PauseTokenOutput}. Accepts the context from the PBJ JSON parser.
        *
        * @param root The root object from the context
        * @param strictMode Whether to enforce strict handling of unrecognised values.
        * @param maxDepth The maximum depth of nested messages allowed.
        * @return An instance of {@link PauseTokenOutput}.
        * @throws ParseException if parsing fails.
        */
    @Override
    @NonNull
    protected final PauseTokenOutput parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            int maxDepth,
            final int maxSize)
            throws ParseException {
        // PauseTokenOutput has no fields, so the loop below only looks for keys it does not know.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Every key falls into the default branch. In strict mode any key at all fails the
            // parse; otherwise all keys are ignored. A null root fails here and comes out as a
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
            return new PauseTokenOutput();
        } catch (final Exception ex) {
            // Every failure is wrapped, including UnknownFieldException, so callers only ever see
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * With no fields to write, the result is always an empty object. When inline is true the
     * leading indent is left out, and the closing brace still uses indent.
     */
    @Override
    protected String toJSONImpl(@NonNull final PauseTokenOutput data, final String indent, final boolean inline) {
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
