package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.transaction.ExchangeRate;
import com.evnovia.hapi.node.transaction.ExchangeRateSet;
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
 * JSON codec for ExchangeRateSet. A missing currentRate or nextRate key leaves that field null,
 * and a null field is left out of the output.
 */
public final class ExchangeRateSetJsonCodec extends JsonCodec<ExchangeRateSet> {
    /**
     * Parses an instance of this type from JSON
     *
     * @param root the parsed JSON object
     * @param strictMode whether we will fail for unknown fields
     * @param maxDepth the maximum depth of nested messages allowed before the parser fails
     * @return an instance of this type
     */
    @Override
    public @NonNull ExchangeRateSet parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object
            ExchangeRate currentRate = null;
            ExchangeRate nextRate = null;

            // A repeated key overwrites the earlier value; unknown top-level keys fail only in
            // strictMode.
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Nested rates get one less level of depth and strictMode false, so unknown
                    // keys inside a rate never fail.
                    case "currentRate" -> currentRate =
                            ExchangeRate.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "nextRate" -> nextRate =
                            ExchangeRate.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // build result object
            return new ExchangeRateSet(currentRate, nextRate);
        } catch (Exception ex) {
            // Every failure, including an unknown top-level key in strict mode, is rethrown as a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Returns a ExchangeRateSet as a JSON string.
     *
     * @param data The ExchangeRateSet to be written
     * @param indent The indent prefix at this level
     * @param inline True for inline mode, false for prettyPrint mode
     */
    @Override
    public String toJSON(@NonNull final ExchangeRateSet data, final String indent, final boolean inline) {
        // In inline mode the opening brace gets no indent because the caller has already placed it
        // on the line.
        StringBuilder stringBuilder = new StringBuilder();
        // open
        stringBuilder.append(inline ? "{\n" : indent + "{\n");
        // values
        final String indent2 = indent + "  ";
        List<String> fields = new ArrayList<>();
        if (data.currentRate() != null) {
            fields.add( JsonTools.field(indent2,"currentRate", ExchangeRate.JSON, data.currentRate()));
        }
        if (data.nextRate() != null) {
            fields.add( JsonTools.field(indent2,"nextRate", ExchangeRate.JSON, data.nextRate()));
        }
        // add fields
        if (!fields.isEmpty()) {
            // Reached only when at least one rate is set; otherwise the output is just the opening
            // brace line, then indent and "}".
            stringBuilder.append(indent2); // add indent
            stringBuilder.append(String.join(",\n" + indent2, fields));
            stringBuilder.append("\n");
        }
        // close
        stringBuilder.append(indent + "}");
        return stringBuilder.toString();
    }
}
