/*
 * Converts StateProof records to and from JSON text. parseImpl walks the key/value pairs of an
 * already parsed JSON object, handing the paths array to MerklePath.JSON and a signedBlockProof
 * object to TssSignedBlockProof.JSON. Fields that are absent keep an empty list and the unset
 * oneof. toJSONImpl writes back only the fields that are set.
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

public final class StateProofJsonCodec extends JsonCodec<StateProof> {
    /**
     * Sentinel for a proof oneof with no value; parsing starts from it, so a document without
     * signedBlockProof yields an unset proof.
     */
    public static final OneOf<StateProof.ProofOneOfType> PROOF_UNSET =
            new OneOf<>(StateProof.ProofOneOfType.UNSET, null);
    @Override
    @NonNull
    @SuppressWarnings({"unchecked", "DuplicatedCode"})
    protected final StateProof parseImpl(
            @Nullable final JSONParser.ObjContext objContext, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            List<MerklePath> paths = Collections.emptyList();
            OneOf<StateProof.ProofOneOfType> proof = PROOF_UNSET;
            // Pairs are handled in document order, so a key that appears twice keeps its later
            // value.
            for (JSONParser.PairContext kvPair : objContext.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The array length is checked against maxSize before any element is parsed,
                    // and each element is parsed one nesting level deeper.
                    case "paths" -> paths = JsonTools.parseObjArray(JsonTools.checkSize("paths", kvPair.value().arr().value(), maxSize), MerklePath.JSON, maxDepth - 1, maxSize);
                    case "signedBlockProof" -> proof =
                        new OneOf<>(StateProof.ProofOneOfType.SIGNED_BLOCK_PROOF,TssSignedBlockProof.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                                maxDepth - 1, maxSize));
                    // Unrecognised keys are ignored unless strictMode is set.
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return
                new StateProof(
                    paths,
                    proof
                );
        } catch (Exception ex) {
            // Every exception, including a ParseException from a nested parse, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    @NonNull
    @SuppressWarnings({"unchecked", "DuplicatedCode"})
    protected String toJSONImpl(@NonNull final StateProof data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // In inline mode the opening brace continues the current line; otherwise it starts at the
        // given indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";
        final List<String> fieldStrings = new ArrayList<>();
        // An empty list and an unset oneof are left out; with neither set the output is just the
        // opening brace, a newline, the indent and the closing brace.
        if (!data.paths().isEmpty()) {
            fieldStrings.add(JsonTools.arrayField(indent2,"paths", MerklePath.JSON, data.paths()));
        }
        if (data.proof().kind() == StateProof.ProofOneOfType.SIGNED_BLOCK_PROOF) {
            fieldStrings.add(JsonTools.field(indent2,"signedBlockProof", TssSignedBlockProof.JSON, data.signedBlockProof()));
        }
        if (!fieldStrings.isEmpty()) {
            sb.append(indent2);
            // Fields are separated by a comma, a newline and the inner indent: two fields a and b
            // at indent "" become "{\n  a,\n  b\n}".
            sb.append(String.join(",\n" + indent2, fieldStrings));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
