/*
 * Holds the protobuf file descriptor for the PendingProof message and the reflection table that
 * maps its six fields to accessor names. One static initializer checks the protobuf runtime
 * against the gencode level given to it. A second parses the embedded serialized descriptor
 * together with the descriptors of its two imported files, takes the message type at index 0, and
 * builds the accessor table from it. Callers reach the result through getDescriptor, and no
 * extensions are registered.
 */
package com.evnovia.node.internal.network.legacy;

public final class PendingProofOuterClass  extends com.google.protobuf.GeneratedFile {
  private PendingProofOuterClass() {}
  static {
    // Throws during class initialization if the protobuf runtime on the classpath is incompatible
    // with the given major, minor and patch level, so a mismatch surfaces before any descriptor is
    // built.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
        com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 34,
        /* patch= */ 0,
        /* suffix= */ "",
        "PendingProofOuterClass");
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * The full-registry overload only casts down to the lite overload, so both end up registering
   * nothing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_node_internal_network_PendingProof_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_node_internal_network_PendingProof_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor split into concatenated literals; only
    // internalBuildGeneratedFileFrom parses these bytes.
    String[] descriptorData = {
      "\n\033network/pending_proof.proto\022 com.hede" +
      "ra.node.internal.network\032\036block/stream/s" +
      "tate_proof.proto\032\030services/timestamp.pro" +
      "to\"\377\001\n\014PendingProof\022\r\n\005block\030\001 \001(\004\022\022\n\nb" +
      "lock_hash\030\002 \001(\014\022&\n\036start_of_block_state_" +
      "root_hash\030\003 \001(\014\022\033\n\023previous_block_hash\030" +
      "\004 \001(\014\022)\n\017block_timestamp\030\005 \001(\0132\020.proto.T" +
      "imestamp\022\\\n#sibling_hashes_from_prev_blo" +
      "ck_root\030\006 \003(\0132/.com.evnovia.hapi.block.st" +
      "ream.MerkleSiblingHashB+\n\'com.evnovia.nod" +
      "e.internal.network.legacyP\001b\006proto3"
    };
    // The two dependency descriptors are supplied here so that the message's field types, the
    // timestamp and the repeated sibling-hash message, can be resolved while the file is built.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evnovia.hapi.block.stream.protoc.StateProofOuterClass.getDescriptor(),
          com.evretor.api.proto.java.TimestampOuterClass.getDescriptor(),
        });
    internal_static_com_evnovia_node_internal_network_PendingProof_descriptor =
      getDescriptor().getMessageType(0);
    // The names must stay in the same order as the message's fields, because the table pairs each
    // field with the name at the same index to find its accessor methods reflectively.
    internal_static_com_evnovia_node_internal_network_PendingProof_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_node_internal_network_PendingProof_descriptor,
        new String[] { "Block", "BlockHash", "StartOfBlockStateRootHash", "PreviousBlockHash", "BlockTimestamp", "SiblingHashesFromPrevBlockRoot", });
    descriptor.resolveAllFeaturesImmutable();
    com.evnovia.hapi.block.stream.protoc.StateProofOuterClass.getDescriptor();
    com.evretor.api.proto.java.TimestampOuterClass.getDescriptor();
  }

}
