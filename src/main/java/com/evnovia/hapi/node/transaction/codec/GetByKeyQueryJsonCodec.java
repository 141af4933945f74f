/*
 * Converts GetByKeyQuery to and from JSON text. parseImpl walks the object's key/value pairs and
 * hands header and key to their own JSON codecs one level deeper. Other keys are ignored or
 * rejected depending on strictMode. toJSONImpl writes only the non-null fields.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.transaction.GetByKeyQuery;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JsonCodec for node/transaction/GetByKeyQuery.java model object.
 */
public final class GetByKeyQueryJsonCodec extends JsonCodec<GetByKeyQuery> {
    @Override
    @NonNull
    protected final GetByKeyQuery parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            QueryHeader temp_header = null;
            Key temp_key = null;
            for (JSONParser.PairContext kvPair : root.pair()) {
                // Keys are normalised by JsonTools.toJsonFieldName before matching. Nested objects
                // are always parsed with strict mode off, whatever this call's setting.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "header" -> temp_header = QueryHeader.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1, maxSize);
                    case "key" -> temp_key = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1, maxSize);
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new GetByKeyQuery(
                temp_header,
                temp_key
            );
        } catch (Exception  ex) {
            // Every exception is wrapped in a new ParseException, including one from a nested
            // parse or from dereferencing a null root.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final GetByKeyQuery data, final String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline the opening brace gets no indent; the closing brace is always indented.
        sb.append(inline?"{\n":indent+"{\n");
        String childIndent = indent+"  ";
        final List<String> fieldLines = new ArrayList<>();
        if(data.header() != null) fieldLines.add(JsonTools.field(childIndent,"header", QueryHeader.JSON, data.header()));
        if(data.key() != null) fieldLines.add(JsonTools.field(childIndent,"key", Key.JSON, data.key()));
        // Field lines are joined by a comma, newline and child indent. With no fields the output
        // is an opening brace, a newline, the indent and a closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent,fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
