package com.evnovia.node.internal.network.legacy;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view shared by the PendingProof message and its builder, so code taking this type
 * accepts either. The block and hash getters have no presence check. An unset block reads as 0 and
 * unset hashes as an empty ByteString, so zero or empty cannot be told apart from a value never
 * sent. Block is a uint64 held in a signed long, so values above Long.MAX_VALUE read as negative.
 */
public interface PendingProofOrBuilder
    extends MessageOrBuilder {

  /**
   * <pre>
   *Block number being proven
   * </pre>
   *
   * <code>uint64 block = 1;</code>
   * @return The block.
   */
  long getBlock();

  /**
   * <pre>
   * Block hash being proven
   * </pre>
   *
   * <code>bytes block_hash = 2;</code>
   * @return The blockHash.
   */
  com.google.protobuf.ByteString getBlockHash();

  /**
   * <pre>
   * The state root hash at the beginning of the block
   * </pre>
   *
   * <code>bytes start_of_block_state_root_hash = 3;</code>
   * @return The startOfBlockStateRootHash.
   */
  com.google.protobuf.ByteString getStartOfBlockStateRootHash();

  /**
   * <pre>
   * The hash of the previous block
   * </pre>
   *
   * <code>bytes previous_block_hash = 4;</code>
   * @return The previousBlockHash.
   */
  com.google.protobuf.ByteString getPreviousBlockHash();

  /**
   * <pre>
   * The consensus timestamp of the block
   * </pre>
   *
   * <code>.proto.Timestamp block_timestamp = 5;</code>
   * @return Whether the blockTimestamp field is set.
   */
  boolean hasBlockTimestamp();
  /**
   * <pre>
   * The consensus timestamp of the block
   * </pre>
   *
   * <code>.proto.Timestamp block_timestamp = 5;</code>
   * @return The blockTimestamp.
   */
  com.evretor.api.proto.java.Timestamp getBlockTimestamp();
  /**
   * <pre>
   * The consensus timestamp of the block
   * </pre>
   *
   * <code>.proto.Timestamp block_timestamp = 5;</code>
   */
  com.evretor.api.proto.java.TimestampOrBuilder getBlockTimestampOrBuilder();

  /**
   * <pre>
   * The sibling hashes from the previous block root hash tree
   * </pre>
   *
   * <code>repeated .com.evnovia.hapi.block.stream.MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
   */
  java.util.List<com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash> 
      getSiblingHashesFromPrevBlockRootList();
  /**
   * <pre>
   * The sibling hashes from the previous block root hash tree
   * </pre>
   *
   * <code>repeated .com.evnovia.hapi.block.stream.MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
   */
  com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash getSiblingHashesFromPrevBlockRoot(int index);
  /**
   * <pre>
   * The sibling hashes from the previous block root hash tree
   * </pre>
   *
   * <code>repeated .com.evnovia.hapi.block.stream.MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
   */
  int getSiblingHashesFromPrevBlockRootCount();
  /**
   * <pre>
   * The sibling hashes from the previous block root hash tree
   * </pre>
   *
   * <code>repeated .com.evnovia.hapi.block.stream.MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
   */
  java.util.List<? extends com.evnovia.hapi.block.stream.protoc.MerkleSiblingHashOrBuilder> 
      getSiblingHashesFromPrevBlockRootOrBuilderList();
  /**
   * <pre>
   * The sibling hashes from the previous block root hash tree
   * </pre>
   *
   * <code>repeated .com.evnovia.hapi.block.stream.MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
   */
  com.evnovia.hapi.block.stream.protoc.MerkleSiblingHashOrBuilder getSiblingHashesFromPrevBlockRootOrBuilder(
      int index);
}
