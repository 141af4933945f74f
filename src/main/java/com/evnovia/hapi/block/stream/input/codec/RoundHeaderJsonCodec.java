package com.evnovia.hapi.block.stream.input.codec;

import com.evnovia.hapi.block.stream.input.RoundHeader;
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
 * JSON Codec for {@link RoundHeader} model object.
 */
public final class RoundHeaderJsonCodec extends JsonCodec<RoundHeader> {

    /**
     * Parse from a JSON object.
     *
     * @param input The parser context after we read START_OBJECT
     * @param strictMode if <b>true</b> then strict mode parsing is needed and
     * if a non-repeated value is encountered more than once an exception will be
     * thrown. If <b>false</b> then never throw exception last instance of a non-repeated
     * value will be used.
     * @param maxDepth The remaining max depth of nested objects, if parsing object is at depth higher
     *                 than this an exception will be thrown
     * @param maxSize The remaining max size of the object being parsed, if object has more bytes than
     *                this an exception will be thrown
     * @return The parsed object
     * @throws ParseException if parsing fails
     */
    @Override
    @NonNull
    protected final RoundHeader parseImpl(
            @Nullable final JSONParser.ObjContext input, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Check if we have reached maximum allowed depth
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long tempRoundNumber = 0L;
            for (JSONParser.PairContext kvPair : input.pair()) {
                // Keys are normalized before matching, so a proto-style name and "roundNumber"
                // both reach the same case.
                final String fieldName = com.evnovia.pbj.runtime.JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // No duplicate check exists, even in strict mode, so a repeated key keeps its
                    // last value.
                    case "roundNumber" -> tempRoundNumber = JsonTools.parseLong(kvPair.value());
                    default -> {
                        // Unknown keys fail only in strict mode. Otherwise they are ignored.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new RoundHeader(tempRoundNumber);
        } catch (final Exception ex) {
            // Every failure, ParseException included, is wrapped into a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Writes a JSON object for this.
     *
     * @param data The data item to write
     * @param indent The indent to write
     * @param inline true if this object is contained inline in another object. Then first indent is omitted.
     */
    @Override
    protected String toJSONImpl(final @NonNull RoundHeader data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // Inline objects follow a key on the same line, so the leading indent is skipped.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // A zero round number is omitted, so the default header prints as an empty object and
        // parses back as 0.
        if (data.roundNumber() != 0) {
            fieldLines.add(JsonTools.field("roundNumber", data.roundNumber()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Fields are separated by a comma and newline. The last one gets no trailing comma.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent);
        sb.append("}");
        return sb.toString();
    }
}
