package com.evnovia.hapi.block.internal.codec;

import com.evnovia.hapi.block.internal.EndStreamBytes;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.selvenix.block.api.PublishStreamRequest;

/**
 * JSON codec for EndStreamBytes. Fields equal to their defaults are left out when writing, and
 * keys that are absent parse back to those same defaults.
 */
public final class EndStreamBytesJsonCodec implements JsonCodec<EndStreamBytes> {
    /**
     * Parse JSON into a {@link EndStreamBytes}.
     * @param root The root parser context
     * @param strictMode if true, strict mode is enabled
     * @param maxDepth maximum depth of nested messages
     * @param maxSize maximum size of the message
     * @return The parsed {@link EndStreamBytes}
     * @throws ParseException if the message is invalid
     */
    @SuppressWarnings({"DuplicatedCode", "Duplicates"})
    @Override
    @NonNull
    public EndStreamBytes parse(@Nullable final JSONParser.ObjContext root, boolean strictMode, final int maxDepth, int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            PublishStreamRequest.EndStream.Code endCode = PublishStreamRequest.EndStream.Code.fromProtobufOrdinal(0);
            long earliestBlockNumber = 0L;
            long latestBlockNumber = 0L;

            for (JSONParser.PairContext kvPair: root.pair()) {
                String fieldName = kvPair.STRING().getText();
                // Keys are normalised with JsonTools.toJsonFieldName before they are matched
                // against the camelCase names below.
                final String attrName = JsonTools.toJsonFieldName(fieldName);
                switch (attrName) {
                    // The end code is read from a JSON string and looked up with Code.fromString.
                    case "endCode" -> endCode = PublishStreamRequest.EndStream.Code.fromString(kvPair.value().STRING().getText());
                    case "earliestBlockNumber" -> earliestBlockNumber = JsonTools.parseLong(kvPair.value());
                    case "latestBlockNumber" -> latestBlockNumber = JsonTools.parseLong(kvPair.value());
                    // Unrecognised keys are silently skipped unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new EndStreamBytes(endCode, earliestBlockNumber, latestBlockNumber);
        } catch (Exception e) {
            throw new ParseException(e);
        }
    }

    /**
     * Write a {@link EndStreamBytes} to JSON.
     * @param data The data to write
     * @param indent The indentation to use
     * @param inline if true, write inline
     * @return The JSON representation of the data
     */
    @Override
    public String toJSON(@NonNull final EndStreamBytes data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace has no leading indent. The closing brace is always
        // indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.endCode() != PublishStreamRequest.EndStream.Code.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("endCode", data.endCode().protoName()));
        }
        if (data.earliestBlockNumber() != 0L) {
            fieldLines.add(JsonTools.field("earliestBlockNumber", data.earliestBlockNumber()));
        }
        if (data.latestBlockNumber() != 0L) {
            fieldLines.add(JsonTools.field("latestBlockNumber", data.latestBlockNumber()));
        }
        // With no non-default fields the output is just the braces, "{\n" followed by indent and
        // "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent +  "}");
        return sb.toString();
    }
}
