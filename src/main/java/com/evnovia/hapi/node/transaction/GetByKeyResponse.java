package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.transaction.codec.GetByKeyResponseJsonCodec;
import com.evnovia.hapi.node.transaction.codec.GetByKeyResponseProtoCodec;
import com.evnovia.hapi.node.transaction.schema.GetByKeyResponseSchema;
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
 * Response containing a list of IDs for Accounts, Contracts, and Token Types
 * that all include the specified key within them on at least one tier of complex keys.
 *
 * @param header The standard response information, including the values requested in the
 *     `ResponseType` of the query, the `cost` of this answer, and a
 *     pre-check `nodeTransactionPrecheckCode` to indicate whether the query
 *     failed, and if so, why.
 * @param entities A list of accounts, contracts, and/or token types to which the
 *     queried key appears either directly or somewhere within a complex key structure
 *     attached to the entity.
 * @deprecated This value is deprecated, and should not be used.
 */
@Deprecated
public final class GetByKeyResponse  {
    public static final Codec<GetByKeyResponse> PROTOBUF = new GetByKeyResponseProtoCodec();
    public static final JsonCodec<GetByKeyResponse> JSON = new GetByKeyResponseJsonCodec();

    /**
     * DEFAULT has a null header and an empty entities list.
     */
    public static final GetByKeyResponse DEFAULT = newBuilder().build();

    /**
     * The standard response information, including the values requested in the
     * `ResponseType` of the query, the `cost` of this answer, and a
     * pre-check `nodeTransactionPrecheckCode` to indicate whether the query
     * failed, and if so, why.
     */
    @Nullable
    private final ResponseHeader header;
    /**
     * A list of accounts, contracts, and/or token types to which the
     * queried key appears either directly or somewhere within a complex key structure
     * attached to the entity.
     */
    @NonNull
    private final List<EntityID> entities;

    /**
     * Cached hash and size, where -1 means not computed. The entities list is held by reference,
     * so changing it after the first call leaves these cached values out of step with the list.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    public GetByKeyResponse(
            final com.evnovia.hapi.node.base.ResponseHeader header ,
            final List<EntityID> entities) {
        this(header, entities, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public GetByKeyResponse(
            final com.evnovia.hapi.node.base.ResponseHeader header ,
            final List<EntityID> entities,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.header = header;
        // A null list becomes an empty unmodifiable list, so entities() never returns null and the
        // null checks further down do not fire for instances built here.
        this.entities= entities == null ? Collections.emptyList() : entities;
    }

    /**
     * The standard response information, including the values requested in the
     * `ResponseType` of the query, the `cost` of this answer, and a
     * pre-check `nodeTransactionPrecheckCode` to indicate whether the query
     * failed, and if so, why.
     */
    public com.evnovia.hapi.node.base.ResponseHeader header() {
        return header;
    }

    /**
     * A list of accounts, contracts, and/or token types to which the
     * queried key appears either directly or somewhere within a complex key structure
     * attached to the entity.
     */
    public List<EntityID> entities() {
        // Returns the stored list itself, not a copy.
        return entities;
    }

    /**
     * Gets the unknown fields from parsing this {@code GetByKeyResponse}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the number of bytes that would be needed to encode this GetByKeyResponse.
     * @return size of the GetByKeyResponse in protobuf binary format in bytes
     */
    public int protobufSize() {
        if($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(GetByKeyResponseSchema.HEADER, header, ResponseHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(GetByKeyResponseSchema.ENTITIES, entities, EntityID.PROTOBUF);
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
            // The header is skipped when unset or equal to DEFAULT's, while entities are always
            // folded in. An empty list leaves result unchanged.
            if (header != null && !header.equals(DEFAULT.header)) {
                result = 31 * result + header.hashCode();
            }
            // Element order matters. Each element applies 31 * result + hash, so [a, b] and [b, a]
            // usually differ, which matches the ordered List.equals used in equals. A null element
            // counts as hash 0. With no header and one entity of hash h, result = 31 + h.
            if (entities != null) {
                for(EntityID element : entities) {
                    if(element != null) {
                        result = 31 * result + element.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }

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
        if(that == null || getClass() != that.getClass()) {
            return false;
        }

        final GetByKeyResponse thatObj = (GetByKeyResponse) that;

        if (header == null && thatObj.header != null) {
            return false;
        } else if (header != null && !header.equals(thatObj.header)) {
            return false;
        }
        // List.equals compares size and then elements in order, so the same entities in a
        // different order are not equal.
        if (entities == null && thatObj.entities != null) {
            return false;
        } else if (entities != null && !entities.equals(thatObj.entities)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GetByKeyResponse[");
        builder.append("header=").append(header).append(", ");
        // Prints the list's own toString, so an empty list shows as "[]".
        builder.append("entities=").append(entities);
        builder.append(']');
        return builder.toString();
    }

    /**
     * Convenience method to check if the {@code header} field is set.<br/>
     * The standard response information, including the values requested in the
     * `ResponseType` of the query, the `cost` of this answer, and a
     * pre-check `nodeTransactionPrecheckCode` to indicate whether the query
     * failed, and if so, why.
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
     * The standard response information, including the values requested in the
     * `ResponseType` of the query, the `cost` of this answer, and a
     * pre-check `nodeTransactionPrecheckCode` to indicate whether the query
     * failed, and if so, why.
     *
     * @param defaultValue the value to return if the field is not set
     * @return the object associated with the {@code header} field
     * @see #header() for more details
     */
    public com.evnovia.hapi.node.base.ResponseHeader headerOrElse(@NonNull final com.evnovia.hapi.node.base.ResponseHeader defaultValue) {
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Returns the {@code header} field if it is set, otherwise throws
     * a {@code NullPointerException}.<br/>
     * The standard response information, including the values requested in the
     * `ResponseType` of the query, the `cost` of this answer, and a
     * pre-check `nodeTransactionPrecheckCode` to indicate whether the query
     * failed, and if so, why.
     *
     * @return the value of the {@code header} field
     * @throws NullPointerException if the {@code header} field
     *                              is not set
     * @see #header() for more details
     */
    public @NonNull com.evnovia.hapi.node.base.ResponseHeader headerOrThrow() {
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Checks if the {@code header} field is set, and, if so,<br/>
     * calls {@code ifPresent.accept(this.header())}. Otherwise,<br/>
     * it does nothing.<br/>
     * The standard response information, including the values requested in the
     * `ResponseType` of the query, the `cost` of this answer, and a
     * pre-check `nodeTransactionPrecheckCode` to indicate whether the query
     * failed, and if so, why.
     *
     * @see #header() for more details
     */
    public void ifHeader(@NonNull final Consumer<com.evnovia.hapi.node.base.ResponseHeader> ifPresent) {
        if (hasHeader()) {
            ifPresent.accept(header);
        }
    }

    /**
     * Short utility method to generate a copy of this builder and return it.
     * @return a new builder that has the same information as this object
     */
    public Builder copyBuilder() {
        // The new builder gets the same list object. The setters below replace it rather than
        // changing it in place.
        return new Builder(header, entities);
    }

    /**
     * Create a new builder for building an instance of this object.
     * @return a new builder to build the object
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A fluent builder pattern implementation for building objects of type {@link GetByKeyResponse}.
     * To use, create a new builder with {@link #newBuilder()}, call setters, and finally
     * {@link #build()} to create a new {@code GetByKeyResponse} object.
     */
    @SuppressWarnings("CanBeFinal")
    public static final class Builder {
        /**
         * The standard response information, including the values requested in the
         * `ResponseType` of the query, the `cost` of this answer, and a
         * pre-check `nodeTransactionPrecheckCode` to indicate whether the query
         * failed, and if so, why.
         */
        @Nullable
        private com.evnovia.hapi.node.base.ResponseHeader header = null;
        /**
         * A list of accounts, contracts, and/or token types to which the
         * queried key appears either directly or somewhere within a complex key structure
         * attached to the entity.
         */
        @NonNull
        private List<EntityID> entities = Collections.emptyList();

        /**
         * Create a new empty builder.
         */
        public Builder() {
        }

        /**
         * Create a builder holding the given field values.<br/>
         * This is useful if you wish to copy/clone and then modify a {@link GetByKeyResponse}.
         *
         * @param header the response header
         * @param entities the matching entities
         */
        public Builder(
            final com.evnovia.hapi.node.base.ResponseHeader header,
            final List<EntityID> entities) {
            this.header = header;
            // Same null-to-empty rule as the constructor, so the builder never holds a null list.
            this.entities = entities == null ? Collections.emptyList() : entities;
        }

        /**
         * Builds a new instance of {@link GetByKeyResponse} from the values
         * set in this builder.
         * @return a newly constructed {@code GetByKeyResponse} object.
         */
        public GetByKeyResponse build() {
            return new GetByKeyResponse(header, entities);
        }

        /**
         * Sets the value for the {@code header} field in this builder.<br/>
         * The standard response information, including the values requested in the
         * `ResponseType` of the query, the `cost` of this answer, and a
         * pre-check `nodeTransactionPrecheckCode` to indicate whether the query
         * failed, and if so, why.
         *
         * @param value the field value
         * @return the builder
         */
        public Builder header(@Nullable final com.evnovia.hapi.node.base.ResponseHeader value) {
            this.header = value;
            return this;
        }

        /**
         * Sets the value for the {@code header} field in this builder.<br/>
         * The standard response information, including the values requested in the
         * `ResponseType` of the query, the `cost` of this answer, and a
         * pre-check `nodeTransactionPrecheckCode` to indicate whether the query
         * failed, and if so, why.
         *
         * <br/><br/>
         * This method is a convenience method when working with builders.
         * The value is provided as a builder, and it has been "built" internally.
         *
         * @param builder a builder representing the value for the field
         * @return the builder
         */
        public Builder header(@NonNull final com.evnovia.hapi.node.base.ResponseHeader.Builder builder) {
            this.header = builder.build();
            return this;
        }

        /**
         * Sets the value for the {@code entities} field in this builder.<br/>
         * A list of accounts, contracts, and/or token types to which the
         * queried key appears either directly or somewhere within a complex key structure
         * attached to the entity.
         *
         * @param value the field value
         * @return the builder
         */
        public Builder entities(@NonNull final List<EntityID> value) {
            // The list is stored by reference. A null value still becomes an empty list despite
            // the annotation.
            this.entities = value != null ? value : Collections.emptyList();
            return this;
        }

        /**
         * Sets the value for the {@code entities} field in this builder.<br/>
         * A list of accounts, contracts, and/or token types to which the
         * queried key appears either directly or somewhere within a complex key structure
         * attached to the entity.
         *
         * <br/><br/>
         * This method is a convenience method when working with builders.
         * Each item in the array of values is actually a value, but it has
         * been "built" internally.
         *
         * @param values an varargs array of values representing the items to
         *     add to the field
         * @return the builder
         */
        public Builder entities(EntityID... values) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // on any null element. A null array gives an empty list.
            this.entities = (values == null) ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
