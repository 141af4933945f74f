/*
 * Wraps a single Bytes value as a message with one field, paired with protobuf and JSON codecs.
 * Every constructor and builder path turns a null value into Bytes.EMPTY, so the stored value is
 * never null. The encoded size and hash code are computed on first use and cached in fields that
 * use -1 as "not yet computed". Unknown fields kept from parsing count toward the size but not
 * toward equals or hashCode.
 */
package com.evnovia.hapi.node.state.primitives;

import com.evnovia.hapi.node.state.primitives.codec.ProtoBytesJsonCodec;
import com.evnovia.hapi.node.state.primitives.codec.ProtoBytesProtoCodec;
import com.evnovia.hapi.node.state.primitives.schema.ProtoBytesSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

public final class ProtoBytes {
    public static final Codec<ProtoBytes> PROTOBUF = new ProtoBytesProtoCodec();
    public static final JsonCodec<ProtoBytes> JSON = new ProtoBytesJsonCodec();
    /**
     * Built through the builder, so its value is Bytes.EMPTY. hashCode compares against this
     * value.
     */
    public static final ProtoBytes DEFAULT = newBuilder().build();

    @NonNull
    private final Bytes value;
    private int $hashCode = -1;
    /**
     * Shared by the two memoized methods: -1 means not yet computed.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    public ProtoBytes(Bytes value) {
        this(value, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public ProtoBytes(Bytes value,
            @Nullable final List<UnknownField> $unknownFields) {
        // Mapping null to Bytes.EMPTY here is what lets the rest of the class treat value as
        // present.
        this.value = value != null ? value : Bytes.EMPTY;
        // Stores a read-only view of the caller's list rather than the list itself.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    public Bytes value() {return value;}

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
            // Field 1 is sized by the library call, which takes the same boolean flag used for the
            // other field sizes in these types.
            _size += ProtoWriterTools.sizeOfBytes(ProtoBytesSchema.VALUE, value, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field is counted as its tag varint plus its stored bytes; for
                    // field 5 with wire type 2, the tag is (5<<3)|2 = 42, which fits in one varint
                    // byte. Math.toIntExact throws if a length does not fit in an int.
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
            // The default empty value adds nothing, so an empty wrapper starts the mixing from
            // result 1.
            if (value != null && !value.equals(DEFAULT.value)) {
                result = 31 * result + value.hashCode();
            }
            // The shift-and-xor steps spread the 32-bit result across the long before it is
            // truncated back to int. If the mixed value happens to be -1, it is recomputed on
            // every call but stays the same.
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
        // Exact class match is required, and only value is compared; two instances with different
        // unknown fields are equal.
        if (that == null || getClass() != that.getClass()) {
            return false;
        } else {
            ProtoBytes thatObj = (ProtoBytes)that;
            if (value == null && thatObj.value != null) {
                return false;
            }
            if (value != null && !value.equals(thatObj.value)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return "ProtoBytes["
            + "value=" + value + ']';
    }

    public Builder copyBuilder() {
        return new Builder(value);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @SuppressWarnings("UnusedReturnValue")
    public static final class Builder {
        @NonNull
        private Bytes value = Bytes.EMPTY;

        public Builder() {}
        public Builder(Bytes value) {
            // Applies the same null-to-empty rule as the constructor, so a builder never holds
            // null.
            this.value = value != null ? value : Bytes.EMPTY;
        }

        public ProtoBytes build() {
            return new ProtoBytes(value);
        }

        public Builder value(@NonNull Bytes value) {
            this.value = value != null ? value : Bytes.EMPTY;
            return this;
        }

    }

}
