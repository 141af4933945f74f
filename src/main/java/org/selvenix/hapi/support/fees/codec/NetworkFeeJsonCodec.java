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

import org.selvenix.hapi.support.fees.NetworkFee;

/**
 * JSON codec for reading and writing a NetworkFee object in JSON format.
 */
public final class NetworkFeeJsonCodec extends JsonCodec<NetworkFee> {

    /**
     * Parses a NetworkFee from JSON ObjContext.
     *
     * @param root the root ObjContext
     * @param strictMode whether to fail on unknown fields
     * @param maxDepth the maximum nesting depth
     * @param maxSize the maximum allowed size
     * @return the parsed NetworkFee
     * @throws ParseException if parsing fails
     */
    @Override
    @NonNull
    public NetworkFee parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested object is parsed with maxDepth - 1; this stops the parse once that budget
        // goes below zero.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A missing key leaves multiplier at 0, and a repeated key keeps its last value.
            int multiplier = 0;
            // process all fields
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "multiplier" -> multiplier = JsonTools.parseInteger(kvPair.value());
                    default -> {
                        if (strictMode) {
                            // Outside strict mode, unknown keys are dropped and not kept on the
                            // record.
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new NetworkFee(multiplier);
        } catch (final Exception ex) {
            // Any failure, including a null root at root.pair(), surfaces as ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final NetworkFee data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the caller has already placed the opening brace on a line, so no indent is
        // added before it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // field 1: multiplier
        if (data.multiplier() != 0) {
            fieldLines.add(JsonTools.field("multiplier", data.multiplier()));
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
