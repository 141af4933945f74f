package org.selvenix.block.api.codec;

import com.evnovia.hapi.block.stream.BlockItem;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.BlockItemSet;

/**
 * JSON codec for reading and writing Protobuf objects in JSON format.
 */
public final class BlockItemSetJsonCodec implements JsonCodec<BlockItemSet> {

    /**
     * Parses a JSON object from the supplied JSON parser context and returns a
     * BlockItemSet.
     *
     * @param root      The root context of the JSON object
     * @param strictMode When true, unknown fields in the JSON input MUST cause a parse
     *                  exception. When false, unknown fields may be ignored
     * @param maxDepth  The maximum level that we allow parsing of JSON. Small
     *                  maxDepth values are helpful to prevent intentional attacks
     *                  using very deep JSON messages.
     * @param maxSize   The maximum size of any JSON array of sub-messages. Limiting
     *                  this value will prevent attacks based on creation of massive
     *                  arrays.
     * @return A newly parsed BlockItemSet. No fields should be missing or null
     * @throws ParseException If a problem occurs parsing the JSON.
     */
    @SuppressWarnings({"DuplicatedCode", "SameReturnValue", "unused"})
    @NonNull
    public BlockItemSet parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Fail Fast - maxDepth must be >= 0
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");

        // Every failure is wrapped as a ParseException, including a null root, a non-array
        // "blockItems", and unknown fields in strict mode.
        try {
            // If "blockItems" is absent, the result holds this immutable empty list, not null. A
            // duplicate key replaces the earlier list.
            List<BlockItem> temp_block_items = Collections.emptyList();
            for (final var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "blockItems": {
                        // The array length is checked against maxSize before any element is
                        // parsed. Each item is parsed with maxDepth - 1, so every nesting level
                        // uses up one unit of depth.
                        temp_block_items = JsonTools.parseObjArray(JsonTools.checkSize("block_items", kvPair.value().arr().value(), maxSize), BlockItem.JSON, maxDepth - 1, maxSize);
                        break;
                    }
                    default: {
                        if (strictMode)
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        // IF not strict mode, then just silently ignore the field, it is an unknown field
                    }
                }
            }
            return new BlockItemSet(temp_block_items);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * Convert a BlockItemSet to a JSON string. No newline at end of output.
     *
     * @param data   The data to write
     * @param indent A string containing one or more space characters for indenting the output
     * @param inline When true, the opening `{` is not indented
     * @return The generated JSON string
     */
    @SuppressWarnings("unused")
    public String toJSON(@NonNull final BlockItemSet data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        // An empty list is omitted from the output. Absent and empty "blockItems" both parse back
        // to an empty list, so the round trip holds.
        if (!data.blockItems().isEmpty())
            fieldLines.add(JsonTools.arrayField(childIndent, "blockItems", BlockItem.JSON, data.blockItems()));

        // Field lines are joined with ",\n" plus childIndent, so no trailing comma is written
        // after the last field.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent,fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
