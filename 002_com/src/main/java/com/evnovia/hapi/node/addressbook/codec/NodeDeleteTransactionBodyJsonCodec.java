/*
 * Converts NodeDeleteTransactionBody to and from JSON. parse reads the nodeId key from an already
 * parsed JSON object into a long. toJSON writes nodeId back only when it is non-zero, so a default
 * body becomes an empty object.
 */
package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.NodeDeleteTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Json codec for {@link NodeDeleteTransactionBody}.
 */
public final class NodeDeleteTransactionBodyJsonCodec implements JsonCodec<NodeDeleteTransactionBody> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public NodeDeleteTransactionBody parse(@Nullable JSONParser.ObjContext root,boolean strictMode, int maxDepth, int maxSize) throws ParseException {
        // The depth is checked before root is touched, so a negative maxDepth fails even when root
        // is null.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // These variables are used to collect parsed values until the object is ready to be constructed
            long temp_node_id = 0L;

            // begin parsing
            for (var kvPair : root.pair()) {
                // Keys are normalized through JsonTools.toJsonFieldName before matching, so the
                // case labels use the camelCase form.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "nodeId" -> {
                        temp_node_id = JsonTools.parseLong(kvPair.value());
                    }
                    default -> {
                        // Outside strict mode, unrecognized keys are skipped and do not reach the
                        // built object.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // build the object
            return new NodeDeleteTransactionBody(temp_node_id);
        } catch (final Exception ex) {
            // Any failure, such as a null root or a bad number, is rethrown wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull NodeDeleteTransactionBody data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // Inline mode leaves out the leading indent before the opening brace, but the closing
        // brace still gets it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // Zero is the default and is omitted, so nodeId 0 with indent "" produces "{\n}".
        if (data.nodeId() != 0L) { fieldLines.add(JsonTools.field("nodeId", data.nodeId())); }
            if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent);
        sb.append("}");
        return sb.toString();
    }
}
