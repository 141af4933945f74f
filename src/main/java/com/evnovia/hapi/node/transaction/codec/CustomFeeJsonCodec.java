/*
 * Converts a CustomFee to and from JSON through a parsed object tree. Parsing walks the object's
 * key-value pairs: the three fee keys each fill the same one-of slot, and the other two keys fill
 * the collector account and the exempt flag. Unknown keys fail only in strict mode. Output writes
 * a line only for the active fee variant, a non-null collector and a true flag, joined by commas.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.transaction.CustomFee;
import com.evnovia.hapi.node.transaction.FixedFee;
import com.evnovia.hapi.node.transaction.FractionalFee;
import com.evnovia.hapi.node.transaction.RoyaltyFee;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class CustomFeeJsonCodec extends JsonCodec<CustomFee> {
    /**
     * Shared unset one-of, kept when the input has no fee key.
     */
    public static final OneOf<CustomFee.FeeOneOfType> FEE_UNSET = new OneOf<>(CustomFee.FeeOneOfType.UNSET, null);
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final CustomFee parseImpl(@Nullable final JSONParser.ObjContext rootObj, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Each nested object is parsed with maxDepth - 1, so too deep a nesting ends here with a
        // negative value.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Create local variables for all fields and set it null for objects and default for simple types
            OneOf<CustomFee.FeeOneOfType> temp_fee = FEE_UNSET;
            AccountID temp_fee_collector_account_id = null;
            boolean temp_all_collectors_are_exempt = false;
            // loop through all JSON pairs
            for (final var kvPair: rootObj.pair()) {
                // The case labels match the key after conversion by JsonTools.toJsonFieldName.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // All three fee keys write temp_fee, so if an object has both fixedFee and
                    // royaltyFee, the later one replaces the earlier.
                    case "fixedFee" -> temp_fee = new OneOf<>(CustomFee.FeeOneOfType.FIXED_FEE, FixedFee.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "fractionalFee" -> temp_fee = new OneOf<>(CustomFee.FeeOneOfType.FRACTIONAL_FEE, FractionalFee.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "royaltyFee" -> temp_fee = new OneOf<>(CustomFee.FeeOneOfType.ROYALTY_FEE, RoyaltyFee.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    // Nested objects are parsed with strictMode false whatever this call was
                    // given.
                    case "feeCollectorAccountId" -> temp_fee_collector_account_id = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "allCollectorsAreExempt" -> temp_all_collectors_are_exempt = JsonTools.parseBoolean(kvPair.value());
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // build the object
            return new CustomFee(
                    temp_fee,
                    temp_fee_collector_account_id,
                    temp_all_collectors_are_exempt);
        } catch (Exception e) {
            // Every exception, including a ParseException or UnknownFieldException from a nested
            // parse, is wrapped as the cause of a new ParseException.
            throw new ParseException(e);
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull CustomFee data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true, the opening brace gets no indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        String newIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Only the variant that matches fee().kind() produces a line; an unset fee writes no fee
        // key.
        if (data.fee().kind() == CustomFee.FeeOneOfType.FIXED_FEE) fieldLines.add(JsonTools.field(newIndent, "fixedFee", FixedFee.JSON, data.fixedFee()));
        if (data.fee().kind() == CustomFee.FeeOneOfType.FRACTIONAL_FEE) fieldLines.add(JsonTools.field(newIndent, "fractionalFee", FractionalFee.JSON, data.fractionalFee()));
        if (data.feeCollectorAccountId() != null) fieldLines.add(JsonTools.field(newIndent, "feeCollectorAccountId", AccountID.JSON, data.feeCollectorAccountId()));
        if (data.fee().kind() == CustomFee.FeeOneOfType.ROYALTY_FEE) fieldLines.add(JsonTools.field(newIndent, "royaltyFee", RoyaltyFee.JSON, data.royaltyFee()));
        // A false flag is left out, so the default value writes nothing.
        if (data.allCollectorsAreExempt()) fieldLines.add(JsonTools.field("allCollectorsAreExempt", data.allCollectorsAreExempt()));
        // With no lines the result is just braces: with indent "" it is "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(newIndent);
            // Lines are joined with a comma, a newline and the deeper indent; with indent "" two
            // lines give "{\n  a,\n  b\n}".
            sb.append(String.join(",\n" + newIndent,fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }

}
