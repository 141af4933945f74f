package com.evnovia.hapi.node.state.blockstream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Protobuf schema definitions for type BlockStreamInfo
 */
@SuppressWarnings({
    "DataFlowIssue",
    "SpellCheckingInspection",
    "TextBlockMigration",
    "unused",
    "UnnecessaryModifier",
    "removal"
})
public final class BlockStreamInfoSchema implements Schema {

    // Prevent instantiation
    private BlockStreamInfoSchema() {}

    /**
     * Field 1 for BlockStreamInfo
     * <p>
     * Block number
     */
    public static final FieldDefinition BLOCK_NUMBER =
            new FieldDefinition("block_number", FieldType.UINT64, false, false, false, 1);

    /**
     * Field 2 for BlockStreamInfo
     * <p>
     * Block time
     */
    public static final FieldDefinition BLOCK_TIME =
            new FieldDefinition("block_time", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field 3 for BlockStreamInfo
     * <p>
     * Trailing output hashes
     */
    public static final FieldDefinition TRAILING_OUTPUT_HASHES =
            new FieldDefinition("trailing_output_hashes", FieldType.BYTES, false, false, false, 3);

    /**
     * Field 4 for BlockStreamInfo
     * <p>
     * Trailing block hashes
     */
    public static final FieldDefinition TRAILING_BLOCK_HASHES =
            new FieldDefinition("trailing_block_hashes", FieldType.BYTES, false, false, false, 4);

    /**
     * Field 5 for BlockStreamInfo
     * <p>
     * Input tree root hash
     */
    public static final FieldDefinition INPUT_TREE_ROOT_HASH =
            new FieldDefinition("input_tree_root_hash", FieldType.BYTES, false, false, false, 5);

    /**
     * Field 6 for BlockStreamInfo
     * <p>
     * State hash at the start of the block
     */
    public static final FieldDefinition START_OF_BLOCK_STATE_HASH =
            new FieldDefinition("start_of_block_state_hash", FieldType.BYTES, false, false, false, 6);

    /**
     * Field 7 for BlockStreamInfo
     * <p>
     * Number of preceding output items
     */
    public static final FieldDefinition NUM_PRECEDING_OUTPUT_ITEMS =
            new FieldDefinition("num_preceding_output_items", FieldType.UINT32, false, false, false, 7);

    /**
     * Field 8 for BlockStreamInfo
     * <p>
     * Rightmost preceding output tree hashes
     */
    public static final FieldDefinition RIGHTMOST_PRECEDING_OUTPUT_TREE_HASHES = new FieldDefinition(
            "rightmost_preceding_output_tree_hashes", FieldType.BYTES, true, false, false, 8);

    /**
     * Field 9 for BlockStreamInfo
     * <p>
     * Block end time
     */
    public static final FieldDefinition BLOCK_END_TIME =
            new FieldDefinition("block_end_time", FieldType.MESSAGE, false, false, false, 9);

    /**
     * Field 10 for BlockStreamInfo
     * <p>
     * Has post-upgrade work been done
     */
    public static final FieldDefinition POST_UPGRADE_WORK_DONE =
            new FieldDefinition("post_upgrade_work_done", FieldType.BOOL, false, false, false, 10);

    /**
     * Field 11 for BlockStreamInfo
     * <p>
     * Creation software version
     */
    public static final FieldDefinition CREATION_SOFTWARE_VERSION =
            new FieldDefinition("creation_software_version", FieldType.MESSAGE, false, false, false, 11);

    /**
     * Field 12 for BlockStreamInfo
     * <p>
     * Last interval process time
     */
    public static final FieldDefinition LAST_INTERVAL_PROCESS_TIME =
            new FieldDefinition("last_interval_process_time", FieldType.MESSAGE, false, false, false, 12);

    /**
     * Field 13 for BlockStreamInfo
     * <p>
     * Last handle time
     */
    public static final FieldDefinition LAST_HANDLE_TIME =
            new FieldDefinition("last_handle_time", FieldType.MESSAGE, false, false, false, 13);

    /**
     * Check if a field definition belongs to this schema.
     *
     * @param field The field definition to check
     * @return true if the field is one of this schema's fields
     */
    public static boolean valid(final FieldDefinition field) {
        if (field != null) {
            // Null is never a field of this schema.
            return getField(field.number()) == field;
        }
        return false;
    }

    /**
     * Look up a field, if any, with the given field number
     *
     * @param fieldNumber The field number to look up
     * @return The field definition or null
     */
    public static FieldDefinition getField(int fieldNumber) {
        // Field numbers 1 to 13 map one-to-one to the constants above. Any other number, including
        // 0 or a negative one, yields null, and the parsers treat null as an unknown field. A new
        // field needs both a constant and a case here, or valid() rejects it.
        return switch (fieldNumber) {
            case 1 -> BLOCK_NUMBER;
            case 2 -> BLOCK_TIME;
            case 3 -> TRAILING_OUTPUT_HASHES;
            case 4 -> TRAILING_BLOCK_HASHES;
            case 5 -> INPUT_TREE_ROOT_HASH;
            case 6 -> START_OF_BLOCK_STATE_HASH;
            case 7 -> NUM_PRECEDING_OUTPUT_ITEMS;
            // The only definition in this schema built with its third flag (repeated) set to true.
            case 8 -> RIGHTMOST_PRECEDING_OUTPUT_TREE_HASHES;
            case 9 -> BLOCK_END_TIME;
            case 10 -> POST_UPGRADE_WORK_DONE;
            case 11 -> CREATION_SOFTWARE_VERSION;
            case 12 -> LAST_INTERVAL_PROCESS_TIME;
            case 13 -> LAST_HANDLE_TIME;
            default -> null;
        };
    }
}
