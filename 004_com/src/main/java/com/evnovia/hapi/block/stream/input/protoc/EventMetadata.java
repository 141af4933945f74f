/*
 * Holds the protobuf file descriptor for the event metadata schema, which covers the EventHeader
 * and ParentEventReference message types. A static initializer builds it once. The initializer
 * checks runtime compatibility, assembles the descriptor from serialized data plus two dependency
 * descriptors, and then derives per-message descriptors and field accessor tables by index. The
 * package-private fields are set only there, so reading them first triggers class initialization.
 */
package com.evnovia.hapi.block.stream.input.protoc;

public final class EventMetadata {

  private EventMetadata() {
  }

  /**
   * No extensions are declared here, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The full-registry variant forwards to the lite one, since ExtensionRegistry is a subclass of
    // ExtensionRegistryLite.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_input_EventHeader_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_input_EventHeader_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_input_ParentEventReference_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_input_ParentEventReference_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Fails class initialization if the protobuf runtime in use is incompatible with the given
    // version numbers.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 30,
      /* patch= */ 2,
      /* suffix= */ "",
      EventMetadata.class.getName());
    // The serialized descriptor is parsed as-is, so changing any byte changes or breaks the schema
    // it describes.
    java.lang.String[] descriptorData = {
      "\n\'block/stream/input/event_metadata.prot" +
      "o\022\"com.evnovia.hapi.block.stream.input\032\037p" +
      "latform/event/event_core.proto\032%platform" +
      "/event/event_descriptor.proto\"\265\001\n\013EventH" +
      "eader\022=\n\nevent_core\030\001 \001(\0132).com.evnovia." +
      "hapi.platform.event.EventCore\022I\n\007parents" +
      "\030\002 \003(\01328.com.evnovia.hapi.block.stream.in" +
      "put.ParentEventReference\022\034\n\024signature_mi" +
      "ddle_bit\030\003 \001(\b\"~\n\024ParentEventReference\022K" +
      "\n\020event_descriptor\030\001 \001(\0132/.com.evnovia.ha" +
      "pi.platform.event.EventDescriptorH\000\022\017\n\005i" +
      "ndex\030\002 \001(\rH\000B\010\n\006parentB-\n)com.evnovia.hap" +
      "i.block.stream.input.protocP\001b\006proto3"
    };
    // Fetching the two dependency descriptors initializes their classes before this descriptor is
    // built against them.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evnovia.hapi.platform.event.legacy.EventCoreOuterClass.getDescriptor(),
          com.evnovia.hapi.platform.event.legacy.EventDescriptorOuterClass.getDescriptor(),
        });
    // The indexes follow the order of message types in the serialized descriptor, and each
    // accessor table names fields in declaration order, so reordering either breaks reflective
    // access.
    internal_static_com_evnovia_hapi_block_stream_input_EventHeader_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_com_evnovia_hapi_block_stream_input_EventHeader_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_input_EventHeader_descriptor,
        new java.lang.String[] { "EventCore", "Parents", "SignatureMiddleBit", });
    internal_static_com_evnovia_hapi_block_stream_input_ParentEventReference_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // The ParentEventReference table lists Parent after its two fields, naming the oneof that
    // holds them.
    internal_static_com_evnovia_hapi_block_stream_input_ParentEventReference_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_input_ParentEventReference_descriptor,
        new java.lang.String[] { "EventDescriptor", "Index", "Parent", });
    // Resolves feature settings across the whole descriptor once every message type is set up.
    descriptor.resolveAllFeaturesImmutable();
    com.evnovia.hapi.platform.event.legacy.EventCoreOuterClass.getDescriptor();
    com.evnovia.hapi.platform.event.legacy.EventDescriptorOuterClass.getDescriptor();
  }
}
