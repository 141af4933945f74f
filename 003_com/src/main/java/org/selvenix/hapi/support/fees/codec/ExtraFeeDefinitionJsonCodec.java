/*
 * Converts ExtraFeeDefinition to and from JSON objects with a "name" and a "fee" key. parse walks
 * the object's key/value pairs, starting from the Extra value at ordinal 0 and a fee of 0 for
 * absent keys. toJSON writes only the fields that differ from those same defaults, so a default
 * message turns into an empty object and parses back to the same values.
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

import org.selvenix.hapi.support.fees.Extra;
import org.selvenix.hapi.support.fees.ExtraFeeDefinition;

/**
 * JSON codec for {@link ExtraFeeDefinition}
 */
public final class ExtraFeeDefinitionJsonCodec implements JsonCodec<ExtraFeeDefinition> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public ExtraFeeDefinition parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // The depth check runs before the try block, so this ParseException reaches the caller as
        // is and not wrapped.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Extra temp_name = Extra.fromProtobufOrdinal(0);
            long temp_fee = 0L;

            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The name is read from the value's string text through Extra.fromString, and
                    // whatever that lookup throws is wrapped below.
                    case "name" -> temp_name = Extra.fromString(kvPair.value().STRING().getText());
                    case "fee" -> temp_fee = JsonTools.parseLong(kvPair.value());
                    default -> {
                        // Unknown keys are skipped unless strictMode is set, and a repeated key
                        // keeps its last value.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ExtraFeeDefinition(temp_name, temp_fee);
        } catch (Exception ex) {
            // Any failure inside the loop, including an UnknownFieldException, reaches the caller
            // as a ParseException wrapping it.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final ExtraFeeDefinition data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set, the opening brace carries no indent so it can follow text already
        // written, while the closing brace always gets the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Fields equal to their defaults are left out; with both at default and indent "", the
        // output is "{\n}".
        if (data.name() != Extra.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("name", data.name().protoName()));
        }
        if (data.fee() != 0L) {
            fieldLines.add(JsonTools.field("fee", data.fee()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining with a comma, newline and child indent puts each field on its own line, with
            // commas only between fields.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
