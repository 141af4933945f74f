/*
 * Converts TokenDissociateTransactionBody records to and from JSON. parseImpl walks the key-value
 * pairs of an already parsed JSON object. It hands the account object to AccountID.JSON and the
 * tokens array to TokenID.JSON, each with one less level of allowed depth, then builds the record.
 * toJSONImpl writes only the fields that are set, one per line, indented two spaces deeper than
 * the braces.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenDissociateTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

public final class TokenDissociateTransactionBodyJsonCodec extends JsonCodec<TokenDissociateTransactionBody> {

    @NonNull
    @Override
    protected final TokenDissociateTransactionBody parseImpl(
            @Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
        // Each nested message lowers the depth budget by one, so a negative value means nesting
        // went past the allowed limit.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A key that never appears leaves account null and tokens as an empty list. A key that
            // appears twice keeps the later value.
            AccountID temp_account = null;
            List<TokenID> temp_tokens = Collections.emptyList();
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "account":
                        temp_account = AccountID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        break;

                    case "tokens":
                        // The array length is checked against maxSize before any element is
                        // parsed.
                        temp_tokens = JsonTools.parseObjArray(
                                JsonTools.checkSize("tokens", kvPair.value().arr().value(), maxSize),
                                TokenID.JSON,
                                maxDepth - 1,
                                maxSize);
                        break;
                    default:
                        // Outside strict mode an unknown key is ignored. Any exception in this
                        // block, this one included, is rethrown wrapped in a ParseException.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                }
            }
            return new TokenDissociateTransactionBody(temp_account, temp_tokens);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull TokenDissociateTransactionBody data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set the opening brace gets no leading indent, but the closing brace below
        // still does.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        final java.util.List<String> fieldLines = new java.util.ArrayList<>();
        if (data.account() != null) {
            fieldLines.add(JsonTools.field(childIndent, "account", AccountID.JSON, data.account()));
        }
        if (!data.tokens().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "tokens", TokenID.JSON, data.tokens()));
        }
        // Field lines are joined with a comma, a newline and the child indent. With indent "" and
        // both fields set, the result is an opening brace, the account line ending in a comma, the
        // tokens line, and a closing brace. With no fields set, only the two braces are written.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
