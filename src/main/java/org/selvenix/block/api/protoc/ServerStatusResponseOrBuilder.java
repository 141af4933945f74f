package org.selvenix.block.api.protoc;

import com.google.protobuf.MessageOrBuilder;

/**
 * Implemented by both the message and its Builder, so read-only code can accept either. uint64
 * values come back as signed longs.
 */
public interface ServerStatusResponseOrBuilder extends
    // @@protoc_insertion_point(interface_extends:org.selvenix.block.api.ServerStatusResponse)
    MessageOrBuilder {

  /**
   * <pre>
   * The first available block number in the history.
   * </pre>
   *
   * <code>uint64 first_available_block = 1;</code>
   * @return The firstAvailableBlock.
   */
  long getFirstAvailableBlock();

  /**
   * <pre>
   * The last available block number in the history.
   * </pre>
   *
   * <code>uint64 last_available_block = 2;</code>
   * @return The lastAvailableBlock.
   */
  long getLastAvailableBlock();

  /**
   * <pre>
   * If only latest state is available.
   * </pre>
   *
   * <code>bool only_latest_state = 3;</code>
   * @return The onlyLatestState.
   */
  boolean getOnlyLatestState();
}
