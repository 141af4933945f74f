/*
 * Converts PendingAirdropId records between a parsed JSON object tree and JSON text. parse walks
 * the object's key/value pairs and hands each nested object to the AccountID, TokenID or NftID
 * JSON codec with one less depth. It records which token kind was seen in a OneOf. toJSON writes
 * back only the fields that are set, using the same key names.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.base.PendingAirdropId.TokenReferenceOneOfType;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON Codec for working with JSON format data for PendingAirdropId objects.
 */
public final class PendingAirdropIdJsonCodec extends JsonCodec<PendingAirdropId> {
    /**
     * Shared value for a token reference that was never set; parse starts from it, so a record
     * with neither token key gets kind UNSET and a null value.
     */
    public static final OneOf<TokenReferenceOneOfType> TOKEN_REFERENCE_UNSET =
            new OneOf<>(TokenReferenceOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public PendingAirdropId parse(
            @Nullable final JSONParser.ObjContext objContext, boolean strictMode, final int maxDepth)
            throws ParseException {
        // This check sits before the try, so at this level the depth error surfaces as is, while
        // the same error from a nested codec reaches the caller wrapped by the catch below.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            com.evnovia.hapi.node.base.AccountID temp_sender_id = null;
            com.evnovia.hapi.node.base.AccountID temp_receiver_id = null;
            // Note: oneOf token_reference (proto field): temporary variable for parsing value.
            OneOf<TokenReferenceOneOfType> temp_token_reference = TOKEN_REFERENCE_UNSET;

            // Keys are matched by their camelCase JSON names. For a repeated key, or when both
            // token keys are present, the last pair wins, so a later fungibleTokenType replaces an
            // earlier nonFungibleToken. Nested objects are always parsed with strictMode false,
            // whatever this call received.
            for (JSONParser.PairContext kvPair : objContext.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "senderId" -> {
                        temp_sender_id = com.evnovia.hapi.node.base.AccountID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "receiverId" -> {
                        temp_receiver_id = com.evnovia.hapi.node.base.AccountID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "fungibleTokenType" -> {
                        temp_token_reference = new OneOf<>(
                                TokenReferenceOneOfType.FUNGIBLE_TOKEN_TYPE,
                                TokenID.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    }
                    case "nonFungibleToken" -> {
                        temp_token_reference = new OneOf<>(
                                TokenReferenceOneOfType.NON_FUNGIBLE_TOKEN,
                                NftID.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    }
                    // Unknown keys are ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new PendingAirdropId(temp_sender_id, temp_receiver_id, temp_token_reference);
        } catch (Exception ex) {
            // Every failure, including UnknownFieldException and nested ParseExceptions, is
            // wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final PendingAirdropId data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // inline leaves the opening brace unindented, while the closing brace always takes indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A null sender or receiver and an unset token reference are left out rather than written
        // as null.
        if (data.senderId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "senderId", com.evnovia.hapi.node.base.AccountID.JSON, data.senderId()));
        }
        if (data.receiverId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "receiverId", com.evnovia.hapi.node.base.AccountID.JSON, data.receiverId()));
        }
        if (data.tokenReference().kind() == TokenReferenceOneOfType.FUNGIBLE_TOKEN_TYPE) {
            fieldLines.add(JsonTools.field(childIndent, "fungibleTokenType", TokenID.JSON, data.fungibleTokenType()));
        }
        if (data.tokenReference().kind() == TokenReferenceOneOfType.NON_FUNGIBLE_TOKEN) {
            fieldLines.add(JsonTools.field(childIndent, "nonFungibleToken", NftID.JSON, data.nonFungibleToken()));
        }
        // Lines are joined with a comma, a newline and childIndent. With indent "", not inline and
        // only senderId set, the output is "{", the two-space-indented field line, then "}" on its
        // own line; with no fields set it is "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
