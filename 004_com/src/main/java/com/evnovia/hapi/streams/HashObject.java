package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.HashObjectJsonCodec;
import com.evnovia.hapi.streams.codec.HashObjectProtoCodec;
import com.evnovia.hapi.streams.schema.HashObjectSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * A hash together with the algorithm used to compute it and its length.
 *
 * @param algorithm What hash algorithm was used to construct `hash`
 * @param length    The size of `hash` in bytes
 * @param hash      The hash value
 */
public final class HashObject {
    /**
     * A {@link Codec} for parsing and writing as protobuf
     */
    public static final Codec<HashObject> PROTOBUF = new HashObjectProtoCodec();

    /**
     * A {@link JsonCodec} for parsing and writing as JSON
     */
    public static final JsonCodec<HashObject> JSON = new HashObjectJsonCodec();

    /**
     * A default instance trivially initialized.
     */
    public static final HashObject DEFAULT = newBuilder().build();

    /**
     * What hash algorithm was used to construct `hash`
     */
    private final HashAlgorithm algorithm;

    /**
     * The size of `hash` in bytes
     */
    private final int length;

    /**
     * The hash value
     */
    @NonNull
    private final Bytes hash;

    /**
     * Memoized hashCode for this object, lazily initialized
     */
    private int $hashCode = -1;

    /**
     * Memoized size of protobuf serialized object
     */
    private int $protobufEncodedSize = -1;

    /**
     * Constructor that uses {@link Builder} to set all properties
     *
     * @param algorithm What hash algorithm was used to construct `hash`
     * @param length    The size of `hash` in bytes
     * @param hash      The hash value
     */
    public HashObject(HashAlgorithm algorithm, int length, Bytes hash) {
        // algorithm is stored as given and may be null; only hash falls back to Bytes.EMPTY.
        // length is not checked against hash.length(), so length 32 with an empty hash is
        // accepted.
        this.algorithm = algorithm;
        this.length = length;
        this.hash = hash != null ? hash : Bytes.EMPTY;
    }

    /**
     * What hash algorithm was used to construct `hash`
     *
     * @return see the HashAlgorithm type definition.
     */
    public HashAlgorithm algorithm() {
        return algorithm;
    }

    /**
     * The size of `hash` in bytes
     *
     * @return the size of the hash
     */
    public int length() {
        return length;
    }

    /**
     * The hash value
     *
     * @return this is an immutable byte array, length 0 or more
     */
    public Bytes hash() {
        return hash;
    }

    /**
     * The protobuf encoded size of this object. It is calculated on the first call and
     * cached for later calls.
     *
     * @return The protobuf encoded size of this object
     */
    public int protobufSize() {
        // All three fields are final, so the size from the first call stays valid. -1 means not
        // computed yet.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfEnum(HashObjectSchema.ALGORITHM, algorithm);
            _size += ProtoWriterTools.sizeOfInteger(HashObjectSchema.LENGTH, length, true);
            _size += ProtoWriterTools.sizeOfBytes(HashObjectSchema.HASH, hash, true);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Overridden equals method for HashObject
     *
     * @param that The object to compare
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        // noinspection DataFlowIssue
        var thatObj = (HashObject) that;
        // Enum constants are singletons, so this equals is an identity check.
        if (algorithm == null && thatObj.algorithm != null) return false;
        else if (algorithm != null && !algorithm.equals(thatObj.algorithm)) return false;
        if (length != thatObj.length) return false;
        if (hash == null && thatObj.hash != null) return false;
        else if (hash != null && !hash.equals(thatObj.hash)) return false;
        return true;
    }

    /**
     * Overridden hash code method for HashObject
     */
    @Override
    public int hashCode() {
        // -1 marks the hash as not computed. A mixed hash of exactly -1 is recomputed on each
        // call.
        if ($hashCode == -1) {
            int result = 1;
            // The algorithm is hashed by its protobuf ordinal, not Enum.hashCode, which is
            // identity-based and can differ between JVM runs. This keeps the hash repeatable. The
            // default algorithm adds nothing.
            if (algorithm != null && !algorithm.equals(DEFAULT.algorithm)) result = 31 * result + Integer.hashCode(algorithm.protoOrdinal());
            // length 0 and an empty hash add nothing. With the default algorithm and an empty
            // hash, length 32 gives 31 * 1 + 32 = 63 before mixing.
            if (length != DEFAULT.length) result = 31 * result + Integer.hashCode(length);
            if (hash != null && !hash.equals(DEFAULT.hash)) result = 31 * result + hash.hashCode();
            // mix the bits of the accumulated hash
            long hashCode = (long) result;
            // The mix runs on a long so that high bits from the left shifts feed back through the
            // right shifts before the cast keeps the low 32.
            hashCode = hashCode + (hashCode << 30);
            hashCode = hashCode ^ (hashCode >>> 27);
            hashCode = hashCode + (hashCode << 16);
            hashCode = hashCode ^ (hashCode >>> 20);
            hashCode = hashCode + (hashCode << 5);
            hashCode = hashCode ^ (hashCode >>> 18);
            hashCode = hashCode + (hashCode << 10);
            hashCode = hashCode ^ (hashCode >>> 24);
            hashCode = hashCode + (hashCode << 30);
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Overridden toString method for HashObject
     */
    @Override
    public String toString() {
        return "HashObject[algorithm=" + algorithm + ", length=" + length + ", hash=" + hash + "]";
    }

    /**
     * Create a new builder with the fields of this object
     *
     * @return A new builder, with all the fields set to equal this object's fields.
     */
    public Builder copyBuilder() {
        // The new builder shares this object's Bytes instance.
        return new Builder(algorithm, length, hash);
    }

    /**
     * Create a new empty builder, to build HashObject objects.
     *
     * @return A new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easily creating instances of HashObject
     */
    public static final class Builder {
        /**
         * What hash algorithm was used to construct `hash`
         */
        private HashAlgorithm algorithm = HashAlgorithm.fromProtobufOrdinal(0);

        /**
         * The size of `hash` in bytes
         */
        private int length = 0;

        /**
         * The hash value
         */
        @NonNull
        private Bytes hash = Bytes.EMPTY;

        /**
         * Constructor that uses current state of HashObject to set all properties
         *
         * @param algorithm What hash algorithm was used to construct `hash`
         * @param length    The size of `hash` in bytes
         * @param hash      The hash value
         */
        public Builder(HashAlgorithm algorithm, int length, Bytes hash) {
            // A null algorithm is kept as null here, not reset to the builder's default.
            this.algorithm = algorithm;
            this.length = length;
            this.hash = hash != null ? hash : Bytes.EMPTY;
        }

        /**
         * Empty constructor
         */
        public Builder() {
        }

        /**
         * Builds the immutable record type HashObject
         *
         * @return A HashObject instance built by this builder.
         */
        public HashObject build() {
            return new HashObject(this.algorithm, this.length, this.hash);
        }

        /**
         * What hash algorithm was used to construct `hash`
         * <p>
         * This field is optional and can be unset using (Builder) HashAlgorithm.fromProtobufOrdinal(0)
         *
         * @param value What hash algorithm was used to construct `hash`
         */
        public Builder algorithm(HashAlgorithm value) {
            // null is stored as is and reaches the built object. That differs from
            // HashAlgorithm.fromProtobufOrdinal(0), which the empty builder starts with.
            this.algorithm = value;
            return this;
        }

        /**
         * The size of `hash` in bytes
         * <p>
         * This field is optional and can be unset using (Builder) 0
         *
         * @param value The size of `hash` in bytes
         */
        public Builder length(int value) {
            // Any int is accepted, including negatives and values that do not match hash.length().
            this.length = value;
            return this;
        }

        /**
         * The hash value
         * <p>
         * This field will always be set, use zero length Bytes to unset
         *
         * @param value The hash value
         */
        public Builder hash(@NonNull Bytes value) {
            this.hash = value != null ? value : Bytes.EMPTY;
            return this;
        }
    }
}
