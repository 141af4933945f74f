package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.streams.codec.ContractBytecodeJsonCodec;
import com.evnovia.hapi.streams.codec.ContractBytecodeProtoCodec;
import com.evnovia.hapi.streams.schema.ContractBytecodeSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Bytecode of a contract.
 *
 * @param contractId       the contract id
 * @param initcode         the initcode of the contract
 * @param runtimeBytecode  the runtime bytecode of the contract
 */
public final class ContractBytecode {
    /**
     * A {@link Codec} for parsing and writing as protobuf
     */
    public static final Codec<ContractBytecode> PROTOBUF = new ContractBytecodeProtoCodec();

    /**
     * A {@link JsonCodec} for parsing and writing as JSON
     */
    public static final JsonCodec<ContractBytecode> JSON = new ContractBytecodeJsonCodec();

    /**
     * A default instance trivially initialized.
     */
    public static final ContractBytecode DEFAULT = newBuilder().build();

    /**
     * the contract id
     */
    @Nullable
    private final ContractID contractId;

    /**
     * the initcode of the contract
     */
    @NonNull
    private final Bytes initcode;

    /**
     * the runtime bytecode of the contract
     */
    @NonNull
    private final Bytes runtimeBytecode;

    /**
     * Memoized hashCode for this object, lazily initialized
     */
    private int $hashCode = -1;

    /**
     * Memoized size of protobuf serialized object
     */
    private int $protobufEncodedSize = -1;

    /**
     * Constructor that uses {@link Builder} to set all properties
     *
     * @param contractId      the contract id
     * @param initcode        the initcode of the contract
     * @param runtimeBytecode the runtime bytecode of the contract
     */
    public ContractBytecode(ContractID contractId, Bytes initcode, Bytes runtimeBytecode) {
        // contractId may stay null, which means unset. The two byte fields are never null; a null
        // becomes Bytes.EMPTY.
        this.contractId = contractId;
        this.initcode = initcode != null ? initcode : Bytes.EMPTY;
        this.runtimeBytecode = runtimeBytecode != null ? runtimeBytecode : Bytes.EMPTY;
    }

    /**
     * the contract id
     *
     * @return there is no default value when the field is not present
     */
    public ContractID contractId() {
        return contractId;
    }

    /**
     * the initcode of the contract
     *
     * @return this is an immutable byte array, length 0 or more
     */
    public Bytes initcode() {
        return initcode;
    }

    /**
     * the runtime bytecode of the contract
     *
     * @return this is an immutable byte array, length 0 or more
     */
    public Bytes runtimeBytecode() {
        return runtimeBytecode;
    }

    /**
     * The protobuf encoded size of this object. It is calculated on the first call and
     * cached for later calls.
     *
     * @return The protobuf encoded size of this object
     */
    public int protobufSize() {
        // All fields are final, so the size computed on the first call stays valid. -1 means not
        // computed yet.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(ContractBytecodeSchema.CONTRACT_ID, contractId, ContractID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(ContractBytecodeSchema.INITCODE, initcode, true);
            _size += ProtoWriterTools.sizeOfBytes(ContractBytecodeSchema.RUNTIME_BYTECODE, runtimeBytecode, true);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Overridden equals method for ContractBytecode
     *
     * @param that The object to compare
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        // noinspection DataFlowIssue
        var thatObj = (ContractBytecode) that;
        // equals compares every field, default or not, while hashCode skips default-valued fields.
        // Equal objects still hash alike because their skipped fields are equal too.
        if (contractId == null && thatObj.contractId != null) return false;
        else if (contractId != null && !contractId.equals(thatObj.contractId)) return false;
        if (initcode == null && thatObj.initcode != null) return false;
        else if (initcode != null && !initcode.equals(thatObj.initcode)) return false;
        if (runtimeBytecode == null && thatObj.runtimeBytecode != null) return false;
        else if (runtimeBytecode != null && !runtimeBytecode.equals(thatObj.runtimeBytecode)) return false;
        return true;
    }

    /**
     * Overridden hash code method for ContractBytecode
     */
    @Override
    public int hashCode() {
        // -1 marks the hash as not computed. A mixed hash that happens to be -1 is simply
        // recomputed on each call.
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to its DEFAULT value (null id or empty bytes) adds nothing, not even
            // the multiply by 31. So initcode X with empty runtime bytecode hashes the same as
            // empty initcode with runtime bytecode X, and equals still tells them apart. DEFAULT
            // itself hashes from result 1.
            if (contractId != null && !contractId.equals(DEFAULT.contractId)) result = 31 * result + contractId.hashCode();
            if (initcode != null && !initcode.equals(DEFAULT.initcode)) result = 31 * result + initcode.hashCode();
            if (runtimeBytecode != null && !runtimeBytecode.equals(DEFAULT.runtimeBytecode)) result = 31 * result + runtimeBytecode.hashCode();
            // mix the bits of the accumulated hash
            long hashCode = (long) result;
            // The mix runs on a long so that high bits made by the left shifts feed back through
            // the right shifts before the cast keeps the low 32 bits.
            hashCode = hashCode + (hashCode << 30);
            hashCode = hashCode ^ (hashCode >>> 27);
            hashCode = hashCode + (hashCode << 16);
            hashCode = hashCode ^ (hashCode >>> 20);
            hashCode = hashCode + (hashCode << 5);
            hashCode = hashCode ^ (hashCode >>> 18);
            hashCode = hashCode + (hashCode << 10);
            hashCode = hashCode ^ (hashCode >>> 24);
            hashCode = hashCode + (hashCode << 30);
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Overridden toString method for ContractBytecode
     */
    @Override
    public String toString() {
        return "ContractBytecode[contractId=" + contractId + ", initcode=" + initcode + ", runtimeBytecode=" + runtimeBytecode + "]";
    }

    /**
     * Whether the field contractId is set
     *
     * @return true if contractId is not null
     */
    public boolean hasContractId() {
        return contractId != null;
    }

    /**
     * Gets the value of contractId if it is set, otherwise the given default value
     *
     * @param defaultValue the value returned when contractId is not set
     * @return the value of contractId or the default value
     */
    public ContractID contractIdOrElse(@NonNull ContractID defaultValue) {
        // defaultValue is returned unchecked when contractId is unset.
        return hasContractId() ? contractId : defaultValue;
    }

    /**
     * Gets the value of contractId, throwing if it is not set
     *
     * @return the value of contractId
     * @throws NullPointerException when contractId is not set
     */
    @NonNull
    public ContractID contractIdOrThrow() {
        return Objects.requireNonNull(contractId, "Field contractId is null");
    }

    /**
     * Helper method for executing an action on a field, it only executes the action on the
     * field if it is set
     *
     * @param ifSet is the lambda that acts on the field
     */
    public void ifContractId(@NonNull Consumer<ContractID> ifSet) {
        if (hasContractId()) ifSet.accept(contractId);
    }

    /**
     * Create a new builder with the fields of this object
     *
     * @return A new builder, with all the fields set to equal this object's fields.
     */
    public Builder copyBuilder() {
        // The new builder shares the current Bytes instances and contractId.
        return new Builder(contractId, initcode, runtimeBytecode);
    }

    /**
     * Create a new empty builder, to build ContractBytecode objects.
     *
     * @return A new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easily creating instances of ContractBytecode
     */
    public static final class Builder {
        /**
         * the contract id
         */
        @Nullable
        private ContractID contractId = null;

        /**
         * the initcode of the contract
         */
        @NonNull
        private Bytes initcode = Bytes.EMPTY;

        /**
         * the runtime bytecode of the contract
         */
        @NonNull
        private Bytes runtimeBytecode = Bytes.EMPTY;

        /**
         * Constructor that uses current state of ContractBytecode to set all properties
         *
         * @param contractId      the contract id
         * @param initcode        the initcode of the contract
         * @param runtimeBytecode the runtime bytecode of the contract
         */
        public Builder(ContractID contractId, Bytes initcode, Bytes runtimeBytecode) {
            this.contractId = contractId;
            this.initcode = initcode != null ? initcode : Bytes.EMPTY;
            this.runtimeBytecode = runtimeBytecode != null ? runtimeBytecode : Bytes.EMPTY;
        }

        /**
         * Empty constructor
         */
        public Builder() {
        }

        /**
         * Builds the immutable record type ContractBytecode
         *
         * @return A ContractBytecode instance built by this builder.
         */
        public ContractBytecode build() {
            return new ContractBytecode(this.contractId, this.initcode, this.runtimeBytecode);
        }

        /**
         * the contract id
         * <p>
         * This field is optional and can be unset using (Builder) null
         *
         * @param value the contract id
         */
        public Builder contractId(@Nullable ContractID value) {
            // null clears the id. A bare null literal matches both contractId overloads and does
            // not compile, so cast it to ContractID.
            this.contractId = value;
            return this;
        }

        /**
         * the contract id
         * <p>
         * This method will build and set the value for the builder.
         *
         * @param builder the contract id
         */
        public Builder contractId(ContractID.Builder builder) {
            // The nested builder is built at call time. A null builder throws
            // NullPointerException.
            this.contractId = builder.build();
            return this;
        }

        /**
         * the initcode of the contract
         * <p>
         * This field will always be set, use zero length Bytes to unset
         *
         * @param value the initcode of the contract
         */
        public Builder initcode(@NonNull Bytes value) {
            // null falls back to Bytes.EMPTY, which is the same as clearing the field.
            this.initcode = value != null ? value : Bytes.EMPTY;
            return this;
        }

        /**
         * the runtime bytecode of the contract
         * <p>
         * This field will always be set, use zero length Bytes to unset
         *
         * @param value the runtime bytecode of the contract
         */
        public Builder runtimeBytecode(@NonNull Bytes value) {
            this.runtimeBytecode = value != null ? value : Bytes.EMPTY;
            return this;
        }
    }
}
