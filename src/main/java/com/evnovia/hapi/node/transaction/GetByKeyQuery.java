package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.transaction.codec.GetByKeyQueryJsonCodec;
import com.evnovia.hapi.node.transaction.codec.GetByKeyQueryProtoCodec;
import com.evnovia.hapi.node.transaction.schema.GetByKeyQuerySchema;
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
 * Get all the accounts, smart contracts, and token types that have a specified
 * key within one of their keys.
 *
 * @param header Standard information sent with every query operation. This includes the
 *     signed payment and what kind of response is requested (cost, state proof, both, or neither).
 * @param key A basic or complex key that - if it appears within an Account, Contract,
 *     or Token Type - indicates that this entity might meet the requested criteria.
 * @deprecated This value is deprecated, and should not be used.
 */
@Deprecated
public final class GetByKeyQuery  {
    public static final Codec<GetByKeyQuery> PROTOBUF = new GetByKeyQueryProtoCodec();
    public static final JsonCodec<GetByKeyQuery> JSON = new GetByKeyQueryJsonCodec();

    /**
     * DEFAULT has both header and key null. hashCode treats a field equal to DEFAULT's as if it
     * were unset.
     */
    public static final GetByKeyQuery DEFAULT = newBuilder().build();

    /**
     * Standard information sent with every query operation. This includes the
     * signed payment and what kind of response is requested (cost, state proof, both, or neither).
     */
    @Nullable
    private final QueryHeader header;
    /**
     * A basic or complex key that - if it appears within an Account, Contract,
     * or Token Type - indicates that this entity might meet the requested criteria.
     */
    @Nullable
    private final Key key;

    /**
     * Cached hash and size, where -1 means not yet computed. They are computed from final fields,
     * so a repeated computation by another thread stores the same number.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Either argument may be null, meaning that field is unset. No other check is made.
     */
    public GetByKeyQuery(
            final com.evnovia.hapi.node.base.QueryHeader header,
            final com.evnovia.hapi.node.base.Key key) {
        this(header, key, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public GetByKeyQuery(
            final com.evnovia.hapi.node.base.QueryHeader header,
            final com.evnovia.hapi.node.base.Key key,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.header = header;
        this.key = key;
    }

    /**
     * Standard information sent with every query operation. This includes the
     * signed payment and what kind of response is requested (cost, state proof, both, or neither).
     */
    public com.evnovia.hapi.node.base.QueryHeader header() {
        return header;
    }
    /**
     * A basic or complex key that - if it appears within an Account, Contract,
     * or Token Type - indicates that this entity might meet the requested criteria.
     */
    public com.evnovia.hapi.node.base.Key key() {
        return key;
    }

    /**
     * Gets the unknown fields from parsing this {@code GetByKeyQuery}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the number of bytes that would be needed to encode this GetByKeyQuery.
     * @return size of the GetByKeyQuery in protobuf binary format in bytes
     */
    public int protobufSize() {
        // Computed once and cached, so the result reflects header and key as they were at the
        // first call.
        if($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(GetByKeyQuerySchema.HEADER, header, QueryHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(GetByKeyQuerySchema.KEY, key, Key.PROTOBUF);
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

    @Override
    public int hashCode() {
        if($hashCode == -1) {
            int result = 1;
            // Header is folded in before key, so the order of these blocks shapes the result. When
            // both are unset, result stays 1, which is also DEFAULT's value before mixing.
            if (header != null && !header.equals(DEFAULT.header)) {
                result = 31 * result + header.hashCode();
            }
            if (key != null && !key.equals(DEFAULT.key)) {
                result = 31 * result + key.hashCode();
            }

            // The same mixing rounds used by the other model types spread result across the bits.
            // Only the low 32 bits of the long survive the cast.
            long hashCode = result;
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    @SuppressWarnings({"RedundantIfStatement"})
    public boolean equals(final Object that) {
        // The class is final, so an exact class check matches instanceof. Null is rejected first.
        if(that == null || getClass() != that.getClass()) {
            return false;
        }

        final GetByKeyQuery thatObj = (GetByKeyQuery) that;

        // A null field equals only another null field. A set field delegates to its own equals,
        // which receives the other side even if it is null.
        if (header == null && thatObj.header != null) {
            return false;
        } else if (header != null && !header.equals(thatObj.header)) {
            return false;
        }
        if (key == null && thatObj.key != null) {
            return false;
        } else if (key != null && !key.equals(thatObj.key)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GetByKeyQuery[");
        // Unset fields print as "null", with no separate unset marker.
        builder.append("header=").append(header).append(", ");
        builder.append("key=").append(key);
        builder.append(']');
        return builder.toString();
    }

    /**
     * Convenience method to check if the {@code header} field is set.<br/>
     * Standard information sent with every query operation. This includes the
     * signed payment and what kind of response is requested (cost, state proof, both, or neither).
     *
     * @return true if the {@code header} field is set, false otherwise
     * @see #header() for more details
     */
    public boolean hasHeader() {
        return header != null;
    }

    /**
     * Returns the object associated with the {@code header} field
     * if it is set, otherwise it returns the {@code defaultValue}.<br/>
     * Standard information sent with every query operation. This includes the
     * signed payment and what kind of response is requested (cost, state proof, both, or neither).
     *
     * @param defaultValue the value to return if the field is not set
     * @return the object associated with the {@code header} field
     * @see #header() for more details
     */
    public com.evnovia.hapi.node.base.QueryHeader headerOrElse(@NonNull final com.evnovia.hapi.node.base.QueryHeader defaultValue) {
        // Falls back to defaultValue only when the header is null. The default is not cached in
        // this object.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Returns the {@code header} field if it is set, otherwise throws
     * a {@code NullPointerException}.<br/>
     * Standard information sent with every query operation. This includes the
     * signed payment and what kind of response is requested (cost, state proof, both, or neither).
     *
     * @return the value of the {@code header} field
     * @throws NullPointerException if the {@code header} field
     *                              is not set
     * @see #header() for more details
     */
    public @NonNull com.evnovia.hapi.node.base.QueryHeader headerOrThrow() {
        // The message names the field, so a failure shows which field was missing.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Checks if the {@code header} field is set, and, if so,<br/>
     * calls {@code ifPresent.accept(this.header())}. Otherwise,<br/>
     * it does nothing.<br/>
     * Standard information sent with every query operation. This includes the
     * signed payment and what kind of response is requested (cost, state proof, both, or neither).
     *
     * @see #header() for more details
     */
    public void ifHeader(@NonNull final Consumer<com.evnovia.hapi.node.base.QueryHeader> ifPresent) {
        if (hasHeader()) {
            ifPresent.accept(header);
        }
    }

    /**
     * Convenience method to check if the {@code key} field is set.<br/>
     * A basic or complex key that - if it appears within an Account, Contract,
     * or Token Type - indicates that this entity might meet the requested criteria.
     *
     * @return true if the {@code key} field is set, false otherwise
     * @see #key() for more details
     */
    public boolean hasKey() {
        return key != null;
    }

    /**
     * Returns the object associated with the {@code key} field
     * if it is set, otherwise it returns the {@code defaultValue}.<br/>
     * A basic or complex key that - if it appears within an Account, Contract,
     * or Token Type - indicates that this entity might meet the requested criteria.
     *
     * @param defaultValue the value to return if the field is not set
     * @return the object associated with the {@code key} field
     * @see #key() for more details
     */
    public com.evnovia.hapi.node.base.Key keyOrElse(@NonNull final com.evnovia.hapi.node.base.Key defaultValue) {
        return hasKey() ? key : defaultValue;
    }

    /**
     * Returns the {@code key} field if it is set, otherwise throws
     * a {@code NullPointerException}.<br/>
     * A basic or complex key that - if it appears within an Account, Contract,
     * or Token Type - indicates that this entity might meet the requested criteria.
     *
     * @return the value of the {@code key} field
     * @throws NullPointerException if the {@code key} field
     *                              is not set
     * @see #key() for more details
     */
    public @NonNull com.evnovia.hapi.node.base.Key keyOrThrow() {
        return Objects.requireNonNull(key, "Field key is null");
    }

    /**
     * Checks if the {@code key} field is set, and, if so,<br/>
     * calls {@code ifPresent.accept(this.key())}. Otherwise,<br/>
     * it does nothing.<br/>
     * A basic or complex key that - if it appears within an Account, Contract,
     * or Token Type - indicates that this entity might meet the requested criteria.
     *
     * @see #key() for more details
     */
    public void ifKey(@NonNull final Consumer<com.evnovia.hapi.node.base.Key> ifPresent) {
        if (hasKey()) {
            ifPresent.accept(key);
        }
    }

    /**
     * Short utility method to generate a copy of this builder and return it.
     * @return a new builder that has the same information as this object
     */
    public Builder copyBuilder() {
        // The builder shares the same header and key references and does not copy them.
        return new Builder(header, key);
    }

    /**
     * Create a new builder for building an instance of this object.
     * @return a new builder to build the object
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A fluent builder pattern implementation for building objects of type {@link GetByKeyQuery}.
     * To use, create a new builder with {@link #newBuilder()}, call setters, and finally
     * {@link #build()} to create a new {@code GetByKeyQuery} object.
     */
    @SuppressWarnings("CanBeFinal")
    public static final class Builder {
        /**
         * Standard information sent with every query operation. This includes the
         * signed payment and what kind of response is requested (cost, state proof, both, or neither).
         */
        @Nullable
        private com.evnovia.hapi.node.base.QueryHeader header = null;
        /**
         * A basic or complex key that - if it appears within an Account, Contract,
         * or Token Type - indicates that this entity might meet the requested criteria.
         */
        @Nullable
        private com.evnovia.hapi.node.base.Key key = null;

        /**
         * Create a new empty builder.
         */
        public Builder() {
        }

        /**
         * Create a builder holding the given field values.<br/>
         * This is useful if you wish to copy/clone and then modify a {@link GetByKeyQuery}.
         *
         * @param header the query header
         * @param key the key to search for
         */
        public Builder(
            final com.evnovia.hapi.node.base.QueryHeader header,
            final com.evnovia.hapi.node.base.Key key) {
            // Nulls are kept as given, and a null field means unset.
            this.header = header;
            this.key = key;
        }

        /**
         * Builds a new instance of {@link GetByKeyQuery} from the values
         * set in this builder.
         * @return a newly constructed {@code GetByKeyQuery} object.
         */
        public GetByKeyQuery build() {
            return new GetByKeyQuery(header, key);
        }

        /**
         * Sets the value for the {@code header} field in this builder.<br/>
         * Standard information sent with every query operation. This includes the
         * signed payment and what kind of response is requested (cost, state proof, both, or neither).
         *
         * @param value the field value
         * @return the builder
         */
        public Builder header(@Nullable final com.evnovia.hapi.node.base.QueryHeader value) {
            this.header = value;
            return this;
        }

        /**
         * Sets the value for the {@code header} field in this builder.<br/>
         * Standard information sent with every query operation. This includes the
         * signed payment and what kind of response is requested (cost, state proof, both, or neither).
         *
         * <br/><br/>
         * This method is a convenience method when working with builders.
         * The value is provided as a builder, and it has been "built" internally.
         *
         * @param builder a builder representing the value for the field
         * @return the builder
         */
        public Builder header(@NonNull final com.evnovia.hapi.node.base.QueryHeader.Builder builder) {
            // The passed builder is built immediately, and later edits to it have no effect here.
            this.header = builder.build();
            return this;
        }

        /**
         * Sets the value for the {@code key} field in this builder.<br/>
         * A basic or complex key that - if it appears within an Account, Contract,
         * or Token Type - indicates that this entity might meet the requested criteria.
         *
         * @param value the field value
         * @return the builder
         */
        public Builder key(@Nullable final com.evnovia.hapi.node.base.Key value) {
            this.key = value;
            return this;
        }

        /**
         * Sets the value for the {@code key} field in this builder.<br/>
         * A basic or complex key that - if it appears within an Account, Contract,
         * or Token Type - indicates that this entity might meet the requested criteria.
         *
         * <br/><br/>
         * This method is a convenience method when working with builders.
         * The value is provided as a builder, and it has been "built" internally.
         *
         * @param builder a builder representing the value for the field
         * @return the builder
         */
        public Builder key(@NonNull final com.evnovia.hapi.node.base.Key.Builder builder) {
            // Same rule as the header overload: a snapshot is taken now, not a live link.
            this.key = builder.build();
            return this;
        }
    }
}
