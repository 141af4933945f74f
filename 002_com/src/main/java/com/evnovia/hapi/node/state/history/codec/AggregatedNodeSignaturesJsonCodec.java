/*
 * Converts AggregatedNodeSignatures records to and from JSON. parse reads the pairs of a parsed
 * JSON object into a signature, a list of signing node ids and a verification key. toJSON writes
 * those three values back and leaves out any that are empty. Both byte fields are carried as
 * base64 text.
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
 * JSON Codec implementation for the {@link AggregatedNodeSignatures} class.
 */
public final class AggregatedNodeSignaturesJsonCodec implements JsonCodec<AggregatedNodeSignatures> {

    /**
     * maxDepth is checked before json is read. Any failure inside the try, including a null json,
     * is rethrown wrapped in a ParseException.
     */
    @NonNull
    @Override
    public AggregatedNodeSignatures parse(@Nullable JSONParser.ObjContext json, boolean strictMode,
            final int maxDepth, int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These defaults stand for keys that are absent. If a key repeats, the later pair
            // overwrites the earlier value.
            Bytes aggregatedSignature = Bytes.EMPTY;
            List<Long> signingNodeIds = Collections.emptyList();
            Bytes verificationKey = Bytes.EMPTY;
            for (JSONParser.PairContext kvPair : json.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Base64 text is longer than the bytes it encodes, so the string limit is
                    // twice maxSize: a maxSize of 1000 allows 2000 characters. From
                    // Integer.MAX_VALUE / 2 upward, doubling would overflow, so the limit becomes
                    // Integer.MAX_VALUE.
                    case "aggregatedSignature" -> aggregatedSignature = Bytes.fromBase64(JsonTools.checkSize(
                            "aggregated_signature", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize*2 : Integer.MAX_VALUE));
                    case "signingNodeIds" -> {
                        final var json_signingNodeIds = (JSONParser.ArrContext)kvPair.value().arr();
                        // The number of array elements, not their text length, is checked against
                        // maxSize before each value is parsed as a long.
                        signingNodeIds = JsonTools.checkSize("signing_node_ids", json_signingNodeIds.value(), maxSize).stream()
                                .map(v -> JsonTools.parseLong(v)).toList();
                    }
                    case "verificationKey" -> verificationKey = Bytes.fromBase64(JsonTools.checkSize(
                            "verification_key", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize*2 : Integer.MAX_VALUE));
                    // Unrecognised keys fail only in strict mode; otherwise they are skipped.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new AggregatedNodeSignatures(
                    aggregatedSignature,
                    signingNodeIds,
                    verificationKey);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * When inline is true, the caller has already placed the opening brace, so it gets no indent.
     * The closing brace always uses indent.
     */
    @Override
    public String toJSON(@NonNull AggregatedNodeSignatures record, String indent, boolean inline) {
        final var sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n"); // begin object
        final var childIndent = indent + "  ";

        final var fields = new ArrayList<String>();
        // Empty byte fields and an empty list are omitted, so a default record prints as just an
        // opening and a closing brace.
        if (record.aggregatedSignature() != Bytes.EMPTY && record.aggregatedSignature() != null
                && record.aggregatedSignature().length() > 0) {
            fields.add(JsonTools.field("aggregatedSignature", record.aggregatedSignature()));
        }
        if (!record.signingNodeIds().isEmpty()) {
            fields.add(JsonTools.arrayField(
                    "signingNodeIds",
                    AggregatedNodeSignaturesSchema.SIGNING_NODE_IDS,
                    record.signingNodeIds()));
                }
        if (record.verificationKey() != Bytes.EMPTY && record.verificationKey() != null && record.verificationKey().length() > 0) {
            fields.add(JsonTools.field("verificationKey", record.verificationKey()));
        }
        // Fields are joined by a comma, newline and childIndent. With an empty indent and two
        // fields a and b, the output is four lines: {, then two-space-indented a with a trailing
        // comma, then two-space-indented b, then }.
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
