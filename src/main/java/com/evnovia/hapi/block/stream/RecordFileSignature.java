package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.RecordFileSignatureJsonCodec;
import com.evnovia.hapi.block.stream.codec.RecordFileSignatureProtoCodec;
import com.evnovia.hapi.block.stream.schema.RecordFileSignatureSchema;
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
 * A record file signature presented by a single node.
 */
public final class RecordFileSignature {
    /** Use this for all serialization operations */
    public static final Codec<RecordFileSignature> PROTOBUF = new RecordFileSignatureProtoCodec();
    /** Use this for all JSON serialization operations */
    public static final JsonCodec<RecordFileSignature> JSON = new RecordFileSignatureJsonCodec();
    /**
     * DEFAULT holds empty signature bytes and node id 0, the same as the builder's starting
     * values. hashCode skips fields that equal these.
     */
    public static final RecordFileSignature DEFAULT = newBuilder().build();

    /**
     * The signature contents.
     */
    @NonNull
    private final Bytes signaturesBytes;
    /**
     * The node id that produced these signatures.
     */
    private final long nodeId;
    /**
     * Both caches use -1 to mean not yet computed. A real hash of -1 is recomputed on each call
     * and comes out the same.
     */
    private int cachedHashCode = -1;
    private int cachedProtobufSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new instance of this record. Use Builder instance to create a new records, this is handy
     * when you want to modify a immutable instance.
     *
     * @param signaturesBytes The signature contents.
     * @param nodeId The node id that produced these signatures.
     */
    public RecordFileSignature(@NonNull final Bytes signaturesBytes, final long nodeId) {
        this(signaturesBytes, nodeId, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public RecordFileSignature(@NonNull final Bytes signaturesBytes, final long nodeId, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Null bytes become empty bytes, so signaturesBytes never returns null. Any long node id is
        // accepted, including negative values.
        this.signaturesBytes = (signaturesBytes != null) ? signaturesBytes : Bytes.EMPTY;
        this.nodeId = nodeId;
    }

    /**
     * The signature contents.
     *
     * @return value for the signaturesBytes field
     */
    public Bytes signaturesBytes() {
        return signaturesBytes;
    }

    /**
     * The node id that produced these signatures.
     *
     * @return value for the nodeId field
     */
    public long nodeId() {
        return nodeId;
    }

    /**
     * Gets the unknown fields from parsing this {@code RecordFileSignature}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Return the size of the record in protobuf form.
     *
     * @return the size of the protobuf serialized record
     */
    public int protobufSize() {
        // Both fields are final, so once the size is computed it is kept for later calls.
        if (cachedProtobufSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfBytes(
                    RecordFileSignatureSchema.SIGNATURES_BYTES, signaturesBytes, true);
            size +=
                    ProtoWriterTools.sizeOfLong(RecordFileSignatureSchema.NODE_ID, nodeId, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            cachedProtobufSize = size;
        }
        return cachedProtobufSize;
    }

    @SuppressWarnings("DuplicatedCode")
    @Override
    public int hashCode() {
        if (cachedHashCode != -1) return cachedHashCode;
        int result = 1;
        // Fields equal to DEFAULT add nothing to the hash. For example, empty bytes with nodeId 3
        // give 31 * 1 + 3 = 34 before the bit shuffle, and empty bytes with nodeId 0 stay at 1.
        if (signaturesBytes != null && !signaturesBytes.equals(DEFAULT.signaturesBytes)) {
            result = 31 * result + signaturesBytes.hashCode();
        }
        if (nodeId != DEFAULT.nodeId) {
            result = 31 * result + Long.hashCode(nodeId);
        }
        // The value is widened to long so the shifts can move bits across the 32-bit boundary
        // before the final cast to int.
        long longHash = result;
        // Shuffle some bits for better hashCode distribution
        longHash += (longHash << 30L);
        longHash ^= (longHash >>> 27L);
        longHash += (longHash << 16L);
        longHash ^= (longHash >>> 20L);
        longHash += (longHash << 5L);
        longHash ^= (longHash >>> 18L);
        longHash += (longHash << 10L);
        longHash ^= (longHash >>> 24L);
        longHash += (longHash << 30L);
        cachedHashCode = (int) longHash;
        return cachedHashCode;
    }

    /**
     * Standard equals implementation.
     *
     * @param that The object to be compared with this object
     * @return true if this object is the same as the that object else false
     */
    @SuppressWarnings({"SimplifiableIfStatement", "EqualsWhichDoesntCheckParameterClass"})
    @Override
    public boolean equals(final Object that) {
        // This needs an exact class match. Because the class is final, this behaves the same as an
        // instanceof check.
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        RecordFileSignature otherRecordFileSignature = (RecordFileSignature) that;
        if (signaturesBytes == null && otherRecordFileSignature.signaturesBytes != null) {
            return false;
        }
        if (signaturesBytes != null && !signaturesBytes.equals(otherRecordFileSignature.signaturesBytes)) {
            return false;
        }
        // Node ids are compared as plain ints, so two signatures with the same bytes from
        // different nodes are not equal.
        if (nodeId != otherRecordFileSignature.nodeId) {
            return false;
        }
        return true;
    }

    /**
     * Converts this instance of RecordFileSignature to a String representation.
     *
     * @return String representation
     */
    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RecordFileSignature[");
        buf.append("signaturesBytes=").append(signaturesBytes).append(", ");
        buf.append("nodeId=").append(nodeId);
        buf.append(']');
        return buf.toString();
    }

    /**
     * Create a Builder that is initialed from this object.
     *
     * @return Builder with field and values from this object
     */
    public Builder copyBuilder() {
        // The builder starts from the same bytes reference and node id. Changing the builder does
        // not change this instance.
        return new Builder(signaturesBytes, nodeId);
    }

    /**
     * Create a new empty Builder object, used to build a new immutable RecordFileSignature object.
     *
     * @return New <code>Builder</code>
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A utility class to assist in constructing new instances of RecordFileSignature objects.
     */
    public static final class Builder {

        @NonNull
        private Bytes signaturesBytes = Bytes.EMPTY;

        /**
         * Zero matches DEFAULT, so a signature for node 0 looks the same as one whose node id was
         * never set.
         */
        private long nodeId = 0L;

        /**
         * Default constructor, this is the same as calling newBuilder from RecordFileSignature directly.
         */
        public Builder() {}

        /**
         * Create a Builder object, pre-populated with values from RecordFileSignature.
         *
         * @param signaturesBytes The signature contents.
         * @param nodeId The node id that produced these signatures.
         */
        public Builder(@NonNull final Bytes signaturesBytes, final long nodeId) {
            // A null value becomes empty bytes here too, so build never passes null to the
            // constructor.
            this.signaturesBytes = (signaturesBytes != null) ? signaturesBytes : Bytes.EMPTY;
            this.nodeId = nodeId;
        }

        /**
         * Build a new RecordFileSignature object using data from this Builder.
         *
         * @return A new instance of RecordFileSignature populated with data from this Builder.
         */
        public RecordFileSignature build() {
            return new RecordFileSignature(signaturesBytes, nodeId);
        }

        /**
         * Setter the "signaturesBytes" field.
         *
         * @param signaturesBytes The signature contents.
         * @return A Builder instance with updated "signaturesBytes"
         */
        public Builder signaturesBytes(@NonNull Bytes signaturesBytes) {
            this.signaturesBytes = (signaturesBytes != null) ? signaturesBytes : Bytes.EMPTY;
            return this;
        }

        /**
         * Setter the "nodeId" field.
         *
         * @param nodeId The node id that produced these signatures.
         * @return A Builder instance with updated "nodeId"
         */
        public Builder nodeId(long nodeId) {
            this.nodeId = nodeId;
            return this;
        }
    }
}
