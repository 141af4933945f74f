/*
 * Holds the protobuf file descriptor for a Block message whose only accessor, Items, refers to the
 * BlockItem type. It follows the same two-step static setup as its dependency: a runtime version
 * check, then a build from serialized data linked against BlockItemOuterClass. The build sets one
 * message descriptor and accessor table.
 */
package com.evnovia.hapi.block.stream.protoc;

public final class BlockOuterClass extends com.google.protobuf.GeneratedFile {
  private BlockOuterClass() {}
  static {
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "BlockOuterClass");
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Casts to the lite registry so the call reaches the empty overload above instead of recursing
   * into itself.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_Block_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_Block_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized form of this file's single message; its only import is the block item file,
    // matching the one-entry dependency array.
    java.lang.String[] descriptorData = {
      "\n\030block/stream/block.proto\022\034com.evnovia.ha" +
      "pi.block.stream\032\035block/stream/block_item" +
      ".proto\"?\n\005Block\0226\n\005items\030\001 \003(\0132\'.com.hed" +
      "era.hapi.block.stream.BlockItemB\'\n#com.he" +
      "dera.hapi.block.stream.protocP\001b\006proto3"
    };
    // Calling BlockItemOuterClass.getDescriptor here initializes that class, and with it its ten
    // dependencies, before this file is built.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evnovia.hapi.block.stream.protoc.BlockItemOuterClass.getDescriptor(),
        });
    internal_static_com_evnovia_hapi_block_stream_Block_descriptor =
      getDescriptor().getMessageType(0);
    // Items is the only accessor name because the Block message has a single field.
    internal_static_com_evnovia_hapi_block_stream_Block_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_Block_descriptor,
        new java.lang.String[] { "Items", });
    descriptor.resolveAllFeaturesImmutable();
    // Only touches the dependency class again; the returned descriptor is not used.
    com.evnovia.hapi.block.stream.protoc.BlockItemOuterClass.getDescriptor();
  }
}
