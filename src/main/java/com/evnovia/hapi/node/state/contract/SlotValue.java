/*
 * Stores a storage slot's value and its previous and next slot keys as three immutable byte
 * fields, with protobuf and JSON codecs, a fluent builder and a DEFAULT instance built from an
 * empty builder. The constructors and every builder setter turn null into Bytes.EMPTY, so the
 * three accessors never return null. protobufSize() and hashCode() compute lazily and cache in
 * fields that start at -1; the caches stay valid because the byte fields and the unknown-field
 * list reference are final. Unknown fields count toward the encoded size but take no part in
 * equality, hashing, toString() or copying.
 */
package com.evnovia.hapi.node.state.contract;

import com.evnovia.hapi.node.state.contract.codec.SlotValueJsonCodec;
import com.evnovia.hapi.node.state.contract.codec.SlotValueProtoCodec;
import com.evnovia.hapi.node.state.contract.schema.SlotValueSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Value of a storage slot owned by a smart contract.
 *
 * @param value       The value in the slot.
 * @param previousKey The key to the previous slot.
 * @param nextKey     The key to the next slot.
 */
public final class SlotValue {
    public static final Codec<SlotValue> PROTOBUF = new SlotValueProtoCodec();
    public static final JsonCodec<SlotValue> JSON = new SlotValueJsonCodec();
    /**
     * hashCode() compares each field with the matching field here and leaves out those that match.
     */
    public static final SlotValue DEFAULT = newBuilder().build();

    private final @NonNull Bytes value;
    private final @NonNull Bytes previousKey;
    private final @NonNull Bytes nextKey;
    private int $hashCode = -1;
    private  int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    public SlotValue(final Bytes value, final Bytes previousKey, final Bytes nextKey) {
        this(value, previousKey, nextKey, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public SlotValue(final Bytes value, final Bytes previousKey, final Bytes nextKey,
            @Nullable final List<UnknownField> $unknownFields) {
        this.value = value == null ? Bytes.EMPTY : value;
        this.previousKey = previousKey == null ? Bytes.EMPTY : previousKey;
        this.nextKey = nextKey == null ? Bytes.EMPTY : nextKey;
        // A null list stays null so protobufSize() skips its loop; a non-null list is wrapped
        // read-only, so callers of getUnknownFields() cannot change it through the returned list.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    public @NonNull Bytes value() {
        return value;
    }

    public @NonNull Bytes previousKey() {
        return previousKey;
    }

    public @NonNull Bytes nextKey() {
        return nextKey;
    }

    /**
     * Gets the unknown fields from parsing this object.
     *
     * @return The unknown fields. Never null.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The three fields are sized in schema order by ProtoWriterTools.sizeOfBytes with the
            // same trailing true argument, and their sum is added to the unknown-field sizes
            // below.
            _size += (ProtoWriterTools.sizeOfBytes(SlotValueSchema.VALUE, value, true));
            _size += (ProtoWriterTools.sizeOfBytes(SlotValueSchema.PREVIOUS_KEY, previousKey, true));
            _size += (ProtoWriterTools.sizeOfBytes(SlotValueSchema.NEXT_KEY, nextKey, true));
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // An unknown field's size is its varint tag, the field number shifted left
                    // three bits ORed with the wire type ordinal, plus its raw byte length; field
                    // 20 with ordinal 2 gives tag 162, which takes two varint bytes because it
                    // exceeds 127.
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
        if ($hashCode == -1) {
            int result = 1;
            // Starting from 1, each non-default field folds in as 31 * result + its hash, so order
            // matters: with only nextKey set, result is 31 + nextKey.hashCode() before mixing,
            // while all-default fields leave result at 1.
            if (value != null && !value.equals(DEFAULT.value)) {
                result = 31 * result + value.hashCode();
            }
            if (previousKey != null && !previousKey.equals(DEFAULT.previousKey)) {
                result = 31 * result + previousKey.hashCode();
            }
            if (nextKey != null && !nextKey.equals(DEFAULT.nextKey)) {
                result = 31 * result + nextKey.hashCode();
            }
            long hashCode = result;
            // The shift steps mix result in a long and keep its low 32 bits; if the final value is
            // -1 it is recomputed on each call, giving the same number.
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        final SlotValue thatObj = (SlotValue)that;
        // Fields compare in the order value, previousKey, nextKey, returning false at the first
        // mismatch; unknown fields are not compared.
        if (this.value == null && thatObj.value != null) return false;
        if (this.value != null && !this.value.equals(thatObj.value)) return false;
        if (this.previousKey == null && thatObj.previousKey != null) return false;
        if (this.previousKey != null && !this.previousKey.equals(thatObj.previousKey)) return false;
        if (this.nextKey == null && thatObj.nextKey != null) return false;
        if (this.nextKey != null && !this.nextKey.equals(thatObj.nextKey)) return false;
        return true;
    }

    @Override
    public String toString() {
        return "SlotValue[value=" + value + ", previousKey=" + previousKey + ", nextKey=" + nextKey + "]";
    }

    public Builder copyBuilder() {
        // Unknown fields are dropped: the builder holds only the three byte fields, and build()
        // uses the three-argument constructor.
        return new Builder(value, previousKey, nextKey);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private @NonNull Bytes value = Bytes.EMPTY;
        private @NonNull Bytes previousKey = Bytes.EMPTY;
        private @NonNull Bytes nextKey = Bytes.EMPTY;

        public Builder() {
        }

        /**
         * Nulls become Bytes.EMPTY here as in the setters, so build() never passes null to the
         * constructor.
         */
        public Builder(final Bytes value, final Bytes previousKey, final Bytes nextKey) {
            this.value = value == null ? Bytes.EMPTY : value;
            this.previousKey = previousKey == null ? Bytes.EMPTY : previousKey;
            this.nextKey = nextKey == null ? Bytes.EMPTY : nextKey;
        }

        public SlotValue build() {
            return new SlotValue(value, previousKey, nextKey);
        }

        public Builder value(@NonNull final Bytes value) {
            this.value = value == null ? Bytes.EMPTY : value;
            return this;
        }

        public Builder previousKey(@NonNull final Bytes previousKey) {
            this.previousKey = previousKey == null ? Bytes.EMPTY : previousKey;
            return this;
        }

        public Builder nextKey(@NonNull final Bytes nextKey) {
            this.nextKey = nextKey == null ? Bytes.EMPTY : nextKey;
            return this;
        }
    }
}
