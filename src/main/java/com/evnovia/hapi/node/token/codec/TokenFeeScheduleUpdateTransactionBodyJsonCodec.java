/*
 * Converts TokenFeeScheduleUpdateTransactionBody records to and from JSON. parseImpl reads the
 * pairs of a parsed JSON object. It sends the tokenId object to TokenID.JSON and the customFees
 * array to CustomFee.JSON, one depth level lower, then builds the record. toJSONImpl writes only
 * the fields that hold a value, each on its own line under a two-space deeper indent.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenFeeScheduleUpdateTransactionBody;
import com.evnovia.hapi.node.transaction.CustomFee;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

public final class TokenFeeScheduleUpdateTransactionBodyJsonCodec
        extends JsonCodec<TokenFeeScheduleUpdateTransactionBody> {

    @NonNull
    @Override
    protected final TokenFeeScheduleUpdateTransactionBody parseImpl(
            @Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
        // The depth budget shrinks by one for every nested message, so a negative value means the
        // nesting limit was exceeded.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A missing tokenId stays null and a missing customFees stays an empty list. If a key
            // repeats, the later value replaces the earlier one.
            TokenID temp_token_id = null;
            List<CustomFee> temp_custom_fees = Collections.emptyList();
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "tokenId":
                        temp_token_id = TokenID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        break;

                    case "customFees":
                        // The size check on the raw array runs before any CustomFee element is
                        // parsed.
                        temp_custom_fees = JsonTools.parseObjArray(
                                JsonTools.checkSize("custom_fees", kvPair.value().arr().value(), maxSize),
                                CustomFee.JSON,
                                maxDepth - 1,
                                maxSize);
                        break;
                    default:
                        // Unknown keys are ignored unless strictMode is set. Any exception thrown
                        // in this block, this one too, reaches the caller wrapped in a
                        // ParseException.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                }
            }
            return new TokenFeeScheduleUpdateTransactionBody(temp_token_id, temp_custom_fees);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull TokenFeeScheduleUpdateTransactionBody data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // In inline mode the opening brace is written without the indent, but the closing brace is
        // still indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        final java.util.List<String> fieldLines = new java.util.ArrayList<>();
        if (data.tokenId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "tokenId", TokenID.JSON, data.tokenId()));
        }
        if (!data.customFees().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "customFees", CustomFee.JSON, data.customFees()));
        }
        // A comma, a newline and the child indent separate the field lines. With indent "" and
        // both fields present, the output is an opening brace, the tokenId line with a trailing
        // comma, the customFees line, and a closing brace. If no field is present, only the two
        // braces are written.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
