/*
 * Reads a ClprGetLedgerConfigurationResponse from a parsed JSON object and renders it back as
 * indented JSON text. The header and configuration keys go to the nested ResponseHeader and
 * ClprLedgerConfiguration JSON codecs one depth level lower. configurationStateProof is read as
 * base64 text into Bytes. When rendering, null message fields and empty proofs are left out.
 */
package com.evnovia.hapi.node.clpr.codec;

import com.evnovia.hapi.node.clpr.ClprGetLedgerConfigurationResponse;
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
 * JSON codec for ClprGetLedgerConfigurationResponse
 */
public final class ClprGetLedgerConfigurationResponseJsonCodec
        extends JsonCodec<ClprGetLedgerConfigurationResponse> {

    /**
     * Absent message fields stay null and an absent proof stays Bytes.EMPTY. Nested objects are
     * always parsed non-strictly, whatever strictMode says. A repeated key overwrites the earlier
     * value. Any exception inside the try is wrapped in a new ParseException.
     */
    @Override
    @NonNull
    protected final ClprGetLedgerConfigurationResponse parseImpl(
            @Nullable final JSONParser.ObjContext input,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // initialize values of this object
            com.evnovia.hapi.node.base.ResponseHeader temp_header = null;
            com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration temp_configuration = null;
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_configuration_state_proof = Bytes.EMPTY;

            for (final var kvPair : input.pair()) {
                final var name = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (name) {
                    case "header": {
                        // parse field header
                        temp_header = com.evnovia.hapi.node.base.ResponseHeader.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    }
                    case "configuration": {
                        // parse field configuration
                        temp_configuration =
                                com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration.JSON.parse(kvPair.value()
                                        .getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        break;
                    }
                    // The size check runs on the base64 text before decoding, with a limit of
                    // twice maxSize. The doubling is skipped when it would overflow int: maxSize
                    // 1000 allows 2000 characters, while any maxSize of Integer.MAX_VALUE / 2 or
                    // more allows Integer.MAX_VALUE.
                    case "configurationStateProof": {
                        // parse field configuration_state_proof
                        temp_configuration_state_proof = Bytes.fromBase64(JsonTools.checkSize(
                                "configuration_state_proof",
                                kvPair.value().STRING().getText(),
                                maxSize < (Integer.MAX_VALUE / 2) ? maxSize * 2 : Integer.MAX_VALUE));
                        break;
                    }
                    // Outside strict mode an unrecognised key is silently ignored.
                    default: {
                        // unknown field found when parsing JSON
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                        break;
                    }
                }
            }
            // create object
            return new ClprGetLedgerConfigurationResponse(
                    temp_header, temp_configuration, temp_configuration_state_proof);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * Emits the opening brace (without indent when inline), then the present fields joined by a
     * comma and newline at indent plus two spaces, then the closing brace at indent.
     */
    @Override
    protected String toJSONImpl(
            @NonNull ClprGetLedgerConfigurationResponse data, String indent, boolean inline) {
        final var sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        final var fieldLines = new ArrayList<String>();
        if (data.header() != null) {
            fieldLines.add(JsonTools.field(childIndent, "header", com.evnovia.hapi.node.base.ResponseHeader.JSON, data.header()));
        }
        if (data.configuration() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent,
                    "configuration",
                    com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration.JSON,
                    data.configuration()));
        }
        // The proof is omitted when empty. The null test comes before length(), so a null proof is
        // never dereferenced.
        if (data.configurationStateProof() != Bytes.EMPTY
                && data.configurationStateProof() != null
                && data.configurationStateProof().length() > 0) {
            // The bytes field uses the JsonTools.field overload that takes no indent, unlike the
            // two message fields.
            fieldLines.add(JsonTools.field("configurationStateProof", data.configurationStateProof()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
