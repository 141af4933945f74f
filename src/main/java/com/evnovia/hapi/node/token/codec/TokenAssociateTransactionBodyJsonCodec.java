/*
 * Converts a token association body, made of an account and a list of token IDs, to and from JSON.
 * Parsing walks the object's key-value pairs, decodes the account as a nested object and the
 * tokens as an array of objects, then builds the record. Output omits a null account and an empty
 * token list.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenAssociateTransactionBody;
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
 * JSON codec for {@link TokenAssociateTransactionBody}.
 */
public final class TokenAssociateTransactionBodyJsonCodec extends JsonCodec<TokenAssociateTransactionBody> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final TokenAssociateTransactionBody parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Nested values are parsed with maxDepth - 1, so a negative value means the nesting limit
        // was passed.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Initialize object to any default values
            AccountID temp_account = null;
            // Starts as an empty list, so input without a "tokens" key yields an empty list rather
            // than null.
            List<TokenID> temp_tokens = Collections.emptyList();

            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Key text goes through JsonTools.toJsonFieldName before it is matched.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The account is parsed one level deeper, with strict mode off regardless of
                    // the caller's flag.
                    case "account" -> temp_account = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // The array is checked against maxSize by JsonTools.checkSize before its
                    // elements are parsed, each one level deeper.
                    case "tokens" -> temp_tokens = JsonTools.parseObjArray(JsonTools.checkSize("tokens", kvPair.value().arr().value(), maxSize), TokenID.JSON, maxDepth - 1, maxSize);
                    default -> {
                        // Unknown keys are skipped unless strict mode is on.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new TokenAssociateTransactionBody(temp_account,temp_tokens);
        } catch (Exception ex) {
            // Any failure, a nested ParseException included, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final TokenAssociateTransactionBody data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // In inline mode the opening brace is not indented, because it follows the caller's text
        // directly.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.account() !=  null) fieldLines.add(JsonTools.field(childIndent,"account",AccountID.JSON,data.account()));
        // An empty token list is left out, so a body with neither field prints as an opening and a
        // closing brace on separate lines.
        if (!data.tokens().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "tokens",TokenID.JSON,data.tokens()));
        if(!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // The first entry is indented by the append above, and the join adds a comma, newline
            // and child indent before each later entry.
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
