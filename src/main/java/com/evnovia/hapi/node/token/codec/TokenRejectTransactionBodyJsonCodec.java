/*
 * Converts TokenRejectTransactionBody records to and from JSON: an optional owner account and a
 * list of token references. parseImpl sends the owner object to the AccountID JSON codec and each
 * element of the rejections array to the TokenReference JSON codec. toJSONImpl writes back only
 * the fields that are present.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.TokenReference;
import com.evnovia.hapi.node.token.TokenRejectTransactionBody;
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

public final class TokenRejectTransactionBodyJsonCodec extends JsonCodec<TokenRejectTransactionBody> {

    @Override
    @NonNull
    protected final TokenRejectTransactionBody parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Child objects and array elements are parsed one level deeper, so nesting stops once
        // maxDepth goes negative.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            AccountID temp_owner = null;
            // These defaults stand for absent keys: a missing owner stays null and missing
            // rejections stay an empty list.
            List<TokenReference> temp_rejections = Collections.emptyList();
            for (JSONParser.PairContext kvPair : root.pair()) {
                //noinspection EnhancedSwitchMigration
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "owner" -> temp_owner =
                            AccountID.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // The array length is checked against maxSize before any element is parsed. A
                    // repeated key replaces the earlier list rather than adding to it.
                    case "rejections" -> temp_rejections = JsonTools.parseObjArray(
                            JsonTools.checkSize(
                                    "rejections",
                                    kvPair.value().arr().value(),
                                    maxSize),
                            TokenReference.JSON, maxDepth-1, maxSize);
                    default -> {
                        // Unknown keys fail only in strictMode, and the catch below turns that
                        // failure into a ParseException.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new TokenRejectTransactionBody(temp_owner, temp_rejections);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull TokenRejectTransactionBody data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        var fieldLines = new ArrayList<String>();
        //noinspection ConstantConditions,StatementWithEmptyBody,ConstantConditions,StatementWithEmptyBody,StatementWithEmptyBody
        if (data.owner() != null)
            fieldLines.add(JsonTools.field(childIndent, "owner", AccountID.JSON, data.owner()));
        // A null owner and an empty rejections list produce no field lines, so an empty body
        // prints as just the two braces.
        if (!data.rejections().isEmpty())
            fieldLines.add(JsonTools.arrayField(childIndent, "rejections", TokenReference.JSON, data.rejections()));
        if (!fieldLines.isEmpty()) sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        sb.append(indent + "}");
        return sb.toString();
    }
}
