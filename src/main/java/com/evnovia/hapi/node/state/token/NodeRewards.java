package com.evnovia.hapi.node.state.token;

import com.evnovia.hapi.node.state.token.codec.NodeRewardsJsonCodec;
import com.evnovia.hapi.node.state.token.codec.NodeRewardsProtoCodec;
import com.evnovia.hapi.node.state.token.schema.NodeRewardsSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * Node rewards state: rounds in the staking period, node fees collected and node activities.
 */
public final class NodeRewards {
    public static final Codec<NodeRewards> PROTOBUF = new NodeRewardsProtoCodec();
    public static final JsonCodec<NodeRewards> JSON = new NodeRewardsJsonCodec();
    /**
     * Built from an empty builder: both counters are 0 and the activity list is empty. hashCode
     * compares the counters against this instance.
     */
    public static final NodeRewards DEFAULT = newBuilder().build();

    private final long numRoundsInStakingPeriod;
    private final long nodeFeesCollected;
    @NonNull
    private final List<NodeActivity> nodeActivities;
    /**
     * -1 means "not yet computed" for both caches. Every other field is final, so two threads that
     * compute at the same time store the same value, as long as the list is not changed.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize  = -1;
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor.
     * @param numRoundsInStakingPeriod the number of rounds in the staking period
     * @param nodeFeesCollected the node fees collected
     * @param nodeActivities the node activities
     */
    public NodeRewards(long numRoundsInStakingPeriod, long nodeFeesCollected, List<NodeActivity> nodeActivities) {
        this.$unknownFields = null;
        this.numRoundsInStakingPeriod = numRoundsInStakingPeriod;
        this.nodeFeesCollected = nodeFeesCollected;
        // A null list becomes an empty one, so nodeActivities is never null after construction.
        // The list is kept as passed, not copied, so changing it afterwards would leave the cached
        // size and hash out of date.
        this.nodeActivities = nodeActivities == null ? Collections.emptyList() : nodeActivities;
    }

    /**
     * Constructor.
     * @param numRoundsInStakingPeriod the number of rounds in the staking period
     * @param nodeFeesCollected the node fees collected
     * @param nodeActivities the node activities
     * @param $unknownFields unknown fields in incoming stream to be preserved for forwards compatibility
     */
    public NodeRewards(long numRoundsInStakingPeriod, long nodeFeesCollected, List<NodeActivity> nodeActivities, List<UnknownField> $unknownFields) {
        // The unmodifiable wrapper only blocks writes made through this object. The caller's list
        // underneath can still change.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.numRoundsInStakingPeriod = numRoundsInStakingPeriod;
        this.nodeFeesCollected = nodeFeesCollected;
        this.nodeActivities = nodeActivities == null ? Collections.emptyList() : nodeActivities;
    }

    /**
     * Gets the numRoundsInStakingPeriod field.
     */
    public long numRoundsInStakingPeriod() {return numRoundsInStakingPeriod;}

    /**
     * Gets the nodeFeesCollected field.
     */
    public long nodeFeesCollected() {return nodeFeesCollected;}

    /**
     * Gets the nodeActivities field.
     */
    public List<NodeActivity> nodeActivities() {return nodeActivities;}

    /**
     * Gets the unknown fields.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Callers see no difference between null and an empty list, and equals treats them the
        // same way.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Returns and calculates if needed the protobuf encoded size of this object in bytes.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(NodeRewardsSchema.NUM_ROUNDS_IN_STAKING_PERIOD, numRoundsInStakingPeriod, true);
            _size += ProtoWriterTools.sizeOfLong(NodeRewardsSchema.NODE_FEES_COLLECTED, nodeFeesCollected, true);
            _size += ProtoWriterTools.sizeOfMessageList(NodeRewardsSchema.NODE_ACTIVITIES, nodeActivities, NodeActivity.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i ++) {
                    UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left three bits, ORed with the wire
                    // type. For example, field 3 with wire type 0 gives 24, one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException when the length does not fit in an
                    // int, instead of wrapping.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }

            this.$protobufEncodedSize = _size;
        }

        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // A mixed hash that comes out as -1 is never cached, because -1 is the "not computed"
        // mark. It is recomputed on every call.
        if ($hashCode == -1) {
            int result = 1;
            // A counter equal to the default 0 adds nothing. So rounds 5 with fees 0, and rounds 0
            // with fees 5, both reach result 36 before mixing and get the same hash. equals still
            // tells them apart.
            if (numRoundsInStakingPeriod != DEFAULT.numRoundsInStakingPeriod) {
                result = 31 * result + Long.hashCode(numRoundsInStakingPeriod);
            }

            if (nodeFeesCollected != DEFAULT.nodeFeesCollected) {
                result = 31 * result + Long.hashCode(nodeFeesCollected);
            }

            List<?> list$nodeActivities = nodeActivities;
            if (list$nodeActivities != null) {
                // Order matters. A null element multiplies by 31 and adds nothing, the same as an
                // element whose hash is 0.
                for (Object i : list$nodeActivities) {
                    if (i != null) {
                        result = 31 * result + i.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }

            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i ++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }

            // mix the bits of the combined result
            long hashCode = result;
            // The shift-add and xor-shift rounds spread bits across the 64-bit value before the
            // cast keeps only the low 32 bits.
            hashCode += hashCode << 30;
            hashCode = hashCode ^ (hashCode >>> 27);
            hashCode += hashCode << 16;
            hashCode = hashCode ^ (hashCode >>> 20);
            hashCode += hashCode << 5;
            hashCode = hashCode ^ (hashCode >>> 18);
            hashCode += hashCode << 10;
            hashCode = hashCode ^ (hashCode >>> 24);
            hashCode += hashCode << 30;
            $hashCode = (int)hashCode;
        }

        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        NodeRewards thatObj =
                (NodeRewards) that;
        // Equal objects always have equal hashes, so two cached hashes that differ answer the
        // question without comparing fields. The shortcut applies only when both hashes are
        // already cached.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (this.numRoundsInStakingPeriod != thatObj.numRoundsInStakingPeriod) {
            return false;
        }
        if (this.nodeFeesCollected != thatObj.nodeFeesCollected) {
            return false;
        }
        // The constructors never leave nodeActivities null, so these checks only matter for a null
        // list.
        if (this.nodeActivities == null && thatObj.nodeActivities != null) {
            return false;
        }
        if (this.nodeActivities != null && (!this.nodeActivities.equals(thatObj.nodeActivities))) {
            return false;
        }

        // A null unknown-field list and an empty one compare as equal.
        if (($unknownFields == null || $unknownFields.isEmpty())) {
            if (!(thatObj.$unknownFields == null || thatObj.$unknownFields.isEmpty())) {
                return false;
            }
        } else {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            } else if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are printed only when there are some.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i ++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }

            $ufstr = sb.toString();
        }
        return "NodeRewards[" +
                "numRoundsInStakingPeriod=" + numRoundsInStakingPeriod +
                ", nodeFeesCollected=" + nodeFeesCollected +
                ", nodeActivities=" + nodeActivities +
                ($ufstr == null ? "": ", " + $ufstr) +
                ']';
    }

    /**
     * Create a copy builder for this object.
     * @return a copy builder
     */
    public Builder copyBuilder() {
        // Unknown fields are passed to the builder along with the three fields.
        return new Builder(numRoundsInStakingPeriod, nodeFeesCollected, nodeActivities, $unknownFields);
    }

    /**
     * Create a new {@link Builder}
     * @return a new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for {@link NodeRewards} records
     */
    public static final class Builder {
        private long numRoundsInStakingPeriod = 0L;
        private long nodeFeesCollected = 0L;
        @NonNull private List<NodeActivity> nodeActivities = Collections.emptyList();
        private final List<UnknownField> $unknownFields;

        /**
         * Builder constructor.
         */
        public Builder() {
            this.$unknownFields = null;
        }

        /**
         * Builder constructor with fields from NodeRewards.
         */
        public Builder(long numRoundsInStakingPeriod, long nodeFeesCollected, List<NodeActivity> nodeActivities) {
            this.$unknownFields = null;
            this.numRoundsInStakingPeriod = numRoundsInStakingPeriod;
            this.nodeFeesCollected = nodeFeesCollected;
            this.nodeActivities = nodeActivities == null ? Collections.emptyList() : nodeActivities;
        }

        /**
         * Builder constructor with fields and unknown fields from NodeRewards.
         */
        public Builder(long numRoundsInStakingPeriod, long nodeFeesCollected, List<NodeActivity> nodeActivities, List<UnknownField> $unknownFields) {
            // The unmodifiable wrapper only blocks writes through the builder. The caller's list
            // can still change.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.numRoundsInStakingPeriod = numRoundsInStakingPeriod;
            this.nodeFeesCollected = nodeFeesCollected;
            this.nodeActivities = nodeActivities == null ? Collections.emptyList() : nodeActivities;
        }

        /**
         * @return a new NodeRewards built from this Builders values
         */
        public NodeRewards build() {
            return new NodeRewards(numRoundsInStakingPeriod, nodeFeesCollected, nodeActivities, $unknownFields);
        }

        /**
         * Sets the numRoundsInStakingPeriod field value.
         * @param numRoundsInStakingPeriod the field value to set
         * @return this builder
         */
        public Builder numRoundsInStakingPeriod(long numRoundsInStakingPeriod) {
            this.numRoundsInStakingPeriod = numRoundsInStakingPeriod; return this;
        }

        /**
         * Sets the nodeFeesCollected field value.
         * @param nodeFeesCollected the field value to set
         * @return this builder
         */
        public Builder nodeFeesCollected(long nodeFeesCollected) {
            this.nodeFeesCollected = nodeFeesCollected; return this;
        }

        /**
         * Sets the nodeActivities field value.
         * @param nodeActivities the field value to set
         * @return this builder
         */
        public Builder nodeActivities(@NonNull final List<NodeActivity> nodeActivities) {
            // A null argument becomes an empty list, whatever the annotation says.
            this.nodeActivities = nodeActivities != null ? nodeActivities : Collections.emptyList();
            return this;
        }

        /**
         * Sets the nodeActivities field value.
         * @param values the field values to set
         * @return this builder
         */
        public Builder nodeActivities(NodeActivity... values) {
            // List.of copies the array into an immutable list and throws NullPointerException if
            // any element is null. A null array gives an empty list.
            this.nodeActivities = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Gets the numRoundsInStakingPeriod field value.
         * @return the field value
         */
        public long numRoundsInStakingPeriod() {return numRoundsInStakingPeriod;}

        /**
         * Gets the nodeFeesCollected field value.
         * @return the field value
         */
        public long nodeFeesCollected() {return nodeFeesCollected;}

        /**
         * Gets the nodeActivities field value.
         * @return the field value
         */
        public List<NodeActivity> nodeActivities() {return nodeActivities;    }

    }
}
