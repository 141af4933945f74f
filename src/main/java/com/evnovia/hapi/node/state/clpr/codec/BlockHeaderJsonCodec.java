/*
 * Converts a BlockHeader to and from JSON. parseImpl walks the key/value pairs of the parsed
 * object and decodes the single "rlp" field from base64, while toJSONImpl writes that field back
 * only when it holds bytes. Depth is checked before anything is read, and any failure during
 * parsing surfaces as a ParseException.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.BlockHeader;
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

/**
 * Json Codec for BlockHeader
 */
public final class BlockHeaderJsonCodec extends JsonCodec<BlockHeader> {

    @Override
    @NonNull
    protected final BlockHeader parseImpl(
        @Nullable final JSONParser.ObjContext root,
        final boolean strictMode,
        final int maxDepth,
        final int maxSize)
            throws ParseException {
        // A negative maxDepth means the nesting budget is already used up, so the call fails
        // before any field is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Bytes rlp = Bytes.EMPTY;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // The key is normalized through JsonTools.toJsonFieldName before it is matched
                // against the case labels.
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // Base64 text is longer than the bytes it encodes, so the string is allowed
                    // twice maxSize; the guard keeps the doubling from overflowing int. For
                    // example, maxSize 1000 allows 2000 characters, and any maxSize at or above
                    // Integer.MAX_VALUE / 2 is capped at Integer.MAX_VALUE.
                    case "rlp" -> rlp = Bytes.fromBase64(JsonTools.checkSize(
                            "rlp", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    // An unknown key is skipped in lenient mode and rejected in strict mode.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // If no "rlp" key was seen, the header is built with Bytes.EMPTY.
            return new BlockHeader(rlp);
        } catch (Exception ex) {
            // Every exception, including UnknownFieldException and base64 decoding errors, is
            // rethrown wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final BlockHeader data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace gets no indent; the closing brace below always gets the
        // caller's indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // An empty rlp is left out, so with indent "" and inline false an empty header prints as
        // "{\n}".
        if (data.rlp() != Bytes.EMPTY && data.rlp() != null && data.rlp().length() > 0) {
            fieldLines.add(JsonTools.field("rlp", data.rlp()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // The first line already has childIndent from the append above, and the separator
            // indents each later line the same way.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
