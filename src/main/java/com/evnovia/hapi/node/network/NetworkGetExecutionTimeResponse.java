package com.evnovia.hapi.node.network;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.network.codec.NetworkGetExecutionTimeResponseJsonCodec;
import com.evnovia.hapi.node.network.codec.NetworkGetExecutionTimeResponseProtoCodec;
import com.evnovia.hapi.node.network.schema.NetworkGetExecutionTimeResponseSchema;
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
 * A response with execution times of the specified transaction IDs
 */
@Deprecated
public final class NetworkGetExecutionTimeResponse {
    /**
     * The protobuf codec used to parse and write this model object. This is
     * a protobuf codec, which means this model object will be serialized
     * and deserialized using the protobuf format. There will be similar
     * codec objects for other formats, such as JSON (if possible).
     */
    public static final Codec<NetworkGetExecutionTimeResponse> PROTOBUF = new NetworkGetExecutionTimeResponseProtoCodec();

    /**
     * JSON counterpart of PROTOBUF.
     */
    public static final JsonCodec<NetworkGetExecutionTimeResponse> JSON = new NetworkGetExecutionTimeResponseJsonCodec();

    /**
     * The default instance, with all fields set to their default values.
     * This object is immutable
     */
    public static final NetworkGetExecutionTimeResponse DEFAULT = newBuilder().build();

    /**
     * header
     */
    @Nullable private final ResponseHeader header;
    /**
     * The execution times of the transactions.
     */
    @NonNull private final List<Long> executionTimes;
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
     * Constructor of <b>NetworkGetExecutionTimeResponse</b>
     *
     * @param header The response header.
     * @param executionTimes The execution times of the transactions.
     */
    public NetworkGetExecutionTimeResponse(@Nullable final ResponseHeader header, @Nullable final List<Long> executionTimes) {
        this(header, executionTimes, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public NetworkGetExecutionTimeResponse(@Nullable final ResponseHeader header, @Nullable final List<Long> executionTimes, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Initialize object fields
        this.header = header;
        // A null list becomes an empty list, so executionTimes() never returns null. Null and
        // empty inputs produce equal responses. Any non-null list is stored as given.
        this.executionTimes = executionTimes == null ? Collections.emptyList() : executionTimes;
    }

    /**
     * Gets "msg" field.
     *
     * @return the value of header field
     */
    @Nullable
    public ResponseHeader header() {
        return header;
    }

    /**
     * Gets "msg: The execution times of the transactions" field.
     *
     * @return the value of executionTimes field
     */
    @NonNull
    public List<Long> executionTimes() {
        return executionTimes;
    }

    /**
     * Gets the unknown fields from parsing this {@code NetworkGetExecutionTimeResponse}.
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
        // -1 marks "not yet computed". Sizes are never negative, so this runs at most once per
        // instance.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(NetworkGetExecutionTimeResponseSchema.HEADER, header,
                    ResponseHeader.PROTOBUF);
            // The times are sized as a list of 64-bit integer values under the EXECUTION_TIMES
            // field.
            _size += ProtoWriterTools.sizeOfLongList(NetworkGetExecutionTimeResponseSchema.EXECUTION_TIMES,
                    executionTimes);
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
        // -1 doubles as the "not computed" mark. A spread hash of exactly -1 is recomputed on each
        // call, with the same result.
        if ($hashCode == -1) {
            int result = 1;
            // Calculated field
            if (header != null && !header.equals(DEFAULT.header)) {
                // A header equal to the default instance's header is skipped, so it hashes like an
                // unset header.
                result = 31 * result + header.hashCode();
            }
            if (executionTimes != null) {
                // Each Long folds in list order with the 31 multiplier. A null element contributes
                // only the multiply, and an empty list leaves result at 1.
                for (Object o : executionTimes) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }

            // Spread the bits of the result
            long hash = result;
            // This mixing in a long spreads differences from the 31-based sum across all bits
            // before the value is narrowed to int.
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
        // Requires exactly the same class. The header uses a null-aware check, and the times use
        // List.equals, which is element-wise and order-sensitive.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final NetworkGetExecutionTimeResponse other = (NetworkGetExecutionTimeResponse) that;
        if (header == null && other.header != null) {
            return false;
        } else if (header != null && !header.equals(other.header)) {
            return false;
        }
        if (executionTimes == null && other.executionTimes != null) {
            return false;
        } else if (executionTimes != null && !executionTimes.equals(other.executionTimes)) {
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
        return "NetworkGetExecutionTimeResponse[header=" + header + ", executionTimes=" + executionTimes + "]";
    }

    /**
     * True if the "msg" field has a value.
     *
     * @return true if field has a value
     */
    public boolean hasHeader() {
        return header != null;
    }

    /**
     * Gets the "msg" field. When not set in the builder, this method returns the default value.
     *
     * @param  defaultValue the value to return when field is not set
     * @return the field, or default value when not set
     */
    @Nullable
    public ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) {
        // Returns defaultValue only when header is null. A set header is returned even if it
        // equals the default instance's header.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Gets the "msg" field. When not set in the builder, this method throws an {@link NullPointerException}.
     *
     * @return the field
     * @throws NullPointerException if field is not set
     */
    @NonNull
    public ResponseHeader headerOrThrow() {
        // Throws NullPointerException with a message that names the field.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Conditional executes ifPresent when field is set.
     *
     * @param ifPresent the consumer that accepts the value of the field if set
     */
    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {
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
        return new Builder(header, executionTimes);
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
        private ResponseHeader header = null;
        /**
         * executionTimes
         */
        @NonNull
        private List<Long> executionTimes = Collections.emptyList();

        /**
         * Builder constructor.
         */
        public Builder() {}

        /**
         * Builder constructor with full stack constructor arguments.
         *
         * @param header The response header.
         * @param executionTimes The execution times of the transactions.
         */
        public Builder(@Nullable ResponseHeader header, @Nullable List<Long> executionTimes) {
            // Set values to fields
            this.header = header;
            // Same null-to-empty rule as the record constructor.
            this.executionTimes = executionTimes == null ? Collections.emptyList() : executionTimes;
        }

        /**
         * Build the object instance.
         *
         * @return a new object instance of NetworkGetExecutionTimeResponse
         */
        public NetworkGetExecutionTimeResponse build() {
            return new NetworkGetExecutionTimeResponse(header, executionTimes);
        }

        /**
         * Set the builder value for "msg" field.
         *
         * @param header value to set
         * @return builder to continue working with
         */
        @NonNull
        public Builder header(@Nullable final ResponseHeader header) {
            this.header = header;
            return this;
        }

        /**
         * The internal builder for ResponseHeader type field.
         *
         * @param builder the builder object
         * @return builder to continue working with
         */
        @NonNull
        public Builder header(@NonNull final ResponseHeader.Builder builder) {
            // The nested builder is built here, and the result is stored.
            this.header = builder.build();
            return this;
        }
        /**
         * Set the builder value for "msg: The execution times of the transactions" field.
         *
         * @param executionTimes value to set
         * @return builder to continue working with
         */
        @NonNull
        public Builder executionTimes(@NonNull final List<Long> executionTimes) {
            // Null falls back to an empty list; any other list is kept as given.
            this.executionTimes = executionTimes != null ? executionTimes : Collections.emptyList();
            return this;
        }

        /**
         * Set the builder varargs value for "msg: The execution times of the transactions" field.
         *
         * @param executionTimes value to set
         * @return builder to continue working with
         */
        @NonNull
        public Builder executionTimes(@NonNull final Long... executionTimes) {
            // List.of throws NullPointerException if any boxed Long in the array is null, and
            // returns an immutable list. A null array gives an empty list.
            this.executionTimes = executionTimes == null ? Collections.emptyList() : List.of(executionTimes);
            return this;
        }
    }
}
