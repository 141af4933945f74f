package com.evnovia.hapi.node.state.history;

import com.evnovia.hapi.node.state.history.codec.ProofKeyJsonCodec;
import com.evnovia.hapi.node.state.history.codec.ProofKeyProtoCodec;
import com.evnovia.hapi.node.state.history.schema.ProofKeySchema;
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
 * A proof key for a single node.
 */
public final class ProofKey {
    /**
     * The {@link com.evnovia.pbj.runtime.Codec} for serializing objects of this class.
     */
    public static final Codec<ProofKey> PROTOBUF = new ProofKeyProtoCodec();

    /**
     * The {@link com.evnovia.pbj.runtime.JsonCodec} for serializing objects of this class.
     */
    public static final JsonCodec<ProofKey> JSON = new ProofKeyJsonCodec();

    /**
     * A constant for the default value of the object
     */
    public static final ProofKey DEFAULT = newBuilder().build();

    /**
     * The node ID.
     */
    private final long nodeId;

    /**
     * The node public key.
     */
    @NonNull private final Bytes key;
    /**
     * Cached hash code, -1 until computed. A hash that is truly -1 is recomputed on every call.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor of {@code ProofKey}; a null key is stored as {@link Bytes#EMPTY}.
     */
    public ProofKey(final long nodeId, final Bytes key) {
        this(nodeId, key, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public ProofKey(final long nodeId, final Bytes key,
            @Nullable final List<UnknownField> $unknownFields) {
        this.nodeId = nodeId;
        // A null key is stored as empty bytes, so key is never null after construction.
        this.key = key != null ? key : Bytes.EMPTY;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Gets the node ID.
     */
    public long nodeId() {
        return nodeId;
    }

    /**
     * Gets the node public key.
     */
    public Bytes key() {
        return key;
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
     * Computes the size of the serialized protobuf, caching it after the first call.
     *
     * @return Get size of serialized protobuf
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The node ID is a plain long with no unset state, so 0 is both the default and a real
            // value.
            _size += ProtoWriterTools.sizeOfLong(ProofKeySchema.NODE_ID, nodeId, true);
            _size += ProtoWriterTools.sizeOfBytes(ProofKeySchema.KEY, key, true);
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
     * Hashes the non-default fields and mixes the bits; cached after the first call.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A nodeId of 0 matches the default and adds nothing to the hash.
            if (nodeId != DEFAULT.nodeId) {
                // Long.hashCode xors the upper half into the lower half. For example, nodeId 3
                // gives 3, so result becomes 31 * 1 + 3 = 34, and nodeId 2^32 gives 1.
                result = 31 * result + Long.hashCode(nodeId);
            }
            // An empty key equals the default and is skipped. ProofKey(0, empty) therefore hashes
            // from result 1, the same as DEFAULT.
            if (key != null && !key.equals(DEFAULT.key)) {
                result = 31 * result + key.hashCode();
            }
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
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final ProofKey thatObj = (ProofKey) that;
        // This is a primitive comparison. A node ID never set and an explicit 0 compare equal.
        if (this.nodeId != thatObj.nodeId) {
            return false;
        }
        if (this.key == null && thatObj.key != null) {
            return false;
        }
        if (this.key != null && !this.key.equals(thatObj.key)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ProofKey[");
        sb.append("nodeId=").append(nodeId).append(", ");
        sb.append("key=").append(key);
        sb.append(']');
        return sb.toString();
    }

    /**
     * Returns a Builder initialized with the values of this object.
     *
     * @return A {@link Builder} initialized with this object.
     */
    public Builder copyBuilder() {
        // The new builder starts with the same node ID and key reference.
        return new Builder(nodeId, key);
    }

    /**
     * Returns a new Builder ready to deserialize values into.
     * @return a new {@link Builder} ready to deserialize values into
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Custom Builder for {@link ProofKey}.
     */
    public static final class Builder {
        /**
         * Never calling nodeId(...) yields node ID 0.
         */
        private long nodeId = 0L;
        private @NonNull Bytes key = Bytes.EMPTY;

        public Builder() {}

        /**
         * Initialize a Builder with the given field values.
         *
         * @param nodeId the node ID
         * @param key the node public key
         */
        public Builder(final long nodeId, final Bytes key) {
            this.nodeId = nodeId;
            this.key = key != null ? key : Bytes.EMPTY;
        }

        /**
         * Fluent style setter for setting the field.
         *
         * @param nodeId The value to set
         * @return This custom Builder
         */
        public Builder nodeId(final long nodeId) {
            this.nodeId = nodeId;
            return this;
        }

        /**
         * Fluent style setter for setting the field.
         *
         * @param key The value to set
         * @return This custom Builder
         */
        public Builder key(@NonNull final Bytes key) {
            // Despite the NonNull annotation, a null key is stored as empty bytes.
            this.key = key != null ? key : Bytes.EMPTY;
            return this;
        }

        /**
         * Return a new instance of a {@link ProofKey} built from all the field values
         * that have been set on this Builder.
         */
        public ProofKey build() {
            return new ProofKey(nodeId, key);
        }
    }
}
