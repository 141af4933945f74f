package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.CreateTokenOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.CreateTokenOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Block stream output of a token create transaction. This message has no fields.
 */
public final class CreateTokenOutput {
    /**
     * A singleton instance of the default {@code codec} implementation for {@link CreateTokenOutput} to and from protobuf.
     */
    public static final Codec<CreateTokenOutput> PROTOBUF = new CreateTokenOutputProtoCodec();

    /**
     * A singleton instance of the default {@code codec} implementation for {@link CreateTokenOutput} to and from {@link JSON}.
     */
    public static final JsonCodec<CreateTokenOutput> JSON = new CreateTokenOutputJsonCodec();

    /**
     * A default instance of {@link CreateTokenOutput} with all fields defaulted.
     */
    public static final CreateTokenOutput DEFAULT = newBuilder().build();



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
    public CreateTokenOutput() {
        this(null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public CreateTokenOutput(@Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }



    /**
     * Gets the unknown fields from parsing this {@code CreateTokenOutput}.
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
        // With no fields the encoded message is empty, so this always caches and returns 0. The -1
        // only means "not yet computed".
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
        // Every instance hashes to the same value, since the mix below always starts from 1. The
        // cache only avoids repeating the nine steps.
        if ($hashCode == -1) {
            int result = 1;
            long hashCode = result;
            // Spreads the seed across all 64 bits before the cast keeps the low 32. For the seed
            // 1, this step gives 1 + 2^30 = 1073741825.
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
        // Only null and other classes are rejected. With no fields to compare, any two instances
        // are equal, which agrees with the constant hash code.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final CreateTokenOutput thatObj = (CreateTokenOutput)that;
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
        // Always yields "CreateTokenOutput[]".
        final StringBuilder sb = new StringBuilder("CreateTokenOutput[");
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
     * A Builder allows incrementally building instances of {@link CreateTokenOutput}.
     */
    public static final class Builder {

        /**
         * Create an initially empty builder.
         */
        public Builder() {
        }

        /**
         * Build a new CreateTokenOutput instance.
         * @return a new instance.
         */
        public CreateTokenOutput build() {
            // Returns a fresh instance on each call. It equals DEFAULT but is a different object,
            // so compare with equals, not ==.
            return new CreateTokenOutput();
        }

    }
}
