/*
 * Reads and writes a MapDeleteChange as JSON text. parseImpl walks the pairs of an already parsed
 * JSON object, normalizes each name with JsonTools.toJsonFieldName and hands the value of "key" to
 * the MapChangeKey JSON codec one depth level down. toJSONImpl builds the reverse text in a
 * StringBuilder and nests the key's own JSON two spaces deeper than the braces.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.MapChangeKey;
import com.evnovia.hapi.block.stream.output.MapDeleteChange;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * JSON codec for MapDeleteChange with its one field, key. Any other name is ignored unless strictMode is set.
 */
public final class MapDeleteChangeJsonCodec extends JsonCodec<MapDeleteChange> {

    /**
     * Parses a MapDeleteChange from an object.
     *
     * @param root The JSON root object to read from
     * @param strictMode When true, strict mode parsing is done in which case unknown fields will cause errors
     * @param maxDepth this depth is decremented and passed down as we parse sub objects. If it goes below zero a
     *                 ParseException is thrown. this stops cyclic malformed objects and limits recursion level.
     * @param maxSize the maximum size passed down to nested parsing
     *
     * @return parsed MapDeleteChange, can be default instance if nothing is found in the stream
     * @throws ParseException if there was a problem with parsing
     */
    @Override
    @NonNull
    protected final MapDeleteChange parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {

        // The depth check sits outside the try block, so this ParseException reaches the caller
        // directly rather than wrapped; a call with maxDepth 0 passes it and gives the key parse a
        // depth of -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Stays null when no "key" pair appears, so an empty object yields a MapDeleteChange
            // with a null key; a repeated "key" overwrites the earlier value, so the last one
            // wins.
            @Nullable MapChangeKey key = null;

            for(final JSONParser.PairContext kvPair : root.pair()) {
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // The key is parsed from the first object child of the value, always in
                    // non-strict mode whatever strictMode is, with the depth reduced by one.
                    case "key" -> key = MapChangeKey.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize
                    );

                    default -> {
                        if (strictMode) {
                            // The error carries the raw JSON name, not the normalized form used
                            // for matching above.
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new MapDeleteChange(key);
        } catch (Exception anyException) {
            // Any exception is wrapped in a ParseException and thrown up
            throw new ParseException(anyException);
        }
    }

    /**
     * Converts a MapDeleteChange record to a JSON string.
     *
     * @param data The record to write
     * @param indent Optional indent to start each line with
     * @param inline When true, the opening brace is not indented
     * @return the JSON text
     */
    @Override
    protected String toJSONImpl(@NonNull final MapDeleteChange data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // With inline true the opening brace follows text already on the caller's line, so no
        // indent is written before it; the closing brace always gets the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";
        // A null key is left out, giving just the two braces.
        if (data.key() != null) {
            sb.append(indent2);
            // Example: with indent "" and inline false, the output is "{", a newline, two spaces,
            // the text from JsonTools.field, a newline, then "}".
            sb.append(JsonTools.field(indent2, "key", MapChangeKey.JSON, data.key()));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
