/*
 * Converts a token allowance (token, owner, spender and amount) to and from JSON. Parsing walks
 * the object's key-value pairs and fills four locals that start as null or 0, then builds the
 * record from them. Output lists only fields that hold a value, so a default allowance prints as
 * an empty object.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenAllowance;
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
 * JSON codec for {@link TokenAllowance}.
 */
public final class TokenAllowanceJsonCodec extends JsonCodec<TokenAllowance> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final TokenAllowance parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so a negative value means the nesting limit
        // was exceeded.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Initialize object to any default values
            TokenID temp_tokenId = null;
            AccountID temp_owner = null;
            AccountID temp_spender = null;
            long temp_amount = 0L;

            // Keys missing from the JSON leave their locals at null or 0; a key that appears twice
            // keeps its last value.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Key text is passed through JsonTools.toJsonFieldName before it is matched
                // against the field names.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested objects are parsed one level deeper with strict mode off, whatever
                    // flag the caller passed.
                    case "tokenId" -> temp_tokenId = TokenID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "owner" -> temp_owner = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "spender" -> temp_spender = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "amount" -> temp_amount = JsonTools.parseLong(kvPair.value());
                    default -> {
                        // Unrecognised keys are ignored unless strict mode is on.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new TokenAllowance(temp_tokenId,temp_owner,temp_spender,temp_amount);
        } catch (Exception ex) {
            // Every failure, including a ParseException from a nested parse, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final TokenAllowance data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // In inline mode the opening brace follows the caller's text directly, without the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.tokenId() !=  null) fieldLines.add(JsonTools.field(childIndent,"tokenId",TokenID.JSON,data.tokenId()));
        if (data.owner() !=  null) fieldLines.add(JsonTools.field(childIndent,"owner",AccountID.JSON,data.owner()));
        if (data.spender() !=  null) fieldLines.add(JsonTools.field(childIndent,"spender",AccountID.JSON,data.spender()));
        // A zero amount is omitted in the same way as null messages.
        if (data.amount() != 0L) fieldLines.add(JsonTools.field("amount",data.amount()));
        // With indent "" and only amount set, the output is the opening brace, a newline, two
        // spaces, the amount entry, a newline and the closing brace. With no fields set, only the
        // two braces are written, on separate lines.
        if(!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // The join places a comma, newline and child indent between entries; the first entry
            // gets its indent from the append just above.
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
