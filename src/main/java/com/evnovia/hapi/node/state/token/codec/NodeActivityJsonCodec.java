/*
 * Converts a NodeActivity, which holds two long values, to and from JSON. parseImpl reads each
 * known key from an already parsed JSON object with JsonTools.parseLong. toJSONImpl writes only
 * the values that are not zero, one per line inside the braces.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.state.token.NodeActivity;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/** JSON Codec for NodeActivity type. */
public final class NodeActivityJsonCodec extends JsonCodec<NodeActivity> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final NodeActivity parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Rejects the call once the nesting depth budget passed down by callers has gone negative.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Both values start at zero, so a missing key yields 0 and a repeated key keeps the
            // last value read.
            long temp_node_id = 0L;
            long temp_num_missed_judge_rounds = 0L;

            for (var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "nodeId" -> {
                        // A value that JsonTools.parseLong cannot convert throws, and the error is
                        // wrapped by the catch below.
                        temp_node_id = JsonTools.parseLong(kvPair.value());
                    }
                    case "numMissedJudgeRounds" -> {
                        temp_num_missed_judge_rounds = JsonTools.parseLong(kvPair.value());
                    }
                    // Unrecognised keys are skipped in lenient mode and rejected in strict mode.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new NodeActivity(temp_node_id, temp_num_missed_judge_rounds);
        } catch (Exception ex) {
            // Every failure, including an unknown key in strict mode, leaves as a new
            // ParseException wrapping the original.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final NodeActivity data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // Zero is the default and is omitted, so a NodeActivity with both values zero prints as
        // empty braces.
        if (data.nodeId() != 0L) {
            fieldLines.add(JsonTools.field("nodeId", data.nodeId()));
        }
        if (data.numMissedJudgeRounds() != 0L) {
            fieldLines.add(JsonTools.field("numMissedJudgeRounds", data.numMissedJudgeRounds()));
        }
        // The first line gets the child indent here, and later lines get it from the join
        // separator.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
