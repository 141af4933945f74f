/*
 * Describes three fields numbered 1 to 3, a 64-bit block number and two byte fields, and resolves
 * them by number. valid() feeds a definition's number back into getField() and accepts only the
 * same instance.
 */
package com.evnovia.hapi.block.internal.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the "WrappedRecordFileBlockHashes" message.
 */
public final class WrappedRecordFileBlockHashesSchema implements Schema {
    private WrappedRecordFileBlockHashesSchema() {}

    public static final FieldDefinition BLOCK_NUMBER =
            new FieldDefinition("block_number", FieldType.INT64, false, false, false, 1);

    public static final FieldDefinition CONSENSUS_TIMESTAMP_HASH =
            new FieldDefinition("consensus_timestamp_hash", FieldType.BYTES, false, false, false, 2);

    public static final FieldDefinition OUTPUT_ITEMS_TREE_ROOT_HASH =
            new FieldDefinition("output_items_tree_root_hash", FieldType.BYTES, false, false, false, 3);

    public static boolean valid(FieldDefinition f) {
        // For example, valid(CONSENSUS_TIMESTAMP_HASH) looks up number 2 and gets the same
        // constant, so it returns true; valid(null) returns false without a lookup.
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> BLOCK_NUMBER;
            case 2 -> CONSENSUS_TIMESTAMP_HASH;
            case 3 -> OUTPUT_ITEMS_TREE_ROOT_HASH;
            default -> null;
        };
    }
}
