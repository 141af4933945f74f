package com.evnovia.hapi.node.state.token;

import com.evnovia.hapi.node.state.token.codec.NodeActivityJsonCodec;
import com.evnovia.hapi.node.state.token.codec.NodeActivityProtoCodec;
import com.evnovia.hapi.node.state.token.schema.NodeActivitySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A representation of the activity of a node in the consensus process.
 */
public final class NodeActivity {
    /**
     * A ProtoBuf codec for the {@link NodeActivity} data type.
     */
    public static final Codec<NodeActivity> PROTOBUF = new NodeActivityProtoCodec();

    /**
     * A JSON codec for the {@link NodeActivity} data type.
     */
    public static final JsonCodec<NodeActivity> JSON = new NodeActivityJsonCodec();

    /**
     * A default instance of {@link NodeActivity}.
     */
    public static final NodeActivity DEFAULT = newBuilder().build();

    /**
     * Both fields are primitive, so 0 is the unset state. An unset value and an explicit 0 are
     * indistinguishable.
     */
    private final long nodeId;
    private final long numMissedJudgeRounds;

    /**
     * -1 means "not yet computed". Since both fields are final, a racing recomputation stores the
     * same value.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * No range check: negative IDs and counts are stored as given.
     */
    public NodeActivity(
            long nodeId,
            long numMissedJudgeRounds) {
        this(nodeId, numMissedJudgeRounds, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public NodeActivity(
            long nodeId,
            long numMissedJudgeRounds,
            @Nullable final List<UnknownField> $unknownFields) {
        this.nodeId = nodeId;
        this.numMissedJudgeRounds = numMissedJudgeRounds;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    public long nodeId() {
        return nodeId;
    }

    public long numMissedJudgeRounds() {
        return numMissedJudgeRounds;
    }

    /**
     * Gets the unknown fields from parsing this object.
     *
     * @return The unknown fields. Never null.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the number of bytes necessary to serialize this object
     * into protobuf format.
     * @return the number of bytes necessary ro serialize this object into protobuf format.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Computed once and cached; valid because both inputs are final.
            _size += ProtoWriterTools.sizeOfLong(NodeActivitySchema.NODE_ID, nodeId, true);
            _size += ProtoWriterTools.sizeOfLong(NodeActivitySchema.NUM_MISSED_JUDGE_ROUNDS, numMissedJudgeRounds, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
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
            // Zero equals DEFAULT's value and adds nothing. For nodeId 3 with numMissedJudgeRounds
            // 0: result = 31 * 1 + Long.hashCode(3) = 34.
            if (nodeId != DEFAULT.nodeId) result = 31 * result + Long.hashCode(nodeId);
            if (numMissedJudgeRounds != DEFAULT.numMissedJudgeRounds)
                result = 31 * result + Long.hashCode(numMissedJudgeRounds);


            // Same long-based mixing as the other state types, spreading the sum's bits before the
            // cast to int.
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
        final NodeActivity thatObj = (NodeActivity) that;
        // Plain long comparison. No null handling is needed for primitives.
        if (this.nodeId != thatObj.nodeId) {
            return false;
        }
        if (this.numMissedJudgeRounds != thatObj.numMissedJudgeRounds) {
            return false;
        }

        return true;
    }

    /**
     * Generates and returns a developer readable string describing the contents
     * of this object.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("NodeActivity[");
        sb.append("nodeId=").append(nodeId).append(", ");
        sb.append("numMissedJudgeRounds=").append(numMissedJudgeRounds).append(']');

        return sb.toString();
    }

    // ----- Builder --------------------------------------------------------------------------------------------------

    /**
     * Return a builder initialized with the fields initialized with
     * the current values of this object.
     */
    public Builder copyBuilder() {
        // The builder starts from both current values, so unchanged fields carry over as is.
        return new Builder(nodeId, numMissedJudgeRounds);
    }

    /**
     * Returns a new builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for conveniently building {@link NodeActivity} objects.
     */
    public static final class Builder {
        /**
         * These 0L defaults are what DEFAULT holds, which is what hashCode compares against.
         */
        private long nodeId = 0L;
        private long numMissedJudgeRounds = 0L;

        /**
         * Create an empty builder. Fields will be set to their default values.
         */
        public Builder() {}

        /**
         * Create a builder initialized with the fields initialized with
         * the current values of this object.
         */
        public Builder(
                long nodeId,
                long numMissedJudgeRounds) {
            this.nodeId = nodeId;
            this.numMissedJudgeRounds = numMissedJudgeRounds;
        }

        /**
         * Export this builder to a new built NodeActivity object.
         *
         * @return a new built {@link NodeActivity} filled with the
         *     contents of this builder
         */
        public NodeActivity build() {
            return new NodeActivity(nodeId, numMissedJudgeRounds);
        }

            /**
             * Set the value of the {@link #nodeId} field for the Builder.
             * @param value The new value for the field. Optional.
             * @return This Builder, for chaining.
             */
            public Builder nodeId(final long value) {
                this.nodeId = value;
                return this;
            }
            /**
             * Set the value of the {@link #numMissedJudgeRounds} field for the Builder.
             * @param value The new value for the field. Optional.
             * @return This Builder, for chaining.
             */
            public Builder numMissedJudgeRounds(final long value) {
                this.numMissedJudgeRounds = value;
                return this;
            }
    }
}
