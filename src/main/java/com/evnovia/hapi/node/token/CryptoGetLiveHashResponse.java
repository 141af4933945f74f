package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.codec.CryptoGetLiveHashResponseJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoGetLiveHashResponseProtoCodec;
import com.evnovia.hapi.node.token.schema.CryptoGetLiveHashResponseSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Response to a CryptoGetLiveHashQuery, holding the response header and the requested livehash.
 */
public final class CryptoGetLiveHashResponse {
    /**
     * The Protobuf codec for parsing and writing instances of {@link CryptoGetLiveHashResponse}.
     */
    public static final Codec<CryptoGetLiveHashResponse> PROTOBUF = new CryptoGetLiveHashResponseProtoCodec();

    /**
     * The JSON codec for parsing and writing instances of {@link CryptoGetLiveHashResponse}.
     */
    public static final JsonCodec<CryptoGetLiveHashResponse> JSON = new CryptoGetLiveHashResponseJsonCodec();

    /**
     * Default instance of {@link CryptoGetLiveHashResponse}, with all fields set
     * to their default values.
     */
    public static final CryptoGetLiveHashResponse DEFAULT =
        newBuilder().build();

    /**
     * Standard response from the node to a query.
     */
    @Nullable
    private final ResponseHeader header;

    /**
     * Contains the requested livehash
     */
    @Nullable
    private final LiveHash liveHash;

    /**
     * Cached hash code for this object.
     */
    private int $hashCode = -1;

    /**
     * Cached Protobuf serialized size for this object.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a {@link CryptoGetLiveHashResponse} object with the given field values.
     */
    public CryptoGetLiveHashResponse(
        @Nullable final ResponseHeader header,
        @Nullable final LiveHash liveHash) {
        this(header, liveHash, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public CryptoGetLiveHashResponse(
        @Nullable final ResponseHeader header,
        @Nullable final LiveHash liveHash,
        @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Null is stored as given and means the field is unset. No check is made here.
        this.header = header;
        this.liveHash = liveHash;
    }

    /**
     * Gets the value of the 'header' field.
     */
    public ResponseHeader header() {
        return this.header;
    }

    /**
     * Gets the value of the 'liveHash' field.
     */
    public LiveHash liveHash() {
        return this.liveHash;
    }

    /**
     * Gets the unknown fields from parsing this {@code CryptoGetLiveHashResponse}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Gets the serialized size of this object when encoded to Protobuf format.
     */
    public int protobufSize() {
        // -1 marks the size as not yet computed, and a real size is never negative. The sum is
        // computed once and reused, which is valid only because both fields are final.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(CryptoGetLiveHashResponseSchema.HEADER, header, ResponseHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(CryptoGetLiveHashResponseSchema.LIVE_HASH, liveHash, LiveHash.PROTOBUF);

            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            this.$protobufEncodedSize = _size;
        }

        return $protobufEncodedSize;
    }

    /**
     * Generates a hash code for this object.
     */
    @Override
    public int hashCode() {
        // -1 marks the hash as not yet computed. If the mixed result itself comes out as -1, it is
        // recomputed on every call, but the value returned is still correct.
        if ($hashCode == -1) {
            int result = 1;
            // A field is counted only when it is set and differs from DEFAULT's value, which the
            // builder leaves null. A fully unset instance therefore keeps result at 1 before
            // mixing.
            if (header != null && !header.equals(DEFAULT.header)) {
                // Fields are combined in order, so swapping the two blocks changes every hash. For
                // example, header set and liveHash unset gives 31 * 1 + header.hashCode().
                result = 31 * result + header.hashCode();
            }
            if (liveHash != null && !liveHash.equals(DEFAULT.liveHash)) {
                result = 31 * result + liveHash.hashCode();
            }

            // Widening to long gives the shifts below room to spread bits. The final cast keeps
            // only the low 32 bits.
            long hashCode = result;
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            this.$hashCode = (int)hashCode;
        }

        return $hashCode;
    }

    /**
     * Compares this object to another for equality.
     */
    @Override
    public boolean equals(final Object that) {
        // The classes must match exactly, so null and objects of any other type are never equal.
        if (that != null && this.getClass() == that.getClass()) {
            final CryptoGetLiveHashResponse thatObj = (CryptoGetLiveHashResponse) that;
            // Both sides null counts as equal and skips the check. Only this side null with the
            // other set returns false directly.
            if (this.header != null || thatObj.header != null) {
                if (this.header == null) return false;
                if (!this.header.equals(thatObj.header)) return false;
            }
            if (this.liveHash != null || thatObj.liveHash != null) {
                if (this.liveHash == null) return false;
                if (!this.liveHash.equals(thatObj.liveHash)) return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Override toString to provide a "nice" representation if a field is not null.
     */
    @Override
    public String toString() {
        // Unset fields print as "null" through string concatenation.
        return "CryptoGetLiveHashResponse[header=" + header + ", liveHash=" + liveHash + "]";
    }

    /**
     * Checks if the 'header' field is set.
     */
    public boolean hasHeader() {
        return this.header != null;
    }

    /**
     * The 'header' field, or else the default value if not set.
     */
    public ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) {
        // defaultValue is returned as given, without a null check.
        return hasHeader() ? this.header : defaultValue;
    }

    /**
     * The 'header' field, or else throw a NullPointerException if not set.
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public ResponseHeader headerOrThrow() {
        // requireNonNull is reached only when the field is null. In that case it always throws
        // with "Field header is null"; otherwise the field is returned.
        return this.header ==null ? Objects.requireNonNull(this.header, "Field header is null") : this.header;
    }

    /**
     * Conditionally invoke the given consumer on the 'header' field.
     */
    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {
        if (hasHeader()) {
            // The consumer is used only when the field is set. An unset field leaves it untouched,
            // even if it is null.
            ifPresent.accept(this.header);
        }
    }

    /**
     * Checks if the 'liveHash' field is set.
     */
    public boolean hasLiveHash() {
        return this.liveHash != null;
    }

    /**
     * The 'liveHash' field, or else the default value if not set.
     */
    public LiveHash liveHashOrElse(@NonNull final LiveHash defaultValue) {
        return hasLiveHash() ? this.liveHash : defaultValue;
    }

    /**
     * The 'liveHash' field, or else throw a NullPointerException if not set.
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public LiveHash liveHashOrThrow() {
        // This always throws when liveHash is unset and returns the field otherwise.
        return this.liveHash ==null ? Objects.requireNonNull(this.liveHash, "Field liveHash is null") : this.liveHash;
    }

    /**
     * Conditionally invoke the given consumer on the 'liveHash' field.
     */
    public void ifLiveHash(@NonNull final Consumer<LiveHash> ifPresent) {
        if (hasLiveHash()) {
            ifPresent.accept(this.liveHash);
        }
    }

    /**
     * Create a new {@link Builder} pre-populated with the contents of this "immutable" object.
     */
    public Builder copyBuilder() {
        // The builder receives the same field references. Changing the builder does not change
        // this object, whose fields are final.
        return new Builder(header, liveHash);
    }

    /**
     * Create a new {@link Builder} for populating default values for this object.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A mutable builder for constructing immutable {@link CryptoGetLiveHashResponse} objects.
     */
    public static final class Builder {
        /**
         * Standard response from the node to a query.
         */
        @Nullable
        private ResponseHeader header = null;

        /**
         * Contains the requested livehash
         */
        @Nullable
        private LiveHash liveHash = null;

        /**
         * Create a {@link Builder} with defaulted values.
         */
        public Builder() {
        }

        /**
         * Create a {@link Builder} with the given initial values.
         */
        public Builder(@Nullable final ResponseHeader header, @Nullable final LiveHash liveHash) {
            this.header = header;
            this.liveHash = liveHash;
        }

        /**
         * Create a new {@link CryptoGetLiveHashResponse} object from the contents of this {@link Builder}.
         */
        public CryptoGetLiveHashResponse build() {
            // Each call creates a new instance, so the builder can still be changed and built
            // again.
            return new CryptoGetLiveHashResponse(header, liveHash);
        }

        /**
         * Set the value for the 'header' field (or null, for unset).
         */
        public Builder header(@Nullable final ResponseHeader header) {
            this.header =  header;
            return this;
        }

        /**
         * Set the value for the 'header' field with the {@link ResponseHeader builder} for that field.
         */
        public Builder header(@NonNull final ResponseHeader.Builder builder) {
            // The nested builder is built at this call. Passing null throws NullPointerException.
            this.header =  builder.build();
            return this;
        }

        /**
         * Set the value for the 'liveHash' field (or null, for unset).
         */
        public Builder liveHash(@Nullable final LiveHash liveHash) {
            this.liveHash =  liveHash;
            return this;
        }

        /**
         * Set the value for the 'liveHash' field with the {@link LiveHash builder} for that field.
         */
        public Builder liveHash(@NonNull final LiveHash.Builder builder) {
            // As with header, the nested builder is built immediately. A null builder throws
            // NullPointerException.
            this.liveHash =  builder.build();
            return this;
        }
    }
}
