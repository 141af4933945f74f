/*
 * Reads and writes PricingCurve as JSON, where the curve_type oneof appears as a single
 * piecewiseLinear key holding a nested object. parse keeps the last piecewiseLinear value it sees
 * and leaves the oneof unset if the key never appears. toJSON writes the key only when that member
 * is set, so an unset curve becomes an empty object.
 */
package org.selvenix.hapi.support.fees.codec;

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

import org.selvenix.hapi.support.fees.PiecewiseLinearCurve;
import org.selvenix.hapi.support.fees.PricingCurve;

/**
 * {@link JsonCodec} for {@link PricingCurve}.
 */
public final class PricingCurveJsonCodec extends JsonCodec<PricingCurve> {

    /** OneOf of not set. */
    public static final OneOf<PricingCurve.CurveTypeOneOfType> CURVE_TYPE_UNSET =
            new OneOf<>(PricingCurve.CurveTypeOneOfType.UNSET, null);

    /**
     * The result is built without unknown fields. Any failure, including an unknown key in strict
     * mode, is wrapped in a new ParseException.
     */
    @NonNull
    @Override
    public PricingCurve parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode,
                              final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<PricingCurve.CurveTypeOneOfType> temp_curve_type = CURVE_TYPE_UNSET;
            for (final var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The nested curve is the value's first object child, parsed with strict mode
                    // off and one less depth.
                    case "piecewiseLinear" -> temp_curve_type = new OneOf<>(
                            PricingCurve.CurveTypeOneOfType.PIECEWISE_LINEAR,
                            PiecewiseLinearCurve.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false, maxDepth - 1, maxSize));
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                        // else ignore
                    }
                }
            }
            return new PricingCurve(temp_curve_type);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * With indent "" and a set curve, the output is "{\n", two spaces, the piecewiseLinear field
     * line, then "\n}". With nothing set it is "{\n}".
     */
    @Override
    public String toJSON(@NonNull final PricingCurve data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.curveType().kind() == PricingCurve.CurveTypeOneOfType.PIECEWISE_LINEAR) {
            fieldLines.add(JsonTools.field(childIndent, "piecewiseLinear", PiecewiseLinearCurve.JSON,
                    data.piecewiseLinear()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent); // = we're still handling the previous JSON entity => need extra indentation
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
