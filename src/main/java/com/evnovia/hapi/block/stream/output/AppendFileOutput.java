package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.AppendFileOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.AppendFileOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * This message has no fields, so every instance equals every other, shares one hash code and
 * encodes to zero bytes.
 */
public final class AppendFileOutput {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<AppendFileOutput> PROTOBUF = new AppendFileOutputProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<AppendFileOutput> JSON = new AppendFileOutputJsonCodec();

    /**
     * A AppendFileOutput default instance.
     */
    public static final AppendFileOutput DEFAULT = newBuilder().build();

    /**
     * Cached value for hash code, -1 until first computed. This is safe because we are immutable.
     */
    private int $hashCode = -1;
    /**
     * Cached value for protobuf encoded size, -1 until first computed. This is safe because we are immutable.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new instance
     */
    public AppendFileOutput(
    ) {
        this(null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public AppendFileOutput(@Nullable final List<UnknownField> $unknownFields) {
        super();
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Gets the unknown fields from parsing this {@code AppendFileOutput}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Getter for protobuf size, only calculated first time called then cached.
     *
     * @return size in bytes this will take up when protobuf encoded
     */
    public int protobufSize() {
        // calculate size of object because it is not cached yet
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // With nothing to write the size is always zero, so the cache only skips this branch.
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
     * Override of hashCode() method consistent with contents of this object
     * @return the hash code value for this object
     */
    @Override
    public int hashCode() {
        // calculate hash code because it is not cached yet
        if ($hashCode == -1) {
            int result = 1;
            // mix the bits to spread the hash
            long hashCode = result;
            // The mix always starts from 1 here, so every instance gets the same hash. The shifts
            // run in a long and only the low 32 bits survive the cast below.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            // If the mixed value were -1 the cache would never fill and the hash would be
            // recomputed on each call, still giving the same value.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Override of equals() method consistent with contents of this object
     * @return true if this object is equal to the given object
     */
    @Override
    public boolean equals(Object that) {
        // The exact class must match. With no fields to compare, passing this check is enough for
        // equality.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        // IMPORTANT: Cast to this type. Do not implement this method by just comparing bytes!
        final AppendFileOutput thatObj = (AppendFileOutput) that;
        return true;
    }

    /**
     * Override of toString()
     * @return string form of this object
     */
    @Override
    public String toString() {
        return "AppendFileOutput[]";
    }

    /**
     * Build a new builder populated with data from this AppendFileOutput
     */
    public Builder copyBuilder() {
        // There is no state to carry over, so this is the same as newBuilder().
        return new Builder();
    }

    /**
     * Creates a new builder.
     *
     * @return new AppendFileOutput builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * AppendFileOutput Builder class for easy creation
     * NOTE: Not thread safe.
     */
    public static final class Builder {
        /**
         * Build a AppendFileOutput object from values set in this Builder
         */
        public AppendFileOutput build() {
            return new AppendFileOutput();
        }
    }
}
