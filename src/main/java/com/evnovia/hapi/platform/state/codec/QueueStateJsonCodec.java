/*
 * Converts QueueState records to and from JSON. parseImpl walks the key/value pairs of an already
 * parsed JSON object and builds a record from head and tail. toJSONImpl writes only the nonzero
 * fields as an indented object.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.QueueState;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/** JSON Codec for QueueState */
public final class QueueStateJsonCodec extends JsonCodec<QueueState> {
    /**
     * {@inheritDoc}
     *
     * @param maxSize The maximum size of the message to be parsed
     * @return data parsed
     * @throws ParseException if there is a problem parsing
     */
    @Override
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    protected final QueueState parseImpl(
            @Nullable final JSONParser.ObjContext objContext,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth is checked first so over-deep nesting fails before any pair is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_head = 0;
            long temp_tail = 0;
            // Pairs are handled in order, so a repeated key leaves the last value. Keys are
            // normalized with toJsonFieldName before matching.
            for (final var kvPair : objContext.pair()) {
                var key = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (key) {
                    case ("head"):
                        {
                            final long value;
                            value = JsonTools.parseLong(kvPair.value());
                            temp_head = value;
                            continue;
                        }

                    case ("tail"):
                        {
                            final long value;
                            value = JsonTools.parseLong(kvPair.value());
                            temp_tail = value;
                            continue;
                        }

                    // Keys other than head and tail are ignored unless strictMode is set.
                    default: {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                } // switch
            }
            return new QueueState(temp_head, temp_tail);
        } catch (Exception ex) {
            // Every exception is wrapped in a new ParseException, including a ParseException or
            // UnknownFieldException raised inside; a null objContext also ends here.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @param indent Indentation string to use for pretty printing
     * @param inline Whether the opening brace is written without indentation
     * @return JSON representation of the data
     */
    @Override
    protected String toJSONImpl(@NonNull final QueueState data, final String indent, final boolean inline) {
        final var sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // Zero values are left out. A record with head 5 and tail 0 writes only head, and an
        // all-zero record writes braces with nothing between.
        if (data.head() != 0) {
            fields.add(JsonTools.field("head", data.head()));
        }
        if (data.tail() != 0) {
            fields.add(JsonTools.field("tail", data.tail()));
        }
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            // Fields are joined with a comma, a newline and the child indent, so the last field
            // has no trailing comma.
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        // The closing brace always takes the indent, even when inline suppressed it on the opening
        // brace.
        sb.append(indent + "}");
        return sb.toString();
    }
}
