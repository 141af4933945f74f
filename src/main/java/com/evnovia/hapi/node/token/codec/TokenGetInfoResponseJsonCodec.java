/*
 * Converts TokenGetInfoResponse records to and from JSON text, covering the two nested message
 * fields header and tokenInfo. parseImpl walks the key/value pairs of an already parsed JSON
 * object and hands each known value to the nested type's JSON codec, with one less level of depth.
 * toJSONImpl goes the other way: it asks those same nested codecs to render each non-null field
 * and joins their output into one object.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.TokenGetInfoResponse;
import com.evnovia.hapi.node.token.TokenInfo;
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
 * JSON codec for the TokenGetInfoResponse class
 */
public final class TokenGetInfoResponseJsonCodec extends JsonCodec<TokenGetInfoResponse> {
    @Override
    @NonNull
    protected final TokenGetInfoResponse parseImpl(
            @Nullable JSONParser.ObjContext obj,
            final boolean strictMode,
            final int maxDepth ,
            final int maxSize) throws ParseException{
        // The depth check runs before any pair is read. Each nested call passes maxDepth - 1, so
        // the first level whose budget drops below zero fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
        ResponseHeader temp_header = null;
        TokenInfo temp_tokenInfo = null;
        for (JSONParser.PairContext kvPair: obj.pair()){
            // Keys are normalised by JsonTools.toJsonFieldName before matching. If a key appears
            // twice, the later value simply overwrites the earlier one.
            switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                // Nested values are always parsed with strictMode false, so unknown keys inside
                // header or tokenInfo are ignored even when this level is strict.
                case "header" -> temp_header = ResponseHeader.JSON.parse(
                        kvPair.value().getChild(JSONParser.ObjContext.class,0),
                        false,
                        maxDepth - 1, maxSize);
                case "tokenInfo" -> temp_tokenInfo = TokenInfo.JSON.parse(
                        kvPair.value().getChild(JSONParser.ObjContext.class,0),
                        false,
                        maxDepth - 1, maxSize);
                default -> {
                    // Outside strict mode an unrecognised key is skipped without reading its
                    // value. The unknown-field exception reports the raw key text.
                    if (strictMode){
                        throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
        }
        // A key absent from the object leaves its field null in the record.
        return new TokenGetInfoResponse(temp_header, temp_tokenInfo);
        } catch (Exception ex) {
            // Every failure raised inside the loop is wrapped in a new ParseException, including
            // failures thrown by the nested codecs.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final TokenGetInfoResponse data,
                            final String indent,
                            final boolean inline){
        final StringBuilder sb = new StringBuilder();
        // When inline is true the caller has already placed the brace after a key, so no leading
        // indent is written.
        sb.append(inline ? "{\n" : indent  + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // A null field is omitted entirely rather than written as a JSON null.
        if (data.header() != null) {
            fieldLines.add(JsonTools.field(childIndent,"header", ResponseHeader.JSON, data.header()));
        }
        if (data.tokenInfo() != null) {
            fieldLines.add(JsonTools.field(childIndent,"tokenInfo", TokenInfo.JSON, data.tokenInfo()));
        }
        // With both fields set, the output is childIndent + first line + ",\n" + childIndent +
        // second line + "\n". With neither set, only the braces are written.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
