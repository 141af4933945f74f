package com.evnovia.node.internal.network;

import com.evnovia.node.internal.network.codec.BlockNodeConfigJsonCodec;
import com.evnovia.node.internal.network.codec.BlockNodeConfigProtoCodec;
import com.evnovia.node.internal.network.schema.BlockNodeConfigSchema;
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
 * Describes the configuration of a block node.
 * <p>
 * Holds the address, ports, priority, optional message size limits and
 * optional client configurations for the different protocols.
 */
public final class BlockNodeConfig {
    /** Codec required to handle serialization and deserialization of this record type. */
    public static final Codec<BlockNodeConfig> PROTOBUF = new BlockNodeConfigProtoCodec();

    /** Codec required to handle serialization and deserialization of this record type. */
    public static final JsonCodec<BlockNodeConfig> JSON = new BlockNodeConfigJsonCodec();

    /**
     * A default implementation of the record. This can be useful when working with fields that are optional
     * but nice to get access to all the defaults.
     */
    public static final BlockNodeConfig DEFAULT = newBuilder().build();

    /**
     * Never null after construction, because both constructors replace null with the empty string.
     */
    private final @NonNull String address;
    /**
     * Plain ints default to 0 and cannot express "unset". 0 is treated as the default in hashCode.
     */
    private final int streamingPort;
    private final int priority;
    /**
     * A boxed Long, so null means "not set" and is distinct from 0. The has/OrElse/OrThrow
     * accessors below depend on that.
     */
    private final @Nullable Long messageSizeSoftLimitBytes;
    private final @Nullable Long messageSizeHardLimitBytes;
    private final @Nullable HelidonHttpConfig clientHttpConfig;
    private final @Nullable HelidonGrpcConfig clientGrpcConfig;
    /**
     * A boxed Integer, so an unset service port (null) is distinct from port 0.
     */
    private final @Nullable Integer servicePort;

    /** Cached value used by the hash code method. Initialized to the sentinel value. */
    private int $hashCode = -1;
    /** Cached encoded size used on serialization if needed. Initialized to the sentinel value. */
    private int $protobufEncodedSize = -1;

    /** Unknown fields that were parsed from an input stream */
    private final @Nullable List<UnknownField> $unknownFields;

    public int protobufSize() {
        // The size is computed once and cached. It can be reused because every field is final. The
        // sum of encoded sizes is never negative, so -1 cannot be confused with a real size.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The fields are sized in schema order, then the unknown fields. Each term covers the
            // field's key and its value.
            _size += ProtoWriterTools.sizeOfString(BlockNodeConfigSchema.ADDRESS, address, true);
            _size += ProtoWriterTools.sizeOfInteger(BlockNodeConfigSchema.STREAMING_PORT, streamingPort, true);
            _size += ProtoWriterTools.sizeOfInteger(BlockNodeConfigSchema.PRIORITY, priority, true);
            _size += ProtoWriterTools.sizeOfOptionalLong(BlockNodeConfigSchema.MESSAGE_SIZE_SOFT_LIMIT_BYTES,
                    messageSizeSoftLimitBytes);
            _size += ProtoWriterTools.sizeOfOptionalLong(BlockNodeConfigSchema.MESSAGE_SIZE_HARD_LIMIT_BYTES,
                    messageSizeHardLimitBytes);
            _size += ProtoWriterTools.sizeOfMessage(BlockNodeConfigSchema.CLIENT_HTTP_CONFIG, clientHttpConfig,
                    HelidonHttpConfig.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(BlockNodeConfigSchema.CLIENT_GRPC_CONFIG, clientGrpcConfig,
                    HelidonGrpcConfig.PROTOBUF);
            _size += ProtoWriterTools.sizeOfOptionalInteger(BlockNodeConfigSchema.SERVICE_PORT, servicePort);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // The key of an unknown field is its field number shifted left 3 bits, ORed
                    // with the wire type, written as a varint. For field 12 with wire type 2 the
                    // key is 12<<3|2 = 98, which takes one byte. For field 16 with wire type 0 the
                    // key is 128, which needs two bytes. This relies on the wire-type enum
                    // ordinals matching the protobuf wire-type numbers.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // The raw bytes are counted as they were parsed. A length beyond the int range
                    // makes toIntExact throw ArithmeticException instead of wrapping.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // Concurrent first calls may each compute the size, but they all store the same int.
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // -1 marks "not yet computed". A record whose mixed hash happens to equal -1 is never
        // cached and is recomputed on every call, with the same result. Callers racing on the
        // first call may both compute it, but they store the same int.
        if ($hashCode == -1) {
            // Each field's contribution is folded in with 31 * result, so the order of the checks
            // below sets the hash value. Reordering them breaks no equality but changes every
            // hash.
            int result = 1;
            // A field that holds its DEFAULT value adds nothing, so DEFAULT and every all-default
            // record hash the same as an empty accumulator. This stays consistent with equals,
            // which compares the raw values.
            if (address != null && !address.equals(DEFAULT.address)) {
                result = 31 * result + address.hashCode();
            }
            if (streamingPort != DEFAULT.streamingPort) {
                result = 31 * result + Integer.hashCode(streamingPort);
            }
            if (priority != DEFAULT.priority) {
                result = 31 * result + Integer.hashCode(priority);
            }
            if (messageSizeSoftLimitBytes != null
                    && !messageSizeSoftLimitBytes.equals(DEFAULT.messageSizeSoftLimitBytes)) {
                result = 31 * result + Long.hashCode(messageSizeSoftLimitBytes.longValue());
            }
            if (messageSizeHardLimitBytes != null
                    && !messageSizeHardLimitBytes.equals(DEFAULT.messageSizeHardLimitBytes)) {
                result = 31 * result + Long.hashCode(messageSizeHardLimitBytes.longValue());
            }
            if (clientHttpConfig != null && !clientHttpConfig.equals(DEFAULT.clientHttpConfig)) {
                result = 31 * result + clientHttpConfig.hashCode();
            }
            if (clientGrpcConfig != null && !clientGrpcConfig.equals(DEFAULT.clientGrpcConfig)) {
                result = 31 * result + clientGrpcConfig.hashCode();
            }
            if (servicePort != null && !servicePort.equals(DEFAULT.servicePort)) {
                result = 31 * result + Integer.hashCode(servicePort.intValue());
            }
            // Unknown fields are folded in in list order. Two records whose unknown fields are the
            // same but ordered differently hash apart, and equals also compares them in order.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Mix the bits of the accumulated hash
            long hashCode = result;
            // The accumulated 31-based hash is spread with alternating add-shift and xor-shift
            // steps in 64-bit arithmetic, then cut to its low 32 bits. This makes results that
            // differ by a little, such as two ports one apart, differ in many bits. Changing any
            // shift or step changes every stored or compared hash value.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            // The cast keeps only the low 32 bits of the mixed long.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(Object that) {
        // The class is final, so the class test only admits other BlockNodeConfig instances. A
        // null or foreign object is unequal.
        if (that != null && getClass() == that.getClass()) {
            BlockNodeConfig thatObj = (BlockNodeConfig) that;
            // Equal records always have equal hashes, so two hashes that are both cached and
            // differ prove the records unequal without comparing fields. If either side has not
            // cached its hash, the field checks below decide.
            if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                return false;
            }
            if (address == null && thatObj.address != null) {
                return false;
            }
            if (address != null && !address.equals(thatObj.address)) {
                return false;
            }
            if (streamingPort != thatObj.streamingPort) {
                return false;
            }
            if (priority != thatObj.priority) {
                return false;
            }
            if (messageSizeSoftLimitBytes == null && thatObj.messageSizeSoftLimitBytes != null) {
                return false;
            }
            if (messageSizeSoftLimitBytes != null
                    && !messageSizeSoftLimitBytes.equals(thatObj.messageSizeSoftLimitBytes)) {
                return false;
            }
            if (messageSizeHardLimitBytes == null && thatObj.messageSizeHardLimitBytes != null) {
                return false;
            }
            if (messageSizeHardLimitBytes != null
                    && !messageSizeHardLimitBytes.equals(thatObj.messageSizeHardLimitBytes)) {
                return false;
            }
            if (clientHttpConfig == null && thatObj.clientHttpConfig != null) {
                return false;
            }
            if (clientHttpConfig != null && !clientHttpConfig.equals(thatObj.clientHttpConfig)) {
                return false;
            }
            if (clientGrpcConfig == null && thatObj.clientGrpcConfig != null) {
                return false;
            }
            if (clientGrpcConfig != null && !clientGrpcConfig.equals(thatObj.clientGrpcConfig)) {
                return false;
            }
            if (servicePort == null && thatObj.servicePort != null) {
                return false;
            }
            if (servicePort != null && !servicePort.equals(thatObj.servicePort)) {
                return false;
            }
            // A null unknown-field list and an empty one count as equal in either direction. The
            // size test is a cheap exit before the element-by-element list equality.
            if ($unknownFields != null && !$unknownFields.isEmpty()) {
                if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                    return false;
                }
                if (!$unknownFields.equals(thatObj.$unknownFields)) {
                    return false;
                }
            } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are listed only when there is at least one. Unset optional fields still
        // print as "null".
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // Fields print in declaration order, followed by any unknown fields.
        return "BlockNodeConfig[address=" + address + ", streamingPort=" + streamingPort + ", priority=" + priority
                + ", messageSizeSoftLimitBytes=" + messageSizeSoftLimitBytes + ", messageSizeHardLimitBytes="
                + messageSizeHardLimitBytes + ", clientHttpConfig=" + clientHttpConfig + ", clientGrpcConfig="
                + clientGrpcConfig + ", servicePort=" + servicePort + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /** Builder class for this record. */
    public static final class Builder {
        /**
         * These defaults match DEFAULT's values, which hashCode uses to decide which fields
         * contribute.
         */
        private @NonNull String address = "";
        private int streamingPort = 0;
        private int priority = 0;
        private @Nullable Long messageSizeSoftLimitBytes = null;
        private @Nullable Long messageSizeHardLimitBytes = null;
        private @Nullable HelidonHttpConfig clientHttpConfig = null;
        private @Nullable HelidonGrpcConfig clientGrpcConfig = null;
        private @Nullable Integer servicePort = null;
        private final @Nullable List<UnknownField> $unknownFields;

        /**
         * Create an empty builder.
         */
        public Builder() {
            $unknownFields = null;
        }

        /** Create a builder from the given field values. */
        public Builder(
                @NonNull String address,
                int streamingPort,
                int priority,
                @Nullable Long messageSizeSoftLimitBytes,
                @Nullable Long messageSizeHardLimitBytes,
                @Nullable HelidonHttpConfig clientHttpConfig,
                @Nullable HelidonGrpcConfig clientGrpcConfig,
                @Nullable Integer servicePort) {
            $unknownFields = null;
            // A null address becomes the empty string here, as in the record constructor.
            this.address = address != null ? address : "";
            this.streamingPort = streamingPort;
            this.priority = priority;
            this.messageSizeSoftLimitBytes = messageSizeSoftLimitBytes;
            this.messageSizeHardLimitBytes = messageSizeHardLimitBytes;
            this.clientHttpConfig = clientHttpConfig;
            this.clientGrpcConfig = clientGrpcConfig;
            this.servicePort = servicePort;
        }

        /** Create a builder from the given field values and unknown fields. */
        public Builder(
                @NonNull String address,
                int streamingPort,
                int priority,
                @Nullable Long messageSizeSoftLimitBytes,
                @Nullable Long messageSizeHardLimitBytes,
                @Nullable HelidonHttpConfig clientHttpConfig,
                @Nullable HelidonGrpcConfig clientGrpcConfig,
                @Nullable Integer servicePort,
                @Nullable final List<UnknownField> $unknownFields) {
            // unmodifiableList wraps the caller's list without copying it. The caller must not
            // change that list afterwards, or the record's contents, cached hash and cached size
            // would disagree.
            this.$unknownFields =
                    $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            // A null address becomes the empty string, matching the record constructors.
            this.address = address != null ? address : "";
            this.streamingPort = streamingPort;
            this.priority = priority;
            this.messageSizeSoftLimitBytes = messageSizeSoftLimitBytes;
            this.messageSizeHardLimitBytes = messageSizeHardLimitBytes;
            this.clientHttpConfig = clientHttpConfig;
            this.clientGrpcConfig = clientGrpcConfig;
            this.servicePort = servicePort;
        }

        /**
         * Build a <code>BlockNodeConfig</code> record.
         *
         * @return A newly constructed <code>BlockNodeConfig</code> record.
         */
        public @NonNull BlockNodeConfig build() {
            // The eight field values are passed on together with any unknown fields held by this
            // builder.
            return new BlockNodeConfig(
                    address,
                    streamingPort,
                    priority,
                    messageSizeSoftLimitBytes,
                    messageSizeHardLimitBytes,
                    clientHttpConfig,
                    clientGrpcConfig,
                    servicePort,
                    $unknownFields);
        }

        /**
         * Set the address field.
         * <p>
         * A null value is stored as the empty string.
         *
         * @param value The address
         * @return This builder, as a convenience
         */
        public @NonNull Builder address(@NonNull String value) {
            this.address = value != null ? value : "";
            return this;
        }

        /**
         * Set the streaming_port field.
         *
         * @param value The streaming_port
         * @return This builder, as a convenience
         */
        public @NonNull Builder streamingPort(int value) {
            this.streamingPort = value;
            return this;
        }

        /**
         * Set the priority field.
         *
         * @param value the priority
         * @return This builder, as a convenience
         */
        public @NonNull Builder priority(int value) {
            this.priority = value;
            return this;
        }

        /**
         * Set the message_size_soft_limit_bytes field.
         * <p>
         * Optional field The optional soft limit for the max message size.
         *
         * @param value The message_size_soft_limit_bytes
         * @return This builder, as a convenience
         */
        public @NonNull Builder messageSizeSoftLimitBytes(@Nullable Long value) {
            this.messageSizeSoftLimitBytes = value;
            return this;
        }

        /**
         * Set the message_size_hard_limit_bytes field.
         * <p>
         * Optional field The optional hard limit for the max message size.
         *
         * @param value The message_size_hard_limit_bytes
         * @return This builder, as a convenience
         */
        public @NonNull Builder messageSizeHardLimitBytes(@Nullable Long value) {
            this.messageSizeHardLimitBytes = value;
            return this;
        }

        /**
         * Set the client_http_config field.
         * <p>
         * Optional field The HTTP connection configuration.
         *
         * @param value The client_http_config
         * @return This builder, as a convenience
         */
        public @NonNull Builder clientHttpConfig(@Nullable HelidonHttpConfig value) {
            this.clientHttpConfig = value;
            return this;
        }

        /**
         * Set the client_http_config field.
         * <p>
         * Optional field The HTTP connection configuration.
         *
         * @param builder A builder populated with the values for the object to set
         * @return This builder, as a convenience
         */
        public @NonNull Builder clientHttpConfig(com.evnovia.node.internal.network.HelidonHttpConfig.Builder builder) {
            // The nested builder is built at once. Later changes to that builder do not reach this
            // field, and a null builder throws NullPointerException.
            this.clientHttpConfig = builder.build();
            return this;
        }

        /**
         * Set the client_grpc_config field.
         * <p>
         * Optional field The GRPC connection configuration.
         *
         * @param value The client_grpc_config
         * @return This builder, as a convenience
         */
        public @NonNull Builder clientGrpcConfig(@Nullable HelidonGrpcConfig value) {
            this.clientGrpcConfig = value;
            return this;
        }

        /**
         * Set the client_grpc_config field.
         * <p>
         * Optional field The GRPC connection configuration.
         *
         * @param builder A builder populated with the values for the object to set
         * @return This builder, as a convenience
         */
        public @NonNull Builder clientGrpcConfig(
                com.evnovia.node.internal.network.HelidonGrpcConfig.Builder builder) {
            // The nested builder is built at once. Later changes to that builder do not reach this
            // field, and a null builder throws NullPointerException.
            this.clientGrpcConfig = builder.build();
            return this;
        }

        /**
         * Set the service_port field.
         * <p>
         * Optional field The service port.
         *
         * @param value The service_port
         * @return This builder, as a convenience
         */
        public @NonNull Builder servicePort(@Nullable Integer value) {
            this.servicePort = value;
            return this;
        }

        /**
         * Get the address field.
         */
        public @NonNull String address() {
            return address;
        }

        /**
         * Get the streaming_port field.
         */
        public int streamingPort() {
            return streamingPort;
        }

        /**
         * Get the priority field.
         */
        public int priority() {
            return priority;
        }

        /**
         * Get the message_size_soft_limit_bytes field.
         */
        public @Nullable Long messageSizeSoftLimitBytes() {
            return messageSizeSoftLimitBytes;
        }

        /**
         * Get the message_size_hard_limit_bytes field.
         */
        public @Nullable Long messageSizeHardLimitBytes() {
            return messageSizeHardLimitBytes;
        }

        /**
         * Get the client_http_config field.
         */
        public @Nullable HelidonHttpConfig clientHttpConfig() {
            return clientHttpConfig;
        }

        /**
         * Get the client_grpc_config field.
         */
        public @Nullable HelidonGrpcConfig clientGrpcConfig() {
            return clientGrpcConfig;
        }

        /**
         * Get the service_port field.
         */
        public @Nullable Integer servicePort() {
            return servicePort;
        }
    }

    /**
     * Creates a builder for this record.
     * @return a record builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Create a Builder based on this record */
    public @NonNull Builder copyBuilder() {
        // Unknown fields are handed to the builder together with the field values, through the
        // same unmodifiable list.
        return new Builder(
                address,
                streamingPort,
                priority,
                messageSizeSoftLimitBytes,
                messageSizeHardLimitBytes,
                clientHttpConfig,
                clientGrpcConfig,
                servicePort,
                $unknownFields);
    }

    /**
     * Returns true if the message_size_soft_limit_bytes field is set.
     * <p>
     * This method is similar to checking that a message-type field is not null.
     *
     * @return true if this field is set.
     */
    public boolean hasMessageSizeSoftLimitBytes() {
        return messageSizeSoftLimitBytes != null;
    }

    /**
     * Getter for the {@link #messageSizeSoftLimitBytes} field.
     * <p>
     * Optional field The optional soft limit for the max message size.
     * This method returns the field value or the default value of this field
     * if unset. To determine if the field is set, use {@link #hasMessageSizeSoftLimitBytes}.
     *
     * @param defaultValue The value to return if the {@link #messageSizeSoftLimitBytes} field is not set
     * @return the value of the {@link #messageSizeSoftLimitBytes} field or the provided default
     *         if the field is not set
     */
    public @Nullable Long messageSizeSoftLimitBytesOrElse(@NonNull Long defaultValue) {
        // The given default is returned as it is, without a null check, so a null default yields
        // null.
        return hasMessageSizeSoftLimitBytes() ? messageSizeSoftLimitBytes : defaultValue;
    }

    /**
     * Getter for the {@link #messageSizeSoftLimitBytes} field.
     * <p>
     * The optional soft limit for the max message size.
     * This method expects the field to be set. If unsure, first check
     * that the field is set via the {@link #hasMessageSizeSoftLimitBytes} method.
     *
     * @return the value of the {@link #messageSizeSoftLimitBytes} field
     * @throws NullPointerException if the field value was not set
     */
    public @NonNull Long messageSizeSoftLimitBytesOrThrow() {
        // Throws NullPointerException with a field-named message when the soft limit is unset.
        return Objects.requireNonNull(messageSizeSoftLimitBytes, "Field messageSizeSoftLimitBytes is null");
    }

    /**
     * The consumer runs only when the field is set. When it is unset, nothing happens and no
     * exception is thrown.
     */
    public void ifMessageSizeSoftLimitBytes(@NonNull Consumer<Long> ifPresent) {
        if (hasMessageSizeSoftLimitBytes()) {
            ifPresent.accept(messageSizeSoftLimitBytes);
        }
    }

    /**
     * Returns true if the message_size_hard_limit_bytes field is set.
     * <p>
     * This method is similar to checking that a message-type field is not null.
     *
     * @return true if this field is set.
     */
    public boolean hasMessageSizeHardLimitBytes() {
        return messageSizeHardLimitBytes != null;
    }

    /**
     * Getter for the {@link #messageSizeHardLimitBytes} field.
     * <p>
     * Optional field The optional hard limit for the max message size.
     * This method returns the field value or the default value of this field
     * if unset. To determine if the field is set, use {@link #hasMessageSizeHardLimitBytes}.
     *
     * @param defaultValue The value to return if the {@link #messageSizeHardLimitBytes} field is not set
     * @return the value of the {@link #messageSizeHardLimitBytes} field or the provided default
     *         if the field is not set
     */
    public @Nullable Long messageSizeHardLimitBytesOrElse(@NonNull Long defaultValue) {
        // The given default is returned without a null check, so a null default gives back null.
        return hasMessageSizeHardLimitBytes() ? messageSizeHardLimitBytes : defaultValue;
    }

    /**
     * Getter for the {@link #messageSizeHardLimitBytes} field.
     * <p>
     * The optional hard limit for the max message size.
     * This method expects the field to be set. If unsure, first check
     * that the field is set via the {@link #hasMessageSizeHardLimitBytes} method.
     *
     * @return the value of the {@link #messageSizeHardLimitBytes} field
     * @throws NullPointerException if the field value was not set
     */
    public @NonNull Long messageSizeHardLimitBytesOrThrow() {
        return Objects.requireNonNull(messageSizeHardLimitBytes, "Field messageSizeHardLimitBytes is null");
    }

    /**
     * The consumer runs only when the field is set. Otherwise the call does nothing.
     */
    public void ifMessageSizeHardLimitBytes(@NonNull Consumer<Long> ifPresent) {
        if (hasMessageSizeHardLimitBytes()) {
            ifPresent.accept(messageSizeHardLimitBytes);
        }
    }

    /**
     * Returns true if the client_http_config field is set.
     * <p>
     * This method is similar to checking that a message-type field is not null.
     *
     * @return true if this field is set.
     */
    public boolean hasClientHttpConfig() {
        return clientHttpConfig != null;
    }

    /**
     * Getter for the {@link #clientHttpConfig} field.
     * <p>
     * Optional field The HTTP connection configuration.
     * This method returns the field value or the default value of this field
     * if unset. To determine if the field is set, use {@link #hasClientHttpConfig}.
     *
     * @param defaultValue The value to return if the {@link #clientHttpConfig} field is not set
     * @return the value of the {@link #clientHttpConfig} field or the provided default
     *         if the field is not set
     */
    public @Nullable HelidonHttpConfig clientHttpConfigOrElse(@NonNull HelidonHttpConfig defaultValue) {
        return hasClientHttpConfig() ? clientHttpConfig : defaultValue;
    }

    /**
     * Getter for the {@link #clientHttpConfig} field.
     * <p>
     * The HTTP connection configuration.
     * This method expects the field to be set. If unsure, first check
     * that the field is set via the {@link #hasClientHttpConfig} method.
     *
     * @return the value of the {@link #clientHttpConfig} field
     * @throws NullPointerException if the field value was not set
     */
    public @NonNull HelidonHttpConfig clientHttpConfigOrThrow() {
        return Objects.requireNonNull(clientHttpConfig, "Field clientHttpConfig is null");
    }

    /**
     * The consumer is called only for a non-null HTTP config.
     */
    public void ifClientHttpConfig(@NonNull Consumer<HelidonHttpConfig> ifPresent) {
        if (hasClientHttpConfig()) {
            ifPresent.accept(clientHttpConfig);
        }
    }

    /**
     * Returns true if the client_grpc_config field is set.
     * <p>
     * This method is similar to checking that a message-type field is not null.
     *
     * @return true if this field is set.
     */
    public boolean hasClientGrpcConfig() {
        return clientGrpcConfig != null;
    }

    /**
     * Getter for the {@link #clientGrpcConfig} field.
     * <p>
     * Optional field The GRPC connection configuration.
     * This method returns the field value or the default value of this field
     * if unset. To determine if the field is set, use {@link #hasClientGrpcConfig}.
     *
     * @param defaultValue The value to return if the {@link #clientGrpcConfig} field is not set
     * @return the value of the {@link #clientGrpcConfig} field or the provided default
     *         if the field is not set
     */
    public @Nullable HelidonGrpcConfig clientGrpcConfigOrElse(@NonNull HelidonGrpcConfig defaultValue) {
        return hasClientGrpcConfig() ? clientGrpcConfig : defaultValue;
    }

    /**
     * Getter for the {@link #clientGrpcConfig} field.
     * <p>
     * The GRPC connection configuration.
     * This method expects the field to be set. If unsure, first check
     * that the field is set via the {@link #hasClientGrpcConfig} method.
     *
     * @return the value of the {@link #clientGrpcConfig} field
     * @throws NullPointerException if the field value was not set
     */
    public @NonNull HelidonGrpcConfig clientGrpcConfigOrThrow() {
        return Objects.requireNonNull(clientGrpcConfig, "Field clientGrpcConfig is null");
    }

    /**
     * The consumer is called only for a non-null GRPC config.
     */
    public void ifClientGrpcConfig(@NonNull Consumer<HelidonGrpcConfig> ifPresent) {
        if (hasClientGrpcConfig()) {
            ifPresent.accept(clientGrpcConfig);
        }
    }

    /**
     * Returns true if the service_port field is set.
     * <p>
     * This method is similar to checking that a message-type field is not null.
     *
     * @return true if this field is set.
     */
    public boolean hasServicePort() {
        return servicePort != null;
    }

    /**
     * Getter for the {@link #servicePort} field.
     * <p>
     * Optional field The service port.
     * This method returns the field value or the default value of this field
     * if unset. To determine if the field is set, use {@link #hasServicePort}.
     *
     * @param defaultValue The value to return if the {@link #servicePort} field is not set
     * @return the value of the {@link #servicePort} field or the provided default
     *         if the field is not set
     */
    public @Nullable Integer servicePortOrElse(@NonNull Integer defaultValue) {
        return hasServicePort() ? servicePort : defaultValue;
    }

    /**
     * Getter for the {@link #servicePort} field.
     * <p>
     * The service port.
     * This method expects the field to be set. If unsure, first check
     * that the field is set via the {@link #hasServicePort} method.
     *
     * @return the value of the {@link #servicePort} field
     * @throws NullPointerException if the field value was not set
     */
    public @NonNull Integer servicePortOrThrow() {
        return Objects.requireNonNull(servicePort, "Field servicePort is null");
    }

    /**
     * The consumer receives the boxed value and runs only when the service port is set.
     */
    public void ifServicePort(@NonNull Consumer<Integer> ifPresent) {
        if (hasServicePort()) {
            ifPresent.accept(servicePort);
        }
    }

    /**
     * Create a <code>BlockNodeConfig</code> record.
     *
     * @param address                  The address
     * @param streamingPort            The streaming_port
     * @param priority                 The priority
     * @param messageSizeSoftLimitBytes The message_size_soft_limit_bytes
     * @param messageSizeHardLimitBytes The message_size_hard_limit_bytes
     * @param clientHttpConfig         The client_http_config
     * @param clientGrpcConfig         The client_grpc_config
     * @param servicePort              The service_port
     */
    public BlockNodeConfig(
            @NonNull String address,
            int streamingPort,
            int priority,
            @Nullable Long messageSizeSoftLimitBytes,
            @Nullable Long messageSizeHardLimitBytes,
            @Nullable HelidonHttpConfig clientHttpConfig,
            @Nullable HelidonGrpcConfig clientGrpcConfig,
            @Nullable Integer servicePort) {
        this.$unknownFields = null;
        // A null address is stored as the empty string. That is also DEFAULT's address, so an
        // unset address and a null one produce the same record.
        this.address = address != null ? address : "";
        this.streamingPort = streamingPort;
        this.priority = priority;
        this.messageSizeSoftLimitBytes = messageSizeSoftLimitBytes;
        this.messageSizeHardLimitBytes = messageSizeHardLimitBytes;
        this.clientHttpConfig = clientHttpConfig;
        this.clientGrpcConfig = clientGrpcConfig;
        this.servicePort = servicePort;
    }

    /**
     * Create a <code>BlockNodeConfig</code> record.
     *
     * @param address                  The address
     * @param streamingPort            The streaming_port
     * @param priority                 The priority
     * @param messageSizeSoftLimitBytes The message_size_soft_limit_bytes
     * @param messageSizeHardLimitBytes The message_size_hard_limit_bytes
     * @param clientHttpConfig         The client_http_config
     * @param clientGrpcConfig         The client_grpc_config
     * @param servicePort              The service_port
     * @param $unknownFields           The $unknownFields
     */
    public BlockNodeConfig(
            @NonNull String address,
            int streamingPort,
            int priority,
            @Nullable Long messageSizeSoftLimitBytes,
            @Nullable Long messageSizeHardLimitBytes,
            @Nullable HelidonHttpConfig clientHttpConfig,
            @Nullable HelidonGrpcConfig clientGrpcConfig,
            @Nullable Integer servicePort,
            @Nullable final List<UnknownField> $unknownFields) {
        // unmodifiableList wraps the caller's list without copying it. Later changes to that list
        // would show through this record and leave the cached hash and size stale, so callers must
        // hand the list over and stop changing it.
        this.$unknownFields =
                $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.address = address != null ? address : "";
        this.streamingPort = streamingPort;
        this.priority = priority;
        this.messageSizeSoftLimitBytes = messageSizeSoftLimitBytes;
        this.messageSizeHardLimitBytes = messageSizeHardLimitBytes;
        this.clientHttpConfig = clientHttpConfig;
        this.clientGrpcConfig = clientGrpcConfig;
        this.servicePort = servicePort;
    }

    /**
     * Getter for the address field.
     */
    public @NonNull String address() {
        return address;
    }

    /**
     * Getter for the streaming_port field.
     */
    public int streamingPort() {
        return streamingPort;
    }

    /**
     * Getter for the priority field.
     */
    public int priority() {
        return priority;
    }

    /**
     * Getter for the message_size_soft_limit_bytes field.
     */
    public @Nullable Long messageSizeSoftLimitBytes() {
        return messageSizeSoftLimitBytes;
    }

    /**
     * Getter for the message_size_hard_limit_bytes field.
     */
    public @Nullable Long messageSizeHardLimitBytes() {
        return messageSizeHardLimitBytes;
    }

    /**
     * Getter for the client_http_config field.
     */
    public @Nullable HelidonHttpConfig clientHttpConfig() {
        return clientHttpConfig;
    }

    /**
     * Getter for the client_grpc_config field.
     */
    public @Nullable HelidonGrpcConfig clientGrpcConfig() {
        return clientGrpcConfig;
    }

    /**
     * Getter for the service_port field.
     */
    public @Nullable Integer servicePort() {
        return servicePort;
    }

    /**
     * Getter for the field {@link #$unknownFields}.
     * Returns an empty list when no unknown fields were parsed.
     */
    public @NonNull List<UnknownField> getUnknownFields() {
        // Callers never see null. A record without parsed unknown fields gets an empty,
        // unmodifiable list.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }
}
