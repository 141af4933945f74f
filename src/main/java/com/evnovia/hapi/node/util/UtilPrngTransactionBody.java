/*
 * Holds an immutable PRNG body: one int range plus any unknown fields from parsing. It exposes
 * shared protobuf and JSON codecs and a default instance whose range is 0. Hash code and encoded
 * size are computed on first use and cached, and only range decides equality. The Builder creates
 * new bodies or starts from an existing one's range.
 */
package com.evnovia.hapi.node.util;

import com.evnovia.hapi.node.util.codec.UtilPrngTransactionBodyJsonCodec;
import com.evnovia.hapi.node.util.codec.UtilPrngTransactionBodyProtoCodec;
import com.evnovia.hapi.node.util.schema.UtilPrngTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A message for PRNG utility transactions, carrying an optional {@code range}.
 */
public final class UtilPrngTransactionBody {
    public static final Codec<UtilPrngTransactionBody> PROTOBUF = new UtilPrngTransactionBodyProtoCodec();
    public static final JsonCodec<UtilPrngTransactionBody> JSON = new UtilPrngTransactionBodyJsonCodec();
    /**
     * Built from a builder that starts at range 0; hashCode compares against this instance's
     * range.
     */
    public static final UtilPrngTransactionBody DEFAULT = newBuilder().build();
    private final int range;
    /**
     * -1 marks a hash not yet computed; range is final, so the cached value stays valid.
     */
    private int $hashCode = -1;
    /**
     * -1 marks a size not yet computed.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    public UtilPrngTransactionBody(int range) {
        this(range, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public UtilPrngTransactionBody(int range, @Nullable final List<UnknownField> $unknownFields) {
        // A null list means no unknown fields; otherwise the given list is wrapped read-only, not
        // copied.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.range = range;
    }

    public int range() {
        return range;
    }

    /**
     * Gets the unknown fields from parsing this {@code UtilPrngTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The size of range written as field 1, matching the codec's write call, which passes
            // the same flag.
            _size += ProtoWriterTools.sizeOfInteger(UtilPrngTransactionBodySchema.RANGE, range, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws if an unknown field's length does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A range equal to the default's 0 is left out, so range 0 gives result 1, while range
            // 5 gives 31 + 5 = 36 before mixing.
            if (range != DEFAULT.range) {
                result = 31 * result + Integer.hashCode(range);
            }
            // The shifts, additions and xors mix the bits of the result so close ranges spread
            // apart; only the low 32 bits are kept.
            long hashCode = (long) result;
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    public boolean equals(final Object that) {
        // Requires exactly the same class and compares only range, which agrees with hashCode.
        if (that != null && this.getClass() == that.getClass()) {
            UtilPrngTransactionBody thatObj = (UtilPrngTransactionBody) that;
            return this.range == thatObj.range;
        } else {
            return false;
        }
    }

    @NonNull
    public String toString() {
        return "UtilPrngTransactionBody[range=" + this.range + "]";
    }

    public Builder copyBuilder() {
        // The new builder starts from this body's range.
        return new Builder(this.range);
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int range;

        public Builder() {
            // 0 matches the value parse uses when field 1 is absent.
            this.range = 0;
        }

        public Builder(int range) {
            this.range = 0;
            this.range = range;
        }

        @NonNull
        public UtilPrngTransactionBody build() {
            return new UtilPrngTransactionBody(this.range);
        }

        @NonNull
        public Builder range(int range) {
            // Any int is accepted here, including 0 and negative values; no range check is made.
            this.range = range;
            return this;
        }
    }
}
