/*
 * Builds and exposes the protobuf file descriptor for the block item schema, together with one
 * descriptor and one reflection accessor table for each of its five messages, BlockItem first. All
 * the work happens once, in the static initializer. It checks the runtime version, then parses the
 * serialized schema and links it against the descriptors of ten imported schema classes. It then
 * looks up each message descriptor by position, pairs each with its accessor table, and resolves
 * features last. Other code reaches the results through getDescriptor or the package-private
 * static fields.
 */
package com.evnovia.hapi.block.stream.protoc;

/**
 * A holder with no instance state: every member is static and is filled in while the class
 * initializes.
 */
public final class BlockItemOuterClass {
  /**
   * The private constructor blocks instantiation, so the class is used only through its static
   * members.
   */
  private BlockItemOuterClass() {}

  /**
   * The body is empty, so any registry passed in, even null, comes back unchanged and no error is
   * raised.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {}

  /**
   * ExtensionRegistry extends ExtensionRegistryLite, so this overload always forwards to the empty
   * Lite version.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The explicit cast selects the Lite overload; without it, overload resolution would pick this
    // same method and it would recurse until the stack overflows.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Descriptor of BlockItem, which is message type index 0 in this file; package-private so
   * classes in the same package can read it.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_BlockItem_descriptor;
  /**
   * Reflection table for BlockItem, built from the descriptor above and used to find its accessor
   * methods by name.
   */
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_BlockItem_fieldAccessorTable;
  /**
   * Descriptor of FilteredItemHash, message type index 1.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_FilteredItemHash_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_FilteredItemHash_fieldAccessorTable;
  /**
   * Descriptor of FilteredSingleItem, message type index 2.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_FilteredSingleItem_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_FilteredSingleItem_fieldAccessorTable;
  /**
   * Descriptor of FilteredMerkleSubTree, message type index 3.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_FilteredMerkleSubTree_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_FilteredMerkleSubTree_fieldAccessorTable;
  /**
   * Descriptor of RedactedItem, message type index 4, the last message in the file.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_RedactedItem_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_RedactedItem_fieldAccessorTable;

  /**
   * Outside callers get the descriptor only after the static block has finished, so it is already
   * linked and feature-resolved by then.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned once in the static initializer, right after the builder returns, and never reassigned
   * in the shown code.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Checks the protobuf runtime against the stated major, minor, patch and suffix; an
    // incompatible runtime throws here, so class initialization fails before any descriptor is
    // built. The class name lets the error point at this class.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      4,
      31,
      1,
      "",
      BlockItemOuterClass.class.getName());
    // The serialized schema, split into literals that are joined at compile time, one byte per
    // char. Its contents are length-prefixed, so changing any piece shifts the lengths and breaks
    // parsing.
    java.lang.String[] descriptorData = {
      "\n\035block/stream/block_item.proto\022\034com.hed" +
      "era.hapi.block.stream\032\036block/stream/bloc" +
      "k_proof.proto\032#block/stream/record_file_" +
      "item.proto\032\'block/stream/input/event_met" +
      "adata.proto\032%block/stream/input/round_he" +
      "ader.proto\032&block/stream/output/block_he" +
      "ader.proto\032\'block/stream/output/state_ch" +
      "anges.proto\032,block/stream/output/transac" +
      "tion_output.proto\032,block/stream/output/t" +
      "ransaction_result.proto\032#block/stream/tr" +
      "ace/trace_data.proto\032&block/stream/outpu" +
      "t/block_footer.proto\"\333\007\n\tBlockItem\022H\n\014b" +
      "lock_header\030\001 \001(\0132" +
      "0.com.evnovia.hapi.block.stream.output.Bl" +
      "ockHeaderH\000\022G\n\014event_header\030\002 \001(\0132/.com." +
      "evnovia.hapi.block.stream.input.EventHead" +
      "erH\000\022G\n\014round_header\030\003 \001(\0132/.com.evnovia." +
      "hapi.block.stream.input.RoundHeaderH\000\022\034\n" +
      "\022signed_transaction\030\004 \001(\014H\000\022T\n\022transacti" +
      "on_result\030\005 \001(\01326.com.evnovia.hapi.block" +
      ".stream.output.TransactionResultH\000\022T\n\022tr" +
      "ansaction_output\030\006 \001(\01326.com.evnovia.hapi" +
      ".block.stream.output.TransactionOutputH\000" +
      "\022J\n\rstate_changes\030\007 \001(\01321.com.evnovia.hap" +
      "i.block.stream.output.StateChangesH\000\022P\n\024" +
      "filtered_single_item\030\010 \001(\01320.com.evnovia" +
      ".hapi.block.stream.FilteredSingleItemH\000\022" +
      "?\n\013block_proof\030\t \001(\0132(.com.evnovia.hapi.b" +
      "lock.stream.BlockProofH\000\022C\n\013record_file\030" +
      "\n \001(\0132,.com.evnovia.hapi.block.stream.Rec" +
      "ordFileItemH\000\022C\n\ntrace_data\030\013 \001(\0132-.com" +
      ".evnovia.hapi.block.stream.trace.TraceDat" +
      "aH\000\022H\n\014block_footer\030\014 \001(\01320.com.evnovia.h" +
      "api.block.stream.output.BlockFooterH\000\022C\n" +
      "\rredacted_item\030\023 \001(\0132*.com.evnovia.hapi.b" +
      "lock.stream.RedactedItemH\000B\006\n\004itemJ\004\b\r\020" +
      "\016J\004\b\016\020\017J\004\b\017\020\020J\004\b\020\020\021J\004\b\021\020\022J\004\b\022\020\023J\004\b\024" +
      "\020\025\"<\n\020FilteredItemHash\022\021\n\titem_hash\030\001" +
      " \001(\014\022\025\n\rfiltered_path\030\003 \001(\004\"b\n\022Filtered" +
      "SingleItem\022\021\n\titem_hash\030\001 \001(\014\0229\n\004tree\030\002" +
      " \001(\0162+.com.evnovia.hapi.block.stream.SubM" +
      "erkleTree\"\212\001\n\025FilteredMerkleSubTree\022\031\n\021s" +
      "ubtree_root_hash\030\001 \001(\014\0229\n\004tree\030\002 \001(\0162+." +
      "com.evnovia.hapi.block.stream.SubMerkleTr" +
      "ee\022\033\n\023filtered_leaf_count\030\003 \001(\r\"}\n\014Redac" +
      "tedItem\022\021\n\titem_hash\030\001 \001(\014\022\037\n\027signed_tra" +
      "nsaction_hash\030\002 \001(\014\0229\n\004tree\030\003 \001(\0162+.com" +
      ".evnovia.hapi.block.stream.SubMerkleTree*" +
      "\355\002\n\rSubMerkleTree\022\031\n\025ITEM_TYPE_UNSPECIFI" +
      "ED\020\000\022\027\n\023PREVIOUS_BLOCK_ROOT\020\001\022\027\n\023PREVIOU" +
      "S_ROOTS_TREE\020\002\022\036\n\032PREVIOUS_BLOCK_START_S" +
      "TATE\020\003\022\032\n\026CONSENSUS_HEADER_ITEMS\020\004\022\024\n\020IN" +
      "PUT_ITEMS_TREE\020\005\022\025\n\021OUTPUT_ITEMS_TREE\020\006\022" +
      "\033\n\027STATE_CHANGE_ITEMS_TREE\020\007\022\031\n\025TRACE_DAT" +
      "A_ITEMS_TREE\020\010\022\014\n\010FUTURE_1\020\t\022\014\n\010FUTURE_2\020" +
      "\n\022\014\n\010FUTURE_3\020\013\022\014\n\010FUTURE_4\020\014\022\014\n\010FUTURE" +
      "_5\020\r\022\014\n\010FUTURE_6\020\016\022\014\n\010FUTURE_7\020\017\022\014\n\010FUTU" +
      "RE_8\020\020B\'\n#com.evnovia.hapi.block.stream.p" +
      "rotocP\001b\006proto3"
    };
    // Parses the bytes into a FileDescriptor and resolves its type references against the imported
    // descriptors. Calling each dependency's getDescriptor forces that class to initialize first,
    // so its descriptor exists before linking; a failure in any of them stops this class from
    // loading.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evnovia.hapi.block.stream.protoc.BlockProofOuterClass.getDescriptor(),
          com.evnovia.hapi.block.stream.protoc.RecordFileItemOuterClass.getDescriptor(),
          com.evnovia.hapi.block.stream.input.protoc.EventMetadata.getDescriptor(),
          com.evnovia.hapi.block.stream.input.protoc.RoundHeaderOuterClass.getDescriptor(),
          com.evnovia.hapi.block.stream.output.protoc.BlockHeaderOuterClass.getDescriptor(),
          com.evnovia.hapi.block.stream.output.protoc.StateChangesOuterClass.getDescriptor(),
          com.evnovia.hapi.block.stream.output.protoc.TransactionOutputOuterClass.getDescriptor(),
          com.evnovia.hapi.block.stream.output.protoc.TransactionResultOuterClass.getDescriptor(),
          com.evnovia.hapi.block.stream.trace.protoc.TraceDataOuterClass.getDescriptor(),
          com.evnovia.hapi.block.stream.output.protoc.BlockFooterOuterClass.getDescriptor(),
        });
    // Message types come back in declaration order, so index 0 is BlockItem; the indexes 0 to 4
    // used below must follow the order of the messages in the serialized schema.
    internal_static_com_evnovia_hapi_block_stream_BlockItem_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are CamelCase forms of the fields in descriptor order, followed by oneof names;
    // the table uses them to find accessors such as getBlockHeader by reflection. Thirteen field
    // names come before the trailing Item entry, so any field added to the schema needs its name
    // at the matching position.
    internal_static_com_evnovia_hapi_block_stream_BlockItem_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_BlockItem_descriptor,
        new java.lang.String[] { "BlockHeader", "EventHeader", "RoundHeader", "SignedTransaction", "TransactionResult", "TransactionOutput", "StateChanges", "FilteredSingleItem", "BlockProof", "RecordFile", "TraceData", "BlockFooter", "RedactedItem", "Item", });
    internal_static_com_evnovia_hapi_block_stream_FilteredItemHash_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Two names, one for each field of FilteredItemHash.
    internal_static_com_evnovia_hapi_block_stream_FilteredItemHash_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_FilteredItemHash_descriptor,
        new java.lang.String[] { "ItemHash", "FilteredPath", });
    internal_static_com_evnovia_hapi_block_stream_FilteredSingleItem_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // FilteredSingleItem at index 2 gets ItemHash and Tree.
    internal_static_com_evnovia_hapi_block_stream_FilteredSingleItem_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_FilteredSingleItem_descriptor,
        new java.lang.String[] { "ItemHash", "Tree", });
    internal_static_com_evnovia_hapi_block_stream_FilteredMerkleSubTree_descriptor =
      getDescriptor().getMessageTypes().get(3);
    // Three names for FilteredMerkleSubTree, in field order.
    internal_static_com_evnovia_hapi_block_stream_FilteredMerkleSubTree_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_FilteredMerkleSubTree_descriptor,
        new java.lang.String[] { "SubtreeRootHash", "Tree", "FilteredLeafCount", });
    internal_static_com_evnovia_hapi_block_stream_RedactedItem_descriptor =
      getDescriptor().getMessageTypes().get(4);
    // RedactedItem at index 4 gets three names, in field order.
    internal_static_com_evnovia_hapi_block_stream_RedactedItem_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_RedactedItem_descriptor,
        new java.lang.String[] { "ItemHash", "SignedTransactionHash", "Tree", });
    // Runs after every descriptor and table has been assigned; once it returns, the file
    // descriptor is complete for callers.
    descriptor.resolveAllFeaturesImmutable();
    // The dependency classes were already initialized by the builder call above, so this call and
    // the nine after it only return stored descriptors.
    com.evnovia.hapi.block.stream.protoc.BlockProofOuterClass.getDescriptor();
    com.evnovia.hapi.block.stream.protoc.RecordFileItemOuterClass.getDescriptor();
    com.evnovia.hapi.block.stream.input.protoc.EventMetadata.getDescriptor();
    com.evnovia.hapi.block.stream.input.protoc.RoundHeaderOuterClass.getDescriptor();
    com.evnovia.hapi.block.stream.output.protoc.BlockHeaderOuterClass.getDescriptor();
    com.evnovia.hapi.block.stream.output.protoc.StateChangesOuterClass.getDescriptor();
    com.evnovia.hapi.block.stream.output.protoc.TransactionOutputOuterClass.getDescriptor();
    com.evnovia.hapi.block.stream.output.protoc.TransactionResultOuterClass.getDescriptor();
    com.evnovia.hapi.block.stream.trace.protoc.TraceDataOuterClass.getDescriptor();
    com.evnovia.hapi.block.stream.output.protoc.BlockFooterOuterClass.getDescriptor();
  }
}
