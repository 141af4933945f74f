/*
 * Converts ClprStreamingSyncPayload records to and from JSON: a base64 channel id plus optional
 * bundle request and response objects, each nested object handled by its own type's JSON codec.
 * Fields left at their defaults are left out on output and come back as those same defaults on
 * input.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprBundleRequest;
import com.evnovia.hapi.node.state.clpr.ClprBundleResponse;
import com.evnovia.hapi.node.state.clpr.ClprStreamingSyncPayload;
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
 * JSON codec for ClprStreamingSyncPayload.
 */
public final class ClprStreamingSyncPayloadJsonCodec extends JsonCodec<ClprStreamingSyncPayload> {
    /**
     * {@inheritDoc}.
     */
    @Override
    @NonNull
    protected final ClprStreamingSyncPayload parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // The channel id defaults to empty bytes, while an absent request or response stays
            // null in the record.
            Bytes temp_channel_id = Bytes.EMPTY;
            ClprBundleRequest temp_bundle_request = null;
            ClprBundleResponse temp_bundle_response = null;
            for (final var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "channelId" -> {
                        // Base64 text is longer than the bytes it encodes, so the string limit is
                        // twice maxSize, capped to avoid int overflow: maxSize 1000 allows 2000
                        // characters, and any maxSize of Integer.MAX_VALUE/2 or more allows
                        // Integer.MAX_VALUE.
                        temp_channel_id = Bytes.fromBase64(JsonTools.checkSize("channel_id", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE/2 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    case "bundleRequest" -> {
                        // Nested objects are always parsed non-strict, whatever strictMode this
                        // call received, and with one less level of depth budget.
                        temp_bundle_request = ClprBundleRequest.JSON
                                .parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "bundleResponse" -> {
                        temp_bundle_response = ClprBundleResponse.JSON
                                .parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new ClprStreamingSyncPayload(
                    temp_channel_id, temp_bundle_request, temp_bundle_response);
        } catch (final Exception ex) {
            // Every failure, including nested ParseExceptions and the strict-mode
            // UnknownFieldException, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    protected String toJSONImpl(@NonNull final ClprStreamingSyncPayload data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // The channel id is written only when it holds at least one byte; the identity check
        // against Bytes.EMPTY skips the other tests for the default value.
        if (data.channelId() != Bytes.EMPTY && data.channelId() != null && data.channelId().length() > 0) {
            fieldLines.add(JsonTools.field("channelId", data.channelId()));
        }
        if (data.bundleRequest() != null) {
            // Nested objects receive childIndent so their braces and fields sit one level deeper.
            fieldLines.add(JsonTools.field(childIndent, "bundleRequest", ClprBundleRequest.JSON, data.bundleRequest()));
        }
        if (data.bundleResponse() != null) {
            fieldLines.add(JsonTools.field(childIndent, "bundleResponse", ClprBundleResponse.JSON, data.bundleResponse()));
        }
        // Present fields are joined with a comma, a newline and childIndent, so three fields give
        // three lines and no trailing comma.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
