/*
 * Converts a Fraction, a numerator and denominator held as longs, to and from JSON. Parsing reads
 * the pairs of an already-parsed object and converts each recognized value with
 * JsonTools.parseLong. Unexpected keys are skipped, or rejected in strict mode. Writing prints
 * only non-zero values, so a zero numerator or denominator is left out and is read back as zero
 * from its absence.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.Fraction;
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
 * JSON Codec for Fraction PBJ Data Type.
 */
public final class FractionJsonCodec extends JsonCodec<Fraction> {
    /**
     * {@inheritDoc}
     */

    @Override
    protected final @NonNull Fraction parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int depth, final int maxSize)
            throws ParseException {
        // depth shrinks by one for each nesting level; below zero the parse is refused before
        // reading.
        if ((depth < 0)) throw new ParseException("Reached maximum allowed depth of nested messages");
        // Failures inside the try, such as a value parseLong cannot convert or an unknown key in
        // strict mode, surface as a ParseException wrapping the cause.
        try {
            // initialize parsing temps and outputs
            long temp_numerator = (long) 0;
            // Keys that never appear leave their value at 0.
            long temp_denominator = (long) 0;

            // Pairs are applied in document order, so a duplicated key keeps its last value.
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "numerator":
                        // primitive type
                        temp_numerator = JsonTools.parseLong(kvPair.value());
                        continue;
                    case "denominator":
                        // primitive type
                        temp_denominator = JsonTools.parseLong(kvPair.value());
                        continue;
                    default:
                        // Only strict mode treats an unrecognized key as an error.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                        continue;
                }
            }
            // due to fields being primitives we don't need to check required fields
            // build resulting object
            return new Fraction(temp_numerator, temp_denominator);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }
    /**
     * {@inheritDoc}
     */

    @Override
    protected String toJSONImpl(@NonNull final Fraction data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // inline omits the indent before the opening brace; the closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Each value is written only when non-zero. For example, numerator 3 and denominator 0
        // give a single numerator line.
        if (data.numerator() != (long) 0) fieldLines.add(JsonTools.field("numerator", data.numerator()));
        if (data.denominator() != (long) 0) fieldLines.add(JsonTools.field("denominator", data.denominator()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Commas go only between lines, and a Fraction with both values zero prints as an
            // empty object.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
