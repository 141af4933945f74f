/*
 * Records the storage changes made to one contract as an immutable value: an optional contract
 * identifier plus a list of StorageChange entries, with unrecognized protobuf fields kept
 * alongside. Instances come from the constructors or the nested Builder, and copyBuilder carries
 * every field, unknown fields included, into a new builder. protobufSize and hashCode compute once
 * and cache their result in fields where -1 means not yet computed. equals compares the two cached
 * hashes, when both exist, before comparing fields. DEFAULT, built from an untouched Builder, has
 * a null contractId and an empty change list.
 */
package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.streams.codec.ContractStateChangeJsonCodec;
import com.evnovia.hapi.streams.codec.ContractStateChangeProtoCodec;
import com.evnovia.hapi.streams.schema.ContractStateChangeSchema;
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
 * Changes to a single contract's storage.
 *
 * @param contractId   ID of the changed contract.
 * @param storageChanges Changes to storage items for the contract.
 */
public final class ContractStateChange {

    private final @Nullable ContractID contractId;
    private final @NonNull List<StorageChange> storageChanges;

    /**
     * -1 marks each cache as not yet computed; a hash that computes to -1 is worked out again on
     * every call.
     */
    private int cachedHashCode = -1;
    private int protobufEncodedSize = -1;

    /* Unknown fields in the protobuf encoding, or null if none were supplied. */
    private final java.util.List<UnknownField> unknownFields;

    public static final Codec<ContractStateChange> PROTOBUF = new ContractStateChangeProtoCodec();

    public static final JsonCodec<ContractStateChange> JSON = new ContractStateChangeJsonCodec();

    public static final ContractStateChange DEFAULT = ContractStateChange.newBuilder().build();

    public ContractStateChange(@Nullable ContractID contractId, @NonNull List<StorageChange> storageChanges) {
        this.unknownFields = null;
        this.contractId = contractId;
        // A null list becomes an empty immutable list, so storageChanges() never returns null; a
        // non-null list is kept as the given object itself.
        this.storageChanges = storageChanges == null
                ? Collections.emptyList()
                : storageChanges;
    }

    public ContractStateChange(@Nullable ContractID contractId, @NonNull List<StorageChange> storageChanges, java.util.List<UnknownField> unknownFields) {
        // Unknown fields are held through a read-only view; null stays null and reads back as an
        // empty list.
        this.unknownFields = unknownFields == null ? null : java.util.Collections.unmodifiableList(unknownFields);
        this.contractId = contractId;
        this.storageChanges = storageChanges == null
                ? Collections.emptyList()
                : storageChanges;
    }

    @Nullable
    public ContractID contractId() {
        return contractId;
    }

    @NonNull
    public List<StorageChange> storageChanges() {
        return storageChanges;
    }

    @NonNull
    public java.util.List<UnknownField> getUnknownFields() {
        return unknownFields == null ? java.util.Collections.emptyList() : unknownFields;
    }

    public int protobufSize() {
        if (protobufEncodedSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfMessage(ContractStateChangeSchema.CONTRACT_ID, contractId, ContractID.PROTOBUF);
            // Sizes every StorageChange entry under the list's field tag, using
            // StorageChange.PROTOBUF for each element.
            size += ProtoWriterTools.sizeOfMessageList(ContractStateChangeSchema.STORAGE_CHANGES, storageChanges, StorageChange.PROTOBUF);
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    final UnknownField uf = unknownFields.get(i);
                    // The tag packs the field number above three wire-type bits; field 3 with wire
                    // type ordinal 0 gives 24, which fits in one varint byte.
                    size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            protobufEncodedSize = size;
        }
        return protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if (cachedHashCode == -1) {
            int h = 1;
            // contractId adds to h only when non-null, DEFAULT's being null; each list entry then
            // folds in, and a null entry still multiplies h by 31, so order matters: [a, null]
            // gives 961 + 31·a.hashCode() while [null, a] gives 961 + a.hashCode().
            if (contractId != null && !Objects.equals(contractId, DEFAULT.contractId)) h = 31 * h + contractId.hashCode();
            if (storageChanges != null) {
                for (Object object : storageChanges) {
                    if (object != null) h = 31 * h + object.hashCode();
                    else h = 31 * h;
                }
            };
            if (unknownFields != null) for (int i = 0; i < unknownFields.size(); i++) h = 31 * h + unknownFields.get(i).hashCode();;
            // Widens to long and applies a fixed shift-add and shift-xor sequence to spread the
            // bits, keeping the low 32 bits as the cached value.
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
        final ContractStateChange thatObj = (ContractStateChange) that;
        // Two differing cached hashes prove inequality, so the list comparison is skipped in that
        // case.
        if (this.cachedHashCode != -1 && thatObj.cachedHashCode != -1 && this.cachedHashCode != thatObj.cachedHashCode) return false;
        if (this.contractId == null && thatObj.contractId != null) return false;
        if (this.contractId != null && !Objects.equals(this.contractId, thatObj.contractId)) return false;
        if (this.storageChanges == null && thatObj.storageChanges != null) return false;
        // Objects.equals on the lists compares entries pairwise in order, so the same changes
        // listed in another order are unequal.
        if (this.storageChanges != null && !Objects.equals(this.storageChanges, thatObj.storageChanges)) return false;
        // A null list and an empty list of unknown fields are treated alike; the comparison fails
        // only when exactly one side holds entries or the entries differ.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            if (thatObj.unknownFields == null || unknownFields.size() != thatObj.unknownFields.size()) return false;
            if (!unknownFields.equals(thatObj.unknownFields)) return false;
        } else if (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty()) return false;
        return true;
    }

    @Override
    public String toString() {
        String unknownFieldsString = null;
        // The unknown-field text is added only when at least one is present, so a plain instance
        // prints just contractId and storageChanges.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                unknownFields.get(i).printToString(sb);
            }
            unknownFieldsString = sb.toString();
        }
        return "ContractStateChange[" +
                "contractId=" + contractId +
                ", storageChanges=" + storageChanges +
                (unknownFieldsString == null ? "" : ", " + unknownFieldsString) +
                "]";
    }

    public boolean hasContractId() {
        return this.contractId != null;
    }

    public ContractID contractIdOrElse(@NonNull ContractID defaultValue) {
        // Returns defaultValue only when contractId is null; defaultValue is returned without a
        // null check.
        return hasContractId() ? contractId : defaultValue;
    }

    @NonNull
    public ContractID contractIdOrThrow() {
        // Throws NullPointerException with that message when no contractId is set.
        return Objects.requireNonNull(contractId, "Field contractId is null");
    }

    public void ifContractId(@NonNull Consumer<ContractID> ifPresent) {
        if (this.hasContractId()) {
            ifPresent.accept(this.contractId);
        }
    }

    public Builder copyBuilder() {
        // Hands the same list object to the new builder, together with the unknown fields, so the
        // copy builds an instance equal to this one.
        return new Builder(
                contractId,
                storageChanges,
                unknownFields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private @Nullable ContractID contractId = null;
        /**
         * The change list starts empty and unknown fields start null, so build() on an untouched
         * builder yields an instance equal to DEFAULT.
         */
        private @NonNull List<StorageChange> storageChanges = Collections.emptyList();
        private final java.util.List<UnknownField> unknownFields;

        public Builder() {
            this.unknownFields = null;
        }

        public Builder(ContractID contractId, List<StorageChange> storageChanges) {
            this.unknownFields = null;
            this.contractId = contractId;
            this.storageChanges = storageChanges == null
                ? Collections.emptyList()
                : storageChanges;
        }

        public Builder(ContractID contractId, List<StorageChange> storageChanges, java.util.List<UnknownField> unknownFields) {
            this.unknownFields = unknownFields == null ? null : java.util.Collections.unmodifiableList(unknownFields);
            this.contractId = contractId;
            this.storageChanges = storageChanges == null
                ? Collections.emptyList()
                : storageChanges;
        }

        public @NonNull ContractStateChange build() {
            return new ContractStateChange(contractId, storageChanges, unknownFields);
        }

        public @NonNull Builder contractId(@Nullable ContractID contractId) {
            this.contractId = contractId;
            return this;
        }

        public Builder contractId(ContractID.Builder builder) {
            // The nested builder is built right away; later changes to it are not seen here, and a
            // null builder throws NullPointerException.
            this.contractId = builder.build();
            return this;
        }

        public @NonNull Builder storageChanges(@NonNull List<StorageChange> storageChanges) {
            // Null becomes an empty list, keeping the non-null rule that the outer class relies
            // on.
            this.storageChanges = storageChanges != null ? storageChanges : Collections.emptyList();
            return this;
        }

        public @NonNull Builder storageChanges(StorageChange... values) {
            // The varargs form copies the values into a List.of list, which is immutable and
            // throws NullPointerException if any value is null; calling it with no arguments gives
            // an empty list.
            this.storageChanges = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        public ContractID contractId() {
            return this.contractId;
        }

        public List<StorageChange> storageChanges() {
            return this.storageChanges;
        }
    }
}
