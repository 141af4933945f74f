/*
 * Lists the three fields of a message, a block number and two hashes, as constants numbered 1 to
 * 3, with getField mapping a number to its constant and valid accepting only those same instances.
 */
package com.evnovia.hapi.node.state.blockrecords.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class MigrationWrappedHashesSchema implements Schema {
    private MigrationWrappedHashesSchema(){}

    public static final FieldDefinition BLOCK_NUMBER = new FieldDefinition("block_number", FieldType.UINT64, false, false, false, 1);
    public static final FieldDefinition CONSENSUS_TIMESTAMP_HASH = new FieldDefinition("consensus_timestamp_hash", FieldType.BYTES, false, false, false, 2);
    public static final FieldDefinition OUTPUT_ITEMS_TREE_ROOT_HASH = new FieldDefinition("output_items_tree_root_hash", FieldType.BYTES, false, false, false, 3);

    public static boolean valid(final FieldDefinition field) {
        // True only for a non-null field that is the identical object getField returns for its
        // number; any number other than 1, 2 or 3 yields null and so false.
        return field != null && getField(field.number()) == field;
    }

    public static FieldDefinition getField(final int ordinal) {
        return switch (ordinal) {
            case 1 -> BLOCK_NUMBER;
            case 2 -> CONSENSUS_TIMESTAMP_HASH;
            case 3 -> OUTPUT_ITEMS_TREE_ROOT_HASH;
            default -> null;
        };
    }
}
