/*
 * Converts a FractionalFee to and from JSON. parseImpl walks the object's key/value pairs, giving
 * the nested fractionalAmount object to the Fraction JSON codec and reading the other values as
 * longs and a boolean. toJSONImpl writes only fields whose values differ from their defaults, each
 * on its own indented line.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.Fraction;
import com.evnovia.hapi.node.transaction.FractionalFee;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class FractionalFeeJsonCodec extends JsonCodec<FractionalFee> {

    @NonNull
    @Override
    protected final FractionalFee parseImpl(@Nullable JSONParser.ObjContext jsonObject, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
        // fractionalAmount is parsed with maxDepth - 1, so this check limits how deeply objects
        // can nest.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            Fraction fractionalAmount = null;
            long minimumAmount = 0L;
            long maximumAmount = 0L;
            boolean netOfTransfers = false;
            // Absent keys keep their defaults (null, 0, 0, false), and a repeated key keeps its
            // last value.
            for (final JSONParser.PairContext kvPair : jsonObject.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "fractionalAmount":
                        // The first object child of the value goes to the Fraction codec, with
                        // strict mode set to false and one less level of depth.
                        fractionalAmount = Fraction.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        break;
                    case "minimumAmount":
                        minimumAmount = JsonTools.parseLong(kvPair.value());
                        break;
                    case "maximumAmount":
                        maximumAmount = JsonTools.parseLong(kvPair.value());
                        break;
                    case "netOfTransfers":
                        netOfTransfers = JsonTools.parseBoolean(kvPair.value());
                        break;
                    default:
                        // Unrecognised keys fail only in strict mode. Otherwise they are dropped.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                        break;
                }
            }

            return new FractionalFee (
                fractionalAmount,
                minimumAmount,
                maximumAmount,
                netOfTransfers
            );
        } catch (final Exception ex) {
            // Any failure, including an unknown key, is rethrown wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final FractionalFee data, final String indent, final boolean inline) {
        final var sb = new StringBuilder();
        // With inline set to true, the brace is placed after existing text, so it has no leading
        // indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // The nested fraction is written with childIndent so that its own lines nest one level
        // deeper.
        if (data.fractionalAmount() != null) fieldLines.add(JsonTools.field(childIndent, "fractionalAmount", Fraction.JSON, data.fractionalAmount()));
        if (data.minimumAmount() != 0L) fieldLines.add(JsonTools.field("minimumAmount", data.minimumAmount()));
        if (data.maximumAmount() != 0L) fieldLines.add(JsonTools.field("maximumAmount", data.maximumAmount()));
        // A false netOfTransfers is omitted, like zero amounts and a null fraction, so a default
        // fee prints as just the two braces.
        if (data.netOfTransfers()) fieldLines.add(JsonTools.field("netOfTransfers", data.netOfTransfers()));
        // Lines are joined with ",\n" plus childIndent, so only the lines between fields get a
        // comma.
        if (!fieldLines.isEmpty()) sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        sb.append(indent + "}");
        return sb.toString();
    }
}
