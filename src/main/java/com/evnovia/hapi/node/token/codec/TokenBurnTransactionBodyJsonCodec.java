/*
 * Reads a TokenBurnTransactionBody from a parsed JSON object and renders one back as indented JSON
 * text. parseImpl visits each key/value pair and fills token, amount or serialNumbers by key.
 * Unrecognised keys are ignored unless strict mode is on. toJSONImpl writes only the fields that
 * differ from their defaults.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenBurnTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenBurnTransactionBodySchema;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for the message {@link TokenBurnTransactionBody}.
 */
public final class TokenBurnTransactionBodyJsonCodec extends JsonCodec<TokenBurnTransactionBody> {

    @Override
    @NonNull
    protected final TokenBurnTransactionBody parseImpl(
        @Nullable final JSONParser.ObjContext root,
        @SuppressWarnings("SameParameterValue") final boolean strictMode,
        final int maxDepth,
        final int maxSize)
        throws ParseException {
        // Each nested object parse passes maxDepth - 1, so a negative value means the nesting
        // limit was exceeded.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            TokenID token = null;
            long amount = 0L;
            List<Long> serialNumbers = Collections.emptyList();

            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys pass through JsonTools.toJsonFieldName before they are matched against the
                // case labels.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The nested token object is always parsed with strict mode off, whatever
                    // strictMode is, and with one less level of depth.
                    case "token" ->
                        token = TokenID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "amount" ->
                        amount = JsonTools.parseLong(kvPair.value());
                    // The array length is checked against maxSize before any element is parsed;
                    // each element is read as a long, and toList() yields an unmodifiable list.
                    case "serialNumbers" ->
                        serialNumbers = JsonTools.checkSize("serialNumbers", kvPair.value().arr().value(), maxSize)
                            .stream().map(v -> JsonTools.parseLong(v)).toList();
                    default -> {
                        // An unknown key throws only in strict mode and is otherwise ignored.
                        if (strictMode){
                            throw new UnknownFieldException(kvPair.STRING().getText());}
                    }
                }
            }
            return new TokenBurnTransactionBody(token, amount, serialNumbers);
        } catch (final Exception ex) {
            // Every exception, ParseException included, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }


    @Override
    protected String toJSONImpl(@NonNull final TokenBurnTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // In inline mode the opening brace follows whatever text came before, so it gets no
        // indent.
        sb.append(inline ? "{\n" : indent + "{\n");

        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Only non-default fields are written: a null token, a zero amount and an empty
        // serialNumbers list are all omitted.
        if (data.token() != null) {
            fieldLines.add(JsonTools.field(childIndent, "token", TokenID.JSON, data.token()));
        }
        if (data.amount() != 0L) {
            fieldLines.add(JsonTools.field("amount", data.amount()));
        }
        if (!data.serialNumbers().isEmpty()) {
            fieldLines.add(JsonTools.arrayField("serialNumbers", TokenBurnTransactionBodySchema.SERIAL_NUMBERS, data.serialNumbers()));
        }
        // Field lines are joined with a comma, a newline and the child indent; with no fields the
        // output is just the opening brace, a newline and the indented closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }

}
