/*
 * Converts ClprServiceEndpoint records to and from JSON: parsing reads the object's key/value
 * pairs into two locals that start at an empty string and zero, and writing emits only the fields
 * that differ from those defaults.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprServiceEndpoint;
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
 * JSON codec for ClprServiceEndpoint.
 */
public final class ClprServiceEndpointJsonCodec extends JsonCodec<ClprServiceEndpoint> {
    /**
     * {@inheritDoc}.
     */
    @Override
    @NonNull
    protected final ClprServiceEndpoint parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Keys missing from the JSON keep these defaults, which are the values toJSONImpl
            // omits, so an empty address with port 0 round-trips through an empty object.
            String temp_ip_address = "";
            int temp_port = 0;
            for (final var kvPair : root.pair()) {
                // Keys go through toJsonFieldName before being matched against the camelCase names
                // below; unmatched keys are ignored unless strictMode is set.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "ipAddress" -> {
                        // If the value is not a JSON string, STRING() is null and null is passed
                        // to the size check instead of calling getText on it.
                        temp_ip_address = JsonTools.unescape(
                                JsonTools.checkSize("ip_address", kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(), maxSize));
                    }
                    case "port" -> temp_port = JsonTools.parseInteger(kvPair.value());
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new ClprServiceEndpoint(temp_ip_address, temp_port);
        } catch (final Exception ex) {
            // Every failure, including the strict-mode UnknownFieldException, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    protected String toJSONImpl(@NonNull final ClprServiceEndpoint data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace gets no indent, while the closing brace below always
        // does.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.ipAddress() != null && !data.ipAddress().isEmpty()) {
            fieldLines.add(JsonTools.field("ipAddress", data.ipAddress()));
        }
        if (data.port() != 0) {
            fieldLines.add(JsonTools.field("port", data.port()));
        }
        // With no fields to write, the output is only the two braces, e.g. "{\n}" at an empty
        // indent.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
