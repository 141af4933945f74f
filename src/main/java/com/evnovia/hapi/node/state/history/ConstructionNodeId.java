package com.evnovia.hapi.node.state.history;

import com.evnovia.hapi.node.state.history.codec.ConstructionNodeIdJsonCodec;
import com.evnovia.hapi.node.state.history.codec.ConstructionNodeIdProtoCodec;
import com.evnovia.hapi.node.state.history.schema.ConstructionNodeIdSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The node id for a given construction.
 */
public final class ConstructionNodeId {
    /** The protobuf codec */
    public static final Codec<ConstructionNodeId> PROTOBUF = new ConstructionNodeIdProtoCodec();

    /** The json codec */
    public static final JsonCodec<ConstructionNodeId> JSON = new ConstructionNodeIdJsonCodec();

    /** The default instance */
    public static final ConstructionNodeId DEFAULT = newBuilder().build();

    /** The construction id. */
    private final long constructionId;

    /** The node id. */
    private final long nodeId;

    /** Cached hash code, {@code -1} until computed */
    private int $hashCode = -1;

    /** Cached protobuf encoded size, {@code -1} until computed */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Any long is accepted for either id; nothing is validated.
     */
    public ConstructionNodeId(final long constructionId, final long nodeId) {
        this(constructionId, nodeId, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public ConstructionNodeId(final long constructionId, final long nodeId,
            @Nullable final List<UnknownField> $unknownFields) {
        this.constructionId = constructionId;
        this.nodeId = nodeId;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    public long constructionId() {
        return constructionId;
    }

    public long nodeId() {
        return nodeId;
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
     * Gets the encoded size of this object in protobuf format, computing and caching it on first use.
     */
    public int protobufSize() {
        // -1 marks "not computed". Caching is sound because both fields are final. A race between
        // threads only recomputes the same value.
        if ($protobufEncodedSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfLong(ConstructionNodeIdSchema.CONSTRUCTION_ID, constructionId, true);
            size += ProtoWriterTools.sizeOfLong(ConstructionNodeIdSchema.NODE_ID, nodeId, true);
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
     * Returns a hash code for this object.
     *
     * @return a semi-unique hash code for this object
     */
    @Override
    public int hashCode() {
        // If the mixed hash happens to be exactly -1, it is recomputed on every call. The result
        // is still correct.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to their default (0) add nothing, so DEFAULT hashes to the mixed value
            // of 1.
            if (constructionId != DEFAULT.constructionId) {
                result = 31 * result + Long.valueOf(constructionId).hashCode();
            }
            if (nodeId != DEFAULT.nodeId) {
                result = 31 * result + Long.valueOf(nodeId).hashCode();
            }
            // Mix the bits of the result
            long hashCode = result;
            // These shift-add and shift-xor rounds spread the field bits across the word before
            // the result is truncated to int.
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

    @Override
    public boolean equals(final Object that) {
        // Exact class comparison. The class is final, so this matches instanceof.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final var thatObj = (ConstructionNodeId) that;
        if (constructionId != thatObj.constructionId) return false;
        if (nodeId != thatObj.nodeId) return false;
        return true;
    }

    /**
     * Returns a string representation of this object.
     * @return a string representation of this object.
     */
    @Override
    public String toString() {
        return "ConstructionNodeId[" + "constructionId=" + constructionId + ", " + "nodeId=" + nodeId + ']';
    }

    /**
     * Creates a new Builder initialized with the values of this ConstructionNodeId.
     *
     * @return new instance of Builder
     */
    public Builder copyBuilder() {
        return new Builder(constructionId, nodeId);
    }

    /**
     * Create a new Builder initialized with the default values.
     *
     * @return new instance of Builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, suitable for use by user code.
     */
    public static final class Builder {
        /**
         * These defaults are 0, the same as DEFAULT, so newBuilder().build() equals DEFAULT.
         */
        private long constructionId = 0L;
        private long nodeId = 0L;

        /** Create an empty builder */
        public Builder() {}

        /** create a pre-populated builder */
        public Builder(final long constructionId, final long nodeId) {
            this.constructionId = constructionId;
            this.nodeId = nodeId;
        }

        /**
         * Build a ConstructionNodeId object instance from this builder.
         *
         * @returns new instance of ConstructionNodeId
         */
        public ConstructionNodeId build() {
            return new ConstructionNodeId(constructionId, nodeId);
        }

        /** @see ConstructionNodeId#constructionId */
        public Builder constructionId(final long constructionId) {
            this.constructionId = constructionId;
            return this;
        }
        /** @see ConstructionNodeId#nodeId */
        public Builder nodeId(final long nodeId) {
            this.nodeId = nodeId;
            return this;
        }
    }
}
