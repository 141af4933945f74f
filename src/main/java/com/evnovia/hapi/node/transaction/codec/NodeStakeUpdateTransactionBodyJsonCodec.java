/*
 * Converts NodeStakeUpdateTransactionBody values to and from JSON text. parse reads an
 * already-built JSON parse tree and matches each key by its camelCase name. It hands nested
 * Timestamp, Fraction and NodeStake values to those types' own JSON codecs and then builds one
 * body from the collected values. toJSON goes the other way and writes only the fields that differ
 * from their defaults.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.Fraction;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.transaction.NodeStake;
import com.evnovia.hapi.node.transaction.NodeStakeUpdateTransactionBody;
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
 * This class is used for serializing and deserializing instances of `NodeStakeUpdateTransactionBody`.
 */
public final class NodeStakeUpdateTransactionBodyJsonCodec
        extends JsonCodec<NodeStakeUpdateTransactionBody> {
    /**
     * Parse data from JSON into a new instance of {@link NodeStakeUpdateTransactionBody}.
     *
     * @param root The {@link JSONParser.ObjContext} for the root of the parse tree of parsed JSON
     * @param strictMode If {@code true} then parsing should be "strict" i.e. unknown field names in the
     * JSON will cause a ParseException to be thrown. If {@code false} then unknown field names are
     * ignored.
     * @param maxDepth The maximum depth allowed for nested messages
     * @return A new instance of the parsed {@link NodeStakeUpdateTransactionBody}
     * @throws ParseException If parsing of JSON tree fails or is invalid
     */
    @NonNull
    @Override
    public NodeStakeUpdateTransactionBody parse(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth) throws
            com.evnovia.pbj.runtime.ParseException {
        // The depth budget is checked before the try block, so this exception reaches the caller
        // unwrapped. Each nested parse receives maxDepth - 1, so with maxDepth 0 this object
        // parses, but a nested Timestamp would be called with -1 and fail.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // initialize all fields to their default values
            Timestamp temp_end_of_staking_period = null;
            // Defaults are zero for numbers, null for message fields and an empty list for
            // nodeStake, so a key absent from the JSON leaves that default in the built body.
            List<NodeStake> temp_node_stake = Collections.emptyList();
            long temp_max_staking_reward_rate_per_hbar = 0L;
            Fraction temp_node_reward_fee_fraction = null;
            long temp_staking_periods_stored = 0L;
            long temp_staking_period = 0L;
            Fraction temp_staking_reward_fee_fraction = null;
            long temp_staking_start_threshold = 0L;
            long temp_staking_reward_rate = 0L;
            long temp_reserved_staking_rewards = 0L;
            long temp_unreserved_staking_reward_balance = 0L;
            long temp_reward_balance_threshold = 0L;
            long temp_max_stake_rewarded = 0L;
            long temp_max_total_reward = 0L;
            // Each case assigns, so if a key appears twice the later pair wins. If root is null,
            // the call to pair() throws inside the try and surfaces as a ParseException.
            for (JSONParser.PairContext kvPair: root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The value node's first object child is handed to the nested codec. Nested
                    // objects are always parsed with strictMode false, so unknown keys inside them
                    // are ignored even when this outer parse is strict.
                    case "endOfStakingPeriod" ->
                        temp_end_of_staking_period = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // The whole array is decoded element by element with the NodeStake codec, all
                    // at the reduced depth.
                    case "nodeStake" ->
                        temp_node_stake = JsonTools.parseObjArray(kvPair.value().arr(), NodeStake.JSON, maxDepth - 1);
                    case "maxStakingRewardRatePerHbar" ->
                        temp_max_staking_reward_rate_per_hbar = JsonTools.parseLong(kvPair.value());
                    case "nodeRewardFeeFraction" ->
                        temp_node_reward_fee_fraction = Fraction.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "stakingPeriodsStored" ->
                        temp_staking_periods_stored = JsonTools.parseLong(kvPair.value());
                    case "stakingPeriod" ->
                        temp_staking_period = JsonTools.parseLong(kvPair.value());
                    case "stakingRewardFeeFraction" ->
                        temp_staking_reward_fee_fraction = Fraction.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "stakingStartThreshold" ->
                        temp_staking_start_threshold = JsonTools.parseLong(kvPair.value());
                    case "stakingRewardRate" ->
                        temp_staking_reward_rate = JsonTools.parseLong(kvPair.value());
                    case "reservedStakingRewards" ->
                        temp_reserved_staking_rewards = JsonTools.parseLong(kvPair.value());
                    case "unreservedStakingRewardBalance" ->
                        temp_unreserved_staking_reward_balance = JsonTools.parseLong(kvPair.value());
                    case "rewardBalanceThreshold" ->
                        temp_reward_balance_threshold = JsonTools.parseLong(kvPair.value());
                    case "maxStakeRewarded" ->
                        temp_max_stake_rewarded = JsonTools.parseLong(kvPair.value());
                    case "maxTotalReward" ->
                        temp_max_total_reward = JsonTools.parseLong(kvPair.value());
                    // In strict mode an unknown key throws UnknownFieldException naming that key,
                    // which the catch below then wraps. In lenient mode the pair is simply
                    // skipped.
                    default -> {
                        if (strictMode) throw new
                                UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // Arguments are positional, and most are longs, so swapping two of them would still
            // compile but would store values in the wrong fields.
            return new NodeStakeUpdateTransactionBody(
                temp_end_of_staking_period,
                temp_node_stake,
                temp_max_staking_reward_rate_per_hbar,
                temp_node_reward_fee_fraction,
                temp_staking_periods_stored,
                temp_staking_period,
                temp_staking_reward_fee_fraction,
                temp_staking_start_threshold,
                temp_staking_reward_rate,
                temp_reserved_staking_rewards,
                temp_unreserved_staking_reward_balance,
                temp_reward_balance_threshold,
                temp_max_stake_rewarded,
                temp_max_total_reward
            );
        } catch (Exception ex) {
            // Every failure inside the try is wrapped, including UnknownFieldException and depth
            // errors from nested parses, so callers only need to handle ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Write a {@link NodeStakeUpdateTransactionBody} object to JSON and return as a String
     * @param data The instance of {@link NodeStakeUpdateTransactionBody} to serialize
     * @param indent The pre-padding string for each line of output
     * @param inline If true then no new lines should be included in the output
     * @return JSON serialized data as a String
     */
    @Override
    public String toJSON(@NonNull NodeStakeUpdateTransactionBody data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // In inline mode the opening brace is written without the indent prefix, but a newline
        // still follows it in both modes.
        sb.append(inline? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        // Each field that is present becomes one string. Joining them later puts commas only
        // between entries, never after the last one.
        List<String> fieldLines = new ArrayList<>();
        // Message fields are written only when non-null, the list only when non-empty and longs
        // only when non-zero. A body with every field at its default therefore prints as "{\n"
        // followed by indent and "}", for example "{\n}" with an empty indent.
        if (data.endOfStakingPeriod() != null) { fieldLines.add(JsonTools.field(childIndent, "endOfStakingPeriod", Timestamp.JSON, data.endOfStakingPeriod())); }
        if (!data.nodeStake().isEmpty()) { fieldLines.add(JsonTools.arrayField(childIndent, "nodeStake", NodeStake.JSON, data.nodeStake())); }
        // Scalar fields use the field overload that takes no indent. Their leading indentation
        // comes from the join below instead.
        if (data.maxStakingRewardRatePerHbar() != 0) { fieldLines.add(JsonTools.field("maxStakingRewardRatePerHbar", data.maxStakingRewardRatePerHbar())); }
        if (data.nodeRewardFeeFraction() != null) { fieldLines.add(JsonTools.field(childIndent, "nodeRewardFeeFraction", Fraction.JSON, data.nodeRewardFeeFraction())); }
        if (data.stakingPeriodsStored() != 0) { fieldLines.add(JsonTools.field("stakingPeriodsStored", data.stakingPeriodsStored())); }
        if (data.stakingPeriod() != 0) { fieldLines.add(JsonTools.field("stakingPeriod", data.stakingPeriod())); }
        if (data.stakingRewardFeeFraction() != null) { fieldLines.add(JsonTools.field(childIndent, "stakingRewardFeeFraction", Fraction.JSON, data.stakingRewardFeeFraction())); }
        if (data.stakingStartThreshold() != 0) { fieldLines.add(JsonTools.field("stakingStartThreshold", data.stakingStartThreshold())); }
        if (data.stakingRewardRate() != 0) { fieldLines.add(JsonTools.field("stakingRewardRate", data.stakingRewardRate())); }
        if (data.reservedStakingRewards() != 0) { fieldLines.add(JsonTools.field("reservedStakingRewards", data.reservedStakingRewards())); }
        if (data.unreservedStakingRewardBalance() != 0) { fieldLines.add(JsonTools.field("unreservedStakingRewardBalance", data.unreservedStakingRewardBalance())); }
        if (data.rewardBalanceThreshold() != 0) { fieldLines.add(JsonTools.field("rewardBalanceThreshold", data.rewardBalanceThreshold())); }
        if (data.maxStakeRewarded() != 0) { fieldLines.add(JsonTools.field("maxStakeRewarded", data.maxStakeRewarded())); }
        if (data.maxTotalReward() != 0) { fieldLines.add(JsonTools.field("maxTotalReward", data.maxTotalReward())); }

        // Example: two lines a and b with childIndent "  " become "  a,\n  b\n". The first line
        // gets its indent here, and the rest get theirs from the join separator.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        // The closing brace sits at the caller's indent, one level outside the fields.
        sb.append(indent + "}");
        return sb.toString();
    }
}
