/*
 * Converts StateProof to and from JSON. parse walks the pairs of a parsed JSON object and
 * dispatches on the key: an array of MerklePath objects for the paths, and one TssSignedBlockProof
 * object for the signed-block-proof choice. Unknown keys are ignored unless in strict mode. toJSON
 * writes only the fields that are non-empty or set, with nested values rendered by the element
 * types' own JSON codecs.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.MerklePath;
import com.evnovia.hapi.block.stream.StateProof;
import com.evnovia.hapi.block.stream.TssSignedBlockProof;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StateProofJsonCodec implements JsonCodec<StateProof> {
    /**
     * Marker for a proof choice that was never set. It is used when the input has no
     * signedBlockProof key.
     */
    public static final OneOf<StateProof.ProofOneOfType> PROOF_UNSET = new OneOf<>(StateProof.ProofOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public StateProof parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Each nested object is parsed with maxDepth - 1, so excess nesting fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            List<MerklePath> temp_paths = Collections.emptyList();
            OneOf<StateProof.ProofOneOfType> temp_proof = PROOF_UNSET;
            // Keys are handled in input order. A repeated key overwrites the earlier value,
            // because each case reassigns its variable.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // The raw key token goes through JsonTools.toJsonFieldName before being matched
                // against the case names.
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "paths": {
                        // The array's element count is checked against maxSize, then each element
                        // is parsed as a MerklePath one level deeper.
                        temp_paths = JsonTools.parseObjArray(JsonTools.checkSize(
                                fieldName, kvPair.value().arr().value(), maxSize), MerklePath.JSON, maxDepth - 1, maxSize);
                        break;
                    }
                    case "signedBlockProof": {
                        //noinspection unchecked
                        temp_proof = new OneOf(StateProof.ProofOneOfType.SIGNED_BLOCK_PROOF, TssSignedBlockProof.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                        break;
                    }
                    default:
                    {
                        // Unknown keys are skipped unless strictMode is on.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // The JSON form carries no unknown fields, so the record is built from the two parsed
            // values only.
            return new StateProof(
                    temp_paths, temp_proof);
        } catch (final Exception ex) {
            // Every failure, including a nested ParseException, comes out wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final StateProof data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // In inline mode the opening brace is not indented, because it follows text already on the
        // line; the closing brace is indented either way.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // An empty path list is left out of the output entirely.
        if (!data.paths().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "paths", MerklePath.JSON, data.paths()));
        }
        // The proof is written only when the choice is SIGNED_BLOCK_PROOF; an unset choice gives
        // no key.
        if (data.proof().kind() == StateProof.ProofOneOfType.SIGNED_BLOCK_PROOF) {
            fieldLines.add(JsonTools.field(childIndent, "signedBlockProof", TssSignedBlockProof.JSON, data.signedBlockProof()));
        }
        // Field lines are joined with a comma, a newline and the child indent. With indent "" and
        // both fields set, the result is "{", two lines indented by two spaces, and "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
