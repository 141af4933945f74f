/*
 * Immutable value type for a node stake update transaction body: one optional timestamp, a list of
 * per-node stakes, two optional fractions and eleven long settings. Instances come from the
 * Builder, through newBuilder() or copyBuilder(), whose build() calls the constructor without
 * unknown fields. The full constructor also keeps unknown fields so they can be sized and written
 * back. protobufSize() and hashCode() compute lazily and cache into two mutable int fields that
 * start at -1, and equals() reads those caches to reject early. DEFAULT holds the builder
 * defaults: nulls, an empty list and zeros.
 */
package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.Fraction;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.transaction.codec.NodeStakeUpdateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.transaction.codec.NodeStakeUpdateTransactionBodyProtoCodec;
import com.evnovia.hapi.node.transaction.schema.NodeStakeUpdateTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A transaction body that updates the stake of the nodes at the end of a staking period.
 */
public final class NodeStakeUpdateTransactionBody {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<NodeStakeUpdateTransactionBody> PROTOBUF = new NodeStakeUpdateTransactionBodyProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<NodeStakeUpdateTransactionBody> JSON = new NodeStakeUpdateTransactionBodyJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * NodeStakeUpdateTransactionBody objects that are just the default value.
     */
    public static final NodeStakeUpdateTransactionBody DEFAULT = newBuilder().build();
    /**
     * The end of staking period.
     */
    @Nullable
    private final Timestamp endOfStakingPeriod;
    /**
     * The node stake.
     */
    @NonNull
    private final List<NodeStake> nodeStake;
    /**
     * The max staking reward rate per hbar.
     */
    private final long maxStakingRewardRatePerHbar;
    /**
     * The node reward fee fraction.
     */
    @Nullable
    private final Fraction nodeRewardFeeFraction;
    /**
     * The staking periods stored.
     */
    private final long stakingPeriodsStored;
    /**
     * The staking period.
     */
    private final long stakingPeriod;
    /**
     * The staking reward fee fraction.
     */
    @Nullable
    private final Fraction stakingRewardFeeFraction;
    /**
     * The staking start threshold.
     */
    private final long stakingStartThreshold;
    /**
     * The staking reward rate.
     */
    private final long stakingRewardRate;
    /**
     * The reserved staking rewards.
     */
    private final long reservedStakingRewards;
    /**
     * The unreserved staking reward balance.
     */
    private final long unreservedStakingRewardBalance;
    /**
     * The reward balance threshold.
     */
    private final long rewardBalanceThreshold;
    /**
     * The max stake rewarded.
     */
    private final long maxStakeRewarded;
    /**
     * The max total reward.
     */
    private final long maxTotalReward;

    /**
     * Cache of the hash code; -1 means not yet computed.
     */
    private int $hashCode = -1;

    /**
     * Cache of the protobuf encoded size; -1 means not yet computed.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Unknown fields found while parsing, written back out when re-serialized.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor without unknown fields.
     *
     * @param endOfStakingPeriod the end of staking period.
     * @param nodeStake the node stake.
     * @param maxStakingRewardRatePerHbar the max staking reward rate per hbar.
     * @param nodeRewardFeeFraction the node reward fee fraction.
     * @param stakingPeriodsStored the staking periods stored.
     * @param stakingPeriod the staking period.
     * @param stakingRewardFeeFraction the staking reward fee fraction.
     * @param stakingStartThreshold the staking start threshold.
     * @param stakingRewardRate the staking reward rate.
     * @param reservedStakingRewards the reserved staking rewards.
     * @param unreservedStakingRewardBalance the unreserved staking reward balance.
     * @param rewardBalanceThreshold the reward balance threshold.
     * @param maxStakeRewarded the max stake rewarded.
     * @param maxTotalReward the max total reward.
     */
    public NodeStakeUpdateTransactionBody(
        final Timestamp endOfStakingPeriod,
        final List<NodeStake> nodeStake,
        final long maxStakingRewardRatePerHbar,
        final Fraction nodeRewardFeeFraction,
        final long stakingPeriodsStored,
        final long stakingPeriod,
        final Fraction stakingRewardFeeFraction,
        final long stakingStartThreshold,
        final long stakingRewardRate,
        final long reservedStakingRewards,
        final long unreservedStakingRewardBalance,
        final long rewardBalanceThreshold,
        final long maxStakeRewarded,
        final long maxTotalReward) {
        // Instances made here carry no unknown fields. So getUnknownFields() returns an empty
        // list, and protobufSize(), hashCode() and toString() add nothing for them.
        $unknownFields = null;
        // A null timestamp is stored as is and means the field is unset; hashCode() skips it and
        // equals() treats two nulls as equal.
        this.endOfStakingPeriod = endOfStakingPeriod;
        // A null list becomes the shared empty list, so nodeStake is never null and the loop in
        // hashCode() can iterate it directly. A non-null list is kept by reference, not copied.
        this.nodeStake = nodeStake != null ? nodeStake : Collections.emptyList();
        // The long fields are stored without range checks, so negative values are kept exactly as
        // given.
        this.maxStakingRewardRatePerHbar = maxStakingRewardRatePerHbar;
        this.nodeRewardFeeFraction = nodeRewardFeeFraction;
        this.stakingPeriodsStored = stakingPeriodsStored;
        this.stakingPeriod = stakingPeriod;
        this.stakingRewardFeeFraction = stakingRewardFeeFraction;
        this.stakingStartThreshold = stakingStartThreshold;
        this.stakingRewardRate = stakingRewardRate;
        this.reservedStakingRewards = reservedStakingRewards;
        this.unreservedStakingRewardBalance = unreservedStakingRewardBalance;
        this.rewardBalanceThreshold = rewardBalanceThreshold;
        this.maxStakeRewarded = maxStakeRewarded;
        this.maxTotalReward = maxTotalReward;
    }

    /**
     * Full constructor for this record.
     *
     * @param endOfStakingPeriod the end of staking period.
     * @param nodeStake the node stake.
     * @param maxStakingRewardRatePerHbar the max staking reward rate per hbar.
     * @param nodeRewardFeeFraction the node reward fee fraction.
     * @param stakingPeriodsStored the staking periods stored.
     * @param stakingPeriod the staking period.
     * @param stakingRewardFeeFraction the staking reward fee fraction.
     * @param stakingStartThreshold the staking start threshold.
     * @param stakingRewardRate the staking reward rate.
     * @param reservedStakingRewards the reserved staking rewards.
     * @param unreservedStakingRewardBalance the unreserved staking reward balance.
     * @param rewardBalanceThreshold the reward balance threshold.
     * @param maxStakeRewarded the max stake rewarded.
     * @param maxTotalReward the max total reward.
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public NodeStakeUpdateTransactionBody(
        final Timestamp endOfStakingPeriod,
        final List<NodeStake> nodeStake,
        final long maxStakingRewardRatePerHbar,
        final Fraction nodeRewardFeeFraction,
        final long stakingPeriodsStored,
        final long stakingPeriod,
        final Fraction stakingRewardFeeFraction,
        final long stakingStartThreshold,
        final long stakingRewardRate,
        final long reservedStakingRewards,
        final long unreservedStakingRewardBalance,
        final long rewardBalanceThreshold,
        final long maxStakeRewarded,
        final long maxTotalReward,
        final List<UnknownField> $unknownFields) {
        // A non-null unknown-field list is wrapped in an unmodifiable view, so callers of
        // getUnknownFields() cannot add or remove entries through it; null stays null and reads
        // back as an empty list.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // All remaining assignments match the shorter constructor, so the two differ only in how
        // unknown fields are held.
        this.endOfStakingPeriod = endOfStakingPeriod;
        // Same null-to-empty rule as the shorter constructor, so both construction paths keep
        // nodeStake non-null.
        this.nodeStake = nodeStake != null ? nodeStake : Collections.emptyList();
        this.maxStakingRewardRatePerHbar = maxStakingRewardRatePerHbar;
        this.nodeRewardFeeFraction = nodeRewardFeeFraction;
        this.stakingPeriodsStored = stakingPeriodsStored;
        this.stakingPeriod = stakingPeriod;
        this.stakingRewardFeeFraction = stakingRewardFeeFraction;
        this.stakingStartThreshold = stakingStartThreshold;
        this.stakingRewardRate = stakingRewardRate;
        this.reservedStakingRewards = reservedStakingRewards;
        this.unreservedStakingRewardBalance = unreservedStakingRewardBalance;
        this.rewardBalanceThreshold = rewardBalanceThreshold;
        this.maxStakeRewarded = maxStakeRewarded;
        this.maxTotalReward = maxTotalReward;
    }

    /**
     * The end of staking period.
     */
    public Timestamp endOfStakingPeriod() {
        // May return null when the timestamp was never set, since no default object is
        // substituted.
        return endOfStakingPeriod;
    }

    /**
     * The node stake.
     */
    public List<NodeStake> nodeStake() {
        // Never null, because both constructors replace null with an empty list; the returned list
        // is the one stored.
        return nodeStake;
    }

    /**
     * The max staking reward rate per hbar.
     */
    public long maxStakingRewardRatePerHbar() {
        return maxStakingRewardRatePerHbar;
    }

    /**
     * The node reward fee fraction.
     */
    public Fraction nodeRewardFeeFraction() {
        // Null when unset, as in DEFAULT.
        return nodeRewardFeeFraction;
    }

    /**
     * The staking periods stored.
     */
    public long stakingPeriodsStored() {
        return stakingPeriodsStored;
    }

    /**
     * The staking period.
     */
    public long stakingPeriod() {
        return stakingPeriod;
    }

    /**
     * The staking reward fee fraction.
     */
    public Fraction stakingRewardFeeFraction() {
        // Null when unset; only a non-null value can contribute to hashCode().
        return stakingRewardFeeFraction;
    }

    /**
     * The staking start threshold.
     */
    public long stakingStartThreshold() {
        return stakingStartThreshold;
    }

    /**
     * The staking reward rate.
     */
    public long stakingRewardRate() {
        return stakingRewardRate;
    }

    /**
     * The reserved staking rewards.
     */
    public long reservedStakingRewards() {
        return reservedStakingRewards;
    }

    /**
     * The unreserved staking reward balance.
     */
    public long unreservedStakingRewardBalance() {
        return unreservedStakingRewardBalance;
    }

    /**
     * The reward balance threshold.
     */
    public long rewardBalanceThreshold() {
        return rewardBalanceThreshold;
    }

    /**
     * The max stake rewarded.
     */
    public long maxStakeRewarded() {
        return maxStakeRewarded;
    }

    /**
     * The max total reward.
     */
    public long maxTotalReward() {
        return maxTotalReward;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Turns the internal null into an empty list, so callers never see null, whether the
        // instance came from the short constructor or from the full one with null.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // -1 means not yet computed. Once the sum is stored, later calls return it without walking
        // the fields again.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each known field adds its own encoded size through ProtoWriterTools, identified by
            // its NodeStakeUpdateTransactionBodySchema definition. Message fields pass the nested
            // type's PROTOBUF codec so the nested size can be measured.
            _size += ProtoWriterTools.sizeOfMessage(NodeStakeUpdateTransactionBodySchema.END_OF_STAKING_PERIOD, endOfStakingPeriod, Timestamp.PROTOBUF);
            // The node stake list is sized as a whole, each element through NodeStake.PROTOBUF.
            _size += ProtoWriterTools.sizeOfMessageList(NodeStakeUpdateTransactionBodySchema.NODE_STAKE, nodeStake, NodeStake.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(NodeStakeUpdateTransactionBodySchema.MAX_STAKING_REWARD_RATE_PER_HBAR, maxStakingRewardRatePerHbar, true);
            _size += ProtoWriterTools.sizeOfMessage(NodeStakeUpdateTransactionBodySchema.NODE_REWARD_FEE_FRACTION, nodeRewardFeeFraction, Fraction.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(NodeStakeUpdateTransactionBodySchema.STAKING_PERIODS_STORED, stakingPeriodsStored, true);
            _size += ProtoWriterTools.sizeOfLong(NodeStakeUpdateTransactionBodySchema.STAKING_PERIOD, stakingPeriod, true);
            // Both fractions are sized as nested messages through Fraction.PROTOBUF, the same way
            // as nodeRewardFeeFraction above.
            _size += ProtoWriterTools.sizeOfMessage(NodeStakeUpdateTransactionBodySchema.STAKING_REWARD_FEE_FRACTION, stakingRewardFeeFraction, Fraction.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(NodeStakeUpdateTransactionBodySchema.STAKING_START_THRESHOLD, stakingStartThreshold, true);
            _size += ProtoWriterTools.sizeOfLong(NodeStakeUpdateTransactionBodySchema.STAKING_REWARD_RATE, stakingRewardRate, true);
            _size += ProtoWriterTools.sizeOfLong(NodeStakeUpdateTransactionBodySchema.RESERVED_STAKING_REWARDS, reservedStakingRewards, true);
            _size += ProtoWriterTools.sizeOfLong(NodeStakeUpdateTransactionBodySchema.UNRESERVED_STAKING_REWARD_BALANCE, unreservedStakingRewardBalance, true);
            _size += ProtoWriterTools.sizeOfLong(NodeStakeUpdateTransactionBodySchema.REWARD_BALANCE_THRESHOLD, rewardBalanceThreshold, true);
            _size += ProtoWriterTools.sizeOfLong(NodeStakeUpdateTransactionBodySchema.MAX_STAKE_REWARDED, maxStakeRewarded, true);
            _size += ProtoWriterTools.sizeOfLong(NodeStakeUpdateTransactionBodySchema.MAX_TOTAL_REWARD, maxTotalReward, true);
            // Unknown fields are sized as they were kept, a varint tag plus the raw bytes for
            // each, in list order.
            if ($unknownFields != null) {
                // An index loop over the list adds one entry per unknown field, so duplicates each
                // count in full.
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag packs the field number above a three-bit wire type, the protobuf
                    // layout. Field 20 with wire-type ordinal 0 gives 20 << 3 | 0 = 160, and a
                    // varint of 160 needs 2 bytes because it exceeds 127.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException if a byte length does not fit in
                    // an int, rather than letting the total wrap.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // Stored before returning so the next call takes the cached path.
            $protobufEncodedSize = _size;
        }
        // Every call after the first returns this cached total.
        return $protobufEncodedSize;
    }

    /**
     * Override of the default hashCode implementation for this record, as specified by the equals.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public int hashCode() {
        // -1 marks the hash as not yet computed; the value is computed once and kept in $hashCode.
        if ($hashCode == -1) {
            // Starts at 1 and folds each contributing field in, in declaration order, with the
            // multiply-by-31 step.
            int result = 1;
            // A field contributes only when it differs from DEFAULT. DEFAULT's timestamp is null,
            // so under the equals contract any non-null timestamp is hashed and an unset one adds
            // nothing.
            if (endOfStakingPeriod != null && !endOfStakingPeriod.equals(DEFAULT.endOfStakingPeriod)) {
                result = 31 * result + endOfStakingPeriod.hashCode();
            }
            // Every element of nodeStake is folded in, with 0 for a null element; an empty list
            // leaves result unchanged.
            for (final Object element : nodeStake) {
                result = 31 * result + (element == null ? 0 : element.hashCode());
            }
            // Long fields equal to DEFAULT's zero are skipped, so a zero value adds nothing to the
            // hash.
            if (maxStakingRewardRatePerHbar != DEFAULT.maxStakingRewardRatePerHbar) {
                result = 31 * result + Long.hashCode(maxStakingRewardRatePerHbar);
            }
            // The fractions follow the same rule as the timestamp: null or equal to DEFAULT's null
            // adds nothing.
            if (nodeRewardFeeFraction != null && !nodeRewardFeeFraction.equals(DEFAULT.nodeRewardFeeFraction)) {
                result = 31 * result + nodeRewardFeeFraction.hashCode();
            }
            if (stakingPeriodsStored != DEFAULT.stakingPeriodsStored) {
                result = 31 * result + Long.hashCode(stakingPeriodsStored);
            }
            // Example: if stakingPeriod = 5 is the only non-default field, result is 1 until here
            // and becomes 31 * 1 + Long.hashCode(5) = 36.
            if (stakingPeriod != DEFAULT.stakingPeriod) {
                result = 31 * result + Long.hashCode(stakingPeriod);
            }
            if (stakingRewardFeeFraction != null && !stakingRewardFeeFraction.equals(DEFAULT.stakingRewardFeeFraction)) {
                result = 31 * result + stakingRewardFeeFraction.hashCode();
            }
            if (stakingStartThreshold != DEFAULT.stakingStartThreshold) {
                result = 31 * result + Long.hashCode(stakingStartThreshold);
            }
            if (stakingRewardRate != DEFAULT.stakingRewardRate) {
                result = 31 * result + Long.hashCode(stakingRewardRate);
            }
            if (reservedStakingRewards != DEFAULT.reservedStakingRewards) {
                result = 31 * result + Long.hashCode(reservedStakingRewards);
            }
            if (unreservedStakingRewardBalance != DEFAULT.unreservedStakingRewardBalance) {
                result = 31 * result + Long.hashCode(unreservedStakingRewardBalance);
            }
            if (rewardBalanceThreshold != DEFAULT.rewardBalanceThreshold) {
                result = 31 * result + Long.hashCode(rewardBalanceThreshold);
            }
            if (maxStakeRewarded != DEFAULT.maxStakeRewarded) {
                result = 31 * result + Long.hashCode(maxStakeRewarded);
            }
            if (maxTotalReward != DEFAULT.maxTotalReward) {
                result = 31 * result + Long.hashCode(maxTotalReward);
            }
            // Unknown fields are folded in list order. Null and an empty list both add nothing,
            // which matches equals(), where the two count as the same.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The 31-based sum is widened to long and scrambled by alternating shift-add and
            // shift-xor steps, spreading the bits of the sum before truncation.
            long hashCode = result;
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            // The cast keeps the low 32 bits of the scrambled long.
            $hashCode = (int) hashCode;
        }
        // Later calls return the cached value directly.
        return $hashCode;
    }

    /**
     * Override of the default equals implementation for this record, as specified by the hashcode.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public boolean equals(final Object that) {
        // Null or an object of any other class gives false.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final NodeStakeUpdateTransactionBody thatObj = (NodeStakeUpdateTransactionBody) that;
        // When both hashes are already cached and differ, the objects cannot be equal, so the
        // field-by-field comparison is skipped. If either is still -1 this shortcut is not taken,
        // and no hash is computed here.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // Two null timestamps are equal; otherwise the non-null side's equals() decides.
        if (endOfStakingPeriod == null && (thatObj.endOfStakingPeriod != null)) {
            return false;
        } else if (endOfStakingPeriod != null && !endOfStakingPeriod.equals(thatObj.endOfStakingPeriod)) {
            return false;
        }
        // List equality compares elements pairwise in order, so the same stakes in a different
        // order are not equal.
        if (nodeStake == null && (thatObj.nodeStake != null)) {
            return false;
        } else if (nodeStake != null && !nodeStake.equals(thatObj.nodeStake)) {
            return false;
        }
        // Long fields compare by value. Fields are checked one after another, and the first
        // difference returns false.
        if (maxStakingRewardRatePerHbar != thatObj.maxStakingRewardRatePerHbar) {
            return false;
        }
        // Fractions use the same null rule as the timestamp.
        if (nodeRewardFeeFraction == null && (thatObj.nodeRewardFeeFraction != null)) {
            return false;
        } else if (nodeRewardFeeFraction != null && !nodeRewardFeeFraction.equals(thatObj.nodeRewardFeeFraction)) {
            return false;
        }
        if (stakingPeriodsStored != thatObj.stakingPeriodsStored) {
            return false;
        }
        if (stakingPeriod != thatObj.stakingPeriod) {
            return false;
        }
        // Same null rule again for the second fraction.
        if (stakingRewardFeeFraction == null && (thatObj.stakingRewardFeeFraction != null)) {
            return false;
        } else if (stakingRewardFeeFraction != null && !stakingRewardFeeFraction.equals(thatObj.stakingRewardFeeFraction)) {
            return false;
        }
        if (stakingStartThreshold != thatObj.stakingStartThreshold) {
            return false;
        }
        if (stakingRewardRate != thatObj.stakingRewardRate) {
            return false;
        }
        if (reservedStakingRewards != thatObj.reservedStakingRewards) {
            return false;
        }
        if (unreservedStakingRewardBalance != thatObj.unreservedStakingRewardBalance) {
            return false;
        }
        if (rewardBalanceThreshold != thatObj.rewardBalanceThreshold) {
            return false;
        }
        if (maxStakeRewarded != thatObj.maxStakeRewarded) {
            return false;
        }
        if (maxTotalReward != thatObj.maxTotalReward) {
            return false;
        }
        // Null and empty unknown-field lists count as the same, so an instance from the full
        // constructor with an empty list equals one from the short constructor.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            // The size check rejects a mismatch before the element-wise comparison.
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            // List.equals then compares the entries pairwise in order using UnknownField.equals.
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Override of the default toString() implementation for this record.
     *
     * @see java.lang.Object#toString
     */
    @Override
    public String toString() {
        // Stays null unless there are unknown fields, so the output omits that part entirely when
        // none exist.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            // One builder collects all unknown fields, so they appear together at the end, after
            // maxTotalReward.
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                // Puts ", " between entries but not before the first.
                if (i > 0) {
                    sb.append(", ");
                }
                // Each unknown field appends its own text to the shared builder.
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // Fields print in declaration order, nulls as null and the list through its own
        // toString(). For DEFAULT the output begins
        // NodeStakeUpdateTransactionBody[endOfStakingPeriod=null, nodeStake=[],
        // maxStakingRewardRatePerHbar=0.
        return "NodeStakeUpdateTransactionBody[" + "endOfStakingPeriod=" + endOfStakingPeriod + ", " + "nodeStake=" + nodeStake + ", " + "maxStakingRewardRatePerHbar=" + maxStakingRewardRatePerHbar + ", " + "nodeRewardFeeFraction=" + nodeRewardFeeFraction + ", " + "stakingPeriodsStored=" + stakingPeriodsStored + ", " + "stakingPeriod=" + stakingPeriod + ", " + "stakingRewardFeeFraction=" + stakingRewardFeeFraction + ", " + "stakingStartThreshold=" + stakingStartThreshold + ", " + "stakingRewardRate=" + stakingRewardRate + ", " + "reservedStakingRewards=" + reservedStakingRewards + ", " + "unreservedStakingRewardBalance=" + unreservedStakingRewardBalance + ", " + "rewardBalanceThreshold=" + rewardBalanceThreshold + ", " + "maxStakeRewarded=" + maxStakeRewarded + ", " + "maxTotalReward=" + maxTotalReward
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // The builder has no slot for unknown fields, so a record built from this copy carries
        // none, even when this instance had some. The nodeStake list is handed over by reference.
        return new Builder(endOfStakingPeriod, nodeStake, maxStakingRewardRatePerHbar, nodeRewardFeeFraction, stakingPeriodsStored, stakingPeriod, stakingRewardFeeFraction, stakingStartThreshold, stakingRewardRate, reservedStakingRewards, unreservedStakingRewardBalance, rewardBalanceThreshold, maxStakeRewarded, maxTotalReward);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        // Starts from the same values as DEFAULT: null timestamp and fractions, an empty list and
        // zero longs.
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see NodeStakeUpdateTransactionBody#copyBuilder()
     * @see NodeStakeUpdateTransactionBody#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: endOfStakingPeriod
         */
        private @Nullable Timestamp endOfStakingPeriod = null;
        /**
         * Returns the builder data for field: nodeStake
         */
        private @NonNull List<NodeStake> nodeStake = Collections.emptyList();
        /**
         * Returns the builder data for field: maxStakingRewardRatePerHbar
         */
        private long maxStakingRewardRatePerHbar = 0L;
        /**
         * Returns the builder data for field: nodeRewardFeeFraction
         */
        private @Nullable Fraction nodeRewardFeeFraction = null;
        /**
         * Returns the builder data for field: stakingPeriodsStored
         */
        private long stakingPeriodsStored = 0L;
        /**
         * Returns the builder data for field: stakingPeriod
         */
        private long stakingPeriod = 0L;
        /**
         * Returns the builder data for field: stakingRewardFeeFraction
         */
        private @Nullable Fraction stakingRewardFeeFraction = null;
        /**
         * Returns the builder data for field: stakingStartThreshold
         */
        private long stakingStartThreshold = 0L;
        /**
         * Returns the builder data for field: stakingRewardRate
         */
        private long stakingRewardRate = 0L;
        /**
         * Returns the builder data for field: reservedStakingRewards
         */
        private long reservedStakingRewards = 0L;
        /**
         * Returns the builder data for field: unreservedStakingRewardBalance
         */
        private long unreservedStakingRewardBalance = 0L;
        /**
         * Returns the builder data for field: rewardBalanceThreshold
         */
        private long rewardBalanceThreshold = 0L;
        /**
         * Returns the builder data for field: maxStakeRewarded
         */
        private long maxStakeRewarded = 0L;
        /**
         * Returns the builder data for field: maxTotalReward
         */
        private long maxTotalReward = 0L;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final Timestamp endOfStakingPeriod,
            final List<NodeStake> nodeStake,
            final long maxStakingRewardRatePerHbar,
            final Fraction nodeRewardFeeFraction,
            final long stakingPeriodsStored,
            final long stakingPeriod,
            final Fraction stakingRewardFeeFraction,
            final long stakingStartThreshold,
            final long stakingRewardRate,
            final long reservedStakingRewards,
            final long unreservedStakingRewardBalance,
            final long rewardBalanceThreshold,
            final long maxStakeRewarded,
            final long maxTotalReward) {
            // Takes each value as given, so a builder from copyBuilder() starts equal in every
            // known field to its source.
            this.endOfStakingPeriod = endOfStakingPeriod;
            // Null becomes an empty list, as in the record's constructors.
            this.nodeStake = nodeStake != null ? nodeStake : Collections.emptyList();
            this.maxStakingRewardRatePerHbar = maxStakingRewardRatePerHbar;
            this.nodeRewardFeeFraction = nodeRewardFeeFraction;
            this.stakingPeriodsStored = stakingPeriodsStored;
            this.stakingPeriod = stakingPeriod;
            this.stakingRewardFeeFraction = stakingRewardFeeFraction;
            this.stakingStartThreshold = stakingStartThreshold;
            this.stakingRewardRate = stakingRewardRate;
            this.reservedStakingRewards = reservedStakingRewards;
            this.unreservedStakingRewardBalance = unreservedStakingRewardBalance;
            this.rewardBalanceThreshold = rewardBalanceThreshold;
            this.maxStakeRewarded = maxStakeRewarded;
            this.maxTotalReward = maxTotalReward;
        }

        /**
         * Build a new NodeStakeUpdateTransactionBody using the fields set in this builder.
         *
         * @return A new NodeStakeUpdateTransactionBody built from the fields set in this builder.
         */
        public NodeStakeUpdateTransactionBody build() {
            // Uses the constructor without unknown fields. Each call makes a new record, so
            // calling build() twice gives two separate but equal records.
            return new NodeStakeUpdateTransactionBody(endOfStakingPeriod, nodeStake, maxStakingRewardRatePerHbar, nodeRewardFeeFraction, stakingPeriodsStored, stakingPeriod, stakingRewardFeeFraction, stakingStartThreshold, stakingRewardRate, reservedStakingRewards, unreservedStakingRewardBalance, rewardBalanceThreshold, maxStakeRewarded, maxTotalReward);
        }

        /**
         * Set the the end of staking period.
         *
         * @param endOfStakingPeriod the value to set for field endOfStakingPeriod
         * @return builder to continue using.
         */
        public Builder endOfStakingPeriod(@Nullable final Timestamp endOfStakingPeriod) {
            // Null clears the timestamp, leaving the field unset.
            this.endOfStakingPeriod = endOfStakingPeriod;
            // Returns this builder so setter calls can be chained.
            return this;
        }

        /**
         * Set the the node stake.
         *
         * @param nodeStake the value to set for field nodeStake, null is stored as an empty list
         * @return builder to continue using.
         */
        public Builder nodeStake(@NonNull final List<NodeStake> nodeStake) {
            // Null is still accepted here and stored as an empty list, which clears any stakes set
            // before.
            this.nodeStake = nodeStake != null ? nodeStake : Collections.emptyList();
            return this;
        }

        /**
         * Set the the max staking reward rate per hbar.
         *
         * @param maxStakingRewardRatePerHbar the value to set for field maxStakingRewardRatePerHbar
         * @return builder to continue using.
         */
        public Builder maxStakingRewardRatePerHbar(final long maxStakingRewardRatePerHbar) {
            // Stores any long, negatives included; nothing here checks the range.
            this.maxStakingRewardRatePerHbar = maxStakingRewardRatePerHbar;
            return this;
        }

        /**
         * Set the the node reward fee fraction.
         *
         * @param nodeRewardFeeFraction the value to set for field nodeRewardFeeFraction
         * @return builder to continue using.
         */
        public Builder nodeRewardFeeFraction(@Nullable final Fraction nodeRewardFeeFraction) {
            // Null clears the fraction, as in DEFAULT.
            this.nodeRewardFeeFraction = nodeRewardFeeFraction;
            return this;
        }

        /**
         * Set the the staking periods stored.
         *
         * @param stakingPeriodsStored the value to set for field stakingPeriodsStored
         * @return builder to continue using.
         */
        public Builder stakingPeriodsStored(final long stakingPeriodsStored) {
            this.stakingPeriodsStored = stakingPeriodsStored;
            return this;
        }

        /**
         * Set the the staking period.
         *
         * @param stakingPeriod the value to set for field stakingPeriod
         * @return builder to continue using.
         */
        public Builder stakingPeriod(final long stakingPeriod) {
            // As with every setter, the last value set wins; build() reads whatever is current at
            // that moment.
            this.stakingPeriod = stakingPeriod;
            return this;
        }

        /**
         * Set the the staking reward fee fraction.
         *
         * @param stakingRewardFeeFraction the value to set for field stakingRewardFeeFraction
         * @return builder to continue using.
         */
        public Builder stakingRewardFeeFraction(@Nullable final Fraction stakingRewardFeeFraction) {
            // Null clears the fraction, so it is skipped in hashCode().
            this.stakingRewardFeeFraction = stakingRewardFeeFraction;
            return this;
        }

        /**
         * Set the the staking start threshold.
         *
         * @param stakingStartThreshold the value to set for field stakingStartThreshold
         * @return builder to continue using.
         */
        public Builder stakingStartThreshold(final long stakingStartThreshold) {
            this.stakingStartThreshold = stakingStartThreshold;
            return this;
        }

        /**
         * Set the the staking reward rate.
         *
         * @param stakingRewardRate the value to set for field stakingRewardRate
         * @return builder to continue using.
         */
        public Builder stakingRewardRate(final long stakingRewardRate) {
            this.stakingRewardRate = stakingRewardRate;
            return this;
        }

        /**
         * Set the the reserved staking rewards.
         *
         * @param reservedStakingRewards the value to set for field reservedStakingRewards
         * @return builder to continue using.
         */
        public Builder reservedStakingRewards(final long reservedStakingRewards) {
            // No check ties this value to unreservedStakingRewardBalance or any other field; each
            // is stored on its own.
            this.reservedStakingRewards = reservedStakingRewards;
            return this;
        }

        /**
         * Set the the unreserved staking reward balance.
         *
         * @param unreservedStakingRewardBalance the value to set for field unreservedStakingRewardBalance
         * @return builder to continue using.
         */
        public Builder unreservedStakingRewardBalance(final long unreservedStakingRewardBalance) {
            this.unreservedStakingRewardBalance = unreservedStakingRewardBalance;
            return this;
        }

        /**
         * Set the the reward balance threshold.
         *
         * @param rewardBalanceThreshold the value to set for field rewardBalanceThreshold
         * @return builder to continue using.
         */
        public Builder rewardBalanceThreshold(final long rewardBalanceThreshold) {
            this.rewardBalanceThreshold = rewardBalanceThreshold;
            return this;
        }

        /**
         * Set the the max stake rewarded.
         *
         * @param maxStakeRewarded the value to set for field maxStakeRewarded
         * @return builder to continue using.
         */
        public Builder maxStakeRewarded(final long maxStakeRewarded) {
            this.maxStakeRewarded = maxStakeRewarded;
            return this;
        }

        /**
         * Set the the max total reward.
         *
         * @param maxTotalReward the value to set for field maxTotalReward
         * @return builder to continue using.
         */
        public Builder maxTotalReward(final long maxTotalReward) {
            // Setters may be called in any order and any number of times before build().
            this.maxTotalReward = maxTotalReward;
            return this;
        }
    }
}
