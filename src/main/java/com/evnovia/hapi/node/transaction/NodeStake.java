package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.transaction.codec.NodeStakeJsonCodec;
import com.evnovia.hapi.node.transaction.codec.NodeStakeProtoCodec;
import com.evnovia.hapi.node.transaction.schema.NodeStakeSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A history of the staking rewards paid to the node.
 *
 * @param maxStake The maximum stake value for all nodes
 * @param minStake The minimum stake value for all nodes
 * @param nodeId The node id
 * @param rewardRate Rate of stake reward per node for current period
 * @param stake Stake
 * @param stakeNotRewarded The amount not rewarded. This is computed
 *     after rewards are given out, for the next day. Should be 0 for
 *     today's data. stakeNotRewarded is set to be the value of stakeToReward
 *     for this nodeStakeId for next day. If node had stakeToReward = 0 at the
 *     end of the day, then this will be 0 as well.
 *     For today's data, this field would be 0 till rewards are given out.
 * @param stakeRewarded The amount rewarded.
 *     this is same as stakeToReward of that nodeStakeId for that day.
 */
public final class NodeStake  {
    public static final Codec<NodeStake> PROTOBUF = new NodeStakeProtoCodec();
    public static final JsonCodec<NodeStake> JSON = new NodeStakeJsonCodec();

    /**
     * A {@link NodeStake} with all fields set to their default value.
     */
    public static final NodeStake DEFAULT = newBuilder().build();

    /**
     * Seven plain longs, each defaulting to 0. None is range-checked here, so negative values are
     * stored as given.
     */
    private final long maxStake;
    private final long minStake;
    private final long nodeId;
    private final long rewardRate;
    private final long stake;
    private final long stakeNotRewarded;
    private final long stakeRewarded;

    /**
     * Cached hash and size, where -1 means not computed. All fields are final primitives, so the
     * cached values never go stale.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * The seven parameters share one type and are assigned in field order. Swapping two arguments
     * at a call site compiles but stores the values in the wrong fields.
     */
    public NodeStake(
            final long maxStake,
            final long minStake,
            final long nodeId,
            final long rewardRate,
            final long stake,
            final long stakeNotRewarded,
            final long stakeRewarded) {
        this(maxStake, minStake, nodeId, rewardRate, stake, stakeNotRewarded, stakeRewarded, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public NodeStake(
            final long maxStake,
            final long minStake,
            final long nodeId,
            final long rewardRate,
            final long stake,
            final long stakeNotRewarded,
            final long stakeRewarded,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.maxStake = maxStake;
        this.minStake = minStake;
        this.nodeId = nodeId;
        this.rewardRate = rewardRate;
        this.stake = stake;
        this.stakeNotRewarded = stakeNotRewarded;
        this.stakeRewarded = stakeRewarded;
    }

    /**
     * The maximum stake value for all nodes
     */
    public long maxStake() {
        return maxStake;
    }
    /**
     * The minimum stake value for all nodes
     */
    public long minStake() {
        return minStake;
    }
    /**
     * The node id
     */
    public long nodeId() {
        return nodeId;
    }
    /**
     * Rate of stake reward per node for current period
     */
    public long rewardRate() {
        return rewardRate;
    }
    /**
     * Stake
     */
    public long stake() {
        return stake;
    }
    /**
     * The amount not rewarded.
     */
    public long stakeNotRewarded() {
        return stakeNotRewarded;
    }
    /**
     * The amount rewarded.
     */
    public long stakeRewarded() {
        return stakeRewarded;
    }

    /**
     * Gets the unknown fields from parsing this {@code NodeStake}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the number of bytes that would be needed to encode this NodeStake.
     * @return size of the NodeStake in protobuf binary format in bytes
     */
    public int protobufSize() {
        // All seven fields are sized in schema order, and the total is cached.
        if($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(NodeStakeSchema.MAX_STAKE, maxStake, true);
            _size += ProtoWriterTools.sizeOfLong(NodeStakeSchema.MIN_STAKE, minStake, true);
            _size += ProtoWriterTools.sizeOfLong(NodeStakeSchema.NODE_ID, nodeId, true);
            _size += ProtoWriterTools.sizeOfLong(NodeStakeSchema.REWARD_RATE, rewardRate, true);
            _size += ProtoWriterTools.sizeOfLong(NodeStakeSchema.STAKE, stake, true);
            _size += ProtoWriterTools.sizeOfLong(NodeStakeSchema.STAKE_NOT_REWARDED, stakeNotRewarded, true);
            _size += ProtoWriterTools.sizeOfLong(NodeStakeSchema.STAKE_REWARDED, stakeRewarded, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if($hashCode == -1) {
            int result = 1;
            // Default-valued (0) fields are skipped. With only nodeId = 3, result = 31 * 1 + 3 =
            // 34, and with only stake = 3 it is also 34 before mixing. equals still tells the two
            // apart.
            if (maxStake != DEFAULT.maxStake) {
                result = 31 * result + Long.hashCode(maxStake);
            }
            if (minStake != DEFAULT.minStake) {
                result = 31 * result + Long.hashCode(minStake);
            }
            if (nodeId != DEFAULT.nodeId) {
                result = 31 * result + Long.hashCode(nodeId);
            }
            if (rewardRate != DEFAULT.rewardRate) {
                result = 31 * result + Long.hashCode(rewardRate);
            }
            if (stake != DEFAULT.stake) {
                result = 31 * result + Long.hashCode(stake);
            }
            if (stakeNotRewarded != DEFAULT.stakeNotRewarded) {
                result = 31 * result + Long.hashCode(stakeNotRewarded);
            }
            if (stakeRewarded != DEFAULT.stakeRewarded) {
                result = 31 * result + Long.hashCode(stakeRewarded);
            }

            // The mixing rounds spread result over the long, and the cast keeps the low 32 bits.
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
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    @SuppressWarnings({"RedundantIfStatement"})
    public boolean equals(final Object that) {
        if(that == null || getClass() != that.getClass()) {
            return false;
        }

        final NodeStake thatObj = (NodeStake) that;

        // All seven fields must match. The order of the checks affects only which mismatch returns
        // first.
        if (maxStake != thatObj.maxStake) {
            return false;
        }
        if (minStake != thatObj.minStake) {
            return false;
        }
        if (nodeId != thatObj.nodeId) {
            return false;
        }
        if (rewardRate != thatObj.rewardRate) {
            return false;
        }
        if (stake != thatObj.stake) {
            return false;
        }
        if (stakeNotRewarded != thatObj.stakeNotRewarded) {
            return false;
        }
        if (stakeRewarded != thatObj.stakeRewarded) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("NodeStake[");
        builder.append("maxStake=").append(maxStake).append(", ");
        builder.append("minStake=").append(minStake).append(", ");
        builder.append("nodeId=").append(nodeId).append(", ");
        builder.append("rewardRate=").append(rewardRate).append(", ");
        builder.append("stake=").append(stake).append(", ");
        builder.append("stakeNotRewarded=").append(stakeNotRewarded).append(", ");
        builder.append("stakeRewarded=").append(stakeRewarded);
        builder.append(']');
        return builder.toString();
    }

    /**
     * Short utility method to generate a copy of this builder and return it.
     * @return a new builder that has the same information as this object
     */
    public Builder copyBuilder() {
        // Arguments follow the same field order as the Builder constructor, so keep the two in
        // step.
        return new Builder(maxStake, minStake, nodeId, rewardRate, stake, stakeNotRewarded, stakeRewarded);
    }

    /**
     * Create a new builder for building an instance of this object.
     * @return a new builder to build the object
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A fluent builder pattern implementation for building objects of type {@link NodeStake}.
     * To use, create a new builder with {@link #newBuilder()}, call setters, and finally
     * {@link #build()} to create a new {@code NodeStake} object.
     */
    @SuppressWarnings("CanBeFinal")
    public static final class Builder {
        /**
         * These zero defaults are what DEFAULT is built from, and hashCode relies on DEFAULT.
         */
        private long maxStake = 0L;
        private long minStake = 0L;
        private long nodeId = 0L;
        private long rewardRate = 0L;
        private long stake = 0L;
        private long stakeNotRewarded = 0L;
        private long stakeRewarded = 0L;

        /**
         * Create a new empty builder.
         */
        public Builder() {
        }

        /**
         * Create a builder holding the given field values.<br/>
         * This is useful if you wish to copy/clone and then modify a {@link NodeStake}.
         */
        public Builder(
            final long maxStake,
            final long minStake,
            final long nodeId,
            final long rewardRate,
            final long stake,
            final long stakeNotRewarded,
            final long stakeRewarded) {
            this.maxStake = maxStake;
            this.minStake = minStake;
            this.nodeId = nodeId;
            this.rewardRate = rewardRate;
            this.stake = stake;
            this.stakeNotRewarded = stakeNotRewarded;
            this.stakeRewarded = stakeRewarded;
        }

        /**
         * Builds a new instance of {@link NodeStake} from the values
         * set in this builder.
         * @return a newly constructed {@code NodeStake} object.
         */
        public NodeStake build() {
            return new NodeStake(maxStake, minStake, nodeId, rewardRate, stake, stakeNotRewarded, stakeRewarded);
        }

        /**
         * The setters below do no validation, return this for chaining, and the last call for a
         * field wins.
         */
        public Builder maxStake(final long value) {
            this.maxStake = value;
            return this;
        }

        public Builder minStake(final long value) {
            this.minStake = value;
            return this;
        }

        public Builder nodeId(final long value) {
            this.nodeId = value;
            return this;
        }

        public Builder rewardRate(final long value) {
            this.rewardRate = value;
            return this;
        }

        public Builder stake(final long value) {
            this.stake = value;
            return this;
        }

        public Builder stakeNotRewarded(final long value) {
            this.stakeNotRewarded = value;
            return this;
        }

        public Builder stakeRewarded(final long value) {
            this.stakeRewarded = value;
            return this;
        }
    }
}
