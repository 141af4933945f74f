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
 * Immutable protobuf value. After construction only the cached hash and the cached encoded size
 * change, and both are derived from the final fields. The unknown-field list is the one exception:
 * it is not copied.
 */
@SuppressWarnings({"ALL","MissingJavadoc","AutoUboxing","UnusedAssignment"})
public final class BlockNodeConfig {
    /**
     * Provides the codec for serializing, deserializing, parsing,
     * and computing the size of instances of the BlockNodeConfig type
     * according to the rules of Protocol Buffers.
     */
    public static final Codec<BlockNodeConfig> PROTOBUF = new BlockNodeConfigProtoCodec();

    /**
     * Provides the codec for serializing, deserializing, parsing,
     * and computing the size of instances of the BlockNodeConfig type
     * according to the rules of JSON (https://www.json.org).
     */
    public static final JsonCodec<BlockNodeConfig> JSON = new BlockNodeConfigJsonCodec();

    /**
     * The default instance of BlockNodeConfig, with every field at its default value.
     */
    public static final BlockNodeConfig DEFAULT = newBuilder().build();

    /** Raw address or FQDN */
    @NonNull
    private final String address;
    /** Streaming */
    private final int streamingPort;
    /** Priority */
    private final int priority;
    /**
     * Optional soft limit for message size (in bytes).
     */
    @Nullable
    private final Long messageSizeSoftLimitBytes;
    /**
     * Optional hard limit for message size (in bytes).
     */
    @Nullable
    private final Long messageSizeHardLimitBytes;
    /** Client HTTP configuration details. */
    @Nullable
    private final HelidonHttpConfig clientHttpConfig;
    /** Client gRPC configuration details. */
    @Nullable
    private final HelidonGrpcConfig clientGrpcConfig;
    /** Service port */
    private final int servicePort;
    /**
     * The cached hash code.
     */
    private int $hashCode = -1;

    /**
     * The cached PBJ protobuf encoded size.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Any unknown fields that were parsed, but not supported on this version.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Create a BlockNodeConfig.
     * <p>
     * This is a protocol buffers object.
     *
     * @param address Raw address or FQDN; {@code null} is stored as an empty string
     * @param streamingPort Streaming
     * @param priority Priority
     * @param messageSizeSoftLimitBytes Optional soft limit for message size (in bytes).
     * @param messageSizeHardLimitBytes Optional hard limit for message size (in bytes).
     * @param clientHttpConfig Client HTTP configuration details.
     * @param clientGrpcConfig Client gRPC configuration details.
     * @param servicePort Service port
     */
    public BlockNodeConfig(
        @NonNull final String address,
        final int streamingPort,
        final int priority,
        @Nullable final Long messageSizeSoftLimitBytes,
        @Nullable final Long messageSizeHardLimitBytes,
        @Nullable final HelidonHttpConfig clientHttpConfig,
        @Nullable final HelidonGrpcConfig clientGrpcConfig,
        final int servicePort) {
        // This constructor sets no unknown fields. null behaves like an empty list in equals,
        // hashCode, toString and getUnknownFields.
        this.$unknownFields = null;
        // A null address is stored as "", so the field is never null after construction. Objects
        // built with a null address and with "" are therefore equal and hash alike.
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
     * Create a BlockNodeConfig.
     * <p>
     * This is a protocol buffers object.
     *
     * @param address Raw address or FQDN; {@code null} is stored as an empty string
     * @param streamingPort Streaming
     * @param priority Priority
     * @param messageSizeSoftLimitBytes Optional soft limit for message size (in bytes).
     * @param messageSizeHardLimitBytes Optional hard limit for message size (in bytes).
     * @param clientHttpConfig Client HTTP configuration details.
     * @param clientGrpcConfig Client gRPC configuration details.
     * @param servicePort Service port
     * @param $unknownFields Any unknown fields that were parsed, but not supported on this version
     */
    public BlockNodeConfig(
        @NonNull final String address,
        final int streamingPort,
        final int priority,
        @Nullable final Long messageSizeSoftLimitBytes,
        @Nullable final Long messageSizeHardLimitBytes,
        @Nullable final HelidonHttpConfig clientHttpConfig,
        @Nullable final HelidonGrpcConfig clientGrpcConfig,
        final int servicePort,
        @Nullable final List<UnknownField> $unknownFields) {
        // unmodifiableList is a read-only view, not a copy. If the caller later changes the list
        // it passed, the change shows through and the cached hash and size go stale, so the caller
        // must stop using that list once it is handed over.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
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
     * Raw address or FQDN
     *
     * @return the value of the {@code address} field of this {@code BlockNodeConfig} object
     */
    public String address() {
        return address;
    }

    /**
     * Streaming
     *
     * @return the value of the {@code streamingPort} field of this {@code BlockNodeConfig} object
     */
    public int streamingPort() {
        return streamingPort;
    }

    /**
     * Priority
     *
     * @return the value of the {@code priority} field of this {@code BlockNodeConfig} object
     */
    public int priority() {
        return priority;
    }

    /**
     * Optional soft limit for message size (in bytes).
     *
     * @return the value of the {@code messageSizeSoftLimitBytes} field of this {@code BlockNodeConfig} object
     */
    public Long messageSizeSoftLimitBytes() {
        return messageSizeSoftLimitBytes;
    }

    /**
     * Optional hard limit for message size (in bytes).
     *
     * @return the value of the {@code messageSizeHardLimitBytes} field of this {@code BlockNodeConfig} object
     */
    public Long messageSizeHardLimitBytes() {
        return messageSizeHardLimitBytes;
    }

    /**
     * Client HTTP configuration details.
     *
     * @return the value of the {@code clientHttpConfig} field of this {@code BlockNodeConfig} object
     */
    public HelidonHttpConfig clientHttpConfig() {
        return clientHttpConfig;
    }

    /**
     * Client gRPC configuration details.
     *
     * @return the value of the {@code clientGrpcConfig} field of this {@code BlockNodeConfig} object
     */
    public HelidonGrpcConfig clientGrpcConfig() {
        return clientGrpcConfig;
    }

    /**
     * Service port
     *
     * @return value of the {@code servicePort} field of this {@code BlockNodeConfig} object
     */
    public int servicePort() {
        return servicePort;
    }

    /**
     * Any unknown fields that were parsed, but not supported on this version.
     *
     * @return the unknown fields, or an empty list if there are none
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // The raw EMPTY_LIST is immutable, and the stored list is an unmodifiable view, so callers
        // can never add to the result.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Get the protobuf serialized size of this object. The size is computed once and cached.
     *
     * @return the size of the protobuf encoded object in bytes
     */
    @SuppressWarnings("DuplicatedCode")
    public int protobufSize() {
        // The encoded size is never negative, so -1 cannot collide with a real size. The fields
        // are final, so the cached size stays valid unless the caller changes the unknown-field
        // list it passed in.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfString(BlockNodeConfigSchema.ADDRESS, address, true);
            _size += ProtoWriterTools.sizeOfInteger(BlockNodeConfigSchema.STREAMING_PORT, streamingPort, true);
            _size += ProtoWriterTools.sizeOfInteger(BlockNodeConfigSchema.PRIORITY, priority, true);
            _size += ProtoWriterTools.sizeOfOptionalLong(BlockNodeConfigSchema.MESSAGE_SIZE_SOFT_LIMIT_BYTES, messageSizeSoftLimitBytes);
            _size += ProtoWriterTools.sizeOfOptionalLong(BlockNodeConfigSchema.MESSAGE_SIZE_HARD_LIMIT_BYTES, messageSizeHardLimitBytes);
            _size += ProtoWriterTools.sizeOfMessage(BlockNodeConfigSchema.CLIENT_HTTP_CONFIG, clientHttpConfig, HelidonHttpConfig.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(BlockNodeConfigSchema.CLIENT_GRPC_CONFIG, clientGrpcConfig, HelidonGrpcConfig.PROTOBUF);
            _size += ProtoWriterTools.sizeOfInteger(BlockNodeConfigSchema.SERVICE_PORT, servicePort, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // Each unknown field costs its tag varint plus the length of its stored bytes.
                    // The tag puts the field number above three wire-type bits: field 20 with
                    // ordinal 2 gives 20 << 3 | 2 = 162, which needs two varint bytes because it
                    // exceeds 127.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException instead of wrapping silently when the
                    // byte count does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Hash code over the fields that differ from the default instance, cached after the first call.
     * 
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // -1 marks the hash as not computed. A mixed hash that happens to come out as -1 is never
        // cached and is recomputed on every call, which is still correct, only slower. Concurrent
        // first calls may each compute the hash, but they all write the same int, so the race only
        // costs repeated work.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to the DEFAULT instance are skipped, so an all-default object hashes to
            // the mix of 1. The default address is "", and ports and priority default to 0. The
            // nullable fields default to null, so any present value changes the hash, even 0L or
            // an empty sub-config.
            if (address != null && !address.equals(DEFAULT.address)) result = 31 * result + address.hashCode();
            if (streamingPort != DEFAULT.streamingPort) result = 31 * result + Integer.hashCode(streamingPort);
            if (priority != DEFAULT.priority) result = 31 * result + Integer.hashCode(priority);
            // An absent limit and a limit of 0L differ both here and in equals, matching
            // hasMessageSizeSoftLimitBytes.
            if (messageSizeSoftLimitBytes != null && !messageSizeSoftLimitBytes.equals(DEFAULT.messageSizeSoftLimitBytes)) result = 31 * result + Long.hashCode(messageSizeSoftLimitBytes);
            if (messageSizeHardLimitBytes != null && !messageSizeHardLimitBytes.equals(DEFAULT.messageSizeHardLimitBytes)) result = 31 * result + Long.hashCode(messageSizeHardLimitBytes);
            if (clientHttpConfig != null && !clientHttpConfig.equals(DEFAULT.clientHttpConfig)) result = 31 * result + clientHttpConfig.hashCode();
            if (clientGrpcConfig != null && !clientGrpcConfig.equals(DEFAULT.clientGrpcConfig)) result = 31 * result + clientGrpcConfig.hashCode();
            if (servicePort != DEFAULT.servicePort) result = 31 * result + Integer.hashCode(servicePort);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // mix the bits of the accumulated hash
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
            // The cast keeps only the low 32 bits of the mixed value.
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    /**
     * Field-by-field equality, including unknown fields.
     * 
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object that) {
                // The class is final, so this exact-class test accepts the same objects as
                // instanceof would, and it also rejects null before the cast below.
                if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final BlockNodeConfig thatObj = (BlockNodeConfig)that;
        // This shortcut applies only when both sides have cached a hash, because -1 means "not yet
        // computed". Equal objects always hash alike, so two different cached hashes prove the
        // objects are unequal without checking any field.
        if ($hashCode != -1
            && thatObj.$hashCode != -1
            && $hashCode != thatObj.$hashCode) return false;
        if (this.address == null && thatObj.address != null) {
            return false;
        } else if (this.address != null && !this.address.equals(thatObj.address)) {
            return false;
        }
        if (this.streamingPort != thatObj.streamingPort) {
            return false;
        }
        if (this.priority != thatObj.priority) {
            return false;
        }
        if (this.messageSizeSoftLimitBytes == null && thatObj.messageSizeSoftLimitBytes != null) {
            return false;
        } else if (this.messageSizeSoftLimitBytes != null && !this.messageSizeSoftLimitBytes.equals(thatObj.messageSizeSoftLimitBytes)) {
            return false;
        }
        if (this.messageSizeHardLimitBytes == null && thatObj.messageSizeHardLimitBytes != null) {
            return false;
        } else if (this.messageSizeHardLimitBytes != null && !this.messageSizeHardLimitBytes.equals(thatObj.messageSizeHardLimitBytes)) {
            return false;
        }
        if (this.clientHttpConfig == null && thatObj.clientHttpConfig != null) {
            return false;
        } else if (this.clientHttpConfig != null && !this.clientHttpConfig.equals(thatObj.clientHttpConfig)) {
            return false;
        }
        if (this.clientGrpcConfig == null && thatObj.clientGrpcConfig != null) {
            return false;
        } else if (this.clientGrpcConfig != null && !this.clientGrpcConfig.equals(thatObj.clientGrpcConfig)) {
            return false;
        }
        if (this.servicePort != thatObj.servicePort) {
            return false;
        }
        // A null unknown-field list and an empty one count as equal. This matches hashCode, where
        // neither adds anything, and toString, where neither prints anything.
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            // The size check is a cheap early exit before the element-by-element list comparison
            // below.
            if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!this.$unknownFields.equals(thatObj.$unknownFields)) {
                 return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }

        return true;
    }

    /**
     * Lists every field and any unknown fields.
     * 
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are appended only when present and non-empty, so a null list and an empty
        // list print the same way.
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < this.$unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                this.$unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // Every known field is printed, including null nested configs, which appear as "null".
        return "BlockNodeConfig"
        + "[address=" + address
        + ", streamingPort=" + streamingPort
        + ", priority=" + priority
        + ", messageSizeSoftLimitBytes=" + messageSizeSoftLimitBytes
        + ", messageSizeHardLimitBytes=" + messageSizeHardLimitBytes
        + ", clientHttpConfig=" + clientHttpConfig
        + ", clientGrpcConfig=" + clientGrpcConfig
        + ", servicePort=" + servicePort + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Check if this has a non-null value for {@link #messageSizeSoftLimitBytes()}.
     *
     * @return true if value in field {@link #messageSizeSoftLimitBytes()} is non-null.
     */
    public boolean hasMessageSizeSoftLimitBytes() {
        return messageSizeSoftLimitBytes != null;
    }

    /**
     * Get the {@link #messageSizeSoftLimitBytes()} value, or a default value if {@link #messageSizeSoftLimitBytes()} is null.
     *
     * @param defaultValue A default value.
     * @return If the value in field {@link #messageSizeSoftLimitBytes()} is not null, then that value is returned. Otherwise, 
     *      "defaultValue" is returned.
     */
    public Long messageSizeSoftLimitBytesOrElse(@NonNull Long defaultValue) {
        // If the field is absent and defaultValue is null, null is returned despite the
        // annotation.
        return hasMessageSizeSoftLimitBytes() ? messageSizeSoftLimitBytes : defaultValue;
    }

    /**
     * Get the {@link #messageSizeSoftLimitBytes()} value, or throw {@link NullPointerException} if {@link #messageSizeSoftLimitBytes()} is null.
     *
     * @return If the value in field {@link #messageSizeSoftLimitBytes()} is not null, then that value is returned. Otherwise 
     *      {@link NullPointerException} is thrown.
     */
    @NonNull
    public Long messageSizeSoftLimitBytesOrThrow() {
        // The exception message names the field, which separates this failure from other
        // NullPointerExceptions.
        return Objects.requireNonNull(messageSizeSoftLimitBytes, "Field messageSizeSoftLimitBytes is null");
    }

    /**
     * Pass the {@link #messageSizeSoftLimitBytes()} value to a callback if it is not null.
     *
     * @param ifPresent A callback which receives the non-null value from field {@link #messageSizeSoftLimitBytes()} if it is not null.
     */
    public void ifMessageSizeSoftLimitBytes(@NonNull final Consumer<Long> ifPresent) {
        // The callback runs at most once and never receives null; when the field is absent nothing
        // happens.
        if (hasMessageSizeSoftLimitBytes()) {
            ifPresent.accept(messageSizeSoftLimitBytes);
        }
    }

    /**
     * Check if this has a non-null value for {@link #messageSizeHardLimitBytes()}.
     *
     * @return true if value in field {@link #messageSizeHardLimitBytes()} is non-null.
     */
    public boolean hasMessageSizeHardLimitBytes() {
        return messageSizeHardLimitBytes != null;
    }

    /**
     * Get the {@link #messageSizeHardLimitBytes()} value, or a default value if {@link #messageSizeHardLimitBytes()} is null.
     *
     * @param defaultValue A default value.
     * @return If the value in field {@link #messageSizeHardLimitBytes()} is not null, then that value is returned. Otherwise, 
     *      "defaultValue" is returned.
     */
    public Long messageSizeHardLimitBytesOrElse(@NonNull Long defaultValue) {
        // If the field is absent and defaultValue is null, null is returned despite the
        // annotation.
        return hasMessageSizeHardLimitBytes() ? messageSizeHardLimitBytes : defaultValue;
    }

    /**
     * Get the {@link #messageSizeHardLimitBytes()} value, or throw {@link NullPointerException} if {@link #messageSizeHardLimitBytes()} is null.
     *
     * @return If the value in field {@link #messageSizeHardLimitBytes()} is not null, then that value is returned. Otherwise 
     *      {@link NullPointerException} is thrown.
     */
    @NonNull
    public Long messageSizeHardLimitBytesOrThrow() {
        return Objects.requireNonNull(messageSizeHardLimitBytes, "Field messageSizeHardLimitBytes is null");
    }

    /**
     * Pass the {@link #messageSizeHardLimitBytes()} value to a callback if it is not null.
     *
     * @param ifPresent A callback which receives the non-null value from field {@link #messageSizeHardLimitBytes()} if it is not null.
     */
    public void ifMessageSizeHardLimitBytes(@NonNull final Consumer<Long> ifPresent) {
        if (hasMessageSizeHardLimitBytes()) {
            ifPresent.accept(messageSizeHardLimitBytes);
        }
    }

    /**
     * Check if this has a non-null value for {@link #clientHttpConfig()}.
     *
     * @return true if value in field {@link #clientHttpConfig()} is non-null.
     */
    public boolean hasClientHttpConfig() {
        return clientHttpConfig != null;
    }

    /**
     * Get the {@link #clientHttpConfig()} value, or a default value if {@link #clientHttpConfig()} is null.
     *
     * @param defaultValue A default value.
     * @return If the value in field {@link #clientHttpConfig()} is not null, then that value is returned. Otherwise, 
     *      "defaultValue" is returned.
     */
    public HelidonHttpConfig clientHttpConfigOrElse(@NonNull HelidonHttpConfig defaultValue) {
        // If the field is absent and defaultValue is null, null is returned despite the
        // annotation.
        return hasClientHttpConfig() ? clientHttpConfig : defaultValue;
    }

    /**
     * Get the {@link #clientHttpConfig()} value, or throw {@link NullPointerException} if {@link #clientHttpConfig()} is null.
     *
     * @return If the value in field {@link #clientHttpConfig()} is not null, then that value is returned. Otherwise 
     *      {@link NullPointerException} is thrown.
     */
    @NonNull
    public HelidonHttpConfig clientHttpConfigOrThrow() {
        return Objects.requireNonNull(clientHttpConfig, "Field clientHttpConfig is null");
    }

    /**
     * Pass the {@link #clientHttpConfig()} value to a callback if it is not null.
     *
     * @param ifPresent A callback which receives the non-null value from field {@link #clientHttpConfig()} if it is not null.
     */
    public void ifClientHttpConfig(@NonNull final Consumer<HelidonHttpConfig> ifPresent) {
        if (hasClientHttpConfig()) {
            ifPresent.accept(clientHttpConfig);
        }
    }

    /**
     * Check if this has a non-null value for {@link #clientGrpcConfig()}.
     *
     * @return true if value in field {@link #clientGrpcConfig()} is non-null.
     */
    public boolean hasClientGrpcConfig() {
        return clientGrpcConfig != null;
    }

    /**
     * Get the {@link #clientGrpcConfig()} value, or a default value if {@link #clientGrpcConfig()} is null.
     *
     * @param defaultValue A default value.
     * @return If the value in field {@link #clientGrpcConfig()} is not null, then that value is returned. Otherwise, 
     *      "defaultValue" is returned.
     */
    public HelidonGrpcConfig clientGrpcConfigOrElse(@NonNull HelidonGrpcConfig defaultValue) {
        // If the field is absent and defaultValue is null, null is returned despite the
        // annotation.
        return hasClientGrpcConfig() ? clientGrpcConfig : defaultValue;
    }

    /**
     * Get the {@link #clientGrpcConfig()} value, or throw {@link NullPointerException} if {@link #clientGrpcConfig()} is null.
     *
     * @return If the value in field {@link #clientGrpcConfig()} is not null, then that value is returned. Otherwise 
     *      {@link NullPointerException} is thrown.
     */
    @NonNull
    public HelidonGrpcConfig clientGrpcConfigOrThrow() {
        return Objects.requireNonNull(clientGrpcConfig, "Field clientGrpcConfig is null");
    }

    /**
     * Pass the {@link #clientGrpcConfig()} value to a callback if it is not null.
     *
     * @param ifPresent A callback which receives the non-null value from field {@link #clientGrpcConfig()} if it is not null.
     */
    public void ifClientGrpcConfig(@NonNull final Consumer<HelidonGrpcConfig> ifPresent) {
        if (hasClientGrpcConfig()) {
            ifPresent.accept(clientGrpcConfig);
        }
    }

    /**
     * Return a builder initialized with all the values
     * from this {@code BlockNodeConfig} object.
     * @return A {@code Builder} object.
     */
    public Builder copyBuilder() {
        // The unknown fields are carried into the builder, and build() keeps them.
        // copyBuilder().build() therefore equals this object, unknown fields included.
        return new Builder(address, streamingPort, priority, messageSizeSoftLimitBytes, messageSizeHardLimitBytes, clientHttpConfig, clientGrpcConfig, servicePort, $unknownFields);
    }

    /**
     * Static method to create a builder that is used to create a {@code BlockNodeConfig} object.
     * @return the new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, suitable for use by user code.
     */
    public static final class Builder {
        /** Raw address or FQDN */
        @NonNull
        private String address = "";
        /** Streaming */
        private int streamingPort = 0;
        /** Priority */
        private int priority = 0;
        /**
         * Optional soft limit for message size (in bytes).
         */
        @Nullable
        private Long messageSizeSoftLimitBytes = null;
        /**
         * Optional hard limit for message size (in bytes).
         */
        @Nullable
        private Long messageSizeHardLimitBytes = null;
        /** Client HTTP configuration details. */
        @Nullable
        private HelidonHttpConfig clientHttpConfig = null;
        /** Client gRPC configuration details. */
        @Nullable
        private HelidonGrpcConfig clientGrpcConfig = null;
        /** Service port */
        private int servicePort = 0;
        /**
         * Any unknown fields that were parsed, but not supported on this version.
         */
        private final List<UnknownField> $unknownFields;

        /**
         * Create a BlockNodeConfig builder.
         */
        public Builder() {
            // The list is final and set to null here, so a builder made this way can never carry
            // unknown fields.
            this.$unknownFields = null;
        }

        /**
         * Create a BlockNodeConfig builder and initialize its values.
         * @param address Raw address or FQDN; {@code null} is stored as an empty string
         * @param streamingPort Streaming
         * @param priority Priority
         * @param messageSizeSoftLimitBytes Optional soft limit for message size (in bytes).
         * @param messageSizeHardLimitBytes Optional hard limit for message size (in bytes).
         * @param clientHttpConfig Client HTTP configuration details.
         * @param clientGrpcConfig Client gRPC configuration details.
         * @param servicePort Service port
         */
        public Builder(
            @NonNull final String address, 
            final int streamingPort, 
            final int priority, 
            @Nullable final Long messageSizeSoftLimitBytes, 
            @Nullable final Long messageSizeHardLimitBytes, 
            @Nullable final HelidonHttpConfig clientHttpConfig, 
            @Nullable final HelidonGrpcConfig clientGrpcConfig, 
            final int servicePort) {
            // This constructor sets no unknown fields, matching the eight-argument constructor of
            // the outer class.
            this.$unknownFields = null;
            // A null address becomes "", keeping the builder consistent with the objects it
            // builds.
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
         * Create a BlockNodeConfig builder and initialize its values.
         * @param address Raw address or FQDN; {@code null} is stored as an empty string
         * @param streamingPort Streaming
         * @param priority Priority
         * @param messageSizeSoftLimitBytes Optional soft limit for message size (in bytes).
         * @param messageSizeHardLimitBytes Optional hard limit for message size (in bytes).
         * @param clientHttpConfig Client HTTP configuration details.
         * @param clientGrpcConfig Client gRPC configuration details.
         * @param servicePort Service port
         * @param $unknownFields Any unknown fields that were parsed, but not supported on this version.
         */
        public Builder(
            @NonNull final String address, 
            final int streamingPort, 
            final int priority, 
            @Nullable final Long messageSizeSoftLimitBytes, 
            @Nullable final Long messageSizeHardLimitBytes, 
            @Nullable final HelidonHttpConfig clientHttpConfig, 
            @Nullable final HelidonGrpcConfig clientGrpcConfig, 
            final int servicePort, 
            @Nullable final List<UnknownField> $unknownFields) {
            // This is the same view, not a copy. The builder keeps it so that build() can pass it
            // along to the built object.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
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
         * Build a BlockNodeConfig object from the current builder.
         * Unknown fields are kept.
         *
         * @return the constructed {@code BlockNodeConfig} object
         */
        public BlockNodeConfig build() {
            // The nine-argument constructor is called here, so unknown fields reach the built
            // object.
            return new BlockNodeConfig(address, streamingPort, priority, messageSizeSoftLimitBytes, messageSizeHardLimitBytes, clientHttpConfig, clientGrpcConfig, servicePort, $unknownFields);
        }

        /**
         * Set the value for the address field in the builder.
         *
         * @param address an {@code address} field; {@code null} is stored as an empty string.
         * @return This builder, appropriately mutated.
         */
        public Builder address(@NonNull final String address) {
            // This follows the same null rule as the constructors: the address field of a builder
            // is never null.
            this.address = address != null ? address : "";
            return this;
        }

        /**
         * Set the value for the streamingPort field in the builder.
         *
         * @param streamingPort a {@code streamingPort} field.
         * @return This builder, appropriately mutated.
         */
        public Builder streamingPort(final int streamingPort) {
            this.streamingPort = streamingPort;
            return this;
        }

        /**
         * Set the value for the priority field in the builder.
         *
         * @param priority a {@code priority} field.
         * @return This builder, appropriately mutated.
         */
        public Builder priority(final int priority) {
            this.priority = priority;
            return this;
        }

        /**
         * Set the value for the messageSizeSoftLimitBytes field in the builder.
         *
         * @param messageSizeSoftLimitBytes a {@code messageSizeSoftLimitBytes} field.
         * @return This builder, appropriately mutated.
         */
        public Builder messageSizeSoftLimitBytes(@Nullable final Long messageSizeSoftLimitBytes) {
            // null clears the limit; hasMessageSizeSoftLimitBytes on the built object then reports
            // false.
            this.messageSizeSoftLimitBytes = messageSizeSoftLimitBytes;
            return this;
        }

        /**
         * Set the value for the messageSizeHardLimitBytes field in the builder.
         *
         * @param messageSizeHardLimitBytes a {@code messageSizeHardLimitBytes} field.
         * @return This builder, appropriately mutated.
         */
        public Builder messageSizeHardLimitBytes(@Nullable final Long messageSizeHardLimitBytes) {
            // null clears the limit; hasMessageSizeHardLimitBytes on the built object then reports
            // false.
            this.messageSizeHardLimitBytes = messageSizeHardLimitBytes;
            return this;
        }

        /**
         * Set the value for the clientHttpConfig field in the builder.
         *
         * @param clientHttpConfig a {@code clientHttpConfig} field.
         * @return This builder, appropriately mutated.
         */
        public Builder clientHttpConfig(@Nullable final HelidonHttpConfig clientHttpConfig) {
            // null clears the nested config; it is then excluded from the hash and sized as
            // absent.
            this.clientHttpConfig = clientHttpConfig;
            return this;
        }

        /**
         * Set the value for the clientHttpConfig field in the builder.
         *
         * @param clientHttpConfig a builder whose built value is stored in the {@code clientHttpConfig} field.
         * @return This builder, appropriately mutated.
         */
        public Builder clientHttpConfig(final HelidonHttpConfig.Builder clientHttpConfig) {
            // The nested builder is built right away, so later changes to that builder do not
            // reach this one. A null builder throws NullPointerException, unlike the overload that
            // takes a value, which accepts null to clear the field.
            this.clientHttpConfig = clientHttpConfig.build();
            return this;
        }

        /**
         * Set the value for the clientGrpcConfig field in the builder.
         *
         * @param clientGrpcConfig a {@code clientGrpcConfig} field.
         * @return This builder, appropriately mutated.
         */
        public Builder clientGrpcConfig(@Nullable final HelidonGrpcConfig clientGrpcConfig) {
            // null clears the nested config; it is then excluded from the hash and sized as
            // absent.
            this.clientGrpcConfig = clientGrpcConfig;
            return this;
        }

        /**
         * Set the value for the clientGrpcConfig field in the builder.
         *
         * @param clientGrpcConfig a builder whose built value is stored in the {@code clientGrpcConfig} field.
         * @return This builder, appropriately mutated.
         */
        public Builder clientGrpcConfig(final HelidonGrpcConfig.Builder clientGrpcConfig) {
            // The nested builder is built right away; a null builder throws NullPointerException,
            // while passing a null value to the other overload clears the field.
            this.clientGrpcConfig = clientGrpcConfig.build();
            return this;
        }

        /**
         * Set the value for the servicePort field in the builder.
         *
         * @param servicePort a {@code servicePort} field.
         * @return This builder, appropriately mutated.
         */
        public Builder servicePort(final int servicePort) {
            this.servicePort = servicePort;
            return this;
        }

        /**
         * getter for address
         */
        public String address(){
            return address;
        }

        /**
         * getter for streamingPort
         */
        public int streamingPort(){
            return streamingPort;
        }

        /**
         * getter for priority
         */
        public int priority(){
            return priority;
        }

        /**
         * getter for messageSizeSoftLimitBytes
         */
        public Long messageSizeSoftLimitBytes(){
            return messageSizeSoftLimitBytes;
        }

        /**
         * getter for messageSizeHardLimitBytes
         */
        public Long messageSizeHardLimitBytes(){
            return messageSizeHardLimitBytes;
        }

        /**
         * getter for clientHttpConfig
         */
        public HelidonHttpConfig clientHttpConfig(){
            return clientHttpConfig;
        }

        /**
         * getter for clientGrpcConfig
         */
        public HelidonGrpcConfig clientGrpcConfig(){
            return clientGrpcConfig;
        }

        /**
         * getter for servicePort
         */
        public int servicePort(){
            return servicePort;
        }
    }
}
