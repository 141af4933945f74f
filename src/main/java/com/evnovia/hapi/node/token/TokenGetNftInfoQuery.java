package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.codec.TokenGetNftInfoQueryJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenGetNftInfoQueryProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenGetNftInfoQuerySchema;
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
 * Immutable query holding a query header and the ID of an NFT.
 */
public final class TokenGetNftInfoQuery {
    /**
     * Protobuf codec to read and write in protobuf format
     */
    public static final Codec<TokenGetNftInfoQuery> PROTOBUF = new TokenGetNftInfoQueryProtoCodec();

    /**
     * Json codec to read and write in json format
     */
    public static final JsonCodec<TokenGetNftInfoQuery> JSON = new TokenGetNftInfoQueryJsonCodec();

    /**
     * A data object containing no data or default values.
     */
    public static final TokenGetNftInfoQuery DEFAULT = newBuilder().build();
    /**
     * The query header.
     */
    @Nullable
    private final QueryHeader header;
    /**
     * The ID of the NFT to be queried.
     */
    @Nullable
    private final NftID nftID;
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
     * Create a new, immutable {@link TokenGetNftInfoQuery} descriptor.
     *
     * @param header The query header.
     *               This value is nullable.
     * @param nftID  The ID of the NFT to be queried.
     *               This value is nullable.
     */
    public TokenGetNftInfoQuery(final QueryHeader header, final NftID nftID) {
        this(header, nftID, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TokenGetNftInfoQuery(final QueryHeader header, final NftID nftID, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Stored without checks, so either field may be null; callers use hasHeader and hasNftID
        // to tell.
        this.header = header;
        this.nftID = nftID;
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
     * The ID of the NFT to be queried.
     * @return the value of the nftID property or {@code null}
     */
    public NftID nftID() {
        return nftID;
    }

    /**
     * Gets the unknown fields from parsing this {@code TokenGetNftInfoQuery}.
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
        // -1 means "not computed". The fields are final, so the size worked out on the first call
        // holds for the life of the object.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(TokenGetNftInfoQuerySchema.HEADER, header, QueryHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TokenGetNftInfoQuerySchema.NFT_ID, nftID, NftID.PROTOBUF);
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
        // If the mixed hash happens to be -1 it is never cached and is recomputed on every call,
        // with the same value.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT comes from an empty builder, so its header is null and an unset header
            // leaves result at 1.
            if (header != null && !header.equals(DEFAULT.header)) result = 31 * result + header.hashCode();
            // DEFAULT.nftID is null as well. With nothing set, the hash input equals DEFAULT's.
            if (nftID != null && !nftID.equals(DEFAULT.nftID)) result = 31 * result + nftID.hashCode();
            // The long holds carries from the shifts until the final cast. Example: result 1
            // becomes 1073741825, then 1073741833 after the xor with 8.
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
            // Truncation keeps the low 32 bits as the cached hash.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Override for {@link Object#equals(Object)}.
     */
    @Override
    public boolean equals(final Object that) {
        // Equal only to another TokenGetNftInfoQuery. Fields are compared so that null equals only
        // null.
        if (that == null || getClass() != that.getClass()) return false;
        final TokenGetNftInfoQuery thatObj = (TokenGetNftInfoQuery) that;
        if (header == null && thatObj.header != null) return false;
        if (header != null && !header.equals(thatObj.header)) return false;
        // Set against unset is unequal. Both unset moves on to the final result.
        if (nftID == null && thatObj.nftID != null) return false;
        if (nftID != null && !nftID.equals(thatObj.nftID)) return false;
        return true;
    }

    /**
     * Override for {@link Object#toString()}. The returned string lists the field values.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TokenGetNftInfoQuery[");
        sb.append("header=").append(header);
        sb.append(", ");
        sb.append("nftID=").append(nftID);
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
        // With no header the caller's default comes back unchecked, null included.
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
        // Throws NullPointerException naming the header field when it is unset.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Invokes the supplied consumer if the property has a value, otherwise does nothing.
     *
     * @param ifPresent consumer to be invoked, if value exists
     */
    public void ifHeader(@NonNull final Consumer<QueryHeader> ifPresent) {
        if (hasHeader()) {
            // The consumer is only dereferenced when the header is set.
            ifPresent.accept(header);
        }
    }

    // ----------------------------------------------------------------
    // Convenience methods for working with optional fields follow. Each
    // optional field gets 4 methods.
    // ----------------------------------------------------------------

    /**
     * Returns true if this message has the nftID field value set.
     *
     * @return true if the field is set
     */
    public boolean hasNftID() {
        return nftID != null;
    }

    /**
     * Returns the property value or the specified default value if property is null.
     *
     * @param defaultValue default value if the field is not set
     * @return value of the field or default value
     */
    public NftID nftIDOrElse(@NonNull final NftID defaultValue) {
        // The default is returned unchanged if nftID is unset, even when that default is null.
        return hasNftID() ? nftID : defaultValue;
    }

    /**
     * Returns the property value or {@link Objects#requireNonNull(Object) throws} if property is null.
     *
     * @return value of the field
     * @throws NullPointerException if the field value is not set
     */
    @NonNull
    public NftID nftIDOrThrow() {
        // Throws NullPointerException naming nftID when it is unset.
        return Objects.requireNonNull(nftID, "Field nftID is null");
    }

    /**
     * Invokes the supplied consumer if the property has a value, otherwise does nothing.
     *
     * @param ifPresent consumer to be invoked, if value exists
     */
    public void ifNftID(@NonNull final Consumer<NftID> ifPresent) {
        if (hasNftID()) {
            // Nothing happens for an unset nftID, and the consumer is not even checked.
            ifPresent.accept(nftID);
        }
    }

    /**
     * Return a builder that is pre-filled with the values from this record.
     *
     * @return builder that is filled with the values from this record.
     */
    public Builder copyBuilder() {
        // The builder receives the same header and nftID references. Its setters replace them, so
        // this query is never changed.
        return new Builder(header, nftID);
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
         * Starting from null is what leaves DEFAULT with no fields set.
         */
        @Nullable
        private NftID nftID = null;

        /**
         * Create an empty builder.
         */
        public Builder() {
        }

        /**
         * Pre-fill all fields.
         */
        public Builder(final QueryHeader header, final NftID nftID) {
            this.header = header;
            this.nftID = nftID;
        }

        /**
         * Build an object from the fields in this builder.
         */
        public TokenGetNftInfoQuery build() {
            // Each call returns a new query with its own caches; the builder can keep being used.
            return new TokenGetNftInfoQuery(header, nftID);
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
            // Built once, here; later changes to that builder are ignored. A null builder throws
            // NullPointerException.
            this.header = builder.build();
            return this;
        }

        /**
         * The ID of the NFT to be queried.
         * <p>
         * This is a nullable object.
         * @param nftID property value or {@code null}
         * @return a builder to support fluent construction.
         */
        public Builder nftID(@Nullable final NftID nftID) {
            this.nftID = nftID;
            return this;
        }

        /**
         * The ID of the NFT to be queried.
         * <p>
         * This is a nullable object.
         * @param builder new builder for constructing the value of the property
         * @return a builder to support fluent construction.
         */
        public Builder nftID(final NftID.Builder builder) {
            // Builds the NftID immediately; a null builder throws NullPointerException.
            this.nftID = builder.build();
            return this;
        }
    }
}
