/*
 * Converts SubscribeStreamRequest records to and from JSON text. parse walks the key and value
 * pairs of an already parsed JSON object, keeps the two block numbers, and ignores or rejects
 * other keys. toJSON writes back only the block numbers that are non-zero, so a record holding
 * only defaults prints as an empty object.
 */
package org.selvenix.block.api.codec;

import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.selvenix.block.api.SubscribeStreamRequest;

/** JSON codec for reading and writing SubscribeStreamRequest objects */
public final class SubscribeStreamRequestJsonCodec implements JsonCodec<SubscribeStreamRequest> {

    /**
     * Parse a SubscribeStreamRequest from JSON.
     *
     * @param root object context to parse from
     * @param strictMode flag to enable strict parsing
     * @param maxDepth maximum depth of nested objects
     * @param maxSize maximum allowed size of the parsed data
     * @return parsed SubscribeStreamRequest object
     * @throws ParseException if parsing fails
     */
    @Override
    @NonNull
    public SubscribeStreamRequest parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Stops before reading anything when the nesting budget is spent.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            long temp_start_block_number = 0L;
            long temp_end_block_number = 0L;
            // Keys are handled in document order, so a repeated key keeps its last value, and a
            // missing key leaves its value at 0.
            for (JSONParser.PairContext kvPair : root.pair()) {
                // The key text goes through toJsonFieldName before being matched against the
                // camelCase names below.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "startBlockNumber" -> {
                        // uint64
                        temp_start_block_number = JsonTools.parseLong(kvPair.value());
                    }
                    case "endBlockNumber" -> {
                        // uint64
                        temp_end_block_number = JsonTools.parseLong(kvPair.value());
                    }

                    // Unrecognized keys are silently dropped unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new SubscribeStreamRequest(temp_start_block_number, temp_end_block_number);
        } catch (Exception ex ) {
            // Every failure, including a number that does not parse, comes out as a ParseException
            // wrapping the cause.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final SubscribeStreamRequest data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the object follows a key on the same line, so its opening brace gets no
        // indent. The closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Fields.
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // Zero values are omitted. With start 5, end 0 and an empty indent, the output is an
        // opening brace, one line of two spaces plus the start field, and a closing brace.
        if (data.startBlockNumber() != 0L) fieldLines.add(JsonTools.field("startBlockNumber", data.startBlockNumber()));
        if (data.endBlockNumber() != 0L) fieldLines.add(JsonTools.field("endBlockNumber", data.endBlockNumber()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // Close the object.
        sb.append(indent + "}");
        return sb.toString();
    }
}
