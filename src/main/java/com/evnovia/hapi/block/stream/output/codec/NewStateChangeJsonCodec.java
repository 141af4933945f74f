package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.NewStateChange;
import com.evnovia.hapi.block.stream.output.NewStateType;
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
 * JSON codec for NewStateChange, whose only known field is stateType.
 */
public final class NewStateChangeJsonCodec extends JsonCodec<NewStateChange> {

    /**
     * Parses a NewStateChange from an object.
     *
     * @param root The JSON root object to read from
     * @param strictMode When true, strict mode parsing is done in which case unknown fields will cause errors
     * @param maxDepth this depth is decremented and passed down as we parse sub objects. If it goes below zero a
     *                 ParseException is thrown. this stops cyclic malformed objects and limits recursion level.
     * @param maxSize the maximum size passed down to nested parsing
     *
     * @return parsed NewStateChange, can be default instance if nothing is found in the stream
     * @throws ParseException if there was a problem with parsing
     */
    @Override
    @NonNull
    protected final NewStateChange parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {

        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Starts at the enum value with protobuf ordinal 0, which is kept when stateType is
            // absent.
            @NonNull NewStateType stateType = NewStateType.fromProtobufOrdinal(0);

            for(final JSONParser.PairContext kvPair : root.pair()) {
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {

                    // The value is looked up by its text with NewStateType.fromString. A failure
                    // there comes out as a ParseException from the catch below.
                    case "stateType" -> stateType = NewStateType.fromString(kvPair.value().STRING().getText());

                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new NewStateChange(
                    stateType
                    );
        } catch (Exception anyException) {
            // Any exception is wrapped in a ParseException and thrown up
            throw new ParseException(anyException);
        }
    }

    /**
     * Converts a NewStateChange record to a JSON string.
     *
     * @param data The record to write
     * @param indent Optional indent to start each line with
     * @param inline When true, the opening brace is not indented
     * @return the JSON text
     */
    @Override
    protected String toJSONImpl(@NonNull final NewStateChange data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // When inline is set, the opening brace gets no indent but the closing brace still does.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";
        List<String> fields = new ArrayList<>();
        // The ordinal 0 value is left out, matching the parse default, so writing and reading back
        // gives the same state type. Other values are written by protoName.
        if (data.stateType() != NewStateType.fromProtobufOrdinal(0)) {
            fields.add(JsonTools.field("stateType", data.stateType().protoName()));
        }
        if (!fields.isEmpty()) {
            sb.append(indent2);
            sb.append(String.join(",\n" + indent2, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
