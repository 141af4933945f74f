package com.evnovia.hapi.node.state.blockstream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Object containing the schema field definitions for `BlockStreamInfo`.
 */
public final class BlockStreamInfoSchema implements Schema {
    // No instance of this class can be created
    private BlockStreamInfoSchema() {}

    /**
     * Quantity of block stream blocks that have been created; also, the index of
     * the current block
     *
     */
    public static final FieldDefinition BLOCK_NUMBER = new FieldDefinition("block_number",
            FieldType.UINT64, false, false, false, 1);

    /**
     * Consensus timestamp of the current block
     *
     */
    public static final FieldDefinition BLOCK_TIME = new FieldDefinition("block_time",
            FieldType.MESSAGE, false, false, false, 2);

    /**
     * The most recent output item hashes
     *
     */
    public static final FieldDefinition TRAILING_OUTPUT_HASHES = new FieldDefinition("trailing_output_hashes",
            FieldType.BYTES, false, false, false, 3);

    /**
     * The most recent block hashes
     *
     */
    public static final FieldDefinition TRAILING_BLOCK_HASHES = new FieldDefinition("trailing_block_hashes",
            FieldType.BYTES, false, false, false, 4);

    /**
     * The root hash of the input tree for the current block
     *
     */
    public static final FieldDefinition INPUT_TREE_ROOT_HASH = new FieldDefinition("input_tree_root_hash",
            FieldType.BYTES, false, false, false, 5);

    /**
     * The hash of the start-of-block state of the current block
     *
     */
    public static final FieldDefinition START_OF_BLOCK_STATE_HASH = new FieldDefinition("start_of_block_state_hash",
            FieldType.BYTES, false, false, false, 6);

    /**
     * The number of preceding {@code StateChanges} items in the current block
     *
     */
    public static final FieldDefinition NUM_PRECEDING_STATE_CHANGES_ITEMS = new FieldDefinition("num_preceding_state_changes_items",
            FieldType.UINT64, false, false, false, 7);

    /**
     * A list of the hashes of the rightmost sub-trees of the tree of preceding
     * `StateChanges` items
     *
     */
    public static final FieldDefinition RIGHTMOST_PRECEDING_STATE_CHANGES_TREE_HASHES = new FieldDefinition("rightmost_preceding_state_changes_tree_hashes",
            FieldType.BYTES, true, false, false, 8);

    /**
     * Consensus timestamp of end of the current block
     *
     */
    public static final FieldDefinition BLOCK_END_TIME = new FieldDefinition("block_end_time",
            FieldType.MESSAGE, false, false, false, 9);

    /**
     * Whether post-upgrade work has been done in the current block
     *
     */
    public static final FieldDefinition POST_UPGRADE_WORK_DONE = new FieldDefinition("post_upgrade_work_done",
            FieldType.BOOL, false, false, false, 10);

    /**
     * Software version at which the current block was created
     *
     */
    public static final FieldDefinition CREATION_SOFTWARE_VERSION = new FieldDefinition("creation_software_version",
            FieldType.MESSAGE, false, false, false, 11);

    /**
     * Consensus time at which interval processing last occurred
     *
     */
    public static final FieldDefinition LAST_INTERVAL_PROCESS_TIME = new FieldDefinition("last_interval_process_time",
            FieldType.MESSAGE, false, false, false, 12);

    /**
     * Consensus time of the last handled transaction
     *
     */
    public static final FieldDefinition LAST_HANDLE_TIME = new FieldDefinition("last_handle_time",
            FieldType.MESSAGE, false, false, false, 13);

    /**
     * The root hash of the consensus header items for the current block
     *
     */
    public static final FieldDefinition CONSENSUS_HEADER_ROOT_HASH = new FieldDefinition("consensus_header_root_hash",
            FieldType.BYTES, false, false, false, 14);

    /**
     * The root hash of the output items for the current block
     *
     */
    public static final FieldDefinition OUTPUT_ITEM_ROOT_HASH = new FieldDefinition("output_item_root_hash",
            FieldType.BYTES, false, false, false, 15);

    /**
     * The root hash of the trace data for the current block
     *
     */
    public static final FieldDefinition TRACE_DATA_ROOT_HASH = new FieldDefinition("trace_data_root_hash",
            FieldType.BYTES, false, false, false, 16);

    /**
     * Intermediate hashes of the tree of previous block root hashes
     *
     */
    public static final FieldDefinition INTERMEDIATE_PREVIOUS_BLOCK_ROOT_HASHES = new FieldDefinition("intermediate_previous_block_root_hashes",
            FieldType.BYTES, true, false, false, 17);

    /**
     * The number of leaves in the tree of previous block root hashes
     *
     */
    public static final FieldDefinition INTERMEDIATE_BLOCK_ROOTS_LEAF_COUNT = new FieldDefinition("intermediate_block_roots_leaf_count",
            FieldType.UINT64, false, false, false, 18);

    /**
     * Whether a FieldDefinition is valid for this Schema instance.
     *
     * @param f The FieldDefinition
     * @return True if the given field belongs to this Schema.
     */
    public static boolean valid(final FieldDefinition f) {
        // This compares by identity: only the constant declared in this class is valid, and a
        // content-equal copy is not. A null argument returns false.
        return f != null && (getField(f.number()) == f);
    }

    /**
     * Finds a FieldDefinition for a given field number
     *
     * @param fieldNumber The number of the field we want to get the FieldDefinition for.
     * @return The FieldDefinition, or null if not found.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Each case number must equal the last constructor argument of the constant it returns.
        // Otherwise valid() rejects that constant and parsers treat the number as unknown.
        return switch (fieldNumber) {
            case 1 -> BLOCK_NUMBER;
            case 2 -> BLOCK_TIME;
            case 3 -> TRAILING_OUTPUT_HASHES;
            case 4 -> TRAILING_BLOCK_HASHES;
            case 5 -> INPUT_TREE_ROOT_HASH;
            case 6 -> START_OF_BLOCK_STATE_HASH;
            case 7 -> NUM_PRECEDING_STATE_CHANGES_ITEMS;
            // This is one of only two fields here declared with true as the third FieldDefinition
            // argument, which is the repeated flag.
            case 8 -> RIGHTMOST_PRECEDING_STATE_CHANGES_TREE_HASHES;
            case 9 -> BLOCK_END_TIME;
            case 10 -> POST_UPGRADE_WORK_DONE;
            case 11 -> CREATION_SOFTWARE_VERSION;
            case 12 -> LAST_INTERVAL_PROCESS_TIME;
            case 13 -> LAST_HANDLE_TIME;
            case 14 -> CONSENSUS_HEADER_ROOT_HASH;
            case 15 -> OUTPUT_ITEM_ROOT_HASH;
            case 16 -> TRACE_DATA_ROOT_HASH;
            // This is the other field with the repeated flag set. Like field 8, it holds BYTES
            // values.
            case 17 -> INTERMEDIATE_PREVIOUS_BLOCK_ROOT_HASHES;
            case 18 -> INTERMEDIATE_BLOCK_ROOTS_LEAF_COUNT;
            // A null result marks the number as unknown to this schema. This covers 0, negative
            // numbers and anything above 18.
            default -> null;
        };
    }
}
