package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.ProxyStaker;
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
 * The ProxyStakerJsonCodec class is responsible for converting between JSON and the POJO ProxyStaker and vice versa.
 */
public final class ProxyStakerJsonCodec extends JsonCodec<ProxyStaker> {
    /**
     * Parses a JSON object into a ProxyStaker
     * @param root parser context
     * @param strictMode be strict about fields and structure if true
     * @param maxDepth max depth to prevent attacks
     * @param maxSize max size to prevent attacks
     * @throws ParseException if the PBJ can not be parsed as expected
     */
    @NonNull
    @Override
    protected final ProxyStaker parseImpl(@Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize) throws ParseException {
        // max depth exceeded
        if(maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // With a null context, root.pair() throws, and the catch below turns that into a
        // ParseException like any other failure.
        try {
            AccountID accountID = null;
            long amount = 0L;
            for(JSONParser.PairContext kvPair : root.pair()) {
                // Keys are matched only after passing through JsonTools.toJsonFieldName.
                switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The nested account is always parsed non-strict, whatever strictMode is, with
                    // depth reduced by one.
                    case "accountID" -> accountID = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // A repeated key overwrites the earlier value.
                    case "amount" -> amount = JsonTools.parseLong(kvPair.value());
                    default -> {
                        // unknown fields are ignored unless in strict mode
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }

            // An absent accountID stays null and an absent amount stays 0.
            return new ProxyStaker(accountID, amount);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * Convert the POJO to JSON
     * @param data to convert
     * @param indent JSON indent to be used
     * @param inline True to omit the indent before the opening brace
     * @return the serialized JSON Object as a string
     */
    @Override
    protected String toJSONImpl(@NonNull final ProxyStaker data, final String indent, final boolean inline) {
        // Fields holding their defaults (null account, zero amount) are left out, so a default
        // record prints as an empty object.
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : (indent + "{\n"));
        final String indent2 = indent + "  ";
        final List<String> fields = new ArrayList<>();
        if (data.accountID() != null) fields.add(JsonTools.field(indent2, "accountID", AccountID.JSON, data.accountID()));
        if (data.amount() != 0L) fields.add(JsonTools.field("amount", data.amount()));
        if (!fields.isEmpty()) {
            sb.append(indent2);
            // join places the separator only between fields, so the output has no trailing comma.
            sb.append(String.join(",\n" + indent2, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
