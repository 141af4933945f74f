package com.evnovia.hapi.node.network;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.network.codec.NetworkGetExecutionTimeResponseJsonCodec;
import com.evnovia.hapi.node.network.codec.NetworkGetExecutionTimeResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * This response contains the query results for a `NetworkGetExecutionTime` query.
 * <p>
 * ### Description
 * The query contained a `TransactionID` list in `NetworkGetExecutionTime`.
 * A `long` value representing the transaction execution time is returned per `TransactionID`.
 *
 * @param header The standard response information for queries.
 * @param executionTimes A `long` list of transaction execution times.
 */
public record NetworkGetExecutionTimeResponse(
        @Nullable ResponseHeader header,
        List<Long> executionTimes
) {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<NetworkGetExecutionTimeResponse> PROTOBUF = new NetworkGetExecutionTimeResponseProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<NetworkGetExecutionTimeResponse> JSON = new NetworkGetExecutionTimeResponseJsonCodec();

    /**
     * A protobuf "default" instance of this record. Suitable for use as a "not set"
     * value, such as for optional fields, or as a default instance for builders.
     */
    public static final NetworkGetExecutionTimeResponse DEFAULT = newBuilder().build();

    /**
     * A convenience method to test if the {@link #header} field is set.
     *
     * @return true if the {@link #header} field is set
     */
    public boolean hasHeader() {
        // Only a null reference counts as unset. DEFAULT has a null header, so this returns false
        // for it.
        return header != null;
    }

    /**
     * Gets the value of the {@link #header} field, or a given default value if not set.
     *
     * @param defaultValue a default value to use if the field isn't set
     * @return the value of the {@link #header} field, or the given default value if not set
     */
    public ResponseHeader headerOrElse(@NonNull ResponseHeader defaultValue) {
        // The default is returned only when header is null. Any non-null header is returned
        // unchanged.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Gets the value of the {@link #header} field, or throws an exception if not set.
     *
     * @return the value of the {@link #header} field
     * @throws NullPointerException if the value of the field was not set
     */
    public @NonNull ResponseHeader headerOrThrow() {
        // Throws NullPointerException naming the field when no header was set.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * If the value of {@link #header} is set, then calls the given consumer
     * with the value. Otherwise, does nothing.
     *
     * @param ifPresent a consumer that will be called if the field is set
     */
    public void ifHeader(@NonNull Consumer<ResponseHeader> ifPresent) {
        if (hasHeader()) {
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
    public NetworkGetExecutionTimeResponse.Builder copyBuilder() {
        // Passes the same executionTimes reference, and the list is not copied. A mutable list is
        // shared between this record and the new builder.
        return new NetworkGetExecutionTimeResponse.Builder(
                header,
                executionTimes
        );
    }

    // Static Methods
    /**
     * Returns a builder that can be used to build a new immutable instance
     * of this object.
     *
     * @return a builder to build an object of this type
     */
    public static NetworkGetExecutionTimeResponse.Builder newBuilder() {
        return new Builder();
    }

    /**
     * Gets the {@link #header} field.
     *
     * @return the value for the header field
     */
    public @Nullable ResponseHeader header() {
        return header;
    }

    // Inner Class
    /**
     * A Builder class used to create instances of NetworkGetExecutionTimeResponse.
     */
    public static final class Builder {
        private ResponseHeader header = null;
        /**
         * Starts as an immutable empty list, so DEFAULT and any response built without times carry
         * an empty list rather than null. This record defines no has or OrElse helpers for the
         * field, so readers use the record's own executionTimes() accessor.
         */
        private List<Long> executionTimes = Collections.emptyList();

        /**
         * Constructs an empty Builder instance.
         *
         */
        public Builder() { }

        /**
         * Constructor for creating a builder from an existing object instance.
         *
         * @param header The value for the {@link #header} field.
         * @param executionTimes The value for the {@link #executionTimes} field.
         *
         */
        public Builder(
                ResponseHeader header,
                List<Long> executionTimes) {
            this.header = header;
            // Assigned as given, with no copy and no null check.
            this.executionTimes = executionTimes;
        }

        /**
         * Builds a new {@link NetworkGetExecutionTimeResponse} instance using the currently set field values.
         *
         * @return a {@link NetworkGetExecutionTimeResponse} instance
         */
        public NetworkGetExecutionTimeResponse build() {
            // Each call returns a new record. Records built from the same builder share one list
            // reference.
            return new NetworkGetExecutionTimeResponse(
                    header,
                    executionTimes);
        }

        /**
         * Sets the value for the {@link #header} field in the builder.
         *
         * @param header value to set
         * @return this builder
         */
        public Builder header(ResponseHeader header) {
            this.header = header;
            return this;
        }

        /**
         * Sets the value for the {@link #header} field in the builder.
         * <p>
         * This method is a convenience for {@link #header(ResponseHeader)} builder method.
         * This method accepts a builder and builds the item immediately.
         *
         * @param builder builder of the value to set
         * @return this builder
         */
        public Builder header(ResponseHeader.Builder builder) {
            // The nested builder is built immediately, so later changes to it are not seen. A null
            // builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }

        /**
         * Sets the value for the {@link #executionTimes} field in the builder.
         *
         * @param executionTimes value to set
         * @return this builder
         */
        public Builder executionTimes(List<Long> executionTimes) {
            // Stores the reference as given, with no null check and no copy.
            this.executionTimes = executionTimes;
            return this;
        }

        /**
         * Sets the value for the {@link #executionTimes} field in the builder
         * for any number of arguments.
         *
         * @param values values to set
         * @return this builder
         */
        public Builder executionTimes(Long... values) {
            // List.of copies the array into an immutable list and rejects a null array or any null
            // element with NullPointerException. For example, executionTimes(5L, 7L) gives an
            // immutable two-element list, and no arguments give an empty one.
            this.executionTimes = List.of(values);
            return this;
        }
    }
}
