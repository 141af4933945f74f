/*
 * An immutable record of an item hash and a filtered path number, with protobuf and JSON codecs, a
 * default instance and a builder. The constructors turn a null hash into empty bytes and can keep
 * unknown fields read by a parser. Those unknown fields count toward the encoded size, which is
 * cached on first call, but not toward equality, the hash code or the string form. The builder has
 * no unknown-field slot, so copyBuilder().build() drops them.
 */
package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.FilteredItemHashJsonCodec;
import com.evnovia.hapi.block.stream.codec.FilteredItemHashProtoCodec;
import com.evnovia.hapi.block.stream.schema.FilteredItemHashSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

public final class FilteredItemHash {
    public static final Codec<FilteredItemHash> PROTOBUF = new FilteredItemHashProtoCodec();

    public static final JsonCodec<FilteredItemHash> JSON = new FilteredItemHashJsonCodec();

    /**
     * All defaults: an empty hash and path 0. hashCode skips any field that equals its value in
     * this instance.
     */
    public static final FilteredItemHash DEFAULT = newBuilder().build();

    @NonNull
    private final Bytes itemHash;

    private final long filteredPath;

    /**
     * -1 marks a hash that is not yet computed; a real hash of -1 is just recomputed on each call.
     */
    private int $hashCode = -1;

    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    public FilteredItemHash(final Bytes itemHash, final long filteredPath) {
        this(itemHash, filteredPath, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public FilteredItemHash(final Bytes itemHash, final long filteredPath, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.itemHash = itemHash != null ? itemHash : Bytes.EMPTY;
        this.filteredPath = filteredPath;
    }

    public Bytes itemHash() {
        return itemHash;
    }

    public long filteredPath() {
        return filteredPath;
    }

    /**
     * Gets the unknown fields from parsing this {@code FilteredItemHash}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Adds the size of both fields, then, for each unknown field, the size of its tag varint plus
     * its raw byte length, and caches the total. With field 5 and a wire type of ordinal 2, the
     * tag is 5 << 3 | 2 = 42, which takes one varint byte. Math.toIntExact throws
     * ArithmeticException if a length does not fit in an int.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(FilteredItemHashSchema.ITEM_HASH, itemHash, true);
            _size += ProtoWriterTools.sizeOfLong(FilteredItemHashSchema.FILTERED_PATH, filteredPath, true);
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
     * Only fields that differ from DEFAULT feed the multiply-by-31 chain, so an all-default value
     * keeps result 1. The result is then bit-mixed and cut to an int, and unknown fields take no
     * part.
     */
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            if (itemHash != null && !itemHash.equals(DEFAULT.itemHash)) {
                result = 31 * result + itemHash.hashCode();
            }

            if (filteredPath != DEFAULT.filteredPath) {
                result = 31 * result + Long.hashCode(filteredPath);
            }

            long hashCode = result;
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

    /**
     * Matches on item hash and path alone, so two values that differ only in their unknown fields
     * are equal. This agrees with hashCode.
     */
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }

        final FilteredItemHash thatObj = (FilteredItemHash) that;
        if (this.itemHash == null && thatObj.itemHash != null) {
            return false;
        }

        if (this.itemHash != null && !this.itemHash.equals(thatObj.itemHash)) {
            return false;
        }

        if (this.filteredPath != thatObj.filteredPath) {
            return false;
        }

        return true;
    }

    public String toString() {
        return "FilteredItemHash[" + "itemHash=" + itemHash + ", " + "filteredPath=" + filteredPath + "]";
    }

    /**
     * Copies the two fields only, so unknown fields are not carried over.
     */
    public Builder copyBuilder() {
        return new Builder(itemHash, filteredPath);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Each setter returns this for chaining. Every build() call makes a new value, always with no
     * unknown fields.
     */
    public static final class Builder {
        @NonNull
        private Bytes itemHash = Bytes.EMPTY;

        private long filteredPath = 0L;

        public Builder() {}

        public Builder(final Bytes itemHash, final long filteredPath) {
            this.itemHash = itemHash != null ? itemHash : Bytes.EMPTY;
            this.filteredPath = filteredPath;
        }

        public FilteredItemHash build() {
            return new FilteredItemHash(itemHash, filteredPath);
        }

        /**
         * A null hash is stored as empty bytes, as the constructors do.
         */
        public Builder itemHash(@NonNull final Bytes itemHash) {
            this.itemHash = itemHash != null ? itemHash : Bytes.EMPTY;
            return this;
        }

        public Builder filteredPath(final long filteredPath) {
            this.filteredPath = filteredPath;
            return this;
        }
    }
}
