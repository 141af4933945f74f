/*
 * Converts a TokenFreezeAccountTransactionBody to and from JSON. Parsing walks the key/value pairs
 * of an already-parsed JSON object. It hands the token and account values to the TokenID and
 * AccountID JSON codecs and builds the body from whatever it found. Writing emits only the
 * non-null fields, as indented lines joined by commas. The two methods share no state.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenFreezeAccountTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class TokenFreezeAccountTransactionBodyJsonCodec extends JsonCodec<TokenFreezeAccountTransactionBody> {

    @NonNull @Override
    protected final TokenFreezeAccountTransactionBody parseImpl(@Nullable
            final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth,
            final int maxSize) throws ParseException {
        // Each nested parse is called with maxDepth - 1, so objects nested deeper than the
        // caller's limit fail here instead of recursing further.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Both stay null when their key is absent, and the body is then built with those
            // nulls.
            @Nullable TokenID temp_token = null;
            @Nullable AccountID temp_account = null;

            for (JSONParser.PairContext kvPair: root.pair()) {
                // Keys are matched after JsonTools.toJsonFieldName. A key repeated in the object
                // is parsed again, and the later value replaces the earlier one.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The nested object is the first ObjContext child of the value. The nested
                    // parse is passed false as its strict flag, so this call's strictMode is not
                    // handed down.
                    case "token" -> temp_token = TokenID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1,
                            maxSize);
                    case "account" -> temp_account = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1,
                            maxSize);
                    // Outside strictMode an unrecognised key is ignored. In strictMode it is
                    // reported using its raw key text.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new TokenFreezeAccountTransactionBody(
                temp_token,
                temp_account
            );
        } catch (final Exception ex) {
            // Every failure leaves this method wrapped in a new ParseException, including
            // UnknownFieldException and a ParseException thrown by a nested codec.
            throw new ParseException(ex);
        }
    }


    @Override
    protected String toJSONImpl(@NonNull final TokenFreezeAccountTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace carries no indent because it follows the caller's text.
        // The closing brace always gets indent. With indent "" and only a token set, the result is
        // a "{" line, a line of two spaces and the token field, then "}".
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.token() != null) fieldLines.add(JsonTools.field(childIndent, "token", TokenID.JSON, data.token()));
        if (data.account() != null) fieldLines.add(JsonTools.field(childIndent, "account", AccountID.JSON, data.account()));
        // With both fields null no field line is written, and the output is just an opening and a
        // closing brace on separate lines.
        if (!fieldLines.isEmpty()){
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
