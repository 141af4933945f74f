package com.evnovia.hapi.block.stream.protoc;

/**
 * Read-only view shared by the BlockProof message and its builder, with fields numbered 1 to 7.
 * Under proto3, an unset block reads as 0 and unset bytes fields read as empty ByteStrings, so
 * those values cannot be told apart from values explicitly set to the default. Only
 * verification_key_proof, a message field, has a has-method for telling set from unset.
 * sibling_hashes is repeated, so its index-based getters expect an index from 0 to below
 * getSiblingHashesCount().
 */
public interface BlockProofOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.evnovia.hapi.block.stream.BlockProof)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   * proof sources from block N
   * and represents the integrity of
   * all past and present state
   * </pre>
   *
   * <code>uint64 block = 1;</code>
   * @return The block.
   */
  long getBlock();

  /**
   * <pre>
   * A root hash of the previous block
   * </pre>
   *
   * <code>bytes previous_block_root_hash = 2;</code>
   * @return The previousBlockRootHash.
   */
  com.google.protobuf.ByteString getPreviousBlockRootHash();

  /**
   * <pre>
   * A startOfBlockStateHash
   * </pre>
   *
   * <code>bytes start_of_block_state_root_hash = 3;</code>
   * @return The startOfBlockStateRootHash.
   */
  com.google.protobuf.ByteString getStartOfBlockStateRootHash();

  /**
   * <pre>
   * A block signature from a block subject
   * </pre>
   *
   * <code>bytes block_signature = 4;</code>
   * @return The blockSignature.
   */
  com.google.protobuf.ByteString getBlockSignature();

  /**
   * <pre>
   * A list of sibling hashes in the Merkle tree
   * </pre>
   *
   * <code>repeated .com.evnovia.hapi.block.stream.MerkleSiblingHash sibling_hashes = 5;</code>
   */
  java.util.List<com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash> 
      getSiblingHashesList();
  /**
   * <pre>
   * A list of sibling hashes in the Merkle tree
   * </pre>
   *
   * <code>repeated .com.evnovia.hapi.block.stream.MerkleSiblingHash sibling_hashes = 5;</code>
   */
  com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash getSiblingHashes(int index);
  /**
   * <pre>
   * A list of sibling hashes in the Merkle tree
   * </pre>
   *
   * <code>repeated .com.evnovia.hapi.block.stream.MerkleSiblingHash sibling_hashes = 5;</code>
   */
  int getSiblingHashesCount();
  /**
   * <pre>
   * A list of sibling hashes in the Merkle tree
   * </pre>
   *
   * <code>repeated .com.evnovia.hapi.block.stream.MerkleSiblingHash sibling_hashes = 5;</code>
   */
  java.util.List<? extends com.evnovia.hapi.block.stream.protoc.MerkleSiblingHashOrBuilder> 
      getSiblingHashesOrBuilderList();
  /**
   * <pre>
   * A list of sibling hashes in the Merkle tree
   * </pre>
   *
   * <code>repeated .com.evnovia.hapi.block.stream.MerkleSiblingHash sibling_hashes = 5;</code>
   */
  com.evnovia.hapi.block.stream.protoc.MerkleSiblingHashOrBuilder getSiblingHashesOrBuilder(
      int index);

  /**
   * <pre>
   * A verification key.
   * </pre>
   *
   * <code>bytes verification_key = 6;</code>
   * @return The verificationKey.
   */
  com.google.protobuf.ByteString getVerificationKey();

  /**
   * <pre>
   * A proof by chain of trust from an
   * earlier verification key.
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.ChainOfTrustProof verification_key_proof = 7;</code>
   * @return Whether the verificationKeyProof field is set.
   */
  boolean hasVerificationKeyProof();
  /**
   * <pre>
   * A proof by chain of trust from an
   * earlier verification key.
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.ChainOfTrustProof verification_key_proof = 7;</code>
   * @return The verificationKeyProof.
   */
  com.evnovia.hapi.block.stream.protoc.ChainOfTrustProof getVerificationKeyProof();
  /**
   * <pre>
   * A proof by chain of trust from an
   * earlier verification key.
   * </pre>
   *
   * <code>.com.evnovia.hapi.block.stream.ChainOfTrustProof verification_key_proof = 7;</code>
   */
  com.evnovia.hapi.block.stream.protoc.ChainOfTrustProofOrBuilder getVerificationKeyProofOrBuilder();
}
