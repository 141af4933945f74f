package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.NodeId;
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
 * JSON Codec for model com.evnovia.hapi.platform.state.NodeId
 */
public final class NodeIdJsonCodec extends JsonCodec<NodeId> {
    /**
     * Parse JSON ObjContext to object.
     *
     * @param root ObjContext to parse.
     * @param strictMode Is strict mode required.
     * @param maxDepth The maximum allowed depth of nested messages.
     * @param maxSize The maximum size to parse.
     * @return Parsed object if it could be parsed.
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    @NonNull
    protected final NodeId parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Stops at once when the nesting depth budget is already exhausted.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Define temporaries for fields
            long temp_id = 0;
            // Parse values from JSON
            for (final var kvPair : root.pair()) {
                // Keys are normalised by toJsonFieldName and then matched against "id".
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // When "id" repeats, the last value is kept.
                    case "id" -> temp_id = JsonTools.parseLong(kvPair.value());

                    // In non-strict mode any other key is ignored and lost.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // build the object from parsed values
            return new NodeId(temp_id);
        } catch (final Exception ex) {
            // All failures leave as a new ParseException, even one that already was a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Write an object out as a JSON string.
     *
     * @param data the object to write.
     * @return the JSON text.
     */
    @Override
    protected String toJSONImpl(@NonNull final NodeId data, final String indent,final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set the caller has already placed the brace's position, so no indent goes
        // before it.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        List<String> fields = new ArrayList<>();
        // An id of 0 is omitted, and parsing a missing "id" gives 0 again.
        if (data.id() != 0L) {
            fields.add(JsonTools.field("id", data.id()));
        }
        // For id 0 the output is only the braces, e.g. "{\n}" with an empty indent.
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
