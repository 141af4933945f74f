/*
 * Converts HistoryProofKeyPublicationTransactionBody to and from JSON. parse walks the key/value
 * pairs of an already parsed JSON object and builds the body from a base64 proofKey string. toJSON
 * writes the key back only when it is non-empty, so an empty key comes out as an empty object.
 */
package com.evnovia.hapi.services.auxiliary.history.codec;

import com.evnovia.hapi.services.auxiliary.history.HistoryProofKeyPublicationTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class HistoryProofKeyPublicationTransactionBodyJsonCodec
        implements
        JsonCodec<HistoryProofKeyPublicationTransactionBody> {
    @NonNull
    @Override
    public HistoryProofKeyPublicationTransactionBody parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        // The depth check runs before any field is read, so a negative depth fails at once even
        // though this message has no nested messages.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starts as Bytes.EMPTY so that a missing proofKey yields an empty key rather than
            // null.
            Bytes proofKey = Bytes.EMPTY;
            for (var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The value must be a JSON string holding base64; a non-string value or bad
                    // base64 throws and is wrapped below as a ParseException.
                    case "proofKey" -> proofKey = Bytes.fromBase64(kvPair.value().STRING().getText());
                    default -> {
                        // Unknown keys are skipped unless strictMode is set, in which case the
                        // first one aborts the parse.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new HistoryProofKeyPublicationTransactionBody(proofKey);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final HistoryProofKeyPublicationTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set the opening brace gets no indent, because it follows text already on
        // the line; the closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        // Omitting an empty key matches the EMPTY default that parse uses, so the key round-trips.
        if (data.proofKey() != Bytes.EMPTY && data.proofKey() != null && data.proofKey().length() > 0) {
            fieldLines.add(JsonTools.field("proofKey", data.proofKey()));
        }

        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Field lines are joined by a comma, a newline and childIndent; with indent "" and one
            // field the output is "{", then two spaces and the field, then "}".
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
