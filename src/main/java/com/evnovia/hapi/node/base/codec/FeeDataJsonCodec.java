package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.FeeComponents;
import com.evnovia.hapi.node.base.FeeData;
import com.evnovia.hapi.node.base.SubType;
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
 * Json Codec for reading and writing com.evnovia.hapi.node.base.FeeData in json format
 */
public final class FeeDataJsonCodec extends JsonCodec<FeeData> {

    /**
     * Parse data in PBJ object form from a JSON parse tree
     *
     * @param root The parse tree structure of JSON
     * @param strictMode TRUE if any unknown fields in `data` should cause an error
     * @param maxDepth The maximum depth of nested "submessage" streams
     * @param maxSize The maximum number of bytes in the `value` of a submessage value, or the root parsed object.
     * Exceeding this maximum with cause a parsing failure
     * @return A created and parsed instance of the object
     * @throws ParseException If unable to complete parsing due to an underlying parsing error
     */
    @NonNull
    @Override
    protected final FeeData parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, int maxSize)
            throws ParseException {
        // Nested FeeComponents objects are parsed with maxDepth - 1, so a negative value means
        // nesting went past the limit.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // Create field vars and set default values
            FeeComponents temp_nodedata = null;
            // The three message fields start as null, meaning absent.
            FeeComponents temp_networkdata = null;
            FeeComponents temp_servicedata = null;
            // Ordinal 0 is the proto3 enum default, and it is used when the key is missing.
            SubType temp_subType = SubType.fromProtobufOrdinal(0);

            // Parse all pairs
            for (var kvPair : root.pair()) {
                // Keys are matched after JsonTools.toJsonFieldName. A repeated key is not
                // rejected; the last occurrence wins.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested objects are always parsed with strictMode false, so unknown keys
                    // inside them are accepted even when the caller is strict.
                    case "nodedata" -> temp_nodedata = FeeComponents.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "networkdata" -> temp_networkdata = FeeComponents.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "servicedata" -> temp_servicedata = FeeComponents.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // subType is read from its string form, with no fallback to a raw integer as
                    // the proto codec has.
                    case "subType" -> temp_subType = SubType.fromString(kvPair.value()
                            .STRING()
                            .getText());
                    // In non-strict mode an unknown key is dropped. JSON parsing keeps no unknown
                    // fields.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new FeeData(temp_nodedata, temp_networkdata, temp_servicedata, temp_subType);
        } catch (final Exception ex) {
            // Every exception is wrapped in a new ParseException, including one thrown by a nested
            // parse.
            throw new ParseException(ex);
        }
    }

    /**
     * Write the contents of this PBJ object out as a JSON string
     *
     * @param data The data to write out in JSON format
     * @param indent The indentation prefix for each line
     * @param inline If true then the first line is not indented
     */
    @Override
    protected String toJSONImpl(@NonNull final FeeData data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the caller has already placed the brace after a key, so it gets no indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Null message fields are left out of the output entirely.
        if (data.nodedata() != null) {
            fieldLines.add(JsonTools.field(childIndent, "nodedata", FeeComponents.JSON, data.nodedata()));
        }
        if (data.networkdata() != null) {
            fieldLines.add(JsonTools.field(childIndent, "networkdata", FeeComponents.JSON, data.networkdata()));
        }
        if (data.servicedata() != null) {
            fieldLines.add(JsonTools.field(childIndent, "servicedata", FeeComponents.JSON, data.servicedata()));
        }
        // Ordinal 0 is omitted, and a missing key parses back to ordinal 0, so the value still
        // round-trips.
        if (data.subType() != SubType.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("subType", data.subType().protoName()));
        }
        // With no fields set, the output is "{\n" followed by indent and "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // The separator carries the comma, so there is never a trailing comma.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
