/*
 * Converts a ClprSubmitBundleTransactionBody to and from JSON text. Parsing walks each key-value
 * pair of the root object, decodes the three bytes fields from base64 and reads the node id as a
 * long, then builds the body from what it found. toJSONImpl writes only fields that are non-empty
 * or non-zero, so a body holding only defaults prints as an empty object.
 */
package com.evnovia.hapi.node.clpr.codec;

import com.evnovia.hapi.node.clpr.ClprSubmitBundleTransactionBody;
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

public final class ClprSubmitBundleTransactionBodyJsonCodec extends JsonCodec<ClprSubmitBundleTransactionBody> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final ClprSubmitBundleTransactionBody parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Keys absent from the JSON leave these defaults in place: empty bytes and zero.
            Bytes temp_channel_id = Bytes.EMPTY;
            Bytes temp_bundle_payload = Bytes.EMPTY;
            long temp_endpoint_node_id = 0L;
            Bytes temp_endpoint_signature = Bytes.EMPTY;
            for (JSONParser.PairContext kvPair : root.pair()) {
                // Each key goes through toJsonFieldName before it is matched against the camelCase
                // names below.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "channelId" : {
                        // Base64 text is longer than the bytes it encodes, so the text limit is
                        // twice maxSize; a maxSize of 1000 allows 2000 characters. From
                        // Integer.MAX_VALUE / 2 upward, doubling would overflow, so the limit
                        // becomes Integer.MAX_VALUE.
                        temp_channel_id = Bytes.fromBase64(JsonTools.checkSize("channel_id", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE/2 ? maxSize*2 : Integer.MAX_VALUE));
                        break;
                    }
                    case "bundlePayload" : {
                        temp_bundle_payload = Bytes.fromBase64(JsonTools.checkSize("bundle_payload", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE/2 ? maxSize*2 : Integer.MAX_VALUE));
                        break;
                    }
                    case "endpointNodeId" : {
                        // The whole value node is handed over, not its text, so JsonTools decides
                        // how the number is read.
                        temp_endpoint_node_id = JsonTools.parseLong(kvPair.value());
                        break;
                    }
                    case "endpointSignature" : {
                        temp_endpoint_signature = Bytes.fromBase64(JsonTools.checkSize("endpoint_signature", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE/2 ? maxSize*2 : Integer.MAX_VALUE));
                        break;
                    }
                    default: {
                        // Unknown keys are silently ignored unless strictMode is set.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new ClprSubmitBundleTransactionBody(
                temp_channel_id,
                temp_bundle_payload,
                temp_endpoint_node_id,
                temp_endpoint_signature);
        } catch (Exception ex) {
            // Every failure, including a ParseException or UnknownFieldException thrown above,
            // leaves this method wrapped in a new ParseException.
            throw new ParseException(ex);
        }

    }

    /**
     * {@inheritDoc}
    */
    @Override
    protected String toJSONImpl(@NonNull final ClprSubmitBundleTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace gets no indent; the closing brace always gets indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent +  "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A bytes field is written only when it holds at least one byte.
        if ((data.channelId() != Bytes.EMPTY) && (data.channelId() != null) && (data.channelId().length() > 0)) {
            fieldLines.add(JsonTools.field("channelId", data.channelId()));
        }
        if ((data.bundlePayload() != Bytes.EMPTY) && (data.bundlePayload() != null) && (data.bundlePayload().length() > 0)) {
            fieldLines.add(JsonTools.field("bundlePayload", data.bundlePayload()));
        }
        // Zero is the default value and is left out of the output.
        if (data.endpointNodeId() != 0) {
            fieldLines.add(JsonTools.field("endpointNodeId", data.endpointNodeId()));
        }
        if ((data.endpointSignature() != Bytes.EMPTY) && (data.endpointSignature() != null) && (data.endpointSignature().length() > 0)) {
            fieldLines.add(JsonTools.field("endpointSignature", data.endpointSignature()));
        }
        // Lines are joined by a comma, a newline and the child indent, so the last field has no
        // trailing comma. An empty body prints as the opening brace, a newline, then indent and
        // "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
