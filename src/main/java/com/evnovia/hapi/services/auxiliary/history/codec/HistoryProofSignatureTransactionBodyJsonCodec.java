/*
 * Converts HistoryProofSignatureTransactionBody to and from JSON. parse reads constructionId as a
 * long and passes the signature object to HistorySignature.JSON with one less depth. toJSON writes
 * each field only when it differs from the value that parse gives when the key is absent (0 and
 * null), and it nests the signature through the same HistorySignature codec.
 */
package com.evnovia.hapi.services.auxiliary.history.codec;

import com.evnovia.hapi.node.state.history.HistorySignature;
import com.evnovia.hapi.services.auxiliary.history.HistoryProofSignatureTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class HistoryProofSignatureTransactionBodyJsonCodec
        extends
        JsonCodec<HistoryProofSignatureTransactionBody> {
    @NonNull
    @Override
    public HistoryProofSignatureTransactionBody parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These defaults are used when a key is absent, so a body without a signature has a
            // null signature.
            long constructionId = 0;
            HistorySignature signature = null;
            for (var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "constructionId" -> constructionId = JsonTools.parseLong(kvPair.value());
                    // The signature is read from the first object child of the value and is always
                    // parsed non-strictly; maxDepth - 1 lets the nested depth check stop deep
                    // nesting.
                    case "signature" -> signature = HistorySignature.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    default -> {
                        if (strictMode) {
                            // In strictMode the first unrecognised key aborts the parse; otherwise
                            // it is ignored.
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new HistoryProofSignatureTransactionBody(constructionId, signature);
        } catch (final Exception ex) {
            // Every failure, including a nested signature error, reaches the caller as a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final HistoryProofSignatureTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        // A constructionId of 0 is left out, just as an absent key parses to 0, so the two cannot
        // be told apart in JSON.
        if (data.constructionId() != 0) {
            fieldLines.add(JsonTools.field("constructionId", data.constructionId()));
        }

        if (data.signature() != null) {
            // Passing childIndent makes the nested signature object's lines sit one level deeper
            // than this object's fields.
            fieldLines.add(JsonTools.field(childIndent, "signature", HistorySignature.JSON, data.signature()));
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
