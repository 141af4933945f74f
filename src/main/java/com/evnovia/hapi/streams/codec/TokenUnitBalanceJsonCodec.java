/*
 * Converts TokenUnitBalance to and from JSON. Parsing reads a nested TokenID object through
 * TokenID.JSON and a long balance, then builds the model from them. Writing emits tokenId when it
 * is set and balance when it is non-zero, with the nested TokenID rendered at the child indent.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.streams.TokenUnitBalance;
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
 * JSON Codec for TokenUnitBalance model object.
 */
public final class TokenUnitBalanceJsonCodec extends JsonCodec<TokenUnitBalance> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final TokenUnitBalance parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // A negative depth budget is rejected here; it is reached when a nested call was handed a
        // depth of zero minus one.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent keys leave tokenId null and balance at 0.
            TokenID temp_tokenId = null;
            long temp_balance = 0;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys are normalized by JsonTools.toJsonFieldName before matching. The tokenId
                // value is the first object child of the pair, parsed non-strict with one less
                // depth, so a deep chain of nested objects stops once the budget goes negative.
                // Unknown keys are ignored unless strictMode is set.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    //== Each non-skipped field needs a case here:
                    case "tokenId" -> temp_tokenId = TokenID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize);
                    case "balance" -> temp_balance = JsonTools.parseLong(kvPair.value());
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new TokenUnitBalance(temp_tokenId, temp_balance);
        } catch (final Exception ex) {
            // Every failure, including a null root failing at root.pair(), is wrapped in a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final TokenUnitBalance data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();

        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        // tokenId is given childIndent so that its nested braces line up under this object's
        // fields.
        if (data.tokenId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "tokenId", TokenID.JSON, data.tokenId()));
        }
        // balance is omitted when it is zero, so a zero balance and an absent one produce the same
        // output.
        if (data.balance() != 0) {
            fieldLines.add(JsonTools.field("balance", data.balance()));
        }
        // Lines are joined with a comma, a newline and childIndent. With no fields, only the two
        // braces are written.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
