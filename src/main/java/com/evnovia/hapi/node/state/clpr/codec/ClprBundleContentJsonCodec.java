/*
 * Converts ClprBundleContent to and from JSON. parseImpl reads up to five keys: two nested
 * messages handled by their own JSON codecs, an array of ClprMessagePayload parsed element by
 * element, and two base64 byte fields. Every nested parse receives maxDepth - 1, so each level of
 * nesting uses up one unit of the depth budget. toJSONImpl writes only the fields that are present
 * or non-empty.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprBundleContent;
import com.evnovia.hapi.node.state.clpr.ClprEndpointManifest;
import com.evnovia.hapi.node.state.clpr.ClprMessagePayload;
import com.evnovia.hapi.node.state.clpr.ClprQueueMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Json Codec for ClprBundleContent
 */
public final class ClprBundleContentJsonCodec extends JsonCodec<ClprBundleContent> {

    @Override
    @NonNull
    protected final ClprBundleContent parseImpl(
        @Nullable final JSONParser.ObjContext root,
        final boolean strictMode,
        final int maxDepth,
        final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A key that never appears keeps its default: null for the nested messages, an empty
            // list for messages, and Bytes.EMPTY for the byte fields.
            ClprQueueMetadata metadata = null;
            List<ClprMessagePayload> messages = Collections.emptyList();
            Bytes newTrustAnchor = Bytes.EMPTY;
            Bytes newTrustAnchorId = Bytes.EMPTY;
            ClprEndpointManifest newEndpointManifest = null;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // The nested parse is passed false for strictMode, so unknown keys inside
                    // metadata are ignored even when the outer parse is strict.
                    case "metadata" -> metadata = ClprQueueMetadata.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // The raw array is checked against maxSize before each element is parsed with
                    // ClprMessagePayload.JSON.
                    case "messages" -> messages = JsonTools.parseObjArray(
                            JsonTools.checkSize("messages", kvPair.value().arr().value(), maxSize),
                            ClprMessagePayload.JSON, maxDepth - 1, maxSize);
                    // The key is matched by its camelCase name, while the size check is labelled
                    // with the snake_case name. The string limit is doubled under the same
                    // overflow guard as the other byte fields.
                    case "newTrustAnchor" -> newTrustAnchor = Bytes.fromBase64(JsonTools.checkSize(
                            "new_trust_anchor", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "newTrustAnchorId" -> newTrustAnchorId = Bytes.fromBase64(JsonTools.checkSize(
                            "new_trust_anchor_id", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    // Like metadata, the manifest is parsed with strictMode forced to false.
                    case "newEndpointManifest" -> newEndpointManifest = ClprEndpointManifest.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ClprBundleContent(metadata, messages, newTrustAnchor, newTrustAnchorId, newEndpointManifest);
        } catch (Exception ex) {
            // Errors from nested codecs and from size checks also arrive here and are wrapped in a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final ClprBundleContent data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.metadata() != null) {
            // Nested objects get childIndent so that their own fields are indented one level
            // deeper.
            fieldLines.add(JsonTools.field(childIndent, "metadata", ClprQueueMetadata.JSON, data.metadata()));
        }
        // An empty messages list is left out; parsing the output again restores the empty-list
        // default.
        if (!data.messages().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "messages", ClprMessagePayload.JSON, data.messages()));
        }
        // Empty trust-anchor bytes are left out, matching the Bytes.EMPTY default that parseImpl
        // assumes when the key is absent.
        if (data.newTrustAnchor() != Bytes.EMPTY && data.newTrustAnchor() != null && data.newTrustAnchor().length() > 0) {
            fieldLines.add(JsonTools.field("newTrustAnchor", data.newTrustAnchor()));
        }
        if (data.newTrustAnchorId() != Bytes.EMPTY && data.newTrustAnchorId() != null && data.newTrustAnchorId().length() > 0) {
            fieldLines.add(JsonTools.field("newTrustAnchorId", data.newTrustAnchorId()));
        }
        if (data.newEndpointManifest() != null) {
            fieldLines.add(JsonTools.field(childIndent, "newEndpointManifest", ClprEndpointManifest.JSON, data.newEndpointManifest()));
        }
        // If every field was left out, the output is just the braces, such as "{\n}" for indent
        // "".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
