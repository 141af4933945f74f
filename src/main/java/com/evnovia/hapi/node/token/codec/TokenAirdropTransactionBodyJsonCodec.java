package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenTransferList;
import com.evnovia.hapi.node.token.TokenAirdropTransactionBody;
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
 * The TokenAirdropTransactionBodyJsonCodec class is responsible for converting between JSON and the POJO TokenAirdropTransactionBody and vice versa.
 */
public final class TokenAirdropTransactionBodyJsonCodec extends JsonCodec<TokenAirdropTransactionBody> {
    /**
     * Parses a JSON object into a TokenAirdropTransactionBody
     * @param root parser context
     * @param strictMode be strict about fields and structure if true
     * @param maxDepth max depth to prevent attacks
     * @param maxSize max size to prevent attacks
     * @throws ParseException if the PBJ can not be parsed as expected
     */
    @NonNull
    @Override
    protected final TokenAirdropTransactionBody parseImpl(@Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize) throws ParseException {
        // max depth exceeded
        if(maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // A null context makes root.pair() throw, which the catch reports as a ParseException.
        try {
            // Stays empty rather than null when the key is absent.
            List<TokenTransferList> tokenTransfers = Collections.emptyList();
            for(JSONParser.PairContext kvPair : root.pair()) {
                switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The element count is checked against maxSize before any element is parsed.
                    // Each element is one level deeper, and a repeated key replaces the whole
                    // list.
                    case "tokenTransfers" -> tokenTransfers = JsonTools.parseObjArray(JsonTools.checkSize("token_transfers", kvPair.value().arr().value(), maxSize), TokenTransferList.JSON, maxDepth - 1, maxSize);
                    default -> {
                        // unknown fields are ignored unless in strict mode
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }

            // Unknown keys outside strict mode are dropped, so they do not survive a round trip.
            return new TokenAirdropTransactionBody(tokenTransfers);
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
    protected String toJSONImpl(@NonNull final TokenAirdropTransactionBody data, final String indent, final boolean inline) {
        // An empty transfer list is left out, so a default body prints as an empty object.
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : (indent + "{\n"));
        final String indent2 = indent + "  ";
        final List<String> fields = new ArrayList<>();
        if (!data.tokenTransfers().isEmpty()) fields.add(JsonTools.arrayField(indent2, "tokenTransfers", TokenTransferList.JSON, data.tokenTransfers()));
        if (!fields.isEmpty()) {
            sb.append(indent2);
            // The separator goes only between fields, so there is no trailing comma.
            sb.append(String.join(",\n" + indent2, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
