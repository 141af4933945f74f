/*
 * Turns a parsed JSON object into a FixedCustomFee and renders one back as indented JSON text.
 * parseImpl walks the object's key/value pairs and delegates the two nested messages to the
 * FixedFee and AccountID JSON codecs, each with one less allowed depth. toJSONImpl writes only the
 * fields that are non-null.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.transaction.FixedCustomFee;
import com.evnovia.hapi.node.transaction.FixedFee;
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
 * JSON codec for {@link FixedCustomFee}.
 */
@SuppressWarnings({"DuplicatedCode"})
public final class FixedCustomFeeJsonCodec extends JsonCodec<FixedCustomFee> {
    @Override
    @NonNull
    protected final FixedCustomFee parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Both fields stay null unless their key appears. If a key appears more than once, the
            // last value wins.
            FixedFee temp_fixed_fee = null;
            AccountID temp_fee_collector_account_id = null;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys are matched after passing through JsonTools.toJsonFieldName, and the cases
                // list the camelCase names.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "fixedFee":
                        // The value is taken as a JSON object, and its first object child is
                        // parsed with maxDepth - 1.
                        temp_fixed_fee = FixedFee.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1, maxSize);
                        continue;
                    case "feeCollectorAccountId":
                        temp_fee_collector_account_id = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1, maxSize);
                        continue;
                    default:
                        // Outside strict mode, an unrecognized key is ignored and the loop moves
                        // on to the next pair.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            return new FixedCustomFee(temp_fixed_fee, temp_fee_collector_account_id);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    // Null fields are omitted. With inline set, the opening brace is written without the
    // indent. Fields are joined with ",\n", so the last one has no trailing comma. With no fields
    // set the result is "{\n", the indent and "}", for example "{\n}" for an empty indent.
    @Override
    protected String toJSONImpl(@NonNull final FixedCustomFee data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        // Fields are written two spaces deeper than the braces. With an empty indent and both
        // fields set, the text is "{\n", then "  " and the fixedFee line, then ",\n  " and the
        // feeCollectorAccountId line, then "\n}".
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.fixedFee() != null) {
            fieldLines.add(JsonTools.field(childIndent, "fixedFee", FixedFee.JSON, data.fixedFee()));
        }
        if (data.feeCollectorAccountId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "feeCollectorAccountId", AccountID.JSON, data.feeCollectorAccountId()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }

}
