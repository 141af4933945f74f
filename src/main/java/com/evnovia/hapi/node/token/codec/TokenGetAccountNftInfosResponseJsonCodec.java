/*
 * Converts a TokenGetAccountNftInfosResponse, made of an optional ResponseHeader and a list of
 * TokenNftInfo entries, between its record form and JSON text. Parsing walks the key/value pairs
 * of an already parsed JSON object. Each known key goes to the nested type's JSON codec with one
 * less level of depth, and the record is built from whatever was found. Writing makes one text
 * entry per present field and joins them inside braces at the given indent.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.TokenGetAccountNftInfosResponse;
import com.evnovia.hapi.node.token.TokenNftInfo;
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

/**
 * JSON codec for {@link TokenGetAccountNftInfosResponse}.
 */
public final class TokenGetAccountNftInfosResponseJsonCodec
        extends JsonCodec<com.evnovia.hapi.node.token.TokenGetAccountNftInfosResponse> {

    /**
     * {@inheritDoc}
     */

    @Override
    @NonNull
    protected final com.evnovia.hapi.node.token.TokenGetAccountNftInfosResponse parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Each nested object lowers maxDepth by one, so a negative value means the nesting is
        // deeper than allowed; this is checked before any pair is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            com.evnovia.hapi.node.base.ResponseHeader temp_header = null;
            // Starting from an empty list means a missing "nfts" key gives an empty list, not
            // null.
            List<TokenNftInfo> temp_nfts = Collections.emptyList();
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys are normalized before the switch; if a key repeats, the later value
                // replaces the earlier one.
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // The nested parse is called with strict mode off whatever strictMode says, so
                    // unknown keys inside the header are ignored.
                    case "header" -> temp_header = com.evnovia.hapi.node.base.ResponseHeader.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // The array length is checked against maxSize before any element is parsed;
                    // each element then goes through the TokenNftInfo JSON codec at one less
                    // depth.
                    case "nfts" -> temp_nfts = JsonTools.parseObjArray(
                            JsonTools.checkSize(
                                    "nfts", kvPair.value().arr().value(), maxSize),
                            TokenNftInfo.JSON,
                            maxDepth - 1,
                            maxSize);
                    default -> {
                        // Unknown keys are dropped without error unless strictMode is on.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new com.evnovia.hapi.node.token.TokenGetAccountNftInfosResponse(temp_header, temp_nfts);
        } catch (final Exception ex) {
            // Every failure, including a ParseException or UnknownFieldException thrown above,
            // ends up wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(
            @NonNull final com.evnovia.hapi.node.token.TokenGetAccountNftInfosResponse data,
            final String indent,
            final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true the opening brace carries no indent, because it continues a line
        // already started; the closing brace still takes the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // An absent header is left out entirely rather than written as null.
        if (data.header() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent, "header", com.evnovia.hapi.node.base.ResponseHeader.JSON, data.header()));
        }
        // An empty list is left out too, so an empty "nfts" and a missing one write the same text.
        if (!data.nfts().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "nfts", TokenNftInfo.JSON, data.nfts()));
        }
        // With no fields present the result is just the opening brace, a newline and the closing
        // brace, e.g. "{\n}" at indent "".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining with a comma, newline and child indent puts each field on its own line with
            // no trailing comma; two field texts A and B at indent "" give "{\n  A,\n  B\n}".
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
