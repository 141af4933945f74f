package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.codec.TokenGetAccountNftInfosResponseJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenGetAccountNftInfosResponseProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenGetAccountNftInfosResponseSchema;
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
 * Immutable response holding a response header and a list of NFT information.
 */
public final class TokenGetAccountNftInfosResponse {
    /**
     * Protobuf codec to read and write in protobuf format
     */
    public static final Codec<TokenGetAccountNftInfosResponse> PROTOBUF = new TokenGetAccountNftInfosResponseProtoCodec();

    /**
     * Json codec to read and write in json format
     */
    public static final JsonCodec<TokenGetAccountNftInfosResponse> JSON = new TokenGetAccountNftInfosResponseJsonCodec();

    /**
     * A data object containing no data or default values.
     */
    public static final TokenGetAccountNftInfosResponse DEFAULT = newBuilder().build();
    /**
     * The response header.
     */
    @Nullable
    private final ResponseHeader header;
    /**
     * List of NFT information for the query result.
     */
    @NonNull
    private final List<TokenNftInfo> nfts;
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
     * Create a new, immutable {@link TokenGetAccountNftInfosResponse} descriptor.
     *
     * @param header The response header.
     *               This value is nullable.
     * @param nfts   List of NFT information for the query result.
     *               This value is nullable; {@code null} becomes an empty list.
     */
    public TokenGetAccountNftInfosResponse(final ResponseHeader header, final List<TokenNftInfo> nfts) {
        this(header, nfts, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TokenGetAccountNftInfosResponse(final ResponseHeader header, final List<TokenNftInfo> nfts, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.header = header;
        // A null list is replaced by an empty one, so nfts is never null after this. The list is
        // kept by reference, not copied. The cached size and hash assume nobody changes it
        // afterwards.
        this.nfts = nfts == null ? Collections.emptyList() : nfts;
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
     * List of NFT information for the query result.
     * @return the value of the nfts property
     */
    public List<TokenNftInfo> nfts() {
        return nfts;
    }

    /**
     * Gets the unknown fields from parsing this {@code TokenGetAccountNftInfosResponse}.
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
        // -1 marks "not yet computed", so the size is worked out on the first call and reused. Two
        // threads may both compute it, but from the same final fields they store the same value.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(TokenGetAccountNftInfosResponseSchema.HEADER, header, ResponseHeader.PROTOBUF);
            // Every element of the list counts toward the size, in list order, each under the NFTS
            // field.
            _size += ProtoWriterTools.sizeOfMessageList(TokenGetAccountNftInfosResponseSchema.NFTS, nfts, TokenNftInfo.PROTOBUF);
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
        // If the mixed hash itself comes out as -1, it is never cached and is recomputed on every
        // call, giving the same answer each time.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT comes from an empty builder, so DEFAULT.header is null. An unset header adds
            // nothing and leaves result at 1.
            if (header != null && !header.equals(DEFAULT.header)) result = 31 * result + header.hashCode();
            List nftList = nfts;
            // Elements are folded in order, so the same NFTs in another order normally hash
            // differently. This matches the order-sensitive List.equals used in equals.
            if (nftList != null) for (Object o : nftList) {
                if (o != null) {
                    result = 31 * result + o.hashCode();
                } else {
                    // A null element still multiplies by 31, so [null] gives 31 while an empty
                    // list leaves 1.
                    result = 31 * result;
                }
            }
            // The mixing is done in a long so the shifts keep their carries until the final cast.
            // Example: for DEFAULT, result is 1; the first step gives 1073741825 and the xor with
            // its value shifted right by 27 (8) gives 1073741833.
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
            // The cast keeps only the low 32 bits of the mixed long.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Override for {@link Object#equals(Object)}.
     */
    @Override
    public boolean equals(final Object that) {
        // Only an exact TokenGetAccountNftInfosResponse can be equal. The cached hash is not used
        // as a shortcut here.
        if (that == null || getClass() != that.getClass()) return false;
        final TokenGetAccountNftInfosResponse thatObj = (TokenGetAccountNftInfosResponse) that;
        if (header == null && thatObj.header != null) return false;
        if (header != null && !header.equals(thatObj.header)) return false;
        if (nfts == null && thatObj.nfts != null) return false;
        // List.equals compares element by element in order, across list implementations. So an
        // empty list made from null equals one made by List.of().
        if (nfts != null && !nfts.equals(thatObj.nfts)) return false;
        return true;
    }

    /**
     * Override for {@link Object#toString()}. The returned string lists the field values.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TokenGetAccountNftInfosResponse[");
        sb.append("header=").append(header);
        sb.append(", ");
        sb.append("nfts=").append(nfts);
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
        // The default is returned as given; a null default is not rejected.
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
        // Fails with a message naming the field instead of handing back null.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Invokes the supplied consumer if the property has a value, otherwise does nothing.
     *
     * @param ifPresent consumer to be invoked, if value exists
     */
    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {
        if (hasHeader()) {
            // The consumer is only touched when a header is present, so a null consumer fails only
            // in that case.
            ifPresent.accept(header);
        }
    }

    /**
     * Return a builder that is pre-filled with the values from this record.
     *
     * @return builder that is filled with the values from this record.
     */
    public Builder copyBuilder() {
        // The builder starts with the same header and list references. Its setters replace fields
        // rather than change them, so this object is unaffected.
        return new Builder(header, nfts);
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
         * Starts empty, so build() without any nfts call gives an empty list, not null.
         */
        @NonNull
        private List<TokenNftInfo> nfts = Collections.emptyList();

        /**
         * Create an empty builder.
         */
        public Builder() {
        }

        /**
         * Pre-fill all fields.
         */
        public Builder(final ResponseHeader header, final List<TokenNftInfo> nfts) {
            this.header = header;
            // Same null rule as the record constructor, so a copied or filled builder never holds
            // a null list.
            this.nfts = nfts == null ? Collections.emptyList() : nfts;
        }

        /**
         * Build an object from the fields in this builder.
         */
        public TokenGetAccountNftInfosResponse build() {
            // Each call makes a new instance with fresh caches. The builder can be reused, and the
            // instances it builds share its list.
            return new TokenGetAccountNftInfosResponse(header, nfts);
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
            // The nested builder is built right away, so its later changes are not seen here. A
            // null builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }

        /**
         * List of NFT information for the query result.
         * @param nfts property value; {@code null} becomes an empty list
         * @return a builder to support fluent construction.
         */
        public Builder nfts(@NonNull final List<TokenNftInfo> nfts) {
            // The annotation is not enforced: null is accepted and turned into an empty list.
            this.nfts = nfts != null ? nfts : Collections.emptyList();
            return this;
        }

        /**
         * List of NFT information for the query result.
         * @param values property values; {@code null} becomes an empty list
         * @return a builder to support fluent construction.
         */
        public Builder nfts(final TokenNftInfo... values) {
            // List.of gives an unmodifiable list and throws NullPointerException on a null
            // element. Calling with no arguments gives an empty list.
            this.nfts = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
