package com.evnovia.node.internal.network.legacy;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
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
 * Immutable message holding one block node's connection settings: address, two ports, priority,
 * two size limits and the client HTTP and gRPC configs. Scalars count as present when nonzero or
 * nonempty. The four message fields carry explicit presence bits.
 */
public final class BlockNodeConfig extends
GeneratedMessage implements
// @@protoc_insertion_point(message_implements:com.evnovia.hapi.network.BlockNodeConfig)
		BlockNodeConfigOrBuilder {
	private static final long serialVersionUID = 0L;
	/**
	 * Presence bits for the message-typed fields only: 0x01 soft limit, 0x02 hard limit, 0x04 HTTP
	 * config, 0x08 gRPC config. Scalars have no bit. A port or priority explicitly set to 0
	 * therefore reads, compares and serializes exactly like one never set.
	 */
	private int bitField0_;
	/**
	 * Fields start at their defaults and are filled from the builder by buildPartial0.
	 */
	private BlockNodeConfig(GeneratedMessage.Builder<?> builder) {
		super(builder);
	}
	/**
	 * Called only to build DEFAULT_INSTANCE. All scalars are 0 or empty and all message fields are
	 * null.
	 */
	private BlockNodeConfig() {
		address_ = "";
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return BlockNodeConnections.internal_static_com_evnovia_hapi_network_BlockNodeConfig_descriptor;
	}

	@Override
	protected FieldAccessorTable internalGetFieldAccessorTable() {
		// Binds the reflection accessors on first use. Later calls return the already initialized
		// table.
		return BlockNodeConnections.internal_static_com_evnovia_hapi_network_BlockNodeConfig_fieldAccessorTable
				.ensureFieldAccessorsInitialized(BlockNodeConfig.class, BlockNodeConfig.Builder.class);
	}

	public static final int ADDRESS_FIELD_NUMBER = 1;
	/**
	 * Holds either a String or a ByteString. Each accessor converts on demand and caches the form
	 * it produced. Volatile makes a value converted on one thread fully visible to others. A race
	 * can only replace one representation with the other.
	 */
	@SuppressWarnings("serial")
	private volatile Object address_ = "";

	/**
	 * <pre>
	 * the IP address or FQDN of the Block Node.
	 * </pre>
	 *
	 * <code>string address = 1 [json_name = "address"];</code>
	 *
	 * @return The address.
	 */
	@Override
	public String getAddress() {
		// Decodes the UTF-8 bytes once and keeps the String, so later calls skip the decode.
		Object ref = address_;
		if (ref instanceof String string) {
			return string;
		} else {
			ByteString bs = (ByteString) ref;
			var s = bs.toStringUtf8();
			address_ = s;
			return s;
		}
	}

	/**
	 * <pre>
	 * the IP address or FQDN of the Block Node.
	 * </pre>
	 *
	 * <code>string address = 1 [json_name = "address"];</code>
	 *
	 * @return The bytes for address.
	 */
	@Override
	public ByteString getAddressBytes() {
		// Encodes once and keeps the bytes, so repeated calls return the same ByteString without
		// re-encoding.
		Object ref = address_;
		if (ref instanceof String string) {
			var b = ByteString.copyFromUtf8(string);
			address_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int STREAMING_PORT_FIELD_NUMBER = 2;
	private int streamingPort_ = 0;

	/**
	 * <pre>
	 * the port this Block Node listens on for connections from Consensus Nodes.
	 * </pre>
	 *
	 * <code>int32 streaming_port = 2 [json_name = "streamingPort"];</code>
	 *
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
	 * the priority level of this Block Node
	 * </pre>
	 *
	 * <code>int32 priority = 3 [json_name = "priority"];</code>
	 *
	 * @return The priority.
	 */
	@Override
	public int getPriority() {
		return priority_;
	}

	public static final int MESSAGE_SIZE_SOFT_LIMIT_BYTES_FIELD_NUMBER = 4;
	private UInt64Value messageSizeSoftLimitBytes_;

	/**
	 * <pre>
	 * the message size soft-limit in bytes
	 * </pre>
	 *
	 * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4 [json_name = "messageSizeSoftLimitBytes"];</code>
	 *
	 * @return Whether the messageSizeSoftLimitBytes field is set.
	 */
	@Override
	public boolean hasMessageSizeSoftLimitBytes() {
		return ((bitField0_ & 0x00000001) != 0);
	}

	/**
	 * <pre>
	 * the message size soft-limit in bytes
	 * </pre>
	 *
	 * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4 [json_name = "messageSizeSoftLimitBytes"];</code>
	 *
	 * @return The messageSizeSoftLimitBytes.
	 */
	@Override
	public UInt64Value getMessageSizeSoftLimitBytes() {
		// Never returns null. An absent limit reads as the empty default instance, so use
		// hasMessageSizeSoftLimitBytes to tell unset from empty.
		return messageSizeSoftLimitBytes_ == null ? UInt64Value.getDefaultInstance() : messageSizeSoftLimitBytes_;
	}

	/**
	 * <pre>
	 * the message size soft-limit in bytes
	 * </pre>
	 *
	 * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4 [json_name = "messageSizeSoftLimitBytes"];</code>
	 */
	@Override
	public UInt64ValueOrBuilder getMessageSizeSoftLimitBytesOrBuilder() {
		return messageSizeSoftLimitBytes_ == null ? UInt64Value.getDefaultInstance() : messageSizeSoftLimitBytes_;
	}

	public static final int MESSAGE_SIZE_HARD_LIMIT_BYTES_FIELD_NUMBER = 5;
	private UInt64Value messageSizeHardLimitBytes_;

	/**
	 * <pre>
	 * the message size hard-limit in bytes
	 * </pre>
	 *
	 * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5 [json_name = "messageSizeHardLimitBytes"];</code>
	 *
	 * @return Whether the messageSizeHardLimitBytes field is set.
	 */
	@Override
	public boolean hasMessageSizeHardLimitBytes() {
		return ((bitField0_ & 0x00000002) != 0);
	}

	/**
	 * <pre>
	 * the message size hard-limit in bytes
	 * </pre>
	 *
	 * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5 [json_name = "messageSizeHardLimitBytes"];</code>
	 *
	 * @return The messageSizeHardLimitBytes.
	 */
	@Override
	public UInt64Value getMessageSizeHardLimitBytes() {
		return messageSizeHardLimitBytes_ == null ? UInt64Value.getDefaultInstance() : messageSizeHardLimitBytes_;
	}

	/**
	 * <pre>
	 * the message size hard-limit in bytes
	 * </pre>
	 *
	 * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5 [json_name = "messageSizeHardLimitBytes"];</code>
	 */
	@Override
	public UInt64ValueOrBuilder getMessageSizeHardLimitBytesOrBuilder() {
		return messageSizeHardLimitBytes_ == null ? UInt64Value.getDefaultInstance() : messageSizeHardLimitBytes_;
	}

	public static final int CLIENT_HTTP_CONFIG_FIELD_NUMBER = 6;
	private HelidonHttpConfig clientHttpConfig_;

	/**
	 * <pre>
	 * the HTTP configuration for the client
	 * </pre>
	 *
	 * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6 [json_name = "clientHttpConfig"];</code>
	 *
	 * @return Whether the clientHttpConfig field is set.
	 */
	@Override
	public boolean hasClientHttpConfig() {
		return ((bitField0_ & 0x00000004) != 0);
	}

	/**
	 * <pre>
	 * the HTTP configuration for the client
	 * </pre>
	 *
	 * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6 [json_name = "clientHttpConfig"];</code>
	 *
	 * @return The clientHttpConfig.
	 */
	@Override
	public HelidonHttpConfig getClientHttpConfig() {
		// Never returns null. An absent config reads as its default instance, so use
		// hasClientHttpConfig to tell unset from empty.
		return clientHttpConfig_ == null ? HelidonHttpConfig.getDefaultInstance() : clientHttpConfig_;
	}

	/**
	 * <pre>
	 * the HTTP configuration for the client
	 * </pre>
	 *
	 * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6 [json_name = "clientHttpConfig"];</code>
	 */
	@Override
	public HelidonHttpConfigOrBuilder getClientHttpConfigOrBuilder() {
		return clientHttpConfig_ == null ? HelidonHttpConfig.getDefaultInstance() : clientHttpConfig_;
	}

	public static final int CLIENT_GRPC_CONFIG_FIELD_NUMBER = 7;
	private HelidonGrpcConfig clientGrpcConfig_;

	/**
	 * <pre>
	 * the gRPC configuration for the client
	 * </pre>
	 *
	 * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7 [json_name = "clientGrpcConfig"];</code>
	 *
	 * @return Whether the clientGrpcConfig field is set.
	 */
	@Override
	public boolean hasClientGrpcConfig() {
		return ((bitField0_ & 0x00000008) != 0);
	}

	/**
	 * <pre>
	 * the gRPC configuration for the client
	 * </pre>
	 *
	 * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7 [json_name = "clientGrpcConfig"];</code>
	 *
	 * @return The clientGrpcConfig.
	 */
	@Override
	public HelidonGrpcConfig getClientGrpcConfig() {
		return clientGrpcConfig_ == null ? HelidonGrpcConfig.getDefaultInstance() : clientGrpcConfig_;
	}

	/**
	 * <pre>
	 * the gRPC configuration for the client
	 * </pre>
	 *
	 * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7 [json_name = "clientGrpcConfig"];</code>
	 */
	@Override
	public HelidonGrpcConfigOrBuilder getClientGrpcConfigOrBuilder() {
		return clientGrpcConfig_ == null ? HelidonGrpcConfig.getDefaultInstance() : clientGrpcConfig_;
	}

	public static final int SERVICE_PORT_FIELD_NUMBER = 8;
	private int servicePort_ = 0;

	/**
	 * <pre>
	 * the port this Block Node listens on for other types of connections (e.g. query APIs)
	 * </pre>
	 *
	 * <code>int32 service_port = 8 [json_name = "servicePort"];</code>
	 *
	 * @return The servicePort.
	 */
	@Override
	public int getServicePort() {
		return servicePort_;
	}

	/**
	 * -1 means not yet checked and 1 means initialized. No field is required, so the check always
	 * ends at 1 and this class never stores 0.
	 */
	private byte memoizedIsInitialized = -1;

	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1) {
			return true;
		}
		if (isInitialized == 0) {
			return false;
		}

		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(CodedOutputStream output)
			throws IOException {
		// Scalars are written only when non-default, and message fields only when their presence
		// bit is set. These skip conditions must match getSerializedSize exactly, or an enclosing
		// length prefix will disagree with the bytes written. Unknown fields kept from parsing are
		// appended last, so they round-trip.
		if (!isStringEmpty(address_)) {
			writeString(output, 1, address_);
		}
		if (streamingPort_ != 0) {
			output.writeInt32(2, streamingPort_);
		}
		if (priority_ != 0) {
			output.writeInt32(3, priority_);
		}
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
		if (servicePort_ != 0) {
			output.writeInt32(8, servicePort_);
		}
		getUnknownFields().writeTo(output);
	}

	@Override
	public int getSerializedSize() {
		// -1 means not yet computed. The message is immutable, so a cached size stays valid.
		// Enclosing messages call this for their length prefix, so caching avoids re-walking the
		// tree.
		int size = memoizedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		// Example: address "abc" costs 5 bytes (tag, length, three bytes). A streaming port of
		// 8080 costs 3 bytes (one tag byte plus a two-byte varint). A negative priority costs 11
		// bytes, because negative int32 values are sign-extended to a 10-byte varint.
		if (!isStringEmpty(address_)) {
			size += computeStringSize(1, address_);
		}
		if (streamingPort_ != 0) {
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
		if (servicePort_ != 0) {
			size += CodedOutputStream.computeInt32Size(8, servicePort_);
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
		// Objects of any other type are left to the superclass's equality.
		if (!(obj instanceof BlockNodeConfig other)) {
			return super.equals(obj);
		}

		if (!getAddress()
				.equals(other.getAddress())) {
			return false;
		}
		if (getStreamingPort()
				!= other.getStreamingPort()) {
			return false;
		}
		if (getPriority()
				!= other.getPriority()) {
			return false;
		}
		// Presence is compared before value. A limit set to the empty UInt64Value is not equal to
		// an absent one, even though both getters return the same default instance.
		if (hasMessageSizeSoftLimitBytes() != other.hasMessageSizeSoftLimitBytes()) {
			return false;
		}
		if (hasMessageSizeSoftLimitBytes()) {
			if (!getMessageSizeSoftLimitBytes()
					.equals(other.getMessageSizeSoftLimitBytes())) {
				return false;
			}
		}
		if (hasMessageSizeHardLimitBytes() != other.hasMessageSizeHardLimitBytes()) {
			return false;
		}
		if (hasMessageSizeHardLimitBytes()) {
			if (!getMessageSizeHardLimitBytes()
					.equals(other.getMessageSizeHardLimitBytes())) {
				return false;
			}
		}
		if (hasClientHttpConfig() != other.hasClientHttpConfig()) {
			return false;
		}
		if (hasClientHttpConfig()) {
			if (!getClientHttpConfig()
					.equals(other.getClientHttpConfig())) {
				return false;
			}
		}
		if (hasClientGrpcConfig() != other.hasClientGrpcConfig()) {
			return false;
		}
		if (hasClientGrpcConfig()) {
			if (!getClientGrpcConfig()
					.equals(other.getClientGrpcConfig())) {
				return false;
			}
		}
		if (getServicePort()
				!= other.getServicePort()) {
			return false;
		}
		// Unknown fields count, so two messages with the same known fields but different
		// unrecognized data are unequal.
		if (!getUnknownFields()
				.equals(other.getUnknownFields())) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// 0 doubles as "not computed", so a message whose hash really is 0 recomputes it on every
		// call. The result is still correct.
		if (memoizedHashCode != 0) {
			return memoizedHashCode;
		}
		// Seeds with the descriptor's hash, then mixes in each field number (times 37) and its
		// value (times 53), with unknown fields last (times 29). Scalars are always mixed in, but
		// message fields only when present. This matches equals, which tells a present default
		// sub-message from an absent one.
		int hash = 41;
		hash = (19 * hash) + getDescriptor()
				.hashCode();
		hash = (37 * hash) + ADDRESS_FIELD_NUMBER;
		hash = (53 * hash) + getAddress()
				.hashCode();
		hash = (37 * hash) + STREAMING_PORT_FIELD_NUMBER;
		hash = (53 * hash) + getStreamingPort();
		hash = (37 * hash) + PRIORITY_FIELD_NUMBER;
		hash = (53 * hash) + getPriority();
		if (hasMessageSizeSoftLimitBytes()) {
			hash = (37 * hash) + MESSAGE_SIZE_SOFT_LIMIT_BYTES_FIELD_NUMBER;
			hash = (53 * hash) + getMessageSizeSoftLimitBytes()
					.hashCode();
		}
		if (hasMessageSizeHardLimitBytes()) {
			hash = (37 * hash) + MESSAGE_SIZE_HARD_LIMIT_BYTES_FIELD_NUMBER;
			hash = (53 * hash) + getMessageSizeHardLimitBytes()
					.hashCode();
		}
		if (hasClientHttpConfig()) {
			hash = (37 * hash) + CLIENT_HTTP_CONFIG_FIELD_NUMBER;
			hash = (53 * hash) + getClientHttpConfig()
					.hashCode();
		}
		if (hasClientGrpcConfig()) {
			hash = (37 * hash) + CLIENT_GRPC_CONFIG_FIELD_NUMBER;
			hash = (53 * hash) + getClientGrpcConfig()
					.hashCode();
		}
		hash = (37 * hash) + SERVICE_PORT_FIELD_NUMBER;
		hash = (53 * hash) + getServicePort();
		hash = (29 * hash) + getUnknownFields()
				.hashCode();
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

	public static BlockNodeConfig parseFrom(InputStream input)
			throws IOException {
		return GeneratedMessage.parseWithIOException(PARSER, input);
	}

	public static BlockNodeConfig parseFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
	}

	/**
	 * Reads a varint length prefix, then exactly that many bytes, so several messages can share
	 * one stream. Returns null if the stream is already at its end.
	 */
	public static BlockNodeConfig parseDelimitedFrom(InputStream input)
			throws IOException {
		return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
	}

	public static BlockNodeConfig parseDelimitedFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
	}

	public static BlockNodeConfig parseFrom(CodedInputStream input)
			throws IOException {
		return GeneratedMessage.parseWithIOException(PARSER, input);
	}

	public static BlockNodeConfig parseFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
	}

	@Override
	public Builder newBuilderForType() {
		return newBuilder();
	}

	public static Builder newBuilder() {
		return DEFAULT_INSTANCE.toBuilder();
	}

	public static Builder newBuilder(BlockNodeConfig prototype) {
		return DEFAULT_INSTANCE.toBuilder()
				.mergeFrom(prototype);
	}

	@Override
	public Builder toBuilder() {
		// The default instance has nothing to copy, so it gets a plain new builder and skips the
		// merge.
		return this == DEFAULT_INSTANCE
				? new Builder()
				: new Builder().mergeFrom(this);
	}

	@Override
	protected Builder newBuilderForType(BuilderParent parent) {
		Builder builder = new Builder(parent);
		return builder;
	}

	/**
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
		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return BlockNodeConnections.internal_static_com_evnovia_hapi_network_BlockNodeConfig_fieldAccessorTable
					.ensureFieldAccessorsInitialized(BlockNodeConfig.class, BlockNodeConfig.Builder.class);
		}

		// Construct using BlockNodeConfig.newBuilder()
		private Builder() {
			maybeForceBuilderInitialization();
		}

		private Builder(BuilderParent parent) {
			super(parent);
			maybeForceBuilderInitialization();
		}

		private void maybeForceBuilderInitialization() {
			// When alwaysUseFieldBuilders is set, every message field starts in builder mode.
			// Otherwise field builders are created lazily on first use.
			if (BlockNodeConfig.alwaysUseFieldBuilders) {
				internalGetMessageSizeSoftLimitBytesFieldBuilder();
				internalGetMessageSizeHardLimitBytesFieldBuilder();
				internalGetClientHttpConfigFieldBuilder();
				internalGetClientGrpcConfigFieldBuilder();
			}
		}

		@Override
		public Builder clear() {
			super.clear();
			bitField0_ = 0;
			address_ = "";
			streamingPort_ = 0;
			priority_ = 0;
			messageSizeSoftLimitBytes_ = null;
			// Disposing detaches the field builder from this one. A child builder handed out
			// earlier then no longer reports edits here.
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
			servicePort_ = 0;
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
			BlockNodeConfig result = buildPartial();
			// isInitialized always returns true for this type, so this branch never throws.
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		@Override
		public BlockNodeConfig buildPartial() {
			var result = new BlockNodeConfig(this);
			// All setters and parse cases set a bit. No bits therefore means nothing was changed,
			// and the message keeps its constructor defaults.
			if (bitField0_ != 0) {
				buildPartial0(result);
			}
			onBuilt();
			return result;
		}

		/**
		 * Copies builder state into the new message. The builder and the message number their
		 * presence bits differently. The builder keeps one bit per field, from 0x01 for address to
		 * 0x80 for service port. The message tracks only the four message-typed fields: 0x01 soft
		 * limit, 0x02 hard limit, 0x04 HTTP config, 0x08 gRPC config. For example, builder bits
		 * 0x29 (address, soft limit, HTTP config) become message bits 0x05. Changing either layout
		 * means changing this mapping and every has, writeTo and getSerializedSize check together.
		 */
		private void buildPartial0(BlockNodeConfig result) {
			int from_bitField0_ = bitField0_;
			if (((from_bitField0_ & 0x00000001) != 0)) {
				result.address_ = address_;
			}
			if (((from_bitField0_ & 0x00000002) != 0)) {
				result.streamingPort_ = streamingPort_;
			}
			if (((from_bitField0_ & 0x00000004) != 0)) {
				result.priority_ = priority_;
			}
			// Collects only message-level bits. The builder bits for address, streaming port,
			// priority and service port have no counterpart, because the message treats a scalar
			// as present when it is nonzero or nonempty.
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000008) != 0)) {
				result.messageSizeSoftLimitBytes_ = messageSizeSoftLimitBytesBuilder_ == null
						? messageSizeSoftLimitBytes_
						: messageSizeSoftLimitBytesBuilder_.build();
				to_bitField0_ |= 0x00000001;
			}
			if (((from_bitField0_ & 0x00000010) != 0)) {
				result.messageSizeHardLimitBytes_ = messageSizeHardLimitBytesBuilder_ == null
						? messageSizeHardLimitBytes_
						: messageSizeHardLimitBytesBuilder_.build();
				to_bitField0_ |= 0x00000002;
			}
			if (((from_bitField0_ & 0x00000020) != 0)) {
				result.clientHttpConfig_ = clientHttpConfigBuilder_ == null
						? clientHttpConfig_
						: clientHttpConfigBuilder_.build();
				to_bitField0_ |= 0x00000004;
			}
			if (((from_bitField0_ & 0x00000040) != 0)) {
				result.clientGrpcConfig_ = clientGrpcConfigBuilder_ == null
						? clientGrpcConfig_
						: clientGrpcConfigBuilder_.build();
				to_bitField0_ |= 0x00000008;
			}
			if (((from_bitField0_ & 0x00000080) != 0)) {
				result.servicePort_ = servicePort_;
			}
			result.bitField0_ |= to_bitField0_;
		}

		@Override
		public Builder mergeFrom(Message other) {
			if (other instanceof BlockNodeConfig) {
				return mergeFrom((BlockNodeConfig) other);
			} else {
				super.mergeFrom(other);
				return this;
			}
		}

		public Builder mergeFrom(BlockNodeConfig other) {
			// Merging the shared empty instance changes nothing, so this returns early and does
			// not call onChanged.
			if (other == BlockNodeConfig.getDefaultInstance()) {
				return this;
			}
			// Scalars are copied only when non-default, so a merge can never reset a field to 0 or
			// empty. Use the clear methods for that.
			if (!other.getAddress()
					.isEmpty()) {
				// Copies whichever representation the other message holds, String or ByteString,
				// without converting it.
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
			// Sub-messages are merged recursively rather than overwritten.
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
			if (other.getServicePort() != 0) {
				setServicePort(other.getServicePort());
			}
			// Unknown fields from the other message are added to ours.
			this.mergeUnknownFields(other.getUnknownFields());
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
			// A null registry is rejected up front, even if no extension would ever be looked up.
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			try {
				boolean done = false;
				while (!done) {
					// Each tag is (field number << 3) | wire type, and 0 means end of input. 10 is
					// field 1 as length-delimited. 16, 24 and 64 are fields 2, 3 and 8 as varints.
					// 34, 42, 50 and 58 are fields 4 to 7 as length-delimited messages. A known
					// field number arriving with another wire type falls to default and is kept as
					// an unknown field.
					int tag = input.readTag();
					switch (tag) {
						case 0: {
							done = true;
							break;
						} // reading done
						case 10: {
							// Invalid UTF-8 makes the parse fail instead of being stored. A
							// repeated address tag overwrites the earlier value, so the last one
							// wins.
							address_ = input.readStringRequireUtf8();
							bitField0_ |= 0x00000001;
							break;
						} // case 10
						case 16: {
							// A repeated scalar tag overwrites the earlier value, so the last one
							// wins. Negative int32 values arrive as 10-byte varints and are cut
							// back to 32 bits.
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
							// Reads into the field's builder, so a sub-message that appears twice
							// in the input is merged field by field instead of replaced. This also
							// switches the field to builder mode.
							input.readMessage(internalGetMessageSizeSoftLimitBytesFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0_ |= 0x00000008;
							break;
						} // case 34
						case 42: {
							input.readMessage(internalGetMessageSizeHardLimitBytesFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0_ |= 0x00000010;
							break;
						} // case 42
						case 50: {
							input.readMessage(internalGetClientHttpConfigFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0_ |= 0x00000020;
							break;
						} // case 50
						case 58: {
							input.readMessage(internalGetClientGrpcConfigFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0_ |= 0x00000040;
							break;
						} // case 58
						case 64: {
							servicePort_ = input.readInt32();
							bitField0_ |= 0x00000080;
							break;
						} // case 64
						default: {
							// Unrecognized fields are kept, so re-serializing this message
							// preserves them. A false return means an end-group tag closed this
							// message, which also ends the loop.
							if (!super.parseUnknownField(input, extensionRegistry, tag)) {
								done = true; // was an endgroup tag
							}
							break;
						} // default:
					} // switch (tag)
				} // while (!done)
			} catch (InvalidProtocolBufferException e) {
				// When the protocol error wraps an IOException, that IOException is rethrown, so
				// stream failures reach callers as I/O errors.
				throw e.unwrapIOException();
			} finally {
				// Runs even when parsing fails, so a parent builder is still told about fields
				// merged before the error.
				onChanged();
			} // finally
			return this;
		}

		/**
		 * Builder presence bits, one per field in field-number order: 0x01 address, 0x02 streaming
		 * port, 0x04 priority, 0x08 soft limit, 0x10 hard limit, 0x20 HTTP config, 0x40 gRPC
		 * config, 0x80 service port. These are not the message's bit positions; buildPartial0
		 * translates them.
		 */
		private int bitField0_;

		private Object address_ = "";

		/**
		 * <pre>
		 * the IP address or FQDN of the Block Node.
		 * </pre>
		 *
		 * <code>string address = 1 [json_name = "address"];</code>
		 *
		 * @return The address.
		 */
		public String getAddress() {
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
		 * the IP address or FQDN of the Block Node.
		 * </pre>
		 *
		 * <code>string address = 1 [json_name = "address"];</code>
		 *
		 * @return The bytes for address.
		 */
		public ByteString getAddressBytes() {
			Object ref = address_;
			if (ref instanceof String string) {
				var b = ByteString.copyFromUtf8(string);
				address_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * <pre>
		 * the IP address or FQDN of the Block Node.
		 * </pre>
		 *
		 * <code>string address = 1 [json_name = "address"];</code>
		 *
		 * @param value The address to set.
		 * @return This builder for chaining.
		 */
		public Builder setAddress(String value) {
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
		 * the IP address or FQDN of the Block Node.
		 * </pre>
		 *
		 * <code>string address = 1 [json_name = "address"];</code>
		 *
		 * @return This builder for chaining.
		 */
		public Builder clearAddress() {
			// Resets to the default instance's value, the empty string.
			address_ = getDefaultInstance().getAddress();
			bitField0_ = (bitField0_ & ~0x00000001);
			onChanged();
			return this;
		}

		/**
		 * <pre>
		 * the IP address or FQDN of the Block Node.
		 * </pre>
		 *
		 * <code>string address = 1 [json_name = "address"];</code>
		 *
		 * @param value The bytes for address to set.
		 * @return This builder for chaining.
		 */
		public Builder setAddressBytes(
				ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			// Rejects bytes that are not valid UTF-8 before anything is stored. The field and its
			// presence bit stay as they were.
			checkByteStringIsUtf8(value);
			address_ = value;
			bitField0_ |= 0x00000001;
			onChanged();
			return this;
		}

		private int streamingPort_;

		/**
		 * <pre>
		 * the port this Block Node listens on for connections from Consensus Nodes.
		 * </pre>
		 *
		 * <code>int32 streaming_port = 2 [json_name = "streamingPort"];</code>
		 *
		 * @return The streamingPort.
		 */
		@Override
		public int getStreamingPort() {
			return streamingPort_;
		}

		/**
		 * <pre>
		 * the port this Block Node listens on for connections from Consensus Nodes.
		 * </pre>
		 *
		 * <code>int32 streaming_port = 2 [json_name = "streamingPort"];</code>
		 *
		 * @param value The streamingPort to set.
		 * @return This builder for chaining.
		 */
		public Builder setStreamingPort(int value) {
			streamingPort_ = value;
			bitField0_ |= 0x00000002;
			onChanged();
			return this;
		}

		/**
		 * <pre>
		 * the port this Block Node listens on for connections from Consensus Nodes.
		 * </pre>
		 *
		 * <code>int32 streaming_port = 2 [json_name = "streamingPort"];</code>
		 *
		 * @return This builder for chaining.
		 */
		public Builder clearStreamingPort() {
			bitField0_ = (bitField0_ & ~0x00000002);
			streamingPort_ = 0;
			onChanged();
			return this;
		}

		private int priority_;

		/**
		 * <pre>
		 * the priority level of this Block Node
		 * </pre>
		 *
		 * <code>int32 priority = 3 [json_name = "priority"];</code>
		 *
		 * @return The priority.
		 */
		@Override
		public int getPriority() {
			return priority_;
		}

		/**
		 * <pre>
		 * the priority level of this Block Node
		 * </pre>
		 *
		 * <code>int32 priority = 3 [json_name = "priority"];</code>
		 *
		 * @param value The priority to set.
		 * @return This builder for chaining.
		 */
		public Builder setPriority(int value) {
			priority_ = value;
			bitField0_ |= 0x00000004;
			onChanged();
			return this;
		}

		/**
		 * <pre>
		 * the priority level of this Block Node
		 * </pre>
		 *
		 * <code>int32 priority = 3 [json_name = "priority"];</code>
		 *
		 * @return This builder for chaining.
		 */
		public Builder clearPriority() {
			bitField0_ = (bitField0_ & ~0x00000004);
			priority_ = 0;
			onChanged();
			return this;
		}

		private UInt64Value messageSizeSoftLimitBytes_;
		private SingleFieldBuilder<UInt64Value, UInt64Value.Builder, UInt64ValueOrBuilder> messageSizeSoftLimitBytesBuilder_;

		/**
		 * <pre>
		 * the message size soft-limit in bytes
		 * </pre>
		 *
		 * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4 [json_name = "messageSizeSoftLimitBytes"];</code>
		 *
		 * @return Whether the messageSizeSoftLimitBytes field is set.
		 */
		public boolean hasMessageSizeSoftLimitBytes() {
			// Builder bit 0x08 here corresponds to message bit 0x01.
			return ((bitField0_ & 0x00000008) != 0);
		}

		/**
		 * <pre>
		 * the message size soft-limit in bytes
		 * </pre>
		 *
		 * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4 [json_name = "messageSizeSoftLimitBytes"];</code>
		 *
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
		 * the message size soft-limit in bytes
		 * </pre>
		 *
		 * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4 [json_name = "messageSizeSoftLimitBytes"];</code>
		 */
		public Builder setMessageSizeSoftLimitBytes(
				UInt64Value value) {
			if (messageSizeSoftLimitBytesBuilder_ == null) {
				// Null is rejected here only in plain-value mode. In builder mode the value goes
				// to the field builder instead.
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
		 * the message size soft-limit in bytes
		 * </pre>
		 *
		 * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4 [json_name = "messageSizeSoftLimitBytes"];</code>
		 */
		public Builder setMessageSizeSoftLimitBytes(
				UInt64Value.Builder builderForValue) {
			if (messageSizeSoftLimitBytesBuilder_ == null) {
				// The argument builder is built now, so later edits to it do not affect this
				// field.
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
		 * the message size soft-limit in bytes
		 * </pre>
		 *
		 * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4 [json_name = "messageSizeSoftLimitBytes"];</code>
		 */
		public Builder mergeMessageSizeSoftLimitBytes(
				UInt64Value value) {
			if (messageSizeSoftLimitBytesBuilder_ == null) {
				// Merges only into a value that is present and is not the shared default instance.
				// Otherwise the argument is taken as is, which avoids a copy when there is nothing
				// to merge with. Merging copies only the argument's set fields over ours.
				if (((bitField0_ & 0x00000008) != 0)
						&& messageSizeSoftLimitBytes_ != null
						&& messageSizeSoftLimitBytes_ != UInt64Value.getDefaultInstance()) {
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
		 * the message size soft-limit in bytes
		 * </pre>
		 *
		 * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4 [json_name = "messageSizeSoftLimitBytes"];</code>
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
		 * the message size soft-limit in bytes
		 * </pre>
		 *
		 * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4 [json_name = "messageSizeSoftLimitBytes"];</code>
		 */
		public UInt64Value.Builder getMessageSizeSoftLimitBytesBuilder() {
			// Marks the field present even if the returned builder is never modified. Calling this
			// alone makes the field serialize as an empty sub-message.
			bitField0_ |= 0x00000008;
			onChanged();
			return internalGetMessageSizeSoftLimitBytesFieldBuilder().getBuilder();
		}

		/**
		 * <pre>
		 * the message size soft-limit in bytes
		 * </pre>
		 *
		 * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4 [json_name = "messageSizeSoftLimitBytes"];</code>
		 */
		public UInt64ValueOrBuilder getMessageSizeSoftLimitBytesOrBuilder() {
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
		 * the message size soft-limit in bytes
		 * </pre>
		 *
		 * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4 [json_name = "messageSizeSoftLimitBytes"];</code>
		 */
		private SingleFieldBuilder<UInt64Value, UInt64Value.Builder, UInt64ValueOrBuilder> internalGetMessageSizeSoftLimitBytesFieldBuilder() {
			// Switches the field from plain-value mode to builder mode. The new builder starts
			// from the current value and becomes its only holder, so the plain field is nulled and
			// every accessor checks the builder first. The child is tied to getParentForChildren,
			// so edits made through it mark this builder changed.
			if (messageSizeSoftLimitBytesBuilder_ == null) {
				messageSizeSoftLimitBytesBuilder_ = new SingleFieldBuilder<>(getMessageSizeSoftLimitBytes(),
						getParentForChildren(), isClean());
				messageSizeSoftLimitBytes_ = null;
			}
			return messageSizeSoftLimitBytesBuilder_;
		}

		private UInt64Value messageSizeHardLimitBytes_;
		private SingleFieldBuilder<UInt64Value, UInt64Value.Builder, UInt64ValueOrBuilder> messageSizeHardLimitBytesBuilder_;

		/**
		 * <pre>
		 * the message size hard-limit in bytes
		 * </pre>
		 *
		 * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5 [json_name = "messageSizeHardLimitBytes"];</code>
		 *
		 * @return Whether the messageSizeHardLimitBytes field is set.
		 */
		public boolean hasMessageSizeHardLimitBytes() {
			// Builder bit 0x10 here corresponds to message bit 0x02.
			return ((bitField0_ & 0x00000010) != 0);
		}

		/**
		 * <pre>
		 * the message size hard-limit in bytes
		 * </pre>
		 *
		 * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5 [json_name = "messageSizeHardLimitBytes"];</code>
		 *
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
		 * the message size hard-limit in bytes
		 * </pre>
		 *
		 * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5 [json_name = "messageSizeHardLimitBytes"];</code>
		 */
		public Builder setMessageSizeHardLimitBytes(
				UInt64Value value) {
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
		 * the message size hard-limit in bytes
		 * </pre>
		 *
		 * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5 [json_name = "messageSizeHardLimitBytes"];</code>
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
		 * the message size hard-limit in bytes
		 * </pre>
		 *
		 * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5 [json_name = "messageSizeHardLimitBytes"];</code>
		 */
		public Builder mergeMessageSizeHardLimitBytes(
				UInt64Value value) {
			if (messageSizeHardLimitBytesBuilder_ == null) {
				if (((bitField0_ & 0x00000010) != 0)
						&& messageSizeHardLimitBytes_ != null
						&& messageSizeHardLimitBytes_ != UInt64Value.getDefaultInstance()) {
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
		 * the message size hard-limit in bytes
		 * </pre>
		 *
		 * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5 [json_name = "messageSizeHardLimitBytes"];</code>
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
		 * the message size hard-limit in bytes
		 * </pre>
		 *
		 * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5 [json_name = "messageSizeHardLimitBytes"];</code>
		 */
		public UInt64Value.Builder getMessageSizeHardLimitBytesBuilder() {
			bitField0_ |= 0x00000010;
			onChanged();
			return internalGetMessageSizeHardLimitBytesFieldBuilder().getBuilder();
		}

		/**
		 * <pre>
		 * the message size hard-limit in bytes
		 * </pre>
		 *
		 * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5 [json_name = "messageSizeHardLimitBytes"];</code>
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
		 * the message size hard-limit in bytes
		 * </pre>
		 *
		 * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5 [json_name = "messageSizeHardLimitBytes"];</code>
		 */
		private SingleFieldBuilder<UInt64Value, UInt64Value.Builder, UInt64ValueOrBuilder> internalGetMessageSizeHardLimitBytesFieldBuilder() {
			if (messageSizeHardLimitBytesBuilder_ == null) {
				messageSizeHardLimitBytesBuilder_ = new SingleFieldBuilder<>(getMessageSizeHardLimitBytes(),
						getParentForChildren(), isClean());
				messageSizeHardLimitBytes_ = null;
			}
			return messageSizeHardLimitBytesBuilder_;
		}

		private HelidonHttpConfig clientHttpConfig_;
		private SingleFieldBuilder<HelidonHttpConfig, HelidonHttpConfig.Builder, HelidonHttpConfigOrBuilder> clientHttpConfigBuilder_;

		/**
		 * <pre>
		 * the HTTP configuration for the client
		 * </pre>
		 *
		 * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6 [json_name = "clientHttpConfig"];</code>
		 *
		 * @return Whether the clientHttpConfig field is set.
		 */
		public boolean hasClientHttpConfig() {
			// Builder bit 0x20 here corresponds to message bit 0x04.
			return ((bitField0_ & 0x00000020) != 0);
		}

		/**
		 * <pre>
		 * the HTTP configuration for the client
		 * </pre>
		 *
		 * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6 [json_name = "clientHttpConfig"];</code>
		 *
		 * @return The clientHttpConfig.
		 */
		public HelidonHttpConfig getClientHttpConfig() {
			if (clientHttpConfigBuilder_ == null) {
				return clientHttpConfig_ == null
						? HelidonHttpConfig.getDefaultInstance()
						: clientHttpConfig_;
			} else {
				return clientHttpConfigBuilder_.getMessage();
			}
		}

		/**
		 * <pre>
		 * the HTTP configuration for the client
		 * </pre>
		 *
		 * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6 [json_name = "clientHttpConfig"];</code>
		 */
		public Builder setClientHttpConfig(
				HelidonHttpConfig value) {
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
		 * the HTTP configuration for the client
		 * </pre>
		 *
		 * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6 [json_name = "clientHttpConfig"];</code>
		 */
		public Builder setClientHttpConfig(
				HelidonHttpConfig.Builder builderForValue) {
			if (clientHttpConfigBuilder_ == null) {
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
		 * the HTTP configuration for the client
		 * </pre>
		 *
		 * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6 [json_name = "clientHttpConfig"];</code>
		 */
		public Builder mergeClientHttpConfig(
				HelidonHttpConfig value) {
			if (clientHttpConfigBuilder_ == null) {
				if (((bitField0_ & 0x00000020) != 0)
						&& clientHttpConfig_ != null
						&& clientHttpConfig_ != HelidonHttpConfig.getDefaultInstance()) {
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
		 * the HTTP configuration for the client
		 * </pre>
		 *
		 * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6 [json_name = "clientHttpConfig"];</code>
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
		 * the HTTP configuration for the client
		 * </pre>
		 *
		 * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6 [json_name = "clientHttpConfig"];</code>
		 */
		public HelidonHttpConfig.Builder getClientHttpConfigBuilder() {
			bitField0_ |= 0x00000020;
			onChanged();
			return internalGetClientHttpConfigFieldBuilder().getBuilder();
		}

		/**
		 * <pre>
		 * the HTTP configuration for the client
		 * </pre>
		 *
		 * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6 [json_name = "clientHttpConfig"];</code>
		 */
		public HelidonHttpConfigOrBuilder getClientHttpConfigOrBuilder() {
			if (clientHttpConfigBuilder_ != null) {
				return clientHttpConfigBuilder_.getMessageOrBuilder();
			} else {
				return clientHttpConfig_ == null
						? HelidonHttpConfig.getDefaultInstance()
						: clientHttpConfig_;
			}
		}

		/**
		 * <pre>
		 * the HTTP configuration for the client
		 * </pre>
		 *
		 * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6 [json_name = "clientHttpConfig"];</code>
		 */
		private SingleFieldBuilder<HelidonHttpConfig, HelidonHttpConfig.Builder, HelidonHttpConfigOrBuilder> internalGetClientHttpConfigFieldBuilder() {
			if (clientHttpConfigBuilder_ == null) {
				clientHttpConfigBuilder_ = new SingleFieldBuilder<>(getClientHttpConfig(), getParentForChildren(),
						isClean());
				clientHttpConfig_ = null;
			}
			return clientHttpConfigBuilder_;
		}

		private HelidonGrpcConfig clientGrpcConfig_;
		private SingleFieldBuilder<HelidonGrpcConfig, HelidonGrpcConfig.Builder, HelidonGrpcConfigOrBuilder> clientGrpcConfigBuilder_;

		/**
		 * <pre>
		 * the gRPC configuration for the client
		 * </pre>
		 *
		 * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7 [json_name = "clientGrpcConfig"];</code>
		 *
		 * @return Whether the clientGrpcConfig field is set.
		 */
		public boolean hasClientGrpcConfig() {
			// Builder bit 0x40 here corresponds to message bit 0x08.
			return ((bitField0_ & 0x00000040) != 0);
		}

		/**
		 * <pre>
		 * the gRPC configuration for the client
		 * </pre>
		 *
		 * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7 [json_name = "clientGrpcConfig"];</code>
		 *
		 * @return The clientGrpcConfig.
		 */
		public HelidonGrpcConfig getClientGrpcConfig() {
			if (clientGrpcConfigBuilder_ == null) {
				return clientGrpcConfig_ == null
						? HelidonGrpcConfig.getDefaultInstance()
						: clientGrpcConfig_;
			} else {
				return clientGrpcConfigBuilder_.getMessage();
			}
		}

		/**
		 * <pre>
		 * the gRPC configuration for the client
		 * </pre>
		 *
		 * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7 [json_name = "clientGrpcConfig"];</code>
		 */
		public Builder setClientGrpcConfig(
				HelidonGrpcConfig value) {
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
		 * the gRPC configuration for the client
		 * </pre>
		 *
		 * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7 [json_name = "clientGrpcConfig"];</code>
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
		 * the gRPC configuration for the client
		 * </pre>
		 *
		 * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7 [json_name = "clientGrpcConfig"];</code>
		 */
		public Builder mergeClientGrpcConfig(
				HelidonGrpcConfig value) {
			if (clientGrpcConfigBuilder_ == null) {
				if (((bitField0_ & 0x00000040) != 0)
						&& clientGrpcConfig_ != null
						&& clientGrpcConfig_ != HelidonGrpcConfig.getDefaultInstance()) {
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
		 * the gRPC configuration for the client
		 * </pre>
		 *
		 * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7 [json_name = "clientGrpcConfig"];</code>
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
		 * the gRPC configuration for the client
		 * </pre>
		 *
		 * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7 [json_name = "clientGrpcConfig"];</code>
		 */
		public HelidonGrpcConfig.Builder getClientGrpcConfigBuilder() {
			bitField0_ |= 0x00000040;
			onChanged();
			return internalGetClientGrpcConfigFieldBuilder().getBuilder();
		}

		/**
		 * <pre>
		 * the gRPC configuration for the client
		 * </pre>
		 *
		 * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7 [json_name = "clientGrpcConfig"];</code>
		 */
		public HelidonGrpcConfigOrBuilder getClientGrpcConfigOrBuilder() {
			if (clientGrpcConfigBuilder_ != null) {
				return clientGrpcConfigBuilder_.getMessageOrBuilder();
			} else {
				return clientGrpcConfig_ == null
						? HelidonGrpcConfig.getDefaultInstance()
						: clientGrpcConfig_;
			}
		}

		/**
		 * <pre>
		 * the gRPC configuration for the client
		 * </pre>
		 *
		 * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7 [json_name = "clientGrpcConfig"];</code>
		 */
		private SingleFieldBuilder<HelidonGrpcConfig, HelidonGrpcConfig.Builder, HelidonGrpcConfigOrBuilder> internalGetClientGrpcConfigFieldBuilder() {
			if (clientGrpcConfigBuilder_ == null) {
				clientGrpcConfigBuilder_ = new SingleFieldBuilder<>(getClientGrpcConfig(), getParentForChildren(),
						isClean());
				clientGrpcConfig_ = null;
			}
			return clientGrpcConfigBuilder_;
		}

		private int servicePort_;

		/**
		 * <pre>
		 * the port this Block Node listens on for other types of connections (e.g. query APIs)
		 * </pre>
		 *
		 * <code>int32 service_port = 8 [json_name = "servicePort"];</code>
		 *
		 * @return The servicePort.
		 */
		@Override
		public int getServicePort() {
			return servicePort_;
		}

		/**
		 * <pre>
		 * the port this Block Node listens on for other types of connections (e.g. query APIs)
		 * </pre>
		 *
		 * <code>int32 service_port = 8 [json_name = "servicePort"];</code>
		 *
		 * @param value The servicePort to set.
		 * @return This builder for chaining.
		 */
		public Builder setServicePort(int value) {
			servicePort_ = value;
			bitField0_ |= 0x00000080;
			onChanged();
			return this;
		}

		/**
		 * <pre>
		 * the port this Block Node listens on for other types of connections (e.g. query APIs)
		 * </pre>
		 *
		 * <code>int32 service_port = 8 [json_name = "servicePort"];</code>
		 *
		 * @return This builder for chaining.
		 */
		public Builder clearServicePort() {
			bitField0_ = (bitField0_ & ~0x00000080);
			servicePort_ = 0;
			onChanged();
			return this;
		}

	}

	// @@protoc_insertion_point(builder_scope:com.evnovia.hapi.network.BlockNodeConfig)
	private static final BlockNodeConfig DEFAULT_INSTANCE;
	static {
		// At class load, checks that the protobuf runtime on the classpath is compatible with the
		// version given here. A mismatch fails class initialization. The check runs before
		// DEFAULT_INSTANCE is created, so no instance exists under an incompatible runtime.
		RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 31, 1, "",
				BlockNodeConfig.class.getName());
		DEFAULT_INSTANCE = new BlockNodeConfig();
	}

	public static BlockNodeConfig getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private static final Parser<BlockNodeConfig> PARSER = new AbstractParser<BlockNodeConfig>() {
		@Override
		public BlockNodeConfig parsePartialFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			Builder builder = newBuilder();
			try {
				builder.mergeFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				// On any failure the partly filled message is attached to the exception, so
				// callers can inspect what was read before the error.
				throw e.setUnfinishedMessage(builder.buildPartial());
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException()
						.setUnfinishedMessage(builder.buildPartial());
			} catch (IOException e) {
				// Other I/O errors are wrapped so that this method throws only
				// InvalidProtocolBufferException, still carrying the partial message.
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
