/*
 * Builds, once per class load, the protobuf file descriptor for five message types:
 * BlockNodeConfig, BlockNodeTlsConfig, HelidonHttpConfig, HelidonGrpcConfig and
 * BlockNodeConnectionInfo. It also builds a descriptor and a field accessor table for each of
 * them. The first static block checks the protobuf runtime, and the second parses the serialized
 * descriptor data, links it to the wrappers descriptor and then derives each message's descriptor
 * by its index. All of this is static final state that is set only inside the static blocks and
 * shared across the process, and getDescriptor is how outside code reads the file descriptor.
 */
package com.evnovia.node.internal.network.legacy;

public final class BlockNodeConnections extends com.google.protobuf.GeneratedFile {
  /**
   * The private constructor blocks instantiation, because the class only holds static members.
   */
  private BlockNodeConnections() {}
  /**
   * Assigned in the second static block as message type 0, and package-private so other classes in
   * this package can read it.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_network_BlockNodeConfig_descriptor;
  /**
   * Pairs the matching descriptor with accessor names, so it can only be built after that
   * descriptor has been assigned.
   */
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_network_BlockNodeConfig_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_network_BlockNodeTlsConfig_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_network_BlockNodeTlsConfig_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_network_HelidonHttpConfig_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_network_HelidonHttpConfig_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_network_HelidonGrpcConfig_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_network_HelidonGrpcConfig_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_network_BlockNodeConnectionInfo_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_network_BlockNodeConnectionInfo_fieldAccessorTable;
  /**
   * Private and assigned once in the static block, and it is exposed only through getDescriptor.
   */
  private static final com.google.protobuf.Descriptors.FileDescriptor
    descriptor;

  /**
   * The body is empty, so calling this leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * ExtensionRegistry is a subclass of ExtensionRegistryLite, so this overload casts and
   * delegates, and both entry points behave the same.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * The JVM finishes both static blocks before any static method runs, so this never returns an
   * unassigned descriptor.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }

  static {
    // Static initializers run in textual order, so a runtime that rejects these version numbers
    // fails class initialization before any descriptor parsing starts.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "BlockNodeConnections");
  }
  static {
    // Escaped bytes of the serialized file descriptor, split into literals that are joined at
    // compile time. Changing any byte changes the parsed schema, including the field numbers and
    // the message order that the index lookups below depend on.
    String[] descriptorData = {
      "\n$network/block_node_connections.proto\022\030" +
      "com.evnovia.hapi.network\032\036google/protobuf" +
      "/wrappers.proto\"\243\004\n\017BlockNodeConfig\022\017\n\007" +
      "address\030\001 \001(\t\022\026\n\016streaming_port\030\002 \001(\005\022\020" +
      "\n\010priority\030\003 \001(\005\022C\n\035message_size_soft_l" +
      "imit_bytes\030\004 \001(\0132\034.google.protobuf.UInt6" +
      "4Value\022C\n\035message_size_hard_limit_bytes\030" +
      "\005 \001(\0132\034.google.protobuf.UInt64Value\022G\n\022c" +
      "lient_http_config\030\006 \001(\0132+.com.evnovia.hap" +
      "i.network.HelidonHttpConfig\022G\n\022client_gr" +
      "pc_config\030\007 \001(\0132+.com.evnovia.hapi.networ" +
      "k.HelidonGrpcConfig\0221\n\014service_port\030\010 \001(" +
      "\0132\033.google.protobuf.Int32Value\022C\n\rstream" +
      "ing_tls\030\t \001(\0132,.com.evnovia.hapi.network." +
      "BlockNodeTlsConfig\022A\n\013service_tls\030\n \001(\0132" +
      ",.com.evnovia.hapi.network.BlockNodeTlsCo" +
      "nfig\"_\n\022BlockNodeTlsConfig\022\017\n\007enabled\030\001 " +
      "\001(\b\0228\n\022certificate_sha384\030\002 \001(\0132\034.google." +
      "protobuf.StringValue\"\276\003\n\021HelidonHttpConf" +
      "ig\022@\n\032flow_control_block_timeout\030\001 \001(\0132\034" +
      ".google.protobuf.StringValue\0228\n\023initial_" +
      "window_size\030\002 \001(\0132\033.google.protobuf.Int3" +
      "2Value\0223\n\016max_frame_size\030\003 \001(\0132\033.google." +
      "protobuf.Int32Value\0229\n\024max_header_list_s" +
      "ize\030\004 \001(\0132\033.google.protobuf.Int64Value\022*\n" +
      "\004name\030\005 \001(\0132\034.google.protobuf.StringValu" +
      "e\022(\n\004ping\030\006 \001(\0132\032.google.protobuf.BoolVa" +
      "lue\0222\n\014ping_timeout\030\007 \001(\0132\034.google.proto" +
      "buf.StringValue\0223\n\017prior_knowledge\030\010 \001(\0132" +
      "\032.google.protobuf.BoolValue\"\241\002\n\021HelidonG" +
      "rpcConfig\022;\n\027abort_poll_time_expired\030\001 \001" +
      "(\0132\032.google.protobuf.BoolValue\0226\n\020heartb" +
      "eat_period\030\002 \001(\0132\034.google.protobuf.Strin" +
      "gValue\0225\n\020init_buffer_size\030\003 \001(\0132\033.googl" +
      "e.protobuf.Int32Value\022*\n\004name\030\004 \001(\0132\034.go" +
      "ogle.protobuf.StringValue\0224\n\016poll_wait_t" +
      "ime\030\005 \001(\0132\034.google.protobuf.StringValue\"" +
      "S\n\027BlockNodeConnectionInfo\0228\n\005nodes\030\001 \003" +
      "(\0132).com.evnovia.hapi.network.BlockNodeCo" +
      "nfigB,\n(com.evnovia.node.internal.network" +
      ".legacyP\001b\006proto3"
    };
    // Parses the data and resolves type references against the dependency array. The wrappers
    // descriptor must be listed because fields such as message_size_soft_limit_bytes (UInt64Value)
    // and service_port (Int32Value) use wrapper types.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.google.protobuf.WrappersProto.getDescriptor(),
        });
    // Indices 0 to 4 follow the order in which message types appear in the descriptor data. A
    // mismatch would pair a descriptor with another message's accessor names.
    internal_static_com_evnovia_hapi_network_BlockNodeConfig_descriptor =
      getDescriptor().getMessageType(0);
    // Accessor names are listed in field order, ten of them for fields 1 to 10. For example,
    // "Address" corresponds to getAddress and getAddressBytes, and "ServicePort" to hasServicePort
    // and getServicePort. The trailing comma inside the array initializer is legal Java.
    internal_static_com_evnovia_hapi_network_BlockNodeConfig_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
          internal_static_com_evnovia_hapi_network_BlockNodeConfig_descriptor,
          new String[] { "Address", "StreamingPort", "Priority", "MessageSizeSoftLimitBytes", "MessageSizeHardLimitBytes", "ClientHttpConfig", "ClientGrpcConfig", "ServicePort", "StreamingTls", "ServiceTls", });
    internal_static_com_evnovia_hapi_network_BlockNodeTlsConfig_descriptor =
      getDescriptor().getMessageType(1);
    // Two names, matching the two fields of the TLS config message.
    internal_static_com_evnovia_hapi_network_BlockNodeTlsConfig_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
          internal_static_com_evnovia_hapi_network_BlockNodeTlsConfig_descriptor,
          new String[] { "Enabled", "CertificateSha384", });
    // Message type 2, the third entry in the descriptor data.
    internal_static_com_evnovia_hapi_network_HelidonHttpConfig_descriptor =
      getDescriptor().getMessageType(2);
    // Eight names, one for each field of the HTTP client config.
    internal_static_com_evnovia_hapi_network_HelidonHttpConfig_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
          internal_static_com_evnovia_hapi_network_HelidonHttpConfig_descriptor,
          new String[] { "FlowControlBlockTimeout", "InitialWindowSize", "MaxFrameSize", "MaxHeaderListSize", "Name", "Ping", "PingTimeout", "PriorKnowledge", });
    internal_static_com_evnovia_hapi_network_HelidonGrpcConfig_descriptor =
      getDescriptor().getMessageType(3);
    // Five names, one for each field of the gRPC client config.
    internal_static_com_evnovia_hapi_network_HelidonGrpcConfig_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
          internal_static_com_evnovia_hapi_network_HelidonGrpcConfig_descriptor,
          new String[] { "AbortPollTimeExpired", "HeartbeatPeriod", "InitBufferSize", "Name", "PollWaitTime", });
    // Message type 4, whose single repeated field holds BlockNodeConfig entries.
    internal_static_com_evnovia_hapi_network_BlockNodeConnectionInfo_descriptor =
      getDescriptor().getMessageType(4);
    internal_static_com_evnovia_hapi_network_BlockNodeConnectionInfo_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
          internal_static_com_evnovia_hapi_network_BlockNodeConnectionInfo_descriptor,
          new String[] { "Nodes", });
    // Runs after all descriptors and tables are built, so feature resolution covers every message
    // type before the descriptor is frozen.
    descriptor.resolveAllFeaturesImmutable();
    com.google.protobuf.WrappersProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
