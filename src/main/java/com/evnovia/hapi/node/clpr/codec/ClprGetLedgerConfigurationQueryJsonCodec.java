/*
 * Reads a ClprGetLedgerConfigurationQuery from a parsed JSON object and renders it back as
 * indented JSON text. Only the header key is mapped, through QueryHeader's JSON codec one depth
 * level lower. Other keys are ignored, or rejected in strict mode.
 */
package com.evnovia.hapi.node.clpr.codec;

import com.evnovia.hapi.node.clpr.ClprGetLedgerConfigurationQuery;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;

/**
 * JSON codec for ClprGetLedgerConfigurationQuery
 */
public final class ClprGetLedgerConfigurationQueryJsonCodec extends JsonCodec<ClprGetLedgerConfigurationQuery> {

    /**
     * Each key is normalised by JsonTools before matching, and a repeated header key overwrites
     * the earlier value. The header is always parsed non-strictly, whatever strictMode says. Every
     * exception raised inside the try is wrapped in a new ParseException.
     */
    @Override
    @NonNull
    protected final ClprGetLedgerConfigurationQuery parseImpl(@Nullable final JSONParser.ObjContext input,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // initialize values of this object
            com.evnovia.hapi.node.base.QueryHeader temp_header = null;

            for (final var kvPair: input.pair()) {
                final var name = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (name) {
                    case "header": {
                        // parse field header
                        temp_header = com.evnovia.hapi.node.base.QueryHeader.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        break;
                    }
                    // Outside strict mode an unrecognised key is dropped and not kept anywhere.
                    default: {
                        // unknown field found when parsing JSON
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                        break;
                    }
                }
            }
            // create object
            return new ClprGetLedgerConfigurationQuery(temp_header);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * Emits the opening brace, then one line per present field joined by a comma and newline at
     * two extra spaces of indent, then the closing brace at indent. In inline mode the indent
     * before the opening brace is dropped. With no header the result is "{\n" followed by indent
     * and "}".
     */
    @Override
    protected String toJSONImpl(@NonNull ClprGetLedgerConfigurationQuery data, String indent, boolean inline) {
        final var sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        final var fieldLines = new ArrayList<String>();
        if (data.header() != null) {
            fieldLines.add(JsonTools.field(childIndent, "header",
                    com.evnovia.hapi.node.base.QueryHeader.JSON, data.header()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
