/*
 * Converts AccountFungibleTokenAllowance records to and from JSON. parseImpl reads the pairs of a
 * parsed JSON object into the record, handing the tokenId and spenderId objects to the TokenID and
 * AccountID JSON codecs one depth level lower; toJSONImpl writes only non-default fields, in the
 * order tokenId, spenderId, amount, and hands each ID back to its codec with a deeper indent.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.token.AccountFungibleTokenAllowance;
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
 * JSON Codec for AccountFungibleTokenAllowance.
 */
public final class AccountFungibleTokenAllowanceJsonCodec extends JsonCodec<AccountFungibleTokenAllowance> {
    @NonNull
    @Override
    protected final AccountFungibleTokenAllowance parseImpl(
            @Nullable final JSONParser.ObjContext objContext, final boolean strict, final int depth,
            final int maxSize) throws ParseException {
        // Thrown before the try, so it reaches the caller unwrapped.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Any failure in here, including an UnknownFieldException or a ParseException from a
        // nested parse, is rethrown wrapped in a new ParseException.
        try {
            TokenID temp_token_id = null;
            AccountID temp_spender_id = null;
            long temp_amount = 0;
            for (final JSONParser.PairContext kvPair : objContext.pair()) {
                // Keys are matched after toJsonFieldName; a repeated key overwrites the earlier
                // value, and a missing one leaves its ID null or the amount 0.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Both nested IDs are always parsed non-strict, whatever strict is.
                    case "tokenId" -> temp_token_id = TokenID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false, depth - 1, maxSize);
                    case "spenderId" -> temp_spender_id = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false, depth - 1, maxSize);
                    case "amount" -> temp_amount = JsonTools.parseLong(kvPair.value());
                    default -> {
                        if (strict) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new AccountFungibleTokenAllowance(temp_token_id, temp_spender_id, temp_amount);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final AccountFungibleTokenAllowance value, final String indent,
            final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // With inline the caller has already written the indentation, so the opening brace
        // goes out bare.
        sb.append(inline ? "{\n" : indent + "{\n");
        // With indent "" and tokenId and amount set, the output is "{\n  ", the tokenId item, ",\n
        // ", the amount item, then "\n}".
        final String innerIndent = indent + "  ";

        final List<String> items = new ArrayList<>();
        if (value.tokenId() != null) {
            items.add(JsonTools.field(innerIndent, "tokenId", TokenID.JSON, value.tokenId()));
        }
        if (value.spenderId() != null) {
            items.add(JsonTools.field(innerIndent, "spenderId", AccountID.JSON, value.spenderId()));
        }
        if (value.amount() != 0) {
            items.add(JsonTools.field("amount",value.amount()));
        }
        // With no fields set only the braces are written, "{\n}" for indent "".
        if (!items.isEmpty()) {
            sb.append(innerIndent);
            sb.append(String.join(",\n" + innerIndent, items));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
