/*
 * Holds the protobuf descriptors for six output messages (ApproveAllowanceOutput,
 * DeleteAllowanceOutput, CreateAccountOutput, DeleteAccountOutput, CryptoTransferOutput and
 * UpdateAccountOutput) and exposes the whole file through getDescriptor. When the class loads, the
 * first static block checks the protobuf runtime version. The second static block then builds the
 * file descriptor from an embedded serialized form and links it to the BasicTypes descriptor it
 * depends on. Each message descriptor is taken by its position in the file and wrapped in a field
 * accessor table for reflective field access. No extensions are declared, so registration adds
 * nothing.
 */
package com.evnovia.hapi.block.stream.output.protoc;

import com.evretor.api.proto.java.BasicTypes;

public final class CryptoService extends com.google.protobuf.GeneratedFile {
  /**
   * The class has only static members, and the private constructor keeps it from being
   * instantiated.
   */
  private CryptoService() {}
  static {
    // Static initializers run in source order, so an incompatible protobuf runtime makes class
    // loading fail here, before any descriptor is built below.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 33,
      /* patch= */ 5,
      /* suffix= */ "",
      "CryptoService");
  }
  /**
   * This is empty because the file declares no extensions, so any registry passed in is left
   * unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // ExtensionRegistry is a subtype of ExtensionRegistryLite, and the cast makes this call pick
    // the lite overload instead of recursing into this method forever.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * These final descriptor and table pairs are each assigned exactly once in the static block
   * below, so they are set before other code in the class can read them.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_ApproveAllowanceOutput_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_ApproveAllowanceOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_DeleteAllowanceOutput_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_DeleteAllowanceOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_CreateAccountOutput_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_CreateAccountOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_DeleteAccountOutput_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_DeleteAccountOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_CryptoTransferOutput_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_CryptoTransferOutput_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_output_UpdateAccountOutput_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_output_UpdateAccountOutput_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    // The static block calls this only after assigning descriptor, so it never returns null there;
    // outside callers trigger class initialization first.
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // This is the serialized form of the file descriptor, and the order of its messages fixes the
    // getMessageType indices used below.
    java.lang.String[] descriptorData = {
      "\n(block/stream/output/crypto_service.proto" +
      "\022#com.evnovia.hapi.block.stream.output\032\032se" +
      "rvices/basic_types.proto\"\030\n\026ApproveAllowa" +
      "nceOutput\"\027\n\025DeleteAllowanceOutput\"C\n\023Cr" +
      "eateAccountOutput\022,\n\022created_account_id\030" +
      "\001 \001(\0132\020.proto.AccountID\"\025\n\023DeleteAccount" +
      "Output\"\026\n\024CryptoTransferOutput\"\025\n\023UpdateA" +
      "ccountOutputB.\n*com.evnovia.hapi.block.str" +
      "eam.output.protocP\001b\006proto3"
    };
    // Builds the file descriptor and resolves its cross-file references against the BasicTypes
    // descriptor; calling BasicTypes.getDescriptor() here also initializes that class before it is
    // needed.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          BasicTypes.getDescriptor(),
        });
    // Indices 0 to 5 follow the order in which the messages appear in the file, so a wrong index
    // would pair a field name with the wrong message type.
    internal_static_com_evnovia_hapi_block_stream_output_ApproveAllowanceOutput_descriptor =
      getDescriptor().getMessageType(0);
    internal_static_com_evnovia_hapi_block_stream_output_ApproveAllowanceOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_ApproveAllowanceOutput_descriptor,
        new java.lang.String[] { });
    internal_static_com_evnovia_hapi_block_stream_output_DeleteAllowanceOutput_descriptor =
      getDescriptor().getMessageType(1);
    internal_static_com_evnovia_hapi_block_stream_output_DeleteAllowanceOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_DeleteAllowanceOutput_descriptor,
        new java.lang.String[] { });
    internal_static_com_evnovia_hapi_block_stream_output_CreateAccountOutput_descriptor =
      getDescriptor().getMessageType(2);
    // This is the only table that names a field: FieldAccessorTable uses the camel-case name
    // CreatedAccountId to find the matching get, set and has methods on the message and builder
    // classes.
    internal_static_com_evnovia_hapi_block_stream_output_CreateAccountOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_CreateAccountOutput_descriptor,
        new java.lang.String[] { "CreatedAccountId", });
    internal_static_com_evnovia_hapi_block_stream_output_DeleteAccountOutput_descriptor =
      getDescriptor().getMessageType(3);
    internal_static_com_evnovia_hapi_block_stream_output_DeleteAccountOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_DeleteAccountOutput_descriptor,
        new java.lang.String[] { });
    internal_static_com_evnovia_hapi_block_stream_output_CryptoTransferOutput_descriptor =
      getDescriptor().getMessageType(4);
    internal_static_com_evnovia_hapi_block_stream_output_CryptoTransferOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_CryptoTransferOutput_descriptor,
        new java.lang.String[] { });
    internal_static_com_evnovia_hapi_block_stream_output_UpdateAccountOutput_descriptor =
      getDescriptor().getMessageType(5);
    internal_static_com_evnovia_hapi_block_stream_output_UpdateAccountOutput_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_output_UpdateAccountOutput_descriptor,
        new java.lang.String[] { });
    // Runs after every message descriptor is fetched so that feature settings across the whole
    // file are resolved once and frozen.
    descriptor.resolveAllFeaturesImmutable();
    // The result is discarded, so this call only ensures that BasicTypes has been initialized.
    BasicTypes.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
