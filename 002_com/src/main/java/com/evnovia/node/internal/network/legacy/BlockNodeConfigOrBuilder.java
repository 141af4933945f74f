package com.evnovia.node.internal.network.legacy;

import com.google.protobuf.ByteString;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int32ValueOrBuilder;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UInt64Value;
import com.google.protobuf.UInt64ValueOrBuilder;

/**
 * Read accessors shared by BlockNodeConfig and its builder. address, streaming_port and priority
 * are plain proto3 scalars with no presence flag, so an unset value reads as an empty string or 0,
 * the same as an explicit zero. Fields 4 to 8 are message-typed wrappers, so their has methods can
 * tell an unset field from a zero value. Under protobuf rules, a get on an unset message field
 * returns that type's default instance, not null. The OrBuilder variants return either the message
 * or a builder view for the same field. Field numbers must stay aligned with the field order
 * registered in BlockNodeConnections.
 */
public interface BlockNodeConfigOrBuilder extends MessageOrBuilder {

    // @@protoc_insertion_point(interface_extends:com.evnovia.hapi.network.BlockNodeConfig)

    /**
     * <code>string address = 1;</code>
     * @return The address.
     */
    String getAddress();

    /**
     * <code>string address = 1;</code>
     * @return The bytes for address.
     */
    ByteString getAddressBytes();

    /**
     * <code>int32 streaming_port = 2;</code>
     * @return The streamingPort.
     */
    int getStreamingPort();

    /**
     * <code>int32 priority = 3;</code>
     * @return The priority.
     */
    int getPriority();

    /**
     * <pre>
     * Block message size tuning (optional).
     * </pre>
     *
     * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4;</code>
     * @return Whether the messageSizeSoftLimitBytes field is set.
     */
    boolean hasMessageSizeSoftLimitBytes();

    /**
     * <pre>
     * Block message size tuning (optional).
     * </pre>
     *
     * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4;</code>
     * @return The messageSizeSoftLimitBytes.
     */
    UInt64Value getMessageSizeSoftLimitBytes();

    /**
     * <pre>
     * Block message size tuning (optional).
     * </pre>
     *
     * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4;</code>
     */
    UInt64ValueOrBuilder getMessageSizeSoftLimitBytesOrBuilder();

    /**
     * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5;</code>
     * @return Whether the messageSizeHardLimitBytes field is set.
     */
    boolean hasMessageSizeHardLimitBytes();

    /**
     * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5;</code>
     * @return The messageSizeHardLimitBytes.
     */
    UInt64Value getMessageSizeHardLimitBytes();

    /**
     * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5;</code>
     */
    UInt64ValueOrBuilder getMessageSizeHardLimitBytesOrBuilder();

    /**
     * <pre>
     * Optional Helidon client tuning fields.
     * </pre>
     *
     * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6;</code>
     * @return Whether the clientHttpConfig field is set.
     */
    boolean hasClientHttpConfig();

    /**
     * <pre>
     * Optional Helidon client tuning fields.
     * </pre>
     *
     * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6;</code>
     * @return The clientHttpConfig.
     */
    HelidonHttpConfig getClientHttpConfig();

    /**
     * <pre>
     * Optional Helidon client tuning fields.
     * </pre>
     *
     * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6;</code>
     */
    HelidonHttpConfigOrBuilder getClientHttpConfigOrBuilder();

    /**
     * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7;</code>
     * @return Whether the clientGrpcConfig field is set.
     */
    boolean hasClientGrpcConfig();

    /**
     * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7;</code>
     * @return The clientGrpcConfig.
     */
    HelidonGrpcConfig getClientGrpcConfig();

    /**
     * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7;</code>
     */
    HelidonGrpcConfigOrBuilder getClientGrpcConfigOrBuilder();

    /**
     * <pre>
     * Optional.  Allows overriding the default gRPC port for this block node.
     * </pre>
     *
     * <code>.google.protobuf.Int32Value service_port = 8;</code>
     * @return Whether the servicePort field is set.
     */
    boolean hasServicePort();

    /**
     * <pre>
     * Optional.  Allows overriding the default gRPC port for this block node.
     * </pre>
     *
     * <code>.google.protobuf.Int32Value service_port = 8;</code>
     * @return The servicePort.
     */
    Int32Value getServicePort();

    /**
     * <pre>
     * Optional.  Allows overriding the default gRPC port for this block node.
     * </pre>
     *
     * <code>.google.protobuf.Int32Value service_port = 8;</code>
     */
    Int32ValueOrBuilder getServicePortOrBuilder();
}
