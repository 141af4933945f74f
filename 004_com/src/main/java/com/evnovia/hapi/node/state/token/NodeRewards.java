package com.evnovia.hapi.node.state.token;

import com.evnovia.hapi.node.state.token.codec.NodeRewardsJsonCodec;
import com.evnovia.hapi.node.state.token.codec.NodeRewardsProtoCodec;
import com.evnovia.hapi.node.state.token.schema.NodeRewardsSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A container for the rewards earned by nodes in the consensus process.
 */
public final class NodeRewards {
    /**
     * A ProtoBuf codec for the {@link NodeRewards} data type.
     */
    public static final Codec<NodeRewards> PROTOBUF = new NodeRewardsProtoCodec();

    /**
     * A JSON codec for the {@link NodeRewards} data type.
     */
    public static final JsonCodec<NodeRewards> JSON = new NodeRewardsJsonCodec();

    /**
     * A default instance of {@link NodeRewards}.
     */
    public static final NodeRewards DEFAULT = newBuilder().build();

    /**
     * Number of rounds in the staking period that are candidate rounds for node rewards. A round is a candidate if it was decided <br/>
     * at least <i>decisionDelay</i> seconds after the start of its staking period.
     */
    private final long numRoundsInStakingPeriod;
    /**
     * Total fees collected by all nodes in the last <i>num_rounds_in_staking_period</i>
     */
    private final long nodeFeesCollected;
    /**
     * A <number_eligible_nodes>-length array of historic node activity, with the same order as the node address book.
     */
    @NonNull
    private final List<NodeActivity> nodeActivities;

    /**
     * -1 means "not yet computed". The cache is only valid while the list's contents stay
     * unchanged.
     */
    private int $hashCode = -1;
    /**
     * -1 means "not yet computed". The cached size likewise assumes the list is not modified after
     * the first call.
     */
    private int $protobufEncodedSize = -1;

    public NodeRewards(
            long numRoundsInStakingPeriod,
            long nodeFeesCollected,
            List<NodeActivity> nodeActivities) {
        this.numRoundsInStakingPeriod = numRoundsInStakingPeriod;
        this.nodeFeesCollected = nodeFeesCollected;
        // A null list becomes an empty list, so this field is never null. Any other list is stored
        // by reference. If the caller later changes it, equals follows the change while the cached
        // hash and size do not.
        this.nodeActivities = nodeActivities == null ? Collections.emptyList() : nodeActivities;
    }

    /**
     * Number of rounds in the staking period that are candidate rounds for node rewards. A round is a candidate if it was decided <br/>
     * at least <i>decisionDelay</i> seconds after the start of its staking period.
     */
    public long numRoundsInStakingPeriod() {
        return numRoundsInStakingPeriod;
    }

    /**
     * Total fees collected by all nodes in the last <i>num_rounds_in_staking_period</i>
     */
    public long nodeFeesCollected() {
        return nodeFeesCollected;
    }

    /**
     * A <number_eligible_nodes>-length array of historic node activity, with the same order as the node address book.
     */
    public List<NodeActivity> nodeActivities() {
        // Returns the stored list itself, so whether callers can modify it depends on the list
        // that was passed in.
        return nodeActivities;
    }

    /**
     * Returns the number of bytes necessary to serialize this object
     * into protobuf format.
     * @return the number of bytes necessary ro serialize this object into protobuf format.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(NodeRewardsSchema.NUM_ROUNDS_IN_STAKING_PERIOD, numRoundsInStakingPeriod, true);
            _size += ProtoWriterTools.sizeOfLong(NodeRewardsSchema.NODE_FEES_COLLECTED, nodeFeesCollected, true);
            // Sums every element's encoded message. An empty list adds nothing beyond the two long
            // fields.
            _size += ProtoWriterTools.sizeOfMessageList(NodeRewardsSchema.NODE_ACTIVITIES, nodeActivities, NodeActivity.PROTOBUF);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Compute a "hash" using the values of the
     * non-default fields in a specific order.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Zero values match DEFAULT and add nothing, as in NodeActivity.
            if (numRoundsInStakingPeriod != DEFAULT.numRoundsInStakingPeriod) result = 31 * result + Long.hashCode(numRoundsInStakingPeriod);
            if (nodeFeesCollected != DEFAULT.nodeFeesCollected) result = 31 * result + Long.hashCode(nodeFeesCollected);
            // Every element is folded in, in order. Swapping two different elements generally
            // changes the hash, matching the order-sensitive List.equals below.
            final List<NodeActivity> nodeActivities = this.nodeActivities;
            // Always true after the constructor's normalization. An empty list folds nothing in
            // and hashes like DEFAULT.
            if (nodeActivities != null) {
                for (Object item: nodeActivities) {
                    if (item != null) {
                        result = 31 * result + item.hashCode();
                    } else {
                        // A null element still shifts the running value by 31. For example, [null,
                        // a] and [a] hash differently.
                        result = 31 * result;
                    }
                }
            }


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

            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Compares the contents of this object to the contents
     * of another object.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final NodeRewards thatObj = (NodeRewards) that;
        if (this.numRoundsInStakingPeriod != thatObj.numRoundsInStakingPeriod) {
            return false;
        }
        if (this.nodeFeesCollected != thatObj.nodeFeesCollected) {
            return false;
        }
        // Uses List.equals: same size and equal elements in the same order. List implementations
        // of different types with the same elements compare equal.
        if (this.nodeActivities == null) {
            if (thatObj.nodeActivities != null) return false;
        } else if (!this.nodeActivities.equals(thatObj.nodeActivities)) return false;

        return true;
    }

    /**
     * Generates and returns a developer readable string describing the contents
     * of this object.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("NodeRewards[");
        sb.append("numRoundsInStakingPeriod=").append(numRoundsInStakingPeriod).append(", ");
        sb.append("nodeFeesCollected=").append(nodeFeesCollected).append(", ");
        // Prints through the list's own toString. Elements appear as NodeActivity[...] strings.
        sb.append("nodeActivities=").append(nodeActivities).append(']');

        return sb.toString();
    }

    // ----- Builder --------------------------------------------------------------------------------------------------

    /**
     * Return a builder initialized with the fields initialized with
     * the current values of this object.
     */
    public Builder copyBuilder() {
        // Hands the same list reference to the builder, so the copy and this object share it until
        // the builder is given a new list.
        return new Builder(numRoundsInStakingPeriod, nodeFeesCollected, nodeActivities);
    }

    /**
     * Returns a new builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for conveniently building {@link NodeRewards} objects.
     */
    public static final class Builder {
        /**
         * Number of rounds in the staking period that are candidate rounds for node rewards. A round is a candidate if it was decided <br/>
         * at least <i>decisionDelay</i> seconds after the start of its staking period.
         */
        private long numRoundsInStakingPeriod = 0L;
        /**
         * Total fees collected by all nodes in the last <i>num_rounds_in_staking_period</i>
         */
        private long nodeFeesCollected = 0L;
        /**
         * A <number_eligible_nodes>-length array of historic node activity, with the same order as the node address book.
         */
        @NonNull
        private List<NodeActivity> nodeActivities = Collections.emptyList();

        /**
         * Create an empty builder. Fields will be set to their default values.
         */
        public Builder() {}

        /**
         * Create a builder initialized with the fields initialized with
         * the current values of this object.
         */
        public Builder(
                long numRoundsInStakingPeriod,
                long nodeFeesCollected,
                List<NodeActivity> nodeActivities) {
            this.numRoundsInStakingPeriod = numRoundsInStakingPeriod;
            this.nodeFeesCollected = nodeFeesCollected;
            // The same null-to-empty normalization as the NodeRewards constructor.
            this.nodeActivities = nodeActivities == null ? Collections.emptyList() : nodeActivities;
        }

        /**
         * Export this builder to a new built NodeRewards object.
         *
         * @return a new built {@link NodeRewards} filled with the
         *     contents of this builder
         */
        public NodeRewards build() {
            // The builder's list reference goes into the new object as is. Later changes made
            // through the builder's setters replace the reference and do not alter it.
            return new NodeRewards(numRoundsInStakingPeriod, nodeFeesCollected, nodeActivities);
        }

            /**
             * Set the value of the {@link #numRoundsInStakingPeriod} field for the Builder.
             * @param value Number of rounds in the staking period that are candidate rounds for node rewards. A round is a candidate if it was decided <br/>
             * at least <i>decisionDelay</i> seconds after the start of its staking period.
             * Optional.
             * @return This Builder, for chaining.
             */
            public Builder numRoundsInStakingPeriod(final long value) {
                this.numRoundsInStakingPeriod = value;
                return this;
            }
            /**
             * Set the value of the {@link #nodeFeesCollected} field for the Builder.
             * @param value Total fees collected by all nodes in the last <i>num_rounds_in_staking_period</i>
             * Optional.
             * @return This Builder, for chaining.
             */
            public Builder nodeFeesCollected(final long value) {
                this.nodeFeesCollected = value;
                return this;
            }
            /**
             * Set the value of the {@link #nodeActivities} field for the Builder.
             * @param value A <number_eligible_nodes>-length array of historic node activity, with the same order as the node address book.
             * @return This Builder, for chaining.
             */
            public Builder nodeActivities(@NonNull final List<NodeActivity> value) {
                // A null argument becomes an empty list despite @NonNull. Any other list is kept
                // by reference.
                this.nodeActivities = value != null ? value : Collections.emptyList();
                return this;
            }
            /**
             * Set the value of the {@link #nodeActivities} field for the Builder.
             * @param value A <number_eligible_nodes>-length array of historic node activity, with the same order as the node address book.
             * @return This Builder, for chaining.
             */
            public Builder nodeActivities(final NodeActivity... value) {
                // A null array gives an empty list, and a call with no arguments gives List.of(),
                // also empty. List.of throws NullPointerException on any null element, and the
                // result is unmodifiable.
                this.nodeActivities = value == null ? Collections.emptyList() : List.of(value);
                return this;
            }
    }
}
