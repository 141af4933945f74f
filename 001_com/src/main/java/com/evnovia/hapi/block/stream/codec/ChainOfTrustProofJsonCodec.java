/*
 * Converts a ChainOfTrustProof to and from JSON; the message holds a single oneof that is either
 * nested NodeSignatures or raw wrapsProof bytes. parse keeps the oneof in a local value, starting
 * from the shared unset value, and replaces it for each matching key. toJSON writes only the key
 * of the case that is set.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.ChainOfTrustProof;
import com.evnovia.hapi.block.stream.NodeSignatures;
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

public final class ChainOfTrustProofJsonCodec extends JsonCodec<ChainOfTrustProof> {
    /**
     * A shared value meaning no proof case is set, used as the starting point of parse, so a JSON
     * object with neither key yields this value.
     */
    public static final OneOf<ChainOfTrustProof.ProofOneOfType> PROOF_UNSET = new OneOf<>(ChainOfTrustProof.ProofOneOfType.UNSET, null);

    /** {@inheritDoc} */
    @Override
    @NonNull
    public ChainOfTrustProof parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // maxDepth is checked here, before the try block, so this exception is not wrapped; nested
        // NodeSignatures get maxDepth - 1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Because both keys assign this same variable, the last proof key in the JSON wins;
            // "nodeSignatures" followed by "wrapsProof" yields WRAPS_PROOF.
            OneOf<ChainOfTrustProof.ProofOneOfType> proof = PROOF_UNSET;
            JSONParser.PairContext kvPair;
            for (var iterator = root.pair().iterator(); iterator.hasNext(); ) {
                kvPair = iterator.next();
                String text = kvPair.STRING().getText();

                switch (text) {
                    // The nested object is parsed with strict mode off, regardless of the caller's
                    // flag.
                    case "nodeSignatures" -> proof = new OneOf<>(ChainOfTrustProof.ProofOneOfType.NODE_SIGNATURES,
                                NodeSignatures.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1));
                    case "wrapsProof" -> proof = new OneOf<>(ChainOfTrustProof.ProofOneOfType.WRAPS_PROOF,
                                Bytes.fromBase64(kvPair.value().STRING().getText()));
                    // Unknown keys are skipped unless strictMode is set, in which case the
                    // exception is wrapped into a ParseException below.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new ChainOfTrustProof(proof
            );
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final ChainOfTrustProof data, final String indent, final boolean inline) {
        final var sb = new StringBuilder();

        sb.append(inline ? "{\n" : indent + "{\n");

        final var childIndent = indent + "  ";

        final List<String> fieldLines = new ArrayList<>();

        // At most one of these two checks can match because kind() holds one value, so the object
        // gets zero or one field line.
        if (data.proof().kind() == ChainOfTrustProof.ProofOneOfType.NODE_SIGNATURES) {
            fieldLines.add(JsonTools.field(childIndent, "nodeSignatures", NodeSignatures.JSON, data.nodeSignatures()));
        }
        if (data.proof().kind() == ChainOfTrustProof.ProofOneOfType.WRAPS_PROOF) {
            fieldLines.add(JsonTools.field( "wrapsProof", data.wrapsProof()));
        }

        // When the oneof is unset, no field is written and the output is the brace pair with a
        // newline between them.
        if(!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n"); // it's ok to add extra '\n'
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
