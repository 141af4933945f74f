package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.Fraction;
import com.evnovia.hapi.node.transaction.codec.RoyaltyFeeJsonCodec;
import com.evnovia.hapi.node.transaction.codec.RoyaltyFeeProtoCodec;
import com.evnovia.hapi.node.transaction.schema.RoyaltyFeeSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A fee schedule element specifying a royalty that is charged
 * when a non-fungible token is transferred via a crypto
 * transfer of that non-fungible token.
 * <p>
 * The royalty is a fraction of the value exchanged for the token, with a
 * fixed fallback fee.
 */
public final class RoyaltyFee {
    /**
     * PBJ Protobuf Codec to parse and write this object
     */
    public static final Codec<RoyaltyFee> PROTOBUF = new RoyaltyFeeProtoCodec();

    /**
     * JSON Codec to parse and write this object.
     */
    public static final JsonCodec<RoyaltyFee> JSON = new RoyaltyFeeJsonCodec();

    /**
     * A default instance where all fields are set to the default value for the
     * type. This may be used as a placeholder for comparison, or as a "base"
     * instance for use with modifying copies, such as via the
     * {@link #copyBuilder()} method, or as the object returned when getting
     * field values that are not set for a record.
     */
    public static final RoyaltyFee DEFAULT = newBuilder().build();

    /**
     * The fraction of the exchanged value charged as the royalty.<p/>
     * <table>
     *   <tr>
     *     <td><b>Extra Fee</b>&emsp;</td>
     *     <td>a * amount exchanged</td>
     *   </tr>
     *   <tr>
     *     <td>&emsp;<b>a</b>.numerator</td>
     *     <td>The top value represents the rational fee chargeable</td>
     *   </tr>
     *   <tr>
     *     <td>&emsp;<b>a</b>.denominator</td>
     *     <td>The bottom value represents the scaling to be used by the above</td>
     *   </tr>
     * </table><br/>
     * As an example, assuming that the fee is 10%, the fraction would be one
     * tenth or {@code 1/10} (one over ten).
     */
    @Nullable
    private final Fraction exchangeValueFraction;
    
    /**
     * A fallback fee.<br/>
     * This is not a percentage based fee, but rather a fixed value fee.
     */
    @Nullable
    private final FixedFee fallbackFee;

    /**
     * The memorized (cached) hashCode for this object.
     */
    private int $hashCode = -1;

    /**
     * The memorized (cached) protobuf encoded size.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Construct a new <code>RoyaltyFee</code> from all its required values.
     *
     * @param exchangeValueFraction from which to construct a new record
     * @param fallbackFee from which to construct a new record
     */
    public RoyaltyFee(
            Fraction exchangeValueFraction,
            FixedFee fallbackFee) {
        this(exchangeValueFraction, fallbackFee, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public RoyaltyFee(
            Fraction exchangeValueFraction,
            FixedFee fallbackFee,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);

        // Both fields keep whatever is passed, including null. No default object is substituted,
        // so exchangeValueFraction() and fallbackFee() can return null on an instance built
        // without them.
        this.exchangeValueFraction = exchangeValueFraction;
        this.fallbackFee = fallbackFee;
    }

    /**
     * Gets the field 'exchangeValueFraction'.
     * The fraction of the exchanged value charged as the royalty.
     * <table>
     * <tr><td><b>Extra Fee</b></td><td>a * amount exchanged</td></tr>
     * <tr><td>a.numerator</td><td>The top value represents the rational fee chargeable</td></tr>
     * <tr><td>a.denominator</td><td>The bottom value represents the scaling to be used by the above</td></tr>
     * </table>
     * <p>
     * As an example, assuming that the fee is 10%, the fraction would be one
     * tenth or 1/10.
     * <p>
     * <b>This is a required field</b>; though it may contain the default value if
     * not set, storage and network bandwidth may be conserved by omitting
     * this field.
     *
     * @return the value of the field
     */
    public Fraction exchangeValueFraction() {
        // Null when the fraction was never set.
        return exchangeValueFraction;
    }

    /**
     * Gets the field 'fallbackFee'.
     * The fixed fallback fee.
     * <p>
     * <b>This is a required field</b>; though it may contain the default value if
     * not set, storage and network bandwidth may be conserved by omitting
     * this field.
     *
     * @return the value of the field
     */
    public FixedFee fallbackFee() {
        // Null when no fallback fee was set.
        return fallbackFee;
    }

    /**
     * Gets the unknown fields from parsing this {@code RoyaltyFee}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the number of bytes that this object would require when using
     * protobuf serialization. The value is computed the first time this method
     * is called, and then memorized.
     *
     * @return The exact number of bytes required to write this object to
     *     protobuf
     */
    public int protobufSize() {
        // Safe to cache since both fields are final. If the nested fraction or fee objects were
        // ever changed after this call, the cached size would no longer match what gets written.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Size of the tagged, length-prefixed fraction message. The fallback fee's size is
            // added next, and the total is the sum of both fields.
            _size += ProtoWriterTools.sizeOfMessage(RoyaltyFeeSchema.EXCHANGE_VALUE_FRACTION, exchangeValueFraction, Fraction.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(RoyaltyFeeSchema.FALLBACK_FEE, fallbackFee, FixedFee.PROTOBUF);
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

    /**
     * Returns the integer hash code for this object. The value is computed
     * the first time this method is called, and then memorized.
     *
     * @return An integer hash code for this object
     */
    @Override
    public int hashCode() {
        // Because -1 doubles as the "not computed" flag, a hash that mixes to -1 is recomputed on
        // every call. The value is the same each time, so callers see no difference.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to DEFAULT's are not mixed in. DEFAULT is built with both fields null,
            // so any set field contributes. A royalty with neither field set keeps result = 1.
            if (exchangeValueFraction != null && !exchangeValueFraction.equals(RoyaltyFee.DEFAULT.exchangeValueFraction)) {
                // With only the fraction set, result = 31 * 1 + h, where h is the fraction's own
                // hash; with both set, result = 31 * (31 + h1) + h2.
                result = 31 * result + exchangeValueFraction.hashCode();
            }
            if (fallbackFee != null && !fallbackFee.equals(RoyaltyFee.DEFAULT.fallbackFee)) {
                result = 31 * result + fallbackFee.hashCode();
            }
            // The scrambling rounds run on a long, so intermediate overflow past 32 bits is
            // expected; the cast below keeps only the low 32 bits. Starting from result = 1, the
            // first round gives 1073741825 and the xor with its value shifted right by 27 gives
            // 1073741833.
            long hashCode = result;
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Compares this object for equality with the specified object. If the
     * argument is null, or not an <code>RoyaltyFee</code> then this method
     * will return <code>false</code>. Otherwise, all fields are checked for equality.
     * If all fields are equal, this method returns <code>true</code>.
     *
     * @param that the object with which to compare for equality
     * @return True if the argument represents the same data as this object
     */
    @Override
    public boolean equals(Object that) {
        // Exact-class check; because RoyaltyFee is final, this matches an instanceof test.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        RoyaltyFee thatObj = (RoyaltyFee) that;
        // Null-to-null passes, and null against a set value fails. Otherwise the field's own
        // equals decides, and it sees a null on the other side as unequal.
        if (this.exchangeValueFraction == null && thatObj.exchangeValueFraction != null) {
            return false;
        } else if (this.exchangeValueFraction != null && !this.exchangeValueFraction.equals(thatObj.exchangeValueFraction)) {
            return false;
        }
        if (this.fallbackFee == null && thatObj.fallbackFee != null) {
            return false;
        } else if (this.fallbackFee != null && !this.fallbackFee.equals(thatObj.fallbackFee)) {
            return false;
        }
        return true;
    }

    /**
     * Returns a "pretty" string for this object, suitable for logging or other
     * human-readable output.
     *
     * @return a "pretty" string for this object.
     */
    @Override
    public String toString() {
        // Unset fields appear as "null".
        return "RoyaltyFee[exchangeValueFraction=" + exchangeValueFraction + ", fallbackFee=" + fallbackFee + "]";
    }

    /**
     * Determines if the field 'exchangeValueFraction' has been set.
     *
     * @return true if 'exchangeValueFraction' is set, false otherwise
     */
    public boolean hasExchangeValueFraction() {
        return exchangeValueFraction != null;
    }

    /**
     * The accessor for field 'exchangeValueFraction'.
     * @param defaultValue a non-null default value to use when the field is
     *     not set
     * @return The value of the field, or the provided default when not set
     */
    public Fraction exchangeValueFractionOrElse(@NonNull final Fraction defaultValue) {
        // Falls back to the argument only for a null field. The argument itself is not checked, so
        // a null default comes back as null.
        return hasExchangeValueFraction() ? exchangeValueFraction : defaultValue;
    }

    /**
     * The accessor for field 'exchangeValueFraction'.
     * @return The value of the field, or throws a NullPointerException if the field is not set.
     * @throws java.lang.NullPointerException If the field is not set
     */
    @NonNull
    public Fraction exchangeValueFractionOrThrow() {
        // Throws NullPointerException with the field name in its message when the field is unset.
        return Objects.requireNonNull(exchangeValueFraction, "Field exchangeValueFraction is null");
    }

    /**
     * Execute the provided action when field 'exchangeValueFraction' is set.
     * @param ifPresent A non-null consumer that accepts the value when the field is set.
     */
    public void ifExchangeValueFraction(@NonNull final Consumer<Fraction> ifPresent) {
        // The consumer is invoked only for a set field, so a null consumer fails only in that
        // case.
        if (hasExchangeValueFraction()) ifPresent.accept(exchangeValueFraction);
    }

    /**
     * Determines if the field 'fallbackFee' has been set.
     *
     * @return true if 'fallbackFee' is set, false otherwise
     */
    public boolean hasFallbackFee() {
        return fallbackFee != null;
    }

    /**
     * The accessor for field 'fallbackFee'.
     * @param defaultValue a non-null default value to use when the field is
     *     not set
     * @return The value of the field, or the provided default when not set
     */
    public FixedFee fallbackFeeOrElse(@NonNull final FixedFee defaultValue) {
        // Returns the argument only when the fee is null, without checking that argument.
        return hasFallbackFee() ? fallbackFee : defaultValue;
    }

    /**
     * The accessor for field 'fallbackFee'.
     * @return The value of the field, or throws a NullPointerException if the field is not set.
     * @throws java.lang.NullPointerException If the field is not set
     */
    @NonNull
    public FixedFee fallbackFeeOrThrow() {
        return Objects.requireNonNull(fallbackFee, "Field fallbackFee is null");
    }

    /**
     * Execute the provided action when field 'fallbackFee' is set.
     * @param ifPresent A non-null consumer that accepts the value when the field is set.
     */
    public void ifFallbackFee(@NonNull final Consumer<FixedFee> ifPresent) {
        // Skips the consumer entirely when no fallback fee is set.
        if (hasFallbackFee()) ifPresent.accept(fallbackFee);
    }

    /**
     * Provides a builder initialized with all the data from this object.
     *
     * @return a <strong>NEW</strong> builder initialized from this object
     */
    public Builder copyBuilder() {
        // The builder shares the same Fraction and FixedFee objects; no copies are made.
        return new Builder(exchangeValueFraction, fallbackFee);
    }

    /**
     * Provides a new builder instance, with no data copied from any other object.
     *
     * @return a builder initialized with no data by default
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A mutable builder for creating instances of {@link RoyaltyFee}.
     * Builders are not thread-safe.
     * <p>
     * A builder is used to accumulate field values for an instance, allowing
     * for different sets of fields to be set on a new instance before finally
     * building the instance. The builder can be re-used after building an
     * instance, but it is not thread safe, and does not synchronize the
     * values between the builder state and the built instances. Modifying a
     * built instance <strong>will not</strong> modify any builders used to
     * create that instance. Conversely, modifying a builder <strong>will
     * not</strong> modify any instance built with that builder.
     */
    public static final class Builder {

        /**
         * The backing data for {@link #exchangeValueFraction()}.
         */
        @Nullable
        private Fraction exchangeValueFraction = null;

        /**
         * The backing data for {@link #fallbackFee()}.
         */
        @Nullable
        private FixedFee fallbackFee = null;

        /**
         * Empty ctor
         */
        public Builder() {}

        /**
         * Create a builder with all values initialized from the provided values.
         *
         * @param exchangeValueFraction initial value for 'exchangeValueFraction'
         * @param fallbackFee initial value for 'fallbackFee'
         */
        public Builder(Fraction exchangeValueFraction, FixedFee fallbackFee) {
            this.exchangeValueFraction = exchangeValueFraction;
            this.fallbackFee = fallbackFee;
        }

        /**
         * Build a {@link RoyaltyFee} object based on the data added
         * to this builder.
         *
         * @return a newly built RoyaltyFee from this builder.
         */
        public RoyaltyFee build() {
            // Both values go straight to the constructor, so a fresh builder produces an instance
            // equal to DEFAULT. Reusing the builder afterwards does not alter instances already
            // built.
            return new RoyaltyFee(exchangeValueFraction, fallbackFee);
        }

        /**
         * The fraction of the exchanged value charged as the royalty.
         * <table>
         * <tr><td><b>Extra Fee</b></td><td>a * amount exchanged</td></tr>
         * <tr><td>a.numerator</td><td>The top value represents the rational fee chargeable</td></tr>
         * <tr><td>a.denominator</td><td>The bottom value represents the scaling to be used by the above</td></tr>
         * </table>
         * <p>
         * As an example, assuming that the fee is 10%, the fraction would be one
         * tenth or 1/10.
         * <p>
         * This field is required.
         *
         * @param exchangeValueFraction value to set
         * @return builder
         */
        public Builder exchangeValueFraction(@Nullable final Fraction exchangeValueFraction) {
            // Null is allowed and clears the field, and hasExchangeValueFraction() then reports
            // false.
            this.exchangeValueFraction = exchangeValueFraction;
            return this;
        }

        /**
         * The fraction of the exchanged value charged as the royalty.
         * <table>
         * <tr><td><b>Extra Fee</b></td><td>a * amount exchanged</td></tr>
         * <tr><td>a.numerator</td><td>The top value represents the rational fee chargeable</td></tr>
         * <tr><td>a.denominator</td><td>The bottom value represents the scaling to be used by the above</td></tr>
         * </table>
         * <p>
         * As an example, assuming that the fee is 10%, the fraction would be one
         * tenth or 1/10.
         * This method will <strong>REPLACE</strong> any previous value set for
         * this field.
         * <p>
         * This is a convenience method to replace the value for
         * this field with the values from a {@link Fraction.Builder}.
         * <p>
         * This field is required.
         *
         * @param builder containing the the value to set
         * @return builder
         */
        public Builder exchangeValueFraction(final Fraction.Builder builder) {
            // The Fraction builder is built at this moment, so edits made to it later are not
            // reflected here. Passing null throws NullPointerException.
            this.exchangeValueFraction = builder.build();
            return this;
        }

        /**
         * The fixed fallback fee.
         * <p>
         * This field is required.
         *
         * @param fallbackFee value to set
         * @return builder
         */
        public Builder fallbackFee(@Nullable final FixedFee fallbackFee) {
            // Null is allowed and clears the field.
            this.fallbackFee = fallbackFee;
            return this;
        }

        /**
         * The fixed fallback fee.
         * This method will <strong>REPLACE</strong> any previous value set for
         * this field.
         * <p>
         * This is a convenience method to replace the value for
         * this field with the values from a {@link FixedFee.Builder}.
         * <p>
         * This field is required.
         *
         * @param builder containing the the value to set
         * @return builder
         */
        public Builder fallbackFee(final FixedFee.Builder builder) {
            // Built at call time, as with the Fraction builder overload; a null builder throws
            // NullPointerException.
            this.fallbackFee = builder.build();
            return this;
        }
    }
}
