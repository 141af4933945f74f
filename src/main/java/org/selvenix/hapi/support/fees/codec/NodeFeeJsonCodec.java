/*
 * Converts a NodeFee to and from JSON. parse reads the pairs of an already parsed JSON object,
 * taking baseFee as a long and extras as an array of objects decoded one by one with
 * ExtraFeeReference.JSON. toJSON writes only the fields that differ from their defaults, one per
 * line.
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

import org.selvenix.hapi.support.fees.ExtraFeeReference;
import org.selvenix.hapi.support.fees.NodeFee;

/**
 * JSON codec for reading and writing a NodeFee object in JSON format.
 */
public final class NodeFeeJsonCodec extends JsonCodec<NodeFee> {

    /**
     * Parses a NodeFee from JSON ObjContext.
     *
     * @param root the root ObjContext
     * @param strictMode whether to fail on unknown fields
     * @param maxDepth the maximum nesting depth
     * @param maxSize the maximum allowed size
     * @return the parsed NodeFee
     * @throws ParseException if parsing fails
     */
    @Override
    @NonNull
    public NodeFee parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Depth drops by one for the extras elements, so this stops nesting beyond what the caller
        // allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long baseFee = 0;
            // Absent keys leave baseFee at 0 and extras as an empty list.
            List<ExtraFeeReference> extras = Collections.emptyList();
            // process all fields
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys are normalised by toJsonFieldName before matching, and unknown keys are
                // ignored unless strictMode is set.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "baseFee" -> baseFee = JsonTools.parseLong(kvPair.value());
                    // The array's element count is checked against maxSize before any element is
                    // parsed.
                    case "extras" -> extras = JsonTools.parseObjArray(
                            JsonTools.checkSize("extras", kvPair.value().arr().value(), maxSize),
                            ExtraFeeReference.JSON,
                            maxDepth - 1,
                            maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new NodeFee(baseFee, extras);
        } catch (final Exception ex) {
            // Every exception, a ParseException included, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final NodeFee data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set the opening brace gets no indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A zero baseFee and an empty extras list are omitted, so a default NodeFee prints only an
        // opening and a closing brace.
        if (data.baseFee() != 0) {
            fieldLines.add(JsonTools.field("baseFee", data.baseFee()));
        }
        if (!data.extras().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "extras", ExtraFeeReference.JSON, data.extras()));
        }
        // Field lines are joined by a comma, a newline and the child indent; with no fields,
        // nothing is written between the braces.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
