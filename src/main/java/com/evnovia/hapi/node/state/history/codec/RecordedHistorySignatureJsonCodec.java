/*
 * Converts RecordedHistorySignature values to and from JSON text. Both fields are nested messages:
 * parseImpl passes each one's JSON object to the Timestamp or HistorySignature codec with depth
 * reduced by one, and toJSONImpl has the same codecs render each field one indent level deeper.
 * Null fields are neither required when reading nor written.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.history.HistorySignature;
import com.evnovia.hapi.node.state.history.RecordedHistorySignature;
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
 * JSON Codec for RecordedHistorySignature
 */
public final class RecordedHistorySignatureJsonCodec extends JsonCodec<RecordedHistorySignature> {
    /**
     * A missing field stays null, so {} parses to a value with neither field set.
     */
    @Override
    @NonNull
    protected final RecordedHistorySignature parseImpl(
            @Nullable final JSONParser.ObjContext objectContext,
            final boolean strictMode,
            final int depth,
            final int maxSize)
            throws ParseException {
        // check if we have exceeded depth of recursion
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Timestamp temp_signing_time = null;
            HistorySignature temp_history_signature = null;

            for (final var kvPair : objectContext.pair()) {
                // Keys are matched after toJsonFieldName; a key that appears twice keeps its later
                // value.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The nested object is the first ObjContext child of the value, and it is
                    // parsed with strict mode off, so unknown keys inside it are ignored even when
                    // strictMode is true.
                    case "signingTime" -> temp_signing_time = Timestamp.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0) /*object*/,
                            false,
                            depth - 1,
                            maxSize);

                    case "historySignature" -> temp_history_signature = HistorySignature.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0) /*object*/,
                            false,
                            depth - 1,
                            maxSize);

                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }

            return new RecordedHistorySignature(temp_signing_time, temp_history_signature);
        } catch (Exception ex) {
            // Failures from the nested codecs and the strict-mode key check all surface as
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(
            @NonNull final RecordedHistorySignature data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline the caller has already placed the brace position on its line, so no
        // indent is written before it.
        sb.append(inline ? "{\n" : indent + "{\n");
        // indent2 is passed to the nested codecs so their fields sit two spaces deeper than this
        // object's braces.
        final String indent2 = indent + "  ";
        final List<String> fieldList = new ArrayList<>();
        // A null field is left out rather than written as JSON null.
        if (data.signingTime() != null) {
            fieldList.add(JsonTools.field(indent2, "signingTime", Timestamp.JSON, data.signingTime()));
        }
        if (data.historySignature() != null) {
            fieldList.add(JsonTools.field(indent2, "historySignature", HistorySignature.JSON, data.historySignature()));
        }

        if (!fieldList.isEmpty()) {
            sb.append(indent2);
            // Fields are joined by a comma, newline and indent2, giving signingTime before
            // historySignature and no trailing comma.
            sb.append(String.join(",\n" + indent2, fieldList));
            sb.append("\n");
        }

        // The closing brace always takes the outer indent, even in inline mode where the opening
        // brace got none.
        sb.append(indent + "}");
        return sb.toString();
    }
}
