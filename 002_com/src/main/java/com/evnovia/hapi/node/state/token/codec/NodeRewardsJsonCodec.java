/*
 * Converts NodeRewards to and from JSON. parse walks the key-value pairs of an already parsed JSON
 * object, and toJSON builds the text back, leaving out every field that holds its default value.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.state.token.NodeActivity;
import com.evnovia.hapi.node.state.token.NodeRewards;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NodeRewardsJsonCodec implements JsonCodec<NodeRewards> {
    @Override
    @NonNull
    public NodeRewards parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // maxDepth falls by one for each nested object, so a value below zero means the nesting
        // limit has been passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Keys missing from the object leave these defaults of zero and an empty list, and a
            // key given twice keeps its last value.
            long temp_numRoundsInStakingPeriod = 0L;
            long temp_nodeFeesCollected = 0L;
            List<NodeActivity> temp_nodeActivities = Collections.emptyList();
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys are normalized with toJsonFieldName before matching, and the cases compare
                // against camelCase names.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "numRoundsInStakingPeriod" -> {
                        temp_numRoundsInStakingPeriod = JsonTools.parseLong(kvPair.value());
                    }
                    case "nodeFeesCollected" -> {
                        temp_nodeFeesCollected = JsonTools.parseLong(kvPair.value());
                    }
                    case "nodeActivities" -> {
                        // The array's element count is checked against maxSize before any element
                        // is parsed, and each NodeActivity is parsed one depth level deeper.
                        temp_nodeActivities = JsonTools.parseObjArray(
                                JsonTools.checkSize(
                                        "node_activities",
                                        kvPair.value().arr().value(),
                                        maxSize),
                                NodeActivity.JSON,
                                maxDepth - 1,
                                maxSize);
                    }
                    default -> {
                        // Unrecognized keys are silently ignored unless strictMode is set.
                        if (strictMode) {
                            throw new UnknownFieldException(
                                    kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new NodeRewards(
                    temp_numRoundsInStakingPeriod,
                    temp_nodeFeesCollected,
                    temp_nodeActivities);
        } catch (final Exception ex) {
            // Every failure is wrapped in a new ParseException, including one already thrown by a
            // nested parse.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final NodeRewards data, final String indent, final boolean inline) {
        // The two branches differ only in whether indent comes before the opening brace. The
        // closing brace always gets it, and the fields sit two spaces deeper.
        if (inline) {
            final var sb = new StringBuilder("{\n");
            return toJSONImpl(sb, data, indent + "  ") + indent + "}";
        } else {
            final var sb = new StringBuilder(indent + "{\n");
            return toJSONImpl(sb, data, indent + "  ") + indent + "}";
        }
    }

    private static String toJSONImpl(
            final StringBuilder sb, final @NonNull NodeRewards data, final String indent) {
        // Zero numbers and an empty list are left out, matching the defaults parse uses when a key
        // is missing.
        final List<String> fieldLines = new ArrayList<>();
        if (data.numRoundsInStakingPeriod() != 0L) {
            fieldLines.add(JsonTools.field("numRoundsInStakingPeriod", data.numRoundsInStakingPeriod()));
        }
        if (data.nodeFeesCollected() != 0L) {
            fieldLines.add(JsonTools.field("nodeFeesCollected", data.nodeFeesCollected()));
        }
        if (!data.nodeActivities().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    indent, "nodeActivities", NodeActivity.JSON, data.nodeActivities()));
        }
        // When every field is at its default nothing is appended between the braces, so with an
        // empty indent the result is just {\n}.
        if (!fieldLines.isEmpty()) {
            sb.append(indent);
            sb.append(String.join(",\n" + indent, fieldLines));
            sb.append("\n");
        }
        return sb.toString();
    }
}
