package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.TokenBalance;
import com.evnovia.hapi.node.base.TokenID;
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
 * JSON codec for creating TokenBalance<br/>&nbsp;&nbsp;&nbsp;&nbsp;objects from JSON format.
 */
public final class TokenBalanceJsonCodec extends JsonCodec<TokenBalance> {
    /**
     * Method for parsing object from JSON format
     * @param objectContext object context
     * @param strictMode should parsing be strict, non-strict ignores unknown fields
     * @param maxDepth limit how deeply nested the JSON document is allowed to be, to prevent stack overflow from malicious content
     * @param maxSize maximum child element size, to avoid risk of malicious content of memory overflow
     * @return parsed TokenBalance
     * @throws ParseException if there was a problem during parsing
     */
    @SuppressWarnings("DuplicatedCode")
    @NonNull
    @Override
    protected final TokenBalance parseImpl(
            @Nullable final JSONParser.ObjContext objectContext,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested objects get maxDepth - 1, so a negative budget means the document is nested too
        // deeply.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            TokenID temp_tokenId = null;
            // Absent keys keep the protobuf defaults: null tokenId, 0 balance and 0 decimals.
            long temp_balance = 0L;
            int temp_decimals = 0;
            // iterate over key/value pairs
            for (final JSONParser.PairContext kvPair : objectContext.pair()) {
                // If a key appears twice, the later value overwrites the earlier one.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "tokenId" ->
                        temp_tokenId = TokenID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                    case "balance" -> temp_balance = JsonTools.parseLong(kvPair.value());
                    case "decimals" -> temp_decimals = JsonTools.parseInteger(kvPair.value());
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // build record class
            return new TokenBalance(temp_tokenId, temp_balance, temp_decimals);
        } catch (final Exception ex) {
            // Every failure is wrapped in a new ParseException, including UnknownFieldException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final TokenBalance data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the caller has already indented the position of the brace.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.tokenId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "tokenId", TokenID.JSON, data.tokenId()));
        }
        // Zero balance and zero decimals are left out. The parser assumes 0 for absent keys, so
        // these values still round-trip.
        if (data.balance() != 0L) {
            // No indent is passed here, because the join below prefixes each entry with
            // childIndent.
            fieldLines.add(JsonTools.field("balance", data.balance()));
        }
        if (data.decimals() != 0) {
            fieldLines.add(JsonTools.field("decimals", data.decimals()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Commas go only between entries, so with no fields set the output is just the two
            // braces.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
