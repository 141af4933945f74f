/*
 * Converts a PiecewiseLinearPoint, which has two int fields, to and from JSON. parse leaves any
 * missing field at 0, and toJSON omits fields equal to 0, so zero values round-trip through their
 * absence.
 */
package org.selvenix.hapi.support.fees.codec;

import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.selvenix.hapi.support.fees.PiecewiseLinearPoint;

/**
 * JSON codec for {@link PiecewiseLinearPoint} record.
 */
public final class PiecewiseLinearPointJsonCodec extends JsonCodec<PiecewiseLinearPoint> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public PiecewiseLinearPoint parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Points hold no nested messages, but the depth budget is still checked for a call from a
        // parent codec.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Both fields default to 0 when their key is absent. A repeated key overwrites the
            // earlier value.
            int utilizationBasisPoints = 0;
            int multiplier = 0;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Values are read through JsonTools.parseInteger into the two int fields.
                    case "utilizationBasisPoints" -> utilizationBasisPoints = JsonTools.parseInteger(kvPair.value());
                    case "multiplier" -> multiplier = JsonTools.parseInteger(kvPair.value());
                        // Other keys are dropped unless strictMode is set.
                        default -> {
                            if (strictMode) {
                                throw new UnknownFieldException(
                                        kvPair.STRING().getText());
                            }
                        }
                }
            }
            return new PiecewiseLinearPoint(utilizationBasisPoints, multiplier);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * Renders {@link PiecewiseLinearPoint} in JSON format
     *
     * @param data The data object to render and write to JSON
     * @param indent the indent string to prepend to this object
     * @param inline {@code true} if the first line should not be indented
     * @return JSON encoded string representing data
     */
    @Override
    public String toJSON(
            @NonNull final PiecewiseLinearPoint data,
            final String indent,
            final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline output leaves the opening brace unindented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Zero values are skipped, so a point with both fields at 0 renders with no fields between
        // its braces.
        if (data.utilizationBasisPoints() != 0) {
            fieldLines.add(JsonTools.field("utilizationBasisPoints", data.utilizationBasisPoints()));
        }
        if (data.multiplier() != 0) {
            fieldLines.add(JsonTools.field("multiplier", data.multiplier()));
        }
        // Nothing is written between the braces when every field was omitted.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
