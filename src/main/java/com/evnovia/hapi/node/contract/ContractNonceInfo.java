package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.contract.codec.ContractNonceInfoJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractNonceInfoProtoCodec;
import com.evnovia.hapi.node.contract.schema.ContractNonceInfoSchema;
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
 * Nonce information of a contract.
 */
public final class ContractNonceInfo {
    /**
     * A Codec for parsing ContractNonceInfo objects from protobuf
     */
    public static final Codec<ContractNonceInfo> PROTOBUF = new ContractNonceInfoProtoCodec();

    /**
     * A Codec for parsing ContractNonceInfo objects from JSON streams
     */
    public static final JsonCodec<ContractNonceInfo> JSON = new ContractNonceInfoJsonCodec();

    /**
     * A default instance of ContractNonceInfo containing all default values.
     */
    public static final ContractNonceInfo DEFAULT = ContractNonceInfo.newBuilder().build();

    /**
     * ID of the contract the nonce information is for.
     */
    @Nullable
    private final ContractID contractId;
    /**
     * Nonce of the contract.
     */
    private final long nonce;

    /**
     * Both caches use -1 to mean "not computed yet". The fields are final, so a value once cached
     * never goes stale. A hash of exactly -1 is simply recomputed on each call.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Nonce information of a contract.
     * @param contractId ID of the contract the nonce information is for.
     * @param nonce Nonce of the contract.
     */
    public ContractNonceInfo(
            final ContractID contractId, 
            final long nonce) {
        this(contractId, nonce, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public ContractNonceInfo(
            final ContractID contractId, 
            final long nonce,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.contractId = contractId;
        // Any long is accepted for nonce, including negative values, and there is no range check.
        this.nonce = nonce;
    }

    /**
     * Gets ID of the contract the nonce information is for.
     * @return the value of the contractId field
     */
    public ContractID contractId() {
        return this.contractId;
    }

    /**
     * Gets Nonce of the contract.
     * @return the value of the nonce field
     */
    public long nonce() {
        return this.nonce;
    }

    /**
     * Gets the unknown fields from parsing this {@code ContractNonceInfo}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Computes the size of this object in protobuf bytes
     * @return size of this object in protobuf bytes
     */
    public int protobufSize() {
        // The size is computed once and cached.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(ContractNonceInfoSchema.CONTRACT_ID, contractId, ContractID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(ContractNonceInfoSchema.NONCE, nonce, true);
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
     * Override hashCode for this object
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // An unset contractId matches DEFAULT and adds nothing. Reading DEFAULT here relies on
            // the hash being computed lazily.
            if (contractId != null && !contractId.equals(DEFAULT.contractId)) result = 31 * result + contractId.hashCode();
            // A nonce of 0 equals DEFAULT's and is skipped. With no contractId, nonce 5 gives
            // result 31 * 1 + 5 = 36 before mixing. Long.hashCode xors the high and low halves, so
            // nonce -1 folds to 0 and gives result 31, which still differs from the 1 that nonce 0
            // leaves.
            if (nonce != DEFAULT.nonce) result = 31 * result + Long.hashCode(nonce);
            // The shift steps spread the bits of result before the cast keeps the low 32 bits.
            long tmp = result;
            tmp += (tmp << 30);
            tmp ^= (tmp >>> 27);
            tmp += (tmp << 16);
            tmp ^= (tmp >>> 20);
            tmp += (tmp << 5);
            tmp ^= (tmp >>> 18);
            tmp += (tmp << 10);
            tmp ^= (tmp >>> 24);
            tmp += (tmp << 30);
            $hashCode = (int)tmp;
        }
        return $hashCode;
    }

    /**
     * Override equals for this object
     */
    @Override
    public boolean equals(final Object that) {
        // Exact class match is required, and both contractId and nonce must be equal.
        if (that == null || this.getClass() != that.getClass()) return false;
        ContractNonceInfo thatObj = (ContractNonceInfo) that;
        if (contractId == null && thatObj.contractId != null) return false;
        if (contractId != null && !contractId.equals(thatObj.contractId)) return false;
        if (nonce != thatObj.nonce) return false;
        return true;
    }

    /**
     * A human readable string for this object. Useful
     * for testing and debugging. 
     */
    @Override
    public String toString() {
        return "ContractNonceInfo" + "[contractId=" + contractId + ", nonce=" + nonce + "]";
    }

    /**
     * Return true if field contractId is set
     * @return true if field contractId is set
     */
    public boolean hasContractId() {
        return contractId != null;
    }

    /**
     * Return the field if present, else return the defaultValue.
     * @param defaultValue the value to return if the field is not present
     * @return the value of this field if set, else the default value
     */
    public ContractID contractIdOrElse(@NonNull final ContractID defaultValue) {
        // defaultValue is returned only when contractId is null.
        return hasContractId() ? contractId : defaultValue;
    }

    /**
     * Return the field if present, else throw.
     * @return the value of this field if set, else throw
     * @throws NullPointerException if field not present
     */
    @NonNull
    public ContractID contractIdOrThrow() {
        return Objects.requireNonNull(contractId, "Field contractId is null");
    }

    /**
     * Run the given callback if this field is present. Do nothing if not present.
     * @param ifPresent callback to be run if present, accepts field value.
     */
    public void ifContractId(@NonNull final Consumer<ContractID> ifPresent) {
        if (hasContractId()) {
            ifPresent.accept(contractId);
        }
    }

    /**
     * Create a new Builder for this immutable object. Note, unlike normal builders,
     * this builder contains all fields from this object. The {@link Builder#build()} 
     * method will return a new object wrapping the fields from the builder
     * and does not modify this object.
     * @return a new builder containing all the contents of this object
     */
    public Builder copyBuilder() {
        return new Builder(contractId, nonce);
    }
    /**
     * Create a new Builder for this immutable object
     * @return a new builder with all fields set to default values
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for building ContractNonceInfo instances.
     */
    public static final class Builder {
        private ContractID contractId = null;
        /**
         * These defaults match DEFAULT: no contract ID and a nonce of 0.
         */
        private long nonce = 0L;

        /**
         * Create a new Builder with all fields default values
         */
        public Builder() {}

        /**
         * Create a new Builder with supplied field values
         */
        public Builder(final ContractID contractId, final long nonce) {
            this.contractId = contractId;
            this.nonce = nonce;
        }

        /**
         * Build a new ContractNonceInfo from the fields of this builder
         */
        public ContractNonceInfo build() {
            return new ContractNonceInfo(contractId, nonce);
        }

        /**
         * Set the field contractId
         * ID of the contract the nonce information is for.
         * @param contractId field value
         * @return builder
         */
        public Builder contractId(@Nullable final ContractID contractId) {
            this.contractId = contractId;
            return this;
        }

        /**
         * Set the field contractId from the supplied builder
         * ID of the contract the nonce information is for.
         * @param builder field builder value
         * @return builder
         */
        public Builder contractId(final ContractID.Builder builder) {
            // The nested builder is built immediately, so later changes to it do not carry over. A
            // null builder throws NullPointerException.
            this.contractId = builder.build();
            return this;
        }

        /**
         * Set the field nonce
         * Nonce of the contract.
         * @param nonce field value
         * @return builder
         */
        public Builder nonce(long nonce) {
            this.nonce = nonce;
            return this;
        }
    }
}
