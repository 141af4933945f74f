package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.ApproveAllowanceOutput;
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
 * JSON codec for parsing and writing {@link ApproveAllowanceOutput} objects to and from JSON.
 *
 */
public final class ApproveAllowanceOutputJsonCodec implements JsonCodec<ApproveAllowanceOutput> {

    /**
     * Parses an {@link ApproveAllowanceOutput} object from a JSON {@link JSONParser.ObjContext}.
     *
     * @param root the JSON object context
     * @param strictMode if true, throws for unknown fields
     * @param maxDepth maximum allowed depth of nested messages
     * @param maxSize maximum allowed size of the object
     * @return the parsed {@link ApproveAllowanceOutput} object
     * @throws ParseException if the JSON is invalid or exceeds the allowed depth
     */
    @Override
    @NonNull
    public ApproveAllowanceOutput parse(
            @Nullable final JSONParser.ObjContext root, boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // A negative depth budget is rejected before any key is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // No fields in empty message
            for (final JSONParser.PairContext kvPair : root.pair()) {
                final String fieldJsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldJsonName) {
                            // This message has no fields, so every key lands here. Strict mode
                            // throws, and lenient mode drops the key without keeping it.
                            default -> {
                                if (strictMode) {
                                    throw new UnknownFieldException(kvPair.STRING().getText());
                                }
                            }
                }
            }
            // The result never carries unknown fields from JSON, even in lenient mode.
            return new ApproveAllowanceOutput();
        } catch (Exception ex) {
            // Every failure inside the try, including a null root or an unknown key in strict
            // mode, surfaces wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Writes an {@link ApproveAllowanceOutput} object to a JSON string.
     *
     * @param data   the {@link ApproveAllowanceOutput} object to write
     * @param indent The current indentation string
     * @param inline false to write multiline json
     * @return the JSON string representation
     */
    @Override
    public String toJSON(@NonNull ApproveAllowanceOutput data, final String indent, final boolean inline) {
        // Use a StringBuilder to capture the string output of this object
        StringBuilder sb = new StringBuilder();

        // Start the object
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        // The list stays empty for this message, so the output is only the braces. For example,
        // indent "  " with inline true gives "{\n  }".
        List<String> fieldLines = new ArrayList<>();

        if (!fieldLines.isEmpty()) {
            sb.append(childIndent)
                    .append(String.join(",\n" + childIndent, fieldLines))
                    .append("\n");
        }

        // Finish the object
        sb.append(indent + "}");

        return sb.toString();
    }
}
