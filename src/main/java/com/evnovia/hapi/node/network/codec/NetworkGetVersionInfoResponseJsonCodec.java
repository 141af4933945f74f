/*
 * Converts NetworkGetVersionInfoResponse records to and from JSON text. Parsing walks the
 * key/value pairs of an already-parsed JSON object and hands each of the three known keys to that
 * nested type's own JSON codec, with one less level of depth. It then builds the record from
 * whatever was found, so absent keys stay null. Writing emits only the non-null fields, each
 * rendered by JsonTools.field with the nested codec, inside braces that are indented two more
 * spaces per nesting level.
 */
package com.evnovia.hapi.node.network.codec;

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
 * JSON Codec for NetworkGetVersionInfoResponse.
 */
public final class NetworkGetVersionInfoResponseJsonCodec
        extends JsonCodec<com.evnovia.hapi.node.network.NetworkGetVersionInfoResponse> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final com.evnovia.hapi.node.network.NetworkGetVersionInfoResponse parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // This depth guard runs before the try block, so its ParseException propagates unwrapped.
        // Nested parses receive maxDepth - 1, so a value of 0 still accepts this object but
        // rejects any message nested inside it.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            com.evnovia.hapi.node.base.ResponseHeader header = null;
            com.evnovia.hapi.node.base.SemanticVersion hapiProtoVersion = null;
            com.evnovia.hapi.node.base.SemanticVersion evnoviaServicesVersion = null;
            // A repeated key overwrites the earlier value, so the last occurrence wins. Each key
            // passes through JsonTools.toJsonFieldName before it is matched.
            for (var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested messages are always parsed with strictMode false, so unknown keys
                    // inside them are tolerated even when this level is strict. The value is taken
                    // as the first object child of the pair's value.
                    case "header" -> header = com.evnovia.hapi.node.base.ResponseHeader.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "hapiProtoVersion" -> hapiProtoVersion =
                            com.evnovia.hapi.node.base.SemanticVersion.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "evnoviaServicesVersion" -> evnoviaServicesVersion =
                            com.evnovia.hapi.node.base.SemanticVersion.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    default -> {
                        // In lenient mode an unrecognised key is ignored; strict mode reports the
                        // raw key text.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new com.evnovia.hapi.node.network.NetworkGetVersionInfoResponse(
                    header, hapiProtoVersion, evnoviaServicesVersion);
        } catch (Exception ex) {
            // Every exception thrown inside the loop is wrapped in a new ParseException, including
            // a ParseException already thrown by a nested codec.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(
            @NonNull final com.evnovia.hapi.node.network.NetworkGetVersionInfoResponse data,
            final String indent,
            final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // When inline is set, the opening brace continues the caller's current line, so no indent
        // is prepended; the closing brace always gets the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.header() != null) {
            fieldLines.add(
                    JsonTools.field(childIndent, "header", com.evnovia.hapi.node.base.ResponseHeader.JSON, data.header()));
        }
        if (data.hapiProtoVersion() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent, "hapiProtoVersion", com.evnovia.hapi.node.base.SemanticVersion.JSON, data.hapiProtoVersion()));
        }
        if (data.evnoviaServicesVersion() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent,
                    "evnoviaServicesVersion",
                    com.evnovia.hapi.node.base.SemanticVersion.JSON,
                    data.evnoviaServicesVersion()));
        }
        // With all three fields null, the braces enclose nothing, producing "{", a newline, the
        // indent and "}". With two fields, the body is childIndent, line1, a comma and newline,
        // childIndent, line2 and a final newline.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
