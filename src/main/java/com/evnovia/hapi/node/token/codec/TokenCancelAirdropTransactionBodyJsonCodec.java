/*
 * Reads a TokenCancelAirdropTransactionBody from a parsed JSON object and writes one back as
 * indented JSON text. Its only field is pendingAirdrops, a list of PendingAirdropId objects, each
 * parsed and rendered by PendingAirdropId.JSON. Unrecognised keys are ignored unless strict mode
 * is on.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.token.TokenCancelAirdropTransactionBody;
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
 * JSON codec for the message {@link TokenCancelAirdropTransactionBody}.
 */
public final class TokenCancelAirdropTransactionBodyJsonCodec extends JsonCodec<TokenCancelAirdropTransactionBody> {

    @Override
    @NonNull
    protected final TokenCancelAirdropTransactionBody parseImpl(
        @Nullable final JSONParser.ObjContext root,
        @SuppressWarnings("SameParameterValue") final boolean strictMode,
        final int maxDepth,
        final int maxSize)
        throws ParseException {
        // Element parses pass maxDepth - 1, so a negative value means the nesting limit was
        // exceeded.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // The list stays the shared empty list when the key is absent.
            List<PendingAirdropId> pendingAirdrops = Collections.emptyList();

            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The array length is checked against maxSize under the name pending_airdrops,
                    // and then each object is parsed one level deeper with the same maxSize.
                    case "pendingAirdrops" ->
                        pendingAirdrops = JsonTools.parseObjArray(JsonTools.checkSize("pending_airdrops", kvPair.value().arr().value(), maxSize),
                            PendingAirdropId.JSON, maxDepth - 1, maxSize);
                    default -> {
                        // An unrecognised key throws only in strict mode and is otherwise skipped.
                        if (strictMode){
                            throw new UnknownFieldException(kvPair.STRING().getText());}
                    }
                }
            }
            return new TokenCancelAirdropTransactionBody(pendingAirdrops);
        } catch (final Exception ex) {
            // Every failure, including a ParseException, comes out wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }


    @Override
    protected String toJSONImpl(@NonNull final TokenCancelAirdropTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // In inline mode the opening brace gets no indent, because it continues the caller's
        // current line.
        sb.append(inline ? "{\n" : indent + "{\n");

        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // An empty list is omitted, so an empty body renders as the opening brace, a newline and
        // the indented closing brace.
        if (!data.pendingAirdrops().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent,"pendingAirdrops", PendingAirdropId.JSON, data.pendingAirdrops()));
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
