package com.evnovia.node.internal.network.legacy;

public final class BlockNodeConnections extends com.google.protobuf.GeneratedFile {
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_evnovia_hapi_network_BlockNodeConfig_descriptor;
    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_evnovia_hapi_network_BlockNodeConfig_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_evnovia_hapi_network_HelidonHttpConfig_descriptor;
    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_evnovia_hapi_network_HelidonHttpConfig_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_evnovia_hapi_network_HelidonGrpcConfig_descriptor;
    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_evnovia_hapi_network_HelidonGrpcConfig_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_evnovia_hapi_network_BlockNodeConnectionInfo_descriptor;
    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_evnovia_hapi_network_BlockNodeConnectionInfo_fieldAccessorTable;

    private BlockNodeConnections() {}

    static {
        com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
                com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 34,
                /* patch= */ 0,
                /* suffix= */ "",
                "BlockNodeConnections");
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {}

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static final com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {
            "\n"
                    + "$network/block_node_connections.proto\u0012\u0017com.evnovia.hap"
                    + "i.network\u001a\u001egoogle/protobuf/wrappers."
                    + "proto\"\u0099\u0003\n"
                    + "\u000fBlockNodeConfig\u0012\u000f\n"
                    + "\u0007address\u0018\u0001 \u0001(\t\u0012\u0016\n"
                    + "\u000estreaming_port\u0018\u0002 \u0001(\u0005\u0012\u0010\n"
                    + "\bpriority\u0018\u0003 \u0001(\u0005\u0012C\n"
                    + "\u001dmessage_size_soft_limit_bytes\u0018\u0004 \u0001(\u000b2\u001c.google.protobuf.UInt64Value"
                    + "\u0012C\n"
                    + "\u001dmessage_size_hard_limit_bytes\u0018\u0005 \u0001(\u000b2\u001c.google.protobuf.UInt"
                    + "64Value\u0012F\n"
                    + "\u0012client_http_config\u0018\u0006 \u0001(\u000b2*.c"
                    + "om.evnovia.hapi.network.HelidonHttpConfig\u0012F\n"
                    + "\u0012client_grpc_config\u0018\u0007 \u0001(\u000b2*.com.hedera.hapi."
                    + "network.HelidonGrpcConfig\u00121\n"
                    + "\fservice_port\u0018\b \u0001(\u000b2\u001b.google.protobuf."
                    + "Int32Value\"\u00be\u0003\n"
                    + "\u0011HelidonHttpConfig\u0012@\n"
                    + "\u001aflow_control_block_timeout\u0018\u0001 \u0001(\u000b2\u001c.google."
                    + "protobuf.StringValue\u00128\n"
                    + "\u0013initial_window_size\u0018\u0002 \u0001(\u000b2\u001b."
                    + "google.protobuf.Int32Value\u00123\n"
                    + "\u000emax_frame_size\u0018\u0003 \u0001(\u000b2\u001b.google."
                    + "protobuf.Int32Value\u00129\n"
                    + "\u0014max_header_list_size\u0018\u0004 \u0001(\u000b2\u001b.google"
                    + ".protobuf.Int64Value\u0012*\n"
                    + "\u0004name\u0018\u0005 \u0001(\u000b2\u001c.google.protobuf.StringValue\u0012(\n"
                    + "\u0004ping\u0018\u0006 \u0001(\u000b2\u001a.google.protobuf.BoolValue\u00122\n"
                    + "\fping_timeout\u0018\u0007 \u0001(\u000b2\u001c.google.protobuf.StringValue\u00123\n"
                    + "\u000fprior_knowledge\u0018\b \u0001(\u000b2\u001a.google.protobuf."
                    + "BoolValue\"\u00a1\u0002\n"
                    + "\u0011HelidonGrpcConfig\u0012;\n"
                    + "\u0017abort_poll_time_expired\u0018\u0001 \u0001(\u000b2\u001a.google.protob"
                    + "uf.BoolValue\u00126\n"
                    + "\u0010heartbeat_period\u0018\u0002 \u0001(\u000b2\u001c.google.protobuf.S"
                    + "tringValue\u00125\n"
                    + "\u0010init_buffer_size\u0018\u0003 \u0001(\u000b2\u001b.google.protobuf."
                    + "Int32Value\u0012*\n"
                    + "\u0004name\u0018\u0004 \u0001(\u000b2\u001c.google.protobuf.StringValue\u00124\n"
                    + "\u000epoll_wait_time\u0018\u0005 \u0001(\u000b2\u001c.google.protobu"
                    + "f.StringValue\"R\n"
                    + "\u0017BlockNodeConnectionInfo\u00127\n"
                    + "\u0005nodes\u0018\u0001 \u0003(\u000b2(.com.hedera.hapi.ne"
                    + "twork.BlockNodeConfigB+\n"
                    + "'com.evnovia.node.internal.network.legacyP\u0001b\u0006proto3"
        };
        descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[] {
                    com.google.protobuf.WrappersProto.getDescriptor(),
                });
        internal_static_com_evnovia_hapi_network_BlockNodeConfig_descriptor =
                getDescriptor().getMessageType(0);
        internal_static_com_evnovia_hapi_network_BlockNodeConfig_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_com_evnovia_hapi_network_BlockNodeConfig_descriptor,
                        new java.lang.String[] {
                            "Address",
                            "StreamingPort",
                            "Priority",
                            "MessageSizeSoftLimitBytes",
                            "MessageSizeHardLimitBytes",
                            "ClientHttpConfig",
                            "ClientGrpcConfig",
                            "ServicePort",
                        });
        internal_static_com_evnovia_hapi_network_HelidonHttpConfig_descriptor =
                getDescriptor().getMessageType(1);
        internal_static_com_evnovia_hapi_network_HelidonHttpConfig_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_com_evnovia_hapi_network_HelidonHttpConfig_descriptor,
                        new java.lang.String[] {
                            "FlowControlBlockTimeout",
                            "InitialWindowSize",
                            "MaxFrameSize",
                            "MaxHeaderListSize",
                            "Name",
                            "Ping",
                            "PingTimeout",
                            "PriorKnowledge",
                        });
        internal_static_com_evnovia_hapi_network_HelidonGrpcConfig_descriptor =
                getDescriptor().getMessageType(2);
        internal_static_com_evnovia_hapi_network_HelidonGrpcConfig_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_com_evnovia_hapi_network_HelidonGrpcConfig_descriptor,
                        new java.lang.String[] {
                            "AbortPollTimeExpired", "HeartbeatPeriod", "InitBufferSize", "Name", "PollWaitTime",
                        });
        internal_static_com_evnovia_hapi_network_BlockNodeConnectionInfo_descriptor =
                getDescriptor().getMessageType(3);
        internal_static_com_evnovia_hapi_network_BlockNodeConnectionInfo_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_com_evnovia_hapi_network_BlockNodeConnectionInfo_descriptor,
                        new java.lang.String[] {
                            "Nodes",
                        });
        descriptor.resolveAllFeaturesImmutable();
        com.google.protobuf.WrappersProto.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
