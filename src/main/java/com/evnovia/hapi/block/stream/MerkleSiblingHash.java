/*
 * An immutable record of one sibling hash and a flag telling whether it is first, with protobuf
 * and JSON codecs, a default instance and a builder. The constructors turn a null hash into empty
 * bytes and can keep unknown fields read by a parser. Those unknown fields add to the encoded
 * size, which is cached on first call, but play no part in equality, the hash code or toString.
 * The builder cannot hold unknown fields, so a copy made through copyBuilder() has none.
 */
package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.MerkleSiblingHashJsonCodec;
import com.evnovia.hapi.block.stream.codec.MerkleSiblingHashProtoCodec;
import com.evnovia.hapi.block.stream.schema.MerkleSiblingHashSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

public final class MerkleSiblingHash {
    public static final Codec<MerkleSiblingHash> PROTOBUF = new MerkleSiblingHashProtoCodec();

    public static final JsonCodec<MerkleSiblingHash> JSON = new MerkleSiblingHashJsonCodec();

    /**
     * All defaults: isFirst false and an empty hash. hashCode compares each field against this
     * instance.
     */
    public static final MerkleSiblingHash DEFAULT = newBuilder().build();

    private final boolean isFirst;

    @NonNull
    private final Bytes siblingHash;

    /**
     * -1 marks a hash that is not yet computed; a real hash of -1 is recomputed on each call.
     */
    private int $hashCode = -1;

    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    public MerkleSiblingHash(final boolean isFirst, final Bytes siblingHash) {
        this(isFirst, siblingHash, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public MerkleSiblingHash(final boolean isFirst, final Bytes siblingHash, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.isFirst = isFirst;
        this.siblingHash = siblingHash != null ? siblingHash : Bytes.EMPTY;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public Bytes siblingHash() {
        return siblingHash;
    }

    /**
     * Gets the unknown fields from parsing this {@code MerkleSiblingHash}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Sums the sizes of the flag and the hash, then adds each unknown field's tag varint size and
     * byte length, and caches the total. For example, field 20 with wire type ordinal 0 gives tag
     * 20 << 3 | 0 = 160, which takes two varint bytes because it is above 127. Math.toIntExact
     * throws ArithmeticException on a length beyond int range.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBoolean(MerkleSiblingHashSchema.IS_FIRST, isFirst, true);
            _size += ProtoWriterTools.sizeOfBytes(MerkleSiblingHashSchema.SIBLING_HASH, siblingHash, true);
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
     * Fields equal to DEFAULT are skipped. With isFirst true and an empty hash, result is 31 * 1 +
     * Boolean.hashCode(true) = 31 + 1231 = 1262 before the bit mixing that follows.
     */
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            if (isFirst != DEFAULT.isFirst) {
                result = 31 * result + Boolean.hashCode(isFirst);
            }

            if (siblingHash != null && !siblingHash.equals(DEFAULT.siblingHash)) {
                result = 31 * result + siblingHash.hashCode();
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
     * Compares the flag first and then the hash bytes. Unknown fields are ignored, in line with
     * hashCode.
     */
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }

        final MerkleSiblingHash thatObj = (MerkleSiblingHash) that;
        if (this.isFirst != thatObj.isFirst) {
            return false;
        }

        if (this.siblingHash == null && thatObj.siblingHash != null) {
            return false;
        }

        if (this.siblingHash != null && !this.siblingHash.equals(thatObj.siblingHash)) {
            return false;
        }

        return true;
    }

    public String toString() {
        return "MerkleSiblingHash[" + "isFirst=" + isFirst + ", " + "siblingHash=" + siblingHash + "]";
    }

    /**
     * Carries over the flag and the hash but no unknown fields.
     */
    public Builder copyBuilder() {
        return new Builder(isFirst, siblingHash);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Each setter returns this for chaining. build() makes a new value each time, always with no
     * unknown fields.
     */
    public static final class Builder {
        private boolean isFirst = false;

        @NonNull
        private Bytes siblingHash = Bytes.EMPTY;

        public Builder() {}

        public Builder(final boolean isFirst, final Bytes siblingHash) {
            this.isFirst = isFirst;
            this.siblingHash = siblingHash != null ? siblingHash : Bytes.EMPTY;
        }

        public MerkleSiblingHash build() {
            return new MerkleSiblingHash(isFirst, siblingHash);
        }

        public Builder isFirst(final boolean isFirst) {
            this.isFirst = isFirst;
            return this;
        }

        /**
         * A null hash becomes empty bytes, as in the constructors.
         */
        public Builder siblingHash(@NonNull final Bytes siblingHash) {
            this.siblingHash = siblingHash != null ? siblingHash : Bytes.EMPTY;
            return this;
        }
    }
}
