/*
 * Converts a Block to and from JSON: parse walks the pairs of an already parsed JSON object and
 * hands the "items" array to BlockItem's codec one depth lower. toJSON writes the items field only
 * when the list is non-empty, so an empty block prints as bare braces.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.Block;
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

public final class BlockJsonCodec implements JsonCodec<Block> {

    @NonNull
    @Override
    public Block parse(@Nullable JSONParser.ObjContext ctx, final boolean strictMode, final int maxDepth) throws ParseException {
        // Each nested level lowers maxDepth by one, so a block parsed at 0 passes -1 to its items.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // A missing "items" key leaves an empty list, matching toJSON's omission of empty
            // items.
            List<BlockItem> tempItems = Collections.emptyList();
            for (final JSONParser.PairContext kvPair: ctx.pair()) {
                switch (kvPair.STRING().getText()) {
                case "items" -> tempItems = JsonTools.parseObjArray(kvPair.value().arr(), BlockItem.JSON,maxDepth - 1);
                default -> {
                        	// Unknown keys are ignored unless strictMode is set.
                        	if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
        	}
            return new Block(tempItems);
        } catch (Exception e) {
            // Every failure, including UnknownFieldException, is rewrapped as a ParseException.
            throw new ParseException(e);
        }
    }

    @Override
    public String toJSON(@NonNull Block data, String indent, boolean inline) {
        StringBuilder ret = new StringBuilder();
        // An inline object starts right after the caller's text, while the closing brace still
        // uses indent.
        ret.append(inline ? "{\n" : indent+"{\n");
        final String subIndent = indent+"  ";
        final List<String> fieldsOut = new ArrayList<>();
        if (!data.items().isEmpty()) fieldsOut.add(JsonTools.arrayField(subIndent, "items", BlockItem.JSON, data.items()));
        if (!fieldsOut.isEmpty()) {
            ret.append(subIndent);
            ret.append(String.join(",\n" + subIndent, fieldsOut));
            ret.append("\n");
        }
        ret.append(indent+"}");
		return ret.toString();
    }
}
