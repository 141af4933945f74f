/*
 * Holds the protobuf file descriptor for the ledger configuration schema, plus a descriptor and a
 * field accessor table for each of its four message types: ledger configuration, throttles,
 * endpoint and service endpoint. Static initialization first checks the protobuf runtime version.
 * It then builds the file descriptor from the embedded serialized data, with the timestamp file's
 * descriptor as its dependency. Next it takes each message descriptor by index and pairs it with
 * the field names used for reflective access. The package-private fields let code in this package
 * reach those descriptors and tables, and extension registration adds nothing.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class ClprLedgerConfigurationOuterClass extends GeneratedFile {
    private ClprLedgerConfigurationOuterClass() {
    }

    static {
        // Fails class initialization if the protobuf runtime on the classpath cannot run code
        // declared for version 4.34.1.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 34,
                /* patch= */ 1,
                /* suffix= */ "",
                "ClprLedgerConfigurationOuterClass");
    }

    /**
     * The body is empty, so a registry passed in comes back unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Casts the full registry to its lite supertype and delegates, so both overloads behave the
     * same.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Set once, in the static block below, to message index 0; the accessor table after it is
     * built from this descriptor.
     */
    static final Descriptors.Descriptor
            internal_static_com_evnovia_hapi_node_state_clpr_ClprLedgerConfiguration_descriptor;
    /**
     * Maps the listed field names to reflective getters and setters for the ledger configuration
     * message.
     */
    static final
    GeneratedMessage.FieldAccessorTable
            internal_static_com_evnovia_hapi_node_state_clpr_ClprLedgerConfiguration_fieldAccessorTable;
    /**
     * Descriptor for message index 1, the throttles message, set in the static block.
     */
    static final Descriptors.Descriptor
            internal_static_com_evnovia_hapi_node_state_clpr_ClprThrottles_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable
            internal_static_com_evnovia_hapi_node_state_clpr_ClprThrottles_fieldAccessorTable;
    /**
     * Descriptor for message index 2, the endpoint message, set in the static block.
     */
    static final Descriptors.Descriptor
            internal_static_com_evnovia_hapi_node_state_clpr_ClprEndpoint_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable
            internal_static_com_evnovia_hapi_node_state_clpr_ClprEndpoint_fieldAccessorTable;
    /**
     * Descriptor for message index 3, the service endpoint message, set in the static block.
     */
    static final Descriptors.Descriptor
            internal_static_com_evnovia_hapi_node_state_clpr_ClprServiceEndpoint_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable
            internal_static_com_evnovia_hapi_node_state_clpr_ClprServiceEndpoint_fieldAccessorTable;

    /**
     * Returns the descriptor built in the static block; the first call triggers class
     * initialization if it has not yet run.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Assigned exactly once, in the second static block, which runs after the version check
     * because static initializers run in textual order.
     */
    private static final Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized file descriptor split into string pieces, where escape sequences stand for
        // raw bytes, so any edit must keep the content byte-exact.
        String[] descriptorData = {
                "\n3services/state/clpr/clpr_ledger_configuration.p"
                        + "roto\022\037com.evnovia.hapi.node.state.clpr\032\030"
                        + "services/timestamp.proto\"\226\002\n\027ClprLedgerC"
                        + "onfiguration\022\030\n\020protocol_version\030\001 \001(\r\022\020"
                        + "\n\010chain_id\030\002 \001(\t\022\027\n\017service_address\030\003 \001("
                        + "\014\022#\n\ttimestamp\030\004 \001(\0132\020.proto.Timestamp\022A"
                        + "\n\tthrottles\030\005 \001(\0132..com.evnovia.hapi.node"
                        + ".state.clpr.ClprThrottles\022\034\n\024initial_trus"
                        + "t_anchor\030\007 \001(\014\022\037\n\027initial_trust_anchor_i"
                        + "d\030\010 \001(\014J\004\010\006\020\007R\tendpoints\"\332\001\n\rClprThrottle"
                        + "s\022\037\n\027max_messages_per_bundle\030\001 \001(\r\022!\n\031max"
                        + "_message_payload_bytes\030\002 \001(\r\022\033\n\023max_gas_"
                        + "per_message\030\003 \001(\004\022\027\n\017max_queue_depth\030\004 \001"
                        + "(\r\022\026\n\016max_sync_bytes\030\005 \001(\004\022\033\n\023max_local_"
                        + "endpoints\030\006 \001(\r\022\032\n\022max_peer_endpoints\030\007 \001"
                        + "(\r\"\213\001\n\014ClprEndpoint\022N\n\020service_endpoint\030"
                        + "\001 \001(\01324.com.evnovia.hapi.node.state.clpr.C"
                        + "lprServiceEndpoint\022\027\n\017tls_certificate\030\002 "
                        + "\001(\014\022\022\n\naccount_id\030\003 \001(\014\"7\n\023ClprServiceEndp"
                        + "oint\022\022\n\nip_address\030\001 \001(\t\022\014\n\004port\030\002 \001(\rB&\n"
                        + "\"com.evretor.api.proto.javaP\001b\006pr"
                        + "oto3"
        };
        // Parses the bytes and links type references against the dependency array, which must
        // supply every file the data imports.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                TimestampOuterClass.getDescriptor(),
                        });
        // Indices 0 to 3 must follow the order in which messages are declared in the data, or
        // descriptors would pair with the wrong name lists.
        internal_static_com_evnovia_hapi_node_state_clpr_ClprLedgerConfiguration_descriptor =
                getDescriptor().getMessageType(0);
        // Seven names, one per field of this message, matching field numbers 1 to 5, 7 and 8 in
        // declaration order.
        internal_static_com_evnovia_hapi_node_state_clpr_ClprLedgerConfiguration_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_com_evnovia_hapi_node_state_clpr_ClprLedgerConfiguration_descriptor,
                new String[]{"ProtocolVersion", "ChainId", "ServiceAddress", "Timestamp", "Throttles",
                        "InitialTrustAnchor", "InitialTrustAnchorId",});
        internal_static_com_evnovia_hapi_node_state_clpr_ClprThrottles_descriptor =
                getDescriptor().getMessageType(1);
        // Seven names for the throttle limits, again in declaration order.
        internal_static_com_evnovia_hapi_node_state_clpr_ClprThrottles_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_com_evnovia_hapi_node_state_clpr_ClprThrottles_descriptor,
                new String[]{"MaxMessagesPerBundle", "MaxMessagePayloadBytes", "MaxGasPerMessage", "MaxQueueDepth",
                        "MaxSyncBytes", "MaxLocalEndpoints", "MaxPeerEndpoints",});
        internal_static_com_evnovia_hapi_node_state_clpr_ClprEndpoint_descriptor =
                getDescriptor().getMessageType(2);
        // Three names for the endpoint message's fields.
        internal_static_com_evnovia_hapi_node_state_clpr_ClprEndpoint_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_com_evnovia_hapi_node_state_clpr_ClprEndpoint_descriptor,
                new String[]{"ServiceEndpoint", "TlsCertificate", "AccountId",});
        internal_static_com_evnovia_hapi_node_state_clpr_ClprServiceEndpoint_descriptor =
                getDescriptor().getMessageType(3);
        // Two names for the service endpoint's address and port.
        internal_static_com_evnovia_hapi_node_state_clpr_ClprServiceEndpoint_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_com_evnovia_hapi_node_state_clpr_ClprServiceEndpoint_descriptor,
                new String[]{"IpAddress", "Port",});
        // Resolves features on every descriptor in the file and makes them immutable; this runs
        // last, after every accessor table exists.
        descriptor.resolveAllFeaturesImmutable();
        // Touches the dependency's descriptor again, so its class is sure to be initialized.
        TimestampOuterClass.getDescriptor();
    }
}
