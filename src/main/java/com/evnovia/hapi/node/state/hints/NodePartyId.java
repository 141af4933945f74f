package com.evnovia.hapi.node.state.hints;

import com.evnovia.hapi.node.state.hints.codec.NodePartyIdJsonCodec;
import com.evnovia.hapi.node.state.hints.codec.NodePartyIdProtoCodec;
import com.evnovia.hapi.node.state.hints.schema.NodePartyIdSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A node id and the party id assigned to it in a hinTS scheme.
 */
public final class NodePartyId {
    /**
     * Protobuf codec for {@link NodePartyId}
     */
    public static final Codec<NodePartyId> PROTOBUF = new NodePartyIdProtoCodec();

    /**
     * JSON codec for {@link NodePartyId}
     */
    public static final JsonCodec<NodePartyId> JSON = new NodePartyIdJsonCodec();

    /**
     * The default instance of {@link NodePartyId}
     */
    public static final NodePartyId DEFAULT = newBuilder().build();

    /**
     * The node id
     */
    private final long nodeId;

    /**
     * The party id
     */
    private final int partyId;

    /**
     * The weight of the party
     */
    private final long partyWeight;

    /** Cached result of {@link #hashCode()}, or -1 if not yet computed */
    private int $hashCode = -1;

    /** Cached size of this object in bytes when serialized into protobuf format, or -1 if not yet computed */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Convenience constructor for an immutable {@link NodePartyId}.
     * See the {@link NodePartyId.Builder} for parameter definitions.
     */
    public NodePartyId(final long nodeId, final int partyId, final long partyWeight) {
        this(nodeId, partyId, partyWeight, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public NodePartyId(final long nodeId, final int partyId, final long partyWeight,
            @Nullable final List<UnknownField> $unknownFields) {
        // There is no range check, so negative node or party ids are stored as given.
        this.nodeId = nodeId;
        this.partyId = partyId;
        this.partyWeight = partyWeight;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * The node id
     */
    public long nodeId() {
        return this.nodeId;
    }

    /**
     * The party id
     */
    public int partyId() {
        return this.partyId;
    }

    /**
     * The weight of the party
     */
    public long partyWeight() {
        return this.partyWeight;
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
     * @return the size of this object in bytes when serialized into protobuf format,
     * computed on first call and cached afterwards.
     */
    public int protobufSize() {
        // -1 marks the size as not yet computed. Both fields are final, so a racing second
        // computation writes the same value.
        if ($protobufEncodedSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfLong(NodePartyIdSchema.NODE_ID, nodeId, true);
            size += ProtoWriterTools.sizeOfInteger(NodePartyIdSchema.PARTY_ID, partyId, true);
            size += ProtoWriterTools.sizeOfLong(NodePartyIdSchema.PARTY_WEIGHT, partyWeight, true);

            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Hash code over the fields that differ from the default instance, mixed and cached.
     *
     * @return The hash code value for this object
     */
    @Override
    public int hashCode() {
        // -1 marks the hash as not yet computed. A hash that is exactly -1 is recomputed on each
        // call, with the same result.
        if ($hashCode == -1) {
            int result = 1;
            // Long.hashCode xors the high 32 bits into the low 32. So nodeId 4294967296 hashes
            // like nodeId 1. Zero fields are skipped, so (0, 5) and (5, 0) both reach result 36,
            // and equals still separates them.
            if (this.nodeId != DEFAULT.nodeId) result = 31 * result + Long.hashCode(this.nodeId);
            if (this.partyId != DEFAULT.partyId) result = 31 * result + Integer.hashCode(this.partyId);
            if (this.partyWeight != DEFAULT.partyWeight) result = 31 * result + Long.hashCode(this.partyWeight);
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

    /**
     * <p>Standard implementation of {@link Object#equals(Object)} for this type.</p>
     *
     * <p>This method compares every field in this object against the corresponding field
     * in the given object. If all fields match then the two objects are considered to be equal.</p>
     *
     * @param that The object to compare {@code this} to.
     * @return {@code true} if {@code that} is equal to {@code this}; {@code false} otherwise.
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public boolean equals(final Object that) {
        // The class is final, so for a non-null argument this test matches instanceof.
        if (that == null || that.getClass() != this.getClass()) {
            return false;
        }
        final NodePartyId other = (NodePartyId) that;
        // Both fields are primitives, so == compares their values directly.
        return this.nodeId == other.nodeId &&
               this.partyId == other.partyId &&
               this.partyWeight == other.partyWeight;
    }

    /**
     * Converts this object into a {@link String}, primarily for debug purposes.
     *
     * <p>The string representation includes nodeId and partyId.
     *
     * @return This object as a {@link String}.
     */
    @Override
    public String toString() {
        return "NodePartyId[" +
            "nodeId=" + this.nodeId + ", " +
            "partyId=" + this.partyId + ", " +
            "partyWeight=" + this.partyWeight + ']' ;
    }

    // ================================= Builder Interface ===================================
    public Builder copyBuilder() {
        // Both values are carried over, so building the copy unchanged gives an equal object.
        return new Builder(
            nodeId,
            partyId,
            partyWeight);
    }

    /**
     * A builder to create a new, or to modify a copy of an immutable {@link NodePartyId}.
     */
     @SuppressWarnings("DuplicatedCode")
    public static final class Builder {
        /**
         * The node id
         */
        private long nodeId = 0L;

        /**
         * The party id
         */
        private int partyId = 0;

        /**
         * The weight of the party
         */
        private long partyWeight = 0L;

        /**
         * Create a builder with all fields at their default values.
         */
        public Builder() {}

        /**
         * Create a builder, initialized with the values from a previously
         * built instance of {@link NodePartyId}.
         */
        public Builder(
            final long nodeId,
            final int partyId,
            final long partyWeight) {
            this.nodeId = nodeId;
            this.partyId = partyId;
            this.partyWeight = partyWeight;
        }

        /**
         * Build an immutable {@link NodePartyId}
         * based on the current values set on this builder.
         * @return a new {@link NodePartyId}
         */
        public NodePartyId build() {
            return new NodePartyId(
                nodeId,
                partyId,
                partyWeight);
        }

        /**
         * The node id
         * @param nodeId the value for {@link NodePartyId#nodeId} field
         * @return this {@link Builder} object
         */
        public Builder nodeId(final long nodeId) {
            this.nodeId = nodeId;
            return this;
        }

        /**
         * The party id
         * @param partyId the value for {@link NodePartyId#partyId} field
         * @return this {@link Builder} object
         */
        public Builder partyId(final int partyId) {
            this.partyId = partyId;
            return this;
        }

        /**
         * The weight of the party
         * @param partyWeight the value for {@link NodePartyId#partyWeight} field
         * @return this {@link Builder} object
         */
        public Builder partyWeight(final long partyWeight) {
            this.partyWeight = partyWeight;
            return this;
        }
    }

    /**
     * A new builder instance, initialized to default values
     */
    public static Builder newBuilder() {
        return new Builder();
    }
}
