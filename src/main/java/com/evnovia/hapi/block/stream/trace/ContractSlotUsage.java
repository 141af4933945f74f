/*
 * Holds one contract's slot usage as an immutable value: an optional contract id, optional written
 * keys and a list of reads, plus any unknown fields kept from parsing. Records come from the
 * constructors or from a Builder, whose build uses the constructor without unknown fields;
 * copyBuilder goes the other way. protobufSize and hashCode cache their results in mutable fields
 * where -1 means not yet computed, and equals reads the hash cache to reject early. hashCode and
 * equals agree because hashCode skips values equal to DEFAULT's and both treat null and empty
 * unknown-field lists alike.
 */
package com.evnovia.hapi.block.stream.trace;

import com.evnovia.hapi.block.stream.trace.codec.ContractSlotUsageJsonCodec;
import com.evnovia.hapi.block.stream.trace.codec.ContractSlotUsageProtoCodec;
import com.evnovia.hapi.block.stream.trace.schema.ContractSlotUsageSchema;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The storage slots one contract read and wrote.
 */
public final class ContractSlotUsage {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<ContractSlotUsage> PROTOBUF = new ContractSlotUsageProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<ContractSlotUsage> JSON = new ContractSlotUsageJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * ContractSlotUsage objects that are just the default value.
     */
    public static final ContractSlotUsage DEFAULT = newBuilder().build();
    /**
     * The contract whose slots were used.
     */
    @Nullable
    private final ContractID contractId;
    /**
     * The keys of the slots written.
     */
    @Nullable
    private final WrittenSlotKeys writtenSlotKeys;
    /**
     * The slots read.
     */
    @Nullable
    private final List<SlotRead> slotReads;

    /**
     * Cache of the hash code; -1 means not yet computed.
     */
    private int $hashCode = -1;

    /**
     * Cache of the protobuf encoded size; -1 means not yet computed.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Unknown fields found while parsing, written back out when re-serialized.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor without unknown fields.
     *
     * @param contractId the contract whose slots were used
     * @param writtenSlotKeys the keys of the slots written
     * @param slotReads the slots read
     */
    public ContractSlotUsage(
        final ContractID contractId,
        final WrittenSlotKeys writtenSlotKeys,
        final List<SlotRead> slotReads) {
        // No unknown fields are kept, so getUnknownFields reports an empty list and the size and
        // hash loops over unknown fields are skipped.
        $unknownFields = null;
        this.contractId = contractId;
        this.writtenSlotKeys = writtenSlotKeys;
        // A null list becomes the empty list, so slotReads is never null after construction. A
        // non-null list is stored as the reference passed in.
        this.slotReads = slotReads == null ? Collections.emptyList() : slotReads;
    }

    /**
     * Full constructor for this record.
     *
     * @param contractId the contract whose slots were used
     * @param writtenSlotKeys the keys of the slots written
     * @param slotReads the slots read
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public ContractSlotUsage(
        final ContractID contractId,
        final WrittenSlotKeys writtenSlotKeys,
        final List<SlotRead> slotReads,
        final List<UnknownField> $unknownFields) {
        // The list is wrapped in an unmodifiable view so callers of getUnknownFields cannot add or
        // remove entries through this object. Null stays null, which every other method treats
        // like an empty list.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.contractId = contractId;
        this.writtenSlotKeys = writtenSlotKeys;
        this.slotReads = slotReads == null ? Collections.emptyList() : slotReads;
    }

    /**
     * The contract whose slots were used.
     */
    public ContractID contractId() {
        return contractId;
    }

    /**
     * The keys of the slots written.
     */
    public WrittenSlotKeys writtenSlotKeys() {
        return writtenSlotKeys;
    }

    /**
     * The slots read.
     */
    public List<SlotRead> slotReads() {
        return slotReads;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Returns the empty list when no unknown fields were kept, so callers never need a null
        // check.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // The size is computed once. The fields are final, so the cached total is reused on every
        // later call.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(ContractSlotUsageSchema.CONTRACT_ID, contractId, ContractID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(ContractSlotUsageSchema.WRITTEN_SLOT_KEYS, writtenSlotKeys, WrittenSlotKeys.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(ContractSlotUsageSchema.SLOT_READS, slotReads, SlotRead.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left three bits, ORed with the wire type
                    // ordinal. For field 5 with ordinal 2 that is 40 | 2 = 42, which fits in a
                    // one-byte varint.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Adds the stored byte length of the field. toIntExact throws
                    // ArithmeticException rather than wrapping if the length exceeds the int
                    // range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override of the default hashCode implementation for this record, as specified by the equals.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public int hashCode() {
        // -1 marks an empty cache, so a hash that itself mixes to -1 is recomputed on every call,
        // with the same result each time.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to DEFAULT's value are left out, so a record holding only defaults
            // keeps result at 1. DEFAULT.contractId is null, so any non-null id is included.
            if (contractId != null && !contractId.equals(DEFAULT.contractId)) {
                result = 31 * result + contractId.hashCode();
            }
            if (writtenSlotKeys != null && !writtenSlotKeys.equals(DEFAULT.writtenSlotKeys)) {
                result = 31 * result + writtenSlotKeys.hashCode();
            }
            // slotReads is never null after construction. An empty list equals DEFAULT's empty
            // list and adds nothing, so an empty list and a null one passed to the constructor
            // hash alike.
            if (slotReads != null && !slotReads.equals(DEFAULT.slotReads)) {
                result = 31 * result + slotReads.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    // Each unknown field is folded in order, so the same fields in another order
                    // give a different hash, matching the ordered list comparison in equals.
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Widens result to long and runs alternating shift-add and shift-xor rounds to spread
            // its bits across the word. The low 32 bits after the last round become the cached
            // hash.
            long hashCode = result;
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

    /**
     * Override of the default equals implementation for this record, as specified by the hashcode.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final ContractSlotUsage thatObj = (ContractSlotUsage) that;
        // When both hashes are already cached and differ, the records cannot be equal. If either
        // cache is still -1, the full field comparison runs instead.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // Null equals only null; otherwise the value's own equals decides.
        if (contractId == null && (thatObj.contractId != null)) {
            return false;
        } else if (contractId != null && !contractId.equals(thatObj.contractId)) {
            return false;
        }
        if (writtenSlotKeys == null && (thatObj.writtenSlotKeys != null)) {
            return false;
        } else if (writtenSlotKeys != null && !writtenSlotKeys.equals(thatObj.writtenSlotKeys)) {
            return false;
        }
        if (slotReads == null && (thatObj.slotReads != null)) {
            return false;
        } else if (slotReads != null && !slotReads.equals(thatObj.slotReads)) {
            return false;
        }
        // A null list and an empty list count as the same, matching hashCode, where both skip the
        // loop.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Override of the default toString() implementation for this record.
     *
     * @see java.lang.Object#toString
     */
    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are printed only when present, each through its own printToString, joined
        // by commas and appended after the named fields.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "ContractSlotUsage[" + "contractId=" + contractId + ", " + "writtenSlotKeys=" + writtenSlotKeys + ", " + "slotReads=" + slotReads
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Unknown fields are not passed on. If this record has any, a record built from the copy
        // is not equal to this one.
        return new Builder(contractId, writtenSlotKeys, slotReads);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see ContractSlotUsage#copyBuilder()
     * @see ContractSlotUsage#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: contractId
         */
        private @Nullable ContractID contractId = null;
        /**
         * Returns the builder data for field: writtenSlotKeys
         */
        private @Nullable WrittenSlotKeys writtenSlotKeys = null;
        /**
         * Returns the builder data for field: slotReads
         */
        private @Nullable List<SlotRead> slotReads = Collections.emptyList();

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final ContractID contractId,
            final WrittenSlotKeys writtenSlotKeys,
            final List<SlotRead> slotReads) {
            this.contractId = contractId;
            this.writtenSlotKeys = writtenSlotKeys;
            // Stores the list as given, null included; the null becomes an empty list only when
            // build calls the constructor.
            this.slotReads = slotReads;
        }

        /**
         * Build a new ContractSlotUsage using the fields set in this builder.
         *
         * @return A new ContractSlotUsage built from the fields set in this builder.
         */
        public ContractSlotUsage build() {
            // Uses the constructor without unknown fields, so a built record never carries any.
            // Each call makes a new instance that holds the builder's list reference.
            return new ContractSlotUsage(contractId, writtenSlotKeys, slotReads);
        }

        /**
         * Set the contract whose slots were used.
         *
         * @param contractId the value to set for field contractId
         * @return builder to continue using.
         */
        public Builder contractId(@Nullable final ContractID contractId) {
            this.contractId = contractId;
            return this;
        }

        /**
         * Set the keys of the slots written.
         *
         * @param writtenSlotKeys the value to set for field writtenSlotKeys
         * @return builder to continue using.
         */
        public Builder writtenSlotKeys(@Nullable final WrittenSlotKeys writtenSlotKeys) {
            this.writtenSlotKeys = writtenSlotKeys;
            return this;
        }

        /**
         * Set the slots read.
         *
         * @param slotReads the value to set for field slotReads
         * @return builder to continue using.
         */
        public Builder slotReads(@Nullable final List<SlotRead> slotReads) {
            // Null is accepted here and turned into the empty list by the constructor at build
            // time.
            this.slotReads = slotReads;
            return this;
        }
    }
}
