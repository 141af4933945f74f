package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for SeiCommitSig.
 *
 * Commit signature and timestamp from a single validator.
 */
public final class SeiCommitSigSchema implements Schema {
    /**
     * Holds only static field definitions, so no instance is ever created.
     */
    private SeiCommitSigSchema() {}
    /**
     * Field definition for field named timestamp.
     */
    public static final FieldDefinition TIMESTAMP =
            new FieldDefinition("timestamp", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field definition for field named signature.
     */
    public static final FieldDefinition SIGNATURE =
            new FieldDefinition("signature", FieldType.BYTES, false, false, false, 2);

    /**
     * @param field A field definition
     * @return true if the provided field definition is valid for this schema
     */
    public static boolean valid(final FieldDefinition field) {
        // Passes only for the two constants below; null, unknown numbers and lookalike instances
        // give false.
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
            case 1 -> TIMESTAMP;
            case 2 -> SIGNATURE;
            // Any number other than 1 or 2 returns null.
            default -> null;
        };
    }
}
