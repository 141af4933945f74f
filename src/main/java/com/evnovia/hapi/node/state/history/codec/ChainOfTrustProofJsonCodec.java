/*
 * Converts ChainOfTrustProof, whose only content is a one-of proof, to and from JSON. Parsing
 * starts from the shared PROOF_UNSET value. That value is replaced by either an
 * aggregatedNodeSignatures sub-object, parsed through AggregatedNodeSignatures.JSON one depth
 * level lower, or base64 wrapsProof bytes. Writing emits at most one field, chosen by the one-of
 * kind.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.AggregatedNodeSignatures;
import com.evnovia.hapi.node.state.history.ChainOfTrustProof;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON Parser for ChainOfTrustProof
 */
@SuppressWarnings({"rawtypes", "DuplicatedCode", "unchecked"})
public final class ChainOfTrustProofJsonCodec extends JsonCodec<ChainOfTrustProof> {
    // UNSET with a null value is shared as the starting state, so an object with neither key
    // parses to an unset proof.
    public static final OneOf<ChainOfTrustProof.ProofOneOfType> PROOF_UNSET =
            new OneOf<>(ChainOfTrustProof.ProofOneOfType.UNSET, null);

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
    protected final ChainOfTrustProof parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Only one case can be held at a time, so if both keys are present the one that
            // appears later in the object replaces the earlier.
            com.evnovia.pbj.runtime.OneOf<ChainOfTrustProof.ProofOneOfType> temp_proof = ChainOfTrustProofJsonCodec.PROOF_UNSET;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                //noinspection EnhancedSwitchMigration
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Passing maxDepth - 1 makes each nesting level use one unit of depth.
                    // strictMode is passed as false, so unknown keys inside the nested object are
                    // ignored even when this parse is strict. The value's first ObjContext child
                    // is the nested object.
                    case "aggregatedNodeSignatures" -> temp_proof = new OneOf<>(
                            ChainOfTrustProof.ProofOneOfType.AGGREGATED_NODE_SIGNATURES,
                            com.evnovia.hapi.node.state.history.AggregatedNodeSignatures.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    // The same doubled limit as for other base64 fields applies: twice maxSize,
                    // capped at Integer.MAX_VALUE once doubling would overflow.
                    case "wrapsProof" -> temp_proof = new OneOf<>(
                            ChainOfTrustProof.ProofOneOfType.WRAPS_PROOF,
                            com.evnovia.pbj.runtime.io.buffer.Bytes.fromBase64(JsonTools.checkSize(
                                    "wraps_proof",
                                    kvPair.value().STRING().getText(),
                                    maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE)));
                    // Unknown keys are skipped unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ChainOfTrustProof(temp_proof);
        } catch (final Exception ex) {
            // Unknown-field errors and ParseExceptions from the nested parse are wrapped in a new
            // ParseException here.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull ChainOfTrustProof data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();

        // Comparing the kind means an UNSET proof writes no field and renders as an empty object.
        if (data.proof().kind() == ChainOfTrustProof.ProofOneOfType.AGGREGATED_NODE_SIGNATURES) {
            // childIndent is passed so that the nested object's own lines are indented one level
            // deeper than this object's fields.
            fieldLines.add(JsonTools.field(
                    childIndent,
                    "aggregatedNodeSignatures",
                    AggregatedNodeSignatures.JSON,
                    data.aggregatedNodeSignatures()));
        }

        if (data.proof().kind() == ChainOfTrustProof.ProofOneOfType.WRAPS_PROOF) {
            fieldLines.add(JsonTools.field("wrapsProof", data.wrapsProof()));
        }

        // Each one-of case adds at most one line, so the join never produces a comma here.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
