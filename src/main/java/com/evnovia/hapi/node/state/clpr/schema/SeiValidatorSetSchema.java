package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for SeiValidatorSet.
 *
 * Validator set for Sei trust anchor verification.
 */
public final class SeiValidatorSetSchema implements Schema {
    /**
     * Holds only static field definitions, so no instance is ever created.
     */
    private SeiValidatorSetSchema() {}
    /**
     * Field definition for field named validators.
     */
    public static final FieldDefinition VALIDATORS =
            new FieldDefinition("validators", FieldType.MESSAGE, true, false, false, 1);

    /**
     * @param field A field definition
     * @return true if the provided field definition is valid for this schema
     */
    public static boolean valid(final FieldDefinition field) {
        // Only VALIDATORS itself passes; any other definition or null gives false.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the field definition for a field given its field number
     *
     * @param fieldNumber A field number
     * @return A field definition or null if the field was not found for the given number
     */
    public static FieldDefinition getField(int fieldNumber) {
        // The one field is built with the repeated flag set; every number but 1 returns null.
        return switch (fieldNumber) {
            case 1 -> VALIDATORS;
            default -> null;
        };
    }
}
