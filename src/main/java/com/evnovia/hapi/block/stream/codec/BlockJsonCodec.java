package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.Block;
import com.evnovia.hapi.block.stream.BlockItem;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.PairContext;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.evnovia.pbj.runtime.JsonTools.arrayField;
import static com.evnovia.pbj.runtime.JsonTools.checkSize;
import static com.evnovia.pbj.runtime.JsonTools.parseObjArray;
import static com.evnovia.pbj.runtime.JsonTools.toJsonFieldName;

/**
 * JSON codec for the Block data object.
 */
@SuppressWarnings({"DuplicatedCode", "removal"})
public final class BlockJsonCodec extends JsonCodec<Block> {

    /**
     * Parse a JSON object to a protobuf object.
     *
     * @param input the JSON text input
     * @param strictMode true if parsing should fail for unknown fields
     * @param maxDepth a maximum allowed depth
     * @param maxSize the maximum size for bytes and strings
     * @return the parsed object encoded as a protobuf message object
     * @throws ParseException if the JSON object is not a legal protobuf JSON object
     */
    @NonNull
    @Override
    public Block parse(@Nullable final JSONParser.ObjContext input, final boolean strictMode,
            final int maxDepth, final int maxSize) throws ParseException {
        // First check max allowed depth
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // A null input fails at input.pair() and is reported as a ParseException, like any other
        // failure in this block.
        try {
            // parsed field values
            List<BlockItem> items = Collections.emptyList();
            // loop and handle all fields
            for (final PairContext pair: input.pair()) {
                final String jsonName = pair.STRING().getText();
                // The case labels must match the form returned by toJsonFieldName.
                final String fieldName = toJsonFieldName(jsonName);
                switch(fieldName) {
                    // An absent items key leaves the empty list. checkSize limits the element
                    // count by maxSize. Each element is parsed as a BlockItem at maxDepth - 1, so
                    // that item's own nested messages get maxDepth - 2.
                    case "items" -> items = parseObjArray(
                            checkSize("items", pair.value().arr().value(), maxSize), BlockItem.JSON, maxDepth - 1, maxSize);
                    default -> {
                        if (strictMode) throw new UnknownFieldException(pair.STRING().getText());
                    }
                }
            }
            // return parsed object.
            return new Block(items);
        } catch (final Exception ex) {
            // Every failure is reported as a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Convert object to a JSON object string
     *
     * @param item item to be written
     * @return return JSON as string
     */
    @Override
    public String toJSON(@NonNull final Block item, final String indent, final boolean inline) {
        // We build the JSON object
        final StringBuilder sb = new StringBuilder();
        // open object
        sb.append(inline ? "{\n" : indent+"{\n");
        final String childIndent = indent + "  ";
        // add fields
        final List<String> fields = new ArrayList<>();
        // An empty list is left out entirely. Parsing the result gives back the empty list, so the
        // round trip still holds.
        if (!item.items().isEmpty()) {
            fields.add(arrayField(childIndent,"items", BlockItem.JSON, item.items()));
        }
        // With no items, the output is just the two braces.
        if(!fields.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        // close object
        sb.append(indent+"}");
        // return built object
        return sb.toString();
    }
}
