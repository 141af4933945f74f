package com.evnovia.hapi.block.internal.protoc;

/**
 * Read-only view shared by EndStreamBytes and its Builder. Code can read the end code and block
 * range without knowing whether the message has been built yet.
 */
public interface EndStreamBytesOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.evnovia.hapi.block.internal.EndStreamBytes)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>.org.selvenix.block.api.PublishStreamRequest.EndStream.Code end_code = 1;</code>
   * @return The enum numeric value on the wire for endCode.
   */
  int getEndCodeValue();
  /**
   * <code>.org.selvenix.block.api.PublishStreamRequest.EndStream.Code end_code = 1;</code>
   * @return The endCode.
   */
  org.selvenix.block.api.protoc.PublishStreamRequest.EndStream.Code getEndCode();

  /**
   * <code>uint64 earliest_block_number = 2;</code>
   * @return The earliestBlockNumber.
   */
  long getEarliestBlockNumber();

  /**
   * <code>uint64 latest_block_number = 3;</code>
   * @return The latestBlockNumber.
   */
  long getLatestBlockNumber();
}
