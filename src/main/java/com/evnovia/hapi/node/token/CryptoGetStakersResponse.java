package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.codec.CryptoGetStakersResponseJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoGetStakersResponseProtoCodec;
import com.evnovia.hapi.node.token.schema.CryptoGetStakersResponseSchema;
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
 * Response holding the stakers for the given account
 */
@Deprecated()
public final class CryptoGetStakersResponse {
    /**
     * The Protobuf codec for parsing and writing instances of {@link CryptoGetStakersResponse}.
     */
    public static final Codec<CryptoGetStakersResponse> PROTOBUF = new CryptoGetStakersResponseProtoCodec();

    /**
     * The JSON codec for parsing and writing instances of {@link CryptoGetStakersResponse}.
     */
    public static final JsonCodec<CryptoGetStakersResponse> JSON = new CryptoGetStakersResponseJsonCodec();

    /**
     * Default instance of {@link CryptoGetStakersResponse}, with all fields set
     * to their default values.
     */
    public static final CryptoGetStakersResponse DEFAULT =
        newBuilder().build();

    /**
     * Standard response from the node to a query.
     */
    @Nullable
    private final ResponseHeader header;

    /**
     * The proxy staking information (stakers)
     */
    @Nullable
    private final AllProxyStakers stakers;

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
     * Create a {@link CryptoGetStakersResponse} object with the given field values.
     */
    public CryptoGetStakersResponse(
        @Nullable final ResponseHeader header,
        @Nullable final AllProxyStakers stakers) {
        this(header, stakers, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public CryptoGetStakersResponse(
        @Nullable final ResponseHeader header,
        @Nullable final AllProxyStakers stakers,
        @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Null is stored directly and means the field is unset. No validation happens.
        this.header = header;
        this.stakers = stakers;
    }

    /**
     * Gets the value of the 'header' field.
     */
    public ResponseHeader header() {
        return this.header;
    }

    /**
     * Gets the value of the 'stakers' field.
     */
    public AllProxyStakers stakers() {
        return this.stakers;
    }

    /**
     * Gets the unknown fields from parsing this {@code CryptoGetStakersResponse}.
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
        // -1 signals that no size has been computed, as sizes are never negative. The cached sum
        // stays valid because header and stakers are final.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(CryptoGetStakersResponseSchema.HEADER, header, ResponseHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(CryptoGetStakersResponseSchema.STAKERS, stakers, AllProxyStakers.PROTOBUF);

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
        // -1 signals that no hash has been computed. A result that mixes to -1 is recomputed each
        // time and still returned correctly.
        if ($hashCode == -1) {
            int result = 1;
            // Only set fields that differ from DEFAULT's null value contribute. An instance with
            // both fields unset keeps result at 1 before mixing.
            if (header != null && !header.equals(DEFAULT.header)) {
                // Field order affects the outcome through the factor 31. For example, only stakers
                // set gives 31 * 1 + stakers.hashCode().
                result = 31 * result + header.hashCode();
            }
            if (stakers != null && !stakers.equals(DEFAULT.stakers)) {
                result = 31 * result + stakers.hashCode();
            }

            // The mixing is done in 64 bits, and the int cast keeps the lower 32.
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
        // The classes must be identical, so null and other types are never equal.
        if (that != null && this.getClass() == that.getClass()) {
            final CryptoGetStakersResponse thatObj = (CryptoGetStakersResponse) that;
            // Matching nulls pass without a call. This side null while the other is set returns
            // false.
            if (this.header != null || thatObj.header != null) {
                if (this.header == null) return false;
                if (!this.header.equals(thatObj.header)) return false;
            }
            if (this.stakers != null || thatObj.stakers != null) {
                if (this.stakers == null) return false;
                if (!this.stakers.equals(thatObj.stakers)) return false;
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
        // A missing field is rendered as "null".
        return "CryptoGetStakersResponse[header=" + header + ", stakers=" + stakers + "]";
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
        // When header is unset, defaultValue is returned as passed, with no null check.
        return hasHeader() ? this.header : defaultValue;
    }

    /**
     * The 'header' field, or else throw a NullPointerException if not set.
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public ResponseHeader headerOrThrow() {
        // requireNonNull runs only when the field is null, so this always throws "Field header is
        // null" then.
        return this.header ==null ? Objects.requireNonNull(this.header, "Field header is null") : this.header;
    }

    /**
     * Conditionally invoke the given consumer on the 'header' field.
     */
    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {
        if (hasHeader()) {
            // The consumer is not called for an unset header, so a null consumer is harmless then.
            ifPresent.accept(this.header);
        }
    }

    /**
     * Checks if the 'stakers' field is set.
     */
    public boolean hasStakers() {
        return this.stakers != null;
    }

    /**
     * The 'stakers' field, or else the default value if not set.
     */
    public AllProxyStakers stakersOrElse(@NonNull final AllProxyStakers defaultValue) {
        return hasStakers() ? this.stakers : defaultValue;
    }

    /**
     * The 'stakers' field, or else throw a NullPointerException if not set.
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public AllProxyStakers stakersOrThrow() {
        // This always throws when stakers is unset and returns the field otherwise.
        return this.stakers ==null ? Objects.requireNonNull(this.stakers, "Field stakers is null") : this.stakers;
    }

    /**
     * Conditionally invoke the given consumer on the 'stakers' field.
     */
    public void ifStakers(@NonNull final Consumer<AllProxyStakers> ifPresent) {
        if (hasStakers()) {
            ifPresent.accept(this.stakers);
        }
    }

    /**
     * Create a new {@link Builder} pre-populated with the contents of this "immutable" object.
     */
    public Builder copyBuilder() {
        // The builder shares the current field references. Edits to the builder never reach this
        // object, whose fields are final.
        return new Builder(header, stakers);
    }

    /**
     * Create a new {@link Builder} for populating default values for this object.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A mutable builder for constructing immutable {@link CryptoGetStakersResponse} objects.
     */
    public static final class Builder {
        /**
         * Standard response from the node to a query.
         */
        @Nullable
        private ResponseHeader header = null;

        /**
         * The proxy staking information (stakers)
         */
        @Nullable
        private AllProxyStakers stakers = null;

        /**
         * Create a {@link Builder} with defaulted values.
         */
        public Builder() {
        }

        /**
         * Create a {@link Builder} with the given initial values.
         */
        public Builder(@Nullable final ResponseHeader header, @Nullable final AllProxyStakers stakers) {
            this.header = header;
            this.stakers = stakers;
        }

        /**
         * Create a new {@link CryptoGetStakersResponse} object from the contents of this {@link Builder}.
         */
        public CryptoGetStakersResponse build() {
            // Each build returns a new instance, so the builder can be reused.
            return new CryptoGetStakersResponse(header, stakers);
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
         * Set the value for the 'stakers' field (or null, for unset).
         */
        public Builder stakers(@Nullable final AllProxyStakers stakers) {
            this.stakers =  stakers;
            return this;
        }

        /**
         * Set the value for the 'stakers' field with the {@link AllProxyStakers builder} for that field.
         */
        public Builder stakers(@NonNull final AllProxyStakers.Builder builder) {
            // The stakers builder is built immediately. A null builder throws
            // NullPointerException.
            this.stakers =  builder.build();
            return this;
        }
    }
}
