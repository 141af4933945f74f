/*
 * Builds at class load the shared protobuf description for three messages: a block item set,
 * EndStreamBytes and a request that holds one of three alternatives. A file descriptor is parsed
 * from serialized text and linked against two imported files' descriptors, then each message
 * descriptor is taken by index and paired with a reflective accessor table naming its fields. The
 * message classes read these package-level statics for getDescriptor and reflection, so every
 * assignment must finish in the static block before any message class uses them.
 */
package com.evnovia.hapi.block.internal.protoc;

public final class PublishStreamRequestBytesOuterClass extends com.google.protobuf.GeneratedFile {
  private PublishStreamRequestBytesOuterClass() {}
  static {
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
        com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 34,
        /* patch= */ 0,
        /* suffix= */ "",
        "PublishStreamRequestBytesOuterClass");
  }
  /**
   * No extensions are declared in this file, so the method registers nothing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The full registry is handled as a lite registry, so both overloads do the same work.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Each descriptor and table is assigned exactly once in the static block below and then read
   * directly by the matching message class.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_internal_BlockItemSetBytes_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_internal_BlockItemSetBytes_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_internal_EndStreamBytes_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_internal_EndStreamBytes_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_internal_PublishStreamRequestBytes_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_internal_PublishStreamRequestBytes_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized description of the file's messages and fields, split into string pieces; it is
    // parsed rather than read by hand and has to agree with the message classes.
    java.lang.String[] descriptorData = {
      "\n)blocks/publish_stream_request_bytes.p" +
      "roto\022\036com.evnovia.hapi.block.internal\0321bl" +
      "ock-node/api/block_stream_publish_servic" +
      "e.proto\032)block-node/api/shared_message_t" +
      "ypes.proto\"(\n\021BlockItemSetBytes\022\023\n\013block" +
      "_items\030\001 \003(\014\"\230\001\n\016EndStreamBytes\022J\n\010end_c" +
      "ode\030\001 \001(\01628.org.selvenix.block.api.PublishS" +
      "treamRequest.EndStream.Code\022\035\n\025earliest_" +
      "block_number\030\002 \001(\004\022\033\n\023latest_block_numb" +
      "er\030\003 \001(\004\"\355\001\n\031PublishStreamRequestBytes\022" +
      "H\n\013block_items\030\001 \001(\01321.com.evnovia.hapi.b" +
      "lock.internal.BlockItemSetBytesH\000\022D\n\nend" +
      "_stream\030\002 \001(\0132..com.evnovia.hapi.block.in" +
      "ternal.EndStreamBytesH\000\0225\n\014end_of_block\030" +
      "\003 \001(\0132\035.org.selvenix.block.api.BlockEndH\000B\t" +
      "\n\007requestB)\n%com.evnovia.hapi.block.inter" +
      "nal.protocP\001b\006proto3"
    };
    // Passing the two imported files' descriptors lets references to their message and enum types
    // resolve while the file is built.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          org.selvenix.block.api.protoc.BlockStreamPublishServiceOuterClass.getDescriptor(),
          org.selvenix.block.api.protoc.SharedMessageTypes.getDescriptor(),
        });
    // getMessageType follows declaration order, so indexes 0, 1 and 2 must match the three
    // messages; a wrong index would give a class another message's descriptor.
    internal_static_com_evnovia_hapi_block_internal_BlockItemSetBytes_descriptor =
      getDescriptor().getMessageType(0);
    internal_static_com_evnovia_hapi_block_internal_BlockItemSetBytes_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_internal_BlockItemSetBytes_descriptor,
        new java.lang.String[] { "BlockItems", });
    internal_static_com_evnovia_hapi_block_internal_EndStreamBytes_descriptor =
      getDescriptor().getMessageType(1);
    // Names are matched to the descriptor's fields in order, and accessor methods are found from
    // them by name, such as EndCode to getEndCode.
    internal_static_com_evnovia_hapi_block_internal_EndStreamBytes_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_internal_EndStreamBytes_descriptor,
        new java.lang.String[] { "EndCode", "EarliestBlockNumber", "LatestBlockNumber", });
    internal_static_com_evnovia_hapi_block_internal_PublishStreamRequestBytes_descriptor =
      getDescriptor().getMessageType(2);
    // The last name, Request, stands for the oneof that holds the three alternatives, which is
    // what getRequestCase reports.
    internal_static_com_evnovia_hapi_block_internal_PublishStreamRequestBytes_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_internal_PublishStreamRequestBytes_descriptor,
        new java.lang.String[] { "BlockItems", "EndStream", "EndOfBlock", "Request", });
    // Feature resolution runs only after all three tables exist.
    descriptor.resolveAllFeaturesImmutable();
    // Touching the imported descriptor classes makes sure their static setup has completed as
    // well.
    org.selvenix.block.api.protoc.BlockStreamPublishServiceOuterClass.getDescriptor();
    org.selvenix.block.api.protoc.SharedMessageTypes.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
