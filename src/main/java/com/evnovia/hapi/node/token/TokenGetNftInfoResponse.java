package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.codec.TokenGetNftInfoResponseJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenGetNftInfoResponseProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenGetNftInfoResponseSchema;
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
 * Immutable value holding two optional message fields, header and nft, where null means unset. The
 * fields are final and assigned only in the constructor, which is what lets hashCode and
 * protobufSize compute once and then return a cached result.
 */
public final class TokenGetNftInfoResponse {
    /**
     * The Protobuf Codec for this object.
     */
    public static final Codec<TokenGetNftInfoResponse> PROTOBUF = new TokenGetNftInfoResponseProtoCodec();

    /**
     * The JSON Codec for this object.
     */
    public static final JsonCodec<TokenGetNftInfoResponse> JSON = new TokenGetNftInfoResponseJsonCodec();

    /**
     * A constant for the default value of this object.
     */
    public static final TokenGetNftInfoResponse DEFAULT = newBuilder().build();

    /**
     * Field header type.
     * <p>
     * These fields are normal no restrictions and do not fall into any additional type limitations.
     */
    @Nullable private final ResponseHeader header;

    /**
     * Field nft type.
     * <p>
     * The nft may be null or a value.
     */
    @Nullable private final TokenNftInfo nft;

    /**
     * The cached hash of this object.
     */
     private int $hashCode = -1;

    /**
     * The cached serialized protobuf size of this object, if known.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a {@link TokenGetNftInfoResponse} object.
     */
    public TokenGetNftInfoResponse(
            final ResponseHeader header,
            final TokenNftInfo nft
    ) {
        this(header, nft, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TokenGetNftInfoResponse(
            final ResponseHeader header,
            final TokenNftInfo nft,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // No checks and no copies: a null argument leaves that field unset, and the reference is
        // kept exactly as passed.
        this.header = header;
        this.nft = nft;
    }

    /**
     * Gets the value of the {@code header} field of this {@link TokenGetNftInfoResponse} object.
     * <p>
     * These fields are normal no restrictions and do not fall into any additional type limitations.
     *
     * @return the value of the header field of this {@link TokenGetNftInfoResponse} object or {@code null} if it is not set
     */
    public ResponseHeader header() {
        return header;
    }

    /**
     * Gets the value of the {@code nft} field of this {@link TokenGetNftInfoResponse} object.
     * <p>
     * The nft may be null or a value.
     *
     * @return the value of the nft field of this {@link TokenGetNftInfoResponse} object or {@code null} if it is not set
     */
    public TokenNftInfo nft() {
        return nft;
    }

    /**
     * Gets the unknown fields from parsing this {@code TokenGetNftInfoResponse}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * <p>
     * This method returns the exact number of bytes that will be needed
     * to represent this object in protobuf binary format.</p>
     *
     * @return The number of bytes needed to serialize this object to protoc
     * 	format.
     */
    public int protobufSize() {
        // -1 means the size has not been computed yet. A byte count is never negative, so after
        // the first call the stored sum is returned without sizing the fields again.
        if ($protobufEncodedSize == -1) {
            int tmpEncodedSize = 0;
            // Each term sizes one field under its schema entry. The terms are simply added, so
            // their order does not change the total.
            tmpEncodedSize += ProtoWriterTools.sizeOfMessage(TokenGetNftInfoResponseSchema.HEADER, header, ResponseHeader.PROTOBUF);
            tmpEncodedSize += ProtoWriterTools.sizeOfMessage(TokenGetNftInfoResponseSchema.NFT, nft, TokenNftInfo.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    tmpEncodedSize += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    tmpEncodedSize += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = tmpEncodedSize;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override hashCode based on the object's type and member fields.
     *
     * @return An integer hash code representing the value of this object.
     */
    @Override public int hashCode() {
        // Computed lazily on first use. If the mixed value happens to end at -1, it is recomputed
        // on every call, giving the same value each time.
        if ($hashCode == -1) {
            int result = 1;
            // A field is skipped when it equals the value in DEFAULT. DEFAULT holds null for both
            // fields, so only set fields contribute. With both unset, result stays 1 and the hash
            // matches DEFAULT's. The 31 * result step wraps silently on int overflow.
            if (this.header != null && !this.header.equals(DEFAULT.header)) result = 31 * result + this.header.hashCode();
            if (this.nft != null && !this.nft.equals(DEFAULT.nft)) result = 31 * result + this.nft.hashCode();
            // Increase the variance of the hash (helps in the case where the
            // field hash values are clustered in a small range) by making
            // larger numbers, and then scrambling the bits.
            long longResult = result;
            longResult += longResult << 30;
            longResult ^= longResult >>> 27;
            longResult += longResult << 16;
            longResult ^= longResult >>> 20;
            longResult += longResult << 5;
            longResult ^= longResult >>> 18;
            longResult += longResult << 10;
            longResult ^= longResult >>> 24;
            longResult += longResult << 30;
            // Only the low 32 bits of the mixed long are kept.
            $hashCode = (int) longResult;
        }
        return $hashCode;
    }

    /**
     * Override equals based on the object's type and member fields.
     *
     * @param that Another object to compare to.
     * @return If this is equivalent to the provided object, return true
     */
    @Override public boolean equals(Object that) {
        // An exact class match is required, so an object of any other class is never equal, even
        // if it carries the same fields.
        if (that == null || getClass() != that.getClass()) return false;
        final TokenGetNftInfoResponse thatObj = (TokenGetNftInfoResponse)that;
        // Two nulls count as equal, and null on one side only counts as unequal. This keeps equals
        // consistent with hashCode, which leaves unset fields out.
        if (this.header == null && thatObj.header != null) return false;
        if (this.header != null && !this.header.equals(thatObj.header)) return false;
        if (this.nft == null && thatObj.nft != null) return false;
        if (this.nft != null && !this.nft.equals(thatObj.nft)) return false;
        return true;
    }

    /**
     * Override toString to provide a readable representation of this object.
     *
     * @return A formatted string with this object's values.
     */
    @Override public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("TokenGetNftInfoResponse[");
        // An unset field prints as "null", so DEFAULT prints as
        // TokenGetNftInfoResponse[header=null, nft=null].
        builder.append("header=").append(this.header).append(", ");
        builder.append("nft=").append(this.nft).append(']');
        return builder.toString();
    }

    /**
     * A convenience method to determine if the field is set.
     *
     * @return true if the field is set.
     */
    public boolean hasHeader() {
        return header != null;
    }

    /**
     * A convenience method to return a default if the field is not set.
     * This is preferred over using the getter directly when a default
     * immutable value is desired.
     *
     * @return The value of the field or a default value.
     */
    public ResponseHeader headerOrElse(@NonNull final ResponseHeader value) {
        // The fallback is not checked. Passing null returns null when header is unset.
        return hasHeader() ? header : value;
    }

    /**
     * A convenience method to return the value of the field, throwing if it is not set.
     *
     * @return The value of the field.
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public ResponseHeader headerOrThrow() {
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * A convenience method to act on the value only if it is set.
     */
    public void ifHeader(@NonNull final Consumer<ResponseHeader> consumer) {
        // When header is unset, the consumer is neither called nor dereferenced. A null consumer
        // therefore fails only when header is set.
        if (hasHeader()) consumer.accept(header);
    }

    /**
     * A convenience method to determine if the field is set.
     *
     * @return true if the field is set.
     */
    public boolean hasNft() {
        return nft != null;
    }

    /**
     * A convenience method to return a default if the field is not set.
     * This is preferred over using the getter directly when a default
     * immutable value is desired.
     *
     * @return The value of the field or a default value.
     */
    public TokenNftInfo nftOrElse(@NonNull final TokenNftInfo value) {
        return hasNft() ? nft : value;
    }

    /**
     * A convenience method to return the value of the field, throwing if it is not set.
     *
     * @return The value of the field.
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public TokenNftInfo nftOrThrow() {
        return Objects.requireNonNull(nft, "Field nft is null");
    }

    /**
     * A convenience method to act on the value only if it is set.
     */
    public void ifNft(@NonNull final Consumer<TokenNftInfo> consumer) {
        if (hasNft()) consumer.accept(nft);
    }

    /**
     * Create a new Builder initialized with the values of this object
     * @return A new builder initialized with the values of this object
     */
    public Builder copyBuilder() {
        // The new builder starts from the same field references. Building it without changes gives
        // an instance equal to this one.
        return new Builder(header, nft);
    }

    /**
     * Creates a new builder for creating instances of {@link TokenGetNftInfoResponse}.
     *
     * @return A new builder can be used to create a {@link TokenGetNftInfoResponse}.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for {@link TokenGetNftInfoResponse}.
     *
     * <p>
     * There are no required parameters, so although an object can be constructed
     * without setting any field, it may not be valid. You must review the
     * field documentation for this object to know which have specific requirements.</p>
     */
    public static final class Builder {
        @Nullable private ResponseHeader header = null;
        @Nullable private TokenNftInfo nft = null;

        /**
         * Empty Constructor.
         */
        public Builder() {

        }

        /**
         * Construct a Builder pre-filled with the given field values.
         */
        public Builder(ResponseHeader header, TokenNftInfo nft) {
            this.header = header;
            this.nft = nft;
        }

        /**
         * Build a {@link TokenGetNftInfoResponse} from the provided parameters.
         *
         * @return A {@link TokenGetNftInfoResponse} built with the supplied parameters.
         */
        public TokenGetNftInfoResponse build() {
            // Each call creates a new instance. The builder can be changed and reused afterwards
            // without affecting objects already built.
            return new TokenGetNftInfoResponse(header, nft);
        }

        /**
         * A constructor parameter representing the {@code header} field of this {@link TokenGetNftInfoResponse}.
         *
         * @param value the value to use for the header of the field being built
         * @return This object for method chaining purposes.
         */
        public Builder header(@Nullable final ResponseHeader value) {
            this.header = value;
            return this;
         }

        /**
         * A constructor parameter representing the {@code header} field of this {@link TokenGetNftInfoResponse}.
         *
         * @param builder a builder whose built value is used for the header of the field being built
         * @return This object for method chaining purposes.
         */
        public Builder header(final ResponseHeader.Builder builder) {
            // The nested builder is built at once, so later changes to it are not seen here. A
            // null builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }

        /**
         * A constructor parameter representing the {@code nft} field of this {@link TokenGetNftInfoResponse}.
         *
         * @param value the value to use for the nft of the field being built
         * @return This object for method chaining purposes.
         */
        public Builder nft(@Nullable final TokenNftInfo value) {
            this.nft = value;
            return this;
         }

        /**
         * A constructor parameter representing the {@code nft} field of this {@link TokenGetNftInfoResponse}.
         *
         * @param builder a builder whose built value is used for the nft of the field being built
         * @return This object for method chaining purposes.
         */
        public Builder nft(final TokenNftInfo.Builder builder) {
            // Same as the header overload: built immediately, and a null builder throws
            // NullPointerException.
            this.nft = builder.build();
            return this;
        }
    }
}
