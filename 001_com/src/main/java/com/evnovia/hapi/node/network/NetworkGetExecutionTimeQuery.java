package com.evnovia.hapi.node.network;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.network.codec.NetworkGetExecutionTimeQueryJsonCodec;
import com.evnovia.hapi.node.network.codec.NetworkGetExecutionTimeQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * The data required by Queries that look up transactions by ID.
 * <p>
 * ### Description
 * Query messages include details specific to the query and a `QueryHeader`.<br/>
 * This message type is intended for queries that request details for specific
 * transactions.
 * <p>
 * ### Attributes
 * | `field`          | Description                                    |
 * |------------------|------------------------------------------------|
 * | `header`         | The `QueryHeader` used to submit this query.   |
 * | `transactionIds` | A set of `TransactionID` values.               |
 *
 * @param header The `QueryHeader` used to submit this query.
 * @param transactionIds A set of `TransactionID` values.
 */
public record NetworkGetExecutionTimeQuery(
        @Nullable QueryHeader header,
        @Nullable List<TransactionID> transactionIds
) {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<NetworkGetExecutionTimeQuery> PROTOBUF = new NetworkGetExecutionTimeQueryProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<NetworkGetExecutionTimeQuery> JSON = new NetworkGetExecutionTimeQueryJsonCodec();

    /**
     * A protobuf "default" instance of this record. Suitable for use as a "not set"
     * value, such as for optional fields, or as a default instance for builders.
     */
    public static final NetworkGetExecutionTimeQuery DEFAULT = newBuilder().build();

    /**
     * A convenience method to test if the {@link #header} field is set.
     *
     * @return true if the {@link #header} field is set
     */
    public boolean hasHeader() {
        // Only a null reference counts as unset. Any non-null header is reported as present,
        // whatever its contents.
        return header != null;
    }

    /**
     * Gets the value of the {@link #header} field, or a given default value if not set.
     *
     * @param defaultValue a default value to use if the field isn't set
     * @return the value of the {@link #header} field, or the given default value if not set
     */
    public QueryHeader headerOrElse(@NonNull QueryHeader defaultValue) {
        // The default is returned only when header is null. The annotation on defaultValue is not
        // checked here, so the argument is returned exactly as given.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Gets the value of the {@link #header} field, or throws an exception if not set.
     *
     * @return the value of the {@link #header} field
     * @throws NullPointerException if the value of the field was not set
     */
    public @NonNull QueryHeader headerOrThrow() {
        // Use this where a header must be present. It throws NullPointerException with a message
        // naming the field.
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
            ifPresent.accept(header);
        }
    }

    /**
     * A convenience method to test if the {@link #transactionIds} field is set.
     *
     * @return true if the {@link #transactionIds} field is set
     */
    public boolean hasTransactionIds() {
        // Only null counts as unset, so an empty list is reported as set. Builder-made instances,
        // including DEFAULT, start with an empty list, so this returns true unless
        // transactionIds(null) was called.
        return transactionIds != null;
    }

    /**
     * Gets the value of the {@link #transactionIds} field, or a given default value if not set.
     *
     * @param defaultValue a default value to use if the field isn't set
     * @return the value of the {@link #transactionIds} field, or the given default value if not set
     */
    public List<TransactionID> transactionIdsOrElse(@NonNull List<TransactionID> defaultValue) {
        // The default replaces only null. An empty list is returned as it is, not swapped for
        // defaultValue.
        return hasTransactionIds() ? transactionIds : defaultValue;
    }

    /**
     * Gets the value of the {@link #transactionIds} field, or throws an exception if not set.
     *
     * @return the value of the {@link #transactionIds} field
     * @throws NullPointerException if the value of the field was not set
     */
    public @NonNull List<TransactionID> transactionIdsOrThrow() {
        return Objects.requireNonNull(transactionIds, "Field transactionIds is null");
    }

    /**
     * If the value of {@link #transactionIds} is set, then calls the given consumer
     * with the value. Otherwise, does nothing.
     *
     * @param ifPresent a consumer that will be called if the field is set
     */
    public void ifTransactionIds(@NonNull Consumer<List<TransactionID>> ifPresent) {
        if (hasTransactionIds()) {
            // The consumer gets the stored list itself. It may be empty, and if it came from
            // transactionIds(List) it may be a mutable list the caller still holds.
            ifPresent.accept(transactionIds);
        }
    }

    /**
     * Returns a pre-populated builder for this object, so that it can be extended
     * or internal state can be changed and a new (mostly) immutable instance can be
     * constructed.
     *
     * @return a builder to extend or change this object
     */
    public NetworkGetExecutionTimeQuery.Builder copyBuilder() {
        // Passes the same header and list references. The builder does not copy the list, so a
        // mutable list stays shared between this record and the new builder.
        return new NetworkGetExecutionTimeQuery.Builder(
                header,
                transactionIds
        );
    }

    // Static Methods
    /**
     * Returns a builder that can be used to build a new immutable instance
     * of this object.
     *
     * @return a builder to build an object of this type
     */
    public static NetworkGetExecutionTimeQuery.Builder newBuilder() {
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

    /**
     * Gets the {@link #transactionIds} field.
     *
     * @return the value for the transactionIds field
     */
    public @Nullable List<TransactionID> transactionIds() {
        return transactionIds;
    }

    // Inner Class
    /**
     * A Builder class used to create instances of NetworkGetExecutionTimeQuery.
     */
    public static final class Builder {
        private QueryHeader header = null;
        /**
         * Defaults to an immutable empty list rather than null. A query built without setting this
         * field reports hasTransactionIds() as true with no entries.
         */
        private List<TransactionID> transactionIds = Collections.emptyList();

        /**
         * Constructs an empty Builder instance.
         *
         */
        public Builder() { }

        /**
         * Constructor for creating a builder from an existing object instance.
         *
         * @param header The value for the {@link #header} field.
         * @param transactionIds The value for the {@link #transactionIds} field.
         *
         */
        public Builder(
                QueryHeader header,
                List<TransactionID> transactionIds) {
            this.header = header;
            // Assigned without a copy or a null check. Null and mutable lists are kept as given.
            this.transactionIds = transactionIds;
        }

        /**
         * Builds a new {@link NetworkGetExecutionTimeQuery} instance using the currently set field values.
         *
         * @return a {@link NetworkGetExecutionTimeQuery} instance
         */
        public NetworkGetExecutionTimeQuery build() {
            // Each call makes a new record from the current field values. The list reference is
            // shared, so two builds from one builder hold the same list.
            return new NetworkGetExecutionTimeQuery(
                    header,
                    transactionIds);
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
            // The nested builder is built at once, so later changes to that builder do not reach
            // this field. A null builder throws NullPointerException here.
            this.header = builder.build();
            return this;
        }

        /**
         * Sets the value for the {@link #transactionIds} field in the builder.
         *
         * @param transactionIds value to set
         * @return this builder
         */
        public Builder transactionIds(List<TransactionID> transactionIds) {
            // Stores the reference as given. Null marks the field unset, and a mutable list is not
            // copied.
            this.transactionIds = transactionIds;
            return this;
        }

        /**
         * Sets the value for the {@link #transactionIds} field in the builder
         * for any number of arguments.
         *
         * @param values values to set
         * @return this builder
         */
        public Builder transactionIds(TransactionID... values) {
            // List.of copies the array into an immutable list. It throws NullPointerException for
            // a null array or any null element. No arguments give an empty list, which still
            // counts as set.
            this.transactionIds = List.of(values);
            return this;
        }
    }
}
