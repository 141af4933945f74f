/*
 * Converts GrantedCryptoAllowance records to and from JSON. parseImpl walks the pairs of an
 * already parsed JSON object, passes the spender object to the AccountID JSON codec one depth
 * level lower and reads amount as a long. toJSONImpl writes the same keys but drops a null spender
 * and a zero amount, which parsing turns back into the same null and 0.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.GrantedCryptoAllowance;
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
 * JSON Codec for GrantedCryptoAllowance record.
 */
public final class GrantedCryptoAllowanceJsonCodec extends JsonCodec<GrantedCryptoAllowance> {

    @NonNull
    @Override
    protected final GrantedCryptoAllowance parseImpl(
        @Nullable final JSONParser.ObjContext objectContext,
        final boolean strictMode,
        final int maxDepth,
        final int maxSize)
        throws ParseException {
        // Checked before the try, so this ParseException is thrown as is. Each nested object call
        // passes maxDepth - 1, so with maxDepth 0 this object still parses but a spender inside it
        // fails.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            AccountID temp_spender = null;
            long temp_amount = 0;

            // Parse all key-value pairs
            for (final JSONParser.PairContext kvPair : objectContext.pair()) {
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());

                switch (fieldName) {
                    // Nested parsing always runs non-strict, so unknown keys inside spender are
                    // ignored even when strictMode is true; a repeated key just overwrites the
                    // earlier value.
                    case "spender" -> temp_spender = com.evnovia.hapi.node.base.AccountID.JSON.parse(
                        kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "amount" -> temp_amount = JsonTools.parseLong(kvPair.value());
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            // Create the record with collected values
            return new GrantedCryptoAllowance(temp_spender, temp_amount);
        } catch (final Exception ex) {
            // Every failure inside the try, including an UnknownFieldException in strict mode,
            // leaves wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final GrantedCryptoAllowance value, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");

        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        // spender: type=ACCOUNT_ID, nullable=true
        if (value.spender() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent, "spender", com.evnovia.hapi.node.base.AccountID.JSON, value.spender()));
        }
        // amount: type=INT64, nullable=false
        if (value.amount() != 0L) {
            fieldLines.add(JsonTools.field("amount", value.amount()));
        }

        // Each field goes on its own line: the first gets childIndent here and the join puts a
        // comma, newline and childIndent between fields. With no fields the output is only the
        // opening and closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
