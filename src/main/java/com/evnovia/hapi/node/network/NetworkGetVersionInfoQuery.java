package com.evnovia.hapi.node.network;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.network.codec.NetworkGetVersionInfoQueryJsonCodec;
import com.evnovia.hapi.node.network.codec.NetworkGetVersionInfoQueryProtoCodec;
import com.evnovia.hapi.node.network.schema.NetworkGetVersionInfoQuerySchema;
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
 * This query carries only an optional header. Its encoded size, hash and equality all depend on
 * that one field.
 */
public final class NetworkGetVersionInfoQuery {
    /**
     * The protobuf codec used to parse and write this model object. This is
     * a protobuf codec, which means this model object will be serialized
     * and deserialized using the protobuf format. There will be similar
     * codec objects for other formats, such as JSON (if possible).
     */
    public static final Codec<NetworkGetVersionInfoQuery> PROTOBUF = new NetworkGetVersionInfoQueryProtoCodec();

    /**
     * JSON counterpart of PROTOBUF.
     */
    public static final JsonCodec<NetworkGetVersionInfoQuery> JSON = new NetworkGetVersionInfoQueryJsonCodec();

    /**
     * The default instance, with all fields set to their default values.
     * This object is immutable
     */
    public static final NetworkGetVersionInfoQuery DEFAULT = newBuilder().build();

    /**
     * A standard query header.
     */
    @Nullable private final QueryHeader header;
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
     * Constructor of <b>NetworkGetVersionInfoQuery</b>
     *
     * @param header A standard query header.
     */
    public NetworkGetVersionInfoQuery(@Nullable final QueryHeader header) {
        this(header, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public NetworkGetVersionInfoQuery(@Nullable final QueryHeader header, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Initialize object fields
        this.header = header;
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
     * Gets the unknown fields from parsing this {@code NetworkGetVersionInfoQuery}.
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
            // With only one field, the encoded size is just the size of the header message entry.
            _size += ProtoWriterTools.sizeOfMessage(NetworkGetVersionInfoQuerySchema.HEADER, header,
                    QueryHeader.PROTOBUF);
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
                // A header equal to the default instance's header is skipped. Without a counted
                // header, result stays 1, so all such instances share one hash.
                result = 31 * result + header.hashCode();
            }

            // Spread the bits of the result
            long hash = result;
            // This mixing in a long spreads the bits of the 31-based sum before the value is
            // narrowed to int.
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
        // Requires exactly the same class. Equality rests on the header alone, compared
        // null-aware.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final NetworkGetVersionInfoQuery other = (NetworkGetVersionInfoQuery) that;
        if (header == null && other.header != null) {
            return false;
        } else if (header != null && !header.equals(other.header)) {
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
        return "NetworkGetVersionInfoQuery[header=" + header + "]";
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
        // The builder starts with the same header reference as this instance.
        return new Builder(header);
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
         * Builder constructor.
         */
        public Builder() {}

        /**
         * Builder constructor with full stack constructor arguments.
         *
         * @param header A standard query header.
         */
        public Builder(@Nullable QueryHeader header) {
            // Set values to fields
            this.header = header;
        }

        /**
         * Build the object instance.
         *
         * @return a new object instance of NetworkGetVersionInfoQuery
         */
        public NetworkGetVersionInfoQuery build() {
            return new NetworkGetVersionInfoQuery(header);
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
    }
}
