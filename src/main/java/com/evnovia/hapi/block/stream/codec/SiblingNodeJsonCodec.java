/*
 * Converts a SiblingNode, a boolean side flag and a hash, to and from JSON. Parsing starts from
 * false and an empty hash and overwrites them with any matching keys. Output leaves out exactly
 * those default values. Every parse failure surfaces as a ParseException.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.SiblingNode;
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

public final class SiblingNodeJsonCodec extends JsonCodec<SiblingNode> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final SiblingNode parseImpl(
        @Nullable final JSONParser.ObjContext root, final boolean strictMode, int maxDepth, int maxSize)
        throws ParseException {
        // A negative remaining depth fails at once, before any pair is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            boolean temp_is_left = false;
            Bytes temp_hash = Bytes.EMPTY;
            for (final JSONParser.PairContext kvPair: root.pair()) {
                // Keys are normalized by JsonTools.toJsonFieldName and then matched; when a key
                // repeats, the last value wins.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "isLeft":
                        // JsonTools.parseBoolean reads the value node directly rather than its
                        // string text.
                        temp_is_left = JsonTools.parseBoolean(kvPair.value());
                        break;
                    case "hash":
                        // The Base64 text is checked against twice maxSize, with the ternary
                        // capping the limit at Integer.MAX_VALUE so the doubling cannot wrap
                        // negative.
                        temp_hash = Bytes.fromBase64(JsonTools.checkSize("hash",
                            kvPair.value().STRING().getText(), (maxSize < Integer.MAX_VALUE / 2)? maxSize*2 :
                                Integer.MAX_VALUE));
                        break;

                    // Unknown keys throw only in strict mode; otherwise they are skipped.
                    default: if (strictMode) {
                        throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new SiblingNode(temp_is_left, temp_hash);
        } catch (final Exception ex) {
            // Wrap any exception in a ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected String toJSONImpl(@NonNull SiblingNode data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // The opening brace is indented only when not inline.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";

        final List<String> fieldLines = new ArrayList<>();
        // False is the parser's default, so isLeft appears only when it is true.
        if (data.isLeft() != false) fieldLines.add(JsonTools.field("isLeft", data.isLeft()));
        // An empty hash, whether EMPTY, null or zero length, is omitted to match the parser's
        // default.
        if (data.hash() != Bytes.EMPTY && data.hash() != null && data.hash().length() > 0) fieldLines.add(
            JsonTools.field("hash", data.hash()));

        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Gives one field per line and no comma after the last.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }

}
