/*
 * Converts RegisteredNodeDeleteTransactionBody to and from JSON: parse walks the key/value pairs
 * of a parsed JSON object, normalizes each key with JsonTools.toJsonFieldName and reads
 * registeredNodeId as a long, while toJSON writes the object back, leaving out the id when it is
 * zero.
 */
package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.RegisteredNodeDeleteTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class RegisteredNodeDeleteTransactionBodyJsonCodec
        implements JsonCodec<RegisteredNodeDeleteTransactionBody> {
    @NonNull
    @Override
    public RegisteredNodeDeleteTransactionBody parse(
            @Nullable JSONParser.ObjContext gen, boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Depth is checked though this message has no nested objects, so an exhausted depth from
        // an enclosing message still fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_registered_node_id = 0L;
            // Keys other than registeredNodeId are ignored unless strictMode is set; if the key
            // repeats, the last value wins.
            for (var kvPair : gen.pair()) {
                final var fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "registeredNodeId" -> temp_registered_node_id = JsonTools.parseLong(kvPair.value());
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // An absent id leaves 0, the same value toJSON omits, so a zero id round-trips as an
            // empty object.
            return new RegisteredNodeDeleteTransactionBody(temp_registered_node_id);
        } catch (final Exception ex) {
            // Every failure, including an unknown field in strict mode, is reported as a
            // ParseException wrapping the original.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(
            @NonNull final RegisteredNodeDeleteTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace is not indented because it continues text already on the
        // line; the closing brace always uses indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.registeredNodeId() != 0L) {
            fieldLines.add(JsonTools.field("registeredNodeId", data.registeredNodeId()));
        }
        // With no fields to write, the output is only the opening and closing brace lines.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
