/*
 * Maps GetAccountDetailsQuery to and from JSON. parse walks the pairs of an already-parsed JSON
 * object tree and hands each nested object to the QueryHeader or AccountID codec one depth level
 * lower. toJSON collects one text line per non-null field and joins them inside braces. The two
 * methods share no state.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.GetAccountDetailsQuery;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.List;

/**
 * Converts GetAccountDetailsQuery to and from JSON using the keys "header" and "accountId". A null
 * field is omitted when writing and left null when reading.
 */
public final class GetAccountDetailsQueryJsonCodec extends JsonCodec<GetAccountDetailsQuery> {

    @NonNull
    @Override
    public GetAccountDetailsQuery parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode,
            final int maxDepth) throws ParseException {
        // Nested parses get maxDepth - 1, so 0 allows this object but not a header or accountId.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            com.evnovia.hapi.node.base.QueryHeader temp_header;
            com.evnovia.hapi.node.base.AccountID temp_account_id;
            temp_header = null;
            temp_account_id = null;

            // A null root fails on this call inside the try block, so it surfaces as a
            // ParseException.
            for (JSONParser.PairContext kvPair : root.pair()) {
                // When a key repeats, the later pair overwrites the earlier value.
                switch (kvPair.STRING().getText()) {
                    case ("header") -> {
                        // Nested objects are parsed non-strictly whatever strictMode is.
                        temp_header = QueryHeader.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case ("accountId") -> {
                        temp_account_id = AccountID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    // Unknown keys fail only in strict mode.
                    default -> {
                        if (strictMode) {
                            throw new com.evnovia.pbj.runtime.UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            // A key that never appeared leaves its field null, which toJSON then omits.
            return new GetAccountDetailsQuery(
                    temp_header,
                    temp_account_id);
        } catch (Exception ex) {
            // Every error, UnknownFieldException included, comes out as a ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final GetAccountDetailsQuery data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        String childIndent;
        // An inline object continues a line the caller already started, so its opening brace gets
        // no indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        childIndent = indent + "  ";

        List<String> fieldLines = new java.util.ArrayList<>();
        if (data.header() != null) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field(childIndent, "header",
                    QueryHeader.JSON, data.header()));
        }
        if (data.accountId() != null) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field(childIndent, "accountId",
                    AccountID.JSON, data.accountId()));
        }
        // With no fields only the braces are written, so indent "" gives "{\n}". With both fields
        // the result is the opening brace, childIndent, the header line, ",\n", childIndent, the
        // accountId line, a newline, then the closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // The closing brace always takes indent, even when inline, so it lines up with the
        // caller's line.
        sb.append(indent + "}");
        return sb.toString();
    }
}
