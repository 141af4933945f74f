/*
 * Converts AggregatedNodeSignatures to and from JSON. parseImpl walks the key/value pairs of an
 * already parsed JSON object and matches each key after passing it through
 * JsonTools.toJsonFieldName. Each field starts at its empty default and is overwritten when its
 * key appears, and the record is built from the results. toJSONImpl goes the other way: it writes
 * only the non-empty fields, one per line at the child indent, separated by commas.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.AggregatedNodeSignatures;
import com.evnovia.hapi.node.state.history.schema.AggregatedNodeSignaturesSchema;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON Parser for AggregatedNodeSignatures
 */
@SuppressWarnings({"rawtypes", "DuplicatedCode", "unchecked"})
public final class AggregatedNodeSignaturesJsonCodec extends JsonCodec<AggregatedNodeSignatures> {

    /**
     * Parse from a JSON object
     *
     * @param root                              The JSON object to parse
     * @param strictMode                  if {@code true} the parser will throw exception if any unknown field is found.
     * @param maxDepth                          maximum depth considered valid for the data being parsed. This protects
     *                                          against malicious data that would contain many nested messages.
     * @param maxSize                           maximum size in characters of the string to be parsed. This protects
     *                                          memory and CPU against strings that are too large.
     * @return parsed value
     * @throws ParseException If parsing fails
     */
    @Override
    @NonNull
    protected final AggregatedNodeSignatures parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            int maxSize)
            throws ParseException {
        // The depth check runs before the try block, so this message reaches the caller unwrapped;
        // a negative maxDepth fails before any pair is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            @SuppressWarnings("DuplicatedCode")
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_aggregated_signature = Bytes.EMPTY;
            // These defaults let an object that lacks a key still parse, giving empty bytes or an
            // empty list for it.
            List<Long> temp_signing_node_ids = Collections.emptyList();
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_verification_key =
                    Bytes.EMPTY;
            // A key that appears twice is simply assigned again, so the last occurrence wins.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                //noinspection EnhancedSwitchMigration
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The base64 text is checked against twice maxSize, because the encoded text
                    // is longer than the bytes it holds. For example, maxSize 1000 gives a limit
                    // of 2000. From Integer.MAX_VALUE / 2 (1073741823) upward, doubling would
                    // overflow, so the limit becomes Integer.MAX_VALUE.
                    case "aggregatedSignature" -> temp_aggregated_signature = com.evnovia.pbj.runtime.io.buffer.Bytes
                            .fromBase64(JsonTools.checkSize(
                                    "aggregated_signature",
                                    kvPair.value().STRING().getText(),
                                    maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    // Here the element count, not a character length, is checked against maxSize
                    // with no doubling. Each element goes through JsonTools.parseLong, and
                    // Stream.toList yields an unmodifiable list.
                    case "signingNodeIds" -> temp_signing_node_ids = JsonTools.checkSize(
                                            "signing_node_ids", kvPair.value().arr().value(), maxSize)
                                    .stream()
                                    .map(v -> JsonTools.parseLong(v))
                                    .toList();
                    case "verificationKey" -> temp_verification_key = com.evnovia.pbj.runtime.io.buffer.Bytes
                            .fromBase64(JsonTools.checkSize(
                                    "verification_key",
                                    kvPair.value().STRING().getText(),
                                    maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    // Unknown keys are dropped silently unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new AggregatedNodeSignatures(
                    temp_aggregated_signature, temp_signing_node_ids, temp_verification_key);
        } catch (final Exception ex) {
            // Everything thrown inside the try, including UnknownFieldException and the failure
            // from a null root, reaches the caller wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull AggregatedNodeSignatures data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace gets no indent so it can follow a key on the same
        // line; the closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();

        // The null check comes before length() so a null value cannot throw here. Empty or null
        // bytes are left out rather than written as an empty string.
        if (data.aggregatedSignature() != Bytes.EMPTY
                && data.aggregatedSignature() != null
                && data.aggregatedSignature().length() > 0) {
            fieldLines.add(JsonTools.field("aggregatedSignature", data.aggregatedSignature()));
        }

        // An empty list is omitted entirely, so parsing the output gives back the empty default.
        if (!data.signingNodeIds().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    "signingNodeIds",
                    AggregatedNodeSignaturesSchema.SIGNING_NODE_IDS,
                    data.signingNodeIds()));
        }

        if (data.verificationKey() != Bytes.EMPTY
                && data.verificationKey() != null
                && data.verificationKey().length() > 0) {
            fieldLines.add(JsonTools.field("verificationKey", data.verificationKey()));
        }

        // With no fields, the result is just "{\n" followed by the indent and "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining with a comma, newline and childIndent puts each field on its own line. For
            // two fields the output is childIndent, then a, then ",\n", then childIndent, then b.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
