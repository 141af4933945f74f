package com.evnovia.hapi.platform.state;

import com.evnovia.hapi.platform.state.schema.NodeIdSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import java.util.Collections;
import java.util.List;

/**
 * Unique identifier of a node on the platform
 */
public final class NodeId {
    /**
     * The PBJ Protobuf Codec for reading and writing as Protobuf bytes.
     */
    public static final Codec<com.evnovia.hapi.platform.state.NodeId> PROTOBUF = new com.evnovia.hapi.platform.state.codec.NodeIdProtoCodec();
    /**
     * The PBJ JSON Codec for reading and writing as JSON bytes. Depending on your serialization format, this might not
     * be suitable. Do not use this codec if you need to ensure backwards compatibility. It is impossible to make schema
     * evolution safe in this format because it encodes field names directly. If the field name changes, then this codec
     * will no longer be able to read prior serialized versions.
     */
    public static final JsonCodec<com.evnovia.hapi.platform.state.NodeId> JSON = new com.evnovia.hapi.platform.state.codec.NodeIdJsonCodec();
    /**
     * The default instance of {@link com.evnovia.hapi.platform.state.NodeId}.
     */
    public static final com.evnovia.hapi.platform.state.NodeId DEFAULT = NodeId.newBuilder().build();

    // Member Variables
    private final long id;
    /**
     * -1 means the hash is not cached yet. id is final, so concurrent first callers compute the
     * same result. A true hash of -1 just gets recomputed each time.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /** Bytes for unknown fields. */
    private final List<UnknownField> $unknownFields;

    // Constructor
    public NodeId(final long id) {
        this(id, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public NodeId(final long id, final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.id = id;
    }

    /**
     * The unique id to identify the NodeId
     *
     * @return a long
     */
    public long id() {
        return id;
    }

    /**
     * Gets the unknown fields from parsing this {@code NodeId}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size of this object when encoded as Protobuf bytes. This method is thread safe, and will
     * cache the serialized size, so the first time this method is called, it may be a bit slow, but subsequent
     * calls will be much faster. You should call this method immediately prior to attempting to serialize an
     * object, so that it caches the correct value.
     *
     * @return The number of bytes required to serialize this object as Protobuf bytes.
     */
    public int protobufSize() {
        // The size check is unsynchronized; racing callers may both compute it, but they store the
        // same number.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            //noinspection PointlessArithmeticExpression
            _size += ProtoWriterTools.sizeOfLong(NodeIdSchema.ID, id, true);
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
    @SuppressWarnings({"NonFinalFieldReferenceInEquals", "NonFinalFieldReferencedInHashCode"})
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // An id equal to DEFAULT's (0) is left out, so NodeId(0) hashes from result = 1 only.
            // Any other id is mixed in as 31 + Long.hashCode(id).
            if (id != DEFAULT.id) result = 31 * result + Long.hashCode(id);
            // spread the bits around so that they're better clustered in lower byte values.
            long hashCode = (long)result;
            // The long widens the intermediate so shifts by 30 keep high bits mixing before the
            // final int cast keeps the low 32 bits. The literal 05 is octal for 5.
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 05);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    @Override
    @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "NonFinalFieldReferenceInEquals"})
    public boolean equals(final Object that) {
        // Requires the exact same class, which also rules out null before the cast.
        if (that == null || this.getClass() != that.getClass()) return false;
        final NodeId thatObj = (NodeId)that;

        if (id != thatObj.id) return false;
        return true;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("NodeId[");
        b.append("id=").append(id);
        b.append("]");
        return b.toString();
    }

    /**
     * A builder will always "copy" the data from an existing object to a new object.
     * That is to say, changes to a builder will not propagate to the constructed
     * object, and vice-versa.
     */
    public Builder copyBuilder() {
        return new Builder(this.id);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for NodeId
     */
    public static final class Builder {
        /**
         * This 0 is the id of DEFAULT, and hashCode compares against it; a different initializer
         * would change which id is skipped when hashing.
         */
        private long id = 0L;

        public Builder() {}

        public Builder(final long id) {
            this.id = id;
        }

        /**
         * Builds an instance of NodeId from the data supplied to this builder.
         */
        public NodeId build() {
            return new NodeId(id);
        }


        /**
         * Sets the value to be used in building a NodeId
         *
         * @param id
         *      The unique id to identify the NodeId
         */
        public Builder id(long id) {
            this.id = id;
            return this;
        }
    }
}
