package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.MapChangeKey;
import com.evnovia.hapi.block.stream.output.MapChangeValue;
import com.evnovia.hapi.block.stream.output.MapUpdateChange;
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
 * JSON codec for MapUpdateChange with fields key, value and identical. Any other name is ignored
 * unless strictMode is set.
 */
public final class MapUpdateChangeJsonCodec extends JsonCodec<MapUpdateChange> {

    /**
     * Parses a MapUpdateChange from an object.
     *
     * @param root The JSON root object to read from
     * @param strictMode When true, strict mode parsing is done in which case unknown fields will cause errors
     * @param maxDepth this depth is decremented and passed down as we parse sub objects. If it goes below zero a
     *                 ParseException is thrown. this stops cyclic malformed objects and limits recursion level.
     * @param maxSize the maximum size passed down to nested parsing
     *
     * @return parsed MapUpdateChange, can be default instance if nothing is found in the stream
     * @throws ParseException if there was a problem with parsing
     */
    @Override
    @NonNull
    protected final MapUpdateChange parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {

        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        // Every exception is wrapped in a new ParseException, including one already thrown as a
        // ParseException by a nested parse.
        try {
            // Key and value stay null, and identical stays false, when their names are absent.
            @Nullable MapChangeKey key = null;
            @Nullable MapChangeValue value = null;
            boolean identical = false;


            for(final JSONParser.PairContext kvPair : root.pair()) {
                // Names pass through JsonTools.toJsonFieldName before matching, while the
                // unknown-field error reports the raw text.
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {

                    // Nested objects are always parsed with strictMode false. Unknown names inside
                    // key or value never fail the parse, even in strict mode.
                    case "key" -> key = MapChangeKey.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize
                    );

                    case "value" -> value = MapChangeValue.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize
                    );

                    case "identical" -> identical = JsonTools.parseBoolean(kvPair.value());

                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new MapUpdateChange(
                    key,
                    value,
                    identical
                    );
        } catch (Exception anyException) {
            // Any exception is wrapped in a ParseException and thrown up
            throw new ParseException(anyException);
        }
    }

    /**
     * Converts a MapUpdateChange record to a JSON string.
     *
     * @param data The record to write
     * @param indent Optional indent to start each line with
     * @param inline When true, the opening brace is not indented
     * @return the JSON text
     */
    @Override
    protected String toJSONImpl(@NonNull final MapUpdateChange data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // When inline is set, the opening brace gets no indent but the closing brace still does.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";
        List<String> fields = new ArrayList<>();
        // A null key or value and a false identical are left out, so only non-default fields are
        // written.
        if (data.key() != null) {
            fields.add(JsonTools.field(indent2, "key", MapChangeKey.JSON, data.key()));
        }
        if (data.value() != null) {
            fields.add(JsonTools.field(indent2, "value", MapChangeValue.JSON, data.value()));
        }
        if (data.identical()) {
            fields.add(JsonTools.field("identical", data.identical()));
        }
        // With no fields the output is just the two braces. Example: indent "" with key and value
        // set gives "{\n  <key>,\n  <value>\n}".
        if (!fields.isEmpty()) {
            sb.append(indent2);
            sb.append(String.join(",\n" + indent2, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
