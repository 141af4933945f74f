/*
 * Immutable value holding an aggregated signature, the list of signing node ids and a verification
 * key, plus any unknown protobuf fields kept from parsing. Its protobuf size and hash code are
 * computed lazily and cached in mutable fields, with -1 meaning not yet computed. equals uses the
 * cached hashes as a quick reject. Instances come from the constructors or from Builder. Builder's
 * defaults (empty bytes, empty list) also make up DEFAULT, which hashCode uses to skip
 * default-valued fields.
 */
package com.evnovia.hapi.node.state.history;

import com.evnovia.hapi.node.state.history.codec.AggregatedNodeSignaturesJsonCodec;
import com.evnovia.hapi.node.state.history.codec.AggregatedNodeSignaturesProtoCodec;
import com.evnovia.hapi.node.state.history.schema.AggregatedNodeSignaturesSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * Node signatures aggregated into one, with the ids of the signing nodes and the verification key.
 */
public final class AggregatedNodeSignatures {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<AggregatedNodeSignatures> PROTOBUF = new AggregatedNodeSignaturesProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<AggregatedNodeSignatures> JSON = new AggregatedNodeSignaturesJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * AggregatedNodeSignatures objects that are just the default value.
     */
    public static final AggregatedNodeSignatures DEFAULT = newBuilder().build();
    /**
     * Field {@code aggregated_signature}.
     */
    private final Bytes aggregatedSignature;
    /**
     * Field {@code signing_node_ids}.
     */
    private final List<Long> signingNodeIds;
    /**
     * Field {@code verification_key}.
     */
    private final Bytes verificationKey;

    /**
     * Cache of the hash code; -1 means not yet computed.
     */
    private int $hashCode = -1;

    /**
     * Cache of the protobuf encoded size; -1 means not yet computed.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Unknown fields found while parsing, written back out when re-serialized.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor without unknown fields.
     *
     * @param aggregatedSignature field {@code aggregated_signature}
     * @param signingNodeIds field {@code signing_node_ids}
     * @param verificationKey field {@code verification_key}
     */
    public AggregatedNodeSignatures(
        final Bytes aggregatedSignature,
        final List<Long> signingNodeIds,
        final Bytes verificationKey) {
        // Passes null unknown fields, which every getter, size and comparison method treats the
        // same as an empty list.
        this(aggregatedSignature, signingNodeIds, verificationKey, null);
    }

    /**
     * Full constructor for this record.
     *
     * @param aggregatedSignature field {@code aggregated_signature}
     * @param signingNodeIds field {@code signing_node_ids}
     * @param verificationKey field {@code verification_key}
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public AggregatedNodeSignatures(
        final Bytes aggregatedSignature,
        final List<Long> signingNodeIds,
        final Bytes verificationKey,
        final List<UnknownField> $unknownFields) {
        // Unknown fields are wrapped in an unmodifiable view, so callers of getUnknownFields
        // cannot change them through this object. The three data fields are stored as given,
        // without copying.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.aggregatedSignature = aggregatedSignature;
        this.signingNodeIds = signingNodeIds;
        this.verificationKey = verificationKey;
    }

    /**
     * @return field {@code aggregated_signature}
     */
    public Bytes aggregatedSignature() {
        return aggregatedSignature;
    }

    /**
     * @return field {@code signing_node_ids}
     */
    public List<Long> signingNodeIds() {
        return signingNodeIds;
    }

    /**
     * @return field {@code verification_key}
     */
    public Bytes verificationKey() {
        return verificationKey;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Hides the null case so callers always get a list. An empty list comes back when no
        // unknown fields were passed.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // Filled on the first call and reused afterwards. The cached value depends on the fields
        // not changing after construction. A real size is never negative, so -1 cannot clash with
        // a computed result.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            
                    _size += ProtoWriterTools.sizeOfBytes(AggregatedNodeSignaturesSchema.AGGREGATED_SIGNATURE,
                    aggregatedSignature,
                    true);
            _size += ProtoWriterTools.sizeOfLongList(AggregatedNodeSignaturesSchema.SIGNING_NODE_IDS, signingNodeIds);
            
                    _size += ProtoWriterTools.sizeOfBytes(AggregatedNodeSignaturesSchema.VERIFICATION_KEY,
                    verificationKey,
                    true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field costs its tag varint plus its stored bytes. The tag packs
                    // the field number and the wire type ordinal: field 5 with ordinal 2 gives 5
                    // << 3 | 2 = 42, a one-byte varint.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // If a stored length exceeds the int range, toIntExact throws
                    // ArithmeticException instead of wrapping around.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override of the default hashCode implementation for this record, as specified by the equals.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public int hashCode() {
        // Computed once and cached. A hash that happens to equal -1 is simply recomputed on each
        // call, with the same result. Concurrent first calls may both compute, but they store the
        // same value.
        if ($hashCode == -1) {
            int result = 1;
            // Fields that are null or equal to DEFAULT's value are skipped. An all-default
            // instance with no unknown fields therefore reaches the mixing step with result 1.
            if (aggregatedSignature != null && !aggregatedSignature.equals(DEFAULT.aggregatedSignature)) {
                result = 31 * result + aggregatedSignature.hashCode();
            }
            if (signingNodeIds != null && !signingNodeIds.equals(DEFAULT.signingNodeIds)) {
                result = 31 * result + signingNodeIds.hashCode();
            }
            if (verificationKey != null && !verificationKey.equals(DEFAULT.verificationKey)) {
                result = 31 * result + verificationKey.hashCode();
            }
            // Unknown fields are folded in order, so the same fields in another order hash
            // differently. This is consistent with the List.equals used in equals.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Shift-add and shift-xor rounds on a long spread the bits of the simple 31-based
            // result before it is cut back to 32 bits, so that small differences in result affect
            // many output bits.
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
     * Override of the default equals implementation for this record, as specified by the hashcode.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public boolean equals(final Object that) {
        // Compares the exact class and rejects null before the cast.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final AggregatedNodeSignatures thatObj = (AggregatedNodeSignatures) that;
        // A quick reject happens only when both hashes are already cached and differ. If either is
        // still -1, the full field comparison runs.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // Each field is compared with nulls handled: both null counts as equal, exactly one null
        // is unequal, and otherwise the field's own equals decides.
        if (aggregatedSignature == null && (thatObj.aggregatedSignature != null)) {
            return false;
        } else if (aggregatedSignature != null && !aggregatedSignature.equals(thatObj.aggregatedSignature)) {
            return false;
        }
        if (signingNodeIds == null && (thatObj.signingNodeIds != null)) {
            return false;
        } else if (signingNodeIds != null && !signingNodeIds.equals(thatObj.signingNodeIds)) {
            return false;
        }
        if (verificationKey == null && (thatObj.verificationKey != null)) {
            return false;
        } else if (verificationKey != null && !verificationKey.equals(thatObj.verificationKey)) {
            return false;
        }
        // A null and an empty unknown-field list are treated as equal. The size check is a cheaper
        // early exit before the element-wise List.equals.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Override of the default toString() implementation for this record.
     *
     * @see java.lang.Object#toString
     */
    @Override
    public String toString() {
        // The unknown-field text is built only when there are any, so usually the output ends
        // right after verificationKey.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "AggregatedNodeSignatures[" + "aggregatedSignature=" + aggregatedSignature
            + ", " + "signingNodeIds=" + signingNodeIds
            + ", " + "verificationKey=" + verificationKey
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // The builder receives the same references, not copies, and has no slot for unknown
        // fields, so copyBuilder().build() yields an instance without them.
        return new Builder(aggregatedSignature, signingNodeIds, verificationKey);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        // The new builder starts from empty bytes and an empty list, the same values DEFAULT is
        // built from.
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see AggregatedNodeSignatures#copyBuilder()
     * @see AggregatedNodeSignatures#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: aggregatedSignature
         */
        private Bytes aggregatedSignature = Bytes.EMPTY;
        /**
         * Returns the builder data for field: signingNodeIds
         */
        private List<Long> signingNodeIds = Collections.emptyList();
        /**
         * Returns the builder data for field: verificationKey
         */
        private Bytes verificationKey = Bytes.EMPTY;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final Bytes aggregatedSignature,
            final List<Long> signingNodeIds,
            final Bytes verificationKey) {
            // Stores the arguments unchecked. Null values pass through to build, and equals and
            // hashCode both tolerate null fields.
            this.aggregatedSignature = aggregatedSignature;
            this.signingNodeIds = signingNodeIds;
            this.verificationKey = verificationKey;
        }

        /**
         * Build a new AggregatedNodeSignatures using the fields set in this builder.
         *
         * @return A new AggregatedNodeSignatures built from the fields set in this builder.
         */
        public AggregatedNodeSignatures build() {
            // Uses the three-argument constructor, so every built instance has null unknown
            // fields.
            return new AggregatedNodeSignatures(aggregatedSignature, signingNodeIds, verificationKey);
        }

        /**
         * Set field {@code aggregated_signature}.
         *
         * @param aggregatedSignature the value to set for field aggregatedSignature
         * @return builder to continue using.
         */
        public Builder aggregatedSignature(final Bytes aggregatedSignature) {
            // Setters return this so calls chain, for example
            // newBuilder().aggregatedSignature(sig).build().
            this.aggregatedSignature = aggregatedSignature;
            return this;
        }

        /**
         * Set field {@code signing_node_ids}.
         *
         * @param signingNodeIds the value to set for field signingNodeIds
         * @return builder to continue using.
         */
        public Builder signingNodeIds(final List<Long> signingNodeIds) {
            // The list is held by reference until build, which passes it on unchanged.
            this.signingNodeIds = signingNodeIds;
            return this;
        }

        /**
         * Set field {@code verification_key}.
         *
         * @param verificationKey the value to set for field verificationKey
         * @return builder to continue using.
         */
        public Builder verificationKey(final Bytes verificationKey) {
            // Replaces any value set earlier; the last call before build wins.
            this.verificationKey = verificationKey;
            return this;
        }
    }
}
