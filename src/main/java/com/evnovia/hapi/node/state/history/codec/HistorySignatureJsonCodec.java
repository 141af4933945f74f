/*
 * Converts a HistorySignature to and from JSON text. parseImpl walks the key/value pairs of an
 * already parsed object, starting from a null history and an empty signature, and hands the nested
 * history object to History.JSON. toJSONImpl builds the text by hand, writing only fields that
 * differ from those defaults.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.History;
import com.evnovia.hapi.node.state.history.HistorySignature;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for {@link HistorySignature}.
 */
public final class HistorySignatureJsonCodec extends JsonCodec<HistorySignature> {

    @NonNull
    @Override
    protected final HistorySignature parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            History temp_history = null;
            Bytes temp_signature = Bytes.EMPTY;
            for (JSONParser.PairContext kvPair : root.pair()) {
                String fieldName = com.evnovia.pbj.runtime.JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // The nested history is always parsed with strict mode off and one less depth
                    // level, so unknown keys inside it are ignored even when this call is strict.
                    case "history" -> temp_history =
                            History.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // Base64 text is longer than the bytes it encodes, so the check allows twice
                    // maxSize characters, e.g. 2000 for maxSize 1000; from Integer.MAX_VALUE / 2
                    // upward doubling would overflow int, so the cap becomes Integer.MAX_VALUE.
                    case "signature" -> temp_signature = Bytes.fromBase64(com.evnovia.pbj.runtime.JsonTools.checkSize(
                            "signature", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new HistorySignature(temp_history, temp_signature);
        } catch (Exception ex) {
            // Every failure, including a ParseException from the nested history or the strict-mode
            // UnknownFieldException, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final HistorySignature data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set the opening brace follows existing text directly, otherwise it starts at
        // the given indent; the closing brace always uses indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.history() != null) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field(childIndent, "history", History.JSON, data.history()));
        }
        if (data.signature() != Bytes.EMPTY && data.signature() != null && data.signature().length() > 0) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("signature", data.signature()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
