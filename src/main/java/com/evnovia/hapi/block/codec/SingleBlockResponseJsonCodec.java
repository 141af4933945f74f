package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.SingleBlockResponse;
import com.evnovia.hapi.block.SingleBlockResponseCode;
import com.evnovia.hapi.block.stream.Block;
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
 * JSON Codec for {@link SingleBlockResponse} model object.
 */
@SuppressWarnings({"DataFlowIssue", "removal"})
public final class SingleBlockResponseJsonCodec extends JsonCodec<SingleBlockResponse> {
    /**
     * Parsing constructor.
     */
    public SingleBlockResponseJsonCodec()  {
    }

    /**
     * Parse an Object from [JSON] using the provided input.
     *
     * @param root The JSON Parser root context
     * @param strictMode If true, fail on unknown fields.
     * @param maxDepth The maximum depth of nested message data allowed in the JSON
     * @return An instance of SingleBlockResponse
     * @throws ParseException If the parsing fails
     */
    @NonNull
    @Override
    public SingleBlockResponse parse(@Nullable final JSONParser.ObjContext root, boolean strictMode, int maxDepth) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Create mutable variables for parsing
            com.evnovia.hapi.block.SingleBlockResponseCode temp_status = SingleBlockResponseCode.fromProtobufOrdinal(0);
            Block temp_block = null;

            for (final JSONParser.PairContext kvPair:root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Status is expected as a JSON string holding the enum's name. A value that is
                    // not a string, or that fromString cannot map, fails and is wrapped as a
                    // ParseException.
                    case "status" -> temp_status = SingleBlockResponseCode.fromString(kvPair.value().STRING().getText());
                    // The block is parsed with strictMode false whatever the caller passed, and
                    // with one less level of depth.
                    case "block" -> temp_block = Block.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1);
                    default -> {if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());}
                }
            }
            // Create and return the object
            return new SingleBlockResponse(temp_status, temp_block);
        } catch(final Exception ex) {
            // Every failure, including UnknownFieldException and a failure in the nested block, is
            // wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Write an Object to [JSON].
     *
     * @param data A non-null instance of SingleBlockResponse to write as JSON to the output stream.
     * @param indent The indentation to use in the output
     * @param inline If true, the opening brace is written without the indent
     * @return The JSON representation of the input
     */
    @Override
    public String toJSON(@NonNull final SingleBlockResponse data, final String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n":indent+"{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Status is written by protoName only when it differs from ordinal 0. fromString must
        // accept that name for the round trip to hold.
        if (data.status() != SingleBlockResponseCode.fromProtobufOrdinal(0)) fieldLines.add(JsonTools.field("status",data.status().protoName()));
        // The nested block gets childIndent so its lines sit one level deeper than this object's
        // fields.
        if (data.block() != null) fieldLines.add(JsonTools.field(childIndent, "block", Block.JSON, data.block()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
