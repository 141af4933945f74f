package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.FractionJsonCodec;
import com.evnovia.hapi.node.base.codec.FractionProtoCodec;
import com.evnovia.hapi.node.base.schema.FractionSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A rational number, such as 1/3.
 */
public final class Fraction {
    /**
     * Protobuf codec for reading and writing in protobuf binary format
     */
    public static final Codec<Fraction> PROTOBUF = new FractionProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<Fraction> JSON = new FractionJsonCodec();

    /**
     * Default instance for the purpose of object initialization
     */
    public static final Fraction DEFAULT = newBuilder().build();

    /**
     * <p>
     * The numerator (the dividend)
     */
    private final long numerator;

    /**
     * <p>
     * The denominator (the divisor)
     */
    private final long denominator;

    /**
     * Cache for hashCode(); -1 means not computed yet, so a real hash of -1 is recomputed on each
     * call.
     */
    private int $hashCode = -1;

    /**
     * Cache for protobufSize(); valid because both numbers are final.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a Fraction object.
     *
     * @param numerator <p>
     * The numerator (the dividend)
     * @param denominator <p>
     * The denominator (the divisor)
     */
    public Fraction(final long numerator, final long denominator) {
        this(numerator, denominator, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public Fraction(final long numerator, final long denominator, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Neither value is checked or reduced. The default is 0/0, a zero denominator is kept as
        // is, and 1/3 and 2/6 remain distinct values.
        this.numerator = numerator;
        this.denominator = denominator;
    }

    /**
     * <p>
     * The numerator (the dividend)
     */
    public long numerator() { return numerator; }

    /**
     * <p>
     * The denominator (the divisor)
     */
    public long denominator() { return denominator; }

    /**
     * Gets the unknown fields from parsing this {@code Fraction}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Getter for the field <b>$protobufEncodedSize</b>.&nbsp;The value is generated once
     *
     * @return serialized size in number of bytes this object, as serialized by {@link #PROTOBUF}
     */
    public int protobufSize() {
        if (($protobufEncodedSize) == -1) {
            int _size = 0;
            // Handle primitive field: numerator
            _size += ProtoWriterTools.sizeOfLong(FractionSchema.NUMERATOR, numerator, true);
            // Handle primitive field: denominator
            _size += ProtoWriterTools.sizeOfLong(FractionSchema.DENOMINATOR, denominator, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    @SuppressWarnings("NonFinalFieldReferenceInEquals")
    public int hashCode() {
        if (($hashCode) == -1) {
            int result = 1;
            // Zero parts are skipped. For example, 1/3 gives 31 * (31 * 1 + 1) + 3 = 995, while
            // 0/3 and 3/0 both give 31 * 1 + 3 = 34 and share a hash.
            if (numerator != DEFAULT.numerator) {
                result = 31 * result + (Long.hashCode(numerator));
            }
            if (denominator != DEFAULT.denominator) {
                result = 31 * result + (Long.hashCode(denominator));
            }
            // The result is mixed in a long and only the low 32 bits are kept. For 0/0, result
            // stays 1 and the first step gives 1073741825.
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

    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(final Object that) {
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        final Fraction thatObj = (Fraction) that;
        // Compares the stored parts, not the rational value, so 2/6 is not equal to 1/3.
        if (numerator != thatObj.numerator) {
            return false;
        }
        if (denominator != thatObj.denominator) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "Fraction[" + "numerator=" + numerator + ", " + "denominator=" + denominator + ']';
    }

    /**
     * Return a builder initialized with all properties of this object
     */
    @NonNull
    public Builder copyBuilder() {
        // The builder starts with the same two numbers, so building it unchanged gives an equal
        // Fraction.
        return new Builder(numerator, denominator );
    }

    /**
     * Return a new builder for building instances of this class
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder for instances of the type {@link Fraction}.
     */
    public static final class Builder {
        /**
         * Constructor for builder initialized to default values
         */
        public Builder() {}

        /**
         * Constructor for builder with values for all fields
         */
        public Builder(final long numerator, final long denominator) {
            this.numerator = numerator;
            this.denominator = denominator;
        }

        /**
         * Build an instance of the type {@link Fraction}.
         */
        public Fraction build() {
            return new Fraction(numerator, denominator);
        }

        /**
         * <p>
         * The numerator (the dividend)
         */
        private long numerator = 0L;

        /**
         * <p>
         * The denominator (the divisor)
         */
        private long denominator = 0L;

        /**
         * <p>
         * The numerator (the dividend)
         *
         * @param numerator the value to set
         * @return builder to continue populating fields
         */
        @NonNull
        public Builder numerator(final long numerator) {
            this.numerator = (numerator);
            return this;
        }

        /**
         * <p>
         * The denominator (the divisor)
         *
         * @param denominator the value to set
         * @return builder to continue populating fields
         */
        @NonNull
        public Builder denominator(final long denominator) {
            this.denominator = (denominator);
            return this;
        }
    }
}
