/*
 * Holds the protobuf file descriptor for the block item schema and exposes the descriptor and
 * field accessor table of five message types to reflection-based message code. The first static
 * block checks the protobuf runtime against version 4.34.1. The second builds the file descriptor
 * from serialized data, linked against ten dependency descriptors. It then fills each message's
 * descriptor field by index and wraps it in an accessor table. All state is set in static
 * initializers, so the first touch of any member runs the whole chain, including initialization of
 * every dependency class.
 */
package com.evnovia.hapi.block.stream.protoc;

public final class BlockItemOuterClass extends com.google.protobuf.GeneratedFile {
  /**
   * Private so no instances exist; the class only carries static descriptor state.
   */
  private BlockItemOuterClass() {}
  static {
    // Runs before the descriptor block below, so an incompatible protobuf runtime on the classpath
    // fails class initialization at first use instead of surfacing as later parse or reflection
    // errors.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "BlockItemOuterClass");
  }
  /**
   * The body is empty, so a registry passed here comes back unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Accepts the full registry type so callers holding either kind can use one entry point.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast is required: without it overload resolution would pick this same method again and
    // recurse until the stack overflows.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Assigned once in the static block below from message index 0; package-private, so only code in
   * this package reads it.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_BlockItem_descriptor;
  /**
   * Pairs the BlockItem descriptor with the thirteen field names plus the trailing Item entry, the
   * position where FieldAccessorTable expects oneof names after the fields.
   */
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_BlockItem_fieldAccessorTable;
  /**
   * Set from message index 1; like the other descriptor fields it is null only while the static
   * block is still running.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_FilteredItemHash_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_FilteredItemHash_fieldAccessorTable;
  /**
   * Set from message index 2; its accessor table exposes ItemHash and Tree.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_FilteredSingleItem_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_FilteredSingleItem_fieldAccessorTable;
  /**
   * Set from message index 3; its accessor table exposes three fields, SubtreeRootHash, Tree and
   * FilteredLeafCount.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_FilteredMerkleSubTree_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_FilteredMerkleSubTree_fieldAccessorTable;
  /**
   * Set from message index 4, the last message type this class exposes.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_RedactedItem_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_RedactedItem_fieldAccessorTable;

  /**
   * Reading this forces the static initializer to finish first, which is how BlockOuterClass
   * obtains this file as its dependency.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Written exactly once in the static block and never reassigned, so every caller sees the same
   * descriptor instance.
   */
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor split into string chunks that the builder joins back together; the
    // message indexes and accessor names below depend on the order of declarations inside it, so
    // the chunks must stay as they are.
    java.lang.String[] descriptorData = {
      "\n\035block/stream/block_item.proto\022\034com.hed" +
      "era.hapi.block.stream\032\036block/stream/bloc" +
      "k_proof.proto\032#block/stream/record_file_i" +
      "tem.proto\032\'block/stream/input/event_metad" +
      "ata.proto\032%block/stream/input/round_heade" +
      "r.proto\032&block/stream/output/block_header" +
      ".proto\032\'block/stream/output/state_change" +
      "s.proto\032,block/stream/output/transaction_" +
      "output.proto\032,block/stream/output/transa" +
      "ction_result.proto\032#block/stream/trace/tr" +
      "ace_data.proto\032&block/stream/output/block" +
      "_footer.proto\"\333\007\n\tBlockItem\022H\n\014block_hea" +
      "der\030\001 \001(\01320.com.evnovia.hapi.block.stream" +
      ".output.BlockHeaderH\000\022G\n\014event_header\030\002 " +
      "\001(\0132/.com.evnovia.hapi.block.stream.input" +
      ".EventHeaderH\000\022G\n\014round_header\030\003 \001(\0132/.c" +
      "om.evnovia.hapi.block.stream.input.RoundHe" +
      "aderH\000\022\034\n\022signed_transaction\030\004 \001(\014H\000\022T\n\022" +
      "transaction_result\030\005 \001(\01326.com.evnovia." +
      "hapi.block.stream.output.TransactionResul" +
      "tH\000\022T\n\022transaction_output\030\006 \001(\01326.com.hed" +
      "era.hapi.block.stream.output.TransactionO" +
      "utputH\000\022J\n\rstate_changes\030\007 \001(\01321.com.hed" +
      "era.hapi.block.stream.output.StateChanges" +
      "H\000\022P\n\024filtered_single_item\030\010 \001(\01320.com.he" +
      "dera.hapi.block.stream.FilteredSingleItem" +
      "H\000\022?\n\013block_proof\030\t \001(\0132(.com.evnovia.hapi" +
      ".block.stream.BlockProofH\000\022C\n\013record_file" +
      "\030\n \001(\0132,.com.evnovia.hapi.block.stream.Rec" +
      "ordFileItemH\000\022C\n\ntrace_data\030\013 \001(\0132-.com.h" +
      "edera.hapi.block.stream.trace.TraceDataH\000" +
      "\022H\n\014block_footer\030\014 \001(\01320.com.evnovia.hapi." +
      "block.stream.output.BlockFooterH\000\022C\n\rred" +
      "acted_item\030\023 \001(\0132*.com.evnovia.hapi.block." +
      "stream.RedactedItemH\000B\006\n\004itemJ\004\b\r\020\016J\004\b\016\020" +
      "\017J\004\b\017\020\020J\004\b\020\020\021J\004\b\021\020\022J\004\b\022\020\023J\004\b\024\020\025\"<\n\020Fi" +
      "lteredItemHash\022\021\n\titem_hash\030\001 \001(\014\022\025\n\rfi" +
      "ltered_path\030\003 \001(\004\"b\n\022FilteredSingleItem\022" +
      "\021\n\titem_hash\030\001 \001(\014\0229\n\004tree\030\002 \001(\0162+.com.h" +
      "edera.hapi.block.stream.SubMerkleTree\"\212\001" +
      "\n\025FilteredMerkleSubTree\022\031\n\021subtree_root_" +
      "hash\030\001 \001(\014\0229\n\004tree\030\002 \001(\0162+.com.evnovia.ha" +
      "pi.block.stream.SubMerkleTree\022\033\n\023filtere" +
      "d_leaf_count\030\003 \001(\r\"}\n\014RedactedItem\022\021\n\tit" +
      "em_hash\030\001 \001(\014\022\037\n\027signed_transaction_hash" +
      "\030\002 \001(\014\0229\n\004tree\030\003 \001(\0162+.com.evnovia.hapi.b" +
      "lock.stream.SubMerkleTree*\355\002\n\rSubMerkleT" +
      "ree\022\031\n\025ITEM_TYPE_UNSPECIFIED\020\000\022\027\n\023PREVIO" +
      "US_BLOCK_ROOT\020\001\022\027\n\023PREVIOUS_ROOTS_TREE\020\002" +
      "\022\036\n\032PREVIOUS_BLOCK_START_STATE\020\003\022\032\n\026CONSE" +
      "NSUS_HEADER_ITEMS\020\004\022\024\n\020INPUT_ITEMS_TREE\020" +
      "\005\022\025\n\021OUTPUT_ITEMS_TREE\020\006\022\033\n\027STATE_CHANGE" +
      "_ITEMS_TREE\020\007\022\031\n\025TRACE_DATA_ITEMS_TREE\020\010" +
      "\022\014\n\010FUTURE_1\020\t\022\014\n\010FUTURE_2\020\n\022\014\n\010FUTURE_3\020" +
      "\013\022\014\n\010FUTURE_4\020\014\022\014\n\010FUTURE_5\020\r\022\014\n\010FUTURE_6" +
      "\020\016\022\014\n\010FUTURE_7\020\017\022\014\n\010FUTURE_8\020\020B\'\n#com.hede" +
      "ra.hapi.block.stream.protocP\001b\006proto3"
    };
    // Builds the file descriptor and resolves type references against the dependency array. Each
    // getDescriptor call in the array initializes that dependency class first, so dependencies are
    // always ready before this file is linked.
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
    // Index 0 is the first message declared in the serialized data; indexes 0 through 4 here
    // follow that declaration order, and shifting one would bind names to the wrong message.
    internal_static_com_evnovia_hapi_block_stream_BlockItem_descriptor =
      getDescriptor().getMessageType(0);
    // The accessor table resolves getters and setters by these names, so the order must match the
    // field declaration order for BlockItem.
    internal_static_com_evnovia_hapi_block_stream_BlockItem_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_BlockItem_descriptor,
        new java.lang.String[] { "BlockHeader", "EventHeader", "RoundHeader", "SignedTransaction", "TransactionResult", "TransactionOutput", "StateChanges", "FilteredSingleItem", "BlockProof", "RecordFile", "TraceData", "BlockFooter", "RedactedItem", "Item", });
    // Message index 1, with two accessors: ItemHash and FilteredPath.
    internal_static_com_evnovia_hapi_block_stream_FilteredItemHash_descriptor =
      getDescriptor().getMessageType(1);
    internal_static_com_evnovia_hapi_block_stream_FilteredItemHash_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_FilteredItemHash_descriptor,
        new java.lang.String[] { "ItemHash", "FilteredPath", });
    // Message index 2; the Tree accessor here, like those of the next two messages, refers to the
    // same enum type declared in this file.
    internal_static_com_evnovia_hapi_block_stream_FilteredSingleItem_descriptor =
      getDescriptor().getMessageType(2);
    internal_static_com_evnovia_hapi_block_stream_FilteredSingleItem_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_FilteredSingleItem_descriptor,
        new java.lang.String[] { "ItemHash", "Tree", });
    // Message index 3; the accessor list includes FilteredLeafCount as its third entry.
    internal_static_com_evnovia_hapi_block_stream_FilteredMerkleSubTree_descriptor =
      getDescriptor().getMessageType(3);
    internal_static_com_evnovia_hapi_block_stream_FilteredMerkleSubTree_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_FilteredMerkleSubTree_descriptor,
        new java.lang.String[] { "SubtreeRootHash", "Tree", "FilteredLeafCount", });
    // Message index 4, the final message type; no index beyond it is read.
    internal_static_com_evnovia_hapi_block_stream_RedactedItem_descriptor =
      getDescriptor().getMessageType(4);
    // Three accessors: ItemHash, SignedTransactionHash and Tree.
    internal_static_com_evnovia_hapi_block_stream_RedactedItem_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_RedactedItem_descriptor,
        new java.lang.String[] { "ItemHash", "SignedTransactionHash", "Tree", });
    // Resolves the feature settings of every element in the file once all descriptor and accessor
    // fields are set, so later lookups need not compute them.
    descriptor.resolveAllFeaturesImmutable();
    // The results of these calls are discarded; the calls only touch each dependency class again,
    // and the array passed to the builder above had already initialized them.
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
