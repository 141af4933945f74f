package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.ServerStatusRequestJsonCodec;
import com.evnovia.hapi.block.codec.ServerStatusRequestProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * A request concerning the current status of the server.
 */
public final class ServerStatusRequest {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<ServerStatusRequest> PROTOBUF = new ServerStatusRequestProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<ServerStatusRequest> JSON = new ServerStatusRequestJsonCodec();

    /**
     * Default instance with all fields set to their default values.
     */
    public static final ServerStatusRequest DEFAULT = newBuilder().build();

    /**
     * Create a new instance.
     */
    public ServerStatusRequest() {}

    /**
     * These are caches where -1 means not yet computed. With no fields, both settle on fixed
     * values after their first call.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;

    /**
     * Returns the serialized size of the object, computing it if it is not already known. Updates
     * the memoized computed value.
     *
     * @return The pbj encodings serialized size of this message
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            // A message with no fields encodes to zero bytes, so the size is always 0.
            int _size = 0;
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Computes a hash code from the non-default field values, memoized after the first call.
     *
     * @return The hash code
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            // There are no fields to fold in, so result stays 1 and every instance gets the same
            // hash. This agrees with equals below, which treats all instances as equal.
            int result = 1;
            // Mix the bits of the combined result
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

    /**
     * Override equals to provide a comparison of this object to another for equality
     *
     * @param that Another object
     * @return true if and only if the other is the same class, and all field values are equal, otherwise false
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            ServerStatusRequest thatObj = (ServerStatusRequest) that;
            // With no fields, any two instances of this class are equal.
            return true;
        }
    }

    /**
     * Override toString to provide a user friendly String representation of this object
     *
     * @return A nice readable string
     */
    @Override
    public String toString() {
        return "ServerStatusRequest[]";
    }

    /**
     * Return a builder initialized with all of the data from this instance
     *
     * @return A builder containing the data from this object
     */
    public Builder copyBuilder() {
        // There is nothing to copy, so this yields the same builder as newBuilder().
        return new Builder();
    }

    /**
     * Default builder factory method. Use of {@link ServerStatusRequest#copyBuilder()} is strongly
     * preferred to avoid unsetting optional fields that should be set!
     *
     * @return A new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for a ServerStatusRequest
     */
    public static final class Builder {
        /**
         * Create an empty builder
         */
        public Builder() {}

        /**
         * return a read to use ServerStatusRequest object
         *
         * @return object built from builder data
         */
        public ServerStatusRequest build() {
            // Each call creates a new instance, and every one compares equal to DEFAULT.
            return new ServerStatusRequest();
        }
    }
}
