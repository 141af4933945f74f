package com.evnovia.node.internal.network.legacy;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;
import com.evnovia.hapi.block.stream.protoc.StateProofOuterClass;
import com.evretor.api.proto.java.TimestampOuterClass;

/**
 * Holds the file descriptor for `network/pending_proof.proto`, which defines the `PendingProof` message.
 */
public final class PendingProofOuterClass extends GeneratedFile {

    private PendingProofOuterClass() {}

    public static void registerAllExtensions(ExtensionRegistryLite registry) {}

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    static final Descriptors.Descriptor internal_static_com_evnovia_node_internal_network_PendingProof_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_com_evnovia_node_internal_network_PendingProof_fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static final Descriptors.FileDescriptor descriptor;

    static {
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 34,
                /* patch= */ 1,
                /* suffix= */ "",
                "PendingProofOuterClass");
        String[] descriptorData = {
            "\n"
                    + "\u001bnetwork/pending_proof.proto\u0012 com.hedera.node.internal.network\u001a\u001eblock/stream/state_proof.proto\u001a\u0018services/timestamp.proto\"ÿ\u0001\n"
                    + "\fPendingProof\u0012\r\n"
                    + "\u0005block\u0018\u0001 \u0001(\u0004\u0012\u0012\n"
                    + "\n"
                    + "block_hash\u0018\u0002 \u0001(\f\u0012&\n"
                    + "\u001estart_of_block_state_root_hash\u0018\u0003 \u0001(\f\u0012\u001b\n"
                    + "\u0013previous_block_hash\u0018\u0004 \u0001(\f\u0012)\n"
                    + "\u000fblock_timestamp\u0018\u0005 \u0001(\u000b2\u0010.proto.Timestamp\u0012\\\n"
                    + "#sibling_hashes_from_prev_block_root\u0018\u0006 \u0003(\u000b2/.com.evnovia.hapi.block.stream.MerkleSiblingHashB+\n"
                    + "'com.evnovia.node.internal.network.legacyP\u0001b\u0006proto3"
        };
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData,
                new Descriptors.FileDescriptor[] {StateProofOuterClass.getDescriptor(), TimestampOuterClass.getDescriptor()});
        internal_static_com_evnovia_node_internal_network_PendingProof_descriptor = getDescriptor().getMessageType(0);
        internal_static_com_evnovia_node_internal_network_PendingProof_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                internal_static_com_evnovia_node_internal_network_PendingProof_descriptor,
                new String[] {
                    "Block",
                    "BlockHash",
                    "StartOfBlockStateRootHash",
                    "PreviousBlockHash",
                    "BlockTimestamp",
                    "SiblingHashesFromPrevBlockRoot",
                });
        descriptor.resolveAllFeaturesImmutable();
        StateProofOuterClass.getDescriptor();
        TimestampOuterClass.getDescriptor();
    }
}
