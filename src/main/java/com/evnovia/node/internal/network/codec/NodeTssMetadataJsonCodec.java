/*
 * Converts NodeTssMetadata records to and from JSON text, with no state kept between calls. parse
 * walks the key/value pairs of an already-parsed JSON object and fills seven locals that start at
 * zero or Bytes.EMPTY. It builds one record at the end, so any key that is absent keeps its
 * default. toJSON goes the other way and writes only the fields that differ from those same
 * defaults.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.node.internal.network.NodeTssMetadata;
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

public final class NodeTssMetadataJsonCodec extends JsonCodec<NodeTssMetadata> {
    @NonNull
    public NodeTssMetadata parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // A negative maxDepth is refused before anything is read; zero still parses this object,
        // which has no nested messages.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // Any exception thrown inside the try is rethrown wrapped in a ParseException, including
        // the one from calling root.pair() when root is null.
        try {
            long tempNodeId = 0L;
            int tempPartyId = 0;
            long tempTssWeight = 0L;
            Bytes tempHintsKey = Bytes.EMPTY;
            Bytes tempBlsPrivateKey = Bytes.EMPTY;
            Bytes tempSchnorrPublicKey = Bytes.EMPTY;
            Bytes tempSchnorrPrivateKey = Bytes.EMPTY;

            // Keys are normalized with JsonTools.toJsonFieldName before matching, and a key that
            // appears twice leaves the later value in place.
            for (var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "nodeId" -> tempNodeId = JsonTools.parseLong(kvPair.value());
                    case "partyId" -> tempPartyId = JsonTools.parseInteger(kvPair.value());
                    case "tssWeight" -> tempTssWeight = JsonTools.parseLong(kvPair.value());
                    // Byte fields arrive as base64 strings, whose text is longer than the bytes it
                    // holds, so the text limit is twice maxSize. At or above Integer.MAX_VALUE / 2
                    // the limit is capped at Integer.MAX_VALUE so the doubling cannot overflow.
                    // Example: maxSize 1000 allows 2000 characters. The snake_case name is what
                    // checkSize reports.
                    case "hintsKey" ->
                        tempHintsKey = Bytes.fromBase64(JsonTools.checkSize(
                                "hints_key",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "blsPrivateKey" ->
                        tempBlsPrivateKey = Bytes.fromBase64(JsonTools.checkSize(
                                "bls_private_key",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "schnorrPublicKey" ->
                        tempSchnorrPublicKey = Bytes.fromBase64(JsonTools.checkSize(
                                "schnorr_public_key",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "schnorrPrivateKey" ->
                        tempSchnorrPrivateKey = Bytes.fromBase64(JsonTools.checkSize(
                                "schnorr_private_key",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    // Unrecognized keys are ignored unless strictMode is set, in which case the
                    // key text as written is reported.
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // No unknown-field list is passed, so unknown JSON keys are never carried into the
            // record.
            return new NodeTssMetadata(
                    tempNodeId,
                    tempPartyId,
                    tempTssWeight,
                    tempHintsKey,
                    tempBlsPrivateKey,
                    tempSchnorrPublicKey,
                    tempSchnorrPrivateKey);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * Members are placed at indent plus two spaces. When inline is true the opening brace gets no
     * indent, but the closing brace always gets indent.
     */
    public String toJSON(@NonNull final NodeTssMetadata data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Numeric fields equal to zero are skipped, so a record with all defaults produces only
        // the two braces.
        if (data.nodeId() != 0L) fieldLines.add(JsonTools.field("nodeId", data.nodeId()));
        if (data.partyId() != 0) fieldLines.add(JsonTools.field("partyId", data.partyId()));
        if (data.tssWeight() != 0L) fieldLines.add(JsonTools.field("tssWeight", data.tssWeight()));
        // The identity test against Bytes.EMPTY is a shortcut; the length test also drops any
        // other zero-length Bytes, so empty keys never appear in the output.
        if (data.hintsKey() != Bytes.EMPTY && data.hintsKey() != null && data.hintsKey().length() > 0L)
            fieldLines.add(JsonTools.field("hintsKey", data.hintsKey()));
        if (data.blsPrivateKey() != Bytes.EMPTY && data.blsPrivateKey() != null && data.blsPrivateKey().length() > 0L)
            fieldLines.add(JsonTools.field("blsPrivateKey", data.blsPrivateKey()));
        if (data.schnorrPublicKey() != Bytes.EMPTY && data.schnorrPublicKey() != null && data.schnorrPublicKey().length() > 0L)
            fieldLines.add(JsonTools.field("schnorrPublicKey", data.schnorrPublicKey()));
        if (data.schnorrPrivateKey() != Bytes.EMPTY && data.schnorrPrivateKey() != null && data.schnorrPrivateKey().length() > 0L)
            fieldLines.add(JsonTools.field("schnorrPrivateKey", data.schnorrPrivateKey()));
        // Members are joined by a comma, a newline and childIndent. Example: indent "" with only
        // nodeId set yields "{", then two spaces and the nodeId field, then "}", each on its own
        // line.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    };
}
