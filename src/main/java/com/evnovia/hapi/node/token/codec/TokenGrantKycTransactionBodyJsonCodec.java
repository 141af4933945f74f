/*
 * Converts TokenGrantKycTransactionBody between a parsed JSON object tree and indented JSON text.
 * It has two nested message fields, token and account. parseImpl hands each one's object to that
 * type's JSON codec with one less depth, and toJSONImpl writes only the non-null ones, joined one
 * per line.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenGrantKycTransactionBody;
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
 * JSON Codec for TokenGrantKycTransactionBody
 */
public final class TokenGrantKycTransactionBodyJsonCodec extends JsonCodec<TokenGrantKycTransactionBody> {

    @NonNull
    @Override
    protected final TokenGrantKycTransactionBody parseImpl(
            @Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
        // Nested parses are given maxDepth - 1, so a negative depth here means the nesting limit
        // has been passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            com.evnovia.hapi.node.base.TokenID temp_token = null;
            com.evnovia.hapi.node.base.AccountID temp_account = null;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys are normalized with toJsonFieldName before being compared with "token" and
                // "account".
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "token" -> {
                        // The nested parse uses the object child of the value and always runs
                        // non-strict, even when this call is strict.
                        temp_token = com.evnovia.hapi.node.base.TokenID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                    }
                    case "account" -> {
                        temp_account = com.evnovia.hapi.node.base.AccountID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                    }
                    // Unrecognized keys are skipped unless strictMode is set; a repeated known key
                    // simply overwrites the earlier value.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // A key that never appeared stays null in the record, and toJSONImpl omits null
            // fields.
            return new TokenGrantKycTransactionBody(
                    temp_token,
                    temp_account);
        } catch (Exception ex) {
            // All errors, including ParseException and the NullPointerException from a null root,
            // are wrapped in a fresh ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(
            @NonNull final TokenGrantKycTransactionBody data,
            final String indent,
            final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline output starts the brace with no indent, so it can continue an existing line.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.token() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent,
                    "token",
                    com.evnovia.hapi.node.base.TokenID.JSON,
                    data.token()));
        }
        if (data.account() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent,
                    "account",
                    com.evnovia.hapi.node.base.AccountID.JSON,
                    data.account()));
        }
        // With both fields set and indent "", this produces "{\n  token...,\n  account...\n}";
        // with neither set, it produces "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
