/*
 * Converts TokenGetNftInfosQuery values to and from JSON. Parsing walks the pairs of a parsed JSON
 * object. It sends the two message fields to their nested JSON codecs with one less depth
 * allowance and reads the two long fields directly from their values. Writing outputs only
 * non-null messages and non-zero longs, joined with commas at one level of extra indent.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenGetNftInfosQuery;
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
 * JSON Codec for parsing and generating JSON for TokenGetNftInfosQuery objects.
 */
public final class TokenGetNftInfosQueryJsonCodec extends JsonCodec<TokenGetNftInfosQuery> {

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings({"SwitchStatementWithTooFewBranches", "ForLoopReplaceableByWhile"})
    @Override
    @NonNull
    protected final TokenGetNftInfosQuery parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Each nested object is parsed with maxDepth - 1, so a negative value means the nesting
        // limit was exceeded.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            QueryHeader temp_header = null;
            TokenID temp_tokenID = null;
            // The long fields default to 0 when their keys are absent, the same value toJSONImpl
            // omits, so a zero value round-trips as a missing key.
            long temp_start = 0L;
            long temp_end = 0L;

            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())) {

                    // Nested messages are parsed non-strict regardless of strictMode, so unknown
                    // keys inside them are ignored.
                    case "header" -> temp_header = QueryHeader.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1, maxSize);

                    case "tokenID" -> temp_tokenID = TokenID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1, maxSize);

                    // A repeated key overwrites the earlier value, for both the long fields and
                    // the message fields.
                    case "start" -> temp_start = JsonTools.parseLong(kvPair.value());

                    case "end" -> temp_end = JsonTools.parseLong(kvPair.value());

                    default -> {
                        // Outside strict mode an unrecognised key is ignored.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }

            return new TokenGetNftInfosQuery(
                temp_header,
                temp_tokenID,
                temp_start,
                temp_end
             );

        } catch (Exception ex) {
            // All failures are wrapped in a new ParseException, including a ParseException from a
            // nested codec.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final TokenGetNftInfosQuery data, final String indent, final boolean inline) {
        var sb = new StringBuilder();
        // When inline, the brace continues the caller's line rather than starting at this object's
        // indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        if (data.header() != null) {
            fieldLines.add(JsonTools.field(childIndent, "header", QueryHeader.JSON, data.header()));
        }

        if (data.tokenID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "tokenID", TokenID.JSON, data.tokenID()));
        }

        // Zero counts as unset and is left out. For example, start 0 and end 10 produces only the
        // end entry.
        if (data.start() != 0) {
            // The long fields use the field overload without an indent argument; the separator
            // joined in below supplies childIndent before each entry after the first.
            fieldLines.add(JsonTools.field("start", data.start()));
        }

        if (data.end() != 0) {
            fieldLines.add(JsonTools.field("end", data.end()));
        }

        // With no fields set the output is just the two braces.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }    
}
