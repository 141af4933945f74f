package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenGetNftInfosResponseJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenGetNftInfosResponseProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenGetNftInfosResponseSchema;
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
 * Immutable response with two optional message fields, header and tokenID, and an nfts list that
 * is never null. The list is kept by reference rather than copied. Because hashCode and
 * protobufSize cache their results, callers must not change the list after construction.
 */
public final class TokenGetNftInfosResponse {
    /**
     * The Protobuf Codec for this object.
     */
    public static final Codec<TokenGetNftInfosResponse> PROTOBUF = new TokenGetNftInfosResponseProtoCodec();

    /**
     * The JSON Codec for this object.
     */
    public static final JsonCodec<TokenGetNftInfosResponse> JSON = new TokenGetNftInfosResponseJsonCodec();

    /**
     * A constant for the default value of this object.
     */
    public static final TokenGetNftInfosResponse DEFAULT = newBuilder().build();

    /**
     * Field header type.
     * <p>
     * These fields are normal no restrictions and do not fall into any additional type limitations.
     */
    @Nullable private final ResponseHeader header;

    /**
     * Field tokenID type.
     * <p>
     * These fields are normal no restrictions and do not fall into any additional type limitations.
     */
    @Nullable private final TokenID tokenID;

    /**
     * Field nfts type.
     * <p>
     * This is a list field type, representing a list of values. All values in
     * this list are of the same type.
     */
    @NonNull private final List<TokenNftInfo> nfts;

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
     * Create a {@link TokenGetNftInfosResponse} object. A null {@code nfts} is stored as an empty list.
     */
    public TokenGetNftInfosResponse(
            final ResponseHeader header,
            final TokenID tokenID,
            final List<TokenNftInfo> nfts
    ) {
        this(header, tokenID, nfts, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TokenGetNftInfosResponse(
            final ResponseHeader header,
            final TokenID tokenID,
            final List<TokenNftInfo> nfts,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.header = header;
        this.tokenID = tokenID;
        // From here on nfts is never null. A null argument becomes the immutable empty list.
        this.nfts = nfts == null? Collections.emptyList(): nfts;
    }

    /**
     * Gets the value of the {@code header} field of this {@link TokenGetNftInfosResponse} object.
     * <p>
     * These fields are normal no restrictions and do not fall into any additional type limitations.
     *
     * @return the value of the header field of this {@link TokenGetNftInfosResponse} object or {@code null} if it is not set
     */
    public ResponseHeader header() {
        return header;
    }

    /**
     * Gets the value of the {@code tokenID} field of this {@link TokenGetNftInfosResponse} object.
     * <p>
     * These fields are normal no restrictions and do not fall into any additional type limitations.
     *
     * @return the value of the tokenID field of this {@link TokenGetNftInfosResponse} object or {@code null} if it is not set
     */
    public TokenID tokenID() {
        return tokenID;
    }

    /**
     * Gets the value of the {@code nfts} field of this {@link TokenGetNftInfosResponse} object.
     * <p>
     * This field is a repeated field, and therefore has no concept of being "set" or "unset".
     * By default, this value will return an empty list.
     *
     * @return the value of the nfts field of this {@link TokenGetNftInfosResponse} object or an empty list if it is not set
     */
    public List<TokenNftInfo> nfts() {
        // Returns the stored list itself, not a copy. When it came from a null, from the builder
        // default, or from the varargs setter, the list is immutable and any change to it throws
        // UnsupportedOperationException.
        return nfts;
    }

    /**
     * Gets the unknown fields from parsing this {@code TokenGetNftInfosResponse}.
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
        // -1 means not yet computed. A byte count is never negative, so the first sum is reused
        // afterwards.
        if ($protobufEncodedSize == -1) {
            int tmpEncodedSize = 0;
            tmpEncodedSize += ProtoWriterTools.sizeOfMessage(TokenGetNftInfosResponseSchema.HEADER, header, ResponseHeader.PROTOBUF);
            tmpEncodedSize += ProtoWriterTools.sizeOfMessage(TokenGetNftInfosResponseSchema.TOKEN_ID, tokenID, TokenID.PROTOBUF);
            // The whole list is sized in a single call, element by element in list order.
            tmpEncodedSize += ProtoWriterTools.sizeOfMessageList(TokenGetNftInfosResponseSchema.NFTS, nfts, TokenNftInfo.PROTOBUF);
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
        // Computed lazily. A mix that ends at -1 is recomputed on each call, with the same result
        // each time.
        if ($hashCode == -1) {
            int result = 1;
            // A field is skipped when it equals DEFAULT's value, which is null for both header and
            // tokenID, so only set messages contribute.
            if (this.header != null && !this.header.equals(DEFAULT.header)) result = 31 * result + this.header.hashCode();
            if (this.tokenID != null && !this.tokenID.equals(DEFAULT.tokenID)) result = 31 * result + this.tokenID.hashCode();
            if (this.nfts != null) {
                // Elements are folded in list order, so the same nfts in another order usually
                // hash differently. An empty list leaves result at 1 when header and tokenID are
                // unset, which gives DEFAULT's hash.
                for (TokenNftInfo value: this.nfts) {
                    if (value != null) {
                        result = 31 * result + value.hashCode();
                    } else {
                        // A null element still multiplies by 31 and so shifts later elements, but
                        // adds nothing, as if its hash were 0.
                        result = 31 * result;
                    }
                }
            }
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
        // An exact class match is required, so instances of other classes are never equal.
        if (that == null || getClass() != that.getClass()) return false;
        final TokenGetNftInfosResponse thatObj = (TokenGetNftInfosResponse)that;
        // Two null messages are equal, and null on one side only is unequal. tokenID follows the
        // same rule.
        if (this.header == null && thatObj.header != null) return false;
        if (this.header != null && !this.header.equals(thatObj.header)) return false;
        if (this.tokenID == null && thatObj.tokenID != null) return false;
        if (this.tokenID != null && !this.tokenID.equals(thatObj.tokenID)) return false;
        if (this.nfts == null && thatObj.nfts != null) return false;
        // Lists are compared element by element and in order. Two empty lists are equal whatever
        // their implementation, so an empty list matches the builder default.
        if (this.nfts != null && !this.nfts.equals(thatObj.nfts)) return false;
        return true;
    }

    /**
     * Override toString to provide a readable representation of this object.
     *
     * @return A formatted string with this object's values.
     */
    @Override public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("TokenGetNftInfosResponse[");
        builder.append("header=").append(this.header).append(", ");
        builder.append("tokenID=").append(this.tokenID).append(", ");
        // The list prints through its own toString, for example nfts=[] when it is empty.
        builder.append("nfts=").append(this.nfts).append(']');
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
        if (hasHeader()) consumer.accept(header);
    }

    /**
     * A convenience method to determine if the field is set.
     *
     * @return true if the field is set.
     */
    public boolean hasTokenID() {
        return tokenID != null;
    }

    /**
     * A convenience method to return a default if the field is not set.
     * This is preferred over using the getter directly when a default
     * immutable value is desired.
     *
     * @return The value of the field or a default value.
     */
    public TokenID tokenIDOrElse(@NonNull final TokenID value) {
        return hasTokenID() ? tokenID : value;
    }

    /**
     * A convenience method to return the value of the field, throwing if it is not set.
     *
     * @return The value of the field.
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public TokenID tokenIDOrThrow() {
        return Objects.requireNonNull(tokenID, "Field tokenID is null");
    }

    /**
     * A convenience method to act on the value only if it is set.
     */
    public void ifTokenID(@NonNull final Consumer<TokenID> consumer) {
        if (hasTokenID()) consumer.accept(tokenID);
    }

    /**
     * Create a new Builder initialized with the values of this object
     * @return A new builder initialized with the values of this object
     */
    public Builder copyBuilder() {
        // The builder receives the same list reference, so a builder created this way shares its
        // list with this instance.
        return new Builder(header, tokenID, nfts);
    }

    /**
     * Creates a new builder for creating instances of {@link TokenGetNftInfosResponse}.
     *
     * @return A new builder can be used to create a {@link TokenGetNftInfosResponse}.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for {@link TokenGetNftInfosResponse}.
     *
     * <p>
     * There are no required parameters, so although an object can be constructed
     * without setting any field, it may not be valid. You must review the
     * field documentation for this object to know which have specific requirements.</p>
     */
    public static final class Builder {
        @Nullable private ResponseHeader header = null;
        @Nullable private TokenID tokenID = null;
        /**
         * The builder starts with the immutable empty list, matching DEFAULT.
         */
        @NonNull private List<TokenNftInfo> nfts = Collections.emptyList();

        /**
         * Empty Constructor.
         */
        public Builder() {

        }

        /**
         * Construct a Builder pre-filled with the given field values.
         */
        public Builder(ResponseHeader header, TokenID tokenID, List<TokenNftInfo> nfts) {
            this.header = header;
            this.tokenID = tokenID;
            // Same null rule as the constructor: null becomes the immutable empty list, and
            // anything else is kept by reference.
            this.nfts = nfts == null? Collections.emptyList(): nfts;
        }

        /**
         * Build a {@link TokenGetNftInfosResponse} from the provided parameters.
         *
         * @return A {@link TokenGetNftInfosResponse} built with the supplied parameters.
         */
        public TokenGetNftInfosResponse build() {
            return new TokenGetNftInfosResponse(header, tokenID, nfts);
        }

        /**
         * A constructor parameter representing the {@code header} field of this {@link TokenGetNftInfosResponse}.
         *
         * @param value the value to use for the header of the field being built
         * @return This object for method chaining purposes.
         */
        public Builder header(@Nullable final ResponseHeader value) {
            this.header = value;
            return this;
         }

        /**
         * A constructor parameter representing the {@code header} field of this {@link TokenGetNftInfosResponse}.
         *
         * @param builder a builder whose built value is used for the header of the field being built
         * @return This object for method chaining purposes.
         */
        public Builder header(final ResponseHeader.Builder builder) {
            this.header = builder.build();
            return this;
        }

        /**
         * A constructor parameter representing the {@code tokenID} field of this {@link TokenGetNftInfosResponse}.
         *
         * @param value the value to use for the tokenID of the field being built
         * @return This object for method chaining purposes.
         */
        public Builder tokenID(@Nullable final TokenID value) {
            this.tokenID = value;
            return this;
         }

        /**
         * A constructor parameter representing the {@code tokenID} field of this {@link TokenGetNftInfosResponse}.
         *
         * @param builder a builder whose built value is used for the tokenID of the field being built
         * @return This object for method chaining purposes.
         */
        public Builder tokenID(final TokenID.Builder builder) {
            this.tokenID = builder.build();
            return this;
        }

        /**
         * A constructor parameter representing the {@code nfts} field of this {@link TokenGetNftInfosResponse}.
         * A null value is stored as an empty list.
         *
         * @param value the value to use for the nfts list of the field being built
         * @return This object for method chaining purposes.
         */
        public Builder nfts(@NonNull final List<TokenNftInfo> value) {
            // Null becomes the immutable empty list. A non-null list is stored as is, not copied,
            // so later changes to it reach the built instance.
            this.nfts = value != null ? value : Collections.emptyList();
            return this;
         }

        /**
         * A constructor parameter representing the {@code nfts} field of this {@link TokenGetNftInfosResponse}.
         *
         * @param value the value to use for the nfts list of the field being built
         * @return This object for method chaining purposes.
         */
        public Builder nfts(final TokenNftInfo... value) {
            // The varargs are copied into an immutable List.of, so later changes to the array are
            // not seen. Calling with no arguments or with a null array gives an empty list. A null
            // element throws NullPointerException.
            this.nfts = value == null ? Collections.emptyList() : List.of(value);
            return this;
        }
    }
}
