/*
 * Converts a SubscribeStreamRequest to and from JSON with the keys startBlockNumber,
 * endBlockNumber and allowUnverified. parse collects pair values into local defaults, with the
 * last occurrence winning, and builds the record once all pairs are read. toJSON emits only fields
 * that differ from 0 or false.
 */
package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.SubscribeStreamRequest;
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
 * Single file containing all the core codec methods for the
 * {@code SubscribeStreamRequest} message.
 */
public final class SubscribeStreamRequestJsonCodec extends JsonCodec<SubscribeStreamRequest> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public SubscribeStreamRequest parse(@Nullable final JSONParser.ObjContext objContext, final boolean strictMode, final int maxDepth) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // Absent keys leave 0, 0 and false in the record.
            long startBlockNumber = 0L;
            long endBlockNumber = 0L;
            boolean allowUnverified = false;

            for (JSONParser.PairContext pairCtx : objContext.pair()) {
                switch (pairCtx.STRING().getText()) {
                    // Both block numbers go through JsonTools.parseLong on the JSON value, so that
                    // method decides whether a quoted or bare number is accepted.
                    case "startBlockNumber" -> startBlockNumber = JsonTools.parseLong(pairCtx.value());
                    case "endBlockNumber" -> endBlockNumber = JsonTools.parseLong(pairCtx.value());
                    case "allowUnverified" -> allowUnverified = JsonTools.parseBoolean(pairCtx.value());
                    // Lenient mode drops unknown keys. Strict mode throws, and the catch below
                    // wraps that throw in a ParseException too.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(pairCtx.STRING().getText());
                        }
                    }
                }
            }

            return new SubscribeStreamRequest(startBlockNumber, endBlockNumber, allowUnverified);
        } catch (final Exception e) {
            throw new ParseException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final SubscribeStreamRequest data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();

        // When inline, the opening brace gets no leading indent, but fieldIndent and the closing
        // brace still use indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String fieldIndent = indent+"  ";

        final List<String> fieldValues = new ArrayList<>();

        if (data.startBlockNumber() != 0L) {
            fieldValues.add(JsonTools.field("startBlockNumber", data.startBlockNumber()));
        }

        if (data.endBlockNumber() != 0L) {
            fieldValues.add(JsonTools.field("endBlockNumber", data.endBlockNumber()));
        }

        // false is the default, so allowUnverified appears only when true.
        if (data.allowUnverified() ) {
            fieldValues.add(JsonTools.field("allowUnverified", data.allowUnverified()));
        }

        // For example, startBlockNumber 5, endBlockNumber 0, allowUnverified true and indent ""
        // give "{", then two lines at two spaces separated by a comma, then "}".
        if(!fieldValues.isEmpty()) {
            sb.append(fieldIndent);
            sb.append(String.join(",\n"+fieldIndent, fieldValues));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
