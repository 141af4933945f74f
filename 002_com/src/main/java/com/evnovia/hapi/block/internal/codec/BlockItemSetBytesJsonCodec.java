package com.evnovia.hapi.block.internal.codec;

import com.evnovia.hapi.block.internal.BlockItemSetBytes;
import com.evnovia.hapi.block.internal.schema.BlockItemSetBytesSchema;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON Codec for BlockItemSetBytes model object. Generated based on protobuf schema.
 */
public final class BlockItemSetBytesJsonCodec implements JsonCodec<BlockItemSetBytes> {
    /**
     * JSON Parse Method
     *
     * @param root The JSON parsed document Object Context
     * @param strictMode If True strict parsing is performed, if false leniant parsing is performed
     * @param maxDepth The maximum depth of JSON to parse, this stop large/deep documents from causing stack overruns
     * @param maxSize The maximum size of the total document in bytes
     * @return Parsed immutable BlockItemSetBytes record object
     * @throws ParseException If there was a problem parsing the JSON object
     */
    @Override
    @NonNull
    public BlockItemSetBytes parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // The depth check comes first, so a negative budget fails even when root is null.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            List<Bytes> temp_block_items = Collections.emptyList();
            for(final var kvPair:root.pair()){
                // Keys are passed through JsonTools.toJsonFieldName before matching, so the case
                // labels use the camelCase JSON names.
                switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())){
                    // Size errors name the field "block_items" even though the JSON key is
                    // "blockItems". The array is capped at maxSize entries and each base64 string
                    // at twice maxSize characters. The halved test stops the doubling from
                    // overflowing, so maxSize 500 allows 1000 characters. A repeated key replaces
                    // the earlier list.
                    case "blockItems" -> temp_block_items = JsonTools.checkSize("block_items",kvPair.value().arr().value(), maxSize).stream().map(v -> Bytes.fromBase64(JsonTools.checkSize("block_items", v.STRING().getText(), maxSize < Integer.MAX_VALUE/2 ? maxSize*2 : Integer.MAX_VALUE))).toList();
                    default -> {
                        // Unknown keys are an error only in strict mode.
                        if(strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new BlockItemSetBytes(
                    temp_block_items
            );
        } catch (final Exception ex) {
            // All exceptions, including a null root, reach the caller wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Converts this object to a JSON string.
     *
     * @param data The item to convert
     * @param indent The string to indent since this is pretty printing
     * @param inline if true we are writing this object inline, so the opening brace is not indented
     * @return the JSON text
     */
    @Override
    public String toJSON(@NonNull final BlockItemSetBytes data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n":indent+"{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // An empty list is omitted, matching the empty default that parse uses when the key is
        // missing.
        if (!data.blockItems().isEmpty()) fieldLines.add(JsonTools.arrayField("blockItems", BlockItemSetBytesSchema.BLOCK_ITEMS, data.blockItems()));
        if(!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Separators go only between fields, so the output has no trailing comma.
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
