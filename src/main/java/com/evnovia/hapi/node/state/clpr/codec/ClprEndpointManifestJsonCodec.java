/*
 * Converts ClprEndpointManifest records to and from JSON. parseImpl fills a version, a
 * Base64-decoded service address and a list of endpoints, each endpoint parsed by
 * ClprEndpoint.JSON one level deeper. toJSONImpl writes back only the fields that are not at their
 * defaults.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprEndpoint;
import com.evnovia.hapi.node.state.clpr.ClprEndpointManifest;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

// ==== JSON Parsing =======================================================

/** JSON Parsing */
@SuppressWarnings("DuplicatedCode")
public final class ClprEndpointManifestJsonCodec extends JsonCodec<ClprEndpointManifest> {
    /**
     * Absent keys leave version 0, an empty address and an empty endpoint list. A duplicate key
     * keeps its last value, and any failure is rethrown wrapped in a ParseException.
     */
    @Override
    @NonNull
    protected final ClprEndpointManifest parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, int maxSize)
            throws ParseException {
        // A negative maxDepth means the nesting allowed by the caller is used up.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_version = 0L;
            Bytes temp_service_address = Bytes.EMPTY;
            List<ClprEndpoint> temp_endpoints = Collections.emptyList();
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "version" -> temp_version = JsonTools.parseLong(kvPair.value());
                    // Base64 text is longer than the bytes it holds, so the check allows twice
                    // maxSize characters, capped at Integer.MAX_VALUE to avoid overflow. For
                    // example, maxSize 512 allows 1024 characters.
                    case "serviceAddress" ->
                        temp_service_address = Bytes.fromBase64(JsonTools.checkSize(
                                "service_address",
                                kvPair.value().STRING().getText(),
                                maxSize < (Integer.MAX_VALUE / 2) ? (maxSize * 2) : Integer.MAX_VALUE));
                    // The endpoint array is limited to maxSize elements before any element object
                    // is parsed.
                    case "endpoints" ->
                        temp_endpoints = JsonTools.parseObjArray(
                                JsonTools.checkSize(
                                        "endpoints",
                                        kvPair.value().arr().value(),
                                        maxSize),
                                ClprEndpoint.JSON,
                                maxDepth - 1,
                                maxSize);
                    // Unknown keys are ignored unless strictMode is set, in which case the raw key
                    // text is reported.
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new ClprEndpointManifest(temp_version, temp_service_address, temp_endpoints);

        } catch (Exception ex) {
            throw new ParseException((ex));
        }
    }

    // ==== JSON Writing ===========================================================

    @Override
    protected String toJSONImpl(@NonNull final ClprEndpointManifest data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new java.util.ArrayList<>();
        if (data.version() != 0L) fieldLines.add(JsonTools.field("version", data.version()));
        // The address is written only when it is not the EMPTY instance, not null and not zero
        // length.
        if ((data.serviceAddress() != Bytes.EMPTY) && (data.serviceAddress() != null)
                && (data.serviceAddress().length() > 0))
            fieldLines.add(JsonTools.field("serviceAddress", data.serviceAddress()));
        // Endpoints are nested objects, so they get childIndent and the ClprEndpoint codec, which
        // indents their contents one level deeper.
        if (!data.endpoints().isEmpty())
            fieldLines.add(JsonTools.arrayField(childIndent, "endpoints", ClprEndpoint.JSON, data.endpoints()));
        // With no fields present the result is an opening and a closing brace on separate lines.
        // Otherwise each field sits on its own line, and the lines are joined by commas.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
