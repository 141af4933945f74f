/*
 * Builds the file descriptor for the block proof schema: BlockProof plus three supporting
 * messages, each with a descriptor and a reflection accessor table. In the static initializer the
 * version check runs first. The serialized schema is then linked against three imported schema
 * descriptors, the messages are looked up at indexes 0 to 3 and paired with their tables, and
 * features are resolved last. getDescriptor and the package-private fields expose the results.
 */
package com.evnovia.hapi.block.stream.protoc;

public final class BlockProofOuterClass {
  /**
   * The private constructor leaves only static members in use.
   */
  private BlockProofOuterClass() {}

  /**
   * The empty body leaves any registry, including null, untouched.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {}

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast makes this call pick the Lite overload instead of recursing into itself.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Descriptor of BlockProof, message type index 0.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_BlockProof_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_BlockProof_fieldAccessorTable;
  /**
   * Descriptor of MerkleSiblingHash, index 1.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_MerkleSiblingHash_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_MerkleSiblingHash_fieldAccessorTable;
  /**
   * Descriptor of SignedRecordFileProof, index 2.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_SignedRecordFileProof_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_SignedRecordFileProof_fieldAccessorTable;
  /**
   * Descriptor of RecordFileSignature, index 3, the last message.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_RecordFileSignature_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_RecordFileSignature_fieldAccessorTable;

  /**
   * Callers outside the static block receive the fully linked and feature-resolved descriptor.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Throws if the runtime library is incompatible with the stated major, minor, patch and
    // suffix, which aborts class initialization before parsing.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      4,
      31,
      1,
      "",
      BlockProofOuterClass.class.getName());
    // The serialized schema bytes, one per char; its length prefixes mean any edit to a piece
    // corrupts the parse.
    java.lang.String[] descriptorData = {
      "\n\036block/stream/block_proof.proto\022\034com.he" +
      "dera.hapi.block.stream\032#block/stream/rec" +
      "ord_file_item.proto\032\'block/stream/chain_" +
      "of_trust_proof.proto\032\036block/stream/state" +
      "_proof.proto\"\363\002\n\nBlockProof\022\r\n\005block\030\001 \001" +
      "(\004\022O\n\022signed_block_proof\030\002 \001(\01321.com.hed" +
      "era.hapi.block.stream.TssSignedBlockProo" +
      "fH\000\022E\n\021block_state_proof\030\003 \001(\0132(.com.hed" +
      "era.hapi.block.stream.StateProofH\000\022W\n\030si" +
      "gned_record_file_proof\030\004 \001(\01323.com.evnovia" +
      ".hapi.block.stream.SignedRecordFileProofH" +
      "\000\022\\\n\032aggregated_node_signatures\030\005 \001(\01326.c" +
      "om.evnovia.hapi.block.stream.AggregatedNo" +
      "deSignaturesH\000B\007\n\005proof\";\n\021MerkleSibling" +
      "Hash\022\020\n\010is_first\030\001 \001(\010\022\024\n\014sibling_hash\030" +
      "\002 \001(\f\"{\n\025SignedRecordFileProof\022\017\n\007versio" +
      "n\030\001 \001(\r\022Q\n\026record_file_signatures\030\002 \003(\0132" +
      "1.com.evnovia.hapi.block.stream.RecordFil" +
      "eSignature\"@\n\023RecordFileSignature\022\030\n\020sig" +
      "natures_bytes\030\001 \001(\014\022\017\n\007node_id\030\002 \001(\005B\'\n#" +
      "com.evnovia.hapi.block.stream.protocP\001b\006pr" +
      "oto3"
    };
    // Requesting the three imported descriptors forces their classes to initialize first, so the
    // types BlockProof refers to exist when linking runs.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evnovia.hapi.block.stream.protoc.RecordFileItemOuterClass.getDescriptor(),
          com.evnovia.hapi.block.stream.protoc.ChainOfTrustProofOuterClass.getDescriptor(),
          com.evnovia.hapi.block.stream.protoc.StateProofOuterClass.getDescriptor(),
        });
    // Index 0 is BlockProof; the indexes below follow message declaration order in the serialized
    // schema.
    internal_static_com_evnovia_hapi_block_stream_BlockProof_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Six names: Block, the four proof alternatives, then Proof. Proof matches getProofCase in
    // BlockProofOrBuilder, and that interface gives has-methods to the four alternatives but not
    // to Block. So one scalar field is followed by a four-way oneof group, and the order here must
    // stay fields first, then oneof.
    internal_static_com_evnovia_hapi_block_stream_BlockProof_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_BlockProof_descriptor,
        new java.lang.String[] { "Block", "SignedBlockProof", "BlockStateProof", "SignedRecordFileProof", "AggregatedNodeSignatures", "Proof", });
    internal_static_com_evnovia_hapi_block_stream_MerkleSiblingHash_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // MerkleSiblingHash gets IsFirst and SiblingHash, in field order.
    internal_static_com_evnovia_hapi_block_stream_MerkleSiblingHash_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_MerkleSiblingHash_descriptor,
        new java.lang.String[] { "IsFirst", "SiblingHash", });
    internal_static_com_evnovia_hapi_block_stream_SignedRecordFileProof_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // SignedRecordFileProof gets Version and RecordFileSignatures.
    internal_static_com_evnovia_hapi_block_stream_SignedRecordFileProof_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_SignedRecordFileProof_descriptor,
        new java.lang.String[] { "Version", "RecordFileSignatures", });
    internal_static_com_evnovia_hapi_block_stream_RecordFileSignature_descriptor =
      getDescriptor().getMessageTypes().get(3);
    // RecordFileSignature gets SignaturesBytes and NodeId.
    internal_static_com_evnovia_hapi_block_stream_RecordFileSignature_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_RecordFileSignature_descriptor,
        new java.lang.String[] { "SignaturesBytes", "NodeId", });
    // Resolves features only after all four tables exist, completing the descriptor.
    descriptor.resolveAllFeaturesImmutable();
    // The dependency classes are already initialized, so these three calls return stored
    // descriptors without rebuilding them.
    com.evnovia.hapi.block.stream.protoc.RecordFileItemOuterClass.getDescriptor();
    com.evnovia.hapi.block.stream.protoc.ChainOfTrustProofOuterClass.getDescriptor();
    com.evnovia.hapi.block.stream.protoc.StateProofOuterClass.getDescriptor();
  }
}
