package com.evnovia.hapi.node.network;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.network.codec.NetworkGetVersionInfoQueryJsonCodec;
import com.evnovia.hapi.node.network.codec.NetworkGetVersionInfoQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A query to obtain version information about the network services.
 * <p>
 * ### Description
 * This query obtains from the node two version numbers:<br/>
 *   1) The Protobuf message specification used by the node for the `HAPI` API<br/>
 *   2) The semantic version of the currently running software.
 * <p>
 * ### Attributes
 * | `field` | Description |
 * |---------|-------------|
 * | `header` | The `QueryHeader` used to submit this query. |
 *
 * @param header The `QueryHeader` used to submit this query.
 */
public record NetworkGetVersionInfoQuery(
        @Nullable QueryHeader header) {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<NetworkGetVersionInfoQuery> PROTOBUF = new NetworkGetVersionInfoQueryProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<NetworkGetVersionInfoQuery> JSON = new NetworkGetVersionInfoQueryJsonCodec();

    /**
     * A protobuf "default" instance of this record. Suitable for use as a "not set"
     * value, such as for optional fields, or as a default instance for builders.
     */
    public static final NetworkGetVersionInfoQuery DEFAULT = newBuilder().build();

    /**
     * A convenience method to test if the {@link #header} field is set.
     *
     * @return true if the {@link #header} field is set
     */
    public boolean hasHeader() {
        // A null reference is the only unset state. DEFAULT and a fresh builder both leave header
        // null, so this returns false for them.
        return header != null;
    }

    /**
     * Gets the value of the {@link #header} field, or a given default value if not set.
     *
     * @param defaultValue a default value to use if the field isn't set
     * @return the value of the {@link #header} field, or the given default value if not set
     */
    public QueryHeader headerOrElse(@NonNull QueryHeader defaultValue) {
        // The default is returned only when header is null. The argument itself is not checked.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Gets the value of the {@link #header} field, or throws an exception if not set.
     *
     * @return the value of the {@link #header} field
     * @throws NullPointerException if the value of the field was not set
     */
    public @NonNull QueryHeader headerOrThrow() {
        // Throws NullPointerException with a message naming the field when no header was set.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * If the value of {@link #header} is set, then calls the given consumer
     * with the value. Otherwise, does nothing.
     *
     * @param ifPresent a consumer that will be called if the field is set
     */
    public void ifHeader(@NonNull Consumer<QueryHeader> ifPresent) {
        if (hasHeader()) {
            // Not called at all when header is null.
            ifPresent.accept(header);
        }
    }

    /**
     * Returns a pre-populated builder for this object, so that it can be extended
     * or internal state can be changed and a new (mostly) immutable instance can be
     * constructed.
     *
     * @return a builder to extend or change this object
     */
    public NetworkGetVersionInfoQuery.Builder copyBuilder() {
        // Passes the same header reference into the new builder, which can then change the header
        // without touching this record.
        return new NetworkGetVersionInfoQuery.Builder(
                header
        );
    }

    // Static Methods
    /**
     * Returns a builder that can be used to build a new immutable instance
     * of this object.
     *
     * @return a builder to build an object of this type
     */
    public static NetworkGetVersionInfoQuery.Builder newBuilder() {
        return new Builder();
    }

    /**
     * Gets the {@link #header} field.
     *
     * @return the value for the header field
     */
    public @Nullable QueryHeader header() {
        return header;
    }

    // Inner Class
    /**
     * A Builder class used to create instances of NetworkGetVersionInfoQuery.
     */
    public static final class Builder {
        /**
         * Starts null, so build() without a header(...) call gives a query whose content equals
         * DEFAULT.
         */
        private QueryHeader header = null;

        /**
         * Constructs an empty Builder instance. The newly constructed builder is
         * <b>guaranteed</b> to not include any defaults.
         *
         */
        public Builder() { }

        /**
         * Constructor for creating a builder from an existing object instance.
         *
         * @param header The value for the {@link #header} field.
         *
         */
        public Builder(
                QueryHeader header) {
            this.header = header;
        }

        /**
         * Builds a new {@link NetworkGetVersionInfoQuery} instance using the currently set field values.
         *
         * @return a {@link NetworkGetVersionInfoQuery} instance
         */
        public NetworkGetVersionInfoQuery build() {
            // Returns a new record on each call. The builder stays usable afterwards.
            return new NetworkGetVersionInfoQuery(
                    header);
        }

        /**
         * Sets the value for the {@link #header} field in the builder.
         *
         * @param header value to set
         * @return this builder
         */
        public Builder header(QueryHeader header) {
            this.header = header;
            return this;
        }

        /**
         * Sets the value for the {@link #header} field in the builder.
         * <p>
         * This method is a convenience for {@link #header(QueryHeader)} builder method.
         * This method accepts a builder and builds the item immediately.
         *
         * @param builder builder of the value to set
         * @return this builder
         */
        public Builder header(QueryHeader.Builder builder) {
            // The given builder is built at once, so later changes to it do not reach this field.
            // A null builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }
    }
}
