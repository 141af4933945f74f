package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Full PBJ Schema for protobuf message: BlockFooter
 */
public final class BlockFooterSchema implements Schema {
    /**
     * Holds only constants and static lookups, so no instance is ever created.
     */
    private BlockFooterSchema() {}

    /**
     * Field 1: Previous Block Root Hash
     */
    public static final FieldDefinition PREVIOUS_BLOCK_ROOT_HASH =
        new FieldDefinition("previous_block_root_hash", FieldType.BYTES, false, false, false, 1);
    /**
     * Field 2: Merkle tree root hash over all previous block hashes, i.e. a hash of all the leaves in the merkle tree that represents the complete block stream.
     */
    public static final FieldDefinition ROOT_HASH_OF_ALL_BLOCK_HASHES_TREE =
        new FieldDefinition("root_hash_of_all_block_hashes_tree", FieldType.BYTES, false, false, false, 2);
    /**
     * Field 3: Start of block state root hash
     */
    public static final FieldDefinition START_OF_BLOCK_STATE_ROOT_HASH =
        new FieldDefinition("start_of_block_state_root_hash", FieldType.BYTES, false, false, false, 3);

    // Boolean method to identify valid field definitions
    public static boolean valid(FieldDefinition f) {
        // Compares by reference, so only these exact constants pass. Null, or a definition from
        // another schema that also uses number 1, 2 or 3, gives false.
        return f != null && getField(f.number()) == f;
    }

    // Return field definition given a field number
    public static FieldDefinition getField(int fieldNumber) {
        // Any number other than 1 to 3, including 0 or a negative, gives null rather than an
        // exception.
        return switch (fieldNumber) {
                case 1 -> PREVIOUS_BLOCK_ROOT_HASH;
                case 2 -> ROOT_HASH_OF_ALL_BLOCK_HASHES_TREE;
                case 3 -> START_OF_BLOCK_STATE_ROOT_HASH;
                default -> null;
        };
    }
}
