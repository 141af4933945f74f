/*
 * Converts TokenGetNftInfosResponse between a parsed JSON object tree and indented JSON text.
 * parseImpl walks the object's key/value pairs, hands the nested header and tokenID objects and
 * the nfts array to those types' own JSON codecs with one less depth, and builds the record from
 * whatever keys it saw. toJSONImpl does the reverse, writing only the fields that are set, one per
 * line, two spaces deeper than the given indent.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenGetNftInfosResponse;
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
 * JSON Codec for TokenGetNftInfosResponse
 */
public final class TokenGetNftInfosResponseJsonCodec extends JsonCodec<TokenGetNftInfosResponse> {

    @NonNull
    @Override
    protected final TokenGetNftInfosResponse parseImpl(
            @Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
        // Each nested parse receives maxDepth - 1, so a call made with 1 parses its header at
        // depth 0, and any codec reached at -1 fails on this same check instead of recursing
        // further.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            com.evnovia.hapi.node.base.ResponseHeader temp_header = null;
            com.evnovia.hapi.node.base.TokenID temp_tokenID = null;
            // A missing nfts key leaves an empty list rather than null, which toJSONImpl depends
            // on when it calls isEmpty().
            List<TokenNftInfo> temp_nfts = Collections.emptyList();
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys are passed through toJsonFieldName before matching, so the case labels
                // compare against that normalized form rather than the raw text.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "header" -> {
                        // The strict flag is passed to nested parses as false whatever strictMode
                        // is, so strictness applies only to this object's own keys.
                        temp_header = com.evnovia.hapi.node.base.ResponseHeader.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                    }
                    case "tokenID" -> {
                        temp_tokenID = com.evnovia.hapi.node.base.TokenID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                    }
                    // The array's element count is checked against maxSize before any element is
                    // parsed.
                    case "nfts" -> {
                        temp_nfts = JsonTools.parseObjArray(
                                JsonTools.checkSize(
                                        "nfts",
                                        kvPair.value().arr().value(),
                                        maxSize),
                                TokenNftInfo.JSON,
                                maxDepth - 1,
                                maxSize);
                    }
                    // In non-strict mode an unrecognized key is silently dropped.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // A key that appears twice is not rejected: each case overwrites its temporary, so the
            // last value wins.
            return new TokenGetNftInfosResponse(
                    temp_header,
                    temp_tokenID,
                    temp_nfts);
        } catch (Exception ex) {
            // Every failure is wrapped in a new ParseException, including ParseException and
            // UnknownFieldException themselves. A null root also ends up here, as the
            // NullPointerException from root.pair().
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(
            @NonNull final TokenGetNftInfosResponse data,
            final String indent,
            final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set, the opening brace is written without indent so it can follow text
        // already on the line, while the closing brace below always gets indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.header() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent,
                    "header",
                    com.evnovia.hapi.node.base.ResponseHeader.JSON,
                    data.header()));
        }
        if (data.tokenID() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent,
                    "tokenID",
                    com.evnovia.hapi.node.base.TokenID.JSON,
                    data.tokenID()));
        }
        // An empty nfts list is omitted, so it reads back the same as a missing key.
        if (!data.nfts().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent,
                    "nfts",
                    TokenNftInfo.JSON,
                    data.nfts()));
        }
        // Fields are joined with a comma and newline. With indent "" and only header set, the
        // output is "{\n  header...\n}", and with no fields at all it is "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
