package com.evnovia.hapi.node.network;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.network.codec.NetworkGetVersionInfoResponseJsonCodec;
import com.evnovia.hapi.node.network.codec.NetworkGetVersionInfoResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Response when the client sends the node NetworkGetVersionInfoQuery.
 * <p>
 * ### Description
 *    The version information returned by this response has two components.
 * <p>
 *    The two components of version information are:
 * <ol>
 *    <li>`hapiProtoVersion`, which identifies the HAPI transaction and query<br/>
 *     formats supported by the network.</li>
 *    <li>`evnoviaServicesVersion`, which identifies the version of the<br/>
 *     implementation of the services (such as token service, crypto service)<br/>
 *     currently deployed on the network.</li>
 * </ol>
 * <p>
 * ### Attributes
 * | `field`               | Description |
 * |-----------------------|-------------|
 * | `header`              | The `ResponseHeader` returned in reply to a query for version information. |
 * | `hapiProtoVersion`    | The semantic version of API (layout) of `HAPI` messages supported by the platform. |
 * | `evnoviaServicesVersion`| The semantic version of node services implementing this API layer. |
 *
 * @param header The `ResponseHeader` returned in reply to a query for version
 *     information.
 * @param hapiProtoVersion The semantic version of API (layout) of `HAPI`
 *     messages supported by the platform.
 * @param evnoviaServicesVersion The semantic version of node services
 *     implementing this API layer.
 */
public record NetworkGetVersionInfoResponse(
        @Nullable ResponseHeader header,
        @Nullable SemanticVersion hapiProtoVersion,
        @Nullable SemanticVersion evnoviaServicesVersion) {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<NetworkGetVersionInfoResponse> PROTOBUF = new NetworkGetVersionInfoResponseProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<NetworkGetVersionInfoResponse> JSON = new NetworkGetVersionInfoResponseJsonCodec();

    /**
     * A protobuf "default" instance of this record. Suitable for use as a "not set"
     * value, such as for optional fields, or as a default instance for builders.
     */
    public static final NetworkGetVersionInfoResponse DEFAULT = newBuilder().build();

    /**
     * A convenience method to test if the {@link #header} field is set.
     *
     * @return true if the {@link #header} field is set
     */
    public boolean hasHeader() {
        // Only null counts as unset. All three fields start null in the builder, so DEFAULT
        // reports false here and in both version checks.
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
     * A convenience method to test if the {@link #hapiProtoVersion} field is set.
     *
     * @return true if the {@link #hapiProtoVersion} field is set
     */
    public boolean hasHapiProtoVersion() {
        // The two version fields are independent: either can be set while the other is null, so
        // each must be tested on its own.
        return hapiProtoVersion != null;
    }

    /**
     * Gets the value of the {@link #hapiProtoVersion} field, or a given default value if not set.
     *
     * @param defaultValue a default value to use if the field isn't set
     * @return the value of the {@link #hapiProtoVersion} field, or the given default value if not set
     */
    public SemanticVersion hapiProtoVersionOrElse(@NonNull SemanticVersion defaultValue) {
        // The fallback is used only when hapiProtoVersion is null. Any non-null version is
        // returned as it is.
        return hasHapiProtoVersion() ? hapiProtoVersion : defaultValue;
    }

    /**
     * Gets the value of the {@link #hapiProtoVersion} field, or throws an exception if not set.
     *
     * @return the value of the {@link #hapiProtoVersion} field
     * @throws NullPointerException if the value of the field was not set
     */
    public @NonNull SemanticVersion hapiProtoVersionOrThrow() {
        // Throws NullPointerException naming hapiProtoVersion when it was not set. Use it only
        // where a version must be present.
        return Objects.requireNonNull(hapiProtoVersion, "Field hapiProtoVersion is null");
    }

    /**
     * If the value of {@link #hapiProtoVersion} is set, then calls the given consumer
     * with the value. Otherwise, does nothing.
     *
     * @param ifPresent a consumer that will be called if the field is set
     */
    public void ifHapiProtoVersion(@NonNull Consumer<SemanticVersion> ifPresent) {
        if (hasHapiProtoVersion()) {
            // Skipped entirely when hapiProtoVersion is null.
            ifPresent.accept(hapiProtoVersion);
        }
    }

    /**
     * A convenience method to test if the {@link #evnoviaServicesVersion} field is set.
     *
     * @return true if the {@link #evnoviaServicesVersion} field is set
     */
    public boolean hasEvnoviaServicesVersion() {
        // A null reference is the only unset state. This is checked separately from
        // hapiProtoVersion.
        return evnoviaServicesVersion != null;
    }

    /**
     * Gets the value of the {@link #evnoviaServicesVersion} field, or a given default value if not set.
     *
     * @param defaultValue a default value to use if the field isn't set
     * @return the value of the {@link #evnoviaServicesVersion} field, or the given default value if not set
     */
    public SemanticVersion evnoviaServicesVersionOrElse(@NonNull SemanticVersion defaultValue) {
        // The fallback is used only when evnoviaServicesVersion is null.
        return hasEvnoviaServicesVersion() ? evnoviaServicesVersion : defaultValue;
    }

    /**
     * Gets the value of the {@link #evnoviaServicesVersion} field, or throws an exception if not set.
     *
     * @return the value of the {@link #evnoviaServicesVersion} field
     * @throws NullPointerException if the value of the field was not set
     */
    public @NonNull SemanticVersion evnoviaServicesVersionOrThrow() {
        // Throws NullPointerException naming evnoviaServicesVersion when it was not set.
        return Objects.requireNonNull(evnoviaServicesVersion, "Field evnoviaServicesVersion is null");
    }

    /**
     * If the value of {@link #evnoviaServicesVersion} is set, then calls the given consumer
     * with the value. Otherwise, does nothing.
     *
     * @param ifPresent a consumer that will be called if the field is set
     */
    public void ifEvnoviaServicesVersion(@NonNull Consumer<SemanticVersion> ifPresent) {
        if (hasEvnoviaServicesVersion()) {
            // Skipped entirely when evnoviaServicesVersion is null.
            ifPresent.accept(evnoviaServicesVersion);
        }
    }

    /**
     * Returns a pre-populated builder for this object, so that it can be extended
     * or internal state can be changed and a new (mostly) immutable instance can be
     * constructed.
     *
     * @return a builder to extend or change this object
     */
    public NetworkGetVersionInfoResponse.Builder copyBuilder() {
        // Passes the field references, not copies of the versions. The new builder starts from the
        // same header and version objects.
        return new NetworkGetVersionInfoResponse.Builder(
                header,
                hapiProtoVersion,
                evnoviaServicesVersion
        );
    }

    // Static Methods
    /**
     * Returns a builder that can be used to build a new immutable instance
     * of this object.
     *
     * @return a builder to build an object of this type
     */
    public static NetworkGetVersionInfoResponse.Builder newBuilder() {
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

    /**
     * Gets the {@link #hapiProtoVersion} field.
     *
     * @return the value for the hapiProtoVersion field
     */
    public @Nullable SemanticVersion hapiProtoVersion() {
        return hapiProtoVersion;
    }

    /**
     * Gets the {@link #evnoviaServicesVersion} field.
     *
     * @return the value for the evnoviaServicesVersion field
     */
    public @Nullable SemanticVersion evnoviaServicesVersion() {
        return evnoviaServicesVersion;
    }

    // Inner Class
    /**
     * A Builder class used to create instances of NetworkGetVersionInfoResponse.
     */
    public static final class Builder {
        /**
         * All three fields start null, which matches the promise that a new builder carries no
         * defaults.
         */
        private ResponseHeader header = null;
        private SemanticVersion hapiProtoVersion = null;
        private SemanticVersion evnoviaServicesVersion = null;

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
         * @param hapiProtoVersion The value for the {@link #hapiProtoVersion} field.
         * @param evnoviaServicesVersion The value for the {@link #evnoviaServicesVersion} field.
         *
         */
        public Builder(
                ResponseHeader header,
                SemanticVersion hapiProtoVersion,
                SemanticVersion evnoviaServicesVersion) {
            // Assigned as given, with no null checks. A null argument leaves that field unset in
            // the built record.
            this.header = header;
            this.hapiProtoVersion = hapiProtoVersion;
            this.evnoviaServicesVersion = evnoviaServicesVersion;
        }

        /**
         * Builds a new {@link NetworkGetVersionInfoResponse} instance using the currently set field values.
         *
         * @return a {@link NetworkGetVersionInfoResponse} instance
         */
        public NetworkGetVersionInfoResponse build() {
            // Returns a new record on each call. Fields that were never set stay null rather than
            // taking a default.
            return new NetworkGetVersionInfoResponse(
                    header,
                    hapiProtoVersion,
                    evnoviaServicesVersion);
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
            // The nested builder is built at once, so later changes to it are not seen. A null
            // builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }

        /**
         * Sets the value for the {@link #hapiProtoVersion} field in the builder.
         *
         * @param hapiProtoVersion value to set
         * @return this builder
         */
        public Builder hapiProtoVersion(SemanticVersion hapiProtoVersion) {
            // Passing null clears the field, so hasHapiProtoVersion() is false on the next built
            // record.
            this.hapiProtoVersion = hapiProtoVersion;
            return this;
        }

        /**
         * Sets the value for the {@link #hapiProtoVersion} field in the builder.
         * <p>
         * This method is a convenience for {@link #hapiProtoVersion(SemanticVersion)} builder method.
         * This method accepts a builder and builds the item immediately.
         *
         * @param builder builder of the value to set
         * @return this builder
         */
        public Builder hapiProtoVersion(SemanticVersion.Builder builder) {
            // Builds the given SemanticVersion builder immediately, so later changes to it are not
            // seen. A null builder throws NullPointerException.
            this.hapiProtoVersion = builder.build();
            return this;
        }

        /**
         * Sets the value for the {@link #evnoviaServicesVersion} field in the builder.
         *
         * @param evnoviaServicesVersion value to set
         * @return this builder
         */
        public Builder evnoviaServicesVersion(SemanticVersion evnoviaServicesVersion) {
            // Passing null clears the field, so hasEvnoviaServicesVersion() is false on the next
            // built record.
            this.evnoviaServicesVersion = evnoviaServicesVersion;
            return this;
        }

        /**
         * Sets the value for the {@link #evnoviaServicesVersion} field in the builder.
         * <p>
         * This method is a convenience for {@link #evnoviaServicesVersion(SemanticVersion)} builder method.
         * This method accepts a builder and builds the item immediately.
         *
         * @param builder builder of the value to set
         * @return this builder
         */
        public Builder evnoviaServicesVersion(SemanticVersion.Builder builder) {
            // Builds the given builder immediately. A null builder throws NullPointerException,
            // and later changes to it do not reach this field.
            this.evnoviaServicesVersion = builder.build();
            return this;
        }
    }
}
