package com.evretor.api.proto.java;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read methods shared by BlockInfo and BlockInfo.Builder, so read-only code can take either. When
 * no Timestamp is present its getter returns a default, so use hasFirstConsTimeOfLastBlock to
 * tell.
 */
public interface BlockInfoOrBuilder extends
    MessageOrBuilder {

  /**
   * <code>int64 last_block_no = 1;</code>
   * @return The lastBlockNo.
   */
  long getLastBlockNo();

  /**
   * <code>.proto.Timestamp first_cons_time_of_last_block = 2;</code>
   * @return Whether the firstConsTimeOfLastBlock field is set.
   */
  boolean hasFirstConsTimeOfLastBlock();
  /**
   * <code>.proto.Timestamp first_cons_time_of_last_block = 2;</code>
   * @return The firstConsTimeOfLastBlock.
   */
  Timestamp getFirstConsTimeOfLastBlock();
  /**
   * <code>.proto.Timestamp first_cons_time_of_last_block = 2;</code>
   */
  TimestampOrBuilder getFirstConsTimeOfLastBlockOrBuilder();

  /**
   * <code>bytes block_hashes = 3;</code>
   * @return The blockHashes.
   */
  ByteString getBlockHashes();
}
