/*
 * Converts NetworkGetVersionInfoQuery to and from JSON text. The record has one field, a
 * QueryHeader. parseImpl scans the parsed object's key/value pairs and hands a "header" object to
 * QueryHeader.JSON one level deeper. toJSONImpl writes the header only when it is non-null, so an
 * empty query prints as bare braces.
 */
package com.evnovia.hapi.node.network.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.network.NetworkGetVersionInfoQuery;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class NetworkGetVersionInfoQueryJsonCodec extends JsonCodec<NetworkGetVersionInfoQuery> {
    @Override
    @NonNull
    protected final NetworkGetVersionInfoQuery parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Check if we have reached the maximum depth
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            QueryHeader temp_header = null;
            // A missing header leaves temp_header null. A repeated header key means the last one
            // wins.
            for (var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "header":
                        // Nested parsing always uses strictMode false, and depth drops by one. A
                        // top-level maxDepth of 0 therefore makes this call fail.
                        temp_header = QueryHeader.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;

                    default:
                        // Unknown keys fail only in strict mode.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                        break;
                }
            }
            return new NetworkGetVersionInfoQuery(temp_header);
        } catch (Exception ex) {
            // Any failure, including an unknown key, is wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull NetworkGetVersionInfoQuery data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // An inline object starts without indent because the caller has already placed it.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.header() != null) {
            fieldLines.add(JsonTools.field(childIndent, "header", QueryHeader.JSON, data.header()));
        }
        // With no header, the result is "{\n" followed by indent and "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
