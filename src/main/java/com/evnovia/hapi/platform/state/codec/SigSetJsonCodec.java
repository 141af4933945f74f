/*
 * Converts a SigSet to and from JSON, where its only field is the array "nodeIdSignaturePairs" of
 * nested NodeIdSignaturePair objects. Parsing walks the object's key/value pairs and hands each
 * array element to NodeIdSignaturePair.JSON one nesting level deeper. Writing collects the present
 * fields as strings and joins them inside braces.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.NodeIdSignaturePair;
import com.evnovia.hapi.platform.state.SigSet;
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

public final class SigSetJsonCodec extends JsonCodec<SigSet> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final SigSet parseImpl(@Nullable JSONParser.ObjContext jsonObj, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
        // maxDepth drops by one per nesting level, so a call with 0 still parses this object, but
        // the nested pair objects get -1 and fail here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Stays an empty list when the key is absent from the JSON.
            List<NodeIdSignaturePair> nodeIdSignaturePairs = Collections.emptyList();

            for (JSONParser.PairContext kvPair : jsonObj.pair()) {
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // checkSize bounds the array's element count by maxSize before any element is
                    // parsed; a repeated key replaces the earlier array.
                    case "nodeIdSignaturePairs" -> nodeIdSignaturePairs = JsonTools.parseObjArray(JsonTools.checkSize("nodeIdSignaturePairs",
                            kvPair.value().arr().value(), maxSize), NodeIdSignaturePair.JSON, maxDepth - 1, maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new SigSet(nodeIdSignaturePairs);
        } catch (Exception ex) {
            // Every failure, including unknown-field and nested parse errors, reaches the caller
            // wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final SigSet messageData, String baseIndent, boolean inline) {
        final var sb = new StringBuilder();
        // When inline, the opening brace follows the caller's text directly; otherwise it is
        // indented by baseIndent.
        sb.append(inline ? "{\n" : baseIndent + "{\n");
        final var fieldIndent = baseIndent + "  ";

        final List<String> fieldBuilder = new ArrayList<>();
        // An empty list writes no key at all, so it reads back as the empty default.
        if (!messageData.nodeIdSignaturePairs().isEmpty()) {
            fieldBuilder.add(JsonTools.arrayField(fieldIndent, "nodeIdSignaturePairs", NodeIdSignaturePair.JSON,
                    messageData.nodeIdSignaturePairs()));
        }

        // With no fields the output is just "{\n" followed by baseIndent and "}"; with one field
        // and an empty baseIndent it is "{\n  <field>\n}".
        if (!fieldBuilder.isEmpty()) {
            sb.append(fieldIndent);
            sb.append(String.join(",\n" + fieldIndent, fieldBuilder));
            sb.append("\n");
        }

        sb.append(baseIndent + "}");

        return sb.toString();
    }

}
