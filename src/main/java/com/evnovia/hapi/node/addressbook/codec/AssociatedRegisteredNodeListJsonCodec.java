/*
 * Converts an AssociatedRegisteredNodeList to and from JSON; its only field is a list of longs
 * under the key "associatedRegisteredNode". parse walks the key/value pairs of an already-parsed
 * JSON object, and toJSON collects one line per non-empty field and joins them into an object.
 */
package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.AssociatedRegisteredNodeList;
import com.evnovia.hapi.node.addressbook.schema.AssociatedRegisteredNodeListSchema;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Json Codec for parsing and writing AssociatedRegisteredNodeList in JSON format
 */
public final class AssociatedRegisteredNodeListJsonCodec extends JsonCodec<AssociatedRegisteredNodeList> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public AssociatedRegisteredNodeList parse(
            @Nullable final JSONParser.ObjContext objContext,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // The depth budget is checked before any pair is read, so a negative maxDepth fails even
        // for an empty object.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starts as the immutable empty list, so a missing key yields an empty list rather
            // than null.
            List<Long> associatedRegisteredNode = Collections.emptyList();
            for (var kvPair : objContext.pair()) {
                // The raw key text goes through JsonTools.toJsonFieldName before it is matched
                // against the camelCase case labels.
                String jsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (jsonName) {
                    // The array is checked against maxSize before conversion, and each element is
                    // read with JsonTools.parseLong; a repeated key replaces the earlier list
                    // instead of extending it.
                    case "associatedRegisteredNode" -> associatedRegisteredNode = JsonTools.checkSize(
                            "associated_registered_node", kvPair.value().arr().value(), maxSize).stream()
                            .map(v -> JsonTools.parseLong(v))
                            .toList();
                    default -> {
                        // In lenient mode unknown keys are skipped; in strict mode the first one
                        // ends the parse.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new AssociatedRegisteredNodeList(associatedRegisteredNode);
        } catch (Exception ex) {
            // Every failure inside the loop, including UnknownFieldException and size-check
            // failures, is rewrapped, so callers only ever see ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull AssociatedRegisteredNodeList data, String indent, boolean inline) {
        final var sb = new StringBuilder();
        // When inline, the brace continues a line the caller has already started, so no indent is
        // added; the closing brace always gets the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // An empty list is left out entirely, so an empty message serializes as "{", a newline,
        // the indent and "}".
        if (!data.associatedRegisteredNode().isEmpty())
            fieldLines.add(JsonTools.arrayField(
                    "associatedRegisteredNode",
                    AssociatedRegisteredNodeListSchema.ASSOCIATED_REGISTERED_NODE,
                    data.associatedRegisteredNode()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining with ",\n" plus the child indent places commas only between fields, never
            // after the last one.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
