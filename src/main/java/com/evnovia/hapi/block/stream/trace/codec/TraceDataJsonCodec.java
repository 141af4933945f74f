package com.evnovia.hapi.block.stream.trace.codec;

import com.evnovia.hapi.block.stream.trace.EvmTraceData;
import com.evnovia.hapi.block.stream.trace.SubmitMessageTraceData;
import com.evnovia.hapi.block.stream.trace.TraceData;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Serializes and deserializes {@link TraceData} model objects in JSON format.
 */
public final class TraceDataJsonCodec extends JsonCodec<TraceData> {
    /** The empty oneof representing the field being unset */
    public static final OneOf<TraceData.DataOneOfType> DATA_UNSET = new OneOf<>(TraceData.DataOneOfType.UNSET, null);

    /**
     * Parse the json object into an object of type {@link TraceData}
     *
     * @param root                 The input element in PBJSON format
     * @param strictMode           Whether to parse in strict mode, which fails parsing, if true. On false ignore
     *                             unknown fields
     * @param maxDepth             Maximum nested depth allowed for message fields
     * @param maxSize              Maximum size of bytes for message fields
     * @return The parsed object - of type {@link TraceData}
     * @throws ParseException if parsing fails
     */
    @Override
    @NonNull
    protected final TraceData parseImpl(
            @Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        // Each nested message is parsed with one less depth, so this rejects input nested deeper
        // than the caller allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays UNSET when neither member key is present.
            OneOf<TraceData.DataOneOfType> temp_data = DATA_UNSET;
            for (JSONParser.PairContext kvPair : root.pair()) {
                // Keys are passed through JsonTools.toJsonFieldName before matching, so the case
                // labels are the JSON field names.
                final String jsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (jsonName) {
                    // Both members write the same oneof. If both keys appear, the one later in the
                    // object wins.
                    case "evmTraceData" -> temp_data = new OneOf<>(
                            TraceData.DataOneOfType.EVM_TRACE_DATA,
                            EvmTraceData.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1,
                                    maxSize));
                    case "submitMessageTraceData" -> temp_data = new OneOf<>(
                            TraceData.DataOneOfType.SUBMIT_MESSAGE_TRACE_DATA,
                            SubmitMessageTraceData.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1,
                                    maxSize));
                    // Unknown keys are ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new TraceData(temp_data);
        } catch (Exception ex) {
            // Every failure, including a ParseException from a nested member, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Writes an object to string output in json format.
     *
     * @param data The object to write. Cannot be null.
     * @param indent The indentation of the object's closing brace and the base for its fields.
     * @param inline When true the opening brace is written without indentation.
     * @return String containing the object in json format
     */
    @Override
    protected String toJSONImpl(@NonNull TraceData data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // The oneof holds a single kind, so at most one of these two branches adds a line. An
        // unset oneof prints as an empty object.
        if (data.data().kind() == TraceData.DataOneOfType.EVM_TRACE_DATA)
            fieldLines.add(
                    JsonTools.field(childIndent, "evmTraceData", EvmTraceData.JSON, data.evmTraceData()));
        if (data.data().kind() == TraceData.DataOneOfType.SUBMIT_MESSAGE_TRACE_DATA)
            fieldLines.add(JsonTools.field(
                    childIndent, "submitMessageTraceData", SubmitMessageTraceData.JSON, data.submitMessageTraceData()));
        // Lines are joined with ",\n" plus the child indent, so no comma follows the last field.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
