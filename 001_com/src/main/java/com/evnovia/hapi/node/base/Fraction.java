package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.FractionJsonCodec;
import com.evnovia.hapi.node.base.codec.FractionProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * A decimal value represented as the ratio of two 64-bit integers.
 *
 * This is used, for example, to represent the value of a evnovia hbar amount, so that the hbar hbarValue might be stored exactly
 * (instead of approximately, as would be done with a floating point representation).
 *
 * @param numerator The numerator.
 * @param denominator The denominator.
 */
public record Fraction(long numerator, long denominator) {
    /**
     * Protobuf codec for {@link Fraction}.
     */
    public static final Codec<Fraction> PROTOBUF = new FractionProtoCodec();

    /**
     * JSON codec for {@link Fraction}.
     */
    public static final JsonCodec<Fraction> JSON = new FractionJsonCodec();

    /**
     * Default instance of {@link Fraction} to use as a fallback value
     * where a {@code @NonNull} value for an instance of this type is required.
     */
    public static final Fraction DEFAULT = newBuilder().build();

    /**
     * Constructs a {@link Builder} initialized with the values of this {@link Fraction}.
     * This is a mutable instance and is NOT thread-safe.
     *
     * @return a builder with the values of this message
     */
    public Builder copyBuilder() {
        // Both numbers are copied as primitives, so the builder never changes this record.
        return new Builder(numerator, denominator);
    }

    /**
     * Constructs a new {@link Builder} to construct a new {@link Fraction}.
     * This is a mutable instance and is NOT thread-safe.
     *
     * @return a new {@link Builder} for constructing a new {@link Fraction}.
     */
    public static Builder newBuilder() {
        // build() on a fresh builder gives 0/0, equal to DEFAULT.
        return new Builder();
    }

    // ------------------------------------------------------------------------------------------------------------------------
    // Generated nested classes
    // ------------------------------------------------------------------------------------------------------------------------

    /**
     * Builder class for {@link Fraction} to build a new {@link Fraction}.
     * <p>
     * This mutable Builder type provides a simple, safe way to create a new {@link Fraction}.
     * </p>
     * <p>
     * This Builder is fluent and easy to use, for example:
     * <blockquote><pre>{@code
     * final Fraction myNewFraction = Fraction.newBuilder()
     *     .numerator(numerator)
     *     .denominator(denominator)
     *     .build();
     * }</pre></blockquote>
     * </p>
     * <p>This Builder is mutable and not thread-safe.</p>
     * @see Fraction Fraction
     */
    public static final class Builder {
        private long numerator = 0L;
        /**
         * The denominator defaults to zero, so DEFAULT is 0/0. Dividing by its denominator in long
         * arithmetic throws ArithmeticException, and double division gives NaN.
         */
        private long denominator = 0L;

        /**
         * Instantiates a new, mutable Builder instance.
         * <p>
         * Fields are initialized to their default values.
         */
        public Builder() {}

        /**
         * Instantiates a new, mutable Builder instance.
         * <p>
         * Fields are initialized to their values in the supplied {@link Fraction}.
         * </p>
         * @param numerator
         * @param denominator
         */
        public Builder(long numerator, long denominator) {
            // There is no check that the denominator is nonzero; any pair of longs is accepted.
            this.numerator = numerator;
            this.denominator = denominator;
        }

        /**
         * Sets the value of {@code numerator} in the {@link Builder} to produce a new {@link Fraction} upon calling {@link #build()}.<br>
         * <p>
         * Sets the numerator.
         *
         * @param numerator the new value of field {@code numerator}.
         * @return this {@link Builder} to facilitate method chaining.
         */
        public Builder numerator(long numerator) {
            this.numerator = numerator;
            return this;
        }

        /**
         * Sets the value of {@code denominator} in the {@link Builder} to produce a new {@link Fraction} upon calling {@link #build()}.<br>
         * <p>
         * Sets the denominator.
         *
         * @param denominator the new value of field {@code denominator}.
         * @return this {@link Builder} to facilitate method chaining.
         */
        public Builder denominator(long denominator) {
            // Zero and negative values are accepted here as well.
            this.denominator = denominator;
            return this;
        }

        /**
         * Instantiate a new instance of {@link Fraction}.<br>
         * The current values of the fields of this {@link Builder} are used
         * to populate the new {@link Fraction}.
         * <p>
         * No validation is performed on the content of the new {@link Fraction}.
         * It is valid for the returned message to have default or missing values,
         * but applications are encouraged to perform validation prior to use in
         * sensitive contexts.
         *
         * @return A newly created {@link Fraction} instance with the values
         * specified by this builder.
         */
        public Fraction build() {
            // The ratio is stored as given, neither reduced nor sign-normalized. 1/2 and 2/4 build
            // unequal records even though they denote the same value, and 1/-2 is kept as is.
            return new Fraction(numerator, denominator);
        }
    }
}
