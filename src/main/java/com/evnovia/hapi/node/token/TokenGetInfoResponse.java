package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.codec.TokenGetInfoResponseJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenGetInfoResponseProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenGetInfoResponseSchema;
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
 * Immutable response holding a response header and token information.
 */
public final class TokenGetInfoResponse {
    /**
     * Protobuf codec to read and write in protobuf format
     */
    public static final Codec<TokenGetInfoResponse> PROTOBUF = new TokenGetInfoResponseProtoCodec();

    /**
     * Json codec to read and write in json format
     */
    public static final JsonCodec<TokenGetInfoResponse> JSON = new TokenGetInfoResponseJsonCodec();

    /**
     * A data object containing no data or default values.
     */
    public static final TokenGetInfoResponse DEFAULT = newBuilder().build();
    /**
     * The response header.
     */
    @Nullable
    private final ResponseHeader header;
    /**
     * Information about the token.
     */
    @Nullable
    private final TokenInfo tokenInfo;
    /**
     * Cached hash code. Value of {@code -1} means not computed yet.
     */
    private int $hashCode = -1;
    /**
     * Cached protobuf size of message. Value of {@code -1} means not set.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new, immutable {@link TokenGetInfoResponse} descriptor.
     *
     * @param header    The response header.
     *                  This value is nullable.
     * @param tokenInfo Information about the token.
     *                  This value is nullable.
     */
    public TokenGetInfoResponse(final ResponseHeader header, final TokenInfo tokenInfo) {
        this(header, tokenInfo, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TokenGetInfoResponse(final ResponseHeader header, final TokenInfo tokenInfo, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // No validation: header and tokenInfo are stored as given and may each be null.
        this.header = header;
        this.tokenInfo = tokenInfo;
    }

    // Standard record accessors
    /**
     * The response header.
     * @return the value of the header property or {@code null}
     */
    public ResponseHeader header() {
        return header;
    }

    /**
     * Information about the token.
     * @return the value of the tokenInfo property or {@code null}
     */
    public TokenInfo tokenInfo() {
        return tokenInfo;
    }

    /**
     * Gets the unknown fields from parsing this {@code TokenGetInfoResponse}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Compute the size of this pbj object when serialized to protobuf format.
     *
     * @return the size of the pbj object in bytes when written in protobuf wire format.
     */
    public int protobufSize() {
        // The size is cached after the first call, with -1 as "not computed". Concurrent first
        // calls may both compute it, but they store the same number.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(TokenGetInfoResponseSchema.HEADER, header, ResponseHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TokenGetInfoResponseSchema.TOKEN_INFO, tokenInfo, TokenInfo.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override for {@link Object#hashCode()}.
     */
    @Override
    public int hashCode() {
        // A hash that mixes to exactly -1 cannot be told apart from "not computed", so it is
        // recomputed each time.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT.header is null, since DEFAULT comes from an empty builder. An unset header
            // therefore adds nothing to result.
            if (header != null && !header.equals(DEFAULT.header)) result = 31 * result + header.hashCode();
            // DEFAULT.tokenInfo is null too. A response with neither field set keeps result at 1,
            // the same input as DEFAULT.
            if (tokenInfo != null && !tokenInfo.equals(DEFAULT.tokenInfo)) result = 31 * result + tokenInfo.hashCode();
            // Mixing runs in a long so bits shifted past 32 still feed the later xors. Example:
            // starting from 1, the first two steps give 1073741825 and then 1073741833.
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
            // The narrowing cast discards the high 32 bits.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Override for {@link Object#equals(Object)}.
     */
    @Override
    public boolean equals(final Object that) {
        // Only the exact class compares equal. Each field is then checked so that null matches
        // only null.
        if (that == null || getClass() != that.getClass()) return false;
        final TokenGetInfoResponse thatObj = (TokenGetInfoResponse) that;
        if (header == null && thatObj.header != null) return false;
        if (header != null && !header.equals(thatObj.header)) return false;
        // A set tokenInfo against an unset one is unequal. Two unset ones match and the next check
        // is skipped.
        if (tokenInfo == null && thatObj.tokenInfo != null) return false;
        if (tokenInfo != null && !tokenInfo.equals(thatObj.tokenInfo)) return false;
        return true;
    }

    /**
     * Override for {@link Object#toString()}. The returned string lists the field values.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TokenGetInfoResponse[");
        sb.append("header=").append(header);
        sb.append(", ");
        sb.append("tokenInfo=").append(tokenInfo);
        sb.append("]");
        return sb.toString();
    }

    // ----------------------------------------------------------------
    // Convenience methods for working with optional fields follow. Each
    // optional field gets 4 methods.
    // ----------------------------------------------------------------

    /**
     * Returns true if this message has the header field value set.
     *
     * @return true if the field is set
     */
    public boolean hasHeader() {
        return header != null;
    }

    /**
     * Returns the property value or the specified default value if property is null.
     *
     * @param defaultValue default value if the field is not set
     * @return value of the field or default value
     */
    public ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) {
        // The fallback is not checked, so passing null returns null when the header is unset.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Returns the property value or {@link Objects#requireNonNull(Object) throws} if property is null.
     *
     * @return value of the field
     * @throws NullPointerException if the field value is not set
     */
    @NonNull
    public ResponseHeader headerOrThrow() {
        // Throws NullPointerException with the field name instead of returning null.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Invokes the supplied consumer if the property has a value, otherwise does nothing.
     *
     * @param ifPresent consumer to be invoked, if value exists
     */
    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {
        if (hasHeader()) {
            // The consumer is called at most once and only when the header is set. A null consumer
            // fails only then.
            ifPresent.accept(header);
        }
    }

    // ----------------------------------------------------------------
    // Convenience methods for working with optional fields follow. Each
    // optional field gets 4 methods.
    // ----------------------------------------------------------------

    /**
     * Returns true if this message has the tokenInfo field value set.
     *
     * @return true if the field is set
     */
    public boolean hasTokenInfo() {
        return tokenInfo != null;
    }

    /**
     * Returns the property value or the specified default value if property is null.
     *
     * @param defaultValue default value if the field is not set
     * @return value of the field or default value
     */
    public TokenInfo tokenInfoOrElse(@NonNull final TokenInfo defaultValue) {
        // The default goes back unchanged when tokenInfo is unset, even a null default.
        return hasTokenInfo() ? tokenInfo : defaultValue;
    }

    /**
     * Returns the property value or {@link Objects#requireNonNull(Object) throws} if property is null.
     *
     * @return value of the field
     * @throws NullPointerException if the field value is not set
     */
    @NonNull
    public TokenInfo tokenInfoOrThrow() {
        // Throws NullPointerException naming tokenInfo when it is unset.
        return Objects.requireNonNull(tokenInfo, "Field tokenInfo is null");
    }

    /**
     * Invokes the supplied consumer if the property has a value, otherwise does nothing.
     *
     * @param ifPresent consumer to be invoked, if value exists
     */
    public void ifTokenInfo(@NonNull final Consumer<TokenInfo> ifPresent) {
        if (hasTokenInfo()) {
            // Runs the consumer only for a set tokenInfo. Otherwise the consumer is never
            // dereferenced.
            ifPresent.accept(tokenInfo);
        }
    }

    /**
     * Return a builder that is pre-filled with the values from this record.
     *
     * @return builder that is filled with the values from this record.
     */
    public Builder copyBuilder() {
        // The copy holds the same header and tokenInfo references. Its setters swap references, so
        // this response stays as it is.
        return new Builder(header, tokenInfo);
    }

    /**
     * Return a new builder instance.
     *
     * @return a new instance of builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder is a convenience for working with immutable data objects.
     */
    public static final class Builder {
        @Nullable
        private ResponseHeader header = null;

        /**
         * Builder fields start null, matching the all-null DEFAULT.
         */
        @Nullable
        private TokenInfo tokenInfo = null;

        /**
         * Create an empty builder.
         */
        public Builder() {
        }

        /**
         * Pre-fill all fields.
         */
        public Builder(final ResponseHeader header, final TokenInfo tokenInfo) {
            this.header = header;
            this.tokenInfo = tokenInfo;
        }

        /**
         * Build an object from the fields in this builder.
         */
        public TokenGetInfoResponse build() {
            // A fresh instance with empty caches is made on each call, so the same builder can be
            // reused.
            return new TokenGetInfoResponse(header, tokenInfo);
        }

        /**
         * The response header.
         * <p>
         * This is a nullable object.
         * @param header property value or {@code null}
         * @return a builder to support fluent construction.
         */
        public Builder header(@Nullable final ResponseHeader header) {
            this.header = header;
            return this;
        }

        /**
         * The response header.
         * <p>
         * This is a nullable object.
         * @param builder new builder for constructing the value of the property
         * @return a builder to support fluent construction.
         */
        public Builder header(final ResponseHeader.Builder builder) {
            // The header is built at this moment; changing that builder later has no effect here.
            // A null builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }

        /**
         * Information about the token.
         * <p>
         * This is a nullable object.
         * @param tokenInfo property value or {@code null}
         * @return a builder to support fluent construction.
         */
        public Builder tokenInfo(@Nullable final TokenInfo tokenInfo) {
            this.tokenInfo = tokenInfo;
            return this;
        }

        /**
         * Information about the token.
         * <p>
         * This is a nullable object.
         * @param builder new builder for constructing the value of the property
         * @return a builder to support fluent construction.
         */
        public Builder tokenInfo(final TokenInfo.Builder builder) {
            // Builds the TokenInfo immediately; passing a null builder throws
            // NullPointerException.
            this.tokenInfo = builder.build();
            return this;
        }
    }
}
