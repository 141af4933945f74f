/*
 * Reads and writes BurnTokenOutput as JSON, a record this codec treats as having no fields:
 * parsing only checks depth and keys and builds an empty instance, and writing produces an empty
 * object.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.BurnTokenOutput;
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
 * Codec for processing {@link BurnTokenOutput} objects.
 */
public final class BurnTokenOutputJsonCodec extends JsonCodec<BurnTokenOutput> {

    /** Default, reusable, constructor */
    public BurnTokenOutputJsonCodec() {}

    @NonNull
    @Override
    protected final BurnTokenOutput parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");

        try {
            // Parse the fields
            for (var kvPair : root.pair()) {
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                // The switch has only a default branch, so every key counts as unknown: strict
                // mode throws with the raw key text, otherwise the key is ignored.
                switch (fieldName) {
                    default: {
                        // Else ignore unknown fields, or if strict mode, throw an exception
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // Build the final object and return the built object
            return new BurnTokenOutput();
        } catch (Exception e) {
            // Every exception, the UnknownFieldException from strict mode included, leaves wrapped
            // in a ParseException.
            throw new ParseException(e);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull BurnTokenOutput data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";
        final List<String> tempList = new ArrayList<>();
        // tempList is never filled, so this block does not run; with indent of two spaces and
        // inline false the result is two spaces, an opening brace, a newline, two spaces and a
        // closing brace.
        if (!tempList.isEmpty()) {
            sb.append(indent2);
            sb.append(String.join(",\n" + indent2, tempList));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
