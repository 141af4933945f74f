package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.ServiceEndpointJsonCodec;
import com.evnovia.hapi.node.base.codec.ServiceEndpointProtoCodec;
import com.evnovia.hapi.node.base.schema.ServiceEndpointSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * An IPv4 address/port pair that designates an endpoint for static access
 * to a network service.
 * <p>
 * This effectively designates a client connection point for this service.
 * It is NOT used for a node's internal service endpoint, as this is a
 * "well known" service endpoint that provides a service entry point from an
 * external system to this service.
 * <p>
 * <h2>Validation</h2>
 * Poorly formed IP addresses must be rejected. Note that some clients may
 * submit a hostname (domain name) rather than an IP address.
 * <ul>
 *     <li>An IP address must be exactly four bytes.</li> <li>A port must be
 *     an unsigned
 *         16-bit value</li> </ul>
 */
public final class ServiceEndpoint {
    /** A {@link Codec} for serializing and deserializing {@link ServiceEndpoint} */
    public static final Codec<ServiceEndpoint> PROTOBUF = new ServiceEndpointProtoCodec();

    /**
     * A {@link JsonCodec} for parsing and writing {@link ServiceEndpoint}
     */
    public static final JsonCodec<ServiceEndpoint> JSON = new ServiceEndpointJsonCodec();

    /** The default instance of {@link ServiceEndpoint} */
    public static final ServiceEndpoint DEFAULT = newBuilder().build();

    @NonNull
    private final Bytes ipAddressV4;
    private final int port;
    @NonNull
    private final String domainName;

    /**
     * Cached hash and size, where -1 means not yet computed. All fields are final, so both caches
     * stay valid.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;

    /**
     * A protobuf constructor for the {@link ServiceEndpoint} object.
     *
     * @param ipAddressV4 The IPv4 address to contact. This MUST be an IPv4 address,
     *     and MUST be exactly four bytes in length.
     * @param port A port number. This must be an unsigned 16-bit value (values
     *     between 0 and 65535, inclusive).
     * @param domainName A domain name for this endpoint. If provided, SHALL be used instead of the 32-bit IPv4 address.
     */
    public ServiceEndpoint(@Nullable final Bytes ipAddressV4, final int port, @Nullable final String domainName) {
        // Address, port and name are stored as given, and nothing here checks the four-byte length
        // or the 0 to 65535 range. A null address becomes Bytes.EMPTY and a null name becomes "".
        this.ipAddressV4 = ipAddressV4 != null ? ipAddressV4 : Bytes.EMPTY;
        this.port = port;
        this.domainName = domainName != null ? domainName : "";
    }

    /**
     * The IPv4 address to contact. This MUST be an IPv4 address, and MUST be
     * exactly four bytes in length.
     * @return the value of the ipAddressV4 field.
     */
    @NonNull
    public Bytes ipAddressV4() {
        return ipAddressV4;
    }

    /**
     * A port number. This must be an unsigned 16-bit value (values between 0 and
     * 65535, inclusive).
     * @return the value of the port field.
     */
    public int port() {
        return port;
    }

    /**
     * A domain name for this endpoint. If provided, SHALL be used instead of the
     * 32-bit IPv4 address.
     * @return the value of the domainName field.
     */
    @NonNull
    public String domainName() {
        return domainName;
    }

    /**
     * Returns the size of this object when written to protobuf, in bytes.
     *
     * @return the number of bytes that an object will contain when written to protobuf.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The three fields are summed in schema order. The total is cached because the
            // instance cannot change.
            _size += ProtoWriterTools.sizeOfBytes(ServiceEndpointSchema.IP_ADDRESS_V4, ipAddressV4, true);
            _size += ProtoWriterTools.sizeOfInteger(ServiceEndpointSchema.PORT, port, true);
            _size += ProtoWriterTools.sizeOfString(ServiceEndpointSchema.DOMAIN_NAME, domainName, true);
            $protobufEncodedSize = _size;
        }

        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to DEFAULT (empty address, port 0, empty name) are skipped. An endpoint
            // with only port 80 set gives result 31 * 1 + 80 = 111.
            if (ipAddressV4 != null && !ipAddressV4.equals(DEFAULT.ipAddressV4))
                result = 31 * result + ipAddressV4.hashCode();
            if (port != DEFAULT.port) result = 31 * result + Integer.hashCode(port);
            if (domainName != null && !domainName.equals(DEFAULT.domainName))
                result = 31 * result + domainName.hashCode();
            // Widens to long and mixes with shift-add and shift-xor rounds. The cast below keeps
            // the low 32 bits.
            long hashCode = result;
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int) hashCode;
        }

        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null || getClass() != that.getClass()) return false;
        final ServiceEndpoint thatObj = (ServiceEndpoint) that;
        // ipAddressV4 and domainName are never null after construction, so only the equals checks
        // decide.
        if (ipAddressV4 == null && thatObj.ipAddressV4 != null) return false;
        if (ipAddressV4 != null && !ipAddressV4.equals(thatObj.ipAddressV4)) return false;
        // Ports compare as plain ints, with no masking to 16 bits.
        if (port != thatObj.port) return false;
        if (domainName == null && thatObj.domainName != null) return false;
        if (domainName != null && !domainName.equals(thatObj.domainName)) return false;
        return true;
    }

    @Override
    public String toString() {
        return "ServiceEndpoint["
            + "ipAddressV4=" + ipAddressV4 + ", "
            + "port=" + port + ", "
            + "domainName=" + domainName
        + ']';
    }

    /**
     * Create a new {@link Builder} from this {@link ServiceEndpoint}
     * @return A builder
     */
    public Builder copyBuilder() {
        // The copy builder receives the same address reference. Its setters replace that reference
        // rather than change this instance.
        return new Builder(ipAddressV4, port, domainName);
    }

    /**
     * Create a new {@link Builder}
     * @return A builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for {@link ServiceEndpoint}.
     * @see ServiceEndpoint
     */
    public static final class Builder {
        /**
         * Builder defaults match DEFAULT: empty address, port 0 and empty name.
         */
        @NonNull
        private Bytes ipAddressV4 = Bytes.EMPTY;
        private int port = 0;
        @NonNull
        private String domainName = "";

        /**
         * No-arg constructor for {@link Builder}
         */
        public Builder() {}

        /**
         * Construct a builder with the given field values.
         */
        public Builder(final @Nullable Bytes ipAddressV4, final int port, final @Nullable String domainName) {
            this.ipAddressV4 = ipAddressV4 != null ? ipAddressV4 : Bytes.EMPTY;
            this.port = port;
            this.domainName = domainName != null ? domainName : "";
        }

        /**
         * Builds a {@link ServiceEndpoint} object with the current field values in this builder. Unset fields
         * will be set to default values for the reference object.
         *
         * @return A {@link ServiceEndpoint} constructed from the field values in this builder.
         */
        public ServiceEndpoint build() {
            return new ServiceEndpoint(ipAddressV4, port, domainName);
        }

        /**
         * Setter for the field 'ipAddressV4'.
         *
         * @param ipAddressV4 The IPv4 address to contact. This MUST be an IPv4 address, and MUST be exactly four bytes
         *     in length.
         * @return a reference to this Builder.
         */
        public Builder ipAddressV4(@NonNull final Bytes ipAddressV4) {
            // A null argument is accepted despite @NonNull and mapped to Bytes.EMPTY.
            this.ipAddressV4 = ipAddressV4 != null ? ipAddressV4 : Bytes.EMPTY;
            return this;
        }
        /**
         * Setter for the field 'port'.
         *
         * @param port A port number. This must be an unsigned 16-bit value (values between 0 and 65535, inclusive).
         * @return a reference to this Builder.
         */
        public Builder port(final int port) {
            this.port = port;
            return this;
        }
        /**
         * Setter for the field 'domainName'.
         *
         * @param domainName A domain name for this endpoint. If provided, SHALL be used instead of the 32-bit IPv4
         *     address.
         * @return a reference to this Builder.
         */
        public Builder domainName(@NonNull final String domainName) {
            // Null becomes "", keeping the field non-null.
            this.domainName = domainName != null ? domainName : "";
            return this;
        }

    }
}
