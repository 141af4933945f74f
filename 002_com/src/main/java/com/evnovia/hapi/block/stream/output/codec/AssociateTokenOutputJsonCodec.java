package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.AssociateTokenOutput;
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
 * JSON codec for reading and writing a AssociateTokenOutput object as json.
 */
public final class AssociateTokenOutputJsonCodec implements JsonCodec<AssociateTokenOutput> {

    /**
     * Parses a AssociateTokenOutput object from the provided input stream in json format.
     * @param root The {@link JSONParser.ObjContext} to read the bytes from.
     * @param strictMode Whether to parse in strict mode (fail on unknown fields)
     * @param maxDepth The maximum nesting depth of the data
     * @param maxSize the maximum size of the individual nodes in the object
     * @return The parsed AssociateTokenOutput object
     * @throws ParseException If the parsing fails due to invalid data
     */
    @NonNull
    @Override
    public AssociateTokenOutput parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // A negative depth means the nesting budget is spent, and parsing stops before any pair is
        // read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // A null root fails here with NullPointerException, which the catch below turns into
            // ParseException.
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    default -> {
                        // The message has no fields, so in strict mode any key at all is rejected.
                        // Otherwise every key is ignored.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // A new instance is returned each time, not the shared default.
            return new AssociateTokenOutput();
        } catch (final Exception ex) {
            // Every failure is wrapped, including UnknownFieldException, so callers see only
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Writes a AssociateTokenOutput object to the provided output stream in json format.
     * @param data The AssociateTokenOutput object to write
     * @return The string representation of the json output
     */
    @Override
    public String toJSON(@NonNull final AssociateTokenOutput data, final String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();

        // ###### open root item ##########
        sb.append(inline ? "{\n" : indent + "{\n");

        // ###### open item list ##########
        final String childIndent = indent + "  ";
        // No field is ever added, so the output is only the opening and closing braces.
        final List<String> fieldLines = new ArrayList<>();

        // ###### close item list ##########
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        // ##### close root item ##########
        sb.append(indent + "}");
        // The opening brace is indented only when inline is false. The closing brace always is.
        return sb.toString();
    }
}
