/*
 * Reads and writes a BlockNodeConfig as a JSON object with two keys, address and port. parse walks
 * the pairs of an already-parsed object context and fills local defaults, the empty string and
 * zero, which stay in place for absent keys. It builds the config once all pairs are read. toJSON
 * writes only the fields that differ from those same defaults.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.node.internal.network.BlockNodeConfig;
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
 * JSON-compatible codec for {@link BlockNodeConfig}.
 */
public final class BlockNodeConfigJsonCodec implements JsonCodec<BlockNodeConfig> {
    @Override
    public @NonNull BlockNodeConfig parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A negative remaining depth means the caller has already nested too deep; the check runs
        // before any pair is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            String address = "";
            int port = 0;
            // Keys are handled in order, so a repeated key leaves its last value.
            for (JSONParser.PairContext kvPair : root.pair()) {
                final String tag = kvPair.STRING().getText();
                switch (tag) {
                    case "address" -> {
                        address = JsonTools.unescape(kvPair.value().STRING().getText());
                    }
                    case "port" -> {
                        port = JsonTools.parseInteger(kvPair.value());
                    }
                    default -> {
                        // Outside strict mode an unknown key is ignored; in strict mode the
                        // UnknownFieldException is caught below and wrapped like any other
                        // failure.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new BlockNodeConfig(address, port);
        } catch (final Exception ex) {
            // Every failure, including an unknown key or a value of the wrong JSON type, leaves
            // this method as a ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final BlockNodeConfig data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace follows the caller's text directly; otherwise it gets
        // the same indent as the closing brace.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String classIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // Defaults are omitted, so a config with an empty address and port 0 prints as just an
        // opening brace, a newline and the closing brace.
        if (!"".equals(data.address())) {
            fields.add(JsonTools.field("address", data.address()));
        }
        if (data.port() != 0) {
            fields.add(JsonTools.field("port", data.port()));
        }
        if (!fields.isEmpty()) {
            sb.append(classIndent);
            // Fields are joined with a comma, a newline and the deeper indent, so each one sits on
            // its own line.
            sb.append(String.join(",\n" + classIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
