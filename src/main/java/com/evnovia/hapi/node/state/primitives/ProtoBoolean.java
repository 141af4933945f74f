package com.evnovia.hapi.node.state.primitives;

import com.evnovia.hapi.node.state.primitives.codec.ProtoBooleanJsonCodec;
import com.evnovia.hapi.node.state.primitives.codec.ProtoBooleanProtoCodec;
import com.evnovia.hapi.node.state.primitives.schema.ProtoBooleanSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Houses a single boolean as a PBJ object, rather than a
 * simple primitive type.
 */
public final class ProtoBoolean {
    /**
     * Protobuf codec for this type.
     */
    public static final Codec<ProtoBoolean> PROTOBUF = new ProtoBooleanProtoCodec();
    /**
     * JSON codec for this type.
     */
    public static final JsonCodec<ProtoBoolean> JSON = new ProtoBooleanJsonCodec();
    /**
     * Default instance
     */
    public static final ProtoBoolean DEFAULT = newBuilder().build();

    /**
     * All other state is derived from this final field, so the cached values below never go stale.
     */
    private final boolean value;
    /**
     * -1 marks "not yet computed"; a hash that really is -1 is just recomputed on each call.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    public ProtoBoolean(
            boolean value
    ) {
        this(value, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public ProtoBoolean(
            boolean value,
            @Nullable final List<UnknownField> $unknownFields) {
        this.value = value;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Getter for the field `value`.
     * @return the value of {@link #value}
     */
    public boolean value() {return value;}

    /**
     * Gets the unknown fields from parsing this object.
     *
     * @return The unknown fields. Never null.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Computes how many bytes it would take to encode this protobuf object.
     * @return size of this object in protobuf bytes
     */
    public int protobufSize() {
        // The size is computed once and reused, which holds because value is final.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBoolean(ProtoBooleanSchema.VALUE, value, true);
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
     * Memoized hash code, with extra bit mixing of the field hash.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to the default adds nothing, e.g. false leaves result at 1 and true
            // gives 31 + 1231 = 1262.
            if (value != DEFAULT.value) {
                result = 31 * result + Boolean.hashCode(value);
            }
            long hashCode = result;
            // These shifts spread the few distinct result values over all 64 bits before
            // truncation to int.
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
        if (that == null || getClass() != that.getClass()) {
            return false;
        } else {
            ProtoBoolean thatObj = (ProtoBoolean)that;
            if (value != thatObj.value) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return "ProtoBoolean["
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
        /**
         * Starts at false, so newBuilder().build() equals DEFAULT.
         */
        private boolean value = false;

        public Builder() {}
        public Builder(boolean value) {
            this.value = value;
        }

        public ProtoBoolean build() {
            return new ProtoBoolean(value);
        }

        /**
         * Setter for the field `value`.
         *
         * @param value
         *     The new value
         * @return this builder, for chaining
         */
        public Builder value(boolean value) {
            this.value = value;
            return this;
        }

    }

}
