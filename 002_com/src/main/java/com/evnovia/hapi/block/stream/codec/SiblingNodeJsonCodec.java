package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.SiblingNode;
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
 * JSON codec for SiblingNode
 */
public final class SiblingNodeJsonCodec implements JsonCodec<SiblingNode> {
    /**
     * Parses a JSON object into a SiblingNode
     * @param root the root JSON object to parse
     * @param strictMode if true, strict parsing is used
     * @param maxDepth the maximum depth of nested messages
     * @param maxSize the maximum size of the object
     * @return the parsed SiblingNode
     * @throws ParseException if there is an error parsing the JSON
     */
    @NonNull
    @Override
    public SiblingNode parse(@Nullable JSONParser.ObjContext root, boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // A negative depth budget means the caller has already nested too deeply, so parsing stops
        // before any field is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Keys absent from the JSON keep the proto3 defaults: false and empty bytes.
            boolean temp_is_left = false;
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_hash = Bytes.EMPTY;
            for (final var kvPair : root.pair()) {
                // Keys are normalised with toJsonFieldName before matching, so the cases use the
                // camelCase names.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "isLeft" -> temp_is_left = JsonTools.parseBoolean(kvPair.value());
                    case "hash" -> {
                        // Base64 text is longer than its bytes, so up to twice maxSize characters
                        // are allowed; the comparison with Integer.MAX_VALUE / 2 stops the
                        // doubling from overflowing.
                        temp_hash = Bytes.fromBase64(JsonTools.checkSize(
                                "hash",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    // Unknown keys are ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new SiblingNode(temp_is_left, temp_hash);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * Convert the SiblingNode to a JSON string.
     * @param data The instance of {@link SiblingNode} to convert to JSON string
     * @param indent indent level in spaces
     * @param inline if true, the JSON should be written inline
     * @return the JSON string
     */
    @Override
    public String toJSON(@NonNull SiblingNode data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // isLeft is written only when true, because false is the default.
        if (data.isLeft()) fieldLines.add(JsonTools.field("isLeft", data.isLeft()));
        // Empty hashes are left out, so a default node prints as an empty object.
        if (data.hash() != com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY
                && data.hash() != null
                && data.hash().length() > 0) fieldLines.add(JsonTools.field("hash", data.hash()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
