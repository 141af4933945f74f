/*
 * Converts a record holding one long fee to and from JSON. parse reads the "fee" key, and toJSON
 * writes it only when it is non-zero.
 */
package org.selvenix.hapi.support.fees.codec;

import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.selvenix.hapi.support.fees.UnreadableTransactionFee;

public final class UnreadableTransactionFeeJsonCodec implements JsonCodec<UnreadableTransactionFee> {

    @NonNull
    @Override
    public UnreadableTransactionFee parse(
            @Nullable final JSONParser.ObjContext objContext,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize) throws ParseException {
        // The record has no nested messages, so depth is checked only here, and maxSize goes
        // unused.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long fee = 0L;

            for (final JSONParser.PairContext kvPair : objContext.pair()) {
                // Keys are normalised before matching, and any key other than fee is ignored
                // unless strictMode is set.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "fee" -> fee = JsonTools.parseLong(kvPair.value());
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new UnreadableTransactionFee(fee);
        } catch (final Exception ex) {
            // Every exception, including UnknownFieldException and a failed number conversion, is
            // wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final UnreadableTransactionFee data, final String prefix, final boolean eol) {
        final StringBuilder sb = new StringBuilder();
        // With eol true, the brace continues the current line without the prefix. The closing
        // brace is always prefixed.
        sb.append(eol ? "{\n" : prefix + "{\n");
        String pre = prefix + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A zero fee is omitted, so the default record prints as empty braces and parses back to
        // 0, because fee starts at 0L when the key is absent.
        if (data.fee() != 0L) {
            fieldLines.add(JsonTools.field("fee", data.fee()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(pre);
            sb.append(String.join(",\n" + pre, fieldLines));
            sb.append("\n");
        }

        sb.append(prefix + "}");
        return sb.toString();
    }
}
