/*
 * Converts ClprGetEndpointManifestResponse to and from JSON with three fields: a ResponseHeader, a
 * ClprEndpointManifest and a state proof held as bytes. The two message fields go through their
 * own JSON codecs, and the proof travels as a Base64 string. Writing builds the object text by
 * hand and leaves out null messages and an empty proof.
 */
package com.evnovia.hapi.node.clpr.codec;

import com.evnovia.hapi.node.clpr.ClprGetEndpointManifestResponse;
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
 * Json codec for objects of type `ClprGetEndpointManifestResponse`.
 */
public final class ClprGetEndpointManifestResponseJsonCodec extends JsonCodec<ClprGetEndpointManifestResponse> {
    @NonNull
    @Override
    protected final ClprGetEndpointManifestResponse parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested parses pass maxDepth - 1, so a negative value means the nesting limit was
        // exceeded.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            com.evnovia.hapi.node.base.ResponseHeader temp_header = null;
            com.evnovia.hapi.node.state.clpr.ClprEndpointManifest temp_manifest = null;
            // The proof starts as Bytes.EMPTY, so a missing key yields an empty proof and not
            // null.
            Bytes temp_manifest_state_proof = Bytes.EMPTY;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "header" -> {
                        // Both nested messages are parsed with strict mode false, whatever the
                        // caller passed. A repeated key replaces the earlier value.
                        temp_header = com.evnovia.hapi.node.base.ResponseHeader.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                                maxDepth - 1, maxSize);
                    }
                    case "manifest" -> {
                        temp_manifest = com.evnovia.hapi.node.state.clpr.ClprEndpointManifest.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                                maxDepth - 1, maxSize);
                    }
                    case "manifestStateProof" -> {
                        // The Base64 text length is checked against twice maxSize. Below
                        // 1073741823 the doubling fits in an int (1073741822 * 2 = 2147483644),
                        // and otherwise the bound is Integer.MAX_VALUE.
                        temp_manifest_state_proof = Bytes.fromBase64(
                                JsonTools.checkSize(
                                        "manifest_state_proof",
                                        kvPair.value().STRING().getText(),
                                        maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    // Unknown keys are dropped unless strictMode is set.
                    default -> {
                        if (strictMode)
                            throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }

            final var result =
                    new ClprGetEndpointManifestResponse(temp_header, temp_manifest, temp_manifest_state_proof);
            return result;
        } catch (Exception ex) {
            // Any exception, a ParseException included, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(
            @NonNull final ClprGetEndpointManifestResponse data, final String indent, final boolean inline) {
        final var sb = new StringBuilder();
        // When inline is set, the opening brace carries no indent, but the closing brace always
        // does.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.header() != null) {
            fieldLines.add(
                    JsonTools.field(childIndent, "header", com.evnovia.hapi.node.base.ResponseHeader.JSON, data.header()));
        }
        if (data.manifest() != null) {
            fieldLines.add(
                    JsonTools.field(childIndent, "manifest", com.evnovia.hapi.node.state.clpr.ClprEndpointManifest.JSON, data.manifest()));
        }
        // The proof line is skipped when the proof is the EMPTY instance, null, or has zero
        // length.
        if (data.manifestStateProof() != Bytes.EMPTY
                && data.manifestStateProof() != null
                && data.manifestStateProof().length() > 0) {
            fieldLines.add(JsonTools.field("manifestStateProof", data.manifestStateProof()));
        }
        // Field lines are joined with a comma, a newline and the child indent, so the last line
        // has no trailing comma.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
