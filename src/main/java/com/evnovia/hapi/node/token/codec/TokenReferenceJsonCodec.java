/*
 * Converts TokenReference records to and from JSON. The record holds a two-way oneof,
 * fungibleToken or nft. parseImpl walks the pairs of a parsed JSON object and hands the nested
 * object under a recognised key to the TokenID or NftID JSON codec. toJSONImpl writes back only
 * the member whose kind is set. TOKEN_IDENTIFIER_UNSET is the empty value parsing starts from.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenReference;
import com.evnovia.hapi.node.token.TokenReference.TokenIdentifierOneOfType;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;

public final class TokenReferenceJsonCodec extends JsonCodec<TokenReference> {

    @Override
    @NonNull
    protected final TokenReference parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested object is parsed with maxDepth - 1, so a deep chain of nested messages fails
        // here once the budget drops below zero instead of recursing without bound.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starts unset. If both keys appear, the later pair overwrites the earlier one. With
            // neither key, the record carries the UNSET kind with a null value.
            OneOf<TokenIdentifierOneOfType> temp_token_identifier = TOKEN_IDENTIFIER_UNSET;
            for (JSONParser.PairContext kvPair : root.pair()) {
                //noinspection EnhancedSwitchMigration
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The nested TokenID object is parsed with strict mode passed as false,
                    // whatever strictMode is for this object.
                    case "fungibleToken" -> temp_token_identifier = new OneOf<>(
                            TokenReference.TokenIdentifierOneOfType.FUNGIBLE_TOKEN,
                            TokenID.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "nft" -> temp_token_identifier = new OneOf<>(
                            TokenReference.TokenIdentifierOneOfType.NFT,
                            NftID.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    // Unrecognised keys are ignored unless strictMode is on, in which case the raw
                    // key text is reported.
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new TokenReference(temp_token_identifier);
        } catch (final Exception ex) {
            // Every failure, including the UnknownFieldException above, surfaces as a
            // ParseException that wraps the cause.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull TokenReference data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true, the opening brace follows text already on the line, so it gets no
        // indent; the closing brace always gets one. For example, indent "" with no member set
        // yields "{\n}".
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        var fieldLines = new ArrayList<String>();
        //noinspection ConstantConditions,StatementWithEmptyBody,ConstantConditions,StatementWithEmptyBody,StatementWithEmptyBody
        if (data.tokenIdentifier().kind() == TokenIdentifierOneOfType.FUNGIBLE_TOKEN) fieldLines.add(JsonTools.field(
                childIndent, "fungibleToken", TokenID.JSON, data.fungibleToken()));
        //noinspection ConstantConditions,StatementWithEmptyBody,ConstantConditions,StatementWithEmptyBody,StatementWithEmptyBody
        if (data.tokenIdentifier().kind() == TokenIdentifierOneOfType.NFT)
            fieldLines.add(JsonTools.field(childIndent, "nft", NftID.JSON, data.nft()));
        // Field lines are separated by a comma, a newline and the child indent. An unset oneof
        // produces no field line, leaving only the braces.
        if (!fieldLines.isEmpty()) sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        sb.append(indent + "}");
        return sb.toString();
    }

    /**
     * Shared sentinel for an absent oneof member; an object with neither key parses to a record
     * holding this value.
     */
    public static final OneOf<TokenIdentifierOneOfType> TOKEN_IDENTIFIER_UNSET =
            new OneOf<>(TokenReference.TokenIdentifierOneOfType.UNSET, null);
}
