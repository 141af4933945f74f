/*
 * Converts CryptoGetStakersQuery records to and from JSON. parseImpl walks the key/value pairs of
 * a parsed JSON object and hands the header and accountID values to the nested types' JSON codecs.
 * It then builds the record from whatever it found. toJSONImpl does the reverse and writes only
 * the fields that are set. Nesting depth is bounded because each nested parse receives maxDepth
 * minus one.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.CryptoGetStakersQuery;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/** Implements the JSON parser and writer for CryptoGetStakersQuery */
public final class CryptoGetStakersQueryJsonCodec extends JsonCodec<CryptoGetStakersQuery> {


    /**
     * Fields absent from the JSON stay null in the built record. A negative maxDepth fails at
     * once, so each level of nesting uses one unit of the budget. For example, maxDepth 1 allows
     * this message and its direct children (which get 0), but a grandchild would get -1 and fail.
     */
    @Override @NonNull
    protected final CryptoGetStakersQuery parseImpl(@Nullable final JSONParser.ObjContext jsonObject, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
        // check for max depth reached for nested messages
        if(maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
                // Create initial field values
                QueryHeader temp_header = null;
                AccountID temp_accountID = null;

                for (final var kvPair : jsonObject.pair()) {
                    // Keys go through JsonTools.toJsonFieldName before they are matched. There is
                    // no duplicate check, so a key that appears twice overwrites the earlier
                    // value.
                    switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                        // Nested objects are always parsed with strict mode off, whatever this
                        // call's strictMode is, so unknown keys inside the header are ignored.
                        case "header" -> temp_header = QueryHeader.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth-1, maxSize);
                        case "accountID" -> temp_accountID = AccountID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth-1, maxSize);
                        // An unrecognized key fails the parse only in strict mode; otherwise it is
                        // dropped and kept nowhere in the record.
                        default -> { if(strictMode) throw new UnknownFieldException(kvPair.STRING().getText()); }
                    }
                }
                // Build final object
                return new CryptoGetStakersQuery(temp_header,
                    temp_accountID);
        } catch (Exception ex) {
            // Every failure inside the try reaches the caller wrapped in a new ParseException,
            // including a ParseException thrown by a nested codec. Only the depth check above
            // escapes unwrapped.
            throw new ParseException(ex);
        }
    }


    /**
     * Each set field is rendered as its own string first, then all are joined with a comma and
     * newline, so no trailing comma follows the last one.
     */
    @Override protected String toJSONImpl(@NonNull final CryptoGetStakersQuery toWrite, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();

        // In inline mode the brace follows the field name on the same line, so it gets no leading
        // indent.
        sb.append(inline ? "{\n" : indent+"{\n");
        final String nestedIndent = indent+"  ";
        final List<String> elements = new ArrayList<>();

        // Process field header of type QueryHeader
        if (toWrite.header() != null) {
            elements.add(JsonTools.field(nestedIndent,"header", QueryHeader.JSON, toWrite.header()));
        }
        // Process field accountID of type AccountID
        if (toWrite.accountID() != null) {
            elements.add(JsonTools.field(nestedIndent,"accountID", AccountID.JSON, toWrite.accountID()));
        }
        // With both fields null nothing is written between the braces: the opening brace line is
        // followed directly by the closing brace.
        if(!elements.isEmpty()) {
            sb.append(nestedIndent);
            sb.append(String.join(",\n"+nestedIndent, elements));
            sb.append("\n");
        }

        // The closing brace always carries the indent, even in inline mode where the opening brace
        // does not.
        sb.append(indent + "}");
        return sb.toString();
    }


}
