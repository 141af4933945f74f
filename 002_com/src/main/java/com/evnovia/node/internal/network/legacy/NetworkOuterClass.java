package com.evnovia.node.internal.network.legacy;

public final class NetworkOuterClass extends com.google.protobuf.GeneratedFile {
    private NetworkOuterClass() {}

    static {
        com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
                com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 34,
                /* patch= */ 0,
                /* suffix= */ "",
                "NetworkOuterClass");
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {}

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    static final com.google.protobuf.Descriptors.Descriptor internal_static_com_evnovia_node_internal_network_Network_descriptor;

    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_evnovia_node_internal_network_Network_fieldAccessorTable;

    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_evnovia_node_internal_network_TssMetadata_descriptor;

    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_evnovia_node_internal_network_TssMetadata_fieldAccessorTable;

    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_evnovia_node_internal_network_NodeTssMetadata_descriptor;

    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_evnovia_node_internal_network_NodeTssMetadata_fieldAccessorTable;

    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_evnovia_node_internal_network_NodeMetadata_descriptor;

    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_com_evnovia_node_internal_network_NodeMetadata_fieldAccessorTable;

    private static final com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static {
        java.lang.String[] descriptorData = {"\n"
                        + "\u0015network/network.proto\u0012 com.evnovia.node."
                        + "internal.network\u001a%services/state/addressbo"
                        + "ok/node.proto\u001a&services/state/hints/hints_"
                        + "types.proto\u001a*services/state/history/histo"
                        + "ry_types.proto\u001a\"services/state/roster/ros"
                        + "ter.proto\"\u00fc\u0001\n"
                        + "\u0007Network\u0012E\n"
                        + "\rnode_metadata\u0018\u0001 \u0003(\u000b2..com.hed"
                        + "era.node.internal.network.NodeMetadata\u0012\u0011"
                        + "\n"
                        + "\tledger_id\u0018\u0003 \u0001(\f\u0012C\n"
                        + "\ftss_metadata\u0018\u0004 \u0001(\u000b2-.co"
                        + "m.evnovia.node.internal.network.TssMetadata\u0012"
                        + "L\n"
                        + "\u0011node_tss_metadata\u0018\u0005 \u0003(\u000b21"
                        + ".com.evnovia.node.internal.network.NodeTssMetad"
                        + "ataJ\u0004\b\u0002\u0010\u0003\"\u00cd\u0002\n"
                        + "\u000bTssMetadata\u0012=\n"
                        + "\tcrs_state\u0018\u0001 \u0001(\u000b2*.com.h"
                        + "edera.hapi.node.state.hints.CRSState\u0012V\n"
                        + "\u0019active_hints_construction\u0018\u0002 \u0001(\u000b23.com.hedera.hapi.n"
                        + "ode.state.hints.HintsConstruction\u0012_\n"
                        + "\u0019active_proof_construction\u0018\u0003 \u0001(\u000b2<.co"
                        + "m.evnovia.hapi.node.state.history.HistoryProofC"
                        + "onstruction\u0012&\n"
                        + "\u001ehistory_proof_verification_key\u0018\u0004 \u0001(\f\u0012\u001e\n"
                        + "\u0016wraps_proving_key_hash\u0018\u0005 \u0001(\f\"\u00ad\u0001\n"
                        + "\u000fNodeTssMetadata\u0012\u000f\n"
                        + "\u0007node_id\u0018\u0001 \u0001(\u0004\u0012\u0010\n"
                        + "\bparty_id\u0018\u0002 \u0001(\r\u0012\u0012\n"
                        + "\n"
                        + "tss_weight\u0018\u0003 \u0001(\u0004\u0012\u0011\n"
                        + "\thints_key\u0018\u0004 \u0001(\f\u0012\u0017\n"
                        + "\u000fbls_private_key\u0018\u0005 \u0001(\f\u0012\u001a\n"
                        + "\u0012schnorr_public_key\u0018\u0006 \u0001(\f\u0012\u001b\n"
                        + "\u0013schnorr_private_key\u0018\u0007 \u0001(\f\"\u0096\u0001\n"
                        + "\fNodeMetadata\u0012D\n"
                        + "\froster_entry\u0018\u0001 \u0001(\u000b2..com.hede"
                        + "ra.hapi.node.state.roster.RosterEntry\u0012:\n"
                        + "\u0004node\u0018\u0002 \u0001(\u000b2,.com.hedera.hapi"
                        + ".node.state.addressbook.NodeJ\u0004\b\u0003\u0010\u0004B+\n"
                        + "'com.evnovia.node.internal.network.legacyP\u0001b\u0006proto3"
                };
        descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[] {
                    com.evretor.api.proto.java.NodeOuterClass.getDescriptor(),
                    com.evretor.api.proto.java.HintsTypes.getDescriptor(),
                    com.evretor.api.proto.java.HistoryTypes.getDescriptor(),
                    com.evretor.api.proto.java.RosterOuterClass.getDescriptor(),
                });
        internal_static_com_evnovia_node_internal_network_Network_descriptor =
                getDescriptor().getMessageType(0);
        internal_static_com_evnovia_node_internal_network_Network_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_com_evnovia_node_internal_network_Network_descriptor,
                        new java.lang.String[] {
                            "NodeMetadata", "LedgerId", "TssMetadata", "NodeTssMetadata",
                        });
        internal_static_com_evnovia_node_internal_network_TssMetadata_descriptor =
                getDescriptor().getMessageType(1);
        internal_static_com_evnovia_node_internal_network_TssMetadata_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_com_evnovia_node_internal_network_TssMetadata_descriptor,
                        new java.lang.String[] {
                            "CrsState",
                            "ActiveHintsConstruction",
                            "ActiveProofConstruction",
                            "HistoryProofVerificationKey",
                            "WrapsProvingKeyHash",
                        });
        internal_static_com_evnovia_node_internal_network_NodeTssMetadata_descriptor =
                getDescriptor().getMessageType(2);
        internal_static_com_evnovia_node_internal_network_NodeTssMetadata_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_com_evnovia_node_internal_network_NodeTssMetadata_descriptor,
                        new java.lang.String[] {
                            "NodeId",
                            "PartyId",
                            "TssWeight",
                            "HintsKey",
                            "BlsPrivateKey",
                            "SchnorrPublicKey",
                            "SchnorrPrivateKey",
                        });
        internal_static_com_evnovia_node_internal_network_NodeMetadata_descriptor =
                getDescriptor().getMessageType(3);
        internal_static_com_evnovia_node_internal_network_NodeMetadata_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_com_evnovia_node_internal_network_NodeMetadata_descriptor, new java.lang.String[] {
                            "RosterEntry", "Node",
                        });
        descriptor.resolveAllFeaturesImmutable();
        com.evretor.api.proto.java.NodeOuterClass.getDescriptor();
        com.evretor.api.proto.java.HintsTypes.getDescriptor();
        com.evretor.api.proto.java.HistoryTypes.getDescriptor();
        com.evretor.api.proto.java.RosterOuterClass.getDescriptor();
    }

    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
