/*
 * Converts ClprLedgerConfiguration records to and from JSON. parseImpl starts each of the seven
 * fields at its default and overwrites those whose camel-case key appears. It decodes byte fields
 * from base64 and passes timestamp and throttles to their own JSON codecs one depth level lower,
 * then builds the record from all seven values. toJSONImpl does the reverse and leaves out each
 * field still at its default, so a default record renders as an empty object.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration;
import com.evnovia.hapi.node.state.clpr.ClprThrottles;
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
 * JSON codec for {@link ClprLedgerConfiguration}.
 */
public final class ClprLedgerConfigurationJsonCodec extends JsonCodec<ClprLedgerConfiguration> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final ClprLedgerConfiguration parseImpl(
            @Nullable final JSONParser.ObjContext objc,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These are the values the record receives for any absent key: zero, an empty string,
            // empty bytes, or null for the nested messages.
            int protocolVersion = 0;
            String chainId = "";
            Bytes serviceAddress = Bytes.EMPTY;
            Timestamp timestamp = null;
            ClprThrottles throttles = null;
            Bytes initialTrustAnchor = Bytes.EMPTY;
            Bytes initialTrustAnchorId = Bytes.EMPTY;

            for (JSONParser.PairContext kvPair : objc.pair()) {
                String key =
                        JsonTools.toJsonFieldName(kvPair.STRING().getText());


                switch (key) {
                    case "protocolVersion": {
                        // A repeated key overwrites the earlier value, here and in every other
                        // case below.
                        protocolVersion = JsonTools.parseInteger(kvPair.value());
                        break;
                    }
                    case "chainId": {
                        // A value with no string token passes null to the size check instead of
                        // failing on getText; the accepted text is then unescaped back into
                        // characters.
                        chainId = JsonTools.unescape(JsonTools.checkSize(
                                "chain_id",
                                kvPair.value().STRING() == null
                                        ? null
                                        : kvPair.value().STRING().getText(),
                                maxSize));
                        break;
                    }
                    case "serviceAddress": {
                        // The limit is twice maxSize because base64 text is longer than the bytes
                        // it encodes. Doubling happens only below Integer.MAX_VALUE / 2 so it
                        // cannot overflow: 1000 becomes 2000, while 1,500,000,000 is capped at
                        // Integer.MAX_VALUE. The snake_case label names the field in size errors.
                        serviceAddress = Bytes.fromBase64(JsonTools.checkSize(
                                "service_address",
                                kvPair.value().STRING().getText(),
                                // base64 encoding
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                        break;
                    }
                    case "timestamp": {
                        // The first object child of the value holds the timestamp, parsed one
                        // nesting level down.
                        timestamp = Timestamp.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    }
                    case "throttles": {
                        // Throttles are parsed the same way as timestamp, through their own codec
                        // at one level less depth.
                        throttles = ClprThrottles.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    }
                    case "initialTrustAnchor": {
                        // Uses the same base64 decoding and doubled, overflow-capped size limit as
                        // serviceAddress.
                        initialTrustAnchor = Bytes.fromBase64(JsonTools.checkSize(
                                "initial_trust_anchor",
                                kvPair.value().STRING().getText(),
                                // base64 encoding
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                        break;
                    }
                    case "initialTrustAnchorId": {
                        initialTrustAnchorId = Bytes.fromBase64(JsonTools.checkSize(
                                "initial_trust_anchor_id",
                                kvPair.value().STRING().getText(),
                                // base64 encoding
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                        break;
                    }
                    default:
                        // Keys that match no case are ignored unless strictMode is set.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            
            return new ClprLedgerConfiguration(
                protocolVersion,
                chainId,
                serviceAddress,
                timestamp,
                throttles,
                initialTrustAnchor,
                initialTrustAnchorId);
        } catch (Exception ex) {
            // Any failure, including an unknown key in strict mode or invalid base64, is wrapped
            // in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull ClprLedgerConfiguration data, String startIndent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the brace follows a key on the same line, so no indent is added.
        sb.append(inline ? "{\n" : startIndent + "{\n");
        String indent = startIndent + "  ";
        List<String> fields = new ArrayList<>();

        // Fields at their defaults are omitted: zero, null or empty strings, and null or
        // zero-length bytes.
        if (data.protocolVersion() != 0) {
            fields.add(JsonTools.field("protocolVersion", data.protocolVersion()));
        }
        if (data.chainId() != null && !data.chainId().isEmpty()) {
            fields.add(JsonTools.field("chainId", data.chainId()));
        }
        // The identity check catches the shared Bytes.EMPTY instance directly, and the length test
        // also catches any other empty Bytes object.
        if (data.serviceAddress() != null
                && data.serviceAddress() != Bytes.EMPTY
                && data.serviceAddress().length() > 0) {
            fields.add(JsonTools.field("serviceAddress", data.serviceAddress()));
        }
        if (data.timestamp() != null) {
            // Nested messages receive the inner indent so their lines nest under this object;
            // scalar fields take none.
            fields.add(JsonTools.field(indent, "timestamp", Timestamp.JSON, data.timestamp()));
        }
        if (data.throttles() != null) {
            fields.add(JsonTools.field(indent, "throttles", ClprThrottles.JSON, data.throttles()));
        }
        if (data.initialTrustAnchor() != null
                && data.initialTrustAnchor() != Bytes.EMPTY
                && data.initialTrustAnchor().length() > 0) {
            fields.add(JsonTools.field("initialTrustAnchor", data.initialTrustAnchor()));
        }
        if (data.initialTrustAnchorId() != null
                && data.initialTrustAnchorId() != Bytes.EMPTY
                && data.initialTrustAnchorId().length() > 0) {
            fields.add(JsonTools.field("initialTrustAnchorId", data.initialTrustAnchorId()));
        }

        // Only add fields/newlines if we actually have any
        if (!fields.isEmpty()) {
            // Fields are joined with a comma and newline at two spaces deeper than startIndent.
            // With none, the output is just the opening and closing braces.
            sb.append(indent);
            sb.append(String.join(",\n" + indent, fields));
            sb.append("\n");
        }
        sb.append(startIndent + "}");
        return sb.toString();
    }
}
