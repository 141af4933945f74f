package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.RecordFileSignature;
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
 * Json codec for the {@link RecordFileSignature} model object. Provides parsing and writing of the object.
 */
public final class RecordFileSignatureJsonCodec implements JsonCodec<RecordFileSignature> {

    /**
     * Parse a {@link RecordFileSignature} object from an input stream.
     *
     * @param root root of the JSON parse tree
     * @param strictMode If true, disallows unknown fields and other potential issues. If false, ignores unknown fields
     * 	and is more lenient.
     * @param maxDepth The maximum allowed depth of nested messages. Prevents stack overflow attacks from deeply nested
     * 	messages.
     * @param maxSize The maximum total number of bytes to read.  This prevents attacks that attempt to consume excessive
     *     memory.
     * @return The parsed RecordFileSignature object.
     * @throws ParseException If there is an error during parsing, such as an invalid message format, exceeding
     *     the maximum allowed depth or size limits, or encountering unknown fields in strict mode.
     */
    @Override
    @NonNull
    public RecordFileSignature parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws com.evnovia.pbj.runtime.ParseException {
        // There is no nesting in this message, but a negative depth is still rejected, as in the
        // other codecs.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent keys leave the defaults of empty bytes and node id 0. A repeated key keeps
            // its last value.
            Bytes temp_signatures_bytes = Bytes.EMPTY;
            long temp_node_id = 0;
            for (final var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The limit applies to the base64 text, which has 4 characters per 3 bytes, so
                    // twice maxSize covers it. For example, maxSize 1000 allows 2000 characters.
                    // Below 1073741823 the doubling stays within int; otherwise the limit is
                    // Integer.MAX_VALUE.
                    case "signaturesBytes" ->
                        temp_signatures_bytes = Bytes.fromBase64(JsonTools.checkSize(
                                "signatures_bytes",
                                kvPair.value().STRING().getText(),
                                maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "nodeId" -> temp_node_id = JsonTools.parseLong(kvPair.value());
                    // In lenient mode unknown keys are dropped, not kept.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new RecordFileSignature(temp_signatures_bytes, temp_node_id);
        } catch (Exception ex) {
            // Every failure, including an unknown key in strict mode, surfaces as a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Write the content to a JSON string. All fields will be written
     * in field index order.
     *
     * @param data The object to write. Cannot be null.
     * @param indent the indent prefix for each line
     * @param inline true if should be inlined
     * @return json string of data
     */
    @Override
    public String toJSON(@NonNull final RecordFileSignature data, String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // Inline output skips the leading indent because it continues the caller's line. The
        // closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // Fields at their defaults are omitted, so a default object prints only the braces.
        if (data.signaturesBytes() != Bytes.EMPTY
                && data.signaturesBytes() != null
                && data.signaturesBytes().length() > 0) {
            fieldLines.add(JsonTools.field("signaturesBytes", data.signaturesBytes()));
        }
        if (data.nodeId() != 0) {
            fieldLines.add(JsonTools.field("nodeId", data.nodeId()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
