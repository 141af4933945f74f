/*
 * Converts TokenGetNftInfoResponse values to and from JSON. Parsing walks the key/value pairs of
 * an already-parsed JSON object and hands each of the two message fields to its nested type's JSON
 * codec, giving it one less level of depth allowance, then builds the record. Writing emits only
 * the non-null fields, each indented one level deeper than the braces and separated by commas.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.TokenGetNftInfoResponse;
import com.evnovia.hapi.node.token.TokenNftInfo;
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
 * JSON Codec for parsing and generating JSON for TokenGetNftInfoResponse objects.
 */
public final class TokenGetNftInfoResponseJsonCodec extends JsonCodec<TokenGetNftInfoResponse> {

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings({"SwitchStatementWithTooFewBranches", "ForLoopReplaceableByWhile"})
    @Override
    @NonNull
    protected final TokenGetNftInfoResponse parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // A negative depth budget means the nesting is deeper than allowed. Each nested parse
        // below passes maxDepth - 1, so a budget of 2 permits two further levels of children
        // beneath this object.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            ResponseHeader temp_header = null;
            TokenNftInfo temp_nft = null;

            // A key that appears twice overwrites the earlier value, and an absent key leaves its
            // field null.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())) {

                    // Nested objects are always parsed with strict mode off, so unknown keys
                    // inside them are ignored even when strictMode is set here.
                    case "header" -> temp_header = ResponseHeader.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1, maxSize);

                    case "nft" -> temp_nft = TokenNftInfo.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1, maxSize);

                    default -> {
                        // Outside strict mode an unrecognised key is dropped without error.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }

            return new TokenGetNftInfoResponse(
                temp_header,
                temp_nft
             );

        } catch (Exception ex) {
            // Every failure is wrapped in a new ParseException, including an UnknownFieldException
            // or a ParseException from a nested call.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final TokenGetNftInfoResponse data, final String indent, final boolean inline) {
        var sb = new StringBuilder();
        // When inline, the opening brace continues the caller's current line instead of starting
        // at this object's own indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        if (data.header() != null) {
            fieldLines.add(JsonTools.field(childIndent, "header", ResponseHeader.JSON, data.header()));
        }

        if (data.nft() != null) {
            fieldLines.add(JsonTools.field(childIndent, "nft", TokenNftInfo.JSON, data.nft()));
        }

        // A record with no set fields yields only the braces, e.g. "{\n}" for indent "" and inline
        // true.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }    
}
