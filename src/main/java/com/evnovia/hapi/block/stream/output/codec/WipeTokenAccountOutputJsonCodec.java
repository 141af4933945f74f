/*
 * Converts WipeTokenAccountOutput, a message with no fields, to and from JSON. Parsing only
 * inspects keys: strict mode rejects the first key found, and otherwise every key is ignored and a
 * new empty record is returned. Writing always yields an empty object using the caller's indent.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.WipeTokenAccountOutput;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class WipeTokenAccountOutputJsonCodec extends JsonCodec<WipeTokenAccountOutput> {

    @Override
    @NonNull
    protected final WipeTokenAccountOutput parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth budget fails at once, before any keys are read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // The normalized name only feeds the switch, which has no named cases.
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());

                // The message has no fields, so every key is unknown
                switch (fieldName) {
                    default -> {
                        if (strictMode) {
                            // Reports the key as written in the JSON, not the normalized name.
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new WipeTokenAccountOutput();
        } catch (Exception ex) {
            // Every failure, including UnknownFieldException, is wrapped into a ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(
            @NonNull final WipeTokenAccountOutput data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline output leaves out the leading indent, because the brace follows text already on
        // the line.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        // No fields are ever added, so the block below is skipped; with indent "" and inline false
        // the result is "{\n}".
        final List<String> fieldLines = new ArrayList<>();
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append('\n');
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
