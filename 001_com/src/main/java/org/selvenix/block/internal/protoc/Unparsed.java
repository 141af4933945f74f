/*
 * Holds the protobuf file descriptor for six message types and gives other classes in the package
 * the descriptor and reflection accessor table for each type. All state is built once in the
 * static initializer. It checks that the runtime is compatible, parses the serialized descriptor
 * against three dependency descriptors, then takes each message type by index and pairs it with a
 * FieldAccessorTable. Everything is ready once class initialization finishes, and the registration
 * methods add nothing to a registry.
 */
package org.selvenix.block.internal.protoc;

import com.google.protobuf.RuntimeVersion;

public final class Unparsed {
  /**
   * The private constructor blocks instantiation, because all members are static.
   */
  private Unparsed() {}
  /**
   * Has an empty body, so the registry passed in is left unchanged. Callers can still invoke it
   * the same way they would for any descriptor holder.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * ExtensionRegistry extends ExtensionRegistryLite, so the cast selects the lite overload instead
   * of recursing into this method. Both overloads therefore behave the same.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Descriptor of the first message type, index 0. It is assigned in the static block, as are the
   * other final descriptor and table fields.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_org_selvenix_block_internal_PublishStreamRequestUnparsed_descriptor;
  /**
   * Maps the camel-case accessor names listed in the static block onto this message type's fields
   * so reflective get and set calls work.
   */
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_org_selvenix_block_internal_PublishStreamRequestUnparsed_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_org_selvenix_block_internal_SubscribeStreamResponseUnparsed_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_org_selvenix_block_internal_SubscribeStreamResponseUnparsed_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_org_selvenix_block_internal_BlockResponseUnparsed_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_org_selvenix_block_internal_BlockResponseUnparsed_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_org_selvenix_block_internal_BlockUnparsed_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_org_selvenix_block_internal_BlockUnparsed_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_org_selvenix_block_internal_BlockItemSetUnparsed_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_org_selvenix_block_internal_BlockItemSetUnparsed_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_org_selvenix_block_internal_BlockItemUnparsed_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_org_selvenix_block_internal_BlockItemUnparsed_fieldAccessorTable;

  /**
   * Returns the descriptor built during class initialization. Any call triggers that
   * initialization first, so the result is not null once the static block has completed without
   * throwing.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final, but assigned only once, inside the static block. The per-type fields read from it
   * right after that assignment.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Throws during class initialization if the protobuf runtime on the classpath is not
    // compatible with the version triple given here. In that case none of the descriptors below
    // are built.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC, 4, 31, 1, "",
      Unparsed.class.getName());
    // Serialized descriptor of internal/unparsed.proto
    java.lang.String[] descriptorData = {
      "\n\027internal/unparsed.proto\022\030org.selvenix.blo" +
      "ck.internal\032)block-node/api/block_access_" +
      "service.proto\0323block-node/api/block_stre" +
      "am_subscribe_service.proto\0321block-node/a" +
      "pi/block_stream_publish_service.proto\"\273\001" +
      "\n\034PublishStreamRequestUnparsed\022E\n\013block_" +
      "items\030\001 \001(\0132..org.selvenix.block.internal.B" +
      "lockItemSetUnparsedH\000\022I\n\nend_stream\030\002 \001(" +
      "\01323.org.selvenix.block.api.PublishStreamReq" +
      "uest.EndStreamH\000B\t\n\007request\"\271\001\n\037Subscrib" +
      "eStreamResponseUnparsed\022C\n\006status\030\001 \001(\0162" +
      "1.org.selvenix.block.api.SubscribeStreamResp" +
      "onse.CodeH\000\022E\n\013block_items\030\002 \001(\0132..org.h" +
      "iero.block.internal.BlockItemSetUnparsed" +
      "H\000B\n\n\010response\"\210\001\n\025BlockResponseUnparsed" +
      "\0227\n\006status\030\001 \001(\0162\'.org.selvenix.block.api." +
      "BlockResponse.Code\0226\n\005block\030\002 \001(\0132\'.org." +
      "selvenix.block.internal.BlockUnparsed\"Q\n\rBl" +
      "ockUnparsed\022@\n\013block_items\030\001 \003(\0132+.org.h" +
      "iero.block.internal.BlockItemUnparsed\"X\n" +
      "\024BlockItemSetUnparsed\022@\n\013block_items\030\001 \003" +
      "(\0132+.org.selvenix.block.internal.BlockItemU" +
      "nparsed\"\270\002\n\021BlockItemUnparsed\022\026\n\014block_h" +
      "eader\030\001 \001(\014H\000\022\026\n\014event_header\030\002 \001(\014H\000\022\026\n" +
      "\014round_header\030\003 \001(\014H\000\022\034\n\022signed_transact" +
      "ion\030\004 \001(\014H\000\022\034\n\022transaction_result\030\005 \001(\014H" +
      "\000\022\034\n\022transaction_output\030\006 \001(\014H\000\022\027\n\rstate" +
      "_changes\030\007 \001(\014H\000\022\034\n\022filtered_item_hash\030\010" +
      " \001(\014H\000\022\025\n\013block_proof\030\t \001(\014H\000\022\025\n\013record" +
      "_file\030\n \001(\014H\000\022\024\n\ntrace_data\030\013 \001(\014H\000B\006\n\004i" +
      "temB#\n\037org.selvenix.block.internal.protocP\001" +
      "b\006proto3"
    };
    // Parses the concatenated string chunks into a FileDescriptor and links it to the three
    // dependency descriptors. Calling their getDescriptor methods forces those classes to
    // initialize first, so their types exist to resolve references.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          org.selvenix.block.api.protoc.BlockAccessServiceOuterClass.getDescriptor(),
          org.selvenix.block.api.protoc.BlockStreamSubscribeServiceOuterClass.getDescriptor(),
          org.selvenix.block.api.protoc.BlockStreamPublishServiceOuterClass.getDescriptor(),
        });
    // Message types are fetched by position. Each index, 0 through 5, must match the order the
    // types appear in the parsed descriptor, or the wrong type gets the wrong accessor table.
    internal_static_org_selvenix_block_internal_PublishStreamRequestUnparsed_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The accessor table pairs each name, by position, with the descriptor's fields and then its
    // oneofs. Adding, dropping or reordering a name without changing the descriptor breaks
    // reflective access for this type.
    internal_static_org_selvenix_block_internal_PublishStreamRequestUnparsed_fieldAccessorTable = new 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_org_selvenix_block_internal_PublishStreamRequestUnparsed_descriptor,
        new java.lang.String[] { "BlockItems", "EndStream", "Request", });
    // Index 1. It is paired with a table whose names follow the same position rule as the other
    // tables.
    internal_static_org_selvenix_block_internal_SubscribeStreamResponseUnparsed_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_org_selvenix_block_internal_SubscribeStreamResponseUnparsed_fieldAccessorTable = new 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_org_selvenix_block_internal_SubscribeStreamResponseUnparsed_descriptor,
        new java.lang.String[] { "Status", "BlockItems", "Response", });
    // Index 2. Its table lists only two names, so no trailing oneof entry is expected here.
    internal_static_org_selvenix_block_internal_BlockResponseUnparsed_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_org_selvenix_block_internal_BlockResponseUnparsed_fieldAccessorTable = new 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_org_selvenix_block_internal_BlockResponseUnparsed_descriptor,
        new java.lang.String[] { "Status", "Block", });
    // Index 3. It has a single accessor name.
    internal_static_org_selvenix_block_internal_BlockUnparsed_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_org_selvenix_block_internal_BlockUnparsed_fieldAccessorTable = new 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_org_selvenix_block_internal_BlockUnparsed_descriptor,
        new java.lang.String[] { "BlockItems", });
    // Index 4. It also has a single accessor name.
    internal_static_org_selvenix_block_internal_BlockItemSetUnparsed_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_org_selvenix_block_internal_BlockItemSetUnparsed_fieldAccessorTable = new 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_org_selvenix_block_internal_BlockItemSetUnparsed_descriptor,
        new java.lang.String[] { "BlockItems", });
    // Index 5, the last type. Its table lists eleven accessor names followed by a final Item entry
    // in the oneof position.
    internal_static_org_selvenix_block_internal_BlockItemUnparsed_descriptor =
      getDescriptor().getMessageTypes().get(5);
    internal_static_org_selvenix_block_internal_BlockItemUnparsed_fieldAccessorTable = new 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_org_selvenix_block_internal_BlockItemUnparsed_descriptor,
        new java.lang.String[] { "BlockHeader", "EventHeader", "RoundHeader", "SignedTransaction", "TransactionResult", "TransactionOutput", "StateChanges", "FilteredItemHash", "BlockProof", "RecordFile", "TraceData", "Item", });
    // Resolves feature settings across the whole descriptor tree now that every type has been
    // extracted. Later reads then see the settings already fixed.
    descriptor.resolveAllFeaturesImmutable();
    // Calls each dependency's getDescriptor again and discards the result, which makes sure those
    // classes have finished initializing before this class is used.
    org.selvenix.block.api.protoc.BlockAccessServiceOuterClass.getDescriptor();
    org.selvenix.block.api.protoc.BlockStreamSubscribeServiceOuterClass.getDescriptor();
    org.selvenix.block.api.protoc.BlockStreamPublishServiceOuterClass.getDescriptor();
  }
}
