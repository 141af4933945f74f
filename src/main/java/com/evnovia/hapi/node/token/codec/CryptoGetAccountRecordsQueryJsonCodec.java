/*
 * Converts CryptoGetAccountRecordsQuery to and from JSON. parseImpl reads the pairs of an already
 * parsed JSON object and hands the header and accountID values to their own JSON codecs.
 * toJSONImpl builds the text by hand and leaves out null fields.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.CryptoGetAccountRecordsQuery;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class CryptoGetAccountRecordsQueryJsonCodec extends JsonCodec<CryptoGetAccountRecordsQuery> {
    @Override
    @NonNull
    protected final CryptoGetAccountRecordsQuery parseImpl(@Nullable final JSONParser.ObjContext rootObj, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Init all fields to their default values
            QueryHeader temp_header = null;
            AccountID temp_accountID = null;
            // A null rootObj fails here with a NullPointerException, which the catch below turns
            // into a ParseException; a key seen twice keeps its last value.
            for (final JSONParser.PairContext kvPair: rootObj.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested objects are always parsed with strict mode off, so unknown keys
                    // inside them are ignored whatever strictMode is.
                    case "header" -> temp_header = QueryHeader.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth- 1, maxSize);
                    case "accountID" -> temp_accountID = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth- 1, maxSize);
                    // Unknown top-level keys are ignored unless strictMode is set.
                    default -> { if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText()); }
                }
            }
            return new CryptoGetAccountRecordsQuery(
                temp_header,
                temp_accountID);
        } catch (Exception ex) {
            // Every failure, a ParseException included, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final CryptoGetAccountRecordsQuery record, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline, the opening brace follows the caller's text directly, with no indent before
        // it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String in2 = indent + "  ";
        final List<String> fieldStrings = new ArrayList<>();
        if (record.header() != null) {
            fieldStrings.add(JsonTools.field(in2, "header",QueryHeader.JSON, record.header()));
        }
        if (record.accountID() != null) {
            fieldStrings.add(JsonTools.field(in2, "accountID",AccountID.JSON, record.accountID()));
        }
        // add all the fields strings
        if (!fieldStrings.isEmpty()) {
            // Fields sit two spaces deeper than the braces, one per line and comma-separated; with
            // both fields null the result is just the braces, e.g. "{\n}" for an empty indent.
            sb.append(in2);
            sb.append(String.join(",\n" + in2, fieldStrings));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
