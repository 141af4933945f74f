package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.DeleteFileOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.DeleteFileOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Block stream output of a file delete transaction. This message has no fields.
 */
public final class DeleteFileOutput {
    /**
     * A singleton instance of the default {@code codec} implementation for {@link DeleteFileOutput} to and from protobuf.
     */
    public static final Codec<DeleteFileOutput> PROTOBUF = new DeleteFileOutputProtoCodec();

    /**
     * A singleton instance of the default {@code codec} implementation for {@link DeleteFileOutput} to and from {@link JSON}.
     */
    public static final JsonCodec<DeleteFileOutput> JSON = new DeleteFileOutputJsonCodec();

    /**
     * A default instance of {@link DeleteFileOutput} with all fields defaulted.
     */
    public static final DeleteFileOutput DEFAULT = newBuilder().build();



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
    public DeleteFileOutput() {
        this(null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public DeleteFileOutput(@Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }



    /**
     * Gets the unknown fields from parsing this {@code DeleteFileOutput}.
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
        // No fields, so the encoding is empty and the cached size is always 0. The -1 only signals
        // that the size has not been computed.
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
        // The hash input is always 1, so every instance shares one hash value. The cache skips
        // recomputing the shifts.
        if ($hashCode == -1) {
            int result = 1;
            long hashCode = result;
            // Steps alternate shift-add and shift-xor on a long, and the cast keeps the low 32
            // bits. For input 1, this step gives 1 + 2^30 = 1073741825.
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
        // Only null and other classes compare unequal. With no fields, every two instances are
        // equal, consistent with the identical hash codes.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final DeleteFileOutput thatObj = (DeleteFileOutput)that;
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
        // The result is always "DeleteFileOutput[]".
        final StringBuilder sb = new StringBuilder("DeleteFileOutput[");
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
     * A Builder allows incrementally building instances of {@link DeleteFileOutput}.
     */
    public static final class Builder {

        /**
         * Create an initially empty builder.
         */
        public Builder() {
        }

        /**
         * Build a new DeleteFileOutput instance.
         * @return a new instance.
         */
        public DeleteFileOutput build() {
            // Creates a fresh object each call. It equals DEFAULT by equals, but not by reference.
            return new DeleteFileOutput();
        }

    }
}
