/*
 * Converts a ProofKey to and from JSON text. parseImpl reads the pairs of an already parsed object
 * into a node id starting at 0 and a key starting empty, letting a later duplicate key overwrite
 * an earlier one; toJSONImpl writes back only the fields that differ from those defaults.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.ProofKey;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for {@link ProofKey}.
 */
public final class ProofKeyJsonCodec extends JsonCodec<ProofKey> {

    @NonNull
    @Override
    protected final ProofKey parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // java can continue using the same depth as we are not recursively calling parse that increases the budget used
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_node_id = 0;
            Bytes temp_key = Bytes.EMPTY;
            for (JSONParser.PairContext kvPair : root.pair()) {
                // Keys are matched after passing through toJsonFieldName, while the strict-mode
                // error reports the raw key text.
                String fieldName = com.evnovia.pbj.runtime.JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "nodeId" -> temp_node_id = com.evnovia.pbj.runtime.JsonTools.parseLong(kvPair.value());
                    // The size check runs on the Base64 text, which is longer than the decoded
                    // bytes, so it allows twice maxSize characters; once maxSize reaches
                    // Integer.MAX_VALUE / 2 doubling would overflow, so the limit is
                    // Integer.MAX_VALUE instead.
                    case "key" -> temp_key = Bytes.fromBase64(com.evnovia.pbj.runtime.JsonTools.checkSize(
                            "key", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ProofKey(temp_node_id, temp_key);
        } catch (Exception ex) {
            // Any exception raised while reading the pairs, including the strict-mode
            // UnknownFieldException, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final ProofKey data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.nodeId() != 0) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("nodeId", data.nodeId()));
        }
        if (data.key() != Bytes.EMPTY && data.key() != null && data.key().length() > 0) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("key", data.key()));
        }
        // For a ProofKey with nodeId 0 and an empty key nothing is added, so the output is just
        // the opening brace, a newline, indent and the closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
