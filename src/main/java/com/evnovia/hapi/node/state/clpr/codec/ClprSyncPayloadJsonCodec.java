/*
 * Converts ClprSyncPayload records to and from JSON. parseImpl walks the object's key/value pairs,
 * decoding channelId and bundlePayload from base64 and ignoring or rejecting any other key.
 * toJSONImpl writes back only the non-empty byte fields as an indented object.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprSyncPayload;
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
 * JSON codec for ClprSyncPayload.
 */
public final class ClprSyncPayloadJsonCodec extends JsonCodec<ClprSyncPayload> {
    @NonNull
    @Override
    protected final ClprSyncPayload parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Init all fields to their default values.
            Bytes temp_channel_id = Bytes.EMPTY;
            // A key missing from the object leaves its field empty, and a repeated key overwrites
            // the earlier value.
            Bytes temp_bundle_payload = Bytes.EMPTY;
            // Loop through all fields.
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The limit given to checkSize is twice maxSize, so maxSize 1000 allows 2000.
                    // From 1073741823 upward, near where doubling would overflow an int,
                    // Integer.MAX_VALUE is used instead.
                    case "channelId" -> temp_channel_id = Bytes.fromBase64(JsonTools.checkSize(
                            "channel_id", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "bundlePayload" -> temp_bundle_payload = Bytes.fromBase64(JsonTools.checkSize(
                            "bundle_payload", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Create object once fully parsed.
            return new ClprSyncPayload(temp_channel_id, temp_bundle_payload);
        } catch (Exception ex) {
            // Every failure, including a ParseException from a nested call, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final ClprSyncPayload data, String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // An inline object follows its key on the same line, so only a standalone object gets the
        // indent before its opening brace. The closing brace always gets the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fields = new ArrayList<>();
        // Null and zero-length values are omitted, so an empty field and a missing key produce the
        // same output.
        if (data.channelId() != Bytes.EMPTY
                && data.channelId() != null
                && data.channelId().length() > 0) {
            fields.add(JsonTools.field("channelId", data.channelId()));
        }
        if (data.bundlePayload() != Bytes.EMPTY
                && data.bundlePayload() != null
                && data.bundlePayload().length() > 0) {
            fields.add(JsonTools.field("bundlePayload", data.bundlePayload()));
        }
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        sb.append(indent);
        sb.append("}");
        return sb.toString();
    }
}
