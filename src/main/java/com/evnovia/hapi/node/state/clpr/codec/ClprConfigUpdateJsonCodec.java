/*
 * Converts a ClprConfigUpdate to and from JSON text. Its only field is "configuration", whose JSON
 * form is handled by ClprLedgerConfiguration.JSON.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprConfigUpdate;
import com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class ClprConfigUpdateJsonCodec extends JsonCodec<ClprConfigUpdate> {

    /**
     * Builds a ClprConfigUpdate from the pairs of a parsed JSON object. If the "configuration" key
     * is absent, configuration stays null. If the key repeats, the last occurrence wins. Every
     * failure is rethrown wrapped in ParseException.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    protected final ClprConfigUpdate parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, int maxDepth, final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            ClprLedgerConfiguration configuration = null;
            for (final var kvPair : root.pair()) {
                // Keys are normalized with JsonTools.toJsonFieldName before matching, and the
                // nested object is parsed with one less level of depth budget.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "configuration" ->
                        configuration = ClprLedgerConfiguration.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                    // Unrecognized keys fail only in strict mode. Otherwise they are skipped.
                    default -> {
                        if (strictMode)
                            throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new ClprConfigUpdate(configuration);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * Renders the object as "{", then one line per non-null field at indent plus two spaces, then
     * indent + "}". With a null configuration and an empty indent, the result is "{\n}". With
     * inline set, the opening brace gets no leading indent.
     */
    @Override
    protected String toJSONImpl(
            @NonNull final ClprConfigUpdate data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String i2 = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.configuration() != null)
            fieldLines.add(JsonTools.field(i2, "configuration", ClprLedgerConfiguration.JSON, data.configuration()));
        // Fields are joined with a comma and newline, so no trailing comma follows the last field.
        if (!fieldLines.isEmpty()) {
            sb.append(i2);
            sb.append(String.join(",\n" + i2, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
