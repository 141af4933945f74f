/*
 * Converts TokenClaimAirdropTransactionBody to and from JSON, where the only recognised key is
 * pendingAirdrops, an array of PendingAirdropId objects. parseImpl walks the object's key/value
 * pairs and hands each array element to PendingAirdropId.JSON. toJSONImpl writes the list back
 * under the same key and leaves the key out when the list is empty.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.token.TokenClaimAirdropTransactionBody;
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

public final class TokenClaimAirdropTransactionBodyJsonCodec extends JsonCodec<TokenClaimAirdropTransactionBody> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final TokenClaimAirdropTransactionBody parseImpl(
            @Nullable JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize) throws ParseException {
        // Nested elements are parsed with maxDepth - 1, so excessive nesting ends here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
    
        try {
            List<PendingAirdropId> temp_pending_airdrops = Collections.emptyList();
            for (JSONParser.PairContext kvPair : root.pair()) {
                // Key names pass through toJsonFieldName before matching. If the key appears
                // twice, the later array replaces the earlier one.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The array length is checked against maxSize before any element is parsed.
                    case "pendingAirdrops" -> temp_pending_airdrops = JsonTools.parseObjArray(JsonTools.checkSize("pending_airdrops", kvPair.value().arr().value(), maxSize), PendingAirdropId.JSON, maxDepth - 1,maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            } 
            return new TokenClaimAirdropTransactionBody(temp_pending_airdrops);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final TokenClaimAirdropTransactionBody data, final String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();

        // When inline, the opening brace follows the caller's text directly with no indent before
        // it; the closing brace is always indented.
        sb.append((inline) ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (!data.pendingAirdrops().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "pendingAirdrops", PendingAirdropId.JSON, data.pendingAirdrops()));
        }

        // With no fields the output is only the braces, for example "{\n}" for an empty list and
        // an empty indent.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
