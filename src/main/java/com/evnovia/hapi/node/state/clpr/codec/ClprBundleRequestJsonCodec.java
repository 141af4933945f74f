/*
 * Converts a ClprBundleRequest to and from JSON. parseImpl walks the pairs of an already parsed
 * JSON object, matches each key to one of four fields and leaves any field it does not find at its
 * default. toJSONImpl prints only the fields that differ from those defaults, so a record at all
 * defaults prints as an empty object.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprBundleRequest;
import com.evnovia.hapi.node.state.clpr.ClprChannelStatus;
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
 * JSON codec for {@link ClprBundleRequest}
 */
public final class ClprBundleRequestJsonCodec extends JsonCodec<ClprBundleRequest> {

    /**
     * depth is used only for the entry check because this record has no nested messages. Unknown
     * keys are ignored unless strictMode is set. Any failure in the loop, including that
     * unknown-field error, comes out wrapped in a ParseException.
     */
    @NonNull
    @Override
    protected final ClprBundleRequest parseImpl(@Nullable JSONParser.ObjContext jsonObj, boolean strictMode,
            int depth, int maxSize)
            throws ParseException {
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_current_received_message_id = 0;
            ClprChannelStatus temp_current_status = ClprChannelStatus.fromProtobufOrdinal(0);
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_current_trust_anchor_id =
                    com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            long temp_current_endpoint_manifest_version = 0;

            // Process each field in the JSON object
            for (JSONParser.PairContext kvPair : jsonObj.pair()) {

                // Keys pass through toJsonFieldName before being matched against the camel-case
                // names below.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case ("currentReceivedMessageId") -> {
                        temp_current_received_message_id = JsonTools.parseLong(kvPair.value());
                    }
                    case ("currentStatus") -> {
                        temp_current_status = ClprChannelStatus.fromString(kvPair.value().STRING().getText());
                    }
                    case ("currentTrustAnchorId") -> {
                        // The Base64 text is size-checked before decoding against twice maxSize,
                        // or Integer.MAX_VALUE when doubling would overflow an int. For example,
                        // maxSize 1000 allows 2000 characters.
                        temp_current_trust_anchor_id = Bytes.fromBase64(JsonTools.checkSize(
                                "current_trust_anchor_id",
                                kvPair.value().STRING().getText(),
                                maxSize < (Integer.MAX_VALUE / 2) ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    case ("currentEndpointManifestVersion") -> {
                        temp_current_endpoint_manifest_version = JsonTools.parseLong(kvPair.value());
                    }
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ClprBundleRequest(
                    temp_current_received_message_id,
                    temp_current_status,
                    temp_current_trust_anchor_id,
                    temp_current_endpoint_manifest_version);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    // Fields holding their default value are left out of the output.
    @Override
    protected String toJSONImpl(@NonNull ClprBundleRequest data, String indent, boolean inline) {
        // Only the opening brace skips the indent when inline is set; the closing brace always
        // takes it. Fields sit one level deeper and are joined by a comma and a newline.
        final var sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";
        final List<String> fieldsOut = new ArrayList<>();
        if (data.currentReceivedMessageId() != 0) {
            fieldsOut.add(JsonTools.field("currentReceivedMessageId", data.currentReceivedMessageId()));
        }
        if (data.currentStatus() != ClprChannelStatus.fromProtobufOrdinal(0)) {
            fieldsOut.add(JsonTools.field("currentStatus", data.currentStatus().protoName()));
        }
        // Null or empty bytes count as the default and are left out.
        if (data.currentTrustAnchorId() != Bytes.EMPTY && data.currentTrustAnchorId() != null && data.currentTrustAnchorId().length() > 0) {
            fieldsOut.add(JsonTools.field("currentTrustAnchorId", data.currentTrustAnchorId()));
        }
        if (data.currentEndpointManifestVersion() != 0) {
            fieldsOut.add(JsonTools.field("currentEndpointManifestVersion", data.currentEndpointManifestVersion()));
        }
        // With no fields to print, only the two braces are written.
        if (!fieldsOut.isEmpty()) {
            sb.append(indent2).append(String.join(",\n" + indent2, fieldsOut)).append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
