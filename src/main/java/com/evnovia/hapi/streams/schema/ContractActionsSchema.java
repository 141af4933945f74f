/*
 * Maps the single field number of the ContractActions message to its FieldDefinition. valid is
 * built on getField.
 */
package com.evnovia.hapi.streams.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the ContractActions message: its fields and their numbers.
 */
public final class ContractActionsSchema implements Schema {

    private ContractActionsSchema() {}

    /**
     * The first boolean flag is true, as it is for the list-style fields in the other schemas
     * here.
     */
    public static final FieldDefinition CONTRACT_ACTIONS =
            new FieldDefinition("contract_actions", FieldType.MESSAGE, true, false, false, 1);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only 1 resolves; any other number returns null.
        return switch (fieldNumber) {
            case 1 -> CONTRACT_ACTIONS;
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
        // True only for this class's CONTRACT_ACTIONS object, checked by identity.
        return field != null && getField(field.number()) == field;
    }
}
