/*
 * Converts a TokenGetInfoQuery, made of an optional QueryHeader and an optional TokenID, between
 * its record form and JSON text. Parsing walks the key/value pairs of an already parsed JSON
 * object and hands each known key to that type's JSON codec with one less level of depth. Writing
 * makes one text entry per non-null field and joins them inside braces at the given indent.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenGetInfoQuery;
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
 * JSON codec for {@link TokenGetInfoQuery}.
 */
public final class TokenGetInfoQueryJsonCodec
        extends JsonCodec<com.evnovia.hapi.node.token.TokenGetInfoQuery> {

    /**
     * {@inheritDoc}
     */

    @Override
    @NonNull
    protected final com.evnovia.hapi.node.token.TokenGetInfoQuery parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Each nested object lowers maxDepth by one, so a negative value means nesting beyond the
        // allowed depth; this is checked before any pair is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Both fields start as null, so a missing key leaves that field null in the record.
            com.evnovia.hapi.node.base.QueryHeader temp_header = null;
            com.evnovia.hapi.node.base.TokenID temp_token = null;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys are normalized before matching; if a key repeats, the later value replaces
                // the earlier one.
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // Nested parses run with strict mode off whatever strictMode says, so unknown
                    // keys inside the header or token are ignored.
                    case "header" -> temp_header = QueryHeader.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "token" -> temp_token = TokenID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    default -> {
                        // Unknown keys at this level are dropped without error unless strictMode
                        // is on.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new com.evnovia.hapi.node.token.TokenGetInfoQuery(temp_header, temp_token);
        } catch (final Exception ex) {
            // Every failure, including a ParseException or UnknownFieldException raised above, is
            // wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(
            @NonNull final com.evnovia.hapi.node.token.TokenGetInfoQuery data,
            final String indent,
            final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true the opening brace carries no indent, as it continues a line already
        // started; the closing brace still uses indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Null fields are left out entirely rather than written as null.
        if (data.header() != null) {
            fieldLines.add(
                    JsonTools.field(childIndent, "header", com.evnovia.hapi.node.base.QueryHeader.JSON, data.header()));
        }
        if (data.token() != null) {
            fieldLines.add(JsonTools.field(childIndent, "token", com.evnovia.hapi.node.base.TokenID.JSON, data.token()));
        }
        // With neither field present the result is the opening brace, a newline and the closing
        // brace, e.g. "{\n}" at indent "".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Each field lands on its own line with no trailing comma; field texts A and B at
            // indent "" give "{\n  A,\n  B\n}".
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
