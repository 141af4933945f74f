package com.evnovia.node.internal.network.codec;

import com.evnovia.node.internal.network.BlockNodeConfig;
import com.evnovia.node.internal.network.BlockNodeTlsConfig;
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
import java.util.List;

/**
 * Converts BlockNodeConfig to and from JSON. The writer omits fields left at their defaults, and
 * parsing restores those same defaults, so a round trip keeps the value. Unknown fields are never
 * kept.
 */
public final class BlockNodeConfigJsonCodec extends JsonCodec<BlockNodeConfig> {
    /**
     * Parse from JSON object (ObjContext) into a data object.
     *
     * @param root JSON parsed object root
     * @param strictMode when true unknown fields will cause parsing to fail
     * @param depth depth of nested messages from here
     * @param maxSize Max size of any string
     * @return parsed value
     * @throws ParseException If parsing fails
     */
    @Override
    @NonNull
    protected final BlockNodeConfig parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode,
            final int depth, final int maxSize) throws ParseException {
        // Each nested object is parsed with depth - 1, so a negative depth means the nesting limit
        // was passed. This check runs before root is read.
        if (depth < 0) {
            // Infinite loop protection
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // create mutable variables for parsing
            String address = "";
            // These defaults equal what the writer omits: "" for address and 0 for the plain ints.
            // The boxed and message fields stay null when absent, which keeps "absent" apart from
            // 0.
            int streamingPort = 0;
            int priority = 0;
            Long messageSizeSoftLimitBytes = null;
            Long messageSizeHardLimitBytes = null;
            HelidonHttpConfig clientHttpConfig = null;
            HelidonGrpcConfig clientGrpcConfig = null;
            Integer servicePort = null;
            BlockNodeTlsConfig streamingTls = null;
            BlockNodeTlsConfig serviceTls = null;
            // iterate over fields and parse them
            for (JSONParser.PairContext kvPair : root.pair()) {
                // parse the field
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The size check runs on the raw escaped text before it is unescaped. A key
                    // that appears more than once is assigned each time, so the last one wins.
                    case "address" -> address = JsonTools.unescape(JsonTools.checkSize(
                            "address", kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(),
                            maxSize));
                    case "streamingPort" -> streamingPort = JsonTools.parseInteger(kvPair.value());
                    case "priority" -> priority = JsonTools.parseInteger(kvPair.value());
                    case "messageSizeSoftLimitBytes" -> messageSizeSoftLimitBytes = JsonTools.parseLong(kvPair.value());
                    case "messageSizeHardLimitBytes" -> messageSizeHardLimitBytes = JsonTools.parseLong(kvPair.value());
                    // Nested objects always parse with strictMode false, so unknown keys inside
                    // them are ignored even when this call is strict.
                    case "clientHttpConfig" -> clientHttpConfig = HelidonHttpConfig.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1, maxSize);
                    case "clientGrpcConfig" -> clientGrpcConfig = HelidonGrpcConfig.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1, maxSize);
                    case "servicePort" -> servicePort = JsonTools.parseInteger(kvPair.value());
                    case "streamingTls" -> streamingTls = BlockNodeTlsConfig.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1, maxSize);
                    case "serviceTls" -> serviceTls = BlockNodeTlsConfig.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1, maxSize);
                    default -> {
                        // Without strict mode an unknown key is dropped, because the JSON path has
                        // nowhere to keep it.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new BlockNodeConfig(
                    address,
                    streamingPort,
                    priority,
                    messageSizeSoftLimitBytes,
                    messageSizeHardLimitBytes,
                    clientHttpConfig,
                    clientGrpcConfig,
                    servicePort,
                    streamingTls,
                    serviceTls);
        } catch (Exception ex) {
            // Every failure leaves this method wrapped in a new ParseException. That includes an
            // UnknownFieldException and a ParseException from a nested parse.
            throw new ParseException(ex);
        }
    }

    /**
     * Write the data to the provided Json output.
     *
     * @param data The data to write.
     * @param indent Current indent text block.
     * @param inline When true start item on current line, caller must handle newlines afterwards.
     * @implNote Requires a text output that is initialized and ready to write. The data object must not be null.
     */
    @Override
    protected String toJSONImpl(@NonNull final BlockNodeConfig data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // {
        sb.append(inline ? "{\n" : indent + "{\n");
        // Fields and nested objects sit two spaces deeper than the braces.
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // "address" - field 1
        if (data.address() != null && !data.address().isEmpty()) {
            // A null address and an empty one are both omitted, and either parses back as "".
            fieldLines.add(JsonTools.field("address", data.address()));
        }
        // "streamingPort" - field 2
        if (data.streamingPort() != 0) {
            // Zero is omitted for the plain ints, since parsing restores 0 anyway.
            fieldLines.add(JsonTools.field("streamingPort", data.streamingPort()));
        }
        // "priority" - field 3
        if (data.priority() != 0) {
            fieldLines.add(JsonTools.field("priority", data.priority()));
        }
        // "messageSizeSoftLimitBytes" - field 4
        if (data.messageSizeSoftLimitBytes() != null) {
            // The boxed optionals are written whenever they are non-null, including 0, so null and
            // 0 stay distinct across a round trip.
            fieldLines.add(JsonTools.field("messageSizeSoftLimitBytes", data.messageSizeSoftLimitBytes(), true));
        }
        // "messageSizeHardLimitBytes" - field 5
        if (data.messageSizeHardLimitBytes() != null) {
            fieldLines.add(JsonTools.field("messageSizeHardLimitBytes", data.messageSizeHardLimitBytes(), true));
        }
        // "clientHttpConfig" - field 6
        if (data.clientHttpConfig() != null) {
            fieldLines.add(JsonTools.field(childIndent, "clientHttpConfig", HelidonHttpConfig.JSON, data.clientHttpConfig()));
        }
        // "clientGrpcConfig" - field 7
        if (data.clientGrpcConfig() != null) {
            fieldLines.add(JsonTools.field(childIndent, "clientGrpcConfig", HelidonGrpcConfig.JSON, data.clientGrpcConfig()));
        }
        // "servicePort" - field 8
        if (data.servicePort() != null) {
            fieldLines.add(JsonTools.field("servicePort", data.servicePort()));
        }
        // "streamingTls" - field 9
        if (data.streamingTls() != null) {
            fieldLines.add(JsonTools.field(childIndent, "streamingTls", BlockNodeTlsConfig.JSON, data.streamingTls()));
        }
        // "serviceTls" - field 10
        if (data.serviceTls() != null) {
            fieldLines.add(JsonTools.field(childIndent, "serviceTls", BlockNodeTlsConfig.JSON, data.serviceTls()));
        }
        // Joining puts commas only between fields. With indent "" and lines A and B the result is
        // "{\n  A,\n  B\n}". With no fields it is "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // The closing brace takes the caller's indent and has no trailing newline, so the caller
        // adds it.
        sb.append(indent + "}");
        return sb.toString();
    }
}
