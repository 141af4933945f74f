/*
 * Converts StakingNodeInfo values to and from JSON text. parse walks the key/value pairs of an
 * already parsed JSON object, sets a local for each recognised camelCase key, and then builds one
 * StakingNodeInfo from all twelve locals. toJSON goes the other way and writes only the fields
 * that differ from their defaults. A field left out this way comes back at the same default when
 * parse reads the output. The two methods share no state, but the key strings in both must match
 * for a round trip to keep every value.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.state.token.StakingNodeInfo;
import com.evnovia.hapi.node.state.token.schema.StakingNodeInfoSchema;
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

/**
 * JSON JsonCodec for StakingNodeInfo
 */
public final class StakingNodeInfoJsonCodec extends JsonCodec<StakingNodeInfo> {
    @Override
    @NonNull
    public StakingNodeInfo parse(@Nullable final JSONParser.ObjContext objRoot, final boolean strictMode)
            throws ParseException {
        // Each local starts at the value used when its key is absent from the input. A repeated
        // key keeps its last occurrence, because each case simply overwrites the local.
        long temp_node_number = 0L;
        long temp_min_stake = 0L;
        long temp_max_stake = 0L;
        long temp_stake_to_reward = 0L;
        long temp_stake_to_not_reward = 0L;
        long temp_stake_reward_start = 0L;
        long temp_unclaimed_stake_reward_start = 0L;
        long temp_stake = 0L;
        // When the key is missing, the history stays an empty list, never null.
        List<Long> temp_reward_sum_history = Collections.emptyList();
        int temp_weight = 0;
        long temp_pending_rewards = 0L;
        boolean temp_deleted = false;
        for (JSONParser.PairContext kvPair : objRoot.pair()) {
            switch (kvPair.STRING().getText()) {
                case "nodeNumber" -> temp_node_number = JsonTools.parseLong(kvPair.value());
                case "minStake" -> temp_min_stake = JsonTools.parseLong(kvPair.value());
                case "maxStake" -> temp_max_stake = JsonTools.parseLong(kvPair.value());
                case "stakeToReward" -> temp_stake_to_reward = JsonTools.parseLong(kvPair.value());
                case "stakeToNotReward" -> temp_stake_to_not_reward = JsonTools.parseLong(kvPair.value());
                case "stakeRewardStart" -> temp_stake_reward_start = JsonTools.parseLong(kvPair.value());
                case "unclaimedStakeRewardStart" -> temp_unclaimed_stake_reward_start =
                        JsonTools.parseLong(kvPair.value());
                case "stake" -> temp_stake = JsonTools.parseLong(kvPair.value());
                // Each array element is parsed as a long, so [1, 2] becomes a list of 1L and 2L.
                // The list built by Stream.toList() is unmodifiable.
                case "rewardSumHistory" -> temp_reward_sum_history = kvPair.value().arr().value().stream()
                        .map(v -> JsonTools.parseLong(v))
                        .toList();
                // weight is the only int field, so it is read with parseInteger rather than
                // parseLong.
                case "weight" -> temp_weight = JsonTools.parseInteger(kvPair.value());
                case "pendingRewards" -> temp_pending_rewards = JsonTools.parseLong(kvPair.value());
                case "deleted" -> temp_deleted = JsonTools.parseBoolean(kvPair.value());
                // Unknown keys are skipped silently, unless strictMode is set. In that case the
                // first unknown key ends parsing with an exception that carries its name.
                default -> {
                    if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                }
            }
        }

        return new StakingNodeInfo(
                temp_node_number,
                temp_min_stake,
                temp_max_stake,
                temp_stake_to_reward,
                temp_stake_to_not_reward,
                temp_stake_reward_start,
                temp_unclaimed_stake_reward_start,
                temp_stake,
                temp_reward_sum_history,
                temp_weight,
                temp_pending_rewards,
                temp_deleted);
    }

    @Override
    public String toJSON(@NonNull final StakingNodeInfo data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set, the opening brace gets no indent because the caller has already
        // placed it. The closing brace below still uses indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Zero numbers are left out, and parse restores them to 0 when the key is absent.
        if (data.nodeNumber() != 0L) {
            fieldLines.add(JsonTools.field("nodeNumber", data.nodeNumber()));
        }

        if (data.minStake() != 0L) {
            fieldLines.add(JsonTools.field("minStake", data.minStake()));
        }

        if (data.maxStake() != 0L) {
            fieldLines.add(JsonTools.field("maxStake", data.maxStake()));
        }

        if (data.stakeToReward() != 0L) {
            fieldLines.add(JsonTools.field("stakeToReward", data.stakeToReward()));
        }

        if (data.stakeToNotReward() != 0L) {
            fieldLines.add(JsonTools.field("stakeToNotReward", data.stakeToNotReward()));
        }

        if (data.stakeRewardStart() != 0L) {
            fieldLines.add(JsonTools.field("stakeRewardStart", data.stakeRewardStart()));
        }

        if (data.unclaimedStakeRewardStart() != 0L) {
            fieldLines.add(JsonTools.field("unclaimedStakeRewardStart", data.unclaimedStakeRewardStart()));
        }

        if (data.stake() != 0L) {
            fieldLines.add(JsonTools.field("stake", data.stake()));
        }

        // The schema field definition is passed along so JsonTools knows how to render each
        // element. An empty history is left out, and parse reads it back as an empty list.
        if (!data.rewardSumHistory().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    "rewardSumHistory", StakingNodeInfoSchema.REWARD_SUM_HISTORY, data.rewardSumHistory()));
        }

        if (data.weight() != 0) {
            fieldLines.add(JsonTools.field("weight", data.weight()));
        }

        if (data.pendingRewards() != 0L) {
            fieldLines.add(JsonTools.field("pendingRewards", data.pendingRewards()));
        }

        // Only true is written. A false flag is left out and reads back as the default false.
        if (data.deleted()) {
            fieldLines.add(JsonTools.field("deleted", true));
        }

        // The field strings are joined with a comma, a newline and childIndent, so every field
        // sits on its own indented line. With no fields to write, the result is just "{\n"
        // followed by indent and "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
