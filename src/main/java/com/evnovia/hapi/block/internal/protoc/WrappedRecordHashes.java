/*
 * Builds and holds the protobuf file descriptor for two message types, along with the reflection
 * tables their message classes use. A static initializer runs once, when the class loads. It
 * checks the protobuf runtime, parses the embedded serialized descriptor, then looks up each
 * message type by index and pairs it with its field accessor names. The package-private statics
 * are assigned inside that initializer, so they are set before getDescriptor or any field can be
 * read.
 */
package com.evnovia.hapi.block.internal.protoc;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class WrappedRecordHashes extends GeneratedFile {
  /**
   * The private constructor keeps the class from being instantiated, because only its static
   * members are used.
   */
  private WrappedRecordHashes() {}
  static final Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_internal_WrappedRecordFileBlockHashes_descriptor;
  static final
      com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internal_static_com_evnovia_hapi_block_internal_WrappedRecordFileBlockHashes_fieldAccessorTable;
  static final Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_internal_WrappedRecordFileBlockHashesLog_descriptor;
  static final
      com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internal_static_com_evnovia_hapi_block_internal_WrappedRecordFileBlockHashesLog_fieldAccessorTable;

  /**
   * The file declares no extensions, so this method registers nothing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast selects the Lite overload, which avoids calling this same method again.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Returns the Descriptor for this file.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Throws at class load if the protobuf runtime is incompatible with the version numbers given
    // here, before any descriptor is built.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 33,
      /* patch= */ 5,
      /* suffix= */ "",
      "WrappedRecordHashes");
    String[] descriptorData = {
      "\n\"blocks/wrapped_record_hashes.proto\022\037co" +
      "m.evnovia.hapi.block.internal\"{\n\034Wrapped" +
      "RecordFileBlockHashes\022\024\n\014block_number\030\001 " +
      "\001(\003\022 \n\030consensus_timestamp_hash\030\002 \001(\014\022#" +
      "\n\033output_items_tree_root_hash\030\003 \001(\014\"q\n\037W" +
      "rappedRecordFileBlockHashesLog\022N\n\007entries" +
      "\030\001 \003(\0132=.com.evnovia.hapi.block.internal.Wr" +
      "appedRecordFileBlockHashesB*\n&com.evnovia." +
      "hapi.block.internal.protocP\001b\006proto3"
    };
    // The dependency array is empty because this file imports no other descriptors.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    // Message types are fetched by position, so index 0 and index 1 depend on the order of
    // messages in the descriptor data.
    internal_static_com_evnovia_hapi_block_internal_WrappedRecordFileBlockHashes_descriptor =
      getDescriptor().getMessageType(0);
    // The accessor names follow the message's field order and serve as the base names for
    // reflective getters, such as getBlockNumber.
    internal_static_com_evnovia_hapi_block_internal_WrappedRecordFileBlockHashes_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_internal_WrappedRecordFileBlockHashes_descriptor,
        new String[] { "BlockNumber", "ConsensusTimestampHash", "OutputItemsTreeRootHash", });
    internal_static_com_evnovia_hapi_block_internal_WrappedRecordFileBlockHashesLog_descriptor =
      getDescriptor().getMessageType(1);
    internal_static_com_evnovia_hapi_block_internal_WrappedRecordFileBlockHashesLog_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_internal_WrappedRecordFileBlockHashesLog_descriptor,
        new String[] { "Entries", });
    // Resolves the file's features once every lookup above has finished.
    descriptor.resolveAllFeaturesImmutable();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
