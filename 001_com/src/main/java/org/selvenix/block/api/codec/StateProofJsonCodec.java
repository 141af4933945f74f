/*
 * Converts StateProof records to and from JSON. Parsing walks the key/value pairs of an already
 * parsed JSON object, fills four locals that start at zero or empty, then builds the record from
 * them. Serialising writes only fields whose values differ from those defaults, so a default
 * record becomes an object with no fields and parses back to the same defaults.
 */
package org.selvenix.block.api.codec;

import com.evnovia.hapi.block.stream.MerkleSiblingHash;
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

import org.selvenix.block.api.StateProof;

/**
 * JSON codec for {@link StateProof}
 */
public final class StateProofJsonCodec extends JsonCodec<StateProof> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public StateProof parse(@Nullable final JSONParser.ObjContext objContext, final boolean strictMode, final int maxDepth) throws ParseException {
        // A negative depth means nesting went deeper than allowed; the sibling hash list is parsed
        // with maxDepth-1, so each nested level uses up one.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Keys that never appear keep these defaults, and a key seen twice keeps its last
            // value because each case simply reassigns.
            long temp_block_number = 0;
            Bytes temp_value = Bytes.EMPTY;
            List<MerkleSiblingHash> temp_sibling_hashes = Collections.emptyList();
            Bytes temp_block_signature = Bytes.EMPTY;
            for (final JSONParser.PairContext kvPair : objContext.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "blockNumber" -> temp_block_number = JsonTools.parseLong(kvPair.value());
                    case "value" -> temp_value = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "siblingHashes" -> temp_sibling_hashes = JsonTools.parseObjArray(kvPair.value().arr(), MerkleSiblingHash.JSON, maxDepth-1);
                    case "blockSignature" -> temp_block_signature = Bytes.fromBase64(kvPair.value().STRING().getText());
                    // Outside strict mode an unrecognised key is silently skipped.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new StateProof(temp_block_number, temp_value, temp_sibling_hashes, temp_block_signature);
        } catch (Exception ex) {
            // Any failure inside the try is rethrown wrapped in a ParseException, including the
            // NullPointerException from a null objContext and the UnknownFieldException above.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final StateProof data, final String indent, final boolean append) {
        final StringBuilder sb = new StringBuilder();
        // With append true the brace follows text the caller already wrote on the line, so it gets
        // no indent; the closing brace is indented in both cases.
        sb.append(append ? "{\n" : indent + "{\n");
        final String nextIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.blockNumber() != 0) fieldLines.add(JsonTools.field("blockNumber", data.blockNumber()));
        // The value is written only when it is non-null and has at least one byte, so both
        // Bytes.EMPTY and any other zero-length value are left out.
        if (data.value() != Bytes.EMPTY && data.value() != null && data.value().length() > 0) fieldLines.add(JsonTools.field("value", data.value()));
        if (!data.siblingHashes().isEmpty()) fieldLines.add(JsonTools.arrayField(nextIndent, "siblingHashes", MerkleSiblingHash.JSON, data.siblingHashes()));
        if (data.blockSignature() != Bytes.EMPTY && data.blockSignature() != null && data.blockSignature().length() > 0) fieldLines.add(JsonTools.field("blockSignature", data.blockSignature()));
        // Fields are joined by a comma, a newline and nextIndent; with indent "" and only
        // blockNumber set, the result is "{", the field line indented two spaces, then "}". With
        // no fields the body line is skipped and only the two braces remain.
        if (!fieldLines.isEmpty()) {
            sb.append(nextIndent).append(String.join(",\n" + nextIndent, fieldLines)).append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
