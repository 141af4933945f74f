/*
 * Converts a HistoryProof to and from JSON text. parse walks the pairs of an already-parsed JSON
 * object and fills four locals that start at their empty values. Each nested message goes to its
 * own type's JSON codec with one less depth, and then the record is built from the locals. toJSON
 * writes only the fields that hold a value, comma-joined at an indent two spaces deeper than the
 * braces.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.ChainOfTrustProof;
import com.evnovia.hapi.node.state.history.History;
import com.evnovia.hapi.node.state.history.HistoryProof;
import com.evnovia.hapi.node.state.history.ProofKey;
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

/** HistoryProof JSON Codec */
public final class HistoryProofJsonCodec implements JsonCodec<HistoryProof> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public HistoryProof parse(
            @Nullable final JSONParser.ObjContext json,
            final boolean strict,
            final int maxDepth,
            final int maxSize) throws ParseException {
        // Each nested parse passes maxDepth - 1, so input nested deeper than the caller's limit
        // reaches a negative depth and stops here before any field is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Any key absent from the JSON keeps its start value: an empty list, null for the two
            // messages, and Bytes.EMPTY.
            List<ProofKey> targetProofKeys = Collections.emptyList();
            History targetHistory = null;
            ChainOfTrustProof chainOfTrustProof = null;
            Bytes uncompressedWrapsProof = Bytes.EMPTY;
            // json is marked nullable, but a null json throws NullPointerException here, and the
            // catch below turns that into a ParseException.
            for (JSONParser.PairContext field : json.pair()) {
                switch (JsonTools.toJsonFieldName(field.STRING().getText())) {
                    case "targetProofKeys" -> {
                        // The element count is bounded by maxSize before any element is parsed.
                        final List<JSONParser.ValueContext> list = JsonTools.checkSize("target_proof_keys", field.value().arr().value(), maxSize);
                        targetProofKeys = JsonTools.parseObjArray(list, ProofKey.JSON, maxDepth - 1, maxSize);
                    }
                    // Nested messages are always parsed with strict set to false, whatever the
                    // caller passed.
                    case "targetHistory" ->
                        targetHistory = History.JSON.parse(
                                (JSONParser.ObjContext) field.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "chainOfTrustProof" -> chainOfTrustProof = ChainOfTrustProof.JSON.parse(
                            (JSONParser.ObjContext) field.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // The length limit on the base64 text is twice maxSize; for example, maxSize
                    // 1000 allows 2000 characters. When maxSize is at least Integer.MAX_VALUE / 2,
                    // doubling would overflow int, so the limit becomes Integer.MAX_VALUE instead.
                    case "uncompressedWrapsProof" ->
                        uncompressedWrapsProof = Bytes.fromBase64(
                                JsonTools.checkSize("uncompressed_wraps_proof",
                                        field.value().STRING().getText(),
                                        maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    // Unrecognized keys are skipped unless strict is set.
                    default -> {
                        if (strict) throw new UnknownFieldException(field.STRING().getText());
                    }
                }
            }

            return new HistoryProof(targetProofKeys, targetHistory, chainOfTrustProof, uncompressedWrapsProof);
        } catch (Exception ex) {
            // Every failure is wrapped in a new ParseException, including a ParseException thrown
            // by a nested codec.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final HistoryProof data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();

        // When inline, the opening brace gets no indent, but the closing brace always does.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String fieldIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        if (!data.targetProofKeys().isEmpty()) fieldLines.add(JsonTools.arrayField(fieldIndent, "targetProofKeys", ProofKey.JSON, data.targetProofKeys()));
        if (data.targetHistory() != null) fieldLines.add(JsonTools.field(fieldIndent, "targetHistory", History.JSON, data.targetHistory()));
        if (data.chainOfTrustProof() != null) fieldLines.add(JsonTools.field(fieldIndent, "chainOfTrustProof", ChainOfTrustProof.JSON, data.chainOfTrustProof()));
        // The bytes field is written only when it is non-null and has at least one byte; the
        // identity check against Bytes.EMPTY skips the common empty case early.
        if (data.uncompressedWrapsProof() != Bytes.EMPTY && data.uncompressedWrapsProof() != null && data.uncompressedWrapsProof().length() > 0L) fieldLines.add(JsonTools.field("uncompressedWrapsProof", data.uncompressedWrapsProof()));

        // With no fields set, the output is just the two braces, for example "{\n}" at an empty
        // indent.
        if (!fieldLines.isEmpty()) {
            sb.append(fieldIndent);
            // For example, two lines A and B at indent "" give "{\n  A,\n  B\n}".
            sb.append(String.join(",\n" + fieldIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");

        return sb.toString();
    }
}
