/*
 * Converts a BlockItemSet, which holds a list of BlockItem messages, to and from JSON. Parsing
 * reads the blockItems array and hands each element to BlockItem's own JSON codec one nesting
 * level deeper. Writing emits the array only when it is non-empty, so an empty list gives an
 * object with no fields.
 */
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
 * JSON codec for {@link BlockItemSet} model object.
 */
@SuppressWarnings("UnnecessaryLocalVariable")
public final class BlockItemSetJsonCodec extends JsonCodec<BlockItemSet> {
    
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final BlockItemSet parseImpl(
            @Nullable JSONParser.ObjContext objectRoot,
            final boolean isStrictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth means the nesting limit was passed by the caller, so parsing fails
        // before any element is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        
        try {
            // If the blockItems key is absent, the result holds an empty immutable list rather
            // than null.
            List<BlockItem> temp_block_items  = Collections.emptyList();
            List<JSONParser.PairContext> jsonPairs = objectRoot.pair();
            for (JSONParser.PairContext kvPair : jsonPairs) {
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "blockItems" -> {
                        // checkSize applies maxSize to the array under the field's proto name
                        // before any element is parsed; passing maxDepth-1 counts this level
                        // against the nested codec's depth limit.
                        temp_block_items = JsonTools.parseObjArray(
                                JsonTools.checkSize("block_items", kvPair.value().arr().value(), maxSize),
                                BlockItem.JSON, maxDepth-1, maxSize);
                    }
                    default -> {
                        if (isStrictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new BlockItemSet(temp_block_items);
        } catch (final Exception ex) {
            // Any failure, such as an unknown key in strict mode or a blockItems value that is not
            // an array, is wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(
            @NonNull final BlockItemSet data,
            final String indent,
            final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        
        final List<String> fieldLines = new ArrayList<>();
        // An empty list is left out; arrayField gets the child indent so each element is indented
        // one level below this object.
        if (!data.blockItems().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "blockItems", BlockItem.JSON, data.blockItems()));
        }
        
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        
        sb.append(indent + "}");
        return sb.toString();
    }
}
