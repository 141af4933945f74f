/*
 * Converts the field-less FreezeTokenAccountOutput message to and from JSON. Parsing checks the
 * nesting budget, then walks every key of the object; no key is recognised, so strict mode rejects
 * the first one and lenient mode ignores them all. Any failure is rethrown as ParseException, and
 * a successful parse returns a new empty instance. Writing emits only an opening and a closing
 * brace.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.FreezeTokenAccountOutput;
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
 * JsonCodec implementation for the {@link FreezeTokenAccountOutput} data type.
 */
public final class FreezeTokenAccountOutputJsonCodec extends JsonCodec<FreezeTokenAccountOutput> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final FreezeTokenAccountOutput parseImpl(@Nullable JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // A negative depth means the nesting budget passed down by the caller is used up; zero
        // still parses.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            for (var kvPair: root.pair()) {
                // Keys are normalised with JsonTools before matching, and with only a default
                // branch every key counts as unknown.
                String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                //noinspection DefaultLabelNotLastInSwitch
                switch (fieldName) {
                    default -> {
                        // This handles unknown fields
                        if (strictMode) {
                            // The error reports the key as written in the JSON, not the normalised
                            // name.
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new FreezeTokenAccountOutput();
        } catch (Exception ex) {
            // This also wraps the UnknownFieldException above, so callers only ever see
            // ParseException.
            throw new ParseException(ex);
        }

    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final FreezeTokenAccountOutput data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String subIndent = indent + "  ";
        List<String> fieldRows = new ArrayList<>();

        if (!fieldRows.isEmpty()) {
            sb.append(subIndent);
            sb.append(String.join(",\n" + subIndent, fieldRows));
            sb.append("\n");
        }
        // With no rows, indent "  " gives "  {\n  }", or "{\n  }" when inline.
        sb.append(indent+ "}");
        return sb.toString();
    }
}
