/*
 * Converts a PRNG body holding one int range to and from JSON. Parsing reads each key-value pair,
 * takes range as an integer and ignores other keys unless strictMode is set. Writing leaves range
 * out when it is 0, so a default body prints as an object with no fields.
 */
package com.evnovia.hapi.node.util.codec;

import com.evnovia.hapi.node.util.UtilPrngTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

// Json Codec class
public final class UtilPrngTransactionBodyJsonCodec extends JsonCodec<UtilPrngTransactionBody> {
    @NonNull
    @Override
    protected final UtilPrngTransactionBody parseImpl(@Nullable final JSONParser.ObjContext objCtx, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // A negative depth budget is rejected before any pair is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // field range of type int with parser
            int temp_range = 0;
            for(JSONParser.PairContext kvPair : objCtx.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "range" -> {
                        // Each matching key overwrites the value, so if the key is repeated the
                        // last one wins.
                        temp_range = JsonTools.parseInteger(kvPair.value());
                    }
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // If range never appears, the record gets 0, the same value the writer leaves out.
            return new UtilPrngTransactionBody(temp_range);
        } catch (Exception ex) {
            // Every failure, including UnknownFieldException, is rethrown wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final UtilPrngTransactionBody data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace follows the caller's text directly; the closing brace
        // is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        List<String> fields = new ArrayList<>();
        // Since 0 is omitted and parsing defaults to 0, writing a default body and reading it back
        // still gives range 0.
        if (data.range() != 0) {
            fields.add(JsonTools.field("range", data.range()));
        }
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            // Fields are joined by a comma and newline at one extra indent level; with no fields
            // the output is only the braces.
            sb.append(String.join(",\n" + childIndent,fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
