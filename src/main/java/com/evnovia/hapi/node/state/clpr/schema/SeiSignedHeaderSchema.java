package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for SeiSignedHeader.
 *
 * Sei, Tendermint-specific state proof shapes
 *
 * Pairs a ConsensusHeader with its Commit.
 */
public final class SeiSignedHeaderSchema implements Schema {
    /**
     * Holds only static field definitions, so no instance is ever created.
     */
    private SeiSignedHeaderSchema() {}
    /**
     * Field definition for field named header.
     */
    public static final FieldDefinition HEADER =
            new FieldDefinition("header", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field definition for field named commit.
     */
    public static final FieldDefinition COMMIT =
            new FieldDefinition("commit", FieldType.MESSAGE, false, false, false, 2);

    /**
     * @param field A field definition
     * @return true if the provided field definition is valid for this schema
     */
    public static boolean valid(final FieldDefinition field) {
        // Passes only for HEADER or COMMIT themselves; null and unknown numbers give false.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the field definition for a field given its field number
     *
     * @param fieldNumber A field number
     * @return A field definition or null if the field was not found for the given number
     */
    public static FieldDefinition getField(int fieldNumber) {
        // Both fields are MESSAGE typed, and any number other than 1 or 2 returns null.
        return switch (fieldNumber) {
            case 1 -> HEADER;
            case 2 -> COMMIT;
            default -> null;
        };
    }
}
