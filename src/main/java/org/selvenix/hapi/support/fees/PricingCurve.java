package org.selvenix.hapi.support.fees;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.selvenix.hapi.support.fees.codec.PricingCurveJsonCodec;
import org.selvenix.hapi.support.fees.codec.PricingCurveProtoCodec;
import org.selvenix.hapi.support.fees.schema.PricingCurveSchema;

/**
 * Pricing curve.
 *
 * @param curveType
 *     One of
 *     <ul>
 *     <li>{@code piecewise_linear}</li>
 *     </ul>
 */
@SuppressWarnings("DataFlowIssue")
public final class PricingCurve {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<PricingCurve> PROTOBUF = new PricingCurveProtoCodec();
    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<PricingCurve> JSON = new PricingCurveJsonCodec();
    /**
     * A default instance where all fields are set to the default value for the field. A convenient starting point for
     * building new instances.
     */
    public static final PricingCurve DEFAULT = newBuilder().build();

    /**
     * One of
     * <ul>
     * <li>{@code piecewise_linear}</li>
     * </ul>
     */
    private final OneOf<CurveTypeOneOfType> curveType;
    /**
     * Cached hash code value to prevent recalculation.
     */
    private int $hashCode = -1;
    /**
     * Cached protobuf encoded size to prevent recalculation.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Protobuf unknown fields.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Creates a new PricingCurve record instance
     *
     * @exception NullPointerException
     *     if the parameter is not supplied.
     * @param curveType
     *     One of
     *     <ul>
     *     <li>{@code piecewise_linear}</li>
     *     </ul>
     *     can not be <code>null</code>.
     */
    public PricingCurve(OneOf<CurveTypeOneOfType> curveType) {
        // No unknown fields are kept, so getUnknownFields returns an empty list.
        this.$unknownFields = null;
        // Throw if curveType is null
        if (curveType == null) {
            throw new NullPointerException("Parameter 'curveType' must be supplied and can not be null");
        }
        this.curveType = curveType;
    }

    /**
     * Creates a new PricingCurve record instance
     *
     * @exception NullPointerException
     *     if the parameter is not supplied.
     * @param curveType
     *     One of
     *     <ul>
     *     <li>{@code piecewise_linear}</li>
     *     </ul>
     *     can not be <code>null</code>.
     * @param $unknownFields unknown input data fields
     */
    public PricingCurve(OneOf<CurveTypeOneOfType> curveType, List<UnknownField> $unknownFields) {
        // unmodifiableList is a view, so later changes to the caller's list would show through
        // here and leave the cached hash and size stale.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Throw if curveType is null
        if (curveType == null) {
            throw new NullPointerException("Parameter 'curveType' must be supplied and can not be null");
        }
        this.curveType = curveType;
    }

    /**
     * Get one of
     * <ul>
     * <li>{@code piecewise_linear}</li>
     * </ul>
     */
    public OneOf<CurveTypeOneOfType> curveType() {
        return curveType;
    }

    /**
     * Get a list of all unknown fields from the protobuf reader. Unknown fields might have been written by newer
     * version of the parser that supports new schema that this version does not, so it cannot parse them but needs to
     * not lose them.
     * @return list of unknown fields, or an empty list
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null, so callers can iterate without a check.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * The number of bytes that this value will occupy when written to pbjbuf in protobuf format.
     * @return size in bytes of protobuf bytes representing the model object
     */
    public int protobufSize() {
        // -1 marks "not yet computed". Caching holds only while the fields stay fixed: they are
        // final, and the unknown-field list is wrapped unmodifiable.
        if ($protobufEncodedSize == -1) {
            //noinspection UnnecessaryLocalVariable
            int _size = 0;
            // Only the piecewise_linear case adds bytes. An UNSET oneof adds 0, so DEFAULT, which
            // has no unknown fields, sizes to 0.
            if (curveType.kind() == CurveTypeOneOfType.PIECEWISE_LINEAR) {
                _size +=
                        (ProtoWriterTools.sizeOfMessage(PricingCurveSchema.PIECEWISE_LINEAR,
                                (PiecewiseLinearCurve) curveType.as(), PiecewiseLinearCurve.PROTOBUF));
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left 3 with the wire type in the low 3
                    // bits. For example, field 5 with wire type 2 gives 42, a one-byte varint. The
                    // stored bytes are then counted as they are.
                    _size += ProtoWriterTools.sizeOfVarInt32(((uf.field() << 3) | uf.wireType().ordinal()));
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Computes the hash code once and caches it. Fields equal to the default value are skipped.
     *
     * @return the object's hashcode
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // An unset curve adds nothing, so DEFAULT hashes from the starting value 1 alone. This
            // stays consistent with equals, because equal curves either both skip or both add the
            // same hash.
            if (curveType != null && !curveType.equals(DEFAULT.curveType)) {
                result = 31 * result + curveType.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            long hashCode = result;
            // The shifts and xors spread the bits of the 31-based sum across the whole word before
            // it is cut to an int, so close sums do not give close hashes.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            // Only the low 32 bits of the mixed value are kept.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "SimplifiableIfStatement", "RedundantIfStatement"})
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final PricingCurve thatObj = (PricingCurve) that;
        // Differing cached hash codes mean the objects differ
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        if (curveType == null && thatObj.curveType != null) {
            return false;
        } else if (curveType != null && !curveType.equals(thatObj.curveType)) {
            return false;
        }
        // A null list and an empty list of unknown fields count as equal.
        if ($unknownFields == null || $unknownFields.isEmpty()) {
            if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                return false;
            }
        } else {
            // The size check settles most mismatches before the element-by-element list
            // comparison.
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "PricingCurve["
            + "curveType=" + curveType + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Convenience method to get the piecewiseLinear value. If {@code curveType} is not
     * {@link org.selvenix.hapi.support.fees.PricingCurve.CurveTypeOneOfType#PIECEWISE_LINEAR PIECEWISE_LINEAR},
     * this will return {@code null}.
     *
     * @return The value of the {@code piecewise_linear} field if it is set; otherwise {@code null}
     */
    @Nullable
    public PiecewiseLinearCurve piecewiseLinear() {
        // The cast relies on the kind matching the value's type. The builder only pairs
        // PIECEWISE_LINEAR with a PiecewiseLinearCurve or null.
        return curveType.kind() == CurveTypeOneOfType.PIECEWISE_LINEAR ? (PiecewiseLinearCurve) curveType.value() : null;
    }

    /**
     * Convenience method to indicate if the {@code curveType} is a
     * {@link CurveTypeOneOfType#PIECEWISE_LINEAR piecewise_linear}.
     *
     * @return {@code true} if this {@code curveType} is a {@code piecewiseLinear}
     */
    public boolean hasPiecewiseLinear() {
        return curveType.kind() == CurveTypeOneOfType.PIECEWISE_LINEAR;
    }

    /**
     * Convenience method to get the piecewiseLinear value. If {@code curveType} is not {@link
     * org.selvenix.hapi.support.fees.PricingCurve.CurveTypeOneOfType#PIECEWISE_LINEAR PIECEWISE_LINEAR},
     * an exception will be thrown.
     *
     * <p>Should only be accessed after a call to {@link #hasPiecewiseLinear()} indicates that this {@code curveType}
     * is a {@code piecewiseLinear}
     *
     * @return The non-null value of the {@code piecewise_linear} field if
     *                               it is set
     * @throws NullPointerException if the {@code piecewise_linear} field is
     *                              {@code null} or not set. Call {@link #hasPiecewiseLinear()} before calling this
     *                              method
     */
    @NonNull
    public PiecewiseLinearCurve piecewiseLinearOrThrow(){
        // This throws both when another kind is set and when PIECEWISE_LINEAR was set with a null
        // value.
        return Objects.requireNonNull(piecewiseLinear(), "Field piecewiseLinear is null");
    }

    /**
     * Convenience method to get the piecewiseLinear value.
     *
     * @param defaultValue The value to return if the {@code piecewiseLinear} field is not {@code PIECEWISE_LINEAR}
     * @return The value of the {@code piecewise_linear} field if it is set; otherwise the provided default value
     */
    public PiecewiseLinearCurve piecewiseLinearOrElse(@NonNull final PiecewiseLinearCurve defaultValue) {
        // If PIECEWISE_LINEAR was set with a null value, this returns null rather than
        // defaultValue.
        return hasPiecewiseLinear() ? piecewiseLinear() : defaultValue;
    }

    /**
     * Convert this record to a builder, for easy object modification
     */
    public Builder copyBuilder() {
        // The unknown-field list is handed over as it is, so the builder starts from this record's
        // unknown fields.
        return new Builder(curveType, $unknownFields);
    }

    /**
     * Create a new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The builder for the record class.
     */
    public static final class Builder {
        /**
         * One of
         * <ul>
         * <li>{@code piecewise_linear}</li>
         * </ul>
         */
        private OneOf<CurveTypeOneOfType> curveType = PricingCurveProtoCodec.CURVE_TYPE_UNSET;
        /** Protobuf unknown fields. */
        private final List<UnknownField> $unknownFields;

        public Builder() {
            this.$unknownFields = null;
        }

        public Builder(OneOf<CurveTypeOneOfType> curveType) {
            this.$unknownFields = null;
            this.curveType = curveType;
        }

        public Builder(OneOf<CurveTypeOneOfType> curveType, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.curveType = curveType;
        }

        /**
         * Return a new constructed PricingCurve
         */
        public PricingCurve build(){
            return new PricingCurve(curveType, $unknownFields);
        }

        /**
         * Clear Curve Type value
         */
        public void clearCurveType(){
            // UNSET sizes to 0 bytes and hashes like DEFAULT.
            this.curveType = PricingCurveProtoCodec.CURVE_TYPE_UNSET;
        }

        /**
         * Set value for field `piecewise_linear`
         */
        public Builder piecewiseLinear(@Nullable final PiecewiseLinearCurve value){
            // A null value is accepted. The kind is still PIECEWISE_LINEAR, so hasPiecewiseLinear
            // reports true while piecewiseLinear() returns null.
            this.curveType = new OneOf<>(CurveTypeOneOfType.PIECEWISE_LINEAR, value);
            return this;
        }

        /**
         * Set value for field `piecewise_linear`
         */
        public Builder piecewiseLinear(final PiecewiseLinearCurve.Builder builder){
            // The given builder is built right away, so later changes to it do not reach this one.
            this.curveType = new OneOf<>(CurveTypeOneOfType.PIECEWISE_LINEAR, builder.build());
            return this;
        }

        /**
         * Getter method for the value
         */
        public OneOf<CurveTypeOneOfType> curveType() {
            return this.curveType;
        }


    }

    /**
     * One of
     * <ul>
     * <li>{@code piecewise_linear}</li>
     * </ul>
     */
    public enum CurveTypeOneOfType implements EnumWithProtoMetadata {
        // The UNSET value for the oneof
        UNSET(-1, "UNSET"),
        /**
         * Piecewise linear curve.
         */
        PIECEWISE_LINEAR(1, "piecewise_linear");

        /**
         * The protobuf ordinal for this enum value
         */
        private final int protoOrdinal;
        /**
         * The protobuf field name for this enum value as a string
         */
        private final String protoName;

        CurveTypeOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Get the protobuf oneof ordinal for this enum
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Get the enum name from the protocol buffers schema.
         */
        @Override
        public String protoName() {
            return this.protoName;
        }

        /**
         * Get the enum value given the protobuf ordinal. This method is here to make it fast to read
         * in the enum values. Unknown ordinals map to {@code UNSET}.
         */
        public static CurveTypeOneOfType fromProtobufOrdinal(int ordinal){
            // Every ordinal except 1 gives UNSET, including 0 and -1. An unrecognised oneof case
            // therefore reads as unset instead of failing.
            final CurveTypeOneOfType type;
            switch (ordinal) {
                case 1 -> type = PIECEWISE_LINEAR;
                default -> type = UNSET;
            };
            return type;
        }

        /**
         * Parse from the protobuf name or the enum constant name.
         * @throws IllegalArgumentException if there is no such enum value
         */
        public static CurveTypeOneOfType fromString(String name){
            // Both the protobuf name and the constant name are accepted. "UNSET" is not accepted
            // and throws.
            return switch (name) {
                case "piecewise_linear", "PIECEWISE_LINEAR" -> PIECEWISE_LINEAR;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /** Create an enum value from Object. */
        public static CurveTypeOneOfType fromObject(Object obj) {
            return switch (obj) {
                // null goes through ordinal 0, which gives UNSET.
                case null -> fromProtobufOrdinal(0);
                case CurveTypeOneOfType pbjEnum -> pbjEnum;
                // Any other object, including an Integer, gives UNSET.
                default -> UNSET;
            };
        }

        /** Create a list of enum values from a list of objects. */
        public static List<CurveTypeOneOfType> fromObjects(List<?> list) {
            return list.stream().map(CurveTypeOneOfType::fromObject).toList();
        }

        /** Get the protoOrdinal from an Object. */
        public static int toProtoOrdinal(Object obj) {
            return switch (obj) {
                case CurveTypeOneOfType pbjEnum -> pbjEnum.protoOrdinal();
                // An Integer is returned unchecked, even when no constant has that ordinal.
                case Integer i -> i;
                default ->
                        throw new IllegalArgumentException("Neither CurveTypeOneOfType, nor Integer, but: " +
                                obj.getClass().getName());
            };
        }

        /** Transform a List of Objects into a List of Integers. */
        public static List<Integer> toProtoOrdinals(List<?> list) {
            return list.stream().map(CurveTypeOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Compares a CurveTypeOneOfType to a CurveTypeOneOfType, an Integer, or null.
         * The order of comparison is based on the protoOrdinals.
         */
        public static int compare(Object o1, Object o2) {
            // Two enums compare by declaration order, UNSET before PIECEWISE_LINEAR. This agrees
            // with their protoOrdinal order, -1 < 1.
            if (o1 instanceof CurveTypeOneOfType e1 && o2 instanceof CurveTypeOneOfType e2) {
                return e1.compareTo(e2);
            } else if (o1 == null && o2 == null) {
                return 0;
            } else if (o1 == null && o2 != null) {
                // null sorts before any non-null value.
                return -1;
            } else if (o1 != null && o2 == null) {
                return 1;
            } else {
                // In a mixed enum and Integer pair, both sides are reduced to proto ordinals. For
                // example, PIECEWISE_LINEAR against Integer 0 compares 1 with 0 and gives a
                // positive result.
                int i1, i2;
                if (o1 instanceof CurveTypeOneOfType e1) {
                    i1 = e1.protoOrdinal();
                } else if (o1 instanceof Integer i) {
                    i1 = i;
                } else {
                    throw new IllegalArgumentException("o1 is neither CurveTypeOneOfType, nor Integer. It's: " + o1.getClass().getName());
                }
                if (o2 instanceof CurveTypeOneOfType e2) {
                    i2 = e2.protoOrdinal();
                } else if (o2 instanceof Integer i) {
                    i2 = i;
                } else {
                    throw new IllegalArgumentException("o2 is neither CurveTypeOneOfType, nor Integer. It's: " + o2.getClass().getName());
                }
                return Integer.compare(i1, i2);
            }
        }
    }

}
