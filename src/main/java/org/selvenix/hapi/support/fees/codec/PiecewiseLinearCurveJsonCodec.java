/*
 * Converts a PiecewiseLinearCurve to and from JSON. parse walks the pairs of an already parsed
 * JSON object, reads the "points" array through the point JSON codec one level deeper, and ignores
 * other keys or, in strict mode, rejects them. toJSON writes the points array only when it is
 * non-empty, so an empty curve renders as a bare pair of braces.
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
import java.util.Collections;
import java.util.List;

import org.selvenix.hapi.support.fees.PiecewiseLinearCurve;
import org.selvenix.hapi.support.fees.PiecewiseLinearPoint;

/**
 * JSON codec for {@link PiecewiseLinearCurve} record.
 */
public final class PiecewiseLinearCurveJsonCodec extends JsonCodec<PiecewiseLinearCurve> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public PiecewiseLinearCurve parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested point is parsed with maxDepth - 1, so excessive nesting stops here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays the empty list when the JSON has no "points" key. A repeated key replaces the
            // earlier list.
            List<PiecewiseLinearPoint> points = Collections.emptyList();
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // checkSize rejects an array longer than maxSize before any element is parsed.
                    case "points" -> points = JsonTools.parseObjArray(
                            JsonTools.checkSize("points", kvPair.value().arr().value(), maxSize),
                            PiecewiseLinearPoint.JSON,
                            maxDepth - 1,
                            maxSize);
                        // Unrecognized keys are ignored unless strictMode is set.
                        default -> {
                            if (strictMode) {
                                throw new UnknownFieldException(
                                        kvPair.STRING().getText());
                            }
                        }
                }
            }
            return new PiecewiseLinearCurve(points);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * Renders {@link PiecewiseLinearCurve} in JSON format
     *
     * @param data The data object to render and write to JSON
     * @param indent the indent string to prepend to this object
     * @param inline {@code true} if the first line should not be indented
     * @return JSON encoded string representing data
     */
    @Override
    public String toJSON(
            @NonNull final PiecewiseLinearCurve data,
            final String indent,
            final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the caller has already placed the cursor, so the opening brace gets no
        // indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // An empty points list is omitted, and parse treats a missing key as empty, so the round
        // trip keeps the value.
        if (!data.points().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "points", PiecewiseLinearPoint.JSON, data.points()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Fields are joined by a comma and newline, and each following field starts at
            // childIndent.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // The closing brace uses the caller's indent even when inline.
        sb.append(indent + "}");
        return sb.toString();
    }
}
