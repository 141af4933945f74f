/*
 * Converts NodeIdSignaturePair to and from JSON text. parse walks the key/value pairs of an
 * already parsed JSON object and keeps the last value seen for each known key. It then builds the
 * record. toJSON writes only the fields that differ from their defaults. Unrecognised keys are
 * ignored unless strict mode is on.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.NodeIdSignaturePair;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;

/**
 * JSON codec to parse/write JSON for NodeIdSignaturePair
 */
public final class NodeIdSignaturePairJsonCodec implements JsonCodec<NodeIdSignaturePair> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public NodeIdSignaturePair parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative maxDepth means the nesting budget passed down by callers is used up, so
        // parsing stops before any pair is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // Every failure inside is wrapped in a ParseException, including an UnknownFieldException
        // in strict mode and the NullPointerException a null root would cause.
        try {
            //noinspection DuplicatedCode
            long temp_nodeId = 0L;
            // Keys that never appear keep these defaults (zero and Bytes.EMPTY), which are the
            // same values toJSON leaves out.
            int temp_signatureType = 0;
            Bytes temp_signatureBytes = Bytes.EMPTY;
            for (final var kvPair : root.pair()) {
                // Keys are normalised by toJsonFieldName before matching; a key that repeats
                // simply overwrites the earlier value.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "nodeId" -> temp_nodeId = JsonTools.parseLong(kvPair.value());
                    case "signatureType" -> temp_signatureType = JsonTools.parseInteger(kvPair.value());
                    // The limit is doubled because base64 text is longer than the bytes it
                    // encodes, so maxSize 100 allows 200 characters; from Integer.MAX_VALUE / 2
                    // upward the limit is capped at Integer.MAX_VALUE to keep maxSize * 2 from
                    // overflowing.
                    case "signatureBytes" -> temp_signatureBytes = Bytes.fromBase64(JsonTools.checkSize(
                            "signatureBytes",
                            kvPair.value().STRING().getText(),
                            maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new NodeIdSignaturePair(temp_nodeId, temp_signatureType, temp_signatureBytes);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final NodeIdSignaturePair data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline mode drops the leading indent so the brace can follow a key on the same line; the
        // closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        final var fieldLines = new ArrayList<String>();
        if (data.nodeId() != 0L) fieldLines.add(JsonTools.field("nodeId", data.nodeId()));
        if (data.signatureType() != 0)
            fieldLines.add(JsonTools.field("signatureType", data.signatureType()));
        // The bytes are omitted when they are the EMPTY instance, null, or zero length.
        if (data.signatureBytes() != Bytes.EMPTY
                && data.signatureBytes() != null
                && data.signatureBytes().length() > 0)
            fieldLines.add(JsonTools.field("signatureBytes", data.signatureBytes()));
        // With no non-default fields the result is just "{\n", the indent, and "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
