package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.BlockProof;
import com.evnovia.hapi.block.stream.SignedRecordFileProof;
import com.evnovia.hapi.block.stream.StateProof;
import com.evnovia.hapi.block.stream.TssSignedBlockProof;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.PairContext;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import static com.evnovia.pbj.runtime.JsonTools.field;
import static com.evnovia.pbj.runtime.JsonTools.parseLong;
import static com.evnovia.pbj.runtime.JsonTools.toJsonFieldName;

/**
 * JSON codec for the BlockProof data object.
 */
@SuppressWarnings({"DuplicatedCode", "removal"})
public final class BlockProofJsonCodec extends JsonCodec<BlockProof> {

    // Shared value for a proof with no variant set. parse keeps it when none of the proof fields
    // appear.
    public static final OneOf<BlockProof.ProofOneOfType> PROOF_UNSET = new OneOf<>(BlockProof.ProofOneOfType.UNSET, null);

    /**
     * Parse a JSON object to a protobuf object.
     *
     * @param input the JSON text input
     * @param strictMode true if parsing should fail for unknown fields
     * @param maxDepth a maximum allowed depth
     * @param maxSize the maximum size for bytes and strings
     * @return the parsed object encoded as a protobuf message object
     * @throws ParseException if the JSON object is not a legal protobuf JSON object
     */
    @NonNull
    @Override
    public BlockProof parse(@Nullable final JSONParser.ObjContext input, final boolean strictMode,
            final int maxDepth, final int maxSize) throws ParseException {
        // First check max allowed depth
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // A null input fails at input.pair() and surfaces as a ParseException.
        try {
            // parsed field values
            long block = 0;
            // block starts at 0 and proof at PROOF_UNSET, matching what toJSON leaves out, so a
            // missing key reads back as the default.
            OneOf<BlockProof.ProofOneOfType> proof = PROOF_UNSET;
            // loop and handle all fields
            for (final PairContext pair: input.pair()) {
                final String jsonName = pair.STRING().getText();
                final String fieldName = toJsonFieldName(jsonName);
                switch(fieldName) {
                    case "block" -> block = parseLong(pair.value());
                    // Each proof case overwrites proof, so if several variants appear, the last
                    // one wins. Nested proofs are parsed with strictMode false and maxDepth - 1,
                    // whatever the caller's mode.
                    case "signedBlockProof" -> proof = new OneOf<>(BlockProof.ProofOneOfType.SIGNED_BLOCK_PROOF,
                            TssSignedBlockProof.JSON.parse(pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "blockStateProof" -> proof = new OneOf<>(BlockProof.ProofOneOfType.BLOCK_STATE_PROOF,
                            StateProof.JSON.parse(pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "signedRecordFileProof" -> proof = new OneOf<>(BlockProof.ProofOneOfType.SIGNED_RECORD_FILE_PROOF,
                            SignedRecordFileProof.JSON.parse(pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    default -> {
                        if (strictMode) throw new UnknownFieldException(pair.STRING().getText());
                    }
                }
            }
            // return parsed object.
            return new BlockProof(block, proof);
        } catch (final Exception ex) {
            // Every failure is reported as a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Convert object to a JSON object string
     *
     * @param item item to be written
     * @return return JSON as string
     */
    @Override
    public String toJSON(@NonNull final BlockProof item, final String indent, final boolean inline) {
        // We build the JSON object
        final StringBuilder sb = new StringBuilder();
        // open object
        sb.append(inline ? "{\n" : indent+"{\n");
        final String childIndent = indent + "  ";
        // add fields
        final List<String> fields = new ArrayList<>();
        // A zero block is omitted, and parse restores it as 0 when the key is absent. block and
        // one proof variant can both be written, joined by a comma.
        if (item.block() != 0) {
            fields.add(field("block", item.block()));
        }
        // Only the active variant matches, so at most one proof field is added. An UNSET proof
        // adds none.
        if (item.proof().kind() == BlockProof.ProofOneOfType.SIGNED_BLOCK_PROOF) {
            fields.add(field(childIndent, "signedBlockProof", TssSignedBlockProof.JSON, item.signedBlockProof()));
        }
        if (item.proof().kind() == BlockProof.ProofOneOfType.BLOCK_STATE_PROOF) {
            fields.add(field(childIndent, "blockStateProof", StateProof.JSON, item.blockStateProof()));
        }
        if (item.proof().kind() == BlockProof.ProofOneOfType.SIGNED_RECORD_FILE_PROOF) {
            fields.add(field(childIndent, "signedRecordFileProof", SignedRecordFileProof.JSON, item.signedRecordFileProof()));
        }
        // If block is 0 and proof is unset, the output is an empty object.
        if(!fields.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        // close object
        sb.append(indent+"}");
        // return built object
        return sb.toString();
    }
}
