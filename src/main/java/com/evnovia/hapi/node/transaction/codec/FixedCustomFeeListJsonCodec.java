/*
 * Converts FixedCustomFeeList to and from JSON, where the only field is the "fees" array of
 * FixedCustomFee objects. Parsing passes the array through a size check and hands each element to
 * FixedCustomFee's JSON codec with one less allowed depth. Rendering omits the array when it is
 * empty.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.transaction.FixedCustomFee;
import com.evnovia.hapi.node.transaction.FixedCustomFeeList;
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
 * JSON codec for {@link FixedCustomFeeList}.
 */
@SuppressWarnings({"DuplicatedCode"})
public final class FixedCustomFeeListJsonCodec extends JsonCodec<FixedCustomFeeList> {
    @Override
    @NonNull
    protected final FixedCustomFeeList parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Stays the empty list when the "fees" key is absent. A repeated "fees" key replaces
            // the earlier list.
            List<FixedCustomFee> temp_fees = Collections.emptyList();
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "fees":
                        // The array's elements go through JsonTools.checkSize with maxSize before
                        // any element is parsed.
                        final List<JSONParser.ValueContext> fees_jsonv = JsonTools.checkSize("fees", kvPair.value().arr().value(), maxSize);
                        temp_fees = JsonTools.parseObjArray(fees_jsonv, FixedCustomFee.JSON, maxDepth - 1, maxSize);
                        continue;
                    default:
                        // Outside strict mode, an unknown key is skipped without error.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            return new FixedCustomFeeList(temp_fees);
        } catch (final Exception ex) {
            // All exceptions come out wrapped in a new ParseException, including a ParseException
            // or an UnknownFieldException raised inside the loop.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final FixedCustomFeeList data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // An empty fees list writes no field, so with an empty indent the whole result is "{\n}".
        if (!data.fees().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "fees", FixedCustomFee.JSON, data.fees()));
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
