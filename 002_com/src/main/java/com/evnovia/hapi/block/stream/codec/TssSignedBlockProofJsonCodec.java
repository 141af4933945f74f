/*
 * Converts TssSignedBlockProof to and from JSON, where its one field, the block signature, is a
 * base64 string. parse walks the object's key-value pairs and decodes the signature after checking
 * the string length. Other keys are ignored unless in strict mode. toJSON writes the signature
 * only when it holds at least one byte.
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

public final class TssSignedBlockProofJsonCodec implements JsonCodec<TssSignedBlockProof> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public TssSignedBlockProof parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth,
            final int maxSize) throws ParseException {
        // The JSON form has no nested messages, but a negative maxDepth is still rejected.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // With no blockSignature key, the signature stays empty.
            Bytes temp_block_signature = Bytes.EMPTY;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "blockSignature": {
                        // A base64 string is about 4/3 the length of its bytes, so its text may be
                        // up to twice maxSize characters; maxSize 1000 allows 2000. When maxSize
                        // is Integer.MAX_VALUE / 2 or more, doubling would overflow int, so the
                        // limit becomes Integer.MAX_VALUE instead.
                        temp_block_signature = Bytes.fromBase64(JsonTools.checkSize(
                                "block_signature", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2
                                ? maxSize * 2
                                : Integer.MAX_VALUE));
                        break;
                    }
                    default:
                    {
                        // Unknown keys are dropped silently unless strictMode is set.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new TssSignedBlockProof(
                    temp_block_signature);
        } catch (final Exception ex) {
            // Any failure, including an oversized string or bad base64, is wrapped in a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final TssSignedBlockProof data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline mode leaves the opening brace unindented; the closing brace always gets indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // The identity test against Bytes.EMPTY is checked first, then null, then zero length; any
        // of these leaves the key out, so an empty proof prints as an empty object.
        if (data.blockSignature() != Bytes.EMPTY && data.blockSignature() != null && data.blockSignature().length() > 0) {
            fieldLines.add(JsonTools.field("blockSignature", data.blockSignature()));
        }
        // With no field lines only the braces are written, for example "{\n}" with indent "".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
