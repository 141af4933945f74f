/*
 * Maps TokenRelationship to and from JSON objects. parseImpl fills seven fields from an object's
 * key/value pairs and hands the nested tokenId object to TokenID.JSON with one less level of
 * depth. toJSONImpl writes back only fields that differ from their defaults. Both enum fields
 * travel as strings: fromString on input and protoName on output.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.TokenFreezeStatus;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TokenKycStatus;
import com.evnovia.hapi.node.base.TokenRelationship;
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
 * Class extending {@link JsonCodec} to provide JSON parsing and writing functionality for
 * {@link TokenRelationship} objects.
 */
public final class TokenRelationshipJsonCodec extends JsonCodec<TokenRelationship> {

    /**
     * Defaults are a null tokenId, an empty symbol, zero numbers, false, and the enum values with
     * protobuf ordinal 0; a repeated key keeps its last value. Any exception inside the try,
     * including a strict-mode UnknownFieldException, is wrapped in a ParseException.
     */
    @NonNull
    @Override
    protected final TokenRelationship parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Check to see if the depth went too deep
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            TokenID temp_tokenId = null;
            String temp_symbol = "";
            long temp_balance = 0;
            // The ordinal-0 enum value is the default, and toJSONImpl compares against the same
            // value to decide whether to omit the field.
            TokenKycStatus temp_kycStatus = TokenKycStatus.fromProtobufOrdinal(0);
            TokenFreezeStatus temp_freezeStatus = TokenFreezeStatus.fromProtobufOrdinal(0);
            int temp_decimals = 0;
            boolean temp_automatic_association = false;
            // Process all fields
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "tokenId":
                        // The nested object is parsed non-strict whatever strictMode is, with
                        // maxDepth reduced by one, so at maxDepth 0 the nested call gets -1 and
                        // fails.
                        temp_tokenId = TokenID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    case "symbol":
                        // The size check runs on the raw string text before unescaping. A value
                        // that is not a JSON string passes null to checkSize.
                        temp_symbol = JsonTools.unescape(JsonTools.checkSize(
                                "symbol",
                                kvPair.value().STRING() == null
                                        ? null
                                        : kvPair.value().STRING().getText(),
                                maxSize));
                        break;
                    case "balance":
                        temp_balance = JsonTools.parseLong(kvPair.value());
                        break;
                    case "kycStatus":
                        // A value that is not a JSON string makes STRING() null, and the resulting
                        // exception surfaces as a ParseException.
                        temp_kycStatus = TokenKycStatus.fromString(
                                kvPair.value().STRING().getText());
                        break;
                    case "freezeStatus":
                        temp_freezeStatus = TokenFreezeStatus.fromString(
                                kvPair.value().STRING().getText());
                        break;
                    case "decimals":
                        temp_decimals = JsonTools.parseInteger(kvPair.value());
                        break;
                    // The JSON key is camel case, while the local variable uses an underscore.
                    case "automaticAssociation":
                        temp_automatic_association = JsonTools.parseBoolean(kvPair.value());
                        break;
                    default:
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            // Build the final object and return it
            return new TokenRelationship(
                    temp_tokenId,
                    temp_symbol,
                    temp_balance,
                    temp_kycStatus,
                    temp_freezeStatus,
                    temp_decimals,
                    temp_automatic_association);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * Opening-brace indentation depends on inline, as in TokenIDJsonCodec, and each non-default
     * field becomes one entry joined with a comma and newline.
     */
    @Override
    protected String toJSONImpl(@NonNull final TokenRelationship data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.tokenId() != null) {
            // The nested TokenID is rendered with childIndent, so its body sits one level deeper
            // than this object's fields.
            fieldLines.add(JsonTools.field(childIndent, "tokenId", TokenID.JSON, data.tokenId()));
        }
        // Both null and empty symbols are left out.
        if (data.symbol() != null && !data.symbol().isEmpty()) {
            fieldLines.add(JsonTools.field("symbol", data.symbol()));
        }
        if (data.balance() != 0) {
            fieldLines.add(JsonTools.field("balance", data.balance()));
        }
        if (data.kycStatus() != TokenKycStatus.fromProtobufOrdinal(0)) {
            // The enum is written by its proto name, the same form fromString reads back.
            fieldLines.add(JsonTools.field("kycStatus", data.kycStatus().protoName()));
        }
        if (data.freezeStatus() != TokenFreezeStatus.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("freezeStatus", data.freezeStatus().protoName()));
        }
        if (data.decimals() != 0) {
            fieldLines.add(JsonTools.field("decimals", data.decimals()));
        }
        // Only true is written, so false and an absent key both parse back to false.
        if (data.automaticAssociation()) {
            fieldLines.add(JsonTools.field("automaticAssociation", data.automaticAssociation()));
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
