/*
 * Holds the protobuf descriptors for six output messages (AppendFileOutput, CreateFileOutput,
 * DeleteFileOutput, UpdateFileOutput, SystemDeleteOutput and SystemUndeleteOutput) and exposes the
 * file through getDescriptor. At class load, the first static block checks the protobuf runtime
 * version, and the second builds the file descriptor from an embedded serialized form. It then
 * fetches each message descriptor by position and pairs it with a field accessor table. None of
 * the messages declares a field, and the file has no dependencies or extensions.
 */
package com.evnovia.hapi.block.stream.output.protoc;

public final class FileService extends com.google.protobuf.GeneratedFile {
  /**
   * The class has only static members, and the private constructor keeps it from being
   * instantiated.
   */
  private FileService() {}
  static {
    // Static initializers run in source order, so an incompatible runtime stops class loading
    // here, before any descriptor is built.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 33,
      /* patch= */ 5,
      /* suffix= */ "",
      "FileService");
  }
  /**
   * This is empty because no extensions are declared, so any registry passed in stays unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // Casting to the lite type selects the other overload; without the cast this method would call
    // itself endlessly.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Each descriptor and table pair is assigned exactly once in the static block below, which the
   * final modifier requires.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_AppendFileOutput_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_AppendFileOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_CreateFileOutput_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_CreateFileOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_DeleteFileOutput_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_DeleteFileOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_UpdateFileOutput_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_UpdateFileOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_SystemDeleteOutput_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_SystemDeleteOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_SystemUndeleteOutput_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_SystemUndeleteOutput_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    // The static block calls this only after descriptor is assigned, so the message lookups there
    // never see null.
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // This is the serialized file descriptor, and its message order is what the indices 0 to 5
    // below rely on.
    java.lang.String[] descriptorData = {
      "\n&block/stream/output/file_service.prot" +
      "o\022$com.evnovia.hapi.block.stream.output\"\022" +
      "\n\020AppendFileOutput\"\022\n\020CreateFileOutput\"\022" +
      "\n\020DeleteFileOutput\"\022\n\020UpdateFileOutput\"\024" +
      "\n\022SystemDeleteOutput\"\026\n\024SystemUndeleteOu" +
      "tputB/\n+com.evnovia.hapi.block.stream.out" +
      "put.protocP\001b\006proto3"
    };
    // The dependency array is empty because the file imports nothing, so every type is resolved
    // within this descriptor alone.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    // Each index must match the message's position in the file; swapping two indices would attach
    // a table to the wrong message type.
    internal_static_com_evnovia_hapi_block_stream_output_AppendFileOutput_descriptor =
      getDescriptor().getMessageType(0);
    // The field name array is empty because the message has no fields, so the accessor table has
    // no getters to look up.
    internal_static_com_evnovia_hapi_block_stream_output_AppendFileOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_AppendFileOutput_descriptor,
        new java.lang.String[] { });
    internal_static_com_evnovia_hapi_block_stream_output_CreateFileOutput_descriptor =
      getDescriptor().getMessageType(1);
    internal_static_com_evnovia_hapi_block_stream_output_CreateFileOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_CreateFileOutput_descriptor,
        new java.lang.String[] { });
    internal_static_com_evnovia_hapi_block_stream_output_DeleteFileOutput_descriptor =
      getDescriptor().getMessageType(2);
    internal_static_com_evnovia_hapi_block_stream_output_DeleteFileOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_DeleteFileOutput_descriptor,
        new java.lang.String[] { });
    internal_static_com_evnovia_hapi_block_stream_output_UpdateFileOutput_descriptor =
      getDescriptor().getMessageType(3);
    internal_static_com_evnovia_hapi_block_stream_output_UpdateFileOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_UpdateFileOutput_descriptor,
        new java.lang.String[] { });
    internal_static_com_evnovia_hapi_block_stream_output_SystemDeleteOutput_descriptor =
      getDescriptor().getMessageType(4);
    internal_static_com_evnovia_hapi_block_stream_output_SystemDeleteOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_SystemDeleteOutput_descriptor,
        new java.lang.String[] { });
    internal_static_com_evnovia_hapi_block_stream_output_SystemUndeleteOutput_descriptor =
      getDescriptor().getMessageType(5);
    internal_static_com_evnovia_hapi_block_stream_output_SystemUndeleteOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_SystemUndeleteOutput_descriptor,
        new java.lang.String[] { });
    // Runs once all six descriptors are fetched so that the file's feature settings are resolved
    // and frozen; unlike the crypto file, nothing else needs to be initialized afterwards.
    descriptor.resolveAllFeaturesImmutable();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
