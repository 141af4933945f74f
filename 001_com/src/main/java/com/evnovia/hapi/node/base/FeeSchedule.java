package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.FeeScheduleJsonCodec;
import com.evnovia.hapi.node.base.codec.FeeScheduleProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A fee schedule.
 *
 * The FeeSchedule is a non-versioned framework for specifying the fees charged for transactions and queries for the Evnovia Services.
 * Each fee is specified in terms of specific fee components, each with an associated price.
 * The fee for a transaction may be computed by multiplying the price of each fee component by the quantity of that component associated with the transaction,
 * and then adding these costs.
 * The overall fee schedule is composed of a sequence of (transaction type, transaction fee) pairs such that
 *    each transaction type occurs at most once (and may be absent, if no fee schedule is specified for the transaction type,
 *    or if a fee schedule for the transaction type will not be relevant for the typical transactions handled by the Evnovia Network),
 * and then a timestamp indicating a point at which all of these (transaction type, transaction fee) pairs are simultaneously expired (the schedule's validity period).
 * All of the fee schedule data for a specific (shard, realm) is represented in a special FileID determined by the (shard, realm).
 *
 * @param transactionFeeSchedule A list of (transaction type, transaction fee) pairs.
 * @param expiryTime The point at which all of the fees are simultaneously expired.
 */
public record FeeSchedule(
        @Nullable List<TransactionFeeSchedule> transactionFeeSchedule,
        @Nullable TimestampSeconds expiryTime) {
    /**
     * Protobuf codec for {@link FeeSchedule}.
     */
    public static final Codec<FeeSchedule> PROTOBUF = new FeeScheduleProtoCodec();

    /**
     * JSON codec for {@link FeeSchedule}.
     */
    public static final JsonCodec<FeeSchedule> JSON = new FeeScheduleJsonCodec();

    /**
     * Default instance of {@link FeeSchedule} to use as a fallback value
     * where a {@code @NonNull} value for an instance of this type is required.
     */
    public static final FeeSchedule DEFAULT = newBuilder().build();

    /**
     * Convenience method to check if the transactionFeeSchedule has a value.
     *
     * @return true if the transactionFeeSchedule has a value
     */
    public boolean hasTransactionFeeSchedule() {
        // Only null counts as absent. An empty list is a present value, and that is the state
        // DEFAULT and any fresh builder produce.
        return transactionFeeSchedule != null;
    }

    /**
     * Gets the value for transactionFeeSchedule if it has a value, or else returns the default value.
     *
     * @param defaultValue the default value to return if transactionFeeSchedule is null
     * @return the value for transactionFeeSchedule if it has a value, or else returns the default value
     */
    public List<TransactionFeeSchedule> transactionFeeScheduleOrElse(@NonNull List<TransactionFeeSchedule> defaultValue) {
        // The stored list is returned as is, even when empty. defaultValue is used only when the
        // field is null.
        return hasTransactionFeeSchedule() ? transactionFeeSchedule : defaultValue;
    }

    /**
     * Gets the value for transactionFeeSchedule if it has a value, or else throws an NPE.
     *
     * @return the value for transactionFeeSchedule if it has a value
     * @throws NullPointerException if transactionFeeSchedule is null
     */
    @NonNull
    public List<TransactionFeeSchedule> transactionFeeScheduleOrThrow() {
        // Throws only for null. An empty list passes through and is returned unchanged.
        return Objects.requireNonNull(transactionFeeSchedule, "Field transactionFeeSchedule is null");
    }

    /**
     * Executes the supplied {@link Consumer} if, and only if, the transactionFeeSchedule has a value.
     *
     * @param ifPresent the {@link Consumer} to execute
     */
    public void ifTransactionFeeSchedule(@NonNull Consumer<List<TransactionFeeSchedule>> ifPresent) {
        if (hasTransactionFeeSchedule()) {
            // Runs for an empty list as well, since only null is skipped.
            ifPresent.accept(transactionFeeSchedule);
        }
    }

    /**
     * Convenience method to check if the expiryTime has a value.
     *
     * @return true if the expiryTime has a value
     */
    public boolean hasExpiryTime() {
        // Nothing sets this by default, so DEFAULT and new builders report false until a time is
        // given.
        return expiryTime != null;
    }

    /**
     * Gets the value for expiryTime if it has a value, or else returns the default value.
     *
     * @param defaultValue the default value to return if expiryTime is null
     * @return the value for expiryTime if it has a value, or else returns the default value
     */
    public TimestampSeconds expiryTimeOrElse(@NonNull TimestampSeconds defaultValue) {
        // defaultValue is returned only when expiryTime is null, and it is returned without any
        // check.
        return hasExpiryTime() ? expiryTime : defaultValue;
    }

    /**
     * Gets the value for expiryTime if it has a value, or else throws an NPE.
     *
     * @return the value for expiryTime if it has a value
     * @throws NullPointerException if expiryTime is null
     */
    @NonNull
    public TimestampSeconds expiryTimeOrThrow() {
        return Objects.requireNonNull(expiryTime, "Field expiryTime is null");
    }

    /**
     * Executes the supplied {@link Consumer} if, and only if, the expiryTime has a value.
     *
     * @param ifPresent the {@link Consumer} to execute
     */
    public void ifExpiryTime(@NonNull Consumer<TimestampSeconds> ifPresent) {
        if (hasExpiryTime()) {
            // The consumer is never called when expiryTime is null, so nothing runs for DEFAULT.
            ifPresent.accept(expiryTime);
        }
    }

    /**
     * Constructs a {@link Builder} initialized with the values of this {@link FeeSchedule}.
     * This is a mutable instance and is NOT thread-safe.
     *
     * @return a builder with the values of this message
     */
    public Builder copyBuilder() {
        // The builder receives the same list instance the record holds, not a copy. A null field
        // stays null rather than becoming the builder's empty default.
        return new Builder(transactionFeeSchedule, expiryTime);
    }

    /**
     * Constructs a new {@link Builder} to construct a new {@link FeeSchedule}.
     * This is a mutable instance and is NOT thread-safe.
     *
     * @return a new {@link Builder} for constructing a new {@link FeeSchedule}.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Return a list of (transaction type, transaction fee) pairs.
     *
     * This field is optional and may be absent.
     *
     * @return the list of (transaction type, transaction fee) pairs,
     *     or {@code null} if unset.
     */
    @Nullable
    public List<TransactionFeeSchedule> transactionFeeSchedule() {
        return transactionFeeSchedule;
    }

    /**
     * Return the point at which all of the fees are simultaneously expired.
     * This field is optional and may be absent.
     *
     * @return the TimestampSeconds indicating the point in time of the fee schedule's expiry,
     *     or {@code null} if unset.
     */
    @Nullable
    public TimestampSeconds expiryTime() {
        return expiryTime;
    }

    // ------------------------------------------------------------------------------------------------------------------------
    // Generated nested classes
    // ------------------------------------------------------------------------------------------------------------------------

    /**
     * Builder class for {@link FeeSchedule} to build a new {@link FeeSchedule}.
     * <p>
     * This mutable Builder type provides a simple, safe way to create a new {@link FeeSchedule}.
     * </p>
     * <p>
     * This Builder is fluent and easy to use, for example:
     * <blockquote><pre>{@code
     * final FeeSchedule myNewFeeSchedule = FeeSchedule.newBuilder()
     *     .transactionFeeSchedule(transactionFeeSchedule)
     *     .expiryTime(expiryTime)
     *     .build();
     * }</pre></blockquote>
     * </p>
     * <p>This Builder is mutable and not thread-safe.</p>
     * @see FeeSchedule FeeSchedule
     */
    public static final class Builder {
        /**
         * Starts empty rather than null, so newBuilder().build(), and therefore DEFAULT, reports
         * hasTransactionFeeSchedule() as true with zero entries. expiryTime stays absent.
         */
        private List<TransactionFeeSchedule> transactionFeeSchedule = Collections.emptyList();
        private TimestampSeconds expiryTime = null;

        /**
         * Instantiates a new, mutable Builder instance.
         * <p>
         * Fields are initialized to their default values.
         */
        public Builder() {}

        /**
         * Instantiates a new, mutable Builder instance.
         * <p>
         * Fields are initialized to their values in the supplied {@link FeeSchedule}.
         * </p>
         * @param transactionFeeSchedule
         * @param expiryTime
         */
        public Builder(List<TransactionFeeSchedule> transactionFeeSchedule, TimestampSeconds expiryTime) {
            // Unlike the no-argument constructor, this one keeps nulls as given, so a record built
            // from it can report both fields as absent.
            this.transactionFeeSchedule = transactionFeeSchedule;
            this.expiryTime = expiryTime;
        }

        /**
         * Sets the value of {@code transactionFeeSchedule} in the {@link Builder} to produce a new {@link FeeSchedule} upon calling {@link #build()}.<br>
         * <p>
         * Sets the list of (transaction type, transaction fee) pairs.<br>
         * This field is optional and may be absent.
         *
         * @param transactionFeeSchedule the new value of field {@code transactionFeeSchedule}.
         * @return this {@link Builder} to facilitate method chaining.
         */
        public Builder transactionFeeSchedule(List<TransactionFeeSchedule> transactionFeeSchedule) {
            // Passing null here makes the built record report the field as absent. Passing an
            // empty list keeps it present. The list is stored by reference.
            this.transactionFeeSchedule = transactionFeeSchedule;
            return this;
        }

        /**
         * Sets the value of {@code transactionFeeSchedule} in the {@link Builder} to produce a new {@link FeeSchedule} upon calling {@link #build()}.<br>
         * <p>
         * Sets the list of (transaction type, transaction fee) pairs.<br>
         * This field is optional and may be absent.
         *
         * @param transactionFeeSchedule the new values of field {@code transactionFeeSchedule}.
         * @return this {@link Builder} to facilitate method chaining.
         */
        public Builder transactionFeeSchedule(TransactionFeeSchedule... transactionFeeSchedule) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // if the array or any element is null. Calling with no arguments gives an empty list,
            // not null.
            this.transactionFeeSchedule = List.of(transactionFeeSchedule);
            return this;
        }

        /**
         * Sets the value of {@code expiryTime} in the {@link Builder} to produce a new {@link FeeSchedule} upon calling {@link #build()}.<br>
         * <p>
         * Sets the point at which all of the fees are simultaneously expired.<br>
         * This field is optional and may be absent.
         *
         * @param expiryTime the new value of field {@code expiryTime}.
         * @return this {@link Builder} to facilitate method chaining.
         */
        public Builder expiryTime(TimestampSeconds expiryTime) {
            // Null is accepted and leaves the built record without an expiry time.
            this.expiryTime = expiryTime;
            return this;
        }

        /**
         * Sets the value of {@code expiryTime} in the {@link Builder} to produce a new {@link FeeSchedule} upon calling {@link #build()}.<br>
         * <p>
         * Sets the point at which all of the fees are simultaneously expired.<br>
         * This field is optional and may be absent.
         *
         * @param expiryTime the new value of field {@code expiryTime}.
         * @return this {@link Builder} to facilitate method chaining.
         *
         * @see TimestampSeconds
         * @see TimestampSeconds.Builder#build()
         */
        public Builder expiryTime(TimestampSeconds.Builder expiryTime) {
            // The nested builder is built immediately, so later changes to it do not reach this
            // builder. A null builder throws NullPointerException here.
            this.expiryTime = expiryTime.build();
            return this;
        }

        /**
         * Instantiate a new instance of {@link FeeSchedule}.<br>
         * The current values of the fields of this {@link Builder} are used
         * to populate the new {@link FeeSchedule}.
         * <p>
         * No validation is performed on the content of the new {@link FeeSchedule}.
         * It is valid for the returned message to have default or missing values,
         * but applications are encouraged to perform validation prior to use in
         * sensitive contexts.
         *
         * @return A newly created {@link FeeSchedule} instance with the values
         * specified by this builder.
         */
        public FeeSchedule build() {
            // Values are passed through unchecked, so duplicate transaction types or a past expiry
            // are not rejected. The record keeps the builder's list reference, so a mutable list
            // passed in stays shared with the caller.
            return new FeeSchedule(transactionFeeSchedule, expiryTime);
        }
    }
}
