/*
 * Converts AccountCryptoAllowance records to and from JSON. parseImpl reads the pairs of a parsed
 * JSON object into the record, handing the spenderId object to the AccountID JSON codec one depth
 * level lower; toJSONImpl writes only non-default fields and hands spenderId back to that codec
 * with a deeper indent.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.state.token.AccountCryptoAllowance;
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
 * JSON Codec for AccountCryptoAllowance.
 */
public final class AccountCryptoAllowanceJsonCodec extends JsonCodec<AccountCryptoAllowance> {
    @NonNull
    @Override
    protected final AccountCryptoAllowance parseImpl(
            @Nullable final JSONParser.ObjContext objContext, final boolean strict, final int depth,
            final int maxSize) throws ParseException {
        // Thrown before the try, so it reaches the caller unwrapped.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Any failure in here, including a ParseException from the nested parse, is rethrown
        // wrapped in a new ParseException.
        try {
            AccountID temp_spender_id = null;
            long temp_amount = 0;
            for (final JSONParser.PairContext kvPair : objContext.pair()) {
                // A repeated key overwrites the earlier value; a missing key leaves spenderId null
                // and amount 0.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The nested object is always parsed non-strict, whatever strict is.
                    case "spenderId" -> temp_spender_id = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false, depth - 1, maxSize);
                    case "amount" -> temp_amount = JsonTools.parseLong(kvPair.value());
                    default -> {
                        if (strict) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new AccountCryptoAllowance(temp_spender_id, temp_amount);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final AccountCryptoAllowance value, final String indent,
            final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // With inline the caller has already written the indentation, so the opening brace
        // goes out bare.
        sb.append(inline ? "{\n" : indent + "{\n");
        // With indent "" and only amount set, the result is "{\n  ", the amount item, then "\n}".
        final String innerIndent = indent + "  ";

        final List<String> items = new ArrayList<>();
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
