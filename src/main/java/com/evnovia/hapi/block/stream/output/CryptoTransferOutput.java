package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.CryptoTransferOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.CryptoTransferOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Block stream output of a crypto transfer transaction. This message has no fields.
 */
public final class CryptoTransferOutput {
    /**
     * A singleton instance of the default {@code codec} implementation for {@link CryptoTransferOutput} to and from protobuf.
     */
    public static final Codec<CryptoTransferOutput> PROTOBUF = new CryptoTransferOutputProtoCodec();

    /**
     * A singleton instance of the default {@code codec} implementation for {@link CryptoTransferOutput} to and from {@link JSON}.
     */
    public static final JsonCodec<CryptoTransferOutput> JSON = new CryptoTransferOutputJsonCodec();

    /**
     * A default instance of {@link CryptoTransferOutput} with all fields defaulted.
     */
    public static final CryptoTransferOutput DEFAULT = newBuilder().build();



    /**
     * The cached hash code for this instance.
     * */
    private int $hashCode = -1;

    /**
     * The cached size for this instance.
     * This field is calculated by {@link #protobufSize()}.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new instance of this message.
     *
     */
    public CryptoTransferOutput() {
        this(null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public CryptoTransferOutput(@Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }



    /**
     * Gets the unknown fields from parsing this {@code CryptoTransferOutput}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Gets the encoded size of this message based on the version defined by the {@link #PROTOBUF}
     * @return the encoded size, in bytes
     */
    public int protobufSize() {
        // No fields means an empty encoding, so the cached size is always 0. The -1 only marks
        // that nothing has been computed yet.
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

    /**
     * Returns the fast-hash code for this object, primarily used for fast map and cache look up.
     *
     * @return hash code value of this object
     */
    @Override
    public int hashCode() {
        // The mix always starts from result 1, so all instances share one hash value. The cache
        // saves running the steps more than once per instance.
        if ($hashCode == -1) {
            int result = 1;
            long hashCode = result;
            // The shift-add and shift-xor steps run on a long, and the cast keeps the low 32 bits.
            // For 1, this first step gives 1 + 2^30 = 1073741825.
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
     * Compares this object to another instance of the same type to determine whether they are equal. The result
     * is {@code true} if all properties have the same value, otherwise it is {@code false}.
     *
     * @param that the reference object with which to compare
     * @return {@code true} if this object is the same as the other argument; {@code false} otherwise.
     */
    @Override
    public boolean equals(final Object that) {
        // Null and objects of another class are unequal. Otherwise the result is always true
        // because there are no fields, which matches the shared hash code.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final CryptoTransferOutput thatObj = (CryptoTransferOutput)that;
        return true;
    }

    /**
     * A string representation of this object.
     * <p>
     * The content of the returned string may vary between implementations.
     * Consumers of this string should have no expectation on the format, content,
     * or length of the returned string.
     * <p>
     * THIS IS NOT JSON! Do NOT depend on the format of this string.
     *
     * @return a {@link String} representing this object.
     */
    @Override
    public String toString() {
        // Always produces "CryptoTransferOutput[]".
        final StringBuilder sb = new StringBuilder("CryptoTransferOutput[");
        return sb.append(']').toString();
    }

    /**
     * Gets a builder initialized with this object's data.
     * @return a {@link Builder} seeded with this object's data.
     */
    public Builder copyBuilder() {return new Builder();}

    /**
     * Gets a new builder.
     * @return a new, empty, {@link Builder}
     */
    public static Builder newBuilder() {return new Builder();}

    /**
     * A Builder allows incrementally building instances of {@link CryptoTransferOutput}.
     */
    public static final class Builder {

        /**
         * Create an initially empty builder.
         */
        public Builder() {
        }

        /**
         * Build a new CryptoTransferOutput instance.
         * @return a new instance.
         */
        public CryptoTransferOutput build() {
            // Builds a new object each time. It is equal to DEFAULT, but == against DEFAULT is
            // false.
            return new CryptoTransferOutput();
        }

    }
}
