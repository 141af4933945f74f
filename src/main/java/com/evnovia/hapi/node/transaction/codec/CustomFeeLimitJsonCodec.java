/*
 * Converts a CustomFeeLimit, an account id plus a list of FixedFee values, to and from JSON.
 * Parsing fills the account from a nested object and the fees from an array, after checking the
 * array's size against maxSize. Unknown keys fail only in strict mode, and every failure is
 * wrapped in a ParseException. Output leaves out a null account and an empty fee list.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.transaction.CustomFeeLimit;
import com.evnovia.hapi.node.transaction.FixedFee;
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

public final class CustomFeeLimitJsonCodec extends JsonCodec<CustomFeeLimit> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final CustomFeeLimit parseImpl(@Nullable final JSONParser.ObjContext rootObj, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Nested parses get maxDepth - 1, so depth is checked again at every level.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Create local variables for all fields and set it null for objects and default for simple types
            AccountID temp_account_id = null;
            // Stays an empty list when the input has no fees key.
            List<FixedFee> temp_fees = Collections.emptyList();
            // loop through all JSON pairs
            for (final var kvPair: rootObj.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "accountId" -> temp_account_id = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // checkSize runs on the raw array before any element is parsed, so an
                    // oversized array fails before any FixedFee is built.
                    case "fees" -> temp_fees = JsonTools.parseObjArray(JsonTools.checkSize("fees", kvPair.value().arr().value(), maxSize), FixedFee.JSON, maxDepth - 1, maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // build the object
            return new CustomFeeLimit(temp_account_id, temp_fees);
        } catch (Exception e) {
            // Nested ParseExceptions are wrapped again here, not rethrown as they are.
            throw new ParseException(e);
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull CustomFeeLimit data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        String newIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.accountId() != null) fieldLines.add(JsonTools.field(newIndent, "accountId", AccountID.JSON, data.accountId()));
        // Only a non-empty fee list writes a line, so an empty list and a missing one print the
        // same.
        if (!data.fees().isEmpty())fieldLines.add(JsonTools.arrayField(newIndent,"fees", FixedFee.JSON, data.fees()));
        // With neither field present the output is just braces on two lines.
        if (!fieldLines.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent,fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }

}
