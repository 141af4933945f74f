package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenGetInfoQueryJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenGetInfoQueryProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenGetInfoQuerySchema;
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
 * Immutable query holding a query header and the ID of a token.
 */
public final class TokenGetInfoQuery {
    /**
     * Protobuf codec to read and write in protobuf format
     */
    public static final Codec<TokenGetInfoQuery> PROTOBUF = new TokenGetInfoQueryProtoCodec();

    /**
     * Json codec to read and write in json format
     */
    public static final JsonCodec<TokenGetInfoQuery> JSON = new TokenGetInfoQueryJsonCodec();

    /**
     * A data object containing no data or default values.
     */
    public static final TokenGetInfoQuery DEFAULT = newBuilder().build();
    /**
     * The query header.
     */
    @Nullable
    private final QueryHeader header;
    /**
     * The ID of the token to be queried.
     */
    @Nullable
    private final TokenID token;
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
     * Create a new, immutable {@link TokenGetInfoQuery} descriptor.
     *
     * @param header The query header.
     *               This value is nullable.
     * @param token  The ID of the token to be queried.
     *               This value is nullable.
     */
    public TokenGetInfoQuery(final QueryHeader header, final TokenID token) {
        this(header, token, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TokenGetInfoQuery(final QueryHeader header, final TokenID token, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Both fields are stored as given with no checks; either may be null, and hasHeader and
        // hasToken report that.
        this.header = header;
        this.token = token;
    }

    // Standard record accessors
    /**
     * The query header.
     * @return the value of the header property or {@code null}
     */
    public QueryHeader header() {
        return header;
    }

    /**
     * The ID of the token to be queried.
     * @return the value of the token property or {@code null}
     */
    public TokenID token() {
        return token;
    }

    /**
     * Gets the unknown fields from parsing this {@code TokenGetInfoQuery}.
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
        // -1 means the size has not been computed yet. Since both fields are final, the first
        // result stays valid for the life of the object.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(TokenGetInfoQuerySchema.HEADER, header, QueryHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TokenGetInfoQuerySchema.TOKEN, token, TokenID.PROTOBUF);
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
        // A mixed hash that equals -1 is never cached, so it is recomputed on each call with the
        // same result.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT is built from an empty builder, so DEFAULT.header is null and an unset
            // header leaves result unchanged.
            if (header != null && !header.equals(DEFAULT.header)) result = 31 * result + header.hashCode();
            // Likewise DEFAULT.token is null. With both fields unset, result stays 1, the same as
            // DEFAULT's hash input.
            if (token != null && !token.equals(DEFAULT.token)) result = 31 * result + token.hashCode();
            // Widening to long keeps carries from the shifts until the final cast. Example: with
            // both fields null, result 1 becomes 1073741825 after the first step and 1073741833
            // after the xor with 8.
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
            // Only the low 32 bits of the mixed value are kept.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Override for {@link Object#equals(Object)}.
     */
    @Override
    public boolean equals(final Object that) {
        // Equality needs the exact same class. Header and token are then compared one by one, each
        // null-safe.
        if (that == null || getClass() != that.getClass()) return false;
        final TokenGetInfoQuery thatObj = (TokenGetInfoQuery) that;
        // One side null and the other set is unequal. Both null falls through to the next field.
        if (header == null && thatObj.header != null) return false;
        if (header != null && !header.equals(thatObj.header)) return false;
        if (token == null && thatObj.token != null) return false;
        if (token != null && !token.equals(thatObj.token)) return false;
        return true;
    }

    /**
     * Override for {@link Object#toString()}. The returned string lists the field values.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TokenGetInfoQuery[");
        sb.append("header=").append(header);
        sb.append(", ");
        sb.append("token=").append(token);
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
    public QueryHeader headerOrElse(@NonNull final QueryHeader defaultValue) {
        // The fallback is returned unchecked, so a null fallback yields null.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Returns the property value or {@link Objects#requireNonNull(Object) throws} if property is null.
     *
     * @return value of the field
     * @throws NullPointerException if the field value is not set
     */
    @NonNull
    public QueryHeader headerOrThrow() {
        // Throws NullPointerException naming the field when the header is unset.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Invokes the supplied consumer if the property has a value, otherwise does nothing.
     *
     * @param ifPresent consumer to be invoked, if value exists
     */
    public void ifHeader(@NonNull final Consumer<QueryHeader> ifPresent) {
        if (hasHeader()) {
            // A null consumer is only dereferenced when the header is set.
            ifPresent.accept(header);
        }
    }

    // ----------------------------------------------------------------
    // Convenience methods for working with optional fields follow. Each
    // optional field gets 4 methods.
    // ----------------------------------------------------------------

    /**
     * Returns true if this message has the token field value set.
     *
     * @return true if the field is set
     */
    public boolean hasToken() {
        return token != null;
    }

    /**
     * Returns the property value or the specified default value if property is null.
     *
     * @param defaultValue default value if the field is not set
     * @return value of the field or default value
     */
    public TokenID tokenOrElse(@NonNull final TokenID defaultValue) {
        // When token is unset the caller's default comes back as is, even if it is null.
        return hasToken() ? token : defaultValue;
    }

    /**
     * Returns the property value or {@link Objects#requireNonNull(Object) throws} if property is null.
     *
     * @return value of the field
     * @throws NullPointerException if the field value is not set
     */
    @NonNull
    public TokenID tokenOrThrow() {
        // Gives the token or throws NullPointerException with a message naming the field.
        return Objects.requireNonNull(token, "Field token is null");
    }

    /**
     * Invokes the supplied consumer if the property has a value, otherwise does nothing.
     *
     * @param ifPresent consumer to be invoked, if value exists
     */
    public void ifToken(@NonNull final Consumer<TokenID> ifPresent) {
        if (hasToken()) {
            // Nothing runs when token is null, including no check of the consumer itself.
            ifPresent.accept(token);
        }
    }

    /**
     * Return a builder that is pre-filled with the values from this record.
     *
     * @return builder that is filled with the values from this record.
     */
    public Builder copyBuilder() {
        // The new builder holds the same header and token instances. Setting fields on it does not
        // change this query.
        return new Builder(header, token);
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
        private QueryHeader header = null;

        /**
         * Both builder fields start null, which is why DEFAULT has neither field set.
         */
        @Nullable
        private TokenID token = null;

        /**
         * Create an empty builder.
         */
        public Builder() {
        }

        /**
         * Pre-fill all fields.
         */
        public Builder(final QueryHeader header, final TokenID token) {
            this.header = header;
            this.token = token;
        }

        /**
         * Build an object from the fields in this builder.
         */
        public TokenGetInfoQuery build() {
            // Every call yields a new query with its own caches, so one builder can produce
            // several.
            return new TokenGetInfoQuery(header, token);
        }

        /**
         * The query header.
         * <p>
         * This is a nullable object.
         * @param header property value or {@code null}
         * @return a builder to support fluent construction.
         */
        public Builder header(@Nullable final QueryHeader header) {
            this.header = header;
            return this;
        }

        /**
         * The query header.
         * <p>
         * This is a nullable object.
         * @param builder new builder for constructing the value of the property
         * @return a builder to support fluent construction.
         */
        public Builder header(final QueryHeader.Builder builder) {
            // The nested builder's value is fixed here. Later changes to it are not picked up, and
            // passing null throws NullPointerException.
            this.header = builder.build();
            return this;
        }

        /**
         * The ID of the token to be queried.
         * <p>
         * This is a nullable object.
         * @param token property value or {@code null}
         * @return a builder to support fluent construction.
         */
        public Builder token(@Nullable final TokenID token) {
            this.token = token;
            return this;
        }

        /**
         * The ID of the token to be queried.
         * <p>
         * This is a nullable object.
         * @param builder new builder for constructing the value of the property
         * @return a builder to support fluent construction.
         */
        public Builder token(final TokenID.Builder builder) {
            // Builds the TokenID at once; a null builder throws NullPointerException.
            this.token = builder.build();
            return this;
        }
    }
}
