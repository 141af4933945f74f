package com.evnovia.hapi.node.consensus;

import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.consensus.codec.ConsensusMessageChunkInfoJsonCodec;
import com.evnovia.hapi.node.consensus.codec.ConsensusMessageChunkInfoProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Information on a submitted chunk of a larger message.
 * <p>
 * This message is part of a multi-part message, where the entire message is split into chunks
 * that are submitted separately and assembled again into a complete message.
 *
 * @param initialTransactionID
 *     The first transaction ID as a part of a chunked message.
 * @param total
 *     The total number of chunks in the message.
 * @param number
 *     The sequence number of this chunk within the message.
 */
public record ConsensusMessageChunkInfo(
        @Nullable
        TransactionID initialTransactionID,

        int total,

        int number) {
    /**
     * Protocol Buffers codec for parsing and writing the protobuf binary format.
     */
    public static final Codec<ConsensusMessageChunkInfo> PROTOBUF = new ConsensusMessageChunkInfoProtoCodec();

    /**
     * JSON codec for parsing and writing to the proto3 JSON format.
     */
    public static final JsonCodec<ConsensusMessageChunkInfo> JSON = new ConsensusMessageChunkInfoJsonCodec();

    /**
     * A constant representing a default instance of the object.
     */
    public static final ConsensusMessageChunkInfo DEFAULT = ConsensusMessageChunkInfo.newBuilder().build();

    /**
     * Helper to determine if the field `initialTransactionID` is set.
     *
     * @return true if the field `initialTransactionID` is set, false otherwise.
     */
    public boolean hasInitialTransactionID() {
        // Only initialTransactionID has presence helpers. total and number are primitives, so a 0
        // there cannot be told apart from a value that was never set.
        return initialTransactionID != null;
    }

    /**
     * If field `initialTransactionID` is set, return the value.
     * Otherwise, return the provided {@code defaultValue}.
     * <p>
     * The first transaction ID as a part of a chunked message.
     *
     * @param defaultValue A value to return if field `initialTransactionID` is not set.
     * @return `initialTransactionID` if field `initialTransactionID` is set, otherwise the provided {@code defaultValue}.
     */
    public TransactionID initialTransactionIDOrElse(@NonNull final TransactionID defaultValue) {
        // When the field is unset, the default is returned as given, even if it is null.
        return hasInitialTransactionID() ? initialTransactionID : defaultValue;
    }

    /**
     * If field `initialTransactionID` is set, return the value.
     * Otherwise, throw an exception.
     *
     * @return `initialTransactionID`.
     * @throws NullPointerException if field `initialTransactionID` is unset.
     */
    @NonNull
    public TransactionID initialTransactionIDOrThrow() {
        // This throws a NullPointerException naming initialTransactionID when the field is unset.
        return Objects.requireNonNull(initialTransactionID, "Field initialTransactionID is null");
    }

    /**
     * If field `initialTransactionID` is set, run the provided {@code ifPresent} function.
     * Otherwise, return.
     * <p>
     * The first transaction ID as a part of a chunked message.
     *
     * @param ifPresent A consumer function that runs if field `initialTransactionID` is set. The field is given as input. Must not be null.
     * @throws NullPointerException if field `initialTransactionID` is set and the function specified is null.
     */
    public void ifInitialTransactionID(@NonNull final Consumer<TransactionID> ifPresent) {
        // The consumer is not called when no initial transaction ID is set.
        if (hasInitialTransactionID()) {
            ifPresent.accept(initialTransactionID);
        }
    }

    /**
     * Utility method to easily create a new builder with the same contents as this object.
     *
     * @return a new {@link Builder} instance.
     */
    public Builder copyBuilder() {
        // The ints are copied by value, while the TransactionID reference is shared with the new
        // builder.
        return new Builder(initialTransactionID, total, number);
    }

    /**
     * Convenience static method to create a new {@link Builder}.
     *
     * @return a new Builder instance.
     */
    public static Builder newBuilder() {
        // A fresh builder starts with a null ID and both counts at 0, which is what DEFAULT holds.
        return new Builder();
    }

    /**
     * @return the `initialTransactionID` field, or null if unset.
     */
    @Nullable
    public TransactionID initialTransactionID() {
        // Explicit accessor so the nullability is annotated. total and number keep the record's
        // generated accessors.
        return initialTransactionID;
    }

    /**
     * Builder for {@link ConsensusMessageChunkInfo} instances.
     */
    public static final class Builder {

        /**
         * private field for initialTransactionID value
         */
        private TransactionID initialTransactionID = null;


        /**
         * private field for total value
         */
        private int total = 0;


        /**
         * private field for number value
         */
        private int number = 0;




        /**
         * Empty constructor. All values will be defaulted.
         */
        public Builder() {
            super();
        }

        /**
         * Constructor with a value for every field.
         *
         * @param initialTransactionID Constructor reference value
         *
         * @param total Constructor reference value
         *
         * @param number Constructor reference value
         *
         */
        public Builder(final TransactionID initialTransactionID, final int total, final int number) {
            super();
            this.initialTransactionID = initialTransactionID;
            this.total = total;
            // Any int values are accepted, including negatives and a number larger than total.
            this.number = number;
        }

// Chained build methods

        /**
         * Build a new {@link ConsensusMessageChunkInfo} instance.
         *
         * @return A new {@link ConsensusMessageChunkInfo}.
         */
        public ConsensusMessageChunkInfo build() {
            // total and number are not checked against each other here; the record takes them
            // exactly as set.
            return new ConsensusMessageChunkInfo(initialTransactionID, total, number);
        }

        /**
         * Sets the value to be used for the initialTransactionID field.
         * <p>
         * The first transaction ID as a part of a chunked message.
         *
         * @param value The new value to use for the initialTransactionID field.
         * @return A reference to this builder. Useful for "chained" field calls.
         */
        public Builder initialTransactionID(final TransactionID value) {
            // Passing null clears the ID.
            this.initialTransactionID = value;
            return this;
        }

        /**
         * Sets the initialTransactionID field to the value built by the given builder.
         * <p>
         * The first transaction ID as a part of a chunked message.
         *
         * @param builder The builder whose built value is used for the initialTransactionID field.
         * @return A reference to this builder. Useful for "chained" field calls.
         */
        public Builder initialTransactionID(final TransactionID.Builder builder) {
            // The nested builder is built during this call, and a null builder throws
            // NullPointerException.
            initialTransactionID = builder.build();
            return this;
        }


        /**
         * Sets the value to be used for the total field.
         * <p>
         * The total number of chunks in the message.
         *
         * @param value The new value to use for the total field.
         * @return A reference to this builder. Useful for "chained" field calls.
         */
        public Builder total(final int value) {
            // The value is stored without range checks, so zero or negative counts pass through.
            this.total = value;
            return this;
        }



        /**
         * Sets the value to be used for the number field.
         * <p>
         * The sequence number of this chunk within the message.
         *
         * @param value The new value to use for the number field.
         * @return A reference to this builder. Useful for "chained" field calls.
         */
        public Builder number(final int value) {
            // The value is not compared with total, and any int is stored.
            this.number = value;
            return this;
        }



    }
}
