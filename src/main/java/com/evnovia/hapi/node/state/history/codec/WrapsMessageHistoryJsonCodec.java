/*
 * Converts a WrapsMessageHistory, whose only field is a list of WrapsMessageDetails, to and from
 * JSON. Parsing reads the "messages" array and hands each element to the WrapsMessageDetails JSON
 * codec with one less level of allowed depth. Writing emits the array only when it has elements,
 * so an empty history prints as an empty object.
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
 * This class implements JSON parsing and writing for objects {@link WrapsMessageHistory}.
 */
public final class WrapsMessageHistoryJsonCodec extends JsonCodec<WrapsMessageHistory> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    @SuppressWarnings("DataFlowIssue")
    protected final WrapsMessageHistory parseImpl(
            @Nullable final JSONParser.ObjContext objectContext,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Thrown outside the try, so this message is not rewrapped.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // If there is no "messages" key, the list stays Collections.emptyList(), which cannot be
        // modified.
        try {
            // Initialize all values to default
            List<WrapsMessageDetails> temp_messages = Collections.emptyList();

            // Iterate through every field KV pair in the record, and set all fields we find
            for (final JSONParser.PairContext kvPair : objectContext.pair()) {
                // Keys are normalized before matching; a repeated "messages" key replaces the
                // earlier list instead of adding to it.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The array's element list is passed through JsonTools.checkSize against
                    // maxSize before any element is parsed.
                    case "messages" -> temp_messages = JsonTools.parseObjArray(
                            JsonTools.checkSize("messages", kvPair.value().arr().value(), maxSize),
                            WrapsMessageDetails.JSON,
                            maxDepth - 1,
                            maxSize);
                    default -> {
                        // Unrecognized fields are an error only in strict mode
                        if (strictMode) {
                            // Only strict mode rejects an unknown key; in any other mode the key
                            // is ignored.
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Return the parsed object
            return new WrapsMessageHistory(temp_messages);
        } catch (final Exception ex) {
            // Every failure inside the try reaches the caller as a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("StringConcatenationInLoop")
    @Override
    protected String toJSONImpl(
            @NonNull final com.evnovia.hapi.node.state.history.WrapsMessageHistory data,
            final String indent,
            final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // An inline object follows its key on the same line, so its brace gets no indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // An empty list writes no key, which parses back to the default empty list.
        if (!data.messages().isEmpty())
            fieldLines.add(JsonTools.arrayField(childIndent, "messages", WrapsMessageDetails.JSON, data.messages()));
        // With no field lines the output is only the braces, such as "{\n}" for indent "".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
