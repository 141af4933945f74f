package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.BlockItemSet;
import com.evnovia.hapi.block.stream.BlockItem;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * JSON codec for BlockItemSet with its one field, blockItems. Any other name is ignored unless strictMode is set.
 */
public final class BlockItemSetJsonCodec extends JsonCodec<BlockItemSet> {

    /**
     * Parses a BlockItemSet from an object.
     *
     * @param root The JSON root object to read from
     * @param strictMode When true, strict mode parsing is done in which case unknown fields will cause errors
     * @param maxDepth this depth is decremented and passed down as we parse sub objects. If it goes below zero a
     *                 ParseException is thrown. this stops cyclic malformed objects and limits recursion level.
     * @param maxSize the maximum size passed down to nested parsing
     *
     * @return parsed BlockItemSet, can be default instance if nothing is found in the stream
     * @throws ParseException if there was a problem with parsing
     */
    @Override
    @NonNull
    protected final BlockItemSet parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {

        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            List<BlockItem> blockItems = Collections.emptyList();

            for (final JSONParser.PairContext kvPair : root.pair()) {
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "blockItems" -> blockItems = JsonTools.parseObjArray(
                            JsonTools.checkSize("block_items", kvPair.value().arr().value(), maxSize),
                            BlockItem.JSON, maxDepth - 1, maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new BlockItemSet(blockItems);
        } catch (Exception anyException) {
            // Any exception is wrapped in a ParseException and thrown up
            throw new ParseException(anyException);
        }
    }

    /**
     * Converts a BlockItemSet record to a JSON string.
     *
     * @param data The record to write
     * @param indent Optional indent to start each line with
     * @param inline When true, the opening brace is not indented
     * @return the JSON text
     */
    @Override
    protected String toJSONImpl(@NonNull final BlockItemSet data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";
        // An empty list is left out, giving just the two braces.
        if (!data.blockItems().isEmpty()) {
            sb.append(indent2);
            sb.append(JsonTools.arrayField(indent2, "blockItems", BlockItem.JSON, data.blockItems()));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
