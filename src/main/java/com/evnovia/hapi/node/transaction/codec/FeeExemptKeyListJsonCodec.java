/*
 * Reads and writes FeeExemptKeyList as JSON text. parse walks the object's name-value pairs,
 * turning a "keys" array into a Key list through Key.JSON with one less depth, and toJSON builds
 * the object text, leaving out keys when the list is empty.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.transaction.FeeExemptKeyList;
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

/**
 * Defines the JSON codec for FeeExemptKeyList
 */
public final class FeeExemptKeyListJsonCodec extends JsonCodec<FeeExemptKeyList> {

    @Override
    @NonNull
    public FeeExemptKeyList parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        if (maxDepth < 0){
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try{
            // An absent "keys" entry yields an empty list, never null.
            List<Key> keys = Collections.emptyList();
            for(final var kvPair : root.pair()){
                switch(kvPair.STRING().getText()){
                    case "keys" -> keys = JsonTools.parseObjArray(kvPair.value().arr(), Key.JSON, maxDepth-1);
                    // Unknown names are ignored unless strictMode is set.
                    default -> {
                       if (strictMode){
                           throw new UnknownFieldException(kvPair.STRING().getText());
                       }
                    }
                }
            }
            return new FeeExemptKeyList(keys);
        } catch(Exception ex){
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull FeeExemptKeyList data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true the opening brace is not indented, because the caller already placed
        // it on a line.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if(!data.keys().isEmpty()){
            fieldLines.add(JsonTools.arrayField(childIndent, "keys", Key.JSON, data.keys()));
        }
        // Fields are joined by a comma, newline and child indent, and with no fields the output is
        // just the braces.
        if(!fieldLines.isEmpty()) sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n" );
        sb.append(indent + "}");
        return sb.toString();
    }
}
