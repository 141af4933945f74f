/*
 * Converts a CryptoGetInfoQuery, made of a query header and an account ID, to and from JSON.
 * parseImpl looks up each key of the parsed object and passes the nested object to the QueryHeader
 * or AccountID JSON codec one depth level down. toJSONImpl writes whichever of the two fields is
 * non-null as padded lines between braces. The two methods share no state.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.CryptoGetInfoQuery;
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
 * JSON PBJ Codec to read or write a CryptoGetInfoQuery object.
 */
public final class CryptoGetInfoQueryJsonCodec extends JsonCodec<CryptoGetInfoQuery> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final CryptoGetInfoQuery parseImpl(
            @Nullable final JSONParser.ObjContext tree, final boolean strictMode, final int depth, final int maxSize)
            throws ParseException {
        // Each nested field is parsed with depth - 1, so a call that arrives here with depth -1 is
        // rejected before any key is read.
        if (depth < 0) {
            // we are too deep
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            QueryHeader temp_header = null;
            // Both fields start null and stay null when their key is missing, and a repeated key
            // keeps only the last value seen.
            AccountID temp_accountID = null;

            for (final JSONParser.PairContext kvPair : tree.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // getChild takes the first ObjContext child of the pair's value, and that node
                    // is what the nested codec parses.
                    case "header" -> temp_header = (QueryHeader.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1, maxSize));
                    case "accountID" -> temp_accountID = (AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1, maxSize));
                    // Unknown keys are skipped in lenient mode and raise UnknownFieldException
                    // with the raw key text in strict mode; that exception leaves through the
                    // catch below as a ParseException.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new CryptoGetInfoQuery(temp_header, temp_accountID);
        } catch (Exception ex) {
            // wrap any failure in a ParseException
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final CryptoGetInfoQuery data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true the opening brace gets no pad, while the closing brace is always
        // padded.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String newPad = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Null fields are omitted rather than written as JSON null, so a query with neither field
        // renders as a bare brace pair.
        if (data.header() != null) {
            fieldLines.add(JsonTools.field(newPad, "header", QueryHeader.JSON, data.header()));
        }
        if (data.accountID() != null) {
            fieldLines.add(JsonTools.field(newPad, "accountID", AccountID.JSON, data.accountID()));
        }
        if (!fieldLines.isEmpty()) {
            // The pad is written once before the join because String.join only puts separators
            // between entries; e.g. with indent "  " each entry starts four spaces in.
            sb.append(newPad);
            sb.append(String.join(",\n" + newPad, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
