package com.evnovia.node.internal.network.schema;

import com.evnovia.pbj.runtime.FieldDefinition;

/**
 * Field definitions for PendingProof. Numbers 1 to 6 match the legacy PendingProof fields, so both
 * encodings use the same tags.
 */
public final class PendingProofSchema implements com.evnovia.pbj.runtime.Schema {

    private PendingProofSchema() {}

    public static final FieldDefinition BLOCK = new FieldDefinition("block", com.evnovia.pbj.runtime.FieldType.UINT64, false, false,  false,  1);

    public static final FieldDefinition BLOCK_HASH = new FieldDefinition("block_hash", com.evnovia.pbj.runtime.FieldType.BYTES, false, false,  false,  2);

    public static final FieldDefinition START_OF_BLOCK_STATE_ROOT_HASH = new FieldDefinition("start_of_block_state_root_hash", com.evnovia.pbj.runtime.FieldType.BYTES, false, false,  false,  3);

    public static final FieldDefinition PREVIOUS_BLOCK_HASH = new FieldDefinition("previous_block_hash", com.evnovia.pbj.runtime.FieldType.BYTES, false, false,  false,  4);

    public static final FieldDefinition BLOCK_TIMESTAMP = new FieldDefinition("block_timestamp", com.evnovia.pbj.runtime.FieldType.MESSAGE, false, false,  false,  5);

    /**
     * The only repeated field; each entry is a message.
     */
    public static final FieldDefinition SIBLING_HASHES_FROM_PREV_BLOCK_ROOT = new FieldDefinition("sibling_hashes_from_prev_block_root", com.evnovia.pbj.runtime.FieldType.MESSAGE, true, false,  false,  6);

    /**
     * Returns true if given field object (decoded from the tag) is valid for this schema, false otherwise.
     *
     * @param f The field to validate.
     * @return true if valid, false otherwise.
     */
    public static boolean valid(final FieldDefinition f) {
        // Identity check, so null, unknown numbers, and definitions from other schemas return
        // false.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Tool method to get FieldDefinition object for given field number.
     *
     * @param fieldNumber The field number.
     */
    public static FieldDefinition getField(final int fieldNumber) {
            // Numbers outside 1 to 6 return null.
            return switch (fieldNumber) {
                case 1 -> BLOCK;
                case 2 -> BLOCK_HASH;
                case 3 -> START_OF_BLOCK_STATE_ROOT_HASH;
                case 4 -> PREVIOUS_BLOCK_HASH;
                case 5 -> BLOCK_TIMESTAMP;
                case 6 -> SIBLING_HASHES_FROM_PREV_BLOCK_ROOT;
                default -> null;
            };
    }

}
