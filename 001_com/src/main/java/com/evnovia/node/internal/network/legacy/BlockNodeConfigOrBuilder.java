package com.evnovia.node.internal.network.legacy;

/**
 * This is the read view shared by BlockNodeConfig and its builder, so callers can read either one
 * through the same accessors. Address, streaming port and priority are plain scalars. For them, an
 * unset value and the zero or empty value cannot be told apart. The two message size limits and
 * the service port use UInt64Value and Int32Value wrappers. Each of these, like the HTTP, gRPC and
 * TLS configs, has a has method that tells whether it was set. When the field is unset, the plain
 * getter returns the type's default instance, never null, so check has before treating a zero
 * value as configured. Each OrBuilder getter returns the same field as its plain getter. On a
 * builder it may be the live nested builder, so reading through it must not be mistaken for a
 * copy. getAddressBytes returns the UTF-8 bytes of the same string that getAddress returns.
 * Streaming and service TLS are separate fields, number 9 and number 10, and a value set for one
 * does not apply to the other.
 */
public interface BlockNodeConfigOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.evnovia.hapi.network.BlockNodeConfig)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   * Fully Qualified Domain Name (FQDN) of the Block Node endpoint.
   * </pre>
   *
   * <code>string address = 1;</code>
   *
   * @return The address.
   */
  java.lang.String getAddress();

  /**
   * <pre>
   * Fully Qualified Domain Name (FQDN) of the Block Node endpoint.
   * </pre>
   *
   * <code>string address = 1;</code>
   *
   * @return The bytes for address.
   */
  com.google.protobuf.ByteString
      getAddressBytes();

  /**
   * <pre>
   * The port bound for the gRPC streaming service.
   * </pre>
   *
   * <code>int32 streaming_port = 2;</code>
   *
   * @return The streamingPort.
   */
  int getStreamingPort();

  /**
   * <pre>
   * Indicates the order of preference for this Block Node endpoint.
   * </pre>
   *
   * <code>int32 priority = 3;</code>
   *
   * @return The priority.
   */
  int getPriority();

  /**
   * <pre>
   * Soft limit for the size of any message sent to this Block Node.
   * What this means is that we should split or truncate the message to this size
   * if possible.
   * </pre>
   *
   * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4;</code>
   *
   * @return Whether the messageSizeSoftLimitBytes field is set.
   */
  boolean hasMessageSizeSoftLimitBytes();

  /**
   * <pre>
   * Soft limit for the size of any message sent to this Block Node.
   * What this means is that we should split or truncate the message to this size
   * if possible.
   * </pre>
   *
   * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4;</code>
   *
   * @return The messageSizeSoftLimitBytes.
   */
  com.google.protobuf.UInt64Value getMessageSizeSoftLimitBytes();

  /**
   * <pre>
   * Soft limit for the size of any message sent to this Block Node.
   * What this means is that we should split or truncate the message to this size
   * if possible.
   * </pre>
   *
   * <code>.google.protobuf.UInt64Value message_size_soft_limit_bytes = 4;</code>
   */
  com.google.protobuf.UInt64ValueOrBuilder getMessageSizeSoftLimitBytesOrBuilder();

  /**
   * <pre>
   * Hard limit for the size of any message sent to this Block Node.
   * If a message is larger than this size, it will be rejected outright the block
   * node.
   * </pre>
   *
   * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5;</code>
   *
   * @return Whether the messageSizeHardLimitBytes field is set.
   */
  boolean hasMessageSizeHardLimitBytes();

  /**
   * <pre>
   * Hard limit for the size of any message sent to this Block Node.
   * If a message is larger than this size, it will be rejected outright the block
   * node.
   * </pre>
   *
   * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5;</code>
   *
   * @return The messageSizeHardLimitBytes.
   */
  com.google.protobuf.UInt64Value getMessageSizeHardLimitBytes();

  /**
   * <pre>
   * Hard limit for the size of any message sent to this Block Node.
   * If a message is larger than this size, it will be rejected outright the block
   * node.
   * </pre>
   *
   * <code>.google.protobuf.UInt64Value message_size_hard_limit_bytes = 5;</code>
   */
  com.google.protobuf.UInt64ValueOrBuilder getMessageSizeHardLimitBytesOrBuilder();

  /**
   * <pre>
   * Client configuration for auxiliary Helidon HTTP client.
   * If set, we can issue HTTP-based requests in addition to gRPC-based
   * requests to a block node.
   * </pre>
   *
   * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6;</code>
   *
   * @return Whether the clientHttpConfig field is set.
   */
  boolean hasClientHttpConfig();

  /**
   * <pre>
   * Client configuration for auxiliary Helidon HTTP client.
   * If set, we can issue HTTP-based requests in addition to gRPC-based
   * requests to a block node.
   * </pre>
   *
   * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6;</code>
   *
   * @return The clientHttpConfig.
   */
  HelidonHttpConfig getClientHttpConfig();

  /**
   * <pre>
   * Client configuration for auxiliary Helidon HTTP client.
   * If set, we can issue HTTP-based requests in addition to gRPC-based
   * requests to a block node.
   * </pre>
   *
   * <code>.com.evnovia.hapi.network.HelidonHttpConfig client_http_config = 6;</code>
   */
  HelidonHttpConfigOrBuilder getClientHttpConfigOrBuilder();

  /**
   * <pre>
   * Client configuration for the Helidon gRPC client.
   * If this endpoint is discovered via the address book, it may not
   * necessarily have any special configuration set for the client.
   * But, if by other means (e.g. configuration file), then
   * it may have overrides for the default configuration for the client.
   * </pre>
   *
   * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7;</code>
   *
   * @return Whether the clientGrpcConfig field is set.
   */
  boolean hasClientGrpcConfig();

  /**
   * <pre>
   * Client configuration for the Helidon gRPC client.
   * If this endpoint is discovered via the address book, it may not
   * necessarily have any special configuration set for the client.
   * But, if by other means (e.g. configuration file), then
   * it may have overrides for the default configuration for the client.
   * </pre>
   *
   * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7;</code>
   *
   * @return The clientGrpcConfig.
   */
  HelidonGrpcConfig getClientGrpcConfig();

  /**
   * <pre>
   * Client configuration for the Helidon gRPC client.
   * If this endpoint is discovered via the address book, it may not
   * necessarily have any special configuration set for the client.
   * But, if by other means (e.g. configuration file), then
   * it may have overrides for the default configuration for the client.
   * </pre>
   *
   * <code>.com.evnovia.hapi.network.HelidonGrpcConfig client_grpc_config = 7;</code>
   */
  HelidonGrpcConfigOrBuilder getClientGrpcConfigOrBuilder();

  /**
   * <pre>
   * If the Block Node service is bound to a different port from the
   * streaming port, this is the port to which we should connect when
   * making RPC invocations.
   * </pre>
   *
   * <code>.google.protobuf.Int32Value service_port = 8;</code>
   *
   * @return Whether the servicePort field is set.
   */
  boolean hasServicePort();

  /**
   * <pre>
   * If the Block Node service is bound to a different port from the
   * streaming port, this is the port to which we should connect when
   * making RPC invocations.
   * </pre>
   *
   * <code>.google.protobuf.Int32Value service_port = 8;</code>
   *
   * @return The servicePort.
   */
  com.google.protobuf.Int32Value getServicePort();

  /**
   * <pre>
   * If the Block Node service is bound to a different port from the
   * streaming port, this is the port to which we should connect when
   * making RPC invocations.
   * </pre>
   *
   * <code>.google.protobuf.Int32Value service_port = 8;</code>
   */
  com.google.protobuf.Int32ValueOrBuilder getServicePortOrBuilder();

  /**
   * <pre>
   * TLS configuration for streaming.
   * </pre>
   *
   * <code>.com.evnovia.hapi.network.BlockNodeTlsConfig streaming_tls = 9;</code>
   *
   * @return Whether the streamingTls field is set.
   */
  boolean hasStreamingTls();

  /**
   * <pre>
   * TLS configuration for streaming.
   * </pre>
   *
   * <code>.com.evnovia.hapi.network.BlockNodeTlsConfig streaming_tls = 9;</code>
   *
   * @return The streamingTls.
   */
  BlockNodeTlsConfig getStreamingTls();

  /**
   * <pre>
   * TLS configuration for streaming.
   * </pre>
   *
   * <code>.com.evnovia.hapi.network.BlockNodeTlsConfig streaming_tls = 9;</code>
   */
  BlockNodeTlsConfigOrBuilder getStreamingTlsOrBuilder();

  /**
   * <pre>
   * TLS configuration for gRPC services.
   * </pre>
   *
   * <code>.com.evnovia.hapi.network.BlockNodeTlsConfig service_tls = 10;</code>
   *
   * @return Whether the serviceTls field is set.
   */
  boolean hasServiceTls();

  /**
   * <pre>
   * TLS configuration for gRPC services.
   * </pre>
   *
   * <code>.com.evnovia.hapi.network.BlockNodeTlsConfig service_tls = 10;</code>
   *
   * @return The serviceTls.
   */
  BlockNodeTlsConfig getServiceTls();

  /**
   * <pre>
   * TLS configuration for gRPC services.
   * </pre>
   *
   * <code>.com.evnovia.hapi.network.BlockNodeTlsConfig service_tls = 10;</code>
   */
  BlockNodeTlsConfigOrBuilder getServiceTlsOrBuilder();
}
