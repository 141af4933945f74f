package com.evnovia.node.internal.network.codec;

import static com.evnovia.pbj.runtime.JsonTools.checkSize;
import static com.evnovia.pbj.runtime.JsonTools.field;
import static com.evnovia.pbj.runtime.JsonTools.parseBoolean;
import static com.evnovia.pbj.runtime.JsonTools.parseInteger;
import static com.evnovia.pbj.runtime.JsonTools.toJsonFieldName;
import static com.evnovia.pbj.runtime.JsonTools.unescape;

import com.evnovia.node.internal.network.HelidonGrpcConfig;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Codec to read, write, or measure HelidonGrpcConfig model objects.
 */
public final class HelidonGrpcConfigJsonCodec implements JsonCodec<HelidonGrpcConfig> {
    /**
     * Parse from JSON the HelidonGrpcConfig object.
     *
     * @param root The tree of JSON ojects that represents a parsed JSON data
     * @param strictMode indicates whether we use the strict mode or not. In
     * case of a strict mode an unknown JSON filed leads to {@link ParseException}.
     * @param maxDepth A maximum depth of nested messages.
     * @param maxSize The maximum size in bytes of the input to parse
     * or an unterminated string.
     * @return HelidonGrpcConfig parsed object
     * @throws ParseException when parsing fails
     */
    @Override
    @NonNull
    public HelidonGrpcConfig parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // This codec has no nested messages, so maxDepth is only checked here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A key missing from the JSON leaves its field null in the record. If a key repeats,
            // the last value wins.
            Boolean temp_abort_poll_time_expired = null;
            String temp_heartbeat_period = null;
            Integer temp_init_buffer_size = null;
            String temp_name = null;
            String temp_poll_wait_time = null;
            for (JSONParser.PairContext kvPair : root.pair()) {
                // Keys are matched after toJsonFieldName, against the camel-case names that toJSON
                // writes.
                switch (toJsonFieldName(kvPair.STRING().getText())) {
                    case "abortPollTimeExpired" -> temp_abort_poll_time_expired = parseBoolean(kvPair.value());
                    // A non-string value passes null to checkSize. The size check runs on the raw
                    // text before unescaping, and its message uses the proto field name.
                    case "heartbeatPeriod" -> temp_heartbeat_period = unescape(checkSize(
                            "heartbeat_period",
                            kvPair.value().STRING() == null
                                    ? null
                                    : kvPair.value().STRING().getText(),
                            maxSize));
                    case "initBufferSize" -> temp_init_buffer_size = parseInteger(kvPair.value());
                    case "name" -> temp_name = unescape(checkSize(
                            "name",
                            kvPair.value().STRING() == null
                                    ? null
                                    : kvPair.value().STRING().getText(),
                            maxSize));
                    case "pollWaitTime" -> temp_poll_wait_time = unescape(checkSize(
                            "poll_wait_time",
                            kvPair.value().STRING() == null
                                    ? null
                                    : kvPair.value().STRING().getText(),
                            maxSize));
                    // Outside strict mode, unknown keys are dropped silently; JSON parsing keeps
                    // no unknown fields.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new HelidonGrpcConfig(
                    temp_abort_poll_time_expired,
                    temp_heartbeat_period,
                    temp_init_buffer_size,
                    temp_name,
                    temp_poll_wait_time);
        } catch (final Exception ex) {
            // Every failure, including UnknownFieldException, reaches the caller as
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Write a HelidonGrpcConfig model object to the JSON output stream.
     *
     * @param data The HelidonGrpcConfig object to write.
     * @param indent The indent for this object.  Nested values will be indented by 2 spaces.
     * @return A string that represents the JSON of this object.
     */
    @Override
    public String toJSON(@NonNull final HelidonGrpcConfig data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // In inline mode the brace follows a key already on the line, so no indent is written
        // before it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Null fields are left out entirely, while an empty string or zero is still written. This
        // keeps absent and default values apart.
        if (data.abortPollTimeExpired() != null) {
            fieldLines.add(field("abortPollTimeExpired", data.abortPollTimeExpired()));
        }
        if (data.heartbeatPeriod() != null) {
            fieldLines.add(field("heartbeatPeriod", data.heartbeatPeriod()));
        }
        if (data.initBufferSize() != null) {
            fieldLines.add(field("initBufferSize", data.initBufferSize()));
        }
        if (data.name() != null) {
            fieldLines.add(field("name", data.name()));
        }
        if (data.pollWaitTime() != null) {
            fieldLines.add(field("pollWaitTime", data.pollWaitTime()));
        }
        // With no fields set, the output is just an opening and closing brace, with the closing
        // brace at indent.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent);
        sb.append("}");
        return sb.toString();
    }
}
