package com.evnovia.hapi.node.state.roster;

import com.evnovia.hapi.node.state.roster.codec.NodeSignatureJsonCodec;
import com.evnovia.hapi.node.state.roster.codec.NodeSignatureProtoCodec;
import com.evnovia.hapi.node.state.roster.schema.NodeSignatureSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * List of signature bytes for a node.
 *
 */
public final class NodeSignature {
    /**
     * A codec for serializing and deserializing {@link NodeSignature} instances
     * to/from protobuf format
     */
    public static final Codec<NodeSignature> PROTOBUF = new NodeSignatureProtoCodec();

    /**
     * A codec for serializing and deserializing {@link NodeSignature} instances
     * to/from JSON format
     */
    public static final JsonCodec<NodeSignature> JSON = new NodeSignatureJsonCodec();

    /**
     * Default instance with all fields set to their default values.
     */
    public static final NodeSignature DEFAULT = newBuilder().build();

    /**
     * Node ID for this signature.
     *
     */
    private final long nodeId;

    /**
     * Signature (bytes) for this node.
     *
     */
    @NonNull private final Bytes nodeSignature;

    /**
     * Cached hash, where -1 means not yet computed. The fields are final, so it stays valid once
     * set. A hash that truly equals -1 is recomputed on each call, with the same result.
     */
    private int $hashCode = -1;
    /**
     * Cached encoded size; -1 is never a real size.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor with all arguments for NodeSignature
     * @param nodeId Node ID for this signature.
     * @param nodeSignature Signature (bytes) for this node.
     */
    public NodeSignature (
        final long nodeId,
        @Nullable final Bytes nodeSignature) {
        this(nodeId, nodeSignature, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public NodeSignature (
        final long nodeId,
        @Nullable final Bytes nodeSignature,
        @Nullable final List<UnknownField> $unknownFields) {
        this.nodeId = nodeId;
        // Null becomes Bytes.EMPTY, so nodeSignature() never returns null, and null and empty
        // signatures compare equal.
        this.nodeSignature = nodeSignature != null ? nodeSignature : Bytes.EMPTY;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Getter for the field <tt>node_id</tt>
     * @return Node ID for this signature.
     */
    public long nodeId() {
        return nodeId;
    }

    /**
     * Getter for the field <tt>node_signature</tt>
     * @return Signature (bytes) for this node.
     */
    public Bytes nodeSignature() {
        return nodeSignature;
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
     * Gets the encoded protobuf byte size.
     * @return The size in bytes of encoded protobuf
     */
    public int protobufSize() {
        // Concurrent first calls may compute the size twice, but they store the same int.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(NodeSignatureSchema.NODE_ID, nodeId, /*force=*/true);
            _size += ProtoWriterTools.sizeOfBytes(NodeSignatureSchema.NODE_SIGNATURE, nodeSignature, /*force=*/true);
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

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int hash = 1;
            // Fields at their DEFAULT value add nothing. Example: nodeId 5 with an empty signature
            // gives 31 * 1 + 5 = 36 before mixing, while nodeId 0 with an empty signature stays at
            // the seed 1.
            if (nodeId != DEFAULT.nodeId) {
                hash = 31 * hash + Long.hashCode(nodeId);
            }
            if (nodeSignature != null &&  !nodeSignature.equals(DEFAULT.nodeSignature)) {
                hash = 31 * hash + nodeSignature.hashCode();
            }
            // Mixed in 64 bits and then truncated, so that small differences in the sum spread
            // across all 32 result bits.
            long hash64 = hash;
            hash64 += (hash64 << 30);
            hash64 ^= (hash64 >>> 27);
            hash64 += (hash64 << 16);
            hash64 ^= (hash64 >>> 20);
            hash64 += (hash64 << 5);
            hash64 ^= (hash64 >>> 18);
            hash64 += (hash64 << 10);
            hash64 ^= (hash64 >>> 24);
            hash64 += (hash64 << 30);
            $hashCode = (int)hash64;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        final NodeSignature thatObj = (NodeSignature) that;
        if (nodeId != thatObj.nodeId) {
            return false;
        }
        if (nodeSignature == null && thatObj.nodeSignature != null) {
            return false;
        } else if (nodeSignature != null && !nodeSignature.equals(thatObj.nodeSignature)) {
            return false;
        }
        return true;
    }

    /**
     * Converts the POJO to a string representation.
     * @return a string representation of this POJO
     */
    @Override
    public String toString() {
        final StringBuilder result = new StringBuilder("NodeSignature[");
            result.append("nodeId=").append(nodeId).append(", ");
            result.append("nodeSignature=").append(nodeSignature);
        return result.append(']').toString();
    }

    /**
     * Return a builder that is populated with all the fields from this instance.
     * This returned builder is not linked to this class.
     * @return a new builder populated with all of our fields
     */
    public Builder copyBuilder() {
        return new Builder(nodeId, nodeSignature);
    }

    /**
     * Create a new Builder for this class.
     * @return a new builder ready for population
     */
    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * A builder for constructing instances of the NodeSignature class.
     *
     */
    public static final class Builder {
        // Will be default if not set
        private long nodeId = 0L;

        // Will be default if not set
        @NonNull private Bytes nodeSignature = Bytes.EMPTY;

        /**
         * Empty constructor for Builder; all fields start at their defaults.
         */
        public Builder() {}

        /**
         * Constructor that populates all fields.
         * @param nodeId assigns value to the singular field {@code nodeId}
         * @param nodeSignature assigns value to the singular field {@code nodeSignature}
         */
        public Builder(final long nodeId, @Nullable final Bytes nodeSignature) {
                this.nodeId = nodeId;
                this.nodeSignature = nodeSignature != null ? nodeSignature : Bytes.EMPTY;
        }

        /**
         * Build a new instance of {@code NodeSignature} based off all the values supplied
         * to the builder
         * @return a new instance of {@code NodeSignature}
         */
        public NodeSignature build() {
            // Each call yields a new instance, and the builder stays usable.
            return new NodeSignature(nodeId, nodeSignature);
        }

        /**
         * Set the field {@code nodeId} to the supplied value
         * @param nodeId value to set field to
         * @return the current builder instance, for chaining/cascade calls
         */
        public Builder nodeId(final long nodeId) {
            this.nodeId = nodeId;
             return this;
        }
        /**
         * Set the field {@code nodeSignature} to the supplied value
         * @param nodeSignature value to set field to
         * @return the current builder instance, for chaining/cascade calls
         */
        public Builder nodeSignature(@NonNull final Bytes nodeSignature) {
            // Null resets the field to Bytes.EMPTY, the same as the constructor does.
            this.nodeSignature = nodeSignature != null ? nodeSignature : Bytes.EMPTY;
             return this;
        }
    }
}
