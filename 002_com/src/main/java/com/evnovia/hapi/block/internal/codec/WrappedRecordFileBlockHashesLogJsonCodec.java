/*
 * Converts WrappedRecordFileBlockHashesLog, a list of WrappedRecordFileBlockHashes entries, to and
 * from JSON by delegating each element to that type's JSON codec. parse starts from an empty list
 * and replaces it when an entries key is read. toJSON writes the entries array only when the list
 * is non-empty, so an empty log becomes an empty object.
 */
package com.evnovia.hapi.block.internal.codec;

import com.evnovia.hapi.block.internal.WrappedRecordFileBlockHashes;
import com.evnovia.hapi.block.internal.WrappedRecordFileBlockHashesLog;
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

public final class WrappedRecordFileBlockHashesLogJsonCodec implements JsonCodec<WrappedRecordFileBlockHashesLog> {
    @Override
    @NonNull
    public WrappedRecordFileBlockHashesLog parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // A negative depth is rejected here; each entry is handed to the element codec with
        // maxDepth - 1, whose own check rejects a negative depth.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            List<WrappedRecordFileBlockHashes> entries = Collections.emptyList();
            for (final JSONParser.PairContext kvPair: root.pair()) {
                final String jsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (jsonName) {
                    // The array's values go through JsonTools.checkSize against maxSize before the
                    // elements are parsed, and a repeated entries key replaces the earlier list.
                    case "entries" -> entries = JsonTools.parseObjArray(JsonTools.checkSize("entries", kvPair.value().arr().value(), maxSize), WrappedRecordFileBlockHashes.JSON, maxDepth - 1, maxSize);
                    default -> {
                        if(strictMode){
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // If no entries key was present, the record gets Collections.emptyList().
            return new WrappedRecordFileBlockHashesLog(entries);
        } catch (final Exception ex){
            // Every failure, including one from an element's parse, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull WrappedRecordFileBlockHashesLog data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent +"  ";
        List<String> fieldLines = new ArrayList<>();
        // An empty list is left out, so an empty log prints as an object with no fields.
        if (!data.entries().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "entries", WrappedRecordFileBlockHashes.JSON, data.entries()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
