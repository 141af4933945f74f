/*
 * Builds at class load the protobuf file descriptor for a message carrying a block number and two
 * hashes, plus the reflection accessor table its generated message class reads. The static block
 * checks the runtime version, parses the embedded serialized descriptor with no imported files,
 * selects message type 0, and binds three field names to it before freezing feature resolution.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

// Protobuf Java Version: 4.34.1
public final class MigrationWrappedHashesOuterClass extends GeneratedFile {
  private MigrationWrappedHashesOuterClass() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The cast picks the lite overload; without it the call would resolve back to this method and
    // recurse.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  static final Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_state_blockrecords_MigrationWrappedHashes_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_state_blockrecords_MigrationWrappedHashes_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final Descriptors.FileDescriptor
      descriptor;
  static {
    // Fails class initialization when the protobuf runtime is incompatible with code generated for
    // this version, so no descriptor is built.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "MigrationWrappedHashesOuterClass");
    String[] descriptorData = {
      "\n:services/state/blockrecords/migration_wrapped_hashes.proto\022(co" +
      "m.evnovia.hapi.node.state.blockrecords\"u\n\026" +
      "MigrationWrappedHashes\022\024\n\014block_number\030\001 " +
      "\001(\004\022 \n\030consensus_timestamp_hash\030\002 \001(\014\022#\n\033" +
      "output_items_tree_root_hash\030\003 \001(\014B\036\n\032com." +
      "evretor.api.proto.javaP\001b\006proto3"
    };
    // The empty dependency array means the descriptor may reference no other file's types; a
    // reference to one would make building fail.
    descriptor =
      Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
          new Descriptors.FileDescriptor[] {
          });
    // Index 0 is the first message type declared in the serialized descriptor, the only one this
    // class extracts.
    internal_static_com_evnovia_hapi_node_state_blockrecords_MigrationWrappedHashes_descriptor =
      getDescriptor().getMessageType(0);
    // Names are camel-cased in field order; a name with no matching generated accessor would make
    // reflection fail here.
    internal_static_com_evnovia_hapi_node_state_blockrecords_MigrationWrappedHashes_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_state_blockrecords_MigrationWrappedHashes_descriptor,
        new String[] { "BlockNumber", "ConsensusTimestampHash", "OutputItemsTreeRootHash", });
    // Called after the accessor table is built, so the file's feature settings are fixed before
    // any message uses them.
    descriptor.resolveAllFeaturesImmutable();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
