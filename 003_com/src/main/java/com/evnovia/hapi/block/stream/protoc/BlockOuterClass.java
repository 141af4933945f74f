/*
 * Builds the file descriptor for the schema that defines Block, whose single field is Items, along
 * with Block's descriptor and reflection table. The static initializer checks the runtime version
 * and parses the serialized schema, with BlockItemOuterClass's descriptor as its only dependency.
 * It then fetches the Block descriptor at index 0, builds the table and resolves features.
 */
package com.evnovia.hapi.block.stream.protoc;

public final class BlockOuterClass {
  private BlockOuterClass() {}

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {}

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast selects the Lite overload; otherwise this call would resolve to itself and recurse.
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
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      4,
      31,
      1,
      "",
      BlockOuterClass.class.getName());
    java.lang.String[] descriptorData = {
      "\n\030block/stream/block.proto\022\034com.evnovia.ha" +
      "pi.block.stream\032\035block/stream/block_item" +
      ".proto\"?\n\005Block\0226\n\005items\030\001 \003(\0132\'.com.hed" +
      "era.hapi.block.stream.BlockItemB\'\n#com.h" +
      "edera.hapi.block.stream.protocP\001b\006proto3"
    };
    // Requesting BlockItemOuterClass's descriptor initializes that class first, so BlockItem is
    // available when Block's references to it are linked.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evnovia.hapi.block.stream.protoc.BlockItemOuterClass.getDescriptor(),
        });
    // Block is the only message type, hence index 0.
    internal_static_com_evnovia_hapi_block_stream_Block_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // A single name, because Block has one field.
    internal_static_com_evnovia_hapi_block_stream_Block_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_Block_descriptor,
        new java.lang.String[] { "Items", });
    descriptor.resolveAllFeaturesImmutable();
    // Returns the already-built dependency descriptor; nothing is rebuilt.
    com.evnovia.hapi.block.stream.protoc.BlockItemOuterClass.getDescriptor();
  }
}
