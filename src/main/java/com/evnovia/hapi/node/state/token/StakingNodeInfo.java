/*
 * Holds one staking node's state as an immutable value of eleven scalar fields plus a list of
 * longs, together with any unknown fields kept from parsing. Callers fill a mutable Builder, whose
 * build() passes every value to the public constructor, or they call a constructor directly. The
 * protobuf size and the hash code are each computed on first use and cached in a mutable field.
 * The hash skips each scalar field whose value equals the one in DEFAULT. Both the hash and equals
 * ignore the unknown fields, although the size counts them.
 */
package com.evnovia.hapi.node.state.token;

import com.evnovia.hapi.node.state.token.codec.StakingNodeInfoJsonCodec;
import com.evnovia.hapi.node.state.token.codec.StakingNodeInfoProtoCodec;
import com.evnovia.hapi.node.state.token.schema.StakingNodeInfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Runtime state node record
 */
public final class StakingNodeInfo {

    /**
     * Shared codec instances for turning this record into protobuf or JSON form and back.
     */
    public static final Codec<StakingNodeInfo> PROTOBUF = new StakingNodeInfoProtoCodec();
    public static final JsonCodec<StakingNodeInfo> JSON = new StakingNodeInfoJsonCodec();

    /**
     * Built from an empty builder, so every number is zero, deleted is false and the list is
     * empty; hashCode compares each scalar field against these values.
     */
    public static final StakingNodeInfo DEFAULT = newBuilder().build();

    /**
     * The node number
     */
    private final long nodeNumber;

    /**
     * The minimum stake for the node
     */
    private final long minStake;

    /**
     * The max stake for the node
     */
    private final long maxStake;

    /**
     * The Rewarded stake
     */
    private final long stakeToReward;

    /**
     * The not rewarded stake
     */
    private final long stakeToNotReward;

    private final long stakeRewardStart;

    private final long unclaimedStakeRewardStart;

    /**
     * The stake for this node
     */
    private final long stake;

    /**
     * The rewardSumHistory for this node
     */
    @NonNull
    private final List<Long> rewardSumHistory;

    /**
     * Vote weight during consensus
     */
    private final int weight;

    private final long pendingRewards;

    private final boolean deleted;

    /**
     * A value of -1 means the hash has not been computed yet, so a hash that really comes out as
     * -1 is worked out again on every call.
     */
    private int $hashCode = -1; // MUTABLE
    /**
     * A value of -1 means the protobuf size has not been computed yet.
     */
    private int $protobufEncodedSize = -1; // MUTABLE
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Delegates with null unknown fields, so getUnknownFields returns an empty list and
     * protobufSize adds nothing for them.
     */
    public StakingNodeInfo(
            long nodeNumber,
            long minStake,
            long maxStake,
            long stakeToReward,
            long stakeToNotReward,
            long stakeRewardStart,
            long unclaimedStakeRewardStart,
            long stake,
            List<Long> rewardSumHistory,
            int weight,
            long pendingRewards,
            boolean deleted) {
        this(nodeNumber, minStake, maxStake, stakeToReward, stakeToNotReward, stakeRewardStart, unclaimedStakeRewardStart, stake, rewardSumHistory, weight, pendingRewards, deleted, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public StakingNodeInfo(
            long nodeNumber,
            long minStake,
            long maxStake,
            long stakeToReward,
            long stakeToNotReward,
            long stakeRewardStart,
            long unclaimedStakeRewardStart,
            long stake,
            List<Long> rewardSumHistory,
            int weight,
            long pendingRewards,
            boolean deleted,
            @Nullable final List<UnknownField> $unknownFields) {
        this.nodeNumber = nodeNumber;
        this.minStake = minStake;
        this.maxStake = maxStake;
        this.stakeToReward = stakeToReward;
        this.stakeToNotReward = stakeToNotReward;
        this.stakeRewardStart = stakeRewardStart;
        this.unclaimedStakeRewardStart = unclaimedStakeRewardStart;
        this.stake = stake;
        // A null list becomes an empty list, so the accessor, hashCode and equals always see a
        // list. A non-null list is stored by reference, so later changes the caller makes to it
        // show through this record.
        this.rewardSumHistory = (rewardSumHistory == null) ? Collections.emptyList() : rewardSumHistory;
        this.weight = weight;
        this.pendingRewards = pendingRewards;
        this.deleted = deleted;
        // Wrapped in an unmodifiable view so callers cannot change it. Null is kept to mean there
        // are none.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    public long nodeNumber() {
        return nodeNumber;
    }

    public long minStake() {
        return minStake;
    }

    public long maxStake() {
        return maxStake;
    }

    public long stakeToReward() {
        return stakeToReward;
    }

    public long stakeToNotReward() {
        return stakeToNotReward;
    }

    public long stakeRewardStart() {
        return stakeRewardStart;
    }

    public long unclaimedStakeRewardStart() {
        return unclaimedStakeRewardStart;
    }

    public long stake() {
        return stake;
    }

    public List<Long> rewardSumHistory() {
        return rewardSumHistory;
    }

    public int weight() {
        return weight;
    }

    public long pendingRewards() {
        return pendingRewards;
    }

    public boolean deleted() {
        return deleted;
    }

    /**
     * Gets the unknown fields from parsing this object.
     *
     * @return The unknown fields. Never null.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Turns the stored null into an empty list so callers need no null check.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size of this record in protobuf encoded bytes. The result is computed once and cached.
     * <p>
     * For the default instance, this will return <tt>0</tt>, always.
     *
     * @return The size in bytes when written as protobuf encoded format.
     */
    public int protobufSize() {
        // The size is built on the first call only; later calls return the cached total.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(StakingNodeInfoSchema.NODE_NUMBER, nodeNumber, true);
            _size += ProtoWriterTools.sizeOfLong(StakingNodeInfoSchema.MIN_STAKE, minStake, true);
            _size += ProtoWriterTools.sizeOfLong(StakingNodeInfoSchema.MAX_STAKE, maxStake, true);
            _size += ProtoWriterTools.sizeOfLong(StakingNodeInfoSchema.STAKE_TO_REWARD, stakeToReward, true);
            _size += ProtoWriterTools.sizeOfLong(StakingNodeInfoSchema.STAKE_TO_NOT_REWARD, stakeToNotReward, true);
            _size += ProtoWriterTools.sizeOfLong(StakingNodeInfoSchema.STAKE_REWARD_START, stakeRewardStart, true);
            _size += ProtoWriterTools.sizeOfLong(StakingNodeInfoSchema.UNCLAIMED_STAKE_REWARD_START,
                    unclaimedStakeRewardStart, true);
            _size += ProtoWriterTools.sizeOfLong(StakingNodeInfoSchema.STAKE, stake, true);
            // The repeated field has its own size helper, which is given the whole list instead of
            // a single value.
            _size += ProtoWriterTools.sizeOfLongList(StakingNodeInfoSchema.REWARD_SUM_HISTORY, rewardSumHistory);
            _size += ProtoWriterTools.sizeOfInteger(StakingNodeInfoSchema.WEIGHT, weight, true);
            _size += ProtoWriterTools.sizeOfLong(StakingNodeInfoSchema.PENDING_REWARDS, pendingRewards, true);
            _size += ProtoWriterTools.sizeOfBoolean(StakingNodeInfoSchema.DELETED, deleted, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Adds the size of each unknown field's tag, which is the field number shifted
                    // left three bits ORed with the wire type's ordinal. For example, field 20
                    // with ordinal 0 gives 160, which needs two varint bytes because it is above
                    // 127.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Adds the raw byte count. toIntExact throws ArithmeticException if that count
                    // does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // Caches the total so the loop above runs once per instance.
            $protobufEncodedSize = _size;
        }

        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Each scalar field adds to the hash only when it differs from DEFAULT. For example,
            // if only nodeNumber is 3, then result becomes 31 * 1 + 3 = 34, while an all-default
            // record keeps result at 1.
            if (nodeNumber != DEFAULT.nodeNumber) result = 31 * result + Long.hashCode(nodeNumber);
            if (minStake != DEFAULT.minStake) result = 31 * result + Long.hashCode(minStake);
            if (maxStake != DEFAULT.maxStake) result = 31 * result + Long.hashCode(maxStake);
            if (stakeToReward != DEFAULT.stakeToReward) result = 31 * result + Long.hashCode(stakeToReward);
            if (stakeToNotReward != DEFAULT.stakeToNotReward) result = 31 * result + Long.hashCode(stakeToNotReward);
            if (stakeRewardStart != DEFAULT.stakeRewardStart) result = 31 * result + Long.hashCode(stakeRewardStart);
            if (unclaimedStakeRewardStart != DEFAULT.unclaimedStakeRewardStart)
                result = 31 * result + Long.hashCode(unclaimedStakeRewardStart);
            if (stake != DEFAULT.stake) result = 31 * result + Long.hashCode(stake);
            // The list is always folded in element by element, even when every scalar field is
            // default, so two lists hold the same values in the same order only if they give the
            // same contribution. A null element just multiplies the running value by 31.
            final var list$rewardSumHistory = rewardSumHistory;
            if (list$rewardSumHistory != null) {
                for (Object value : list$rewardSumHistory) {
                    if (value != null) {
                        result = 31 * result + value.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            if (weight != DEFAULT.weight) result = 31 * result + Integer.hashCode(weight);
            if (pendingRewards != DEFAULT.pendingRewards) result = 31 * result + Long.hashCode(pendingRewards);
            if (deleted != DEFAULT.deleted) result = 31 * result + Boolean.hashCode(deleted);
            // Widens the result to 64 bits and mixes it with alternating shifted adds and XORs, so
            // that small differences in result spread across many bits.
            long hashCode = result;
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            // Only the low 32 bits of the mixed value are kept.
            $hashCode = (int) hashCode;
        }

        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        // Requires exactly the same class; because the class is final, this works like a null
        // check plus instanceof.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        StakingNodeInfo thatObj = (StakingNodeInfo) that;
        if (this.nodeNumber != thatObj.nodeNumber) return false;
        if (this.minStake != thatObj.minStake) return false;
        if (this.maxStake != thatObj.maxStake) return false;
        if (this.stakeToReward != thatObj.stakeToReward) return false;
        if (this.stakeToNotReward != thatObj.stakeToNotReward) return false;
        if (this.stakeRewardStart != thatObj.stakeRewardStart) return false;
        if (this.unclaimedStakeRewardStart != thatObj.unclaimedStakeRewardStart) return false;
        if (this.stake != thatObj.stake) return false;
        // The list is compared with List.equals, which depends on order. Unknown fields take no
        // part in equality, which matches hashCode.
        if (this.rewardSumHistory == null && thatObj.rewardSumHistory != null) return false;
        if (this.rewardSumHistory != null && !this.rewardSumHistory.equals(thatObj.rewardSumHistory)) return false;
        if (this.weight != thatObj.weight) return false;
        if (this.pendingRewards != thatObj.pendingRewards) return false;
        if (this.deleted != thatObj.deleted) return false;
        return true;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order. Unknown fields are not shown.
        return "StakingNodeInfo["
                + "nodeNumber=" + nodeNumber + ", "
                + "minStake=" + minStake + ", "
                + "maxStake=" + maxStake + ", "
                + "stakeToReward=" + stakeToReward + ", "
                + "stakeToNotReward=" + stakeToNotReward + ", "
                + "stakeRewardStart=" + stakeRewardStart + ", "
                + "unclaimedStakeRewardStart=" + unclaimedStakeRewardStart + ", "
                + "stake=" + stake + ", "
                + "rewardSumHistory=" + rewardSumHistory + ", "
                + "weight=" + weight + ", "
                + "pendingRewards=" + pendingRewards + ", "
                + "deleted=" + deleted + ']';
    }

    /**
     * Passes the same list reference to the builder. Unknown fields are not carried over, so
     * build() on the result gives a record with none.
     */
    public Builder copyBuilder() {
        return new Builder(
                nodeNumber,
                minStake,
                maxStake,
                stakeToReward,
                stakeToNotReward,
                stakeRewardStart,
                unclaimedStakeRewardStart,
                stake,
                rewardSumHistory,
                weight,
                pendingRewards,
                deleted);
    }

    /**
     * Returns a builder that starts with the same values as DEFAULT.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A mutable holder for the values of one record. Each setter returns this so that calls can be
     * chained before build().
     */
    public static final class Builder {
        private long nodeNumber = 0L;
        private long minStake = 0L;
        private long maxStake = 0L;
        private long stakeToReward = 0L;
        private long stakeToNotReward = 0L;
        private long stakeRewardStart = 0L;
        private long unclaimedStakeRewardStart = 0L;
        private long stake = 0L;

        /**
         * Starts as an immutable empty list, so building without setting this field gives an empty
         * history.
         */
        @NonNull
        private List<Long> rewardSumHistory = Collections.emptyList();

        private int weight = 0;
        private long pendingRewards = 0L;
        private boolean deleted = false;

        public Builder() {}

        /**
         * Takes every field at once, as copyBuilder does. A null list is replaced by an empty one,
         * as in the record's constructor.
         */
        public Builder(
                final long nodeNumber,
                final long minStake,
                final long maxStake,
                final long stakeToReward,
                final long stakeToNotReward,
                final long stakeRewardStart,
                final long unclaimedStakeRewardStart,
                final long stake,
                final List<Long> rewardSumHistory,
                final int weight,
                final long pendingRewards,
                final boolean deleted) {
            this.nodeNumber = nodeNumber;
            this.minStake = minStake;
            this.maxStake = maxStake;
            this.stakeToReward = stakeToReward;
            this.stakeToNotReward = stakeToNotReward;
            this.stakeRewardStart = stakeRewardStart;
            this.unclaimedStakeRewardStart = unclaimedStakeRewardStart;
            this.stake = stake;
            this.rewardSumHistory = (rewardSumHistory == null) ? Collections.emptyList() : rewardSumHistory;
            this.weight = weight;
            this.pendingRewards = pendingRewards;
            this.deleted = deleted;
        }

        /**
         * May be called more than once; each call creates a new record from the current values.
         * Records built this way share the builder's list reference and have no unknown fields.
         */
        public StakingNodeInfo build() {
            return new StakingNodeInfo(
                    nodeNumber,
                    minStake,
                    maxStake,
                    stakeToReward,
                    stakeToNotReward,
                    stakeRewardStart,
                    unclaimedStakeRewardStart,
                    stake,
                    rewardSumHistory,
                    weight,
                    pendingRewards,
                    deleted);
        }

        public Builder nodeNumber(long value) {
            this.nodeNumber = value;
            return this;
        }

        public Builder minStake(long value) {
            this.minStake = value;
            return this;
        }

        public Builder maxStake(long value) {
            this.maxStake = value;
            return this;
        }

        public Builder stakeToReward(long value) {
            this.stakeToReward = value;
            return this;
        }

        public Builder stakeToNotReward(long value) {
            this.stakeToNotReward = value;
            return this;
        }

        public Builder stakeRewardStart(long value) {
            this.stakeRewardStart = value;
            return this;
        }

        public Builder unclaimedStakeRewardStart(long value) {
            this.unclaimedStakeRewardStart = value;
            return this;
        }

        public Builder stake(long value) {
            this.stake = value;
            return this;
        }

        /**
         * Although the parameter is marked non-null, a null argument still becomes an empty list
         * instead of being stored.
         */
        public Builder rewardSumHistory(@NonNull List<Long> rewardSumHistory) {
            this.rewardSumHistory = (rewardSumHistory != null) ? rewardSumHistory : Collections.emptyList();
            return this;
        }

        /**
         * List.of makes an immutable copy of the array and throws NullPointerException if any
         * element is null. Calling this with no arguments gives an empty list, and passing a null
         * array gives an empty list too.
         */
        public Builder rewardSumHistory(Long... val) {
            this.rewardSumHistory = (val == null) ? Collections.emptyList() : List.of(val);
            return this;
        }

        public Builder weight(int value) {
            this.weight = value;
            return this;
        }

        public Builder pendingRewards(long value) {
            this.pendingRewards = value;
            return this;
        }

        /**
         * Sets the deleted flag. When it is true, the flag changes the hash, because it then
         * differs from DEFAULT.
         */
        public Builder deleted(boolean value) {
            this.deleted = value;
            return this;
        }
    }
}
