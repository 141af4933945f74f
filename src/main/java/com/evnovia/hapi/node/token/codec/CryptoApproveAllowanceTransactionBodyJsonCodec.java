package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.token.CryptoAllowance;
import com.evnovia.hapi.node.token.CryptoApproveAllowanceTransactionBody;
import com.evnovia.hapi.node.token.NftAllowance;
import com.evnovia.hapi.node.token.TokenAllowance;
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

public final class CryptoApproveAllowanceTransactionBodyJsonCodec extends JsonCodec<CryptoApproveAllowanceTransactionBody> {
    /**
     * Parse from JSON
     *
     * @param json The JSON object to parse as a POJO object of this type.
     * @param strictMode In strict mode any unknown fields should cause a failure. This allows us to use these parsers
     *                   for scrict HAPI parsing.
     * @param depth How deep into parsing nested fields are we.
     * @return The parsed object. Never null.
     * @throws ParseException If there was a failure parsing due to incorrect structured data.
     */
    @Override
    @NonNull
    protected final CryptoApproveAllowanceTransactionBody parseImpl(
            @Nullable final JSONParser.ObjContext json,
            final boolean strictMode,
            final int depth,
            final int maxSize) throws ParseException {
        // Each nested element is parsed with depth - 1, so a negative depth means the nesting
        // limit was passed.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            List<CryptoAllowance> cryptoAllowances = Collections.emptyList();
            List<NftAllowance> nftAllowances = Collections.emptyList();
            List<TokenAllowance> tokenAllowances = Collections.emptyList();

            for (JSONParser.PairContext kvPair : json.pair()) {
                // Keys go through toJsonFieldName before matching. A repeated key replaces the
                // list from its earlier occurrence, so the last one wins.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The array length is checked against maxSize before any element is parsed.
                    case "cryptoAllowances" -> cryptoAllowances = JsonTools.parseObjArray(
                            JsonTools.checkSize("cryptoAllowances", kvPair.value().arr().value(), maxSize),
                            CryptoAllowance.JSON,
                            depth - 1,
                            maxSize);
                    case "nftAllowances" -> nftAllowances = JsonTools.parseObjArray(
                            JsonTools.checkSize("nftAllowances", kvPair.value().arr().value(),
                                    maxSize),
                            NftAllowance.JSON,
                            depth - 1,
                            maxSize);
                    case "tokenAllowances" -> tokenAllowances = JsonTools.parseObjArray(
                            JsonTools.checkSize("tokenAllowances", kvPair.value().arr().value(),
                                    maxSize),
                            TokenAllowance.JSON,
                            depth - 1,
                            maxSize);
                    default -> {
                        // Outside strict mode an unrecognised key is ignored and its value is
                        // never parsed.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new CryptoApproveAllowanceTransactionBody(
                    cryptoAllowances,
                    nftAllowances,
                    tokenAllowances
            );

        } catch (final Exception ex) {
            // Every failure is wrapped, including a ParseException from a nested element or from
            // the size check.
            throw new ParseException(ex);
        }
    }

    /**
     * Write to JSON.
     *
     * @param data   The data item to write to json.
     * @param indent The indent string used at all levels lower than this.
     * @param inline If true, then this value is being written inline right after a field name.
     */
    @Override
    protected String toJSONImpl(
            @NonNull final CryptoApproveAllowanceTransactionBody data,
            final String indent,
            final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the brace follows a field name on the same line, so no leading indent is
        // written.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";
        final List<String> fieldBuilder = new ArrayList<>();
        // Empty lists are left out, so a body with no allowances writes "{}" and parses back to
        // three empty lists.
        if (!data.cryptoAllowances().isEmpty()) {
            fieldBuilder.add(JsonTools.arrayField(indent2, "cryptoAllowances", CryptoAllowance.JSON, data.cryptoAllowances()));
        }
        if (!data.nftAllowances().isEmpty()) {
            fieldBuilder.add(JsonTools.arrayField(indent2, "nftAllowances", NftAllowance.JSON, data.nftAllowances()));
        }
        if (!data.tokenAllowances().isEmpty()) {
            fieldBuilder.add(JsonTools.arrayField(indent2, "tokenAllowances", TokenAllowance.JSON, data.tokenAllowances()));
        }
        if (!fieldBuilder.isEmpty()) {
            sb.append(indent2);
            // Commas go only between fields, never after the last one.
            sb.append(String.join(",\n" + indent2, fieldBuilder));
            sb.append("\n");
        }

        sb.append(indent);
        sb.append("}");
        return sb.toString();
    }
}
