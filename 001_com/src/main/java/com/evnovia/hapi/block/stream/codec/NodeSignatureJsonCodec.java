package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.NodeSignature;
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
 * JSON codec for {@link NodeSignature}
 */
public final class NodeSignatureJsonCodec extends JsonCodec<NodeSignature> {

    /**
     * Parse from JSON object
     *
     * @param json the JSON object to parse
     * @param strictMode if true, unknown fields cause parse error
     * @param maxDepth maximum depth of nested messages
     * @return the parsed object
     * @throws ParseException if the input data could not be parsed
     */
    @NonNull
    @Override
    public NodeSignature parse(@Nullable final JSONParser.ObjContext json, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The depth check runs before the JSON is read, so a negative budget fails even for an
        // empty object.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These start values are the defaults. A key missing from the JSON leaves nodeId at 0
            // and signature empty.
            long nodeId = 0;
            Bytes signature = Bytes.EMPTY;

            for (final JSONParser.PairContext kvPair : json.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Pairs are applied in order, so if a key appears twice the last value wins.
                    case "nodeId" -> nodeId = JsonTools.parseLong(kvPair.value());
                    // signature must be a JSON string holding base64 text.
                    case "signature" -> signature = Bytes.fromBase64(kvPair.value()
                            .STRING()
                            .getText());
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new NodeSignature(nodeId, signature);
        } catch (Exception e) {
            // Every failure is wrapped in a ParseException, including unknown keys in strict mode
            // and bad base64.
            throw new ParseException(e);
        }
    }

    /**
     * Convert to JSON string
     *
     * @param data The object to convert to JSON text
     * @return JSON string representation
     */
    @Override
    public String toJSON(@NonNull final NodeSignature data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true the opening brace gets no indent. The closing brace is always
        // indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Fields equal to their defaults are left out, so the default instance renders as "{\n" +
        // indent + "}".
        if (data.nodeId() != 0) {
            fieldLines.add(JsonTools.field("nodeId", data.nodeId()));
        }
        if (data.signature() != Bytes.EMPTY && data.signature() != null && data.signature().length() > 0) {
            fieldLines.add(JsonTools.field("signature", data.signature()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // With indent "" and both fields set, the output is "{\n  nodeId…,\n  signature…\n}".
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
