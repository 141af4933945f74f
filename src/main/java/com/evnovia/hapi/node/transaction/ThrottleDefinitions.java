package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.transaction.codec.ThrottleDefinitionsJsonCodec;
import com.evnovia.hapi.node.transaction.codec.ThrottleDefinitionsProtoCodec;
import com.evnovia.hapi.node.transaction.schema.ThrottleDefinitionsSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Defines the throttle buckets that are enforced.
 */
public final class ThrottleDefinitions {
    /**
     * Codec for fast parsing of bytes into {@link ThrottleDefinitions} and writing them back again
     */
    public static final Codec<ThrottleDefinitions> PROTOBUF = new ThrottleDefinitionsProtoCodec();

    /**
     * Codec for fast parsing of JSON into {@link ThrottleDefinitions} and writing them back again
     */
    public static final JsonCodec<ThrottleDefinitions> JSON = new ThrottleDefinitionsJsonCodec();

    /**
     * A static pointer to the default value for this message
     */
    public static final ThrottleDefinitions DEFAULT = newBuilder().build();

    /**
     * A list of throttle buckets.
     */
    @NonNull
    private final List<ThrottleBucket> throttleBuckets;

    /**
     * Normal Constructor.
     *
     * @param throttleBuckets A list of throttle buckets.
     */
    public ThrottleDefinitions(List<ThrottleBucket> throttleBuckets) {
        this(throttleBuckets, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public ThrottleDefinitions(List<ThrottleBucket> throttleBuckets, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // A null list is replaced by an empty list, so throttleBuckets is never null after
        // construction. The list is kept by reference, not copied. Changing the caller's list
        // afterwards changes this object and leaves the cached size and hash stale.
        this.throttleBuckets = throttleBuckets == null ? Collections.emptyList() : throttleBuckets;
    }

    /**
     * A list of throttle buckets.
     */
    public List<ThrottleBucket> throttleBuckets() {
        return throttleBuckets;
    }

    /**
     * Gets the unknown fields from parsing this {@code ThrottleDefinitions}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Computes the exact number of bytes needed to write this object to PBJ bytes. This size is computed once and cached.
     * @return The exact number of bytes needed to write this object to PBJ bytes.
     */
    public int protobufSize() {
        // -1 means "not yet computed", because a real encoded size is never negative. The cache is
        // not synchronized; two threads racing here only repeat the same computation.
        if (cachedProtobufEncodedSize != -1) return cachedProtobufEncodedSize;

        int size = 0;
        size += ProtoWriterTools.sizeOfMessageList(ThrottleDefinitionsSchema.THROTTLE_BUCKETS, throttleBuckets, ThrottleBucket.PROTOBUF);
        if ($unknownFields != null) {
            for (int i = 0; i < $unknownFields.size(); i++) {
                final UnknownField uf = $unknownFields.get(i);
                // each unknown field is written back as its tag varint followed by its bytes
                size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                size += Math.toIntExact(uf.bytes().length());
            }
        }
        return cachedProtobufEncodedSize = size;
    }

    /**
     * Override hashCode so we can store in collections and maps etc. Note we implicitly cache the hash code.
     */
    @Override
    public int hashCode() {
        // If the mixed hash itself comes out as -1, it is never remembered and is recomputed on
        // every call. The value returned is still correct.
        if (cachedHashCode == -1) {
            int result = 1;
            // A null element still multiplies result by 31, so each element's position affects the
            // hash, in line with List.equals.
            if (throttleBuckets != null) for (var element : throttleBuckets) if (element != null) result = 31 * result + element.hashCode(); else result = 31 * result;

            // Mix the bits of the accumulated result into the final hash
            long hash64 = result;
            // These shift rounds push low bits up and fold high bits back down, so every part of
            // result influences the low 32 bits kept by the cast below.
            hash64 += (hash64 << 30);
            hash64 ^= (hash64 >>> 27);
            hash64 += (hash64 << 16);
            hash64 ^= (hash64 >>> 20);
            hash64 += (hash64 << 5);
            hash64 ^= (hash64 >>> 18);
            hash64 += (hash64 << 10);
            hash64 ^= (hash64 >>> 24);
            hash64 += (hash64 << 30);

            cachedHashCode = (int)hash64;
        }

        return cachedHashCode;
    }

    /**
     * Override equals so we can compare for equality.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;

        final ThrottleDefinitions thatObj = (ThrottleDefinitions)that;
        if (this.throttleBuckets == null && thatObj.throttleBuckets != null) return false;
        // Lists compare element by element in order, so the same buckets in a different order are
        // not equal.
        if (this.throttleBuckets != null && !this.throttleBuckets.equals(thatObj.throttleBuckets)) return false;
        return true;
    }

    /**
     * Override toString for easier debugging
     */
    @Override
    public String toString() {
        return "ThrottleDefinitions["
            + "throttleBuckets=" + throttleBuckets
            + ']';
    }

    public static final class Builder {
        @NonNull
        private List<ThrottleBucket> throttleBuckets = Collections.emptyList();

        public Builder() {
        }

        public Builder(List<ThrottleBucket> throttleBuckets) {
            this.throttleBuckets = throttleBuckets == null ? Collections.emptyList() : throttleBuckets;
        }

        public ThrottleDefinitions build() {
            return new ThrottleDefinitions(throttleBuckets);
        }

        public Builder throttleBuckets(@NonNull final List<ThrottleBucket> throttleBuckets) {
            // A null argument still yields an empty list despite the @NonNull annotation.
            this.throttleBuckets = throttleBuckets != null ? throttleBuckets : Collections.emptyList();
            return this;
        }

        public Builder throttleBuckets(final ThrottleBucket... values) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // if any element is null. A null array gives an empty list.
            this.throttleBuckets = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }

    private int cachedHashCode = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;
    private int cachedProtobufEncodedSize = -1;

    public Builder copyBuilder() {
        // The new builder shares this object's list rather than a copy.
        return new Builder(throttleBuckets);
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
