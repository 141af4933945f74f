package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.contract.codec.ContractCallTransactionBodyJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractCallTransactionBodyProtoCodec;
import com.evnovia.hapi.node.contract.schema.ContractCallTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Call a function of the smart contract instance at the given ID.
 */
public final class ContractCallTransactionBody {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<ContractCallTransactionBody> PROTOBUF = new ContractCallTransactionBodyProtoCodec();

    /**
     * JSON codec for reading and writing in protobuf JSON format.
     */
    public static final JsonCodec<ContractCallTransactionBody> JSON = new ContractCallTransactionBodyJsonCodec();

    /**
     * A default instance with all fields set to their default values.
     */
    public static final ContractCallTransactionBody DEFAULT = newBuilder().build();

    /**
     * The smart contract instance to call
     */
    @Nullable
    private final ContractID contractID;
    /**
     * maximum amount of gas to use for the call.
     */
    private final long gas;
    /**
     * number of tinybars sent
     */
    private final long amount;
    /**
     * the parameters to pass to the contract function.
     */
    @NonNull
    private final Bytes functionParameters;

    // Cache of the hash code for the message
    private int $hashCode = -1;

    // Cache of the protobuf encoded size of this object, so that we don't have to compute that every time
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new ContractCallTransactionBody object.
     *
     * @param contractID The smart contract instance to call
     * @param gas maximum amount of gas to use for the call.
     * @param amount number of tinybars sent
     * @param functionParameters the parameters to pass to the contract function.
     */
    public ContractCallTransactionBody(
            final ContractID contractID, final long gas, final long amount, final Bytes functionParameters) {
        this(contractID, gas, amount, functionParameters, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public ContractCallTransactionBody(
            final ContractID contractID, final long gas, final long amount, final Bytes functionParameters,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Values are stored as given with no range check, so negative gas or amount pass through
        // unchanged.
        this.contractID = contractID;
        this.gas = gas;
        this.amount = amount;
        // A null here is replaced by Bytes.EMPTY, so functionParameters() never returns null. An
        // instance built with null equals one built with Bytes.EMPTY.
        this.functionParameters = functionParameters != null ? functionParameters : Bytes.EMPTY;
    }

    /**
     * The smart contract instance to call
     * @return value of {@code contractID} property, possibly {@code null}
     */
    public ContractID contractID() {
        return contractID;
    }

    /**
     * maximum amount of gas to use for the call.
     * @return value of {@code gas} property
     */
    public long gas() {
        return gas;
    }

    /**
     * number of tinybars sent
     * @return value of {@code amount} property
     */
    public long amount() {
        return amount;
    }

    /**
     * the parameters to pass to the contract function.
     * @return value of {@code functionParameters} property
     */
    public Bytes functionParameters() {
        return functionParameters;
    }

    /**
     * Gets the unknown fields from parsing this {@code ContractCallTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Return the number of bytes required to write this object to the wire protobuf format. The value is
     * computed once and then cached.
     * @return size in bytes of the protobuf encoded form of this object.
     */
    public int protobufSize() {
        // If we have a valid cached value, then return it
        if ($protobufEncodedSize == -1) {
            // The cache is not synchronized, but the fields are final, so racing threads store the
            // same size. An encoded size is not negative, so -1 can only mean "not yet computed".
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(
                    ContractCallTransactionBodySchema.CONTRACT_ID, contractID, ContractID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(ContractCallTransactionBodySchema.GAS, gas, true);
            _size += ProtoWriterTools.sizeOfLong(ContractCallTransactionBodySchema.AMOUNT, amount, true);
            _size += ProtoWriterTools.sizeOfBytes(
                    ContractCallTransactionBodySchema.FUNCTION_PARAMETERS, functionParameters, true);

            // Cache the result and return it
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
     * Compute and return the hash code.
     *
     * @return The hash code for this object.
     */
    @Override
    public int hashCode() {
        // If we have a previously computed hash code, then we must have cached hash code.
        // Return it.
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to its value in DEFAULT adds nothing. For example, with only amount
            // set to 5, result is 31 * 1 + Long.hashCode(5) = 36 before mixing. DEFAULT is read
            // here, so this must not run before DEFAULT is assigned.
            if (contractID != null && !contractID.equals(DEFAULT.contractID)) {
                result = 31 * result + contractID.hashCode();
            }
            if (gas != DEFAULT.gas) {
                result = 31 * result + Long.hashCode(gas);
            }
            if (amount != DEFAULT.amount) {
                result = 31 * result + Long.hashCode(amount);
            }
            if (functionParameters != null && !functionParameters.equals(DEFAULT.functionParameters)) {
                result = 31 * result + functionParameters.hashCode();
            }

            // Alternating shift-add and shift-xor rounds spread each input bit across the word
            // before the cast keeps the low 32 bits. For result 1, the first two steps give
            // 1073741825 and then 1073741833.
            long hashCode = (long) result;
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            // If the mixed value happens to be -1, it looks the same as "not computed" and is
            // recomputed on every call, with the same answer each time.
            this.$hashCode = (int) hashCode;
        }
        return this.$hashCode;
    }

    /**
     * Standard equals - compares every field, recursively, to determine if they are equal or not.
     *
     * @param that The object to compare to.
     * @return true if these objects are equal
     */
    @Override
    public boolean equals(final Object that) {
        // Comparing classes rather than using instanceof keeps equals symmetric. The class is
        // final, so no subclass can match.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }

        final ContractCallTransactionBody thatObj = (ContractCallTransactionBody) that;
        if (this.contractID == null) {
            if (thatObj.contractID != null) {
                return false;
            }
        } else {
            if (!this.contractID.equals(thatObj.contractID)) {
                return false;
            }
        }
        if (this.gas != thatObj.gas) {
            return false;
        }
        if (this.amount != thatObj.amount) {
            return false;
        }
        // The last field's comparison is returned directly instead of falling through.
        if (this.functionParameters == null) {
            return thatObj.functionParameters == null;
        } else {
            return this.functionParameters.equals(thatObj.functionParameters);
        }
    }

    /**
     * Convert this object to a String representation, suitable for display.
     *
     * @return A String representing the contents of this object.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ContractCallTransactionBody[");
        sb.append("contractID=").append(contractID).append(", ");
        sb.append("gas=").append(gas).append(", ");
        sb.append("amount=").append(amount).append(", ");
        sb.append("functionParameters=").append(functionParameters).append("]");

        return sb.toString();
    }

    /**
     * The smart contract instance to call
     * @return true if the {@code contractID} field is set (is not null)
     */
    public boolean hasContractID() {
        return contractID != null;
    }

    /**
     * The smart contract instance to call
     * @return value of {@code contractID} property or the default value if not set
     */
    public ContractID contractIDOrElse(@NonNull final ContractID defaultValue) {
        // When contractID is absent, the given default is returned as is, without a null check.
        return hasContractID() ? this.contractID : defaultValue;
    }

    /**
     * The smart contract instance to call
     * @return value of {@code contractID} property, or throw if not set
     * @throws NullPointerException if {@link #hasContractID()} is false
     */
    @NonNull
    public ContractID contractIDOrThrow() {
        // Throws NullPointerException with this message when contractID is absent, rather than
        // returning null.
        return Objects.requireNonNull(contractID, "Field contractID is null");
    }

    /**
     * The smart contract instance to call
     * @param ifPresent a Consumer to invoke with the value of {@code contractID} if present
     */
    public void ifContractID(@NonNull final Consumer<ContractID> ifPresent) {
        // The consumer is not called at all when contractID is absent.
        if (hasContractID()) {
            ifPresent.accept(this.contractID);
        }
    }

    /**
     * Convenience method to return a Builder with all fields copied from this object.
     * <p>
     * This can be used to "edit" a copy of this item, though because the fields are immutable,
     * you will receive a new copy when you call {@link Builder#build()}.
     *
     * @return A Builder object with all fields set to match this object.
     */
    public Builder copyBuilder() {
        // The builder starts with the same field references. This object stays unchanged whatever
        // the builder is later set to.
        return new Builder(contractID, gas, amount, functionParameters);
    }

    /**
     * Convenience method to create a builder for this object.
     *
     * @return A Builder object with all fields default or null.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder class for building instances of ContractCallTransactionBody.
     */
    public static final class Builder {
        /**
         * These initial values are exactly what DEFAULT holds, since DEFAULT is
         * newBuilder().build(). hashCode skips any field equal to them.
         */
        @Nullable
        private ContractID contractID = null;
        private long gas = 0L;
        private long amount = 0L;
        @NonNull
        private Bytes functionParameters = Bytes.EMPTY;

        /**
         * Create a new empty Builder.
         */
        public Builder() {}

        /**
         * Create a new Builder that is pre-populated with the supplied values.
         *
         * @param contractID The smart contract instance to call
         * @param gas maximum amount of gas to use for the call.
         * @param amount number of tinybars sent
         * @param functionParameters the parameters to pass to the contract function.
         */
        public Builder(
                final ContractID contractID, final long gas, final long amount, final Bytes functionParameters) {
            this.contractID = contractID;
            this.gas = gas;
            this.amount = amount;
            this.functionParameters = functionParameters != null ? functionParameters : Bytes.EMPTY;
        }

        /**
         * Construct a new ContractCallTransactionBody from this Builder.
         *
         * @return a new ContractCallTransactionBody object.
         */
        public ContractCallTransactionBody build() {
            // Each call creates a new instance, so changing the builder afterwards leaves earlier
            // results untouched.
            return new ContractCallTransactionBody(contractID, gas, amount, functionParameters);
        }

        /**
         * The smart contract instance to call
         *
         * @param contractID the new contractID
         * @return this builder
         */
        public Builder contractID(@Nullable final ContractID contractID) {
            this.contractID = contractID;
            return this;
        }

        /**
         * The smart contract instance to call
         *
         * @param builder the builder for ContractID of the new contractID
         * @return this builder
         */
        public Builder contractID(ContractID.Builder builder) {
            // The nested builder is built now, so later changes to it do not reach this field. A
            // null builder throws NullPointerException.
            this.contractID = builder.build();
            return this;
        }

        /**
         * maximum amount of gas to use for the call.
         *
         * @param gas the new gas
         * @return this builder
         */
        public Builder gas(final long gas) {
            this.gas = gas;
            return this;
        }

        /**
         * number of tinybars sent
         *
         * @param amount the new amount
         * @return this builder
         */
        public Builder amount(final long amount) {
            this.amount = amount;
            return this;
        }

        /**
         * the parameters to pass to the contract function.
         *
         * @param functionParameters the new functionParameters
         * @return this builder
         */
        public Builder functionParameters(@NonNull final Bytes functionParameters) {
            // Despite the @NonNull annotation, null is accepted and stored as Bytes.EMPTY,
            // matching the constructor.
            this.functionParameters = functionParameters != null ? functionParameters : Bytes.EMPTY;
            return this;
        }
    }
}
