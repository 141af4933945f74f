/*
 * Holds the protobuf file descriptor for the BlockProof message, whose accessors are Block,
 * SignedBlockProof, BlockStateProof and SignedRecordFileProof plus a trailing Proof entry in the
 * oneof-name position. The static setup checks the runtime version first. It then builds the
 * descriptor from serialized data linked to three proof-file dependencies and sets message 0's
 * descriptor and accessor table. BlockItemOuterClass lists this class among its dependencies, so
 * loading the block item schema initializes this class too.
 */
package com.evnovia.hapi.block.stream.protoc;

public final class BlockProofOuterClass extends com.google.protobuf.GeneratedFile {
  private BlockProofOuterClass() {}
  static {
    // Fails initialization here when the protobuf runtime cannot support 4.34.1, before any
    // descriptor is built.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "BlockProofOuterClass");
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_block_stream_BlockProof_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_block_stream_BlockProof_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\n\036block/stream/block_proof.proto\022\034com.hed" +
      "era.hapi.block.stream\032+block/stream/signe" +
      "d_record_file_proof.proto\032\036block/stream/s" +
      "tate_proof.proto\032)block/stream/tss_signed" +
      "_block_proof.proto\"\225\002\n\nBlockProof\022\r\n\005blo" +
      "ck\030\001 \001(\004\022O\n\022signed_block_proof\030\002 \001(\01321.co" +
      "m.evnovia.hapi.block.stream.TssSignedBlock" +
      "ProofH\000\022E\n\021block_state_proof\030\003 \001(\0132(.com" +
      ".evnovia.hapi.block.stream.StateProofH\000\022W" +
      "\n\030signed_record_file_proof\030\004 \001(\01323.com.he" +
      "dera.hapi.block.stream.SignedRecordFilePr" +
      "oofH\000B\007\n\005proofB\'\n#com.evnovia.hapi.block." +
      "stream.protocP\001b\006proto3"
    };
    // The three dependency descriptors are fetched, and their classes initialized, in the same
    // order as the imports inside the serialized data, since the builder resolves the BlockProof
    // field types against them.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evnovia.hapi.block.stream.protoc.SignedRecordFileProofOuterClass.getDescriptor(),
          com.evnovia.hapi.block.stream.protoc.StateProofOuterClass.getDescriptor(),
          com.evnovia.hapi.block.stream.protoc.TssSignedBlockProofOuterClass.getDescriptor(),
        });
    internal_static_com_evnovia_hapi_block_stream_BlockProof_descriptor =
      getDescriptor().getMessageType(0);
    // The names follow the four fields in declaration order, with Proof last where
    // FieldAccessorTable reads oneof names; reordering them would attach accessors to the wrong
    // fields.
    internal_static_com_evnovia_hapi_block_stream_BlockProof_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_block_stream_BlockProof_descriptor,
        new java.lang.String[] { "Block", "SignedBlockProof", "BlockStateProof", "SignedRecordFileProof", "Proof", });
    descriptor.resolveAllFeaturesImmutable();
    com.evnovia.hapi.block.stream.protoc.SignedRecordFileProofOuterClass.getDescriptor();
    com.evnovia.hapi.block.stream.protoc.StateProofOuterClass.getDescriptor();
    // Like the two lines before it, this repeats a dependency lookup whose result is dropped; the
    // dependency was already initialized while the descriptor was built.
    com.evnovia.hapi.block.stream.protoc.TssSignedBlockProofOuterClass.getDescriptor();
  }
}
