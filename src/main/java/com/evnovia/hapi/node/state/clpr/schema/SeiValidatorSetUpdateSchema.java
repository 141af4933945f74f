package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for SeiValidatorSetUpdate.
 *
 * Validator set update with an attesting commit.
 */
public final class SeiValidatorSetUpdateSchema implements Schema {
    /**
     * Holds only static field definitions, so no instance is ever created.
     */
    private SeiValidatorSetUpdateSchema() {}
    /**
     * Field definition for field named signed_header.
     */
    public static final FieldDefinition SIGNED_HEADER =
            new FieldDefinition("signed_header", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field definition for field named next_validator_set.
     */
    public static final FieldDefinition NEXT_VALIDATOR_SET =
            new FieldDefinition("next_validator_set", FieldType.MESSAGE, false, false, false, 2);

    /**
     * @param field A field definition
     * @return true if the provided field definition is valid for this schema
     */
    public static boolean valid(final FieldDefinition field) {
        // Identity check, so SeiStateProofSchema.SIGNED_HEADER, though also numbered 1, gives
        // false here.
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
            case 1 -> SIGNED_HEADER;
            case 2 -> NEXT_VALIDATOR_SET;
            default -> null;
        };
    }
}
