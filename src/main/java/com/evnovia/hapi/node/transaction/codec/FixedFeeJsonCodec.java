/*
 * Converts a FixedFee to and from JSON. parseImpl walks the pairs of an already-parsed JSON object
 * and fills in amount and denominatingTokenId, handing the nested object to the TokenID JSON
 * codec. toJSONImpl builds indented text and leaves out fields that hold their default value.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.TokenID;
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

public final class FixedFeeJsonCodec extends JsonCodec<FixedFee> {

    @NonNull
    @Override
    protected final FixedFee parseImpl(@Nullable JSONParser.ObjContext jsonObject, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so this check bounds how deeply JSON
        // objects can nest.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            long amount = 0L;
            TokenID denominatingTokenId = null;
            // Keys that are missing keep their defaults (0 and null). If a key repeats, the last
            // value wins.
            for (final JSONParser.PairContext kvPair : jsonObject.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "amount":
                        amount = JsonTools.parseLong(kvPair.value());
                        break;
                    case "denominatingTokenId":
                        // The nested value's first object child is handed to the TokenID JSON
                        // codec with strict mode set to false and one less level of depth.
                        denominatingTokenId = TokenID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        break;
                    default:
                        // In non-strict mode, unrecognised keys are ignored.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                        break;
                }
            }

            return new FixedFee (
                amount,
                denominatingTokenId
            );
        } catch (final Exception ex) {
            // Every failure, including UnknownFieldException, comes out wrapped in a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final FixedFee data, final String indent, final boolean inline) {
        final var sb = new StringBuilder();
        // When inline is true, the opening brace already follows text on the current line, so it
        // gets no indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Fields are indented two spaces deeper than the braces. For example, an indent of "  "
        // gives a childIndent of four spaces.
        final var childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A zero amount and a null token are skipped, so a default FixedFee prints as an empty
        // object.
        if (data.amount() != 0L) fieldLines.add(JsonTools.field("amount", data.amount()));
        if (data.denominatingTokenId() != null) fieldLines.add(JsonTools.field(childIndent, "denominatingTokenId", TokenID.JSON, data.denominatingTokenId()));
        // Field lines are joined with a comma and a newline, so there is no comma after the last
        // field.
        if (!fieldLines.isEmpty()) sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        sb.append(indent + "}");
        return sb.toString();
    }
}
