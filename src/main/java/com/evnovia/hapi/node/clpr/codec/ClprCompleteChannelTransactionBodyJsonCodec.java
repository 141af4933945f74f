/*
 * Converts ClprCompleteChannelTransactionBody records to and from JSON. parseImpl walks the
 * key/value pairs of an already parsed JSON object. It starts every field at its default,
 * overwrites a field whenever a matching key appears, and builds the record once at the end.
 * toJSONImpl goes the other way and emits only fields that differ from their defaults. The
 * verifierContract field is handed to ContractID.JSON in both directions, so nesting depth and
 * indentation pass down to that codec.
 */
package com.evnovia.hapi.node.clpr.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.clpr.ClprCompleteChannelTransactionBody;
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
 * JSON Codec for objects of type {@link ClprCompleteChannelTransactionBody}
 */
public final class ClprCompleteChannelTransactionBodyJsonCodec extends JsonCodec<ClprCompleteChannelTransactionBody> {
    /**
     * Builds the record from a parsed JSON object. A key seen twice keeps its last value, and any
     * exception thrown while reading a pair comes out of this method as a ParseException.
     */
    @NonNull
    @SuppressWarnings({"DuplicatedCode", "ConstantConditions"})
    @Override
    protected final ClprCompleteChannelTransactionBody parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Reject payloads nested deeper than allowed.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Defaults match the proto3 zero values, so a key left out of the JSON gives the same
            // record as an explicit empty value; verifierContract stays null when absent.
            Bytes temp_channel_id = Bytes.EMPTY;
            Bytes temp_public_key = Bytes.EMPTY;
            Bytes temp_signature = Bytes.EMPTY;
            ClprSignatureScheme temp_signature_scheme = ClprSignatureScheme.fromProtobufOrdinal(0);
            ContractID temp_verifier_contract = null;
            Bytes temp_config_proof_bytes = Bytes.EMPTY;
            Bytes temp_endpoint_manifest_proof_bytes = Bytes.EMPTY;

            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "channelId" -> {
                        // Base64 text is longer than the bytes it encodes, so the text length cap
                        // is twice maxSize. The ternary keeps the doubling from overflowing int:
                        // maxSize 1000 allows 2000 characters, while maxSize 1,200,000,000 (above
                        // Integer.MAX_VALUE / 2) caps at Integer.MAX_VALUE.
                        temp_channel_id = Bytes.fromBase64(JsonTools.checkSize(
                                "channel_id", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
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
                    case "verifierContract" -> {
                        // The nested object is the first child of the value node. It is parsed
                        // with one less level of depth, so each nesting step counts against
                        // maxDepth and a chain that is too deep fails the depth check at the top.
                        temp_verifier_contract = ContractID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "configProofBytes" -> {
                        temp_config_proof_bytes = Bytes.fromBase64(JsonTools.checkSize(
                                "config_proof_bytes", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    case "endpointManifestProofBytes" -> {
                        temp_endpoint_manifest_proof_bytes = Bytes.fromBase64(JsonTools.checkSize(
                                "endpoint_manifest_proof_bytes", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    default -> {
                        // Unrecognised keys are ignored unless strictMode is set, in which case
                        // the raw key text is reported.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                    }
                }

                return new ClprCompleteChannelTransactionBody(
                                temp_channel_id, temp_public_key, temp_signature, temp_signature_scheme, temp_verifier_contract, temp_config_proof_bytes, temp_endpoint_manifest_proof_bytes);
            } catch (final Exception ex) {
                // Every failure, whether a bad key, bad base64 or an error from the nested codec,
                // reaches callers as a single ParseException type.
                throw new ParseException(ex);
            }
    }

    /**
     * Writes the record as a JSON object. indent is the prefix for the closing brace and children
     * get two more spaces, so indent "  " gives field lines prefixed by four spaces.
     */
    @Override
    protected String toJSONImpl(
            @NonNull final ClprCompleteChannelTransactionBody data,
            final String indent,
            final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true, no indent is written before the opening brace; otherwise the brace
        // is prefixed by indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
            // The null check comes before length() so a null value is skipped rather than
            // dereferenced, and an empty value that is not the Bytes.EMPTY instance is still
            // skipped by the length test.
            if (data.channelId() != Bytes.EMPTY && data.channelId() != null && data.channelId().length() > 0)
                fieldLines.add(JsonTools.field("channelId", data.channelId() ));
            if (data.publicKey() != Bytes.EMPTY && data.publicKey() != null && data.publicKey().length() > 0)
                fieldLines.add(JsonTools.field("publicKey", data.publicKey() ));
            if (data.signature() != Bytes.EMPTY && data.signature() != null && data.signature().length() > 0)
                fieldLines.add(JsonTools.field("signature", data.signature() ));
            // Only the scheme at protobuf ordinal 0 is treated as the default and left out; any
            // other scheme is written by its proto name.
            if (data.signatureScheme() != ClprSignatureScheme.fromProtobufOrdinal(0))
                fieldLines.add(JsonTools.field("signatureScheme", data.signatureScheme().protoName()));
            if (data.verifierContract() != null)
                fieldLines.add(JsonTools.field(childIndent, "verifierContract", ContractID.JSON, data.verifierContract()));
            if (data.configProofBytes() != Bytes.EMPTY && data.configProofBytes() != null && data.configProofBytes().length() > 0)
                fieldLines.add(JsonTools.field("configProofBytes", data.configProofBytes() ));
            if (data.endpointManifestProofBytes() != Bytes.EMPTY && data.endpointManifestProofBytes() != null && data.endpointManifestProofBytes().length() > 0)
                fieldLines.add(JsonTools.field("endpointManifestProofBytes", data.endpointManifestProofBytes() ));
        // A record with every field at its default prints as an empty object: the open brace line
        // is followed directly by the indented closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
