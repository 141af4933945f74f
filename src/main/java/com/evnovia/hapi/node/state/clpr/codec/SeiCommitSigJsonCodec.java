/*
 * Builds a SeiCommitSig from a parsed JSON object and renders one back as indented JSON text. Only
 * the timestamp and signature fields are handled; other names are ignored unless strictMode is
 * set.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.clpr.SeiCommitSig;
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

/**
 * JSON codec for SeiCommitSig
 */
public final class SeiCommitSigJsonCodec extends JsonCodec<SeiCommitSig> {
    /**
     * Field names go through JsonTools.toJsonFieldName before matching, and a repeated name
     * overwrites the earlier value. Every exception, ParseException included, is wrapped in a new
     * ParseException.
     */
    @NonNull
    @Override
    protected final SeiCommitSig parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // initialize temps to defaults/nulls
            Timestamp temp_timestamp = null;
            Bytes temp_signature = Bytes.EMPTY;

            for (final var kvPair : root.pair()) {
                final var name = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (name) {
                    case "timestamp" -> {
                        // The nested timestamp is always parsed non-strict, whatever strictMode
                        // says, with maxDepth reduced by one.
                        temp_timestamp = Timestamp.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "signature" -> {
                        // The Base64 text may be up to twice maxSize characters; for example,
                        // maxSize 1000 allows 2000. From Integer.MAX_VALUE / 2 upward the bound is
                        // Integer.MAX_VALUE, so the doubling never overflows an int.
                        temp_signature = Bytes.fromBase64(JsonTools.checkSize(
                                "signature",
                                kvPair.value().STRING().getText(),
                                maxSize < (Integer.MAX_VALUE / 2) ? (int) (maxSize * 2L) : Integer.MAX_VALUE));
                    }
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new SeiCommitSig(temp_timestamp, temp_signature);

        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull SeiCommitSig data, String indent, boolean inline) {
        final var sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        String newIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        if (data.timestamp() != null) {
            fields.add(JsonTools.field(newIndent, "timestamp", Timestamp.JSON, data.timestamp()));
        }
        if (data.signature() != Bytes.EMPTY && data.signature() != null && data.signature().length() > 0) {
            fields.add(JsonTools.field("signature", data.signature()));
        }
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
