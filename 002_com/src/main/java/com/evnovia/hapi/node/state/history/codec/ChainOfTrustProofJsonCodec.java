/*
 * Converts ChainOfTrustProof records to and from JSON. The proof is a one-of holding either nested
 * AggregatedNodeSignatures or wraps-proof bytes. parse hands the nested object to
 * AggregatedNodeSignatures.JSON. toJSON writes only the key that matches the current kind.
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
 * JSON Codec implementation for the {@link ChainOfTrustProof} class.
 */
public final class ChainOfTrustProofJsonCodec implements JsonCodec<ChainOfTrustProof> {

    /** Default PROOF_UNSET value */
    public static final OneOf<ChainOfTrustProof.ProofOneOfType> PROOF_UNSET =
            new OneOf<>(ChainOfTrustProof.ProofOneOfType.UNSET, null);

    /**
     * Each nested message is parsed with maxDepth - 1, so at depth 0 this object still parses, but
     * nested signatures inside it fail.
     */
    @NonNull
    @Override
    public ChainOfTrustProof parse(@Nullable JSONParser.ObjContext json, boolean strictMode,
            final int maxDepth, int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<ChainOfTrustProof.ProofOneOfType> proof = PROOF_UNSET;
            // Each recognised key replaces proof, so when both keys appear the later one wins.
            // With neither key, proof stays unset.
            for (JSONParser.PairContext kvPair : json.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The nested object is always parsed with strictMode false, so unknown keys
                    // inside it are ignored even when this parse is strict.
                    case "aggregatedNodeSignatures" -> proof = new OneOf<>(
                            ChainOfTrustProof.ProofOneOfType.AGGREGATED_NODE_SIGNATURES,
                            AggregatedNodeSignatures.JSON.parse(
                                    kvPair.value().getChild (JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    // The base64 allowance is twice maxSize characters, capped at
                    // Integer.MAX_VALUE to avoid int overflow.
                    case "wrapsProof" -> proof = new OneOf<>(
                            ChainOfTrustProof.ProofOneOfType.WRAPS_PROOF,
                            Bytes.fromBase64(JsonTools.checkSize(
                                    "wraps_proof",
                                    kvPair.value().STRING().getText(),
                                    maxSize < Integer.MAX_VALUE / 2 ? maxSize*2 : Integer.MAX_VALUE)));
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ChainOfTrustProof(proof);
        } catch (Exception ex) {
            // Every exception, including a ParseException from the nested parse, is wrapped in a
            // new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull ChainOfTrustProof record, String indent, boolean inline) {
        final var sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n"); // begin object
        final var childIndent = indent + "  ";

        final var fields = new ArrayList<String>();
        if (record.proof().kind() == ChainOfTrustProof.ProofOneOfType.AGGREGATED_NODE_SIGNATURES) {
            // childIndent is passed so the nested record's fields sit one level deeper than this
            // object's fields.
            fields.add(JsonTools.field(childIndent, "aggregatedNodeSignatures", AggregatedNodeSignatures.JSON, record.aggregatedNodeSignatures()));
        }
        // The two kinds are exclusive, so at most one field is written. An unset proof yields an
        // empty object.
        if (record.proof().kind() == ChainOfTrustProof.ProofOneOfType.WRAPS_PROOF) {
            fields.add(JsonTools.field("wrapsProof", record.wrapsProof()));
        }
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
