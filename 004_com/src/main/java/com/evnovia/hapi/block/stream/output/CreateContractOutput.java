package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.CreateContractOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.CreateContractOutputProtoCodec;
import com.evnovia.hapi.block.stream.output.schema.CreateContractOutputSchema;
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
 * Describes the format for the results from a {@code contractCreateMethod} transaction.
 *
 * @param contractCreateResult The result of creating a contract.
 * @param sidecars The sidecar records that resulted from the contract creation.
 */
public final class CreateContractOutput {
    // Fields
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    @NonNull
    public static final Codec<CreateContractOutput> PROTOBUF = new CreateContractOutputProtoCodec();

    /**
     * JSON codec for reading and writing in ProtoJSON format
     */
    @NonNull
    public static final JsonCodec<CreateContractOutput> JSON = new CreateContractOutputJsonCodec();

    /**
     * Default instance
     */
    @NonNull
    public static final CreateContractOutput DEFAULT = newBuilder().build();

    /**
     * The sidecar records that resulted from the contract creation.
     */
    @NonNull
    private final List<TransactionSidecarRecord> sidecars;
    /**
     * The result of creating a contract.
     */
    @Nullable
    private final ContractFunctionResult contractCreateResult;

    // Cache of Object methods
    private int $hashCode = -1;
    /**
     * -1 marks both caches as "not computed yet". A hash that really equals -1 is recomputed each
     * time, with the same result.
     */
    private int $protobufEncodedSize = -1;
    

    /**
     * Create a CreateContractOutput object.
     * <p>
     * This is an immutable object. After creation the contents cannot be changed.
     * <p>
     * Use {@link #copyBuilder()} and {@link Builder#build()} to create a new instance
     * with different contents.
     *
     * @param sidecars The sidecar records that resulted from the contract creation.
     * @param contractCreateResult The result of creating a contract.
     */
    public CreateContractOutput(final List<TransactionSidecarRecord> sidecars,
            final ContractFunctionResult contractCreateResult) {
    // Null becomes an empty list, so sidecars is never null after this point. The list passed in
    // is kept by reference, not copied.
    this.sidecars = sidecars == null ? Collections.emptyList() : sidecars;
    this.contractCreateResult = contractCreateResult;
    }

    /**
     * The sidecar records that resulted from the contract creation.
     * @return The sidecar records that resulted from the contract creation.
     */
    @NonNull
    public List<TransactionSidecarRecord> sidecars() {
        // Returns the stored list itself. It is unmodifiable only when it came from the varargs
        // builder method, through List.of.
        return sidecars;
    }
    
    /**
     * The result of creating a contract.
     * @return The result of creating a contract.
     */
    @Nullable
    public ContractFunctionResult contractCreateResult() {
        return contractCreateResult;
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
        // The sum of both field sizes is worked out on the first call and then reused, even when
        // it is 0.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessageList(CreateContractOutputSchema.SIDECARS, sidecars, TransactionSidecarRecord.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(CreateContractOutputSchema.CONTRACT_CREATE_RESULT, contractCreateResult, ContractFunctionResult.PROTOBUF);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }


    /**
     * Override hashCode to generate an appropriate hash value for this object.
     */
    @Override
    public int hashCode() {
        // Sidecars are folded in list order before the create result. For example, hashes a and b
        // give 961 + 31a + b, and a single null element gives 31.
        if ($hashCode == -1) {
            int result = 1;
            if (sidecars != null) {
                for (Object element : sidecars) {
                    // A null element adds 0, so it still moves the value along by a factor of 31.
                    if (element != null) result = 31 * result + element.hashCode();
                    else result = 31 * result;
                }
            }
        
            // DEFAULT holds a null result, and equals(null) is false under the Object contract, so
            // every non-null result is mixed in and an absent one changes nothing.
            if (contractCreateResult != null && !contractCreateResult.equals(DEFAULT.contractCreateResult)) result = 31 * result + contractCreateResult.hashCode();

            // Once the hash code is computed, always return the same value. Hash code collisions
        // are expected for unequal objects.
            long hashCode = result;
            // These steps spread the bits of the 31-based sum. For example, 1 turns into 1 + 2^30
            // = 1073741825 at this first step. Only the low 32 bits survive the int cast.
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
        // Since the class is final, getClass equality acts like instanceof with a null check.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }

        final CreateContractOutput thatObj = (CreateContractOutput) that;
        if (this.sidecars == null && thatObj.sidecars != null) return false;
        // List.equals is order-sensitive, so reordered sidecars are unequal. This is consistent
        // with the ordered hash.
        if (this.sidecars != null && !this.sidecars.equals(thatObj.sidecars)) return false;
        if (this.contractCreateResult == null && thatObj.contractCreateResult != null) return false;
        if (this.contractCreateResult != null && !this.contractCreateResult.equals(thatObj.contractCreateResult)) return false;
        return true;
    }
    
    /*
     * Override toString to return a readable representation of this object.
     */
    @Override
    @NonNull
    public String toString() {
      // An absent result prints as "null", and the sidecars use the list's own toString.
      return "CreateContractOutput[sidecars=" + sidecars + ", contractCreateResult=" + contractCreateResult + "]";
    }
    
    /**
     * Method returns if contractCreateResult is not null. As this field is not a simple field its null value represents
     * its absent value.
     *
     * @return true if contractCreateResult is not null
     */
    public boolean hasContractCreateResult() {
        return contractCreateResult != null;
    }

    /**
     * Get a ContractFunctionResult value if set, otherwise return the defaultValue.
     * <p>
     * This method is a shortcut for:<br>
     * {@code hasContractCreateResult() ? contractCreateResult() : defaultValue}
     * </p>
     *
     * @param defaultValue a ContractFunctionResult object to return if this optional
     * ContractFunctionResult object doesn't have a value
     * @return a ContractFunctionResult field value, else the default
     */
    @NonNull
    public ContractFunctionResult contractCreateResultOrElse(@NonNull final ContractFunctionResult defaultValue) {
        // defaultValue goes back to the caller unchecked, so a null default comes back as null.
        return hasContractCreateResult() ? contractCreateResult : defaultValue;
    }

    /**
     * Get a ContractFunctionResult value, or throw a NullPointerException.
     * <p>
     * <strong>Only</strong> call this method when you <strong>know</strong> that a value is
     * non-null. If the value is null the null pointer exception is thrown.
     * </p>
     * <p>
     * This method is a shortcut for:<br>
     * {@code Objects.requireNonNull(contractCreateResult());}
     *
     * @throws NullPointerException if the ContractFunctionResult object is null
     * @return a ContractFunctionResult value or throws an exception
     */
    @NonNull
    public ContractFunctionResult contractCreateResultOrThrow() {
        return Objects.requireNonNull(contractCreateResult, "Field contractCreateResult is null");
    }

    /**
     * Pass a ContractFunctionResult field value to a consumer if it is set.
     * <p>
     * This method is a shortcut for:<br>
     * {@code if(hasContractCreateResult()) ifPresent.accept(contractCreateResult())}
     * @param ifPresent the consumer to receive the value if it is not null
     */
    public void ifContractCreateResult(@NonNull final Consumer<ContractFunctionResult> ifPresent) {
        if (hasContractCreateResult()) ifPresent.accept(contractCreateResult);
    }

    // Builder
    /**
     * Return a new builder that is pre-filled with the values contained in this object.
     * @return A new CreateContractOutput builder that contains the values from this object.
     */
    @NonNull
    public Builder copyBuilder() {
        // The builder receives this instance's list reference rather than a copy.
        return new Builder(sidecars, contractCreateResult);
    }

    @NonNull
    public static Builder newBuilder() {
        // Empty list and no result, so build() right away equals DEFAULT.
        return new Builder();
    }

    /**
     * Builder class for <b>CreateContractOutput</b>
     */
    public static final class Builder {
        // Fields
        @NonNull
        private List<TransactionSidecarRecord> sidecars = Collections.emptyList();
        @Nullable
        private ContractFunctionResult contractCreateResult = null;

        /**
         * Create an empty CreateContractOutput Builder.
         */
        public Builder() {
        }

        /**
         * Create a CreateContractOutput Builder pre-filled with the given values.
         * @param sidecars The sidecar records that resulted from the contract creation.
         * @param contractCreateResult The result of creating a contract.
         */
        public Builder(final List<TransactionSidecarRecord> sidecars,
                final ContractFunctionResult contractCreateResult) {
            // Same null-to-empty rule as the constructor, so build() never passes a null list.
            this.sidecars = sidecars == null ? Collections.emptyList() : sidecars;
            this.contractCreateResult = contractCreateResult;
        }

        /**
         * Build a CreateContractOutput instance.
         *
         * @return A new CreateContractOutput instance
         */
        @NonNull
        public CreateContractOutput build() {
            return new CreateContractOutput(this.sidecars, this.contractCreateResult);
        }

        /**
         * The sidecar records that resulted from the contract creation.
         * @param sidecars value to set
         * @return builder to continue working with
         */
        @NonNull
        public Builder sidecars(@NonNull final List<TransactionSidecarRecord> sidecars) {
            // A null list turns into an empty list rather than being stored.
            this.sidecars = sidecars != null ? sidecars : Collections.emptyList();
            return this;
        }
        
        /**
         * The sidecar records that resulted from the contract creation.
         * @param values varargs values. Warning! nulls are not allowed
         * @return builder to continue working with
         * @throws NullPointerException if any value is null
         */
        @NonNull
        public Builder sidecars(@NonNull final TransactionSidecarRecord... values) {
            // List.of throws NullPointerException on any null element and produces an unmodifiable
            // list. A null array yields an empty list, and a bare null argument does not compile
            // because both overloads accept it.
            this.sidecars = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
        /**
         * Null clears the result. A bare null argument matches both overloads and needs a typed
         * null to compile.
         */
        @NonNull
        public Builder contractCreateResult(@Nullable final ContractFunctionResult contractCreateResult) {
            this.contractCreateResult = contractCreateResult;
            return this;
        }

        @NonNull
        public Builder contractCreateResult(final ContractFunctionResult.Builder builder) {
            // Calls build() now, so edits to the builder afterwards are not picked up. A null
            // builder throws NullPointerException.
            this.contractCreateResult = builder.build();
            return this;
        }
    }
}
