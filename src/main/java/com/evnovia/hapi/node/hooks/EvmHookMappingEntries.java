package com.evnovia.hapi.node.hooks;

import com.evnovia.hapi.node.hooks.codec.EvmHookMappingEntriesJsonCodec;
import com.evnovia.hapi.node.hooks.codec.EvmHookMappingEntriesProtoCodec;
import com.evnovia.hapi.node.hooks.schema.EvmHookMappingEntriesSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A list of all entries of a Solidity mapping with the given `slot`.
 */
public final class EvmHookMappingEntries {
    public static final Codec<EvmHookMappingEntries> PROTOBUF = new EvmHookMappingEntriesProtoCodec();

    public static final JsonCodec<EvmHookMappingEntries> JSON = new EvmHookMappingEntriesJsonCodec();

    /**
     * Holds empty slot bytes and no entries. hashCode compares mappingSlot against this instance's
     * slot, so an empty slot adds nothing to the hash.
     */
    public static final EvmHookMappingEntries DEFAULT = newBuilder().build();

    /**
     * The slot where this mapping is stored.
     */
    @NonNull
    private final Bytes mappingSlot;

    /**
     * The entries of this mapping.
     */
    @NonNull
    private final List<EvmHookMappingEntry> entries;

    /**
     * cached value of hashCode
     */
    private int $hashCode = -1;

    /**
     * cached value of protobufSize in bytes
     */
    private int $protobufEncodedSize = -1;

    /**
     * If parsed from protobuf binary then may contain additional fields we did not recognize.  We store these in case
     * we write this object out to protobuf it will need to be included as per protobuf- 3 spec
     */
    private final List<UnknownField> $unknownFields;

    /**
     * A null slot becomes Bytes.EMPTY and a null list becomes an empty one, so neither accessor
     * returns null. The list is stored as passed, not copied, so it must not change once size or
     * hash are cached.
     */
    public EvmHookMappingEntries(Bytes mappingSlot, List<EvmHookMappingEntry> entries) {
        this.$unknownFields = null;
        this.mappingSlot = mappingSlot != null ? mappingSlot : Bytes.EMPTY;
        this.entries = entries == null ? Collections.emptyList() : entries;
    }

    // Constructor that also keeps the preserved unknown fields
    public EvmHookMappingEntries(Bytes mappingSlot, List<EvmHookMappingEntry> entries, List<UnknownField> $unknownFields) {
        // Unknown fields are wrapped read-only but stay backed by the caller's list. Null stays
        // null, and equals and toString treat it the same as empty.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.mappingSlot = mappingSlot != null ? mappingSlot : Bytes.EMPTY;
        this.entries = entries == null ? Collections.emptyList() : entries;
    }

    /**
     * The slot where this mapping is stored.
     */
    public Bytes mappingSlot() {
        return mappingSlot;
    }

    /**
     * The entries of this mapping.
     */
    public List<EvmHookMappingEntry> entries() {
        return entries;
    }

    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * <b>This is an internal method intended for use by the PBJ code.</b><br>
     * Gets the number of bytes this object would need if encoded as PROTOBUF.
     *
     * @return size in bytes when encoded as PROTOBUF
     */
    public int protobufSize() {
        // -1 marks a size that is not yet computed. All inputs are final, so a racing second
        // computation stores the same value.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(EvmHookMappingEntriesSchema.MAPPING_SLOT, mappingSlot, true);
            _size += ProtoWriterTools.sizeOfMessageList(EvmHookMappingEntriesSchema.ENTRIES, entries, EvmHookMappingEntry.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field costs its tag varint plus its stored bytes. The tag
                    // assumes the wire type's ordinal equals its protobuf wire type number: field
                    // 3 with ordinal 2 gives 3 << 3 | 2 = 26, a one-byte varint.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException instead of wrapping when a length
                    // exceeds the int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // A hash that comes out as exactly -1 is recomputed on every call, because it looks the
        // same as one not yet computed.
        if ($hashCode == -1) {
            int result = 1;
            // An empty slot is left out of the hash, the same as an unset value. equals still
            // compares the slot itself.
            if (mappingSlot != null && !mappingSlot.equals(EvmHookMappingEntries.DEFAULT.mappingSlot)) {
                result = 31 * result + mappingSlot.hashCode();
            }
            if (entries != null) {
                for (var value : entries) {
                    // A null element still shifts the result, so the order of entries affects the
                    // hash.
                    if (value != null) result = 31 * result + value.hashCode();
                    else result = 31 * result;
                }
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }

            // Mixes the 31-based result through shifts on a long so that close inputs spread
            // across all bits before it is cut to an int.
            long longHash = result;
            longHash += longHash << 30;
            longHash ^= longHash >>> 27;
            longHash += longHash << 16;
            longHash ^= longHash >>> 20;
            longHash += longHash << 5;
            longHash ^= longHash >>> 18;
            longHash += longHash << 10;
            longHash ^= longHash >>> 24;
            longHash += longHash << 30;
            $hashCode = (int) longHash;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }

        final EvmHookMappingEntries thatObj = (EvmHookMappingEntries) that;

        // Equal objects always hash the same, so two cached hashes that differ prove the objects
        // unequal. Hashes not yet computed are not computed here.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (this.mappingSlot == null && thatObj.mappingSlot != null) {
            return false;
        }
        if (this.mappingSlot != null && !this.mappingSlot.equals(thatObj.mappingSlot)) {
            return false;
        }
        if (this.entries == null && thatObj.entries != null) {
            return false;
        }
        if (this.entries != null && !this.entries.equals(thatObj.entries)) {
            return false;
        }
        // A null list and an empty list of unknown fields count as equal.
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            } else if (!this.$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "EvmHookMappingEntries[" +
                "mappingSlot=" + mappingSlot +
                ", entries=" + entries +
                ($ufstr == null ? "" : ", " + $ufstr) +
                ']';
    }

    /**
     * Return a builder for building a copy of this immutable object.
     *
     * @return a builder
     */
    public Builder copyBuilder() {
        // The builder keeps the unknown fields, and build() passes them on.
        return new Builder(mappingSlot, entries, $unknownFields);
    }

    /**
     * Return a builder for building a new item.
     *
     * @return a builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }


    public static final class Builder {
        /**
         * The slot where this mapping is stored.
         */
        @NonNull
        private Bytes mappingSlot = Bytes.EMPTY;

        /**
         * The entries of this mapping.
         */
        @NonNull
        private List<EvmHookMappingEntry> entries = Collections.emptyList();

        private final List<UnknownField> $unknownFields;

        /**
         * Create a new Builder with empty values.
         */
        public Builder() {
            $unknownFields = null;
        }
        /**
         * Create a Builder with values.
         *
         * @param mappingSlot The slot where this mapping is stored.
         * @param entries The entries of this mapping.
         */
        public Builder(Bytes mappingSlot, List<EvmHookMappingEntry> entries) {
            $unknownFields = null;
            this.mappingSlot = mappingSlot != null ? mappingSlot : Bytes.EMPTY;
            this.entries = entries == null ? Collections.emptyList() : entries;
        }
        /**
         * Create a Builder with values.
         *
         * @param mappingSlot The slot where this mapping is stored.
         * @param entries The entries of this mapping.
         * @param $unknownFields If parsed from protobuf binary then may contain additional fields we did not recognize.
         *                       We store these in case we write this object out to protobuf it will need to be
         *                       included as per protobuf- 3 spec
         */
        public Builder(Bytes mappingSlot, List<EvmHookMappingEntry> entries, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.mappingSlot = mappingSlot != null ? mappingSlot : Bytes.EMPTY;
            this.entries = entries == null ? Collections.emptyList() : entries;
        }

        /**
         * Build a EvmHookMappingEntries object from the field values in this builder.
         *
         * @return a EvmHookMappingEntries built from the field values in this
         *     builder
         */
        public EvmHookMappingEntries build() {
            // Uses the three-argument constructor, so any unknown fields held by the builder are
            // kept in the result.
            return new EvmHookMappingEntries(mappingSlot, entries, $unknownFields);
        }

        /**
         * The slot where this mapping is stored.
         *
         * @param mappingSlot The field value to set; null sets empty bytes
         * @return {@code this} builder
         */
        public Builder mappingSlot(@NonNull final Bytes mappingSlot) {
            // @NonNull is only an annotation: null is still accepted and is replaced by empty
            // bytes.
            this.mappingSlot = mappingSlot != null ? mappingSlot : Bytes.EMPTY;
            return this;
        }
        /**
         * The entries of this mapping.
         *
         * @param entries The field value to set; null sets an empty list
         * @return {@code this} builder
         */
        public Builder entries(@NonNull final List<EvmHookMappingEntry> entries) {
            this.entries = entries != null ? entries : Collections.emptyList();
            return this;
        }

        public Builder entries(EvmHookMappingEntry... values) {
            // List.of copies the array into an immutable list and throws NullPointerException if
            // any element is null.
            this.entries = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * The slot where this mapping is stored.
         */
        public Bytes mappingSlot() {
            return mappingSlot;
        }

        /**
         * The entries of this mapping.
         */
        public List<EvmHookMappingEntry> entries() {
            return entries;
        }
    }
}
