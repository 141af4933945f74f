/*
 * Holds an immutable block proof made of one signature value, plus unknown protobuf fields kept
 * from parsing so they can be written back out. Records come from the constructors or from a
 * Builder, and Builder.build always uses the constructor without unknown fields. The protobuf size
 * and hash code are computed on first call and cached in fields that start at -1, and equals uses
 * the cached hash codes to reject a mismatch before comparing bytes. A null unknown-field list and
 * an empty one are treated alike by hashCode, equals and toString.
 */
package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.TssSignedBlockProofJsonCodec;
import com.evnovia.hapi.block.stream.codec.TssSignedBlockProofProtoCodec;
import com.evnovia.hapi.block.stream.schema.TssSignedBlockProofSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A block proof made of one threshold signature of the block.
 */
public final class TssSignedBlockProof {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<TssSignedBlockProof> PROTOBUF = new TssSignedBlockProofProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<TssSignedBlockProof> JSON = new TssSignedBlockProofJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * TssSignedBlockProof objects that are just the default value.
     */
    public static final TssSignedBlockProof DEFAULT = newBuilder().build();
    /**
     * The threshold signature of the block.
     */
    private final Bytes blockSignature;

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
     * @param blockSignature the threshold signature of the block
     */
    public TssSignedBlockProof(
        final Bytes blockSignature) {
        // Null records that nothing unknown was parsed; readers of this field treat it as an empty
        // list.
        $unknownFields = null;
        // A null signature becomes Bytes.EMPTY, so blockSignature() never returns null, even for a
        // builder set to null.
        this.blockSignature = blockSignature != null ? blockSignature : Bytes.EMPTY;
    }

    /**
     * Full constructor for this record.
     *
     * @param blockSignature the threshold signature of the block
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public TssSignedBlockProof(
        final Bytes blockSignature,
        final List<UnknownField> $unknownFields) {
        // Unknown fields are wrapped in an unmodifiable view; the caller must not change its own
        // list afterwards, since the size and hash are cached on first use.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.blockSignature = blockSignature != null ? blockSignature : Bytes.EMPTY;
    }

    /**
     * The threshold signature of the block.
     */
    public Bytes blockSignature() {
        return blockSignature;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Returns the shared empty list when nothing was parsed, sparing callers a null check.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // The record never changes, so the first computed size is returned on every later call.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(TssSignedBlockProofSchema.BLOCK_SIGNATURE, blockSignature, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field adds its tag varint, field << 3 | wire type ordinal, e.g.
                    // field 3 with ordinal 2 gives 26 in one byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException rather than wrapping if a stored
                    // length exceeds the int range.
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
        if ($hashCode == -1) {
            int result = 1;
            // An empty signature equals DEFAULT's and adds nothing, so DEFAULT itself hashes from
            // result 1; any other signature folds in its Bytes hash code.
            if (blockSignature != null && !blockSignature.equals(DEFAULT.blockSignature)) {
                result = 31 * result + blockSignature.hashCode();
            }
            // Unknown fields are folded in order, so reordering them changes the code.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The shifts, adds and xors spread the bits of the 31-based sum across the long before
            // it is truncated to int.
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
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final TssSignedBlockProof thatObj = (TssSignedBlockProof) that;
        // Two cached hash codes that differ prove the records unequal, so the byte comparison is
        // skipped.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // blockSignature is never null after construction, so only the equals branch can decide.
        if (blockSignature == null && (thatObj.blockSignature != null)) {
            return false;
        } else if (blockSignature != null && !blockSignature.equals(thatObj.blockSignature)) {
            return false;
        }
        // A null and an empty unknown-field list count as equal, matching hashCode, which adds
        // nothing for either.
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
        String $ufstr = null;
        // Unknown fields are appended only when present, comma separated after the signature.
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
        return "TssSignedBlockProof[" + "blockSignature=" + blockSignature
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Only the signature is passed on, so a record built from this builder carries none of
        // this record's unknown fields.
        return new Builder(blockSignature);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see TssSignedBlockProof#copyBuilder()
     * @see TssSignedBlockProof#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: blockSignature
         */
        private Bytes blockSignature = Bytes.EMPTY;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final Bytes blockSignature) {
            // Stored as given, even null; the constructor replaces null with Bytes.EMPTY when the
            // record is built.
            this.blockSignature = blockSignature;
        }

        /**
         * Build a new TssSignedBlockProof using the fields set in this builder.
         *
         * @return A new TssSignedBlockProof built from the fields set in this builder.
         */
        public TssSignedBlockProof build() {
            // Each call creates a new record, so the builder can be changed and built again
            // without touching records already built.
            return new TssSignedBlockProof(blockSignature);
        }

        /**
         * Set the threshold signature of the block.
         *
         * @param blockSignature the value to set for field blockSignature
         * @return builder to continue using.
         */
        public Builder blockSignature(final Bytes blockSignature) {
            // A null here is accepted and becomes Bytes.EMPTY only when build runs.
            this.blockSignature = blockSignature;
            return this;
        }
    }
}
