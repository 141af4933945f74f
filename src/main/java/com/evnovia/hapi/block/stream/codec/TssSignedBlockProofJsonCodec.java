/*
 * Converts TssSignedBlockProof records, whose one field is a block signature carried as base64
 * text, to and from JSON. parseImpl reads the signature from the parsed object's pairs, and
 * toJSONImpl writes it back only when it holds bytes.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.TssSignedBlockProof;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class TssSignedBlockProofJsonCodec extends JsonCodec<TssSignedBlockProof> {
    @Override
    @NonNull
    @SuppressWarnings({"unchecked", "DuplicatedCode"})
    protected final TssSignedBlockProof parseImpl(
            @Nullable final JSONParser.ObjContext objContext, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays the empty value when the key is absent.
            Bytes blockSignature = Bytes.EMPTY;
            for (JSONParser.PairContext kvPair : objContext.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The text limit is twice maxSize because base64 text is longer than the bytes
                    // it encodes, 4 characters for every 3 bytes; the maxSize <
                    // Integer.MAX_VALUE/2 test keeps the doubling from overflowing int and
                    // otherwise falls back to Integer.MAX_VALUE. For maxSize 1000, up to 2000
                    // characters pass.
                    case "blockSignature" -> blockSignature = Bytes.fromBase64(JsonTools.checkSize("block_signature", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE/2 ? maxSize*2 : Integer.MAX_VALUE));
                    // Unrecognised keys are ignored unless strictMode is set.
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return
                new TssSignedBlockProof(
                    blockSignature
                );
        } catch (Exception ex) {
            // Every exception, from base64 decoding, the size check or strict mode, becomes a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    @NonNull
    @SuppressWarnings({"unchecked", "DuplicatedCode"})
    protected String toJSONImpl(@NonNull final TssSignedBlockProof data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";
        final List<String> fieldStrings = new ArrayList<>();
        // The signature is left out when it is the shared empty instance, null or zero-length, so
        // an empty proof prints as an empty object.
        if (data.blockSignature() != Bytes.EMPTY && data.blockSignature() != null && data.blockSignature().length() > 0) {
            fieldStrings.add(JsonTools.field("blockSignature", data.blockSignature()));
        }
        if (!fieldStrings.isEmpty()) {
            sb.append(indent2);
            // With a single possible field the join only inserts the inner indent before it.
            sb.append(String.join(",\n" + indent2, fieldStrings));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
