package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.streams.codec.AllAccountBalancesJsonCodec;
import com.evnovia.hapi.streams.codec.AllAccountBalancesProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A capture of the account balances at a particular consensus time.
 * @param consensusTimestamp The consensus time at which the account
 *        balances were read from state
 * @param allAccounts A list of the account balances at the associated
 *        consensus time
 */
public record AllAccountBalances(
        @Nullable Timestamp consensusTimestamp,
        @Nullable List<SingleAccountBalances> allAccounts
) {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<AllAccountBalances> PROTOBUF = new AllAccountBalancesProtoCodec();
    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<AllAccountBalances> JSON = new AllAccountBalancesJsonCodec();
    /**
     * Default instance<br/>
     * An instance of this class with all fields set to their default values
     */
    public static final AllAccountBalances DEFAULT = newBuilder().build();

    /**
     * Getter for the field {@code consensusTimestamp}
     * Helper method that returns true if the field is set.
     * @return true iff this field was set in the source object
     */
    public boolean hasConsensusTimestamp() {
        return consensusTimestamp != null;
    }
    /**
     * The consensus time at which the account
     * balances were read from state
     * <p>
     * Helper method returns the value field
     * if it is not null, otherwise returns the provided default value
     * @param defaultValue if the field is not set in the protobuf, return
     *                     this value instead
     * @return the value of the field, or the provided default
     */
    public Timestamp consensusTimestampOrElse(@NonNull final Timestamp defaultValue) {
        // Only null counts as unset. An empty list or a default Timestamp is returned as it is,
        // not replaced by defaultValue.
        return hasConsensusTimestamp() ?
    consensusTimestamp : defaultValue;
    }
    /**
     * An accessor for the field that verifies the field was
     * set in we throw a {@code NullPointerException} if the field
     * was not set in the protobuf.
     * @return The value of the field
     * @throws NullPointerException if the field is not set
     */
    public @NonNull Timestamp consensusTimestampOrThrow() {
        return Objects.requireNonNull(consensusTimestamp,"Field consensusTimestamp is null");
    }
    /**
     * Executes the action presented by parameter
     * `ifPresent` if the value field is not null
     * @param ifPresent action to execute with the value
     */
    public void ifConsensusTimestamp(@NonNull final Consumer<Timestamp> ifPresent) {
        // Does nothing when the field is null; an empty list is still passed to ifPresent.
        if (hasConsensusTimestamp()) ifPresent.accept(consensusTimestamp);
    }
    /**
     * Getter for the field {@code allAccounts}
     * Helper method that returns true if the field is set.
     * @return true iff this field was set in the source object
     */
    public boolean hasAllAccounts() {
        // Only a null list counts as unset; an empty list counts as set.
        return allAccounts != null;
    }
    /**
     * A list of the account balances at the associated
     * consensus time
     * <p>
     * Helper method returns the value field
     * if it is not null, otherwise returns the provided default value
     * @param defaultValue if the field is not set in the protobuf, return
     *                     this value instead
     * @return the value of the field, or the provided default
     */
    public List<SingleAccountBalances> allAccountsOrElse(@NonNull final List<SingleAccountBalances> defaultValue) {
        return hasAllAccounts() ?
    allAccounts : defaultValue;
    }
    /**
     * An accessor for the field that verifies the field was
     * set in we throw a {@code NullPointerException} if the field
     * was not set in the protobuf.
     * @return The value of the field
     * @throws NullPointerException if the field is not set
     */
    public @NonNull List<SingleAccountBalances> allAccountsOrThrow() {
        return Objects.requireNonNull(allAccounts,"Field allAccounts is null");
    }
    /**
     * Executes the action presented by parameter
     * `ifPresent` if the value field is not null
     * @param ifPresent action to execute with the value
     */
    public void ifAllAccounts(@NonNull final Consumer<List<SingleAccountBalances>> ifPresent) {
        if (hasAllAccounts()) ifPresent.accept(allAccounts);
    }
    /**
     * Return a builder that has all field values copied from this {@link AllAccountBalances} instance.
     */
    public Builder copyBuilder() {
        // Passes the same list reference, so the builder and this record share one list object
        // until a setter replaces it.
        return new Builder(consensusTimestamp, allAccounts);
    }
    /**
     * Return a builder that can be used to build a new instance of this type from scratch.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for the immutable {@link AllAccountBalances} data type
     */
    public static final class Builder {
        private Timestamp consensusTimestamp = null;
        /**
         * Starts as an empty list, not null. So DEFAULT.hasAllAccounts() is true, while
         * DEFAULT.hasConsensusTimestamp() is false.
         */
        private List<SingleAccountBalances> allAccounts = Collections.emptyList();
        /**
         * Create an empty builder
         */
        public Builder() {
        }
        /**
         * Create a builder pre-populated with values from an existing instance to allow mutation style updates.
         @param consensusTimestamp field of AllAccountBalances
         @param allAccounts field of AllAccountBalances
         */
        public Builder(Timestamp consensusTimestamp, List<SingleAccountBalances> allAccounts) {
            this.consensusTimestamp = consensusTimestamp;
            // Stores the given references as they are, and null is allowed. A null list here
            // builds a record whose hasAllAccounts() is false.
            this.allAccounts = allAccounts;
        }
        /**
        * Build a new immutable instance of {@link AllAccountBalances} from the current state of this builder.
        *
        */
        public AllAccountBalances build() {
            // The record takes the builder's current references, so a list passed to
            // allAccounts(List) is shared, not copied.
            return new AllAccountBalances(consensusTimestamp, allAccounts);
        }

        /**
         * Builder setter for consensusTimestamp
         */
        public Builder consensusTimestamp(Timestamp consensusTimestamp) {
            this.consensusTimestamp = consensusTimestamp;
            return this;
        }
        /**
         * Builder setter for consensusTimestamp
         */
        public Builder consensusTimestamp(Timestamp.Builder builder) {
            // Builds the given builder right away and stores the result; a null builder throws
            // NullPointerException.
            this.consensusTimestamp =builder.build();
            return this;
        }
        /**
         * Builder setter for allAccounts
         */
        public Builder allAccounts(List<SingleAccountBalances> allAccounts) {
            // Passing null marks the field unset, unlike the builder's empty-list start value.
            this.allAccounts = allAccounts;
            return this;
        }

        /**
         * Builder setter for allAccounts
         */
        public Builder allAccounts(SingleAccountBalances... values) {
            // List.of yields an unmodifiable list and throws NullPointerException if any element
            // is null. With no arguments it gives an empty list, so the field stays set.
            this.allAccounts = List.of(values);
            return this;
        }
    }
}
