package com.evnovia.node.internal.network.legacy;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int32ValueOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UInt64Value;
import com.google.protobuf.UInt64ValueOrBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Configuration for a block node, defining how to connect to it for block streaming.
 */
public final class BlockNodeConfig extends GeneratedMessage implements
    // @@protoc_insertion_point(message_implements:com.evnovia.hapi.network.BlockNodeConfig)
    BlockNodeConfigOrBuilder {

    private static final long serialVersionUID = 0L;
    /**
     * Presence bits for the five message-typed fields only: 0x01 soft limit, 0x02 hard limit, 0x04
     * HTTP config, 0x08 gRPC config, 0x10 service port. The Builder's bitField0_ uses a different
     * layout, and buildPartial0 maps one to the other.
     */
    private int bitField0_;

    static {
        // Fails class initialization if the protobuf runtime present is incompatible with version
        // 4.34.0, which this class targets.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, /* major= */ 4,
            /* minor= */ 34, /* patch= */ 0, /* suffix= */ "", "BlockNodeConfig");
    }

    // Use BlockNodeConfig.newBuilder() to construct.
    private BlockNodeConfig(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Used only to create DEFAULT_INSTANCE.
     */
    private BlockNodeConfig() {
        address_ = "";
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return BlockNodeConnections.internal_static_com_evnovia_hapi_network_BlockNodeConfig_descriptor;
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return BlockNodeConnections.internal_static_com_evnovia_hapi_network_BlockNodeConfig_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return BlockNodeConnections.internal_static_com_evnovia_hapi_network_BlockNodeConfig_fieldAccessorTable
            .ensureFieldAccessorsInitialized(BlockNodeConfig.class, BlockNodeConfig.Builder.class);
    }

    public static final int ADDRESS_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. The accessors convert on demand and store the
     * converted form back here.
     */
    @SuppressWarnings("serial")
    private volatile Object address_ = "";

    /**
     * <pre>
     * Can be an IP address, can be a bare hostname, can be a fully qualified hostname.
     * </pre>
     *
     * <code>string address = 1;</code>
     * @return The address.
     */
    @Override
    public String getAddress() {
        // A ByteString read off the wire is decoded once and cached as a String. Calling
        // getAddress and getAddressBytes alternately converts on every call, since each replaces
        // the other's cached form.
        Object ref = address_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            var s = bs.toStringUtf8();
            address_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * Can be an IP address, can be a bare hostname, can be a fully qualified hostname.
     * </pre>
     *
     * <code>string address = 1;</code>
     * @return The bytes for address.
     */
    @Override
    public ByteString getAddressBytes() {
        // Encodes the String to UTF-8 and caches the bytes. This flips the stored form back to a
        // ByteString.
        Object ref = address_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            address_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    public static final int STREAMING_PORT_FIELD_NUMBER = 2;
    private int streamingPort_ = 0;

    /**
     * <pre>
     * The port to connect to and stream block data over.
     * </pre>
     *
     * <code>int32 streaming_port = 2;</code>
     * @return The streamingPort.
     */
    @Override
    public int getStreamingPort() {
        return streamingPort_;
    }

    public static final int PRIORITY_FIELD_NUMBER = 3;
    private int priority_ = 0;

    /**
     * <pre>
     * Priority for block node selection.
     * </pre>
     *
     * <code>int32 priority = 3;</code>
     * @return The priority.
     */
    @Override
    public int getPriority() {
        return priority_;
    }

    public static final int MESSAGE_SIZE_SOFT_LIMIT_BYTES_FIELD_NUMBER = 4;
    /**
     * A UInt64Value wrapper rather than a bare uint64, so a limit of 0 can be told apart from no
     * limit. Its long getter shows values of 2^63 and above as negative numbers.
     */
    private UInt64Value messageSizeSoftLimitBytes_;

    /**
     * <pre>
     * Soft limit on the size of a message, in bytes.
     * </pre>
     *
     * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4;</code>
     * @return Whether the messageSizeSoftLimitBytes field is set.
     */
    @Override
    public boolean hasMessageSizeSoftLimitBytes() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <pre>
     * Soft limit on the size of a message, in bytes.
     * </pre>
     *
     * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4;</code>
     * @return The messageSizeSoftLimitBytes.
     */
    @Override
    public UInt64Value getMessageSizeSoftLimitBytes() {
        // Never returns null. An absent field reads as the default instance, so use
        // hasMessageSizeSoftLimitBytes to tell absence from a set 0.
        return messageSizeSoftLimitBytes_ == null
            ? UInt64Value.getDefaultInstance()
            : messageSizeSoftLimitBytes_;
    }

    /**
     * <pre>
     * Soft limit on the size of a message, in bytes.
     * </pre>
     *
     * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4;</code>
     */
    @Override
    public UInt64ValueOrBuilder getMessageSizeSoftLimitBytesOrBuilder() {
        return messageSizeSoftLimitBytes_ == null
            ? UInt64Value.getDefaultInstance()
            : messageSizeSoftLimitBytes_;
    }

    public static final int MESSAGE_SIZE_HARD_LIMIT_BYTES_FIELD_NUMBER = 5;
    private UInt64Value messageSizeHardLimitBytes_;

    /**
     * <pre>
     * Hard limit on the size of a message, in bytes.
     * </pre>
     *
     * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5;</code>
     * @return Whether the messageSizeHardLimitBytes field is set.
     */
    @Override
    public boolean hasMessageSizeHardLimitBytes() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <pre>
     * Hard limit on the size of a message, in bytes.
     * </pre>
     *
     * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5;</code>
     * @return The messageSizeHardLimitBytes.
     */
    @Override
    public UInt64Value getMessageSizeHardLimitBytes() {
        return messageSizeHardLimitBytes_ == null
            ? UInt64Value.getDefaultInstance()
            : messageSizeHardLimitBytes_;
    }

    /**
     * <pre>
     * Hard limit on the size of a message, in bytes.
     * </pre>
     *
     * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5;</code>
     */
    @Override
    public UInt64ValueOrBuilder getMessageSizeHardLimitBytesOrBuilder() {
        return messageSizeHardLimitBytes_ == null
            ? UInt64Value.getDefaultInstance()
            : messageSizeHardLimitBytes_;
    }

    public static final int CLIENT_HTTP_CONFIG_FIELD_NUMBER = 6;
    private HelidonHttpConfig clientHttpConfig_;

    /**
     * <pre>
     * Additional client configuration, for the cases where a client for this
     * block node needs to make unary calls to the same host:port pair.
     * </pre>
     *
     * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6;</code>
     * @return Whether the clientHttpConfig field is set.
     */
    @Override
    public boolean hasClientHttpConfig() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * <pre>
     * Additional client configuration, for the cases where a client for this
     * block node needs to make unary calls to the same host:port pair.
     * </pre>
     *
     * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6;</code>
     * @return The clientHttpConfig.
     */
    @Override
    public HelidonHttpConfig getClientHttpConfig() {
        return clientHttpConfig_ == null ? HelidonHttpConfig.getDefaultInstance() : clientHttpConfig_;
    }

    /**
     * <pre>
     * Additional client configuration, for the cases where a client for this
     * block node needs to make unary calls to the same host:port pair.
     * </pre>
     *
     * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6;</code>
     */
    @Override
    public HelidonHttpConfigOrBuilder getClientHttpConfigOrBuilder() {
        return clientHttpConfig_ == null ? HelidonHttpConfig.getDefaultInstance() : clientHttpConfig_;
    }

    public static final int CLIENT_GRPC_CONFIG_FIELD_NUMBER = 7;
    private HelidonGrpcConfig clientGrpcConfig_;

    /**
     * <pre>
     * Additional client configuration, to include any gRPC options when
     * implementing client RPC calls.
     * </pre>
     *
     * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7;</code>
     * @return Whether the clientGrpcConfig field is set.
     */
    @Override
    public boolean hasClientGrpcConfig() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    /**
     * <pre>
     * Additional client configuration, to include any gRPC options when
     * implementing client RPC calls.
     * </pre>
     *
     * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7;</code>
     * @return The clientGrpcConfig.
     */
    @Override
    public HelidonGrpcConfig getClientGrpcConfig() {
        return clientGrpcConfig_ == null ? HelidonGrpcConfig.getDefaultInstance() : clientGrpcConfig_;
    }

    /**
     * <pre>
     * Additional client configuration, to include any gRPC options when
     * implementing client RPC calls.
     * </pre>
     *
     * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7;</code>
     */
    @Override
    public HelidonGrpcConfigOrBuilder getClientGrpcConfigOrBuilder() {
        return clientGrpcConfig_ == null ? HelidonGrpcConfig.getDefaultInstance() : clientGrpcConfig_;
    }

    public static final int SERVICE_PORT_FIELD_NUMBER = 8;
    /**
     * An Int32Value wrapper, so a service port of 0 survives the wire as present. streamingPort_
     * cannot make that distinction.
     */
    private Int32Value servicePort_;

    @Override
    public boolean hasServicePort() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    @Override
    public Int32Value getServicePort() {
        return servicePort_ == null
            ? Int32Value.getDefaultInstance()
            : servicePort_;
    }

    @Override
    public Int32ValueOrBuilder getServicePortOrBuilder() {
        return servicePort_ == null
            ? Int32Value.getDefaultInstance()
            : servicePort_;
    }

    /**
     * Tri-state cache: -1 unknown, 0 false, 1 true. Nothing in this message can make it
     * uninitialised, so the first call stores 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
        // Scalars follow proto3 implicit presence. An empty address, or a zero port or priority,
        // is not written, and a reader cannot tell it apart from a field never set. The
        // message-typed fields below are written whenever their bit is set, even when the wrapped
        // value is zero.
        if (!GeneratedMessage.isStringEmpty(address_)) {
            GeneratedMessage.writeString(output, 1, address_);
        }
        if (streamingPort_ != 0) {
            output.writeInt32(2, streamingPort_);
        }
        if (priority_ != 0) {
            output.writeInt32(3, priority_);
        }
        // Presence comes from the bit, not from a null check. A wrapper set to its default
        // instance is still emitted as a zero-length submessage: one tag byte and one length byte,
        // 2 bytes in all.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(4, getMessageSizeSoftLimitBytes());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeMessage(5, getMessageSizeHardLimitBytes());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            output.writeMessage(6, getClientHttpConfig());
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            output.writeMessage(7, getClientGrpcConfig());
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            output.writeMessage(8, getServicePort());
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Must test exactly the same conditions as writeTo. Callers size output buffers and length
     * prefixes from this value, so any mismatch between the two breaks serialization.
     */
    @Override
    public int getSerializedSize() {
        // Memoized, with -1 meaning not yet computed. The cached value holds for the life of the
        // object because a built message is never changed.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!GeneratedMessage.isStringEmpty(address_)) {
            // For example, an address of "localhost" costs 11 bytes: 1 tag byte, 1 length byte and
            // 9 UTF-8 bytes.
            size += GeneratedMessage.computeStringSize(1, address_);
        }
        if (streamingPort_ != 0) {
            // Worked example: a streaming port of 8080 costs 3 bytes. That is one tag byte (field
            // 2, varint) plus two varint bytes, since 8080 lies between 128 and 16383. A negative
            // int32 is sign-extended and always takes 10 varint bytes plus the tag.
            size += CodedOutputStream.computeInt32Size(2, streamingPort_);
        }
        if (priority_ != 0) {
            size += CodedOutputStream.computeInt32Size(3, priority_);
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream.computeMessageSize(4, getMessageSizeSoftLimitBytes());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += CodedOutputStream.computeMessageSize(5, getMessageSizeHardLimitBytes());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            size += CodedOutputStream.computeMessageSize(6, getClientHttpConfig());
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            size += CodedOutputStream.computeMessageSize(7, getClientGrpcConfig());
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            size += CodedOutputStream.computeMessageSize(8, getServicePort());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Anything that is not a BlockNodeConfig falls back to the library's reflective
        // comparison.
        if (!(obj instanceof BlockNodeConfig)) {
            return super.equals(obj);
        }
        BlockNodeConfig other = (BlockNodeConfig)obj;

        if (!getAddress()
            .equals(other.getAddress())) return false;
        if (getStreamingPort()
            != other.getStreamingPort()) return false;
        if (getPriority()
            != other.getPriority()) return false;
        // Presence must match first. An absent wrapper and one holding 0 are unequal, even though
        // both getters return a zero value.
        if (hasMessageSizeSoftLimitBytes() != other.hasMessageSizeSoftLimitBytes()) return false;
        if (hasMessageSizeSoftLimitBytes()) {
            if (!getMessageSizeSoftLimitBytes()
                .equals(other.getMessageSizeSoftLimitBytes())) return false;
        }
        if (hasMessageSizeHardLimitBytes() != other.hasMessageSizeHardLimitBytes()) return false;
        if (hasMessageSizeHardLimitBytes()) {
            if (!getMessageSizeHardLimitBytes()
                .equals(other.getMessageSizeHardLimitBytes())) return false;
        }
        if (hasClientHttpConfig() != other.hasClientHttpConfig()) return false;
        if (hasClientHttpConfig()) {
            if (!getClientHttpConfig()
                .equals(other.getClientHttpConfig())) return false;
        }
        if (hasClientGrpcConfig() != other.hasClientGrpcConfig()) return false;
        if (hasClientGrpcConfig()) {
            if (!getClientGrpcConfig()
                .equals(other.getClientGrpcConfig())) return false;
        }
        if (hasServicePort() != other.hasServicePort()) return false;
        if (hasServicePort()) {
            if (!getServicePort()
                .equals(other.getServicePort())) return false;
        }
        // Unknown fields count, so messages with equal known fields but different unrecognised
        // data are unequal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 doubles as "not yet computed", so a hash that happens to come out as 0 is recomputed
        // on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes the descriptor and each field number and value using fixed multipliers. Scalars
        // always contribute, but optional message fields contribute only when present, matching
        // equals.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // Boxing the int field number gives the same hash as the int itself.
        hash = (37 * hash) + ((Object) ADDRESS_FIELD_NUMBER).hashCode();
        hash = (53 * hash) + getAddress().hashCode();
        hash = (37 * hash) + STREAMING_PORT_FIELD_NUMBER;
        hash = (53 * hash) + getStreamingPort();
        hash = (37 * hash) + PRIORITY_FIELD_NUMBER;
        hash = (53 * hash) + getPriority();
        if (hasMessageSizeSoftLimitBytes()) {
            hash = (37 * hash) + MESSAGE_SIZE_SOFT_LIMIT_BYTES_FIELD_NUMBER;
            hash = (53 * hash) + getMessageSizeSoftLimitBytes().hashCode();
        }
        if (hasMessageSizeHardLimitBytes()) {
            hash = (37 * hash) + MESSAGE_SIZE_HARD_LIMIT_BYTES_FIELD_NUMBER;
            hash = (53 * hash) + getMessageSizeHardLimitBytes().hashCode();
        }
        if (hasClientHttpConfig()) {
            hash = (37 * hash) + CLIENT_HTTP_CONFIG_FIELD_NUMBER;
            hash = (53 * hash) + getClientHttpConfig().hashCode();
        }
        if (hasClientGrpcConfig()) {
            hash = (37 * hash) + CLIENT_GRPC_CONFIG_FIELD_NUMBER;
            hash = (53 * hash) + getClientGrpcConfig().hashCode();
        }
        if (hasServicePort()) {
            hash = (37 * hash) + SERVICE_PORT_FIELD_NUMBER;
            hash = (53 * hash) + getServicePort().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static BlockNodeConfig parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BlockNodeConfig parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BlockNodeConfig parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BlockNodeConfig parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BlockNodeConfig parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BlockNodeConfig parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Consumes the stream to its end. Several messages on one stream need parseDelimitedFrom
     * instead.
     */
    public static BlockNodeConfig parseFrom(InputStream input)
        throws IOException {
        return GeneratedMessage
            .parseWithIOException(PARSER, input);
    }

    public static BlockNodeConfig parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessage
            .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then exactly that many bytes. Returns null if the stream is
     * already at its end before the prefix.
     */
    public static BlockNodeConfig parseDelimitedFrom(InputStream input)
        throws IOException {
        return GeneratedMessage
            .parseDelimitedWithIOException(PARSER, input);
    }

    public static BlockNodeConfig parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessage
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static BlockNodeConfig parseFrom(
        CodedInputStream input)
        throws IOException {
        return GeneratedMessage
            .parseWithIOException(PARSER, input);
    }

    public static BlockNodeConfig parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessage
            .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Every new builder starts from the shared default instance, which toBuilder turns into an
        // empty Builder without any merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(BlockNodeConfig prototype) {
        // The prototype is merged under mergeFrom's rules, so its empty or zero scalars leave the
        // builder's equal defaults untouched.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance skips the merge. Any other message is copied field by field through
        // mergeFrom.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        AbstractMessage.BuilderParent parent) {
        // Edits made through this builder are reported to the given parent.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * <pre>
     * Configuration for a block node, defining how to connect to it for block streaming.
     * </pre>
     *
     * Protobuf type {@code com.evnovia.hapi.network.BlockNodeConfig}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:com.evnovia.hapi.network.BlockNodeConfig)
        BlockNodeConfigOrBuilder {
        public static final Descriptors.Descriptor getDescriptor() {
            return BlockNodeConnections.internal_static_com_evnovia_hapi_network_BlockNodeConfig_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return BlockNodeConnections.internal_static_com_evnovia_hapi_network_BlockNodeConfig_fieldAccessorTable
                .ensureFieldAccessorsInitialized(BlockNodeConfig.class, BlockNodeConfig.Builder.class);
        }

        // Construct using BlockNodeConfig.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
            AbstractMessage.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When the library flag alwaysUseFieldBuilders is on, every message field starts out held
         * in a field builder instead of a plain reference.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessage.alwaysUseFieldBuilders) {
                internalGetMessageSizeSoftLimitBytesFieldBuilder();
                internalGetMessageSizeHardLimitBytesFieldBuilder();
                internalGetClientHttpConfigFieldBuilder();
                internalGetClientGrpcConfigFieldBuilder();
                internalGetServicePortFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            super.clear();
            bitField0_ = 0;
            address_ = "";
            streamingPort_ = 0;
            priority_ = 0;
            // Each message field is dropped from both holders. Its field builder is disposed so it
            // no longer reports changes to this builder.
            messageSizeSoftLimitBytes_ = null;
            if (messageSizeSoftLimitBytesBuilder_ != null) {
                messageSizeSoftLimitBytesBuilder_.dispose();
                messageSizeSoftLimitBytesBuilder_ = null;
            }
            messageSizeHardLimitBytes_ = null;
            if (messageSizeHardLimitBytesBuilder_ != null) {
                messageSizeHardLimitBytesBuilder_.dispose();
                messageSizeHardLimitBytesBuilder_ = null;
            }
            clientHttpConfig_ = null;
            if (clientHttpConfigBuilder_ != null) {
                clientHttpConfigBuilder_.dispose();
                clientHttpConfigBuilder_ = null;
            }
            clientGrpcConfig_ = null;
            if (clientGrpcConfigBuilder_ != null) {
                clientGrpcConfigBuilder_.dispose();
                clientGrpcConfigBuilder_ = null;
            }
            servicePort_ = null;
            if (servicePortBuilder_ != null) {
                servicePortBuilder_.dispose();
                servicePortBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return BlockNodeConnections.internal_static_com_evnovia_hapi_network_BlockNodeConfig_descriptor;
        }

        @Override
        public BlockNodeConfig getDefaultInstanceForType() {
            return BlockNodeConfig.getDefaultInstance();
        }

        @Override
        public BlockNodeConfig build() {
            // isInitialized always returns true for this type, so the check below never throws and
            // build returns the same result as buildPartial.
            BlockNodeConfig result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public BlockNodeConfig buildPartial() {
            BlockNodeConfig result = new BlockNodeConfig(this);
            // With no bits set nothing is copied, and the message keeps the values from its field
            // initialisers.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        /**
         * Copies builder state into the built message and translates presence bits, because the
         * two classes number them differently. The builder has one bit per field, from 0x01 for
         * address to 0x80 for the service port. The message has bits only for the five
         * message-typed fields, 0x01 to 0x10. For example, builder bits 0x88 (soft limit plus
         * service port) become message bits 0x11. Scalars need no message bit, because the message
         * treats zero or empty as unset.
         */
        private void buildPartial0(BlockNodeConfig result) {
            int from_bitField0_ = bitField0_;
            if ((from_bitField0_ & 0x00000001) != 0) {
                result.address_ = address_;
            }
            if ((from_bitField0_ & 0x00000002) != 0) {
                result.streamingPort_ = streamingPort_;
            }
            if ((from_bitField0_ & 0x00000004) != 0) {
                result.priority_ = priority_;
            }
            // The message-side bits are collected here and ORed into the result once at the end.
            // The new message's own bits start at zero, so only the fields copied below end up
            // marked present.
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 0x00000008) != 0) {
                result.messageSizeSoftLimitBytes_ = messageSizeSoftLimitBytesBuilder_ == null
                    ? messageSizeSoftLimitBytes_
                    : messageSizeSoftLimitBytesBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if ((from_bitField0_ & 0x00000010) != 0) {
                result.messageSizeHardLimitBytes_ = messageSizeHardLimitBytesBuilder_ == null
                    ? messageSizeHardLimitBytes_
                    : messageSizeHardLimitBytesBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            if ((from_bitField0_ & 0x00000020) != 0) {
                result.clientHttpConfig_ = clientHttpConfigBuilder_ == null
                    ? clientHttpConfig_
                    : clientHttpConfigBuilder_.build();
                to_bitField0_ |= 0x00000004;
            }
            if ((from_bitField0_ & 0x00000040) != 0) {
                result.clientGrpcConfig_ = clientGrpcConfigBuilder_ == null
                    ? clientGrpcConfig_
                    : clientGrpcConfigBuilder_.build();
                to_bitField0_ |= 0x00000008;
            }
            if ((from_bitField0_ & 0x00000080) != 0) {
                result.servicePort_ = servicePortBuilder_ == null
                    ? servicePort_
                    : servicePortBuilder_.build();
                to_bitField0_ |= 0x00000010;
            }
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof BlockNodeConfig) {
                // An exact BlockNodeConfig takes the field-by-field merge. Any other Message goes
                // to the library's reflective merge, which rejects a message of a different
                // descriptor.
                return mergeFrom((BlockNodeConfig)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merge rules: the default instance is skipped by identity. Scalars are copied only when
         * non-default, so a merge can never reset an address, port or priority to empty or zero.
         * Message fields are merged into any value already present, and unknown fields are
         * appended.
         */
        public Builder mergeFrom(BlockNodeConfig other) {
            if (other == BlockNodeConfig.getDefaultInstance()) return this;
            if (!other.getAddress().isEmpty()) {
                // Copies the stored form, String or ByteString, without converting it.
                address_ = other.address_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            if (other.getStreamingPort() != 0) {
                setStreamingPort(other.getStreamingPort());
            }
            if (other.getPriority() != 0) {
                setPriority(other.getPriority());
            }
            if (other.hasMessageSizeSoftLimitBytes()) {
                mergeMessageSizeSoftLimitBytes(other.getMessageSizeSoftLimitBytes());
            }
            if (other.hasMessageSizeHardLimitBytes()) {
                mergeMessageSizeHardLimitBytes(other.getMessageSizeHardLimitBytes());
            }
            if (other.hasClientHttpConfig()) {
                mergeClientHttpConfig(other.getClientHttpConfig());
            }
            if (other.hasClientGrpcConfig()) {
                mergeClientGrpcConfig(other.getClientGrpcConfig());
            }
            if (other.hasServicePort()) {
                mergeServicePort(other.getServicePort());
            }
            this.mergeUnknownFields(other.getUnknownFields());
            // onChanged runs even when only unknown fields were merged.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            // A null registry is rejected up front, not when the first submessage happens to be
            // read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    // Each tag is the field number shifted left by 3, ORed with the wire type. Tag
                    // 10 is field 1, length-delimited. Tags 16 and 24 are fields 2 and 3 as
                    // varints. Tags 34 to 66 are fields 4 to 8 as length-delimited submessages. A
                    // known field arriving with another wire type falls to default and is kept as
                    // an unknown field.
                    switch (tag) {
                        // readTag returns 0 at the end of input, which ends the loop.
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Fails the parse on invalid UTF-8 rather than storing replacement
                            // characters, so this case always leaves a String in address_.
                            address_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 16: {
                            // If a scalar field appears more than once, the last value read wins.
                            streamingPort_ = input.readInt32();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        case 24: {
                            priority_ = input.readInt32();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        case 34: {
                            // Reads into the field builder, so a repeated field 4 is merged into
                            // the value already read instead of replacing it. Creating the field
                            // builder also moves any existing value into it.
                            input.readMessage(
                                internalGetMessageSizeSoftLimitBytesFieldBuilder().getBuilder(),
                                extensionRegistry);
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 34
                        case 42: {
                            input.readMessage(
                                internalGetMessageSizeHardLimitBytesFieldBuilder().getBuilder(),
                                extensionRegistry);
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 42
                        case 50: {
                            input.readMessage(
                                internalGetClientHttpConfigFieldBuilder().getBuilder(),
                                extensionRegistry);
                            bitField0_ |= 0x00000020;
                            break;
                        } // case 50
                        case 58: {
                            input.readMessage(
                                internalGetClientGrpcConfigFieldBuilder().getBuilder(),
                                extensionRegistry);
                            bitField0_ |= 0x00000040;
                            break;
                        } // case 58
                        case 66: {
                            input.readMessage(
                                internalGetServicePortFieldBuilder().getBuilder(),
                                extensionRegistry);
                            bitField0_ |= 0x00000080;
                            break;
                        } // case 66
                        // Unrecognised fields are kept, then written back out by writeTo and
                        // compared in equals. parseUnknownField returns false only for an
                        // end-group tag, which ends this message.
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Rethrows the wrapped IOException when the protobuf exception only carries one,
                // so stream failures reach callers as plain I/O errors.
                throw e.unwrapIOException();
            } finally {
                // Runs on failure too, so a parent builder hears about the partial state the loop
                // has already written.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Builder presence bits, one per field in field-number order: 0x01 address, 0x02 streaming
         * port, 0x04 priority, 0x08 soft limit, 0x10 hard limit, 0x20 HTTP config, 0x40 gRPC
         * config, 0x80 service port. A set bit is what makes buildPartial0 copy the field. These
         * values differ from the message's bits for the same fields.
         */
        private int bitField0_;

        private Object address_ = "";

        /**
         * <pre>
         * Can be an IP address, can be a bare hostname, can be a fully qualified hostname.
         * </pre>
         *
         * <code>string address = 1;</code>
         * @return The address.
         */
        public String getAddress() {
            // Same lazy conversion as the message's getAddress, caching the decoded String in the
            // builder.
            Object ref = address_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                var s = bs.toStringUtf8();
                address_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * Can be an IP address, can be a bare hostname, can be a fully qualified hostname.
         * </pre>
         *
         * <code>string address = 1;</code>
         * @return The bytes for address.
         */
        public ByteString getAddressBytes() {
            Object ref = address_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                address_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * Can be an IP address, can be a bare hostname, can be a fully qualified hostname.
         * </pre>
         *
         * <code>string address = 1;</code>
         * @param value The address to set.
         * @return This builder for chaining.
         */
        public Builder setAddress(String value) {
            // Null is rejected; clearAddress is the way to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            address_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Can be an IP address, can be a bare hostname, can be a fully qualified hostname.
         * </pre>
         *
         * <code>string address = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearAddress() {
            // Resets to the default instance's address and drops the presence bit, so
            // buildPartial0 leaves the message's own initial value in place.
            address_ = BlockNodeConfig.getDefaultInstance().getAddress();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Can be an IP address, can be a bare hostname, can be a fully qualified hostname.
         * </pre>
         *
         * <code>string address = 1;</code>
         * @param value The bytes for address to set.
         * @return This builder for chaining.
         */
        public Builder setAddressBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected with an IllegalArgumentException before
            // anything is stored.
            checkByteStringIsUtf8(value);
            address_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        private int streamingPort_;

        /**
         * <pre>
         * The port to connect to and stream block data over.
         * </pre>
         *
         * <code>int32 streaming_port = 2;</code>
         * @return The streamingPort.
         */
        @Override
        public int getStreamingPort() {
            return streamingPort_;
        }

        /**
         * <pre>
         * The port to connect to and stream block data over.
         * </pre>
         *
         * <code>int32 streaming_port = 2;</code>
         * @param value The streamingPort to set.
         * @return This builder for chaining.
         */
        public Builder setStreamingPort(int value) {
            // Setting 0 still sets the builder bit. A zero port is never serialized, though, so
            // after a round trip it reads as unset.
            streamingPort_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * The port to connect to and stream block data over.
         * </pre>
         *
         * <code>int32 streaming_port = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearStreamingPort() {
            // The value is reset as well as the bit, so the builder's getter no longer returns the
            // old port.
            bitField0_ = (bitField0_ & ~0x00000002);
            streamingPort_ = 0;
            onChanged();
            return this;
        }

        private int priority_;

        /**
         * <pre>
         * Priority for block node selection.
         * </pre>
         *
         * <code>int32 priority = 3;</code>
         * @return The priority.
         */
        @Override
        public int getPriority() {
            return priority_;
        }

        /**
         * <pre>
         * Priority for block node selection.
         * </pre>
         *
         * <code>int32 priority = 3;</code>
         * @param value The priority to set.
         * @return This builder for chaining.
         */
        public Builder setPriority(int value) {
            // As with the streaming port, a priority of 0 is set here but does not survive
            // serialization as distinct from unset.
            priority_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Priority for block node selection.
         * </pre>
         *
         * <code>int32 priority = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearPriority() {
            bitField0_ = (bitField0_ & ~0x00000004);
            priority_ = 0;
            onChanged();
            return this;
        }

        private UInt64Value messageSizeSoftLimitBytes_;
        private SingleFieldBuilder<
            UInt64Value, UInt64Value.Builder, UInt64ValueOrBuilder>
            messageSizeSoftLimitBytesBuilder_;

        /**
         * <pre>
         * Soft limit on the size of a message, in bytes.
         * </pre>
         *
         * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4;</code>
         * @return Whether the messageSizeSoftLimitBytes field is set.
         */
        public boolean hasMessageSizeSoftLimitBytes() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * <pre>
         * Soft limit on the size of a message, in bytes.
         * </pre>
         *
         * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4;</code>
         * @return The messageSizeSoftLimitBytes.
         */
        public UInt64Value getMessageSizeSoftLimitBytes() {
            if (messageSizeSoftLimitBytesBuilder_ == null) {
                return messageSizeSoftLimitBytes_ == null
                    ? UInt64Value.getDefaultInstance()
                    : messageSizeSoftLimitBytes_;
            } else {
                return messageSizeSoftLimitBytesBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * Soft limit on the size of a message, in bytes.
         * </pre>
         *
         * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4;</code>
         */
        public Builder setMessageSizeSoftLimitBytes(UInt64Value value) {
            // Null is rejected here only when no field builder exists. With a field builder, the
            // value goes straight to setMessage.
            if (messageSizeSoftLimitBytesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                messageSizeSoftLimitBytes_ = value;
            } else {
                messageSizeSoftLimitBytesBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Soft limit on the size of a message, in bytes.
         * </pre>
         *
         * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4;</code>
         */
        public Builder setMessageSizeSoftLimitBytes(
            UInt64Value.Builder builderForValue) {
            if (messageSizeSoftLimitBytesBuilder_ == null) {
                // The argument builder is built immediately, so later edits to it do not reach
                // this field.
                messageSizeSoftLimitBytes_ = builderForValue.build();
            } else {
                messageSizeSoftLimitBytesBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Soft limit on the size of a message, in bytes.
         * </pre>
         *
         * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4;</code>
         */
        public Builder mergeMessageSizeSoftLimitBytes(UInt64Value value) {
            // Merges into the current value only when one is present and is not the shared default
            // instance. Otherwise the argument is stored as is.
            // getMessageSizeSoftLimitBytesBuilder moves the current value into a field builder
            // before the merge.
            if (messageSizeSoftLimitBytesBuilder_ == null) {
                if (((bitField0_ & 0x00000008) != 0) &&
                    messageSizeSoftLimitBytes_ != null &&
                    messageSizeSoftLimitBytes_ != UInt64Value.getDefaultInstance()) {
                    getMessageSizeSoftLimitBytesBuilder().mergeFrom(value);
                } else {
                    messageSizeSoftLimitBytes_ = value;
                }
            } else {
                messageSizeSoftLimitBytesBuilder_.mergeFrom(value);
            }
            if (messageSizeSoftLimitBytes_ != null) {
                bitField0_ |= 0x00000008;
                onChanged();
            }
            return this;
        }

        /**
         * <pre>
         * Soft limit on the size of a message, in bytes.
         * </pre>
         *
         * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4;</code>
         */
        public Builder clearMessageSizeSoftLimitBytes() {
            bitField0_ = (bitField0_ & ~0x00000008);
            messageSizeSoftLimitBytes_ = null;
            if (messageSizeSoftLimitBytesBuilder_ != null) {
                messageSizeSoftLimitBytesBuilder_.dispose();
                messageSizeSoftLimitBytesBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Soft limit on the size of a message, in bytes.
         * </pre>
         *
         * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4;</code>
         */
        public UInt64Value.Builder
        getMessageSizeSoftLimitBytesBuilder() {
            // Marks the field present before anything is edited. Merely asking for the nested
            // builder makes the field serialize, even as an empty submessage.
            bitField0_ |= 0x00000008;
            onChanged();
            return internalGetMessageSizeSoftLimitBytesFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * Soft limit on the size of a message, in bytes.
         * </pre>
         *
         * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4;</code>
         */
        public UInt64ValueOrBuilder
        getMessageSizeSoftLimitBytesOrBuilder() {
            if (messageSizeSoftLimitBytesBuilder_ != null) {
                return messageSizeSoftLimitBytesBuilder_.getMessageOrBuilder();
            } else {
                return messageSizeSoftLimitBytes_ == null
                    ? UInt64Value.getDefaultInstance()
                    : messageSizeSoftLimitBytes_;
            }
        }

        /**
         * <pre>
         * Soft limit on the size of a message, in bytes.
         * </pre>
         *
         * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4;</code>
         */
        private SingleFieldBuilder<
            UInt64Value, UInt64Value.Builder, UInt64ValueOrBuilder>
        internalGetMessageSizeSoftLimitBytesFieldBuilder() {
            // Moves ownership of the current value into a SingleFieldBuilder and nulls the plain
            // field. From then on the field builder is the only holder, which is why every getter
            // and setter checks it first.
            if (messageSizeSoftLimitBytesBuilder_ == null) {
                messageSizeSoftLimitBytesBuilder_ = new SingleFieldBuilder<>(getMessageSizeSoftLimitBytes(), getParentForChildren(), isClean());
                messageSizeSoftLimitBytes_ = null;
            }
            return messageSizeSoftLimitBytesBuilder_;
        }

        private UInt64Value messageSizeHardLimitBytes_;
        private SingleFieldBuilder<
            UInt64Value, UInt64Value.Builder, UInt64ValueOrBuilder>
            messageSizeHardLimitBytesBuilder_;

        /**
         * <pre>
         * Hard limit on the size of a message, in bytes.
         * </pre>
         *
         * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5;</code>
         * @return Whether the messageSizeHardLimitBytes field is set.
         */
        public boolean hasMessageSizeHardLimitBytes() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        /**
         * <pre>
         * Hard limit on the size of a message, in bytes.
         * </pre>
         *
         * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5;</code>
         * @return The messageSizeHardLimitBytes.
         */
        public UInt64Value getMessageSizeHardLimitBytes() {
            if (messageSizeHardLimitBytesBuilder_ == null) {
                return messageSizeHardLimitBytes_ == null
                    ? UInt64Value.getDefaultInstance()
                    : messageSizeHardLimitBytes_;
            } else {
                return messageSizeHardLimitBytesBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * Hard limit on the size of a message, in bytes.
         * </pre>
         *
         * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5;</code>
         */
        public Builder setMessageSizeHardLimitBytes(UInt64Value value) {
            if (messageSizeHardLimitBytesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                messageSizeHardLimitBytes_ = value;
            } else {
                messageSizeHardLimitBytesBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Hard limit on the size of a message, in bytes.
         * </pre>
         *
         * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5;</code>
         */
        public Builder setMessageSizeHardLimitBytes(
            UInt64Value.Builder builderForValue) {
            if (messageSizeHardLimitBytesBuilder_ == null) {
                messageSizeHardLimitBytes_ = builderForValue.build();
            } else {
                messageSizeHardLimitBytesBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Hard limit on the size of a message, in bytes.
         * </pre>
         *
         * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5;</code>
         */
        public Builder mergeMessageSizeHardLimitBytes(UInt64Value value) {
            // Same merge rule as the soft limit: merge into a present, non-default value,
            // otherwise take the argument as is.
            if (messageSizeHardLimitBytesBuilder_ == null) {
                if (((bitField0_ & 0x00000010) != 0) &&
                    messageSizeHardLimitBytes_ != null &&
                    messageSizeHardLimitBytes_ != UInt64Value.getDefaultInstance()) {
                    getMessageSizeHardLimitBytesBuilder().mergeFrom(value);
                } else {
                    messageSizeHardLimitBytes_ = value;
                }
            } else {
                messageSizeHardLimitBytesBuilder_.mergeFrom(value);
            }
            if (messageSizeHardLimitBytes_ != null) {
                bitField0_ |= 0x00000010;
                onChanged();
            }
            return this;
        }

        /**
         * <pre>
         * Hard limit on the size of a message, in bytes.
         * </pre>
         *
         * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5;</code>
         */
        public Builder clearMessageSizeHardLimitBytes() {
            bitField0_ = (bitField0_ & ~0x00000010);
            messageSizeHardLimitBytes_ = null;
            if (messageSizeHardLimitBytesBuilder_ != null) {
                messageSizeHardLimitBytesBuilder_.dispose();
                messageSizeHardLimitBytesBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Hard limit on the size of a message, in bytes.
         * </pre>
         *
         * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5;</code>
         */
        public UInt64Value.Builder getMessageSizeHardLimitBytesBuilder() {
            bitField0_ |= 0x00000010;
            onChanged();
            return internalGetMessageSizeHardLimitBytesFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * Hard limit on the size of a message, in bytes.
         * </pre>
         *
         * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5;</code>
         */
        public UInt64ValueOrBuilder getMessageSizeHardLimitBytesOrBuilder() {
            if (messageSizeHardLimitBytesBuilder_ != null) {
                return messageSizeHardLimitBytesBuilder_.getMessageOrBuilder();
            } else {
                return messageSizeHardLimitBytes_ == null
                    ? UInt64Value.getDefaultInstance()
                    : messageSizeHardLimitBytes_;
            }
        }

        /**
         * <pre>
         * Hard limit on the size of a message, in bytes.
         * </pre>
         *
         * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5;</code>
         */
        private SingleFieldBuilder<
            UInt64Value, UInt64Value.Builder, UInt64ValueOrBuilder>
        internalGetMessageSizeHardLimitBytesFieldBuilder() {
            if (messageSizeHardLimitBytesBuilder_ == null) {
                messageSizeHardLimitBytesBuilder_ = new SingleFieldBuilder<>(getMessageSizeHardLimitBytes(), getParentForChildren(), isClean());
                messageSizeHardLimitBytes_ = null;
            }
            return messageSizeHardLimitBytesBuilder_;
        }

        private HelidonHttpConfig clientHttpConfig_;
        private SingleFieldBuilder<
            HelidonHttpConfig, HelidonHttpConfig.Builder, HelidonHttpConfigOrBuilder>
            clientHttpConfigBuilder_;

        /**
         * <pre>
         * Additional client configuration, for the cases where a client for this
         * block node needs to make unary calls to the same host:port pair.
         * </pre>
         *
         * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6;</code>
         * @return Whether the clientHttpConfig field is set.
         */
        public boolean hasClientHttpConfig() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        /**
         * <pre>
         * Additional client configuration, for the cases where a client for this
         * block node needs to make unary calls to the same host:port pair.
         * </pre>
         *
         * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6;</code>
         * @return The clientHttpConfig.
         */
        public HelidonHttpConfig getClientHttpConfig() {
            if (clientHttpConfigBuilder_ == null) {
                return clientHttpConfig_ == null ? HelidonHttpConfig.getDefaultInstance() : clientHttpConfig_;
            } else {
                return clientHttpConfigBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * Additional client configuration, for the cases where a client for this
         * block node needs to make unary calls to the same host:port pair.
         * </pre>
         *
         * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6;</code>
         */
        public Builder setClientHttpConfig(HelidonHttpConfig value) {
            if (clientHttpConfigBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                clientHttpConfig_ = value;
            } else {
                clientHttpConfigBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Additional client configuration, for the cases where a client for this
         * block node needs to make unary calls to the same host:port pair.
         * </pre>
         *
         * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6;</code>
         */
        public Builder setClientHttpConfig(
            HelidonHttpConfig.Builder builderForValue) {
            if (clientHttpConfigBuilder_ == null) {
                // The argument builder is built immediately, so later edits to it do not reach
                // this field.
                clientHttpConfig_ = builderForValue.build();
            } else {
                clientHttpConfigBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Additional client configuration, for the cases where a client for this
         * block node needs to make unary calls to the same host:port pair.
         * </pre>
         *
         * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6;</code>
         */
        public Builder mergeClientHttpConfig(HelidonHttpConfig value) {
            // Same merge rule as the soft limit, applied to the HTTP config.
            if (clientHttpConfigBuilder_ == null) {
                if (((bitField0_ & 0x00000020) != 0) &&
                    clientHttpConfig_ != null &&
                    clientHttpConfig_ != HelidonHttpConfig.getDefaultInstance()) {
                    getClientHttpConfigBuilder().mergeFrom(value);
                } else {
                    clientHttpConfig_ = value;
                }
            } else {
                clientHttpConfigBuilder_.mergeFrom(value);
            }
            if (clientHttpConfig_ != null) {
                bitField0_ |= 0x00000020;
                onChanged();
            }
            return this;
        }

        /**
         * <pre>
         * Additional client configuration, for the cases where a client for this
         * block node needs to make unary calls to the same host:port pair.
         * </pre>
         *
         * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6;</code>
         */
        public Builder clearClientHttpConfig() {
            bitField0_ = (bitField0_ & ~0x00000020);
            clientHttpConfig_ = null;
            if (clientHttpConfigBuilder_ != null) {
                clientHttpConfigBuilder_.dispose();
                clientHttpConfigBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Additional client configuration, for the cases where a client for this
         * block node needs to make unary calls to the same host:port pair.
         * </pre>
         *
         * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6;</code>
         */
        public HelidonHttpConfig.Builder getClientHttpConfigBuilder() {
            bitField0_ |= 0x00000020;
            onChanged();
            return internalGetClientHttpConfigFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * Additional client configuration, for the cases where a client for this
         * block node needs to make unary calls to the same host:port pair.
         * </pre>
         *
         * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6;</code>
         */
        public HelidonHttpConfigOrBuilder getClientHttpConfigOrBuilder() {
            if (clientHttpConfigBuilder_ != null) {
                return clientHttpConfigBuilder_.getMessageOrBuilder();
            } else {
                return clientHttpConfig_ == null ?
                    HelidonHttpConfig.getDefaultInstance() : clientHttpConfig_;
            }
        }

        /**
         * <pre>
         * Additional client configuration, for the cases where a client for this
         * block node needs to make unary calls to the same host:port pair.
         * </pre>
         *
         * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6;</code>
         */
        private SingleFieldBuilder<
            HelidonHttpConfig, HelidonHttpConfig.Builder, HelidonHttpConfigOrBuilder>
        internalGetClientHttpConfigFieldBuilder() {
            if (clientHttpConfigBuilder_ == null) {
                clientHttpConfigBuilder_ = new SingleFieldBuilder<>(getClientHttpConfig(), getParentForChildren(), isClean());
                clientHttpConfig_ = null;
            }
            return clientHttpConfigBuilder_;
        }

        private HelidonGrpcConfig clientGrpcConfig_;
        private SingleFieldBuilder<
            HelidonGrpcConfig, HelidonGrpcConfig.Builder, HelidonGrpcConfigOrBuilder>
            clientGrpcConfigBuilder_;

        /**
         * <pre>
         * Additional client configuration, to include any gRPC options when
         * implementing client RPC calls.
         * </pre>
         *
         * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7;</code>
         * @return Whether the clientGrpcConfig field is set.
         */
        public boolean hasClientGrpcConfig() {
            return ((bitField0_ & 0x00000040) != 0);
        }

        /**
         * <pre>
         * Additional client configuration, to include any gRPC options when
         * implementing client RPC calls.
         * </pre>
         *
         * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7;</code>
         * @return The clientGrpcConfig.
         */
        public HelidonGrpcConfig getClientGrpcConfig() {
            if (clientGrpcConfigBuilder_ == null) {
                return clientGrpcConfig_ == null ? HelidonGrpcConfig.getDefaultInstance() : clientGrpcConfig_;
            } else {
                return clientGrpcConfigBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * Additional client configuration, to include any gRPC options when
         * implementing client RPC calls.
         * </pre>
         *
         * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7;</code>
         */
        public Builder setClientGrpcConfig(HelidonGrpcConfig value) {
            if (clientGrpcConfigBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                clientGrpcConfig_ = value;
            } else {
                clientGrpcConfigBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Additional client configuration, to include any gRPC options when
         * implementing client RPC calls.
         * </pre>
         *
         * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7;</code>
         */
        public Builder setClientGrpcConfig(
            HelidonGrpcConfig.Builder builderForValue) {
            if (clientGrpcConfigBuilder_ == null) {
                clientGrpcConfig_ = builderForValue.build();
            } else {
                clientGrpcConfigBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Additional client configuration, to include any gRPC options when
         * implementing client RPC calls.
         * </pre>
         *
         * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7;</code>
         */
        public Builder mergeClientGrpcConfig(HelidonGrpcConfig value) {
            // Same merge rule as the soft limit, applied to the gRPC config.
            if (clientGrpcConfigBuilder_ == null) {
                if (((bitField0_ & 0x00000040) != 0) &&
                    clientGrpcConfig_ != null &&
                    clientGrpcConfig_ != HelidonGrpcConfig.getDefaultInstance()) {
                    getClientGrpcConfigBuilder().mergeFrom(value);
                } else {
                    clientGrpcConfig_ = value;
                }
            } else {
                clientGrpcConfigBuilder_.mergeFrom(value);
            }
            if (clientGrpcConfig_ != null) {
                bitField0_ |= 0x00000040;
                onChanged();
            }
            return this;
        }

        /**
         * <pre>
         * Additional client configuration, to include any gRPC options when
         * implementing client RPC calls.
         * </pre>
         *
         * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7;</code>
         */
        public Builder clearClientGrpcConfig() {
            bitField0_ = (bitField0_ & ~0x00000040);
            clientGrpcConfig_ = null;
            if (clientGrpcConfigBuilder_ != null) {
                clientGrpcConfigBuilder_.dispose();
                clientGrpcConfigBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Additional client configuration, to include any gRPC options when
         * implementing client RPC calls.
         * </pre>
         *
         * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7;</code>
         */
        public HelidonGrpcConfig.Builder getClientGrpcConfigBuilder() {
            bitField0_ |= 0x00000040;
            onChanged();
            return internalGetClientGrpcConfigFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * Additional client configuration, to include any gRPC options when
         * implementing client RPC calls.
         * </pre>
         *
         * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7;</code>
         */
        public HelidonGrpcConfigOrBuilder getClientGrpcConfigOrBuilder() {
            if (clientGrpcConfigBuilder_ != null) {
                return clientGrpcConfigBuilder_.getMessageOrBuilder();
            } else {
                return clientGrpcConfig_ == null ?
                    HelidonGrpcConfig.getDefaultInstance() : clientGrpcConfig_;
            }
        }

        /**
         * <pre>
         * Additional client configuration, to include any gRPC options when
         * implementing client RPC calls.
         * </pre>
         *
         * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7;</code>
         */
        private SingleFieldBuilder<
            HelidonGrpcConfig, HelidonGrpcConfig.Builder, HelidonGrpcConfigOrBuilder>
        internalGetClientGrpcConfigFieldBuilder() {
            if (clientGrpcConfigBuilder_ == null) {
                clientGrpcConfigBuilder_ = new SingleFieldBuilder<>(getClientGrpcConfig(), getParentForChildren(), isClean());
                clientGrpcConfig_ = null;
            }
            return clientGrpcConfigBuilder_;
        }

        private Int32Value servicePort_;
        private SingleFieldBuilder<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> servicePortBuilder_;

        public boolean hasServicePort() {
            return ((bitField0_ & 0x00000080) != 0);
        }

        /**
         * Reads through the field builder when one exists, since the plain field is null from then
         * on.
         */
        public Int32Value getServicePort() {
            if (servicePortBuilder_ == null) {
                return servicePort_ == null
                    ? Int32Value.getDefaultInstance()
                    : servicePort_;
            } else {
                return servicePortBuilder_.getMessage();
            }
        }

        public Builder setServicePort(Int32Value value) {
            if (servicePortBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                servicePort_ = value;
            } else {
                servicePortBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        public Builder setServicePort(
            Int32Value.Builder builderForValue) {
            if (servicePortBuilder_ == null) {
                servicePort_ = builderForValue.build();
            } else {
                servicePortBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        public Builder mergeServicePort(Int32Value value) {
            // Same merge rule as the soft limit. An Int32Value holding 0 is the default instance's
            // value, but only the identical default instance object is skipped as a merge target.
            if (servicePortBuilder_ == null) {
                if (((bitField0_ & 0x00000080) != 0) &&
                    servicePort_ != null &&
                    servicePort_ != Int32Value.getDefaultInstance()) {
                    getServicePortBuilder().mergeFrom(value);
                } else {
                    servicePort_ = value;
                }
            } else {
                servicePortBuilder_.mergeFrom(value);
            }
            if (servicePort_ != null) {
                bitField0_ |= 0x00000080;
                onChanged();
            }
            return this;
        }

        public Builder clearServicePort() {
            bitField0_ = (bitField0_ & ~0x00000080);
            servicePort_ = null;
            if (servicePortBuilder_ != null) {
                servicePortBuilder_.dispose();
                servicePortBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public Int32Value.Builder getServicePortBuilder() {
            bitField0_ |= 0x00000080;
            onChanged();
            return internalGetServicePortFieldBuilder().getBuilder();
        }

        public Int32ValueOrBuilder getServicePortOrBuilder() {
            if (servicePortBuilder_ != null) {
                return servicePortBuilder_.getMessageOrBuilder();
            } else {
                return servicePort_ == null
                    ? Int32Value.getDefaultInstance()
                    : servicePort_;
            }
        }

        private SingleFieldBuilder<Int32Value, Int32Value.Builder, Int32ValueOrBuilder>
        internalGetServicePortFieldBuilder() {
            if (servicePortBuilder_ == null) {
                servicePortBuilder_ = new SingleFieldBuilder<>(getServicePort(), getParentForChildren(), isClean());
                servicePort_ = null;
            }
            return servicePortBuilder_;
        }
    }

    // @@protoc_insertion_point(class_scope:com.evnovia.hapi.network.BlockNodeConfig)
    private static final BlockNodeConfig DEFAULT_INSTANCE;

    static {
        // Static initialisers run in textual order, so the default instance is created only after
        // the runtime version check above has passed.
        DEFAULT_INSTANCE = new BlockNodeConfig();
    }

    public static BlockNodeConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * parsePartialFrom never checks initialization. Every failure path attaches buildPartial() of
     * what was read so far to the thrown exception. All three kinds of failure are reported as
     * InvalidProtocolBufferException.
     */
    private static final Parser<BlockNodeConfig>
        PARSER = new AbstractParser<>() {
        @Override
        public BlockNodeConfig parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            // Each parse starts from a fresh builder, so no state carries over between calls.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    public static Parser<BlockNodeConfig> parser() {
        return PARSER;
    }

    @Override
    public Parser<BlockNodeConfig> getParserForType() {
        return PARSER;
    }

    @Override
    public BlockNodeConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
