package com.evnovia.hapi.block.stream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Protobuf schema definition for BlockProof
 */
public final class BlockProofSchema implements Schema {
    /**
     * Only the static field constants and lookups are used, so no instances are made.
     */
    private BlockProofSchema() {}

    /** Field 1 - block in protobuf model BlockProof */
    public static final FieldDefinition BLOCK =
            new FieldDefinition("block", FieldType.UINT64, false, false, false, 1);

    /** Field 2 - previous_block_root_hash in protobuf model BlockProof */
    public static final FieldDefinition PREVIOUS_BLOCK_ROOT_HASH =
            new FieldDefinition("previous_block_root_hash", FieldType.BYTES, false, false, false, 2);

    /** Field 3 - start_of_block_state_root_hash in protobuf model BlockProof */
    public static final FieldDefinition START_OF_BLOCK_STATE_ROOT_HASH =
            new FieldDefinition("start_of_block_state_root_hash", FieldType.BYTES, false, false, false, 3);

    /** Field 4 - block_signature in protobuf model BlockProof */
    public static final FieldDefinition BLOCK_SIGNATURE =
            new FieldDefinition("block_signature", FieldType.BYTES, false, false, false, 4);

    /** Field 5 - sibling_hashes in protobuf model BlockProof */
    public static final FieldDefinition SIBLING_HASHES =
            new FieldDefinition("sibling_hashes", FieldType.MESSAGE, true, false, false, 5);

    /** Field 6 - verification_key in protobuf model BlockProof */
    public static final FieldDefinition VERIFICATION_KEY =
            new FieldDefinition("verification_key", FieldType.BYTES, false, false, false, 6);

    /** Field 7 - verification_key_proof in protobuf model BlockProof */
    public static final FieldDefinition VERIFICATION_KEY_PROOF =
            new FieldDefinition("verification_key_proof", FieldType.MESSAGE, false, false, false, 7);

    /**
     * Check if a given FieldDefinition is a valid field in this schema
     *
     * @param f the FieldDefinition to check
     * @return true if field is valid, false otherwise
     */
    public static boolean valid(final FieldDefinition f) {
        // Identity comparison, not field-number comparison: only the exact constants of this
        // schema pass. A definition from another schema that shares a number fails, and so does
        // null.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Get a field by ordinal
     *
     * @param fieldNumber the field number to get
     * @return the field definition or null if one with ordinal was not found
     */
    @SuppressWarnings("DuplicateBranchesInSwitch")
    public static FieldDefinition getField(final int fieldNumber) {
        // Only numbers 1 to 7 map to a field. Zero, negative or higher numbers give null, which
        // callers take to mean the number is not part of this schema.
        return switch (fieldNumber) {
            case 1 -> BLOCK;
            case 2 -> PREVIOUS_BLOCK_ROOT_HASH;
            case 3 -> START_OF_BLOCK_STATE_ROOT_HASH;
            case 4 -> BLOCK_SIGNATURE;
            case 5 -> SIBLING_HASHES;
            case 6 -> VERIFICATION_KEY;
            case 7 -> VERIFICATION_KEY_PROOF;
            default -> null;
        };
    }
}
