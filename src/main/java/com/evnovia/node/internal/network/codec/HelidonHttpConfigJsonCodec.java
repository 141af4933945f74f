/*
 * Converts a HelidonHttpConfig to and from JSON. Every one of its eight fields is nullable. parse
 * sets only the fields whose keys appear and leaves the rest null. toJSON writes only non-null
 * fields, so a missing field stays missing across a round trip instead of turning into zero, false
 * or an empty string.
 */
package com.evnovia.node.internal.network.codec;

import static com.evnovia.pbj.runtime.JsonTools.*;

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
 * JSON Codec for HelidonHttpConfig. Provides methods for writing and reading bytes in JSON format.
 */
public final class HelidonHttpConfigJsonCodec extends JsonCodec<HelidonHttpConfig> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public HelidonHttpConfig parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth,
            final int maxSize) throws ParseException {
        // Nothing here recurses, but the depth check still rejects a caller that has already used
        // up its depth.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Every exception, including UnknownFieldException, is rethrown wrapped in a
        // ParseException.
        try {
            // declare all the fields as nullable locals
            String temp_flow_control_block_timeout = null;
            // Null rather than 0 or false lets an absent key be told apart from an explicit zero
            // or false value.
            Integer temp_initial_window_size = null;
            Integer temp_max_frame_size = null;
            Long temp_max_header_list_size = null;
            String temp_name = null;
            Boolean temp_ping = null;
            String temp_ping_timeout = null;
            Boolean temp_prior_knowledge = null;
            // build each field by examining each JSON element
            for (final JSONParser.PairContext kvPair : root.pair()) {
                final var fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // A value that is not a JSON string, such as a number, gives null text, and
                    // that null is passed on to checkSize and unescape. The string fields name and
                    // pingTimeout follow the same pattern.
                    case "flowControlBlockTimeout" -> temp_flow_control_block_timeout = unescape(checkSize("flow_control_block_timeout", kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(), maxSize));
                    // The integer, long and boolean fields are read from the whole value context
                    // rather than from its STRING token.
                    case "initialWindowSize" -> temp_initial_window_size = parseInteger(kvPair.value());
                    case "maxFrameSize" -> temp_max_frame_size = parseInteger(kvPair.value());
                    case "maxHeaderListSize" -> temp_max_header_list_size = parseLong(kvPair.value());
                    case "name" -> temp_name = unescape(checkSize("name", kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(), maxSize));
                    case "ping" -> temp_ping = parseBoolean(kvPair.value());
                    case "pingTimeout" -> temp_ping_timeout = unescape(checkSize("ping_timeout", kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(), maxSize));
                    case "priorKnowledge" -> temp_prior_knowledge = parseBoolean(kvPair.value());
                    // A key that matches none of the names is skipped silently unless strictMode
                    // is set.
                    default -> {
                        if (strictMode) {
                            // The exception carries the original key text, not the normalised
                            // name.
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // finally build new object with all values from JSON object
            return new HelidonHttpConfig(
                    temp_flow_control_block_timeout,
                    temp_initial_window_size,
                    temp_max_frame_size,
                    temp_max_header_list_size,
                    temp_name,
                    temp_ping,
                    temp_ping_timeout,
                    temp_prior_knowledge);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final HelidonHttpConfig data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // As in other codecs, inline drops the indent before the opening brace only; the closing
        // brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  "; // 2 spaces for child fields
        final List<String> fieldLines = new ArrayList<>();
        // Each field is written only when non-null, which mirrors the null defaults in parse.
        if (data.flowControlBlockTimeout() != null) {
            fieldLines.add(field("flowControlBlockTimeout", data.flowControlBlockTimeout()));
        }
        if (data.initialWindowSize() != null) {
            fieldLines.add(field("initialWindowSize", data.initialWindowSize()));
        }
        if (data.maxFrameSize() != null) {
            fieldLines.add(field("maxFrameSize", data.maxFrameSize()));
        }
        if (data.maxHeaderListSize() != null) {
            // Only the 64-bit field passes the extra true argument to field.
            fieldLines.add(field("maxHeaderListSize", data.maxHeaderListSize(), true));
        }
        if (data.name() != null) {
            fieldLines.add(field("name", data.name()));
        }
        if (data.ping() != null) {
            fieldLines.add(field("ping", data.ping()));
        }
        if (data.pingTimeout() != null) {
            fieldLines.add(field("pingTimeout", data.pingTimeout()));
        }
        if (data.priorKnowledge() != null) {
            fieldLines.add(field("priorKnowledge", data.priorKnowledge()));
        }
        // Joining with the comma plus newline and child indent avoids a trailing comma; an
        // all-null config prints as "{", a newline, the indent and "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
