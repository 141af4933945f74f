/*
 * Holds one contract's identifier with its initcode and runtime bytecode as an immutable value,
 * built either directly or through the nested Builder and read through plain accessors. Protobuf
 * fields that the schema does not name are kept as unknown fields, so they count toward the
 * encoded size, equality, hashing and printing. protobufSize and hashCode each compute their
 * result once and store it in a field where -1 means not yet computed. equals uses both stored
 * hashes, when present, to reject a pair early. The shared PROTOBUF and JSON codecs and the
 * DEFAULT instance are created once, when the class loads.
 */
package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.streams.codec.ContractBytecodeJsonCodec;
import com.evnovia.hapi.streams.codec.ContractBytecodeProtoCodec;
import com.evnovia.hapi.streams.schema.ContractBytecodeSchema;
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
 * Contract bytecode for a contract: its ID, initcode and runtime bytecode.
 *
 * @param contractId   Contract ID for the contract whose bytes are held
 * @param initcode     Contract initcode
 * @param runtimeBytecode Contract runtime bytecode
 */
public final class ContractBytecode {

    private final @Nullable ContractID contractId;
    private final @NonNull Bytes initcode;
    private final @NonNull Bytes runtimeBytecode;

    /**
     * Both caches start at -1 as the not-yet-computed marker; a computed hash that happens to
     * equal -1 is simply recomputed on each call.
     */
    private int cachedHashCode = -1;
    private int protobufEncodedSize = -1;

    /* Unknown fields in the protobuf encoding, or null if none were supplied. */
    private final java.util.List<UnknownField> unknownFields;

    public static final Codec<ContractBytecode> PROTOBUF = new ContractBytecodeProtoCodec();

    public static final JsonCodec<ContractBytecode> JSON = new ContractBytecodeJsonCodec();

    /**
     * DEFAULT comes from an untouched Builder, so its contractId is null and both byte fields are
     * Bytes.EMPTY; hashCode compares each field against these values.
     */
    public static final ContractBytecode DEFAULT = ContractBytecode.newBuilder().build();

    /**
     * A null byte argument becomes Bytes.EMPTY, so the byte accessors never return null, while a
     * null contractId is kept and means the field is absent.
     */
    public ContractBytecode(@Nullable ContractID contractId, @NonNull Bytes initcode, @NonNull Bytes runtimeBytecode) {
        this.unknownFields = null;
        this.contractId = contractId;
        this.initcode = initcode != null ? initcode : Bytes.EMPTY;
        this.runtimeBytecode = runtimeBytecode != null ? runtimeBytecode : Bytes.EMPTY;
    }

    public ContractBytecode(@Nullable ContractID contractId, @NonNull Bytes initcode, @NonNull Bytes runtimeBytecode, java.util.List<UnknownField> unknownFields) {
        // The list is wrapped in a read-only view, so getUnknownFields callers cannot change it
        // through this object; a null list stays null and later reads as empty.
        this.unknownFields = unknownFields == null ? null : java.util.Collections.unmodifiableList(unknownFields);
        this.contractId = contractId;
        this.initcode = initcode != null ? initcode : Bytes.EMPTY;
        this.runtimeBytecode = runtimeBytecode != null ? runtimeBytecode : Bytes.EMPTY;
    }

    @Nullable
    public ContractID contractId() {
        return contractId;
    }

    @NonNull
    public Bytes initcode() {
        return initcode;
    }

    @NonNull
    public Bytes runtimeBytecode() {
        return runtimeBytecode;
    }

    @NonNull
    public java.util.List<UnknownField> getUnknownFields() {
        // Returns an empty list instead of null so callers can iterate without a null check.
        return unknownFields == null ? java.util.Collections.emptyList() : unknownFields;
    }

    public int protobufSize() {
        if (protobufEncodedSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfMessage(ContractBytecodeSchema.CONTRACT_ID, contractId, ContractID.PROTOBUF);
            size += ProtoWriterTools.sizeOfBytes(ContractBytecodeSchema.INITCODE, initcode, true);
            size += ProtoWriterTools.sizeOfBytes(ContractBytecodeSchema.RUNTIME_BYTECODE, runtimeBytecode, true);
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    final UnknownField uf = unknownFields.get(i);
                    // Each unknown field costs its tag varint plus its stored bytes; the tag packs
                    // the field number above three bits of wire type, so field 5 with wire type
                    // ordinal 2 gives 42, a one-byte varint.
                    size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException if the stored length does not fit
                    // in an int, instead of letting the total wrap.
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            protobufEncodedSize = size;
        }
        return protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // Fields equal to DEFAULT's are skipped, so an instance with a null contractId, empty
        // bytes and no unknown fields keeps h at 1 before mixing; since DEFAULT's contractId is
        // null, any non-null contractId contributes.
        if (cachedHashCode == -1) {
            int h = 1;
            if (contractId != null && !Objects.equals(contractId, DEFAULT.contractId)) h = 31 * h + contractId.hashCode();
            if (initcode != null && !Objects.equals(initcode, DEFAULT.initcode)) h = 31 * h + initcode.hashCode();
            if (runtimeBytecode != null && !Objects.equals(runtimeBytecode, DEFAULT.runtimeBytecode)) h = 31 * h + runtimeBytecode.hashCode();
            if (unknownFields != null) for (int i = 0; i < unknownFields.size(); i++) h = 31 * h + unknownFields.get(i).hashCode();;
            // Widens h to long and runs a fixed shift-add and shift-xor sequence to spread its
            // bits, then keeps the low 32 bits as the cached hash.
            long hl = h;
            hl += hl << 30;
            hl ^= hl >>> 27;
            hl += hl << 16;
            hl ^= hl >>> 20;
            hl += hl << 5;
            hl ^= hl >>> 18;
            hl += hl << 10;
            hl ^= hl >>> 24;
            hl += hl << 30;
            cachedHashCode = (int) hl;
        }
        return cachedHashCode;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        final ContractBytecode thatObj = (ContractBytecode) that;
        // When both hashes are already cached and differ, the objects cannot be equal, so the
        // field comparisons are skipped.
        if (this.cachedHashCode != -1 && thatObj.cachedHashCode != -1 && this.cachedHashCode != thatObj.cachedHashCode) return false;
        if (this.contractId == null && thatObj.contractId != null) return false;
        if (this.contractId != null && !Objects.equals(this.contractId, thatObj.contractId)) return false;
        if (this.initcode == null && thatObj.initcode != null) return false;
        if (this.initcode != null && !Objects.equals(this.initcode, thatObj.initcode)) return false;
        if (this.runtimeBytecode == null && thatObj.runtimeBytecode != null) return false;
        if (this.runtimeBytecode != null && !Objects.equals(this.runtimeBytecode, thatObj.runtimeBytecode)) return false;
        // A null list and an empty list of unknown fields count as equal: when this side has none,
        // the other side fails only if it holds at least one entry.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            if (thatObj.unknownFields == null || unknownFields.size() != thatObj.unknownFields.size()) return false;
            if (!unknownFields.equals(thatObj.unknownFields)) return false;
        } else if (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty()) return false;
        return true;
    }

    @Override
    public String toString() {
        String unknownFieldsString = null;
        // Unknown fields are printed only when present, each through its own printToString, so an
        // instance without them prints just the three named fields.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                unknownFields.get(i).printToString(sb);
            }
            unknownFieldsString = sb.toString();
        }
        return "ContractBytecode[" +
                "contractId=" + contractId +
                ", initcode=" + initcode +
                ", runtimeBytecode=" + runtimeBytecode +
                (unknownFieldsString == null ? "" : ", " + unknownFieldsString) +
                "]";
    }

    public boolean hasContractId() {
        return this.contractId != null;
    }

    /**
     * Returns defaultValue only when contractId is null; defaultValue itself is not checked.
     */
    public ContractID contractIdOrElse(@NonNull ContractID defaultValue) {
        return hasContractId() ? contractId : defaultValue;
    }

    @NonNull
    public ContractID contractIdOrThrow() {
        // Throws NullPointerException carrying that message when the field is absent.
        return Objects.requireNonNull(contractId, "Field contractId is null");
    }

    public void ifContractId(@NonNull Consumer<ContractID> ifPresent) {
        if (this.hasContractId()) {
            ifPresent.accept(this.contractId);
        }
    }

    /**
     * Passes the unknown fields along, so an instance built from this builder keeps them; a
     * builder from newBuilder starts with none, and the Builder has no method that adds any.
     */
    public Builder copyBuilder() {
        return new Builder(
                contractId,
                initcode,
                runtimeBytecode,
                unknownFields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private @Nullable ContractID contractId = null;
        /**
         * Byte fields start as Bytes.EMPTY, matching what the outer constructors put in place of
         * null, so build() on an untouched builder yields an instance equal to DEFAULT.
         */
        private @NonNull Bytes initcode = Bytes.EMPTY;
        private @NonNull Bytes runtimeBytecode = Bytes.EMPTY;
        private final java.util.List<UnknownField> unknownFields;

        public Builder() {
            this.unknownFields = null;
        }

        public Builder(ContractID contractId, Bytes initcode, Bytes runtimeBytecode) {
            this.unknownFields = null;
            this.contractId = contractId;
            this.initcode = initcode != null ? initcode : Bytes.EMPTY;
            this.runtimeBytecode = runtimeBytecode != null ? runtimeBytecode : Bytes.EMPTY;
        }

        public Builder(ContractID contractId, Bytes initcode, Bytes runtimeBytecode, java.util.List<UnknownField> unknownFields) {
            this.unknownFields = unknownFields == null ? null : java.util.Collections.unmodifiableList(unknownFields);
            this.contractId = contractId;
            this.initcode = initcode != null ? initcode : Bytes.EMPTY;
            this.runtimeBytecode = runtimeBytecode != null ? runtimeBytecode : Bytes.EMPTY;
        }

        public @NonNull ContractBytecode build() {
            return new ContractBytecode(contractId, initcode, runtimeBytecode, unknownFields);
        }

        public @NonNull Builder contractId(@Nullable ContractID contractId) {
            this.contractId = contractId;
            return this;
        }

        public Builder contractId(ContractID.Builder builder) {
            // The nested builder is built at once, so later changes to it do not reach this
            // builder; a null builder throws NullPointerException.
            this.contractId = builder.build();
            return this;
        }

        public @NonNull Builder initcode(@NonNull Bytes initcode) {
            // Null becomes Bytes.EMPTY here too, keeping the non-null rule that the outer class
            // relies on.
            this.initcode = initcode != null ? initcode : Bytes.EMPTY;
            return this;
        }

        public @NonNull Builder runtimeBytecode(@NonNull Bytes runtimeBytecode) {
            this.runtimeBytecode = runtimeBytecode != null ? runtimeBytecode : Bytes.EMPTY;
            return this;
        }

        public ContractID contractId() {
            return this.contractId;
        }

        public Bytes initcode() {
            return this.initcode;
        }

        public Bytes runtimeBytecode() {
            return this.runtimeBytecode;
        }
    }
}
