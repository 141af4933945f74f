/*
 * Wraps one int as an immutable message object with protobuf and JSON codecs, a shared DEFAULT of
 * 0, and a Builder for making instances. Construction fixes the value and an optional read-only
 * view of unknown fields. protobufSize and hashCode each compute their result on first call and
 * cache it in a field that starts at -1. Since there are no setters, a changed instance is made
 * through copyBuilder or newBuilder.
 */
package com.evnovia.hapi.node.state.primitives;

import com.evnovia.hapi.node.state.primitives.codec.ProtoIntegerJsonCodec;
import com.evnovia.hapi.node.state.primitives.codec.ProtoIntegerProtoCodec;
import com.evnovia.hapi.node.state.primitives.schema.ProtoIntegerSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

public final class ProtoInteger {
    public static final Codec<ProtoInteger> PROTOBUF = new ProtoIntegerProtoCodec();
    public static final JsonCodec<ProtoInteger> JSON = new ProtoIntegerJsonCodec();
    /**
     * DEFAULT holds 0, since the builder starts at 0.
     */
    public static final ProtoInteger DEFAULT = newBuilder().build();

    private final int value;
    /**
     * A value of -1 means not computed yet, so a real hash of -1 is recomputed on every call.
     */
    private int $hashCode = -1;
    /**
     * The cached protobufSize result; -1 is a safe marker because an encoded size is never
     * negative.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    public ProtoInteger(int value) {
        this(value, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public ProtoInteger(int value,
            @Nullable final List<UnknownField> $unknownFields) {
        this.value = value;
        // The caller's list is wrapped in an unmodifiable view, not copied, so later changes to
        // that list still show through getUnknownFields.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    public int value() {return value;}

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
            _size += ProtoWriterTools.sizeOfInteger(ProtoIntegerSchema.VALUE, value, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left three bits, ORed with the wire type
                    // ordinal; for example, field 2 with ordinal 0 gives 16, which takes one
                    // varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException if a length does not fit in an
                    // int, instead of wrapping around.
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
            // 0 adds nothing; e.g. value 5 gives 31 + 5 = 36 before mixing.
            if (value != DEFAULT.value) {
                result = 31 * result + Integer.hashCode(value);
            }
            // The result is widened to long so the shift-add-xor steps can use bits above bit 31
            // before they are folded back.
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
            // The cast keeps only the low 32 bits of the mixed long.
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null || getClass() != that.getClass()) {
            return false;
        } else {
            // Only value is compared, so instances that differ only in unknown fields are equal.
            var thatObj = (ProtoInteger)that;
            // Plain int comparison; no null is possible for a primitive.
            return value == thatObj.value;
        }
    }

    @Override
    public String toString() {
        return "ProtoInteger["
            + "value=" + value + ']';
    }

    public Builder copyBuilder() {
        // Only value is carried over, so an instance built from this builder has no unknown
        // fields.
        return new Builder(value);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @SuppressWarnings("UnusedReturnValue")
    public static final class Builder {
        /**
         * Starting at 0 makes newBuilder().build() equal DEFAULT.
         */
        private int value = 0;

        public Builder() {}
        public Builder(int value) {
            this.value = value;
        }

        public ProtoInteger build() {
            return new ProtoInteger(value);
        }

        public Builder value(int value) {
            this.value = value;
            return this;
        }

    }

}
