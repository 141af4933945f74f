/*
 * Converts GrantedNftAllowance records, which hold a token id and a spender account, to and from
 * JSON. parseImpl matches each key of an already parsed object and hands the nested object to the
 * TokenID or AccountID JSON codec with maxDepth reduced by one. toJSONImpl writes each non-null
 * field as a nested object through the same codecs, so a null field is simply absent and parses
 * back as null.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.GrantedNftAllowance;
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
 * JSON Codec for GrantedNftAllowance record.
 */
public final class GrantedNftAllowanceJsonCodec extends JsonCodec<GrantedNftAllowance> {

    @NonNull
    @Override
    protected final GrantedNftAllowance parseImpl(
        @Nullable final JSONParser.ObjContext objectContext,
        final boolean strictMode,
        final int maxDepth,
        final int maxSize)
        throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            TokenID temp_token_id = null;
            AccountID temp_spender = null;

            // Parse all key-value pairs
            for (final JSONParser.PairContext kvPair : objectContext.pair()) {
                // The converted name is compared to the camelCase keys that toJSONImpl writes,
                // "tokenId" and "spender"; an UnknownFieldException reports the unconverted key
                // text.
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());

                switch (fieldName) {
                    // The first object child of the value is parsed, and nested parsing always
                    // runs non-strict regardless of strictMode; a repeated key overwrites the
                    // earlier value.
                    case "tokenId" -> temp_token_id = com.evnovia.hapi.node.base.TokenID.JSON.parse(
                        kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "spender" -> temp_spender = com.evnovia.hapi.node.base.AccountID.JSON.parse(
                        kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            // Create the record with collected values
            return new GrantedNftAllowance(temp_token_id, temp_spender);
        } catch (final Exception ex) {
            // The depth check before the try throws directly, while anything thrown inside it,
            // such as an UnknownFieldException in strict mode or a failure at pair() on a null
            // objectContext, is wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final GrantedNftAllowance value, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the brace continues the caller's current line, so it gets no indent; the
        // closing brace is always preceded by indent.
        sb.append(inline ? "{\n" : indent + "{\n");

        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        // tokenId: type=TOKEN_ID, nullable=true
        if (value.tokenId() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent, "tokenId", com.evnovia.hapi.node.base.TokenID.JSON, value.tokenId()));
        }
        // spender: type=ACCOUNT_ID, nullable=true
        if (value.spender() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent, "spender", com.evnovia.hapi.node.base.AccountID.JSON, value.spender()));
        }

        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
