package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.CallContractOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.CallContractOutputProtoCodec;
import com.evnovia.hapi.block.stream.output.schema.CallContractOutputSchema;
import com.evnovia.hapi.node.contract.EvmTransactionResult;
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
 * Describes the format for the results from a {@code contractCallMethod} transaction.
 *
 * @param evmTransactionResult The result of the EVM transaction of the contract call.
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
     * Null means the call result is absent. DEFAULT holds null here, and hasEvmTransactionResult and
     * the OrElse, OrThrow and if accessors all test for null.
     */
    @Nullable
    private final EvmTransactionResult evmTransactionResult;

    // Unknown fields read by the parser, or null when there are none.
    private final List<UnknownField> $unknownFields;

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
     * @param evmTransactionResult The result of the EVM transaction of the contract call.
     */
    public CallContractOutput(final EvmTransactionResult evmTransactionResult) {
        this(evmTransactionResult, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public CallContractOutput(final EvmTransactionResult evmTransactionResult, final List<UnknownField> $unknownFields) {
        this.evmTransactionResult = evmTransactionResult;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * The result of the EVM transaction of the contract call.
     * @return The result of the EVM transaction, or null when absent.
     */
    @Nullable
    public EvmTransactionResult evmTransactionResult() {
        return evmTransactionResult;
    }

    /**
     * Gets the unknown fields from parsing this {@code CallContractOutput}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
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
            _size += ProtoWriterTools.sizeOfMessage(CallContractOutputSchema.EVM_TRANSACTION_RESULT, evmTransactionResult, EvmTransactionResult.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }


    /**
     * Override hashCode to generate an appropriate hash value for this object.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT's result is null, and equals(null) is false under the Object contract, so
            // any non-null result is mixed in and an absent one leaves the value unchanged.
            if (evmTransactionResult != null && !evmTransactionResult.equals(DEFAULT.evmTransactionResult)) result = 31 * result + evmTransactionResult.hashCode();
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }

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
        if (this.evmTransactionResult == null && thatObj.evmTransactionResult != null) return false;
        if (this.evmTransactionResult != null && !this.evmTransactionResult.equals(thatObj.evmTransactionResult)) return false;
        return getUnknownFields().equals(thatObj.getUnknownFields());
    }
    
    /*
     * Override toString to return a readable representation of this object.
     */
    @Override
    @NonNull
    public String toString() {
      // An absent result prints as "null".
      return "CallContractOutput[evmTransactionResult=" + evmTransactionResult + "]";
    }
    
    /**
     * Method returns if evmTransactionResult is not null. As this field is not a simple field its null value represents
     * its absent value.
     *
     * @return true if evmTransactionResult is not null
     */
    public boolean hasEvmTransactionResult() {
        return evmTransactionResult != null;
    }

    /**
     * Get a EvmTransactionResult value if set, otherwise return the defaultValue.
     * <p>
     * This method is a shortcut for:<br>
     * {@code hasEvmTransactionResult() ? evmTransactionResult() : defaultValue}
     * </p>
     *
     * @param defaultValue a EvmTransactionResult object to return if this optional
     * EvmTransactionResult object doesn't have a value
     * @return a EvmTransactionResult field value, else the default
     */
    @NonNull
    public EvmTransactionResult evmTransactionResultOrElse(@NonNull final EvmTransactionResult defaultValue) {
        // defaultValue is returned exactly as passed, without any null check.
        return hasEvmTransactionResult() ? evmTransactionResult : defaultValue;
    }

    /**
     * Get a EvmTransactionResult value, or throw a NullPointerException.
     * <p>
     * <strong>Only</strong> call this method when you <strong>know</strong> that a value is
     * non-null. If the value is null the null pointer exception is thrown.
     * </p>
     * <p>
     * This method is a shortcut for:<br>
     * {@code Objects.requireNonNull(evmTransactionResult());}
     *
     * @throws NullPointerException if the EvmTransactionResult object is null
     * @return a EvmTransactionResult value or throws an exception
     */
    @NonNull
    public EvmTransactionResult evmTransactionResultOrThrow() {
        return Objects.requireNonNull(evmTransactionResult, "Field evmTransactionResult is null");
    }

    /**
     * Pass a EvmTransactionResult field value to a consumer if it is set.
     * <p>
     * This method is a shortcut for:<br>
     * {@code if(hasEvmTransactionResult()) ifPresent.accept(evmTransactionResult())}
     * @param ifPresent the consumer to receive the value if it is not null
     */
    public void ifEvmTransactionResult(@NonNull final Consumer<EvmTransactionResult> ifPresent) {
        if (hasEvmTransactionResult()) ifPresent.accept(evmTransactionResult);
    }

    // Builder
    /**
     * Return a new builder that is pre-filled with the values contained in this object.
     * @return A new CallContractOutput builder that contains the values from this object.
     */
    @NonNull
    public Builder copyBuilder() {
        return new Builder(evmTransactionResult);
    }

    /**
     * Starts with no result, so calling build() right away gives an object equal to DEFAULT.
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
        @Nullable
        private EvmTransactionResult evmTransactionResult = null;

        /**
         * Create an empty CallContractOutput Builder.
         */
        public Builder() {
        }

        /**
         * Create a CallContractOutput Builder pre-filled with the given values.
         * @param evmTransactionResult The result of the EVM transaction of the contract call.
         */
        public Builder(final EvmTransactionResult evmTransactionResult) {
            this.evmTransactionResult = evmTransactionResult;
        }

        /**
         * Build a CallContractOutput instance.
         *
         * @return A new CallContractOutput instance
         */
        @NonNull
        public CallContractOutput build() {
            return new CallContractOutput(this.evmTransactionResult);
        }

        /**
         * Passing null clears the result. A bare null argument matches both overloads and does not
         * compile, so it needs a typed null.
         */
        @NonNull
        public Builder evmTransactionResult(@Nullable final EvmTransactionResult evmTransactionResult) {
            this.evmTransactionResult = evmTransactionResult;
            return this;
        }

        @NonNull
        public Builder evmTransactionResult(final EvmTransactionResult.Builder builder) {
            // The builder is built at once, so later changes to it are not seen here. A null
            // builder throws NullPointerException.
            this.evmTransactionResult = builder.build();
            return this;
        }
    }
}
