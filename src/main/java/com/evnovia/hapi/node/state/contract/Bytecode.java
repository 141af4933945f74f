/*
 * Holds a contract's bytecode as an immutable state value, with protobuf and JSON codecs, a
 * builder and a DEFAULT instance whose code serves as the hashing baseline. The constructor and
 * every builder path turn a null code into Bytes.EMPTY, so code() never returns null.
 * protobufSize() and hashCode() compute once and cache in fields that start at -1, which holds
 * because the fields they read are final.
 */
package com.evnovia.hapi.node.state.contract;

import com.evnovia.hapi.node.state.contract.codec.BytecodeJsonCodec;
import com.evnovia.hapi.node.state.contract.codec.BytecodeProtoCodec;
import com.evnovia.hapi.node.state.contract.schema.BytecodeSchema;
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
 * The representation of contract byte code in state.
 *
 * @param code The bytecode.
 */
public final class Bytecode {
    public static final Codec<Bytecode> PROTOBUF = new BytecodeProtoCodec();
    public static final JsonCodec<Bytecode> JSON = new BytecodeJsonCodec();
    /**
     * hashCode() compares code with DEFAULT.code and leaves it out of the hash when they match.
     */
    public static final Bytecode DEFAULT = newBuilder().build();

    private final @NonNull Bytes code;
    private int $hashCode = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;
    private  int $protobufEncodedSize = -1;

    public Bytecode(final Bytes code) {
        this(code, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public Bytecode(final Bytes code,
            @Nullable final List<UnknownField> $unknownFields) {
        this.code = code == null ? Bytes.EMPTY : code;
        // A null list stays null, so protobufSize() skips its loop and getUnknownFields()
        // substitutes an empty list.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    public @NonNull Bytes code() {
        return code;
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
            _size += (ProtoWriterTools.sizeOfBytes(BytecodeSchema.CODE, code, true));
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field is sized as its varint tag, the field number shifted left
                    // three bits ORed with the wire type ordinal, plus its raw bytes; field 5 with
                    // ordinal 2 gives tag 42, one varint byte. Math.toIntExact throws if a length
                    // exceeds int range.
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
            // A code equal to the default is skipped, so such a Bytecode hashes from result 1
            // alone; unknown fields never enter the hash.
            if (code != null && !code.equals(DEFAULT.code)) {
                result = 31 * result + code.hashCode();
            }
            long hashCode = result;
            // The shift-add and shift-xor steps spread the bits of result across a long before the
            // low 32 bits are kept.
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
        // The exact class is required, and unknown fields are not compared, so values differing
        // only in unknown fields are equal.
        if (that == null || this.getClass() != that.getClass()) return false;
        final Bytecode thatObj = (Bytecode)that;
        if (this.code == null && thatObj.code != null) return false;
        if (this.code != null && !this.code.equals(thatObj.code)) return false;
        return true;
    }

    @Override
    public String toString() {
        return "Bytecode[code=" + code + "]";
    }

    public Builder copyBuilder() {
        // Only code is carried over; the built copy has no unknown fields, since build() uses the
        // one-argument constructor.
        return new Builder(code);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private @NonNull Bytes code = Bytes.EMPTY;

        public Builder() {
        }

        public Builder(Bytes code) {
            this.code = code == null ? Bytes.EMPTY : code;
        }

        public Bytecode build() {
            return new Bytecode(code);
        }

        public Builder code(@NonNull final Bytes code) {
            this.code = code == null ? Bytes.EMPTY : code;
            return this;
        }
    }
}
