package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for SeiBlockRef.
 */
public final class SeiBlockRefSchema implements Schema {
    /**
     * Holds only static field definitions, so no instance is ever created.
     */
    private SeiBlockRefSchema() {}
    /**
     * Field definition for field named hash.
     * 32-byte SHA-256 hash of the block header.
     */
    public static final FieldDefinition HASH =
            new FieldDefinition("hash", FieldType.BYTES, false, false, false, 1);

    /**
     * Field definition for field named part_set_total.
     * number of parts; mirrors PartSetHeader.total
     */
    public static final FieldDefinition PART_SET_TOTAL =
            new FieldDefinition("part_set_total", FieldType.UINT32, false, false, false, 2);

    /**
     * Field definition for field named part_set_hash.
     * 32-byte SHA-256 of the block part set.
     */
    public static final FieldDefinition PART_SET_HASH =
            new FieldDefinition("part_set_hash", FieldType.BYTES, false, false, false, 3);

    /**
     * @param field A field definition
     * @return true if the provided field definition is valid for this schema
     */
    public static boolean valid(final FieldDefinition field) {
        // A definition numbered 2 is valid here only when it is PART_SET_TOTAL itself;
        // SeiCommitSchema.PART_SET_TOTAL has the same number and name but is a different instance,
        // so it gives false.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the field definition for a field given its field number
     *
     * @param fieldNumber A field number
     * @return A field definition or null if the field was not found for the given number
     */
    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> HASH;
            case 2 -> PART_SET_TOTAL;
            case 3 -> PART_SET_HASH;
            // Numbers outside 1 to 3 return null, which valid turns into false.
            default -> null;
        };
    }
}
