/*
 * Holds one immutable node fee: a long base fee, a list of ExtraFeeReference entries and any
 * unknown protobuf fields from parsing. Its protobuf size adds the encoded size of each nested
 * reference through ExtraFeeReference.PROTOBUF, and its equality and hash delegate to the list's
 * equals and hashCode, which in turn use each ExtraFeeReference's. Size and hash are cached on
 * first call, with -1 meaning not yet computed. Every constructor and builder path replaces a null
 * extras list with an empty one, so the field is never null.
 */
package org.selvenix.hapi.support.fees;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import org.selvenix.hapi.support.fees.codec.NodeFeeJsonCodec;
import org.selvenix.hapi.support.fees.codec.NodeFeeProtoCodec;
import org.selvenix.hapi.support.fees.schema.NodeFeeSchema;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * The node part of a fee: a base fee and the extras it is charged for.
 */
public final class NodeFee {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<NodeFee> PROTOBUF = new NodeFeeProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<NodeFee> JSON = new NodeFeeJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * NodeFee objects that are just the default value.
     */
    public static final NodeFee DEFAULT = newBuilder().build();
    private final long baseFee;
    /**
     * Never null, because each constructor and builder path replaces null with an empty list; the
     * list passed in is stored as given, not wrapped or copied.
     */
    @NonNull private final List<ExtraFeeReference> extras;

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
    public NodeFee(
        final long baseFee,
        final List<ExtraFeeReference> extras) {
        $unknownFields = null;
        this.baseFee = baseFee;
        // Mapping null to an empty list means an omitted list and an empty one build equal
        // records.
        this.extras = extras != null ? extras : Collections.emptyList();
    }

    /**
     * Full constructor, with the unknown fields found while parsing.
     */
    public NodeFee(
        final long baseFee,
        final List<ExtraFeeReference> extras,
        final List<UnknownField> $unknownFields) {
        // Read-only wrapping for unknown fields; null stays null and equals treats it like an
        // empty list.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.baseFee = baseFee;
        this.extras = extras != null ? extras : Collections.emptyList();
    }

    public long baseFee() {
        return baseFee;
    }

    /**
     * Returns the stored list itself, the same object handed to the constructor.
     */
    public List<ExtraFeeReference> extras() {
        return extras;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The base fee is sized through ProtoWriterTools using the field definition in
            // NodeFeeSchema.
            _size += ProtoWriterTools.sizeOfLong(NodeFeeSchema.BASE_FEE, baseFee, true);
            // Each nested reference is measured by ExtraFeeReference.PROTOBUF, so this total
            // depends on every element of extras.
            _size += ProtoWriterTools.sizeOfMessageList(NodeFeeSchema.EXTRAS, extras, ExtraFeeReference.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag packs field number and wire type: field 4 with wire type ordinal 2
                    // gives 4 << 3 | 2 = 34, one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException instead of wrapping if a stored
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
        // Lazily cached behind -1; a mixed result equal to -1 is not kept and is recomputed on
        // each call.
        if ($hashCode == -1) {
            int result = 1;
            // Example: baseFee 0 matches DEFAULT and adds nothing; baseFee 5 gives 31 * 1 +
            // Long.hashCode(5) = 31 + 5 = 36.
            if (baseFee != DEFAULT.baseFee) {
                result = 31 * result + Long.hashCode(baseFee);
            }
            // DEFAULT.extras is the builder's empty list, so any empty list adds nothing; a
            // non-empty list contributes List.hashCode, built from each ExtraFeeReference.hashCode
            // in order.
            if (extras != null && !extras.equals(DEFAULT.extras)) {
                result = 31 * result + extras.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Shift-add and shift-xor steps on a long scramble result; the cast keeps only the low
            // 32 bits.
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
        final NodeFee thatObj = (NodeFee) that;
        // Differing cached hashes prove inequality; this exit applies only once both sides have
        // computed their hash.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (baseFee != thatObj.baseFee) {
            return false;
        }
        // Lists are compared with List.equals, element by element in order, so the same references
        // in a different order make the records unequal.
        if (extras == null && (thatObj.extras != null)) {
            return false;
        } else if (extras != null && !extras.equals(thatObj.extras)) {
            return false;
        }
        // Null and empty unknown-field lists count as equal; otherwise both must match in size and
        // order.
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
        // Extras print through the list's toString, which uses each ExtraFeeReference.toString.
        return "NodeFee[" + "baseFee=" + baseFee + ", " + "extras=" + extras
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // The builder receives the same extras list object and no unknown fields, so those are
        // lost on rebuild.
        return new Builder(baseFee, extras);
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
     * @see NodeFee#copyBuilder()
     * @see NodeFee#newBuilder()
     */
    public static final class Builder {
        private long baseFee = 0L;
        /**
         * Starts empty, which gives DEFAULT an empty extras list.
         */
        private List<ExtraFeeReference> extras = Collections.emptyList();

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final long baseFee,
            final List<ExtraFeeReference> extras) {
            this.baseFee = baseFee;
            this.extras = extras != null ? extras : Collections.emptyList();
        }

        /**
         * Build a new NodeFee using the fields set in this builder.
         *
         * @return A new NodeFee built from the fields set in this builder.
         */
        public NodeFee build() {
            return new NodeFee(baseFee, extras);
        }

        public Builder baseFee(final long baseFee) {
            this.baseFee = baseFee;
            return this;
        }

        public Builder extras(final List<ExtraFeeReference> extras) {
            // Null is replaced with an empty list here as well, so build() never passes null
            // extras.
            this.extras = extras != null ? extras : Collections.emptyList();
            return this;
        }
    }
}
