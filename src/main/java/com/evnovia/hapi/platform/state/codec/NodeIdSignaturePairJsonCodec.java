/*
 * Converts NodeIdSignaturePair values to and from JSON text. parseImpl walks the pairs of an
 * already-parsed JSON object, fills three locals that start at their proto defaults, and builds
 * the record once the loop ends. toJSONImpl goes the other way and writes only fields that differ
 * from their defaults, so a default instance prints as an empty object. The two methods share no
 * state.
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
 * JSON codec for parsing and writing of NodeIdSignaturePair objects
 */
public final class NodeIdSignaturePairJsonCodec extends JsonCodec<NodeIdSignaturePair> {
    @NonNull
    @Override
    protected final NodeIdSignaturePair parseImpl(@Nullable JSONParser.ObjContext root, boolean strictMode,
            int maxDepth, int maxSize) throws ParseException {
        // The depth budget is checked before root is read; a negative value means the caller's
        // nesting has already used it up.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Any failure inside, including an unknown key in strict mode, reaches the caller wrapped
        // in a ParseException.
        try {
            // Keys that are absent leave these at 0, 0 and empty bytes, which matches what the
            // writer leaves out.
            long temp_nodeId = 0L;
            int temp_signatureType = 0;
            Bytes temp_signatureBytes = Bytes.EMPTY;
            for (final var kvPair : root.pair()) {
                // Each case only assigns, so if a key appears twice, the later value wins.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "nodeId":
                        temp_nodeId = JsonTools.parseLong(kvPair.value());
                        break;
                    case "signatureType":
                        temp_signatureType = JsonTools.parseInteger(kvPair.value());
                        break;
                    case "signatureBytes":
                        // The limit is doubled because base64 text is longer than the bytes it
                        // encodes; a maxSize of 1000 allows 2000 characters. Values of
                        // Integer.MAX_VALUE / 2 or more are capped at Integer.MAX_VALUE so the
                        // doubling cannot overflow.
                        temp_signatureBytes = Bytes.fromBase64(JsonTools.checkSize(
                                "signatureBytes",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? 2 * maxSize : Integer.MAX_VALUE));
                        break;
                    // In lenient mode, unknown keys are skipped without error.
                    default:
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            return new NodeIdSignaturePair(temp_nodeId, temp_signatureType, temp_signatureBytes);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull NodeIdSignaturePair data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set, the opening brace gets no indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        final var fieldLines = new ArrayList<String>();
        if (data.nodeId() != 0L) {
            fieldLines.add(JsonTools.field("nodeId", data.nodeId()));
        }
        if (data.signatureType() != 0) {
            fieldLines.add(JsonTools.field("signatureType", data.signatureType()));
        }
        // The bytes field counts as unset when it is the shared EMPTY instance, null, or zero
        // length.
        if (!(data.signatureBytes() == Bytes.EMPTY || data.signatureBytes() == null || data.signatureBytes().length() == 0L)) {
            fieldLines.add(JsonTools.field("signatureBytes", data.signatureBytes()));
        }
        // With every field at its default, the result is just "{", a newline, the indent and "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
