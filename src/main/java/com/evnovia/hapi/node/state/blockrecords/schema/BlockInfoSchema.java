/*
 * Describes the fields of a message by number: each constant bundles a field's name, wire type,
 * three boolean flags and field number, and getField turns a number back into its constant. valid
 * builds on that lookup, accepting a definition only when it is the very instance stored under its
 * own number. Numbering runs from 1 to 17 with 9 left out, so 9, like any number outside the
 * range, maps to nothing.
 */
package com.evnovia.hapi.node.state.blockrecords.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class BlockInfoSchema implements Schema {
    /**
     * The class holds only static members, and this private constructor keeps it from being
     * instantiated.
     */
    private BlockInfoSchema(){}

    /**
     * The last argument is the field number that getField switches on; of the three boolean flags,
     * the first is set only on fields 11, 15 and 16, and the other two are set on none.
     */
    public static final FieldDefinition LAST_BLOCK_NUMBER = new FieldDefinition("last_block_number", FieldType.INT64, false, false, false, 1);
    public static final FieldDefinition FIRST_CONS_TIME_OF_LAST_BLOCK = new FieldDefinition("first_cons_time_of_last_block", FieldType.MESSAGE, false, false, false, 2);
    public static final FieldDefinition BLOCK_HASHES = new FieldDefinition("block_hashes", FieldType.BYTES, false, false, false, 3);
    public static final FieldDefinition CONS_TIME_OF_LAST_HANDLED_TXN = new FieldDefinition("cons_time_of_last_handled_txn", FieldType.MESSAGE, false, false, false, 4);
    public static final FieldDefinition MIGRATION_RECORDS_STREAMED = new FieldDefinition("migration_records_streamed", FieldType.BOOL, false, false, false, 5);
    public static final FieldDefinition FIRST_CONS_TIME_OF_CURRENT_BLOCK = new FieldDefinition("first_cons_time_of_current_block", FieldType.MESSAGE, false, false, false, 6);
    public static final FieldDefinition LAST_USED_CONS_TIME = new FieldDefinition("last_used_cons_time", FieldType.MESSAGE, false, false, false, 7);
    public static final FieldDefinition LAST_INTERVAL_PROCESS_TIME = new FieldDefinition("last_interval_process_time", FieldType.MESSAGE, false, false, false, 8);
    public static final FieldDefinition PREVIOUS_WRAPPED_RECORD_BLOCK_ROOT_HASH = new FieldDefinition("previous_wrapped_record_block_root_hash", FieldType.BYTES, false, false, false, 10);
    public static final FieldDefinition WRAPPED_INTERMEDIATE_PREVIOUS_BLOCK_ROOT_HASHES = new FieldDefinition("wrapped_intermediate_previous_block_root_hashes", FieldType.BYTES, true, false, false, 11);
    public static final FieldDefinition WRAPPED_INTERMEDIATE_BLOCK_ROOTS_LEAF_COUNT = new FieldDefinition("wrapped_intermediate_block_roots_leaf_count", FieldType.UINT64, false, false, false, 12);
    public static final FieldDefinition VOTING_COMPLETE = new FieldDefinition("voting_complete", FieldType.BOOL, false, false, false, 13);
    public static final FieldDefinition VOTING_COMPLETION_DEADLINE_BLOCK_NUMBER = new FieldDefinition("voting_completion_deadline_block_number", FieldType.UINT64, false, false, false, 14);
    public static final FieldDefinition MIGRATION_ROOT_HASH_VOTES = new FieldDefinition("migration_root_hash_votes", FieldType.MESSAGE, true, false, false, 15);
    public static final FieldDefinition MIGRATION_WRAPPED_HASHES = new FieldDefinition("migration_wrapped_hashes", FieldType.MESSAGE, true, false, false, 16);
    public static final FieldDefinition PREVIEW_STREAM_OVERWRITTEN = new FieldDefinition("preview_stream_overwritten", FieldType.BOOL, false, false, false, 17);

    /**
     * Comparison is by reference, so a FieldDefinition with identical contents but created
     * elsewhere fails; a null field returns false before number() is called, and a field whose
     * number has no case gets null back, which never equals a non-null field.
     */
    public static boolean valid(final FieldDefinition field) {
        return field != null && getField(field.number()) == field;
    }

    public static FieldDefinition getField(final int ordinal) {
        // Example: getField(10) returns PREVIOUS_WRAPPED_RECORD_BLOCK_ROOT_HASH, while
        // getField(9), getField(0) or getField(18) fall to the default and return null, so callers
        // must handle a null result.
        return switch (ordinal) {
            case 1 -> LAST_BLOCK_NUMBER;
            case 2 -> FIRST_CONS_TIME_OF_LAST_BLOCK;
            case 3 -> BLOCK_HASHES;
            case 4 -> CONS_TIME_OF_LAST_HANDLED_TXN;
            case 5 -> MIGRATION_RECORDS_STREAMED;
            case 6 -> FIRST_CONS_TIME_OF_CURRENT_BLOCK;
            case 7 -> LAST_USED_CONS_TIME;
            case 8 -> LAST_INTERVAL_PROCESS_TIME;
            case 10 -> PREVIOUS_WRAPPED_RECORD_BLOCK_ROOT_HASH;
            case 11 -> WRAPPED_INTERMEDIATE_PREVIOUS_BLOCK_ROOT_HASHES;
            case 12 -> WRAPPED_INTERMEDIATE_BLOCK_ROOTS_LEAF_COUNT;
            case 13 -> VOTING_COMPLETE;
            case 14 -> VOTING_COMPLETION_DEADLINE_BLOCK_NUMBER;
            case 15 -> MIGRATION_ROOT_HASH_VOTES;
            case 16 -> MIGRATION_WRAPPED_HASHES;
            case 17 -> PREVIEW_STREAM_OVERWRITTEN;
            default -> null;
        };
    }
}
