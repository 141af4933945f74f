package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.SingleBlockRequest;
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
 * JSON Codec for {@link SingleBlockRequest} model object.
 */
@SuppressWarnings({"DataFlowIssue", "removal"})
public final class SingleBlockRequestJsonCodec extends JsonCodec<SingleBlockRequest> {
    /**
     * Parsing constructor.
     */
    public SingleBlockRequestJsonCodec()  {
    }

    /**
     * Parse an Object from [JSON] using the provided input.
     *
     * @param root The JSON Parser root context
     * @param strictMode If true, fail on unknown fields.
     * @param maxDepth The maximum depth of nested message data allowed in the JSON
     * @return An instance of SingleBlockRequest
     * @throws ParseException If the parsing fails
     */
    @NonNull
    @Override
    public SingleBlockRequest parse(@Nullable final JSONParser.ObjContext root, boolean strictMode, int maxDepth) throws ParseException {
        // This message has no nested fields, so the guard only rejects a negative maxDepth passed
        // in by the caller.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Create mutable variables for parsing
            long temp_block_number = 0;
            boolean temp_allow_unverified = false;
            boolean temp_retrieve_latest = false;

            // A null root fails on this dereference and is wrapped as a ParseException. Keys left
            // out keep the defaults above. A repeated key keeps its last value.
            for (final JSONParser.PairContext kvPair:root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "blockNumber" -> temp_block_number = JsonTools.parseLong(kvPair.value());
                    case "allowUnverified" -> temp_allow_unverified = JsonTools.parseBoolean(kvPair.value());
                    case "retrieveLatest" -> temp_retrieve_latest = JsonTools.parseBoolean(kvPair.value());
                    // Unknown keys are ignored unless strictMode is set.
                    default -> {if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());}
                }
            }
            // Create and return the object
            return new SingleBlockRequest(temp_block_number, temp_allow_unverified, temp_retrieve_latest);
        } catch(final Exception ex) {
            // Every failure, including UnknownFieldException, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Write an Object to [JSON].
     *
     * @param data A non-null instance of SingleBlockRequest to write as JSON to the output stream.
     * @param indent The indentation to use in the output
     * @param inline If true, the opening brace is written without the indent
     * @return The JSON representation of the input
     */
    @Override
    public String toJSON(@NonNull final SingleBlockRequest data, final String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n":indent+"{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Default values (0, false) are left out. The parser starts from the same defaults, so the
        // round trip keeps the values.
        if (data.blockNumber() != 0) fieldLines.add(JsonTools.field("blockNumber",data.blockNumber()));
        if (data.allowUnverified()) fieldLines.add(JsonTools.field("allowUnverified",data.allowUnverified()));
        if (data.retrieveLatest()) fieldLines.add(JsonTools.field("retrieveLatest",data.retrieveLatest()));
        // With all fields at their defaults, the output is just the braces: indent "" gives
        // "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
