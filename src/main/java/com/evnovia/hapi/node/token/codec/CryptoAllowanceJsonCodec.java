/*
 * Converts CryptoAllowance records to and from JSON. Owner and spender are nested account objects,
 * parsed and printed through AccountID.JSON, and amount is a plain long. parseImpl matches each
 * key of the parsed object and builds the record from whatever it found. toJSONImpl writes only
 * the fields that differ from their defaults.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.CryptoAllowance;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;

/**
 * JSON codec for CryptoAllowance
 */
public final class CryptoAllowanceJsonCodec extends JsonCodec<CryptoAllowance> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final CryptoAllowance parseImpl(
            @Nullable final JSONParser.ObjContext objContext, final boolean strictMode, final int depth, final int maxSize) throws ParseException {
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            AccountID owner = null;
            AccountID spender = null;
            // Keys that never appear leave owner and spender null and amount zero.
            long amount = 0L;


            for (final var kvCtx: objContext.pair()) {
                // Keys pass through toJsonFieldName before matching, so the case labels must be in
                // the converted form.
                final var fieldName = JsonTools.toJsonFieldName(kvCtx.STRING().getText());
                switch (fieldName) {
                    // Nested account objects are parsed one depth level lower and always
                    // non-strict, whatever the caller's strictMode.
                    case "owner" -> owner = AccountID.JSON.parse(kvCtx.value().getChild(
                            JSONParser.ObjContext.class, 0), false, depth-1, maxSize);
                    case "spender" -> spender = AccountID.JSON.parse(kvCtx.value().getChild(
                            JSONParser.ObjContext.class, 0), false, depth-1, maxSize);
                    // A repeated key overwrites the earlier value without complaint.
                    case "amount" -> amount = JsonTools.parseLong(kvCtx.value());
                    default -> {
                            // Unknown keys fail only in strict mode; otherwise they are ignored.
                            if (strictMode) throw new UnknownFieldException(kvCtx.STRING().getText());
                    }
                }
            }

            return new CryptoAllowance(
                                        owner,
                                        spender,
                                        amount);




        } catch (Exception ex){
            // Every failure, including a nested ParseException, is wrapped in a new
            // ParseException. Only the depth check above throws directly.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(
        @NonNull final CryptoAllowance data, @NonNull final String indent, final boolean inline) {
        var sb = new StringBuilder();
        // With inline the opening brace gets no indent, so it can follow a field name on the
        // same line.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        final var elements = new ArrayList<String>();

            if (data.owner() != null)
            elements.add(JsonTools.field(childIndent, "owner", AccountID.JSON, data.owner()));
            if (data.spender() != null)
            elements.add(JsonTools.field(childIndent, "spender", AccountID.JSON, data.spender()));
            // A zero amount is left out just like a null account, so a record with only amount 0
            // prints as an empty object.
            if (data.amount() != 0L) elements.add(JsonTools.field("amount", data.amount()));
        if (!elements.isEmpty()) {
            sb.append(childIndent);
                // Elements are joined by a comma, a newline and the child indent. With owner and
                // amount set, the owner entry is followed by a comma, a newline, the indent and
                // the amount entry.
                sb.append(String.join(",\n" + childIndent, elements));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
     }
}
