/*
 * Converts SingleAccountBalances to and from JSON. parseImpl walks the object's key-value pairs,
 * normalizes each key with JsonTools.toJsonFieldName, and fills the three fields, handing the
 * account and each token balance to their own JSON codecs with one less level of depth. toJSONImpl
 * writes only fields that differ from their defaults.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.streams.SingleAccountBalances;
import com.evnovia.hapi.streams.TokenUnitBalance;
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

public final class SingleAccountBalancesJsonCodec extends JsonCodec<SingleAccountBalances> {
    @Override @NonNull @SuppressWarnings({"DuplicatedCode", "unused"})
    protected final SingleAccountBalances parseImpl(
    @Nullable JSONParser.ObjContext root, final boolean strictMode,
                            final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            AccountID temp_accountID = null;
            long temp_hbarBalance = 0L;
            List<TokenUnitBalance> temp_tokenUnitBalances = Collections.emptyList();
            // Keys are handled in input order, so a repeated key overwrites the earlier value.
            // Missing keys leave null, 0 and an empty list.
            for (JSONParser.PairContext kvPair: root.pair()) {
                final String fieldName = kvPair.STRING().getText();
                final String resolvedFieldName = JsonTools.toJsonFieldName(fieldName);
                switch (resolvedFieldName) {
                // accountID
                    case "accountID":
                        // The account is read from the first object child of the pair's value.
                        temp_accountID = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1, maxSize);
                        break;
                // hbarBalance
                    case "hbarBalance":
                        temp_hbarBalance = JsonTools.parseLong(kvPair.value());
                        break;
                // tokenUnitBalances
                    case "tokenUnitBalances":
                        // checkSize bounds the array against maxSize before any element is parsed.
                        temp_tokenUnitBalances = JsonTools.parseObjArray(JsonTools.checkSize("tokenUnitBalances", kvPair.value().arr().value(), maxSize), TokenUnitBalance.JSON, maxDepth - 1, maxSize);
                        break;
                    default: {
                        // Outside strict mode an unrecognized key is dropped without error.
                        if (strictMode) {
                            throw new UnknownFieldException(fieldName);
                        }}
                }
                // any unknown fields found will just be ignored
            }
            return new SingleAccountBalances(temp_accountID, temp_hbarBalance, temp_tokenUnitBalances);
        } catch (Exception e) {
            // Every failure in the loop is wrapped in a new ParseException, including
            // UnknownFieldException and ParseExceptions from the nested codecs.
            throw new ParseException(e);
        }
    }

    @Override @SuppressWarnings("DuplicatedCode")
    protected String toJSONImpl(@NonNull final SingleAccountBalances data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace follows whatever the caller already wrote, so no indent
        // is added before it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // A null account, a zero balance and an empty list are all omitted. A record with every
        // default therefore renders, with indent "", as "{\n}".
        if (data.accountID() != null) fieldLines.add(JsonTools.field(childIndent, "accountID", AccountID.JSON, data.accountID()));
        if (data.hbarBalance() != 0L) fieldLines.add(JsonTools.field("hbarBalance", data.hbarBalance()));
        if (!data.tokenUnitBalances().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "tokenUnitBalances", TokenUnitBalance.JSON, data.tokenUnitBalances()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // The first line gets its indent from the append above and the rest get it from the
            // separator, so no comma follows the last field.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
