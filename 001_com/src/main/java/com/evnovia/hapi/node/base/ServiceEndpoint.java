package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.ServiceEndpointJsonCodec;
import com.evnovia.hapi.node.base.codec.ServiceEndpointProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

/**
 * A data structure to define a service endpoint.
 * <p>
 * This is used by the Evnovia network to define the endpoints for various services, including for
 * proxy/mirror services, and for defining the network address for each node.
 */
@SuppressWarnings("DuplicatedCode")
public record ServiceEndpoint(
        /**
         * A 32bit (IPV4) address.
         * <p>
         * If this this field exists, it MUST be exactly four bytes, and MUST NOT be \u00600.0.0.0\u0060.
         */
        Bytes ipAddressV4,
        /**
         * A port number to use in communicating with this service. The value is 32-bit, but MUST be in the range of 0..65535.
         */
        int port) {

    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<ServiceEndpoint> PROTOBUF = new ServiceEndpointProtoCodec();

    /**
     * JSON Codec for reading and writing as JSON.
     */
    public static final JsonCodec<ServiceEndpoint> JSON = new ServiceEndpointJsonCodec();

    /**
     * Default instance, with all fields set to default values. This object is
     * immutable, so we can reuse this instance and don't need to create new
     * instances.
     */
    public static final ServiceEndpoint DEFAULT = newBuilder().build();

    /**
     * A mutable builder for constructing instances of ServiceEndpoint.
     */
    public static final class Builder {
        /**
         * This defaults to empty, not null. No length check is made anywhere here, so the
         * four-byte rule in the field documentation is not enforced.
         */
        private Bytes ipAddressV4 = Bytes.EMPTY;
        /**
         * The port is a plain int with no range check. Values outside 0..65535, including
         * negatives, are stored as given.
         */
        private int port = 0;

        /**
         * This constructor exists only for internal use by the builder.
         */
        public Builder() {}

        /**
         * This constructor exists only for internal use by the builder. We may
         * choose to change the signature of this constructor in a future version.
         */
        public Builder(final Bytes ipAddressV4, final int port) {
            this.ipAddressV4 = ipAddressV4;
            this.port = port;
        }

        /**
         * Finalize and return an immutable instance of ServiceEndpoint.
         */
        public ServiceEndpoint build() {
            // Neither the address length rule nor the port range is checked when building.
            return new ServiceEndpoint(ipAddressV4, port);
        }

        /**
         * Builder setter for field {@code ipAddressV4}.
         */
        public Builder ipAddressV4(final Bytes ipAddressV4) {
            this.ipAddressV4 = ipAddressV4;
            return this;
        }

        /**
         * Builder setter for field {@code port}.
         */
        public Builder port(final int port) {
            this.port = port;
            return this;
        }
    }

    /**
     * Return an instance of the builder for constructing instances of ServiceEndpoint
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Return a builder initialized with the values of this object
     */
    public Builder copyBuilder() {
        // The Bytes reference is shared with the new builder; nothing here copies it.
        return new Builder(ipAddressV4, port);
    }
}
