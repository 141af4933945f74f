package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.ContractIDJsonCodec;
import com.evnovia.hapi.node.base.codec.ContractIDProtoCodec;
import com.evnovia.hapi.node.base.schema.ContractIDSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A unique identifier for a smart contract<br/>
 * Either a contract ID `shard`.`realm`.`contractNum`;
 * <p>
 * or the same `shard`.`realm` followed by an EVM address, that is, a
 * `shard`.`realm`.`evm_address`;
 */
public final class ContractID {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ContractID> PROTOBUF = new ContractIDProtoCodec();

    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<ContractID> JSON = new ContractIDJsonCodec();

    /** Default instance with all fields set to their default values */
    public static final ContractID DEFAULT = newBuilder().build();

    /** Shard number */
    private final long shardNum;
    /** Realm number */
    private final long realmNum;
    /** Contract, by number or by EVM address */
    private final OneOf<ContractOneOfType> contract;
    /** Cached hash code, -1 until computed. */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 until computed. */
    private int $protobufEncodedSize = -1;
    /** Bytes for unknown fields. */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * After construction contract is never null; an unset oneof is a OneOf value, not null. A
     * Builder holding a null contract fails here, at build().
     */
    public ContractID(long shardNum, long realmNum, OneOf<ContractOneOfType> contract) {
        this(shardNum, realmNum, contract, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public ContractID(long shardNum, long realmNum, OneOf<ContractOneOfType> contract,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.shardNum = shardNum;
        this.realmNum = realmNum;
        if (contract == null) {
            throw new NullPointerException("Parameter 'contract' must be supplied and can not be null");
        }
        this.contract = contract;
    }

    public long shardNum() {
        return shardNum;
    }

    public long realmNum() {
        return realmNum;
    }

    public OneOf<ContractOneOfType> contract() {
        return contract;
    }

    /**
     * Gets the unknown fields from parsing this {@code ContractID}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Shard and realm are always sized. For the oneof, only the active case adds bytes, so an
     * unset contract adds none. All fields are final, so the cached size stays valid.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(ContractIDSchema.SHARD_NUM, shardNum, true);
            _size += ProtoWriterTools.sizeOfLong(ContractIDSchema.REALM_NUM, realmNum, true);
            if (contract.kind() == ContractOneOfType.CONTRACT_NUM) {
                // The builder stores contractNum boxed as a Long. A OneOf of this kind holding
                // another value type would throw ClassCastException here.
                _size += ProtoWriterTools.sizeOfLong(ContractIDSchema.CONTRACT_NUM, (Long) contract.as(), true);
            }
            if (contract.kind() == ContractOneOfType.EVM_ADDRESS) {
                // The builder's evmAddress setter stores the value as Bytes.
                _size += ProtoWriterTools.sizeOfBytes(ContractIDSchema.EVM_ADDRESS, (RandomAccessData) contract.as(),
                        true);
            }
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

    @Override
    public int hashCode() {
        // A mixed hash of exactly -1 is recomputed on every call, and each call gives the same
        // value.
        if ($hashCode == -1) {
            // fields equal to their defaults do not contribute
            int result = 1;
            // DEFAULT shard and realm are 0, so zero values leave result unchanged.
            if (shardNum != DEFAULT.shardNum) {
                result = 31 * result + Long.hashCode(shardNum);
            }
            if (realmNum != DEFAULT.realmNum) {
                result = 31 * result + Long.hashCode(realmNum);
            }
            // DEFAULT.contract is the builder's starting CONTRACT_UNSET. A contract equal to it
            // contributes nothing to the hash.
            if (contract != null && !contract.equals(DEFAULT.contract)) {
                result = 31 * result + contract.hashCode();
            }
            // spread the bits of the combined result
            long hashCode = result;
            // The int result is sign-extended to long, passed through shift-add and xor-shift
            // steps, then cut to its low 32 bits. For result 1, the first two steps give
            // 1073741825 and then 1073741833.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(Object that) {
        // The class is final, so only ContractID instances can match, and null is rejected.
        if (that != null && getClass() == that.getClass()) {
            ContractID thatObj = (ContractID) that;
            if (shardNum != thatObj.shardNum) {
                return false;
            }
            if (realmNum != thatObj.realmNum) {
                return false;
            }
            if (contract == null && thatObj.contract != null) {
                return false;
            }
            if (contract != null && !contract.equals(thatObj.contract)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "ContractID[shardNum=" + shardNum + ", realmNum=" + realmNum + ", contract=" + contract + "]";
    }

    /**
     * Convenience getter for Contract Number<br/>
     * This will be `null` if the oneof {@link #contract()} is not set
     * or set to a type other than {@link com.evnovia.hapi.node.base.ContractID.ContractOneOfType#CONTRACT_NUM }
     *
     * @return Property getter; Will be `null` if unset
     */
    @Nullable
    public Long contractNum() {
        // Returns null when the contract is unset as well as when it holds an EVM address.
        return contract.kind() == ContractOneOfType.CONTRACT_NUM ? (Long) contract.value() : null;
    }

    /**
     * Determine if the {@link #contract()} field is set to
     * the {@link com.evnovia.hapi.node.base.ContractID.ContractOneOfType#CONTRACT_NUM } case.
     *
     * @return true if {@link #contract()} is set to the
     *         `com.evnovia.hapi.node.base.ContractID.ContractOneOfType#CONTRACT_NUM } case.
     */
    public boolean hasContractNum() {
        return contract.kind() == ContractOneOfType.CONTRACT_NUM;
    }

    /**
     * Get the value of the field
     * {@link com.evnovia.hapi.node.base.ContractID.ContractOneOfType#CONTRACT_NUM } if it is set
     * in the oneof named {@link #contract()}, else return the supplied default value.
     *
     * @param defaultValue The default value to return if the oneof does not have the requested value.
     * @return The value of the field
     *         `com.evnovia.hapi.node.base.ContractID.ContractOneOfType#CONTRACT_NUM } if set,
     *         or the default value if it is not set
     */
    public Long contractNumOrElse(@NonNull Long defaultValue) {
        // defaultValue is returned whenever the contract is not a number, including when it is
        // unset. defaultValue is not null-checked here.
        return hasContractNum() ? contractNum() : defaultValue;
    }

    /**
     * Get the value of the field
     * {@link com.evnovia.hapi.node.base.ContractID.ContractOneOfType#CONTRACT_NUM } if it is set
     * in the oneof named {@link #contract()}, else throw an exception.
     *
     * @return The value of the field
     *         `com.evnovia.hapi.node.base.ContractID.ContractOneOfType#CONTRACT_NUM } if set
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public Long contractNumOrThrow() {
        // Throws NullPointerException both for an unset contract and for an EVM address.
        return Objects.requireNonNull(contractNum(), "Field " + "contractNum" + " is null");
    }

    /**
     * Convenience getter for EVM address<br/>
     * This will be `null` if the oneof {@link #contract()} is not set
     * or set to a type other than {@link com.evnovia.hapi.node.base.ContractID.ContractOneOfType#EVM_ADDRESS }
     *
     * @return Property getter; Will be `null` if unset
     */
    @Nullable
    public Bytes evmAddress() {
        // Returns null when the contract is unset as well as when it holds a contract number.
        return contract.kind() == ContractOneOfType.EVM_ADDRESS ? (Bytes) contract.value() : null;
    }

    /**
     * Determine if the {@link #contract()} field is set to
     * the {@link com.evnovia.hapi.node.base.ContractID.ContractOneOfType#EVM_ADDRESS } case.
     *
     * @return true if {@link #contract()} is set to the
     *         `com.evnovia.hapi.node.base.ContractID.ContractOneOfType#EVM_ADDRESS } case.
     */
    public boolean hasEvmAddress() {
        return contract.kind() == ContractOneOfType.EVM_ADDRESS;
    }

    /**
     * Get the value of the field
     * {@link com.evnovia.hapi.node.base.ContractID.ContractOneOfType#EVM_ADDRESS } if it is set
     * in the oneof named {@link #contract()}, else return the supplied default value.
     *
     * @param defaultValue The default value to return if the oneof does not have the requested value.
     * @return The value of the field
     *         `com.evnovia.hapi.node.base.ContractID.ContractOneOfType#EVM_ADDRESS } if set,
     *         or the default value if it is not set
     */
    public Bytes evmAddressOrElse(@NonNull Bytes defaultValue) {
        // defaultValue is returned whenever the active case is not an EVM address, including
        // unset.
        return hasEvmAddress() ? evmAddress() : defaultValue;
    }

    /**
     * Get the value of the field
     * {@link com.evnovia.hapi.node.base.ContractID.ContractOneOfType#EVM_ADDRESS } if it is set
     * in the oneof named {@link #contract()}, else throw an exception.
     *
     * @return The value of the field
     *         `com.evnovia.hapi.node.base.ContractID.ContractOneOfType#EVM_ADDRESS } if set
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public Bytes evmAddressOrThrow() {
        // Throws NullPointerException both for an unset contract and for a contract number.
        return Objects.requireNonNull(evmAddress(), "Field " + "evmAddress" + " is null");
    }

    /**
    * Create a new {@link ContractID.Builder} with the values of this instance.
    */
    public Builder copyBuilder() {
        // The builder receives the same OneOf reference. Setting a number or address there
        // replaces the builder's field and leaves this instance unchanged.
        return new Builder(shardNum, realmNum, contract);
    }

    /**
    * Create a new {@link ContractID.Builder}
    */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
    * Builder class for creating instances of {@link ContractID}.
    */
    public static final class Builder {
        private long shardNum = 0L;
        private long realmNum = 0L;
        /**
         * A fresh builder, and so DEFAULT, starts from this unset oneof with shard and realm 0.
         */
        private OneOf<ContractOneOfType> contract = ContractIDProtoCodec.CONTRACT_UNSET;

        public Builder() {
        }

        /**
        * Creating a builder with initial values.
        *
        * @param shardNum The initial shardNum value.
        * @param realmNum The initial realmNum value.
        * @param contract The initial contract value.
        */
        public Builder(long shardNum, long realmNum, OneOf<ContractOneOfType> contract) {
            this.shardNum = shardNum;
            this.realmNum = realmNum;
            // There is no null check here. A null contract is rejected only when build() runs.
            this.contract = contract;
        }

        /**
        * Build a new ContractID instance with the values set in the builder.
        *
        * @return A new ContractID instance.
        */
        public ContractID build() {
            return new ContractID(shardNum, realmNum, contract);
        }

        /**
        * Set the value of the shardNum field for the builder.
        *
        * @param shardNum The value to set the shardNum field to.
        */
        public Builder shardNum(long shardNum) {
            this.shardNum = shardNum;
            return this;
        }

        /**
        * Set the value of the realmNum field for the builder.
        *
        * @param realmNum The value to set the realmNum field to.
        */
        public Builder realmNum(long realmNum) {
            this.realmNum = realmNum;
            return this;
        }

        /**
         * Convenience setter for Contract Number
         *
         * @param contractNum to set
         */
        public Builder contractNum(long contractNum) {
            // Number and EVM address share one field, so whichever setter runs last wins. Setting
            // a number discards any address.
            this.contract = new OneOf<>(ContractOneOfType.CONTRACT_NUM, contractNum);
            return this;
        }

        /**
         * Convenience setter for EVM address
         *
         * @param evmAddress to set
         */
        public Builder evmAddress(@NonNull Bytes evmAddress) {
            // This replaces any contract number. The @NonNull annotation is not checked here, so a
            // null address is stored as given, and its length is not checked either.
            this.contract = new OneOf<>(ContractOneOfType.EVM_ADDRESS, evmAddress);
            return this;
        }
    }

    /**
    * The possible types for the contract field in the ContractID message.
    * 
    * UNSET - No value set.
    * CONTRACT_NUM - Contract Number
    * EVM_ADDRESS - EVM address
    */
    public enum ContractOneOfType implements EnumWithProtoMetadata {
        /** No value set. */
        UNSET(-1, "UNSET"),
        /** Contract Number */
        CONTRACT_NUM(3, "contractNum"),
        /** EVM address */
        EVM_ADDRESS(4, "evm_address");

        /** The ordinal to be used in all methods that expect a protobuf ordinal. */
        private final int protoOrdinal;

        /** The protobuf name. */
        private final String protoName;

        /**
         * protoOrdinal is -1 for UNSET and the message field number for the other cases. It is not
         * the constant's position in the enum.
         */
        ContractOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * The ordinal to be used in all methods that expect a protobuf ordinal.
         * The UNSET case uses -1; the other cases use their protobuf field numbers.
         */
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * The protobuf name.
         */
        public String protoName() {
            return protoName;
        }

        /**
         * Parse from a protobuf field ordinal. Note that this is NOT indexing
         * by array position; but rather, this refers to the field number in
         * the ContractID message.
         *
         * @param ordinal The field ordinal.
         * @return The corresponding enum value.
         * @throws IllegalArgumentException if the ordinal is unknown.
         */
        public static ContractOneOfType fromProtobufOrdinal(final int ordinal) {
            // Only 3 and 4 map. UNSET's -1 and every other number throw, so this method never
            // returns UNSET.
            return switch (ordinal) {
                case 3 -> CONTRACT_NUM;
                case 4 -> EVM_ADDRESS;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        /**
         * Return the enum value matching the given name.
         */
        public static ContractOneOfType fromString(final String name) {
            // Names are matched case-sensitively. "UNSET" and any other text throw
            // IllegalArgumentException, and a null name throws NullPointerException.
            return switch (name) {
                case "contractNum", "CONTRACT_NUM" -> CONTRACT_NUM;
                // The protobuf name has an underscore, so only "evm_address" and "EVM_ADDRESS"
                // match. The accessor-style "evmAddress" is rejected.
                case "evm_address", "EVM_ADDRESS" -> EVM_ADDRESS;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }
}
