package com.evnovia.hapi.node.state.blockstream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Object containing the schema field definitions for `MerkleLeaf`.
 */
public final class MerkleLeafSchema implements Schema {
    // No instance of this class can be created
    private MerkleLeafSchema() {}

    /**
     * The fifth argument is true for all three fields, marking them as members of one oneof.
     * Numbers 1 to 3 correspond to the proto tags 10, 18 and 26.
     */
    public static final FieldDefinition BLOCK_CONSENSUS_TIMESTAMP = new FieldDefinition("block_consensus_timestamp",
            FieldType.BYTES, false, false, true, 1);

    public static final FieldDefinition BLOCK_ITEM = new FieldDefinition("block_item",
            FieldType.BYTES, false, false, true, 2);

    public static final FieldDefinition STATE_ITEM = new FieldDefinition("state_item",
            FieldType.BYTES, false, false, true, 3);

    /**
     * Whether a FieldDefinition is valid for this Schema instance.
     *
     * @param f The FieldDefinition
     * @return True if the given field belongs to this Schema.
     */
    public static boolean valid(final FieldDefinition f) {
        // This compares by identity, so only these constants pass. A null argument returns false.
        return f != null && (getField(f.number()) == f);
    }

    /**
     * Finds a FieldDefinition for a given field number
     *
     * @param fieldNumber The number of the field we want to get the FieldDefinition for.
     * @return The FieldDefinition, or null if not found.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Any number other than 1 to 3 returns null, which the proto codec treats as an unknown
        // field.
        return switch (fieldNumber) {
            case 1 -> BLOCK_CONSENSUS_TIMESTAMP;
            case 2 -> BLOCK_ITEM;
            case 3 -> STATE_ITEM;
            default -> null;
        };
    }
}
