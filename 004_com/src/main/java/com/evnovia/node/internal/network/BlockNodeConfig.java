package com.evnovia.node.internal.network;

import com.evnovia.node.internal.network.codec.BlockNodeConfigJsonCodec;
import com.evnovia.node.internal.network.codec.BlockNodeConfigProtoCodec;
import com.evnovia.node.internal.network.schema.BlockNodeConfigSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * Provides details of the connection to a block node.
 * Server provides the address and port number where the block node is listening.
 */
public final class BlockNodeConfig {
    /** Use this for all Protobuf parsing and I/O */
    public static final Codec<BlockNodeConfig> PROTOBUF = new BlockNodeConfigProtoCodec();
    /** Use this for all JSON parsing an I/O */
    public static final JsonCodec<BlockNodeConfig> JSON = new BlockNodeConfigJsonCodec();
    /** A reusable default instance with all fields set to the default values */
    public static final BlockNodeConfig DEFAULT = newBuilder().build();
    @NonNull
    private final String address;
    private final int port;
    /**
     * Cache for hashCode(); -1 means not yet computed. The cache is valid because both fields are
     * final. A hash that really is -1 is recomputed on every call, which gives the same value.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;

    /**
     * Constructor of {@code BlockNodeConfig}.
     *
     * @param address ip address or hostname of the block node.
     * @param port port the block node is listening on.
     */
    public BlockNodeConfig(String address, int port) {
        // A null address is stored as the empty string, so the field is never null. Null and ""
        // therefore build equal instances.
        this.address = address != null ? address : "";
        this.port = port;
    }

    /**
     * Getter for the field address.
     *
     * @return ip address or hostname of the block node.
     */
    public String address() {
        return address;
    }

    /**
     * Getter for the field port.
     *
     * @return port the block node is listening on.
     */
    public int port() {
        return port;
    }

    /**
     * Computed once and cached, like the hash. This is valid only because address and port cannot
     * change after construction.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfString(BlockNodeConfigSchema.ADDRESS, address, true);
            _size += ProtoWriterTools.sizeOfInteger(BlockNodeConfigSchema.PORT, port, true);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to DEFAULT's value add nothing, so DEFAULT hashes from result 1. For
            // example, address "a" with port 0 gives 31 * 1 + 97 = 128 before scrambling. Equal
            // objects skip the same fields, which keeps this consistent with equals.
            if (address != null && !address.equals(DEFAULT.address)) {
                result = 31 * result + address.hashCode();
            }
            if (port != DEFAULT.port) {
                result = 31 * result + Integer.hashCode(port);
            }
            // scramble the bits of the combined hash
            long hashCode = result;
            // The mixing runs in a long so the unsigned right shifts carry high bits back into the
            // low 32 before the cast drops them. Changing any shift or step changes every hash
            // value.
            hashCode += hashCode << (30);
            hashCode ^= (hashCode >>> (27));
            hashCode += hashCode << (16);
            hashCode ^= (hashCode >>> (20));
            hashCode += hashCode << (5);
            hashCode ^= (hashCode >>> (18));
            hashCode += hashCode << (10);
            hashCode ^= (hashCode >>> (24));
            hashCode += hashCode << (30);
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            final BlockNodeConfig thatObj = (BlockNodeConfig) that;
            if (address == null && thatObj.address != null) {
                return false;
            }
            if (address != null && !address.equals(thatObj.address)) {
                return false;
            }
            if (port != thatObj.port) {
                return false;
            }
            return true;
        }
    }

    @Override
    public String toString() {
        return "BlockNodeConfig[address=" + address + ", port=" + port + "]";
    }

    /**
     * Creates a mutable Builder with fields initialized to the values of this BlockNodeConfig.
     * Changes made to the returned Builder have no effect this BlockNodeConfig.
     *
     * @return a mutable Builder with fields initialized to the values of this BlockNodeConfig
     */
    public Builder copyBuilder() {
        // The builder receives the same values; later builder calls replace them and leave this
        // instance untouched.
        return new Builder(address, port);
    }

    /**
     * Creates a new empty Builder instance. The Builder provides a mutable API
     * for creating new BlockNodeConfig instances. A new Builder can be initialized
     * and modified without any impact on existing contracts.
     *
     * <p>To build a new BlockNodeConfig, set the desired fields and call Builder.build().
     *
     * @return an empty Builder instance
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder for the immutable domain type {@link BlockNodeConfig}. Used for building new instances
     * of the type.
     *
     * <p>Required fields: none
     */
    public static final class Builder {
        /**
         * These defaults match the values DEFAULT holds: "" and 0.
         */
        @NonNull private String address = "";
        private int port = 0;

        /**
         * Construct a new empty Builder.
         */
        public Builder() {}

        /**
         * Construct a new Builder initialized with the given field values.
         *
         * @param address ip address or hostname of the block node.
         * @param port port the block node is listening on.
         */
        public Builder(String address, int port) {
            this.address = address != null ? address : "";
            this.port = port;
        }

        /**
         * Builds a new instance based on the contents of this builder.
         * This does not make any modifications to the contents of the builder
         * or affect the returned instance.
         *
         * @return a new BlockNodeConfig instance
         */
        public BlockNodeConfig build() {
            return new BlockNodeConfig(address, port);
        }

        /**
         * Sets the value for the address field.
         *
         * @param value ip address or hostname of the block node.
         * @return a reference to this Builder
         */
        public Builder address(@NonNull final String value) {
            // Despite @NonNull, a null value is accepted and becomes "", as in the constructor.
            this.address = value != null ? value : "";
            return this;
        }

        /**
         * Sets the value for the port field.
         *
         * @param value port the block node is listening on.
         * @return a reference to this Builder
         */
        public Builder port(final int value) {
            this.port = value;
            return this;
        }
    }
}
