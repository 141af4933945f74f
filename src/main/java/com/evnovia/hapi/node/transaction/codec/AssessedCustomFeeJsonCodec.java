/*
 * Converts AssessedCustomFee records to and from JSON. parseImpl walks the key/value pairs of a
 * parsed JSON object, turning each recognised key into a field value and passing nested objects
 * and arrays to the TokenID and AccountID JSON codecs with one less allowed depth. toJSONImpl
 * writes only fields that differ from their defaults, one per line, under an indent two spaces
 * deeper than the braces.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.transaction.AssessedCustomFee;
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
 * JSON Codec for {@link AssessedCustomFee}
 */
public final class AssessedCustomFeeJsonCodec extends JsonCodec<AssessedCustomFee> {
    /**
     * Keys that are absent leave their fields at 0, null or an empty list; a repeated key
     * overwrites the earlier value.
     */
    @NonNull
    @Override
    @SuppressWarnings({"DuplicatedCode", "unchecked", "rawtypes"})
    protected final AssessedCustomFee parseImpl(@Nullable final JSONParser.ObjContext root,
                                                final boolean strictMode,
                                                final int maxDepth,
                                                final int maxSize)
            throws ParseException {
        // Nested codecs receive maxDepth - 1, so nesting beyond the starting depth fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize Fields
            // ONE & Primitive Path
            long amount = 0L;
            // ONE & Message Path
            TokenID tokenId = null;
            // ONE & Message Path
            AccountID feeCollectorAccountId = null;
            // Repeated Message Path
            List<AccountID> effectivePayerAccountId = Collections.emptyList();

            for (JSONParser.PairContext kvPair : root.pair()) {
                // Keys are passed through JsonTools.toJsonFieldName before matching, so the case
                // labels are compared with the converted name.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "amount":
                        amount = JsonTools.parseLong(kvPair.value());
                        break;
                    case "tokenId":
                        // Nested objects are parsed with strictMode false, so unknown keys inside
                        // tokenId or feeCollectorAccountId are not rejected even when this parse
                        // is strict.
                        tokenId = TokenID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    case "feeCollectorAccountId":
                        feeCollectorAccountId = AccountID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    case "effectivePayerAccountId":
                        // The array's element count is checked against maxSize before any element
                        // is parsed.
                        effectivePayerAccountId = JsonTools.parseObjArray(
                                JsonTools.checkSize("effective_payer_account_id", kvPair.value().arr().value(), maxSize),
                                AccountID.JSON,
                                maxDepth - 1,
                                maxSize);
                        break;
                    default:
                        // Unrecognised keys fail only in strict mode and are otherwise ignored.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }

            // Build the final object
            return new AssessedCustomFee(amount, tokenId, feeCollectorAccountId, effectivePayerAccountId);
        } catch (final Exception ex) {
            // Every exception, including a ParseException from a nested codec or a
            // NullPointerException from a null root, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    @SuppressWarnings({"DuplicatedCode", "UnnecessaryLocalVariable"})
    protected String toJSONImpl(@NonNull final AssessedCustomFee data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // With inline set the opening brace gets no indent; the closing brace always uses indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        List<String> fieldLines;
        final var childIndent = indent + "  ";
        fieldLines = new ArrayList<>();
        if (data.amount() != 0L) {
            fieldLines.add(JsonTools.field("amount", data.amount()));
        }
        if (data.tokenId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "tokenId", TokenID.JSON, data.tokenId()));
        }
        if (data.feeCollectorAccountId() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent, "feeCollectorAccountId", AccountID.JSON, data.feeCollectorAccountId()));
        }
        if (!data.effectivePayerAccountId().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "effectivePayerAccountId", AccountID.JSON, data.effectivePayerAccountId()));
        }

        // Fields are joined with a comma, newline and the child indent; e.g. with an empty indent
        // and only amount set, the output is an opening brace, newline, two spaces, the amount
        // entry, newline and closing brace. With no fields set the braces sit on separate lines
        // with nothing between.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
