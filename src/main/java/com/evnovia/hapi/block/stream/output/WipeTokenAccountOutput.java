package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.WipeTokenAccountOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.WipeTokenAccountOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Message with no fields. Every instance has encoded size 0 and the same hash, and any two
 * instances are equal.
 */
public final class WipeTokenAccountOutput {
    public static final Codec<WipeTokenAccountOutput> PROTOBUF =
            new WipeTokenAccountOutputProtoCodec();

    public static final JsonCodec<WipeTokenAccountOutput> JSON =
            new WipeTokenAccountOutputJsonCodec();

    public static final WipeTokenAccountOutput DEFAULT = newBuilder().build();

    // cached hash code and encoded size
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    public WipeTokenAccountOutput() {
        this(null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public WipeTokenAccountOutput(@Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);}

    /**
     * Gets the unknown fields from parsing this {@code WipeTokenAccountOutput}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Always 0, because there are no fields to encode.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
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

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            // Always 1 here, so the mixing below produces one constant hash for every instance.
            int result = 1;
            {
                // Spread the bits of the hash with shift/xor mixing.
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
                result = (int) hashCode;
            }
            $hashCode = result;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null || getClass() != that.getClass()) return false;
        final WipeTokenAccountOutput thatObj = (WipeTokenAccountOutput) that;
        // Only null and class are checked, and with no fields any two instances are equal.
        return true;
    }

    @Override
    public String toString() {
        return "WipeTokenAccountOutput" + "[]";
    }

    public Builder copyBuilder() {
        // There is no state to copy, so this is the same as newBuilder().
        return new WipeTokenAccountOutput.Builder();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder() {}

        public WipeTokenAccountOutput build() {
            return new WipeTokenAccountOutput();
        }
    }
}
