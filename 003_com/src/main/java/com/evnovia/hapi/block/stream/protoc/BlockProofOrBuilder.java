package com.evnovia.hapi.block.stream.protoc;

/**
 * Read view shared by BlockProof and its builder. Fields 2 to 5 are members of the proof oneof, so
 * at most one has method returns true at a time. The block number (1) sits outside it.
 */
public interface BlockProofOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.evnovia.hapi.block.stream.BlockProof)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   * a block number
   * </pre>
   *
   * <code>uint64 block = 1;</code>
   * @return The block.
   */
  long getBlock();

  /**
   * <pre>
   * signature is set
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.TssSignedBlockProof signed_block_proof = 2;</code>
   * @return Whether the signedBlockProof field is set.
   */
  boolean hasSignedBlockProof();
  /**
   * <pre>
   * signature is set
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.TssSignedBlockProof signed_block_proof = 2;</code>
   * @return The signedBlockProof.
   */
  com.evnovia.hapi.block.stream.protoc.TssSignedBlockProof getSignedBlockProof();
  /**
   * <pre>
   * signature is set
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.TssSignedBlockProof signed_block_proof = 2;</code>
   */
  com.evnovia.hapi.block.stream.protoc.TssSignedBlockProofOrBuilder getSignedBlockProofOrBuilder();

  /**
   * <pre>
   * state proof is set
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.StateProof block_state_proof = 3;</code>
   * @return Whether the blockStateProof field is set.
   */
  boolean hasBlockStateProof();
  /**
   * <pre>
   * state proof is set
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.StateProof block_state_proof = 3;</code>
   * @return The blockStateProof.
   */
  com.evnovia.hapi.block.stream.protoc.StateProof getBlockStateProof();
  /**
   * <pre>
   * state proof is set
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.StateProof block_state_proof = 3;</code>
   */
  com.evnovia.hapi.block.stream.protoc.StateProofOrBuilder getBlockStateProofOrBuilder();

  /**
   * <pre>
   * record_file_proof_is set
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.SignedRecordFileProof signed_record_file_proof = 4;</code>
   * @return Whether the signedRecordFileProof field is set.
   */
  boolean hasSignedRecordFileProof();
  /**
   * <pre>
   * record_file_proof_is set
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.SignedRecordFileProof signed_record_file_proof = 4;</code>
   * @return The signedRecordFileProof.
   */
  com.evnovia.hapi.block.stream.protoc.SignedRecordFileProof getSignedRecordFileProof();
  /**
   * <pre>
   * record_file_proof_is set
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.SignedRecordFileProof signed_record_file_proof = 4;</code>
   */
  com.evnovia.hapi.block.stream.protoc.SignedRecordFileProofOrBuilder getSignedRecordFileProofOrBuilder();

  /**
   * <code>.com.evnovia.hapi.block.stream.AggregatedNodeSignatures aggregated_node_signatures = 5;</code>
   * @return Whether the aggregatedNodeSignatures field is set.
   */
  boolean hasAggregatedNodeSignatures();
  /**
   * <code>.com.evnovia.hapi.block.stream.AggregatedNodeSignatures aggregated_node_signatures = 5;</code>
   * @return The aggregatedNodeSignatures.
   */
  com.evnovia.hapi.block.stream.protoc.AggregatedNodeSignatures getAggregatedNodeSignatures();
  /**
   * <code>.com.evnovia.hapi.block.stream.AggregatedNodeSignatures aggregated_node_signatures = 5;</code>
   */
  com.evnovia.hapi.block.stream.protoc.AggregatedNodeSignaturesOrBuilder getAggregatedNodeSignaturesOrBuilder();

  /**
   * Reports which oneof member is set, or the not-set case when none is; it does not return null.
   * Setting another member replaces the previous one, and message getters for unset members return
   * default instances.
   */
  public com.evnovia.hapi.block.stream.protoc.BlockProof.ProofCase getProofCase();
}
