package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.HashObjectJsonCodec;
import com.evnovia.hapi.streams.codec.HashObjectProtoCodec;
import com.evnovia.hapi.streams.schema.HashObjectSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A representation of the hash of an object that supports record streaming functionality.
 */
public final class HashObject {
    public static final Codec<HashObject> PROTOBUF = new HashObjectProtoCodec();
    public static final JsonCodec<HashObject> JSON = new HashObjectJsonCodec();
    public static final HashObject DEFAULT = newBuilder().build();
    /** an odd type that supports both: HashAlgorithm and int (Protocol Buffers allows enums to be negative but Java doesn't support that so we use int to store them). */
    private final Object algorithm;
    /**
     * The length of the hash in bytes as stored in the hash field.
     */
    private final int length;
    /**
     * Hash of entity
     */
    @NonNull
    private final Bytes hash;
    /** The pre-computed hashCode of this object */
    private int hashCode = -1;
    /** Protobuf encoded size of this object */
    private int protobufEncodedSize = -1;
    /**
     * Any protobuf unknown fields stored in this message for round trip support. DO NOT MODIFY unless you know how to
     * fix hash codes. Check the getUnknownFields() method for details which requires a modification to hash codes.
     */
    private final List<UnknownField> unknownFields;

    public HashObject(
            @NonNull final HashAlgorithm algorithm,
            final int length,
            @NonNull final Bytes hash
    ) {
        // This overload takes an already resolved enum. The Object overload below lets a raw int
        // ordinal be stored when no enum constant matches it.
        this.unknownFields = null;
        this.algorithm = algorithm;
        this.length = length;
        // A null hash is replaced with Bytes.EMPTY despite the annotation. This means hash is
        // never null after construction.
        this.hash = hash != null ? hash : Bytes.EMPTY;
    }

    public HashObject(
            @NonNull final Object algorithm,
            final int length,
            @NonNull final Bytes hash
    ) {
        this.unknownFields = null;
        this.algorithm = algorithm;
        this.length = length;
        this.hash = hash != null ? hash : Bytes.EMPTY;
    }

    public HashObject(
            @NonNull final HashAlgorithm algorithm,
            final int length,
            @NonNull final Bytes hash,
            @Nullable final List<UnknownField>  unknownFields
    ) {
        // unmodifiableList wraps the caller's list and does not copy it. Later changes to that
        // list would show through here and alter equals, hashCode and the cached size.
        this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        this.algorithm = algorithm;
        this.length = length;
        this.hash = hash != null ? hash : Bytes.EMPTY;
    }

    public HashObject(
            @NonNull final Object algorithm,
            final int length,
            @NonNull final Bytes hash,
            @Nullable final List<UnknownField>  unknownFields
    ) {
        this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        this.algorithm = algorithm;
        this.length = length;
        this.hash = hash != null ? hash : Bytes.EMPTY;
    }

    /**
     * The algorithm used to hash the data.
     */
    @Nullable
    public HashAlgorithm algorithm() {
        // This returns null when the stored value does not map to a HashAlgorithm constant. Use
        // algorithmProtoOrdinal to get the raw number.
        return HashAlgorithm.fromObject(algorithm);
    }
    public int algorithmProtoOrdinal() {
        return HashAlgorithm.toProtoOrdinal(algorithm);
    }

    /**
     * The length of the hash in bytes as stored in the hash field.
     */
    public int length() {
        return length;
    }

    /**
     * Hash of entity
     */
    @NonNull
    public Bytes hash() {
        return hash;
    }

    /**
     * Get "unknown fields" that were found in the protobuf wire format but not in the schema.
     * <p>
     * WARNING: If unknown fields exist and the object is modified then the unknown fields should be dropped, because
     * they take part in the hash code and equality of this object.
     * </p>
     * @return a list of pairs of tag type and proto encoded bytes, or an empty list if none exist. You can use Bytes
     *    directly with {@link com.evnovia.pbj.runtime.ProtoParserTools} to parse the data into the appropriate type.
     */
    @NonNull
    public List<UnknownField>  getUnknownFields() {
        // A null list is exposed as an empty list, so callers never receive null.
        return unknownFields == null ? Collections.emptyList() : unknownFields;
    }

    /**
     * Returns the number of bytes required to serialize this object to bytes in Protobuf format.
     *
     * @return The number of bytes required to represent this object in Protobuf binary format.
     */
    public int protobufSize() {
        // The size is cached with -1 as the "not computed" marker. It is valid because every field
        // it reads is final.
        if (protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfEnum(HashObjectSchema.ALGORITHM, algorithm);
            _size += ProtoWriterTools.sizeOfInteger(HashObjectSchema.LENGTH, length, true);
            _size += ProtoWriterTools.sizeOfBytes(HashObjectSchema.HASH, hash, true);
            if (unknownFields != null) {
                for(int i = 0; i < unknownFields.size(); i++) {
                    final UnknownField uf = unknownFields.get(i);
                    // Each unknown field costs a varint tag plus its raw bytes. For example, field
                    // 5 with wire-type ordinal 2 gives tag 42, which takes one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // This throws ArithmeticException if a field's bytes exceed the int range,
                    // rather than silently wrapping the total.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            protobufEncodedSize = _size;
        }
        return protobufEncodedSize;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // -1 marks "not computed yet". If the mixed result is itself -1, it is recomputed on every
        // call, but the value is the same each time because all inputs are final.
        if (hashCode == -1) {
            int result = 1;
            // Fields equal to the DEFAULT value add nothing to the hash, so an all-default object
            // hashes from the seed 1 alone. DEFAULT must already be built before any hashCode
            // call.
            if (algorithm != null && !algorithm.equals(DEFAULT.algorithm)) {
                // This hashes by proto ordinal, while equals compares the stored objects. An enum
                // and an Integer holding the same ordinal are unequal, but they still hash alike,
                // which is allowed.
                result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(algorithm));
            }
            if (length != DEFAULT.length) {
                result = 31 * result + Integer.hashCode(length);
            }
            if (hash != null && !hash.equals(DEFAULT.hash)) {
                result = 31 * result + hash.hashCode();
            }
            // A null list and an empty list both add nothing here, which matches equals treating
            // null and empty as the same.
            if (unknownFields != null) {
                for(int i = 0; i < unknownFields.size(); i++) {
                    result = 31 * result + unknownFields.get(i).hashCode();
                }
            }
            // inlined Thomas Wang hash spread function for better hash quality
            long h = result;
            // The mixing runs in 64 bits, and the cast below keeps only the low 32 bits.
            h += h << 30;
            h ^= h >>> 27;
            h += h << 16;
            h ^= h >>> 20;
            h += h << 5;
            h ^= h >>> 18;
            h += h << 10;
            h ^= h >>> 24;
            h += h << 30;
            hashCode = (int)h;
        }
        return hashCode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final HashObject thatObj = (HashObject) that;
        // quick return false if hashCodes exist and are different
        if (this.hashCode != -1 && thatObj.hashCode != -1 && this.hashCode != thatObj.hashCode) {
            return false;
        }
        if (this.algorithm == null  && thatObj.algorithm != null) {
            return false;
        } else //noinspection ConstantConditions
            if (this.algorithm != null && !this.algorithm.equals(thatObj.algorithm)) {
            return false;
        }
        if (this.length != thatObj.length) {
            return false;
        }
        if (this.hash == null  && thatObj.hash != null) {
            return false;
        } else //noinspection SimplifiableIfStatement,ConstantConditions
            if (this.hash != null && !this.hash.equals(thatObj.hash)) {
            return false;
        }
            // Null and empty unknown-field lists count as equal. A non-empty list must match
            // element by element and in order.
            if (this.unknownFields == null ||  this.unknownFields.isEmpty()) {
                if (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty()) {
                    return false;
                }
            } else {
                if (thatObj.unknownFields == null || this.unknownFields.size() != thatObj.unknownFields.size()) {
                    return false;
                }
                //noinspection RedundantIfStatement
                if (!this.unknownFields.equals(thatObj.unknownFields)) {
                    return false;
                }
            }
        return true;
    }

    /**
     * Converts this instance of {@link HashObject} to a string representation.
     *
     * @return A string representation of this instance of {@link HashObject}
     */
    @Override
    public String toString() {
        // The unknown fields are appended only when present. An object without them prints just
        // its three fields.
        String unknownFieldsString = null;
        if (unknownFields != null && !unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for(int i = 0; i < unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                unknownFields.get(i).printToString(sb);
            }
            unknownFieldsString = sb.toString();
        }
        return "HashObject[" + "algorithm=" + this.algorithm + ", length=" + this.length + ", hash=" + this.hash + (unknownFieldsString == null ? "" : ", " + unknownFieldsString) + ']';
    }

    /**
     * Return builder that is initialized from this HashObject
     *
     * @return new instance of Builder
     */
    public Builder copyBuilder() {
        // The unknown fields are carried into the builder, and build keeps them.
        return new Builder(
                algorithm,
                length,
                hash,
                unknownFields
        );
    }

    //==================================================================================================================
    // Builder Method

    /**
     * Create builder.
     *
     * @return new instance of Builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder record class, used to fluently compose big complex or deeply nested data structures. You can construct
     * one directly or use {@link HashObject#newBuilder()} or {@link HashObject#copyBuilder()}.
     */
    public static final class Builder  {
        /**
         * This starts from the ordinal-0 algorithm, so the builder's defaults match DEFAULT and
         * newBuilder().build() equals DEFAULT.
         */
        private Object algorithm = HashAlgorithm.fromProtobufOrdinal(0);
        private int length = 0;
        private @NonNull Bytes hash = Bytes.EMPTY;
        /** Any protobuf unknown fields stored in this message for round trip support */
        private final List<UnknownField> unknownFields;

        /** Create empty builder, suitable for providing inputs for optional and repeated fields if wanted */
        public Builder() {
            this.unknownFields = null;
        }

        /** Create builder that initialized to values from passed in object so it can be copied and edited */
        public Builder(
                @Nullable final HashAlgorithm algorithm,
                final int length,
                @Nullable final Bytes hash
        ) {
            this.unknownFields = null;
            this.algorithm = algorithm;
            this.length = length;
            this.hash = hash != null ? hash : Bytes.EMPTY;
        }

        /** Create builder that initialized to values from passed in object so it can be copied and edited */
        public Builder(
                final Object algorithm,
                final int length,
                @Nullable final Bytes hash
        ) {
            this.unknownFields = null;
            this.algorithm = algorithm;
            this.length = length;
            this.hash = hash != null ? hash : Bytes.EMPTY;
        }

        /** Create builder that initialized to values from passed in object so it can be copied and edited */
        public Builder(
                @Nullable final HashAlgorithm algorithm,
                final int length,
                @Nullable final Bytes hash,
                @Nullable final List<UnknownField> unknownFields
        ) {
            // This stores an unmodifiable view, which build passes on to the new object.
            this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.algorithm = algorithm;
            this.length = length;
            this.hash = hash != null ? hash : Bytes.EMPTY;
        }

        /** Create builder that initialized to values from passed in object so it can be copied and edited */
        public Builder(
                final Object algorithm,
                final int length,
                @Nullable final Bytes hash,
                @Nullable final List<UnknownField> unknownFields
        ) {
            this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.algorithm = algorithm;
            this.length = length;
            this.hash = hash != null ? hash : Bytes.EMPTY;
        }

        /**
         * Build an instance of HashObject from this builder, all predefined fields will be set. But if record has an
         * optional or repeated field and it's not set, it will be null.
         *
         * @return new instance of HashObject that this builder is configured for
         */
        @NonNull
        public HashObject build() {
            // build passes the unknown fields on, so copyBuilder().build() keeps them.
            return new HashObject(
                    algorithm,
                    length,
                    hash,
                    unknownFields
            );
        }

        /**
         * The algorithm used to hash the data.
         *
         * @param value to set for field algorithm
         */
        @NonNull
        public Builder algorithm(@Nullable final HashAlgorithm value) {
            // A null algorithm is accepted and stored as is. hashCode skips it, and equals treats
            // two null algorithms as equal.
            this.algorithm = value;
            return this;
        }

        /**
         * The length of the hash in bytes as stored in the hash field.
         *
         * @param value to set for field length
         */
        @NonNull
        public Builder length(final int value) {
            this.length = value;
            return this;
        }

        /**
         * Hash of entity
         *
         * @param value to set for field hash
         */
        @NonNull
        public Builder hash(@Nullable final Bytes value) {
            // Null becomes Bytes.EMPTY, so the builder's hash stays non-null even though the
            // getter is marked @Nullable.
            this.hash = value != null ? value : Bytes.EMPTY;
            return this;
        }

        /**
         * The algorithm used to hash the data.
         */
        @Nullable
        public HashAlgorithm algorithm() {
            return HashAlgorithm.fromObject(algorithm);
        }
        public int algorithmProtoOrdinal() {
            return HashAlgorithm.toProtoOrdinal(algorithm);
        }

        /**
         * The length of the hash in bytes as stored in the hash field.
         */
        public int length() {
            return length;
        }

        /**
         * Hash of entity
         */
        @Nullable
        public Bytes hash() {
            return hash;
        }
    }
}
