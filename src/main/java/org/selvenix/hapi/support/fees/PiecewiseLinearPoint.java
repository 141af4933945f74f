/*
 * Immutable value holding one curve point: an int utilization in basis points, an int multiplier,
 * and any unknown protobuf fields kept from parsing. Instances come from the constructors or from
 * the nested Builder, whose build() always leaves the unknown fields null. The PROTOBUF and JSON
 * codecs handle encoding. protobufSize() and hashCode() compute their results once and keep them
 * in per-instance fields. equals() and hashCode() agree with each other: both compare the two ints
 * by value and treat a null and an empty unknown-field list alike.
 */
package org.selvenix.hapi.support.fees;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import org.selvenix.hapi.support.fees.codec.PiecewiseLinearPointJsonCodec;
import org.selvenix.hapi.support.fees.codec.PiecewiseLinearPointProtoCodec;
import org.selvenix.hapi.support.fees.schema.PiecewiseLinearPointSchema;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A point of a piecewise linear curve: a utilization, in basis points, and its multiplier.
 */
public final class PiecewiseLinearPoint {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<PiecewiseLinearPoint> PROTOBUF = new PiecewiseLinearPointProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<PiecewiseLinearPoint> JSON = new PiecewiseLinearPointJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * PiecewiseLinearPoint objects that are just the default value.
     */
    public static final PiecewiseLinearPoint DEFAULT = newBuilder().build();
    /**
     * Stored as given with no range check, so negative values are kept too; the default is 0.
     */
    private final int utilizationBasisPoints;
    private final int multiplier;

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
     */
    public PiecewiseLinearPoint(
        final int utilizationBasisPoints,
        final int multiplier) {
        // With no unknown fields, getUnknownFields() returns an empty list, and hashCode, equals
        // and protobufSize add nothing for them.
        $unknownFields = null;
        this.utilizationBasisPoints = utilizationBasisPoints;
        this.multiplier = multiplier;
    }

    /**
     * Full constructor, with the unknown fields found while parsing.
     */
    public PiecewiseLinearPoint(
        final int utilizationBasisPoints,
        final int multiplier,
        final List<UnknownField> $unknownFields) {
        // Wrapped in a read-only view, so callers of getUnknownFields() cannot change it through
        // this record; a null argument stays null.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.utilizationBasisPoints = utilizationBasisPoints;
        this.multiplier = multiplier;
    }

    public int utilizationBasisPoints() {
        return utilizationBasisPoints;
    }

    public int multiplier() {
        return multiplier;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null, so callers can iterate without checking; an empty result means no
        // unknown fields were kept.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // Computed only on the first call and reused afterwards; every input it reads is final, so
        // the stored total stays valid.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each declared field's tagged size comes from ProtoWriterTools, using the field
            // number from the schema.
            _size += ProtoWriterTools.sizeOfInteger(PiecewiseLinearPointSchema.UTILIZATION_BASIS_POINTS, utilizationBasisPoints, true);
            _size += ProtoWriterTools.sizeOfInteger(PiecewiseLinearPointSchema.MULTIPLIER, multiplier, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field costs its tag, a varint of (field number << 3 | wire type
                    // ordinal), plus its raw bytes. For example, field 5 with ordinal 0 gives tag
                    // 40, which takes one byte, so a field holding 5 stored bytes adds 6.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException instead of wrapping when the byte
                    // length is outside the int range.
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
        // The fields it reads are final, so the hash is computed once per instance and then
        // returned from the cache.
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to DEFAULT's value (0 here) adds nothing. For utilization 0 and
            // multiplier 5, the result before mixing is 31 * 1 + 5 = 36.
            if (utilizationBasisPoints != DEFAULT.utilizationBasisPoints) {
                result = 31 * result + Integer.hashCode(utilizationBasisPoints);
            }
            if (multiplier != DEFAULT.multiplier) {
                result = 31 * result + Integer.hashCode(multiplier);
            }
            // Unknown fields are folded in by list order; a null list and an empty list both leave
            // result unchanged, which matches how equals treats them.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Widened to long and scrambled with alternating shift-add and shift-xor steps to
            // spread the bits of the small polynomial result, then truncated back to int.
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
        final PiecewiseLinearPoint thatObj = (PiecewiseLinearPoint) that;
        // Fast reject, used only when both hashes are already cached and differ; otherwise
        // comparison falls through to the fields.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (utilizationBasisPoints != thatObj.utilizationBasisPoints) {
            return false;
        }
        if (multiplier != thatObj.multiplier) {
            return false;
        }
        // A null and an empty unknown-field list count as equal; otherwise both lists must match
        // in size and element order.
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
        // Unknown fields, if any, are printed after the declared fields and separated by commas,
        // as in PiecewiseLinearPoint[utilizationBasisPoints=8000, multiplier=3] when there are
        // none.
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
        return "PiecewiseLinearPoint[" + "utilizationBasisPoints=" + utilizationBasisPoints + ", " + "multiplier=" + multiplier
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Only the two declared fields are carried over. Unknown fields are dropped, so a record
        // rebuilt from this builder has none.
        return new Builder(utilizationBasisPoints, multiplier);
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
     * @see PiecewiseLinearPoint#copyBuilder()
     * @see PiecewiseLinearPoint#newBuilder()
     */
    public static final class Builder {
        /**
         * Starts at 0 for both fields, the same values that DEFAULT holds.
         */
        private int utilizationBasisPoints = 0;
        private int multiplier = 0;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final int utilizationBasisPoints,
            final int multiplier) {
            this.utilizationBasisPoints = utilizationBasisPoints;
            this.multiplier = multiplier;
        }

        /**
         * Build a new PiecewiseLinearPoint using the fields set in this builder.
         *
         * @return A new PiecewiseLinearPoint built from the fields set in this builder.
         */
        public PiecewiseLinearPoint build() {
            // Uses the constructor without unknown fields; each call returns a new instance, so
            // one builder can produce several records.
            return new PiecewiseLinearPoint(utilizationBasisPoints, multiplier);
        }

        public Builder utilizationBasisPoints(final int utilizationBasisPoints) {
            this.utilizationBasisPoints = utilizationBasisPoints;
            return this;
        }

        public Builder multiplier(final int multiplier) {
            this.multiplier = multiplier;
            return this;
        }
    }
}
