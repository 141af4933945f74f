/*
 * Converts a BlockNodeTlsConfig to and from JSON. parseImpl matches each key of a parsed JSON
 * object to "enabled" or "certificateSha384", starting from false and null, and toJSONImpl writes
 * only the fields that differ from those starting values.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.node.internal.network.BlockNodeTlsConfig;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class BlockNodeTlsConfigJsonCodec extends JsonCodec<BlockNodeTlsConfig> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final BlockNodeTlsConfig parseImpl(
            @Nullable final JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        // This message has no nested messages, but the depth check is still applied to the budget
        // the caller passes in.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Keys that are absent leave these starting values, so an empty object parses to
            // enabled false and no certificate.
            boolean tempEnabled = false;
            String tempCertificateSha384 = null;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "enabled" -> tempEnabled = JsonTools.parseBoolean(kvPair.value());
                    // When the value is not a JSON string, STRING() is null and null is passed on
                    // instead of text; the snake_case label is the name checkSize reports for this
                    // field.
                    case "certificateSha384" -> tempCertificateSha384 = JsonTools.unescape(
                            JsonTools.checkSize(
                                    "certificate_sha384",
                                    kvPair.value().STRING() == null
                                            ? null
                                            : kvPair.value()
                                            .STRING()
                                            .getText(),
                                    maxSize));
                    default -> {
                        // Unrecognized keys fail only in strict mode; otherwise they are dropped.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }

            return new BlockNodeTlsConfig(tempEnabled, tempCertificateSha384);
        } catch (Exception ex) {
            // Every failure, including unknown keys in strict mode, is rethrown as a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final BlockNodeTlsConfig data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline mode leaves out the leading indent because the brace continues a line the caller
        // has already started.
        sb.append(inline ? "{\n" : indent + "{\n");

        final String childIndent = indent + "  ";

        final List<String> fieldLines = new ArrayList<>();
        // false is the starting value used by parseImpl, so it is omitted and only true is
        // written.
        if (data.enabled() != false)
            fieldLines.add(JsonTools.field("enabled", data.enabled()));
        // Only null is omitted; an empty string is still written as a field.
        if (data.certificateSha384() != null)
            fieldLines.add(JsonTools.field("certificateSha384", data.certificateSha384()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // The separator goes only between entries, so one field produces no comma.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
