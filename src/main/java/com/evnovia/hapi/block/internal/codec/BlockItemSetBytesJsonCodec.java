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
 * JSON codec for <b>BlockItemSetBytes</b>, used to parse and write JSON for transmission or persistent
 * storage in JSON format.
 */
public final class BlockItemSetBytesJsonCodec extends JsonCodec<BlockItemSetBytes> {
    /**
     * Parse from JSON object context (JSONParser.ObjContext).
     *
     * @param root The root of the parsed JSON object tree
     * @param strictMode If true, any unknown fields will throw an exception. If false, the
     * unknown field will be ignored
     * @param maxDepth The maximum depth of the nested message trees
     * @param maxSizeHint The maximum number of fields to parse
     * @return The parsed instance of BlockItemSetBytes
     * @throws ParseException If a parsing error occurs
     */
    protected final @NonNull BlockItemSetBytes parseImpl(@Nullable JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSizeHint) throws ParseException {
        // The depth check runs before any pair is read, so a negative budget fails even for an
        // empty object.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // If there is no "blockItems" key, the result has an empty list, never null.
            List<Bytes> temp_block_items = Collections.emptyList();
            for (JSONParser.PairContext kvPair : root.pair()) {
                // The key is matched as "blockItems", while size-check messages use the name
                // "block_items". A repeated key overwrites the earlier value.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "blockItems" -> {
                        // The array length is capped at maxSizeHint, and each base64 string at
                        // twice maxSizeHint. The doubling is skipped where it would overflow int:
                        // 1000 gives 2000 characters, and anything from Integer.MAX_VALUE / 2 up
                        // gives Integer.MAX_VALUE.
                        temp_block_items = JsonTools.checkSize("block_items", kvPair.value().arr().value(), maxSizeHint).stream().map(v ->
                            Bytes.fromBase64(JsonTools.checkSize("block_items", v.STRING().getText(),
                                (maxSizeHint < Integer.MAX_VALUE / 2) ? maxSizeHint * 2 : Integer.MAX_VALUE))).toList();
                    }
                    // In non-strict mode unknown keys are dropped and not kept as unknown fields.
                    default -> { if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText()); }
                }
            }
            return new BlockItemSetBytes(temp_block_items);
        } catch (Exception ex) {
            // Every failure inside the loop, including UnknownFieldException, reaches the caller
            // as a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Write to a string as JSON.
     *
     * @param data The instance of BlockItemSetBytes to write
     * @param indent The indent to prepend to the resulting string
     * @param inline True to inline, or false otherwise
     * @return A JSON string representing the instance of BlockItemSetBytes
     */
    @SuppressWarnings({"unused", "DuplicatedCode"})
    protected String toJSONImpl(@NonNull final BlockItemSetBytes data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // Inline mode skips the indent before the opening brace only. The closing brace is always
        // indented.
        sb.append(inline ? "{\n" :indent+"{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // An empty list is the default and is omitted, so an empty message writes only the braces.
        if (!data.blockItems().isEmpty()) fieldLines.add(JsonTools.arrayField("blockItems", BlockItemSetBytesSchema.BLOCK_ITEMS, data.blockItems()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent,fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
