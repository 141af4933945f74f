package com.evnovia.hapi.node.state.blockstream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * <p>
 * Schema class for the `com.evnovia.hapi.node.state.blockstream.BlockStreamInfo` message.
 * </p><p>
 * This file contains one `public static final` instance of
 * {@link FieldDefinition} for each field in the
 * message's schema.
 * </p><p>
 * There is also a
 * {@link #getField(int)}
 * method that can be used to get the definition of a field by its field number.
 * </p>
 */
public final class BlockStreamInfoSchema implements Schema {
  /**
   * Instances are never created; all access goes through the static definitions and static
   * methods.
   */
  private BlockStreamInfoSchema() {
  }

  /**
   << (as {@link FieldDefinition}) A block number.>>
   */
  public static final FieldDefinition BLOCK_NUMBER =
      new FieldDefinition("block_number", FieldType.UINT64, false, false, false, 1);

  /**
   << (as {@link FieldDefinition}) A nominal timestamp for the block.>>
   */
  public static final FieldDefinition BLOCK_TIME =
      new FieldDefinition("block_time", FieldType.MESSAGE, false, false, false, 2);

  /**
   << (as {@link FieldDefinition}) The trailing output hashes.>>
   */
  public static final FieldDefinition TRAILING_OUTPUT_HASHES =
      new FieldDefinition("trailing_output_hashes", FieldType.BYTES, false, false, false, 3);

  /**
   << (as {@link FieldDefinition}) The trailing block hashes.>>
   */
  public static final FieldDefinition TRAILING_BLOCK_HASHES =
      new FieldDefinition("trailing_block_hashes", FieldType.BYTES, false, false, false, 4);

  /**
   << (as {@link FieldDefinition}) The root hash of the tree of input items in the block.>>
   */
  public static final FieldDefinition INPUT_TREE_ROOT_HASH =
      new FieldDefinition("input_tree_root_hash", FieldType.BYTES, false, false, false, 5);

  /**
   << (as {@link FieldDefinition}) The hash of the state at the start of the block.>>
   */
  public static final FieldDefinition START_OF_BLOCK_STATE_HASH =
      new FieldDefinition("start_of_block_state_hash", FieldType.BYTES, false, false, false, 6);

  /**
   << (as {@link FieldDefinition}) The number of state changes items preceding the block.>>
   */
  public static final FieldDefinition NUM_PRECEDING_STATE_CHANGES_ITEMS =
      new FieldDefinition("num_preceding_state_changes_items", FieldType.UINT64, false, false, false, 7);

  /**
   << (as {@link FieldDefinition}) The rightmost hashes in the tree of preceding state changes items (repeated).>>
   */
  public static final FieldDefinition RIGHTMOST_PRECEDING_STATE_CHANGES_TREE_HASHES =
      new FieldDefinition("rightmost_preceding_state_changes_tree_hashes", FieldType.BYTES, true, false, false, 8);

  /**
   << (as {@link FieldDefinition}) The nominal time at the end of the block.>>
   */
  public static final FieldDefinition BLOCK_END_TIME =
      new FieldDefinition("block_end_time", FieldType.MESSAGE, false, false, false, 9);

  /**
   << (as {@link FieldDefinition}) True if the post-upgrade work has been done, false otherwise.>>
   */
  public static final FieldDefinition POST_UPGRADE_WORK_DONE =
      new FieldDefinition("post_upgrade_work_done", FieldType.BOOL, false, false, false, 10);

  /**
   << (as {@link FieldDefinition}) The software version that created this block.>>
   */
  public static final FieldDefinition CREATION_SOFTWARE_VERSION =
      new FieldDefinition("creation_software_version", FieldType.MESSAGE, false, false, false, 11);

  /**
   << (as {@link FieldDefinition}) The last time interval processing was done.>>
   */
  public static final FieldDefinition LAST_INTERVAL_PROCESS_TIME =
      new FieldDefinition("last_interval_process_time", FieldType.MESSAGE, false, false, false, 12);

  /**
   << (as {@link FieldDefinition}) The last handle time.>>
   */
  public static final FieldDefinition LAST_HANDLE_TIME =
      new FieldDefinition("last_handle_time", FieldType.MESSAGE, false, false, false, 13);

  /**
   << (as {@link FieldDefinition}) The root hash of the tree of consensus headers.>>
   */
  public static final FieldDefinition CONSENSUS_HEADER_ROOT_HASH =
      new FieldDefinition("consensus_header_root_hash", FieldType.BYTES, false, false, false, 14);

  /**
   << (as {@link FieldDefinition}) The root hash of the tree of output items.>>
   */
  public static final FieldDefinition OUTPUT_ITEM_ROOT_HASH =
      new FieldDefinition("output_item_root_hash", FieldType.BYTES, false, false, false, 15);

  /**
   << (as {@link FieldDefinition}) The root hash for the trace data.>>
   */
  public static final FieldDefinition TRACE_DATA_ROOT_HASH =
      new FieldDefinition("trace_data_root_hash", FieldType.BYTES, false, false, false, 16);

  /**
   << (as {@link FieldDefinition}) The intermediate hashes of the tree of previous block root hashes (repeated).>>
   */
  public static final FieldDefinition INTERMEDIATE_PREVIOUS_BLOCK_ROOT_HASHES =
      new FieldDefinition("intermediate_previous_block_root_hashes", FieldType.BYTES, true, false, false, 17);

  /**
   << (as {@link FieldDefinition}) The leaf count of the tree of previous block root hashes.>>
   */
  public static final FieldDefinition INTERMEDIATE_BLOCK_ROOTS_LEAF_COUNT =
      new FieldDefinition("intermediate_block_roots_leaf_count", FieldType.UINT64, false, false, false, 18);

  /**
   << (as {@link FieldDefinition}) Whether the trailing block hashes are compacted.>>
   */
  public static final FieldDefinition TRAILING_BLOCK_HASHES_COMPACTED =
      new FieldDefinition("trailing_block_hashes_compacted", FieldType.BOOL, false, false, false, 19);

  /**
   * Returns true only for the exact instance registered under its number, because == compares
   * identity. An equal-looking FieldDefinition built elsewhere with the same number returns false,
   * and so does null.
   */
  public static boolean valid(final FieldDefinition field) {
    return field != null && getField(field.number()) == field;
  }

  /**
   * Maps a protobuf field number to its definition. Numbers outside 1 to 19, such as 0, 20 or any
   * negative value, return null, so callers must handle a missing field.
   */
  public static FieldDefinition getField(final int fieldNumber) {
    // Each constant needs a case here. A constant without a case is never returned, and valid()
    // reports it as false.
    return switch (fieldNumber) {
      case 1 -> BLOCK_NUMBER;
      case 2 -> BLOCK_TIME;
      case 3 -> TRAILING_OUTPUT_HASHES;
      case 4 -> TRAILING_BLOCK_HASHES;
      case 5 -> INPUT_TREE_ROOT_HASH;
      case 6 -> START_OF_BLOCK_STATE_HASH;
      case 7 -> NUM_PRECEDING_STATE_CHANGES_ITEMS;
      // Only fields 8 and 17 pass true as the third argument. It matches the "(repeated)" note on
      // exactly those two constants.
      case 8 -> RIGHTMOST_PRECEDING_STATE_CHANGES_TREE_HASHES;
      case 9 -> BLOCK_END_TIME;
      case 10 -> POST_UPGRADE_WORK_DONE;
      case 11 -> CREATION_SOFTWARE_VERSION;
      case 12 -> LAST_INTERVAL_PROCESS_TIME;
      case 13 -> LAST_HANDLE_TIME;
      case 14 -> CONSENSUS_HEADER_ROOT_HASH;
      case 15 -> OUTPUT_ITEM_ROOT_HASH;
      case 16 -> TRACE_DATA_ROOT_HASH;
      case 17 -> INTERMEDIATE_PREVIOUS_BLOCK_ROOT_HASHES;
      case 18 -> INTERMEDIATE_BLOCK_ROOTS_LEAF_COUNT;
      case 19 -> TRAILING_BLOCK_HASHES_COMPACTED;
      default -> null;
    };
  }
}
