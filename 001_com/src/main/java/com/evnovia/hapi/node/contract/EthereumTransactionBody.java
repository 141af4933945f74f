package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.contract.codec.EthereumTransactionBodyJsonCodec;
import com.evnovia.hapi.node.contract.codec.EthereumTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Transaction body carrying Ethereum transaction data.
 *
 * @param ethereumData
 * - The Ethereum transaction data.
 * @param callData
 * - The file holding the call data.
 * @param maxGasAllowance
 * - The maximum gas allowance.
 */
public record EthereumTransactionBody(
        Bytes ethereumData, @Nullable FileID callData, long maxGasAllowance) {
    /**
    * A PBJ codec for serializing object in protobuf format.
    */
    public static final Codec<EthereumTransactionBody> PROTOBUF = new EthereumTransactionBodyProtoCodec();

    /**
     * A JSON codec for serializing object to and from JSON.
     */
    public static final JsonCodec<EthereumTransactionBody> JSON = new EthereumTransactionBodyJsonCodec();

    /**
     * Empty ethereumData, null callData and a maxGasAllowance of 0, taken from the builder's
     * starting values.
     */
    public static final EthereumTransactionBody DEFAULT = newBuilder().build();

    /**
     * Convenience method to check if the {@code callData} field is non-null.
     * @return true if and only if the field contains a value.
     */
    public boolean hasCallData() {
       // Only callData is optional; ethereumData and maxGasAllowance have no has-method.
       return (this.callData != null);
    }

    /**
     * Accessor method for the {@code callData} field.
     * <p>
     * If {@link #hasCallData} returns true, then this getter returns the
     * value. Otherwise, it returns the supplied default value.
     *
     * @param defaultValue The value to use if {@code callData}
     * has no value set.
     * @return The value of the {@code callData} field if it has a value,
     * or the supplied value if no value is set.
     */
    public FileID callDataOrElse(@NonNull FileID defaultValue) {
       // The default is returned as given and is not checked for null here.
       return hasCallData() ? callData : defaultValue;
    }

    /**
     * Accessor method for the {@code callData} field.
     * <p>
     * If {@link #hasCallData} returns true, then this getter returns the
     * value. Otherwise, it throws a {@link NullPointerException}.
     *
     * @return The value of the {@code callData} field.
     */
    @NonNull
    public FileID callDataOrThrow() {
       return Objects.requireNonNull(callData, "Field callData is null");
    }

    /**
     * Conditional execution method based on the presence of the {@code callData} field.
     * If the field has a non-null value, the behavior defined in {@code ifPresent} is
     * executed with that value. Otherwise, no action is performed.
     *
     * @param ifPresent A behavioral definition for the case where {@code callData}
     * has a non-null value.
     */
    public void ifCallData(@NonNull Consumer<FileID> ifPresent) {
       if (hasCallData()) {
          // The consumer is not called when callData is null.
          ifPresent.accept(callData);
       }
    }

    /**
     * Create a {@link Builder} initialized with the
     * field values of this {@link EthereumTransactionBody}.
     *
     * @return A {@link Builder} initialized from this {@link EthereumTransactionBody}
     */
    public Builder copyBuilder() {
        return new Builder(
            ethereumData,
            callData,
            maxGasAllowance);
    }

    /**
     * Create a new {@link Builder} for creating instances of this immutable object.
     *
     * @return A new builder for {@link EthereumTransactionBody} objects.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for immutable {@link EthereumTransactionBody} objects.
     */
    public static final class Builder {
        /**
         * Starts as empty bytes rather than null. With no compact constructor, a null passed to a
         * setter or the copy constructor reaches the record unchanged.
         */
        private Bytes ethereumData = Bytes.EMPTY;
        private FileID callData = null;
        /**
         * A primitive, so it is always present and defaults to 0.
         */
        private long maxGasAllowance = 0L;

        /**
         * Create an empty {@link Builder}.
         */
        public Builder() {}

        /**
         * Create a {@link Builder} pre-populated with values from an existing
         * {@link EthereumTransactionBody}.
         *
         * @param ethereumData pre-populated value field from an existing {@link EthereumTransactionBody}
         * object.
         * @param callData pre-populated value field from an existing {@link EthereumTransactionBody}
         * object.
         * @param maxGasAllowance pre-populated value field from an existing {@link EthereumTransactionBody}
         * object.
         */
        public Builder(
                final Bytes ethereumData,
                final FileID callData,
                final long maxGasAllowance
        ) {
            // All values are stored as given, with no null or range checks.
            this.ethereumData = ethereumData;
            this.callData = callData;
            this.maxGasAllowance = maxGasAllowance;
        }

        /**
        * Build a {@link EthereumTransactionBody} object from the field values
        * provided to this {@link Builder}.
        *
        * @return A new {@link EthereumTransactionBody} object
        */
        public EthereumTransactionBody build() {
            return new EthereumTransactionBody(
                ethereumData,
                callData,
                maxGasAllowance);
        }


        /**
         * Sets the ethereumData field value of this {@link EthereumTransactionBody} object.
         * @param ethereumData the value to set.
         * @return This builder.
         */
        public Builder ethereumData(Bytes ethereumData) {
            // Null is accepted here and is not replaced by the empty default.
            this.ethereumData = ethereumData;
            return this;
        }

        /**
         * Sets the callData field value of this {@link EthereumTransactionBody} object.
         * @param callData the value to set.
         * @return This builder.
         */
        public Builder callData(FileID callData) {
            this.callData = callData;
            return this;
        }


        /**
         * Sets the callData field value of this {@link EthereumTransactionBody} object.
         * @param builder A builder representing the callData value to set.
         * @return This builder.
         */
        public Builder callData(FileID.Builder builder) {
            // Built at call time; a null builder throws a NullPointerException.
            this.callData = builder.build();
            return this;
        }

        /**
         * Sets the maxGasAllowance field value of this {@link EthereumTransactionBody} object.
         * @param maxGasAllowance the value to set.
         * @return This builder.
         */
        public Builder maxGasAllowance(long maxGasAllowance) {
            // Any long is stored, including 0 and negative values.
            this.maxGasAllowance = maxGasAllowance;
            return this;
        }
    } // End of Builder Class
}
