package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.CallContractOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.CallContractOutputProtoCodec;
import com.evnovia.hapi.block.stream.output.schema.CallContractOutputSchema;
import com.evnovia.hapi.node.contract.ContractFunctionResult;
import com.evnovia.hapi.streams.TransactionSidecarRecord;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Describes the format for the results from a {@code contractCallMethod} transaction.
 *
 * @param sidecars The sidecar records that resulted from the contract call.
 * @param contractCallResult
 */
public final class CallContractOutput {
    // Fields
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    @NonNull
    public static final Codec<CallContractOutput> PROTOBUF = new CallContractOutputProtoCodec();

    /**
     * JSON codec for reading and writing in ProtoJSON format
     */
    @NonNull
    public static final JsonCodec<CallContractOutput> JSON = new CallContractOutputJsonCodec();

    /**
     * Default instance
     */
    @NonNull
    public static final CallContractOutput DEFAULT = newBuilder().build();

    /**
     * The sidecar records that resulted from the contract call.
     */
    @NonNull
    private final List<TransactionSidecarRecord> sidecars;
    /**
     * Null means the call result is absent. DEFAULT holds null here, and hasContractCallResult and
     * the OrElse, OrThrow and if accessors all test for null.
     */
    @Nullable
    private final ContractFunctionResult contractCallResult;

    // Cache of Object methods
    private int $hashCode = -1;
    /**
     * Both caches use -1 to mean "not computed yet". A hash that really comes out as -1 is simply
     * computed again on each call, with the same result.
     */
    private int $protobufEncodedSize = -1;
    

    /**
     * Create a CallContractOutput object.
     * <p>
     * This is an immutable object. After creation the contents cannot be changed.
     * <p>
     * Use {@link #copyBuilder()} and {@link Builder#build()} to create a new instance
     * with different contents.
     *
     * @param sidecars The sidecar records that resulted from the contract call.
     * @param contractCallResult
     */
    public CallContractOutput(final List<TransactionSidecarRecord> sidecars,
            final ContractFunctionResult contractCallResult) {
    // A null list becomes an empty list, so sidecars is never null after construction and
    // sidecars() keeps its @NonNull promise. The list passed in is stored as given, not copied.
    this.sidecars = sidecars == null ? Collections.emptyList() : sidecars;
    this.contractCallResult = contractCallResult;
    }

    /**
     * The sidecar records that resulted from the contract call.
     * @return The sidecar records that resulted from the contract call.
     */
    @NonNull
    public List<TransactionSidecarRecord> sidecars() {
        // Returns the stored list itself. When it was set through the varargs builder method it is
        // the unmodifiable result of List.of.
        return sidecars;
    }
    
    @Nullable
    public ContractFunctionResult contractCallResult() {
        return contractCallResult;
    }
    
    // Object Methods
    /**
     * Get the number of bytes this object takes when written as protobuf.
     * The value is computed once and then cached.
     *
     * @return the size in bytes for this message when written as
     * protobuf.
     */
    public int protobufSize() {
        // Adds up the encoded size of each field once and caches the total. A total of 0 is cached
        // as well and is not computed again.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessageList(CallContractOutputSchema.SIDECARS, sidecars, TransactionSidecarRecord.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(CallContractOutputSchema.CONTRACT_CALL_RESULT, contractCallResult, ContractFunctionResult.PROTOBUF);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }


    /**
     * Override hashCode to generate an appropriate hash value for this object.
     */
    @Override
    public int hashCode() {
        // Folds each sidecar in list order, then the call result. For example, sidecar hashes a
        // and b give 31 * (31 * 1 + a) + b = 961 + 31a + b. A null element counts as 0, so [null]
        // gives 31.
        if ($hashCode == -1) {
            int result = 1;
            if (sidecars != null) {
                for (Object element : sidecars) {
                    if (element != null) result = 31 * result + element.hashCode();
                    else result = 31 * result;
                }
            }
        
            // DEFAULT's result is null, and equals(null) is false under the Object contract, so
            // any non-null result is mixed in and an absent one leaves the value unchanged.
            if (contractCallResult != null && !contractCallResult.equals(DEFAULT.contractCallResult)) result = 31 * result + contractCallResult.hashCode();

            // Once the hash code is computed, always return the same value. Hash code collisions
        // are expected for unequal objects.
            long hashCode = result;
            // These shift, add and xor steps spread the bits of the 31-based sum across the long.
            // For example, a starting value of 1 becomes 1 + 2^30 = 1073741825 after this step.
            // The cast below keeps only the low 32 bits.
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

    @Override
    public boolean equals(final Object that) {
        // Comparing getClass works like instanceof here because the class is final, and it also
        // turns away null.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }

        final CallContractOutput thatObj = (CallContractOutput) that;
        if (this.sidecars == null && thatObj.sidecars != null) return false;
        // List.equals compares element by element in order, so the same sidecars in a different
        // order are not equal. This matches the order-dependent hash above.
        if (this.sidecars != null && !this.sidecars.equals(thatObj.sidecars)) return false;
        if (this.contractCallResult == null && thatObj.contractCallResult != null) return false;
        if (this.contractCallResult != null && !this.contractCallResult.equals(thatObj.contractCallResult)) return false;
        return true;
    }
    
    /*
     * Override toString to return a readable representation of this object.
     */
    @Override
    @NonNull
    public String toString() {
      // Relies on the toString of the list and of the result. An absent result prints as "null".
      return "CallContractOutput[sidecars=" + sidecars + ", contractCallResult=" + contractCallResult + "]";
    }
    
    /**
     * Method returns if contractCallResult is not null. As this field is not a simple field its null value represents
     * its absent value.
     *
     * @return true if contractCallResult is not null
     */
    public boolean hasContractCallResult() {
        return contractCallResult != null;
    }

    /**
     * Get a ContractFunctionResult value if set, otherwise return the defaultValue.
     * <p>
     * This method is a shortcut for:<br>
     * {@code hasContractCallResult() ? contractCallResult() : defaultValue}
     * </p>
     *
     * @param defaultValue a ContractFunctionResult object to return if this optional
     * ContractFunctionResult object doesn't have a value
     * @return a ContractFunctionResult field value, else the default
     */
    @NonNull
    public ContractFunctionResult contractCallResultOrElse(@NonNull final ContractFunctionResult defaultValue) {
        // defaultValue is returned exactly as passed, without any null check.
        return hasContractCallResult() ? contractCallResult : defaultValue;
    }

    /**
     * Get a ContractFunctionResult value, or throw a NullPointerException.
     * <p>
     * <strong>Only</strong> call this method when you <strong>know</strong> that a value is
     * non-null. If the value is null the null pointer exception is thrown.
     * </p>
     * <p>
     * This method is a shortcut for:<br>
     * {@code Objects.requireNonNull(contractCallResult());}
     *
     * @throws NullPointerException if the ContractFunctionResult object is null
     * @return a ContractFunctionResult value or throws an exception
     */
    @NonNull
    public ContractFunctionResult contractCallResultOrThrow() {
        return Objects.requireNonNull(contractCallResult, "Field contractCallResult is null");
    }

    /**
     * Pass a ContractFunctionResult field value to a consumer if it is set.
     * <p>
     * This method is a shortcut for:<br>
     * {@code if(hasContractCallResult()) ifPresent.accept(contractCallResult())}
     * @param ifPresent the consumer to receive the value if it is not null
     */
    public void ifContractCallResult(@NonNull final Consumer<ContractFunctionResult> ifPresent) {
        if (hasContractCallResult()) ifPresent.accept(contractCallResult);
    }

    // Builder
    /**
     * Return a new builder that is pre-filled with the values contained in this object.
     * @return A new CallContractOutput builder that contains the values from this object.
     */
    @NonNull
    public Builder copyBuilder() {
        // The new builder starts with this instance's own list reference, not a copy.
        return new Builder(sidecars, contractCallResult);
    }

    /**
     * Starts with an empty list and no result, so calling build() right away gives an object equal
     * to DEFAULT.
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for <b>CallContractOutput</b>
     */
    public static final class Builder {
        // Fields
        @NonNull
        private List<TransactionSidecarRecord> sidecars = Collections.emptyList();
        @Nullable
        private ContractFunctionResult contractCallResult = null;

        /**
         * Create an empty CallContractOutput Builder.
         */
        public Builder() {
        }

        /**
         * Create a CallContractOutput Builder pre-filled with the given values.
         * @param sidecars The sidecar records that resulted from the contract call.
         * @param contractCallResult
         */
        public Builder(final List<TransactionSidecarRecord> sidecars,
                final ContractFunctionResult contractCallResult) {
            this.sidecars = sidecars == null ? Collections.emptyList() : sidecars;
            this.contractCallResult = contractCallResult;
        }

        /**
         * Build a CallContractOutput instance.
         *
         * @return A new CallContractOutput instance
         */
        @NonNull
        public CallContractOutput build() {
            return new CallContractOutput(this.sidecars, this.contractCallResult);
        }

        /**
         * The sidecar records that resulted from the contract call.
         * @param sidecars value to set
         * @return builder to continue working with
         */
        @NonNull
        public Builder sidecars(@NonNull final List<TransactionSidecarRecord> sidecars) {
            // A null list becomes an empty list, as in the constructor.
            this.sidecars = sidecars != null ? sidecars : Collections.emptyList();
            return this;
        }
        
        /**
         * The sidecar records that resulted from the contract call.
         * @param values varargs values. Warning! nulls are not allowed
         * @return builder to continue working with
         * @throws NullPointerException if any value is null
         */
        @NonNull
        public Builder sidecars(@NonNull final TransactionSidecarRecord... values) {
            // List.of throws NullPointerException on any null element and returns an unmodifiable
            // list. A null array gives an empty list. A bare null argument matches both sidecars
            // overloads and does not compile, so it has to be cast.
            this.sidecars = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
        /**
         * Passing null clears the result. A bare null argument matches both overloads and does not
         * compile, so it needs a typed null.
         */
        @NonNull
        public Builder contractCallResult(@Nullable final ContractFunctionResult contractCallResult) {
            this.contractCallResult = contractCallResult;
            return this;
        }

        @NonNull
        public Builder contractCallResult(final ContractFunctionResult.Builder builder) {
            // The builder is built at once, so later changes to it are not seen here. A null
            // builder throws NullPointerException.
            this.contractCallResult = builder.build();
            return this;
        }
    }
}
