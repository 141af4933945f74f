/*
 * Converts TokenGetNftInfoQuery records to and from JSON text, covering the two nested message
 * fields header and nftID. parseImpl walks the key/value pairs of an already parsed JSON object
 * and gives each known value to the JSON codec of its nested type, with depth reduced by one.
 * toJSONImpl asks those same codecs to render each non-null field and joins their output into one
 * object.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.TokenGetNftInfoQuery;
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
 * JSON codec for the TokenGetNftInfoQuery class
 */
public final class TokenGetNftInfoQueryJsonCodec extends JsonCodec<TokenGetNftInfoQuery> {
    @Override
    @NonNull
    protected final TokenGetNftInfoQuery parseImpl(
            @Nullable JSONParser.ObjContext obj,
            final boolean strictMode,
            final int maxDepth ,
            final int maxSize) throws ParseException{
        // The depth check happens before any key is examined. Each nested parse passes maxDepth -
        // 1, so the level that first goes below zero fails.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
        QueryHeader temp_header = null;
        NftID temp_nftID = null;
        for (JSONParser.PairContext kvPair: obj.pair()){
            // Keys pass through JsonTools.toJsonFieldName before matching. A repeated key
            // overwrites the value read earlier.
            switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                // Nested objects are always parsed with strictMode false, so unknown keys inside
                // header or nftID do not fail even when this level is strict.
                case "header" -> temp_header = QueryHeader.JSON.parse(
                        kvPair.value().getChild(JSONParser.ObjContext.class,0),
                        false,
                        maxDepth - 1, maxSize);
                case "nftID" -> temp_nftID = NftID.JSON.parse(
                        kvPair.value().getChild(JSONParser.ObjContext.class,0),
                        false,
                        maxDepth - 1, maxSize);
                default -> {
                    // Non-strict parsing skips an unrecognised key. Strict parsing reports it
                    // using the raw key text.
                    if (strictMode){
                        throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
        }
        // A key missing from the object leaves its field null.
        return new TokenGetNftInfoQuery(temp_header, temp_nftID);
        } catch (Exception ex) {
            // Any exception from the loop or from the nested codecs surfaces as a new
            // ParseException that wraps it.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final TokenGetNftInfoQuery data,
                            final String indent,
                            final boolean inline){
        final StringBuilder sb = new StringBuilder();
        // With inline true, the brace follows a key the caller already wrote, so no indent
        // precedes it.
        sb.append(inline ? "{\n" : indent  + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // Null fields are omitted rather than written as JSON null.
        if (data.header() != null) {
            fieldLines.add(JsonTools.field(childIndent,"header", QueryHeader.JSON, data.header()));
        }
        if (data.nftID() != null) {
            fieldLines.add(JsonTools.field(childIndent,"nftID", NftID.JSON, data.nftID()));
        }
        // With both fields present, the lines are joined by ",\n" plus childIndent and followed by
        // "\n". An empty query gives just the two braces.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
