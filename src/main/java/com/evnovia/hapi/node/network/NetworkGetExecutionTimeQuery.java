package com.evnovia.hapi.node.network;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.network.codec.NetworkGetExecutionTimeQueryJsonCodec;
import com.evnovia.hapi.node.network.codec.NetworkGetExecutionTimeQueryProtoCodec;
import com.evnovia.hapi.node.network.schema.NetworkGetExecutionTimeQuerySchema;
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
 * A query to get execution times of the specified transaction IDs.
 */
@Deprecated
public final class NetworkGetExecutionTimeQuery {
    /**
     * The protobuf codec used to parse and write this model object. This is
     * a protobuf codec, which means this model object will be serialized
     * and deserialized using the protobuf format. There will be similar
     * codec objects for other formats, such as JSON (if possible).
     */
    public static final Codec<NetworkGetExecutionTimeQuery> PROTOBUF = new NetworkGetExecutionTimeQueryProtoCodec();

    /**
     * JSON counterpart of PROTOBUF.
     */
    public static final JsonCodec<NetworkGetExecutionTimeQuery> JSON = new NetworkGetExecutionTimeQueryJsonCodec();

    /**
     * The default instance, with all fields set to their default values.
     * This object is immutable
     */
    public static final NetworkGetExecutionTimeQuery DEFAULT = newBuilder().build();

    /**
     * A standard query header.
     */
    @Nullable private final QueryHeader header;
    /**
     * The transaction IDs of the transactions to retrieve the execution times.
     */
    @NonNull private final List<TransactionID> transactionIds;
    /**
     * hash code
     */
    private int $hashCode = -1;
    /**
     * protobuf encoded size
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor of <b>NetworkGetExecutionTimeQuery</b>
     *
     * @param header A standard query header.
     * @param transactionIds The transaction IDs of the transactions to retrieve the execution times.
     */
    public NetworkGetExecutionTimeQuery(@Nullable final QueryHeader header, @Nullable final List<TransactionID> transactionIds) {
        this(header, transactionIds, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public NetworkGetExecutionTimeQuery(@Nullable final QueryHeader header, @Nullable final List<TransactionID> transactionIds, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Initialize object fields
        this.header = header;
        // A null list is replaced by an empty list, so transactionIds() never returns null. A
        // query built with null therefore equals one built with an empty list. Any non-null list
        // is stored as given.
        this.transactionIds = transactionIds == null ? Collections.emptyList() : transactionIds;
    }

    /**
     * Gets "msg: A standard query header" field.
     *
     * @return the value of header field
     */
    @Nullable
    public QueryHeader header() {
        return header;
    }

    /**
     * Gets "msg: The transaction IDs of the transactions to retrieve the execution times" field.
     *
     * @return the value of transactionIds field
     */
    @NonNull
    public List<TransactionID> transactionIds() {
        return transactionIds;
    }

    /**
     * Gets the unknown fields from parsing this {@code NetworkGetExecutionTimeQuery}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Gets the encoded size of this object.
     *
     * @return encoded size
     */
    public int protobufSize() {
        // -1 marks "not yet computed". Encoded sizes are never negative, so the size is computed
        // at most once per instance.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(NetworkGetExecutionTimeQuerySchema.HEADER, header,
                    QueryHeader.PROTOBUF);
            // Each TransactionID contributes its own entry of the repeated field.
            _size += ProtoWriterTools.sizeOfMessageList(NetworkGetExecutionTimeQuerySchema.TRANSACTION_IDS,
                    transactionIds, TransactionID.PROTOBUF);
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
     * Override hashCode.
     *
     * @return int
     */
    @Override
    public int hashCode() {
        // -1 also serves as the "not computed" mark. An instance whose spread hash is exactly -1
        // recomputes it on every call, getting the same value each time.
        if ($hashCode == -1) {
            int result = 1;
            // Calculated field
            if (header != null && !header.equals(DEFAULT.header)) {
                // A header equal to the default instance's header is skipped, so it hashes the
                // same as an unset header.
                result = 31 * result + header.hashCode();
            }
            if (transactionIds != null) {
                // Elements fold in list order with the 31 multiplier. A null element still
                // multiplies, so [x] gives 31 + h(x) while [null, x] gives 961 + h(x). An empty
                // list leaves result at 1.
                for (Object o : transactionIds) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }

            // Spread the bits of the result
            long hash = result;
            // These shift-add and shift-xor steps in a long spread differences from the 31-based
            // sum across all bits before the value is narrowed to int.
            hash += hash << 30;
            hash ^= hash >>> 27;
            hash += hash << 16;
            hash ^= hash >>> 20;
            hash += hash << 5;
            hash ^= hash >>> 18;
            hash += hash << 10;
            hash ^= hash >>> 24;
            hash += hash << 30;
            $hashCode = (int) hash;
        }
        return $hashCode;
    }

    /**
     * Override equals.
     *
     * @param that the object to compare to
     * @return true if equal, false otherwise
     */
    @Override
    public boolean equals(@Nullable final Object that) {
        // Requires exactly the same class. The header is compared with a null-aware check, and the
        // list through List.equals, which compares element by element in order.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final NetworkGetExecutionTimeQuery other = (NetworkGetExecutionTimeQuery) that;
        if (header == null && other.header != null) {
            return false;
        } else if (header != null && !header.equals(other.header)) {
            return false;
        }
        if (transactionIds == null && other.transactionIds != null) {
            return false;
        } else if (transactionIds != null && !transactionIds.equals(other.transactionIds)) {
            return false;
        }
        return true;
    }

    /**
     * Override toString.
     *
     * @return the string representation of this object
     */
    @Override
    public String toString() {
        return "NetworkGetExecutionTimeQuery[header=" + header + ", transactionIds=" + transactionIds + "]";
    }

    /**
     * True if the "msg: A standard query header" field has a value.
     *
     * @return true if field has a value
     */
    public boolean hasHeader() {
        return header != null;
    }

    /**
     * Gets the "msg: A standard query header" field. When not set in the builder, this method returns the default value.
     *
     * @param  defaultValue the value to return when field is not set
     * @return the field, or default value when not set
     */
    @Nullable
    public QueryHeader headerOrElse(@NonNull final QueryHeader defaultValue) {
        // Returns defaultValue only when header is null. A set header is returned even if it
        // equals the default instance's header.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Gets the "msg: A standard query header" field. When not set in the builder, this method throws an {@link NullPointerException}.
     *
     * @return the field
     * @throws NullPointerException if field is not set
     */
    @NonNull
    public QueryHeader headerOrThrow() {
        // Throws NullPointerException with a message that names the field.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Conditional executes ifPresent when field is set.
     *
     * @param ifPresent the consumer that accepts the value of the field if set
     */
    public void ifHeader(@NonNull final Consumer<QueryHeader> ifPresent) {
        if (hasHeader()) {
            ifPresent.accept(header);
        }
    }

    /**
     * Create a builder initially set to the values of this object.
     *
     * @return A new Builder having all the fields set to match this object.
     */
    @NonNull
    public Builder copyBuilder() {
        // The builder starts with the same header and list references as this instance.
        return new Builder(header, transactionIds);
    }

    /**
     * @return new instance of builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class.
     */
    public static final class Builder {
        /**
         * header
         */
        @Nullable
        private QueryHeader header = null;
        /**
         * transactionIds
         */
        @NonNull
        private List<TransactionID> transactionIds = Collections.emptyList();

        /**
         * Builder constructor.
         */
        public Builder() {}

        /**
         * Builder constructor with full stack constructor arguments.
         *
         * @param header A standard query header.
         * @param transactionIds The transaction IDs of the transactions to retrieve the execution times.
         */
        public Builder(@Nullable QueryHeader header, @Nullable List<TransactionID> transactionIds) {
            // Set values to fields
            this.header = header;
            // Same null-to-empty rule as the record constructor.
            this.transactionIds = transactionIds == null ? Collections.emptyList() : transactionIds;
        }

        /**
         * Build the object instance.
         *
         * @return a new object instance of NetworkGetExecutionTimeQuery
         */
        public NetworkGetExecutionTimeQuery build() {
            return new NetworkGetExecutionTimeQuery(header, transactionIds);
        }

        /**
         * Set the builder value for "msg: A standard query header" field.
         *
         * @param header value to set
         * @return builder to continue working with
         */
        @NonNull
        public Builder header(@Nullable final QueryHeader header) {
            this.header = header;
            return this;
        }

        /**
         * The internal builder for QueryHeader type field.
         *
         * @param builder the builder object
         * @return builder to continue working with
         */
        @NonNull
        public Builder header(@NonNull final QueryHeader.Builder builder) {
            // The nested builder is built here, and the result is stored.
            this.header = builder.build();
            return this;
        }
        /**
         * Set the builder value for "msg: The transaction IDs of the transactions to retrieve the execution times" field.
         *
         * @param transactionIds value to set
         * @return builder to continue working with
         */
        @NonNull
        public Builder transactionIds(@NonNull final List<TransactionID> transactionIds) {
            // Null falls back to an empty list; any other list is kept as given.
            this.transactionIds = transactionIds != null ? transactionIds : Collections.emptyList();
            return this;
        }

        /**
         * Set the builder varargs value for "msg: The transaction IDs of the transactions to retrieve the execution times" field.
         *
         * @param transactionIds value to set
         * @return builder to continue working with
         */
        @NonNull
        public Builder transactionIds(@NonNull final TransactionID... transactionIds) {
            // List.of throws NullPointerException on a null element and returns an immutable list.
            // A null array gives an empty list.
            this.transactionIds = transactionIds == null ? Collections.emptyList() : List.of(transactionIds);
            return this;
        }
    }
}
