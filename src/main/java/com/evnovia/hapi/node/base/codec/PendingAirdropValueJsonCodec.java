/*
 * Converts PendingAirdropValue to and from JSON text. parse walks the object's key/value pairs and
 * only understands "amount". toJSON writes it back with two-space indentation per level and leaves
 * out a zero amount, so the default value prints as an empty object.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.PendingAirdropValue;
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
 * Defines the codec for serializing and deserializing {@link PendingAirdropValue} to and from JSON.
 */
public final class PendingAirdropValueJsonCodec extends JsonCodec<PendingAirdropValue> {

    @Override
    public @NonNull PendingAirdropValue parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long amount = 0L;
            // root is dereferenced directly, so a null root fails here and comes out as a
            // ParseException from the catch below.
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // A key given twice keeps its last value, and a missing key leaves the amount
                    // at 0.
                    case "amount" -> amount = JsonTools.parseLong(kvPair.value());
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                        // else ignore unknown field
                    }
                }
            }

            return new PendingAirdropValue(amount);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final PendingAirdropValue data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set, the opening brace gets no indent, but the closing brace always gets
        // one.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childInd = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // An amount of 0 is left out; parsing the empty object gives 0 again, so the round trip
        // holds.
        if (data.amount() != 0L) {
            fields.add(JsonTools.field("amount", data.amount()));
        }
        if (!fields.isEmpty()) {
            sb.append(childInd);
            sb.append(String.join(",\n" + childInd, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
