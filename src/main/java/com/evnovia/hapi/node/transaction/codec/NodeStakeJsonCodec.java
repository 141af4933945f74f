/*
 * Converts NodeStake to and from JSON text. parseImpl walks the key/value pairs of an already
 * parsed JSON object and matches each normalized key to one of seven long fields. A key that never
 * appears leaves its field at 0, and unrecognised keys are ignored unless strict mode is on.
 * toJSONImpl writes only fields whose value is not 0, so a zero value is written as an absent key,
 * which parsing reads back as 0.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.transaction.NodeStake;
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
 * JSON codec for {@link com.evnovia.hapi.node.transaction.NodeStake}
 */
public final class NodeStakeJsonCodec extends JsonCodec<NodeStake> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final NodeStake parseImpl(
            @Nullable final JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Every field defaults to 0, so keys missing from the JSON object produce 0 in the
            // record.
            long temp_max_stake = 0;
            long temp_min_stake = 0;
            long temp_node_id = 0;
            long temp_reward_rate = 0;
            long temp_stake = 0;
            long temp_stake_not_rewarded = 0;
            long temp_stake_rewarded = 0;

            for (JSONParser.PairContext kvPair : root.pair()) {
                // Keys are compared after JsonTools.toJsonFieldName, so the case labels are in
                // that normalized form.
                final String jsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (jsonName) {
                    // If a key appears more than once, each occurrence overwrites the earlier
                    // value and the last one wins.
                    case "maxStake": {
                        final long value = JsonTools.parseLong(kvPair.value());
                        temp_max_stake = value;
                        break;
                    }
                    case "minStake": {
                        final long value = JsonTools.parseLong(kvPair.value());
                        temp_min_stake = value;
                        break;
                    }
                    case "nodeId": {
                        final long value = JsonTools.parseLong(kvPair.value());
                        temp_node_id = value;
                        break;
                    }
                    case "rewardRate": {
                        final long value = JsonTools.parseLong(kvPair.value());
                        temp_reward_rate = value;
                        break;
                    }
                    case "stake": {
                        final long value = JsonTools.parseLong(kvPair.value());
                        temp_stake = value;
                        break;
                    }
                    case "stakeNotRewarded": {
                        final long value = JsonTools.parseLong(kvPair.value());
                        temp_stake_not_rewarded = value;
                        break;
                    }
                    case "stakeRewarded": {
                        final long value = JsonTools.parseLong(kvPair.value());
                        temp_stake_rewarded = value;
                        break;
                    }
                    default: {
                        // Outside strict mode an unrecognised key is silently dropped.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new NodeStake(
                    temp_max_stake,
                    temp_min_stake,
                    temp_node_id,
                    temp_reward_rate,
                    temp_stake,
                    temp_stake_not_rewarded,
                    temp_stake_rewarded);
        } catch (Exception ex) {
            // Every exception thrown inside, including the UnknownFieldException above, is wrapped
            // in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final NodeStake data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // In inline mode the opening brace gets no leading indent, but the closing brace always
        // does.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Field lines sit two spaces deeper than the braces.
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Zero values are omitted, so a NodeStake whose fields are all 0 is written as an opening
        // brace, a newline, the indent and a closing brace.
        if (data.maxStake() != 0) {
            fieldLines.add(JsonTools.field("maxStake", data.maxStake()));
        }
        if (data.minStake() != 0) {
            fieldLines.add(JsonTools.field("minStake", data.minStake()));
        }
        if (data.nodeId() != 0) {
            fieldLines.add(JsonTools.field("nodeId", data.nodeId()));
        }
        if (data.rewardRate() != 0) {
            fieldLines.add(JsonTools.field("rewardRate", data.rewardRate()));
        }
        if (data.stake() != 0) {
            fieldLines.add(JsonTools.field("stake", data.stake()));
        }
        if (data.stakeNotRewarded() != 0) {
            fieldLines.add(JsonTools.field("stakeNotRewarded", data.stakeNotRewarded()));
        }
        if (data.stakeRewarded() != 0) {
            fieldLines.add(JsonTools.field("stakeRewarded", data.stakeRewarded()));
        }

        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Lines are separated by a comma, a newline and the child indent; with indent "" and
            // two fields this gives "  A,\n  B\n" before the closing brace.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
