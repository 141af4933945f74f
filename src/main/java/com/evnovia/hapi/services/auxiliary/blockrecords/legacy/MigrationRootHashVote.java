/*
 * Holds the protobuf file descriptor for a message with three fields (a previous wrapped record
 * block root hash, a list of intermediate previous block root hashes and a leaf count) and the
 * reflection tables its message class uses. Static blocks run once at class load: a runtime
 * version check, then the descriptor is built from embedded data, and the message descriptor and
 * field accessor table are derived from it. No extensions are declared, so registration does
 * nothing.
 */
package com.evnovia.hapi.services.auxiliary.blockrecords.legacy;

public final class MigrationRootHashVote extends com.google.protobuf.GeneratedFile {
    private MigrationRootHashVote() {}
    static {
        // Throws at class load when the protobuf runtime is incompatible with 4.34.1, so a
        // mismatch surfaces here rather than during parsing.
        com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
          /* major= */ 4,
          /* minor= */ 34,
          /* patch= */ 1,
          /* suffix= */ "",
          "MigrationRootHashVote");
    }
    public static void registerAllExtensions(
        com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
        com.google.protobuf.ExtensionRegistry registry) {
      // The cast selects the Lite overload; without it this call would recurse into itself.
      registerAllExtensions(
          (com.google.protobuf.ExtensionRegistryLite) registry);
    }
    static final com.google.protobuf.Descriptors.Descriptor
      internal_static_com_evnovia_hapi_services_auxiliary_blockrecords_MigrationRootHashVoteTransactionBody_descriptor;
    static final 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internal_static_com_evnovia_hapi_services_auxiliary_blockrecords_MigrationRootHashVoteTransactionBody_fieldAccessorTable;

    public static com.google.protobuf.Descriptors.FileDescriptor
        getDescriptor() {
      return descriptor;
    }
    private static final com.google.protobuf.Descriptors.FileDescriptor
        descriptor;
    static {
      // Escapes here are raw bytes of the serialized descriptor, so the literals must not be
      // edited by hand.
      String[] descriptorData = {
        "\n>services/auxiliary/blockrecords/migrat" +
        "ion_root_hash_vote.proto\0220com.evnovia.hap" +
        "i.services.auxiliary.blockrecords\"\305\001\n$Mi" +
        "grationRootHashVoteTransactionBody\022/\n\'pr" +
        "evious_wrapped_record_block_root_hash\030\001" +
        " \001(\014\0227\n/wrapped_intermediate_previous_bl" +
        "ock_root_hashes\030\002 \003(\014\0223\n+wrapped_interme" +
        "diate_block_roots_leaf_count\030\003 \001(\004B;\n7co" +
        "m.evnovia.hapi.services.auxiliary.blockrec" +
        "ords.legacyP\001b\006proto3"
      };
      descriptor = com.google.protobuf.Descriptors.FileDescriptor
          .internalBuildGeneratedFileFrom(descriptorData,
            new com.google.protobuf.Descriptors.FileDescriptor[] {
            });
      internal_static_com_evnovia_hapi_services_auxiliary_blockrecords_MigrationRootHashVoteTransactionBody_descriptor =
        getDescriptor().getMessageType(0);
      internal_static_com_evnovia_hapi_services_auxiliary_blockrecords_MigrationRootHashVoteTransactionBody_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
          internal_static_com_evnovia_hapi_services_auxiliary_blockrecords_MigrationRootHashVoteTransactionBody_descriptor,
          new String[] { "PreviousWrappedRecordBlockRootHash", "WrappedIntermediatePreviousBlockRootHashes", "WrappedIntermediateBlockRootsLeafCount", });
      // Runs last, after the descriptor and accessor table exist.
      descriptor.resolveAllFeaturesImmutable();
    }

    // @@protoc_insertion_point(outer_class_scope)
  }
