/*
 * Converts a TokenGetAccountNftInfosQuery to and from JSON. Parsing reads the pairs of an
 * already-parsed JSON object, sending header and accountID to the QueryHeader and AccountID JSON
 * codecs and reading start and end as longs. It then builds the query from what it found. Writing
 * emits only fields that are not null or zero, as indented lines joined by commas. The two methods
 * share no state.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.TokenGetAccountNftInfosQuery;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class TokenGetAccountNftInfosQueryJsonCodec extends JsonCodec<TokenGetAccountNftInfosQuery> {

    @NonNull @Override
    protected final TokenGetAccountNftInfosQuery parseImpl(@Nullable
            final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth,
            final int maxSize) throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so this check stops nesting beyond the
        // caller's limit.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            @Nullable QueryHeader temp_header = null;
            @Nullable AccountID temp_accountID = null;
            // start and end default to 0 when absent. The writer leaves zero values out, so an
            // omitted number comes back as 0.
            long temp_start = 0L;
            long temp_end = 0L;

            for (JSONParser.PairContext kvPair: root.pair()) {
                // Keys are matched after JsonTools.toJsonFieldName. A repeated key is parsed again
                // and its later value wins.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The nested object is the first ObjContext child of the value. The nested
                    // parse receives false as its strict flag rather than this call's strictMode.
                    case "header" -> temp_header = QueryHeader.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1,
                            maxSize);
                    case "accountID" -> temp_accountID = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1,
                            maxSize);
                    // Scalars are read from the value node itself, not from a nested object child.
                    case "start" -> temp_start = JsonTools.parseLong(kvPair.value());
                    case "end" -> temp_end = JsonTools.parseLong(kvPair.value());
                    // Unrecognised keys are ignored unless strictMode is on, in which case the raw
                    // key text is reported.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new TokenGetAccountNftInfosQuery(
                temp_header,
                temp_accountID,
                temp_start,
                temp_end
            );
        } catch (final Exception ex) {
            // Every failure, including an UnknownFieldException or a nested ParseException, leaves
            // wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }


    @Override
    protected String toJSONImpl(@NonNull final TokenGetAccountNftInfosQuery data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace has no indent because it follows the caller's text. The
        // closing brace always gets indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.header() != null) fieldLines.add(JsonTools.field(childIndent, "header", QueryHeader.JSON, data.header()));
        if (data.accountID() != null) fieldLines.add(JsonTools.field(childIndent, "accountID", AccountID.JSON, data.accountID()));
        // A zero start or end is skipped, so a query with every field unset renders as just two
        // braces. Scalar lines are built without childIndent; the childIndent appended before the
        // first line and after each joining comma supplies it.
        if (data.start() != 0) fieldLines.add(JsonTools.field("start", data.start()));
        if (data.end() != 0) fieldLines.add(JsonTools.field("end", data.end()));
        if (!fieldLines.isEmpty()){
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
