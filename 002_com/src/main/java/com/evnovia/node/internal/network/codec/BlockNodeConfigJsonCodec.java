/*
 * Converts a BlockNodeConfig to and from JSON. parse walks the key/value pairs of an
 * already-parsed JSON object, fills one local per field, and builds the record once all pairs are
 * read. toJSON writes only fields that differ from their empty value. The two nested client
 * configs go to their own JSON codecs with one less level of allowed depth, so the depth limit
 * bounds recursion across codecs.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.node.internal.network.BlockNodeConfig;
import com.evnovia.node.internal.network.HelidonGrpcConfig;
import com.evnovia.node.internal.network.HelidonHttpConfig;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;

/**
 * JSON codec for {@link BlockNodeConfig}.
 */
public final class BlockNodeConfigJsonCodec implements JsonCodec<BlockNodeConfig> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    @SuppressWarnings("DuplicatedCode")
    public BlockNodeConfig parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Each nested level lowers maxDepth by one, so a chain nested deeper than the starting
        // value stops here before any field is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Locals start at the record's empty values: an empty address, zero port and priority,
            // and null for every optional or nested field. A key absent from the JSON keeps that
            // value.
            String temp_address = "";
            int temp_streaming_port = 0;
            int temp_priority = 0;
            Long temp_message_size_soft_limit_bytes = null;
            Long temp_message_size_hard_limit_bytes = null;
            HelidonHttpConfig temp_client_http_config = null;
            HelidonGrpcConfig temp_client_grpc_config = null;
            Integer temp_service_port = null;
            // Pairs are handled in document order, and a repeated key overwrites the earlier
            // value, so the last occurrence wins.
            for (final var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "address" -> {
                        // A value that is not a JSON string passes null to checkSize; the text is
                        // size-checked before it is unescaped.
                        temp_address = JsonTools.unescape(JsonTools.checkSize("address", kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(), maxSize));
                    }
                    case "streamingPort" -> {
                        temp_streaming_port = JsonTools.parseInteger(kvPair.value());
                    }
                    case "priority" -> {
                        temp_priority = JsonTools.parseInteger(kvPair.value());
                    }
                    case "messageSizeSoftLimitBytes" -> {
                        temp_message_size_soft_limit_bytes = JsonTools.parseLong(kvPair.value());
                    }
                    case "messageSizeHardLimitBytes" -> {
                        temp_message_size_hard_limit_bytes = JsonTools.parseLong(kvPair.value());
                    }
                    case "clientHttpConfig" -> {
                        // Nested objects are always parsed with strict mode off, whatever
                        // strictMode is here, so unknown keys inside the client configs are
                        // ignored.
                        temp_client_http_config = (HelidonHttpConfig)HelidonHttpConfig.JSON.parse((JSONParser.ObjContext)kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "clientGrpcConfig" -> {
                        temp_client_grpc_config = (HelidonGrpcConfig)HelidonGrpcConfig.JSON.parse((JSONParser.ObjContext)kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "servicePort" -> {
                        temp_service_port = JsonTools.parseInteger(kvPair.value());
                    }
                    default -> {
                        // Strict mode reports the key as written in the input, not its converted
                        // field name.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new BlockNodeConfig(temp_address,temp_streaming_port,temp_priority,temp_message_size_soft_limit_bytes,temp_message_size_hard_limit_bytes,temp_client_http_config,temp_client_grpc_config,temp_service_port);
        } catch (Exception ex) {
            // Every failure, including a ParseException thrown above, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    public String toJSON(@NonNull final BlockNodeConfig data, final String indent, final boolean inline) {
        final var sb = new StringBuilder();
        // When inline is true, the opening brace follows the caller's text directly without the
        // indent; the closing brace always gets the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        final var fieldLines = new ArrayList<String>();
        // Defaults are left out: a null or empty address, a zero port or priority, and any null
        // optional or nested field produce no line.
        if (data.address() != null && !data.address().isEmpty()) fieldLines.add(JsonTools.field("address", data.address()));
        if (data.streamingPort() != 0) fieldLines.add(JsonTools.field("streamingPort", data.streamingPort()));
        if (data.priority() != 0) fieldLines.add(JsonTools.field("priority", data.priority()));
        if (data.messageSizeSoftLimitBytes() != null) fieldLines.add(JsonTools.field("messageSizeSoftLimitBytes", data.messageSizeSoftLimitBytes(), true));
        if (data.messageSizeHardLimitBytes() != null) fieldLines.add(JsonTools.field("messageSizeHardLimitBytes", data.messageSizeHardLimitBytes(), true));
        // Nested records are rendered by their own codec at childIndent, one level deeper.
        if (data.clientHttpConfig() != null) fieldLines.add(JsonTools.field(childIndent, "clientHttpConfig", HelidonHttpConfig.JSON, data.clientHttpConfig()));
        if (data.clientGrpcConfig() != null) fieldLines.add(JsonTools.field(childIndent, "clientGrpcConfig", HelidonGrpcConfig.JSON, data.clientGrpcConfig()));
        if (data.servicePort() != null) fieldLines.add(JsonTools.field("servicePort", data.servicePort()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Lines are joined by a comma, a newline and childIndent. For example, streamingPort
            // 8080 and priority 1 give two lines, the second starting on its own indented line.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // With no fields written, the result is an opening and a closing brace on separate lines.
        sb.append(indent + "}");
        return sb.toString();
    }
}
