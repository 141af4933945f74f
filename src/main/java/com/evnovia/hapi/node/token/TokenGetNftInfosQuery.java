package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenGetNftInfosQueryJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenGetNftInfosQueryProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenGetNftInfosQuerySchema;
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
 * Immutable query with two optional message fields, header and tokenID, plus start and end longs.
 * The longs have no unset state; 0 is their default. All fields are final, which lets hash and
 * size be cached after first use.
 */
public final class TokenGetNftInfosQuery {
    /**
     * The Protobuf Codec for this object.
     */
    public static final Codec<TokenGetNftInfosQuery> PROTOBUF = new TokenGetNftInfosQueryProtoCodec();

    /**
     * The JSON Codec for this object.
     */
    public static final JsonCodec<TokenGetNftInfosQuery> JSON = new TokenGetNftInfosQueryJsonCodec();

    /**
     * A constant for the default value of this object.
     */
    public static final TokenGetNftInfosQuery DEFAULT = newBuilder().build();

    /**
     * Field header type.
     * <p>
     * These fields are normal no restrictions and do not fall into any additional type limitations.
     */
    @Nullable private final QueryHeader header;

    /**
     * Field tokenID type.
     * <p>
     * These fields are normal no restrictions and do not fall into any additional type limitations.
     */
    @Nullable private final TokenID tokenID;

    /**
     * Field start type.
     * <p>
     * These fields are normal no restrictions and do not fall into any additional type limitations.
     */
    private final long start;

    /**
     * Field end type.
     * <p>
     * These fields are normal no restrictions and do not fall into any additional type limitations.
     */
    private final long end;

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
     * Create a {@link TokenGetNftInfosQuery} object.
     */
    public TokenGetNftInfosQuery(
            final QueryHeader header,
            final TokenID tokenID,
            final long start,
            final long end
    ) {
        this(header, tokenID, start, end, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TokenGetNftInfosQuery(
            final QueryHeader header,
            final TokenID tokenID,
            final long start,
            final long end,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Nothing is validated. start and end are stored as given, including negative values or a
        // start greater than end.
        this.header = header;
        this.tokenID = tokenID;
        this.start = start;
        this.end = end;
    }

    /**
     * Gets the value of the {@code header} field of this {@link TokenGetNftInfosQuery} object.
     * <p>
     * These fields are normal no restrictions and do not fall into any additional type limitations.
     *
     * @return the value of the header field of this {@link TokenGetNftInfosQuery} object or {@code null} if it is not set
     */
    public QueryHeader header() {
        return header;
    }

    /**
     * Gets the value of the {@code tokenID} field of this {@link TokenGetNftInfosQuery} object.
     * <p>
     * These fields are normal no restrictions and do not fall into any additional type limitations.
     *
     * @return the value of the tokenID field of this {@link TokenGetNftInfosQuery} object or {@code null} if it is not set
     */
    public TokenID tokenID() {
        return tokenID;
    }

    /**
     * Gets the value of the {@code start} field of this {@link TokenGetNftInfosQuery} object.
     * <p>
     * These fields are normal no restrictions and do not fall into any additional type limitations.
     *
     * @return the value of the start field of this {@link TokenGetNftInfosQuery} object
     */
    public long start() {
        return start;
    }

    /**
     * Gets the value of the {@code end} field of this {@link TokenGetNftInfosQuery} object.
     * <p>
     * These fields are normal no restrictions and do not fall into any additional type limitations.
     *
     * @return the value of the end field of this {@link TokenGetNftInfosQuery} object
     */
    public long end() {
        return end;
    }

    /**
     * Gets the unknown fields from parsing this {@code TokenGetNftInfosQuery}.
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
        // -1 means not yet computed. A byte count is never negative, so the stored sum is reused
        // on every later call.
        if ($protobufEncodedSize == -1) {
            int tmpEncodedSize = 0;
            tmpEncodedSize += ProtoWriterTools.sizeOfMessage(TokenGetNftInfosQuerySchema.HEADER, header, QueryHeader.PROTOBUF);
            tmpEncodedSize += ProtoWriterTools.sizeOfMessage(TokenGetNftInfosQuerySchema.TOKEN_ID, tokenID, TokenID.PROTOBUF);
            // start and end take part in the sum even when they are 0. How many bytes each value
            // costs is decided by sizeOfLong.
            tmpEncodedSize += ProtoWriterTools.sizeOfLong(TokenGetNftInfosQuerySchema.START, start, true);
            tmpEncodedSize += ProtoWriterTools.sizeOfLong(TokenGetNftInfosQuerySchema.END, end, true);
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
        // Computed lazily on first use. A mix that ends at -1 is recomputed on each call, with the
        // same result each time.
        if ($hashCode == -1) {
            int result = 1;
            // A field is skipped when it equals DEFAULT's value. DEFAULT has null header and
            // tokenID, so only set messages contribute.
            if (this.header != null && !this.header.equals(DEFAULT.header)) result = 31 * result + this.header.hashCode();
            if (this.tokenID != null && !this.tokenID.equals(DEFAULT.tokenID)) result = 31 * result + this.tokenID.hashCode();
            // A long at its default of 0 leaves result unchanged, so start = 0 hashes the same as
            // never setting start. For example, with only end = 7, Long.hashCode(7) is 7 and
            // result becomes 31 * 1 + 7 = 38 before mixing. start = 5 alone also gives 36, the
            // same as end = 5 alone. The hashes then collide, but equals still tells the two
            // apart.
            if (this.start != DEFAULT.start) result = 31 * result + Long.hashCode(this.start);
            if (this.end != DEFAULT.end) result = 31 * result + Long.hashCode(this.end);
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
        final TokenGetNftInfosQuery thatObj = (TokenGetNftInfosQuery)that;
        // Two null headers are equal, and null on one side only is unequal. The tokenID check
        // below follows the same rule.
        if (this.header == null && thatObj.header != null) return false;
        if (this.header != null && !this.header.equals(thatObj.header)) return false;
        if (this.tokenID == null && thatObj.tokenID != null) return false;
        if (this.tokenID != null && !this.tokenID.equals(thatObj.tokenID)) return false;
        // The longs are compared by value, so a 0 that was set explicitly equals a 0 left at the
        // builder default.
        if (this.start != thatObj.start) return false;
        if (this.end != thatObj.end) return false;
        return true;
    }

    /**
     * Override toString to provide a readable representation of this object.
     *
     * @return A formatted string with this object's values.
     */
    @Override public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("TokenGetNftInfosQuery[");
        builder.append("header=").append(this.header).append(", ");
        builder.append("tokenID=").append(this.tokenID).append(", ");
        // DEFAULT prints as TokenGetNftInfosQuery[header=null, tokenID=null, start=0, end=0].
        builder.append("start=").append(this.start).append(", ");
        builder.append("end=").append(this.end).append(']');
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
    public QueryHeader headerOrElse(@NonNull final QueryHeader value) {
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
    public QueryHeader headerOrThrow() {
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * A convenience method to act on the value only if it is set.
     */
    public void ifHeader(@NonNull final Consumer<QueryHeader> consumer) {
        // When header is unset, the consumer is not called, so a null consumer fails only when
        // header is set.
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
        // A set tokenID is returned even if it equals the fallback. The fallback is used only when
        // tokenID is null.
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
        // When tokenID is unset, the consumer is neither called nor dereferenced.
        if (hasTokenID()) consumer.accept(tokenID);
    }

    /**
     * Create a new Builder initialized with the values of this object
     * @return A new builder initialized with the values of this object
     */
    public Builder copyBuilder() {
        // The builder starts from the same references and values, so an unchanged build() gives an
        // instance equal to this one.
        return new Builder(header, tokenID, start, end);
    }

    /**
     * Creates a new builder for creating instances of {@link TokenGetNftInfosQuery}.
     *
     * @return A new builder can be used to create a {@link TokenGetNftInfosQuery}.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for {@link TokenGetNftInfosQuery}.
     *
     * <p>
     * There are no required parameters, so although an object can be constructed
     * without setting any field, it may not be valid. You must review the
     * field documentation for this object to know which have specific requirements.</p>
     */
    public static final class Builder {
        /**
         * These defaults match DEFAULT: null messages, and 0 for start and end.
         */
        @Nullable private QueryHeader header = null;
        @Nullable private TokenID tokenID = null;
        private long start = 0L;
        private long end = 0L;

        /**
         * Empty Constructor.
         */
        public Builder() {

        }

        /**
         * Construct a Builder pre-filled with the given field values.
         */
        public Builder(QueryHeader header, TokenID tokenID, long start, long end) {
            this.header = header;
            this.tokenID = tokenID;
            this.start = start;
            this.end = end;
        }

        /**
         * Build a {@link TokenGetNftInfosQuery} from the provided parameters.
         *
         * @return A {@link TokenGetNftInfosQuery} built with the supplied parameters.
         */
        public TokenGetNftInfosQuery build() {
            // Each call creates a new instance, so later builder changes do not reach objects
            // already built.
            return new TokenGetNftInfosQuery(header, tokenID, start, end);
        }

        /**
         * A constructor parameter representing the {@code header} field of this {@link TokenGetNftInfosQuery}.
         *
         * @param value the value to use for the header of the field being built
         * @return This object for method chaining purposes.
         */
        public Builder header(@Nullable final QueryHeader value) {
            this.header = value;
            return this;
         }

        /**
         * A constructor parameter representing the {@code header} field of this {@link TokenGetNftInfosQuery}.
         *
         * @param builder a builder whose built value is used for the header of the field being built
         * @return This object for method chaining purposes.
         */
        public Builder header(final QueryHeader.Builder builder) {
            // The nested builder is built immediately, so later changes to it are not seen. A null
            // builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }

        /**
         * A constructor parameter representing the {@code tokenID} field of this {@link TokenGetNftInfosQuery}.
         *
         * @param value the value to use for the tokenID of the field being built
         * @return This object for method chaining purposes.
         */
        public Builder tokenID(@Nullable final TokenID value) {
            this.tokenID = value;
            return this;
         }

        /**
         * A constructor parameter representing the {@code tokenID} field of this {@link TokenGetNftInfosQuery}.
         *
         * @param builder a builder whose built value is used for the tokenID of the field being built
         * @return This object for method chaining purposes.
         */
        public Builder tokenID(final TokenID.Builder builder) {
            // Same as the header overload: built at once, and a null builder throws
            // NullPointerException.
            this.tokenID = builder.build();
            return this;
        }

        /**
         * A constructor parameter representing the {@code start} field of this {@link TokenGetNftInfosQuery}.
         *
         * @param value the value to use for the start of the field being built
         * @return This object for method chaining purposes.
         */
        public Builder start(final long value) {
            // Any long is accepted, with no check against end. The same holds for end below.
            this.start = value;
            return this;
         }

        /**
         * A constructor parameter representing the {@code end} field of this {@link TokenGetNftInfosQuery}.
         *
         * @param value the value to use for the end of the field being built
         * @return This object for method chaining purposes.
         */
        public Builder end(final long value) {
            this.end = value;
            return this;
         }
    }
}
