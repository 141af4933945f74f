/*
 * Converts WrapsMessageHistory, a record holding a list of WrapsMessageDetails, to and from JSON.
 * parse reads the "messages" array and hands each element to WrapsMessageDetails.JSON with one
 * less depth. toJSON writes the array only when it is non-empty, so an empty list and a missing
 * key produce the same record.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.WrapsMessageDetails;
import com.evnovia.hapi.node.state.history.WrapsMessageHistory;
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
 * WrapsMessageHistory JSON codec.
 */
public final class WrapsMessageHistoryJsonCodec implements JsonCodec<WrapsMessageHistory> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public WrapsMessageHistory parse(@Nullable final JSONParser.ObjContext objCtx, final boolean strictMode, final int maxDepth,
            final int maxSize) throws ParseException {
        // Each nesting level lowers the depth by one. With maxDepth 0 this object parses, but a
        // non-empty "messages" array calls the details codec with -1, and that call throws.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // The list stays empty when the "messages" key is absent.
            List<WrapsMessageDetails> messages = Collections.emptyList();
            for (var kvPair : objCtx.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The array's element count is checked against maxSize before any element is
                    // parsed.
                    case "messages" -> messages = JsonTools.parseObjArray(
                            JsonTools.checkSize("messages", kvPair.value().arr().value(), maxSize), WrapsMessageDetails.JSON, maxDepth - 1, maxSize);
                    default -> {
                        // Other keys are skipped unless strictMode is set; in that case the first
                        // one aborts the parse.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new WrapsMessageHistory(
                    messages);
        } catch (Exception ex) {
            // Any failure, including an UnknownFieldException, comes out wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final WrapsMessageHistory data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // An empty list writes no "messages" field, which matches the default that parse uses.
        if (!data.messages().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "messages", WrapsMessageDetails.JSON, data.messages()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // The closing brace always uses the caller's indent, even when the opening brace was
        // inline.
        sb.append(indent + "}");
        return sb.toString();
    }
}
