/*
 * Converts ClprCompleteConnectorTransactionBody records to and from JSON, following the same steps
 * as the channel body codec. parseImpl starts every field at its default, overwrites it for each
 * matching key and builds the record once at the end. toJSONImpl emits only non-default fields, in
 * declaration order. Two fields are nested messages handled by the ContractID and Key JSON codecs
 * with one less level of depth, and lockedStake is the only numeric field.
 */
package com.evnovia.hapi.node.clpr.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.clpr.ClprCompleteConnectorTransactionBody;
import com.evnovia.hapi.node.clpr.ClprSignatureScheme;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON Codec for objects of type {@link ClprCompleteConnectorTransactionBody}
 */
public final class ClprCompleteConnectorTransactionBodyJsonCodec extends JsonCodec<ClprCompleteConnectorTransactionBody> {
    /**
     * Every failure inside the loop, including an undecodable base64 string or a nested parse
     * error, comes out as a ParseException. A repeated key keeps its last value.
     */
    @NonNull
    @SuppressWarnings({"DuplicatedCode", "ConstantConditions"})
    @Override
    protected final ClprCompleteConnectorTransactionBody parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Reject payloads nested deeper than allowed.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Keys that never appear leave proto3 defaults: empty bytes, scheme ordinal 0, null
            // for both messages and zero stake.
            Bytes temp_connector_id = Bytes.EMPTY;
            Bytes temp_public_key = Bytes.EMPTY;
            Bytes temp_signature = Bytes.EMPTY;
            ClprSignatureScheme temp_signature_scheme = ClprSignatureScheme.fromProtobufOrdinal(0);
            Bytes temp_salt = Bytes.EMPTY;
            Bytes temp_channel_id = Bytes.EMPTY;
            ContractID temp_connector_contract = null;
            Key temp_admin_key = null;
            long temp_locked_stake = 0;

            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "connectorId" -> {
                        // The text cap is twice maxSize because base64 expands bytes, so maxSize
                        // 512 allows 1024 characters. For maxSize at or above Integer.MAX_VALUE /
                        // 2 the cap becomes Integer.MAX_VALUE, so the doubling cannot overflow.
                        temp_connector_id = Bytes.fromBase64(JsonTools.checkSize(
                                "connector_id", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    case "publicKey" -> {
                        temp_public_key = Bytes.fromBase64(JsonTools.checkSize(
                                "public_key", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    case "signature" -> {
                        temp_signature = Bytes.fromBase64(JsonTools.checkSize(
                                "signature", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    case "signatureScheme" -> {
                        // The scheme arrives as a string and is resolved by
                        // ClprSignatureScheme.fromString.
                        temp_signature_scheme = ClprSignatureScheme.fromString(kvPair.value().STRING().getText());
                    }
                    case "salt" -> {
                        temp_salt = Bytes.fromBase64(JsonTools.checkSize(
                                "salt", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    case "channelId" -> {
                        temp_channel_id = Bytes.fromBase64(JsonTools.checkSize(
                                "channel_id", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    case "connectorContract" -> {
                        temp_connector_contract = ContractID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "adminKey" -> {
                        // Like connectorContract, adminKey is the first child object of the value
                        // and is parsed with maxDepth - 1, so a deeply nested key structure runs
                        // into the depth check at the top of the nested codec.
                        temp_admin_key = Key.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "lockedStake" -> {
                        // The long is read by JsonTools.parseLong from the whole value node, not
                        // from its STRING token as the other fields are.
                        temp_locked_stake = JsonTools.parseLong(kvPair.value());
                    }
                    default -> {
                        // Unrecognised keys are ignored unless strictMode is set, in which case
                        // the raw key text is reported.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }

            return new ClprCompleteConnectorTransactionBody(
                    temp_connector_id, temp_public_key, temp_signature, temp_signature_scheme, temp_salt, temp_channel_id, temp_connector_contract, temp_admin_key, temp_locked_stake);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * Produces an object whose field lines are joined by a comma and newline and prefixed by
     * childIndent. Nested messages receive childIndent, so their own lines sit one level deeper.
     */
    @Override
    protected String toJSONImpl(
            @NonNull final ClprCompleteConnectorTransactionBody data,
            final String indent,
            final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // Byte fields are left out when empty or null, and the null check comes before length() so
        // a null value is never dereferenced.
        if (data.connectorId() != Bytes.EMPTY && data.connectorId() != null && data.connectorId().length() > 0) {
            fieldLines.add(JsonTools.field("connectorId", data.connectorId()));
        }
        if (data.publicKey() != Bytes.EMPTY && data.publicKey() != null && data.publicKey().length() > 0) {
            fieldLines.add(JsonTools.field("publicKey", data.publicKey()));
        }
        if (data.signature() != Bytes.EMPTY && data.signature() != null && data.signature().length() > 0) {
            fieldLines.add(JsonTools.field("signature", data.signature()));
        }
        // Scheme ordinal 0 is the default and is not written; any other scheme is written by its
        // proto name.
        if (data.signatureScheme() != ClprSignatureScheme.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("signatureScheme", data.signatureScheme().protoName()));
        }
        if (data.salt() != Bytes.EMPTY && data.salt() != null && data.salt().length() > 0) {
            fieldLines.add(JsonTools.field("salt", data.salt()));
        }
        if (data.channelId() != Bytes.EMPTY && data.channelId() != null && data.channelId().length() > 0) {
            fieldLines.add(JsonTools.field("channelId", data.channelId()));
        }
        if (data.connectorContract() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent, "connectorContract", ContractID.JSON, data.connectorContract()));
        }
        if (data.adminKey() != null) {
            fieldLines.add(JsonTools.field(childIndent, "adminKey", Key.JSON, data.adminKey()));
        }
        // A zero stake is left out, which is why it reads back as the same default as an unset
        // field.
        if (data.lockedStake() != 0) {
            fieldLines.add(JsonTools.field("lockedStake", data.lockedStake()));
        }
        // With no non-default fields, the output is just the opening line followed by the closing
        // brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        // The closing brace takes indent in both modes; only the opening brace depends on inline.
        sb.append(indent + "}");
        return sb.toString();
    }
}
