package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for SeiCommit.
 *
 * Tendermint commit proof.
 */
public final class SeiCommitSchema implements Schema {
    /**
     * Holds only static field definitions, so no instance is ever created.
     */
    private SeiCommitSchema() {}
    /**
     * Field definition for field named round.
     * Tendermint consensus round number.
     */
    public static final FieldDefinition ROUND =
            new FieldDefinition("round", FieldType.INT32, false, false, false, 1);

    /**
     * Field definition for field named part_set_total.
     * number of parts in BlockID.part_set_header
     */
    public static final FieldDefinition PART_SET_TOTAL =
            new FieldDefinition("part_set_total", FieldType.UINT32, false, false, false, 2);

    /**
     * Field definition for field named part_set_hash.
     * 32-byte hash in BlockID.part_set_header
     */
    public static final FieldDefinition PART_SET_HASH =
            new FieldDefinition("part_set_hash", FieldType.BYTES, false, false, false, 3);

    /**
     * Field definition for field named signers_bits.
     * Compact representation of who signed.
     */
    public static final FieldDefinition SIGNERS_BITS =
            new FieldDefinition("signers_bits", FieldType.BYTES, false, false, false, 4);

    /**
     * Field definition for field named signatures.
     * ordered by validator_set index
     */
    public static final FieldDefinition SIGNATURES =
            new FieldDefinition("signatures", FieldType.MESSAGE, true, false, false, 5);

    /**
     * @param field A field definition
     * @return true if the provided field definition is valid for this schema
     */
    public static boolean valid(final FieldDefinition field) {
        // Identity check against the constants below. A definition from another schema that shares
        // a number, such as SeiBlockRefSchema.PART_SET_HASH at 3, gives false.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the field definition for a field given its field number
     *
     * @param fieldNumber A field number
     * @return A field definition or null if the field was not found for the given number
     */
    public static FieldDefinition getField(int fieldNumber) {
        // Case numbers must equal each constant's last constructor argument, since they are the
        // wire tags.
        return switch (fieldNumber) {
            case 1 -> ROUND;
            case 2 -> PART_SET_TOTAL;
            case 3 -> PART_SET_HASH;
            case 4 -> SIGNERS_BITS;
            // SIGNATURES is the only field here built with the repeated flag set, so this one
            // number covers every entry of the list.
            case 5 -> SIGNATURES;
            default -> null;
        };
    }
}
