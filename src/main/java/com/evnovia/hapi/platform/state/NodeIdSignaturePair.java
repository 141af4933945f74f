package com.evnovia.hapi.platform.state;

import com.evnovia.hapi.platform.state.codec.NodeIdSignaturePairJsonCodec;
import com.evnovia.hapi.platform.state.codec.NodeIdSignaturePairProtoCodec;
import com.evnovia.hapi.platform.state.schema.NodeIdSignaturePairSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * Encapsulation of a signature and a node identifier.
 */
public final class NodeIdSignaturePair {
    
    //==================================================================================================================
    // PBJ Support Code

    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<NodeIdSignaturePair> PROTOBUF = new NodeIdSignaturePairProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<NodeIdSignaturePair> JSON = new NodeIdSignaturePairJsonCodec();

    /**
     * The default instance.
     */
    public static final NodeIdSignaturePair DEFAULT = newBuilder().build();

    //==================================================================================================================
    // Data Members

    /**
     * The identifier of the node that should be associated with the key used to generate the signature in this
     * message.
     * <p>
     * This field requires a non-negative value.
     */
    private final long nodeId;

    /**
     * A known value assigned to the type of signature in this message.
     * <p>
     * The value assigned to this field should match one of the accepted `oneof` values for the
     * TransactionSignature message.
     * <p>
     * This field requires a non-negative value.
     */
    private final int signatureType;

    /**
     * The signature data.
     * <p>
     * The data in this field will be interpreted based on the type of signature assigned to the
     * `signatureType` field.
     */
    @NonNull
    private final Bytes signatureBytes;

    // ==================================================================================================================
    // Object Members
    /**
     * Cached hashcode to avoid re-computing.
     */
    private int $hashCode = -1;

    /**
     * Cached protobuf encoded size to avoid re-computing.
     */
    private int $protobufEncodedSize = -1;

    /** Fields parsed from the wire that are not defined in the model, or null if none are kept.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new {@link NodeIdSignaturePair} object.
     *
     * @param nodeId The identifier of the node that should be associated with the key used to generate the signature in
     * this message.
     * @param signatureType A known value assigned to the type of signature in this message.
     * @param signatureBytes The signature data.
     */
    public NodeIdSignaturePair(long nodeId, int signatureType, Bytes signatureBytes) {
        $unknownFields = null;
        this.nodeId = nodeId;
        this.signatureType = signatureType;
        // A null argument becomes Bytes.EMPTY, so signatureBytes is never null after construction.
        // The null checks in hashCode and equals therefore never take their null branch.
        this.signatureBytes = signatureBytes != null ? signatureBytes : Bytes.EMPTY;
    }

    /**
     * Create a new {@link NodeIdSignaturePair} object.
     *
     * @param nodeId The identifier of the node that should be associated with the key used to generate the signature in
     * this message.
     * @param signatureType A known value assigned to the type of signature in this message.
     * @param signatureBytes The signature data.
     * @param $unknownFields PBJ field not defined in model, if any
     */
    public NodeIdSignaturePair(long nodeId, int signatureType, Bytes signatureBytes, List<UnknownField> $unknownFields) {
        // The list is wrapped, not copied. The caller must not change the list afterwards, or the
        // cached size and hash would no longer match its contents.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.nodeId = nodeId;
        this.signatureType = signatureType;
        this.signatureBytes = signatureBytes != null ? signatureBytes : Bytes.EMPTY;
    }

    /**
     * The identifier of the node that should be associated with the key used to generate the signature in this message.
     * <p>
     * This field requires a non-negative value.
     *
     * @return the value of the nodeId field, or {@code zero} if not set
     */
    public long nodeId() {
        return nodeId;
    }

    /**
     * A known value assigned to the type of signature in this message.
     * <p>
     * The value assigned to this field should match one of the accepted `oneof` values for the TransactionSignature
     * message.
     * <p>
     * This field requires a non-negative value.
     *
     * @return the value of the signatureType field, or {@code zero} if not set
     */
    public int signatureType() {
        return signatureType;
    }

    /**
     * The signature data.
     * <p>
     * The data in this field will be interpreted based on the type of signature assigned to the `signatureType` field.
     *
     * @return the value of the signatureBytes field, or {@code Bytes.EMPTY} if not set
     */
    public Bytes signatureBytes() {
        return signatureBytes;
    }

    /**
     * Getter for unknownField list
     * @return the current defined list of unknown fields parsed from wire protocol
     */
    public @NonNull List<UnknownField> getUnknownFields() {
        // This never returns null, even when no unknown fields were kept.
        return $unknownFields == null? Collections.emptyList(): $unknownFields;
    }

    /**
     * Returns the size of this object when written in protobuf encoded format
     * @return the protobuf encoded size of this model object
     */
    public int protobufSize() {
        // An encoded size is never negative, so -1 cannot collide with a real cached value. The
        // cache is written without synchronization. Threads that race here repeat the same
        // computation from the same final fields.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(NodeIdSignaturePairSchema.NODE_ID, nodeId, true);
            _size += ProtoWriterTools.sizeOfInteger(NodeIdSignaturePairSchema.SIGNATURE_TYPE, signatureType, true);
            _size += ProtoWriterTools.sizeOfBytes(NodeIdSignaturePairSchema.SIGNATURE_BYTES, signatureBytes, true);
            // add size of unknown fields to computed size if preserving unknown fields
            if ($unknownFields != null) {
                // Each unknown field is counted as its tag varint plus its stored bytes, in list
                // order.
                for (int i = 0; i < $unknownFields.size(); i ++) {
                    UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left three bits, OR'd with the wire
                    // type, so the enum's ordinal must equal the protobuf wire-type code. For
                    // example, field 5 with wire type 2 gives 42, a one-byte varint. The stored
                    // bytes are counted after the tag, and Math.toIntExact throws
                    // ArithmeticException if their length exceeds the int range.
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
        // A value of -1 means "not computed yet". A real hash that happens to be -1 is valid but
        // is recomputed on every call, because it cannot be told apart from the marker.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to their DEFAULT value add nothing, just as an unset field would. Null
            // and empty unknown-field lists also add nothing, which matches equals treating them
            // as the same.
            result = (nodeId != DEFAULT.nodeId)? 31 * result + Long.hashCode(nodeId) : result;
            result = (signatureType != DEFAULT.signatureType)? 31 * result + Integer.hashCode(signatureType) : result;
            // signatureBytes is compared with equals against DEFAULT's Bytes.EMPTY, so it
            // contributes only when it holds at least one byte.
            result = ((signatureBytes != null) && !signatureBytes.equals(DEFAULT.signatureBytes))? 31 * result + signatureBytes.hashCode() : result;
            if ($unknownFields != null) { 
                for (int i = 0; i < $unknownFields.size(); i ++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Mix the bits of the result in a long before narrowing it to an int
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
        // The class is final, so comparing getClass() rejects every other type and null.
        if (that == null || getClass() != that.getClass()) return false;
        final NodeIdSignaturePair thatObj = (NodeIdSignaturePair) that;
        // Equal objects always produce equal hashes, so two hashes that are both cached and differ
        // prove inequality without comparing fields. An uncached hash (-1) skips this check.
        if (($hashCode != -1) && (thatObj.$hashCode != -1) && ($hashCode != thatObj.$hashCode)) return false;
        if (nodeId != thatObj.nodeId) return false;
        if (signatureType != thatObj.signatureType) return false;
        if ((signatureBytes == null) && (thatObj.signatureBytes != null)) return false;
        if ((signatureBytes != null) && !signatureBytes.equals(thatObj.signatureBytes)) return false;
        // A null list and an empty list of unknown fields count as equal here. This keeps equals
        // consistent with hashCode and getUnknownFields.
        if (($unknownFields == null) || $unknownFields.isEmpty()) {
            if ((thatObj.$unknownFields != null) && !thatObj.$unknownFields.isEmpty()) {
                return false;
            }
        } else { // ($unknownFields != null) && !$unknownFields.isEmpty()
            // The size comparison is a cheap early exit before the element-by-element list
            // comparison.
            if ((thatObj.$unknownFields == null) || ($unknownFields.size() != thatObj.$unknownFields.size())) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        String $ufstr = null;
        // The unknown-field text, and its leading separator, appear only when at least one unknown
        // field is present.
        if (($unknownFields != null) && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "NodeIdSignaturePair[" + 
            "nodeId=" + nodeId + ", " +
            "signatureType=" + signatureType + ", " +
            "signatureBytes=" + signatureBytes +
            ($ufstr == null ? "" : ", " + $ufstr) + 
        "]";
    }

    /**
     * Create a {@link Builder} initialized with the field values of this record.
     *
     * @return a Builder initialized from this record.
     */
    public Builder copyBuilder() {
        // The unknown fields go to the four-argument Builder constructor, which wraps them again
        // as unmodifiable.
        return new Builder(
            nodeId,
            signatureType,
            signatureBytes,
            $unknownFields);
    }

    /**
     * Create a new {@link Builder} for building an instance of this record.
     *
     * @return a new Builder instance.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for this model.
     */
    public static final class Builder {
        private long nodeId = 0L;

        private int signatureType = 0;

        @NonNull
        private Bytes signatureBytes = Bytes.EMPTY;

        /** Fields not defined in the model that were carried over, or null if none.
         */
        private final List<UnknownField> $unknownFields;
        /**
         * Create a new empty {@link Builder}.
         */
        public Builder() {
            $unknownFields = null;
        }

        /**
         * Create a new {@link Builder} initialized from the field values of the provided {@link NodeIdSignaturePair}
         * model object.
         *
         * @param nodeId The identifier of the node that should be associated with the key used to generate the signature
         * in this message.
         * @param signatureType A known value assigned to the type of signature in this message.
         * @param signatureBytes The signature data.
         */
        public Builder(long nodeId, int signatureType, Bytes signatureBytes) {
            $unknownFields = null;
            this.nodeId = nodeId;
            this.signatureType = signatureType;
            // A null argument becomes Bytes.EMPTY, the same rule the model constructors use.
            this.signatureBytes = signatureBytes != null ? signatureBytes : Bytes.EMPTY;
        }

        /**
         * Create a new {@link Builder} initialized from the field values of the provided {@link NodeIdSignaturePair}
         * model object.
         *
         * @param nodeId The identifier of the node that should be associated with the key used to generate the signature
         * in this message.
         * @param signatureType A known value assigned to the type of signature in this message.
         * @param signatureBytes The signature data.
         * @param $unknownFields PBJ field not defined in model, if any
         */
        public Builder(long nodeId, int signatureType, Bytes signatureBytes, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.nodeId = nodeId;
            this.signatureType = signatureType;
            this.signatureBytes = signatureBytes != null ? signatureBytes : Bytes.EMPTY;
        }

        /**
         * Build a new {@link NodeIdSignaturePair} model object from the field values of this builder.
         *
         * @return a new {@link NodeIdSignaturePair} model object.
         */
        public NodeIdSignaturePair build() {
            return new NodeIdSignaturePair(
                nodeId,
                signatureType,
                signatureBytes,
                $unknownFields);
        }

        /**
         * Set the identifier of the node that should be associated with the key used to generate the signature in this
         * message.
         * <p>
         * This field requires a non-negative value.
         *
         * @param nodeId The identifier of the node that should be associated with the key used to generate the signature
         * in this message.
         * @return {@code this} builder.
         */
        public Builder nodeId(long nodeId) {
            this.nodeId = nodeId;
            return this;
        }

        /**
         * Set a known value assigned to the type of signature in this message.
         * <p>
         * The value assigned to this field should match one of the accepted `oneof` values for the
         * TransactionSignature message.
         * <p>
         * This field requires a non-negative value.
         *
         * @param signatureType A known value assigned to the type of signature in this message.
         * @return {@code this} builder.
         */
        public Builder signatureType(int signatureType) {
            this.signatureType = signatureType;
            return this;
        }

        /**
         * Set the signature data.
         * <p>
         * The data in this field will be interpreted based on the type of signature assigned to the `signatureType`
         * field.
         *
         * @param signatureBytes The signature data.
         * @return {@code this} builder.
         */
        public Builder signatureBytes(@NonNull Bytes signatureBytes) {
            // Null is still mapped to Bytes.EMPTY despite the @NonNull annotation, so a null
            // passed at runtime never reaches the model.
            this.signatureBytes = signatureBytes != null ? signatureBytes : Bytes.EMPTY;
            return this;
        }

        /**
         * The identifier of the node that should be associated with the key used to generate the signature in this
         * message.
         * <p>
         * This field requires a non-negative value.
         *
         * @return the nodeId field value.
         */
        public long nodeId() {
            return nodeId;
        }

        /**
         * A known value assigned to the type of signature in this message.
         * <p>
         * The value assigned to this field should match one of the accepted `oneof` values for the
         * TransactionSignature message.
         * <p>
         * This field requires a non-negative value.
         *
         * @return the signatureType field value.
         */
        public int signatureType() {
            return signatureType;
        }

        /**
         * The signature data.
         * <p>
         * The data in this field will be interpreted based on the type of signature assigned to the `signatureType`
         * field.
         *
         * @return the signatureBytes field value.
         */
        public Bytes signatureBytes() {
            return signatureBytes;
        }
    }
}
