package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.MintTokenOutput;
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
 * JSON codec for MintTokenOutput, which has no known fields, so every JSON name is unknown.
 */
public final class MintTokenOutputJsonCodec extends JsonCodec<MintTokenOutput> {

    /**
     * Parses a MintTokenOutput from an object.
     *
     * @param root The JSON root object to read from
     * @param strictMode When true, strict mode parsing is done in which case unknown fields will cause errors
     * @param maxDepth this depth is decremented and passed down as we parse sub objects. If it goes below zero a
     *                 ParseException is thrown. this stops cyclic malformed objects and limits recursion level.
     * @param maxSize the maximum size passed down to nested parsing
     *
     * @return parsed MintTokenOutput, can be default instance if nothing is found in the stream
     * @throws ParseException if there was a problem with parsing
     */
    @Override
    @NonNull
    protected final MintTokenOutput parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {

        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {

            // In strict mode the first name present fails the parse. Otherwise every name is
            // ignored and nothing from the input reaches the result.
            for(final JSONParser.PairContext kvPair : root.pair()) {
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {

                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new MintTokenOutput(
                    );
        } catch (Exception anyException) {
            // Any exception is wrapped in a ParseException and thrown up
            throw new ParseException(anyException);
        }
    }

    /**
     * Converts a MintTokenOutput record to a JSON string.
     *
     * @param data The record to write
     * @param indent Optional indent to start each line with
     * @param inline When true, the opening brace is not indented
     * @return the JSON text
     */
    @Override
    protected String toJSONImpl(@NonNull final MintTokenOutput data, final String indent, final boolean inline) {
        // The field list below is always empty, so the join block never runs. Example: indent "  "
        // with inline false gives "  {\n  }".
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";
        List<String> fields = new ArrayList<>();
        if (!fields.isEmpty()) {
            sb.append(indent2);
            sb.append(String.join(",\n" + indent2, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
