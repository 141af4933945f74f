/*
 * Converts UncheckedSubmitBody to and from JSON, where its single field transactionBytes travels
 * as base64 text. parse reads the key/value pairs of an already parsed JSON object, and toJSON
 * writes the object back, leaving the field out when it is empty.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.transaction.UncheckedSubmitBody;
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

public final class UncheckedSubmitBodyJsonCodec implements JsonCodec<UncheckedSubmitBody> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public UncheckedSubmitBody parse(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Bytes temp_transactionBytes = Bytes.EMPTY;
            // Pairs are read in order, so a repeated key overwrites the earlier value.
            for (JSONParser.PairContext kvPair : root.pair()) {
                // The limit on the text is twice maxSize unless doubling would overflow: maxSize
                // 1000 allows 2000 characters, while any maxSize from Integer.MAX_VALUE>>1
                // (1073741823) upward is capped at Integer.MAX_VALUE.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // base64 text may be up to twice the binary size limit
                    case "transactionBytes" -> temp_transactionBytes = Bytes.fromBase64(JsonTools.checkSize(
                            "transactionBytes",
                            kvPair.value().STRING().getText(),
                            maxSize < (Integer.MAX_VALUE >> 1)
                                    ? maxSize << 1
                                    : Integer.MAX_VALUE));
                    default -> {
                        // Unknown keys are ignored unless strict mode is on.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            final UncheckedSubmitBody result = new UncheckedSubmitBody(temp_transactionBytes);
            return result;
        } catch (Exception ex) {
            // Every failure is wrapped in a new ParseException, including one that is already a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull UncheckedSubmitBody data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // inline leaves the opening brace unindented, for use right after a key on the same line;
        // the closing brace always gets the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // write transactionBytes => if not default value
        if (data.transactionBytes() != Bytes.EMPTY
                && data.transactionBytes() != null
                && data.transactionBytes().length() > 0) {
            // Empty or null bytes are left out, so an empty body with no indent prints as just
            // "{\n}".
            fieldLines.add(JsonTools.field("transactionBytes", data.transactionBytes()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Each field after the first starts on its own line at childIndent, with a comma
            // ending the line before it.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }

}
