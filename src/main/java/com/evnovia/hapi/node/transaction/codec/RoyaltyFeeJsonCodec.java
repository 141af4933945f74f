package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.Fraction;
import com.evnovia.hapi.node.transaction.FixedFee;
import com.evnovia.hapi.node.transaction.RoyaltyFee;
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
 * Handles parsing and writing of data in RoyaltyFee objects as JSON.
 */
public final class RoyaltyFeeJsonCodec extends JsonCodec<RoyaltyFee> {
    /**
     * Parse from a {@link JSONParser.ObjContext}.
     *
     * @param json the JSON object
     * @param strictMode if unknown json tokens should throw an exception
     * @param maxDepth to parse before throwing exceptions
     * @param maxSize of any field before throwing exceptions
     * @return the parsed object
     * @throws ParseException if the JSON is invalid
     */
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    @Override
    protected final RoyaltyFee parseImpl(@Nullable final JSONParser.ObjContext json, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Each nested object is parsed with maxDepth - 1, so a maxDepth of 0 still parses this
        // object but rejects any nested one.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // assign a temp variable for each field
            var temp_exchange_value_fraction = (Fraction)null;
            var temp_fallback_fee = (FixedFee)null;
            // loop though each field in the input JSON and assign to temp variables
            for (final var field : json.pair()) {
                // Matching uses the name returned by toJsonFieldName. A repeated key overwrites
                // the earlier value, with no duplicate check even in strict mode.
                switch (JsonTools.toJsonFieldName(field.STRING().getText())) {
                    case "exchangeValueFraction" -> temp_exchange_value_fraction =
                         Fraction.JSON.parse(field.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth-1, maxSize);
                    case "fallbackFee" -> temp_fallback_fee =
                         FixedFee.JSON.parse(field.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth-1, maxSize);
                    // Unknown keys are ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(field.STRING().getText());
                        }
                    }
                }
            }
            // Any field whose key is absent from the JSON stays null.
            return new RoyaltyFee(temp_exchange_value_fraction, temp_fallback_fee);
        } catch (final Exception ex) {
            // Every failure, including a malformed value or an error in a nested parse, leaves as
            // a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Returns a RoyaltyFee in JSON form as a string.
     *
     * @param data the data to write
     * @param indent the indent to use for the object
     * @param inline if the opening brace should not be indented
     * @return the JSON text
     */
    @Override
    protected String toJSONImpl(@NonNull RoyaltyFee data, String indent, boolean inline) {
        final var sb = new StringBuilder();
        // With inline the caller has already placed the brace after a key, so no indent
        // is written before it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // Null fields are left out entirely, which the parser reads back as null.
        if (data.exchangeValueFraction() != null) {
            fields.add(JsonTools.field(indent2, "exchangeValueFraction", Fraction.JSON, data.exchangeValueFraction()));
        }
        if (data.fallbackFee() != null) {
            fields.add(JsonTools.field(indent2, "fallbackFee", FixedFee.JSON, data.fallbackFee()));
        }
        // With no fields the output is only the braces, e.g. "{\n}" for an empty indent.
        if (!fields.isEmpty()) {
            sb.append(indent2);
            sb.append(String.join(",\n"+indent2, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
