/*
 * Reads and writes UnfreezeTokenAccountOutput as JSON, a message with no fields, so parsing only
 * checks keys and writing emits an empty object.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.UnfreezeTokenAccountOutput;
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
 * JSON codec to parse and write objects of type {@link UnfreezeTokenAccountOutput}.
 */
public final class UnfreezeTokenAccountOutputJsonCodec implements JsonCodec<UnfreezeTokenAccountOutput> {
    @Override
    @NonNull
    public UnfreezeTokenAccountOutput parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Same depth guard as the protobuf codec, checked before any key is examined.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            for (final JSONParser.PairContext kvPair : root.pair()) {
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                // With no named cases, every key falls to default. Strict mode rejects it using
                // its original text, and otherwise it is ignored.
                switch (fieldName) {
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Whatever keys were present, the result is a new empty instance.
            return new UnfreezeTokenAccountOutput();
        } catch (Exception ex) {
            // Every failure is wrapped, including the UnknownFieldException thrown in strict mode.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull UnfreezeTokenAccountOutput data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace gets no indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // With no field lines, the output is "{\n" followed by the indent and "}". Example: indent
        // "  " with inline true gives "{\n  }".
        sb.append(indent + "}");
        return sb.toString();
    }
}
