package com.evnovia.hapi.block.internal.codec;

import com.evnovia.hapi.block.internal.BlockBytes;
import com.evnovia.hapi.block.internal.schema.BlockBytesSchema;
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
 * JSON Codec for BlockBytes model object. Generated based on protobuf schema.
 */
public final class BlockBytesJsonCodec implements JsonCodec<BlockBytes> {
    /**
     * JSON Parse Method
     *
     * @param root The JSON parsed document Object Context
     * @param strictMode If True strict parsing is performed, if false leniant parsing is performed
     * @param maxDepth The maximum depth of JSON to parse, this stop large/deep documents from causing stack overruns
     * @param maxSize The maximum size of the total document in bytes
     * @return Parsed immutable BlockBytes record object
     * @throws ParseException If there was a problem parsing the JSON object
     */
    @Override
    @NonNull
    public BlockBytes parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // The depth check runs before root is touched, so a negative budget fails with this
        // message even when root is null.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            List<Bytes> temp_items = Collections.emptyList();
            for(final var kvPair:root.pair()){
                switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())){
                    // Two limits apply: the array may hold at most maxSize entries, and each
                    // base64 string may be up to twice maxSize characters. The halved comparison
                    // keeps maxSize*2 from overflowing int. For example, maxSize 1000 allows 2000
                    // characters, while any maxSize of Integer.MAX_VALUE/2 or more is capped at
                    // Integer.MAX_VALUE. If the "items" key repeats, the last one wins.
                    case "items" -> temp_items = JsonTools.checkSize("items",kvPair.value().arr().value(), maxSize).stream().map(v -> Bytes.fromBase64(JsonTools.checkSize("items", v.STRING().getText(), maxSize < Integer.MAX_VALUE/2 ? maxSize*2 : Integer.MAX_VALUE))).toList();
                    default -> {
                        // In lenient mode unknown keys are skipped without error.
                        if(strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new BlockBytes(
                    temp_items
            );
        } catch (final Exception ex) {
            // Every failure becomes a new ParseException, including a NullPointerException from a
            // null root and a ParseException raised inside the loop.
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
    public String toJSON(@NonNull final BlockBytes data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n":indent+"{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // An empty list is left out of the output, and parsing a missing key gives an empty list
        // again, so the round trip keeps the value.
        if (!data.items().isEmpty()) fieldLines.add(JsonTools.arrayField("items", BlockBytesSchema.ITEMS, data.items()));
        if(!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Fields are joined with a comma only between them, so there is never a trailing comma
            // before the closing brace.
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
