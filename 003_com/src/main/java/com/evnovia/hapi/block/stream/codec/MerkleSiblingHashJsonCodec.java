package com.evnovia.hapi.block.stream.codec;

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
import java.util.List;

/**
 * JSON codec for MerkleSiblingHash, using the keys "isFirst" and "siblingHash". Other keys are
 * ignored unless strictMode is set.
 */
public final class MerkleSiblingHashJsonCodec implements JsonCodec<MerkleSiblingHash> {
    /**
     * Parses an instance of MerkleSiblingHash from a JSON object.
     *
     * @param root the root JSON object
     * @param strictMode  If true, any tag in the input stream outside of the tags known in the schema will result in an
     *                    exception. If false, the value will be silently ignored.
     * @param maxDepth A guard against a stack overflow from a input which might be deeply nested
     * @param maxSize the maximum size of the object. If the object exceeds this size, a ParseException is thrown.
     * @return the parsed MerkleSiblingHash
     * @throws ParseException If the parsing fails or the object size exceeds the maxSize.
     */
    @Override
    @NonNull
    public MerkleSiblingHash parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,  final int maxSize)
            throws ParseException {
        // Nested parses receive maxDepth - 1, so a negative value means the nesting limit was
        // passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // struct object holding the incremental state as we parse,
            // initialized at default values, and object references, if any, are null
            boolean temp_is_first = false;
            Bytes temp_sibling_hash = Bytes.EMPTY;
            for (final JSONParser.PairContext kvPair: root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "isFirst" -> temp_is_first = JsonTools.parseBoolean(kvPair.value());
                    // The text limit is twice maxSize in characters, since Base64 text is longer
                    // than its bytes. It is capped once doubling would overflow an int.
                    case "siblingHash" -> temp_sibling_hash = Bytes.fromBase64(JsonTools.checkSize("sibling_hash", kvPair.value().STRING().getText(),
                                        // buffers use an int, so we can't go bigger than Integer.MAX_VALUE
                                        maxSize < 1073741823 ? maxSize*2 : Integer.MAX_VALUE));
                    // Unknown keys are skipped unless strictMode is set.
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // build result object just passing in the fields, we do not need to check for nulls as we have defaults
            return new MerkleSiblingHash(temp_is_first, temp_sibling_hash);
        } catch (Exception ex ) {
            // Every failure, including an UnknownFieldException, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Converts a MerkleSiblingHash object to a JSON string.
     *
     * @param data the instance to write
     * @param indent the indentation to use
     * @param inline the inline flag
     * @return the JSON string
     */
    @Override
    public String toJSON(@NonNull final MerkleSiblingHash data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // inline drops the indent from the opening brace only.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // false is the default and is omitted, so isFirst appears only when true.
        if (data.isFirst())
            fieldLines.add(JsonTools.field("isFirst", data.isFirst()));
        // An empty hash is omitted, whether it is the shared EMPTY instance or any other
        // zero-length value.
        if (data.siblingHash() != Bytes.EMPTY && data.siblingHash() != null &&
                data.siblingHash().length() > 0)
            fieldLines.add(JsonTools.field("siblingHash", data.siblingHash()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
