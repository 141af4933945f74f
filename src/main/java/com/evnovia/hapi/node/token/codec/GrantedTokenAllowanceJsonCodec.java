/*
 * Converts GrantedTokenAllowance records, holding a token id, a spender account and a long amount,
 * to and from JSON. parseImpl reads the pairs of an already parsed object in any order and
 * delegates the two nested objects to the TokenID and AccountID JSON codecs one depth level lower.
 * toJSONImpl emits tokenId, spender and amount in that fixed order, leaving out nulls and a zero
 * amount.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.GrantedTokenAllowance;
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
 * JSON Codec for GrantedTokenAllowance record.
 */
public final class GrantedTokenAllowanceJsonCodec extends JsonCodec<GrantedTokenAllowance> {

    @NonNull
    @Override
    protected final GrantedTokenAllowance parseImpl(
        @Nullable final JSONParser.ObjContext objectContext,
        final boolean strictMode,
        final int maxDepth,
        final int maxSize)
        throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            TokenID temp_token_id = null;
            AccountID temp_spender = null;
            // Absent keys keep these defaults, so {} yields a record with a null token, a null
            // spender and amount 0, the same record that toJSONImpl prints as an empty object.
            long temp_amount = 0;

            // Parse all key-value pairs
            for (final JSONParser.PairContext kvPair : objectContext.pair()) {
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());

                switch (fieldName) {
                    case "tokenId" -> temp_token_id = com.evnovia.hapi.node.base.TokenID.JSON.parse(
                        kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "spender" -> temp_spender = com.evnovia.hapi.node.base.AccountID.JSON.parse(
                        kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // amount is read by JsonTools.parseLong from the raw value rather than by a
                    // nested codec, so it uses no depth.
                    case "amount" -> temp_amount = JsonTools.parseLong(kvPair.value());
                    // Outside strict mode, unrecognised keys are skipped silently and never reach
                    // the record.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            // Create the record with collected values
            return new GrantedTokenAllowance(temp_token_id, temp_spender, temp_amount);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final GrantedTokenAllowance value, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");

        // childIndent is two spaces deeper than indent; with indent "  ", each field line starts
        // at four spaces, and the nested codecs receive it for their own lines.
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        // tokenId: type=TOKEN_ID, nullable=true
        if (value.tokenId() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent, "tokenId", com.evnovia.hapi.node.base.TokenID.JSON, value.tokenId()));
        }
        // spender: type=ACCOUNT_ID, nullable=true
        if (value.spender() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent, "spender", com.evnovia.hapi.node.base.AccountID.JSON, value.spender()));
        }
        // amount: type=INT64, nullable=false
        if (value.amount() != 0L) {
            fieldLines.add(JsonTools.field("amount", value.amount()));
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
