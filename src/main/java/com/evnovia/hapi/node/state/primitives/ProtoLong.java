/*
 * Wraps a single long as a message with one field, exposing protobuf and JSON codecs and a builder
 * for it. The object is immutable apart from two lazily filled caches, the encoded size and the
 * hash code, each starting at -1. Equality and hashing consider only the long value, while the
 * encoded size also counts any unknown fields kept from parsing.
 */
package com.evnovia.hapi.node.state.primitives;

import com.evnovia.hapi.node.state.primitives.codec.ProtoLongJsonCodec;
import com.evnovia.hapi.node.state.primitives.codec.ProtoLongProtoCodec;
import com.evnovia.hapi.node.state.primitives.schema.ProtoLongSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

public final class ProtoLong {
    public static final Codec<ProtoLong> PROTOBUF = new ProtoLongProtoCodec();
    public static final JsonCodec<ProtoLong> JSON = new ProtoLongJsonCodec();
    /**
     * The default holds 0, the builder's starting value.
     */
    public static final ProtoLong DEFAULT = newBuilder().build();

    private final long value;
    private int $hashCode = -1;
    /**
     * -1 marks the size as not yet computed; the sizes summed in protobufSize are not negative, so
     * a computed size is never -1.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    public ProtoLong(long value) {
        this(value, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public ProtoLong(long value,
            @Nullable final List<UnknownField> $unknownFields) {
        this.value = value;
        // Keeps an unmodifiable view of the given list; null means there were no unknown fields.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    public long value() {return value;}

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
            // The value field is sized through the schema's definition of field 1, using the same
            // boolean flag as the other sizes in these types.
            _size += ProtoWriterTools.sizeOfLong(ProtoLongSchema.VALUE, value, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Adds each unknown field's tag size and stored bytes; the tag is field << 3
                    // joined with the wire type's ordinal, e.g. field 3 with ordinal 0 gives 24,
                    // one varint byte.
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
            // A value of 0 matches the default and is skipped, leaving result at 1; for value 5,
            // result becomes 31 * 1 + Long.hashCode(5) = 36 before mixing.
            if (value != DEFAULT.value) {
                result = 31 * result + Long.hashCode(value);
            }
            // Mixes the intermediate result in 64 bits and keeps the low 32 bits; the outcome is
            // cached in $hashCode.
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
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(Object that) {
        // Requires the exact same class, then compares only the long value, ignoring unknown
        // fields.
        if (that == null || getClass() != that.getClass()) {
            return false;
        } else {
            var thatObj = (ProtoLong)that;
            return value == thatObj.value;
        }
    }

    @Override
    public String toString() {
        return "ProtoLong["
            + "value=" + value + ']';
    }

    public Builder copyBuilder() {
        // The new builder starts from this instance's value; unknown fields are not carried over
        // to objects it builds.
        return new Builder(value);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @SuppressWarnings("UnusedReturnValue")
    public static final class Builder {
        private long value = 0L;

        public Builder() {}
        public Builder(long value) {
            this.value = value;
        }

        public ProtoLong build() {
            // Objects built this way have no unknown fields.
            return new ProtoLong(value);
        }

        public Builder value(long value) {
            this.value = value;
            return this;
        }

    }

}
