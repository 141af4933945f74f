/*
 * Maps the three MigrationRootHashVoteTransactionBody field numbers to their FieldDefinition
 * constants: two BYTES fields and one UINT64 count. getField resolves a number to its constant or
 * to null. valid accepts a definition only when it is that same constant.
 */
package com.evnovia.hapi.services.auxiliary.blockrecords.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the MigrationRootHashVoteTransactionBody message: its fields and their numbers.
 */
public final class MigrationRootHashVoteTransactionBodySchema implements Schema {

    private MigrationRootHashVoteTransactionBodySchema() {}

    public static final FieldDefinition PREVIOUS_WRAPPED_RECORD_BLOCK_ROOT_HASH =
            new FieldDefinition("previous_wrapped_record_block_root_hash", FieldType.BYTES, false, false, false, 1);
    /**
     * The only field here whose third constructor argument is true, though it shares the BYTES
     * type with field 1.
     */
    public static final FieldDefinition WRAPPED_INTERMEDIATE_PREVIOUS_BLOCK_ROOT_HASHES =
            new FieldDefinition("wrapped_intermediate_previous_block_root_hashes", FieldType.BYTES, true, false, false, 2);
    public static final FieldDefinition WRAPPED_INTERMEDIATE_BLOCK_ROOTS_LEAF_COUNT =
            new FieldDefinition("wrapped_intermediate_block_roots_leaf_count", FieldType.UINT64, false, false, false, 3);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 to 3 are contiguous, so everything outside that range, including 0, returns
        // null.
        return switch (fieldNumber) {
            case 1 -> PREVIOUS_WRAPPED_RECORD_BLOCK_ROOT_HASH;
            case 2 -> WRAPPED_INTERMEDIATE_PREVIOUS_BLOCK_ROOT_HASHES;
            case 3 -> WRAPPED_INTERMEDIATE_BLOCK_ROOTS_LEAF_COUNT;
            default -> null;
        };
    }

    /**
     * Determine if the given field definition is valid in this schema.
     *
     * @param field The field to check
     * @return True if the field is valid, false otherwise.
     */
    public static boolean valid(final FieldDefinition field) {
        // Null and foreign definitions both yield false. For example,
        // ConsensusSnapshotSchema.ROUND has number 1 but is not
        // PREVIOUS_WRAPPED_RECORD_BLOCK_ROOT_HASH.
        return field != null && getField(field.number()) == field;
    }
}
